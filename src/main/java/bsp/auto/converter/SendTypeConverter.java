package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * 送信種別　コンバータクラス<br/>
 *
 * <p>
 * クラス説明：コマンドログの送信種別　コンバータクラス<br/>
 * 0：手動（画面からの送信）　1：自動（自動実行コマンド）
 * </p>
 */
public class SendTypeConverter implements Converter {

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
		// Matching uses the trimmed code, so " 0" still reads as manual. Any code other than 0 or
		// 1 is shown exactly as stored, blanks included.
		if ("0".equals(value.toString().trim())) {
			return FacesUtils.getMessageResource("sendTypeManual");
		} else if ("1".equals(value.toString().trim())) {
			return FacesUtils.getMessageResource("sendTypeAuto");
		}
		return value.toString();
	}
}
