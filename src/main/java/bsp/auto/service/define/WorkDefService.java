/*
 * Declares the work definition service: reading, listing, registering, updating, copy-checking and
 * deleting work definitions, plus agent lookups. Agent lookups return JSF SelectItem lists for
 * selection controls. Every operation except checkExistAtCopy takes the caller's UserInfo, and
 * every operation reports failure as a ServiceException.
 */
package bsp.auto.service.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.ActionInfoDto;
import bsp.auto.dto.WorkDefDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;

import javax.faces.model.SelectItem;

/**
 * updateWorkInfo takes the old DTO alongside the new one, so callers must keep the loaded state
 * until the update.
 */
public interface WorkDefService {

	public void deleteWorkDefInfo(UserInfo userInfo, WorkDefDto dto)
	throws ServiceException;

	/**
	 * Returns the nested AgentInfoDto type of WorkDefDto rather than a top-level DTO.
	 */
	public WorkDefDto.AgentInfoDto referAgent(UserInfo userInfo, ActionInfoDto actionInfoDto)
	throws ServiceException;

	public WorkDefDto referWorkInfo(UserInfo userInfo, WorkDefDto dto)
	throws ServiceException;

	public SearchResult referWorkList(UserInfo userInfo, Condition cond,
			String agentName) throws ServiceException;

	public WorkDefDto registWorkInfo(UserInfo userInfo, WorkDefDto dto)
	throws ServiceException;

	/**
	 * addWatchWork and delWatchWork act on an agent name only, with no work DTO.
	 */
	public void addWatchWork(UserInfo userInfo, String agentName)
	throws ServiceException;

	public void delWatchWork(UserInfo userInfo, String agentName)
	throws ServiceException;

	public WorkDefDto updateWorkInfo(UserInfo userInfo, WorkDefDto dto, WorkDefDto oldworkDto)
	throws ServiceException;

	public ArrayList<SelectItem> referAgentNameList(UserInfo userInfo, String agentName)
	throws ServiceException;

	public ArrayList<SelectItem> referAeagentNameList(UserInfo userInfo, int agentType)
	throws ServiceException;

	public ArrayList<SelectItem> referStartCmdEventAgentList(UserInfo userInfo, int agentType)
	throws ServiceException;

	/**
	 * The only operation without a UserInfo parameter; the copy check receives just the DTO.
	 */
	public void checkExistAtCopy(WorkDefDto dto)
	throws ServiceException;
}
