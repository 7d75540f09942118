/*
 * Backs the work monitoring screens: a list of watched works, a pending-run list and a
 * finished-run list for one work, and a detail view where a pending work's start and end times can
 * be changed. Each action method reads request parameters or bound form fields, fills the key of
 * one of five Condition fields, calls WorkResultWatchService, then rewrites the returned rows into
 * display codes and formatted text before returning a navigation outcome. The Conditions, the
 * remembered workName and the loaded workResult persist between calls, so paging and sorting reuse
 * the last search. updateExecuteWorkInfo relies on referExecuteWorkInfo having loaded workResult
 * first. Exceptions raised inside each action's try block become page messages, and the method
 * still returns its outcome.
 */
package bsp.auto.managed.watch;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dto.EventResultDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.WorkDefDto;
import bsp.auto.dto.WorkResultDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SortField;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;
import bsp.auto.service.watch.WorkResultWatchService;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

/**
 * 作業実行状態監視のマネージャー
 * 
 */
public class WorkResultWatchManager extends AbstractManager {

	/**時分秒*/
	private static final String HHMMSS = "HHmmss";
	/**時分秒*/
	private static final String HHMMSS_COLON = "HH:mm:ss";
	/**年月日*/
	private static final String YYYYMMDD = "yyyyMMdd";
	/**年月日*/
	private static final String YYYYMMDD_SLASH = "yyyy/MM/dd";
	/**
	 * Status letters tested with compareToIgnoreCase against fstOccur, eventApply, occurStatus,
	 * endStatus and actExec. The list loops turn them into the numeric eventStatus and workStatus
	 * strings the views show. Matching ignores case, so "n" is treated the same as "N".
	 */
	private static final String UNOCCUR = "N";
	private static final String REGIST="R";
	private static final String ALREADYREGIST="O";
	private static final String DISCONTINUE="I";
	private static final String EXECUTION="T";
	private static final String OCCUR="Y";

	/**
	 * Navigation outcome strings returned by the action methods. Some methods return literals
	 * instead: "executeWorkList", "finishWorkList" and "workWatchMainToworkWatchList".
	 */
	private static final String EXECUTEWORKINFO="executeWorkInfo";
	private static final String WATCHLISTTODETAILMAIN="watchListToDetailMain";
	private static final String WORKWATCHMAINTOWORKWATCHMAIN="workWatchMainToWorkWatchMain";
	private static final String WORKINFORMATIONUPDATETOWORKFINFORMATIONUPDDATE="workInformationUpdateToWorkInformationUpdate";
	private static final String COMPLETEINFORMATIONLISTTOWORKINFORMATIONDETAIL="completeInformationListToWorkInformationDetail";
	private static final String COMPLETEINFORMATIONLISTTOWORKWATCHDETAILMAIN="completeInformationListToWorkWatchDetailMain";
	private static final String WORKLIST="workList";
	/**
	 * Service error code that the list methods replace with the text of message 6, so the user
	 * sees that message instead of the service's own text.
	 */
	private static final long ERRORCODE=10200001;

	/**監視間隔*/
	private int monitorInterval = 0;

	/**ワーク実行状態*/
	private WorkResultDto workResult;
	/**
	 * Login context passed to every service call. Its profile supplies the default page size
	 * (getDisplistNum) and the refresh interval. Every action method dereferences it, so it must
	 * be injected before any action runs.
	 */
	private UserInfo userInfo;
    /**
     * Actions of the selected work, refilled by referExecuteWorkInfo and referFinishWorkInfo. The
     * service result is cast to ArrayList, so any other List type throws ClassCastException, which
     * the generic catch reports.
     */
    private ArrayList<WorkDefDto> actionList;
	/**ワークキューリスト結果*/
	private SearchResult executeWorkListResult;
	/**ワークキュー終了リスト*/
	private SearchResult finishWorkListResult;
	/**ワークリスト結果*/
	private SearchResult workListResult;

	/**
	 * Injected through the setter. Every method that reads or updates works goes through it.
	 */
	private WorkResultWatchService workResultWatchService;
	/**
	 * Remembered name of the work last opened from a link. The pending-run and finished-run lists
	 * fall back to it when the request carries no workNameLink, which lets paging and re-sorting
	 * keep showing the same work. referWorkListMain and referWorkListMainSelf reset it to an empty
	 * string.
	 */
	private String workName;
	/**
	 * Each list keeps its own Condition across requests, so its page count, key values and sort
	 * list carry over from one search to the next. For condWorkResult the page count is set from
	 * workWatchMainFlag by the main-screen actions.
	 */
	private Condition condWorkResult; // for worklist
    private Condition condWorkResultDetail; // for detailmain
    private Condition condActionList; // for actionlist
    private Condition condExecuteResult; // for executelist
    private Condition condFinishResult; // for finishlist
    /**
     * Set to 1 in the constructor and otherwise only exposed through its getter and setter.
     */
    private int initOne=1;
	/**監視対象*/
    private static final String WATCH_WORK="Y";
    /**外し*/
    private static final String NOWATCH_WORK="N";
    /**ワークキュー_詳細_ワーク定義テーブルJSFバッキングBeanのprivate変数*/
    private String workWatchDetailMainFormNewFlag;
    /**ワークキュー_一覧*/
    private String workWatchListFormNewFlag;
    /**ワークキュー_一覧_ワーク定義テーブルJSFバッキングBeanのprivate変数*/
    private String workWatchDetailMainFormNewFlag1;

    /**ワーク監視タブ実行待ちワーク一覧 監視可否*/
    private String wev0031FormWatchFlag;
    /**ワーク監視タブ実行待ちワーク一覧 デフォルト起動時間 HH*/
    private String wev0031FormFromTimeHour;
    /**ワーク監視タブ実行待ちワーク一覧 デフォルト起動時間 MM*/
    private String wev0031FormFromTimeMinute;
    /**ワーク監視タブ実行待ちワーク一覧 デフォルト終了時間 HH*/
    private String wev0031FormToTimeHour;
    /**ワーク監視タブ実行待ちワーク一覧 デフォルト終了時間 MM*/
    private String wev0031FormToTimeMinute;
    /**
     * Copied together with doOnce into the value DTO that updateExecuteWorkInfo sends to
     * updateWorkInfo.
     */
    private String wev0031FormDoAction;
    private String wev0031FormDoOnce;
    /**ワーク監視タブワーク一覧 監視対象 */
    private String workWatchListFormWatchFlag;
    /**ワーク監視タブワーク一覧 ワーク名 */
    private String workWatchListFormWorkName;
    /**ワーク監視タブワーク一覧 更新日付 */
    private String workWatchListFormUpdateDate;
    /**ワーク監視タブワーク一覧 更新時刻 */
    private String workWatchListFormUpdateTime;
    /**
     * Used by referWorkListMain and referWorkListMainSelf as the page count for condWorkResult. A
     * value of 0 makes referWorkList use the profile's page size instead.
     */
    private int workWatchMainFlag ;

    /**
     * Table ids passed to referVisibleColumnList. tableid gives the work list columns through
     * setUserColumn. tableidExecute fills userprofileExecute and tableidTerm fills
     * userprofileComplete.
     */
    private final String tableid = "wev002";
    private final String tableidExecute="wev003";
    private final String tableidTerm="wev004";
    /**
     * Visible-column lists for the pending-run and finished-run tables. Most actions reload them
     * at the start, so column settings apply as soon as the next action runs.
     */
    private List<UserColumnInfoDto> userprofileExecute;
    private List<UserColumnInfoDto> userprofileComplete;
    /**項目情報設定サービス*/
	private UserColumnInfoService userColumnInfoService;
	/**
	 * Sort column name bound from the view. An empty or null value leaves the Condition's sort
	 * list empty, so no sort field is sent. sortType is passed unchanged into the SortField.
	 */
	private String sortKey="";
	private int sortType=0;


	/**
	 * Builds one Condition per search with empty key and value DTOs of the type that search
	 * filters on. Each Condition is then filled in place by the action methods. The three results
	 * start as empty SearchResult(0) objects, so the views have something to render before the
	 * first search.
	 */
	public WorkResultWatchManager() {
		//Conditionを作成する。
		this.condWorkResult = new Condition(
				1,0,new WorkResultDto(),new WorkResultDto());
		// Unlike the other Conditions, the detail Condition is built with 1 as its second
		// argument.
		this.condWorkResultDetail = new Condition(
				1,1,new WorkResultDto(),new WorkResultDto());
		// The action-list key is a WorkDefDto. The pending-run and finished-run Conditions below
		// are keyed by EventResultDto.
		this.condActionList = new Condition(
				1,0,new WorkDefDto(),new WorkDefDto());
		this.condExecuteResult = new Condition(
				1,0, new EventResultDto(),new EventResultDto());
		this.condFinishResult = new Condition(
				1,0,new EventResultDto(),new EventResultDto());

		this.workResult = new WorkResultDto();
		this.actionList = new ArrayList<WorkDefDto>();
		this.executeWorkListResult = new SearchResult(0);
	    this.finishWorkListResult = new SearchResult(0);
	    this.workListResult = new SearchResult(0);
	    // workWatchListFormNewFlag starts as "3", which does not match the "4" tested in the
	    // pending-run list methods. The profile page size is therefore not forced from that flag
	    // until the view sets it.
	    this.initOne=1;
	    this.workWatchListFormNewFlag = "3";
	    this.workWatchDetailMainFormNewFlag = "";
	    this.workWatchDetailMainFormNewFlag1 = "";
	}
	/**
	 * ワークキュー情報詳細一覧で、ワークキュー状態を表示します。
	 * ＜詳細手順＞
	 * 1.選択されたワーク名を取得
	 * 2.Conditionのキー項目にセット
	 * 3.ワークキューアクションを取得する
	 * 4.ワークキュー状態を取得する
	 * 5.ワークキュー情報を詳細に表示する。
	 * @return
	 */
	public String referExecuteWorkInfo() {
		// Loads one pending work for the detail screen. The name comes from the
		// eventQueueWorkNameLink request parameter and is written into both the detail key and the
		// action-list key. The action list is fetched first, then the work itself. The stored HHmm
		// start and end times are split into two-character parts for the view.
		LogWriter.methodStart();
		try {
			//項目情報取得
			setUserprofileExecute(
					userColumnInfoService.referVisibleColumnList(userInfo, tableidExecute));
			setUserprofileComplete(
					userColumnInfoService.referVisibleColumnList(userInfo, tableidTerm));

		    // 1.選択されたワーク名を取得
			String workName = (String) FacesUtils.getRequestParameter("eventQueueWorkNameLink");
			// 2.Conditionのキー項目にセット
			WorkResultDto key = (WorkResultDto)this.condWorkResultDetail.getKeyDto();
            // The key DTO is changed in place, so the name stays in condWorkResultDetail for later
            // calls such as updateExecuteWorkInfo's re-read.
            key.setWorkName(workName) ;

            WorkDefDto keyAction = (WorkDefDto)condActionList.getKeyDto();
            keyAction.setWorkName(workName) ;

            // This runs before the work lookup. If the work is then not found, actionList still
            // holds the actions fetched for this name.
            actionList=(ArrayList<WorkDefDto>)workResultWatchService.referActionList(userInfo,condActionList);
			// 4.ワークキュー状態を取得する
			this.workResult = workResultWatchService.referExecuteWorkInfo(userInfo, this.condWorkResultDetail);
			// fromTime and toTime are split as HHmm: "0930" becomes hour "09" and minute "30". A
			// value shorter than four characters throws StringIndexOutOfBoundsException, which the
			// dedicated catch reports as error 10000006. A null value throws NullPointerException,
			// which the generic catch reports.
			if (this.workResult != null) {
				//画面表示のため時、分を2桁ずつに分けて設定する
				String fromTimeHour = this.workResult.getFromTime().substring(0,2);
				String fromTimeMinute = this.workResult.getFromTime().substring(2,4);
				String toTimeHour = this.workResult.getToTime().substring(0,2);
				String toTimeMinute = this.workResult.getToTime().substring(2,4);
				this.workResult.setWorkQueueFromTimeHour(fromTimeHour);
				this.workResult.setWorkQueueFromTimeMinute(fromTimeMinute);
				this.workResult.setWorkQueueToTimeHour(toTimeHour);
				this.workResult.setWorkQueueToTimeMinute(toTimeMinute);
				// The change form's hour and minute lists open on the work's own time.
				wev0031FormFromTimeHour = fromTimeHour;
				wev0031FormFromTimeMinute = fromTimeMinute;
				wev0031FormToTimeHour = toTimeHour;
				wev0031FormToTimeMinute = toTimeMinute;
			}else{
				// The ServiceException is built only to format message 10400004 with the work name
				// as its parameter. It is never thrown.
				String[] param = {workName};
				ServiceException message = new ServiceException(10400004L, 1L, param, 0L, null);
				FacesUtils.addErrorMessage("RESULT_MESSAGE", message.getMessage());
			}
		} catch (ServiceException e) {
			// Service failures put their text under the RESULT_MESSAGE request key instead of
			// adding a page error message.
			FacesUtils.setRequest("RESULT_MESSAGE", e.getMessage());
		} catch (StringIndexOutOfBoundsException e){//切り出しの時に引数が不適切の場合
			LogWriter.exception(e);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		LogWriter.methodEnd();
		return EXECUTEWORKINFO;
	}
	/**
	 * ワーク終了情報詳細一覧で、終了ワーク状態を表示します。
	 * ＜詳細手順＞
	 * 1.選択されたワーク名を取得
	 * 2.Conditionのキー項目にセット
	 * 3.ワーク終了アクションを読込
	 * 4.ワーク終了状態を取得する
	 * @return
	 */
	public String referFinishWorkInfo() {
		// Loads one finished run for the detail screen. A run is picked by work name plus the end
		// date and end time request parameters. Those parameter names are read exactly as the
		// links send them, including "endDatelLink".
		LogWriter.methodStart();
		try {
			//項目情報取得
			setUserprofileExecute(
					userColumnInfoService.referVisibleColumnList(userInfo, tableidExecute));
			setUserprofileComplete(
					userColumnInfoService.referVisibleColumnList(userInfo, tableidTerm));

		    // 1.選択されたワーク名を取得
			String workName = (String) FacesUtils.getRequestParameter("workNameLink");
			String endDate = (String) FacesUtils.getRequestParameter("endDatelLink");
			String endTime = (String) FacesUtils.getRequestParameter("endTimeLink");
			// 2.Conditionのキー項目にセット
			WorkResultDto key = (WorkResultDto)this.condWorkResultDetail.getKeyDto();
            // The finished-run lookup keys on workStatusWorkName, not the workName field used for
            // pending works. Both kinds of lookup share condWorkResultDetail.
            key.setWorkStatusWorkName(workName) ;
            key.setEndDate(endDate);
            key.setEndTime(endTime);
            WorkDefDto keyAction = (WorkDefDto)condActionList.getKeyDto();
            keyAction.setWorkName(workName) ;

            actionList=(ArrayList<WorkDefDto>)workResultWatchService.referActionList(userInfo,condActionList);
			// 4.ワーク終了状態を取得する
			this.workResult = workResultWatchService.referFinishWorkInfo(userInfo, this.condWorkResultDetail);
			// A null result leaves workResult null and adds message 10400004 naming the work. The
			// outcome is still the detail page.
			if (this.workResult == null) {
				String[] param = {workName};
				ServiceException message = new ServiceException(10400004L, 1L, param, 0L, null);
				FacesUtils.addErrorMessage("RESULT_MESSAGE", message.getMessage());
			}
		} catch (ServiceException e) {
			FacesUtils.setRequest("RESULT_MESSAGE", e.getMessage());
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		LogWriter.methodEnd();
		return COMPLETEINFORMATIONLISTTOWORKINFORMATIONDETAIL;
	}
	/**
	 * 実行待ちワーク一覧で、実行待ちワークを表示します。
	 * ＜詳細手順＞
	 * 1.表示台数を取得
	 * 2.フラグによりに台数を取得
	 * 3.実行待ちワークの一覧を取得する
	 *	情報を取得して、各戸変更時処理を実施する。
	 * @return
	 */
	public String referExecuteWorkList() {
		// Builds the pending-run list for one work. It settles the page size first, then picks the
		// work name, runs the search, and converts each row's occurrence codes into eventStatus
		// and display text.
		LogWriter.methodStart();
		String eventApply=null;
		String fstOccur=null;
		String strOccurDTime=null;
		String occurDTime=null;
		String occurDate=null;
		String occurTime=null;
		try {
			//項目情報取得
			setUserprofileExecute(
					userColumnInfoService.referVisibleColumnList(userInfo, tableidExecute));

			this.executeWorkListResult = new SearchResult(0);
			// 1.表示台数を取得
			int dbPageCount = userInfo.getUserProfile().getDisplistNum();
			//ワークキュー詳細画面から表示する時
		    if(condExecuteResult.getPageCount() == 0){
		    	condExecuteResult.setPageCount(dbPageCount);
		    }
		    // 2.フラグによりに台数を取得
			String newFlag = nullHandler(workWatchDetailMainFormNewFlag);
			// nullHandler trims the flag first, so " 0 " counts as "0" and null counts as empty.
			if("0".equals(newFlag)){
				condExecuteResult.setPageCount(userInfo.getUserProfile().getDisplistNum());
			}
			//一覧画面から表示する時
			newFlag = nullHandler(workWatchListFormNewFlag);
			if("4".equals(newFlag)){
				condExecuteResult.setPageCount(userInfo.getUserProfile().getDisplistNum());
			}
			// 1.選択されたワーク名を取得
			String eventQueueWorkName = (String) FacesUtils.getRequestParameter("workNameLink");
			// 2.Conditionのキー項目にセット
			EventResultDto key = (EventResultDto)this.condExecuteResult.getKeyDto();
			// Only null falls back to the remembered workName here. An empty parameter is used as
			// given, unlike referFinishWorkList, which also falls back on an empty string.
			if (eventQueueWorkName == null){
				key.setEventQueueWorkName(workName);
			}
			else{
				// Reads the same parameter again and stores it as the remembered work name for
				// later paging.
				workName=(String) FacesUtils.getRequestParameter("workNameLink");
	            key.setEventQueueWorkName(eventQueueWorkName) ;
			}

			// 3.実行待ちワークの一覧を取得する
			this.executeWorkListResult = workResultWatchService.referExecuteWorkList(userInfo, this.condExecuteResult);
//			情報を取得して、各戸変更時処理を実施する。
			if (executeWorkListResult.getPageList() == null || executeWorkListResult.getPageList().size() == 0) {
				FacesUtils.addErrorMessage(FacesUtils.getMessageResource("ERR_CD_00000006"));
			}else{
				int listLength=executeWorkListResult.getPageList().size();
				for(int i=0;i<listLength;i++){
					EventResultDto eventResultDto=(EventResultDto)executeWorkListResult.getPageList().get(i);
					if (eventResultDto != null) {
						// Every non-null row gets status "O", whatever its codes are.
						eventResultDto.setStatus("O");
						eventApply=null;
						fstOccur=null;
						strOccurDTime=null;
						fstOccur=eventResultDto.getFstOccur();
						eventApply=eventResultDto.getEventApply();
						// Rows without an fstOccur code keep whatever eventStatus and
						// occurDateTime the service returned.
						if(fstOccur==null || "".equals(fstOccur)){
							//何もしない
						}
						else if (UNOCCUR.compareToIgnoreCase(fstOccur)==0){//Nの場合
							// convertOccurDateTime ignores its argument and returns the
							// "unoccurrence" text from the auto resource bundle. It returns an
							// empty string if the lookup fails.
							strOccurDTime=convertOccurDateTime(fstOccur);
							eventResultDto.setOccurDateTime(strOccurDTime);
				    		eventResultDto.setEventStatus("0");
						}else if (OCCUR.compareToIgnoreCase(fstOccur)==0){//Yの場合
							// eventApply maps R to "1", N to "2" and O to "3". Any other letter
							// leaves eventStatus unchanged. compareToIgnoreCase needs a non-null
							// eventApply; a null one throws NullPointerException, which the
							// generic catch reports, and the remaining rows are not converted.
							if(REGIST.compareToIgnoreCase(eventApply)==0){//R
								eventResultDto.setEventStatus("1");
							}
							else if(UNOCCUR.compareToIgnoreCase(eventApply)==0){//N
								eventResultDto.setEventStatus("2");
							}else if(ALREADYREGIST.compareToIgnoreCase(eventApply)==0){//O
								eventResultDto.setEventStatus("3");
							}
							//発生日時
							occurDate=null;
							occurTime=null;
							occurDTime=null;
							occurDate=eventResultDto.getOccurDate();
				    		occurTime=eventResultDto.getOccurTime();
				    		// A missing date or time becomes an empty string, so a row with
				    		// neither shows a single space.
				    		if(occurDate !=null){
								occurDate = convertDate(occurDate);
				    		}else{
				    			occurDate="";
				    		}
				    		if(occurTime!=null){//occurTime=HHmmss
				    			// Only the first six characters are kept, so trailing digits after
				    			// HHmmss are dropped: "093015" becomes "09:30:15". A time shorter
				    			// than six characters throws StringIndexOutOfBoundsException,
				    			// which the dedicated catch reports.
				    			occurTime = occurTime.substring(0,6);
				    			occurTime = convertTime(occurTime);
				    		}else{
				    			occurTime="";
				    		}
				    		//起動日時
				    		occurDTime=occurDate.concat(" ").concat(occurTime);
				    		eventResultDto.setOccurDateTime(occurDTime);
						}
					}

				}
			}
		} catch (ServiceException e) {
			FacesUtils.setRequest("RESULT_MESSAGE", e.getMessage());
		} catch (StringIndexOutOfBoundsException e){//切り出しの時に引数が不適切の場合
			LogWriter.exception(e);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		LogWriter.methodEnd();
		return WATCHLISTTODETAILMAIN;
	}
	/**
	 * ソート条件を付けて実行待ちワーク一覧を取得し、表示します。
	 *
	 * @return
	 */
	 public String referExecuteWorkList1() {
		// Same steps as referExecuteWorkList, with two differences. It sends the bound sort
		// settings with the search. It maps ERRORCODE to message 6 instead of storing the service
		// text under RESULT_MESSAGE.
		LogWriter.methodStart();
		String eventApply=null;
		String fstOccur=null;
		String strOccurDTime=null;
		String occurDTime=null;
		String occurDate=null;
		String occurTime=null;
		try {
			//項目情報取得
			setUserprofileExecute(
					userColumnInfoService.referVisibleColumnList(userInfo, tableidExecute));

			this.executeWorkListResult = new SearchResult(0);
			// 1.表示台数を取得
			int dbPageCount = userInfo.getUserProfile().getDisplistNum();
			//ワークキュー詳細画面から表示する時
		    if(condExecuteResult.getPageCount()==0){
		    	condExecuteResult.setPageCount(dbPageCount);
		    }
		    // 2.フラグによりに台数を取得
			String newFlag = nullHandler(workWatchDetailMainFormNewFlag);
			if("0".equals(newFlag)){
			}
			//一覧画面から表示する時
			newFlag = nullHandler(workWatchListFormNewFlag);
			if("4".equals(newFlag)){
				condExecuteResult.setPageCount(userInfo.getUserProfile().getDisplistNum());
			}
			// 1.選択されたワーク名を取得
			String eventQueueWorkName = (String) FacesUtils.getRequestParameter("workNameLink");
			// 2.Conditionのキー項目にセット
			EventResultDto key = (EventResultDto)condExecuteResult.getKeyDto();
			if (eventQueueWorkName == null){
				key.setEventQueueWorkName(workName) ;
			}
			else{
				workName=(String) FacesUtils.getRequestParameter("workNameLink");
	            key.setEventQueueWorkName(eventQueueWorkName) ;
			}

			// The sort list is the Condition's own list and is cleared in place. Without the
			// clear, a sort key from an earlier request would stay in the list.
			ArrayList<SortField> sortKeyList = (ArrayList<SortField>)condExecuteResult.getSortKeyList();
			// 変更前のソート順を残さない
			sortKeyList.clear();
			// At most one sort field is sent. For example, sortKey "workName" with sortType 1
			// becomes a single SortField("workName", 1).
			if ( sortKey!=null && !"".equals(sortKey)) {
				SortField agentSort = new SortField(sortKey,sortType);
				sortKeyList.add(agentSort);
			}

			// 3.実行待ちワークの一覧を取得する
			this.executeWorkListResult = workResultWatchService.referExecuteWorkList(userInfo, this.condExecuteResult);
//			情報を取得して、各戸変更時処理を実施する。
			if (executeWorkListResult.getPageList() == null || executeWorkListResult.getPageList().size() == 0) {
				FacesUtils.addErrorMessage(FacesUtils.getMessageResource("ERR_CD_00000006"));
			}else{
				int listLength=executeWorkListResult.getPageList().size();
				for(int i=0;i<listLength;i++){
					EventResultDto eventResultDto=(EventResultDto)executeWorkListResult.getPageList().get(i);
					if (eventResultDto != null) {
						eventResultDto.setStatus("O");
						eventApply=null;
						fstOccur=null;
						strOccurDTime=null;
						fstOccur=eventResultDto.getFstOccur();
						eventApply=eventResultDto.getEventApply();
						if(fstOccur==null || "".equals(fstOccur)){
							//何もしない
						}
						else if (UNOCCUR.compareToIgnoreCase(fstOccur)==0){//Nの場合
							strOccurDTime=convertOccurDateTime(fstOccur);
							eventResultDto.setOccurDateTime(strOccurDTime);
				    		eventResultDto.setEventStatus("0");
						}else if (OCCUR.compareToIgnoreCase(fstOccur)==0){//Yの場合
							if(REGIST.compareToIgnoreCase(eventApply)==0){//R
								eventResultDto.setEventStatus("1");
							}
							else if(UNOCCUR.compareToIgnoreCase(eventApply)==0){//N
								eventResultDto.setEventStatus("2");
							}else if(ALREADYREGIST.compareToIgnoreCase(eventApply)==0){//O
								eventResultDto.setEventStatus("3");
							}
							//発生日時
							occurDate=null;
							occurTime=null;
							occurDTime=null;
							occurDate=eventResultDto.getOccurDate();
				    		occurTime=eventResultDto.getOccurTime();
				    		if(occurDate !=null){
								occurDate = convertDate(occurDate);
				    		}else{
				    			occurDate="";
				    		}
				    		if(occurTime!=null){//occurTime=HHmmss
				    			occurTime = occurTime.substring(0,6);
				    			occurTime = convertTime(occurTime);
				    		}else{
				    			occurTime="";
				    		}
				    		//起動日時
				    		occurDTime=occurDate.concat(" ").concat(occurTime);
				    		eventResultDto.setOccurDateTime(occurDTime);
						}
					}

				}
			}
		} catch (ServiceException e) {
			// Only the exact ERRORCODE value is replaced. Other service errors show their own
			// message as a page error.
			ServiceException e1 = e;
			if(e1.getErrorCode() == ERRORCODE){
				e1 = new ServiceException(ErrorMessage.getMessage(6L));
			}
			FacesUtils.addErrorMessage(e1.getMessage());
		} catch (StringIndexOutOfBoundsException e){//切り出しの時に引数が不適切の場合
			LogWriter.exception(e);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		LogWriter.methodEnd();
		return "executeWorkList";
	}




	/**
	 * 前後の空白を除去して返す。nullまたは空白のみの場合は空文字を返す。
	 */
	private String nullHandler(String data) {
		// Returns the trimmed value, or an empty string for null or blank input: " 4 " gives "4",
		// and "   " gives "". Callers can then compare with equals without checking for null.
		if (data != null && data.trim().length() > 0) {
			return data.trim();
		}
		return "";
	}

	/**
	 * 終了ワーク一覧を表示します。
	 * <詳細手順>
	 * サービスクラスのreferFinishWorkListを呼び出しワーク終了情報リストを取得する。
	 * 情報を取得して、各戸変更時処理を実施する。
	 *
	 * @return
	 */
	public String referFinishWorkList() {
		// Builds the finished-run list for one work, with the bound sort applied. Each row's
		// occurrence and end codes are converted into the numeric eventStatus and workStatus the
		// view displays.
		LogWriter.methodStart();
		try {
			//項目情報取得
			setUserprofileExecute(
					userColumnInfoService.referVisibleColumnList(userInfo, tableidExecute));
			setUserprofileComplete(
					userColumnInfoService.referVisibleColumnList(userInfo, tableidTerm));

			int dbPageCount = userInfo.getUserProfile().getDisplistNum();
			// Only the "0" flag from the second detail form resets the page size here. Unlike the
			// pending-run list, a zero page count is not replaced by the profile size.
			String newFlag = nullHandler(this.workWatchDetailMainFormNewFlag1);
			if("0".equals(newFlag)){
				condFinishResult.setPageCount(userInfo.getUserProfile().getDisplistNum());
			}

			//一覧画面から表示する時
			this.finishWorkListResult = new SearchResult(0);
			String eventStatusWorkName = (String) FacesUtils.getRequestParameter("workNameLink");
			// 2.Conditionのキー項目にセット
			EventResultDto key = (EventResultDto)condFinishResult.getKeyDto();
			// A null or empty workNameLink falls back to the remembered workName. Otherwise the
			// parameter replaces the remembered name.
			if (eventStatusWorkName == null || "".equals(eventStatusWorkName)){
				key.setWorkName(workName) ;
			}
			else{
				workName=(String) FacesUtils.getRequestParameter("workNameLink");
	            key.setWorkName(eventStatusWorkName) ;
			}

			ArrayList<SortField> sortKeyList = (ArrayList<SortField>)condFinishResult.getSortKeyList();
			// 変更前のソート順を残さない
			sortKeyList.clear();
			if ( sortKey!=null && !"".equals(sortKey)) {
				SortField agentSort = new SortField(sortKey,sortType);
				sortKeyList.add(agentSort);
			}

			this.finishWorkListResult = workResultWatchService.referFinishWorkList(userInfo, condFinishResult);
			if (finishWorkListResult.getPageList() == null || finishWorkListResult.getPageList().size() == 0) {

				FacesUtils.addErrorMessage(FacesUtils.getMessageResource("ERR_CD_00000006"));

			}else{
				String endStatus=null;
				String actExec=null;
				String occurStatus=null;

				int listLength=finishWorkListResult.getPageList().size();
				for(int i=0;i<listLength;i++){
					EventResultDto finishResultDto=(EventResultDto)finishWorkListResult.getPageList().get(i);
					if (finishResultDto != null) {
						endStatus=null;
						actExec=null;
						occurStatus=null;
						endStatus=finishResultDto.getEndStatus();
						actExec=finishResultDto.getActExec();
						occurStatus = finishResultDto.getOccurStatus();
						if(UNOCCUR.compareToIgnoreCase(occurStatus)==0){//N
							finishResultDto.setEventStatus("0");
						}else if(DISCONTINUE.compareToIgnoreCase(occurStatus)==0){//I
							finishResultDto.setEventStatus("1");
						}
						if(UNOCCUR.compareToIgnoreCase(endStatus)==0){//N
							if(REGIST.compareToIgnoreCase(actExec)==0){//R
								finishResultDto.setWorkStatus("1");
							}
							else if(EXECUTION.compareToIgnoreCase(actExec)==0){//T
								finishResultDto.setWorkStatus("2");
							}
						}else if(DISCONTINUE.compareToIgnoreCase(endStatus)==0){//I
							if(UNOCCUR.compareToIgnoreCase(actExec)==0){//N
								finishResultDto.setWorkStatus("0");
							}else{
								finishResultDto.setWorkStatus("3");
							}

						}
					}
				}
			}

		} catch (ServiceException e) {
			// An ERRORCODE failure is replaced by message 6. Every service failure here is shown
			// as a page error, not under RESULT_MESSAGE.
			ServiceException e1 = e;
			if(e1.getErrorCode() == ERRORCODE){
				e1 = new ServiceException(ErrorMessage.getMessage(6L));
			}
			FacesUtils.addErrorMessage(e1.getMessage());
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		LogWriter.methodEnd();
		return "finishWorkList";
	}
	/**
	 * 実行待ちワーク一覧を取得し、ワーク詳細画面を表示します。
	 * @return
	 */
	public String referWorkListDetail() {
		// Reloads the pending-run list and returns the detail outcome. referExecuteWorkList
		// catches its own exceptions and adds its own messages.
		LogWriter.methodStart();
		try {
			this.referExecuteWorkList();
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		LogWriter.methodEnd();
		return WATCHLISTTODETAILMAIN;
	}
	/**
	 * 全件のワーク一覧を表示します。
	 * ＜詳細手順＞
	 * 1.表示台数を取得
	 * 2.ワーク一覧を取得する。
	 * @return
	 */
	public String referWorkList() {
		// Loads the watched-work list and computes each row's completion ratio. The main-screen
		// actions, updateWorkList and deleteFinishWorkList all call it to refresh the list.
		LogWriter.methodStart();
		try {
			//項目情報取得
			super.setUserColumn(
					userColumnInfoService.referVisibleColumnList(userInfo, tableid));

			this.workListResult = new SearchResult(0);
			// 1.表示台数を取得
			int dbPageCount = userInfo.getUserProfile().getDisplistNum();
			// A zero page count, for example after the main-screen actions copy a zero
			// workWatchMainFlag, is replaced by the profile page size.
			if (this.condWorkResult.getPageCount() == 0) {
				this.condWorkResult.setPageCount(dbPageCount);
			}
			// 2.ワーク一覧を取得する
			this.workListResult = workResultWatchService.referWatchWorkList(userInfo,this.condWorkResult);
			if(this.workListResult.getPageList() != null){
				List<WorkResultDto> watchWorkList = this.workListResult.getPageList();
				for(int nIdx = 0; nIdx < watchWorkList.size(); nIdx++){
					// Rows with no planned runs are shown as unwatched with all counts zeroed.
					// This happens before the ratio pass, which then takes the eventCnt == 0
					// branch for them.
					if(watchWorkList.get(nIdx).getEventCnt() == 0){
						watchWorkList.get(nIdx).setWatchFlag("N"); //監視対象フラグ
						watchWorkList.get(nIdx).setOccurCnt(0);
						watchWorkList.get(nIdx).setEventCnt(0);
						watchWorkList.get(nIdx).setEndCnt(0);
					}
				}
			}

			if (workListResult.getPageList() == null || workListResult.getPageList().size() == 0) {
				FacesUtils.addErrorMessage(FacesUtils.getMessageResource("ERR_CD_00000006"));

			}else{
				int listLength=workListResult.getPageList().size();
				for(int i=0;i<listLength;i++){
					WorkResultDto workResultDto=(WorkResultDto)workListResult.getPageList().get(i);
					if (workResultDto != null) {
						int occurCnt=workResultDto.getOccurCnt();
						int eventCnt=workResultDto.getEventCnt();
						// With no planned runs the ratio is "0", which avoids dividing by zero.
						if(eventCnt==0){//予定実行回数が0の場合
				    		workResultDto.setEventAchievementRatioPercentage("0");//予定実行回数がなければ実行達成率は0
				    		}else{
				    			// Completed runs are eventCnt minus occurCnt. divide with rounding
				    			// mode 1 (ROUND_DOWN) keeps the scale of the scale-0 dividend, so
				    			// the percentage is truncated to a whole number. Example: eventCnt
				    			// 3, occurCnt 1 gives 200 / 3 = 66.
				    			BigDecimal tempEventCnt=new BigDecimal(eventCnt);//予定実行回数（引数）
				    			BigDecimal tempSs=new BigDecimal(eventCnt-occurCnt);//完了回数(減数)
				    			BigDecimal tempRatio=(tempSs.multiply(new BigDecimal(100))).divide(tempEventCnt,1);
				    			workResultDto.setEventAchievementRatioPercentage(String.valueOf(tempRatio));
				    		}
						// The ratio text reads completed over planned: eventCnt 10 and occurCnt 3
						// give "7/10", with a percentage of 70.
						String eventRatio=String.valueOf(eventCnt-occurCnt).concat("/").concat(String.valueOf(eventCnt));
			    		workResultDto.setEventAchievementRatio(eventRatio);
					}
				}
			}

		} catch (ServiceException e) {
			ServiceException e1 = e;

			if(e1.getErrorCode() == ERRORCODE){
				e1 = new ServiceException(ErrorMessage.getMessage(6L));
			}
			// Service code 10400013 is replaced by message 10100004 with no parameters. This check
			// runs after the ERRORCODE check, against whichever exception that step left.
			if(e1.getErrorCode() == 10400013L){
				String[] param = new String[0];
				e1 = new ServiceException(10100004L, 2L, param, 0L, null);
			}

			FacesUtils.addErrorMessage(e1.getMessage());
		} catch (Exception ex) {
			LogWriter.exception(ex);
			String exMessage = ex.getMessage();
			// An exception whose message names DataAccessResourceFailureException or SQLException,
			// at a position past the start, is shown as message 10100004 under RESULT_MESSAGE. Any
			// other exception gets the generic error 10000006.
			if(exMessage != null && (exMessage.indexOf ("DataAccessResourceFailureException") > 0 || exMessage.indexOf ("SQLException") >0)){
				String[] param = new String[0];
				ServiceException se = new ServiceException(10100004L, 2L, param, 0L, null);
				FacesUtils.addErrorMessage("RESULT_MESSAGE", se.getMessage());
			}else{
				FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
			}
		}
		LogWriter.methodEnd();
		return WORKLIST;
	}
	/**
	 * トップ画面からワーク監視ボタンを押したとき
	 * @return
	 */
	public String referWorkListMain() {
		// Entry from the top screen. It clears the pending-run result and the remembered work
		// name, and gives both run lists the profile page size. The watched-work page count is
		// taken from workWatchMainFlag, and then the list is loaded.
		LogWriter.methodStart();
		try {
			this.executeWorkListResult = new SearchResult(0);
			this.workName="";
			this.condExecuteResult.setPageCount(userInfo.getUserProfile().getDisplistNum());
			this.condFinishResult.setPageCount(userInfo.getUserProfile().getDisplistNum());
			this.condWorkResult.setPageCount(this.workWatchMainFlag);
			this.referWorkList();
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		LogWriter.methodEnd();
		return "workWatchMainToworkWatchList";
	}

	/**
	 * ワーク監視画面を再表示する
	 * @return
	 */
	public String referWorkListMainSelf() {
		// Same reset and reload as referWorkListMain. The only difference is the outcome, which
		// returns to the same screen.
		LogWriter.methodStart();
		try {
			this.executeWorkListResult = new SearchResult(0);
			this.workName="";
			this.condExecuteResult.setPageCount(userInfo.getUserProfile().getDisplistNum());
			this.condFinishResult.setPageCount(userInfo.getUserProfile().getDisplistNum());
			this.condWorkResult.setPageCount(this.workWatchMainFlag);
			this.referWorkList();
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		LogWriter.methodEnd();
		return WORKWATCHMAINTOWORKWATCHMAIN;
	}
	/**
	 * ワークキュー情報の起動・終了時間等を更新します。
	 * @return
	 */
	public String updateExecuteWorkInfo() {
		// Saves new start and end times and options for the work loaded by referExecuteWorkInfo,
		// then re-reads it. workResult must already be non-null; otherwise the name lookup throws
		// NullPointerException, which the generic catch reports.
		LogWriter.methodStart();
		try {
			//項目情報取得
			setUserprofileExecute(
					userColumnInfoService.referVisibleColumnList(userInfo, tableidExecute));
			setUserprofileComplete(
					userColumnInfoService.referVisibleColumnList(userInfo, tableidTerm));

			String fromTimeHour = wev0031FormFromTimeHour;
			String fromTimeMinute = wev0031FormFromTimeMinute;
			String toTimeHour = wev0031FormToTimeHour;
			String toTimeMinute = wev0031FormToTimeMinute;
			String doAction = wev0031FormDoAction;
			String doOnce = wev0031FormDoOnce;

			// 2.Conditionのキー項目にセット
			WorkResultDto key = (WorkResultDto)this.condWorkResultDetail.getKeyDto();
            // Points the detail key at the loaded work, so the re-read after the update fetches
            // the same work.
            key.setWorkName(this.workResult.getWorkName()) ;
            // The form hour and minute, two digits each from the view's lists, are joined into HHmm.
            String fromTime = fromTimeHour.concat(fromTimeMinute);
            String toTime = toTimeHour.concat(toTimeMinute);
            WorkResultDto workValue=new WorkResultDto();
            workValue.setFromTime(fromTime);
            workValue.setToTime(toTime);
            workValue.setDoAction(doAction);
            workValue.setDoOnce(doOnce);
            // The service receives the new values and the work as it was loaded. The work DTO is
            // then replaced by the re-read result.
            workResultWatchService.updateWorkInfo(userInfo,workValue,this.workResult) ;
			this.workResult = workResultWatchService.referExecuteWorkInfo(userInfo, this.condWorkResultDetail);
			if (this.workResult != null) {
				//画面表示のため時、分を2桁ずつに分けて設定する
				fromTimeHour = this.workResult.getFromTime().substring(0,2);
				fromTimeMinute = this.workResult.getFromTime().substring(2,4);
				toTimeHour = this.workResult.getToTime().substring(0,2);
				toTimeMinute = this.workResult.getToTime().substring(2,4);
				this.workResult.setWorkQueueFromTimeHour(fromTimeHour);
				this.workResult.setWorkQueueFromTimeMinute(fromTimeMinute);
				this.workResult.setWorkQueueToTimeHour(toTimeHour);
				this.workResult.setWorkQueueToTimeMinute(toTimeMinute);
			}
			// The success message is set even when the re-read returns null.
			FacesUtils.setRequest("RESULT_MESSAGE", FacesUtils.getMessageResource("ERR_CD_10400022"));
		} catch (ServiceException e) {
			FacesUtils.setRequest("RESULT_MESSAGE", e.getMessage());
		} catch (StringIndexOutOfBoundsException e){//切り出しの時に引数が不適切の場合
			LogWriter.exception(e);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		LogWriter.methodEnd();
		return WORKINFORMATIONUPDATETOWORKFINFORMATIONUPDDATE;
	}
	/**
	 * [ワーク一覧]WorkListForm
	 * ワークを監視対象に設定、または監視対象から外し、ワーク一覧を再取得します。
	 * watchFlag: Y = ワーク監視有効化
	 * 			  それ以外 = ワーク監視無効化
	 * @return
	 */
	public String updateWorkList() {
		// Adds or removes the work named in the list form as a watch target, then reloads the
		// list. A watch flag exactly equal to "Y" (case-sensitive) adds the work; anything else
		// removes it. A null watch flag throws NullPointerException, which the generic catch
		// reports.
		LogWriter.methodStart();
		try {
			//項目情報取得
			super.setUserColumn(
					userColumnInfoService.referVisibleColumnList(userInfo, tableid));

			String watchFlag=workWatchListFormWatchFlag;
			String workName=workWatchListFormWorkName;
			String updateDate=workWatchListFormUpdateDate;
			String updateTime=workWatchListFormUpdateTime;
			// workResult doubles as the carrier for the name and update date/time. Any work loaded
			// earlier for the detail screen loses those fields.
			if (workResult == null) {
				workResult = new WorkResultDto();
			}
			workResult.setWorkName(workName);
			workResult.setUpdateDate(updateDate);
			workResult.setUpdateTime(updateTime);
			if(watchFlag.compareTo(WATCH_WORK)==0){
				workResultWatchService.addWatchWork(userInfo,workResult);//workResultはチェックボックスにかかっているワークのみ
			}else{
				workResultWatchService.delWatchWork(userInfo,workResult);//workResultはチェックボックスにかかっているワークのみ
			}
			// The list is reloaded before the success message is set. Any message added by
			// referWorkList appears together with that success message.
			this.referWorkList();
			FacesUtils.setRequest("RESULT_MESSAGE", FacesUtils.getMessageResource("ERR_CD_10400022"));

		} catch (ServiceException e) {
			FacesUtils.setRequest("RESULT_MESSAGE", e.getMessage());

			return WORKLIST;
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
			return WORKLIST;
		}
		LogWriter.methodEnd();
		return WORKLIST;
	}

	/**
	 * ワーク終了情報を削除し、ワーク一覧を再表示します。
	 *
	 * @return
	 */
	public String deleteFinishWorkList() {
		// Deletes the finished runs of the work named by the form field
		// workWatchListForm:workName. Every path, including both catches, ends by returning
		// referWorkList(), so the list is reloaded and its "workList" outcome is returned.
		LogWriter.methodStart();
		try {
			//項目情報取得
			setUserprofileExecute(
					userColumnInfoService.referVisibleColumnList(userInfo, tableidExecute));
			setUserprofileComplete(
					userColumnInfoService.referVisibleColumnList(userInfo, tableidTerm));

			String workName = (String) FacesUtils.getRequestParameter("workWatchListForm:workName");
			WorkResultDto workResultDto=new WorkResultDto();
			workResultDto.setWorkName(workName);
			workResultWatchService.deleteFinishWorkList(userInfo,workResultDto);
			FacesUtils.setRequest("RESULT_MESSAGE", FacesUtils.getMessageResource("ERR_CD_10400023"));

		} catch (ServiceException e) {
			FacesUtils.setRequest("RESULT_MESSAGE", e.getMessage());

			return referWorkList();
		}catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));

			return referWorkList();
		}
		LogWriter.methodEnd();
		return referWorkList();
	}

	/**
	 * 発生日時欄に表示する未発生の文字列をリソースから取得する。
	 */
	private String convertOccurDateTime(String status){
//		実行状態文字列設定
			String eventStatus="";
			try {
			    // The resource bundle named "auto" is looked up on each call.
			    ResourceBundle rsBundle = ResourceBundle.getBundle("auto");
				eventStatus=rsBundle.getString("unoccurrence");
			} catch (Exception ex) {
			    FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
			}
			return eventStatus;

	}
	/**
	 * 年月日（yyyyMMdd）をyyyy/MM/ddに変更する
	 * （yyyy/MM/dd）形式で戻る
	 * @param date:年月日（yyyyMMdd）
	 * @return yyyy/MM/dd
	 */
	private String convertDate(String date){
		// Converts yyyyMMdd text to yyyy/MM/dd. Empty or null input returns an empty string. A
		// parse failure also returns an empty string and adds error 10000006. New formatters are
		// built on each call, so no formatter state is shared between calls. They keep
		// SimpleDateFormat's default lenient parsing.
		String dateConverter="";
		try {
			if(date !=null && !"".equals(date)){
				SimpleDateFormat dateFormat = new SimpleDateFormat(YYYYMMDD_SLASH);
				SimpleDateFormat dateDataFormat = new SimpleDateFormat(YYYYMMDD);
				dateConverter=dateFormat.format(dateDataFormat.parse(date));
			}
		} catch (ParseException e) {
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		} catch (Exception ex) {
		    FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		return dateConverter;
	}
	/**
	 * 時分秒（HHmmss）をHH:mm:ssに変更する
	 * （HH:mm:ss）形式で戻る
	 * @param time:時分秒（HHmmss）
	 * @return HH:mm:ss
	 */
	private String convertTime(String time){
		// Converts HHmmss text to HH:mm:ss: "093015" becomes "09:30:15". Empty or null input
		// returns an empty string. A parse failure also returns an empty string and adds error
		// 10000006.
		String timeConverter="";
		try {
			if(time !=null && !"".equals(time)){
				SimpleDateFormat timeFormat = new SimpleDateFormat(HHMMSS_COLON);
				SimpleDateFormat timeDataFormat = new SimpleDateFormat(HHMMSS);

				timeConverter=timeFormat.format(timeDataFormat.parse(time));
			}
		} catch (ParseException e) {
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		} catch (Exception ex) {
		    FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		return timeConverter;
	}

	/**
	 * @return workResult を戻します。
	 */
	public WorkResultDto getWorkResult() {
		// Holds the work shown on the detail screen, or the carrier used by updateWorkList. It is
		// null after a failed detail lookup.
		return workResult;
	}
	/**
	 * @param workResult workResult を設定。
	 */
	public void setWorkResult(WorkResultDto workResult) {
		this.workResult = workResult;
	}
	/**
	 * @return actionList を戻します。
	 */
	public ArrayList<WorkDefDto> getActionList() {
		return actionList;
	}
	/**
	 * @param actionList actionList を設定。
	 */
	public void setActionList(ArrayList<WorkDefDto> actionList) {
		this.actionList = actionList;
	}
	/**
	 * @return executeWorkListResult を戻します。
	 */
	public SearchResult getExecuteWorkListResult() {
		return executeWorkListResult;
	}
	/**
	 * @param executeWorkListResult executeWorkListResult を設定。
	 */
	public void setExecuteWorkListResult(SearchResult executeWorkListResult) {
		this.executeWorkListResult = executeWorkListResult;
	}
	/**
	 * @return finishWorkListResult を戻します。
	 */
	public SearchResult getFinishWorkListResult() {
		return finishWorkListResult;
	}
	/**
	 * @param finishWorkListResult finishWorkListResult を設定。
	 */
	public void setFinishWorkListResult(SearchResult finishWorkListResult) {
		this.finishWorkListResult = finishWorkListResult;
	}
	/**
	 * @return workListResult を戻します。
	 */
	public SearchResult getWorkListResult() {
		// Bound by the watched-work list view. referWorkList replaces it, starting with an empty
		// SearchResult(0).
		return workListResult;
	}
	/**
	 * @param workListResult workListResult を設定。
	 */
	public void setWorkListResult(SearchResult workListResult) {
		this.workListResult = workListResult;
	}
	/**
	 * @return condWorkResult を戻します。
	 */
	public Condition getCondWorkResult() {
		return condWorkResult;
	}
	/**
	 * @param condWorkResult condWorkResult を設定。
	 */
	public void setCondWorkResult(Condition condWorkResult) {
		this.condWorkResult = condWorkResult;
	}
	/**
	 * @return condWorkResultDetail を戻します。
	 */
	public Condition getCondWorkResultDetail() {
		return condWorkResultDetail;
	}
	/**
	 * @param condWorkResultDetail condWorkResultDetail を設定。
	 */
	public void setCondWorkResultDetail(Condition condWorkResultDetail) {
		this.condWorkResultDetail = condWorkResultDetail;
	}
	/**
	 * @return condActionList を戻します。
	 */
	public Condition getCondActionList() {
		return condActionList;
	}
	/**
	 * @param condActionList condActionList を設定。
	 */
	public void setCondActionList(Condition condActionList) {
		this.condActionList = condActionList;
	}
	/**
	 * @return condExecuteResult を戻します。
	 */
	public Condition getCondExecuteResult() {
		return condExecuteResult;
	}
	/**
	 * @param condExecuteResult condExecuteResult を設定。
	 */
	public void setCondExecuteResult(Condition condExecuteResult) {
		this.condExecuteResult = condExecuteResult;
	}
	/**
	 * @return condFinishResult を戻します。
	 */
	public Condition getCondFinishResult() {
		return condFinishResult;
	}
	/**
	 * @param condFinishResult condFinishResult を設定。
	 */
	public void setCondFinishResult(Condition condFinishResult) {
		this.condFinishResult = condFinishResult;
	}
	/**
	 * @return workName を戻します。
	 */
	public String getWorkName() {
		// The remembered work name that the run-list methods fall back on.
		return workName;
	}
	/**
	 * @param workName workName を設定。
	 */
	public void setWorkName(String workName) {
		this.workName = workName;
	}
	/**
	 * @return userInfo を戻します。
	 */
	public UserInfo getUserInfo() {
		return userInfo;
	}
	/**
	 * @param userInfo userInfo を設定。
	 */
	public void setUserInfo(UserInfo userInfo) {
		// Must be set before any action or getMonitorInterval runs, because those methods
		// dereference it.
		this.userInfo = userInfo;
	}
	/**
	 * @return monitorInterval を戻します。
	 */
	public int getMonitorInterval() {
		//User情報から画面更新間隔
		//を取得し、戻り値として返す
		this.monitorInterval =
			userInfo.getUserProfile().getRefreshIntarval();
		// The stored value is overwritten from the profile on every read, so setMonitorInterval
		// only lasts until the next read.
		return this.monitorInterval;
	}
	/**
	 * @param monitorInterval monitorInterval を設定。
	 */
	public void setMonitorInterval(int monitorInterval) {
		this.monitorInterval = monitorInterval;
	}
	/**
	 * @return workResultWatchService を戻します。
	 */
	public WorkResultWatchService getWorkResultWatchService() {
		return workResultWatchService;
	}
	/**
	 * @param workResultWatchService workResultWatchService を設定。
	 */
	public void setWorkResultWatchService(
			WorkResultWatchService workResultWatchService) {
		this.workResultWatchService = workResultWatchService;
	}
	/**
	 * @return initOne を戻します。
	 */
	public int getInitOne() {
		return initOne;
	}
	/**
	 * @param initOne initOne を設定。
	 */
	public void setInitOne(int initOne) {
		this.initOne = initOne;
	}
	/**
	 * @return workWatchDetailMainFormNewFlag を戻します。
	 */
	public String getWorkWatchDetailMainFormNewFlag() {
		return workWatchDetailMainFormNewFlag;
	}
	/**
	 * @param workWatchDetailMainFormNewFlag workWatchDetailMainFormNewFlag を設定。
	 */
	public void setWorkWatchDetailMainFormNewFlag(
			String workWatchDetailMainFormNewFlag) {
		// Only "0" has an effect: it makes referExecuteWorkList reset the page size to the profile
		// value.
		this.workWatchDetailMainFormNewFlag = workWatchDetailMainFormNewFlag;
	}
	/**
	 * @return workWatchListFormNewFlag を戻します。
	 */
	public String getWorkWatchListFormNewFlag() {
		return workWatchListFormNewFlag;
	}
	/**
	 * @param workWatchListFormNewFlag workWatchListFormNewFlag を設定。
	 */
	public void setWorkWatchListFormNewFlag(String workWatchListFormNewFlag) {
		// Only "4" has an effect, in both pending-run list methods, where it resets the page size
		// to the profile value.
		this.workWatchListFormNewFlag = workWatchListFormNewFlag;
	}
	/**
	 * @return workWatchDetailMainFormNewFlag1 を戻します。
	 */
	public String getWorkWatchDetailMainFormNewFlag1() {
		return workWatchDetailMainFormNewFlag1;
	}
	/**
	 * @param workWatchDetailMainFormNewFlag1 workWatchDetailMainFormNewFlag1 を設定。
	 */
	public void setWorkWatchDetailMainFormNewFlag1(
			String workWatchDetailMainFormNewFlag1) {
		// Only "0" has an effect: it makes referFinishWorkList reset its page size.
		this.workWatchDetailMainFormNewFlag1 = workWatchDetailMainFormNewFlag1;
	}
	/**
	 * @return wev0031FormWatchFlag を戻します。
	 */
	public String getWev0031FormWatchFlag() {
		return wev0031FormWatchFlag;
	}
	/**
	 * @param wev0031FormWatchFlag wev0031FormWatchFlag を設定。
	 */
	public void setWev0031FormWatchFlag(String wev0031FormWatchFlag) {
		this.wev0031FormWatchFlag = wev0031FormWatchFlag;
	}
	/**
	 * @return wev0031FormFromTimeHour を戻します。
	 */
	public String getWev0031FormFromTimeHour() {
		return wev0031FormFromTimeHour;
	}
	/**
	 * @param wev0031FormFromTimeHour wev0031FormFromTimeHour を設定。
	 */
	public void setWev0031FormFromTimeHour(String wev0031FormFromTimeHour) {
		// Pre-filled by referExecuteWorkInfo with the loaded work's hour. It is read back by
		// updateExecuteWorkInfo.
		this.wev0031FormFromTimeHour = wev0031FormFromTimeHour;
	}
	/**
	 * @return wev0031FormFromTimeMinute を戻します。
	 */
	public String getWev0031FormFromTimeMinute() {
		return wev0031FormFromTimeMinute;
	}
	/**
	 * @param wev0031FormFromTimeMinute wev0031FormFromTimeMinute を設定。
	 */
	public void setWev0031FormFromTimeMinute(String wev0031FormFromTimeMinute) {
		this.wev0031FormFromTimeMinute = wev0031FormFromTimeMinute;
	}
	/**
	 * @return wev0031FormToTimeHour を戻します。
	 */
	public String getWev0031FormToTimeHour() {
		return wev0031FormToTimeHour;
	}
	/**
	 * @param wev0031FormToTimeHour wev0031FormToTimeHour を設定。
	 */
	public void setWev0031FormToTimeHour(String wev0031FormToTimeHour) {
		this.wev0031FormToTimeHour = wev0031FormToTimeHour;
	}
	/**
	 * @return wev0031FormToTimeMinute を戻します。
	 */
	public String getWev0031FormToTimeMinute() {
		return wev0031FormToTimeMinute;
	}
	/**
	 * @param wev0031FormToTimeMinute wev0031FormToTimeMinute を設定。
	 */
	public void setWev0031FormToTimeMinute(String wev0031FormToTimeMinute) {
		this.wev0031FormToTimeMinute = wev0031FormToTimeMinute;
	}
	/**
	 * @return wev0031FormDoAction を戻します。
	 */
	public String getWev0031FormDoAction() {
		return wev0031FormDoAction;
	}
	/**
	 * @param wev0031FormDoAction wev0031FormDoAction を設定。
	 */
	public void setWev0031FormDoAction(String wev0031FormDoAction) {
		this.wev0031FormDoAction = wev0031FormDoAction;
	}
	/**
	 * @return wev0031FormDoOnce を戻します。
	 */
	public String getWev0031FormDoOnce() {
		return wev0031FormDoOnce;
	}
	/**
	 * @param wev0031FormDoOnce wev0031FormDoOnce を設定。
	 */
	public void setWev0031FormDoOnce(String wev0031FormDoOnce) {
		this.wev0031FormDoOnce = wev0031FormDoOnce;
	}
	/**
	 * @return workWatchListFormWatchFlag を戻します。
	 */
	public String getWorkWatchListFormWatchFlag() {
		return workWatchListFormWatchFlag;
	}
	/**
	 * @param workWatchListFormWatchFlag workWatchListFormWatchFlag を設定。
	 */
	public void setWorkWatchListFormWatchFlag(String workWatchListFormWatchFlag) {
		// Only the exact value "Y" makes updateWorkList add the work to the watch list.
		this.workWatchListFormWatchFlag = workWatchListFormWatchFlag;
	}
	/**
	 * @return workWatchListFormWorkName を戻します。
	 */
	public String getWorkWatchListFormWorkName() {
		return workWatchListFormWorkName;
	}
	/**
	 * @param workWatchListFormWorkName workWatchListFormWorkName を設定。
	 */
	public void setWorkWatchListFormWorkName(String workWatchListFormWorkName) {
		this.workWatchListFormWorkName = workWatchListFormWorkName;
	}
	/**
	 * @return workWatchListFormUpdateDate を戻します。
	 */
	public String getWorkWatchListFormUpdateDate() {
		return workWatchListFormUpdateDate;
	}
	/**
	 * @param workWatchListFormUpdateDate workWatchListFormUpdateDate を設定。
	 */
	public void setWorkWatchListFormUpdateDate(String workWatchListFormUpdateDate) {
		this.workWatchListFormUpdateDate = workWatchListFormUpdateDate;
	}
	/**
	 * @return workWatchListFormUpdateTime を戻します。
	 */
	public String getWorkWatchListFormUpdateTime() {
		return workWatchListFormUpdateTime;
	}
	/**
	 * @param workWatchListFormUpdateTime workWatchListFormUpdateTime を設定。
	 */
	public void setWorkWatchListFormUpdateTime(String workWatchListFormUpdateTime) {
		this.workWatchListFormUpdateTime = workWatchListFormUpdateTime;
	}
	/**
	 * @return workWatchMainFlag を戻します。
	 */
	public int getWorkWatchMainFlag() {
		return workWatchMainFlag;
	}
	/**
	 * @param workWatchMainFlag workWatchMainFlag を設定。
	 */
	public void setWorkWatchMainFlag(int workWatchMainFlag) {
		// Copied into condWorkResult's page count by the main-screen actions. Zero means the
		// profile page size is used.
		this.workWatchMainFlag = workWatchMainFlag;
	}

	public void setUserColumnInfoService(UserColumnInfoService userColumnInfoService) {
		// Must be injected before any action runs, because the actions load their column settings
		// through it first.
		this.userColumnInfoService = userColumnInfoService;
	}
	public List<UserColumnInfoDto> getUserprofileExecute() {
		return userprofileExecute;
	}
	public void setUserprofileExecute(List<UserColumnInfoDto> userprofileExecute) {
		this.userprofileExecute = userprofileExecute;
	}
	public List<UserColumnInfoDto> getUserprofileComplete() {
		return userprofileComplete;
	}
	public void setUserprofileComplete(List<UserColumnInfoDto> userprofileComplete) {
		this.userprofileComplete = userprofileComplete;
	}

	public String getTableid() {
		// Always returns "wev002", the table id for the watched-work list columns.
		return tableid;
	}
	public String getSortKey() {
		return sortKey;
	}

	public void setSortKey(String sortKey) {
		// An empty or null key makes the sorted list methods send no sort field.
		this.sortKey = sortKey;
	}

	public int getSortType() {
		return sortType;
	}

	public void setSortType(int sortType) {
		// Sent as the second SortField argument with sortKey. It is ignored when sortKey is empty.
		this.sortType = sortType;
	}
}
