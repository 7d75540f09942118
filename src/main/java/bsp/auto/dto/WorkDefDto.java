/*
 * Holds one work definition with its event and action definitions, plus the screen state used to
 * edit or list it. The stored part is the name, comment, watch flag, HHmm From/To times and the
 * do-action and do-once flags. The hour and minute inputs, update stamp, search IDs, sort
 * settings, mode, next event/action IDs and the lists of current and to-be-deleted event and
 * action definitions travel with it for screen handling. The constructor names work_info, makes
 * workName the key and lists the seven stored properties; AgentInfoDto is a separate nested
 * carrier for an agent's event and monitor file paths.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

/**
 * ワーク定義(work_info)と、そのイベント・アクション定義を管理するクラス
 *
 */
public class WorkDefDto extends AbstractDto {

	/** ワーク名 */
	private String workName;
	/** コメント */
	private String comment;
	/** 監視対象フラグ */
	private String watchFlag;
	/** 開始時刻(HHmm) */
	private String fromTime;
	/** 終了時刻(HHmm) */
	private String toTime;
	/** 開始時刻の時(画面入力) */
	private String fromHour;
	/** 開始時刻の分(画面入力) */
	private String fromMin;
	/** 終了時刻の時(画面入力) */
	private String toHour;
	/** 終了時刻の分(画面入力) */
	private String toMin;
	/** アクション実行 */
	private String doAction;
	/** 一回のみ実行 */
	private String doOnce;
	/** 更新日付 */
	private String updateDate;
	/** 更新時刻 */
	private String updateTime;
	/** イベントID(検索条件) */
	private String eventId;
	/** アクションID */
	private String actionId;
	/** ソート種別 */
	private String sortType;
	/** ソート対象カラム */
	private String selectedCol;
	/** モード(新規作成/修正) */
	private String modeFlg;
	/** 次のイベントID */
	private String newEnentId;
	/** 次のアクションID */
	private String newActionId;
	/** イベント定義情報 */
	private List<EventInfoDto> eventInfoList;
	/** アクション定義情報 */
	private List<ActionInfoDto> actionInfoList;
	/** 削除するイベント定義情報 */
	private ArrayList<EventInfoDto> delEventList;
	/** 削除するアクション定義情報 */
	private ArrayList<ActionInfoDto> delActionList;

	/**
	 * コンストラクタ
	 * セキュリティログのマスタ名・キー項目・変更項目に使う
	 */
	public WorkDefDto() {
		tableName = "work_info";
		// workName is both the only key name and the first column name, so it appears in both
		// lists.
		pkNameList.add("workName");
		// Only these seven properties are listed; the hour and minute inputs, update stamp,
		// search, sort, mode and list fields are left out of columnNameList.
		columnNameList.add("workName");
		columnNameList.add("comment");
		columnNameList.add("watchFlag");
		columnNameList.add("fromTime");
		columnNameList.add("toTime");
		columnNameList.add("doAction");
		columnNameList.add("doOnce");
	}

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

	public String getWatchFlag() {
		return watchFlag;
	}

	public void setWatchFlag(String watchFlag) {
		this.watchFlag = watchFlag;
	}

	public String getFromTime() {
		return fromTime;
	}

	/**
	 * fromTime is stored apart from fromHour and fromMin, and nothing here joins them; a caller
	 * combining hour 09 with minute 30 must set 0930 itself, and toTime works the same way.
	 */
	public void setFromTime(String fromTime) {
		this.fromTime = fromTime;
	}

	public String getToTime() {
		return toTime;
	}

	public void setToTime(String toTime) {
		this.toTime = toTime;
	}

	public String getFromHour() {
		return fromHour;
	}

	/**
	 * Hour and minute inputs are plain strings, not checked against 0-23 or 0-59 and not
	 * zero-padded here.
	 */
	public void setFromHour(String fromHour) {
		this.fromHour = fromHour;
	}

	public String getFromMin() {
		return fromMin;
	}

	public void setFromMin(String fromMin) {
		this.fromMin = fromMin;
	}

	public String getToHour() {
		return toHour;
	}

	public void setToHour(String toHour) {
		this.toHour = toHour;
	}

	public String getToMin() {
		return toMin;
	}

	public void setToMin(String toMin) {
		this.toMin = toMin;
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

	public String getEventId() {
		return eventId;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	public String getActionId() {
		return actionId;
	}

	public void setActionId(String actionId) {
		this.actionId = actionId;
	}

	public String getSortType() {
		return sortType;
	}

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	public String getSelectedCol() {
		return selectedCol;
	}

	public void setSelectedCol(String selectedCol) {
		this.selectedCol = selectedCol;
	}

	public String getModeFlg() {
		return modeFlg;
	}

	public void setModeFlg(String modeFlg) {
		this.modeFlg = modeFlg;
	}

	public String getNewEnentId() {
		return newEnentId;
	}

	/**
	 * Stores the next event ID as given; getNewEnentId and setNewEnentId are its only accessors.
	 */
	public void setNewEnentId(String newEnentId) {
		this.newEnentId = newEnentId;
	}

	public String getNewActionId() {
		return newActionId;
	}

	public void setNewActionId(String newActionId) {
		this.newActionId = newActionId;
	}

	public List<EventInfoDto> getEventInfoList() {
		return eventInfoList;
	}

	/**
	 * The list reference is stored, not copied, so adding to the caller's list afterwards also
	 * changes what getEventInfoList returns; a null argument is kept as null.
	 */
	public void setEventInfoList(List<EventInfoDto> eventInfoList) {
		this.eventInfoList = eventInfoList;
	}

	public List<ActionInfoDto> getActionInfoList() {
		return actionInfoList;
	}

	public void setActionInfoList(List<ActionInfoDto> actionInfoList) {
		this.actionInfoList = actionInfoList;
	}

	public ArrayList<EventInfoDto> getDelEventList() {
		return delEventList;
	}

	/**
	 * The delete lists are typed as ArrayList, while the current lists accept any List, so a
	 * caller must supply an ArrayList here.
	 */
	public void setDelEventList(ArrayList<EventInfoDto> delEventList) {
		this.delEventList = delEventList;
	}

	public ArrayList<ActionInfoDto> getDelActionList() {
		return delActionList;
	}

	public void setDelActionList(ArrayList<ActionInfoDto> delActionList) {
		this.delActionList = delActionList;
	}

	/**
	 * アクションを実行するエージェントの情報
	 */
	public static class AgentInfoDto extends AbstractDto {

		/** イベントファイルのパス */
		private String eventPath;
		/** モニタファイルのパス */
		private String monitorPath;

		/**
		 * AgentInfoDto is static, so its instances hold no link to any WorkDefDto, and its two
		 * paths are set independently of the work definition.
		 */
		public String getEventPath() {
			return eventPath;
		}

		public void setEventPath(String eventPath) {
			this.eventPath = eventPath;
		}

		/**
		 * Both paths are Strings stored as given, with no check that they exist or are well
		 * formed.
		 */
		public String getMonitorPath() {
			return monitorPath;
		}

		public void setMonitorPath(String monitorPath) {
			this.monitorPath = monitorPath;
		}
	}
}
