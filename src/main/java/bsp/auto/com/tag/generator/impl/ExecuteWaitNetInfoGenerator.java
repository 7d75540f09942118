/*
 * Renders the list of networks waiting for execution as a header table and a body table. Both
 * start with a 32-wide checkbox column and then follow the inherited visibleList in order. Header
 * labels come from message resources, and each body cell comes from the invokeMap getter for its
 * column. Each row's checkbox carries the date, execute class and network id joined by commas, for
 * the executeWaitNetCheckBoxSel script.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.dto.NetworkWaitingExecutionInfoResultDto;
import bsp.auto.dto.UserColumnInfoDto;

import java.lang.reflect.Method;

/**
 * 等待网络执行情报一览HtmlGenerator
 */
public class ExecuteWaitNetInfoGenerator extends AbstractHtmlGenerator {
	
	/**
	 * 采用CheckBox作为数据选择组件
	 */
	private static final boolean IS_USE_CHECKBOX = true;

	/**
	 * 产生数据选择组件Html
	 * 
	 * @return String
	 */
	public String generateSelectorHtml(final NetworkWaitingExecutionInfoResultDto networkWaitingExecutionInfoResultDto) {
		StringBuffer selectorHtml = new StringBuffer();

		// The row needs both a non-null DTO and a toString() that is not blank after trimming;
		// otherwise the selector cell stays empty.
		if(networkWaitingExecutionInfoResultDto !=null && !"".equals(networkWaitingExecutionInfoResultDto.toString().trim())){
			if (IS_USE_CHECKBOX) {
				selectorHtml.append("<input name='select' type='checkbox' ");
				selectorHtml.append("onclick='executeWaitNetCheckBoxSel(this);' value='");
				selectorHtml.append(escapeHtml(networkWaitingExecutionInfoResultDto.getDate())+",");
				selectorHtml.append(escapeHtml(networkWaitingExecutionInfoResultDto.getExecuteClass())+",");
				// Value order is date, execute class, network id, so a value such as D,C,N is read
				// by position.
				selectorHtml.append(escapeHtml(networkWaitingExecutionInfoResultDto.getNetworkId())+"'/>");
			}
		}
		return selectorHtml.toString();
	}

	/**
	 * 取得Header部分Tag
	 * 
	 * @return Header部分Html
	 */
	@Override
	protected String getHeaderColumn() {
		StringBuffer headerHtml = new StringBuffer();
		headerHtml
				.append("<TABLE class='x-grid3-header' style='table-layout:fixed;border-collapse:collapse;' ");
		headerHtml.append("cellSpacing='0' cellPadding='0'>");
		headerHtml.append("<TR class='x-grid3-hd-row'>");
		// This unlabelled 32-wide cell pairs with the checkbox cell at the start of each body row.
		headerHtml.append("<td style='width:32;'></td>");
		for (UserColumnInfoDto dto : this.visibleList) {		
			headerHtml.append("<TD style='width:" + dto.getColumnWidth()
					+ "px;'>");
			headerHtml.append("<DIV class='x-grid3-hd-inner' ");
			headerHtml.append("style='width:" + dto.getColumnWidth() + "px;'>");
			// The label key is the table id, an underscore and the column name, e.g. t9_networkId.
			headerHtml.append(FacesUtils.getMessageResource(getTableid() + "_"
					+ dto.getColumnName()));
			headerHtml.append("</DIV></TD>");
		}
		headerHtml.append("</TR></TABLE>");

		return headerHtml.toString();
	}

	/**
	 * 取得List部分Tag－－数据列表
	 * 
	 * @return List部分Html
	 */
	@Override
	protected String getListColumn() {

		NetworkWaitingExecutionInfoResultDto networkWaitingExecutionInfoResultDto = null;
		StringBuffer listHtml = new StringBuffer();
		listHtml
				.append("<TABLE class='x-grid3-row-table' style='table-layout:fixed;border-collapse:collapse;' ");
		listHtml.append("cellSpacing='0' cellPadding='0'>");

		try {
			// A null or empty datalist gives a body table with no rows.
			if (null != this.datalist && this.datalist.size() != 0) {
				for (int i = 0; i < this.datalist.size(); i++) {
					networkWaitingExecutionInfoResultDto = (NetworkWaitingExecutionInfoResultDto) this.datalist.get(i);
					listHtml.append("<TR>");
					
					listHtml.append("<TD style='width:32;' align='center'>");
					listHtml.append(generateSelectorHtml(networkWaitingExecutionInfoResultDto));
					listHtml.append("</TD>");
					
					for (UserColumnInfoDto userColumnInfoDto : this.visibleList) {
						listHtml.append("<TD class='x-grid3-cell,border-bottom' style='width:"
										+ userColumnInfoDto.getColumnWidth() + "px;'>");
						listHtml.append("<DIV class='x-grid3-cell-inner' style='width:"+ userColumnInfoDto.getColumnWidth() + "px;'>");
						
						// Every visible column needs an entry in invokeMap; a missing one gives a
						// null Method, and the call below throws.
						Method method = this.invokeMap.get(userColumnInfoDto.getColumnName());
						listHtml.append(escapeHtml(method.invoke(networkWaitingExecutionInfoResultDto)));
						listHtml.append("</DIV></TD>");
					}
					listHtml.append("</TR>");
				}
			}
		} catch (Exception e) {
			// Any exception from casting or reflection ends rendering with a Faces error message;
			// what was built so far is kept, and the table is closed.
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		listHtml.append("</TABLE>");
		return listHtml.toString();
	}

	/**
	 * Encodes the five HTML-special characters and copies the rest; a null getter result becomes
	 * the text null before encoding.
	 */
	private static String escapeHtml(final Object value) {
		String text = String.valueOf(value);
		StringBuilder escaped = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '&': escaped.append("&amp;"); break;
				case '<': escaped.append("&lt;"); break;
				case '>': escaped.append("&gt;"); break;
				case '"': escaped.append("&quot;"); break;
				case '\'': escaped.append("&#39;"); break;
				default: escaped.append(c);
			}
		}
		return escaped.toString();
	}
}
