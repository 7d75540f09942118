/*
 * Builds the load balancing info grid. The header table takes its labels from message resources
 * keyed by table id and column name. Each body row starts with a checkbox cell, followed by one
 * cell per visible column read through invokeMap getters. The checkbox value packs the system
 * qualifier and the on/off value for the page script loadBalancingInfoCheckBoxSel. Column widths
 * are written with a px unit in both tables.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.dto.LoadBreakUpInfoResultDto;
import bsp.auto.dto.UserColumnInfoDto;

import java.lang.reflect.Method;

/**
 * Html Generator using for LoadBalancingInfo Page.
 *
 */
public class LoadBalancingInfoGenerator extends AbstractHtmlGenerator {
    /** Flag for using checkbox. */
    private static final boolean IS_USE_CHECKBOX = true;

    /**
     * To generate the HTML of checkbox.
     *
     * @param loadBreakUpInfoResultDto
     *            data object
     * @return HTML code
     */
    public String generateSelectorHtml(
            LoadBreakUpInfoResultDto loadBreakUpInfoResultDto) {
        StringBuffer selectorHtml = new StringBuffer();
        // A null DTO, or one whose toString is blank after trimming, gets no checkbox, and its
        // selector cell stays empty.
        if (loadBreakUpInfoResultDto != null
                && !"".equals(loadBreakUpInfoResultDto.toString().trim())) {
            selectorHtml.append("<input name='select' type='checkbox' ");
            selectorHtml.append("onclick='loadBalancingInfoCheckBoxSel(this);' "
                    + "value='");
            // The value is the escaped system qualifier and the escaped on/off value joined by one
            // comma: SYS1 and ON give value='SYS1,ON'.
            selectorHtml.append(
                    new StringBuilder(escapeHtml(String.valueOf(loadBreakUpInfoResultDto
                            .getSystemQualifier()))).append(","));
            selectorHtml.append(new StringBuilder(escapeHtml(String
                    .valueOf(loadBreakUpInfoResultDto.getOnOff()))).append(
                    "'/>"));
        }
        return selectorHtml.toString();
    }

    /**
     * Encodes text for use in HTML content and attribute values.
     *
     * @param value
     *            text
     * @return encoded text
     */
    private static String escapeHtml(String value) {
        // Encodes <, >, &, and both quote characters, so x>1 becomes x&gt;1. The argument must be
        // non-null because value.length() is read first.
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
            case '<': sb.append("&lt;"); break;
            case '>': sb.append("&gt;"); break;
            case '&': sb.append("&amp;"); break;
            case '"': sb.append("&quot;"); break;
            case '\'': sb.append("&#39;"); break;
            default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * To generate the header of table head.
     *
     * @return HTML code
     */
    @Override
    protected String getHeaderColumn() {
        StringBuffer headerHtml = new StringBuffer();
        headerHtml.append("<TABLE class='x-grid3-header' style='table-layout:"
                + "fixed;border-collapse:collapse;' ");
        headerHtml.append("cellSpacing='0' cellPadding='0'>");
        headerHtml.append("<TR class='x-grid3-hd-row'>");
        // This empty 32-wide cell sits above each row's checkbox cell; the two widths must stay
        // equal for the data columns to line up.
        headerHtml.append("<td style='width:32;'></td>");
        //append header
        for (UserColumnInfoDto dto : visibleList) {
            headerHtml.append(new StringBuilder("<TD style='width:").append(
                    dto.getColumnWidth()).append("px;'>"));
            headerHtml.append("<DIV class='x-grid3-hd-inner' ");
            headerHtml.append(new StringBuilder("style='width:").append(
                    dto.getColumnWidth()).append("px;'>"));
            // The label is the message resource for the key tableid_columnName. Table id lbInfo
            // and column onOff look up lbInfo_onOff; a null table id gives the prefix null.
            headerHtml.append(FacesUtils.getMessageResource(new StringBuilder(
                    String.valueOf(getTableid())).append("_").append(
                    dto.getColumnName()).toString()));
            headerHtml.append("</DIV></TD>");
        }
        headerHtml.append("</TR></TABLE>");
        return headerHtml.toString();
    }

    /**
     * To generate the body of table.
     *
     * @return HTML code
     */
    @Override
    protected String getListColumn() {
        StringBuffer listHtml = new StringBuffer();
        //append list value
        listHtml.append("<TABLE class='x-grid3-row-table' style="
                + "'table-layout:fixed;border-collapse:collapse;' ");
        listHtml.append("cellSpacing='0' cellPadding='0'>");
        try {
            // A null or empty datalist leaves the body table without rows.
            if (datalist != null && datalist.size() != 0) {
                for (int i = 0; i < datalist.size(); i++) {
                    LoadBreakUpInfoResultDto loadBreakUpInfoResultDto
                        = (LoadBreakUpInfoResultDto)datalist.get(i);
                    listHtml.append("<TR>");
                    // append property
                    listHtml.append("<TD style='width:32;' align='center'>");
                    listHtml
                            .append(generateSelectorHtml(loadBreakUpInfoResultDto));
                    listHtml.append("</TD>");
                    for (UserColumnInfoDto userColumnInfoDto : visibleList) {
                        listHtml.append(new StringBuilder(
                                "<TD class='x-grid3-cell,border-bottom' style='"
                                        + "width:").append(
                                userColumnInfoDto.getColumnWidth()).append(
                                "px;'>"));
                        listHtml.append(new StringBuilder(
                                "<DIV class='x-grid3-cell-inner' style="
                                        + "'width:").append(
                                userColumnInfoDto.getColumnWidth()).append(
                                "px;'>"));

                        // An unmapped column name gives a null Method, and invoking it throws into
                        // the catch below. Here the result goes through String.valueOf only, so a
                        // null getter result is shown as null.
                        Method method = invokeMap.get(userColumnInfoDto
                                .getColumnName());
                        listHtml.append(escapeHtml(String.valueOf(method.invoke(loadBreakUpInfoResultDto))));

                        listHtml.append("</DIV></TD>");
                    }
                    listHtml.append("</TR>");
                }
            }
        } catch (Exception e) {
            // Rows appended before a failure remain in the output, and the closing TABLE tag below
            // is still added.
            FacesUtils
            .addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L,
                    1L));
        }

        listHtml.append("</TABLE>");
        return listHtml.toString();
    }

}
