/*
 * Builds the system group qualifier list as a header table and a row table. Each row starts with a
 * checkbox whose value is getSysGQPrD, then has one cell per visible column. The sysGQPrD column
 * becomes a link that passes getSysGQPr to sysGrpListLink while showing getSysGQPrD. evalType is
 * formatted by MonitorEvalTypeConverter, and any other column shows the escaped value read through
 * invokeMap. Header cells carry no sort handlers. Text is escaped with escapeHtml, and the link's
 * script argument with escapeJs first.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.converter.MonitorEvalTypeConverter;
import bsp.auto.dto.SysGqprDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 * システムグループ修飾詞一覧HTMLを生成するクラス.
 */
public class SystemGroupQualifierGenerator extends AbstractHtmlGenerator {//NOPMD

	/**
	 * チェックボックス使用flag.
	 */
	private static final boolean IS_USE_CHECKBOX = true;

	/**
	 * セレクターHTML生成.
	 * @param sysGqprDto SysGqprDto
	 * @return HTML
	 */
	public String generateSelectorHtml(SysGqprDto sysGqprDto) {

		StringBuffer selectorHtml = new StringBuffer();

		// When isNotNull rejects the row, the empty buffer is returned and the selector cell is
		// left blank.
		if (NetworkUtils.isNotNull(sysGqprDto)) {

			selectorHtml.append("<input name='select' type='checkbox' ");
			selectorHtml.append("onclick='exclusionXCheckBox(this);' value='");
			// The checkbox value is the getSysGQPrD text, escaped so a quote cannot end the
			// single-quoted attribute.
			selectorHtml.append(escapeHtml(sysGqprDto.getSysGQPrD()) + "'/>");
		}
		return selectorHtml.toString();
	}

	/**
	 * システムグループ修飾名情報の生成.
	 * @param sysGqprDto SysGqprDto
	 * @return HTML
	 */
	public String generateSysGrpQlfNameHtml(SysGqprDto sysGqprDto) {

		StringBuffer sysGrpQlfNameHtml = new StringBuffer();

		// A row rejected by isNotNull yields an empty string, leaving the name cell blank.
		if (NetworkUtils.isNotNull(sysGqprDto)) {

			sysGrpQlfNameHtml.append("<a class='redLink' href='#' ");
			sysGrpQlfNameHtml.append("onclick=\"sysGrpListLink('");
			// The script argument is getSysGQPr while the visible text below is getSysGQPrD;
			// escapeJs runs first because the browser decodes entities before running the script,
			// so a\b becomes a\\b and reaches the script as a\b.
			sysGrpQlfNameHtml.append(escapeHtml(escapeJs(sysGqprDto.getSysGQPr())) + "');return false;\">");
			sysGrpQlfNameHtml.append(escapeHtml(sysGqprDto.getSysGQPrD()));
			// The trailing return false in the handler keeps href='#' from navigating.
			sysGrpQlfNameHtml.append("</a>");
		}
		return sysGrpQlfNameHtml.toString();
	}

	/**
	 * ヘッダー情報の生成.
	 * @return HTML
	 */
	protected String getHeaderColumn() {

		StringBuffer headerHtml = new StringBuffer();
		headerHtml.append("<table class='x-grid3-header' cellSpacing='0' ");
		headerHtml.append("cellPadding='0' style='table-layout:fixed;");
		headerHtml.append("border-collapse:collapse;'>");
		headerHtml.append("<tr class='x-grid3-hd-row'>");

		// 選択列の幅は32pxで固定
		headerHtml.append("<td style='width:32;'></td>");

		// Headers follow visibleList order with the same widths getListColumn writes, so separate
		// header and row tables line up by position.
		for (UserColumnInfoDto userColumnInfo : this.visibleList) {

			headerHtml.append("<td style='width:" + userColumnInfo.getColumnWidth() + ";'>");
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

	/**
	 * リスト表示情報の生成.
	 * @return HTML
	 */
	protected String getListColumn() {

		StringBuffer listHtml = new StringBuffer();
		try {
			listHtml.append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0'"
					+ " style='table-layout:fixed;border-collapse:collapse;'>");
			// 明細行
			if (this.datalist != null && this.datalist.size() != 0) {
				for (AbstractDto absDto : this.datalist) {

					SysGqprDto sysGqprDto =  (SysGqprDto) absDto;
					// A converter instance is created for every row.
					MonitorEvalTypeConverter monitorEvalTypeConverter =
							(MonitorEvalTypeConverter) new MonitorEvalTypeConverter();
					String sysGQPrD = sysGqprDto.getSysGQPrD();
					// The row tooltip is the getSysGQPrD text, escaped because it sits in a
					// single-quoted attribute.
					listHtml.append("<tr title='" + escapeHtml(sysGQPrD) + "'>");

					// チェックボックスを使用する場合表示
					if (IS_USE_CHECKBOX) {
						listHtml.append("<td style='width:32;' align='center'>");
						listHtml.append(generateSelectorHtml(sysGqprDto));
						listHtml.append("</td>");
					}

					for (UserColumnInfoDto userColumnInfo : this.visibleList) {
						listHtml.append("<td class='x-grid3-cell,border-bottom' style='width:"
								+ userColumnInfo.getColumnWidth() + ";'>");
						listHtml.append("<div class='x-grid3-cell-inner' style='width:"
								+ userColumnInfo.getColumnWidth() + ";'>");
						// The cell content is chosen by column name: sysGQPrD builds the link
						// without invokeMap, and evalType sends the value read through invokeMap
						// to the converter with null context and component, appending its text as
						// returned.
						if (userColumnInfo.getColumnName().equals("sysGQPrD")) {
							//システムグループ修飾名
							listHtml.append(generateSysGrpQlfNameHtml(sysGqprDto));
						} else if (userColumnInfo.getColumnName().equals("evalType")) {
							//評価タイプ
							listHtml.append(monitorEvalTypeConverter.getAsString(
									null, null,
									this.invokeMap.get(userColumnInfo.getColumnName())
									.invoke(sysGqprDto)));
						} else {
							// Any other column passes its invokeMap value through nullToEmpty and
							// escapeHtml.
							listHtml.append(escapeHtml(StringUtils.nullToEmpty(
									this.invokeMap.get(userColumnInfo.getColumnName()).
									invoke(sysGqprDto))));
						}
						listHtml.append("</div>");
						listHtml.append("</td>");
					}
					listHtml.append("</tr>");
				}
			}
		} catch (Exception e) {
			// Any failure, such as an element that is not a SysGqprDto or a converter exception,
			// ends the loop; rows built so far remain and one error message is added.
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		// Outside the try so the closing table tag is present even after a failure.
		listHtml.append("</table>");
		return listHtml.toString();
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
	 * \x3c and \x3e so no angle bracket reaches the markup.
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
