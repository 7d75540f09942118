package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * 実行情報表示　コンバータクラス<br/>
 *
 * <p>
 * クラス説明：実行情報表示　コンバータクラス
 * </p>
 */
public class ExecuteInformationStatusConvert implements Converter {
	 //実行状態　実施中「O」
	 private static final String PROGRESSING= "O";
	 //申請出来ない「N」
	 private static final String APPLICATIONFAILURE = "N";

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
		// Only the codes "O" and "N" get labels, compared case-insensitively; everything else
		// shows "".
		String returnValue = "";
		//実行状態
		if (value != null && !"".equals(value) ) {
			//＊＊＊実施中＊＊＊の場合
			if (PROGRESSING.compareToIgnoreCase(value.toString()) == 0 ) {
				returnValue = FacesUtils.getMessageResource("progressing");
			//＊＊＊申請出来ない＊＊＊の場合
			}else if ( APPLICATIONFAILURE.compareToIgnoreCase(value.toString()) == 0 ) {
				returnValue = FacesUtils.getMessageResource("applicationFailure");
			}
		}

		return returnValue;
	}
}
