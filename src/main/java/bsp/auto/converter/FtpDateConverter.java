/*
 * Converts FTP execution dates: getAsObject turns one typed date, YYYYMMDD or YYYY/MM/DD, into
 * eight digits, and getAsString shows a stored sixteen-digit pair of dates as two slash-separated
 * dates joined by the "symbolWave" message text.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

/**
 * FTPファイル実行日時　コンバータクラス<br/>
 *
 */
public class FtpDateConverter implements Converter {

	/**
	 * 1.YYYYMMDD形式の場合
	 * -そのまま貼り付け
	 * 2.YYYY/MM/DD形式の場合
	 * -YYYYMMDD形式に変換して貼り付け
	 *
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String text) throws ConverterException {
		StringBuffer strBuf = new StringBuffer();
		//*****
		//入力の内容が空かどうかを判断します。
		//*****
		if(text != null){
			//*************************************************
			//入力の内容が"YYYY/MM/DD　または　YYYYMMDD"形式判断します。
			//*************************************************
			if(text.matches("\\d{8}")){
				// Eight digits are returned unchanged, without checking that they form a real
				// date.
				return text;
			}else if(text.matches("\\d{4}/\\d?\\d/\\d?\\d")){
				// A one-digit month or day gets a leading zero: "2024/1/5" becomes "20240105";
				// unmatched input and null return "".
				String[] splitStr = text.split("/");
				//*****
				//スラッシュで分割した日付文字列値を整理して、"YYYYMMDD"形式に組み合わせます。
				//*****
				strBuf.append(splitStr[0])
					  .append(splitStr[1].length() == 2 ? "" : "0")
					  .append(splitStr[1])
					  .append(splitStr[2].length() == 2 ? "" : "0")
					  .append(splitStr[2]);
			}
		}
		//*****
		//戻り値の内容は日付文字列値を整理して、"YYYYMMDD"形式の日付文字列です。
		//*****
		return strBuf.toString();
	}

	/**
	 * 現在のYYYYMMDD~YYYYMMDD形式からYYYY/MM/DD~YYYY/MM/DD形式に変換して貼り付け
	 */
	public String getAsString(FacesContext context, UIComponent component, Object obj) throws ConverterException {
		String returnValue = "";
		if (obj != null && !"".equals(obj)) {
				String text = obj.toString();
				StringBuffer strBuf = new StringBuffer();
				// Expects at least sixteen characters: "2024010120240131" gives "2024/01/01", the
				// symbolWave text, then "2024/01/31". No exception is caught, so a shorter value
				// throws StringIndexOutOfBoundsException to the caller.
				strBuf.append(text.substring(0, 4)).append("/").append(text.substring(4, 6));
				strBuf.append("/").append(text.substring(6, 8));
				strBuf.append(FacesUtils.getMessageResource("symbolWave")).append(text.substring(8, 12));
				strBuf.append("/").append(text.substring(12, 14));
				strBuf.append("/").append(text.substring(14, 16));
				returnValue = strBuf.toString();
		}
		return returnValue;
	}
}
