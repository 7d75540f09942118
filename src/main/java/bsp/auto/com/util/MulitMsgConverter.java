/*
 * Builds text for a multi-selection bit field. For every byte of an array, it lists the message of
 * each table entry whose bits are all set in that byte, joined by " + ". Any other input gives an
 * empty string.
 */
package bsp.auto.com.util;

import java.lang.reflect.Array;

/**
 * <p>
 * 複数選択メッセージ変換処理　クラス
 *
 */
public class MulitMsgConverter extends MsgConverter {

	@Override
	public String toMsg(Object oValue) {
		String strValue = "";
		if (oValue == null) {
			return strValue;
		}

		if ("[B".equals(oValue.getClass().getName())) {
			// byte配列のサイズ判定
			int iLen = Array.getLength(oValue);
			for (int i = 0; i < iLen; i++) {
				// byteデータの取得
				byte bValue = Array.getByte(oValue,	i);
				// intデータに変換(マスク処理)
				int iValue = bValue & 0xff;
				// 分類の設定
				for (int nIdx = 0; nIdx < tblConvert.length; nIdx++) {
					// An entry matches when all its bits are present. For example, byte 0x05
					// against entries 1, 2 and 4 yields "msg1 + msg4". An entry with value 0
					// always matches.
					if (	(iValue &
						((Integer) tblConvert[nIdx].getValue()).intValue()) ==
							((Integer) tblConvert[nIdx].getValue())
							.intValue()) {
						if (strValue.equals("")) {
							strValue += tblConvert[nIdx].getStrMsg();
						} else {
							strValue +=	" + " +	tblConvert[nIdx].getStrMsg();
						}
					}
				}
			}
			return strValue;
		}
		return strValue;
	}
}
