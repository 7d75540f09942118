/*
 * Backs a set of monitor screens. Each refer method fills a request DTO with the chosen monitor ID
 * and agent name, today's yyyyMMdd date, an HHmmss time and a fixed or built parameter string,
 * then calls MonitorInfoGetService. It rewrites coded columns of the returned rows into display
 * labels and slash or colon formats, and stores the rows in a field that the screen table reads.
 * monitorIDTemp and agentNameTemp carry the selected monitor between screens, so the methods that
 * read only those fields depend on an earlier refer call. Failures become FacesUtils messages
 * instead of exceptions, and each screen method returns its outcome key.
 */
package bsp.auto.managed.monitor;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.BaseUtils;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.SearchUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.AbnormalEndDto;
import bsp.auto.dto.AbnormalEndResultDto;
import bsp.auto.dto.DataWaitingCommentDto;
import bsp.auto.dto.DataWaitingDto;
import bsp.auto.dto.DataWaitingInfoDto;
import bsp.auto.dto.DataWaitingResultDto;
import bsp.auto.dto.LoadBreakUpInfoDto;
import bsp.auto.dto.LoadBreakUpInfoResultADto;
import bsp.auto.dto.LoadBreakUpInfoResultDto;
import bsp.auto.dto.LoadBreakUpInfoResultGDto;
import bsp.auto.dto.LoadBreakUpInfoResultSDto;
import bsp.auto.dto.MonitorRequestJniDto;
import bsp.auto.dto.MonitorWatchDto;
import bsp.auto.dto.NetworkCheckFileInfoDto;
import bsp.auto.dto.NetworkCheckFileInfoResultDto;
import bsp.auto.dto.NetworkExecutingInfoDto;
import bsp.auto.dto.NetworkExecutingInfoResultDto;
import bsp.auto.dto.NetworkLogDto;
import bsp.auto.dto.NetworkLogResultDto;
import bsp.auto.dto.NetworkWaitingExecutionInfoDto;
import bsp.auto.dto.NetworkWaitingExecutionInfoResultDto;
import bsp.auto.dto.OperationDayInfoDto;
import bsp.auto.dto.ResourceGetInfoDto;
import bsp.auto.dto.ResourceGetInfoResultDto;
import bsp.auto.dto.SysGqprDto;
import bsp.auto.dto.SysQprDto;
import bsp.auto.dto.SystemQualifierDto;
import bsp.auto.dto.TimerQueueInfoDto;
import bsp.auto.dto.TimerQueueInfoResultDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchRapDto;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.admin.SystemQualifierService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;
import bsp.auto.service.monitor.MonitorInfoGetService;
import bsp.auto.service.monitor.MonitorRequestService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.faces.model.SelectItem;

/**
 * Holds all screen state in instance fields, so the order in which the screens are visited decides
 * which monitor ID, agent name and operation day later calls see. setUserColumn is inherited from
 * AbstractManager. Each table method passes it the visible column list for tableId before querying
 * the service.
 */
public class MonitorInfoGetManager extends AbstractManager {

    /**時分秒のフォーマット*/
    private static final String HHMMSS = "HHmmss";

    /**年月日のフォーマット*/
    private static final String YYYYMMDD = "yyyyMMdd";

    /**
     * The display labels are resolved once, when the class is initialized, through
     * FacesUtils.getMessageResource. The private converter methods return these labels in place of
     * the raw codes, and they return an empty string for any code they do not list.
     */
    private static final String TYPE_NORMAL = FacesUtils.getMessageResource("normal");

    private static final String TYPE_RERUN = FacesUtils.getMessageResource("rerun");

    private static final String TYPE_CUT = FacesUtils.getMessageResource("disconnect");

    private static final String TYPE_CONNECT = FacesUtils.getMessageResource("connect");

    private static final String TYPE_FTP = FacesUtils.getMessageResource("ftpTitle");

    private static final String TYPE_WATCH = FacesUtils.getMessageResource("watching");

    private static final String TYPE_CANCEL = FacesUtils.getMessageResource("cancel");

    private static final String TYPE_STOP = FacesUtils.getMessageResource("stop1");

    private static final String TYPE_HOLD = FacesUtils.getMessageResource("hold");

    /**
     * Paired with the raw end-status code EIGHTY: jobEndStatusConverter returns this label when a
     * row's end status is exactly that text.
     */
    private static final String TYPE_EIGHTY = FacesUtils.getMessageResource("jobAbEnd");

    private static final String TYPE_EIGHTYFOUR = FacesUtils.getMessageResource("jobCancelEnd");

    /**
     * These are the raw end-status texts compared by jobEndStatusConverter. Only these two exact
     * strings get a label, and any other status, including null, becomes an empty string.
     */
    private static final String EIGHTY = "80";

    private static final String EIGHTYFOUR = "84";

    private static final String OBJNETWORK = FacesUtils.getMessageResource("network");

    private static final String OBJJOB = FacesUtils.getMessageResource("job");

    /**
     * These are the numeric operation-state codes compared as strings by statusConverter. For
     * example, "1" becomes the TYPE_CONNECT label, while "01" or " 1" match nothing and become
     * empty.
     */
    private static final String NUM_ZERO = "0";

    private static final String NUM_ONE = "1";

    private static final String NUM_TWO = "2";

    private static final String NUM_THREE = "3";

    /**
     * These are single-letter codes shared by several converters. LETTER_N maps to the network
     * label in resourceNJConverter but to the normal label in executeTypeConverter, so the meaning
     * of N depends on which converter reads it.
     */
    private static final String LETTER_C = "C";

    private static final String LETTER_S = "S";

    private static final String LETTER_H = "H";

    private static final String LETTER_N = "N";

    private static final String LETTER_J = "J";

    private static final String LETTER_R = "R";

    /** Manegedのキー */
    private static final String MONITORWATCHLIST = "monitorWatchList";

    /** Manegedのキー */
    private static final String MONITORWATCHDETAIL = "monitorWatchDetail";

    /** Manegedのキー */
    private static final String EXECUTINGLIST = "executingNetworkList";

    /** Manegedのキー */
    private static final String EXECUTEWAITLISTINIT = "executeWaitingNetworkListInit";

    /** Manegedのキー */
    private static final String EXECUTEWAITLIST = "executeWaitingNetworkList";

    /** Manegedのキー */
    private static final String RESOURCELIST = "resourceGetInfoList";

    /** Manegedのキー */
    private static final String LOADBREAKUPLIST = "loadBreakUpInfoList";

    /** Manegedのキー */
    private static final String DATAWAITLIST = "dataWaitArriveInfoList";

    /** Manegedのキー */
    private static final String TIMERQUEUELIST = "timerQueueList";

    /** Manegedのキー */
    private static final String NETWORKCHECKFILE = "networkCheckFileList";

    /** Manegedのキー */
    private static final String NETWORKLOG = "networkLogList";

    /** Manegedのキー */
    private static final String ABENDLIST = "abnormalEndInfoList";

    /**
     * Placeholder text written into the columns that one kind of load break-up row does not have.
     * S rows get it for the ap link and OS columns, and A rows get it for host, port, type, queue
     * length and CPU.
     */
    private static final String NOTHING = "-";

    /** Manegedのキー */
    private static final String REFERGROUPLIST = "referGrpList";

    /** Manegedのキー */
    private static final String LOADBALANCINGDETAIL = "loadBalancingDetail";

    /**処理区分*/
    private static final String DEAL_KBN_LB = "lb";

    /*
     * ユーザ画面項目宣言 ( MonitorWatch、ExecutingNetwork、ExecuteWaitingNetwork、ResourceGetInfo、LoadBreakUpInfo )
     */
    /** システム修飾キー種別 フィールド */
    private String onOff;

    /** システム修飾キー フィールド */
    private String systemQualifier;

    /** 実行(予定)日 フィールド */
    private String scheduleDate;

    /** 実行Id フィールド */
    private String executeId;

    /** ネットワークId フィールド */
    private String networkId;

    /** システムグループ修飾キー フィールド */
    private String systemGroupQualifier;

    /** MonitorWatch画面DTO フィールド*/
    private MonitorWatchDto monitorWatchDto;

    /** AbnormalEndInfoDTO */
    private AbnormalEndDto abnormalEndDto;

    /** NetworkLogDTO */
    private NetworkLogDto networkLogDto;

    /** DataWaitingDTO */
    private DataWaitingDto dataWaitingDto;

    /** DataWaitingResultDTOのリスト */
    private ArrayList<DataWaitingResultDto> dataWaitingResultList;

    /** LoadBreakUpInfoDTO */
    private LoadBreakUpInfoDto loadBreakUpInfoDto;

    /** LoadBreakUpInfoResultDTO */
    private ArrayList<LoadBreakUpInfoResultDto> loadBreakUpInfoResultList;

    /** NetworkCheckFileInfoDTO */
    private NetworkCheckFileInfoDto networkCheckFileInfoDto;

    /** NetworkExecutingInfoDTO */
    private NetworkExecutingInfoDto networkExecutingInfoDto;

    /** NetworkWaitingExecutionInfoDTO */
    private NetworkWaitingExecutionInfoDto networkWaitingExecutionInfoDto;

    /** ResourceGetInfoDTO */
    private ResourceGetInfoDto resourceGetInfoDto;

    /** TimerQueueInfoDTO */
    private TimerQueueInfoDto timerQueueInfoDto;

    /** OperationDayInfoDTO */
    private OperationDayInfoDto operationDayInfoDto;

    /** SystemQulifierDTO ( 検索キー )*/
    private SysGqprDto keySysGqprDto;

    /** SystemQulifierDTO ( 検索キー )*/
    private SysQprDto keySysQprDto;

    /** SystemQulifierDTO ( 検索キー )*/
    private SysGqprDto keySysGqprDtDto;

    /**システムグループ修飾キーDTO*/
    private SysGqprDto sysGQprDto;

    /*
     *  各サービスクラスフォーム設定
     */
    /** MonitorWatch画面サービス フィールド*/
    private MonitorInfoGetService monitorInfoGetService;

    /** SystemQualifierService */
    private SystemQualifierService systemQualifierService;

    /** MonitorRequestService */
    private MonitorRequestService monitorRequestService;

    /*
     *  検索結果
     */
    /** MonitorWatch画面検索結果 フィールド*/
    private SearchResult searchResult;

    /** SystemGroupQualifier一覧 */
    private SearchResult sysGQprSearchResult;

    /** SystemQualifier一覧 */
    private SearchResult sysQprSearchResult;

    /*
     *  検索条件
     */
    /** MonitorWatch画面検索条件 フィールド*/
    private Condition cond;

    /** システムグループ修飾キー検索条件 フィールド*/
    private Condition condSysGrpQlf;

    /** システム修飾キー検索条件 フィールド*/
    private Condition condSysQlf;

    /** 　ユーティリティ */
    private BaseUtils baseUtils;

    /*
     * 共通エラーコード定数
     */
    /**ユーザ情報エラーコード フィールド*/
    private static final long ERRORCODE = 10200001L;

    /** ユーザ情報Dto */
    private UserInfo userInfo;

    /**
     * 機種識別※画面間で機種識別更新時、遷移先のAgentName、MonitorIDは
     * 構成管理画面の選択結果を選択された直後から本値で上書きすること
     */
    private String monitorIDTemp;

    /**
     * エージェント名※画面間で機種識別更新時、遷移先のAgentName、MonitorIDは
     * 構成管理画面の選択結果を選択された直後から本値で上書きすること
     */
    private String agentNameTemp;

    /**
     * 機種識別保存用
     */
    private String kmk001MonitorHID;

    /**
     * エージェント名保存用
     */
    private String kmk001AgentHID;

    /**
     * モニタ生死監視情報参照後の各機能での機種識別を一時的に取っておく
     */
    private String monitorWatchFormMonitorIDTemp;

    /**
     * モニタ生死監視情報参照後の各機能でのエージェント名を一時的に取っておく
     */
    private String monitorWatchFormAgentNameTemp;
    /**
     * テーブル固定ID
     */
    private String tableId;

    /* Listオブジェクト */

    /** 実行中ネットワーク一覧用 リスト */
    private List<NetworkExecutingInfoResultDto> executingNetInfoDatalist;

    /** 実行待ちネットワーク一覧用 リスト */
    private List<NetworkWaitingExecutionInfoResultDto> executeWaitNetInfoDatalist;

    /** 資源獲得情報一覧用 リスト */
    private List<ResourceGetInfoResultDto> resourceTakeInfoDatalist;

    /** 負荷分散・分割情報一覧用 リスト */
    private List<LoadBreakUpInfoResultDto> loadBalancingInfoDatalist;

    /** タイマキュー情報一覧用 リスト */
    private List<TimerQueueInfoResultDto> timerQueueInfoDatalist;

    /** 異常終了情報一覧用 リスト */
    private List<AbnormalEndResultDto> abendInfoListDatalist;

    /** データ到着待ち情報一覧用 リスト */
    private List<DataWaitingResultDto> dataWaitArriveInfoDatalist;

    /** ネットワークチェック・ファイル情報一覧用 リスト */
    private List<NetworkCheckFileInfoResultDto> networkCheckFileListDatalist;

    /** ネットワークログ情報一覧用 リスト */
    private List<NetworkLogResultDto> networkLogListDatalist;

    /**SortKey=1：機種識別、2:エージェント名、3:運用状態*/
    private int sortKey = 1;

    /**SortType=0：昇順、1：降順*/
    private int sortType = 0;

    /**ユーザー列情報サービス*/
    private UserColumnInfoService userColumnInfoService;

    /**
     * モニタ生死監視情報画面Managerコンストラクタ
     * 
     */
    public MonitorInfoGetManager() {

        //##本日のjpcsysdateを画面項目へセット
        //###本日の日付取得
        Date date = Calendar.getInstance().getTime();

        //###年月日のSimpleDateFormat
        SimpleDateFormat dateFormat = new SimpleDateFormat(YYYYMMDD);
        // The schedule-date field starts as today's date in the slash form that dateConverter
        // produces. For example, an eight-digit value 12345678 becomes 1234/56/78.
        scheduleDate = dateConverter(dateFormat.format(date));
        // The search fields start as empty strings rather than null. needSearchCondition and the
        // emptiness checks in referExecuteWaitingNetworkList treat an empty string as no filter.
        executeId = "";
        networkId = "";
        systemGroupQualifier = "";
        systemQualifier = "";
        onOff = "";
        

        //--DTO,DataList等インスタンス化--------------------------------
        monitorWatchDto = new MonitorWatchDto();
        // A single Condition instance is kept and passed to every referMonitorList call, so any
        // paging or key values a caller sets through setCond persist across refreshes.
        cond = new Condition(1, 0, new MonitorWatchDto(), new MonitorWatchDto());
        // Each request DTO is created here because the refer methods set monitor ID, date, time
        // and parameter on the existing instance before calling the service. The *Datalist fields
        // are not created here and stay null until a query stores a list.
        operationDayInfoDto = new OperationDayInfoDto();
        networkExecutingInfoDto = new NetworkExecutingInfoDto();
        networkWaitingExecutionInfoDto = new NetworkWaitingExecutionInfoDto();
        resourceGetInfoDto = new ResourceGetInfoDto();
        loadBreakUpInfoDto = new LoadBreakUpInfoDto();
        abnormalEndDto = new AbnormalEndDto();
        dataWaitingDto = new DataWaitingDto();
        timerQueueInfoDto = new TimerQueueInfoDto();
        networkCheckFileInfoDto = new NetworkCheckFileInfoDto();
        networkLogDto = new NetworkLogDto();
        // These two result lists are replaced with fresh instances at the start of each data-wait
        // or load break-up query, so rows never accumulate across calls.
        dataWaitingResultList = new ArrayList<DataWaitingResultDto>();
        loadBreakUpInfoResultList = new ArrayList<LoadBreakUpInfoResultDto>();

        // The key DTOs are rebuilt inside referGrpList, referQlfList and referGrpQlf. The
        // instances created here only keep the getters from returning null before those calls.
        keySysGqprDto = new SysGqprDto();
        keySysQprDto = new SysQprDto();
        keySysGqprDtDto = new SysGqprDto();
        sysGQprDto = new SysGqprDto();
        // clear() gives the three SearchResult fields empty results, so a table bound to them
        // renders with zero rows before any search.
        clear();

    }
    /**
     * 全ての結果をクリアする。
     * 
     */
    private void clear() {
        //テーブルへのバインド情報の初期化
        searchResult = new SearchResult(0);

        // Only the three SearchResult fields are reset. The *Datalist lists and the request DTOs
        // keep their previous contents, so screens bound to them still show the last query.
        sysGQprSearchResult = new SearchResult(0);
        sysQprSearchResult = new SearchResult(0);
    }
    /**
     * モニタ生死監視情報画面への遷移。
     * 
     */
    public String targetMonitorWatch() {
        // Navigates to the monitor list screen without querying. The table shows whatever
        // searchResult already holds, which after construction is the empty result.
        return MONITORWATCHLIST;
    }

    /**
     * モニタ生死監視情報画面の表示
     * 
     */
    public String referMonitorList() {

        // Rebuilds the monitor list. It resets the bound results, loads the visible columns,
        // queries with cond, turns each status code into a label in place, and then sorts by
        // sortKey and sortType. A ServiceException becomes a message, and anything else becomes
        // the generic 10000006/1 error.
        LogWriter.methodStart();
        try {

            //テーブルへのバインド情報の初期化
            clear();

            //一旦、MonitorWatchDTOをnew
            monitorWatchDto = new MonitorWatchDto();
            // The inner try handles only ServiceException, so the specific message is shown. Any
            // other exception, including one from the sort, skips to the outer catch and is
            // reported as the generic error instead.
            try {

                //列情報をセットする。
                super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo,  tableId));

                searchResult = monitorInfoGetService.referMonitorList(userInfo, cond);

                //サービスクラスより、検索結果PageListを取得し、リストのサイズが0の場合、
                //「該当するデータはありません。」を表示。

                int listLength = searchResult.getPageList().size();

                // An empty page list is replaced by a new empty SearchResult and message 6 is
                // shown. Because listLength is 0, the conversion loop and the sort then do
                // nothing.
                if (listLength == 0) {
                    searchResult = new SearchResult(0);
                    FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L));
                }

                //運用状態は数値から文字に変更
                for (int i = 0; i < listLength; i++) {

                    //MonitorWatchDTO mWDto より　運用状態を取得。
                    MonitorWatchDto mWDto = (MonitorWatchDto) searchResult.getPageList().get(i);
                    // The code is converted before the sort that follows. As a result, sort key 3
                    // orders rows by label text rather than by the numeric code. An unknown code
                    // becomes an empty string, which sorts first in ascending order.
                    String statusBefore = mWDto.getStatus();

                    //運用状態から文字に変更処理
                    String statusAfter = statusConverter(statusBefore);

                    //MonitorWatchDto mWDto へ再セット。
                    mWDto.setStatus(statusAfter);

                }

                //ソート処理
                this.monitorWatchListSort(searchResult.getPageList(), sortKey, sortType);

            } catch (ServiceException e) {

                // A ServiceException carrying ERRORCODE is replaced by one whose message is
                // message 6. Any other error code keeps its own message.
                ServiceException e1 = e;

                //ServiceException （ユーザ情報エラーコード：10200001）の場合
                if (e1.getErrorCode() == ERRORCODE) {
                    e1 = new ServiceException(ErrorMessage.getMessage(6L));
                }
                FacesUtils.addErrorMessage(e1.getMessage());

            }

            // The end log is written only when no non-service exception escaped. In that case the
            // outer catch logs the exception instead.
            LogWriter.methodEnd();

        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }
        // The list outcome is returned whether the query succeeded, found nothing or failed, so
        // the user stays on the list screen with any messages shown.
        return MONITORWATCHLIST;
    }

    /**
     * モニタ生死監視情報画面の表示順を設定<br>
     * @param list モニタ生死監視情報リスト
     * @param key ソートキー
     * @param type ソート種別
     */
    private void monitorWatchListSort(List<MonitorWatchDto> list, int key, int type) {
        // Sorts the list in place with a bubble sort that swaps adjacent rows only on a strict
        // comparison, so rows with equal keys keep their relative order. When key is outside 1 to
        // 3, both strings stay empty, nothing compares unequal, and the list is unchanged. The
        // same holds when type is not 0 or 1. Every row must have a non-null value in the chosen
        // field.
        String str1 = "";
        String str2 = "";

        // Each outer pass moves the greatest element (ascending) or the least element (descending)
        // to position size-1-i. The inner bound therefore shrinks by one per pass. For example,
        // ascending keys B, A, C become A, B, C after the first pass: B and A swap, and B and C
        // stay.
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.size() - i - 1; j++) {
                if (key == 1) {
                    str1 = list.get(j).getMonitorID();
                    str2 = list.get(j + 1).getMonitorID();
                } else if (key == 2) {
                    str1 = list.get(j).getAgentName();
                    str2 = list.get(j + 1).getAgentName();
                } else if (key == 3) {
                    str1 = list.get(j).getStatus();
                    str2 = list.get(j + 1).getStatus();
                }
                if (type == 0) {
                    if (str1.compareTo(str2) > 0) {
                        MonitorWatchDto dto = list.get(j);
                        list.set(j, list.get(j + 1));
                        list.set(j + 1, dto);
                    }
                } else if (type == 1) {
                    // Descending order swaps when the left string is smaller. For example, A, C
                    // becomes C, A.
                    if (str1.compareTo(str2) < 0) {
                        MonitorWatchDto dto = list.get(j);
                        list.set(j, list.get(j + 1));
                        list.set(j + 1, dto);
                    }
                }
            }
        }
    }
    /**
     * モニタ生死監視情報詳細画面の表示
     * 
     */
    public String referMonitorDetail() {

        // Loads the detail for the monitor chosen on the previous screen through kmk001MonitorHID
        // and kmk001AgentHID. It then requests the system qualifier list, and last fetches
        // operation-day information. referNetworkLogList later reads the useDay of that
        // operation-day information to build its log parameter.
        LogWriter.methodStart();
        try {

            //引き継ぎ項目を取得
            String monitorID = kmk001MonitorHID;
            // Both values come only from the kmk001 setters. If they were never set, null is
            // passed to the service. Later in this method, operationDayInfoDto takes its agent
            // name from the returned detail DTO, not from this value.
            String agentID = kmk001AgentHID;

            // operation day　情報を初期化
            operationDayInfoDto = new OperationDayInfoDto();

            //##本日のjpcsysdateを取得
            //###本日の日付取得
            Date date = Calendar.getInstance().getTime();

            //###年月日のSimpleDateFormat
            SimpleDateFormat dateFormat = new SimpleDateFormat(YYYYMMDD);

            //###時分秒のSimpleDateFormat
            SimpleDateFormat timeFormat = new SimpleDateFormat(HHMMSS);

            //テーブルへのバインド情報の初期化
            clear();

            // Inside this try, the request DTO gets today's date and time, a fixed parameter, the
            // monitor ID and the detail's agent name. sysQlfRequest then runs before
            // referOperationDay. Its int result is ignored here, and a ServiceException it
            // rethrows lands in the catch below and skips the operation-day query.
            try {

                //モニタ生死監視情報詳細取得
                monitorWatchDto = monitorInfoGetService.referMonitorDetail(userInfo, monitorID, agentID);

                //運用状態を数値から文字に
                String statusBefore = monitorWatchDto.getStatus();
                // The status code becomes a label, such as "3" becoming the TYPE_WATCH label. The
                // detail screen therefore never shows the raw code, and an unknown code displays
                // as empty.
                String statusAfter = statusConverter(statusBefore);
                monitorWatchDto.setStatus(statusAfter);

                //日付をoperation dayに設定
                operationDayInfoDto.setDate(dateFormat.format(date));

                //時刻をoperation dayに設定
                operationDayInfoDto.setPublishTime(timeFormat.format(date));

                //パラメータを設定
                operationDayInfoDto.setParameter("cip dt");

                //モニタIDをoperation dayに設定
                operationDayInfoDto.setMonitorId(monitorID);

                //エージェント名をoperation dayに設定
                operationDayInfoDto.setAgentName(monitorWatchDto.getAgentName());

                //システム修飾キーリストの取得
                sysQlfRequest(monitorWatchDto.getAgentName(), monitorID);

                //operation day　情報を取得
                operationDayInfoDto = monitorInfoGetService.referOperationDay(userInfo, operationDayInfoDto);

            } catch (ServiceException e) {
                // When the detail, the qualifier request or the operation-day query fails,
                // operationDayInfoDto is left as the fresh, empty instance created above. A later
                // referNetworkLogList then sends its parameter without a day.
                FacesUtils.addErrorMessage(e.getMessage());
            }

            LogWriter.methodEnd();

        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }

        // The detail outcome is returned regardless of errors, so partial data may be shown
        // alongside the message.
        return MONITORWATCHDETAIL;
    }

    /**
     * 実行中ネットワーク一覧画面表示
     * 
     */
    public String referExecutingNetworkList() {

        // Lists running networks for the chosen monitor. It resolves monitor ID and agent name,
        // sends a fixed parameter with today's date and time, and maps the NP and JP status
        // letters of every returned row to labels. It then stores the rows in
        // executingNetInfoDatalist for the table.
        LogWriter.methodStart();
        try {
            // 選択された列の機種識別とエージェント名を取得
            String monitorIDTem = monitorWatchFormMonitorIDTemp;
            String agentIDTem = monitorWatchFormAgentNameTemp;
            // The value from the monitor-watch form wins when it is non-empty and is also
            // remembered in monitorIDTemp for later screens. Otherwise the value remembered from
            // an earlier screen is reused. The same rule is applied to the agent name just below
            // and is repeated in each screen method.
            if (monitorIDTem != null && !"".equals(monitorIDTem)) {
                networkExecutingInfoDto.setMonitorId(monitorIDTem);
                monitorIDTemp=monitorIDTem;
            } else {
                networkExecutingInfoDto.setMonitorId(monitorIDTemp);
            }
            if (agentIDTem != null && !"".equals(agentIDTem)) {
                networkExecutingInfoDto.setAgentName(agentIDTem);
                agentNameTemp=agentIDTem;
            } else {
                networkExecutingInfoDto.setAgentName(agentNameTemp);
            }

            //###本日の日付取得
            Date date = Calendar.getInstance().getTime();

            //###年月日のSimpleDateFormat
            SimpleDateFormat dateFormat = new SimpleDateFormat(YYYYMMDD);

            //###時分秒のSimpleDateFormat
            SimpleDateFormat timeFormat = new SimpleDateFormat(HHMMSS);
            // Date and time are formatted from the same Date instance, so they describe one moment
            // even if the two format calls straddle a second boundary.
            networkExecutingInfoDto.setDate(dateFormat.format(date));
            networkExecutingInfoDto.setTime(timeFormat.format(date));
            networkExecutingInfoDto.setParameter("cip da,all");

            try {

                //列情報をセットする。
                super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));

                // The returned DTO replaces the field, so the screen's getter exposes the
                // service's result, including dataFlg and the raw list.
                networkExecutingInfoDto = monitorInfoGetService.referExecutingNetworkList(userInfo,
                        networkExecutingInfoDto);
                //サービスクラスより、検索結果DataFlgを取得し、リストのサイズが0の場合、「該当するデータはありません」を表示。
                if (networkExecutingInfoDto.getDataFlg() == 0) {
                    // When dataFlg is 0, only message 6 is added. executingNetInfoDatalist is not
                    // touched, so the table keeps whatever an earlier call stored.
                    FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L));
                } else {
                    // 運用状態
                    int listLength = networkExecutingInfoDto.getNetworkExecutingInfoResultList().size();

                    // This placeholder is overwritten by each row in the loop. The rows collected
                    // are the service's own objects, modified in place, not copies.
                    NetworkExecutingInfoResultDto dto = new NetworkExecutingInfoResultDto();

                    ArrayList<NetworkExecutingInfoResultDto> list = new ArrayList<NetworkExecutingInfoResultDto>();
                    for (int i = 0; i < listLength; i++) {

                        // Both codes are read before the row is modified. For example, NP "H"
                        // becomes the TYPE_HOLD label, while a code other than C, S or H becomes
                        // empty.
                        String np = ((NetworkExecutingInfoResultDto) (networkExecutingInfoDto
                                .getNetworkExecutingInfoResultList().get(i))).getNpStatus();
                        String jp = ((NetworkExecutingInfoResultDto) (networkExecutingInfoDto
                                .getNetworkExecutingInfoResultList().get(i))).getJpStatus();

                        dto = (NetworkExecutingInfoResultDto) networkExecutingInfoDto
                                .getNetworkExecutingInfoResultList().get(i);
                        np = executingStatusConverter(np);
                        jp = executingStatusConverter(jp);

                        dto.setNpStatus(np);
                        dto.setJpStatus(jp);
                        list.add(dto);

                    }

                    setExecutingNetInfoDatalist(list);
                    // The converted list is written both to the DTO and to the table field, so the
                    // two views of the result stay identical.
                    networkExecutingInfoDto.setNetworkExecutingInfoResultList(list);
                }
            } catch (ServiceException e) {
                FacesUtils.addErrorMessage(e.getMessage());
            }

            LogWriter.methodEnd();

        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }

        return EXECUTINGLIST;
    }

    /**
     * 実行待ちネットワーク一覧画面初期表示
     * 
     * １．列情報の設定
     * ２．検索条件を初期化し、jpccmd cip dnを実行
     */
    public String referExecuteWaitingNetworkListInit() {

        // First display of the waiting-network list. It uses the same monitor resolution as the
        // other screens, resets the search fields, and queries with the unfiltered parameter.
        LogWriter.methodStart();
        try {
            // The same resolution rule as in referExecutingNetworkList applies. It also sets
            // monitorIDTemp and agentNameTemp, which referExecuteWaitingNetworkList later reads
            // directly.
            String monitorIDTem = monitorWatchFormMonitorIDTemp;
            String agentIDTem = monitorWatchFormAgentNameTemp;
            if (monitorIDTem != null && !"".equals(monitorIDTem)) {
                networkWaitingExecutionInfoDto.setMonitorId(monitorIDTem);
                monitorIDTemp=monitorIDTem;
            } else {
                networkWaitingExecutionInfoDto.setMonitorId(monitorIDTemp);
            }
            if (agentIDTem != null && !"".equals(agentIDTem)) {
                networkWaitingExecutionInfoDto.setAgentName(agentIDTem);
                agentNameTemp=agentIDTem;
            } else {
                networkWaitingExecutionInfoDto.setAgentName(agentNameTemp);
            }
            
            //##本日のjpcsysdateを画面項目へセット
            //###本日の日付取得
            Date date = Calendar.getInstance().getTime();

            //###年月日のSimpleDateFormat
            SimpleDateFormat dateFormat = new SimpleDateFormat(YYYYMMDD);

            //###時分秒のSimpleDateFormat
            SimpleDateFormat timeFormat = new SimpleDateFormat(HHMMSS);

            //実行(予定)日、実行Id、ネットワークIdの設定
            scheduleDate = dateConverter(dateFormat.format(date));
            // The search fields are reset here, after scheduleDate is set to today, so the search
            // form opens with today's date and no class or network filter.
            executeId = "";
            networkId = "";
            //日付時間パラメータを設定してサービスを呼ぶ
            networkWaitingExecutionInfoDto.setDate(dateFormat.format(date));
            networkWaitingExecutionInfoDto.setTime(timeFormat.format(date));
            // No filter is appended, unlike referExecuteWaitingNetworkList, which adds sdate,
            // class and net parts built from the search fields.
            networkWaitingExecutionInfoDto.setParameter("cip dn");

            try {

                //列情報をセットする。
                super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));

                networkWaitingExecutionInfoDto = monitorInfoGetService.referExecuteWaitingNetworkList(userInfo,
                        networkWaitingExecutionInfoDto);
                //サービスクラスより、検索結果DataFlgを取得し、リストのサイズが0の場合、「該当するデータはありません」を表示。
                if (networkWaitingExecutionInfoDto.getDataFlg() == 0) {
                    // An empty list is stored rather than leaving the previous rows, so the table
                    // is cleared when dataFlg is 0.
                    setExecuteWaitNetInfoDatalist(new ArrayList<NetworkWaitingExecutionInfoResultDto>());
                    FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L));
                } else {
                    setExecuteWaitNetInfoDatalist(networkWaitingExecutionInfoDto
                            .getNetworkWaitingExecutionInfoResultList());
                }

            } catch (ServiceException e) {
                FacesUtils.addErrorMessage(e.getMessage());
            }

            LogWriter.methodEnd();

        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }

        return EXECUTEWAITLISTINIT;
    }

    /**
     *実行待ちネットワーク一覧画面表示
     * 
     *検索条件からパラメータを組み立て、サービスクラスから実行待ちネットワーク一覧情報を取得する。
     *取得結果を検索条件のパターンで絞り込み、表示件数のチェックをしてリスト表示。
     */
    public String referExecuteWaitingNetworkList() {

        // Searches waiting networks. It builds the parameter from scheduleDate, executeId and
        // networkId, sends it with today's date and time, and then drops rows that fail the full
        // wildcard patterns. It reads monitorIDTemp and agentNameTemp only, so a prior call such
        // as referExecuteWaitingNetworkListInit must have set them.
        LogWriter.methodStart();
        try {

            //年月日のSimpleDateFormat
            Date date = Calendar.getInstance().getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat(YYYYMMDD);
            SimpleDateFormat timeFormat = new SimpleDateFormat(HHMMSS);
            // The parameter grows by appending comma-separated parts. For example, scheduleDate
            // 1234/5/6, executeId AB*C and an empty networkId give cip dn,sdate=12340506,class=AB.
            StringBuffer param = new StringBuffer();
            param.append("cip dn");

            //実行日が指定された場合、sdateの指定
            if (scheduleDate != null && !"".equals(scheduleDate)) {
                // The field is normalized for redisplay. date2Converter pads a one-digit month or
                // day with a zero, and dateConverter restores the slashes, so 1234/5/6 becomes
                // 1234/05/06. Input that does not match the date pattern passes through
                // date2Converter unchanged and is then sliced at fixed positions.
                scheduleDate = dateConverter(this.date2Converter(scheduleDate));
                param.append(",sdate=");
                // commandParameter throws IllegalArgumentException for any comma or control
                // character. The outer catch then reports the generic error and the service is not
                // called.
                param.append(commandParameter(this.date2Converter(scheduleDate)));

            }

            //実行IDが指定された場合、classの指定
            ArrayList<String[]> regexList = new ArrayList<String[]>();
            // The server-side filter is used only when the value does not start with * or ?. The
            // regular expression cuts off everything from the first * or ? onward, so AB*C sends
            // AB and AB sends AB.
            if (this.needSearchCondition(executeId)) {
                param.append(",class=");
                param.append(commandParameter(executeId.replaceAll("[*?].*", "")));
            }
            // The full pattern is also kept for filtering on the client side, against the
            // executeClass property of each row. It is skipped for an empty value and for any
            // value SearchUtils.isNotSingleAster rejects.
            if (!"".equals(StringUtils.nullToEmpty(executeId)) && SearchUtils.isNotSingleAster(executeId)) {
                regexList.add(new String[] { "executeClass", executeId });
            }

            //ネットワークIDが指定された場合、netの指定
            if (this.needSearchCondition(networkId)) {
                // Builds the network part like the class part: a value starting with a wildcard
                // adds nothing to the command and is enforced only by the client-side filter.
                param.append(",net=");
                param.append(commandParameter(networkId.replaceAll("[*?].*", "")));
            }
            // Registers the client-side check for the networkId property.
            // checkResultListWithRegexList reads these entries as a pair of key name and pattern.
            if (!"".equals(StringUtils.nullToEmpty(networkId)) && SearchUtils.isNotSingleAster(networkId)) {
                regexList.add(new String[] { "networkId", networkId });
            }

            //日付時間パラメータを設定してサービスを呼ぶ
            networkWaitingExecutionInfoDto.setDate(dateFormat.format(date));
            networkWaitingExecutionInfoDto.setTime(timeFormat.format(date));
            // The date and time passed here are today's, not the searched schedule date. The
            // schedule date travels only inside the parameter string.
            networkWaitingExecutionInfoDto.setParameter(param.toString());

            //キーにする機種識別とエージェント名を設定
            networkWaitingExecutionInfoDto.setMonitorId(monitorIDTemp);
            // These come from the remembered fields, not from the monitor-watch form values, so
            // this search always targets the monitor chosen when the list was last opened.
            networkWaitingExecutionInfoDto.setAgentName(agentNameTemp);

            try {

                //列情報をセットする。
                super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));

                networkWaitingExecutionInfoDto = monitorInfoGetService.referExecuteWaitingNetworkList(userInfo,
                        networkWaitingExecutionInfoDto);

                // Filtering runs before the dataFlg check because it resets dataFlg to the number
                // of surviving rows. If every row is filtered out, message 6 is shown even though
                // the service returned data.
                this.checkResultListWithRegexList(regexList);

                if (networkWaitingExecutionInfoDto.getDataFlg() == 0) {
                    setExecuteWaitNetInfoDatalist(new ArrayList<NetworkWaitingExecutionInfoResultDto>());
                    FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L));
                } else {
                    setExecuteWaitNetInfoDatalist(networkWaitingExecutionInfoDto
                            .getNetworkWaitingExecutionInfoResultList());
                }

            } catch (ServiceException e) {
                FacesUtils.addErrorMessage(e.getMessage());
            }

            LogWriter.methodEnd();

        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }
        return EXECUTEWAITLIST;
    }

    /**
     * 資源獲得情報一覧リスト画面表示
     * 
     * １．列情報の設定
     * ２．jpccmd resm -vを実行
     */
    public String referResourceGetInfoList() {

        // Lists acquired resources for the chosen monitor. It sends a fixed parameter, maps each
        // row's type letter to a label and reformats its date, and stores the rows for the table.
        LogWriter.methodStart();
        try {

            // The monitor resolution rule is the same as on the other screens: a non-empty form
            // value wins and is remembered.
            String monitorIDTem = monitorWatchFormMonitorIDTemp;
            String agentIDTem = monitorWatchFormAgentNameTemp;
            if (monitorIDTem != null && !"".equals(monitorIDTem)) {
                resourceGetInfoDto.setMonitorId(monitorIDTem);
                monitorIDTemp=monitorIDTem;
            } else {
                resourceGetInfoDto.setMonitorId(monitorIDTemp);
            }
            if (agentIDTem != null && !"".equals(agentIDTem)) {
                resourceGetInfoDto.setAgentName(agentIDTem);
                agentNameTemp=agentIDTem;
            } else {
                resourceGetInfoDto.setAgentName(agentNameTemp);
            }

            //###本日の日付取得
            Date date = Calendar.getInstance().getTime();

            //###年月日のSimpleDateFormat
            SimpleDateFormat dateFormat = new SimpleDateFormat(YYYYMMDD);

            //###時分秒のSimpleDateFormat
            SimpleDateFormat timeFormat = new SimpleDateFormat(HHMMSS);

            //日付時間パラメータを設定してサービスを呼ぶ
            resourceGetInfoDto.setDate(dateFormat.format(date));
            resourceGetInfoDto.setTime(timeFormat.format(date));
            // This is a fixed parameter with no user input, so it is not run through
            // commandParameter.
            resourceGetInfoDto.setParameter("resm -v");

            try {

                //列情報をセットする。
                super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));

                resourceGetInfoDto = monitorInfoGetService.referResourceGetInfoList(userInfo, resourceGetInfoDto);

                //サービスクラスより、検索結果DataFlgを取得し、リストのサイズが0の場合、「該当するデータはありません」を表示
                if (resourceGetInfoDto.getDataFlg() == 0) {
                    // When dataFlg is 0, resourceTakeInfoDatalist keeps its earlier contents.
                    FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L));
                } else {
                    //SearchResultよりリストを取得
                    int listLength = resourceGetInfoDto.getResourceGetInfoResultList().size();
                    ResourceGetInfoResultDto dto = new ResourceGetInfoResultDto();
                    ArrayList<ResourceGetInfoResultDto> list = new ArrayList<ResourceGetInfoResultDto>();

                    for (int i = 0; i < listLength; i++) {

                        // For example, type "J" becomes the OBJJOB label and date 12345678 becomes
                        // 1234/56/78. A date shorter than eight characters makes dateConverter
                        // throw, and the outer catch reports that as the generic error.
                        String type = ((ResourceGetInfoResultDto) (resourceGetInfoDto.getResourceGetInfoResultList()
                                .get(i))).getType();
                        String time = ((ResourceGetInfoResultDto) (resourceGetInfoDto.getResourceGetInfoResultList()
                                .get(i))).getDate();
                        dto = (ResourceGetInfoResultDto) (resourceGetInfoDto.getResourceGetInfoResultList().get(i));
                        type = resourceNJConverter(type);
                        time = dateConverter(time);
                        dto.setType(type);
                        dto.setDate(time);

                        list.add(dto);
                    }

                    // The same converted list goes into both the DTO and the table field.
                    resourceGetInfoDto.setResourceGetInfoResultList(list);
                    setResourceTakeInfoDatalist(list);
                }

            } catch (ServiceException e) {
                FacesUtils.addErrorMessage(e.getMessage());
            }
            LogWriter.methodEnd();

        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }

        return RESOURCELIST;
    }

    /**
     * 負荷分散・分割情報一覧リスト画面表示
     * 
     * 第Ｓリストと第Ａリストのうち、選択中のシステムグループ修飾キーに属するものを一覧にする。
     */
    public String referLoadBreakUpInfoList() {

        // Builds the load break-up table by joining the S and A lists with the G list. A row is
        // kept when its system qualifier equals a G entry's name and that G entry's group
        // qualifier equals systemGroupQualifier. The G entry supplies the on/off state, and the
        // other columns come from the S or A row.
        LogWriter.methodStart();
        try {
            //###本日の日付取得
            Date date = Calendar.getInstance().getTime();

            //###年月日のSimpleDateFormat
            SimpleDateFormat dateFormat = new SimpleDateFormat(YYYYMMDD);

            //###時分秒のSimpleDateFormat
            SimpleDateFormat timeFormat = new SimpleDateFormat(HHMMSS);

            // systemGroupQualifier is read once into a local variable and used as the receiver of
            // equals in the join. The constructor presets it to an empty string, and
            // setSystemGroupQualifier may change it.
            String systemGQ = systemGroupQualifier;
            //日付時間パラメータを設定してサービスを呼ぶ
            loadBreakUpInfoDto.setDate(dateFormat.format(date));
            loadBreakUpInfoDto.setTime(timeFormat.format(date));
            // Fixed listing parameter. updateLoadBreakupInformationAction sends a similar prefix
            // with sysgq, lbsq and ON/OFF appended to change a qualifier.
            loadBreakUpInfoDto.setParameter("cip esys,l,list");
            //キーにする機種識別とエージェント名を設定
            loadBreakUpInfoDto.setMonitorId(monitorIDTemp);
            // Only the remembered fields are used here, so the monitor must have been chosen by an
            // earlier screen call such as referGrpList.
            loadBreakUpInfoDto.setAgentName(agentNameTemp);
            //コンバート後のＤＴＯリストをリクリエーション
            loadBreakUpInfoResultList = new ArrayList<LoadBreakUpInfoResultDto>();
            // A dummy first row acts as a sentinel. A size of 1 after the joins means nothing
            // matched, and otherwise the sentinel is removed. For example, two S matches and one A
            // match give size 4, and 3 rows are shown.
            LoadBreakUpInfoResultDto lDto = new LoadBreakUpInfoResultDto();
            loadBreakUpInfoResultList.add(lDto);
            try {

                //列情報をセットする。
                super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));

                loadBreakUpInfoDto = monitorInfoGetService.referLoadBreakUpInfoList(userInfo, loadBreakUpInfoDto);
                //サービスクラスより、検索結果DataFlgを取得し、リストのサイズが0の場合、「該当するデータはありません」を表示。
                if (loadBreakUpInfoDto.getDataFlg() == 0) {
                    setLoadBalancingInfoDatalist(new ArrayList<LoadBreakUpInfoResultDto>());
                    FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L));
                } else {
                    //第Ｓリスト検査
                    int listSLength = loadBreakUpInfoDto.getLoadBreakUpInfoResultSList().size();
                    //第Ａリスト検査
                    int listALength = loadBreakUpInfoDto.getLoadBreakUpInfoResultAList().size();
                    //システム修飾キーリスト検査
                    int listGLength = loadBreakUpInfoDto.getLoadBreakUpInfoResultGList().size();

                    // The nested loop pairs every S row with every G entry. An S row whose
                    // qualifier matches several G entries of the selected group produces one row
                    // per match, each with that entry's on/off value.
                    for (int i = 0; i < listSLength; i++) {
                        for (int j = 0; j < listGLength; j++) {
                            // An S row with a null system qualifier is skipped before equals is
                            // called on it. G entries are compared through systemGQ, so their
                            // group qualifier may be null without error.
                            if (((LoadBreakUpInfoResultSDto) (loadBreakUpInfoDto.getLoadBreakUpInfoResultSList()
                                    .get(i))).getSystemQualifier() != null
                                    && ((LoadBreakUpInfoResultSDto) (loadBreakUpInfoDto.getLoadBreakUpInfoResultSList()
                                            .get(i))).getSystemQualifier().equals(
                                            ((LoadBreakUpInfoResultGDto) (loadBreakUpInfoDto
                                                    .getLoadBreakUpInfoResultGList().get(j))).getName())
                                    && systemGQ.equals(((LoadBreakUpInfoResultGDto) (loadBreakUpInfoDto
                                            .getLoadBreakUpInfoResultGList().get(j))).getSystemGroupQualifier())) {
                                LoadBreakUpInfoResultDto lBDto = new LoadBreakUpInfoResultDto();
                                lBDto
                                        .setSystemQualifier(((LoadBreakUpInfoResultSDto) (loadBreakUpInfoDto
                                                .getLoadBreakUpInfoResultSList().get(i))).getSystemQualifier());
                                lBDto.setOnOff(((LoadBreakUpInfoResultGDto) (loadBreakUpInfoDto
                                        .getLoadBreakUpInfoResultGList().get(j))).getOnOff());
                                lBDto.setHost(((LoadBreakUpInfoResultSDto) (loadBreakUpInfoDto
                                        .getLoadBreakUpInfoResultSList().get(i))).getHost());
                                lBDto.setPort(((LoadBreakUpInfoResultSDto) (loadBreakUpInfoDto
                                        .getLoadBreakUpInfoResultSList().get(i))).getPort());
                                // S rows have no ap link or OS, so those cells show the
                                // placeholder.
                                lBDto.setApLink(NOTHING);
                                lBDto.setOs(NOTHING);
                                lBDto.setType(((LoadBreakUpInfoResultSDto) (loadBreakUpInfoDto
                                        .getLoadBreakUpInfoResultSList().get(i))).getType());
                                lBDto.setQueueLength(((LoadBreakUpInfoResultSDto) (loadBreakUpInfoDto
                                        .getLoadBreakUpInfoResultSList().get(i))).getQueueLength());
                                lBDto.setCpu(((LoadBreakUpInfoResultSDto) (loadBreakUpInfoDto
                                        .getLoadBreakUpInfoResultSList().get(i))).getCpu());

                                loadBreakUpInfoResultList.add(lBDto);

                            }
                        }
                    }

                    //第Ａリスト検査
                    for (int i = 0; i < listALength; i++) {
                        // The A list is joined the same way. A rows are appended after all S rows,
                        // so the table lists every S match before any A match.
                        for (int j = 0; j < listGLength; j++) {
                            if (((LoadBreakUpInfoResultADto) (loadBreakUpInfoDto.getLoadBreakUpInfoResultAList()
                                    .get(i))).getSystemQualifier() != null
                                    && ((LoadBreakUpInfoResultADto) (loadBreakUpInfoDto.getLoadBreakUpInfoResultAList()
                                            .get(i))).getSystemQualifier().equals(
                                            ((LoadBreakUpInfoResultGDto) (loadBreakUpInfoDto
                                                    .getLoadBreakUpInfoResultGList().get(j))).getName())
                                    && systemGQ.equals(((LoadBreakUpInfoResultGDto) (loadBreakUpInfoDto
                                            .getLoadBreakUpInfoResultGList().get(j))).getSystemGroupQualifier())) {

                                LoadBreakUpInfoResultDto lBDto = new LoadBreakUpInfoResultDto();
                                lBDto
                                        .setSystemQualifier(((LoadBreakUpInfoResultADto) (loadBreakUpInfoDto
                                                .getLoadBreakUpInfoResultAList().get(i))).getSystemQualifier());
                                lBDto.setOnOff(((LoadBreakUpInfoResultGDto) (loadBreakUpInfoDto
                                        .getLoadBreakUpInfoResultGList().get(j))).getOnOff());
                                // A rows carry only ap link and OS, so host, port, type, queue
                                // length and CPU get the placeholder.
                                lBDto.setHost(NOTHING);
                                lBDto.setPort(NOTHING);
                                lBDto.setApLink(((LoadBreakUpInfoResultADto) (loadBreakUpInfoDto
                                        .getLoadBreakUpInfoResultAList().get(i))).getApLink());
                                lBDto.setOs(((LoadBreakUpInfoResultADto) (loadBreakUpInfoDto
                                        .getLoadBreakUpInfoResultAList().get(i))).getOs());
                                lBDto.setType(NOTHING);
                                lBDto.setQueueLength(NOTHING);
                                lBDto.setCpu(NOTHING);

                                loadBreakUpInfoResultList.add(lBDto);
                            }
                        }
                    }
                    //先頭のダミー要素しかない場合は該当データなし
                    if (loadBreakUpInfoResultList.size() == 1) {
                        // The sentinel is still inside loadBreakUpInfoResultList in this case, but
                        // the table field receives an empty list.
                        setLoadBalancingInfoDatalist(new ArrayList<LoadBreakUpInfoResultDto>());
                        FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L));
                    }
                    if (loadBreakUpInfoResultList.size() > 1) {
                        // The sentinel at index 0 is removed before the list is published, and the
                        // table field then shares this same list object.
                        loadBreakUpInfoResultList.remove(0);
                        setLoadBalancingInfoDatalist(loadBreakUpInfoResultList);

                    }

                }

            } catch (ServiceException e) {
                // Unlike the other screens, a ServiceException here is also logged before its
                // message is shown.
                LogWriter.exception(e);
                FacesUtils.addErrorMessage(e.getMessage());

            } catch (Exception e) {
                // Any other exception thrown inside the inner try is only logged. No message is
                // shown, and methodEnd still runs below.
                LogWriter.exception(e);
            }
            LogWriter.methodEnd();

        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }
        return LOADBREAKUPLIST;
    }

    /**
     * 回線切り替え
     */
    public void updateLoadBreakupInformationAction() {
        //機能開始ログ
        LogWriter.methodStart();
        // Flips the on/off state of the selected system qualifier within the selected group. It
        // builds a request whose parameter asks for the opposite of the current state, sends it
        // through MonitorRequestService, and then re-runs referLoadBreakUpInfoList so the table
        // shows the new state.
        try {
            MonitorRequestJniDto jniDto = new MonitorRequestJniDto();
            jniDto.setDealFlag(DEAL_KBN_LB);

            //システムグループ修飾キー
            String sysgq = systemGroupQualifier;
            // Both values pass through setters that trim them, so surrounding spaces from the
            // screen do not break the exact ON/OFF comparison below.
            String sysq = getSystemQualifier();
            String onOff = getOnOff();

            // The current state is inverted: ON sends OFF and OFF sends ON. Any other value, such
            // as an empty string or lowercase on, leaves the part empty, so the parameter ends
            // with a bare comma.
            String onOffParam = "";
            if ("ON".equals(onOff)) {
                onOffParam = "OFF";
            }
            if ("OFF".equals(onOff)) {
                onOffParam = "ON";
            }

            //機種識別
            String monitorId = monitorIDTemp;

            //エージェント名
            String agentName = StringUtils.addSpace(agentNameTemp, 16);

            //jni依頼文字列設定
            jniDto.setParm(new StringBuilder("cip esys,l,sysgq=").append(commandParameter(sysgq)).append(",lbsq=")
                    .append(commandParameter(sysq)).append(
                    ",").append(onOffParam).toString());

            // The agent name was passed through StringUtils.addSpace with width 16 before being
            // set. The parameter built above looks like cip esys,l,sysgq=G1,lbsq=Q1,OFF for group
            // G1, qualifier Q1 and current state ON.
            jniDto.setAgentName(agentName);

            jniDto.setMonitorId(monitorId);
            try {

                //jniを呼び出す
                monitorRequestService.monitorRequest(userInfo, jniDto);

                //成功メッセージ
                String msg = ErrorMessage.getMessage(5L);

                // The success message goes into the request attribute RESULT_MESSAGE, not into the
                // Faces messages. The reload that follows can therefore still add its own message,
                // such as message 6.
                FacesUtils.setRequest("RESULT_MESSAGE", msg);

                //再表示
                this.referLoadBreakUpInfoList();

            } catch (ServiceException se) {

                // The list is reloaded before the failure text is stored, so the table reflects
                // the server state even when the request failed.
                this.referLoadBreakUpInfoList();
                FacesUtils.setRequest("RESULT_MESSAGE", se.getMessage());
            }

        } catch (Exception e) {
            LogWriter.exception(e);
            // Other exceptions, including the IllegalArgumentException from commandParameter on a
            // comma in a qualifier, also reload the list and then show the generic error.
            this.referLoadBreakUpInfoList();
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }
        //機能終了ログ
        LogWriter.methodEnd();
    }

    /**
     * 異常終了情報一覧画面表示
     * 
     */
    public String referAbnormalEndInfoList() {

        // Lists abnormally ended jobs for the chosen monitor. It converts each row's date, type,
        // end status, start date and end time into display form before storing the rows.
        LogWriter.methodStart();
        try {

            String monitorIDTem = monitorWatchFormMonitorIDTemp;
            String agentIDTem = monitorWatchFormAgentNameTemp;
            if (monitorIDTem != null && !"".equals(monitorIDTem)) {
                abnormalEndDto.setMonitorId(monitorIDTem);
                monitorIDTemp=monitorIDTem;
            } else {
                abnormalEndDto.setMonitorId(monitorIDTemp);
            }
            if (agentIDTem != null && !"".equals(agentIDTem)) {
                abnormalEndDto.setAgentName(agentIDTem);
                agentNameTemp=agentIDTem;
            } else {
                abnormalEndDto.setAgentName(agentNameTemp);
            }

            //###本日の日付取得
            Date date = Calendar.getInstance().getTime();

            //###年月日のSimpleDateFormat
            SimpleDateFormat dateFormat = new SimpleDateFormat(YYYYMMDD);

            //###時分秒のSimpleDateFormat
            SimpleDateFormat timeFormat = new SimpleDateFormat(HHMMSS);

            //日付時間パラメータを設定してサービスを呼ぶ
            abnormalEndDto.setDate(dateFormat.format(date));
            abnormalEndDto.setTime(timeFormat.format(date));
            // This is a fixed parameter with no user input.
            abnormalEndDto.setParameter("toml");

            try {

                //列情報をセットする。
                super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));

                abnormalEndDto = monitorInfoGetService.referAbnormalEndInfoList(userInfo, abnormalEndDto);

                //サービスクラスより、検索結果DataFlgを取得し、リストのサイズが0の場合、「該当するデータはありません」を表示。
                if (abnormalEndDto.getDataFlg() == 0) {
                    // When dataFlg is 0, abendInfoListDatalist keeps its earlier contents.
                    FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L));
                } else {
                    int listLength = abnormalEndDto.getAbnormalEndResultList().size();

                    AbnormalEndResultDto dto = new AbnormalEndResultDto();
                    ArrayList<AbnormalEndResultDto> list = new ArrayList<AbnormalEndResultDto>();

                    for (int i = 0; i < listLength; i++) {

                        // These locals shadow the fields of the same name, such as scheduleDate,
                        // so the waiting-network search field is not changed by this loop.
                        String scheduleDate = ((AbnormalEndResultDto) (abnormalEndDto.getAbnormalEndResultList()
                                .get(i))).getDate();
                        String type = ((AbnormalEndResultDto) (abnormalEndDto.getAbnormalEndResultList().get(i)))
                                .getType();
                        String endStatus = ((AbnormalEndResultDto) (abnormalEndDto.getAbnormalEndResultList().get(i)))
                                .getEndStatus();
                        String startDate = ((AbnormalEndResultDto) (abnormalEndDto.getAbnormalEndResultList().get(i)))
                                .getStartDate();
                        String time = ((AbnormalEndResultDto) (abnormalEndDto.getAbnormalEndResultList().get(i)))
                                .getEndTime();

                        dto = (AbnormalEndResultDto) abnormalEndDto.getAbnormalEndResultList().get(i);

                        // The six-character date 123456 becomes 12/34/56, and type N becomes the
                        // network label. End status 80 or 84 becomes its label, and any other
                        // status becomes empty. The end time 123456 becomes 12:34:56.
                        scheduleDate = date1Converter(scheduleDate);
                        type = resourceNJConverter(type);
                        endStatus = jobEndStatusConverter(endStatus);
                        // The start date goes through time1Converter, which needs at least
                        // thirteen characters after the slash is replaced by a space. A shorter
                        // value throws, and the outer catch reports the generic error.
                        startDate = time1Converter(startDate);
                        time = timeConverter(time);
                        dto.setDate(scheduleDate);
                        dto.setType(type);
                        dto.setEndStatus(endStatus);
                        dto.setStartDate(startDate);
                        dto.setEndTime(time);

                        list.add(dto);
                    }

                    abnormalEndDto.setAbnormalEndResultList(list);
                    setAbendInfoListDatalist(list);
                }
            } catch (ServiceException e) {
                FacesUtils.addErrorMessage(e.getMessage());
            }
            LogWriter.methodEnd();

        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }

        return ABENDLIST;
    }

    /**
     * データ到着待ち情報一覧画面への遷移。
     * 
     */
    public String referDataWaitArriveInfoList() {

        // Lists data-arrival waits. Each info row is paired with every comment row whose trimmed
        // network ID and data ID both match. Info rows without a matching comment are not shown,
        // and a row with two matching comments appears twice.
        LogWriter.methodStart();
        try {

            String monitorIDTem = monitorWatchFormMonitorIDTemp;
            String agentIDTem = monitorWatchFormAgentNameTemp;
            if (monitorIDTem != null && !"".equals(monitorIDTem)) {
                dataWaitingDto.setMonitorId(monitorIDTem);
                monitorIDTemp=monitorIDTem;
            } else {
                dataWaitingDto.setMonitorId(monitorIDTemp);
            }
            if (agentIDTem != null && !"".equals(agentIDTem)) {
                dataWaitingDto.setAgentName(agentIDTem);
                agentNameTemp=agentIDTem;
            } else {
                dataWaitingDto.setAgentName(agentNameTemp);
            }

            //###本日の日付取得
            Date date = Calendar.getInstance().getTime();

            //###年月日のSimpleDateFormat
            SimpleDateFormat dateFormat = new SimpleDateFormat(YYYYMMDD);

            //###時分秒のSimpleDateFormat
            SimpleDateFormat timeFormat = new SimpleDateFormat(HHMMSS);

            //日付時間パラメータを設定してサービスを呼ぶ
            dataWaitingDto.setDate(dateFormat.format(date));
            dataWaitingDto.setTime(timeFormat.format(date));
            // This is a fixed parameter with no user input.
            dataWaitingDto.setParameter("dsfl");
            //コンバート後のＤＴＯリストをリクリエーション
            dataWaitingResultList = new ArrayList<DataWaitingResultDto>();
            DataWaitingResultDto dWDto1 = new DataWaitingResultDto();
            // A dummy first row acts as a sentinel, as in referLoadBreakUpInfoList: a size of 1
            // after the join means no pair matched.
            dataWaitingResultList.add(dWDto1);
            try {

                //列情報をセットする。
                super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));

                dataWaitingDto = monitorInfoGetService.referDataWaitArriveInfoList(userInfo, dataWaitingDto);
                //サービスクラスより、検索結果DataFlgを取得し、リストのサイズが0の場合、「該当するデータはありません」を表示。
                if (dataWaitingDto.getDataFlg() == 0) {
                    FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L));
                } else {
                    //SearchResultよりリストを取得
                    int listInfoLength = dataWaitingDto.getDataWaitingInfoList().size();
                    int listCommentLength = dataWaitingDto.getDataWaitingCommentList().size();

                    // Both IDs are trimmed on both sides, so padding differences between the two
                    // lists do not prevent a match. The copied values are taken untrimmed from the
                    // info row.
                    for (int i = 0; i < listInfoLength; i++) {

                        for (int j = 0; j < listCommentLength; j++) {
                            if (((DataWaitingInfoDto) (dataWaitingDto.getDataWaitingInfoList().get(i))).getNetworkId()
                                    .trim().equals(
                                            ((DataWaitingCommentDto) (dataWaitingDto.getDataWaitingCommentList()
                                                    .get(j))).getNetworkId().trim())
                                    && ((DataWaitingInfoDto) (dataWaitingDto.getDataWaitingInfoList().get(i)))
                                            .getDataId()
                                            .trim()
                                            .equals(
                                                    ((DataWaitingCommentDto) (dataWaitingDto
                                                            .getDataWaitingCommentList().get(j))).getDataId().trim())) {
                                DataWaitingResultDto dWDto = new DataWaitingResultDto();
                                dWDto.setNetworkId(((DataWaitingInfoDto) (dataWaitingDto.getDataWaitingInfoList()
                                        .get(i))).getNetworkId());
                                dWDto.setDataFlg(((DataWaitingInfoDto) (dataWaitingDto.getDataWaitingInfoList()
                                        .get(i))).getDataFlg());
                                dWDto.setDataId(((DataWaitingInfoDto) (dataWaitingDto.getDataWaitingInfoList().get(i)))
                                        .getDataId());
                                dWDto.setStatus(((DataWaitingInfoDto) (dataWaitingDto.getDataWaitingInfoList()
                                        .get(i))).getStatus());
                                dWDto.setDate(((DataWaitingInfoDto) (dataWaitingDto.getDataWaitingInfoList().get(i)))
                                        .getDate());
                                dWDto.setTime(((DataWaitingInfoDto) (dataWaitingDto.getDataWaitingInfoList().get(i)))
                                        .getTime());
                                dWDto.setComment(((DataWaitingCommentDto) (dataWaitingDto.getDataWaitingCommentList()
                                        .get(j))).getComment());
                                dataWaitingResultList.add(dWDto);

                            }
                        }
                    }
                    //先頭のダミー要素しかない場合は該当データなし
                    if (dataWaitingResultList.size() == 1) {
                        FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L));
                    }
                    // The sentinel is removed only when real rows follow it. The list is then
                    // published to dataWaitArriveInfoDatalist.
                    if (dataWaitingResultList.size() > 1) {
                        dataWaitingResultList.remove(0);
                    }
                    setDataWaitArriveInfoDatalist(dataWaitingResultList);

                }

            } catch (ServiceException e) {
                FacesUtils.addErrorMessage(e.getMessage());
            }

            LogWriter.methodEnd();

        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }

        return DATAWAITLIST;
    }

    /**
     * タイマキュー情報一覧画面表示
     * 
     */
    public String referTimerQueueList() {

        // Lists timer queue entries for the chosen monitor. It reformats each row's start time and
        // schedule date before storing the rows for the table.
        LogWriter.methodStart();
        try {

            String monitorIDTem = monitorWatchFormMonitorIDTemp;
            String agentIDTem = monitorWatchFormAgentNameTemp;
            if (monitorIDTem != null && !"".equals(monitorIDTem)) {
                timerQueueInfoDto.setMonitorId(monitorIDTem);
                monitorIDTemp=monitorIDTem;
            } else {
                timerQueueInfoDto.setMonitorId(monitorIDTemp);
            }
            if (agentIDTem != null && !"".equals(agentIDTem)) {
                timerQueueInfoDto.setAgentName(agentIDTem);
                agentNameTemp=agentIDTem;
            } else {
                timerQueueInfoDto.setAgentName(agentNameTemp);
            }

            //###本日の日付取得
            Date date = Calendar.getInstance().getTime();

            //###年月日のSimpleDateFormat
            SimpleDateFormat dateFormat = new SimpleDateFormat(YYYYMMDD);

            //###時分秒のSimpleDateFormat
            SimpleDateFormat timeFormat = new SimpleDateFormat(HHMMSS);

            //日付時間パラメータを設定してサービスを呼ぶ
            timerQueueInfoDto.setDate(dateFormat.format(date));
            timerQueueInfoDto.setTime(timeFormat.format(date));
            // This is a fixed parameter with no user input.
            timerQueueInfoDto.setParameter("cip x");

            try {

                //列情報をセットする。
                super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));

                timerQueueInfoDto = monitorInfoGetService.referTimerQueueList(userInfo, timerQueueInfoDto);

                //サービスクラスより、検索結果DataFlgを取得し、リストのサイズが0の場合、「該当するデータはありません」を表示。
                if (timerQueueInfoDto.getDataFlg() == 0) {
                    // When dataFlg is 0, timerQueueInfoDatalist keeps its earlier contents.
                    FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L));
                } else {
                    int listLength = timerQueueInfoDto.getTimerQueueInfoResultList().size();
                    TimerQueueInfoResultDto dto = new TimerQueueInfoResultDto();
                    ArrayList<TimerQueueInfoResultDto> list = new ArrayList<TimerQueueInfoResultDto>();
                    for (int i = 0; i < listLength; i++) {

                        // time2Converter keeps only the first four characters, so 123456 becomes
                        // 12:34. The schedule date 12345678 becomes 1234/56/78. The local
                        // scheduleDate shadows the field and does not change it.
                        String startTime = ((TimerQueueInfoResultDto) (timerQueueInfoDto.getTimerQueueInfoResultList()
                                .get(i))).getStartTime();
                        String scheduleDate = ((TimerQueueInfoResultDto) (timerQueueInfoDto
                                .getTimerQueueInfoResultList().get(i))).getScheduleDate();

                        dto = (TimerQueueInfoResultDto) timerQueueInfoDto.getTimerQueueInfoResultList().get(i);
                        startTime = time2Converter(startTime);
                        scheduleDate = dateConverter(scheduleDate);
                        dto.setStartTime(startTime);
                        dto.setScheduleDate(scheduleDate);

                        list.add(dto);

                    }

                    timerQueueInfoDto.setTimerQueueInfoResultList(list);
                    setTimerQueueInfoDatalist(list);
                }

            } catch (ServiceException e) {
                FacesUtils.addErrorMessage(e.getMessage());
            }

            LogWriter.methodEnd();

        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }

        return TIMERQUEUELIST;
    }

    /**
     * ネットワークチェック・ファイル情報一覧画面表示
     * 
     */
    public String referNetworkCheckFileList() {

        // Lists network check file entries for the chosen monitor. It reformats two dates and two
        // times per row and maps the ERRORCODE service error to message 6, as referMonitorList
        // does.
        LogWriter.methodStart();
        try {

            String monitorIDTem = monitorWatchFormMonitorIDTemp;
            String agentIDTem = monitorWatchFormAgentNameTemp;
            if (monitorIDTem != null && !"".equals(monitorIDTem)) {
                networkCheckFileInfoDto.setMonitorId(monitorIDTem);
                monitorIDTemp=monitorIDTem;
            } else {
                networkCheckFileInfoDto.setMonitorId(monitorIDTemp);
            }
            if (agentIDTem != null && !"".equals(agentIDTem)) {
                networkCheckFileInfoDto.setAgentName(agentIDTem);
                agentNameTemp=agentIDTem;
            } else {
                networkCheckFileInfoDto.setAgentName(agentNameTemp);
            }

            //###本日の日付取得
            Date date = Calendar.getInstance().getTime();

            //###年月日のSimpleDateFormat
            SimpleDateFormat dateFormat = new SimpleDateFormat(YYYYMMDD);

            //###時分秒のSimpleDateFormat
            SimpleDateFormat timeFormat = new SimpleDateFormat(HHMMSS);
            //日付時間パラメータを設定してサービスを呼ぶ
            networkCheckFileInfoDto.setDate(dateFormat.format(date));
            networkCheckFileInfoDto.setTime(timeFormat.format(date));
            // This is a fixed parameter with no user input.
            networkCheckFileInfoDto.setParameter("chkl");

            try {

                //列情報をセットする。
                super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));

                networkCheckFileInfoDto = monitorInfoGetService.referNetworkCheckFileList(userInfo,
                        networkCheckFileInfoDto);

                //サービスクラスより、検索結果DataFlgを取得し、リストのサイズが0の場合、「該当するデータはありません」を表示。
                if (networkCheckFileInfoDto.getDataFlg() == 0) {
                    FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L));
                } else {
                    //SearchResultよりリストを取得
                    int listLength = networkCheckFileInfoDto.getNetworkCheckFileInfoResultList().size();
                    NetworkCheckFileInfoResultDto dto = new NetworkCheckFileInfoResultDto();
                    ArrayList<NetworkCheckFileInfoResultDto> list = 
                        new ArrayList<NetworkCheckFileInfoResultDto>();

                    for (int i = 0; i < listLength; i++) {

                        // Queuing and end dates use the six-character slash form, 123456 becoming
                        // 12/34/56. Start and end times go through time1Converter, so each must be
                        // at least thirteen characters long.
                        String queuingDate = ((NetworkCheckFileInfoResultDto) (networkCheckFileInfoDto
                                .getNetworkCheckFileInfoResultList().get(i))).getQueuingDate();
                        String endDate = ((NetworkCheckFileInfoResultDto) (networkCheckFileInfoDto
                                .getNetworkCheckFileInfoResultList().get(i))).getEndDate();
                        String start = ((NetworkCheckFileInfoResultDto) (networkCheckFileInfoDto
                                .getNetworkCheckFileInfoResultList().get(i))).getStartTime();
                        String end = ((NetworkCheckFileInfoResultDto) (networkCheckFileInfoDto
                                .getNetworkCheckFileInfoResultList().get(i))).getEndTime();

                        dto = (NetworkCheckFileInfoResultDto) networkCheckFileInfoDto
                                .getNetworkCheckFileInfoResultList().get(i);
                        queuingDate = date1Converter(queuingDate);
                        endDate = date1Converter(endDate);
                        start = time1Converter(start);
                        end = time1Converter(end);
                        dto.setQueuingDate(queuingDate);
                        dto.setEndDate(endDate);
                        dto.setStartTime(start);
                        dto.setEndTime(end);

                        list.add(dto);

                    }

                    networkCheckFileInfoDto.setNetworkCheckFileInfoResultList(list);
                    setNetworkCheckFileListDatalist(list);
                }

            } catch (ServiceException e) {

                // A ServiceException with ERRORCODE is shown as message 6. Any other code keeps
                // its own message.
                ServiceException e1 = e;

                //ServiceException （ユーザ情報エラーコード：10200001）の場合
                if (e1.getErrorCode() == ERRORCODE) {
                    e1 = new ServiceException(ErrorMessage.getMessage(6L));
                }

                FacesUtils.addErrorMessage(e1.getMessage());
            }

            LogWriter.methodEnd();

        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }

        return NETWORKCHECKFILE;
    }

    /**
     * ネットワークログ情報一覧画面表示
     * 
     */
    public String referNetworkLogList() {

        // Lists the network log. The operation day comes from operationDayInfoDto, which
        // referMonitorDetail fills, so the log is filtered by day only after the detail screen has
        // loaded it.
        LogWriter.methodStart();
        try {

            String monitorIDTem = monitorWatchFormMonitorIDTemp;
            String agentIDTem =monitorWatchFormAgentNameTemp;
            if (monitorIDTem != null && !"".equals(monitorIDTem)) {
                networkLogDto.setMonitorId(monitorIDTem);
                monitorIDTemp=monitorIDTem;
            } else {
                networkLogDto.setMonitorId(monitorIDTemp);
            }
            if (agentIDTem != null && !"".equals(agentIDTem)) {
                networkLogDto.setAgentName(agentIDTem);
                agentNameTemp=agentIDTem;
            } else {
                networkLogDto.setAgentName(agentNameTemp);
            }

            //## operation day情報よりdayYYYYMMDDの文字列を取得する。
            //###年月日のSimpleDateFormat
            Date date = Calendar.getInstance().getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat(YYYYMMDD);
            SimpleDateFormat timeFormat = new SimpleDateFormat(HHMMSS);
            // The slashes are removed from useDay, so 1234/56/78 yields log0 -d12345678. A null or
            // empty useDay yields plain log0. The value is not passed through commandParameter.
            String operationDay = operationDayInfoDto.getUseDay();
            StringBuffer parm = new StringBuffer();
            if (operationDay != null && !"".equals(operationDay)) {
                operationDay = operationDay.replace("/", "");
                parm.append("log0 -d");
                parm.append(operationDay);
            } else {
                parm.append("log0");
            }
            // The local variable is reused to hold the complete parameter string, not just the
            // day.
            operationDay = parm.toString();
            //日付時間パラメータを設定してサービスを呼ぶ
            networkLogDto.setDate(dateFormat.format(date));
            networkLogDto.setTime(timeFormat.format(date));
            networkLogDto.setParameter(operationDay);

            try {

                //列情報をセットする。
                super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));

                networkLogDto = monitorInfoGetService.referNetworkLogList(userInfo, networkLogDto);

                //サービスクラスより、検索結果DataFlgを取得し、リストのサイズが0の時、「該当するデータはありません」エラーメッセージを表示
                if (networkLogDto.getDataFlg() == 0) {
                    // When dataFlg is 0, networkLogListDatalist keeps its earlier contents.
                    FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L));
                } else {

                    int listLength = networkLogDto.getNetworkLogResultList().size();
                    NetworkLogResultDto dto = new NetworkLogResultDto();

                    ArrayList<NetworkLogResultDto> list = new ArrayList<NetworkLogResultDto>();
                    for (int i = 0; i < listLength; i++) {

                        // Here N becomes the TYPE_NORMAL label and R becomes the TYPE_RERUN label.
                        // Start and end times of the form 123456 become 12:34:56.
                        String type = ((NetworkLogResultDto) (networkLogDto.getNetworkLogResultList().get(i)))
                                .getType();
                        String start = ((NetworkLogResultDto) (networkLogDto.getNetworkLogResultList().get(i)))
                                .getStartTime();
                        String end = ((NetworkLogResultDto) (networkLogDto.getNetworkLogResultList().get(i)))
                                .getEndTime();

                        dto = (NetworkLogResultDto) networkLogDto.getNetworkLogResultList().get(i);

                        type = executeTypeConverter(type);
                        start = timeConverter(start);
                        end = timeConverter(end);
                        dto.setType(type);
                        dto.setStartTime(start);
                        dto.setEndTime(end);

                        list.add(dto);
                    }

                    networkLogDto.setNetworkLogResultList(list);
                    setNetworkLogListDatalist(list);
                }

            } catch (ServiceException e) {
                FacesUtils.addErrorMessage(e.getMessage());
            }

            LogWriter.methodEnd();

        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }

        return NETWORKLOG;
    }

    /**
     * 
     * システム修飾キーリスト取得
     * 
     * @param agtName
     * @param mntId
     */
    public int sysQlfRequest(String agtName, String mntId) throws ServiceException {
        //機能開始ログ
        LogWriter.methodStart();

        // The result defaults to 1 and is returned unchanged when a non-service exception occurs
        // before the service answers. Such an exception is logged and shown as the generic error.
        // A ServiceException is rethrown to the caller, so the end log is not written in that
        // case.
        int requestResult = 1;
        try {
            //パラメータ設定
            SystemQualifierDto systemQualifierDto = new SystemQualifierDto();

            // Both nested DTOs are created so that the same monitor ID can be set on each before
            // the agent number and name are added.
            systemQualifierDto.setSysGqprDto(new SysGqprDto());
            systemQualifierDto.setSysQprDto(new SysQprDto());

            systemQualifierDto.getSysGqprDto().setMonitorId(mntId);
            systemQualifierDto.getSysQprDto().setMonitorId(mntId);

            //システムグループ修飾キーリストを検索する▼
            // Ｊｎｉ依頼 パラメータの追加
            int agentNo = baseUtils.referAgentNo(agtName);
            // The agent number is looked up by name through BaseUtils.referAgentNo and sent
            // together with the name itself.
            systemQualifierDto.setAgentNo(agentNo);
            systemQualifierDto.setAgentName(agtName);

            // 戻り値の設定
            requestResult = systemQualifierService.sysQlfRequest(userInfo, systemQualifierDto);

        } catch (ServiceException e) {
            throw e;
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }
        //機能終了ログ
        LogWriter.methodEnd();
        return requestResult;
    }

    /**
     * システムグループ修飾キーリスト画面取得
     */
    public String referGrpList() {
        // Loads the system group qualifier list for the chosen monitor. getSysGQprSearchResult
        // calls this method, so every read of that property runs a new query and resets the
        // qualifier detail state first.
        LogWriter.methodStart();
        try {
            // The detail DTO, the qualifier list and the load break-up rows are reset, so stale
            // detail from a previously chosen group does not appear next to the new list.
            sysGQprDto = new SysGqprDto();
            //テーブルへのバインド情報の初期化
            sysQprSearchResult = new SearchResult(0);
            loadBreakUpInfoResultList = new ArrayList<LoadBreakUpInfoResultDto>();
            try {
                //システムグループ修飾キーパラメータ設定
                keySysGqprDto = new SysGqprDto();

                // The agent number is looked up from whichever agent name wins the resolution
                // rule, so the key DTO's name and number always refer to the same agent.
                int agentNo = 0;
                String monitorIDTem = monitorWatchFormMonitorIDTemp;
                String agentIDTem = monitorWatchFormAgentNameTemp;
                if (monitorIDTem != null && !"".equals(monitorIDTem)) {
                    keySysGqprDto.setMonitorId(monitorIDTem);
                    monitorIDTemp=monitorIDTem;
                } else {
                    keySysGqprDto.setMonitorId(monitorIDTemp);
                }
                if (agentIDTem != null && !"".equals(agentIDTem)) {
                    keySysGqprDto.setAgentName(agentIDTem);
                    agentNo = baseUtils.referAgentNo(agentIDTem);
                    agentNameTemp=agentIDTem;
                } else {
                    keySysGqprDto.setAgentName(agentNameTemp);
                    agentNo = baseUtils.referAgentNo(agentNameTemp);
                }
                keySysGqprDto.setAgentNo(agentNo);

                condSysGrpQlf = new Condition(1, 0, new SysGqprDto(), keySysGqprDto);
                // This call passes "1L", while referQlfList passes "0L" to the same referList
                // method. An empty page list is replaced by an empty result and message 6.
                sysGQprSearchResult = systemQualifierService.referList(userInfo, condSysGrpQlf, "1L");
                if (sysGQprSearchResult.getPageList().size() == 0) {
                    sysGQprSearchResult = new SearchResult(0);
                    FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L));
                }
            } catch (ServiceException e) {
                ServiceException e1 = e;

                //ServiceException （ユーザ情報エラーコード：10200001）の場合
                if (e1.getErrorCode() == ERRORCODE) {
                    e1 = new ServiceException(ErrorMessage.getMessage(6L));
                }

                FacesUtils.addErrorMessage(e1.getMessage());
            }
            LogWriter.methodEnd();
        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }
        return REFERGROUPLIST;
    }

    /**
     * システム修飾キーリスト取得
     * 
     */
    public void referQlfList() {
        // Loads the system qualifier list for the selected group. The clear() above also empties
        // searchResult and sysGQprSearchResult, and the end log is written on every path.
        LogWriter.methodStart();
        try {
            //テーブルへのバインド情報の初期化
            clear();

            try {
                //システム修飾キーパラメータ設定
                int agentNo = baseUtils.referAgentNo(this.agentNameTemp);
                keySysQprDto = new SysQprDto();
                keySysQprDto.setMonitorId(monitorIDTemp);
                keySysQprDto.setAgentName(agentNameTemp);
                keySysQprDto.setAgentNo(agentNo);

                String systemGroupQ2 = systemGroupQualifier;
                keySysQprDto.setSysQPr(systemGroupQ2);

                // The selected group qualifier is passed through setSysQPr, and the result goes
                // through setHostOrAplink before the table sees it.
                condSysQlf = new Condition(1, 0, new SysQprDto(), keySysQprDto);

                //サービスクラスよりリストを取得する。
                sysQprSearchResult = setHostOrAplink(systemQualifierService.referList(userInfo, condSysQlf, "0L"));

            } catch (ServiceException e) {
                FacesUtils.addErrorMessage(e.getMessage());
            }
        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }
        LogWriter.methodEnd();
    }

    /**
     * システムグループ修飾キー情報を表示
     * 
     */
    public void referGrpQlf() {
        // Loads the single group qualifier record for the selected group into sysGQprDto, keyed by
        // the remembered monitor ID, the agent name and the agent number.
        LogWriter.methodStart();
        try {
            //テーブルへのバインド情報の初期化
            clear();

            try {
                //システムグループ修飾キーパラメータ設定
                int agentNo = baseUtils.referAgentNo(this.agentNameTemp);
                keySysGqprDtDto = new SysGqprDto();
                keySysGqprDtDto.setMonitorId(monitorIDTemp);
                keySysGqprDtDto.setAgentName(agentNameTemp);
                keySysGqprDtDto.setAgentNo(agentNo);

                String systemGroupQ2 = systemGroupQualifier;
                keySysGqprDtDto.setSysGQPr(systemGroupQ2);

                condSysGrpQlf = new Condition(1, 0, new SysGqprDto(), keySysGqprDtDto);
                //サービスクラスよりデータを取得する。
                sysGQprDto = (SysGqprDto) systemQualifierService.refer(userInfo, condSysGrpQlf, "1D");

            } catch (ServiceException e) {
                // A failure is reported through the request attribute RESULT_MESSAGE rather than
                // as a Faces message, and sysGQprDto keeps its previous value.
                FacesUtils.setRequest("RESULT_MESSAGE", e.getMessage());
            }
        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }
        LogWriter.methodEnd();
    }

    /**
     * システムグループ修飾キー表示画面の表示処理
     * 
     */
    public String sysGrpQlfDetail() {
        // Both loads call clear(), and only referQlfList fills a SearchResult. Running referGrpQlf
        // first therefore keeps its clear() from wiping the qualifier list that referQlfList
        // loads. Each call catches its own exceptions.
        LogWriter.methodStart();
        try {
            //システムグループ修飾キー情報を表示
            this.referGrpQlf();

            //システム修飾キーリストを表示
            this.referQlfList();

        } catch (Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }
        LogWriter.methodEnd();
        return LOADBALANCINGDETAIL;
    }

    /**
     * システム修飾キーリストのうち種別Aのものはホストに論理名を設定する。
     * 
     * @param toEditSR
     * @return
     */
    private SearchResult setHostOrAplink(SearchResult toEditSR) {
        // The rows of the given result are changed in place and the same object is returned. For
        // kind A, the host column shows rname. A null or empty result is returned untouched.
        if (toEditSR != null) {
            int count = toEditSR.getPageList().size();
            if (count != 0) {
                for (int i = 0; i < count; i++) {
                    SysQprDto toEditDto = (SysQprDto) toEditSR.getPageList().get(i);
                    if ("A".equals(toEditDto.getKind())) {
                        toEditDto.setHost(toEditDto.getRname());
                    }
                }
                return toEditSR;
            }
        }
        return toEditSR;
    }

    /**
     * エージェント名
     * 
     * @return アイテムリスト
     */
    public SelectItem[] getAgentIdItems() {
        // Each call queries the service again, because this getter builds a new array every time
        // the screen reads it. Both label and value are the agent name. A ServiceException yields
        // an empty array with no message, and any other failure yields an empty array plus the
        // generic error.
        LogWriter.methodStart();

        SelectItem[] agentIdItems = (SelectItem[]) null;
        try {
            // リストを取得して、アイテム表示させる

            ArrayList<MonitorWatchDto> agentIdList = monitorInfoGetService.referAgentId(userInfo);
            agentIdItems = new SelectItem[agentIdList.size()];
            SelectItem si = null;
            int i = 0;
            for (MonitorWatchDto agent : agentIdList) {
                si = new SelectItem();
                si.setLabel(agent.getAgentName());
                si.setValue(agent.getAgentName());
                agentIdItems[i++] = si;
            }
        } catch (ServiceException e) {
            agentIdItems = new SelectItem[0];
        } catch (Exception e) {
            agentIdItems = new SelectItem[0];
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }
        LogWriter.methodEnd();
        return agentIdItems;
    }

    /**
     * 機種識別
     * 
     * @return アイテムリスト
     */
    public SelectItem[] getMonitorIdItems() {
        // Builds the monitor ID choices the same way as getAgentIdItems, with label and value both
        // equal to the monitor ID and a fresh service query on each read.
        LogWriter.methodStart();

        SelectItem[] monitorIdItems = (SelectItem[]) null;
        try {
            // リストを取得して、アイテム表示させる

            ArrayList<MonitorWatchDto> monitorIdList = monitorInfoGetService.referMonitorId(userInfo);
            monitorIdItems = new SelectItem[monitorIdList.size()];
            SelectItem si = null;
            int i = 0;
            for (MonitorWatchDto monitor : monitorIdList) {
                si = new SelectItem();
                si.setLabel(monitor.getMonitorID());
                si.setValue(monitor.getMonitorID());
                monitorIdItems[i++] = si;
            }
        } catch (ServiceException e) {
            monitorIdItems = new SelectItem[0];
        } catch (Exception e) {
            monitorIdItems = new SelectItem[0];
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }
        LogWriter.methodEnd();
        return monitorIdItems;
    }

    /**
     * 運用状態を数値から文字に変換処理<br>
     * 0は切断、1は接続、2はFTP転送、3は監視、それ以外は空文字
     * 
     * @param String status
     * @return String returnValue
     */
    private String statusConverter(String status) {

        // The equals calls are made on the constants, so a null status falls through to an empty
        // string instead of throwing.
        if (NUM_ZERO.equals(status)) {
            return TYPE_CUT;
        }
        if (NUM_ONE.equals(status)) {
            return TYPE_CONNECT;
        }
        if (NUM_TWO.equals(status)) {
            return TYPE_FTP;
        }
        if (NUM_THREE.equals(status)) {
            return TYPE_WATCH;
        }

        return "";
    }

    /**
     * 文字C、S、Hを文字に変換
     * 
     * @param String status
     * @return String returnValue
     */
    private String executingStatusConverter(String status) {

        // An exact, case-sensitive match is required: c or " C" becomes empty, not the cancel
        // label.
        if (LETTER_C.equals(status)) {
            return TYPE_CANCEL;
        }
        if (LETTER_S.equals(status)) {
            return TYPE_STOP;
        }
        if (LETTER_H.equals(status)) {
            return TYPE_HOLD;
        }
        return "";
    }

    /**
     * 文字N、Jを文字に変換
     * 
     * @param String type
     * @return String returnValue
     */
    private String resourceNJConverter(String type) {

        // Used for resource and abnormal-end rows. A null type becomes an empty string.
        if (LETTER_N.equals(type)) {
            return OBJNETWORK;
        }
        if (LETTER_J.equals(type)) {
            return OBJJOB;
        }

        return "";
    }

    /**
     * 文字N、Rを文字に変換
     * 
     * @param String type
     * @return String returnValue
     */
    private String executeTypeConverter(String type) {

        // Used only for network log rows. N is the same letter resourceNJConverter maps to the
        // network label, but here it yields the normal label.
        if (LETTER_N.equals(type)) {
            return TYPE_NORMAL;
        }
        if (LETTER_R.equals(type)) {
            return TYPE_RERUN;
        }

        return "";
    }

    /**
     * 数値８０、または８４を文字に変換
     * 
     * @param String status
     * @return String returnValue
     */
    private String jobEndStatusConverter(String status) {

        // Only the exact texts 80 and 84 are mapped. For example, 080 becomes an empty string.
        if (EIGHTY.equals(status)) {
            return TYPE_EIGHTY;
        }
        if (EIGHTYFOUR.equals(status)) {
            return TYPE_EIGHTYFOUR;
        }

        return "";

    }

    /**
     * 日付の表してはYYYY/MM/DDに設定
     * 
     * @param String date
     * @return String returnValue
     */
    private String dateConverter(String date) {

        // Characters 1-4, 5-6 and 7-8 are joined with slashes, so 12345678 becomes 1234/56/78.
        // Anything past the eighth character is dropped. A non-empty input shorter than eight
        // characters throws StringIndexOutOfBoundsException, and null or empty input becomes an
        // empty string.
        String returnValue = "";

        if (!(date == null || "".equals(date))) {

            StringBuffer dateChange = new StringBuffer();
            dateChange.append(date.substring(0, 4));
            dateChange.append("/");
            dateChange.append(date.substring(4, 6));
            dateChange.append("/");
            dateChange.append(date.substring(6, 8));
            returnValue = dateChange.toString();
        }
        return returnValue;
    }

    /**
     * 日付の表してはXX/XX/XXに設定
     * 
     * @param String date
     * @return String returnValue
     */
    private String date1Converter(String date) {

        // Three two-character groups are joined with slashes, so 123456 becomes 12/34/56. A
        // non-empty input needs at least six characters.
        String returnValue = "";

        if (!(date == null || "".equals(date))) {

            StringBuffer dateChange = new StringBuffer();
            dateChange.append(date.substring(0, 2));
            dateChange.append("/");
            dateChange.append(date.substring(2, 4));
            dateChange.append("/");
            dateChange.append(date.substring(4, 6));
            returnValue = dateChange.toString();
        }
        return returnValue;

    }

    /**
     * （クライアント向け）日付の表してはYYYYMMDDに設定
     * 
     * @param String date
     * @return String returnValue
     */
    private String date2Converter(String date) {

        // Turns 1234/5/6 or 1234/05/06 into 12340506 by padding a one-digit month or day. A value
        // that does not match the pattern is returned as given, and a null becomes the text null,
        // which is how StringBuffer.append writes a null string.
        StringBuffer dateBuf = new StringBuffer();

        if (date != null && date.matches("\\d{4}/\\d?\\d/\\d?\\d")) {

            String[] splitStr = date.split("/");
            dateBuf.append(splitStr[0]);
            dateBuf.append(splitStr[1].length() == 2 ? "" : "0");
            dateBuf.append(splitStr[1]);
            dateBuf.append(splitStr[2].length() == 2 ? "" : "0");
            dateBuf.append(splitStr[2]);

        } else {
            dateBuf.append(date);
        }

        return dateBuf.toString();
    }

    /**
     * 時刻は表してはHH:MM:SSに設定
     * 
     * @param String time
     * @return String returnValue
     */
    private String timeConverter(String time) {

        // Three two-character groups are joined with colons, so 123456 becomes 12:34:56. A
        // non-empty input needs at least six characters.
        String returnValue = "";

        if (!(time == null || "".equals(time))) {

            StringBuffer timeChange = new StringBuffer();
            timeChange.append(time.substring(0, 2));
            timeChange.append(":");
            timeChange.append(time.substring(2, 4));
            timeChange.append(":");
            timeChange.append(time.substring(4, 6));
            returnValue = timeChange.toString();
        }
        return returnValue;
    }

    /**
     * 時刻は表してはXX/XX XXXXX:XX:XXに設定
     * 
     * @param String time
     * @return String returnValue
     */
    private String time1Converter(String time) {

        // Each slash is replaced by a space before slicing at fixed positions. For example,
        // 1234/56789012 becomes 1234 56789012 and then 12/34/ 5678:90:12. A non-empty input must
        // be at least thirteen characters long after the replacement.
        String returnValue = "";

        if (!(time == null || "".equals(time))) {

            StringBuffer timeChange = new StringBuffer();
            time = time.replace("/", " ");
            timeChange.append(time.substring(0, 2));
            timeChange.append("/");
            timeChange.append(time.substring(2, 4));
            timeChange.append("/");
            timeChange.append(time.substring(4, 9));
            timeChange.append(":");
            timeChange.append(time.substring(9, 11));
            timeChange.append(":");
            timeChange.append(time.substring(11, 13));
            returnValue = timeChange.toString();
        }
        return returnValue;
    }

    /**
     * 時刻は表してはXX:XXに設定
     * 
     * @param String time
     * @return String returnValue
     */
    private String time2Converter(String time) {

        // Only the first four characters are used, so 123456 becomes 12:34. A non-empty input
        // needs at least four characters.
        String returnValue = "";

        if (!(time == null || "".equals(time))) {

            StringBuffer timeChange = new StringBuffer();
            timeChange.append(time.substring(0, 2));
            timeChange.append(":");
            timeChange.append(time.substring(2, 4));
            returnValue = timeChange.toString();
        }
        return returnValue;
    }

    /**
     * 異常終了文Dtoを取得する。
     * 
     * @return 異常終了文Dto
     */
    public AbnormalEndDto getAbnormalEndDto() {
        return abnormalEndDto;
    }

    /**
     * 異常終了文Dtoを設定する。
     * 
     * @param 異常終了文Dto
     */
    public void setAbnormalEndDto(AbnormalEndDto abnormalEndDto) {
        this.abnormalEndDto = abnormalEndDto;
    }

    /**
     * ネットワークログ情報Dtoを取得する。
     * 
     * @return ネットワークログ情報Dto
     */
    public NetworkLogDto getNetworkLogDto() {
        return networkLogDto;
    }

    /**
     * ネットワークログ情報Dtoを設定する。
     * 
     * @param ネットワークログ情報Dto
     */
    public void setNetworkLogDto(NetworkLogDto networkLogDto) {
        this.networkLogDto = networkLogDto;
    }

    /**
     * データ到着待ち情報Dtoを取得する。
     * 
     * @return データ到着待ち情報Dto
     */
    public DataWaitingDto getDataWaitingDto() {
        return dataWaitingDto;
    }

    /**
     * データ到着待ち情報Dtoを設定する。
     * 
     * @param データ到着待ち情報Dto
     */
    public void setDataWaitingDto(DataWaitingDto dataWaitingDto) {
        this.dataWaitingDto = dataWaitingDto;
    }

    /**
     * 負荷分散・分割情報Dtoを取得する。
     * 
     * @return 負荷分散・分割情報Dto
     */
    public LoadBreakUpInfoDto getLoadBreakUpInfoDto() {
        return loadBreakUpInfoDto;
    }

    /**
     * 負荷分散・分割情報Dtoを設定する。
     * 
     * @param 負荷分散・分割情報Dto
     */
    public void setLoadBreakUpInfoDto(LoadBreakUpInfoDto loadBreakUpInfoDto) {
        this.loadBreakUpInfoDto = loadBreakUpInfoDto;
    }

    /**
     * ネットワークチェック・ファイル情報取得DTO
     * 
     * @return ネットワークチェック・ファイル情報取得DTO
     */
    public NetworkCheckFileInfoDto getNetworkCheckFileInfoDto() {
        return networkCheckFileInfoDto;
    }

    /**
     * ネットワークチェック・ファイル情報取得DTO
     * 
     * @param ネットワークチェック・ファイル情報取得DTO
     */
    public void setNetworkCheckFileInfoDto(NetworkCheckFileInfoDto networkCheckFileInfoDto) {
        this.networkCheckFileInfoDto = networkCheckFileInfoDto;
    }

    /**
     * 実行中ネットワーク情報取得DTOを取得する。
     * 
     * @return 実行中ネットワーク情報取得DTO
     */
    public NetworkExecutingInfoDto getNetworkExecutingInfoDto() {
        return networkExecutingInfoDto;
    }

    /**
     * 実行中ネットワーク情報取得DTOを設定する。
     * 
     * @param 実行中ネットワーク情報取得DTO
     */
    public void setNetworkExecutingInfoDto(NetworkExecutingInfoDto networkExecutingInfoDto) {
        this.networkExecutingInfoDto = networkExecutingInfoDto;
    }

    /**
     * 実行待ちネットワーク情報取得DTO
     * 
     * @return 実行待ちネットワーク情報取得DTO
     */
    public NetworkWaitingExecutionInfoDto getNetworkWaitingExecutionInfoDto() {
        return networkWaitingExecutionInfoDto;
    }

    /**
     * 実行待ちネットワーク情報取得DTO
     * 
     * @param 実行待ちネットワーク情報取得DTO
     */
    public void setNetworkWaitingExecutionInfoDto(NetworkWaitingExecutionInfoDto networkWaitingExecutionInfoDto) {
        this.networkWaitingExecutionInfoDto = networkWaitingExecutionInfoDto;
    }

    /**
     * 資源獲得情報DTO
     * 
     * @return 資源獲得情報DTO
     */
    public ResourceGetInfoDto getResourceGetInfoDto() {
        return resourceGetInfoDto;
    }

    /**
     * 資源獲得情報DTO
     * 
     * @param 資源獲得情報DTO
     */
    public void setResourceGetInfoDto(ResourceGetInfoDto resourceGetInfoDto) {
        this.resourceGetInfoDto = resourceGetInfoDto;
    }

    /**
     * タイマキュー情報DTO
     * 
     * @return タイマキュー情報DTO
     */
    public TimerQueueInfoDto getTimerQueueInfoDto() {
        return timerQueueInfoDto;
    }

    /**
     * タイマキュー情報DTO
     * 
     * @param タイマキュー情報DTO
     */
    public void setTimerQueueInfoDto(TimerQueueInfoDto timerQueueInfoDto) {
        this.timerQueueInfoDto = timerQueueInfoDto;
    }

    /**
     * モニタ生死監視情報画面サービスを取得する。
     * 
     * @return モニタ生死監視情報画面サービス
     */
    public MonitorInfoGetService getMonitorInfoGetService() {
        return monitorInfoGetService;
    }

    /**
     * モニタ生死監視情報画面サービスを設定する。
     * 
     * @param モニタ生死監視情報画面サービス
     */
    public void setMonitorInfoGetService(MonitorInfoGetService monitorInfoGetService) {
        this.monitorInfoGetService = monitorInfoGetService;
    }

    /**
     * モニタ生死監視情報画面検索結果を取得する。
     * 
     * @return モニタ生死監視情報画面検索結果
     */
    public SearchResult getSearchResult() {
        // Backs the monitor list table. referMonitorList and clear() replace it with a new object
        // rather than editing it.
        return searchResult;
    }

    /**
     * モニタ生死監視情報画面検索結果を設定する。
     * 
     * @param モニタ生死監視情報画面検索結果
     */
    public void setSearchResult(SearchResult searchResult) {
        this.searchResult = searchResult;
    }

    /**
     * モニタ生死監視情報Dtoを取得する。
     * 
     * @return モニタ生死監視情報Dto
     */
    public MonitorWatchDto getMonitorWatchDto() {
        return monitorWatchDto;
    }

    /**
     * モニタ生死監視情報Dtoを設定する。
     * 
     * @param モニタ生死監視情報Dto
     */
    public void setMonitorWatchDto(MonitorWatchDto monitorWatchDto) {
        this.monitorWatchDto = monitorWatchDto;
    }

    /**
     * モニタ生死監視情報画面検索条件を取得する。
     * 
     * @return モニタ生死監視情報画面検索条件
     */
    public Condition getCond() {
        // The Condition object is kept across refreshes and passed unchanged to the service by
        // referMonitorList.
        return cond;
    }

    /**
     * モニタ生死監視情報画面検索条件を設定する。
     * 
     * @param モニタ生死監視情報画面検索条件
     */
    public void setCond(Condition cond) {
        this.cond = cond;
    }

    /**
     * operation day情報Dtoを取得する。
     * 
     * @return operation day情報Dto
     */
    public OperationDayInfoDto getOperationDayInfoDto() {
        // The operation day stored here is what referNetworkLogList reads its useDay from.
        // Replacing it changes the log filter of the next log query.
        return operationDayInfoDto;
    }

    /**
     * operation day情報Dtoを設定する。
     * 
     * @param operation day情報Dto
     */
    public void setOperationDayInfoDto(OperationDayInfoDto operationDayInfoDto) {
        this.operationDayInfoDto = operationDayInfoDto;
    }

    /**
     * データ到着待ち情報Dtoリストを取得する。
     * 
     * @return データ到着待ち情報Dtoリスト
     */
    public ArrayList<DataWaitingResultDto> getDataWaitingResultList() {
        return dataWaitingResultList;
    }

    /**
     * データ到着待ち情報Dtoリストを設定する。
     * 
     * @param データ到着待ち情報Dtoリスト
     */
    public void setDataWaitingResultList(ArrayList<DataWaitingResultDto> dataWaitingResultList) {
        this.dataWaitingResultList = dataWaitingResultList;
    }

    /**
     * 負荷分散・分割情報Dtoリストを取得する。
     * 
     * @return 負荷分散・分割情報Dtoリスト
     */
    public ArrayList<LoadBreakUpInfoResultDto> getLoadBreakUpInfoResultList() {
        return loadBreakUpInfoResultList;
    }

    /**
     * 負荷分散・分割情報Dtoリストを設定する。
     * 
     * @param 負荷分散・分割情報Dtoリスト
     */
    public void setLoadBreakUpInfoResultList(ArrayList<LoadBreakUpInfoResultDto> loadBreakUpInfoResultList) {
        this.loadBreakUpInfoResultList = loadBreakUpInfoResultList;
    }

    /**
     * 実行(予定)日を取得する。
     * 
     * @return 実行(予定)日
     */
    public String getScheduleDate() {
        // This holds the slash form, such as 1234/05/06, after a search or at first display. The
        // search converts it back to the digit form for the command.
        return scheduleDate;
    }

    /**
     * 実行(予定)日を設定する。
     * 
     * @param 実行(予定)日
     */
    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    /**
     * 実行Idを取得する。
     * 
     * @return 実行Id
     */
    public String getExecuteId() {
        return executeId;
    }

    /**
     * 実行Idを設定する。
     * 
     * @param 実行Id
     */
    public void setExecuteId(String executeId) {
        this.executeId = executeId;
    }

    /**
     * ネットワークIdを取得する。
     * 
     * @return ネットワークId
     */
    public String getNetworkId() {
        return networkId;
    }

    /**
     * ネットワークIdを設定する。
     * 
     * @param ネットワークId
     */
    public void setNetworkId(String networkId) {
        this.networkId = networkId;
    }

    /**
     * システムグループ修飾キーを取得する。
     * 
     * @return システムグループ修飾キー
     */
    public String getSystemGroupQualifier() {
        // The selected group qualifier is read by the load break-up join, the on/off request,
        // referQlfList and referGrpQlf. Changing it redirects all four.
        return systemGroupQualifier;
    }

    /**
     * システムグループ修飾キーを設定する。
     * 
     * @param システムグループ修飾キー
     */
    public void setSystemGroupQualifier(String systemGroupQualifier) {
        this.systemGroupQualifier = systemGroupQualifier;
    }

    /**
     * システムグループ修飾キー情報Dtoを取得する。
     * 
     * @return システムグループ修飾キー情報Dto
     */
    public SysGqprDto getKeySysGqprDto() {
        return keySysGqprDto;
    }

    /**
     * システムグループ修飾キー情報Dtoを設定する。
     * 
     * @param システムグループ修飾キー情報Dto
     */
    public void setKeySysGqprDto(SysGqprDto keySysGqprDto) {
        this.keySysGqprDto = keySysGqprDto;
    }

    /**
     * システムグループ修飾キーサービスを取得する。
     * 
     * @return システムグループ修飾キーサービス
     */
    public SystemQualifierService getSystemQualifierService() {
        return systemQualifierService;
    }

    /**
     * システムグループ修飾キーサービスを設定する。
     * 
     * @param システムグループ修飾キーサービス
     */
    public void setSystemQualifierService(SystemQualifierService systemQualifierService) {
        this.systemQualifierService = systemQualifierService;
    }

    /**
     * システムグループ修飾キーリスト取得
     * 
     * @return システムグループ修飾キー検索結果
     */
    public SearchResult getSysGQprSearchResult() {
        //システムグループ修飾キー一覧を再取得する
        this.referGrpList();
        // Reading this property reruns referGrpList first, so each read issues a new query and
        // resets the group detail, the qualifier list and the load break-up rows.
        return sysGQprSearchResult;
    }

    /**
     * システムグループ修飾キーリスト設定
     * 
     * @param システムグループ修飾キー検索結果
     */
    public void setSysGQprSearchResult(SearchResult sysGQprSearchResult) {
        this.sysGQprSearchResult = sysGQprSearchResult;
    }

    /**
     * システムグループ修飾キー検索条件を取得する。
     * 
     * @return システムグループ修飾キー検索条件
     */
    public Condition getCondSysGrpQlf() {
        return condSysGrpQlf;
    }

    /**
     * システムグループ修飾キー検索条件を設定する。
     * 
     * @param システムグループ修飾キー検索条件
     */
    public void setCondSysGrpQlf(Condition condSysGrpQlf) {
        this.condSysGrpQlf = condSysGrpQlf;
    }

    /**
     * システム修飾キー情報Dtoを取得する。
     * 
     * @return システム修飾キー情報Dto
     */
    public SysQprDto getKeySysQprDto() {
        return keySysQprDto;
    }

    /**
     * システム修飾キー情報Dtoを設定する。
     * 
     * @param システム修飾キー情報Dto
     */
    public void setKeySysQprDto(SysQprDto keySysQprDto) {
        this.keySysQprDto = keySysQprDto;
    }

    /**
     * システム修飾キー検索条件を取得する。
     * 
     * @return システム修飾キー検索条件
     */
    public Condition getCondSysQlf() {
        return condSysQlf;
    }

    /**
     * システム修飾キー検索条件を設定する。
     * 
     * @param システム修飾キー検索条件
     */
    public void setCondSysQlf(Condition condSysQlf) {
        this.condSysQlf = condSysQlf;
    }

    /**
     * システム修飾キーリスト取得
     * 
     * @return システム修飾キー検索結果
     */
    public SearchResult getSysQprSearchResult() {
        // Unlike the group list getter, this returns the stored result without querying. Only
        // referQlfList and clear() change it.
        return sysQprSearchResult;
    }

    /**
     * システム修飾キー検索結果を設定する。
     * 
     * @param システム修飾キー検索結果
     */
    public void setSysQprSearchResult(SearchResult sysQprSearchResult) {
        this.sysQprSearchResult = sysQprSearchResult;
    }

    /**
     * システムグループ修飾キーDTO
     * 
     * @return システムグループ修飾キーDTO
     */
    public SysGqprDto getKeySysGqprDtDto() {
        return keySysGqprDtDto;
    }

    /**
     * システムグループ修飾キーDTO
     * 
     * @param システムグループ修飾キーDTO
     */
    public void setKeySysGqprDtDto(SysGqprDto keySysGqprDtDto) {
        this.keySysGqprDtDto = keySysGqprDtDto;
    }

    /**
     * システムグループ修飾キーDTO
     * 
     * @return システムグループ修飾キーDTO
     */
    public SysGqprDto getSysGQprDto() {
        return sysGQprDto;
    }

    /**
     * システムグループ修飾キーDTO
     * 
     * @param システムグループ修飾キーDTO
     */
    public void setSysGQprDto(SysGqprDto sysGQprDto) {
        this.sysGQprDto = sysGQprDto;
    }

    /**
     * ユーティリティ
     * 
     * @return ユーティリティ
     */
    public BaseUtils getBaseUtils() {
        return baseUtils;
    }

    /**
     * ユーティリティ
     * 
     * @param ユーティリティ
     */
    public void setBaseUtils(BaseUtils baseUtils) {
        this.baseUtils = baseUtils;
    }

    /**
     * O/F有効無効識別
     * 
     * @return O/F有効無効識別
     */
    public String getOnOff() {
        return onOff;
    }

    /**
     * O/F有効無効識別
     * 
     * @param O/F有効無効識別
     */
    public void setOnOff(String onOff) {
        // Trims the value so that a padded ON or OFF still matches the exact comparison in
        // updateLoadBreakupInformationAction. The argument must not be null.
        this.onOff = onOff.trim();
    }

    /**
     * システム修飾キー
     * 
     * @return システム修飾キー
     */
    public String getSystemQualifier() {
        return systemQualifier;
    }

    /**
     * システム修飾キー
     * 
     * @param システム修飾キー
     */
    public void setSystemQualifier(String sysq) {
        // Trims the qualifier before it is placed into the lbsq part of the on/off request. The
        // argument must not be null.
        this.systemQualifier = sysq.trim();
    }

    /**
     * @return the monitorRequestService
     */
    public MonitorRequestService getMonitorRequestService() {
        return monitorRequestService;
    }

    /**
     * @param monitorRequestService
     *            the monitorRequestService to set
     */
    public void setMonitorRequestService(MonitorRequestService monitorRequestService) {
        this.monitorRequestService = monitorRequestService;
    }

    /**
     * ユーザーセッション情報Dtoを設定する
     * 
     * @param ユーザーセッション情報Dto
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * ユーザーセッション情報Dtoを取得する
     * 
     * @return ユーザーセッション情報Dto
     */
    public UserInfo getUserInfo() {
        return this.userInfo;
    }

    /**
     * @return the monitorIDTemp
     */
    public String getMonitorIDTemp() {
        // The monitor ID remembered across screens. Each screen method overwrites it with a
        // non-empty monitor-watch form value, and the methods that skip the form value read it
        // directly.
        return monitorIDTemp;
    }

    /**
     * @param monitorIDTemp
     *            the monitorIDTemp to set
     */
    public void setMonitorIDTemp(String monitorIDTemp) {
        this.monitorIDTemp = monitorIDTemp;
    }

    /**
     * @return the agentNameTemp
     */
    public String getAgentNameTemp() {
        return agentNameTemp;
    }

    /**
     * @param agentNameTemp
     *            the agentNameTemp to set
     */
    public void setAgentNameTemp(String agentNameTemp) {
        this.agentNameTemp = agentNameTemp;
    }

    /**
     * @return the kmk001MonitorHID
     */
    public String getKmk001MonitorHID() {
        // Read only by referMonitorDetail as the monitor ID to load. Nothing in this class writes
        // it except this setter pair.
        return kmk001MonitorHID;
    }

    /**
     * @param kmk001MonitorHID
     *            the kmk001MonitorHID to set
     */
    public void setKmk001MonitorHID(String kmk001MonitorHID) {
        this.kmk001MonitorHID = kmk001MonitorHID;
    }

    /**
     * @return the kmk001AgentHID
     */
    public String getKmk001AgentHID() {
        return kmk001AgentHID;
    }

    /**
     * @param kmk001AgentHID
     *            the kmk001AgentHID to set
     */
    public void setKmk001AgentHID(String kmk001AgentHID) {
        this.kmk001AgentHID = kmk001AgentHID;
    }

    /**
     * @return the monitorWatchFormMonitorIDTemp
     */
    public String getMonitorWatchFormMonitorIDTemp() {
        // A non-empty value here takes precedence over monitorIDTemp in each screen method, and
        // that method copies it into monitorIDTemp.
        return monitorWatchFormMonitorIDTemp;
    }

    /**
     * @param monitorWatchFormMonitorIDTemp
     *            the monitorWatchFormMonitorIDTemp to set
     */
    public void setMonitorWatchFormMonitorIDTemp(String monitorWatchFormMonitorIDTemp) {
        this.monitorWatchFormMonitorIDTemp = monitorWatchFormMonitorIDTemp;
    }

    /**
     * @return the monitorWatchFormAgentNameTemp
     */
    public String getMonitorWatchFormAgentNameTemp() {
        return monitorWatchFormAgentNameTemp;
    }

    /**
     * @param monitorWatchFormAgentNameTemp
     *            the monitorWatchFormAgentNameTemp to set
     */
    public void setMonitorWatchFormAgentNameTemp(String monitorWatchFormAgentNameTemp) {
        this.monitorWatchFormAgentNameTemp = monitorWatchFormAgentNameTemp;
    }

    /**
     * コマンドパラメータの値を検査する（区切り文字・制御文字は不可）
     * @param value パラメータ値
     * @return パラメータ値
     */
    private static String commandParameter(String value) {
        // Returns the value unchanged, and null passes through. Any comma or control character
        // throws IllegalArgumentException, because the command parts are joined with commas. For
        // example, A,B throws, while AB returns AB.
        if (value != null) {
            for (int i = 0; i < value.length(); i++) {
                char c = value.charAt(i);
                if (c == ',' || Character.isISOControl(c)) {
                    throw new IllegalArgumentException("invalid command parameter value");
                }
            }
        }
        return value;
    }

    /**
    * 検索条件が必要か
    * @param value 条件値
    * @return 必要かどうか
    */
    private boolean needSearchCondition(String value) {
        // True only for a non-null, non-empty value that does not start with a wildcard. For
        // example, AB* gives true, *AB gives false, ?X gives false and an empty string gives
        // false.
        boolean result = false;
        if (value != null && !"".equals(value) && !value.startsWith("*") && !value.startsWith("?")) {
            result = true;
        }
        return result;
    }
    
    /**
     * ResultListをRegexListのキーと条件でチェックする
     * 
     * @param regexList
     *            チェックにリスト
     *  regexList : リスト数 
     *                    regexList indexの0:キー名、1:条件
     */
    private void checkResultListWithRegexList(ArrayList<String[]> regexList) throws ServiceException {
        // Each key name and pattern pair is checked against every row of the service result in
        // place. A row is removed at its first failing pattern, and dataFlg is then set to the
        // count of rows left. Nothing changes when no patterns were registered.
        if (regexList.size() > 0) {
            ArrayList<NetworkWaitingExecutionInfoResultDto> resultList =
                this.networkWaitingExecutionInfoDto.getNetworkWaitingExecutionInfoResultList();
            for (int i = 0; i < resultList.size(); i++) {
                // After a removal, i is decremented so that the row shifted into this index is
                // checked next. For example, when r1 of r0, r1, r2 fails, r2 moves to index 1 and
                // is checked on the next pass.
                NetworkWaitingExecutionInfoResultDto dto = resultList.get(i);
                for (int j = 0; j < regexList.size() && resultList.size() > 0; j++) {
                    String KeyName = regexList.get(j)[0];
                    // Each dollar sign in the user's pattern is prefixed with a backslash, so A$B
                    // is passed on as A\$B before the row value is compared through
                    // StringUtils.matchPattern.
                    String regex = regexList.get(j)[1].replaceAll("\\$", "\\\\\\$");

                    // The row is wrapped by property name, either executeClass or networkId, and
                    // the wrapper's value is what the pattern is matched against.
                    SearchRapDto rapDto = new SearchRapDto(dto, KeyName);

                    String keyValue = rapDto.getValue();
                    if (!StringUtils.matchPattern(keyValue, regex)) {
                        resultList.remove(i);
                        i--;
                        break;
                    }
                }
            }
            // Setting dataFlg to the surviving count makes the caller's zero check cover both an
            // empty service result and a fully filtered one.
            this.networkWaitingExecutionInfoDto.setDataFlg(resultList.size());
        }
    }

    /**
     * @return the tableId
     */
    public String getTableId() {
        return tableId;
    }

    /**
     * @param tableid
     *            the tableId to set
     */
    public void setTableId(String tableid) {
        // The table ID passed to referVisibleColumnList by every table method, so it must be set
        // before a screen loads for its columns to resolve.
        tableId = tableid;
    }

    /**
     * @return the executingNetInfoDatalist
     */
    public List<NetworkExecutingInfoResultDto> getExecutingNetInfoDatalist() {
        return executingNetInfoDatalist;
    }

    /**
     * @param executingNetInfoDatalist
     *            the executingNetInfoDatalist to set
     */
    public void setExecutingNetInfoDatalist(List<NetworkExecutingInfoResultDto> executingNetInfoDatalist) {
        this.executingNetInfoDatalist = executingNetInfoDatalist;
    }

    /**
     * @return the executeWaitNetInfoDatalist
     */
    public List<NetworkWaitingExecutionInfoResultDto> getExecuteWaitNetInfoDatalist() {
        return executeWaitNetInfoDatalist;
    }

    /**
     * @param executeWaitNetInfoDatalist
     *            the executeWaitNetInfoDatalist to set
     */
    public void setExecuteWaitNetInfoDatalist(List<NetworkWaitingExecutionInfoResultDto> executeWaitNetInfoDatalist) {
        // Bound to the waiting-network table. Both waiting-network methods replace it on every
        // successful service call, with an empty list when no rows remain.
        this.executeWaitNetInfoDatalist = executeWaitNetInfoDatalist;
    }

    /**
     * @return the networkLogListDatalist
     */
    public List<NetworkLogResultDto> getNetworkLogListDatalist() {
        return networkLogListDatalist;
    }

    /**
     * @param networkLogListDatalist
     *            the networkLogListDatalist to set
     */
    public void setNetworkLogListDatalist(List<NetworkLogResultDto> networkLogListDatalist) {
        this.networkLogListDatalist = networkLogListDatalist;
    }

    /**
     * @return the resourceTakeInfoDatalist
     */
    public List<ResourceGetInfoResultDto> getResourceTakeInfoDatalist() {
        return resourceTakeInfoDatalist;
    }

    /**
     * @param resourceTakeInfoDatalist
     *            the resourceTakeInfoDatalist to set
     */
    public void setResourceTakeInfoDatalist(List<ResourceGetInfoResultDto> resourceTakeInfoDatalist) {
        this.resourceTakeInfoDatalist = resourceTakeInfoDatalist;
    }

    /**
     * @return the loadBalancingInfoDatalist
     */
    public List<LoadBreakUpInfoResultDto> getLoadBalancingInfoDatalist() {
        return loadBalancingInfoDatalist;
    }

    /**
     * @param loadBalancingInfoDatalist
     *            the loadBalancingInfoDatalist to set
     */
    public void setLoadBalancingInfoDatalist(List<LoadBreakUpInfoResultDto> loadBalancingInfoDatalist) {
        // Bound to the load break-up table. After a successful query it holds either an empty list
        // or the shared result list without its sentinel row.
        this.loadBalancingInfoDatalist = loadBalancingInfoDatalist;
    }

    /**
     * @return the timerQueueInfoDatalist
     */
    public List<TimerQueueInfoResultDto> getTimerQueueInfoDatalist() {
        return timerQueueInfoDatalist;
    }

    /**
     * @param timerQueueInfoDatalist
     *            the timerQueueInfoDatalist to set
     */
    public void setTimerQueueInfoDatalist(List<TimerQueueInfoResultDto> timerQueueInfoDatalist) {
        this.timerQueueInfoDatalist = timerQueueInfoDatalist;
    }

    /**
     * @return the abendInfoListDatalist
     */
    public List<AbnormalEndResultDto> getAbendInfoListDatalist() {
        return abendInfoListDatalist;
    }

    /**
     * @param abendInfoListDatalist
     *            the abendInfoListDatalist to set
     */
    public void setAbendInfoListDatalist(List<AbnormalEndResultDto> abendInfoListDatalist) {
        this.abendInfoListDatalist = abendInfoListDatalist;
    }

    /**
     * @return the dataWaitArriveInfoDatalist
     */
    public List<DataWaitingResultDto> getDataWaitArriveInfoDatalist() {
        return dataWaitArriveInfoDatalist;
    }

    /**
     * @param dataWaitArriveInfoDatalist
     *            the dataWaitArriveInfoDatalist to set
     */
    public void setDataWaitArriveInfoDatalist(List<DataWaitingResultDto> dataWaitArriveInfoDatalist) {
        // Bound to the data-arrival table. It receives the joined list after the sentinel has been
        // removed whenever real rows exist.
        this.dataWaitArriveInfoDatalist = dataWaitArriveInfoDatalist;
    }

    /**
     * @return the networkCheckFileListDatalist
     */
    public List<NetworkCheckFileInfoResultDto> getNetworkCheckFileListDatalist() {
        return networkCheckFileListDatalist;
    }

    /**
     * @param networkCheckFileListDatalist
     *            the networkCheckFileListDatalist to set
     */
    public void setNetworkCheckFileListDatalist(List<NetworkCheckFileInfoResultDto> networkCheckFileListDatalist) {
        this.networkCheckFileListDatalist = networkCheckFileListDatalist;
    }

    /**
     * ユーザー列情報サービスを設定する。
     * @param userColumnInfoService 列情報サービス
     */
    public void setUserColumnInfoService(UserColumnInfoService userColumnInfoService) {
        // This service must be set before any table method runs, because each one asks it for the
        // visible columns first.
        this.userColumnInfoService = userColumnInfoService;
    }

    /**
     * SortKeyを取得
     * @return the sortKey
     */
    public int getSortKey() {
        return sortKey;
    }
    /**
     * SortKeyを設定
     * @param sortKey the sortKey to set
     */
    public void setSortKey(int sortKey) {
        // Read only when referMonitorList sorts, so a new key takes effect at the next list
        // refresh. A value outside 1 to 3 leaves the order as returned by the service.
        this.sortKey = sortKey;
    }
    /**
     * SortTypeを取得
     * @return the sortType
     */
    public int getSortType() {
        return sortType;
    }
    /**
     * SortTypeを設定
     * @param sortType the sortType to set
     */
    public void setSortType(int sortType) {
        // Also read only by referMonitorList. 0 sorts ascending, 1 sorts descending, and any other
        // value leaves the rows unsorted.
        this.sortType = sortType;
    }
}
