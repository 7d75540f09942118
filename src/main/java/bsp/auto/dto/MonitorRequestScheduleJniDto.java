/*
 * Holds the inputs and return values of a schedule registration. Subtype, monitor ID, date, system
 * qualifier, network group ID, a list of target networks and a log file name are set before the
 * call, and successNumber and failNumber are read back after it. There is no logic here: every
 * accessor reads or writes its field directly.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

/**
 * 新規（自動運用）スケジュール
 */
public class MonitorRequestScheduleJniDto extends AbstractDto
{

    private long subType;
    private String monitorId;
    private String date;
    private String sysq;
    private String netwkGrpID;
    /**
     * Never created by this class, so it stays null until setNetworkList is called. The list
     * reference is stored as given, so entries the caller adds later show up here.
     */
    private ArrayList<MonitorRequestScheduleNetworkListDto> networkList;
    private String logFileName;

    // 戻り値
    private long successNumber;
    /**
     * Like successNumber, this starts at 0, so reading it before the call has filled it returns 0
     * rather than an error.
     */
    private long failNumber;

    // 無期限タイマリソースのみを登録するモニター（true）か、無期限タイマリソースから登録するモニター（false）か
    private boolean localMonitor;

    public String getMonitorId() {
        return monitorId;
    }
    public long getSubType() {
        return subType;
    }
    public void setSubType(long subType) {
        this.subType = subType;
    }
    public void setMonitorId(String monitorId) {
        this.monitorId = monitorId;
    }
    public String getDate() {
        return date;
    }
    public void setDate(String date) {
        this.date = date;
    }
    public String getSysq() {
        return sysq;
    }
    public void setSysq(String sysq) {
        this.sysq = sysq;
    }
    public String getNetwkGrpID() {
        return netwkGrpID;
    }
    public void setNetwkGrpID(String netwkGrpID) {
        this.netwkGrpID = netwkGrpID;
    }
    public ArrayList<MonitorRequestScheduleNetworkListDto> getNetworkList() {
        return networkList;
    }
    public void setNetworkList(ArrayList<MonitorRequestScheduleNetworkListDto> networkList) {
        this.networkList = networkList;
    }
    public String getLogFileName() {
        return logFileName;
    }
    public void setLogFileName(String logFileName) {
        this.logFileName = logFileName;
    }
    public long getSuccessNumber() {
        return successNumber;
    }
    public void setSuccessNumber(long successNumber) {
        this.successNumber = successNumber;
    }
    public long getFailNumber() {
        return failNumber;
    }
    public void setFailNumber(long failNumber) {
        this.failNumber = failNumber;
    }
    /**
     * Defaults to false when never set, so only an explicit setLocalMonitor(true) selects the true
     * case described in the field comment.
     */
    public boolean isLocalMonitor() {
		return localMonitor;
	}
    public void setLocalMonitor(boolean localMonitor) {
		this.localMonitor = localMonitor;
	}

}
