/*
 * Converts between stored MMDD values and displayed text that puts the "month" and "day" message
 * labels after the month and day digits, removing spaces and those labels from input.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * DateMDListConverter<br/>
 *
 * <p>
 * </p>
 */
public class DateMDListConverter implements Converter {

	private static final String BLANK_SPACE = "";
	private static final String SPACE = " ";
	private static final String  MONTH = FacesUtils.getMessageResource("month");
	private static final String DAY = FacesUtils.getMessageResource("day");

	/**
	 * 空白及び月、日の文字を除外します
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String text)  {

		if (text != null){
			text = text.replaceAll(SPACE, BLANK_SPACE);
			// replaceAll reads the labels as regular expressions; with them removed, "03" + month
			// label + "15" + day label returns to "0315".
			text = text.replaceAll(MONTH, BLANK_SPACE);
			text = text.replaceAll(DAY, BLANK_SPACE);
		}

		return text;
	}

	/**
	 * 現在のMMDD形式からMM月DD日形式に変換して貼り付け
	 */
	public String getAsString(FacesContext context, UIComponent component, Object obj) {
		String returnValue = "";

		if (obj != null && !"".equals(obj)) {
			String text = obj.toString();
			StringBuffer strBuf = new StringBuffer();
			// Expects at least four characters; "0315" becomes "03", the month label, "15", then
			// the day label.
			strBuf.append(text.substring(0, 2)).append(MONTH).append(text.substring(2, 4));
			strBuf.append(DAY);
			returnValue = strBuf.toString();

 		}

		return returnValue;
	}
}
