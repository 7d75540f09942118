/*
 * Holds a resource-group entry mapped to table td_resgrp: group ID, resource name and execution
 * mask are registered as columns. The display name and second resource name are carried only
 * through their accessors, and no key names are added here.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

public class RESGRPDto extends AbstractDto {
	private int resGroupId;
	private String dispName;
	private String resourceName;
	private String secondResourceName;
	private String execMask;

	/**
	 * The three names added here match the field names exactly, so a renamed field needs its
	 * string updated too.
	 */
	public RESGRPDto(){
		tableName = "td_resgrp";
		columnNameList.add("resGroupId");
		columnNameList.add("resourceName");
		columnNameList.add("execMask");
	}

	public String getDispName() {
		return dispName;
	}

	public void setDispName(String dispName) {
		this.dispName = dispName;
	}

	public int getResGroupId() {
		return resGroupId;
	}

	public void setResGroupId(int resGroupId) {
		this.resGroupId = resGroupId;
	}

	public String getResourceName() {
		return resourceName;
	}

	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

	/**
	 * @return secondResourceName
	 */
	public String getSecondResourceName() {
	    return secondResourceName;
	}

	/**
	 * @param secondResourceName セットする secondResourceName
	 */
	public void setSecondResourceName(String secondResourceName) {
	    this.secondResourceName = secondResourceName;
	}

	public String getExecMask() {
		return execMask;
	}

	public void setExecMask(String execMask) {
		this.execMask = execMask;
	}
}
