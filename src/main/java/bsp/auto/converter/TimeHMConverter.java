/*
 * Converts between HHMI hour-minute values and HH:MI text: getAsObject drops every colon from the
 * entered text, and getAsString puts one after the second character of the first four.
 */
package bsp.auto.converter;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * 時分　コンバータクラス<br/>
 *
 * <p>
 * クラス説明：HHMI形式とHH:MI形式を相互変換
 * </p>
 */
public class TimeHMConverter implements Converter {

	private static final String COLON = ":";

	/**
	 * コロンを除外します（nullはnullのまま）
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String text) {
		if (text != null) {
			// Every colon goes, so "09:30" returns to "0930", and text without a colon comes back
			// unchanged.
			text = text.replace(COLON, "");
		}
		return text;
	}

	/**
	 * 先頭4桁のHHMIをHH:MI形式に変換
	 * 4桁未満の値（空白、全角スペースなど）はそのまま返します
	 */
	public String getAsString(FacesContext context, UIComponent component, Object obj) {
		if (obj == null) {
			return "";
		}
		String text = obj.toString();
		// The trimmed length decides, so blank or three-character values come back unchanged and
		// untrimmed, while a longer value such as "093015" shows only "09:30".
		if (text.trim().length() < 4) {
			return text;
		}
		// "0930" becomes "09:30".
		return new StringBuffer(text.substring(0, 2)).append(COLON).append(text.substring(2, 4)).toString();
	}
}
