package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * タスク選択（ネットワーク使用）Dao
 *
 */
public interface CommonSelectPanelDao {
  
  /**
   * 絞り込みリスト参照
   * @param userInfo
   * @param cond
   * @return
   * @throws ServiceException
   */
  public SearchResult referCommonSelectPanel(UserInfo userInfo
                                            , Condition cond)
  throws ServiceException;

}
