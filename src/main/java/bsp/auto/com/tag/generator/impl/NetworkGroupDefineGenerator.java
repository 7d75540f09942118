/*
 * Renders the network group definition list with a leading checkbox column. getHeaderColumn adds a
 * blank 32-wide cell, then a clickable header per visibleList entry that passes the column name to
 * dgr001_headerClick. getListColumn writes one row per NetGRPDDto with a selector from
 * generateSelectorHtml, then the column values read through invokeMap getters. The netwkGrpId
 * column becomes a link that opens and shows the group's details.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

public class NetworkGroupDefineGenerator extends AbstractHtmlGenerator{
	
	/**
	 * Fixed true, so generateSelectorHtml always emits a checkbox.
	 */
	private static final boolean IS_USE_CHECKBOX = true;

	/**
	 * Entity-escapes & < > " and ', so values fit text or quoted attributes; null becomes "null".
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

	/**
	 * 列ヘッダの編集を行う<br>
	 * 
	 * @return String HTMLデータ
	 */
	@Override
	protected String getHeaderColumn(){
		StringBuffer headerHtml = new StringBuffer();
		headerHtml.append("<table class='x-grid3-header' cellSpacing='0' cellPadding='0' style='table-layout:fixed;border-collapse:collapse;'>");
		headerHtml.append("<tr class='x-grid3-hd-row'>");
		
		// チェックボックス/ラジオボタン部分のcolumn
		headerHtml.append("<td style='width:32;'></td>");
		
		for(UserColumnInfoDto userColumnInfo :visibleList){
			headerHtml.append("<td style='width:"+userColumnInfo.getColumnWidth()+";'>");
			
			// Every column gets the click handler, including ones the other list treats as
			// unsortable.
			headerHtml.append("<div class='x-grid3-hd-inner' style='cursor:hand;width:"+userColumnInfo.getColumnWidth()+";'"+
					"onclick=\"dgr001_headerClick('"+userColumnInfo.getColumnName()+"');\">");
			headerHtml.append(userColumnInfo.getColumnDisplayName());
			headerHtml.append("</div>");
			headerHtml.append("</td>");
		}
		
		headerHtml.append("</tr>");
		headerHtml.append("</table>");
		return headerHtml.toString();
	}

	/**
	 * 明細行データの編集を行う<br>
	 * <br>
	 * 
	 * @return String HTMLデータ
	 */
	@Override
    protected String getListColumn() {
		// If datalist or visibleList is null, the method returns "" with no table tags at all.
		if (null != datalist
				&& null != visibleList) {
			StringBuffer listHtml = new StringBuffer();
			
			listHtml.append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' style='table-layout:fixed;border-collapse:collapse;'>");
	
			try {
				for(AbstractDto absDto : datalist){
					NetGRPDDto netGrpDDto = (NetGRPDDto)absDto;
					listHtml.append("<tr>");
					//checkbox列生成
					listHtml.append("<td class='x-grid3-cell'style='width:32;' align='center'>");
					listHtml.append(generateSelectorHtml(netGrpDDto));
					listHtml.append("</td>");
					
					for(UserColumnInfoDto userColumnInfo :visibleList){
						listHtml.append("<td class='x-grid3-cell' style='width:"+userColumnInfo.getColumnWidth()+";'>");
						listHtml.append("<div class='x-grid3-cell-inner' style='width:"+userColumnInfo.getColumnWidth()+";'>");
						
						if(userColumnInfo.getColumnName().equals("netwkGrpId")) {
							// The ID is read once through the same invokeMap getter as the other
							// columns, with null turned into "".
							String grpId = StringUtils.nullToEmpty(invokeMap.get(userColumnInfo.getColumnName()).invoke(netGrpDDto));
							// Both script calls receive the same escaped ID, first
							// dgr000_openDetails and then dgr001_showDetail, and return false
							// stops the "#" navigation.
							listHtml.append("<a href=\"#\" class=\"redlink\" "+
									"onclick= \"dgr000_openDetails('" + escapeJs(grpId) 
									+ "');dgr001_showDetail('" + escapeJs(grpId)
									+"');return false;\">" 
							        + escapeHtml(grpId) + "</a> ");
						} else {
							listHtml.append(escapeHtml(StringUtils.nullToEmpty(invokeMap.get(userColumnInfo.getColumnName()).invoke(netGrpDDto))));
						}
						listHtml.append("</div>");
						listHtml.append("</td>");
					}
					listHtml.append("</tr>");
				}
			} catch (Exception e) {
				// A failing getter or a missing invokeMap entry keeps the rows built so far and
				// queues an error message, and the table is closed below.
				FacesUtils.addErrorMessage(
		       		ErrorMessage.getErrorMessage(
					10000006L, 
					1L));
			}
		
			listHtml.append("</table>");
			
			return listHtml.toString();
		}
		
		return "";
	}
	/**
	 * チェックボックス部のHtmlタグを生成<br/>
	 * @param netGrpDDto ネットワークグループ定義の情報
	 * @return String チェックボックスタグ
	 */
	public String generateSelectorHtml(NetGRPDDto netGrpDDto){
		StringBuffer selectorHtml = new StringBuffer();
		
		// The checkbox value is the group ID, last update date and last update time joined by
		// commas; a null DTO gives an empty string.
		if (NetworkUtils.isNotNull(netGrpDDto)) {
			selectorHtml.append("<input name='select' " 
					+ (IS_USE_CHECKBOX ? "type='checkbox' " : "type='radio' ") 
					+ "onclick='exclusionXCheckBox(this);' value='");
			selectorHtml.append(escapeHtml(netGrpDDto.getNetwkGrpId()) + ",");
			selectorHtml.append(escapeHtml(netGrpDDto.getLastUpdDate()) + ",");
			selectorHtml.append(escapeHtml(netGrpDDto.getLastUpdTime()) + "'>");
		}
		return selectorHtml.toString();
	}
}
