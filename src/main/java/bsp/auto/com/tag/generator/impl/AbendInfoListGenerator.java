/*
 * Renders the abnormal-end list, with each DTO cast to AbnormalEndResultDto becoming one table
 * row. The row title is the network id, with the date added in parentheses when present. The date
 * column is a link that calls showComWinAbendInfo with the date and the network id. Other visible
 * columns show the value of their getter from invokeMap. Header labels are message resources.
 * getValue appends, after the base frame, a hidden span holding param, to which the network value
 * kept from the last rendered row is added.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.dto.AbnormalEndResultDto;
import bsp.auto.dto.UserColumnInfoDto;

import java.lang.reflect.Method;

/**
 * 異常終了情報一覧画面のタグを作成します。
 *
 */
public class AbendInfoListGenerator extends AbstractHtmlGenerator {

	//日付のパラメータ
	private StringBuffer param = new StringBuffer();

	//ネットワーク
	private String network = "";

	/**
	 * Replaces the five HTML-special characters with entities; a null value becomes the text
	 * "null" through String.valueOf. Example: a<b'c becomes a&lt;b&#39;c.
	 */
	private static String escapeHtml(Object value) {
		String str = String.valueOf(value);
		StringBuilder sb = new StringBuilder(str.length());
		for (char c : str.toCharArray()) {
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
		String str = String.valueOf(value);
		StringBuilder sb = new StringBuilder(str.length());
		for (char c : str.toCharArray()) {
			if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&' || c < 0x20) {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Headerを返します。
	 * @return header情報
	 */
	protected String getHeaderColumn(){

		StringBuffer headerHtml = new StringBuffer();

		headerHtml.append("<TABLE class='x-grid3-header' style='table-layout:fixed;border-collapse:collapse;' ");

		headerHtml.append("cellSpacing='0' cellPadding='0'>");

		headerHtml.append("<TR class='x-grid3-hd-row'>");

		for(UserColumnInfoDto dto : visibleList){

			headerHtml.append("<TD style='width:"+dto.getColumnWidth()+"px;'>");

			headerHtml.append("<DIV class='x-grid3-hd-inner' ");

			headerHtml.append("style='width:"+dto.getColumnWidth()+"px;'>");

			// The resource key is the table id, an underscore and the column name: table id
			// "abend" and column "date" give the key "abend_date".
			headerHtml.append(FacesUtils.getMessageResource(getTableid()+"_"+dto.getColumnName()));

			headerHtml.append("</DIV></TD>");
		}

		headerHtml.append("</TR></TABLE>");

		return headerHtml.toString();
	}

	/**
	 * 異常終了情報一覧列を返します。
	 * @return 一覧列情報
	 */
	@SuppressWarnings("static-access")
	protected String getListColumn(){

		StringBuffer listHtml = new StringBuffer();

		listHtml.append("<TABLE class='x-grid3-row-table' style='table-layout:fixed;border-collapse:collapse;' ");

		listHtml.append("cellSpacing='0' cellPadding='0'>");

		try {
			//リストに表示するDtoが設定されている場合
			if(datalist != null && datalist.size() != 0){

				for(int i=0; i < datalist.size(); i++){

					// The cast assumes every row is an AbnormalEndResultDto; a ClassCastException
					// ends the row loop in the catch below.
					AbnormalEndResultDto abnormalEndResultDto = (AbnormalEndResultDto)datalist.get(i);

					listHtml.append("<TR title='");

					//ネットワークID設定
					listHtml.append(escapeHtml(abnormalEndResultDto.getNetworkId()));

					//日付が設定されている場合
					if (abnormalEndResultDto.getDate() != null && !"".equals(abnormalEndResultDto.getDate().trim() )) {
						// A null or blank date leaves the title as just the network id. Otherwise
						// network id N1 and date D give the title N1(D).
						listHtml.append("(");
						listHtml.append(escapeHtml(abnormalEndResultDto.getDate()));
						listHtml.append(")'>");
					} else {
						listHtml.append("'>");
					}

					// Overwritten on every row, so after the loop the field holds only the value
					// computed for the last row.
					setNetwork(NetworkUtils.setNetworkList(i, abnormalEndResultDto.getNetworkId()));

					for(UserColumnInfoDto userColumnInfoDto : visibleList){
						if ("date".equals(userColumnInfoDto.getColumnName())) {
							listHtml.append("<TD class='x-grid3-cell,border-bottom' style='width:"+userColumnInfoDto.getColumnWidth()+"px;'>");

							listHtml.append("<DIV class='x-grid3-cell-inner' style='width:"+userColumnInfoDto.getColumnWidth()+"px;'>");

							listHtml.append(generateScheduleDateHtml(abnormalEndResultDto));

							listHtml.append("</DIV></TD>");
						}else{
							listHtml.append("<TD class='x-grid3-cell,border-bottom' style='width:"+userColumnInfoDto.getColumnWidth()+"px;'>");
							listHtml.append("<DIV class='x-grid3-cell-inner' style='width:"+userColumnInfoDto.getColumnWidth()+"px;'>");


							// The getter was resolved in initialize. A null entry or a failing
							// getter throws here, which ends row output in the catch below.
							Method method = invokeMap.get(userColumnInfoDto.getColumnName());

							listHtml.append(escapeHtml(method.invoke(abnormalEndResultDto)));

							listHtml.append("</DIV></TD>");
						}
					}
					listHtml.append("</TR>");
				}
			}

		} catch (Exception e) {
			// Any exception stops rendering at the current row. Rows already written are kept, an
			// error message is queued and the table is still closed.
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}

		listHtml.append("</TABLE>");

		return listHtml.toString();
	}

	/**
	 * 日付のリンクを作成します。<br>
	 * @param dto
	 */
	private String generateScheduleDateHtml(AbnormalEndResultDto dto) {
		StringBuffer buffer = new StringBuffer();

		buffer.append("<a href=\"#\" class=\"redlink\" ");
		buffer.append("onclick= \"");
		buffer.append("javascript:showComWinAbendInfo('");
		// The date is escaped once for JavaScript as a call argument and again for HTML as the
		// visible link text.
		buffer.append(escapeJs(dto.getDate()));
		buffer.append("','");
		buffer.append(escapeJs(dto.getNetworkId()));
		buffer.append("');return false;\">");
		buffer.append(escapeHtml(dto.getDate()));
		buffer.append("</a> ");


		return buffer.toString();
	}

	public String getValue(){

		String htmlValue = super.getValue();

		StringBuffer buf = new StringBuffer();

		// Appends to the same param buffer, so each getValue call adds the escaped network value
		// again after what is already there.
		param.append(escapeHtml(network));

		//パラメータ設定
		buf.append("<span id='" + getTableid() + "_param' class='hidden'>" + param.toString() + "</span>");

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
