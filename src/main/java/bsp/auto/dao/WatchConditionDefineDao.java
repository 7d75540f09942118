/*
 * Declares data operations on watch-condition definitions. Delete, register, update and several
 * lookups are driven by a WatchConditionDto, list and agent searches by a Condition, and the
 * network and monitor entries are removed by one numeric watch index. Every operation takes the
 * caller's UserInfo, and all but referWatchConditionDefineByDispName declare ServiceException.
 */
package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.WatchConditionDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;

public interface WatchConditionDefineDao {
	int deleteWatchConditionDefine(UserInfo userInfo, WatchConditionDto dto) throws ServiceException;
	/**
	 * Both watch-entry deletes take the watch index instead of a DTO and also declare
	 * SQLException, so callers must handle raw database errors as well.
	 */
	int deleteWatchNetwork(UserInfo userInfo, int watchIndex) throws SQLException, ServiceException;
	int deleteWatchMonitor(UserInfo userInfo, int watchIndex) throws SQLException, ServiceException;

	WatchConditionDto referWatchConditionDefine(UserInfo userInfo, WatchConditionDto dto) throws ServiceException;
	WatchConditionDto referWatchConditionDefineByDispName(UserInfo userInfo, WatchConditionDto dto);

	SearchResult referWatchConditionList(UserInfo userInfo, WatchConditionDto dto) throws ServiceException;
	WatchConditionDto registWatchConditionDefine(UserInfo userInfo, WatchConditionDto dto) throws ServiceException;
	WatchConditionDto updateWatchConditionDefine(UserInfo userInfo, WatchConditionDto dto) throws ServiceException;

	WatchConditionDto referWatchConditionDefineMonitor(UserInfo userInfo, WatchConditionDto dto) throws ServiceException;
	WatchConditionDto referWatchCondition(UserInfo userInfo, WatchConditionDto dto) throws ServiceException;

	SearchResult referAgent(UserInfo userInfo, Condition cond) throws ServiceException;

	SearchResult referList(UserInfo userInfo, Condition cond, boolean isUnTrimSpace) throws ServiceException;

}
