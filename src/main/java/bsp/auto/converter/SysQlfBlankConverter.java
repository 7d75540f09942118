package bsp.auto.converter;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * システム修飾子空欄　コンバータクラス<br/>
 *
 * <p>
 * クラス説明：ホスト名、管理プロセス名、管理プロセス種別の空欄をハイフンで表示
 * </p>
 */
public class SysQlfBlankConverter implements Converter {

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
	 * @param value the value to be convert.
	 */
	public String getAsString(FacesContext context, UIComponent component, Object value) {
		// Null, empty or blank-only values show as a hyphen. A full-width blank is not removed by
		// trim, so it is shown as stored.
		if (value == null || "".equals(value.toString().trim())) {
			return HYPHEN;
		}
		return value.toString();
	}
}
