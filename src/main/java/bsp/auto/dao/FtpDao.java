package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.FtpDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * DAO for file transfer. Connect and disconnect return nothing and take a JniStatus. The list
 * lookups take a raw search string besides the Condition, and referFtpManageList also takes a
 * boolean flag.
 */
public interface FtpDao {
  /**
   * ネットワーク定義監視>Ftp 接続
   * @param ftpDto
   * @throws ServiceException
   */
  public void ftpStart(UserInfo userInfo, FtpDto ftpDto, JniStatus jniStatus)
      throws ServiceException;

  /**
   * ファイル転送切断
   * @param ftpDto
   * @throws ServiceException
   */
  public void ftpDisconnect(UserInfo userInfo, FtpDto ftpDto, JniStatus jniStatus)
      throws ServiceException;

  /**
   * ネットワーク選択画面からファイル転送対象を参照
   * @param searchCondition
   * @param cond
   * @return
   * @throws ServiceException
   */
  public SearchResult referFtpList(UserInfo userInfo, Condition cond, String searchCondition)
      throws ServiceException;

  /**
   *  ファイル転送情報管理画面からファイル転送対象一覧を参照(各ステータス毎取得)
   * @param searchCondition
   * @param cond
   * @return
   * @throws ServiceException
   */
  public SearchResult referFtpManageList(UserInfo userInfo, Condition cond,
      String searchCondition, boolean flag)
      throws ServiceException;
}
