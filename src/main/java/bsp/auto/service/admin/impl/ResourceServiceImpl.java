/*
 * Checks rights, agent versions and dependent records for resource records, then passes them to
 * the resource DAO. Each public method stores the user info first. The register, update and delete
 * paths check the agent version, merge DTOs through DtoUtils with the shared logInfoList and call
 * checkReplicate. They then pass the merged DTO and a permission array to the inherited regist,
 * update or delete. The overriding execute and checkExist methods are the only methods here that
 * write through the DAO or read a single row for checking, and they use the userInfo field stored
 * by the public methods.
 */
package bsp.auto.service.admin.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dao.ResourceDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.ResourceDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.admin.ResourceService;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;

/**
 * <p>Title: ResourceServiceImpl</p>
 * <p>Description: リソースサービス</p>
 *
 */
public class ResourceServiceImpl extends AbstractService implements ResourceService {

    /** メニューID 参照権限 */
    private static final String[] RESOURCE_SELECT = {"auto.admin.monitor.res,SELECT"};
    /** メニューID 削除権限 */
    private static final String[] RESOURCE_DELETE = {"auto.admin.monitor.res,DELETE"};
    /** メニューID 登録権限 */
    private static final String[] RESOURCE_INSERT = {"auto.admin.monitor.res,INSERT"};
    /** メニューID 更新権限 */
    private static final String[] RESOURCE_UPDATE = {"auto.admin.monitor.res,UPDATE"};

    /** リソースDAO */
    private ResourceDao resourceDao;

    /**
     * Creates a new JniStatus for this delete and returns the DAO's int unchanged; the status
     * object is not read afterwards here.
     */
    @Override
    protected int executeDelete(AbstractDto dto) throws ServiceException {
        // JNIステータス生成
        JniStatus jniStatus = new JniStatus();

        // リソースの削除
        int result = resourceDao.deleteResource(
                userInfo,
                (ResourceDto) dto,
                jniStatus);

        return result;
    }

    /**
     * Casts to ResourceDto, so any other DTO type fails with ClassCastException; the DAO's result
     * is returned as is.
     */
    @Override
    protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException {
        // JNIステータス生成
        JniStatus jniStatus = new JniStatus();

        // リソースの登録
        ResourceDto result = resourceDao.registResource(
                userInfo,
                (ResourceDto) dto,
                jniStatus);

        return result;
    }

    /**
     * key is not passed on; the DAO receives only the cast value DTO.
     */
    @Override
    protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key) throws ServiceException {
        // JNIステータス生成
        JniStatus jniStatus = new JniStatus();

        // リソースの更新
        ResourceDto result = resourceDao.updateResource(
                userInfo,
                (ResourceDto) value,
                jniStatus);

        return result;
    }

    /**
     * Runs a one-row lookup on the resource key. Registering expects no row; updating or deleting
     * expects a row and then runs the exclusivity check. Unlike the plugin service, both errors
     * here use 1L as the second constructor argument.
     */
    @Override
    protected AbstractDto checkExist(AbstractDto key, boolean canRegist) throws ServiceException {
        ResourceDto dto = (ResourceDto) key;

        // キー条件生成
        Condition condition = new Condition(1, 0, new ResourceDto(), dto);

        // リソースの参照
        ResourceDto existing = resourceDao.referResource(userInfo, condition);

        // Read as (existing == null) != canRegist. Example: canRegist false with no row gives true
        // != false, which is true, so 10400004 is thrown; canRegist false with a row gives false
        // != false, which is false, so the exclusivity branch runs.
        if (existing == null != canRegist) {
            if (canRegist) {
                // Registering a resource ID that is already stored.
                String[] param = {dto.getResourceId()};
                throw new ServiceException(
                        10400001L,
                        1L,
                        param, 0L, null);
            } else {
                // Updating or deleting a resource ID with no stored row.
                String[] param = {dto.getResourceId()};
                throw new ServiceException(
                        10400004L,
                        1L,
                        param, 0L, null);
            }
        } else if (!canRegist) {
            // ------------------------------
            // 排他チェック
            // ------------------------------
            ResourceDto nowDto = (ResourceDto) key;

            // Copies the LastUpdate values into the LastUpd fields on both objects before they are
            // handed to checkDate.
            existing.setLastUpdDate(existing.getLastUpdateDate());
            existing.setLastUpdTime(existing.getLastUpdateTime());
            nowDto.setLastUpdDate(nowDto.getLastUpdateDate());
            nowDto.setLastUpdTime(nowDto.getLastUpdateTime());

            // Stored row first, caller's DTO second.
            checkDate(existing, nowDto);
        }

        // The stored row on update or delete; null after a passed register check.
        return existing;
    }

    /**
     * リソースIDの参照
     *
     * @param userInfo ユーザ情報
     * @param condition キー条件
     * @return ResourceDto リソースIDオブジェクト
     * @throws ServiceException サービス例外
     */
    @Override
    public ResourceDto referResource(UserInfo userInfo, Condition condition) throws ServiceException {

        // Stores the user in the inherited field that the DAO hooks read.
        super.setUserInfo(userInfo);

        // ------------------------------
        // 権限チェック
        // ------------------------------
        checkMethodAuthority(RESOURCE_SELECT);

        // ------------------------------
        // リソースの参照
        // ------------------------------
        ResourceDto resultDto = resourceDao.referResource(userInfo, condition);

        // The key DTO is read only on this not-found path, to put its resource ID in the message.
        if (resultDto == null) {
            ResourceDto key = (ResourceDto) condition.getKeyDto();
            String[] param = {key.getResourceId()};
            throw new ServiceException(
                    10400004L,
                    1L,
                    param, 0L, null);
        }

        return resultDto;
    }

    /**
     * リソース一覧の参照
     *
     * @param userInfo ユーザ情報
     * @param condition キー条件
     * @return SearchResult リソース一覧
     * @throws ServiceException サービス例外
     */
    @Override
    public SearchResult referResourceList(UserInfo userInfo, Condition condition) throws ServiceException {

        // Here setUserInfo is inside the try, so a ServiceException from either call is logged; in
        // the plugin service only the rights check is wrapped.
        try {
            super.setUserInfo(userInfo);

            // ------------------------------
            // 権限チェック
            // ------------------------------
            checkMethodAuthority(RESOURCE_SELECT);
        } catch (ServiceException e) {
            // ------------------------------
            // セキュリティログ出力(認証失敗)
            // ------------------------------
            ResourceDto keyDto = (ResourceDto) condition.getKeyDto();
            // Empties the resource ID on the caller's key DTO before log info is built, so the
            // logged key has a blank ID and the caller's condition is changed.
            keyDto.setResourceId("");

            // セキュリティログ情報を取得する
            SecurityLogInfo logInfo = new DtoUtils(userInfo).generateLogInfo(keyDto);
            logInfo.setDetail(e.getMessage());
            // Log type 3 is set alongside the exception message as the detail.
            logInfo.setType(3);

            baseUtils.outputSecurityLog(logInfo);

            // After the security log is written, the original exception is rethrown.
            throw e;
        }

        // ------------------------------
        // リソース一覧の参照
        // ------------------------------
        SearchResult resultDtoList = resourceDao.referResourceList(userInfo, condition);

        // Returned as the DAO gives it; a null result is not replaced.
        return resultDtoList;
    }

    /**
     * リソースの登録
     *
     * @param userInfo ユーザ情報
     * @param resourceDto リソースIDオブジェクト
     * @return ResourceDto リソースIDオブジェクト
     * @throws ServiceException サービス例外
     */
    @Override
    public ResourceDto registResource(UserInfo userInfo, ResourceDto resourceDto)
            throws ServiceException {

        // The user is set, then the agent version is checked before any merge or replication call.
        super.setUserInfo(userInfo);

        // ------------------------------
        // Agentのバージョン確認
        // ------------------------------
        if (!checkAgentVersion(resourceDto.getAgentName())) {
            // A version failure carries no message parameters.
            String[] param = {};
            throw new ServiceException(
                10300008L,
                1L,
                param, 0L, null);
        }

        // The merge below uses null as the old side and the input as the new side.
        DtoUtils util = new DtoUtils(userInfo);

        // 登録用にDtoをマージする
        ResourceDto registDto = (ResourceDto) util.merge(null, resourceDto, logInfoList);

        // 複製処理
        checkReplicate(resourceDto.getAgentName());

        // ------------------------------
        // リソースIDの登録
        // ------------------------------
        return (ResourceDto) regist(RESOURCE_INSERT, null, registDto);
    }

    /**
     * リソースの更新
     *
     * @param userInfo ユーザ情報
     * @param resourceDto リソースIDオブジェクト
     * @param oldResourceDto リソースIDオブジェクト(旧)
     * @return ResourceDto リソースIDオブジェクト
     * @throws ServiceException サービス例外
     */
    @Override
    public ResourceDto updateResource(UserInfo userInfo,
            ResourceDto resourceDto, ResourceDto oldResourceDto) throws ServiceException {

        // Same order as register: set the user, check the agent version, limit the columns, merge,
        // replicate, update.
        super.setUserInfo(userInfo);

        // ------------------------------
        // Agentのバージョン確認
        // ------------------------------
        if (!checkAgentVersion(resourceDto.getAgentName())) {
            String[] param = {};
            throw new ServiceException(
                10300008L,
                1L,
                param, 0L, null);
        }

        DtoUtils util = new DtoUtils(userInfo);

        // 更新対象のカラム名を設定する
        ArrayList<String> columnNameList = resourceDto.getColumnNameList();
        // The caller's column list is cleared and refilled with exactly these three names before
        // merge.
        columnNameList.clear();
        columnNameList.add("resourceId");
        columnNameList.add("resourceName");
        columnNameList.add("maxAmountUsed");

        // 更新用にDtoをマージする
        ResourceDto updateDto = (ResourceDto) util.merge(
                oldResourceDto, resourceDto, logInfoList);

        // 複製処理
        checkReplicate(resourceDto.getAgentName());

        // ------------------------------
        // リソースＩＤの更新
        // ------------------------------
        return (ResourceDto) update(RESOURCE_UPDATE, null, updateDto, oldResourceDto);
    }

    /**
     * リソースの削除
     *
     * @param userInfo ユーザ情報
     * @param resourceDto リソースIDオブジェクト
     * @throws ServiceException サービス例外
     */
    @Override
    public void deleteResource(UserInfo userInfo, ResourceDto resourceDto) throws ServiceException {

        // The agent version is checked before the dependency count, so an unsupported agent fails
        // without a DAO read.
        super.setUserInfo(userInfo);

        // ------------------------------
        // Agentのバージョン確認
        // ------------------------------
        if (!checkAgentVersion(resourceDto.getAgentName())) {
            String[] param = {};
            throw new ServiceException(
                10300008L,
                1L,
                param, 0L, null);
        }

        // ------------------------------
        // 関連Tableにレコードがある場合、削除できない。
        // ------------------------------
        int count = 0;

        // リソースIDの関連Tableの参照
        count = resourceDao.referResourceNJ(userInfo, resourceDto);

        // Any nonzero count from referResourceNJ means dependent records exist, and 10400003 is
        // thrown with the resource ID; a count of 0 continues.
        if (count != 0) {
            // 関連レコードがあるなら、削除禁止
            String[] param = {resourceDto.getResourceId()};
            throw new ServiceException(
                    10400003L,
                    1L,
                    param, 0L, null);
        }

        DtoUtils util = new DtoUtils(userInfo);
        // The caller's DTO is the old side and null the new side, the reverse of registResource.
        ResourceDto deleteDto = (ResourceDto) util.merge(resourceDto, null, logInfoList);

        // 複製処理
        checkReplicate(resourceDto.getAgentName());

        // ------------------------------
        // リソースの削除
        // ------------------------------
        delete(RESOURCE_DELETE, null, deleteDto);
    }

    /**
     * @return the resourceDao
     */
    public ResourceDao getResourceDao() {
        return resourceDao;
    }

    /**
     * @param resourceDao the resourceDao to set
     */
    public void setResourceDao(ResourceDao resourceDao) {
        // All DAO calls in this class read this field, so it must be set before any public method
        // is used.
        this.resourceDao = resourceDao;
    }
}
