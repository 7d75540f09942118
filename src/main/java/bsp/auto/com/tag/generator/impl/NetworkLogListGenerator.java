/*
 * Renders the network log list as a header table and a body table whose cells follow the inherited
 * visibleList, so both share column order and pixel widths. Header labels come from message
 * resources. Each body row is one datalist entry, and each of its cells is filled by invoking the
 * getter that invokeMap holds for the column name and escaping the result.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.dto.NetworkLogResultDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.lang.reflect.Method;

/**
 * 外部ネットワークログ一覧画面。
 *
 */
public class NetworkLogListGenerator extends AbstractHtmlGenerator {

	@Override
	protected String getHeaderColumn() {
		StringBuffer headerHtml = new StringBuffer();
		headerHtml.append("<TABLE class='x-grid3-header' style='table-layout:fixed;border-collapse:collapse;' ");
		headerHtml.append("cellSpacing='0' cellPadding='0'>");
		headerHtml.append("<TR class='x-grid3-hd-row'>");
		for (UserColumnInfoDto dto : visibleList) {
			headerHtml.append("<TD style='width:" + dto.getColumnWidth() + "px;'>");
			headerHtml.append("<DIV class='x-grid3-hd-inner' ");
			headerHtml.append("style='width:");
			headerHtml.append(dto.getColumnWidth());
			headerHtml.append("px;'>");
			// The resource key is the table id, an underscore, then the column name: table id
			// "log" with column "network" reads "log_network".
			headerHtml.append(FacesUtils.getMessageResource(getTableid() + "_" + dto.getColumnName()));
			headerHtml.append("</DIV></TD>");
		}
		headerHtml.append("</TR></TABLE>");
		return headerHtml.toString();
	}

	@Override
	protected String getListColumn() {
		StringBuffer listHtml = new StringBuffer();
		listHtml.append("<TABLE class='x-grid3-row-table' style='table-layout:fixed;border-collapse:collapse;' ");
		listHtml.append("cellSpacing='0' cellPadding='0'>");
		
		try {
			// A null or empty datalist yields an empty body table.
			if (datalist != null && datalist.size() != 0) {
				for (AbstractDto absDto : datalist) {
					NetworkLogResultDto networkLogResultDto = (NetworkLogResultDto) absDto;
					listHtml.append("<TR title='" + encodeHtml(networkLogResultDto.getNetwork()) + "'>");
					for (UserColumnInfoDto userColumnInfoDto : visibleList) {
						listHtml.append("<TD class='x-grid3-cell,border-bottom' style='width:" + userColumnInfoDto.getColumnWidth() + "px;'>");
						listHtml.append("<DIV class='x-grid3-cell-inner' style='width:" + userColumnInfoDto.getColumnWidth() + "px;'>");
						// A column missing from invokeMap, an element that is not a
						// NetworkLogResultDto, or a failing getter throws; the catch keeps the
						// rows already built, queues an error message, and the table is still
						// closed below.
						Method method = invokeMap.get(userColumnInfoDto.getColumnName());
						listHtml.append(encodeHtml(method.invoke(networkLogResultDto)));
						listHtml.append("</DIV></TD>");
					}
					listHtml.append("</TR>");
				}
			}
		} catch (Exception e) {
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
		}

		listHtml.append("</TABLE>");
		return listHtml.toString();
	}

	/**
	 * Replaces &, <, >, double quote and single quote with entities, so a<b becomes a&lt;b;
	 * String.valueOf turns a null value into the text "null".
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

}
