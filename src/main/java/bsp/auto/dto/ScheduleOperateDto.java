/*
 * Carries six string settings for a schedule operation: a from/to schedule date pair, a system
 * qualifier name, a network group id, a log file name and network list text. It has no constructor
 * of its own, so no table, column or key names are registered with the inherited lists, and every
 * field is null until set.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

public class ScheduleOperateDto extends AbstractDto {
	/**
	 * Both dates are plain strings; nothing here checks their format or that the from date comes
	 * before the to date.
	 */
	private String scheduleDateFrom;
	private String scheduleDateTo;
	private String systemQualifierName;
	private String networkGroupId;
	private String logFileName;
	/**
	 * Stored as a single string exactly as given; any list structure inside it is not parsed here.
	 */
	private String networkListInfo;

	public String getScheduleDateFrom() {
		return scheduleDateFrom;
	}

	public void setScheduleDateFrom(String scheduleDateFrom) {
		this.scheduleDateFrom = scheduleDateFrom;
	}

	public String getScheduleDateTo() {
		return scheduleDateTo;
	}

	public void setScheduleDateTo(String scheduleDateTo) {
		this.scheduleDateTo = scheduleDateTo;
	}

	public String getSystemQualifierName() {
		return systemQualifierName;
	}

	public void setSystemQualifierName(String systemQualifierName) {
		this.systemQualifierName = systemQualifierName;
	}

	public String getNetworkGroupId() {
		return networkGroupId;
	}

	public void setNetworkGroupId(String networkGroupId) {
		this.networkGroupId = networkGroupId;
	}

	public String getLogFileName() {
		return logFileName;
	}

	public void setLogFileName(String logFileName) {
		this.logFileName = logFileName;
	}

	public String getNetworkListInfo() {
		return networkListInfo;
	}

	public void setNetworkListInfo(String networkListInfo) {
		this.networkListInfo = networkListInfo;
	}

}
