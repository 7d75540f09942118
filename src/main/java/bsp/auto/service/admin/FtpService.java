package bsp.auto.service.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.FtpDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * FTP list and management screens. type is the screen type passed by the caller. ftpStart and
 * ftpDisconnect return nothing, so the caller learns of a failure only through ServiceException.
 */
public interface FtpService {
    
   /**
    * FTP一覧を参照します。<br>
    * @param userInfo ユーザ情報
    * @param condition 抽出条件
    * @param type 画面タイプ
    * @return search result 検索結果
    * @throws ServiceException 例外
    */
    public SearchResult referFtpList(UserInfo userInfo, Condition condition, String type)
        throws ServiceException;
    
    /**
    * FTP管理一覧を参照します。<br>
    * @param userInfo ユーザ情報
    * @param condition 抽出条件
    * @param type 画面タイプ
    * @return search result 検索結果
    * @throws ServiceException 例外
    */
    public SearchResult referFtpManageList(UserInfo userInfo, Condition condition, String type, boolean f)
        throws ServiceException;
    
    /**
     * FTP接続開始
     * @param userInfo
     * @param ftpDto DTO
     * @throws ServiceException
     */
    public void ftpStart(UserInfo userInfo, FtpDto ftpDto)
        throws ServiceException;
    
    /**
     * FTP接続解除
     * @param userInfo
     * @param ftpDto DTO
     * @throws ServiceException
     */
    public void ftpDisconnect(UserInfo userInfo, FtpDto ftpDto)
        throws ServiceException;
}
