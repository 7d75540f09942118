/*
 * Backs the monitor administration screens: referList pages through monitors using the shared
 * Condition with a single sort field, and referMonitorInfo loads one monitor's parameter entries
 * by agent name and monitor ID and splits them into 32 lists, one per section name. The edit view
 * works on these lists. updateMonitorInfo joins them back, in list order, into the DTO's parameter
 * list, sends it to the service, then calls redisplay to reload. clear must run before each split
 * because setParaListTree only appends. Errors never escape: they become messages under the
 * RESULT_MESSAGE key, and each action returns a fixed view name.
 */
package bsp.auto.managed.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dto.MonitorDto;
import bsp.auto.dto.MonitorListDto;
import bsp.auto.dto.ParameterInfoDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SortField;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.admin.MonitorService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;

import java.util.ArrayList;

/**
 * <br>機能　　：モニター管理manager<br>
 * <br>メソッド：<br>
 * 構文％referList<br>
 * 構文% referMonitorInfo<br>
 * 構文% updateMonitorInfo<br>
 */
public class MonitorManager extends AbstractManager {
	/**
	 * Page number used by the constructor and whenever referList is asked to restart paging.
	 */
	private static final int FIRST_PAGE = 1;

	/** 文字コード　文字列 */
	private final static String JIS = "Shift_JIS";

	/** 結果登録：編集リスト */
	final private static String MONITOR_LIST = "MONITOR_list";

	/** 結果登録：編集  */
	final private static String MONITOR_EDIT = "MONITOR_edit";

	/** 結果登録：編集  */
	final private static String MONITOR_DTO = "MONITOR_dto";

	/** アクセスエラー */
	final private static long ERROR_NO_RIGHT = 10200001;

	/** Dto */
	private MonitorDto monitorDto;

	/**
	 * Replaced on each referList call; starts as an empty result so the list view has something to
	 * read before the first search.
	 */
	private SearchResult searchResult;
	/** Service */
	private MonitorService monitorService;

	/**
	 * Holds paging and the sort list between calls; referList writes the service's page and page
	 * count back into it, so the next call continues from there.
	 */
	private Condition cond;
	/**
	 * Passed to every service call and, when paging restarts, the source of the page size.
	 */
	private UserInfo userInfo;

	/**
	 * Each list holds the entries of one section, assigned in setShowParameterList; the numbering
	 * also fixes the order in which setUpdateDto joins them back for an update.
	 */
	private ArrayList<ParameterInfoDto> paraListTree1;
	private ArrayList<ParameterInfoDto> paraListTree2;
	private ArrayList<ParameterInfoDto> paraListTree3;
	private ArrayList<ParameterInfoDto> paraListTree4;
	private ArrayList<ParameterInfoDto> paraListTree5;
	private ArrayList<ParameterInfoDto> paraListTree6;
	private ArrayList<ParameterInfoDto> paraListTree7;
	private ArrayList<ParameterInfoDto> paraListTree8;
	private ArrayList<ParameterInfoDto> paraListTree9;
	private ArrayList<ParameterInfoDto> paraListTree10;
	private ArrayList<ParameterInfoDto> paraListTree11;
	private ArrayList<ParameterInfoDto> paraListTree12;
	private ArrayList<ParameterInfoDto> paraListTree13;
	private ArrayList<ParameterInfoDto> paraListTree14;
	private ArrayList<ParameterInfoDto> paraListTree15;
	private ArrayList<ParameterInfoDto> paraListTree16;
	private ArrayList<ParameterInfoDto> paraListTree17;
	private ArrayList<ParameterInfoDto> paraListTree18;
	private ArrayList<ParameterInfoDto> paraListTree19;
	private ArrayList<ParameterInfoDto> paraListTree20;
	private ArrayList<ParameterInfoDto> paraListTree21;
	private ArrayList<ParameterInfoDto> paraListTree22;
	private ArrayList<ParameterInfoDto> paraListTree23;
	private ArrayList<ParameterInfoDto> paraListTree24;
	private ArrayList<ParameterInfoDto> paraListTree25;
	private ArrayList<ParameterInfoDto> paraListTree26;
	private ArrayList<ParameterInfoDto> paraListTree27;
	private ArrayList<ParameterInfoDto> paraListTree28;
	private ArrayList<ParameterInfoDto> paraListTree29;
	private ArrayList<ParameterInfoDto> paraListTree30;
	private ArrayList<ParameterInfoDto> paraListTree31;
	private ArrayList<ParameterInfoDto> paraListTree32;
	/**
	 * Key for referMonitorInfo; only empty strings stop the lookup.
	 */
	private String monitorId;
	private String agentName;

	/**
	 * The value "0" makes referList restart paging with the user's list size; any other value,
	 * including null, keeps the page and size already in cond.
	 */
	private String newFlag;

	/**
	 * Default sort column, used as the single SortField in referList until the view sets another.
	 */
	private String sortKey = "monitorId";

	/** ソート種別(1:降順,0:昇順) */
	private int sortType = 0;

	/** ユーザ別列表示情報のサービス */
	private UserColumnInfoService userColumnInfoService;

	/** 一覧のテーブルID*/
	private static final String MONITOR_LIST_TABLEID = "smd003";

	/**
	 * ユーザ別列表示情報のサービス
	 * @param userColumnInfoService ユーザ別列表示情報のサービス
	 */
	public void setUserColumnInfoService(UserColumnInfoService userColumnInfoService) {
		this.userColumnInfoService = userColumnInfoService;
	}

	public MonitorManager() {
		// Starts on page 1 with 10 rows per page; the first referList with newFlag "0" replaces
		// the 10 with the user's profile setting.
		cond = new Condition(FIRST_PAGE, 10, new MonitorListDto(), new MonitorListDto());
		searchResult = new SearchResult(0);
		monitorDto = new MonitorDto();

		// Fills every section list so the getters never return null before a monitor is loaded.
		clear();
	}

	/**
	 * クリア
	 */
	private void clear() {
		// Assigns new lists rather than emptying the old ones, so a list already handed to the
		// view is left as it was.
		paraListTree1 = new ArrayList<ParameterInfoDto>();
		paraListTree2 = new ArrayList<ParameterInfoDto>();
		paraListTree3 = new ArrayList<ParameterInfoDto>();
		paraListTree4 = new ArrayList<ParameterInfoDto>();
		paraListTree5 = new ArrayList<ParameterInfoDto>();
		paraListTree6 = new ArrayList<ParameterInfoDto>();
		paraListTree7 = new ArrayList<ParameterInfoDto>();
		paraListTree8 = new ArrayList<ParameterInfoDto>();
		paraListTree9 = new ArrayList<ParameterInfoDto>();
		paraListTree10 = new ArrayList<ParameterInfoDto>();
		paraListTree11 = new ArrayList<ParameterInfoDto>();
		paraListTree12 = new ArrayList<ParameterInfoDto>();
		paraListTree13 = new ArrayList<ParameterInfoDto>();
		paraListTree14 = new ArrayList<ParameterInfoDto>();
		paraListTree15 = new ArrayList<ParameterInfoDto>();
		paraListTree16 = new ArrayList<ParameterInfoDto>();
		paraListTree17 = new ArrayList<ParameterInfoDto>();
		paraListTree18 = new ArrayList<ParameterInfoDto>();
		paraListTree19 = new ArrayList<ParameterInfoDto>();
		paraListTree20 = new ArrayList<ParameterInfoDto>();
		paraListTree21 = new ArrayList<ParameterInfoDto>();
		paraListTree22 = new ArrayList<ParameterInfoDto>();
		paraListTree23 = new ArrayList<ParameterInfoDto>();
		paraListTree24 = new ArrayList<ParameterInfoDto>();
		paraListTree25 = new ArrayList<ParameterInfoDto>();
		paraListTree26 = new ArrayList<ParameterInfoDto>();
		paraListTree27 = new ArrayList<ParameterInfoDto>();
		paraListTree28 = new ArrayList<ParameterInfoDto>();
		paraListTree29 = new ArrayList<ParameterInfoDto>();
		paraListTree30 = new ArrayList<ParameterInfoDto>();

		paraListTree31 = new ArrayList<ParameterInfoDto>();
		paraListTree32 = new ArrayList<ParameterInfoDto>();

	}

	/************************************************************************
	 * モニタ管理一覧参照
	 *
	 * @return tiles定義名称
	 ***********************************************************************/
	public String referList() {

		LogWriter.methodStart();
		try {
			//結果クリア
			searchResult = new SearchResult(0);

			// Example: a profile list size of 50 gives pageCount 50 and page 1; with newFlag null
			// the page kept in cond from the last call is requested again.
			if ("0".equals(newFlag)) {
				int pageCount = userInfo.getUserProfile().getDisplistNum();
				cond.setPageCount(pageCount);
				cond.setPage(FIRST_PAGE);
			}

			/*ソート情報の設定*/
			ArrayList<SortField> sortKeyList = cond.getSortKeyList();
			// Emptied first so repeated calls do not stack sort fields; the service always
			// receives exactly one, built from sortKey and sortType.
			sortKeyList.clear();
			SortField monitorSort = new SortField(sortKey, sortType);
			sortKeyList.add(monitorSort);
			try {
				//一覧表ラベル設定
				super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, MONITOR_LIST_TABLEID));

				// モニター管理一覧
				searchResult = monitorService.referList(this.userInfo, cond, true);
				// A non-null page list counts as success, and the service's current page and page
				// count are copied back so a page it adjusted sticks; a null list shows the
				// ERR_CD_00000006 resource message instead.
				if (searchResult.getPageList() != null) {
					cond.setPage(searchResult.getNowPage());
					cond.setPageCount(searchResult.getPageCount());

				} else {
					FacesUtils.addErrorMessage("RESULT_MESSAGE", FacesUtils.getMessageResource("ERR_CD_00000006"));
				}
			} catch (ServiceException e) {
				// 権限エラーはリソースのメッセージに置き換える
				if (ERROR_NO_RIGHT == e.getErrorCode()) {
					// Only error code 10200001 is swapped for message 6 from ErrorMessage; any
					// other ServiceException shows its own message text.
					e = new ServiceException(ErrorMessage.getMessage(6));
				}
				FacesUtils.addErrorMessage("RESULT_MESSAGE", e.getMessage());
			}

		} catch (Exception ex) {
			// Anything else thrown in this method, including by the user profile lookup, is logged
			// and reported with the general message for code 10000006.
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage("RESULT_MESSAGE", ErrorMessage.getErrorMessage(10000006L, 1));

		}
		LogWriter.methodEnd();
		// The same view name comes back whether the search succeeded or failed, so the messages
		// are shown on the list view.
		return MONITOR_LIST;
	}

	/************************************************************************
	 * モニタ情報を取得
	 *
	 * @return tiles定義名称
	 ***********************************************************************/
	public String referMonitorInfo() {

		LogWriter.methodStart();
		try {

			// A new DTO and fresh lists come first, so nothing from the previously shown monitor
			// remains if the lookup is skipped or fails.
			monitorDto = new MonitorDto();
			clear();
			// Only empty strings skip the lookup; a null ID or name passes, because
			// "".equals(null) is false. When skipped, the view gets an empty DTO and empty lists.
			if (!"".equals(monitorId) && !"".equals(agentName)) {
				// The request DTO carries the Shift_JIS content type together with the key;
				// redisplay later reuses whatever DTO the service returned as its query.
				monitorDto.setContentType(JIS);
				monitorDto.setAgentName(agentName);
				monitorDto.setMonitorID(monitorId);
				try {
					// The returned DTO replaces the field. If the service throws, the assignment
					// does not happen and the field keeps the request DTO with its key set.
					monitorDto = monitorService.referMonitorInfo(this.userInfo, this.monitorDto);
					// Item names are set on the DTO's own entries before the split; because the
					// lists hold the same references, the names also appear through the section
					// lists.
					if (monitorDto != null) {
						// アイテム名を設定
						setItemName();
						// モニタ管理に表示するDTOを設定
						setShowParameterList();
					}
				} catch (ServiceException e) {
					// Service failures show the service's message; the section lists stay empty
					// from the clear above.
					FacesUtils.addErrorMessage("RESULT_MESSAGE", e.getMessage());
				}
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage("RESULT_MESSAGE", ErrorMessage.getErrorMessage(10000006L, 1));

		}
		LogWriter.methodEnd();
		return MONITOR_EDIT;
	}

	/************************************************************************
	 * 再表示
	 *
	 * @return tiles定義名称
	 ***********************************************************************/
	public String redisplay() {

		LogWriter.methodStart();
		try {

			// Needed because setParaListTree appends; without it every reload would add each entry
			// to its list a second time.
			clear();
			// The current DTO is reused as the query, so its agent name, monitor ID and content
			// type from the last load stay in place; only the content fields are reset before it
			// goes back to the service.
			monitorDto.setContent("");
			monitorDto.setBContent(null);
			try {
				monitorDto = monitorService.referMonitorInfo(this.userInfo, this.monitorDto);
				if (monitorDto != null) {
					// アイテム名を設定
					setItemName();
					// モニタ管理に表示するDTOを設定
					setShowParameterList();
				}
			} catch (ServiceException e) {
				FacesUtils.addErrorMessage("RESULT_MESSAGE",
						e.getMessage());
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage("RESULT_MESSAGE", ErrorMessage.getErrorMessage(10000006L, 1));

		}
		LogWriter.methodEnd();
		// Returns a different view name from referMonitorInfo, although both end with the same DTO
		// and lists loaded.
		return MONITOR_DTO;
	}

	/************************************************************************
	 * モニタ情報を更新
	 *
	 * @return tiles定義名称
	 ***********************************************************************/
	public String updateMonitorInfo() {
		LogWriter.methodStart();
		try {

			// The loaded list is dropped and rebuilt from the 32 section lists, so what is sent is
			// whatever the view bound into them. Entries whose section matched none of the 32 IDs
			// are not included.
			monitorDto.setParameterInfoList(null);
			monitorDto = setUpdateDto(monitorDto);
			// A missing or empty key sends nothing, shows no message and does not reload.
			if (monitorDto != null && monitorDto.getAgentName() != null && monitorDto.getMonitorID() != null) {
				if (!"".equals(monitorDto.getAgentName()) && !"".equals(monitorDto.getMonitorID())) {
					try {
						// An empty joined list skips the update and its message, but the reload
						// below still runs and rebuilds the lists from the service.
						if (monitorDto.getParameterInfoList().size() != 0) {
							monitorService.updateMonitorInfo(this.userInfo, monitorDto);
							// The success text is stored as a request attribute, unlike the
							// failures, which go through addErrorMessage.
							FacesUtils.setRequest("RESULT_MESSAGE", FacesUtils
									.getMessageResource("ERR_CD_10400022"));// 更新終了
						}
						//再表示
						redisplay();

					} catch (ServiceException e) {
						// When the update throws, the reload is not reached and the lists keep the
						// user's edited values for correction.
						FacesUtils.addErrorMessage("RESULT_MESSAGE", e.getMessage());
					}
				}
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage("RESULT_MESSAGE", ErrorMessage.getErrorMessage(10000006L, 1));

		}
		LogWriter.methodEnd();
		return MONITOR_DTO;
	}

	/************************************************************************
	 * エントリ情報リストを設定
	 *
	 * @return 　MonitorDto
	 ***********************************************************************/
	private MonitorDto setUpdateDto(MonitorDto monitorDto) {

		// A new list is built on each call, and the DTO's old parameter list is not reused.
		ArrayList<ParameterInfoDto> paraList = new ArrayList<ParameterInfoDto>();
		// Joined in list order: all ARMT entries come first and all ALMLINK entries last, each
		// section keeping its own entry order.
		paraList = setParaList(paraList, paraListTree1);
		paraList = setParaList(paraList, paraListTree2);
		paraList = setParaList(paraList, paraListTree3);
		paraList = setParaList(paraList, paraListTree4);
		paraList = setParaList(paraList, paraListTree5);
		paraList = setParaList(paraList, paraListTree6);
		paraList = setParaList(paraList, paraListTree7);
		paraList = setParaList(paraList, paraListTree8);
		paraList = setParaList(paraList, paraListTree9);
		paraList = setParaList(paraList, paraListTree10);
		paraList = setParaList(paraList, paraListTree11);
		paraList = setParaList(paraList, paraListTree12);
		paraList = setParaList(paraList, paraListTree13);
		paraList = setParaList(paraList, paraListTree14);
		paraList = setParaList(paraList, paraListTree15);
		paraList = setParaList(paraList, paraListTree16);
		paraList = setParaList(paraList, paraListTree17);
		paraList = setParaList(paraList, paraListTree18);
		paraList = setParaList(paraList, paraListTree19);
		paraList = setParaList(paraList, paraListTree20);
		paraList = setParaList(paraList, paraListTree21);
		paraList = setParaList(paraList, paraListTree22);
		paraList = setParaList(paraList, paraListTree23);
		paraList = setParaList(paraList, paraListTree24);
		paraList = setParaList(paraList, paraListTree25);
		paraList = setParaList(paraList, paraListTree26);
		paraList = setParaList(paraList, paraListTree27);
		paraList = setParaList(paraList, paraListTree28);
		paraList = setParaList(paraList, paraListTree29);
		paraList = setParaList(paraList, paraListTree30);
		paraList = setParaList(paraList, paraListTree31);
		paraList = setParaList(paraList, paraListTree32);
		// The DTO passed in is changed in place and returned itself.
		monitorDto.setParameterInfoList(paraList);

		return monitorDto;
	}

	/************************************************************************
	 * モニタ管理に表示するDTOを設定
	 ***********************************************************************/
	private void setShowParameterList() {
		// Exact, case-sensitive match on section name: an entry whose section is "EVTLOG" lands in
		// paraListTree4. Entries are split from the DTO's current parameter list, so item names
		// must already be set.
		paraListTree1 = setParaListTree(paraListTree1, "ARMT");
		paraListTree2 = setParaListTree(paraListTree2, "ASV");
		paraListTree3 = setParaListTree(paraListTree3, "AML");
		paraListTree4 = setParaListTree(paraListTree4, "EVTLOG");
		paraListTree5 = setParaListTree(paraListTree5, "RERUNREC");
		paraListTree6 = setParaListTree(paraListTree6, "TRACE");
		paraListTree7 = setParaListTree(paraListTree7, "SAPR3");
		paraListTree8 = setParaListTree(paraListTree8, "EVTTIMER");
		paraListTree9 = setParaListTree(paraListTree9, "JOBLOG");
		paraListTree10 = setParaListTree(paraListTree10, "LONGNAME");
		paraListTree11 = setParaListTree(paraListTree11, "REMOTE");
		paraListTree12 = setParaListTree(paraListTree12, "NETESTAE");
		paraListTree13 = setParaListTree(paraListTree13, "RESLOCK");
		paraListTree14 = setParaListTree(paraListTree14, "DELAYWATCH");
		paraListTree15 = setParaListTree(paraListTree15, "UTILLOGSET");
		paraListTree16 = setParaListTree(paraListTree16, "NETSTART");
		paraListTree17 = setParaListTree(paraListTree17, "NETLOG");
		paraListTree18 = setParaListTree(paraListTree18, "DATETRANSLATE");
		paraListTree19 = setParaListTree(paraListTree19, "PARAMTRANSLATE");
		paraListTree20 = setParaListTree(paraListTree20, "TIMEINTVLSTART");
		paraListTree21 = setParaListTree(paraListTree21, "WARMNWKQUEHOLD");
		paraListTree22 = setParaListTree(paraListTree22, "JOBPROCANCEL");
		paraListTree23 = setParaListTree(paraListTree23, "JOBDIVCTL");
		paraListTree24 = setParaListTree(paraListTree24, "TIMEINTERVAL");
		paraListTree25 = setParaListTree(paraListTree25, "MONITORRES");
		paraListTree26 = setParaListTree(paraListTree26, "TUNINGPARM");
		paraListTree27 = setParaListTree(paraListTree27, "OPTION");
		paraListTree28 = setParaListTree(paraListTree28, "MONCAPACITY");
		paraListTree29 = setParaListTree(paraListTree29, "PATHSET");
		paraListTree30 = setParaListTree(paraListTree30, "JOBLOGPATH");
		paraListTree31 = setParaListTree(paraListTree31, "AGMLINK");
		paraListTree32 = setParaListTree(paraListTree32, "ALMLINK");


	}

	/************************************************************************
	 * エントリ情報リストを設定
	 *
	 * @return ArrayList<ParameterInfoDto>
	 ***********************************************************************/
	private ArrayList<ParameterInfoDto> setParaList(ArrayList<ParameterInfoDto> paraList, ArrayList<ParameterInfoDto> paraListTree) {
		// A null section list adds nothing. Entries are appended in order to the list passed in,
		// which is changed and returned.
		for (int index = 0; paraListTree != null && index < paraListTree.size(); index++) {

			ParameterInfoDto paraInfoDto = paraListTree.get(index);
			paraList.add(paraInfoDto);

		}
		return paraList;
	}

	/************************************************************************
	 * アイテム名を設定
	 ***********************************************************************/
	private void setItemName() {
		// Item names come from the "name" message resource, looked up with each entry's name as
		// the key.
		String messageFileName = "name";
		for (int index = 0; monitorDto.getParameterInfoList() != null && index < monitorDto.getParameterInfoList().size(); index++) {

			ParameterInfoDto paraInfoDto = (ParameterInfoDto) monitorDto.getParameterInfoList().get(index);

			// Only an empty entry name is skipped; a null name passes the check and goes to the
			// lookup.
			if (!"".equals(paraInfoDto.getEntryName())) {
				// Appending "" leaves the resource name unchanged.
				paraInfoDto.setItemName(FacesUtils.getNameByKey(messageFileName + "", paraInfoDto.getEntryName()));
			}

		}
	}

	/************************************************************************
	 * モニタ管理に表示するDTOを設定
	 *
	 * @return paraListTree
	 ***********************************************************************/
	private ArrayList<ParameterInfoDto> setParaListTree(
			ArrayList<ParameterInfoDto> paraListTree, String sSectionID) {

		// An empty section ID or a null list returns the given list untouched.
		if (!"".equals(sSectionID) && paraListTree != null) {
			for (int index = 0; monitorDto.getParameterInfoList() != null && index < monitorDto.getParameterInfoList().size(); index++) {

				ParameterInfoDto paraInfoDto = (ParameterInfoDto) monitorDto.getParameterInfoList().get(index);

				// Comparing from sSectionID means an entry with a null section name never matches
				// and ends up in no list.
				if (sSectionID.equals(paraInfoDto.getSectionName())) {
					paraListTree.add(paraInfoDto);
				}

			}
		}

		// Returns the same list it was given, now with the matching entries added after any it
		// already held.
		return paraListTree;
	}

	public MonitorDto getMonitorDto() {
		return monitorDto;
	}

	/**
	 * Replaces the DTO that redisplay and updateMonitorInfo later send to the service.
	 */
	public void setMonitorDto(MonitorDto monitorDto) {
		this.monitorDto = monitorDto;
	}

	public MonitorService getMonitorService() {
		return monitorService;
	}

	public void setMonitorService(MonitorService monitorService) {
		this.monitorService = monitorService;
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

	/**
	 * Replaces the paging and sort state that referList reads and writes back.
	 */
	public void setCond(Condition cond) {
		this.cond = cond;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public ArrayList<ParameterInfoDto> getParaListTree1() {
		return paraListTree1;
	}

	public ArrayList<ParameterInfoDto> getParaListTree2() {
		return paraListTree2;
	}

	/**
	 * The section list setters let the view replace a list outright; setUpdateDto reads whichever
	 * list is assigned, and a null list contributes nothing.
	 */
	public void setParaListTree1(ArrayList<ParameterInfoDto> paraListTree) {
		this.paraListTree1 = paraListTree;
	}

	public void setParaListTree2(ArrayList<ParameterInfoDto> paraListTree) {
		this.paraListTree2 = paraListTree;
	}

	public ArrayList<ParameterInfoDto> getParaListTree3() {
		return paraListTree3;
	}

	public void setParaListTree3(ArrayList<ParameterInfoDto> paraListTree) {
		this.paraListTree3 = paraListTree;
	}

	public ArrayList<ParameterInfoDto> getParaListTree4() {
		return paraListTree4;
	}

	public void setParaListTree4(ArrayList<ParameterInfoDto> paraListTree) {
		this.paraListTree4 = paraListTree;
	}

	public ArrayList<ParameterInfoDto> getParaListTree5() {
		return paraListTree5;
	}

	public void setParaListTree5(ArrayList<ParameterInfoDto> paraListTree) {
		this.paraListTree5 = paraListTree;
	}

	public ArrayList<ParameterInfoDto> getParaListTree6() {
		return paraListTree6;
	}

	public void setParaListTree6(ArrayList<ParameterInfoDto> paraListTree) {
		this.paraListTree6 = paraListTree;
	}

	public ArrayList<ParameterInfoDto> getParaListTree7() {
		return paraListTree7;
	}

	public void setParaListTree7(ArrayList<ParameterInfoDto> paraListTree) {
		this.paraListTree7 = paraListTree;
	}

	public ArrayList<ParameterInfoDto> getParaListTree8() {
		return paraListTree8;
	}

	public void setParaListTree8(ArrayList<ParameterInfoDto> paraListTree) {
		this.paraListTree8 = paraListTree;
	}

	public ArrayList<ParameterInfoDto> getParaListTree9() {
		return paraListTree9;
	}

	public void setParaListTree9(ArrayList<ParameterInfoDto> paraListTree) {
		this.paraListTree9 = paraListTree;
	}

	public ArrayList<ParameterInfoDto> getParaListTree10() {
		return paraListTree10;
	}

	public void setParaListTree10(ArrayList<ParameterInfoDto> paraListTree) {
		this.paraListTree10 = paraListTree;
	}

	public ArrayList<ParameterInfoDto> getParaListTree11() {
		return paraListTree11;
	}

	public void setParaListTree11(ArrayList<ParameterInfoDto> paraListTree) {
		this.paraListTree11 = paraListTree;
	}

	public ArrayList<ParameterInfoDto> getParaListTree12() {
		return paraListTree12;
	}

	public void setParaListTree12(ArrayList<ParameterInfoDto> paraListTree) {
		this.paraListTree12 = paraListTree;
	}

	public ArrayList<ParameterInfoDto> getParaListTree13() {
		return paraListTree13;
	}

	public void setParaListTree13(ArrayList<ParameterInfoDto> paraListTree) {
		this.paraListTree13 = paraListTree;
	}

	public ArrayList<ParameterInfoDto> getParaListTree14() {
		return paraListTree14;
	}

	public void setParaListTree14(ArrayList<ParameterInfoDto> paraListTree) {
		this.paraListTree14 = paraListTree;
	}

	public ArrayList<ParameterInfoDto> getParaListTree15() {
		return paraListTree15;
	}

	public void setParaListTree15(ArrayList<ParameterInfoDto> paraListTree) {
		this.paraListTree15 = paraListTree;
	}

	public ArrayList<ParameterInfoDto> getParaListTree16() {
		return paraListTree16;
	}

	public void setParaListTree16(ArrayList<ParameterInfoDto> paraListTree) {
		this.paraListTree16 = paraListTree;
	}

	public ArrayList<ParameterInfoDto> getParaListTree17() {
		return paraListTree17;
	}

	public void setParaListTree17(ArrayList<ParameterInfoDto> paraListTree) {
		this.paraListTree17 = paraListTree;
	}

	public ArrayList<ParameterInfoDto> getParaListTree18() {
		return paraListTree18;
	}

	public void setParaListTree18(ArrayList<ParameterInfoDto> paraListTree) {
		this.paraListTree18 = paraListTree;
	}

	public ArrayList<ParameterInfoDto> getParaListTree19() {
		return paraListTree19;
	}

	public void setParaListTree19(ArrayList<ParameterInfoDto> paraListTree) {
		this.paraListTree19 = paraListTree;
	}

	public ArrayList<ParameterInfoDto> getParaListTree20() {
		return paraListTree20;
	}

	public void setParaListTree20(ArrayList<ParameterInfoDto> paraListTree) {
		this.paraListTree20 = paraListTree;
	}

	public ArrayList<ParameterInfoDto> getParaListTree21() {
		return paraListTree21;
	}

	public void setParaListTree21(ArrayList<ParameterInfoDto> paraListTree) {
		this.paraListTree21 = paraListTree;
	}

	public ArrayList<ParameterInfoDto> getParaListTree22() {
		return paraListTree22;
	}

	public void setParaListTree22(ArrayList<ParameterInfoDto> paraListTree) {
		this.paraListTree22 = paraListTree;
	}

	public ArrayList<ParameterInfoDto> getParaListTree23() {
		return paraListTree23;
	}

	public void setParaListTree23(ArrayList<ParameterInfoDto> paraListTree) {
		this.paraListTree23 = paraListTree;
	}

	public ArrayList<ParameterInfoDto> getParaListTree24() {
		return paraListTree24;
	}

	public void setParaListTree24(ArrayList<ParameterInfoDto> paraListTree) {
		this.paraListTree24 = paraListTree;
	}

	public ArrayList<ParameterInfoDto> getParaListTree25() {
		return paraListTree25;
	}

	public void setParaListTree25(ArrayList<ParameterInfoDto> paraListTree) {
		this.paraListTree25 = paraListTree;
	}

	public ArrayList<ParameterInfoDto> getParaListTree26() {
		return paraListTree26;
	}

	public void setParaListTree26(ArrayList<ParameterInfoDto> paraListTree) {
		this.paraListTree26 = paraListTree;
	}

	public ArrayList<ParameterInfoDto> getParaListTree27() {
		return paraListTree27;
	}

	public void setParaListTree27(ArrayList<ParameterInfoDto> paraListTree) {
		this.paraListTree27 = paraListTree;
	}

	public ArrayList<ParameterInfoDto> getParaListTree28() {
		return paraListTree28;
	}

	public void setParaListTree28(ArrayList<ParameterInfoDto> paraListTree) {
		this.paraListTree28 = paraListTree;
	}

	public ArrayList<ParameterInfoDto> getParaListTree29() {
		return paraListTree29;
	}

	public void setParaListTree29(ArrayList<ParameterInfoDto> paraListTree) {
		this.paraListTree29 = paraListTree;
	}

	public ArrayList<ParameterInfoDto> getParaListTree30() {
		return paraListTree30;
	}

	public void setParaListTree30(ArrayList<ParameterInfoDto> paraListTree) {
		this.paraListTree30 = paraListTree;
	}

	public ArrayList<ParameterInfoDto> getParaListTree31() {
		return paraListTree31;
	}

	public void setParaListTree31(ArrayList<ParameterInfoDto> paraListTree31) {
		this.paraListTree31 = paraListTree31;
	}

	public ArrayList<ParameterInfoDto> getParaListTree32() {
		return paraListTree32;
	}

	public void setParaListTree32(ArrayList<ParameterInfoDto> paraListTree32) {
		this.paraListTree32 = paraListTree32;
	}

	/**
	 * @return Returns the monitorId.
	 */
	@Override
	public String getMonitorId() {
		// The @Override marks this and the agent name accessors as implementations of methods
		// declared in a supertype.
		return monitorId;
	}

	/**
	 * @param monitorId The monitorId to set.
	 */
	@Override
	public void setMonitorId(String monitorId) {
		this.monitorId = monitorId;
	}

	/**
	 * @return Returns the agentName.
	 */
	@Override
	public String getAgentName() {
		return agentName;
	}

	/**
	 * @param agentName The agentName to set.
	 */
	@Override
	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	/**
	 * @return Returns the newFlag.
	 */
	public String getNewFlag() {
		return newFlag;
	}

	/**
	 * @param newFlag The newFlag to set.
	 */
	public void setNewFlag(String newFlag) {
		// Read only by referList, where "0" restarts paging.
		this.newFlag = newFlag;
	}

	/**
	 * ソート項目を保持
	 * @return sortKey ソート項目
	 */
	public String getSortKey() {
		return sortKey;
	}

	/**
	 * ソート項目を設定
	 * @param sortKey ソート項目
	 */
	public void setSortKey(String sortKey) {
		// Any string is passed to the service unchanged as the single sort column.
		this.sortKey = sortKey;
	}

	/**
	 * ソート種別を保持
	 * @return ソート種別(1:降順,0:昇順)
	 *
	 */
	public int getSortType() {
		return sortType;
	}

	/**
	 * ソート種別
	 * @param sortType ソート種別(1:降順,0:昇順)
	 */
	public void setSortType(int sortType) {
		// Passed unchanged into the SortField; by the field's comment 1 sorts descending and 0
		// ascending.
		this.sortType = sortType;
	}

}
