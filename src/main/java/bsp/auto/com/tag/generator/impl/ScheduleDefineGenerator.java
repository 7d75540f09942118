/*
 * Builds the schedule-definition grid as two HTML tables, a header table and a row table, from the
 * base generator's visibleList, datalist and invokeMap. Each row starts with a selection checkbox
 * and then has one cell per visible column. The scheduleId column becomes a detail link, and every
 * other column shows the escaped value read through invokeMap. Header cells for nine column names
 * call dsc001_sortOnClick with a sort key. Both tables get the same widths so their columns line
 * up. Data text passes through escapeHtml, and text placed inside a script argument passes through
 * escapeJs first.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.ScheduleBaseDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 * スケジュール定義の初期画面のスケジュール情報一覧HTMLを生成するクラス
 */
public class ScheduleDefineGenerator extends AbstractHtmlGenerator {

	// チェックボックス使用flag
	private final static boolean IS_USE_CHECKBOX = true;
	
	/**
	 * セレクターHTML生成
	 * @return HTML
	 * 
	 * 【処理概要】
	 * 複数行を選択できるようCheckboxを生成する。
	 * 値は「スケジュールID,最終更新日,最終更新時刻」
	 */
	public String generateSelectorHtml(ScheduleBaseDto scheduleBaseDto) {
		StringBuffer selectorHtml = new StringBuffer();
		
		// When isNotNull rejects the row, the empty buffer is returned and the selector cell is
		// left blank.
		if (NetworkUtils.isNotNull(scheduleBaseDto)) {
		
			selectorHtml.append("<input name='select' type='checkbox' ");
			selectorHtml.append("onclick='exclusionXCheckBox(this);' value='");
			// The three values share one single-quoted attribute, so escapeHtml turning a quote
			// into &#39; keeps a value from ending the attribute early.
			selectorHtml.append(escapeHtml(scheduleBaseDto.getScheduleId()) + ",");
			selectorHtml.append(escapeHtml(scheduleBaseDto.getLastUpdDate()) + ",");
			selectorHtml.append(escapeHtml(scheduleBaseDto.getLastUpdTime()) + "'/>");
		}
		return selectorHtml.toString();
	}
	
	/**
	 * ヘッダー情報の生成
	 * @return HTML
	 */
	protected String getHeaderColumn() {
		StringBuffer headerHtml = new StringBuffer();
		// ソートイベントの追加
		headerHtml.append("<table class='x-grid3-header' cellSpacing='0' cellPadding='0' style='table-layout:fixed; border-collapse:collapse;'>");
		headerHtml.append("<tr class='x-grid3-hd-row'>");
		
		// 選択列の幅は32pxで固定
		headerHtml.append("<td style='width:32;'></td>");

		
		// Headers come out in visibleList order, and getListColumn walks the same list, so header
		// and data cells pair by position.
		for (UserColumnInfoDto userColumnInfo : this.visibleList) {
			String columnName = userColumnInfo.getColumnName();
			// The width goes on both the td and the inner div, and getListColumn writes the same
			// values, because header and rows are separate tables that line up only when each
			// column gets identical widths.
			headerHtml.append("<td style='width:" + userColumnInfo.getColumnWidth() + ";'>");
				
			// 「スケジュールID」「コメント」「カレンダーID」は列名でソート
			if (columnName.equals("scheduleId")
					|| columnName.equals("comment")
				    || columnName.equals("holidayId")) {
				headerHtml.append("<div class='x-grid3-hd-inner' style='cursor:hand; width:" + userColumnInfo.getColumnWidth() + ";' ");
				// For these three columns the sort key is the column name itself, so a comment
				// column produces dsc001_sortOnClick('comment').
				headerHtml.append("onclick=\"dsc001_sortOnClick('" + columnName + "');\" >");
			}
			// 「パターン」ソート
			else if (columnName.equals("patternShow")){
				headerHtml.append("<div class='x-grid3-hd-inner' style='cursor:hand; width:" + userColumnInfo.getColumnWidth() + ";' ");
				// Columns ending in Show sort by a different key: patternShow gives 'pattern', and
				// the branches below map workingdayShow to 'workingday', processingCycleShow to
				// 'basicCycle', shiftPatternShow to 'shiftPattern' and exectimeShow to
				// 'exectime1'.
				headerHtml.append("onclick=\"dsc001_sortOnClick('pattern');\" >");
			}
			// 「稼働日」ソート
			else if (columnName.equals("workingdayShow")) {
				headerHtml.append("<div class='x-grid3-hd-inner' style='cursor:hand; width:" + userColumnInfo.getColumnWidth() + ";' ");
				headerHtml.append("onclick=\"dsc001_sortOnClick('workingday');\" >");
			}
			// 「基本サイクル」ソート
			else if (columnName.equals("processingCycleShow")) {
				headerHtml.append("<div class='x-grid3-hd-inner' style='cursor:hand; width:" + userColumnInfo.getColumnWidth() + ";' ");
				headerHtml.append("onclick=\"dsc001_sortOnClick('basicCycle');\" >");
			}
			// 「シフトパターン」ソート
			else if (columnName.equals("shiftPatternShow")) {
				headerHtml.append("<div class='x-grid3-hd-inner' style='cursor:hand; width:" + userColumnInfo.getColumnWidth() + ";' ");
				headerHtml.append("onclick=\"dsc001_sortOnClick('shiftPattern');\" >");
			}
			// 「実行時刻」ソート
			else if (columnName.equals("exectimeShow")) {
				headerHtml.append("<div class='x-grid3-hd-inner' style='cursor:hand; width:" + userColumnInfo.getColumnWidth() + ";' ");
				headerHtml.append("onclick=\"dsc001_sortOnClick('exectime1');\" >");
			}
			else {
				// Any other column gets a plain header with no hand cursor and no sort handler.
				headerHtml.append("<div class='x-grid3-hd-inner' style='width:" + userColumnInfo.getColumnWidth() + ";'>");
			}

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
		// Any exception while building rows, such as a failing invokeMap lookup or accessor call
		// or an element that is not a ScheduleBaseDto, is caught below; rows built so far are
		// kept.
		try {
			listHtml.append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' style='table-layout:fixed; border-collapse:collapse;'>");
			// 明細行
			if (this.datalist != null) {
				for (AbstractDto absDto : this.datalist) {
					ScheduleBaseDto scheduleBaseDto =  (ScheduleBaseDto) absDto;
					String scheduleId = scheduleBaseDto.getScheduleId();
					// The row tooltip is the schedule ID, escaped because it sits in a
					// single-quoted attribute.
					listHtml.append("<tr title='" + escapeHtml(scheduleId) + "'>");
					
					// チェックボックスを使用する場合表示
					if (IS_USE_CHECKBOX) {
						listHtml.append("<td style='width:32;' align='center'>");
						listHtml.append(generateSelectorHtml(scheduleBaseDto));
						listHtml.append("</td>");
					}
					
					for (UserColumnInfoDto userColumnInfo : this.visibleList) {
						listHtml.append("<td class='x-grid3-cell,border-bottom' style='width:" + userColumnInfo.getColumnWidth() + ";'>");
						listHtml.append("<div class='x-grid3-cell-inner' style='width:" + userColumnInfo.getColumnWidth() + ";'>");
						// 「スケジュールID」リンクの場合
						if (userColumnInfo.getColumnName().equals("scheduleId")) {
							listHtml.append(generateScheduleIdHtml(scheduleBaseDto));
						}else{
							// Other columns read the value through the invokeMap entry for the
							// column name, pass it through nullToEmpty and escape it, so "A&B" is
							// written as "A&amp;B".
							listHtml.append(escapeHtml(StringUtils.nullToEmpty(this.invokeMap.get(userColumnInfo.getColumnName()).invoke(scheduleBaseDto))));
						}
						listHtml.append("</div>");
						listHtml.append("</td>");
					}
					listHtml.append("</tr>");
				}
			}
		} catch (Exception e) {
			// The catch also ends the loop, so one message is added per call whatever the number
			// of rows.
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		// Appended outside the try so the returned HTML closes the table tag even after a failure.
		listHtml.append("</table>");

		
		return listHtml.toString();
	}

	/**
	 * スケジュールIDHTML生成
	 * @return HTML
	 */
	private String generateScheduleIdHtml(ScheduleBaseDto scheduleBaseDto) {
		StringBuffer scheduleIdHtml = new StringBuffer();
		// The handler returns dsc_showDetail's result, so the browser follows href="#" only when
		// that call does not return false.
		scheduleIdHtml.append("<a href=\"#\" class=\"redLink\" onclick=\"return dsc_showDetail('");
		// escapeJs runs first because the browser decodes the attribute's entities before running
		// the script: O'K becomes O\'K, then O\&#39;K in the markup, which decodes back to O\'K,
		// the script string O'K.
		scheduleIdHtml.append(escapeHtml(escapeJs(scheduleBaseDto.getScheduleId())));
		scheduleIdHtml.append("');\" >");
		scheduleIdHtml.append(escapeHtml(scheduleBaseDto.getScheduleId()));
		scheduleIdHtml.append("</a>");
		// The update date and time are also written, comma-joined, inside a span with class
		// x-hidden next to the link.
		scheduleIdHtml.append("<span class=\"x-hidden\">");
		scheduleIdHtml.append(escapeHtml(scheduleBaseDto.getLastUpdDate()));
		scheduleIdHtml.append(",");
		scheduleIdHtml.append(escapeHtml(scheduleBaseDto.getLastUpdTime()));
		scheduleIdHtml.append("</span>");
		return scheduleIdHtml.toString();
	}

	/**
	 * Replaces the five characters that can end a quoted attribute or open markup with entities
	 * and copies all others unchanged; String.valueOf makes a null value come out as the text
	 * "null".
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
	 * Escapes the characters that would end or break a quoted script string and writes < and > as
	 * \x3c and \x3e so no angle bracket reaches the markup; a\b becomes a\\b.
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
