/*
 * Renders a grid of network execute-time rows as an HTML header table and a body table, through
 * overrides of the base generator's getHeaderColumn and getListColumn. Both methods walk the
 * inherited visibleList in the same order, so each header cell matches the body cell below it, and
 * neither emits a selector column. Each body row casts a datalist entry to
 * NetworkExecuteTimeInfoDto and renders the networkId column as a link from generateNetworkIdHtml.
 * That link passes the network id and execute time to a page script. Other columns are filled
 * through the reflective getters in invokeMap, with text escaped by escapeHtml and script
 * arguments by escapeJsArg.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.NetworkExecuteTimeInfoDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 * <pre>
 *  処理時間一括更新ＰＧＬＩ画面用HTMLジェネレータ
 * </pre>
 */
public class ProcessTimeUpdateGenerator extends AbstractHtmlGenerator {

  /**
   * CheckBoxを使用するか否かのフラグ
   */
  private static final boolean IS_USE_CHECKBOX = false;

  /**
   * <pre>
   * ネットワークIDリンクのHTML生成
   * </pre>
   * @param dto 
   * @return html 
   */
  public String generateNetworkIdHtml(NetworkExecuteTimeInfoDto dto) {
    StringBuffer html = new StringBuffer();
    // A null DTO produces an empty string, so the cell stays empty.
    if (NetworkUtils.isNotNull(dto)) {
      html.append("<a class='redLink' href='#' ");
      html.append("onclick=\"mmt0041_getSelectedNetworkName('");
      // Both values sit in single-quoted script strings inside a double-quoted onclick attribute,
      // so each is JS-escaped and then HTML-escaped. For example, id N1 and time 30 give
      // mmt0041_getSelectedNetworkName('N1','30'), and return false keeps the # href from
      // navigating.
      html.append(escapeJsArg(dto.getNetworkId()) + "','");
      html.append(escapeJsArg(dto.getExecuteTime()) + "');");
      html.append("return false;\">");
      html.append(escapeHtml(dto.getNetworkId()));
      html.append("</a>");
    }
    return html.toString();
  }

  /**
   * (non-Javadoc)
   * @see bsp.auto.com.tag.generator.base.AbstractHtmlGenerator#getHeaderColumn()
   */
  @Override
  protected String getHeaderColumn() {
    StringBuffer headerHtml = new StringBuffer();
    headerHtml.append("<table class='x-grid3-header' cellSpacing='0' cellPadding='0' style='table-layout:fixed;border-collapse:collapse;'>");
    headerHtml.append("<tr class='x-grid3-hd-row'>");

    // ヘッダ部
    for (UserColumnInfoDto displayColumnDto : visibleList) {
      headerHtml.append("<td style='width:" + displayColumnDto.getColumnWidth() + ";'>");
      headerHtml.append(
        "<div class='x-grid3-hd-inner' style='width:" + displayColumnDto.getColumnWidth() + ";'>");
      headerHtml.append(displayColumnDto.getColumnDisplayName());
      headerHtml.append("</div>");
      headerHtml.append("</td>");
    }
    
    headerHtml.append("</tr>");
    headerHtml.append("</table>");
    return headerHtml.toString();
  }

  /**
   * (non-Javadoc)
   * @see bsp.auto.com.tag.generator.base.AbstractHtmlGenerator#getListColumn()
   */
  @Override
  protected String getListColumn() {
    StringBuffer listHtml = new StringBuffer();
    try {
      listHtml.append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' style='table-layout:fixed;border-collapse:collapse;'>");
      // A null or empty datalist still yields an empty, closed table.
      if (datalist != null && datalist.size() != 0) {
        for (AbstractDto absDto : datalist) {
          NetworkExecuteTimeInfoDto networkExecuteTimeInfoDto
                          = (NetworkExecuteTimeInfoDto) absDto;
          listHtml.append("<tr>");

          for (UserColumnInfoDto displayColumnDto : visibleList) {
            listHtml.append("<td class='x-grid3-cell,border-bottom' style='width:" + displayColumnDto.getColumnWidth() + ";'>");
            listHtml.append("<div class='x-grid3-cell-inner' style='width:" + displayColumnDto.getColumnWidth() + ";'>");

            // The match is on the exact column name, and only networkId becomes a link.
            if (displayColumnDto.getColumnName().equals("networkId")) {
              listHtml.append(generateNetworkIdHtml(networkExecuteTimeInfoDto));
            } else {
              // Looks up the getter for this column in invokeMap and calls it on the row; a column
              // with no entry, or a getter that fails, raises an exception that the catch below
              // handles.
              listHtml.append(
              escapeHtml(StringUtils.nullToEmpty(
                  invokeMap.get(
                      displayColumnDto.getColumnName()).invoke(networkExecuteTimeInfoDto))));
                  }
              listHtml.append("</div>");
              listHtml.append("</td>");
           }
          listHtml.append("</tr>");
        }
      }
    } catch (Exception e) {
      // Errors are reported through a faces error message rather than thrown, and the closing
      // table tag is still appended afterwards.
      FacesUtils.addErrorMessage(
          ErrorMessage.getErrorMessage(10000006L, 1L));
    }
    listHtml.append("</table>");
    return listHtml.toString();
  }

  /**
   * Maps & < > " and ' to entities, e.g. x<y becomes x&lt;y; null input gives the text null.
   */
  private static String escapeHtml(Object value) {
    String text = String.valueOf(value);
    StringBuilder sb = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Escapes backslash, both quote kinds, CR and LF for a quoted script string, then HTML-escapes
   * the result because it is placed inside an attribute; e.g. a\b becomes a\\b before the HTML
   * step.
   */
  private static String escapeJsArg(Object value) {
    String text = String.valueOf(value);
    StringBuilder sb = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      switch (c) {
        case '\\': sb.append("\\\\"); break;
        case '\'': sb.append("\\'"); break;
        case '"': sb.append("\\\""); break;
        case '\n': sb.append("\\n"); break;
        case '\r': sb.append("\\r"); break;
        default: sb.append(c);
      }
    }
    return escapeHtml(sb.toString());
  }
}
