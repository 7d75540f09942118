/*
 * Handles watch-condition definitions: lookups, lists, agent search, registration, update and
 * deletion, all through WatchConditionDefineDao. Each public method first stores the caller with
 * setUserInfo, because the overridden hooks pass the inherited userInfo field to the DAO. Writes
 * add entries to the inherited logInfoList, which is emptied for user type "U" (copy buffer).
 * Copy-buffer writes call the executeRegist, executeUpdate and executeDelete hooks directly. All
 * other writes run the authority checks and then the base class's regist, update or delete.
 * checkExist and checkMyDate do the duplicate, existence and last-update comparisons for those
 * hooks. ListMerge and FlagListMerge add one log entry for each list item or flag that differs
 * between the old and new state.
 */
package bsp.auto.service.watch.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dao.WatchConditionDefineDao;
import bsp.auto.dto.AgentDto;
import bsp.auto.dto.WatchAgentDto;
import bsp.auto.dto.WatchConditionDto;
import bsp.auto.dto.WatchMonitorDto;
import bsp.auto.dto.WatchNetworkDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.watch.WatchConditionDefineService;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 監視条件定義サービス実装クラス<br>
 *
 */
public class WatchConditionDefineServiceImpl extends AbstractService implements WatchConditionDefineService {


    /**
     * 削除処理フラグ
     */
    public static final int PROCESS_FLAG_DELETE = 2;

    /** アカウント情報:監視条件情報登録権限のない場合 */
    private static final String[] accRegistUser       = {"auto.admin.watcond,INSERT"};
    /** アカウント情報:監視条件情報更新権限のない場合 */
    private static final String[] accUpdateUser       = {"auto.admin.watcond,UPDATE"};
    /** アカウント情報:監視条件情報削除権限のない場合 */
    private static final String[] accDeleteUser       = {"auto.admin.watcond,DELETE"};
    /** アカウント情報:監視条件情報取得権限のない場合 */
    private static final String[] accSelectUser       = {"auto.admin.watcond,SELECT"};

    /** アカウント情報:監視条件情報登録権限のない場合 */
    private static final String[] secondAccRegistUser = {"auto.admin.watcond,INSERT,dispName"};
    /** アカウント情報:監視条件情報更新権限のない場合 */
    private static final String[] secondAccUpdateUser = {"auto.admin.watcond,UPDATE,dispName"};
    /** アカウント情報:監視条件情報削除権限のない場合 */
    private static final String[] secondAccDeleteUser = {"auto.admin.watcond,DELETE,dispName"};

    /** アカウント情報:エージェント取得権限のない場合 */
    private static final String[] agentListSelect     = {"auto.watch.network.agent,SELECT"};


    /**
     * 監視条件定義SQL発行管理クラス
     */
    private WatchConditionDefineDao watchConditionDefineDao;

    /**
     * @return  watchConditionDefineDao
     */
    public WatchConditionDefineDao getWatchConditionDefineDao() {
        return watchConditionDefineDao;
    }

    /**
     * @param watchConditionDefineDao セットする watchConditionDefineDao
     */
    public void setWatchConditionDefineDao(
            WatchConditionDefineDao watchConditionDefineDao) {
        this.watchConditionDefineDao = watchConditionDefineDao;
    }

    /**
     * 監視条件情報参照処理<br>
     * キー指定で監視条件情報を取得する<br>
     *
     * @param userInfo ユーザ情報
     * @param watchConditionDto WatchConditionDto
     * @return 監視条件クラス
     * @exception ServiceException 例外発生時エラーメッセージをセット
     */
    public WatchConditionDto referWatchConditionDefine(UserInfo userInfo, WatchConditionDto watchConditionDto) throws ServiceException {

        // This must run before the check and the DAO call, so that both see the caller passed in
        // here rather than one from an earlier call.
        super.setUserInfo(userInfo);

        // 前提チェック
        checkMethodAuthority(null);
        // DBから取得
        WatchConditionDto resultDto = getWatchConditionDefineDao().referWatchConditionDefine(userInfo, watchConditionDto);

        // 存在しない時
        if (resultDto == null) {
            // A null from the DAO becomes error 10400004, with the localized "watchInfomation"
            // label as its {0} argument. The same pattern is used by
            // referWatchConditionDefineMonitor and referWatchCondition.
            String[] param = {FacesUtils.getMessageResource("watchInfomation")};
            // 10400004:条件に一致する{0}は存在しません。
            throw new ServiceException(10400004, 1, param, 0, null);
        }
        return resultDto;
    }
    /**
     * チェック共通処理
     *
     * @param key チェック用データ(Dto)
     * @param registFlg 登録可否フラグ<br>
     * @return チェック用データ
     * @exception ServiceException 例外発生時エラーメッセージをセット
     */
    @Override
    protected AbstractDto checkExist(final AbstractDto key, final boolean registFlg) throws ServiceException {

        // 監視条件クラスのデータに変換
        WatchConditionDto dto = (WatchConditionDto)key;
        AbstractDto retDto = null;

        // The lookup key carries only the watch index and display name, so no other field of the
        // incoming DTO affects which row is found.
        WatchConditionDto keyDto = new WatchConditionDto();
        keyDto.setWatchIndex(dto.getWatchIndex());
        keyDto.setDispName(dto.getDispName());

        // On register the key is looked up by display name, and any hit throws 10400001. On update
        // or delete it is looked up by key, and a miss throws 10400004.
        if (registFlg) {
            // 登録時(新規作成)は重複チェック
            retDto = watchConditionDefineDao.referWatchConditionDefineByDispName(userInfo, keyDto);
            if (retDto != null) {
                String[] param = {FacesUtils.getMessageResource("watchInfomation")};
                // 10400001:既に存在する{0}です。
                throw new ServiceException(10400001, 1, param, 0, null);
            }
        } else {
            // 検索
            retDto = watchConditionDefineDao.referWatchConditionDefine(userInfo, keyDto);
            // 更新・削除時は存在チェック
            if (retDto == null) {
                String[] param = {FacesUtils.getMessageResource("watchInfomation")};
                // 10400004:条件に一致する{0}は存在しません。
                throw new ServiceException(10400004, 1, param, 0, null);
            }
        }

        // 処理モードが1(更新)の時のみ排他チェック
        if (!registFlg && dto.getProcessModeFlag() == 1) {
            // 排他チェック
            checkMyDate((WatchConditionDto)retDto, dto);
        }

        // On register this is always null, because any hit has already thrown. On update or delete
        // it is the stored row, which checkMyDate compared against when the process mode is 1.
        return retDto;
    }

    /**
     * 監視条件情報Dto削除処理
     *
     * @param dto チェック用データ(Dto)
     * @return 削除結果
     * @exception ServiceException 例外発生時エラーメッセージをセット
     */
    @Override
    protected int executeDelete(final AbstractDto dto) throws ServiceException {

        // Returns the DAO's count unchanged. No existence check or log entry is made here.
        int out = watchConditionDefineDao.deleteWatchConditionDefine(userInfo, (WatchConditionDto)dto);
        return out;
    }

    /**
     * 監視条件情報Dto登録処理
     *
     * @param dto チェック用データ(Dto)
     * @return 登録結果
     * @exception ServiceException 例外発生時エラーメッセージをセット
     */
    @Override
    protected AbstractDto executeRegist(final AbstractDto dto) throws ServiceException {

        // 監視条件クラスのデータに変換
        WatchConditionDto result = watchConditionDefineDao.registWatchConditionDefine(userInfo, (WatchConditionDto)dto);
        return result;
    }

    /**
     * 監視条件情報Dto更新処理
     *
     * @param value データ(Dto)
     * @param key キー(Dto)
     * @exception ServiceException 例外発生時エラーメッセージをセット
     * @return 更新結果
     */
    @Override
    protected AbstractDto executeUpdate(final AbstractDto value, final AbstractDto key) throws ServiceException {

        // 監視条件クラスのデータに変換
        WatchConditionDto result = watchConditionDefineDao.updateWatchConditionDefine(userInfo, (WatchConditionDto)value);
        return result;
    }

    /**
     * 監視条件定義削除処理<br>
     * 渡された条件の監視条件を削除する。<br>
     *
     * @param userInfo ユーザ情報
     * @param watchConditionDto WatchConditionDto
     * @param copyBufProcModFlg コピーバッファ処理フラグ(null以外で共通処理を通さず削除)
     * @return 削除結果
     * @exception ServiceException 例外発生時エラーメッセージをセット
     */
    public int deleteWatchConditionDefine(UserInfo userInfo, WatchConditionDto watchConditionDto, String copyBufProcModFlg) throws ServiceException
    {
        // Stays 0 only if the chosen delete path returns 0. Both branches overwrite it.
        int retSts = 0;

        super.setUserInfo(userInfo);

        // セキュリティログを作成
        SecurityLogInfo logInfo = new SecurityLogInfo();

        // 汎用SQL発行クラスのインスタンス生成
        DtoUtils dtoUtils = new DtoUtils(userInfo);

        // 監視条件定義削除セキュリティログ情報の作成
        watchConditionDto.setProcessModeFlag(WatchConditionDefineServiceImpl.PROCESS_FLAG_DELETE);
        // The DTO was marked with PROCESS_FLAG_DELETE on the previous line, so the log entry is
        // generated from a DTO already flagged as a delete.
        logInfo = dtoUtils.generateLogInfo(watchConditionDto);
        // The detail reads "( name ) " followed by the localized "delete" text. For a display name
        // X that gives "( X ) " plus that text.
        logInfo.setDetail("( " + watchConditionDto.getDispName() + " ) " + FacesUtils.getMessageResource("delete"));
        logInfoList.add(logInfo);

        // ｺﾋﾟｰﾊﾞｯﾌｧ処理(削除時)
        String usertype = watchConditionDto.getUserType();
        // For user type "U" the entry just added is discarded, so copy-buffer deletes add no
        // security-log entry.
        if ("U".equals(usertype)) {
            // ユーザー情報のコピーバッファのときはセキュリティログなし
            logInfoList.clear();
        }

        // Any non-null flag, even an empty string, skips both authority checks and the base
        // delete. Unlike register and update, this branch depends on the flag and not on the user
        // type.
        if (copyBufProcModFlg != null) {
            // ※コピバッの場合は共通処理を通らない
            retSts = executeDelete(watchConditionDto);
        } else {
            // A failed check is logged with outputSecurityLog(e) and then rethrown, so the caller
            // still receives the ServiceException and no delete runs.
            try {
                // 他観点指定チェック
                checkMethodAuthorityExp(accDeleteUser);
                // 第二認可チェック
                checkSecondAuthority(secondAccDeleteUser, watchConditionDto);
            } catch (ServiceException e) {
                outputSecurityLog(e);
                throw e;
            }
            //通常の削除
            retSts = (int)delete(null, null, watchConditionDto );
        }

        // Reached only when the delete path did not throw. The copy-buffer branch also reaches it,
        // even when the log list is empty.
        outputSecurityLog(LOG_SUCCESS);
        return retSts;
    }

    /**
     * 監視条件情報取得処理<br>
     * 監視条件一覧を取得する。<br>
     *
     * @param userInfo ユーザ情報
     * @param watchConditionDto 監視条件Dto
     * @return リスト
     * @exception ServiceException 例外発生時エラーメッセージをセット
     */
    public List<WatchConditionDto> referWatchConditionList(UserInfo userInfo, WatchConditionDto watchConditionDto) throws ServiceException {

        // Only user type "S" checks select authority. Any other type, including null, reads the
        // list without a check.
        super.setUserInfo(userInfo);

        // ｺﾋﾟｰﾊﾞｯﾌｧ処理(参照時)
        String usertype = watchConditionDto.getUserType();
        // ユーザー区分がシステムの場合のみ権限のチェック
        if (usertype != null && "S".equals(usertype)) {
            checkMethodAuthorityExp(accSelectUser);
        }

        // DBから取得
        SearchResult result = watchConditionDefineDao.referWatchConditionList(userInfo, watchConditionDto);

        // Returns only the page list of the search result. Paging details held in SearchResult are
        // dropped here.
        return result.getPageList();
    }

    /**
     * 監視条件定義登録処理<br>
     * 渡された条件のデータを登録する<br>
     *
     * @param userInfo ユーザ情報
     * @param watchConditionDto WatchConditionDto
     * @return 登録結果
     * @exception ServiceException 例外発生時エラーメッセージをセット
     */
    public WatchConditionDto registWatchConditionDefine(UserInfo userInfo, WatchConditionDto watchConditionDto) throws ServiceException
    {
        // Set by one of the two branches below before it is returned.
        WatchConditionDto srcDto = null;


        super.setUserInfo(userInfo);

        // セキュリティログを作成
        SecurityLogInfo logInfo = new SecurityLogInfo();
        // 汎用SQL発行クラスのインスタンス生成
        DtoUtils dtoUtils = new DtoUtils(userInfo);
        // 監視条件定義登録セキュリティログ情報の作成
        watchConditionDto.setProcessModeFlag(0);
        // Process mode 0 was set on the DTO just before, so this entry is generated as a
        // registration, next to the localized "newCreate" text.
        logInfo = dtoUtils.generateLogInfo(watchConditionDto);
        logInfo.setDetail("( " + watchConditionDto.getDispName() + " ) " + FacesUtils.getMessageResource("newCreate"));
        logInfoList.add(logInfo);

        // ｺﾋﾟｰﾊﾞｯﾌｧ処理(登録時)
        String usertype = watchConditionDto.getUserType();
        // Copy-buffer registrations discard the entry just added.
        if ("U".equals(usertype)) {
            // ユーザー情報のコピーバッファのときはセキュリティログなし
            logInfoList.clear();
        }

        // The same "U" test then decides the path: executeRegist directly, with no authority
        // checks and no duplicate check through the base regist.
        if ("U".equals(usertype)) {
            // ※コピバッの場合は共通処理を通らない
            srcDto = (WatchConditionDto)executeRegist(watchConditionDto);
        } else {

            // Authority failures are logged and rethrown before any insert is tried.
            try {
                // 他観点指定チェック
                checkMethodAuthorityExp(accRegistUser);
                // 第二認可チェック
                checkSecondAuthority(secondAccRegistUser, watchConditionDto);
            } catch (ServiceException e) {
                outputSecurityLog(e);
                throw e;
            }
            // 通常の登録
            srcDto = (WatchConditionDto)regist(null, null, watchConditionDto );
        }

        // Logs success once, after either path has returned without throwing.
        outputSecurityLog(LOG_SUCCESS);
        return srcDto;
    }

    /**
     * 監視条件定義更新処理<br>
     * 渡された条件のデータを更新する<br>
     *
     * @param userInfo ユーザ情報
     * @param watchConditionDto WatchConditionDto
     * @param oldDto 更新前の監視条件Dto
     * @return 更新結果
     * @exception ServiceException 例外発生時エラーメッセージをセット
     */
    public WatchConditionDto updateWatchConditionDefine(UserInfo userInfo, WatchConditionDto watchConditionDto, WatchConditionDto oldDto)
    throws ServiceException {

        // Assigned by the copy-buffer or the normal branch at the end.
        WatchConditionDto onlyUpdateDto = null;

        super.setUserInfo(userInfo);

        // 第二監視条件定義更新セキュリティログ判定フラグ用
        ArrayList<String> copyBufColumnList = watchConditionDto.getColumnNameList();

        // The DTO's own column list is saved above, and these twelve names are set on the DTO
        // while dtoUtils.merge runs. The saved list is put back after the detail rows are trimmed.
        ArrayList<String> columnNameList = new ArrayList<String>();
        columnNameList.add("watchIndex" );
        columnNameList.add("userType"      );
        columnNameList.add("userId"        );
        columnNameList.add("dispName"      );
        columnNameList.add("alertDispTime" );
        columnNameList.add("abNormalEnd"  );
        columnNameList.add("startDelay"    );
        columnNameList.add("endDelay"      );
        columnNameList.add("defaultDisplayMethod" );
        columnNameList.add("agentList"   );
        columnNameList.add("networtList"   );
        columnNameList.add("monitorList"   );
        watchConditionDto.setColumnNameList(columnNameList);

        ArrayList<WatchNetworkDto> tmpNetList = new ArrayList<WatchNetworkDto>();
        // getEditNetFlg() must not be null. When it is "1" and the old network list is non-empty,
        // the new network list is cloned aside and the old one set on the DTO. Merge therefore
        // compares equal network lists, and no per-item network entries come from it.
        if (watchConditionDto.getEditNetFlg().equals("1") && oldDto.getNetwortList().size()!=0) {
            tmpNetList = (ArrayList<WatchNetworkDto>) watchConditionDto.getNetwortList().clone();
            watchConditionDto.setNetwortList(oldDto.getNetwortList());
        }
        // 汎用SQL発行クラス作成
        DtoUtils dtoUtils = new DtoUtils(userInfo);
        // 監視条件定義更新セキュリティログ作成
        // セキュリティログを作成
        WatchConditionDto inDto = (WatchConditionDto)dtoUtils.merge(oldDto, watchConditionDto, logInfoList);

        // This entry is only a template. The network, ListMerge and FlagListMerge entries below
        // are clones of it with their own detail and item name.
        SecurityLogInfo logInfo = new SecurityLogInfo();
        logInfo = dtoUtils.generateLogInfo(watchConditionDto);

        // Restores the edited network list and logs a single NETWORKID entry with detail "  -> *"
        // in place of per-item network changes.
        if (watchConditionDto.getEditNetFlg().equals("1") && oldDto.getNetwortList().size()!=0) {
            watchConditionDto.setNetwortList(tmpNetList);
            SecurityLogInfo tmpLogInfo = (SecurityLogInfo) logInfo.clone();
            StringBuffer strBuf = new StringBuffer();
            strBuf.append(" ");
            strBuf.append(" -> ");
            strBuf.append("*");
            tmpLogInfo.setDetail(strBuf.toString());
            tmpLogInfo.setItemName(DtoUtils.getLogText("NETWORKID"));
            logInfoList.add(tmpLogInfo);
        }

        // 削除指示を受けた明細をリストから除く
        int i = 0;
        // Drops agent rows flagged PROCESS_FLAG_DELETE, restarting at index 0 after each removal.
        // For flags [2,0,2] the first row goes, giving [0,2]; the rescan then removes the last
        // row, leaving [0].
        while (i < watchConditionDto.getAgentList().size()) {
            if (((WatchAgentDto) watchConditionDto.getAgentList().get(i)).getProcessModeFlag() == PROCESS_FLAG_DELETE) {
                watchConditionDto.getAgentList().remove(i);
                i = 0;
                continue;
            }
            i++;
        }

        // The same removal, applied to the monitor rows.
        i = 0;
        while (i < watchConditionDto.getMonitorList().size()) {
            if (((WatchMonitorDto) watchConditionDto.getMonitorList().get(i)).getProcessModeFlag() == PROCESS_FLAG_DELETE) {
                watchConditionDto.getMonitorList().remove(i);
                i = 0;
                continue;
            }
            i++;
        }

        // The same removal, applied to the network rows, which at this point are the restored
        // edited list.
        i = 0;
        while (i < watchConditionDto.getNetwortList().size()) {
            if (((WatchNetworkDto) watchConditionDto.getNetwortList().get(i)).getProcessModeFlag() == PROCESS_FLAG_DELETE) {
                watchConditionDto.getNetwortList().remove(i);
                i = 0;
                continue;
            }
            i++;
        }

        // ｺﾋﾟｰﾊﾞｯﾌｧ処理(更新時)
        String usertype = watchConditionDto.getUserType();
        // For copy-buffer updates only the entries gathered so far are discarded. The department,
        // execution-area, cycle, business-status and start-attribute entries added next are still
        // kept.
        if ("U".equals(usertype)) {
            // ユーザー情報のコピーバッファのときは項目差分のセキュリティログを破棄
            logInfoList.clear();
        }
        // 第二監視条件定義更新セキュリティログ判定を戻す。
        watchConditionDto.setColumnNameList(copyBufColumnList);
        // 部署セキュリティログの出力
        ListMerge( watchConditionDto.getKlassList(), oldDto.getKlassList(), logInfo, DtoUtils.getLogText("KLASS"));
        // 実行機器セキュリティログの出力
        ListMerge( watchConditionDto.getExecAreaList(), oldDto.getExecAreaList(), logInfo, DtoUtils.getLogText("EXECAREA"));
        // 周期セキュリティログの出力
        ListMerge( watchConditionDto.getCycleList(), oldDto.getCycleList(), logInfo, DtoUtils.getLogText("CYCLE"));
        // 業務状態セキュリティログの出力
        FlagListMerge(0 , watchConditionDto.getBusinessStatus(), oldDto.getBusinessStatus(), logInfo, DtoUtils.getLogText("BUSINESSSTATUS"));
        // 開始属性セキュリティログの出力
        FlagListMerge(1, watchConditionDto.getDispAttr(), oldDto.getDispAttr(), logInfo, DtoUtils.getLogText("DISPATTR"));

        // Prefixes every collected entry with the display name. A detail "A ->  " for name X
        // becomes "( X ) A ->  ".
        for (int size = 0; size < logInfoList.size(); size++) {
            logInfo = (SecurityLogInfo) logInfoList.get(size);
            logInfo.setDetail("( " + watchConditionDto.getDispName() + " ) " + logInfo.getDetail());
        }

        // Copy-buffer updates call executeUpdate with the merged DTO as both value and key,
        // skipping the authority checks.
        if ("U".equals(usertype)) {
            // ※コピバッの場合は共通処理を通らない
            onlyUpdateDto = (WatchConditionDto)executeUpdate(inDto, inDto);
        } else {
            // ※通常の更新
            try {
                // 他観点指定チェック
                checkMethodAuthorityExp(accUpdateUser);
                // 第二認可チェック
                checkSecondAuthority(secondAccUpdateUser, watchConditionDto);
            } catch (ServiceException e) {
                outputSecurityLog(e);
                throw e;
            }
            // The normal path also passes the merged DTO as both value and key.
            onlyUpdateDto = (WatchConditionDto)update(null, null, inDto, inDto );
        }

        // Written only after the update returned. An authority failure has already been logged and
        // rethrown.
        outputSecurityLog(LOG_SUCCESS);
        return onlyUpdateDto;
    }

    /**
     * 監視条件情報取得処理<br>
     * 渡された条件の監視条件を取得する<br>
     *
     * @param userInfo ユーザ情報
     * @param watchConditionDto WatchConditionDto
     * @return 監視条件クラス
     * @exception ServiceException 例外発生時エラーメッセージをセット
     */
    public WatchConditionDto referWatchConditionDefineMonitor(UserInfo userInfo, WatchConditionDto watchConditionDto) throws ServiceException {

        // Same flow as referWatchConditionDefine, but through the DAO's monitor lookup.
        super.setUserInfo(userInfo);

        // 前提チェック
        checkMethodAuthority(null);
        // DBから取得
        WatchConditionDto resultDto = getWatchConditionDefineDao().referWatchConditionDefineMonitor(userInfo, watchConditionDto);

        // 存在しない時
        if (resultDto == null) {
            String[] param = {FacesUtils.getMessageResource("watchInfomation")};
            // 10400004:条件に一致する{0}は存在しません。
            throw new ServiceException(10400004, 1, param, 0, null);
        }
        return resultDto;
    }

    /**
     * 監視ネットワーク削除処理<br>
     * 指定された監視条件のネットワーク情報を削除する<br>
     *
     * @param userInfo ユーザ情報
     * @param watchIndex 監視条件インデックス
     * @return 削除結果
     * @exception SQLException DBアクセスエラー
     * @exception ServiceException 例外発生時エラーメッセージをセット
     */
    public int deleteWatchNetwork(UserInfo userInfo, int watchIndex) throws SQLException, ServiceException {

        // No authority check is made here. The DAO removes the network rows for watchIndex and its
        // count is returned.
        super.setUserInfo(userInfo);

        int out = watchConditionDefineDao.deleteWatchNetwork(userInfo, watchIndex);
        return out;
    }

    /**
     * 監視モニター削除処理<br>
     * 指定された監視条件のモニター情報を削除する<br>
     *
     * @param userInfo ユーザ情報
     * @param watchIndex 監視条件インデックス
     * @return 削除結果
     * @exception SQLException DBアクセスエラー
     * @exception ServiceException 例外発生時エラーメッセージをセット
     */
    public int deleteWatchMonitor(UserInfo userInfo, int watchIndex) throws SQLException, ServiceException {

        super.setUserInfo(userInfo);

        // No authority check is made here either. The DAO removes the monitor rows for watchIndex
        // and returns their count.
        int out = watchConditionDefineDao.deleteWatchMonitor(userInfo, watchIndex);
        return out;
    }


    /**
     * 監視条件情報取得処理<br>
     * 渡された条件の監視条件を取得する<br>
     *
     * @param userInfo ユーザ情報
     * @param watchConditionDto WatchConditionDto
     * @return 監視条件クラス
     * @exception ServiceException 例外発生時エラーメッセージをセット
     */
    public WatchConditionDto referWatchCondition(UserInfo userInfo, WatchConditionDto watchConditionDto) throws ServiceException {

        // Same flow as referWatchConditionDefine, but through the DAO's referWatchCondition
        // lookup.
        super.setUserInfo(userInfo);

        // 前提チェック
        checkMethodAuthority(null);
        // DBから取得
        WatchConditionDto resultDto = getWatchConditionDefineDao().referWatchCondition(userInfo, watchConditionDto);

        // 存在しない時
        if (resultDto == null) {
            String[] param = {FacesUtils.getMessageResource("watchInfomation")};
            // 10400004:条件に一致する{0}は存在しません。
            throw new ServiceException(10400004, 1, param, 0, null);
        }
        return resultDto;
    }

    /**
     * 排他チェック<br>
     *
     * @param oldDto 更新前
     * @param nowDto 更新後
     * @exception ServiceException 例外発生時エラーメッセージをセット
     */
    protected void checkMyDate(final WatchConditionDto oldDto, final WatchConditionDto nowDto) throws ServiceException {

        // Both the stored and the submitted last-update date and time must be present and equal
        // for the check to pass.
        String oldDate = oldDto.getLastupdatedate();
        String oldTime = oldDto.getLastupdatetime();
        String nowDate = nowDto.getLastupdatedate();
        String nowTime = nowDto.getLastupdatetime();
        // A null in any of the four values counts as a mismatch. The same date with a different
        // time also fails.
        if (oldDate != null && oldTime != null && nowDate != null && nowTime != null && oldDate.equals(nowDate) && oldTime.equals(nowTime)) {
            return;
        }
        // 10400007:他の作業者によって更新されたため、処理を中止しました。画面を更新して下さい。
        String[] param = {};
        // 10400007 takes no message arguments, hence the empty parameter array.
        throw new ServiceException(10400007, 1, param, 0, null);
    }


    /**
     * 監視条件 エージェント取得<br>
     *
     * @param userInfo ユーザ情報
     * @param agentDto 検索キーのエージェントDto
     * @param condition 検索条件
     * @return 検索結果のリターンクラス
     * @exception ServiceException 例外発生時エラーメッセージをセット
     */
    public SearchResult referAgent(UserInfo userInfo, AgentDto agentDto, Condition condition) throws ServiceException {

        // Stores the caller before checking agent-select authority with agentListSelect.
        super.setUserInfo(userInfo);

        // 排除観点を指定し、取り得るアカウントがなければエラーとする。
        checkMethodAuthorityExp(agentListSelect);

        // The caller's Condition is modified: its key DTO is replaced by agentDto before the
        // search.
        condition.setKeyDto(agentDto);
        SearchResult result = getWatchConditionDefineDao().referAgent(userInfo, condition);

        return result;
    }

    /**
     * 監視条件 リスト検索<br>
     *
     * @param userInfo ユーザ情報
     * @param condition キークラス
     * @param include_prv 検索可否フラグ
     * @return 検索結果のリターンクラス
     * @exception ServiceException 例外発生時エラーメッセージをセット
     */
    public SearchResult referList(final UserInfo userInfo, final Condition condition, boolean include_prv) throws ServiceException {

        super.setUserInfo(userInfo);

        // The include_prv flag goes to the DAO unchanged, and an empty result is returned as is,
        // with no error.
        SearchResult result = getWatchConditionDefineDao().referList(userInfo, condition, include_prv );
        //　ﾃﾞｰﾀがなくてもｴﾗｰはなし
        return result;
    }

    /** 第２監視条件定義更新 監視条件リスト(登録用)クラス
     * @param NewList 新リスト
     * @param OldList 旧リスト
     * @param DefLog  Log
     * @param ItemName ログ項目名
     */
    public void ListMerge(final ArrayList<String> NewList, final ArrayList<String> OldList, SecurityLogInfo DefLog, final String ItemName)
    throws ServiceException {

        // Both lists must be non-null. Each new value not found in the old list adds an entry "
        // -> value". For old [A,B] and new [B,C] this pass logs "  -> C".
        for (int index = 0; index < NewList.size(); index++) {
            if (OldList.indexOf(NewList.get(index)) == -1) {
                SecurityLogInfo logInfo = new SecurityLogInfo();
                // Each entry starts from a clone of the template, so only the detail and item name
                // differ between entries.
                logInfo = (SecurityLogInfo) DefLog.clone();
                StringBuffer strBuf = new StringBuffer();
                strBuf.append(" ");
                strBuf.append(" -> ");
                strBuf.append(NewList.get(index));
                logInfo.setDetail(strBuf.toString());
                logInfo.setItemName(ItemName);
                logInfoList.add(logInfo);
            }
        }

        // Each old value missing from the new list logs "value ->  ", so the example above also
        // logs "A ->  ". Values repeated in a list are logged once per occurrence.
        for (int index = 0; index < OldList.size(); index++) {
            if (NewList.indexOf(OldList.get(index)) == -1) {
                SecurityLogInfo logInfo = new SecurityLogInfo();
                logInfo = (SecurityLogInfo) DefLog.clone();
                StringBuffer strBuf = new StringBuffer();
                strBuf.append(OldList.get(index));
                strBuf.append(" -> ");
                strBuf.append(" ");
                logInfo.setDetail(strBuf.toString());
                logInfo.setItemName(ItemName);
                logInfoList.add(logInfo);
            }
        }
    }

    /** 第２監視条件定義更新 業務共通フラグ情報クラス(登録用)
     * @param Mode  0:業務状態 1:開始属性
     * @param NewBusi 新フラグ
     * @param OldBusi 旧フラグ
     * @param DefLog  Log
     * @param ItemName ログ項目名
     */
    public void FlagListMerge(final int Mode, final String NewBusi, final String OldBusi, SecurityLogInfo DefLog, final String ItemName)
    throws ServiceException {
        // The labels are read from message resources on every call: eight for mode 0 and seven for
        // mode 1. Any other mode returns before comparing.
        ArrayList<String> ATTLIST = new ArrayList<String>();
        switch (Mode) {
            case 0:
                ATTLIST.add(FacesUtils.getMessageResource("schedule"));
                ATTLIST.add(FacesUtils.getMessageResource("queuing"));
                ATTLIST.add(FacesUtils.getMessageResource("queueCancel"));
                ATTLIST.add(FacesUtils.getMessageResource("executing"));
                ATTLIST.add(FacesUtils.getMessageResource("normalEnd"));
                ATTLIST.add(FacesUtils.getMessageResource("freeOn"));
                ATTLIST.add(FacesUtils.getMessageResource("abend"));
                ATTLIST.add(FacesUtils.getMessageResource("conditionOut"));
                break;
            case 1:
                ATTLIST.add(FacesUtils.getMessageResource("holdOperate"));
                ATTLIST.add(FacesUtils.getMessageResource("waitFollowStart"));
                ATTLIST.add(FacesUtils.getMessageResource("dataWait"));
                ATTLIST.add(FacesUtils.getMessageResource("parameter"));
                ATTLIST.add(FacesUtils.getMessageResource("timeWait"));
                ATTLIST.add(FacesUtils.getMessageResource("parallelOrchis"));
                ATTLIST.add(FacesUtils.getMessageResource("attributeNone"));
                break;
            default:
                return;
        }

        // Identical flag strings produce no entries. NewBusi must be non-null.
        if (NewBusi.equals(OldBusi)) {
            return;
        }

        // Only strings of equal length are compared, position by position, for as many positions
        // as there are labels. Each string must therefore have at least that many characters.
        if (NewBusi.length() == OldBusi.length()) {
            for (int Leng = 0; Leng < ATTLIST.size(); Leng++) {
                // The char widens to its code before boxing, so character codes are compared, for
                // example '1' (49) against '0' (48).
                int After = Integer.valueOf(NewBusi.charAt(Leng));
                int Brefor = Integer.valueOf(OldBusi.charAt(Leng));
                // A rise in a position logs "label ->  " for that position's label. For old
                // "00000000" and new "10000000" in mode 0, the first label is logged this way.
                if (After > Brefor) {
                    SecurityLogInfo logInfo = new SecurityLogInfo();
                    logInfo = (SecurityLogInfo) DefLog.clone();
                    StringBuffer strBuf = new StringBuffer();
                    strBuf.append(ATTLIST.get(Leng));
                    strBuf.append(" -> ");
                    strBuf.append(" ");
                    logInfo.setDetail(strBuf.toString());
                    logInfo.setItemName(ItemName);
                    logInfoList.add(logInfo);

                } else if (After < Brefor) {
                     SecurityLogInfo logInfo = new SecurityLogInfo();
                     logInfo = (SecurityLogInfo) DefLog.clone();
                     StringBuffer strBuf = new StringBuffer();
                     strBuf.append(" ");
                     strBuf.append(" -> ");
                     strBuf.append(ATTLIST.get(Leng));
                     logInfo.setDetail(strBuf.toString());
                     logInfo.setItemName(ItemName);
                     logInfoList.add(logInfo);
                }
            }
        } else {
            // Strings of different length produce no entries at all.
            return;
        }
    }
}
