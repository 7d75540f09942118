/*
 * Builds the HTML for the holiday definition grid as two strings: a fixed header table and a body
 * table with one row per HolidayDefDto in datalist. Both walk visibleList, the per-user column
 * settings held by the base class, so header and body cells line up by order and width. Body cells
 * are chosen by column name: holidayId gets a detail link and an optional icon, and any other
 * column calls the getter that invokeMap holds for that name. Holiday IDs are shown as dates
 * through getConverterValue, and text placed in markup goes through escapeHtml, or escapeJs then
 * escapeHtml inside script.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.converter.DateMDListConverter;
import bsp.auto.dto.HolidayDefDto;
import bsp.auto.dto.UserColumnInfoDto;

import java.lang.reflect.Method;

/**
 * 説明:休日定義情報 一覧Generator
 */
public class HolidayDefGenerator extends AbstractHtmlGenerator {

    /** checkboxを使用するかどうか */
    private static final boolean IS_USE_CHECKBOX = true;

    /**
     * @see bsp.auto.com.tag.generator.base.AbstractHtmlGenerator
     * #getHeaderColumn()
     */
    @Override
    protected String getHeaderColumn() {
        // The leading empty 32-wide cell sits over the checkbox cell of each body row, and each
        // header cell takes the column's width so the two tables stay aligned.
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
            // A header click passes the column's index number to the page script
            // ddd001_sortOnClick; the label is the message resource named table ID, underscore,
            // column name.
            headerHtml.append("onclick='ddd001_sortOnClick(" + dto.getIndexNo() + ")'>");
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
        // Any exception inside the try stops output, adds error message 10000006 and still returns
        // the rows built so far plus the closing table tag. Causes include a failed reflective
        // call, a datalist entry that is not a HolidayDefDto, or a column name absent from
        // invokeMap, whose null Method throws on invoke.
        try {
            Method method = null;

            // A null or empty datalist leaves only the table shell.
            if (datalist != null && datalist.size() != 0) {
                for (int i = 0; i < datalist.size(); i++) {
                    HolidayDefDto holidayDefDto = (HolidayDefDto)datalist.get(i);
                    listHtml.append("<TR>");
                    listHtml.append("<TD style='width:32;' align='center'>");
                    listHtml.append(generateSelectorHtml(holidayDefDto));
                    listHtml.append("</TD>");
                    for (UserColumnInfoDto userColumnInfoDto : visibleList) {
                        // holidayId is matched before the generic path because it renders a nested
                        // table of link and icon instead of a plain getter value.
                        if ("holidayId".equals(userColumnInfoDto.getColumnName())) {
                            listHtml.append("<TD class='x-grid3-cellborder-bottom' style='width:"
                                            + userColumnInfoDto.getColumnWidth()
                                            + "px;'>");
                            listHtml.append("<DIV class='x-grid3-cell-inner' style='width:"
                                            + userColumnInfoDto.getColumnWidth()
                                            + "px;'>");
                            listHtml.append("<TABLE border='0'><TR>");
                            listHtml.append(generateHolidayDefIdHtml(holidayDefDto));
                            listHtml.append("</TR></TABLE>");
                            listHtml.append("</DIV></TD>");

                        } else {
                            listHtml.append("<TD class='x-grid3-cellborder-bottom' style='width:"
                                            + userColumnInfoDto.getColumnWidth()
                                            + "px;'>");
                            listHtml.append("<DIV class='x-grid3-cell-inner' style='width:"
                                            + userColumnInfoDto.getColumnWidth()
                                            + "px;'>");
                            // The Method is found by column name and invoked on the row with no
                            // arguments; its result, even null, is turned into text by escapeHtml.
                            method = invokeMap.get(userColumnInfoDto
                                    .getColumnName());
                            listHtml.append(escapeHtml(method.invoke(holidayDefDto)));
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
     * 选择框部分的HTML生成(ddd001画面List用)
     *
     * @param dto bsp.auto.dto.HolidayDefDto
     * @return 选择框部分的HTML
     */
    private String generateSelectorHtml(HolidayDefDto dto) {
        // The checkbox value is three comma-joined parts: the converted date of the holiday ID,
        // the last update date and the last update time. String concatenation turns a null date
        // into the text null, and an ID that is not 4 characters long gives an empty first part.
        String strHolidayDate = getConverterValue(dto.getHolidayId());
        StringBuffer buffer = new StringBuffer();
        buffer.append("<input name='select' type='checkbox'");
        buffer.append("onclick='exclusionXCheckBox(this)' value='");
        buffer.append(escapeHtml(strHolidayDate + ","));
        buffer.append(escapeHtml(dto.getLastUpdateDate() + ","));
        buffer.append(escapeHtml(dto.getLastUpdateTime()) + "'/>");
        return buffer.toString();
    }

    /**
     * 休日ID部分的HTML
     * @param dto bsp.auto.dto.HolidayDefDto
     * @return 休日ID部分的HTML
     */
    private String generateHolidayDefIdHtml(HolidayDefDto dto) {
        // The raw holiday ID is passed to ddd001_showDetail while the link text is the converted
        // date; the ID is JS-escaped first and HTML-escaped second because the browser decodes the
        // attribute's entities before the script runs.
        String strHolidayId = "";
        String strHolidayDate = "";
        strHolidayId = dto.getHolidayId();
        strHolidayDate = getConverterValue(strHolidayId);
        StringBuffer buffer = new StringBuffer();
        buffer.append("<TD class='ddd001_table_left'>");
        buffer.append("<a href=\"#\" class=\"redlink\" onclick= \"ddd001_showDetail(\'"
                + escapeHtml(escapeJs(strHolidayId)) + "\' );return false;\">"
                + escapeHtml(strHolidayDate)
                + "</a> ");
        buffer.append("</TD>");
        buffer.append("<TD class='table-right'>");

        String strOverlapAttr = dto.getOverlapAttr();
        // Only an overlap attribute of exactly "1" adds the icon98 image titled with the transfer1
        // message; null, empty or any other value leaves the cell empty.
        if (strOverlapAttr != null
                && !"".equals(strOverlapAttr)
                && "1".equals(strOverlapAttr)) {
            buffer.append("<img src='"
                    + FacesUtils.getMessageResource("icon98") + "' title='"
                    + FacesUtils.getMessageResource("transfer1")
                    + "'/>");
        }
        buffer.append("</TD>");
        return buffer.toString();
    }
    /**
     * 4桁の休日IDを表示用の日付文字列に変換する
     * @param strHolidayId 休日ID
     * @return 変換後の文字列(4桁でない場合は空文字)
     */
    private String getConverterValue(String strHolidayId) {
        // Only a non-null ID of exactly 4 characters is passed to DateMDListConverter; null, empty
        // or, for example, a 5-character ID returns the empty string.
        String strid = strHolidayId;
        String strHolidayDate = "";
        DateMDListConverter dateMDListConverter = new DateMDListConverter();
        if (strid != null && !"".equals(strid) && strid.length() == 4) {
            strHolidayDate = dateMDListConverter.getAsString(null, null, strid)
                    .toString();
        }
        return strHolidayDate;
    }

    /**
     * HTMLの特殊文字を実体参照に変換する
     * @param value 値
     * @return 変換後の文字列
     */
    private static String escapeHtml(Object value) {
        // String.valueOf maps null to the text null, so a null value prints that word instead of
        // throwing. Each of & < > " ' becomes its entity and other characters pass unchanged, e.g.
        // a<b's becomes a&lt;b&#39;s.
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
        // Backslash and both quotes get a backslash, < and > become \x3C and \x3E, and CR and LF
        // become \r and \n, e.g. O'K becomes O\'K; null again becomes the text null.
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
