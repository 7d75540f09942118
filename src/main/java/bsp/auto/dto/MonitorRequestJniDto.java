/*
 * Carries an add or remove monitor request as two long codes and six Strings, each read and
 * written directly through a getter and setter pair. Until set, the longs are 0 and the Strings
 * are null, so an unset field goes out as 0 or null.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * (追加)モニター要求／(解除)モニター要求
 */
public class MonitorRequestJniDto extends AbstractDto
{
    /**
     * The class does not check type or subType, so any long value, including negatives, is stored
     * as given.
     */
    private long type;
    private long subType;
    private String monitorId;
    private String acfDate;
    private String acfTime;
    private String userId;
    /**
     * parm is one opaque String; any structure inside it is up to the code that fills and reads
     * it.
     */
    private String parm;
    private String dealFlag;

    public long getType() {
        return type;
    }
    public void setType(long type) {
        this.type = type;
    }
    public long getSubType() {
        return subType;
    }
    public void setSubType(long subType) {
        this.subType = subType;
    }
    public String getMonitorId() {
        return monitorId;
    }
    public void setMonitorId(String monitorId) {
        this.monitorId = monitorId;
    }
    public String getAcfDate() {
        return acfDate;
    }
    public void setAcfDate(String acfDate) {
        this.acfDate = acfDate;
    }
    public String getAcfTime() {
        return acfTime;
    }
    public void setAcfTime(String acfTime) {
        this.acfTime = acfTime;
    }
    public String getUserId() {
        return userId;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public String getParm() {
        return parm;
    }
    public void setParm(String parm) {
        this.parm = parm;
    }
    public String getDealFlag() {
        return dealFlag;
    }
    public void setDealFlag(String dealFlag) {
        this.dealFlag = dealFlag;
    }
}
