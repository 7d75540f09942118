/*
 * Declares user-profile data operations: single and list lookups by Condition, a watch-list search
 * with a flag for keeping untrimmed spaces, an update returning the base AbstractDto type, and a
 * name lookup by key, each given the caller's UserInfo.
 */
package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.UserProfileDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

public interface UserProfileDao {

	UserProfileDto refer(UserInfo userInfo, Condition cond) throws ServiceException;

	SearchResult referList(UserInfo userInfo, Condition cond) throws ServiceException;

	SearchResult referWatchList(UserInfo userInfo, Condition cond, boolean isUnTrimSpace) throws ServiceException;

	AbstractDto update(UserInfo userInfo, UserProfileDto dto) throws ServiceException;

	UserProfileDto referUserNameByKey(UserInfo userInfo, Condition cond) throws ServiceException;

}
