/*
 * Renders a grid of job library definitions as two HTML tables: a header table with one cell per
 * visible column, and a body table with one row per entry of the inherited datalist. Both builders
 * walk the same inherited visibleList and copy each column's width into the cell and its inner
 * div, so header and body cells line up. The primScript and tempScript columns become editable
 * text inputs. Every other column is read through its reflected getter from invokeMap and
 * HTML-escaped.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.JobLibDefDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 * This class is used to display the list of Job Library Definition.
 *
 */
public class JobLibraryDetailGenerator extends AbstractHtmlGenerator {

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getHeaderColumn() {
		StringBuffer headerHtml = new StringBuffer();
		headerHtml
				.append("<table class='x-grid3-header' cellSpacing='0' cellPadding='0' "
						+ "style='table-layout:fixed;border-collapse:collapse;'>"); //$NON-NLS-1$
		headerHtml.append("<tr class='x-grid3-hd-row'>"); //$NON-NLS-1$
		int i = 0;
		// Each visible column yields one td wrapping one div, both given the column width,
		// matching the cells built for every body row.
		for (UserColumnInfoDto userColumnInfo : visibleList) {
			headerHtml.append(new StringBuilder("<td style='width:")
					.append(userColumnInfo.getColumnWidth()).append(";'>")
					.toString()); // $NON-NLS-1$ //$NON-NLS-2$
			headerHtml
					.append(new StringBuilder(
							"<div class='x-grid3-hd-inner' style='width:") //$NON-NLS-1$
							.append(userColumnInfo.getColumnWidth()).append(
									";'>").toString()); //$NON-NLS-1$ //$NON-NLS-2$
			headerHtml.append(userColumnInfo.getColumnDisplayName());
			headerHtml.append("</div>");
			headerHtml.append("</td>");
		}
		headerHtml.append("</tr>"); //$NON-NLS-1$
		headerHtml.append("</table>");
		return headerHtml.toString();

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getListColumn() {
		StringBuffer listHtml = new StringBuffer();

		// Any exception while building rows ends the loop, for example a null datalist, an entry
		// that is not a JobLibDefDto, or a column name with no getter in invokeMap. Rows already
		// appended stay, and the closing table tag below is still added.
		try {
			listHtml
					.append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' "
							+ "style='table-layout:fixed;border-collapse:collapse;'>"); //$NON-NLS-1$
			for (AbstractDto absDto : datalist) {
				JobLibDefDto jobLibDefDto = (JobLibDefDto) absDto;
				listHtml.append("<tr>");

				for (UserColumnInfoDto userColumnInfo : visibleList) {

					listHtml
							.append(new StringBuilder(
									"<td class='x-grid3-cell,border-bottom' style='width:")
									.append(userColumnInfo.getColumnWidth())
									.append(";'>").toString()); //$NON-NLS-1$ //$NON-NLS-2$
					listHtml
							.append(new StringBuilder(
									"<div class='x-grid3-cell-inner' style='width:")
									.append(userColumnInfo.getColumnWidth())
									.append(";'>").toString()); //$NON-NLS-1$ //$NON-NLS-2$

					// Column names are compared exactly; only these two go to
					// generateGetTextBoxHtml, which returns an empty string for any other name.
					if ("primScript".equals(userColumnInfo.getColumnName())
							|| "tempScript"
									.equals(userColumnInfo.getColumnName())) {
						listHtml
								.append(generateGetTextBoxHtml(jobLibDefDto,
										userColumnInfo.getColumnName()));
					} else {
						// The getter for the column is invoked reflectively on the row. Its result
						// passes through StringUtils.nullToEmpty and String.valueOf before
						// escaping, so text such as a<b is written as a&lt;b.
						listHtml.append(escapeHtml(String.valueOf(StringUtils
								.nullToEmpty(invokeMap.get(
										userColumnInfo.getColumnName()).invoke(
										jobLibDefDto)))));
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

	/**
	 * To generate html of text box.
	 *
	 * @param dto
	 *            DTO object
	 * @param type
	 *            Type
	 * @return html for text box
	 */
	private String generateGetTextBoxHtml(JobLibDefDto dto, String type) {
		// The input id joins the column name to the escaped job library id, so id 7 gives
		// primScript_7. The value sits in a single-quoted attribute, which is why escapeHtml also
		// encodes the apostrophe.
		StringBuffer buffer = new StringBuffer();
		if ("primScript".equals(type)) {
			buffer.append(new StringBuilder("<input id='primScript_").append(
					escapeHtml(String.valueOf(dto.getJobLibId()))));
			buffer.append(new StringBuilder("' type='text' value='").append(
					escapeHtml(StringUtils.nullToEmpty(dto.getPrimScript()))).toString());
			buffer.append("' maxlength='260' size='59'>");
		} else if ("tempScript".equals(type)) {
			buffer.append(new StringBuilder("<input id='tempScript_").append(
					escapeHtml(String.valueOf(dto.getJobLibId()))));
			buffer.append(new StringBuilder("' type='text' value='").append(
					escapeHtml(StringUtils.nullToEmpty(dto.getTempScript()))).toString());
			buffer.append("' maxlength='260' size='59'>");
		}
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
		// Copies each character, replacing the five that could open markup or end a quoted
		// attribute with entities, so it's <b> becomes it&#39;s &lt;b&gt;. A null argument throws
		// on value.length(), so callers wrap values first.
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

}
