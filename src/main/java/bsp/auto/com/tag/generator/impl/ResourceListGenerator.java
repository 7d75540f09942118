/*
 * Renders a resource list as an HTML header table and a body table, through overrides of the base
 * generator's getHeaderColumn and getListColumn. Because IS_USE_CHECKBOX is true, both tables
 * begin with a 32-wide selector column. Cells for the inherited visibleList follow in the same
 * order, so header and body align. Each body row casts a datalist entry to ResourceDto and puts a
 * checkbox from generateSelectorHtml first. The resourceId column is rendered as a link from
 * generateResourceIDHtml, and the remaining columns come from the getter that invokeMap holds for
 * each column name. escapeHtml and escapeJsArg prepare every data value before it enters the
 * markup.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.ResourceDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 * <pre>
 * リソース情報一覧画面用HTMLジェネレータ
 * </pre>
 */
public class ResourceListGenerator extends AbstractHtmlGenerator {

  /**
   * CheckBoxを使用するか否かのフラグ
   * true:使用する/false:使用しない
   */
  private static final boolean IS_USE_CHECKBOX = true;

  /**
   * @param resourcedto リソース情報
   * @return リソースの選択用checkboxのHTML
   */
  public String generateSelectorHtml(ResourceDto resourcedto) {
    StringBuffer html = new StringBuffer();

    // A null DTO returns an empty string, leaving the selector cell empty.
    if (NetworkUtils.isNotNull(resourcedto)) {
      html.append("<input name='" + "select" + "' type='checkbox' ");
      html.append("onclick='" + "exclusionXCheckBox(this);" + "' value='");
      // The checkbox value joins the resource id, last update date and last update time with
      // commas, e.g. R1,d,t; on each click, exclusionXCheckBox receives the clicked box.
      html.append(escapeHtml(resourcedto.getResourceId()) + ",");
      html.append(escapeHtml(resourcedto.getLastUpdateDate()) + ",");
      html.append(escapeHtml(resourcedto.getLastUpdateTime()) + "'/>");
    }

    return html.toString();
  }

  /**
   * @param resourcedto リソース情報
   * @return リソースID用リンクのHTML
   */
  public String generateResourceIDHtml(ResourceDto resourcedto) {
    StringBuffer html = new StringBuffer();
    if (NetworkUtils.isNotNull(resourcedto)) {
      html.append("<a class='redLink' href='#' ");
      html.append("onclick=\"fn_mmt014_lnk_resourceID('");
      // The id is placed in a single-quoted script string inside a double-quoted onclick
      // attribute, hence JS escaping followed by HTML escaping; return false keeps the # href from
      // navigating.
      html.append(escapeJsArg(resourcedto.getResourceId()) + "');return false;\">");
      html.append(escapeHtml(resourcedto.getResourceId()));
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
    
    // This stays in step with the same check in getListColumn, so that the empty header cell sits
    // over the checkbox column.
    if (IS_USE_CHECKBOX) {
      headerHtml.append("<td style='width:" + 32 + ";'>");
      headerHtml.append("</td>");
    }
    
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
      // A null or empty datalist yields an empty, closed table.
      if(datalist!=null&&datalist.size()!=0){
        for (AbstractDto absDto : datalist) {
          // Every entry is assumed to be a ResourceDto; another type throws ClassCastException,
          // which the catch below handles.
          ResourceDto resourcedto = (ResourceDto)absDto;
          String resourceName = resourcedto.getResourceId();
          // The escaped resource id becomes the row tooltip, and a null id shows as the text null.
          listHtml.append("<tr title='" + escapeHtml(resourceName) + "'>");
          // 選択用チェックボックス
          if (IS_USE_CHECKBOX) {
            listHtml.append("<td style='width:" + 32 + ";' align='center'>");
            listHtml.append(generateSelectorHtml(resourcedto));
            listHtml.append("</td>");
          }
     
          // 表示設定情報をベースにCellを表示
          for(UserColumnInfoDto displayColumnDto : visibleList) {
            listHtml.append("<td class='x-grid3-cell,border-bottom' style='width:" + displayColumnDto.getColumnWidth() + ";'>");
            listHtml.append("<div class='x-grid3-cell-inner' style='width:" + displayColumnDto.getColumnWidth() + ";'>");
              
            // Only the column named exactly resourceId is shown as a link.
            if (displayColumnDto.getColumnName().equals("resourceId")) {
              listHtml.append(generateResourceIDHtml(resourcedto));
            } else {
              // Other columns call the getter mapped to the column name by reflection; a missing
              // map entry throws NullPointerException, which the catch handles.
              listHtml.append(escapeHtml(StringUtils.nullToEmpty(invokeMap.get(displayColumnDto.getColumnName()).invoke(resourcedto))));
            }
            listHtml.append("</div>");
            listHtml.append("</td>");        
          }
        
          listHtml.append("</tr>");
        }
      }
    } catch (Exception e) {
      // Failures are reported as a faces error message instead of being thrown; rows already
      // written stay in place, and the closing tag is appended below.
      FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
    }
    listHtml.append("</table>");
    return listHtml.toString();
  }

  /**
   * Replaces & < > " and ' with entities, e.g. 5>3 becomes 5&gt;3; null input yields the text
   * null.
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
   * JS-escapes backslash, quotes and line breaks, e.g. a\b becomes a\\b and a line feed becomes
   * \n, then HTML-escapes the result for use inside an attribute.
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
