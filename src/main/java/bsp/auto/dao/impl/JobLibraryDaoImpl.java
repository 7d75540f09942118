/*
 * Stores job library definitions (agent number, monitor id, job library id and the two scripts) in
 * table tm_joblibdef through the AbstractDao base class, and forwards job library requests and
 * bulk updates to the automation server over a native handle. Each public method first hands the
 * caller's user info to the base class. The DB methods then overwrite the column-name lists on the
 * DTOs or Condition they receive, so the base SQL builders see a fixed set of columns. The toSQL
 * and generateUpdParam overrides map the SQL identifiers passed to regist, update and refer onto
 * those builders. Every SQL or server failure is rethrown as a ServiceException carrying a numeric
 * message code.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.JobLibraryDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.JobLibDefDto;
import bsp.auto.dto.JobLibListDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SortField;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds no instance state of its own beyond what setUserInfo stores in the base class, which each
 * public method sets again on every call.
 */
public class JobLibraryDaoImpl extends AbstractDao implements JobLibraryDao {

    /** SQL 登録 */
    private static final String SQL_REGIST = "SQL_REGIST";

    /** SQL 更新 */
    private static final String SQL_UPDATE = "SQL_UPDATE";

    /** SQL 削除 */
    private static final String SQL_DELETE = "SQL_DELETE";

    /** カラム */
    // ====================================
    private static final String AGENTNO = "agentNo";

    private static final String MONITORID = "monitorId";

    /**
     * jobLibId is a key column in update and refer, and it is the only sort key in referList.
     */
    private static final String JOBLIBID = "jobLibId";

    /**
     * The two script columns are written and read but never used as key columns.
     */
    private static final String TEMPSCRIPT = "tempScript";

    private static final String PRIMSCRIPT = "primScript";

    // ====================================

    /** テーブル */
    // ====================================
    private static final String TM_JOBLIBDEF = "tm_joblibdef";

    // ====================================

    /** 数値 */
    // ====================================
    private static final int INT_ZERO = 0;
    /**
     * Passed with INT_ZERO as the first two Condition arguments in isExistent; INT_ZERO is also
     * the second SortField argument in referList.
     */
    private static final int INT_ONE = 1;

    /**
     * SQLに値とキーをセットする
     * 
     * @param sqlid
     *            SQL識別子
     * @param value
     *            リファレンス先のDTO
     * @param key
     *            リファレンス先のDTOに対するキー
     * @return 更新SQLに設定するキーのマップ
     */
    @Override
    protected HashMap<String, Object> generateUpdParam(
            final String sqlid, final AbstractDto value, final AbstractDto key)
            throws SQLException {
        // Only the update identifier gets a parameter map; registration, deletion and any other
        // identifier return null.
        if (SQL_UPDATE.equals(sqlid)) {
            return super.createUpdParam(value, key);
        } else {
            return null;
        }
    }


    /**
     * ジョブ実行スクリプトの登録
     * 
     * @param userInfo
     * @param jobLibDefDto
     *            ジョブ実行スクリプト
     * @throws ServiceException
     *             DB登録に失敗した場合
     */
    @Override
    public void registJobLibrary(final UserInfo userInfo,
            final JobLibDefDto jobLibDefDto) 
    throws ServiceException {

        super.setUserInfo(userInfo);
        
        // Reuses and clears the DTO's own list, so any columns the caller set are replaced and the
        // caller's DTO is left changed after the call.
        ArrayList<String> keyColumnNameList = jobLibDefDto.getColumnNameList();
        keyColumnNameList.clear();
        keyColumnNameList.add(AGENTNO);
        keyColumnNameList.add(MONITORID);
        keyColumnNameList.add(JOBLIBID);
        keyColumnNameList.add(TEMPSCRIPT);
        keyColumnNameList.add(PRIMSCRIPT);
        jobLibDefDto.setColumnNameList(keyColumnNameList);


        // Any SQLException from registration becomes message code 10400010 with an empty parameter
        // array, keeping the original exception as the cause.
        try {
            // DB登録
            super.regist(SQL_REGIST, jobLibDefDto);
        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(10400010L, 2L,
                    param, 0L, e);
        }
    }

    /**
     * ジョブ実行スクリプトの更新
     * 
     * @param userInfo
     * @param jobLibDefValDto
     *            更新後のジョブ実行スクリプト
     * @param jobLibDefKeyDto
     *            更新対象のキー
     * @throws ServiceException
     *             DB更新に失敗した場合
     */
    @Override
    public void updateJobLibrary(final UserInfo userInfo, 
            final JobLibDefDto jobLibDefValDto,
            final JobLibDefDto jobLibDefKeyDto) 
        throws ServiceException {

        super.setUserInfo(userInfo);
        
        // The value DTO lists all five columns, so an update rewrites both scripts together with
        // the identifying columns.
        ArrayList<String> valColumnNameList = jobLibDefValDto.getColumnNameList();
        valColumnNameList.clear();
        valColumnNameList.add(AGENTNO);
        valColumnNameList.add(MONITORID);
        valColumnNameList.add(JOBLIBID);
        valColumnNameList.add(TEMPSCRIPT);
        valColumnNameList.add(PRIMSCRIPT);
        jobLibDefValDto.setColumnNameList(valColumnNameList);
        
        // The key DTO gets only agentNo, monitorId and jobLibId to pick the row; the script
        // columns play no part in matching.
        ArrayList<String> keyColumnNameList = jobLibDefKeyDto.getColumnNameList();
        keyColumnNameList.clear();
        keyColumnNameList.add(AGENTNO);
        keyColumnNameList.add(MONITORID);
        keyColumnNameList.add(JOBLIBID);
        jobLibDefKeyDto.setColumnNameList(keyColumnNameList);


        try {
            // DB更新
            super.update(SQL_UPDATE, jobLibDefValDto, jobLibDefKeyDto);
        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(10400010L, 2L,
                    param, 0L, e);
        }
    }

    @Override
    public SearchResult referList(final UserInfo userInfo,
            final Condition condition)
    throws ServiceException {
 
        super.setUserInfo(userInfo);

        // Both lists are fetched before clearing so the same list objects can be refilled and set
        // back on the Condition.
        ArrayList<String> columnNameList = condition.getColumnDto()
                .getColumnNameList();
        ArrayList<String> keyColumnNameList = condition.getKeyDto()
                .getColumnNameList();

        ArrayList<SortField> sortKeyList = new ArrayList<SortField>();

        //ソートキーを設定
        condition.getColumnDto().setTableName(TM_JOBLIBDEF);
        // Results are ordered by jobLibId only; the second SortField argument is INT_ZERO.
        SortField stField = new SortField(JOBLIBID, INT_ZERO);

        
        // The selected columns leave out monitorId, even though monitorId is used as a key below.
        columnNameList.clear();
        columnNameList.add(AGENTNO);
        columnNameList.add(JOBLIBID);
        columnNameList.add(TEMPSCRIPT);
        columnNameList.add(PRIMSCRIPT);
        condition.getColumnDto().setColumnNameList(columnNameList);
        
        // The key is only agentNo and monitorId, so the listing returns every job library under
        // that agent and monitor, not one row.
        keyColumnNameList.clear();
        keyColumnNameList.add(AGENTNO);
        keyColumnNameList.add(MONITORID);
        condition.getKeyDto().setColumnNameList(keyColumnNameList);
        
        sortKeyList.clear();
        sortKeyList.add(stField);
        condition.setSortKeyList(sortKeyList);

        try {
            // The SQL identifier and the second argument are null; the Condition-based toSQL below
            // ignores the identifier anyway.
            return super.refer(null, null, condition);
        } catch (SQLException e) {
            String[] param = {};
            // A listing failure uses code 10400013, while a single-row refer uses 10400010.
            throw new ServiceException(10400013L, 2L,
                    param, 0L, e);
        }
    }

    @Override
    public SearchResult refer(final UserInfo userInfo,
            final Condition condition)
    throws ServiceException {

        super.setUserInfo(userInfo);

        ArrayList<String> columnNameList = condition.getColumnDto()
                .getColumnNameList();
        ArrayList<String> keyColumnNameList = condition.getKeyDto()
                .getColumnNameList();

        condition.getColumnDto().setTableName(TM_JOBLIBDEF);

        columnNameList.clear();
        columnNameList.add(AGENTNO);
        columnNameList.add(JOBLIBID);
        columnNameList.add(TEMPSCRIPT);
        columnNameList.add(PRIMSCRIPT);
        condition.getColumnDto().setColumnNameList(columnNameList);
        
        // Unlike referList, jobLibId is part of the key here and no sort keys are set, so this
        // narrows the lookup to one job library.
        keyColumnNameList.clear();
        keyColumnNameList.add(AGENTNO);
        keyColumnNameList.add(MONITORID);
        keyColumnNameList.add(JOBLIBID);
        condition.getKeyDto().setColumnNameList(keyColumnNameList);

        try {
            return super.refer(null, null, condition);
        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(10400010L, 2L,
                    param, 0L, e);
        }
    }

    @Override
    public int jobLibraryRequest(final UserInfo userInfo,
            final JobLibDefDto jobLibDefDto,
            final JniStatus jniStatus)
    throws ServiceException {

        super.setUserInfo(userInfo);

        // Stays 0 unless the server call returns a status; any non-zero status is thrown below, so
        // a normal return is always 0.
        int ndReturnValue = 0;
        Connection conn = null;
        try {
            try {
                // A failure to get a connection is reported as 10100006 with level 3 rather than
                // as a DB error.
                conn = this.getMcsDataSource().getConnection();
            } catch (SQLException e) {
                String[] param = {};
                throw new ServiceException(10100006L,
                        3L, param, 0L, e);
            }

            // AutoServerAPIのハンドラを取得し、接続を確認する
            AplHandler apl = AplMcsHelper.getApl(conn);
            // The handle's connection is tested before the request is sent.
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
            ndReturnValue = AutoServerAPI.jobLibraryRequest(jniStatus, jobLibDefDto, apl);

            // コネクションのクローズ
            conn.close();
            // Nulling the reference after an early close stops the finally block from closing the
            // connection a second time.
            conn = null;
            // Status codes map to exceptions: 5 gives 10100002 with level 5, 4 or 7 give 10100002
            // with level 3, 6 gives 10100005 with level 3, and anything else gives 10400013 with
            // level 3. For example, a status of 7 throws 10100002 with level 3.
            if (ndReturnValue != 0) {
                String[] param = {};
                if (ndReturnValue == 5) {
                    throw new ServiceException(10100002L, 5L, param, 0L, null);
                }
                if (ndReturnValue == 4 || ndReturnValue == 7) {
                    throw new ServiceException(10100002L, 3L, param, 0L, null);
                }
                if (ndReturnValue == 6) {
                    throw new ServiceException(10100005L, 3L, param, 0L, null);
                }
                throw new ServiceException(10400013L, 3L, param, 0L, null);
            }
        } catch (SQLException e) {
            // Reached for SQLExceptions thrown inside the outer try, such as from the early close;
            // these map to 10400013 with level 2.
            String[] param = {};
            throw new ServiceException(10400013L,
                    2L, param, 0L, e);
        } finally {
            // コネクションクローズ
            try {
                // The connection is still open here only when an exception was thrown before the
                // early close. Close errors are only logged, so they cannot replace the exception
                // already being thrown.
                if (conn != null) {
                    conn.close();
                    conn = null;
                }
            } catch (Exception e) {
                LogWriter.exception(e);
            }
        }
        return ndReturnValue;
    }

    @Override
    public int 
    update(final UserInfo userInfo, 
                final JobLibListDto jobLibListDto,
                final JniStatus jniStatus) 
    throws ServiceException {

        super.setUserInfo(userInfo);
  
        int ndReturnValue = 0;
        Connection conn = null;
        try {
            try {
                conn = this.getMcsDataSource().getConnection();
            } catch (SQLException e) {
                String[] param = {};
                throw new ServiceException(10100006L,
                        3L, param, 0L, e);
            }

            // AutoServerAPIのハンドラを取得し、接続を確認する
            AplHandler apl = AplMcsHelper.getApl(conn);
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
            // Same flow as jobLibraryRequest, but it sends the whole list DTO and its fallback
            // error code is 10400010.
            ndReturnValue = AutoServerAPI.updateJobLibrary(jniStatus, jobLibListDto, apl);
  
            // コネクションのクローズ
            conn.close();
            conn = null;
            if (ndReturnValue != 0) {
                String[] param = {};
                if (ndReturnValue == 5) {
                    throw new ServiceException(10100002L, 5L, param, 0L, null);
                }
                if (ndReturnValue == 4 || ndReturnValue == 7) {
                    throw new ServiceException(10100002L, 3L, param, 0L, null);
                }
                if (ndReturnValue == 6) {
                    throw new ServiceException(10100005L, 3L, param, 0L, null);
                }
                // A status that matches none of the cases above is reported as an update failure
                // (10400010), not with the request code.
                throw new ServiceException(10400010L, 3L, param, 0L, null);
            }
        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(10400010L,
                    2L, param, 0L, e);
        } finally {
            // コネクションクローズ
            try {
                if (conn != null) {
                    conn.close();
                    conn = null;
                }
            } catch (Exception e) {
                LogWriter.exception(e);
            }
        }
        return ndReturnValue;
    }
        
    @Override
    public boolean isExistent(final UserInfo userInfo, final JobLibDefDto key)
    throws ServiceException {
        // Uses a fresh empty JobLibDefDto for the columns and the caller's key; refer below
        // replaces the key's column list, so the caller's key DTO is changed.
        Condition condition = new Condition(INT_ONE,
                INT_ZERO, new JobLibDefDto(), key);
        SearchResult sr = this.refer(userInfo, condition);
        // 1件以上ヒットした場合は存在している
        boolean isExistent;
        // A null result or an empty first page both count as absent; any row on the page means the
        // job library exists.
        if (null==sr || 0 == sr.getPageList().size()) {
            isExistent = false;
        } else {
            isExistent = true;
        }
        return isExistent;
    }

    @Override
    protected String toSQL(final String sqlid, final Condition cond) {
        // Ignores the SQL identifier, so every Condition-based query is built the same way from
        // the Condition's table, columns, keys and sort list.
        return super.createReferSQL(null, cond);
    }

    protected String toSQL(final String sqlid, final String mode,
            final AbstractDto value, final AbstractDto key) {
        // Always returns an empty string, whatever the mode and DTOs.
        return "";
    }

    @Override
    protected String toSQL(final String sqlId,
            final AbstractDto value, final AbstractDto key) {
        // Picks the base builder by identifier; an identifier other than these three yields null.
        if (SQL_REGIST.equals(sqlId)) {
            return super.createRegistSQL(value);
        }
        if (SQL_UPDATE.equals(sqlId)) {
            return super.createUpdateSQL(value, key);
        }
        if (SQL_DELETE.equals(sqlId)) {
            // The delete statement is built from the value DTO alone; the key DTO is not passed.
            return super.createDeleteSQL(value);
        }
        return null;
    }
}
