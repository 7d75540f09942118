package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * スケジュール一括調整の対象ネットワーク1件(ネットワークIDと対象日)と、その処理結果を管理するクラス
 *
 */
public class UpdateNWScheduleListDto extends AbstractDto {
	/** ネットワークID */
	private String networkid;
	/** 対象日(YYYYMMDD)の配列 */
	private String[] scheduleDays;
	/** 処理結果コード */
	private int retCode;
	/** 処理結果メッセージ ("" = no error: batAdjust builds the result lines of the successful networks from it too) */
	private String errMsg = "";

	/**
	 * コンストラクタ
	 * セキュリティログのマスタ名とキー項目に使う
	 */
	public UpdateNWScheduleListDto() {
		// This string is what the security log gets as master name, so it is kept exactly as
		// written.
		tableName = "tm_schdule";
		// Must match the property name given by getNetworkid, lower-case "id" included.
		pkNameList.add("networkid");
	}

	public String getNetworkid() {
		return networkid;
	}

	public void setNetworkid(String networkid) {
		this.networkid = networkid;
	}

	public String[] getScheduleDays() {
		return scheduleDays;
	}

	/**
	 * Stores the caller's array, not a copy.
	 */
	public void setScheduleDays(String[] scheduleDays) {
		this.scheduleDays = scheduleDays;
	}

	public int getRetCode() {
		return retCode;
	}

	public void setRetCode(int retCode) {
		this.retCode = retCode;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}
}
