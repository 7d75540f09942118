package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * 最長時間経過時の応答　コンバータクラス<br/>
 *
 * <p>
 * クラス説明：最大実行時間を超えた時の応答　コンバータクラス<br/>
 * 0：継続　1：強制終了
 * </p>
 */
public class ResponseToMaxTimeConverter implements Converter {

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
		// The code is trimmed only for matching. A value other than 0 or 1 is returned untrimmed,
		// so its stored blanks are shown.
		if ("0".equals(value.toString().trim())) {
			return FacesUtils.getMessageResource("maxTimeContinue");
		} else if ("1".equals(value.toString().trim())) {
			return FacesUtils.getMessageResource("maxTimeCancel");
		}
		return value.toString();
	}
}
