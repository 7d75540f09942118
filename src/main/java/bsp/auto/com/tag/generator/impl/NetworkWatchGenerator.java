/*
 * Builds the network monitoring grid as a header table and a body table that share column order
 * and widths from the inherited visibleList, each preceded by a 32-wide checkbox column. Header
 * cells call wnt002_sortOnClick with their column name, except for three columns. Each body row is
 * one NetworkResultDto: a tooltip of network id and name, a checkbox whose value joins six
 * identifying fields, then one cell per visible column whose getter comes from invokeMap and whose
 * text is formatted by a converter picked by column name. The networkId column becomes a link to
 * the detail view plus hidden inputs holding the same fields.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.converter.AttributeConverter;
import bsp.auto.converter.BloodIdConverter;
import bsp.auto.converter.DateConverter;
import bsp.auto.converter.ProcessCycleConverter;
import bsp.auto.converter.ProcessingPatternConverter2;
import bsp.auto.converter.ResponseToMaxTimeConverter;
import bsp.auto.converter.StatusConverter;
import bsp.auto.converter.TimeConverter;
import bsp.auto.converter.TimeHMConverter;
import bsp.auto.converter.WaitAttributeConverter;
import bsp.auto.dto.NetworkResultDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 *外部ネットワーク監視
 */
public class NetworkWatchGenerator extends AbstractHtmlGenerator {

	/**チェックボックスの表示有無*/
	private static final boolean IS_USE_CHECKBOX = true;
	
	/* (非 Javadoc)
	 * 機能：selectorの作成
	 */
	public String generateSelectorHtml(NetworkResultDto networkResultDto){
		// The DTO is not checked for null; the checkbox value joins executeId, agentName,
		// monitorId, networkId, systemQualifier and scheduleDay with commas, null fields written
		// as empty strings, giving for example E1,AG,M1,N1,Q,D.
		StringBuffer selectorHtml= new StringBuffer();
		
		selectorHtml.append("<input name='select' type='checkbox' ");
		selectorHtml.append("onclick='exclusionXCheckBox(this);' value='");
		selectorHtml.append(encodeHtml(StringUtils.nullToEmpty(networkResultDto.getExecuteId())) + ",");
		selectorHtml.append( encodeHtml(StringUtils.nullToEmpty(networkResultDto.getAgentName())) + ",");
		selectorHtml.append(encodeHtml(StringUtils.nullToEmpty(networkResultDto.getMonitorId())) + ",");
		selectorHtml.append(encodeHtml(StringUtils.nullToEmpty(networkResultDto.getNetworkId())) + ",");
		selectorHtml.append(encodeHtml(StringUtils.nullToEmpty(networkResultDto.getSystemQualifier())) + ",");
		selectorHtml.append(encodeHtml(StringUtils.nullToEmpty(networkResultDto.getScheduleDay())) + "'/>");
		
		return selectorHtml.toString();
	}
	
	/* (非 Javadoc)
	 * 機能：ヘッドの作成
	 */
	@Override
	protected String getHeaderColumn() {
		// The header mirrors the body: an empty 32-wide cell sits above the checkbox column, then
		// each visible column gets a cell of its configured width showing its display name.
		StringBuffer headerHtml= new StringBuffer();
		String columnName;
		int columnWidth;
		
		headerHtml.append("<table class='x-grid3-header' cellSpacing='0' cellPadding='0' style='table-layout:fixed;border-collapse:collapse;'>");
		headerHtml.append("<tr class='x-grid3-hd-row'>");
		
		//checkBoxのヘッド
		if(IS_USE_CHECKBOX) {
			headerHtml.append("<td style='width:32;'></td>");
		}
		
		for (UserColumnInfoDto userColumnInfo : visibleList) {
			
			columnName = userColumnInfo.getColumnName();
			columnWidth = userColumnInfo.getColumnWidth();

			headerHtml.append("<td style='width:");
			headerHtml.append(columnWidth + ";'>");
			
			// baseDayId, nowaitAttr and attribute headers get no click handler and so cannot
			// trigger sorting; every other header passes its column name, JS-escaped, to
			// wnt002_sortOnClick.
			if (columnName.equals("baseDayId")
					|| columnName.equals("nowaitAttr")
					|| columnName.equals("attribute")) {
				headerHtml.append("<div class='x-grid3-hd-inner' ");
				headerHtml.append("style='width:");
				headerHtml.append(columnWidth + ";'>");
			} else {				
				headerHtml.append("<div class='x-grid3-hd-inner' ");
				headerHtml.append("onclick='wnt002_sortOnClick(\"" + encodeJs(columnName) + "\")' ");
				headerHtml.append("style='cursor:hand;width:");
				headerHtml.append(columnWidth + ";'>");
			}
			
			headerHtml.append(userColumnInfo.getColumnDisplayName());
			headerHtml.append("</div>");
			headerHtml.append("</td>");
		}
		headerHtml.append("</tr>");
		headerHtml.append("</table>");
		
		return headerHtml.toString();
	}

	/* (非 Javadoc)
	 * 機能：データの作成
	 */
	@Override
	protected String getListColumn() {
		StringBuffer listHtml= new StringBuffer();
		
		try {
			
			listHtml.append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' style='table-layout:fixed;border-collapse:collapse;'>");
			
			// A null datalist skips row building and returns an empty table.
			if(datalist != null){
				
				// The converters are created once per call and reused across all rows and columns.
				DateConverter dateConverter = new DateConverter();
				StatusConverter statusConverter = new StatusConverter();
				AttributeConverter attributeConverter = new AttributeConverter();
				TimeConverter timeConverter = new TimeConverter();
				BloodIdConverter bloodIdConverter = new BloodIdConverter();
				TimeHMConverter timeHMConverter=new TimeHMConverter();
				ProcessCycleConverter processCycleConverter = new ProcessCycleConverter();
				ProcessingPatternConverter2 processingPatternConverter2 = new ProcessingPatternConverter2();
				WaitAttributeConverter waitAttributeConverter = new WaitAttributeConverter();
				ResponseToMaxTimeConverter responseToMaxTimeConverter=new ResponseToMaxTimeConverter();
				
				String columnName;
				
				for (AbstractDto absDto : datalist) {
					NetworkResultDto networkResultDto = (NetworkResultDto) absDto;
					
					String networkId = networkResultDto.getNetworkId(); 
					String networkName =networkResultDto.getNetworkName();
					
					listHtml.append("<tr title='");
					listHtml.append(encodeHtml(networkId));
					// The tooltip is the network id, plus the name in parentheses unless the name
					// fails NetworkUtils.isNotNull or is a single ideographic space U+3000: id N1
					// with name Sales gives N1(Sales), and with name U+3000 gives N1.
					if(NetworkUtils.isNotNull(networkName) && !networkName.equals("\u3000"))
					{
						listHtml.append("(" + encodeHtml(networkName) + ")");
					}
					listHtml.append("'>");
					
					//checkBoxの作成
					if(IS_USE_CHECKBOX) {
						// Same 32 width as the header spacer cell, which keeps body columns under
						// their headers.
						listHtml.append("<td style='width:32;' align='center'>");
						listHtml.append(generateSelectorHtml(networkResultDto));
						listHtml.append("</td>");
					}
					
					for (UserColumnInfoDto userColumnInfo : visibleList) {
						listHtml.append("<td class='x-grid3-cell,border-bottom' style='width:" + userColumnInfo.getColumnWidth()+ ";'>");  
						listHtml.append("<div class='x-grid3-cell-inner' style='width:" + userColumnInfo.getColumnWidth()+ ";'>");  

						// The column name picks how the cell is produced; names not matched below
						// fall through to escaped plain text.
						columnName = userColumnInfo.getColumnName();

						if(columnName.equals("networkId")) {
							//詳細画面へのリンクボタン
							listHtml.append(generateNetworkIdHtml(networkResultDto));
						}else if (columnName.equals("scheduleDay")) {
							// scheduleDay, effectiveDate, estimatesDate, resultsDate,
							// estimateEDate, standardProcessDay and standardDate all share
							// dateConverter.
							listHtml
									.append(dateConverter.getAsString(null, null, StringUtils.nullToEmpty(invokeMap.get(
											columnName).invoke(networkResultDto))));
						}else if (columnName.equals("networkStatus")) {
							listHtml
									.append(statusConverter.getAsString(null, null, StringUtils.nullToEmpty(invokeMap.get(
											columnName).invoke(networkResultDto))));
						}else if (columnName.equals("attribute")) {
							// attribute, bloodId and nowaitAttr pass the raw getter result to
							// their converters, so a null can reach them; the other converted
							// columns first map null to an empty string.
							listHtml
									.append(attributeConverter.getAsString(null, null, invokeMap.get(
											columnName).invoke(networkResultDto)));
						}else if (columnName.equals("estimatesTime")) {
							// estimatesTime, resultsTime, resultETime and estimateETime share
							// timeConverter, while sTime and prepareTime use timeHMConverter.
							listHtml
									.append(timeConverter.getAsString(null, null, StringUtils.nullToEmpty(invokeMap.get(
											columnName).invoke(networkResultDto))));
						}else if (columnName.equals("resultsTime")) {
							listHtml
									.append(timeConverter.getAsString(null, null, StringUtils.nullToEmpty(invokeMap.get(
											columnName).invoke(networkResultDto))));
						}else if (columnName.equals("resultETime")) {
							listHtml
									.append(timeConverter.getAsString(null, null, StringUtils.nullToEmpty(invokeMap.get(
											columnName).invoke(networkResultDto))));
						}else if (columnName.equals("effectiveDate")) {
							listHtml
									.append(dateConverter.getAsString(null, null, StringUtils.nullToEmpty(invokeMap.get(
											columnName).invoke(networkResultDto))));
						}else if (columnName.equals("bloodId")) {
							listHtml
									.append(bloodIdConverter.getAsString(null, null, invokeMap.get(
											columnName).invoke(networkResultDto)));
						}else if (columnName.equals("estimatesDate")) {
							listHtml
									.append(dateConverter.getAsString(null, null, StringUtils.nullToEmpty(invokeMap.get(
											columnName).invoke(networkResultDto))));
						}else if (columnName.equals("resultsDate")) {
							listHtml
									.append(dateConverter.getAsString(null, null, StringUtils.nullToEmpty(invokeMap.get(
											columnName).invoke(networkResultDto))));
						}else if (columnName.equals("sTime")) {
							// A start time of 0000 is blanked before formatting, so the converter
							// sees an empty string, while a value such as 0930 passes through
							// unchanged.
							String sTtime = StringUtils.nullToEmpty(invokeMap.get(columnName).invoke(networkResultDto));
							if("0000".equals(sTtime)){
								sTtime="";
							}
							listHtml
									.append(timeHMConverter.getAsString(null, null,sTtime));
						}else if (columnName.equals("estimateEDate")) {
							listHtml
									.append(dateConverter.getAsString(null, null, StringUtils.nullToEmpty(invokeMap.get(
											columnName).invoke(networkResultDto))));
						}else if (columnName.equals("estimateETime")) {
							listHtml
									.append(timeConverter.getAsString(null, null, StringUtils.nullToEmpty(invokeMap.get(
											columnName).invoke(networkResultDto))));
						}else if (columnName.equals("prepareTime")) {
							listHtml
									.append(timeHMConverter.getAsString(null, null, StringUtils.nullToEmpty(invokeMap.get(
											columnName).invoke(networkResultDto))));
						}else if (columnName.equals("processingCycle")) {
							listHtml
									.append(processCycleConverter.getAsString(null, null, StringUtils.nullToEmpty(invokeMap.get(
											columnName).invoke(networkResultDto))));
						}else if (columnName.equals("processingPattern")) {
							// Unlike the other branches this calls getAsObject, and the returned
							// object is appended as it is.
							listHtml
									.append(processingPatternConverter2.getAsObject(null, null, StringUtils.nullToEmpty(invokeMap.get(
											columnName).invoke(networkResultDto))));
						}else if (columnName.equals("standardProcessDay")) {
							listHtml
									.append(dateConverter.getAsString(null, null, StringUtils.nullToEmpty(invokeMap.get(
											columnName).invoke(networkResultDto))));
						}else if (columnName.equals("nowaitAttr")) {
							listHtml
									.append(waitAttributeConverter.getAsString(null, null, invokeMap.get(
											columnName).invoke(networkResultDto)));
						}else if (columnName.equals("standardDate")) {
							listHtml
									.append(dateConverter.getAsString(null, null, StringUtils.nullToEmpty(invokeMap.get(
											columnName).invoke(networkResultDto))));
						}
						else if(columnName.equals("responseToMaxTime")){
							listHtml
								.append(responseToMaxTimeConverter.getAsString(null, null, StringUtils.nullToEmpty(invokeMap.get(
										columnName).invoke(networkResultDto))));
						}
						else {
							// Columns without a converter are written as escaped text, with null
							// shown as empty.
							listHtml
									.append(encodeHtml(StringUtils.nullToEmpty(invokeMap.get(
											columnName).invoke(networkResultDto))));
						}
						listHtml.append("</div>");
						listHtml.append("</td>");
					}
					listHtml.append("</tr>");
				}	
			}
		} catch (Exception e) {
			// Any exception, whether from a cast, a column absent from invokeMap, a getter or a
			// converter, stops row building; rows appended so far stay, an error message is
			// queued, and the table is still closed.
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L,
					1L));
		}
		
		listHtml.append("</table>");
		
		return listHtml.toString();
	}

	/* (非 Javadoc)
	 * ネットワークID項目をhtmlで作成
	 */
	private String generateNetworkIdHtml(NetworkResultDto dto) {
		// Returns an empty string for a DTO failing NetworkUtils.isNotNull; otherwise a link
		// passing networkId, agentName and scheduleDay, JS-escaped, to callNetworkWatchDetail,
		// followed by six hidden inputs with fixed ids carrying the same fields as the checkbox
		// value.
		StringBuffer buffer = new StringBuffer();
			
		if (NetworkUtils.isNotNull(dto)) {
		
			// These values are not passed through nullToEmpty, so a null field becomes the text
			// "null" in both the JS argument and the hidden input.
			buffer.append("<a href=\"#\" class=\"redlink\" onclick= \"callNetworkWatchDetail('"
					+ encodeJs(dto.getNetworkId()) + "' , '"
					+ encodeJs(dto.getAgentName()) + "' , '"
					+ encodeJs(dto.getScheduleDay()) + "' );return false;\">"
					+ encodeHtml(dto.getNetworkId()) + "</a> ");
			
			buffer.append("<input TYPE=\"hidden\" id=\"executeId\" value=\"" + encodeHtml(dto.getExecuteId()) + "\"/>");
			buffer.append("<input TYPE=\"hidden\" id=\"agentName\" value=\"" + encodeHtml(dto.getAgentName()) + "\"/>");
			buffer.append("<input TYPE=\"hidden\" id=\"monitorId\" value=\"" + encodeHtml(dto.getMonitorId()) + "\"/>");
			buffer.append("<input TYPE=\"hidden\" id=\"networkId\" value=\"" + encodeHtml(dto.getNetworkId()) + "\"/>");
			buffer.append("<input TYPE=\"hidden\" id=\"sysQualifier\" value=\"" + encodeHtml(dto.getSystemQualifier()) + "\"/>");
			buffer.append("<input TYPE=\"hidden\" id=\"scheduleDay\" value=\"" + encodeHtml(dto.getScheduleDay()) + "\"/>");
		
		}

		return buffer.toString();
	}

	/**
	 * Replaces &, <, >, double quote and single quote with entities, so O'Brien becomes
	 * O&#39;Brien; other characters, including non-ASCII ones, pass unchanged.
	 */
	private static String encodeHtml(Object value) {
		StringBuilder sb = new StringBuilder();
		for (char c : String.valueOf(value).toCharArray()) {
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

	private static String encodeJs(Object value) {
		StringBuilder sb = new StringBuilder();
		for (char c : String.valueOf(value).toCharArray()) {
			if (c < 0x20 || c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&') {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
	
}
