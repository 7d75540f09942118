/*
 * An action definition record tied to the action_info table. The constructor fills AbstractDto's
 * tableName, columnNameList and pkNameList. Seven fields are registered as columns, with actionId
 * as the only key. The update date/time, the pre-update date/time and doFlag are plain fields that
 * never enter columnNameList.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * アクション定義情報Dto
 */
public class ActionInfoDto extends AbstractDto {

	/** アクションID */
	private String actionId;

	/** コメント */
	private String comment;

	/** アクション種別(J:ジョブ,M:メッセージ,C:コマンド) */
	private String actionType;

	/** サイト名 */
	private String siteName;

	/** アクション名(実行ファイル名) */
	private String actionName;

	/** アクション内容 */
	private String actionContent;

	/** ワーク名 */
	private String workName;

	/** 更新日 */
	private String updateDate;

	/** 更新時刻 */
	private String updateTime;

	/** 更新前の更新日 */
	private String oldUpdateDate;

	/** 更新前の更新時刻 */
	private String oldUpdateTime;

	/** 処理フラグ(1:追加,2:更新,3:削除) */
	private String doFlag;

	/**
	 * コンストラクタ
	 */
	public ActionInfoDto() {
		// Sets the inherited table name. Each new instance sets it again in its own constructor.
		tableName = "action_info";

		// Columns are given by their Java field names, and the list keeps this add order. When a
		// field is renamed or added, keep this list and the accessors in step by hand.
		columnNameList.add("actionId");
		columnNameList.add("comment");
		columnNameList.add("actionType");
		columnNameList.add("siteName");
		columnNameList.add("actionName");
		columnNameList.add("actionContent");
		columnNameList.add("workName");

		// actionId is both a column and the single key entry. Its name must match the string in
		// columnNameList exactly.
		pkNameList.add("actionId");
	}

	public String getActionId() {
		return actionId;
	}

	public void setActionId(String actionId) {
		this.actionId = actionId;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getActionType() {
		return actionType;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public String getSiteName() {
		return siteName;
	}

	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}

	public String getActionName() {
		return actionName;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	public String getActionContent() {
		return actionContent;
	}

	public void setActionContent(String actionContent) {
		this.actionContent = actionContent;
	}

	public String getWorkName() {
		return workName;
	}

	public void setWorkName(String workName) {
		this.workName = workName;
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

	public String getOldUpdateDate() {
		return oldUpdateDate;
	}

	public void setOldUpdateDate(String oldUpdateDate) {
		// Holds the update date captured before an edit, so it can be kept apart from updateDate
		// after a new stamp is set.
		this.oldUpdateDate = oldUpdateDate;
	}

	public String getOldUpdateTime() {
		return oldUpdateTime;
	}

	public void setOldUpdateTime(String oldUpdateTime) {
		this.oldUpdateTime = oldUpdateTime;
	}

	public String getDoFlag() {
		return doFlag;
	}

	public void setDoFlag(String doFlag) {
		// The flag is a String, so compare with "1", "2" or "3", not with ints. An unset flag is
		// null.
		this.doFlag = doFlag;
	}
}
