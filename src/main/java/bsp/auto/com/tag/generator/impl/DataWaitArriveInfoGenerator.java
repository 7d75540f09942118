/*
 * Renders the data-waiting arrival list as a header table and a body table for a grid, both built
 * from the inherited visibleList so their cells come out in the same order and widths.
 * getListColumn walks the inherited datalist and fills each cell by calling the Method that
 * invokeMap holds for that column name. The dataId column is the exception: generateDataIdHtml
 * turns it into a link. Cell values go through escapeHtml, and the id passed to the script call
 * goes through escapeJs.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.dto.DataWaitingResultDto;
import bsp.auto.dto.UserColumnInfoDto;

import java.lang.reflect.Method;

/**
 * 等待数据资料到达情报一览HtmlGenerator
 *
 */
public class DataWaitArriveInfoGenerator extends AbstractHtmlGenerator {

    @Override
    protected String getHeaderColumn() {
        StringBuffer headerHtml = new StringBuffer();
        headerHtml.append("<TABLE class='x-grid3-header' style='table-layout:fixed;border-collapse:collapse;' ");
        headerHtml.append("cellSpacing='0' cellPadding='0'>");
        headerHtml.append("<TR class='x-grid3-hd-row'>");
        for (UserColumnInfoDto dto : this.visibleList) {
            headerHtml.append("<TD style='width:" + dto.getColumnWidth() + "px;'>");
            headerHtml.append("<DIV class='x-grid3-hd-inner' ");
            headerHtml.append("style='width:" + dto.getColumnWidth() + "px;'>");
            // Each label is read from the message resource keyed by the table id, an underscore
            // and the column name, so table id t1 and column dataId use key t1_dataId.
            headerHtml.append(FacesUtils.getMessageResource(
                    getTableid() + "_" + dto.getColumnName()));
            headerHtml.append("</DIV></TD>");
        }
        headerHtml.append("</TR></TABLE>");
        return headerHtml.toString();
    }

    @Override
    protected String getListColumn() {

        StringBuffer listHtml = new StringBuffer();
        listHtml.append("<TABLE class='x-grid3-row-table' style='table-layout:fixed;border-collapse:collapse;' ");
        listHtml.append("cellSpacing='0' cellPadding='0'>");

        try {
            // A null or empty datalist gives a body table with no rows.
            if (null != this.datalist && this.datalist.size() != 0) {
                for (int i = 0; i < this.datalist.size(); i++) {
                    DataWaitingResultDto dataWaitingResultDto = (DataWaitingResultDto) this.datalist.get(i);
                    listHtml.append("<TR>");
                    for (UserColumnInfoDto userColumnInfoDto : this.visibleList) {
                        // dataId is checked before the reflective lookup, so it needs no entry in
                        // invokeMap; every other visible column does, or the null Method throws.
                        if ("dataId".equals(userColumnInfoDto.getColumnName())) {
                            listHtml.append("<TD class='x-grid3-cell,border-bottom' style='width:"
                                    + userColumnInfoDto.getColumnWidth() + "px;'>");
                            listHtml.append("<DIV class='x-grid3-cell-inner' style='width:"
                                    + userColumnInfoDto.getColumnWidth() + "px;'>");
                            listHtml.append(generateDataIdHtml(dataWaitingResultDto));
                            listHtml.append("</DIV></TD>");
                        } else {
                            listHtml.append("<TD class='x-grid3-cell,border-bottom' style='width:"
                                    + userColumnInfoDto.getColumnWidth() + "px;'>");
                            listHtml.append("<DIV class='x-grid3-cell-inner' style='width:"
                                    + userColumnInfoDto.getColumnWidth() + "px;'>");
                            Method method = this.invokeMap.get(userColumnInfoDto.getColumnName());
                            // The getter is called with no arguments on the row, and its result is
                            // escaped through String.valueOf, so null shows as the text null.
                            listHtml.append(escapeHtml(method.invoke(dataWaitingResultDto)));
                            listHtml.append("</DIV></TD>");
                        }
                    }
                    listHtml.append("</TR>");
                }
            }
        } catch (Exception e) {
            // A wrong row type or a missing or throwing getter is reported as a Faces error
            // message; rows built before it stay in the buffer and the table is still closed.
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }
        listHtml.append("</TABLE>");

        return listHtml.toString();
    }

    /**
     * The same dataId is escaped two ways: for the JavaScript string inside the onclick attribute
     * and for the visible link text. Returning false keeps the # link from navigating.
     */
    private String generateDataIdHtml(final DataWaitingResultDto dto) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("<a href=\"#\" class=\"redlink\" onclick= \"javascript:showComWinDataWaitArriveInfo('");
        buffer.append(escapeJs(dto.getDataId()));
        buffer.append("');return false;\">");
        buffer.append(escapeHtml(dto.getDataId()));
        buffer.append("</a> ");
        return buffer.toString();
    }

    /**
     * Replaces the five HTML-special characters with entities, so the text can sit in element
     * content or in a quoted attribute; a<b becomes a&lt;b.
     */
    private static String escapeHtml(final Object value) {
        String text = String.valueOf(value);
        StringBuilder escaped = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': escaped.append("&amp;"); break;
                case '<': escaped.append("&lt;"); break;
                case '>': escaped.append("&gt;"); break;
                case '"': escaped.append("&quot;"); break;
                case '\'': escaped.append("&#39;"); break;
                default: escaped.append(c);
            }
        }
        return escaped.toString();
    }

    private static String escapeJs(final Object value) {
        String text = String.valueOf(value);
        StringBuilder escaped = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                escaped.append(c);
            } else {
                escaped.append(String.format("\\u%04x", (int) c));
            }
        }
        return escaped.toString();
    }
}
