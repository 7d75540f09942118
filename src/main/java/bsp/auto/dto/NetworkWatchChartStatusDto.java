/*
 * Holds one temporary status row of a watch (result) chart, identified by watch index, user ID and
 * schedule date, with last and update date-times, an int status, an x/y position and the watch
 * condition it belongs to. Its shape matches NetworkDefineChartStatusDto, which names
 * td_tempstatus and uses a monitor ID and operation date instead of these keys.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * 結果チャートの一時テーブルステータスを管理するクラス
 * (キー: 監視番号、ユーザID、スケジュール日付)
 */
public class NetworkWatchChartStatusDto extends AbstractDto {
	/** 監視番号 */
	private int watchIndex;
	/** ユーザID */
	private String userId;
	/** スケジュール日付 */
	private String scheduleDate;
	/** 最終日時 */
	private String lastDateTime;
	/** 更新日時 */
	private String updateDateTime;
	/** ステータス */
	private int status;
	/** X座標 */
	private int x;
	/** Y座標 */
	private int y;
	/** 監視条件 */
	private WatchConditionDto watchCond;

	/**
	 * コンストラクタ
	 */
	public NetworkWatchChartStatusDto() {
		// Assigned before any setter can run, so code reading tableName sees tw_tempstatus from
		// creation unless it is overwritten later.
		tableName = "tw_tempstatus";
	}

	public int getWatchIndex() {
		return watchIndex;
	}

	/**
	 * watchIndex is an int, so an unset index reads 0, which cannot be told apart from a real
	 * index 0.
	 */
	public void setWatchIndex(int watchIndex) {
		this.watchIndex = watchIndex;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getScheduleDate() {
		return scheduleDate;
	}

	public void setScheduleDate(String scheduleDate) {
		this.scheduleDate = scheduleDate;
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

	public WatchConditionDto getWatchCond() {
		return watchCond;
	}

	/**
	 * Stores the reference itself, so later changes made through the caller's WatchConditionDto
	 * also show through getWatchCond.
	 */
	public void setWatchCond(WatchConditionDto watchCond) {
		this.watchCond = watchCond;
	}
}
