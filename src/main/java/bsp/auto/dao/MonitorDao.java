package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.MonitorDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * Dao Monitor画面
 * <b/>---------------------------------------------------------
 */
public interface MonitorDao {
  /**
   * モニタ検索
   * @param userInfo ユーザ情報
   * @param cond 検索条件
   * @return 監視情報
   * @throws ServiceException
   */

  public MonitorDto referMonitorInfo(UserInfo userInfo, MonitorDto cond, JniStatus jniStatus)
  throws ServiceException;

  /**
   * 監視登録検索結果格納
   * @param userInfo ユーザ情報
   * @param cond 検索条件
   *
   * @return :検索結果
   * @throws ServiceException
   */
  public SearchResult referList(UserInfo userInfo, Condition cond, boolean isChek)
  throws ServiceException;
  
  /**
   * モニタ更新
   * @param userInfo ユーザ情報
   * @param cond 検索条件
   * @param jniStatus 結果取得用JNIオブジェクト
   * @throws ServiceException
   */

  public MonitorDto updateMonitorInfo(UserInfo userInfo, MonitorDto cond, JniStatus jniStatus)
  throws ServiceException;
 
}
