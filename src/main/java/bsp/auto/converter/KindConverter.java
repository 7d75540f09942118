package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * システム修飾子種別　コンバータクラス<br/>
 *
 * <p>
 * クラス説明：システム修飾子種別　コンバータクラス<br/>
 * T：V711　S：V710　R：V700　A：AS400　L：ローカルモニタ（SystemQualifierManagerの選択肢と同じ）
 * </p>
 */
public class KindConverter implements Converter {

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
		// The trim lets padded codes match. The matching is case-sensitive, so "t" is not treated
		// as "T".
		String code = value.toString().trim();
		if ("T".equals(code)) {
			return FacesUtils.getMessageResource("aRemoteWLUV711");
		} else if ("S".equals(code)) {
			return FacesUtils.getMessageResource("aRemoteWLU");
		} else if ("R".equals(code)) {
			return FacesUtils.getMessageResource("aRemoteWLUV700");
		} else if ("A".equals(code)) {
			return FacesUtils.getMessageResource("aRemoteAS400");
		} else if ("L".equals(code)) {
			return FacesUtils.getMessageResource("alocalMonitor");
		}
		// Unknown kinds are shown as the raw, untrimmed value.
		return value.toString();
	}
}
