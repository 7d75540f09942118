/*
 * Holds one monitoring-condition record for a user and the choices a screen edits for it. Cycle,
 * execArea and klass are stored as strings of one-character codes, while dispAttr and
 * businessStatus are flag strings read by position. The list getters decode these strings on every
 * call, and the unSel getters return the full option sets built by init minus the decoded choices.
 * The constructor runs init first, then creates the empty child lists and fills the inherited
 * table, column and key-name fields. Agent, monitor and network choices are held as separate DTO
 * lists rather than as columns.
 */
package bsp.auto.dto;

import bsp.auto.com.util.FacesUtils;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

/**
 * 監視対象情報
 */
public class WatchConditionDto extends AbstractDto {

	/**
	 * These four strings, like the hidden-string fields declared further down, are plain holders:
	 * nothing in this class parses them or keeps them in step with the list fields.
	 */
	private String cycleListHidden;
	private String executeIdListHidden;
	private String agentListHidden;
	private String monitorListHidden;

	
	/** 異常終了 時にアラート表示 */
	private String   abNormalEnd;
	/** 監視対象エージェントリスト */
	private ArrayList<WatchAgentDto> agentList;
	/**
	 * The constructor never creates this list, so it stays null until setUnSelAgentList is called;
	 * unSelMonitorList further down behaves the same way.
	 */
	private ArrayList<WatchAgentDto> unSelAgentList;
	
	/** アラート表示時間 */
	private int    alertDispTime;	
	/** 業務状態 */
	private String   businessStatus;
	/**
	 * The String fields businessStatus, klass, cycle, dispAttr and execArea are the source of
	 * truth; their List companions are rebuilt from them by the getters, and the unSel lists hold
	 * every offered option.
	 */
	private ArrayList<String> businessStatusList;
	private ArrayList<String> unSelBusinessStatus;
	
	
	/** クラス */
	private String   klass;
	private ArrayList<String> klassList;
	private ArrayList<String> unSelklass;
	/** サイクル */
	private String   cycle;
	private ArrayList<String> cycleList;
	private ArrayList<String> unSelcycle;

	/** 表示属性 */
	private String   dispAttr;
	private ArrayList<String> dispAttrList;
	private ArrayList<String> unSeldispAttr;
	
	/** 名称(表示名) */
	private String   dispName;
	/** 終了遅延分数*/
	private String   endDelay;
	/** 時間超え*/
	private String   timeExceed;
	/** 実行エリア */
	private String   execArea;
	private ArrayList<String> execAreaList;
	private ArrayList<String> unSelexecArea;
	
	/** 監視インデックス */
	private int    watchIndex;
	/** 監視対象リスト */
	private ArrayList<WatchMonitorDto> monitorList;
	/** 開始遅延分数*/
	private String   startDelay;
	/** 監視対象ネットワークリスト */
	private ArrayList<WatchNetworkDto> networtList;

	/** ユーザID */
	private String   userId;
	
	/** ユーザ区分 */
	private String  userType;

	private String  defaultDisplayMethod;


	
	
	private String editNetFlg;
	private String editMonitorFlg;
	

	/** 最終更新日 */
	private String lastupdatedate;
	/** 最終更新時間 */
	private String lastupdatetime;
	
	
	
    /**
     * init must run before any unSel getter is used, because those getters copy or index into the
     * option lists it builds.
     */
    public WatchConditionDto() {
    	super();
    	init();
    	// Preset so a new record already has a value for one of its three key columns; watchIndex
    	// starts at 0 and userId at null until set.
    	userType ="U";
    	// These start as empty lists rather than null, so callers can add child entries straight
    	// away.
    	agentList            = new ArrayList<WatchAgentDto>();
    	monitorList          = new ArrayList<WatchMonitorDto>();
    	networtList          = new ArrayList<WatchNetworkDto>();
    	cycleList            = new ArrayList<String>();
    	execAreaList         = new ArrayList<String>();
    	klassList            = new ArrayList<String>();
    	dispAttrList         = new ArrayList<String>();
    	businessStatusList   = new ArrayList<String>();

    	///////////////////////////////////////////////
    	//DB登録するよう項目をここに記述
    	///////////////////////////////////////////////
    	tableName = "tm_watchcondition";
    	// Each entry matches a field name exactly; the list, hidden-string and edit-flag fields
    	// have no entry here.
    	columnNameList.add("watchIndex");
    	columnNameList.add("userType");
    	columnNameList.add("userId");
    	columnNameList.add("dispName");
    	columnNameList.add("cycle");
    	columnNameList.add("execArea");
    	columnNameList.add("klass");
    	columnNameList.add("dispAttr");
    	columnNameList.add("alertDispTime");
    	columnNameList.add("abNormalEnd");
    	columnNameList.add("startDelay");
    	columnNameList.add("endDelay");
    	columnNameList.add("timeExceed");
    	columnNameList.add("businessStatus");
    	columnNameList.add("defaultDisplayMethod");
    	columnNameList.add("lastupdatedate");
    	columnNameList.add("lastupdatetime");
    	
    	
        // DELETE/INSERT/UPDATE の条件となるPKの列名をここに記述
        pkNameList.add("watchIndex");
        // watchIndex alone does not identify a record: the same index under another userId or
        // userType is a different key.
        pkNameList.add("userType");
        pkNameList.add("userId");
    }

    /**
     * Resets the five option lists to their full fixed sets, replacing anything passed to the
     * unSel setters; the order within each list matters because the dispAttr and businessStatus
     * getters look options up by position.
     */
    public void init(){
    	unSelcycle  = new ArrayList<String>();
    	unSelcycle.add("A");
    	unSelcycle.add("B");
    	unSelcycle.add("C");
    	unSelcycle.add("D");
    	unSelcycle.add("E");
    	unSelcycle.add("F");
    	unSelcycle.add("G");
    	unSelcycle.add("H");
    	unSelcycle.add("I");
    	unSelcycle.add("0");
    	// Thirty-seven codes: digits, upper-case letters, then *. Lower-case or other characters
    	// in execArea still appear in getExecAreaList but never match an option here.
    	unSelexecArea  = new ArrayList<String>();
    	unSelexecArea.add("0");
    	unSelexecArea.add("1");
    	unSelexecArea.add("2");
    	unSelexecArea.add("3");
    	unSelexecArea.add("4");
    	unSelexecArea.add("5");
    	unSelexecArea.add("6");
    	unSelexecArea.add("7");
    	unSelexecArea.add("8");
    	unSelexecArea.add("9");
    	unSelexecArea.add("A");
    	unSelexecArea.add("B");
    	unSelexecArea.add("C");
    	unSelexecArea.add("D");
    	unSelexecArea.add("E");
    	unSelexecArea.add("F");
    	unSelexecArea.add("G");
    	unSelexecArea.add("H");
    	unSelexecArea.add("I");
    	unSelexecArea.add("J");
    	unSelexecArea.add("K");
    	unSelexecArea.add("L");
    	unSelexecArea.add("M");
    	unSelexecArea.add("N");
    	unSelexecArea.add("O");
    	unSelexecArea.add("P");
    	unSelexecArea.add("Q");
    	unSelexecArea.add("R");
    	unSelexecArea.add("S");
    	unSelexecArea.add("T");
    	unSelexecArea.add("U");
    	unSelexecArea.add("V");
    	unSelexecArea.add("W");
    	unSelexecArea.add("X");
    	unSelexecArea.add("Y");
    	unSelexecArea.add("Z");
    	unSelexecArea.add("*");
    	// Thirty-six codes, digits then upper-case letters, without the * that execArea offers.
    	unSelklass  = new ArrayList<String>();
    	unSelklass.add("0");
    	unSelklass.add("1");
    	unSelklass.add("2");
    	unSelklass.add("3");
    	unSelklass.add("4");
    	unSelklass.add("5");
    	unSelklass.add("6");
    	unSelklass.add("7");
    	unSelklass.add("8");
    	unSelklass.add("9");
    	unSelklass.add("A");
    	unSelklass.add("B");
    	unSelklass.add("C");
    	unSelklass.add("D");
    	unSelklass.add("E");
    	unSelklass.add("F");
    	unSelklass.add("G");
    	unSelklass.add("H");
    	unSelklass.add("I");
    	unSelklass.add("J");
    	unSelklass.add("K");
    	unSelklass.add("L");
    	unSelklass.add("M");
    	unSelklass.add("N");
    	unSelklass.add("O");
    	unSelklass.add("P");
    	unSelklass.add("Q");
    	unSelklass.add("R");
    	unSelklass.add("S");
    	unSelklass.add("T");
    	unSelklass.add("U");
    	unSelklass.add("V");
    	unSelklass.add("W");
    	unSelklass.add("X");
    	unSelklass.add("Y");
    	unSelklass.add("Z");
       	// Seven message-resource texts; position i here pairs with character i of dispAttr, so
       	// reordering these lines changes what stored flag strings mean.
       	unSeldispAttr  = new ArrayList<String>();
    	unSeldispAttr.add(FacesUtils.getMessageResource("hold"));
    	unSeldispAttr.add(FacesUtils.getMessageResource("waitFollowStart"));
    	unSeldispAttr.add(FacesUtils.getMessageResource("dataWait"));
    	unSeldispAttr.add(FacesUtils.getMessageResource("parameter"));
    	unSeldispAttr.add(FacesUtils.getMessageResource("timeWait"));
    	unSeldispAttr.add(FacesUtils.getMessageResource("parallelOrchis"));
    	unSeldispAttr.add(FacesUtils.getMessageResource("attributeNone"));
    	// Eight message-resource texts, paired by position with the characters of businessStatus
    	// in the same way as the display attributes.
    	unSelBusinessStatus  = new ArrayList<String>();
    	unSelBusinessStatus.add(FacesUtils.getMessageResource("schedule"));
    	unSelBusinessStatus.add(FacesUtils.getMessageResource("queuing"));
    	unSelBusinessStatus.add(FacesUtils.getMessageResource("queueCancel"));
    	unSelBusinessStatus.add(FacesUtils.getMessageResource("executing"));
    	unSelBusinessStatus.add(FacesUtils.getMessageResource("normalEnd"));
    	unSelBusinessStatus.add(FacesUtils.getMessageResource("freeOn"));
    	unSelBusinessStatus.add(FacesUtils.getMessageResource("abend"));
    	unSelBusinessStatus.add(FacesUtils.getMessageResource("conditionOut"));

    }

	public String getCycleListHidden() {
		return cycleListHidden;
	}

	public void setCycleListHidden(String cycleListHidden) {
		this.cycleListHidden = cycleListHidden;
	}
	
	
	public String getExecuteIdListHidden() {
		return executeIdListHidden;
	}

	public void setExecuteIdListHidden(String executeIdListHidden) {
		this.executeIdListHidden = executeIdListHidden;
	}
	
	
	
	public String getAgentListHidden() {
		return agentListHidden;
	}

	public void setAgentListHidden(String agentListHidden) {
		this.agentListHidden = agentListHidden;
	}
	
	
    /**
	 * @return abNormalEnd
	 */
	public String getAbNormalEnd() {
		return abNormalEnd;
	}

	/**
	 * @param abNormalEnd Set abNormalEnd.
	 */
	public void setAbNormalEnd(String abNormalEnd) {
		this.abNormalEnd = abNormalEnd;
	}
	
	

	
	/**
	 * Returns the field itself, so a caller that adds to the returned list changes this DTO's
	 * contents directly.
	 */
	public ArrayList<WatchAgentDto> getAgentList() {
		return agentList;
	}

	public void setAgentList(ArrayList<WatchAgentDto> agentList) {
		this.agentList = agentList;
	}

	/**
	 * @return alertDispTime
	 */
	public int getAlertDispTime() {
		return alertDispTime;
	}

	/**
	 * @param alertDispTime Set alertDispTime.
	 */
	public void setAlertDispTime(int alertDispTime) {
		this.alertDispTime = alertDispTime;
	}

	/**
	 * @return businessStatus
	 */
	public String getBusinessStatus() {
		return businessStatus;
	}

	/**
	 * @param businessStatus Set businessStatus.
	 */
	public void setBusinessStatus(String businessStatus) {
		this.businessStatus = businessStatus;
	}

	/**
	 * @return klass
	 */
	public String getKlass() {
		return klass;
	}

	/**
	 * @param klass Set klass.
	 */
	public void setKlass(String klass) {
		this.klass = klass;
	}

	/**
	 * @return cycle
	 */
	public String getCycle() {
		return cycle;
	}

	/**
	 * @param cycle Set cycle.
	 */
	public void setCycle(String cycle) {
		this.cycle = cycle;
	}

	/**
	 * @return dispAttr
	 */
	public String getDispAttr() {
		return dispAttr;
	}

	/**
	 * @param dispAttr Set dispAttr.
	 */
	public void setDispAttr(String dispAttr) {
		this.dispAttr = dispAttr;
	}

	/**
	 * @return dispName
	 */
	public String getDispName() {
		return dispName;
	}

	/**
	 * @param dispName Set dispName.
	 */
	public void setDispName(String dispName) {
		this.dispName = dispName;
	}

	/**
	 * @return endDelay
	 */
	public String getEndDelay() {
		return endDelay;
	}

	/**
	 * @param endDelay Set endDelay.
	 */
	public void setEndDelay(String endDelay) {
		this.endDelay = endDelay;
	}
	
	


	/**
	 * @return timeExceed
	 */
	public String getTimeExceed() {
		return timeExceed;
	}

	/**
	 * @param timeExceed Set timeExceed.
	 */
	public void setTimeExceed(String timeExceed) {
		this.timeExceed = timeExceed;
	}

	/**
	 * @return execArea
	 */
	public String getExecArea() {
		return execArea;
	}

	/**
	 * @param execArea Set execArea.
	 */
	public void setExecArea(String execArea) {
		this.execArea = execArea;
	}

	/**
	 * @return watchIndex
	 */
	public int getWatchIndex() {
		return watchIndex;
	}

	/**
	 * @param watchIndex Set watchIndex.
	 */
	public void setWatchIndex(int watchIndex) {
		this.watchIndex = watchIndex;
	}

	/**
	 * @return monitorList
	 */
	public ArrayList<WatchMonitorDto> getMonitorList() {
		return monitorList;
	}

	/**
	 * @param monitorList Set monitorList.
	 */
	public void setMonitorList(ArrayList<WatchMonitorDto> monitorList) {
		this.monitorList = monitorList;
	}

	/**
	 * @return startDelay
	 */
	public String getStartDelay() {
		return startDelay;
	}

	/**
	 * @param startDelay Set startDelay.
	 */
	public void setStartDelay(String startDelay) {
		this.startDelay = startDelay;
	}

	/**
	 * @return networtList
	 */
	public ArrayList<WatchNetworkDto> getNetwortList() {
		return networtList;
	}

	/**
	 * @param networtList Set networtList.
	 */
	public void setNetwortList(ArrayList<WatchNetworkDto> networtList) {
		this.networtList = networtList;
	}

	/**
	 * @return userId
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @param userId Set userId.
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * @return userType
	 */
	public String getUserType() {
		return userType;
	}

	/**
	 * @param userType Set userType.
	 */
	public void setUserType(String userType) {
		this.userType = userType;
	}
	
	public String getMonitorListHidden() {
		return monitorListHidden;
	}

	public void setMonitorListHidden(String monitorListHidden) {
		this.monitorListHidden = monitorListHidden;
	}
	
	
	public String getNetworkListHidden() {
		return networkListHidden;
	}

	public void setNetworkListHidden(String networkListHidden) {
		this.networkListHidden = networkListHidden;
	}

	/**
	 * @return defaultDisplayMethod
	 */
	public String getDefaultDisplayMethod() {
		return defaultDisplayMethod;
	}

	/**
	 * @param defaultDisplayMethod Set defaultDisplayMethod.
	 */
	public void setDefaultDisplayMethod(String defaultDisplayMethod) {
		this.defaultDisplayMethod = defaultDisplayMethod;
	}
	public String getAttributeListHidden() {
		return attributeListHidden;
	}

	public void setAttributeListHidden(String attributeListHidden) {
		this.attributeListHidden = attributeListHidden;
	}

	public String getClassListHidden() {
		return classListHidden;
	}

	public void setClassListHidden(String classListHidden) {
		this.classListHidden = classListHidden;
	}

	public String getTaskStatusListHidden() {
		return taskStatusListHidden;
	}

	public void setTaskStatusListHidden(String taskStatusListHidden) {
		this.taskStatusListHidden = taskStatusListHidden;
	}
	
	private String networkListHidden;				
	private String attributeListHidden;				
	private String classListHidden;				
	private String taskStatusListHidden;
	
	
	/**
	 * @return unSelAgentList
	 */
	public ArrayList<WatchAgentDto> getUnSelAgentList() {
		return unSelAgentList;
	}

	/**
	 * @param unSelAgentList Set unSelAgentList.
	 */
	public void setUnSelAgentList(ArrayList<WatchAgentDto> unSelAgentList) {
		this.unSelAgentList = unSelAgentList;
	}

	/**
	 * @return unSelMonitorList
	 */
	public ArrayList<WatchMonitorDto> getUnSelMonitorList() {
		return unSelMonitorList;
	}

	/**
	 * @param unSelMonitorList Set unSelMonitorList.
	 */
	public void setUnSelMonitorList(ArrayList<WatchMonitorDto> unSelMonitorList) {
		this.unSelMonitorList = unSelMonitorList;
	}
	private ArrayList<WatchMonitorDto> unSelMonitorList;				

	
	/**
	 * @return getUnSelcycle
	 */
	public ArrayList<String> getUnSelcycle() {
		// Returns a new list, so unSelcycle keeps every option and codes reappear when cycle
		// later drops them.
		ArrayList<String> outList = new ArrayList<String>(unSelcycle);
		// removeAll drops every occurrence of each selected code, and getCycleList also overwrites
		// the cycleList field as a side effect.
		outList.removeAll(this.getCycleList());
		return outList;
	}

	/**
	 * @param unSelcycle Set unSelcycle.
	 */
	public void setUnSelcycle(ArrayList<String> unSelcycle) {
		this.unSelcycle = unSelcycle;
	}

	/**
	 * @return unSelexecArea
	 */
	public ArrayList<String> getUnSelexecArea() {
		// Same as for cycle: returns a new list, so codes come back when execArea later drops
		// them.
		ArrayList<String> outList = new ArrayList<String>(unSelexecArea);
		// For example, execArea "*" leaves the thirty-six digit and letter codes.
		outList.removeAll(this.getExecAreaList());
		return outList;
	}

	/**
	 * @param unSelexecArea Set unSelexecArea.
	 */
	public void setUnSelexecArea(ArrayList<String> unSelexecArea) {
		this.unSelexecArea = unSelexecArea;
	}

	/**
	 * @return cycleList
	 */
	public ArrayList<String> getCycleList() {
		// Rebuilt from cycle on every call, so a list passed to setCycleList is discarded the next
		// time this runs; for example, cycle "A0" yields ["A", "0"].
		cycleList  = new ArrayList<String>();
		// A null or empty cycle gives an empty list, which makes getUnSelcycle return all ten
		// options.
		if(cycle != null && cycle.getBytes().length > 0)
		{
			for(char code : cycle.toCharArray()){
				cycleList.add(String.valueOf(code));
			}
		}
		return cycleList;
	}

	/**
	 * @param cycleList Set cycleList.
	 */
	public void setCycleList(ArrayList<String> cycleList) {
		// Only sets the field and leaves cycle untouched, so it has no lasting effect on what
		// getCycleList or getUnSelcycle return.
		this.cycleList = cycleList;
	}

	/**
	 * @return execAreaList
	 */
	public ArrayList<String> getExecAreaList() {
		// Same decoding as getCycleList: one entry per character of execArea, in order, with
		// duplicates kept, and an empty list for null or empty input.
		execAreaList = new ArrayList<String>();
		if(execArea != null && execArea.getBytes().length > 0)
		{
			for(char code : execArea.toCharArray()){
				execAreaList.add(String.valueOf(code));
			}
		}
		return execAreaList;
	}

	/**
	 * @param execAreaList Set execAreaList.
	 */
	public void setExecAreaList(ArrayList<String> execAreaList) {
		this.execAreaList = execAreaList;
	}

	/**
	 * @return klassList
	 */
	public ArrayList<String> getKlassList() {
		// Same per-character decoding as getCycleList, applied to klass.
		klassList = new ArrayList<String>();
		if(klass != null && klass.getBytes().length > 0)
		{
			for(char code : klass.toCharArray()){
				klassList.add(String.valueOf(code));
			}
		}
		return klassList;
	}

	/**
	 * @param klassList Set klassList.
	 */
	public void setKlassList(ArrayList<String> klassList) {
		this.klassList = klassList;
	}
	/**
	 * @return getUnSelklass
	 */
	public ArrayList<String> getUnSelklass() {
		// Same as for cycle: returns a new list, so unSelklass keeps every klass code.
		ArrayList<String> outList = new ArrayList<String>(unSelklass);
		// As with cycle, getKlassList refreshes klassList first; klass "0Z" leaves thirty-four
		// codes.
		outList.removeAll(this.getKlassList());
		return outList;
	}

	/**
	 * @param unSelklass Set unSelklass.
	 */
	public void setUnSelklass(ArrayList<String> unSelklass) {
		this.unSelklass = unSelklass;
	}
	/**
	 * @return dispAttrList
	 */
	public ArrayList<String> getDispAttrList() {
		// Unlike the code fields, dispAttr is read as flags by position: a '0' at index i selects
		// option i of unSeldispAttr.
		dispAttrList = new ArrayList<String>();
		if(dispAttr != null && dispAttr.getBytes().length > 0)
		{
			// Every '0' must lie within the first seven positions, since get(i) throws
			// IndexOutOfBoundsException for a '0' past the option list; other characters past that
			// point are ignored.
			int len = dispAttr.length();
			  for(int i = 0; i < len; i++){
				  // Only '0' selects; for dispAttr "1011111" the loop adds just the label at index
				  // 1, the waitFollowStart text.
				  if(dispAttr.charAt(i) == '0' ){
					  dispAttrList.add(this.unSeldispAttr.get(i));
				  }
			  }
		}
		return dispAttrList;
	}

	/**
	 * @param dispAttrList Set dispAttrList.
	 */
	public void setDispAttrList(ArrayList<String> dispAttrList) {
		this.dispAttrList =dispAttrList;
	}
	/**
	 * @return getUnSeldispAttr
	 */
	public ArrayList<String> getUnSeldispAttr() {
		// Builds a new result on each call; the option list itself is never changed.
		ArrayList<String> outList = new ArrayList<String>();
		// Called for its side effect of refreshing the dispAttrList field, which the loop below
		// reads; without it the comparison would use whatever list was stored last.
		getDispAttrList();
		boolean flg;
		for(String u : unSeldispAttr)
		{   
			flg = false;
		    for (String s : this.dispAttrList)
		    {  
			    // Matches by trimmed text, not by position, so for dispAttr "0011111" the result
			    // holds the last five labels, in option order.
			    if (u.trim().equals(s.trim()))
			    {
				    
				    flg = true;
				    break;
			    }
		    }
		    if(!flg)
		    {
		    	outList.add(u);
		    }
		}
		return outList;
	}

	/**
	 * @param unSeldispAttr Set unSeldispAttr.
	 */
	public void setUnSeldispAttr(ArrayList<String> unSeldispAttr) {
		this.unSeldispAttr = unSeldispAttr;
	}
	/**
	 * @return businessStatusList
	 */
	public ArrayList<String> getBusinessStatusList() {
		// Decodes businessStatus with the same positional rule as getDispAttrList, against the
		// eight status texts; a '0' past the eighth position throws IndexOutOfBoundsException.
		businessStatusList = new ArrayList<String>();
		if(businessStatus != null && businessStatus.getBytes().length > 0)
		{
			int len = businessStatus.length();
			  for(int i = 0; i < len; i++){
				  // For example, businessStatus "11110111" selects only index 4, the normalEnd
				  // text.
				  if(businessStatus.charAt(i) == '0' ){
					  businessStatusList.add(this.unSelBusinessStatus.get(i));
				  }
			  }
		}
		return businessStatusList;
	}

	/**
	 * @param businessStatusList Set businessStatusList.
	 */
	public void setBusinessStatusList(ArrayList<String> businessStatusList) {
		this.businessStatusList =businessStatusList;
	}
	/**
	 * @return getUnSelBusinessStatus
	 */
	public ArrayList<String> getUnSelBusinessStatus() {
		ArrayList<String> outList = new ArrayList<String>();
		// Refreshes businessStatusList from businessStatus before the trimmed-text comparison, as
		// getUnSeldispAttr does.
		getBusinessStatusList();
		boolean flg;
		for(String u : unSelBusinessStatus)
		{   
			flg = false;
		    for (String s : this.businessStatusList)
		    {  
			    if (u.trim().equals(s.trim()))
			    {
				    flg = true;
				    break;
			    }
		    }
		    if(!flg)
		    {
		    	outList.add(u);
		    }
		}
		return outList;
	}

	/**
	 * @param unSelBusinessStatus Set unSelBusinessStatus.
	 */
	public void setUnSelBusinessStatus(ArrayList<String> unSelBusinessStatus) {
		this.unSelBusinessStatus = unSelBusinessStatus;
	}
	
	/**
	 * Stored and returned unchanged; nothing in this class reads either edit flag.
	 */
	public String getEditNetFlg() {
		return editNetFlg;
	}

	public void setEditNetFlg(String editNetFlg) {
		this.editNetFlg = editNetFlg;
	}
	
	
	public String getEditMonitorFlg() {
		return editMonitorFlg;
	}

	public void setEditMonitorFlg(String editMonitorFlg) {
		this.editMonitorFlg = editMonitorFlg;
	}

	/**
	 * @return lastupdatedate
	 */
	public String getLastupdatedate() {
		return lastupdatedate;
	}

	/**
	 * @param lastupdatedate Set lastupdatedate.
	 */
	public void setLastupdatedate(String lastupdatedate) {
		// Nothing in this class fills the update date or time, so both stay null until a caller
		// sets them, even though both are listed as columns.
		this.lastupdatedate = lastupdatedate;
	}

	/**
	 * @return lastupdatetime
	 */
	public String getLastupdatetime() {
		return lastupdatetime;
	}

	/**
	 * @param lastupdatetime Set lastupdatetime.
	 */
	public void setLastupdatetime(String lastupdatetime) {
		this.lastupdatetime = lastupdatetime;
	}
	
	
	
	
}
