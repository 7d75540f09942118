package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

/**
 * Carries one timer queue query or update together with its list of result rows. The constructor
 * registers no table name, only columns.
 */
public class TimerQueueInfoDto extends AbstractDto {

    /**
     * Date(20061225)
     */
    private String date;
    /**
     * Time(13:28:30)
     */
    private String time;
    /**
     * monitorId management monitor
     */
    private String monitorId;
    /**
     * userId management monitor
     */
    private String userId;
    /**
     * parameter
     */
    private String parameter;
    /**
     * Timer力ューの状態一覧のリスト
     */
    private ArrayList<TimerQueueInfoResultDto> timerQueueInfoResultList;
    /**
     * IQUERYの場合に1, IUPDATEの場合に2
     */
    private int dataFlg;

    /**
     * The entries follow the field names and include the list field timerQueueInfoResultList.
     * dataFlg is not added.
     */
    public TimerQueueInfoDto(){
        columnNameList.add("date");
        columnNameList.add("time");
        columnNameList.add("monitorId");
        columnNameList.add("userId");
        columnNameList.add("parameter");
        columnNameList.add("timerQueueInfoResultList");
    }

    /**
     * @return date(20061225)を戻します。
     */
    public String getDate() {
        return date;
    }
    /**
     * @param date date(20061225)を設定します。
     */
    public void setDate(String date) {
        this.date = date;
    }
    /**
     * @return time(13:28:30)を戻します。
     */
    public String getTime() {
        return time;
    }
    /**
     * @param time time(13:28:30)を設定します。
     */
    public void setTime(String time) {
        this.time = time;
    }
    /**
     * @return monitorId management monitorを戻します。
     */
    public String getMonitorId() {
        return monitorId;
    }
    /**
     * @param id monitorId management monitorを設定します。
     */
    public void setMonitorId(String id) {
        this.monitorId = id;
    }
    /**
     * @return userId management monitorを戻します。
     */
    public String getUserId() {
        return userId;
    }
    /**
     * @param userID userId management monitorを設定します。
     */
    public void setUserId(String userID) {
        this.userId = userID;
    }
    /**
     * @return parameterを戻します。
     */
    public String getParameter() {
        return parameter;
    }
    /**
     * @param parm parameterを設定します。
     */
    public void setParameter(String parm) {
        this.parameter = parm;
    }
    /**
     * @return Timer力ューの状態一覧のリストを戻します。
     */
    public ArrayList<TimerQueueInfoResultDto> getTimerQueueInfoResultList() {
        // Returns the stored list itself, which is null until the setter is called.
        return timerQueueInfoResultList;
    }
    /**
     * @param timerQueueInfoResultList Timer力ューの状態一覧のリストを設定します。
     */
    public void setTimerQueueInfoResultList(ArrayList<TimerQueueInfoResultDto> timerQueueInfoResultList) {
        // Keeps the caller's list by reference without copying it.
        this.timerQueueInfoResultList = timerQueueInfoResultList;
    }
    /**
     * @return dataFlg IQUERYの場合に1, IUPDATEの場合に2を戻します。
     */
    public int getDataFlg() {
        // 1 means IQUERY and 2 means IUPDATE; 0 means the flag was never set.
        return dataFlg;
    }
    /**
     * @param dataFlg IQUERYの場合に1, IUPDATEの場合に2を設定します。
     */
    public void setDataFlg(int dataFlg) {
        this.dataFlg = dataFlg;
    }
}
