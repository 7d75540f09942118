package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * ネットワーク状態　コンバータクラス<br/>
 *
 * <p>
 * クラス説明：ネットワーク状態　コンバータクラス<br/>
 * S,R,N,F,G：予定　Q：キュー待ち　C：キュー取消　X：実行中　E：正常終了　A：解放　T：異常終了
 * </p>
 */
public class StatusConverter implements Converter {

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
		// A null status shows as empty text rather than as the full-width blank used for empty
		// cells.
		if (value == null) {
			return "";
		}
		// The status is compared without trimming, unlike the numeric code converters. A padded
		// value such as "E " therefore matches no label and is shown as stored.
		String code = value.toString();
		// R, N, F and G count as scheduled, as in the network chart.
		if ("S".equals(code) || "R".equals(code) || "N".equals(code) || "F".equals(code) || "G".equals(code)) {
			return FacesUtils.getMessageResource("schedule");
		} else if ("Q".equals(code)) {
			return FacesUtils.getMessageResource("queuing");
		} else if ("C".equals(code)) {
			return FacesUtils.getMessageResource("queueCancel");
		} else if ("X".equals(code)) {
			return FacesUtils.getMessageResource("executing");
		} else if ("E".equals(code)) {
			return FacesUtils.getMessageResource("normalEnd");
		} else if ("A".equals(code)) {
			return FacesUtils.getMessageResource("freeOn");
		} else if ("T".equals(code)) {
			return FacesUtils.getMessageResource("abend");
		}
		// Other values, such as the full-width blank of an empty cell, are shown as stored.
		return code;
	}
}
