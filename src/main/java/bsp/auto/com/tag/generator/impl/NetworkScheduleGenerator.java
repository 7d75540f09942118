/*
 * Renders the network schedule list as a body-only grid: getHeaderColumn returns nothing, and
 * getValue wraps getListColumn's table in nested panel divs whose ids derive from the table id.
 * Each row of the inherited datalist starts with a checkbox whose value joins six schedule fields
 * with commas, followed by one cell per visible column filled through the getter in invokeMap. The
 * networkId column becomes a link calling dns001_expandDetail, and other columns are escaped text.
 * An exception while building rows queues an error message, and the table is closed with the rows
 * built so far.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 * ネットワークスケジュール画面。
 *
 */
public class NetworkScheduleGenerator extends AbstractHtmlGenerator {

	/**ckbox存在可否フラグ(存在ながら:true)*/
	private static final boolean IS_USE_CHECKBOX = true;

	@Override
	protected String getHeaderColumn() {
		return "";
	}

	@Override
	protected String getListColumn() {
		StringBuffer listHtml = new StringBuffer();
		
		try {
			listHtml.append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' style='table-layout:fixed;border-collapse:collapse;border:0px'>");
			// Counts checkbox rows from 0; the post-increment below gives the first row 0, the
			// second 1, and so on, and the checkbox passes that number to clearImgFocus.
			int recordNo = 0;
			// datalist is not checked for null here, so a null list throws at once and the catch
			// leaves an empty table.
			for (AbstractDto absDto : this.datalist) {
				NetworkDefineDto networkDefineDto = (NetworkDefineDto) absDto;

				listHtml.append("<tr style='height:28px;'>");
				// ckboxの表示
				if(IS_USE_CHECKBOX) {
					listHtml.append("<td style='width:32px;border-bottom:#eeeeee 1px solid;' align='center'>");
					listHtml.append(generateSelectorHtml(networkDefineDto, recordNo++));
					listHtml.append("</td>");
				}

				for (UserColumnInfoDto userColumnInfo : visibleList) {
					listHtml.append("<td class='x-grid3-cell,border-bottom' style='width:" + userColumnInfo.getColumnWidth() + ";border-bottom:#eeeeee 1px solid;'>");
					listHtml.append("<div class='x-grid3-cell-inner' style='width:" + userColumnInfo.getColumnWidth() + ";'>");
					
					if(userColumnInfo.getColumnName().equals("networkId")) {
						String networkId = StringUtils.nullToEmpty(invokeMap.get(
								"networkId").invoke(networkDefineDto));
						listHtml.append("<a href=\"#\" class=\"redlink\" onclick= \"dns001_expandDetail('"
								+ encodeJs(networkId) + "' );return false;\">"
								+ encodeHtml(networkId) + "</a> ");
					}else {
						String cellData = StringUtils.nullToEmpty(invokeMap.get(
								userColumnInfo.getColumnName()).invoke(
								networkDefineDto));

						listHtml.append(encodeHtml(cellData));
					}

					listHtml.append("</div>");
					listHtml.append("</td>");
				}

				listHtml.append("</tr>");
			}
		} catch (Exception e) {
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
		}

		listHtml.append("</table>");
		
		return listHtml.toString();
	}

	@Override
	public String getValue() {
		// getHeaderColumn is not used here; with table id "sch" the wrapper ids are sch_t-1,
		// sch_panel, sch_t-3, sch_scroller and sch_tbody.
		String tableid = super.getTableid();

		StringBuffer buf = new StringBuffer();
		buf.append("<div id='" + tableid + "_t-1' class='x-panel-body x-panel-body-noheader'>");
		buf.append("<div id='" + tableid + "_panel' style='padding'>");
		buf.append("<div class='x-panel x-grid-panel'>");
		buf.append("<div class='x-panel-bwrap'>");
		buf.append("<div id='" + tableid + "_t-3' class='x-grid3' hideFocus>");
		buf.append("<div class='x-grid3-viewport'>");
		buf.append("<div id='"+tableid+"_scroller' class='x-grid3-scroller' style='overflow:hidden;'>");
		buf.append("<div class='x-grid3-body'>");
		buf.append("<div id='"+tableid+"_tbody' class='x-grid3-row' style='border-bottom:0px;border-left:0px;border-bottom:0px;border-right:0px;'>");
		buf.append(getListColumn());
		// These two appends close all nine divs opened above, three and then six.
		buf.append("</div></div></div>"); 
		buf.append("</div></div></div></div></div></div>");

		return buf.toString();
	}

	private String generateSelectorHtml(NetworkDefineDto networkDefineDto,
			int recordNo) {

		StringBuffer selectorHtml = new StringBuffer();

		// A DTO failing NetworkUtils.isNotNull leaves the checkbox cell empty.
		if (NetworkUtils.isNotNull(networkDefineDto)) {
			// The value order is networkId, effectiveNumber, effectDate, systemQualifier,
			// agentName, dnwkSchDate, with null fields written as empty strings.
			selectorHtml.append("<input name='select' type='checkbox' ");
			selectorHtml.append("onclick='clearImgFocus(this,\"" + recordNo
					+ "\");exclusionXCheckBox(this);' value='");
			selectorHtml
					.append(encodeHtml(StringUtils.nullToEmpty(networkDefineDto
							.getNetworkId())) + ",");
			selectorHtml
					.append(encodeHtml(StringUtils.nullToEmpty(networkDefineDto
							.getEffectiveNumber())) + ",");
			selectorHtml.append(encodeHtml(StringUtils.nullToEmpty(networkDefineDto
					.getEffectDate())) + ",");
			selectorHtml.append(encodeHtml(StringUtils.nullToEmpty(networkDefineDto
					.getSystemQualifier())) + ",");
			selectorHtml.append(encodeHtml(StringUtils.nullToEmpty(networkDefineDto
					.getAgentName())) + ",");
			selectorHtml.append(encodeHtml(StringUtils.nullToEmpty(networkDefineDto
					.getDnwkSchDate())) + "'/>");
		}

		return selectorHtml.toString();
	}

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
