/*
 * Holds one entry of the list that DailyNetworkScheduleDto keeps in dnpreNkList. It is a plain
 * Serializable bean with get/set pairs and no conversions between fields.
 */
package bsp.auto.dto;

import java.io.Serializable;

/**
 * Does not extend AbstractDto, so it carries no table name, column list or key list of its own.
 */
public class DailyPreNetWorkDto implements Serializable {

	private String netWorkComment;  //ネットワークコメント

	/**
	 * A byte array here, unlike the String dnpreFlag in DailyNetworkScheduleDto. The setter keeps
	 * the reference it is given.
	 */
	private byte[] dnpreFlag;

	private String dnnetworkid;

	private String prenetworkid;

	private String netwkattr;

	private String scheduleday;

	private String amid;

	public String getNetWorkComment() {
		return netWorkComment;
	}

	public void setNetWorkComment(String netWorkComment) {
		this.netWorkComment = netWorkComment;
	}

	public byte[] getDnpreFlag() {
		return dnpreFlag;
	}

	public void setDnpreFlag(byte[] dnpreFlag) {
		this.dnpreFlag = dnpreFlag;
	}

	public String getDnnetworkid() {
		return dnnetworkid;
	}

	public void setDnnetworkid(String dnnetworkid) {
		this.dnnetworkid = dnnetworkid;
	}

	public String getPrenetworkid() {
		return prenetworkid;
	}

	public void setPrenetworkid(String prenetworkid) {
		this.prenetworkid = prenetworkid;
	}

	public String getNetwkattr() {
		return netwkattr;
	}

	public void setNetwkattr(String netwkattr) {
		this.netwkattr = netwkattr;
	}

	public String getScheduleday() {
		return scheduleday;
	}

	public void setScheduleday(String scheduleday) {
		this.scheduleday = scheduleday;
	}

	public String getAmid() {
		return this.amid;
	}

	public void setAmid(String amid) {
		this.amid = amid;
	}

}
