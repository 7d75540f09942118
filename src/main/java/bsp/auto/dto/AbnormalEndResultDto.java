package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * 異常終了結果DTO
 */
public class AbnormalEndResultDto extends AbstractDto {

    /**
     * Every setter in this class calls trim on its argument, so passing null to any of them throws
     * a NullPointerException.
     */
    private String date;

    private String networkId;

    private String jobId;

    private String jobNum;

    private String type;

    private String endStatus;

    private String returnCode;

    private String startDate;

    private String endTime;

    private String jobStatus;

    private String jobExecUserId;

    /**
     * @return date
     */
    public String getDate() {
        return date;
    }

    /**
     * @param date
     *            セットする date
     */
    public void setDate(String date) {

        // Trailing and leading spaces are removed on the way in, so the getters never return
        // padded values.
        this.date = date.trim();
    }

    /**
     * @return networkId
     */
    public String getNetworkId() {
        return networkId;
    }

    /**
     * @param network
     *            セットする networkId
     */
    public void setNetworkId(String network) {

        this.networkId = network.trim();
    }

    /**
     * @return jobId
     */
    public String getJobId() {
        return jobId;
    }

    /**
     * @param jobName
     *            セットする jobId
     */
    public void setJobId(String jobName) {

        this.jobId = jobName.trim();
    }

    /**
     * @return jobNum
     */
    public String getJobNum() {
        return jobNum;
    }

    /**
     * @param jb
     *            セットする jobNum
     */
    public void setJobNum(String jb) {

        this.jobNum = jb.trim();
    }

    /**
     * @return type
     */
    public String getType() {
        return type;
    }

    /**
     * @param st
     *            セットする type
     */
    public void setType(String st) {

        this.type = st.trim();
    }

    /**
     * @return endStatus
     */
    public String getEndStatus() {
        return endStatus;
    }

    /**
     * @param st
     *            セットする endStatus
     */
    public void setEndStatus(String st) {

        this.endStatus = st.trim();
    }

    /**
     * @return returnCode
     */
    public String getReturnCode() {
        return returnCode;
    }

    /**
     * @param rc
     *            セットする returnCode
     */
    public void setReturnCode(String rc) {

        this.returnCode = rc.trim();
    }

    /**
     * @return startDate
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * @param start
     *            セットする startDate
     */
    public void setStartDate(String start) {

        this.startDate = start.trim();
    }

    /**
     * @return endTime
     */
    public String getEndTime() {
        return endTime;
    }

    /**
     * @param endT
     *            セットする endTime
     */
    public void setEndTime(String endT) {

        this.endTime = endT.trim();
    }

    /**
     * @return jobStatus
     */
    public String getJobStatus() {
        return jobStatus;
    }

    /**
     * @param jobStatus
     *            セットする jobStatus
     */
    public void setJobStatus(String jobStatus) {
        this.jobStatus = jobStatus.trim();
    }

    /**
     * @return jobExecUserId
     */
    public String getJobExecUserId() {
        return jobExecUserId;
    }

    /**
     * @param jobExecUserId
     *            セットする jobExecUserId
     */
    public void setJobExecUserId(String jobExecUserId) {
        this.jobExecUserId = jobExecUserId.trim();
    }

}
