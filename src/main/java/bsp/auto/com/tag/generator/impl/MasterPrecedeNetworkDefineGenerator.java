/*
 * Builds the master precede network grid as a header table and a body table. Header labels come
 * from message resources keyed by table id and column name, and clicking a header calls
 * dpr001_sortOnClick with that column's index number. Each body row begins with a checkbox for
 * exclusionXCheckBox, whose value carries several fields of the row, then one cell per visible
 * column. The networkId column becomes a link to dpr000_openDetails, with its script argument
 * JavaScript-escaped and its text HTML-escaped.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.dto.MasterPrecedeNetworkDto;
import bsp.auto.dto.UserColumnInfoDto;

import java.lang.reflect.Method;

/**
 *
 * Implemented specific interfaces of AbstractHtmlGenerator.
 *
 */
public class MasterPrecedeNetworkDefineGenerator extends
		AbstractHtmlGenerator {
	// Flag for using checkbox.
	private static final boolean IS_USE_CHECKBOX = true;

	/**
	 * @param masterPrecedeNetworkDto
	 *            masterPrecedeNetworkDto
	 * @return String
	 */
	public String generateSelectorHtml(
			MasterPrecedeNetworkDto masterPrecedeNetworkDto) {
		StringBuffer selectorHtml = new StringBuffer();
		// A null DTO, or one whose toString is blank after trimming, produces no checkbox, and the
		// cell stays empty.
		if (masterPrecedeNetworkDto != null
				&& !"".equals(masterPrecedeNetworkDto.toString().trim())) { //$NON-NLS-1$
			selectorHtml.append("<input name='select' type='checkbox' ");
			selectorHtml
					.append("onclick='exclusionXCheckBox(this);' value='");
			// Four escaped fields are joined by commas in this order: network id, last update
			// date, last update time, amlId. Network id N01, date D, time T and amlId 5 give
			// value='N01,D,T,5'.
			selectorHtml.append(new StringBuilder(escapeHtml(String
					.valueOf(masterPrecedeNetworkDto.getNetworkId())))
					.append(","));

			selectorHtml.append(new StringBuilder(escapeHtml(String
					.valueOf(masterPrecedeNetworkDto.getLastUpdateDate())))
					.append(","));

			selectorHtml.append(new StringBuilder(escapeHtml(String
					.valueOf(masterPrecedeNetworkDto.getLastUpdateTime())))
					.append(","));

			selectorHtml.append(new StringBuilder(escapeHtml(String
					.valueOf(masterPrecedeNetworkDto.getAmlId()))).append("'/>"));
		}
		return selectorHtml.toString();
	}

	/**
	 * @return String
	 */
	@Override
	protected String getHeaderColumn() {
		StringBuffer headerHtml = new StringBuffer();
		headerHtml.append("<TABLE class='x-grid3-header' style='"
				+ "table-layout:fixed;border-collapse:collapse;' ");
		headerHtml.append("cellSpacing='0' cellPadding='0'>");
		headerHtml.append("<TR class='x-grid3-hd-row'>");
		// The blank 32-wide header cell sits above each row's checkbox cell; keep both widths
		// equal so the columns align.
		headerHtml.append("<td style='width:32;'></td>");
		// append header
		for (UserColumnInfoDto dto : visibleList) {
			headerHtml.append(new StringBuilder("<TD style='width:").append(
					dto.getColumnWidth()).append("px;'>"));
			headerHtml.append("<DIV class='x-grid3-hd-inner' ");
			headerHtml.append(new StringBuilder(
					"style='cursor: hand;width:").append(
					dto.getColumnWidth()).append("px;'"));

			// The header passes the column's index number, not its name, to dpr001_sortOnClick.
			headerHtml.append(new StringBuilder("onclick='"
					+ "dpr001_sortOnClick(")
					.append(dto.getIndexNo()).append(")'>"));

			// The label key is the table id, an underscore, and the column name; a null table id
			// yields the prefix null.
			headerHtml.append(FacesUtils.getMessageResource(new StringBuilder(
					String.valueOf(getTableid())).append("_").append(
					dto.getColumnName()).toString()));
			headerHtml.append("</DIV></TD>");
		}
		headerHtml.append("</TR></TABLE>");
		return headerHtml.toString();
	}

	/**
	 * @return String
	 */
	@Override
	protected String getListColumn() {
		StringBuffer listHtml = new StringBuffer();
		// append list value
		listHtml.append("<TABLE class='x-grid3-row-table'"
				+ " style='table-layout:fixed;border-collapse:collapse;' ");
		listHtml.append("cellSpacing='0' cellPadding='0'>");
		try {
			// A null or empty datalist gives a body table with no rows.
			if (datalist != null && datalist.size() != 0) {
				for (int i = 0; i < datalist.size(); i++) {
					MasterPrecedeNetworkDto masterPrecedeNetworkDto =
					 		(MasterPrecedeNetworkDto) datalist.get(i);
					listHtml.append("<TR>");
					// append property
					listHtml.append("<TD style='width:32;' align='center'>");
					listHtml.append(generateSelectorHtml(masterPrecedeNetworkDto));
					listHtml.append("</TD>");
					for (UserColumnInfoDto userColumnInfoDto : visibleList) {
						// Both branches write the same td and div wrappers; they differ only in
						// whether the content is the network id link or the escaped getter result.
						if ("networkId".equals(userColumnInfoDto.getColumnName())){
							listHtml.append(new StringBuilder(
									"<TD class='x-grid3-cell,border-bottom'"
									+ " style='width:").append(
									userColumnInfoDto.getColumnWidth())
									.append("px;'>"));
							listHtml.append(new StringBuilder(
									"<DIV class='x-grid3-cell-inner'"
									+ " style='width:").append(
									userColumnInfoDto.getColumnWidth())
									.append("px;'>"));
							// For net work id, link is generated.
							listHtml.append(generateNetworkIdHtml(masterPrecedeNetworkDto));
							listHtml.append("</DIV></TD>");
						}else {
							listHtml.append(new StringBuilder(
									"<TD class='x-grid3-cell,border-bottom'"
											+ " style='width:").append(
									userColumnInfoDto.getColumnWidth())
									.append("px;'>"));
							listHtml.append(new StringBuilder(
									"<DIV class='x-grid3-cell-inner'"
											+ " style='width:").append(
									userColumnInfoDto.getColumnWidth())
									.append("px;'>"));

							// A column name missing from invokeMap gives a null Method, and the
							// invoke call throws into the catch. A null getter result is shown as
							// null.
							Method method = invokeMap.get(userColumnInfoDto
									.getColumnName());
							listHtml.append(escapeHtml(String.valueOf(method
									.invoke(masterPrecedeNetworkDto))));

							listHtml.append("</DIV></TD>");
						}
					}
					listHtml.append("</TR>");
				}
			}
		} catch (Exception e) {
			// Failures are reported once through FacesUtils. Already-built rows are kept, and the
			// table is closed below.
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
		}
		listHtml.append("</TABLE>");
		return listHtml.toString();
	}


	/**
	 * @param dto
	 *            MasterPrecedeNetworkDto
	 * @return String
	 */
	private String generateNetworkIdHtml(MasterPrecedeNetworkDto dto){
		StringBuffer buffer = new StringBuffer();
		// The network id appears twice with different encodings: escapeJs inside the single-quoted
		// script argument, and escapeHtml as the link text. The call always passes true and 'edit'
		// ahead of the id.
		buffer.append(new StringBuilder("<a href=\"#\"" +
		 		" class=\"redlink\"" +
		 		" onclick= \"dpr000_openDetails(true, 'edit', '")
		 		.append(escapeJs(String.valueOf(dto.getNetworkId()))).append("');return false;\">")
		 		.append(escapeHtml(String.valueOf(dto.getNetworkId()))).append("</a> "));
		return buffer.toString();
	}

	/**
	 * Encodes text for use in HTML content and attribute values.
	 *
	 * @param value
	 *            text
	 * @return encoded text
	 */
	private static String escapeHtml(String value) {
		// Encodes <, >, &, and both quotes, so a"b becomes a&quot;b. A null argument throws on
		// value.length().
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '&': sb.append("&amp;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Encodes text for use in a quoted JavaScript string inside an HTML
	 * attribute.
	 *
	 * @param value
	 *            text
	 * @return encoded text
	 */
	private static String escapeJs(String value) {
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c < 128 && Character.isLetterOrDigit(c)) {
				sb.append(c);
			} else {
				sb.append(String.format("\\u%04x", (int) c));
			}
		}
		return sb.toString();
	}

}
