package bsp.auto.managed.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineChartStatusDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.TdEffectiveDto;
import bsp.auto.dto.TmJobInfoDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;
import bsp.auto.service.define.NetworkDefineService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NetworkDefineManager extends AbstractManager {

	/** Sort Key */
	private String sortKey;

	/** Sort Type */
	private int sortType;

	/** Page Row Max */
	private String pageRowMax;

	/** Page Col Max */
	private String pageColMax;

	/** PreNetworkData, DataWaitData, ResourceData */
	private String	preNetworkArr;
	private String	dataWaitArr;
	private String	resourceArr;

	/** edit mode */
	private String editMode;

	private String jobEditMode;

	/** job refresh flag */
	private String jobRefreshFlag;

	private String jobChartFlag;

	private String frameRefresh;

	/** network refresh flag */
	private String networkRefreshFlag;

	private String networkChartFlag;

	private String netWorkListChartFlg;

	private NetworkDefineService networkDefineService;
	private NetworkDefineDto networkDefineDto;
	private NetworkDefineDto networkSearchDto;
	private NetworkDefineDto saveNetworkDto;
	private TdEffectiveDto effectDto;
	private TdEffectiveDto expiryDto;
	private TmJobInfoDto jobInfoDto;
	private HashMap<Integer, Integer> jobNoEditModeMap;
	private HashMap<Integer, Integer> newOldJobNoMap;
	private int selJobNumber;
	private ArrayList<TmJobInfoDto> preJobInfoList;
	private ArrayList<TmJobInfoDto> recJobInfoList;
	private HashMap<Integer, TmJobInfoDto> jobInfoMap;
	private SearchResult searchResult;
	private ArrayList<TdEffectiveDto> valDayList;
	private Condition cond;
	private UserInfo userInfo;

	private int initPageCount;

	private ArrayList<NetGRPDDto> netwkGrpList;
	private String groupId;
	private boolean	isStartSet;
	private List<String> headerListDT;
	private List<List<String>> networkListDT;
	private int displayNum;

	/**
	 * Held as a string flag that starts at "0".
	 */
	private String netIdDisplay = "0";
	private int attrIndex;

	/**
	 * Held as a string flag that starts at "0".
	 */
	private String netGroupDisabled = "0";

	private DefineChartManager defineChartManager;

	private int isPreNetwork;
	private int isDelete;
	private int isExistedNetwork = 0 ;
	private int checkedNetworkID = 0 ;
	private String newFlag;
	private String pageCntRefresh;
	private String networkIdC;
	private String effectNumberC;
	private String networkIdO;
	private String effectNumberO;
	private String networkIdNew;
	private String lastUpdDateC;
	private String lastUpdTimeC;
	/** ジョブNo*/
	private String jobNumber;

	private boolean jobCopyFlag;

	/** flag of search */
	private boolean hasSearch = false;

	private UserColumnInfoService userColumnInfoService;

	private String tableId;

	/*
	 * ネットワーク削除処理
	 *
	 * 参照ネットワーク登録確認
	 * ネットワーク定義参照閑数の呼出し
	 * 依存関係のチェック
	 * リソースのチェック
	 * 属性テーブル削除ステータス登録
	 * ネットワーク削除閑数の呼び出し
	 * リターン
	 *
	 */
	public String deleteNetworkDefine(){

		LogWriter.methodStart();

		try {

			// 02.参照ネットワークのネットワーク情報の登録確認
			NetworkDefineDto deleteDto = new NetworkDefineDto();
			deleteDto.setAgentName(getAgentName());
			deleteDto.setNetworkId(networkDefineDto.getNetworkId());
			// Process mode 2 is passed to the service along with the DTO for the checks and the
			// delete below.
			deleteDto.setProcessModeFlag(2);

			// The reference-network check runs before anything is read or changed; when it fails,
			// message 50200007 is shown with the network ID and the list is reloaded without
			// deleting.
			boolean checkOK = networkDefineService.referNetworkSch(userInfo, deleteDto.getNetworkId(), deleteDto);

			if (!checkOK) {

				String[] args = { deleteDto.getNetworkId() };
				outputMessage(50200007L, args);

				LogWriter.methodEnd();
				return referNetworkDefineList();
			}

			// 03.ネットワーク定義参照閑数の呼出し
			NetworkDefineDto referDto = networkDefineService.referNetworkDefine(userInfo, deleteDto);

			// A null reference result means the network could not be read, so message 10400004 is
			// shown and nothing is deleted.
			if (!NetworkUtils.isNotNull(referDto)) {

				// 以下の登録が取れませんでした。（ネットワークＩＤ＜NNNNNNNNNNNNNNNNNNNN＞）
				String[] args = NetworkUtils.generateMessageArguments("network", deleteDto.getNetworkId(), false);
				outputMessage(10400004L, args);

				LogWriter.methodEnd();
				return referNetworkDefineList();
			}

			// 05.依存関係・リソースのチェック
			deleteDto.setTotentry(0);
			// Stays true until the first list entry has copied its header values into the delete
			// DTO.
			boolean isNotSet = true;

			for (NetworkDefineDto dto : referDto.getNetworkList()) {

				if (isNotSet) {
					deleteDto.setEffectiveNumber(dto.getEffectiveNumber());
					deleteDto.setGroupId(dto.getGroupId());
					deleteDto.setKlass(dto.getKlass());
					// Only the first entry of the referred network list fills the delete DTO's
					// effective number, group, class, qualifier and data-wait list; later entries
					// are still passed to configNetworkDelete but never overwrite these fields.
					deleteDto.setSystemQualifier(dto.getSystemQualifier());

					deleteDto.setDataWaitList(dto.getDataWaitList());

					isNotSet = false;
				}

				// 依存関係・リソースのチェック
				configNetworkDelete(dto);
			}

			// The delete DTO carries the full list from the reference call, so every
			// effective-date entry found there is handed to the delete service, not only the one
			// shown on screen.
			deleteDto.setNetworkList(referDto.getNetworkList());

			// 06.ステータステーブルの適用日リストを取得
			boolean checkResult = setEffectDateList(deleteDto);
			// Unlike the later failure paths, this return and the next one skip
			// LogWriter.methodEnd() and return the list outcome directly instead of reloading it
			// through referNetworkDefineList().
			if (!checkResult)
				return "networkDefine_list";

			// 07.ネットワークグループリストを取得
			checkResult = setNetGroupList(deleteDto);
			if (!checkResult)
				return "networkDefine_list";

			// 08.データ待ち情報リストを取得
			checkResult = setDataWaitList(deleteDto);

			if(!checkResult){
				LogWriter.methodEnd();
				return "networkDefine_list";
			}

			int sizeNet = deleteDto.getNetworkList().size();
			for (int i = 0; i < sizeNet; i++) {
				// Only the entry whose effect date equals the screen's date gets the screen's
				// last-update date and time; the other entries keep what the reference call
				// returned. If no entry matches, the delete DTO's effect date is never set.
				// getEffectDate() on a list entry must not be null here, or the loop throws and
				// the generic error path runs.
				if(deleteDto.getNetworkList().get(i).getEffectDate().equals(networkDefineDto.getEffectDate())){
					deleteDto.setEffectDate(networkDefineDto.getEffectDate());
					deleteDto.getNetworkList().get(i).setLastUpdDate(networkDefineDto.getLastUpdDate());
					deleteDto.getNetworkList().get(i).setLastUpdTime(networkDefineDto.getLastUpdTime());
				}
			}

			// The delete runs only after the effect-date, group and data-wait lists have all
			// loaded; if any of them fails, the method returns before this call.
			networkDefineService.deleteNetworkDefine(userInfo, deleteDto);

			// The success message is set before the chart status update, so it stays in the
			// request even if that update throws and the generic error message is added as well.
			FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(10400023L));

			// Update the delete status of the define chart
			NetworkDefineChartStatusDto keyDto = new NetworkDefineChartStatusDto();
			// The chart delete status is keyed by agent name and monitor ID only, not by the
			// deleted network ID.
			keyDto.setAgentName(getAgentName());
			keyDto.setMonitorId(getMonitorId());
			defineChartManager.updateDelStatus(keyDto);

		} catch (ServiceException e) {
			FacesUtils.addErrorMessage(e.getMessage());
			return referNetworkDefineList();

		} catch (Exception ex) {
			LogWriter.exception(ex);

			// アプリケーション内部エラーが発生しました。ログを参照してください。（msg=ErrorMessage）
			outputMessage(10000006L);
			return referNetworkDefineList();
		}

		LogWriter.methodEnd();
		return referNetworkDefineList();
	}

	/**
	 * ジョブチャート表示のアクション
	 *
	 */
	public String referJobListChart() {

		LogWriter.methodStart();

		try {

			ArrayList<TmJobInfoDto> jobDtoList = networkDefineDto.getJobInfoList();
			// An empty job list leaves jobChartData and jobSpecialLine unset in the request, but
			// the job_chart outcome is still returned.
			if (!jobDtoList.isEmpty()) {
				ArrayList<TmJobInfoDto> editDtoList = new ArrayList<TmJobInfoDto>();

				// Each job's six predecessor numbers are turned into names by looking them up in
				// the same list. The DTOs are changed in place, so networkDefineDto's job list
				// carries the new names and conditions afterwards.
				for (TmJobInfoDto oldDto : jobDtoList) {
					oldDto.setPreJobId1(getPreJobName(oldDto.getPreJobNumber1(), jobDtoList));
					oldDto.setPreJobId2(getPreJobName(oldDto.getPreJobNumber2(), jobDtoList));
					oldDto.setPreJobId3(getPreJobName(oldDto.getPreJobNumber3(), jobDtoList));
					oldDto.setPreJobId4(getPreJobName(oldDto.getPreJobNumber4(), jobDtoList));
					oldDto.setPreJobId5(getPreJobName(oldDto.getPreJobNumber5(), jobDtoList));
					oldDto.setPreJobId6(getPreJobName(oldDto.getPreJobNumber6(), jobDtoList));
					oldDto.setJobCond(getJobCond(oldDto.getJobNumber(), jobDtoList));
					editDtoList.add(oldDto);
				}

				setJobCond(editDtoList);
				// sortList gets both the edited list and the source list; here both hold the same
				// DTO objects.
				ArrayList<TmJobInfoDto> sortList = sortList(editDtoList, jobDtoList);

				// convertData returns at least two strings: index 0 is the chart data and index 1
				// is the special-line data.
				String[] jobCharArray = convertData(sortList);
				FacesUtils.setRequest("jobChartData", jobCharArray[0]);
				FacesUtils.setRequest("jobSpecialLine", jobCharArray[1]);
			}

		} catch (Exception ex) {
			LogWriter.exception(ex);
			outputMessage(10000006L);
		}

		LogWriter.methodEnd();

		return "job_chart";
	}

	// Getter and Setter
	public NetworkDefineService getNetworkDefineService() {
		return networkDefineService;
	}

	public void setNetworkDefineService(NetworkDefineService networkDefineService) {
		this.networkDefineService = networkDefineService;
	}

	public NetworkDefineDto getNetworkDefineDto() {
		return networkDefineDto;
	}

	public void setNetworkDefineDto(NetworkDefineDto networkDefineDto) {
		this.networkDefineDto = networkDefineDto;
	}

	public NetworkDefineDto getNetworkSearchDto() {
		return networkSearchDto;
	}

	public void setNetworkSearchDto(NetworkDefineDto networkSearchDto) {
		this.networkSearchDto = networkSearchDto;
	}

	public TdEffectiveDto getEffectDto() {
		return effectDto;
	}

	public void setEffectDto(TdEffectiveDto effectDto) {
		this.effectDto = effectDto;
	}

	public TdEffectiveDto getExpiryDto() {
		return expiryDto;
	}

	public void setExpiryDto(TdEffectiveDto expiryDto) {
		this.expiryDto = expiryDto;
	}

	public TmJobInfoDto getJobInfoDto() {
		return jobInfoDto;
	}

	public void setJobInfoDto(TmJobInfoDto jobInfoDto) {
		this.jobInfoDto = jobInfoDto;
	}

	public int getSelJobNumber() {
		return selJobNumber;
	}

	public void setSelJobNumber(int selJobNumber) {
		this.selJobNumber = selJobNumber;
	}

	public ArrayList<TmJobInfoDto> getPreJobInfoList() {
		return preJobInfoList;
	}

	public void setPreJobInfoList(ArrayList<TmJobInfoDto> preJobInfoList) {
		this.preJobInfoList = preJobInfoList;
	}

	public ArrayList<TmJobInfoDto> getRecJobInfoList() {
		return recJobInfoList;
	}

	public void setRecJobInfoList(ArrayList<TmJobInfoDto> recJobInfoList) {
		this.recJobInfoList = recJobInfoList;
	}

	public HashMap<Integer, TmJobInfoDto> getJobInfoMap() {
		return jobInfoMap;
	}

	public void setJobInfoMap(HashMap<Integer, TmJobInfoDto> jobInfoMap) {
		this.jobInfoMap = jobInfoMap;
	}

	public SearchResult getSearchResult() {
		return searchResult;
	}

	public void setSearchResult(SearchResult searchResult) {
		this.searchResult = searchResult;
	}

	public Condition getCond() {
		return cond;
	}

	public void setCond(Condition cond) {
		this.cond = cond;
	}

	public ArrayList<TdEffectiveDto> getValDayList() {
		return valDayList;
	}

	public void setValDayList(ArrayList<TdEffectiveDto> valDayList) {
		this.valDayList = valDayList;
	}

	public String getEditMode() {
		return editMode;
	}

	public void setEditMode(String editMode) {
		this.editMode = editMode;
	}

	public String getJobEditMode() {
		return jobEditMode;
	}

	public void setJobEditMode(String jobEditMode) {
		this.jobEditMode = jobEditMode;
	}

	public String getJobRefreshFlag() {
		return jobRefreshFlag;
	}

	public void setJobRefreshFlag(String jobRefreshFlag) {
		this.jobRefreshFlag = jobRefreshFlag;
	}

	public String getFrameRefresh() {
		return frameRefresh;
	}

	public void setFrameRefresh(String frameRefresh) {
		this.frameRefresh = frameRefresh;
	}

	public String getJobChartFlag() {
		return jobChartFlag;
	}

	public void setJobChartFlag(String jobChartFlag) {
		this.jobChartFlag = jobChartFlag;
	}

	public String getNetworkRefreshFlag() {
		return networkRefreshFlag;
	}

	public void setNetworkRefreshFlag(String networkRefreshFlag) {
		this.networkRefreshFlag = networkRefreshFlag;
	}

	public String getNetworkChartFlag() {
		return networkChartFlag;
	}

	public void setNetworkChartFlag(String networkChartFlag) {
		this.networkChartFlag = networkChartFlag;
	}

	public String getNetWorkListChartFlg() {
		return netWorkListChartFlg;
	}

	public void setNetWorkListChartFlg(String netWorkListChartFlg) {
		this.netWorkListChartFlg = netWorkListChartFlg;
	}

	public String getPreNetworkArr() {
		return preNetworkArr;
	}

	public void setPreNetworkArr(String preNetworkArr) {
		this.preNetworkArr = preNetworkArr;
	}

	public String getDataWaitArr() {
		return dataWaitArr;
	}

	public void setDataWaitArr(String dataWaitArr) {
		this.dataWaitArr = dataWaitArr;
	}

	public String getResourceArr() {
		return resourceArr;
	}

	public void setResourceArr(String resourceArr) {
		this.resourceArr = resourceArr;
	}

	public String getPageRowMax() {
		return pageRowMax;
	}

	public void setPageRowMax(String pageRowMax) {
		this.pageRowMax = pageRowMax;
	}

	public String getPageColMax() {
		return pageColMax;
	}

	public void setPageColMax(String pageColMax) {
		this.pageColMax = pageColMax;
	}

	@Override
	public String getAgentName() {
		return agentName;
	}

	@Override
	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	@Override
	public String getMonitorId() {
		return monitorId;
	}

	@Override
	public void setMonitorId(String monitorId) {
		this.monitorId = monitorId;
	}

	public String getUserId() {
		// Throws NullPointerException if userInfo has not been set.
		return this.userInfo.getUserDetail().getUserId();
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public List<List<String>> getNetworkListDT() {
		return networkListDT;
	}

	public void setNetworkListDT(List<List<String>> networkListDT) {
		this.networkListDT = networkListDT;
	}

	public String getHeader01() {
		// The header list is built from the user's profile column setting on the first call and
		// then kept. getHeader02 to getHeader14 read it without building it, so getHeader01 must
		// be evaluated first.
		if(NetworkUtils.isNullOrEmpty(headerListDT)){
			String displayItems = userInfo.getUserProfile().getMmDipsColumns();
			headerListDT = NetworkUtils.generateHeaderList(displayItems);
		}

		// Each header getter reads a fixed index from 0 to 13, so the built list needs at least 14
		// entries or the getter throws IndexOutOfBoundsException.
		return headerListDT.get(0);
	}

	public String getHeader02() {
		return headerListDT.get(1);
	}

	public String getHeader03() {
		return headerListDT.get(2);
	}

	public String getHeader04() {
		return headerListDT.get(3);
	}

	public String getHeader05() {
		return headerListDT.get(4);
	}

	public String getHeader06() {
		return headerListDT.get(5);
	}

	public String getHeader07() {
		return headerListDT.get(6);
	}

	public String getHeader08() {
		return headerListDT.get(7);
	}

	public String getHeader09() {
		return headerListDT.get(8);
	}

	public String getHeader10() {
		return headerListDT.get(9);
	}

	public String getHeader11() {
		return headerListDT.get(10);
	}

	public String getHeader12() {
		return headerListDT.get(11);
	}

	public String getHeader13() {
		return headerListDT.get(12);
	}

	public String getHeader14() {
		return headerListDT.get(13);
	}

	public int getDisplayNum() {
		return displayNum;
	}

	public void setDisplayNum(int displayNum) {
		this.displayNum = displayNum;
	}

	public int getAttrIndex() {
		return attrIndex;
	}

	public void setAttrIndex(int attrIndex) {
		this.attrIndex = attrIndex;
	}

	public String getNetIdDisplay() {
		return netIdDisplay;
	}

	public void setNetIdDisplay(String netIdDisplay) {
		this.netIdDisplay = netIdDisplay;
	}

	public String getSortKey() {
		return sortKey;
	}

	public void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}

	public int getSortType() {
		return sortType;
	}

	public void setSortType(int sortType) {
		this.sortType = sortType;
	}

	public String getNetGroupDisabled() {
		return netGroupDisabled;
	}

	public void setNetGroupDisabled(String netGroupDisabled) {
		this.netGroupDisabled = netGroupDisabled;
	}

	public HashMap<Integer, Integer> getJobNoEditModeMap() {
		return jobNoEditModeMap;
	}

	public void setJobNoEditModeMap(HashMap<Integer, Integer> jobNoEditModeMap) {
		this.jobNoEditModeMap = jobNoEditModeMap;
	}

	public HashMap<Integer, Integer> getNewOldJobNoMap() {
		return newOldJobNoMap;
	}

	public void setNewOldJobNoMap(HashMap<Integer, Integer> newOldJobNoMap) {
		this.newOldJobNoMap = newOldJobNoMap;
	}

	public NetworkDefineDto getSaveNetworkDto() {
		return saveNetworkDto;
	}

	public void setSaveNetworkDto(NetworkDefineDto saveNetworkDto) {
		this.saveNetworkDto = saveNetworkDto;
	}

	public boolean getStartSet() {
		return isStartSet;
	}

	public void setStartSet(boolean isStartSet) {
		this.isStartSet = isStartSet;
	}

	public int getInitPageCount() {
		return initPageCount;
	}

	public void setInitPageCount(int initPageCount) {
		this.initPageCount = initPageCount;
	}

	public ArrayList<NetGRPDDto> getNetwkGrpList() {
		return netwkGrpList;
	}

	public void setNetwkGrpList(ArrayList<NetGRPDDto> netwkGrpList) {
		this.netwkGrpList = netwkGrpList;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public DefineChartManager getDefineChartManager() {
		return defineChartManager;
	}

	public void setDefineChartManager(DefineChartManager defineChartManager) {
		this.defineChartManager = defineChartManager;
	}

	public int getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(int isDelete) {
		this.isDelete = isDelete;
	}

	public int getIsPreNetwork() {
		return isPreNetwork;
	}

	public void setIsPreNetwork(int checkResult) {
		this.isPreNetwork = checkResult;
	}

	public void checkIsPreNetwork(){

		try{
			//カラム情報の設定
			setTableId("dnt002");
			super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));
			NetworkDefineDto networkDto = new NetworkDefineDto();

			networkDto.setAgentName(getAgentName());
			// A missing service is reported as ServiceException 10000006. This is caught just
			// below, so the page shows the message instead of the exception escaping.
			if (this.networkDefineService == null) {
				// DatabaseAccess:DAO生成失敗.
				String[] errParam = {};
				throw new ServiceException(10000006L, 1L, errParam, 0L, null);
			}

			networkDto.setNetworkId(networkDefineDto.getNetworkId());

			boolean isPrenetwork = networkDefineService.isPreNetwork(userInfo, networkDto);

		    // The delete flag is set to 1 after the pre-network check succeeds, whether or not the
		    // network is a pre-network.
		    setIsDelete(1);

		    if(isPrenetwork){
		    	setIsPreNetwork(1);
		    }else{
		    	setIsPreNetwork(0);
		    }

		    // The list is reloaded so the page shows the current data along with the flags; the
		    // outcome string it returns is not used.
		    referNetworkDefineList();

		}catch (ServiceException e) {
			FacesUtils.addErrorMessage(e.getMessage());
		}
	}

	//jobネットワークがDBに登録されているかをチェックする
	public void checkIsExistedNetwork() throws ServiceException{

		NetworkDefineDto networkDto = new NetworkDefineDto();

		networkDto.setAgentName(getAgentName());
		if (this.networkDefineService == null) {
			// DatabaseAccess:DAO生成失敗.
			String[] errParam = {};
			throw new ServiceException(10000006L, 1L, errParam, 0L, null);
		}
		networkDto.setNetworkId(networkDefineDto.getNetworkId());
		boolean isExtedNetwork = networkDefineService.isExistedNetwork(userInfo, networkDto);

	    // The flag becomes 1 when the service reports the network as stored and 0 otherwise; it
	    // keeps its initial value of 0 until this method runs.
	    if(isExtedNetwork){
	    	setIsExistedNetwork(1);
	    }else{
	    	setIsExistedNetwork(0);
	    }

	}

	public String getNewFlag() {
		return newFlag;
	}

	public void setNewFlag(String newFlag) {
		this.newFlag = newFlag;
	}

	public String getPageCntRefresh() {
		return pageCntRefresh;
	}

	public void setPageCntRefresh(String pageCntRefresh) {
		this.pageCntRefresh = pageCntRefresh;
	}

	public String getNetworkIdC() {
		return networkIdC;
	}

	public void setNetworkIdC(String networkIdC) {
		this.networkIdC = networkIdC;
	}

	public String getEffectNumberC() {
		return effectNumberC;
	}

	public void setEffectNumberC(String effectNumberC) {
		this.effectNumberC = effectNumberC;
	}

	public String getNetworkIdO() {
		return networkIdO;
	}

	public void setNetworkIdO(String networkIdO) {
		this.networkIdO = networkIdO;
	}

	public String getEffectNumberO() {
		return effectNumberO;
	}

	public void setEffectNumberO(String effectNumberO) {
		this.effectNumberO = effectNumberO;
	}

	public String getNetworkIdNew() {
		return networkIdNew;
	}

	public void setNetworkIdNew(String networkIdNew) {
		this.networkIdNew = networkIdNew;
	}

	public String getLastUpdDateC() {
		return lastUpdDateC;
	}

	public void setLastUpdDateC(String lastUpdDateC) {
		this.lastUpdDateC = lastUpdDateC;
	}

	public String getLastUpdTimeC() {
		return lastUpdTimeC;
	}

	public void setLastUpdTimeC(String lastUpdTimeC) {
		this.lastUpdTimeC = lastUpdTimeC;
	}

	/**
	 * @return jobNumber
	 */
	public String getJobNumber() {
		return jobNumber;
	}

	/**
	 * @param jobNumber セットする jobNumber
	 */
	public void setJobNumber(String jobNumber) {
		this.jobNumber = jobNumber;
	}

	public int getIsExistedNetwork() {
		return isExistedNetwork;
	}

	public void setIsExistedNetwork(int checkResult) {
		this.isExistedNetwork = checkResult;
	}

	public int getCheckedNetworkID() {
		return checkedNetworkID;
	}

	public void setCheckedNetworkID(int checkedNetworkID) {
		this.checkedNetworkID = checkedNetworkID;
	}

	public boolean isJobCopyFlag() {
		return jobCopyFlag;
	}

	public void setJobCopyFlag(boolean jobCopyFlag) {
		this.jobCopyFlag = jobCopyFlag;
	}

	public boolean isHasSearch() {
		return hasSearch;
	}

	public void setHasSearch(boolean hasSearch) {
		this.hasSearch = hasSearch;
	}

	public void setUserColumnInfoService(UserColumnInfoService userColumnInfoService) {
		this.userColumnInfoService = userColumnInfoService;
	}

	public String getTableId() {
		return tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}
}
