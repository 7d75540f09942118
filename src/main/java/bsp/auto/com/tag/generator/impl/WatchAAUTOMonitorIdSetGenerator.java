/*
 * Renders a list of monitor conditions, one TmMonitorDto per row, with a leading checkbox column
 * whose value is the monitor ID. The monitorId column becomes a link whose onclick passes monitor
 * ID, agent number and multiplicity to watchParmRefer and then calls referMonitorIdBtnClick. Other
 * visible columns show the escaped result of the invokeMap getter. Header and rows both test
 * IS_USE_CHECKBOX, so the spacer header cell and the checkbox cells appear or disappear together.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.TmMonitorDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 * 監視条件一覧（参照から）生成クラス
 * 
 */
public class WatchAAUTOMonitorIdSetGenerator extends AbstractHtmlGenerator {
	/** チェックボックス使用フラグ */
	private static final boolean IS_USE_CHECKBOX = true;

	/**
	 * セレクタHtmlを生成する。
	 * @param tmMonitorDto 監視条件
	 */
	public String generateSelectorHtml(TmMonitorDto tmMonitorDto) {
		// Returns an empty string when NetworkUtils.isNotNull rejects the DTO; otherwise the
		// checkbox value is the HTML-escaped monitor ID inside single quotes.
		StringBuffer selectorHtml = new StringBuffer();
		if (NetworkUtils.isNotNull(tmMonitorDto)) {
			// チェックボックスの部分
			selectorHtml.append("<input name='select' type='checkbox' ");
			selectorHtml.append("onclick='exclusionXCheckBox(this);' value='");
			selectorHtml.append(escapeHtml(tmMonitorDto.getMonitorId()) + "'/>");

		}
		return selectorHtml.toString();
	}

	/**
	 * 監視IDのHTMLタグを生成する。
	 * @param tmMonitorDto 監視条件
	 */
	public String generateMonitorIDHtml(TmMonitorDto tmMonitorDto) {
		StringBuffer monitorIDHtml = new StringBuffer();
		if (NetworkUtils.isNotNull(tmMonitorDto)) {
			// リンク開始タグ
			monitorIDHtml.append("<a class='redLink' href='#' ");
			// onclick関数の登録
			monitorIDHtml.append("onclick=\"watchParmRefer ('");
			monitorIDHtml.append(escapeJs(tmMonitorDto.getMonitorId()) + "','");
			monitorIDHtml.append(escapeJs(tmMonitorDto.getAgentNo()) + "','");
			monitorIDHtml.append(escapeJs(tmMonitorDto.getMultiplicity())
					+ "'); referMonitorIdBtnClick(); return false;\">");
			// 監視ID
			monitorIDHtml.append(escapeHtml(tmMonitorDto.getMonitorId()));
			// リンク終了タグ
			monitorIDHtml.append("</a>");
		}

		return monitorIDHtml.toString();
	}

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
		// ヘッダーのチェックボックス用列
		if (IS_USE_CHECKBOX) {
			headerHtml.append("<td style='width:32;'></td>");
		}

		// 各カラムのヘッダー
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
	 * 監視ID一覧の描画 (非 Javadoc)
	 * 
	 * @see
	 * bsp.auto.com.tag.generator.base.AbstractHtmlGenerator#getListColumn()
	 */
	@Override
	protected String getListColumn() {
		StringBuffer listHtml = new StringBuffer();

		try {

			listHtml
					.append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' style='table-layout:fixed;border-collapse:collapse;'>");

			// A null datalist makes this for-each throw. Any exception in the loop goes to the
			// catch, which adds an error message, and the closing table tag is still appended
			// after the rows already built.
			for (AbstractDto absDto : datalist) {
				TmMonitorDto tmMonitorDto = (TmMonitorDto) absDto;
				// 監視ID
				String monitorId = tmMonitorDto.getMonitorId();

				// The row tooltip is the escaped monitor ID; a null ID shows as the text null
				// because escapeHtml uses String.valueOf.
				listHtml.append("<tr title='" + escapeHtml(monitorId) + "'>");

				if (IS_USE_CHECKBOX) {
					// 「select」列のチェックボックス
					listHtml.append("<td style='width:32;' align='center'>");
					// チェックボックス部分
					listHtml.append(generateSelectorHtml(tmMonitorDto));
					listHtml.append("</td>");
				}

				for (UserColumnInfoDto userColumnInfo : visibleList) {
					listHtml
							.append("<td class='x-grid3-cell,border-bottom' style='width:"
									+ userColumnInfo.getColumnWidth()
									+ ";'>");
					listHtml
							.append("<div class='x-grid3-cell-inner' style='width:"
									+ userColumnInfo.getColumnWidth()
									+ ";'>");
					// カラムが「監視ID」の場合
					if (userColumnInfo.getColumnName().equals("monitorId")) {
						listHtml.append(generateMonitorIDHtml(tmMonitorDto));
					} else {
						// Other columns are read through the getter that invokeMap holds for the
						// column name, passed through StringUtils.nullToEmpty, then escaped.
						listHtml.append(escapeHtml(StringUtils.nullToEmpty(invokeMap
								.get(userColumnInfo.getColumnName())
								.invoke(tmMonitorDto))));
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
	 * Replaces & < > " ' with entities and copies other characters, so values fit in the
	 * single-quoted value and title attributes; e.g. O'K becomes O&#39;K.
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

	private static String escapeJs(Object value) {
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')
					|| (c >= '0' && c <= '9')) {
				sb.append(c);
			} else {
				sb.append(String.format("\\u%04x", (int) c));
			}
		}
		return sb.toString();
	}

}
