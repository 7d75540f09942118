/*
 * Checks rights, agent versions and dependent records for plugins, then passes plugin records to
 * the plugin DAO. Each public method first stores the caller's user info with setUserInfo.
 * Register, update and delete then check the agent version and merge DTOs through DtoUtils with
 * the shared logInfoList. They call checkReplicate with the agent name and hand the merged DTO and
 * a permission array to the inherited regist, update or delete. The overriding executeRegist,
 * executeUpdate, executeDelete and checkExist are the only methods here that write through the DAO
 * or read a single row for checking. They use the userInfo field set earlier.
 */
package bsp.auto.service.admin.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dao.PluginDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.PluginDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.admin.PluginService;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;

/**
 * <p>Title: PluginServiceImpl</p>
 * <p>Description: プラグインサービス</p>
 *
 */
public class PluginServiceImpl extends AbstractService implements PluginService {

    /** メニューID 参照権限 */
    private static final String[] PLUGIN_SELECT = {"auto.admin.monitor.plugin,SELECT"};
    /** メニューID 削除権限 */
    private static final String[] PLUGIN_DELETE = {"auto.admin.monitor.plugin,DELETE"};
    /** メニューID 登録権限 */
    private static final String[] PLUGIN_INSERT = {"auto.admin.monitor.plugin,INSERT"};
    /** メニューID 更新権限 */
    private static final String[] PLUGIN_UPDATE = {"auto.admin.monitor.plugin,UPDATE"};
    
    /** プラグインDAO */
    private PluginDao pluginDao;

    /**
     * Creates a new JniStatus for this call only and returns the DAO's int unchanged; the status
     * object is not read afterwards in this class.
     */
    @Override
    protected int executeDelete(AbstractDto dto) throws ServiceException {
        // JNIステータス生成
        JniStatus jniStatus = new JniStatus();

        // プラグインの削除
        int result = pluginDao.deletePlugin(
                userInfo,
                (PluginDto) dto,
                jniStatus);

        return result;
    }

    /**
     * The argument is cast to PluginDto, so any other AbstractDto subtype fails with
     * ClassCastException; the DAO's returned DTO is passed straight back.
     */
    @Override
    protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException {
        // JNIステータス生成
        JniStatus jniStatus = new JniStatus();

        // プラグインの登録
        PluginDto result = pluginDao.registPlugin(
                userInfo,
                (PluginDto) dto,
                jniStatus);

        return result;
    }

    /**
     * Only value is cast and passed to the DAO; key is not used, so the DAO sees nothing but the
     * new values.
     */
    @Override
    protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key) throws ServiceException {
        // JNIステータス生成
        JniStatus jniStatus = new JniStatus();

        // プラグインの更新
        PluginDto result = pluginDao.updatePlugin(
                userInfo,
                (PluginDto) value,
                jniStatus);

        return result;
    }

    /**
     * Checks a plugin's existence with a one-row key condition built from the given DTO. When
     * registering it expects no row; when updating or deleting it expects one row and then runs
     * the exclusivity check. It returns the stored row, or null after a successful register check.
     */
    @Override
    protected AbstractDto checkExist(AbstractDto key, boolean canRegist) throws ServiceException {
        PluginDto dto = (PluginDto) key;

        // キー条件生成
        Condition condition = new Condition(1, 0, new PluginDto(), dto);

        // プラグインの参照
        PluginDto existing = pluginDao.referPlugin(userInfo, condition);

        // Read as (existing == null) != canRegist. Example: canRegist true with a row found gives
        // false != true, which is true, so 10400001 is thrown; canRegist true with no row gives
        // true != true, which is false, so the method returns null.
        if (existing == null != canRegist) {
            // Registering an ID that is already stored; the plugin ID becomes the single message
            // parameter.
            if (canRegist) {
                String[] param = {dto.getPluginId()};
                throw new ServiceException(
                        10400001L,
                        2L,
                        param, 0L, null);
            } else {
                // Updating or deleting an ID that has no stored row.
                String[] param = {dto.getPluginId()};
                throw new ServiceException(
                        10400004L,
                        2L,
                        param, 0L, null);
            }
        } else if (!canRegist) {
            // ------------------------------
            // 排他チェック
            // ------------------------------
            PluginDto nowDto = (PluginDto) key;

            // Copies the LastUpdate values into the LastUpd fields on both the stored row and the
            // caller's DTO, so the two objects carry the same kind of value into checkDate.
            existing.setLastUpdDate(existing.getLastUpdateDate());
            existing.setLastUpdTime(existing.getLastUpdateTime());
            nowDto.setLastUpdDate(nowDto.getLastUpdateDate());
            nowDto.setLastUpdTime(nowDto.getLastUpdateTime());

            // Reached only on the update and delete path, with the stored row as the first
            // argument and the caller's DTO as the second.
            checkDate(existing, nowDto);
        }

        // Holds the stored row on update or delete, and null when a register check passed.
        return existing;
    }

    /**
     * プラグインの参照
     *
     * @param userInfo ユーザ情報
     * @param condition キー条件
     * @return PluginDto プラグインオブジェクト
     * @throws ServiceException サービス例外
     */
    @Override
    public PluginDto referPlugin(UserInfo userInfo, Condition condition) throws ServiceException {

        // Stores the user in the inherited field that the rights check and the DAO hook methods
        // read.
        super.setUserInfo(userInfo);

        // ------------------------------
        // 権限チェック
        // ------------------------------
        checkMethodAuthority(PLUGIN_SELECT);

        // ------------------------------
        // プラグインの参照
        // ------------------------------
        PluginDto dto = (PluginDto) condition.getKeyDto();
        // The ID is taken before the DAO call so that it is at hand for the not-found message.
        String pluginId = dto.getPluginId();

        PluginDto resultDto = pluginDao.referPlugin(userInfo, condition);

        // Unlike the list lookup, a missing single plugin is an error, not an empty result.
        if (resultDto == null) {
            String[] param = {pluginId};
            throw new ServiceException(
                    10400004L,
                    1L,
                    param, 0L, null);
        }

        return resultDto;
    }

    /**
     * プラグイン一覧の参照
     *
     * @param userInfo ユーザ情報
     * @param condition キー条件
     * @return SearchResult プラグイン一覧
     * @throws ServiceException サービス例外
     */
    @Override
    public SearchResult referPluginList(UserInfo userInfo, Condition condition) throws ServiceException {

        super.setUserInfo(userInfo);

        // ------------------------------
        // 権限チェック
        // ------------------------------
        try {
            // On a rights failure, a security log entry is written before the same exception is
            // rethrown.
            checkMethodAuthority(PLUGIN_SELECT);
        } catch (ServiceException e) {
            // ------------------------------
            // セキュリティログ出力(認証失敗)
            // ------------------------------
            PluginDto keyDto = (PluginDto) condition.getKeyDto();
            // Blanks the plugin ID on the key DTO inside the caller's Condition, so the logged key
            // has an empty ID; the caller's condition object itself is changed.
            keyDto.setPluginId("");

            // セキュリティログ情報を取得する
            SecurityLogInfo logInfo = new DtoUtils(userInfo).generateLogInfo(keyDto);
            logInfo.setDetail(e.getMessage());
            logInfo.setType(3);

            baseUtils.outputSecurityLog(logInfo);

            // The original exception goes back to the caller unchanged after logging.
            throw e;
        }

        // ------------------------------
        // プラグイン一覧の参照
        // ------------------------------
        SearchResult resultDtoList = pluginDao.referPluginList(userInfo, condition);

        // Returned as the DAO gives it, with no replacement when it is null.
        return resultDtoList;
    }

    /**
     * プラグインの登録
     *
     * @param userInfo ユーザ情報
     * @param pluginDto プラグインオブジェクト
     * @return PluginDto プラグインオブジェクト
     * @throws ServiceException サービス例外
     */
    @Override
    public PluginDto registPlugin(UserInfo userInfo, PluginDto pluginDto) throws ServiceException {

        // The user is set first; the agent version check comes before any merge or replication
        // step, so an unsupported agent stops the call early.
        super.setUserInfo(userInfo);

        // ------------------------------
        // Agentのバージョン確認
        // ------------------------------
        if (!checkAgentVersion(pluginDto.getAgentName())) {
            // A version failure carries no message parameters.
            String[] param = {};
            throw new ServiceException(
                10300008L,
                2L,
                param, 0L, null);
        }

        // merge gets null as the old side and the input as the new side; update passes (old, new)
        // and delete passes (old, null).
        DtoUtils util = new DtoUtils(userInfo);

        // 登録用にDtoをマージする
        PluginDto registDto = (PluginDto) util.merge(null, pluginDto, logInfoList);

        // 複製処理
        checkReplicate(pluginDto.getAgentName());

        // ------------------------------
        // プラグインの登録
        // ------------------------------
        return (PluginDto) regist(PLUGIN_INSERT, null, registDto);
    }

    /**
     * プラグインの更新
     *
     * @param userInfo ユーザ情報
     * @param pluginDto プラグインオブジェクト
     * @param oldPluginDto プラグインオブジェクト(旧)
     * @return PluginDto プラグインオブジェクト
     * @throws ServiceException サービス例外
     */
    @Override
    public PluginDto updatePlugin(UserInfo userInfo, PluginDto pluginDto, PluginDto oldPluginDto) throws ServiceException {

        super.setUserInfo(userInfo);

        // ------------------------------
        // Agentのバージョン確認
        // ------------------------------
        if (!checkAgentVersion(pluginDto.getAgentName())) {
            String[] param = {};
            throw new ServiceException(
                10300008L,
                5L,
                param, 0L, null);
        }

        DtoUtils util = new DtoUtils(userInfo);

        // 更新対象のカラム名を設定する
        ArrayList<String> columnNameList = pluginDto.getColumnNameList();
        // The list from getColumnNameList is cleared and refilled with exactly these four names
        // before merge, so any names the caller had put there are dropped.
        columnNameList.clear();
        columnNameList.add("pluginId");
        columnNameList.add("pluginComment");
        columnNameList.add("pluginExe");
        columnNameList.add("pluginKind");

        // 更新用にDtoをマージする
        PluginDto updateDto = (PluginDto) util.merge(oldPluginDto, pluginDto, logInfoList);

        // 複製処理
        checkReplicate(pluginDto.getAgentName());

        // ------------------------------
        // プラグインの更新
        // ------------------------------
        return (PluginDto) update(PLUGIN_UPDATE, null, updateDto, oldPluginDto);
    }

    /**
     * プラグインの削除
     *
     * @param userInfo ユーザ情報
     * @param pluginDto プラグインオブジェクト
     * @throws ServiceException サービス例外
     */
    @Override
    public void deletePlugin(UserInfo userInfo, PluginDto pluginDto) throws ServiceException {

        // Same order as register: set the user, check the agent version, then check for dependent
        // records.
        super.setUserInfo(userInfo);

        // ------------------------------
        // Agentのバージョン確認
        // ------------------------------
        if (!checkAgentVersion(pluginDto.getAgentName())) {
            String[] param = {};
            throw new ServiceException(
                10300008L,
                5L,
                param, 0L, null);
        }

        int count = 0;
        // ------------------------------
        // 関連Tableにレコードがある場合、削除できない。
        // ------------------------------
        // プラグインIDの関連Tableの参照
        count = pluginDao.referPluginNJ(userInfo, pluginDto);

        // Any nonzero count from referPluginNJ blocks the delete with 10400003 and the plugin ID;
        // only a count of 0 lets it continue.
        if (count != 0) {
            // 関連レコードがあるなら、削除禁止
            String[] param = {pluginDto.getPluginId()};
            throw new ServiceException(
                    10400003L,
                    2L,
                    param, 0L, null);
        }

        DtoUtils util = new DtoUtils(userInfo);
        // The caller's DTO is the old side and null the new side, the reverse of registPlugin.
        PluginDto deleteDto = (PluginDto) util.merge(pluginDto, null, logInfoList);

        // 複製処理
        checkReplicate(pluginDto.getAgentName());

        // ------------------------------
        // プラグインの削除
        // ------------------------------
        delete(PLUGIN_DELETE, null, deleteDto);
    }

    /**
     * @return the pluginDao
     */
    public PluginDao getPluginDao() {
        return pluginDao;
    }

    /**
     * @param pluginDao the pluginDao to set
     */
    public void setPluginDao(PluginDao pluginDao) {
        // Every DAO call in this class reads this field, so it has to be set before any public
        // method runs.
        this.pluginDao = pluginDao;
    }
}
