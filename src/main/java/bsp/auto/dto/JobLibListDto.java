/*
 * Bundles an agent number and a monitor id with a raw ArrayList, jobLibSendList, under the same
 * table name TM_JOBLIBDEF as JobLibDefDto. The list's element type is not declared, and the setter
 * stores the caller's list itself.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

public class JobLibListDto extends AbstractDto {

	private int agentNo;

	private String monitorId;

	private ArrayList jobLibSendList;



	public JobLibListDto() {

		super();
	    this.setTableName("TM_JOBLIBDEF");

	}


	public ArrayList getJobLibSendList(){
		return this.jobLibSendList;
	}

	public void setJobLibSendList(ArrayList jobLibSendList) {
		this.jobLibSendList = jobLibSendList;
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


}
