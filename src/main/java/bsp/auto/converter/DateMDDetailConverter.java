/*
 * Converts between stored four-digit MMDD values and displayed MM/DD text, stripping slashes and
 * spaces from input.
 */
package bsp.auto.converter;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 *
 * DateMDDetailConverter<br/>
 *
 * <p>
 * </p>
 */
public class DateMDDetailConverter implements Converter {

	private static final String BLANK_SPACE = "";
	private static final String SPACE = " ";
	private static final String SLASH = "/";

	/**
	 * 空白及びスラッシュを除外します
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String text)  {

		if(text != null){
			// Removes every slash and space, so "03/15" and "03 / 15" both become "0315"; null is
			// returned as null.
			text = text.replaceAll(SLASH, BLANK_SPACE);
			text = text.replaceAll(SPACE, BLANK_SPACE);

		}
		return text;
	}

	/**
	 * 現在のMMDD形式からMM/DD形式に変換して貼り付け
	 */
	public String getAsString(FacesContext context, UIComponent component, Object obj) {
		String returnValue = "";

		if (obj != null && !"".equals(obj)) {
			String text = obj.toString();
			StringBuffer strBuf = new StringBuffer();
			// Expects at least four characters: "0315" gives "03/15", and anything after the
			// fourth character is dropped.
			strBuf.append(text.substring(0, 2)).append(SLASH).append(text.substring(2, 4));
			returnValue = strBuf.toString();
		}

		return returnValue;
	}
}
