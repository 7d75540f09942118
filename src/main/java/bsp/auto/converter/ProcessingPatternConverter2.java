package bsp.auto.converter;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * 処理パターン　コンバータクラス<br/>
 *
 * <p>
 * クラス説明：処理パターンの表示用文字列を返します（呼出し側はgetAsObjectの結果を文字列として表示）<br/>
 * コードは変換せずに表示し、nullは空文字とします
 * </p>
 */
public class ProcessingPatternConverter2 implements Converter {

	/**
	 * 処理パターンを表示用文字列にします。
	 */
	public String getAsObject(FacesContext context, UIComponent component, String value) {
		if (value == null) {
			return "";
		}
		return value;
	}

	/**
	 * @param context the Faces context.
	 * @param component the UI component.
	 * @param value the value to be convert.
	 */
	public String getAsString(FacesContext context, UIComponent component, Object value) {
		// Display goes through getAsObject, so both directions share one rule: null becomes empty
		// text and every other value is passed through unchanged.
		return getAsObject(context, component, value == null ? null : value.toString());
	}
}
