/*
 * Handles the list, detail and calendar screens for calendar (暦) records: the action methods read
 * values the page has bound to this object, call HolidayInfoService, fill fields the page reads
 * back, and return an outcome string. The list path (referHolidayInfoList, deleteHolidayInfo)
 * builds a SearchResult. The detail path loads one HolidayInfoDto plus the definition list, and
 * registHolidayInfo and the two refresh methods rebuild the record's 14 month rows from the user's
 * selections through HolidayUtils.getHolidayForh. getHolydayList then turns those rows into a date
 * list and splits the definitions between defList and selList. State carries across calls: the
 * cond key DTO, addUpdateFlg, which chooses update or register, and beforeMonthSchedule, which is
 * set during the list search and used for every later start month.
 */
package bsp.auto.managed.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.BaseUtils;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.HolidayUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.HolidayDefDto;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SortField;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;
import bsp.auto.service.define.HolidayInfoService;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import org.springframework.transaction.CannotCreateTransactionException;

/**
 * 暦データの情報を管理するクラス
 * 
 */
public class HolidayInfoManager extends AbstractManager {

	/**
	 * Byte values compared against each day of a month row: a day whose value is 1, 3 or 5 goes
	 * into the date output list in getHolydayList, and filterHolyday tests 2, 3, 4 and 5 as
	 * literals.
	 */
	private static final byte BYTE_ACTION1 = 1;
	private static final byte BYTE_ACTION3 = 3;
	private static final byte BYTE_ACTION5 = 5;
	private static final byte BYTE_ACTION4 = 4;
	private static final byte BYTE_ACTION2 = 2;
	/**
	 * Two-digit pattern for the day part of built dates, so day 5 becomes "05" and "20240305"
	 * keeps eight characters.
	 */
	private static final String MONTH_PARTTERN = "00";
	/**
	 * Year-month pattern used for start months and row labels, e.g. April 2024 formats as
	 * "202404", which getHolydayList splits at index 4 into year and month.
	 */
	private static final String YYYYMM = "yyyyMM";

	/** 更新用定数 . */
	private static final String EDIT = "EDIT";
	/** 登録用定数 . */
	private static final String ADD = "ADD";
	/** 空白文字定数 . */
	private static final String BLANK_SPACE = "";

	/** ソート用キー */
	private static final String SORT_KEY = "holidayId";
	
	/**
	 * Table id returned by getTableid; the column-visibility lookups pass the same "dhd001" as a
	 * literal.
	 */
	private final String tableid = "dhd001";
	

	/** ユーザ情報 */
	private UserInfo userInfo;

	/**
	 * Holds ADD or EDIT once a refer method has run; registHolidayInfo updates on EDIT and
	 * registers on anything else, while referDetail treats anything other than ADD, including the
	 * initial null, as an edit.
	 */
	private String addUpdateFlg;

	/** 暦を保持するdto */
	private HolidayInfoDto holidayInfoDto = new HolidayInfoDto();

	/** 検索条件を保持するdto */
	private HolidayInfoDto searchDto = new HolidayInfoDto();

	/** 更新前の情報 */
	private HolidayInfoDto oldHolidayInfoDto;

	/** 暦Service */
	private HolidayInfoService holidayInfoService;
	/**
	 * Paging condition starting at page 1 with 10 rows; its key DTO is shared by the list search,
	 * the single-record lookup and the definition lookup, so a holiday id or agent name set by one
	 * method stays in place for the next call.
	 */
	private Condition cond = new Condition(1, 10, new HolidayInfoDto(),
			new HolidayInfoDto());


	/** 検索結果 */
	private SearchResult searchResult;
	/** 全量のCombobox List */
	private ArrayList<HolidayDefDto> defList;
	/** 選択用のLIST */
	private ArrayList<HolidayDefDto> selList;
	/** 土日用拡張LIST */
	private ArrayList<String> dateListOutput;
	/** 選択したList１データカウント */
	private int dateListSize;
	/**
	 * Normalised copy of holidaySearchFormInitPageCount; when it equals "new", the page size is
	 * taken from the user profile.
	 */
	private String initPageCount;
	// ソート用フィールド
	private String sortKey = SORT_KEY;
	/**
	 * Sort direction passed with sortKey into a SortField before each list search and delete.
	 */
	private int sortType = 0;

	private String headerClicked = "1"; // アクションのデフォルト値("1")を設定。

	/**ERRORCODE **/
	private static final long ERRORCODE = 10200001L;
	/**
	 * Shallow copy of the last definition list loaded from the service, kept so refreshCalendar
	 * can restore defList without another service call.
	 */
	private ArrayList<HolidayDefDto> holdDefList;

	/**
	 * Values bound from the page's forms: the createForm fields identify the record to delete, and
	 * the select fields carry the user's selections as delimited strings parsed by the register
	 * and refresh methods.
	 */
	private String createFormHolydayId;
	private String createFormLastUpdDate;
	private String createFormLastUpdTime;
	private String holidayListGridFormHolydayIdHid;
	private String holidaySearchFormInitPageCount;
	private String dhd005TxtHolidayId;
	private String dhd005TxtComment;
	private String holidaySearchFormAgentName; 
	private String holidayDetailMainSelectInfo;
	private String holidayDetailMainSelectCalendar;
	private String holidayCalendarMainSelectInfoM;
	/**
	 * Passed once to getHolidayForh by refreshCalendar and then reset to "", so it affects only
	 * the next calendar refresh.
	 */
	private String weekFlag;
	private String sel2UnSel;
	/**
	 * Set from the monitor option flag during the list search; when true, every start month is
	 * computed one month before the current month.
	 */
	private boolean beforeMonthSchedule;
	
	private String holidaySearchFormMonitorId;		
	private BaseUtils baseUtils;
	/**
	 * Separate condition for the monitor option flag lookup, whose key DTO carries agent name,
	 * agent number and monitor id.
	 */
	private Condition condMonitor = new Condition(1, 0, new MonitorOptionFlagDto(),new MonitorOptionFlagDto());
	private MonitorOptionFlagDto monitorOptionFlagDto;
	private static final int BEFORE_MONTH_SCH_START = 4;	// 当月より前から予測期間対象オプション
	
	/** ユーザ列管理 */
	private UserColumnInfoService userColumnInfoService;

	/**
	 * コンストラクタ
	 */
	public HolidayInfoManager() {
		// Runs clear so the lists and the result bound to the page are non-null before any action
		// has run.
		clear();
	}

	/**
	 * 初期化を行う.
	 */
	private void clear() {
		// Resets only derived display state; holidayInfoDto, addUpdateFlg, holdDefList and the
		// shared conditions keep their values across calls.
		searchResult = new SearchResult(0);
		defList = new ArrayList<HolidayDefDto>();
		selList = new ArrayList<HolidayDefDto>();
		dateListOutput = new ArrayList<String>();
		dateListSize = 0;
	}

	/**
	 * 暦情報を削除する
	 * 
	 * @return String
	 */
	public String deleteHolidayInfo() {
		LogWriter.methodStart();
		try {
			// Refreshes the visible column list for the "dhd001" table before the list page is
			// shown again.
			super.setUserColumn(userColumnInfoService
					.referVisibleColumnList(userInfo, "dhd001"));
			// Listの画面の削除機能関数
			String holydayId = this.createFormHolydayId;
			String lastUpdDate = this.createFormLastUpdDate;
			String lastUpdTime = this.createFormLastUpdTime;
			// The last update date and time from the form travel with the id into the service's
			// deleteHolidayInfo.
			holidayInfoDto.setHolidayId(holydayId);
			holidayInfoDto.setLastUpdateDate(lastUpdDate);
			holidayInfoDto.setLastUpdateTime(lastUpdTime);
			holidayInfoDto.setAgentName(agentName);

			// ソート条件を設定
			ArrayList<SortField> sortKeyList = cond.getSortKeyList();
			// Clearing before adding leaves the condition with exactly one sort field, built from
			// the current sortKey and sortType.
			sortKeyList.clear();
			SortField netGrpIdSort = new SortField(sortKey, sortType);
			sortKeyList.add(netGrpIdSort);
			try {
				holidayInfoService.deleteHolidayInfo(userInfo, holidayInfoDto);
				FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
						.getMessage(10400023L, 1L, null));
				// After a delete, the list is re-read with only the agent name as criteria and
				// canSearch false, so the previous search text is not applied.
				HolidayInfoDto newDto = new HolidayInfoDto();
				newDto.setAgentName(agentName);
				searchResult = holidayInfoService.referHolidayInfoList(
						userInfo, newDto, cond, false);
				if (searchResult == null
						|| searchResult.getPageList() == null
						|| searchResult.getPageList().size() == 0){
					// An empty or missing result shows message 6 and is replaced by an empty
					// SearchResult, so the later getNowPage call has an object.
					FacesUtils.addErrorMessage(ErrorMessage.getMessage(
							6L, Long.valueOf(1L), null));
					searchResult = new SearchResult(0);
				}
			} catch (ServiceException e) {
				// 削除失敗のメッセージ表示				
				HolidayInfoDto newDto = new HolidayInfoDto();
				newDto.setAgentName(agentName);
				searchResult = holidayInfoService.referHolidayInfoList(
						userInfo, newDto, cond, false);				
				FacesUtils.addErrorMessage(e.getMessage());
				FacesUtils.setRequest("RESULT_MESSAGE", null);
			}

			// The working record is emptied and the page number is aligned with the page the
			// service reports.
			holidayInfoDto = new HolidayInfoDto();
			cond.setPage(searchResult.getNowPage());
			LogWriter.methodEnd();
			return "holidayDefineList";
		} catch (Exception ex) {
			// Any other failure, including one from the re-read inside the catch above, ends with
			// the generic message 10000006 and still returns the list outcome.
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
			return "holidayDefineList";
		}
	}

	/**
	 * 参照
	 * 
	 * @return String
	 */
	public String referHolidayInfo() {
		LogWriter.methodStart();
		try {
			clear();
			addUpdateFlg = EDIT;

			String holydayId = "";

			// ※Grid用
			if (holidayListGridFormHolydayIdHid != null) {
				holydayId = holidayListGridFormHolydayIdHid;
			} else {// 通常用
				holydayId = holidayInfoDto.getHolidayId();
			}
			HolidayInfoDto key = (HolidayInfoDto) cond.getKeyDto();
			key.setHolidayId(holydayId);
			key.setAgentName(agentName);
			// Copy of the record shown before the lookup; the clone is needed because
			// holidayInfoDto is replaced by the service result next.
			oldHolidayInfoDto = (HolidayInfoDto) holidayInfoDto.clone();

			try {
				holidayInfoDto = holidayInfoService.referHolidayInfo(userInfo,
						cond);
				// When no record is found, a blank DTO carrying the grid id becomes the working
				// record, and the thrown ServiceException with the id as parameter is caught
				// below, so defList and the date list stay as clear left them.
				if (holidayInfoDto == null) {
					HolidayInfoDto dto = new HolidayInfoDto();
					dto.setHolidayId(holidayListGridFormHolydayIdHid);
					holidayInfoDto = dto;
					String[] param = { holydayId };
					throw new ServiceException(10400004L, 1L,
							param, 0L, null);
				}
				defList = (ArrayList<HolidayDefDto>) holidayInfoService
						.referSelectedHolidayDef(userInfo, cond, agentName);
				// ArrayList.clone copies the list but not its elements, so holdDefList shares DTO
				// objects with defList.
				holdDefList = (ArrayList<HolidayDefDto>) defList.clone();
				// getHolydayList also moves matching definitions from defList into selList, so it
				// must run after defList is loaded.
				dateListOutput = getHolydayList();
				dateListSize = dateListOutput.size();

			} catch (ServiceException e) {
				FacesUtils.addErrorMessage(e.getMessage());
			}

			LogWriter.methodEnd();
			return "hDScheduleSimulate";
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
			return "hDScheduleSimulate";
		}
	}

	/**
	 * 
	 * <br>
	 * [機能説明]画面遷移処理<br>
	 * [備考]<br>
	 * 
	 * @return
	 * 
	 */
	public String referDetail() {
		LogWriter.methodStart();
		// With ADD this branch behaves like referSelectHolidayInfo: a blank record and only the
		// definition list are loaded.
		if (ADD.equals(addUpdateFlg)) {
			try {
				holidayInfoDto = new HolidayInfoDto();
				clear();
				addUpdateFlg = ADD;
				try {
					defList = (ArrayList<HolidayDefDto>) holidayInfoService
							.referSelectedHolidayDef(userInfo, cond, agentName);
					holdDefList = (ArrayList<HolidayDefDto>) defList.clone();
				} catch (ServiceException e) {
					FacesUtils.addErrorMessage(e.getMessage());
				}
				LogWriter.methodEnd();
				return "hDScheduleSimulate";
			} catch (Exception ex) {
				LogWriter.exception(ex);
				FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
						10000006L, 1L));
				return "hDScheduleSimulate";
			}
		}
		try {
			clear();
			addUpdateFlg = EDIT;

			String holydayId = "";

			if (holidayListGridFormHolydayIdHid != null) {
				holydayId = holidayListGridFormHolydayIdHid;
			} else {
				holydayId = holidayInfoDto.getHolidayId();
			}
			HolidayInfoDto key = (HolidayInfoDto) cond.getKeyDto();
			key.setHolidayId(holydayId);
			key.setAgentName(agentName);
			oldHolidayInfoDto = (HolidayInfoDto) holidayInfoDto.clone();

			try {
				holidayInfoDto = holidayInfoService.referHolidayInfo(userInfo,
						cond);
				// On a missing record the previous screen state is restored; if it had no start
				// month, the exception skips the lists, otherwise the error is shown and the lists
				// are rebuilt from that earlier record.
				if (holidayInfoDto == null) {
					String[] param = { holydayId };
					holidayInfoDto = oldHolidayInfoDto;
					if (holidayInfoDto.getStartMonth() == null) {
						throw new ServiceException(10400004L, 1L, param, 0L, null);
					} else {
						FacesUtils.addErrorMessage(ErrorMessage
								.getErrorMessage(10400004L, 1L, param));
					}
				}
				defList = (ArrayList<HolidayDefDto>) holidayInfoService
						.referSelectedHolidayDef(userInfo, cond, agentName);
				holdDefList = (ArrayList<HolidayDefDto>) defList.clone();
				dateListOutput = getHolydayList();
				dateListSize = dateListOutput.size();

			} catch (ServiceException e) {
				FacesUtils.addErrorMessage(e.getMessage());
			}

			LogWriter.methodEnd();
			return "hDScheduleSimulate";
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
			return "hDScheduleSimulate";
		}
	}

	//暦の予定を取得
	private ArrayList<String> getHolydayList() {
		// Builds yyyyMMdd strings for days valued 1, 3 or 5 across 14 month rows, and as a side
		// effect moves every matched definition from defList into selList.
		ArrayList<String> out = new ArrayList<String>();
		DecimalFormat format = new DecimalFormat(MONTH_PARTTERN);
		SimpleDateFormat formaterNow = new SimpleDateFormat(YYYYMM);
		Calendar calendar = Calendar.getInstance();
		// Shifting back one month keeps the start month in line with the one registHolidayInfo and
		// the refresh methods store.
		if (this.beforeMonthSchedule)
			calendar.add(Calendar.MONTH, -1);

		String startMonthNew = formaterNow.format(calendar.getTime());
		String year = startMonthNew.substring(0, 4);
		String startM = startMonthNew.substring(4, 6);
		// 開始月の前月1日から14ヶ月分を走査する
		calendar.set(Integer.parseInt(year), Integer.parseInt(startM) - 2, 1);
		byte[][] restDate = new byte[14][32];
		// The rows come from HolidayUtils.getNewHoliday for the start month and the current
		// record; the loop reads 14 rows and as many days as each row holds.
		restDate = HolidayUtils.getNewHoliday(startMonthNew, holidayInfoDto);
		byte[] monthStr = new byte[32];

		SimpleDateFormat df = new SimpleDateFormat(YYYYMM);
		String ym = "";
		String date = "";

		for (int i = 0; i < 14; i++) {
			monthStr = restDate[i];
			ym = df.format(calendar.getTime());
			for (int j = 0; j < monthStr.length; j++) {
				// Day index j is zero-based, so j = 4 in the March 2024 row gives "20240305".
				date = new StringBuilder(ym)
						.append(format.format(j + 1)).toString();
				if (monthStr[j] == BYTE_ACTION1 || monthStr[j] == BYTE_ACTION3
						|| monthStr[j] == BYTE_ACTION5) {
					out.add(date);
				}
				// 先頭月と最終月は選択リストの対象外
				if (i != 0 && i != 13) {
					// Only the MMDD part, e.g. "0305", is compared with the definition ids.
					filterHolyday(date.substring(4,8), monthStr[j]);
				}

			}
			calendar.add(Calendar.MONTH, 1);
		}
		// selList holds the same objects taken from defList, so removeAll takes them out and
		// defList keeps only the definitions not matched.
		this.defList.removeAll(this.selList);
		return out;
	}

	/**
	 * 選択された土日データを除外する
	 * @param date String
	 * @param flg byte
	 */
	private void filterHolyday(String date, byte flg) {
		// Values other than 2, 3, 4 and 5 leave both lists unchanged.
		if(flg == 3 || flg == 5 || flg == 2 || flg == 4){
		
		HolidayDefDto dto = null;
		int size = defList.size();
		for (int i = 0; i < size; i++) {
			dto = new HolidayDefDto();
			dto = defList.get(i);
			// The first definition whose trimmed id equals the MMDD string is added to selList and
			// the search stops, so one call adds at most one entry.
			if (dto.getHolidayId().trim().equals(date)) {
				selList.add(dto);
				return;
			}
		}
		}
	}

	/**
	 * 指定暦情報レコードを参照する（新規を除く）
	 * @return String
	 */

	public String referSelectHolidayInfo() {
		LogWriter.methodStart();
		//Listの画面の新規ボタンの参照関数
		try {
			// Starts a new record: a blank DTO, ADD mode, and the definition list with its
			// snapshot; a service failure only shows the message and leaves defList as clear made
			// it.
			holidayInfoDto = new HolidayInfoDto();
			clear();
			addUpdateFlg = ADD;
			try {
				defList = (ArrayList<HolidayDefDto>) holidayInfoService
						.referSelectedHolidayDef(userInfo, cond, agentName);
				holdDefList = (ArrayList<HolidayDefDto>) defList.clone();

			} catch (ServiceException e) {
				FacesUtils.addErrorMessage(e.getMessage());
			}
			LogWriter.methodEnd();
			return "hDScheduleSimulate";
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
			return "hDScheduleSimulate";
		}
	}

	/**
	 * 暦情報レコードを参照する（検索）
	 * 
	 * @return String
	 */

	public String referHolidayInfoList() {
		LogWriter.methodStart();
		try {
			clear();
			//Listの画面の参照関数 初期と検索時用
			// ソート条件を設定
			ArrayList<SortField> sortKeyList = cond.getSortKeyList();
			sortKeyList.clear();
			SortField netGrpIdSort = new SortField(sortKey, sortType);
			sortKeyList.add(netGrpIdSort);

			oldHolidayInfoDto = (HolidayInfoDto) holidayInfoDto.clone();
			// The page size from the user profile replaces the condition's page count only when
			// the form says "new".
			int pageCount = userInfo.getUserProfile()
					.getDisplistNum();
			this.initPageCount = this
					.nullToBlank(holidaySearchFormInitPageCount);
			if ("new".equals(initPageCount)) {
				cond.setPageCount(pageCount);
			}

			// 画面遷移からやってきた時のみ、パラメータからagentNameをセットする
			if ("".equals(agentName)) {
				agentName = StringUtils
						.nullToEmpty(holidaySearchFormAgentName);
			}

			String holidayId = dhd005TxtHolidayId;
			String comment = dhd005TxtComment;
			boolean canSearch = false;

			HolidayInfoDto dto = new HolidayInfoDto();
			dto.setAgentName(agentName);
			// Both text fields null means the search form was not submitted, so the saved
			// searchDto is reused and its clone also replaces the agent name set above; otherwise
			// the submitted values become the new saved criteria.
			if (comment == null && holidayId == null) {
				dto = (HolidayInfoDto) searchDto.clone();
			} else {
				dto.setHolidayId(holidayId);
				dto.setComment(comment);
				searchDto = (HolidayInfoDto) dto.clone();
			}

			// canSearch is true when the saved comment or id has any non-blank text, and it is
			// passed to the service with dto.
			if ((searchDto.getComment() != null && searchDto.getComment()
					.trim().length() > 0)
					|| (searchDto.getHolidayId() != null && searchDto
							.getHolidayId().trim().length() > 0)) {
				canSearch = true;
			}
			
			// 画面遷移からやってきた時のみ、パラメータからmonitorIdをセットする
			if ( "".equals(monitorId) ) {
				monitorId = StringUtils.nullToEmpty(holidaySearchFormMonitorId);
			}
			
			// モニタ拡張オプションフラグを取得
			int agentNo = baseUtils.referAgentNo(agentName);
			MonitorOptionFlagDto key = (MonitorOptionFlagDto)condMonitor.getKeyDto();
			key.setAgentName(agentName);
			key.setAgentNo(agentNo);
			key.setMonitorID(monitorId);
			monitorOptionFlagDto = holidayInfoService.referMonitorOptionFlag(userInfo, condMonitor);		//モニタの対象拡張オプション

			// 前月からのモニタ予定表作成オプションを設定
			setBeforeMonthSchedule(monitorOptionFlagDto.selectOptionFlag(BEFORE_MONTH_SCH_START));
			try {
				super.setUserColumn(userColumnInfoService
						.referVisibleColumnList(userInfo, "dhd001"));
				searchResult = holidayInfoService.referHolidayInfoList(
						userInfo, dto, cond, canSearch);
				if (searchResult == null
						|| searchResult.getPageList() == null
						|| searchResult.getPageList().size() == 0)
				{
					FacesUtils.addErrorMessage(ErrorMessage.getMessage(
							6L, Long.valueOf(1L), null));
					searchResult = new SearchResult(0);
				}
			} catch (ServiceException e) {
				ServiceException e1 = e;
				// The service's code 10200001 is replaced by message 6, the same text shown for an
				// empty result.
				if (e1.getErrorCode() == ERRORCODE) {
					e1 = new ServiceException(ErrorMessage
							.getMessage(6L));
				}				
				FacesUtils.addErrorMessage(e1.getMessage());
			}

			cond.setPage(searchResult.getNowPage());

			LogWriter.methodEnd();
			return "holidayDefineList";
		} catch (ServiceException ex) {
			FacesUtils.addErrorMessage(ErrorMessage
					.getErrorMessage(10100004L, 2L));
			return "holidayDefineList";
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
			return "holidayDefineList";
		}
	}

	/**
	 * nullを空文字に変換する
	 * 
	 * @param s
	 * @return
	 * 
	 */
	private String nullToBlank(String s) {
		// Returns "" for null, so the equals test against "new" and the stored initPageCount never
		// hold null.
		if (s == null) {
			return "";
		}
		return s;
	}

	/**
	 * 暦情報レコードを登録／更新する
	 * 
	 * @return String
	 */
	@SuppressWarnings("unchecked")
	public String registHolidayInfo() {
		LogWriter.methodStart();
		try {
			// The selection string is ';'-separated entries of comma-separated parts whose first
			// two are kept trimmed, e.g. "0101,1;0505,2" becomes {{"0101","1"},{"0505","2"}}; null
			// or empty gives a zero-row array.
			String selectHolyday = holidayDetailMainSelectInfo;
			String[] holydayArr = null;
			String[][] holydayList = new String[0][];
			if (selectHolyday != null && selectHolyday.getBytes().length > 0) {
				holydayArr = selectHolyday.split(";");
				holydayList = new String[holydayArr.length][2];
				for (int i = 0; i < holydayArr.length; i++) {
					holydayList[i][0] = holydayArr[i].split(",")[0].trim();
					holydayList[i][1] = holydayArr[i].split(",")[1].trim();
				}

			}
			// Each selected id is checked with referSelectedHolidayDefByid before anything is
			// saved; the first ServiceException stops the loop and the save.
			if (holydayList.length > 0) {
				try {
					for (int i = 0; i < holydayList.length; i++) {
						holidayInfoService.referSelectedHolidayDefByid(userInfo,
								holydayList[i][0], agentName);
					}
				} catch (ServiceException e) {
					// 再描画
					try {
						defList = (ArrayList<HolidayDefDto>) holidayInfoService
								.referSelectedHolidayDef(userInfo, cond, agentName);
					} catch (ServiceException e1) {
						defList = new ArrayList<HolidayDefDto>();
					}
					// selList still holds the previous render's selections here because clear has
					// not run yet; definitions whose id matches one of them are left out of
					// defList, then the error is shown and nothing is saved.
					holdDefList = (ArrayList<HolidayDefDto>) defList.clone();
					defList = new ArrayList<HolidayDefDto>();
					for (int i = 0; i < holdDefList.size(); i++) {
						int k = 0;
						for (int j = 0; j < selList.size(); j++) {
							if (holdDefList.get(i).getHolidayId().equals(
									selList.get(j).getHolidayId())) {
								k = 1;
							}

						}
						if (k == 0) {
							defList.add(holdDefList.get(i));
						}
					}
					FacesUtils.addErrorMessage(e.getMessage());
					FacesUtils.setRequest("RESULT_MESSAGE", null);
					return "default";
				}
			}
			// Clearing happens only after the check, since the failure path above reads selList.
			clear();
			
			String selectCalendar = holidayDetailMainSelectCalendar;	// 固定日付を取得

			ArrayList<String> calendarList = new ArrayList<String>();
			String[] calendarArr = null;
			if (selectCalendar != null && !"".equals(selectCalendar)) {
				calendarArr = selectCalendar.split(";");
				for (int i = 0; i < calendarArr.length; i++) {
					calendarList.add(calendarArr[i]);
				}
			}
			// Fixed dates are sorted in string order before being passed on.
			Collections.sort(calendarList);
			String selectWeek = holidayInfoDto.getWeek();	// 土日祝日を取得
            // The week selection is stored as a single byte converted by StringUtils.stringToByte.
            byte[] weekParam = new byte[1];
            weekParam[0] = StringUtils.stringToByte(selectWeek);
            holidayInfoDto.setWeekHoliday(weekParam);

			SimpleDateFormat formater = new SimpleDateFormat(YYYYMM);
			Calendar calendar = Calendar.getInstance();
		    // The start month is the current month as yyyyMM, one month earlier when
		    // beforeMonthSchedule is set, e.g. "202404" or "202403".
		    if (this.beforeMonthSchedule) {
		        calendar.add(Calendar.MONTH, -1);	// 1ヶ月前にする。
		    }
			String startMonth = formater.format(calendar.getTime());
			holidayInfoDto.setStartMonth(startMonth);

			// getHolidayForh returns 14 rows: row 0 goes to beforeMonth, rows 1 to 12 to month01
			// through month12, and row 13 to afterMonth.
			byte[][] restDate = HolidayUtils.getHolidayForh(selectWeek,
					holydayList, startMonth, calendarList, true, holidayInfoDto.getOverLap(),"",getSel2UnSel());
			holidayInfoDto.setMonth01(restDate[1]);
			holidayInfoDto.setMonth02(restDate[2]);
			holidayInfoDto.setMonth03(restDate[3]);
			holidayInfoDto.setMonth04(restDate[4]);
			holidayInfoDto.setMonth05(restDate[5]);
			holidayInfoDto.setMonth06(restDate[6]);
			holidayInfoDto.setMonth07(restDate[7]);
			holidayInfoDto.setMonth08(restDate[8]);
			holidayInfoDto.setMonth09(restDate[9]);
			holidayInfoDto.setMonth10(restDate[10]);
			holidayInfoDto.setMonth11(restDate[11]);
			holidayInfoDto.setMonth12(restDate[12]);
			holidayInfoDto.setBeforeMonth(restDate[0]);
			holidayInfoDto.setAfterMonth(restDate[13]);
			holidayInfoDto.setConnectId(1);
			holidayInfoDto.setLockFlag(new byte[1]);
			holidayInfoDto.setAgentName(agentName);

			boolean errorFlg = false;
			boolean errorFlg1 = false;
			try {
				// For an edit, the stored record is re-read by id into oldHolidayInfoDto and
				// passed with the new values to updateHolidayInfo.
				if (EDIT.equals(addUpdateFlg)) {
					HolidayInfoDto key = (HolidayInfoDto) cond.getKeyDto();
					key.setHolidayId(holidayInfoDto.getHolidayId());
					key.setAgentName(agentName);
					oldHolidayInfoDto = holidayInfoService.referHolidayInfo(userInfo, cond);
					// 更新
					holidayInfoService.updateHolidayInfo(userInfo, oldHolidayInfoDto,
							holidayInfoDto);
					FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
							.getMessage(10400022L, 1L, null));
				} else {
					//登録
					holidayInfoService.registHolidayInfo(userInfo, null,
							holidayInfoDto);
					FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
							.getMessage(10400021L, 1L, null));
				}
				// 再描画
				HolidayInfoDto key = (HolidayInfoDto) cond.getKeyDto();
				key.setHolidayId(holidayInfoDto.getHolidayId());
				key.setAgentName(agentName); 
				try {
					holidayInfoDto = holidayInfoService.referHolidayInfo(
							userInfo, cond);
					if (holidayInfoDto == null) {
						holidayInfoDto = new HolidayInfoDto();
					}

				} catch (ServiceException e) {
					errorFlg = true;
					errorFlg1 = true;
					// Code 10200001 on the read-back switches to ADD with a blank record;
					// errorFlg1 then skips rebuilding the date list.
					if (e.getErrorCode() == ERRORCODE) {
						addUpdateFlg = ADD;
						holidayInfoDto = new HolidayInfoDto();
					}
					FacesUtils.addErrorMessage(e.getMessage());
				}
			} catch (ServiceException e) {
				// A failed register or update shows the error, clears RESULT_MESSAGE and returns
				// before the definition list is reloaded.
				errorFlg = true;
				FacesUtils.addErrorMessage(e.getMessage());
				FacesUtils.setRequest("RESULT_MESSAGE", null);
				return "default";

			}

			try {
				defList = (ArrayList<HolidayDefDto>) holidayInfoService
						.referSelectedHolidayDef(userInfo, cond, agentName);
			} catch (ServiceException e) {
				defList = new ArrayList<HolidayDefDto>();
			}
			holdDefList =  (ArrayList<HolidayDefDto>)defList.clone();
			// After a successful register the mode becomes EDIT, so a second save of the same
			// screen updates instead of registering again.
			if (!errorFlg && !EDIT.equals(addUpdateFlg)) {
				addUpdateFlg = EDIT;
			}
			if (!errorFlg1) {
				// getHolydayList runs after defList is reloaded, so selList and defList are split
				// against the fresh definitions.
				dateListOutput = getHolydayList();
				dateListSize = dateListOutput.size();
			}
			LogWriter.methodEnd();
			return "default";
		} catch (CannotCreateTransactionException ex) {
			// A failure to open a transaction shows message 10100004 instead of the generic one.
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10100004L, 1L));
			return "default";
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
			return "default";
		}
	}

	/**
	 * カレンダー再取得<p>
	 * @return String
	 */
	public String refreshCalendar() {
		LogWriter.methodStart();
		try {
			clear();
			// Restores defList from holdDefList without calling the service; holdDefList must have
			// been filled by an earlier refer or register call, or the clone fails and the generic
			// message is shown.
			defList = (ArrayList<HolidayDefDto>) holdDefList.clone();
			String selectHolyday = holidayCalendarMainSelectInfoM; // 選択したデータ
			String[] holydayArr = null; // 選んだデータ集合
			String[][] holydayList = new String[0][]; // 選んだデータ集合(一つ分のリスト）
			// Parsed the same way as in registHolidayInfo, but from the calendar page's own
			// selection field.
			if (selectHolyday != null && selectHolyday.getBytes().length > 0) {
				holydayArr = selectHolyday.split(";");
				holydayList = new String[holydayArr.length][2];
				for (int i = 0; i < holydayArr.length; i++) {
					holydayList[i][0] = holydayArr[i].split(",")[0].trim();
					holydayList[i][1] = holydayArr[i].split(",")[1].trim();
				}

			}
			String selectCalendar = holidayDetailMainSelectCalendar;

			ArrayList<String> calendarList = new ArrayList<String>();
			String[] calendarArr = null;
			if (selectCalendar != null && !"".equals(selectCalendar)) {
				calendarArr = selectCalendar.split(";");
				for (int i = 0; i < calendarArr.length; i++) {
					calendarList.add(calendarArr[i]);
				}
			}
			Collections.sort(calendarList);
			String selectWeek = holidayInfoDto.getWeek();
            byte[] weekParam = new byte[1];
            weekParam[0] = StringUtils.stringToByte(selectWeek);
            holidayInfoDto.setWeekHoliday(weekParam);

			SimpleDateFormat formater = new SimpleDateFormat(YYYYMM);
			Calendar calendar = Calendar.getInstance();
		    if (this.beforeMonthSchedule) {
		        calendar.add(Calendar.MONTH, -1);	// 1ヶ月前にする。
		    }
			String startMonth = formater.format(calendar.getTime());
			holidayInfoDto.setStartMonth(startMonth);

			// Unlike registHolidayInfo, this passes false and the pending weekFlag; resetting
			// weekFlag right after makes it apply to this call only.
			byte[][] restDate = HolidayUtils.getHolidayForh(selectWeek,holydayList,
					startMonth, calendarList, false, holidayInfoDto.getOverLap(),
					weekFlag,getSel2UnSel());
			weekFlag = "";
			holidayInfoDto.setMonth01(restDate[1]);
			holidayInfoDto.setMonth02(restDate[2]);
			holidayInfoDto.setMonth03(restDate[3]);
			holidayInfoDto.setMonth04(restDate[4]);
			holidayInfoDto.setMonth05(restDate[5]);
			holidayInfoDto.setMonth06(restDate[6]);
			holidayInfoDto.setMonth07(restDate[7]);
			holidayInfoDto.setMonth08(restDate[8]);
			holidayInfoDto.setMonth09(restDate[9]);
			holidayInfoDto.setMonth10(restDate[10]);
			holidayInfoDto.setMonth11(restDate[11]);
			holidayInfoDto.setMonth12(restDate[12]);
			holidayInfoDto.setBeforeMonth(restDate[0]);
			holidayInfoDto.setAfterMonth(restDate[13]);
			holidayInfoDto.setConnectId(1);
			holidayInfoDto.setLockFlag(new byte[1]);
			// Nothing is saved; the rebuilt rows stay in holidayInfoDto and feed getHolydayList
			// for the "calendar" outcome.
			dateListOutput = getHolydayList();
			dateListSize = dateListOutput.size();
			LogWriter.methodEnd();
			return "calendar";
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
			return "calendar";
		}

	}
/**
 * カレンダーより暦編集再表示
 * @return
 */
	public String refreshCalendarByfresh() {

		LogWriter.methodStart();
		try {
			clear();
			// 動的Listの表示用
			try {
				// Reloads the definition list from the service and refreshes the snapshot, then
				// rebuilds the rows from the detail page's selections with the same arguments
				// registHolidayInfo uses, without saving.
				defList = (ArrayList<HolidayDefDto>) holidayInfoService
						.referSelectedHolidayDef(userInfo, cond, agentName);
			} catch (ServiceException e) {
				defList = new ArrayList<HolidayDefDto>();
			}
			holdDefList = (ArrayList<HolidayDefDto>) defList.clone();

			String selectHolyday = holidayDetailMainSelectInfo;

			// 選択したデータ
			String[] holydayArr = null;

			// 選んだデータ集合
			String[][] holydayList = new String[0][];
			if (selectHolyday != null && selectHolyday.getBytes().length > 0) {
				holydayArr = selectHolyday.split(";");
				// 選んだデータ集合(一つ分のリスト）
				holydayList = new String[holydayArr.length][2];
				for (int i = 0; i < holydayArr.length; i++) {
					holydayList[i][0] = holydayArr[i].split(",")[0].trim();
					holydayList[i][1] = holydayArr[i].split(",")[1].trim();
				}

			}
			String selectWeek = holidayInfoDto.getWeek();
            byte[] weekParam = new byte[1];
            weekParam[0] = StringUtils.stringToByte(selectWeek);
            holidayInfoDto.setWeekHoliday(weekParam);

			String selectCalendar = holidayDetailMainSelectCalendar;

			ArrayList<String> calendarList = new ArrayList<String>();
			String[] calendarArr = null;
			if (selectCalendar != null && !"".equals(selectCalendar)) {
				calendarArr = selectCalendar.split(";");
				for (int i = 0; i < calendarArr.length; i++) {
					calendarList.add(calendarArr[i]);
				}
			}
			Collections.sort(calendarList);
			SimpleDateFormat formater = new SimpleDateFormat(YYYYMM);
			Calendar calendar = Calendar.getInstance();
		    if (this.beforeMonthSchedule) {
		        calendar.add(Calendar.MONTH, -1);	// 1ヶ月前にする。
		    }
			String startMonth = formater.format(calendar.getTime());
			holidayInfoDto.setStartMonth(startMonth);

			byte[][] restDate = HolidayUtils.getHolidayForh(selectWeek,
					holydayList, startMonth, calendarList, true, holidayInfoDto.getOverLap(),"",getSel2UnSel());
			holidayInfoDto.setMonth01(restDate[1]);
			holidayInfoDto.setMonth02(restDate[2]);
			holidayInfoDto.setMonth03(restDate[3]);
			holidayInfoDto.setMonth04(restDate[4]);
			holidayInfoDto.setMonth05(restDate[5]);
			holidayInfoDto.setMonth06(restDate[6]);
			holidayInfoDto.setMonth07(restDate[7]);
			holidayInfoDto.setMonth08(restDate[8]);
			holidayInfoDto.setMonth09(restDate[9]);
			holidayInfoDto.setMonth10(restDate[10]);
			holidayInfoDto.setMonth11(restDate[11]);
			holidayInfoDto.setMonth12(restDate[12]);
			holidayInfoDto.setBeforeMonth(restDate[0]);
			holidayInfoDto.setAfterMonth(restDate[13]);
			holidayInfoDto.setConnectId(1);
			holidayInfoDto.setLockFlag(new byte[1]);

			dateListOutput = getHolydayList();
			dateListSize = dateListOutput.size();
			LogWriter.methodEnd();
			return "default";
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
			return "default";
		}
	}

	/** Beanゲッタ */

	public HolidayInfoService getHolidayInfoService() {
		return holidayInfoService;
	}

	public void setHolidayInfoService(HolidayInfoService holidayInfoService) {
		this.holidayInfoService = holidayInfoService;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public HolidayInfoDto getHolidayInfoDto() {
		return holidayInfoDto;
	}

	public void setHolidayInfoDto(HolidayInfoDto holidayInfoDto) {
		this.holidayInfoDto = holidayInfoDto;
	}

	public String getAddUpdateFlg() {
		return addUpdateFlg;
	}

	public void setAddUpdateFlg(String addUpdateFlg) {
		this.addUpdateFlg = addUpdateFlg;
	}

	public ArrayList<HolidayDefDto> getSelList() {
		return selList;
	}

	public void setSelList(ArrayList<HolidayDefDto> selList) {
		this.selList = selList;
	}

	public ArrayList<String> getDateListOutput() {
		return dateListOutput;
	}

	public void setDateListOutput(ArrayList<String> dateListOutput) {
		this.dateListOutput = dateListOutput;
	}

	public int getDateListSize() {
		return dateListSize;
	}

	public void setDateListSize(int dateListSize) {
		this.dateListSize = dateListSize;
	}

	public HolidayInfoDto getSearchDto() {
		return searchDto;
	}

	public void setSearchDto(HolidayInfoDto searchDto) {
		this.searchDto = searchDto;
	}

	public HolidayInfoDto getOldHolidayInfoDto() {
		return oldHolidayInfoDto;
	}

	public void setOldHolidayInfoDto(HolidayInfoDto oldHolidayInfoDto) {
		this.oldHolidayInfoDto = oldHolidayInfoDto;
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

	public String getHeaderClicked() {
		return headerClicked;
	}

	public void setHeaderClicked(String headerClicked) {
		this.headerClicked = headerClicked;
	}

	public ArrayList<HolidayDefDto> getDefList() {
		return defList;
	}

	public void setDefList(ArrayList<HolidayDefDto> defList) {
		this.defList = defList;
	}

	/**
	 * Snapshot restored by refreshCalendar; replacing it changes what that method starts from.
	 */
	public ArrayList<HolidayDefDto> getHoldDefList() {
		return holdDefList;
	}

	public void setHoldDefList(ArrayList<HolidayDefDto> holdDefList) {
		this.holdDefList = holdDefList;
	}

	public Condition getCond() {
		return cond;
	}

	public void setCond(Condition cond) {
		this.cond = cond;
	}

	public SearchResult getSearchResult() {
		return searchResult;
	}

	public void setSearchResult(SearchResult searchResult) {
		this.searchResult = searchResult;
	}

	public String getCreateFormHolydayId() {
		return createFormHolydayId;
	}

	public void setCreateFormHolydayId(String createFormHolydayId) {
		this.createFormHolydayId = createFormHolydayId;
	}

	public String getCreateFormLastUpdDate() {
		return createFormLastUpdDate;
	}

	public void setCreateFormLastUpdDate(String createFormLastUpdDate) {
		this.createFormLastUpdDate = createFormLastUpdDate;
	}

	public String getCreateFormLastUpdTime() {
		return createFormLastUpdTime;
	}

	public void setCreateFormLastUpdTime(String createFormLastUpdTime) {
		this.createFormLastUpdTime = createFormLastUpdTime;
	}

	public String getHolidayListGridFormHolydayIdHid() {
		return holidayListGridFormHolydayIdHid;
	}

	public void setHolidayListGridFormHolydayIdHid(
			String holidayListGridFormHolydayIdHid) {
		this.holidayListGridFormHolydayIdHid = holidayListGridFormHolydayIdHid;
	}

	public String getHolidaySearchFormInitPageCount() {
		return holidaySearchFormInitPageCount;
	}

	public void setHolidaySearchFormInitPageCount(
			String holidaySearchFormInitPageCount) {
		this.holidaySearchFormInitPageCount = holidaySearchFormInitPageCount;
	}

	public String getDhd005TxtHolidayId() {
		return dhd005TxtHolidayId;
	}

	public void setDhd005TxtHolidayId(String dhd005TxtHolidayId) {
		this.dhd005TxtHolidayId = dhd005TxtHolidayId;
	}

	public String getDhd005TxtComment() {
		return dhd005TxtComment;
	}

	public void setDhd005TxtComment(String dhd005TxtComment) {
		this.dhd005TxtComment = dhd005TxtComment;
	}

	public String getHolidaySearchFormAgentName() {
		return holidaySearchFormAgentName;
	}

	public void setHolidaySearchFormAgentName(String holidaySearchFormAgentName) {
		this.holidaySearchFormAgentName = holidaySearchFormAgentName;
	}

	public String getHolidayDetailMainSelectInfo() {
		return holidayDetailMainSelectInfo;
	}

	public void setHolidayDetailMainSelectInfo(String holidayDetailMainSelectInfo) {
		this.holidayDetailMainSelectInfo = holidayDetailMainSelectInfo;
	}

	public String getHolidayDetailMainSelectCalendar() {
		return holidayDetailMainSelectCalendar;
	}

	public void setHolidayDetailMainSelectCalendar(
			String holidayDetailMainSelectCalendar) {
		this.holidayDetailMainSelectCalendar = holidayDetailMainSelectCalendar;
	}

	public String getHolidayCalendarMainSelectInfoM() {
		return holidayCalendarMainSelectInfoM;
	}

	public void setHolidayCalendarMainSelectInfoM(
			String holidayCalendarMainSelectInfoM) {
		this.holidayCalendarMainSelectInfoM = holidayCalendarMainSelectInfoM;
	}

	public String getWeekFlag() {
		return weekFlag;
	}

	public void setWeekFlag(String weekFlag) {
		this.weekFlag = weekFlag;
	}

	/**
	 * Passed as the last argument to every getHolidayForh call in this class.
	 */
	public String getSel2UnSel() {
		return sel2UnSel;
	}

	public void setSel2UnSel(String sel2UnSel) {
		this.sel2UnSel = sel2UnSel;
	}
	
	public boolean isBeforeMonthSchedule() {
		return beforeMonthSchedule;
	}

	/**
	 * A value set here shifts the start month of every later calendar build and of getHolydayList.
	 */
	public void setBeforeMonthSchedule(boolean beforeMonthSchedule) {
		this.beforeMonthSchedule = beforeMonthSchedule;
	}

	public String getHolidaySearchFormMonitorId() {
		return holidaySearchFormMonitorId;
	}

	public void setHolidaySearchFormMonitorId(String holidaySearchFormMonitorId) {
		this.holidaySearchFormMonitorId = holidaySearchFormMonitorId;
	}	
	
	public BaseUtils getBaseUtils() {
		return baseUtils;
	}

	public void setBaseUtils(BaseUtils baseUtils) {
		this.baseUtils = baseUtils;
	}
	
	/**
	 * @return the tableid
	 */
	public String getTableid() {
		// Returns the fixed id "dhd001".
		return this.tableid;
	}

	public UserColumnInfoService getUserColumnInfoService() {
		return userColumnInfoService;
	}

	public void setUserColumnInfoService(
			UserColumnInfoService userColumnInfoService) {
		this.userColumnInfoService = userColumnInfoService;
	}
}
