/*
 * Returns the holiday list for a HolidayInfoDto by forwarding it unchanged to the injected
 * HolidayDao, without setting user info first. The four inherited hooks do no work and return null
 * or 0.
 */
package bsp.auto.service.define.impl;

import bsp.auto.dao.HolidayDao;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.define.HolidayDefineService;

public class HolidayDefineServiceImpl extends AbstractService implements
		HolidayDefineService {


	/**
	 * Must be set through setHolidayDao before getHolidayList is called, since that method
	 * dereferences it.
	 */
	private HolidayDao holidayDao;
	
	public SearchResult getHolidayList(HolidayInfoDto holidayInfoDto) throws ServiceException {
		SearchResult searchResult = holidayDao.getHolidayList(holidayInfoDto);
		return searchResult;
	}

	public HolidayDao getHolidayDao() {
		return holidayDao;
	}

	public void setHolidayDao(HolidayDao holidayDao) {
		this.holidayDao = holidayDao;
	}

	@Override
	protected AbstractDto checkExist(AbstractDto key, boolean canRegist) throws ServiceException {
		
		return null;
	}

	@Override
	protected int executeDelete(AbstractDto dto) throws ServiceException {
		
		return 0;
	}

	@Override
	protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException {
		
		return null;
	}

	@Override
	protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key) throws ServiceException {
		
		return null;
	}

}
