/*
 * Carries a data-wait definition for the tm_dsfds table, keyed by dsfdsId, as a bean with plain
 * get/set pairs. Its properties cover event, action, watch-window and last-update values, plus
 * several that are not in its column list, such as id, start, selectedCol and sortType. The
 * constructor sets the table name and adds one key entry and seven column entries to the lists
 * inherited from AbstractDto, without creating those lists. The comment value is reached through
 * two accessor pairs, getDComment/setDComment and getComment/setComment, which read and write the
 * same field. networkIdList starts as an empty list for each instance.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

public class DataWaitDefineDto  extends AbstractDto{

	private String  networkId;
	private String  dsfdsId;
	/**
	 * Shared by getComment/setComment and getDComment/setDComment, so a value written through
	 * either pair is read back by both.
	 */
	private String  comment;
	private String  eventAgentName;
	private String  dsfoEventAgentName;//フォルダ定義のエージェント名
	/**
	 * A short here, while DailyNetworkScheduleDto holds connectId as an int; values passed between
	 * the two need a narrowing cast.
	 */
	private short   connectId;
	private String  networkCount;
	/**
	 * A single byte here, unlike the byte array used for lockFlag in DailyNetworkScheduleDto.
	 */
	private byte    lockFlag;
	private String  filler;
	private String  dsfnFlag;
	private String  dsfcc;
	private String  dsfll;
	private String  dsfdFLag;
	private String  dsfDate;
	private String  dsfTime;
	private String 	dsfDate2;

	private String  eventType;
	private String  eventId;
	private String  eventName;
	private String  strings;
	private String  dataWaitCancel;

	private String  actionName;
	private String  actionId;
	private String  actionConten;

	private String  siteName;
	private String  workName;
	private String  watchFlag;
	private String  fromTime;
	private String  toTime;
	private String  doAction;
	private String  doOnce;

	private String  workInComment;

	/**
	 * Exposed through isConectFlag rather than a get-prefixed accessor, following the boolean bean
	 * naming convention.
	 */
	private boolean conectFlag;

	/**
	 * Together with the following fields, these values appear in neither the key list nor the
	 * column list set up by the constructor.
	 */
	private String id;
	private String start;
	private String createOrUpdate;
	private String selectedCol;
	private String sortType;
	private int dsfProcessModeFlag;

	private String lastUpdateDate;
	private String lastUpdateTime;
	private String lastUpdateUid;

	private int agentNo;
	
	/**
	 * Created empty in the constructor, so it is non-null unless setNetworkIdList later replaces
	 * it with null.
	 */
	private ArrayList<String> networkIdList;

	/**
	 * Appends to pkNameList and columnNameList instead of replacing them, as
	 * DailyNetworkScheduleDto does. Any entries the base class already holds therefore stay ahead
	 * of these.
	 */
	public DataWaitDefineDto(){
		tableName = "tm_dsfds";
		pkNameList.add("dsfdsId");
		//networkId登録
		networkIdList = new ArrayList<String>();
		
		// カラム設定
		columnNameList.add("dComment");// コメント
		// Only seven properties are listed as columns. networkId, the date and time values, and
		// the action and watch properties are not among them.
		columnNameList.add("eventType");// イベント種別
		columnNameList.add("eventName");// イベント名
		columnNameList.add("eventAgentName");// エージェント名
		columnNameList.add("strings");
		columnNameList.add("siteName");// サイト名
		columnNameList.add("workInComment");

	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getStart() {
		return start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public boolean isConectFlag() {
		return conectFlag;
	}

	public void setConectFlag(boolean conectFlag) {
		this.conectFlag = conectFlag;
	}

	public String getNetworkId() {
		return networkId;
	}

	public void setNetworkId(String networkId) {
		this.networkId = networkId;
	}

	public String getDsfdsId() {
		return dsfdsId;
	}

	public void setDsfdsId(String dsfdsId) {
		this.dsfdsId = dsfdsId;
	}

	/**
	 * Returns the same field as getComment; the "dComment" column entry matches this accessor
	 * name.
	 */
	public String getDComment() {
		return comment;
	}

	/**
	 * Overwrites the value that getComment also returns.
	 */
	public void setDComment(String dComment) {
		this.comment = dComment;
	}

	public String getEventAgentName() {
		return eventAgentName;
	}

	public void setEventAgentName(String eventAgentName) {
		this.eventAgentName = eventAgentName;
	}

	public short getConnectId() {
		return connectId;
	}

	public void setConnectId(short connectId) {
		this.connectId = connectId;
	}

	public String getNetworkCount() {
		return networkCount;
	}

	public void setNetworkCount(String networkCount) {
		this.networkCount = networkCount;
	}

	public byte getLockFlag() {
		return lockFlag;
	}

	public void setLockFlag(byte lockFlag) {
		this.lockFlag = lockFlag;
	}

	public String getFiller() {
		return filler;
	}

	public void setFiller(String filler) {
		this.filler = filler;
	}

	public String getDsfnFlag() {
		return dsfnFlag;
	}

	public void setDsfnFlag(String dsfnFlag) {
		this.dsfnFlag = dsfnFlag;
	}

	public String getDsfcc() {
		return dsfcc;
	}

	public void setDsfcc(String dsfcc) {
		this.dsfcc = dsfcc;
	}

	public String getDsfll() {
		return dsfll;
	}

	public void setDsfll(String dsfll) {
		this.dsfll = dsfll;
	}

	public String getDsfdFLag() {
		return dsfdFLag;
	}

	public void setDsfdFLag(String dsfdFLag) {
		this.dsfdFLag = dsfdFLag;
	}

	public String getDsfDate() {
		return dsfDate;
	}

	public void setDsfDate(String dsfDate) {
		this.dsfDate = dsfDate;
	}

	public String getDsfTime() {
		return dsfTime;
	}

	public void setDsfTime(String dsfTime) {
		this.dsfTime = dsfTime;
	}

	public String getDsfDate2() {
		return dsfDate2;
	}

	public void setDsfDate2(String dsfDate2) {
		this.dsfDate2 = dsfDate2;
	}

	public String getEventType() {
		return eventType;
	}

	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	public String getEventId() {
		return eventId;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	public String getEventName() {
		return eventName;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public String getStrings() {
		return strings;
	}

	public void setStrings(String strings) {
		this.strings = strings;
	}

	public String getDataWaitCancel() {
		return dataWaitCancel;
	}

	public void setDataWaitCancel(String dataWaitCancel) {
		this.dataWaitCancel = dataWaitCancel;
	}

	public String getActionName() {
		return actionName;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	public String getActionId() {
		return actionId;
	}

	public void setActionId(String actionId) {
		this.actionId = actionId;
	}

	public String getActionConten() {
		return actionConten;
	}

	public void setActionConten(String actionConten) {
		this.actionConten = actionConten;
	}

	public String getSiteName() {
		return siteName;
	}

	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}

	public String getWorkName() {
		return workName;
	}

	public void setWorkName(String workName) {
		this.workName = workName;
	}

	public String getWatchFlag() {
		return watchFlag;
	}

	public void setWatchFlag(String watchFlag) {
		this.watchFlag = watchFlag;
	}

	public String getFromTime() {
		return fromTime;
	}

	public void setFromTime(String fromTime) {
		this.fromTime = fromTime;
	}

	public String getToTime() {
		return toTime;
	}

	public void setToTime(String toTime) {
		this.toTime = toTime;
	}

	public String getDoAction() {
		return doAction;
	}

	public void setDoAction(String doAction) {
		this.doAction = doAction;
	}

	public String getDoOnce() {
		return doOnce;
	}

	public void setDoOnce(String doOnce) {
		this.doOnce = doOnce;
	}

	public String getWorkInComment() {
		return workInComment;
	}

	public void setWorkInComment(String workInComment) {
		this.workInComment = workInComment;
	}

	public String getCreateOrUpdate() {
		return createOrUpdate;
	}

	public void setCreateOrUpdate(String createOrUpdate) {
		this.createOrUpdate = createOrUpdate;
	}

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

	/**
	 * Reads the same field as getDComment, so both getters always return the same value.
	 */
	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public int getDsfProcessModeFlag() {
		return dsfProcessModeFlag;
	}

	public void setDsfProcessModeFlag(int dsfProcessModeFlag) {
		this.dsfProcessModeFlag = dsfProcessModeFlag;
	}

	public String getLastUpdateDate() {
		return lastUpdateDate;
	}

	public void setLastUpdateDate(String lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}

	public String getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(String lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	public String getLastUpdateUid() {
		return lastUpdateUid;
	}

	public void setLastUpdateUid(String lastUpdateUid) {
		this.lastUpdateUid = lastUpdateUid;
	}

	public int getAgentNo() {
		return agentNo;
	}

	public void setAgentNo(int agentNo) {
		this.agentNo = agentNo;
	}

	/**
	 * Returns the stored list itself, so adding to it changes this object's list directly.
	 */
	public ArrayList<String> getNetworkIdList() {
		return networkIdList;
	}

	/**
	 * Replaces the list created in the constructor with the caller's own list reference.
	 */
	public void setNetworkIdList(ArrayList<String> networkIdList) {
		this.networkIdList = networkIdList;
	}

	public String getDsfoEventAgentName() {
		return dsfoEventAgentName;
	}

	public void setDsfoEventAgentName(String dsfoEventAgentName) {
		this.dsfoEventAgentName = dsfoEventAgentName;
	}
}
