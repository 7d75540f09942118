/*
 * An event definition record tied to the event_info table, built the same way as the action
 * definition DTO. The constructor fills AbstractDto's tableName, columnNameList and pkNameList.
 * Seven fields are registered as columns, with eventId as the only key. The update date/time, the
 * pre-update date/time and doFlag are plain fields that are not registered as columns.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * イベント定義情報Dto
 */
public class EventInfoDto extends AbstractDto {

	/** イベントID */
	private String eventId;

	/** コメント */
	private String comment;

	/** イベント種別 */
	private String eventType;

	/** サイト名 */
	private String siteName;

	/** イベント名 */
	private String eventName;

	/** 文字列 */
	private String strings;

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
	public EventInfoDto() {
		// Sets the inherited table name. Each new instance sets it again in its own constructor.
		tableName = "event_info";

		// The Java field names are used as column names, and the list keeps this add order. The
		// strings column matches the strings field, not a separate text field.
		columnNameList.add("eventId");
		columnNameList.add("comment");
		columnNameList.add("eventType");
		columnNameList.add("siteName");
		columnNameList.add("eventName");
		columnNameList.add("strings");
		columnNameList.add("workName");

		// eventId is both a column and the single key entry. Its spelling must match the string
		// registered above.
		pkNameList.add("eventId");
	}

	public String getEventId() {
		return eventId;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getEventType() {
		return eventType;
	}

	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	public String getSiteName() {
		return siteName;
	}

	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}

	public String getEventName() {
		return eventName;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public String getStrings() {
		return strings;
	}

	public void setStrings(String strings) {
		this.strings = strings;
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
		// Holds the update date captured before an edit, kept apart from updateDate once a new
		// stamp is set.
		return oldUpdateDate;
	}

	public void setOldUpdateDate(String oldUpdateDate) {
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
		// The flag is a String, so compare with "1", "2" or "3". An unset flag is null.
		this.doFlag = doFlag;
	}
}
