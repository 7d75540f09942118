/*
 * Maps the stored flags "Y" and "N" to the "firstTime" and "everyTime" message labels and back,
 * with every other value mapping to "". The labels are read once at class load, and getAsObject
 * compares them exactly, so submitted text must match a label character for character.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * DoOnceConverter<br/>
 *
 * <p>
 * </p>
 */
public class DoOnceConverter implements Converter {

	private static final String ONCE = "Y";
	private static final String ONCE_VALUE = FacesUtils.getMessageResource("firstTime");
	private static final String NO_ONCE = "N";
	private static final String NO_ONCE_VALUE = FacesUtils.getMessageResource("everyTime");
	/* (非 Javadoc)
	 * @see javax.faces.convert.Converter#getAsObject(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.String)
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String value) {
		String returnValue = "";
		if (value.equals(ONCE_VALUE)) {
			returnValue = ONCE;
		} else if (value.equals(NO_ONCE_VALUE)) {
			returnValue = NO_ONCE;
		}
		return returnValue;
	}

	/* (非 Javadoc)
	 * @see javax.faces.convert.Converter#getAsString(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.Object)
	 */
	public String getAsString(FacesContext context, UIComponent component, Object value) {
		String returnValue = "";
		if (value == null || "".equals(value)) {
			returnValue = "";
		} else {
			// Object.equals is used, so only a String "Y" or "N" matches; other strings, or those
			// flags held in any other type, give "".
			if (value.equals(ONCE)) {
				returnValue = ONCE_VALUE;
			} else if (value.equals(NO_ONCE)) {
				returnValue = NO_ONCE_VALUE;
			}
		}
		return returnValue;
	}

}
