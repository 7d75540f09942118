/*
 * Declares the schedule definition service operations: counting, listing and reading schedules and
 * standard process days, registering, updating and deleting a schedule, listing holidays and
 * reading an agent's working-day flag. Every operation takes the caller's UserInfo and reports
 * failure as a ServiceException.
 */
package bsp.auto.service.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.BaseDayDto;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.ScheduleBaseDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * The method bodies are not part of this type, so the list, count, register and update behaviour
 * depends on the class that implements it.
 */
public interface ScheduleDefineService {

	public SearchResult getScheduleNum(UserInfo userInfo, ScheduleBaseDto dto)
			throws ServiceException;

	public ScheduleBaseDto refer(UserInfo userInfo, Condition cond)
			throws ServiceException;

	public SearchResult referScheduleDefineList(UserInfo userInfo, ScheduleBaseDto dto, Condition cond, boolean flag)
	throws ServiceException;

	public SearchResult referStandardProcessDayList(UserInfo userInfo, BaseDayDto dto, Condition cond)
	throws ServiceException;

	public SearchResult referScheduleInfo(UserInfo userInfo, String scheduleID, String agentName, int pageSize)
	throws ServiceException;
	/**
	 * Returns an int, unlike the void deletes in the work definition service.
	 */
	public int deleteScheduleDefine(UserInfo userInfo, ScheduleBaseDto dto)
	throws ServiceException;

	/**
	 * Both registScheduleInfo and updateScheduleDefineInfo receive the submitted DTO together with
	 * the previously loaded one (oldDto).
	 */
	public ScheduleBaseDto registScheduleInfo(UserInfo userInfo, ScheduleBaseDto dto, ScheduleBaseDto oldDto)
	throws ServiceException;

	ScheduleBaseDto updateScheduleDefineInfo(UserInfo userInfo, ScheduleBaseDto dto, ScheduleBaseDto oldDto)
	throws ServiceException;

	public SearchResult getHolidayList(UserInfo userInfo, HolidayInfoDto dto)
	throws ServiceException;

	/**
	 * Has the same signature as referCompatWorkingdayFlg in NetworkScheduleService.
	 */
	public MonitorOptionFlagDto referCompatWorkingdayFlg(UserInfo userInfo, String agentName, Condition cond)
	throws ServiceException;

}
