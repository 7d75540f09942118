/*
 * Renders action definitions as a header table and a body table, one ActionInfoDto per row, each
 * row starting with a checkbox cell. The checkbox value packs action ID, update date and update
 * time separated by commas. The actionId column shows a link that passes the action ID and work
 * name to showActionInfo. Header labels come from FacesUtils.getMessageResource with the key
 * getTableid() plus an underscore plus the column name, and all cell widths carry a px suffix.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.dto.ActionInfoDto;
import bsp.auto.dto.UserColumnInfoDto;

import java.lang.reflect.Method;

public class WorkActionDefGenerator extends AbstractHtmlGenerator {

	/**
	 * Only the header tests this flag, while getListColumn writes the checkbox cell in every row
	 * regardless, so the two tables line up only while it stays true.
	 */
	private static final boolean IS_USE_CHECKBOX = true;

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

		// ヘッダーのチェックボックス用列
		if (IS_USE_CHECKBOX) {
			headerHtml.append("<td style='width:32;'></td>");
		}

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

			// A null or empty datalist skips the row loop. An exception in it, such as an element
			// that isn't an ActionInfoDto, goes to the catch, which adds an error message while
			// the closing tags are still appended.
			if (datalist != null && datalist.size() != 0) {
				for (int i = 0; i < datalist.size(); i++) {
					ActionInfoDto actionDefDto = (ActionInfoDto) datalist
							.get(i);
					// 行開始タグ
					listHtml.append("<TR>");

					// チェックボックスの領域
					// セル開始タグ
					listHtml.append("<TD style='width:32;' align='center'>");
					// チェックボックスの追加
					listHtml.append(generateSelectorHtml(actionDefDto));

					// セル終了タグ
					listHtml.append("</TD>");

					// Both branches write the same cell and inner div wrapper and differ only in
					// content. The actionId column gets the link from generateActionDefIdHtml, and
					// any other column gets the escaped getter result from invokeMap.
					for (UserColumnInfoDto userColumnInfoDto : visibleList) {

						// カラムが「アクションID」の場合、リンクを設定する。
						if ("actionId".equals(userColumnInfoDto.getColumnName())) {
							// セル開始タグ
							listHtml
									.append("<TD class='x-grid3-cell"
											+ "border-bottom' style='width:"
											+ userColumnInfoDto
													.getColumnWidth() + "px;'>");
							// インナーセル開始タグ
							listHtml
									.append("<DIV class='x-grid3-cell-inner' style='width:"
											+ userColumnInfoDto
													.getColumnWidth()
											+ "px;'>");

							listHtml.append("<TABLE border='0'><TR>");
							// アクションIDのリンクを設定する。
							listHtml.append(generateActionDefIdHtml(actionDefDto));

							listHtml.append("</TR></TABLE>");

							// インナーセル終了タグ
							listHtml.append("</DIV>");
							// セル終了タグ
							listHtml.append("</TD>");
						}
						// その他の場合、リンクを設定しない。
						else {
							// セル開始タグ
							listHtml
									.append("<TD class='x-grid3-cell"
											+ "border-bottom' style='width:"
											+ userColumnInfoDto
													.getColumnWidth() + "px;'>");
							// インナーセル開始タグ
							listHtml
									.append("<DIV class='x-grid3-cell-inner' style='width:"
											+ userColumnInfoDto
													.getColumnWidth()
											+ "px;'>");

							// カラムデータ
							Method method = invokeMap.get(userColumnInfoDto
									.getColumnName());

							// The getter result is escaped with no null-to-empty step, so a null
							// value shows as the text null.
							listHtml.append(escapeHtml(method.invoke(actionDefDto)));

							// インナーセル終了タグ
							listHtml.append("</DIV>");
							// セル終了タグ
							listHtml.append("</TD>");
						}
					}

				}
			}

			// 行終了タグ
			listHtml.append("</TR>");

		} catch (Exception e) {
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
		}
		// テーブル終了タグ
		listHtml.append("</TABLE>");

		return listHtml.toString();
	}

	/**
	 * セレクタHtmlを生成する。
	 * 
	 * @param dto
	 *            アクション情報Dto
	 * @return セレクタのHTML
	 */
	private String generateSelectorHtml(ActionInfoDto dto) {
		// The three parts are escaped one by one and joined with commas, e.g. ID A1, date 5 and
		// time 7 give value='A1,5,7'; a comma inside a part is left as it is.
		StringBuffer buffer = new StringBuffer();
		// チェックボックスの部分
		buffer.append("<input name='select' type='checkbox'");
		buffer.append("onclick='exclusionXCheckBox(this)' value='");
		// value(アクションID、更新日、更新時間)
		buffer.append(escapeHtml(dto.getActionId()) + ",");
		buffer.append(escapeHtml(dto.getUpdateDate()) + ",");
		buffer.append(escapeHtml(dto.getUpdateTime()) + "'/>");
		return buffer.toString();
	}

	/**
	 * アクションIDのHTMLタグを生成する。
	 * 
	 * @param dto
	 *            アクション情報Dto
	 * @return アクションIDのHTML
	 */
	private String generateActionDefIdHtml(ActionInfoDto dto) {

		String strActionId = dto.getActionId();

		String workName = dto.getWorkName();

		StringBuffer buffer = new StringBuffer();

		// The onclick passes the escapeJs forms of action ID and work name to showActionInfo and
		// returns false so the href '#' is not followed; the link text is the HTML-escaped action
		// ID.
		buffer.append("<a href=\"#\" class=\"redlink\" onclick= \"showActionInfo('"
				+ escapeJs(strActionId) + "','" + escapeJs(workName) + "' );return false;\">"
				+ escapeHtml(strActionId) + "</a> ");

		return buffer.toString();
	}

	/**
	 * Replaces & < > " ' with entities and copies other characters, e.g. A&B becomes A&amp;B.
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
