/*
 * Serves the replication-history screen: it lists replication events and agent names, and starts a
 * replication for one agent. The two list queries are built as hand-written SQL in toSQL, keyed by
 * SQL IDs. All other IDs fall back to the base class's generic builder. referList and
 * referAgentNameList reset the condition's columns and keys, then call the base refer with a fixed
 * access entry. replicate refuses an agent whose status means it is already replicating, opens a
 * connection from the MCS data source and runs the JNI replicate call. It then maps the outcome to
 * ServiceException codes and closes the connection in a finally block.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.ReplicateHistroyDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.ReplicateHistoryDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SortField;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

public class ReplicateHistroyDaoImpl extends AbstractDao implements
        ReplicateHistroyDao {

    // replicateSelect用SQLID
    private static final String REPLICATE = "replicateSelectC";

    // AccOperationAgent参照用
    private static final String[] ACCOPERATIONAGENTREFERSEC = new String[] {
            "auto.admin.agent,SELECT,agentName", };

    // 同期中を示すエージェントステータス
    private static final int REPLICATE_IN_PROGRESS = 5;

    /**
     * SQL文を組み立てる
     *
     * @param sqlid
     *            SQLID
     * @param cond
     *            検索条件
     * @return 実施するSQL文
     */
    @Override
    protected String toSQL(String sqlid, Condition cond) {
        // Every branch appends something, so the returned SQL is never empty when the generic
        // builder returns text.
        StringBuffer selectedSql = new StringBuffer();

        // 同期履歴SQL生成 //
        if (REPLICATE.equals(sqlid)) {
            // SELECT ステートメント
            selectedSql.append("SELECT ");
            // エージェント名
            selectedSql.append("SUBSTRING(eventdetail from 1 for 16) AS agentname,");
            // 同期ステータス
            selectedSql.append("SUBSTRING(eventname from 1 for 5) AS status,");
            // 開始日時
            selectedSql.append("update || updatetime AS startDateTime,");
            // 終了日時
            selectedSql.append("' ' AS endDateTime ");
            // FROM句
            selectedSql.append("FROM ");
            // The aliases above are agentname, status, startDateTime and endDateTime, which the
            // column names set in referList must match. Agent name is the first 16 characters of
            // eventdetail. Status is the first 5 characters of eventname. Start is update joined
            // to updatetime, and end is always a single blank.
            selectedSql.append("tl_event ");
            // WHERE句
            selectedSql.append("WHERE ");
            selectedSql.append("eventname like '%");
            // The LIKE filter text comes from the message resource looked up by key dataRep, not
            // from the condition.
            selectedSql.append(FacesUtils.getMessageResource("dataRep"));
            selectedSql.append("%' ");
            // ORDER BY句(エージェント名、開始日時)
            selectedSql
                    .append("ORDER BY SUBSTRING(eventdetail from 1 for 16), update, updatetime");
        }
        // エージェント名検索SQL文作成 //
        else if ("agentNameSelect".equals(sqlid)) {
            // SELECTステートメント
            selectedSql.append("SELECT DISTINCT ");
            // This SQL text does not read cond. Agents whose status is 0 are left out, and each
            // name appears once.
            selectedSql.append("agentName ");
            // FROM句
            selectedSql.append("FROM tc_agent ");
            // WHERE句
            selectedSql.append("WHERE ");
            selectedSql.append("status != 0 ");
            selectedSql.append("ORDER BY agentName ASC");
            // その他のSQL生成
        } else {
            // Any other ID, including ones this class never passes, falls back to the base class's
            // generic SELECT built from cond.
            selectedSql.append(super.createReferSQL(null, cond));
        }
        return selectedSql.toString();
    }

    @Override
    protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
        // This ignores sqlId and always builds an UPDATE from value and key.
        return super.createUpdateSQL(value, key);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * bsp.auto.dao.ReplicateHistroyDao#referList(bsp.auto.com.authority.UserInfo
     * , bsp.auto.dto.search.Condition)
     */
    @Override
    public SearchResult referList(UserInfo userInfo, Condition cond)
            throws ServiceException {
        super.setUserInfo(userInfo);
        String errorMessage;

        // 指定ステートメントにより検索し、結果を返す
        @SuppressWarnings("unchecked")
        ArrayList<String> columnNameList = cond.getColumnDto()
                .getColumnNameList();
        // The caller's condition is changed in place so its columns match the four aliases of the
        // replicate SELECT.
        columnNameList.clear();
        columnNameList.add("agentName");
        columnNameList.add("status");
        columnNameList.add("startDateTime");
        columnNameList.add("endDateTime");

        // 主キーのカラム指定をクリア
        cond.getKeyDto().getColumnNameList().clear();
        try {
            cond.setPageCount(0);
            // The first argument is the access entry for selecting agentName, passed to the base
            // refer together with the replicate SQL ID.
            SearchResult replicateResult = super.refer(ACCOPERATIONAGENTREFERSEC,
                    REPLICATE, cond);
            return replicateResult;
        } catch (SQLException e) {
            String[] param = {};
            errorMessage = e.getMessage();
            // Errors whose message mentions a data-access or SQL exception map to code 10100004.
            // Any other failure maps to code 10400013.
            if (errorMessage.indexOf("DataAccessResourceFailureException") > 0
                    || errorMessage.indexOf("SQLException") > 0) {
                throw new ServiceException(10100004L, 2L, param, 0L, e);
            } else {
                throw new ServiceException(10400013L, 1L, null, 0L, e);
            }
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * bsp.auto.dao.ReplicateHistroyDao#referAgentNameList(bsp.auto.com.authority
     * .UserInfo, bsp.auto.dto.search.Condition)
     */
    @Override
    public SearchResult referAgentNameList(UserInfo userInfo,
            Condition cond) throws ServiceException {
        super.setUserInfo(userInfo);
        String errorMessage;

        // 指定ステートメントにより検索し、結果を返す
        @SuppressWarnings("unchecked")
        ArrayList<String> columnNameList = cond.getColumnDto()
                .getColumnNameList();
        columnNameList.clear();
        columnNameList.add("agentName");
        // The table name and the sort field set below go onto the condition, but the
        // agentNameSelect SQL text already fixes its table and order.
        cond.getColumnDto().setTableName("tc_agent");
        // 主キーのカラム指定をクリア
        cond.getKeyDto().getColumnNameList().clear();
        // エージェント名でソート
        @SuppressWarnings("unchecked")
        ArrayList<SortField> sortKeyList = cond.getSortKeyList();
        sortKeyList.clear();
        SortField agentSort = new SortField("agentName", 0);
        sortKeyList.add(agentSort);
        try {
            SearchResult result = super.refer(ACCOPERATIONAGENTREFERSEC,
                    "agentNameSelect", cond);
            return result;
        } catch (SQLException e) {
            String[] param = {};
            errorMessage = e.getMessage();
            if (errorMessage.indexOf("DataAccessResourceFailureException") > 0
                    || errorMessage.indexOf("SQLException") > 0) {
                throw new ServiceException(10100004L, 2L, param, 0L, e);
            } else {
                throw new ServiceException(10400013L, 1L, null, 0L, e);
            }
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * bsp.auto.dao.ReplicateHistroyDao#replicate(bsp.auto.com.authority.UserInfo
     * , bsp.auto.dto.ReplicateHistoryDto, bsp.auto.dao.jni.JniStatus)
     */
    @Override
    public String replicate(UserInfo userInfo,
            ReplicateHistoryDto replicateHistoryDto, JniStatus jniStatus)
            throws ServiceException {
        super.setUserInfo(userInfo);

        // 同期対象エージェントが同期中か否か
        boolean isReplicating;
        int status = 0;
        // エラーメッセージ
        String errorMessage;
        // 同期処理成功フラグ
        boolean replicateSuccess;
        // 接続インスタンスを宣言
        Connection conn = null;

        // エージェント名
        String agentName = replicateHistoryDto.getAgentName();

        // エージェントステータスの取得
        if (agentName != null) {
            // When agentName is null, status stays 0 and the in-progress check below passes.
            status = baseUtils.referAgentStatus(agentName);
        }
        // 同期中を設定
        isReplicating = (status == REPLICATE_IN_PROGRESS);

        // 同期中ステータスの場合
        if (isReplicating) {
            // 同期対象エージェントが同期中の際にエラー
            String[] param = {};
            // This is thrown before any connection is opened, so nothing needs closing.
            throw new ServiceException(10300010L, 5L, param, 0L, null);
        }
        // DB接続
        try {
            conn = super.getMcsDataSource().getConnection();
        } catch (SQLException e) {
            String[] param = {};
            // A failure to obtain a connection gets its own code, 10100006, separate from query
            // failures.
            throw new ServiceException(10100006L, 3L, param, 0L, e);
        }

        // AplMcsHelper経由によりJNI接続実行
        try {
            AplHandler apl = AplMcsHelper.getApl(conn);
            // 接続確認
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

            // Replicateの実行
            int jniResult = AutoServerAPI.replicate(jniStatus,
                    replicateHistoryDto, apl);

            // 接続開放
            conn.close();
            // Clearing the reference after the early close stops the finally block from closing
            // the connection a second time.
            conn = null;

            // JNIの実行結果により処理分岐

            // JNI処理失敗または詳細エラー5
            if ((jniResult != 0)
                    || (jniStatus.getErrorDetail() == 5)) {
                // 詳細エラー5の場合
                if (jniStatus.getErrorDetail() == 5) {
                    // Error detail 5 wins even when jniResult is 0. Nonzero result with detail 5
                    // leads to code 10100002. Nonzero result with any other detail leads to code
                    // 34. A zero result with detail 5 also leads to 10100002. Only a zero result
                    // with another detail is treated as success.
                    replicateSuccess = false;
                } else {
                    String[] param = {};
                    throw new ServiceException(34L, 5L, param, 0L, null);
                }
            }
            // JNI処理成功
            else {
                replicateSuccess = true;
            }
            // 詳細エラー5の場合
            if (!replicateSuccess) {
                String[] param = {};
                throw new ServiceException(10100002L, 5L, param, 0L, null);
            }

        } catch (SQLException e) {
            // SQLExceptions from the connection test, the replicate call or the close are mapped
            // the same way as in the list queries, except that the fallback code here is 34.
            errorMessage = e.getMessage();
            if (errorMessage.indexOf("DataAccessResourceFailureException") > 0
                    || errorMessage.indexOf("SQLException") > 0) {
                String[] param = {};
                throw new ServiceException(10100004L, 2L, param, 0L, e);
            } else {
                String[] param = {};
                throw new ServiceException(34L, 5L, param, 0L, e);
            }
        } finally {
            // 最後に必ず接続のクローズを行う
            try {
                // The connection is closed only if the normal path did not already close and clear
                // it.
                if (conn != null) {
                    conn.close();
                    conn = null;
                }
            } catch (Exception e) {
                // Failures while closing are logged and swallowed, so the exception or result
                // already on its way out is kept.
                LogWriter.exception(e);
            }
        }
        // 正常終了
        return "success";
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * bsp.auto.dao.base.AbstractDao#generateUpdParam(java.lang.String,
     * bsp.auto.dto.base.AbstractDto, bsp.auto.dto.base.AbstractDto)
     */
    @Override
    protected HashMap<String, Object> generateUpdParam(String sqlId,
            AbstractDto value, AbstractDto key) throws SQLException {
        // Unlike the resource-group DAO, this builds parameters for every SQL ID, matching the
        // unconditional UPDATE builder above.
        return super.createUpdParam(value, key);
    }

}
