package bsp.auto.converter;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * 時刻（8桁項目）　コンバータクラス<br/>
 *
 * <p>
 * クラス説明：ジョブ開始／終了時刻（8桁、空白埋め）を2桁ごとにコロンで区切って表示<br/>
 * "123456  " → "12:34:56"、"12345678" → "12:34:56:78"。コロンを除けば元の値に戻ります
 * </p>
 */
public class LongTimeConverter implements Converter {

	private static final String COLON = ":";

	/**
	 * コロンを除外します（nullはnullのまま）
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String text) {
		if (text != null) {
			// replace removes the colon as literal text, with no regex involved.
			text = text.replace(COLON, "");
		}
		return text;
	}

	/**
	 * @param context the Faces context.
	 * @param component the UI component.
	 * @param obj the time.
	 */
	public String getAsString(FacesContext context, UIComponent component, Object obj) {
		if (obj == null) {
			return "";
		}
		// Trimming drops the blank padding, so "123456  " gives three groups and no empty ones.
		String text = obj.toString().trim();
		StringBuffer strBuf = new StringBuffer();
		for (int i = 0; i < text.length(); i += 2) {
			if (i > 0) {
				strBuf.append(COLON);
			}
			// Math.min keeps the last group short when the length is odd. For example, "12345"
			// becomes "12:34:5".
			strBuf.append(text.substring(i, Math.min(i + 2, text.length())));
		}
		return strBuf.toString();
	}
}
