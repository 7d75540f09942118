/*
 * Mutable pair of error code and error detail that is passed into the native API calls.
 * McsDriver.connect accepts a connection only when the code is still ST_SUCCESS after the call.
 */
package bsp.auto.dao.jni;

import java.io.Serializable;

public class JniStatus implements Serializable {
	// エラーコード
	public static final int ST_SUCCESS                = 0;// 正常
	/**
	 * The codes are listed out of numeric order, and ST_AP_SERVER_DISCON_4 and
	 * ST_AP_SERVER_DISCON_7 are two distinct values with the same meaning in their comments.
	 */
	public static final int ST_AGENT_DISCON           = 5;// エージェントが落ちている状態
	public static final int ST_AP_SERVER_DISCON_4     = 4;// APNサーバが落ちている状態
	public static final int ST_AGENT_ISAMIOFAILED_3   = 3;// ISAMのI/Oがカレントオーナーではない
	public static final int ST_AGENT_TIMEOUT          = 6;// エージェントタイムアウト
	public static final int ST_AP_SERVER_DISCON_7     = 7;// APNサーバが落ちている状態
	public static final int ST_AGENT_OVER_REGIST_NETWORK  = 16;// ネットワークが既に登録されている


	// エラーコードの詳細
	public static final int ERR_DETAIL_OLDVERSION   = 4;    // 古いバージョン
	/**
	 * Detail values are multiples of 4 and go in errorDetail, separate from the code.
	 */
	public static final int ERR_DETAIL_DUPLICATE    = 8;    // 登録エラー
	public static final int ERR_DETAIL_NOTFOUND     = 12;   // 指定レコードなし
	public static final int ERR_DETAIL_IOERROR      = 16;   // ISAM I/0エラー

	private static final long serialVersionUID = -9028019854605740498L;

	private int errorCode;
	private int errorDetail;

	/**
	 * Starts as (0, 0), which is ST_SUCCESS, so a status that no call updates reads as success.
	 */
	public JniStatus() {
		this(0, 0);
	}

	public JniStatus(int code, int detail) {
		errorCode = code;
		errorDetail = detail;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public int getErrorDetail() {
		return errorDetail;
	}

	public void setErrorDetail(int errorDetail) {
		this.errorDetail = errorDetail;
	}

}
