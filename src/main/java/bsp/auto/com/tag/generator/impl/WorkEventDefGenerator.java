/*
 * Renders the work-event grid as a header table of column titles and a body table with one row per
 * EventInfoDto in the inherited datalist. Both loops follow the inherited visibleList order and
 * each column's width, behind a 32-wide checkbox column. The eventId column becomes a link whose
 * click passes the event id and the work name to showEventInfo. Every other column is read through
 * the getter that invokeMap holds for its name, and the result is HTML-escaped.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.dto.EventInfoDto;
import bsp.auto.dto.UserColumnInfoDto;

import java.lang.reflect.Method;

public class WorkEventDefGenerator extends AbstractHtmlGenerator {
    private static final boolean IS_USE_CHECKBOX = true;

    @Override
    protected String getHeaderColumn() {

        StringBuffer headerHtml = new StringBuffer();
        headerHtml.append("<TABLE class='x-grid3-header' ");
        headerHtml.append("style='table-layout:fixed;border-collapse:collapse;' ");
        headerHtml.append("cellSpacing='0' cellPadding='0'>");
        headerHtml.append("<TR class='x-grid3-hd-row'>");

        // Spacer above the 32-wide checkbox cell that starts every body row.
        headerHtml.append("<td style='width:32;'></td>");

        for (UserColumnInfoDto dto : visibleList) {
            headerHtml.append("<TD style='width:" + dto.getColumnWidth() + "px;'>");
            headerHtml.append("<DIV class='x-grid3-hd-inner' ");
            // These header cells carry no click handler, unlike a sortable title; they only size
            // the column and show its label.
            headerHtml.append("style='" + "width:" + dto.getColumnWidth() + "px;'>");

            // The label is the message resource keyed by table id, an underscore and the column
            // name, e.g. T1_eventId.
            headerHtml.append(FacesUtils.getMessageResource(getTableid() + "_" + dto.getColumnName()));

            headerHtml.append("</DIV></TD>");

        }

        headerHtml.append("</TR></TABLE>");

        return headerHtml.toString();
    }

    @Override
    protected String getListColumn() {

        StringBuffer listHtml = new StringBuffer();
        listHtml.append("<TABLE class='x-grid3-row-table' ");
        listHtml.append("style='table-layout:fixed;border-collapse:collapse;' ");
        listHtml.append("cellSpacing='0' cellPadding='0'>");

        // Any exception while building rows stops generation. The catch records error message
        // 10000006, and the partial markup is still closed and returned.
        try {
            // A null or empty datalist yields a body table with no data rows.
            if (datalist == null || datalist.size() == 0) {
            } else {
                for (int i = 0; i < datalist.size(); i++) {
                    // A datalist element that is not an EventInfoDto throws ClassCastException,
                    // which the catch handles.
                    EventInfoDto eventDefDto = (EventInfoDto) datalist.get(i);
                    listHtml.append("<TR>");
                    listHtml.append("<TD style='width:32;' align='center'>");
                    listHtml.append(this.generateSelectorHtml(eventDefDto));
                    listHtml.append("</TD>");
                    for (UserColumnInfoDto userColumnInfoDto : visibleList) {
                            
                        // eventId cells wrap the showEventInfo link in an inner borderless table.
                        if ("eventId".equals(userColumnInfoDto
                                        .getColumnName())) {

                            listHtml.append("<TD class='x-grid3-cellborder-bottom' style='width:"
                                    + userColumnInfoDto
                                            .getColumnWidth() + "px;'>");
                                    
                            listHtml.append("<DIV class='x-grid3-cell-inner' style='width:"
                                    + userColumnInfoDto
                                            .getColumnWidth() + "px;'>");
                               
                            listHtml.append("<TABLE border='0'><TR>");
                                    
                            listHtml.append(this.generateEventDefIdHtml(eventDefDto));
                            listHtml.append("</TR></TABLE>");
                            listHtml.append("</DIV></TD>");
                        } else {
                            listHtml.append("<TD class='x-grid3-cellborder-bottom' style='width:" + userColumnInfoDto
                                    .getColumnWidth() + "px;'>");
                            listHtml.append("<DIV class='x-grid3-cell-inner' style='width:" + userColumnInfoDto
                                    .getColumnWidth() + "px;'>");
                            // A column name missing from invokeMap yields a null Method, and the
                            // invoke then throws into the catch.
                            Method method = invokeMap.get(userColumnInfoDto.getColumnName());
                            listHtml.append(escapeHtml(method.invoke(eventDefDto)));
                            listHtml.append("</DIV></TD>");
                        }
                    }
                }
            }
            listHtml.append("</TR>");
        } catch (Exception e) {
            FacesUtils.addErrorMessage(ErrorMessage
                    .getErrorMessage(10000006L, 1L));
        }


        // Outside the try, so the table is closed even when row generation failed.
        listHtml.append("</TABLE>");

        return listHtml.toString();

    }

    /**
     * チェックボックス生成
     * 
     * @param dto
     *            EventInfoDto
     * @return 生成されたチェックボックス
     */
    private String generateSelectorHtml(EventInfoDto dto) {
        StringBuffer buffer = new StringBuffer();

        buffer.append("<input name='select' type='checkbox'");
        buffer.append("onclick='exclusionXCheckBox(this)' value='");
        // The checkbox value is the event id, update date and update time joined by commas, each
        // escaped for the single-quoted attribute.
        buffer.append(escapeHtml(dto.getEventId()) + ",");
        buffer.append(escapeHtml(dto.getUpdateDate()) + ",");
        buffer.append(escapeHtml(dto.getUpdateTime()) + "'/>");

        return buffer.toString();
    }

    /**
     * 作業定義イベントのactionを生成
     * 
     * @param dto
     *            EventInfoDto
     * @return 作業定義イベントのaction
     */
    private String generateEventDefIdHtml(EventInfoDto dto) {

        String strEventId = dto.getEventId();
        String workName = dto.getWorkName();

        StringBuffer buffer = new StringBuffer();
        buffer
                .append("<a href=\"#\" class=\"redlink\" ");

        buffer.append(
                "onclick= \"showEventInfo('" + escapeHtml(escapeJs(strEventId)) + "','"
                        + escapeHtml(escapeJs(workName)) + "' );return false;\"")
                .append(">");
        // Only the event id is shown as link text; the work name travels only in the onclick call.
        buffer.append(escapeHtml(strEventId) + "</a> ");

        return buffer.toString();
    }

    /**
     * Maps & < > " and ' to entities; any object is accepted through String.valueOf, and null
     * stays null.
     */
    private static String escapeHtml(Object value) {
        if (value == null) {
            return null;
        }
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

    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&'
                    || c < 0x20 || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

}
