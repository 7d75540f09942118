/*
 * Builds the simulation history grid as a header table and a row table, both driven by the base
 * generator's visibleList, with rows from datalist and cell values read through invokeMap. Every
 * header cell is sortable through msv004_sortOnClick with its column name, and neither table has a
 * selection column. The status, estimateDateTime, statusUpdDateTime and executeId columns are
 * formatted by converters; other values are escaped with escapeHtml.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.converter.DateConverter;
import bsp.auto.converter.DateTimeConverter;
import bsp.auto.converter.ExecuteIdConverter;
import bsp.auto.converter.SimulationStatusConverter;
import bsp.auto.converter.TimeConverter;
import bsp.auto.dto.SimulateDemandDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 * シミュレーション一覧のHTMLを生成するクラス
 */
public class SimulateHistoryGenerator extends AbstractHtmlGenerator {
	/**
	 * ヘッダー情報の生成
	 * @return HTML
	 */
	@Override
	protected String getHeaderColumn() {
		StringBuffer headerHtml = new StringBuffer();
		headerHtml.append("<table class='x-grid3-header' cellSpacing='0' cellPadding='0' style='table-layout:fixed;border-collapse:collapse;'>");
		headerHtml.append("<tr class='x-grid3-hd-row'>");
		
		int i = 0;
		// No selection cell precedes these, matching getListColumn, which starts each row with the
		// first visible column; headers follow visibleList order so they pair with data cells by
		// position.
		for (UserColumnInfoDto userColumnInfo : visibleList) {
			// create table head.
			headerHtml.append("<td style='width:" + userColumnInfo.getColumnWidth() + ";'>");
			// Each column's own name is its sort key, so a status column produces
			// msv004_sortOnClick('status').
			headerHtml.append("<div class='x-grid3-hd-inner' style='cursor:hand;width:"
					+ userColumnInfo.getColumnWidth() + ";' onclick=\"msv004_sortOnClick('"
					+ userColumnInfo.getColumnName() + "')\">");
			// set table head value.
			headerHtml.append(userColumnInfo.getColumnDisplayName());
			headerHtml.append("</div>");
			headerHtml.append("</td>");
		}
		
		headerHtml.append("</tr>");
		headerHtml.append("</table>");

		return headerHtml.toString();
	}

	/**
	 * リスト表示情報の生成
	 * @return HTML
	 */
	@SuppressWarnings({ "rawtypes", "deprecation" })
	@Override
	protected String getListColumn() {
		StringBuffer listHtml = new StringBuffer();
		try {
			listHtml.append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' style='table-layout:fixed;border-collapse:collapse;'>");
			// create detail record.
			if (this.datalist != null && this.datalist.size() != 0) {
				for (AbstractDto absDto : this.datalist) {
					SimulateDemandDto simulateDemandDto = (SimulateDemandDto) absDto;

					String agentName = simulateDemandDto.getAgentName();
					// The row tooltip is the agent name, escaped because it sits in a
					// single-quoted attribute.
					listHtml.append("<tr title='" + escapeHtml(agentName) + "'>");
					
					// 表示値変換用のコンバータ
					SimulationStatusConverter simulationStatusConverter
								= (SimulationStatusConverter) new SimulationStatusConverter();
					
					// Converter instances are created for every row; the cell loop below picks one
					// by column name.
					DateConverter dateConverter = (DateConverter) new DateConverter();
					TimeConverter timeConverter = (TimeConverter) new TimeConverter();
					DateTimeConverter dateTimeConverter = (DateTimeConverter) new DateTimeConverter();

					ExecuteIdConverter executeIdConverter = (ExecuteIdConverter) new ExecuteIdConverter();

					// create detail column.
					for (UserColumnInfoDto userColumnInfo : visibleList) {
						listHtml.append("<td class='x-grid3-cell,border-bottom' style='width:" + userColumnInfo.getColumnWidth() + ";'>");
						listHtml.append("<div class='x-grid3-cell-inner' style='width:" + userColumnInfo.getColumnWidth() + ";'>");
						// echo value.
						if ("status".equals(userColumnInfo.getColumnName())) {
							// Converters get null for the faces context and component and receive
							// only the raw value read through invokeMap; their returned text is
							// appended as it comes back.
							listHtml.append(simulationStatusConverter.getAsString(null, null,
								this.invokeMap.get(userColumnInfo.getColumnName()).invoke(simulateDemandDto)));
						} else if ("estimateDateTime".equals(userColumnInfo.getColumnName())
							|| "statusUpdDateTime".equals(userColumnInfo.getColumnName())) {
							// Both estimateDateTime and statusUpdDateTime go through the same
							// date-time converter.
							listHtml.append(dateTimeConverter.getAsString(null, null,
									this.invokeMap.get(userColumnInfo.getColumnName()).invoke(simulateDemandDto)));
						} else if ("executeId".equals(userColumnInfo.getColumnName())) {
							listHtml.append(executeIdConverter.getAsString(null, null,
									this.invokeMap.get(userColumnInfo.getColumnName()).invoke(simulateDemandDto)));
						} else {
							// Columns with no converter pass their value through nullToEmpty and
							// escapeHtml.
							listHtml.append(escapeHtml(StringUtils.nullToEmpty(this.invokeMap.get(userColumnInfo.getColumnName()).invoke(simulateDemandDto))));
						}
						listHtml.append("</div>");
						listHtml.append("</td>");
					}
					listHtml.append("</tr>");
				}
			}
		} catch (Exception e) {
			// Any failure, such as an element that is not a SimulateDemandDto or a converter
			// exception, ends the loop; rows built so far remain and one error message is added.
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		// Outside the try so the closing table tag is present even after a failure.
		listHtml.append("</table>");

		return listHtml.toString();
	}

	/**
	 * Replaces &, <, >, double and single quotes with entities and copies all other characters; a
	 * null value comes out as the text "null" through String.valueOf.
	 */
	private static String escapeHtml(Object value) {
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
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
