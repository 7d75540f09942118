package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.EventLogDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * イベントFileDao
 * <br>---------------------------------------------------------
 */
public interface EventLogDao {

  /**
   * イベント格納
   * @param userInfo
   * @param jniStatus
   * @param dto :EventLogDto
   * @throws ServiceException
   */
  public void archive(UserInfo userInfo, JniStatus jniStatus, EventLogDto dto)
  throws ServiceException;

  /**
   * イベント削除
   * @param userInfo
   * @param jniStatus
   * @param dto :EventLogDto
   * @throws ServiceException
   */
  public int delete(UserInfo userInfo, JniStatus jniStatus, EventLogDto dto)
  throws ServiceException;

  /**
   * イベントリスト参照
   * @param userInfo
   * @param cond
   * @return
   * @throws ServiceException
   */
  public SearchResult referList(UserInfo userInfo, Condition cond)
  throws ServiceException;
}
