package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * 評価タイプ　コンバータクラス<br/>
 *
 * <p>
 * クラス説明：システムグループ修飾子の評価タイプ　コンバータクラス<br/>
 * 0：標準（新規作成時の既定値）　1：ユーザ定義（評価項目を使う）
 * </p>
 */
public class MonitorEvalTypeConverter implements Converter {

	/**
	 * This method is not used.
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String value) {
		return value;
	}

	/**
	 * @param context the Faces context.
	 * @param component the UI component.
	 * @param value the value to be convert.
	 */
	public String getAsString(FacesContext context, UIComponent component, Object value) {
		if (value == null) {
			return "";
		}
		// The trim lets " 0" and " 1" match. Any other value is shown as given.
		if ("0".equals(value.toString().trim())) {
			return FacesUtils.getMessageResource("evalTypeStandard");
		} else if ("1".equals(value.toString().trim())) {
			return FacesUtils.getMessageResource("evalTypeUser");
		}
		return value.toString();
	}
}
