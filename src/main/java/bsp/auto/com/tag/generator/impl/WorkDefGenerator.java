/*
 * Renders the work-definition grid as two HTML fragments for the inherited AbstractHtmlGenerator:
 * a header table, and a body table with one row per element of datalist. Both methods walk the
 * inherited visibleList in the same order and use each column's width, so every header cell sits
 * above its body cell, behind a 32-wide first column for the checkbox. Body cells are chosen by
 * column name. workName becomes a link, while watchFlag/doAction, fromTime/toTime and doOnce go
 * through their converters. Any other column is read reflectively through invokeMap. Text is
 * escaped with the local escapeHtml, and the link's script argument is passed through escapeJs
 * first.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.converter.DoOnceConverter;
import bsp.auto.converter.TimeHMConverter;
import bsp.auto.converter.ValidFlagCpnverter;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.WorkDefDto;

import java.lang.reflect.Method;

public class WorkDefGenerator extends AbstractHtmlGenerator {

    private static final boolean IS_USE_CHECKBOX = true;

    /**
     * ヘッダー情報を生成する
     */
    @Override
    protected String getHeaderColumn() {
        StringBuffer headerHtml = new StringBuffer();
        headerHtml.append("<TABLE class='x-grid3-header' ");
        headerHtml.append("style='table-layout:fixed;border-collapse:collapse;' ");
        headerHtml.append("cellSpacing='0' cellPadding='0'>");
        headerHtml.append("<TR class='x-grid3-hd-row'>");

        // Empty header cell that matches the 32-wide checkbox cell opening every body row, so the
        // columns of the two tables stay aligned.
        headerHtml.append("<td style='width:32;'></td>");

        //項目を一つずつ処理する
        for (UserColumnInfoDto dto : visibleList) {
            // One header cell per visible column in visibleList order; getListColumn relies on the
            // same order, so changing the order in only one method would misalign titles and data.
            headerHtml.append("<TD style='width:" + dto.getColumnWidth() + "px;'>");
            headerHtml.append("<DIV class='x-grid3-hd-inner' ");
            headerHtml.append("style='cursor: hand;" + "width:" + dto.getColumnWidth()
                    + "px;'");
            // Clicking a title calls the page function dwr001_sortOnClick with the column's index
            // number, e.g. indexNo 3 gives onclick='dwr001_sortOnClick(3)'.
            headerHtml.append("onclick='dwr001_sortOnClick("
                    + dto.getIndexNo() + ")'>");
            // The title is a message resource keyed by table id, an underscore and the column
            // name, e.g. table id T1 and column workName look up T1_workName.
            headerHtml.append(FacesUtils.getMessageResource(getTableid() + "_"
                    + dto.getColumnName()));
            headerHtml.append("</DIV></TD>");

        }

        headerHtml.append("</TR></TABLE>");

        return headerHtml.toString();
    }

    /**
     * リストを生成する
     */
    @Override
    protected String getListColumn() {
        StringBuffer listHtml = new StringBuffer();
        listHtml.append("<TABLE class='x-grid3-row-table' ");
        listHtml.append("style='table-layout:fixed;border-collapse:collapse;' ");
        listHtml.append("cellSpacing='0' cellPadding='0'>");
        
        // Any exception while building rows ends row generation. This covers a datalist element of
        // the wrong type, a column with no invokeMap entry, and a failing getter. The catch
        // records error message 10000006, and the markup built so far is still closed and
        // returned.
        try {
            // A null or empty datalist yields a body table with no data rows.
            if (datalist == null || datalist.size() == 0) {
            } else {
                for (int i = 0; i < datalist.size(); i++) {
                    // Each element is cast to WorkDefDto; any other type throws
                    // ClassCastException, which the outer catch handles.
                    WorkDefDto workDefDto = (WorkDefDto) datalist.get(i);
                    listHtml.append("<TR>");
                    // The first cell of each row holds the selection checkbox and lines up with
                    // the 32-wide header spacer.
                    listHtml.append("<TD style='width:32;' align='center'>");
                    listHtml
                            .append(generateSelectorHtml(workDefDto));
                    listHtml.append("</TD>");
                    for (UserColumnInfoDto userColumnInfoDto : visibleList) {
                            
                        // workName cells wrap the link from generateWorkDefIdHtml in an inner
                        // borderless table.
                        if ("workName"
                                .equals(userColumnInfoDto
                                        .getColumnName())) {
                            listHtml
                                    .append("<TD class='x-grid3-cellborder-bottom' style='width:"
                                            + userColumnInfoDto
                                            .getColumnWidth()
                                            + "px;'>");
                            listHtml
                                    .append("<DIV class='x-grid3-cell-inner' style='width:"
                                            + userColumnInfoDto
                                            .getColumnWidth()
                                            + "px;'>");
                            listHtml
                                    .append("<TABLE border='0'><TR>");
                            listHtml
                                    .append(this
                                            .generateWorkDefIdHtml(workDefDto));
                            listHtml
                                    .append("</TR></TABLE>");
                            listHtml
                                    .append("</DIV></TD>");
                        }else if ("watchFlag"
                                .equals(userColumnInfoDto
                                        .getColumnName())
                                || "doAction"
                                        .equals(userColumnInfoDto
                                                .getColumnName())) {
                            // watchFlag and doAction share one renderer, which picks the getter
                            // from the column name and formats the value with ValidFlagCpnverter.
                            listHtml.append("<TD class='x-grid3-cellborder-bottom' style='width:" + userColumnInfoDto
                                    .getColumnWidth() + "px;'>");
                            listHtml.append("<DIV class='x-grid3-cell-inner' style='width:" + userColumnInfoDto
                                    .getColumnWidth() + "px;'>");
                            listHtml.append(this.generate_validFlagCpnverter_Html(workDefDto, userColumnInfoDto
                                                    .getColumnName()));
                            listHtml.append("</DIV></TD>");
                        }else if("fromTime".equals(userColumnInfoDto.getColumnName())
                                || "toTime".equals(userColumnInfoDto.getColumnName())) {
                            // fromTime and toTime share a renderer that formats only
                            // four-character values with TimeHMConverter.
                            listHtml.append("<TD class='x-grid3-cellborder-bottom' style='width:" + userColumnInfoDto
                                    .getColumnWidth() + "px;'>");
                            listHtml.append("<DIV class='x-grid3-cell-inner' style='width:" + userColumnInfoDto
                                    .getColumnWidth() + "px;'>");
                            listHtml.append(this.generate_timeHMConverter_Html(workDefDto, userColumnInfoDto
                                                    .getColumnName()));
                            listHtml.append("</DIV></TD>");
                        }else if("doOnce".equals(userColumnInfoDto
                                        .getColumnName())) {
                            // doOnce is formatted by DoOnceConverter.
                            listHtml.append("<TD class='x-grid3-cellborder-bottom' style='width:" + userColumnInfoDto
                                    .getColumnWidth() + "px;'>");
                            listHtml.append("<DIV class='x-grid3-cell-inner' style='width:" + userColumnInfoDto
                                    .getColumnWidth() + "px;'>");
                            listHtml.append(this.generate_doOnceConverter_Html(workDefDto, userColumnInfoDto
                                                    .getColumnName()));
                            listHtml.append("</DIV></TD>");
                        } else {
                            listHtml.append("<TD class='x-grid3-cellborder-bottom' style='width:" + userColumnInfoDto
                                    .getColumnWidth() + "px;'>");
                            listHtml.append("<DIV class='x-grid3-cell-inner' style='width:" + userColumnInfoDto
                                    .getColumnWidth() + "px;'>");
                            // Other columns are read by reflection: invokeMap maps the column name
                            // to a no-argument getter invoked on the DTO. A name with no entry
                            // yields a null Method, so the invoke throws and the catch block ends
                            // rendering.
                            Method method = invokeMap.get(userColumnInfoDto.getColumnName());
                            listHtml.append(escapeHtml(method.invoke(workDefDto)));
                            listHtml.append("</DIV></TD>");
                        }
                    }
                }
            }
            listHtml.append("</TR>");
            
        } catch (Exception e) {
            FacesUtils.addErrorMessage(ErrorMessage
                    .getErrorMessage(10000006L, 1L));
        }

        // Appended outside the try so the table is closed even after an exception.
        listHtml.append("</TABLE>");

        return listHtml.toString();
    }
    
    /**
     * チェックボックス生成
     * 
     * @param dto
     *            WorkDefDto
     * @return 生成されたチェックボックス
     */
    private String generateSelectorHtml(WorkDefDto dto) {
        StringBuffer buffer = new StringBuffer();

        buffer.append("<input name='select' type='checkbox'");
        // The checkbox value joins work name, update date and update time with commas. Each part
        // is HTML-escaped because it sits inside a single-quoted attribute, e.g. a name a'b is
        // written as a&#39;b.
        buffer.append("onclick='exclusionXCheckBox(this)' value='");
        buffer.append(escapeHtml(dto.getWorkName()) + ",");
        buffer.append(escapeHtml(dto.getUpdateDate()) + ",");
        buffer.append(escapeHtml(dto.getUpdateTime()) + "'/>");

        return buffer.toString();
    }

    /**
     * 作業定義イベントのactionを生成
     * 
     * @param dto
     *            WorkDefDto
     * @return 作業定義イベントのaction
     */
    private String generateWorkDefIdHtml(WorkDefDto dto) {

        String strWorkName = dto.getWorkName();

        StringBuffer buffer = new StringBuffer();

        // The href of # together with the trailing return false in onclick keeps the click from
        // navigating, so only openWorkDetails runs.
        buffer
                .append("<a href=\"#\" class=\"redlink\" ");

        buffer.append(
                "onclick= \"openWorkDetails('" + escapeHtml(escapeJs(strWorkName)) + "' );return false;\"")
                .append(">");
        // The visible link text is the plainly HTML-escaped name.
        buffer.append(escapeHtml(strWorkName) + "</a> ");

        return buffer.toString();
    }

    /**
     * Converter_validFlagCpnverter_Html生成
     * 
     * @param dto
     *            WorkDefDto
     * @return Converter_validFlagCpnverter_Html
     */
	private String generate_validFlagCpnverter_Html(WorkDefDto dto, String columnName) {
		// Stays empty when columnName is null or empty, which gives an empty cell.
		String strShowItem = "";
		ValidFlagCpnverter validFlagCpnverter = new ValidFlagCpnverter();
		StringBuffer buffer = new StringBuffer();

		// コンバートによってValueを取得する
		if (columnName != null && !"".equals(columnName)) {

			if ("watchFlag".equals(columnName)) {

				strShowItem = dto.getWatchFlag();
			} else {

				// Any non-empty column name other than watchFlag reads doAction, so callers pass
				// only one of those two names.
				strShowItem = dto.getDoAction();
			}
		}

		// 不正値を防けるためにnullもしくはブランクは判定しておく
		if (strShowItem != null && !"".equals(strShowItem)) {

			// Only non-empty values are converted. The converter receives null for its context and
			// component arguments and only the value.
			strShowItem = validFlagCpnverter.getAsString(null, null,
					strShowItem);
		}

		// The converted, or empty, text is HTML-escaped before it goes into the cell.
		buffer.append(escapeHtml(strShowItem));

		return buffer.toString();

	}
	
    /**
     * Converter_timeHMConverter_Html生成
     * 
     * @param dto
     *            WorkDefDto
     * @return Converter_timeHMConverter_Html
     */
	private String generate_timeHMConverter_Html(WorkDefDto dto, String columnName) {
		String strShowItem = "";
		TimeHMConverter timeHMConverter = new TimeHMConverter();
		StringBuffer buffer = new StringBuffer();
		// コンバートによってValueを取得する
		if (columnName != null && !"".equals(columnName)) {

			if ("fromTime".equals(columnName)) {

				strShowItem = dto.getFromTime();
			} else {

				// Any non-empty column name other than fromTime reads toTime.
				strShowItem = dto.getToTime();
			}
		}
		// 不正値を防けるためにnull、ブランクと長さは判定しておく
		if (strShowItem != null && !"".equals(strShowItem)) {

			// Only four-character values reach TimeHMConverter, e.g. 0930 is converted, while 930
			// or 09:30 is shown unchanged apart from escaping.
			if (strShowItem.length() == 4) {
				strShowItem = timeHMConverter.getAsString(null, null,
						strShowItem);
			}
		}

		buffer.append(escapeHtml(strShowItem));

		return buffer.toString();

	}
	
    /**
     * Converter_doOnceConverter_Html生成
     * 
     * @param dto
     *            WorkDefDto
     * @return Converter_doOnceConverter_Html
     */
	private String generate_doOnceConverter_Html(WorkDefDto dto, String columnName) {
		String strShowItem = "";
		DoOnceConverter doOnceConverter = new DoOnceConverter();
		StringBuffer buffer = new StringBuffer();
		// コンバートによってValueを取得する
		if (columnName != null && !"".equals(columnName)) {

			// The column name is only checked for being non-empty; the value always comes from
			// getDoOnce, and a null or empty value leaves the cell empty.
			if (dto.getDoOnce() != null && !"".equals(dto.getDoOnce())) {

				strShowItem = dto.getDoOnce();
			}
		}

		if (strShowItem != null && !"".equals(strShowItem)) {

			strShowItem = doOnceConverter.getAsString(null, null,
					strShowItem);
		}

		buffer.append(escapeHtml(strShowItem));

		return buffer.toString();

	}

    /**
     * Replaces the five characters that matter in HTML text and quoted attributes with entities,
     * e.g. <b> & 'x' becomes &lt;b&gt; &amp; &#39;x&#39;. It takes any object through
     * String.valueOf, so getter results of any type can be passed. Null is returned as null, not
     * as an empty string.
     */
    private static String escapeHtml(Object value) {
        if (value == null) {
            return null;
        }
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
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

    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&'
                    || c < 0x20 || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
