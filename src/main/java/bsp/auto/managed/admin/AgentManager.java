/*
 * Backs the agent administration screens of a JSF application: the agent list, the agent detail
 * editor and the batch watch and connect request pages. Action methods return navigation outcome
 * strings and report results either through FacesUtils error messages or through the
 * RESULT_MESSAGE request attribute. refer loads one agent from AgentService, keeps a clone as
 * oldAgentDto and spreads its monitor, command and event agent lists into fields. The edit actions
 * change those fields in memory only, until update sends agentDto and oldAgentDto to the service.
 * The ADD/EDIT flags and editor DTOs carry state between calls, so refer or a Create method must
 * run before the matching save action, and referList must fill allAgentSearchResult before the
 * select item getters and batch actions read it.
 */
package bsp.auto.managed.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dto.AgentDto;
import bsp.auto.dto.ClassMultDto;
import bsp.auto.dto.TmAutoCmdDto;
import bsp.auto.dto.TmEventAgentDto;
import bsp.auto.dto.TmMonitorDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SortField;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.admin.AgentService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;

import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

/**
 * Keeps one agent's editing state in fields across action calls. List actions fill searchResult
 * and allAgentSearchResult, and detail actions edit monList, cmdList and eventAgentList in place.
 * update is the only method here that sends those edited lists back through the service.
 */
public class AgentManager extends AbstractManager {

    /**
     * 修正フラグ（定数）
     */
    private final static String EDIT = "EDIT";
    
    /**
     * 追加フラグ（定数）
     */
    private final static String ADD = "ADD";
    
    /**
     * 監視ID追加修正フラグ
     */
    private String monAddUpdateFlag;
    
    /**
     * 自動入力コマンドフラグ
     */
    private String cmdAddUpdateFlag;
    
    /**
     * Page of agents shown on the list screen; referList builds it from the full record list of
     * allAgentSearchResult together with the page size and page number held in cond.
     */
    private SearchResult searchResult;

    /**
     * Every agent returned by the last referList call, fetched with allAgentCond; the select item
     * getters and connectStart read its page list.
     */
    private SearchResult allAgentSearchResult;

    /**
     * Service used for all agent reads and for update, watch and connect requests; set through
     * setAgentService.
     */
    private AgentService agentService;

    /**
     * Paging state of the list screen. It starts at page 1 with 10 rows, and referList replaces
     * the page size with the user profile value when newFlag is "0".
     */
    private Condition cond;

    /**
     * Condition for the full agent fetch. It has a page count of 0, and referList rebuilds its
     * single sort key on each call.
     */
    private Condition allAgentCond;

    /**
     * Snapshot of the agent as loaded by refer; update passes it next to agentDto so the service
     * receives both the previous and the edited state.
     */
    private AgentDto oldAgentDto;

    /**
     * Agent currently being edited. Its monitor, command and event agent lists are reassigned from
     * the manager's own lists before saving.
     */
    private AgentDto agentDto;

    /**
     * Form DTO for watchStart, which supplies the agent name, ftpDate and executeId; watchStart
     * replaces it with an empty DTO after use.
     */
    private AgentDto watchAgentDto;

    /**
     * Form DTO naming the target agent for watchChange and connectStart, and the default selection
     * for the request pages.
     */
    private AgentDto connAgentDto;

    /**
     * Monitor ID rows of the edited agent. After refer this is the same list object as the agent's
     * monitor list, so in-place edits show in both.
     */
    private ArrayList<TmMonitorDto> monList;

    /**
     * Monitor row shown in the monitor editor. In EDIT mode its monitorId is the key used to find
     * rows in monList.
     */
    private TmMonitorDto monitorDto;

    /**
     * The 36 class multiplicity rows of the monitor editor, classes A to Z followed by 0 to 9.
     */
    private ArrayList<ClassMultDto> classList;

    /**
     * Automatic command rows of the edited agent. Rows are keyed by their integer index, which
     * updateCmd assigns as the largest existing index plus one.
     */
    private ArrayList<TmAutoCmdDto> cmdList;

    /**
     * Command row shown in the command editor; after referCmd or cmdDetailShow it is the cmdList
     * element itself, not a copy.
     */
    private TmAutoCmdDto tmAutoCmdDto;

    /**
     * Event access agent rows, reconciled against the comma-separated eventNames sent by the page.
     */
    private ArrayList<TmEventAgentDto> eventAgentList;

    /**
     * Form DTO holding the selected event agent name, its path and the eventAgentMon name; the
     * reconcile methods read it.
     */
    private TmEventAgentDto eventAgentDto;

    /**
     * User passed to every service call and to the column lookups; referList also reads the page
     * size from its profile.
     */
    private UserInfo userInfo;

    /**
     * List sort column. agentName and status are sent to the service as sort keys. monitorIdS,
     * networkQue, execNetworkQue and agentVersion are sorted in memory by agentListSort.
     */
    private String sortKey = "agentName";

    /**
     * 0 sorts ascending and 1 descending; any other value leaves the in-memory sorts unchanged
     * because neither branch swaps.
     */
    private int sortType = 0;

    /**
     * Monitor list sort column: monitorId, or setedMultiplicity, which is compared as a
     * zero-padded number.
     */
    private String sortKeyMonitor = "monitorId";

    private int sortTypeMonitor = 0;

    /**
     * Passed to every agentService.refer call; refer clears its sort list and puts the current
     * monitor sort key into it first.
     */
    private Condition monitorCond = new Condition();

    /**
     * Stored and returned through its accessors only; no method in this class reads it.
     */
    private String headerClicked = "";

    /**
     * Set to 1 after a successful watch or connect request and to 0 after a failure. clear and the
     * agent select item getters reset it to 0.
     */
    private int watchFlag = 0;

    /**
     * Default choice in the connected agent list; watchRequestStart copies it from connAgentDto.
     */
    private String defSelAgentName;

    /**
     * Default choice in the full agent list; connectRequestStart copies it from connAgentDto.
     */
    private String defSelInAllAgentName;

    /**
     * Agents with status 1 or 3, filled by getAgentNameItems. watchStart's "all" branch iterates
     * this list, so the select list must have been rendered first.
     */
    private ArrayList<AgentDto> connectedAgentList;

    /**
     * Only stored and returned through its accessors in this class.
     */
    private String tabForm;

    /**
     * When false, referList suppresses its next result message and sets the flag back to true. The
     * request start pages clear it so that refreshing their list shows no list-screen message.
     */
    private boolean displaymsgFlag = true;

    private final static int FIRST_PAGE = 1;

    /**
     * Monitor ID shown as the monitor editor title; it is blank for a new row.
     */
    private String titleMonitorId;

    /**
     * Raw command type code; getTitleCmd turns it into a display label and stores the label back.
     */
    private String titleCmd;

    /**
     * "0" makes referList reset paging to the profile page size and the first page.
     */
    private String newFlag;

    /**
     * "END" makes watchChange call watchEnd and "DIS" makes it call watchDisConnect; any other
     * value calls neither, yet still reports success.
     */
    private String watchExecute;

    /**
     * Comma-separated event agent names from the page. null leaves eventAgentList untouched in
     * updateEventAgents, and an empty string clears it.
     */
    private String eventNames;

    /**
     * Class multiplicities as decimal numbers joined by commas in class order A to Z then 0 to 9.
     * monitorIdDetailShow writes it with a trailing comma, and updateMonitorId reads it back.
     */
    private String classMutils;

    /**
     * Monitor ID chosen on the page. deleteMonitorId removes it, and referMonitor also uses it as
     * the ID to open.
     */
    private String deleteMonitoId;

    /**
     * Agent number sent with referMonitor as text and parsed with Integer.parseInt.
     */
    private String agentNoByRefer;

    /**
     * Multiplicity string sent with referMonitor, expected to hold 72 hexadecimal digits, two per
     * class.
     */
    private String multiplicityByRefer;

    /**
     * Command index chosen on the page, as text; referCmd compares it with the row indexes as
     * strings and deleteCmd parses it.
     */
    private String indexByCmd;

    private String agentNoByCmd;

    private String agentNameHidden;

    /**
     * Visible column lists for the monitor list, the monitor detail and the command list tables,
     * refreshed by setUserColumn_Unite.
     */
    private List<UserColumnInfoDto> userColumn_mon;
    private List<UserColumnInfoDto> userColumn_monDet;
    private List<UserColumnInfoDto> userColumn_cmd;
    /**
     * Source of the per-user visible column lists for the table IDs below.
     */
    private UserColumnInfoService userColumnInfoService;

    /**
     * Table IDs passed to referVisibleColumnList. The agent list ID goes to the superclass column
     * setter in referList, and the other three feed the userColumn fields.
     */
    private static final String AGENT_LIST_TABLEID            = "mag001";     //エージェント一覧
    private static final String WATCH_MONITOR_LIST_TABLEID    = "mag003";     //一括監視エージェント一覧
    private static final String WATCH_MONITOR_DETAIL_TABLEID  = "mag003_1";   //一括監視エージェント詳細(監視ID・多重度)
    private static final String CMD_LIST_TABLEID              = "mag004";     //一括監視自動入力コマンドリスト

    public void setUserColumn_mon(List<UserColumnInfoDto> referVisibleColumnList) {
        this.userColumn_mon = referVisibleColumnList;
    }
    public List<UserColumnInfoDto> getUserColumn_mon() {
        return userColumn_mon;
    }

    public void setUserColumn_monDet(List<UserColumnInfoDto> referVisibleColumnList) {
        this.userColumn_monDet = referVisibleColumnList;
    }
    public List<UserColumnInfoDto> getUserColumn_monDet() {
        return userColumn_monDet;
    }

    public void setUserColumn_cmd(List<UserColumnInfoDto> referVisibleColumnList) {
        this.userColumn_cmd = referVisibleColumnList;
    }
    public List<UserColumnInfoDto> getUserColumn_cmd() {
        return userColumn_cmd;
    }

    public void setUserColumnInfoService(
            UserColumnInfoService userColumnInfoService) {
        this.userColumnInfoService = userColumnInfoService;
    }

    /**
     * コンストラクタ
     */
    public AgentManager() {
        // Editor and form DTOs start empty so the page can bind to them before any action runs.
        agentDto = new AgentDto();
        watchAgentDto = new AgentDto();
        connAgentDto = new AgentDto();
        AgentDto fromDto = new AgentDto();
        AgentDto toDto = new AgentDto();
        //ソート条件は必ず必要
        int pageNo = 1;
        int maxRecord = 10;
        // cond shows 10 rows from page 1. allAgentCond uses a page count of 0 and backs the full
        // agent list.
        this.cond = new Condition(pageNo, maxRecord, fromDto, toDto);
        this.allAgentCond = new Condition(pageNo, 0, new AgentDto(), new AgentDto());
        // Empty results are created up front so getters and select lists called before the first
        // search do not see null.
        this.searchResult = new SearchResult(0);
        this.allAgentSearchResult = new SearchResult(0);
        this.monList = new ArrayList<TmMonitorDto>();
        this.classList = new ArrayList<ClassMultDto>();
        this.cmdList = new ArrayList<TmAutoCmdDto>();
        this.eventAgentList = new ArrayList<TmEventAgentDto>();
        //ソート条件は必ず必要
        this.monitorCond = new Condition(pageNo, maxRecord, new AgentDto(), new TmMonitorDto());
        // Gives the editor DTOs their initial empty values and sets watchFlag to 0.
        this.clear();
    }

    /**
     * エージェント詳細クリア
     */
    private void clear() {
        // Resets the monitor, command and event agent editors and watchFlag; the lists and
        // agentDto are left as they are.
        this.monitorDto = new TmMonitorDto();
        this.tmAutoCmdDto = new TmAutoCmdDto();
        this.eventAgentDto = new TmEventAgentDto();
        this.watchFlag = 0;
    }

    /**
     * 監視Idクリア
     */
    private void monitorClear() {
        // Resets only the monitor editor and watchFlag.
        this.monitorDto = new TmMonitorDto();
        this.watchFlag = 0;
    }

    /**
     * 自動入力コマンドクリア
     */
    private void tmAutoCmdClear() {
        // Resets only the command editor and watchFlag.
        this.tmAutoCmdDto = new TmAutoCmdDto();
        this.watchFlag = 0;
    }

    /**
     * @return the searchResult
     */
    public SearchResult getSearchResult() {
        return searchResult;
    }

    /**
     * @param searchResult
     *            the searchResult to set
     */
    public void setSearchResult(SearchResult searchResult) {
        this.searchResult = searchResult;
    }

    /**
     * @return the cond
     */
    public Condition getCond() {
        return cond;
    }

    /**
     * @param cond
     *            the cond to set
     */
    public void setCond(Condition cond) {
        this.cond = cond;
    }

    /**
     * @return the monitorCond
     */
    public Condition getMonitorCond() {
        return monitorCond;
    }

    /**
     * @param monitorCond
     *            the monitorCond to set
     */
    public void setMonitorCond(Condition monitorCond) {
        this.monitorCond = monitorCond;
    }

    /**
     * エージェント参照
     *
     * @return
     */
    public String refer() {
        // Loads one agent into the detail screen and always returns "agentDetailMain". The name
        // comes from the agentName request parameter or, when that is absent or empty, from the
        // current agentDto, so update can call refer again to redisplay the same agent.
        LogWriter.methodStart();
        try {
            this.clear();
            //Columnのset取得
            this.setUserColumn_Unite();
            String targetPath = "";
            AgentDto dto = new AgentDto();
            String agentName = (String) FacesUtils
                    .getRequestParameter("agentName");
            if (agentName != null && agentName.length() > 0) {
                /*
                 * LinkPage
                 */
                dto.setAgentName(agentName);
            }else{
                /*
                 * Error Page
                 */
                dto.setAgentName(this.agentDto.getAgentName());
            }
            // Page 1, page count 0, with the name criteria in the second DTO.
            Condition condition = new Condition(1, 0, new AgentDto(), dto);
            try {
                //ソート条件は必ず必要
                ArrayList<SortField> sortKeyList = this.monitorCond
                        .getSortKeyList();
                // The sort list is cleared and refilled on each call so it only ever holds the
                // current monitor sort key.
                sortKeyList.clear();
                SortField monitorSort = new SortField(sortKeyMonitor,
                        this.sortTypeMonitor);
                sortKeyList.add(monitorSort);
                dto = this.agentService.refer(this.userInfo, condition,
                        this.monitorCond);
            } catch (ServiceException e) {
                // A service failure leaves every field as it was, so the screen keeps showing the
                // previously loaded agent.
                FacesUtils.addErrorMessage(e.getMessage());
                return "agentDetailMain";
            }
            // The clone is taken before agentDetailShow writes display fields onto dto; update
            // later passes it as the previous state.
            this.oldAgentDto = (AgentDto) dto.clone();
            // With eventNames null, the updateEventAgents calls inside monitorIdCreate and
            // tmAutoCmdCreate return early instead of reconciling the freshly loaded
            // eventAgentList against a stale page value.
            this.eventNames = null;
            // Fills monList, cmdList and eventAgentList from dto. It also leaves the editors
            // showing the last row of each list, which the next two calls then replace with blank
            // ADD editors.
            this.agentDetailShow(dto);
            // The selected event agent must be set before monitorIdCreate runs, because its
            // updateEventAgents call reads it.
            this.eventAgentDto.setEventAgent(dto.getAeAgentName());
            this.monitorIdCreate();
            this.tmAutoCmdCreate();
            this.eventAgentDto.setEventAgentMon(dto.getAeAgentNameMon());
            // agentDto is replaced only at the end, so the calls above still write to the previous
            // agentDto.
            this.setAgentDto(dto);
            targetPath = "agentDetailMain";
            LogWriter.methodEnd();
            return targetPath;
        } catch (ServiceException ex) {
            // Reached by a ServiceException thrown outside the inner try, for example by the
            // column lookup.
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10100004L, 1L));
            LogWriter.exception(ex);
            return "agentDetailMain";
        } catch (Exception ex) {
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1L));
            LogWriter.exception(ex);
            return "agentDetailMain";
        }
    }

    /**
     * 監視リスト参照
     *
     * @return
     */
    public String referMonitor() {
        // Opens one existing monitor row in the editor from the page fields and always returns the
        // empty outcome, which keeps the current page.
        LogWriter.methodStart();
        try {
            // Applies event agent edits from the same form submit first so they are not lost.
            this.updateEventAgents();
            String targetPath = "";
            TmMonitorDto monitorDto = new TmMonitorDto();
            //Columnのset取得
            this.setUserColumn_Unite();
            // A non-empty ID is taken together with the agent number and multiplicity string sent
            // by the page. A non-numeric agent number throws NumberFormatException, which ends in
            // the generic error.
            String monitorId = this.deleteMonitoId;
            this.titleMonitorId = monitorId;
            String agentNo = this.agentNoByRefer;
            String mutil = this.multiplicityByRefer;
            if (monitorId != null && monitorId.length() > 0) {
                /*
                 * LinkPage
                 */
                monitorDto.setMonitorId(monitorId);
                monitorDto.setAgentNo(Integer.parseInt(agentNo));
                monitorDto.setMultiplicity(mutil);
            }
            //設定
            this.monitorIdDetailShow(monitorDto);
            targetPath = "";
            // EDIT makes updateMonitorId find the row by monitor ID instead of appending a new
            // one.
            this.monAddUpdateFlag = EDIT;
            LogWriter.methodEnd();
            return targetPath;
        } catch (ServiceException ex) {
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10100004L, 1L));
            LogWriter.exception(ex);
            return "";
        } catch (Exception ex) {
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1L));
            LogWriter.exception(ex);
            return "";
        }
    }

    /**
     * 自動化コマンド参照
     *
     * @return
     */
    public String referCmd() {
        // Opens one automatic command row in the editor, matched by index and agent number
        // compared as strings, and returns the empty outcome.
        LogWriter.methodStart();
        try {
            this.updateEventAgents();
            String targetPath = "";
            //Columnのset取得
            this.setUserColumn_Unite();
            String index = this.indexByCmd;
            String agentNo = this.agentNoByCmd;
            if (index != null && index.length() > 0) {
                /*
                 * LinkPage
                 */
                for (int i = 0; i < this.cmdList.size(); i++) {
                    TmAutoCmdDto cDto = (TmAutoCmdDto) this.cmdList.get(i);
                    if (index.equals(String.valueOf(cDto.getIndex()))
                            && agentNo.equals(String.valueOf(cDto.getAgentNo()))) {
                        this.cmdDetailShow(cDto);
                    }
                }
            }
            // Holds the raw type code; getTitleCmd converts it for display.
            this.titleCmd = this.tmAutoCmdDto.getType();
            targetPath = "";
            this.cmdAddUpdateFlag = EDIT;
            LogWriter.methodEnd();
            return targetPath;
        } catch (ServiceException ex) {
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10100004L, 1L));
            LogWriter.exception(ex);
            return "";
        } catch (Exception ex) {
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1L));
            LogWriter.exception(ex);
            return "";
        }
    }

    /**
     * エージェントリスト参照
     *
     */
    public String referList() {
        // Fetches all agents with allAgentCond and builds the paged searchResult, and always
        // returns "agentList". Results and errors go to RESULT_MESSAGE or the error messages
        // unless displaymsgFlag asks for silence.
        LogWriter.methodStart();
        try {
            this.clear();
            if ("0".equals(this.newFlag)) {
                int pageCount = userInfo.getUserProfile().getDisplistNum();
                this.cond.setPageCount(pageCount);
                this.cond.setPage(FIRST_PAGE);
            }
            //ソート条件は必ず必要
            SortField allAgentSort;
            // Only agentName and status are service-side sort keys. For other keys cond's sort
            // list is left unchanged, the full fetch is sorted by agentName ascending, and
            // agentListSort orders the page afterwards.
            if ("agentName".equals(this.sortKey)
                    || "status".equals(this.sortKey)) {
                ArrayList<SortField> sortKeyList = this.cond.getSortKeyList();
                sortKeyList.clear();
                SortField agentSort = new SortField(this.sortKey, this.sortType);
                sortKeyList.add(agentSort);
                allAgentSort = new SortField(this.sortKey, this.sortType);
            } else {
                allAgentSort = new SortField("agentName", 0);
            }
            ArrayList<SortField> allAgentSortKeyList = this.allAgentCond
                    .getSortKeyList();
            allAgentSortKeyList.clear();
            allAgentSortKeyList.add(allAgentSort);
            // システム Agent情報参照
            try {
                // 検索
                super.setUserColumn(this.userColumnInfoService.referVisibleColumnList(this.userInfo,AGENT_LIST_TABLEID));
                // The current agentDto acts as the search criteria. Column settings for the agent
                // list table are loaded first, in the same try.
                this.allAgentSearchResult = this.agentService.referList(
                        this.userInfo, this.agentDto, this.allAgentCond);
                List recordList = this.allAgentSearchResult.getPageList();
                // SearchResult is built from the full record list, cond's page size and its
                // current page.
                this.searchResult = new SearchResult(this.cond.getPageCount(),
                        this.cond.getPage(), recordList);
            } catch (ServiceException e) {
                e.getMessage();
                // Two reference exceptions are built only to compare their message text with the
                // caught one. Because no error code is compared, the branches below depend on
                // identical message text.
                String param[] = { FacesUtils
                        .getMessageResource("execute") };
                ServiceException ex = new ServiceException(
                        10200001L, 1L, param, 0L, null);
                param = new String[0];
                ServiceException se = new ServiceException(
                        10100004L, 2L, param, 0L,
                        null);
                // Matching the first reference shows the ERR_CD_00000006 text, unless messages are
                // suppressed, in which case the flag is only reset. Either way searchResult keeps
                // its previous content.
                if(ex.getMessage().equals(e.getMessage()) && displaymsgFlag == true){
                    FacesUtils.setRequest("RESULT_MESSAGE",
                    FacesUtils.getMessageResource("ERR_CD_00000006"));
                    return "agentList";
                }
                else if(ex.getMessage().equals(e.getMessage())){
                    displaymsgFlag = true;
                    return "agentList";
                }
                // Matching the second reference shows the caught message through RESULT_MESSAGE,
                // or resets the suppression flag. Any other failure is added as an error message.
                if(se.getMessage().equals(e.getMessage()) && displaymsgFlag == true){
                    FacesUtils.setRequest("RESULT_MESSAGE",
                    e.getMessage());
                    return "agentList";
                }else if(se.getMessage().equals(e.getMessage())){
                    displaymsgFlag = true;
                    return "agentList";
                }else{
                    FacesUtils.addErrorMessage(e.getMessage());
                    return "agentList";
                }
            }

            // cond takes back the page number and page count from the result. Agents then get
            // their joined monitor ID text before the in-memory sort, which may sort on that text.
            if (this.searchResult.getPageList() != null) {
                this.cond.setPage(this.searchResult.getNowPage());
                this.cond.setPageCount(this.searchResult.getPageCount());
                monitorIdShow(this.searchResult);
                List<AgentDto> list = (List<AgentDto>) this.searchResult
                        .getPageList();
                agentListSort(list, this.sortKey, this.sortType);
            } else {
                // A null page list shows message 6 unless messages are suppressed, in which case
                // the flag is reset for the next call.
                if(this.displaymsgFlag){
                    String msg = ErrorMessage.getMessage(6L);
                    FacesUtils.setRequest("RESULT_MESSAGE", msg);
                }else{
                    displaymsgFlag = true;
                }
            }
            LogWriter.methodEnd();
            return "agentList";
        } catch (Exception ex) {
            LogWriter.exception(ex);
            String errorMessage = ex.getMessage();
            if (errorMessage == null) {
                errorMessage = "";
            }
            // Database access failures are recognised by the exception class names in the message
            // text. They report the second reference message or only reset the flag. Other
            // failures show the generic error.
            if((errorMessage.indexOf("DataAccessResourceFailureException") > 0
                    || errorMessage.indexOf("SQLException") > 0) && displaymsgFlag == true){
                String param[] = new String[0];
                ServiceException se = new ServiceException(10100004L, 2L, param, 0L, null);
                FacesUtils.setRequest("RESULT_MESSAGE", se.getMessage());
            }else if((errorMessage.indexOf("DataAccessResourceFailureException") > 0
                    || errorMessage.indexOf("SQLException") > 0)){
                displaymsgFlag = true;
            }else{
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
            }
            return "agentList";
        }
    }

    /**
     * DB側でソートできない項目によるエージェントリストのソート
     */
    private void agentListSort(List<AgentDto> list, String key, int type) {
        // Bubble sort in place on the page list, comparing the getter value chosen by key as
        // strings. For keys other than the four below, str1 and str2 stay "", so no pair swaps.
        // The comparison is lexical: "10" sorts before "9".
        String str1 = "";
        String str2 = "";
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.size() - i - 1; j++) {
                if ("monitorIdS".equals(key)) {
                    str1 = list.get(j).getMonitorIdS();
                    str2 = list.get(j + 1).getMonitorIdS();
                } else if ("networkQue".equals(key)) {
                    str1 = list.get(j).getNetworkQue();
                    str2 = list.get(j + 1).getNetworkQue();
                } else if ("execNetworkQue".equals(key)) {
                    str1 = list.get(j).getExecNetworkQue();
                    str2 = list.get(j + 1).getExecNetworkQue();
                } else if ("agentVersion".equals(key)) {
                    str1 = list.get(j).getAgentVersion();
                    str2 = list.get(j + 1).getAgentVersion();
                }
                // Example with type 0 and values "b","a": "b".compareTo("a") > 0, so the two
                // entries swap, giving "a","b". With type 1 the same pair stays in place.
                if (type == 0) {
                    if (str1.compareTo(str2) > 0) {
                        AgentDto dto = list.get(j);
                        list.set(j, list.get(j + 1));
                        list.set(j + 1, dto);
                    }
                } else if (type == 1) {
                    if (str1.compareTo(str2) < 0) {
                        AgentDto dto = list.get(j);
                        list.set(j, list.get(j + 1));
                        list.set(j + 1, dto);
                    }
                }
            }
        }
    }

    /**
     * 監視 Id 表示
     *
     * @param searchResult
     *            検索結果
     */
    private void monitorIdShow(SearchResult searchResult) {
        // Writes each agent's monitor IDs as one comma-joined string for display and sorting, for
        // example M1, M2, M3 giving "M1,M2,M3". An agent without monitors gets "".
        for (int i = 0; i < searchResult.getPageList().size(); i++) {
            String monitorIdS = "";
            AgentDto agentDto = (AgentDto) searchResult.getPageList().get(i);
            List<TmMonitorDto> list = agentDto.getMonitorList();
            if (list.size() > 0) {
                for (int j = 0; j < list.size() - 1; j++) {
                    monitorIdS += list.get(j).getMonitorId() + ",";
                }
                // The last ID is appended without a comma, so the string has no trailing
                // separator.
                monitorIdS += list.get(list.size() - 1).getMonitorId();
            }
            agentDto.setMonitorIdS(monitorIdS);
        }
    }

    /**
     * 詳細画面内容表示
     *
     * @param AgentDto
     *            表示情報Dto
     */
    private void agentDetailShow(AgentDto agentDto) {

        // 時刻：表示用
        String changeTime = agentDto.getChangeTime();
        // A changeTime that is null or shorter than 4 characters after trim is shown as 00:00.
        // Otherwise "0930" gives hour "09" and minute "30".
        if (changeTime == null || changeTime.trim().length() < 4) {
            changeTime = "0000";
        }
        String changeTimeH = changeTime.substring(0, 2);
        String changeTimeM = changeTime.substring(2, 4);
        agentDto.setChangeTimeH(changeTimeH);
        agentDto.setChangeTimeM(changeTimeM);

        // ３．監視ＩＤリストの表示
        this.monList = (ArrayList<TmMonitorDto>) agentDto.getMonitorList();
        for (int i = 0; i < this.monList.size(); i++) {
            TmMonitorDto mDto = (TmMonitorDto) this.monList.get(i);
            this.monitorIdDetailShow(mDto);
        }
        this.setMonList(this.monList);

        // ６．自動入力コマンドリストの表示
        this.cmdList = (ArrayList<TmAutoCmdDto>) agentDto.getCmdList();
        for (int i = 0; i < this.cmdList.size(); i++) {
            TmAutoCmdDto cDto = (TmAutoCmdDto) this.cmdList.get(i);
            this.cmdDetailShow(cDto);
        }
        this.setCmdList(this.cmdList);

        // ８．イベントアクセスエージェントリスト
        this.eventAgentList = (ArrayList<TmEventAgentDto>) agentDto
                .getTmEventAgentList();
        for (int i = 0; i < this.eventAgentList.size(); i++) {
            TmEventAgentDto eDto = this.eventAgentList.get(i);
            // Paths are trimmed here because the reconcile methods compare the form path with the
            // trimmed stored path.
            eDto.setEventPath(eDto.getEventPath().trim());
        }
        this.setEventAgentList(this.eventAgentList);

    }

    /**
     * 監視ＩＤの表示
     *
     * @param TmMonitorDto
     *            表示情報Dto
     */
    private void monitorIdDetailShow(TmMonitorDto mDto) {

        // Decodes the multiplicity string into 36 class rows and totals, then makes mDto the
        // editor row. Each class takes two hexadecimal digits: pairs 0 to 25 are classes A to Z
        // and pairs 26 to 35 are classes 0 to 9.
        int setedMulti = 0;
        String multiplicity = mDto.getMultiplicity();

        // A missing or blank multiplicity is replaced by 72 zeros, so every class reads 0.
        if (multiplicity == null || "".equals(multiplicity.trim())) {
            multiplicity = "000000000000000000000000000000000000000000000000000000000000000000000000";
        }

        StringBuffer sbClassMutils = new StringBuffer();
        ArrayList<ClassMultDto> classl = new ArrayList<ClassMultDto>();
        for (int i = 0; i < 26; i++) {
            ClassMultDto cdto = new TmMonitorDto().getClassMultDto();
            cdto.setClassName((char) ('A' + i));
            // Example: a string starting "0A01" gives class A = 10 and class B = 1. A string
            // shorter than 72 characters throws StringIndexOutOfBoundsException, which the calling
            // action's catch handles.
            String temp = multiplicity.substring(i * 2, i * 2 + 2);
            cdto.setMulti(new StringBuilder().append(Integer.parseInt(temp, 16)).toString());
            sbClassMutils.append(Integer.parseInt(temp, 16)).append(",");
            classl.add(cdto);
            setedMulti = setedMulti + Integer.parseInt(temp, 16);
        }
        for (int i = 26; i < 36; i++) {
            ClassMultDto cdto = new TmMonitorDto().getClassMultDto();
            cdto.setClassName((char) ('0' + (i - 26)));
            String temp = multiplicity.substring(i * 2, i * 2 + 2);
            cdto.setMulti(new StringBuilder().append(Integer.parseInt(temp, 16)).toString());
            sbClassMutils.append(Integer.parseInt(temp, 16)).append(",");
            classl.add(cdto);
            setedMulti = setedMulti + Integer.parseInt(temp, 16);
        }
        // The result has a trailing comma, for example "10,1,0,...,0,". String.split drops the
        // trailing empty entry, so readers still see 36 values.
        this.classMutils = sbClassMutils.toString();

        mDto.setClassList(classl);
        mDto.setSetedMultiplicity(setedMulti);
        // Example: A = 10, B = 1 and every other class 0 give a used total of 11 and 255 - 11 =
        // 244 remaining.
        mDto.setRemainingMulti(255 - setedMulti);
        // classList and monitorDto now point at this row's data, so the editor shows the row just
        // decoded.
        this.setClassList(classl);
        this.setMonitorDto(mDto);

    }

    /**
     * 自動入力コマンドの表示
     *
     * @param TmAutoCmdDto
     *            表示情報Dto
     */
    private void cmdDetailShow(TmAutoCmdDto cDto) {

        // Prepares a command row for display and makes it the editor DTO. The type is trimmed so
        // later comparisons against codes such as "FTPS" and "CONN" match.
        String cmdType = cDto.getType();
        cDto.setType(cmdType.trim());
        int cycle = cDto.getCycle();

        int expansion1 = cDto.getExpansion1();
        // For cycle 2 the stored expansion1 is shown through expansion3. updateCmd copies
        // expansion3 back into expansion1 for cycle 2, so values round-trip.
        if (cycle == 2) {
            cDto.setExpansion3(expansion1);
        }

        String executeTime = cDto.getExecuteTime();
        // executeTime must hold at least four characters; "1530" gives hour "15" and minute "30".
        cDto.setExecuteTimeH(executeTime.substring(0, 2));
        cDto.setExecuteTimeM(executeTime.substring(2, 4));

        String expansion2 = cDto.getExpansion2();
        cDto.setExpansion2(expansion2);

        this.setTmAutoCmdDto(cDto);

    }

    /**
     * エージェント更新
     *
     * @return
     */
    public String update() {
        // Saves the edited agent and redisplays it through refer, always returning
        // "agentDetailMain". It relies on refer having set oldAgentDto and on the event agent form
        // fields being non-null.
        LogWriter.methodStart();
        try {
            //Columnのset取得
            this.setUserColumn_Unite();
            //イベントエージェントの更新
            this.updateEventAgent();
            // DTO
            this.agentDto.setMonitorList(this.monList);
            this.agentDto.setCmdList(this.cmdList);
            this.agentDto.setTmEventAgentList(this.eventAgentList);
            try {
                this.agentService.updateAgent(this.userInfo, this.oldAgentDto,
                        this.agentDto);
                // The success text is set before refer runs, and refer only adds error messages,
                // so the success text still shows after a reload failure.
                FacesUtils.setRequest(
                        "RESULT_MESSAGE", FacesUtils
                                .getMessageResource("ERR_CD_10400022"));
            } catch (ServiceException e) {
                // A rejected save keeps the edited state on screen without reloading.
                FacesUtils.addErrorMessage(e.getMessage());
                return "agentDetailMain";
            }
            // Reloads the saved agent, resetting all lists, editors and oldAgentDto to the
            // service's current data; the outcome of refer is ignored.
            this.refer();
            LogWriter.methodEnd();
            return "agentDetailMain";
        } catch (ServiceException e) {
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10100004L, 1L));
            LogWriter.exception(e);
            return "agentDetailMain";
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1L));
            return "agentDetailMain";
        }
    }

    /**
     * 監視Id追加
     *
     * @return
     */
    public String updateMonitorId() {
        // Saves the monitor editor into monList, adding or editing according to monAddUpdateFlag,
        // and returns "agentDetailMain". The flag must have been set by monitorIdCreate,
        // referMonitor or deleteMonitorId; null reaches the generic error.
        LogWriter.methodStart();
        try {
            //Columnのset取得
            this.setUserColumn_Unite();
            //イベントエージェントの更新
            this.updateEventAgents();
            String monitorId = this.monitorDto.getMonitorId();
            this.titleMonitorId = monitorId;
            String classMutil = "";
            String mutil_temp;
            // Re-encodes the 36 decimal values from classMutils as two uppercase hexadecimal
            // digits each, for example "10,1,0,..." giving "0A01". A string with fewer than 36
            // values throws and ends in the generic error.
            for (int i = 0; i < 36; i++) {
                mutil_temp = Integer.toHexString(Integer.parseInt(this.classMutils.split(",")[i]));
                mutil_temp = mutil_temp.toUpperCase();
                if (mutil_temp.length() == 1) {
                    mutil_temp = "0" + mutil_temp;
                }
                classMutil = classMutil + mutil_temp;
            }
            // ADD stamps the agent's name and number on the editor DTO, decodes it to fill totals,
            // and appends that same object to monList.
            if (this.monAddUpdateFlag.equals(ADD)) {
                this.monitorDto.setAgentName(this.agentDto.getAgentName());
                this.monitorDto.setMultiplicity(classMutil);
                this.monitorDto.setAgentNo(this.agentDto.getAgentNo());
                this.monitorIdDetailShow(this.monitorDto);
                this.monList.add(this.monitorDto);
            } else if (this.monAddUpdateFlag.equals(EDIT)) {
                for (int i = 0; i < this.monList.size(); i++) {
                    TmMonitorDto mDto = this.monList.get(i);
                    if (monitorId.equals(mDto.getMonitorId())) {
                        mDto.setMultiplicity(classMutil);
                        this.monitorIdDetailShow(mDto);
                    }
                }
            }
            this.agentDto.setMonitorList(this.monList);
            // After a save the mode becomes EDIT, so saving again updates the same row instead of
            // appending a duplicate.
            this.monAddUpdateFlag = EDIT;
            LogWriter.methodEnd();
            return "agentDetailMain";
        } catch (ServiceException ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10100004L, 1L));
            return "agentDetailMain";
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1L));
            return "agentDetailMain";
        }
    }

    /**
     * 監視Idソート
     *
     * @return
     */
    public String sortMonitorList() {
        // Bubble-sorts monList in place by sortKeyMonitor and sortTypeMonitor, then attaches it to
        // agentDto. Unknown keys leave both strings "", so nothing moves.
        LogWriter.methodStart();
        try {
            //Columnのset取得
            this.setUserColumn_Unite();
            String str1 = "";
            String str2 = "";
            for (int i = 0; i < this.monList.size(); i++) {
                for (int j = 0; j < this.monList.size() - i - 1; j++) {
                    if ("monitorId".equals(this.sortKeyMonitor)) {
                        str1 = this.monList.get(j).getMonitorId();
                        str2 = this.monList.get(j + 1).getMonitorId();
                    } else if ("setedMultiplicity".equals(this.sortKeyMonitor)) {
                        // Zero padding to five digits makes string order match numeric order for
                        // values up to 99999, for example 9 as "00009" before 11 as "00011".
                        str1 = String.format("%05d", this.monList.get(j).getSetedMultiplicity());
                        str2 = String.format("%05d", this.monList.get(j + 1).getSetedMultiplicity());
                    }
                    if (this.sortTypeMonitor == 0) {
                        if (str1.compareTo(str2) > 0) {
                            TmMonitorDto dto = this.monList.get(j);
                            this.monList.set(j, this.monList.get(j + 1));
                            this.monList.set(j + 1, dto);
                        }
                    } else if (this.sortTypeMonitor == 1) {
                        if (str1.compareTo(str2) < 0) {
                            TmMonitorDto dto = this.monList.get(j);
                            this.monList.set(j, this.monList.get(j + 1));
                            this.monList.set(j + 1, dto);
                        }
                    }
                }
            }
            this.agentDto.setMonitorList(this.monList);
            LogWriter.methodEnd();
            return "agentDetailMain";
        } catch (ServiceException ex) {
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10100004L, 1L));
            LogWriter.exception(ex);
            return "agentDetailMain";
        } catch (Exception ex) {
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1L));
            LogWriter.exception(ex);
            return "agentDetailMain";
        }
    }

    /**
     * 監視Id削除
     *
     * @return
     */
    public String deleteMonitorId() {
        // Removes the row whose ID is deleteMonitoId from monList and returns "agentDetailMain".
        // The loop does not break, so with duplicate IDs the last match is the one removed.
        LogWriter.methodStart();
        try {
            //Columnのset取得
            this.setUserColumn_Unite();
            //イベントエージェントの更新
            this.updateEventAgents();
            String monitorId = this.getDeleteMonitoId();
            TmMonitorDto mDto = new TmMonitorDto();
            for (int i = 0; i < this.monList.size(); i++) {
                TmMonitorDto dto = this.monList.get(i);
                if (monitorId.equals(dto.getMonitorId())) {
                    mDto = dto;
                }
            }
            this.monList.remove(mDto);
            this.agentDto.setMonitorList(this.monList);
            // When the deleted row is the one being edited, the editor is reset to the same blank
            // ADD state that monitorIdCreate builds: 36 zero classes, 0 used and 255 remaining.
            if (monitorId.equals(this.monitorDto.getMonitorId())) {
                this.titleMonitorId = "";
                this.monitorDto = new TmMonitorDto();
                this.classMutils = "";
                this.classList = new ArrayList<ClassMultDto>();
                for (int i = 0; i < 26; i++) {
                    ClassMultDto cdto = new TmMonitorDto().getClassMultDto();
                    cdto.setClassName((char) ('A' + i));
                    cdto.setMulti("0");
                    this.classList.add(cdto);
                }
                for (int i = 26; i < 36; i++) {
                    ClassMultDto cdto = new TmMonitorDto().getClassMultDto();
                    cdto.setClassName((char) ('0' + (i - 26)));
                    cdto.setMulti("0");
                    this.classList.add(cdto);
                }
                this.setClassList(this.classList);
                this.monitorDto.setClassList(this.classList);
                this.monitorDto.setSetedMultiplicity(0);
                this.monitorDto.setRemainingMulti(255);
                this.monitorDto.setMonitorId("");
                this.monAddUpdateFlag = ADD;
            }
            LogWriter.methodEnd();
            return "agentDetailMain";
        } catch (ServiceException ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10100004L, 1L));
            return "agentDetailMain";
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1L));
            return "agentDetailMain";
        }
    }

    /**
     * 自動実行コマンド更新
     *
     * @return
     */
    public String updateCmd() {
        // Saves the command editor into cmdList, adding or editing according to cmdAddUpdateFlag,
        // and writes the agent's change time from its hour and minute fields. The flag must have
        // been set by tmAutoCmdCreate, referCmd or deleteCmd.
        LogWriter.methodStart();
        try {
            //Columnのset取得
            this.setUserColumn_Unite();
            //イベントエージェントの更新
            this.updateEventAgents();
            String changeTimeH = this.agentDto.getChangeTimeH();
            String changeTimeM = this.agentDto.getChangeTimeM();
            String timeH = this.tmAutoCmdDto.getExecuteTimeH();
            String timeM = this.tmAutoCmdDto.getExecuteTimeM();
            int cycle = this.tmAutoCmdDto.getCycle();
            int cmdId = this.tmAutoCmdDto.getIndex();
            this.titleCmd = this.tmAutoCmdDto.getType();
            // Only FTPS commands keep expansion2; every other type stores it as "".
            if (!"FTPS".equals(this.tmAutoCmdDto.getType())) {
                this.tmAutoCmdDto.setExpansion2("");
            }
            if (cmdAddUpdateFlag.equals(ADD)) {
                this.tmAutoCmdDto.setAgentNo(this.agentDto.getAgentNo());
                this.tmAutoCmdDto.setAgentName(this.agentDto.getAgentName());
                this.tmAutoCmdDto.setExecuteTime(timeH + timeM);

                if (2 == cycle) {
                    this.tmAutoCmdDto.setExpansion1(this.tmAutoCmdDto
                            .getExpansion3());
                }
                // The new index is the largest existing index plus one, for example indexes 1 and
                // 3 give 4. An empty list gives 1, since the scan starts from 0.
                int index = 0;
                for (int i = 0; i < this.cmdList.size(); i++) {
                    TmAutoCmdDto cDto = this.cmdList.get(i);
                    if (index < cDto.getIndex()) {
                        index = cDto.getIndex();
                    }
                }
                this.tmAutoCmdDto.setIndex(index + 1);
                // The editor object itself is appended, so until the editor is replaced, later
                // form edits also change this row.
                this.cmdList.add(this.tmAutoCmdDto);
            } else if (cmdAddUpdateFlag.equals(EDIT)) {
                // EDIT copies the editor fields into the row with the same index. expansion1 comes
                // from expansion1 for cycle 1, from expansion3 for cycle 2, and is 0 otherwise.
                for (int i = 0; i < this.cmdList.size(); i++) {
                    TmAutoCmdDto cDto = this.cmdList.get(i);
                    if (cmdId == cDto.getIndex()) {
                        cDto.setType(this.tmAutoCmdDto.getType());
                        cDto.setAgentNo(this.agentDto.getAgentNo());
                        cDto.setExecuteTime(timeH + timeM);
                        cDto.setCycle(cycle);
                        if (1 == cycle) {
                            cDto.setExpansion1(this.tmAutoCmdDto.getExpansion1());
                        } else if (2 == cycle) {
                            cDto.setExpansion1(this.tmAutoCmdDto.getExpansion3());
                        } else {
                            cDto.setExpansion1(0);
                        }
                        cDto.setExpansion2(this.tmAutoCmdDto.getExpansion2());
                        this.cmdDetailShow(cDto);
                    }
                }
            }
            // The agent change time is rebuilt from its two form parts on every command save, for
            // example "09" and "30" giving "0930".
            this.agentDto.setChangeTime(changeTimeH + changeTimeM);
            this.agentDto.setCmdList(this.cmdList);
            // EDIT after an add makes a repeated save update the row by its new index instead of
            // appending again.
            this.cmdAddUpdateFlag = EDIT;
            LogWriter.methodEnd();
            return "agentDetailMain";
        } catch (ServiceException ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10100004L, 1L));
            return "agentDetailMain";
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1L));
            return "agentDetailMain";
        }
    }

    /**
     * 自動実行コマンド削除
     *
     * @return
     */
    public String deleteCmd() {
        // Removes the command whose index is indexByCmd and returns "agentDetailMain". A
        // non-numeric index throws NumberFormatException, which ends in the generic error.
        LogWriter.methodStart();
        try {
            //Columnのset取得
            this.setUserColumn_Unite();
            //イベントエージェントの更新
            this.updateEventAgents();
            int cmdId = Integer.parseInt(this.indexByCmd);
            TmAutoCmdDto cDto = new TmAutoCmdDto();
            for (int i = 0; i < this.cmdList.size(); i++) {
                TmAutoCmdDto dto = this.cmdList.get(i);
                if (cmdId == dto.getIndex()) {
                    cDto = dto;
                }
            }
            this.cmdList.remove(cDto);
            this.agentDto.setCmdList(this.cmdList);
            // If the editor showed the removed command, it is emptied and switched to ADD.
            if (cmdId == this.tmAutoCmdDto.getIndex()) {
                this.tmAutoCmdDto = new TmAutoCmdDto();
                this.cmdAddUpdateFlag = ADD;
            }
            LogWriter.methodEnd();
            return "agentDetailMain";
        } catch (ServiceException ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10100004L, 1L));
            return "agentDetailMain";
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1L));
            return "agentDetailMain";
        }
    }

    /**
     * イベントエージェント更新
     */
    private void updateEventAgent() {
        // Reconciles eventAgentList with eventNames for update. It trims eventAgent and
        // eventAgentMon directly, so both must be set, as refer does.
        String eventName = this.eventAgentDto.getEventAgent().trim();
        String eventPath = this.eventAgentDto.getEventPath();
        String aeAgentNameMon = this.eventAgentDto.getEventAgentMon().trim();
        this.agentDto.setAeAgentNameMon(aeAgentNameMon);

        this.agentDto.setAeAgentName(eventName);
        ArrayList<TmEventAgentDto> eventAgentAddList = new ArrayList<TmEventAgentDto>();
        ArrayList<TmEventAgentDto> eventAgentDelList = new ArrayList<TmEventAgentDto>();
        // First pass: each listed name already in the list keeps its row, and only the row
        // matching the selected event agent takes the form path when it differs. Names not yet in
        // the list become new rows for this agent.
        if(this.eventNames != null && !"".equals(this.eventNames)){
            //入力 eventAgentList
            String[] eventNa = this.eventNames.split(",");
            //処理 over view@入力のeventAgentListを主、内部保持のjsesionにあるeventAgentListを客とする
            for (int i = 0; i < eventNa.length; i++) {
                int flag = 0;//客に主に一致する要素があるかどうかのフラグ
                int j = 0;
                for (; j < this.eventAgentList.size(); j++) {
                    TmEventAgentDto dto = this.eventAgentList.get(j);
                    if (eventNa[i].trim().equals(dto.getEventAgent().trim())) {
                        flag = 1;
                        if(eventNa[i].trim().equals(eventName)){
                            if(dto.getEventPath() == null || !eventPath.equals(dto.getEventPath().trim())){
                                dto.setEventPath(eventPath);
                            }
                        }
                        break;
                    }
                }
                //flagが0の場合のみ、新規
                if (flag == 0) {
                    TmEventAgentDto dto = new TmEventAgentDto();
                    dto.setEventAgent(eventNa[i].trim());
                    if(eventNa[i].trim().equals(eventName)){
                        dto.setEventPath(eventPath);
                    }
                    dto.setAgentNo(this.agentDto.getAgentNo());
                    dto.setAgentName(this.agentDto.getAgentName());
                    eventAgentAddList.add(dto);
                }
            }
            //処理　over view@入力のeventAgentListを客、内部保持のjsesionにあるeventAgentListを主とする
            for (int i = 0; i < this.eventAgentList.size(); i++) {
                int flag = 0;//客に一致する要素があれば、直ちにbreak、つまり、削除されない
                TmEventAgentDto dto = this.eventAgentList.get(i);
                int j = 0;
                String eventAgent = dto.getEventAgent().trim();
                for (; j < eventNa.length; j++) {
                    if (eventNa[j].trim().equals(eventAgent)) {
                        flag = 1;
                        break;
                    }
                }
                //flagが0の場合、削除
                if (flag == 0) {
                    eventAgentDelList.add(dto);
                }
            }
            //反映
            for (int i = 0; i < eventAgentAddList.size(); i++) {
                this.eventAgentList.add(eventAgentAddList.get(i));
            }
            for (int i = 0; i < eventAgentDelList.size(); i++) {
                this.eventAgentList.remove(eventAgentDelList.get(i));
            }
        }else{
            this.eventAgentList.clear();
        }
    }

    /**
     * 監視及び実行の変更
     *
     * @return
     */
    public String watchChange() {
        // Sends an end or disconnect request for the agent in connAgentDto and returns "blank".
        // Results go only to RESULT_MESSAGE. A null watchExecute reaches the outer catch and its
        // generic message.
        LogWriter.methodStart();
        try {
            String agentName = this.connAgentDto.getAgentName();
            AgentDto dto = new AgentDto();
            if (agentName != null && agentName.length() > 0) {
                /*
                 * LinkPage
                 */
                dto.setAgentName(agentName);
            }
            Condition condition = new Condition(1, 0, new AgentDto(), dto);
            try {
                // The agent is reloaded first so the service gets its current stored data rather
                // than the form DTO.
                dto = this.agentService.refer(this.userInfo, condition,
                        this.monitorCond);
                if (this.watchExecute.equals("END")) {
                    this.agentService.watchEnd(userInfo, dto);
                } else if (this.watchExecute.equals("DIS")) {
                    this.agentService.watchDisConnect(userInfo, dto);
                }
                FacesUtils.setRequest(
                        "RESULT_MESSAGE", FacesUtils.getMessageResource("ERR_CD_00000075"));
            } catch (ServiceException e) {
                FacesUtils.setRequest(
                        "RESULT_MESSAGE", e.getMessage());
            }
            LogWriter.methodEnd();
            return "blank";
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getErrorMessage(
                    10000006L, 1L));
            return "blank";
        }
    }

    /**
     * 一括監視機器実行要求開始実行
     *
     * @return
     */
    public String watchStart() {
        // Requests a batch watch start for one agent, or for every connected agent when the name
        // equals the localised "all" label, and returns "self". ftpDate and executeId come from
        // watchAgentDto.
        LogWriter.methodStart();
        try {
            String agentName = this.watchAgentDto.getAgentName();
            String ftpDate = this.watchAgentDto.getFtpDate();
            if (FacesUtils.getMessageResource("all").equals(agentName)) {
                ServiceException ex = new ServiceException();
                boolean failed = false;
                // A failure does not stop the loop. Success is reported only when no agent
                // failed; otherwise the message of the last failure is shown.
                for (int i = 0; i < this.connectedAgentList.size(); i++) {
                    String connectedAgentName = this.connectedAgentList.get(i)
                            .getAgentName();
                    AgentDto dto = new AgentDto();
                    dto.setAgentName(connectedAgentName);
                    Condition condition = new Condition(1, 0, new AgentDto(),
                            dto);
                    try {
                        dto = this.agentService.refer(this.userInfo, condition,
                                this.monitorCond);
                        dto.setFtpDate(ftpDate);
                        dto.setExecuteId(this.watchAgentDto.getExecuteId());
                        this.agentService.watchStart(userInfo, dto);
                        this.watchFlag = 1;
                    } catch (ServiceException e) {
                        this.watchFlag = 0;
                        failed = true;
                        ex = e;
                    }
                }
                // The form DTO is replaced once every agent has been requested. ftpDate was read
                // before the loop.
                this.watchAgentDto = new AgentDto();
                if (failed) {
                    this.watchFlag = 0;
                }
                if (this.watchFlag == 1) {
                    FacesUtils.setRequest("RESULT_MESSAGE", FacesUtils.getMessageResource("ERR_CD_00000075") );
                } else {
                    FacesUtils.addErrorMessage(ex.getMessage());
                }
                LogWriter.methodEnd();
                return "self";
            }
            // Single-agent path: an empty name leaves the criteria DTO blank and the service
            // decides the result.
            AgentDto dto = new AgentDto();
            if (agentName != null && agentName.length() > 0) {
                /*
                 * LinkPage
                 */
                dto.setAgentName(agentName);
            }
            Condition condition = new Condition(1, 0, new AgentDto(), dto);
            try {
                dto = this.agentService.refer(this.userInfo, condition,
                        this.monitorCond);
                dto.setFtpDate(ftpDate);
                dto.setExecuteId(this.watchAgentDto.getExecuteId());
                this.agentService.watchStart(userInfo, dto);
                FacesUtils.setRequest("RESULT_MESSAGE", FacesUtils.getMessageResource("ERR_CD_00000075") );
                this.watchFlag = 1;
            } catch (ServiceException e) {
                LogWriter.exception(e);
                FacesUtils.addErrorMessage(e.getMessage());
                this.watchFlag = 0;
            }
            // The form is emptied whether the request succeeded or not.
            this.watchAgentDto = new AgentDto();
            LogWriter.methodEnd();
            return "self";
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1L));
            return "self";
        }
    }

    /**
     * 一括監視実行要求画面表示
     *
     * @return
     */
    public String watchRequestStart() {
        // Prepares the batch watch request page and returns "watchStartRequest". referList is run
        // with messages suppressed so allAgentSearchResult, and through it the connected agent
        // select list, are current.
        LogWriter.methodStart();
        try {
            this.displaymsgFlag = false;
            this.defSelAgentName = this.connAgentDto.getAgentName();
            setDefSelAgentName(this.defSelAgentName);
            this.referList();
            LogWriter.methodEnd();
            return "watchStartRequest";
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1L));
            return "watchStartRequest";
        }

    }

    /**
     * Admin機器情報接続開始要求
     *
     * @return
     */
    public String connectStart() {
        // Sends a connect request for one agent, or for every agent in allAgentSearchResult when
        // the localised "all" label is chosen, and returns "self".
        LogWriter.methodStart();
        try {
            String agentName = this.connAgentDto.getAgentName();
            if (FacesUtils.getMessageResource("all").equals(agentName)) {
                ServiceException ex = new ServiceException();
                ArrayList<AgentDto> agentList = new ArrayList<AgentDto>();
                if (this.allAgentSearchResult.getPageList() != null) {
                    agentList = (ArrayList<AgentDto>) this.allAgentSearchResult
                            .getPageList();
                }
                // The loop stops at the first failed agent: agents after it get no request, and
                // the fixed service error is written to RESULT_MESSAGE.
                for (int i = 0; i < agentList.size(); i++) {
                    String conAgentName = agentList.get(i).getAgentName();
                    AgentDto dto = new AgentDto();
                    dto.setAgentName(conAgentName);
                    Condition condition = new Condition(1, 0, new AgentDto(),
                            dto);
                    try {
                        dto = this.agentService.refer(this.userInfo, condition,
                                this.monitorCond);
                        this.agentService.watchConnect(userInfo, dto);
                        this.watchFlag = 1;
                    } catch (ServiceException e) {
                        this.watchFlag = 0;
                        ex = e;
                        LogWriter.exception(e);
                        FacesUtils.setRequest("RESULT_MESSAGE", 
                                ErrorMessage.getErrorMessage(10100004L, 2L));
                        return "self";
                    }
                    this.watchAgentDto = new AgentDto();
                }
                // Reached only when every agent succeeded. With an empty agent list watchFlag
                // keeps its earlier value and the error branch shows the blank exception's
                // message.
                if (this.watchFlag == 1) {
                    FacesUtils.setRequest("RESULT_MESSAGE", FacesUtils.getMessageResource("ERR_CD_00000075") );
                } else {
                    FacesUtils.addErrorMessage(ex.getMessage());
                }
                LogWriter.methodEnd();
                return "self";
            }
            AgentDto dto = new AgentDto();
            if (agentName != null && agentName.length() > 0) {
                /*
                 * LinkPage
                 */
                dto.setAgentName(agentName);
            }
            // Single-agent path: on failure the service message is added as an error and the fixed
            // error text also goes to RESULT_MESSAGE.
            Condition condition = new Condition(1, 0, new AgentDto(), dto);
            try {
                dto = this.agentService.refer(this.userInfo, condition,
                        this.monitorCond);
                this.agentService.watchConnect(userInfo, dto);
                FacesUtils.setRequest("RESULT_MESSAGE", FacesUtils.getMessageResource("ERR_CD_00000075") );
                this.watchFlag = 1;
            } catch (ServiceException e) {
                FacesUtils.addErrorMessage(e.getMessage());
                this.watchFlag = 0;
                LogWriter.exception(e);
                FacesUtils.setRequest("RESULT_MESSAGE",
                        ErrorMessage.getErrorMessage(10100004L, 2L));
                return "self";
            }
            LogWriter.methodEnd();
            return "self";
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1L));
            return "self";
        }

    }

    /**
     * Admin 機器情報接続開始要求画面表示
     *
     * @return
     */
    public String connectRequestStart() {
        // Prepares the connect request page the same way watchRequestStart does, but the default
        // selection goes to the full agent list; returns "connectRequest".
        LogWriter.methodStart();
        try {
            this.displaymsgFlag = false;
            this.defSelInAllAgentName = this.connAgentDto.getAgentName();
            setDefSelInAllAgentName(this.defSelInAllAgentName);
            this.referList();
            LogWriter.methodEnd();
            return "connectRequest";
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1L));
            return "connectRequest";
        }
    }

    /**
     * コマンド種別のコンバート
     *
     * @param type
     *            コマンド種別
     * @return
     */
    private String cmdTypeConverter(String type) {
        // Maps a command type code to its localised label: CONN to "connect", DISC to "disconnect"
        // and FTPS to "watchStart". Other codes, null and "" give "".
        if (type == null || "".equals(type)) {
            return "";
        } else {
            String connect = FacesUtils.getMessageResource("connect");
            String disconnect = FacesUtils.getMessageResource("disconnect");
            String watchStart = FacesUtils.getMessageResource("watchStart");
            if ("CONN".equals(type.trim())) {
                type = connect;
            } else if ("DISC".equals(type.trim())) {
                type = disconnect;
            } else if ("FTPS".equals(type.trim())) {
                type = watchStart;
            } else {
                type = "";
            }
            return type;
        }
    }

    /**
     * 監視Idの作成
     */
    public void monitorIdCreate() {
        // Sets the monitor editor to a blank ADD state: empty ID, 36 zero class rows, 0 used and
        // 255 remaining. It also refreshes columns and applies pending event agent edits. Failures
        // only add error messages.
        LogWriter.methodStart();
        try {
            this.monitorClear();
            //Columnのset取得
            this.setUserColumn_Unite();
            //イベントエージェントの更新
            this.updateEventAgents();
            this.titleMonitorId = "";
            this.monitorDto = new TmMonitorDto();
            this.classMutils = "";
            this.classList = new ArrayList<ClassMultDto>();
            for (int i = 0; i < 26; i++) {
                ClassMultDto cdto = new TmMonitorDto().getClassMultDto();
                cdto.setClassName((char) ('A' + i));
                cdto.setMulti("0");
                this.classList.add(cdto);
            }
            for (int i = 26; i < 36; i++) {
                ClassMultDto cdto = new TmMonitorDto().getClassMultDto();
                cdto.setClassName((char) ('0' + (i - 26)));
                cdto.setMulti("0");
                this.classList.add(cdto);
            }
            this.setClassList(this.classList);
            this.monitorDto.setClassList(this.classList);
            this.monitorDto.setSetedMultiplicity(0);
            this.monitorDto.setRemainingMulti(255);
            this.monitorDto.setMonitorId("");
            this.monAddUpdateFlag = ADD;
            LogWriter.methodEnd();
        } catch (ServiceException ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10100004L, 1L));
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1L));
        }
    }

    /**
     * 自動入力コマンドの作成
     */
    public void tmAutoCmdCreate() {
        // Sets the command editor to a blank ADD state with type CONN, cycle 0, time 00:00 and
        // zero expansions. It also refreshes columns and applies pending event agent edits.
        LogWriter.methodStart();
        try {
            this.tmAutoCmdClear();
            //Columnのset取得
            this.setUserColumn_Unite();
            //イベントエージェントの更新
            this.updateEventAgents();
            this.titleCmd = "";
            this.tmAutoCmdDto = new TmAutoCmdDto();
            this.tmAutoCmdDto.setType("CONN");
            this.tmAutoCmdDto.setCycle(0);
            this.tmAutoCmdDto.setExecuteTime("0000");
            this.tmAutoCmdDto.setExecuteTimeH("00");
            this.tmAutoCmdDto.setExecuteTimeM("00");
            this.tmAutoCmdDto.setExpansion1(0);
            this.tmAutoCmdDto.setExpansion2("0");
            this.tmAutoCmdDto.setExpansion3(0);
            this.cmdAddUpdateFlag = ADD;
            LogWriter.methodEnd();
        } catch (ServiceException ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10100004L, 1L));
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1L));
        }
    }

    /**
     * イベントエージェントリストのセレクタリスト
     *
     * @return selectItems[]
     */
    public SelectItem[] getEventAgentNameItems() {
        // Builds options that show the event agent name and submit its path, so the page receives
        // the path of the chosen agent. Returns null after any exception.
        LogWriter.methodStart();
        try {
            ArrayList<TmEventAgentDto> list;
            list = this.getEventAgentList();
            SelectItem[] eventAgentNameItems = new SelectItem[list.size()];
            for (int i = 0; i < eventAgentNameItems.length; i++) {
                String eventName = (list.get(i)).getEventAgent();
                String eventPath = (list.get(i)).getEventPath();
                eventAgentNameItems[i] = new SelectItem(eventPath, eventName);
            }
            LogWriter.methodEnd();
            return eventAgentNameItems;
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1L));
            return null;
        }
    }

    /**
     * イベント名前のセレクタリスト
     *
     * @return selectItems[]
     */
    public SelectItem[] getEventNameItems() {
        // Builds options whose value and label are both the event agent name.
        LogWriter.methodStart();
        try {
            ArrayList<TmEventAgentDto> list;
            list = this.getEventAgentList();
            SelectItem[] eventNameItems = new SelectItem[list.size()];
            for (int i = 0; i < eventNameItems.length; i++) {
                String eventName = (list.get(i)).getEventAgent();
                eventNameItems[i] = new SelectItem(eventName, eventName);
            }
            LogWriter.methodEnd();
            return eventNameItems;
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1L));
            return null;
        }
    }

    /**
     * @ タイトル監視Idのゲッター
     */
    public String getTitleMonitorId() {
        return this.titleMonitorId;
    }

    /**
     * @ タイトル監視Idのセッター
     */
    public void setTitleMonitorId(String titleMonitorId) {
        this.titleMonitorId = titleMonitorId;
    }

    /**
     * @ 自動入力コマンドのゲッター
     */
    public TmAutoCmdDto getTmAutoCmdDto() {
        return this.tmAutoCmdDto;
    }

    /**
     * @ 自動入力コマンドのセッター
     */
    public void setTmAutoCmdDto(TmAutoCmdDto tmAutoCmdDto) {
        this.tmAutoCmdDto = tmAutoCmdDto;
    }

    /**
     * @ タイトル自動入力コマンドのゲッター
     */
    public String getTitleCmd() {
        // Converts the stored type code to its label and stores the label back. refer, referCmd
        // and updateCmd set the code again before display.
        this.titleCmd = this.cmdTypeConverter(this.titleCmd);
        return this.titleCmd;
    }

    /**
     * @ タイトル自動入力コマンドのセッター
     */
    public void setTitleCmd(String titleCmd) {
        this.titleCmd = titleCmd;
    }

    /**
     * @ agentサービスゲッター
     *
     * @return the agentService
     */
    public AgentService getAgentService() {
        return this.agentService;
    }

    /**
     * @ agentサービスセッター
     *
     * @param agentService
     *            the agentService to set
     */
    public void setAgentService(AgentService agentService) {
        this.agentService = agentService;
    }

    /**
     * @ クラス多重度のゲッター
     *
     * @return classDtoリスト
     */
    public ArrayList<ClassMultDto> getClassList() {
        // Rebuilds the class rows from classMutils on each call, replacing whatever setClassList
        // stored. Values are kept as decimal text, and an empty classMutils gives 36 zero rows.
        // Fewer than 36 values throw out of this getter.
        LogWriter.methodStart();
        ArrayList<ClassMultDto> classl = new ArrayList<ClassMultDto>();
        if (this.classMutils != null && !"".equals(this.classMutils.trim())) {
            String mutil_temp[] = this.classMutils.split(",");
            for (int i = 0; i < 26; i++) {
                ClassMultDto cdto = new TmMonitorDto().getClassMultDto();
                cdto.setClassName((char) ('A' + i));
                String temp = mutil_temp[i];
                cdto.setMulti(temp);
                classl.add(cdto);
            }
            for (int i = 26; i < 36; i++) {
                ClassMultDto cdto = new TmMonitorDto().getClassMultDto();
                cdto.setClassName((char) ('0' + (i - 26)));
                String temp = mutil_temp[i];
                cdto.setMulti(temp);
                classl.add(cdto);
            }
        } else {
            for (int i = 0; i < 26; i++) {
                ClassMultDto cdto = new TmMonitorDto().getClassMultDto();
                cdto.setClassName((char) ('A' + i));
                cdto.setMulti("0");
                classl.add(cdto);
            }
            for (int i = 26; i < 36; i++) {
                ClassMultDto cdto = new TmMonitorDto().getClassMultDto();
                cdto.setClassName((char) ('0' + (i - 26)));
                cdto.setMulti("0");
                classl.add(cdto);
            }
        }
        // The rebuilt list replaces the field, so the page always sees rows that match
        // classMutils.
        this.classList = classl;
        LogWriter.methodEnd();
        return this.classList;
    }

    /**
     * @ クラス多重度リストのセッター
     *
     * @param classList
     *            classListを設定します。
     */
    public void setClassList(ArrayList<ClassMultDto> classList) {
        this.classList = classList;
    }

    /**
     * エージェント情報
     *
     * @return agentDto
     */
    public AgentDto getAgentDto() {
        return this.agentDto;
    }

    /**
     * @param agentDto
     *            agentDtoを設定します。
     */
    public void setAgentDto(AgentDto agentDto) {
        this.agentDto = agentDto;
    }

    /**
     * 監視ＩＤリスト
     *
     * @return monList
     */
    public ArrayList<TmMonitorDto> getMonList() {
        return this.monList;
    }

    /**
     * @param monList
     *            monListを設定します。
     */
    public void setMonList(ArrayList<TmMonitorDto> monList) {
        // Replaces the list reference only; agentDto keeps its own reference until an action sets
        // the monitor list on it again.
        this.monList = monList;
    }

    /**
     * 監視ＩＤ
     *
     * @return monitorDto
     */
    public TmMonitorDto getMonitorDto() {
        return this.monitorDto;
    }

    /**
     * @param monitorDto
     *            monitorDtoを設定します。
     */
    public void setMonitorDto(TmMonitorDto monitorDto) {
        this.monitorDto = monitorDto;
    }

    /**
     * ６．自動入力コマンドリスト
     *
     * @return cmdList
     */
    public ArrayList<TmAutoCmdDto> getCmdList() {
        return this.cmdList;
    }

    /**
     * @param cmdList
     *            cmdListを設定します。
     */
    public void setCmdList(ArrayList<TmAutoCmdDto> cmdList) {
        this.cmdList = cmdList;
    }

    /**
     * ８．イベントアクセスエージェントリスト
     *
     * @return eventAgentList
     */
    public ArrayList<TmEventAgentDto> getEventAgentList() {
        return this.eventAgentList;
    }

    /**
     * ８．イベントアクセスエージェントリスト
     *
     * @param eventAgentList
     *            eventAgentListを設定します。
     */
    public void setEventAgentList(ArrayList<TmEventAgentDto> eventAgentList) {
        this.eventAgentList = eventAgentList;
    }

    /**
     * ８．イベントアクセスエージェント
     *
     * @return eventAgentDto
     */
    public TmEventAgentDto getEventAgentDto() {
        return this.eventAgentDto;
    }

    /**
     * ８．イベントアクセスエージェント
     *
     * @param eventAgentDtoを設定します。
     */
    public void setEventAgentDto(TmEventAgentDto eventAgentDto) {
        this.eventAgentDto = eventAgentDto;
    }

    /**
     * @return userInfo
     */
    public UserInfo getUserInfo() {
        return this.userInfo;
    }

    /**
     * @param userInfo
     *            userInfoを設定します。
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * 一括監視エージェントリストのセレクタリスト
     *
     * @return selectItems[]
     */
    public SelectItem[] getAgentNameItems() {
        // Builds the connected agent options from allAgentSearchResult, keeping agents with status
        // 1 or 3, and stores them in connectedAgentList for watchStart. It also resets watchFlag
        // to 0.
        LogWriter.methodStart();
        try {
            this.watchFlag = 0;
            ArrayList<AgentDto> listStart = new ArrayList<AgentDto>();
            if (this.allAgentSearchResult.getPageList() != null) {
                ArrayList<AgentDto> list = (ArrayList<AgentDto>) this.allAgentSearchResult
                        .getPageList();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getStatus() == 1
                            || list.get(i).getStatus() == 3) {
                        listStart.add(list.get(i));
                    }
                }
            }
            this.connectedAgentList = listStart;
            SelectItem[] agentNameItems = (SelectItem[]) null;
            // The localised "all" entry comes first, so two matching agents give three options.
            // With no matches the array is empty and has no "all" entry either.
            if (listStart.size() > 0) {
                agentNameItems = new SelectItem[listStart.size() + 1];
                agentNameItems[0] = new SelectItem(FacesUtils
                        .getMessageResource("all"), FacesUtils
                        .getMessageResource("all"));
                for (int i = 0; i < listStart.size(); i++) {
                    String eventName = listStart.get(i).getAgentName();
                    agentNameItems[i + 1] = new SelectItem(eventName, eventName);
                }
            } else {
                agentNameItems = new SelectItem[0];
            }
            LogWriter.methodEnd();
            return agentNameItems;
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1L));
            return null;
        }
    }

    /**
     * 全エージェントリストのセレクタリスト
     *
     * @return selectItems[]
     */
    public SelectItem[] getAllAgentNameItems() {
        // Same as getAgentNameItems, but over every agent and without touching connectedAgentList.
        // It also resets watchFlag to 0.
        LogWriter.methodStart();
        try {
            this.watchFlag = 0;
            ArrayList<AgentDto> list = new ArrayList<AgentDto>();
            if (this.allAgentSearchResult.getPageList() != null) {
                list = (ArrayList<AgentDto>) this.allAgentSearchResult
                        .getPageList();
            }
            SelectItem[] agentNameItems = (SelectItem[]) null;
            if (list.size() > 0) {
                agentNameItems = new SelectItem[list.size() + 1];
                agentNameItems[0] = new SelectItem(FacesUtils
                        .getMessageResource("all"), FacesUtils
                        .getMessageResource("all"));
                for (int i = 0; i < list.size(); i++) {
                    String eventName = list.get(i).getAgentName();
                    agentNameItems[i + 1] = new SelectItem(eventName, eventName);
                }
            } else {
                agentNameItems = new SelectItem[0];
            }
            LogWriter.methodEnd();
            return agentNameItems;
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1L));
            return null;
        }
    }

    /**
     * イベントエージェント更新
     */
    private void updateEventAgents() {
        // Null-tolerant reconcile used by the detail actions: missing form values become "", and
        // only aeAgentName is copied to agentDto.
        String eventName = "";
        if (this.eventAgentDto.getEventAgent() != null) {
            eventName = this.eventAgentDto.getEventAgent().trim();
        }
        String eventPath = "";
        if (this.eventAgentDto.getEventPath() != null) {
            eventPath = this.eventAgentDto.getEventPath();
        }

        this.agentDto.setAeAgentName(eventName);
        ArrayList<TmEventAgentDto> eventAgentAddList = new ArrayList<TmEventAgentDto>();
        ArrayList<TmEventAgentDto> eventAgentDelList = new ArrayList<TmEventAgentDto>();
        // A null eventNames means the page sent no list, so eventAgentList stays unchanged; an
        // empty string means every entry was removed.
        if(this.eventNames == null){
            return;
        }
        if("".equals(this.eventNames)){
            this.eventAgentList.clear();
            return;
        }
        //入力 eventAgentList
        String[] eventNa = this.eventNames.split(",");
        //処理 over view@入力のeventAgentListを主、内部保持のjsesionにあるeventAgentListを客とする
        for (int i = 0; i < eventNa.length; i++) {
            int flag = 0;//客に主に一致する要素があるかどうかのフラグ
            int j = 0;
            for (; j < this.eventAgentList.size(); j++) {
                TmEventAgentDto dto = this.eventAgentList.get(j);
                if (eventNa[i].trim().equals(dto.getEventAgent().trim())) {
                    flag = 1;
                    if(eventNa[i].trim().equals(eventName)){
                        if(dto.getEventPath() == null || !eventPath.equals(dto.getEventPath().trim())){
                            dto.setEventPath(eventPath);
                        }
                    }
                    break;
                }
            }
            //flagが0の場合のみ、新規
            if (flag == 0) {
                TmEventAgentDto dto = new TmEventAgentDto();
                dto.setEventAgent(eventNa[i].trim());
                if(eventNa[i].trim().equals(eventName)){
                    dto.setEventPath(eventPath);
                }
                dto.setAgentNo(this.agentDto.getAgentNo());
                dto.setAgentName(this.agentDto.getAgentName());
                eventAgentAddList.add(dto);
            }
        }
        //処理　over view@入力のeventAgentListを客、内部保持のjsesionにあるeventAgentListを主とする
        for (int i = 0; i < this.eventAgentList.size(); i++) {
            int flag = 0;//客に一致する要素があれば、直ちにbreak、つまり、削除されない
            TmEventAgentDto dto = this.eventAgentList.get(i);
            int j = 0;
            String eventAgent = dto.getEventAgent().trim();
            for (; j < eventNa.length; j++) {
                if (eventNa[j].trim().equals(eventAgent)) {
                    flag = 1;
                    break;
                }
            }
            //flagが0の場合、削除
            if (flag == 0) {
                eventAgentDelList.add(dto);
            }
        }
        //反映
        for (int i = 0; i < eventAgentAddList.size(); i++) {
            this.eventAgentList.add(eventAgentAddList.get(i));
        }
        for (int i = 0; i < eventAgentDelList.size(); i++) {
            this.eventAgentList.remove(eventAgentDelList.get(i));
        }
    }

    /**
     * 監視ID追加修正フラグゲッター
     * @return the monAddUpdateFlag
     */
    public String getMonAddUpdateFlag() {
        return monAddUpdateFlag;
    }

    /**
     * 監視ID追加修正フラグセッター
     * @param monAddUpdateFlag the monAddUpdateFlag to set
     */
    public void setMonAddUpdateFlag(String monAddUpdateFlag) {
        this.monAddUpdateFlag = monAddUpdateFlag;
    }

    /**
     * 自動入力コマンドフラグゲッター
     * @return the cmdAddUpdateFlag
     */
    public String getCmdAddUpdateFlag() {
        return cmdAddUpdateFlag;
    }

    /**
     * 自動入力コマンドフラグセッター
     * @param cmdAddUpdateFlag the cmdAddUpdateFlag to set
     */
    public void setCmdAddUpdateFlag(String cmdAddUpdateFlag) {
        this.cmdAddUpdateFlag = cmdAddUpdateFlag;
    }

    /**
     * 更新前のエージェント情報ゲッター
     *
     * @return the oldagentDto
     */
    public AgentDto getOldAgentDto() {
        return this.oldAgentDto;
    }

    /**
     * 更新前のエージェント情報セッター
     *
     * @param oldagentDto
     *            the oldagentDto to set
     */
    public void setOldAgentDto(AgentDto oldAgentDto) {
        this.oldAgentDto = oldAgentDto;
    }

    /**
     * Admin機器ソートKeyゲッター
     *
     * @return
     */
    public String getSortKey() {
        return this.sortKey;
    }

    /**
     * Admin機器ソートKeyセッター
     *
     * @param sortKey
     */
    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    /**
     * Admin機器ソートタイプゲッター
     *
     * @return
     */
    public int getSortType() {
        return this.sortType;
    }

    /**
     * Admin機器ソートタイプセッター
     *
     * @param sortType
     */
    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    /**
     * 監視IDソートKeyゲッター
     *
     * @return
     */
    public String getSortKeyMonitor() {
        return this.sortKeyMonitor;
    }

    /**
     * 監視IDソートKeyセッター
     *
     * @param sortKeyMonitor
     */
    public void setSortKeyMonitor(String sortKeyMonitor) {
        this.sortKeyMonitor = sortKeyMonitor;
    }

    /**
     * 監視IDソートPageタイプゲッター
     *
     * @return
     */
    public int getSortTypeMonitor() {
        return this.sortTypeMonitor;
    }

    /**
     * 監視ID　ソートPageタイプセッター
     *
     * @param sortTypeMonitor
     */
    public void setSortTypeMonitor(int sortTypeMonitor) {
        this.sortTypeMonitor = sortTypeMonitor;
    }

    /**
     * 選択するヘッダーゲッター
     *
     * @return
     */
    public String getHeaderClicked() {
        return this.headerClicked;
    }

    /**
     * 選択するヘッダーセッター
     *
     * @param headerClicked
     */
    public void setHeaderClicked(String headerClicked) {
        this.headerClicked = headerClicked;
    }

    /**
     * 0：監視NG;1:監視OK
     *
     * @return
     */
    public int getWatchFlag() {
        return this.watchFlag;
    }

    /**
     * 0：監視NG;1:監視OK
     *
     * @param watchFlag
     */
    public void setWatchFlag(int watchFlag) {
        this.watchFlag = watchFlag;
    }

    /**
     * 一括監視　エージェートDTOゲッター
     *
     * @return
     */
    public AgentDto getWatchAgentDto() {
        return this.watchAgentDto;
    }

    /**
     * 一括監視　エージェートDTOセッター
     *
     * @param watchAgentDto
     */
    public void setWatchAgentDto(AgentDto watchAgentDto) {
        this.watchAgentDto = watchAgentDto;
    }

    /**
     * Admin機器　エージェートDTOゲッター
     *
     * @return
     */
    public AgentDto getConnAgentDto() {
        return this.connAgentDto;
    }

    /**
     * Admin機器　エージェートDTOセッター
     *
     * @param connAgentDto
     */
    public void setConnAgentDto(AgentDto connAgentDto) {
        this.connAgentDto = connAgentDto;
    }

    /**
     * 一括監視接続機器リストにデフォルト選択機器ゲッター
     *
     * @return the defSelAgentName
     */
    public String getDefSelAgentName() {
        return this.defSelAgentName;
    }

    /**
     * 一括監視接続機器リストにデフォルト選択機器セッター
     *
     * @param defSelAgentName
     *            the defSelAgentName to set
     */
    public void setDefSelAgentName(String defSelAgentName) {
        this.defSelAgentName = defSelAgentName;
    }

    /**
     * 一括監視接続する機器の全機器リストにデフォルト選択機器ゲッター
     *
     * @return the defSelInAllAgentName
     */
    public String getDefSelInAllAgentName() {
        return this.defSelInAllAgentName;
    }

    /**
     * 一括監視接続する機器の全機器リストにデフォルト選択機器セッター
     *
     * @param defSelInAllAgentName
     *            the defSelInAllAgentName to set
     */
    public void setDefSelInAllAgentName(String defSelInAllAgentName) {
        this.defSelInAllAgentName = defSelInAllAgentName;
    }

    /**
     * @return the allAgentSearchResult
     */
    public SearchResult getAllAgentSearchResult() {
        return this.allAgentSearchResult;
    }

    /**
     * @param allAgentSearchResult
     *            the allAgentSearchResult to set
     */
    public void setAllAgentSearchResult(SearchResult allAgentSearchResult) {
        this.allAgentSearchResult = allAgentSearchResult;
    }

    /**
     * @return the allAgentCond
     */
    public Condition getAllAgentCond() {
        return this.allAgentCond;
    }

    /**
     * @param allAgentCond
     *            the allAgentCond to set
     */
    public void setAllAgentCond(Condition allAgentCond) {
        this.allAgentCond = allAgentCond;
    }

    /**
     * @ タブの選択ゲッター
     *
     * @return the tabForm
     */
    public String getTabForm() {
        return this.tabForm;
    }

    /**
     * @ タブの選択セッター
     *
     * @param tabForm
     *            the tabForm to set
     */
    public void setTabForm(String tabForm) {
        this.tabForm = tabForm;
    }

    /**
     * newFlagを取得します。
     *
     * @return newFlag
     */
    public String getNewFlag() {
        return this.newFlag;
    }

    /**
     * newFlagを設定します。
     *
     * @param newFlag
     *            newFlag
     */
    public void setNewFlag(String newFlag) {
        this.newFlag = newFlag;
    }

    /**
     * 一括監視の実行する、または中止するフラグゲッター
     *
     * @return the watchExecute
     */
    public String getWatchExecute() {
        return this.watchExecute;
    }

    /**
     * 一括監視の実行する、または中止するフラグセッター
     *
     * @param watchExecute
     *            the watchExecute to set
     */
    public void setWatchExecute(String watchExecute) {
        this.watchExecute = watchExecute;
    }

    /**
     * イベント名ゲッター
     *
     * @return the eventNames
     */
    public String getEventNames() {
        return this.eventNames;
    }

    /**
     * イベント名セッター
     *
     * @param eventNames
     *            the eventNames to set
     */
    public void setEventNames(String eventNames) {
        this.eventNames = eventNames;
    }

    /**
     * 多重度文字列ゲッター
     *
     * @return the classMutils
     */
    public String getClassMutils() {
        return this.classMutils;
    }

    /**
     * 多重度文字列セッター
     *
     * @param classMutils
     *            the classMutils to set
     */
    public void setClassMutils(String classMutils) {
        this.classMutils = classMutils;
    }

    /**
     * 削除監視IDゲッター
     *
     * @return the deleteMonitoId
     */
    public String getDeleteMonitoId() {
        return this.deleteMonitoId;
    }

    /**
     * 削除監視IDセッター
     *
     * @param deleteMonitoId
     *            the deleteMonitoId to set
     */
    public void setDeleteMonitoId(String deleteMonitoId) {
        this.deleteMonitoId = deleteMonitoId;
    }

    /**
     * 多重度ゲッター
     *
     * @return the multiplicityByRefer
     */
    public String getMultiplicityByRefer() {
        return this.multiplicityByRefer;
    }

    /**
     * 多重度セッター
     *
     * @param multiplicityByRefer
     *            the multiplicityByRefer to set
     */
    public void setMultiplicityByRefer(String multiplicityByRefer) {
        this.multiplicityByRefer = multiplicityByRefer;
    }

    /**
     * エージェント機器番号ゲッター
     *
     * @return the agentNoByRefer
     */
    public String getAgentNoByRefer() {
        return this.agentNoByRefer;
    }

    /**
     * エージェント機器番号セッター
     *
     * @param agentNoByRefer
     *            the agentNoByRefer to set
     */
    public void setAgentNoByRefer(String agentNoByRefer) {
        this.agentNoByRefer = agentNoByRefer;
    }

    /**
     * 自動入力コマンドの自動実行IDゲッター
     *
     * @return the indexByCmd
     */
    public String getIndexByCmd() {
        return this.indexByCmd;
    }

    /**
     * 自動入力コマンド自動実行IDセッター
     *
     * @param indexByCmd
     *            the indexByCmd to set
     */
    public void setIndexByCmd(String indexByCmd) {
        this.indexByCmd = indexByCmd;
    }

    /**
     * 自動入力コマンドの機器番号ゲッター
     *
     * @return the agentNoByCmd
     */
    public String getAgentNoByCmd() {
        return this.agentNoByCmd;
    }

    /**
     * 自動入力コマンドの機器番号セッター
     *
     * @param agentNoByCmd
     *            the agentNoByCmd to set
     */
    public void setAgentNoByCmd(String agentNoByCmd) {
        this.agentNoByCmd = agentNoByCmd;
    }

    /**
     * 選択選択機器ゲッター
     *
     * @return the agentNameHidden
     */
    public String getAgentNameHidden() {
        return this.agentNameHidden;
    }

    /**
     * 選択選択機器セッター
     *
     * @param agentNameHidden
     *            the agentNameHidden to set
     */
    public void setAgentNameHidden(String agentNameHidden) {
        this.agentNameHidden = agentNameHidden;
    }

    /**
     * 機器選択遷移
     *
     */
    public void paramSetting() {
        // Only writes agentNameHidden to standard output; no state changes.
        System.out.println(this.getAgentNameHidden());
    }

    /**
     * 監視・多重度・コマンド各リストの表示カラム取得
     *
     * @throws ServiceException
     */
    private void setUserColumn_Unite() throws ServiceException{

        // Refreshes the visible columns of the three detail tables for the current user. A
        // ServiceException propagates, so callers report it through their ServiceException catch.
        this.setUserColumn_mon(this.userColumnInfoService.referVisibleColumnList(this.userInfo, WATCH_MONITOR_LIST_TABLEID));
        this.setUserColumn_monDet(this.userColumnInfoService.referVisibleColumnList(this.userInfo, WATCH_MONITOR_DETAIL_TABLEID));
        this.setUserColumn_cmd(this.userColumnInfoService.referVisibleColumnList(this.userInfo, CMD_LIST_TABLEID));
    }
}
