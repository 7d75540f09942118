package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * 完了回数　コンバータクラス<br/>
 *
 * <p>
 * クラス説明：ワークの終了回数を「n回」で表示
 * </p>
 */
public class CompletionFrequenceConverter implements Converter {

	/**
	 * This method is not used.
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String value) {
		return value;
	}

	/**
	 * @param context the Faces context.
	 * @param component the UI component.
	 * @param value the count.
	 */
	public String getAsString(FacesContext context, UIComponent component, Object value) {
		// Empty text shows nothing, so a bare unit word never appears alone.
		if (value == null || "".equals(value.toString())) {
			return "";
		}
		// For example, 3 gives "3" followed by the "times" message text.
		return value.toString() + FacesUtils.getMessageResource("times");
	}
}
