package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * ジョブ状態　コンバータクラス<br/>
 *
 * <p>
 * クラス説明：ジョブ状態　コンバータクラス<br/>
 * NE：未実行　EX：カレント（実行中）　ED：実行完了　AB：中断
 * </p>
 */
public class JobStatusConverter implements Converter {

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
		// The trim lets padded codes such as "NE " match. The matching is case-sensitive.
		String code = value.toString().trim();
		if ("NE".equals(code)) {
			return FacesUtils.getMessageResource("unexecuted");
		} else if ("EX".equals(code)) {
			return FacesUtils.getMessageResource("executing");
		} else if ("ED".equals(code)) {
			return FacesUtils.getMessageResource("normalEnd");
		} else if ("AB".equals(code)) {
			return FacesUtils.getMessageResource("abend");
		}
		// Unknown codes are shown as the raw, untrimmed value.
		return value.toString();
	}
}
