/*
 * Holds one security log row: date, time, user ID, three key items, change type, master name, item
 * name and detail. The same object also carries the inputs for reading, archiving or deleting
 * logs: a YYYYMMDD From/To range and a request sub-type, plus a preformatted row string for list
 * display. Every property is a String with a plain accessor.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * セキュリティログ(tl_security)の参照・退避・削除を管理するクラス
 * エージェント名は AbstractDto の agentName を使う
 */
public class SecurityLogDto extends AbstractDto {
	/** 日付 */
	private String date;
	/** 時間 */
	private String time;
	/** ユーザID */
	private String userId;
	/** KEY ITEM 1 */
	private String keyItem1;
	/** KEY ITEM 2 */
	private String keyItem2;
	/** KEY ITEM 3 */
	private String keyItem3;
	/** 種別(登録/更新/削除) */
	private String type;
	/** マスタ名 */
	private String masterName;
	/** 項目名 */
	private String itemName;
	/** 詳細 */
	private String detail;
	/** 検索・削除範囲の開始日(YYYYMMDD) */
	private String sFromTime;
	/** 検索・削除範囲の終了日(YYYYMMDD) */
	private String sToTime;
	/** 要求種別(1:退避、2:削除) */
	private String lReqSubType;
	/** 一覧表示用の1行 */
	private String row;

	/**
	 * コンストラクタ
	 */
	public SecurityLogDto() {
		// Assigned in the constructor so every instance carries the table name before any field is
		// set, without each caller setting it.
		tableName = "tl_security";
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getKeyItem1() {
		return keyItem1;
	}

	/**
	 * keyItem1 to keyItem3 are three independent strings; one left unset stays null while the
	 * others hold values.
	 */
	public void setKeyItem1(String keyItem1) {
		this.keyItem1 = keyItem1;
	}

	public String getKeyItem2() {
		return keyItem2;
	}

	public void setKeyItem2(String keyItem2) {
		this.keyItem2 = keyItem2;
	}

	public String getKeyItem3() {
		return keyItem3;
	}

	public void setKeyItem3(String keyItem3) {
		this.keyItem3 = keyItem3;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getMasterName() {
		return masterName;
	}

	public void setMasterName(String masterName) {
		this.masterName = masterName;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getSFromTime() {
		return sFromTime;
	}

	/**
	 * The From and To bounds are set independently and are not checked against each other or
	 * against the YYYYMMDD form.
	 */
	public void setSFromTime(String sFromTime) {
		this.sFromTime = sFromTime;
	}

	public String getSToTime() {
		return sToTime;
	}

	public void setSToTime(String sToTime) {
		this.sToTime = sToTime;
	}

	public String getLReqSubType() {
		return lReqSubType;
	}

	/**
	 * The sub-type is held as a String, so the archive and delete kinds are the one-character
	 * texts 1 and 2, not int values.
	 */
	public void setLReqSubType(String lReqSubType) {
		this.lReqSubType = lReqSubType;
	}

	public String getRow() {
		return row;
	}

	/**
	 * row is independent of the other fields: setting it does not fill date, userId or the rest,
	 * and changing those does not update it.
	 */
	public void setRow(String row) {
		this.row = row;
	}
}
