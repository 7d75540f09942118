/*
 * Holds one event result: request and status values, a set of event-queue fields, a matching set
 * of unprefixed event fields, and occurrence, end and execution times. Every field is a String
 * stored exactly as passed, with no trimming or null check, and an unset field reads as null. Each
 * eventQueue-prefixed field and its unprefixed counterpart (comment, createUser, eventID,
 * eventName, eventType, siteName, strings, workName) are independent, so setting one never changes
 * the other. The constructor adds nothing after super(), assigning no table name and registering
 * no columns, unlike EventLogDto.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

public class EventResultDto extends AbstractDto {

    /**
     * イベント申請。
     */
    private String eventApply;

    /**
     * イベントステータス。
     */
    private String eventStatus;

    /**
     * ワークステータス。
     */
    private String workStatus;

    /**
     * ステータス。
     */
    private String status;

    /**
     * コメント。
     */
    private String eventQueueComment;

    /**
     * 作成ユーザ。
     */
    private String eventQueueCreateUser;

    /**
     * イベントＩＤ。
     */
    private String eventQueueEventID;

    /**
     * イベント名。
     */
    private String eventQueueEventName;

    /**
     * イベントタイプ。
     */
    private String eventQueueEventType;

    /**
     * サイト名。
     */
    private String eventQueueSiteName;

    /**
     * 文字列。
     */
    private String eventQueueStrings;

    /**
     * ワーク名。
     */
    private String eventQueueWorkName;

    /**
     * コメント。
     */
    private String comment;

    /**
     * 作成ユーザ。
     */
    private String createUser;

    /**
     * イベントＩＤ。
     */
    private String eventID;

    /**
     * イベント名。
     */
    private String eventName;

    /**
     * イベントタイプ。
     */
    private String eventType;

    /**
     * サイト名。
     */
    private String siteName;

    /**
     * 文字列。
     */
    private String strings;

    /**
     * ワーク名。
     */
    private String workName;

    /**
     * 最初発生時刻。
     */
    private String fstOccur;

    /**
     * 発生日付。
     */
    private String occurDate;

    /**
     * 発生ステータス。
     */
    private String occurStatus;

    /**
     * 発生時刻。
     */
    private String occurTime;

    /**
     * 応答。
     */
    private String response;

    /**
     * 終了日付。
     */
    private String endDate;

    /**
     * 終了時刻。
     */
    private String endTime;

    /**
     * 発生日時。
     */
    private String occurDateTime;

    /**
     * 終了ステータス。
     */
    private String endStatus;
    
    /**
     * 実行時間
     */
    private String actExec;

    /**
     * イベント申請情報DTOのコンストラクタ。
     */
    public EventResultDto() {
        super();
    }

    /**
     * イベント申請。
     */
    public String getEventApply() {
        return eventApply;
    }

    /**
     * イベント申請。
     */
    public void setEventApply(String eventApply) {
        // eventApply is separate from every status field; nothing here derives one from another.
        this.eventApply = eventApply;
    }

    /**
     * コメント。
     */
    public String getEventQueueComment() {
        return eventQueueComment;
    }

    /**
     * コメント。
     */
    public void setEventQueueComment(String eventQueueComment) {
        // Writes only eventQueueComment; the unprefixed comment set through setComment keeps its
        // own value.
        this.eventQueueComment = eventQueueComment;
    }

    /**
     * 作成ユーザ。
     */
    public String getEventQueueCreateUser() {
        return eventQueueCreateUser;
    }

    /**
     * 作成ユーザ。
     */
    public void setEventQueueCreateUser(String eventQueueCreateUser) {
        this.eventQueueCreateUser = eventQueueCreateUser;
    }

    /**
     * イベントＩＤ。
     */
    public String getEventQueueEventID() {
        return eventQueueEventID;
    }

    /**
     * イベントＩＤ。
     */
    public void setEventQueueEventID(String eventQueueEventID) {
        // eventQueueEventID and eventID are distinct fields, so one instance can hold two
        // different IDs at once.
        this.eventQueueEventID = eventQueueEventID;
    }

    /**
     * イベント名。
     */
    public String getEventQueueEventName() {
        return eventQueueEventName;
    }

    /**
     * イベント名。
     */
    public void setEventQueueEventName(String eventQueueEventName) {
        this.eventQueueEventName = eventQueueEventName;
    }

    /**
     * イベントタイプ。
     */
    public String getEventQueueEventType() {
        return eventQueueEventType;
    }

    /**
     * イベントタイプ。
     */
    public void setEventQueueEventType(String eventQueueEventType) {
        this.eventQueueEventType = eventQueueEventType;
    }

    /**
     * サイト名。
     */
    public String getEventQueueSiteName() {
        return eventQueueSiteName;
    }

    /**
     * サイト名。
     */
    public void setEventQueueSiteName(String eventQueueSiteName) {
        this.eventQueueSiteName = eventQueueSiteName;
    }

    /**
     * 文字列。
     */
    public String getEventQueueStrings() {
        return eventQueueStrings;
    }

    /**
     * 文字列。
     */
    public void setEventQueueStrings(String eventQueueStrings) {
        // Holds the queue's strings value as a single String; no splitting or parsing is done
        // here.
        this.eventQueueStrings = eventQueueStrings;
    }

    /**
     * ワーク名。
     */
    public String getEventQueueWorkName() {
        return eventQueueWorkName;
    }

    /**
     * ワーク名。
     */
    public void setEventQueueWorkName(String eventQueueWorkName) {
        this.eventQueueWorkName = eventQueueWorkName;
    }

    /**
     * コメント。
     */
    public String getComment() {
        return comment;
    }

    /**
     * コメント。
     */
    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * 作成ユーザ。
     */
    public String getCreateUser() {
        return createUser;
    }

    /**
     * 作成ユーザ。
     */
    public void setCreateUser(String createUser) {
        // createUser is free text; nothing here checks it against any user ID format.
        this.createUser = createUser;
    }

    /**
     * イベントＩＤ。
     */
    public String getEventID() {
        return eventID;
    }

    /**
     * イベントＩＤ。
     */
    public void setEventID(String eventID) {
        this.eventID = eventID;
    }

    /**
     * イベント名。
     */
    public String getEventName() {
        return eventName;
    }

    /**
     * イベント名。
     */
    public void setEventName(String eventName) {
        // Affects eventName only; eventQueueEventName is written only by setEventQueueEventName.
        this.eventName = eventName;
    }

    /**
     * イベントタイプ。
     */
    public String getEventType() {
        return eventType;
    }

    /**
     * イベントタイプ。
     */
    public void setEventType(String eventType) {
        // eventType is free text here; no set of allowed types is checked.
        this.eventType = eventType;
    }

    /**
     * サイト名。
     */
    public String getSiteName() {
        return siteName;
    }

    /**
     * サイト名。
     */
    public void setSiteName(String siteName) {
        // siteName and eventQueueSiteName may differ, because neither setter copies its value into
        // the other field.
        this.siteName = siteName;
    }

    /**
     * 文字列。
     */
    public String getStrings() {
        return strings;
    }

    /**
     * 文字列。
     */
    public void setStrings(String strings) {
        this.strings = strings;
    }

    /**
     * ワーク名。
     */
    public String getWorkName() {
        return workName;
    }

    /**
     * ワーク名。
     */
    public void setWorkName(String workName) {
        this.workName = workName;
    }

    /**
     * 最初発生時刻。
     */
    public String getFstOccur() {
        return fstOccur;
    }

    /**
     * 最初発生時刻。
     */
    public void setFstOccur(String fstOccur) {
        // fstOccur is stored separately from occurDate, occurTime and occurDateTime, and no
        // ordering between them is checked.
        this.fstOccur = fstOccur;
    }

    /**
     * 発生日付。
     */
    public String getOccurDate() {
        return occurDate;
    }

    /**
     * 発生日付。
     */
    public void setOccurDate(String occurDate) {
        this.occurDate = occurDate;
    }

    /**
     * 発生ステータス。
     */
    public String getOccurStatus() {
        return occurStatus;
    }

    /**
     * 発生ステータス。
     */
    public void setOccurStatus(String occurStatus) {
        this.occurStatus = occurStatus;
    }

    /**
     * 発生時刻。
     */
    public String getOccurTime() {
        return occurTime;
    }

    /**
     * 発生時刻。
     */
    public void setOccurTime(String occurTime) {
        // Setting occurTime or occurDate does not update occurDateTime, which has to be set on its
        // own when both forms are needed.
        this.occurTime = occurTime;
    }

    /**
     * 応答。
     */
    public String getResponse() {
        return response;
    }

    /**
     * 応答。
     */
    public void setResponse(String response) {
        // response is stored verbatim, so an empty string and null stay distinct.
        this.response = response;
    }

    /**
     * 終了日付。
     */
    public String getEndDate() {
        return endDate;
    }

    /**
     * 終了日付。
     */
    public void setEndDate(String endDate) {
        // endDate and endTime are not compared with the occurrence values, so an end earlier than
        // the start is accepted.
        this.endDate = endDate;
    }

    /**
     * 終了時刻。
     */
    public String getEndTime() {
        return endTime;
    }

    /**
     * 終了時刻。
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * 発生日時。
     */
    public String getOccurDateTime() {
        return occurDateTime;
    }

    /**
     * 発生日時。
     */
    public void setOccurDateTime(String occurDateTime) {
        // The combined date-time is a single String, independent of occurDate and occurTime;
        // callers must keep the three consistent.
        this.occurDateTime = occurDateTime;
    }

    /**
     * イベントステータス。
     */
    public String getEventStatus() {
        return eventStatus;
    }

    /**
     * イベントステータス。
     */
    public void setEventStatus(String eventStatus) {
        // eventStatus, workStatus, status, occurStatus and endStatus are five independent fields;
        // setting one leaves the others untouched.
        this.eventStatus = eventStatus;
    }

    /**
     * ワークステータス。
     */
    public String getWorkStatus() {
        return workStatus;
    }

    /**
     * ワークステータス。
     */
    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    /**
     * ステータス。
     */
    public String getStatus() {
        return status;
    }

    /**
     * ステータス。
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getEndStatus() {
        return endStatus;
    }

    public void setEndStatus(String endStatus) {
        // endStatus is stored as given, separate from occurStatus and status.
        this.endStatus = endStatus;
    }

	public String getActExec() {
		return actExec;
	}

	public void setActExec(String actExec) {
		// actExec is a String, so an execution time is held as text, and no unit or format is
		// enforced here.
		this.actExec = actExec;
	}

}
