/*
 * Holds one FTP send/receive history record (FTP date, update time, status, execution ID, agent
 * name) plus the inputs a search screen passes along: a selected execution ID, a yyyyMMdd
 * receive-date range and a view ID. Every property is a String with a plain getter and setter, and
 * no setter checks, trims or pads its input, so any format noted on a field must already hold when
 * the value is set.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * FTP送受信履歴Dto
 */
public class FtpDto extends AbstractDto {

	/** FTP日付 */
	private String ftpDate;

	/** 更新日時 */
	private String updTime;

	/** ステータス */
	private String status;

	/** 実行ID */
	private String executeId;

	/** エージェント名(16桁空白埋め) */
	private String tcAgentName;

	/** 選択された実行ID(予約実行ID) */
	private String selExecuteId;

	/** 受信実行日From(yyyyMMdd) */
	private String fromDate;

	/** 受信実行日To(yyyyMMdd) */
	private String toDate;

	/** 画面ID */
	private String viewId;

	public String getFtpDate() {
		return ftpDate;
	}

	public void setFtpDate(String ftpDate) {
		this.ftpDate = ftpDate;
	}

	public String getUpdTime() {
		return updTime;
	}

	public void setUpdTime(String updTime) {
		this.updTime = updTime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getExecuteId() {
		return executeId;
	}

	public void setExecuteId(String executeId) {
		this.executeId = executeId;
	}

	public String getTcAgentName() {
		return tcAgentName;
	}

	/**
	 * The value is stored exactly as given; since the field expects blank padding to 16
	 * characters, a 5-character agent name must arrive with 11 trailing spaces.
	 */
	public void setTcAgentName(String tcAgentName) {
		this.tcAgentName = tcAgentName;
	}

	public String getSelExecuteId() {
		return selExecuteId;
	}

	public void setSelExecuteId(String selExecuteId) {
		this.selExecuteId = selExecuteId;
	}

	public String getFromDate() {
		return fromDate;
	}

	/**
	 * fromDate and toDate are stored independently, with no check that From is not after To;
	 * because both use the fixed-width yyyyMMdd form, two such values compare in date order as
	 * plain strings.
	 */
	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}

	public String getToDate() {
		return toDate;
	}

	public void setToDate(String toDate) {
		this.toDate = toDate;
	}

	public String getViewId() {
		return viewId;
	}

	public void setViewId(String viewId) {
		this.viewId = viewId;
	}
}
