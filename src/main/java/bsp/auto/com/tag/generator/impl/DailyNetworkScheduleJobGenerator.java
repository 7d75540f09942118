/*
 * Renders the job list of the daily network schedule as HTML: a header table with one plain cell
 * per visible column, and a row table with one row per TmJobInfoDto from the inherited datalist.
 * Each cell reads its value through the inherited invokeMap, keyed by column name. jobAttr and
 * recJobAttr values are byte arrays turned into text by their converters, and other values are
 * HTML-escaped. generateSelectorHtml builds a checkbox keyed by network ID, and errors while
 * building rows queue a FacesUtils error message before the table is closed.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.converter.JobAttrValueConverter;
import bsp.auto.converter.RecoveryShowConverter;
import bsp.auto.dto.TmJobInfoDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 * 日内ネットワークスケジュールのジョブ一覧HTML生成用ビルダークラス
 */
public class DailyNetworkScheduleJobGenerator extends AbstractHtmlGenerator
{
    /** チェックボックス非表示用定数 */
    private static final boolean IS_USE_CHECKBOX = false;

    /**
     * 選択用チェックボックスを生成する
     * 
     * @param tmJobInfoDto
     *            オブジェクト
     * @return 特定のフォーマット文字列
     */
    public String generateSelectorHtml(TmJobInfoDto tmJobInfoDto)
    {
        StringBuffer selectorHtml = new StringBuffer();

        selectorHtml.append("<input name='select' type='checkbox' ");
        selectorHtml.append("onclick='exclusionXCheckBox_Test(this);' value='");
        // A null network ID becomes empty text before escaping, so the checkbox value is never the
        // text null.
        selectorHtml.append(escapeHtml(StringUtils.nullToEmpty(tmJobInfoDto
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
        // Header cells carry only width and display name, with no sort handler, and use the same
        // width string as the matching data cells.
        StringBuffer headerHtml = new StringBuffer();

        headerHtml.append("<table class='x-grid3-header' ");
        headerHtml.append("cellSpacing='0' cellPadding='0' ");
        headerHtml.append("style='table-layout:fixed;");
        headerHtml.append("border-collapse:collapse;'>");
        headerHtml.append("<tr class='x-grid3-hd-row'>");

        for (UserColumnInfoDto userColumnInfo : visibleList)
        {
            headerHtml.append("<td style='width:");
            headerHtml.append(userColumnInfo.getColumnWidth() + ";'>");

            headerHtml.append("<div class='x-grid3-hd-inner' ");

            headerHtml.append("style='width:");
            headerHtml.append(userColumnInfo.getColumnWidth());
            headerHtml.append(";'>");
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
            // The opening table tag is written before the datalist check, so a null or empty list
            // still produces an empty table that is opened and closed.
            listHtml.append("<table class='x-grid3-row-table' ");
            listHtml.append("cellSpacing='0' cellPadding='0' ");
            listHtml.append("style='table-layout:");
            listHtml.append("fixed;border-collapse:collapse;'>");

            if (datalist != null && datalist.size() != 0)
            {
                for (AbstractDto absDto : datalist)
                {
                    TmJobInfoDto tmJobInfoDto = (TmJobInfoDto) absDto;

                    String networkId = tmJobInfoDto.getNetworkId();
                    // The tooltip is NET(id) when a network ID exists, for example N01 gives
                    // NET(N01), and plain NET when the ID is null or empty.
                    if (networkId != null && !"".equals(networkId))
                    {
                        networkId = "NET(" + networkId + ")";
                    }
                    else
                    {
                        networkId = "NET";
                    }

                    listHtml.append("<tr title='" + escapeHtml(networkId) + "'>");

                    for (UserColumnInfoDto userColumnInfo : visibleList)
                    {
                        listHtml.append("<td class='x-grid3-cell,border-bottom'");
                        listHtml.append("style='width:");
                        listHtml.append(userColumnInfo.getColumnWidth() + ";'>");

                        listHtml.append("<div class='x-grid3-cell-inner' ");
                        listHtml.append("style='width:");
                        listHtml.append(userColumnInfo.getColumnWidth() + ";'>");

                        // The jobAttr and recJobAttr getters must return byte arrays; the result
                        // is cast and handed to JobAttrValueConverter or RecoveryShowConverter
                        // with a null context and component. A value that is not a byte[] throws
                        // ClassCastException, which is handled by the catch below.
                        if ("jobAttr".equals(userColumnInfo.getColumnName()))
                        {
                            listHtml.append(new JobAttrValueConverter()
                                    .getAsString(null, null, (byte[]) invokeMap
                                            .get(userColumnInfo.getColumnName())
                                            .invoke(tmJobInfoDto)));
                        }
                        else if ("recJobAttr".equals(userColumnInfo.getColumnName()))
                        {
                            listHtml.append(new RecoveryShowConverter()
                                    .getAsString(null, null, (byte[]) invokeMap
                                            .get(userColumnInfo.getColumnName())
                                            .invoke(tmJobInfoDto)));
                        }
                        else
                        {
                            // Other columns invoke their invokeMap entry on the DTO, map null to
                            // empty text and escape the result; a column name with no entry throws
                            // and ends row building.
                            listHtml
                                    .append(escapeHtml(StringUtils.nullToEmpty(invokeMap.get(
                                            userColumnInfo.getColumnName()).invoke(
                                            tmJobInfoDto))));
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
            // Errors queue message 10000006. Rows built so far stay in the buffer, and the closing
            // table tag below is still appended.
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
        // A null reference becomes the text null through String.valueOf; &, <, >, double quote and
        // single quote become entities, so values cannot break out of a quoted attribute.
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
}
