/*
 * Backs the simulation screens: it lists simulation history, loads the agent-name choices, starts
 * a simulation, shows per-network execution times and updates them one at a time or from an
 * uploaded CSV, and exports them as a CSV download. The page fills the select* fields, and each
 * action copies them into the nested DTOs of simulationDto and one of four Condition objects
 * before calling simulationService with userInfo. Results stay in SearchResult fields between
 * requests, so the order of calls matters. referSimulationDemandList must fill agentNameResult
 * before getAgentNameList can offer choices. referExecuteTimeList must run before the single
 * update, the upload and the export, because they read executeTimeList and exportTimeList. Every
 * action returns a fixed outcome name, whether it succeeds or fails, and reports problems through
 * error messages or the RESULT_MESSAGE request attribute.
 */
package bsp.auto.managed.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dto.NetworkExecuteTimeInfoDto;
import bsp.auto.dto.SimulateDemandDto;
import bsp.auto.dto.SimulationDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SortField;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.admin.SimulationService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.myfaces.custom.fileupload.UploadedFile;

/**
 * 
 *  画面操作によってビジネス処理を呼び出す。
 *
 */

public class SimulationManager extends AbstractManager {

    /**
     * Empty string used as the start value of built strings and as the blank test for
     * execution-time input.
     */
    private static final String BLANK_SPACE = "";
    // 改行
    private static final String SINGLE_SPACE = "\n";
    // カンマ変数
    private static final String COMMA = ",";
    // スペース固定幅（エージェント名用）
    private static final String SPACE16 = "                ";
    // 1ページ
    private static final int ONE_PAGE = 0;

    /**
     * Injected through setSimulationService; every action calls it together with userInfo, so both
     * must be set before any action runs.
     */
    private SimulationService simulationService;

    /**
     * Holds the nested DTOs (simulate demand, network result, network execute time info) that the
     * actions fill from the selections and pass as key or column DTOs; it is shared across
     * actions, so values set by one action remain for the next.
     */
    private SimulationDto simulationDto = new SimulationDto();

    /**
     * Search condition for referSimulationDemandList only; that method forces its page count to 0
     * on every call.
     */
    private Condition cond = new Condition(1, 0, new SimulationDto(),
            new SimulationDto());

    /**
     * Paging and sort state for the history list; its page count is taken from the user profile
     * only while it is still 0, and kept on later calls.
     */
    private Condition historyCond = new Condition(1, 0, new SimulationDto(),
            new SimulationDto());

    /**
     * Used by updateSingleExecuteTime to reread the selected network row just before updating it;
     * its page count is set to 0 each time.
     */
    private Condition singleCond = new Condition(1, 0, new SimulationDto(),
            new SimulationDto());

    /**
     * Paging and sort state for the execution-time list; referExecuteTimeList sets its page count
     * to 0 for the export fetch and then puts the saved value back.
     */
    private Condition executeTimeCond = new Condition(1, 0, new SimulationDto(),
            new SimulationDto());

    /**
     * Filled by referSimulationHistoryList; when the service throws, the previous result stays in
     * place.
     */
    private SearchResult simulateListResult;

    /**
     * Rows of SimulateDemandDto from referSimulationDemandList, read by getAgentNameList to build
     * the drop-down.
     */
    private SearchResult agentNameResult;

    /**
     * Page of execution times currently on screen; the update actions use it as the "old" snapshot
     * when checking for changes made elsewhere.
     */
    private SearchResult executeTimeList;

    /**
     * All execution-time rows, fetched with page count 0, and written out by csvExport.
     */
    private SearchResult exportTimeList;

    /**
     * Rebuilt from agentNameResult on each getter call whenever the page list is not null.
     */
    private List<SelectItem> agentNameList;

    // エージェント名
    private String selectAgentName = "";
    // テストスケジュール日付
    private String selectScheduleDay = "";
    // シミュレーションID
    private String selectExecuteId = "";
    // シミュレーション日付
    private String selectEstimateDate = "";
    // シミュレーション時間
    private String selectEstimateTime = "";
    // ネットワークID
    private String selectNetworkId = "";
    // ネットワーク実行時間
    private String selectExecuteTime = "";
    // 実行時間一覧
    private String executeTimeUpdList = "";

    // ソート項目テーマ
    private String sortKey = "estimateDateTime";
    // 順序
    private int sortType = 1;
    // ソート項目テーマ
    private String sortKeyProcess = "networkId";
    // 順序
    private int sortTypeProcess = 0;
    // ソートしたソート項目テーマ
    private String headerClicked = "";
    // CSVファイル
    private UploadedFile myFile;

    // ユーザ情報
    private UserInfo userInfo;

    /**
     * Set only by referExecuteTimeList: 1 when the current page has rows, otherwise 0. The
     * accessors are named ...Flag, so the bean property is executeTimeListDataFlag, not the field
     * name.
     */
    private int executeTimeListDataFlg = 0; // 0:データなし
                                            // 1:データあり

    public int getExecuteTimeListDataFlag() {
        return executeTimeListDataFlg;
    }

    public void setExecuteTimeListDataFlag(int executeTimeListDataFlag) {
        this.executeTimeListDataFlg = executeTimeListDataFlag;
    }

    /**
     * 項目表示機能 ユーザ列情報サービス（注入）
     */
    private UserColumnInfoService userColumnInfoService;

    /**
     * 項目表示機能 テーブルID定義
     */
    private static final String SIMULATION_LIST_TABLEID = "msv004";
    /**
     * Passed to referVisibleColumnList to load the user's visible columns; referExecuteTimeList
     * and simulationStart both use the second id.
     */
    private static final String PROCESS_TIME_LIST_TABLEID = "msv00411";

    public void setUserColumnInfoService(
            UserColumnInfoService userColumnInfoService) {
        this.userColumnInfoService = userColumnInfoService;
    }

    /**
     * @return simulationService
     */

    public SimulationService getSimulationService() {
        return simulationService;
    }

    /**
     * @param simulationService
     */
    public void setSimulationService(SimulationService simulationService) {
        this.simulationService = simulationService;
    }

    /**
     * 
     * @return simulationDto
     */
    public SimulationDto getSimulationDto() {
        return this.simulationDto;
    }

    /**
     * 
     * @param simulationDto
     */
    public void setSimulationDto(SimulationDto simulationDto) {
        this.simulationDto = simulationDto;
    }

    /**
     * 
     * @return cond
     */
    public Condition getCond() {
        return this.cond;
    }

    /**
     * 
     * @param cond
     */
    public void setCond(Condition cond) {
        this.cond = cond;
    }

    /**
     * 
     * @return historyCond
     */
    public Condition getHistoryCond() {
        return this.historyCond;
    }

    /**
     * 
     * @param historyCond
     */
    public void setHistoryCond(Condition historyCond) {
        this.historyCond = historyCond;
    }

    /**
     * 
     * @return singleCond
     */
    public Condition getSingleCond() {
        return this.singleCond;
    }

    /**
     * 
     * @param singleCond
     */
    public void setSingleCondCond(Condition singleCond) {
        // The setter name does not match getSingleCond, so under JavaBeans naming it defines a
        // separate write-only property singleCondCond, and singleCond is read-only from the page.
        this.singleCond = singleCond;
    }

    /**
     * 
     * @return executeTimeCond
     */
    public Condition getExecuteTimeCond() {
        return this.executeTimeCond;
    }

    /**
     * 
     * @param executeTimeCond
     */
    public void setExecuteTimeCond(Condition executeTimeCond) {
        this.executeTimeCond = executeTimeCond;
    }

    /**
     * @return simulateListResult
     * @throws ServiceException
     */
    public SearchResult getSimulateListResult() throws ServiceException {
        // Declares ServiceException but only returns the stored field; the search itself happens
        // in referSimulationHistoryList.
        return this.simulateListResult;
    }

    /**
     * 
     * @param searchResult
     *            the simulateListResult to set
     */
    public void setSimulateListResult(SearchResult searchResult) {
        this.simulateListResult = searchResult;
    }

    /**
     * 
     * @return agentNameResult
     */
    public SearchResult getAgentNameResult() {
        return agentNameResult;
    }

    /**
     * 
     * @param agentNameResult
     */
    public void setAgentNameResult(SearchResult agentNameResult) {
        this.agentNameResult = agentNameResult;
    }

    /**
     * 
     * @return executeTimeList
     */
    public SearchResult getExecuteTimeList() {
        return executeTimeList;
    }

    /**
     * 
     * @param executeTimeList
     */
    public void setExecuteTimeList(SearchResult executeTimeList) {
        this.executeTimeList = executeTimeList;
    }

    /**
     * 
     * @return exportTimeList
     */
    public SearchResult getExportTimeList() {
        return exportTimeList;
    }

    /**
     * 
     * @param exportTimeList
     */
    public void setExportTimeList(SearchResult exportTimeList) {
        this.exportTimeList = exportTimeList;
    }

    /**
     * 
     * @return エージェント名選択リスト
     */
    public List<SelectItem> getAgentNameList() {
        // Converts the rows in agentNameResult into SelectItems on every call, so the list
        // reflects the latest referSimulationDemandList result.
        LogWriter.methodStart();
        try {
            // prepare enum list from DB
            List<SimulateDemandDto> agentNameListFromDB = agentNameResult
                    .getPageList();
            // The select item value is the agent name, which the actions read as selectAgentName.
            // An empty result still yields one blank entry
            // so the list is never empty. A null page list returns the previously built list
            // unchanged.
            if (agentNameListFromDB != null) {
                int listLength = agentNameListFromDB.size();

                // build result list
                agentNameList = new ArrayList<SelectItem>();

                // This first item is used only in the empty case; the loop below makes its own
                // items.
                SelectItem item = new SelectItem();

                // set blank with 0 when no data exist in DB
                if (listLength == 0) {
                    item.setValue("");
                    item.setLabel("");
                    agentNameList.add(item);

                    return agentNameList;
                }

                // add value to list by DB content
                for (int i = 0; i < listLength; i++) {
                    // Each row gets its own SelectItem so entries do not share one instance; value
                    // and label are both the agent name.
                    item = new SelectItem();
                    item.setValue(agentNameListFromDB.get(i).getAgentName());
                    item.setLabel(agentNameListFromDB.get(i).getAgentName());
                    agentNameList.add(item);
                }
            }

            LogWriter.methodEnd();
            return agentNameList;
        } catch (Exception ex) {
            // Failures here give an empty list to the caller and leave the agentNameList field as
            // it was.
            LogWriter.exception(ex);

            // generic catch: catch other runtime exceptions
            String errorMessage = ex.getMessage();
            // Chooses the message by searching the exception text for the data-access exception
            // names; if getMessage returns null, indexOf throws out of this handler.
            if (errorMessage.indexOf("DataAccessResourceFailureException") > 0
                    || errorMessage.indexOf("SQLException") > 0) {
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                        10100004L, 2L));
            } else {
                FacesUtils
                        .setRequest(
                                "RESULT_MESSAGE",
                                ErrorMessage
                                        .getErrorMessage(
                                                10000006L,
                                                1L));
            }

            // A fresh empty list, so the drop-down shows no choices after an error.
            return new ArrayList<SelectItem>();
        }
    }

    /**
     * 
     * @param agentNameList
     */
    public void setAgentNameList(List<SelectItem> agentNameList) {
        this.agentNameList = agentNameList;
    }

    /**
     * 
     * @return selectAgentName
     */
    public String getSelectAgentName() {
        return selectAgentName;
    }

    /**
     * 
     * @param selectAgentName
     */
    public void setSelectAgentName(String selectAgentName) {
        this.selectAgentName = selectAgentName;
    }

    /**
     * 
     * 
     * @return selectScheduleDay
     */
    public String getSelectScheduleDay() {
        return selectScheduleDay;
    }

    /**
     * 
     * @param selectScheduleDay
     */
    public void setSelectScheduleDay(String selectScheduleDay) {
        this.selectScheduleDay = selectScheduleDay;
    }

    /**
     * 
     * 
     * @return selectExecuteId
     */
    public String getSelectExecuteId() {
        return selectExecuteId;
    }

    /**
     * 
     * @param selectExecuteId
     */
    public void setSelectExecuteId(String selectExecuteId) {
        this.selectExecuteId = selectExecuteId;
    }

    /**
     * 
     * 
     * @return selectEstimateDate
     */
    public String getSelectEstimateDate() {
        return selectEstimateDate;
    }

    /**
     * 
     * @param selectEstimateDate
     */
    public void setSelectEstimateDate(String selectEstimateDate) {
        this.selectEstimateDate = selectEstimateDate;
    }

    /**
     * 
     * 
     * @return selectEstimateTime
     */
    public String getSelectEstimateTime() {
        return selectEstimateTime;
    }

    /**
     * 
     * @param selectEstimateTime
     */
    public void setSelectEstimateTime(String selectEstimateTime) {
        this.selectEstimateTime = selectEstimateTime;
    }

    /**
     * 
     * 
     * @return selectNetworkId
     */
    public String getSelectNetworkId() {
        return selectNetworkId;
    }

    /**
     * 
     * @param selectNetworkId
     */
    public void setSelectNetworkId(String selectNetworkId) {
        this.selectNetworkId = selectNetworkId;
    }

    /**
     * 
     * 
     * @return selectExecuteTime
     */
    public String getSelectExecuteTime() {
        return selectExecuteTime;
    }

    /**
     * 
     * @param selectExecuteTime
     */
    public void setSelectExecuteTime(String selectExecuteTime) {
        this.selectExecuteTime = selectExecuteTime;
    }

    /**
     * 
     * 
     * @return executeTimeUpdList
     */
    public String getExecuteTimeUpdList() {
        return executeTimeUpdList;
    }

    /**
     * 
     * @param executeTimeUpdList
     */
    public void setExecuteTimeUpdList(String executeTimeUpdList) {
        this.executeTimeUpdList = executeTimeUpdList;
    }

    /**
     * 
     * @return sortKey
     */
    public String getSortKey() {
        return sortKey;
    }

    /**
     * 
     * 
     * @param sortKey
     */
    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    /**
     * 
     * @return sortType
     */
    public int getSortType() {
        return sortType;
    }

    /**
     * 
     * @param sortType
     */
    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    /**
     * 
     * @return sortKeyProcess
     */
    public String getSortKeyProcess() {
        return sortKeyProcess;
    }

    /**
     * 
     * 
     * @param sortKeyProcess
     */
    public void setSortKeyProcess(String sortKeyProcess) {
        this.sortKeyProcess = sortKeyProcess;
    }

    /**
     * 
     * @return sortTypeProcess
     */
    public int getSortTypeProcess() {
        return sortTypeProcess;
    }

    /**
     * 
     * @param sortTypeProcess
     */
    public void setSortTypeProcess(int sortTypeProcess) {
        this.sortTypeProcess = sortTypeProcess;
    }

    /**
     * 
     * @return headerClicked
     */
    public String getHeaderClicked() {
        return headerClicked;
    }

    /**
     * 
     * 
     * @param headerClicked
     */
    public void setHeaderClicked(String headerClicked) {
        this.headerClicked = headerClicked;
    }

    /**
     * 
     * 
     * @return myFile
     */
    public UploadedFile getMyFile() {
        return myFile;
    }

    /**
     * 
     * @param myFile
     */
    public void setMyFile(UploadedFile myFile) {
        this.myFile = myFile;
    }

    /**
     * コンストラクタ
     */
    public SimulationManager() {
        // Calls init so that all result fields are non-null before the first action or getter
        // reads them.
        init();
    }

    /**
     * @return 変更後の userInfo
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * @param userInfo
     *            変更後の userInfo
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * 初期化処理
     */
    private void init() {
        // Each result starts as a SearchResult built with ONE_PAGE, so getPageList can be called
        // before any search.
        simulateListResult = new SearchResult(ONE_PAGE);
        agentNameResult = new SearchResult(ONE_PAGE);
        executeTimeList = new SearchResult(ONE_PAGE);
        exportTimeList = new SearchResult(ONE_PAGE);
        // The argument is an initial capacity of 0, so this is just an empty list.
        agentNameList = new ArrayList<SelectItem>(ONE_PAGE);
    }

    /**
     * シミュレーション一覧画面更新
     * 
     * @return 遷移画面名
     */
    @SuppressWarnings("unchecked")
    public String referSimulationHistoryList() {
        LogWriter.methodStart();
        try {
            // A page count of 0 means no page size has been chosen yet, so the user profile's list
            // size is used on the first call; a page size set later through the condition is kept.
            int pCount = historyCond.getPageCount();
            if (pCount == 0) {
                historyCond.setPageCount(userInfo.getUserProfile()
                        .getDisplistNum());
            }

            // Tells the search which columns to return, taken from the simulate demand DTO.
            historyCond.setColumnDto(simulationDto.getSimulateDemandDto());

            ArrayList<SortField> sortKeyList = historyCond.getSortKeyList();
            // Cleared first so sort fields from an earlier call do not pile up.
            sortKeyList.clear();
            // estimateDateTime is not sent as a field but split into two sort fields with the same
            // direction: sortKey estimateDateTime with sortType 1 gives estimateDate/1 then
            // estimateTime/1.
            if ("estimateDateTime".equals(sortKey)) {
                SortField agentSort = new SortField("estimateDate", sortType);
                sortKeyList.add(agentSort);
                agentSort = new SortField("estimateTime", sortType);
                sortKeyList.add(agentSort);
            } else {
                SortField agentSort = new SortField(sortKey, sortType);
                sortKeyList.add(agentSort);
            }

            try {
                // 項目機能 設定されたカラムの取得（VO）
                super.setUserColumn(userColumnInfoService
                        .referVisibleColumnList(userInfo,
                                SIMULATION_LIST_TABLEID));
                simulateListResult = simulationService
                        .referSimulationHistoryList(userInfo, historyCond);

            } catch (ServiceException e) {
                // Builds a reference exception from code 10200001/1 with the "run" resource text;
                // a service error whose message equals it is not shown, and any other service
                // error is shown.
                String[] param = new String[] { FacesUtils
                        .getMessageResource("run") };
                ServiceException e2 = new ServiceException(
                        10200001L, 1L, param, 0L, null);
                if (!e2.getMessage().equals((e.getMessage()))) {
                    FacesUtils.addErrorMessage(e.getMessage());
                }
            }

            // Runs even after a service error, so it tests whatever result is left in
            // simulateListResult, possibly the one from an earlier call.
            if (simulateListResult.getPageList() == null
                    || simulateListResult.getPageList().size() == 0) {
                FacesUtils.addErrorMessage(ErrorMessage
                        .getMessage(6L));
            }

            LogWriter.methodEnd();
            return "simulateHistoryList";
        } catch (Exception ex) {
            LogWriter.exception(ex);

            // generic catch: catch other runtime exceptions
            String errorMessage = ex.getMessage();
            // Same message choice as in getAgentNameList, but both cases are added as error
            // messages.
            if (errorMessage.indexOf("DataAccessResourceFailureException") > 0
                    || errorMessage.indexOf("SQLException") > 0) {
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                        10100004L, 2L));
            } else {
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                        10000006L, 1L));
            }

            return "simulateHistoryList";
        }
    }

    /**
     * エージェント名とテストスケジュール日付選択画面更新
     * 
     * @return 遷移画面名
     */
    public String referSimulationDemandList() {
        LogWriter.methodStart();
        try {
            // Page count 0 is the value referExecuteTimeList uses to fetch every row, so the
            // demand list is never paged.
            cond.setPageCount(0);

            cond.setColumnDto(simulationDto.getSimulateDemandDto());

            try {
                // This result feeds getAgentNameList; on a service error the previous
                // agentNameResult is kept.
                agentNameResult = simulationService.referSimulationDemandList(
                        userInfo, cond);
            } catch (ServiceException e) {
                // Same suppression of the reference message as in referSimulationHistoryList.
                String[] param = new String[] { FacesUtils
                        .getMessageResource("run") };
                ServiceException e2 = new ServiceException(
                        10200001L, 1L, param, 0L, null);
                if (!e2.getMessage().equals((e.getMessage()))) {
                    FacesUtils.addErrorMessage(e.getMessage());
                }
            }

            LogWriter.methodEnd();
            return "simulateRequest";
        } catch (Exception ex) {
            LogWriter.exception(ex);

            // generic catch: catch other runtime exceptions
            String errorMessage = ex.getMessage();
            if (errorMessage.indexOf("DataAccessResourceFailureException") > 0
                    || errorMessage.indexOf("SQLException") > 0) {
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                        10100004L, 2L));
            } else {
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                        10000006L, 1L));
            }

            return "simulateRequest";
        }
    }

    /**
     * ネットワーク実行時間一覧画面更新
     * 
     * @return 遷移画面名
     */

    public String referExecuteTimeList() {
        LogWriter.methodStart();
        try {
            // Same lazy page size as the history list: the profile value is used only while the
            // count is 0.
            int pCount = executeTimeCond.getPageCount();
            if (pCount == 0) {
                executeTimeCond.setPageCount(userInfo.getUserProfile()
                        .getDisplistNum());
            }

            executeTimeCond.setColumnDto(simulationDto
                    .getNetworkExecuteTimeInfoDto());

            // エージェント名
            simulationDto.getNetworkResultDto().setAgentName(selectAgentName);
            // Converts a yyyy/MM/dd selection to yyyyMMdd for the key DTO; an eight-digit value
            // passes through unchanged.
            String sSchDay = dateConverter(selectScheduleDay);
            // テストスケジュール日付
            simulationDto.getNetworkResultDto().setScheduleDay(sSchDay);

            // Only one sort field is used here, taken from sortKeyProcess and sortTypeProcess
            // (networkId and 0 by default).
            ArrayList<SortField> sortKeyList = executeTimeCond.getSortKeyList();
            sortKeyList.clear();
            SortField executeTimeSort = new SortField(sortKeyProcess,
                    sortTypeProcess);
            sortKeyList.add(executeTimeSort);

            // The network result DTO, now holding agent name and schedule day, becomes the search
            // key.
            executeTimeCond.setKeyDto(simulationDto.getNetworkResultDto());

            try {
                // 項目機能 設定されたカラムの取得（VO）
                super.setUserColumn(userColumnInfoService
                        .referVisibleColumnList(userInfo,
                                PROCESS_TIME_LIST_TABLEID));

                // First fetch uses the display page count and fills the on-screen list.
                executeTimeList = simulationService.referExecuteTimeList(
                        userInfo, executeTimeCond);

                // CSV出力用に全件を取得する
                int pageCount = executeTimeCond.getPageCount();
                // Page count 0 fetches all rows for exportTimeList; the saved value is put back so
                // the next screen refresh pages as before.
                executeTimeCond.setPageCount(ONE_PAGE);
                exportTimeList = simulationService.referExecuteTimeList(
                        userInfo, executeTimeCond);
                executeTimeCond.setPageCount(pageCount);

            } catch (ServiceException e) {
                // The text is put in RESULT_MESSAGE only when it differs from the reference
                // message, but it is added as an error message in both cases.
                String[] param = new String[] { FacesUtils
                        .getMessageResource("run") };
                ServiceException e2 = new ServiceException(
                        10200001L, 1L, param, 0L, null);
                if (!e2.getMessage().equals((e.getMessage()))) {
                    FacesUtils.setRequest("RESULT_MESSAGE", e.getMessage());
                }
                FacesUtils.addErrorMessage(e.getMessage());
            }

            // Drives the data flag and the no-data message from the paged list, not from
            // exportTimeList.
            if (executeTimeList.getPageList() != null
                    && executeTimeList.getPageList().size() != 0) {
                setExecuteTimeListDataFlag(1);
            } else {
                setExecuteTimeListDataFlag(0);
                FacesUtils.addErrorMessage(ErrorMessage
                        .getMessage(6L));
            }

            LogWriter.methodEnd();
            return "processTimeUpdate";
        } catch (Exception ex) {
            LogWriter.exception(ex);

            // generic catch: catch other runtime exceptions
            String errorMessage = ex.getMessage();
            if (errorMessage.indexOf("DataAccessResourceFailureException") > 0
                    || errorMessage.indexOf("SQLException") > 0) {
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                        10100004L, 2L));
            } else {
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                        10000006L, 1L));
            }

            return "processTimeUpdate";
        }
    }

    /**
     * 単一ネットワーク実行時間更新画面更新
     * 
     * @return 遷移画面名
     */

    public String updateSingleExecuteTime() {
        LogWriter.methodStart();
        try {
            // ネットワークID
            simulationDto.getNetworkResultDto().setNetworkId(selectNetworkId);
            // エージェント名
            simulationDto.getNetworkResultDto().setAgentName(selectAgentName);

            String sSchDay = dateConverter(selectScheduleDay);

            // テストスケジュール日付
            simulationDto.getNetworkResultDto().setScheduleDay(sSchDay);

            // Holds only the new execution time; simulationDto's network result DTO keeps the key,
            // and the service receives both.
            SimulationDto simulationValue = new SimulationDto();

            // Page count 0 so the reread returns every row matching the key.
            singleCond.setPageCount(ONE_PAGE);
            singleCond.setColumnDto(simulationDto
                    .getNetworkExecuteTimeInfoDto());

            singleCond.setKeyDto(simulationDto.getNetworkResultDto());

            try {

                List<NetworkExecuteTimeInfoDto> oldExecuteList = new ArrayList<NetworkExecuteTimeInfoDto>();
                // The list created on the previous line is replaced at once by the page captured
                // at the last referExecuteTimeList.
                oldExecuteList = executeTimeList.getPageList();

                // 表示中のデータが他で更新されていないか確認する
                if (oldExecuteList != null
                        && simulationService.referSingleExecuteTimeList(
                                userInfo, singleCond) != null
                        && simulationService.referSingleExecuteTimeList(
                                userInfo, singleCond).getPageList() != null) {
                    List<NetworkExecuteTimeInfoDto> newSingleUpdate = new ArrayList<NetworkExecuteTimeInfoDto>();
                    newSingleUpdate = simulationService.referSingleExecuteTimeList(
                            userInfo, singleCond).getPageList();
                    int oldLength = oldExecuteList.size();
                    if (newSingleUpdate != null && newSingleUpdate.size() != 0) {
                        for (int i = 0; i < oldLength; i++) {
                            if (oldExecuteList.get(i).getNetworkId()
                                    .equals(newSingleUpdate.get(0).getNetworkId())
                                    && (!oldExecuteList.get(i)
                                            .getLastUpdateDate().equals(
                                                    newSingleUpdate.get(0)
                                                            .getLastUpdateDate())
                                            || !oldExecuteList.get(i)
                                                    .getLastUpdateTime().equals(
                                                            newSingleUpdate
                                                                    .get(0)
                                                                    .getLastUpdateTime()))) {
                                FacesUtils
                                        .setRequest(
                                                "RESULT_MESSAGE",
                                                ErrorMessage
                                                        .getErrorMessage(10400007L, 1L));
                                return "processTimeUpdate";
                            }
                        }
                    }
                }

                // Left-pads the entered number to four digits with DecimalFormat "0000": "930"
                // becomes "0930", "5" becomes "0005", and "12345" stays "12345". A non-numeric
                // entry throws NumberFormatException into the outer catch.
                String timeFormat = BLANK_SPACE;
                if (!BLANK_SPACE.equals(selectExecuteTime)) {
                    DecimalFormat myFormatter = new DecimalFormat("0000");
                    timeFormat = myFormatter.format(Integer
                            .parseInt(selectExecuteTime));
                }
                // ネットワーク実行時間(更新用)
                simulationValue.getNetworkResultDto().setExecuteTime(timeFormat);

                // When the service returns "noExist", the message names the network id, the
                // selection is cleared and the list is reloaded before returning.
                String updateStatus = simulationService.updateSingleExecuteTime(
                        userInfo, simulationValue.getNetworkResultDto(),
                        simulationDto.getNetworkResultDto());
                if ("noExist".equals(updateStatus)) {
                    FacesUtils.setRequest(
                            "RESULT_MESSAGE",
                            ErrorMessage
                                    .getErrorMessage(
                                            10400004L, 1L,
                                            selectNetworkId));
                    selectNetworkId = "";
                    referExecuteTimeList();
                    return "processTimeUpdate";

                } else {
                    // Reloads so that executeTimeList and exportTimeList show the new value;
                    // referExecuteTimeList may add its own messages.
                    referExecuteTimeList();
                }
            } catch (ServiceException e) {
                // A service error returns without reloading, so the screen keeps the old list.
                FacesUtils.setRequest("RESULT_MESSAGE", e.getMessage());
                return "processTimeUpdate";
            }

            // Set only when the update path reaches the end without an early return.
            FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
                    .getMessage(10400022L));

            LogWriter.methodEnd();
            return "processTimeUpdate";
        } catch (Exception ex) {
            LogWriter.exception(ex);

            // generic catch: catch other runtime exceptions
            String errorMessage = ex.getMessage();
            if (errorMessage.indexOf("DataAccessResourceFailureException") > 0
                    || errorMessage.indexOf("SQLException") > 0) {
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                        10100004L, 2L));
            } else {
                FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
                        .getErrorMessage(10000006L, 1L));
            }

            return "processTimeUpdate";
        }
    }

    /**
     * シミュレーション開始
     * 
     * @return 遷移画面名
     */
    public String simulationStart() {
        LogWriter.methodStart();
        try {

            // エージェント名入力桁数
            String agentName = selectAgentName;
            // Makes the agent name exactly 16 characters: "AG1" gets 13 trailing spaces, and a
            // 20-character name keeps its first 16.
            agentName = agentName.concat(SPACE16).substring(0, 16);
            // シミュレーション時間
            String estimateTime = selectEstimateTime;
            // Appends two zeros to the entered time, so "1230" becomes "123000".
            estimateTime = estimateTime.concat("00");
            // エージェント名
            simulationDto.getSimulateDemandDto().setAgentName(agentName);
            // シミュレーションID
            simulationDto.getSimulateDemandDto().setExecuteId(selectExecuteId);

            // An unparseable date is logged by dateConverter and becomes an empty string, which is
            // then stored as the schedule day.
            String sSchDay = dateConverter(selectScheduleDay);

            // テストスケジュール日付
            simulationDto.getSimulateDemandDto().setScheduleDay(sSchDay);

            String sEsTimDay = dateConverter(selectEstimateDate);

            // シミュレーション日付
            simulationDto.getSimulateDemandDto().setEstimateDate(sEsTimDay);
            // シミュレーション時間
            simulationDto.getSimulateDemandDto().setEstimateTime(estimateTime);

            try {

                String status = BLANK_SPACE;

                // 項目機能 設定されたカラムの取得（VO）
                super.setUserColumn(userColumnInfoService
                        .referVisibleColumnList(userInfo,
                                PROCESS_TIME_LIST_TABLEID));

                // A status of "executing" gives one message; any other status gives the success
                // resource message. Both paths end on simulateRequest.
                status = simulationService.simulationStart(userInfo,
                        simulationDto.getSimulateDemandDto());

                if ("executing".equals(status)) {
                    FacesUtils
                            .setRequest("RESULT_MESSAGE", ErrorMessage
                                    .getErrorMessage(31L,
                                            5L));
                    return "simulateRequest";

                } else {
                    FacesUtils.setRequest("RESULT_MESSAGE", FacesUtils
                            .getMessageResource("ERR_CD_00000005"));
                }

            } catch (ServiceException e) {
                // A service error is reported both in RESULT_MESSAGE and as an error message.
                FacesUtils.setRequest("RESULT_MESSAGE", e.getMessage());
                FacesUtils.addErrorMessage(e.getMessage());
                return "simulateRequest";
            }

            LogWriter.methodEnd();
            return "simulateRequest";
        } catch (Exception ex) {
            LogWriter.exception(ex);

            // generic catch: catch other runtime exceptions
            String errorMessage = ex.getMessage();
            if (errorMessage.indexOf("DataAccessResourceFailureException") > 0
                    || errorMessage.indexOf("SQLException") > 0) {
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                        10100004L, 2L));
            } else {
                FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
                        .getErrorMessage(10000006L, 1L));
            }

            return "simulateRequest";
        }
    }

    /**
     * アップロード
     * 
     * @return 遷移画面名
     */
    public String executeTimeListUpdate() {
        LogWriter.methodStart();
        try {

            // myFile is set by the upload component; if it is null, the NullPointerException is
            // handled by the outer catch, which shows the generic message.
            String fileName = myFile.getName();
            if (myFile.getBytes().length == 0) {
                // Doubles every backslash in the file name before passing it as a message
                // parameter: the regex matches one backslash, and the replacement writes two.
                fileName = fileName.replaceAll("\\\\", "\\\\\\\\");
                FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
                        .getErrorMessage(52L,
                                1L, fileName));
                return "processTimeUpdate";
            }

            StringBuffer buf = new StringBuffer();
            String s = null;
            // No charset is given, so the upload is decoded with the platform default encoding.
            BufferedReader in = new BufferedReader(new InputStreamReader(
                    myFile.getInputStream()));
            try {

                // Joins the lines with "\n", which removes carriage returns from CRLF files before
                // the split below.
                while ((s = in.readLine()) != null) {
                    buf.append(s);
                    buf.append(SINGLE_SPACE);
                }
            } catch (IOException e1) {
                LogWriter.exception(e1);
                FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
                        .getErrorMessage(10000006L, 1L));
                return "processTimeUpdate";
            } finally {
                // Runs on the early return too, so the reader is closed whether reading fails or
                // not.
                in.close();
            }

            // Trimming drops leading and trailing blank lines; a file with nothing else returns
            // quietly, with no message.
            String resultList = String.valueOf(buf).trim();

            if (resultList.length() <= 0) {
                return "processTimeUpdate";
            }
            // A blank line in the middle becomes an empty string, which splits on commas into one
            // field and is rejected as too short.
            String[] execuTimeLines = resultList.split(SINGLE_SPACE);
            String networkIdKey = BLANK_SPACE;
            String executeTimeModify = BLANK_SPACE;

            // 表示中の一覧と最新の一覧を比較し、他で更新されていないか確認する
            boolean checkDateFlg = false;
            // Snapshot of the page the user saw, taken before the reload below replaces
            // executeTimeList, exportTimeList and the data flag.
            List<NetworkExecuteTimeInfoDto> oldExecuteList = new ArrayList<NetworkExecuteTimeInfoDto>();
            oldExecuteList = executeTimeList.getPageList();

            referExecuteTimeList();

            List<NetworkExecuteTimeInfoDto> newExecuteList = new ArrayList<NetworkExecuteTimeInfoDto>();
            newExecuteList = executeTimeList.getPageList();
            if (newExecuteList != null) {
                executeTimeList.calculatePage(ONE_PAGE + 1, oldExecuteList);
            }
            if (oldExecuteList != null && newExecuteList != null) {
                int oldLength = oldExecuteList.size();
                int newLength = newExecuteList.size();
                // For each old row, the new rows are scanned: a different id sets the flag and the
                // scan continues, the same id with equal date and time clears it and moves to the
                // next old row, and the same id with different date or time sets it and ends both
                // loops. Example: old [A], new [B, A] unchanged gives true then false, so the
                // upload goes ahead.
                for (int i = 0; i < oldLength; i++) {
                    for (int j = 0; j < newLength; j++) {
                        if (!oldExecuteList.get(i).getNetworkId()
                                .equals(newExecuteList.get(j).getNetworkId())) {
                            checkDateFlg = true;
                        } else if (oldExecuteList.get(i).getLastUpdateDate()
                                .equals(newExecuteList.get(j).getLastUpdateDate())
                                && oldExecuteList.get(i).getLastUpdateTime()
                                        .equals(newExecuteList.get(j)
                                                .getLastUpdateTime())) {
                            checkDateFlg = false;
                            break;
                        } else {
                            checkDateFlg = true;
                            i = oldLength;
                            break;
                        }
                    }
                }
            }

            // A detected change stops the whole upload before any line is written, and this path
            // returns simulateRequest instead of processTimeUpdate.
            if (checkDateFlg) {
                FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
                        .getErrorMessage(10400007L, 1L));
                return "simulateRequest";
            }
            for (int i = 0; i < execuTimeLines.length; i++) {
                // Expects networkId,name,time. String.split drops trailing empty fields, so
                // "N01,Main," gives two fields and takes the too-few branch, while
                // "N01,Main,930,x" takes the too-many branch.
                String[] exeLine = execuTimeLines[i].split(COMMA);

                if (exeLine.length > 3) {
                    FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
                            .getErrorMessage(28L, 1L));
                    return "processTimeUpdate";
                } else if (exeLine.length < 3) {
                    FacesUtils.setRequest(
                            "RESULT_MESSAGE",
                            ErrorMessage.getErrorMessage(11L,
                                    1L,
                                    FacesUtils.getMessageResource("executeTime")));
                    return "processTimeUpdate";

                } else {
                    networkIdKey = exeLine[0];
                    // Only the first and third fields are used; the name field is ignored.
                    executeTimeModify = exeLine[2];
                    if (BLANK_SPACE.equals(executeTimeModify.trim())) {
                        FacesUtils.setRequest(
                                "RESULT_MESSAGE",
                                ErrorMessage.getErrorMessage(
                                        11L,
                                        1L,
                                        FacesUtils.getMessageResource("executeTime")));
                        return "processTimeUpdate";
                    }

                    try {
                        // The value is not trimmed before this check, so " 930" fails here and
                        // gets the type message.
                        Integer.parseInt(executeTimeModify);
                    } catch (NumberFormatException e) {
                        LogWriter.exception(e);
                        FacesUtils.setRequest(
                                "RESULT_MESSAGE",
                                ErrorMessage.getErrorMessage(
                                        8L,
                                        1L,
                                        FacesUtils.getMessageResource("executeTime"),
                                        FacesUtils.getMessageResource("type1")));
                        return "processTimeUpdate";
                    }

                    // ネットワークID
                    simulationDto.getNetworkResultDto()
                            .setNetworkId(networkIdKey);
                    // エージェント名
                    simulationDto.getNetworkResultDto()
                            .setAgentName(selectAgentName);

                    String sSchDay = dateConverter(selectScheduleDay);

                    // テストスケジュール日付
                    simulationDto.getNetworkResultDto().setScheduleDay(sSchDay);

                    // Each line gets its own value DTO holding the four-digit padded time, built
                    // as in updateSingleExecuteTime.
                    SimulationDto simulationValue = new SimulationDto();

                    String timeFormat = BLANK_SPACE;
                    if (!BLANK_SPACE.equals(executeTimeModify)) {
                        DecimalFormat myFormatter = new DecimalFormat("0000");
                        timeFormat = myFormatter.format(Integer
                                .parseInt(executeTimeModify));
                    }

                    simulationValue.getNetworkResultDto().setExecuteTime(timeFormat);
                    try {
                        // Each line is sent in its own service call, so when a later line fails or
                        // returns "noExist", the calls for earlier lines have already been made.
                        String updateStatus = simulationService.updateExecuteTime(
                                userInfo, simulationValue.getNetworkResultDto(),
                                simulationDto.getNetworkResultDto());
                        if ("noExist".equals(updateStatus)) {
                            FacesUtils.setRequest(
                                    "RESULT_MESSAGE",
                                    ErrorMessage.getErrorMessage(
                                            10400004L, 1L,
                                            networkIdKey));
                            return "processTimeUpdate";

                        }
                    } catch (ServiceException e) {
                        FacesUtils.setRequest("RESULT_MESSAGE", e.getMessage());
                        return "processTimeUpdate";
                    }
                }
            }

            // The list is reloaded once after all lines, then the success message is set.
            referExecuteTimeList();

            FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
                    .getMessage(10400022L));
        } catch (Exception ex) {
            // Any other exception, including a failure to close the reader, gets the generic
            // message and still falls through to the normal return.
            LogWriter.exception(ex);
            FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
                    .getErrorMessage(10000006L, 1L));
        }

        LogWriter.methodEnd();
        return "processTimeUpdate";

    }

    /**
     * エクスポート
     * 
     * @return 遷移画面名
     */
    public String csvExport() {
        LogWriter.methodStart();

        try {
            // Temporary path is the java.io.tmpdir value with a backslash and a fixed file name
            // appended.
            String root = System.getProperty("java.io.tmpdir") + "\\";
            String uploadFileName = root + "executeTimeTempCsv.csv";

            // ネットワークID,ネットワーク名,ネットワーク実行時間
            List<NetworkExecuteTimeInfoDto> exportList = exportTimeList.getPageList();

            // With nothing to export, two messages are set and no file is written.
            if (exportList == null || exportList.size() == 0) {
                FacesUtils.addErrorMessage(ErrorMessage
                        .getMessage(6L));
                FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
                        .getMessage(70000003L));
                return "processTimeUpdate";

            } else {
                int count = exportList.size();
                String exportNetworkId = BLANK_SPACE;
                String exportNetworkName = BLANK_SPACE;
                String exportExecuteTime = BLANK_SPACE;
                StringBuffer exportStrBuf = new StringBuffer(BLANK_SPACE);

                // Writes one networkId,networkName,executeTime row per DTO, each ended by "\n",
                // which is the three-field layout executeTimeListUpdate reads back.
                for (int i = 0; i < count; i++) {
                    NetworkExecuteTimeInfoDto tempDto = exportList.get(i);
                    exportNetworkId = tempDto.getNetworkId();
                    exportNetworkName = tempDto.getNetworkName();
                    exportExecuteTime = tempDto.getExecuteTime();
 
                    exportStrBuf.append(exportNetworkId);
                    exportStrBuf.append(COMMA);
                    exportStrBuf.append(exportNetworkName);
                    exportStrBuf.append(COMMA);
                    exportStrBuf.append(exportExecuteTime);
                    exportStrBuf.append(SINGLE_SPACE);
                }

                FileOutputStream outStream = new FileOutputStream(uploadFileName);
                String exportStr = String.valueOf(exportStrBuf);
                // getBytes uses the platform default charset; the response header below declares
                // Shift-JIS.
                outStream.write(exportStr.getBytes());
                outStream.flush();
                outStream.close();

                try {
                    String result = uploadFileName;
                    if (result != null && result.length() > 0) {
                        // Streams the file as executeTimeCsv.csv and deletes it; a
                        // ServiceException (file missing) is shown as an error message.
                        downloadResultFile(result, "executeTimeCsv.csv");
                    }

                } catch (ServiceException e) {
                    FacesUtils.addErrorMessage(e.getMessage());
                }

            }

        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage
                    .getErrorMessage(10000006L, 1L));
        }

        LogWriter.methodEnd();
        return "processTimeUpdate";
    }

    /**
     * ダウンロード実行
     * 
     * @param result
     *            ダウンロードするファイルのパス
     * @param fileName
     *            ダウンロード時のファイル名
     * @throws ServiceException
     *             ファイルが存在しない場合
     * @throws Exception
     */
    private void downloadResultFile(String result, String fileName)
            throws ServiceException, Exception {
        File inFile = new File(result);

        // A missing file raises a ServiceException with an empty parameter array, which csvExport
        // catches and displays.
        if (!inFile.exists()) {
            String[] param = new String[] { };
            throw new ServiceException(10300007L,
                    3L, param, 0L, null);
        }
        InputStream inStream = new FileInputStream(result);
        // File length is cast to int for Content-Length.
        long fileLen = inFile.length();
        FacesContext facesContext = FacesContext.getCurrentInstance();
        ExternalContext externalContext = facesContext.getExternalContext();

        HttpServletResponse response = (HttpServletResponse) externalContext
                .getResponse();

        // Clears any buffered output and headers before the file headers are set.
        response.reset();
        response.setContentLength((int) fileLen);

        response.setContentType("application/x-msdownload");
        response.addHeader("Content-type",
                "application/octet-stream;charset=Shift-JIS");
        response.addHeader("Accept-Ranges", "bytes");
        // The attachment disposition makes the browser save the body under fileName instead of
        // displaying it.
        response.addHeader("Content-Disposition", "attachment;filename="
                + fileName);
        // Copies in 2048-byte chunks, flushing after each one; the loop ends when read returns -1
        // at end of file.
        byte[] content = new byte[2048];
        int length = 0;
        ServletOutputStream outStream = response.getOutputStream();
        response.flushBuffer();
        outStream.flush();
        while ((length = inStream.read(content)) > 0) {
            outStream.write(content, 0, (int) length);
            outStream.flush();
        }

        outStream.close();
        inStream.close();
        // Tells JSF the response is finished so the returned outcome does not render a page over
        // the download.
        FacesContext.getCurrentInstance().responseComplete();

        // Removes the temporary file once it has been sent.
        inFile.delete();
    }

    /**
     * yyyy/MM/dd 形式の日付を yyyyMMdd 形式に変換する
     */
    private String dateConverter(String date) {
        // Eight digits are taken as already yyyyMMdd and returned unchanged, so converting twice
        // is harmless; a null date throws into the caller's catch.
        if (date.matches("\\d{8}")) {
            return date;
        }
        String dateConverted = "";
        // A new SimpleDateFormat is made per call, and it parses leniently by default, so
        // out-of-range fields roll over rather than fail.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        SimpleDateFormat dateDataFormat = new SimpleDateFormat("yyyyMMdd");
        try {
            // Parses as yyyy/MM/dd and reformats as yyyyMMdd; on ParseException the error is
            // logged and an empty string is returned.
            dateConverted = dateDataFormat.format(dateFormat.parse(date));
        } catch (ParseException e) {
            LogWriter.exception(e);
        }
        return dateConverted;
    }

}
