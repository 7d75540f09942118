/*
 * Holds a resource-group row with a user index, group ID, display name and resource name. The
 * constructor points it at table tm_resgroup and registers only resGroupId and dispName, leaving
 * userIndex and resourceName as accessor-only fields.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

public class RESGRPDetailDto extends AbstractDto {
	private int userIndex;
	private int resgroupId;
	private String dispName;
	private String resourceName;
	
	public RESGRPDetailDto() {
		tableName = "tm_resgroup";

		columnNameList.add("resGroupId");
		columnNameList.add("dispName");
	}

	public int getUserIndex() {
		return userIndex;
	}

	public void setUserIndex(int userIndex) {
		this.userIndex = userIndex;
	}

	public int getResgroupId() {
		return resgroupId;
	}

	public void setResgroupId(int resgroupId) {
		this.resgroupId = resgroupId;
	}

	public String getDispName() {
		return dispName;
	}

	public void setDispName(String dispName) {
		this.dispName = dispName;
	}

	public String getResourceName() {
		return resourceName;
	}

	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}




}
