/*
 * Carries one job definition as a bean of private fields with paired getters and setters, built on
 * AbstractDto. The constructor sets the table name to TM_JOBDEF and replaces the inherited column
 * and key name lists with its own. Those lists cover only part of the fields: the identity and
 * flag fields, the r3* login, destination and target fields, the run and print settings, and the
 * two nested lists of step and resource DTOs. The remaining fields are carriers that the name
 * lists leave out, such as the screen* strings, the OS login, the resource usage values and the
 * last-update stamps. No method checks or converts a value, and each setter stores exactly what it
 * is given.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

public class ExpandJobDefineDto extends AbstractDto {

	/**
	 * Neither field is among the names the constructor lists. r3JobFlag is an int, so it reads 0
	 * until set, whereas the String fields read null.
	 */
	private String monitorId;
	private int r3JobFlag;

	/**
	 * jobId and jobType together form the key built in pkNameList. jobId is also a column name,
	 * but jobType appears only in the key list.
	 */
	private String jobId;
	private String jobType;
	private String resourceFlg;
	private String sapR3Flg;

	/**
	 * Of this group, jobNameFlag, longJobName and r3LongJobName are column names; longJobFlag and
	 * iconId are not.
	 */
	private String jobNameFlag;
	private String longJobFlag;
	private String iconId;
	private String longJobName;
	private String r3LongJobName;

	/**
	 * osUserId and osPassword are held but not listed as columns. The r3Username and r3Password
	 * pair and the destination, client, language and target fields that follow are listed.
	 */
	private String osUserId;
	private String osPassword;
	private String r3Username;
	private String r3Password;
	private String destName;
	private String clientId;
	private String language;
	private String targetServer;
	private String targetHost;

	/**
	 * times and interval are stored twice: as an int that is a column name, and as a String
	 * screen* twin that is not. Nothing here converts between the two forms, so setting one leaves
	 * the other unchanged. logonRetryCount and logonRetrySec exist only as Strings.
	 */
	private int times;
	private String screenTimes;
	private int interval;
	private String screenInterval;
	private String logonRetryCount;
	private String logonRetrySec;

	/**
	 * traceMode, copies, linesNum and columnsNum follow the same int-plus-String pattern, while
	 * startMode has no String twin. jobLogLevel and jobStepDT are the only Strings in this block
	 * that are missing from the column list.
	 */
	private int startMode;
	private int traceMode;
	private String screenTraceMode;
	private String auditLevel;
	private String jobLogLevel;
	private String jobStepDT;
	private String waitForTerm;
	private String extParm;
	private String destIn;
	private String printImm;
	private String release;
	private int copies;
	private String screenCopies;
	private String priArcMode;
	private String showPasswd;
	private String sapBanner;
	private String bannerPage;
	private String expiration;
	private String printRecip;
	private int linesNum;
	private String screenLinesNum;
	private int columnsNum;
	private String screenColumnsNum;
	private String sapObject;
	private String object;
	private String info;

	/**
	 * Both ArrayList fields are named in the column list beside the scalar fields, even though
	 * each holds nested DTOs. resourceId, amountUsed and releaseType, declared between them, are
	 * not listed.
	 */
	private ArrayList<ExpandJobDTDto> jobStepDTList;
	private String resourceId;
	private int amountUsed;
	private String releaseType;
	private ArrayList<ResourceDto> resourceDtoList;

	/**
	 * The last-update stamps are kept as Strings and appear in neither name list.
	 */
	private String lastUpdateDate;
	private String lastUpdateTime;
	private String lastUpdateUid;

	/**
	 * columnNameList and pkNameList are inherited, so super() has to finish before this
	 * constructor can clear and refill them.
	 */
	public ExpandJobDefineDto() {

		super();
		this.tableName = "TM_JOBDEF";

		// Clearing first leaves the list holding exactly the 39 names added below, whatever the
		// superclass constructor may have put there.
		this.columnNameList.clear();
		this.columnNameList.add("jobId");
		this.columnNameList.add("resourceFlg");
		this.columnNameList.add("sapR3Flg");
		this.columnNameList.add("jobNameFlag");
		this.columnNameList.add("longJobName");
		this.columnNameList.add("r3LongJobName");
		this.columnNameList.add("r3Username");
		this.columnNameList.add("r3Password");
		this.columnNameList.add("destName");
		this.columnNameList.add("clientId");
		this.columnNameList.add("language");
		this.columnNameList.add("targetServer");
		this.columnNameList.add("targetHost");
		this.columnNameList.add("times");
		this.columnNameList.add("interval");
		this.columnNameList.add("logonRetryCount");
		this.columnNameList.add("logonRetrySec");
		this.columnNameList.add("startMode");
		this.columnNameList.add("traceMode");
		this.columnNameList.add("auditLevel");
		this.columnNameList.add("waitForTerm");
		this.columnNameList.add("extParm");
		this.columnNameList.add("destIn");
		this.columnNameList.add("printImm");
		this.columnNameList.add("release");
		this.columnNameList.add("copies");
		this.columnNameList.add("priArcMode");
		this.columnNameList.add("showPasswd");
		this.columnNameList.add("sapBanner");
		this.columnNameList.add("bannerPage");
		this.columnNameList.add("expiration");
		this.columnNameList.add("printRecip");
		this.columnNameList.add("linesNum");
		this.columnNameList.add("columnsNum");
		this.columnNameList.add("sapObject");
		this.columnNameList.add("object");
		this.columnNameList.add("info");

		// These two names refer to list-valued fields, so the column list mixes scalar field names
		// with collection field names.
		this.columnNameList.add("jobStepDTList");
		this.columnNameList.add("resourceDtoList");

		// Cleared the same way, which leaves a two-part key of jobId followed by jobType.
		this.pkNameList.clear();
		this.pkNameList.add("jobId");
		this.pkNameList.add("jobType");

	}

	public String getMonitorId() {
		return this.monitorId;
	}

	public void setMonitorId(String monitorId) {
		this.monitorId = monitorId;
	}


	public int getR3JobFlag() {
		return this.r3JobFlag;
	}

	public void setR3JobFlag(int r3JobFlag) {
		this.r3JobFlag = r3JobFlag;
	}

	public String getJobId() {
		return this.jobId;
	}

	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	public String getJobType() {
		return this.jobType;
	}

	public void setJobType(String jobType) {
		this.jobType = jobType;
	}

	public String getResourceFlg() {
		return this.resourceFlg;
	}

	public void setResourceFlg(String resourceFlg) {
		this.resourceFlg = resourceFlg;
	}

	public String getSapR3Flg() {
		return this.sapR3Flg;
	}

	public void setSapR3Flg(String sapR3Flg) {
		this.sapR3Flg = sapR3Flg;
	}

	public String getJobNameFlag() {
		return this.jobNameFlag;
	}

	public void setJobNameFlag(String jobNameFlag) {
		this.jobNameFlag = jobNameFlag;
	}

	public String getLongJobFlag() {
		return this.longJobFlag;
	}

	public void setLongJobFlag(String longJobFlag) {
		this.longJobFlag = longJobFlag;
	}


	public String getIconId() {
		return this.iconId;
	}

	public void setIconId(String iconId) {
		this.iconId = iconId;
	}

	public String getLongJobName() {
		return this.longJobName;
	}

	public void setLongJobName(String longJobName) {
		this.longJobName = longJobName;
	}


	public String getR3LongJobName() {
		return this.r3LongJobName;
	}

	public void setR3LongJobName(String r3LongJobName) {
		this.r3LongJobName = r3LongJobName;
	}

	public String getOsUserId() {
		return this.osUserId;
	}

	public void setOsUserId(String osUserId) {
		this.osUserId = osUserId;
	}

	/**
	 * Returns the password string exactly as it was set; nothing here masks or encodes it.
	 */
	public String getOsPassword() {
		return this.osPassword;
	}

	public void setOsPassword(String osPassword) {
		this.osPassword = osPassword;
	}

	public String getR3Username() {
		return this.r3Username;
	}

	public void setR3Username(String r3Username) {
		this.r3Username = r3Username;
	}

	public String getR3Password() {
		return this.r3Password;
	}

	public void setR3Password(String r3Password) {
		this.r3Password = r3Password;
	}

	public String getDestName() {
		return this.destName;
	}

	public void setDestName(String destName) {
		this.destName = destName;
	}

	public String getClientId() {
		return this.clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getLanguage() {
		return this.language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getTargetServer() {
		return this.targetServer;
	}

	public void setTargetServer(String targetServer) {
		this.targetServer = targetServer;
	}

	public String getTargetHost() {
		return this.targetHost;
	}

	public void setTargetHost(String targetHost) {
		this.targetHost = targetHost;
	}


	/**
	 * Returns only the int form. The text form set through setScreenTimes is held separately in
	 * screenTimes.
	 */
	public int getTimes() {
		return this.times;
	}

	public void setTimes(int times) {
		this.times = times;
	}

	public int getInterval() {
		return this.interval;
	}

	public void setInterval(int interval) {
		this.interval = interval;
	}

	public int getStartMode() {
		return this.startMode;
	}

	public void setStartMode(int startMode) {
		this.startMode = startMode;
	}


	public int getTraceMode() {
		return this.traceMode;
	}

	public void setTraceMode(int traceMode) {
		this.traceMode = traceMode;
	}


	public String getWaitForTerm() {
		return this.waitForTerm;
	}

	public void setWaitForTerm(String waitForTerm) {
		this.waitForTerm = waitForTerm;
	}

	public String getExtParm() {
		return this.extParm;
	}

	public void setExtParm(String extParm) {
		this.extParm = extParm;
	}

	public String getDestIn() {
		return this.destIn;
	}

	public void setDestIn(String destIn) {
		this.destIn = destIn;
	}

	public String getPrintImm() {
		return this.printImm;
	}

	public void setPrintImm(String printImm) {
		this.printImm = printImm;
	}

	public String getRelease() {
		return this.release;
	}

	public void setRelease(String release) {
		this.release = release;
	}

	public int getCopies() {
		return this.copies;
	}

	public void setCopies(int copies) {
		this.copies = copies;
	}

	public String getPriArcMode() {
		return this.priArcMode;
	}

	public void setPriArcMode(String priArcMode) {
		this.priArcMode = priArcMode;
	}

	public String getShowPasswd() {
		return this.showPasswd;
	}

	public void setShowPasswd(String showPasswd) {
		this.showPasswd = showPasswd;
	}

	public String getSapBanner() {
		return this.sapBanner;
	}

	public void setSapBanner(String sapBanner) {
		this.sapBanner = sapBanner;
	}

	public String getBannerPage() {
		return this.bannerPage;
	}

	public void setBannerPage(String bannerPage) {
		this.bannerPage = bannerPage;
	}

	public String getExpiration() {
		return this.expiration;
	}

	public void setExpiration(String expiration) {
		this.expiration = expiration;
	}

	public String getPrintRecip() {
		return this.printRecip;
	}

	public void setPrintRecip(String printRecip) {
		this.printRecip = printRecip;
	}

	public int getLinesNum() {
		return this.linesNum;
	}

	public void setLinesNum(int linesNum) {
		this.linesNum = linesNum;
	}

	public int getColumnsNum() {
		return this.columnsNum;
	}

	public void setColumnsNum(int columnsNum) {
		this.columnsNum = columnsNum;
	}

	public String getSapObject() {
		return this.sapObject;
	}

	public void setSapObject(String sapObject) {
		this.sapObject = sapObject;
	}

	public String getObject() {
		return this.object;
	}

	public void setObject(String object) {
		this.object = object;
	}

	public String getInfo() {
		return this.info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	/**
	 * Returns the stored list object itself, so changes made through it alter this DTO. It is null
	 * until setJobStepDTList is called.
	 */
	public ArrayList<ExpandJobDTDto> getJobStepDTList() {
		return this.jobStepDTList;
	}

	/**
	 * Keeps the caller's reference, so the caller's later edits to that list show up here.
	 */
	public void setJobStepDTList(ArrayList<ExpandJobDTDto> jobStepDTList) {
		this.jobStepDTList = jobStepDTList;
	}

	public String getResourceId() {
		return this.resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public int getAmountUsed() {
		return this.amountUsed;
	}

	public void setAmountUsed(int amountUsed) {
		this.amountUsed = amountUsed;
	}

	public String getReleaseType() {
		return this.releaseType;
	}

	public void setReleaseType(String releaseType) {
		this.releaseType = releaseType;
	}

	/**
	 * Like getJobStepDTList, this hands out the stored list itself, and it is null until set.
	 */
	public ArrayList<ResourceDto> getResourceDtoList() {
		return this.resourceDtoList;
	}

	public void setResourceDtoList(ArrayList<ResourceDto> resourceDtoList) {
		this.resourceDtoList = resourceDtoList;
	}

	public String getLastUpdateDate() {
		return this.lastUpdateDate;
	}

	public void setLastUpdateDate(String lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}

	public String getLastUpdateTime() {
		return this.lastUpdateTime;
	}

	public void setLastUpdateTime(String lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	public String getLastUpdateUid() {
		return this.lastUpdateUid;
	}

	public void setLastUpdateUid(String lastUpdateUid) {
		this.lastUpdateUid = lastUpdateUid;
	}

	/**
	 * screenTimes has no link to times, so a caller that wants both filled must set both.
	 */
	public String getScreenTimes() {
		return screenTimes;
	}

	public void setScreenTimes(String screenTimes) {
		this.screenTimes = screenTimes;
	}

	public String getScreenInterval() {
		return screenInterval;
	}

	public void setScreenInterval(String screenInterval) {
		this.screenInterval = screenInterval;
	}

	public String getScreenTraceMode() {
		return screenTraceMode;
	}

	public void setScreenTraceMode(String screenTraceMode) {
		this.screenTraceMode = screenTraceMode;
	}

	public String getScreenCopies() {
		return screenCopies;
	}

	public void setScreenCopies(String screenCopies) {
		this.screenCopies = screenCopies;
	}

	public String getScreenLinesNum() {
		return screenLinesNum;
	}

	public void setScreenLinesNum(String screenLinesNum) {
		this.screenLinesNum = screenLinesNum;
	}

	public String getScreenColumnsNum() {
		return screenColumnsNum;
	}

	public void setScreenColumnsNum(String screenColumnsNum) {
		this.screenColumnsNum = screenColumnsNum;
	}

	public String getAuditLevel() {
		return auditLevel;
	}

	public void setAuditLevel(String auditLevel) {
		this.auditLevel = auditLevel;
	}

	public String getJobLogLevel() {
		return jobLogLevel;
	}

	public void setJobLogLevel(String jobLogLevel) {
		this.jobLogLevel = jobLogLevel;
	}

	/**
	 * jobStepDT is a single String and is separate from jobStepDTList, which holds the step DTOs.
	 */
	public String getJobStepDT() {
		return jobStepDT;
	}

	public void setJobStepDT(String jobStepDT) {
		this.jobStepDT = jobStepDT;
	}

	/**
	 * The retry values are Strings, and no parsing or range check happens here.
	 */
	public String getLogonRetryCount() {
		return logonRetryCount;
	}

	public void setLogonRetryCount(String logonRetryCount) {
		this.logonRetryCount = logonRetryCount;
	}

	public String getLogonRetrySec() {
		return logonRetrySec;
	}

	public void setLogonRetrySec(String logonRetrySec) {
		this.logonRetrySec = logonRetrySec;
	}

}
