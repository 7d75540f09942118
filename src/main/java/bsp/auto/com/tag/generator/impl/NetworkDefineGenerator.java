/*
 * Renders the network definition list with a selection checkbox column in front of the
 * user-configured columns. getHeaderColumn adds a blank 32-wide cell and one header per
 * visibleList entry, and it wires a dnt002_sortOnClick handler to all columns except three.
 * getListColumn writes one row per NetworkDefineDto. Each row gets a tooltip of the ID and
 * optional comment, a selector cell from generateSelectorHtml, and then the column cells. The
 * networkId and allNetworkAttr columns are built by generateNetworkIdHtml and generateNetAttrHtml,
 * and the others come from the getters in invokeMap, with null shown as empty.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.converter.DateConverter;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

public class NetworkDefineGenerator extends AbstractHtmlGenerator{
	/**
	 * Fixed true, so the selector is always a checkbox.
	 */
	private static final boolean IS_USE_CHECKBOX = true;
	
	/**
	 * Separator between the five attribute slots in generateNetAttrHtml.
	 */
	private static final String HYPHEN = " - ";

	/**
	 * Entity-escapes & < > " and ', so a value can sit inside the single-quoted value attribute;
	 * null becomes "null".
	 */
	private static String escapeHtml(Object value) {
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length());
		for (char c : s.toCharArray()) {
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
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length());
		for (char c : s.toCharArray()) {
			if ((c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
				sb.append(c);
			} else {
				sb.append(String.format("\\u%04x", (int) c));
			}
		}
		return sb.toString();
	}
	
	/**
	 * チェックボックス部のHtmlタグを生成<br/>
	 * 
	 * @param networkDefineDto ネットワーク定義の情報
	 * @return String メニューチェックボックスタグ
	 */
	public String generateSelectorHtml(NetworkDefineDto networkDefineDto){
		StringBuffer selectorHtml = new StringBuffer();
		
		// The expiry date is formatted through this converter, called with null context and
		// component.
		DateConverter dateConverter = new DateConverter();
		
		// A null DTO yields an empty string and so an empty selector cell.
		if (NetworkUtils.isNotNull(networkDefineDto)) {
			selectorHtml.append("<input name='select' " +
					(IS_USE_CHECKBOX ? "type='checkbox' " : "type='radio' ") + 
					"onclick='exclusionXCheckBox(this);' value='");
			// The value packs six comma-separated fields in order: ID, effect date, effective
			// number, formatted expiry date, last update date and last update time.
			selectorHtml.append(escapeHtml(networkDefineDto.getNetworkId())+ ",");
			selectorHtml.append(escapeHtml(networkDefineDto.getEffectDate())+ ",");
			selectorHtml.append(escapeHtml(networkDefineDto.getEffectiveNumber())+ ",");
			selectorHtml.append(escapeHtml(dateConverter.getAsString(null, null, networkDefineDto.getExpiryDate())) + ",");
			selectorHtml.append(escapeHtml(networkDefineDto.getLastUpdDate()) + ",");
			selectorHtml.append(escapeHtml(networkDefineDto.getLastUpdTime()) + "' />");
		}
		
		return selectorHtml.toString();
	}

	/**
	 * 情報ヘッダのHTMLを生成する
	 * 
	 * @return HTMLデータ
	 */
	@Override
	protected String getHeaderColumn() {
		StringBuffer headerHtml = new StringBuffer();
		headerHtml.append("<table class='x-grid3-header' cellSpacing='0' cellPadding='0' " +
                "style='table-layout:fixed; border-collapse:collapse;'>");
		headerHtml.append("<tr class='x-grid3-hd-row'>");
		
		// チェックボックス/ラジオボタン部分のcolumn
	    headerHtml.append("<td style='width:32;'></td>");
	    
		// Each header cell uses the same width as the row cells below, so the columns line up.
		for (UserColumnInfoDto userColumnInfo : visibleList) {
			headerHtml.append("<td style='width:" + userColumnInfo.getColumnWidth() + ";'>");
			String columnName = userColumnInfo.getColumnName();
            // getColumnName()の結果が"preNetworkIds","allNetworkAttr","resourceIds"のとき、ソート不能
            if (!(columnName.equals("preNetworkIds") || columnName.equals("allNetworkAttr") || columnName
    				.equals("resourceIds"))) {
                // Sortable columns pass their column name to dnt002_sortOnClick. preNetworkIds,
                // allNetworkAttr and resourceIds take the else branch and have no handler.
                headerHtml.append("<div class='x-grid3-hd-inner' style='cursor:hand; width:" + userColumnInfo.getColumnWidth()
    	                + ";' ");
    			headerHtml.append("onclick=\"dnt002_sortOnClick('" + userColumnInfo.getColumnName() + "');\" >");
            } else {
                headerHtml.append("<div class='x-grid3-hd-inner' style='width:" + userColumnInfo.getColumnWidth() + ";'>");
            }

			// The display name is appended as it stands, without escaping.
			headerHtml.append(userColumnInfo.getColumnDisplayName());
			headerHtml.append("</div>");
			headerHtml.append("</td>");

		}
		
		headerHtml.append("</tr>");
		headerHtml.append("</table>");
		return headerHtml.toString();
	}

	/**
	 * 明細行データの編集を行う<br>
	 * 
	 * @return HTMLデータ
	 */
	@Override
	protected String getListColumn() {
        StringBuffer listHtml = new StringBuffer();

        try {
            listHtml.append("<table class='x-grid3-row-table' cellSpacing='0' " + 
            		"cellPadding='0' style='table-layout:fixed; border-collapse:collapse;'>");
            
            // A null datalist yields an empty table; an empty one gives the same result through
            // the loop.
            if (datalist != null) {
            	for(AbstractDto absDto:datalist) {
            		NetworkDefineDto networkDefineDto = (NetworkDefineDto)absDto;
            		
            		String networkId = networkDefineDto.getNetworkId();
            		String networkComment = networkDefineDto.getNetworkComment();
            		
            		listHtml.append("<tr title='");
            		listHtml.append(escapeHtml(networkId));
            		
            		// The comment is appended in parentheses only when NetworkUtils.isNotNull
            		// accepts it, for example N01(main).
            		if(NetworkUtils.isNotNull(networkComment)) {
            			listHtml.append("(" + escapeHtml(networkComment) + ")");
            		}
            		
            		listHtml.append("'>");
            		
            		// チェックボックス/ラジオボタン部分の明細行
            		listHtml.append("<td style='width:32;' align='center'>");
            		
            		listHtml.append(generateSelectorHtml(networkDefineDto));
            		listHtml.append("</td>");
	
            		// カラムリストを読み込むループ
    				for(UserColumnInfoDto userColumnInfo : visibleList) {
    					listHtml.append("<td class='x-grid3-cell,border-bottom' style='width:" + userColumnInfo.getColumnWidth() + ";'>");
    					listHtml.append("<div class='x-grid3-cell-inner' style='width:" + userColumnInfo.getColumnWidth() + ";'>");
    					// The column name picks the builder: the ID link, the attribute icons, or
    					// the generic reflective getter.
    					if(userColumnInfo.getColumnName().equals("networkId")) {
    						listHtml.append(generateNetworkIdHtml(networkDefineDto));
    					} else if(userColumnInfo.getColumnName().equals("allNetworkAttr")) {
    						listHtml.append(generateNetAttrHtml(networkDefineDto));
    					} else {
    						// nullToEmpty turns a null getter result into empty text before
    						// escaping.
    						listHtml.append(escapeHtml(StringUtils.nullToEmpty(invokeMap.get(userColumnInfo.getColumnName()).invoke(networkDefineDto))));
    					}
    					
    					listHtml.append("</div>");
    					listHtml.append("</td>");
    				}

				    listHtml.append("</tr>");
            	}
            }
        } catch (Exception e) {
        	// Any failure, such as a missing invokeMap entry or a short attribute string, keeps
        	// the finished rows, queues an error message and still closes the table.
        	FacesUtils.addErrorMessage(
            		ErrorMessage.getErrorMessage(
            				10000006L, 
            				1L));
        }
        listHtml.append("</table>");

        return listHtml.toString();
	}
	
	/**
	 * ネットワークＩＤ項目のＨＴＭＬデータを作成する
	 * 
	 * @param dto ネットワーク設定一覧の情報
	 * @return ネットワークＩＤ項目のＨＴＭＬデータ
	 */
	private String generateNetworkIdHtml(NetworkDefineDto dto) {
		StringBuffer networkIdHtml = new StringBuffer();
		DateConverter dateConverter = new DateConverter();
		if(NetworkUtils.isNotNull(dto)) {
			// The link sends ID, effect date and effective number to callNDDetail. The hidden
			// inputs after it carry the expiry date, update stamps and effect keys next to the
			// link.
			networkIdHtml.append("<a href=\"#\" class=\"redlink\" " +
					"onclick= \"callNDDetail('" + escapeJs(dto.getNetworkId()) 
					+ "' , '" + escapeJs(dto.getEffectDate()) + "', '" + escapeJs(dto.getEffectiveNumber())
					+ "');return false;\">" 
		            + escapeHtml(dto.getNetworkId()) + "</a> ");
			networkIdHtml.append("<input TYPE=\"hidden\" id=\"expiryDate\" value=\"" + escapeHtml(dateConverter.getAsString(null, null, dto.getExpiryDate())) 
					+ "\" />");
			
			networkIdHtml.append("<input TYPE=\"hidden\" id=\"lastUpdDate\" value=\"" + escapeHtml(dto.getLastUpdDate()) + "\"/>");
			networkIdHtml.append("<input TYPE=\"hidden\" id=\"lastUpdTime\" value=\"" + escapeHtml(dto.getLastUpdTime()) + "\"/>");
			networkIdHtml.append("<input TYPE=\"hidden\"  id=\"effectDate\" value=\"" + escapeHtml(dto.getEffectDate()) + "\"/>");
			networkIdHtml.append("<input TYPE=\"hidden\"  id=\"effectiveNumber\" value=\"" + escapeHtml(dto.getEffectiveNumber()) + "\"/>");
			
		}
		
		return networkIdHtml.toString();
	}
	
	/**
	 * ネットワーク属性の情報を取得する
	 * 		左から、以下の順に表示すること
	 * 		H-I-T-R-M
	 * @param networkDefineDto ネットワーク定義の情報
	 * @return ネットワーク属性項目のＨＴＭＬタグ
	 */
	private String generateNetAttrHtml(NetworkDefineDto networkDefineDto) {
		StringBuffer netAttrHtml = new StringBuffer();
		
		// Reads char 0 as I, 1 as H, 2 as T, 3 as M and 4 as R, and emits them in H-I-T-R-M order.
		// For example "01101" gives "H -   - T - R -  ". A string shorter than five chars throws,
		// which the caller's catch handles.
		String netAttr = networkDefineDto.getAllNetworkAttr();
		
		// アイコンをH-I-T-R-M順に設定する
		getAttrIcon(netAttr.substring(1, 2), "H", netAttrHtml);
        netAttrHtml.append(HYPHEN);
        getAttrIcon(netAttr.substring(0, 1), "I", netAttrHtml);
        netAttrHtml.append(HYPHEN);
        getAttrIcon(netAttr.substring(2, 3), "T", netAttrHtml);
        netAttrHtml.append(HYPHEN);
        getAttrIcon(netAttr.substring(4, 5), "R", netAttrHtml);
        netAttrHtml.append(HYPHEN);
        getAttrIcon(netAttr.substring(3, 4), "M", netAttrHtml);
                
        return netAttrHtml.toString();
	}
	
	/**
	 * Appends the letter only for "1". Any other value adds one space, so each slot keeps one
	 * character of width.
	 */
	private void getAttrIcon(String attr, String icon, StringBuffer buf) {	
        if ("1".equals(attr)) {
            buf.append(icon);
        } else {
            buf.append(" ");
        }
	}
}
