/*
 * Groups eight single-char values about a data-waiting entry, each behind a getter and setter that
 * pass the value through unchanged. The class extends AbstractDto but declares no constructor, so
 * it sets no table name and adds no column or key names. Every field is a char, so each holds
 * exactly one character and reads as the char value 0 until set, including the fields named for
 * dates and times.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

public class GettingInfoOfDataWaitingDto extends AbstractDto{
	private char networkId;
	private char dataWaitingId;
	private char attribute;
	private char commentInfo;
	private char scheduleDate;
	private char dataGotCpuDate;
	private char dataGotCpuTime;
	private char status;
	/**
	 * The accessors come in alphabetical order rather than declaration order.
	 */
	public char getAttribute() {
		return attribute;
	}
	public void setAttribute(char attribute) {
		this.attribute = attribute;
	}
	public char getCommentInfo() {
		return commentInfo;
	}
	public void setCommentInfo(char commentInfo) {
		this.commentInfo = commentInfo;
	}
	public char getDataGotCpuDate() {
		return dataGotCpuDate;
	}
	public void setDataGotCpuDate(char dataGotCpuDate) {
		this.dataGotCpuDate = dataGotCpuDate;
	}
	public char getDataGotCpuTime() {
		return dataGotCpuTime;
	}
	public void setDataGotCpuTime(char dataGotCpuTime) {
		this.dataGotCpuTime = dataGotCpuTime;
	}
	public char getDataWaitingId() {
		return dataWaitingId;
	}
	public void setDataWaitingId(char dataWaitingId) {
		this.dataWaitingId = dataWaitingId;
	}
	public char getNetworkId() {
		return networkId;
	}
	public void setNetworkId(char networkId) {
		this.networkId = networkId;
	}
	public char getScheduleDate() {
		return scheduleDate;
	}
	public void setScheduleDate(char scheduleDate) {
		this.scheduleDate = scheduleDate;
	}
	public char getStatus() {
		return status;
	}
	public void setStatus(char status) {
		this.status = status;
	}
}
