/*
 * Serves the network group screens: list and existence searches, network detail lookups with their
 * predecessor networks, and register, update and delete requests sent to AutoServer. Read methods
 * store the caller's user info, rewrite the key and column name lists of the given Condition, then
 * run SQL that toSQL builds from an SQL ID and rewrites for the agent name on the key DTO.
 * referNetworkDefine runs two queries over the same network IDs and joins them in memory by
 * network ID and effective number. The write methods open an MCS connection, get an AplHandler
 * from it, test the AutoServer link and turn the returned status code into a ServiceException when
 * it is not 0. referSelectedNetworkIDsExist builds its own SQL inline instead of going through
 * toSQL.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.SearchUtils;
import bsp.auto.dao.NetworkGroupDefineDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.TdPreNetworkDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.FixedSearchNode;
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

import org.springframework.dao.DataAccessException;

/**
 * <ul>
 * NetworkGroupDefineDao.java
 * <li>ユニバーサルDAO_ネットワークグループ定義</li>
 * <li>[説明]</li>
 * <li>エージェント情報と、Dtoとの対応付けを定義するDaoの実装。</li>
 * <li>Daoにアクセス可能なユーザ権限を定義し、アクセスを許可する。</li>
 * <li>SQLの定義をIDを使って選択する。</li>
 * <li>マスタ情報を対象とするSQL実行結果を
 * {@link AbstractDto AbstractDto}のリストとして生成する。</li>
 * </ul>
 *
 */
public class NetworkGroupDefineDaoImpl extends AbstractDao implements
        NetworkGroupDefineDao {

    /**ネットワークグループ定義リスト検索SQL ID */
    private static final String SQL_REFER_LIST = "SQL_REFER_LIST";

    /**ネットワークグループ定義リスト検索SQL ID　絞込機能使用 */
    private static final String SQL_REFER_LIST_SEARCH = "SQL_REFER_LIST_SEARCH";

    /**ネットワークグループ存在確認SQL ID */
    private static final String SQL_REFER_EXIST_NETGRPD = "SQL_REFER_EXIST_NETGRPD";

    /**ネットワークグループ存在確認SQL ID 変更前の存在チェック */
    private static final String SQL_REFER_EXIST_NETGRPN = "SQL_REFER_EXIST_NETGRPN";

    /** ネットワーク定義 検索SQL */
    private static final String SQL_REFER_NETWORKN = "SQL_REFER_NETWORKN";

    /** ネットワーク定義 前ネットワーク 検索SQL */
    private static final String SQL_REFER_PRENETWORK = "SQL_REFER_PRENETWORK";

    /** Daoにアクセス可能なユーザ権限 */
    private static final String[] secondReferUser = { "auto.master.netgrp.grp,SELECT,netwkGrpId" };

    /**
     * Refer メイン検索
     *
     * @param userInfo ユーザ情報
     * @param condition 検索条件
     * @throws ServiceException サービス例外
     * @return SearchResult 検索結果
     */
    @Override
    public SearchResult referNetworkGroupDefineList(UserInfo userInfo,
            Condition condition) throws ServiceException {
        // 復旧用マップ
        HashMap<String, String> keyMap = null;

        try {
            // ユーザ情報を格納する。
            super.setUserInfo(userInfo);

            // The key list is emptied first so that, when no filter value is given, SQL_REFER_LIST
            // runs with no key column names, and no names left from an earlier use of the same
            // Condition reach refer.
            condition.getKeyDto().getColumnNameList().clear();

			// 絞り込み検索
			boolean searchesFlg = true;
			// The key DTO must be a NetGRPDDto, or the cast throws ClassCastException; its three
			// values decide the filter flag here and, later in toSQL, which of the two search
			// statements is built.
			NetGRPDDto dto = (NetGRPDDto) condition.getKeyDto();
			String netGRPId = dto.getNetwkGrpId();
			String networkId = dto.getNetworkId();
			String netGRPComm = dto.getNetGrpName();

            // Filtering is on when at least one of group ID, network ID or group name is non-null
            // and non-empty. Example: with only networkId = "*" the flag stays true, but toSQL
            // drops a lone asterisk, so the search runs the group-only branch of
            // SQL_REFER_LIST_SEARCH.
            if ((netGRPId == null || "".equals(netGRPId))
                    && (networkId == null || "".equals(networkId))
                    && (netGRPComm == null || "".equals(netGRPComm))) {
				searchesFlg = false;
			}

			// 絞込ダイナミック差替用
			if (searchesFlg) {
	            // These three key names match the parameter names toSQL gives its search nodes and
	            // the key names it passes to SearchUtils.replaceWildcard.
	            ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
	            keyList.clear();
	            keyList.add("netwkGrpId");
	            keyList.add("networkId");
	            keyList.add("netGrpName");
			}

			// 取得項目リストを生成
			ArrayList<String> columnNameList = condition.getColumnDto()
					.getColumnNameList();
			// The column list is reset to the seven fields both list queries select; each name
			// matches a column or alias in toSQL, for example lastUpdDate for TH.lastUpdateDate.
			columnNameList.clear();
            columnNameList.add("netwkGrpId");
            columnNameList.add("netGrpName");
            columnNameList.add("sysQpr");
            columnNameList.add("networkClass");
            columnNameList.add("lastUpdDate");
            columnNameList.add("lastUpdTime");
            columnNameList.add("lastUpdUid");

			// 検索区分により、SQLを変更する
			if (searchesFlg) {

                // keyMap holds the three filter values as entered, before toSQL runs
                // SearchUtils.replaceWildcard on the condition, so rollBackDtoKeyValue can put
                // them back once the search has run and the caller's condition shows the original
                // text again.
                keyMap = new HashMap<String, String>();
                keyMap.put("networkId", networkId);
                keyMap.put("netGrpName", netGRPComm);
                keyMap.put("netwkGrpId", netGRPId);

				// The permission entry in secondReferUser goes with the search SQL ID; this class
				// overrides toSQL to build the statement for that ID.
				SearchResult searchresult = super.refer(secondReferUser,
						SQL_REFER_LIST_SEARCH, condition);

				// ダイナミック差替元のSearchConditionListを元に戻す。
                // 絞込ダイナミック差替用
				SearchUtils.rollBackDtoKeyValue(condition, keyMap);

				return searchresult;
			} else {
				// Without any filter value the plain list query runs, and nothing needs restoring
				// because toSQL calls replaceWildcard only for SQL_REFER_LIST_SEARCH.
				return super.refer(secondReferUser, SQL_REFER_LIST, condition);
			}
        } catch (SQLException e) {
            // An SQLException from refer is wrapped in ServiceException 10400013 with the cause
            // attached; the two existence checks below use the same mapping.
            String[] param = {};
            throw new ServiceException(10400013L, 2L, param, 0L, e);
        }
    }

    /**
    * Refer ネットワークグループ定義存在確認
    *
    * @param userInfo ユーザ情報
    * @param condition 検索条件
    * @throws ServiceException サービス例外
    * @return SearchResult 検索結果
    */
    @Override
    public SearchResult referNetgrpdExist(UserInfo userInfo, Condition condition)
            throws ServiceException {

        try {
            // ユーザ情報を格納する。
            super.setUserInfo(userInfo);

            // キーリスト生成
            ArrayList<String> keyList = condition.getKeyDto()
                    .getColumnNameList();
            // The existence check keys on the group ID alone, so the key DTO must carry
            // netwkGrpId; toSQL binds it by name as :netwkGrpId.
            keyList.clear();
            keyList.add("netwkGrpId");

            // 取得項目リストを生成
            ArrayList<String> columnNameList = condition.getColumnDto()
                    .getColumnNameList();
            // ID, name and last-update date and time are the four columns SQL_REFER_EXIST_NETGRPD
            // selects.
            columnNameList.clear();
            columnNameList.add("netwkGrpId");
            columnNameList.add("netGrpName");
            columnNameList.add("lastUpdDate");
            columnNameList.add("lastUpdTime");
            // Unlike the list search, null is passed here in place of secondReferUser.
            return super.refer(null, SQL_REFER_EXIST_NETGRPD, condition);
        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(10400013L, 2L, param, 0L, e);
        }
    }

    /**
    * Refer ネットワークグループ定義存在確認
    *
    * @param userInfo ユーザ情報
    * @param condition 検索条件
    * @throws ServiceException サービス例外
    * @return SearchResult 検索結果
    */
    @Override
    public SearchResult referNetgrpnExist(UserInfo userInfo, Condition condition)
            throws ServiceException {

        try {
            // ユーザ情報を格納する。
            super.setUserInfo(userInfo);

            // キーリスト生成
            ArrayList<String> keyList = condition.getKeyDto()
                    .getColumnNameList();
            // Same key as referNetgrpdExist, but the query reads tm_netgrpn, so the result holds
            // one row per network assigned to the group, and none when the group has no members.
            keyList.clear();
            keyList.add("netwkGrpId");

            // 取得項目リストを生成
            ArrayList<String> columnNameList = condition.getColumnDto()
                    .getColumnNameList();
            // netwkGrpId and networkId are the aliases SQL_REFER_EXIST_NETGRPN gives TS.netgrpid
            // and TS.networkid.
            columnNameList.clear();
            columnNameList.add("netwkGrpId");
            columnNameList.add("networkId");

            return super.refer(null, SQL_REFER_EXIST_NETGRPN, condition);
        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(10400013L, 2L, param, 0L, e);
        }
    }

    /**
     * Refer ネットワーク定義表示（明細情報表示）
     *
     * @param userInfo ユーザ情報
     * @param networkIds ネットワークID
     * @param agentName エージェント名
     * @throws ServiceException サービス例外
     * @return ネットワーク定義DTOリスト
     */
    @SuppressWarnings("unchecked")
    @Override
    public ArrayList<NetworkDefineDto> referNetworkDefine(UserInfo userInfo,
            ArrayList<String> networkIds, String agentName)
            throws ServiceException {
        // ユーザ情報を格納する。
        super.setUserInfo(userInfo);

        // ネットワーク定義DTOリスト取得
        ArrayList<NetworkDefineDto> dtoList =
                new ArrayList<NetworkDefineDto>();

        // 検索条件キー項目の設定
        NetworkDefineDto networkDto = new NetworkDefineDto();
        // One NetworkDefineDto serves as key DTO, column DTO and row template; its agent name is
        // what toSQL passes to editReplicateMasterName.
        networkDto.setAgentName(agentName);

        // 取得項目リストを生成
        ArrayList<String> colNameList = networkDto.getColumnNameList();
        // The 51 names below line up one for one with the 51 columns or aliases selected by
        // SQL_REFER_NETWORKN, for example systemQualifier for T1.sysQpr and execStatus for
        // T1.execStat; a name added here needs its column there as well.
        colNameList.clear();
        colNameList.add("networkId");
        colNameList.add("effectDate");
        colNameList.add("effectiveNumber");
        colNameList.add("networkComment");
        colNameList.add("networkAttr");
        colNameList.add("groupId");
        colNameList.add("stime");
        colNameList.add("userField");
        colNameList.add("networkDetail");
        colNameList.add("systemQualifier");
        colNameList.add("klass");
        colNameList.add("holdCode");
        colNameList.add("priority");
        colNameList.add("resource");
        colNameList.add("startDelay");
        colNameList.add("startDelayTime");
        colNameList.add("endDelay");
        colNameList.add("endDelayTime");
        colNameList.add("intervalEndTime");
        colNameList.add("timeInterval");
        colNameList.add("beforePlugin");
        colNameList.add("afterPlugin");
        colNameList.add("jobExecUserId");
        colNameList.add("maxExecTime");
        colNameList.add("responseToMaxTime");
        colNameList.add("lastUpdDate");
        colNameList.add("lastUpdTime");
        colNameList.add("lastUpdUid");
        colNameList.add("reserve");
        colNameList.add("jobTotal");
        colNameList.add("processGroup");
        colNameList.add("execDate");
        colNameList.add("execWeek");
        colNameList.add("npNumber");
        colNameList.add("cpuDate");
        colNameList.add("cpuTime");
        colNameList.add("procName");
        colNameList.add("registDate");
        colNameList.add("updDate");
        colNameList.add("preNetworkNum");
        colNameList.add("userId");
        colNameList.add("dummyNet");
        colNameList.add("deadLine1");
        colNameList.add("deadLine2");
        colNameList.add("areaCode");
        colNameList.add("netDesc");
        colNameList.add("layer");
        colNameList.add("execStatus");
        colNameList.add("connectId");
        colNameList.add("lockFlag");
        colNameList.add("pictureId");

        // 検索パラメータを生成
        Map<String, Object> param = new HashMap();
        // The whole ID list is bound as a single parameter to the IN (:networkIds) clause;
        // referPreNetwork binds the same list the same way.
        param.put("networkIds", networkIds);

        // 検索条件の生成
        Condition cond = new Condition();
        cond.setKeyDto(networkDto);
        cond.setColumnDto(networkDto);

        // SQLを取得
        String sql = this.toSQL(SQL_REFER_NETWORKN, cond);

        // SQL実行
        List<AbstractDto> resultList = null;
        try {
            // executeRefer reports database errors as Spring's DataAccessException rather than
            // SQLException, so they are mapped here to ServiceException 10100004.
            resultList = super.executeRefer(sql, param, networkDto);
        } catch (DataAccessException e) {
            // DB例外処理
            String[] errParam = {};
            throw new ServiceException(10100004L, 2L, errParam, 0L, e);
        }

        // 前ネットワーク定義リスト取得
        HashMap<String, ArrayList<TdPreNetworkDto>> preNetMap = referPreNetwork(
                networkIds, agentName);

        // 検索結果設定
        for (AbstractDto dto : resultList) {
            // Rows are cast to NetworkDefineDto, the template type given to executeRefer.
            NetworkDefineDto network = (NetworkDefineDto)dto;
            // ↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓
            // 内部処理に使用の項目
            // ↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓
            network.setProcessModeFlag(1);
            // Every returned row gets the caller's user ID as last-update user, replacing the
            // lastUpdUid read from the table; processModeFlag has just been set to 1 for each row.
            network.setLastUpdUid(userInfo.getUserDetail().getUserId());

            // 前ネットワークリスト
            String networkId = network.getNetworkId();
            // The key must be built exactly as in referPreNetwork: network ID, a comma, then the
            // effective number. Example: network NET01 with effective number 3 gives "NET01,3" and
            // picks up only the predecessor rows stored with that same number.
            int effectiveNum = network.getEffectiveNumber();
            String key = networkId + "," + effectiveNum;
            ArrayList<TdPreNetworkDto> preNkList = preNetMap.get(key);
            // A row with no predecessor rows keeps whatever predecessor list the DTO already held.
            if (preNkList != null) {
                network.setPreNkList(preNkList);
            }

            // jobID情報：グループID
            if(!"".equals(network.getGroupId().trim())) {
                // A non-blank group ID raises the flag from 1 to 2; a value of only spaces counts
                // as blank, and groupId must be non-null because trim is called on it.
                network.setProcessModeFlag(2);
            }

            // The result keeps the row order of the query, and SQL_REFER_NETWORKN has no ORDER BY.
            dtoList.add(network);

        }
        return dtoList;
    }

    /**
     * Refer 前ネットワーク設定（ネットワーク定義明細画面）
     *
     * @param networkIds ネットワークID
     * @param agentName エージェント名
     * @throws ServiceException サービス例外
     * @return 前ネットワーク定義リスト
     */
    @SuppressWarnings("unchecked")
    private HashMap<String, ArrayList<TdPreNetworkDto>> referPreNetwork(
            ArrayList<String> networkIds, String agentName)
            throws ServiceException {
        // 前ネットワークDTO
        TdPreNetworkDto preNetworkDto = new TdPreNetworkDto();
        // The agent name set here is what toSQL reads from the key DTO, as for the network query.
        preNetworkDto.setAgentName(agentName);
        // 取得項目取得
        ArrayList<String> columnNameList = preNetworkDto.getColumnNameList();
        // These four names match SQL_REFER_PRENETWORK's select list.
        columnNameList.clear();
        columnNameList.add("networkId");
        columnNameList.add("preNetworkId");
        columnNameList.add("effectiveNumber");
        columnNameList.add("preNetFlag");

        // 検索パラメータを生成
        Map<String, Object> param = new HashMap();
        param.put("networkIds", networkIds);

        // 検索条件の生成
        Condition cond = new Condition();
        cond.setKeyDto(preNetworkDto);
        cond.setColumnDto(preNetworkDto);

        // SQLを取得
        String sql = this.toSQL(SQL_REFER_PRENETWORK, cond);

        List<AbstractDto> resultList = null;
        try {
            // Failures are mapped to ServiceException 10100004, the same as in referNetworkDefine.
            resultList = super.executeRefer(sql, param, preNetworkDto);
        } catch (DataAccessException e) {
            // DB例外処理
            String[] errParam = {};
            throw new ServiceException(10100004L, 2L, errParam, 0L, e);
        }

        // ネットワークIDと有効番号単位で、整理する。
        HashMap<String, ArrayList<TdPreNetworkDto>> preNkMap = new HashMap<String, ArrayList<TdPreNetworkDto>>();
        // Rows are grouped under "networkId,effectiveNumber"; rows sharing a pair go into one list
        // in query order, and a pair with no rows has no entry, so the caller gets null for it.
        for (AbstractDto record : resultList) {
            TdPreNetworkDto dto = (TdPreNetworkDto)record;
            String networkId = dto.getNetworkId();
            int effectiveNum = dto.getEffectiveNumber();
            String key = networkId + "," + effectiveNum;
            if (preNkMap.containsKey(key)) {
                ArrayList<TdPreNetworkDto> preNkList = preNkMap.get(key);
                preNkList.add(dto);
            } else {
                ArrayList<TdPreNetworkDto> preNkList =
                        new ArrayList<TdPreNetworkDto>();
                preNkList.add(dto);
                preNkMap.put(key, preNkList);
            }
        }

        return preNkMap;
    }

    /**
     * Regist ネットワークグループ定義登録
     *
     * @param userInfo ユーザ情報
     * @param netGRPDDto ネットワークグループ定義登録画面DTO
     * @return NetGRPDDto ネットワークグループ定義登録画面DTO
     * @param jniStatus ＪＮＩ状態
     * @throws ServiceException サービス例外
     */
    @Override
    public NetGRPDDto registNetworkGroupDefine(UserInfo userInfo,
            NetGRPDDto netGRPDDto, JniStatus jniStatus) throws ServiceException {

        // ユーザ情報を格納する。
        super.setUserInfo(userInfo);
        // 最終更新者IDの設定
        String userId = getUserInfo().getUserDetail().getUserId();
        // Both last-update user fields get the caller's ID before the DTO is sent to AutoServer.
        netGRPDDto.setLastUpdUid(userId);
        netGRPDDto.setLastUpdateUid(userId);

        // conn is declared outside the try so the finally block can close it if anything fails
        // between getConnection and the explicit close below.
        Connection conn = null;
        try {
            // コネクション取得
            try {
                // A failed getConnection is mapped here to ServiceException 10100006, so the outer
                // SQLException handler only covers the later steps.
                conn = getMcsDataSource().getConnection();
            } catch (SQLException e) {
                String[] param = {};
                throw new ServiceException(10100006L, 3L, param, 0L, e);
            }
            // AplHandler取得
            AplHandler apl = AplMcsHelper.getApl(conn);

            // ・AutoServer通信I/F
            // AutoServerAPI.updateNetworkGroupDefineを発行する。
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
            // testconnect runs first on the same handle, status object and connection; the int
            // returned by AutoServerAPI decides the outcome, and 0 means success.
            int code = AutoServerAPI.updateNetworkGroupDefine(jniStatus, netGRPDDto, apl);

            // コネクションクローズ
            conn.close();
            // Nulling conn after the normal close keeps the finally block from closing it a second
            // time.
            conn = null;

            // For a nonzero code: 4 and 7 skip the inner block and reach the connection error
            // thrown at its end, 5 gives 10100002, 6 gives 10100005, and any other code is turned
            // into a message ID by convertAMCSReturnCode from jniStatus's error detail, with
            // 10400009 as its second argument.
            if (code != 0) {
                if (code != 4 && code != 7) {
                    if (code == 5) {
                        // AutoServer接続エラー
                        String[] param = {};
                        throw new ServiceException(10100002L, 5L, param, 0L, null);
                    }
                    if (code == 6) {
                        // 権限エラー
                        String[] param = {};
                        throw new ServiceException(10100005L, 5L, param, 0L, null);
                    }
                    String[] param = {};
                    throw new ServiceException(
                            AutoServerAPIUtils.convertAMCSReturnCode(jniStatus
                                    .getErrorDetail(), 10400009L),
                            5L, param, 0L, null);
                }
                // AutoServer接続エラー
                String[] param = {};
                // Reached only for codes 4 and 7: same message ID as code 5, but 3 instead of 5 as
                // the second argument.
                throw new ServiceException(10100002L, 3L, param, 0L, null);
            }
        } catch (SQLException e) {
            // SQLExceptions raised after the connection is obtained, such as one from close,
            // become 10400009, the same ID given to convertAMCSReturnCode above.
            String[] param = {};
            throw new ServiceException(10400009L, 2L, param, 0L, e);
        } finally {
            // コネクションクローズ
            try {
                // Closing here is best effort: a failure is only logged through LogWriter, so it
                // cannot replace an exception already on its way out.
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

    /**
     * Update ネットワークグループ定義更新
     *
     * @param userInfo ユーザ情報
     * @param value 更新値のネットワークグループ定義登録画面DTO
     * @param key 更新キーのネットワークグループ定義登録画面DTO
     * @return NetGRPDDto ネットワークグループ定義登録画面DTO
     * @param jniStatus ＪＮＩ状態
     * @throws ServiceException サービス例外
     */
    @Override
    public NetGRPDDto updateNetworkGroupDefine(UserInfo userInfo,
            NetGRPDDto value, NetGRPDDto key, JniStatus jniStatus)
            throws ServiceException {

        // ユーザ情報を格納する。
        super.setUserInfo(userInfo);
        // 最終更新者IDの設定
        String userId = getUserInfo().getUserDetail().getUserId();
        // value carries the new definition and is the DTO stamped with the caller's ID and sent to
        // AutoServer.
        value.setLastUpdUid(userId);
        value.setLastUpdateUid(userId);

        Connection conn = null;
        try {
            // コネクション取得
            try {
                conn = getMcsDataSource().getConnection();
            } catch (SQLException e) {
                String[] param = {};
                throw new ServiceException(10100006L, 3L, param, 0L, e);
            }
            // AplHandler取得
            AplHandler apl = AplMcsHelper.getApl(conn);

            // ・AutoServer通信I/F
            // AutoServerAPI.updateNetworkGroupDefineを発行する。
        	AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
            // The returned code goes through the same dispatch as in registration, with 10400010
            // in place of 10400009.
            int code = AutoServerAPI.updateNetworkGroupDefine(jniStatus, value, apl);

            // コネクションクローズ
            conn.close();
            conn = null;

            if (code != 0) {
                if (code != 4 && code != 7) {
                    if (code == 5) {
                        // AutoServer接続エラー
                        String[] param = {};
                        throw new ServiceException(10100002L, 5L, param, 0L, null);
                    }
                    if (code == 6) {
                        // 権限エラー
                        String[] param = {};
                        throw new ServiceException(10100005L, 5L, param, 0L, null);
                    }
                    String[] param = {};
                    throw new ServiceException(
                            AutoServerAPIUtils.convertAMCSReturnCode(jniStatus
                                    .getErrorDetail(), 10400010L),
                            5L, param, 0L, null);
                }
                // AutoServer接続エラー
                String[] param = {};
                throw new ServiceException(10100002L, 3L, param, 0L, null);
            }
        } catch (SQLException e) {
            String[] param = {};
            // Matches the 10400010 used for unmapped status codes above.
            throw new ServiceException(10400010L, 2L, param, 0L, e);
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
        return null;
    }

    /**
     * Delete ネットワークグループ定義削除
     *
     * @param userInfo ユーザ情報
     * @param netGRPDDto ネットワークグループ定義登録画面DTO
     * @return 0
     * @param jniStatus ＪＮＩ状態
     * @throws ServiceException サービス例外
     */
    @Override
    public int deleteNetworkGroupDefine(UserInfo userInfo,
            NetGRPDDto netGRPDDto, JniStatus jniStatus)
            throws ServiceException {

        Connection conn = null;
        try {
            // ユーザ情報を格納する。
            super.setUserInfo(userInfo);

            // コネクション取得
            try {
                // As in the other two write methods, a connection failure becomes 10100006.
                conn = getMcsDataSource().getConnection();
            } catch (SQLException e) {
                String[] param = {};
                throw new ServiceException(10100006L, 3L, param, 0L, e);
            }
            // AplHandler取得
            AplHandler apl = AplMcsHelper.getApl(conn);

            // ・AutoServer通信I/F
            // AutoServerAPI.updateNetworkGroupDefineを発行する。
        	AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
            // Status codes are handled as in registration, with 10400011 as the ID for unmapped
            // codes and for SQLException; no last-update user is stamped on the DTO before
            // sending.
            int code = AutoServerAPI.updateNetworkGroupDefine(jniStatus, netGRPDDto, apl);

            // コネクションクローズ
            conn.close();
            conn = null;

            if (code != 0) {
                if (code != 4 && code != 7) {
                    if (code == 5) {
                        // AutoServer接続エラー
                        String[] param = {};
                        throw new ServiceException(10100002L, 5L, param, 0L, null);
                    }
                    if (code == 6) {
                        // 権限エラー
                        String[] param = {};
                        throw new ServiceException(10100005L, 5L, param, 0L, null);
                    }
                    String[] param = {};
                    throw new ServiceException(
                            AutoServerAPIUtils.convertAMCSReturnCode(jniStatus
                                    .getErrorDetail(), 10400011L),
                            5L, param, 0L, null);
                }
                // AutoServer接続エラー
                String[] param = {};
                throw new ServiceException(10100002L, 3L, param, 0L, null);
            }
        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(10400011L, 2L, param, 0L, e);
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
        // 0 is returned whenever no exception was thrown.
        return 0;
    }

    /**
     * 指定したキーを用いてＳＱＬ文字列を生成する.
     *
     * @param sqlid ＳＱＬＩＤ
     * @param cond 検索条件
     * @return ＳＱＬ文字列
     * @throws ServiceException サービス例外
     */
    @Override
    protected String toSQL(String sqlid, Condition cond)
            throws ServiceException {
        // Each SQL ID is tested in its own if block and appends to one shared buffer; an unknown
        // ID leaves the buffer empty, so an empty string is what goes on to
        // editReplicateMasterName.
        String out = ""; // 変換後ＳＱＬ文字列
        StringBuffer sqlBuf = new StringBuffer();// ＳＱＬ文字列生成用バッファ
        // The sort string is appended as given after ORDER BY, and only when it is non-null and
        // not blank, in both list queries.
        String sortStr = cond.getSortSql();

        if (SQL_REFER_LIST.equals(sqlid)) {
            // ネットワークグループ定義リスト検索
            sqlBuf.append(" SELECT ");
            sqlBuf.append("     TH.netwkgrpid, ");
            sqlBuf.append("     TH.netgrpname, ");
            sqlBuf.append("     TH.sysqpr, ");
            sqlBuf.append("     TH.networkclass, ");
            sqlBuf.append("     TH.lastUpdateDate AS lastUpdDate, ");
            sqlBuf.append("     TH.lastUpdateTime AS lastUpdTime, ");
            sqlBuf.append("     TH.lastUpdateUid AS lastUpdUid ");
            sqlBuf.append(" FROM ");
            sqlBuf.append("     tm_netgrpd TH ");

            // ソート条件の指定
            if (sortStr != null && !"".equals(sortStr.trim())) {
                sqlBuf.append(" ORDER BY ");
                sqlBuf.append(sortStr);
            }
        }

        // 絞込検索SQL
        if (SQL_REFER_LIST_SEARCH.equals(sqlid)) {
            // ネットワークグループ定義リスト検索
            NetGRPDDto dto = (NetGRPDDto) cond.getKeyDto();
            // Only the network ID can be cleared here; group ID and name are used as they come
            // from the key DTO.
            String networkId = dto.getNetworkId();

			// 単一の「*」の時はネットワークIDを条件から外す
			if (!SearchUtils.isNotSingleAster(networkId)) {
				networkId = "";
			}

			String netGRPComm = dto.getNetGrpName();
			String networkGrpId = dto.getNetwkGrpId();
			// The list collects the WHERE conditions, which SearchUtils.createWhere renders after
			// the WHERE keyword already appended.
			SearchConditionList nodeList = new SearchConditionList(0, 0);

			// A network ID filter needs the tm_netgrpn member table joined in; DISTINCT keeps a
			// group from appearing once for each of its member rows that matches.
			if (networkId != null && !"".equals(networkId)) {
                sqlBuf.append(" SELECT ");
                sqlBuf.append("     DISTINCT TH.netwkgrpid, ");
                sqlBuf.append("     TH.netgrpname, ");
                sqlBuf.append("     TH.sysqpr, ");
                sqlBuf.append("     TH.networkclass, ");
                sqlBuf.append("     TH.lastUpdateDate AS lastUpdDate, ");
                sqlBuf.append("     TH.lastUpdateTime AS lastUpdTime, ");
                sqlBuf.append("     TH.lastUpdateUid AS lastUpdUid ");
                sqlBuf.append(" FROM ");
                sqlBuf.append("     tm_netgrpd TH , ");
                sqlBuf.append("     tm_netgrpn TS ");
                sqlBuf.append(" WHERE ");

				// ネットワークID
				String[] argNetwork = {
						"TS.networkid",
						"networkId", networkId };
                nodeList.add(new VariableSearchNode(argNetwork, 4));

				// ネットワークグループID
				if (networkGrpId != null && !"".equals(networkGrpId)) {
					String[] argNetworkGrp = {
							"TH.netwkgrpid",
							"netwkGrpId", networkGrpId };
					nodeList.add(new VariableSearchNode(argNetworkGrp, 4));
				}
                // The join condition is a fixed node placed between the variable ones, tying
                // member rows to their group row.
                nodeList.add(new FixedSearchNode("TS.netgrpid = TH.netwkgrpid ", 4));

				// ネットワークグループコメント
				if (netGRPComm != null && !"".equals(netGRPComm)) {
					String[] argGRPComm = {
							"TH.netgrpname",
							"netGrpName", netGRPComm };
                    nodeList.add(new VariableSearchNode(argGRPComm, 4));
				}

				// createWhere is given null as its first argument and the nodes in the order
				// added.
				sqlBuf.append(SearchUtils.createWhere(null, nodeList));

				if (sortStr != null && !"".equals(sortStr.trim())) {
					sqlBuf.append(" ORDER BY ");
					sqlBuf.append(sortStr);
				}
			}
			else
			{
                // Without a network ID only tm_netgrpd is read; here the group ID node is added
                // whatever its value, while the name node is added only for a non-empty name.
                sqlBuf.append(" SELECT ");
                sqlBuf.append("     TH.netwkgrpid, ");
                sqlBuf.append("     TH.netgrpname, ");
                sqlBuf.append("     TH.sysqpr, ");
                sqlBuf.append("     TH.networkclass, ");
                sqlBuf.append("     TH.lastUpdateDate AS lastUpdDate, ");
                sqlBuf.append("     TH.lastUpdateTime AS lastUpdTime, ");
                sqlBuf.append("     TH.lastUpdateUid AS lastUpdUid ");
                sqlBuf.append(" FROM ");
                sqlBuf.append("     tm_netgrpd TH ");
                sqlBuf.append(" WHERE ");

				// ネットワークグループID
				String[] argNetworkGrp = {
						"TH.netwkgrpid",
						"netwkGrpId", networkGrpId };
				nodeList.add(new VariableSearchNode(argNetworkGrp, 4));

				// ネットワークグループコメント
				if (netGRPComm != null && !"".equals(netGRPComm)) {
					String[] argGrpName = {
							"TH.netgrpname",
							"netGrpName", netGRPComm };
                    nodeList.add(new VariableSearchNode(argGrpName, 4));
				}

				sqlBuf.append(SearchUtils.createWhere(null, nodeList));

				if (sortStr != null && !"".equals(sortStr.trim())) {
					sqlBuf.append(" ORDER BY ");
					sqlBuf.append(sortStr);
				}
			}

			// 絞り込み時のワイルドカード文字置換
			ArrayList<String> keyNameList = new ArrayList<String>();
            // Wildcard replacement runs after the SQL text is built and changes the condition's
            // key values; this is why referNetworkGroupDefineList keeps keyMap and rolls the
            // values back afterwards.
            keyNameList.add("networkId");
            keyNameList.add("netGrpName");
            keyNameList.add("netwkGrpId");
			SearchUtils.replaceWildcard(cond, keyNameList);
        }

        // Both existence statements bind :netwkGrpId by name from the key DTO.
        if (SQL_REFER_EXIST_NETGRPD.equals(sqlid)) {
            // ネットワークグループ定義存在確認
            sqlBuf.append(" SELECT ");
			sqlBuf.append("     TH.netwkgrpid, ");
			sqlBuf.append("     TH.netgrpname, ");
			sqlBuf.append("     TH.lastUpdateDate AS lastUpdDate, ");
			sqlBuf.append("     TH.lastUpdateTime AS lastUpdTime ");
            sqlBuf.append(" FROM ");
            sqlBuf.append("     tm_netgrpd TH ");
            sqlBuf.append(" WHERE ");
            sqlBuf.append("     TH.netwkgrpid = :netwkGrpId ");

        }

        // netgrpid is aliased to netwkGrpId so one key DTO field serves both existence checks.
        if (SQL_REFER_EXIST_NETGRPN.equals(sqlid)) {
            // ネットワークグループ定義存在確認
            sqlBuf.append(" SELECT ");
            sqlBuf.append("     TS.netgrpid AS netwkGrpId, ");
            sqlBuf.append("     TS.networkid AS networkId, ");
            sqlBuf.append("     TS.lastUpdateDate AS lastUpdDate, ");
            sqlBuf.append("     TS.lastUpdateTime AS lastUpdTime ");
            sqlBuf.append(" FROM ");
            sqlBuf.append("     tm_netgrpn TS ");
            sqlBuf.append(" WHERE ");
            sqlBuf.append("     TS.netgrpid = :netwkGrpId ");
        }

        // ネットワーク定義検索
        if (SQL_REFER_NETWORKN.equals(sqlid)) {
            // A plain IN query over tm_networkn with no effective-date filter, so every stored
            // effective number of each listed network comes back; referNetworkDefine relies on
            // this when pairing rows with predecessors by network ID and effective number.
            sqlBuf.append("SELECT");
            sqlBuf.append(" T1.effectiveNumber,");
            sqlBuf.append(" T1.effectDate,");
            sqlBuf.append(" T1.networkId,");
            sqlBuf.append(" T1.networkComment,");
            sqlBuf.append(" T1.networkAttr,");
            sqlBuf.append(" T1.networkDetail,");
            sqlBuf.append(" T1.groupId,");
            sqlBuf.append(" T1.stime,");
            sqlBuf.append(" T1.userField,");
            sqlBuf.append(" T1.sysQpr AS systemQualifier,");
            sqlBuf.append(" T1.klass,");
            sqlBuf.append(" T1.holdCode,");
            sqlBuf.append(" T1.priority,");
            sqlBuf.append(" T1.resource,");
            sqlBuf.append(" T1.startDelay,");
            sqlBuf.append(" T1.startDelayTime,");
            sqlBuf.append(" T1.endDelay,");
            sqlBuf.append(" T1.endDelayTime,");
            sqlBuf.append(" T1.intervalEndTime,");
            sqlBuf.append(" T1.timeInterval,");
            // The table columns are spelled beforePlagin and afterPlagin; the aliases map them to
            // the DTO names beforePlugin and afterPlugin.
            sqlBuf.append(" T1.beforePlagin AS beforePlugin,");
            sqlBuf.append(" T1.afterPlagin AS afterPlugin,");
            sqlBuf.append(" T1.jobExecUserId,");
            sqlBuf.append(" T1.maxExecTime,");
            sqlBuf.append(" T1.responseToMaxTime,");
            sqlBuf.append(" T1.lastUpdateDate AS lastUpdDate,");
            sqlBuf.append(" T1.lastUpdateTime AS lastUpdTime,");
            sqlBuf.append(" T1.lastUpdateUid AS lastUpdUid,");
            sqlBuf.append(" T1.reserve,");
            sqlBuf.append(" T1.jobTotal,");
            sqlBuf.append(" T1.processGroup,");
            sqlBuf.append(" T1.execDate,");
            sqlBuf.append(" T1.execWeek,");
            sqlBuf.append(" T1.npNumber,");
            sqlBuf.append(" T1.cpuDate,");
            sqlBuf.append(" T1.cpuTime,");
            sqlBuf.append(" T1.procName,");
            sqlBuf.append(" T1.registDate,");
            sqlBuf.append(" T1.updDate,");
            sqlBuf.append(" T1.preNetworkNum,");
            sqlBuf.append(" T1.userId,");
            sqlBuf.append(" T1.dummyNet,");
            sqlBuf.append(" T1.deadLine1,");
            sqlBuf.append(" T1.deadLine2,");
            sqlBuf.append(" T1.areaCode,");
            sqlBuf.append(" T1.netDesc,");
            sqlBuf.append(" T1.layer,");
            sqlBuf.append(" T1.execStat AS execStatus,");
            sqlBuf.append(" T1.connectId,");
            sqlBuf.append(" T1.lockFlag,");
            sqlBuf.append(" T1.pictureId ");
            sqlBuf.append(" FROM tm_networkn T1");
            sqlBuf.append(" WHERE T1.networkId in (:networkIds)");
        }

        // 前ネットワーク検索
        if (SQL_REFER_PRENETWORK.equals(sqlid)) {
            // Predecessor rows for all listed networks are read in one query and grouped
            // afterwards in referPreNetwork.
            sqlBuf.append("SELECT");
            sqlBuf.append(" T1.networkId,");
            sqlBuf.append(" T1.preNetworkId,");
            sqlBuf.append(" T1.effectiveNumber,");
            sqlBuf.append(" T1.preNetFlag");
            sqlBuf.append(" FROM td_prenetwork T1");
            sqlBuf.append(" WHERE T1.networkId in (:networkIds)");
        }

        // The agent name is read from the key DTO for every SQL ID, so the caller must set a key
        // DTO on cond before calling toSQL.
        out = sqlBuf.toString();
        // エージェント情報の取得
        String agentName = cond.getKeyDto().getAgentName();

        // エージェント情報を反映
        out = this.editReplicateMasterName(out, agentName);

        return out;
    }

    protected String toSQL(String sqlid, String mode, AbstractDto value,
            AbstractDto key) {
        return null;
    }

    @Override
    protected HashMap<String, Object> generateUpdParam(String sqlid,
            AbstractDto value, AbstractDto key) {
        return null;
    }

    @Override
    protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
        return null;
    }

    /**
     * Lists networks that may be chosen for the group named in the key DTO: those whose current
     * definition is effective and that no other group holds. The SQL is built inline instead of
     * through toSQL, so no sort string or wildcard replacement applies; only the agent-name
     * rewrite does.
     */
    @Override
    public SearchResult referSelectedNetworkIDsExist(UserInfo userInfo, Condition condition)
            throws ServiceException {

        try {
            // ユーザ情報を格納する。
            super.setUserInfo(userInfo);

            // キーリスト生成
            ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
            // networkId is the only key and only column; the group ID is read directly from the
            // key DTO as parentKey.
            keyList.clear();
            keyList.add("networkId");

            // 取得項目リストを生成
            ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
            columnNameList.clear();
            columnNameList.add("networkId");

            //親キー
            String parentKey = ((NetGRPDDto) condition.getKeyDto()).getNetwkGrpId();

            String out = ""; // 変換後ＳＱＬ文字列
            StringBuffer sqlBuf = new StringBuffer();// ＳＱＬ文字列生成用バッファ
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("EFFECTDATE", NetworkUtils.getCurrentDate());
            // parentKey is used only by the first NOT IN form below; the other form has no
            // placeholder.
            hashMap.put("parentKey", parentKey);

            // SQLセット
            sqlBuf.append(" SELECT T1.networkid AS networkId");
            // T11 picks, for each network, the latest effectDate among td_effective rows where
            // GET_BIT(effectFlag, 7) is 1; the join keeps only the tm_networkn row with that date,
            // so a network with no such row is left out.
            sqlBuf.append(" FROM tm_networkn T1 ");
            sqlBuf.append(" INNER JOIN");
            sqlBuf.append("  (SELECT");
            sqlBuf.append("    networkId,");
            sqlBuf.append("    MAX(effectDate) AS effectDate");
            sqlBuf.append("   FROM td_effective");
            sqlBuf.append("   WHERE GET_BIT(effectFlag, 7) = 1");
            sqlBuf.append("   GROUP BY networkId");
            sqlBuf.append("  ) T11");
            sqlBuf.append(" ON T11.networkId = T1.networkId");
            sqlBuf.append(" AND T11.effectDate = T1.effectDate");
            sqlBuf.append(" WHERE ");
            // Example: A in group G1, B in G2, C in no group; with parentKey G1 the subquery lists
            // only B, so A and C remain, and with no parentKey both A and B are excluded, leaving
            // only C.
            if (parentKey != null && !"".equals(parentKey)) {
                sqlBuf.append(" T1.networkid NOT IN ( ")
                .append(" SELECT T2.networkid FROM tm_netgrpn T2 ")
                .append(" WHERE T2.netgrpid != :parentKey ) ");
            } else {
                sqlBuf.append(" T1.networkid NOT IN ( ")
                .append(" SELECT T2.networkid FROM tm_netgrpn T2 ) ");
            }
            // Sorting by network ID here does not depend on any sort string from the condition.
            sqlBuf.append(" ORDER BY T1.networkid ");

            out = sqlBuf.toString();

            // エージェント情報の取得
            String agentName = condition.getKeyDto().getAgentName();

            // エージェント情報を反映
            out = this.editReplicateMasterName(out, agentName);

            // ページ情報を設定
            condition.getColumnDto().setPage(condition.getPage());
            // Page number and page count are copied onto the column DTO before executeRefer runs,
            // and the same two values go into the returned SearchResult.
            condition.getColumnDto().setPageCount(condition.getPageCount());

            return new SearchResult(condition.getPageCount(), condition.getPage(),
                    super.executeRefer(out, hashMap, condition.getColumnDto()));

        } catch (DataAccessException e) {
            // DB例外処理
            String[] param = {};
            // DataAccessException from executeRefer becomes ServiceException 10100004, as in the
            // other network queries.
            throw new ServiceException(10100004L, 2L, param, 0L, e);
        }
    }

}
