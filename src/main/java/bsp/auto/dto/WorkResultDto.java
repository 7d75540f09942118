/*
 * Carries one row of work results for the screens. It holds the queue settings (name, comment,
 * watch flag, HHmm time window, action and once flags), a parallel set of values for the ended
 * work, the end date and time, three counters and two achievement strings. Extending AbstractDto
 * gives it table metadata, paging, last-update fields and the list-copying clone. That clone
 * copies only the inherited name lists here, because this class declares no list fields. Every
 * accessor stores or returns its value as given; the one derived method, getEventAchievement,
 * packs the two achievement strings for a chart.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

/**
 * ワーク実績(ワークキュー・ワーク状態・ワーク一覧)を管理するクラス
 *
 */
public class WorkResultDto extends AbstractDto {
	/** ワーク名 */
	private String workName;
	/** コメント */
	private String comment;
	/** 監視対象フラグ(Y/N) */
	private String watchFlag;
	/** 更新日付 */
	private String updateDate;
	/** 更新時刻 */
	private String updateTime;
	/** 開始時刻(HHmm) */
	private String fromTime;
	/** 終了時刻(HHmm) */
	private String toTime;
	/** アクション実行 */
	private String doAction;
	/** 一回のみ実行 */
	private String doOnce;
	/** ワークキュー開始時刻の時(画面表示用) */
	private String workQueueFromTimeHour;
	/** ワークキュー開始時刻の分(画面表示用) */
	private String workQueueFromTimeMinute;
	/** ワークキュー終了時刻の時(画面表示用) */
	private String workQueueToTimeHour;
	/** ワークキュー終了時刻の分(画面表示用) */
	private String workQueueToTimeMinute;
	/** 終了ワーク名 */
	private String workStatusWorkName;
	/** 終了ワークのコメント */
	private String workStatusComment;
	/** 終了ワークの開始時刻 */
	private String workStatusFromTime;
	/** 終了ワークの終了時刻 */
	private String workStatusToTime;
	/** 終了ワークのアクション実行 */
	private String workStatusDoAction;
	/** 終了ワークの一回のみ実行 */
	private String workStatusDoOnce;
	/** 終了日付 */
	private String endDate;
	/** 終了時刻 */
	private String endTime;
	/** 完了回数 */
	private int endCnt;
	/** 未発生回数 */
	private int occurCnt;
	/** 予定実行回数 */
	private int eventCnt;
	/** 実行達成(完了回数/予定実行回数) */
	private String eventAchievementRatio;
	/** 実行達成率(%) */
	private String eventAchievementRatioPercentage;

	public String getWorkName() {
		return workName;
	}

	public void setWorkName(String workName) {
		this.workName = workName;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * Stored as given; nothing here checks that the value is Y or N.
	 */
	public String getWatchFlag() {
		return watchFlag;
	}

	public void setWatchFlag(String watchFlag) {
		this.watchFlag = watchFlag;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * fromTime and toTime are independent of the hour and minute display fields below; setting
	 * either form never updates the other.
	 */
	public String getFromTime() {
		return fromTime;
	}

	public void setFromTime(String fromTime) {
		this.fromTime = fromTime;
	}

	public String getToTime() {
		return toTime;
	}

	public void setToTime(String toTime) {
		this.toTime = toTime;
	}

	public String getDoAction() {
		return doAction;
	}

	public void setDoAction(String doAction) {
		this.doAction = doAction;
	}

	public String getDoOnce() {
		return doOnce;
	}

	public void setDoOnce(String doOnce) {
		this.doOnce = doOnce;
	}

	/**
	 * The four hour and minute fields are display parts only; this class neither splits fromTime
	 * into them nor joins them back.
	 */
	public String getWorkQueueFromTimeHour() {
		return workQueueFromTimeHour;
	}

	public void setWorkQueueFromTimeHour(String workQueueFromTimeHour) {
		this.workQueueFromTimeHour = workQueueFromTimeHour;
	}

	public String getWorkQueueFromTimeMinute() {
		return workQueueFromTimeMinute;
	}

	public void setWorkQueueFromTimeMinute(String workQueueFromTimeMinute) {
		this.workQueueFromTimeMinute = workQueueFromTimeMinute;
	}

	public String getWorkQueueToTimeHour() {
		return workQueueToTimeHour;
	}

	public void setWorkQueueToTimeHour(String workQueueToTimeHour) {
		this.workQueueToTimeHour = workQueueToTimeHour;
	}

	public String getWorkQueueToTimeMinute() {
		return workQueueToTimeMinute;
	}

	public void setWorkQueueToTimeMinute(String workQueueToTimeMinute) {
		this.workQueueToTimeMinute = workQueueToTimeMinute;
	}

	/**
	 * The workStatus fields are a separate set for the ended work and are never copied from or to
	 * the queue fields above.
	 */
	public String getWorkStatusWorkName() {
		return workStatusWorkName;
	}

	public void setWorkStatusWorkName(String workStatusWorkName) {
		this.workStatusWorkName = workStatusWorkName;
	}

	public String getWorkStatusComment() {
		return workStatusComment;
	}

	public void setWorkStatusComment(String workStatusComment) {
		this.workStatusComment = workStatusComment;
	}

	public String getWorkStatusFromTime() {
		return workStatusFromTime;
	}

	public void setWorkStatusFromTime(String workStatusFromTime) {
		this.workStatusFromTime = workStatusFromTime;
	}

	public String getWorkStatusToTime() {
		return workStatusToTime;
	}

	public void setWorkStatusToTime(String workStatusToTime) {
		this.workStatusToTime = workStatusToTime;
	}

	public String getWorkStatusDoAction() {
		return workStatusDoAction;
	}

	public void setWorkStatusDoAction(String workStatusDoAction) {
		this.workStatusDoAction = workStatusDoAction;
	}

	public String getWorkStatusDoOnce() {
		return workStatusDoOnce;
	}

	public void setWorkStatusDoOnce(String workStatusDoOnce) {
		this.workStatusDoOnce = workStatusDoOnce;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	/**
	 * endCnt, occurCnt and eventCnt are ints and read 0 until they are set.
	 */
	public int getEndCnt() {
		return endCnt;
	}

	public void setEndCnt(int endCnt) {
		this.endCnt = endCnt;
	}

	public int getOccurCnt() {
		return occurCnt;
	}

	public void setOccurCnt(int occurCnt) {
		this.occurCnt = occurCnt;
	}

	public int getEventCnt() {
		return eventCnt;
	}

	public void setEventCnt(int eventCnt) {
		this.eventCnt = eventCnt;
	}

	public String getEventAchievementRatio() {
		return eventAchievementRatio;
	}

	/**
	 * Stored as given. The ratio is not computed from endCnt and eventCnt here, so the caller
	 * supplies both the ratio text and the percentage.
	 */
	public void setEventAchievementRatio(String eventAchievementRatio) {
		this.eventAchievementRatio = eventAchievementRatio;
	}

	public String getEventAchievementRatioPercentage() {
		return eventAchievementRatioPercentage;
	}

	public void setEventAchievementRatioPercentage(String eventAchievementRatioPercentage) {
		this.eventAchievementRatioPercentage = eventAchievementRatioPercentage;
	}

	/**
	 * 実行達成のグラフ表示用(0:表示文字列 実行達成、1:グラフの値 実行達成率)
	 * @return 実行達成と実行達成率のリスト
	 */
	public ArrayList<String> getEventAchievement() {
		// A new two-element list is built on each call, so changing the returned list does not
		// touch this DTO; null values are added as they are.
		ArrayList<String> eventAchievement = new ArrayList<String>();
		// Index 0 is the display text and index 1 the graph value, and a chart reading by position
		// depends on this order; ratio "3/4" with percentage "75" gives ["3/4", "75"].
		eventAchievement.add(eventAchievementRatio);
		eventAchievement.add(eventAchievementRatioPercentage);
		return eventAchievement;
	}
}
