package bsp.auto.dao;

import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * The only lookup takes a HolidayInfoDto and no UserInfo.
 */
public interface HolidayDao {
  /**
   * 休日一覧取得
   * @param dto 　オプション_休日情報 (yyyy)
   * @return SearchResult
   * @throws ServiceException
   */
  public SearchResult getHolidayList(HolidayInfoDto dto)
  throws ServiceException;
}
