/*
 * Converts between stored fourteen-digit YYYYMMDDHHMISS values and displayed YYYY/MM/DD HH:MI:SS
 * text. getAsObject strips the separators that getAsString inserts, so the two round-trip for
 * well-formed values.
 */
package bsp.auto.converter;

import bsp.auto.com.util.LogWriter;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

/**
 * 日期　コンバータクラス<br/>
 *
 * <p>
 * クラス説明：　　<br>
 * YYYYMMDDHHMISS形式とYYYY/MM/DD HH:MI:SS形式を相互変換
 * </p>
 */
public class DateTimeConverter implements Converter {

	private static final String BLANK_SPACE = "";
	private static final String SPACE = " ";
	private static final String COLON = ":";
	private static final String SLASH = "/";

	/**
	 * コロン及びスラッシュを除外します
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String text) throws ConverterException {

		// Spaces are removed too, so "2024/03/15 10:20:30" comes back as "20240315102030".
		if (text != null) {
			// Separators are removed wherever they appear; the digits are not checked, so any
			// other text passes through unchanged.
			text = text.replaceAll(COLON, "");
			text = text.replaceAll(SLASH, "");
			text = text.replaceAll(SPACE, BLANK_SPACE);
		}

		return text;
	}

	/**
	 * 現在のYYYYMMDDHHMISS形式からYYYY/MM/DD HH:MI:SS形式に変換して貼り付け
	 */
	public String getAsString(FacesContext context, UIComponent component, Object obj) throws ConverterException {
		String returnValue = "";

		// A single space is the list's "no end time yet" (replicate history) and gives "" too.
		if (obj != null && !"".equals(obj) && !SPACE.equals(obj)) {
			try {
				String text = obj.toString();
				StringBuffer strBuf = new StringBuffer();
				// Fixed offsets 0-4, 4-6, 6-8, 8-10, 10-12 and 12-14 give year, month, day, hour,
				// minute and second: "20240315102030" becomes "2024/03/15 10:20:30".
				strBuf.append(text.substring(0, 4));
				strBuf.append(SLASH).append(text.substring(4, 6));
				strBuf.append(SLASH).append(text.substring(6, 8));
				strBuf.append(SPACE).append(text.substring(8, 10));
				strBuf.append(COLON).append(text.substring(10, 12));
				strBuf.append(COLON).append(text.substring(12, 14));
				returnValue = strBuf.toString();
			} catch (StringIndexOutOfBoundsException e) {
				// A value shorter than fourteen characters is only logged, and the method returns
				// "".
				LogWriter.exception(e);
			}
		}

		return returnValue;
	}
}
