/*
 * Backs the job execution result screens: the job list, its chart, and a chosen job's detail,
 * script and log. Each business method passes userInfo and the shared jobResultDto to
 * JobResultService, adding cond for the list, chart and detail calls. It stores the result in a
 * field or a request attribute and returns a fixed outcome name whatever happens. The refresh
 * variants first ask the service to refresh job information and ignore a ServiceException from
 * that step. referJobDetail copies fields of the loaded detail back into jobResultDto, and
 * referScript and referJobLog then send that same DTO, so they see whatever the last detail load
 * put there.
 */
package bsp.auto.managed.watch;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.converter.DateConverter;
import bsp.auto.converter.TimeConverter;
import bsp.auto.dto.JobResultDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;
import bsp.auto.service.watch.JobResultService;

import java.util.List;

import javax.faces.model.SelectItem;

/**
 * <p>このクラスは、ジョブ実行結果情報/制御プロセスでデータの表示・抽出・書込み処理を担当します
 */
public class JobResultManager
    extends AbstractManager {

///////////////////////////////////////////////////////////////////////////////
// フィールド変数

    /**ジョブ一覧のテーブルID */
    private static final String WNT009_TABLEID = "wnt009";

    /**選択されたグラフ表示レート */
    private String selectedChartRate = "10";

    /**ユーザ情報  */
    private UserInfo userInfo;

    /**ジョブ検索条件・キー情報のDto  */
    private JobResultDto jobResultDto = new JobResultDto();

    /**ジョブサービス */
    private JobResultService jobResultService;

    /**ページ情報 */
    private Condition cond = new Condition(1, 0,
            new JobResultDto(), new JobResultDto());

    /**検索結果 */
    private SearchResult searchResult;

    /** ジョブ詳細データ */
    private JobResultDto jobDetailDto;

    /** スクリプト */
    private String script;

    /** ジョブ実行ログ */
    private String jobLog;

    /** ジョブ情報用コンボボックスデータ */
    private List<SelectItem> jobInfoComboList;

    /** ジョブ一覧データ */
    private List<JobResultDto> jobList;

    /** hidden値 初期化フラグ */
    private String hidInitFlag;

    /**ユーザカラム詳細情報Service */
    private UserColumnInfoService userColumnInfoService;

    /**テーブルID */
    private String tableId;

///////////////////////////////////////////////////////////////////////////////
// メソッド

///////////////////////////////////////////////////////////////////////////////
// コンストラクタ
    public JobResultManager() {
        // Every new instance starts with an empty search result.
        clear();
    }

    /**
     * methodName : clear()<br>
     * <br>
     * <p>説明 : jsfページ呼出契機で使用するパラメータを初期化します. </p>
     */
    private void clear() {
        // The constructor and setSearchResult are the only places in this class that write
        // searchResult.
        this.searchResult = new SearchResult(0);
    }

///////////////////////////////////////////////////////////////////////////////
// ビジネスメソッド

    /**
     * methodName : referJobList()<br>
     * <br>
     *<p>説明 : ジョブ実行結果情報画面のを表示するメソッドです.
     * ジョブ実行結果情報画面の表示に必要なジョブ情報抽出サービスを呼出す.</p>
     * @return ジョブ一覧画面遷移名（定数）
     */
    public String referJobList() {
        LogWriter.methodStart();
        try {
            // The table ID has to be set before the column lookup on the next line, because that
            // lookup reads this.tableId; the visible columns it returns are handed to
            // AbstractManager.setUserColumn.
            setTableId(WNT009_TABLEID);
            super.setUserColumn(
                    userColumnInfoService.referVisibleColumnList(userInfo, this.tableId));
            // A ServiceException from this call or from the column lookup sets jobList to null and
            // shows the service's message; any other exception leaves jobList as it was and shows
            // message 10000006.
            this.jobList = this.jobResultService.referJobList(
                    this.userInfo, this.jobResultDto, this.cond);

        } catch (ServiceException e) {
            FacesUtils.addErrorMessage(e.getMessage());
            this.jobList = null;
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1));

            return "jobList";
        }

        LogWriter.methodEnd();
        // The list page's outcome is returned after success and after each kind of failure alike.
        return "jobList";
    }

    /**
     * methodName : referJobListRefresh()<br>
     * <br>
     *<p>説明 : ジョブ実行結果情報画面のを表示するメソッドです.
     * ジョブ実行結果情報画面の表示に必要なジョブ情報抽出サービスを呼出す.</p>
     * @return ジョブ一覧画面遷移名（定数）
     */
    public String referJobListRefresh() {
        LogWriter.methodStart();
        try {
            setTableId(WNT009_TABLEID);
            super.setUserColumn(
                    userColumnInfoService.referVisibleColumnList(userInfo, this.tableId));
            // Only the exact value "1" enters the block below; null or any other value skips it.
            String initFlag = this.hidInitFlag;
            String agentName = "";
            String networkId = "";
            String scheduleDay = "";
            String totalJobCount = "";

            // 初期化時の場合
            if ("1".equals(initFlag)) {
                // キー情報の退避
                agentName = this.jobResultDto.getAgentName();
                networkId = this.jobResultDto.getNetworkId();
                scheduleDay = this.jobResultDto.getScheduleDay();
                totalJobCount = this.jobResultDto.getTotalJobCount();

                this.jobResultDto.setAgentName(agentName);
                this.jobResultDto.setNetworkId(networkId);
                this.jobResultDto.setScheduleDay(scheduleDay);
                this.jobResultDto.setTotalJobCount(totalJobCount);
            }

            //ジョブ実行結果情報更新処理 ジョブ情報取得
            try {
                // A ServiceException from the refresh is swallowed, so the list below is still
                // read; other exceptions go to the outer handlers and the list is not read.
                this.jobResultService.refreshJobInfo(
                        this.userInfo, this.jobResultDto);
            } catch (ServiceException e) {
            }

            // Same query as in referJobList, and it uses the same jobResultDto and cond.
            this.jobList = this.jobResultService.referJobList(
                    this.userInfo, this.jobResultDto, this.cond);

        } catch (ServiceException e) {
            FacesUtils.addErrorMessage(e.getMessage());
            this.jobList = null;
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1));

            return "jobListRefresh";
        }

        LogWriter.methodEnd();
        // Returns a different outcome from referJobList, so the navigation rules can tell a
        // refresh apart from a first display.
        return "jobListRefresh";
    }

    /**
     * methodName : referJobChat()<br>
     * <br>
     *<p>説明 : ジョブ実行結果情報画面のを表示するメソッドです.
     * ジョブ実行結果情報画面の表示に必要なジョブ情報抽出サービスを呼出す.</p>
     * @return ジョブ実行状況監視画面パス
     */
    public String referJobChat(){
        LogWriter.methodStart();
        try{
            // The service gives the chart data at index 0 and the special-line data at index 1,
            // and both go into request attributes for the chart page. A null or too-short array
            // throws, and the general handler then sets neither attribute.
            String[] jobCharArray = this.jobResultService.referJobChart(
                    this.userInfo, this.jobResultDto, this.cond);
            FacesUtils.setRequest("chartData", jobCharArray[0]);
            FacesUtils.setRequest("specialLine", jobCharArray[1]);
        } catch (ServiceException e) {
            FacesUtils.addErrorMessage(e.getMessage());
            // On a service error both attributes are set to null, so the page receives no chart
            // data.
            FacesUtils.setRequest("chartData", null);
            FacesUtils.setRequest("specialLine", null);
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1));

            return "jobChat";

        }

        LogWriter.methodEnd();
        return "jobChat";

    }

    /**
     * methodName : referJobChatRefresh()<br>
     * <br>
     *<p>説明 : ジョブ実行結果情報画面のを表示するメソッドです.
     * ジョブ実行結果情報画面の表示に必要なジョブ情報抽出サービスを呼出す.</p>
     * @return ジョブ実行状況監視画面パス
     */
    public String referJobChatRefresh(){
        LogWriter.methodStart();
        try{
            //ジョブ実行結果情報更新処理 ジョブ情報取得
            try {
                // As in referJobListRefresh, a failed refresh is ignored and the chart is still
                // read after it.
                this.jobResultService.refreshJobInfo(
                        this.userInfo, this.jobResultDto);
            } catch (ServiceException e) {
            }

            String[] jobCharArray = this.jobResultService.referJobChart(
                    this.userInfo, this.jobResultDto, this.cond);
            // Attribute names must match those the chart page reads, and they are the same as in
            // referJobChat.
            FacesUtils.setRequest("chartData", jobCharArray[0]);
            FacesUtils.setRequest("specialLine", jobCharArray[1]);
        } catch (ServiceException e) {
            FacesUtils.addErrorMessage(e.getMessage());
            FacesUtils.setRequest("chartData", null);
            FacesUtils.setRequest("specialLine", null);
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1));

            return "jobChatRefresh";

        }

        LogWriter.methodEnd();
        return "jobChatRefresh";

    }

    /**
     * methodName : referJobDetail()<br>
     * <br>
     * <p>説明 : ジョブ実行結果情報画面のを表示するメソッドです.
     * ジョブ実行結果情報画面の表示に必要なジョブ情報抽出サービスを呼出す.</p>
     * @return ジョブ詳細情報画面遷移名（定数）
     */
    public String referJobDetail() {
        LogWriter.methodStart();
        try {
            // A null detail makes the getters below throw; the general handler then sets
            // jobDetailDto to null and shows message 10000006 through ErrorMessage.getMessage.
            this.jobDetailDto = this.jobResultService.referJobDetail(this.userInfo,
                    this.jobResultDto, this.cond);

            // Fresh converters are made on each call and are passed null for the faces context and
            // the component.
            TimeConverter timeConverter = new TimeConverter();
            DateConverter dateConverter = new DateConverter();
            // The detail's date and time strings are parsed by the converters and stored in
            // jobResultDto as the text of the resulting objects. If a converter throws or returns
            // null, copying stops there, later fields keep their old values and jobDetailDto is
            // set to null.
            jobResultDto.setJobStartDate(dateConverter.getAsObject(
                null, null, this.jobDetailDto.getJobStartDate()).toString());
            jobResultDto.setJobStartTime(timeConverter.getAsObject(
                null, null, this.jobDetailDto.getJobStartTime()).toString());

            // These fields go into jobResultDto, which referScript and referJobLog later send to
            // the service to pick the job.
            jobResultDto.setJobName(this.jobDetailDto.getJobName());
            jobResultDto.setJobNumber(this.jobDetailDto.getJobNumber());
            jobResultDto.setJobLibrary(this.jobDetailDto.getJobLibrary());
            jobResultDto.setExecSysQpr(this.jobDetailDto.getExecSysQpr());
            jobResultDto.setMonitorId(this.jobDetailDto.getMonitorId());

        } catch (ServiceException e) {
            FacesUtils.addErrorMessage(e.getMessage());
            this.jobDetailDto = null;

        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getMessage(10000006L));
            this.jobDetailDto = null;
        }

        LogWriter.methodEnd();
        // The outcome is the same whether or not the detail loaded; after a failure the page
        // receives a null jobDetailDto.
        return "jobDetail";
    }

    /**
     * methodName : referScript()<br>
     * <br>
     * <p>説明 : ジョブ詳細情報画面スクリプトタブを表示するメソッドです.
     * スクリプトタブタイトルを押下後の表示に必要なパラメータをセットします</p>
     * @return スクリプト表示画面遷移名（定数）
     */
    public String referScript() {
        LogWriter.methodStart();
        try {
            // Reads using whatever key fields jobResultDto holds at the time, such as those
            // referJobDetail copied; any failure sets script to null.
            this.script = this.jobResultService.referScript(this.userInfo, this.jobResultDto);
        } catch (ServiceException e) {
            FacesUtils.addErrorMessage(e.getMessage());
            this.script = null;
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1));
            this.script = null;
        }

        LogWriter.methodEnd();
        return "script";
    }

    /**
     * methodName : referJobLog()<br>
     * <br>
     * <p>説明 : ジョブ詳細情報画面ジョブログタブを表示するメソッドです.
     * ジョブログタブタイトルを押下後の表示に必要なパラメータをセットします</p>
     * @return ジョブログ表示画面遷移名（定数）
     */
    public String referJobLog() {
        LogWriter.methodStart();
        try {
            // A null log from the service fails at replace below and ends in the general handler
            // with jobLog set to null.
            this.jobLog = this.jobResultService.referJobLog(
                this.userInfo, this.jobResultDto);

            // ナル文字の除去
            char cNull = 0x00;
            char cSpace = 0x20;
            // Every NUL character (0x00) becomes a space (0x20), so a log "A\0B" turns into "A B"
            // and its length stays the same.
            this.jobLog = this.jobLog.replace(cNull, cSpace);

        } catch (ServiceException e) {
            FacesUtils.addErrorMessage(e.getMessage());
            this.jobLog = null;
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1));
            this.jobLog = null;
        }

        LogWriter.methodEnd();
        return "jobLog";
    }
///////////////////////////////////////////////////////////////////////////////
// getters & setters
    /**
     * <p>PageformのCond情報を戻します。 </p>
     * @return cond Pageformから取得するコンディション情報
     */
    public Condition getCond() {
        return cond;
    }

    /**
     * <p>PageformのCond情報をセットします。 </p>
     * @param cond Pageformから取得するコンディション情報
     */
    public void setCond(Condition cond) {
        // Replacing cond changes the data sent with every later list, chart and detail call.
        this.cond = cond;
    }

    /**
     * <p>検索結果情報を戻します。 </p>
     * @return 検索結果
     */
    public SearchResult getSearchResult() {
        return searchResult;
    }

    /**
     * <p>検索結果情報をセットします。 </p>
     * @param searchResult 検索結果
     */
    public void setSearchResult(SearchResult searchResult) {
        this.searchResult = searchResult;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public JobResultDto getJobResultDto() {
        return jobResultDto;
    }

    public void setJobResultDto(JobResultDto jobResultDto) {
        // Replacing the DTO drops what referJobDetail copied into it; later script and log calls
        // then use the new object.
        this.jobResultDto = jobResultDto;
    }

    public JobResultService getJobResultService() {
        return jobResultService;
    }

    public void setJobResultService(JobResultService jobResultService) {
        // Must be set before any business method; if it is null, those methods fail into their
        // general handlers.
        this.jobResultService = jobResultService;
    }

    public JobResultDto getJobDetailDto() {
        return jobDetailDto;
    }

    public void setJobDetailDto(JobResultDto jobDetailDto) {
        this.jobDetailDto = jobDetailDto;
    }

    public String getScript() {
        return script;
    }

    public void setScript(String script) {
        this.script = script;
    }

    public String getJobLog() {
        return jobLog;
    }

    public void setJobLog(String jobLog) {
        this.jobLog = jobLog;
    }

    public List<SelectItem> getJobInfoComboList() {
        return jobInfoComboList;
    }

    public void setJobInfoComboList(List<SelectItem> jobInfoComboList) {
        this.jobInfoComboList = jobInfoComboList;
    }

    public List<JobResultDto> getJobList() {
        return jobList;
    }

    public void setJobList(List<JobResultDto> jobList) {
        this.jobList = jobList;
    }

    public String getHidInitFlag() {
        return hidInitFlag;
    }

    public void setHidInitFlag(String hidInitFlag) {
        // Set from the page's hidden field before referJobListRefresh runs; only "1" changes the
        // path it takes.
        this.hidInitFlag = hidInitFlag;
    }

    public String getSelectedChartRate() {
        return selectedChartRate;
    }

    public void setSelectedChartRate(String selectedChartRate) {
        this.selectedChartRate = selectedChartRate;
    }

    public void setUserColumnInfoService(
            UserColumnInfoService userColumnInfoService) {
        // Must be set before referJobList or referJobListRefresh, since both call it first.
        this.userColumnInfoService = userColumnInfoService;
    }

    /**
     * @return テーブルID
     */
    public String getTableId() {
        return tableId;
    }

    /**
     * @param tableId テーブルID
     */
    public void setTableId(String tableId) {
        // referJobList and referJobListRefresh overwrite this with wnt009 each time they run, so a
        // value set here lasts only until the next of those calls.
        this.tableId = tableId;
    }



}
