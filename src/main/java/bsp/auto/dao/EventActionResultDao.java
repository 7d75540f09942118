package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.ActionInfoDto;
import bsp.auto.dto.EventResultDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.service.base.ServiceException;

/**
 * Read-only DAO for event result details and action details. Both lookups take a Condition and may
 * throw ServiceException.
 */
public interface EventActionResultDao {

  /**
   * イベント実績詳細情報
   * @param userInfo
   * @param cond
   * @return
   */
  public EventResultDto referEventDetailInfo(UserInfo userInfo, Condition cond)
      throws ServiceException;

  /**
   * アクション情報詳細
   * @param userInfo
   * @param cond
   * @return actionInfo
   */
  public ActionInfoDto referActionDetailInfo(UserInfo userInfo, Condition cond)
      throws ServiceException;
}
