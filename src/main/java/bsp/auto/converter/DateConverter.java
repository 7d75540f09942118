/*
 * Converts dates between the stored YYYYMMDD digits and the displayed YYYY/MM/DD text in both
 * directions. The "space" message text is a special value: getAsObject turns it into "", while
 * getAsString shows it unchanged.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

/**
 * 日期　コンバータクラス<br/>
 *
 * <p>
 * クラス説明：　日期コンバータクラス<br>
 * YYYYMMDD形式とYYYY/MM/DD形式を相互変換
 * </p>
 */
public class DateConverter implements Converter {

	private static final String zenkakuSpace = FacesUtils.getMessageResource("space");

	/**
	 * 0.全角スペースの場合は空として扱います
	 * 1.YYYYMMDD形式の場合
	 * -そのまま貼り付け
	 * 2.YYYY/MM/DD形式の場合
	 * -YYYYMMDD形式に変換して貼り付け
	 *
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String text) throws ConverterException {
		// Stays empty unless the slash pattern matches, so null, the space text and any
		// unrecognised input all return "".
		StringBuffer strBuf = new StringBuffer();
		if (zenkakuSpace.equals(text)){
			text = null;
		}
		//*****
		//入力の内容が空かどうかを判断します。
		//*****
		if(text != null){
			//*************************************************
			//入力の内容が"YYYY/MM/DD　または　YYYYMMDD"形式判断します。
			//*************************************************
			if(text.matches("\\d{8}")){
				return text;
			}else if(text.matches("\\d{4}/\\d?\\d/\\d?\\d")){
				String[] splitStr = text.split("/");
				//*****
				//スラッシュで分割した日付文字列値を整理して、"YYYYMMDD"形式に組み合わせます。
				//*****
				strBuf.append(splitStr[0]);
				// Pads a one-digit month or day with a zero: "2024/3/5" splits into 2024, 3 and 5
				// and becomes "20240305".
				strBuf.append(splitStr[1].length() == 2 ? "" : "0");
				strBuf.append(splitStr[1]);
				strBuf.append(splitStr[2].length() == 2 ? "" : "0");
				strBuf.append(splitStr[2]);
			}
		}
		//*****
		//戻り値の内容は日付文字列値を整理して、"YYYYMMDD"形式の日付文字列です。
		//*****
		return strBuf.toString();
	}

	/**
	 * 現在のYYYYMMDD形式からYYYY/MM/DD形式に変換して貼り付け
	 */
	public String getAsString(FacesContext context, UIComponent component, Object obj) throws ConverterException {
		String returnValue = "";
		if (obj != null && !"".equals(obj) && !zenkakuSpace.equals(obj)) {
			String text;
			StringBuffer strBuf;
			try {
				text = obj.toString();
				strBuf = new StringBuffer();
				// Needs at least eight characters: "20240315" gives "2024/03/15", extra characters
				// are ignored, and a shorter value is logged and returns "".
				strBuf.append(text.substring(0, 4)).append("/").append(text.substring(4, 6));
				strBuf.append("/").append(text.substring(6, 8));
				returnValue = strBuf.toString();
			} catch (StringIndexOutOfBoundsException e) {
				LogWriter.exception(e);
			}

		}
		// The space text skipped the formatting above and is shown as it is.
		if (zenkakuSpace.equals(obj)){
			returnValue = zenkakuSpace;
		}

		return returnValue;
	}
}
