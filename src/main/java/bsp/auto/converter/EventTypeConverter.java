package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * イベント種別　コンバータクラス<br/>
 *
 * <p>
 * クラス説明：イベント種別　コンバータクラス<br/>
 * J：JOB終了　M：メッセージ出力　F:ファイル作成　A:API発行
 * </p>
 */
public class EventTypeConverter implements Converter {

	private static final String JOBEVENT = "J";
	private static final String MESSAGEEVENT = "M";
	private static final String FILEEVENT = "F";
	private static final String APPLICATIONEVENT = "A";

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
		String returnValue = "";
		if (value != null && !"".equals(value) ) {
			//イベント種別===「J」JOB終了の場合
			if (JOBEVENT.compareToIgnoreCase(value.toString()) == 0 ) {
				returnValue = FacesUtils.getMessageResource("jobEnd");
			//イベント種別===「M」メッセージ出力の場合
			}else if ( MESSAGEEVENT.compareToIgnoreCase(value.toString()) == 0 ) {
				returnValue = FacesUtils.getMessageResource("msgOutput");
			//イベント種別===「F」ファイル作成の場合
			}else if ( FILEEVENT.compareToIgnoreCase(value.toString()) == 0 ) {
				returnValue = FacesUtils.getMessageResource("fileCreate");
			//イベント種別===「A」API発行の場合
			}else if ( APPLICATIONEVENT.compareToIgnoreCase(value.toString()) == 0 ) {
				returnValue = FacesUtils.getMessageResource("apiUse");
			}
		}

		return returnValue;
	}
}
