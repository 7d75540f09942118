/*
 * Carries one network's data: identification, schedule, planned and actual start and end times,
 * raw attribute bytes, predecessor and successor details, and search, sort and display settings.
 * Almost every member is a field with a getter and setter that pass the value straight through
 * without checks or copies, so arrays and lists are shared by reference with the caller. Two lists
 * of this same type nest further NetworkResultDto objects for preceding and following networks.
 * getBaseDayId reads no state and returns a constant.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

/**
 * Extends AbstractDto and overrides its agent-name accessors so they use the agentName field
 * declared here. There is no constructor, so this class adds no entries to columnNameList.
 */
public class NetworkResultDto extends AbstractDto{

	/**
	 * エージェントID
	 */
	private String agentName;
	
	/**
	 * モニタID
	 */
	private String monitorId;

	/**
	 * ネットワーク種別
	 */
	private String networkKbn;
	
	/**
	 * ネットワークID
	 */
	private String networkId;
	
	/**
	 * 予定日
	 */
	private String scheduleDay;
	
	/**
	 * ネットワーク状態
	 */
	private String networkStatus;

	/**
	 * ネットワーク名
	 */
	private String networkName;
	
	/**
	 * レコード種別
	 */
	private String recordID;
	
	/**
	 * ダブリキー
	 */
	private String duplicateKey;

	/**
	 * 実行種別
	 */
	private String executeTime;

	/**
	 * 準備中時刻
	 */
	private String prepareTime;

	/**
	 * 開始時刻
	 */
	private String sTime;

	/**
	 * 予定開始日
	 */
	private String estimatesDate;
	
	/**
	 * 予定開始時刻
	 */
	private String estimatesTime;

	/**
	 * 予定終了日
	 */
	private String estimateEDate;

	/**
	 * 予定終了時刻
	 */
	private String estimateETime;

	/**
	 * 実績開始日
	 */
	private String resultsDate;

	/**
	 * 実績開始時刻
	 */
	private String resultsTime;

	/**
	 * 実績終了日
	 */
	private String resultEDate;

	/**
	 * 実績終了時刻
	 */
	private String resultETime;

	/**
	 * 実行優先順位
	 */
	private String priority;
	
	/**
	 * ネットワーク属性
	 */
	private byte[] attribute;

	/**
	 * 待ち状態属性
	 */
	private byte[] waitAttr;
	
	/**
	 * ネットワーククラス
	 */
	private String klass;

	/**
	 * 時間的属性
	 */
	private byte[] timeAttr;
	
	/**
	 * ユーザフィールド値
	 */
	private String userField;
	
	/**
	 * システム修飾ID
	 */
	private String systemQualifier;

	/**
	 * 保留種別
	 */
	private String holdCode;
	
	/**
	 * 実行ID
	 */
	private String executeId;

	/**
	 * 実行対象ジョブ総数
	 */
	private String totalJobCount;

	/**
	 * 基準日時
	 */
	private String standardDate;

	/**
	 * 計画稼動日カレンダID
	 */
	private String holidayId;

	/**
	 * 実行曜日
	 */
	private String scheduleWeek;

	/**
	 * ジョブライブラリ
	 */
	private String jobLibrary;

	/**
	 * プロセスパターン
	 */
	private String processPattern;

	/**
	 * プロセス周期
	 */
	private String processCycle;

	/**
	 * 実行NPカウント
	 */
	private short estimateNP;

	/**
	 * 計画業務コード
	 */
	private String shiftCode;

	/**
	 * 先行ネットワーク数
	 */
	private short preNetwkCount;

	/**開始時刻（24時00分以降用）*/
	private String startTime;
	
	/**
	 * startTime1 to startTime4 are independent strings, each set and read only through its own
	 * accessor pair. None of them is derived from startTime.
	 */
	private String startTime1;
	
	private String startTime2;
	
	private String startTime3;
	
	private String startTime4;
	
	/**終了時刻（24時00分以降用）*/
	private String endTime;
	
	/**
	 * ネットワークグループID
	 */
	private String netgrpid;
	
	/**
	 * 血統管財ID
	 */
	private byte[] bloodId;
	
	/**
	 * 実行予定日
	 */
	private String effectiveDate;
	
	/**
	 * 先行ネットワークID
	 */
	private String preNetworkId;
	
	/**
	 * 年月日Fromの保持
	 */
	private String dateFrom;
	
	/**
	 * 年月日Toの保持
	 */
	private String dateTo;
	
	/**
	 * 待ち状態属性(noWaitフラグ)
	 */
	private byte[] nowaitAttr;

	/**
	 * 先行ネットワーク
	 */
	private String preNetworkName;
	
	/**
	 * 先行ネットワーク状態
	 */
	private String preNetworkStatus;
	
	/**先行エージェント */
	private String preAgentName;
	
	/**先行予定日 */
	private String preScheduleDay;

	/**
	 * 後続ネットワーク
	 */
	private String aftNetworkName;
	
	/**
	 * 後続ネットワーク状態
	 */
	private String aftNetworkStatus;
	
	/**後続エージェント */
	private String aftAgentName;
	
	/**後続ネットワークID */
	private String aftNetworkId;
	
	/**
	 * 終了コード
	 */
	private String endCode;
	
	/**画面区分*/
	private String screenKbn;
	
	/**監視ネットワークのネットワークグループフラグ */
	private Boolean isGrpId;
	
	/**
	 * 検索条件
	 */
	private int dataSearchFlg;
	
	/**ソートするカラム*/
	private String selectedCol;
	
	/**ソートの種類*/
	private String sortType;
	
	/**用途*/
	private String variety;
	
	/**読み取り時のアラート*/
	private String alertSound;
	
	/**ネットワークID*/
	private String networkIdCond;
	
	/**	監視情報変更*/
	private WatchConditionDto watchConditionDto;
	
    /**エージェント名*/
    private String agentNameCond;

    /**変更一覧の配列*/
    private String[] arrayTitles;

    /**
     * 先行ネットワークリスト
     */
    private ArrayList<NetworkResultDto> preNetList;

    /**
     * 後続ネットワーク
     */
    private ArrayList<NetworkResultDto> affNetList;
    
    /**選択されたネットワーク（非同期用）*/
    private String groupIdByLink;
    
    /** 最大実行時間 **/
    private String maxExecTime;
    
    /** 最大実行超過時の対応 **/
    private String responseToMaxTime;
    
    /**ジョブ実行ユーザID*/
    private String jobExecUserId;
    
	/**
	 * dateFrom and dateTo are stored as given; nothing checks that dateFrom precedes dateTo or
	 * that either is a valid date.
	 */
	public String getDateFrom() {
		return dateFrom;
	}

	public void setDateFrom(String dateFrom) {
		this.dateFrom = dateFrom;
	}

	public String getDateTo() {
		return dateTo;
	}

	public void setDateTo(String dateTo) {
		this.dateTo = dateTo;
	}

	/**
	 * Overrides AbstractDto's getter so the value comes from this class's own agentName field, not
	 * from any field the superclass may hold.
	 */
	@Override
	public String getAgentName() {
		return agentName;
	}

	/**
	 * Writes only this class's field; code reading the agent name through AbstractDto reaches it
	 * because of the override.
	 */
	@Override
	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	public String getMonitorId() {
		return monitorId;
	}

	public void setMonitorId(String monitorId) {
		this.monitorId = monitorId;
	}

	public String getNetworkId() {
		return networkId;
	}

	/**
	 * networkId is independent of networkIdCond, preNetworkId and aftNetworkId; setting one does
	 * not change the others.
	 */
	public void setNetworkId(String networkId) {
		this.networkId = networkId;
	}

	public String getScheduleDay() {
		return scheduleDay;
	}

	public void setScheduleDay(String scheduleDay) {
		this.scheduleDay = scheduleDay;
	}

	public String getNetworkStatus() {
		return networkStatus;
	}

	/**
	 * networkStatus is a free string; nothing here restricts which status values may be stored.
	 */
	public void setNetworkStatus(String networkStatus) {
		this.networkStatus = networkStatus;
	}

	public String getNetworkName() {
		return networkName;
	}

	public void setNetworkName(String networkName) {
		this.networkName = networkName;
	}

	public String getRecordID() {
		return recordID;
	}

	public void setRecordID(String recordID) {
		this.recordID = recordID;
	}

	public String getDuplicateKey() {
		return duplicateKey;
	}

	public void setDuplicateKey(String duplicateKey) {
		this.duplicateKey = duplicateKey;
	}

	public String getExecuteTime() {
		return executeTime;
	}

	public void setExecuteTime(String executeTime) {
		this.executeTime = executeTime;
	}

	public String getPrepareTime() {
		return prepareTime;
	}

	public void setPrepareTime(String prepareTime) {
		this.prepareTime = prepareTime;
	}

	/**
	 * Because the first two letters are capitals, JavaBeans introspection names this property
	 * STime rather than sTime. This matters to any code that binds properties by name.
	 */
	public String getSTime() {
		return sTime;
	}

	public void setSTime(String time) {
		sTime = time;
	}

	public String getEstimatesDate() {
		return estimatesDate;
	}

	public void setEstimatesDate(String estimatesDate) {
		this.estimatesDate = estimatesDate;
	}

	public String getEstimatesTime() {
		return estimatesTime;
	}

	public void setEstimatesTime(String estimatesTime) {
		this.estimatesTime = estimatesTime;
	}

	/**
	 * The planned end date and time are separate strings from the planned start pair
	 * (estimatesDate, estimatesTime); no method combines or compares them.
	 */
	public String getEstimateEDate() {
		return estimateEDate;
	}

	public void setEstimateEDate(String estimateEDate) {
		this.estimateEDate = estimateEDate;
	}

	public String getEstimateETime() {
		return estimateETime;
	}

	public void setEstimateETime(String estimateETime) {
		this.estimateETime = estimateETime;
	}

	/**
	 * The actual start and end values are likewise four independent strings; nothing here keeps
	 * resultsDate before resultEDate.
	 */
	public String getResultsDate() {
		return resultsDate;
	}

	public void setResultsDate(String resultsDate) {
		this.resultsDate = resultsDate;
	}

	public String getResultsTime() {
		return resultsTime;
	}

	public void setResultsTime(String resultsTime) {
		this.resultsTime = resultsTime;
	}

	public String getResultEDate() {
		return resultEDate;
	}

	public void setResultEDate(String resultEDate) {
		this.resultEDate = resultEDate;
	}

	public String getResultETime() {
		return resultETime;
	}

	public void setResultETime(String resultETime) {
		this.resultETime = resultETime;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	/**
	 * Returns the stored array itself, so a caller writing into it also changes this DTO's
	 * attribute bytes.
	 */
	public byte[] getAttribute() {
		return attribute;
	}

	/**
	 * Keeps the caller's array reference, so modifying that array later also changes what
	 * getAttribute returns.
	 */
	public void setAttribute(byte[] attribute) {
		this.attribute = attribute;
	}

	/**
	 * The same sharing rule as getAttribute applies to waitAttr, timeAttr, bloodId and nowaitAttr.
	 */
	public byte[] getWaitAttr() {
		return waitAttr;
	}

	public void setWaitAttr(byte[] waitAttr) {
		this.waitAttr = waitAttr;
	}

	public String getKlass() {
		return klass;
	}

	public void setKlass(String klass) {
		this.klass = klass;
	}

	public byte[] getTimeAttr() {
		return timeAttr;
	}

	public void setTimeAttr(byte[] timeAttr) {
		this.timeAttr = timeAttr;
	}

	public String getUserField() {
		return userField;
	}

	public void setUserField(String userField) {
		this.userField = userField;
	}

	public String getSystemQualifier() {
		return systemQualifier;
	}

	public void setSystemQualifier(String systemQualifier) {
		this.systemQualifier = systemQualifier;
	}

	/**
	 * holdCode, executeId and the scheduling strings that follow are each stored as passed, with
	 * no trimming or format check.
	 */
	public String getHoldCode() {
		return holdCode;
	}

	public void setHoldCode(String holdCode) {
		this.holdCode = holdCode;
	}

	public String getExecuteId() {
		return executeId;
	}

	public void setExecuteId(String executeId) {
		this.executeId = executeId;
	}

	/**
	 * The total job count is held as a string, so no numeric range is enforced and "abc" is
	 * accepted as readily as "12".
	 */
	public String getTotalJobCount() {
		return totalJobCount;
	}

	public void setTotalJobCount(String totalJobCount) {
		this.totalJobCount = totalJobCount;
	}

	public String getStandardDate() {
		return standardDate;
	}

	public void setStandardDate(String standardDate) {
		this.standardDate = standardDate;
	}

	public String getHolidayId() {
		return holidayId;
	}

	public void setHolidayId(String holidayId) {
		this.holidayId = holidayId;
	}

	public String getScheduleWeek() {
		return scheduleWeek;
	}

	public void setScheduleWeek(String scheduleWeek) {
		this.scheduleWeek = scheduleWeek;
	}

	public String getJobLibrary() {
		return jobLibrary;
	}

	public void setJobLibrary(String jobLibrary) {
		this.jobLibrary = jobLibrary;
	}

	public String getProcessPattern() {
		return processPattern;
	}

	public void setProcessPattern(String processPattern) {
		this.processPattern = processPattern;
	}

	public String getProcessCycle() {
		return processCycle;
	}

	public void setProcessCycle(String processCycle) {
		this.processCycle = processCycle;
	}

	/**
	 * A short holds -32768 to 32767 and defaults to 0. A caller that narrows an int such as 40000
	 * with a cast would store -25536.
	 */
	public short getEstimateNP() {
		return estimateNP;
	}

	public void setEstimateNP(short estimateNP) {
		this.estimateNP = estimateNP;
	}

	public String getShiftCode() {
		return shiftCode;
	}

	public void setShiftCode(String shiftCode) {
		this.shiftCode = shiftCode;
	}

	public short getPreNetwkCount() {
		return preNetwkCount;
	}

	/**
	 * Also a short defaulting to 0. It is stored separately from preNetList, so nothing keeps it
	 * equal to that list's size.
	 */
	public void setPreNetwkCount(short preNetwkCount) {
		this.preNetwkCount = preNetwkCount;
	}

	/**
	 * Returns startTime only; startTime1 to startTime4 are read through their own getters.
	 */
	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getNetgrpid() {
		return netgrpid;
	}

	public void setNetgrpid(String netgrpid) {
		this.netgrpid = netgrpid;
	}

	public byte[] getBloodId() {
		return bloodId;
	}

	public void setBloodId(byte[] bloodId) {
		this.bloodId = bloodId;
	}

	/**
	 * effectiveDate and scheduleDay are distinct fields; nothing copies one into the other.
	 */
	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getPreNetworkId() {
		return preNetworkId;
	}

	public void setPreNetworkId(String preNetworkId) {
		this.preNetworkId = preNetworkId;
	}

	/**
	 * endTime is independent of estimateETime and resultETime.
	 */
	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	/**
	 * Holds NetworkResultDto objects of this same class, so a predecessor can carry its own
	 * preNetList and affNetList. The getter returns the live list, or null if it was never set.
	 */
	public ArrayList<NetworkResultDto> getPreNetList() {
		return preNetList;
	}

	/**
	 * Stores the list reference as passed, so adding to that list afterwards changes this DTO's
	 * predecessors.
	 */
	public void setPreNetList(ArrayList<NetworkResultDto> preNetList) {
		this.preNetList = preNetList;
	}

	/**
	 * The counterpart list for following networks, with the same reference and null behaviour as
	 * preNetList.
	 */
	public ArrayList<NetworkResultDto> getAffNetList() {
		return affNetList;
	}

	public void setAffNetList(ArrayList<NetworkResultDto> affNetList) {
		this.affNetList = affNetList;
	}

	public byte[] getNowaitAttr() {
		return nowaitAttr;
	}

	public void setNowaitAttr(byte[] nowaitAttr) {
		this.nowaitAttr = nowaitAttr;
	}

	/**
	 * The flat pre and aft name, status, agent and ID fields are separate from the two lists;
	 * setting them does not add or update list entries.
	 */
	public String getPreNetworkName() {
		return preNetworkName;
	}

	public void setPreNetworkName(String preNetworkName) {
		this.preNetworkName = preNetworkName;
	}

	public String getPreNetworkStatus() {
		return preNetworkStatus;
	}

	public void setPreNetworkStatus(String preNetworkStatus) {
		this.preNetworkStatus = preNetworkStatus;
	}

	public String getAftNetworkName() {
		return aftNetworkName;
	}

	public void setAftNetworkName(String aftNetworkName) {
		this.aftNetworkName = aftNetworkName;
	}

	public String getAftNetworkStatus() {
		return aftNetworkStatus;
	}

	public void setAftNetworkStatus(String aftNetworkStatus) {
		this.aftNetworkStatus = aftNetworkStatus;
	}

	public String getEndCode() {
		return endCode;
	}

	public void setEndCode(String endCode) {
		this.endCode = endCode;
	}

	/**
	 * Returns the wrapper Boolean, which is null until setIsGrpId runs. Using the result directly
	 * in an if statement would then throw NullPointerException on unboxing.
	 */
	public Boolean isGrpId() {
		return isGrpId;
	}

	/**
	 * Accepts null as well as true or false and stores it as given.
	 */
	public void setIsGrpId(Boolean isGrpId) {
		this.isGrpId = isGrpId;
	}

	public String getPreAgentName() {
		return preAgentName;
	}

	public void setPreAgentName(String preAgentName) {
		this.preAgentName = preAgentName;
	}

	public String getPreScheduleDay() {
		return preScheduleDay;
	}

	public void setPreScheduleDay(String preScheduleDay) {
		this.preScheduleDay = preScheduleDay;
	}

	public String getAftAgentName() {
		return aftAgentName;
	}

	public void setAftAgentName(String aftAgentName) {
		this.aftAgentName = aftAgentName;
	}

	public String getAftNetworkId() {
		return aftNetworkId;
	}

	public void setAftNetworkId(String aftNetworkId) {
		this.aftNetworkId = aftNetworkId;
	}

	public String getNetworkKbn() {
		return networkKbn;
	}

	public void setNetworkKbn(String networkKbn) {
		this.networkKbn = networkKbn;
	}

	/**
	 * selectedCol and sortType are stored as plain strings; no check ties sortType to particular
	 * values.
	 */
	public String getSelectedCol() {
		return selectedCol;
	}

	public void setSelectedCol(String selectedCol) {
		this.selectedCol = selectedCol;
	}

	public String getSortType() {
		return sortType;
	}

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	public String getVariety() {
		return variety;
	}

	public void setVariety(String variety) {
		this.variety = variety;
	}

	public String getAlertSound() {
		return alertSound;
	}

	public void setAlertSound(String alertSound) {
		this.alertSound = alertSound;
	}

	/**
	 * Returns the nested WatchConditionDto by reference, so changes made through it are seen by
	 * every holder of this DTO.
	 */
	public WatchConditionDto getWatchConditionDto() {
		return watchConditionDto;
	}

	public void setWatchConditionDto(WatchConditionDto watchConditionDto) {
		this.watchConditionDto = watchConditionDto;
	}

	/**
	 * An int that defaults to 0 until setDataSearchFlg is called.
	 */
	public int getDataSearchFlg() {
		return dataSearchFlg;
	}

	public void setDataSearchFlg(int dataSearchFlg) {
		this.dataSearchFlg = dataSearchFlg;
	}

	/**
	 * screenKbn is stored and returned as passed; this class does not branch on it.
	 */
	public String getScreenKbn() {
		return screenKbn;
	}

	public void setScreenKbn(String screenKbn) {
		this.screenKbn = screenKbn;
	}

	public String getNetworkIdCond() {
		return networkIdCond;
	}

	public void setNetworkIdCond(String networkIdCond) {
		this.networkIdCond = networkIdCond;
	}

	public String getAgentNameCond() {
		return agentNameCond;
	}

	public void setAgentNameCond(String agentNameCond) {
		this.agentNameCond = agentNameCond;
	}

	/**
	 * Returns the stored array itself, so replacing an element through it changes this DTO's
	 * titles.
	 */
	public String[] getArrayTitles() {
		return arrayTitles;
	}

	/**
	 * Keeps the caller's array reference; null is accepted.
	 */
	public void setArrayTitles(String[] arrayTitles) {
		this.arrayTitles = arrayTitles;
	}

	public String getStartTime1() {
		return startTime1;
	}

	public void setStartTime1(String startTime1) {
		this.startTime1 = startTime1;
	}

	public String getStartTime2() {
		return startTime2;
	}

	public void setStartTime2(String startTime2) {
		this.startTime2 = startTime2;
	}

	public String getStartTime3() {
		return startTime3;
	}

	public void setStartTime3(String startTime3) {
		this.startTime3 = startTime3;
	}

	public String getStartTime4() {
		return startTime4;
	}

	public void setStartTime4(String startTime4) {
		this.startTime4 = startTime4;
	}

	/**
	 * @return groupIdByLink
	 */
	public String getGroupIdByLink() {
		return groupIdByLink;
	}

	/**
	 * @param groupIdByLink セットする groupIdByLink
	 */
	public void setGroupIdByLink(String groupIdByLink) {
		this.groupIdByLink = groupIdByLink;
	}

	/**
	 * @return maxExecTime
	 */
	public String getMaxExecTime() {
		// The maximum execution time is kept as a string, so no unit or numeric form is checked
		// here; responseToMaxTime is set separately.
		return maxExecTime;
	}

	/**
	 * @param maxExecTime セットする maxExecTime
	 */
	public void setMaxExecTime(String maxExecTime) {
		this.maxExecTime = maxExecTime;
	}

	/**
	 * @return responseToMaxTime
	 */
	public String getResponseToMaxTime() {
		return responseToMaxTime;
	}

	/**
	 * @param responseToMaxTime セットする responseToMaxTime
	 */
	public void setResponseToMaxTime(String responseToMaxTime) {
		this.responseToMaxTime = responseToMaxTime;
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
		// Unlike NetworkLogResultDto.setJobExecUserId, this setter stores the value without
		// trimming, so " U1 " keeps its spaces.
		this.jobExecUserId = jobExecUserId;
	}

	/**
	 * Reads no field and returns the same empty string on every call, whatever state the object
	 * holds.
	 */
	public String getBaseDayId() {
		return "";
	}
}
