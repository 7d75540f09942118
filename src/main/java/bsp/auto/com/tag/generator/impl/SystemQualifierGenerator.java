/*
 * Renders the system-resource list as two HTML table fragments. The first is a header row with a
 * blank checkbox column followed by one cell per visible column. The second has one body row per
 * SysQprDto in datalist. Each body cell is chosen by column name: sysQPrD becomes a link from
 * generateSysQlfNameHtml, and kind, host, rname, rtype and port go through their converter
 * helpers. Any other column is read by invoking the getter that invokeMap holds for that name.
 * Text bound for HTML passes through escapeHtml, and text bound for a JavaScript string literal
 * passes through escapeJs.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.converter.KindConverter;
import bsp.auto.converter.PortToHyphenConverter;
import bsp.auto.converter.SysQlfBlankConverter;
import bsp.auto.dto.SysQprDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 * システム資源生成クラス
 * 
 */
public class SystemQualifierGenerator extends AbstractHtmlGenerator {
	/** チェックボックス使用フラグ */
	private static final boolean IS_USE_CHECKBOX = true;

	/**
	 * セレクタHtmlを生成する。
	 * @param sysQprDto システム資源
	 */
	public String generateSelectorHtml(SysQprDto sysQprDto) {
		// Returns an empty string when NetworkUtils.isNotNull rejects the DTO, which leaves the
		// row's checkbox cell empty. Otherwise the checkbox value is the HTML-escaped sysQPrD
		// inside single quotes; escapeHtml turns any quote in it into &#39;, so the value can't
		// close the attribute.
		StringBuffer selectorHtml = new StringBuffer();
		if (NetworkUtils.isNotNull(sysQprDto)) {
			// チェックボックスの部分
			selectorHtml.append("<input name='select' type='checkbox' ");
			selectorHtml.append("onclick='exclusionXCheckBox(this);' value='");
			selectorHtml.append(escapeHtml(sysQprDto.getSysQPrD()) + "'/>");
		}
		return selectorHtml.toString();
	}

	/**
	 * システム資源名のHTMLタグを生成する。
	 * @param sysQprDto システム資源
	 */
	public String generateSysQlfNameHtml(SysQprDto sysQprDto) {
		StringBuffer sysQPrNameHtml = new StringBuffer();
		if (NetworkUtils.isNotNull(sysQprDto)) {
			// リンク開始タグ
			sysQPrNameHtml.append("<a class='redLink' href='#' ");
			// onclick関数の登録
			sysQPrNameHtml.append("onclick=\"setSysQlfId('");
			// The onclick passes the escapeJs form of sysQPr to setSysQlfId, while the link text
			// shows sysQPrD; return false cancels the default jump to href '#'.
			sysQPrNameHtml.append(escapeJs(sysQprDto.getSysQPr()) + "');sysListHiddenLink();return false;\">");
			// システム資源名
			sysQPrNameHtml.append(escapeHtml(sysQprDto.getSysQPrD()));
			// リンク終了タグ
			sysQPrNameHtml.append("</a>");
		}

		return sysQPrNameHtml.toString();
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
		// The blank 32-wide cell that follows is always written. It matches the checkbox cell each
		// body row gets while IS_USE_CHECKBOX is true, so header and body keep the same column
		// count.
		headerHtml.append("<tr class='x-grid3-hd-row'>");
		// ヘッダーのチェックボックス用列
		headerHtml.append("<td style='width:32;'></td>");

		// 各カラムのヘッダー
		for (UserColumnInfoDto userColumnInfo : visibleList) {
			// The width string from getColumnWidth is used unchanged for the cell and its inner
			// div, the same way the body cells use it, so header and body columns line up.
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
	 * システム資源一覧の描画 (非 Javadoc)
	 * 
	 * @see
	 * bsp.auto.com.tag.generator.base.AbstractHtmlGenerator#getListColumn()
	 */
	@Override
	protected String getListColumn() {
		StringBuffer listHtml = new StringBuffer();

		// Any exception while rows are built, such as a ClassCastException for an element that is
		// not a SysQprDto, jumps to the catch. The catch adds an error message, and the closing
		// table tag is still appended after the rows built so far.
		try {

			listHtml.append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' style='table-layout:fixed;border-collapse:collapse;'>");

			// A null or empty datalist gives only the opening and closing table tags.
			if (datalist != null && datalist.size() != 0) {
				for (AbstractDto absDto : datalist) {
					SysQprDto sysQprDto = (SysQprDto) absDto;
					String sysQPrD = sysQprDto.getSysQPrD();
					// カーソル位置に表示される文字列
					listHtml.append("<tr title='" + escapeHtml(sysQPrD) + "'>");

					// IS_USE_CHECKBOX is a constant true, so every row gets this 32-wide checkbox
					// cell.
					if (IS_USE_CHECKBOX) {
						listHtml.append("<td style='width:32;' align='center'>");
						listHtml.append(generateSelectorHtml(sysQprDto));
						listHtml.append("</td>");
					}

					// Column names are matched exactly. The sysQPrD test calls equals on the name
					// itself, so a null column name throws and ends the list through the catch.
					for (UserColumnInfoDto userColumnInfo : visibleList) {
						listHtml
								.append("<td class='x-grid3-cell,border-bottom' style='width:"
										+ userColumnInfo.getColumnWidth()
										+ ";'>");
						listHtml
								.append("<div class='x-grid3-cell-inner' style='width:"
										+ userColumnInfo.getColumnWidth()
										+ ";'>");

						// カラムが「システム資源名」の場合、リンクを設定する。
						if (userColumnInfo.getColumnName().equals("sysQPrD")) {
							listHtml.append(generateSysQlfNameHtml(sysQprDto));
						}
						// その他の場合、リンクを設定しない。
						else {
							// 条件付きでconverterを呼びます

							if ("kind".equals(userColumnInfo.getColumnName())) {
								listHtml
										.append(generate_kindConverter_Html(sysQprDto));
							} else if ("host".equals(userColumnInfo
									.getColumnName())
									|| "rname".equals(userColumnInfo
											.getColumnName())
									|| "rtype".equals(userColumnInfo
											.getColumnName())) {

								listHtml
										.append(generate_sysQlfBlankConverter_Html(
												sysQprDto, userColumnInfo
														.getColumnName()));
							} else if ("port".equals(userColumnInfo
									.getColumnName())) {
								listHtml
										.append(generate_portToHyphenConverter_Html(sysQprDto));
							} else {

								// Other columns are read reflectively: the getter stored under the
								// column name in invokeMap is invoked on the DTO, and its result
								// goes through StringUtils.nullToEmpty before escaping.
								listHtml
										.append(escapeHtml(StringUtils
												.nullToEmpty(invokeMap
														.get(
																userColumnInfo
																		.getColumnName())
														.invoke(sysQprDto))));
							}
						}
						listHtml.append("</div>");
						listHtml.append("</td>");
					}

					listHtml.append("</tr>");
				}
			}
		} catch (Exception e) {
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
		}

		listHtml.append("</table>");

		return listHtml.toString();
	}

	/**
	 * A null or empty kind leaves strShowItem as the empty string and skips KindConverter, so such
	 * rows render an empty cell. Any other value is replaced by the converter's getAsString
	 * result, called with the first two arguments null, and then escaped.
	 */
	private String generate_kindConverter_Html(SysQprDto dto) {
		String strShowItem = "";
		KindConverter converter = new KindConverter();
		StringBuffer buffer = new StringBuffer();

		if (null != dto.getKind() && !("").equals(dto.getKind())) {
			strShowItem = dto.getKind();
		}

		if (strShowItem != null && !("").equals(strShowItem)) {
			strShowItem = converter.getAsString(null, null, strShowItem);

		}
		buffer.append(escapeHtml(strShowItem));
		return buffer.toString();

	}

	/**
	 * Picks host, rname or rtype by columnName. It uses the empty string when that field is null
	 * or empty, or when the name matches none of the three. Unlike the kind helper,
	 * SysQlfBlankConverter is called even for the empty string, so that converter decides how a
	 * blank value is shown.
	 */
	private String generate_sysQlfBlankConverter_Html(SysQprDto dto,
			String columnName) {
		String strShowItem = "";
		SysQlfBlankConverter converter = new SysQlfBlankConverter();
		StringBuffer buffer = new StringBuffer();

		if ("host".equals(columnName)) {
			if (null != dto.getHost() && !("").equals(dto.getHost())) {
				strShowItem = dto.getHost();
			}
		} else if ("rname".equals(columnName)) {
			if (null != dto.getRname() && !("").equals(dto.getRname())) {
				strShowItem = dto.getRname();
			}
		} else if ("rtype".equals(columnName)) {
			if (null != dto.getRtype() && !("").equals(dto.getRtype())) {
				strShowItem = dto.getRtype();
			}
		}

		strShowItem = converter.getAsString(null, null, strShowItem);

		buffer.append(escapeHtml(strShowItem));

		return buffer.toString();
	}

	/**
	 * The raw port value goes straight to PortToHyphenConverter with no blank check here, so the
	 * converter alone decides the output for a missing port.
	 */
	private String generate_portToHyphenConverter_Html(SysQprDto dto) {
		String strShowItem = "";
		PortToHyphenConverter converter = new PortToHyphenConverter();
		StringBuffer buffer = new StringBuffer();

		strShowItem = converter.getAsString(null, null, dto.getPort());

		buffer.append(escapeHtml(strShowItem));

		return buffer.toString();

	}

	/**
	 * Replaces the five characters & < > " ' with entities and copies every other character, e.g.
	 * a<b'c becomes a&lt;b&#39;c. The quote cases let the result sit inside the single-quoted
	 * value and title attributes built above. A null value becomes the text null through
	 * String.valueOf.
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
