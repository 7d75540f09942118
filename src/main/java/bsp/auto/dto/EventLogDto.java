/*
 * Holds one event-history row together with the criteria used to search for such rows. The
 * constructor sets the inherited tableName to "tl_event" and registers four fields, upDate,
 * upDateTime, eventName and eventDetail, in columnNameList. The search range sFromTime and
 * sToTime, lReqSubType and row are not registered. No setter trims or checks its argument.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 *イベント履歴情報のDto。
 */
public class EventLogDto extends AbstractDto {

    /**
     * 登録日。
     */
    private String upDate;

    /**
     * アップデート時刻。
     */
    private String upDateTime;

    /**
     * イベント名。
     */
    private String eventName;

    /**
     * イベント詳細。
     */
    private String eventDetail;

    /**
     * 検索開始日時。
     */
    private String sFromTime;

    /**
     * 検索終了日時。
     */
    private String sToTime;

    /**
     * 対象種別
     */
    private String lReqSubType;

    /**
     * 件数
     */
    private String row;

    /**
     * イベント履歴情報Dtoのコンストラクタ。
     */
    public EventLogDto() {
        super();

        // Assigned after super(), so this value replaces whatever the superclass constructor may
        // have set.
        tableName = "tl_event";
        columnNameList.add("upDate");
        columnNameList.add("upDateTime");
        columnNameList.add("eventName");
        columnNameList.add("eventDetail");
    }

    /**
     * 登録日。
     */
    public String getUpDate() {
        return upDate;
    }

    /**
     * 登録日。
     */
    public void setUpDate(String upDate) {
        this.upDate = upDate;
    }

    /**
     * アップデート時刻。
     */
    public String getUpDateTime() {
        return upDateTime;
    }

    /**
     * アップデート時刻。
     */
    public void setUpDateTime(String upDateTime) {
        this.upDateTime = upDateTime;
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
        this.eventName = eventName;
    }

    /**
     * イベント詳細。
     */
    public String getEventDetail() {
        return eventDetail;
    }

    /**
     * イベント詳細。
     */
    public void setEventDetail(String eventDetail) {
        this.eventDetail = eventDetail;
    }

    /**
     * Accessor names capitalise the field's first letter, so sFromTime is read through
     * getSFromTime and written through setSFromTime.
     */
    public String getSFromTime() {
        return sFromTime;
    }

    public void setSFromTime(String fromTime) {
        this.sFromTime = fromTime;
    }

    public String getSToTime() {
        return sToTime;
    }

    public void setSToTime(String toTime) {
        this.sToTime = toTime;
    }

    /**
     * The same pattern holds here: lReqSubType maps to getLReqSubType and setLReqSubType.
     */
    public String getLReqSubType() {
        return lReqSubType;
    }

    public void setLReqSubType(String reqSubType) {
        this.lReqSubType = reqSubType;
    }

    public String getRow() {
        return row;
    }

    /**
     * row is a String, so a count is held as text; nothing here parses or checks it.
     */
    public void setRow(String row) {
        this.row = row;
    }
}
