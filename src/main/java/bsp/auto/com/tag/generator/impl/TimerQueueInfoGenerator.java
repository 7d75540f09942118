/*
 * Renders timer-queue results as a header table and a body table whose cells follow the inherited
 * visibleList. Each header label is looked up with FacesUtils.getMessageResource under
 * getTableid() plus an underscore plus the column name; e.g. table id T1 and column id give the
 * key T1_id. Each body cell shows the HTML-escaped result of the invokeMap getter for that column
 * on a TimerQueueInfoResultDto. There is no checkbox column, and both tables add a px suffix to
 * widths so the columns line up.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.dto.TimerQueueInfoResultDto;
import bsp.auto.dto.UserColumnInfoDto;

import java.lang.reflect.Method;

public class TimerQueueInfoGenerator extends AbstractHtmlGenerator {

	/*
	 * ヘッダーの描画 (非 Javadoc)
	 * 
	 * @see
	 * bsp.auto.com.tag.generator.base.AbstractHtmlGenerator#getHeaderColumn()
	 */
	@Override
	protected String getHeaderColumn() {
		StringBuffer headerHtml = new StringBuffer();
		// テーブル開始タグ
		headerHtml
				.append("<TABLE class='x-grid3-header' style='table-layout:fixed;border-collapse:collapse;' ");
		// テーブルオプション(セルスペースとセルパッティング)
		headerHtml.append("cellSpacing='0' cellPadding='0'>");
		// 行開始タグ
		headerHtml.append("<TR class='x-grid3-hd-row'>");
		// 各カラムのヘッダー
		for (UserColumnInfoDto dto : visibleList) {
			// セル開始タグ
			headerHtml.append("<TD style='width:" + dto.getColumnWidth()
					+ "px;'>");
			// インナーセル開始タグ
			headerHtml.append("<DIV class='x-grid3-hd-inner' ");
			// セルスタイル
			headerHtml.append("style='width:");
			headerHtml.append(dto.getColumnWidth());
			headerHtml.append("px;'>");
			// カラム表示名
			headerHtml.append(FacesUtils.getMessageResource(getTableid() + "_"
					+ dto.getColumnName()));
			// インナーセル終了タグ
			headerHtml.append("</DIV>");
			// セル終了タグ
			headerHtml.append("</TD>");
		}
		// 行終了タグ
		headerHtml.append("</TR>");
		// テーブル終了タグ
		headerHtml.append("</TABLE>");

		return headerHtml.toString();
	}

	/*
	 * タイマキュー情報の描画 (非 Javadoc)
	 * 
	 * @see
	 * bsp.auto.com.tag.generator.base.AbstractHtmlGenerator#getListColumn()
	 */
	@Override
	protected String getListColumn() {

		// カラム
		StringBuffer listHtml = new StringBuffer();
		// テーブル開始タグ
		listHtml
				.append("<TABLE class='x-grid3-row-table' style='table-layout:fixed;border-collapse:collapse;' ");
		// テーブルオプション(セルスペースとセルパッティング)
		listHtml.append("cellSpacing='0' cellPadding='0'>");

		try {

			// A null or empty datalist leaves only the table tags. Any exception while rows are
			// built, such as an element that isn't a TimerQueueInfoResultDto, goes to the catch,
			// which adds an error message and keeps the rows already appended.
			if (datalist != null && datalist.size() != 0) {
				for (int i = 0; i < datalist.size(); i++) {
					TimerQueueInfoResultDto timerQueueInfoResultDto = (TimerQueueInfoResultDto) datalist
							.get(i);
					// 行開始タグ
					listHtml.append("<TR>");

					for (UserColumnInfoDto userColumnInfoDto : visibleList) {

						// セル開始タグ
						listHtml
								.append("<TD class='x-grid3-cell,border-bottom' style='width:"
										+ userColumnInfoDto.getColumnWidth()
										+ "px;'>");
						// インナーセル開始タグ
						listHtml
								.append("<DIV class='x-grid3-cell-inner' style='width:"
										+ userColumnInfoDto.getColumnWidth()
										+ "px;'>");

						Method method = invokeMap.get(userColumnInfoDto
								.getColumnName());
						// The getter result is escaped with no null-to-empty step, so a null value
						// shows as the text null.
						listHtml.append(escapeHtml(method
								.invoke(timerQueueInfoResultDto)));

						// インナーセル終了タグ
						listHtml.append("</DIV>");
						// セル終了タグ
						listHtml.append("</TD>");
					}
					// 行終了タグ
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
	 * Replaces & < > " ' with entities and copies all other characters, e.g. x<y becomes x&lt;y;
	 * the input goes through String.valueOf first.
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
