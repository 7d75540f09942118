/*
 * Renders the business-day (effective date) list as a header table and a body table, each starting
 * with a 32-wide selector column and then one column per entry of the inherited visibleList. Each
 * row is a TdEffectiveDto, and its selector checkbox carries four comma-joined fields for the
 * script that reads the selection. Every visible column cell in a row holds the same link from
 * generateEffectDateHtml; it shows the date as formatted by DateConverter and passes raw row
 * fields to a script call. Values go through escapeHtml or escapeJs according to where they land.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.converter.DateConverter;
import bsp.auto.dto.TdEffectiveDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 * 业务日处理事由一览HtmlGenerator
 */
public class EffectDateGenerator extends AbstractHtmlGenerator {

    /**
     * 采用CheckBox作为数据选择组件
     */
    private static final boolean IS_USE_CHECKBOX = true;


    /**
     * 产生数据选择组件Html
     *
     * @return String
     */
    public String generateSelectorHtml(final TdEffectiveDto effectDto) {
        // Returns an empty string when the DTO is rejected, leaving the selector cell empty.
        StringBuffer selectorHtml = new StringBuffer();
        DateConverter dateConverter = new DateConverter();

        if (NetworkUtils.isNotNull(effectDto)) {
            if (IS_USE_CHECKBOX) {
                selectorHtml.append("<input name='select' type='checkbox' ");
                selectorHtml.append("onclick='exclusionXCheckBox(this);' value='");
                // The value has four comma-separated parts in fixed order: the effect date text
                // from DateConverter, the effective number, the last update date and the last
                // update time. A reader must split it by position, since commas inside values are
                // not escaped.
                selectorHtml.append(escapeHtml(dateConverter.getAsString(null, null, effectDto.getEffectDate()))+",");
                selectorHtml.append(escapeHtml(effectDto.getEffectiveNumber())+",");
                selectorHtml.append(escapeHtml(effectDto.getLastUpdDate())+",");
                selectorHtml.append(escapeHtml(effectDto.getLastUpdTime())+"' />");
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
        // This blank cell lines up with the checkbox cell that getListColumn puts at the start of
        // each row.
        headerHtml.append("<td style='width:32;'></td>");
        for (UserColumnInfoDto userColumnInfo : this.visibleList) {
                headerHtml.append("<td style='width:" + userColumnInfo.getColumnWidth() + ";'>");
                headerHtml.append("<div class='x-grid3-hd-inner' style='width:" + userColumnInfo.getColumnWidth() + ";'>");
                // Labels come straight from getColumnDisplayName, and only width varies per
                // column.
                headerHtml.append(userColumnInfo.getColumnDisplayName());
                headerHtml.append("</div>");
                headerHtml.append("</td>");
        }
        headerHtml.append("</tr>");
        headerHtml.append("</table>");
        return headerHtml.toString();
    }

    /**
     * 取得List部分
     *
     * @return List部分Html
     */
    @Override
    protected String getListColumn() {
        StringBuffer listHtml = new StringBuffer();

        try {
            listHtml.append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' style='table-layout:fixed; border-collapse:collapse;'>");
            // A null datalist gives an empty table; an entry that is not a TdEffectiveDto throws
            // ClassCastException, which the catch below reports.
            if (datalist != null) {
                for (AbstractDto absDto : datalist) {
                    TdEffectiveDto effectDto = (TdEffectiveDto) absDto;
                    listHtml.append("<tr>");
                    listHtml.append("<td style='width:32;' align='center'>");
                    listHtml.append(generateSelectorHtml(effectDto));
                    listHtml.append("</td>");
                    // The column name is never consulted, so with three visible columns each row
                    // repeats the same date link three times; invokeMap is not used here.
                    for (UserColumnInfoDto userColumnInfo : this.visibleList) {
                            listHtml.append("<td class='x-grid3-cell,border-bottom' style='width:" + userColumnInfo.getColumnWidth() + ";'>");
                            listHtml.append("<div class='x-grid3-cell-inner' style='width:" + userColumnInfo.getColumnWidth() + ";'>");
                            listHtml.append(generateEffectDateHtml(effectDto));
                            listHtml.append("</div>");
                            listHtml.append("</td>");
                    }
                    listHtml.append("</tr>");
                }
            }
        } catch (Exception e) {
            // Any failure while building rows adds a Faces error message; rows already appended
            // stay, and the table is still closed.
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }
        listHtml.append("</table>");
        return listHtml.toString();
    }

    /**
     * 产生业务日一览HTML
     *
     * @param effectDto 业务日信息
     * @return 业务日ID一览HTML
     */

    private String generateEffectDateHtml(TdEffectiveDto effectDto) {
        // A new DateConverter is created per call, and getAsString gets null for its context and
        // component arguments.
        StringBuffer effectDateHtml = new StringBuffer();
        DateConverter dateConverter = new DateConverter();
        effectDateHtml.append("<a href=\"#\" class=\"redLink\"");
        // The script receives six single-quoted arguments in this order: the fixed id
        // valDayListForm2:valDayList, network id, effective number, raw effect date, last update
        // date and last update time.
        effectDateHtml.append("onclick=\"dnt003_valDayListForm_valDayList('");
        effectDateHtml.append("valDayListForm2:valDayList','");
        effectDateHtml.append(escapeJs(effectDto.getNetworkId())+"','");
        effectDateHtml.append(escapeJs(effectDto.getEffectiveNumber())+"','");
        // Here the effect date object goes through String.valueOf inside escapeJs; the link text
        // further down uses the DateConverter format instead, so the two forms can differ.
        effectDateHtml.append(escapeJs(effectDto.getEffectDate())+"','");
        effectDateHtml.append(escapeJs(effectDto.getLastUpdDate())+"','");
        effectDateHtml.append(escapeJs(effectDto.getLastUpdTime()));
        effectDateHtml.append("'); return false;\">");
        // These f:param and h:inputHidden tags are appended as literal text inside the anchor,
        // with HTML-escaped values in double-quoted attributes.
        effectDateHtml.append("<f:param name=\"effectiveNumber\" value=\""+escapeHtml(effectDto.getEffectiveNumber())+"\"/>");
        effectDateHtml.append("<f:param name=\"networkId\" value=\""+escapeHtml(effectDto.getNetworkId())+"\" />");
        effectDateHtml.append("<h:inputHidden id=\"effectiveNumber\" value=\""+escapeHtml(effectDto.getEffectiveNumber())+"\" />");
        effectDateHtml.append("<h:inputHidden id=\"lastUpdDate\" value=\""+escapeHtml(effectDto.getLastUpdDate())+"\" />");
        effectDateHtml.append("<h:inputHidden id=\"lastUpdTime\" value=\""+escapeHtml(effectDto.getLastUpdTime())+"\" />");
        effectDateHtml.append(escapeHtml(dateConverter.getAsString(null, null, effectDto.getEffectDate())));
        effectDateHtml.append("</a>");
        return effectDateHtml.toString();
    }

    /**
     * Replaces &, <, >, " and ' with entities, so a value such as 1"2 becomes 1&quot;2 and cannot
     * end either quote style.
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
