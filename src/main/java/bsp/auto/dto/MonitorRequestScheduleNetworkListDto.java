/*
 * Pairs one network ID with its execution class as one element of MonitorRequestScheduleJniDto's
 * target network list; both Strings pass through unchanged.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * 対象ネットワークリスト
 */
public class MonitorRequestScheduleNetworkListDto extends AbstractDto
{
    private String netwkID;
    private String execClass;

    public String getNetwkID() {
        return netwkID;
    }

    public void setNetwkID(String netwkID) {
        this.netwkID = netwkID;
    }

    public String getExecClass() {
        return execClass;
    }

    public void setExecClass(String execClass) {
        this.execClass = execClass;
    }
}
