/*
 * Renders a monitor watch list as two HTML grid tables. getHeaderColumn writes one header cell per
 * entry of the inherited visibleList. getListColumn writes one row per MonitorWatchDto in
 * datalist, with cells in the same order and widths. Ordinary cells come from the getter that
 * invokeMap holds for the column name, and the monitorID column becomes a link built by
 * generateMonitorIDHtml.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.dto.MonitorWatchDto;
import bsp.auto.dto.UserColumnInfoDto;

import java.lang.reflect.Method;

public class MonitorWatchListGenerator extends AbstractHtmlGenerator{
	/**
	 * 列ヘッダの編集を行う<br>	
	 * <br>
	 * @return String HTMLデータ
	 */
	@Override
	protected String getHeaderColumn() {
		StringBuffer headerHtml = new StringBuffer();
		headerHtml.append(
				"<TABLE class='x-grid3-header' " +
				"style='table-layout:fixed;border-collapse:collapse;' " +
				"cellSpacing='0' cellPadding='0'>");
		headerHtml.append("<TR class='x-grid3-hd-row'>");
		
		for (UserColumnInfoDto dto : visibleList) {
			headerHtml.append("<TD style='width:" + dto.getColumnWidth() + "px;'>");
			headerHtml.append("<DIV class='x-grid3-hd-inner' ");
			headerHtml.append("style='width:" + dto.getColumnWidth() + "px;'>");
			// The label is a message resource keyed by table id, "_" and column name, so column
			// "status" in table "t1" uses key "t1_status".
			headerHtml.append(FacesUtils.getMessageResource(
					getTableid()+"_"+dto.getColumnName()));
			headerHtml.append("</DIV></TD>");
		}
		
		headerHtml.append("</TR></TABLE>");
		return headerHtml.toString();
	}
	/**
	 * 明細行データの編集を行う<br>	
	 * <br>
	 * @return String HTMLデータ
	 */
	@Override
	protected String getListColumn() {
		StringBuffer listHtml = new StringBuffer();
		listHtml.append(
				"<TABLE class='x-grid3-row-table' " +
				"style='table-layout:fixed;border-collapse:collapse;' " +
				"cellSpacing='0' cellPadding='0'>");
		try {
			// データリスト件数分ループを行う
			if (null != datalist && 0!=datalist.size()) {
				for (int i = 0; i < datalist.size(); i++) {
					MonitorWatchDto monitorWatchDto=(MonitorWatchDto)datalist.get(i);
					listHtml.append("<TR>");
					// カラムリストを読み込むループ
					for (UserColumnInfoDto userColumnInfoDto : visibleList) {
						if("monitorID".equals(userColumnInfoDto.getColumnName())){
							listHtml.append("<TD class='x-grid3-cell,border-bottom' style='width:"+userColumnInfoDto.getColumnWidth()+"px;'>");
							listHtml.append("<DIV class='x-grid3-cell-inner' style='width:"+userColumnInfoDto.getColumnWidth()+"px;'>");
							listHtml.append(generateMonitorIDHtml(monitorWatchDto));
							listHtml.append("</DIV></TD>");
						}else{
							listHtml.append("<TD class='x-grid3-cell,border-bottom' style='width:"+userColumnInfoDto.getColumnWidth()+"px;'>");
							listHtml.append("<DIV class='x-grid3-cell-inner' style='width:"+userColumnInfoDto.getColumnWidth()+"px;'>");
							// A column name missing from invokeMap, or a getter that throws, ends
							// in the catch below.
							Method method=invokeMap.get(userColumnInfoDto.getColumnName());
							Object value = method.invoke(monitorWatchDto);
							// The null check keeps String.valueOf from printing the text "null".
							listHtml.append(value == null ? "" : escapeHtml(value));

							listHtml.append("</DIV></TD>");
						}
					}
					listHtml.append("</TR>");
				}
			}
		} catch (Exception e) {
			// On failure the rows built so far are kept, a message is queued through FacesUtils,
			// and the table is still closed.
			FacesUtils.addErrorMessage(
           		ErrorMessage.getErrorMessage(
    				10000006L, 
    				1L));

		}

		listHtml.append("</TABLE>");

		return listHtml.toString();
	}
	
	/**
	 * モニタＩＤ項目のHTMLデータを編集する。<br/>
	 * パラメータ：MonitorWatchDto<br/>	
	 * 戻り：HTMLデータ
	 */
	private String generateMonitorIDHtml(MonitorWatchDto dto){
		StringBuffer buffer = new StringBuffer();
		// Monitor ID, agent name and status go to openDetails as single-quoted script strings, and
		// return false keeps the "#" href from navigating.
		buffer.append("<a href=\"#\" class=\"redlink\" onclick= \"openDetails('");
		buffer.append(escapeJs(dto.getMonitorID()));
		buffer.append("','");
		buffer.append(escapeJs(dto.getAgentName()));
		buffer.append("','");
		buffer.append(escapeJs(dto.getStatus()));
		buffer.append("');return false;\">");
		buffer.append(escapeHtml(dto.getMonitorID()));
		buffer.append("</a> ");
		
		return buffer.toString();
	}

	/**
	 * Replaces the five HTML-special characters with entities, so the result fits text and single-
	 * or double-quoted attributes; for example, a<b & 'c' becomes a&lt;b &amp; &#39;c&#39;. A null
	 * value becomes "null".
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

	private static String escapeJs(Object value) {
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length());
		for (char c : s.toCharArray()) {
			if ((c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
				sb.append(c);
			} else {
				sb.append(String.format("\\u%04x", (int) c));
			}
		}
		return sb.toString();
	}
}
