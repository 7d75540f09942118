package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * DOアクション区分　コンバータクラス<br/>
 *
 * <p>
 * クラス説明：DOアクション区分　コンバータクラス
 * </p>
 */
public class DoActionConverter implements Converter {

	/**
	 * Codes are matched case-insensitively; any other code gives an empty label.
	 */
	private static final String EXECUTE = "Y";
	private static final String UNEXECUTED = "N";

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
		if (value != null && !"".equals(value) ) {
			if (EXECUTE.compareToIgnoreCase(value.toString()) == 0 ) {
				returnValue = FacesUtils.getMessageResource("execute1");
			}else if ( UNEXECUTED.compareToIgnoreCase(value.toString()) == 0 ) {
				returnValue = FacesUtils.getMessageResource("unexecuted");
			}
		}

		return returnValue;
	}
}
