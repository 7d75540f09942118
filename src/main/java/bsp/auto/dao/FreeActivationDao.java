/*
 * Declares reading the activation DTO and updating only its last-send date, which may throw
 * ServiceException.
 */
package bsp.auto.dao;

import bsp.auto.dto.FreeActivationDto;
import bsp.auto.service.base.ServiceException;

public interface FreeActivationDao {

  /**
   * 直近の有効化日付を右と、上末文字列を含んだDTO
   * @return
   */
  public FreeActivationDto refer();

  /**
   * sds_lastsenddateのみ更新する
   * @throws ServiceException
   */
  public void updateLastsenddate() throws ServiceException;

}
