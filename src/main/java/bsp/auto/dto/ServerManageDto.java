/*
 * Holds one set of server management settings as a bean; its constructor registers the table name
 * "tcAsvsystem" and an ordered list of column names in state inherited from AbstractDto. Values go
 * in and out only through plain getters and setters, which store and return fields unchanged with
 * no checks. The settings repeat one shape for a general group and for evtMonitor, cmdLog, secLog,
 * alertLog and evtLog: a cycle, time, exp, delete date, type and archive path. Of the 74 fields,
 * 50 are named in the column list and 24 are not.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

public class ServerManageDto extends AbstractDto {
	/**
	 * Not in the column list; as a primitive int it reads 0 until set, so 0 cannot be told apart
	 * from "never set".
	 */
	private int agentCount;
	/**
	 * Flag-like String that is in the column list, unlike cmdLog and evtLog, which are not.
	 */
	private String alertLog;
	/**
	 * The alertLog settings follow the shared pattern: ArcPath, InitCycle, InitTime and InitType
	 * are Strings (null until set), while InitDelDate and InitExp are ints (0 until set).
	 */
	private String alertLogArcPath;
	private String alertLogInitCycle;
	private int alertLogInitDelDate;
	private int alertLogInitExp;
	private String alertLogInitTime;
	private String alertLogInitType;
	/**
	 * Absent from the column list, as are the other three MaxLine counts (cmd, evt, sec).
	 */
	private int alertLogMaxLine;
	private String alertSound;
	/**
	 * Neither aplinkPort nor aplinkPost is named in the column list.
	 */
	private int aplinkPort;
	private String aplinkPost;
	/**
	 * Archive path of the general group; in the column list it follows initType, not the
	 * alphabetical field order used here.
	 */
	private String arcPath;
	/**
	 * Not in the column list.
	 */
	private String asvServerName;
	/**
	 * Not in the column list, although secLog and alertLog are.
	 */
	private String cmdLog;
	private String cmdLogArcPath;
	private String cmdLogInitCycle;
	private int cmdLogInitDelDate;
	private int cmdLogInitExp;
	private String cmdLogInitTime;
	private String cmdLogInitType;
	private int cmdLogMaxLine;
	/**
	 * Not in the column list; only the evtLog sub-flags and Init settings are.
	 */
	private String evtLog;
	/**
	 * In the column list, while its neighbour evtLogUserSess is not.
	 */
	private String evtLogAgentSess;
	private String evtLogArcPath;
	private String evtLogFtpReq;
	private String evtLogInitLog;
	private String evtLogInitNetWatch;
	private String evtLogInitCycle;
	private int evtLogInitDelDate;
	private int evtLogInitExp;
	/**
	 * The one evtLogInit* String left out of the column list.
	 */
	private String evtLogInitSec;
	private String evtLogInitTime;
	private String evtLogInitType;
	private String evtLogInitWatch;
	private int evtLogMaxLine;
	private String evtLogRepReq;
	private String evtLogSimReq;
	private String evtLogSrvStart;
	/**
	 * Not in the column list.
	 */
	private String evtLogUserSess;
	private String evtMonitorArcPath;
	private String evtMonitorInitCycle;
	private int evtMonitorInitDelDate;
	private int evtMonitorInitExp;
	private String evtMonitorInitTime;
	private String evtMonitorInitType;
	/**
	 * The general group (initCycle, initDelDate, initExp, initTime, initType plus arcPath) has no
	 * prefix; it is the first group added to the column list.
	 */
	private String initCycle;
	private int initDelDate;
	private int initExp;
	private String initTime;
	private String initType;
	private String secLog;
	private String secLogArcPath;
	private String secLogInitCycle;
	private int secLogInitDelDate;
	private int secLogInitExp;
	private String secLogInitTime;
	private String secLogInitType;
	private int secLogMaxLine;
	/**
	 * updDate, updTime and updUid are added last in the column list, in the order updUid, updTime,
	 * updDate.
	 */
	private String updDate;
	private String updTime;
	private String updUid;
	/**
	 * Each group (general, evtMonitor, evtLog, secLog, cmdLog, alertLog) has an Info and InfoTrans
	 * String pair; none of these twelve fields is in the column list.
	 */
	private String initInfo;
	private String initInfoTrans;
	private String evtMonitorInitInfo;
	private String evtMonitorInitInfoTrans;
	private String evtLogInitInfo;
	private String evtLogInitInfoTrans;
	private String secLogInitInfo;
	private String secLogInitInfoTrans;
	private String cmdLogInitInfo;
	private String cmdLogInitInfoTrans;
	private String alertLogInitInfo;
	private String alertLogInitInfoTrans;

	/**
	 * The superclass constructor runs before this body, so anything it put into columnNameList is
	 * still there when this body starts.
	 */
	public ServerManageDto() {
		// Table name handed to the inherited setter; it is a fixed literal for every instance.
		super.setTableName("tcAsvsystem");
		// Clearing first drops any names already in the inherited list, so it ends up with exactly
		// the 50 names below in this order; without it, names could repeat or stray entries
		// remain.
		super.columnNameList.clear();
		// The general group is added in the order cycle, exp, time, delete date, type, path; other
		// groups use their own orders (cmdLog starts with time), so positions are not uniform.
		super.columnNameList.add("initCycle");
		super.columnNameList.add("initExp");
		super.columnNameList.add("initTime");
		super.columnNameList.add("initDelDate");
		super.columnNameList.add("initType");
		super.columnNameList.add("arcPath");

		// evtMonitor order: cycle, time, exp, delete date, type, path.
		super.columnNameList.add("evtMonitorInitCycle");
		super.columnNameList.add("evtMonitorInitTime");
		super.columnNameList.add("evtMonitorInitExp");
		super.columnNameList.add("evtMonitorInitDelDate");
		super.columnNameList.add("evtMonitorInitType");
		super.columnNameList.add("evtMonitorArcPath");

		// The secLog and alertLog flags come before the cmdLog settings, not beside their own
		// groups.
		super.columnNameList.add("secLog");
		super.columnNameList.add("alertLog");
		// cmdLog has no cmdLog flag entry, only its six Init and path settings.
		super.columnNameList.add("cmdLogInitTime");
		super.columnNameList.add("cmdLogInitCycle");
		super.columnNameList.add("cmdLogInitExp");
		super.columnNameList.add("cmdLogInitDelDate");
		super.columnNameList.add("cmdLogInitType");
		super.columnNameList.add("cmdLogArcPath");
		super.columnNameList.add("secLogInitTime");
		super.columnNameList.add("secLogInitCycle");
		super.columnNameList.add("secLogInitExp");
		super.columnNameList.add("secLogInitDelDate");
		super.columnNameList.add("secLogInitType");
		super.columnNameList.add("secLogArcPath");
		// alertSound sits between the secLog and alertLog groups.
		super.columnNameList.add("alertSound");
		super.columnNameList.add("alertLogInitTime");
		super.columnNameList.add("alertLogInitCycle");
		super.columnNameList.add("alertLogInitExp");
		super.columnNameList.add("alertLogInitDelDate");
		super.columnNameList.add("alertLogInitType");
		super.columnNameList.add("alertLogArcPath");
		// evtLog settings follow the cmdLog and secLog order: time, cycle, exp, delete date, type,
		// path.
		super.columnNameList.add("evtLogInitTime");
		super.columnNameList.add("evtLogInitCycle");
		super.columnNameList.add("evtLogInitExp");
		super.columnNameList.add("evtLogInitDelDate");
		super.columnNameList.add("evtLogInitType");
		super.columnNameList.add("evtLogArcPath");
		// Eight evtLog flags follow; evtLogInitSec and evtLogUserSess are left out, so the list is
		// not every String field.
		super.columnNameList.add("evtLogSrvStart");
		super.columnNameList.add("evtLogAgentSess");
		super.columnNameList.add("evtLogFtpReq");
		super.columnNameList.add("evtLogInitLog");
		super.columnNameList.add("evtLogSimReq");
		super.columnNameList.add("evtLogInitNetWatch");
		super.columnNameList.add("evtLogInitWatch");
		super.columnNameList.add("evtLogRepReq");

		// The three update fields close the list, making 50 names in all.
		super.columnNameList.add("updUid");
		super.columnNameList.add("updTime");
		super.columnNameList.add("updDate");
	}

	/**
	 * Like every getter here, returns the stored field as is: 0 for unset ints, null for unset
	 * Strings.
	 */
	public int getAgentCount() {
		return agentCount;
	}

	/**
	 * Setters take any value without range checks, so negative counts, ports or day values are
	 * stored unchanged.
	 */
	public void setAgentCount(final int agentCount) {
		this.agentCount = agentCount;
	}

	public String getAlertLog() {
		return alertLog;
	}

	/**
	 * String setters keep the given reference, null included, with no trimming or validation.
	 */
	public void setAlertLog(final String alertLog) {
		this.alertLog = alertLog;
	}

	public String getAlertLogArcPath() {
		return alertLogArcPath;
	}

	public void setAlertLogArcPath(final String alertLogArcPath) {
		this.alertLogArcPath = alertLogArcPath;
	}

	public String getAlertLogInitCycle() {
		return alertLogInitCycle;
	}

	public void setAlertLogInitCycle(final String alertLogInitCycle) {
		this.alertLogInitCycle = alertLogInitCycle;
	}

	public int getAlertLogInitDelDate() {
		return alertLogInitDelDate;
	}

	public void setAlertLogInitDelDate(final int alertLogInitDelDate) {
		this.alertLogInitDelDate = alertLogInitDelDate;
	}

	public int getAlertLogInitExp() {
		return alertLogInitExp;
	}

	public void setAlertLogInitExp(final int alertLogInitExp) {
		this.alertLogInitExp = alertLogInitExp;
	}

	public String getAlertLogInitTime() {
		return alertLogInitTime;
	}

	public void setAlertLogInitTime(final String alertLogInitTime) {
		this.alertLogInitTime = alertLogInitTime;
	}

	public String getAlertLogInitType() {
		return alertLogInitType;
	}

	public void setAlertLogInitType(final String alertLogInitType) {
		this.alertLogInitType = alertLogInitType;
	}

	public int getAlertLogMaxLine() {
		return alertLogMaxLine;
	}

	public void setAlertLogMaxLine(final int alertLogMaxLine) {
		this.alertLogMaxLine = alertLogMaxLine;
	}

	public String getAlertSound() {
		return alertSound;
	}

	public void setAlertSound(final String alertSound) {
		this.alertSound = alertSound;
	}

	/**
	 * Returns the raw int; no port range is enforced anywhere in this class.
	 */
	public int getAplinkPort() {
		return aplinkPort;
	}

	public void setAplinkPort(final int aplinkPort) {
		this.aplinkPort = aplinkPort;
	}

	public String getAplinkPost() {
		return aplinkPost;
	}

	public void setAplinkPost(final String aplinkPost) {
		this.aplinkPost = aplinkPost;
	}

	public String getArcPath() {
		return arcPath;
	}

	public void setArcPath(final String arcPath) {
		this.arcPath = arcPath;
	}

	public String getAsvServerName() {
		return asvServerName;
	}

	public void setAsvServerName(final String asvServerName) {
		this.asvServerName = asvServerName;
	}

	public String getCmdLog() {
		return cmdLog;
	}

	public void setCmdLog(final String cmdLog) {
		this.cmdLog = cmdLog;
	}

	public String getCmdLogArcPath() {
		return cmdLogArcPath;
	}

	public void setCmdLogArcPath(final String cmdLogArcPath) {
		this.cmdLogArcPath = cmdLogArcPath;
	}

	public String getCmdLogInitCycle() {
		return cmdLogInitCycle;
	}

	public void setCmdLogInitCycle(final String cmdLogInitCycle) {
		this.cmdLogInitCycle = cmdLogInitCycle;
	}

	public int getCmdLogInitDelDate() {
		return cmdLogInitDelDate;
	}

	public void setCmdLogInitDelDate(final int cmdLogInitDelDate) {
		this.cmdLogInitDelDate = cmdLogInitDelDate;
	}

	public int getCmdLogInitExp() {
		return cmdLogInitExp;
	}

	public void setCmdLogInitExp(final int cmdLogInitExp) {
		this.cmdLogInitExp = cmdLogInitExp;
	}

	public String getCmdLogInitTime() {
		return cmdLogInitTime;
	}

	public void setCmdLogInitTime(final String cmdLogInitTime) {
		this.cmdLogInitTime = cmdLogInitTime;
	}

	public String getCmdLogInitType() {
		return cmdLogInitType;
	}

	public void setCmdLogInitType(final String cmdLogInitType) {
		this.cmdLogInitType = cmdLogInitType;
	}

	public int getCmdLogMaxLine() {
		return cmdLogMaxLine;
	}

	public void setCmdLogMaxLine(final int cmdLogMaxLine) {
		this.cmdLogMaxLine = cmdLogMaxLine;
	}

	public String getEvtLog() {
		return evtLog;
	}

	public void setEvtLog(final String evtLog) {
		this.evtLog = evtLog;
	}

	public String getEvtLogAgentSess() {
		return evtLogAgentSess;
	}

	public void setEvtLogAgentSess(final String evtLogAgentSess) {
		this.evtLogAgentSess = evtLogAgentSess;
	}

	public String getEvtLogArcPath() {
		return evtLogArcPath;
	}

	public void setEvtLogArcPath(final String evtLogArcPath) {
		this.evtLogArcPath = evtLogArcPath;
	}

	public String getEvtLogFtpReq() {
		return evtLogFtpReq;
	}

	public void setEvtLogFtpReq(final String evtLogFtpReq) {
		this.evtLogFtpReq = evtLogFtpReq;
	}

	public String getEvtLogInitLog() {
		return evtLogInitLog;
	}

	public void setEvtLogInitLog(final String evtLogInitLog) {
		this.evtLogInitLog = evtLogInitLog;
	}

	public String getEvtLogInitNetWatch() {
		return evtLogInitNetWatch;
	}

	public void setEvtLogInitNetWatch(final String evtLogInitNetWatch) {
		this.evtLogInitNetWatch = evtLogInitNetWatch;
	}

	public String getEvtLogInitCycle() {
		return evtLogInitCycle;
	}

	public void setEvtLogInitCycle(final String evtLogInitCycle) {
		this.evtLogInitCycle = evtLogInitCycle;
	}

	public int getEvtLogInitDelDate() {
		return evtLogInitDelDate;
	}

	public void setEvtLogInitDelDate(final int evtLogInitDelDate) {
		this.evtLogInitDelDate = evtLogInitDelDate;
	}

	public int getEvtLogInitExp() {
		return evtLogInitExp;
	}

	public void setEvtLogInitExp(final int evtLogInitExp) {
		this.evtLogInitExp = evtLogInitExp;
	}

	public String getEvtLogInitSec() {
		return evtLogInitSec;
	}

	public void setEvtLogInitSec(final String evtLogInitSec) {
		this.evtLogInitSec = evtLogInitSec;
	}

	public String getEvtLogInitTime() {
		return evtLogInitTime;
	}

	public void setEvtLogInitTime(final String evtLogInitTime) {
		this.evtLogInitTime = evtLogInitTime;
	}

	public String getEvtLogInitType() {
		return evtLogInitType;
	}

	public void setEvtLogInitType(final String evtLogInitType) {
		this.evtLogInitType = evtLogInitType;
	}

	public String getEvtLogInitWatch() {
		return evtLogInitWatch;
	}

	public void setEvtLogInitWatch(final String evtLogInitWatch) {
		this.evtLogInitWatch = evtLogInitWatch;
	}

	public int getEvtLogMaxLine() {
		return evtLogMaxLine;
	}

	public void setEvtLogMaxLine(final int evtLogMaxLine) {
		this.evtLogMaxLine = evtLogMaxLine;
	}

	public String getEvtLogRepReq() {
		return evtLogRepReq;
	}

	public void setEvtLogRepReq(final String evtLogRepReq) {
		this.evtLogRepReq = evtLogRepReq;
	}

	public String getEvtLogSimReq() {
		return evtLogSimReq;
	}

	public void setEvtLogSimReq(final String evtLogSimReq) {
		this.evtLogSimReq = evtLogSimReq;
	}

	public String getEvtLogSrvStart() {
		return evtLogSrvStart;
	}

	public void setEvtLogSrvStart(final String evtLogSrvStart) {
		this.evtLogSrvStart = evtLogSrvStart;
	}

	public String getEvtLogUserSess() {
		return evtLogUserSess;
	}

	public void setEvtLogUserSess(final String evtLogUserSess) {
		this.evtLogUserSess = evtLogUserSess;
	}

	public String getEvtMonitorArcPath() {
		return evtMonitorArcPath;
	}

	public void setEvtMonitorArcPath(final String evtMonitorArcPath) {
		this.evtMonitorArcPath = evtMonitorArcPath;
	}

	public String getEvtMonitorInitCycle() {
		return evtMonitorInitCycle;
	}

	public void setEvtMonitorInitCycle(final String evtMonitorInitCycle) {
		this.evtMonitorInitCycle = evtMonitorInitCycle;
	}

	public int getEvtMonitorInitDelDate() {
		return evtMonitorInitDelDate;
	}

	public void setEvtMonitorInitDelDate(final int evtMonitorInitDelDate) {
		this.evtMonitorInitDelDate = evtMonitorInitDelDate;
	}

	public int getEvtMonitorInitExp() {
		return evtMonitorInitExp;
	}

	public void setEvtMonitorInitExp(final int evtMonitorInitExp) {
		this.evtMonitorInitExp = evtMonitorInitExp;
	}

	public String getEvtMonitorInitTime() {
		return evtMonitorInitTime;
	}

	public void setEvtMonitorInitTime(final String evtMonitorInitTime) {
		this.evtMonitorInitTime = evtMonitorInitTime;
	}

	public String getEvtMonitorInitType() {
		return evtMonitorInitType;
	}

	public void setEvtMonitorInitType(final String evtMonitorInitType) {
		this.evtMonitorInitType = evtMonitorInitType;
	}

	public String getInitCycle() {
		return initCycle;
	}

	public void setInitCycle(final String initCycle) {
		this.initCycle = initCycle;
	}

	/**
	 * The InitDelDate and InitExp getters of every group return 0 when never set.
	 */
	public int getInitDelDate() {
		return initDelDate;
	}

	public void setInitDelDate(final int initDelDate) {
		this.initDelDate = initDelDate;
	}

	public int getInitExp() {
		return initExp;
	}

	public void setInitExp(final int initExp) {
		this.initExp = initExp;
	}

	public String getInitTime() {
		return initTime;
	}

	public void setInitTime(final String initTime) {
		this.initTime = initTime;
	}

	public String getInitType() {
		return initType;
	}

	public void setInitType(final String initType) {
		this.initType = initType;
	}

	public String getSecLog() {
		return secLog;
	}

	public void setSecLog(final String secLog) {
		this.secLog = secLog;
	}

	public String getSecLogArcPath() {
		return secLogArcPath;
	}

	public void setSecLogArcPath(final String secLogArcPath) {
		this.secLogArcPath = secLogArcPath;
	}

	public String getSecLogInitCycle() {
		return secLogInitCycle;
	}

	public void setSecLogInitCycle(final String secLogInitCycle) {
		this.secLogInitCycle = secLogInitCycle;
	}

	public int getSecLogInitDelDate() {
		return secLogInitDelDate;
	}

	public void setSecLogInitDelDate(final int secLogInitDelDate) {
		this.secLogInitDelDate = secLogInitDelDate;
	}

	public int getSecLogInitExp() {
		return secLogInitExp;
	}

	public void setSecLogInitExp(final int secLogInitExp) {
		this.secLogInitExp = secLogInitExp;
	}

	public String getSecLogInitTime() {
		return secLogInitTime;
	}

	public void setSecLogInitTime(final String secLogInitTime) {
		this.secLogInitTime = secLogInitTime;
	}

	public String getSecLogInitType() {
		return secLogInitType;
	}

	public void setSecLogInitType(final String secLogInitType) {
		this.secLogInitType = secLogInitType;
	}

	public int getSecLogMaxLine() {
		return secLogMaxLine;
	}

	public void setSecLogMaxLine(final int secLogMaxLine) {
		this.secLogMaxLine = secLogMaxLine;
	}

	public String getUpdDate() {
		return updDate;
	}

	public void setUpdDate(final String updDate) {
		this.updDate = updDate;
	}

	public String getUpdTime() {
		return updTime;
	}

	public void setUpdTime(final String updTime) {
		this.updTime = updTime;
	}

	public String getUpdUid() {
		return updUid;
	}

	public void setUpdUid(final String updUid) {
		this.updUid = updUid;
	}

	/**
	 * The Info getters and setters have no column-list entry, so any value set here is carried
	 * only on the object.
	 */
	public String getInitInfo() {
		return initInfo;
	}

	public void setInitInfo(final String initInfo) {
		this.initInfo = initInfo;
	}

	/**
	 * InfoTrans fields pair with the Info field of the same group but are stored independently;
	 * setting one does not change the other.
	 */
	public String getInitInfoTrans() {
		return initInfoTrans;
	}

	public void setInitInfoTrans(final String initInfoTrans) {
		this.initInfoTrans = initInfoTrans;
	}

	public String getEvtMonitorInitInfo() {
		return evtMonitorInitInfo;
	}

	public void setEvtMonitorInitInfo(final String evtMonitorInitInfo) {
		this.evtMonitorInitInfo = evtMonitorInitInfo;
	}

	public String getEvtMonitorInitInfoTrans() {
		return evtMonitorInitInfoTrans;
	}

	public void setEvtMonitorInitInfoTrans(final String evtMonitorInitInfoTrans) {
		this.evtMonitorInitInfoTrans = evtMonitorInitInfoTrans;
	}

	public String getEvtLogInitInfo() {
		return evtLogInitInfo;
	}

	public void setEvtLogInitInfo(final String evtLogInitInfo) {
		this.evtLogInitInfo = evtLogInitInfo;
	}

	public String getEvtLogInitInfoTrans() {
		return evtLogInitInfoTrans;
	}

	public void setEvtLogInitInfoTrans(final String evtLogInitInfoTrans) {
		this.evtLogInitInfoTrans = evtLogInitInfoTrans;
	}

	public String getSecLogInitInfo() {
		return secLogInitInfo;
	}

	public void setSecLogInitInfo(final String secLogInitInfo) {
		this.secLogInitInfo = secLogInitInfo;
	}

	public String getSecLogInitInfoTrans() {
		return secLogInitInfoTrans;
	}

	public void setSecLogInitInfoTrans(final String secLogInitInfoTrans) {
		this.secLogInitInfoTrans = secLogInitInfoTrans;
	}

	public String getCmdLogInitInfo() {
		return cmdLogInitInfo;
	}

	public void setCmdLogInitInfo(final String cmdLogInitInfo) {
		this.cmdLogInitInfo = cmdLogInitInfo;
	}

	public String getCmdLogInitInfoTrans() {
		return cmdLogInitInfoTrans;
	}

	public void setCmdLogInitInfoTrans(final String cmdLogInitInfoTrans) {
		this.cmdLogInitInfoTrans = cmdLogInitInfoTrans;
	}

	public String getAlertLogInitInfo() {
		return alertLogInitInfo;
	}

	public void setAlertLogInitInfo(final String alertLogInitInfo) {
		this.alertLogInitInfo = alertLogInitInfo;
	}

	public String getAlertLogInitInfoTrans() {
		return alertLogInitInfoTrans;
	}

	public void setAlertLogInitInfoTrans(final String alertLogInitInfoTrans) {
		this.alertLogInitInfoTrans = alertLogInitInfoTrans;
	}

}
