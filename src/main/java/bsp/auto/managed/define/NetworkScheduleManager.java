/*
 * Backs the network schedule screens. It searches networks page by page under one of five search
 * modes and turns each network's twelve monthly day arrays into a one-row day grid for the visible
 * date window. It also drives the detail editor, which merges the schedule patterns picked for one
 * network into a calendar. Public actions log their start, call NetworkScheduleService, report
 * failures as faces error messages and return a navigation outcome string. State persists in
 * fields between requests: the date window, the mode in scheduleSearchFlag, the paging Condition
 * and the last criteria, saved in the user's search history under "networkScheduleDefine". Most
 * search paths read that entry back before querying, and most data-changing actions end with
 * refresh, which replays the last search mode.
 */
package bsp.auto.managed.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.BaseUtils;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.HolidayUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.NWScheduleDto;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.NetworkScheduleDetailDto;
import bsp.auto.dto.NetworkScheduleDto;
import bsp.auto.dto.UpdateNWScheduleListDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;
import bsp.auto.service.define.NetworkScheduleService;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import net.arnx.jsonic.JSON;

/**
 * The single managed object behind the schedule list, the per-network detail editor and the batch
 * dialogs, so one field such as startDate or shiftFlag can affect all three.
 */
public class NetworkScheduleManager extends AbstractManager {

	/**
	 * Navigation outcomes. Each action returns its own outcome on success and on failure alike; a
	 * failure is reported only through faces messages or result text.
	 */
	private static final String BATCH_SET = "BatchSet";
	private static final String SEARCH_SCHEDULE_BY_CONDITION = "searchScheduleByCondition";
	private static final String DETAIL_APPLY = "detailApply";
	private static final String EDIT_ONE_SCHEDULE = "editOneSchedule";
	private static final String DELETE_GROUP = "deleteGroup";
	private static final String MAKE_NETWORK_NAME_LIST = "makeNetworkNameList";
	private static final String NETWORK_GROUP_LIST = "networkGroupList";
	private static final String REFRESHBATCHSET = "refreshBatchSet";
	/**
	 * Cells per network in json_nwInfoHtml: makeNetworkNameHTML always emits exactly two, the link
	 * and the comment.
	 */
	private static final int NETWORK_COLUMN_SIZE = 2;
	private static final int PAGE_COUNT = 10;

	private UserInfo userInfo;

	private NetworkScheduleService networkScheduleService;

	/**
	 * Two-digit zero padding for DecimalFormat, so month 3 prints as "03" and day 5 as "05";
	 * yyyyMMdd strings rely on it.
	 */
	private static final String MONTH_PATTERN = "00";
	/**
	 * Day counts per month with February at 28; dayCountOfMonth adds one for a leap-year February.
	 */
	private static final int[] DAY_OF_MONTH = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
	private static final String SEARCH_SCHEDULE_BY_GROUP = "searchScheduleByGroup";
	private static final String TRUE = "true";
	private static final String FALSE = "false";
	/**
	 * Cell codes in the monthly byte arrays. makeDateList copies days holding SCH_DAY into
	 * dateListOutput and days holding DAILY_DAY into dailyListOutput.
	 */
	private static final int SCH_DAY = 1;
	private static final int DAILY_DAY = 2;
	private static final int INVALID_DAY = 3;
	/**
	 * Milliseconds in a day (86,400,000). createOneSchDig's sibling logic in createOneSchSig
	 * divides gaps between getTimeByString values by it to get whole days.
	 */
	private static final int MILL2DATE = 1000 * 60 * 60 * 24;
	/**
	 * Two-digit formatter shared by makeDateList, makeScheduleDate and referNetworkGroupList for
	 * padding months and days.
	 */
	private static DecimalFormat format = new DecimalFormat(MONTH_PATTERN);
	/**
	 * Message text looked up once, when the class is loaded.
	 */
	protected static final String RUN = FacesUtils.getMessageResource("execute");
	/**
	 * Search modes kept in scheduleSearchFlag. refresh and refreshPageBar dispatch on them; 0
	 * means no mode chosen yet, and referAllSchedule turns 0 into SEARCH_ALL.
	 */
	private final int SEARCH_BY_GROUP = 5;
	private final int SEARCH_ALL = 1;
	private final int SEARCH_NONE_GROUP = 2;
	private final int SEARCH_BY_CONDITION = 3;
	private final int SEARCH_NONE_ASSIGNED = 4;
	/**
	 * Sort column codes stored in sortType and currentColumn; sortAllList compares the two to
	 * decide whether to flip the direction.
	 */
	private static final int SORT_BY_ID = 2;
	private static final int SORT_BY_COMMENT = 3;
	/**
	 * Length of one month array (day slots 1 to 31 plus one) and of each grid row; detailApply
	 * also rejects more than this many pattern rows.
	 */
	private static final int SEQUENCE_MAX = 32;
	private static final int ZERO = 0;

	/**
	 * Temporary cell marker that mergeSchedule uses for days removed by an exclusion pattern; it
	 * is turned back into 0 before the merged array leaves that method.
	 */
	private final byte EXCLUSION_DAY = 9;
	/**
	 * Outcome of batAdjust.
	 */
	private final String BATADJUST = "batadjust";
	/**
	 * Outcome of confirmAllPageNet.
	 */
	private final String CONFIRMALL = "confirmall";
	private static final int ERR_AUTHCHECK = 1;
	private static final int ERR_OLDVERSION = 4;
	private static final int ERR_DUPLICATE = 8;
	private static final int ERR_NOTFOUND = 12;
	private static final int ERR_IOERROR = 16;
	private static final int ERR_NOTEXEC = 20;
	private static final int ERR_MISMATCH = 24;

	/**
	 * Result of the last search. showOnList and the unassigned paths read its page list;
	 * confirmAllPageNet reads it after refresh.
	 */
	private SearchResult searchResult;
	/**
	 * Paging plus date-range condition sent with every list search; the search methods set its
	 * page and start/end dates before querying.
	 */
	private Condition cond;
	private List<NetGRPDDto> networkGroupList;
	/**
	 * Pattern rows the service returned for the selected schedule IDs of the network open in the
	 * detail editor.
	 */
	private ArrayList<NetworkScheduleDetailDto> detailList;
	private List<NWScheduleDto> networkScheduleList;
	private NWScheduleDto updateNWSDto;
	private List<String> scheduleDateList;
	private List<NetworkDefineDto> networkNameList;
	/**
	 * One grid entry per network, kept in the same order as networkNameList so the page can pair
	 * row i of each.
	 */
	private List<NetworkScheduleDto> scheduleList;
	/**
	 * Pattern rows shown in the detail editor. removeEmptyDetails prunes it in place when the
	 * selection shrinks.
	 */
	private List<NetworkScheduleDetailDto> scheduleDetailList;
	/**
	 * Holiday data passed through to the service; editOneSchedule and refreshDetail reset it to an
	 * empty list.
	 */
	private ArrayList<HolidayInfoDto> holidayList;
	/**
	 * yyyyMMdd strings of scheduled days for the detail calendar; dailyListOutput holds the
	 * DAILY_DAY days in the same form.
	 */
	private List<String> dateListOutput;
	/**
	 * First day of the grid window as yyyyMMdd; displayStartDate and displayEndDate hold the
	 * window as yyyy/MM/dd.
	 */
	private String startDate;
	private String displayStartDate;
	private String displayEndDate;
	/**
	 * Length of the window's first month; firstMonthDay is how many of its days fall inside the
	 * window.
	 */
	private int firstMonthEnd;
	private String selectedNetworkId;
	private String selectedColumnIndex;
	/**
	 * Comma-separated schedule IDs picked in the detail editor; checkExclusion carries their
	 * exclusion flags in the same comma form.
	 */
	private String selectedSchedules;
	private String batchSetNetworkId;
	private String batchStartSch;
	private String batchSetEndSch;
	private boolean batchSetFlag;
	private String startYear;
	private String startMonth;
	/**
	 * Day of month of startDate, also the first day copied from the first month into each grid
	 * row.
	 */
	private int startDay;
	/**
	 * Number of grid columns. countTotal computes it, and restCount can shrink it while rows are
	 * built.
	 */
	private int totalDays;
	private int firstMonthDay;
	/**
	 * Execute ID of the network in the detail editor; "0" means no pattern rows apply, and
	 * modifiedScheduleID and detailApply branch on that.
	 */
	private String excuteID;
	private String endDate;
	private String startYM;
	private String endYM;
	/**
	 * Whether the detail editor has pattern rows to show.
	 */
	private boolean detailFlag;
	/**
	 * Weekday of the window's first day, 0 for Sunday to 6 for Saturday (Calendar.DAY_OF_WEEK
	 * minus one).
	 */
	private int dayOfWeek;
	private int startSchYM;
	private String tdStartYM;
	private String tdEndYM;
	private NetGRPDDto networkGroupDto;
	private String startFromHour;
	private String startFromMinute;
	private String startToHour;
	private String startToMinute;
	private String schduleID;
	private String executeID;
	private String isRegular;
	/**
	 * True while the list shows networks outside assigned operation. In that state searches call
	 * referNoneAssigned, rows get all-zero grids and the day actions send "false" as the assigned
	 * flag.
	 */
	private boolean shiftFlag;
	/**
	 * Cleared when the detail editor shows a stored schedule or an apply succeeds; set when an
	 * unassigned network has no stored schedule.
	 */
	private boolean detailDataFlg;
	/**
	 * Sort direction, "asc" or "desc", flipped by sortAllList.
	 */
	private String sortFlag;
	private int sortType;
	/**
	 * Current search mode, one of the SEARCH_* codes; makeScheduleDateTitle restores it from saved
	 * criteria before refreshing.
	 */
	private int scheduleSearchFlag;
	private String networkGroupId;
	private List<String> dailyListOutput;
	private String groupId;
	private String groupIdHid;
	private String priority;
	private String resourceId;
	private String holdCode;
	private String klass;
	private String systemQualifier;
	private String networkComment;
	private String searchNetworkId;
	private String calSch;
	private String calDaily;
	private String agentName;
	private String monitorId;
	/**
	 * "true" while the detail editor was opened by editOneSchedule; modifiedScheduleID publishes
	 * "false" to the request.
	 */
	private String nssFlg;
	/**
	 * When true, the next search keeps the current page instead of jumping to page 1; each list
	 * search resets it to false after reading it.
	 */
	private boolean pageBarFlg;
	/**
	 * Network open in the detail editor, with the last update date and time read for it; clear()
	 * starts it with empty strings.
	 */
	private NetworkScheduleDto lastUpdSchedule;
	/**
	 * Criteria of the current search. The search paths save it into the search history and often
	 * replace it with the saved entry.
	 */
	private NetworkScheduleDto searchDto;
	/**
	 * JSON array holding one [id link HTML, comment HTML] pair per listed network, rebuilt by
	 * makeNetworkNameList.
	 */
	private String json_nwInfoHtml;
	private int nwInfoColumnSize;
	/**
	 * Comma-separated exclusion flags sent with selectedSchedules to the service.
	 */
	private String checkExclusion;
	private String performance;
	private String effectStartDate;
	private String effectEndDate;
	/**
	 * Lookup key for the option flags; fillingScheduleMonitorDto fills its agent and monitor
	 * fields before each lookup.
	 */
	private Condition condMonitor;
	private MonitorOptionFlagDto scheduleMonitorDto;
	public static final String COMPATWORKINGDAYDEGREE = "CompatWorkingDayDegree";
	private BaseUtils baseUtils;
	/**
	 * Working-day compatibility option from the last fillingScheduleMonitorDto call, passed to
	 * every modifiedScheduleID service call.
	 */
	private boolean compatWorkingdayFlg;
	private String jobExecUserId;
	/**
	 * Set from the page. When true, referInfoList and referNoAssigned save the freshly built
	 * criteria instead of reusing the stored ones; both reset it to false.
	 */
	private boolean hasSearch = false;
	/**
	 * Group-ID markers saved as the hidden group for the no-group and all-groups searches.
	 */
	private final String SEARCH_NO_GROUP = "--------";
	private final String SEARCH_ALL_GPOUP = "++++++++";
	/**
	 * Day offset from today that getStartEndSch uses for the suggested batch start.
	 */
	private int batchStartDiff;
	/**
	 * yyyyMMdd limit of past days; createOneSchSig shifts the codes of grid cells before this day
	 * through convertScheduleVal.
	 */
	private String cpuYesterday;
	/**
	 * Option flag read by fillingScheduleMonitorDto. When set, the schedule span begins a month
	 * earlier, so the date bases here are moved back one month to match.
	 */
	private boolean beforeMonthSchedule;
	/**
	 * Bit positions passed to selectOptionFlag.
	 */
	private static final int BEFORE_MONTH_SCH_START = 4;
	private static final int BAT_ADJUST = 6;

	/**
	 * yyyyMMdd base for the twelve month arrays in the detail editor: today, or one month earlier
	 * when beforeMonthSchedule is set.
	 */
	private String startSchedule;
	/**
	 * Column of the last sort; only a repeat click on the same column flips the direction.
	 */
	private int currentColumn;

	private UserColumnInfoService userColumnInfoService;
	private boolean supportBatSch;
	/**
	 * JSON of an NWScheduleDto whose update list batAdjust applies when it is not building the
	 * list itself.
	 */
	private String batAdjustJsonString;
	private String modifyMode;

	/**
	 * With operateMode 1 and selectAllPageNetFlg 0, batAdjust builds the update list from
	 * targetNetworks and targetDate rather than from the JSON.
	 */
	private int operateMode;
	private int selectAllPageNetFlg;
	private String targetDate;
	/**
	 * Comma-separated network IDs for batAdjust; confirmAllPageNet fills it and unTargetNetworks
	 * from the service result.
	 */
	private String targetNetworks;
	private String unTargetNetworks;
	/**
	 * Result texts for the batch-adjust dialog. Lines are joined with the two characters
	 * backslash-n and fields with backslash-t, not with real control characters.
	 */
	private String strSuccessNets;
	private String strErrNets;
	private int batAdjustErrCnt;
	private int batAdjustSuccessCnt;
	private int batAdjustMaxRecord;

	public int getBatAdjustErrCnt() {
		return batAdjustErrCnt;
	}

	/**
	 * Table key used to fetch the user's visible list columns before every list search.
	 */
	private static final String TABLEID = "dns001netlist";

	public void setUserColumnInfoService(UserColumnInfoService userColumnInfoService) {
		this.userColumnInfoService = userColumnInfoService;
	}

	/**
	 * clear() runs first and already computes today's window and publishes it; the condition
	 * objects are then built afresh.
	 */
	public NetworkScheduleManager() {
		clear();
		// init later replaces this page count with the saved one or the profile value.
		cond = new Condition(1, 10, new NetworkDefineDto(), new NetworkDefineDto());
		scheduleList = new ArrayList<NetworkScheduleDto>();
		performance = "0";
		effectStartDate = "";
		effectEndDate = "";
		// Key object that fillingScheduleMonitorDto fills with agent name, number and monitor ID.
		condMonitor = new Condition(1, 0, new MonitorOptionFlagDto(), new MonitorOptionFlagDto());
	}

	/**
	 * Entry action of the list screen: sets the page size, resets the window to today, loads
	 * groups and any saved criteria, then runs the all-networks search, which hands over to
	 * refresh when the saved mode differs.
	 */
	public String init() {
		LogWriter.methodStart();

		try {
			// Criteria saved by an earlier visit, if any; their page size wins over the profile
			// setting.
			NetworkScheduleDto networkscheduleDto = (NetworkScheduleDto) userInfo
					.getSearchHistoryDefineList().get("networkScheduleDefine");
			if (networkscheduleDto != null) {
				cond.setPageCount(networkscheduleDto.getPageCount());
			} else {
				cond.setPageCount(userInfo.getUserProfile().getDisplistNum());
			}
			// Must come before referNetworkGroupList, which overwrites the dates just set here
			// with the saved window when one exists.
			makeTodayPeriod();
			referNetworkGroupList();
			referAllSchedule();
		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return SEARCH_SCHEDULE_BY_GROUP;
		}
		LogWriter.methodEnd();
		return SEARCH_SCHEDULE_BY_GROUP;
	}

	/**
	 * 个別スケジュール削除，各行にある"削除"リンクを押下すると、個別スケジュール削除ボタンを実行する
	 * 
	 * @return
	 */
	public String deleteOneSchedule() {
		LogWriter.methodStart();

		try {
			// Keeps the current list page when refresh reruns the search.
			pageBarFlg = true;
			// Recomputes the window from displayStartDate and republishes the grid attributes
			// before the service call.
			setRequestParameter();
			try {
				networkScheduleService.deleteOneSchedule(userInfo, selectedNetworkId, agentName);
				refresh();
				showDelDialog();

			} catch (ServiceException e) {
				// This overload refreshes the list before showing the error, so the page still
				// shows current rows.
				dBAccessErr(e, false);
				return DELETE_GROUP;
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return DELETE_GROUP;
		}
		LogWriter.methodEnd();
		return DELETE_GROUP;
	}

	/**
	 * スケジュール運用：スケジュール画面（個別）：スケジュールクリック
	 */
	private void modifiedScheduleBase(final String scheduleIDs, final String networkId,
			final String exclusionFlags) throws Exception {
		// Both lists are reset first, so a null ID string or a service failure leaves empty
		// calendars, not those of a previously opened network.
		dateListOutput = new ArrayList<String>();
		dailyListOutput = new ArrayList<String>();
		if (scheduleIDs == null) {
			detailFlag = false;
			return;
		}

		// Twelve-month base date that the service and makeDateList both use, so the calendar lines
		// up with the arrays.
		startSchedule = getToday();

		if (beforeMonthSchedule) {
			// 開始が一ヶ月早まったので１ヶ月分引いて元に戻す
			startSchedule = Integer.toString(HolidayUtils.addMonth(Integer.parseInt(startSchedule),
					-1));
		}

		try {
			boolean compatWorkingdayFlg = getCompatWorkingdayFlg();
			// One detail row comes back per schedule ID in scheduleIDs, each matched with its flag
			// in exclusionFlags.
			detailList = networkScheduleService.modifiedScheduleID(userInfo, holidayList, networkId,
					scheduleIDs, agentName, exclusionFlags, compatWorkingdayFlg, startSchedule);
			if (detailList == null) {
				detailFlag = false;
			}

			for (NetworkScheduleDetailDto detailDto : detailList) {
				// Stamps every row with the network being edited.
				detailDto.setNetworkID(networkId);
			}
			scheduleDetailList = detailList;

			// Stored twelve-month schedule of the network; editMerge decides whether it can be
			// shown as it is.
			NetworkScheduleDto showDto = networkScheduleService.referScheduleByID(userInfo,
					lastUpdSchedule.getNetworkID(), agentName);

			byte[][] showList = { showDto.getMonth01(), showDto.getMonth02(), showDto.getMonth03(),
					showDto.getMonth04(), showDto.getMonth05(), showDto.getMonth06(),
					showDto.getMonth07(), showDto.getMonth08(), showDto.getMonth09(),
					showDto.getMonth10(), showDto.getMonth11(), showDto.getMonth12() };

			// Realigns the stored months when they start before startSchedule; otherwise the
			// stored arrays are used unchanged.
			byte[][] newDetail = editMerge(scheduleIDs, showDto, showList, exclusionFlags);

			// The same merged arrays give the scheduled-day list and the daily-day list.
			dateListOutput = makeDateList(newDetail, startSchedule, SCH_DAY);
			dailyListOutput = makeDateList(newDetail, startSchedule, DAILY_DAY);

		} catch (ServiceException e) {
			// Shown without a list refresh; the calendar lists stay as reset above.
			dBAccessErr(e); // 提示错误信息
			return;
		}
	}

	/**
	 * Returns showList itself when the stored schedule starts in or after startSchedule's month.
	 * Otherwise it merges the patterns from startSchedule and copies the stored months over the
	 * matching slots. Example: stored start 202401, base 202403: stored months 2 to 11 land in
	 * slots 0 to 9, and slots 10 and 11 keep the merged pattern values. When the stored start lies
	 * twelve or more months earlier, no stored month matches and the merged patterns stand alone.
	 */
	private byte[][] editMerge(final String scheduleIDs, final NetworkScheduleDto showDto,
			byte[][] showList, final String exclusionFlags) throws Exception {
		byte[][] newDetail = showList;
		// yyyyMM of the stored schedule start, taken from the first six characters of startsch.
		int showMonth = Integer.parseInt(showDto.getStartsch().substring(0, 6));

		if (showMonth < Integer.parseInt(startSchedule.substring(0, 6))) {
			boolean compatWorkingdayFlg = getCompatWorkingdayFlg();
			detailList = networkScheduleService.modifiedScheduleID(userInfo, holidayList,
					lastUpdSchedule.getNetworkID(), scheduleIDs, agentName, exclusionFlags,
					compatWorkingdayFlg, startSchedule);

			if (detailList.size() > ZERO) {
				scheduleDetailList = detailList;
				newDetail = mergeSchedule(detailList);
			} else {
				// No pattern rows, so the base is a blank year in which only real dates hold 0.
				newDetail = makeEmptyBytes();
			}

			// Slot pointer: set to 0 at the matching month, then advanced once per later stored
			// month.
			int j = 12;

			for (int i = 0; i < 12; i++) {
				if (showMonth == Integer.parseInt(startSchedule.substring(0, 6))) {
					j = 0;
					newDetail[j] = showList[i];
				}

				if (showMonth > Integer.parseInt(startSchedule.substring(0, 6))) {
					j++;
					newDetail[j] = showList[i];
				}

				// Steps a yyyyMM number by one month; 202412 becomes (2024 + 1) * 100 + 1 =
				// 202501.
				if (showMonth % 100 != 12) {
					showMonth++;
				} else {
					showMonth = (showMonth / 100 + 1) * 100 + 1;
				}
			}

			return newDetail;
		}

		return newDetail;
	}

	/**
	 * Action fired when the pattern selection changes in the detail editor. It prunes unselected
	 * rows, refetches the patterns and rebuilds the scheduled-day list; the daily-day list stays
	 * empty here.
	 */
	public String modifiedScheduleID() {
		LogWriter.methodStart();

		try {

			// Tells the page that this request did not come from opening the editor.
			FacesUtils.setRequest("nssFlg", "false");

			setRequestParameter();
			dailyListOutput = new ArrayList<String>();
			// 删除多余的调整详细相关数据
			removeEmptyDetails(selectedSchedules == null ? "" : selectedSchedules);
			// "0" means the network has no execute ID and no pattern rows, so there is nothing to
			// recompute.
			if ("0".equals(excuteID)) {
				detailFlag = false;
				dateListOutput = new ArrayList<String>();
				LogWriter.methodEnd();
				return MAKE_NETWORK_NAME_LIST;
			}
			if (selectedSchedules == null || selectedSchedules.isEmpty()) {
				dateListOutput = new ArrayList<String>();
				detailFlag = false;
				LogWriter.methodEnd();
				return MAKE_NETWORK_NAME_LIST;
			}

			startSchedule = getToday();

			if (beforeMonthSchedule) {
				// 開始が一ヶ月早まったので１ヶ月分引いて元に戻す
				startSchedule = Integer.toString(HolidayUtils.addMonth(
						Integer.parseInt(startSchedule), -1));
			}

			try {
				boolean compatWorkingdayFlg = getCompatWorkingdayFlg();
				// Uses the network held in lastUpdSchedule and the exclusion flags sent with the
				// selection.
				detailList = networkScheduleService.modifiedScheduleID(userInfo, holidayList,
						lastUpdSchedule.getNetworkID(), selectedSchedules, agentName,
						checkExclusion, compatWorkingdayFlg, startSchedule);

				// No pattern matches the selection: the editor falls back to the "no patterns"
				// state.
				if (detailList == null || detailList.size() == 0) {
					scheduleDetailList = detailList;
					excuteID = "0";
					detailFlag = false;
					dateListOutput = new ArrayList<String>();
					dailyListOutput = new ArrayList<String>();
					LogWriter.methodEnd();
					return MAKE_NETWORK_NAME_LIST;
				}

				scheduleDetailList = detailList;
				// mergeSchedule folds the rows, in list order, into one twelve-month array before
				// the days are listed.
				dateListOutput = makeDateList(detailList, startSchedule, SCH_DAY);
				detailFlag = true;
			} catch (ServiceException e) {
				dBAccessErr(e, false); // 提示错误信息
				return MAKE_NETWORK_NAME_LIST;
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return MAKE_NETWORK_NAME_LIST;
		}
		LogWriter.methodEnd();
		return MAKE_NETWORK_NAME_LIST;
	}

	/**
	 * Removes rows whose schedule ID no longer appears in scheduleIDs. delDetail is indexed by row
	 * position and stores the row's index among rows with non-null IDs. Example: IDs A, B, C with
	 * selection "A,C" give delDetail[1] = 1, so row B is removed. The match is a substring test,
	 * so an ID contained in a longer selected ID counts as selected. The 32-slot array limits the
	 * list to SEQUENCE_MAX rows.
	 */
	private void removeEmptyDetails(final String scheduleIDs) {
		int detailCount = 0;
		int[] delDetail = new int[SEQUENCE_MAX];
		for (int i = 0; i < SEQUENCE_MAX; i++) {
			delDetail[i] = -1;
		}
		for (int i = 0; i < scheduleDetailList.size(); i++) {
			if (scheduleDetailList.get(i).getSchduleID() != null) {
				if (scheduleIDs.indexOf(scheduleDetailList.get(i).getSchduleID().trim()) == -1) {
					delDetail[i] = detailCount;
				}
				detailCount++;
			}
		}
		// Removes from the highest slot down, so earlier removals do not shift the indexes still
		// to be removed.
		for (int i = SEQUENCE_MAX - 1; i >= 0; i--) {
			if (delDetail[i] != -1) {
				scheduleDetailList.remove(delDetail[i]);
			}
		}
	}

	/**
	 * Merges the pattern rows into one twelve-month array, then lists its days; the list needs at
	 * least one row.
	 */
	private List<String> makeDateList(final ArrayList<NetworkScheduleDetailDto> dList,
			final String cal, final int schFlg) throws Exception {
		byte[][] schedule = mergeSchedule(dList);

		return makeDateList(schedule, cal, schFlg);
	}

	/**
	 * @param schedule
	 *            スケジュール情報
	 * @param cal
	 *            開始日付
	 * @param nsFlg
	 *            スケジュールの（1）が／（2）リズムか
	 * @return
	 */
	private List<String> makeDateList(final byte[][] schedule, final String cal, final int nsFlg) {
		// Walks twelve months from cal's year and month and emits yyyyMMdd for every slot equal to
		// nsFlg. Only real dates are kept, since each month has 32 slots. Example: cal "20240315",
		// nsFlg 1, schedule[0][4] == 1 gives "20240305", while a 1 in schedule[11][30] for
		// February 2025 is dropped as an invalid date.
		LinkedList<String> out = new LinkedList<String>();

		// Only year and month are set; the day of month stays whatever the current date has.
		Calendar calendar = Calendar.getInstance();

		calendar.set(Calendar.YEAR, Integer.parseInt(cal.substring(0, 4)));
		calendar.set(Calendar.MONTH, Integer.parseInt(cal.substring(4, 6)) - 1);

		String ym = "";
		String date = "";

		// Re-reads year and month after each add, so December rolls into January of the next year.
		for (int i = 0; i < 12; i++) {
			ym = String.valueOf(calendar.get(Calendar.YEAR))
					+ format.format(calendar.get(Calendar.MONTH) + 1);
			for (int j = 0; j < 32; j++) {
				if (schedule[i][j] == nsFlg) {
					date = ym + format.format(j + 1);

					int intYear = Integer.parseInt(ym.substring(0, 4));
					int intMonth = Integer.parseInt(ym.substring(4, 6));

					if (HolidayUtils.isValidDate(intYear, intMonth, j + 1)) {
						out.add(date);
					}
				}
			}
			calendar.add(Calendar.MONTH, 1);
		}

		return out;
	}

	/**
	 * Folds all pattern rows into row 0's twelve arrays and returns one combined array. Needs at
	 * least one row. Slots holding -1 are left untouched throughout. Slots marked EXCLUSION_DAY
	 * become 0 at the end, so the result uses only 0, 1, 2 and -1.
	 */
	private byte[][] mergeSchedule(final ArrayList<NetworkScheduleDetailDto> dList) throws Exception {
		byte[][] schedule = {

		dList.get(0).getMonth01(), dList.get(0).getMonth02(), dList.get(0).getMonth03(),
				dList.get(0).getMonth04(), dList.get(0).getMonth05(), dList.get(0).getMonth06(),
				dList.get(0).getMonth07(), dList.get(0).getMonth08(), dList.get(0).getMonth09(),
				dList.get(0).getMonth10(), dList.get(0).getMonth11(), dList.get(0).getMonth12() };

		// A leading exclusion row turns its own scheduled days into the exclusion marker, so later
		// rows cannot bring those days back.
		if (dList.get(0).isExclusionFlag()) {
			for (int i = 0; i < 12; i++) {
				for (int j = 0; j < 32; j++) {
					if (schedule[i][j] == SCH_DAY) {
						schedule[i][j] = EXCLUSION_DAY;
					}
				}

			}
		}

		DecimalFormat format = new DecimalFormat(MONTH_PATTERN);
		// The other rows' months are read by reflection through getMonth01 to getMonth12.
		Class<? extends NetworkScheduleDetailDto> dtoClass = dList.get(0).getClass();
		Method method = null;

		// Rows fold in list order, so the outcome can depend on where each exclusion row sits.
		for (int i = 1; i < dList.size(); i++) {

			for (int j = 0; j < 12; j++) {
				String getMethodName = (new StringBuilder("getMonth")).append(format.format(j + 1))
						.toString();
				method = dtoClass.getMethod(getMethodName);
				// スケジュールを選択する。
				byte[] monthDays = (byte[]) method.invoke(dList.get(i));

				// Include row: an excluded day stays excluded, a day that is 0 in both stays 0,
				// and any other pair becomes 1.
				if (!dList.get(i).isExclusionFlag()) {
					for (int k = 0; k < 32; k++) {
						if (schedule[j][k] != -1) {

							/* excluded day stays excluded */
							if (schedule[j][k] == EXCLUSION_DAY) {
								schedule[j][k] = EXCLUSION_DAY;
							}
							/* non sch day && non sch day == non sch day; */
							else if (schedule[j][k] == 0 && monthDays[k] == 0) {
								schedule[j][k] = 0;
							}
							else {
								schedule[j][k] = 1;
							}
						}
					}
				}
				// (true):スケジュールを除外する。を選択する。
				else {
					// Exclusion row: 0 and 0 stays 0. A slot that is not excluded combined with a
					// row value other than 1 becomes 1. Everything else becomes excluded, so a day
					// this row schedules (1) is removed even if earlier rows scheduled it.
					for (int k = 0; k < 32; k++) {
						if (schedule[j][k] != -1) {

							/* non sch day && non sch day == non sch day; */
							if (schedule[j][k] == 0 && monthDays[k] == 0) {
								schedule[j][k] = 0;
							}
							else if (schedule[j][k] != 9 && monthDays[k] != 1) {
								schedule[j][k] = 1;
							} else {
								schedule[j][k] = EXCLUSION_DAY;
							}
						}
					}
				}
			}
		}
		// page display pattern
		for (int i = 0; i < 12; i++) {
			for (int j = 0; j < 32; j++) {
				// Excluded days are shown as plain non-schedule days.
				if (schedule[i][j] == EXCLUSION_DAY) {
					schedule[i][j] = 0;
				}
			}
		}

		return schedule;
	}

	/**
	 * 
	 * 「スケジュール運用：スケジュール画面（複数）」
	 * 
	 * @return
	 */
	public String referInfoList() {
		LogWriter.methodStart();
		try {
			// Rebuilds displayStartDate from startDate, which must already be yyyyMMdd.
			convertStartDate();
			clearScheduleList();
			try {
				super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo,
						TABLEID));
				// Refreshes the option flags (compat working day, month-early start, batch adjust)
				// before anything depends on them.
				fillingScheduleMonitorDto();
				startMonth = startDate.substring(4, 6);
				// Time bounds are the hour and minute strings joined, so "09" and "30" give
				// "0930".
				String fromTime = (new StringBuilder(String.valueOf(startFromHour)))
						.append(startFromMinute).toString();
				String toTime = (new StringBuilder(String.valueOf(startToHour))).append(startToMinute)
						.toString();
				// The service takes these in a fixed order: schedule ID, execute ID, regular flag,
				// from-time, to-time. Every search path builds them the same way.
				String[] paras = { schduleID, executeID, isRegular, fromTime, toTime };
				cond.setStartDate(startDate);
				cond.setEndDate(endDate);
				scheduleSearchFlag = SEARCH_BY_CONDITION;
				// A new search starts at page 1 unless the page bar asked to keep the page.
				if (!pageBarFlg) {
					cond.setPage(1);
				}

				// Rebuilds the network criteria from the form fields before they are saved or
				// compared.
				clearSearchDto();
				if (shiftFlag) {
					// 運用未割当のフラグはtrueの場合
					referNoAssigned();
				} else {
					pageBarFlg = false;
					// 運用割当のフラグはfalseの場合
					setNetworkScheduleSearch();
					// hasSearch false: stored criteria, when present, replace the form values,
					// including the time/ID parameters, and are marked as the assigned list.
					if (!hasSearch) {
						NetworkScheduleDto networkscheduleDto = (NetworkScheduleDto) userInfo
								.getSearchHistoryDefineList().get("networkScheduleDefine");
						if (networkscheduleDto != null) {
							networkscheduleDto.setAssignedList(true);
							networkscheduleDto.setScheduleSearchFlag(scheduleSearchFlag);
							searchDto = networkscheduleDto;

							fromTime = (new StringBuilder(String.valueOf(searchDto.getStartFromHour())))
									.append(searchDto.getStartFromMinute()).toString();
							toTime = (new StringBuilder(String.valueOf(searchDto.getStartToHour())))
									.append(searchDto.getStartToMinute()).toString();
							paras = new String[] { searchDto.getSchduleID(),
									searchDto.getExecuteID(), searchDto.getIsRegular(), fromTime,
									toTime };
						} else {
							userInfo.getSearchHistoryDefineList().put("networkScheduleDefine",
									searchDto);
						}
					} else {
						NetworkScheduleDto tempnetworkscheduleDto = (NetworkScheduleDto) userInfo
								.getSearchHistoryDefineList().get("networkScheduleDefine");
						if (tempnetworkscheduleDto != null) {
							searchDto.getNetworkDefineDto().setScheduleSearchFlag(
									tempnetworkscheduleDto.getNetworkDefineDto()
											.getScheduleSearchFlag());
							searchDto.getNetworkDefineDto().setGroupIdHid(
									tempnetworkscheduleDto.getNetworkDefineDto().getGroupIdHid());
						}
						userInfo.getSearchHistoryDefineList().put("networkScheduleDefine",
								searchDto);
					}
					hasSearch = false;

					// The criteria object's network part and the parameters built above drive the
					// query; showOnList then draws the page.
					searchResult = networkScheduleService.referNetInfoSearch(userInfo, cond,
							searchDto.getNetworkDefineDto(), paras, sortType, sortFlag, agentName);
					showOnList();
				}
			} catch (ServiceException e) {
				dBAccessErr(e);
				return SEARCH_SCHEDULE_BY_CONDITION;
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return SEARCH_SCHEDULE_BY_CONDITION;
		}
		LogWriter.methodEnd();
		return SEARCH_SCHEDULE_BY_CONDITION;
	}

	/**
	 * Builds searchDto's network criteria from the form fields. The system qualifier is trimmed
	 * and its backslashes doubled, for example A\B becomes A\\B, and null or blank becomes "". The
	 * stored search mode flag is carried over when saved criteria exist.
	 */
	private void clearSearchDto() {
		NetworkDefineDto searchNetworkDto = new NetworkDefineDto();
		searchNetworkDto.setGroupId(groupId);
		searchNetworkDto.setPriority(priority);
		searchNetworkDto.setResourceId(resourceId);
		searchNetworkDto.setHoldCode(holdCode);
		searchNetworkDto.setKlass(klass);
		searchNetworkDto.setSystemQualifier(nullHandler(systemQualifier).replace("\\", "\\\\"));
		searchNetworkDto.setNetworkComment(networkComment);
		searchNetworkDto.setNetworkId(searchNetworkId);
		searchNetworkDto.setJobExecUserId(jobExecUserId);
		searchNetworkDto.setGroupIdHid(groupIdHid);
		NetworkScheduleDto tempnetworkscheduleDto = (NetworkScheduleDto) userInfo
				.getSearchHistoryDefineList().get("networkScheduleDefine");
		if (tempnetworkscheduleDto != null) {
			searchNetworkDto.setScheduleSearchFlag(tempnetworkscheduleDto.getNetworkDefineDto()
					.getScheduleSearchFlag());
		}
		searchDto.setNetworkDefineDto(searchNetworkDto);
	}

	/**
	 * 再取得する
	 */
	public String refresh() {
		LogWriter.methodStart();
		try {
			if (scheduleSearchFlag == SEARCH_ALL) {

				referAllSchedule();
			} else if (scheduleSearchFlag == SEARCH_BY_GROUP) {

				referScheduleByGroup();
			} else if (scheduleSearchFlag == SEARCH_NONE_GROUP) {

				referScheduleNoGroup();
			} else if (scheduleSearchFlag == SEARCH_BY_CONDITION) {

				referInfoList();
			} else if (scheduleSearchFlag == SEARCH_NONE_ASSIGNED) {

				referNoAssigned();
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return DELETE_GROUP;
		}

		LogWriter.methodEnd();
		return DELETE_GROUP;
	}

	/**
	 * Page-bar action (page change or page size). It stores the condition's page count into the
	 * saved criteria, then reruns the current mode with the page kept. Saved criteria must already
	 * exist, because this lookup sits outside the try block.
	 */
	public String refreshPageBar() {
		LogWriter.methodStart();
		pageBarFlg = true;
		NetworkScheduleDto tempnetworkscheduleDto = (NetworkScheduleDto) userInfo
				.getSearchHistoryDefineList().get("networkScheduleDefine");
		tempnetworkscheduleDto.setPageCount(cond.getPageCount());
		userInfo.getSearchHistoryDefineList().put("networkScheduleDefine", tempnetworkscheduleDto);

		try {
			if (scheduleSearchFlag == SEARCH_ALL) {

				referAllSchedule();
			} else if (scheduleSearchFlag == SEARCH_BY_GROUP) {

				referScheduleByGroup();
			} else if (scheduleSearchFlag == SEARCH_NONE_GROUP) {

				referScheduleNoGroup();
			} else if (scheduleSearchFlag == SEARCH_BY_CONDITION) {

				referInfoList();
			} else if (scheduleSearchFlag == SEARCH_NONE_ASSIGNED) {

				referNoAssigned();
			}

		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return DELETE_GROUP;
		}

		LogWriter.methodEnd();
		return DELETE_GROUP;
	}

	/**
	 * 「運用未割当のスケジュール運用」ボタン押下する
	 * 
	 * @return
	 */
	public String referShift() {

		LogWriter.methodStart();
		try {

			if (shiftFlag) {
				// trueの場合、サーチーした。
				shiftFlag = false;
				referInfoList();
			} else {
				// falseの場合、サーチーしない
				shiftFlag = true;
				referNoAssigned();
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return SEARCH_SCHEDULE_BY_GROUP;
		}

		LogWriter.methodEnd();
		return SEARCH_SCHEDULE_BY_GROUP;

	}

	/**
	 * グループに割り当たっていない
	 */
	private void referNoAssigned() {
		try {

			super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, TABLEID));
			clearScheduleList();
			setRequestParameter();
			// Recorded so refresh returns to this search.
			scheduleSearchFlag = SEARCH_NONE_ASSIGNED;
			if (!pageBarFlg) {
				cond.setPage(1);
			}
			pageBarFlg = false;
			String fromTime = (new StringBuilder(String.valueOf(startFromHour))).append(startFromMinute)
					.toString();
			String toTime = (new StringBuilder(String.valueOf(startToHour))).append(startToMinute)
					.toString();
			String[] paras = { schduleID, executeID, isRegular, fromTime, toTime };
			clearSearchDto();
			setNetworkScheduleSearch();
			// Same reuse-or-save rule as referInfoList, except the stored criteria are marked as
			// the unassigned list.
			if (!hasSearch) {
				NetworkScheduleDto networkscheduleDto = (NetworkScheduleDto) userInfo
						.getSearchHistoryDefineList().get("networkScheduleDefine");
				if (networkscheduleDto != null) {
					networkscheduleDto.setAssignedList(false);
					searchDto = networkscheduleDto;
				} else {
					userInfo.getSearchHistoryDefineList().put("networkScheduleDefine", searchDto);
				}
			} else {
				NetworkScheduleDto tempnetworkscheduleDto = (NetworkScheduleDto) userInfo
						.getSearchHistoryDefineList().get("networkScheduleDefine");
				if (tempnetworkscheduleDto != null) {
					searchDto.getNetworkDefineDto().setScheduleSearchFlag(
							tempnetworkscheduleDto.getNetworkDefineDto().getScheduleSearchFlag());
					searchDto.getNetworkDefineDto().setGroupIdHid(
							tempnetworkscheduleDto.getNetworkDefineDto().getGroupIdHid());
				}
				userInfo.getSearchHistoryDefineList().put("networkScheduleDefine", searchDto);
			}
			hasSearch = false;

			searchResult = networkScheduleService.referNoneAssigned(userInfo, cond,
					searchDto.getNetworkDefineDto(), paras, sortType, sortFlag, agentName);
			networkScheduleList = searchResult.getPageList();

			// No rows or too many rows raise a ServiceException, which the catch below shows as a
			// message.
			checkZeroResult();
			checkOverflow();
			makeNetworkNameList();

			// Must follow makeNetworkNameList so scheduleList gets exactly one blank grid per
			// listed network.
			makeEmptySchList();

		} catch (ServiceException se) {
			dBAccessErr(se);

		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();

		}

	}

	/**
	 * Adds one blank entry per listed network. All twelve months of an entry share one zeroed
	 * array, and the grid row is all zeros. scheduleList must already be cleared for the pairing
	 * with networkNameList to hold.
	 */
	private void makeEmptySchList() {
		for (int i = 0; i < networkNameList.size(); i++) {
			NetworkScheduleDto emptyDto = new NetworkScheduleDto();
			byte[] emptyByte = new byte[SEQUENCE_MAX];
			int[] emptyArray = new int[SEQUENCE_MAX];
			emptyDto.setMonth01(emptyByte);
			emptyDto.setMonth02(emptyByte);
			emptyDto.setMonth03(emptyByte);
			emptyDto.setMonth04(emptyByte);
			emptyDto.setMonth05(emptyByte);
			emptyDto.setMonth06(emptyByte);
			emptyDto.setMonth07(emptyByte);
			emptyDto.setMonth08(emptyByte);
			emptyDto.setMonth09(emptyByte);
			emptyDto.setMonth10(emptyByte);
			emptyDto.setMonth11(emptyByte);
			emptyDto.setMonth12(emptyByte);
			emptyDto.setMonthSchedule(emptyArray);
			scheduleList.add(emptyDto);
		}
	}

	/**
	 * 「未割当運用」以外のスケジュール
	 * 
	 * @return
	 */
	public String referAllSchedule() {
		LogWriter.methodStart();
		try {
			clearScheduleList();
			// Without an agent the lists stay empty, as clearScheduleList just left them.
			if (agentName == null || agentName.isEmpty()) {
				LogWriter.methodEnd();
				return SEARCH_SCHEDULE_BY_GROUP;
			}

			try {
				super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo,
						TABLEID));
				fillingScheduleMonitorDto();
				// First search of the session: default to the all-networks mode.
				if (scheduleSearchFlag == 0) {
					scheduleSearchFlag = SEARCH_ALL;
				}
				if (!pageBarFlg) {
					cond.setPage(1);
				}
				pageBarFlg = false;

				// Strips the slashes from a yyyy/MM/dd value; yyyyMMdd values pass through
				// unchanged.
				String startDate = formatDate(this.startDate);
				String endDate = formatDate(this.endDate);
				cond.setStartDate(startDate);
				cond.setEndDate(endDate);
				NetworkScheduleDto networkscheduleDto = (NetworkScheduleDto) userInfo
						.getSearchHistoryDefineList().get("networkScheduleDefine");
				if (networkscheduleDto != null) {
					searchDto = networkscheduleDto;
				}
				searchDto.setShowDateStart(displayStartDate);
				searchDto.setShowDateEnd(displayEndDate);

				// The saved mode wins over this action, so returning to the screen restores the
				// last view.
				if (scheduleSearchFlag != SEARCH_ALL) {
					refresh();
					LogWriter.methodEnd();
					return SEARCH_SCHEDULE_BY_GROUP;
				}

				searchDto.setScheduleSearchFlag(scheduleSearchFlag);

				searchDto.getNetworkDefineDto().setScheduleSearchFlag(scheduleSearchFlag);
				// Marks the saved criteria as covering all groups.
				searchDto.getNetworkDefineDto().setGroupIdHid(SEARCH_ALL_GPOUP);
				userInfo.getSearchHistoryDefineList().put("networkScheduleDefine", searchDto);
				// Unassigned list requested: rows get blank grids instead of schedule data.
				if (shiftFlag) {
					setRequestParameter();
					if (networkscheduleDto == null) {
						// 検索条件クリアしても、
						searchResult = networkScheduleService.referNoneAssignedGroup(userInfo,
								cond, sortType, sortFlag, agentName, false, "");

					} else {
						String fromTime = (new StringBuilder(String.valueOf(searchDto.getStartFromHour())))
								.append(searchDto.getStartFromMinute()).toString();
						String toTime = (new StringBuilder(String.valueOf(searchDto.getStartToHour())))
								.append(searchDto.getStartToMinute()).toString();
						String[] paras = { searchDto.getSchduleID(), searchDto.getExecuteID(),
								searchDto.getIsRegular(), fromTime, toTime };

						// 検索条件を適用する
						searchResult = networkScheduleService.referNoneAssigned(userInfo, cond,
								searchDto.getNetworkDefineDto(), paras, sortType, sortFlag,
								agentName);
					}
					networkScheduleList = searchResult.getPageList();

					checkZeroResult();
					checkOverflow();
					makeNetworkNameList();

					makeEmptySchList();
				} else {
					// Nothing saved yet: fetch the plain list, then save criteria with blank
					// priority, class and qualifier as the starting point.
					if (networkscheduleDto == null) {
						// 検索条件クリアしても、

						searchResult = networkScheduleService.referAllScheduleList(userInfo, cond,
								sortType, sortFlag, agentName);
						setNetworkScheduleSearch();
						searchDto.getNetworkDefineDto().setPriority("");
						searchDto.getNetworkDefineDto().setKlass("");
						searchDto.getNetworkDefineDto().setSystemQualifier("");
						userInfo.getSearchHistoryDefineList().put("networkScheduleDefine", searchDto);
					} else {
						String fromTime = (new StringBuilder(String.valueOf(searchDto.getStartFromHour())))
								.append(searchDto.getStartFromMinute()).toString();
						String toTime = (new StringBuilder(String.valueOf(searchDto.getStartToHour())))
								.append(searchDto.getStartToMinute()).toString();
						String[] paras = { searchDto.getSchduleID(), searchDto.getExecuteID(),
								searchDto.getIsRegular(), fromTime, toTime };

						searchResult = networkScheduleService.referNetInfoSearch(userInfo, cond,
								searchDto.getNetworkDefineDto(), paras, sortType, sortFlag,
								agentName);
					}

					showOnList();
				}
			} catch (ServiceException e) {
				dBAccessErr(e);
				return SEARCH_SCHEDULE_BY_GROUP;
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return SEARCH_SCHEDULE_BY_GROUP;
		}
		LogWriter.methodEnd();
		return SEARCH_SCHEDULE_BY_GROUP;
	}

	/**
	 * サーチーの結果を判断する
	 * 
	 * @throws ServiceException
	 *             if no result found
	 */
	private void checkZeroResult() throws ServiceException {
		String msg = FacesUtils.getMessageResource("ERR_CD_00000006");
		if (networkScheduleList == null || networkScheduleList.size() == 0) {
			throw new ServiceException(msg);
		}
	}

	/**
	 * ネットワークＩＤのリンクを押下すると
	 * 
	 * @return
	 */
	public String sortByNetID() {
		LogWriter.methodStart();
		try {
			sortType = SORT_BY_ID;
			clearSearchDto();
			sortAllList();
			currentColumn = SORT_BY_ID;
		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return DELETE_GROUP;
		}
		LogWriter.methodEnd();
		return DELETE_GROUP;
	}

	/**
	 * ネットワークコメントのリンクを押下すると
	 * 
	 * @return
	 */
	public String sortByNetComment() {
		LogWriter.methodStart();
		try {
			sortType = SORT_BY_COMMENT;
			clearSearchDto();
			sortAllList();
			currentColumn = SORT_BY_COMMENT;
		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return DELETE_GROUP;
		}
		LogWriter.methodEnd();
		return DELETE_GROUP;
	}

	private void showUnHandleException() {
		FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
	}

	/**
	 * ソートで検索する
	 * 
	 * @throws Exception
	 */
	private void sortAllList() throws Exception {
		super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, TABLEID));
		setRequestParameter();

		// 向きを変更。
		if (currentColumn != sortType) {
			sortFlag = "asc";
		} else {
			sortFlag = "asc".equals(sortFlag) ? "desc" : "asc";
		}
		// 1ページ以外の場合、もし前向き後をクリックすると、いつも向きがascである
		if (1 != cond.getPage()) {
			sortFlag = "asc";
		}
		cond.setPage(0);
		cond.setStartDate(startDate);
		cond.setEndDate(endDate);
		clearScheduleList();
		String fromTime = (new StringBuilder(String.valueOf(startFromHour))).append(startFromMinute)
				.toString();
		String toTime = (new StringBuilder(String.valueOf(startToHour))).append(startToMinute)
				.toString();
		String[] paras = { schduleID, executeID, isRegular, fromTime, toTime };

		NetworkScheduleDto tempNetworkscheduleDto = (NetworkScheduleDto) userInfo
				.getSearchHistoryDefineList().get("networkScheduleDefine");
		if (tempNetworkscheduleDto != null) {

			fromTime = (new StringBuilder(String.valueOf(tempNetworkscheduleDto.getStartFromHour())))
					.append(tempNetworkscheduleDto.getStartFromMinute()).toString();
			toTime = (new StringBuilder(String.valueOf(tempNetworkscheduleDto.getStartToHour())))
					.append(tempNetworkscheduleDto.getStartToMinute()).toString();
			paras = new String[] { tempNetworkscheduleDto.getSchduleID(),
					tempNetworkscheduleDto.getExecuteID(), tempNetworkscheduleDto.getIsRegular(),
					fromTime, toTime };

		}
		// Saved criteria say unassigned list: sort that list and give its rows blank grids.
		if (tempNetworkscheduleDto != null && !tempNetworkscheduleDto.isAssignedList()) {
			// 選択した未割当運用選択択肢のサーチー結果ソート

			searchResult = networkScheduleService.referNoneAssigned(userInfo, cond,
					tempNetworkscheduleDto.getNetworkDefineDto(), paras, sortType, sortFlag,
					agentName);
			networkScheduleList = searchResult.getPageList();

			// Zero Result error
			checkZeroResult();
			// error:the result is up to many
			checkOverflow();
			makeNetworkNameList();

			makeEmptySchList();

		} else if (scheduleSearchFlag == SEARCH_ALL) {

			// 選択したグループ選択択肢のサーチー結果ソート
			try {
				if (tempNetworkscheduleDto != null) {
					searchResult = networkScheduleService.referNetInfoSearch(userInfo, cond,
							tempNetworkscheduleDto.getNetworkDefineDto(), paras, sortType,
							sortFlag, agentName);
				} else {
					searchResult = networkScheduleService.referAllScheduleList(userInfo, cond,
							sortType, sortFlag, agentName);
				}
				showOnList();
			} catch (ServiceException e) {
				dBAccessErr(e);
				return;
			}
		} else if (scheduleSearchFlag == SEARCH_NONE_GROUP) {

			// 選択したグループに割り当たっていない選択択肢のサーチー結果ソート
			try {
				if (tempNetworkscheduleDto != null) {
					searchResult = networkScheduleService.referNetInfoSearch(userInfo, cond,
							tempNetworkscheduleDto.getNetworkDefineDto(), paras, sortType,
							sortFlag, agentName);
				} else {
					searchResult = networkScheduleService.referScheduleNoGroup(userInfo, cond,
							sortType, sortFlag, agentName);
				}

				showOnList();
			} catch (ServiceException e) {
				dBAccessErr(e);
				return;
			}
		} else if (scheduleSearchFlag == SEARCH_BY_GROUP) {

			// 選択したグループのサーチー結果ソート
			if (networkGroupDto != null) {
				networkGroupDto.setNetwkGrpId(networkGroupId);
			}
			try {
				if (tempNetworkscheduleDto != null) {
					searchResult = networkScheduleService.referNetInfoSearch(userInfo, cond,
							tempNetworkscheduleDto.getNetworkDefineDto(), paras, sortType,
							sortFlag, agentName);
				} else {
					searchResult = networkScheduleService.referScheduleByGroup(userInfo, cond,
							networkGroupDto, sortType, sortFlag, agentName);
				}

				showOnList();
			} catch (ServiceException e) {
				dBAccessErr(e);
				return;
			}
		} else if (scheduleSearchFlag == SEARCH_BY_CONDITION) {

			// スケジュールのサーチー結果ソート
			try {
				startMonth = startDate.substring(4, 6);
				if (tempNetworkscheduleDto != null) {
					searchResult = networkScheduleService.referNetInfoSearch(userInfo, cond,
							tempNetworkscheduleDto.getNetworkDefineDto(), paras, sortType,
							sortFlag, agentName);
				}
				showOnList();
			} catch (ServiceException e) {
				dBAccessErr(e);
				return;
			}
		}
	}

	/**
	 * Draws the current page. Order matters: both checks must pass before any row is added, and
	 * the name list is built before the grid list so their indexes match.
	 */
	private void showOnList() throws Exception {
		networkScheduleList = searchResult.getPageList();
		setRequestParameter();

		checkZeroResult();
		checkOverflow();

		makeNetworkNameList();

		makeNetworkSchList();

	}

	/**
	 * 「スケジュール運用：左リンクのグループサーチー　」
	 * 
	 * @return
	 */
	public String referScheduleByGroup() {
		LogWriter.methodStart();
		try {
			if (FacesUtils.getRequestParameter("networkGroupId") != null) {
				networkGroupId = FacesUtils.getRequestParameter("networkGroupId");
			}
			clearScheduleList();
			if (networkGroupDto != null) {
				networkGroupDto.setNetwkGrpId(networkGroupId);
			}
			// 定義グループ操作
			try {
				super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, TABLEID));
				fillingScheduleMonitorDto();
				scheduleSearchFlag = SEARCH_BY_GROUP;
				if (!pageBarFlg) {
					cond.setPage(1);
				}
				pageBarFlg = false;
				String startDate = formatDate(this.startDate);
				String endDate = formatDate(this.endDate);
				cond.setStartDate(startDate);
				cond.setEndDate(endDate);

				NetworkScheduleDto networkscheduleDto = (NetworkScheduleDto) userInfo
						.getSearchHistoryDefineList().get("networkScheduleDefine");
				// Saved criteria present: reuse them and point the hidden group at the clicked
				// group when one was sent.
				if (networkscheduleDto != null) {
					searchDto = networkscheduleDto;
					if (networkGroupId != null && !"".equals(networkGroupId)) {
						searchDto.getNetworkDefineDto().setGroupIdHid(networkGroupId);
					}
				} else {
					clearSearchDto();
					setNetworkScheduleSearch();
					searchDto.getNetworkDefineDto().setGroupIdHid(networkGroupId);
				}
				searchDto.setShowDateStart(displayStartDate);
				searchDto.setShowDateEnd(displayEndDate);
				searchDto.setScheduleSearchFlag(scheduleSearchFlag);

				userInfo.getSearchHistoryDefineList().put("networkScheduleDefine", searchDto);
				// The entry just saved above is read back, so the branch body always runs.
				if (shiftFlag) {
					NetworkScheduleDto networkscheduleDto1 = (NetworkScheduleDto) userInfo
							.getSearchHistoryDefineList().get("networkScheduleDefine");

					setRequestParameter();
					if (networkscheduleDto1 != null) {
						searchDto = networkscheduleDto1;
						searchDto.getNetworkDefineDto().setScheduleSearchFlag(
								searchDto.getScheduleSearchFlag());
						String fromTime = (new StringBuilder(String.valueOf(searchDto.getStartFromHour())))
								.append(searchDto.getStartFromMinute()).toString();
						String toTime = (new StringBuilder(String.valueOf(searchDto.getStartToHour())))
								.append(searchDto.getStartToMinute()).toString();
						String[] paras = { searchDto.getSchduleID(), searchDto.getExecuteID(),
								searchDto.getIsRegular(), fromTime, toTime };

						// Before querying, the hidden group from the form field replaces the one
						// set from the request above.
						searchDto.getNetworkDefineDto().setGroupIdHid(groupIdHid);
						searchResult = networkScheduleService.referNoneAssigned(userInfo, cond,
								searchDto.getNetworkDefineDto(), paras, sortType, sortFlag,
								agentName);
					}
					networkScheduleList = searchResult.getPageList();
					checkZeroResult();
					checkOverflow();
					makeNetworkNameList();
					makeEmptySchList();
				} else {
					NetworkScheduleDto networkscheduleDto1 = (NetworkScheduleDto) userInfo
							.getSearchHistoryDefineList().get("networkScheduleDefine");
					// Saved criteria exist here too, since they were saved just above; the
					// group-only service call is the fallback.
					if (networkscheduleDto1 != null) {//复杂条件查询操作情况下
						searchDto = networkscheduleDto1;
						searchDto.getNetworkDefineDto().setScheduleSearchFlag(
								searchDto.getScheduleSearchFlag());
						String fromTime = (new StringBuilder(String.valueOf(searchDto.getStartFromHour())))
								.append(searchDto.getStartFromMinute()).toString();
						String toTime = (new StringBuilder(String.valueOf(searchDto.getStartToHour())))
								.append(searchDto.getStartToMinute()).toString();
						String[] paras = { searchDto.getSchduleID(), searchDto.getExecuteID(),
								searchDto.getIsRegular(), fromTime, toTime };

						searchDto.getNetworkDefineDto().setGroupIdHid(groupIdHid);
						searchResult = networkScheduleService.referNetInfoSearch(userInfo, cond,
								searchDto.getNetworkDefineDto(), paras, sortType, sortFlag,
								agentName);
					} else {
						searchResult = networkScheduleService.referScheduleByGroup(userInfo, cond,
								networkGroupDto, sortType, sortFlag, agentName);

					}

					showOnList();
				}
			} catch (ServiceException e) {
				dBAccessErr(e);
				return SEARCH_SCHEDULE_BY_GROUP;
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return SEARCH_SCHEDULE_BY_GROUP;
		}
		LogWriter.methodEnd();
		return SEARCH_SCHEDULE_BY_GROUP;
	}

	/**
	 * Rejects a page holding 50,000 or more rows with message 50200005, passing the
	 * "networkSchedule" label as a message parameter.
	 */
	private void checkOverflow() throws ServiceException {
		if (networkScheduleList.size() >= 50000) {
			String[] param = {
					FacesUtils.getMessageResource("networkSchedule"),
					"5" };

			throw new ServiceException(50200005L, 1L, param, 0L, null);
		}
	}

	/**
	 * Empties the name, grid and JSON outputs so an error path never shows rows from an earlier
	 * search.
	 */
	private void clearScheduleList() {
		networkNameList = new ArrayList<NetworkDefineDto>();
		scheduleList = new ArrayList<NetworkScheduleDto>();
		json_nwInfoHtml = "";
	}

	/**
	 * 「スケジュール運用：左リンクの未割当運用　」
	 * 
	 * @return
	 */
	public String referScheduleNoGroup() {
		LogWriter.methodStart();
		try {
			setRequestParameter();
			clearScheduleList();
			try {
				super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, TABLEID));
				fillingScheduleMonitorDto();
				scheduleSearchFlag = SEARCH_NONE_GROUP;
				if (!pageBarFlg) {
					cond.setPage(1);
				}
				pageBarFlg = false;
				String startDate = formatDate(this.startDate);
				String endDate = formatDate(this.endDate);
				cond.setStartDate(startDate);
				cond.setEndDate(endDate);
				NetworkScheduleDto networkscheduleDto = (NetworkScheduleDto) userInfo
						.getSearchHistoryDefineList().get("networkScheduleDefine");
				if (networkscheduleDto != null) {
					searchDto = networkscheduleDto;
				} else {
					clearSearchDto();
					setNetworkScheduleSearch();
				}
				searchDto.setShowDateStart(displayStartDate);
				searchDto.setShowDateEnd(displayEndDate);

				searchDto.setScheduleSearchFlag(scheduleSearchFlag);
				searchDto.getNetworkDefineDto().setScheduleSearchFlag(scheduleSearchFlag);
				searchDto.getNetworkDefineDto().setGroupIdHid(SEARCH_NO_GROUP);
				userInfo.getSearchHistoryDefineList().put("networkScheduleDefine", searchDto);
				// Unassigned list: the criteria saved just above are always found, and rows get
				// blank grids.
				if (shiftFlag) {
					NetworkScheduleDto networkscheduleDto1 = (NetworkScheduleDto) userInfo
							.getSearchHistoryDefineList().get("networkScheduleDefine");
					if (networkscheduleDto1 != null) {
						searchDto = networkscheduleDto1;
						String fromTime = (new StringBuilder(String.valueOf(searchDto.getStartFromHour())))
								.append(searchDto.getStartFromMinute()).toString();
						String toTime = (new StringBuilder(String.valueOf(searchDto.getStartToHour())))
								.append(searchDto.getStartToMinute()).toString();
						String[] paras = { searchDto.getSchduleID(), searchDto.getExecuteID(),
								searchDto.getIsRegular(), fromTime, toTime };
						searchResult = networkScheduleService.referNoneAssigned(userInfo, cond,
								searchDto.getNetworkDefineDto(), paras, sortType, sortFlag,
								agentName);
					}
					// Republishes the window attributes before the rows are built.
					setRequestParameter();
					networkScheduleList = searchResult.getPageList();
					checkZeroResult();
					checkOverflow();
					makeNetworkNameList();
					makeEmptySchList();

				} else {
					NetworkScheduleDto networkscheduleDto1 = (NetworkScheduleDto) userInfo
							.getSearchHistoryDefineList().get("networkScheduleDefine");
					if (networkscheduleDto1 != null) {
						searchDto = networkscheduleDto1;
						String fromTime = (new StringBuilder(String.valueOf(searchDto.getStartFromHour())))
								.append(searchDto.getStartFromMinute()).toString();
						String toTime = (new StringBuilder(String.valueOf(searchDto.getStartToHour())))
								.append(searchDto.getStartToMinute()).toString();
						String[] paras = { searchDto.getSchduleID(), searchDto.getExecuteID(),
								searchDto.getIsRegular(), fromTime, toTime };
						searchResult = networkScheduleService.referNetInfoSearch(userInfo, cond,
								searchDto.getNetworkDefineDto(), paras, sortType, sortFlag,
								agentName);

					} else {
						// 定義グループに割り当たっていない操作
						searchResult = networkScheduleService.referScheduleNoGroup(userInfo, cond,
								sortType, sortFlag, agentName);
					}
					showOnList();
				}
			} catch (ServiceException e) {
				dBAccessErr(e);
				return SEARCH_SCHEDULE_BY_GROUP;
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return SEARCH_SCHEDULE_BY_GROUP;
		}
		LogWriter.methodEnd();
		return SEARCH_SCHEDULE_BY_GROUP;
	}

	/**
	 * スケジュール画面で情報アイコンを押下したら
	 * 
	 * @return
	 */
	public String editOneSchedule() {
		LogWriter.methodStart();

		try {
			nssFlg = "true";

			// Lets the page know the editor was just opened.
			FacesUtils.setRequest("nssFlg", "true");

			setRequestParameter();

			NWScheduleDto networkSchedule = new NWScheduleDto();
			scheduleDetailList = new ArrayList<NetworkScheduleDetailDto>();
			detailList = new ArrayList<NetworkScheduleDetailDto>();
			excuteID = "0";
			dailyListOutput = new ArrayList<String>();
			dateListOutput = new ArrayList<String>();
			holidayList = new ArrayList<HolidayInfoDto>();

			lastUpdSchedule = new NetworkScheduleDto();
			lastUpdSchedule.setNetworkID(FacesUtils.getRequestParameter("networkId")
					.trim());

			// Start and end of the schedule span; the month-early option shifts it.
			String[] span = HolidayUtils.getScheduleSpan(beforeMonthSchedule);

			startSchedule = getToday();

			if (beforeMonthSchedule) {
				// 開始が一ヶ月早まったので１ヶ月分引いて元に戻す
				startSchedule = Integer.toString(HolidayUtils.addMonth(
						Integer.parseInt(startSchedule), -1));
			}

			try {
				networkSchedule = networkScheduleService.referDetailByNetwork(userInfo,
						lastUpdSchedule.getNetworkID(), agentName, span[0], span[1]);

				// No pattern rows, or a first row with a blank ID, counts as "no patterns".
				if (networkSchedule.getScheduleDetailList().size() == 0
						|| networkSchedule.getScheduleDetailList().get(0).getSchduleID().trim()
								.equals("")) {
					effectStartDate = networkSchedule.getEffectStartDate();
					effectEndDate = networkSchedule.getEffectEndDate();
					// Placeholder row so the editor still shows the network ID.
					NetworkScheduleDetailDto dto = new NetworkScheduleDetailDto();
					dto.setNetworkID(lastUpdSchedule.getNetworkID());

					ArrayList<NetworkScheduleDetailDto> list = new ArrayList<NetworkScheduleDetailDto>();
					list.add(dto);

					detailFlag = false;
					scheduleDetailList = list;

					NetworkScheduleDto showDto;
					showDto = networkScheduleService.referScheduleByID(userInfo,
							lastUpdSchedule.getNetworkID(), agentName);
					// A null first month means the network has no stored schedule.
					if (showDto.getMonth01() != null) {
						detailDataFlg = false;
						lastUpdSchedule.setLastUpdDate(showDto.getLastUpdDate());
						lastUpdSchedule.setLastUpdTime(showDto.getLastUpdTime());

						byte[][] showList = { showDto.getMonth01(), showDto.getMonth02(),
								showDto.getMonth03(), showDto.getMonth04(), showDto.getMonth05(),
								showDto.getMonth06(), showDto.getMonth07(), showDto.getMonth08(),
								showDto.getMonth09(), showDto.getMonth10(), showDto.getMonth11(),
								showDto.getMonth12() };

						// Empty ID and flag strings: when the stored start is earlier than
						// startSchedule, editMerge queries with no selected IDs and overlays the
						// stored months.
						byte[][] newDetail = editMerge("", showDto, showList, "");

						dateListOutput = makeDateList(newDetail, startSchedule, SCH_DAY);
						dailyListOutput = makeDateList(newDetail, startSchedule, DAILY_DAY);
					} else {
						// Missing stored schedule is an error on the assigned list; on the
						// unassigned list it only sets detailDataFlg.
						if (!shiftFlag) {
							String[] para = new String[0];
							throw new ServiceException(6L, 1L, para, 0L, null);
						} else {
							detailDataFlg = true;
						}
					}

					// Returns before the execute-ID handling below, leaving excuteID at "0".
					LogWriter.methodEnd();
					return EDIT_ONE_SCHEDULE;
				} else {
					excuteID = networkSchedule.getExecuteID();
					effectStartDate = networkSchedule.getEffectStartDate();
					effectEndDate = networkSchedule.getEffectEndDate();
					scheduleDetailList = networkSchedule.getScheduleDetailList();

					NetworkScheduleDto showDto;
					showDto = networkScheduleService.referScheduleByID(userInfo,
							lastUpdSchedule.getNetworkID(), agentName);
					if (showDto.getMonth01() != null) {
						lastUpdSchedule.setLastUpdDate(showDto.getLastUpdDate());
						lastUpdSchedule.setLastUpdTime(showDto.getLastUpdTime());
					}
					// Rebuilds the ID and flag lists in row order with trailing commas, for
					// example "S1,S2," and "true,false,".
					StringBuffer detailSB = new StringBuffer();
					for (NetworkScheduleDetailDto dto : scheduleDetailList) {
						detailSB.append(dto.getSchduleID().trim()).append(",");
					}
					StringBuffer detailEF = new StringBuffer();
					for (NetworkScheduleDetailDto dto : scheduleDetailList) {
						detailEF.append(String.valueOf(dto.isExclusionFlag()).trim()).append(",");
					}
					modifiedScheduleBase(detailSB.toString(), lastUpdSchedule.getNetworkID(),
							detailEF.toString());
				}
			} catch (ServiceException e) {
				dBAccessErr(e);
				return EDIT_ONE_SCHEDULE;
			}

			// Only the pattern branch reaches here: any rows mean the execute ID and editor apply.
			if (scheduleDetailList.size() != 0) {
				excuteID = networkSchedule.getExecuteID();

				detailFlag = true;
			} else {
				excuteID = "0";
				detailFlag = false;
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return EDIT_ONE_SCHEDULE;
		}

		LogWriter.methodEnd();
		return EDIT_ONE_SCHEDULE;

	}

	/**
	 * Blank twelve-month array starting at startSchedule's month: real dates hold 0 and slots past
	 * month end hold 0xFF (-1). For example, February 2023 gets -1 in slots 29 to 32.
	 */
	private byte[][] makeEmptyBytes() {
		byte[][] emptyBytes = new byte[12][32];
		int intYear = Integer.parseInt(startSchedule) / 10000;
		int intMonth = (Integer.parseInt(startSchedule) / 100) % 100;

		for (int i = 0; i < 12; i++) {
			for (int j = 0; j < 32; j++) {
				if (HolidayUtils.isValidDate(intYear, intMonth, j + 1)) {
					emptyBytes[i][j] = (byte) 0x00;
				} else {
					emptyBytes[i][j] = (byte) 0xFF;
				}
			}

			// Month 13 wraps to 1 of the next year.
			intMonth++;
			if (intMonth > 12) {
				intMonth -= 12;
				intYear++;
			}
		}

		// The result then passes through HolidayUtils.changeByteNTo1 with the same base date.
		emptyBytes = HolidayUtils.changeByteNTo1(Integer.parseInt(startSchedule), emptyBytes);

		return emptyBytes;
	}

	/**
	 * 調整詳細画面にある、"最新データを取得"ボタンを押下すると
	 * 
	 * @return
	 */
	public String refreshDetail() {
		LogWriter.methodStart();
		try {
			setRequestParameter();

			NWScheduleDto networkSchedule = new NWScheduleDto();
			scheduleDetailList = new ArrayList<NetworkScheduleDetailDto>();
			detailList = new ArrayList<NetworkScheduleDetailDto>();
			excuteID = "0";

			holidayList = new ArrayList<HolidayInfoDto>();

			String[] span = HolidayUtils.getScheduleSpan(beforeMonthSchedule);

			try {
				networkSchedule = networkScheduleService.referDetailByNetwork(userInfo,
						lastUpdSchedule.getNetworkID(), agentName, span[0], span[1]);

				// Same "no patterns" test as editOneSchedule.
				if (networkSchedule.getScheduleDetailList().size() == 0
						|| networkSchedule.getScheduleDetailList().get(0).getSchduleID().trim()
								.equals("")) {
					detailFlag = false;

					NetworkScheduleDetailDto dto = new NetworkScheduleDetailDto();
					dto.setNetworkID(lastUpdSchedule.getNetworkID());

					ArrayList<NetworkScheduleDetailDto> list = new ArrayList<NetworkScheduleDetailDto>();
					list.add(dto);
					scheduleDetailList = list;

					NetworkScheduleDto showDto = networkScheduleService.referScheduleByID(userInfo,
							lastUpdSchedule.getNetworkID(), agentName);
					if (showDto.getMonth01() != null) {
						lastUpdSchedule.setLastUpdDate(showDto.getLastUpdDate());
						lastUpdSchedule.setLastUpdTime(showDto.getLastUpdTime());

						byte[][] showList = { showDto.getMonth01(), showDto.getMonth02(),
								showDto.getMonth03(), showDto.getMonth04(), showDto.getMonth05(),
								showDto.getMonth06(), showDto.getMonth07(), showDto.getMonth08(),
								showDto.getMonth09(), showDto.getMonth10(), showDto.getMonth11(),
								showDto.getMonth12() };
						// The stored arrays are listed as they are, from their own start month.
						dateListOutput = makeDateList(showList, showDto.getStartsch(), SCH_DAY);
						dailyListOutput = makeDateList(showList, showDto.getStartsch(), DAILY_DAY);
					} else {
						if (!shiftFlag) {
							String[] para = new String[0];
							throw new ServiceException(6L, 1L, para, 0L, null);
						} else {
							detailDataFlg = true;
						}
					}

					LogWriter.methodEnd();
					return DETAIL_APPLY;
				} else {
					detailFlag = true;
					excuteID = networkSchedule.getExecuteID();
					scheduleDetailList = networkSchedule.getScheduleDetailList();
					NetworkScheduleDto showDto = networkScheduleService.referScheduleByID(userInfo,
							lastUpdSchedule.getNetworkID(), agentName);
					if (showDto.getMonth01() != null) {
						lastUpdSchedule.setLastUpdDate(showDto.getLastUpdDate());
						lastUpdSchedule.setLastUpdTime(showDto.getLastUpdTime());
					}
					StringBuffer detailSB = new StringBuffer();
					for (NetworkScheduleDetailDto dto : scheduleDetailList) {
						detailSB.append(dto.getSchduleID().trim()).append(",");
					}
					StringBuffer detailEF = new StringBuffer();
					for (NetworkScheduleDetailDto dto : scheduleDetailList) {
						detailEF.append(String.valueOf(dto.isExclusionFlag()).trim()).append(",");
					}
					modifiedScheduleBase(detailSB.toString(), lastUpdSchedule.getNetworkID(),
							detailEF.toString());
				}
			} catch (ServiceException e) {
				dBAccessErr(e);
				return DETAIL_APPLY;
			}

			if (scheduleDetailList.size() != 0) {
				excuteID = networkSchedule.getExecuteID();

				detailFlag = true;
			} else {
				excuteID = "0";
				detailFlag = false;
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return DETAIL_APPLY;
		}

		LogWriter.methodEnd();

		return DETAIL_APPLY;

	}

	/**
	 * 適用ボタンを押下すると
	 * 
	 * @return
	 */
	public String detailApply() {
		LogWriter.methodStart();
		try {
			setRequestParameter();
			// Both strings must be non-null; a null reaches the catch as an unhandled error.
			String[] schedules = calSch.split(";");
			String[] dailies = calDaily.split(";");

			startSchedule = getToday();
			if (beforeMonthSchedule) {
				// 開始が一ヶ月早まったので１ヶ月分引いて元に戻す
				startSchedule = Integer.toString(HolidayUtils.addMonth(
						Integer.parseInt(startSchedule), -1));
			}

			boolean updateFlg;

			if ("0".equals(excuteID)) {
				updateFlg = networkScheduleService.detailApply(userInfo, lastUpdSchedule,
						schedules, dailies, agentName, startSchedule, beforeMonthSchedule);
				detailFlag = false;
			} else if (selectedSchedules == null || selectedSchedules.isEmpty()) {
				excuteID = "0";
				updateFlg = networkScheduleService.detailApply(userInfo, lastUpdSchedule,
						schedules, dailies, agentName, startSchedule, beforeMonthSchedule);
				detailFlag = false;
			} else {
				boolean compatWorkingdayFlg = getCompatWorkingdayFlg();
				detailList = networkScheduleService.modifiedScheduleID(userInfo, holidayList,
						lastUpdSchedule.getNetworkID(), selectedSchedules, agentName,
						checkExclusion, compatWorkingdayFlg, startSchedule);
				// More than SEQUENCE_MAX (32) pattern rows are refused with message 10400002.
				if (detailList.size() > SEQUENCE_MAX) {
					String[] param = { FacesUtils.getMessageResource("scheduleID") };
					throw new ServiceException(10400002L, 1L, param, 0L, null);
				}
				updateFlg = networkScheduleService.detailApply(userInfo, detailList,
						lastUpdSchedule, excuteID, holidayList, schedules, dailies, agentName,
						startSchedule, beforeMonthSchedule);

				detailFlag = true;
			}

			// A false result from the service becomes message 80.
			if (updateFlg) {
				detailDataFlg = false;
				showUpdateDialog();

			} else {
				ServiceException se = new ServiceException(80L, 1L, new String[0], 0L, null);
				FacesUtils.addErrorMessage(se.getMessage());
			}
		} catch (ServiceException e) {
			dBAccessErr(e);
			return DETAIL_APPLY;
		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return DETAIL_APPLY;
		} finally {
			refreshDetail();
		}

		LogWriter.methodEnd();
		return DETAIL_APPLY;
	}

	/**
	 * Success text goes to the RESULT_MESSAGE request attribute rather than the error messages.
	 */
	private void showUpdateDialog() {
		String[] param = new String[0];
		FacesUtils.setRequest("RESULT_MESSAGE",
				ErrorMessage.getMessage(10400022L, param));
	}

	/**
	 * Adds one schedule day from a grid click. selectedColumnIndex identifies the clicked cell and
	 * startDate the window start.
	 */
	public String addOneScheduleDay() {
		LogWriter.methodStart();

		try {
			pageBarFlg = true;
			setRequestParameter();
			// The service receives "true" for the assigned list and "false" for the unassigned
			// one.
			String isAssigned = shiftFlag ? FALSE : TRUE;
			// A yyyy/MM/dd start such as "2024/03/05" becomes "20240305"; other lengths pass
			// through as they are.
			if (startDate.length() == 10) {
				startDate = startDate.substring(0, 4) + startDate.substring(5, 7)
						+ startDate.substring(8, 10);
			}
			String[] param = { selectedNetworkId, selectedColumnIndex, startDate, isAssigned,
					String.valueOf(beforeMonthSchedule) };
			try {
				networkScheduleService.addOneScheduleDay(userInfo, param, agentName);
				// 詳細画面表示してる時に追加されると、詳細画面も更新する
				if (lastUpdSchedule.getNetworkID() != null
						&& selectedNetworkId.equals(lastUpdSchedule.getNetworkID())) {
					NetworkScheduleDto showDto = networkScheduleService.referScheduleByID(userInfo,
							selectedNetworkId, agentName);
					byte[][] showList = { showDto.getMonth01(), showDto.getMonth02(),
							showDto.getMonth03(), showDto.getMonth04(), showDto.getMonth05(),
							showDto.getMonth06(), showDto.getMonth07(), showDto.getMonth08(),
							showDto.getMonth09(), showDto.getMonth10(), showDto.getMonth11(),
							showDto.getMonth12() };

					dateListOutput = makeDateList(showList, showDto.getStartsch(), SCH_DAY);
				}
				refresh();

				showAddDialog();
			} catch (ServiceException e) {
				dBAccessErr(e, false);
				return DELETE_GROUP;
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return DELETE_GROUP;
		}
		LogWriter.methodEnd();
		return DELETE_GROUP;
	}

	/**
	 * Removes one schedule day; the parameters are built exactly as in addOneScheduleDay.
	 */
	public String deleteOneScheduleDay() {
		LogWriter.methodStart();
		try {
			pageBarFlg = true;
			setRequestParameter();
			String isAssigned = shiftFlag ? FALSE : TRUE;
			if (startDate.length() == 10) {
				startDate = startDate.substring(0, 4) + startDate.substring(5, 7)
						+ startDate.substring(8, 10);
			}

			String[] param = { selectedNetworkId, selectedColumnIndex, startDate, isAssigned,
					String.valueOf(beforeMonthSchedule) };

			try {
				networkScheduleService.deleteOneScheduleDay(userInfo, param, agentName);
				refresh();
				showDelDialog();
			} catch (ServiceException e) {
				dBAccessErr(e, false);
				return DELETE_GROUP;
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return DELETE_GROUP;
		}
		LogWriter.methodEnd();
		return DELETE_GROUP;
	}

	private void showAddDialog() {
		FacesUtils.setRequest("RESULT_MESSAGE",
				ErrorMessage.getMessage(10400021L, 1L, null));
	}

	private void showDelDialog() {
		FacesUtils.setRequest("RESULT_MESSAGE",
				ErrorMessage.getMessage(10400023L, 1L, null));
	}

	/**
	 * Messages naming DataAccessResourceFailureException or SQLException are replaced by generic
	 * message 10100004; since the test is > 0, a name at the very start does not count.
	 */
	private void dBAccessErr(ServiceException se) {
		String errorMessage = se.getMessage();
		if (errorMessage.indexOf("DataAccessResourceFailureException") > 0
				|| errorMessage.indexOf("SQLException") > 0) {
			String[] params = new String[0];
			se = new ServiceException(10100004L, 1L, params, 0L, null);
		}

		FacesUtils.addErrorMessage(se.getMessage());
	}

	/**
	 * Same message handling, preceded by refresh so the list is redrawn; the flag is not read.
	 */
	private void dBAccessErr(ServiceException se, final boolean flag) {
		refresh();
		String errorMessage = se.getMessage();
		if (errorMessage.indexOf("DataAccessResourceFailureException") > 0
				|| errorMessage.indexOf("SQLException") > 0) {
			String[] params = new String[0];
			se = new ServiceException(10100004L, 1L, params, 0L, null);
		}

		FacesUtils.addErrorMessage(se.getMessage());
	}

	/**
	 * 「アイコンなしのSchDataArrayのスケジュールを作成して、出力する
	 * 
	 * */

	private void makeNetworkSchList() throws Exception {
		for (NWScheduleDto record : networkScheduleList) {
			NetworkScheduleDto valDto = new NetworkScheduleDto();
			int[] valSchedule = createOneSchSig(record);
			valDto.setMonthSchedule(valSchedule);
			scheduleList.add(valDto);
		}
	}

	/**
	 * ネットワーク名前を欲しいです。
	 */
	private void makeNetworkNameList() {
		List<List<String>> networkHtmlList = new ArrayList<List<String>>();
		for (NWScheduleDto record : networkScheduleList) {
			NetworkDefineDto valDefine = new NetworkDefineDto();
			valDefine.setNetworkComment(record.getNetworkDefineDto().getNetworkComment());
			valDefine.setNetworkId(record.getNetworkID());
			networkNameList.add(valDefine);
			networkHtmlList.add(makeNetworkNameHTML(valDefine));
		}
		// 将list转化为json字符串传给前台
		json_nwInfoHtml = JSON.encode(networkHtmlList);
		nwInfoColumnSize = NETWORK_COLUMN_SIZE;
	}

	/**
	 * The ID goes through escapeJsString first and escapeHtml second, because the browser
	 * HTML-decodes the onclick attribute before running it. Example: A'B becomes A\'B, then
	 * A\&#39;B in the markup, which the script sees as A\'B. A null ID prints as "null".
	 */
	private List<String> makeNetworkNameHTML(final NetworkDefineDto dto) {
		List<String> networkHTML = new ArrayList<String>();

		StringBuffer buffer = new StringBuffer();
		StringBuffer buffer1 = new StringBuffer();

		String networkId = String.valueOf(dto.getNetworkId());
		buffer.append("<a href=\"#\" class=\"redlink\" onclick= "
				+ "\"dns001_expandDetail('" + escapeHtml(escapeJsString(networkId))
				+ "' );return false;\">"
				+ escapeHtml(networkId) + "</a> ");
		networkHTML.add(buffer.toString());

		buffer1.append(escapeHtml(StringUtils.nullToEmpty(dto.getNetworkComment())));
		networkHTML.add(buffer1.toString());

		return networkHTML;

	}

	/**
	 * Replaces &, <, >, double and single quotes with entities; other characters pass through.
	 * Needs non-null text.
	 */
	private static String escapeHtml(final String text) {
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&':
				sb.append("&amp;");
				break;
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			case '\'':
				sb.append("&#39;");
				break;
			default:
				sb.append(c);
				break;
			}
		}
		return sb.toString();
	}

	private static String escapeJsString(final String text) {
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\\' || c == '\'' || c == '"') {
				sb.append('\\').append(c);
			} else if (c < 0x20 || c == '<' || c == '>' || c == '\u2028' || c == '\u2029') {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Summary:get the y-axis title 「スケジュール画面の「前」、「次」をクリックすると」
	 * 
	 * @return "searchScheduleByGroup"
	 */
	public String makeScheduleDateTitle() {
		LogWriter.methodStart();
		try {

			// システム時間のスケジュール検索の場合、画面に操作する。
			if (displayStartDate != null) {
				startDate = displayStartDate.substring(0, 4) + displayStartDate.substring(5, 7)
						+ displayStartDate.substring(8, 10);
				startYM = startDate.substring(0, 4) + "/" + startDate.substring(4, 6);
				endDate = displayEndDate.substring(0, 4) + displayEndDate.substring(5, 7)
						+ displayEndDate.substring(8, 10);
				endYM = endDate.substring(0, 4) + "/" + endDate.substring(4, 6);

				startYear = startDate.substring(0, 4);
				startMonth = startDate.substring(4, 6);
				startDay = Integer.parseInt(startDate.substring(6, 8));

				Calendar startCal = new GregorianCalendar(Integer.parseInt(startYear),
						Integer.parseInt(startMonth) - 1, startDay);

				// 表の日数
				totalDays = dayCountOfMonth(startMonth);

				// 第一月のスケジュールの長さ。
				firstMonthEnd = dayCountOfMonth(startMonth);
				// Window days in the first month; for 2024/01/30 this is 31 - 30 + 1 = 2.
				firstMonthDay = firstMonthEnd - startDay + 1;

				// Three days or fewer leave no room for a month label over the first month, so it
				// is blanked.
				if (firstMonthDay <= 3) {
					tdStartYM = "";
				} else {
					tdStartYM = startYM;
				}

				// totalDays is recomputed here, replacing the value from dayCountOfMonth above.
				countTotal();

				// The same three-day rule decides the label over the second month.
				if (totalDays - firstMonthDay <= 3) {
					tdEndYM = "";
				} else {
					tdEndYM = endYM;
				}

				dayOfWeek = startCal.get(Calendar.DAY_OF_WEEK) - 1;

			}

			// 例外時に備え、返すremainデータをクリアする
			scheduleList = new ArrayList<NetworkScheduleDto>();

			// サーチー最初のページに戻る
			cond.setPage(1);

			NetworkScheduleDto networkscheduleDto = (NetworkScheduleDto) userInfo
					.getSearchHistoryDefineList().get("networkScheduleDefine");
			if (networkscheduleDto != null) {
				scheduleSearchFlag = networkscheduleDto.getNetworkDefineDto().getScheduleSearchFlag();
			}
			refresh();// 再サーチー
		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return SEARCH_SCHEDULE_BY_GROUP;
		}
		LogWriter.methodEnd();
		return SEARCH_SCHEDULE_BY_GROUP;
	}

	/**
	 * スケジュール期間を作成、必要なデータを返すために使う
	 */
	private void makeScheduleDate() {

		if (displayStartDate != null) {

			if (displayStartDate.length() == 10) {
				startDate = displayStartDate.substring(0, 4) + displayStartDate.substring(5, 7)
						+ displayStartDate.substring(8, 10);
			} else {
				// Unpadded form: "2024/3/5" has slashes at 4 and 6, giving startDate "20240305"
				// and display "2024/03/05". The search from index 5 assumes a four-digit year.
				int firstSlash = displayStartDate.indexOf("/");
				int secondHash = displayStartDate.indexOf("/", 5);
				startDate = displayStartDate.substring(0, firstSlash)
						+ format.format(Integer.valueOf(displayStartDate.substring(firstSlash + 1,
								secondHash)))
						+ format.format(Integer.valueOf(displayStartDate.substring(secondHash + 1)));
				displayStartDate = displayStartDate.substring(0, firstSlash)
						+ "/"
						+ format.format(Integer.valueOf(displayStartDate.substring(firstSlash + 1,
								secondHash)))
						+ "/"
						+ format.format(Integer.valueOf(displayStartDate.substring(secondHash + 1)));
			}
			startYM = startDate.substring(0, 4) + "/" + startDate.substring(4, 6);
			endDate = countEndDate(startDate);
			endYM = endDate.substring(0, 4) + "/" + endDate.substring(4, 6);

			startYear = startDate.substring(0, 4);
			startMonth = startDate.substring(4, 6);
			startDay = Integer.parseInt(startDate.substring(6, 8));

			Calendar startCal = new GregorianCalendar(Integer.parseInt(startYear),
					Integer.parseInt(startMonth) - 1, startDay);

			// 表の日数
			totalDays = dayCountOfMonth(startMonth);

			// 第一月のスケジュールの長さ。
			firstMonthEnd = dayCountOfMonth(startMonth);
			firstMonthDay = firstMonthEnd - startDay + 1;

			if (firstMonthDay <= 3) {
				tdStartYM = "";
			} else {
				tdStartYM = startYM;
			}

			countTotal();

			if (totalDays - firstMonthDay <= 3) {
				tdEndYM = "";
			} else {
				tdEndYM = endYM;
			}

			dayOfWeek = startCal.get(Calendar.DAY_OF_WEEK) - 1;
		}

		else {

			// An eight-character startDate is yyyyMMdd; anything else is taken as yyyy/MM/dd.
			if (startDate.length() == 8) {
				displayStartDate = startDate.substring(0, 4) + "/" + startDate.substring(4, 6)
						+ "/" + startDate.substring(6, 8);
			} else {
				displayStartDate = startDate;
				startDate = displayStartDate.substring(0, 4) + displayStartDate.substring(5, 7)
						+ displayStartDate.substring(8, 10);
			}
			startYM = startDate.substring(0, 4) + "/" + startDate.substring(4, 6);
			endDate = countEndDate(startDate);
			displayEndDate = endDate.substring(0, 4) + "/" + endDate.substring(4, 6) + "/"
					+ endDate.substring(6, 8);
			endYM = endDate.substring(0, 4) + "/" + endDate.substring(4, 6);

			startYear = startDate.substring(0, 4);
			startMonth = startDate.substring(4, 6);
			startDay = Integer.parseInt(startDate.substring(6, 8));

			Calendar startCal = new GregorianCalendar(Integer.parseInt(startYear),
					Integer.parseInt(startMonth) - 1, startDay);

			// 表の日数
			totalDays = dayCountOfMonth(startMonth);

			// 第一月のスケジュールの長さ。
			firstMonthEnd = dayCountOfMonth(startMonth);
			firstMonthDay = firstMonthEnd - startDay + 1;

			if (firstMonthDay <= 3) {
				tdStartYM = "";
			} else {
				tdStartYM = startYM;
			}

			countTotal();

			if (totalDays - firstMonthDay <= 3) {
				tdEndYM = "";
			} else {
				tdEndYM = endYM;
			}

			dayOfWeek = startCal.get(Calendar.DAY_OF_WEEK) - 1;
		}
	}

	/**
	 * Counts the grid columns from startDate's day to endDate's day inclusive, across at most one
	 * month boundary. Example: 20240115 to 20240215 gives 31 - 15 + 15 + 1 = 32. It reads
	 * startMonth and startYear, so both must already match startDate.
	 */
	private void countTotal() {
		int startDays = Integer.parseInt(startDate.substring(6, 8));
		int endDays = Integer.parseInt(endDate.substring(6, 8));

		if (Integer.parseInt(startMonth) == Integer.parseInt(endDate.substring(4, 6))) {
			totalDays = dayCountOfMonth(startMonth) - startDays + 1;
		} else {
			totalDays = dayCountOfMonth(startMonth) - startDays + endDays + 1;
		}
	}

	/**
	 * Parses yyyyMMdd into epoch milliseconds. The time of day stays the current one because only
	 * the date fields are set. Any other length or a parse failure gives 0.
	 */
	private long getTimeByString(final String dateString) {
		long res = 0;
		if (dateString.length() == "YYYYMMDD".length()) {
			try {
				int year = Integer.parseInt(dateString.substring(0, 4));
				int month = Integer.parseInt(dateString.substring(4, 6));
				int date = Integer.parseInt(dateString.substring(6, 8));
				Calendar cal = Calendar.getInstance();
				cal.set(year, month - 1, date);
				res = cal.getTimeInMillis();
			} catch (Exception e) {
				// nothing todo
			}
		}
		return res;
	}

	/**
	 * Marks grid cells outside the effective period with 3, in place. Example: begin 5 and span 10
	 * set cells 0 to 4 and 15 to 31. A negative begin leaves the head untouched.
	 */
	private int[] fixEffectiveSchedule(final int[] vals, final int begin, final int span) {
		int len = vals.length;
		for (int i = 0; i < begin; i++) {
			vals[i] = 3;
		}
		for (int j = begin + span; j < len; j++) {
			vals[j] = 3;
		}
		return vals;
	}

	/**
	 * Shifts codes 0, 1 and 2 to 3, 4 and 5; any other value, including an already shifted one, is
	 * returned unchanged, so applying it twice is harmless.
	 */
	private int convertScheduleVal(final int scheduleVal) {
		int retVal = scheduleVal;
		switch (scheduleVal) {
		case 0:
			retVal = 3;
			break;
		case 1:
			retVal = 4;
			break;
		case 2:
			retVal = 5;
			break;
		default:
			break;
		}
		return retVal;
	}

	/**
	 * Last day of the twelve-month span starting at startSch's month. Example: 20240315 goes to
	 * 20240301, plus one year is 20250301, minus one day is 20250228.
	 */
	private String getEndSch(final String startSch) {
		Calendar cal = Calendar.getInstance();
		DecimalFormat monthFormat = new DecimalFormat(MONTH_PATTERN);
		DecimalFormat dayFormat = new DecimalFormat(MONTH_PATTERN);
		cal.set(Calendar.YEAR, Integer.parseInt(startSch.substring(0, 4)));
		cal.set(Calendar.MONTH, Integer.parseInt(startSch.substring(4, 6)) - 1);
		cal.set(Calendar.DATE, 1);
		cal.add(Calendar.YEAR, 1);
		cal.add(Calendar.DATE, -1);
		String endSch = String.valueOf(cal.get(Calendar.YEAR))
				+ monthFormat.format(cal.get(Calendar.MONTH) + 1)
				+ dayFormat.format(cal.get(Calendar.DATE));
		return endSch;
	}

	/**
	 * Sets cpuYesterday as yyyyMMdd: yesterday normally, or with the month-early option the first
	 * of this month moved back one month through HolidayUtils.addMonth.
	 */
	private void calcCpuYesterday() {
		String MONTH_PATTERN = "00";
		DecimalFormat format = new DecimalFormat(MONTH_PATTERN);
		Calendar nowCal = Calendar.getInstance();
		String today = String.valueOf(nowCal.get(Calendar.YEAR))
				+ format.format(nowCal.get(Calendar.MONTH) + 1)
				+ format.format(nowCal.get(Calendar.DAY_OF_MONTH));
		if (beforeMonthSchedule) {
			// 開始が一ヶ月早まったので１ヶ月分引いて元に戻す
			cpuYesterday = String.valueOf(HolidayUtils.addMonth((Integer.parseInt(today) / 100)
					* 100 + 1, -1));
		} else {
			cpuYesterday = String.valueOf(HolidayUtils.addDay(Integer.parseInt(today), -1));
		}
	}

	/**
	 * スケジュールで各月のスケジュール情報を入れて、最後にSchDataArrayを出力する
	 * 
	 * @param record
	 */
	private int[] createOneSchSig(final NWScheduleDto record) throws Exception {
		int[] valSchedule = new int[SEQUENCE_MAX];

		byte[] firstMonthSchedule = new byte[SEQUENCE_MAX];
		byte[] secondMonthSchedule = null;

		DecimalFormat format = new DecimalFormat(MONTH_PATTERN);
		// Month of the window start; the grid copies from this month onward.
		int currentMonth = Integer.parseInt(startMonth);
		
		String startSch = record.getStartsch();
		String efStartDate = record.getEffectStartDate();
		String efEndDate = record.getEffectEndDate();
		long startDateTime = getTimeByString(startDate);
		long effectStartTime = getTimeByString(efStartDate);
		long effectEndTime = getTimeByString(efEndDate);
		long startSchTime = getTimeByString(startSch);
		int befSchStartDay = 0;
		// Only a schedule start strictly inside the effective period counts; the days between them
		// are treated like past days.
		if (effectStartTime < startSchTime && startSchTime < effectEndTime) {
			// 有効開始から計画開始までの日数
			long befSchStartTime = startSchTime - effectStartTime;
			// Whole days from the effective start to the schedule start.
			befSchStartDay = (int) (befSchStartTime / MILL2DATE);
		}
		// Days from the window start to the effective start; negative when the period began
		// earlier, in which case fixEffectiveSchedule leaves the head alone.
		long startSpan = effectStartTime - startDateTime;
		int isSpan = 0;
		if (startSpan != 0) {
			isSpan = (int) (startSpan / MILL2DATE);
		}

		long validSpan = effectEndTime - effectStartTime;
		// Example: effective 20240101 to 20240110 gives 9 + 1 = 10 days.
		int ivSpan = 0;
		// 有効開始日と有効終了日を両方含む日数
		ivSpan = (int) (validSpan / MILL2DATE) + 1;

		// Refreshes cpuYesterday so the past-day limit follows today's date.
		calcCpuYesterday();

		long yesterdayTime = getTimeByString(cpuYesterday);
		long impossiibleStDays = yesterdayTime - startDateTime;
		int impossibleStSpan = 0;
		// Past days inside the window: cells from 0 up to this count get shifted codes.
		if (impossiibleStDays > 0) {
			impossibleStSpan = (int) (impossiibleStDays / MILL2DATE);
		}
		// Also covers the days before the schedule start.
		if (impossibleStSpan < befSchStartDay) {
			impossibleStSpan = befSchStartDay;
		}
		String endSch = getEndSch(startSch);
		long endSchTime = getTimeByString(endSch);
		long possibleStDays = endSchTime - startDateTime;
		int possibleStSpan = 0;
		// Columns from the window start to the end of the twelve-month span, inclusive.
		if (possibleStDays != 0) {
			possibleStSpan = (int) (possibleStDays / MILL2DATE) + 1;
		}
		// start from schedule month until current month
		int schStartMonth = Integer.parseInt(startSch.substring(4, 6));
		// Picks which of the record's twelve months holds the window's month. Java's % keeps the
		// dividend's sign, so window 2024-05 with start 2023-11 gives (5 - 11) % 12 + 12 * 1 = 6,
		// which is getMonth07.
		int schStartYear = Integer.parseInt(startSch.substring(0, 4));
		int yearOffset = Integer.parseInt(startYear) - schStartYear;
		int monthOffset = (currentMonth - schStartMonth) % 12 + 12 * yearOffset;
		int dayCount = dayCountOfMonth(startMonth);

		// Window entirely outside the twelve months: every cell becomes 3 and the end of the
		// method returns them without the effective-period fix.
		if (monthOffset < -1 || monthOffset >= 12) {
			for (int i = 0; i < valSchedule.length; i++) {
				valSchedule[i] = convertScheduleVal(valSchedule[i]);
			}
		} else if (monthOffset < 11) {
			Class<? extends NWScheduleDto> dtoClass = record.getClass();
			String firstMethodName = (new StringBuilder("getMonth")).append(
					format.format(monthOffset + 1)).toString();
			String secondMethodName = (new StringBuilder("getMonth")).append(
					format.format(monthOffset + 2)).toString();
			Method method = null;
			Method methodNext = null;
			if (monthOffset >= 0) {
				method = dtoClass.getMethod(firstMethodName);
			}

			methodNext = dtoClass.getMethod(secondMethodName);

			if (monthOffset >= 0) {
				firstMonthSchedule = (byte[]) method.invoke(record);
			}

			secondMonthSchedule = (byte[]) methodNext.invoke(record);
			int beginDay = startDay;

			// Copies days startDay to month end into cells from 0; for startDay 15 in a 31-day
			// month that is 17 cells.
			for (int i = beginDay; i <= dayCount; i++) {
				valSchedule[i - beginDay] = firstMonthSchedule[i - 1];
			}
			// 処理終了:表は第一月に表すことる.
			if ((dayCount - beginDay + 1) >= totalDays) {
				return fixEffectiveSchedule(valSchedule, isSpan, ivSpan);
			}
			// 少ない日を補充する。続く日
			int restDays = totalDays - (dayCount - beginDay + 1);
			// dayCountOfMonth treats "13" as January of the next year, so a December window still
			// gets its next month's length.
			int restCount = restCount(restDays, beginDay,
					dayCountOfMonth(format.format(currentMonth + 1)));

			for (int i = 0; i < restCount; i++) {
				valSchedule[dayCount - beginDay + 1 + i] = secondMonthSchedule[i];
			}
			// Shifts exactly impossibleStSpan cells from the left, counting down to zero.
			if (impossibleStSpan > 0) {
				for (int i = 0; i < valSchedule.length; i++) {
					valSchedule[i] = convertScheduleVal(valSchedule[i]);
					if (--impossibleStSpan <= 0) {
						break;
					}
				}
			}

			return fixEffectiveSchedule(valSchedule, isSpan, ivSpan);
		} else {
			Class<? extends NWScheduleDto> dtoClass = record.getClass();
			String oneMonthMethodName = (new StringBuilder("getMonth")).append(
					format.format(monthOffset + 1)).toString();
			Method method = null;
			method = dtoClass.getMethod(oneMonthMethodName);
			firstMonthSchedule = (byte[]) method.invoke(record);
			int beginDay = startDay;
			// Copies no further than the array length or the month length, whichever is smaller.
			int minCount = this.min(firstMonthSchedule.length, dayCount);
			for (int i = beginDay; i <= minCount; i++) {
				valSchedule[i - beginDay] = firstMonthSchedule[i - 1];
			}

			if (impossibleStSpan > 0) {
				for (int i = beginDay; i < minCount; i++) {
					valSchedule[i - beginDay] = convertScheduleVal(valSchedule[i - beginDay]);
					if (--impossibleStSpan <= 0) {
						break;
					}
				}
			}
			// A negative count means the span ended before the window, so every cell is shifted; a
			// positive count shifts the cells from that column onward.
			if (possibleStSpan < 0) {
				for (int i = 0; i < valSchedule.length; i++) {
					valSchedule[i] = convertScheduleVal(valSchedule[i]);
				}
			} else {
				if (possibleStSpan > 0) {
					for (int i = possibleStSpan; i < valSchedule.length; i++) {
						valSchedule[i] = convertScheduleVal(valSchedule[i]);
					}
				}
			}
			return fixEffectiveSchedule(valSchedule, isSpan, ivSpan);
		}
		return valSchedule;
	}

	/**
	 * get min value;
	 */
	private int min(final int first, final int next) {
		return first > next ? next : first;
	}

	/**
	 * 長さを計算する
	 * 
	 * @return length of current request
	 */
	private int restCount(final int restDays, final int beginDay, final int monthCount) {

		if (restDays > monthCount) {
			// 処理終了:これを表示しなくても
			// 第一月は。第一月の表示処理が終わる。修正することる
			totalDays = monthCount + dayCountOfMonth(startMonth) - beginDay;
			return monthCount;
		} else {
			return restDays;
		}

	}

	/**
	 * get day length of the current month
	 * 
	 * @param month
	 * @return length of the current month
	 */
	private int dayCountOfMonth(final String month) {
		int iMonth = Integer.parseInt(month);

		String year = startYear;

		if (iMonth > 12) {
			year = String.valueOf(Integer.parseInt(startYear) + 1);
			iMonth -= 12;
		}

		if (iMonth == 2) {
			if (isLeapYear(year)) {
				return DAY_OF_MONTH[iMonth - 1] + 1;
			} else {

				return DAY_OF_MONTH[iMonth - 1];
			}
		} else {

			return DAY_OF_MONTH[iMonth - 1];
		}
	}

	/**
	 * 閏年計算になる
	 * 
	 * @param strYear
	 * @return if Leap-year,return ture,otherwise return false.
	 */
	private boolean isLeapYear(final String strYear) {
		int year = Integer.parseInt(strYear);
		if (year % 400 == 0) {
			return true;
		} else {
			if (year % 4 == 0) {
				if (year % 100 == 0) {
					return false;
				} else {
					return true;
				}
			} else {
				return false;
			}
		}
	}

	/**
	 * 選択した始まる時間から１ヶ月をつける
	 * 
	 * @param pickedDate
	 * @return
	 */
	private String countEndDate(final String pickedDate) {
		int date = Integer.parseInt(pickedDate);

		date = HolidayUtils.addMonthTrue(date, 1);

		return String.valueOf(date);
	}

	/**
	 * 初期化する
	 */
	private void clear() {

		searchResult = new SearchResult(0);
		networkGroupList = new ArrayList<NetGRPDDto>();
		scheduleDateList = new ArrayList<String>();

		networkNameList = new ArrayList<NetworkDefineDto>();

		networkGroupDto = new NetGRPDDto();

		detailFlag = false;
		excuteID = "0";

		sortFlag = "asc";
		currentColumn = SORT_BY_ID;
		sortType = SEARCH_ALL;
		searchDto = new NetworkScheduleDto();
		searchDto.setNetworkDefineDto(new NetworkDefineDto());

		dateListOutput = new ArrayList<String>();

		lastUpdSchedule = new NetworkScheduleDto();
		lastUpdSchedule.setNetworkID("");
		lastUpdSchedule.setLastUpdDate("");
		lastUpdSchedule.setLastUpdTime("");

		nssFlg = "false";
		pageBarFlg = false;
		detailDataFlg = true;
		makeTodayPeriod();
		setRequestParameter();
		json_nwInfoHtml = "";

	}

	/*
	 * 本日も読み込みの参数対応
	 */
	private void setRequestParameter() {

		makeScheduleDate();
		FacesUtils.setRequest("dns001_totalDays", String.valueOf(totalDays));
		FacesUtils.setRequest("dns001_startDay", String.valueOf(startDay));
		FacesUtils.setRequest("dns001_firstMonthEnd", String.valueOf(firstMonthEnd));
		FacesUtils.setRequest("dns001_dayOfWeek", String.valueOf(dayOfWeek));
		FacesUtils.setRequest("agentName", agentName);
	}

	/**
	 * Sets the window to start today. Example for 2024-03-05: startDate "20240305", startYM
	 * "2024/03", displayStartDate "2024/03/5" with an unpadded day that makeScheduleDate later
	 * pads. The end is one month on.
	 */
	private void makeTodayPeriod() {
		DecimalFormat monthFormat = new DecimalFormat(MONTH_PATTERN);
		Calendar nowCal = Calendar.getInstance();

		startDate = getToday();
		StringBuffer tempSB = new StringBuffer(startDate.substring(0, 4));

		startYear = String.valueOf(nowCal.get(Calendar.YEAR));
		startMonth = monthFormat.format(nowCal.get(Calendar.MONTH) + 1);
		startYM = tempSB.append("/").append(startDate.substring(4, 6)).toString();
		startDay = nowCal.get(Calendar.DATE);

		displayStartDate = startYM + "/" + startDay;

		endDate = countEndDate(startDate);

		countTotal();

		tempSB = new StringBuffer(endDate.substring(0, 4));
		endYM = tempSB.append("/").append(endDate.substring(4, 6)).toString();
		displayEndDate = endYM + "/" + endDate.substring(6, 8);

		// The month number goes in unpadded, which dayCountOfMonth parses the same way.
		firstMonthEnd = dayCountOfMonth(String.valueOf(nowCal.get(Calendar.MONTH) + 1));
		firstMonthDay = firstMonthEnd - startDay + 1;

		if (firstMonthDay <= 3) {
			tdStartYM = "";
		} else {
			tdStartYM = startYM;
		}

		countTotal();

		if (totalDays - firstMonthDay <= 3) {
			tdEndYM = "";
		} else {
			tdEndYM = endYM;
		}

		dayOfWeek = nowCal.get(Calendar.DAY_OF_WEEK) - 1;

	}

	/**
	 * Today as yyyyMMdd, for example "20240305".
	 */
	private String getToday() {
		DecimalFormat format = new DecimalFormat(MONTH_PATTERN);
		Calendar nowCal = Calendar.getInstance();

		String today = String.valueOf(nowCal.get(Calendar.YEAR))
				+ format.format(nowCal.get(Calendar.MONTH) + 1)
				+ format.format(nowCal.get(Calendar.DAY_OF_MONTH));
		return today;
	}

	// BatchSetの削除
	/**
	 * 「バッチSet画面の削除」ボタンを押下したら
	 * 
	 * @return
	 */
	public String deleteBatchSet() {
		LogWriter.methodStart();

		try {
			pageBarFlg = true;
			convertStartDate();
			setRequestParameter();
			List<NetworkScheduleDto> searchList = networkScheduleService.referBatchSetList(userInfo,
					batchSetNetworkId, agentName);

			for (NetworkScheduleDto searchDto : searchList) {

				networkScheduleService.deleteBatchSetList(userInfo, searchDto, batchStartSch,
						batchSetEndSch, agentName, beforeMonthSchedule);
			}
			NetworkScheduleDto tempnetworkscheduleDto = (NetworkScheduleDto) userInfo
					.getSearchHistoryDefineList().get("networkScheduleDefine");
			if (tempnetworkscheduleDto != null) {
				shiftFlag = !tempnetworkscheduleDto.isAssignedList();
			}
			refresh();
			if (searchList.size() <= 0) {
				String[] param = { batchSetNetworkId };
				throw new ServiceException(10400004L, 1L, param, 0L, null);
			}
			showDelDialog();
		} catch (ServiceException e) {
			refresh();
			dBAccessErr(e);
			return BATCH_SET;
		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return BATCH_SET;
		}
		LogWriter.methodEnd();
		return BATCH_SET;
	}

	/**
	 * startDate must be yyyyMMdd; "20240305" becomes "2024/03/05".
	 */
	private void convertStartDate() {
		displayStartDate = startDate.substring(0, 4) + "/" + startDate.substring(4, 6) + "/"
				+ startDate.substring(6, 8);
	}

	// BatchSetの追加
	/**
	 * 「バッチSet画面の追加」ボタンを押下したら
	 * 
	 * @return
	 */
	public String addBatchSet() {
		LogWriter.methodStart();

		try {
			pageBarFlg = true;
			convertStartDate();
			setRequestParameter();
			List<NetworkScheduleDto> searchList = networkScheduleService.referBatchSetList(userInfo,
					batchSetNetworkId, agentName);
			NetworkScheduleDto tempnetworkscheduleDto = (NetworkScheduleDto) userInfo
					.getSearchHistoryDefineList().get("networkScheduleDefine");
			if (tempnetworkscheduleDto != null) {
				shiftFlag = !tempnetworkscheduleDto.isAssignedList();
			}

			for (NetworkScheduleDto searchDto : searchList) {

				networkScheduleService.addBatchSetList(userInfo, searchDto, batchStartSch,
						batchSetEndSch, agentName, getBatchSetFlag(), beforeMonthSchedule);

			}
			refresh();
			if (searchList.size() <= 0) {
				String[] param = { batchSetNetworkId };
				throw new ServiceException(10400004L, 1L, param, 0L, null);
			}
			showAddDialog();
		} catch (ServiceException e) {
			refresh();
			dBAccessErr(e);
			return BATCH_SET;
		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
			return BATCH_SET;
		}
		LogWriter.methodEnd();
		return BATCH_SET;
	}

	/**
	 * 条件をセットする（画面からの条件）
	 * 
	 */
	public void setNetworkScheduleSearch() {
		searchDto.setShowDateStart(displayStartDate);
		searchDto.setShowDateEnd(displayEndDate);
		searchDto.setStartFromHour(startFromHour);
		searchDto.setStartFromMinute(startFromMinute);
		searchDto.setStartToHour(startToHour);
		searchDto.setStartToMinute(startToMinute);
		searchDto.setSchduleID(schduleID);
		searchDto.setExecuteID(executeID);
		searchDto.setIsRegular(isRegular);
		searchDto.setScheduleSearchFlag(scheduleSearchFlag);
		searchDto.setNetGRPDDto(networkGroupDto);
		searchDto.setPageCount(cond.getPageCount());
		searchDto.setAssignedList(!shiftFlag);

	}

	/**
	 * Trims; null or blank gives "".
	 */
	private String nullHandler(final String data) {
		if (data != null && data.trim().length() > 0) {

			return data.trim();
		} else {
			return "";
		}
	}

	public SearchResult getSearchResult() {
		return searchResult;
	}

	public void setSearchResult(final SearchResult searchResult) {
		this.searchResult = searchResult;
	}

	public Condition getCond() {
		return cond;
	}

	public void setCond(final Condition cond) {
		this.cond = cond;
	}

	public String getStartYear() {
		return startYear;
	}

	public void setStartYear(final String startYear) {
		this.startYear = startYear;
	}

	public String getStartMonth() {
		return startMonth;
	}

	public void setStartMonth(final String startMonth) {
		this.startMonth = startMonth;
	}

	public int getStartDay() {
		return startDay;
	}

	public void setStartDay(final int startDay) {
		this.startDay = startDay;
	}

	public int getDayOfWeek() {
		return dayOfWeek;
	}

	public void setDayOfWeek(final int startWeekDay) {
		this.dayOfWeek = startWeekDay;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(final String startDate) {
		this.startDate = startDate;
	}

	public NetworkScheduleService getNetworkScheduleService() {
		return networkScheduleService;
	}

	public void setNetworkScheduleService(final NetworkScheduleService networkScheduleService) {
		this.networkScheduleService = networkScheduleService;
	}

	/**
	 * Loads the group list, then copies any saved criteria back into the form fields, the mode,
	 * shiftFlag and the window. The display start is padded to yyyy/MM/dd, and startDate and
	 * endDate are taken from the display dates, so both must be in that form afterwards.
	 */
	public String referNetworkGroupList() {
		LogWriter.methodStart();

		getNetworkGroupList();
		NetworkScheduleDto tempNetworkScheduleDto = (NetworkScheduleDto) userInfo
				.getSearchHistoryDefineList().get("networkScheduleDefine");

		if (tempNetworkScheduleDto != null) {
			// 前画面の保留画面・詳細画面で操作した結果を取得有り
			searchDto = tempNetworkScheduleDto;
			groupId = searchDto.getNetworkDefineDto().getGroupId();
			groupIdHid = searchDto.getNetworkDefineDto().getGroupIdHid();
			priority = searchDto.getNetworkDefineDto().getPriority();
			resourceId = searchDto.getNetworkDefineDto().getResourceId();
			holdCode = searchDto.getNetworkDefineDto().getHoldCode();
			klass = searchDto.getNetworkDefineDto().getKlass();
			systemQualifier = searchDto.getNetworkDefineDto().getSystemQualifier();
			networkComment = searchDto.getNetworkDefineDto().getNetworkComment();
			searchNetworkId = searchDto.getNetworkDefineDto().getNetworkId();

			schduleID = searchDto.getSchduleID();
			executeID = searchDto.getExecuteID();
			isRegular = searchDto.getIsRegular();

			startFromHour = searchDto.getStartFromHour();
			startFromMinute = searchDto.getStartFromMinute();
			startToHour = searchDto.getStartToHour();
			startToMinute = searchDto.getStartToMinute();

			displayStartDate = nullHandler(searchDto.getShowDateStart());
			displayEndDate = nullHandler(searchDto.getShowDateEnd());

			scheduleSearchFlag = searchDto.getScheduleSearchFlag();
			networkGroupDto = searchDto.getNetGRPDDto();
			shiftFlag = !searchDto.isAssignedList();

			// Same padding rule as makeScheduleDate: "2024/3/5" becomes "2024/03/05".
			if (displayStartDate.length() == 10) {
				startDate = displayStartDate.substring(0, 4) + displayStartDate.substring(5, 7)
						+ displayStartDate.substring(8, 10);
			} else {
				int firstSlash = displayStartDate.indexOf("/");
				int secondHash = displayStartDate.indexOf("/", 5);
				startDate = displayStartDate.substring(0, firstSlash)
						+ format.format(Integer.valueOf(displayStartDate.substring(firstSlash + 1,
								secondHash)))
						+ format.format(Integer.valueOf(displayStartDate.substring(secondHash + 1)));
				displayStartDate = displayStartDate.substring(0, firstSlash)
						+ "/"
						+ format.format(Integer.valueOf(displayStartDate.substring(firstSlash + 1,
								secondHash)))
						+ "/"
						+ format.format(Integer.valueOf(displayStartDate.substring(secondHash + 1)));

			}

			startDate = displayStartDate.substring(0, 4) + displayStartDate.substring(5, 7)
					+ displayStartDate.substring(8, 10);
			endDate = displayEndDate.substring(0, 4) + displayEndDate.substring(5, 7)
					+ displayEndDate.substring(8, 10);

		}
		LogWriter.methodEnd();
		return NETWORK_GROUP_LIST;

	}

	/**
	 * get networkGroupList
	 */
	public List<NetGRPDDto> getNetworkGroupList() {
		LogWriter.methodStart();
		try {
			if (agentName == null || agentName.isEmpty()) {
				return networkGroupList;
			}

			try {
				networkGroupList = networkScheduleService.referAllGroupID(userInfo, cond, agentName);
			} catch (ServiceException e) {
				dBAccessErr(e);
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
		}
		LogWriter.methodEnd();

		return networkGroupList;
	}

	/**
	 * Batch schedule adjustment. It builds or decodes the update list and lets the service split
	 * it into errors and successes. It then writes both as dialog text with counts. It returns
	 * without refreshing the list.
	 */
	public String batAdjust() {
		LogWriter.methodStart();
		pageBarFlg = true;
		StringBuilder errSB = new StringBuilder();
		StringBuilder succSB = new StringBuilder();

		NWScheduleDto nwDto = new NWScheduleDto();
		ArrayList<UpdateNWScheduleListDto> updateList = new ArrayList<UpdateNWScheduleListDto>();
		ArrayList<UpdateNWScheduleListDto> errList = new ArrayList<UpdateNWScheduleListDto>();
		TreeMap<String, UpdateNWScheduleListDto> successList = new TreeMap<String, UpdateNWScheduleListDto>();

		convertStartDate();
		setRequestParameter();
		try {
			// Mode 1 without page-wide selection: each network in targetNetworks gets one entry
			// holding only targetDate.
			if (operateMode == 1 && selectAllPageNetFlg == 0) {
				ArrayList<UpdateNWScheduleListDto> upListDto = new ArrayList<UpdateNWScheduleListDto>();
				String[] networks = targetNetworks.split(",");
				String[] schDate = { targetDate };
				for (int i = 0; i < networks.length; i++) {
					UpdateNWScheduleListDto upDto = new UpdateNWScheduleListDto();
					upDto.setNetworkid(networks[i]);
					upDto.setScheduleDays(schDate);
					upListDto.add(upDto);
				}
				nwDto.setUpdateNWSDtoList(upListDto);
			} else {
				// Otherwise the update list comes from the page's JSON.
				nwDto = JSON.decode(batAdjustJsonString, NWScheduleDto.class);
			}
			updateList = nwDto.getUpdateNWSDtoList();
			// The service fills errList and successList. The success map is a TreeMap, so
			// successes are listed in network-ID order.
			networkScheduleService.batAdjust(userInfo, updateList, agentName, modifyMode,
					beforeMonthSchedule, errList, successList);
			// 联足后获取错误和成功的列表放到文本域的前后两部分
			int i = 0;
			for (UpdateNWScheduleListDto errUpNWSDto : errList) {
				// Error blocks are separated by an extra backslash-n; success blocks already end
				// with one.
				if (i != 0) {
					errSB.append("\\n");
				}
				errSB.append(makeBatAdjustMsg(errUpNWSDto));
				i++;
			}
			strErrNets = errSB.toString();

			Set<String> keySet = successList.keySet();
			Iterator<String> itr = keySet.iterator();
			while (itr.hasNext()) {
				String netID = itr.next();
				UpdateNWScheduleListDto succUpNWSDto = successList.get(netID);
				succSB.append(makeBatAdjustMsg(succUpNWSDto));
			}
			strSuccessNets = succSB.toString();

			batAdjustErrCnt = errList.size();
			batAdjustSuccessCnt = successList.size();
		} catch (ServiceException e) {
			LogWriter.exception(e);
			// A service failure leaves its message as the only error text and clears the success
			// text; the counts keep earlier values.
			strErrNets = e.getMessage() + "\\n";
			strSuccessNets = "";
			return BATADJUST;
		} catch (Exception e) {
			LogWriter.exception(e);
			strErrNets = ErrorMessage.getErrorMessage(10000006L, 1L) + "\\n";
			strSuccessNets = "";
			return BATADJUST;
		}

		LogWriter.methodEnd();
		return BATADJUST;
	}

	/**
	 * One dialog block: an optional error line, then network ID and days joined by backslash-t,
	 * ending with backslash-n. Example: "NET1", days 20240305 and 20240306, no error, gives
	 * NET1\t20240305\t20240306\n. getErrMsg must not be null.
	 */
	private String makeBatAdjustMsg(final UpdateNWScheduleListDto upNWSDto) {
		StringBuilder sb = new StringBuilder();
		if (!upNWSDto.getErrMsg().equals("")) {
			sb.append(upNWSDto.getErrMsg());
			sb.append("\\n");
		}
		sb.append(upNWSDto.getNetworkid());

		sb.append("\\t");

		String[] scheduleDays = upNWSDto.getScheduleDays();
		for (int i = 0; i < scheduleDays.length; i++) {
			if (i != 0) {
				sb.append("\\t");
			}
			sb.append(scheduleDays[i]);
		}
		sb.append("\\n");

		return sb.toString();
	}

	/**
	 * 全選択ボタン押下から取得した条件にに当てはまるネットワークリストを取得して、更新対象とする。
	 * 
	 * @return
	 */
	public String confirmAllPageNet() {
		LogWriter.methodStart();

		String selectDate = formatDate(targetDate);
		String[] param;
		String[] ret = {};
		cond.setPage(1);
		cond.setPageCount(50000);
		try {
			refresh();
			List<NWScheduleDto> networkScheduleList = searchResult.getPageList();
			// A missing page list clears both strings.
			if (networkScheduleList == null) {
				setTargetNetworks("");
				setUnTargetNetworks("");
				return CONFIRMALL;
			}

			param = new String[] { selectDate, String.valueOf(beforeMonthSchedule), agentName,
					modifyMode };
			ret = networkScheduleService.confirmAllPageNet(userInfo, param, networkScheduleList);
		} catch (ServiceException e) {
			setTargetNetworks("");
			setUnTargetNetworks("");

			LogWriter.exception(e);
			return CONFIRMALL;
		}

		setTargetNetworks(ret[0]);
		setUnTargetNetworks(ret[1]);

		LogWriter.methodEnd();

		return CONFIRMALL;
	}

	public void setNetworkGroupList(final ArrayList<NetGRPDDto> networkGroupList) {
		this.networkGroupList = networkGroupList;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(final String endDate) {
		this.endDate = endDate;
	}

	public List<NWScheduleDto> getNetworkScheduleList() {
		return networkScheduleList;
	}

	public void setNetworkScheduleList(final List<NWScheduleDto> networkScheduleList) {
		this.networkScheduleList = networkScheduleList;
	}

	public List<String> getScheduleDateList() {
		return scheduleDateList;
	}

	public void setScheduleDateList(final List<String> scheduleDateList) {
		this.scheduleDateList = scheduleDateList;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(final UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public List<NetworkDefineDto> getNetworkNameList() {
		return networkNameList;
	}

	public void setNetworkNameList(final List<NetworkDefineDto> networkNameList) {
		this.networkNameList = networkNameList;
	}

	public List<NetworkScheduleDto> getScheduleList() {
		return scheduleList;
	}

	public void setScheduleList(final List<NetworkScheduleDto> scheduleList) {
		this.scheduleList = scheduleList;
	}

	public int getTotalDays() {
		return totalDays;
	}

	public void setTotalDays(final int totalDays) {
		this.totalDays = totalDays;
	}

	public List<NetworkScheduleDetailDto> getScheduleDetailList() {
		return scheduleDetailList;
	}

	public void setScheduleDetailList(
			final List<NetworkScheduleDetailDto> scheduleDetailListOutput) {
		this.scheduleDetailList = scheduleDetailListOutput;
	}

	public boolean getDetailFlag() {
		return detailFlag;
	}

	public void setDetailFlag(final boolean detailFlag) {
		this.detailFlag = detailFlag;
	}

	public String getExcuteID() {
		return excuteID;
	}

	public void setExcuteID(final String excuteID) {
		this.excuteID = excuteID;
	}

	public String getStartYM() {
		return startYM;
	}

	public void setStartYM(final String startYM) {
		this.startYM = startYM;
	}

	public String getEndYM() {
		return endYM;
	}

	public void setEndYM(final String endYM) {
		this.endYM = endYM;
	}

	public String getSchduleID() {
		return schduleID;
	}

	public void setSchduleID(final String schduleID) {
		this.schduleID = schduleID;
	}

	public String getStartFromHour() {
		return startFromHour;
	}

	public void setStartFromHour(final String startFromHour) {
		this.startFromHour = startFromHour;
	}

	public String getStartFromMinute() {
		return startFromMinute;
	}

	public void setStartFromMinute(final String startFromMinute) {
		this.startFromMinute = startFromMinute;
	}

	public String getStartToHour() {
		return startToHour;
	}

	public void setStartToHour(final String startToHour) {
		this.startToHour = startToHour;
	}

	public String getStartToMinute() {
		return startToMinute;
	}

	public void setStartToMinute(final String startToMinute) {
		this.startToMinute = startToMinute;
	}

	public String getExecuteID() {
		return executeID;
	}

	public void setExecuteID(final String execute) {
		this.executeID = execute;
	}

	public String getIsRegular() {
		return isRegular;
	}

	public void setIsRegular(final String isRegular) {
		this.isRegular = isRegular;
	}

	public int getStartSchYM() {
		return startSchYM;
	}

	public void setStartSchYM(final int startSchYM) {
		this.startSchYM = startSchYM;
	}

	public int getFirstMonthDay() {
		return firstMonthDay;
	}

	public void setFirstMonthDay(final int firstMonthDay) {
		this.firstMonthDay = firstMonthDay;
	}

	public String getTdStartYM() {
		return tdStartYM;
	}

	public void setTdStartYM(final String tdStartYM) {
		this.tdStartYM = tdStartYM;
	}

	public String getTdEndYM() {
		return tdEndYM;
	}

	public void setTdEndYM(final String tdEndYM) {
		this.tdEndYM = tdEndYM;
	}

	public List<String> getDateListOutput() {
		return dateListOutput;
	}

	public void setDateListOutput(final List<String> dateListOutput) {
		this.dateListOutput = dateListOutput;
	}

	public List<String> getDailyListOutput() {
		return dailyListOutput;
	}

	public void setDailyListOutput(final List<String> dailyListOutput) {
		this.dailyListOutput = dailyListOutput;
	}

	public String getSortFlag() {
		return sortFlag;
	}

	public void setSortFlag(final String sortFlag) {
		this.sortFlag = sortFlag;
	}

	public int getSortType() {
		return sortType;
	}

	public void setSortType(final int sortType) {
		this.sortType = sortType;
	}

	public int getScheduleSearchFlag() {
		return scheduleSearchFlag;
	}

	public void setScheduleSearchFlag(final int scheduleSearchFlag) {
		this.scheduleSearchFlag = scheduleSearchFlag;
	}

	public String getNetworkGroupId() {
		return networkGroupId;
	}

	public void setNetworkGroupId(final String networkGroupId) {
		this.networkGroupId = networkGroupId;
	}

	public NetGRPDDto getNetworkGroupDto() {
		return networkGroupDto;
	}

	public void setNetworkGroupDto(final NetGRPDDto networkGroupDto) {
		this.networkGroupDto = networkGroupDto;
	}

	public void setDetailList(final ArrayList<NetworkScheduleDetailDto> detailList) {
		this.detailList = detailList;
	}

	public boolean getShiftFlag() {
		return shiftFlag;
	}

	public void setShiftFlag(final boolean shiftFlag) {
		this.shiftFlag = shiftFlag;
	}

	public String getDisplayStartDate() {
		return displayStartDate;
	}

	public String getDisplayEndDate() {
		return displayEndDate;
	}

	public int getFirstMonthEnd() {
		return firstMonthEnd;
	}

	public void setFirstMonthEnd(final int firstMonthEnd) {
		this.firstMonthEnd = firstMonthEnd;
	}

	public ArrayList<HolidayInfoDto> getHolidayList() {
		return holidayList;
	}

	public void setHolidayList(final ArrayList<HolidayInfoDto> holidayList) {
		this.holidayList = holidayList;
	}

	public void setNetworkGroupList(final List<NetGRPDDto> networkGroupList) {
		this.networkGroupList = networkGroupList;
	}

	public void setDisplayStartDate(final String displayStartDate) {
		this.displayStartDate = displayStartDate;
	}

	public void setDisplayEndDate(final String displayEndDate) {
		this.displayEndDate = displayEndDate;
	}

	public ArrayList<NetworkScheduleDetailDto> getDetailList() {
		return detailList;
	}

	public String getCalDaily() {
		return calDaily;
	}

	public void setCalDaily(final String calDaily) {
		this.calDaily = calDaily;
	}

	public String getCalSch() {
		return calSch;
	}

	public void setCalSch(final String calSch) {
		this.calSch = calSch;
	}

	@Override
	public String getAgentName() {
		return agentName;
	}

	@Override
	public void setAgentName(final String agentName) {
		this.agentName = agentName;
	}

	@Override
	public String getMonitorId() {
		return monitorId;
	}

	@Override
	public void setMonitorId(final String monitorId) {
		this.monitorId = monitorId;
	}

	public String getNssFlg() {
		return nssFlg;
	}

	public void setNssFlg(final String nssFlg) {
		this.nssFlg = nssFlg;
	}

	public NetworkScheduleDto getLastUpdSchedule() {
		return lastUpdSchedule;
	}

	public void setLastUpdSchedule(final NetworkScheduleDto lastUpdSchedule) {
		this.lastUpdSchedule = lastUpdSchedule;
	}

	public boolean isDetailDataFlg() {
		return detailDataFlg;
	}

	public void setDetailDataFlg(final boolean detailDataFlg) {
		this.detailDataFlg = detailDataFlg;
	}

	public NetworkScheduleDto getSearchDto() {
		return searchDto;
	}

	public void setSearchDto(final NetworkScheduleDto searchDto) {
		this.searchDto = searchDto;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(final String groupId) {
		this.groupId = groupId;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(final String priority) {
		this.priority = priority;
	}

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(final String resourceId) {
		this.resourceId = resourceId;
	}

	public String getHoldCode() {
		return holdCode;
	}

	public void setHoldCode(final String holdCode) {
		this.holdCode = holdCode;
	}

	public String getKlass() {
		return klass;
	}

	public void setKlass(final String klass) {
		this.klass = klass;
	}

	public String getSystemQualifier() {
		return systemQualifier;
	}

	public void setSystemQualifier(final String systemQualifier) {
		this.systemQualifier = systemQualifier;
	}

	public String getNetworkComment() {
		return networkComment;
	}

	public void setNetworkComment(final String comment) {
		this.networkComment = comment;
	}

	public String getSearchNetworkId() {
		return searchNetworkId;
	}

	public void setSearchNetworkId(final String searchNetworkId) {
		this.searchNetworkId = searchNetworkId;
	}

	public boolean isPageBarFlg() {
		return pageBarFlg;
	}

	public void setPageBarFlg(final boolean pageBarFlg) {
		this.pageBarFlg = pageBarFlg;
	}

	/**
	 * "2024/03/05" becomes "20240305". Any other length passes through as it is, and null becomes
	 * the text "null".
	 */
	private String formatDate(final String date) {
		StringBuffer formatDate = new StringBuffer();
		if (date != null && date.length() == 10) {
			formatDate.append(date.substring(0, 4));
			formatDate.append(date.substring(5, 7));
			formatDate.append(date.substring(8, 10));
		} else {
			formatDate.append(date);
		}
		return formatDate.toString();
	}

	public String getSelectedNetworkId() {
		return selectedNetworkId;
	}

	public void setSelectedNetworkId(final String selectedNetworkId) {
		this.selectedNetworkId = selectedNetworkId;
	}

	public String getSelectedColumnIndex() {
		return selectedColumnIndex;
	}

	public void setSelectedColumnIndex(final String selectedColumnIndex) {
		this.selectedColumnIndex = selectedColumnIndex;
	}

	public String getSelectedSchedules() {
		return selectedSchedules;
	}

	public void setSelectedSchedules(final String selectedSchedules) {
		this.selectedSchedules = selectedSchedules;
	}

	public String getBatchSetNetworkId() {
		return batchSetNetworkId;
	}

	public void setBatchSetNetworkId(final String batchSetNetworkId) {
		this.batchSetNetworkId = batchSetNetworkId;
	}

	public String getBatchStartSch() {
		return batchStartSch;
	}

	public void setBatchStartSch(final String batchStartSch) {
		this.batchStartSch = batchStartSch;
	}

	public String getBatchSetEndSch() {
		return batchSetEndSch;
	}

	public void setBatchSetEndSch(final String batchSetEndSch) {
		this.batchSetEndSch = batchSetEndSch;
	}

	public boolean getBatchSetFlag() {
		return batchSetFlag;
	}

	public void setBatchSetFlag(final boolean batchSetFlag) {
		this.batchSetFlag = batchSetFlag;
	}

	public void setCheckExclusion(final String checkExclusion) {
		this.checkExclusion = checkExclusion;
	}

	public String getCheckExclusion() {
		return checkExclusion;
	}

	public void setJson_nwInfoHtml(final String json_nwInfoHtml) {
		this.json_nwInfoHtml = json_nwInfoHtml;
	}

	public String getJson_nwInfoHtml() {
		return json_nwInfoHtml;
	}

	public void setNwInfoColumnSize(final int nwInfoColumnSize) {
		this.nwInfoColumnSize = nwInfoColumnSize;
	}

	public int getNwInfoColumnSize() {
		return nwInfoColumnSize;
	}

	public void setPerformance(final String performance) {
		this.performance = performance;
	}

	public String getPerformance() {
		return performance;
	}

	/**
	 * Reads the monitor option flags for the current agent and monitor. It sets the working-day
	 * compatibility flag, the month-early start (bit 4) and batch-adjust support (bit 6). The
	 * values stay in fields, so the detail actions use the flags from the last list search.
	 */
	public void fillingScheduleMonitorDto() throws ServiceException {
		LogWriter.methodStart();
		int agentNo = baseUtils.referAgentNo(agentName);
		MonitorOptionFlagDto key = (MonitorOptionFlagDto) condMonitor.getKeyDto();
		key.setAgentName(agentName);
		key.setAgentNo(agentNo);
		key.setMonitorID(monitorId);
		// 監視管理テーブから監視オプションフラグを選択する。
		scheduleMonitorDto = networkScheduleService.referCompatWorkingdayFlg(userInfo,
				COMPATWORKINGDAYDEGREE, condMonitor);
		setCompatWorkingdayFlg(scheduleMonitorDto.isCompatWorkingdayFlg());

		setBeforeMonthSchedule(scheduleMonitorDto.selectOptionFlag(BEFORE_MONTH_SCH_START));

		setSupportBatSch(scheduleMonitorDto.selectOptionFlag(BAT_ADJUST)); //日程一括調整に対応

		LogWriter.methodEnd();
	}

	public boolean getCompatWorkingdayFlg() {
		return compatWorkingdayFlg;
	}

	public void setCompatWorkingdayFlg(final boolean compatWorkingdayFlg) {
		this.compatWorkingdayFlg = compatWorkingdayFlg;
	}

	public BaseUtils getBaseUtils() {
		return baseUtils;
	}

	public void setBaseUtils(final BaseUtils baseUtils) {
		this.baseUtils = baseUtils;
	}

	public String getEffectStartDate() {
		return effectStartDate;
	}

	public void setEffectStartDate(final String effectStartDate) {
		this.effectStartDate = effectStartDate;
	}

	public String getEffectEndDate() {
		return effectEndDate;
	}

	public void setEffectEndDate(final String effectEndDate) {
		this.effectEndDate = effectEndDate;
	}

	public String getJobExecUserId() {
		return jobExecUserId;
	}

	public void setJobExecUserId(final String jobExecUserId) {
		this.jobExecUserId = jobExecUserId;
	}

	/**
	 * Fills the batch dialog range. The end is the last day of the twelve-month span from the
	 * stored schedule start. The suggested start is today plus batchStartDiff, used when it falls
	 * strictly between the stored start and that end and capped at the end when later. Plain
	 * string comparison works because all values are eight-digit yyyyMMdd.
	 */
	public String getStartEndSch() {
		LogWriter.methodStart();
		try {
			NetworkScheduleDto showDto = networkScheduleService.referScheduleByID(userInfo,
					batchSetNetworkId, agentName);
			batchStartSch = showDto.getStartsch();
			String tmpStartSch = batchStartSch;
			// No stored schedule: both fields are blanked and nothing else is computed.
			if ("".equals(batchStartSch) || batchStartSch == null) {
				batchStartSch = "";
				batchSetEndSch = "";
				LogWriter.methodEnd();
				return REFRESHBATCHSET;
			}

			String MONTH_PATTERN = "00";
			DecimalFormat format = new DecimalFormat(MONTH_PATTERN);
			Calendar nowCal = Calendar.getInstance();
			String today = String.valueOf(nowCal.get(Calendar.YEAR))
					+ format.format(nowCal.get(Calendar.MONTH) + 1)
					+ format.format(nowCal.get(Calendar.DAY_OF_MONTH));

			Calendar cal = Calendar.getInstance();
			DecimalFormat monthFormat = new DecimalFormat(MONTH_PATTERN);
			DecimalFormat dayFormat = new DecimalFormat(MONTH_PATTERN);
			cal.set(Calendar.YEAR, Integer.parseInt(tmpStartSch.substring(0, 4)));
			cal.set(Calendar.MONTH, Integer.parseInt(tmpStartSch.substring(4, 6)) - 1);
			cal.set(Calendar.DATE, 1);
			cal.add(Calendar.YEAR, 1);
			cal.add(Calendar.DATE, -1);
			batchSetEndSch = String.valueOf(cal.get(Calendar.YEAR))
					+ monthFormat.format(cal.get(Calendar.MONTH) + 1)
					+ dayFormat.format(cal.get(Calendar.DATE));

			// cpuYesterday follows the same rule as calcCpuYesterday.
			if (beforeMonthSchedule) {
				// 開始が一ヶ月早まったので１ヶ月分引いて元に戻す
				cpuYesterday = String.valueOf(HolidayUtils.addMonth(
						(Integer.parseInt(today) / 100) * 100 + 1, -1));
			} else {
				cpuYesterday = String.valueOf(HolidayUtils.addDay(Integer.parseInt(today), -1));
			}

			// Example: stored start 20240101, end 20241231, today 20240610 with diff 1 gives
			// 20240611, which lies inside, so it becomes the start.
			tmpStartSch = String.valueOf(HolidayUtils.addDay(Integer.parseInt(today),
					batchStartDiff));
			if (batchStartSch.compareTo(tmpStartSch) < 0
					&& tmpStartSch.compareTo(batchSetEndSch) < 0) {
				batchStartSch = tmpStartSch;
			} else if (batchSetEndSch.compareTo(tmpStartSch) < 0) {
				batchStartSch = batchSetEndSch;
			}

		} catch (Exception ex) {
			LogWriter.exception(ex);
			showUnHandleException();
		}
		LogWriter.methodEnd();
		return REFRESHBATCHSET;
	}

	public int getBatchStartDiff() {
		return batchStartDiff;
	}

	public void setBatchStartDiff(final int batchStartDiff) {
		this.batchStartDiff = batchStartDiff;
	}

	public String getCpuYesterday() {
		return cpuYesterday;
	}

	public void setCpuYesterday(final String cpuYesterday) {
		this.cpuYesterday = cpuYesterday;
	}

	public boolean isHasSearch() {
		return hasSearch;
	}

	public void setHasSearch(final boolean hasSearch) {
		this.hasSearch = hasSearch;
	}

	public String getGroupIdHid() {
		return groupIdHid;
	}

	public void setGroupIdHid(final String groupIdHid) {
		this.groupIdHid = groupIdHid;
	}

	public boolean isBeforeMonthSchedule() {
		return beforeMonthSchedule;
	}

	public void setBeforeMonthSchedule(final boolean beforeMonthSchedule) {
		this.beforeMonthSchedule = beforeMonthSchedule;
	}

	public String getStartSchedule() {
		return startSchedule;
	}

	public void setStartSchedule(final String startSchedule) {
		this.startSchedule = startSchedule;
	}

	public int getCurrentColumn() {
		return currentColumn;
	}

	public void setCurrentColumn(final int currentColumn) {
		this.currentColumn = currentColumn;
	}

	public String getStrErrNets() {
		return strErrNets;
	}

	public NWScheduleDto getUpdateNWSDto() {
		return updateNWSDto;
	}

	public void setUpdateNWSDto(final NWScheduleDto updateNWSDto) {
		this.updateNWSDto = updateNWSDto;
	}

	public void setStrErrNets(final String strErrNets) {
		this.strErrNets = strErrNets;
	}

	public String getStrSuccessNets() {
		return strSuccessNets;
	}

	public void setStrSuccessNets(final String strSuccessNets) {
		this.strSuccessNets = strSuccessNets;
	}

	public boolean isSupportBatSch() {
		return supportBatSch;
	}

	public void setSupportBatSch(final boolean supportBatSch) {
		this.supportBatSch = supportBatSch;
	}

	public String getTargetDate() {
		return targetDate;
	}

	public void setTargetDate(final String targetDate) {
		this.targetDate = targetDate;
	}

	public String getBatAdjustJsonString() {
		return batAdjustJsonString;
	}

	public void setBatAdjustJsonString(final String batAdjustJsonString) {
		this.batAdjustJsonString = batAdjustJsonString;
	}

	public String getModifyMode() {
		return modifyMode;
	}

	public void setModifyMode(final String modifyMode) {
		this.modifyMode = modifyMode;
	}

	public int getOperateMode() {
		return operateMode;
	}

	public void setOperateMode(final int operateMode) {
		this.operateMode = operateMode;
	}

	public int getSelectAllPageNetFlg() {
		return selectAllPageNetFlg;
	}

	public void setSelectAllPageNetFlg(final int selectAllPageNetFlg) {
		this.selectAllPageNetFlg = selectAllPageNetFlg;
	}

	public String getTargetNetworks() {
		return targetNetworks;
	}

	public void setTargetNetworks(final String targetNetworks) {
		this.targetNetworks = targetNetworks;
	}

	public String getUnTargetNetworks() {
		return unTargetNetworks;
	}

	public void setUnTargetNetworks(final String unTargetNetworks) {
		this.unTargetNetworks = unTargetNetworks;
	}

	public void setBatAdjustErrCnt(final int batAdjustErrCnt) {
		this.batAdjustErrCnt = batAdjustErrCnt;
	}

	public int getBatAdjustSuccessCnt() {
		return batAdjustSuccessCnt;
	}

	public void setBatAdjustSuccessCnt(final int batAdjustSuccessCnt) {
		this.batAdjustSuccessCnt = batAdjustSuccessCnt;
	}

	public int getBatAdjustMaxRecord() {
		return batAdjustMaxRecord;
	}

	public void setBatAdjustMaxRecord(final int batAdjustMaxRecord) {
		this.batAdjustMaxRecord = batAdjustMaxRecord;
	}

}
