/*
 * Builds the standard processing base-day list as a header table and a row table. Each row holds a
 * selection checkbox whose value is the base day's display text, followed by one cell per visible
 * column. Every one of those cells shows the same link, which calls dsc_stp_show with the display
 * text and the row's zero-based position. Header cells show column names only and offer no
 * sorting. Values go through escapeHtml, and the link's script argument goes through escapeJs
 * first.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.dto.BaseDayDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 * 標準処理基準日一覧のHTMLを生成するクラス
 */
public class StandardProcessDayGenerator extends AbstractHtmlGenerator {

	// チェックボックス使用flag
	private final static boolean IS_USE_CHECKBOX = true;
	
	/**
	 * セレクターHTML生成
	 * @return HTML
	 * 
	 * 【処理概要】
	 * 複数行を選択できるようCheckboxを生成する。
	 * 値は基準日の表示値
	 */
	public String generateSelectorHtml(BaseDayDto baseDayDto) {
		StringBuffer selectorHtml = new StringBuffer();
		
		// When isNotNull rejects the row, the empty buffer is returned and the selector cell is
		// left blank.
		if (NetworkUtils.isNotNull(baseDayDto)) {
		
			selectorHtml.append("<input name='select' type='checkbox' ");
			selectorHtml.append("onclick='exclusionXCheckBox(this);' value='");
			// The value is escaped because it sits in a single-quoted attribute, where a raw quote
			// would end it early.
			selectorHtml.append(escapeHtml(baseDayDto.getBaseDayShow()) + "'/>");

		}
		return selectorHtml.toString();
	}
	
	/**
	 * ヘッダー情報の生成
	 * @return HTML
	 */
	protected String getHeaderColumn() {
		StringBuffer headerHtml = new StringBuffer();
		headerHtml.append("<table class='x-grid3-header' cellSpacing='0' cellPadding='0' style='table-layout:fixed; border-collapse:collapse;'>");
		headerHtml.append("<tr class='x-grid3-hd-row'>");
		
		// 選択列の幅は32pxで固定
		headerHtml.append("<td style='width:32;'></td>");

		
		// Widths here match those getListColumn writes, since the two tables line up only when
		// each column gets the same width.
		for (UserColumnInfoDto userColumnInfo : this.visibleList) {
			headerHtml.append("<td style='width:" + userColumnInfo.getColumnWidth() + ";'>");
			headerHtml.append("<div class='x-grid3-hd-inner' style='width:" + userColumnInfo.getColumnWidth() + ";'>");
			headerHtml.append(userColumnInfo.getColumnDisplayName());
			headerHtml.append("</div>");
			headerHtml.append("</td>");
		}
		headerHtml.append("</tr>");
		headerHtml.append("</table>");

		return headerHtml.toString();
	}

	/**
	 * リスト表示情報の生成
	 * @return HTML
	 */
	@SuppressWarnings("rawtypes")
	protected String getListColumn() {
		StringBuffer listHtml = new StringBuffer();
		try {
			listHtml.append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' style='table-layout:fixed; border-collapse:collapse;'>");
			// 明細行
			if (this.datalist != null) {
				// rowNum starts at 0 and grows by one after each finished row, so the first row
				// passes '0' and the third '2'.
				int rowNum = 0;
				for (AbstractDto absDto : this.datalist) {
					BaseDayDto baseDayDto =  (BaseDayDto) absDto;

					listHtml.append("<tr>");
					
					// チェックボックスを使用する場合表示
					if (IS_USE_CHECKBOX) {
						listHtml.append("<td style='width:32;' align='center'>");
						listHtml.append(generateSelectorHtml(baseDayDto));
						listHtml.append("</td>");
					}
					
					for (UserColumnInfoDto userColumnInfo : this.visibleList) {
						listHtml.append("<td class='x-grid3-cell,border-bottom' style='width:" + userColumnInfo.getColumnWidth() + ";'>");
						listHtml.append("<div class='x-grid3-cell-inner' style='width:" + userColumnInfo.getColumnWidth() + ";'>");
						// 基準日リンク
						listHtml.append(generateStandardProcessDayHtml(baseDayDto, rowNum));
						listHtml.append("</div>");
						listHtml.append("</td>");
					}
					listHtml.append("</tr>");
					++rowNum;
				}
			}
		} catch (Exception e) {
			// Any failure, such as an element that is not a BaseDayDto, ends the loop; rows built
			// so far remain and one error message is added.
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		// Outside the try so the closing table tag is present even after a failure.
		listHtml.append("</table>");

		
		return listHtml.toString();
	}

	/**
	 * 標準処理基準日リンクHTML生成
	 * @return HTML
	 */
	private String generateStandardProcessDayHtml(BaseDayDto baseDayDto, int rowNum) {
		StringBuffer spdHtml = new StringBuffer();
		// The handler ends with return false, so href="#" never navigates.
		spdHtml.append("<a href=\"#\" class=\"redLink\" onclick=\"dsc_stp_show('");
		// escapeJs runs first because the browser decodes the attribute's entities before running
		// the script, so a quote in the text reaches the script as an escaped quote inside the
		// string.
		spdHtml.append(escapeHtml(escapeJs(baseDayDto.getBaseDayShow())));
		spdHtml.append("','");
		// The row number sits inside quotes, so the script receives it as a string such as '2'.
		spdHtml.append(rowNum);
		spdHtml.append("'); return false;\">");
		spdHtml.append(escapeHtml(baseDayDto.getBaseDayShow()));
		spdHtml.append("</a>");
		return spdHtml.toString();
	}

	/**
	 * Replaces &, <, >, double and single quotes with entities and copies all other characters; a
	 * null value comes out as the text "null".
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

	/**
	 * Escapes backslash, both quotes, CR and LF for a quoted script string and writes < and > as
	 * \x3c and \x3e; a\b becomes a\\b.
	 */
	private static String escapeJs(Object value) {
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
			switch (c) {
				case '\\': sb.append("\\\\"); break;
				case '\'': sb.append("\\'"); break;
				case '"': sb.append("\\\""); break;
				case '\n': sb.append("\\n"); break;
				case '\r': sb.append("\\r"); break;
				case '<': sb.append("\\x3c"); break;
				case '>': sb.append("\\x3e"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
