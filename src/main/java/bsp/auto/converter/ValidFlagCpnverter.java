package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * 有効フラグ　コンバータクラス<br/>
 *
 * <p>
 * クラス説明：Y：有効　N：無効
 * </p>
 */
public class ValidFlagCpnverter implements Converter {

	private static final String VALID = "Y";
	private static final String INVALID = "N";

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
		String returnValue = "";
		// The value object itself is compared, so only a String "Y" or "N" matches. Null, padded
		// codes and other types show as empty text.
		if (VALID.equals(value)) {
			returnValue = FacesUtils.getMessageResource("valid");
		} else if (INVALID.equals(value)) {
			returnValue = FacesUtils.getMessageResource("invalid");
		}
		return returnValue;
	}
}
