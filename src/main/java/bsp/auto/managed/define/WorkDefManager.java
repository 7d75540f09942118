/*
 * Backs the work definition screens: a paged, filtered list of works, and a detail editor for one
 * work and its event and action rows. Detail edits change only in-memory state: workDefDto for the
 * header, the eventInfo and actionInfo working lists, the delEventList and delActionList removal
 * lists, and newEventIdList and newActionIdList, which hold the IDs still free. referAgentNameList
 * starts a new work and referWorkInfo loads or copies one. The add, update and delete methods
 * finish through eventFlip or actionFlip to rebuild the visible page. registWorkInfo saves
 * everything through WorkDefService and reloads the work with referForUpd. Each action returns a
 * navigation outcome string.
 */
package bsp.auto.managed.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.BaseUtils;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.ActionInfoDto;
import bsp.auto.dto.EventInfoDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.WorkDefDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;
import bsp.auto.service.define.WorkDefService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.faces.model.SelectItem;

/**
 * ワーク定義画面の説明
 * 
 */

public class WorkDefManager extends AbstractManager {

	/** 空文字 */
	private static final String BLANK_STR = "";
	
	/** 処理フラグ 1:追加 */
	private static final String ONE = "1";
	
	/** 処理フラグ 2:更新 */
	private static final String TWO = "2";
	
	/** 処理フラグ 3:削除 */
	private static final String THREE = "3";
	
	/**ワーク定義検索ボタンを押した場合 */
	private static final String MODE_SEARCH = "SEARCH";

	/** ワーク定義新規作成 */
	private static final String MODE_CREATE = "CREATE";

	/** ワーク定義修正 */
	private static final String MODE_EDIT = "EDIT";

	/** ワーク定義検索DTO */
	private WorkDefDto searchWorkDefDto;

	/** ワーク定義DTO */
	private WorkDefDto workDefDto;

	/** イベント情報DTO */
	private EventInfoDto eventInfoDto;

	/** アクション情報定義DTO */
	private ActionInfoDto actionInfoDto;

	/** 検索.ワーク定義DTO */
	private Condition condition;

	/** 検索.イベント定義DTO */
	private Condition eventCond;

	/** 検索.アクション定義DTO */
	private Condition actionCond;

	/** ワーク定義検索結果 */
	private SearchResult searchResult;

	/** イベント情報定義情報 */
	private SearchResult eventSearchResult;

	/** アクション定義情報 */
	private SearchResult actionSearchResult;

	/** イベントリスト */
	private List<EventInfoDto> eventInfo;

	/** アクションリスト */
	private List<ActionInfoDto> actionInfo;

	/** ワーク定義画面の１ページの表示レコード数 */
	private static int PAGE_COUNT = 10;

	/** ワーク定義画面のイベント情報定義情報の1ページの表示レコード数 */
	private static final int EVENT_PAGE_COUNT = 5;

	/** ワーク定義画面のアクション定義情報の1ページの表示レコード数 */
	private static final int ACTION_PAGE_COUNT = 5;

	/** ワーク定義リスト表記 */
	public static final String WORK_DEFINE_LIST = "workDefineList";

	/** イベント定義リスト表記 */
	public static final String WORK_EVENT_LIST = "workEventList";

	/** イベント定義詳細表示 */
	public static final String WORK_EVENT_DETAILS = "workEventDetails";

	/** アクション定義リスト表記 */
	public static final String WORK_ACTION_LIST = "workActionList";

	/** アクション定義詳細表示 */
	public static final String WORK_ACTION_DETAILS = "workActionDetails";

	/** ワーク定義細目情報 */
	public static final String WORK_DEF_DET = "workDefineDetails";

	/** エージェントの選択リスト */
	private ArrayList<SelectItem> agentNameList;

	/** AE用エージェントの選択リスト */
	private ArrayList<SelectItem> aEagentNameList;

	/** ワーク定義ビジネスロジック */
	private WorkDefService workDefService;

	/** エージェント情報 */
	private WorkDefDto.AgentInfoDto agentinfo;

	/** 新規イベント定義IDリスト */
	private ArrayList<String> newEventIdList;

	/** 新規アクション定義IDリスト */
	private ArrayList<String> newActionIdList;

	/** 削除イベント定義IDリスト */
	private ArrayList<EventInfoDto> delEventList;

	/** 削除アクション定義IDリスト */
	private ArrayList<ActionInfoDto> delActionList;

	/** イベントのソート項目(0:イベントID、その他:コメント) */
	private String eventSel = "0";

	/** アクションのソート項目(0:アクションID、その他:コメント) */
	private String actionSel = "0";

	/** 元ワーク定義DTO */
	private WorkDefDto oldWorkDefDto;

	/** イベント一覧のヘッダクリック判定用 */
	private String headerClickedE = "";

	/** イベント用ソートタイプ */
	private String eventSortType = "0";

	/** イベント用ソートキ */
	private int eventSortKey = 1;

	/** イベント用ソートタイプ */
	private int eventSortType1 = 0;

	/** アクション用ソートタイプ */
	private String actionSortType = "0";

	/** アクション用ソートキ */
	private int actionSortKey = 1;

	/** アクション用ソートタイプ */
	private int actionSortType1 = 0;

	/** アクション一覧のヘッダクリック判定用 */
	private String headerClickedA = "";

	/** ベース用ユーティリティ */
	private BaseUtils baseUtils;

	/** エージェントNO */
	private int agentNo;

	/** ユーザ情報 */
	private UserInfo userInfo;

	/** ソートのヘッダを二度クリックチェック */
	private String headerClicked = "";

	/** 起動開始位置 */
	private String startPositon = "";

	/** 文字列 */
	private String strings = "";

	/** アクション内容 */
	private String actionContent = "";

	/** 宛名 */
	private String siteName = "";

	/** 各画面のタブ位置 */
	private int tabFlg;

	/** メール送信実行ファイル名(Windows) */
	private static final String MAIL_NAME_WINDOWS = "aremlsend.exe";

	/** メール送信実行ファイル名(Linux) */
	private static final String MAIL_NAME_LINUX = "aremlsend";

	/** 起動実行ファイル名(Windows) */
	private static final String START_NAME_WINDOWS = "cip.exe";
	/** 起動実行ファイル名(Linux) */
	private static final String START_NAME_LINUX = "cip";

	/** 画面上の種別：ジョブ */
	private static final String JOB_TYPE = "JOB";

	/** 画面上の種別：メッセージ */
	private static final String MESSAGE_TYPE = "MSG";

	/** 画面上の種別：コマンド */
	private static final String COMMAND_TYPE = "CMD";

	/** 画面上の種別：メール */
	private static final String MAIL_TYPE = "MAIL";

	/** 画面上の種別：起動 */
	private static final String START_COMMAND_TYPE = "START";

	/** 登録種別：ジョブ */
	private static final String J_TYPE = "J";

	/** 登録種別：メッセージ */
	private static final String M_TYPE = "M";

	/** 登録種別：コマンド */
	private static final String C_TYPE = "C";

	/** 起動コマンドの先頭文字 */
	private static final String S_START = "S";

	/**ダミーの時間000000 */
	private static final String NEW_ZERO = "00";

	/**ダミーの時間235959 */
	private static final String TWO_THREE = "23";

	/**ダミーの時間235959 */
	private static final String FIVE_NINE = "59";

	/**チェック項目の値：監視する */
	private static final String CHECK_TRUE = "Y";

	/**チェック項目の値：監視しない */
	private static final String CHECK_FALSE = "N";
	
	/** 起動可能エージェントのリスト */
	private ArrayList<SelectItem> startCmdAgentList;

	/** 検索条件の件数（選択値 */
	private String listNumFlg;

	/** 他のワークからコピーする */
	private boolean copyFlag;

	/** コピー先ワーク名 */
	private String destWorkId;

	/**	表示カラム設定用テーブルID */
	private final String tableid = "dwr001";

	/**	表示カラム設定用テーブルID(イベント情報定義情報リスト) */
	private final String tableid_event = "dwr005";

	/**	表示カラム設定用テーブルID(アクション情報定義情報リスト) */
	private final String tableid_action = "dwr008";
	
	/** イベント定義リスト */
	private List<EventInfoDto> eventDefListDatalist;

	/** アクション定義リスト */
	private List<ActionInfoDto> actionDefListDatalist;

	/** プロファイルオブジェクト   (イベント定義) */
	private List<UserColumnInfoDto> userprofile_event;

	/** プロファイルオブジェクト(アクション定義) */
	private List<UserColumnInfoDto> userprofile_action;

	/** ユーザ定義情報サービス(ワーク情報) */
	private UserColumnInfoService userColumnInfoService;

	/** ユーザ定義情報サービス(イベント情報) */
	private UserColumnInfoService userColumnInfoService_event;

	/** ユーザ定義情報サービス(アクション情報) */
	private UserColumnInfoService userColumnInfoService_action;

	/**
	 * コンストラクタ
	 *  
	 */
	public WorkDefManager() {
		// Event and action pages start at 5 rows and the work list at PAGE_COUNT, which is 10
		// unless an earlier referWorkSearchList has already replaced that static value.
		workDefDto = new WorkDefDto();
		searchWorkDefDto = new WorkDefDto();
		eventInfoDto = new EventInfoDto();
		actionInfoDto = new ActionInfoDto();
		// The "0" sort type is carried into the next search by referWorkSearchList and
		// referAgentNameList, which both read it back from workDefDto.
		workDefDto.setSortType("0");
		// The key DTO given here is the same object that referWorkSearchList later casts to
		// WorkDefDto and fills with the search filters, so it must stay a WorkDefDto.
		condition = new Condition(1, PAGE_COUNT, new WorkDefDto(), new WorkDefDto());
		eventCond = new Condition(1, EVENT_PAGE_COUNT, new EventInfoDto(), new EventInfoDto());
		actionCond = new Condition(1, ACTION_PAGE_COUNT, new ActionInfoDto(), new ActionInfoDto());
		agentNameList = new ArrayList<SelectItem>();
		headerClicked = BLANK_STR;
		startPositon = BLANK_STR;
		strings = BLANK_STR;
		actionContent = BLANK_STR;
		siteName = BLANK_STR;
		tabFlg = 0;
		headerClickedE = BLANK_STR;
		headerClickedA = BLANK_STR;
		oldWorkDefDto = new WorkDefDto();
		// clear() allocates every working list. clearWorkInfo only empties these lists in place,
		// so they must exist before any screen action runs.
		clear();
		copyFlag = false;
		destWorkId = BLANK_STR;
	}

	/**
	 * 内容を全部クリア
	 *  
	 */
	private void clear() {
		// Replaces the three results and all six working lists with new instances, so no reference
		// held by an earlier page still points at live state.
		searchResult = new SearchResult(0);
		eventSearchResult = new SearchResult(0);
		actionSearchResult = new SearchResult(0);
		// The initial capacity of 100 matches the largest number of IDs createNewEventId and
		// createNewActionId can hand out, namely suffixes 00 to 99.
		eventInfo = new ArrayList<EventInfoDto>(100);
		actionInfo = new ArrayList<ActionInfoDto>(100);
		newEventIdList = new ArrayList<String>();
		newActionIdList = new ArrayList<String>();
		delEventList = new ArrayList<EventInfoDto>();
		delActionList = new ArrayList<ActionInfoDto>();
	}

	/**
	 * ワーク情報をクリア
	 *  
	 */
	private void clearWorkInfo() {
		// Empties the existing lists in place instead of allocating new ones, so any other holder
		// of the same list objects also sees them empty.
		eventInfo.clear();
		actionInfo.clear();
		eventSearchResult = new SearchResult(0);
		actionSearchResult = new SearchResult(0);
		delEventList.clear();
		delActionList.clear();
		newEventIdList.clear();
		newActionIdList.clear();
		// Points the two display lists at the now-empty working lists, so the detail page shows no
		// rows until a load or flip builds a page.
		setEventDefListDatalist(eventInfo);
		setActionDefListDatalist(actionInfo);
	}

	/**
	 * 基本情報の初期化
	 *  
	 */
	private void setBasic() {
		// Defaults for a fresh work: the end time is 23:59, watching and action are on ("Y"), and
		// run-once is off ("N"). The start time is left untouched.
		workDefDto.setToHour(TWO_THREE);
		workDefDto.setToMin(FIVE_NINE);
		workDefDto.setWatchFlag(CHECK_TRUE);
		workDefDto.setDoAction(CHECK_TRUE);
		workDefDto.setDoOnce(CHECK_FALSE);
	}

	/**
	 * ワーク定義削除
	 * 
	 * @return String
	 */
	public String deleteWorkInfo() {
		// Deletes the work shown in the detail editor, then removes its watch registration, in
		// that order. On success it returns the refreshed list built by referWorkSearchList. On
		// any failure it shows an error and returns to the list outcome without reloading.
		LogWriter.methodStart();
		try {
			// 表示カラムの設定
			super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableid));

			// The delete is issued for the agent currently selected on the screen, not for
			// whatever agent the loaded DTO carried.
			workDefDto.setAgentName(agentName);
			workDefService.deleteWorkDefInfo(userInfo, workDefDto);
			String workName = workDefDto.getWorkName();
			// The work name is read after the delete call and is then used to drop the work from
			// the watch list.
			workDefService.delWatchWork(userInfo, workName);
			// The success text travels as the RESULT_MESSAGE request attribute, so the list page
			// rendered by referWorkSearchList can display it.
			FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(10400023L, new String[0]));
			LogWriter.methodEnd();
			// referWorkSearchList clears the detail state and searches again with the last
			// filters, so the deleted work drops out of the list.
			return referWorkSearchList();
		} catch (ServiceException e) {
			FacesUtils.addErrorMessage(e.getMessage());
			return WORK_DEFINE_LIST;
		} catch (Exception ex) {
			LogWriter.exception(ex);
			// チェック処理にエラーの場合
			String errorMessage = ex.getMessage();
			// Both named failure classes choose the database-access message only when the name is
			// found after the first character of the text. For example "...nested SQLException..."
			// gets that message, and all other text gets the general check error.
			if (errorMessage != null && (errorMessage.indexOf("DataAccessResourceFailureException") > 0 || errorMessage.indexOf("SQLException") > 0)) {
				FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10100004L, 2L));
			} else {
				FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
			}
		}
		// 削除に失敗した場合、リストに戻り
		return WORK_DEFINE_LIST;

	}

	/**
	 * ワーク登録用の複数エージェント名を設定する
	 *  
	 */
	public String referAgentNameList() {
		// Opens the detail screen for a new work. It always returns the detail outcome, even when
		// a step fails and only an error message is added.
		LogWriter.methodStart();
		clearWorkInfo();

		// ソートタイプを引き継ぐ
		String sortType = workDefDto.getSortType();
		// A new DTO drops every field of the previously viewed work. Only the list sort type
		// survives the swap.
		workDefDto = new WorkDefDto();
		workDefDto.setSortType(sortType);
		try {
			// イベント、アクション定義情報の表示カラム設定
			setUserprofile_event(userColumnInfoService_event.referVisibleColumnList(userInfo, tableid_event));
			// Column visibility for the event and action tables is loaded per user, using the two
			// table IDs kept in this class.
			setUserprofile_action(userColumnInfoService_action.referVisibleColumnList(userInfo, tableid_action));
			// Defaults go into the new DTO before the mode is set, so the form opens with 23:59
			// and the Y/Y/N flags.
			setBasic();
			// 新規作成の場合
			workDefDto.setModeFlg(MODE_CREATE);
			// Agent choices are reloaded from the service for the selected agent on each entry to
			// the create screen.
			agentNameList = workDefService.referAgentNameList(userInfo, agentName);

			// イベント、アクション画面のページ表示件数取得
			int pageCount = userInfo.getUserProfile().getDisplistNum();
			// The user's list size replaces the default 5 rows for both tables, and paging
			// restarts at page 1.
			eventCond = new Condition(1, pageCount, new EventInfoDto(), new EventInfoDto());
			actionCond = new Condition(1, pageCount, new ActionInfoDto(), new ActionInfoDto());
		} catch (ServiceException e) {
			FacesUtils.addErrorMessage(e.getMessage());
		} catch (Exception ex) {
			LogWriter.exception(ex);
			// チェック処理にエラーの場合
			String errorMessage = ex.getMessage();
			if (errorMessage != null && (errorMessage.indexOf("DataAccessResourceFailureException") > 0 || errorMessage.indexOf("SQLException") > 0)) {
				FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10100004L, 2L));
			} else {
				FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
			}
		}

		LogWriter.methodEnd();
		return WORK_DEF_DET;
	}

	/**
	 * ワーク定義登録後（修正）
	 *  @return String
	 */
	public String refreshDetail() {
		// Redraws the detail screen after a save, using the mode flag already on workDefDto. When
		// a name is set, the mode is EDIT and the name isn't the text "null", the work is
		// reloaded. When the mode is CREATE, the defaults are applied again. Any other case leaves
		// the DTO as it is.
		LogWriter.methodStart();

		try {			
			// The name is compared with the literal "null" too, which catches a name that became
			// that text when a null was converted to a string.
			String workId = workDefDto.getWorkName();
			String addUpdateFlg = workDefDto.getModeFlg();			
			// ワーク定義・イベント定義・アクション定義が画面のタブ位置設定用
			tabFlg = 0;
			// イベント、アクション定義情報の表示カラム設定
			setUserprofile_event(userColumnInfoService_event.referVisibleColumnList(userInfo, tableid_event));
			// The column profiles are refreshed before branching, so both the EDIT and CREATE
			// branches render with current visibility.
			setUserprofile_action(userColumnInfoService_action.referVisibleColumnList(userInfo, tableid_action));
			if (workId != null
					&& !BLANK_STR.equals(workId)
					&& !workId.equals("null")
					&& addUpdateFlg.equals(MODE_EDIT)) {

				// Only the side effects of referWorkInfo matter here. Its outcome string is
				// ignored because this method returns the detail outcome itself.
				referWorkInfo();
				// 修正の場合
				workDefDto.setModeFlg(MODE_EDIT);
			} else if (addUpdateFlg != null && addUpdateFlg.equals(MODE_CREATE)) {
				// On the create path the defaults are reapplied over the current form, but other
				// fields the user entered stay as they are.
				setBasic();
				// 新規作成の場合
				workDefDto.setModeFlg(MODE_CREATE);
			}

		} catch (Exception ex) {
			// Every failure, including a ServiceException, becomes the general error message here,
			// and the detail outcome is still returned.
			LogWriter.exception(ex);
			// チェック処理にエラーの場合
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		LogWriter.methodEnd();
		return WORK_DEF_DET;

	}

	/**
	 * ワーク情報を読み込む
	 *  @return String
	 */
	public String referWorkInfo() {
		// Loads one work and its rows from the service into the editor, or in copy mode prepares
		// them as a new work under destWorkId. It always finishes by rebuilding the display lists
		// from the current page results, even after a failure.
		LogWriter.methodStart();
		try {
			// Clearing first means that a load failing part-way leaves empty tables rather than
			// rows from the previous work.
			clearWorkInfo();
			WorkDefDto requestDto = new WorkDefDto();
			// The request carries only the trimmed work name, so surrounding spaces typed on the
			// screen don't affect the lookup.
			requestDto.setWorkName(nullHandler(workDefDto.getWorkName()));
			// 他ワークからワーク定義を複写
			if (isCopyFlag()) {
				// コピー先ワークの存在チェック
				WorkDefDto copycheckDto = new WorkDefDto();
				// The copy target name is trimmed the same way before its existence check.
				copycheckDto.setWorkName(nullHandler(destWorkId));
				// A ServiceException thrown here skips the whole load and is handled by the first
				// catch, which keeps the form in EDIT mode with defaults applied.
				workDefService.checkExistAtCopy(copycheckDto);
			}

			// イベント、アクション定義情報の表示カラム設定
			setUserprofile_event(userColumnInfoService_event.referVisibleColumnList(userInfo, tableid_event));
			setUserprofile_action(userColumnInfoService_action.referVisibleColumnList(userInfo, tableid_action));

			// The service result replaces workDefDto entirely, so any unsaved form values are
			// dropped from here on.
			workDefDto = workDefService.referWorkInfo(userInfo, requestDto);
			// eventInfo now refers to the list held inside the loaded DTO, so changes made to
			// eventInfo also show through workDefDto.getEventInfoList().
			eventInfo = workDefDto.getEventInfoList();

			// イベント情報にエージェント名を設定
			for (int i = 0; eventInfo != null && i < eventInfo.size(); i++) {
				// Each row is stamped with the agent selected on screen. The set call puts the
				// same object back at the same index.
				EventInfoDto eventDto = eventInfo.get(i);
				eventDto.setAgentName(agentName);
				eventInfo.set(i, eventDto);
				// イベント情報を書き換える
				if (isCopyFlag()) {
					String oldEventId = eventDto.getEventId();
					// A copied event keeps its last two characters as the suffix under the new
					// work name. For example, old "WORKA05" with destWorkId "WORKB" becomes
					// "WORKB05". This assumes every ID has at least two characters.
					eventDto.setEventId(destWorkId + oldEventId.substring(oldEventId.length() - 2));
					eventDto.setWorkName(destWorkId);
				}
			}

			// Actions are handled the same way as events: the list is shared with the loaded DTO
			// and stamped with the current agent.
			actionInfo = workDefDto.getActionInfoList();

			// アクション情報にエージェント名を設定
			for (int i = 0; actionInfo != null && i < actionInfo.size(); i++) {
				ActionInfoDto actionDto = actionInfo.get(i);
				actionDto.setAgentName(agentName);
				actionInfo.set(i, actionDto);

				// アクション情報を書き換える
				if (isCopyFlag()) {
					String oldActionId = actionDto.getActionId();
					// A copied action is renamed the same way, for example "WORKA12" becomes
					// "WORKB12" when destWorkId is "WORKB".
					actionDto.setActionId(destWorkId + oldActionId.substring(oldActionId.length() - 2));
					actionDto.setWorkName(destWorkId);
				}
			}

			// 他ワークからワーク定義を複写
			if (isCopyFlag()) {
				// The header and both entry form DTOs take the target name, so new rows added
				// after the copy belong to the target work.
				workDefDto.setWorkName(destWorkId);
				eventInfoDto.setWorkName(destWorkId);
				actionInfoDto.setWorkName(destWorkId);
			}

			// 更新前に原文を保存
			oldWorkDefDto = (WorkDefDto) workDefDto.clone();
			// The agent choice list is refreshed for the currently selected agent.
			agentNameList = workDefService.referAgentNameList(userInfo, agentName);

			// イベント、アクション画面のページ表示件数取得
			int pageCount = userInfo.getUserProfile().getDisplistNum();
			// イベントのsearchresult情報
			eventSearchResult = new SearchResult(pageCount, 1, eventInfo);
			eventCond.setPageCount(eventSearchResult.getPageCount());
			eventCond.setPage(eventSearchResult.getNowPage());

			// アクションのsearchresult情報
			actionSearchResult = new SearchResult(pageCount, 1, actionInfo);
			actionCond.setPageCount(actionSearchResult.getPageCount());
			actionCond.setPage(actionSearchResult.getNowPage());

			// The stored times are split into a two-character hour and the remainder as minutes.
			// For example, fromTime "0930" gives hour "09" and minute "30". A time shorter than
			// two characters throws, and the general handler reports it.
			workDefDto.setFromHour(workDefDto.getFromTime().substring(0, 2));
			workDefDto.setFromMin(workDefDto.getFromTime().substring(2));

			workDefDto.setToHour(workDefDto.getToTime().substring(0, 2));
			workDefDto.setToMin(workDefDto.getToTime().substring(2));

			// A copy is switched back to CREATE so that registWorkInfo inserts a new work instead
			// of updating the source. The next-ID pools are then rebuilt from the loaded IDs.
			workDefDto.setModeFlg(MODE_EDIT);
			// 他ワークからワーク定義を複写
			if (isCopyFlag()) {
				workDefDto.setModeFlg(MODE_CREATE);
			}
			// 次のイベントIDを再生成する
			createNewEventId();

			// 次のアクションIDを再生成する
			createNewActionId();
			
		} catch (ServiceException e) {
			// The service failure is shown. The form falls back to defaults in EDIT mode, keeping
			// whichever DTO was current when the failure happened.
			FacesUtils.addErrorMessage(e.getMessage());
			setBasic();

			// The name is trimmed again so the form redisplays the requested work name rather than
			// an untrimmed or null one.
			String workId = workDefDto.getWorkName();
			workDefDto.setWorkName(nullHandler(workId));
			workDefDto.setModeFlg(MODE_EDIT);

		} catch (Exception ex) {
			// Any other failure is logged and classified into the database-access message or the
			// general message, then gets the same fallback as the service-failure branch.
			LogWriter.exception(ex);
			// チェック処理にエラーの場合 エラーコード6
			String errorMessage = ex.getMessage();
			if (errorMessage != null && (errorMessage.indexOf("DataAccessResourceFailureException") > 0 || errorMessage.indexOf("SQLException") > 0)) {
				FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10100004L, 2L));
			} else {
				FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
			}
			
			setBasic();
			String workId = workDefDto.getWorkName();
			workDefDto.setWorkName(nullHandler(workId));
			workDefDto.setModeFlg(MODE_EDIT);
			
		}

		// This runs after success and failure alike. After an early failure the results are still
		// the empty ones from clearWorkInfo, so the tables render empty.
		setEventDefListDatalist(eventSearchResult.getPageList());
		setActionDefListDatalist(actionSearchResult.getPageList());
		
		LogWriter.methodEnd();
		return WORK_DEF_DET;
	}

	/**
	 * イベント定義表を表す
	 *  
	 */
	public String eventFlip() {
		// Rebuilds the visible event page from eventInfo. It can sort the whole list first, and it
		// sorts the rows of the page it shows. It always returns the event list outcome.
		LogWriter.methodStart();
		try {
			//イベント定義が画面のタブ位置設定用
			tabFlg = 1;

			// ソート状態をチェック
			if (eventSortType != null && !BLANK_STR.equals(eventSortType) && eventSel != null && !BLANK_STR.equals(eventSel)) {
				// With the defaults eventSel "0" and eventSortType "0", this sorts the whole list
				// by event ID in ascending order. Blank values skip the sort.
				Collections.sort(eventInfo, new EventComparator());
			}

			// 各画面で表より、ページ表示数を取得用
			int pageCount = Integer.valueOf(eventCond.getPageCount());

			// ソートの場合1ページ目へ戻りテーブルヘッダのクリックチェック
			if (!headerClickedE.equals(BLANK_STR)) {
				// A non-blank header-click marker means the user re-sorted, so paging restarts at
				// page 1 rather than staying on a page that may now hold different rows.
				eventCond.setPage(1);
			}

			// 各画面で表より、ページ数を取得用
			int nowPage = Integer.valueOf(eventCond.getPage());
			// イベント、アクション定義情報の表示カラム設定
			setUserprofile_event(userColumnInfoService_event.referVisibleColumnList(userInfo, tableid_event));
			setUserprofile_action(userColumnInfoService_action.referVisibleColumnList(userInfo, tableid_action));
			// The page list is sliced from the full eventInfo using the page size and page number
			// kept in eventCond.
			eventSearchResult = new SearchResult(pageCount, nowPage, eventInfo);

		} catch (ServiceException ex) {
			// A failed column-profile lookup only adds a message. The code below still publishes
			// whatever results exist.
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ex.getMessage());
		} catch (Exception ex) {
			LogWriter.exception(ex);
			// チェック処理にエラーの場合 エラーコード6
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}

		// These lines run outside the try block, so even after a failure the previous results are
		// pushed to the display lists.
		setEventDefListDatalist(eventSearchResult.getPageList());
		setActionDefListDatalist(actionSearchResult.getPageList());

		// 表示ページ内をソート
		if (eventDefListDatalist != null && eventDefListDatalist.size() != 0) {
			// This sort uses a different pair of settings than the comparator: eventSortKey picks
			// the field (1 = ID, 2 = comment) and eventSortType1 the direction. It reorders only
			// the current page's rows.
			eventInfoListSort(eventDefListDatalist, eventSortKey, eventSortType1);
		}

		LogWriter.methodEnd();

		// Callers such as updateEventList and deleteEventInfo return this outcome as their own, so
		// their edits always end on the repaged event table.
		return WORK_EVENT_LIST;
	}

	/**
	 * アクション定義表を表す
	 *  
	 */
	public String actionFlip() {
		// Rebuilds the visible action page the same way eventFlip does for events, using
		// actionCond, actionSel, actionSortType and the action sort settings. It always returns
		// the action list outcome.
		LogWriter.methodStart();
		try {
			//アクション定義が画面のタブ位置設定用
			tabFlg = 2;

			// ソート状態をチェック
			if (actionSortType != null && !BLANK_STR.equals(actionSortType) && actionSel != null && !BLANK_STR.equals(actionSel)) {
				// With the defaults actionSel "0" and actionSortType "0", this sorts the whole
				// actionInfo list by action ID in ascending order before paging.
				Collections.sort(actionInfo, new ActionComparator());
			}

			// 各画面で表より、ページ表示数を取得用
			int pageCount = Integer.valueOf(actionCond.getPageCount());

			// ソートの場合1ページ目へ戻りテーブルヘッダのクリックチェック
			if (!headerClickedA.equals(BLANK_STR)) {
				// A non-blank action header-click marker sends paging back to page 1 after a
				// re-sort.
				actionCond.setPage(1);
			}

			// 各画面で表より、ページ数を取得用
			int nowPage = Integer.valueOf(actionCond.getPage());

			// イベント、アクション定義情報の表示カラム設定
			setUserprofile_event(userColumnInfoService_event.referVisibleColumnList(userInfo, tableid_event));
			setUserprofile_action(userColumnInfoService_action.referVisibleColumnList(userInfo, tableid_action));
			// The visible slice is cut from the full actionInfo list using the page size and page
			// number held in actionCond.
			actionSearchResult = new SearchResult(pageCount, nowPage, actionInfo);

		} catch (ServiceException ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ex.getMessage());
		} catch (Exception ex) {
			LogWriter.exception(ex);
			// チェック処理にエラーの場合 エラーコード6
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		// This is outside the try block, so the display lists are refreshed even when the profile
		// lookup failed.
		setEventDefListDatalist(eventSearchResult.getPageList());
		setActionDefListDatalist(actionSearchResult.getPageList());
		
		// 表示ページ内をソート
		if (actionDefListDatalist != null && actionDefListDatalist.size() != 0) {
			// actionSortKey chooses ID (1) or comment (2), and actionSortType1 chooses ascending
			// (0) or descending (1). Only the rows of the current page are reordered.
			actionInfoListSort(actionDefListDatalist, actionSortKey, actionSortType1);
		}

		LogWriter.methodEnd();

		return WORK_ACTION_LIST;
	}

	/**
	 * 追加・更新イベント定義リスト
	 *  @return String
	 */
	public String updateEventList() {
		// Applies the event entry form to the in-memory list. An ID already in the list is
		// replaced, an ID in the removal list is revived as an update, and any other ID is
		// appended as new. Nothing is written to the database until registWorkInfo runs.
		LogWriter.methodStart();
		try {
			//イベント定義が画面のタブ位置設定用
			tabFlg = 1;

			// 画面の入力値からイベント定義を作成
			EventInfoDto eventDto = new EventInfoDto();
			// Text fields are trimmed, and null becomes "". The event type is copied as given.
			eventDto.setWorkName(nullHandler(eventInfoDto.getWorkName()));
			eventDto.setEventId(nullHandler(eventInfoDto.getEventId()));
			eventDto.setComment(nullHandler(eventInfoDto.getComment()));
			eventDto.setEventType(eventInfoDto.getEventType());
			eventDto.setEventName(nullHandler(eventInfoDto.getEventName()));
			eventDto.setSiteName(nullHandler(eventInfoDto.getSiteName()));
			eventDto.setStrings(nullHandler(eventInfoDto.getStrings()));
			// The row takes the agent currently selected on screen, not the agent of the loaded
			// work.
			eventDto.setAgentName(agentName);

			// 特殊文字をエスケープ文字に変換
			workDefDto.setComment(StringUtils.toEscape(workDefDto.getComment()));

			// 既存IDかどうかチェックフラグ
			boolean existID = false;

			// イベントIDがあるかをチェック
			for (int i = 0; eventInfo != null && i < eventInfo.size(); i++) {
				// The lookup is a linear scan by event ID. The first match wins and the loop stops
				// there.
				String id = eventInfo.get(i).getEventId();
				String doFlg = eventInfo.get(i).getDoFlag();
				// 修正の場合
				if (eventDto.getEventId().equals(id)) {
					// A work still being created, or a row already flagged "1" in this session,
					// stays an insert ("1"). Otherwise the row becomes an update ("2").
					if (MODE_CREATE.equals(workDefDto.getModeFlg())
							|| (MODE_EDIT.equals(workDefDto.getModeFlg())
									&& ONE.equals(doFlg))) {
						eventDto.setDoFlag(ONE);
					} else {
						// 取得した排他制御用項目
						eventDto.setOldUpdateDate(eventInfo.get(i)
								.getUpdateDate());
						// The existing row's update date and time are copied as both the old and
						// current values. The service can then compare them against the stored row
						// when saving.
						eventDto.setOldUpdateTime(eventInfo.get(i)
								.getUpdateTime());
						eventDto.setUpdateDate(eventInfo.get(i).getUpdateDate());
						eventDto.setUpdateTime(eventInfo.get(i).getUpdateTime());
						// 更新フラグを設定
						eventDto.setDoFlag(TWO);
					}
					// The new DTO replaces the old one at the same position, so the row keeps its
					// place in the list.
					eventInfo.set(i, eventDto);
					existID = true;
					break;
				}
			}

			// 既存IDがない場合
			if (!existID) {
				// 削除リストをチェック
				boolean existDelID = false;
				// 既存IDをチェック
				for (int j = 0; delEventList != null
						&& j < delEventList.size(); j++) {
					// A row deleted earlier in this session and entered again under the same ID is
					// handled here rather than being inserted anew.
					String delId = delEventList.get(j).getEventId();
					if (eventDto.getEventId().equals(delId)) {
						// The removed row's timestamps carry over, so the revived row is saved as
						// an update against the stored record.
						eventDto.setOldUpdateDate(delEventList.get(j)
								.getUpdateDate());
						eventDto
								.setOldUpdateTime(delEventList.get(j)
										.getUpdateTime());

						eventDto.setUpdateDate(delEventList.get(j)
								.getUpdateDate());
						eventDto
								.setUpdateTime(delEventList.get(j).getUpdateTime());

						// 更新フラグを設定
						eventDto.setDoFlag(TWO);
						// The revived row is appended to the end of eventInfo. It is also removed
						// from delEventList, so registWorkInfo won't delete it.
						eventInfo.add(eventDto);

						delEventList.remove(j);
						existDelID = true;
						break;
					}
				}
				// 完全新規追加場合
				if (!existDelID) {
					// 追加フラグを設定
					eventDto.setDoFlag(ONE);
					// Only a completely new ID reaches this point, and it is appended with the
					// insert flag "1".
					eventInfo.add(eventDto);
				}

				// 次の新規IDを設定
				if (newEventIdList != null && newEventIdList.size() > 0 && !"".equals(workDefDto.getNewEnentId())) {
					// 新規の場合
					workDefDto.setNewEnentId(newEventIdList.get(0));
					// The next suggested ID is taken from the head of the free-ID pool and removed
					// from it, so the following new event gets a different suggestion. Once the
					// suggestion is blank, the pool is not consulted again.
					newEventIdList.remove(0);
				} else if (workDefDto.getModeFlg() != null && MODE_CREATE.equals(workDefDto.getModeFlg())) {
					// 新規作成の場合、IDを再生成
					workDefDto.setWorkName(eventInfoDto.getWorkName());
					// While creating a work, the header takes the work name from the event form,
					// and the pool is rebuilt from scratch under that name.
					createNewEventId();
				} else {
					// In EDIT mode with no free IDs left, the suggestion is blanked.
					// referEventInfo then falls back to the suffix "00".
					workDefDto.setNewEnentId(BLANK_STR);
				}
			}
		} catch (Exception ex) {
			// Errors are only reported. The flip below still repaints the table from whatever
			// state was reached.
			LogWriter.exception(ex);
			// チェック処理にエラーの場合 エラーコード6
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		LogWriter.methodEnd();
		// The returned outcome is the event list, and the table shows the changed list.
		return eventFlip();
	}

	/**
	 * 追加・更新アクションリスト
	 *  
	 */
	public String updateActionList() {
		// Applies the action entry form to the in-memory list in the same way updateEventList does
		// for events. The screen action type is first mapped to a stored type, and mail and start
		// actions get an executable path built for them.
		LogWriter.methodStart();
		try {
			//アクション定義が画面のタブ位置設定用
			tabFlg = 2;

			// 画面の入力値からアクション定義を作成
			ActionInfoDto actionDto = new ActionInfoDto();
			// Text fields are trimmed, and null becomes "". The action type is read raw, so a null
			// type throws and is reported as the general error.
			actionDto.setActionId(nullHandler(actionInfoDto.getActionId()));
			actionDto.setActionName(nullHandler(actionInfoDto.getActionName()));
			actionDto.setActionContent(nullHandler(actionInfoDto.getActionContent()));
			actionDto.setSiteName(nullHandler(actionInfoDto.getSiteName()));
			actionDto.setComment(nullHandler(actionInfoDto.getComment()));
			actionDto.setWorkName(nullHandler(actionInfoDto.getWorkName()));
			String actionType = actionInfoDto.getActionType();
			actionDto.setAgentName(agentName);

			// 特殊文字をエスケープ文字に変換
			workDefDto.setComment(StringUtils.toEscape(workDefDto.getComment()));

			// Only mail and start actions need the agent's installation paths, so only these two
			// types call referAgent.
			if (actionType.equals(MAIL_TYPE) || actionType.equals(START_COMMAND_TYPE)) {
				try {
					// The agent is written into the form DTO because that DTO is what referAgent
					// receives.
					actionInfoDto.setAgentName(agentName);
					agentinfo = workDefService.referAgent(userInfo, actionInfoDto);
				} catch (ServiceException e) {
					String errorMessage = e.getMessage();
					// A database-access cause is replaced by a new ServiceException carrying the
					// database-access message. Any other service error is shown with its own text.
					if (errorMessage.indexOf("DataAccessResourceFailureException") > 0 || errorMessage.indexOf("SQLException") > 0) {
						e = new ServiceException(10100004L, 2L, new String[0], 0L, null);
					} FacesUtils.addErrorMessage(e.getMessage());
					// This returns without calling actionFlip, so the action tables keep their
					// previous page.
					return WORK_ACTION_LIST;
				}
			}
			// JOB, MSG and CMD map to the stored types J, M and C. Mail and start are both stored
			// as J and are told apart only by their executable name and content prefix.
			if (actionType.equals(JOB_TYPE)) {
				actionDto.setActionType(J_TYPE);
			} else if (actionType.equals(MESSAGE_TYPE)) {
				actionDto.setActionType(M_TYPE);
			} else if (actionType.equals(COMMAND_TYPE)) {
				actionDto.setActionType(C_TYPE);
			} else if (actionType.equals(MAIL_TYPE)) {
				actionDto.setActionType(J_TYPE);

				// The event path from the agent data decides where the mail executable is looked
				// up.
				String eventPath = agentinfo.getEventPath().trim();
				// 環境は未設定な場合
				if (eventPath == null || eventPath.length() == 0) {
					// A blank path adds an error and repaints the table without adding the row.
					FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
							10400025L, 1L));
					LogWriter.methodEnd();
					return actionFlip();
				}

				String actionName;
				// パスの形式に応じて実行ファイル名を付加
				if (eventPath.startsWith("/")) {
					// A path starting with "/" is treated as Linux and gets a "/" separator unless
					// it already ends with one. For example, "/opt/ae" becomes
					// "/opt/ae/aremlsend".
					if ('/' == eventPath.charAt(eventPath.length() - 1)) {
						actionName = eventPath + MAIL_NAME_LINUX;
					} else {
						actionName = eventPath + "/" + MAIL_NAME_LINUX;
					}
				} else {
					// Any other path is treated as Windows and gets a backslash separator unless
					// it already ends with one. For example, "C:\ae" becomes
					// "C:\ae\aremlsend.exe".
					if ('\\' == eventPath.charAt(eventPath.length() - 1)) {
						actionName = eventPath + MAIL_NAME_WINDOWS;
					} else {
						actionName = eventPath + "\\" + MAIL_NAME_WINDOWS;
					}
				}
				// The built path overwrites whatever action name the user entered.
				actionDto.setActionName(actionName);
			} else if (actionType.equals(START_COMMAND_TYPE)) {
				actionDto.setActionType(J_TYPE);

				// Start actions use the agent's monitor path instead of the event path.
				String monitorPath = agentinfo.getMonitorPath().trim();
				// 環境は未設定ときは
				if (monitorPath == null
						|| monitorPath.length() == 0) {
					FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
							10400024L, 1L));
					LogWriter.methodEnd();
					// A blank monitor path adds an error and repaints without adding the row.
					return actionFlip();
				}

				String actionName;
				// パスの形式に応じて実行ファイル名を付加
				if (monitorPath.startsWith("/")) {
					// The same separator rule applies. For example, "/opt/mon/" becomes
					// "/opt/mon/cip" without doubling the slash.
					if ('/' == monitorPath.charAt(monitorPath.length() - 1)) {
						actionName = monitorPath + START_NAME_LINUX;
					} else {
						actionName = monitorPath + "/" + START_NAME_LINUX;
					}
				} else {
					if ('\\' == monitorPath.charAt(monitorPath.length() - 1)) {
						actionName = monitorPath + START_NAME_WINDOWS;
					} else {
						actionName = monitorPath + "\\" + START_NAME_WINDOWS;
					}
				}
				actionDto.setActionName(actionName);
				// The leading "S" marks the content as a start command. referActionDetail strips
				// it again when the row is reopened.
				actionDto.setActionContent(S_START + actionDto.getActionContent());

			}

			// 既存IDかどうかチェックフラグ
			boolean existID = false;
			// アクションIDがあるかをチェック
			for (int i = 0; actionInfo != null && i < actionInfo.size(); i++) {
				// Existing actions are matched by ID with a linear scan, and the first match wins.
				String id = actionInfo.get(i).getActionId();
				String doFlg = actionInfo.get(i).getDoFlag();
				// 修正の場合
				if (actionDto.getActionId().equals(id)) {
					// An action stays an insert ("1") while the work is new or while the row is
					// still unsaved. Otherwise it becomes an update ("2") that carries the stored
					// timestamps.
					if (MODE_CREATE.equals(workDefDto.getModeFlg())
							|| (MODE_EDIT.equals(workDefDto.getModeFlg())&& ONE.equals(doFlg))) {
						actionDto.setDoFlag(ONE);
					} else {
						// 取得した排他制御用項目
						actionDto.setOldUpdateDate(actionInfo.get(i).getUpdateDate());
						actionDto.setOldUpdateTime(actionInfo.get(i).getUpdateTime());
						actionDto.setUpdateDate(actionInfo.get(i).getUpdateDate());
						actionDto.setUpdateTime(actionInfo.get(i).getUpdateTime());
						// 更新フラグを設定
						actionDto.setDoFlag(TWO);
					}
					// The replacement keeps the row at its original position.
					actionInfo.set(i, actionDto);
					existID = true;
					break;
				}
			}

			// 既存IDがない場合
			if (!existID) {
				// 削除リストをチェック
				boolean existDelID = false;
				// 既存IDをチェック
				for (int j = 0; delActionList != null
						&& j < delActionList.size(); j++) {
					// If the ID was deleted earlier in this session, the row is revived instead of
					// inserted.
					String delId = delActionList.get(j)
							.getActionId();
					if (actionDto.getActionId().equals(delId)) {
						// The old and current timestamps come from the deleted row, so the save is
						// checked against the stored record.
						actionDto.setOldUpdateDate(delActionList.get(j).getUpdateDate());
						actionDto.setOldUpdateTime(delActionList.get(j).getUpdateTime());
						actionDto.setUpdateDate(delActionList.get(j).getUpdateDate());
						actionDto.setUpdateTime(delActionList.get(j).getUpdateTime());
						// 更新フラグを設定
						actionDto.setDoFlag(TWO);
						// The revived row goes to the end of the list and leaves delActionList,
						// which cancels its pending delete.
						actionInfo.add(actionDto);
						delActionList.remove(j);
						existDelID = true;
						break;
					}
				}
				// 完全新規追加場合
				if (!existDelID) {
					// 追加フラグを設定
					actionDto.setDoFlag(ONE);
					// A never-seen ID is appended with the insert flag.
					actionInfo.add(actionDto);
				}

				// 次の新規IDを設定
				if (newActionIdList != null
						&& newActionIdList.size() > 0
						&& !"".equals(workDefDto.getNewActionId())) {
					// 新規の場合
					workDefDto.setNewActionId(newActionIdList.get(0));
					// The head of the free pool becomes the next suggestion and is consumed. Once
					// the suggestion is blank, the pool is no longer consulted.
					newActionIdList.remove(0);
				} else if (workDefDto.getModeFlg() != null
						&& MODE_CREATE.equals(workDefDto.getModeFlg())) {
					// 新規作成の場合、IDを再生成
					workDefDto.setWorkName(actionInfoDto.getWorkName());
					// While creating a work, the header takes the action form's work name, and the
					// pool is rebuilt under that name.
					createNewActionId();
				} else {
					// With no free IDs left in EDIT mode, the suggestion is blanked, so
					// referActionInfo falls back to the suffix "00".
					workDefDto.setNewActionId(BLANK_STR);
				}
			}

		} catch (Exception ex) {
			LogWriter.exception(ex);
			// チェック処理にエラーの場合 エラーコード6
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		LogWriter.methodEnd();
		// Success and handled errors both end on the repainted action table.
		return actionFlip();
	}

	/**
	 * イベントリスト削除
	 *  
	 */
	public String deleteEventInfo() {
		// Removes the event with the form's ID from eventInfo. A row that was never saved is
		// simply dropped. A stored row is flagged "3" and moved to delEventList, so the next
		// registWorkInfo deletes it.
		LogWriter.methodStart();
		try {
			//イベント定義が画面のタブ位置設定用
			tabFlg = 1;

			// The event to delete is identified only by the ID on the form. If no row matches,
			// nothing changes.
			String eventId = eventInfoDto.getEventId();
			// 新規状態か、修正状態
			String addUpdateFlg = workDefDto.getModeFlg();

			// 特殊文字をエスケープ文字に変換
			workDefDto.setComment(StringUtils.toEscape(workDefDto.getComment()));
			// イベントIDがあるかをチェック
			for (int i = 0; eventInfo != null && i < eventInfo.size(); i++) {
				String id = eventInfo.get(i).getEventId();
				String doFlg = eventInfo.get(i).getDoFlag();
				// equals is called on the form's ID, so a null ID throws, and the catch returns
				// without repainting.
				if (eventId.equals(id)) {
					// In CREATE mode no row exists in storage yet, and a row flagged "1" was added
					// this session, so in both cases the row is just dropped.
					if (MODE_CREATE.equals(addUpdateFlg)
							|| ONE.equals(doFlg)) {
						// 未登録の場合
						eventInfo.remove(i);
					} else {
						// 既存状態の場合
						EventInfoDto eventDto = eventInfo.get(i);
						// The row's own timestamps become its old values, so the delete can be
						// checked against the stored record.
						eventDto.setOldUpdateDate(eventInfo.get(i).getUpdateDate());
						eventDto.setOldUpdateTime(eventInfo.get(i).getUpdateTime());
						eventDto.setWorkName(eventInfo.get(i).getWorkName());
						// 削除フラグを設定
						eventDto.setDoFlag(THREE);
						// The same object moves to the removal list. updateEventList can later
						// revive it if the same ID is entered again.
						delEventList.add(eventDto);
						// Removing at index i inside the loop is safe only because the loop breaks
						// right after.
						eventInfo.remove(i);
					}

					// 次のイベントIDを再生成する
					createNewEventId();

					break;

				}
			}

		} catch (Exception ex) {
			LogWriter.exception(ex);
			// チェック処理にエラーの場合 エラーコード6
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
			// Unlike the success path, a failure returns straight to the event list without
			// repaging.
			return WORK_EVENT_LIST;
		}

		LogWriter.methodEnd();
		// The flip repaints the table and recomputes the page count after the row disappears.
		return eventFlip();
	}

	/**
	 * アクションリスト削除
	 *  
	 */
	public String deleteActionInfo() {
		// Removes the action with the form's ID. A row that was never saved is dropped. A stored
		// row is flagged "3" and queued in delActionList for deletion on the next registWorkInfo.
		LogWriter.methodStart();
		try {
			//アクション定義が画面のタブ位置設定用
			tabFlg = 2;

			// Only the form's action ID is used to pick the row. No match means no change.
			String actionId = actionInfoDto.getActionId();
			// 新規状態か、修正状態
			String addUpdateFlg = workDefDto.getModeFlg();

			// 特殊文字をエスケープ文字に変換
			workDefDto.setComment(StringUtils.toEscape(workDefDto.getComment()));

			// アクションIDがあるかをチェック
			for (int i = 0; actionInfo != null && i < actionInfo.size(); i++) {
				String id = actionInfo.get(i)
						.getActionId();
				String doFlg = actionInfo.get(i).getDoFlag();
				// A null form ID throws here. Unlike deleteEventInfo, the failure path still ends
				// in actionFlip.
				if (actionId.equals(id)) {
					// New works and rows flagged "1" have nothing stored, so the row just leaves
					// the list.
					if (MODE_CREATE.equals(addUpdateFlg)
							|| ONE.equals(doFlg)) {
						// 未登録の場合
						actionInfo.remove(i);
					} else {
						// 既存状態の場合
						ActionInfoDto actionDto = actionInfo.get(i);
						// The row's own timestamps become its old values, so the delete can be
						// checked against the stored record.
						actionDto.setOldUpdateDate(actionInfo.get(i).getUpdateDate());
						actionDto.setOldUpdateTime(actionInfo.get(i).getUpdateTime());
						actionDto.setWorkName(actionInfo.get(i).getWorkName());
						// 削除フラグを設定
						actionDto.setDoFlag(THREE);
						// Queued rows can be revived by updateActionList when the same ID is
						// entered again.
						delActionList.add(actionDto);
						actionInfo.remove(i);
					}
					// 次のアクションIDを再生成する
					createNewActionId();
					break;
				}
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			// チェック処理にエラーの場合 エラーコード6
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		LogWriter.methodEnd();
		// The repaint recomputes the pages after the removal.
		return actionFlip();
	}

	/**
	 * 次のイベント定義IDを再生成する
	 */
	private void createNewEventId() {
		// Rebuilds the pool of free event IDs from scratch and takes its first entry as the
		// suggested next ID. IDs are the work name plus a two-digit suffix from 00 to 99.
		newEventIdList = new ArrayList<String>();
		ArrayList<String> eventIdList = new ArrayList<String>();
		// リスト内の既存イベントIDを取得
		for (int i = 0; eventInfo != null && i < eventInfo.size(); i++) {
			// Collects every ID in eventInfo, including IDs whose prefix differs from the current
			// work name.
			eventIdList.add((eventInfo.get(i)).getEventId());
		}
		// Candidates run in ascending order, so the pool is sorted and its head is the lowest free
		// suffix.
		for (int i = 0; i < 100; i++) {
			String workId = workDefDto.getWorkName();
			// Suffixes below 10 are zero-padded: 7 gives "07" and 42 gives "42". With work name
			// "W1", candidate 7 is "W107".
			if (i < 10) {
				workId += "0" + String.valueOf(i);
			} else {
				workId += String.valueOf(i);
			}
			// Each candidate is checked against the collected IDs by an exact string match.
			boolean isHaveID = false;
			for (int j = 0; j < eventIdList.size(); j++) {
				if (workId.equals(eventIdList.get(j))) {
					isHaveID = true;
					break;
				}
			}
			// For example, with work "W1" and existing IDs "W100" and "W101", the pool becomes
			// "W102" through "W199".
			if (!isHaveID) {
				newEventIdList.add(workId);
			}
		}

		// The head of the pool becomes the suggestion and is removed from the pool. Exactly 100
		// existing events, or an empty pool, give a blank suggestion. In the example above the
		// suggestion is "W102".
		if (!(eventIdList.size() == 100) && newEventIdList != null
				&& newEventIdList.size() > 0) {
			// 新規の場合
			workDefDto.setNewEnentId(newEventIdList.get(0));

			newEventIdList.remove(0);
		} else {
			workDefDto.setNewEnentId(BLANK_STR);
		}
	}

	/**
	 * 次のアクション定義IDを再生成する
	 */
	private void createNewActionId() {
		// Works like createNewEventId, but for actions: the free-ID pool is rebuilt and its lowest
		// entry is suggested.
		newActionIdList = new ArrayList<String>();
		ArrayList<String> actionIdList = new ArrayList<String>();
		// リスト内の既存アクションIDを取得
		for (int i = 0; actionInfo != null
				&& i < actionInfo.size(); i++) {
			actionIdList.add((actionInfo.get(i)).getActionId());
		}

		// Candidates are the work name plus suffixes "00" to "99" in order. Any candidate not
		// already used as an action ID joins the pool.
		for (int i = 0; i < 100; i++) {
			String workId = workDefDto.getWorkName();
			if (i < 10) {
				workId += "0" + String.valueOf(i);
			} else {
				workId += String.valueOf(i);
			}
			boolean isHaveID = false;
			for (int j = 0; j < actionIdList.size(); j++) {
				if (workId.equals(actionIdList.get(j))) {
					isHaveID = true;
					break;
				}
			}

			if (!isHaveID) {
				newActionIdList.add(workId);
			}
		}

		// The first free ID becomes the suggestion and is consumed. With exactly 100 actions or no
		// free ID, the suggestion is blank.
		if (!(actionIdList.size() == 100)
				&& newActionIdList != null
				&& newActionIdList.size() > 0) {
			// 新規の場合
			workDefDto.setNewActionId(newActionIdList.get(0));

			newActionIdList.remove(0);
		} else {
			workDefDto.setNewActionId(BLANK_STR);
		}
	}
	
	/**
	 * ワークの一覧を読み込む
	 * @return String
	 */
	public String referWorkSearchList() {
		// Runs the work list search with the filters from searchWorkDefDto and refreshes the agent
		// choice lists, which the list screen also uses. The detail editor's state is cleared
		// first. It always returns the list outcome.
		LogWriter.methodStart();
		try {
			// 現在のオブジェクトの情報を削除する
			clearWorkInfo();
			// 一覧の表示件数を取得
			int pageCount = userInfo.getUserProfile().getDisplistNum();
			// A list-number flag of "0" forces the page size to be reapplied even when it hasn't
			// changed.
			if (pageCount != PAGE_COUNT || "0".equals(listNumFlg)) {
				// PAGE_COUNT is static, so the new size is seen by every instance of this class,
				// not just this one.
				PAGE_COUNT = pageCount;
				condition.setPageCount(pageCount);
			}

			// エージェントNO取得
			agentNo = baseUtils.referAgentNo(agentName);
			// Loads three selection lists: the agent names, and two lists found by the agent
			// number that baseUtils derives from agentName.
			agentNameList = workDefService.referAgentNameList(userInfo, agentName);
			// AE用エージェントの選択リスト
			aEagentNameList = workDefService.referAeagentNameList(userInfo, agentNo);

			// 起動可能エージェント			
			startCmdAgentList = workDefService.referStartCmdEventAgentList(userInfo, agentNo);
			
			// The key DTO persists inside condition between searches, so each field set below
			// overwrites the previous search's value.
			WorkDefDto key = (WorkDefDto) condition.getKeyDto();
			// The search is limited to the currently selected agent, and the name and comment
			// filters are trimmed.
			key.setAgentName(agentName);
			key.setWorkName(nullHandler(searchWorkDefDto.getWorkName()));
			key.setComment(nullHandler(searchWorkDefDto.getComment()));
			String fromHour = searchWorkDefDto.getFromHour();
			String fromMin = searchWorkDefDto.getFromMin();
			String toHour = searchWorkDefDto.getToHour();
			String toMin = searchWorkDefDto.getToMin();
			// Blank time filters widen the range. Start fields default to "00", the end hour to
			// "23" and the end minute to "59".
			if (fromHour == null || BLANK_STR.equals(fromHour)) {
				fromHour = NEW_ZERO; 
			}
			if (fromMin == null || BLANK_STR.equals(fromMin)) {
				fromMin = NEW_ZERO;
			}
			if (toHour == null || BLANK_STR.equals(toHour)) {
				toHour = TWO_THREE;
			}
			if (toMin == null || BLANK_STR.equals(toMin)) {
				toMin = FIVE_NINE;
			}

			// Hour and minute are joined as HHMM. For example, fromHour "08" with a blank minute
			// gives "0800", and blank end fields give "2359".
			key.setFromTime(fromHour + fromMin);
			key.setToTime(toHour + toMin);
			// The watch and action flags pass through untrimmed. The event and action ID filters
			// are trimmed.
			key.setWatchFlag(searchWorkDefDto.getWatchFlag());
			key.setDoAction(searchWorkDefDto.getDoAction());
			key.setEventId(nullHandler(searchWorkDefDto.getEventId()));
			key.setActionId(nullHandler(searchWorkDefDto.getActionId()));
			// The sort type and column come from workDefDto, not the search form. When they are
			// blank, the key keeps its earlier values.
			String sortType = workDefDto.getSortType();
			String selectedCol = workDefDto.getSelectedCol();
			if (sortType != null && !BLANK_STR.equals(sortType)) {
				key.setSortType(sortType);
			}
			if (selectedCol != null && !BLANK_STR.equals(selectedCol)) {
				key.setSelectedCol(selectedCol);
			}

			// 表示カラムの設定
			super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableid));

			// 検索結果
			searchResult = workDefService.referWorkList(userInfo, condition, MODE_SEARCH);
			// The service may correct the requested page, so the condition takes back the page
			// number and page count the result reports.
			condition.setPage(searchResult.getNowPage());
			condition.setPageCount(searchResult.getPageCount());
			// An empty page is reported with the same message as the 10200001 service error below.
			if (searchResult.getPageList() == null
					|| searchResult.getPageList().size() == 0) {
				String errMsg = ErrorMessage.getMessage(6L, new String[0]);
				FacesUtils.addErrorMessage(errMsg);
			}
		} catch (ServiceException e) {
			// Service error code 10200001 is shown as that same empty-result message. Other
			// service errors show their own text.
			if (e.getErrorCode() == 10200001) {
				e = new ServiceException(ErrorMessage.getMessage(6L));
			}
			FacesUtils.addErrorMessage(e.getMessage());
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage
					.getErrorMessage(10000006L, 1L));
		}
		LogWriter.methodEnd();
		// Failures only add messages. The previous searchResult stays in place unless the search
		// itself succeeded.
		return WORK_DEFINE_LIST;
	}

	/**
	 * ワーク登録
	 *  
	 */
	public String registWorkInfo() {
		// Saves the edited work. In CREATE mode it inserts the work and adds a watch entry.
		// Otherwise it updates the work against the snapshot taken at load time, passing the
		// queued deletions. After a successful save it reloads the work through referForUpd.
		LogWriter.methodStart();
		try {
			// イベント、アクション定義情報の表示カラム設定
			setUserprofile_event(userColumnInfoService_event.referVisibleColumnList(userInfo, tableid_event));
			// Column visibility is refreshed first, so the page shows current columns even if the
			// save fails.
			setUserprofile_action(userColumnInfoService_action.referVisibleColumnList(userInfo, tableid_action));
						
			// 登録イベントリスト,アクションリストを設定する
			setEventDefListDatalist(eventInfo);
			// The display lists are pointed at the full working lists rather than a page slice,
			// until the reload repaginates them.
			setActionDefListDatalist(actionInfo);
			// The DTO sent to the service carries the complete event and action lists, with their
			// 1/2 flags marking inserts and updates.
			workDefDto.setEventInfoList(eventInfo);
			workDefDto.setActionInfoList(actionInfo);
			
			// The save is made under the agent currently selected on screen.
			workDefDto.setAgentName(agentName);
			// 特殊文字をエスケープ文字に変換
			workDefDto.setComment(StringUtils.toEscape(workDefDto.getComment()));
			// The mode flag set by referAgentNameList or referWorkInfo decides between the insert
			// and update paths.
			if (MODE_CREATE.equals(workDefDto.getModeFlg())) {
				// The work is inserted first, and only then registered for watching.
				workDefService.registWorkInfo(userInfo, workDefDto);
				String workName = workDefDto.getWorkName();
				workDefService.addWatchWork(userInfo, workName);
				// ワーク定義登録後、ワーク定義詳細ページを表す
				FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(10400021L, new String[0]));
				// After an insert the editor switches to EDIT, so a second save updates instead of
				// inserting again.
				workDefDto.setModeFlg(MODE_EDIT);
			} else {
				// 削除対象を設定
				workDefDto.setDelEventList(delEventList);
				// The queued deletions travel with the update. Rows removed from a new work never
				// reach these lists.
				workDefDto.setDelActionList(delActionList);
				// The snapshot gets the current agent too, so the old and new DTOs name the same
				// agent.
				oldWorkDefDto.setAgentName(agentName);
				// The service receives both the edited DTO and the snapshot from load time.
				workDefService.updateWorkInfo(userInfo, workDefDto, oldWorkDefDto);
				String workName = workDefDto.getWorkName();
				// The watch entry is removed and added again, so it reflects the updated
				// definition.
				workDefService.delWatchWork(userInfo, workName);
				workDefService.addWatchWork(userInfo, workName);
				// ワーク定義DB更新後で、メッセージ文を表す
				FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(10400022L, new String[0]));
			}

			// The name read here is the saved one, which is used to reload the work from storage.
			String workId = workDefDto.getWorkName();

			// 画面再設定
			referForUpd(workId);

		} catch (ServiceException e) {
			// A service failure returns immediately, keeping the unsaved in-memory edits for
			// correction.
			FacesUtils.addErrorMessage(e.getMessage());
			return WORK_DEF_DET;
		} catch (Exception ex) {
			LogWriter.exception(ex);
			// チェック処理にエラーの場合 エラーコード6
			String errorMessage = ex.getMessage();
			if (errorMessage != null && (errorMessage.indexOf("DataAccessResourceFailureException") > 0 || errorMessage.indexOf("SQLException") > 0)) {
				FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10100004L, 2L));
			} else {
				FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
			}
		}
		// 設定完了後、ワーク定義画面に戻り
		LogWriter.methodEnd();
		return WORK_DEF_DET;
	}

	/**
	 * ワーク定義更新後、画面再設定
	 *  @param workId String<br>ワークId
	 */
	public void referForUpd(String workId) {
		// Reloads a work by name after a save. It works like referWorkInfo without copy handling
		// or column profiles. Paging restarts at page 1 with the page sizes already held by
		// eventCond and actionCond.
		LogWriter.methodStart();
		try {
			//現在のオブジェクトの情報を削除する
			clearWorkInfo();
			// The lookup uses the trimmed work name.
			WorkDefDto requestDto = new WorkDefDto();
			requestDto.setWorkName(nullHandler(workId));
			// The service result replaces workDefDto, and its event and action lists become the
			// working lists.
			workDefDto = workDefService.referWorkInfo(userInfo, requestDto);
			eventInfo = workDefDto.getEventInfoList();

			for (int i = 0; eventInfo != null && i < eventInfo.size(); i++) {
				EventInfoDto eventDto = eventInfo.get(i);
				eventDto.setAgentName(agentName);
				eventInfo.set(i, eventDto);
			}

			actionInfo = workDefDto.getActionInfoList();

			for (int i = 0; actionInfo != null && i < actionInfo.size(); i++) {
				ActionInfoDto actionDto = actionInfo.get(i);
				actionDto.setAgentName(agentName);
				actionInfo.set(i, actionDto);
			}

			// 更新前に原文を保存
			oldWorkDefDto = (WorkDefDto) workDefDto.clone();

			// The snapshot for the next update is taken from this reload. The agent choice list is
			// then refreshed.
			agentNameList = workDefService.referAgentNameList(userInfo, agentName);

			// Unlike referWorkInfo, the page sizes come from the existing conditions rather than
			// the user profile.
			eventSearchResult = new SearchResult(eventCond.getPageCount(), 1, eventInfo);
			actionSearchResult = new SearchResult(actionCond.getPageCount(), 1, actionInfo);
			// Here the display lists are set inside the try block, so a failure leaves them as
			// clearWorkInfo left them.
			setEventDefListDatalist(eventSearchResult.getPageList());
			setActionDefListDatalist(actionSearchResult.getPageList());

			// The four-character stored times are split into hour and minute. For example, toTime
			// "2359" gives "23" and "59".
			workDefDto.setFromHour(workDefDto.getFromTime().substring(0, 2));
			workDefDto.setFromMin(workDefDto.getFromTime().substring(2));
			workDefDto.setToHour(workDefDto.getToTime().substring(0, 2));
			workDefDto.setToMin(workDefDto.getToTime().substring(2));

			// The editor stays in EDIT mode, and both ID pools are rebuilt from the reloaded rows.
			workDefDto.setModeFlg(MODE_EDIT);

			// 次のイベントIDを再生成する
			createNewEventId();

			// 次のアクションIDを再生成する
			createNewActionId();

		} catch (ServiceException e) {
			// On failure the editor keeps the given work name with defaults in EDIT mode, so the
			// user sees which work failed to load.
			FacesUtils.addErrorMessage(e.getMessage());
			setBasic();

			workDefDto.setWorkName(nullHandler(workId));
			workDefDto.setModeFlg(MODE_EDIT);
		} catch (Exception ex) {
			LogWriter.exception(ex);
			// チェック処理にエラーの場合 エラーコード6
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
			setBasic();
			workDefDto.setWorkName(nullHandler(workId));
			workDefDto.setModeFlg(MODE_EDIT);
		}

		LogWriter.methodEnd();
	}

	/**
	 * イベント情報セットする
	 *  @return String
	 */
	public String referEventInfo() {
		// Prepares a blank event form for adding a row. The ID is pre-filled with the suggestion
		// from the free-ID pool, or with the work name plus "00".
		LogWriter.methodStart();
		try {
			// A new form DTO and cleared message fields avoid showing values from the last opened
			// event.
			eventInfoDto = new EventInfoDto();
			startPositon = BLANK_STR;
			strings = BLANK_STR;
			// The suggestion may have been made under another work name, so its prefix is checked
			// below.
			String newEventId = workDefDto.getNewEnentId();
			String workId = workDefDto.getWorkName();
			String newEventIdName = BLANK_STR;

			// The prefix is everything except the last two characters. For example, "W103" gives
			// "W1".
			if (newEventId != null) {
				if (newEventId != BLANK_STR) {
					newEventIdName = newEventId.substring(0, newEventId.length() - 2);
				}
			}

			// 事前にセットされたイベントID及びワークIDをセットする
			if (workId.equals(newEventIdName) && !BLANK_STR.equals(newEventId)) {
				// The suggestion is used only when its prefix equals the current work name. With
				// work "W1" and suggestion "W103", the form gets "W103".
				eventInfoDto.setEventId(newEventId);
				eventInfoDto.setWorkName(workId);
			} else {
				// Otherwise the form gets the work name plus "00". For example, if the work is
				// renamed to "W2" while the suggestion is "W103", the form gets "W200".
				eventInfoDto.setEventId(workId + NEW_ZERO);
				eventInfoDto.setWorkName(workId);
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			// チェック処理にエラーの場合 エラーコード6
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		LogWriter.methodEnd();
		return WORK_EVENT_DETAILS;
	}

	/**
	 * イベント詳細情報をセットする
	 *  @return String
	 */
	public String referEventDetail() {
		// Opens an existing event row in the entry form. For message-type events it also splits
		// the stored string into its parts for the form.
		LogWriter.methodStart();
		try {
			// The form's current ID selects the row. If no row on the current page matches, the
			// form keeps its current DTO.
			String eventId = eventInfoDto.getEventId();
			for (int i = 0; i < eventSearchResult.getPageList().size(); i++) {
				// Only rows on the visible page are searched, not the full eventInfo list.
				EventInfoDto eventDto = (EventInfoDto) eventSearchResult.getPageList().get(i);
				String eventIdDb = eventDto.getEventId();
				// 修正状態の場合
				if (eventIdDb.equals(eventId)) {
					// The list row itself becomes the form DTO, so the escaping below also changes
					// the row held in eventInfo.
					eventInfoDto = eventDto;
					break;
				}
			}

			// The name and string are escaped before display.
			eventInfoDto.setEventName(StringUtils.toEscape(eventInfoDto.getEventName()));
			eventInfoDto.setStrings(StringUtils.toEscape(eventInfoDto.getStrings()));

			// 「/」区切りの文字列を分割して画面項目に設定
			String eventType = eventInfoDto.getEventType();
			// Message events ("M") keep the start position and the string in one "/"-separated
			// value.
			String stringsReq = eventInfoDto.getStrings();
			if (M_TYPE.equals(eventType)) {
				// For example, "3/x/abc" splits into start position "3" and string "abc". The
				// middle part is not used.
				String[] stringsIn = stringsReq.split("/");
				// A value with fewer than three parts throws here, and the catch reports the
				// general error.
				startPositon = stringsIn[0];
				strings = stringsIn[2];
			}
			
		} catch (Exception ex) {
			LogWriter.exception(ex);
			// チェック処理にエラーの場合 エラーコード6
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		LogWriter.methodEnd();
		return WORK_EVENT_DETAILS;
	}

	/**
	 * アクション情報セットする
	 *  @return String
	 */
	public String referActionInfo() {
		// Prepares a blank action form with the ID pre-filled. It applies the same prefix check
		// against the work name that referEventInfo uses.
		LogWriter.methodStart();
		try {
			// The form DTO and the command text are reset, so the last opened action's values
			// don't appear.
			actionInfoDto = new ActionInfoDto();
			actionContent = BLANK_STR;
			// The suggestion comes from the free action-ID pool via workDefDto.
			String newActionId = workDefDto.getNewActionId();
			String workId = workDefDto.getWorkName();
			String newActionIdName = BLANK_STR;

			if (newActionId != null) {
				if (newActionId != BLANK_STR) {
					// Dropping the two-digit suffix leaves the work name the suggestion was made
					// for. For example, "W112" gives "W1".
					newActionIdName = newActionId.substring(0, newActionId.length() - 2);
				}
			}

			// 事前にセットされたアクションID及びワークIDをセットする
			if (workId.equals(newActionIdName) && !BLANK_STR.equals(newActionId)) {
				// A matching prefix keeps the pool's suggestion. For example, work "W1" with
				// suggestion "W112" gives "W112".
				actionInfoDto.setActionId(newActionId);
				actionInfoDto.setWorkName(workId);
			} else {
				// A mismatch or blank suggestion falls back to the work name plus "00".
				actionInfoDto.setActionId(workId + NEW_ZERO);
				actionInfoDto.setWorkName(workId);
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			// チェック処理にエラーの場合 エラーコード6
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		LogWriter.methodEnd();
		return WORK_ACTION_DETAILS;
	}

	/**
	 * アクション詳細情報をセットする
	 *  
	 */
	public String referActionDetail() {
		// Opens an existing action row in the entry form, turning the stored type back into the
		// screen type. It reverses the mapping done in updateActionList.
		LogWriter.methodStart();
		try {
			// The form's ID selects the row, using only the rows of the visible page.
			String actionId = actionInfoDto.getActionId();

			// アクションIDでアクション詳細情報を画面に表す
			for (int i = 0; i < actionSearchResult.getPageList().size(); i++) {
				// The list row itself becomes the form DTO, so the changes below apply to that
				// row.
				ActionInfoDto actionDto = (ActionInfoDto) actionSearchResult.getPageList().get(i);
				String actionIdDb = actionDto.getActionId();

				// 修正状態の場合
				if (actionId.equals(actionIdDb)) {
					// From here on, edits to the form DTO are edits to the row in actionInfo.
					actionInfoDto = actionDto;
					break;
				}
			}

			// The stored name and site are kept before the form's site name is cleared. The work
			// name on the header is also taken from the row.
			String actionName = actionInfoDto.getActionName();
			String actionSiteName = actionInfoDto.getSiteName();
			// ジョブ,起動
			String actionType = actionInfoDto.getActionType();
			// JOBの時、実行ファイル名とアクション内容の先頭文字で種別を判断する
			String actionContentReq = actionInfoDto.getActionContent();
			// ワーク名を設定
			workDefDto.setWorkName(actionInfoDto.getWorkName());
			//siteName初期化
			actionInfoDto.setSiteName(BLANK_STR);
			// The bean-level site name starts blank. Only mail and start rows fill it.
			siteName = BLANK_STR;
			// Stored type J covers job, mail and start actions. The executable name and the
			// content's first character tell them apart.
			if (J_TYPE.equals(actionType)) {
				String actionCon = BLANK_STR;

				// The prefix is read only when the content has more than one character. A content
				// of just "S" is therefore not treated as a start command.
				if (actionContentReq.length() > 1) {
					actionCon = actionContentReq.substring(0, 1);
				}

				// A start executable together with the "S" prefix marks a start action. For
				// example, name "/opt/mon/cip" with content "Sabc" is shown as START with command
				// "abc".
				if ((actionName.endsWith(START_NAME_WINDOWS) || actionName.endsWith(START_NAME_LINUX)) && S_START.equals(actionCon)) {
					actionContent = actionContentReq.substring(1);
					actionInfoDto.setActionType(START_COMMAND_TYPE);
					siteName = actionSiteName;
				} else if (actionName.endsWith(MAIL_NAME_WINDOWS) || actionName.endsWith(MAIL_NAME_LINUX)) {
					// A mail executable marks a mail row. Its site goes into the bean's siteName
					// rather than the DTO.
					actionInfoDto.setActionType(MAIL_TYPE);
					siteName = actionSiteName;
				} else {
					// Any other J row is a plain job, and its site stays on the DTO.
					actionInfoDto.setActionType(JOB_TYPE);
					actionInfoDto.setSiteName(actionSiteName);
				}
			} else if (M_TYPE.equals(actionType)) {
				// Message and command rows map back to MSG and CMD with their site on the DTO.
				// Other stored types keep their value.
				actionInfoDto.setActionType(MESSAGE_TYPE);
				actionInfoDto.setSiteName(actionSiteName);
			} else if (C_TYPE.equals(actionType)) {
				actionInfoDto.setActionType(COMMAND_TYPE);
				actionInfoDto.setSiteName(actionSiteName);
			}
			
			// The action name and content are escaped for display after the type has been decided.
			actionInfoDto.setActionName(StringUtils.toEscape(actionInfoDto.getActionName()));
			actionInfoDto.setActionContent(StringUtils.toEscape(actionInfoDto.getActionContent()));
			
		} catch (Exception ex) {
			LogWriter.exception(ex);
			// チェック処理にエラーの場合 エラーコード6
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		LogWriter.methodEnd();

		return WORK_ACTION_DETAILS;
	}

	/**
	 * 複数エージェント名リスト
	 *  @return ArrayList<?>
	 */
	public ArrayList<SelectItem> getAgentNameList() {
		return agentNameList;
	}

	/**
	 * 複数エージェント名リスト
	 *  @param agentNameList ArrayList<?><br>複数エージェント名リスト
	 */
	public void setAgentNameList(ArrayList<SelectItem> agentNameList) {
		this.agentNameList = agentNameList;
	}

	/**
	 * 検索の結果
	 *  @return SearchResult
	 */
	public SearchResult getSearchResult() {
		return searchResult;
	}

	/**
	 * 検索の結果を設定する
	 *  @param searchResult SearchResult<br>検索の結果
	 */
	public void setSearchResult(SearchResult searchResult) {
		this.searchResult = searchResult;
	}

	/**
	 * ビジネスロジック
	 *  @return WorkDefService
	 */
	public WorkDefService getWorkDefService() {
		return workDefService;
	}

	/**
	 * ビジネスロジックを設定する
	 *  @param workDefService WorkDefService<br>ビジネスロジック
	 */
	public void setWorkDefService(WorkDefService workDefService) {
		this.workDefService = workDefService;
	}

	/**  
	 * 検索.ワーク定義DTO
	 * @return Condition
	 */
	public Condition getCondition() {
		return condition;
	}

	/**
	 * 検索.ワーク定義DTO
	 * @param condition Condition<br>検索.ワーク定義DTO
	 */
	public void setCondition(Condition condition) {
		this.condition = condition;
	}

	/**
	 * 前後の空白を除き、null・空白のみの場合は空文字に変換する
	 * @param data String<br>変換したい文字列
	 * @return String<br>変換後の文字列
	 */
	private String nullHandler(String data) {
		// Trims the value. For example, "  ab " becomes "ab". Null and whitespace-only text both
		// become "".
		if (data == null || data.trim().length() <= 0) {
			return BLANK_STR;
		} else {
			return data.trim();
		}
	}

	/**
	 * イベント情報定義情報
	 * @return SearchResult
	 */
	public SearchResult getEventSearchResult() {
		return eventSearchResult;
	}

	/**
	 *  イベント情報定義情報
	 * @param eventSearchResult SearchResult<br>イベント情報定義情報
	 */
	public void setEventSearchResult(SearchResult eventSearchResult) {
		this.eventSearchResult = eventSearchResult;
	}

	/**
	 *  検索.イベント定義DTO
	 * @return Condition
	 */
	public Condition getEventCond() {
		return eventCond;
	}

	/**
	 * 検索.イベント定義DTO
	 * @param eventCond Condition<br>検索.イベント定義DTO
	 */
	public void setEventCond(Condition eventCond) {
		this.eventCond = eventCond;
	}

	/**
	 * ワーク定義DTO
	 * @return WorkDefDto
	 */
	public WorkDefDto getWorkDefDto() {
		return workDefDto;
	}

	/**
	 * ワーク定義DTO
	 * @param workDefDto WorkDefDto<br>ワーク定義DTO
	 */
	public void setWorkDefDto(WorkDefDto workDefDto) {
		this.workDefDto = workDefDto;
	}

	/**
	 * アクション情報定義情報
	 * @return the actionSearchResult
	 */
	public SearchResult getActionSearchResult() {
		return actionSearchResult;
	}

	/**
	 * アクション情報定義情報
	 * @param actionSearchResult the actionSearchResult to set
	 */
	public void setActionSearchResult(SearchResult actionSearchResult) {
		this.actionSearchResult = actionSearchResult;
	}

	/**
	 * 検索.アクション定義DTO
	 * @return the actionCond
	 */
	public Condition getActionCond() {
		return actionCond;
	}

	/**
	 * 検索.アクション定義DTO
	 * @param actionCond the actionCond to set
	 */
	public void setActionCond(Condition actionCond) {
		this.actionCond = actionCond;
	}

	/**
	 * ワーク定義検索DTO
	 * @return the searchWorkDefDto
	 */
	public WorkDefDto getSearchWorkDefDto() {
		return searchWorkDefDto;
	}

	/**
	 * ワーク定義検索DTO
	 * @param searchWorkDefDto the searchWorkDefDto to set
	 */
	public void setSearchWorkDefDto(WorkDefDto searchWorkDefDto) {
		this.searchWorkDefDto = searchWorkDefDto;
	}

	/**
	 * イベント情報DTO
	 * @return the eventInfoDto
	 */
	public EventInfoDto getEventInfoDto() {
		return eventInfoDto;
	}

	/**
	 * イベント情報DTO
	 * @param eventInfoDto the eventInfoDto to set
	 */
	public void setEventInfoDto(EventInfoDto eventInfoDto) {
		this.eventInfoDto = eventInfoDto;
	}

	/**
	 * アクション情報定義DTO
	 * @return the actionInfoDto
	 */
	public ActionInfoDto getActionInfoDto() {
		return actionInfoDto;
	}

	/**
	 * アクション情報定義DTO
	 * @param actionInfoDto the actionInfoDto to set
	 */
	public void setActionInfoDto(ActionInfoDto actionInfoDto) {
		this.actionInfoDto = actionInfoDto;
	}

	/**
	 * イベントリスト
	 * @return the eventInfo
	 */
	public List<EventInfoDto> getEventInfo() {
		return eventInfo;
	}

	/**
	 * イベントリスト
	 * @param eventInfo the eventInfo to set
	 */
	public void setEventInfo(List<EventInfoDto> eventInfo) {
		this.eventInfo = eventInfo;
	}

	/**
	 * アクションリスト
	 * @return the actionInfo
	 */
	public List<ActionInfoDto> getActionInfo() {
		return actionInfo;
	}

	/**
	 * アクションリスト
	 * @param actionInfo the actionInfo to set
	 */
	public void setActionInfo(List<ActionInfoDto> actionInfo) {
		this.actionInfo = actionInfo;
	}

	/**
	 * 元ワーク定義DTO
	 * @return the oldWorkDefDto
	 */
	public WorkDefDto getOldWorkDefDto() {
		return oldWorkDefDto;
	}

	/**
	 * 元ワーク定義DTO
	 * @param oldWorkDefDto the oldWorkDefDto to set
	 */
	public void setOldWorkDefDto(WorkDefDto oldWorkDefDto) {
		this.oldWorkDefDto = oldWorkDefDto;
	}

	/**
	 * 新規イベント定義IDリスト
	 * @return the newEventIdList
	 */
	public ArrayList<String> getNewEventIdList() {
		return newEventIdList;
	}

	/**
	 * 新規イベント定義IDリスト
	 * @param newEventIdList the newEventIdList to set
	 */
	public void setNewEventIdList(ArrayList<String> newEventIdList) {
		this.newEventIdList = newEventIdList;
	}

	/**
	 * 新規アクション定義IDリスト
	 * @return the newActionIdList
	 */
	public ArrayList<String> getNewActionIdList() {
		return newActionIdList;
	}

	/**
	 * 新規アクション定義IDリスト
	 * @param newActionIdList the newActionIdList to set
	 */
	public void setNewActionIdList(ArrayList<String> newActionIdList) {
		this.newActionIdList = newActionIdList;
	}

	/**
	 * 削除イベント定義IDリスト
	 * @return the delEventList
	 */
	public ArrayList<EventInfoDto> getDelEventList() {
		return delEventList;
	}

	/**
	 * 削除イベント定義IDリスト
	 * @param delEventList the delEventList to set
	 */
	public void setDelEventList(ArrayList<EventInfoDto> delEventList) {
		this.delEventList = delEventList;
	}

	/**
	 * 削除アクション定義IDリスト
	 * @return the delActionList
	 */
	public ArrayList<ActionInfoDto> getDelActionList() {
		return delActionList;
	}

	/**
	 * 削除アクション定義IDリスト
	 * @param delActionList the delActionList to set
	 */
	public void setDelActionList(ArrayList<ActionInfoDto> delActionList) {
		this.delActionList = delActionList;
	}

	/**
	 * イベント用の比較方法
	 *  
	 */
	class EventComparator implements Comparator<Object> {
		public int compare(Object o1, Object o2) {
			// Orders events using the bean's current eventSel and eventSortType, read on each
			// call. Sel "0" compares IDs, and any other value compares comments.
			EventInfoDto s1 = (EventInfoDto) o1;
			EventInfoDto s2 = (EventInfoDto) o2;
			if (eventSel.equals("0")) {
				// An eventSortType of "1" reverses the natural string order, and any other value
				// keeps it. For example, with "0", "W101" sorts before "W102".
				if (s1.getEventId().compareTo(s2.getEventId()) > 0) {
					if (eventSortType.equals("1")) {
						return -1;
					} else {
						return 1;
					}
				} else if (s1.getEventId().compareTo(s2.getEventId()) < 0) {
					if (eventSortType.equals("1")) {
						return 1;
					} else {
						return -1;
					}
				} else {
					return 0;
				}
			} else {
				// Comments are compared with String.compareTo, so they are ordered by character
				// code, not by locale.
				if (s1.getComment().compareTo(s2.getComment()) > 0) {
					if (eventSortType.equals("1")) {
						return -1;
					} else {
						return 1;
					}
				} else if (s1.getComment().compareTo(s2.getComment()) < 0) {
					if (eventSortType.equals("1")) {
						return 1;
					} else {
						return -1;
					}
				} else {
					return 0;
				}
			}
		}
	}

	/**
	 * アクション用の比較
	 *  
	 */
	class ActionComparator implements Comparator<Object> {
		public int compare(Object o1, Object o2) {
			// Orders actions using the current actionSel and actionSortType. Sel "0" compares IDs,
			// and any other value compares comments.
			ActionInfoDto s1 = (ActionInfoDto) o1;
			ActionInfoDto s2 = (ActionInfoDto) o2;
			if (actionSel.equals("0")) {
				if (s1.getActionId().compareTo(s2.getActionId()) > 0) {
					// A type of "1" gives descending order, and any other value gives ascending
					// order. For example, with "1", "W112" comes before "W105".
					if (actionSortType.equals("1")) {
						return -1;
					} else {
						return 1;
					}
				} else if (s1.getActionId().compareTo(s2.getActionId()) < 0) {
					if (actionSortType.equals("1")) {
						return 1;
					} else {
						return -1;
					}
				} else {
					return 0;
				}
			} else {
				if (s1.getComment().compareTo(s2.getComment()) > 0) {
					if (actionSortType.equals("1")) {
						return -1;
					} else {
						return 1;
					}
				} else if (s1.getComment().compareTo(s2.getComment()) < 0) {
					if (actionSortType.equals("1")) {
						return 1;
					} else {
						return -1;
					}
				} else {
					return 0;
				}
			}
		}
	}

	/**
	 * AE用エージェントの選択リスト
	 *  @return ArrayList<?>
	 */
	public ArrayList<SelectItem> getAEagentNameList() {
		// Created lazily, so the list screen gets an empty list instead of null before the first
		// search fills it.
		if (aEagentNameList == null) {
			aEagentNameList = new ArrayList<SelectItem>();
		}
		return aEagentNameList;
	}

	/**
	 * AE用エージェントの選択リスト
	 *  @param eagentNameList ArrayList<?><br>AE用エージェントの選択リスト
	 */
	public void setAEagentNameList(ArrayList<SelectItem> eagentNameList) {
		aEagentNameList = eagentNameList;
	}

	/**
	 * ベース用ユーティリティ
	 *  @return BaseUtils
	 */
	public BaseUtils getBaseUtils() {
		return baseUtils;
	}

	/**
	 * ベース用ユーティリティ
	 *  @param baseUtils BaseUtils<br>ベース用ユーティリティ
	 */
	public void setBaseUtils(BaseUtils baseUtils) {
		this.baseUtils = baseUtils;
	}

	/**
	 * ユーザ情報
	 *  @return UserInfo
	 */
	public UserInfo getUserInfo() {
		return userInfo;
	}

	/**
	 * ユーザ情報
	 *  @param userInfo UserInfo<br>ユーザ情報
	 */
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	/**
	 * ソートのヘッダを二度クリックチェック
	 *  @return String
	 */
	public String getHeaderClicked() {
		return headerClicked;
	}

	/**
	 * ソートのヘッダを二度クリックチェック
	 *  @param headerClicked String<br>ソートのヘッダを二度クリックチェック
	 */
	public void setHeaderClicked(String headerClicked) {
		this.headerClicked = headerClicked;
	}

	/**
	 * 起動開始位置
	 *  
	 */
	public String getStartPositon() {
		return startPositon;
	}

	/**
	 * 起動開始位置
	 *  @param startPositon String<br>起動開始位置
	 */
	public void setStartPositon(String startPositon) {
		this.startPositon = startPositon;
	}

	/**
	 * 文字列
	 *  
	 */
	public String getStrings() {
		return strings;
	}

	/**
	 * 文字列
	 *  @param strings String<br>文字列
	 */
	public void setStrings(String strings) {
		this.strings = strings;
	}

	/**
	 * コマンド
	 *  
	 */
	public String getActionContent() {
		return actionContent;
	}

	/**
	 * コマンド
	 *  @param actionContent String<br>コマンド
	 */
	public void setActionContent(String actionContent) {
		this.actionContent = actionContent;
	}

	/**
	 * 宛名 
	 *  
	 */
	public String getSiteName() {
		return siteName;
	}

	/**
	 * 宛名
	 *  @param siteName String<br>宛名
	 */
	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}

	
	/**
	 * 各チップ画面の位置保留flag
	 * @return tabFlg 0:ワーク定義、1:イベント定義、2:アクション定義
	 */
	public int getTabFlg() {
		return tabFlg;
	}
	
	/**
	 * @param tabFlg 0:ワーク定義、1:イベント定義、2:アクション定義
	 */
	public void setTabFlg(int tabFlg) {
		this.tabFlg = tabFlg;
	}
	
	/**
	 * ソートタイプ
	 *  
	 */
	public String getEventSortType() {
		return eventSortType;
	}

	/**
	 * ソートタイプ
	 *  @param eventSortType String<br>ソートタイプ
	 */
	public void setEventSortType(String eventSortType) {
		this.eventSortType = eventSortType;
	}

	/**
	 * ソートタイプ
	 *  
	 */
	public String getActionSortType() {
		return actionSortType;
	}

	/**
	 * ソートタイプ
	 *  @param actionSortType String<br>ソートタイプ
	 */
	public void setActionSortType(String actionSortType) {
		this.actionSortType = actionSortType;
	}

	/**
	 * イベントのソート項目
	 *  
	 */
	public String getEventSel() {
		return eventSel;
	}

	/**
	 * イベントのソート項目
	 *  @param eventSel String<br>イベントのソート項目
	 */
	public void setEventSel(String eventSel) {
		this.eventSel = eventSel;
	}

	/**
	 * アクションのソート項目
	 *  
	 */
	public String getActionSel() {
		return actionSel;
	}

	/**
	 * アクションのソート項目
	 *  @param actionSel String<br>アクションのソート項目
	 */
	public void setActionSel(String actionSel) {
		this.actionSel = actionSel;
	}

	/**
	 * イベント一覧のヘッダクリック判定用
	 *  @return String
	 */
	public String getHeaderClickedE() {
		return headerClickedE;
	}

	/**
	 * イベント一覧のヘッダクリック判定用
	 *  @param headerClickedE String<br>イベント一覧のヘッダクリック判定用
	 */
	public void setHeaderClickedE(String headerClickedE) {
		this.headerClickedE = headerClickedE;
	}

	/**
	 * アクション一覧のヘッダクリック判定用
	 *  
	 */
	public String getHeaderClickedA() {
		return headerClickedA;
	}

	/**
	 * アクション一覧のヘッダクリック判定用
	 *  @param headerClickedA String<br>アクション一覧のヘッダクリック判定用
	 */
	public void setHeaderClickedA(String headerClickedA) {
		this.headerClickedA = headerClickedA;
	}

	/**
	 * 起動可能エージェントのリスト
	 *  @return ArrayList<SelectItem>
	 */
	public ArrayList<SelectItem> getStartCmdAgentList() {
		// Also created lazily, for the same reason as the AE agent list.
		if (startCmdAgentList == null) {
			startCmdAgentList = new ArrayList<SelectItem>();
		}
		return startCmdAgentList;
	}

	/**
	 * 起動可能エージェントのリスト
	 *  @param startCmdAgentList ArrayList<SelectItem><br>起動可能エージェントのリスト
	 */
	public void setStartCmdAgentList(ArrayList<SelectItem> startCmdAgentList) {
		this.startCmdAgentList = startCmdAgentList;
	}

	/**
	 * 画面の表示件数フラグ
	 */
	public String getListNumFlg() {
		return listNumFlg;
	}

	public void setListNumFlg(String listNumFlg) {
		this.listNumFlg = listNumFlg;
	}
	
	/**
	 * 他ワークからワーク定義を複写するか
	 */
	public boolean isCopyFlag() {
		return copyFlag;
	}

	/**
	 * 他ワークからワーク定義を複写するかを設定する
	 * @param copyFlag is true if enabled, false otherwise
	 */
	public void setCopyFlag(boolean copyFlag) {
		this.copyFlag = copyFlag;
	}
	
	/**
	 * コピー先ワーク名
	 * @return the destWorkId
	 */
	public String getDestWorkId() {
		return destWorkId;
	}

	/**
	 * コピー先ワーク名
	 * @param destWorkId the destWorkId to set
	 */
	public void setDestWorkId(String destWorkId) {
		this.destWorkId = destWorkId;
	}
	
	/**
	 * ユーザ定義情報サービス
	 * @return the userColumnInfoService
	 */
	public UserColumnInfoService getUserColumnInfoService() {
		return userColumnInfoService;
	}

	/**
	 * ユーザ定義情報サービス
	 * @param userColumnInfoService the UserColumnInfoService to set
	 */
	public void setUserColumnInfoService(UserColumnInfoService userColumnInfoService) {
		this.userColumnInfoService = userColumnInfoService;
	}

	/**
	 * 表示カラム設定用テーブルID
	 *@return  String<br>テーブルID
	 */
	public String getTableid() {
		return tableid;
	}

	/**
	 * イベント定義リスト
	 * @return the eventDefListDatalist
	 */
	public List<EventInfoDto> getEventDefListDatalist() {
		return eventDefListDatalist;
	}

	/**
	 * イベント定義リスト
	 * @param eventDefListDatalist the eventDefListDatalist to set
	 */
	public void setEventDefListDatalist(List<EventInfoDto> eventDefListDatalist) {
		this.eventDefListDatalist = eventDefListDatalist;
	}

	/**
	 * アクション定義リスト
	 * @return the actionDefListDatalist
	 */
	public List<ActionInfoDto> getActionDefListDatalist() {
		return actionDefListDatalist;
	}

	/**
	 * アクション定義リスト
	 * @param actionDefListDatalist the actionDefListDatalist to set
	 */
	public void setActionDefListDatalist(List<ActionInfoDto> actionDefListDatalist) {
		this.actionDefListDatalist = actionDefListDatalist;
	}

	/**
	 * イベント情報定義リストの表示カラム設定用テーブルID
	 * @return the tableid_event
	 */
	public String getTableid_event() {
		return tableid_event;
	}

	/**
	 * アクション情報定義リストの表示カラム設定用テーブルID
	 * @return the tableid_action
	 */
	public String getTableid_action() {
		return tableid_action;
	}

	/**
	 * プロファイルオブジェクト(イベント定義)
	 * @return the userprofile_event
	 */
	public List<UserColumnInfoDto> getUserprofile_event() {
		return userprofile_event;
	}

	/**
	 * プロファイルオブジェクト(イベント定義)
	 * @param userprofile_event the userprofile_event to set
	 */
	public void setUserprofile_event(List<UserColumnInfoDto> userprofile_event) {
		this.userprofile_event = userprofile_event;
	}

	/**
	 * プロファイルオブジェクト(アクション定義)
	 * @return the userprofile_action
	 */
	public List<UserColumnInfoDto> getUserprofile_action() {
		return userprofile_action;
	}

	/**
	 * プロファイルオブジェクト(アクション定義)
	 * @param userprofile_action the userprofile_action to set
	 */
	public void setUserprofile_action(List<UserColumnInfoDto> userprofile_action) {
		this.userprofile_action = userprofile_action;
	}

	/**
	 * ユーザ定義情報サービス(イベント情報定義)
	 * @return the userColumnInfoService_event
	 */
	public UserColumnInfoService getUserColumnInfoService_event() {
		return userColumnInfoService_event;
	}

	/**
	 * ユーザ定義情報サービス(イベント情報定義)
	 * @param userColumnInfoService_event the userColumnInfoService_event to set
	 */
	public void setUserColumnInfoService_event(UserColumnInfoService userColumnInfoService_event) {
		this.userColumnInfoService_event = userColumnInfoService_event;
	}

	/**
	 * ユーザ定義情報サービス(アクション情報定義)
	 * @return the userColumnInfoService_action
	 */
	public UserColumnInfoService getUserColumnInfoService_action() {
		return userColumnInfoService_action;
	}

	/**
	 *ユーザ定義情報サービス(アクション情報定義)
	 * @param userColumnInfoService_action the userColumnInfoService_action to set
	 */
	public void setUserColumnInfoService_action(UserColumnInfoService userColumnInfoService_action) {
		this.userColumnInfoService_action = userColumnInfoService_action;
	}

	/**
	 * イベント定義の並び替える
	 * 
	 * @param list 対象リスト
	 * @param key 並び項目
	 * @param type 並び順
	 */
	private void eventInfoListSort(List<EventInfoDto> list, int key, int type) {
		// Bubble-sorts the given page list in place. key 1 sorts by event ID and key 2 by comment.
		// type 0 gives ascending and type 1 descending order. Any other key or type leaves the
		// list unchanged.
		String str1 = BLANK_STR;
		String str2 = BLANK_STR;
		// After pass i, the last i elements are in final position, so the inner loop stops i
		// elements earlier each time.
		for (int i = 0; i < list.size(); i++) {
			for (int j = 0; j < list.size() - i - 1; j++) {
				// For any other key both strings stay "", so they compare equal and nothing swaps.
				if (key == 1) {
					str1 = list.get(j).getEventId();
					str2 = list.get(j + 1).getEventId();
				} else if (key == 2) {
					str1 = list.get(j).getComment();
					str2 = list.get(j + 1).getComment();
				}
				// Equal values are never swapped, so ties keep their order. For example, ascending
				// ["W103","W101","W102"] becomes ["W101","W103","W102"] after the first two
				// comparisons, then ["W101","W102","W103"].
				if (type == 0) {
					if (str1.compareTo(str2) > 0) {
						EventInfoDto dto = list.get(j);
						list.set(j, list.get(j + 1));
						list.set(j + 1, dto);
					}
				} else if (type == 1) {
					if (str1.compareTo(str2) < 0) {
						EventInfoDto dto = list.get(j);
						list.set(j, list.get(j + 1));
						list.set(j + 1, dto);
					}
				}
			}
		}
	}

	/**
	 * アクション定義の並び替える
	 * 
	 * @param list 対象リスト
	 * @param key 並び項目
	 * @param type 並び順
	 */
	private void actionInfoListSort(List<ActionInfoDto> list, int key, int type) {
		// Bubble-sorts the action page list in place. key 1 sorts by action ID and key 2 by
		// comment. type 0 gives ascending and type 1 descending order. Other values leave the list
		// unchanged.
		String str1 = BLANK_STR;
		String str2 = BLANK_STR;
		// Each pass moves the largest (or smallest, when descending) remaining value to the end of
		// the unsorted part. Equal values are never swapped.
		for (int i = 0; i < list.size(); i++) {
			for (int j = 0; j < list.size() - i - 1; j++) {
				if (key == 1) {
					str1 = list.get(j).getActionId();
					str2 = list.get(j + 1).getActionId();
				} else if (key == 2) {
					str1 = list.get(j).getComment();
					str2 = list.get(j + 1).getComment();
				}
				if (type == 0) {
					if (str1.compareTo(str2) > 0) {
						ActionInfoDto dto = list.get(j);
						list.set(j, list.get(j + 1));
						list.set(j + 1, dto);
					}
				} else if (type == 1) {
					if (str1.compareTo(str2) < 0) {
						ActionInfoDto dto = list.get(j);
						list.set(j, list.get(j + 1));
						list.set(j + 1, dto);
					}
				}
			}
		}
	}
	
	/**
	 * イベント用ソートキ
	 * @return the eventSortKey
	 */
	public int getEventSortKey() {
		return eventSortKey;
	}

	/**
	 * イベント用ソートキ
	 * @param eventSortKey the eventSortKey to set
	 */
	public void setEventSortKey(int eventSortKey) {
		this.eventSortKey = eventSortKey;
	}

	/**
	 * イベント用ソートタイプ
	 * @return the eventSortType1
	 */
	public int getEventSortType1() {
		return eventSortType1;
	}

	/**
	 * イベント用ソートタイプ
	 * @param eventSortType1 the eventSortType1 to set
	 */
	public void setEventSortType1(int eventSortType1) {
		this.eventSortType1 = eventSortType1;
	}
	
	/**
	 * アクション用ソートキ
	 * @return the actionSortKey
	 */
	public int getActionSortKey() {
		return actionSortKey;
	}

	/**
	 * アクション用ソートキ
	 * @param actionSortKey the actionSortKey to set
	 */
	public void setActionSortKey(int actionSortKey) {
		this.actionSortKey = actionSortKey;
	}

	/**
	 * アクション用ソートタイプ
	 * @return the actionSortType1
	 */
	public int getActionSortType1() {
		return actionSortType1;
	}

	/**
	 * アクション用ソートタイプ
	 * @param actionSortType1 the actionSortType1 to set
	 */
	public void setActionSortType1(int actionSortType1) {
		this.actionSortType1 = actionSortType1;
	}
}
