/*
 * Alert log service: delete and referList record the caller with setUserInfo, check the matching
 * DELETE or SELECT authority, and then work through the injected AlertLogDao, which setAlertLogDao
 * must supply first. delete chooses between archiving and deleting based on the DTO's request
 * subtype; the delete branch goes through the inherited three-argument delete, and executeDelete
 * holds the DAO delete call.
 */
package bsp.auto.service.admin.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.AlertLogDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.AlertLogDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.admin.AlertLogService;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;

public class AlertLogServiceImpl extends AbstractService implements
        AlertLogService {
    
    /**
     * Compared with getLReqSubType in delete; only the exact string "true" selects archiving.
     */
    private static final String CHECKED = "true";
    
    private AlertLogDao alertLogDao;

    private static final String[] ACC_REFER_USER = {
        "auto.admin.log.alert,SELECT"};     
    private static final String[] ACC_DELETE_USER = {
        "auto.admin.log.alert,DELETE"};
    
    /****************************************************************
     * 概要：警報ログ削除。
     * @param userInfo 接続ユーザ情報
     * @param alertLogDto 警報ログDto
     * @throws ServiceException サービス例外。
     ****************************************************************/
    public void delete(UserInfo userInfo, AlertLogDto alertLogDto) 
            throws ServiceException {
        
        // 接続ユーザ情報をスーパークラスに設定する
        super.setUserInfo(userInfo);
        
        // メソッド権限チェック
        // 操作対象：
        //   警報ログ情報
        // 操作種類：
        //   DELETE 削除
        checkMethodAuthority(ACC_DELETE_USER);
        
        // CHECKED.equals is called on the constant, so a null subtype takes the delete branch
        // instead of failing; "true" archives, while null, "false" or "TRUE" delete.
        if (CHECKED.equals(alertLogDto.getLReqSubType())) {
            executeArchive(alertLogDto); 
        } else {
            // Delegates to the inherited delete with null for its first two arguments and the DTO
            // as the third.
            delete(null, null, alertLogDto);
        }
    }    
    
    /****************************************************************
     * 概要：警報ログ表示。
     * @param userInfo 接続ユーザ情報
     * @return searchResult 検索結果
     * @throws ServiceException サービス例外。
     ****************************************************************/
    public SearchResult referList(UserInfo userInfo, Condition condition)
            throws ServiceException {
        
        // 接続ユーザ情報をスーパークラスに設定する
        super.setUserInfo(userInfo);
        
        // メソッド権限チェック
        // 操作対象：
        //   警報ログ情報
        // 操作種類：
        //   SELECT 参照
        checkMethodAuthority(ACC_REFER_USER);
        
        SearchResult result = alertLogDao.referList(userInfo, condition);
        return result;
    }
   
    
    protected int executeDelete(AbstractDto dto) throws ServiceException {
        JniStatus jniStatus = new JniStatus();
        // Returns the int the DAO reports; a fresh JniStatus is created for each call and is not
        // read afterward.
        int result = alertLogDao.delete(userInfo, jniStatus, (AlertLogDto) dto);
        return result;
    }
    
    private void executeArchive(AbstractDto dto) throws ServiceException {
        JniStatus jniStatus = new JniStatus();
        // The archive result is discarded, so delete returns nothing on either branch.
        alertLogDao.archive(userInfo, jniStatus, (AlertLogDto) dto);
    }
    
    protected AbstractDto executeRegist(AbstractDto dto) 
        throws ServiceException {
        return null;
    }
    
    protected AbstractDto executeUpdate(AbstractDto key
            , AbstractDto value) throws ServiceException {
        return null;
    }
    
    protected AbstractDto checkExist(AbstractDto key, boolean canRegist)
        throws ServiceException {
        return null;
    }

    public AlertLogDao getAlertLogDao() {
        return alertLogDao;
    }

    /**
     * alertLogDaoを設定します。
     * @param alertLogDao
     *            反映させる alertLogDao。
     */
    public void setAlertLogDao(AlertLogDao alertLogDao) {
        this.alertLogDao = alertLogDao;
    }
}
