package bsp.auto.com.util;

/**
 * 機能概要 : 国際化 整数/文字列型変換テーブル
 *
 */
public class ConvertTbl {
	/** 値 */
	private int value;
	/** 文字列データ */
	private String strMsg;

	/**
	 * コンストラクタ
	 * 引数　：　iKey <code>int</code> 値
	 * strData <code>String</code> 文字列データ
	 * 戻り値　：　なし
	 */
	public ConvertTbl(int iKey,String strData){
		// This pairs an int key with its display string. Both fields stay mutable through the
		// setters.
		value     = iKey;
		strMsg  = strData;
	}

	/**
	 * 値の取得
	 * @return value 値
	 */
	public int getValue() {
		return value;
	}
	/**
	 *  値の配置
	 * @param value 値
	 */
	public void setValue(int value) {
		this.value = value;
	}
	/**
	 * 文字列データの取得
	 * @return strMsg 文字列データ
	 */
	public String getStrMsg() {
		return strMsg;
	}
	/**
	 *  文字列データの配置
	 * @param strMsg 文字列データ
	 */
	public void setStrMsg(String strMsg) {
		this.strMsg = strMsg;
	}


}
