/*
 * Groups one waiting record's date, time, monitor ID, user ID and parameter with two nested lists,
 * one of per-data info entries and one of per-data comment entries. The constructor appends seven
 * field names to the inherited columnNameList after super(); dataFlg is not among them. Unlike the
 * nested DTOs, the setters here store their values unchanged, with no trimming, and accept null.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

public class DataWaitingDto extends AbstractDto {

    /**
     * 日付。
     */
    private String date;

    /**
     * 時刻。
     */
    private String time;

    /**
     * 監視ID。
     */
    private String monitorId;

    /**
     * ユーザID。
     */
    private String userId;

    /**
     * パラメータ。
     */
    private String parameter;

    /**
     * データ単位情報。
     */
    private ArrayList<DataWaitingInfoDto> dataWaitingInfoList;

    /**
     * データ単位のコメント。
     */
    private ArrayList<DataWaitingCommentDto> dataWaitingCommentList;

    /**
     * 完了フラグ。
     */
    private int dataFlg;

    public DataWaitingDto() {
        super();
        // Each string spells one field name of this class exactly, in the order the fields are
        // declared.
        columnNameList.add("date");
        columnNameList.add("time");
        columnNameList.add("monitorId");
        columnNameList.add("userId");
        columnNameList.add("parameter");
        columnNameList.add("dataWaitingInfoList");
        columnNameList.add("dataWaitingCommentList");
    }

    /**
     * 日付。
     */
    public String getDate() {
        return date;
    }

    /**
     * 日付。
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * 時刻。
     */
    public String getTime() {
        return time;
    }

    /**
     * 時刻。
     */
    public void setTime(String time) {
        this.time = time;
    }

    /**
     * 監視ID。
     */
    public String getMonitorId() {
        return monitorId;
    }

    /**
     * 監視ID。
     */
    public void setMonitorId(String id) {
        this.monitorId = id;
    }

    /**
     * ユーザID。
     */
    public String getUserId() {
        return userId;
    }

    /**
     * ユーザID。
     */
    public void setUserId(String userID) {
        this.userId = userID;
    }

    /**
     * パラメータ。
     */
    public String getParameter() {
        return parameter;
    }

    /**
     * パラメータ。
     */
    public void setParameter(String parm) {
        this.parameter = parm;
    }

    /**
     * データ単位情報。
     */
    public ArrayList<DataWaitingInfoDto> getDataWaitingInfoList() {
        // Returns the stored list itself, not a copy, so any change a caller makes to it shows up
        // in this DTO; it is null until the setter is called.
        return dataWaitingInfoList;
    }

    /**
     * データ単位情報。
     */
    public void setDataWaitingInfoList(
                 ArrayList<DataWaitingInfoDto> dataWaitingInfoList) {
        // Keeps the caller's list reference, so later changes to that list are seen through the
        // getter.
        this.dataWaitingInfoList = dataWaitingInfoList;
    }

    /**
     * データ単位のコメント。
     */
    public ArrayList<DataWaitingCommentDto> getDataWaitingCommentList() {
        return dataWaitingCommentList;
    }

    /**
     * データ単位のコメント。
     */
    public void setDataWaitingCommentList(
              ArrayList<DataWaitingCommentDto> dataWaitingCommentList) {
        this.dataWaitingCommentList = dataWaitingCommentList;
    }

    /**
     * 完了フラグ。
     */
    public int getDataFlg() {
        return dataFlg;
    }

    /**
     * 完了フラグ。
     */
    public void setDataFlg(int dataFlg) {
        // dataFlg is an int, so it reads 0 until it is set, never null.
        this.dataFlg = dataFlg;
    }

}
