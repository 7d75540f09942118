/*
 * Backs the job library screen, which shows ten fixed script slots with IDs 0 to 9 for one agent
 * and monitor ID. referList first sends a request through jobLibraryRequest. Only when that
 * returns 0 does it load the stored rows, twice: once as the editable list and once as a snapshot
 * of previous values, each spread into ten slots by editSResult. update copies the hidden-field
 * script arrays into the editable rows and sends every slot in one request; on a 0 result it
 * registers or updates each slot locally, passing the snapshot values as old keys. agentNo,
 * agentName, monitorId and both results are shared instance state, so referList must run before
 * update.
 */
package bsp.auto.managed.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.BaseUtils;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dto.JobLibDefDto;
import bsp.auto.dto.JobLibListDto;
import bsp.auto.dto.JobLibSendDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.admin.JobLibraryService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * ジョブライブラリ登録にのマネージャクラス。
 *
 */
public class JobLibraryManager extends AbstractManager {

  /**
   * Prefixed to the slot index to form each send DTO's section key, e.g. slot 3 becomes JOBLIB_3.
   */
  private static final String JOBLIB_PREFIX = "JOBLIB_";
  /**
   * Entrance value for a slot's temporary script entry; update adds this entry first for each
   * slot, then the PRIMSCRIPT_PATH entry.
   */
  private static final String TEMPSCRIPT_PATH = "TEMPSCRIPT_PATH";
  private static final String PRIMSCRIPT_PATH = "PRIMSCRIPT_PATH";
  private static final String FORWARD_UPDATE = "update";
  private static final String FORWARD_REFER_LIST = "referList";
  private static final String BLANK_STRING = "";
  private static final int INT_ZERO = 0;
  /**
   * Passed as the second SearchResult constructor argument by initSearchResult.
   */
  private static final int INT_ONE = 1;


  /**
   * ログインユーザーのセッション情報
   */
  private UserInfo userInfo;


  /**
   * 画面検索結果
   */
  private SearchResult searchResult;

  /**
   * 画面検索結果
   */
  private SearchResult searchResultOld;


  private JobLibraryService jobLibraryService;

  /**
   * Resolves the agent number from the agent name in jobLibraryRequest.
   */
  private BaseUtils baseUtils;

  /**
   * condition格納オブジェクト
   */
  private Condition cond;

  /**
   * ジョブライブラリ情報格納オブジェクト
   */
  private JobLibDefDto keyJobLibDefDto;

  /**
   * 監視ID
   */
  private String monitorId;

  /**
   * エージェント番号
   */
  private int agentNo;


  /**
   * エージェント名
   */
  private String agentName;

  private UserColumnInfoService userColumnInfoService;

  /**
   * Table ID under which this screen's visible-column settings are read, in both referList and
   * update.
   */
  private static final String JOB_LIBRARY_DETAIL_TABLEID = "mmt006";

  /**
   * 配列隠すエリア
   */
  private String hidPrimScript[] = new String[10];


  /**
   * 配列隠すエリア
   */
  private String hidTempScript[] = new String[10];


    /**
     * @param userColumnInfoService 設定する userColumnInfoService。
     */
    public void setUserColumnInfoService(
      UserColumnInfoService userColumnInfoService) {
        this.userColumnInfoService = userColumnInfoService;
    }

  /**
   * コンストラクタ。
   */
  public JobLibraryManager() {
    super();
    // Starts with an empty result so the page has a non-null searchResult before referList runs.
    clear();
  }

  /**
   * 初期化する。
   */
  private void clear() {
    // Zero-size result; referList calls this first so an unexpected failure leaves an empty list
    // rather than the rows of an earlier call.
    searchResult = new SearchResult(0);
  }

  /**
   * @param agtName
   * @param mntId
   * @return requestResult
   */
  public int jobLibraryRequest(String agtName, String mntId) {
    // メソッド開始ログ
    LogWriter.methodStart();
    // ①リクエストIDのインスタンス生成
    int requestResult = 1;
    // requestResult stays 1 if anything below throws, so callers read any failure as an incomplete
    // request; only the service's own return value can yield 0.
    try {
      // ②ジョブライブラリ登録用DTO(以後リクエストDTO) のインスタンス生成
      JobLibDefDto jobLibraryDto = new JobLibDefDto();
      // ③リクエスト情報設定
      // 表示行情報：エージェント番号
      agentNo = baseUtils.referAgentNo(agtName);

      // agentNo was also just stored in the field, so referList and update reuse the number
      // resolved here.
      jobLibraryDto.setAgentNo(agentNo);
      jobLibraryDto.setAgentName(agtName);
      jobLibraryDto.setMonitorId(mntId);

      // ④ジョブライブラリリクエスト取得および送信呼び出し
      requestResult = jobLibraryService.jobLibraryRequest(userInfo, jobLibraryDto);
    } catch (ServiceException e) {
      // Service errors carry their own display message and are not logged, unlike the generic
      // branch below.
      FacesUtils.addErrorMessage(e.getMessage());
    } catch (Exception ex) {
      LogWriter.exception(ex);
      FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1L));
    }
    // メソッド終了ログ
    LogWriter.methodEnd();
    // ⑤リクエストIDを返却する。
    return requestResult;
  }

  /**
   * ジョブライブラリ登録画面表示
   *
   */
  public String referList() {
    // メソッド開始ログ
    LogWriter.methodStart();
    try {
      // Reset first so an exception before any query leaves an empty result instead of the rows of
      // a previous call.
      clear();
      try {
        // 画面項目表示制御情報取得
        super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo,
                        JOB_LIBRARY_DETAIL_TABLEID));
        // Uses the agentName and monitorId set on this bean; a return of 0 means completed, and
        // anything else, including 1 after a caught failure, takes the else branch.
        int requestRst = jobLibraryRequest(agentName, monitorId);
        // リクエストIDが0の場合
        if (requestRst == 0) {
            // サービス送信用DTOのインスタンス生成
            keyJobLibDefDto = new JobLibDefDto();
        	// リクエストDTOにエージェント番号をセット
            keyJobLibDefDto.setAgentNo(agentNo);
            // リクエストDTOにエージェント名称をセット
            keyJobLibDefDto.setAgentName(agentName);
            // リクエストDTOに監視IDをセット
            keyJobLibDefDto.setMonitorId(monitorId);

          // ③条件情報にリクエストDTOをセット
          cond = new Condition(1, 0, new JobLibDefDto(), keyJobLibDefDto);

          // ④サービスクラスを呼び出してジョブライブラリ一覧情報参照
          searchResult = jobLibraryService.referList(userInfo, cond);

          // A second query builds the snapshot of previous values, which update passes as old keys
          // and then overwrites after each save.
          searchResultOld = jobLibraryService.referList(userInfo, cond);

          // Both results are spread into ten slots by job library ID, so update can index rows 0
          // to 9 directly.
          searchResult = editSResult(searchResult);

          searchResultOld = editSResult(searchResultOld);

        } else {
          // 未完了の場合
            // 初期化した検索結果を設定
            searchResult = initSearchResult();
             // The ServiceException is built only to obtain the formatted message for an
             // incomplete request; it is never thrown.
             String[] param = {};
             ServiceException e = new ServiceException(
               10100002L,
               5L,
               param,
               0L,
                 null);
             FacesUtils.addErrorMessage(e.getMessage());
        }

      } catch (ServiceException e) {
          // On a service failure the screen still gets ten blank slots, and the message is also
          // placed in the request as RESULT_MESSAGE.
          searchResult = initSearchResult();
          FacesUtils.addErrorMessage(e.getMessage());
          FacesUtils.setRequest("RESULT_MESSAGE", e.getMessage());
      }
    } catch (Exception ex) {
        // 汎用システムエラーをログに記録し、画面に表示
        LogWriter.exception(ex);
        FacesUtils.addErrorMessage(ErrorMessage.
                       getErrorMessage(10000006L,1L));
    }
    // メソッド終了ログ
    LogWriter.methodEnd();
    // 戻り先は”referList”
    return FORWARD_REFER_LIST;
  }

  /**
   * ジョブライブラリ登録画面保存押下
   *
   */
  public String update() {
    // メソッド開始ログ
    LogWriter.methodStart();

    // リクエストID情報保持変数
    int requestRt = 1;

    // Expects searchResult to hold at least ten rows and both hidden arrays at least ten elements;
    // anything shorter throws and ends in the generic handler before any request is sent.
    try {
        // ①サービス送信用DTOにセットする変数の準備
        // [更新配列ID]0～9の10個分のループ
        int i = 0;

        // ジョブライブラリ送信用DTO格納用Listオブジェクト生成
        ArrayList<JobLibSendDto> updList = new ArrayList<JobLibSendDto>();


        // ②画面のSearchResultをjobLibDefDtoに格納
        //ジョブライブラリ一覧リストDTO
        JobLibListDto jobLibListDto = new JobLibListDto();

        // ジョブライブラリ基本情報取得）
        JobLibDefDto jobLibDefDto = new JobLibDefDto();
        JobLibDefDto jobLibDefDtoOld = new JobLibDefDto();
        // 画面で行った変更操作
        for (i = 0 ; i < 10 ; i++) {
            // The row is modified in place, so the hidden-field values also become the contents of
            // searchResult that the local save below stores.
            jobLibDefDto = (JobLibDefDto)searchResult.getPageList().get(i);

            // 隠し項目から正式なスクリプトの値をセット
            jobLibDefDto.setPrimScript(hidPrimScript[i]);
            // 隠し項目から一時スクリプトの値をセット
            jobLibDefDto.setTempScript(hidTempScript[i]);

            // サービス送信用DTOのインスタンス生成
            JobLibSendDto jobLibSendPDto = new JobLibSendDto();
            // Two entries per slot, temp then prim, so updList ends with 20 entries: JOBLIB_0
            // temp, JOBLIB_0 prim, JOBLIB_1 temp and so on.
            JobLibSendDto jobLibSendTDto = new JobLibSendDto();
            // 該当ジョブライブラリ鍵セット
            jobLibSendTDto.setSection(JOBLIB_PREFIX + i);

            // 操作種別格納
            jobLibSendTDto.setProcessModeFlag(jobLibDefDto.getProcessModeFlag());
            // ｽｸﾘﾌﾟﾄﾌｧｲﾙ
            jobLibSendTDto.setEntrance(TEMPSCRIPT_PATH);
            //ｽｸﾘﾌﾟﾄﾌｧｲﾙ内容
            jobLibSendTDto.setValue(jobLibDefDto.getTempScript());
            updList.add(jobLibSendTDto);

            // 該当ジョブライブラリ鍵セット
            jobLibSendPDto.setSection(JOBLIB_PREFIX + i);

            // 操作種別格納
            jobLibSendPDto.setProcessModeFlag(jobLibDefDto.getProcessModeFlag());
            // スクリプトコマンド
            jobLibSendPDto.setEntrance(PRIMSCRIPT_PATH);
            // スクリプトコマンド内容
            jobLibSendPDto.setValue(jobLibDefDto.getPrimScript());
            updList.add(jobLibSendPDto);
        }

            // エージエント番号セット
            jobLibListDto.setAgentNo(agentNo);

            // エージェント名セット
            jobLibListDto.setAgentName(agentName);

            // 監視IDセット
            jobLibListDto.setMonitorId(monitorId);

            // ライブラリ一覧登録送信用DTOListをセット
            jobLibListDto.setJobLibSendList(updList);


          // This inner try shows service errors as plain screen messages; any other exception
          // falls to the generic handler.
          try {
              // 画面項目表示制御情報取得
              super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo,
                      JOB_LIBRARY_DETAIL_TABLEID));
              // リクエストIDを取得する。
              requestRt = jobLibraryService.update(userInfo ,jobLibListDto);

            // リクエストIDが0の場合
            if (requestRt == 0) {
            	// updKeyDto is reused across the loop; each field it carries is reset every
            	// iteration before use.
            	JobLibDefDto instKeyDto = new JobLibDefDto();
            	JobLibDefDto updKeyDto = new JobLibDefDto();
                Date date = Calendar.getInstance().getTime();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmssSSS");
                String logDate = dateFormat.format(date);
                // Keeps the first eight digits of HHmmssSSS, e.g. 13:45:07.123 gives 134507123 and
                // then 13450712; one date and time is shared by every slot updated in this save.
                String logTime = timeFormat.format(date).substring(0, 8);
                // 前回値スナップショットが未取得の場合は初期値で生成
                if (searchResultOld == null) {
                    // Without a snapshot, the blank slots serve as old values, so the update path
                    // receives empty scripts as old keys.
                    searchResultOld = initSearchResult();
                }

                // フラグ情報を更新
                for (i = 0 ; i < 10; i++ ) {
                	instKeyDto = (JobLibDefDto)searchResult.getPageList().get(i);
                    instKeyDto.setAgentNo(agentNo);
                    instKeyDto.setAgentName(agentName);
                    instKeyDto.setMonitorId(monitorId);
                    instKeyDto.setJobLibId(String.valueOf(i));
	                // Rows loaded by editSResult carry flag 1 and take the update branch. Both
	                // branches set the flag to 1, so a second save on the same screen updates
	                // instead of registering again.
	                if (instKeyDto.getProcessModeFlag() == 0) {
	                	// 新規登録処理
	                	jobLibraryService.registJobLibrary(userInfo, instKeyDto);
	                	// 処理モードフラグを参照済に変更
	                	instKeyDto.setProcessModeFlag(1);
	                } else {
                        // Old values come from the snapshot, which at this point still holds what
                        // was stored before this save.
                        jobLibDefDtoOld = (JobLibDefDto)searchResultOld.getPageList().get(i);
	                	updKeyDto.setAgentNo(agentNo);
	                	updKeyDto.setAgentName(agentName);
	                	updKeyDto.setMonitorId(monitorId);
	                	updKeyDto.setJobLibId(String.valueOf(i));
	                	updKeyDto.setPrimScript(jobLibDefDtoOld.getPrimScript());
	                	updKeyDto.setTempScript(jobLibDefDtoOld.getTempScript());
	                	// 更新処理
	                	jobLibraryService.updateJobLibrary(userInfo, instKeyDto, updKeyDto, logDate, logTime);
	                	// 処理モードフラグを参照済に変更
	                	instKeyDto.setProcessModeFlag(1);
	                }
	                // 保存した値を前回値スナップショットに反映
	                jobLibDefDtoOld = (JobLibDefDto)searchResultOld.getPageList().get(i);
	                // Brings the snapshot up to date so a later save compares against what was
	                // just stored.
	                jobLibDefDtoOld.setPrimScript(instKeyDto.getPrimScript());
	                jobLibDefDtoOld.setTempScript(instKeyDto.getTempScript());
                }

              // リクエスト情報を画面に表示する
                FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(
                10400022L));
             } else {
               // 未完了の場合
               // エラーメッセージ上書き
               String[] param = {};
               // As in referList, the exception only supplies the message for an incomplete
               // request.
               ServiceException e = new ServiceException(
                 10100002L,
                 5L,
                 param,
                 0L,
                 null);
               FacesUtils.addErrorMessage(e.getMessage());
             }

          } catch (ServiceException e) {
              FacesUtils.addErrorMessage(e.getMessage());
          }

    } catch (Exception ex) {
      // 汎用システムエラーをログに記録し、画面に表示
      LogWriter.exception(ex);
      FacesUtils.addErrorMessage(ErrorMessage.
                     getErrorMessage(10000006L,1L));
    }


    // メソッド終了ログ
    LogWriter.methodEnd();

    // 戻り先は”update”
    return FORWARD_UPDATE;
  }

  /**
   * 初期化SearchResult
   * @return SearchResult
   */
  private SearchResult initSearchResult() {
      // ループカウンタ
      int i = 0;

      // リストの生成
      ArrayList<JobLibDefDto> resultList = new ArrayList<JobLibDefDto>();

      JobLibDefDto initJobLibDefDto = null;

      // 10個分のSearchResult初期化
      for (i = 0 ; i < 10 ;i ++) {
          // ジョブライブラリ基本情報表示
          initJobLibDefDto = new JobLibDefDto();
          //初期値がないとnullになってしまう

          // ジョブライブラリID
          initJobLibDefDto.setJobLibId(String.valueOf(i));
          // Empty strings rather than null, so blank slots show and compare as empty text.
          initJobLibDefDto.setPrimScript("");
          initJobLibDefDto.setTempScript("");

          resultList.add(initJobLibDefDto);
      }

      //ジョブライブラリ情報格納用SearchResultオブジェクトを初期化
      SearchResult initSResult = new SearchResult(0
                      , INT_ONE
                      , resultList);
      // Returns exactly ten slots with IDs "0" to "9", which editSResult and update rely on for
      // indexing.
      return initSResult;
  }

  /**
   * 編集SearchResult
   * @description ※ジョブライブラリIDをキーとして、登録されていないデータは初期化をかけデータを補完してます。
   * @param sResult SearchResult
   * @return editSResult SearchResult
   */
  private SearchResult editSResult(SearchResult sResult) {

      // 格納先の位置
      int index = 0;

      // ジョブライブラリ基本情報表示
      JobLibDefDto jobLibDefDto = new JobLibDefDto();

      // Starts from ten blank slots, so any ID without a stored row keeps its placeholder.
      SearchResult editSResult = initSearchResult();

      for (int i = 0 ; i < sResult.getPageList().size() ;i ++) {
    	  // ジョブライブラリ情報を取得
    	  jobLibDefDto = (JobLibDefDto)sResult.getPageList().get(i);
    	  // Marks each stored row as existing so update takes the update path for it; this changes
    	  // the DTOs held by the passed result.
    	  jobLibDefDto.setProcessModeFlag(1);
          // The job library ID is the slot index, e.g. rows with IDs 2 and 7 replace slots 2 and 7
          // and leave the other eight blank. A non-numeric ID or one outside 0 to 9 throws into
          // the caller's generic handler, and with duplicate IDs the later row wins.
          index = new Integer(jobLibDefDto.getJobLibId()).intValue();
          editSResult.getPageList().set(index, jobLibDefDto);
      }

      return editSResult;
  }

  //==========================================================================
  //  *** 以下、ゲッター／セッターメソッド ***
  //==========================================================================
  /**
   * 画面検索結果取得。
   * @return  画面検索結果。
   */
  public SearchResult getSearchResult() {
    return this.searchResult;
  }

  /**
   * 画面検索結果設定。
   * @param searchResult セットする searchResult。
   */
  public void setSearchResult(SearchResult searchResult) {
    this.searchResult = searchResult;
  }

  /**
   * @return cond を戻します。
   */
  public Condition getCond() {
    return cond;
  }
  /**
   * @param cond 設定するcond。
   */
  public void setCond(Condition cond) {
    this.cond = cond;
  }
  /**
   * @return jobLibraryService を戻します。
   */
  public JobLibraryService getJobLibraryService() {
      return jobLibraryService;
  }
  /**
   * @param jobLibraryService 設定するjobLibraryService。
   */
  public void setJobLibraryService(JobLibraryService jobLibraryService) {
    this.jobLibraryService = jobLibraryService;
  }

  public JobLibDefDto getKeyJobLibDefDto() {
    return keyJobLibDefDto;
  }

  public void setKeyJobLibDefDto(JobLibDefDto keyJobLibDefDto) {
    this.keyJobLibDefDto = keyJobLibDefDto;
  }

  /**
   * @return monitorId を戻します。
   */
  @Override
  public String getMonitorId() {
    // Overrides the base manager's accessor; referList and update read the monitor ID stored on
    // this bean.
    return monitorId;
  }
  /**
   * @param monitorId 設定するmonitorId。
   */
  @Override
  public void setMonitorId(String monitorId) {
    this.monitorId = monitorId;
  }

  /**
   * @return agentName を戻します。
   */
  @Override
  public String getAgentName() {
    return agentName;
  }
  /**
   * @param agentName 設定するagentName。
   */
  @Override
  public void setAgentName(String agentName) {
    this.agentName = agentName;
  }

  /**
   * @return userInfo を戻します。
   */
  public UserInfo getUserInfo() {
      return userInfo;
  }
  /**
   * @param userInfo 設定するuserInfo。
   */
  public void setUserInfo(UserInfo userInfo) {
      this.userInfo = userInfo;
  }

  /**
   * @return baseUtils を戻します。
   */
  public BaseUtils getBaseUtils() {
      return baseUtils;
  }
  /**
   * @param baseUtils 設定するbaseUtils。
   */
  public void setBaseUtils(BaseUtils baseUtils) {
      this.baseUtils = baseUtils;
  }
  /**
   * @return agentNo を戻します。
   */
  public int getAgentNo() {
      return agentNo;
  }
  /**
   * @param agentNo 設定するagentNo。
   */
  public void setAgentNo(int agentNo) {
      this.agentNo = agentNo;
  }

  /**
   * @return searchResultOld を戻します。
   */
  public SearchResult getSearchResultOld() {
      return searchResultOld;
  }
  /**
   * @param searchResultOld 設定するsearchResultOld。
   */
  public void setSearchResultOld(SearchResult searchResultOld) {
      // Replacing the snapshot changes the old values update passes for every slot.
      this.searchResultOld = searchResultOld;
  }
  /**
   * @return hidPrimScript を戻します。
   */
  public String[] getHidPrimScript() {
      return hidPrimScript;
  }
  /**
   * @param hidPrimScript 設定するhidPrimScript。
   */
  public void setHidPrimScript(String[] hidPrimScript) {
      // update reads indices 0 to 9 of the array set here, so it must hold at least ten values.
      this.hidPrimScript = hidPrimScript;
  }
  /**
   * @return hidTempScript を戻します。
   */
  public String[] getHidTempScript() {
      return hidTempScript;
  }
  /**
   * @param hidTempScript 設定するhidTempScript。
   */
  public void setHidTempScript(String[] hidTempScript) {
      // Same requirement as hidPrimScript: update reads indices 0 to 9.
      this.hidTempScript = hidTempScript;
  }
}
