/*
 * Holds one detail row of a network log, with every value kept as a string. Each setter stores its
 * argument after trim(), which drops leading and trailing characters up to U+0020, so "  JOB01 "
 * is kept as "JOB01". Getters hand the stored value back unchanged and return null for any field
 * never set.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

public class NetworkLogResultDto extends AbstractDto{

	/**ネットワーク*/
	private String network;
	
	/**ジョブ*/
	private String jobId;
	
	/**ネットワーク終状態*/
	private String networkEndStatus;
	
	/**ジョブ終了コード*/
	private String jobEndCode;
	
	/**OSクラス*/
	private String osClass;
	
	/**タイプ*/
	private String type;
	
	/**開始日付*/
	private String startDate;
	
	/**開始時刻*/
	private String startTime;
	
	/**終了時刻*/
	private String endTime;
	
	/**ジョブ実行時間*/
	private String jobExecuteTime;
	
	/**CPU 時間*/
	private String cpuTime;
	
	/**cell8 日付*/
	private String date;
	
	/**JOBライブラリID*/
	private String jobLibraryId;

	/**ジョブ実行ユーザID*/
	private String jobExecUserId;
	
	public String getNetwork() {
		return network;
	}

	public void setNetwork(String network) {
		// trim() is called on the argument, so passing null throws NullPointerException instead of
		// clearing the field. The same holds for every setter in the class.
		this.network = network.trim();
	}

	public String getJobId() {
		return jobId;
	}

	/**
	 * The parameter is named jobName but is written to jobId.
	 */
	public void setJobId(String jobName) {
		this.jobId = jobName.trim();
	}

	public String getNetworkEndStatus() {
		return networkEndStatus;
	}

	public void setNetworkEndStatus(String nwEndSt) {
		this.networkEndStatus = nwEndSt.trim();
	}

	public String getJobEndCode() {
		return jobEndCode;
	}

	public void setJobEndCode(String code) {
		this.jobEndCode = code.trim();
	}

	public String getOsClass() {
		return osClass;
	}

	public void setOsClass(String os) {
		this.osClass = os.trim();
	}

	public String getType() {
		return type;
	}

	public void setType(String st) {
		this.type = st.trim();
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String date) {
		this.startDate = date.trim();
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

	public String getJobExecuteTime() {
		return jobExecuteTime;
	}

	public void setJobExecuteTime(String time) {
		this.jobExecuteTime = time.trim();
	}

	public String getDate() {
		return date;
	}

	/**
	 * This date is separate from startDate; setting one never touches the other.
	 */
	public void setDate(String date) {
		this.date = date.trim();
	}

	public String getJobLibraryId() {
		return jobLibraryId;
	}

	public void setJobLibraryId(String id) {
		this.jobLibraryId = id.trim();
	}

	public String getCpuTime() {
		return cpuTime;
	}

	/**
	 * A blank argument such as "   " trims to the empty string, not to null.
	 */
	public void setCpuTime(String cpuTime) {
		this.cpuTime = cpuTime.trim();
	}

	/**
	 * @return jobExecUserId
	 */
	public String getJobExecUserId() {
		return jobExecUserId;
	}

	/**
	 * @param jobExecUserId
	 */
	public void setJobExecUserId(String jobExecUserId) {
		// Applies the same trim rule as the other setters to the execution user ID.
		this.jobExecUserId = jobExecUserId.trim();
	}

	
	
}
