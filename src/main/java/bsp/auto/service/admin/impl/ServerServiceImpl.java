/*
 * Reads and updates server-management data, and keeps the cached copy in baseUtils and the
 * security log in step. update sets the updater ID and checks the update right. It then compares
 * update date and time with the stored row, merges old and new DTOs, writes through the DAO and
 * stores a clone of the merged DTO in baseUtils. A security log is written on success and on
 * ServiceException. checkDate is overridden to compare UpdDate and UpdTime, and the other
 * inherited hooks return 0 or null.
 */
package bsp.auto.service.admin.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dao.ServerDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.ServerManageDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.service.admin.ServerService;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;

/**
 * <p>Title: ServerServiceImpl</p>
 * <p>Description: ServerServiceImpl</p>
 *
 */
public class ServerServiceImpl extends AbstractService implements ServerService {

    /**
     * サーバ情報管理DAO
     */
    private ServerDao serverDao;

    /** ACCO サーバ情報管理参照権限 */
    private static final String[] REFER_RIGHT = {"auto.admin.server,SELECT"};
    /** ACCO サーバ情報管理更新権限 */
    private static final String[] UPDATE_RIGHT = {"auto.admin.server,UPDATE"};

    @Override
    protected AbstractDto checkExist(AbstractDto key, boolean isRegist) throws ServiceException {
        // Stub: update reads the stored row itself instead of using an existence check.
        return null;
    }

    /**
     * サーバ情報を取得する
     *
     *
     * @param userInfo ユーザー情報
     * @param sManageDto　サーバDTO
     * @return サーバDTO
     * @throws ServiceException サービス例外
     */
    @Override
    public ServerManageDto refer(UserInfo userInfo, ServerManageDto sManageDto)
            throws ServiceException {

        super.setUserInfo(userInfo);

        // 権限チェック
        checkMethodAuthority(REFER_RIGHT);

        // serverManageDto is still null when passed, so the DAO receives null as its DTO argument
        // and the sManageDto parameter is not used.
        ServerManageDto serverManageDto = null;

        // ServerManageテーブルより、対象ServerManageを取得する
        serverManageDto = serverDao.refer(userInfo, serverManageDto);

        return serverManageDto;
    }

    /**
     * エージェント向けのサーバ情報を取得する
     *
     *
     * @param userInfo ユーザー情報
     * @return サーバDTO
     * @throws ServiceException サービス例外
     */
    @Override
    public ServerManageDto referAgent(UserInfo userInfo)
            throws ServiceException {

        super.setUserInfo(userInfo);

        // 権限チェック
        checkMethodAuthority(REFER_RIGHT);

        ServerManageDto serverManageDto = null;

        // ServerManageテーブルより、対象ServerManageを取得する
        serverManageDto = serverDao.referAgent(userInfo);

        return serverManageDto;
    }

    /**
     * サーバ情報を更新する
     *
     *
     * @param userInfo ユーザー情報
     * @param serverManageDtoOld　サーバDTO(更新前)
     * @param serverManageDto　サーバDTO(更新後)
     * @return サーバDTO
     * @throws ServiceException サービス例外
     */
    @Override
    public ServerManageDto update(UserInfo userInfo, ServerManageDto serverManageDtoOld,
            ServerManageDto serverManageDto) throws ServiceException {

        try {
            super.setUserInfo(userInfo);

            // Stamps the caller's DTO with the logged-in user's ID; this runs before the rights
            // check.
            serverManageDto.setUpdUid(userInfo.getUserDetail().getUserId());

            // 権限チェック
            checkMethodAuthority(UPDATE_RIGHT);

            // 排他チェック
            ServerManageDto smdNow = serverDao.refer(userInfo, null);
            // The caller's new DTO is the old side of the check, so its UpdDate and UpdTime must
            // still match the row just read.
            ServerManageDto smdOld = serverManageDto;
            checkDate(smdOld, smdNow);

            // ------------------------------
            // サーバ情報管理編集
            // ------------------------------
            DtoUtils dtoUtils = new DtoUtils(userInfo);

            // Merges the previous and new DTOs and passes logInfoList, which the catch block below
            // inspects.
            ServerManageDto smdMerged = ((ServerManageDto) dtoUtils.merge(serverManageDtoOld,
                serverManageDto, logInfoList));

            //セキュリティーログ出力設定が下げられた場合、変更前にログを出力する
            if (Integer.valueOf(serverManageDtoOld.getSecLog()) >
            Integer.valueOf(serverManageDto.getSecLog())) {
                // Runs when the log setting is lowered. Example: old "2" and new "1" gives 2 > 1,
                // so a success log is written here before the DAO update, and again after the try
                // block. A non-numeric value throws NumberFormatException, which the catch below
                // does not handle.
                outputSecurityLog(LOG_SUCCESS);
            }

            //------------------------------
            //サーバ情報を更新する
            //------------------------------
            JniStatus jniStatus = new JniStatus();

            // The merged DTO is written, not the caller's; afterwards baseUtils receives a clone,
            // not smdMerged itself.
            serverDao.update(userInfo, jniStatus, smdMerged);

            //------------------------------
            //ログファイル出力状態の再読み込み
            //------------------------------
            baseUtils.setServerManageDto((ServerManageDto) smdMerged.clone());
        } catch (ServiceException e) {

            // If nothing was logged before the failure, one entry is built from the caller's DTO
            // with process mode flag 1, so the failure log has a record.
            if (logInfoList == null || logInfoList.size() == 0) {
                DtoUtils dtoUtils = new DtoUtils(userInfo);
                serverManageDto.setProcessModeFlag(1);
                SecurityLogInfo logInfo = dtoUtils.generateLogInfo(serverManageDto);
                logInfoList.add(logInfo);
            }
            outputSecurityLog(e);
            // The original exception is rethrown after logging.
            throw e;
        }

        // セキュリティログをデータベースへ出力する
        outputSecurityLog(LOG_SUCCESS);

        // 画面用としてそのままserverManageDtoを返却する
        return serverManageDto;
    }

    /**
     * サーバ情報の削除（未使用）
     *
     * @param dto　サーバDTO
     * @return 未使用
     */
    @Override
    protected int executeDelete(AbstractDto dto) throws ServiceException {

        return 0;
    }

    /**
     * サーバ情報の登録（未使用）
     *
     * @param dto　サーバDTO
     * @return 未使用
     */
    @Override
    protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException {
        return null;
    }

    /**
     * サーバ情報の更新（未使用）
     *
     * @param value　サーバDTO
     * @param key　サーバDTO
     * @return 未使用
     */
    @Override
    protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key)
            throws ServiceException {
        return null;
    }

    /**
     * 排他チェック
     */
    @Override
    protected void checkDate(AbstractDto oldDto, AbstractDto nowDto) throws ServiceException {

        ServerManageDto smdOld = (ServerManageDto) oldDto;
        ServerManageDto smdNow = (ServerManageDto) nowDto;

        String oldDate = smdOld.getUpdDate();
        String oldTime = smdOld.getUpdTime();

        String nowDate = smdNow.getUpdDate();
        String nowTime = smdNow.getUpdTime();

        // Passes only when all four values are non-null and both date and time match. Example:
        // times "120000" and "120001" differ, so 10400007 is thrown; a null on either side also
        // throws.
        if (oldDate != null && oldTime != null && nowDate != null && nowTime != null &&
        oldDate.equals(nowDate) && oldTime.equals(nowTime)) {
            return;
        }

        // 排他エラーが発生した場合
        String[] param = {};
        throw new ServiceException(10400007L, 1L,
            param, 0L, null);
    }

    /**
     * serverDaoのgetterメソッド：
     * @return serverDao
     */
    public ServerDao getServerDao() {
        return serverDao;
    }

    /**
     * serverDaoのsetterメソッド：
     * @param serverDao
     */
    public void setServerDao(ServerDao serverDao) {
        // Every DAO access in this class reads this field, so it must be set before refer,
        // referAgent or update is called.
        this.serverDao = serverDao;
    }
}
