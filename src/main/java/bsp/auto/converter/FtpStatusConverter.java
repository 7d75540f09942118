package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * ステータス　コンバータクラス<br/>
 *
 * <p>
 * クラス説明：ステータス　コンバータクラス
 * </p>
 */
public class FtpStatusConverter implements Converter {

	private static final String INVALID = "0";
	private static final String VALID = "1";

	/**
	 * This method is not used.
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String value) {
		// Passes the submitted string through unchanged.
		return value;
	}

	/**
	 * @param context the Faces context.
	 * @param component the UI component.
	 * @param value the value to be convert.
	 */
	public String getAsString(FacesContext context, UIComponent component, Object value) {
		String returnValue = "";
		//有効／無効
		if (INVALID.equals(value)) {
			returnValue = FacesUtils.getMessageResource("invalid");
		} else if (VALID.equals(value)) {
			returnValue = FacesUtils.getMessageResource("valid");
		}

		return returnValue;
	}
}
