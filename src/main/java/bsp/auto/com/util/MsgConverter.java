/*
 * Maps coded values to display messages through a table that loadMsg fills from ConvertTbl
 * definitions, resolving each message text with DtoUtils.getLogText. toMsg accepts a Byte, a byte
 * array or an Integer and returns the message of the matching table entry. It returns an empty
 * string for null, for other types or when nothing matches. loadMsg must run before toMsg is given
 * one of those three types, since tblConvert is otherwise null.
 */
package bsp.auto.com.util;

import java.lang.reflect.Array;

/**
 * <p>
 * メッセージ変換処理　クラス
 *
 */
public class MsgConverter {
	/**
	 * 変更テーブル配列
	 */
	protected ConvertTbl[] tblConvert;

	/**
	 * メッセージ変換テーブル設定
	 * @param tblCnvDef　変換するテーブルの定義
	 */
	public void loadMsg(ConvertTbl[] tblCnvDef) {

		tblConvert = new ConvertTbl[tblCnvDef.length]; // 変換テーブル領域大きさ設定

		for (int nIdx = 0; nIdx < tblConvert.length; nIdx++) {
			// Each entry keeps the definition's value and replaces its message with the text
			// DtoUtils.getLogText returns for the "secr." prefix.
			tblConvert[nIdx] = new ConvertTbl(tblCnvDef[nIdx].getValue(), DtoUtils.getLogText(tblCnvDef[nIdx].getStrMsg(), "secr."));
		}
	}

	/**
	 * メッセージ変換テーブル設定
	 * @param oValue　変換するオブジェクト
	 * @return 画面に表示すべき正しいメッセージ
	 */
	public String toMsg(Object oValue) {
		String strValue = "";
		if (oValue == null) {
			return strValue;
		}

		if ("java.lang.Byte".equals(oValue.getClass().getName())) {
			byte bValue = ((Byte) oValue).byteValue();
			int iValue = bValue & 0xff;
			for (int nIdx = 0; nIdx < tblConvert.length; nIdx++) {
				// Table values are cast to Integer, so every entry's value must be an Integer or
				// this throws ClassCastException; the byte is compared as 0 to 255.
				if (iValue == ((Integer)tblConvert[nIdx].getValue()).intValue()) {
					strValue = tblConvert[nIdx].getStrMsg();
					break;
				}
			}
			return strValue;
		}

		if ("[B".equals(oValue.getClass().getName())) {
			// byte配列のサイズ判定
			int iLen = Array.getLength(oValue);
			// Each byte is looked up in turn and a later match overwrites an earlier one, so for
			// {1, 2} with both in the table the result is the message for 2.
			for (int i = 0; i < iLen; i++) {

				// byteデータの取得
				byte bValue = Array.getByte(oValue, i);

				// intデータに変換(マスク処理)
				int iValue = bValue & 0xff;

				// 分類の設定
				for (int nIdx = 0; nIdx < tblConvert.length; nIdx++) {
					if (iValue == ((Integer)tblConvert[nIdx].getValue()).intValue()) {
						strValue = tblConvert[nIdx].getStrMsg();
						break;
					}
				}
			}
			return strValue;
		}

		if ("java.lang.Integer".equals(oValue.getClass().getName())) {
			for (int nIdx = 0; nIdx < tblConvert.length; nIdx++) {
				// Integers are matched with equals, without the unsigned masking used for bytes.
				if (oValue.equals(tblConvert[nIdx].getValue())) {
					strValue = tblConvert[nIdx].getStrMsg();
					break;
				}
			}
			return strValue;
		}

		return strValue;
	}
}
