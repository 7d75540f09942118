package bsp.auto.service.define;

import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * 暦定義サービスインターフェース
 */
public interface HolidayDefineService {

	/**
	 * 暦リスト取得。
	 * 
	 * @param holidayInfoDto 休日情報
	 * @return 暦リスト
	 * @throws ServiceException
	 */
	public SearchResult getHolidayList(final HolidayInfoDto holidayInfoDto) throws ServiceException;
}
