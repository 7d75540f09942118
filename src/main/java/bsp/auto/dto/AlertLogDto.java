package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

public class AlertLogDto extends AbstractDto {

    private String alertDate;

    private String alertTime;

    private String agentName;

    private String endCode;

    private String monitorId;

    private String networkId;

    private String schedule;

    private String status;

    private String variety;

    private String sFromTime;

    private String sToTime;

    private String lReqSubType;

    private String row;

    private int watchIndex;

    public AlertLogDto() {
        // Alert log rows map to the tl_alert table.
        tableName = "tl_alert";

        // This registered name matches the alertDate field name.
        columnNameList.add("alertDate");
        columnNameList.add("alertTime");
        columnNameList.add("agentName");
        columnNameList.add("endCode");
        columnNameList.add("monitorId");
        columnNameList.add("networkId");
        columnNameList.add("schedule");
        columnNameList.add("status");
        // Only these nine names are registered; the search range fields, row and watchIndex are
        // not in the list.
        columnNameList.add("variety");

    }

    /**
     * @return alertDate
     */
    public String getAlertDate() {
        return alertDate;
    }

    /**
     * @param alertDate
     *            セットする alertDate
     */
    public void setAlertDate(String alertDate) {
        this.alertDate = alertDate;
    }

    /**
     * @return alertTime
     */
    public String getAlertTime() {
        return alertTime;
    }

    /**
     * @param alertTime
     *            セットする alertTime
     */
    public void setAlertTime(String alertTime) {
        this.alertTime = alertTime;
    }

    /**
     * @return agentName
     */
    @Override
    public String getAgentName() {
        return agentName;
    }

    /**
     * @param agentName
     *            セットする agentName
     */
    @Override
    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    /**
     * @return endCode
     */
    public String getEndCode() {
        return endCode;
    }

    /**
     * @param endCode
     *            セットする endCode
     */
    public void setEndCode(String endCode) {
        this.endCode = endCode;
    }

    /**
     * @return monitorId
     */
    public String getMonitorId() {
        return monitorId;
    }

    /**
     * @param monitorId
     *            セットする monitorId
     */
    public void setMonitorId(String monitorId) {
        this.monitorId = monitorId;
    }

    /**
     * @return networkId
     */
    public String getNetworkId() {
        return networkId;
    }

    /**
     * @param networkId
     *            セットする networkId
     */
    public void setNetworkId(String networkId) {
        this.networkId = networkId;
    }

    /**
     * @return schedule
     */
    public String getSchedule() {
        return schedule;
    }

    /**
     * @param schedule
     *            セットする schedule
     */
    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    /**
     * @return status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status
     *            セットする status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return variety
     */
    public String getVariety() {
        return variety;
    }

    /**
     * @param variety
     *            セットする variety
     */
    public void setVariety(String variety) {
        this.variety = variety;
    }

    /**
     * @return sFromTime
     */
    public String getSFromTime() {
        return sFromTime;
    }

    /**
     * @param fromTime
     *            セットする sFromTime
     */
    public void setSFromTime(String fromTime) {
        // The parameter drops the leading s, but the value is stored in sFromTime.
        sFromTime = fromTime;
    }

    /**
     * @return sToTime
     */
    public String getSToTime() {
        return sToTime;
    }

    /**
     * @param toTime
     *            セットする sToTime
     */
    public void setSToTime(String toTime) {
        sToTime = toTime;
    }

    /**
     * @return lReqSubType
     */
    public String getLReqSubType() {
        return lReqSubType;
    }

    /**
     * @param reqSubType
     *            セットする lReqSubType
     */
    public void setLReqSubType(String reqSubType) {
        lReqSubType = reqSubType;
    }

    /**
     * @return row
     */
    public String getRow() {
        return row;
    }

    /**
     * @param row
     *            セットする row
     */
    public void setRow(String row) {
        this.row = row;
    }

    /**
     * @return watchIndex
     */
    public int getWatchIndex() {
        return watchIndex;
    }

    /**
     * @param watchIndex
     *            セットする watchIndex
     */
    public void setWatchIndex(int watchIndex) {
        this.watchIndex = watchIndex;
    }

}
