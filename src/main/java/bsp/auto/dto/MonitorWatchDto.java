/*
 * Pairs a monitor ID with its operating status for liveness monitoring; both are Strings stored as
 * given, so the status text is whatever the caller sets.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * モニタ生死監視情報Dto
 */
public class MonitorWatchDto extends AbstractDto {

	/** モニターID */
	private String monitorID;

	/** 運用状態 */
	private String status;

	public String getMonitorID() {
		return monitorID;
	}

	public void setMonitorID(String monitorID) {
		this.monitorID = monitorID;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
