package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

public class MonitorDto extends AbstractDto{

	private ArrayList<ParameterInfoDto> parameterInfoList;
	private String monitorID;
	private String contentType;
	private String content;
	private byte[] bContent;
	
	public MonitorDto() {
	}
	public ArrayList<ParameterInfoDto> getParameterInfoList() {
		return parameterInfoList;
	}
	public String getMonitorID() {
		return monitorID;
	}
	public void setMonitorID(String monitorID) {
		this.monitorID = monitorID;
	}
	public void setParameterInfoList(ArrayList<ParameterInfoDto> parameterInfoList) {
		this.parameterInfoList = parameterInfoList;
	}
	public String getContentType() {
		return contentType;
	}
	public void setContentType(String contentType) {
		this.contentType = contentType;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	/**
	 * Returns the raw byte array held by reference.
	 */
	public byte[] getBContent() {
		return bContent;
	}
	public void setBContent(byte[] bContent) {
		this.bContent = bContent;
	}
	
	
	
}
