package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * BaseDayテーブルのDTO
 *
 */
public class BaseDayDto extends AbstractDto {

    // スケジュールID
    private String scheduleId;

    // 順番号
    private int sequence;

    // 基準日付情報
    private String baseDay;

    // 年内頻度
    private byte[] subcycle;

    // 運用日種別
    private byte[] weekFlag;

    // 全角表示用
    private String baseDayShow;

    private String deleteBaseDay;

    private String strSubcycle;

    private String strWeekFlag;

    private String editBaseDay;

    /**
     * コンストラクタ
     */
    public BaseDayDto() {
        // Base day rows map to td_baseday, with scheduleId as the only registered key.
        tableName = "td_baseday";

        pkNameList.add("scheduleId");

        // baseDayShow is the only registered column, so the other fields, including the byte
        // arrays, are not in columnNameList.
        columnNameList.add("baseDayShow");

    }

    /**
     * @return scheduleId
     */
    public String getScheduleId() {
        return scheduleId;
    }

    /**
     * @param scheduleId
     *            セットする scheduleId
     */
    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    /**
     * @return sequence
     */
    public int getSequence() {
        return sequence;
    }

    /**
     * @param sequence
     *            セットする sequence
     */
    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    /**
     * @return baseDay
     */
    public String getBaseDay() {
        return baseDay;
    }

    /**
     * @param baseDay
     *            セットする baseDay
     */
    public void setBaseDay(String baseDay) {
        this.baseDay = baseDay;
    }

    /**
     * @return subcycle
     */
    public byte[] getSubcycle() {
        // The byte array is returned as stored, so changes made by a caller are visible in this
        // object.
        return subcycle;
    }

    /**
     * @param subcycle
     *            セットする subcycle
     */
    public void setSubcycle(byte[] subcycle) {
        this.subcycle = subcycle;
    }

    /**
     * @return weekFlag
     */
    public byte[] getWeekFlag() {
        return weekFlag;
    }

    /**
     * @param weekFlag
     *            セットする weekFlag
     */
    public void setWeekFlag(byte[] weekFlag) {
        // The array is kept by reference, not copied.
        this.weekFlag = weekFlag;
    }

    /**
     * @return baseDayShow
     */
    public String getBaseDayShow() {
        return baseDayShow;
    }

    /**
     * @param baseDayShow
     *            セットする baseDayShow
     */
    public void setBaseDayShow(String baseDayShow) {
        this.baseDayShow = baseDayShow;
    }

    /**
     * @return deleteBaseDay
     */
    public String getDeleteBaseDay() {
        return deleteBaseDay;
    }

    /**
     * @param deleteBaseDay
     *            セットする deleteBaseDay
     */
    public void setDeleteBaseDay(String deleteBaseDay) {
        this.deleteBaseDay = deleteBaseDay;
    }

    /**
     * @return strSubcycle
     */
    public String getStrSubcycle() {
        return strSubcycle;
    }

    /**
     * @param strSubcycle
     *            セットする strSubcycle
     */
    public void setStrSubcycle(String strSubcycle) {
        this.strSubcycle = strSubcycle;
    }

    /**
     * @return strWeekFlag
     */
    public String getStrWeekFlag() {
        return strWeekFlag;
    }

    /**
     * @param strWeekFlag
     *            セットする strWeekFlag
     */
    public void setStrWeekFlag(String strWeekFlag) {
        this.strWeekFlag = strWeekFlag;
    }

    /**
     * @return editBaseDay
     */
    public String getEditBaseDay() {
        return editBaseDay;
    }

    /**
     * @param editBaseDay
     *            セットする editBaseDay
     */
    public void setEditBaseDay(String editBaseDay) {
        this.editBaseDay = editBaseDay;
    }
}
