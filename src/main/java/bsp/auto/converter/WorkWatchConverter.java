package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * ワーク監視対象フラグ　コンバータクラス<br/>
 *
 * <p>
 * クラス説明：Y：監視中　それ以外（N：監視対象外）：空白
 * </p>
 */
public class WorkWatchConverter implements Converter {

	private static final String WATCH_WORK = "Y";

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
		// The value object is compared, so only a String exactly "Y" shows the watching label.
		// "N", null, padded text and other types show as empty text.
		if (WATCH_WORK.equals(value)) {
			return FacesUtils.getMessageResource("watching");
		}
		return "";
	}
}
