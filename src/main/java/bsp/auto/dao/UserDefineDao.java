/*
 * Declares the user-definition data operations: a list search, detail and id lookups, register,
 * update and delete. Each takes the caller's UserInfo and reports failure as ServiceException.
 * Update takes a key DTO and a separate DTO of new values, and delete also declares SQLException
 * and returns an int.
 */
package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.UserDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;

public interface UserDefineDao {

	SearchResult referUserDefineList(UserInfo userInfo, Condition cond, boolean isUnTrimSpace) throws ServiceException;

	UserDto referUserDetailInfo(UserInfo userInfo, Condition cond) throws ServiceException;

	UserDto referUserId(UserInfo userInfo, Condition cond) throws ServiceException;

	UserDto registUserInfo(UserInfo userInfo, UserDto dto) throws ServiceException;

	UserDto updateUserInfo(UserInfo userInfo, UserDto keyDto, UserDto updateDto)
			throws ServiceException;

	int deleteUserInfo(UserInfo userInfo,UserDto dto) throws ServiceException, SQLException;

}
