/*
 * Carries an agent number, a monitor id, a job library id and two script texts, and sets the table
 * name TM_JOBLIBDEF through setTableName. It adds no column or key names. The two script getters
 * trim on every read and do not return the stored text as set.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

public class JobLibDefDto extends AbstractDto {

    private int agentNo	;
    private String monitorId;
    private String jobLibId;
    private String tempScript;
    private String primScript;




    public JobLibDefDto() {
        super();
        this.setTableName("TM_JOBLIBDEF");

    }


    public int getAgentNo() {
        return this.agentNo;
    }

    public void setAgentNo(int agentNo) {
        this.agentNo = agentNo;
    }

    public String getMonitorId() {
        return this.monitorId;
    }
    public void setMonitorId(String monitorId) {
        this.monitorId = monitorId;
    }
    public String getJobLibId() {
        return this.jobLibId;
    }


    public void setJobLibId(String jobLibId) {
        this.jobLibId = jobLibId;
    }

    /**
     * Trims leading and trailing whitespace on each call. A script that was never set is null, and
     * calling trim on it throws NullPointerException.
     */
    public String getTempScript() {
        return this.tempScript.trim();
    }

    public void setTempScript(String tempScript) {
        this.tempScript = tempScript;
    }

    /**
     * Behaves like getTempScript: the value is trimmed on each call, and an unset script throws
     * NullPointerException.
     */
    public String getPrimScript() {
        return this.primScript.trim();
    }

    public void setPrimScript(String primScript) {
        this.primScript = primScript;
    }


}
