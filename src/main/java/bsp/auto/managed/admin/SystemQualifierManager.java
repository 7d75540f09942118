/*
 * Drives the screens that list, show, register, update and delete system qualifiers and system
 * qualifier groups for one monitor and agent. The view sets agentName, monitorId, the selected IDs
 * and the form DTOs on this bean. Each action then resolves agentNo, wraps a key DTO in a
 * Condition and calls SystemQualifierService with a mode string such as "0L" or "1D", storing the
 * result in fields the view reads back. Write actions send a SystemQualifierDto whose
 * processModeFlag is 0, 1 or 2, with the group's member IDs joined by commas. Several lookups read
 * agentNo as left by an earlier action, so the order of actions matters. Action methods turn
 * failures into faces messages or a RESULT_MESSAGE request attribute, and each String action
 * returns one fixed outcome whatever happens.
 */
package bsp.auto.managed.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.BaseUtils;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dto.SysGqprDto;
import bsp.auto.dto.SysQprDto;
import bsp.auto.dto.SystemQualifierDto;
import bsp.auto.dto.TmMonitorDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SortField;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.admin.SystemQualifierService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;

import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

/**
 * Managed bean for system qualifiers and system qualifier groups.
 */
public class SystemQualifierManager extends AbstractManager {

	/** User info */
	private UserInfo userInfo;

	/** System qualifier service */
	private SystemQualifierService systemQualifierService;

	/**
	 * Resolves the agent number from agentName through referAgentNo; the result is kept in
	 * agentNo, which referQlf, referGrpQlf and referSysQlfList read as left by an earlier call.
	 */
	private BaseUtils baseUtils;

	/** Work item for building select lists */
	SelectItem item = new SelectItem();

	/**
	 * Remote OS type choices
	 */
	private List<SelectItem> remoteOSName;

	/** System qualifier list, not paged */
	private SearchResult sysQprSearchResult;

	/** System qualifier list, paged */
	private SearchResult sysQprSearchResultPg;

	/** System qualifier group list, not paged */
	private SearchResult sysGQprSearchResult;

	/** System qualifier group list, paged */
	private SearchResult sysGQprSearchResultPg;

	/** System qualifier DTO */
	private SysQprDto sysQprDto;

	/** System qualifier group DTO */
	private SysGqprDto sysGQprDto;

	/** Search condition of the system qualifier list */
	private Condition condSysQlf;

	/** Search condition of the system qualifier group list */
	private Condition condSysGrpQlf;

	/** Monitor ID */
	private String monitorId;

	/** Agent number */
	private int agentNo;

	/** Agent name */
	private String agentName;

	/** Selected system qualifier group ID (detail) */
	private String sysGrpQlfId4Detail;

	/** Selected system qualifier group ID (list) */
	private String sysGrpQlfId4List;

	/** Selected system qualifier ID */
	private String sysQlfId;

	/** System qualifier list display flag */
	private String sysQlfListFlag;

	/** Pseudo group: all system qualifiers */
	private static final String ALL_SYSTEM_QUALIFIER = "allSysQlf";
	
	/** Pseudo group: system qualifiers not in any group */
	private static final String UNREG_SYSTEM_QUALIFIER = "unRegSysQlf";

	/** List display flag: no paging */
	private static final String NO_PAGE = "noPage";

	/** Process mode: all system qualifiers list */
	private static final String SYSTEMQLF_LIST_ALL = "0LAll";

	/** Process mode: unregistered system qualifiers list */
	private static final String SYSTEMQLF_LIST_UNREGIST = "0LUnReg";

	/** Process mode: system qualifier list */
	private static final String SYSTEMQLF_LIST = "0L";

	/** Process mode: system qualifier group list */
	private static final String SYSTEMGRPQLF_LIST = "1L";

	/** Process mode: system qualifier detail */
	private static final String SYSTEMQLF_DETAIL = "0D";

	/** Process mode: system qualifier group detail */
	private static final String SYSTEMGRPQLF_DETAIL = "1D";

	/** Process mode: relation list */
	private static final String RELATION_LIST = "RL";

	/** Empty string */
	private static final String BLANK_STRING = "";

	/** , */
	private static final String COMMA = ",";

	/** "0" */
	private static final String STRING_ZERO = "0";

	/** "1" */
	private static final String STRING_ONE = "1";

	/** "S" */
	private static final String STRING_S = "S";

	/** "A" */
	private static final String STRING_A = "A";

	/** "G" */
	private static final String STRING_G = "G";

	/** "AS400" */
	private static final String STRING_AS400 = "AS400";

	/** New system qualifier group view */
	private static final String FORWARD_NEW_SYSGRPQLF = "newCreateSysGrpQlf";

	/** New system qualifier view */
	private static final String FORWARD_NEW_SYSQLF = "newSysQlf";

	/** System qualifier group list view */
	private static final String FORWARD_REF_GRPLIST = "referGrpList";

	/** System qualifier group list view, paged */
	private static final String FORWARD_REF_GRPLIST_PG = "referGrpPGList";

	/** System qualifier group detail view */
	private static final String FORWARD_REF_SYSGRPQLF_DETAIL = "sysGrpQlfDetail";

	/** System qualifier detail view */
	private static final String FORWARD_REF_SYSQLF_DETAIL = "sysQlfDetail";

	/** System qualifier list (detail) view */
	private static final String FORWARD_REF_SYSQLF_LIST_DETAIL = "sysQlfListDetail";

	/** System qualifier group list view (paging) */
	private static final String FORWARD_REF_SYSGRPQLF_LIST = "referSysGrpQlfList";

	/** System qualifier list view (paging) */
	private static final String FORWARD_REF_SYSQLF_LIST = "referSysQlfList";

	/** System qualifier update */
	private static final String FORWARD_UPD_SYSQLF = "updateSysRec";

	/** System qualifier group update */
	private static final String FORWARD_UPD_SYSGRPQLF = "updateSysGrpRec";

	/** System qualifier group delete */
	private static final String FORWARD_DEL_SYSGRPQLF = "deleteSysGrpRec";

	/** System qualifier delete */
	private static final String FORWARD_DEL_SYSQLF = "deleteSysQlfRec";

	/** -1 */
	private static final int INT_MINUS_1 = -1;

	/** 0 */
	private static final int INT_0 = 0;

	/** 1 */
	private static final int INT_1 = 1;

	/** 2 */
	private static final int INT_2 = 2;

	/** 5 */
	private static final int INT_5 = 5;

	/** 10 */
	private static final int INT_10 = 10;

	/** 30 */
	private static final int INT_30 = 30;

	/** System qualifier kind v711 */
	private static final String SYSQKIND_V711 = "T";
	/** System qualifier kind v710 */
	private static final String SYSQKIND_V710 = "S";
	/** System qualifier kind v700 */
	private static final String SYSQKIND_V700 = "R";
	/** System qualifier kind MFAS */
	private static final String SYSQKIND_MFAS = "A";

	/** System qualifier kind Global MLC(ML on Client) */
	private static final String SYSQKIND_GML = "L";

	/** Error code: no right */
	private static final long ERROR_NO_RIGHT = 10200001;

	/** Process flag of the system qualifier group */
	private int sysGrpSqlFlag;

	/** Process flag of the system qualifier */
	private int sysQlfSqlFlag;

	/** New search flag */
	private String newFlag;

	/**
	 * Kind preselected by clear() and restored when a failed write resets the qualifier form; the
	 * same constant is the first option in the kind list.
	 */
	private static final String DEFAULT_SYSQ_KIND = SYSQKIND_V711;

	/**
	 * Options for the qualifier kind field, rebuilt by remakeSysQKindList when a qualifier form
	 * opens, a record is read or a qualifier write succeeds.
	 */
	private List<SelectItem> sysQKindList;

	/**
	 * Returns the list built by the latest remakeSysQKindList, so it can change after newSysQlf,
	 * referQlf or a successful updateSysRec.
	 */
	public List<SelectItem> getSysQKindList() {
		return sysQKindList;
	}

	public void setSysQKindList(List<SelectItem> sysQKindList) {
		this.sysQKindList = sysQKindList;
	}

	/**
	 * Sort column of the system qualifier list
	 */
	private String sortKey = "sysQPr";

	/**
	 * Sort order passed with sortKey to SortField for the qualifier list; starts at 0 and can be
	 * set from the view.
	 */
	private int sortType = 0;

	/**
	 * Sort column for the group lists and the group detail lookup, paired with sortTypeGrp in each
	 * SortField.
	 */
	private String sortKeyGrp = "sysGQPr";

	/**
	 * Sort order for the group lists; starts at 0.
	 */
	private int sortTypeGrp = 0;

	/** user column info service */
	private UserColumnInfoService userColumnInfoService;

	/** Table ID of the system qualifier group list */
	private static final String SYSGRPQLF_LIST_TABLEID = "mmt007";
	/** Table ID of the system qualifier list */
	private static final String SYSQLF_LIST_TABLEID = "mmt010";

	/**
	 * Sets the user column info service.
	 * 
	 * @param userColumnInfoService
	 *            user column info service
	 */
	public void setUserColumnInfoService(
			UserColumnInfoService userColumnInfoService) {
		this.userColumnInfoService = userColumnInfoService;
	}

	/**
	 * Constructor.
	 */
	public SystemQualifierManager() {
		// clear() must run first because it creates sysQprDto, which remakeSysQKindList writes to
		// when asked for the global list.
		clear();
		remoteOSName = new ArrayList<SelectItem>();
		// Qualifier list condition: page 1 with 10 rows per page until newFlag or the view changes
		// the page count.
		condSysQlf = new Condition(INT_1, INT_10, new SysQprDto(),
				new SysQprDto());
		// Group list condition: page 1 with 5 rows per page, the same count referGrpPGList uses.
		condSysGrpQlf = new Condition(INT_1, 5, new SysGqprDto(),
				new SysGqprDto());
		// Starts with the non-global kind list; newSysQlf and referQlf rebuild it once the
		// monitor's option flag is known.
		remakeSysQKindList(false);
	}

	/**
	 * Rebuilds the kind options. With isGlobal true a GML option comes first and sysQprDto's kind
	 * is switched to GML, so a caller that must keep a loaded kind saves and restores it around
	 * this call, as updateSysRec does. The four remote kinds always follow in the order T, S, R,
	 * A.
	 */
	private void remakeSysQKindList(boolean isGlobal) {
		sysQKindList = new ArrayList<SelectItem>();
		if (isGlobal) {
			// A new SelectItem per option is needed because the list keeps references; reusing one
			// instance would make every entry show the last value set.
			item = new SelectItem();
			item.setValue(SYSQKIND_GML);
			item.setLabel(FacesUtils.getMessageResource("alocalMonitor"));
			sysQKindList.add(item);
			// Preselects GML, so a new qualifier form under a global monitor defaults to the
			// local-monitor kind.
			sysQprDto.setKind(SYSQKIND_GML);
		}

		item = new SelectItem();
		item.setValue(SYSQKIND_V711);
		item.setLabel(FacesUtils.getMessageResource("aRemoteWLUV711"));
		sysQKindList.add(item);

		item = new SelectItem();
		item.setValue(SYSQKIND_V710);
		item.setLabel(FacesUtils.getMessageResource("aRemoteWLU"));
		sysQKindList.add(item);

		item = new SelectItem();
		item.setValue(SYSQKIND_V700);
		item.setLabel(FacesUtils.getMessageResource("aRemoteWLUV700"));
		sysQKindList.add(item);

		item = new SelectItem();
		item.setValue(SYSQKIND_MFAS);
		item.setLabel(FacesUtils.getMessageResource("aRemoteAS400"));
		sysQKindList.add(item);

	}

	/**
	 * Resets the search results and DTOs.
	 */
	private void clear() {
		// Only these three result fields are reset; sysGQprSearchResultPg keeps its last page.
		sysQprSearchResultPg = new SearchResult(INT_0);
		sysGQprSearchResult = new SearchResult(INT_0);
		sysQprSearchResult = new SearchResult(INT_0);
		sysGQprDto = new SysGqprDto();
		// Defaults for a new group: evaluation type and coefficient "0", interval 30;
		// updateSysGrpRec restores the same values after a no-right failure.
		sysGQprDto.setEvalType(STRING_ZERO);
		sysGQprDto.setCoeff(STRING_ZERO);
		sysGQprDto.setInteRval(INT_30);
		// Defaults for a new qualifier: blank ID, host and remote name, DEFAULT_SYSQ_KIND, port -1
		// and remote type AS400; updateSysRec repeats this set after a no-right failure.
		sysQprDto = new SysQprDto();
		sysQprDto.setSysQPr(BLANK_STRING);
		sysQprDto.setKind(DEFAULT_SYSQ_KIND);
		sysQprDto.setHost(BLANK_STRING);
		sysQprDto.setPort(INT_MINUS_1);
		sysQprDto.setRname(BLANK_STRING);
		sysQprDto.setRtype(STRING_AS400);
	}

	/**
	 * Sends the system qualifier request.
	 * 
	 * @param agtName
	 *            agent name
	 * @param mntId
	 *            monitor ID
	 * @exception ServiceException
	 *                service exception
	 */
	public int sysQlfRequest(String agtName, String mntId)
			throws ServiceException {
		LogWriter.methodStart();
		// Starts at 1 so an unexpected failure returns 1; referGrpList and referGrpPGList only
		// load groups when the result is 0.
		int requestResult = INT_1;
		try {
			// Column information setup
			super.setUserColumn(userColumnInfoService.referVisibleColumnList(
					userInfo, SYSQLF_LIST_TABLEID));

			SystemQualifierDto systemQualifierDto = new SystemQualifierDto();

			systemQualifierDto.setSysGqprDto(new SysGqprDto());

			systemQualifierDto.setSysQprDto(new SysQprDto());

			systemQualifierDto.getSysGqprDto().setMonitorId(mntId);

			systemQualifierDto.getSysQprDto().setMonitorId(mntId);

			// Side effect: the resolved number is stored in agentNo, which the calling action's
			// key DTOs read afterwards.
			agentNo = baseUtils.referAgentNo(agtName);

			systemQualifierDto.setAgentNo(agentNo);

			systemQualifierDto.setAgentName(agtName);

			// The service's return value becomes this method's result.
			requestResult = systemQualifierService.sysQlfRequest(userInfo,
					systemQualifierDto);

		} catch (ServiceException e) {

			// Rethrown unchanged so each caller decides how to show it; methodEnd is not logged on
			// this path.
			throw e;
		} catch (Exception ex) {
			LogWriter.exception(ex);
			// Other exceptions are logged and shown as the generic error 10000006, and the method
			// still returns the initial 1.
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
		}

		LogWriter.methodEnd();

		return requestResult;

	}

	/**
	 * Moves to the new system qualifier group view.
	 * 
	 * @return view name
	 */
	public String newCreateSysGrpQlf() {
		LogWriter.methodStart();
		try {
			// Resets the form so the new group starts from the clear() defaults.
			clear();

			// Flag 0 marks register mode, matching the 0 = register convention updateSysGrpRec
			// reads from the form.
			sysGrpSqlFlag = INT_0;

			// monitorId and agentName are placed in the request so the next view can read them.
			FacesUtils.setRequest("monitorId", monitorId);
			FacesUtils.setRequest("agentName", agentName);

		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
		}

		LogWriter.methodEnd();

		return FORWARD_NEW_SYSGRPQLF;
	}

	/**
	 * Moves to the new system qualifier view.
	 * 
	 * @return view name
	 */
	public String newSysQlf() {
		LogWriter.methodStart();

		try {

			// clear() runs before the kind list is rebuilt so the GML preselection made for a
			// global monitor is not overwritten by the default kind.
			clear();
			// isGlobalManager reads agentNo and monitorId from earlier actions; if it throws, the
			// kind list is not rebuilt and the error is shown instead.
			remakeSysQKindList(isGlobalManager());
			// Flag 0 puts the qualifier form in register mode.
			sysQlfSqlFlag = INT_0;

		} catch (ServiceException ex) {
			LogWriter.exception(ex);
			// The error code and site carried by the exception select the message shown.
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(ex.getErrorCode(), ex.getErrorSite()));
		}

		LogWriter.methodEnd();

		return FORWARD_NEW_SYSQLF;
	}

	/**
	 * Whether the monitor's option flag marks it as a global manager.
	 * 
	 * @throws ServiceException 
	 */
	private boolean isGlobalManager() throws ServiceException {

		// Looks up the monitor by agentNo and monitorId, both taken from fields set before this
		// call.
		TmMonitorDto keyMntDto = new TmMonitorDto();

		keyMntDto.setAgentNo(agentNo);
		keyMntDto.setMonitorId(monitorId);

		// Page count 0 is the form this class uses for single-record and unpaged lookups.
		Condition mntCdt = new Condition(INT_1, INT_0,
				new TmMonitorDto(), keyMntDto);
		
		TmMonitorDto mntRsltDto = (TmMonitorDto) systemQualifierService
				.referMntOptFlag(userInfo, mntCdt);

		// A missing DTO, a null flag or a flag shorter than 5 characters is reported as the
		// generic error 10000006 with site 1.
		if (mntRsltDto == null || mntRsltDto.getOptionFlag() == null
				|| mntRsltDto.getOptionFlag().length() < 5) {
			String[] param = new String[0];
			throw new ServiceException(10000006L, 1L, param, 0L, null);
		}
		boolean isGlobalMng = false;
		// The sixth character (index 5) decides, and only "1" marks a global manager: "000001"
		// gives true, "000000" gives false.
		if (STRING_ONE.equals(mntRsltDto.getOptionFlag()
				.substring(5, 6))) {
			isGlobalMng = true;
		}

		return isGlobalMng;

	}

	/**
	 * Reads the system qualifier list (detail).
	 */
	public void referQlfList() {
		LogWriter.methodStart();

		try {
			// Drops previous results and form values before the list is rebuilt.
			clear();
			int requestRst = INT_1;
			try {
				// Column information setup
				super.setUserColumn(userColumnInfoService
						.referVisibleColumnList(userInfo, SYSQLF_LIST_TABLEID));

				// Also refreshes agentNo, which the key below uses.
				requestRst = sysQlfRequest(agentName, monitorId);

				SysQprDto keySysQprDto = new SysQprDto();
				keySysQprDto.setAgentNo(agentNo);
				keySysQprDto.setMonitorId(monitorId);
				keySysQprDto.setAgentName(agentName);

				// The all pseudo-group and then the unregistered pseudo-group are checked first;
				// only for a real group ID does NO_PAGE in sysQlfListFlag select the unpaged
				// member list of sysGrpQlfId4Detail, otherwise the paged member list of
				// sysGrpQlfId4List is read.
				if (ALL_SYSTEM_QUALIFIER.equals(sysGrpQlfId4List)) {
					// A fresh Condition at page 1 keeps the current page count, so the list
					// restarts at its first page.
					condSysQlf = new Condition(INT_1, condSysQlf.getPageCount(),
							new SysQprDto(), keySysQprDto);
					// Only the all-qualifiers query gets the sortKey and sortType order in this
					// method.
					ArrayList<SortField> sortKeyList = condSysQlf.getSortKeyList();
					sortKeyList.clear();
					SortField sysQlfSort = new SortField(sortKey, sortType);
					sortKeyList.add(sysQlfSort);
					
					sysQprSearchResultPg = systemQualifierService.referList(userInfo,
							condSysQlf, SYSTEMQLF_LIST_ALL);

					// An empty page adds message 6 but leaves the empty result in place.
					if (sysQprSearchResultPg.getPageList() == null
							|| sysQprSearchResultPg.getPageList().size() == INT_0) {
						FacesUtils.addErrorMessage(
								ErrorMessage.getMessage(6L));
					}
				} else if (UNREG_SYSTEM_QUALIFIER.equals(sysGrpQlfId4List)) {
					condSysQlf = new Condition(INT_1, condSysQlf.getPageCount(),
							new SysQprDto(), keySysQprDto);

					// Mode "0LUnReg" lists qualifiers that belong to no group.
					sysQprSearchResultPg = systemQualifierService.referList(userInfo,
							condSysQlf, SYSTEMQLF_LIST_UNREGIST);

					if (sysQprSearchResultPg.getPageList() == null
							|| sysQprSearchResultPg.getPageList().size() == INT_0) {
						FacesUtils.addErrorMessage(
								ErrorMessage.getMessage(6L));
					}
				} else if (NO_PAGE.equals(sysQlfListFlag)) {
					// The group ID from the detail view goes into the qualifier key's ID field, so
					// this lists that group's members.
					keySysQprDto.setSysQPr(sysGrpQlfId4Detail);

					// This replaces condSysQlf with page count 0, and the paged branches copy
					// their page count from condSysQlf on later calls.
					condSysQlf = new Condition(INT_1, INT_0,
							new SysQprDto(), keySysQprDto);

					// setHostOrAplink shows the remote name in the host column for kind "A" rows.
					sysQprSearchResult = setHostOrAplink(systemQualifierService
							.referList(userInfo, condSysQlf, SYSTEMQLF_LIST));
					// NO_PAGE is consumed here, so the next call uses the paged branches unless
					// the view sets it again.
					sysQlfListFlag = BLANK_STRING;

				} else {

					// The group ID goes into the qualifier key's ID field, the same keying
					// sysGrpQlfDetail and the write actions use for "0L" member lists.
					keySysQprDto.setSysQPr(sysGrpQlfId4List);
					condSysQlf = new Condition(INT_1, condSysQlf.getPageCount(),
							new SysQprDto(), keySysQprDto);

					sysQprSearchResultPg = systemQualifierService.referList(userInfo,
							condSysQlf, SYSTEMQLF_LIST);

					if (sysQprSearchResultPg.getPageList() == null
							|| sysQprSearchResultPg.getPageList().size() == INT_0) {
						FacesUtils.addErrorMessage(
								ErrorMessage.getMessage(6L));
					}
				}
				// Escapes only the paged result; the unpaged list from the NO_PAGE branch is left
				// as read.
				setSysqprDisp();

			} catch (ServiceException e) {
				ServiceException e1 = e;

				// A no-right error (10200001) is shown as message 6, the same text as an empty
				// result; other service errors show their own message.
				if (ERROR_NO_RIGHT == e1.getErrorCode()) {
					e1 = new ServiceException(
							ErrorMessage.getMessage(6L));
				}

				FacesUtils.addErrorMessage(e1.getMessage());
			}

		} catch (Exception ex) {
			// Anything else is logged and shown as the generic error.
			LogWriter.exception(ex);
			FacesUtils
					.addErrorMessage(ErrorMessage.getErrorMessage(
							10000006L,
							1L));
		}

		LogWriter.methodEnd();
	}

	/**
	 * Keeps the raw ID for display and escapes backslashes in the ID.
	 */
	private void setSysqprDisp() {
		// Nothing to escape when there is no paged result or page list.
		if (sysQprSearchResultPg == null || sysQprSearchResultPg.getPageList() == null) {
			return;
		}
		for (Object obj : sysQprSearchResultPg.getPageList()) {
			SysQprDto dto = (SysQprDto) obj;
			// The raw ID is kept in sysQPrD for display before sysQPr is altered.
			dto.setSysQPrD(dto.getSysQPr());
			// Each backslash is doubled: the regex \\ matches one backslash and the replacement
			// \\\\ writes two, so a\b becomes a\\b. Running this again on the same objects would
			// double them again.
			dto.setSysQPr(dto.getSysQPr().replaceAll("\\\\", "\\\\\\\\"));
		}

	}

	/**
	 * Reads the system qualifier group list.
	 * 
	 * @return view name
	 */
	public String referGrpList() {
		LogWriter.methodStart();

		try {
			// Clears results and forms before the group list is reloaded.
			clear();
			int requestRst = INT_1;

			try {
				// Column information setup
				super.setUserColumn(userColumnInfoService
						.referVisibleColumnList(userInfo, SYSGRPQLF_LIST_TABLEID));

				// A new search (newFlag "0") sets condSysQlf, the qualifier list condition, to the
				// user's rows-per-page setting and page 1.
				if ("0".equals(newFlag)) {
					int pageCount = userInfo.getUserProfile().getDisplistNum();
					condSysQlf.setPageCount(pageCount);
					condSysQlf.setPage(INT_1);
				}

				// sysQlfRequest below resolves agentNo again from the same name.
				agentNo = baseUtils.referAgentNo(agentName);

				requestRst = sysQlfRequest(agentName, monitorId);

				// Only a request result of 0 loads the groups; any other value puts error 10100002
				// (site 5) into RESULT_MESSAGE.
				if (requestRst == INT_0) {
					SysGqprDto keySysGqprDto = new SysGqprDto();
					keySysGqprDto.setAgentNo(agentNo);
					keySysGqprDto.setMonitorId(monitorId);
					keySysGqprDto.setAgentName(agentName);
					// Unpaged group list (page count 0) ordered by sortKeyGrp and sortTypeGrp.
					condSysGrpQlf = new Condition(INT_1, INT_0,
							new SysGqprDto(), keySysGqprDto);
					ArrayList<SortField> sortKeyList = condSysGrpQlf
							.getSortKeyList();
					sortKeyList.clear();
					SortField sysGrpQlfSort = new SortField(sortKeyGrp,
							sortTypeGrp);
					sortKeyList.add(sysGrpQlfSort);

					sysGQprSearchResult = systemQualifierService.referList(userInfo,
							condSysGrpQlf, SYSTEMGRPQLF_LIST);

					// The member list and the group selection are emptied, so no qualifier list
					// shows until a group is picked.
					sysQprSearchResult = new SearchResult(INT_0);

					sysGrpQlfId4List = BLANK_STRING;

					// Remote OS types depend on the monitor's option flag
					TmMonitorDto keyMntDto = new TmMonitorDto();

					Condition mntCdt = new Condition(INT_1, INT_0,
							new TmMonitorDto(), keyMntDto);

					keyMntDto.setAgentNo(agentNo);
					keyMntDto.setMonitorId(monitorId);

					TmMonitorDto mntRsltDto = (TmMonitorDto) systemQualifierService
							.referMntOptFlag(userInfo, mntCdt);

					// Cleared in place, so the list instance the view holds is the one refilled.
					remoteOSName.clear();
					// The third option-flag character (index 2) equal to "1" offers AS400 and M/F;
					// any other value offers AS400 only.
					if (STRING_ONE.equals(mntRsltDto.getOptionFlag().substring(INT_2,
							INT_2 + INT_1))) {

						item = new SelectItem();
						item.setValue(STRING_AS400);
						item.setLabel(STRING_AS400);
						remoteOSName.add(item);

						item = new SelectItem();
						item.setValue("MF");
						item.setLabel("M/F");
						remoteOSName.add(item);
					} else {
						item = new SelectItem();
						item.setValue(STRING_AS400);
						item.setLabel(STRING_AS400);
						remoteOSName.add(item);
					}

				} else {

					String[] param = new String[0];
					ServiceException e = new ServiceException(
							10100002L, 5L, param, 0L, null);
					// Errors in this method go to the RESULT_MESSAGE request attribute rather than
					// to faces messages, unlike referGrpPGList.
					FacesUtils.setRequest("RESULT_MESSAGE", e.getMessage());
				}
				// Runs even when the request result was not 0; the result is then the empty one
				// made by clear().
				setGrpSysqprDisp(sysGQprSearchResult);
			} catch (ServiceException e) {
				ServiceException e1 = e;

				// A no-right error is shown as message 6; other service errors keep their own
				// text.
				if (ERROR_NO_RIGHT == e1.getErrorCode()) {
					e1 = new ServiceException(
							ErrorMessage.getMessage(6L));
				}

				FacesUtils.setRequest("RESULT_MESSAGE", e1.getMessage());
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			// Unexpected failures are logged and the generic error text is placed in
			// RESULT_MESSAGE.
			FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getErrorMessage(
					10000006L, 1L));
		}
		LogWriter.methodEnd();

		return FORWARD_REF_GRPLIST;
	}

	/**
	 * Reads the system qualifier group list, paged.
	 * 
	 * @return view name
	 */
	public String referGrpPGList() {
		LogWriter.methodStart();

		try {
			// Clears results and forms before the paged group list is read.
			clear();
			int requestRst = INT_1;

			try {
				// sysQlfRequest below resolves agentNo again from the same name.
				agentNo = baseUtils.referAgentNo(agentName);

				requestRst = sysQlfRequest(agentName, monitorId);

				// Same gate as referGrpList: groups are read only when the request returns 0.
				if (requestRst == INT_0) {
					SysGqprDto keySysGqprPgDto = new SysGqprDto();
					keySysGqprPgDto.setAgentNo(agentNo);
					keySysGqprPgDto.setMonitorId(monitorId);
					keySysGqprPgDto.setAgentName(agentName);
					// Paged group list: page 1 with 5 rows, ordered by sortKeyGrp and sortTypeGrp.
					condSysGrpQlf = new Condition(INT_1, INT_5,
							new SysGqprDto(), keySysGqprPgDto);

					ArrayList<SortField> sortKeyList = condSysGrpQlf.getSortKeyList();
					sortKeyList.clear();
					SortField sysGrpQlfSort = new SortField(sortKeyGrp,
							sortTypeGrp);
					sortKeyList.add(sysGrpQlfSort);

					sysGQprSearchResultPg = systemQualifierService.referList(userInfo,
							condSysGrpQlf, SYSTEMGRPQLF_LIST);

					// An empty page adds message 6 and keeps the empty result.
					if (sysGQprSearchResultPg.getPageList() == null
							|| sysGQprSearchResultPg.getPageList().size() == INT_0) {
						FacesUtils.addErrorMessage(
								ErrorMessage.getMessage(6L));
					}
				} else {

					String[] param = new String[0];
					ServiceException e = new ServiceException(
							10100002L, 5L, param, 0L, null);
					// A request result other than 0 is shown as error 10100002 (site 5) through
					// faces messages.
					FacesUtils.addErrorMessage(e.getMessage());
				}
			} catch (ServiceException e) {

				// Service errors, including no-right, show their own message here without the
				// mapping to message 6.
				FacesUtils.addErrorMessage(e.getMessage());
			}

		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils
					.addErrorMessage(ErrorMessage.getErrorMessage(
							10000006L,
							1L));
		}
		LogWriter.methodEnd();

		return FORWARD_REF_GRPLIST_PG;
	}

	/**
	 * Reads the details of a system qualifier.
	 */
	public void referQlf() {
		LogWriter.methodStart();

		try {
			// Resets results and form; sysQprDto is then replaced by the lookup result, which is
			// null when no record matches.
			clear();

			try {

				// Rebuilds the kind options for this monitor first; a GML preselection made here
				// is replaced by the record read below.
				remakeSysQKindList(isGlobalManager());
				SysQprDto keySysQprDtDto = new SysQprDto();
				keySysQprDtDto.setAgentNo(agentNo);
				keySysQprDtDto.setMonitorId(monitorId);
				keySysQprDtDto.setAgentName(agentName);
				// sysQlfId, set by the view, selects the record; agentNo comes from an earlier
				// action.
				keySysQprDtDto.setSysQPr(sysQlfId);

				Condition condSysQlfDetail = new Condition(INT_1,
						INT_0, new SysQprDto(), keySysQprDtDto);

				// Mode "0D" returns one qualifier or null.
				sysQprDto = (SysQprDto) systemQualifierService.refer(userInfo,
						condSysQlfDetail, SYSTEMQLF_DETAIL);
				
				// Not found: flag 0 returns the form to register mode and error 10400004 carries
				// the missing ID, which the inner catch shows as a faces message.
				if (sysQprDto == null) {
					SysQprDto key = (SysQprDto) condSysQlfDetail.getKeyDto();
					String[] param = { key.getSysQPr() };
					
					sysQlfSqlFlag = INT_0;
					throw new ServiceException(
							10400004L,
							1L, param, 0L, null);
				}

				// Kind "A" and GML records get port -1, the value clear() uses for an unset port.
				if (STRING_A.equals(sysQprDto.getKind())
						|| SYSQKIND_GML.equals(sysQprDto.getKind())) {
					sysQprDto.setPort(INT_MINUS_1);
				}

				if (SYSQKIND_GML.equals(sysQprDto.getKind())) {

					// For GML the host field holds the local monitor ID, so it is copied to
					// localMonId for the form; updateSysRec writes it back into host.
					sysQprDto.setLocalMonId(sysQprDto.getHost());
				}

				// Flag 1 puts the form in update mode for the loaded record.
				sysQlfSqlFlag = INT_1;

			} catch (ServiceException e) {

				FacesUtils.addErrorMessage(e.getMessage());
			}

		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils
					.addErrorMessage(ErrorMessage.getErrorMessage(
							10000006L,
							1L));
		}

		LogWriter.methodEnd();
	}

	/**
	 * Reads the details of a system qualifier group.
	 * 
	 * @exception ServiceException
	 *                service exception
	 */
	public void referGrpQlf() throws ServiceException {
		LogWriter.methodStart();

		try {

			// Resets the group form before the stored group is read.
			clear();

			SysGqprDto keySysGqprDtDto = new SysGqprDto();
			keySysGqprDtDto.setAgentNo(agentNo);
			keySysGqprDtDto.setMonitorId(monitorId);
			keySysGqprDtDto.setAgentName(agentName);
			// The group ID comes from sysGrpQlfId4Detail, set by the view.
			keySysGqprDtDto.setSysGQPr(sysGrpQlfId4Detail);

			// This local condSysQlf hides the field of the same name; the field is left untouched.
			Condition condSysQlf = new Condition(INT_1,
					INT_0, new SysGqprDto(), keySysGqprDtDto);

			// The detail lookup carries the same group sort as the group lists.
			ArrayList<SortField> sortKeyList = condSysQlf.getSortKeyList();
			sortKeyList.clear();
			SortField sysGrpQlfSort = new SortField(sortKeyGrp, sortTypeGrp);
			sortKeyList.add(sysGrpQlfSort);

			// Mode "1D" returns one group or null.
			sysGQprDto = (SysGqprDto) systemQualifierService.refer(userInfo,
					condSysQlf, SYSTEMGRPQLF_DETAIL);

			// Not found: flag 0 and error 10400004 with the missing group ID are thrown to the
			// caller, and sysGQprDto stays null.
			if (sysGQprDto == null) {

				sysGrpSqlFlag = INT_0;
				SysGqprDto key = (SysGqprDto) condSysQlf.getKeyDto();
				String[] param = { key.getSysGQPr() };
				throw new ServiceException(
						10400004L, 1L,
						param, 0L, null);
			}

		} catch (ServiceException e) {
			// Service errors reach the caller, so sysGrpQlfDetail can skip loading the members.
			throw e;
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils
					.addErrorMessage(ErrorMessage.getErrorMessage(
							10000006L,
							1L));
		}

		LogWriter.methodEnd();
	}

	/**
	 * Moves to the system qualifier group detail view.
	 * 
	 * @return view name
	 */
	public String sysGrpQlfDetail() {
		LogWriter.methodStart();

		try {
			// Resets forms and results; referGrpQlf below resets them again before reading the
			// group.
			clear();
			FacesUtils.setRequest("monitorId", monitorId);
			FacesUtils.setRequest("agentName", agentName);

			// Key for the group's member list: the group ID goes in the qualifier ID field.
			SysQprDto keySysQprDto = new SysQprDto();
			keySysQprDto.setSysQPr(sysGrpQlfId4Detail);
			keySysQprDto.setAgentNo(agentNo);
			keySysQprDto.setMonitorId(monitorId);
			keySysQprDto.setAgentName(agentName);

			Condition condSysQlf = new Condition(INT_1, INT_0,
					new SysQprDto(), keySysQprDto);

			try {

				// Loads sysGQprDto first; if it throws, members are not read and the flag stays as
				// it was or as referGrpQlf set it.
				referGrpQlf();

				// Member list for display, with kind "A" rows showing the remote name as host.
				sysQprSearchResult = setHostOrAplink(systemQualifierService
						.referList(userInfo, condSysQlf, SYSTEMQLF_LIST));
				// The form's member list, which updateSysGrpRec sends, starts as the group's members.
				sysGQprDto.setSysQPrList(getSysQlfIdList(sysQprSearchResult, BLANK_STRING));

				// Clears any NO_PAGE request so referQlfList uses its paged branches next.
				sysQlfListFlag = BLANK_STRING;
				// Flag 1 puts the group form in update mode.
				sysGrpSqlFlag = INT_1;

			} catch (ServiceException e) {

				FacesUtils.addErrorMessage(e.getMessage());
			}

		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils
					.addErrorMessage(ErrorMessage.getErrorMessage(
							10000006L,
							1L));
		}

		LogWriter.methodEnd();

		return FORWARD_REF_SYSGRPQLF_DETAIL;
	}

	/**
	 * Moves to the system qualifier detail view.
	 * 
	 * @return view name
	 */
	public String sysQlfDetail() {
		LogWriter.methodStart();

		// referQlf reports its own errors, so this outcome is returned whatever the lookup did.
		referQlf();

		LogWriter.methodEnd();

		return FORWARD_REF_SYSQLF_DETAIL;
	}

	/**
	 * Moves to the system qualifier list (detail) view.
	 * 
	 * @return view name
	 */
	public String sysQlfListDetail() {
		LogWriter.methodStart();

		// referQlfList reports its own errors, so this outcome is returned whatever the read did.
		referQlfList();

		LogWriter.methodEnd();

		return FORWARD_REF_SYSQLF_LIST_DETAIL;
	}

	/**
	 * Reads the system qualifier group list (paging).
	 * 
	 * @return view name
	 */
	public String referSysGrpQlfList() {

		LogWriter.methodStart();

		try {
			// newFlag "0" marks a new search: page count from the user profile and page 1.
			// Otherwise the page and page count already in condSysGrpQlf are used, which lets the
			// view page through the list.
			if ("0".equals(newFlag)) {
				int pageCount = userInfo.getUserProfile().getDisplistNum();
				condSysGrpQlf.setPageCount(pageCount);
				condSysGrpQlf.setPage(INT_1);
			}

			// Initialize the search result
			sysGQprSearchResultPg = new SearchResult(INT_0);

			try {
				// If the agent cannot be resolved the method stops here with the message and an
				// empty result.
				agentNo = baseUtils.referAgentNo(agentName);
			} catch (ServiceException e) {
				FacesUtils.addErrorMessage("RESULT_MESSAGE", e.getMessage());
				return FORWARD_REF_SYSGRPQLF_LIST;
			}
			// Refreshes agentNo and the column settings; a ServiceException thrown by it reaches
			// the outer catch and is shown as the generic error.
			sysQlfRequest(agentName, monitorId);

			SysGqprDto keySysGqprDto = new SysGqprDto();
			keySysGqprDto.setMonitorId(monitorId);
			keySysGqprDto.setAgentNo(agentNo);
			keySysGqprDto.setAgentName(agentName);

			// The condition is updated in place rather than replaced, which keeps the page
			// position chosen in the view.
			condSysGrpQlf.setKeyDto(keySysGqprDto);
			condSysGrpQlf.setColumnDto(new SysGqprDto());
			ArrayList<SortField> sortKeyList = condSysGrpQlf.getSortKeyList();
			sortKeyList.clear();
			SortField sysGrpQlfSort = new SortField(sortKeyGrp, sortTypeGrp);
			sortKeyList.add(sysGrpQlfSort);
			try {
				// Column information setup
				super.setUserColumn(userColumnInfoService
						.referVisibleColumnList(userInfo, SYSGRPQLF_LIST_TABLEID));

				// Mode "1L" reads the requested page of groups.
				sysGQprSearchResultPg = systemQualifierService.referList(userInfo,
						condSysGrpQlf, SYSTEMGRPQLF_LIST);

				if (sysGQprSearchResultPg.getPageList() == null
						|| sysGQprSearchResultPg.getPageList().size() == INT_0) {
					// The empty-result text here comes from the ERR_CD_00000006 resource under the
					// RESULT_MESSAGE key.
					FacesUtils.addErrorMessage("RESULT_MESSAGE",
							FacesUtils.getMessageResource("ERR_CD_00000006"));
				}

				// Page and page count are copied back from the result, so the next paging call
				// starts from what the service reported.
				condSysGrpQlf.setPage(sysGQprSearchResultPg.getNowPage());
				condSysGrpQlf.setPageCount(sysGQprSearchResultPg.getPageCount());
				// Escapes the IDs of the page just read.
				setGrpSysqprDisp(sysGQprSearchResultPg);

			} catch (ServiceException e) {
				ServiceException e1 = e;

				// A no-right error is shown as message 6; other service errors keep their own
				// text.
				if (ERROR_NO_RIGHT == e1.getErrorCode()) {
					e1 = new ServiceException(
							ErrorMessage.getMessage(6L));
				}

				FacesUtils.addErrorMessage("RESULT_MESSAGE", e1.getMessage());
			}

		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage("RESULT_MESSAGE",
					ErrorMessage.getErrorMessage(10000006L,
							1L));

		}

		LogWriter.methodEnd();

		return FORWARD_REF_SYSGRPQLF_LIST;
	}

	/**
	 * Keeps the raw group ID for display and escapes backslashes in the ID.
	 */
	private void setGrpSysqprDisp(SearchResult sysGQprSearchResult) {
		// Nothing to escape when there is no result or page list.
		if (sysGQprSearchResult == null || sysGQprSearchResult.getPageList() == null) {
			return;
		}
		for (Object obj : sysGQprSearchResult.getPageList()) {
			SysGqprDto dto = (SysGqprDto) obj;
			// The raw group ID is kept in sysGQPrD for display before sysGQPr is altered.
			dto.setSysGQPrD(dto.getSysGQPr());
			// Each backslash is doubled, so g\1 becomes g\\1; running this again on the same
			// objects would double them again.
			dto.setSysGQPr(dto.getSysGQPr().replaceAll("\\\\", "\\\\\\\\"));
		}
	}

	/**
	 * Reads the system qualifier list (paging).
	 * 
	 * @return view name
	 */
	public String referSysQlfList() {
		LogWriter.methodStart();

		try {
			// No clear() here: only the paged result is reset, so the forms and unpaged lists
			// survive paging.
			sysQprSearchResultPg = new SearchResult(INT_0);
			SysQprDto keySysQprDto = new SysQprDto();
			keySysQprDto.setAgentNo(agentNo);
			keySysQprDto.setMonitorId(monitorId);
			keySysQprDto.setAgentName(agentName);

			// sysGrpQlfId4List is the key ID in every mode; for a real group it names the group
			// whose members are listed.
			keySysQprDto.setSysQPr(sysGrpQlfId4List);

			condSysQlf.setKeyDto(keySysQprDto);// Search key
			condSysQlf.setColumnDto(new SysQprDto());
			// Unlike referQlfList, every mode here is sorted by sortKey and sortType.
			ArrayList<SortField> sortKeyList = condSysQlf.getSortKeyList();
			sortKeyList.clear();
			SortField sysQlfSort = new SortField(sortKey, sortType);
			sortKeyList.add(sysQlfSort);

			try {

				// Column information setup
				super.setUserColumn(userColumnInfoService
						.referVisibleColumnList(userInfo, SYSQLF_LIST_TABLEID));
				// The pseudo IDs select modes "0LAll" and "0LUnReg"; any other ID reads that
				// group's members with "0L".
				if (ALL_SYSTEM_QUALIFIER.equals(sysGrpQlfId4List)) {
					sysQprSearchResultPg = systemQualifierService.referList(userInfo,
							condSysQlf, SYSTEMQLF_LIST_ALL);
				} else if (UNREG_SYSTEM_QUALIFIER.equals(sysGrpQlfId4List)) {
					sysQprSearchResultPg = systemQualifierService.referList(userInfo,
							condSysQlf, SYSTEMQLF_LIST_UNREGIST);
				} else {
					sysQprSearchResultPg = systemQualifierService.referList(userInfo,
							condSysQlf, SYSTEMQLF_LIST);
				}
				if (sysQprSearchResultPg.getPageList() == null
						|| sysQprSearchResultPg.getPageList().size() == INT_0) {
					// An empty page adds message 6; only a non-empty page goes through setPort.
					FacesUtils.addErrorMessage(
							ErrorMessage.getMessage(6L));
				} else {
					// Kind "A" rows get port -1 before display.
					sysQprSearchResultPg = setPort(sysQprSearchResultPg);
				}

				// Escapes IDs of the page just read; the raw IDs stay in sysQPrD.
				setSysqprDisp();

				// Page and page count are copied back from the result for the next paging call.
				condSysQlf.setPage(sysQprSearchResultPg.getNowPage());
				condSysQlf.setPageCount(sysQprSearchResultPg.getPageCount());

			} catch (ServiceException e) {
				ServiceException e1 = e;

				if (ERROR_NO_RIGHT == e1.getErrorCode()) {
					// A no-right error is shown as message 6; other service errors keep their own
					// text.
					e1 = new ServiceException(
							ErrorMessage.getMessage(6L));
				}

				FacesUtils.addErrorMessage(e1.getMessage());
			}

		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils
					.addErrorMessage(ErrorMessage.getErrorMessage(
							10000006L,
							1L));
		}

		LogWriter.methodEnd();

		return FORWARD_REF_SYSQLF_LIST;
	}

	/**
	 * Registers or updates a system qualifier.
	 * 
	 * @return view name
	 */
	public String updateSysRec() {
		LogWriter.methodStart();

		try {
			// Request DTO with empty group and qualifier parts, filled from the bean fields and
			// the form below.
			SystemQualifierDto systemQualifierDto = new SystemQualifierDto();
			systemQualifierDto.setSysGqprDto(new SysGqprDto());
			systemQualifierDto.setSysQprDto(new SysQprDto());

			try {
				// A failed lookup shows a message but the save continues with agentNo left by an
				// earlier call.
				agentNo = baseUtils.referAgentNo(agentName);
			} catch (ServiceException e) {
				FacesUtils.addErrorMessage(e.getMessage());
			}
			systemQualifierDto.setAgentName(agentName);
			systemQualifierDto.setAgentNo(agentNo);

			systemQualifierDto.getSysGqprDto().setAgentNo(agentNo);
			systemQualifierDto.getSysGqprDto().setMonitorId(monitorId);
			systemQualifierDto.getSysGqprDto().setAgentName(agentName);

			systemQualifierDto.getSysQprDto().setAgentNo(agentNo);
			systemQualifierDto.getSysQprDto().setMonitorId(monitorId);
			systemQualifierDto.getSysQprDto().setAgentName(agentName);

			// Key for the current members of the group selected in the list view.
			SysQprDto keySysQprDto = new SysQprDto();
			keySysQprDto.setAgentNo(agentNo);
			keySysQprDto.setMonitorId(monitorId);
			keySysQprDto.setAgentName(agentName);

			keySysQprDto.setSysQPr(sysGrpQlfId4List);

			Condition cdtGrp = new Condition(INT_1, INT_0,
					new SysQprDto(), keySysQprDto);

			// processModeFlag: 0 = register, 1 = update
			sysQlfSqlFlag = sysQprDto.getProcessModeFlag();

			// The members are read first so a newly registered qualifier can be appended to the
			// group's list below.
			try {
				// Current members of the group as a comma separated list
				SearchResult sr = systemQualifierService.referList(userInfo,
						cdtGrp, SYSTEMQLF_LIST);
				systemQualifierDto.getSysGqprDto().setSysQPrList(
						getSysQlfIdList(sr, BLANK_STRING));

			} catch (ServiceException e) {
				// A no-right error here is not shown; the member list is then not filled and the
				// save still proceeds.
				if (ERROR_NO_RIGHT != e.getErrorCode()) {
					FacesUtils.addErrorMessage(e.getMessage());
				}
				
			}

			// The form's kind and fields are copied into the request DTO; identifiers come from
			// the bean fields.
			systemQualifierDto.getSysQprDto().setKind(sysQprDto.getKind());
			// GML keeps the local monitor ID in host, the reverse of the copy referQlf makes.
			if( sysQprDto.getKind().equals(SYSQKIND_GML)){
				systemQualifierDto.getSysQprDto().setHost(sysQprDto.getLocalMonId());
			}else{
				systemQualifierDto.getSysQprDto().setHost(sysQprDto.getHost());
			}
			
			
			systemQualifierDto.getSysQprDto().setPort(
					Integer.valueOf(sysQprDto.getPort()));
			systemQualifierDto.getSysQprDto().setRtype(sysQprDto.getRtype());
			systemQualifierDto.getSysQprDto().setRname(sysQprDto.getRname());
			systemQualifierDto.getSysQprDto().setSysQPr(
					sysQprDto.getSysQPr());
			systemQualifierDto.getSysQprDto().setLbType(
					sysQprDto.getLbType());
			systemQualifierDto.getSysQprDto().setLocalMonId(sysQprDto.getLocalMonId());
			// Empty the search criteria on SysGroupQlf dto.
			if (ALL_SYSTEM_QUALIFIER.equals(sysGrpQlfId4List)
					|| UNREG_SYSTEM_QUALIFIER.equals(sysGrpQlfId4List)) {
				// With a pseudo group selected the qualifier joins no group: group ID and member
				// list are blank.
				systemQualifierDto.getSysGqprDto().setSysGQPr(BLANK_STRING);
				systemQualifierDto.getSysGqprDto().setSysQPrList(BLANK_STRING);
			} else {
				// Otherwise the save names the real group, and in register mode the new ID is
				// appended to its member list.
				systemQualifierDto.getSysGqprDto().setSysGQPr(
						sysGrpQlfId4List);
			}

			// Register mode (0): sqlCrtlFlag 0 and sqlKbn 0, while the group writes use
			// sqlCrtlFlag 1.
			if (sysQprDto.getProcessModeFlag() == INT_0) {

				systemQualifierDto.setProcessModeFlag(INT_0);
				systemQualifierDto.setSqlCrtlFlag(INT_0);
				systemQualifierDto.setSqlKbn(INT_0);
				systemQualifierDto.getSysQprDto().setProcessModeFlag(INT_0);
				
				try {
					// Example: members "Q1,Q2" and new ID "Q3" give "Q1,Q2,Q3"; an empty list
					// gives "Q3". No ID is appended when the group ID is blank.
					String qlfList = systemQualifierDto.getSysGqprDto().getSysQPrList();
					if (!BLANK_STRING.equals(systemQualifierDto.getSysGqprDto().getSysGQPr())) {
						if ("".equals(qlfList)) {
							qlfList = sysQprDto.getSysQPr();
						} else {
							qlfList = qlfList + COMMA + sysQprDto.getSysQPr();
						}
					}
					systemQualifierDto.getSysGqprDto().setSysQPrList(qlfList);
					
					
					// Registers the qualifier together with the group membership built above.
					systemQualifierService.regist(userInfo, systemQualifierDto);

					// Message 10400021 goes to RESULT_MESSAGE after a successful regist.
					FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
							.getMessage(10400021L));

					// Flag 1 switches the form to update mode for the saved record.
					sysQlfSqlFlag = INT_1;

					SysQprDto keySysQprDtDto = new SysQprDto();
					keySysQprDtDto.setAgentNo(agentNo);
					keySysQprDtDto.setMonitorId(monitorId);
					keySysQprDtDto.setAgentName(agentName);
					keySysQprDtDto.setSysQPr(systemQualifierDto
							.getSysQprDto().getSysQPr());

					Condition condSysQlfDetail = new Condition(INT_1, INT_0,
							new SysQprDto(), keySysQprDtDto);

					// Re-reads the stored record so the form shows what the service saved.
					sysQprDto = (SysQprDto) systemQualifierService.refer(userInfo,
							condSysQlfDetail, SYSTEMQLF_DETAIL);
					
					
					// The kind is saved because remakeSysQKindList sets sysQprDto's kind to GML
					// for a global monitor; it is put back right after.
					String sysKind = sysQprDto.getKind();
					
					// ensure the sysQlf kind.
					remakeSysQKindList(isGlobalManager());
					
					sysQprDto.setKind(sysKind);

					// GML copies host back into localMonId for the form, as referQlf does.
					if (SYSQKIND_GML.equals(sysQprDto.getKind())) {
						sysQprDto.setLocalMonId(sysQprDto.getHost());
					}

				} catch (ServiceException e) {

					// Any failure returns to register mode; a no-right error also resets the form
					// to the clear() defaults, while other errors keep the entered values.
					sysQlfSqlFlag = INT_0;
					if (ERROR_NO_RIGHT == e.getErrorCode()) {
						sysQprDto = new SysQprDto();
						sysQprDto.setSysQPr(BLANK_STRING);
						sysQprDto.setKind(DEFAULT_SYSQ_KIND);
						sysQprDto.setHost(BLANK_STRING);
						sysQprDto.setPort(INT_MINUS_1);
						sysQprDto.setRname(BLANK_STRING);
						sysQprDto.setRtype(STRING_AS400);
					}
					FacesUtils.addErrorMessage(e.getMessage());
				}
			} else if (sysQprDto.getProcessModeFlag() == INT_1) {

				// Update mode (1): sqlCrtlFlag 0 and sqlKbn 1; the stored state is sent along with
				// the new one.
				systemQualifierDto.setProcessModeFlag(INT_1);
				systemQualifierDto.setSqlCrtlFlag(INT_0);
				systemQualifierDto.setSqlKbn(INT_1);
				systemQualifierDto.getSysQprDto().setProcessModeFlag(INT_1);

				try {

					SysQprDto oldsysQprDto = (SysQprDto) sysQprDto.clone();

					SysQprDto oldkeySysQprDtDto = new SysQprDto();
					oldkeySysQprDtDto.setAgentNo(agentNo);
					oldkeySysQprDtDto.setMonitorId(monitorId);
					oldkeySysQprDtDto.setAgentName(agentName);
					oldkeySysQprDtDto.setSysQPr(systemQualifierDto
							.getSysQprDto().getSysQPr());

					Condition oldcondSysQlfDetail = new Condition(INT_1,
							INT_0, new SysQprDto(), oldkeySysQprDtDto);

					// The stored record, read by the ID being saved, becomes the old qualifier.
					oldsysQprDto = (SysQprDto) systemQualifierService.refer(userInfo,
							oldcondSysQlfDetail, SYSTEMQLF_DETAIL);

				
					// The old request is a clone of the new one with only its qualifier part
					// replaced, so it carries the same group values.
					SystemQualifierDto OldsystemQualifierDto = (SystemQualifierDto) systemQualifierDto
							.clone();

					OldsystemQualifierDto.setSysQprDto(oldsysQprDto);

					// The service receives the new and the old request together.
					systemQualifierService.update(userInfo, systemQualifierDto,
							OldsystemQualifierDto);
					
					// Message 10400022 goes to RESULT_MESSAGE after a successful update.
					FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
							.getMessage(10400022L));

					sysQlfSqlFlag = INT_1;

					SysQprDto keySysQprDtDto = new SysQprDto();
					keySysQprDtDto.setAgentNo(agentNo);
					keySysQprDtDto.setMonitorId(monitorId);
					keySysQprDtDto.setAgentName(agentName);
					keySysQprDtDto.setSysQPr(systemQualifierDto
							.getSysQprDto().getSysQPr());

					Condition condSysQlfDetail = new Condition(INT_1, INT_0,
							new SysQprDto(), keySysQprDtDto);

					// Re-reads the stored record so the form shows what the service saved.
					sysQprDto = (SysQprDto) systemQualifierService.refer(userInfo,
							condSysQlfDetail, SYSTEMQLF_DETAIL);
					
					// The kind is saved around remakeSysQKindList for the same reason as in
					// register mode.
					String sysKind = sysQprDto.getKind();
					
					// ensure the sysQlf kind.
					remakeSysQKindList(isGlobalManager());
					
					sysQprDto.setKind(sysKind);
					
					
					
					if (SYSQKIND_GML.equals(sysQprDto.getKind())) {
						sysQprDto.setLocalMonId(sysQprDto.getHost());
					}

				} catch (ServiceException e) {
					
					// Here only a no-right error returns to register mode and resets the form;
					// other errors keep update mode and the entered values.
					if (ERROR_NO_RIGHT == e.getErrorCode()) {
						sysQlfSqlFlag = INT_0;
						sysQprDto = new SysQprDto();
						sysQprDto.setSysQPr(BLANK_STRING);
						sysQprDto.setKind(DEFAULT_SYSQ_KIND);
						sysQprDto.setHost(BLANK_STRING);
						sysQprDto.setPort(INT_MINUS_1);
						sysQprDto.setRname(BLANK_STRING);
						sysQprDto.setRtype(STRING_AS400);
					}
					FacesUtils.addErrorMessage(e.getMessage());
				}
			}

		} catch (Exception ex) {
			// Unexpected failures are logged and shown as the generic error.
			LogWriter.exception(ex);
			FacesUtils
					.addErrorMessage(ErrorMessage.getErrorMessage(
							10000006L,
							1L));
		}

		LogWriter.methodEnd();

		// Returned whatever happened, including when processModeFlag is neither 0 nor 1 and
		// nothing is sent.
		return FORWARD_UPD_SYSQLF;
	}

	/**
	 * Registers or updates a system qualifier group.
	 * 
	 * @return view name
	 */
	public String updateSysGrpRec() {
		LogWriter.methodStart();

		try {

			// monitorId and agentName are placed in the request for the next view.
			FacesUtils.setRequest("monitorId", monitorId);
			FacesUtils.setRequest("agentName", agentName);

			SystemQualifierDto systemQualifierDto = new SystemQualifierDto();

			// The member-list key is filled before agentNo is refreshed below, so it uses agentNo
			// from an earlier action; its ID field carries the group ID from the form.
			SysQprDto keySysQprDto = new SysQprDto();
			keySysQprDto.setAgentNo(agentNo);
			keySysQprDto.setMonitorId(monitorId);
			keySysQprDto.setAgentName(agentName);

			keySysQprDto.setSysQPr(sysGQprDto.getSysGQPr());
			Condition cdt = new Condition(INT_1, INT_0,
					new SysQprDto(), keySysQprDto);
			systemQualifierDto.setSysGqprDto(new SysGqprDto());
			systemQualifierDto.setSysQprDto(new SysQprDto());

			try {
				// A failed lookup shows a message but the save continues with the earlier agentNo.
				agentNo = baseUtils.referAgentNo(agentName);
			} catch (ServiceException e) {
				FacesUtils.addErrorMessage(e.getMessage());
			}
			
			systemQualifierDto.setAgentName(agentName);
			systemQualifierDto.getSysGqprDto().setAgentNo(agentNo);
			systemQualifierDto.getSysGqprDto().setMonitorId(monitorId);
			systemQualifierDto.getSysGqprDto().setAgentName(agentName);

			systemQualifierDto.getSysQprDto().setAgentNo(agentNo);
			systemQualifierDto.getSysQprDto().setMonitorId(monitorId);
			systemQualifierDto.getSysQprDto().setAgentName(agentName);
			// Kind "G" on the qualifier part accompanies every group write, as in deleteSysGrpRec.
			systemQualifierDto.getSysQprDto().setKind(STRING_G);

			systemQualifierDto.getSysGqprDto().setSysGQPr(sysGQprDto.getSysGQPr());
			systemQualifierDto.getSysGqprDto().setEvalType(sysGQprDto.getEvalType());
			systemQualifierDto.getSysGqprDto().setCoeff(sysGQprDto.getCoeff());
			systemQualifierDto.getSysGqprDto().setInteRval(sysGQprDto.getInteRval());
			// The member list comes from the form, which sysGrpQlfDetail fills with the current
			// members.
			systemQualifierDto.getSysGqprDto().setSysQPrList(sysGQprDto.getSysQPrList());

			// processModeFlag: 0 = register, 1 = update
			sysGrpSqlFlag = sysGQprDto.getProcessModeFlag();
			// Register mode (0): sqlCrtlFlag 1 and sqlKbn 0.
			if (sysGQprDto.getProcessModeFlag() == INT_0) {
				systemQualifierDto.setProcessModeFlag(INT_0);
				systemQualifierDto.setSqlCrtlFlag(INT_1);
				systemQualifierDto.setSqlKbn(INT_0);
				systemQualifierDto.getSysGqprDto().setProcessModeFlag(INT_0);
				try {
					systemQualifierService.regist(userInfo, systemQualifierDto);
					// Flag 1 switches the form to update mode for the saved group.
					sysGrpSqlFlag = INT_1;
					FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
							.getMessage(10400021L));

					// After success the member list is reloaded for display with the key built
					// above.
					sysQprSearchResult = setHostOrAplink(systemQualifierService
							.referList(userInfo, cdt, SYSTEMQLF_LIST));
					
				} catch (ServiceException e) {
					
					// Failure returns to register mode; a no-right error also resets the group
					// form to the clear() defaults and empties the member list.
					sysGrpSqlFlag = INT_0;
					if (ERROR_NO_RIGHT == e.getErrorCode()) {
						sysGQprDto = new SysGqprDto();
						sysGQprDto.setEvalType(STRING_ZERO);
						sysGQprDto.setCoeff(STRING_ZERO);
						sysGQprDto.setInteRval(INT_30);
						sysQprSearchResult = new SearchResult(INT_0);
					}
					FacesUtils.addErrorMessage(e.getMessage());

				}
			} else if (sysGQprDto.getProcessModeFlag() == INT_1) {

				// Update mode (1): sqlCrtlFlag 1 and sqlKbn 1; the stored group is sent along with
				// the new one.
				systemQualifierDto.setProcessModeFlag(INT_1);
				systemQualifierDto.setSqlCrtlFlag(INT_1);
				systemQualifierDto.setSqlKbn(INT_1);
				systemQualifierDto.getSysGqprDto().setProcessModeFlag(INT_1);
				try {
					SysGqprDto oldsysGQprDto = (SysGqprDto) systemQualifierDto
							.getSysGqprDto().clone();

					SysGqprDto oldkeySysGQprDtDto = new SysGqprDto();
					oldkeySysGQprDtDto.setAgentNo(agentNo);
					oldkeySysGQprDtDto.setMonitorId(monitorId);
					oldkeySysGQprDtDto.setAgentName(agentName);
					oldkeySysGQprDtDto.setSysGQPr(systemQualifierDto
							.getSysGqprDto().getSysGQPr());

					Condition oldcondSysQlfDetail = new Condition(INT_1,
							INT_0, new SysGqprDto(), oldkeySysGQprDtDto);

					// The stored group becomes the old group part.
					oldsysGQprDto = (SysGqprDto) systemQualifierService
							.refer(userInfo, oldcondSysQlfDetail,
									SYSTEMGRPQLF_DETAIL);

					SystemQualifierDto OldsystemQualifierDto = (SystemQualifierDto) systemQualifierDto
							.clone();

					OldsystemQualifierDto.setSysGqprDto(oldsysGQprDto);
					// Current members of the group
					SearchResult sr = systemQualifierService.referList(userInfo,
							cdt, SYSTEMQLF_LIST);

					// The old member list is the stored members joined with commas, so update
					// receives both the previous and the submitted lists.
					OldsystemQualifierDto.getSysGqprDto().setSysQPrList(
							getSysQlfIdList(sr, BLANK_STRING));

					// The service receives the new and the old request together.
					systemQualifierService.update(userInfo, systemQualifierDto,
							OldsystemQualifierDto);

					sysGrpSqlFlag = INT_1;

					FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
							.getMessage(10400022L));

					// Reloads the member list for display after the update.
					sysQprSearchResult = setHostOrAplink(systemQualifierService
							.referList(userInfo, cdt, SYSTEMQLF_LIST));

				} catch (ServiceException e) {
					
					// Only a no-right error returns to register mode and resets the form; other
					// errors keep update mode and the entered values.
					if (ERROR_NO_RIGHT == e.getErrorCode()) {
						sysGrpSqlFlag = INT_0;
						sysGQprDto = new SysGqprDto();
						sysGQprDto.setEvalType(STRING_ZERO);
						sysGQprDto.setCoeff(STRING_ZERO);
						sysGQprDto.setInteRval(INT_30);
						sysQprSearchResult = new SearchResult(INT_0);
					}
					FacesUtils.addErrorMessage(e.getMessage());
				}

			}

		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils
					.addErrorMessage(ErrorMessage.getErrorMessage(
							10000006L,
							1L));

		}
		LogWriter.methodEnd();

		return FORWARD_UPD_SYSGRPQLF;
	}

	/**
	 * Deletes a system qualifier group.
	 * 
	 * @return view name
	 */
	public String deleteSysGrpRec() {
		LogWriter.methodStart();

		try {

			SystemQualifierDto systemQualifierDto = new SystemQualifierDto();
			systemQualifierDto.setSysGqprDto(new SysGqprDto());
			systemQualifierDto.setSysQprDto(new SysQprDto());

			try {
				// Column information setup
				super.setUserColumn(userColumnInfoService
						.referVisibleColumnList(userInfo, SYSGRPQLF_LIST_TABLEID));

				// Unlike the update actions, a failed agent lookup here aborts the delete through
				// the inner catch.
				agentNo = baseUtils.referAgentNo(agentName);
				systemQualifierDto.setAgentName(agentName);
				systemQualifierDto.setAgentNo(agentNo);
				systemQualifierDto.getSysQprDto().setAgentNo(agentNo);
				systemQualifierDto.getSysQprDto().setMonitorId(monitorId);
				systemQualifierDto.getSysQprDto().setAgentName(agentName);
				// Kind "G" on the qualifier part, as in updateSysGrpRec.
				systemQualifierDto.getSysQprDto().setKind(STRING_G);

				SysGqprDto keySysGqprDtDto = new SysGqprDto();
				keySysGqprDtDto.setAgentNo(agentNo);
				keySysGqprDtDto.setMonitorId(monitorId);
				keySysGqprDtDto.setAgentName(agentName);
				
				SysQprDto keySysQprDto = new SysQprDto();
				keySysQprDto.setAgentNo(agentNo);
				keySysQprDto.setMonitorId(monitorId);
				keySysQprDto.setAgentName(agentName);

				// Members of the group being deleted, keyed by sysGrpQlfId4Detail in the qualifier
				// ID field.
				keySysQprDto.setSysQPr(sysGrpQlfId4Detail);

				Condition cdtGrp = new Condition(INT_1, INT_0,
						new SysQprDto(), keySysQprDto);
				
				// Members of the group
				SearchResult sr = systemQualifierService.referList(userInfo, cdtGrp,
						SYSTEMQLF_LIST);

				keySysGqprDtDto.setSysGQPr(sysGrpQlfId4Detail);

				Condition cdt = new Condition(INT_1, INT_0,
						new SysGqprDto(), keySysGqprDtDto);
				
				// The stored group is read so the delete carries its full record.
				SysGqprDto sgqDto = (SysGqprDto) systemQualifierService.refer(userInfo,
						cdt, SYSTEMGRPQLF_DETAIL);

				// A missing group raises 10400004 with its ID, shown by the inner catch.
				if (sgqDto == null) {

					String[] param = { ((SysGqprDto) cdt.getKeyDto()).getSysGQPr() };

					throw new ServiceException(
							10400004L,
							1L, param, 0L, null);
				}
				else {
					// The stored group replaces the empty group part, with the member list joined
					// from the current members.
					systemQualifierDto.setSysGqprDto(sgqDto);
					systemQualifierDto.getSysGqprDto().setSysQPrList(
							getSysQlfIdList(sr, BLANK_STRING));
				}
				systemQualifierDto.getSysGqprDto().setAgentName(agentName);
				// Process mode 2 on the request and both parts marks a delete; sqlKbn 2, and
				// sqlCrtlFlag 1 as in the other group writes.
				systemQualifierDto.setProcessModeFlag(INT_2);
				systemQualifierDto.getSysGqprDto().setProcessModeFlag(INT_2);
				systemQualifierDto.getSysQprDto().setProcessModeFlag(INT_2);
				systemQualifierDto.setSqlCrtlFlag(INT_1);
				systemQualifierDto.setSqlKbn(INT_2);

				// Deletes the group together with the member list gathered above.
				systemQualifierService.delete(userInfo, systemQualifierDto);

				// Reload the group list
				referSysGrpQlfList();

				if (sysGQprSearchResultPg.getPageList() != null) {
					sysGQprSearchResultPg.getPageList().size();
				}
				// referSysGrpQlfList handles its own errors, so this message 10400023 is set even
				// if the reload failed.
				FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
						.getMessage(10400023L));

			} catch (ServiceException e) {
				
				// Service errors, including a missing group, are shown and nothing is deleted.
				FacesUtils.addErrorMessage(e.getMessage());
			}

		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils
					.addErrorMessage(ErrorMessage.getErrorMessage(
							10000006L,
							1L));

		}
		LogWriter.methodEnd();

		return FORWARD_DEL_SYSGRPQLF;
	}

	/**
	 * Deletes a system qualifier.
	 * 
	 * @return view name
	 */
	public String deleteSysQlfRec() {
		LogWriter.methodStart();

		try {

			// Request DTO with empty group and qualifier parts, filled below.
			SystemQualifierDto systemQualifierDto = new SystemQualifierDto();
			systemQualifierDto.setSysGqprDto(new SysGqprDto());
			systemQualifierDto.setSysQprDto(new SysQprDto());

			// Deleting is allowed only from the all or unregistered lists
			if (!ALL_SYSTEM_QUALIFIER.equals(sysGrpQlfId4List)) {

				// Unregistered pseudo-group: the delete runs without the relation check made for
				// the all-qualifiers list.
				if (UNREG_SYSTEM_QUALIFIER.equals(sysGrpQlfId4List)) {
					try {
						// Column information setup
						super.setUserColumn(userColumnInfoService
								.referVisibleColumnList(userInfo, SYSQLF_LIST_TABLEID));

						agentNo = baseUtils.referAgentNo(agentName);
						systemQualifierDto.setAgentName(agentName);
						systemQualifierDto.setAgentNo(agentNo);

						systemQualifierDto.getSysGqprDto().setAgentNo(agentNo);
						systemQualifierDto.getSysGqprDto().setMonitorId(monitorId);
						systemQualifierDto.getSysGqprDto().setAgentName(agentName);

						// Blank group ID: the deleted qualifier belongs to no group.
						systemQualifierDto.getSysGqprDto().setSysGQPr(BLANK_STRING);

						SysQprDto keyQDto = new SysQprDto();
						keyQDto.setAgentNo(agentNo);
						keyQDto.setMonitorId(monitorId);
						keyQDto.setAgentName(agentName);
						// The member list is read with the pseudo-group ID as key and joined
						// without sysQlfId.
						keyQDto.setSysQPr(sysGrpQlfId4List);
						
						Condition cdtGrp = new Condition(INT_1, INT_0,
								new SysQprDto(), keyQDto);

						SearchResult sr = systemQualifierService.referList(
								userInfo, cdtGrp, SYSTEMQLF_LIST);

						systemQualifierDto.getSysGqprDto().setSysQPrList(
								getSysQlfIdList(sr, sysQlfId));

						SysQprDto keySysQprDtDto = new SysQprDto();
						keySysQprDtDto.setAgentNo(agentNo);
						keySysQprDtDto.setMonitorId(monitorId);
						keySysQprDtDto.setAgentName(agentName);
						keySysQprDtDto.setSysQPr(sysQlfId);
						Condition cdt = new Condition(INT_1, INT_0,
								new SysQprDto(), keySysQprDtDto);

						// The stored record is sent with the delete.
						SysQprDto sqfDto = (SysQprDto) systemQualifierService.refer(userInfo,
								cdt, SYSTEMQLF_DETAIL);

						// A missing record raises 10400004 with the ID and nothing is deleted.
						if (sqfDto == null) {
							String[] param = { ((SysQprDto) cdt.getKeyDto())
									.getSysQPr() };
							throw new ServiceException(
									10400004L,
									1L, param, 0L, null);
						} else {
							systemQualifierDto.setSysQprDto(sqfDto);
							systemQualifierDto.getSysQprDto().setAgentName(agentName);
						}
						// Qualifier delete: sqlCrtlFlag 0, sqlKbn 2 and process mode 2 on the
						// qualifier part only.
						systemQualifierDto.setSqlCrtlFlag(INT_0);
						systemQualifierDto.setSqlKbn(INT_2);
						systemQualifierDto.getSysQprDto().setProcessModeFlag(INT_2);
						
						systemQualifierService.delete(userInfo, systemQualifierDto);
						
						// Reloads the current page; referSysQlfList already adds message 6 when it
						// comes back empty.
						referSysQlfList();

						if (sysQprSearchResultPg.getPageList() == null
								|| sysQprSearchResultPg.getPageList().size() == INT_0) {
							FacesUtils.addErrorMessage(ErrorMessage
									.getMessage(6L));
						}
						// Message 10400023 goes to RESULT_MESSAGE after a successful delete.
						FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
								.getMessage(10400023L));

						// Sets -1 again on kind "A" rows; repeating this after referSysQlfList
						// changes nothing.
						sysQprSearchResultPg = setPort(sysQprSearchResultPg);
					} catch (ServiceException e) {

						FacesUtils.addErrorMessage(e.getMessage());
					}
				} else {
					// A real group is selected: deleting is refused with error 10400003 (site 3)
					// naming sysQlfId, and only the column settings are refreshed.
					String[] param = { sysQlfId };
					ServiceException e = new ServiceException(
							10400003L, 3L,
							param, 0L, null);
					FacesUtils.addErrorMessage(e.getMessage());
					// Column information setup
					super.setUserColumn(userColumnInfoService.referVisibleColumnList(
							userInfo, SYSQLF_LIST_TABLEID));
				}
			} else {
				try {

					// Column information setup
					super.setUserColumn(userColumnInfoService
							.referVisibleColumnList(userInfo, SYSQLF_LIST_TABLEID));

					// Resolves agentNo for the relation check and the delete.
					agentNo = baseUtils.referAgentNo(agentName);

					// A system qualifier still in use cannot be deleted
					SysQprDto relationKeyDto = new SysQprDto();
					relationKeyDto.setAgentNo(agentNo);
					relationKeyDto.setMonitorId(monitorId);
					relationKeyDto.setSysQPr(sysQlfId);

					// The relation key uses agentNo, monitorId and the qualifier ID only.
					Condition relationCdt = new Condition(INT_1, INT_0,
							new SysQprDto(), relationKeyDto);
					
					// Mode "RL" lists what still refers to the qualifier; the delete goes ahead
					// only when that result is null or its page list is empty.
					SearchResult relationSR = systemQualifierService.referList(
							userInfo, relationCdt, RELATION_LIST);

					if (relationSR == null || relationSR.getPageList().size() == INT_0) {
						systemQualifierDto.setAgentName(agentName);
						systemQualifierDto.setAgentNo(agentNo);

						systemQualifierDto.getSysGqprDto().setAgentNo(agentNo);
						systemQualifierDto.getSysGqprDto().setMonitorId(monitorId);
						systemQualifierDto.getSysGqprDto().setAgentName(agentName);
						// Blank group ID: the deleted qualifier belongs to no group.
						systemQualifierDto.getSysGqprDto().setSysGQPr(BLANK_STRING);
						SysQprDto keyQDto = new SysQprDto();
						keyQDto.setAgentNo(agentNo);
						keyQDto.setMonitorId(monitorId);
						keyQDto.setAgentName(agentName);
						// The member list is read with the pseudo-group ID as key.
						keyQDto.setSysQPr(sysGrpQlfId4List);
						
						Condition cdtGrp = new Condition(INT_1, INT_0,
								new SysQprDto(), keyQDto);
						
						SearchResult sr = systemQualifierService.referList(userInfo,
								cdtGrp, SYSTEMQLF_LIST);

						// Member list without the deleted qualifier
						systemQualifierDto.getSysGqprDto().setSysQPrList(
								getSysQlfIdList(sr, sysQlfId));

						SysQprDto keySysQprDtDto = new SysQprDto();
						keySysQprDtDto.setAgentNo(agentNo);
						keySysQprDtDto.setMonitorId(monitorId);
						keySysQprDtDto.setAgentName(agentName);
						keySysQprDtDto.setSysQPr(sysQlfId);
						Condition cdt = new Condition(INT_1, INT_0,
								new SysQprDto(), keySysQprDtDto);

						// The stored record is sent with the delete.
						SysQprDto sqfDto = (SysQprDto) systemQualifierService.refer(userInfo,
								cdt, SYSTEMQLF_DETAIL);

						// A missing record raises 10400004 with the ID and nothing is deleted.
						if (sqfDto == null) {
							String[] param = { ((SysQprDto) cdt.getKeyDto())
									.getSysQPr() };
							throw new ServiceException(
									10400004L,
									1L, param, 0L, null);
						} else {

							systemQualifierDto.setSysQprDto(sqfDto);
							systemQualifierDto.getSysQprDto().setAgentName(agentName);
						}

						// Same flags as the unregistered path: sqlCrtlFlag 0, sqlKbn 2, process
						// mode 2 on the qualifier part.
						systemQualifierDto.setSqlCrtlFlag(INT_0);
						systemQualifierDto.setSqlKbn(INT_2);
						systemQualifierDto.getSysQprDto().setProcessModeFlag(INT_2);

						systemQualifierService.delete(userInfo, systemQualifierDto);

						// Reloads the current page of the all-qualifiers list.
						referSysQlfList();

						if (sysQprSearchResultPg.getPageList() != null) {
							sysQprSearchResultPg.getPageList().size();
						}
						// Message 10400023 goes to RESULT_MESSAGE after a successful delete.
						FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
								.getMessage(10400023L));

						// Sets -1 again on kind "A" rows; repeating this after referSysQlfList
						// changes nothing.
						sysQprSearchResultPg = setPort(sysQprSearchResultPg);

					} else {
						// Still in use: error 10400003 (site 3) naming the ID and an early return
						// that skips methodEnd logging.
						String[] param = { sysQlfId };
						ServiceException e = new ServiceException(
								10400003L, 3L,
								param, 0L, null);
						FacesUtils.addErrorMessage(e.getMessage());
						return FORWARD_DEL_SYSQLF;
					}
				} catch (ServiceException e) {

					// Service errors are shown and nothing further is reloaded.
					FacesUtils.addErrorMessage(e.getMessage());
				}
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils
					.addErrorMessage(ErrorMessage.getErrorMessage(
							10000006L,
							1L));

		}
		LogWriter.methodEnd();

		return FORWARD_DEL_SYSQLF;
	}

	/**
	 * Shows the remote name as host for kind "A".
	 * 
	 * @param toEditSR
	 *            search result
	 */
	private SearchResult setHostOrAplink(SearchResult toEditSR) {
		
		// A null result passes through; otherwise its page list must not be null.
		if (toEditSR == null) {
			return toEditSR;
		}

		int count = toEditSR.getPageList().size();

		if (count == INT_0) {
			return toEditSR;
		}

		for (int i = 0; i < count; i++) {
			SysQprDto toEditDto = (SysQprDto) toEditSR.getPageList().get(i);

			// Kind "A" rows show the remote name in the host column and other rows keep their
			// host; the DTOs are changed in place and the same result is returned.
			if (STRING_A.equals(toEditDto.getKind())) {
				toEditDto.setHost(toEditDto.getRname());
			}
		}
		return toEditSR;
	}

	/**
	 * Clears the port for kind "A".
	 * 
	 * @param toEditSR
	 *            search result
	 */
	private SearchResult setPort(SearchResult toEditSR) {
		
		// An empty or missing page list is returned unchanged.
		if (toEditSR.getPageList() == null
				|| toEditSR.getPageList().size() == INT_0) {
			return toEditSR;
		}

		int count = toEditSR.getPageList().size();

		if (count == INT_0) {
			return toEditSR;
		}

		for (int i = 0; i < count; i++) {
			SysQprDto toEditDto = (SysQprDto) toEditSR.getPageList().get(i);
			// Kind "A" rows get port -1, the value clear() uses for an unset port; the DTOs are
			// changed in place.
			if (STRING_A.equals(toEditDto.getKind())) {
				toEditDto.setPort(INT_MINUS_1);
			}
		}
		return toEditSR;
	}

	/**
	 * Joins the system qualifier IDs of the result with commas,
	 * leaving out the given ID when it is not blank.
	 * 
	 * @param sr
	 *            search result
	 * @param sysqlf
	 *            ID to leave out, or blank
	 * 
	 * @return joined list
	 */
	private String getSysQlfIdList(SearchResult sr, String sysqlf) {
		String fmtQlfList = BLANK_STRING;

		// A blank sysqlf joins every ID; any other value is left out of the join. sr must not be
		// null.
		if (BLANK_STRING.equals(sysqlf))
		{
			// No members gives "", which callers send as an empty member list.
			if (sr.getPageList() == null || sr.getPageList().size() == INT_0) {
				return fmtQlfList;
			}

			int count = sr.getPageList().size();

			if (count == INT_0) {
				return fmtQlfList;
			}

			for (int i = 0; i < count; i++) {
				SysQprDto qDto = (SysQprDto) sr.getPageList().get(i);

				// Each ID is followed by a comma: [Q1, Q2] builds "Q1,Q2," before the last comma
				// is cut.
				fmtQlfList = new StringBuilder(fmtQlfList).append(
						qDto.getSysQPr()).append(COMMA).toString();

			}
			// Drop the trailing comma
			fmtQlfList = fmtQlfList.substring(INT_0,
					fmtQlfList.length() - INT_1);

		} else
		{
			// No members gives "".
			if (sr.getPageList() == null || sr.getPageList().size() == INT_0) {
				return fmtQlfList;
			}

			int count = sr.getPageList().size();

			if (count == INT_0) {
				return fmtQlfList;
			}
			for (int i = 0; i < count; i++) {
				SysQprDto qDto = (SysQprDto) sr.getPageList().get(i);

				// Example: [Q1, Q2, Q3] without Q2 builds "Q1,Q3," and ends as "Q1,Q3".
				if (sysqlf.equals(qDto.getSysQPr())) {
					// When the only member is the excluded one, a lone comma is stored so the
					// trailing-comma cut below yields "" instead of failing on an empty string.
					if (count == INT_1) {
						fmtQlfList = COMMA;
					}
				} else {
					fmtQlfList = new StringBuilder(fmtQlfList).append(
							qDto.getSysQPr()).append(COMMA).toString();

				}
			}
			// Drop the trailing comma
			fmtQlfList = fmtQlfList.substring(INT_0,
					fmtQlfList.length() - INT_1);
		}
		return fmtQlfList;

	}

	/**
	 * @return system qualifier list, not paged
	 */
	public SearchResult getSysQprSearchResult() {
		return sysQprSearchResult;
	}

	/**
	 * @param sysQprSearchResult
	 *            system qualifier list, not paged
	 */
	public void setSysQprSearchResult(SearchResult sysQprSearchResult) {
		this.sysQprSearchResult = sysQprSearchResult;
	}

	/**
	 * @return system qualifier group list, not paged
	 */
	public SearchResult getSysGQprSearchResult() {
		return sysGQprSearchResult;
	}

	/**
	 * @param sysGQprSearchResult
	 *            system qualifier group list, not paged
	 */
	public void setSysGQprSearchResult(SearchResult sysGQprSearchResult) {
		this.sysGQprSearchResult = sysGQprSearchResult;
	}

	/**
	 * @return system qualifier DTO
	 */
	public SysQprDto getSysQprDto() {
		return sysQprDto;
	}

	/**
	 * @param sysQprDto
	 *            system qualifier DTO
	 */
	public void setSysQprDto(SysQprDto sysQprDto) {
		this.sysQprDto = sysQprDto;
	}

	/**
	 * @return system qualifier group DTO
	 */
	public SysGqprDto getSysGQprDto() {
		return sysGQprDto;
	}

	/**
	 * @param sysGQprDto
	 *            system qualifier group DTO
	 */
	public void setSysGQprDto(SysGqprDto sysGQprDto) {
		this.sysGQprDto = sysGQprDto;
	}

	/**
	 * @return system qualifier service
	 */
	public SystemQualifierService getSystemQualifierService() {
		return systemQualifierService;
	}

	/**
	 * @param systemQualifierService
	 *            system qualifier service
	 */
	public void setSystemQualifierService(
			SystemQualifierService systemQualifierService) {
		this.systemQualifierService = systemQualifierService;
	}

	/**
	 * @return system qualifier group list, paged
	 */
	public SearchResult getSysGQprSearchResultPg() {
		return sysGQprSearchResultPg;
	}

	/**
	 * @param sysGQprSearchResultPg
	 *            system qualifier group list, paged
	 */
	public void setSysGQprSearchResultPg(SearchResult sysGQprSearchResultPg) {
		this.sysGQprSearchResultPg = sysGQprSearchResultPg;
	}

	/**
	 * @return search condition of the system qualifier list
	 */
	public Condition getCondSysQlf() {
		// The view can read and replace this condition; referSysQlfList keeps the page and page
		// count it holds.
		return condSysQlf;
	}

	/**
	 * @param condSysQlf
	 *            search condition of the system qualifier list
	 */
	public void setCondSysQlf(Condition condSysQlf) {
		this.condSysQlf = condSysQlf;
	}

	/**
	 * @return search condition of the system qualifier group list
	 */
	public Condition getCondSysGrpQlf() {
		return condSysGrpQlf;
	}

	/**
	 * @param condSysGrpQlf
	 *            search condition of the system qualifier group list
	 */
	public void setCondSysGrpQlf(Condition condSysGrpQlf) {
		this.condSysGrpQlf = condSysGrpQlf;
	}

	/**
	 * @return system qualifier list, paged
	 */
	public SearchResult getSysQprSearchResultPg() {
		return sysQprSearchResultPg;
	}

	/**
	 * @param sysQprSearchResultPg
	 *            system qualifier list, paged
	 */
	public void setSysQprSearchResultPg(SearchResult sysQprSearchResultPg) {
		this.sysQprSearchResultPg = sysQprSearchResultPg;
	}

	/**
	 * @return selected system qualifier group ID (detail)
	 */
	public String getSysGrpQlfId4Detail() {
		return sysGrpQlfId4Detail;
	}

	/**
	 * @param sysGrpQlfId4Detail
	 *            selected system qualifier group ID (detail)
	 */
	public void setSysGrpQlfId4Detail(String sysGrpQlfId4Detail) {
		this.sysGrpQlfId4Detail = sysGrpQlfId4Detail;
	}

	/**
	 * @return selected system qualifier group ID (list)
	 */
	public String getSysGrpQlfId4List() {
		return sysGrpQlfId4List;
	}

	/**
	 * @param sysGrpQlfId4List
	 *            selected system qualifier group ID (list)
	 */
	public void setSysGrpQlfId4List(String sysGrpQlfId4List) {
		// Besides real group IDs this takes the pseudo IDs allSysQlf and unRegSysQlf, which switch
		// the list queries and decide whether a qualifier may be deleted.
		this.sysGrpQlfId4List = sysGrpQlfId4List;
	}

	/**
	 * @return selected system qualifier ID
	 */
	public String getSysQlfId() {
		return sysQlfId;
	}

	/**
	 * @param sysQlfId
	 *            selected system qualifier ID
	 */
	public void setSysQlfId(String sysQlfId) {
		this.sysQlfId = sysQlfId;
	}

	/**
	 * @return system qualifier list display flag
	 */
	public String getSysQlfListFlag() {
		return sysQlfListFlag;
	}

	/**
	 * @param sysQlfListFlag
	 *            system qualifier list display flag
	 */
	public void setSysQlfListFlag(String sysQlfListFlag) {
		// Only the value noPage has an effect; referQlfList and sysGrpQlfDetail reset it to blank.
		this.sysQlfListFlag = sysQlfListFlag;
	}

	/**
	 * @return monitor ID
	 */
	@Override
	public String getMonitorId() {
		return monitorId;
	}

	/**
	 * @param monitorId
	 *            monitor ID
	 */
	@Override
	public void setMonitorId(String monitorId) {
		// Every key DTO built in this class takes its monitor ID from this field.
		this.monitorId = monitorId;
	}

	/**
	 * @return agent name
	 */
	@Override
	public String getAgentName() {
		return agentName;
	}

	/**
	 * @param agentName
	 *            agent name
	 */
	@Override
	public void setAgentName(String agentName) {
		// Source name for each referAgentNo lookup and copied into the key DTOs.
		this.agentName = agentName;
	}

	/**
	 * @return user info
	 */
	public UserInfo getUserInfo() {
		return userInfo;
	}

	/**
	 * @param userInfo
	 *            user info
	 */
	public void setUserInfo(UserInfo userInfo) {
		// Passed to every service call and read for the user's rows-per-page setting.
		this.userInfo = userInfo;
	}

	/**
	 * @return baseUtils
	 */
	public BaseUtils getBaseUtils() {
		return baseUtils;
	}

	/**
	 * @param baseUtils
	 *            baseUtils
	 */
	public void setBaseUtils(BaseUtils baseUtils) {
		this.baseUtils = baseUtils;
	}

	/**
	 * @return remote OS type choices
	 */
	public List<SelectItem> getRemoteOSName() {
		return remoteOSName;
	}

	/**
	 * @param remoteOSName
	 *            remote OS type choices
	 */
	public void setRemoteOSName(List<SelectItem> remoteOSName) {
		// referGrpList clears and refills this list in place, so a list set here is the one it
		// changes.
		this.remoteOSName = remoteOSName;
	}

	/**
	 * @return process flag of the system qualifier group
	 */
	public int getSysGrpSqlFlag() {
		return sysGrpSqlFlag;
	}

	/**
	 * Sets the process flag of the system qualifier group.
	 * 
	 * @param sysGrpSqlFlag
	 *            process flag of the system qualifier group
	 */
	public void setSysGrpSqlFlag(int sysGrpSqlFlag) {
		// 1 after a group is loaded or saved, 0 for a new or failed group form.
		this.sysGrpSqlFlag = sysGrpSqlFlag;
	}

	/**
	 * @return process flag of the system qualifier
	 */
	public int getSysQlfSqlFlag() {
		return sysQlfSqlFlag;
	}

	/**
	 * Sets the process flag of the system qualifier.
	 * 
	 * @param sysQlfSqlFlag
	 *            process flag of the system qualifier
	 */
	public void setSysQlfSqlFlag(int sysQlfSqlFlag) {
		// 1 after a qualifier is loaded or saved, 0 for a new or failed qualifier form.
		this.sysQlfSqlFlag = sysQlfSqlFlag;
	}

	/**
	 * @return agent number
	 */
	public int getAgentNo() {
		return agentNo;
	}

	/**
	 * @param agentNo
	 *            agent number
	 */
	public void setAgentNo(int agentNo) {
		// Actions that call referAgentNo overwrite this; referQlf, referGrpQlf and referSysQlfList
		// use it as set.
		this.agentNo = agentNo;
	}

	/**
	 * @return newFlag
	 */
	public String getNewFlag() {
		return newFlag;
	}

	/**
	 * @param newFlag
	 *            new search flag
	 */
	public void setNewFlag(String newFlag) {
		// "0" makes referGrpList and referSysGrpQlfList apply the user's rows-per-page setting and
		// start at page 1.
		this.newFlag = newFlag;
	}

	/**
	 * @return sort column of the system qualifier list
	 */
	public String getSortKey() {
		return sortKey;
	}

	/**
	 * @param sortKey
	 *            sort column of the system qualifier list
	 */
	public void setSortKey(String sortKey) {
		// Default sysQPr; used by the all-qualifiers query in referQlfList and by every query in
		// referSysQlfList.
		this.sortKey = sortKey;
	}

	/**
	 * @return sort order of the system qualifier list
	 */
	public int getSortType() {
		return sortType;
	}

	/**
	 * @param sortType
	 *            sort order of the system qualifier list
	 */
	public void setSortType(int sortType) {
		this.sortType = sortType;
	}

	/**
	 * @return sort column of the system qualifier group list
	 */
	public String getSortKeyGrp() {
		return sortKeyGrp;
	}

	/**
	 * @param sortKeyGrp
	 *            sort column of the system qualifier group list
	 */
	public void setSortKeyGrp(String sortKeyGrp) {
		// Default sysGQPr; used by each group list and the group detail lookup.
		this.sortKeyGrp = sortKeyGrp;
	}

	/**
	 * @return sort order of the system qualifier group list
	 */
	public int getSortTypeGrp() {
		return sortTypeGrp;
	}

	/**
	 * @param sortTypeGrp
	 *            sort order of the system qualifier group list
	 */
	public void setSortTypeGrp(int sortTypeGrp) {
		this.sortTypeGrp = sortTypeGrp;
	}

}
