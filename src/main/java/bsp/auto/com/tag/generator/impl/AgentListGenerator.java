/*
 * Renders the agent list. The base frame gets a header row and one table row per AgentDto, each
 * row titled with the agent name. Each row starts with a checkbox cell whose value carries the
 * agent name and status. After that come the visible columns: the agent name as a link that opens
 * details, the status as an icon, and every other column as its getter's value from invokeMap.
 * Data values are escaped for HTML, and the link argument for JavaScript, by private helpers.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.AgentDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.lang.reflect.Method;

/**
 * エージェント一覧画面のタグを作成します。
 *
 *
 */
public class AgentListGenerator extends AbstractHtmlGenerator {

	/**
	 * Always true, so every row starts with a checkbox cell and the header reserves a matching
	 * empty cell 32 wide to keep the columns aligned.
	 */
	private static final boolean IS_USE_CHECKBOX = true;

	/**
	 * Entity-escapes the five HTML-special characters; a null value becomes "null" through
	 * String.valueOf.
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
	 * Returns an empty string when NetworkUtils.isNotNull rejects the DTO. Otherwise the checkbox
	 * value is name and status joined by a comma, so agent "a1" with status "2" gives "a1,2".
	 */
	public String generateSelectorHtml(AgentDto agentDto) {
		StringBuffer selectorHtml = new StringBuffer();

		if (NetworkUtils.isNotNull(agentDto)) {

			if (IS_USE_CHECKBOX) {
				selectorHtml.append("<input name='select' type='checkbox' ");
				selectorHtml.append("onclick='exclusionXCheckBox(this);' value='");
				selectorHtml.append(escapeHtml(agentDto.getAgentName()) + ",");
				selectorHtml.append(escapeHtml(agentDto.getStatus())+"'/>");
			}
		}
		return selectorHtml.toString();
	}

	/**
	 * The onclick calls agentList_openDetails with the JavaScript-escaped name, then calls
	 * agentListLink. Returning false keeps the browser from following "#".
	 */
	public String generateAgentNameHtml(AgentDto agentDto) {
		StringBuffer agentNameHtml = new StringBuffer();

		if (NetworkUtils.isNotNull(agentDto)) {

			if (IS_USE_CHECKBOX) {
				agentNameHtml.append("<a class='redLink' href='#' ");
				agentNameHtml.append("onclick=\"agentList_openDetails('");
				agentNameHtml.append(escapeJs(agentDto.getAgentName())+"'); ");
				agentNameHtml.append("agentListLink();");
				agentNameHtml.append("return false;\">");
				agentNameHtml.append(escapeHtml(agentDto.getAgentName()));
				agentNameHtml.append("</a>");
			}
		}
		return agentNameHtml.toString();
	}

	/**
	 * Headerを返します。
	 * @return Header情報
	 */
	protected String getHeaderColumn() {

		StringBuffer headerHtml = new StringBuffer();

		headerHtml.append("<table class='x-grid3-header' cellSpacing='0' cellPadding='0' ");
		headerHtml.append("style='table-layout:fixed;border-collapse:collapse;'>");
		headerHtml.append("<tr class='x-grid3-hd-row'>");

		// チェックボックス分確保
		if (IS_USE_CHECKBOX) {
			headerHtml.append("<td style='width:32;'>");
			headerHtml.append("</td>");
		}

		// Clicking a header cell calls mag001_sortOnClick with that column's name. The column name
		// and display name are written as they are.
		for (UserColumnInfoDto userColumnInfo : visibleList) {
			// 一覧の項目のList

			headerHtml.append("<td style='width:" + userColumnInfo.getColumnWidth() + ";'>");
	        headerHtml.append("<div class='x-grid3-hd-inner' ");

	        headerHtml.append("style='cursor:hand;width:" + userColumnInfo.getColumnWidth() + ";' ");
	        headerHtml.append("onclick=\"mag001_sortOnClick('"+userColumnInfo.getColumnName()+"')\">");
	        headerHtml.append(userColumnInfo.getColumnDisplayName());
	        headerHtml.append("</div>");
	        headerHtml.append("</td>");
		}
	    headerHtml.append("</tr>");
	    headerHtml.append("</table>");

		return headerHtml.toString();
	}

	/**
	 * エージェント一覧列を返します。
	 * @return 一覧列情報
	 */
    protected String getListColumn() {
    	StringBuffer listHtml = new StringBuffer();

        try{
			listHtml.append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' ");
			listHtml.append("style='table-layout:fixed;border-collapse:collapse;'>");
			// A null or empty datalist yields a table with no rows.
			if (datalist != null) {
				for (AbstractDto absDto : datalist) {
					AgentDto agentDto = (AgentDto) absDto;
					String agentName = agentDto.getAgentName();

					listHtml.append("<tr title='"+escapeHtml(agentName)+"'>");

					// チェックボックス分確保
					if (IS_USE_CHECKBOX) {
						listHtml.append("<td style='width:32;' align='center'>");
						listHtml.append(generateSelectorHtml(agentDto));
						listHtml.append("</td>");
					}

					for (UserColumnInfoDto userColumnInfo : visibleList) {
				        listHtml.append("<td class='x-grid3-cell,border-bottom' style='width:" + userColumnInfo.getColumnWidth() + ";'>");
				        listHtml.append("<div class='x-grid3-cell-inner' style='width:" + userColumnInfo.getColumnWidth() + ";'>");

				        //エージェント名の場合は、リンクは貼り付ける
				        if (userColumnInfo.getColumnName().equals("agentName")) {
				        	listHtml.append(generateAgentNameHtml(agentDto));
				        //状態の場合は、アイコンを表示する
				        } else if (userColumnInfo.getColumnName().equals("status")) {
				        	// Both the icon path and its tooltip come from the DTO and are
				        	// entity-escaped before going into the quoted attributes.
				        	listHtml.append("<img src='"+escapeHtml(agentDto.getStatusPath()));
				        	listHtml.append("' title='"+escapeHtml(agentDto.getStatusPathTitle()));
				        	listHtml.append("'/>");
				        } else {
					        Method method = invokeMap.get(userColumnInfo.getColumnName());
					        // The getter result passes through StringUtils.nullToEmpty before
					        // being escaped.
					        listHtml.append(escapeHtml(StringUtils.nullToEmpty(method.invoke(agentDto))));
				        }
				        listHtml.append("</div>");
				        listHtml.append("</td>");
					}

					listHtml.append("</tr>");
				}
			}
        } catch (Exception e) {
            // An exception from a cast or a getter stops the loop at the current row; an error
            // message is queued and the table is still closed.
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }

        listHtml.append("</table>");

    	return listHtml.toString();
    }
}
