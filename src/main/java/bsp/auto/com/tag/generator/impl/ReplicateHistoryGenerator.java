/*
 * Renders a replication-history grid as an HTML header table and a body table, through overrides
 * of the base generator's getHeaderColumn and getListColumn. Header cells follow the inherited
 * visibleList, and clicking one calls msv005_sortOnClick with its column name. Body rows cast each
 * datalist entry to ReplicateHistoryDto, use the agent name as the row tooltip and fill cells in
 * visibleList order from the getters in invokeMap. The startDateTime and endDateTime values are
 * formatted by a DateTimeConverter, while all other values are HTML-escaped.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.converter.DateTimeConverter;
import bsp.auto.dto.ReplicateHistoryDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 * <pre>
 *  複製履歴照会画面用HTMLジェネレータ
 * </pre>
 */
public class ReplicateHistoryGenerator extends AbstractHtmlGenerator {
  
  /**
   * (non-Javadoc)
   * @see bsp.auto.com.tag.generator.base.AbstractHtmlGenerator#getHeaderColumn()
   */
  @Override
  protected String getHeaderColumn() {
    StringBuffer headerHtml = new StringBuffer();
    headerHtml.append("<table class='x-grid3-header' cellSpacing='0' cellPadding='0' style='table-layout:fixed;border-collapse:collapse;'>");
    headerHtml.append("<tr class='x-grid3-hd-row'>");
    
    int i = 0;
    // ヘッダ部
    for (UserColumnInfoDto displayColumnDto : visibleList) {
      headerHtml.append("<td style='width:" + displayColumnDto.getColumnWidth() + ";'>");
      // cursor:hand marks the header as clickable; e.g. column startDateTime produces onclick
      // msv005_sortOnClick('startDateTime'), which hands that column name to the page script.
      headerHtml.append(
        "<div class='x-grid3-hd-inner' style='cursor:hand;width:" + displayColumnDto.getColumnWidth() + ";' onclick=\"msv005_sortOnClick('" + displayColumnDto.getColumnName() + "')\">");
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
      // A null or empty datalist leaves the table with no rows.
      if(datalist != null && datalist.size() != 0) {
        for (AbstractDto absDto : datalist) {
          ReplicateHistoryDto replicateHistoryDto = (ReplicateHistoryDto) absDto;
          String agentName = replicateHistoryDto.getAgentName();
          // The escaped agent name becomes the row tooltip; a null name shows as the text null.
          listHtml.append("<tr title='" + escapeHtml(agentName) + "'>");
          StringBuffer tmp = new StringBuffer();
          // One converter is created per row and is reused for both date columns in that row.
          DateTimeConverter dTC = new DateTimeConverter();
          // 表示設定情報をベースにCellを表示
          for(UserColumnInfoDto displayColumnDto : visibleList) {
            listHtml.append("<td class='x-grid3-cell,border-bottom' style='width:" + displayColumnDto.getColumnWidth() + ";'>");
            // The cell content comes next. startDateTime and endDateTime values go through
            // DateTimeConverter.getAsString with null context and component. Every other value
            // passes through StringUtils.nullToEmpty and then escapeHtml.
            listHtml.append("<div class='x-grid3-cell-inner' style='width:" + displayColumnDto.getColumnWidth() + ";'>");
            // 日付型に変更
            if ("startDateTime".equals(displayColumnDto.getColumnName()) 
            || "endDateTime".equals(displayColumnDto.getColumnName())) {
              // 日付型に変更
              listHtml.append(dTC.getAsString(null, null, invokeMap.get(displayColumnDto.getColumnName()).invoke(replicateHistoryDto)));
              
            } else {
              // その以外、表示可能型に変更
              listHtml.append(escapeHtml(
                  StringUtils.nullToEmpty(
                      invokeMap.get(displayColumnDto.getColumnName()).invoke(replicateHistoryDto))));
            }
            
            listHtml.append("</div>");
            listHtml.append("</td>");        
          }
          listHtml.append("</tr>");
        }
      }
    } catch (Exception e) {
      // A ClassCastException, a column missing from invokeMap, or a failing getter or conversion
      // lands here and becomes a faces error message; the table is still closed below.
      FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
    }
    listHtml.append("</table>");
    return listHtml.toString();
  }

  /**
   * Entity-escapes & < > " and ', e.g. A&B becomes A&amp;B; null becomes the text null.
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
}
