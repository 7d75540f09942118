/*
 * Declares work-definition data operations. Delete, register, update, and adding a work to or
 * removing it from the watch set take a JniStatus alongside the DTO or work name, while lookups
 * take a WorkDefDto, an ActionInfoDto or a Condition. Three methods return agent choices as JSF
 * SelectItem lists, keyed by a string, an agent index or a monitor index.
 */
package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.ActionInfoDto;
import bsp.auto.dto.WorkDefDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;

import javax.faces.model.SelectItem;

public interface WorkDefDao {

	int deleteWorkInfo(UserInfo userInfo, JniStatus status, WorkDefDto dto) throws ServiceException;

	WorkDefDto.AgentInfoDto referAgent(UserInfo userInfo, ActionInfoDto actionInfo) throws ServiceException;

	WorkDefDto referWorkInfo(UserInfo userInfo, WorkDefDto workDefDto) throws ServiceException;

	/**
	 * The work name is passed separately from the Condition rather than inside it.
	 */
	SearchResult referWorkList(UserInfo userInfo, Condition cond, String workName) throws ServiceException;

	void registWorkInfo(UserInfo userInfo, JniStatus status, WorkDefDto dto)throws ServiceException;

	void addWatchWork(UserInfo userInfo, JniStatus status, String workName) throws ServiceException;

	void delWatchWork(UserInfo userInfo, JniStatus status, String workName) throws ServiceException;

	void updateWorkInfo(UserInfo userInfo, JniStatus status, WorkDefDto dto)throws ServiceException;

	ArrayList<SelectItem> referAgentNameList(UserInfo userInfo, String agentString) throws ServiceException;

	ArrayList<SelectItem> referAeagentNameList(UserInfo userInfo, int agentIndex) throws ServiceException;

	ArrayList<SelectItem> referStartCmdEventAgentList(UserInfo userInfo, int monitorIndex) throws ServiceException;

}
