/*
 * Carries the inputs of a waiting-execution command (date, time, monitor ID, user ID and a
 * parameter string) together with a list of result DTOs and an integer return flag. The
 * constructor registers the exposed field names as columns in the inherited list. The values
 * themselves move in and out only through plain getters and setters, with no checks or conversion.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

/**
 * 実行待ちを制御するコマンド用パラメータ
 * 
 */
public class NetworkWaitingExecutionInfoDto extends AbstractDto {
    /** 日付 */
    private String date;

    /** 時間 */
    private String time;

    /** 監視ID */
    private String monitorId;

    /** ユーザID */
    private String userId;

    /** パラメータ */
    private String parameter;
    
    /** 実行待ち情報 */
    private ArrayList<NetworkWaitingExecutionInfoResultDto> networkWaitingExecutionInfoResultList;
    
    /** 返り値 */
    private int dataFlg;


    /**
     * コンストラクタ
     */
    public NetworkWaitingExecutionInfoDto() {
        // Adds to columnNameList without creating it first, so this relies on the superclass
        // having already made the list. No table name or primary-key names are set here.
        columnNameList.add("date");
        columnNameList.add("time");
        columnNameList.add("monitorId");
        columnNameList.add("userId");
        columnNameList.add("parameter");
        // The result list is registered by its field name like the plain string columns. dataFlg
        // is not registered and travels only through its accessors.
        columnNameList.add("networkWaitingExecutionInfoResultList");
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
     * @return networkWaitingExecutionInfoResultList
     */
    public ArrayList<NetworkWaitingExecutionInfoResultDto> getNetworkWaitingExecutionInfoResultList() {
        return networkWaitingExecutionInfoResultList;
    }

    /**
     * @param networkWaitingExecutionInfoResultList セットする networkWaitingExecutionInfoResultList
     */
    public void setNetworkWaitingExecutionInfoResultList(
            ArrayList<NetworkWaitingExecutionInfoResultDto> networkWaitingExecutionInfoResultList) {
        // Stores the caller's list reference as is, so later changes the caller makes to that list
        // show through the getter.
        this.networkWaitingExecutionInfoResultList = networkWaitingExecutionInfoResultList;
    }

    /**
     * @return dataFlg
     */
    public int getDataFlg() {
        return dataFlg;
    }

    /**
     * @param dataFlg セットする dataFlg
     */
    public void setDataFlg(int dataFlg) {
        this.dataFlg = dataFlg;
    }
}
