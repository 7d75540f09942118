package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.List;

public class JobResultDto extends AbstractDto {

	/**
	 * Most fields are Strings stored exactly as given, so numeric-looking values such as
	 * commentCount, jobSeq or maxRc are never parsed or validated here.
	 */
	private String scheduleDay;	
	private String networkId;
	/**
	 * jobNumber is an int defaulting to 0, while jobNumber1 further down is a separate String;
	 * setting one never changes the other.
	 */
	private int jobNumber;
	private String indexNumber;
	private String transId;
	private String recordId;
	private String commentCount;
	private String subRecordId;
	private String networkName2;
	private String jobName;
	private String jobStatus;
	private String jobAbendStatus;
	private String jobEndCode;
	private String abendStep;
	private String osJobName;
	private String jobStartDate;
	private String jobStartTime;
	private String jobEndDate;
	private String jobEndTime;
	private String monitorId;
	private String scheduleDay2;
	private String jobUserField;
	private String networkName;
	private String documentInfo;
	private String jobNumber1;
	private String jobCodeId;
	private String jobSecondId;
	private String errorId;
	private String executeId;
	private String jobSeq;
	private String recovery1;
	private String recovery2;
	private String userArea;
	private String jobSeq2;
	private String slNl;
	private String jobAttributes;	
	/**
	 * Child records of this same type; the field is null until setSubDtoList runs, so code walking
	 * the tree must check for null before iterating.
	 */
	private List<JobResultDto> subDtoList;

	private String jobCond;
	/**
	 * Slot n of the preceding jobs is spread over preJobNoN, preJobCondN and preJobNameN; nothing
	 * ties the three together, so a caller filling a slot must set each one.
	 */
	private int preJobNo1;
	private byte [] preJobCond1;
	private String preJobName1;
	private int preJobNo2;
	private byte [] preJobCond2;
	private String preJobName2;
	private int preJobNo3;
	private byte [] preJobCond3;
	private String preJobName3;
	private int preJobNo4;
	private byte [] preJobCond4;
	private String preJobName4;
	private int preJobNo5;
	private byte [] preJobCond5;
	private String preJobName5;
	private int preJobNo6;
	private byte [] preJobCond6;
	private String preJobName6;
	private String maxRc;
	private String execSysQpr;
	private String beforePluginFlg;
	private String afterPluginFlg;
	private String normalParmFlg;
	private String rerunParmFlg;
	private String etcExpFlg;
	/**
	 * recJobAttr, scriptInfo and jobLog hold raw bytes with no encoding applied, so turning them
	 * into text is left to the reader of the record.
	 */
	private byte [] recJobAttr;
	private String jobLibrary;
	private String totalJobCount;
	/**
	 * A String array whose length is whatever setReserve received; it stays null until then.
	 */
	private String [] reserve;
	private byte [] scriptInfo;
	private byte [] jobLog;
	private String languageCode;
	private String jobExecUserId;
	private String logonUserDomain;
	private String logonUserId;
	
	/**
	 * Only tableName is set; every other field keeps its Java default, null for references and 0
	 * for the int fields, until a setter runs.
	 */
	public JobResultDto() {
		this.tableName = "tw_jobinfo";
	}

	public String getScheduleDay() {
		return scheduleDay;
	}

	public void setScheduleDay(String scheduleDay) {
		this.scheduleDay = scheduleDay;
	}

	/**
	 * networkId, networkName and networkName2 are separate fields with no lookup between them, so
	 * setting an id does not fill in a name.
	 */
	public String getNetworkId() {
		return networkId;
	}

	public void setNetworkId(String networkId) {
		this.networkId = networkId;
	}

	/**
	 * Returns a primitive, so an unset job number reads as 0 rather than null.
	 */
	public int getJobNumber() {
		return jobNumber;
	}

	public void setJobNumber(int jobNumber) {
		this.jobNumber = jobNumber;
	}

	public String getIndexNumber() {
		return indexNumber;
	}

	public void setIndexNumber(String indexNumber) {
		this.indexNumber = indexNumber;
	}

	public String getTransId() {
		return transId;
	}

	public void setTransId(String transId) {
		this.transId = transId;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public String getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(String commentCount) {
		this.commentCount = commentCount;
	}

	public String getSubRecordId() {
		return subRecordId;
	}

	public void setSubRecordId(String subRecordId) {
		this.subRecordId = subRecordId;
	}

	public String getNetworkName2() {
		return networkName2;
	}

	public void setNetworkName2(String networkName2) {
		this.networkName2 = networkName2;
	}

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	/**
	 * jobStatus, jobAbendStatus and jobEndCode are independent; setting an end code does not
	 * update the status.
	 */
	public String getJobStatus() {
		return jobStatus;
	}

	public void setJobStatus(String jobStatus) {
		this.jobStatus = jobStatus;
	}

	public String getJobAbendStatus() {
		return jobAbendStatus;
	}

	public void setJobAbendStatus(String jobAbendStatus) {
		this.jobAbendStatus = jobAbendStatus;
	}

	public String getJobEndCode() {
		return jobEndCode;
	}

	public void setJobEndCode(String jobEndCode) {
		this.jobEndCode = jobEndCode;
	}

	public String getAbendStep() {
		return abendStep;
	}

	public void setAbendStep(String abendStep) {
		this.abendStep = abendStep;
	}

	public String getOsJobName() {
		return osJobName;
	}

	public void setOsJobName(String osJobName) {
		this.osJobName = osJobName;
	}

	/**
	 * Start and end date and time are four separate Strings, so computing a duration means
	 * combining and parsing them outside this class.
	 */
	public String getJobStartDate() {
		return jobStartDate;
	}

	public void setJobStartDate(String jobStartDate) {
		this.jobStartDate = jobStartDate;
	}

	public String getJobStartTime() {
		return jobStartTime;
	}

	public void setJobStartTime(String jobStartTime) {
		this.jobStartTime = jobStartTime;
	}

	public String getJobEndDate() {
		return jobEndDate;
	}

	public void setJobEndDate(String jobEndDate) {
		this.jobEndDate = jobEndDate;
	}

	public String getJobEndTime() {
		return jobEndTime;
	}

	public void setJobEndTime(String jobEndTime) {
		this.jobEndTime = jobEndTime;
	}

	public String getMonitorId() {
		return monitorId;
	}

	public void setMonitorId(String monitorId) {
		this.monitorId = monitorId;
	}

	public String getScheduleDay2() {
		return scheduleDay2;
	}

	public void setScheduleDay2(String scheduleDay2) {
		this.scheduleDay2 = scheduleDay2;
	}

	public String getJobUserField() {
		return jobUserField;
	}

	public void setJobUserField(String jobUserField) {
		this.jobUserField = jobUserField;
	}

	public String getNetworkName() {
		return networkName;
	}

	public void setNetworkName(String networkName) {
		this.networkName = networkName;
	}

	public String getDocumentInfo() {
		return documentInfo;
	}

	public void setDocumentInfo(String documentInfo) {
		this.documentInfo = documentInfo;
	}

	public String getJobNumber1() {
		return jobNumber1;
	}

	public void setJobNumber1(String jobNumber1) {
		this.jobNumber1 = jobNumber1;
	}

	public String getJobCodeId() {
		return jobCodeId;
	}

	public void setJobCodeId(String jobCodeId) {
		this.jobCodeId = jobCodeId;
	}

	public String getJobSecondId() {
		return jobSecondId;
	}

	public void setJobSecondId(String jobSecondId) {
		this.jobSecondId = jobSecondId;
	}

	public String getErrorId() {
		return errorId;
	}

	public void setErrorId(String errorId) {
		this.errorId = errorId;
	}

	public String getExecuteId() {
		return executeId;
	}

	public void setExecuteId(String executeId) {
		this.executeId = executeId;
	}

	public String getJobSeq() {
		return jobSeq;
	}

	public void setJobSeq(String jobSeq) {
		this.jobSeq = jobSeq;
	}

	public String getRecovery1() {
		return recovery1;
	}

	public void setRecovery1(String recovery1) {
		this.recovery1 = recovery1;
	}

	public String getRecovery2() {
		return recovery2;
	}

	public void setRecovery2(String recovery2) {
		this.recovery2 = recovery2;
	}

	public String getUserArea() {
		return userArea;
	}

	public void setUserArea(String userArea) {
		this.userArea = userArea;
	}

	public String getJobSeq2() {
		return jobSeq2;
	}

	public void setJobSeq2(String jobSeq2) {
		this.jobSeq2 = jobSeq2;
	}

	public String getSlNl() {
		return slNl;
	}

	public void setSlNl(String slNl) {
		this.slNl = slNl;
	}

	public String getJobAttributes() {
		return jobAttributes;
	}

	public void setJobAttributes(String jobAttributes) {
		this.jobAttributes = jobAttributes;
	}

	/**
	 * Slot 1 of six; the number is returned as stored, with no range check, so a negative value
	 * set earlier comes back unchanged.
	 */
	public int getPreJobNo1() {
		return preJobNo1;
	}

	public void setPreJobNo1(int preJobNo1) {
		this.preJobNo1 = preJobNo1;
	}

	/**
	 * Returns the stored array itself, so writing into the result changes this record's condition
	 * bytes for slot 1.
	 */
	public byte[] getPreJobCond1() {
		return preJobCond1;
	}

	/**
	 * Keeps the caller's array reference; later writes by the caller to that array show through
	 * getPreJobCond1.
	 */
	public void setPreJobCond1(byte[] preJobCond1) {
		this.preJobCond1 = preJobCond1;
	}

	public int getPreJobNo2() {
		return preJobNo2;
	}

	public void setPreJobNo2(int preJobNo2) {
		this.preJobNo2 = preJobNo2;
	}

	public byte[] getPreJobCond2() {
		return preJobCond2;
	}

	public void setPreJobCond2(byte[] preJobCond2) {
		this.preJobCond2 = preJobCond2;
	}

	public int getPreJobNo3() {
		return preJobNo3;
	}

	public void setPreJobNo3(int preJobNo3) {
		this.preJobNo3 = preJobNo3;
	}

	public byte[] getPreJobCond3() {
		return preJobCond3;
	}

	public void setPreJobCond3(byte[] preJobCond3) {
		this.preJobCond3 = preJobCond3;
	}

	public int getPreJobNo4() {
		return preJobNo4;
	}

	public void setPreJobNo4(int preJobNo4) {
		this.preJobNo4 = preJobNo4;
	}

	public byte[] getPreJobCond4() {
		return preJobCond4;
	}

	public void setPreJobCond4(byte[] preJobCond4) {
		this.preJobCond4 = preJobCond4;
	}

	/**
	 * Slots 5 and 6 follow the same pattern as slot 1: the int numbers default to 0 and the
	 * condition arrays to null.
	 */
	public int getPreJobNo5() {
		return preJobNo5;
	}

	public void setPreJobNo5(int preJobNo5) {
		this.preJobNo5 = preJobNo5;
	}

	public byte[] getPreJobCond5() {
		return preJobCond5;
	}

	public void setPreJobCond5(byte[] preJobCond5) {
		this.preJobCond5 = preJobCond5;
	}

	public int getPreJobNo6() {
		return preJobNo6;
	}

	public void setPreJobNo6(int preJobNo6) {
		this.preJobNo6 = preJobNo6;
	}

	public byte[] getPreJobCond6() {
		return preJobCond6;
	}

	public void setPreJobCond6(byte[] preJobCond6) {
		this.preJobCond6 = preJobCond6;
	}

	public String getMaxRc() {
		return maxRc;
	}

	public void setMaxRc(String maxRc) {
		this.maxRc = maxRc;
	}

	public String getExecSysQpr() {
		return execSysQpr;
	}

	public void setExecSysQpr(String execSysQpr) {
		this.execSysQpr = execSysQpr;
	}

	/**
	 * The flag fields from beforePluginFlg to etcExpFlg are Strings rather than booleans, and no
	 * setter limits them to particular values.
	 */
	public String getBeforePluginFlg() {
		return beforePluginFlg;
	}

	public void setBeforePluginFlg(String beforePluginFlg) {
		this.beforePluginFlg = beforePluginFlg;
	}

	public String getAfterPluginFlg() {
		return afterPluginFlg;
	}

	public void setAfterPluginFlg(String afterPluginFlg) {
		this.afterPluginFlg = afterPluginFlg;
	}

	public String getNormalParmFlg() {
		return normalParmFlg;
	}

	public void setNormalParmFlg(String normalParmFlg) {
		this.normalParmFlg = normalParmFlg;
	}

	public String getRerunParmFlg() {
		return rerunParmFlg;
	}

	public void setRerunParmFlg(String rerunParmFlg) {
		this.rerunParmFlg = rerunParmFlg;
	}

	public String getEtcExpFlg() {
		return etcExpFlg;
	}

	public void setEtcExpFlg(String etcExpFlg) {
		this.etcExpFlg = etcExpFlg;
	}

	/**
	 * Same reference semantics as the preJobCond getters: the caller receives the stored array,
	 * not a copy.
	 */
	public byte[] getRecJobAttr() {
		return recJobAttr;
	}

	public void setRecJobAttr(byte[] recJobAttr) {
		this.recJobAttr = recJobAttr;
	}

	public String getJobLibrary() {
		return jobLibrary;
	}

	public void setJobLibrary(String jobLibrary) {
		this.jobLibrary = jobLibrary;
	}

	public byte[] getScriptInfo() {
		return scriptInfo;
	}

	public void setScriptInfo(byte[] scriptInfo) {
		this.scriptInfo = scriptInfo;
	}

	/**
	 * Returns the same jobLog array on every call until a new one is set; null if setJobLog was
	 * never called.
	 */
	public byte[] getJobLog() {
		return jobLog;
	}

	public void setJobLog(byte[] jobLog) {
		this.jobLog = jobLog;
	}

	/**
	 * Returns the stored reserve array, or null if setReserve was never called.
	 */
	public String[] getReserve() {
		return reserve;
	}

	public void setReserve(String[] reserve) {
		this.reserve = reserve;
	}

	/**
	 * totalJobCount is a String, so any arithmetic on it needs parsing by the caller first.
	 */
	public String getTotalJobCount() {
		return totalJobCount;
	}

	public void setTotalJobCount(String totalJobCount) {
		this.totalJobCount = totalJobCount;
	}

	public String getLanguageCode() {
		return languageCode;
	}

	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

	/**
	 * Name for slot 1, stored apart from preJobNo1; nothing checks that the name and number
	 * describe the same job.
	 */
	public String getPreJobName1() {
		return preJobName1;
	}

	public void setPreJobName1(String preJobName1) {
		this.preJobName1 = preJobName1;
	}

	public String getPreJobName2() {
		return preJobName2;
	}

	public void setPreJobName2(String preJobName2) {
		this.preJobName2 = preJobName2;
	}

	public String getPreJobName3() {
		return preJobName3;
	}

	public void setPreJobName3(String preJobName3) {
		this.preJobName3 = preJobName3;
	}

	public String getPreJobName4() {
		return preJobName4;
	}

	public void setPreJobName4(String preJobName4) {
		this.preJobName4 = preJobName4;
	}

	public String getPreJobName5() {
		return preJobName5;
	}

	public void setPreJobName5(String preJobName5) {
		this.preJobName5 = preJobName5;
	}

	public String getPreJobName6() {
		return preJobName6;
	}

	public void setPreJobName6(String preJobName6) {
		this.preJobName6 = preJobName6;
	}

	/**
	 * jobCond is a single String, unlike the byte-array conditions of the six preceding-job slots.
	 */
	public String getJobCond() {
		return jobCond;
	}

	public void setJobCond(String jobCond) {
		this.jobCond = jobCond;
	}

	/**
	 * Returns the live list, so adding or removing entries changes this record's children
	 * directly.
	 */
	public List<JobResultDto> getSubDtoList() {
		return subDtoList;
	}

	/**
	 * Replaces the child list reference as a whole; passing null leaves the record with no list.
	 */
	public void setSubDtoList(List<JobResultDto> subDtoList) {
		this.subDtoList = subDtoList;
	}

	/**
	 * jobExecUserId, logonUserDomain and logonUserId are independent Strings; none is derived from
	 * or checked against another.
	 */
	public String getJobExecUserId() {
		return jobExecUserId;
	}

	public void setJobExecUserId(String jobExecUserId) {
		this.jobExecUserId = jobExecUserId;
	}

	public String getLogonUserDomain() {
		return logonUserDomain;
	}

	public void setLogonUserDomain(String logonUserDomain) {
		this.logonUserDomain = logonUserDomain;
	}

	public String getLogonUserId() {
		return logonUserId;
	}

	public void setLogonUserId(String logonUserId) {
		this.logonUserId = logonUserId;
	}
	
}
