/*
 * A command log record tied to the tl_command table. The constructor registers eight column names
 * but no key. One of them, agentName, has no matching field or accessor in this class. The
 * deletion period fields, the request sub-type and the display row are plain fields that never
 * enter columnNameList.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * コマンドログ情報Dto
 */
public class CommandLogDto extends AbstractDto {

	/** 実行日 */
	private String executeDate;

	/** 実行時刻 */
	private String executeTime;

	/** 監視ID */
	private String monitorId;

	/** ユーザID */
	private String userId;

	/** 送信種別 */
	private String type;

	/** ステータス */
	private String status;

	/** コマンドライン */
	private String command;

	/** 削除期間(開始日) */
	private String sFromTime;

	/** 削除期間(終了日) */
	private String sToTime;

	/** 要求サブ種別(1:アーカイブ,2:削除) */
	private String lReqSubType;

	/** 表示行 */
	private String row;

	/**
	 * コンストラクタ
	 */
	public CommandLogDto() {
		// コマンドログはtl_commandテーブルに対応する
		tableName = "tl_command";

		// The list keeps this add order. Column names are written as Java-style names, the same as
		// the fields.
		columnNameList.add("executeDate");
		columnNameList.add("executeTime");
		// Registered as a column even though this class has no agentName field, getter or setter.
		columnNameList.add("agentName");
		columnNameList.add("monitorId");
		columnNameList.add("userId");
		columnNameList.add("type");
		columnNameList.add("status");
		columnNameList.add("command");
	}

	public String getExecuteDate() {
		return executeDate;
	}

	public void setExecuteDate(String executeDate) {
		this.executeDate = executeDate;
	}

	public String getExecuteTime() {
		return executeTime;
	}

	public void setExecuteTime(String executeTime) {
		this.executeTime = executeTime;
	}

	public String getMonitorId() {
		return monitorId;
	}

	public void setMonitorId(String monitorId) {
		this.monitorId = monitorId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	/**
	 * The getter is written getSFromTime, so java.beans introspection sees a property named
	 * "SFromTime", keeping the capital S, not "sFromTime".
	 */
	public String getSFromTime() {
		return sFromTime;
	}

	public void setSFromTime(String sFromTime) {
		this.sFromTime = sFromTime;
	}

	public String getSToTime() {
		return sToTime;
	}

	public void setSToTime(String sToTime) {
		this.sToTime = sToTime;
	}

	/**
	 * Same naming as getSFromTime: introspection reports the property as "LReqSubType". The value
	 * is a String, so compare with "1" or "2".
	 */
	public String getLReqSubType() {
		return lReqSubType;
	}

	public void setLReqSubType(String lReqSubType) {
		this.lReqSubType = lReqSubType;
	}

	public String getRow() {
		// The display row is kept as a String, so it must be parsed before any numeric use.
		return row;
	}

	public void setRow(String row) {
		this.row = row;
	}
}
