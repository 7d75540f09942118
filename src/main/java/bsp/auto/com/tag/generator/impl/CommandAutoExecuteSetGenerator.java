/*
 * Renders the automatic command list. Each row is a TmAutoCmdDto and starts with a checkbox cell
 * carrying the index and the converted type label. The "index" column is left out of both the
 * header and the rows. Among the remaining visible columns, "type" becomes a link. "expansion1",
 * "executeTime" and "expansion2" are formatted by their JSF converters. Any other column is left
 * as an empty cell. The converters are called with null context and component, and only the value
 * argument is supplied.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.converter.CmdCycleConverter;
import bsp.auto.converter.CmdTypeConverter;
import bsp.auto.converter.ExecuteIdConverter;
import bsp.auto.converter.TimeHMConverter;
import bsp.auto.dto.TmAutoCmdDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 * コマンド一覧画面のタグを作成します。
 *
 *
 */
public class CommandAutoExecuteSetGenerator extends AbstractHtmlGenerator {

	/**
	 * Always true, so each row gets a checkbox cell and the header reserves an empty cell 32 wide
	 * above it.
	 */
	private static final boolean IS_USE_CHECKBOX = true;


	/**
	 * The checkbox value is the index, a comma and the label CmdTypeConverter gives for the type:
	 * index 3 with label L gives "3,L". It is empty when NetworkUtils.isNotNull rejects the DTO.
	 */
	public String generateSelectorHtml(TmAutoCmdDto tmAutoCmdDto) {
		CmdTypeConverter cmdTypeConverter = new CmdTypeConverter();

		StringBuffer selectorHtml = new StringBuffer();

		if (NetworkUtils.isNotNull(tmAutoCmdDto)) {
			if (IS_USE_CHECKBOX) {
				selectorHtml.append("<input name='select' type='checkbox' ");
				selectorHtml.append("onclick='exclusionXCheckBox(this);' value='");
				selectorHtml.append(tmAutoCmdDto.getIndex() + ",");
				selectorHtml.append(cmdTypeConverter.getAsString(null, null, tmAutoCmdDto.getType()) + "'/>");
			}
		}
		return selectorHtml.toString();
	}

	/**
	 * The link passes the index, agent number and raw type to cmdParmRefer, then calls
	 * referCmdBtnClick. The visible text is the converted type label.
	 */
	public String generateCommandTypeHtml(TmAutoCmdDto tmAutoCmdDto) {
		CmdTypeConverter cmdTypeConverter = new CmdTypeConverter();

		StringBuffer commandTypeHtml = new StringBuffer();

		if (NetworkUtils.isNotNull(tmAutoCmdDto)) {
			commandTypeHtml.append("<a class='redLink' href='#' ");
			commandTypeHtml.append("onclick=\"cmdParmRefer('");
			commandTypeHtml.append(tmAutoCmdDto.getIndex() + "','");
			commandTypeHtml.append(tmAutoCmdDto.getAgentNo() + "','");
			commandTypeHtml.append(tmAutoCmdDto.getType()+ "');");
			commandTypeHtml.append("referCmdBtnClick();");
			commandTypeHtml.append("return false;\">");
			commandTypeHtml.append(cmdTypeConverter.getAsString(null, null, tmAutoCmdDto.getType()));
			commandTypeHtml.append("</a>");
		}
		return commandTypeHtml.toString();
	}

	/**
	 * Headerを返します。
	 * @return Header情報
	 */
	protected String getHeaderColumn() {

		StringBuffer headerHtml = new StringBuffer();

		headerHtml.append("<table class='x-grid3-header' cellSpacing='0' cellPadding='0' ");
		headerHtml.append("style='table-layout:fixed;border-collapse:collapse;'>");
		headerHtml.append("<tr class='x-grid3-hd-row'>");

		// チェックボックス分確保
		if (IS_USE_CHECKBOX) {
			headerHtml.append("<td style='width:32;'>");
			headerHtml.append("</td>");
		}

		for (UserColumnInfoDto userColumnInfo : visibleList) {
			// 一覧の項目のList

			if (!"index".equals(userColumnInfo.getColumnName())) {
				headerHtml.append("<td style='width:" + userColumnInfo.getColumnWidth() + ";'>");
		        headerHtml.append("<div class='x-grid3-hd-inner' ");
		        headerHtml.append("style='width:" + userColumnInfo.getColumnWidth() + ";'>");
		        headerHtml.append(userColumnInfo.getColumnDisplayName());
		        headerHtml.append("</div>");
		        headerHtml.append("</td>");
			}
		}
	    headerHtml.append("</tr>");
	    headerHtml.append("</table>");

		return headerHtml.toString();
	}

	/**
	 * コマンド一覧列を返します。
	 * @return 一覧列情報
	 */
    protected String getListColumn() {
    	StringBuffer listHtml = new StringBuffer();

        try{
			listHtml.append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' ");
			listHtml.append("style='table-layout:fixed;border-collapse:collapse;'>");
			// A null datalist throws here; the catch queues an error message and an empty table is
			// still closed.
			for (AbstractDto absDto : datalist) {
				TmAutoCmdDto tmAutoCmdDto = (TmAutoCmdDto)absDto;

				// New converter instances are created for every row.
				CmdCycleConverter cmdCycleConverter = new CmdCycleConverter();
				TimeHMConverter timeHMConverter = new TimeHMConverter();
				ExecuteIdConverter executeIdConverter = new ExecuteIdConverter();

				tmAutoCmdDto.getIndex();
				listHtml.append("<tr>");

				// チェックボックス分確保
				if (IS_USE_CHECKBOX) {
					listHtml.append("<td style='width:32;' align='center'>");
					listHtml.append(generateSelectorHtml(tmAutoCmdDto));
					listHtml.append("</td>");
				}

				//expansion1の繰り返しを表す複合型
				StringBuffer date = new StringBuffer();
				date.append(tmAutoCmdDto.getCycle());

				for (UserColumnInfoDto userColumnInfo : visibleList) {
					if ("index".equals(userColumnInfo.getColumnName())) {
						continue;
					}
			        listHtml.append("<td class='x-grid3-cell,border-bottom' style='width:" + userColumnInfo.getColumnWidth() + ";'>");
			        listHtml.append("<div class='x-grid3-cell-inner' style='width:" + userColumnInfo.getColumnWidth() + ";'>");

				        //コマンド種別(type)の場合は、リンクを貼り付ける
				        if ("type".equals(userColumnInfo.getColumnName())) {
				        	listHtml.append(generateCommandTypeHtml(tmAutoCmdDto));
				        //実行周期(expansion1)の場合は変換
				        } else if ("expansion1".equals(userColumnInfo.getColumnName())) {

				  		date.append(StringUtils.nullToEmpty(invokeMap.get(userColumnInfo.getColumnName()).invoke(tmAutoCmdDto)));
				  		// The StringBuffer itself, not a String, is passed to the converter as the
				  		// value.
				  		listHtml.append(cmdCycleConverter.getAsString(null, null, date));

				        //開始時刻(executeTime)の場合は変換
				        } else if ("executeTime".equals(userColumnInfo.getColumnName())) {
				        	// The raw getter result goes to TimeHMConverter; a column without a
				        	// resolved getter throws here and ends output in the catch.
				        	listHtml.append(timeHMConverter.getAsString(null, null, invokeMap.get(userColumnInfo.getColumnName()).invoke(tmAutoCmdDto)));
				        //実行対象(expansion2)の場合は変換
				        } else if ("expansion2".equals(userColumnInfo.getColumnName())) {
				        	listHtml.append(executeIdConverter.getAsString(null, null, invokeMap.get(userColumnInfo.getColumnName()).invoke(tmAutoCmdDto)));
				        }

				        listHtml.append("</div>");
				        listHtml.append("</td>");
				}

				listHtml.append("</tr>");
			}
        } catch (Exception e) {
            // Any exception stops output at the current row. Earlier rows are kept, an error
            // message is queued, and the table is closed below.
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }

        listHtml.append("</table>");

    	return listHtml.toString();
    }

}
