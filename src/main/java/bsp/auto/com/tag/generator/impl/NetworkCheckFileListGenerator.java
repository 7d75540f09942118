/*
 * Renders the network check file list. It writes header cells per visibleList column and one row
 * per NetworkCheckFileInfoResultDto, whose tooltip is the network ID plus the queuing date when
 * that is not blank. While building rows it stores the result of NetworkUtils.setNetworkList in
 * the network field. getValue then appends that field, HTML-escaped, to param and emits it in a
 * hidden span with id tableid + "_param" after the inherited output. The networkId column becomes
 * a link calling showComWinNetCheckF, and the other columns come from the getters in invokeMap.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.dto.NetworkCheckFileInfoResultDto;
import bsp.auto.dto.UserColumnInfoDto;

import java.lang.reflect.Method;

public class NetworkCheckFileListGenerator extends AbstractHtmlGenerator{
	
	/** チェック対象のデータＩＤ */
	private StringBuffer param = new StringBuffer();
	
	/**
	 * Overwritten on each row, so after getListColumn it holds the value returned for the last
	 * row; it stays "" when no row was built.
	 */
	private String network="";

	/**
	 * Entity-escapes & < > " and ' so the result fits text or quoted attributes; null becomes
	 * "null".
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
			// The label key is table id + "_" + column name.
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
					NetworkCheckFileInfoResultDto networkCheckFileInfoResultDto=(NetworkCheckFileInfoResultDto)datalist.get(i);
					listHtml.append("<TR title='");
					listHtml.append(escapeHtml(networkCheckFileInfoResultDto.getNetworkId()));
					// A blank or all-space queuing date is left out, so the title is just the ID;
					// otherwise it reads like N01(x).
					if(networkCheckFileInfoResultDto.getQueuingDate() != null
							&& !"".equals(networkCheckFileInfoResultDto.getQueuingDate().trim())){
						listHtml.append("(");
						listHtml.append(escapeHtml(networkCheckFileInfoResultDto.getQueuingDate()));
						listHtml.append(")'>");
					
					}else{
						listHtml.append("'>");
					}
					// The row index and network ID are passed in, and the returned string replaces
					// the field.
					this.setNetwork(NetworkUtils.setNetworkList(i,networkCheckFileInfoResultDto.getNetworkId()));
	
					// カラムリストを読み込むループ
					for (UserColumnInfoDto userColumnInfoDto : visibleList) {
						if("networkId".equals(userColumnInfoDto.getColumnName())){
							listHtml.append("<TD class='x-grid3-cell,border-bottom' style='width:"+userColumnInfoDto.getColumnWidth()+"px;'>");
							listHtml.append("<DIV class='x-grid3-cell-inner' style='width:"+userColumnInfoDto.getColumnWidth()+"px;'>");
							listHtml.append(generateNetworkIDHtml(networkCheckFileInfoResultDto));
							listHtml.append("</DIV></TD>");
						}else{
							listHtml.append("<TD class='x-grid3-cell,border-bottom' style='width:"+userColumnInfoDto.getColumnWidth()+"px;'>");
							listHtml.append("<DIV class='x-grid3-cell-inner' style='width:"+userColumnInfoDto.getColumnWidth()+"px;'>");
							Method method=invokeMap.get(userColumnInfoDto.getColumnName());
							// There is no null check here, so a null getter result is shown as the
							// text "null".
							listHtml.append(escapeHtml(method.invoke(networkCheckFileInfoResultDto)));

							listHtml.append("</DIV></TD>");
						}
					}
					listHtml.append("</TR>");
				}
			}
		} catch (Exception e) {
			// Rows already appended are kept and the table is still closed, with an error message
			// queued.
			FacesUtils.addErrorMessage(
           		ErrorMessage.getErrorMessage(
    				10000006L, 
    				1L));

		}
		listHtml.append("</TABLE>");
		return listHtml.toString();
	}
	
	/**
	 * ネットワークＩＤ項目のHTMLデータを編集する。
	 * パラメータ：NetworkCheckFileInfoResultDto<br/>	
	 * 戻り：HTMLデータ
	 */
	private String generateNetworkIDHtml(NetworkCheckFileInfoResultDto dto){
		StringBuffer buffer = new StringBuffer();
		// The network ID and queuing date are passed to showComWinNetCheckF. A null date reaches
		// the script as the escaped text "null".
		buffer.append("<a href=\"#\" class=\"redlink\" onclick= ");
		buffer.append("\"javascript:showComWinNetCheckF('");
		buffer.append(escapeJs(dto.getNetworkId()));
		buffer.append("','");
		buffer.append(escapeJs(dto.getQueuingDate()));
		buffer.append("');return false;\">");
		buffer.append(escapeHtml(dto.getNetworkId())+"</a> ");

		return buffer.toString();
	}

	@Override
	public String getValue(){
		
		// The network field is read only after super.getValue() returns.
		String htmlValue = super.getValue();
		
		StringBuffer buf = new StringBuffer();
		// param is never cleared here, so each getValue call on the same instance appends the
		// network text again.
		param.append(escapeHtml(this.network));
		buf.append(
				"<span id='" + getTableid() + "_param' class='hidden'>"
				
				+ param.toString()
				
				+ "</span>");
		
		htmlValue += buf.toString();
		return htmlValue;
	}

	public StringBuffer getParam() {
		return param;
	}

	public void setParam(StringBuffer param) {
		this.param = param;
	}

	public String getNetwork() {
		return network;
	}

	public void setNetwork(String network) {
		this.network = network;
	}
}
