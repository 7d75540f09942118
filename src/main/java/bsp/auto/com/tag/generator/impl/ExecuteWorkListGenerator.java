/*
 * Renders the work list grid as HTML. getHeaderColumn writes one header cell for each entry in the
 * inherited visibleList. getListColumn writes one row for each EventResultDto in datalist, with
 * one cell for each visible column. Cell content is chosen by column name: the work name becomes a
 * script link, the status becomes converter text plus an icon, the occurrence time is appended as
 * returned, and any other column is read through the inherited invokeMap and HTML-escaped. The two
 * private escapers keep values from ending an attribute, a tag or a JavaScript string.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.converter.ExecuteInformationStatusConvert;
import bsp.auto.dto.EventResultDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

public class ExecuteWorkListGenerator extends AbstractHtmlGenerator {
	/**
	 * These message resource keys give the icon title. They pair by index with the URL_ keys
	 * below, so event status "0" uses TITLE_0 and URL_0, and so on up to "3".
	 */
	protected final String TITLE_0 = "unoccurrence";
	protected final String TITLE_1 = "application";
	protected final String TITLE_2 = "applicationFailure";
	protected final String TITLE_3 = "normalEnd";
	protected final String URL_0 = "icon143";
	protected final String URL_1 = "icon144";
	protected final String URL_2 = "icon145";
	protected final String URL_3 = "icon146";

	public ExecuteWorkListGenerator(){
	}

	/**
	 * Returns an anchor whose click calls w0000_onWorkUpdateWin with the work name, or an empty
	 * string when the DTO is null. The name is escaped twice: escapeScript for the single-quoted
	 * script argument and escapeHtml for the link text.
	 */
	public String generateWorkIdHtml(EventResultDto eventResultDto) {
		StringBuffer sysGrpQlfNameHtml = new StringBuffer();
		if (NetworkUtils.isNotNull(eventResultDto)) {
			sysGrpQlfNameHtml.append("<a class='redLink' href='#' ");
			sysGrpQlfNameHtml.append("onclick=\"w0000_onWorkUpdateWin('");
			sysGrpQlfNameHtml.append(escapeScript(eventResultDto.getEventQueueWorkName()) + "');return false;\">");
			sysGrpQlfNameHtml.append(escapeHtml(eventResultDto.getEventQueueWorkName()));
			sysGrpQlfNameHtml.append("</a>");
		}
		return sysGrpQlfNameHtml.toString();
	}
	/**
	 * Builds a one-row table holding converted status text and an icon. The icon is picked by
	 * getEventStatus, while the text comes from getStatus. For example, "2" gives the
	 * applicationFailure title and a src of "/a-auto/" followed by the icon145 resource. Any other
	 * value leaves the title empty and the src as just "/a-auto/".
	 */
	public String generateStatusIconHtml(EventResultDto eventResultDto) {
		ExecuteInformationStatusConvert executeInformationStatusConvert = new ExecuteInformationStatusConvert();
		String status = eventResultDto.getStatus();
		String img = eventResultDto.getEventStatus();
		String title = "";
		String url = "/a-auto/";
		if ("0".equals(img)) {
			title = FacesUtils.getMessageResource(TITLE_0);
			url += FacesUtils.getMessageResource(URL_0);
		} else if ("1".equals(img)) {
			title = FacesUtils.getMessageResource(TITLE_1);
			url += FacesUtils.getMessageResource(URL_1);
		} else if ("2".equals(img)) {
			title = FacesUtils.getMessageResource(TITLE_2);
			url += FacesUtils.getMessageResource(URL_2);
		}else if ("3".equals(img)) {
			title = FacesUtils.getMessageResource(TITLE_3);
			url += FacesUtils.getMessageResource(URL_3);
		}

		StringBuffer sysGrpQlfNameHtml = new StringBuffer();
		if (NetworkUtils.isNotNull(eventResultDto)) {
			sysGrpQlfNameHtml.append("<table><tr>");// メイン表
			sysGrpQlfNameHtml.append("<td class='td1'>");
			// The converter is called with a null context and a null component, so only the status
			// value drives its result.
			sysGrpQlfNameHtml.append(executeInformationStatusConvert.getAsString(null, null, status));
			sysGrpQlfNameHtml.append("</td>");
			sysGrpQlfNameHtml.append("<td class='td1'><img class='image_Style' title='");
			sysGrpQlfNameHtml.append(title + "' src='");
			sysGrpQlfNameHtml.append(url + "'>");
			sysGrpQlfNameHtml.append("</tr></table>");
		}
		return sysGrpQlfNameHtml.toString();
	}

	protected String getHeaderColumn(){
		// header
		StringBuffer headerHtml = new StringBuffer();

		headerHtml.append("<table class='x-grid3-header' cellSpacing='0' cellPadding='0' "
				+ "style='table-layout:fixed;border-collapse:collapse;'>");
		headerHtml.append("<tr class='x-grid3-hd-row'>");
		// Widths are written exactly as getColumnWidth returns them, with no unit added.
		for (UserColumnInfoDto userColumnInfo : visibleList){
			headerHtml.append("<td ");
			headerHtml.append("style='width:"+userColumnInfo.getColumnWidth()+";'>");
			headerHtml.append("<div class='x-grid3-hd-inner' ");
			headerHtml.append("style='width:"+userColumnInfo.getColumnWidth()+";'>");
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
			
			// A null list is replaced on the field itself, so later reads also see an empty list
			// and the output is an empty table.
			if (datalist == null) {
				datalist = new ArrayList<AbstractDto>();
			}
			for (AbstractDto absDto : datalist) {
				// Each entry is cast to EventResultDto. An entry of another type throws, and the
				// catch below reports it.
				EventResultDto eventResultDto = (EventResultDto) absDto;
				// eventQueueWorkNameを set
				String eventQueueWorkName = eventResultDto.getEventQueueWorkName();
				listHtml.append("<tr title='" + escapeHtml(eventQueueWorkName) + "'>");
				for (UserColumnInfoDto userColumnInfo : visibleList){
					listHtml.append("<td class='x-grid3-cell,border-bottom' ");
					listHtml.append("style='width:"+userColumnInfo.getColumnWidth()+";'>");
					listHtml.append("<div class='x-grid3-cell-inner' ");
					listHtml.append("style='width:"+userColumnInfo.getColumnWidth()+";'>");

					// Column names are compared exactly. Any name not matched here falls to the
					// invokeMap lookup, so it needs a getter there.
					if (userColumnInfo.getColumnName().equals("eventQueueWorkName")){
						listHtml.append(generateWorkIdHtml(eventResultDto));
					}else if (userColumnInfo.getColumnName().equals("status")){
						listHtml.append(generateStatusIconHtml(eventResultDto));
					}else if (userColumnInfo.getColumnName().equals("occurDateTime")){
						listHtml.append(eventResultDto.getOccurDateTime());
					}else{
						// The getter registered for this column name is invoked on the row DTO.
						// Its result goes through nullToEmpty and is then escaped as cell text.
						listHtml.append(escapeHtml(StringUtils.nullToEmpty(invokeMap.get(userColumnInfo.getColumnName()).invoke(eventResultDto))));
					}

					listHtml.append("</div>");
					listHtml.append("</td>");
				}
				listHtml.append("</tr>");
			}
		}catch(Exception e) {
			// Any failure while building rows is printed and reported through FacesUtils as error
			// 10000006. Rows appended before the failure stay in the buffer, and the closing table
			// tag is still added.
			e.printStackTrace();
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006, 1));
		}
		listHtml.append("</table>");
		return listHtml.toString();
	}

	/**
	 * Replaces the five HTML-special characters with entities, so the value cannot end a quoted
	 * attribute or open a tag. A null value becomes the text "null" through String.valueOf. For
	 * example, a<b&'c' becomes a&lt;b&amp;&#39;c&#39;.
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

	private static String escapeScript(Object value) {
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length());
		for (char c : s.toCharArray()) {
			if (Character.isLetterOrDigit(c) || c == ' ' || c == '_' || c == '-' || c == '.') {
				sb.append(c);
			} else {
				sb.append(String.format("\\u%04x", (int) c));
			}
		}
		return sb.toString();
	}

}
