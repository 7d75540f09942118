/*
 * Renders a class and multiplicity list with no checkbox column. Each ClassMultDto becomes a row:
 * its multi column holds a three-character text input, and its other columns hold a hidden input
 * plus the same value as text. Values come from the getter that invokeMap maps to the column name
 * and are HTML-escaped. Input ids carry the zero-based row index, so the text and hidden fields of
 * one row share a suffix.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.ClassMultDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 * 監視条件一覧（参照から）生成クラス
 * 
 */
public class WatchAAUTOMonitorIdSet2Generator extends AbstractHtmlGenerator {

	/** チェックボックス使用フラグ */
	private static final boolean IS_USE_CHECKBOX = false;

	/*
	 * ヘッダーの描画 (非 Javadoc)
	 * 
	 * @see
	 * bsp.auto.com.tag.generator.base.AbstractHtmlGenerator#getHeaderColumn()
	 */
	@Override
	protected String getHeaderColumn() {
		StringBuffer headerHtml = new StringBuffer();
		headerHtml
				.append("<table class='x-grid3-header' cellSpacing='0' cellPadding='0' style='table-layout:fixed;border-collapse:collapse;'>");
		headerHtml.append("<tr class='x-grid3-hd-row'>");

		// 各カラムのヘッダー
		int i = 0;
		// Header cells follow visibleList directly; the rows have no checkbox cell, so no spacer
		// cell is added here.
		for (UserColumnInfoDto userColumnInfo : visibleList) {
			headerHtml.append("<td style='width:"
					+ userColumnInfo.getColumnWidth() + ";'>");
			headerHtml.append("<div class='x-grid3-hd-inner' style='width:"
					+ userColumnInfo.getColumnWidth() + ";'>");
			headerHtml.append(userColumnInfo.getColumnDisplayName());
			headerHtml.append("</div>");
			headerHtml.append("</td>");

		}
		headerHtml.append("</tr>");
		headerHtml.append("</table>");
		return headerHtml.toString();
	}

	/*
	 * クラス・多重度一覧の描画 (非 Javadoc)
	 * 
	 * @see
	 * bsp.auto.com.tag.generator.base.AbstractHtmlGenerator#getListColumn()
	 */
	@Override
	protected String getListColumn() {
		StringBuffer listHtml = new StringBuffer();

		try {

			listHtml
					.append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' scrolling='true' style='table-layout:fixed;border-collapse:collapse;'>");

			// index counts rows from zero and is advanced only after a row is complete, e.g. the
			// third row gets mag003_txt_multiplicity_2 and mag003_hidden_class_2.
			int index = 0;
			// A null datalist makes this for-each throw; the catch then adds the error message,
			// and only the table tags are returned.
			for (AbstractDto absDto : datalist) {
				ClassMultDto classMultDto = (ClassMultDto) absDto;

				// className is a primitive char, so escapeHtml receives a boxed Character; e.g.
				// '&' becomes "&amp;".
				char className = classMultDto.getClassName();

				listHtml.append("<tr title='" + escapeHtml(className) + "'>");

				for (UserColumnInfoDto userColumnInfo : visibleList) {
					listHtml
							.append("<td class='x-grid3-cell,border-bottom' style='width:"
									+ userColumnInfo.getColumnWidth()
									+ ";'>");
					listHtml
							.append("<div class='x-grid3-cell-inner' style='width:"
									+ userColumnInfo.getColumnWidth()
									+ ";'>");

					// Only the column named multi is editable. Its current value, escaped and
					// inside single quotes, becomes the input's initial value, and maxlength 3
					// limits entry to three characters.
					if (userColumnInfo.getColumnName().equals("multi")) {

						// 多重度の入力欄
						listHtml
								.append("<input id='mag003_txt_multiplicity_"
										+ index + "' type='text' value='");
						listHtml.append(escapeHtml(StringUtils.nullToEmpty(invokeMap
								.get(userColumnInfo.getColumnName())
								.invoke(classMultDto)))
								+ "' ");
						listHtml.append("maxlength='3' size='3'/>");

					} else {
						// 値を隠し項目と表示文字列の両方で出力する
						listHtml
								.append("<input id='mag003_hidden_class_"
										+ index
										+ "' type='hidden' value='");
						// The same getter is invoked twice, once for the hidden value and once for
						// the visible text, so both carry the same escaped string.
						listHtml.append(escapeHtml(StringUtils.nullToEmpty(invokeMap
								.get(userColumnInfo.getColumnName())
								.invoke(classMultDto)))
								+ "'/>");
						listHtml.append(escapeHtml(StringUtils.nullToEmpty(invokeMap
								.get(userColumnInfo.getColumnName())
								.invoke(classMultDto))));
					}

					listHtml.append("</div>");
					listHtml.append("</td>");
				}

				listHtml.append("</tr>");
				index++;
			}
		} catch (Exception e) {
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
		}

		listHtml.append("</table>");

		return listHtml.toString();

	}

	/**
	 * Replaces & < > " ' with entities and keeps all other characters; a boxed char such as '<'
	 * becomes &lt;.
	 */
	private static String escapeHtml(Object value) {
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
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
