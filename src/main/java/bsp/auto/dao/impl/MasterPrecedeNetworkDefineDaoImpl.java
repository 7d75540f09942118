/*
 * Reads and writes master precede-network definitions: lookups run SQL against the tm_pntwklib and
 * td_prenetwork tables, while register, update and delete go through a native server API over an
 * MCS connection. The lookup methods fill the Condition's key and column name lists, and either
 * run SQL built here by toSQL or pass an SQL ID that toSQL resolves to the base class's refer. The
 * three write methods share one flow: take a connection, get an Apl handle, test the connection,
 * set a process mode flag (0, 1 or 2), call updateMasterPrecedeNetworkDefine, close the
 * connection, then map any nonzero return code to a ServiceException. Every public method first
 * stores the caller's UserInfo on the base class, and the search branch of refer overwrites the
 * recordList field on each call.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.SearchUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dao.MasterPrecedeNetworkDefineDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.MasterPrecedeNetworkDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchConditionList;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.VariableSearchNode;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 連結対象マスタ.(マスタ先行網)登録画面用のDAOです。
 */
public class MasterPrecedeNetworkDefineDaoImpl extends AbstractDao implements MasterPrecedeNetworkDefineDao {

    /** 検索用SQL */
    private static final String SQL_REFER_LIST_SEARCH = "SQL_REFER_LIST_SEARCH";
    /**
     * SQL ID for the non-search branch of refer; toSQL builds its text with the base
     * createReferSQL.
     */
    private static final String SQL_REFER_LIST = "SQL_REFER_LIST";
    /**
     * SQL ID used by referDetail; toSQL builds it the same way as SQL_REFER_LIST.
     */
    private static final String SQL_REFER_INFO = "SQL_REFER_INFO";
    /**
     * SQL ID used by referPreNetworkExist; toSQL answers it with a fixed query on td_prenetwork.
     */
    private static final String SQL_REFER_EXIST_PRENETWORK = "SQL_REFER_EXIST_PRENETWORK";
    /** 2次検索実行対象ユーザ＠検索条件ソート順 */
    private static final String[] secondSearchUser = {"auto.master.betweenmastersprecedenetwork,SELECT,networkId"};

    /** 2次レコードリスト */
    List<Map<String, Object>> recordList = null;

    /**
     * Returns a page of definitions. With canSearch true it builds its own filtered query, binds
     * the wildcard-converted filters and maps each row to a DTO. Otherwise it delegates to the
     * base refer with SQL_REFER_LIST. An SQLException from either branch becomes ServiceException
     * 10100004 with level 2.
     */
    @Override
    public SearchResult refer(UserInfo userInfo, Condition condition, boolean canSearch) throws ServiceException {
        super.setUserInfo(userInfo);
        // The key list is emptied first, so when canSearch is false the Condition carries no key
        // columns.
        condition.getKeyDto().getColumnNameList().clear();

        // 検索条件のDTO
        MasterPrecedeNetworkDto dto = (MasterPrecedeNetworkDto) condition.getKeyDto();

        // 主キー設定
        if (canSearch) {
            // This is the same list that was cleared above. In the search branch it names the
            // three filter columns.
            ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
            keyList.clear();
            keyList.add("networkId");
            keyList.add("amlId");
            keyList.add("pnetWkComment");
        }

        // 取得するカラム設定
        ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
        // The eight columns requested here match the aliases that the row mapping below reads from
        // each record.
        columnNameList.clear();
        columnNameList.add("networkId");
        columnNameList.add("amlId");
        columnNameList.add("connectId");
        columnNameList.add("lockFlag");
        columnNameList.add("pnetWkComment");
        columnNameList.add("lastUpdateDate");
        columnNameList.add("lastUpdateTime");
        columnNameList.add("lastUpdateUid");

        // 一番外のリスト
        ArrayList<MasterPrecedeNetworkDto> masterPrecedeNetworkList = new ArrayList<MasterPrecedeNetworkDto>();

        // 一件情報のDTO
        MasterPrecedeNetworkDto masterPrecedeNetworkDto = null;

        String sql = "";
        try {
            if (canSearch) {
                // SQLのテンプレート
                sql = toSQL(SQL_REFER_LIST_SEARCH, condition);
                // The filter values come from the key DTO, which toSQL also reads when it builds
                // the WHERE nodes.
                String networkId = dto.getNetworkId();
                String amlId = dto.getAmlId();
                String pnetWkComment = dto.getPnetWkComment();

                // SQLのパラメータ
                ArrayList<Object> arrayList = new ArrayList<Object>();
                // Only non-null, non-empty filters get a parameter, kept in the order networkId,
                // amlId, comment. That matches the node order in toSQL. For example, networkId
                // "AB", an empty amlId and comment "x" bind two values: the wildcard forms of "AB"
                // and "x".
                if (networkId != null && !networkId.equals("")) {
                    arrayList.add(StringUtils.toSQLWildCards(networkId));
                }
                if (amlId != null && !amlId.equals("")) {
                    arrayList.add(StringUtils.toSQLWildCards(amlId));
                }
                if (pnetWkComment != null && !pnetWkComment.equals("")) {
                    arrayList.add(StringUtils.toSQLWildCards(pnetWkComment));
                }

                // When no filter is given, an empty array is bound.
                Object[] args = new Object[0];
                if (arrayList.size() > 0) {
                    args = arrayList.toArray();
                }

                // SQLの発行
                recordList = getTemplate().queryForList(sql, args);

                // Each row becomes one DTO. networkId is trimmed of surrounding blanks, while the
                // other strings are stored as returned.
                for (Map<String, Object> record : recordList) {
                    masterPrecedeNetworkDto = new MasterPrecedeNetworkDto();
                    // 連結網名称
                    masterPrecedeNetworkDto.setNetworkId(((String) record.get("networkId")).trim());
                    masterPrecedeNetworkDto.setAmlId((String) record.get("amlId"));
                    // 連結ＩＤ
                    if (record.get("connectId") != null && !"".equals(record.get("connectId"))) {
                        // connectId and lockFlag are set only when the column value is non-null
                        // and not an empty string. Otherwise the DTO keeps its default.
                        masterPrecedeNetworkDto.setConnectId(((Integer) record.get("connectId")).intValue());
                    }
                    // 排他状態
                    if (record.get("lockFlag") != null && !"".equals(record.get("lockFlag"))) {
                        masterPrecedeNetworkDto.setLockFlag((byte[]) record.get("lockFlag"));
                    }
                    // 連結網コメント
                    masterPrecedeNetworkDto.setPnetWkComment((String) record.get("pnetWkComment"));
                    // 最新更新日
                    masterPrecedeNetworkDto.setLastUpdateDate((String) record.get("lastUpdateDate"));
                    // 最新更新時刻
                    masterPrecedeNetworkDto.setLastUpdateTime((String) record.get("lastUpdateTime"));
                    // 最新更新ユーザID
                    masterPrecedeNetworkDto.setLastUpdUid((String) record.get("lastUpdateUid"));

                    masterPrecedeNetworkList.add(masterPrecedeNetworkDto);
                }

                // The page count and page number come from the Condition. The mapped list is
                // passed through filterResultListEx together with the secondSearchUser entry
                // before it is wrapped.
                SearchResult result = new SearchResult(condition.getPageCount(), condition.getPage(),
                        filterResultListEx(secondSearchUser, masterPrecedeNetworkList));
                return result;
            } else {
                // The base refer receives the same secondSearchUser entry. toSQL here handles the
                // SQL_REFER_LIST ID.
                SearchResult result = super.refer(secondSearchUser, SQL_REFER_LIST, condition);
                return result;
            }
        } catch (SQLException e) {
            // The error code is shared with referDetail, which reports level 1 instead of 2.
            throw new ServiceException(10100004L, 2L, new String[0], 0L, e);
        }
    }

    /**
     * Looks up one definition keyed by networkId. Returns the first entry of the result page, or
     * null when the page list is null or empty.
     */
    @Override
    public MasterPrecedeNetworkDto referDetail(UserInfo userInfo, Condition condition) throws ServiceException {
        super.setUserInfo(userInfo);
        // 主キー設定
        ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
        keyList.clear();
        keyList.add("networkId");
        // 取得するカラム設定
        ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
        columnNameList.clear();
        columnNameList.add("networkId");
        columnNameList.add("amlId");
        columnNameList.add("connectId");
        columnNameList.add("lockFlag");
        columnNameList.add("pnetWkComment");
        columnNameList.add("lastUpdateDate");
        columnNameList.add("lastUpdateTime");
        columnNameList.add("lastUpdateUid");
        // 一件情報のDTO
        MasterPrecedeNetworkDto dto = null;
        try {
            // No secondSearchUser entry is passed, unlike the non-search branch of refer.
            SearchResult result = super.refer(null, SQL_REFER_INFO, condition);
            // 情報の設定
            if ((result.getPageList() != null) && (result.getPageList().size() > 0)) {
                // The result is the first page entry cast to the DTO type; any further rows are
                // ignored.
                dto = new MasterPrecedeNetworkDto();
                dto = (MasterPrecedeNetworkDto) result.getPageList().get(0);
            }
        } catch (SQLException e) {
            throw new ServiceException(10100004L, 1L, new String[0], 0L, e);
        }

        return dto;
    }

    /**
     * 重複チェック用SQL作成のためのパラメータをHashMap化する。
     *
     * @param sqlId SQLID
     * @param value value
     * @param key key
     *
     * @return HashMap SQLに埋め込むパラメータ
     * @see bsp.auto.dao.base.AbstractDao#generateUpdParam(java.lang.String,
     *      bsp.auto.dto.base.AbstractDto, bsp.auto.dto.base.AbstractDto)
     */
    @Override
    protected HashMap<String, Object> generateUpdParam(String sqlId, AbstractDto value, AbstractDto key) {

        return null;
    }

    /*
     * @param sqlId sqlId
     *
     * @param cond cond
     *
     * @return value
     *
     * @see bsp.auto.dao.base.AbstractDao#toSQL(java.lang.String,
     * bsp.auto.dto.search.Condition)
     */
    @Override
    protected String toSQL(String sqlId, Condition cond) throws ServiceException {

        // If sqlId matches none of the four IDs, an empty string is returned. The IDs are
        // distinct, so at most one branch runs.
        String out = "";

        // Every branch passes its SQL and this agent name through editReplicateMasterName before
        // returning.
        String agentName = cond.getKeyDto().getAgentName();

        // Uses the base class's generic refer SQL, driven by the key and column lists that the
        // calling method set.
        if (SQL_REFER_LIST.equals(sqlId)) {
            // 詳細画面の一覧取得
            out = super.createReferSQL(null, cond);
            out = editReplicateMasterName(out, agentName);
        }

        // Hand-built search query over tm_pntwklib aliased TP, with the WHERE clause produced by
        // SearchUtils.createWhere.
        if (SQL_REFER_LIST_SEARCH.equals(sqlId)) {

            MasterPrecedeNetworkDto dto = (MasterPrecedeNetworkDto) cond.getKeyDto();

            String pnetWkComment = dto.getPnetWkComment();

            StringBuffer sqlBuf = new StringBuffer();

            sqlBuf.append(" SELECT ");
            sqlBuf.append("     TP.networkId, ");
            sqlBuf.append("     TP.amlId, ");
            sqlBuf.append("     TP.connectId, ");
            sqlBuf.append("     TP.lockFlag, ");
            sqlBuf.append("     TP.pnetWkComment, ");
            sqlBuf.append("     TP.lastUpdateDate, ");
            sqlBuf.append("     TP.lastUpdateTime, ");
            sqlBuf.append("     TP.lastUpdateUid ");

            sqlBuf.append(" FROM ");
            sqlBuf.append("     tm_pntwklib TP ");

            sqlBuf.append(" WHERE ");

            // Holds the WHERE nodes. Each node is given a column, a "?" placeholder and the DTO
            // value, all with the same type argument.
            SearchConditionList nodeList = new SearchConditionList(0, 0);

            // 主キー事に必須入力
            String[] argNetworkId = {"TP.networkId", "?", dto.getNetworkId()};
            String[] argAmlId = {"TP.amlId", "?", dto.getAmlId()};
            // networkId and amlId nodes are added even when the values are empty, while the
            // comment node is added only when it has text. The parameters bound in refer must line
            // up with the placeholders createWhere emits for these nodes.
            nodeList.add(new VariableSearchNode(argNetworkId, 5));
            nodeList.add(new VariableSearchNode(argAmlId, 5));
            // コメント入力時のみ条件に加える
            if (pnetWkComment != null && pnetWkComment.length() > 0) {
                String[] args = {"TP.pnetWkComment", "?", dto.getPnetWkComment()};
                nodeList.add(new VariableSearchNode(args, 5));
            }

            // 条件文
            sqlBuf.append(SearchUtils.createWhere(null, nodeList));

            // ソート順
            String sortStr = cond.getSortSql();
            // The sort SQL from the Condition is appended as given, and only when it is not blank.
            if (sortStr != null && !"".equals(sortStr.trim())) {
                sqlBuf.append(" ORDER BY ");
                sqlBuf.append(sortStr);
            }

            out = sqlBuf.toString();
            out = editReplicateMasterName(out, agentName);
        }

        // Same construction as SQL_REFER_LIST, but reached through referDetail, whose only key
        // column is networkId.
        if (SQL_REFER_INFO.equals(sqlId)) {
            // 詳細画面の一覧取得
            out = super.createReferSQL(null, cond);
            out = editReplicateMasterName(out, agentName);
        }

        // Finds td_prenetwork rows whose prenetworkid equals the given network. Unlike the search
        // query it uses the named parameter :networkId. The aliases match the two columns set in
        // referPreNetworkExist.
        if (SQL_REFER_EXIST_PRENETWORK.equals(sqlId)) {

            StringBuffer sqlBuf = new StringBuffer();

            sqlBuf.append(" SELECT ");
            sqlBuf.append("     TD.networkid AS networkId, ");
            sqlBuf.append("     TD.prenetworkid AS preNetworkId ");
            sqlBuf.append(" FROM ");
            sqlBuf.append("     td_prenetwork TD ");
            sqlBuf.append(" WHERE ");
            sqlBuf.append("     TD.prenetworkid = :networkId ");

            out = sqlBuf.toString();
            out = editReplicateMasterName(out, agentName);
        }

        // Empty when sqlId matched no branch.
        return out;
    }

    /*
     * @param sqlId sqlId
     *
     * @param value value
     *
     * @param key key
     *
     * @return String(SQLを返す)
     *
     * @see bsp.auto.dao.base.AbstractDao#toSQL(java.lang.String,
     * bsp.auto.dto.base.AbstractDto, bsp.auto.dto.base.AbstractDto)
     */
    @Override
    protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
        return null;
    }

    /**
     * 登録を行う。
     */
    @Override
    public MasterPrecedeNetworkDto regist(UserInfo userInfo, MasterPrecedeNetworkDto masterPrecedeNetworkDto,
            JniStatus jniStatus) throws ServiceException {

        // ユーザ情報取得
        super.setUserInfo(userInfo);
        // 最終更新ユーザID
        masterPrecedeNetworkDto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());

        // Declared outside the try so the finally block can close the connection when an exception
        // is thrown before the explicit close.
        Connection conn = null;

        // SQLExceptions thrown in this block (for example from conn.close()) are reported as
        // 10400009 with level 3.
        try {
            // A connection failure is rethrown as ServiceException 10100006. That is not an
            // SQLException, so the outer catch does not replace it.
            try {
                // Connection取得
                conn = getMcsDataSource().getConnection();
            } catch (SQLException e) {
                String[] param = new String[] {};
                // MCSへの接続に失敗しました。
                throw new ServiceException(10100006L, 3L, param, 0L,
                        e);
            }
            // Aplハンドル取得
            AplHandler apl = AplMcsHelper.getApl(conn);

            // 接続前のテスト
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

            // 処理モードを設定（登録：0）
            masterPrecedeNetworkDto.setProcessModeFlag(0);

            // The same API call serves register, update and delete; the process mode flag set just
            // before it selects the operation. A return of 0 means success.
            int code = AutoServerAPI.updateMasterPrecedeNetworkDefine(jniStatus, masterPrecedeNetworkDto, apl);

            // API呼び出し後に接続をクローズする
            conn.close();
            // Nulling the reference after the close keeps the finally block from closing the
            // connection a second time.
            conn = null;

            // Codes 4 and 7 map to 10100002 level 3, code 5 to 10100002 level 5, and code 6 to
            // 10100005 level 5. Any other code is converted from the JNI error detail, with
            // 10400009 as the fallback.
            if (code != 0) {
                if (code == 4 || code == 7) {
                    String[] param = new String[] {};
                    throw new ServiceException(10100002L, 3L, param,
                            0L, null);
                } else if (code == 5) {
                    String[] param = new String[] {};
                    throw new ServiceException(10100002L, 5L, param,
                            0L, null);
                } else if (code == 6) {
                    String[] param = new String[] {};
                    throw new ServiceException(10100005L, 5L, param,
                            0L, null);
                } else {
                    String[] param = new String[] {};
                    throw new ServiceException(
                            AutoServerAPIUtils.convertAMCSReturnCode(jniStatus.getErrorDetail(),
                                    10400009L), 5L,
                            param, 0L, null);
                }
            }

        } catch (SQLException e) {
            // The message code is the same one used as the fallback for unknown API return codes.
            String[] param = new String[] {};
            // 連結対象マスタ（マスタ先行網）の登録に失敗しました。
            throw new ServiceException(10400009L,
                    3L, param, 0L, e);
        } finally {

            // The connection is closed here only if an exception skipped the explicit close. A
            // failure while closing is logged and not rethrown, so the original exception still
            // propagates.
            try {
                if (conn != null) {
                    conn.close();
                    conn = null;
                }
            } catch (Exception e) {
                LogWriter.exception(e);
            }
        }
        // Always null: success returns no DTO, and failure is signalled only by exceptions.
        return null;
    }

    /**
     * 更新を行う。
     */
    @Override
    public MasterPrecedeNetworkDto update(UserInfo userInfo, MasterPrecedeNetworkDto value,
            MasterPrecedeNetworkDto key, JniStatus jniStatus) throws ServiceException {
        // ユーザ情報取得
        super.setUserInfo(userInfo);
        // 最終更新ユーザID
        value.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
        // 排他照会用
        value.setLastUpdDate(value.getLastUpdateDate());
        // 排他照会用
        value.setLastUpdTime(value.getLastUpdateTime());

        // Same flow as regist, but with mode 1. The last-update date and time read earlier have
        // already been copied into the LastUpd fields that go to the API.
        Connection conn = null;

        try {
            try {
                // Connection取得
                conn = getMcsDataSource().getConnection();
            } catch (SQLException e) {
                String[] param = new String[] {};
                // MCSへの接続に失敗しました。
                throw new ServiceException(10100006L, 3L, param, 0L,
                        e);
            }
            // Aplハンドル取得
            AplHandler apl = AplMcsHelper.getApl(conn);

            // 接続前のテスト
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

            // 処理モードを設定（更新：1）
            value.setProcessModeFlag(1);

            // The value DTO alone is sent; the key DTO passed in is not used in this method.
            int code = AutoServerAPI.updateMasterPrecedeNetworkDefine(jniStatus, value, apl);

            // API呼び出し後に接続をクローズする
            conn.close();
            conn = null;

            // The mapping is the same as in regist, except that the fallback code for unrecognised
            // returns is 10400010.
            if (code != 0) {
                if (code == 4 || code == 7) {
                    String[] param = new String[] {};
                    throw new ServiceException(10100002L, 3L, param,
                            0L, null);
                } else if (code == 5) {
                    String[] param = new String[] {};
                    throw new ServiceException(10100002L, 5L, param,
                            0L, null);
                } else if (code == 6) {
                    String[] param = new String[] {};
                    throw new ServiceException(10100005L, 5L, param,
                            0L, null);
                } else {
                    String[] param = new String[] {};
                    throw new ServiceException(
                            AutoServerAPIUtils.convertAMCSReturnCode(jniStatus.getErrorDetail(),
                                    10400010L), 5L,
                            param, 0L, null);
                }
            }

        } catch (SQLException e) {
            // SQLExceptions from later steps, such as conn.close(), become 10400010 with level 3.
            String[] param = new String[] {};
            // 連結対象マスタ（マスタ先行網）の更新に失敗しました。
            throw new ServiceException(10400010L,
                    3L, param, 0L, e);
        } finally {

            // Closes only a connection left open by an exception; close errors are logged so they
            // do not mask the original one.
            try {
                if (conn != null) {
                    conn.close();
                    conn = null;
                }
            } catch (Exception e) {
                LogWriter.exception(e);
            }
        }
        // Always null; callers learn of failure only through ServiceException.
        return null;
    }

    /**
     * 削除を行う。
     */
    @Override
    public int delete(UserInfo userInfo, MasterPrecedeNetworkDto masterPrecedeNetworkDto, JniStatus jniStatus)
            throws ServiceException {

        // ユーザ情報取得
        super.setUserInfo(userInfo);

        // 処理モードを設定
        // (削除：2)
        masterPrecedeNetworkDto.setProcessModeFlag(2);
        // 最終更新ユーザID
        masterPrecedeNetworkDto.setLastUpdUid(masterPrecedeNetworkDto.getLastUpdateUid());
        // 排他照会用
        masterPrecedeNetworkDto.setLastUpdDate(masterPrecedeNetworkDto.getLastUpdateDate());
        // 排他照会用
        masterPrecedeNetworkDto.setLastUpdTime(masterPrecedeNetworkDto.getLastUpdateTime());

        // Unlike regist and update, the mode (2) is set before connecting, and the last-update
        // user ID comes from the DTO's own lastUpdateUid rather than the logged-in user.
        Connection conn = null;

        try {
            try {
                // Connection取得
                conn = getMcsDataSource().getConnection();
            } catch (SQLException e) {
                String[] param = new String[] {};
                // MCSへの接続に失敗しました。
                throw new ServiceException(10100006L, 3L, param, 0L,
                        e);
            }
            // Aplハンドル取得
            AplHandler apl = AplMcsHelper.getApl(conn);

            // 接続前のテスト
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

            // The DTO carries mode 2 and the copied last-update date and time into the shared API
            // call.
            int code = AutoServerAPI.updateMasterPrecedeNetworkDefine(jniStatus, masterPrecedeNetworkDto, apl);

            // API呼び出し後に接続をクローズする
            conn.close();
            conn = null;

            // The mapping is the same as in regist and update, with 10400011 as the fallback code.
            if (code != 0) {
                if (code == 4 || code == 7) {
                    String[] param = new String[] {};
                    throw new ServiceException(10100002L, 3L, param,
                            0L, null);
                } else if (code == 5) {
                    String[] param = new String[] {};
                    throw new ServiceException(10100002L, 5L, param,
                            0L, null);
                } else if (code == 6) {
                    String[] param = new String[] {};
                    throw new ServiceException(10100005L, 5L, param,
                            0L, null);
                } else {
                    String[] param = new String[] {};
                    throw new ServiceException(
                            AutoServerAPIUtils.convertAMCSReturnCode(jniStatus.getErrorDetail(),
                                    10400011L), 5L,
                            param, 0L, null);
                }
            }

        } catch (SQLException e) {
            // SQLExceptions raised after the connection is obtained become 10400011 with level 3.
            String[] param = new String[] {};
            // 連結対象マスタ（マスタ先行網）の削除に失敗しました。
            throw new ServiceException(10400011L,
                    3L, param, 0L, e);
        } finally {

            // Closes a connection left open by an exception and only logs close errors.
            try {
                if (conn != null) {
                    conn.close();
                    conn = null;
                }
            } catch (Exception e) {
                LogWriter.exception(e);
            }
        }
        // Returns 0 on every normal path; errors leave only as exceptions.
        return 0;
    }

    /**
     * Lists the td_prenetwork rows that name the given network as their precede network. The key
     * is networkId, and the columns networkId and preNetworkId match the aliases in the SQL that
     * toSQL builds.
     */
    @Override
    public SearchResult referPreNetworkExist(UserInfo userInfo, Condition condition) throws ServiceException {
        try {
            // setUserInfo sits inside the try here, but only SQLException is caught, so its
            // behaviour is the same as in the other methods.
            super.setUserInfo(userInfo);
            // 主キー設定
            ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
            keyList.clear();
            keyList.add("networkId");
            // 取得するカラム設定
            ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
            columnNameList.clear();
            columnNameList.add("networkId");
            columnNameList.add("preNetworkId");
            return super.refer(null, SQL_REFER_EXIST_PRENETWORK, condition);
        } catch (SQLException e) {
            // An SQLException from the base refer becomes ServiceException 10400013 with level 2.
            String[] param = new String[] {};
            // アクセスエラー
            throw new ServiceException(10400013L, 2L, param, 0L, e);
        }
    }

}
