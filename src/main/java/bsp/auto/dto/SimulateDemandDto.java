/*
 * Holds one simulation request row: status, schedule day, planned date and time, status update
 * date-time and execution ID, all as Strings. Besides the plain accessors, getEstimateDateTime
 * derives a combined planned date-time from the two stored parts on each call, so it always
 * follows the latest setEstimateDate and setEstimateTime.
 */
package bsp.auto.dto;

import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.base.AbstractDto;

/**
 * シミュレーション要求(tl_simulatedemand)1件を管理するクラス
 * エージェント名は AbstractDto の agentName を使う
 */
public class SimulateDemandDto extends AbstractDto {
	/** 状態 */
	private String status;
	/** スケジュール日 */
	private String scheduleDay;
	/** 予定日付 */
	private String estimateDate;
	/** 予定時刻 */
	private String estimateTime;
	/** 状態更新日時 */
	private String statusUpdDateTime;
	/** 実行ID */
	private String executeId;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getScheduleDay() {
		return scheduleDay;
	}

	public void setScheduleDay(String scheduleDay) {
		this.scheduleDay = scheduleDay;
	}

	public String getEstimateDate() {
		return estimateDate;
	}

	public void setEstimateDate(String estimateDate) {
		this.estimateDate = estimateDate;
	}

	public String getEstimateTime() {
		return estimateTime;
	}

	public void setEstimateTime(String estimateTime) {
		this.estimateTime = estimateTime;
	}

	/**
	 * 予定日時(一覧の列 estimateDateTime: 予定日付 + 予定時刻)
	 * @return 予定日時
	 */
	public String getEstimateDateTime() {
		// Appends the time directly after the date with no separator, each first passed through
		// StringUtils.nullToEmpty; there is no backing field or setter, so this value cannot be
		// set on its own.
		return StringUtils.nullToEmpty(estimateDate) + StringUtils.nullToEmpty(estimateTime);
	}

	public String getStatusUpdDateTime() {
		return statusUpdDateTime;
	}

	public void setStatusUpdDateTime(String statusUpdDateTime) {
		this.statusUpdDateTime = statusUpdDateTime;
	}

	public String getExecuteId() {
		return executeId;
	}

	public void setExecuteId(String executeId) {
		this.executeId = executeId;
	}
}
