package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

public class ResourceGettingInfoDto extends AbstractDto{
	/**
	 * ---- 资源Id---------------------
	 */
	private char resourceId;
	/**
	 * ---- 资源名---------------------
	 */
	private char resourceName;
	/**
	 * ---- 资源正在使用的数量---------- 
	 */
	private char resourceUsing;
	/**
	 * ---- 资源剩余量------------------
	 */
	private char resourceRest;
	/**
	 * ---- 资源最大使用量严禁超过--------
	 */
	private char resMaxUsing;
	/**
	 * ---- 资源kyousei状态------
	 */
	private char resourceStatus;
	/**
	 * ---- 释放类别---------------------
	 */
	private char resourceFreeClass;
	/**
	 * ----获得资源的时刻---------------
	 */
	private char resourceGettingTime;
	/**
	 * ---- 去得资源的jobIndex-----------------
	 */
	private char jobIndexOfUsingRes;
	/**
	 * ---- 获得资源的job名------------ 
	 */
	private char jobNameOfUsingRes;
	/**
	 * ---- 获得资源的network名--------------
	 */	
	private char nwNameOfUsingRes;
	/**
	 * ---- 获得资源的job类别----------
	 */	
	private char nwJobClass;	
	
	/**
	 * Unlike the other resource DTOs, nothing is added to the inherited column or key lists here.
	 */
	public ResourceGettingInfoDto() {
		super();
	}

	/**
	 * A char holds one UTF-16 unit (0 to 65535), so this and every other field here stores exactly
	 * one character or one small unsigned number.
	 */
	public char getJobIndexOfUsingRes() {
		return jobIndexOfUsingRes;
	}

	public void setJobIndexOfUsingRes(char jobIndexOfUsingRes) {
		this.jobIndexOfUsingRes = jobIndexOfUsingRes;
	}

	public char getJobNameOfUsingRes() {
		return jobNameOfUsingRes;
	}

	public void setJobNameOfUsingRes(char jobNameOfUsingRes) {
		this.jobNameOfUsingRes = jobNameOfUsingRes;
	}

	public char getNwJobClass() {
		return nwJobClass;
	}

	public void setNwJobClass(char nwJobClass) {
		this.nwJobClass = nwJobClass;
	}

	public char getNwNameOfUsingRes() {
		return nwNameOfUsingRes;
	}

	public void setNwNameOfUsingRes(char nwNameOfUsingRes) {
		this.nwNameOfUsingRes = nwNameOfUsingRes;
	}

	/**
	 * Returned as a char; if read as a number it is the character's code, e.g. '5' gives 53, not
	 * 5.
	 */
	public char getResMaxUsing() {
		return resMaxUsing;
	}

	public void setResMaxUsing(char resMaxUsing) {
		this.resMaxUsing = resMaxUsing;
	}

	public char getResourceFreeClass() {
		return resourceFreeClass;
	}

	public void setResourceFreeClass(char resourceFreeClass) {
		this.resourceFreeClass = resourceFreeClass;
	}

	public char getResourceGettingTime() {
		return resourceGettingTime;
	}

	public void setResourceGettingTime(char resourceGettingTime) {
		this.resourceGettingTime = resourceGettingTime;
	}

	public char getResourceId() {
		return resourceId;
	}

	/**
	 * Only one character is stored, so any longer identifier has to be reduced by the caller
	 * before this is called.
	 */
	public void setResourceId(char resourceId) {
		this.resourceId = resourceId;
	}

	public char getResourceName() {
		return resourceName;
	}

	public void setResourceName(char resourceName) {
		this.resourceName = resourceName;
	}

	public char getResourceRest() {
		return resourceRest;
	}

	public void setResourceRest(char resourceRest) {
		this.resourceRest = resourceRest;
	}

	public char getResourceStatus() {
		return resourceStatus;
	}

	public void setResourceStatus(char resourceStatus) {
		this.resourceStatus = resourceStatus;
	}

	public char getResourceUsing() {
		return resourceUsing;
	}

	/**
	 * Setters store the value as given, with no range or consistency check against the rest or
	 * maximum fields.
	 */
	public void setResourceUsing(char resourceUsing) {
		this.resourceUsing = resourceUsing;
	}

	

}
