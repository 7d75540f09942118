/*
 * Builds the monitor list grid: a header table of column display names, and a body table with one
 * row per MonitorListDto from the inherited datalist. Each row uses the monitor ID as its tooltip.
 * The monitorID column becomes a link calling openDetails with the monitor ID and agent name, and
 * the other columns are read through invokeMap getters and HTML-escaped. A null datalist gives an
 * empty body, and row failures are reported through FacesUtils.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.MonitorListDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 *
 * <p>
 *         Class MonitorList
 *
 *
 */
public class MonitorListGenerator extends AbstractHtmlGenerator {
	
	/**
	 * generateMonitorIDHtml
	 * @param monitorListDto	MonitorListDto
	 * @return String 
	 */
	public String generateMonitorIDHtml(MonitorListDto monitorListDto){
		StringBuffer monitorIDHtml = new StringBuffer();
		// Unless NetworkUtils.isNotNull accepts the DTO, no markup is appended and an empty string
		// is returned.
		if (NetworkUtils.isNotNull(monitorListDto)) {
			monitorIDHtml.append("<a class='redLink' href='#' ");
			monitorIDHtml.append("onclick=\"openDetails('");
			monitorIDHtml.append(new StringBuilder(
					escapeJs(String.valueOf(monitorListDto.getMonitorID()))).append("','").toString());
			monitorIDHtml.append(new StringBuilder(
					escapeJs(String.valueOf(monitorListDto.getAgentName()))).append("');return false;\">").toString());
			monitorIDHtml.append(escapeHtml(String.valueOf(monitorListDto.getMonitorID())));
			monitorIDHtml.append("</a>");
		}
		return monitorIDHtml.toString();
	}

	/**
	 * Encodes text for use in HTML content and attribute values.
	 * @param value	text
	 * @return encoded text
	 */
	private static String escapeHtml(String value) {
		// Encodes <, >, &, and both quotes for use in element text and quoted attributes, so a<b
		// becomes a&lt;b. The argument must be non-null.
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '&': sb.append("&amp;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Encodes text for use in a quoted JavaScript string inside an HTML attribute.
	 * @param value	text
	 * @return encoded text
	 */
	private static String escapeJs(String value) {
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c < 128 && Character.isLetterOrDigit(c)) {
				sb.append(c);
			} else {
				sb.append(String.format("\\u%04x", (int) c));
			}
		}
		return sb.toString();
	}
	
	/**
	 * To create header of grid.
	 *
	 * @return String
	 */
	@Override
	protected String getHeaderColumn() {
		StringBuffer headerHtml = new StringBuffer();
		headerHtml
				.append("<table class='x-grid3-header' cellSpacing='0' cellPadding='0' "
						+ "style='table-layout:fixed;border-collapse:collapse;'>");
		headerHtml.append("<tr class='x-grid3-hd-row'>");
		// Header and body cells receive the same width value from each column, which keeps the two
		// tables aligned.
		for (UserColumnInfoDto userColumnInfo : visibleList) {
			headerHtml.append(new StringBuilder(
					"<td style='width:")
					.append(userColumnInfo.getColumnWidth()).append(";'>")
					.toString());
			headerHtml.append(new StringBuilder(
					"<div class='x-grid3-hd-inner' style='width:")
					.append(userColumnInfo.getColumnWidth()).append(";'>").toString());
			headerHtml.append(userColumnInfo.getColumnDisplayName());
			headerHtml.append("</div>");
			headerHtml.append("</td>");
		}
		headerHtml.append("</tr>");
		headerHtml.append("</table>");

		return headerHtml.toString();
	}

	/**
	 * <p>
	 * Get list column.
	 * </p>
	 *
	 * @return List column string
	 */
	@Override
	protected String getListColumn() {
		StringBuffer listHtml = new StringBuffer();

		try {
			listHtml
					.append(
							"<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' "
							+ "style='table-layout:fixed;border-collapse:collapse;'>");
			// A null datalist skips all rows, leaving only the table tags.
			if (datalist != null) {
				for (AbstractDto absDto : datalist) {
					MonitorListDto monitorListDto = (MonitorListDto) absDto;					
					String monitorID = monitorListDto.getMonitorID();
					// The tooltip is the escaped monitor ID, and a null ID prints as null.
					listHtml.append(new StringBuilder("<tr title='").append(
							escapeHtml(String.valueOf(monitorID))).append("'>").toString());

					for (UserColumnInfoDto userColumnInfo : visibleList) {
												
						listHtml.append(new StringBuilder(
								"<td class='x-grid3-cell,border-bottom' style='" +
										"width:").append(
								userColumnInfo.getColumnWidth()).append(";'>").toString());
						listHtml.append(new StringBuilder(
								"<div class='x-grid3-cell-inner' style='width:")
								.append(userColumnInfo.getColumnWidth())
								.append(";'>").toString());
					
						// The column name is compared exactly and dereferenced directly, so a null
						// name throws into the catch below.
						if(userColumnInfo.getColumnName().equals("monitorID")){
							listHtml.append(generateMonitorIDHtml(monitorListDto));
						}else{
							// The getter for the column is invoked reflectively. Its result passes
							// through StringUtils.nullToEmpty and String.valueOf before HTML
							// escaping.
							listHtml.append(escapeHtml(String.valueOf(StringUtils.nullToEmpty(invokeMap.get(
									userColumnInfo.getColumnName()).invoke(
									monitorListDto)))));
						}

						listHtml.append("</div>");
						listHtml.append("</td>");
					}

					listHtml.append("</tr>");
				}
			}
		} catch (Exception e) {
			// A failure ends row building with one error message. Completed rows are kept, and the
			// closing table tag is still appended.
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
		}
		listHtml.append("</table>");
		return listHtml.toString();
	}

}
