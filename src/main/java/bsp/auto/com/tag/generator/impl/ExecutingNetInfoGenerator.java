/*
 * Renders the network executing-info grid. getHeaderColumn takes each header label from message
 * resources, and getListColumn writes one row for each NetworkExecutingInfoResultDto. getValue
 * appends a hidden span after the inherited output. While rows are written, the network field is
 * overwritten once per row with a value from NetworkUtils.setNetworkList. getValue escapes that
 * field into the param buffer, so the span carries whatever the field held at that point. The
 * npNum column becomes a link that passes npNum and jpNum to a script function, and every other
 * column is read through invokeMap.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.dto.NetworkExecutingInfoResultDto;
import bsp.auto.dto.UserColumnInfoDto;

import java.lang.reflect.Method;

/**
 * <p>
 * <B>システム管理 HTML GENERATOR</B><BR>
 * <BR>
 * <B>処理概要 : </B> <BR>
 * BASEを継承して、一覧のHTML形式を作成する。<BR>
 * </P>
 */
public class ExecutingNetInfoGenerator extends AbstractHtmlGenerator{

    /**
     * Holds the hidden span content. getValue appends to this buffer on each call rather than
     * replacing it, and setParam swaps in a whole new buffer.
     */
    private StringBuffer param = new StringBuffer();

    /**
     * Starts empty, is set through setNetwork once per list row, and is read by getValue.
     */
    private String network = "";
    /**
     * @return String
     */
    @Override
    protected String getHeaderColumn() {
        StringBuffer headerHtml = new StringBuffer();
        headerHtml.append("<TABLE class='x-grid3-header' style='table-layout:fixed;border-collapse:collapse;' ");
        headerHtml.append("cellSpacing='0' cellPadding='0'>");
        headerHtml.append("<TR class='x-grid3-hd-row'>");
        for (UserColumnInfoDto dto : visibleList) {
            // A px suffix is added here, so a column width of 120 becomes width:120px.
            headerHtml.append("<TD style='width:" + dto.getColumnWidth() + "px;'>");
            headerHtml.append("<DIV class='x-grid3-hd-inner' ");
            headerHtml.append("style='width:" + dto.getColumnWidth() + "px;'>");
            // The label key joins the table id and the column name. For example, table id t1 and
            // column npNum give the key t1_npNum.
            headerHtml.append(FacesUtils.getMessageResource(getTableid() + "_" + dto.getColumnName()));
            headerHtml.append("</DIV></TD>");
        }
        headerHtml.append("</TR></TABLE>");
        return headerHtml.toString();
    }

    /**
     * @return String
     */
    @Override
    protected String getListColumn() {
        StringBuffer listHtml = new StringBuffer();
        listHtml.append("<TABLE class='x-grid3-row-table' style='table-layout:fixed;border-collapse:collapse;' ");
        listHtml.append("cellSpacing='0' cellPadding='0'>");
        try {
            // A null or empty list leaves the table with no rows.
            if(datalist != null && datalist.size() != 0) {
                for (int i = 0; i < datalist.size(); i++) {
                    NetworkExecutingInfoResultDto networkExecutingInfoResultDto = (NetworkExecutingInfoResultDto) datalist.get(i);
                    listHtml.append("<TR title='" + escapeHtml(networkExecutingInfoResultDto.getNetworkId()) + "'>");
                    // Called with the row index and network id on every iteration. After the loop,
                    // network holds only the result of the last call.
                    setNetwork(NetworkUtils.setNetworkList(i, networkExecutingInfoResultDto.getNetworkId()));
                    for (UserColumnInfoDto userColumnInfoDto : visibleList) {
                    	if("npNum".equals(userColumnInfoDto.getColumnName())){
                    		listHtml.append("<TD class='x-grid3-cell,border-bottom' style='width:" + userColumnInfoDto.getColumnWidth() + "px;'>");
                            listHtml.append("<DIV class='x-grid3-cell-inner' style='width:" + userColumnInfoDto.getColumnWidth() + "px;'>");
                            listHtml.append(generateNpPartitionNumberHtml(networkExecutingInfoResultDto));
                            listHtml.append("</DIV></TD>");

                    	}else{
                            listHtml.append("<TD class='x-grid3-cell,border-bottom' style='width:" + userColumnInfoDto.getColumnWidth() + "px;'>");
                            listHtml.append("<DIV class='x-grid3-cell-inner' style='width:" + userColumnInfoDto.getColumnWidth() + "px;'>");
                            // The reflective getter is looked up by column name. Its result is
                            // escaped with no null check, so a null value shows as the text "null"
                            // through String.valueOf.
                            Method method = invokeMap.get(userColumnInfoDto.getColumnName());
                            listHtml.append(escapeHtml(method.invoke(networkExecutingInfoResultDto)));
                            listHtml.append("</DIV></TD>");
                    	}
                    }
                    listHtml.append("</TR>");
                }
            }
        } catch (Exception e) {
            // Errors are reported as message 10000006 without a stack trace. Rows already written
            // remain, and the table is still closed.
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006, 1));
        }
        listHtml.append("</TABLE>");
        return listHtml.toString();
    }

    /**
     * Builds an anchor that calls showComWin(npNum, jpNum). Each argument is escaped with
     * escapeScript for its single-quoted string. The link text is the HTML-escaped npNum followed
     * by a space.
     */
    private String generateNpPartitionNumberHtml(NetworkExecutingInfoResultDto dto) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("<a href=\"#\" class=\"redlink\" onclick= " + "\"javascript:showComWin('");
        buffer.append(escapeScript(dto.getNpNum()));
        buffer.append("','");
        buffer.append(escapeScript(dto.getJpNum()));
        buffer.append("');return false;\">");
        buffer.append(escapeHtml(dto.getNpNum()) + "</a> ");
        return buffer.toString();
    }

    /**
     *
     * <p><b>メソッド概要 : </b> HTMLの文字列取得</p>
     *
     * @return java.lang.String html形式の文字列
     */
    @Override
    public String getValue() {
        // The inherited HTML comes first, and the hidden span is appended after it. The span id is
        // the table id plus _param, for example t1_param.
        String htmlValue = super.getValue();
        StringBuffer buf = new StringBuffer();
        // This appends rather than resets, so calling getValue twice on one instance puts the
        // network text into param twice.
        param.append(escapeHtml(this.network));
        buf.append("<span id='" + getTableid() + "_param' class='hidden'>" + param.toString() + "</span>");
        htmlValue = htmlValue + buf.toString();
        return htmlValue;
    }

    /**
     * @return the param
     */
    public StringBuffer getParam() {
        return param;
    }

    /**
     * @param param the param to set
     */
    public void setParam(StringBuffer param) {
        this.param = param;
    }

    /**
     * @return the network
     */
    public String getNetwork() {
        return network;
    }

    /**
     * @param network the network to set
     */
    public void setNetwork(String network) {
        this.network = network;
    }

    /**
     * Turns & < > " ' into entities, and a null value into the text "null". For example, x"y
     * becomes x&quot;y.
     */
    private static String escapeHtml(Object value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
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

    private static String escapeScript(Object value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            if (Character.isLetterOrDigit(c) || c == ' ' || c == '_' || c == '-' || c == '.') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }
}
