/*
 * Renders a resource-occupancy grid as HTML and appends a hidden span carrying extra parameter
 * text. getHeaderColumn takes each label from the message resources under the key
 * tableid_columnName. getListColumn builds one row per datalist entry cast to
 * ResourceGetInfoResultDto, with px widths from the inherited visibleList. While building rows, it
 * stores NetworkUtils.setNetworkList(i, networkId) into network, replacing the value on every row.
 * getValue then appends the escaped network to param and writes param into a hidden span after the
 * base HTML. The resourceId column becomes a link that passes the resource id, network id, job
 * number and job id to showComWinResGetInfo.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.dto.ResourceGetInfoResultDto;
import bsp.auto.dto.UserColumnInfoDto;

import java.lang.reflect.Method;

/**
 * <pre>
 *  リソース占用情報照会画面用HTMLジェネレータ
 * </pre>
 */
public class ResourceTakeInfoGenerator extends AbstractHtmlGenerator {

  /**
   * パラメタ
   */
  private StringBuffer param = new StringBuffer();
  
  /**
   * ジョブネット
   */
  private String network = "";

  /* (非 Javadoc)
   * @see bsp.auto.com.tag.generator.base.AbstractHtmlGenerator#getHeaderColumn()
   */
  @Override
  protected String getHeaderColumn() {
    StringBuffer headerHtml = new StringBuffer();
    headerHtml.append("<TABLE class='x-grid3-header' style='table-layout:fixed;border-collapse:collapse;' ");
    headerHtml.append("cellSpacing='0' cellPadding='0'>");
    headerHtml.append("<TR class='x-grid3-hd-row'>");
    
    // ヘッダ部
    for (UserColumnInfoDto dto : visibleList) {
      headerHtml.append("<TD style='width:" + dto.getColumnWidth() + "px;'>");
      headerHtml.append("<DIV class='x-grid3-hd-inner' ");
      headerHtml.append("style='width:" + dto.getColumnWidth() + "px;'>");
      // Labels are looked up by table id and column name, e.g. table id T1 and column jobId use
      // the key T1_jobId.
      headerHtml.append(FacesUtils.getMessageResource(getTableid() + "_" + dto.getColumnName()));
      headerHtml.append("</DIV></TD>");
    }
    
    headerHtml.append("</TR></TABLE>");
    return headerHtml.toString();
  }

  /* (非 Javadoc)
   * @see bsp.auto.com.tag.generator.base.AbstractHtmlGenerator#getListColumn()
   */
  @Override
  protected String getListColumn() {
    StringBuffer listHtml = new StringBuffer();
    listHtml.append("<TABLE class='x-grid3-row-table' style='table-layout:fixed;border-collapse:collapse;' ");
    listHtml.append("cellSpacing='0' cellPadding='0'>");
    try {
      // A null or empty datalist gives an empty, closed table.
      if (datalist != null && datalist.size() != 0) {
        // An index loop is used because the row index i is passed to NetworkUtils.setNetworkList.
        for (int i = 0; i < datalist.size(); i++) {
          ResourceGetInfoResultDto resourceGetInfoResultDto
                                = (ResourceGetInfoResultDto)datalist.get(i);
          
          // リソース名がある場合、合わせる。
          listHtml.append("<TR title='");
          listHtml.append(escapeHtml(resourceGetInfoResultDto.getResourceId()));
          // The tooltip is the resource id, followed by the name in parentheses when the name is
          // non-blank after trimming; e.g. R01 with Disk gives R01(Disk), while a name of only
          // spaces gives just R01.
          if (resourceGetInfoResultDto.getResourceName() != null
              && !"".equals(resourceGetInfoResultDto.getResourceName().trim())) {
            listHtml.append("(");
            listHtml.append(escapeHtml(resourceGetInfoResultDto.getResourceName()));
            listHtml.append(")'>");
          } else {
            listHtml.append("'>");
          }
          // network is overwritten on each row, so after the loop it holds the value computed for
          // the last row.
          setNetwork(
              NetworkUtils.setNetworkList(i, resourceGetInfoResultDto.getNetworkId()));
          // 表示設定情報をベースにCellを表示
          for(UserColumnInfoDto userColumnInfoDto : visibleList) {
            // Only the resourceId column is rendered as a link; both branches write the same
            // px-width cell markup around their content.
            if ("resourceId".equals(userColumnInfoDto.getColumnName())) {
              // リソースIDが選択可能型に変更
              listHtml.append("<TD class='x-grid3-cell,border-bottom' "
                  + "style='width:" + userColumnInfoDto.getColumnWidth() + "px;'>");
              listHtml.append("<DIV class='x-grid3-cell-inner' "
                  + "style='width:" + userColumnInfoDto.getColumnWidth() + "px;'>");
              
              listHtml.append(generateResourceIDHtml(resourceGetInfoResultDto));
              listHtml.append("</DIV></TD>");
            } else {
              // その以外、表示可能型に変更
              listHtml.append("<TD class='x-grid3-cell,border-bottom' "
                  + "style='width:" + userColumnInfoDto.getColumnWidth() + "px;'>");
              listHtml.append("<DIV class='x-grid3-cell-inner' "
                  + "style='width:" + userColumnInfoDto.getColumnWidth() + "px;'>");

              // The getter comes from invokeMap by column name; a missing entry makes method null,
              // so the invoke call throws, and the catch below handles it.
              Method method = invokeMap.get(userColumnInfoDto.getColumnName());
              Object value = method.invoke(resourceGetInfoResultDto);
              // Null is tested here because escapeHtml would otherwise print the text null.
              listHtml.append(value == null ? "" : escapeHtml(value));
              listHtml.append("</DIV></TD>");        
            }
          }
          listHtml.append("</TR>");
        }
      }
    } catch (Exception e) {
      // Failures go to a faces error message, and the closing table tag is still appended
      // afterwards.
      FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
    }
    listHtml.append("</TABLE>");
    return listHtml.toString();
  }
  
  /**
   * リソースIDリンクのaタグを生成
   *
   * @param dto
   * @return リソースIDリンクのaタグ
   */
  private String generateResourceIDHtml(ResourceGetInfoResultDto dto) {
    // Each of the four values is a single-quoted script argument inside a double-quoted onclick,
    // so it is JS-escaped and then HTML-escaped; return false stops the # href from navigating.
    StringBuffer buffer = new StringBuffer();
    buffer.append("<a href=\"#\" class=\"redlink\" onclick= \"");
    buffer.append("javascript:showComWinResGetInfo('");
    buffer.append(escapeJsArg(dto.getResourceId()));
    buffer.append("','");
    buffer.append(escapeJsArg(dto.getNetworkId()));
    buffer.append("','");
    buffer.append(escapeJsArg(dto.getJobNum()));
    buffer.append("','");
    buffer.append(escapeJsArg(dto.getJobId()));
    buffer.append("');");
    buffer.append("return false;\">");
    buffer.append(escapeHtml(dto.getResourceId()) + "</a> ");
    return buffer.toString();
}

  /**
   * Entity-escapes & < > " and ', e.g. R<1 becomes R&lt;1; null input becomes the text null.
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
   * Escapes backslash, quotes, CR and LF for a quoted script string, then HTML-escapes the result,
   * e.g. O'K becomes O\'K and then O\&#39;K.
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
  
  /**
   * (非 Javadoc)
   * @see bsp.auto.com.tag.generator.base.AbstractHtmlGenerator#getValue()
   */
  @Override
  public String getValue() {
    // The base HTML comes first, and the hidden span is concatenated after it.
    String htmlValue = super.getValue();
    
    StringBuffer buf = new StringBuffer();
    // param keeps whatever earlier calls or setParam put in it, and the escaped network is added
    // to its end; getParam returns this same buffer.
    param.append(escapeHtml(network));
    // The span id is the table id plus _param, e.g. T1_param, and the hidden class keeps the
    // content out of view.
    buf.append("<span id='" + getTableid() + "_param' class='hidden'>" + param.toString() + "</span>");
    htmlValue += buf.toString();
    return htmlValue;
  }
  /**
   * @return パラメタ
   */
  public StringBuffer getParam() {
    return param;
  }

  /**
   * @param param 設定する param
   */
  public void setParam(StringBuffer param) {
    this.param = param;
  }

  /**
   * @return ジョブネット
   */
  public String getNetwork() {
    return network;
  }

  /**
   * @param network 設定する network
   */
  public void setNetwork(String network) {
    this.network = network;
  }
}
