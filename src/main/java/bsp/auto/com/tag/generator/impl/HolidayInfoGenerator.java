/*
 * Builds the HTML for the holiday information grid: a header table, and a body table with a
 * checkbox cell plus one cell per visible column for each HolidayInfoDto in datalist. Column order
 * and widths come from visibleList, so header and body line up. The body picks a renderer by
 * column name: holidayId gives a detail link and an optional overlap icon, weekHoliday gives a
 * strip of weekday icons, and any other column is read through the getter invokeMap holds for that
 * name. Text placed in markup is escaped first.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.UserColumnInfoDto;

import java.lang.reflect.Method;

/**
 * 説明: 休日情報 一覧Generator
 */
public class HolidayInfoGenerator extends AbstractHtmlGenerator {

    /** checkboxを使用するかどうか */
    private static final boolean IS_USE_CHECKBOX = true;

    /**
     * @see bsp.auto.com.tag.generator.base.AbstractHtmlGenerator
     * #getHeaderColumn()
     */
    @Override
    protected String getHeaderColumn() {
        // The blank 32-wide first cell sits over the checkbox column of the body.
        StringBuffer headerHtml = new StringBuffer();

        headerHtml.append("<TABLE class='x-grid3-header' style='table-layout:fixed;border-collapse:collapse;' ");
        headerHtml.append("cellSpacing='0' cellPadding='0'>");
        headerHtml.append("<TR class='x-grid3-hd-row'>");
        headerHtml.append("<td style='width:32;'></td>");
        for (UserColumnInfoDto dto : visibleList) {
            headerHtml.append("<TD style='width:" + dto.getColumnWidth() + "px;'>");
            headerHtml.append("<DIV class='x-grid3-hd-inner' ");
            headerHtml.append("style='cursor: hand;width:"
                    + dto.getColumnWidth() + "px;'");
            // A header click passes the column's index number to dhd001_sortOnClick; the label is
            // the message resource named table ID, underscore, column name.
            headerHtml.append("onclick='dhd001_sortOnClick(" + dto.getIndexNo() + ")'>");
            headerHtml.append(FacesUtils.getMessageResource(getTableid() + "_"
                    + dto.getColumnName()));
            headerHtml.append("</DIV></TD>");
        }
        headerHtml.append("</TR></TABLE>");

        return headerHtml.toString();
    }

    /**
     * @see bsp.auto.com.tag.generator.base.AbstractHtmlGenerator
     * #getListColumn()
     */
    @Override
    protected String getListColumn() {
        StringBuffer listHtml = new StringBuffer();
        listHtml.append("<TABLE class='x-grid3-row-table' style='table-layout:fixed;border-collapse:collapse;' ");
        listHtml.append("cellSpacing='0' cellPadding='0'>");
        // An exception anywhere in the loop ends the rows at that point, adds error message
        // 10000006, and the table is still closed below. Causes include a row that is not a
        // HolidayInfoDto, a column missing from invokeMap, or a null weekday list.
        try {
            Method method = null;

            if (datalist != null && datalist.size() != 0) {
                for (int i = 0; i < datalist.size(); i++) {
                    HolidayInfoDto holidayInfoDto = (HolidayInfoDto)datalist.get(i);
                    listHtml.append("<TR>");
                    listHtml.append("<TD style='width:32;' align='center'>");
                    listHtml.append(generateSelectorHtml(holidayInfoDto));
                    listHtml.append("</TD>");
                    for (UserColumnInfoDto userColumnInfoDto : visibleList) {
                        // Column names are compared in order; holidayId and weekHoliday each wrap
                        // their output in a nested one-row table, and the rest are plain text
                        // cells.
                        if ("holidayId".equals(userColumnInfoDto.getColumnName())) {
                            listHtml.append("<TD class='x-grid3-cellborder-bottom' style='width:"
                                            + userColumnInfoDto.getColumnWidth()
                                            + "px;'>");
                            listHtml.append("<DIV class='x-grid3-cell-inner' style='width:"
                                            + userColumnInfoDto.getColumnWidth()
                                            + "px;'>");
                            listHtml.append("<TABLE border='0'><TR>");
                            listHtml.append(generateHolidayInfoIdHtml(holidayInfoDto));
                            listHtml.append("</TR></TABLE>");
                            listHtml.append("</DIV></TD>");

                        } else if ("weekHoliday".equals(userColumnInfoDto
                                .getColumnName())) {
                            listHtml.append("<TD class='x-grid3-cellborder-bottom' style='width:"
                                            + userColumnInfoDto.getColumnWidth()
                                            + "px;'>");
                            listHtml.append("<DIV class='x-grid3-cell-inner' style='width:"
                                            + userColumnInfoDto.getColumnWidth()
                                            + "px;'>");
                            listHtml.append("<TABLE border='0'><TR>");
                            listHtml.append(generateWeekHolidayHtml(holidayInfoDto));
                            listHtml.append("</TR></TABLE>");
                            listHtml.append("</DIV></TD>");
                        } else {
                            listHtml.append("<TD class='x-grid3-cellborder-bottom' style='width:"
                                            + userColumnInfoDto.getColumnWidth()
                                            + "px;'>");
                            listHtml.append("<DIV class='x-grid3-cell-inner' style='width:"
                                            + userColumnInfoDto.getColumnWidth()
                                            + "px;'>");
                            // Reflective call with no arguments on the current row; a null return
                            // is printed as the text null by escapeHtml.
                            method = invokeMap.get(userColumnInfoDto
                                    .getColumnName());
                            listHtml.append(escapeHtml(method.invoke(holidayInfoDto)));
                            listHtml.append("</DIV></TD>");
                        }
                    }
                }
            }
            listHtml.append("</TR>");
        } catch (Exception e) {
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }
        listHtml.append("</TABLE>");
        return listHtml.toString();
    }

    /**
     * 选择框部分的HTML生成(dhd001画面List用)
     *
     * @param dto bsp.auto.dto.HolidayInfoDto
     * @return 选择框部分的HTML
     */
    private String generateSelectorHtml(HolidayInfoDto dto) {
        StringBuffer buffer = new StringBuffer();
        // A null row, or one whose toString is blank, gets no checkbox and its cell stays empty.
        // Otherwise the value is the holiday ID, last update date and last update time joined by
        // commas; here the ID is used raw, not converted to a date.
        if (dto != null && !"".equals(dto.toString().trim())) {
            buffer.append("<input name='select' type='checkbox'");
            buffer.append("onclick='exclusionXCheckBox(this)' value='");
            buffer.append(escapeHtml(dto.getHolidayId() + ","));
            buffer.append(escapeHtml(dto.getLastUpdateDate() + ","));
            buffer.append(escapeHtml(dto.getLastUpdateTime()) + "'/>");
        }
        return buffer.toString();
    }

    /**
     * 休日ID部分的HTML
     * @param dto bsp.auto.dto.HolidayInfoDto
     * @return 休日ID部分的HTML
     */
    private String generateHolidayInfoIdHtml(HolidayInfoDto dto) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("<TD class='dhd001_table_left'>");
        // Both the script argument and the link text are the raw holiday ID; the argument is
        // JS-escaped then HTML-escaped so it survives attribute decoding and then the script
        // string.
        buffer.append("<a href=\"#\" class=\"redlink\" onclick= \"dhd001_showDetail(\'"
                + escapeHtml(escapeJs(dto.getHolidayId())) + "\' );return false;\">"
                + escapeHtml(dto.getHolidayId()) + "</a> ");
        buffer.append("</TD>");
        buffer.append("<TD class='table-right'>");
        String strOverLap = dto.getOverLap();
        // The icon98 image with the transfer1 title appears only when getOverLap returns exactly
        // "1".
        if (strOverLap != null
                && !"".equals(strOverLap)
                && "1".equals(strOverLap)) {
            buffer.append("<img src='"
                    + FacesUtils.getMessageResource("icon98") + "' title='"
                    + FacesUtils.getMessageResource("transfer1")
                    + "'/>");
        }
        buffer.append("</TD>");
        return buffer.toString();
    }

    /**
     * 周部分的HTML
     * @param dto bsp.auto.dto.HolidayInfoDto
     * @return 周部分的HTML
     */
    private String generateWeekHolidayHtml(HolidayInfoDto dto) {
        StringBuffer buffer = new StringBuffer();
        // The weekday array is read without a null check, so a null array throws and
        // getListColumn's catch reports it; an empty array gives no cells.
        String[] weekHDL = dto.getWeekHolyDayList();
        if (weekHDL.length != 0) {
            // i runs from the array length down to 2 and index i-2 is read, so one 17px cell is
            // emitted per index from length-2 down to 0. With 8 entries that is indices 6 down to
            // 0, seven cells in the order sun, mon, tue, wed, thu, fri, sat; with 1 entry no cell
            // is made.
            for (int i = weekHDL.length; i > 1; i--) {
                buffer.append("<TD width='17px'>");
                // Each index from 6 to 0 has its own icon and title key, from 6 (icon153, sun)
                // down to 0 (icon159, sat). The image is shown only when the entry is exactly "1";
                // any other value leaves its cell empty, so positions stay fixed.
                switch (i - 2) {
                case 6:
                    if ("1".equals(weekHDL[i - 2])) {
                        buffer.append("<img src='"
                                + FacesUtils.getMessageResource("icon153")
                                + "'"
                                + " title='"
                                + FacesUtils.getMessageResource("sun")
                                + "'/>");
                    }
                    break;
                case 5:
                    if ("1".equals(weekHDL[i - 2])) {
                        buffer.append("<img src='"
                                + FacesUtils.getMessageResource("icon154")
                                + "'"
                                + " title='"
                                + FacesUtils.getMessageResource("mon")
                                + "'/>");
                    }
                    break;
                case 4:
                    if ("1".equals(weekHDL[i - 2])) {
                        buffer.append("<img src='"
                                + FacesUtils.getMessageResource("icon155")
                                + "'"
                                + " title='"
                                + FacesUtils.getMessageResource("tue")
                                + "'/>");
                    }
                    break;
                case 3:
                    if ("1".equals(weekHDL[i - 2])) {
                        buffer.append("<img src='"
                                + FacesUtils.getMessageResource("icon156")
                                + "'"
                                + " title='"
                                + FacesUtils.getMessageResource("wed")
                                + "'/>");
                    }
                    break;
                case 2:
                    if ("1".equals(weekHDL[i - 2])) {
                        buffer.append("<img src='"
                                + FacesUtils.getMessageResource("icon157")
                                + "'"
                                + " title='"
                                + FacesUtils.getMessageResource("thu")
                                + "'/>");
                    }
                    break;
                case 1:
                    if ("1".equals(weekHDL[i - 2])) {
                        buffer.append("<img src='"
                                + FacesUtils.getMessageResource("icon158")
                                + "'"
                                + " title='"
                                + FacesUtils.getMessageResource("fri")
                                + "'/>");
                    }
                    break;
                case 0:
                    if ("1".equals(weekHDL[i - 2])) {
                        buffer.append("<img src='"
                                + FacesUtils.getMessageResource("icon159")
                                + "'"
                                + " title='"
                                + FacesUtils.getMessageResource("sat")
                                + "'/>");
                    }
                    break;
                // Indices above 6, reached only when the array has more than 8 entries, produce an
                // empty cell.
                default:
                    break;
                }
                buffer.append("</TD>");
            }
        }
        return buffer.toString();
    }

    /**
     * HTMLの特殊文字を実体参照に変換する
     * @param value 値
     * @return 変換後の文字列
     */
    private static String escapeHtml(Object value) {
        // Null becomes the text null; & < > " and ' become entities and other characters are
        // copied, e.g. 5>3 & "x" becomes 5&gt;3 &amp; &quot;x&quot;.
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
            case '&': sb.append("&amp;"); break;
            case '<': sb.append("&lt;"); break;
            case '>': sb.append("&gt;"); break;
            case '"': sb.append("&quot;"); break;
            case '\'': sb.append("&#39;"); break;
            default: sb.append(c); break;
            }
        }
        return sb.toString();
    }

    /**
     * JavaScript文字列リテラル用に特殊文字を変換する
     * @param value 値
     * @return 変換後の文字列
     */
    private static String escapeJs(Object value) {
        // Backslash is doubled and quotes get a backslash, so a\b becomes a\\b. Angle brackets
        // become \x3C and \x3E, leaving no raw < or > in the output, and CR and LF become \r and
        // \n.
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
            case '\\': sb.append("\\\\"); break;
            case '\'': sb.append("\\'"); break;
            case '"': sb.append("\\\""); break;
            case '<': sb.append("\\x3C"); break;
            case '>': sb.append("\\x3E"); break;
            case '\n': sb.append("\\n"); break;
            case '\r': sb.append("\\r"); break;
            default: sb.append(c); break;
            }
        }
        return sb.toString();
    }
}
