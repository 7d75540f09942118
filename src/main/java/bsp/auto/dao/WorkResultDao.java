/*
 * Declares work-result data operations: lookups of executing and finished works and their actions
 * by Condition, list searches split into watched and non-watched works, deletion of finished
 * works, an update that returns a String, and adding or removing a work from the watch set.
 * Deletion and the watch-set changes take a JniStatus, and every method takes the caller's
 * UserInfo.
 */
package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.WorkResultDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

public interface WorkResultDao {

	int deleteFinishWorkList(UserInfo userInfo, JniStatus status, WorkResultDto finishWorkConditionDto) throws ServiceException;

	String updateWorkInfo(UserInfo userInfo, WorkResultDto keyDto, WorkResultDto dto)throws ServiceException;

	SearchResult referActionList(UserInfo userInfo, Condition cond) throws ServiceException;

	WorkResultDto referExecuteWorkInfo(UserInfo userInfo, Condition cond) throws ServiceException;

	WorkResultDto referFinishWorkInfo(UserInfo userInfo, Condition cond) throws ServiceException;

	SearchResult referExecuteWorkList(UserInfo userInfo, Condition cond) throws ServiceException;

	SearchResult referFinishWorkList(UserInfo userInfo, Condition cond) throws ServiceException;

	SearchResult referWatchWorkList(UserInfo userInfo, Condition cond) throws ServiceException;

	SearchResult referNonWatchWorkList(UserInfo userInfo, Condition cond) throws ServiceException;

	void addWatchWork(UserInfo userInfo, JniStatus status, String workName)	throws ServiceException;

	void delWatchWork(UserInfo userInfo, JniStatus status, String workName)	throws ServiceException;
}
