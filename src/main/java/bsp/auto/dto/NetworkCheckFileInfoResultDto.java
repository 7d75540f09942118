/*
 * Holds one network's result row from a check file: its id, queuing and end dates, start and end
 * times, attribute, return code and status. Every setter trims leading and trailing whitespace
 * before storing, so a null argument throws NullPointerException. The getters return the trimmed
 * values.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * ネットワークチェックファイル情報(#CHTF) RESULT部分を管理するクラス
 */
public class NetworkCheckFileInfoResultDto extends AbstractDto {

	/** ネットワークID */
	private String networkId;
	/** キューイング日付 */
	private String queuingDate;
	/** 終了日 */
	private String endDate;
	/** 開始時刻 */
	private String startTime;
	/** 終了時刻 */
	private String endTime;
	/** 属性 */
	private String attribute;
	/** <歯抜け> 終了リターンコード */
	private String returnCode;
	/** <歯抜け> 状態 */
	private String status;

	public String getNetworkId() {
		return networkId;
	}

	public void setNetworkId(String network) {
		this.networkId = network.trim();
	}

	public String getQueuingDate() {
		return queuingDate;
	}

	public void setQueuingDate(String date) {
		this.queuingDate = date.trim();
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate.trim();
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String start) {
		this.startTime = start.trim();
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String end) {
		this.endTime = end.trim();
	}

	public String getAttribute() {
		return attribute;
	}

	public void setAttribute(String attr) {
		this.attribute = attr.trim();
	}

	public String getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(String rc) {
		this.returnCode = rc.trim();
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status.trim();
	}
}
