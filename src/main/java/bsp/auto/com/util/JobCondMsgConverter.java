/*
 * Turns a byte array describing a job condition into display text. The first byte selects a
 * message template through the inherited table lookup, and any further bytes are written as
 * unsigned decimal strings into that template by StringUtils.formatMsg. Anything that is not a
 * byte array, including null, yields an empty string.
 */
package bsp.auto.com.util;

import java.lang.reflect.Array;

/**
 * <p>
 * [ジョブ起定義画面] 保留条件・着手条件・終了条件メッセージ変換処理　クラス
 *
 */
public class JobCondMsgConverter extends MsgConverter {
	@Override
	public String toMsg(Object oValue) {
		String strValue = "";
		if (oValue == null) {
			return strValue;
		}

		if ("[B".equals(oValue.getClass().getName())) {
			int iLen = Array.getLength(oValue);
			for (int i = 0; i < iLen; i++) {
				//直前／エラー終了条件
				byte by1stByte = Array.getByte(oValue, 0);
				strValue = super.toMsg(by1stByte);
				// 終了状態
				if(iLen > 1){
					String[] strParam = new String[Array.getLength(oValue)];
					for (int iIdx = 1; iIdx < iLen; iIdx++) {
						String strTemp = "";
						byte bValue = Array.getByte(oValue, iIdx);
						// Masking reads the byte as 0 to 255, so 0xFF is passed as "255" rather
						// than "-1".
						int iValue = bValue & 0xff;
				        String strValueTemp = Integer.toString(iValue);
				        strTemp = strTemp + strValueTemp;

						strParam[iIdx - 1] = strTemp;
					}
					strValue = StringUtils.formatMsg(strValue, strParam);
				}
			}
			return strValue;
		}
		return strValue;
	}

}
