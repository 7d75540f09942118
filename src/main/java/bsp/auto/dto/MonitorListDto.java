/*
 * Carries a single monitor ID string for one entry of the monitor list, through a plain getter and
 * setter.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * モニター一覧Dto
 */
public class MonitorListDto extends AbstractDto {

	/** モニターID */
	private String monitorID;

	public String getMonitorID() {
		return monitorID;
	}

	public void setMonitorID(String monitorID) {
		this.monitorID = monitorID;
	}
}
