package bsp.auto.converter;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * ポート番号　コンバータクラス<br/>
 *
 * <p>
 * クラス説明：ポート番号なし（-1、空）をハイフンで表示
 * </p>
 */
public class PortToHyphenConverter implements Converter {

	private static final String HYPHEN = "-";

	/**
	 * This method is not used.
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String value) {
		return value;
	}

	/**
	 * @param context the Faces context.
	 * @param component the UI component.
	 * @param value the port number.
	 */
	public String getAsString(FacesContext context, UIComponent component, Object value) {
		// -1 is the port the system qualifier screens set when a kind has no port.
		if (value == null || "".equals(value.toString().trim()) || "-1".equals(value.toString())) {
			// Only an exact "-1" becomes a hyphen, because that test compares the untrimmed text.
			// Text like " -1" is shown as stored.
			return HYPHEN;
		}
		return value.toString();
	}
}
