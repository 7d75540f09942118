/*
 * Holds one execution status row: the network number, class, status and id, the date, the JP
 * number and class, the OS class, the job id, the JP status, the time and the process id. Every
 * setter except setProcessId trims surrounding whitespace, so a null argument to any of them
 * throws NullPointerException.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * ネットワーク実行状況(#NPNW) RESULT部分を管理するクラス
 *
 */
public class NetworkExecutingInfoResultDto extends AbstractDto {
	/** <歯抜け> ネットワーク番号 */
	private String npNum;
	/** ネットワーククラス */
	private String npClass;
	/** ネットワーク状態 */
	private String npStatus;
	/** ネットワークID */
	private String networkId;
	/** 実行日付 */
	private String date;
	/** <歯抜け> JP番号 */
	private String jpNum;
	/** JPクラス */
	private String jpClass;
	/** 実行OSｸﾗｽ */
	private String osClass;
	/** JOBID */
	private String jobId;
	/** <歯抜け> JP状態 */
	private String jpStatus;
	/** 時刻 */
	private String time;
	/** プロセスID */
	private String processId;

	public String getNpNum() {
		return npNum;
	}

	public void setNpNum(String np) {
		this.npNum = np.trim();
	}

	public String getNpClass() {
		return npClass;
	}

	public void setNpClass(String npClass) {
		this.npClass = npClass.trim();
	}

	public String getNpStatus() {
		return npStatus;
	}

	public void setNpStatus(String npStatus) {
		this.npStatus = npStatus.trim();
	}

	public String getNetworkId() {
		return networkId;
	}

	public void setNetworkId(String netwk) {
		this.networkId = netwk.trim();
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date.trim();
	}

	public String getJpNum() {
		return jpNum;
	}

	public void setJpNum(String jp) {
		this.jpNum = jp.trim();
	}

	public String getJpClass() {
		return jpClass;
	}

	public void setJpClass(String jpClass) {
		this.jpClass = jpClass.trim();
	}

	public String getOsClass() {
		return osClass;
	}

	public void setOsClass(String os) {
		this.osClass = os.trim();
	}

	public String getJobId() {
		return jobId;
	}

	/**
	 * Stores the argument as the job id after trimming.
	 */
	public void setJobId(String jobName) {
		this.jobId = jobName.trim();
	}

	public String getJpStatus() {
		return jpStatus;
	}

	public void setJpStatus(String jpStatus) {
		this.jpStatus = jpStatus.trim();
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time.trim();
	}

	public String getProcessId() {
		return processId;
	}

	/**
	 * No trim is applied here, so padding or a null is stored as given.
	 */
	public void setProcessId(String id) {
		this.processId = id;
	}

}
