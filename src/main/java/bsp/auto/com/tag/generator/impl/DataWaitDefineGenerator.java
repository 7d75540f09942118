/*
 * Renders the data-wait definition list as a header table and a body table. Both start with a
 * 32-wide selector column and then follow the inherited visibleList, so header and body columns
 * line up. Each row gets a checkbox from generateSelectorHtml, a tooltip with the row's dsfdsId,
 * and cells filled through invokeMap getters. The dsfdsId column becomes a detail link built by
 * generateDataWaitDefineIdHtml. Header cells call a sort script with the column name.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.DataWaitDefineExpDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.lang.reflect.Method;

public class DataWaitDefineGenerator extends AbstractHtmlGenerator {

    /**
     * 采用CheckBox作为数据选择组件
     */
    private static final boolean IS_USE_CHECKBOX = true;

    /**
     * 产生数据选择组件Html
     *
     * @return String
     */
    public String generateSelectorHtml(final DataWaitDefineExpDto dataWaitDefineExpDto) {
        // Returns an empty string when NetworkUtils.isNotNull rejects the DTO, which leaves the
        // selector cell empty. Otherwise the checkbox value is the escaped dsfdsId, and clicking
        // it calls exclusionXCheckBox with the box itself.
        StringBuffer selectorHtml = new StringBuffer();

        if (NetworkUtils.isNotNull(dataWaitDefineExpDto)) {
            if (IS_USE_CHECKBOX) {
                selectorHtml.append("<input name='select' type='checkbox' ");
                selectorHtml.append("onclick='exclusionXCheckBox(this);' value='");
                selectorHtml.append(escapeHtml(dataWaitDefineExpDto.getDsfdsId()));
                selectorHtml.append("'/>");
            }
        }
        return selectorHtml.toString();
    }

    /**
     * 取得Header部分
     *
     * @return Header部分Html
     */
    @Override
    protected String getHeaderColumn() {



        StringBuffer headerHtml = new StringBuffer();
        headerHtml.append("<table class='x-grid3-header' cellSpacing='0' cellPadding='0' style='table-layout:fixed; border-collapse:collapse;'>");
        headerHtml.append("<tr class='x-grid3-hd-row'>");
        // This empty 32-wide cell matches the selector cell written at the start of each body row.
        headerHtml.append("<td style='width:32;'></td>");
        for (UserColumnInfoDto userColumnInfo : this.visibleList) {
            headerHtml.append("<td style='width:" + userColumnInfo.getColumnWidth() + ";'>");
            headerHtml.append("<div class='x-grid3-hd-inner' style='cursor:hand; width:" + userColumnInfo.getColumnWidth() + ";' ");
            // Clicking a header sends the raw column name to ddt001_sortOnClick; the label comes
            // from getColumnDisplayName, not from message resources.
            headerHtml.append("onclick=\"ddt001_sortOnClick('" + userColumnInfo.getColumnName() + "');\" >");
            headerHtml.append(userColumnInfo.getColumnDisplayName());
            headerHtml.append("</div>");
            headerHtml.append("</td>");
        }
        headerHtml.append("</tr>");
        headerHtml.append("</table>");
        return headerHtml.toString();
    }

    /**
     * 取得List部分Tag－－数据列表
     *
     * @return List部分Html
     */
    @Override
    protected String getListColumn() {
        // Holds the current row's id so it can go both into the row tooltip and into the id column
        // link.
        String dsfdsId = "";
        StringBuffer listHtml = new StringBuffer();

        try {
            listHtml.append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' style='table-layout:fixed; border-collapse:collapse;'>");
            // Only null is checked here; an empty datalist still gives an opened and closed table
            // with no rows.
            if (datalist != null) {
                for (AbstractDto absDto : datalist) {
                    DataWaitDefineExpDto dataWaitDefineExpDto = (DataWaitDefineExpDto) absDto;
                    dsfdsId = dataWaitDefineExpDto.getDsfdsId();
                    listHtml.append("<tr title='" + escapeHtml(dsfdsId) + "'>");
                    listHtml.append("<td style='width:32;' align='center'>");
                    listHtml.append(generateSelectorHtml(dataWaitDefineExpDto));
                    listHtml.append("</td>");

                    for (UserColumnInfoDto userColumnInfo : this.visibleList) {
                        listHtml.append("<td class='x-grid3-cell,border-bottom' style='width:" + userColumnInfo.getColumnWidth() + ";'>");
                        listHtml.append("<div class='x-grid3-cell-inner' style='width:" + userColumnInfo.getColumnWidth() + ";'>");
                        // dsfdsId is matched before the invokeMap lookup, so that column needs no
                        // getter; any other visible column without one throws and ends the
                        // rendering.
                        if (userColumnInfo.getColumnName().equals("dsfdsId")) {
                            listHtml.append(generateDataWaitDefineIdHtml(dataWaitDefineExpDto));
                        } else {
                            Method getMethod = this.invokeMap.get(userColumnInfo.getColumnName());
                            // The getter result passes through StringUtils.nullToEmpty and then
                            // escapeHtml before it is appended.
                            listHtml.append(escapeHtml(StringUtils.nullToEmpty((getMethod.invoke(dataWaitDefineExpDto)))));
                        }
                        listHtml.append("</div>");
                        listHtml.append("</td>");
                    }
                    listHtml.append("</tr>");
                }
            }

        } catch (Exception e) {
            // Any exception, including a ClassCastException from a row that is not a
            // DataWaitDefineExpDto, becomes a Faces error message; output built so far is kept and
            // the table is closed below.
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }
        listHtml.append("</table>");
        return listHtml.toString();
    }

    /**
     * 产生等待数据定义ID一览HTML
     *
     * @param dataWaitDefineExpDto 等待数据定义信息
     * @return 等待数据定义ID一览HTML
     */
    private String generateDataWaitDefineIdHtml(DataWaitDefineExpDto dataWaitDefineExpDto) {
        StringBuffer dsfdsIdHtml = new StringBuffer();
        // The id is script-escaped for the ddt000_showDetail argument and HTML-escaped for the
        // link text; returning false stops the # link from navigating.
        dsfdsIdHtml.append("<a href=\"#\" class=\"redLink\" onclick=\"ddt000_showDetail('");
        dsfdsIdHtml.append(escapeJs(dataWaitDefineExpDto.getDsfdsId()));
        dsfdsIdHtml.append("'); return false;\" >");
        dsfdsIdHtml.append(escapeHtml(dataWaitDefineExpDto.getDsfdsId()));
        dsfdsIdHtml.append("</a>");
        return dsfdsIdHtml.toString();
    }

    /**
     * Entity-encodes &, <, >, " and ', so a value such as O'Neil can sit in this class's
     * single-quoted title and value attributes.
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
