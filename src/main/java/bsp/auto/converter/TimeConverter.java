/*
 * Converts between HHMISS time values and the HH:MI:SS text shown on screen: getAsObject strips
 * colons from the entered text, and getAsString inserts one after the second and fourth
 * characters.
 */
package bsp.auto.converter;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * 時刻　コンバータクラス<br/>
 *
 * <p>
 * クラス説明：HHMISS形式とHH:MI:SS形式を相互変換
 * </p>
 */
public class TimeConverter implements Converter {

	private static final String COLON = ":";

	/**
	 * コロンを除外します（nullはnullのまま）
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String text) {
		if (text != null) {
			// Every colon is removed, so "12:30:45" becomes "123045" and a partial "12:30" becomes
			// "1230".
			text = text.replace(COLON, "");
		}
		return text;
	}

	/**
	 * 先頭6桁のHHMISSをHH:MI:SS形式に変換
	 * 6桁未満の値（空白、全角スペースなど）はそのまま返します
	 */
	public String getAsString(FacesContext context, UIComponent component, Object obj) {
		if (obj == null) {
			return "";
		}
		String text = obj.toString();
		// The length test uses the trimmed text, so a blank or five-character value comes back
		// unchanged and untrimmed.
		if (text.trim().length() < 6) {
			return text;
		}
		// "123045xx" becomes "12:30:45"; characters after the sixth are not shown.
		return new StringBuffer(text.substring(0, 2)).append(COLON).append(text.substring(2, 4))
				.append(COLON).append(text.substring(4, 6)).toString();
	}
}
