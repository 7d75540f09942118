/*
 * Holds one network definition for the table named "tm_networkn" and moves its values between
 * several forms. Boolean switches are also readable and writable as "1"/"0" strings, times are
 * kept as hour and minute pairs but read and written as four-character strings, and the attribute
 * switches are packed into one byte or an eight-character string. Some setters also change other
 * fields: setHoldCode sets networkAttrH, setIntervalEndTime and setTimeInterval can turn on
 * intervalEndFlag, and setMaxExecTime can turn on execTimeMonitoringFlag. Because of this, the
 * order of setter calls decides which value wins.
 */
package bsp.auto.dto;

import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends AbstractDto. The constructor fills in the inherited tableName, columnNameList and
 * processModeFlag, so every new instance carries the same table name and column list.
 */
public class NetworkDefineDto extends AbstractDto{
	/**
	 * Only isChart and setChart read or write this flag; it starts as false.
	 */
	private boolean isChart = false;
	private String  monitorId;			//配下ネットワーク監視設定ID
	private String  networkId;			//ネットワークID
	private int     effectiveNumber;	//有効世代番号
	private int     totentry;			//管理対象ネットワーク数
	private int     totPlug;			//管理対象外ネットワーク数
	private String  holdCode;			//HOLD符号
	/**
	 * Defaults to "A". getKlass reports a stored "0" as an empty string.
	 */
	private String  klass = "A";		//CLASS
	private String  systemQualifier;	//サブシステム名
	private String  jobTotal;			//サブジョブ数
	/**
	 * Defaults to "06" until setPriority replaces it.
	 */
	private String  priority = "06";	//プライオリティ
	private String  networkComment;		//ネットコメント
	private String  networkDetail;		//ネットワークコメント
	private String  processGroup;		//プロセスグループ名
	private String  effectDate;			//有効日付
	private String  expiryDate;			//満了日付
	/**
	 * Stored and returned as the same array reference, with no copy or length check.
	 */
	private byte[]  effectFlag;			//有効日付フラグ
	private String  execDate;			//実行日
	private String  execWeek;			//実行曜日
	private String  npNumber;			//ネットワーク番号
	private String  cpuDate;			//CPU時間測定日付
	private String  cpuTime;			//CPU時間測定時刻
	private String  procName;			//PROCEDURE-NAME
	private String  registDate;			//登録日付
	private String  updDate;			//更新日付
	private String  userField;			//USER-ID
	private String  preNetworkNum;		//先行ネットワーク件数
	private String  userId;				//ユーザーID
	private String  groupId;			//ネットワークグループ名
	private String  groupIdHid;			//ネットワークグループ名label
	private String  groupName;			//グループ名
	private String  effectDateForUpdate;	//有効日付（更新用）
	private String  dummyNet;			//ダミーネットワーク
	private String  deadLine1;			//DEADLINE1
	private String  deadLine2;			//DEADLINE2
	private String  areaCode;			//地域コード
	private String  netDesc;			//ネットワーク詳細
	private String  layer;				// 階層
	private String  execStatus;			//ネットワーク実行状態
	private int     connectId;			//接続ID
	/**
	 * Starts as a zero-length array, not null, so getLockFlag returns an empty array until
	 * setLockFlag is called.
	 */
	private byte[]  lockFlag = new byte[0];			//ロックフラグ
	private int     pictureId;			//ネットワークイメージ番号
	private boolean beforePluginFlag;	//前JOB起動プラグインフラグ
	private boolean afterPluginFlag;	//後JOBプラグインフラグ
	private boolean startDelayFlag;		//ネットワーク遅延開始フラグ
	private String startDelayTimeH; 	//起動遅延時間（時）
	private String startDelayTimeM; 	//起動遅延時間（分）
	private boolean endDelayFlag;		//ネットワーク遅延終了フラグ
	private String endDelayTimeH;		//リタイアまでの時間（時）
	private String endDelayTimeM;		//リタイアまでの時間（分）
	private boolean intervalEndFlag;	//End間隔指定フラグ
	private String intervalEndTimeH;	//End間隔秒数（時）
	private String intervalEndTimeM;	//End間隔秒数（分）
	/**
	 * getTimeInterval returns this value only while intervalEndFlag is true, and 0 otherwise.
	 */
	private int timeInterval;			//End間隔秒数日付
	private String  jobId;				//JOBID
	private boolean resourceFlag;		//リソースフラグ
	private String  resourceId;			//リソースID
	/**
	 * Created empty in the constructor. getResourceIds joins its entries; it is separate from
	 * resourceId and resourceIds1.
	 */
	private List<String>  resourceIdList;		//リソースID一覧
	private String  releaseId;			//リリースID
	private String  rfcId;				//変更管理ID
	private String startTime1Hour;		//開始時刻
	private String startTime1Minute;	//開始時刻
	private String startTime2Hour;		//開始時刻
	private String startTime2Minute;	//開始時刻
	/**
	 * Written as a pair by setStime and joined again by getStime. getNetworkAttrT reads that
	 * joined value.
	 */
	private String stimeHour;			//開始時刻Hour
	private String stimeMinute;			//開始時刻Minute
	/**
	 * The four attribute switches I, H, R and M. setNetworkAttr fills them from a byte, and
	 * getNetworkAttr and getAllNetworkAttr pack them back. H also follows setHoldCode.
	 */
	private boolean networkAttrH;		//ネットワークの属性（H）
	private boolean networkAttrI;		//ネットワークの属性（I）
	private boolean networkAttrR;		//ネットワークの属性（R）
	private boolean networkAttrM;		//ネットワークの属性（M）
	private String beforePluginId;		//前JOBプラグインID
	private String afterPluginId;		//後JOBプラグインID
	private String beforePluginParam;	//前JOBプラグインパラメータ
	private String afterPluginParam;	//後JOBプラグインパラメータ
	private String searchFlg;			//ネットワーク検索条件
	/**
	 * A single ID kept apart from preNetworkIdList. getPreNetworkIds reads only the list, never
	 * this field.
	 */
	private String preNetworkId;
	/**
	 * Created empty in the constructor. getPreNetworkIds joins its entries.
	 */
	private List<String> preNetworkIdList;
	private ArrayList<NetworkDefineDto>	networkList;
	private ArrayList<TdEffectiveDto>	effectDateList;
	private ArrayList<NetGRPDDto>		netGrpList;
	private ArrayList<TmPluginNJDto>	pluginList;
	private ArrayList<TmJobInfoDto>		jobInfoList;
	private ArrayList<TdPreNetworkDto>  preNkList;
	/**
	 * The only list not created in the constructor, so getAffNetList returns null until
	 * setAffNetList is called.
	 */
	private ArrayList<TdPreNetworkDto>  affNetList;
	private ArrayList<TmResManageNDto>	rmNetList;
	private ArrayList<DataWaitDefineDto> dataWaitList;
	private String dnwkSchDate;			//DAINS-NW-SCH-DATE
	/**
	 * A string kept apart from the int effectiveNumber; no method converts between the two.
	 */
	private String effectiveNumber1;	//有効世代番号plus
	/**
	 * Stored as given. getPreNetworkIds and getResourceIds build their text from the lists, not
	 * from this field or resourceIds1.
	 */
	private String preNetworkIds1;		//先行ネットワークID
	private String resourceIds1;		//リソースID
	private NetworkScheduleDto netschDto;
	private DailyNetworkScheduleDto dainskDto;
	private String jobExecUserId;

	/**
	 * Turned on by setMaxExecTime with a positive value. It decides whether getMaxExecTime and
	 * getResponseToMaxTime return the stored values or fixed defaults.
	 */
	private boolean execTimeMonitoringFlag;	//実行時間監視フラグ
	private int maxExecTime;			//最大実行時間
	private String responseToMaxTime;	//最長時間経過時の応答
	
	private String attribute;		//属性

	private int scheduleSearchFlag;
	private String effectiveFlag;
	
	
	public String getAttribute() {
		return attribute;
	}
	public void setAttribute(String attribute) {
		this.attribute = attribute;
	}

	/**
	 * Each column name added here matches a getter of this class. For example, "networkAttr"
	 * matches getNetworkAttr, "stime" matches getStime and "resource" matches getResource, so
	 * these entries and the getters must be renamed together.
	 */
	public NetworkDefineDto(){
		tableName = "tm_networkn";
		columnNameList.add("networkComment");
		columnNameList.add("networkAttr");
		columnNameList.add("groupId");
		columnNameList.add("stime");
		columnNameList.add("userField");
		columnNameList.add("systemQualifier");
		columnNameList.add("klass");
		columnNameList.add("holdCode");
		columnNameList.add("priority");
		columnNameList.add("resource");
		columnNameList.add("startDelay");
		columnNameList.add("startDelayTime");
		columnNameList.add("endDelay");
		columnNameList.add("endDelayTime");
		columnNameList.add("intervalEndTime");
		columnNameList.add("timeInterval");
		columnNameList.add("beforePlugin");
		columnNameList.add("beforePluginId");
		columnNameList.add("beforePluginParam");
		columnNameList.add("afterPlugin");
		columnNameList.add("afterPluginId");
		columnNameList.add("afterPluginParam");
		columnNameList.add("jobInfoList");
		columnNameList.add("preNkList");
		columnNameList.add("rmNetList");
		columnNameList.add("dataWaitList");
		columnNameList.add("jobExecUserId");
		columnNameList.add("maxExecTime");
		columnNameList.add("responseToMaxTime");
		
		// Sets the inherited flag to 3 for every instance.
		processModeFlag = 3;
		// Creates these lists empty so their getters return a list, not null, on a fresh instance.
		// affNetList is left out and stays null.
		networkList = new ArrayList<NetworkDefineDto>();
		effectDateList = new ArrayList<TdEffectiveDto>();
		netGrpList = new ArrayList<NetGRPDDto>();
		pluginList = new ArrayList<TmPluginNJDto>();
		jobInfoList = new ArrayList<TmJobInfoDto>();
		preNkList = new ArrayList<TdPreNetworkDto>();
		rmNetList = new ArrayList<TmResManageNDto>();
		dataWaitList = new ArrayList<DataWaitDefineDto>();
		preNetworkIdList = new ArrayList<String>();
		resourceIdList = new ArrayList<String>();
	}
	public boolean isChart() {
		return isChart;
	}
	public void setChart(boolean chart) {
		this.isChart = chart;
	}
	public String getPreNetworkId() {
		return preNetworkId;
	}
	public void setPreNetworkId(String preNetworkId) {
		this.preNetworkId = preNetworkId;
	}
	public List<String> getPreNetworkIdList() {
		return preNetworkIdList;
	}
	public void setPreNetworkIdList(List<String> preNetworkIdList) {
		this.preNetworkIdList = preNetworkIdList;
	}
	public ArrayList<NetworkDefineDto> getNetworkList() {
		return networkList;
	}
	public void setNetworkList(ArrayList<NetworkDefineDto> networkList) {
		this.networkList = networkList;
	}
	public ArrayList<TdEffectiveDto> getEffectDateList() {
		return effectDateList;
	}
	public void setEffectDateList(ArrayList<TdEffectiveDto> effectDateList) {
		this.effectDateList = effectDateList;
	}
	public ArrayList<NetGRPDDto> getNetGrpList() {
		return netGrpList;
	}
	public void setNetGrpList(ArrayList<NetGRPDDto> netGrpList) {
		this.netGrpList = netGrpList;
	}
	public ArrayList<TmPluginNJDto> getPluginList() {
		return pluginList;
	}
	public void setPluginList(ArrayList<TmPluginNJDto> pluginList) {
		this.pluginList = pluginList;
	}
	public ArrayList<TmJobInfoDto> getJobInfoList() {
		return jobInfoList;
	}
	public void setJobInfoList(ArrayList<TmJobInfoDto> jobInfoList) {
		this.jobInfoList = jobInfoList;
	}
	public ArrayList<TdPreNetworkDto> getPreNkList() {
		return preNkList;
	}
	public void setPreNkList(ArrayList<TdPreNetworkDto> preNkList) {
		this.preNkList = preNkList;
	}
	public ArrayList<TmResManageNDto> getRmNetList() {
		return rmNetList;
	}
	public void setRmNetList(ArrayList<TmResManageNDto> rmNetList) {
		this.rmNetList = rmNetList;
	}
	public ArrayList<DataWaitDefineDto> getDataWaitList() {
		return dataWaitList;
	}
	public void setDataWaitList(ArrayList<DataWaitDefineDto> dataWaitList) {
		this.dataWaitList = dataWaitList;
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
	public void setNetworkId(String networkId) {
		this.networkId = networkId;
	}

	public int getEffectiveNumber() {
		return effectiveNumber;
	}
	public void setEffectiveNumber(int effectiveNumber) {
		this.effectiveNumber = effectiveNumber;
	}
	public int getTotPlug() {
		return totPlug;
	}
	public void setTotPlug(int totPlug) {
		this.totPlug = totPlug;
	}
	public int getTotentry() {
		return totentry;
	}
	public void setTotentry(int totentry) {
		this.totentry = totentry;
	}
	public byte[] getNetworkAttr() {
		StringBuffer strBuf = new StringBuffer();

		strBuf.append((networkAttrI) ? "1" : "0");
		strBuf.append((networkAttrH) ? "1" : "0");
		strBuf.append((networkAttrR) ? "1" : "0");
		strBuf.append((networkAttrM) ? "1" : "0");
		strBuf.append("0000");
		byte b = StringUtils.stringToByte(strBuf.toString());
		return new byte[]{b};
	}
	/**
	 * 全部networkAttr
	 */
	public String getAllNetworkAttr() {

		boolean networkAttrT = getNetworkAttrT();

		StringBuffer strBuf = new StringBuffer();
		strBuf.append((networkAttrI) ? "1" : "0");
		strBuf.append((networkAttrH) ? "1" : "0");
		strBuf.append((networkAttrT) ? "1" : "0");
		strBuf.append((networkAttrM) ? "1" : "0");
		strBuf.append((networkAttrR) ? "1" : "0");
		strBuf.append("0");
		strBuf.append("00");

		return strBuf.toString();
	}
	public void setNetworkAttr(byte[] networkAttr) {
		if (NetworkUtils.isNotNull(networkAttr) && networkAttr.length > 0) {
			byte b = networkAttr[0];
			if ((b & 0x80) == 0x80) {
				networkAttrI = true;
			}
			if ((b & 0x40) == 0x40) {
				networkAttrH = true;
			}
			if ((b & 0x20) == 0x20) {
				networkAttrR = true;
			}
			if ((b & 0x10) == 0x10) {
				networkAttrM = true;
			}
		}
	}
	public String getHoldCode() {
		return holdCode;
	}
	public void setHoldCode(String holdCode) {
		this.holdCode = holdCode;
		// H follows whether NetworkUtils.isNotNull accepts the hold code. Calling setHoldCode
		// after setNetworkAttr or setNetworkAttrH overwrites the H switch, and calling
		// setNetworkAttrH afterwards overwrites what this method set.
		if (NetworkUtils.isNotNull(holdCode)) {
			networkAttrH = true;
		} else {
			networkAttrH = false;
		}
	}
	public String getKlass() {
		// A stored "0" is returned as an empty string; null and every other value are returned
		// unchanged.
		if ("0".equals(klass)) {
			return "";
		}
		return klass;
	}
	public void setKlass(String klass) {
		this.klass = klass;
	}
	public String getPreNetworkIds() {
		// Computed on each call from preNetworkIdList using NetworkUtils.connStrFromList; no field
		// holds the result.
		return NetworkUtils.connStrFromList(preNetworkIdList);
	}
	public String getSystemQualifier() {
		return systemQualifier;
	}
	public void setSystemQualifier(String systemQualifier) {
		this.systemQualifier = systemQualifier;
	}

	public String getJobTotal() {
		return jobTotal;
	}
	public void setJobTotal(String jobTotal) {
		this.jobTotal = jobTotal;
	}
	public String getPriority() {
		return priority;
	}
	public void setPriority(String priority) {
		this.priority = priority;
	}
	public String getStime() {
		// Joins hour and minute, for example "09" and "30" give "0930". String.valueOf lets a null
		// hour through as text instead of failing.
		return new StringBuilder(String.valueOf(stimeHour)).append(stimeMinute).toString();
	}
	public void setStime(String stime) {
		// Input of two or more characters is split into the first two as the hour and the rest as
		// the minute. For example, "0930" gives "09" and "30", while "12" gives "12" and an empty
		// minute. Null or shorter input sets both parts to "00".
		if (stime != null && stime.length() >= 2) {
			stimeHour = stime.substring(0, 2);
			stimeMinute = stime.substring(2);
		} else {
			stimeHour = "00";
			stimeMinute = "00";
		}
	}
	public String getStimeHour() {
		return stimeHour;
	}
	public void setStimeHour(String stimeHour) {
		this.stimeHour = stimeHour;
	}
	public String getStimeMinute() {
		return stimeMinute;
	}
	public void setStimeMinute(String stimeMinute) {
		this.stimeMinute = stimeMinute;
	}
	public boolean getNetworkAttrH() {
		return networkAttrH;
	}
	public void setNetworkAttrH(boolean networkAttrH) {
		this.networkAttrH = networkAttrH;
	}
	public boolean getNetworkAttrI() {
		return networkAttrI;
	}
	public void setNetworkAttrI(boolean networkAttrI) {
		this.networkAttrI = networkAttrI;
	}
	/**
	 * Derived from the joined start time, with no field of its own. It is true for a value such as
	 * "0930" and false for "0000" or for a value NetworkUtils.isNull rejects. After
	 * setStime(null), both parts are "00", so this returns false.
	 */
	public boolean getNetworkAttrT() {
		String stime = getStime();
		if (!NetworkUtils.isNull(stime) && "0000".equals(stime) == false) {
			return true;
		}
		return false;
	}
	public boolean getNetworkAttrM() {
		return networkAttrM;
	}
	public void setNetworkAttrM(boolean networkAttrM) {
		this.networkAttrM = networkAttrM;
	}
	public boolean getNetworkAttrR() {
		return networkAttrR;
	}
	public void setNetworkAttrR(boolean networkAttrR) {
		this.networkAttrR = networkAttrR;
	}
	/**
	 * Derived from the two plugin switches: true when either the before plugin or the after plugin
	 * is on.
	 */
	public boolean getNetworkAttrP() {
		if (beforePluginFlag || afterPluginFlag) {
			return true;
		}
		return false;
	}
	/**
	 * The four plugin ID and parameter getters pass the stored value through
	 * StringUtils.nullToEmpty before returning it.
	 */
	public String getBeforePluginId() {
		return StringUtils.nullToEmpty(beforePluginId);
	}
	public void setBeforePluginId(String beforePluginId) {
		this.beforePluginId = beforePluginId;
	}
	public String getAfterPluginId() {
		return StringUtils.nullToEmpty(afterPluginId);
	}
	public void setAfterPluginId(String afterPluginId) {
		this.afterPluginId = afterPluginId;
	}
	public String getBeforePluginParam() {
		return StringUtils.nullToEmpty(beforePluginParam);
	}
	public void setBeforePluginParam(String beforePluginParam) {
		this.beforePluginParam = beforePluginParam;
	}
	public String getAfterPluginParam() {
		return StringUtils.nullToEmpty(afterPluginParam);
	}
	public void setAfterPluginParam(String afterPluginParam) {
		this.afterPluginParam = afterPluginParam;
	}
	public String getSearchFlg() {
		return searchFlg;
	}
	public void setSearchFlg(String searchFlg) {
		this.searchFlg = searchFlg;
	}
	public String getNetworkComment() {
		return networkComment;
	}
	public void setNetworkComment(String networkComment) {
		this.networkComment = networkComment;
	}
	public String getNetworkDetail() {
		return networkDetail;
	}
	public void setNetworkDetail(String networkDetail) {
		this.networkDetail = networkDetail;
	}
	public String getProcessGroup() {
		return processGroup;
	}
	public void setProcessGroup(String processGroup) {
		this.processGroup = processGroup;
	}
	public String getEffectDate() {
		return effectDate;
	}
	public void setEffectDate(String effectDate) {
		this.effectDate = effectDate;
	}
	public String getExpiryDate() {
		return expiryDate;
	}
	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}
	public byte[] getEffectFlag() {
		return effectFlag;
	}
	public void setEffectFlag(byte[] effectFlag) {
		this.effectFlag = effectFlag;
	}
	public String getExecDate() {
		return execDate;
	}
	public void setExecDate(String execDate) {
		this.execDate = execDate;
	}
	public String getExecWeek() {
		return execWeek;
	}
	public void setExecWeek(String execWeek) {
		this.execWeek = execWeek;
	}
	public String getNpNumber() {
		return npNumber;
	}
	public void setNpNumber(String npNumber) {
		this.npNumber = npNumber;
	}
	public String getCpuDate() {
		return cpuDate;
	}
	public void setCpuDate(String cpuDate) {
		this.cpuDate = cpuDate;
	}
	public String getCpuTime() {
		return cpuTime;
	}
	public void setCpuTime(String cpuTime) {
		this.cpuTime = cpuTime;
	}
	public String getProcName() {
		return procName;
	}
	public void setProcName(String procName) {
		this.procName = procName;
	}
	public String getRegistDate() {
		return registDate;
	}
	public void setRegistDate(String registDate) {
		this.registDate = registDate;
	}
	public String getUpdDate() {
		return updDate;
	}
	public void setUpdDate(String updDate) {
		this.updDate = updDate;
	}
	public String getUserField() {
		return userField;
	}
	public void setUserField(String userField) {
		this.userField = userField;
	}
	public String getPreNetworkNum() {
		return preNetworkNum;
	}
	public void setPreNetworkNum(String preNetworkNum) {
		this.preNetworkNum = preNetworkNum;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getGroupId() {
		return groupId;
	}
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
	public String getGroupIdHid() {
		return groupIdHid;
	}
	public void setGroupIdHid(String groupIdHid) {
		this.groupIdHid = groupIdHid;
	}
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public String getEffectDateForUpdate() {
		return effectDateForUpdate;
	}
	public void setEffectDateForUpdate(String effectDateForUpdate) {
		this.effectDateForUpdate = effectDateForUpdate;
	}
	public String getDummyNet() {
		return dummyNet;
	}
	public void setDummyNet(String dummyNet) {
		this.dummyNet = dummyNet;
	}
	public String getDeadLine1() {
		return deadLine1;
	}
	public void setDeadLine1(String deadLine1) {
		this.deadLine1 = deadLine1;
	}
	public String getDeadLine2() {
		return deadLine2;
	}
	public void setDeadLine2(String deadLine2) {
		this.deadLine2 = deadLine2;
	}
	public String getAreaCode() {
		return areaCode;
	}
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
	public String getNetDesc() {
		return netDesc;
	}
	public void setNetDesc(String netDesc) {
		this.netDesc = netDesc;
	}
	public String getLayer() {
		return layer;
	}
	public void setLayer(String layer) {
		this.layer = layer;
	}
	public String getExecStatus() {
		return execStatus;
	}
	public void setExecStatus(String execStatus) {
		this.execStatus = execStatus;
	}
	public int getConnectId() {
		return connectId;
	}
	public void setConnectId(int connectId) {
		this.connectId = connectId;
	}
	public byte[] getLockFlag() {
		return lockFlag;
	}
	public void setLockFlag(byte[] lockFlag) {
		this.lockFlag = lockFlag;
	}
	public int getPictureId() {
		return pictureId;
	}
	public void setPictureId(int pictureId) {
		this.pictureId = pictureId;
	}
	/**
	 * Gives the before-plugin switch as "1" or "0". The other switches follow the same pattern:
	 * getAfterPlugin, getResource, getStartDelay and getEndDelay.
	 */
	public String getBeforePlugin() {
		if (beforePluginFlag) {
			return "1";
		} else {
			return "0";
		}
	}
	public void setBeforePlugin(String beforePlugin) {
		// Only exactly "1" turns the switch on. Null, "0" or any other text turns it off, for
		// example "true" or " 1".
		if ("1".equals(beforePlugin)) {
			this.beforePluginFlag = true;
		} else {
			this.beforePluginFlag = false;
		}
	}
	public boolean getBeforePluginFlag() {
		return beforePluginFlag;
	}
	public void setBeforePluginFlag(boolean beforePluginFlag) {
		this.beforePluginFlag = beforePluginFlag;
	}
	public String getAfterPlugin() {
		if (afterPluginFlag) {
			return "1";
		} else {
			return "0";
		}
	}
	public void setAfterPlugin(String afterPlugin) {
		if ("1".equals(afterPlugin)) {
			this.afterPluginFlag = true;
		} else {
			this.afterPluginFlag = false;
		}
	}
	public boolean getAfterPluginFlag() {
		return afterPluginFlag;
	}
	public void setAfterPluginFlag(boolean afterPluginFlag) {
		this.afterPluginFlag = afterPluginFlag;
	}
	public boolean getResourceFlag() {
		return resourceFlag;
	}
	public void setResourceFlag(boolean resourceFlag) {
		this.resourceFlag = resourceFlag;
	}
	public String getResource() {
		if (resourceFlag) {
			return "1";
		} else {
			return "0";
		}
	}
	public void setResource(String resource) {
		if ("1".equals(resource)) {
			this.resourceFlag = true;
		} else {
			this.resourceFlag = false;
		}
	}
	public String getStartDelay() {
		if (startDelayFlag) {
			return "1";
		} else {
			return "0";
		}
	}
	public void setStartDelay(String startDelay) {
		if ("1".equals(startDelay)) {
			this.startDelayFlag = true;
		} else {
			this.startDelayFlag = false;
		}
	}
	public boolean getStartDelayFlag() {
		return startDelayFlag;
	}
	public void setStartDelayFlag(boolean startDelayFlag) {
		this.startDelayFlag = startDelayFlag;
	}
	/**
	 * While the switch is off, this returns "0000" whatever hour and minute are stored. While it
	 * is on, it joins them, for example "01" and "30" give "0130".
	 */
	public String getStartDelayTime() {
		if (startDelayFlag) {
			return new StringBuilder(String.valueOf(startDelayTimeH)).append(startDelayTimeM).toString();
		} else {
			return "0000";
		}
	}
	public void setStartDelayTime(String startDelayTime) {
		// Only a four-character value is split, for example "0130" gives "01" and "30". Any other
		// length, or a value NetworkUtils.isNotNull rejects, resets both parts to "00". The
		// startDelayFlag switch is not touched; setStartDelay or setStartDelayFlag controls it.
		if (NetworkUtils.isNotNull(startDelayTime) && 4 == startDelayTime.length()) {
			startDelayTimeH = startDelayTime.substring(0, 2);
			startDelayTimeM = startDelayTime.substring(2, 4);
		} else {
			startDelayTimeH = "00";
			startDelayTimeM = "00";
		}
	}
	public String getStartDelayTimeH() {
		return startDelayTimeH;
	}
	public void setStartDelayTimeH(String startDelayTimeH) {
		this.startDelayTimeH = startDelayTimeH;
	}
	public String getStartDelayTimeM() {
		return startDelayTimeM;
	}
	public void setStartDelayTimeM(String startDelayTimeM) {
		this.startDelayTimeM = startDelayTimeM;
	}
	public String getEndDelay() {
		if (endDelayFlag) {
			return "1";
		} else {
			return "0";
		}
	}
	public void setEndDelay(String endDelay) {
		if ("1".equals(endDelay)) {
			this.endDelayFlag = true;
		} else {
			this.endDelayFlag = false;
		}
	}
	public boolean getEndDelayFlag() {
		return endDelayFlag;
	}
	public void setEndDelayFlag(boolean endDelayFlag) {
		this.endDelayFlag = endDelayFlag;
	}
	/**
	 * Works like getStartDelayTime: "0000" while endDelayFlag is off, otherwise hour followed by
	 * minute.
	 */
	public String getEndDelayTime() {
		if (endDelayFlag) {
			return new StringBuilder(String.valueOf(endDelayTimeH)).append(endDelayTimeM).toString();
		} else {
			return "0000";
		}
	}
	public void setEndDelayTime(String endDelayTime) {
		// Same four-character rule as setStartDelayTime. endDelayFlag is left unchanged.
		if (NetworkUtils.isNotNull(endDelayTime) && 4 == endDelayTime.length()) {
			endDelayTimeH = endDelayTime.substring(0, 2);
			endDelayTimeM = endDelayTime.substring(2, 4);
		} else {
			endDelayTimeH = "00";
			endDelayTimeM = "00";
		}
	}
	public String getEndDelayTimeH() {
		return endDelayTimeH;
	}
	public void setEndDelayTimeH(String endDelayTimeH) {
		this.endDelayTimeH = endDelayTimeH;
	}
	public String getEndDelayTimeM() {
		return endDelayTimeM;
	}
	public void setEndDelayTimeM(String endDelayTimeM) {
		this.endDelayTimeM = endDelayTimeM;
	}
	public boolean getIntervalEndFlag() {
		return intervalEndFlag;
	}
	public void setIntervalEndFlag(boolean intervalEndFlag) {
		this.intervalEndFlag = intervalEndFlag;
	}
	/**
	 * "0000" while intervalEndFlag is off, otherwise hour followed by minute, for example "00" and
	 * "45" give "0045".
	 */
	public String getIntervalEndTime() {
		if (intervalEndFlag) {
			return new StringBuilder(String.valueOf(intervalEndTimeH)).append(intervalEndTimeM).toString();
		} else {
			return "0000";
		}
	}
	public void setIntervalEndTime(String intervalEndTime) {
		// Unlike the two delay setters, a four-character value other than "0000" also turns
		// intervalEndFlag on. For example, "0045" stores "00" and "45" and sets the flag. "0000",
		// other lengths and rejected input reset both parts to "00". The flag is never turned off
		// here, so a flag already on stays on.
		if (NetworkUtils.isNotNull(intervalEndTime) && 4 == intervalEndTime.length()) {
			if ("0000".equals(intervalEndTime)) {
				intervalEndTimeH = "00";
				intervalEndTimeM = "00";

			} else {
				intervalEndTimeH = intervalEndTime.substring(0, 2);
				intervalEndTimeM = intervalEndTime.substring(2, 4);
				intervalEndFlag = true;
			}
		} else {
			intervalEndTimeH = "00";
			intervalEndTimeM = "00";
		}
	}
	public String getIntervalEndTimeH() {
		return intervalEndTimeH;
	}
	public void setIntervalEndTimeH(String intervalEndTimeH) {
		this.intervalEndTimeH = intervalEndTimeH;
	}
	public String getIntervalEndTimeM() {
		return intervalEndTimeM;
	}
	public void setIntervalEndTimeM(String intervalEndTimeM) {
		this.intervalEndTimeM = intervalEndTimeM;
	}
	public int getTimeInterval() {
		// Reading this value depends on intervalEndFlag. setTimeInterval or setIntervalEndTime can
		// turn that flag on as a side effect.
		if (intervalEndFlag) {
			return timeInterval;
		} else {
			return 0;
		}
	}
	public void setTimeInterval(int timeInterval) {
		this.timeInterval = timeInterval;
		// A positive value turns intervalEndFlag on. Zero or a negative value is stored but leaves
		// the flag as it was, so if the flag is already on, the stored value is still returned.
		if (timeInterval > 0) {
			this.intervalEndFlag = true;
		}
	}
	public String getJobId() {
		return jobId;
	}
	public void setJobId(String jobId) {
		this.jobId = jobId;
	}
	public String getResourceId() {
		return resourceId;
	}
	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}
	public List<String> getResourceIdList() {
		return resourceIdList;
	}
	public void setResourceIdList(List<String> resourceIdList) {
		this.resourceIdList = resourceIdList;
	}
	public String getResourceIds(){
		// Computed on each call from resourceIdList with NetworkUtils.connStrFromList;
		// resourceIds1 is not involved.
		return NetworkUtils.connStrFromList(resourceIdList);
	}
	public String getReleaseId() {
		return releaseId;
	}
	public void setReleaseId(String releaseId) {
		this.releaseId = releaseId;
	}
	public String getRfcId() {
		return rfcId;
	}
	public void setRfcId(String rfcId) {
		this.rfcId = rfcId;
	}
	public String getStartTime1() {
		// Joins hour and minute, and reports "0000" as an empty string. For example, "08" and "15"
		// give "0815", while "00" and "00" give "".
		String startTime1 = new StringBuilder(String.valueOf(startTime1Hour)).append(startTime1Minute).toString();
		if ("0000".equals(startTime1)) {
			return "";
		}
		return startTime1;
	}
	public String getStartTime1Hour() {
		return startTime1Hour;
	}
	public void setStartTime1Hour(String startTime1Hour) {
		this.startTime1Hour = startTime1Hour;
	}
	public String getStartTime1Minute() {
		return startTime1Minute;
	}
	public void setStartTime1Minute(String startTime1Minute) {
		this.startTime1Minute = startTime1Minute;
	}
	public String getStartTime2() {
		// Same rule as getStartTime1, applied to the second start time.
		String startTime2 = new StringBuilder(String.valueOf(startTime2Hour)).append(startTime2Minute).toString();
		if ("0000".equals(startTime2)) {
			return "";
		}
		return startTime2;
	}
	public String getStartTime2Hour() {
		return startTime2Hour;
	}
	public void setStartTime2Hour(String startTime2Hour) {
		this.startTime2Hour = startTime2Hour;
	}
	public String getStartTime2Minute() {
		return startTime2Minute;
	}
	public void setStartTime2Minute(String startTime2Minute) {
		this.startTime2Minute = startTime2Minute;
	}
	public String getDnwkSchDate() {
		return dnwkSchDate;
	}
	public void setDnwkSchDate(String dnwkSchDate) {
		this.dnwkSchDate = dnwkSchDate;
	}
	public String getEffectiveNumber1() {
		return effectiveNumber1;
	}
	public void setEffectiveNumber1(String effectiveNumber1) {
		this.effectiveNumber1 = effectiveNumber1;
	}
	public NetworkScheduleDto getNetschDto() {
		return netschDto;
	}
	public void setNetschDto(NetworkScheduleDto netschDto) {
		this.netschDto = netschDto;
	}
	public DailyNetworkScheduleDto getDainskDto() {
		return dainskDto;
	}
	public void setDainskDto(DailyNetworkScheduleDto dainskDto) {
		this.dainskDto = dainskDto;
	}
	public String getPreNetworkIds1() {
		return preNetworkIds1;
	}
	public void setPreNetworkIds1(String preNetworkIds1) {
		this.preNetworkIds1 = preNetworkIds1;
	}
	public String getResourceIds1() {
		return resourceIds1;
	}
	public void setResourceIds1(String resourceIds1) {
		this.resourceIds1 = resourceIds1;
	}
	public ArrayList<TdPreNetworkDto> getAffNetList() {
		return affNetList;
	}
	public void setAffNetList(ArrayList<TdPreNetworkDto> affNetList) {
		this.affNetList = affNetList;
	}
	public String getJobExecUserId() {
		return jobExecUserId;
	}
	public void setJobExecUserId(String jobExecUserId) {
		this.jobExecUserId = jobExecUserId;
	}
	public boolean isExecTimeMonitoringFlag() {
		return execTimeMonitoringFlag;
	}
	public void setExecTimeMonitoringFlag(boolean execTimeMonitoringFlag) {
		this.execTimeMonitoringFlag = execTimeMonitoringFlag;
	}
	public int getMaxExecTime() {
		// Returns 0 while execTimeMonitoringFlag is off, even if a value is stored.
		if (execTimeMonitoringFlag) {
			return maxExecTime;
		} else {
			return 0;
		}
	}
	public void setMaxExecTime(int maxExecTime) {
		this.maxExecTime = maxExecTime;
		// A positive value turns monitoring on. Zero or a negative value is stored but leaves the
		// flag unchanged, so an earlier positive call keeps monitoring on.
		if (maxExecTime > 0) {
			this.execTimeMonitoringFlag = true;
		}
	}
	public String getResponseToMaxTime() {
		// While monitoring is off, this returns a single space, not the stored response and not
		// null.
		if (execTimeMonitoringFlag) {
			return responseToMaxTime;
		} else {
			return " ";
		}

	}
	public void setResponseToMaxTime(String responseToMaxTime) {
		this.responseToMaxTime = responseToMaxTime;
	}
	public int getScheduleSearchFlag() {
		return scheduleSearchFlag;
	}
	public void setScheduleSearchFlag(int scheduleSearchFlag) {
		this.scheduleSearchFlag = scheduleSearchFlag;
	}
	public String getEffectiveFlag() {
		return effectiveFlag;
	}
	public void setEffectiveFlag(String effectiveFlag) {
		this.effectiveFlag = effectiveFlag;
	}

}
