package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * 実行待ちを制御するコマンド用パラメータ
 * 
 */
public class OperationDayInfoDto extends AbstractDto {

    /** 日付 */
    private String date;

    /** 公開時間 */
    private String publishTime;

    /** 監視ID */
    private String monitorId;

    /** ユーザID */
    private String userId;

    /** パラメータ */
    private String parameter;

    /** 使用日付エントリ */
    private String useDayEntry;

    /** 使用日付 */
    private String useDay;

    /** 使用時間エントリ */
    private String timeEntry;

    /** 使用時間 */
    private String time;

    /**
     * コンストラクタ
     */
    public OperationDayInfoDto() {
        // No tableName or key list is set here. The names go onto the inherited column list in
        // field order.
        columnNameList.add("date");
        columnNameList.add("publishTime");
        columnNameList.add("monitorId");
        columnNameList.add("userId");
        columnNameList.add("parameter");
        columnNameList.add("useDayEntry");
        columnNameList.add("useDay");
        columnNameList.add("timeEntry");
        columnNameList.add("time");
    }

    /**
     * @return date
     */
    public String getDate() {
        return date;
    }

    /**
     * @param date セットする date
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * @return publishTime
     */
    public String getPublishTime() {
        return publishTime;
    }

    /**
     * @param time セットする publishTime
     */
    public void setPublishTime(String time) {
        // The parameter is named time, but it fills publishTime, not the time field.
        publishTime = time;
    }

    /**
     * @return monitorId
     */
    public String getMonitorId() {
        return monitorId;
    }

    /**
     * @param id セットする monitorId
     */
    public void setMonitorId(String id) {
        monitorId = id;
    }

    /**
     * @return userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * @param id セットする userId
     */
    public void setUserId(String id) {
        userId = id;
    }

    /**
     * @return parameter
     */
    public String getParameter() {
        return parameter;
    }

    /**
     * @param id セットする parameter
     */
    public void setParameter(String id) {
        parameter = id;
    }

    /**
     * @return useDayEntry
     */
    public String getUseDayEntry() {
        return useDayEntry;
    }

    /**
     * @param dateEnt セットする useDayEntry
     */
    public void setUseDayEntry(String dateEnt) {
        // The entry fields hold a separate value alongside useDay and time. Each has its own
        // setter, so setting one never changes the other.
        useDayEntry = dateEnt;
    }

    /**
     * @return useDay
     */
    public String getUseDay() {
        return useDay;
    }

    /**
     * @param date セットする useDay
     */
    public void setUseDay(String date) {
        useDay = date;
    }

    /**
     * @return timeEntry
     */
    public String getTimeEntry() {
        return timeEntry;
    }

    /**
     * @param timeEnt セットする timeEntry
     */
    public void setTimeEntry(String timeEnt) {
        timeEntry = timeEnt;
    }

    /**
     * @return time
     */
    public String getTime() {
        return time;
    }

    /**
     * @param time セットする time
     */
    public void setTime(String time) {
        this.time = time;
    }
}
