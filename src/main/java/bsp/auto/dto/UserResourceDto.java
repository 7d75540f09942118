/*
 * Links a user index to a resource name and an execution mask string for td_userresource.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

public class UserResourceDto extends AbstractDto{
	
	private int userIndex;
	private String resourceName;
	/**
	 * execMask is kept as a string and is not parsed or checked here.
	 */
	private String execMask;
	
	public UserResourceDto(){
		// All three properties are registered as columns, but no key names are added, unlike
		// WatchAgentDto, which names both of its columns as the key.
		this.tableName = "td_userresource";
		this.columnNameList.add("userIndex");
		this.columnNameList.add("resourceName");
		this.columnNameList.add("execMask");
	}
	
	/**
	 * @return userIndex
	 */
	public int getUserIndex() {
		return userIndex;
	}

	/**
	 * @param userIndex セットする userIndex
	 */
	public void setUserIndex(int userIndex) {
		this.userIndex = userIndex;
	}

	/**
	 * @return resourceName
	 */
	public String getResourceName() {
		return resourceName;
	}

	/**
	 * @param resourceName セットする resourceName
	 */
	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

	/**
	 * @return execMask
	 */
	public String getExecMask() {
		return execMask;
	}

	/**
	 * @param execMask セットする execMask
	 */
	public void setExecMask(String execMask) {
		this.execMask = execMask;
	}
	
	
	

}
