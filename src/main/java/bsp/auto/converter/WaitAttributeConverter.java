package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.StringUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * 未解除属性　コンバータクラス<br/>
 *
 * <p>
 * クラス説明：待ち状態属性(noWaitフラグ)の1バイト目を表示文字列に変換<br/>
 * 先頭から0桁目：保留（一時保留解除）　3桁目：先行ネットワーク（前ネットワーク解除）
 * 4桁目：時刻待ち（実行時間解除）。該当なしは全角スペース
 * </p>
 */
public class WaitAttributeConverter implements Converter {

	/**
	 * This method is not used.
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String value) {
		return value;
	}

	/**
	 * @param context the Faces context.
	 * @param component the UI component.
	 * @param value byte[] nowaitAttr
	 */
	public String getAsString(FacesContext context, UIComponent component, Object value) {
		// The value must be a byte array, and only its first byte is read. A null or empty array
		// shows as empty text rather than as the space label.
		if (value == null || ((byte[]) value).length == 0) {
			return "";
		}
		// Bits are read from the left of "b7..b0", as NetworkResultWatchManager sets them.
		String aValue = StringUtils.byteToString(((byte[]) value)[0], 8);
		StringBuffer returnValue = new StringBuffer();
		if ("1".equals(aValue.substring(0, 1))) {
			returnValue.append(FacesUtils.getMessageResource("hold")).append(",");
		}
		if ("1".equals(aValue.substring(3, 4))) {
			returnValue.append(FacesUtils.getMessageResource("precedeNetwork")).append(",");
		}
		if ("1".equals(aValue.substring(4, 5))) {
			returnValue.append(FacesUtils.getMessageResource("timeWait")).append(",");
		}
		if (returnValue.length() == 0) {
			return FacesUtils.getMessageResource("space");
		}
		// Every label is followed by a comma, and the last one is cut here, so two set bits give
		// two labels joined by a single comma.
		return returnValue.substring(0, returnValue.length() - 1);
	}
}
