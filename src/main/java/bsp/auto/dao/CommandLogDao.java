package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.CommandLogDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * コマンドログファイルDao
 * <br>---------------------------------------------------------
 */
public interface CommandLogDao {

  /**
   * コマンドログ格納/クリア
   * @param userInfo
   * @param jniStatus
   * @param dto :CommandLogDto
   * @throws ServiceException
   */
  public void archive(UserInfo userInfo, JniStatus jniStatus, CommandLogDto dto)
  throws ServiceException;

  /**
   * コマンドログ削除
   * @param userInfo
   * @param jniStatus
   * @param dto :CommandLogDto
   * @throws ServiceException
   */
  public int delete(UserInfo userInfo, JniStatus jniStatus, CommandLogDto dto)
  throws ServiceException;

  /**
   * コマンドログリスト参照
   * @param userInfo
   * @param cond
   * @return
   * @throws ServiceException
   */
  public SearchResult referList(UserInfo userInfo, Condition cond)
  throws ServiceException;
}
