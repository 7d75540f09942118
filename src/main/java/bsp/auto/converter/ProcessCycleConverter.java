package bsp.auto.converter;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * 処理サイクル　コンバータクラス<br/>
 *
 * <p>
 * クラス説明：処理サイクルのコード（A～I、0）はそのまま表示（監視条件画面の選択肢もコードのまま）<br/>
 * 前後の空白を除き、空白のみの値は全角スペース等の表示用の値もそのまま返します
 * </p>
 */
public class ProcessCycleConverter implements Converter {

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
		// String.trim removes only characters up to U+0020, which is why the full-width blank is
		// not treated as empty below.
		String text = value.toString();
		// A stored blank cycle (' ') is trimmed; other values, the full-width blank included, stay.
		return "".equals(text.trim()) ? text.trim() : text;
	}
}
