/*
 * Holds one RESULT row of the timer queue list: network ID, attribute, start time and scheduled
 * date, each a String stored as given.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * タイマキュー一覧(cip x) RESULT部分を管理するクラス
 *
 */
public class TimerQueueInfoResultDto extends AbstractDto {
	/** ネットワークID */
	private String networkId;
	/** 属性 */
	private String attribute;
	/** 開始時刻 */
	private String startTime;
	/** 実行予定日 */
	private String scheduleDate;

	public String getNetworkId() {
		return networkId;
	}

	public void setNetworkId(String networkId) {
		this.networkId = networkId;
	}

	public String getAttribute() {
		return attribute;
	}

	public void setAttribute(String attribute) {
		this.attribute = attribute;
	}

	public String getStartTime() {
		return startTime;
	}

	/**
	 * Start time and scheduled date are separate strings; nothing here combines them or checks
	 * their form.
	 */
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getScheduleDate() {
		return scheduleDate;
	}

	public void setScheduleDate(String scheduleDate) {
		this.scheduleDate = scheduleDate;
	}
}
