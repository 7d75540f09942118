/*
 * Reads agent rows and their monitor, auto-command and event child rows from the database, and
 * sends agent state changes to the server through AutoServerAPI. For reads, toSQL picks a SELECT
 * text by sqlId, the four-argument refer binds named parameters from a map and runs the text
 * through the inherited executeRefer, and the set helpers run one more query per agent row to
 * attach child lists and display strings. Query and update methods store the UserInfo on
 * base-class state before doing anything else. The Condition passed in is changed in place: its
 * key and column DTOs get new table names, and their column-name lists are cleared and refilled.
 * The update and watch methods pad the agent name to 16 characters, open a connection, test it,
 * call the API, close the connection, and turn a nonzero return code into a ServiceException.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.AgentDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.AgentDto;
import bsp.auto.dto.NetworkResultDto;
import bsp.auto.dto.TmAutoCmdDto;
import bsp.auto.dto.TmEventAgentDto;
import bsp.auto.dto.TmMonitorDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * エージェントDaoクラス。
 * 
 */
public class AgentDaoImpl extends AbstractDao implements AgentDao {
    
    /** エージェントマスター 検索用SQL */
    private static final String SQL_REFER_LIST = "SQL_REFER_LIST";
    
    /** エージェントマスター 検索用SQL */
    private static final String SQL_REFER_INFO = "SQL_REFER_INFO";

    /** モニタ情報リスト 検索用SQL */
    private static final String SQL_MON_REFER_LIST_SEARCH = "SQL_MON_REFER_LIST_SEARCH";

    /** ネットワーク問い合わせ結果リスト 検索用SQL */
    private static final String SQL_NETRESULT_REFER_INFO = "SQL_NETRESULT_REFER_INFO";

    /** コマンド情報リスト 検索用SQL */
    private static final String SQL_CMD_REFER_LIST_SEARCH = "SQL_CMD_REFER_LIST_SEARCH";

    /** イベントリスト 検索用SQL */
    private static final String SQL_EVENT_REFER_LIST_SEARCH = "SQL_EVENT_REFER_LIST_SEARCH";

    /** アクセス権：参照 */
    private static final String[] ACCOPERATIONAGENTREFERSEC = new String[] { "auto.admin.agent,SELECT,agentName" };
    
    /**
     * 問い合わせキュー状態 release
     */
    private static final String QUEUE_STATUS_RELEASE = "1";
    
    /**
     * 問い合わせキュー状態 hold
     */
    private static final String QUEUE_STATUS_HOLD = "2";
    
    /**
     * ネットワーク問い合わせ結果検索時に条件の後へ付加するSQL句
     */
    private String distinct;

    /**
     * distinctを取得します。
     * @return distinct
     */
    public String getDistinct() {
        return distinct;
    }

    /**
     * distinctを設定します。
     * @param distinct distinct
     */
    public void setDistinct(String distinct) {
        // Whatever text is stored here is appended as given after the agentName condition when
        // toSQL builds the SQL_NETRESULT_REFER_INFO statement. It is read each time that query is
        // built, so a later change takes effect on the next call.
        this.distinct = distinct;
    }

    /**
     * 更新パラメータのハッシュマップを生成する。<br>
     * 
     * @param sqlId sqlID
     * @param value データDto
     * @param key キーDto
     * @return ハッシュマップ
     * @throws SQLException SQL例外
     */
    @Override
    protected HashMap<String, Object> generateUpdParam(String sqlId, AbstractDto value, AbstractDto key)
        throws SQLException {
        // This class builds no update parameters. State changes in updateAgentInfo and the watch
        // methods go through AutoServerAPI rather than through SQL, so this returns null.
        return null;
    }

    /**
     * SQLを組み立てる(データ参照)。<br>
     * 
     * @param sqlId sqlID
     * @param cond 検索条件
     * @return SQL
     */
    @Override
    protected String toSQL(String sqlId, Condition cond) {

        // Starts empty, so an sqlId that matches no branch returns an empty string. SQL_REFER_INFO
        // and SQL_NETRESULT_REFER_INFO also return an empty string when the key agent name is null
        // or blank.
        String out = "";
        // The sort clause is read once for all branches, but only the agent-list and monitor
        // branches use it. The command and event branches use a fixed ORDER BY instead.
        String sortSql = cond.getSortSql();

        // These are separate if blocks rather than else-if. Each sqlId constant has a different
        // value, so at most one branch sets out.
        if (SQL_REFER_LIST.equals(sqlId)) {
            // 検索
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf.append("SELECT AG.* ");
            sqlBuf.append("FROM tc_agent AG ");
            sqlBuf.append(" ORDER BY ");
            // The order of the agent list comes only from the condition's sort clause, which is
            // appended as given.
            sqlBuf.append(sortSql);

            out = sqlBuf.toString();      
        }
        if (SQL_REFER_INFO.equals(sqlId)) {
            // The key DTO must be an AgentDto, otherwise the cast throws ClassCastException. Its
            // agentName decides whether any SQL is produced.
            AgentDto dto = (AgentDto) cond.getKeyDto();

            String agentName = dto.getAgentName();

            StringBuffer sqlBuf = new StringBuffer();
            if (agentName != null && !"".equals(agentName)) {
                // 検索
                sqlBuf.append(" SELECT TH.* ");
                sqlBuf.append(" FROM tc_agent TH ");
                // The :agentName placeholder is filled from the "agentName" entry that the
                // single-agent refer methods put into the parameter map.
                sqlBuf.append(" WHERE TH.agentname= :agentName");

            }

            out = sqlBuf.toString();
        }
        if (SQL_MON_REFER_LIST_SEARCH.equals(sqlId)) {
            StringBuffer sqlBuf = new StringBuffer();

            // 検索
            sqlBuf.append(" SELECT TH.* ");
            sqlBuf.append(" FROM tm_monitor TH ");
            sqlBuf.append(" WHERE TH.agentno= :agentNo");

            // An empty sort clause falls back to ORDER BY monitorid, so monitor lists still come
            // back in a stable order when the caller supplied no sort keys.
            if (!sortSql.isEmpty()) {
                sqlBuf.append(" ORDER BY ");
                sqlBuf.append(sortSql);
            } else {
                sqlBuf.append(" ORDER BY monitorid");
            }

            out = sqlBuf.toString();
        }
        if (SQL_NETRESULT_REFER_INFO.equals(sqlId)) {
            AgentDto dto = (AgentDto) cond.getKeyDto();

            String agentName = dto.getAgentName();

            StringBuffer sqlBuf = new StringBuffer();
            // The network-result SQL uses the same blank-name rule as SQL_REFER_INFO. For example,
            // an agent name of "" leaves sqlBuf empty and skips the distinct suffix as well.
            if (agentName != null && !"".equals(agentName)) {
                // 検索
                sqlBuf.append(" SELECT TH. * ");
                sqlBuf.append(" FROM tw_netinfo TH ");
                sqlBuf.append(" WHERE TH.agentname= :agentName ");
                // The distinct text follows the WHERE condition directly, so any clause set
                // through setDistinct must be valid SQL at this position.
                sqlBuf.append(distinct);
            }
            out = sqlBuf.toString();
        }
        if (SQL_CMD_REFER_LIST_SEARCH.equals(sqlId)) {
            StringBuffer sqlBuf = new StringBuffer();

            // 検索
            sqlBuf.append(" SELECT TH.* ");
            sqlBuf.append(" FROM tm_autocommand TH ");
            sqlBuf.append(" WHERE TH.agentno= :agentNo");
            // Commands are always ordered by the index column, whatever sort keys the condition
            // holds.
            sqlBuf.append(" ORDER BY index");
            out = sqlBuf.toString();
        }
        if (SQL_EVENT_REFER_LIST_SEARCH.equals(sqlId)) {
            StringBuffer sqlBuf = new StringBuffer();

            // 検索
            sqlBuf.append(" SELECT TH.* ");
            sqlBuf.append(" FROM tm_eventagent TH ");
            sqlBuf.append(" WHERE TH.agentno= :agentNo");
            // Events are always ordered by the eventagent column; sort keys on the condition are
            // not consulted.
            sqlBuf.append(" ORDER BY eventagent");
            out = sqlBuf.toString();
        }
        // The result goes to the four-argument refer, which passes it straight to executeRefer.
        return out;
    }

    /**
     * 更新用SQLを生成する。<br>
     * 
     * @param sqlId sqlID
     * @param value データDto
     * @param key キーDto
     * @return SQL
     */
    @Override
    protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
        // No update SQL is produced here; updates are sent through AutoServerAPI instead.
        return "";
    }

    /**
     * 複数検索。
     * <p>
     * 指定したテーブルの複数検索を実施する。
     * 検索に失敗した場合、SQLExceptionをスローする。<br>
     * </p>
     * 
     * @param userInfo ユーザ情報
     * @param sqlId sqlID
     * @param param SQLに設定するキーのパラメータ
     * @param cond Condition(条件)
     * @return SearchResult(結果)
     * @throws SQLException SQL例外
     */
    public SearchResult refer(UserInfo userInfo, String sqlId, Map<String, Object> param, Condition cond)
        throws SQLException {
        // The user is stored on the inherited instance state before the query. Every call
        // overwrites it, so the value belongs to whichever caller ran last.
        super.setUserInfo(userInfo);

        // The statement text depends on sqlId and on the condition's sort clause and key DTO.
        // toSQL does not read the param map.
        String sql = toSQL(sqlId, cond);

        List<AbstractDto> resultList;
        try {
            // Page and page count are copied onto the column DTO because executeRefer receives
            // only that DTO, not the whole Condition.
            cond.getColumnDto().setPage(cond.getPage());
            cond.getColumnDto().setPageCount(cond.getPageCount());
            // The param map supplies values for named placeholders such as :agentName and :agentNo
            // in the chosen SQL.
            resultList = executeRefer(sql, param, cond.getColumnDto());
        } catch (Exception e) {
            // Any exception from executeRefer, including runtime exceptions, is wrapped as
            // SQLException. Callers therefore catch a single checked type and turn it into a
            // ServiceException.
            throw new SQLException(e);
        }
        // The result carries the condition's paging values together with the rows that were
        // fetched.
        return new SearchResult(cond.getPageCount(), cond.getPage(), resultList);
    }

    /**
     * 単数データ取得。
     * <p>
     * エージェントマスターが取得できる場合はエージェントマスターを返却する。<br>
     * エージェントマスタが取得できない場合には、NULLを返却する。<br>
     * 取得に失敗した場合にはServiceExceptionをスローする。<br>
     * </p>
     * 
     * @param userInfo ユーザ情報
     * @param condition Condition
     * @return エージェントDto
     * @throws ServiceException サービス例外
     */
    @Override
    public AgentDto refer(UserInfo userInfo, Condition condition) throws ServiceException {
        // Looks up one agent by name and, if found, fills its monitor, command and event lists.
        // Monitor order uses the sort keys of a newly built Condition.
        super.setUserInfo(userInfo);
        
        // キー情報設定
        condition.getKeyDto().setTableName("tc_agent");
        // The key list is reduced to agentName alone, so keys left from an earlier use of the same
        // Condition do not carry over.
        ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
        keyList.clear(); // カラム情報クリア

        keyList.add("agentName");

        // 条件情報設定
        condition.getColumnDto().setTableName("tc_agent");
        // The column list is rebuilt from scratch for tc_agent. This set leaves out the queue and
        // version columns that referList fetches.
        ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
        columnNameList.clear(); // カラム情報クリア

        columnNameList.add("agentNo");
        columnNameList.add("agentName");
        columnNameList.add("status");
        columnNameList.add("monitorPath");
        columnNameList.add("changeTime");
        columnNameList.add("updateTime");
        columnNameList.add("aeAgentName");
        columnNameList.add("aeAgentNameMon");

        // The key DTO doubles as the search input; its agentName is the only bound parameter.
        AgentDto agentDto = (AgentDto) condition.getKeyDto();

        // 検索条件設定
        HashMap map = new HashMap();

        // 該当条件をハッシュに追加
        map.put("agentName", agentDto.getAgentName());

        // データ取得
        AgentDto dto = null;
        SearchResult result;
        try {
            // Uses the four-argument refer, which catches nothing specific and wraps every failure
            // as SQLException.
            result = refer(userInfo, SQL_REFER_INFO, map, condition);
        
            // Child lists are loaded only when at least one agent row came back. An empty result
            // skips them, and the method returns null.
            if ((result.getPageList() != null) && result.getPageList().size() > 0) {
                // A newly built Condition provides the monitor sort keys, so the caller cannot
                // choose the monitor order through this overload; the three-argument overload
                // takes monitorCond for that.
                Condition cond = new Condition(1, 0, (AbstractDto) new TmMonitorDto(), condition.getKeyDto());
                this.setMonitorList(userInfo, result, cond);
                this.setCmdList(userInfo, result);
                this.setEventList(userInfo, result);
                // Only the first row is returned. The WHERE clause matches on agentName, so more
                // than one row appears only if the name is duplicated in tc_agent.
                dto = (AgentDto)result.getPageList().get(0);
            }
        } catch (SQLException e) {
            String[] param = {};
            // Only SQLException from the agent query is caught here. The child-list setters throw
            // ServiceException, which passes through unchanged.
            throw new ServiceException(10400013L, 2L, param, 0L, e);
        }

        return dto;
    }
    
    /**
     * 単数データ取得。
     * @param userInfo ユーザ情報
     * @param condition Condition
     * @param monitorCond モニタリストのソート条件
     * @return エージェントDto
     * @throws ServiceException サービス例外
     */
    @Override
    public AgentDto refer(UserInfo userInfo, Condition condition, Condition monitorCond) throws ServiceException {
        
   
        // Same lookup as the two-argument overload, except that the monitor lists follow the sort
        // keys held by monitorCond.
        super.setUserInfo(userInfo);
        
        // キー情報設定
        condition.getKeyDto().setTableName("tc_agent");
        ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
        keyList.clear(); // カラム情報クリア

        keyList.add("agentName");

        // 条件情報設定
        condition.getColumnDto().setTableName("tc_agent");
        ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
        columnNameList.clear(); // カラム情報クリア

        columnNameList.add("agentNo");
        columnNameList.add("agentName");
        columnNameList.add("status");
        columnNameList.add("monitorPath");
        columnNameList.add("changeTime");
        columnNameList.add("updateTime");
        columnNameList.add("aeAgentName");
        columnNameList.add("aeAgentNameMon");

        AgentDto agentDto = (AgentDto) condition.getKeyDto();

        // 検索条件設定
        HashMap<String, Object> map = new HashMap<String, Object>();

        // 該当条件をハッシュに追加
        map.put("agentName", agentDto.getAgentName());

        // データ取得
        AgentDto dto = null;
        SearchResult result;
        try {
            result = refer(userInfo, SQL_REFER_INFO, map, condition);
        
            if ((result.getPageList() != null) && result.getPageList().size() > 0) {
                // monitorCond is used only as a source of sort keys. setMonitorList builds a new
                // Condition for each agent and copies these keys into it.
                setMonitorList(userInfo, result, monitorCond);
                setCmdList(userInfo, result);
                setEventList(userInfo, result);
                dto = (AgentDto)result.getPageList().get(0);
            }
        } catch (SQLException e) {
            String[] param = {};
            // A failed agent query yields the same error code and level as in the two-argument
            // overload.
            throw new ServiceException(10400013L, 2L, param, 0L, null);
        }       
        return dto;
    }

    /**
     * リスト検索。
     * <p>
     * エージェントマスタを検索する。
     * 取得するキー情報はSearchResultを参照してください。<br>
     * </p>
     * 
     * @param userInfo ユーザ情報
     * @param condition 条件
     * @return SearchResult(結果)
     * @throws ServiceException サービス例外
     */
    @Override
    public SearchResult referList(UserInfo userInfo, Condition condition) throws ServiceException {
        // Stays null only if super.refer throws. In that case a ServiceException is thrown, so a
        // null is never returned from that path.
        SearchResult searchresult = null;
        super.setUserInfo(userInfo);

        // キー情報設定
        condition.getKeyDto().getColumnNameList().clear(); // カラム情報クリア

        // 条件情報設定
        condition.getColumnDto().setTableName("tc_agent");
        ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
        columnNameList.clear(); // カラム情報クリア

        // Besides the base agent columns, the list fetches queue and version columns. setNetQueue
        // and setAgentVersion read these after the query to build display strings.
        columnNameList.add("agentNo");
        columnNameList.add("agentName");
        columnNameList.add("status");
        columnNameList.add("agentComment");
        columnNameList.add("changeTime");
        columnNameList.add("updateTime");
        columnNameList.add("monitorPath");
        columnNameList.add("networkQueue");
        columnNameList.add("execQueue");
        columnNameList.add("majorVersion");
        columnNameList.add("minorVersion");
        columnNameList.add("releaseVersion");

        // データ取得
        try {
            // The list query goes through the base-class refer together with the access-right
            // entry for selecting agents by agentName. The rows are ordered only by the
            // condition's sort clause.
            searchresult = super.refer(ACCOPERATIONAGENTREFERSEC, SQL_REFER_LIST, condition);
            // There is no size check here. An empty page list makes each setter's loop run zero
            // times, so no extra queries are issued.
            if (searchresult.getPageList() != null) {
                Condition cond = new Condition(1, 0, (AbstractDto) new TmMonitorDto(), condition.getKeyDto());
                // Monitors are attached first, then queue display text, then the version string.
                // Command and event lists are not loaded for the list view.
                this.setMonitorList(userInfo, searchresult, cond);                   
                this.setNetQueue(userInfo, searchresult);
                this.setAgentVersion(searchresult);
            }
        } catch (SQLException e) {
            String[] param = {};
            // The message text decides the error code. A match needs the text past position 0,
            // because indexOf returns 0 for a message that starts with the searched text.
            String errorMessage = e.getMessage();

            // 接続失敗の場合は別のエラーとしてスローする。
            if (errorMessage.indexOf("DataAccessResourceFailureException") > 0 || errorMessage.indexOf("SQLException") > 0) {
                throw new ServiceException(10100004L, 2L, param, 0L, e);
            } else {
                throw new ServiceException(10400013L, 2L, param, 0L, e);
            }
        }

        return searchresult;
    }
    
    /**
     * リスト検索。
     *　エージェントマスタを検索する。
     *　取得するキー情報はSearchResultを参照してください。<br>
     * <br>
     * @param userInfo ユーザ情報
     * @param condition 条件
     * @return SearchResult(結果)
     * @throws ServiceException サービス例外
     */
    @Override
    public SearchResult referAgent(UserInfo userInfo, Condition condition) throws ServiceException {
        
        // A lighter variant of referList. It fetches fewer columns, loads no monitors and builds
        // no queue or version strings.
        SearchResult searchresult = null;

        super.setUserInfo(userInfo);

        // キー情報設定
        condition.getKeyDto().getColumnNameList().clear(); // カラム情報クリア

        // 条件情報設定
        condition.getColumnDto().setTableName("tc_agent");
        ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
        columnNameList.clear(); // カラム情報クリア

        // Queue and version columns are absent, so AgentDto fields that depend on them are not
        // filled by this query.
        columnNameList.add("agentNo");
        columnNameList.add("agentName");
        columnNameList.add("status");
        columnNameList.add("agentComment");
        columnNameList.add("changeTime");
        columnNameList.add("updateTime");
        columnNameList.add("monitorPath");

        // データ取得
        try {
            // Uses the same SQL, access-right entry and error mapping as referList.
            searchresult = (SearchResult) super.refer(ACCOPERATIONAGENTREFERSEC, SQL_REFER_LIST, condition);
        } catch (SQLException e) {
            String[] param = {};
            String errorMessage = e.getMessage();

            // 接続失敗の場合は別のエラーとしてスローする。
            if (errorMessage.indexOf("DataAccessResourceFailureException") > 0 || errorMessage.indexOf("SQLException") > 0) {
                throw new ServiceException(10100004L, 2L, param, 0L, e);
            } else {
                throw new ServiceException(10400013L, 2L, param, 0L, e);
            }
        }

        return searchresult;
    }
    
    /**
     * モニタリスト等をセット。
     * <p>
     * 各エージェントDtoへモニタリストをセットする。<br>
     * </p>
     * @param userInfo ユーザ情報
     * @param searchresult エージェント一覧
     * @param monitorCond 条件
     * @throws ServiceException サービス例外
     */
    public void setMonitorList(UserInfo userInfo, SearchResult searchresult, Condition monitorCond) throws ServiceException {

        // Runs one monitor query per agent row, so a page of N agents issues N extra queries.
        super.setUserInfo(userInfo);
        SearchResult monitorResult = null;

        // size() is read on every pass. The list must not be null here; both callers check for a
        // null page list before calling this method.
        for (int i = 0; i < searchresult.getPageList().size(); i++) {
            
            AgentDto agentDto;
            agentDto = (AgentDto) searchresult.getPageList().get(i);
            
            // ソートは指定したキーで実行する。
            Condition cond = new Condition(1, 0, new TmMonitorDto(), agentDto);
            // The new condition's own sort keys are emptied and monitorCond's keys are given to
            // it, so every agent's monitors follow the same order.
            cond.getSortKeyList().clear();
            cond.setSortKeyList(monitorCond.getSortKeyList());

            // referMonitorList rewrites this condition's key and column lists and wraps any SQL
            // failure as a ServiceException, which ends the whole loop.
            monitorResult = this.referMonitorList(userInfo, cond);

            // The cast assumes the returned page list is an ArrayList of TmMonitorDto rows.
            ArrayList<TmMonitorDto> monList = (ArrayList<TmMonitorDto>) monitorResult.getPageList();
            for (int j = 0; j < monList.size(); j++) {
                // Monitor rows are fetched by agentNo and their column list has no agent name, so
                // the parent's name is copied into each row.
                monList.get(j).setAgentName(agentDto.getAgentName());
            }
            // The list replaces whatever monitor list the agent DTO held before.
            agentDto.setMonitorList(monList);
        }

    }
    
    /**
     * コマンドリスト等をセット。
     * <p>
     * 各エージェントDtoへコマンドリストをセットする。<br>
     * </p>
     * @param userInfo ユーザ情報
     * @param searchresult エージェント一覧
     * @throws ServiceException サービス例外
     */
    public void setCmdList(UserInfo userInfo, SearchResult searchresult) throws ServiceException {

        // Works like setMonitorList, but no sort keys are passed on, because the command SQL
        // always orders by index.
        super.setUserInfo(userInfo);

        SearchResult cmdResult = null;

        for (int i = 0; i < searchresult.getPageList().size(); i++) {
            
            AgentDto agentDto;
            agentDto = (AgentDto) searchresult.getPageList().get(i);

            // Each agent row is the key DTO of its own condition, and a new TmAutoCmdDto is the
            // column DTO that describes the command rows.
            Condition cond = new Condition(1, 0, new TmAutoCmdDto(), agentDto);
            cmdResult = this.referCmdList(userInfo, cond);

            ArrayList<TmAutoCmdDto> cmdList = (ArrayList<TmAutoCmdDto>) cmdResult.getPageList();
            for (int j = 0; j < cmdList.size(); j++) {
                // Command rows are selected by agentNo, so the agent's name is copied onto each
                // row here.
                cmdList.get(j).setAgentName(agentDto.getAgentName());
            }
            // The command list is stored on the agent DTO, replacing any earlier list.
            agentDto.setCmdList(cmdList);
        }
    }
    
    /**
     * イベント等をセット。
     * <p>
     * 各エージェントDtoへイベントリストをセットする。<br>
     * </p>
     * @param userInfo ユーザ情報
     * @param searchresult エージェント一覧
     * @throws ServiceException サービス例外
     */
    public void setEventList(UserInfo userInfo, SearchResult searchresult) throws ServiceException {

        // Issues one event query per agent row. The order is fixed by the eventagent column in the
        // SQL.
        super.setUserInfo(userInfo);

        SearchResult eventResult = null;

        for (int i = 0; i < searchresult.getPageList().size(); i++) {
            
            AgentDto agentDto;
            agentDto = (AgentDto) searchresult.getPageList().get(i);

            // A new TmEventAgentDto serves as the column DTO that describes the event rows for
            // this agent.
            Condition cond = new Condition(1, 0, new TmEventAgentDto(), agentDto);
            eventResult = this.referEventList(userInfo, cond);

            ArrayList<TmEventAgentDto> eventList = (ArrayList<TmEventAgentDto>) eventResult.getPageList();
            for (int j = 0; j < eventList.size(); j++) {
                // The agent name is copied onto each event row, since the event query selects by
                // agentNo and fetches no name column.
                eventList.get(j).setAgentName(agentDto.getAgentName());
            }
            // The event list is stored on the agent DTO, replacing any earlier list.
            agentDto.setTmEventAgentList(eventList);

        }
    }

    /**
     * エージェントのバージョンをセットする。
     * <p>
     * エージェントのバージョンをセットする。<br>
     * すべてが0の場合は空白
     * 
     * </p>
     * @param searchresult エージェント一覧
     * @throws ServiceException サービス例外
     */
    public void setAgentVersion(SearchResult searchresult) throws ServiceException {
        // Does not touch user info or the database; it only reads the three version numbers
        // already fetched by referList.
        for (int i = 0; i < searchresult.getPageList().size(); i++) {
            AgentDto agentDto = (AgentDto) searchresult.getPageList().get(i);
            int majorVersion = agentDto.getMajorVersion();
            int minorVersion = agentDto.getMinorVersion();
            int releaseVersion = agentDto.getReleaseVersion();
            StringBuffer agentVersion = new StringBuffer("");
            // すべてが0の場合は空白
            if (majorVersion != 0 || minorVersion != 0 || releaseVersion != 0) {
                // For example, versions 3, 1 and 0 give "3.1.0", while 0, 0 and 0 leave the
                // builder empty and the agent version becomes "".
                agentVersion.append(majorVersion);
                agentVersion.append(".");
                agentVersion.append(minorVersion);
                agentVersion.append(".");
                agentVersion.append(releaseVersion);
            }
            // The string is stored even when empty, so a blank version overwrites any earlier
            // value.
            agentDto.setAgentVersion(agentVersion.toString());

        }
    }
    
    /**
     * エージェントのキュー状態をセットする。
     * <p>
     * エージェントのキュー状態をセットする。<br>
     * release、hold以外の場合はminusの表示文字列
     * 
     * </p>
     * @param userInfo ユーザ情報
     * @param searchresult エージェント一覧
     * @throws ServiceException サービス例外
     */
    public void setNetQueue(UserInfo userInfo, SearchResult searchresult) throws ServiceException {

        super.setUserInfo(userInfo);
        // The three display strings are looked up once per call, outside the loop, and reused for
        // every agent.
        String minus = FacesUtils.getMessageResource("minus");
        String release = FacesUtils.getMessageResource("release");
        String hold = FacesUtils.getMessageResource("hold");

        for (int i = 0; i < searchresult.getPageList().size(); i++) {
            
            AgentDto agentDto = (AgentDto) searchresult.getPageList().get(i);

            String nq = agentDto.getNetworkQueue();
            // Calling equals on the constant means a null queue value falls to the minus branch
            // instead of throwing. For example, "1" shows the release text, "2" the hold text, and
            // "3" the minus text.
            if (QUEUE_STATUS_RELEASE.equals(nq)) {
                agentDto.setNetworkQue(release);
            } else if (QUEUE_STATUS_HOLD.equals(nq)) {
                agentDto.setNetworkQue(hold);
            } else {
                agentDto.setNetworkQue(minus);
            }

            // The exec queue uses the same mapping as the network queue: "1" gives release, "2"
            // gives hold, and anything else gives minus.
            String eq = agentDto.getExecQueue();
            if (QUEUE_STATUS_RELEASE.equals(eq)) {
                agentDto.setExecNetworkQue(release);
            } else if (QUEUE_STATUS_HOLD.equals(eq)) {
                agentDto.setExecNetworkQue(hold);
            } else {
                agentDto.setExecNetworkQue(minus);
            }
        }
    }
    
    /**
     * 　モニタリストを検索する。
     *　<br>
     * @param userInfo ユーザ情報
     * @param condition Condition
     * @return SearchResult(結果)
     * @throws ServiceException サービス例外
     */
    public SearchResult referMonitorList(UserInfo userInfo, Condition condition) throws ServiceException {
        // Reads the monitors of one agent. The condition's key DTO must be an AgentDto whose
        // agentNo is bound to :agentNo.
        super.setUserInfo(userInfo);

        // キー情報設定
        condition.getKeyDto().getColumnNameList().clear(); // カラム情報クリア

        condition.getKeyDto().setTableName("tc_agent");
        ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
        // The key list is cleared again after the table name is set. The end state is the single
        // key agentNo.
        keyList.clear(); // カラム情報クリア

        keyList.add("agentNo");

        // 条件情報設定
        condition.getColumnDto().setTableName("tm_monitor");
        ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
        columnNameList.clear(); // カラム情報クリア

        // The column names describe the tm_monitor rows that are returned; agentName is not among
        // them, which is why setMonitorList fills it in afterwards.
        columnNameList.add("agentNo");
        columnNameList.add("monitorId");
        columnNameList.add("multiplicity");
        columnNameList.add("optionFlag");

        AgentDto dto = (AgentDto) condition.getKeyDto();

        // 検索条件設定
        HashMap<String, Object> map = new HashMap<String, Object>();

        // 該当条件をハッシュに追加
        map.put("agentNo", dto.getAgentNo());

        // データ取得
        try {

            // The ORDER BY comes from the condition's sort clause, or falls back to monitorid when
            // that clause is empty.
            return refer(userInfo, SQL_MON_REFER_LIST_SEARCH, map, condition);

        } catch (SQLException e) {
            String[] param = {};
            // SQL failures become a ServiceException with the same code and level used for the
            // agent lookup.
            throw new ServiceException(10400013L, 2L, param, 0L, e);
        }

    }
    
    /**
     * 　コマンドリストを検索する。
     *　<br>
     * @param userInfo ユーザ情報
     * @param condition Condition
     * @return SearchResult(結果)
     * @throws ServiceException サービス例外
     */
    public SearchResult referCmdList(UserInfo userInfo, Condition condition) throws ServiceException {
        // Reads the auto-command rows of one agent by agentNo. The order is fixed by the index
        // column.
        super.setUserInfo(userInfo);

        // キー情報設定
        condition.getKeyDto().getColumnNameList().clear(); // カラム情報クリア

        condition.getKeyDto().setTableName("tc_agent");
        ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
        keyList.clear(); // カラム情報クリア

        keyList.add("agentNo");

        // 条件情報設定
        condition.getColumnDto().setTableName("tm_autocommand");
        ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
        columnNameList.clear(); // カラム情報クリア

        columnNameList.add("agentNo");
        // These names describe the tm_autocommand rows; the agent name is added later by
        // setCmdList.
        columnNameList.add("index");
        columnNameList.add("type");
        columnNameList.add("cycle");
        columnNameList.add("executeTime");
        columnNameList.add("expansion1");
        columnNameList.add("expansion2");

        AgentDto dto = (AgentDto) condition.getKeyDto();

        // 検索条件設定
        HashMap<String, Object> map = new HashMap<String, Object>();

        // 該当条件をハッシュに追加
        map.put("agentNo", dto.getAgentNo());

        // データ取得
        try {
            // Runs through the four-argument refer, which applies the condition's paging values to
            // the column DTO before executing.
            return refer(userInfo, SQL_CMD_REFER_LIST_SEARCH, map, condition);

        } catch (SQLException e) {
            String[] param = {};
            // A failed command query maps to the same code and level as the other read methods.
            throw new ServiceException(10400013L, 2L, param, 0L, e);
        }

    }
    
    /**
     * イベントリストを検索する。
     * @param userInfo ユーザ情報
     * @param condition Condition
     * @return SearchResult(結果)
     * @throws ServiceException サービス例外
     */
    public SearchResult referEventList(UserInfo userInfo, Condition condition) throws ServiceException {
        // Reads the event rows of one agent by agentNo, in a fixed eventagent order.
        super.setUserInfo(userInfo);

        // キー情報設定
        condition.getKeyDto().getColumnNameList().clear(); // カラム情報クリア

        condition.getKeyDto().setTableName("tc_agent");
        ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
        keyList.clear(); // カラム情報クリア

        keyList.add("agentNo");

        // 条件情報設定
        condition.getColumnDto().setTableName("tm_eventagent");
        ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
        columnNameList.clear(); // カラム情報クリア

        // The column list covers the agent number, event agent and event path only.
        columnNameList.add("agentNo");
        columnNameList.add("eventAgent");
        columnNameList.add("eventPath");

        // The key must be an AgentDto, and its agentNo is bound to :agentNo in the event query.
        AgentDto dto = (AgentDto) condition.getKeyDto();

        // 検索条件設定
        HashMap<String, Object> map = new HashMap<String, Object>();

        // 該当条件をハッシュに追加
        map.put("agentNo", dto.getAgentNo());

        // データ取得
        try {
            // Runs through the four-argument refer with the agentNo parameter only.
            return refer(userInfo, SQL_EVENT_REFER_LIST_SEARCH, map, condition);

        } catch (SQLException e) {
            String[] param = {};
            // Query failures map to the same code and level as the other read methods.
            throw new ServiceException(10400013L, 2L, param, 0L, e);
        }

    }
    
    /* (非 Javadoc)
     * @see bsp.auto.dao.AgentDao#referNetworkResultDto(bsp.auto.com.authority.UserInfo, bsp.auto.dto.search.Condition)
     */
    public NetworkResultDto referNetworkResultDto(UserInfo userInfo, Condition condition) throws ServiceException {
        // Reads the network result for one agent name from tw_netinfo. The SQL ends with the
        // distinct text set on this DAO.
        super.setUserInfo(userInfo);

        // キー情報設定
        condition.getKeyDto().setTableName("tc_agent");
        ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
        keyList.clear(); // カラム情報クリア

        // The key is agentName rather than agentNo, matching the WHERE clause of the
        // network-result SQL.
        keyList.add("agentName");

        // 条件情報設定
        condition.getColumnDto().setTableName("tw_netinfo");
        ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
        columnNameList.clear(); // カラム情報クリア

        // The three names describe the tw_netinfo row: agent name, network status and queue
        // status.
        columnNameList.add("agentName");
        columnNameList.add("networkStatus");
        columnNameList.add("queueStatus");

        AgentDto agentDto = (AgentDto) condition.getKeyDto();

        // 検索条件設定
        HashMap map = new HashMap();

        // 該当条件をハッシュに追加
        map.put("agentName", agentDto.getAgentName());

        // データ取得
        NetworkResultDto dto = null;
        try {
            // When the agent name is blank, toSQL returns an empty string, and that empty text is
            // what reaches executeRefer.
            SearchResult result = refer(userInfo, SQL_NETRESULT_REFER_INFO, map, condition);

            if ((result.getPageList() != null) && result.getPageList().size() > 0) {
                // Only the first row is used, and it must be a NetworkResultDto for the cast to
                // succeed. With no rows the method returns null.
                dto = (NetworkResultDto)result.getPageList().get(0);
            }
        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(10400013L, 2L, param, 0L, e);
        }

        return dto;
    }

    /**
     * エージェント更新。
     * エージェント状態変更/解除。<br/>
     *  @param  userInfo ユーザ情報
     *  @param  value 変更データ
     *  @param  key キーデータ
     *  @param  jniStatus jni情報
     * @return null
     * @throws ServiceException 更新処理に失敗した場合に例外がスローされる。
     */  
        @Override
        public AgentDto updateAgentInfo(UserInfo userInfo, AgentDto value, AgentDto key,
            JniStatus jniStatus) throws ServiceException {

            // Sends an agent-information update through AutoServerAPI, not through SQL. It returns
            // null on success and throws a ServiceException on any failure.
            super.setUserInfo(userInfo);

            // The id of the user just stored becomes the DTO's last-updater id before the call.
            value.setLastUpdUid(this.getUserInfo().getUserDetail().getUserId());
            
            // エージェント名は16文字になるまで空白をつける
            String agentName = value.getAgentName();
            // Names shorter than 16 characters are padded with trailing spaces. For example,
            // "AG01" has length 4, so 12 spaces are added to reach 16. Names of 16 or more
            // characters are left as they are.
            int length = value.getAgentName().length();
            if (length < 16) {
               for (int i = 0; i < 16 - length; i++) {
                    agentName = agentName + " ";
                }
            } 
            // The DTO is changed in place, so the caller's object keeps the padded name after the
            // method returns.
            value.setAgentName(agentName);

            Connection conn = null;
            try {
                try {
                    // A failure to obtain the connection is reported with its own code, separate
                    // from failures of the update itself.
                    conn = this.getMcsDataSource().getConnection();//コネクション取得
                } catch (SQLException e) {
                    String[] param = {};
                    throw new ServiceException(10100006L, 3L, param, 0L, e);
                }
                // The APL handle is derived from the open connection, then tested through
                // AutoServerAPIUtils before the update is sent.
                AplHandler apl = AplMcsHelper.getApl(conn);
                AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

                // Update flag 2 is set just before the API call; the watch methods set the same
                // value.
                value.setUpdateFlag(2);
                // A return code of 0 means success; any other value is turned into a
                // ServiceException below.
                int code =AutoServerAPI.updateAgentInfo(jniStatus, value, apl);

                // The connection is closed as soon as the API returns, before the code is
                // examined. Setting it to null keeps the finally block from closing it a second
                // time.
                conn.close();
                conn = null;

                if (code != 0) {
                    // Codes 4 and 7 share one exception (10100002, level 3). Every other nonzero
                    // code gives 10400010 at level 3.
                    if (code == 4
                     || code == 7) {
                        String[] param = {};
                        throw new ServiceException(10100002L, 3L, param, 0L, null);
                    } else {
                        String[] param = {};
                        throw new ServiceException(10400010L, 3L, param, 0L, null);
                    }
                }
            } catch (SQLException e) {
                String[] param = {};
                // An SQLException raised after the connection is obtained, for example from close,
                // maps to 10400010 at level 2.
                throw new ServiceException(10400010L, 2L, param, 0L, e);
            } finally {
                // Closes the connection only if an exception left it open. A failure here is
                // logged and swallowed, so the exception already thrown, or the normal return, is
                // kept.
                try {
                    if (conn != null) {
                        conn.close();
                        conn = null;
                    }
                } catch (Exception e) {
                    LogWriter.exception(e);
                }
            }
        // Returns null on every successful path; callers learn of failure only through the
        // ServiceException.
        return null;
        }
    
    /* (非 Javadoc)
     * @see bsp.auto.dao.AgentDao#watchStart(bsp.auto.com.authority.UserInfo, bsp.auto.dto.AgentDto, bsp.auto.dao.jni.JniStatus)
     */
    @Override
    public AgentDto watchStart(UserInfo userInfo, AgentDto agentDto,
        JniStatus jniStatus) throws ServiceException {

        // Sends a start request for the agent through AutoServerAPI, using the same connection
        // handling and name padding as updateAgentInfo.
        super.setUserInfo(userInfo);
        
        agentDto.setLastUpdUid(this.getUserInfo().getUserDetail().getUserId());

        // エージェント名は16文字になるまで空白をつける
        String agentName = agentDto.getAgentName();
        // Pads short names with trailing spaces to 16 characters and writes the result back into
        // the caller's DTO.
        int length = agentDto.getAgentName().length();
        if (length < 16) {
           for (int i = 0; i < 16 - length; i++) {
                agentName = agentName + " ";
            }
        } 
        agentDto.setAgentName(agentName);
        
        Connection conn = null;
        try {
            try {
                // A connection failure maps to 10100006 at level 3, the same as in the other API
                // methods.
                conn = this.getMcsDataSource().getConnection();
            } catch (SQLException e) {
                String[] param = {};
                throw new ServiceException(10100006L, 3L, param, 0L, e);
            }
            AplHandler apl = AplMcsHelper.getApl(conn);
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

            agentDto.setUpdateFlag(2);
            // The API call receives jniStatus, which is read below to tell apart one case of code
            // 3.
            int code = AutoServerAPI.watchStart(jniStatus, agentDto, apl);

            // DB使用が完了するのでコネクションクローズ
            conn.close();
            conn = null;

            // Codes 4 or 7 give 10100002 at level 3. Code 5, or code 3 with error detail 11, gives
            // 10100002 at level 5. For example, code 3 with detail 2 falls through to 30100003.
            if (code != 0) {
                if (code == 4
                || code == 7) {
                    String[] param = {};
                    throw new ServiceException(10100002L, 3L, param, 0L, null);
                } else if (code == 5
                || (code == 3 && jniStatus.getErrorDetail() == 11)) { 
                    String[] param = {};
                    throw new ServiceException(10100002L, 5L, param, 0L, null);
                } else {
                    // その他のエラーの場合
                    String[] param = {};
                    throw new ServiceException(30100003L, 2L, param, 0L, null);
                }
            }
        } catch (SQLException e) {
            String[] param = {};
            // An SQLException after connecting maps to the same code as a generic API failure,
            // 30100003 at level 2.
            throw new ServiceException(30100003L, 2L, param, 0L, e);
        } finally {
            // Closes only a connection left open by an exception; a close failure is logged and
            // not rethrown.
            try {
                if (conn != null) {
                    conn.close();
                    conn = null;
                }
            } catch (Exception e) {
                LogWriter.exception(e);
            }
        }
        return null;
    }
    
    /* (非 Javadoc)
     * @see bsp.auto.dao.AgentDao#watchEnd(bsp.auto.com.authority.UserInfo, bsp.auto.dto.AgentDto, bsp.auto.dao.jni.JniStatus)
     */
    @Override
    public AgentDto watchEnd(UserInfo userInfo, AgentDto agentDto,
        JniStatus jniStatus) throws ServiceException {

        // Sends an end request for the agent. Its error handling differs from watchStart in having
        // no code 5 or code 3 case.
        super.setUserInfo(userInfo);

        agentDto.setLastUpdUid(this.getUserInfo().getUserDetail().getUserId());
       
        // エージェント名は16文字になるまで空白をつける
        String agentName = agentDto.getAgentName();
        // Pads the name to 16 characters with trailing spaces in the caller's DTO before the call.
        int length = agentDto.getAgentName().length();
        if (length < 16) {
           for (int i = 0; i < 16 - length; i++) {
                agentName = agentName + " ";
            }
        } 
        agentDto.setAgentName(agentName);
       
        Connection conn = null;
        try {
            try {
                conn = this.getMcsDataSource().getConnection();
            } catch (SQLException e) {
                String[] param = {};
                throw new ServiceException(10100006L, 3L, param, 0L, e);
            }
            AplHandler apl = AplMcsHelper.getApl(conn);
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

            agentDto.setUpdateFlag(2);            
            // Any nonzero code other than 4 or 7 maps to 30100004.
            int code = AutoServerAPI.watchEnd(jniStatus, agentDto, apl);

            // DB使用が完了するのでコネクションクローズ
            conn.close();
            conn = null;

            if (code != 0) {
                // Codes 4 and 7 share 10100002 at level 3, as in the other API methods.
                if (code == 4
                || code == 7) {
                    String[] param = {};
                    throw new ServiceException(10100002L, 3L, param, 0L, null);
                } else {
                    // その他のエラーの場合
                    String[] param = {};
                    throw new ServiceException(30100004L, 2L, param, 0L, null);
                }
            }
        } catch (SQLException e) {
            String[] param = {};
            // An SQLException after connecting maps to the same code as a generic end failure.
            throw new ServiceException(30100004L, 2L, param, 0L, e);
        } finally {
            try {
                if (conn != null) {
                    conn.close();
                    conn = null;
                }
            } catch (Exception e) {
                // The close failure is only logged, so it never replaces an exception already
                // being thrown.
                LogWriter.exception(e);
            }
        }
        return null;
    }
    
    /* (非 Javadoc)
     * @see bsp.auto.dao.AgentDao#watchConnect(bsp.auto.com.authority.UserInfo, bsp.auto.dto.AgentDto, bsp.auto.dao.jni.JniStatus)
     */
    @Override
    public AgentDto watchConnect(UserInfo userInfo, AgentDto agentDto,
        JniStatus jniStatus) throws ServiceException {
        // Sends a connect request for the agent, with the same padding, connection and return-code
        // pattern as watchEnd.
        super.setUserInfo(userInfo);

        agentDto.setLastUpdUid(this.getUserInfo().getUserDetail().getUserId());
        
        // エージェント名は16文字になるまで空白をつける
        String agentName = agentDto.getAgentName();
        // Short names get trailing spaces up to 16 characters, and the caller's DTO keeps the
        // padded value.
        int length = agentDto.getAgentName().length();
        if (length < 16) {
            for (int i = 0; i < 16 - length; i++) {
                agentName = agentName + " ";
            }
        } 
        agentDto.setAgentName(agentName);
        
        Connection conn = null;
        try {
            try {
                conn = this.getMcsDataSource().getConnection();
            } catch (SQLException e) {
                String[] param = {};
                throw new ServiceException(10100006L, 3L, param, 0L, e);
            }
            AplHandler apl = AplMcsHelper.getApl(conn);
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

            agentDto.setUpdateFlag(2);
            // A return code of 0 means success; codes 4 and 7 map to 10100002, and any other code
            // maps to 30100001.
            int code = AutoServerAPI.watchConnect(jniStatus, agentDto, apl);

            // DB使用が完了するのでコネクションクローズ
            conn.close();
            conn = null;

            if (code != 0) {
                if (code == 4
                || code == 7) {
                    String[] param = {};
                    throw new ServiceException(10100002L, 3L, param, 0L, null);
                } else {
                    // その他のエラーの場合
                    String[] param = {};
                    throw new ServiceException(30100001L, 2L, param, 0L, null);
                }
            } 
        } catch (SQLException e) {
            String[] param = {};
            // An SQLException after connecting maps to the same code as a generic connect failure.
            throw new ServiceException(30100001L, 2L, param, 0L, e);
        } finally {
            try {
                if (conn != null) {
                    conn.close();
                    conn = null;
                }
            } catch (Exception e) {
                LogWriter.exception(e);
            }
        }
        return null;
    }
    
    /* (非 Javadoc)
     * @see bsp.auto.dao.AgentDao#watchDisConnect(bsp.auto.com.authority.UserInfo, bsp.auto.dto.AgentDto, bsp.auto.dao.jni.JniStatus)
     */
    @Override
    public AgentDto watchDisConnect(UserInfo userInfo, AgentDto agentDto,
        JniStatus jniStatus) throws ServiceException {

        // Sends a disconnect request for the agent, with the same padding, connection and
        // return-code pattern as watchConnect.
        super.setUserInfo(userInfo);

        agentDto.setLastUpdUid(this.getUserInfo().getUserDetail().getUserId());
        
        // エージェント名は16文字になるまで空白をつける
        String agentName = agentDto.getAgentName();
        // Short names get trailing spaces up to 16 characters before the request, and the padded
        // name stays on the caller's DTO.
        int length = agentDto.getAgentName().length();
        if (length < 16) {
           for (int i = 0; i < 16 - length; i++) {
                agentName = agentName + " ";
            }
        } 
        agentDto.setAgentName(agentName);
        
        Connection conn = null;
        try {
            try {
                conn = this.getMcsDataSource().getConnection();
            } catch (SQLException e) {
                String[] param = {};
                throw new ServiceException(10100006L, 3L, param, 0L, e);
            }
            AplHandler apl = AplMcsHelper.getApl(conn);
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

            agentDto.setUpdateFlag(2);
            // A return code of 0 means success; codes 4 and 7 map to 10100002, and any other code
            // maps to 30100002.
            int code = AutoServerAPI.watchDisConnect(jniStatus, agentDto, apl);

            // DB使用が完了するのでコネクションクローズ
            conn.close();
            conn = null;

            if (code != 0) {
                if (code == 4
                || code == 7) {
                    String[] param = {};
                    throw new ServiceException(10100002L, 3L, param, 0L, null);
                } else {
                    // その他のエラーの場合
                    String[] param = {};
                    throw new ServiceException(30100002L, 2L, param, 0L, null);
                }
            } 
        } catch (SQLException e) {
            String[] param = {};
            // An SQLException after connecting maps to the same code as a generic disconnect
            // failure.
            throw new ServiceException(30100002L, 2L, param, 0L, e);
        } finally {
            try {
                if (conn != null) {
                    conn.close();
                    conn = null;
                }
            } catch (Exception e) {
                LogWriter.exception(e);
            }
        }
        // Returns null on success, like the other API methods in this class.
        return null;
    }
}
