/*
 * Holds one job parameter row: network ID, effective record number, job number, job ID, job
 * information class, parameter text, a normal/rerun flag as bytes and an int sequence. The
 * constructor sets the table name so each instance carries it from creation.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * ジョブのパラメータ(tm_parameter)1件を管理するクラス
 *
 */
public class TmParameterDto extends AbstractDto {
	/** ネットワークID */
	private String networkId;
	/** 有効レコード番号 */
	private int effectiveNumber;
	/** ジョブ番号 */
	private int jobNo;
	/** ジョブID */
	private String jobId;
	/** ジョブ情報区分 */
	private String jobInfo;
	/** パラメータ */
	private String parameter;
	/** 通常/再実行区分(NetworkUtils.PARAM_NORMAL_FLG / PARAM_RERUN_FLG) */
	private byte[] normalRerun;
	/** パラメータ長 */
	private int sequence;

	/**
	 * コンストラクタ
	 */
	public TmParameterDto() {
		// Set first in the constructor, before any setter can run on this object.
		tableName = "tm_parameter";
	}

	public String getNetworkId() {
		return networkId;
	}

	public void setNetworkId(String networkId) {
		this.networkId = networkId;
	}

	public int getEffectiveNumber() {
		return effectiveNumber;
	}

	/**
	 * effectiveNumber, jobNo and sequence are ints, so values never set read 0.
	 */
	public void setEffectiveNumber(int effectiveNumber) {
		this.effectiveNumber = effectiveNumber;
	}

	public int getJobNo() {
		return jobNo;
	}

	public void setJobNo(int jobNo) {
		this.jobNo = jobNo;
	}

	public String getJobId() {
		return jobId;
	}

	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	public String getJobInfo() {
		return jobInfo;
	}

	public void setJobInfo(String jobInfo) {
		this.jobInfo = jobInfo;
	}

	public String getParameter() {
		return parameter;
	}

	public void setParameter(String parameter) {
		this.parameter = parameter;
	}

	public byte[] getNormalRerun() {
		return normalRerun;
	}

	/**
	 * The byte array is kept by reference; changing its contents after this call changes what
	 * getNormalRerun returns.
	 */
	public void setNormalRerun(byte[] normalRerun) {
		this.normalRerun = normalRerun;
	}

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}
}
