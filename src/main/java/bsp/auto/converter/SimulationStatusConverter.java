package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * シミュレーション状態　コンバータクラス<br/>
 *
 * <p>
 * クラス説明：シミュレーション要求の状態　コンバータクラス<br/>
 * 0：シミュレーション中　1：正常終了　2：異常終了
 * </p>
 */
public class SimulationStatusConverter implements Converter {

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
		// The trimmed code is used only for matching. An unknown status is returned from the
		// original value, so its padding stays.
		String code = value.toString().trim();
		if ("0".equals(code)) {
			return FacesUtils.getMessageResource("simulationing");
		} else if ("1".equals(code)) {
			return FacesUtils.getMessageResource("normalEnd");
		} else if ("2".equals(code)) {
			return FacesUtils.getMessageResource("abend");
		}
		return value.toString();
	}
}
