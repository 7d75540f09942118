/*
 * Builds the HTML for the job information grid: a header table labelled from each column's display
 * name, and a body table with a checkbox cell and one cell per visible column for each
 * TmJobInfoDto in datalist. Job number, job attribute and recovery attribute cells are turned into
 * display text by their converters. The jobId cell becomes a link that calls jobListRedLinkClick
 * with the job number, and other columns are read through the getters in invokeMap.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.converter.JobAttrValueConverter;
import bsp.auto.converter.JobNumberShowConverter;
import bsp.auto.converter.RecoveryShowConverter;
import bsp.auto.dto.TmJobInfoDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 * 説明:ジョブ情報一覧Generator
 */
public class JobInfoGenerator extends AbstractHtmlGenerator {

    /** checkboxを使用するかどうか */
    private static final boolean IS_USE_CHECKBOX = true;

    /**
     * ジョブ情報一覧の選択ボタンのHTMLを生成する
     * @param jobInfoDto ジョブ情報Dto
     * @return HTML
     */
    public String generateSelectorHtml(TmJobInfoDto jobInfoDto) {
        // The checkbox is written only when NetworkUtils.isNotNull accepts the row. Its value
        // joins three parts with commas: the converted job number, the converted recovery
        // attribute and the getPreJobNumbers value.
        StringBuffer selectorHtml = new StringBuffer();
        JobNumberShowConverter jobNumConverter = new JobNumberShowConverter();
        RecoveryShowConverter recJobConverter = new RecoveryShowConverter();
        if (NetworkUtils.isNotNull(jobInfoDto)) {
            selectorHtml.append("<input name='select' type='checkbox' ");
            selectorHtml.append("onclick='exclusionXCheckBox(this);' value='");
            selectorHtml.append(escapeHtml(
                    jobNumConverter.getAsString(null, null, Integer.valueOf(jobInfoDto
                            .getJobNumber()))
                            + ","
                            + recJobConverter.getAsString(null, null,
                                    jobInfoDto.getRecJobAttr()) + ","));
            selectorHtml.append(escapeHtml(jobInfoDto.getPreJobNumbers()));
            selectorHtml.append("' />");
        }
        return selectorHtml.toString();
    }

    /**
     * ジョブ情報一覧の表題のHTMLを生成する
     * @return HTML
     */
    @Override
    protected String getHeaderColumn() {
        // Labels here are the escaped display names from the column settings rather than message
        // resources, and no sort handler is attached.
        StringBuffer headerHtml = new StringBuffer();
        headerHtml
                .append("<table class='x-grid3-header' cellSpacing='0' cellPadding='0' style='table-layout:fixed; border-collapse:collapse;'>");
        headerHtml.append("<tr class='x-grid3-hd-row'>");
        headerHtml.append("<td style='width:32;'></td>");
        for(UserColumnInfoDto userColumnInfo : visibleList) {
            headerHtml.append("<td style='width:"+ userColumnInfo.getColumnWidth() + ";'>");
            headerHtml.append("<div class='x-grid3-hd-inner' style='width:"
                    + userColumnInfo.getColumnWidth() + ";'>");
            headerHtml.append(escapeHtml(userColumnInfo.getColumnDisplayName()));
            headerHtml.append("</div>");
            headerHtml.append("</td>");
        }
        headerHtml.append("</tr>");
        headerHtml.append("</table>");
        return headerHtml.toString();
    }

    /**
     * ジョブ情報一覧のリストのHTMLを生成する
     * @return HTML
     */
    @Override
    protected String getListColumn() {
        StringBuffer listHtml = new StringBuffer();
        // The three converters are built once per call and reused for every row and column.
        JobNumberShowConverter jobNumConverter = new JobNumberShowConverter();
        JobAttrValueConverter jobAttrConverter = new JobAttrValueConverter();
        RecoveryShowConverter recJobConverter = new RecoveryShowConverter();
        // Any exception, such as a failed getter call or a column missing from invokeMap, stops
        // the rows and adds error message 10000006; the closing table tag is still appended and
        // the fragment returned.
        try {
            listHtml.append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' style='table-layout:fixed; border-collapse:collapse;'>");
            // A null datalist gives only the table shell, and an empty one does the same through
            // the loop.
            if (datalist != null) {
                for (AbstractDto absDto : datalist) {
                    TmJobInfoDto jobInfoDto = (TmJobInfoDto) absDto;
                    // 生成选择按钮
                    listHtml.append("<td style='width:32;' align='center'>");
                    listHtml.append(generateSelectorHtml(jobInfoDto));
                    listHtml.append("</td>");
                    for (UserColumnInfoDto userColumnInfo : visibleList) {
                        String columnName = userColumnInfo.getColumnName();
                        listHtml.append("<td class='x-grid3-cell,border-bottom' style='width:"
                                + userColumnInfo.getColumnWidth() + ";'>");
                        listHtml.append("<div class='x-grid3-cell-inner' style='width:"
                                + userColumnInfo.getColumnWidth() + ";'>");
                        // jobNumber reads its value reflectively and applies nullToEmpty before
                        // the converter, whereas jobAttr and recJobAttr call their getters
                        // directly and apply nullToEmpty after conversion.
                        if (columnName.equals("jobNumber")) {
                            listHtml.append(escapeHtml(jobNumConverter.getAsString(null,
                                    null,
                                    StringUtils.nullToEmpty(invokeMap.get(columnName).invoke(jobInfoDto)))));
                        } else if(columnName.equals("jobAttr")) {
                            listHtml.append(escapeHtml(StringUtils.nullToEmpty(
                                            jobAttrConverter.getAsString(null,
                                                            null,
                                                            jobInfoDto.getJobAttr()))));
                        } else if(columnName.equals("recJobAttr")) {
                            listHtml.append(escapeHtml(StringUtils.nullToEmpty(
                                            recJobConverter.getAsString(null,
                                                            null,
                                                            jobInfoDto.getRecJobAttr()))));
                        } else if (userColumnInfo.getColumnName().equals("jobId")) {
                            // The jobId markup is added without further escaping because
                            // generateJobIdHtml escapes each part itself.
                            listHtml.append(generateJobIdHtml(jobInfoDto));
                        } else {
                            listHtml.append(escapeHtml(StringUtils.nullToEmpty(invokeMap.get(userColumnInfo.getColumnName()).invoke(jobInfoDto))));
                        }
                        listHtml.append("</div>");
                        listHtml.append("</td>");
                    }
                    listHtml.append("</tr>");
                }
            }
        } catch (Exception e) {
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }
        listHtml.append("</table>");
        return listHtml.toString();
    }

    /**
     * ジョブIDの出力HTMLを生成する
     * @param jobInfoDto ジョブ情報Dto
     * @return HTML
     */
    private String generateJobIdHtml(TmJobInfoDto jobInfoDto) {
        StringBuffer jobIdHtml = new StringBuffer();
        // The job number becomes jobListRedLinkClick's argument, JS-escaped then HTML-escaped,
        // while the visible link text is the job ID.
        jobIdHtml.append("<a href=\"#\" class=\"redLink\" onclick=\"jobListRedLinkClick('");
        jobIdHtml.append(escapeHtml(escapeJs(jobInfoDto.getJobNumber())));
        jobIdHtml.append("'); return false;\" >");
        jobIdHtml.append(escapeHtml(jobInfoDto.getJobId()));
        jobIdHtml.append("</a>");
        // An f:param element carrying the HTML-escaped job number follows the link in the returned
        // markup.
        jobIdHtml.append("<f:param name=\"jobNumber\" value=\"");
        jobIdHtml.append(escapeHtml(jobInfoDto.getJobNumber()));
        jobIdHtml.append("\" />");
        return jobIdHtml.toString();
    }

    /**
     * HTMLの特殊文字を実体参照に変換する
     * @param value 値
     * @return 変換後の文字列
     */
    private static String escapeHtml(Object value) {
        // Null is printed as the text null; the five markup characters become entities, e.g. Tom &
        // Jerry becomes Tom &amp; Jerry.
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
        // The output holds no raw quote, backslash, angle bracket or line break, so it can sit
        // between the single quotes of the onclick call; e.g. a line break becomes the two
        // characters \ and n.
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
