/*
 * Renders the completed-work grid as HTML strings: a header table with one cell per visible
 * column, and a row table with one row per EventResultDto. getListColumn walks the inherited
 * datalist and visibleList and picks a renderer for each cell by column name. The workName and
 * eventID columns delegate to the two public generate methods, which build a red link that calls a
 * page script, plus a status icon. The date columns join a converted date and time. Text placed in
 * script arguments is passed through escapeJs and then escapeHtml, and errors while building rows
 * queue a FacesUtils message before the table is closed.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.converter.DateConverter;
import bsp.auto.converter.TimeConverter;
import bsp.auto.dto.EventResultDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

/**
 * 完了作業リストのHTML生成用ビルダークラス
 */
public class CompleteWorkListGenerator extends AbstractHtmlGenerator
{
    /** 作業状態メッセージkey：異常終了 */
    protected final String WORK_TITLE_0 = "actionFailure";

    /** 作業状態メッセージkey：起動中 */
    protected final String WORK_TITLE_1 = "application";

    /** 作業状態メッセージkey：正常終了 */
    protected final String WORK_TITLE_2 = "normalEnd";

    /** 作業状態メッセージkey：中断 */
    protected final String WORK_TITLE_3 = "discontinue";

    /** 作業状態アイコンkey：異常終了 */
    protected final String WORK_URL_0 = "icon147";

    /** 作業状態アイコンkey：起動中 */
    protected final String WORK_URL_1 = "icon144";

    /** 作業状態アイコンkey：正常終了 */
    protected final String WORK_URL_2 = "icon146";

    /** 作業状態アイコンkey：中断 */
    protected final String WORK_URL_3 = "icon148";

    /** イベントメッセージkey：正常終了 */
    protected final String EVENT_TITLE_0 = "normalEnd";

    /** イベントメッセージkey：中断 */
    protected final String EVENT_TITLE_1 = "discontinue";

    /** イベントアイコンkey：正常終了 */
    protected final String EVENT_URL_0 = "icon146";

    /** イベントアイコンkey：中断 */
    protected final String EVENT_URL_1 = "icon148";

    /**
     * 作業情報列の作業名を生成する
     * 
     * @param eventResultDto
     *            オブジェクト
     * @return 特定のフォーマット文字列
     */
    public String generateWorkInfomationHtml(EventResultDto eventResultDto)
    {
        // 作業状態
        String status = eventResultDto.getWorkStatus();
        // These stay an empty title and a bare prefix when the status matches none of the four
        // codes.
        String title = "";
        String url = "/a-auto/";

        // Each status code picks a message key for the tooltip and an icon key whose resolved text
        // is appended to the prefix; for example "2" uses normalEnd and icon146, giving a src of
        // "/a-auto/" plus that resource. Any other value, including null, matches no branch.
        if ("0".equals(status))
        {
            title = FacesUtils.getMessageResource(WORK_TITLE_0);
            url += FacesUtils.getMessageResource(WORK_URL_0);
        }
        else if ("1".equals(status))
        {
            title = FacesUtils.getMessageResource(WORK_TITLE_1);
            url += FacesUtils.getMessageResource(WORK_URL_1);
        }
        else if ("2".equals(status))
        {
            title = FacesUtils.getMessageResource(WORK_TITLE_2);
            url += FacesUtils.getMessageResource(WORK_URL_2);
        }
        else if ("3".equals(status))
        {
            title = FacesUtils.getMessageResource(WORK_TITLE_3);
            url += FacesUtils.getMessageResource(WORK_URL_3);
        }

        StringBuffer workInfomationHtml = new StringBuffer();

        if (NetworkUtils.isNotNull(eventResultDto))
        {
            workInfomationHtml.append("<table><tr>");
            // The link passes work name, end date and end time as three single-quoted arguments to
            // w0000_onWorkInformationWin. Each is JS-escaped first and HTML-escaped second,
            // because the browser decodes attribute entities before the script runs. For O'Neil,
            // escapeJs gives O\'Neil, escapeHtml gives O\&#39;Neil, and the script receives the
            // string O'Neil.
            workInfomationHtml.append("<td class='td_left'>");

            // 作業定義名
            workInfomationHtml.append("<a class='redLink' href='#' ");
            // 作業定義名イベント
            workInfomationHtml.append("onclick=\"w0000_onWorkInformationWin('");
            // 作業定義名
            workInfomationHtml.append(escapeHtml(escapeJs(eventResultDto.getWorkName())) + "','");
            // 終了日
            workInfomationHtml.append(escapeHtml(escapeJs(eventResultDto.getEndDate())) + "','");
            // 終了時刻
            workInfomationHtml.append(escapeHtml(escapeJs(eventResultDto.getEndTime()))
                    + "');return false;\">");

            // 作業定義名
            workInfomationHtml.append(escapeHtml(eventResultDto.getWorkName()));
            // The visible link text is the work name with HTML escaping only, since it is element
            // text and not a script literal; the handler's return false keeps href='#' from
            // navigating.
            workInfomationHtml.append("</a>");

            // The icon cell is emitted only when a status exists; a null status leaves the row
            // with the name cell alone.
            if (status != null)
            {
                workInfomationHtml.append("<td class='td_right_img'>"
                        + "<img class='image_Style' title='");
                // 状態名称
                workInfomationHtml.append(title + "'");
                workInfomationHtml.append("src='");
                // イメージ
                workInfomationHtml.append(url + "'" + ">" + "</td>");
            }

            workInfomationHtml.append("</tr></table>");
        }
        return workInfomationHtml.toString();
    }

    /**
     * イベント列のイベントIDを生成する
     * 
     * @param eventResultDto
     *            オブジェクト
     * @return 特定のフォーマット文字列
     */
    public String generateWatchEventHtml(EventResultDto eventResultDto)
    {
        // イベント状態
        String status = eventResultDto.getEventStatus();
        String title = "";
        String url = "/a-auto/";

        // Only codes "0" and "1" are known here, and they reuse the normalEnd and discontinue keys
        // and the same icons as work statuses "2" and "3". Any other status keeps the empty title
        // and bare prefix.
        if ("0".equals(status))
        {
            title = FacesUtils.getMessageResource(EVENT_TITLE_0);
            url += FacesUtils.getMessageResource(EVENT_URL_0);
        }
        else if ("1".equals(status))
        {
            title = FacesUtils.getMessageResource(EVENT_TITLE_1);
            url += FacesUtils.getMessageResource(EVENT_URL_1);
        }

        StringBuffer workInfomationHtml = new StringBuffer();

        if (NetworkUtils.isNotNull(eventResultDto))
        {
            // The link passes event ID, occurrence date, occurrence time and work name, in that
            // order, to w0000_onWatchEventWin, with the same JS-then-HTML escaping as the work
            // link.
            workInfomationHtml.append("<table><tr>");
            workInfomationHtml.append("<td class='td_left'>");

            // イベントID
            workInfomationHtml.append("<a class='redLink' href='#' ");
            // イベントIDクリックイベント
            workInfomationHtml.append("onclick=\"w0000_onWatchEventWin('");
            // イベントID
            workInfomationHtml.append(escapeHtml(escapeJs(eventResultDto.getEventID())) + "','");
            // 発生日付
            workInfomationHtml.append(escapeHtml(escapeJs(eventResultDto.getOccurDate())) + "','");
            // 発生時刻
            workInfomationHtml.append(escapeHtml(escapeJs(eventResultDto.getOccurTime())) + "','");
            // 作業定義名
            workInfomationHtml.append(escapeHtml(escapeJs(eventResultDto.getWorkName()))
                    + "');return false;\">");

            // イベントID
            workInfomationHtml.append(escapeHtml(eventResultDto.getEventID()));
            workInfomationHtml.append("</a>");

            // Unlike the work column, this icon cell is always emitted; an unmatched or null
            // status gives an empty title and a src of just "/a-auto/".
            workInfomationHtml.append("<td class='td_right_img'>"
                    + "<img class='image_Style' title='");
            // 状態名称
            workInfomationHtml.append(title + "'");
            workInfomationHtml.append("src='");
            // イメージ
            workInfomationHtml.append(url + "'" + ">" + "</td>");
            workInfomationHtml.append("</tr></table>");
        }

        return workInfomationHtml.toString();
    }

    /**
     * HEADER部分の内容を生成する
     * 
     * @return HEADER部分のHTML文字列
     */
    @Override
    protected String getHeaderColumn()
    {
        // Builds one fixed-layout header row in which every visible column gets a td and an inner
        // div with the same width string, so header cells line up with the data cells that
        // getListColumn sizes from the same visibleList.
        StringBuffer headerHtml = new StringBuffer();
        headerHtml
                .append("<table class='x-grid3-header' cellSpacing='0' cellPadding='0'");
        headerHtml
                .append(" style='table-layout:fixed;border-collapse:collapse;'>");
        headerHtml.append("<tr class='x-grid3-hd-row'>");

        // The order of the inherited visibleList sets the column order. No sort handler is
        // attached here, unlike the daily network schedule header.
        for (UserColumnInfoDto userColumnInfo : visibleList)
        {
            headerHtml
                    .append("<td style='width:" + userColumnInfo.getColumnWidth() + ";'>");

            // 任意にソートしない項目
            headerHtml
                    .append("<div class='x-grid3-hd-inner' style='width:"
                            + userColumnInfo.getColumnWidth() + ";'>");

            headerHtml.append(userColumnInfo.getColumnDisplayName());

            headerHtml.append("</div>");
            headerHtml.append("</td>");
        }

        headerHtml.append("</tr>");
        headerHtml.append("</table>");

        return headerHtml.toString();
    }

    /**
     * 指定表示項目のデータ内容を生成する
     * 
     * @return データ部分のHTML文字列
     */
    @Override
    protected String getListColumn()
    {
        StringBuffer listHtml = new StringBuffer();

        try
        {
            listHtml
                    .append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0'");
            listHtml
                    .append(" style='table-layout:fixed;border-collapse:collapse;'>");

            // A null datalist is replaced in the inherited field itself, so this call and later
            // ones produce a table with no rows instead of failing in the loop.
            if (datalist == null)
            {
                datalist = new ArrayList<AbstractDto>();
            }

            for (AbstractDto absDto : datalist)
            {
                // Each entry must be an EventResultDto; any other DTO throws ClassCastException,
                // which is handled by the catch below.
                EventResultDto eventResultDto = (EventResultDto) absDto;

                // 作業定義名
                String eventQueueWorkName = eventResultDto.getWorkName();
                // The row tooltip is the escaped work name. Because escapeHtml goes through
                // String.valueOf, a null name shows as the text null.
                listHtml.append("<tr title='" + escapeHtml(eventQueueWorkName) + "'>");

                // New converters are made for each row and called with a null context and
                // component, passing only the raw value.
                DateConverter dateConverter = new DateConverter();
                TimeConverter timeConverter = new TimeConverter();

                for (UserColumnInfoDto userColumnInfo : visibleList)
                {
                    listHtml
                            .append("<td class='x-grid3-cell,border-bottom' style='width:"
                                    + userColumnInfo.getColumnWidth() + ";'>");

                    listHtml
                            .append("<div class='x-grid3-cell-inner' "
                                    + "style='width:"
                                    + userColumnInfo.getColumnWidth() + ";'>");

                    // Cell content is chosen by column name. workName and eventID delegate to the
                    // link builders, while endDate and occurDate join the converted date, one
                    // space and the converted time. Any other column name leaves the div empty.
                    if (userColumnInfo.getColumnName().equals("workName"))
                    {
                        listHtml.append(generateWorkInfomationHtml(eventResultDto));
                    }
                    else if (userColumnInfo.getColumnName().equals("eventID"))
                    {
                        listHtml.append(generateWatchEventHtml(eventResultDto));
                    }
                    else if (userColumnInfo.getColumnName().equals("endDate"))
                    {
                        listHtml.append(dateConverter.getAsString(null, null,
                                eventResultDto.getEndDate()));

                        listHtml.append(" ");

                        listHtml.append(timeConverter.getAsString(null, null,
                                eventResultDto.getEndTime()));
                    }
                    else if (userColumnInfo.getColumnName().equals("occurDate"))
                    {
                        listHtml.append(dateConverter.getAsString(null, null,
                                eventResultDto.getOccurDate()));

                        listHtml.append(" ");

                        listHtml.append(timeConverter.getAsString(null, null,
                                eventResultDto.getOccurTime()));
                    }

                    listHtml.append("</div>");
                    listHtml.append("</td>");
                }
                listHtml.append("</tr>");
            }
        }
        catch (Exception e)
        {
            // On any exception the stack trace is printed and error message 10000006 is queued.
            // The loop stops, rows already built stay in the buffer, and the table is still closed
            // below.
            e.printStackTrace();
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L,
                    1L));
        }

        listHtml.append("</table>");

        return listHtml.toString();
    }

    /**
     * HTML特殊文字をエスケープする
     * 
     * @param value
     *            値
     * @return エスケープ後の文字列
     */
    private static String escapeHtml(Object value)
    {
        // String.valueOf turns a null reference into the text null. Five characters become
        // entities: &, <, >, double quote and single quote. Because & is escaped too, text that
        // already holds &lt; becomes &amp;lt;.
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray())
        {
            switch (c)
            {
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

    /**
     * JavaScript文字列リテラル用にエスケープする
     * 
     * @param value
     *            値
     * @return エスケープ後の文字列
     */
    private static String escapeJs(Object value)
    {
        // A backslash becomes two backslashes, quotes get a backslash prefix, and CR and LF become
        // the two-character sequences \r and \n, so a multi-line value stays a single-line script
        // literal. The characters <, > and & are left for escapeHtml to handle afterwards.
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray())
        {
            switch (c)
            {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

}
