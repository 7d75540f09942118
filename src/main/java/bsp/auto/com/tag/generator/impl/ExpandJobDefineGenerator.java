/*
 * Renders a job definition grid with a leading checkbox column. getHeaderColumn writes a blank
 * 32-wide cell, then one sortable header for each visible column; clicking a header calls
 * djob007_sortOnClick with that column's name. getListColumn writes one row for each
 * ExpandJobDefineDto: a checkbox built by generateSelectorHtml, then one cell for each visible
 * column. The jobId column becomes a link to djob001_updateDetailMain, and every other column is
 * read through invokeMap and escaped. The header and row code both test IS_USE_CHECKBOX, which
 * keeps the extra column aligned across them.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.ExpandJobDefineDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 * <P>
 * <B>拡張子ジョブ定義画面・HTMLジェネレータ</B><BR>
 * </P>
 */
public class ExpandJobDefineGenerator extends AbstractHtmlGenerator {
    /** チェックボックス使用*/
    private static final boolean IS_USE_CHECKBOX = true;

    /**
     * <p>
     * <b>メソッド概要 : </b>セレクターを生成する
     * </p>
     *
     * @return String チェックボックスHTML
     */
    public String generateSelectorHtml(ExpandJobDefineDto expandJobDefineDto) {
        // The checkbox value joins four fields with commas in a fixed order: job id, getSapR3Flg,
        // last update date and last update time. Null fields become empty through nullToEmpty, and
        // each part is HTML-escaped for the quoted attribute. For example, the values J1, 0, D and
        // T give the value J1,0,D,T.
        StringBuffer selectorHtml = new StringBuffer();
        selectorHtml.append("<input name='select' type='checkbox' ");
        // Each click passes the clicked checkbox element to exclusionXCheckBox.
        selectorHtml.append("onclick='exclusionXCheckBox(this);' value='");
        selectorHtml.append(escapeHtml(StringUtils.nullToEmpty(expandJobDefineDto.getJobId())) + ",");
        selectorHtml.append(escapeHtml(StringUtils.nullToEmpty(expandJobDefineDto.getSapR3Flg()))+",");
        selectorHtml.append(escapeHtml(StringUtils.nullToEmpty(expandJobDefineDto.getLastUpdDate()))+",");
        selectorHtml.append(escapeHtml(StringUtils.nullToEmpty(expandJobDefineDto.getLastUpdTime()))+ "'/>");
        return selectorHtml.toString();
    }

    /**
     * @return String
     */
    protected String getHeaderColumn(){
        StringBuffer headerHtml = new StringBuffer();
        headerHtml.append("<table class='x-grid3-header' cellSpacing='0' ");
        headerHtml.append("cellPadding='0' ");
        headerHtml.append("style='table-layout:fixed;");
        headerHtml.append("border-collapse:collapse;'>");
        headerHtml.append("<tr class='x-grid3-hd-row'>");

        // セレクターgroup用
        if(IS_USE_CHECKBOX){
            // Width 32, with no unit, matches the selector cell written at the start of every row.
            headerHtml.append("<td style='width:32;'></td>");
        }
        for (UserColumnInfoDto userColumnInfo : visibleList){
            headerHtml.append("<td style='width:");
            headerHtml.append(userColumnInfo.getColumnWidth()+";'>");
            headerHtml.append("<div class='x-grid3-hd-inner' ");
            headerHtml.append("onclick='djob007_sortOnClick(\"");
            headerHtml.append(userColumnInfo.getColumnName()+"\")' ");
            headerHtml.append("style='cursor:hand;width:");
            headerHtml.append(userColumnInfo.getColumnWidth()+";'>");
            headerHtml.append(userColumnInfo.getColumnDisplayName());
            headerHtml.append("</div>");
            headerHtml.append("</td>");
        }

        headerHtml.append("</tr>");
        headerHtml.append("</table>");
        return headerHtml.toString();
    }

    /**
     * @return String
     */
    @SuppressWarnings("unchecked")
    protected String getListColumn(){
        StringBuffer listHtml = new StringBuffer();
        try {
            if (datalist != null && datalist.size() != 0) {
                listHtml.append("<table class='x-grid3-row-table' ");
                listHtml.append("cellSpacing='0' cellPadding='0' ");
                listHtml.append("style='table-layout:fixed;");
                listHtml.append("border-collapse:collapse;'>");
                for (AbstractDto absDto : datalist){
                    // Each entry is cast to ExpandJobDefineDto. A wrong type throws, and the catch
                    // below reports it.
                    ExpandJobDefineDto expandJobDefineDto = (ExpandJobDefineDto) absDto;
                    // Every row gets the fixed tooltip NET instead of a value taken from the row.
                    listHtml.append("<tr title='" + "NET" + "'>");

                    // セレクターgroup用
                    if(IS_USE_CHECKBOX){
                        listHtml.append("<td style='width:32;' align='center'>");
                        listHtml.append(generateSelectorHtml(expandJobDefineDto));
                        listHtml.append("</td>");
                    }
                    for (UserColumnInfoDto userColumnInfo : visibleList){
                        listHtml.append("<td class='x-grid3-cell,border-bottom' ");
                        listHtml.append("style='width:");
                        listHtml.append(userColumnInfo.getColumnWidth()+";'>");
                        listHtml.append("<div class='x-grid3-cell-inner' ");
                        listHtml.append("style='width:");
                        listHtml.append(userColumnInfo.getColumnWidth()+";'>");
                        if ("jobId".equals(userColumnInfo.getColumnName()))
                        {
                            // リンク(変更作業へ)
                            String jobIdOnClick = StringUtils.nullToEmpty(invokeMap.get(userColumnInfo.getColumnName()).invoke(expandJobDefineDto));
                            // The job id is fetched once and used twice: escapeScript for the
                            // double-quoted handler argument, and escapeHtml for the link text.
                            // The empty href plus return false keeps the click from navigating.
                            listHtml.append("<a class='redLink' href=''");
                            listHtml.append("onclick='djob001_updateDetailMain");
                            listHtml.append("(\"" + escapeScript(jobIdOnClick) + "\");");
                            listHtml.append("return false;'>");
                            listHtml.append(escapeHtml(jobIdOnClick) + "</a>");
                        }
                        else
                        {
                            // normal
                            listHtml.append(escapeHtml(StringUtils.nullToEmpty(invokeMap.get(userColumnInfo.getColumnName()).invoke(expandJobDefineDto))));
                        }
                        // Both branches close the same div and td pair, so each visible column
                        // yields exactly one cell.
                        listHtml.append("</div>");
                        listHtml.append("</td>");
                    }
                    listHtml.append("</tr>");
                }
            }
        } catch (Exception e) {
            // Any exception, including a failing reflective call, is reported as message 10000006,
            // and no stack trace is printed.
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006, 1));
        }
        listHtml.append("</table>");
        return listHtml.toString();
    }

    /**
     * Entity-escapes & < > " ' so a value stays inside a single-quoted attribute. For example,
     * it's becomes it&#39;s, and null becomes "null".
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
