package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * Extends AbstractDto without declaring a constructor, so only the superclass's own initialisation
 * runs. Unlike the NetworkLogDto constructor, nothing here adds field names to columnNameList.
 */
public class NetworkInfoOfExecutingDto extends AbstractDto{

	/**
	 * A char holds exactly one UTF-16 code unit, so this field, like every other field in the
	 * class, can store only one character of whatever value the caller passes.
	 */
	private char execScrProcessId;//実行スクリプトプロセスID
	
	private char executeType;//実行種別
	
	private char executingJob;//実行中ジョブ名
	
	private char jobName;//ジョブ名
	
	private char jobStartTime;//ジョブ開始時刻
	
	private char jpClass;//Jpクラス
	
	private char jpIndex;//Jpインデックス
	
	private char jpStatus;//ジョブ状態
	
	private char networkIdNp;//ネットワークID
	
	private char networkJp;//ネットワークJOB
	
	private char npClass;//Npクラス
	
	private char npIndex;//Npインデックス
	
	private char npStatus;//ネットワーク状態
	
	private char nwStartTime;//ネットワーク開始時刻
	
	private char osExecuteClass;//OS実行クラス
	
	private char scheduleDateJp;//実行日付詳細
	
	private char scheduleDateNp;//予定日
	
	private char systemQualifierId;//システム修飾ID

	public char getExecScrProcessId() {
		return execScrProcessId;
	}

	public void setExecScrProcessId(char execScrProcessId) {
		this.execScrProcessId = execScrProcessId;
	}

	public char getExecuteType() {
		return executeType;
	}

	public void setExecuteType(char executeType) {
		this.executeType = executeType;
	}

	public char getExecutingJob() {
		return executingJob;
	}

	public void setExecutingJob(char executingJob) {
		this.executingJob = executingJob;
	}

	public char getJobName() {
		return jobName;
	}

	public void setJobName(char jobName) {
		this.jobName = jobName;
	}

	public char getJobStartTime() {
		return jobStartTime;
	}

	public void setJobStartTime(char jobStartTime) {
		this.jobStartTime = jobStartTime;
	}

	public char getJpClass() {
		return jpClass;
	}

	public void setJpClass(char jpClass) {
		this.jpClass = jpClass;
	}

	public char getJpIndex() {
		return jpIndex;
	}

	public void setJpIndex(char jpIndex) {
		this.jpIndex = jpIndex;
	}

	public char getJpStatus() {
		return jpStatus;
	}

	public void setJpStatus(char jpStatus) {
		this.jpStatus = jpStatus;
	}

	public char getNetworkIdNp() {
		return networkIdNp;
	}

	/**
	 * The Np and Jp fields come in parallel groups (class, index, status, schedule date). Setting
	 * one group leaves the other untouched, since each setter writes only its own field.
	 */
	public void setNetworkIdNp(char networkIdNp) {
		this.networkIdNp = networkIdNp;
	}

	public char getNetworkJp() {
		return networkJp;
	}

	public void setNetworkJp(char networkJp) {
		this.networkJp = networkJp;
	}

	public char getNpClass() {
		return npClass;
	}

	public void setNpClass(char npClass) {
		this.npClass = npClass;
	}

	public char getNpIndex() {
		return npIndex;
	}

	public void setNpIndex(char npIndex) {
		this.npIndex = npIndex;
	}

	public char getNpStatus() {
		return npStatus;
	}

	public void setNpStatus(char npStatus) {
		this.npStatus = npStatus;
	}

	public char getNwStartTime() {
		return nwStartTime;
	}

	public void setNwStartTime(char nwStartTime) {
		this.nwStartTime = nwStartTime;
	}

	public char getOsExecuteClass() {
		return osExecuteClass;
	}

	public void setOsExecuteClass(char osExecuteClass) {
		this.osExecuteClass = osExecuteClass;
	}

	public char getScheduleDateJp() {
		return scheduleDateJp;
	}

	public void setScheduleDateJp(char scheduleDateJp) {
		this.scheduleDateJp = scheduleDateJp;
	}

	public char getScheduleDateNp() {
		return scheduleDateNp;
	}

	public void setScheduleDateNp(char scheduleDateNp) {
		this.scheduleDateNp = scheduleDateNp;
	}

	public char getSystemQualifierId() {
		return systemQualifierId;
	}

	public void setSystemQualifierId(char systemQualifierId) {
		this.systemQualifierId = systemQualifierId;
	}
	
}
