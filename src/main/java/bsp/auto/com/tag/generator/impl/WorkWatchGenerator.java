/*
 * Renders the work-monitoring grid as a header table of column display names and a body table with
 * one row per WorkResultDto, in the visible-column order both loops share. Each row gets a tooltip
 * with the work name and an id ending in its datalist position. The achievement column adds a
 * hidden input whose id includes that same position, so each row's value has a distinct id. Cells
 * are filled by column name: workName becomes a link to web001_changeTitle, watchFlag and endCnt
 * go through their converters, eventAchievementRatio becomes a small table, and other columns use
 * their invokeMap getter.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.converter.CompletionFrequenceConverter;
import bsp.auto.converter.WorkWatchConverter;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.WorkResultDto;
import bsp.auto.dto.base.AbstractDto;

public class WorkWatchGenerator extends AbstractHtmlGenerator {
    private static final boolean IS_USE_CHECKBOX = true;

    /**
     * ヘッダー情報を生成する
     * @return ヘッダー Html
     */
    @Override
    protected String getHeaderColumn() {
        StringBuffer headerHtml = new StringBuffer();
        
        headerHtml.append("<table class='x-grid3-header' cellSpacing='0' cellPadding='0' style='table-layout:fixed;border-collapse:collapse;'>");
        headerHtml.append("<tr class='x-grid3-hd-row'>");
        
        // Spacer above the 32-wide checkbox cell of each body row.
        headerHtml.append("<td style='width:32;'></td>");
        
        //生成対象リスト毎にループし、ヘッダーHTML文字列組み立て
        for (UserColumnInfoDto userColumnInfo : visibleList) {
                
            // One cell per visible column, sized from the column width in the same order the body
            // rows use.
            headerHtml.append("<td style='width:" + userColumnInfo.getColumnWidth() + ";'>");
                
            headerHtml.append("<div class='x-grid3-hd-inner' style=\"width:" + userColumnInfo.getColumnWidth()
                                 + ";\">");
            // The title comes directly from the column's display name, with no message-resource
            // lookup.
            headerHtml.append(userColumnInfo.getColumnDisplayName());
            headerHtml.append("</div>");
            headerHtml.append("</td>");
        }
        headerHtml.append("</tr>");
        headerHtml.append("</table>");
        return headerHtml.toString();
    }
   
    /**
     * リストを生成する
     * @return リストHtml
     */
    @Override
    protected String getListColumn() {
        StringBuffer listHtml = new StringBuffer();
        // Both converters are created once per call and reused for every row.
        CompletionFrequenceConverter completionFrequenceConverter = new CompletionFrequenceConverter();
        WorkWatchConverter workWatchConverter = new WorkWatchConverter();
        try {
            // The table id is the prefix of every row id and hidden-input id built below.
            listHtml.append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' " +
                            "id='workWatchListForm:wev001_tb_workWatchList' " +
                            "style='table-layout:fixed;border-collapse:collapse;'>");
            //リスト表示対象がnullの場合
            if (datalist == null || datalist.size() == 0) {
            //リスト表示対象がnull以外の場合
            }else {
                // A null or empty datalist leaves only the table's opening and closing tags.
                for (int i = 0; i < datalist.size(); i++) {
                    // Each element must be a WorkResultDto; a different type throws
                    // ClassCastException into the catch.
                    WorkResultDto workResultDto = (WorkResultDto) datalist.get(i);                
                    String workName = workResultDto.getWorkName();
                    // Row ids append the loop index to the table id, e.g. the third row gets
                    // workWatchListForm:wev001_tb_workWatchList:2.
                    listHtml.append("<tr title='" + escapeHtml(workName) + "' "                        
                                    + "id='workWatchListForm:wev001_tb_workWatchList:" + i
                                    + "'>");
                    listHtml.append("<td style='width:32;' align='center'>");
                    listHtml.append(this.generateSelectorHtml(workResultDto));
                    listHtml.append("</td>");
                    
                    for (UserColumnInfoDto userColumnInfo : visibleList) {
                        // Every cell opens its td and div before the column switch, and both are
                        // closed after it, so each branch only supplies the content.
                        listHtml.append(("<td class='x-grid3-cell,border-bottom' style='width:" 
                                            + userColumnInfo.getColumnWidth()
                                            + ";'>"));
                            listHtml.append("<div class='x-grid3-cell-inner' style='width:"
                                            + userColumnInfo.getColumnWidth()
                                            + ";'>");
                        //作業定義IDのみ含んでいる場合
                        if (userColumnInfo.getColumnName().equals("workName")) {
                            // A null column name would throw NullPointerException on this
                            // comparison, and the catch would then end rendering.
                            listHtml.append(StringUtils
                                          .nullToEmpty(this.generateWorkIdHtml(workResultDto)));
                        }else if (userColumnInfo.getColumnName().equals("watchFlag")){
                            // The watch flag is passed to WorkWatchConverter with null context and
                            // component, then escaped.
                            listHtml.append(StringUtils
                                            .nullToEmpty(escapeHtml(workWatchConverter
                                                    .getAsString(
                                                            null,
                                                            null,
                                                            workResultDto
                                                                    .getWatchFlag()))));
                        }else if (userColumnInfo.getColumnName().equals("endCnt")){
                            // endCnt is wrapped with Integer.valueOf before
                            // CompletionFrequenceConverter formats it.
                            listHtml
                            .append(StringUtils
                                    .nullToEmpty(completionFrequenceConverter
                                            .getAsString(
                                                    null,
                                                    null,
                                                    Integer
                                                            .valueOf(workResultDto
                                                                    .getEndCnt()))));
                        } else if (userColumnInfo.getColumnName().equals("eventAchievementRatio")) {
                            // The row index is passed along so the hidden input inside this cell
                            // gets an id tied to this row.
                            listHtml
                                .append(StringUtils
                                    .nullToEmpty(this.generateEventAchieventRationHtml(workResultDto, i)));
                        
                        } else {
                            // Other columns call the no-argument getter registered in invokeMap
                            // under the column name; a missing entry makes the invoke throw into
                            // the catch.
                            listHtml.append(StringUtils
                                        .nullToEmpty(escapeHtml(invokeMap
                                                .get(userColumnInfo
                                                        .getColumnName())
                                                .invoke(workResultDto))));
                        }
                        listHtml.append("</div>");
                        listHtml.append("</td>");
                    }
                    listHtml.append("</tr>");
                }
            }
        }catch (Exception e) {
            // Records error message 10000006; the partial markup built so far is still returned.
            FacesUtils.addErrorMessage(ErrorMessage
                    .getErrorMessage(10000006L, 1L));
        }
        // Outside the try, so the table is closed even after an exception.
        listHtml.append("</table>");

        return listHtml.toString();
    }

    /**
     * チェックボックス生成
     * 
     * @param abstractDto
     *            AbstractDto
     * @return 生成されたチェックボックス
     */
    public String generateSelectorHtml(AbstractDto abstractDto) {
        // Public and typed as AbstractDto, but any argument that is not a WorkResultDto throws
        // ClassCastException here.
        WorkResultDto workResultDto = (WorkResultDto) abstractDto;
        StringBuffer selectorHtml = new StringBuffer();
        // When NetworkUtils.isNotNull rejects the DTO, an empty string is returned and the cell
        // stays empty.
        if (NetworkUtils.isNotNull(workResultDto)) {
            selectorHtml.append("<input name='select' type='checkbox' ");
            selectorHtml.append("onclick='exclusionXCheckBox(this);' value='");
            // The value joins work name, watch flag, update date and update time with commas, one
            // more field than the other grids' checkboxes carry.
            selectorHtml.append(escapeHtml(workResultDto.getWorkName()) + ",");
            selectorHtml.append(escapeHtml(workResultDto.getWatchFlag()) + ",");
            selectorHtml.append(escapeHtml(workResultDto.getUpdateDate()) + ",");
            selectorHtml.append(escapeHtml(workResultDto.getUpdateTime()) + "'/>");
        }
        return selectorHtml.toString();
    }

    
    /**
     * 作業IDを含んでいるActionを生成
     * 
     * @param abstractDto
     *            AbstractDto
     * @return 作業IDを含んでいるAction
     */
    private String generateWorkIdHtml(AbstractDto abstractDto) {
        WorkResultDto workResultDto = (WorkResultDto) abstractDto;
        StringBuffer selectorHtml = new StringBuffer();
        if (NetworkUtils.isNotNull(workResultDto)) {
            selectorHtml.append("<a class=\"redLink\"");
            selectorHtml.append("onclick=\"web001_changeTitle(\'" 
                                    + escapeHtml(escapeJs(workResultDto.getWorkName()))
                                    + "');return false;\"");
            selectorHtml.append(" href=\"#\">");
            selectorHtml.append(escapeHtml(workResultDto.getWorkName()) + "</a>");
        }
        return selectorHtml.toString();
    }

    /**
     * イベント達成率のグラフを生成
     * 
     * @param abstractDto
     *            AbstractDto
     * @return イベント達成率のグラフ
     */
    private String generateEventAchieventRationHtml(AbstractDto abstractDto, int count) {
        // Element 0 of getEventAchievement is shown as text, and element 1 is stored in the hidden
        // input. A list shorter than two throws IndexOutOfBoundsException, which getListColumn's
        // catch handles.
        WorkResultDto workResultDto = (WorkResultDto) abstractDto;
        StringBuffer selectorHtml = new StringBuffer();
        if (NetworkUtils.isNotNull(workResultDto)) {
            selectorHtml.append("<table>");
            selectorHtml.append("<tr>");
            selectorHtml.append("<td class='td1_workList'>" + escapeHtml(workResultDto.getEventAchievement().get(0)) + "</td>");
            selectorHtml.append("<td class='td2_workList'>");
            // The id combines the table id, the row index and a suffix, e.g. count 2 gives
            // workWatchListForm:wev001_tb_workWatchList:2:wev001_lnk_Ratio.
            selectorHtml.append("<INPUT type='hidden'" 
                                + "id='workWatchListForm:wev001_tb_workWatchList:" 
                                + count 
                                + ":wev001_lnk_Ratio' "
                                + "value='" 
                                + escapeHtml(workResultDto.getEventAchievement().get(1))
                                + "'/>");
            
            selectorHtml.append("<div id='wev001_ChartDisplyDiv'></div>");
            selectorHtml.append("</td>");
            selectorHtml.append("</tr>");
            selectorHtml.append("</table>");
        }
        return selectorHtml.toString();
    }

    /**
     * Replaces & < > " and ' with entities so values are safe in text and quoted attributes;
     * String.valueOf handles non-string getter results, and null stays null.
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
