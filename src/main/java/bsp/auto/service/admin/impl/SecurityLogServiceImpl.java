/*
 * Lists security log records and deletes or archives them through the security log DAO. The public
 * delete stores the user, checks the delete right and then branches on the request sub-type. The
 * value "true" archives directly through the DAO; any other value calls the inherited
 * three-argument delete with two null arguments and the DTO. executeDelete is the override that
 * sends a delete to the DAO; the register, update and existence hooks return null.
 */
package bsp.auto.service.admin.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.SecurityLogDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.SecurityLogDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.admin.SecurityLogService;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;

/**
 * <p>Title: SecurityLogServiceImpl</p>
 * <p>Description: セキュリティログサービス</p>
 *
 */
public class SecurityLogServiceImpl extends AbstractService implements SecurityLogService {

    /** 「削除/アーカイブ」チェックボックス  true:削除/アーカイブ */
    private static final String CHECKED = "true";

    /** ACC セキュリティログ情報参照権限 */
    private static final String[] ACC_REFER_USER = {"auto.admin.log.sec,SELECT"};
    /** ACC セキュリティログ情報削除権限 */
    private static final String[] ACC_DELETE_USER = {"auto.admin.log.sec,DELETE"};

    /** セキュリティログDao */
    private SecurityLogDao securityLogDao;

    /**
     * セキュリティログ情報の削除
     *
     * @param userInfo ユーザ情報
     * @param securityLogDto セキュリティログ情報
     * @throws ServiceException サービス例外
     */
    @Override
    public void delete(UserInfo userInfo, SecurityLogDto securityLogDto) throws ServiceException {

        super.setUserInfo(userInfo);

        // 権限チェック
        checkMethodAuthority(ACC_DELETE_USER);

        // The constant is the receiver of equals, so a null sub-type falls into the delete branch
        // instead of throwing NullPointerException.
        if (CHECKED.equals(securityLogDto.getLReqSubType())) {
            // アーカイブ
            excuteArchive(securityLogDto);
        } else {
            // 削除
            delete(null, null, securityLogDto);
        }
    }

    /**
     * セキュリティログ情報一覧の参照
     *
     * @param userInfo ユーザ情報
     * @param condition キー条件
     * @return SearchResult セキュリティログ情報一覧
     * @throws ServiceException サービス例外
     */
    @Override
    public SearchResult referList(UserInfo userInfo, Condition condition) throws ServiceException {

        super.setUserInfo(userInfo);

        // 権限チェック
        checkMethodAuthority(ACC_REFER_USER);

        // The DAO result is returned as is; unlike the replicate-history service, no empty
        // SearchResult is substituted.
        SearchResult result = securityLogDao.referList(userInfo, condition);

        return result;
    }

    @Override
    protected int executeDelete(AbstractDto dto) throws ServiceException {
        JniStatus jniStatus = new JniStatus();

        // A new status object is used for each call, and the DAO's count is returned unchanged.
        int deleteResult = securityLogDao.delete(userInfo, jniStatus, (SecurityLogDto) dto);

        return deleteResult;
    }

    /**
     * セキュリティログのアーカイブ
     */
    private void excuteArchive(AbstractDto dto) throws ServiceException {
        JniStatus jniStatus = new JniStatus();

        // Archiving goes straight to the DAO and returns nothing, without going through the
        // inherited delete.
        securityLogDao.archive(userInfo, jniStatus, (SecurityLogDto) dto);
    }

    @Override
    protected AbstractDto checkExist(AbstractDto key, boolean canRegist) throws ServiceException {
        // Stub hook: no existence lookup is made.
        return null;
    }

    @Override
    protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException {
        return null;
    }

    @Override
    protected AbstractDto executeUpdate(AbstractDto key, AbstractDto value) throws ServiceException {
        return null;
    }

    /**
     * @return the securityLogDao
     */
    public SecurityLogDao getSecurityLogDao() {
        return securityLogDao;
    }

    /**
     * @param securityLogDao the securityLogDao to set
     */
    public void setSecurityLogDao(SecurityLogDao securityLogDao) {
        this.securityLogDao = securityLogDao;
    }
}
