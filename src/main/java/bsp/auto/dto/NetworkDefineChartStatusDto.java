/*
 * Holds one temporary status row of a network definition chart: monitor ID, operation date, last
 * and update date-times, plus an int status and an x/y position. The constructor sets the table
 * name before any setter can run, so each new instance already carries it.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * ネットワーク定義チャート状態Dto
 */
public class NetworkDefineChartStatusDto extends AbstractDto {

	/** モニターID */
	private String monitorId;

	/** 運用日 */
	private String opeDate;

	/** 最終日時 */
	private String lastDateTime;

	/** 更新日時 */
	private String updateDateTime;

	/** 状態 */
	private int status;

	/** X座標 */
	private int x;

	/** Y座標 */
	private int y;

	/**
	 * コンストラクタ
	 */
	public NetworkDefineChartStatusDto() {
		// 定義チャートの一時状態はtd_tempstatusテーブルに対応する
		tableName = "td_tempstatus";
	}

	public String getMonitorId() {
		return monitorId;
	}

	public void setMonitorId(String monitorId) {
		this.monitorId = monitorId;
	}

	public String getOpeDate() {
		return opeDate;
	}

	public void setOpeDate(String opeDate) {
		this.opeDate = opeDate;
	}

	public String getLastDateTime() {
		return lastDateTime;
	}

	public void setLastDateTime(String lastDateTime) {
		this.lastDateTime = lastDateTime;
	}

	public String getUpdateDateTime() {
		return updateDateTime;
	}

	public void setUpdateDateTime(String updateDateTime) {
		this.updateDateTime = updateDateTime;
	}

	/**
	 * status, x and y are int primitives, so a row whose values were never set reads 0 for each
	 * rather than null.
	 */
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}
}
