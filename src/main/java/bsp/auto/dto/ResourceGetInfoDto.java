/*
 * Carries the request side of a resource-information query (date, time, monitorId, userId,
 * parameter) together with the result rows and a data flag. The constructor registers six names in
 * the inherited column list, including the result list itself. It sets no table name and does not
 * register dataFlg.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

public class ResourceGetInfoDto extends AbstractDto {

	private String date;
	private String time;
	private String monitorId;
	private String userId;
	private String parameter;
	/**
	 * 资源获取信息列表
	 */
	private ArrayList<ResourceGetInfoResultDto> resourceGetInfoResultList;
	/**
	 * 有无资源信息标识
	 */
	private int dataFlg;

	/**
	 * resourceGetInfoResultList is added to the column list even though it holds a list of DTOs
	 * rather than a plain value.
	 */
	public ResourceGetInfoDto() {
		this.columnNameList.add("date");
		this.columnNameList.add("time");
		this.columnNameList.add("monitorId");
		this.columnNameList.add("userId");
		this.columnNameList.add("parameter");
		this.columnNameList.add("resourceGetInfoResultList");
	}

	/**
	 * 获取date
	 *
	 * @return date
	 */
	public String getDate() {
		return date;
	}

	/**
	 * 设置date
	 *
	 * @param date
	 */
	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * 获取time
	 *
	 * @return time
	 */
	public String getTime() {
		return time;
	}

	/**
	 * 设置time
	 *
	 * @param time
	 */
	public void setTime(String time) {
		this.time = time;
	}

	public String getMonitorId() {
		return monitorId;
	}

	public void setMonitorId(String id) {
		this.monitorId = id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userID) {
		this.userId = userID;
	}

	public String getParameter() {
		return parameter;
	}

	public void setParameter(String parm) {
		this.parameter = parm;
	}

	/**
	 * The list field has no initializer, so this returns null until the setter has been called.
	 * The setter keeps the caller's list reference rather than a copy.
	 */
	public ArrayList<ResourceGetInfoResultDto> getResourceGetInfoResultList() {
		return resourceGetInfoResultList;
	}

	public void setResourceGetInfoResultList(ArrayList<ResourceGetInfoResultDto> resourceGetInfoResultList) {
		this.resourceGetInfoResultList = resourceGetInfoResultList;
	}

	/**
	 * 获取dataFlg
	 *
	 * @return dataFlg
	 */
	public int getDataFlg() {
		return dataFlg;
	}

	/**
	 * 设置dataFlg
	 *
	 * @param dataFlg
	 */
	public void setDataFlg(int dataFlg) {
		this.dataFlg = dataFlg;
	}

}
