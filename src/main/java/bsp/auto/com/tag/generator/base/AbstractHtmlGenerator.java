/*
 * Builds the shared HTML frame of a grid-style list. initialize stores the row DTOs, keeps the
 * visible columns in their given order and maps each column name to a public no-argument getter
 * found by reflection. getValue then wraps the subclass's header and body markup in nested div
 * elements whose ids all start with the table id. Subclasses supply getHeaderColumn and
 * getListColumn, and they read datalist, visibleList and invokeMap directly. initialize must run
 * before getValue, because both lists and the map stay null until then. setTableid should also run
 * first, or every id starts with "null".
 */
package bsp.auto.com.tag.generator.base;

import bsp.auto.com.tag.generator.HtmlGeneratorIF;
import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * タグ生成インタフェース
 *
 */
public abstract class AbstractHtmlGenerator implements HtmlGeneratorIF {

	/**
	 * Prefix for every element id that getValue writes, for example "_panel" and "_scroller".
	 */
	private String tableid;

	/** フィールド取得メソッドを格納する */
	protected Map<String, Method> invokeMap;

	/** リストに表示するDtoのList */
	protected List<AbstractDto> datalist;

	/** 一覧の項目のList(表示対象のみ) */
	protected List<UserColumnInfoDto> visibleList;

	/**
	 * 初期化メソッド
	 * @param resultSet
	 * @param userProfileList
	 */
	public void initialize(List<AbstractDto> resultSet, List<UserColumnInfoDto> userProfileList, GeneratorParameter parameter) {

		this.datalist = resultSet;

		// A new map and list are made on each call, so a second initialize replaces the earlier
		// columns instead of adding to them.
		invokeMap = new HashMap<String, Method>();

		visibleList = new ArrayList<UserColumnInfoDto>();

		generateInvoker(userProfileList);

	}

	/**
	 * getterメソッド群を作成する
	 * @param userProfileList
	 */
	private void generateInvoker(List<UserColumnInfoDto> userProfileList) {
		if (userProfileList != null) {
			int len = userProfileList.size();

			for(int i=0; i < len; i++) {
				// 一覧項目のリスト
				UserColumnInfoDto userColumnInfoDto = userProfileList.get(i);

				// 一覧の項目のList
				if (userColumnInfoDto.getVisible()){

					// 一覧項目(表示)のList
					visibleList.add(userColumnInfoDto);
				}

				// Getters are resolved only when there is at least one row, and always from the
				// first row's class, so every row is expected to share that class. With no rows
				// the map stays empty while visibleList is still filled.
				if ((datalist != null) && (datalist.size() > 0)) {

					// 先頭要素のクラスからgetterを取得する
					AbstractDto baseDto = datalist.get(0);
					Class<? extends AbstractDto> klass = baseDto.getClass();

					String getterName = getMethodName(userColumnInfoDto.getColumnName());
					Method getter = null;

					try {
						getter = klass.getMethod(getterName);
					} catch (Exception e) {
						// A missing getter does not stop the loop: an error message is queued and
						// null is stored under the column name on the next step.
						FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
					}

					invokeMap.put(userColumnInfoDto.getColumnName(), getter);
				}
			}
		}
	}

	/**
	 * 解析したHTML要素(String型)を返します。
	 * @return String 画面出力文字列
	 */
	public String getValue() {

		StringBuffer buf = new StringBuffer();

		buf.append("<div id='"+tableid+"_t-1' "
				+ "class='x-panel-body x-panel-body-noheader'>");

		buf.append("<div id='"+tableid+"_panel'>"
		);
		buf.append("<div class='x-panel x-grid-panel'>");
		buf.append("<div class='x-panel-bwrap'>");
		buf.append("<div id='"+tableid+"_t-2' "
				+ "class='x-panel-body x-panel-body-noheader'>");
		buf.append("<div id='"+tableid+"_t-3' "
				+ "class='x-grid3' hideFocus>");
		buf.append("<div class='x-grid3-viewport'>");
		buf.append("<div class='x-grid3-header'>");
		buf.append("<div id='"+tableid+"_hscroll' "
				+ "class='x-grid3-header-inner'>");
		buf.append("<div id='"+tableid+"_t-4' class='x-grid3-header-offset'>");
		buf.append(getHeaderColumn());
		buf.append("</div></div><div class='x-clear'></div></div>");
		buf.append("<div id='"+tableid+"_scroller' "
				+ "class='x-grid3-scroller' "
				+ "onscroll='gridpanelScroll("+"\""+tableid+"\""+")'>");

		buf.append("<div class='x-grid3-body'>");
		buf.append("<div id='"+tableid+"_tbody' "
				+ "class='x-grid3-row'>");
		buf.append(getListColumn());
		// These ten closing tags close the ten divs still open at this point: the seven frame divs
		// from _t-1 through the viewport, plus the scroller, body and tbody.
		buf.append("</div></div></div></div></div></div></div></div></div></div>");


		return buf.toString();

	}

	/**
	 * Headerを返します。
	 * @return Header情報
	 */
	protected abstract String getHeaderColumn();

	/**
	 * 一覧列を返します。
	 * @return 一覧列情報
	 */
	protected abstract String getListColumn();

	/**
	 * 文字列をgetterメソッドの名前に変換します。
	 * <ul>
	 * <li>プロパティ名の頭文字を大文字にし<br>/'get'を接頭辞につけます。</li>
	 * </ul>
	 *
	 * @param str プロパティ名
	 * @return get + 'プロパティ名の頭文字を大文字に変換した'文字列を返します。
	 */
	protected String getMethodName(String str) {

		// The getter name is "get" followed by whatever StringUtils.firstUpperCase returns for the
		// column name. Class.getMethod then looks up that exact name.
		StringBuffer methodName = new StringBuffer("get");

		methodName = methodName.append(StringUtils.firstUpperCase(str));

		return methodName.toString();
	}

	/**
	 * @param tableid セットする tableid
	 */
	public void setTableid(String tableid) {
		this.tableid = tableid;
	}

	/**
	 * @return tableid
	 */
	public String getTableid() {
		return tableid;
	}

}
