package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * 操作種別　コンバータクラス<br/>
 *
 * <p>
 * クラス説明：セキュリティログの種別　コンバータクラス<br/>
 * 0：登録　1：更新　2：削除（SecurityLogInfoと同じ）　3：認証
 * </p>
 */
public class OperatTypeConverter implements Converter {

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
	 * @return the type text; null for a null type, which the log screen fills with blanks
	 */
	public String getAsString(FacesContext context, UIComponent component, Object value) {
		if (value == null) {
			return null;
		}
		// The code is trimmed only for matching, so " 1" still gets its label, while an unknown
		// code is returned from the original value, padding included.
		String code = value.toString().trim();
		if ("0".equals(code)) {
			return FacesUtils.getMessageResource("add");
		} else if ("1".equals(code)) {
			return FacesUtils.getMessageResource("update1");
		} else if ("2".equals(code)) {
			return FacesUtils.getMessageResource("delete");
		} else if ("3".equals(code)) {
			return FacesUtils.getMessageResource("authentication");
		}
		return value.toString();
	}
}
