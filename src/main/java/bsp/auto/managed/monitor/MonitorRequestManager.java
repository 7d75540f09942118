/*
 * Turns input from the monitor-request pages into command strings and DTOs, passes them to
 * MonitorRequestService, and returns the view ID to show next. Each screen runs in a fixed order.
 * An initialize method calls clearParameter, resets its form fields and, for most screens, copies
 * the monitor and agent held over from the monitor-watch tab into the Tem fields. The matching
 * action then builds a parameter such as "cip hnp005-012", calls the service, and records the
 * outcome in operateResult or under RESULT_MESSAGE. Import, export and check share one
 * DefineInfoProcessDto, and downloadResultFile streams back any file the service names.
 */
package bsp.auto.managed.monitor;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.BaseUtils;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.DefineInfoProcessDto;
import bsp.auto.dto.MonitorRequestJniDto;
import bsp.auto.dto.MonitorRequestScheduleJniDto;
import bsp.auto.dto.MonitorRequestScheduleNetworkListDto;
import bsp.auto.dto.MonitorWatchDto;
import bsp.auto.dto.TmMonitorDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.admin.SystemQualifierService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.monitor.MonitorInfoGetService;
import bsp.auto.service.monitor.MonitorRequestService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.sql.Timestamp;
import java.util.ArrayList;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.myfaces.custom.fileupload.UploadedFile;

/**
 * 監視パースペクティブ → 監視要求 Managerクラス
 */
public class MonitorRequestManager extends AbstractManager {
    //処理区分（JNI連携用）： 監視起動
    private static final String DEAL_KBN_START = "start";
    
    //処理区分（JNI連携用）： 監視停止
    private static final String DEAL_KBN_END = "end";
    
    //処理区分（JNI連携用）： 自動実行抑止
    private static final String DEAL_KBN_NPHOLD = "nphold";
    
    //処理区分（JNI連携用）： 自動実行抑止解除
    private static final String DEAL_KBN_NPRELEASE = "nprelease";
    
    //処理区分（JNI連携用）： ネットワーククラス指定
    private static final String DEAL_KBN_NPCLS = "npcls";
    
	//処理区分（JNI連携用）： 自動実行抑止
	private static final String DEAL_KBN_JPHOLD = "jphold";
	
	//処理区分（JNI連携用）： 自動実行抑止解除
	private static final String DEAL_KBN_JPRELEASE = "jprelease";
	
	//処理区分（JNI連携用）： ジョブクラス指定
	private static final String DEAL_KBN_JPCLS = "jpcls";
    
    //処理区分（JNI連携用）： 日付変更
    private static final String DEAL_KBN_CHANGE = "change";
    
    //処理区分（JNI連携用）： 負荷分散情報再読込み
    private static final String DEAL_KBN_LB = "lb";
    
    //処理区分（JNI連携用）： ユーザ情報再読込み
    private static final String USER_RELOAD = "userReload";
    
    //処理区分（JNI連携用）： リソース開放
    private static final String DEAL_KBN_OPENRESOURCE = "openResource";
    
    //処理区分（JNI連携用）： ネットワークチェックファイル情報制御
    private static final String DEAL_KBN_NTWKCHK = "ntwkchk";
	
    //処理区分（JNI連携用）： ネットワーク中断
    private static final String DEAL_KBN_STOP = "stop";
    
    //処理区分（JNI連携用）： ネットワーク運転
    private static final String DEAL_KBN_GO = "go";
    
    //処理区分（JNI連携用）： 異常終了情報制御
    private static final String DEAL_KBN_TOM = "tom";
    
    //処理区分（JNI連携用）： データ待ち到着情報制御
    private static final String DEAL_KBN_DATA = "data";    
    
    //処理区分（JNI連携用）： データ待ち到着情報制御全件取消
    private static final String DEAL_KBN_DATADELALL = "datadelall";    
     
    //処理区分（JNI連携用）： 時間待ちキュー再作成
    private static final String DEAL_KBN_TIMERQUEUE = "timequeue";
    
    //処理区分（JNI連携用）： 操作
    private static final String DEAL_KBN_OPERATE = "OPERATION";
    
    //処理区分（JNI連携用）： レコード削除
    private static final String DEAL_KBN_DELETE = "DELETE";
    
    //ネットワーク操作種別： ネットワーク自動実行抑止
    private static final String NETWORK_TYPE_NPH = "NPH";
    
    //ネットワーク操作種別： ネットワーク自動実行抑止解除
    private static final String NETWORK_TYPE_NPR = "NPR";
    
    //ネットワーク操作種別： ネットワーククラス自動実行抑止
    private static final String NETWORK_TYPE_NPU = "NPU";
    
	//ネットワーク操作種別： ジョブネット自動実行抑止
	private static final String NETWORK_TYPE_JPH = "JPH";

	//ネットワーク操作種別： ジョブネット自動実行抑止解除
	private static final String NETWORK_TYPE_JPR = "JPR";

	//ネットワーク操作種別： ジョブネットクラス自動実行抑止
	private static final String NETWORK_TYPE_JPU = "JPU";

    //ネットワーク操作種別： ネットワーク中断
    private static final String NETWORK_TYPE_STOP = "STOP";
    
    //ネットワーク操作種別： ネットワーク運転
    private static final String NETWORK_TYPE_GO = "GO";
    
    //ジョブ運転種別：手動待ち
    private static final String JOB_TYPE_MANUAL = "MANUAL";
    
    //ジョブ運転種別：強制待ち
    private static final String JOB_TYPE_FORCE = "FORCE";
    
    //ネットワークチェックファイル制御種別：削除
    private static final String CHK_FILE_DEL = "DEL";
    
    //ネットワークチェックファイル制御種別："ＯＮ"
    private static final String CHK_FILE_ON = "ON";
    
    //ネットワークチェックファイル制御種別："ＯＦＦ"
    private static final String CHK_FILE_OFF = "OFF";
    
    //データ待ち情報制御種別： データ待ち到着情報設定
    private static final String DATA_ARRIVE = "ARRIVE";
    
    //データ待ち情報制御種別： データ待ち到着情報取消
    private static final String DATA_CANCEL = "CANCEL";

    //データ待ち情報制御種別： 全件取消
    private static final String SELECT_ALL = "0";
    
    //マスタファイルＣＳＶ機能名
    private static final String MASTER_CSV = "mastercsv";
    
    //マスタファイルＣＳＶファイル名固定値
    private static final String CSV_FILE_NAME = "auto.csv";
    
    //ＣＳＶ機能実行結果ログ固定ファイル名
    private static final String RESULT_LOG_FILE = "result.log";

    //ＣＳＶ機能実行用文字列 -f
    private static final String STR_F = "-f";

    //ＣＳＶ機能実行用文字列 -g
    private static final String STR_G = "-g";

    //ＣＳＶ機能実行用文字列 -t
    private static final String STR_T = "-t";

    //ＣＳＶ機能実行用文字列 -s
    private static final String STR_S = "-s";

    //ＣＳＶ機能実行用文字列 -r
    private static final String STR_R = "-r";

    //ＣＳＶ機能実行用文字列 -i
    private static final String STR_I = "-i";

    //ＣＳＶ機能実行用文字列 -e
    private static final String STR_E = "-e";
    
    //ＣＳＶ機能実行用文字列 -c
    private static final String STR_C = "-c";
    
    //実行中
    private static final String DEALING = "dealing";
    
    //実行成功
    private static final String DEAL_SUC = "success";
    
    //実行失敗
    private static final String DEAL_FAIL = "fail";
    
    //戻り先ビューID：監視ウォッチ詳細
    private static final String FWD_MONITORWATCH = "monitorWatchDetail";
    
    //戻り先ビューID：ネットワーク操作
    private static final String FWD_EXECUTINGNETWORK = "executingNetworkOperate";
    
    //戻り先ビューID：負荷分散情報一覧
    private static final String FWD_LOADBALANCING = "loadBreakUpInfoListBlank";
    
    //戻り先ビューID：リソース開放操作
    private static final String FWD_RESOURCEFREE = "resourceFreeOperate";
    
    //戻り先ビューID：ネットワークチェックファイル操作
    private static final String FWD_NETWORKCHECKFILE = "networkCheckFileOperate";
    
    //戻り先ビューID：キュー再作成
    private static final String FWD_FIXSCHEDULE = "fixSchedule";
    
    //戻り先ビューID：ベーススケジュール作成
    private static final String FWD_BASESCHEDULE = "baseSchedule";
    
    //戻り先ビューID：ベーススケジュール再作成
    private static final String FWD_SCHEDULERECREATE = "scheduleRecreate";
    
    //戻り先ビューID：異常終了情報制御
    private static final String FWD_ABENDINFORMATION = "abendInformationOperate";
    
    //戻り先ビューID：データ待ち到着
    private static final String FWD_DATAWAITARRIVE = "dataWaitArriveInformationOperate";
    
    //戻り先ビューID：時間待ちキュー
    private static final String FWD_TIMERQUEUE = "timerQueueList";
    
    //戻り先ビューID：マシン定義一括取込
    private static final String FWD_IMPORTOPERATE = "importOperate";
    
    //戻り先ビューID：マシン定義一括書込
    private static final String FWD_EXPORTOPERATE = "exportOperate";
    
    //戻り先ビューID：整合保守
    private static final String FWD_CHECKDEFINEINFO = "consistencyCheckOperate";
    
    //一時ファイル名の接頭辞
    private static final String UPLOAD_PATH = "uploadTempFile_";
    
    //ユーザ情報。
    private UserInfo userInfo;
    
    //「監視要求」サービス。
    private MonitorRequestService monitorRequestService;
    
    //監視ＩＤ
    private String monitorID;
    
    //エージェント名
    private String agentName;
    
    //ＣＳＶ機能処理DTO
    private DefineInfoProcessDto defineInfoProcessDto = new DefineInfoProcessDto();
    
    //フリーＯＮフラグ
    private boolean hasCheckedFreeOn;
    
    //ファイル取込対象ファイル
    private UploadedFile myFile;
    
    //日付
    private String executeDate = "";
    
    //操作結果
    private String operateResult;
    
    //日付(yyyy/mm/dd形式)
    private String dateFrom;
    
    //日付(yyyy/mm/dd形式)
    private String dateTo;
    
    //ネットワークＩＤ
    private String networkId;
    
    //ネットワーク配下ジョブ連番（From）
    private String numFrom;
    
    //ネットワーク配下ジョブ連番（To）
    private String numTo;
    
    //実行クラス
    private String executeClass;
    
    //選択種別
    private String selectType;
    
    //リソースＩＤ
    private String resourceId;
    
    //ジョブＩＤ
    private String jobNumber;
    
    //ジョブ名
    private String jobId;
    
    //選択ボタン
    private String selectRadio;
    
    //データＩＤ
    private String dataId;
    
    //システム修飾名
    private String systemQualifierName;
    
    //ネットワークＧＲＰＩＤ
    private String networkGroupId;
    
    //対象ネットワークリスト情報
    private String networkListInfo;
    
    //グループ修飾名
    private String systemGroupQualifier = "";
    
    //ＣＳＶファイル内容
    private String csvFileContent;
    
    //検索結果クラス。
    private SearchResult searchResult;
    
    //「監視一覧」サービス。
    private MonitorInfoGetService monitorInfoGetService;
    
    //監視エージェント情報一覧
    private ArrayList<MonitorWatchDto> monitorList;
    
    //検索条件クラス。
    private Condition cond;
    
    //監視
    private String monitor;
    
    //エージェント
    private String agent;
    
    //システム修飾情報作成で使用するに指定された監視ＩＤ
    private String monitorIDTem;
    
    //システム修飾情報作成で使用するに指定されたエージェント
    private String agentNameTem;
    
    //操作結果TABから監視詳細TABに戻った場合に操作結果TABの情報を保持する変数
    private String monitorWatchFormMonitorIDTempRequest;
    
    //操作結果TABから監視詳細TABに戻った場合に操作結果TABの情報を保持する変数
    private String monitorWatchFormAgentNameTempRequest;
    
    //ネットワークチェックファイル操作：モード区分
    private String kmk0121CmbMode;
    
    //マシン定義一括取込：既存スケジュール削除
    private boolean importOperationFormDut001ChkRewriteProtect;
    
    //マシン定義一括取込：ロード後スケジュール作成
    private boolean importOperationFormDut001ChkNoSchedule;
    
    //マシン定義エクスポート：マスタネットワーク定義
    private boolean exportOperationFormNetworkDefine;
    
    //マシン定義エクスポート：拡張ジョブ定義
    private boolean exportOperationFormExtendJobDefine;
    
    //マシン定義エクスポート：ネットワークグループ定義
    private boolean exportOperationFormNetworkGroupDefine;
    
    //マシン定義エクスポート：マスタ先行ネットワーク定義
    private boolean exportOperationFormMasterPrecedeNetworkDefine;
    
    //マシン定義エクスポート：データ待ち定義
    private boolean exportOperationFormDataWaitDefine;
    
    //マシン定義エクスポート：休日カレンダー定義
    private boolean exportOperationFormHolidayDefine;
    
    //マシン定義エクスポート：プラグイン定義
    private boolean exportOperationFormPluginDefine;
    
    //マシン定義エクスポート：スケジュール定義
    private boolean exportOperationFormScheduleDefine;
    
    //マシン定義エクスポート：リソース定義
    private boolean exportOperationFormResourceDefine;
    
    //マシン定義エクスポート：エクスポート対象ネットワークグループＩＤ
    private String exportOperationFormNetworkGroupId;
    
    //マシン定義エクスポート：エージェント
    private String exportOperationFormAgentNameE;
    
    //整合保守：マスタネットワーク定義
    private boolean consistencyCheckFormNetworkDefine;
    
    //整合保守：拡張ジョブ定義
    private boolean consistencyCheckFormExtendJobDefine;
    
    //整合保守：ネットワークグループ定義
    private boolean consistencyCheckFormNetworkGroupDefine;
    
    //整合保守：マスタ先行ネットワーク定義
    private boolean consistencyCheckFormMasterPrecedeNetworkDefine;
    
    //整合保守：データ待ち定義
    private boolean consistencyCheckFormDataWaitDefine;
    
    //整合保守：休日カレンダー定義
    private boolean consistencyCheckFormHolidayDefine;
    
    //整合保守：プラグイン定義
    private boolean consistencyCheckFormPluginDefine;
    
    //整合保守：スケジュール定義
    private boolean consistencyCheckFormScheduleDefine;
    
    //整合保守：リソース定義
    private boolean consistencyCheckFormResourceDefine;
    
    //マシン定義一括取込：エージェント
    private String importOperationFormAgentNameI;
    
    //整合保守：エージェント 
    private String consistencyCheckFormAgentNameC;
    
    //ラジオ値。
    private String monitorDetailKmk002Rdo;
    
    //画面遷移のフラグ
    private String fromViewIdFlg;
    
    //ローカル監視指定フラグ
    private boolean isLocalMonitor = false;
    
    //「システム修飾情報」　サービス。
    private SystemQualifierService systemQualifierService;
    
    // 共通処理クラス
    private BaseUtils baseUtils;
    
    /**
     * デフォルトコンストラクタ。
     */
    public MonitorRequestManager(){
    }
    
    /**
     * 「監視開始」ボタン押下処理
     *
     * @return 遷移先ビューID
     */
    public String monitorStart() {
        // Most actions bracket their work with LogWriter.methodStart and methodEnd. When an
        // unexpected exception escapes, methodEnd is skipped and LogWriter.exception records the
        // failure instead.
        LogWriter.methodStart();
        
        // Two nested try blocks split failures. The inner one turns a ServiceException from the
        // service into a JSF error message. This outer one catches anything else, such as a null
        // radio value, logs it and shows generic error 10000006. Both paths return the
        // monitor-watch detail view, so the user stays on the same screen either way.
        try {
            MonitorRequestJniDto jniDto = new MonitorRequestJniDto();
            jniDto.setDealFlag(DEAL_KBN_START);
            // The radio value bound from the monitor-detail page is the only form input that
            // reaches the start command; the monitor ID and agent name only pick the target.
            String rdoValue = monitorDetailKmk002Rdo;
            //監視ＩＤ
            String monitorId = getMonitorID();
            //エージェント名
            String agentName = StringUtils.addSpace(getAgentName(), 16);
            
            // The radio value is lowercased before it is appended, so "ABC" and "abc" both send
            // "mcp abc". A null radio value throws here and is reported by the outer catch as the
            // generic error.
            jniDto.setParm("mcp " + rdoValue.toLowerCase());
            // The agent name in the DTO is the bound value run through StringUtils.addSpace with
            // width 16, the width every request in this class uses. The local variable shadows the
            // field, so the field keeps its unmodified value.
            jniDto.setAgentName(agentName);
            jniDto.setMonitorId(monitorId);
            
            // monitorRequest receives the logged-in userInfo with the DTO. Only a ServiceException
            // is handled here; any other exception skips the success message and goes to the outer
            // catch.
            try {
                //監視連携で監視サービスを呼び出す。
                this.monitorRequestService.monitorRequest(userInfo, jniDto);
                
                //サービスの実行が成功した場合、実行成功のメッセージを出力します。
                String msg = ErrorMessage.getMessage(5l);
                // On success, message 5 is stored under the RESULT_MESSAGE key through
                // FacesUtils.setRequest for the returned view to read.
                FacesUtils.setRequest("RESULT_MESSAGE", msg);
            } catch (ServiceException se) {
                // On the monitor-watch screens a service failure goes to the JSF error list, and
                // no result text is set.
                FacesUtils.addErrorMessage(se.getMessage()); 
            }
            LogWriter.methodEnd();
            // The view ID is the same on success, service failure and unexpected error, so
            // navigation never depends on the outcome.
            return FWD_MONITORWATCH;
        }catch(Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006l,1l)); 
            return FWD_MONITORWATCH;
        }
    }
    
    /**
     * 「監視停止」ボタン押下処理
     *
     * @return 遷移先ビューID
     */
    public String monitorStop() {
        LogWriter.methodStart();
        
        // Follows the same inner/outer error handling as monitorStart and also returns the
        // monitor-watch detail view.
        try {
            MonitorRequestJniDto jniDto = new MonitorRequestJniDto();
            // The stop request pairs deal flag "end" with a fixed parameter.
            jniDto.setDealFlag(DEAL_KBN_END);
            
            //監視ＩＤ
            String monitorId = getMonitorID();
            //エージェント名
            String agentName = StringUtils.addSpace(getAgentName(), 16);
            
            // Unlike monitorStart, no form value goes into this command, so only the monitor ID
            // and agent name differ from one stop request to the next.
            jniDto.setParm("cip close");
            jniDto.setAgentName(agentName);
            jniDto.setMonitorId(monitorId);
            
            try {
                //監視連携で監視サービスを呼び出す。
                this.monitorRequestService.monitorRequest(userInfo, jniDto);
                
                //サービスの実行が成功した場合、実行成功のメッセージを出力します。
                String msg = ErrorMessage.getMessage(5l);
                FacesUtils.setRequest("RESULT_MESSAGE", msg);
            } catch (ServiceException se) {
                // As with start, a ServiceException message is added as a JSF error, not stored
                // under RESULT_MESSAGE.
                FacesUtils.addErrorMessage(se.getMessage()); 
            }
            LogWriter.methodEnd();
            return FWD_MONITORWATCH;
        }catch(Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006l,1l)); 
            return FWD_MONITORWATCH;
        }
    }

    /**
     * ネットワーク操作初期化処理
     *
     * @return 遷移先ビューID
     */
    public String initializeExecuteNetworkOperation(){
        LogWriter.methodStart();
        try {
            // clearParameter blanks monitorID and agentName before the network-operation form is
            // shown, so a later action only has a target if the page supplies one.
            clearParameter(); 
            // The operation type defaults to NPH. The range, class and network fields are emptied
            // so values from an earlier visit do not reach the next command.
            setSelectType(NETWORK_TYPE_NPH); 
            setNumFrom("");
            setNumTo("");
            setExecuteClass("");
            setNetworkId("");
            // An empty operateResult means no operation has run on this screen yet.
            // executeNetworkOperation later sets it to DEAL_SUC or DEAL_FAIL.
            operateResult = "";
            // clearParameter has just blanked monitorID and agentName, so the monitor and agent
            // held over from the monitor-watch tab survive only in these Tem fields.
            monitorIDTem = monitorWatchFormMonitorIDTempRequest;
            agentNameTem = monitorWatchFormAgentNameTempRequest;
        }catch(Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006l,1l)); 
        }

        LogWriter.methodEnd();
        return FWD_EXECUTINGNETWORK;
    }
    
    /**
     * 「実行」ボタン押下処理
     *
     * @return 遷移先ビューID
     */
    public String executeNetworkOperation(){
        // One action serves eight operation types chosen by selectType. Each branch pairs a deal
        // flag with a "cip" keyword, and the six hold, release and class branches build the
        // job-number range the same way.
        LogWriter.methodStart();
        
        try {
            // The DTO starts empty. Only the branch that matches selectType sets its deal flag,
            // and the monitor ID and agent name are added after the branch.
            MonitorRequestJniDto jniDto = new MonitorRequestJniDto();

            //監視連携用パラメータ文字列
            String param = null;
            
            //操作区分
            String type = getSelectType();

            // Worked example for NPH: numFrom "5" and numTo "12" become "005" and "012" through
            // addZero, so the parameter is "cip hnp005-012". With numTo empty it is "cip hnp005",
            // and with both empty it is just "cip hnp".
            if (NETWORK_TYPE_NPH.equals(type)) {
                jniDto.setDealFlag(DEAL_KBN_NPHOLD);
                //ネットワーク配下ジョブ連番（From）
                String numFrom = addZero(getNumFrom(), 3);
                //ネットワーク配下ジョブ連番（To）
                String numTo = addZero(getNumTo(), 3);

                // The "-To" part is added only when a To value exists. A To without a From still
                // produces a range: From "" and To "12" give "-012", so the command becomes "cip
                // hnp-012".
                if (numTo != null && numTo.length() > 0) {
                    numFrom = numFrom + "-" + numTo;
                }

                // The padded range is appended directly after the keyword with no separator.
                param = "cip hnp" + numFrom;

            } else if (NETWORK_TYPE_NPR.equals(type)) {
                // Release uses the same range form as hold, with the "anp" keyword and deal flag
                // "nprelease".
                jniDto.setDealFlag(DEAL_KBN_NPRELEASE);

                //ネットワーク配下ジョブ連番（From）
                String numFrom = addZero(getNumFrom(), 3);
                //ネットワーク配下ジョブ連番（To）
                String numTo = addZero(getNumTo(), 3);
                if (numTo != null && numTo.length() > 0) {
                    numFrom = numFrom + "-" + numTo;
                }

                // Example: From "7" with no To gives "cip anp007".
                param = "cip anp" + numFrom;

            } else if (NETWORK_TYPE_NPU.equals(type)) {
                // The class variant adds an optional execution-class suffix after the range.
                jniDto.setDealFlag(DEAL_KBN_NPCLS);

                //ネットワーク配下ジョブ連番（From）
                String numFrom = addZero(getNumFrom(), 3);
                //ネットワーク配下ジョブ連番（To）
                String numTo = addZero(getNumTo(), 3);
                
                if (numTo != null && numTo.length() > 0) {
                    numFrom = numFrom + "-" + numTo;
                }

                //実行クラス
                String npClass = getExecuteClass();

                // The execution class is appended as ",ncl=<class>" only when it is non-empty. For
                // example, From "5", no To and class "A" give "cip enp005,ncl=A", while an empty
                // class adds nothing.
                if (npClass != null && npClass.length() > 0) {
                    npClass = "," + "ncl=" + npClass;
                }
                
                // The range and class suffix are concatenated in that order after the "enp"
                // keyword.
                param = "cip enp" + numFrom + npClass;
            } else if (NETWORK_TYPE_JPH.equals(type)) {
                // The JPH, JPR and JPU branches mirror NPH, NPR and NPU with the keywords "hjp",
                // "ajp" and "ejp" and their own deal flags.
                jniDto.setDealFlag(DEAL_KBN_JPHOLD);

                //ネットワーク配下ジョブ連番（From）
                String numFrom = addZero(getNumFrom(), 3);
                //ネットワーク配下ジョブ連番（To）
                String numTo = addZero(getNumTo(), 3);
                
                if (numTo != null && numTo.length() > 0) {
                    numFrom = numFrom + "-" + numTo;
                }

                // Example: From "1" and To "30" give "cip hjp001-030".
                param = "cip hjp" + numFrom;
            } else if (NETWORK_TYPE_JPR.equals(type)) {
                jniDto.setDealFlag(DEAL_KBN_JPRELEASE);

                //ネットワーク配下ジョブ連番（From）
                String numFrom = addZero(getNumFrom(), 3);
                //ネットワーク配下ジョブ連番（To）
                String numTo = addZero(getNumTo(), 3);
                if (numTo != null && numTo.length() > 0) {
                    numFrom = numFrom + "-" + numTo;
                }

                // Example: From "2" with no To gives "cip ajp002".
                param = "cip ajp" + numFrom;
            } else if (NETWORK_TYPE_JPU.equals(type)) {
                jniDto.setDealFlag(DEAL_KBN_JPCLS);

                //ネットワーク配下ジョブ連番（From）
                String numFrom = addZero(getNumFrom(), 3);
                //ネットワーク配下ジョブ連番（To）
                String numTo = addZero(getNumTo(), 3);
                
                if (numTo != null && numTo.length() > 0) {
                    numFrom = numFrom + "-" + numTo;
                }

                //実行クラス
                String jpClass = getExecuteClass();

                if (jpClass != null && jpClass.length() > 0) {
                    jpClass = "," + "ncl=" + jpClass;
                }
                
                // The job-class variant uses the same ",ncl=" key as the network-class one, e.g.
                // "cip ejp005,ncl=A".
                param = "cip ejp" + numFrom + jpClass;
            } else if (NETWORK_TYPE_STOP.equals(type)) {
                // STOP and GO ignore the range and class fields and use only the network ID.
                jniDto.setDealFlag(DEAL_KBN_STOP);
                //ネットワークＩＤ
                String networkId = getNetworkId();
                // The network ID is appended without a separator, e.g. network "N01" gives "cip
                // pN01".
                param = "cip p" + networkId;
            } else if (NETWORK_TYPE_GO.equals(type)) {
                // GO mirrors STOP with the "g" keyword, e.g. "cip gN01".
                jniDto.setDealFlag(DEAL_KBN_GO);
                //ネットワークＩＤ
                String networkId = getNetworkId();
                param = "cip g" + networkId;
            }
            
            //監視ＩＤ
            String monitorId = getMonitorID();
            //エージェント名
            String agentName = StringUtils.addSpace(getAgentName(), 16);
            
            // If selectType matches none of the eight types, no deal flag is set and param is
            // still null when it is handed to the DTO.
            jniDto.setParm(param);
            jniDto.setAgentName(agentName);
            jniDto.setMonitorId(monitorId);
            
            // A failed call is not shown as a JSF error here. Its message goes under
            // RESULT_MESSAGE together with operateResult.
            try {
                //監視連携で監視サービスを呼び出す。
                this.monitorRequestService.monitorRequest(userInfo, jniDto);
                // operateResult is set only after monitorRequest returns normally, so a result-tab
                // check of DEAL_SUC means the service accepted the command.
                operateResult = DEAL_SUC;
                
                //サービスの実行が成功した場合、実行成功のメッセージを出力します。
                String msg = ErrorMessage.getMessage(5l);
                FacesUtils.setRequest("RESULT_MESSAGE", msg);
            } catch (ServiceException se) {
                // A ServiceException marks the operation as failed. Any other exception leaves
                // operateResult at its previous value and shows the generic error instead.
                operateResult = DEAL_FAIL;
                
                // On this screen the service's error text is stored where the success message
                // would go, so the result area shows either outcome.
                FacesUtils.setRequest("RESULT_MESSAGE", se.getMessage());                
            }
            LogWriter.methodEnd();
            return FWD_EXECUTINGNETWORK;
        }catch(Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006l,1l)); 
            return FWD_EXECUTINGNETWORK;
        }
    }
    
    /**
     * 「日付変更」ボタン押下処理
     *
     * @return 遷移先ビューID
     */
    public String updateOperationDate() {
        LogWriter.methodStart();
        
        // The operation-date change follows the monitor-watch pattern: success goes under
        // RESULT_MESSAGE, and failure goes to the JSF error list.
        try {
            MonitorRequestJniDto jniDto = new MonitorRequestJniDto();
            
            // The date field is optional. Without it the command carries no date at all.
            jniDto.setDealFlag(DEAL_KBN_CHANGE);
            //日付
            String optDate = getExecuteDate();
            
            // A date such as "yyyy/3/9" is converted by formatDate and sent as "cip
            // date=yyyy0309". An empty or null date sends just "cip date".
            if (optDate != null && optDate.length() > 0) {
                optDate = "=" + formatDate(optDate);
            } else {
                // Resetting to "" turns a null date into an empty suffix, so the text "null" never
                // reaches the command.
                optDate = "";
            }
            
            //監視ＩＤ
            String monitorId = getMonitorID();
            //エージェント名
            String agentName = StringUtils.addSpace(getAgentName(), 16);
            
            // The converted date is appended straight after the "date" keyword, and its "=" comes
            // from the branch above.
            jniDto.setParm("cip date" + optDate);
            jniDto.setAgentName(agentName);
            jniDto.setMonitorId(monitorId);
            
            try {
                //監視連携で監視サービスを呼び出す。
                this.monitorRequestService.monitorRequest(userInfo, jniDto);
                
                //サービスの実行が成功した場合、実行成功のメッセージを出力します。
                String msg = ErrorMessage.getMessage(5l);
                FacesUtils.setRequest("RESULT_MESSAGE", msg);
            } catch (ServiceException se) {
                // Service failures here appear as JSF error messages, and the monitor-watch view
                // is returned.
                FacesUtils.addErrorMessage(se.getMessage()); 
            }
            LogWriter.methodEnd();
            return FWD_MONITORWATCH;
        }catch(Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006l,1l)); 
            return FWD_MONITORWATCH;
        }
    }
    
    /**
     * 「システム/グループ情報再読み込み」ボタン押下処理
     *
     * @return 遷移先ビューID
     */
    public String reloadSystemGroupCoriFire(){
        LogWriter.methodStart();
        
        try {
            MonitorRequestJniDto jniDto = new MonitorRequestJniDto();
            // A fixed command with deal flag "lb". No form field besides the target monitor and
            // agent affects what is sent.
            jniDto.setDealFlag(DEAL_KBN_LB);
            //監視ＩＤ
            String monitorId = getMonitorID();
            //エージェント名
            String agentName = StringUtils.addSpace(getAgentName(), 16);
            
            // The parameter is a constant, so repeated presses send identical requests to the same
            // monitor and agent.
            jniDto.setParm("cip esys,l,reload");
            jniDto.setAgentName(agentName);
            jniDto.setMonitorId(monitorId);
            
            try {
                //監視連携で監視サービスを呼び出す。
                this.monitorRequestService.monitorRequest(userInfo, jniDto);
                
                //サービスの実行が成功した場合、実行成功のメッセージを出力します。
                String msg = ErrorMessage.getMessage(5l);
                FacesUtils.setRequest("RESULT_MESSAGE", msg);
            } catch (ServiceException se) {
                FacesUtils.addErrorMessage(se.getMessage()); 
            }
            LogWriter.methodEnd();
            return FWD_MONITORWATCH;
        }catch(Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006l,1l)); 
            return FWD_MONITORWATCH;
        }
    }
    
    /**
     * ユーザ情報再読み込みボタン押下処理
     *
     * @return 遷移先ビューID
     */
    public String reloadUserInfo(){
        // Sends the fixed "cip esys,u,reload" command with deal flag "userReload". Unlike the
        // other actions it writes no LogWriter entry on start, end or exception, so an unexpected
        // failure leaves only the generic error message.
        try {
            MonitorRequestJniDto jniDto = new MonitorRequestJniDto();
            // USER_RELOAD is used as the deal flag for this request.
            jniDto.setDealFlag(USER_RELOAD);
            //監視ＩＤ
            String monitorId = getMonitorID();
            //エージェント名
            String agentName = StringUtils.addSpace(getAgentName(), 16);
            
            // Pairs with reloadSystemGroupCoriFire, which sends the "l" variant of the same esys
            // reload form.
            jniDto.setParm("cip esys,u,reload");
            jniDto.setAgentName(agentName);
            jniDto.setMonitorId(monitorId);
            
            try {
                //監視連携で監視サービスを呼び出す。
                this.monitorRequestService.monitorRequest(userInfo, jniDto);
                
                //サービスの実行が成功した場合、実行成功のメッセージを出力します。
                String msg = ErrorMessage.getMessage(5l);
                FacesUtils.setRequest("RESULT_MESSAGE", msg);
            } catch (ServiceException se) {
                FacesUtils.addErrorMessage(se.getMessage()); 
            }
            // Both the normal path and the catch return the monitor-watch detail view.
            return FWD_MONITORWATCH;
        }catch(Exception e) {
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006l,1l)); 
            return FWD_MONITORWATCH;
        }
    }
    
    /**
     * リソース開放操作初期化処理
     *
     * @return 遷移先ビューID
     */
    public String initializeOpenResource(){
        LogWriter.methodStart();
        
        try {
            // clearParameter blanks the target first; the resource-release fields are then reset
            // one by one.
            clearParameter(); 
            // The release type defaults to MANUAL. openResource maps MANUAL to " -a".
            setSelectType(JOB_TYPE_MANUAL);
            //リソースＩＤ
            setResourceId("");
            //ネットワークＩＤ
            setNetworkId("");
            //ジョブ連番
            setJobNumber("");
            
            // setJobId trims its argument, so it is given "" here. A null argument would throw.
            setJobId("");
            //日付
            setDateFrom("");
            // Clearing operateResult marks that no release has run yet on this screen.
            operateResult = "";
            monitorIDTem = monitorWatchFormMonitorIDTempRequest;
            agentNameTem = monitorWatchFormAgentNameTempRequest;
        }catch(Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006l,1l)); 
        }
        
        LogWriter.methodEnd();
        return FWD_RESOURCEFREE;
    }
    
    /**
     * 「実行」ボタン押下処理
     *
     * @return 遷移先ビューID
     */
    public String openResource(){
        LogWriter.methodStart();
        
        try {
            // Builds a "resm" command from optional resource, network, job, type and date options.
            MonitorRequestJniDto jniDto = new MonitorRequestJniDto();
            // Every release request uses deal flag "openResource", whatever options are chosen.
            jniDto.setDealFlag(DEAL_KBN_OPENRESOURCE);
            //選択種別
            String selectedType = getSelectType();
            String type = "";
            
            // selectType is compared in upper case, so "manual" and "MANUAL" both give " -a", and
            // "force" gives " -af". A null selectType throws here and is reported through the
            // outer catch.
            if (JOB_TYPE_MANUAL.equals(selectedType.toUpperCase())) {
                type = " -a";
            } else if (JOB_TYPE_FORCE.equals(selectedType.toUpperCase())) {
                type = " -af";
            } else {
                // Any selectType other than MANUAL or FORCE sends " -c".
                type = " -c";
            }
            
            //リソースＩＤ
            String resourceId = getResourceId();
            
            // The resource option is included only when a resource ID is given, e.g. "R1" gives "
            // -rR1".
            if (resourceId != null && resourceId.length() != 0) {
                resourceId = " -r" + resourceId; 
            } else {
                resourceId = "";
            }
            
            //ネットワークＩＤ
            String networkId = getNetworkId();
            //ジョブＩＤ
            String jobName = getJobId();
            //ジョブ連番
            String jobNumber = getJobNumber();
            String netJobCommand = "";
            
            // The network and job-number options are independent. A job number without a network
            // still yields " -j<number>", and a network alone yields " -n<id>".
            if(networkId != null && networkId.length() > 0){
                netJobCommand = " -n" + networkId;
            }
            
            // The job number is read from jobNumber, not from the trimmed jobId field.
            if(jobNumber != null && jobNumber.length() > 0){
                netJobCommand += " -j" + jobNumber;
            }
            
            //日付
            String date = getDateFrom();
            
            // A given date is normalized twice. dateFrom is rewritten as yyyy/mm/dd for redisplay,
            // and the command gets the compact form, so "yyyy/3/9" gives dateFrom "yyyy/03/09" and
            // " sdate=yyyy0309".
            if (date != null && date.length() > 0) {
                // dateConverter needs the eight-character output of formatDate. A date whose year
                // is not four digits produces a different length and can throw, which the outer
                // catch reports.
                setDateFrom(dateConverter(formatDate(date)));
                date = " sdate=" + formatDate(date);
            } else {
                date = "";
            }
            
            //監視ＩＤ
            String monitorId = getMonitorID();
            //エージェント名
            String agentName = StringUtils.addSpace(getAgentName(), 16);
            
            // The options appear in a fixed order: resource, network, job, type, date. Example:
            // resource "R1", network "N1", job "3", MANUAL and a date give "resm -rR1 -nN1 -j3 -a
            // sdate=yyyymmdd".
            String parm = "resm" + resourceId + netJobCommand + type + date;
            
            jniDto.setParm(parm);
            jniDto.setAgentName(agentName);
            jniDto.setMonitorId(monitorId);
            
            try {
                //監視連携で監視サービスを呼び出す。
                this.monitorRequestService.monitorRequest(userInfo, jniDto);
                // The result tab reads DEAL_SUC or DEAL_FAIL, and the matching text goes under
                // RESULT_MESSAGE.
                operateResult = DEAL_SUC;
                //サービスの実行が成功した場合、実行成功のメッセージを出力します。
                String msg = ErrorMessage.getMessage(5l);
                FacesUtils.setRequest("RESULT_MESSAGE", msg);
            } catch (ServiceException se) {
                operateResult = DEAL_FAIL;
                FacesUtils.setRequest("RESULT_MESSAGE", se.getMessage());                 
            }

            LogWriter.methodEnd();
            return FWD_RESOURCEFREE;
        }catch(Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006l,1l)); 
            return FWD_RESOURCEFREE;
        }
    }
    
    /**
     * ネットワークチェックファイル情報初期化処理
     *
     * @return 遷移先ビューID
     */
    public String initializeNetworkCheckFileInfo(){
        // Resets the network-check-file screen. The mode field is not cleared, so the previously
        // chosen mode stays selected.
        LogWriter.methodStart();
        
        try {
            // The target monitor and agent are blanked here, then restored into the Tem fields
            // from the held-over monitor-watch values.
            clearParameter(); 
            //ネットワークＩＤ
            setNetworkId("");
            //日付
            setDateFrom("");
            // An empty operateResult means the result tab has nothing to show yet.
            operateResult = "";
            monitorIDTem = monitorWatchFormMonitorIDTempRequest;
            agentNameTem = monitorWatchFormAgentNameTempRequest;
        }catch(Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006l,1l)); 
        }
        
        LogWriter.methodEnd();
        return FWD_NETWORKCHECKFILE;
    }
    
    /**
     * 「実行」ボタン押下処理
     *
     * @return 遷移先ビューID
     */
    public String executeNetworkCheckFileInfo(){
        LogWriter.methodStart();
        
        try {
            // The deal flag is chosen later from the mode, after the date has been prepared.
            MonitorRequestJniDto jniDto = new MonitorRequestJniDto();
            
            //日付
            String schDate = getDateFrom();
            
            // The date is converted to yyyymmdd and written back to dateFrom as yyyy/mm/dd. It is
            // then shortened for the command.
            if (schDate != null && schDate.length() > 0) {
                schDate = formatDate(schDate);
                setDateFrom(dateConverter(schDate));
                
                // An eight-character date is cut to its last six characters, so "yyyy0309" becomes
                // the year's last two digits followed by "0309". A date of any other length after
                // formatting is sent as is.
                if (schDate.length() == 8) {
                    schDate = schDate.substring(2, 8);
                }
            }
            
            //モード区分
            String mode = kmk0121CmbMode;
            
            // kmk0121CmbMode selects the action. DEL sends deal flag "ntwkchkDELETE" and drops the
            // date. Every other mode sends "ntwkchkOPERATION" with " -d<date>", even when the date
            // is empty.
            if (CHK_FILE_DEL.equals(mode)) {
                jniDto.setDealFlag(DEAL_KBN_NTWKCHK + DEAL_KBN_DELETE);
                schDate = "";
            } else {
                schDate = " -d" + schDate;
                jniDto.setDealFlag(DEAL_KBN_NTWKCHK + DEAL_KBN_OPERATE);
                
                // ON and OFF are renamed FREEON and FREEOFF. Any other mode value that is not DEL
                // goes into -m unchanged.
                if (CHK_FILE_ON.equals(mode)) {
                    mode = "FREEON";
                }  else if (CHK_FILE_OFF.equals(mode)) {
                    mode = "FREEOFF";
                }
            }
            
            //ネットワークＩＤ
            String networkId = getNetworkId();
            //監視ＩＤ
            String monitorId = getMonitorID();
            //エージェント名
            String agentName = StringUtils.addSpace(getAgentName(), 16);
            
            // Example: mode ON, network "N1" and a date give "chkd -mFREEON -nN1 -d" followed by
            // the six-digit date. Mode DEL gives "chkd -mDEL -nN1".
            String parm = "chkd -m" + mode + " -n" + networkId + schDate;
            
            jniDto.setParm(parm);
            jniDto.setAgentName(agentName);
            jniDto.setMonitorId(monitorId);
            
            try {
                //監視連携で監視サービスを呼び出す。
                this.monitorRequestService.monitorRequest(userInfo, jniDto);
                // Success and failure both stay on the network-check-file view, and operateResult
                // tells the result tab which one happened.
                operateResult = DEAL_SUC;
                //サービスの実行が成功した場合、実行成功のメッセージを出力します。
                String msg = ErrorMessage.getMessage(5l);
                FacesUtils.setRequest("RESULT_MESSAGE", msg);
            } catch (ServiceException se) {
                operateResult = DEAL_FAIL;       
                FacesUtils.setRequest("RESULT_MESSAGE", se.getMessage());
            }

            LogWriter.methodEnd();
            return FWD_NETWORKCHECKFILE;
        }catch(Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006l,1l)); 
            return FWD_NETWORKCHECKFILE;
        }
    }
    
    /**
     * 時間待ちキュー画面初期化処理
     *
     * @return 遷移先ビューID
     */
    public String initializeQueue(){
        LogWriter.methodStart();
        
        try {
            // Prepares the queue-rebuild screen. Besides blanking the target and the schedule
            // fields, it loads the list of monitors and agents to choose from.
            clearParameter(); 
            //日付
            setDateFrom("");
            //システム修飾名
            setSystemQualifierName("");
            //ネットワークＧＲＰＩＤ
            setNetworkGroupId("");
            //対象ネットワークリスト情報
            setNetworkListInfo("");
            // monitor and agent hold the target that queue used last. They are blanked here and
            // filled again by queue.
            monitor = "";
            agent = "";
            operateResult = "";
            monitorIDTem = monitorWatchFormMonitorIDTempRequest;
            agentNameTem = monitorWatchFormAgentNameTempRequest;
            // The condition is rebuilt on each visit from 1, 0 and two empty MonitorWatchDto
            // objects. referMonitorAgent uses it, and its page list becomes monitorList.
            setCond(new Condition(1, 0, new MonitorWatchDto(), new MonitorWatchDto()));

            try {
                // The page list is cast to ArrayList<MonitorWatchDto>, so the service must return
                // that list type.
                setMonitorList((ArrayList<MonitorWatchDto>)this.monitorInfoGetService.referMonitorAgent(userInfo, getCond()).getPageList());
            } catch (ServiceException se) {
                
            }
            
            // fromViewIdFlg is copied from the request parameter of the same name. queue reads
            // that parameter again and passes it to the service.
            setFromViewIdFlg(FacesUtils.getRequestParameter("fromViewIdFlg"));
            
            LogWriter.methodEnd();
            return FWD_FIXSCHEDULE;
        }catch(Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006l,1l)); 
            return FWD_FIXSCHEDULE;
        }
    }
    
    /**
     * キュー再作成ボタン押下処理
     *
     * @return 遷移先ビューID
     */
    public String queue(){
        LogWriter.methodStart();
        
        try {
            // operateResult is set to DEALING first. It stays DEALING if the local-monitor check
            // rejects the request, and becomes success or fail only after the service call.
            operateResult = DEALING;
            
            // fromViewIdFlg is read from the current request again rather than kept from
            // initializeQueue.
            fromViewIdFlg = FacesUtils.getRequestParameter("fromViewIdFlg");
            
            // Unlike the other actions, queue targets the held-over monitor from monitorIDTem and
            // overwrites the monitorID field with it. monitor keeps a copy for the page.
            monitorID = getMonitorIDTem();
            monitor = monitorID;
            // The agentName field is overwritten with the addSpace-padded Tem value, and agent
            // mirrors it. Later actions that read agentName therefore see the padded form.
            agentName = StringUtils.addSpace(getAgentNameTem(), 16);
            agent = agentName;
            
            //日付
            String schDate = getDateFrom();
            
            // The date is normalized to yyyymmdd for the DTO and written back to dateFrom as
            // yyyy/mm/dd. An empty or null date is passed on unchanged.
            if (schDate != null && schDate.length() > 0) {
                schDate = formatDate(schDate);
                setDateFrom(dateConverter(schDate));
            }
            
            //システム修飾名
            String sysQuaName = getSystemQualifierName();
            //ネットワークＧＲＰＩＤ
            String netwkGrpID = getNetworkGroupId();
            //対象ネットワークリスト情報
            String networkListInfo = getNetworkListInfo();
            
            // A local-monitor request is checked against the monitor's option flag before anything
            // is sent.
            if(isLocalMonitor) {
                TmMonitorDto keyMntDto = new TmMonitorDto();
                // The monitor record is looked up by the agent number that baseUtils.referAgentNo
                // returns for the padded agent name, together with the monitor ID.
                keyMntDto.setAgentNo(baseUtils.referAgentNo(agentName));
                keyMntDto.setMonitorId(monitorID);
                Condition mntCdt = new Condition(1, 0, new TmMonitorDto(), keyMntDto);
                
                // referMntOptFlag returns the monitor record whose option flag is tested below.
                TmMonitorDto mntRsltDto = (TmMonitorDto)systemQualifierService.referMntOptFlag(userInfo, mntCdt);
                //オプションフラグの6文字目が"0"の場合はローカル監視不可
                if(mntRsltDto == null 
                    || mntRsltDto.getOptionFlag() == null 
                    || mntRsltDto.getOptionFlag().length() < 6 
                    || "0".equals(mntRsltDto.getOptionFlag().substring(5, 6))) {
                    // A missing record, a null flag, a flag shorter than six characters or a sixth
                    // character of "0" rejects the request with error 70000004 before the service
                    // is called. For example, "111110" is rejected and "111111" passes.
                    FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(70000004l, 1l)); 
                    return FWD_FIXSCHEDULE;
                }
            }
            
            // The schedule DTO carries the target, date, qualifier, group, user, local flag and
            // network list. The service writes success and fail counts back into it.
            MonitorRequestScheduleJniDto jniDto = new MonitorRequestScheduleJniDto();
            
            jniDto.setAgentName(agentName);
            jniDto.setMonitorId(monitorID);
            jniDto.setDate(schDate);
            jniDto.setSysq(sysQuaName);
            jniDto.setNetwkGrpID(netwkGrpID);
            // The user ID recorded as last updater comes from the logged-in userInfo.
            jniDto.setLastUpdUid(this.userInfo.getUserDetail().getUserId());
            jniDto.setLocalMonitor(isLocalMonitor);
            
            ArrayList<MonitorRequestScheduleNetworkListDto> networkList = new ArrayList<MonitorRequestScheduleNetworkListDto>();
            
            // networkListInfo packs networks as "ID/class" pairs joined by "-". "N1/A,-N2/B"
            // splits into "N1/A," and "N2/B", giving IDs N1 and N2 with classes "A" and "B" once
            // commas are removed.
            if(networkListInfo != null && networkListInfo.length() > 0) {
                String[] networkInfo = networkListInfo.split("-");
                
                for(int i=0; i<networkInfo.length; i++) {
                    // A pair without "/" has no second element, so network[1] throws and the outer
                    // catch reports the generic error.
                    String[] network = networkInfo[i].split("/");
                    MonitorRequestScheduleNetworkListDto networkDto = new MonitorRequestScheduleNetworkListDto();
                    networkDto.setNetwkID(network[0]);
                    // All commas are removed from the class part, not just a trailing one.
                    networkDto.setExecClass(network[1].replace(",", ""));
                    networkList.add(networkDto);
                }
            }
            
            // A null or empty networkListInfo gives an empty list rather than null.
            jniDto.setNetworkList(networkList);
            
            try {
                //「監視要求」サービスを呼び出す。
                this.monitorRequestService.queue(userInfo, jniDto, fromViewIdFlg);
                // On success, fromViewIdFlg has already gone to the service with the DTO. The
                // status becomes DEAL_SUC before the message is built.
                operateResult = DEAL_SUC;
                
                // For a non-local request, message 10300009 is filled with the success and fail
                // counts read from the DTO after the call. For example, 12 and 0 become the
                // parameters "12" and "0".
                if (!isLocalMonitor) {
                    long successNum = jniDto.getSuccessNumber();
                    long failNum = jniDto.getFailNumber();
                    // The counts are converted to strings because the message parameters are
                    // passed as a String array.
                    Object[] param = new String[] {String.valueOf(successNum), String.valueOf(failNum)};
                    
                    //サービスの実行が成功した場合、実行成功のメッセージを出力します。
                    String msg = ErrorMessage.getMessage(10300009l, param);
                    FacesUtils.setRequest("RESULT_MESSAGE", msg);
                } else {
                    // A local request shows the fixed ERR_CD_00000075 resource text instead of the
                    // counts.
                    FacesUtils.setRequest("RESULT_MESSAGE", FacesUtils.getMessageResource("ERR_CD_00000075"));
                }
                
            } catch (ServiceException se) {
                // Here a ServiceException is added to the JSF error list as well as setting
                // DEAL_FAIL, unlike the operation screens, which use RESULT_MESSAGE.
                FacesUtils.addErrorMessage(se.getMessage()); 
                operateResult = DEAL_FAIL;                
            }
            LogWriter.methodEnd();
            return FWD_FIXSCHEDULE;
        }catch(Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006l,1l)); 
            return FWD_FIXSCHEDULE;
        }
    }
    
    /**
     * ベーススケジュール作成画面初期化処理
     *
     * @return 遷移先ビューID
     */
    public String initializeCreateSchedule(){
        LogWriter.methodStart();
        
        try {
            // The base-schedule screen clears the same fields as the queue screen but loads no
            // monitor list and leaves operateResult alone.
            clearParameter(); 
            //日付
            setDateFrom("");
            //システム修飾名
            setSystemQualifierName("");
            //ネットワークＧＲＰＩＤ
            setNetworkGroupId("");
            //対象ネットワークリスト情報
            setNetworkListInfo("");
            // The held-over monitor and agent are kept in the Tem fields. createSchedule itself
            // reads monitorID and agentName.
            monitorIDTem = monitorWatchFormMonitorIDTempRequest;
            agentNameTem = monitorWatchFormAgentNameTempRequest;
        }catch(Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006l,1l)); 
        }
        
        LogWriter.methodEnd();
        return FWD_BASESCHEDULE;
    }
    
    /**
     * 登録ボタン押下処理
     *
     * @return 遷移先ビューID
     */
    public String createSchedule(){
        LogWriter.methodStart();
        
        // Unlike queue, the base-schedule actions use monitorID and agentName as bound from the
        // page, not the Tem fields, and they run no local-monitor check.
        try {
            //監視ＩＤ
            String monitorId = getMonitorID();
            //エージェント名
            String agentName = StringUtils.addSpace(getAgentName(), 16);
            //日付
            String schDate = getDateFrom();
            
            // The date is converted in the same way as in queue: compact for the DTO, and slash
            // form written back for redisplay.
            if (schDate != null && schDate.length() > 0) {
                schDate = formatDate(schDate);
                setDateFrom(dateConverter(schDate));
            }
            //システム修飾名
            String sysQuaName = getSystemQualifierName();
            //ネットワークＧＲＰＩＤ
            String netwkGrpID = getNetworkGroupId();
            //対象ネットワークリスト情報
            String networkListInfo = getNetworkListInfo();

            // Apart from the explicit null log file name, the DTO is filled the same way as in
            // queue.
            MonitorRequestScheduleJniDto jniDto = new MonitorRequestScheduleJniDto();
            jniDto.setAgentName(agentName);
            jniDto.setMonitorId(monitorId);
            jniDto.setDate(schDate);
            jniDto.setSysq(sysQuaName);
            jniDto.setNetwkGrpID(netwkGrpID);
            // The log file name is explicitly null for base-schedule creation.
            jniDto.setLogFileName(null);
            jniDto.setLastUpdUid(this.userInfo.getUserDetail().getUserId());
            
            ArrayList<MonitorRequestScheduleNetworkListDto> networkList = new ArrayList<MonitorRequestScheduleNetworkListDto>();
            
            // The network list is parsed exactly as in queue: "-" separates pairs, "/" splits ID
            // from class, and commas are removed from the class.
            if(networkListInfo != null && networkListInfo.length() > 0) {
                String[] networkInfo = networkListInfo.split("-");
                
                for(int i=0; i<networkInfo.length; i++) {
                    String[] network = networkInfo[i].split("/");
                    MonitorRequestScheduleNetworkListDto networkDto = new MonitorRequestScheduleNetworkListDto();
                    networkDto.setNetwkID(network[0]);
                    networkDto.setExecClass(network[1].replace(",", ""));
                    networkList.add(networkDto);
                }
            }
            
            // An empty list is sent when no networks were chosen.
            jniDto.setNetworkList(networkList);
            
            // On success, generic message 5 goes under RESULT_MESSAGE. On failure the service
            // message becomes a JSF error.
            try {
                //「監視要求」サービスを呼び出す。
                this.monitorRequestService.createSchedule(userInfo, jniDto);
                
                //サービスの実行が成功した場合、実行成功のメッセージを出力します。
                String msg = ErrorMessage.getMessage(5l);
                FacesUtils.setRequest("RESULT_MESSAGE", msg);
            } catch (ServiceException se) {
                FacesUtils.addErrorMessage(se.getMessage()); 
            }
            LogWriter.methodEnd();
            return FWD_BASESCHEDULE;
        }catch(Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006l,1l)); 
            return FWD_BASESCHEDULE;
        }
    }
    
    /**
     * ベーススケジュール再作成画面初期化処理
     *
     * @return 遷移先ビューID
     */
    public String initializeRemakeSchedule(){
        LogWriter.methodStart();
        
        try {
            // The re-create screen clears both dates, because remakeSchedule sends a From/To pair.
            clearParameter(); 
            //日付(From)
            setDateFrom("");
            //日付(To)
            setDateTo("");
            //システム修飾名
            setSystemQualifierName("");
            //ネットワークＧＲＰＩＤ
            setNetworkGroupId("");
            //対象ネットワークリスト情報
            setNetworkListInfo("");
            monitorIDTem = monitorWatchFormMonitorIDTempRequest;
            agentNameTem = monitorWatchFormAgentNameTempRequest;
        }catch(Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006l,1l)); 
        }
        
        LogWriter.methodEnd();
        return FWD_SCHEDULERECREATE;
    }
    
    /**
     * 再作成ボタン押下処理
     *
     * @return 遷移先ビューID
     */
    public String remakeSchedule(){
        LogWriter.methodStart();
        
        try {
            //監視ＩＤ
            String monitorId = getMonitorID();
            //エージェント名
            String agentName = StringUtils.addSpace(getAgentName(), 16);
            //日付
            String schDateFrom = getDateFrom();
            //日付
            String schDateTo = getDateTo();
            
            // Each date is normalized separately and written back in slash form, so the page
            // redisplays both padded.
            if (schDateFrom != null && schDateFrom.length() > 0) {
                schDateFrom = formatDate(schDateFrom);
                setDateFrom(dateConverter(schDateFrom));
            }
            
            // An empty To date is left as "" and adds nothing to the combined string.
            if (schDateTo != null && schDateTo.length() > 0) {
                schDateTo = formatDate(schDateTo);
                setDateTo(dateConverter(schDateTo));
            }
            
            // The two compact dates are joined with no separator. From "yyyy/3/9" and To
            // "yyyy/3/20" give "yyyy0309yyyy0320", and an empty To leaves only the From date.
            String schDate = schDateFrom + schDateTo;
            //システム修飾名
            String sysQuaName = getSystemQualifierName();
            //ネットワークＧＲＰＩＤ
            String netwkGrpID = getNetworkGroupId();
            //対象ネットワークリスト情報
            String networkListInfo = getNetworkListInfo();
            
            MonitorRequestScheduleJniDto jniDto = new MonitorRequestScheduleJniDto();
            jniDto.setAgentName(agentName);
            jniDto.setMonitorId(monitorId);
            // The combined From+To string goes into the same date slot that queue and
            // createSchedule fill with a single date.
            jniDto.setDate(schDate);
            jniDto.setSysq(sysQuaName);
            jniDto.setNetwkGrpID(netwkGrpID);
            jniDto.setLogFileName(null);
            // The user ID comes from userInfo, as in the other schedule actions.
            jniDto.setLastUpdUid(this.userInfo.getUserDetail().getUserId());
            
            ArrayList<MonitorRequestScheduleNetworkListDto> networkList = new ArrayList<MonitorRequestScheduleNetworkListDto>();
            
            if(networkListInfo != null && networkListInfo.length() > 0) {
                String[] networkInfo = networkListInfo.split("-");
                
                for(int i=0; i<networkInfo.length; i++) {
                    String[] network = networkInfo[i].split("/");
                    MonitorRequestScheduleNetworkListDto networkDto = new MonitorRequestScheduleNetworkListDto();
                    networkDto.setNetwkID(network[0]);
                    networkDto.setExecClass(network[1].replace(",", ""));
                    networkList.add(networkDto);
                }
            }
            
            jniDto.setNetworkList(networkList);
            
            try {
                //「監視要求」サービスを呼び出す。
                this.monitorRequestService.remakeSchedule(userInfo, jniDto);
                
                //サービスの実行が成功した場合、実行成功のメッセージを出力します。
                String msg = ErrorMessage.getMessage(5l);
                FacesUtils.setRequest("RESULT_MESSAGE", msg);
            } catch (ServiceException se) {
                FacesUtils.addErrorMessage(se.getMessage()); 
            }
            LogWriter.methodEnd();
            return FWD_SCHEDULERECREATE;
        }catch(Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006l,1l)); 
            return FWD_SCHEDULERECREATE;
        }
    }
    
    /**
     * 異常終了情報制御初期化処理
     *
     * @return 遷移先ビューID 
     */
    public String initializeAbnormalEnd(){
        LogWriter.methodStart();
        
        try {
            // Resets the abnormal-end screen: target blanked, network and date cleared, result
            // cleared. The free-on checkbox is not reset.
            clearParameter(); 
            //ネットワークＩＤ
            setNetworkId("");
            //日付
            setDateFrom("");
            operateResult = "";
            monitorIDTem = monitorWatchFormMonitorIDTempRequest;
            agentNameTem = monitorWatchFormAgentNameTempRequest;
        }catch(Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006l,1l)); 
        }
        
        LogWriter.methodEnd();
        return FWD_ABENDINFORMATION;
    }
    
    /**
     * 「実行」ボタン押下処理
     *
     * @return 遷移先ビューID
     */
    public String abnormalEnd(){
        LogWriter.methodStart();
        
        try {
            // Uses deal flag "tom" and builds a "cip t" command from the network, an optional date
            // and an optional free flag.
            MonitorRequestJniDto jniDto = new MonitorRequestJniDto();
            jniDto.setDealFlag(DEAL_KBN_TOM);
            //監視ＩＤ
            String monitorId = getMonitorID();
            //エージェント名
            String agentName = StringUtils.addSpace(getAgentName(), 16);
            //ネットワークＩＤ
            String networkId = getNetworkId();
            //日付
            String schDate = getDateFrom();
            // The date is optional. When given, it is written back in slash form and appended as
            // ",sdate=yyyymmdd".
            if (schDate != null && schDate.length() > 0) {
                setDateFrom(dateConverter(formatDate(schDate)));
                schDate = ","+ "sdate=" + formatDate(schDate);
            }else{
                schDate = "";
            }

            // ",free=y" is added only when the free-on checkbox is set. An unset box adds nothing.
            String free = "";
            if(isHasCheckedFreeOn()){
                free = ",free=y";
            }
            
            // The options follow a fixed order and the command always ends with ",c". Network "N1"
            // with a date and free-on gives "cip tN1,sdate=yyyymmdd,free=y,c", and with neither it
            // gives "cip tN1,c".
            jniDto.setParm("cip t"+ networkId + schDate + free + ",c");
            jniDto.setAgentName(agentName);
            jniDto.setMonitorId(monitorId);
            
            try {
                //監視連携で監視サービスを呼び出す。
                this.monitorRequestService.monitorRequest(userInfo, jniDto);
                // Success and failure are reported through operateResult and RESULT_MESSAGE, like
                // the other operation screens.
                operateResult = DEAL_SUC;     
                //サービスの実行が成功した場合、実行成功のメッセージを出力します。
                String msg = ErrorMessage.getMessage(5l);
                FacesUtils.setRequest("RESULT_MESSAGE", msg);
            } catch (ServiceException se) {
                operateResult = DEAL_FAIL;                
                FacesUtils.setRequest("RESULT_MESSAGE", se.getMessage());
            }
            LogWriter.methodEnd();
            return FWD_ABENDINFORMATION;
        }catch(Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006l,1l)); 
            return FWD_ABENDINFORMATION;
        }
    }
    
    /**
     * データ待ち到着初期化処理
     *
     * @return 遷移先ビューID
     */
    public String initializeDateWait(){
        LogWriter.methodStart();
        
        try {
            // The data-wait screen starts with ARRIVE and the radio at SELECT_ALL ("0"). The radio
            // value only matters when CANCEL is chosen.
            clearParameter(); 

            // selectType is shared with the other operation screens, so each initializer sets its
            // own default.
            setSelectType(DATA_ARRIVE);
            // SELECT_ALL is "0", the value dateWait compares against.
            setSelectRadio(SELECT_ALL);
            setDataId("");
            operateResult = "";
            monitorIDTem = monitorWatchFormMonitorIDTempRequest;
            agentNameTem = monitorWatchFormAgentNameTempRequest;
        }catch(Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006l,1l)); 
        }

        LogWriter.methodEnd();
        return FWD_DATAWAITARRIVE;
    }
    
    /**
     * データ待ち到着情報制御画面複数条件情報取消ボタン押下処理
     *
     * @return 遷移先ビューID
     */
    public String dateWait(){
        LogWriter.methodStart();
        
        try {
            // The deal flag starts as "data" and is replaced only for the cancel-all case.
            MonitorRequestJniDto jniDto = new MonitorRequestJniDto();
            jniDto.setDealFlag(DEAL_KBN_DATA);
            //監視ＩＤ
            String monitorId = getMonitorID();
            //エージェント名
            String agentName = StringUtils.addSpace(getAgentName(), 16);
            //監視連携用パラメータ文字列
            String param = null;
            //データファイル名
            String type = null;
            //データ待ち情報制御種別
            String typeSelect = getSelectType();
            //データＩＤ
            String dataId = getDataId();

            // CANCEL switches the data option to "-f ". The all-records radio can then replace the
            // whole command.
            if (DATA_CANCEL.equals(typeSelect)) {
                type = "-f ";
                //選択ボタン
                String all = getSelectRadio();

                // CANCEL with radio "0" sends "dsfi" with deal flag "datadelall", and the data ID
                // is ignored.
                if (SELECT_ALL.equals(all)) {
                    param = "dsfi";

                    jniDto.setDealFlag(DEAL_KBN_DATADELALL);
                }
            } else {
                // ARRIVE, or any type other than CANCEL, uses the "-n " option.
                type ="-n ";
            }

            // In every other case "dsfo" is used with the data ID. CANCEL with another radio value
            // gives "dsfo -f ID", and ARRIVE gives "dsfo -n ID".
            if (param == null) {
                param = "dsfo " + type + dataId;
            }
            
            // By this point param is always set, because either the cancel-all branch or the dsfo
            // fallback has filled it.
            jniDto.setParm(param);
            jniDto.setAgentName(agentName);
            jniDto.setMonitorId(monitorId);
            
            try {
                //監視連携で監視サービスを呼び出す。
                this.monitorRequestService.monitorRequest(userInfo, jniDto);
                operateResult = DEAL_SUC;
                //サービスの実行が成功した場合、実行成功のメッセージを出力します。
                String msg = ErrorMessage.getMessage(5l);
                FacesUtils.setRequest("RESULT_MESSAGE", msg);
            } catch (ServiceException se) {
                operateResult = DEAL_FAIL;                
                FacesUtils.setRequest("RESULT_MESSAGE", se.getMessage());
            }
            LogWriter.methodEnd();
            return FWD_DATAWAITARRIVE;
        }catch(Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006l,1l)); 
            return FWD_DATAWAITARRIVE;
        }
    }
    
    /**
     * 時間待ちキュー再作成ボタン押下処理
     *
     * @return 遷移先ビューID
     */
    public String remakeTimeQueue(){
        LogWriter.methodStart();
        
        try {
            // Rebuilds the timer queue with the fixed "cip xr" command and deal flag "timequeue".
            MonitorRequestJniDto jniDto = new MonitorRequestJniDto();
            //処理区分
            jniDto.setDealFlag(DEAL_KBN_TIMERQUEUE);
            //監視ＩＤ
            String monitorId = getMonitorID();
            //エージェント名
            String agentName = StringUtils.addSpace(getAgentName(), 16);
            
            // No form field besides the target monitor and agent affects this command.
            jniDto.setParm("cip xr");
            jniDto.setAgentName(agentName);
            jniDto.setMonitorId(monitorId);
            
            try {
                //監視連携で監視サービスを呼び出す。
                this.monitorRequestService.monitorRequest(userInfo, jniDto);
                //サービスの実行が成功した場合、実行成功のメッセージを出力します。
                String msg = ErrorMessage.getMessage(5l);
                FacesUtils.setRequest("RESULT_MESSAGE", msg);
            } catch (ServiceException se) {
                // The service error text goes under RESULT_MESSAGE and operateResult is not
                // touched. The timer-queue list view is returned in every case.
                FacesUtils.setRequest("RESULT_MESSAGE", se.getMessage());
            }
            LogWriter.methodEnd();
            return FWD_TIMERQUEUE;
        }catch(Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006l,1l)); 
            return FWD_TIMERQUEUE;
        }
    }
    
    /**
     * マシン定義一括取込初期化　
     * 
     * @return 遷移先ビューID
     */
    public String initializeImport(){       
        LogWriter.methodStart();
        
        try{
            // Import, export and check only clear the target and operateResult. They keep the
            // bound checkbox and agent fields and do not read the monitor-watch hold-over values.
            clearParameter(); 
            // An empty operateResult marks that no import has run yet.
            operateResult = "";
        }catch(Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006l,1l)); 
        }
        
        LogWriter.methodEnd();
        return FWD_IMPORTOPERATE;
    }
    
    
    
    /**
     * 　マシン定義一括取込システムを呼び出す
     * 
     * @return  遷移先ビューID
     */
    public String importDefineInfo(){
        
        LogWriter.methodStart();
        
        // The outer try only catches failures in building names and paths. Everything from the
        // empty-file check onward has its own catch below.
        try {
            //時刻の取得
            Timestamp now = new Timestamp(System.currentTimeMillis());
            //処理日付
            String currentDay = now.toString().substring(0, 4) + now.toString().substring(5, 7)
                    + now.toString().substring(8, 10);
            //処理日時
            String currentTime = now.toString().substring(11, 19);
            
            // Timestamp.toString has the form yyyy-mm-dd hh:mm:ss.fffffffff, so the substrings
            // give currentDay as yyyymmdd and currentTime as hh:mm:ss. This step strips the colons
            // to leave hhmmss.
            if(currentTime != null && currentTime.length() > 0){
                currentTime = currentTime.replaceAll(":", "");
            }
            
            // A missing upload gives a null name, and the file-type step below then leaves the
            // extension empty.
            String fileName = (myFile == null) ? null : myFile.getName();
            String fileType = "";
            
            // The extension is taken from the last dot, dot included, and only when that dot is
            // not the first character. "defs.csv" gives ".csv", while ".csv" or "defs" give no
            // extension.
            if(fileName != null && fileName.length() > 0){
                int beginIndex = fileName.lastIndexOf(".");
                // lastIndexOf returns -1 when there is no dot and 0 for a leading dot, and both
                // fail this test.
                if(beginIndex > 0){
                    //ＣＳＶファイル拡張子
                    fileType = fileName.substring(beginIndex, fileName.length());
                }
            }
            
            //一時ファイルフォルダパス
            String root = System.getProperty("java.io.tmpdir") + File.separator;
            
            //一時ファイル名
            String uploadFileName = root + UPLOAD_PATH + currentDay + currentTime + fileType;
            
            // The upload is saved under java.io.tmpdir as "uploadTempFile_" plus date, time and
            // extension, e.g. uploadTempFile_yyyymmddhhmmss.csv.
            try {
                
                //ファイルが空の場合、エラー
                if (myFile == null || myFile.getBytes().length == 0) {
                    // A missing or zero-byte upload raises ServiceException 52 with the file name
                    // as its parameter. The inner catch shows the message, and nothing is written
                    // or sent.
                    String[] param = new String[1];
                    param[0] = fileName;
                    // The exception is thrown inside this try, so it is handled by the
                    // ServiceException catch below, not by the outer catch.
                    throw new ServiceException(52l, 1l, param, 0l, null);
                }
                
                //作成したファイルを保存する。
                FileOutputStream outStream = new FileOutputStream(uploadFileName);
                // The upload's bytes are written to the temp path before the service runs. The
                // path, not the content, goes into the DTO as csvFileContent.
                outStream.write(myFile.getBytes());
                outStream.flush();
                // The stream is closed before the service call, so the whole file is on disk when
                // defInfoProcess reads the path.
                outStream.close();
                
                // Reads the two import checkboxes bound from the page. They control the -s and -r
                // options.
                boolean selectCheckbox = importOperationFormDut001ChkRewriteProtect;
                
                boolean isChkNoSchedule = importOperationFormDut001ChkNoSchedule;
                
                // -f and the file name are joined with no space. With both boxes ticked the line
                // is "mastercsv -i -fauto.csv -s -r", and with neither it is "mastercsv -i
                // -fauto.csv".
                StringBuilder masterCsv = new StringBuilder();
                
                //ＣＳＶ機能
                masterCsv.append(MASTER_CSV);
                masterCsv.append(" ");
                
                masterCsv.append(STR_I);
                masterCsv.append(" ");
                
                masterCsv.append(STR_F);
                
                //ＣＳＶファイル名
                masterCsv.append(CSV_FILE_NAME);
                
                // -s follows the rewrite-protect box.
                if(selectCheckbox){
                    masterCsv.append(" ");
                    masterCsv.append(STR_S);
                }
                
                // -r follows the no-schedule box and always comes after -s.
                if(isChkNoSchedule){
                    masterCsv.append(" ");
                    masterCsv.append(STR_R);
                }
                
                //処理日付
                defineInfoProcessDto.setAcfDate(currentDay);
                //処理日時
                defineInfoProcessDto.setAcfTime(currentTime);
                //ＣＳＶファイル内容
                defineInfoProcessDto.setCsvFileContent(uploadFileName);
                //グローバル機能実行用パラメータ
                defineInfoProcessDto.setParm(masterCsv.toString());
                //実行区分
                defineInfoProcessDto.setDefInfoFlag(1l);
                //エージェント名
                String agentName = StringUtils.addSpace(StringUtils.nullToEmpty(importOperationFormAgentNameI), 16);
                // Deal type 1 marks an import. The agent name is passed through
                // StringUtils.nullToEmpty, then addSpace with width 16, before it is stored in the
                // shared DTO.
                defineInfoProcessDto.setAgentName(agentName);
                //ＣＳＶ機能
                this.monitorRequestService.defInfoProcess(userInfo, defineInfoProcessDto);
                // After defInfoProcess, getBackFileContent holds a file path. When it is
                // non-empty, that file is streamed to the browser as result.log by
                // downloadResultFile.
                String result = defineInfoProcessDto.getBackFileContent();
                
                // A null or empty path means there is nothing to download, and the import view is
                // shown normally.
                if (result != null && result.length() > 0) {
                    downloadResultFile(result, RESULT_LOG_FILE);
                }
                
            } catch (ServiceException e) {
                // Errors from the empty-file check, the service or a missing result file all show
                // their own message here.
                FacesUtils.addErrorMessage(e.getMessage());
            } catch (Exception e) {
                LogWriter.exception(e);
                // Only non-service exceptions are logged as well. The outer generic error is used
                // only for failures before this block.
                FacesUtils.addErrorMessage(e.getMessage());
            } 
            
            LogWriter.methodEnd();
            return FWD_IMPORTOPERATE;
        }catch(Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006l,1l)); 
            return FWD_IMPORTOPERATE;
        }
    }
    
    /**
     * 　マシン定義一括書出初期化
     * 
     * @return 遷移先ビューID
     */
    public String initializeExport(){
        LogWriter.methodStart();
        
        try {
            clearParameter(); 
            operateResult = "";
        }catch(Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006l,1l)); 
        }
        
        LogWriter.methodEnd();
        return FWD_EXPORTOPERATE;
    }
    
    /**
     *  マシン定義一括書出システムを呼び出す
     *
     * @return 遷移先ビューID
     */
    public String exportDefineInfo(){
        // The timestamp handling is the same as in import, giving yyyymmdd and hhmmss for the
        // shared DTO.
        LogWriter.methodStart();
        
        try {
            //時刻の取得
            Timestamp now = new Timestamp(System.currentTimeMillis());
            //処理日付
            String currentDay = now.toString().substring(0, 4) + now.toString().substring(5, 7)
                    + now.toString().substring(8, 10);
            //処理日時
            String currentTime = now.toString().substring(11, 19);
            
            if(currentTime != null && currentTime.length() > 0){
                currentTime = currentTime.replaceAll(":", "");
            }
            
            // Reads the nine export checkboxes. Each ticked definition type adds a three-letter
            // code to a single -m option.
            boolean networkDefine = exportOperationFormNetworkDefine;
            
            boolean extendJobDefine = exportOperationFormExtendJobDefine;
            
            boolean networkGroupDefine = exportOperationFormNetworkGroupDefine;
            
            boolean masterPrecedeNetworkDefine = exportOperationFormMasterPrecedeNetworkDefine;
            
            boolean dataWaitDefine = exportOperationFormDataWaitDefine;
            
            boolean holidayDefine = exportOperationFormHolidayDefine;
            
            boolean pluginDefine = exportOperationFormPluginDefine;
            
            boolean scheduleDefine = exportOperationFormScheduleDefine;
            
            boolean resourceDefine = exportOperationFormResourceDefine;
            
            // The argument line starts as "mastercsv -e -fauto.csv", with -f and the file name
            // joined as in import.
            StringBuilder masterCsv = new StringBuilder();
            
            //ＣＳＶ機能
            masterCsv.append(MASTER_CSV);
            masterCsv.append(" ");
            
            masterCsv.append(STR_E);
            masterCsv.append(" ");
            
            // -f is followed directly by the file name, with no space.
            masterCsv.append(STR_F);
            
            //ＣＳＶファイル名
            masterCsv.append(CSV_FILE_NAME);
            
            //ＣＳＶファイル項目が「-M」の場合、フラグ
            boolean addM = true;
            
            // addM records whether -m has been written yet. The first ticked type opens it as "
            // -m<code>", and later ones append ",<code>". Network definitions always come first
            // when ticked.
            if(networkDefine){
                masterCsv.append(" -mnet");
                addM = false;
            }
            
            // Codes are added in the fixed order net, grp, res, plg, dat, jdf, prn, hld, sch.
            // Network, resource and schedule therefore give " -mnet,res,sch".
            if(networkGroupDefine){
                if (addM) {
                    masterCsv.append(" -mgrp");
                    addM = false;
                } else {
                    masterCsv.append(",grp");
                }
            }
            
            if(resourceDefine){
                if (addM){
                    masterCsv.append(" -mres");
                    addM = false;
                } else {
                    masterCsv.append(",res");
                }
            }
            
            if(pluginDefine){
                if (addM){
                    masterCsv.append(" -mplg");
                    addM = false;
                } else {
                    masterCsv.append(",plg");
                }
            }
            
            if(dataWaitDefine){
                if (addM) {
                    masterCsv.append(" -mdat");
                    addM = false;
                } else {
                    masterCsv.append(",dat");
                }
            }
            
            if(extendJobDefine){
                if (addM){
                    masterCsv.append(" -mjdf");
                    addM = false;
                } else {
                    masterCsv.append(",jdf");
                }
            }
            
            if(masterPrecedeNetworkDefine){
                if (addM) {
                    masterCsv.append(" -mprn");
                    addM = false;
                } else {
                    masterCsv.append(",prn");
                }
            }
            
            if(holidayDefine){
                if (addM){
                    masterCsv.append(" -mhld");
                    addM = false;
                } else {
                    masterCsv.append(",hld");
                }
            }
            
            // When no box is ticked, no -m option is written at all.
            if(scheduleDefine){
                if (addM){
                    masterCsv.append(" -msch");
                    addM = false;
                } else {
                    masterCsv.append(",sch");
                }
            }
            
            // -g and -t are added only when network definitions are exported. The group ID comes
            // from exportOperationFormNetworkGroupId and the date from
            // defineInfoProcessDto.getSelectDate.
            if(networkDefine){
                String groupId = exportOperationFormNetworkGroupId;
                
                String designateDate = defineInfoProcessDto.getSelectDate();
                
                // A null or empty group ID adds nothing. Group "G1" gives " -gG1".
                if(groupId != null && !"".equals(groupId)){
                    masterCsv.append(" ");
                    masterCsv.append(STR_G);
                    masterCsv.append(groupId);
                }
                
                // The selected date is appended exactly as the DTO holds it, with no conversion,
                // e.g. " -t" plus that value.
                if(designateDate != null && !"".equals(designateDate)){
                    masterCsv.append(" ");
                    masterCsv.append(STR_T);
                    masterCsv.append(designateDate);
                }
            }
            
            //処理日付
            defineInfoProcessDto.setAcfDate(currentDay);
            //処理日時
            defineInfoProcessDto.setAcfTime(currentTime);
            //グローバル機能実行用パラメータ
            defineInfoProcessDto.setParm(masterCsv.toString());
            //実行区分
            defineInfoProcessDto.setDefInfoFlag(2l);
            //エージェント名
            String agentName = StringUtils.addSpace(StringUtils.nullToEmpty(exportOperationFormAgentNameE), 16);
            // Deal type 2 marks an export. The same DefineInfoProcessDto instance is used by
            // import and check unless it is replaced through the setter, so fields set by an
            // earlier run stay in it.
            defineInfoProcessDto.setAgentName(agentName);
            // The call's outcome is recorded on the DTO rather than acted on inside the catch.
            try {
                //ＣＳＶ機能
                this.monitorRequestService.defInfoProcess(userInfo, defineInfoProcessDto);
                // processResultFlag holds the strings "true" or "false", and only "true" leads to
                // the download below.
                defineInfoProcessDto.setProcessResultFlag("true");
            } catch (ServiceException e) {
                FacesUtils.addErrorMessage(e.getMessage());
                defineInfoProcessDto.setProcessResultFlag("false");
            }
            
            // The downloaded file is named auto.csv. Download errors are reported without changing
            // the flag.
            if (defineInfoProcessDto.getProcessResultFlag().equals("true")) {
                try {
                    String result = defineInfoProcessDto.getBackFileContent();
                    
                    if (result != null && result.length() > 0) {
                        downloadResultFile(result, CSV_FILE_NAME);
                    }
                } catch (ServiceException e) {
                    FacesUtils.addErrorMessage(e.getMessage());
                } catch (Exception e) {
                    LogWriter.exception(e);
                    FacesUtils.addErrorMessage(e.getMessage());
                }
            }
            
            LogWriter.methodEnd();
            return FWD_EXPORTOPERATE;
        }catch(Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006l,1l)); 
            return FWD_EXPORTOPERATE;
        }
    }
    
    /**
     * 整合保守初期化
     * 
     * @return 遷移先ビューID
     */
    public String initializeCheck(){
        LogWriter.methodStart();
        
        try {
            // Clears the target and the result before the consistency-check form is shown. The
            // checkbox states are kept.
            clearParameter(); 
            operateResult = "";
        }catch(Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006l,1l)); 
        }
        
        LogWriter.methodEnd();
        return FWD_CHECKDEFINEINFO;
    }
    
    /**
     * 整合保守システムを呼び出す
     * 
     * @return 遷移先ビューID
     */
    public String checkDefineInfo(){
        LogWriter.methodStart();
        
        try {
            //時刻の取得
            Timestamp now = new Timestamp(System.currentTimeMillis());
            //処理日付
            String currentDay = now.toString().substring(0, 4) + now.toString().substring(5, 7)
                    + now.toString().substring(8, 10);
            //処理日時
            String currentTime = now.toString().substring(11, 19);
            
            if(currentTime != null && currentTime.length() > 0){
                currentTime = currentTime.replaceAll(":", "");
            }
            
            // Reads the nine consistency-check checkboxes. They map to the same codes and order as
            // the export ones.
            boolean networkDefine = consistencyCheckFormNetworkDefine;
            
            boolean extendJobDefine = consistencyCheckFormExtendJobDefine;
            
            boolean networkGroupDefine = consistencyCheckFormNetworkGroupDefine;
            
            boolean masterPrecedeNetworkDefine = consistencyCheckFormMasterPrecedeNetworkDefine;
            
            boolean dataWaitDefine = consistencyCheckFormDataWaitDefine;
            
            boolean holidayDefine = consistencyCheckFormHolidayDefine;
            
            boolean pluginDefine = consistencyCheckFormPluginDefine;
            
            boolean scheduleDefine = consistencyCheckFormScheduleDefine;
            
            boolean resourceDefine = consistencyCheckFormResourceDefine;
            
            StringBuilder masterCsv = new StringBuilder();
            
            //ＣＳＶ機能
            masterCsv.append(MASTER_CSV);
            masterCsv.append(" ");
            
            // The layout is the same as export but with -c and no -g or -t options. Holiday and
            // plugin ticked give "mastercsv -c -fauto.csv -mplg,hld".
            masterCsv.append(STR_C);
            masterCsv.append(" ");
            
            masterCsv.append(STR_F);
            
            //ＣＳＶファイル名
            masterCsv.append(CSV_FILE_NAME);
            
            //ＣＳＶファイル項目が「-M」の場合、フラグ
            boolean addM = true;
            
            // Network definitions open -m first when ticked, and each later type appends
            // ",<code>".
            if(networkDefine){
                masterCsv.append(" -mnet");
                addM = false;
            }
            
            if(networkGroupDefine){
                if (addM) {
                    masterCsv.append(" -mgrp");
                    addM = false;
                } else {
                    masterCsv.append(",grp");
                }
            }
            
            if(resourceDefine){
                if (addM){
                    masterCsv.append(" -mres");
                    addM = false;
                } else {
                    masterCsv.append(",res");
                }
            }
            
            if(pluginDefine){
                if (addM){
                    masterCsv.append(" -mplg");
                    addM = false;
                } else {
                    masterCsv.append(",plg");
                }
            }
            
            if(dataWaitDefine){
                if (addM) {
                    masterCsv.append(" -mdat");
                    addM = false;
                } else {
                    masterCsv.append(",dat");
                }
            }
            
            if(extendJobDefine){
                if (addM){
                    masterCsv.append(" -mjdf");
                    addM = false;
                } else {
                    masterCsv.append(",jdf");
                }
            }
            
            if(masterPrecedeNetworkDefine){
                if (addM) {
                    masterCsv.append(" -mprn");
                    addM = false;
                } else {
                    masterCsv.append(",prn");
                }
            }
            
            if(holidayDefine){
                if (addM){
                    masterCsv.append(" -mhld");
                    addM = false;
                } else {
                    masterCsv.append(",hld");
                }
            }
            
            if(scheduleDefine){
                if (addM){
                    masterCsv.append(" -msch");
                    addM = false;
                } else {
                    masterCsv.append(",sch");
                }
            }
            
            //処理日付
            defineInfoProcessDto.setAcfDate(currentDay);
            //処理日時
            defineInfoProcessDto.setAcfTime(currentTime);
            //グローバル機能実行用パラメータ
            defineInfoProcessDto.setParm(masterCsv.toString());
            //実行区分
            defineInfoProcessDto.setDefInfoFlag(3l);
            //エージェント名
            String agentName = StringUtils.addSpace(StringUtils.nullToEmpty(consistencyCheckFormAgentNameC), 16);
            // Deal type 3 marks the consistency check. The agent name is prepared as in import and
            // export.
            defineInfoProcessDto.setAgentName(agentName);
            try {
                //ＣＳＶ機能
                this.monitorRequestService.defInfoProcess(userInfo, defineInfoProcessDto);
                // Unlike export, the download is attempted right after a successful call, with no
                // separate result flag. The returned file is also named auto.csv.
                String result = defineInfoProcessDto.getBackFileContent();
                
                if (result != null && result.length() > 0) {
                    downloadResultFile(result, CSV_FILE_NAME);
                }
            } catch (ServiceException e) {
                // As in import, ServiceException messages are shown as they are, and other
                // exceptions are also logged.
                FacesUtils.addErrorMessage(e.getMessage());
            } catch (Exception e) {
                LogWriter.exception(e);
                FacesUtils.addErrorMessage(e.getMessage());
            }
            
            LogWriter.methodEnd();
            return FWD_CHECKDEFINEINFO;
        }catch(Exception e) {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006l,1l)); 
            return FWD_CHECKDEFINEINFO;
        }
    }
    
    /**
     * 
     * 「/」区切りの日付文字列をyyyymmdd形式に変換
     * 
     * @param String inputDate 入力日付文字列
     * 
     * @return String outputDate 変換後の日付文字列
     */
    private String formatDate(String inputDate) {
        // Converts "y/m/d" into a compact string by keeping the year as typed and zero-padding
        // month and day to two digits. "yyyy/3/9" gives "yyyy0309", and "yyyy/11/20" gives
        // "yyyy1120".
        String outputDate = "";
        
        // Input with no slash, or with a slash only at the start, is returned unchanged, so an
        // already compact "yyyymmdd" passes through. A null input throws here, which is why
        // callers check for non-empty first.
        if (inputDate.indexOf("/") > 0) {
            String[] dayArray = inputDate.split("/");
            outputDate = dayArray[0];
            // The month goes through Integer.parseInt, so "03" and "3" give the same result. A
            // non-numeric part, or fewer than three parts, throws, and callers report that through
            // their generic catch.
            int month = Integer.parseInt(dayArray[1]);
            
            if (month < 10) {
                outputDate = outputDate  + "0" + String.valueOf(month);
            } else {
                outputDate = outputDate  + String.valueOf(month);
            }
            
            // The day is padded the same way as the month. Any fourth slash-separated part is
            // ignored.
            int day = Integer.parseInt(dayArray[2]);
            
            if (day < 10) {
                outputDate = outputDate  + "0" + String.valueOf(day);
            } else {
                outputDate = outputDate  + String.valueOf(day);
            }
        } else {
            // In the no-slash case the input is returned as given, without any check of its length
            // or digits.
            outputDate = inputDate;
        }
        
        return outputDate;
    }
    
    /**
     * 文字列を指定長以上になるまで先頭に「0」で連結
     * 
     * @param String input 入力文字列
     * @param int length 指定長
     * 
     * @return String output 連結された文字列
     */
    private String addZero(String input, int length) {
        // Left-pads with "0" up to the given length. ("7", 3) gives "007", ("12", 3) gives "012",
        // and ("1234", 3) stays "1234".
        String output = "";
        
        // Null or empty input returns "", so callers can treat an empty range end as absent.
        if (input != null && input.length() > 0) {
            output = input;
            
            // The loop runs length minus input length times and does not run at all when the input
            // is already long enough.
            for (int i = input.length(); i < length; i++) {
                output = "0" + output;
            }
            
            return output;
        }
        
        // Reached only for null or empty input, and returns the initial "".
        return output;
    }
    
    /**
     * ダウンロードファイルクラス
     * 
     * @param String result 指定ファイル
     * @param String fileName ダウンロードファイル名
     */
    private void downloadResultFile(String result, String fileName) throws ServiceException, Exception{
        
        // result is a server file path reported by the service.
        File inFile = new File(result);
        
        // If nothing exists at that path, ServiceException 10300007 is thrown before the response
        // is touched, so the normal view can still render the error.
        if(!inFile.exists()){
            String param[] = new String[]{};
            throw new ServiceException(10300007l, 3l, param, 0l, null);
        }
        // The input stream is opened only after the existence check.
        InputStream inStream = new FileInputStream(result);
        
        long fileLen = inFile.length();
        
        // The response is taken from the current FacesContext, so this must run inside a JSF
        // request.
        FacesContext facesContext = FacesContext.getCurrentInstance();
        
        ExternalContext externalContext = facesContext.getExternalContext(); 
        
        // The cast to HttpServletResponse assumes a servlet container.
        HttpServletResponse response = (HttpServletResponse)externalContext.getResponse(); 
        
        // reset clears any headers or buffered output already written for the page, so only the
        // file goes out.
        response.reset();  
        
        // The content length is the file size cast to int.
        response.setContentLength((int)fileLen); 
        response.setContentType("application/x-msdownload");   
        // The content type is given both through setContentType and as an added header.
        response.addHeader("Content-type", "application/octet-stream;charset=Shift-JIS");
        response.addHeader("Accept-Ranges", "bytes");
        // The file name goes into Content-Disposition as an attachment, so the browser saves it as
        // result.log or auto.csv instead of showing it.
        response.addHeader("Content-Disposition", "attachment;filename=" + fileName);

        //ファイルバイト
        byte[] content = new byte[2048];
        
        int length=0;
        
        // The headers are committed before the first byte is copied.
        ServletOutputStream outStream = response.getOutputStream();
        
        // Flushing the buffer sends the status and headers straight away.
        response.flushBuffer();
        
        outStream.flush();
       
        // Copies the file in 2048-byte chunks, flushing after each. read returns -1 at end of
        // file, which ends the loop.
        while ((length = inStream.read(content)) > 0) { 
            outStream.write(content, 0, length);
            outStream.flush();
        }
        
        outStream.close();
        
        inStream.close();
        
        // responseComplete tells JSF the response is already written, so it skips rendering the
        // returned view ID. The source file is then deleted from disk.
        FacesContext.getCurrentInstance().responseComplete();
        
        //一時フォルダから一時ファイルを削除
        inFile.delete();

    }
    
    /**
     * パラメータの初期化処理を行う。
     */
    private void clearParameter() {
        //監視ＩＤ
        setMonitorID(""); 
        //エージェント名
        setAgentName("");
    }
    
    /**
     * 日付変換処理
     * 
     * @return String returnValue 変換後の日付文字
     */
    private String dateConverter(String date) {
        // The reverse of formatDate: slashes are inserted after the fourth and sixth characters,
        // so "yyyymmdd" becomes "yyyy/mm/dd". Null or empty input gives "".
        String returnValue = "";
        // The input must have at least eight characters. A shorter one throws
        // StringIndexOutOfBoundsException, and characters after the eighth are dropped.
        if(date != null && !"".equals(date)){
            StringBuffer dateChange = new StringBuffer(); 
            
            // The first four characters are treated as the year, whatever they contain.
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
     * @return userInfo 取得元：ユーザ情報。
     */
    public UserInfo getUserInfo() {
        // userInfo is passed to every service call. queue, createSchedule and remakeSchedule also
        // read the last-updater user ID from it.
        return userInfo;
    }
    /**
     * @param userInfo 設定先：ユーザ情報。
     */
    public void setUserInfo(UserInfo userInfo) {
        // Set from outside the class. Nothing here creates or clears it.
        this.userInfo = userInfo;
    }
    
    /**
     * @return monitorRequestService 取得元： 「監視要求」サービス。
     */
    public MonitorRequestService getMonitorRequestService() {
        // The single service behind every action except the monitor-list lookup and the
        // local-monitor check.
        return monitorRequestService;
    }
    
    /**
     * @param monitorRequestService 設定先： 「監視要求」サービス。
     */
    public void setMonitorRequestService(MonitorRequestService monitorRequestService) {
        // monitorRequest handles command-style operations, queue, createSchedule and
        // remakeSchedule handle schedules, and defInfoProcess handles import, export and check.
        this.monitorRequestService = monitorRequestService;
    }
   
    /**
     * @return monitorID 取得元：監視ＩＤ
     */
    public String getMonitorID() {
        // Most actions read this as the target monitor, while queue first overwrites it with
        // monitorIDTem.
        return monitorID;
    }
    
    /**
     * @param monitorID 設定先：監視ＩＤ
     */
    public void setMonitorID(String monitorID) {
        // clearParameter sets this to "" on every screen initialization.
        this.monitorID = monitorID;
    }
    
    /**
     * @return agentName 取得元：エージェント名
     */
    public String getAgentName() {
        // Holds the agent name as bound from the page, except after queue, which stores the padded
        // Tem value here.
        return agentName;
    }
    
    /**
     * @param agentName 設定先：エージェント名
     */
    public void setAgentName(String agentName) {
        // Every action pads the value itself with addSpace before sending it.
        this.agentName = agentName;
    }
    
    /**
     * @return defineInfoProcessDto 取得元：ＣＳＶ機能処理DTO
     */
    public DefineInfoProcessDto getDefineInfoProcessDto() {
        // Bound to the import, export and check pages. Export reads selectDate from it.
        return defineInfoProcessDto;
    }
    
    /**
     * @param defineInfoProcessDto 設定先：ＣＳＶ機能処理DTO
     */
    public void setDefineInfoProcessDto(DefineInfoProcessDto defineInfoProcessDto) {
        // Replacing the instance discards any values left by an earlier import, export or check.
        this.defineInfoProcessDto = defineInfoProcessDto;
    }
    
    /**
     * @return hasCheckedFreeOn 取得元：フリーＯＮフラグ
     */
    public boolean isHasCheckedFreeOn() {
        // Only abnormalEnd reads this flag.
        return hasCheckedFreeOn;
    }

    /**
     * @param hasCheckedFreeOn 設定先：フリーＯＮフラグ
     */
    public void setHasCheckedFreeOn(boolean hasCheckedFreeOn) {
        // When true, abnormalEnd adds ",free=y" to its command.
        this.hasCheckedFreeOn = hasCheckedFreeOn;
    }

    /**
     * @return myFile 取得元：ファイル取込対象ファイル
     */
    public UploadedFile getMyFile() {
        // Null until a file is uploaded. importDefineInfo treats null like an empty file.
        return myFile;
    }
    
    /**
     * @param file 設定先：ファイル取込対象ファイル
     */
    public void setMyFile(UploadedFile file) {
        // importDefineInfo reads the name for the extension and the bytes for the temp file.
        this.myFile = file;
    }
    
    /**
     * @return executeDate 取得元：日付
     */
   public String getExecuteDate() {
        // Only updateOperationDate reads this. It starts as "" and no initializer resets it.
        return executeDate;
    }
   
    /**
     * @param executeDate 設定先：日付
     */
    public void setExecuteDate(String executeDate) {
        // Accepts "y/m/d" text, which updateOperationDate converts with formatDate.
        this.executeDate = executeDate;
    }

    /**
     * @return operateResult 取得元：操作結果
     */
    public String getOperateResult() {
        // "", DEALING, success or fail, as set by the action methods.
        return operateResult;
    }
    
    /**
     * @param operateResult 設定先：操作結果
     */
    public void setOperateResult(String operateResult) {
        // The actions set this directly, so the setter only matters to the page.
        this.operateResult = operateResult;
    }

    /**
     * @return dateFrom 取得元：日付(yyyy/mm/dd形式)
     */
    public String getDateFrom() {
        // After an action runs, this holds the padded yyyy/mm/dd form written back by
        // dateConverter.
        return dateFrom;
    }
    
    /**
     * @param dateFrom 設定先：日付(yyyy/mm/dd形式)
     */
    public void setDateFrom(String dateFrom) {
        // Written back by openResource, executeNetworkCheckFileInfo, queue, the schedule actions
        // and abnormalEnd after they convert the date.
        this.dateFrom = dateFrom;
    }
    
    /**
     * @return dateTo 取得元：日付(yyyy/mm/dd形式)
     */
    public String getDateTo() {
        // Only remakeSchedule reads this, as the To half of its date pair.
        return dateTo;
    }
    
    /**
     * @param dateTo 設定先：日付(yyyy/mm/dd形式)
     */
    public void setDateTo(String dateTo) {
        // remakeSchedule writes it back in padded slash form.
        this.dateTo = dateTo;
    }
    
    /**
     * @return networkId 取得元：ネットワークＩＤ
     */
    public String getNetworkId() {
        // Used by the network-operation STOP and GO branches, resource release, network check file
        // and abnormal end.
        return networkId;
    }
    
    /**
     * @param networkId 設定先：ネットワークＩＤ
     */
    public void setNetworkId(String networkId) {
        // Several initializers reset this to "".
        this.networkId = networkId;
    }

    /**
     * @return numFrom 取得元：ネットワーク配下ジョブ連番（From）
     */
    public String getNumFrom() {
        // The From end of the job-number range. It is zero-padded to three digits when sent.
        return numFrom;
    }
    
    /**
     * @param numFrom 設定先：ネットワーク配下ジョブ連番（From）
     */
    public void setNumFrom(String numFrom) {
        // An empty value gives an empty From in the command.
        this.numFrom = numFrom;
    }
    
    /**
     * @return numTo 取得元：ネットワーク配下ジョブ連番（To）
     */
    public String getNumTo() {
        // The To end of the range. The "-To" part is added only when this is non-empty.
        return numTo;
    }
    
    /**
     * @param numTo 設定先：ネットワーク配下ジョブ連番（To）
     */
    public void setNumTo(String numTo) {
        // Padded to three digits like numFrom.
        this.numTo = numTo;
    }
    
    /**
     * @return executeClass 取得元：実行クラス
     */
    public String getExecuteClass() {
        // Appended as ",ncl=<class>" only by the NPU and JPU branches.
        return executeClass;
    }
    
    /**
     * @param executeClass 設定先：実行クラス
     */
    public void setExecuteClass(String executeClass) {
        // Cleared by initializeExecuteNetworkOperation.
        this.executeClass = executeClass;
    }
    
    /**
     * @return selectType 取得元：選択種別
     */
    public String getSelectType() {
        // Shared by the network-operation, resource-release and data-wait screens, each with its
        // own set of values.
        return selectType;
    }
    
    /**
     * @param selectType 設定先：選択種別
     */
    public void setSelectType(String selectType) {
        // Each of those three initializers sets its own default: NPH, MANUAL or ARRIVE.
        this.selectType = selectType;
    }
    
    /**
     * @return resourceId 取得元：リソースＩＤ
     */
    public String getResourceId() {
        // Sent as " -r<id>" by openResource when non-empty.
        return resourceId;
    }
    
    /**
     * @param resourceId 設定先：リソースＩＤ
     */
    public void setResourceId(String resourceId) {
        // initializeOpenResource resets it to "".
        this.resourceId = resourceId;
    }
    
    /**
     * @return jobNumber 取得元：ジョブＩＤ
     */
    public String getJobNumber() {
        // openResource sends this value as the " -j" option.
        return jobNumber;
    }
    
    /**
     * @param jobNumber 設定先：ジョブＩＤ
     */
    public void setJobNumber(String jobNumber) {
        // initializeOpenResource resets it to "".
        this.jobNumber = jobNumber;
    }
        
    /**
     * @return jobId 取得元：ジョブ名
     */
    public String getJobId() {
        // Already trimmed by the setter.
        return jobId;
    }
    
    /**
     * @param jobName 設定先：ジョブ名
     */
    public void setJobId(String jobName) {
        // Trims the incoming value, so spaces around it are dropped. A null argument throws
        // NullPointerException.
        this.jobId = jobName.trim();
    }
    
    /**
     * @return selectRadio 取得元：選択ボタン
     */
    public String getSelectRadio() {
        // Only "0" has a meaning, and only together with CANCEL in dateWait.
        return selectRadio;
    }
    
    /**
     * @param selectRadio 設定先：選択ボタン
     */
    public void setSelectRadio(String selectRadio) {
        // initializeDateWait sets it to "0".
        this.selectRadio = selectRadio;
    }
    
    /**
     * @return dataId 取得元：データＩＤ
     */
    public String getDataId() {
        // Sent after "-f " or "-n " in the dsfo command. The cancel-all case ignores it.
        return dataId;
    }
    
    /**
     * @param dataId 設定先：データＩＤ
     */
    public void setDataId(String dataId) {
        // initializeDateWait resets it to "".
        this.dataId = dataId;
    }
    
    /**
     * @return systemQualifierName 取得元：システム修飾名
     */
    public String getSystemQualifierName() {
        // Passed as sysq to the schedule DTOs.
        return systemQualifierName;
    }
    
    /**
     * @param systemQualifierName 設定先：システム修飾名
     */
    public void setSystemQualifierName(String systemQualifierName) {
        // The queue and schedule initializers reset it to "".
        this.systemQualifierName = systemQualifierName;
    }
    
    /**
     * @return networkGroupId 取得元：ネットワークＧＲＰＩＤ
     */
    public String getNetworkGroupId() {
        // Passed to the schedule DTOs as the network group ID.
        return networkGroupId;
    }
    
    /**
     * @param networkGroupId 設定先：ネットワークＧＲＰＩＤ
     */
    public void setNetworkGroupId(String networkGroupId) {
        // The queue and schedule initializers reset it to "".
        this.networkGroupId = networkGroupId;
    }

    /**
     * @return networkListInfo 取得元：対象ネットワークリスト情報
     */
    public String getNetworkListInfo() {
        // Expected as "ID/class" pairs joined by "-", as parsed by queue and the schedule actions.
        return networkListInfo;
    }
    
    /**
     * @param networkListInfo 設定先：対象ネットワークリスト情報
     */
    public void setNetworkListInfo(String networkListInfo) {
        // A pair without "/" makes those actions fail with the generic error.
        this.networkListInfo = networkListInfo;
    }
    
    /**
     * @return systemGroupQualifier 取得元：グループ修飾名
     */
	public String getSystemGroupQualifier() {
		// Starts as "" and is trimmed whenever it is set.
		return systemGroupQualifier;
	}
	
	/**
     * @param sysgq 設定先：グループ修飾名
     */
	public void setSystemGroupQualifier(String sysgq) {
		// Trims the argument. A null argument throws NullPointerException.
		this.systemGroupQualifier = sysgq.trim();
	}
	
	/**
	 * @return csvFileContent 取得元：ＣＳＶファイル内容
	 */
	public String getCsvFileContent() {
        // Separate from the DTO's csvFileContent, which importDefineInfo fills with the temp file
        // path.
        return csvFileContent;
    }

	/**
	 * @param csvFileContent 設定先：ＣＳＶファイル内容
	 */
    public void setCsvFileContent(String csvFileContent) {
        // Plain setter.
        this.csvFileContent = csvFileContent;
    }
    
    /**
     * @return cond 取得元：検索条件クラス。
     */
    public Condition getCond() {
        // Holds the condition that initializeQueue built for the monitor-list lookup.
        return cond;
    }
    
    /**
     * @param cond 設定先：検索条件クラス。
     */
    public void setCond(Condition cond) {
        // initializeQueue replaces it on every visit.
        this.cond = cond;
    }
    
    /**
     * @return searchResult 取得元：検索結果クラス。
     */
    public SearchResult getSearchResult() {
        // Plain getter.
        return searchResult;
    }
    
    /**
     * @param searchResult 設定先：検索結果クラス。
     */
    public void setSearchResult(SearchResult searchResult) {
        // Plain setter.
        this.searchResult = searchResult;
    }
    
    /**
     * @return monitorInfoGetService 取得元： monitorInfoGetService
     */
    public MonitorInfoGetService getMonitorInfoGetService() {
        // Used only by initializeQueue to load the monitor list.
        return monitorInfoGetService;
    }
    
    /**
     * @param monitorInfoGetService 設定先： monitorInfoGetService
     */
    public void setMonitorInfoGetService(MonitorInfoGetService monitorInfoGetService) {
        // Must be set before initializeQueue runs. A null service throws, and the outer catch
        // turns that into the generic error.
        this.monitorInfoGetService = monitorInfoGetService;
    }
    
    /**
     * @return monitorList 取得元：監視エージェント情報一覧
     */
	public ArrayList<MonitorWatchDto> getMonitorList() {
		// Filled by initializeQueue. It keeps its old value when the lookup throws a
		// ServiceException.
		return monitorList;
	}
	
	/**
	 * @param monitorList 設定先：監視エージェント情報一覧
	 */
	public void setMonitorList(ArrayList<MonitorWatchDto> monitorList) {
		// Plain setter.
		this.monitorList = monitorList;
	}
	
	/**
	 * Blanked by initializeQueue and set by queue to the monitor ID it targeted.
	 */
	public String getMonitor() {
		return monitor;
	}
	
    /**
     * Plain setter.
     */
    public void setMonitor(String monitor) {
        this.monitor = monitor;
    }
    
    /**
     * Set by queue to the padded agent name it targeted.
     */
    public String getAgent() {
        return agent;
    }
    
    /**
     * Plain setter.
     */
    public void setAgent(String agent) {
        this.agent = agent;
    }
    
	/**
     * @return monitorIDTem 取得元：システム修飾情報作成で使用するに指定された監視ＩＤ
     */
    public String getMonitorIDTem() {
        // Filled by the screen initializers from monitorWatchFormMonitorIDTempRequest. queue reads
        // it as its target monitor.
        return monitorIDTem;
    }
    
    /**
     * @param monitorIDTem 設置先：システム修飾情報作成で使用するに指定された監視ＩＤ
     */
    public void setMonitorIDTem(String monitorIDTem) {
        // Plain setter.
        this.monitorIDTem = monitorIDTem;
    }
    
    /**
     * @return agentNameTem 取得元：システム修飾情報作成で使用するに指定されたエージェント
     */
    public String getAgentNameTem() {
        // queue pads this value with addSpace and uses it as its target agent.
        return agentNameTem;
    }
    
    /**
     * @param agentNameTem 設定先：システム修飾情報作成で使用するに指定されたエージェント
     */
    public void setAgentNameTem(String agentNameTem) {
        // Plain setter.
        this.agentNameTem = agentNameTem;
    }
    
    /**
     * Carries the monitor ID over from the monitor-watch tab. Initializers copy it into
     * monitorIDTem after clearParameter.
     */
    public String getMonitorWatchFormMonitorIDTempRequest() {
        return monitorWatchFormMonitorIDTempRequest;
    }
    
    /**
     * Plain setter.
     */
    public void setMonitorWatchFormMonitorIDTempRequest(String monitorWatchFormMonitorIDTempRequest) {
        this.monitorWatchFormMonitorIDTempRequest = monitorWatchFormMonitorIDTempRequest;
    }
    
    /**
     * Carries the agent name over from the monitor-watch tab. Initializers copy it into
     * agentNameTem.
     */
    public String getMonitorWatchFormAgentNameTempRequest() {
        return monitorWatchFormAgentNameTempRequest;
    }
    
    /**
     * Plain setter.
     */
    public void setMonitorWatchFormAgentNameTempRequest(String monitorWatchFormAgentNameTempRequest) {
        this.monitorWatchFormAgentNameTempRequest = monitorWatchFormAgentNameTempRequest;
    }
    
    /**
     * The mode read by executeNetworkCheckFileInfo: DEL, ON, OFF, or any other value, which is
     * passed through.
     */
    public String getKmk0121CmbMode() {
        return kmk0121CmbMode;
    }
    
    /**
     * No initializer resets this, so the last chosen mode stays selected.
     */
    public void setKmk0121CmbMode(String kmk0121CmbMode) {
        this.kmk0121CmbMode = kmk0121CmbMode;
    }

    /**
     * When ticked, import adds -r.
     */
    public boolean getImportOperationFormDut001ChkNoSchedule() {
        return importOperationFormDut001ChkNoSchedule;
    }
    
    /**
     * Plain setter.
     */
    public void setImportOperationFormDut001ChkNoSchedule(boolean importOperationFormDut001ChkNoSchedule) {
        this.importOperationFormDut001ChkNoSchedule = importOperationFormDut001ChkNoSchedule;
    }
    
    /**
     * When ticked, import adds -s.
     */
    public boolean getImportOperationFormDut001ChkRewriteProtect() {
        return importOperationFormDut001ChkRewriteProtect;
    }
    
    /**
     * Plain setter.
     */
    public void setImportOperationFormDut001ChkRewriteProtect(boolean importOperationFormDut001ChkRewriteProtect) {
        this.importOperationFormDut001ChkRewriteProtect = importOperationFormDut001ChkRewriteProtect;
    }
    
    /**
     * Besides adding "net", this box also enables the -g and -t options in the export.
     */
    public boolean getExportOperationFormNetworkDefine() {
        return exportOperationFormNetworkDefine;
    }
    
    /**
     * Plain setter.
     */
    public void setExportOperationFormNetworkDefine(boolean exportOperationFormNetworkDefine) {
        this.exportOperationFormNetworkDefine = exportOperationFormNetworkDefine;
    }
    
    /**
     * Adds the "jdf" code to the export's -m option.
     */
    public boolean getExportOperationFormExtendJobDefine() {
        return exportOperationFormExtendJobDefine;
    }
    
    /**
     * Plain setter.
     */
    public void setExportOperationFormExtendJobDefine(boolean exportOperationFormExtendJobDefine) {
        this.exportOperationFormExtendJobDefine = exportOperationFormExtendJobDefine;
    }
    
    /**
     * Adds the "grp" code to the export's -m option.
     */
    public boolean getExportOperationFormNetworkGroupDefine() {
        return exportOperationFormNetworkGroupDefine;
    }
    
    /**
     * Plain setter.
     */
    public void setExportOperationFormNetworkGroupDefine(boolean exportOperationFormNetworkGroupDefine) {
        this.exportOperationFormNetworkGroupDefine = exportOperationFormNetworkGroupDefine;
    }
    
    /**
     * Adds the "prn" code to the export's -m option.
     */
    public boolean getExportOperationFormMasterPrecedeNetworkDefine() {
        return exportOperationFormMasterPrecedeNetworkDefine;
    }
    
    /**
     * Plain setter.
     */
    public void setExportOperationFormMasterPrecedeNetworkDefine(boolean exportOperationFormMasterPrecedeNetworkDefine) {
        this.exportOperationFormMasterPrecedeNetworkDefine = exportOperationFormMasterPrecedeNetworkDefine;
    }
    
    /**
     * Adds the "dat" code to the export's -m option.
     */
    public boolean getExportOperationFormDataWaitDefine() {
        return exportOperationFormDataWaitDefine;
    }
    
    /**
     * Plain setter.
     */
    public void setExportOperationFormDataWaitDefine(boolean exportOperationFormDataWaitDefine) {
        this.exportOperationFormDataWaitDefine = exportOperationFormDataWaitDefine;
    }
    
    /**
     * Adds the "hld" code to the export's -m option.
     */
    public boolean getExportOperationFormHolidayDefine() {
        return exportOperationFormHolidayDefine;
    }
    
    /**
     * Plain setter.
     */
    public void setExportOperationFormHolidayDefine(boolean exportOperationFormHolidayDefine) {
        this.exportOperationFormHolidayDefine = exportOperationFormHolidayDefine;
    }
    
    /**
     * Adds the "plg" code to the export's -m option.
     */
    public boolean getExportOperationFormPluginDefine() {
        return exportOperationFormPluginDefine;
    }
    
    /**
     * Plain setter.
     */
    public void setExportOperationFormPluginDefine(boolean exportOperationFormPluginDefine) {
        this.exportOperationFormPluginDefine = exportOperationFormPluginDefine;
    }
    
    /**
     * Adds the "sch" code to the export's -m option.
     */
    public boolean getExportOperationFormScheduleDefine() {
        return exportOperationFormScheduleDefine;
    }
    
    /**
     * Plain setter.
     */
    public void setExportOperationFormScheduleDefine(boolean exportOperationFormScheduleDefine) {
        this.exportOperationFormScheduleDefine = exportOperationFormScheduleDefine;
    }
    
    /**
     * Adds the "res" code to the export's -m option.
     */
    public boolean getExportOperationFormResourceDefine() {
        return exportOperationFormResourceDefine;
    }
    
    /**
     * Plain setter.
     */
    public void setExportOperationFormResourceDefine(boolean exportOperationFormResourceDefine) {
        this.exportOperationFormResourceDefine = exportOperationFormResourceDefine;
    }
    
    /**
     * Sent as " -g<id>" only when network definitions are exported and the ID is non-empty.
     */
    public String getExportOperationFormNetworkGroupId() {
        return exportOperationFormNetworkGroupId;
    }
    
    /**
     * Plain setter.
     */
    public void setExportOperationFormNetworkGroupId(String exportOperationFormNetworkGroupId) {
        this.exportOperationFormNetworkGroupId = exportOperationFormNetworkGroupId;
    }
    
    /**
     * The export agent. A null value is turned into "" before padding.
     */
    public String getExportOperationFormAgentNameE() {        
        return exportOperationFormAgentNameE;    
    }    
        
    /**
     * Plain setter.
     */
    public void setExportOperationFormAgentNameE(String exportOperationFormAgentNameE) {        
        this.exportOperationFormAgentNameE = exportOperationFormAgentNameE;    
    }
    
    /**
     * Adds "net" to the check's -m option and always comes first when ticked.
     */
    public boolean getConsistencyCheckFormNetworkDefine() {
        return consistencyCheckFormNetworkDefine;
    }
    
    /**
     * Plain setter.
     */
    public void setConsistencyCheckFormNetworkDefine(boolean consistencyCheckFormNetworkDefine) {
        this.consistencyCheckFormNetworkDefine = consistencyCheckFormNetworkDefine;
    }
    
    /**
     * Adds "jdf" to the check's -m option.
     */
    public boolean getConsistencyCheckFormExtendJobDefine() {
        return consistencyCheckFormExtendJobDefine;
    }
    
    /**
     * Plain setter.
     */
    public void setConsistencyCheckFormExtendJobDefine(boolean consistencyCheckFormExtendJobDefine) {
        this.consistencyCheckFormExtendJobDefine = consistencyCheckFormExtendJobDefine;
    }
    
    /**
     * Adds "grp" to the check's -m option.
     */
    public boolean getConsistencyCheckFormNetworkGroupDefine() {
        return consistencyCheckFormNetworkGroupDefine;
    }
    
    /**
     * Plain setter.
     */
    public void setConsistencyCheckFormNetworkGroupDefine(boolean consistencyCheckFormNetworkGroupDefine) {
        this.consistencyCheckFormNetworkGroupDefine = consistencyCheckFormNetworkGroupDefine;
    }

    /**
     * Adds "prn" to the check's -m option.
     */
    public boolean getConsistencyCheckFormMasterPrecedeNetworkDefine() {
        return consistencyCheckFormMasterPrecedeNetworkDefine;
    }
    
    /**
     * Plain setter.
     */
    public void setConsistencyCheckFormMasterPrecedeNetworkDefine(boolean consistencyCheckFormMasterPrecedeNetworkDefine) {
        this.consistencyCheckFormMasterPrecedeNetworkDefine = consistencyCheckFormMasterPrecedeNetworkDefine;
    }

    /**
     * Adds "dat" to the check's -m option.
     */
    public boolean getConsistencyCheckFormDataWaitDefine() {
        return consistencyCheckFormDataWaitDefine;
    }
    
    /**
     * Plain setter.
     */
    public void setConsistencyCheckFormDataWaitDefine(boolean consistencyCheckFormDataWaitDefine) {
        this.consistencyCheckFormDataWaitDefine = consistencyCheckFormDataWaitDefine;
    }

    /**
     * Adds "hld" to the check's -m option.
     */
    public boolean getConsistencyCheckFormHolidayDefine() {
        return consistencyCheckFormHolidayDefine;
    }
    
    /**
     * Plain setter.
     */
    public void setConsistencyCheckFormHolidayDefine(boolean consistencyCheckFormHolidayDefine) {
        this.consistencyCheckFormHolidayDefine = consistencyCheckFormHolidayDefine;
    }

    /**
     * Adds "plg" to the check's -m option.
     */
    public boolean getConsistencyCheckFormPluginDefine() {
        return consistencyCheckFormPluginDefine;
    }
    
    /**
     * Plain setter.
     */
    public void setConsistencyCheckFormPluginDefine(boolean consistencyCheckFormPluginDefine) {
        this.consistencyCheckFormPluginDefine = consistencyCheckFormPluginDefine;
    }

    /**
     * Adds "sch" to the check's -m option.
     */
    public boolean getConsistencyCheckFormScheduleDefine() {
        return consistencyCheckFormScheduleDefine;
    }
    
    /**
     * Plain setter.
     */
    public void setConsistencyCheckFormScheduleDefine(boolean consistencyCheckFormScheduleDefine) {
        this.consistencyCheckFormScheduleDefine = consistencyCheckFormScheduleDefine;
    }

    /**
     * Adds "res" to the check's -m option.
     */
    public boolean getConsistencyCheckFormResourceDefine() {
        return consistencyCheckFormResourceDefine;
    }
    
    /**
     * Plain setter.
     */
    public void setConsistencyCheckFormResourceDefine(boolean consistencyCheckFormResourceDefine) {
        this.consistencyCheckFormResourceDefine = consistencyCheckFormResourceDefine;
    }
    
    /**
     * The import agent. A null value is turned into "" before padding.
     */
    public String getImportOperationFormAgentNameI() {
        return importOperationFormAgentNameI;
    }

    /**
     * Plain setter.
     */
    public void setImportOperationFormAgentNameI(String importOperationFormAgentNameI) {
        this.importOperationFormAgentNameI = importOperationFormAgentNameI;
    }

	/**
	 * The consistency-check agent. A null value is turned into "" before padding.
	 */
	public String getConsistencyCheckFormAgentNameC() {
		return consistencyCheckFormAgentNameC;
	}
	
    /**
     * Plain setter.
     */
    public void setConsistencyCheckFormAgentNameC(String consistencyCheckFormAgentNameC) {
		this.consistencyCheckFormAgentNameC = consistencyCheckFormAgentNameC;
	}
    
    /**
     * monitorStart lowercases this into the "mcp" parameter, so it must be non-null when that
     * button is pressed.
     */
    public String getMonitorDetailKmk002Rdo() {
        return monitorDetailKmk002Rdo;
    }
    
    /**
     * Plain setter.
     */
    public void setMonitorDetailKmk002Rdo(String monitorDetailKmk002Rdo) {
        this.monitorDetailKmk002Rdo = monitorDetailKmk002Rdo;
    }
    
    /**
     * Set from the request parameter by initializeQueue and queue, and passed to the service's
     * queue call.
     */
    public String getFromViewIdFlg() {
        return fromViewIdFlg;
    }
    
    /**
     * Plain setter.
     */
    public void setFromViewIdFlg(String fromViewIdFlg) {
        this.fromViewIdFlg = fromViewIdFlg;
    }
    
    /**
     * Enables the option-flag check in queue, goes into the DTO as localMonitor, and switches
     * which success message is shown.
     */
    public boolean isIsLocalMonitor() {
        return isLocalMonitor;
    }

    /**
     * Defaults to false, and no initializer resets it.
     */
    public void setIsLocalMonitor(boolean isLocalMonitor) {
        this.isLocalMonitor = isLocalMonitor;
    }

    /**
     * Used only by queue's local-monitor check, through referMntOptFlag.
     */
    public SystemQualifierService getSystemQualifierService() {
        return systemQualifierService;
    }

    /**
     * Must be set whenever isLocalMonitor can be true.
     */
    public void setSystemQualifierService(SystemQualifierService systemQualifierService) {
        this.systemQualifierService = systemQualifierService;
    }

    /**
     * Used only by queue, to look up the agent number for the option-flag check.
     */
    public BaseUtils getBaseUtils() {
        return baseUtils;
    }

    /**
     * Must be set whenever isLocalMonitor can be true.
     */
    public void setBaseUtils(BaseUtils baseUtils) {
        this.baseUtils = baseUtils;
    }

}
