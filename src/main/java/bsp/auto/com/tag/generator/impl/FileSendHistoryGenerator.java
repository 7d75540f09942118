/*
 * Renders the file send history grid from FtpDto entries. getHeaderColumn writes sortable headers,
 * each calling msv003_sortOnClick with its column name when clicked. getListColumn writes one row
 * for each DTO, with the agent name as the row tooltip. The status, ftpDate, updTime and executeId
 * columns are formatted by their matching converter. Every other column is read through invokeMap,
 * passed through nullToEmpty and HTML-escaped.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.converter.DateTimeConverter;
import bsp.auto.converter.FtpDateConverter;
import bsp.auto.converter.FtpExecuteIdConverter;
import bsp.auto.converter.FtpStatusConverter;
import bsp.auto.dto.FtpDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

public class FileSendHistoryGenerator extends AbstractHtmlGenerator {
	 /**
     * <p>
     * <B>TDヘッダー生成処理</B>
     * </p>
     * @return 文字列
     */
	protected String getHeaderColumn(){
		StringBuffer headerHtml = new StringBuffer();

		headerHtml.append("<table class='x-grid3-header' cellSpacing='0' cellPadding='0' "
				+ "style='table-layout:fixed;border-collapse:collapse;'>");
		headerHtml.append("<tr class='x-grid3-hd-row'>");

		// Widths are used with no unit, and display names are appended as given.
		for (UserColumnInfoDto userColumnInfo : visibleList){
			headerHtml.append("<td ");
			headerHtml.append("style='width:"+userColumnInfo.getColumnWidth()+";'>");
			headerHtml.append("<div class='x-grid3-hd-inner' ");
			headerHtml.append("style='cursor:hand;width:"+userColumnInfo.getColumnWidth()+";' ");
			// Clicking a header passes its column name to msv003_sortOnClick, so that name must
			// also exist in the page script's sort handling.
			headerHtml.append("onclick=\"msv003_sortOnClick('"+userColumnInfo.getColumnName()+"')\">");
			headerHtml.append(userColumnInfo.getColumnDisplayName());
			headerHtml.append("</div>");
			headerHtml.append("</td>");
		}

		headerHtml.append("</tr>");
		headerHtml.append("</table>");
		return headerHtml.toString();
	}
	protected String getListColumn(){
		StringBuffer listHtml = new StringBuffer();
		try {
			listHtml.append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' "
					+ "style='table-layout:fixed;border-collapse:collapse;'>");
			// A null or empty datalist yields a table with no rows.
			if(datalist != null && datalist.size() != 0) {
				for (AbstractDto absDto : datalist){
					// Each entry is cast to FtpDto. Another type throws, and the catch below
					// reports it.
					FtpDto ftpDto = (FtpDto) absDto;
					// agentNameを set
					String agentName = ftpDto.getAgentName();
					listHtml.append("<tr title='"+escapeHtml(agentName)+"'>");
					// New converter instances are built for each row and shared by that row's
					// cells.
					FtpStatusConverter ftpStatusConverter = new FtpStatusConverter();
					FtpDateConverter ftpDateConverter = new FtpDateConverter();
					DateTimeConverter dateTimeConverter = new DateTimeConverter();
					FtpExecuteIdConverter ftpExecuteIdConverter = new FtpExecuteIdConverter();
					for (UserColumnInfoDto userColumnInfo : visibleList){
						listHtml.append("<td class='x-grid3-cell,border-bottom' ");
						listHtml.append("style='width:"+userColumnInfo.getColumnWidth()+";'>");
						listHtml.append("<div class='x-grid3-cell-inner' ");
						listHtml.append("style='width:"+userColumnInfo.getColumnWidth()+";'>");
						if ("status".equals(userColumnInfo.getColumnName()))
						{
							// Each converter receives a null context, a null component and the raw
							// getter result. Its output is appended without escapeHtml.
							listHtml.append(ftpStatusConverter.getAsString(null, null,
									invokeMap.get(userColumnInfo.getColumnName()).invoke(ftpDto)));
						}
						else if ("ftpDate".equals(userColumnInfo.getColumnName()))
						{
							listHtml.append(ftpDateConverter.getAsString(null, null,
									invokeMap.get(userColumnInfo.getColumnName()).invoke(ftpDto)));
						}
						else if ("updTime".equals(userColumnInfo.getColumnName()))
						{
							listHtml.append(dateTimeConverter.getAsString(null, null,
									invokeMap.get(userColumnInfo.getColumnName()).invoke(ftpDto)));
						}
						else if ("executeId".equals(userColumnInfo.getColumnName()))
						{
							listHtml.append(ftpExecuteIdConverter.getAsString(null, null,
									invokeMap.get(userColumnInfo.getColumnName()).invoke(ftpDto)));
						}
						else
						{
							// Any column name not matched above uses its invokeMap getter, so each
							// such name needs an entry there.
							listHtml.append(escapeHtml(StringUtils.nullToEmpty(invokeMap.get(userColumnInfo.getColumnName()).invoke(ftpDto))));
						}
						listHtml.append("</div>");
						listHtml.append("</td>");
					}
					listHtml.append("</tr>");
				}
			}
		}catch(Exception e){
			// The stack trace is printed and error 10000006 is queued. Partial rows stay in the
			// buffer, and the closing tag is still appended.
			e.printStackTrace();
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006, 1));
		}
		listHtml.append("</table>");
		return listHtml.toString();
	}

	/**
	 * Turns & < > " ' into entities. For example, a&b becomes a&amp;b, and a null value becomes
	 * the text "null".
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
}
