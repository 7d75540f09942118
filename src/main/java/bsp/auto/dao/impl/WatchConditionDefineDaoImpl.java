/*
 * Stores and reads watch condition definitions in tm_watchcondition, together with three child
 * sets (agents, monitors and networks) that share its watchIndex. Each public method first stores
 * the caller's user info on the base DAO. It then builds DTOs whose column-name lists serve as
 * selected columns or key columns, and passes them with a string SQL id to the inherited refer,
 * regist, update and delete calls. The base class calls back into the two toSQL overloads and
 * generateUpdParam to turn each id into SQL text or update parameters. Registering assigns
 * max(watchindex)+1 and then inserts the children; updating rewrites the parent, then deletes and
 * re-inserts every child; deleting removes the children before the parent.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.WatchConditionDefineDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.TmMonitorDto;
import bsp.auto.dto.WatchAgentDto;
import bsp.auto.dto.WatchConditionDto;
import bsp.auto.dto.WatchMonitorDto;
import bsp.auto.dto.WatchNetworkDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Many methods clear and refill the column list of the DTO or Condition they receive, so callers
 * see their arguments changed after the call returns.
 */
public class WatchConditionDefineDaoImpl extends AbstractDao implements
        WatchConditionDefineDao {
    /**
     * Ids for the DTO-based toSQL overload: each maps to a generic register, update or delete
     * statement built from whatever DTO is passed, so one id serves the parent table and all three
     * child tables.
     */
    private static final String SQL_REGIST = "SQL_REGIST";
    private static final String SQL_UPDATE = "SQL_UPDATE";
    private static final String SQL_DELETE = "SQL_DELETE";
    /**
     * Ids for the Condition-based toSQL overload; SQL_REFER_MAX reads the current highest
     * watchindex and SQL_REFER is the generic select used for every table.
     */
    private static final String SQL_REFER_MAX = "SQL_REFER_MAX";
    private static final String SQL_REFER = "SQL_REFER";
    /**
     * Hand-written queries: SQL_REFER_MONITOR is used only to expand a '*' monitor selection, and
     * the two list ids serve referAgent and referList.
     */
    private static final String SQL_REFER_MONITOR = "SQL_REFER_MONITOR";
    private static final String SQL_REFER_AGENTLIST = "SQL_REFER_AGENTLIST";
    private static final String SQL_REFER_MONITORLIST = "SQL_REFER_MONITORLIST";
    // 2次認可用
    private static final String[] selectAgentSecondAuthority = new String[] { "auto.watch.network.agent,SELECT,agentName" };

    /**
     * Passed to refer only by referWatchConditionList when the user type is S; the agent entry
     * above is used only by referAgent.
     */
    private static final String[] selectWatcondSecondAuthority = new String[] { "auto.admin.watcond,SELECT,dispName" };

    /**
     * <PRE>
     * WatchInformationの削除を行う。
     * </PRE>
     * 
     * @param userInfo
     *            ユーザ情報
     * @param watchConditionDto
     *            WatchInformation情報
     * @return 削除件数
     * @exception ServiceException
     */
    @Override
    public int deleteWatchConditionDefine(UserInfo userInfo,
            WatchConditionDto watchConditionDto) throws ServiceException {
        // Stored on the base DAO before any statement, so the helper deletes below run under this
        // user.
        super.setUserInfo(userInfo);

        // Narrowing the caller's column list to watchIndex makes the final parent delete key on
        // that column alone; the caller's DTO stays narrowed after return.
        watchConditionDto.getColumnNameList().clear();
        watchConditionDto.getColumnNameList().add("watchIndex");
        int watchIndex = watchConditionDto.getWatchIndex();
        // Children are deleted first and the parent row last; if a child delete throws
        // SQLException, the parent delete is never reached.
        try {
            // エージェントインデックスを削除
            this.deleteWatchAgent(watchIndex);
            // モニターを削除
            this.deleteWatchMonitor(userInfo, watchIndex);
            // ネットワークを削除
            this.deleteWatchNetwork(userInfo, watchIndex);

            // Only the parent row count is returned; the child delete counts are discarded.
            return super.delete(SQL_DELETE, watchConditionDto);
        } catch (SQLException e) {
            // Every SQLException from the child or parent deletes maps to one error code with no
            // message parameters.
            String[] param = {};
            throw new ServiceException(10400011L,
                    2L, param, 0, e);
        }

    }

    /**
     * <PRE>
     * WatchInformationの参照を行う。
     * </PRE>
     * 
     * @param userInfo
     *            ユーザ情報
     * @param watchConditionDto
     *            WatchInformation情報
     * @return 検索結果
     * @exception ServiceException
     */
    @Override
    public WatchConditionDto referWatchConditionDefine(UserInfo userInfo,
            WatchConditionDto watchConditionDto) throws ServiceException {
        WatchConditionDto outDto;
        SearchResult result;

        super.setUserInfo(userInfo);
        // Reuses the caller's DTO as the key, with only watchIndex, so other fields set on it do
        // not narrow the search; a fresh DTO supplies the column set.
        ArrayList<String> keyList = watchConditionDto.getColumnNameList();
        keyList.clear();
        keyList.add("watchIndex");
        WatchConditionDto colDto = new WatchConditionDto();
        Condition condition = new Condition(1,
                0, colDto, watchConditionDto);
        try {
            result = super.refer(null, SQL_REFER, condition);
        } catch (SQLException e) {
            String[] param = new String[] { FacesUtils
                    .getMessageResource("watchInfomation") };
            // The message picks the code: when indexOf finds either exception name at a position
            // above zero, the first code is thrown, otherwise the second; both carry the localized
            // watchInfomation resource as their parameter.
            String errorMessage = e.getMessage();
            if ((errorMessage.indexOf("DataAccessResourceFailureException") > 0)
                    || (errorMessage.indexOf("SQLException") > 0)) {
                throw new ServiceException(10100004L,
                        2L, param, 0, e);
            }
            throw new ServiceException(10400004L,
                    2L, param, 0, e);
        }
        // No match returns null instead of an empty DTO, and the child lists are then not loaded;
        // with several matches only the first row is used.
        if ((result.getPageList() == null) || (result.getPageList().size() == 0)) {
            return null;
        } else {
            outDto = (WatchConditionDto) result.getPageList().get(0);
        }
        // エージェントインデックス参照
        int watchIndex = watchConditionDto.getWatchIndex();
        outDto.setAgentList(this.referWatchAgentList(watchIndex));
        // モニター参照
        outDto.setMonitorList(this.referWatchMonitorList(watchIndex));
        // ネットワーク参照
        outDto.setNetwortList(this.referWatchNetworkList(watchIndex));
        return outDto;
    }

    /**
     * <PRE>
     * WatchInformationの参照を行う。(WatchInformationの存在チェック)
     * </PRE>
     * 
     * @param userInfo
     *            ユーザ情報
     * @param watchConditionDto
     *            WatchInformation情報
     * @return 検索結果
     */
    @Override
    public WatchConditionDto referWatchConditionDefineByDispName(
            UserInfo userInfo, WatchConditionDto watchConditionDto) {
        WatchConditionDto outDto;
        SearchResult result;

        super.setUserInfo(userInfo);
        // Keyed on dispName only, so the result tells whether a definition with that display name
        // already exists.
        ArrayList<String> keyList = watchConditionDto.getColumnNameList();
        keyList.clear();
        keyList.add("dispName");
        WatchConditionDto colDto = new WatchConditionDto();
        Condition condition = new Condition(1,
                0, colDto, watchConditionDto);
        try {
            result = super.refer(null, SQL_REFER, condition);
        } catch (Exception e) {
            LogWriter.exception(e);
            return null;
        }
        if ((result.getPageList() == null) || (result.getPageList().size() == 0)) {
            return null;
        } else {
            outDto = (WatchConditionDto) result.getPageList().get(0);
        }
        return outDto;
    }

    /**
     * <PRE>
     * WatchInformationの参照を行う。
     * </PRE>
     * 
     * @param userInfo
     *            ユーザ情報
     * @param watchConditionDto
     *            WatchInformation情報
     * @return 検索結果
     * @exception ServiceException
     */
    @Override
    public SearchResult referWatchConditionList(UserInfo userInfo,
            WatchConditionDto watchConditionDto) throws ServiceException {
        SearchResult result;
        super.setUserInfo(userInfo);
        // The key columns follow the DTO's userType: userType always, plus userId when it is U, so
        // for U only that user's rows match; for example, userType S yields the key list
        // [userType] only.
        ArrayList<String> keyList = watchConditionDto.getColumnNameList();
        keyList.clear();
        // userType
        keyList.add("userType");
        if ("U".equals(watchConditionDto.getUserType())) {
            // userId
            keyList.add("userId");
        }
        WatchConditionDto colDto = new WatchConditionDto();
        // The session user's id is put on the column DTO, not the key DTO; the userId key value
        // comes from the caller's DTO.
        String userId = getUserInfo().getUserDetail().getUserId();
        colDto.setUserId(userId);

        Condition condition = new Condition(1,
                0, colDto, watchConditionDto);
        try {
            String usertype = watchConditionDto.getUserType();
            // User type S adds the watch-condition second-authority entry to the query; every
            // other type, null included, queries without it.
            if ((usertype != null) && ("S".equals(usertype))) {
                result = super.refer(selectWatcondSecondAuthority, SQL_REFER,
                        condition);
            } else {
                result = super.refer(null, SQL_REFER, condition);
            }
        } catch (SQLException e) {
            String[] param = new String[] { FacesUtils
                    .getMessageResource("watchInfomation") };
            String errorMessage = e.getMessage();
            if ((errorMessage.indexOf("DataAccessResourceFailureException") > 0)
                    || (errorMessage.indexOf("SQLException") > 0)) {
                throw new ServiceException(10100004L,
                        2L, param, 0, e);
            }
            throw new ServiceException(10400004L,
                    2L, param, 0, e);
        }
        // The whole SearchResult is returned, paging included, unlike the single-row lookups.
        return result;
    }

    /**
     * <PRE>
     * WatchAgentの参照を行う。
     * </PRE>
     * 
     * @param watchIndex
     *            WatchInformationインデックス値
     * @return 検索結果
     */
    private ArrayList<WatchAgentDto> referWatchAgentList(int watchIndex) {
        SearchResult result;
        WatchAgentDto keyDto;
        WatchAgentDto colDto;
        Condition condition;

        // A fresh DTO's default column list, less agentName, forms the key, with watchIndex filled
        // in; the column DTO drops watchIndex from the columns read back.
        keyDto = new WatchAgentDto();
        // エージェント名は検索キーから外す。
        keyDto.getColumnNameList().remove("agentName");
        keyDto.setWatchIndex(watchIndex);
        colDto = new WatchAgentDto();
        colDto.getColumnNameList().remove("watchIndex");

        condition = new Condition(1, 0,
                colDto, keyDto);
        try {
            result = super.refer(null, SQL_REFER, condition);
        } catch (Exception e) {
            // Errors are logged and become an empty list, so the calling lookup still returns its
            // parent DTO.
            LogWriter.exception(e);
            return new ArrayList();
        }
        // The raw page list is cast to ArrayList; a null page list is returned as null.
        return (ArrayList) result.getPageList();
    }

    /**
     * <PRE>
     * WatchMonitorの参照を行う。
     * </PRE>
     * 
     * @param watchIndex
     *            WatchInformationインデックス値
     * @return 検索結果
     */
    private ArrayList<WatchMonitorDto> referWatchMonitorList(int watchIndex) {
        SearchResult result;
        WatchMonitorDto keyDto;
        WatchMonitorDto colDto;
        Condition condition;

        // Same pattern as the agent lookup, with monitorId left out of the key columns.
        keyDto = new WatchMonitorDto();
        keyDto.getColumnNameList().remove("monitorId");
        keyDto.setWatchIndex(watchIndex);
        colDto = new WatchMonitorDto();
        colDto.getColumnNameList().remove("watchIndex");
        condition = new Condition(1, 0,
                colDto, keyDto);
        try {
            result = super.refer(null, SQL_REFER, condition);
        } catch (Exception e) {
            LogWriter.exception(e);
            return new ArrayList();
        }
        return (ArrayList) result.getPageList();
    }

    /**
     * <PRE>
     * WatchNetworkの参照を行う。
     * </PRE>
     * 
     * @param watchIndex
     *            WatchInformationインデックス値
     * @return 検索結果
     */
    private ArrayList<WatchNetworkDto> referWatchNetworkList(int watchIndex) {
        SearchResult result;
        WatchNetworkDto keyDto;
        WatchNetworkDto colDto;
        Condition condition;

        // Same pattern again, with networkId left out of the key columns.
        keyDto = new WatchNetworkDto();
        keyDto.getColumnNameList().remove("networkId");
        keyDto.setWatchIndex(watchIndex);
        colDto = new WatchNetworkDto();
        colDto.getColumnNameList().remove("watchIndex");
        condition = new Condition(1, 0,
                colDto, keyDto);
        try {
            result = super.refer(null, SQL_REFER, condition);
        } catch (Exception e) {
            LogWriter.exception(e);
            return new ArrayList();
        }
        return (ArrayList) result.getPageList();
    }

    /**
     * <PRE>
     * WatchAgentの削除を行う。
     * </PRE>
     * 
     * @param watchIndex
     *            WatchInformationインデックス値
     * @return 削除件数
     * @exception ServiceException
     * @exception SQLException
     */
    private int deleteWatchAgent(int watchIndex) throws SQLException,
            ServiceException {
        // Key narrowed to watchIndex so every agent row of the definition is deleted; it sets no
        // user info and lets SQLException propagate for the caller to map.
        WatchAgentDto agentDto = new WatchAgentDto();
        agentDto.getColumnNameList().clear();
        agentDto.getColumnNameList().add("watchIndex");
        agentDto.setWatchIndex(watchIndex);
        return super.delete(SQL_DELETE, agentDto);

    }

    /**
     * <PRE>
     * WatchMonitorの削除を行う。
     * </PRE>
     * 
     * @param userInfo
     *            ユーザ情報
     * @param watchIndex
     *            WatchInformationインデックス値
     * @return 削除件数
     * @exception ServiceException
     * @exception SQLException
     */
    @Override
    public int deleteWatchMonitor(UserInfo userInfo, int watchIndex)
            throws SQLException, ServiceException {
        // Sets the user info itself, so it also works when called on its own and not only from the
        // parent delete or update.
        super.setUserInfo(userInfo);

        // The column list cut to watchIndex makes the delete remove every monitor row with that
        // index; the row count is returned, zero when none match.
        WatchMonitorDto monitorDto = new WatchMonitorDto();
        monitorDto.getColumnNameList().clear();
        monitorDto.getColumnNameList().add("watchIndex");
        monitorDto.setWatchIndex(watchIndex);

        return super.delete(SQL_DELETE, monitorDto);

    }

    /**
     * <PRE>
     * WatchNetworkの削除を行う。
     * </PRE>
     * 
     * @param userInfo
     *            ユーザ情報
     * @param watchIndex
     *            WatchInformationインデックス値
     * @return 削除件数
     * @exception ServiceException
     * @exception SQLException
     */
    @Override
    public int deleteWatchNetwork(UserInfo userInfo, int watchIndex)
            throws SQLException, ServiceException {
        super.setUserInfo(userInfo);

        // Same delete as the monitor variant, keyed by watchIndex on the network rows.
        WatchNetworkDto networkDto = new WatchNetworkDto();
        networkDto.getColumnNameList().clear();
        networkDto.getColumnNameList().add("watchIndex");
        networkDto.setWatchIndex(watchIndex);

        return super.delete(SQL_DELETE, networkDto);

    }

    /**
     * <PRE>
     * WatchInformationの追加を行う。
     * </PRE>
     * 
     * @param userInfo
     *            ユーザ情報
     * @param watchConditionDto
     *            WatchInformationの情報
     * @return 追加結果
     * @exception ServiceException
     */
    @Override
    public WatchConditionDto registWatchConditionDefine(UserInfo userInfo,
            WatchConditionDto watchConditionDto) throws ServiceException {
        super.setUserInfo(userInfo);

        // インデックス番号の現在値を取得
        int maxIndex = referMaxWatchIndex() + 1;
        watchConditionDto.setWatchIndex(maxIndex);

        // Date and time come from one Date instance so they agree. 'SS' prints milliseconds with
        // at least two digits and the substring keeps eight characters: 13:05:09.123 gives
        // 130509123, cut to 13050912, while 13:05:09.007 gives 13050907.
        Calendar cal = Calendar.getInstance();
        Date date = cal.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmssSS");
        watchConditionDto.setLastupdatedate(dateFormat.format(date));
        watchConditionDto
                .setLastupdatetime(timeFormat.format(date).substring(0, 8));
        try {
            // 取得したインデックスをセットし、VOを追加
            WatchConditionDto out = (WatchConditionDto) super.regist(
                    SQL_REGIST, watchConditionDto);
            // エージェント追加
            this.registWatchAgent(watchConditionDto, maxIndex);
            // モニター追加
            this.registWatchMonitor(watchConditionDto, maxIndex);
            // ネットワーク追加
            this.registWatchNetwork(watchConditionDto, maxIndex);
            return out;
        } catch (SQLException e) {
            // All SQLExceptions here share one error code, the same one that referMaxWatchIndex
            // throws.
            String[] param = {};
            throw new ServiceException(10400009L,
                    2L, param, 0, e);
        }
    }

    /**
     * <PRE>
     * WatchInformationの最大値を取得する。
     * </PRE>
     * 
     * @return 最大値
     */
    private int referMaxWatchIndex() throws ServiceException {
        SearchResult result;
        WatchConditionDto colDto;
        WatchConditionDto keyDto;
        Condition condition;
        colDto = new WatchConditionDto();
        // The max query text does not read the condition; the column list holding only watchIndex
        // matches its alias, so the result lands in the DTO's watchIndex.
        colDto.getColumnNameList().clear();
        colDto.getColumnNameList().add("watchIndex");
        keyDto = new WatchConditionDto();
        keyDto.getColumnNameList().clear();
        condition = new Condition(1, 0,
                colDto, keyDto);
        try {
            result = super.refer(null, SQL_REFER_MAX, condition);
        } catch (Exception e) {
            LogWriter.exception(e);
            // On any error this throws, so the caller registers nothing.
            String[] param = {};
            throw new ServiceException(10400009L,
                    2L, param, 0, e);
        }

        // Only the first row is read, and its watchIndex is taken as the current maximum.
        WatchConditionDto outDto = (WatchConditionDto) result.getPageList()
                .get(0);
        int maxIndex = outDto.getWatchIndex();
        return maxIndex;
    }

    /**
     * <PRE>
     * WatchAgentの追加を行う。
     * </PRE>
     * 
     * @param watchConditionDto
     *            WatchInformation情報
     * @param watchIndex
     *            WatchInformationインデックス値
     * @exception ServiceException
     * @exception SQLException
     */
    private void registWatchAgent(WatchConditionDto watchConditionDto,
            int watchIndex) throws SQLException, ServiceException {
        // The agent list must not be null, since its iterator is taken directly; an empty list
        // inserts nothing.
        List<WatchAgentDto> agentList = watchConditionDto.getAgentList();
        Iterator<WatchAgentDto> iterator = agentList.iterator();
        WatchAgentDto dto, colDto;
        Condition condition;
        SearchResult result;
        while (iterator.hasNext()) {
            dto = iterator.next();
            // 取得したインデックスをセットし、VOを追加
            dto.setWatchIndex(watchIndex);
            // The item itself serves as the key, with its own column list, so an item matching a
            // stored row is skipped instead of inserted again.
            colDto = new WatchAgentDto();
            condition = new Condition(1, 0,
                    colDto, dto);
            result = super.refer(null, SQL_REFER, condition);
            if ((result.getPageList() == null)
                    || (result.getPageList().size() == 0)) {
                super.regist(SQL_REGIST, dto);
            }
        }

    }

    /**
     * <PRE>
     * WatchMonitorを追加する。
     * </PRE>
     * 
     * @param watchConditionDto
     *            WatchInformation情報
     * @param watchIndex
     *            WatchInformationインデックス値
     * @exception ServiceException
     * @exception SQLException
     */
    private void registWatchMonitor(WatchConditionDto watchConditionDto,
            int watchIndex) throws SQLException, ServiceException {
        // Same check-then-insert as registWatchAgent, over the monitor list, which must not be
        // null.
        List<WatchMonitorDto> monitorList = watchConditionDto.getMonitorList();
        Iterator<WatchMonitorDto> iterator = monitorList.iterator();
        WatchMonitorDto dto, colDto;
        Condition condition;
        SearchResult result;
        while (iterator.hasNext()) {
            dto = iterator.next();
            // 取得したインデックスをセットし、VOを追加
            dto.setWatchIndex(watchIndex);
            colDto = new WatchMonitorDto();
            condition = new Condition(1, 0,
                    colDto, dto);
            result = super.refer(null, SQL_REFER, condition);
            if ((result.getPageList() == null)
                    || (result.getPageList().size() == 0)) {
                super.regist(SQL_REGIST, dto);
            }
        }
    }

    /**
     * <PRE>
     * WatchNetworkを追加する。
     * </PRE>
     * 
     * @param watchConditionDto
     *            WatchInformation情報
     * @param watchIndex
     *            WatchInformationインデックス値
     * @exception ServiceException
     * @exception SQLException
     */
    private void registWatchNetwork(WatchConditionDto watchConditionDto,
            int watchIndex) throws SQLException, ServiceException {
        // Same check-then-insert as registWatchAgent, over the network list, which must not be
        // null.
        List<WatchNetworkDto> networkList = watchConditionDto.getNetwortList();
        Iterator<WatchNetworkDto> iterator = networkList.iterator();
        WatchNetworkDto dto, colDto;
        Condition condition;
        SearchResult result;
        while (iterator.hasNext()) {
            dto = iterator.next();
            // 取得したインデックスをセットし、VOを追加
            dto.setWatchIndex(watchIndex);
            colDto = new WatchNetworkDto();
            condition = new Condition(1, 0,
                    colDto, dto);
            result = super.refer(null, SQL_REFER, condition);
            if ((result.getPageList() == null)
                    || (result.getPageList().size() == 0)) {
                super.regist(SQL_REGIST, dto);
            }
        }
    }

    /**
     * <PRE>
     * SQLリストをセットする。
     * </PRE>
     * 
     * @param sqlid
     *            SQLID
     * @param cond
     *            検索クラス
     * @return sql
     */
    @Override
    protected String toSQL(String sqlid, Condition cond) {
        // Each id is tested in its own if, and SQL_REFER_MONITOR returns at once; an unknown id
        // yields an empty string.
        String out = "";
        if (SQL_REFER_MAX.equals(sqlid)) {
            StringBuilder sqlBuf = new StringBuilder();
            sqlBuf.append(" SELECT ");
            // Aliased to watchIndex so that referMaxWatchIndex can read the maximum from the
            // returned DTO's watchIndex.
            sqlBuf.append("     max(watchindex) as watchIndex ");
            sqlBuf.append(" FROM ");
            sqlBuf.append("     tm_watchcondition ");
            out = sqlBuf.toString();
        }
        if (SQL_REFER.equals(sqlid)) {
            // Generic select built by the base class from the condition's column and key DTOs; it
            // serves the parent and every child table.
            out = super.createReferSQL(null, cond);
        }
        if (SQL_REFER_MONITOR.equals(sqlid)) {
            // Distinct monitor ids over the whole tm_monitor table, ordered by id, used to expand
            // the '*' selection.
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf.append("SELECT");
            sqlBuf.append(" distinct");
            sqlBuf.append(" monitorid");
            sqlBuf.append(" FROM");
            sqlBuf.append(" tm_monitor");
            sqlBuf.append(" ORDER BY monitorid");
            return sqlBuf.toString();
        }
        // エージェント一覧を取得するSQL
        if (SQL_REFER_AGENTLIST.equals(sqlid)) {
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf.append("SELECT AG.* ");
            sqlBuf.append("FROM tc_agent AG ");
            sqlBuf.append(" ORDER BY ");
            // ORDER BY is filled from cond.getSortSql(), so the sort comes from the condition that
            // the caller of referAgent passes in.
            sqlBuf.append(cond.getSortSql());
            out = sqlBuf.toString();
        }
        if (SQL_REFER_MONITORLIST.equals(sqlid)) {
            // Joins agents and monitors on agentno; the column aliases line up with the monitorID
            // and agentName columns that referList sets.
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf.append(" SELECT");
            sqlBuf.append(" distinct");
            sqlBuf.append("     TC.agentname, ");
            sqlBuf.append("     TM.monitorid AS monitorID");
            sqlBuf.append(" FROM ");
            sqlBuf.append("     tc_agent TC ,");
            sqlBuf.append("     tm_monitor TM ");
            sqlBuf.append(" WHERE ");
            sqlBuf.append("     TM.agentno = TC.agentno");
            sqlBuf.append(" ORDER BY TM.monitorid, TC.agentname");
            out = sqlBuf.toString();
        }
        return out;
    }

    /**
     * <PRE>
     * WatchInformationの更新を行う。
     * </PRE>
     * 
     * @param userInfo
     *            ユーザ情報
     * @param watchConditionDto
     *            WatchInformation情報
     * @return 更新結果
     * @exception ServiceException
     */
    @Override
    public WatchConditionDto updateWatchConditionDefine(UserInfo userInfo,
            WatchConditionDto watchConditionDto) throws ServiceException {
        super.setUserInfo(userInfo);
        int watchIndex = watchConditionDto.getWatchIndex();
        // 更新をカラムの指定
        watchConditionDto.getColumnNameList().remove("dispName"); // 監視条件表示名
        watchConditionDto.getColumnNameList().remove("watchIndex"); // インデックス

        // ユーザID
        String userId = getUserInfo().getUserDetail().getUserId();
        watchConditionDto.setUserId(userId);

        // The timestamps use the same format and eight-character cut as on register.
        Calendar cal = Calendar.getInstance();
        Date date = cal.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmssSS");
        watchConditionDto.setLastupdatedate(dateFormat.format(date));
        watchConditionDto
                .setLastupdatetime(timeFormat.format(date).substring(0, 8));
        // A separate key DTO holding only watchIndex, read before the value DTO's column list was
        // trimmed.
        WatchConditionDto updateKey = new WatchConditionDto();
        updateKey.getColumnNameList().clear();
        updateKey.getColumnNameList().add("watchIndex");
        updateKey.setWatchIndex(watchIndex);
        try {
            // Children are not compared: all three sets are deleted and then re-inserted from the
            // DTO's lists, so an item missing from a list is removed from storage. The deletes run
            // first, so the duplicate check in the regist helpers no longer finds the old rows.
            WatchConditionDto out = (WatchConditionDto) super.update(
                    SQL_UPDATE, watchConditionDto, updateKey);
            // エージェントインデックス削除
            this.deleteWatchAgent(watchIndex);
            // モニター削除
            this.deleteWatchMonitor(userInfo, watchIndex);
            // ネットワーク削除
            this.deleteWatchNetwork(userInfo, watchIndex);
            // エージェントインデックス追加
            this.registWatchAgent(watchConditionDto, watchIndex);
            // モニター追加
            this.registWatchMonitor(watchConditionDto, watchIndex);
            // ネットワーク追加
            this.registWatchNetwork(watchConditionDto, watchIndex);
            return out;
        } catch (SQLException e) {
            // One error code covers the parent update and every child delete and insert.
            String[] param = {};
            throw new ServiceException(10400010L,
                    2L, param, 0, e);
        }
    }

    /**
     * <PRE>
     * 更新用パラメータをセットする。
     * </PRE>
     * 
     * @param sqlId
     *            SQLID
     * @param value
     *            値
     * @param key
     *            キー
     * @return SQLID別の更新用パラメータ
     * @exception SQLException
     */
    @Override
    protected HashMap<String, Object> generateUpdParam(String sqlId,
            AbstractDto value, AbstractDto key) throws SQLException {
        // Only SQL_UPDATE produces parameters; any other id returns null.
        HashMap<String, Object> out = null;
        if (SQL_UPDATE.equals(sqlId)) {
            out = super.createUpdParam(value, key);
        }
        return out;

    }

    /**
     * <PRE>
     * SQLリストをセットする。
     * </PRE>
     * 
     * @param sqlId
     *            SQLID
     * @param value
     *            値
     * @param key
     *            キー
     * @return sql
     */
    @Override
    protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
        // The SQL text is built from whichever DTO is passed, so SQL_DELETE serves the parent and
        // each child table alike; an unknown id gives an empty string.
        String out = "";
        if (SQL_REGIST.equals(sqlId)) {
            out = super.createRegistSQL(value);
        }
        if (SQL_UPDATE.equals(sqlId)) {
            out = super.createUpdateSQL(value, key);
        }
        if (SQL_DELETE.equals(sqlId)) {
            out = super.createDeleteSQL(value);
        }
        return out;

    }

    /**
     * <PRE>
     * WatchInformationの参照を行う。
     * </PRE>
     * 
     * @param userInfo
     *            ユーザ情報
     * @param watchConditionDto
     *            WatchInformation情報
     * @return 検索結果
     * @exception ServiceException
     */
    @Override
    public WatchConditionDto referWatchConditionDefineMonitor(
            UserInfo userInfo, WatchConditionDto watchConditionDto)
            throws ServiceException {

        WatchConditionDto outDto;
        SearchResult result;

        super.setUserInfo(userInfo);
        // Same lookup as referWatchConditionDefine, except that the monitor list goes through
        // referWatchMonitorListMonitor, which expands a '*' entry.
        ArrayList<String> keyList = watchConditionDto.getColumnNameList();
        keyList.clear();
        keyList.add("watchIndex");
        WatchConditionDto colDto = new WatchConditionDto();
        Condition condition = new Condition(1,
                0, colDto, watchConditionDto);
        try {
            result = super.refer(null, SQL_REFER, condition);
        } catch (SQLException e) {
            String[] param = new String[] { FacesUtils
                    .getMessageResource("watchInfomation") };
            String errorMessage = e.getMessage();
            if ((errorMessage.indexOf("DataAccessResourceFailureException") > 0)
                    || (errorMessage.indexOf("SQLException") > 0)) {
                throw new ServiceException(10100004L,
                        2L, param, 0, e);
            }
            throw new ServiceException(10400004L,
                    2L, param, 0, e);
        }
        if ((result.getPageList() == null) || (result.getPageList().size() == 0)) {
            return null;
        } else {
            outDto = (WatchConditionDto) result.getPageList().get(0);
        }
        // エージェントインデックス参照
        int watchIndex = watchConditionDto.getWatchIndex();
        outDto.setAgentList(this.referWatchAgentList(watchIndex));
        // モニター参照
        outDto.setMonitorList(this.referWatchMonitorListMonitor(watchIndex));
        // ネットワーク参照
        outDto.setNetwortList(this.referWatchNetworkList(watchIndex));
        return outDto;
    }

    /**
     * <PRE>
     * WatchMonitorの参照を行う。全選択時は全モニターを返す。
     * </PRE>
     * 
     * @param watchIndex
     *            WatchInformationインデックス値
     * @return 検索結果
     */
    private ArrayList<WatchMonitorDto> referWatchMonitorListMonitor(
            int watchIndex) {
        SearchResult result;
        WatchMonitorDto keyDto;
        WatchMonitorDto colDto;
        Condition condition;

        keyDto = new WatchMonitorDto();
        keyDto.getColumnNameList().remove("monitorId");
        keyDto.setWatchIndex(watchIndex);
        colDto = new WatchMonitorDto();
        colDto.getColumnNameList().remove("watchIndex");
        condition = new Condition(1, 0,
                colDto, keyDto);
        try {
            result = super.refer(null, SQL_REFER, condition);
        } catch (Exception e) {
            LogWriter.exception(e);
            return new ArrayList();
        }
        // The '*' rule applies only when exactly one row is stored and its monitorId is '*': for
        // example, rows [*] become every distinct monitor id, while rows [*, m1] are returned
        // unchanged.
        ArrayList<WatchMonitorDto> monitorList = (ArrayList) result
                .getPageList();
        if (monitorList != null && monitorList.size() == 1
                && "*".equals(monitorList.get(
                        0).getMonitorId())) {
            //モニター全選択時
            try {
                // The SQL_REFER_MONITOR text does not read the condition; the column list reduced
                // to monitorId lets the selected ids land in WatchMonitorDto objects.
                Condition cond = new Condition(1,
                        0, new WatchMonitorDto(),
                        new TmMonitorDto());
                ArrayList<String> colList = cond.getColumnDto()
                        .getColumnNameList();
                colList.clear();

                colList.add("monitorId");
                result = null;
                result = super.refer(null, SQL_REFER_MONITOR, cond);
                return (ArrayList) result.getPageList();
            } catch (Exception e) {
                // A failed expansion is logged and gives an empty list, not the stored '*' row.
                LogWriter.exception(e);
                return new ArrayList();
            }
        }
        return monitorList;
    }

    /**
     * <PRE>
     * WatchInformationの参照を行う。
     * </PRE>
     * 
     * @param userInfo
     *            ユーザ情報
     * @param watchConditionDto
     *            WatchInformation情報
     * @return 検索結果
     * @exception ServiceException
     */
    @Override
    public WatchConditionDto referWatchCondition(UserInfo userInfo,
            WatchConditionDto watchConditionDto) throws ServiceException {
        WatchConditionDto outDto;
        SearchResult result;

        super.setUserInfo(userInfo);
        // Like referWatchConditionDefine, but returns the parent row alone without loading agents,
        // monitors or networks.
        ArrayList<String> keyList = watchConditionDto.getColumnNameList();
        keyList.clear();
        keyList.add("watchIndex");
        WatchConditionDto colDto = new WatchConditionDto();
        Condition condition = new Condition(1,
                0, colDto, watchConditionDto);
        try {
            result = super.refer(null, SQL_REFER, condition);
        } catch (SQLException e) {
            String[] param = new String[] { FacesUtils
                    .getMessageResource("watchInfomation") };
            String errorMessage = e.getMessage();
            if ((errorMessage.indexOf("DataAccessResourceFailureException") > 0)
                    || (errorMessage.indexOf("SQLException") > 0)) {
                throw new ServiceException(10100004L,
                        2L, param, 0, e);
            }
            throw new ServiceException(10400004L,
                    2L, param, 0, e);
        }
        if ((result.getPageList() == null) || (result.getPageList().size() == 0)) {
            return null;
        } else {
            outDto = (WatchConditionDto) result.getPageList().get(0);
        }

        return outDto;
    }

    /**
     * <p>
     * tc_agentのエージェント一覧を取得する。
     * </p>
     * 2次認可を適用して、SQLにより直接実行してデータを取得する。
     * 
     * @param userInfo
     *            ユーザ情報
     * @param condition
     *            検索条件
     * @return 検索結果
     * @throws ServiceException
     */
    @SuppressWarnings("unchecked")
    @Override
    public SearchResult referAgent(UserInfo userInfo, Condition condition)
            throws ServiceException {
        super.setUserInfo(userInfo);

        // キー条件を消す。
        condition.getKeyDto().getColumnNameList().clear();
        // The caller's condition is rewritten in place: table tc_agent and a fixed seven-column
        // list replace whatever it held.
        condition.getColumnDto().setTableName("tc_agent");
        ArrayList<String> columnNameList = condition.getColumnDto()
                .getColumnNameList();
        columnNameList.clear();
        columnNameList.add("agentNo");
        columnNameList.add("agentName");
        columnNameList.add("status");
        columnNameList.add("agentComment");
        columnNameList.add("changeTime");
        columnNameList.add("updateTime");
        columnNameList.add("monitorPath");
        SearchResult searchresult = null;
        try {
            // Runs the hand-written agent list SQL with the agent second-authority entry applied.
            searchresult = super.refer(selectAgentSecondAuthority,
                    SQL_REFER_AGENTLIST, condition);
        } catch (SQLException e) {
            // When the message holds neither exception name, an agent-specific code is thrown
            // instead of the one the other lookups use.
            String[] param = {};
            // エラーメッセージ　
            String errorMessage = e.getMessage();
            if ((errorMessage.indexOf("DataAccessResourceFailureException") > 0)
                    || (errorMessage.indexOf("SQLException") > 0)) {
                throw new ServiceException(10100004L,
                        2L, param, 0, e);
            }
            throw new ServiceException(10400013L,
                    2L, param, 0, e);

        }

        return searchresult;
    }

    /**
     * Lists monitor id and agent name pairs from the joined agent and monitor tables when the
     * caller allows a search.
     */
    @Override
    public SearchResult referList(UserInfo userInfo, Condition condition,
            boolean canSearch) throws ServiceException {
        super.setUserInfo(userInfo);
        SearchResult result = null;
        // When canSearch is false, no query runs and null is returned, with only the user info
        // set.
        if (canSearch) {
            // The caller's column list is replaced with monitorID and agentName, the aliases of
            // the SQL_REFER_MONITORLIST query.
            ArrayList<String> columnNameList = condition.getColumnDto()
                    .getColumnNameList();
            columnNameList.clear();
            columnNameList.add("monitorID");
            columnNameList.add("agentName");

            try {
                result = super.refer(null, SQL_REFER_MONITORLIST, condition);
            } catch (SQLException e) {
                // Every SQLException here gets the same code, without the message check the other
                // lookups make.
                String[] param = {};
                throw new ServiceException(10100004L,
                        2L, param, 0, e);
            }
        }
        return result;

    }
}
