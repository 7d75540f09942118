package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.AlertLogDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * アラート格納ファイルDAO
 * <br>---------------------------------------------------------
 */
public interface AlertLogDao {

  /**
   * アラートログ格納/クリア
   * @param userInfo
   * @param jniStatus
   * @param dto :AlertLogDto
   * @throws ServiceException
   */
  public void archive(UserInfo userInfo, JniStatus jniStatus, AlertLogDto dto)
  throws ServiceException;

  /**
   * アラートログ削除
   * @param userInfo
   * @param jniStatus
   * @param dto :AlertLogDto
   * @throws ServiceException
   */
  public int delete(UserInfo userInfo, JniStatus jniStatus, AlertLogDto dto)
  throws ServiceException;

  /**
   * アラートログリスト参照
   * @param userInfo
   * @param cond
   * @return
   * @throws ServiceException
   */
  public SearchResult referList(UserInfo userInfo, Condition cond)
  throws ServiceException;

  /**
   * アラート一覧取得。
   * @param userInfo : ユーザ情報
   * @param cond : 検索条件.
   * @return : 検索結果アラート監視情報DTO
   */
  public SearchResult referAlert(UserInfo userInfo, Condition cond) 
    throws ServiceException;

  /**
   * 監視エージェント一覧取得。
   * @param cond : 検索条件.
   * @return : 検索結果アラート監視情報DTO
   */
  public SearchResult referWatchAgentMonitor(Condition cond) 
    throws ServiceException;
}
