package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * 実行ID　コンバータクラス<br/>
 *
 * <p>
 * クラス説明：実行ID「0」は全て（選択項目の「全て」と同じ値）、それ以外はそのまま表示
 * </p>
 */
public class ExecuteIdConverter implements Converter {

	private static final String ALL = "0";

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
		if (value == null) {
			return "";
		}
		// The trim lets padded values such as " 0" count as all too.
		if (ALL.equals(value.toString().trim())) {
			return FacesUtils.getMessageResource("all");
		}
		// Other values are shown untrimmed, exactly as given.
		return value.toString();
	}
}
