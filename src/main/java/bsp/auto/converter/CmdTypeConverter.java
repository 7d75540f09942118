package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * コマンド種別　コンバータクラス<br/>
 *
 * <p>
 * クラス説明：コマンド種別　コンバータクラス
 * </p>
 */
public class CmdTypeConverter implements Converter {

	/**
	 * The constants are matched case-insensitively, so "conn" and "Conn" map to the same label as
	 * "CONN".
	 */
	private static final String CONN = "CONN";
	private static final String DISC = "DISC";
	private static final String FTPS = "FTPS";

	/**
	 * This method is not used.
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String value) {
		return null;
	}

	/**
	 * @param context the Faces context.
	 * @param component the UI component.
	 * @param value the value to be convert.
	 */
	public String getAsString(FacesContext context, UIComponent component, Object value) {
		// Any value other than the three codes, and null or empty input, yields an empty label.
		String returnValue = "";
		if (value != null && !"".equals(value) ) {
			if (CONN.compareToIgnoreCase(value.toString()) == 0 ) {
				returnValue = FacesUtils.getMessageResource("connect");
			}else if (DISC.compareToIgnoreCase(value.toString()) == 0 ) {
				returnValue = FacesUtils.getMessageResource("disconnect");
			}else if (FTPS.compareToIgnoreCase(value.toString()) == 0 ) {
				returnValue = FacesUtils.getMessageResource("watchStart");
			}
		}

		return returnValue;
	}

}
