/*
 * Renders the daily network schedule grid as HTML: a header table whose sortable columns call
 * ddn001_sortOnClick, and a row table with one row per NetworkDefineDto from the inherited
 * datalist. Each visible column picks a renderer by name. The attribute column becomes a
 * fixed-letter flag string, responseToMaxTime goes through ResponseToMaxTimeConverter, and
 * networkId becomes a link to ddn001_showDetail. Any other column reads its value through the
 * inherited invokeMap and escapes it. generateSelectorHtml builds a checkbox keyed by network ID,
 * and failures while building rows queue a FacesUtils error message.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.converter.ResponseToMaxTimeConverter;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 * 日内ネットワークスケジュールのHTML生成用ビルダークラス
 */
public class DailyNetworkScheduleGenerator extends AbstractHtmlGenerator
{
    /** チェックボックス非表示用定数 */
    private static final boolean IS_USE_CHECKBOX = false;

    /** 属性列の区切り文字 */
    private static final String HYPHEN = " - "; 
    
    /**
     * 選択用チェックボックスを生成する
     * 
     * @param networkDefineDto
     *            オブジェクト
     * @return 特定のフォーマット文字列
     */
    public String generateSelectorHtml(NetworkDefineDto networkDefineDto)
    {
        StringBuffer selectorHtml = new StringBuffer();

        // The checkbox value is the network ID with null mapped to empty text before escaping, so
        // a missing ID gives value='' rather than the text null.
        selectorHtml.append("<input name='select' type='checkbox' ");
        selectorHtml.append("onclick='exclusionXCheckBox_Test(this);' value='");
        selectorHtml.append(escapeHtml(StringUtils.nullToEmpty(networkDefineDto
                .getNetworkId()))
                + "'/>");
        return selectorHtml.toString();
    }
    
    /**
     * HEADER部分の内容を生成する
     * 
     * @return HEADER部分のHTML文字列
     */
    @Override
    protected String getHeaderColumn()
    {
        // Same fixed-layout header as the other grid generators, except that each inner div may
        // carry a click handler and a cursor style.
        StringBuffer headerHtml = new StringBuffer();
        headerHtml.append("<table class='x-grid3-header' cellSpacing='0' ");
        headerHtml.append("cellPadding='0' ");
        headerHtml.append("style='table-layout:fixed;border-collapse:collapse;'>");
        headerHtml.append("<tr class='x-grid3-hd-row'>");

        for (UserColumnInfoDto userColumnInfo : visibleList)
        {
            headerHtml.append("<td style='width:");
            headerHtml.append(userColumnInfo.getColumnWidth() + ";'>");

            headerHtml.append("<div class='x-grid3-hd-inner' ");

            String columnName = userColumnInfo.getColumnName();

            // 任意ソートNGのカラムは、カーソルなし、onClickイベントなし
            if (columnName.equals("attribute")
                    || columnName.equals("preNetworkIds1")
                    || columnName.equals("resourceIds1"))
            {
                // Both branches leave the style attribute open at "width:", so the shared append
                // after the if closes it with the column width in either case.
                headerHtml.append("style='width:");

            }
            else
            {
                headerHtml.append("onclick='ddn001_sortOnClick(\"");
                headerHtml.append(userColumnInfo.getColumnName() + "\")' ");

                // ソート可能カラムはハンドカーソル表示
                headerHtml.append("style='cursor:hand;width:");
            }
            headerHtml.append(userColumnInfo.getColumnWidth() + ";'>");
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
            // Rows are built only when datalist holds at least one entry; each entry must be a
            // NetworkDefineDto, or the cast throws and the catch takes over.
            if (datalist != null && datalist.size() != 0)
            {
                listHtml.append("<table class='x-grid3-row-table' ");
                listHtml.append("cellSpacing='0' cellPadding='0' ");
                listHtml.append("style='table-layout:");
                listHtml.append("fixed;border-collapse:collapse;'>");

                for (AbstractDto absDto : datalist)
                {
                    NetworkDefineDto networkDefineDto = (NetworkDefineDto) absDto;

                    String networkId = networkDefineDto.getNetworkId();

                    String networkComment = networkDefineDto.getNetworkComment();
                    // The comment is trimmed first, so a comment of only spaces counts as blank. A
                    // blank comment makes the row tooltip the ID alone; otherwise the tooltip is
                    // the ID plus the comment in parentheses. For example, N01 with " daily "
                    // gives N01(daily).
                    if (networkComment != null)
                    {
                        networkComment = networkComment.trim();
                    }

                    String chipHelp = "";

                    // コメントがnull、空白、半角スペースである場合
                    if (networkComment == null || "".equals(networkComment)
                            || " ".equals(networkComment))
                    {
                        chipHelp = networkId;
                    }
                    else
                    {
                        chipHelp = networkId + "(" + networkComment + ")";
                    }

                    listHtml.append("<tr title='" + escapeHtml(chipHelp) + "'>");

                    for (UserColumnInfoDto userColumnInfo : visibleList)
                    {
                        listHtml.append("<td class='x-grid3-cell,border-bottom' ");
                        listHtml.append("style='width:");
                        listHtml.append(userColumnInfo.getColumnWidth() + ";'>");
                        listHtml.append("<div class='x-grid3-cell-inner' ");
                        listHtml.append("style='width:");
                        listHtml.append(userColumnInfo.getColumnWidth() + ";'>");

                        // attribute, responseToMaxTime and networkId have dedicated renderers;
                        // every other column name falls through to the generic invokeMap lookup.
                        if ("attribute".equals(userColumnInfo.getColumnName()))
                        {
                            listHtml.append(generateNetAttrHtml(networkDefineDto));
                        }
                        else if ("responseToMaxTime".equals(userColumnInfo
                                .getColumnName()))
                        {
                            listHtml
                                    .append(generate_ResponseToMaxTimeConverterHtml(networkDefineDto));
                        }
                        else if ("networkId".equals(userColumnInfo.getColumnName()))
                        {
                            // Effective number, effect date and system qualifier default to empty
                            // text and are passed with the ID as four double-quoted arguments to
                            // ddn001_showDetail. Double quotes fit inside the single-quoted
                            // onclick, and the JS-then-HTML escaping keeps each value inside its
                            // literal.
                            String effectiveNumber = StringUtils
                                    .nullToEmpty(networkDefineDto
                                            .getEffectiveNumber());
                            String effectDate = StringUtils
                                    .nullToEmpty(networkDefineDto.getEffectDate());
                            String systemQualifier = StringUtils
                                    .nullToEmpty(networkDefineDto
                                            .getSystemQualifier());
                            listHtml.append("<a class='redLink' href=''");
                            listHtml.append("onclick='ddn001_showDetail(\"");
                            listHtml.append(escapeHtml(escapeJs(networkId)) + "\",\""
                                    + escapeHtml(escapeJs(effectiveNumber)));
                            listHtml.append("\",\"" + escapeHtml(escapeJs(effectDate)) + "\",\"");
                            listHtml.append(escapeHtml(escapeJs(systemQualifier)));
                            listHtml.append("\");return false;'>");
                            listHtml.append(escapeHtml(networkId) + "</a>");
                        }
                        else
                        {
                            // The column name is looked up in the inherited invokeMap and the
                            // entry is invoked on the DTO. A null result becomes empty text. A
                            // missing entry throws NullPointerException, which the catch below
                            // handles.
                            listHtml
                                    .append(escapeHtml(StringUtils.nullToEmpty(invokeMap.get(
                                            userColumnInfo.getColumnName()).invoke(
                                            networkDefineDto))));
                        }

                        listHtml.append("</div>");
                        listHtml.append("</td>");
                    }
                    listHtml.append("</tr>");
                }
            }
        }
        catch (Exception e)
        {
            // Errors queue message 10000006 without printing a trace. Rows already built stay in
            // the buffer, and the closing table tag is still appended.
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L,
                    1L));
        }

        listHtml.append("</table>");

        return listHtml.toString();
    }

    /**
     * 属性列の内容を生成する
     * 
     * @param networkDefineDto
     *            オブジェクト
     * @return 属性列の文字列
     */
    private String generateNetAttrHtml(NetworkDefineDto networkDefineDto)
    {
        StringBuffer netAttrHtml = new StringBuffer();
        // The attribute string must hold at least five characters, or substring throws and the
        // caller's catch takes over. Positions map 1→H, 0→I, 2→T, 4→R and 3→M, so the display
        // order differs from the storage order. For "10101" the result is "  - I - T - R -   - "
        // followed by P or a space.
        String netAttr = networkDefineDto.getAllNetworkAttr();

        // H イメージ
        getAttrIcon(netAttr.substring(1, 2), "H", netAttrHtml);
        netAttrHtml.append(HYPHEN);
        
        // I イメージ
        getAttrIcon(netAttr.substring(0, 1), "I", netAttrHtml);
        netAttrHtml.append(HYPHEN);
        
        // T イメージ
        getAttrIcon(netAttr.substring(2, 3), "T", netAttrHtml);
        netAttrHtml.append(HYPHEN);
        
        // R イメージ
        getAttrIcon(netAttr.substring(4, 5), "R", netAttrHtml);
        netAttrHtml.append(HYPHEN);
        
        // M イメージ
        getAttrIcon(netAttr.substring(3, 4), "M", netAttrHtml);
        netAttrHtml.append(HYPHEN);
        
        // P イメージ
        if ("1".equals(networkDefineDto.getBeforePlugin())
                || "1".equals(networkDefineDto.getAfterPlugin()))
        {
            // P is appended when either the before-plugin or the after-plugin flag equals "1";
            // otherwise a space holds its place.
            netAttrHtml.append("P");
        }
        else
        {
            netAttrHtml.append(" ");
        }
        return netAttrHtml.toString();
    }
    /**
     * 属性列アイコン設定
     * 
     * @param attr
     * @param icon
     * @param buf
     */
    private void getAttrIcon(String attr, String icon, StringBuffer buf)
    {
        // Only the exact text "1" shows the letter. Anything else, including "0", appends one
        // space, so each flag keeps its slot between the separators.
        if ("1".equals(attr))
        {
            buf.append(icon);
        }
        else
        {
            buf.append(" ");
        }
    }

    /**
     * 応答最大時間列の内容を生成する
     * 
     * @param dto
     *            オブジェクト
     * @return 特定のフォーマット文字列
     */
    private String generate_ResponseToMaxTimeConverterHtml(NetworkDefineDto dto)
    {
        String strShowItem = "";
        ResponseToMaxTimeConverter converter = new ResponseToMaxTimeConverter();
        StringBuffer buffer = new StringBuffer();
        // A null or empty value skips the converter and yields an empty string; the StringBuffer
        // only wraps that single value.
        if (dto.getResponseToMaxTime() != null
                && ! "".equals(dto.getResponseToMaxTime()))
        {
            strShowItem = converter.getAsString(null, null, dto
                    .getResponseToMaxTime());
        }
        buffer.append(strShowItem);
        return buffer.toString();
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
        // Same escaping as the other generators: a null reference becomes the text null, and &, <,
        // >, double quote and single quote become entities.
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
        // Backslash, both quotes, CR and LF get backslash escapes, so the value cannot end its
        // quoted script argument early. HTML escaping is applied afterwards by the caller.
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
