/*
 * Reads and updates the network and simulation tables and starts a simulation through the native
 * server API. Each public database method first sets the user info. It then overwrites the column
 * list, key list and table name of the caller's Condition or DTOs, which callers see changed
 * afterwards. Finally it calls the base refer or update, which come back to the toSQL overrides
 * here to produce the statement. simulationStart follows the connection, handler, connection test
 * and API call sequence. It reports "success", "executing" or a ServiceException depending on the
 * result code and the status object's error detail.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.SimulationDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.NetworkResultDto;
import bsp.auto.dto.SimulateDemandDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SortField;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

public class SimulationDaoImpl extends AbstractDao implements SimulationDao
{
    /**
     * Takes the SQL generated by createReferSQL unchanged, except for the id agentNameSelect. For
     * that id the first "SELECT" (six characters) is replaced so duplicate rows collapse; for
     * example "SELECT a FROM t" becomes "SELECT distinct a FROM t".
     */
    @Override
    protected String toSQL(String sqlid, Condition cond) {
        StringBuffer selectedSql = new StringBuffer();
        selectedSql.append(super.createReferSQL(null, cond));
        if ("agentNameSelect".equals(sqlid))
        {
            int sPos = selectedSql.indexOf("SELECT");
            selectedSql.replace(sPos, sPos + 6, "SELECT distinct");
        }
        return selectedSql.toString();
    }

    /**
     * Adds last-update stamping to the UPDATE built by createUpdateSQL. The text is split at
     * "WHERE": piece 0 (up to the SET list) is kept, and the three stamp columns are appended
     * after it. The keyword and piece 1, the key condition, are then re-added. The generated
     * statement is therefore expected to contain one WHERE.
     */
    @Override
    protected String toSQL(String sqlId,
            AbstractDto value,
            AbstractDto key) {
        // SET句以降と、WHERE句以降を分ける
        StringBuffer sql = new StringBuffer();
        String[] orSql = super.createUpdateSQL(value, key).split("WHERE");
        sql.append(orSql[0]);

        // Reads the user id from the inherited userInfo, so setUserInfo must run first, as both
        // update methods here do. A null id is written as the text null inside the quotes; a quote
        // is doubled, so a'b becomes 'a''b'.
        String thisUid = userInfo.getUserDetail().getUserId();
        // The date is stored as YYYYMMDD text and the time as HH24MISS with a literal 00 appended.
        // For example, 13:45:07 becomes 13450700.
        sql.append(", lastupdatedate = to_char(CURRENT_DATE, 'YYYYMMDD'),");
        sql.append("lastupdatetime = to_char(CURRENT_TIMESTAMP, 'HH24MISS00'),");
        // quotes in the user id are doubled so the literal cannot be closed early
        sql.append("lastupdateuid = '" + (thisUid == null ? null : thisUid.replace("'", "''")) + "'");
        sql.append(" WHERE ");
        sql.append(orSql[1]);

        return sql.toString();
    }

    /**
     * Sets executeTime as the only value column and agentName, networkId and scheduleDay as the
     * key columns. It then updates tw_netinfo, with the stamping added by toSQL. The caller's DTO
     * column lists are replaced.
     */
    @Override
    public String updateExecuteTime(UserInfo userInfo,NetworkResultDto networkValueDto,final NetworkResultDto networkKeyDto)
            throws ServiceException {
        super.setUserInfo(userInfo);

        // 更新カラムの値を設定
        ArrayList<String> columnNameList = networkValueDto.getColumnNameList();
        columnNameList.clear();
        columnNameList.add("executeTime");

        // キーカラムの値を設定
        columnNameList = networkKeyDto.getColumnNameList();
        columnNameList.clear();
        columnNameList.add("agentName");
        columnNameList.add("networkId");
        columnNameList.add("scheduleDay");

        // The table name is set on the value DTO only; the key DTO supplies the key columns.
        networkValueDto.setTableName("tw_netinfo");

        try {
            // 実行結果Updateを実行
            super.update(null, networkValueDto ,networkKeyDto);
            return "success";
        } catch (SQLException e) {
        String[] param = new String[0];
        String errorMessage = e.getMessage();
        // Messages containing either marker after index 0 map to 10100004. Other messages map to
        // 10400010, with null parameters here rather than an empty array.
        if ((0 < errorMessage.indexOf("DataAccessResourceFailureException")) || (0 < errorMessage.indexOf("SQLException"))) {
            throw new ServiceException(10100004L, 2L, param, 0L, e);
        }
        throw new ServiceException(10400010L, 2L, null, 0L, e);
    }
    }

    /**
     * Does the same work as updateExecuteTime: executeTime is updated in tw_netinfo, keyed on
     * agentName, networkId and scheduleDay, and the same error mapping applies.
     */
    @Override
    public String updateSingleExecuteTime(UserInfo userInfo,NetworkResultDto networkValueDto,final NetworkResultDto networkKeyDto)
            throws ServiceException {
        super.setUserInfo(userInfo);

        // 更新カラムの値を設定
        ArrayList<String> columnNameList = networkValueDto.getColumnNameList();
        columnNameList.clear();
        columnNameList.add("executeTime");

        // キーカラムの値を設定
        columnNameList = networkKeyDto.getColumnNameList();
        columnNameList.clear();
        columnNameList.add("agentName");
        columnNameList.add("networkId");
        columnNameList.add("scheduleDay");

        networkValueDto.setTableName("tw_netinfo");

        try {
            // 実行結果Updateを実行
            super.update(null, networkValueDto ,networkKeyDto);
            return "success";
        } catch (SQLException e) {
        String[] param = new String[0];
        String errorMessage = e.getMessage();
        if ((0 < errorMessage.indexOf("DataAccessResourceFailureException")) || (0 < errorMessage.indexOf("SQLException"))) {
            throw new ServiceException(10100004L, 2L, param, 0L, e);
        }
        throw new ServiceException(10400010L, 2L, null, 0L, e);
    }
    }

    /**
     * Lists simulation requests from tl_simulatedemand with the seven columns below. The caller's
     * Condition keeps its paging and sort settings, but its column and key lists are overwritten.
     */
    @Override
    public SearchResult referSimulationHistoryList(UserInfo userInfo,
            final Condition cond) throws ServiceException {

        super.setUserInfo(userInfo);

        // 各カラムの値を設定
        ArrayList<String> columnNameList = cond.getColumnDto().getColumnNameList();
        columnNameList.clear();
        columnNameList.add("agentName");
        columnNameList.add("status");
        columnNameList.add("scheduleDay");
        columnNameList.add("estimateDate");
        columnNameList.add("estimateTime");
        columnNameList.add("statusUpdDateTime");
        columnNameList.add("executeId");

        cond.getColumnDto().setTableName("tl_simulatedemand");
        // The key list is emptied, so no key columns are set for this lookup.
        cond.getKeyDto().getColumnNameList().clear();
        try {
            return super.refer(null, null, cond);
        } catch (SQLException e) {
            String[] param = new String[0];
            String errorMessage = e.getMessage();
            if ((0 < errorMessage.indexOf("DataAccessResourceFailureException")) || (0 < errorMessage.indexOf("SQLException"))) {
                throw new ServiceException(10100004L, 2L, param, 0L, e);
            }
            throw new ServiceException(10400013L, 1L, param, 0L, e);
        }
    }

    /**
     * Lists agent names from tc_agent, sorted by agentName. Passing the id agentNameSelect makes
     * toSQL insert distinct, so each name appears once.
     */
    @Override
    public SearchResult referSimulationDemandList(UserInfo userInfo,
            final Condition cond) throws ServiceException {

        super.setUserInfo(userInfo);

        // 各カラムの値を設定
        ArrayList<String> columnNameList = cond.getColumnDto().getColumnNameList();
        columnNameList.clear();
        columnNameList.add("agentName");
        cond.getColumnDto().setTableName("tc_agent");
        cond.getKeyDto().getColumnNameList().clear();
        ArrayList<SortField> sortKeyList = cond.getSortKeyList();
        sortKeyList.clear();
        // Any sort keys supplied by the caller are dropped; agentName is the only sort key.
        SortField agentSort = new SortField("agentName", 0);
        sortKeyList.add(agentSort);
        try {
            return super.refer(null, "agentNameSelect", cond);
        } catch (SQLException e) {
            String[] param = new String[0];
            String errorMessage = e.getMessage();
            if ((0 < errorMessage.indexOf("DataAccessResourceFailureException")) || (0 < errorMessage.indexOf("SQLException"))) {
                throw new ServiceException(10100004L, 2L, param, 0L, e);
            }
            throw new ServiceException(10400013L, 1L, null, 0L, e);
        }
    }

    /**
     * Reads the network rows in tw_netinfo for one agent and schedule day, keyed on those two
     * columns, with execute time, network name and last-update stamps.
     */
    @Override
    public SearchResult referExecuteTimeList(UserInfo userInfo,
            final Condition cond) throws ServiceException {

        super.setUserInfo(userInfo);

        // キーカラムのリストをクリアする
        ArrayList<String> keyList = cond.getKeyDto().getColumnNameList();
        keyList.clear();
        keyList.add("agentName");
        keyList.add("scheduleDay");

        // 各カラムの値を設定
        ArrayList<String> columnNameList = cond.getColumnDto().getColumnNameList();
        columnNameList.clear();
        columnNameList.add("networkId");
        columnNameList.add("executeTime");
        columnNameList.add("networkName");
        columnNameList.add("lastUpdateDate");
        columnNameList.add("lastUpdateTime");
        columnNameList.add("lastUpdateUid");

        cond.getColumnDto().setTableName("tw_netinfo");
        try {
            return super.refer(null, null, cond);
        } catch (SQLException e) {
            String[] param = new String[0];
            String errorMessage = e.getMessage();
            if ((0 < errorMessage.indexOf("DataAccessResourceFailureException")) || (0 < errorMessage.indexOf("SQLException"))) {
                throw new ServiceException(10100004L, 2L, param, 0L, e);
            }
            throw new ServiceException(10400013L, 1L, null, 0L, e);
        }
    }

    /**
     * Reads from tw_netinfo like referExecuteTimeList, but also keys on networkId to narrow the
     * result to one network. It returns only the id and the last-update stamps.
     */
    @Override
    public SearchResult referSingleExecuteTimeList(UserInfo userInfo,
            final Condition cond) throws ServiceException {
        super.setUserInfo(userInfo);

        // キーカラムのリストをクリアする
        ArrayList<String> keyList = cond.getKeyDto().getColumnNameList();
        keyList.clear();
        keyList.add("agentName");
        keyList.add("scheduleDay");
        keyList.add("networkId");

        // 各カラムの値を設定
        ArrayList<String> columnNameList = cond.getColumnDto().getColumnNameList();
        columnNameList.clear();
        columnNameList.add("networkId");
        columnNameList.add("lastUpdateDate");
        columnNameList.add("lastUpdateTime");
        columnNameList.add("lastUpdateUid");

        cond.getColumnDto().setTableName("tw_netinfo");
        try {
            return super.refer(null, null, cond);
        } catch (SQLException e) {
            String[] param = new String[0];
            String errorMessage = e.getMessage();
            if ((0 < errorMessage.indexOf("DataAccessResourceFailureException")) || (0 < errorMessage.indexOf("SQLException"))) {
                throw new ServiceException(10100004L, 2L, param, 0L, e);
            }
            throw new ServiceException(10400013L, 1L, null, 0L, e);
        }
    }

    /**
     * Refers the network IDs in tw_netinfo for the given agent, network and schedule day.
     *
     * @param userInfo
     * @param cond
     * @return {@link SearchResult}
     * @throws ServiceException
     */
    @Override
    public SearchResult referCheckData(UserInfo userInfo, final Condition cond) throws ServiceException
    {

        super.setUserInfo(userInfo);

        // 各カラムの値を設定
        ArrayList<String> columnNameList = cond.getColumnDto().getColumnNameList();
        // Only networkId is selected, keyed on all three key columns, so the result lists the
        // matching network ids.
        columnNameList.clear();
        columnNameList.add("networkId");

        // キーカラムの値を設定
        columnNameList = cond.getKeyDto().getColumnNameList();
        columnNameList.clear();
        columnNameList.add("agentName");
        columnNameList.add("networkId");
        columnNameList.add("scheduleDay");

        cond.getColumnDto().setTableName("tw_netinfo");

        try {
            return super.refer(null, null, cond);
        } catch (SQLException e){
            String[] param = new String[0];
            String errorMessage = e.getMessage();
            if ((0 < errorMessage.indexOf("DataAccessResourceFailureException")) || (0 < errorMessage.indexOf("SQLException"))) {
                throw new ServiceException(10100004L, 2L, param, 0L, e);
            }
            throw new ServiceException(10400013L, 1L, null, 0L, e);
        }

    }

    /**
     * The simulation is started by API of server.
     *
     * @param userInfo
     * @param simulateDemandDto
     * @param jniStatus
     * @return {@link String} success: started, executing: still being processed
     * @throws ServiceException
     */
    @Override
    public String simulationStart(UserInfo userInfo, final SimulateDemandDto simulateDemandDto, JniStatus jniStatus) throws ServiceException
    {
        // The connection is obtained inside its own try, so a failure there is raised as 10100006.
        // That happens before the outer SQLException mapping applies and before any API call.
        super.setUserInfo(userInfo);
        Connection conn = null;
        try {

            try{
                conn = super.getMcsDataSource().getConnection();
            } catch (SQLException e) {
                String[] param = new String[0];
                throw new ServiceException(10100006L, 3L, param, 0L, e);
            }

            AplHandler apl = AplMcsHelper.getApl(conn);
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
            int code = AutoServerAPI.simulationStart(jniStatus, simulateDemandDto, apl);

            // Closed and nulled right after the API call so the finally block only closes a
            // connection left open by an exception.
            conn.close();
            conn = null;
            if (code == 0) {
                return "success";
            }
            // error detail 10 falls through and is reported as still executing
            if (jniStatus.getErrorDetail() != 10) {
                // Reached only when code is non-zero and the error detail is not 10. Codes 4, 5
                // and 7 give 10100002, and any other code gives 29. For example, code 3 with
                // detail 2 gives 29, while code 3 with detail 10 skips this block and returns
                // "executing".
                if (code == 4 || code == 5 || code == 7){
                    String[] param = new String[0];
                    throw new ServiceException(10100002L, 5L, param, 0L, null);
                }else {
                    String[] param = new String[0];
                    throw new ServiceException(29L, 5L, param, 0L, null);
                }
            }
        } catch (SQLException e) {
            String[] param = new String[0];
            String errorMessage = e.getMessage();
            if ((0 < errorMessage.indexOf("DataAccessResourceFailureException")) || (0 < errorMessage.indexOf("SQLException"))) {
                throw new ServiceException(10100004L, 2L, param, 0L, e);
            }
            // Unlike the read methods, the fallback for other database messages here is 29 with
            // 5L.
            throw new ServiceException(29L, 5L, param, 0L, e);
        }finally {
              try {
                  if (conn!= null) {
                      conn.close();
                      conn=null;
                  }
              }catch (Exception e) {
                  LogWriter.exception(e);
              }
        }

        // Reached only after a non-zero code whose error detail is 10.
        return "executing";
    }

    /* (非 Javadoc)
     * @see bsp.auto.dao.base.AbstractDao#generateUpdParam(java.lang.String, bsp.auto.dto.base.AbstractDto, bsp.auto.dto.base.AbstractDto)
     */
    @Override
    protected HashMap<String, Object> generateUpdParam(String sqlId,
            AbstractDto value,
            AbstractDto key) throws SQLException {
        // Delegates to the base createUpdParam, which builds the parameters from the value and key
        // DTOs whose column lists the update methods set.
        return super.createUpdParam(value, key);
    }
}
