/*
 * Manages data-wait definitions by reading them through the injected DataWaitDefineDao and writing
 * them through AbstractService's regist, update and delete, which receive the authority arrays
 * below. Each public write sets the caller on the inherited user info, rebuilds the inherited
 * logInfoList and merges old and new DTOs into it, then hands off to the base class. The protected
 * overrides supply the existence check and the per-operation DAO calls. Each write hook rejects
 * agents failing checkAgentVersion and runs checkReplicate before calling the DAO with the shared
 * jniStatus.
 */
package bsp.auto.service.define.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dao.DataWaitDefineDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.AgentDto;
import bsp.auto.dto.DataWaitDefineDto;
import bsp.auto.dto.DataWaitDefineExpDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.define.DataWaitDefineService;

import java.util.ArrayList;
import java.util.List;

public class DataWaitDefineServiceImpl extends AbstractService implements
		DataWaitDefineService {
	//アカウント
	private static final String[] accRegist = new String[]{"auto.master.datawait,INSERT"};		
	/**
	 * Authority entries take the form "resource,operation". The INSERT, UPDATE and DELETE arrays
	 * are the first argument of the matching base-class write, and accRefer is checked in
	 * referByCondition.
	 */
	private static final String[] accUpdate = new String[]{"auto.master.datawait,UPDATE"};		
	private static final String[] accDelete = new String[]{"auto.master.datawait,DELETE"};
	private static final String[] accRefer = new String[]{"auto.master.datawait,SELECT"};
	
	//セカンドアカウント
	private static final String[] secondRegistUser = new String[]{"auto.master.datawait,INSERT,dsfdsId"};
	/**
	 * Second-account variants add "dsfdsId" as a third element and are passed as the second
	 * argument of the base-class writes.
	 */
	private static final String[] secondUpdateUser = new String[]{"auto.master.datawait,UPDATE,dsfdsId"};
	private static final String[] secondDeleteUser = new String[]{"auto.master.datawait,DELETE,dsfdsId"};

	private DataWaitDefineDao dataWaitDefineDao;

	/**
	 * This injected status object is shared by the register, update and delete DAO calls, while
	 * the watch-work methods build their own instance instead.
	 */
	private JniStatus jniStatus;

	/**
	 * hasRegisted true means the record must be absent, so a hit throws 10400001; false means it
	 * must exist, so a miss throws 10400004. Both errors carry the DSFDS id as their message
	 * parameter. For example, registering an id that is already stored finds existing non-null
	 * with hasRegisted true and fails. The return value is the stored DTO, which is null on the
	 * successful registration path.
	 */
	@Override
	protected AbstractDto checkExist(AbstractDto key,
			boolean hasRegisted) throws ServiceException {
		DataWaitDefineExpDto dto = (DataWaitDefineExpDto)key;
		DataWaitDefineExpDto existing = dataWaitDefineDao.checkExist(userInfo, (DataWaitDefineExpDto)key);

		if(existing != null && hasRegisted){
			String[] param = new String[]{dto.getDataWaitDefineDto().getDsfdsId()};
			throw new ServiceException(10400001L,1L,param,0L,null);
		} 
		if(existing == null && !hasRegisted){
			String[] param = new String[]{dto.getDataWaitDefineDto().getDsfdsId()};
			throw new ServiceException(10400004L,1L,param,0L,null);
		} 
		return existing;
	}

	/**
	 * The agent version is checked before checkReplicate, so an unsupported agent fails with
	 * 10300008 and no parameters before any replication check or DAO call. The method returns the
	 * DAO's delete result.
	 */
	@Override
	protected int executeDelete(AbstractDto dto) throws ServiceException {
		String agentName = ((DataWaitDefineExpDto)dto).getDataWaitDefineDto().getAgentName();
		if(!checkAgentVersion(agentName)) throw new ServiceException(10300008L,1L,new String[]{},0L,null);
		
		checkReplicate(agentName);
		return dataWaitDefineDao.deleteDataWait(userInfo,(DataWaitDefineExpDto) dto, jniStatus);
	}

	/**
	 * Uses the same guard order as executeDelete, and returns the input DTO itself rather than
	 * anything produced by the DAO.
	 */
	@Override
	protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException {
		String agentName = ((DataWaitDefineExpDto)dto).getDataWaitDefineDto().getAgentName();
		if(!checkAgentVersion(agentName)) throw new ServiceException(10300008L,1L,new String[]{},0L,null);
		
		checkReplicate(agentName);
		dataWaitDefineDao.registDataWait(userInfo, (DataWaitDefineExpDto)dto, jniStatus);
		return dto;
	}

	/**
	 * The agent name is read from the new value rather than the key, and both DTOs are passed to
	 * the DAO.
	 */
	@Override
	protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key)
			throws ServiceException {
		String agentName = ((DataWaitDefineExpDto)value).getDataWaitDefineDto().getAgentName();
		if(!checkAgentVersion(agentName)) throw new ServiceException(10300008L,1L,new String[]{},0L,null);
		
		checkReplicate(agentName);
		dataWaitDefineDao.updateDataWait(userInfo, (DataWaitDefineExpDto)value, (DataWaitDefineExpDto)key, jniStatus);
		return value;
	}

	/**
	 * Sets the user but performs no method-authority check, unlike referByCondition.
	 */
	public List<DataWaitDefineExpDto> referByDataWaitId(UserInfo userInfo,
			DataWaitDefineExpDto dataWaitDefineExpDto) throws ServiceException {
		super.setUserInfo(userInfo);
		return dataWaitDefineDao.referByDataWaitId(userInfo, dataWaitDefineExpDto);
	}

	/**
	 * This is the only read here checked against accRefer, and the check runs before the DAO
	 * search.
	 */
	public SearchResult referByCondition(UserInfo userInfo, Condition cond) throws ServiceException {
		super.setUserInfo(userInfo);
		super.checkMethodAuthority(accRefer);
		SearchResult sResult = dataWaitDefineDao.referByCondition(userInfo, cond);
		
		return sResult;
	}

	/**
	 * Passes false, so a missing record throws 10400004 instead of returning null.
	 */
	public DataWaitDefineExpDto checkExist(UserInfo userInfo,
			DataWaitDefineExpDto dataWaitDefineExpDto) throws ServiceException {
		super.setUserInfo(userInfo);
		return (DataWaitDefineExpDto)checkExist(dataWaitDefineExpDto,false);
	}

	/**
	 * Marks dsfdsId as the key column and merges against a null old DTO to fill the fresh log
	 * list, then delegates. It always returns 0, so failures surface only as a ServiceException.
	 */
	public int regist(UserInfo userInfo,DataWaitDefineExpDto dto) throws ServiceException {
		super.setUserInfo(userInfo);
		logInfoList = new ArrayList<SecurityLogInfo>();
		DataWaitDefineDto newDto = dto.getDataWaitDefineDto();
		ArrayList<String> list = new ArrayList<String>();
		list.add("dsfdsId");
		newDto.setPkNameList(list);
		DtoUtils dtoUtils = new DtoUtils(userInfo);
		dtoUtils.merge(null, newDto, logInfoList);
		super.regist(accRegist,secondRegistUser,dto);
		return 0;
	}

	/**
	 * Preparation errors are written to the security log and rethrown. super.update runs outside
	 * the try, so its exceptions pass through without that logging. getEventType must be non-null,
	 * because equals is called on it.
	 */
	public int update(UserInfo userInfo,DataWaitDefineExpDto valueDto,DataWaitDefineExpDto keyDto,DataWaitDefineExpDto oldDto) throws ServiceException {
		try {

			super.setUserInfo(userInfo);				
			logInfoList = new ArrayList<SecurityLogInfo>();
			DataWaitDefineDto nowDto = valueDto.getDataWaitDefineDto();
			DataWaitDefineDto old = oldDto.getDataWaitDefineDto();
			ArrayList<String> list = new ArrayList<String>();
			list.add("dsfdsId");
			old.setPkNameList(list);
			// These are the columns compared by the merge. "strings" is added only for event types
			// "A" or "M" and removed right after, so the DTO keeps six names. For type "A", the
			// merge sees seven columns and six remain afterwards.
			ArrayList<String> Columnlist = new ArrayList<String>();
			Columnlist.add("DComment");
			Columnlist.add("DataWaitCancel");
			Columnlist.add("EventType");
			Columnlist.add("EventName");
			Columnlist.add("EventAgentName");
			Columnlist.add("dsfoEventAgentName");
			nowDto.setColumnNameList(Columnlist);
			String strString = "strings";
			if(nowDto.getEventType().equals("A") || nowDto.getEventType().equals("M")) {
				nowDto.getColumnNameList().add(strString);
			}
			DtoUtils dtoUtils = new DtoUtils(userInfo);
			dtoUtils.merge(old, nowDto, logInfoList);
			nowDto.getColumnNameList().remove(strString);
			// checkDate runs on the old and new DTOs after the merge, still inside the try, so its
			// failure is security-logged.
			checkDate(oldDto.getDataWaitDefineDto(),valueDto.getDataWaitDefineDto());
		} catch (ServiceException e) {
			outputSecurityLog(e);
			throw e;
		}
		super.update(accUpdate, secondUpdateUser, valueDto, keyDto);
		return 0;
	}

	/**
	 * Merges the old DTO against null to log the removal, and returns whatever the base-class
	 * delete returns.
	 */
	public int delete(UserInfo userInfo, DataWaitDefineExpDto dto, DataWaitDefineExpDto oldDto) throws ServiceException {
		try {
			super.setUserInfo(userInfo);				
			logInfoList = new ArrayList<SecurityLogInfo>();
			DataWaitDefineDto old = oldDto.getDataWaitDefineDto();
			ArrayList<String> list = new ArrayList<String>();
			list.add("dsfdsId");
			old.setPkNameList(list);
			DtoUtils dtoUtils = new DtoUtils(userInfo);
			dtoUtils.merge(old,null,logInfoList);
			checkDate(oldDto.getDataWaitDefineDto(),dto.getDataWaitDefineDto());
		} catch (ServiceException e) {
			outputSecurityLog(e);
			throw e;
		}
		return super.delete(accDelete,secondDeleteUser, dto);
	}

	public void addWatchWork(UserInfo userInfo, String workName)
			throws ServiceException {
		super.setUserInfo(userInfo);
		// Each call builds a fresh status object rather than using the injected jniStatus field.
		JniStatus jniStatus = new JniStatus();
		dataWaitDefineDao.addWatchWork(userInfo,jniStatus,workName);
	}
	
	public void delWatchWork(UserInfo userInfo, String workName)
			throws ServiceException {
		super.setUserInfo(userInfo);
		JniStatus jniStatus = new JniStatus();
		dataWaitDefineDao.delWatchWork(userInfo,jniStatus,workName);
	}

	public List<DataWaitDefineExpDto> referAgentName(UserInfo userInfo,
			String agentName) throws ServiceException {
		super.setUserInfo(userInfo);
		return dataWaitDefineDao.referAgentName(userInfo, agentName);
	}

	public List<DataWaitDefineExpDto> referDsfoEventAgentList(
			UserInfo userInfo) throws ServiceException {
		super.setUserInfo(userInfo);
		return dataWaitDefineDao.referDsfoEventAgentList(userInfo);
	}

	public DataWaitDefineDto referDsfdsTable(UserInfo userInfo,
			String agentName, String dsfdsId) throws ServiceException {
		super.setUserInfo(userInfo);
		return dataWaitDefineDao.referDsfdsTable(userInfo, agentName, dsfdsId);
	}

	public ArrayList<String> referDataWaitDefineNetworkList(UserInfo userInfo, DataWaitDefineDto dataWaitDto)
			throws ServiceException {
		super.setUserInfo(userInfo);
		return dataWaitDefineDao.referDataWaitDefineNetworkList(userInfo, dataWaitDto);
	}

	/**
	 * These accessors let both collaborators be injected. The write paths dereference them, so
	 * they must be set before use.
	 */
	public DataWaitDefineDao getDataWaitDefineDao() {
		return dataWaitDefineDao;
	}

	public void setDataWaitDefineDao(DataWaitDefineDao dataWaitDefineDao) {
		this.dataWaitDefineDao = dataWaitDefineDao;
	}

	public JniStatus getJniStatus() {
		return jniStatus;
	}

	public void setJniStatus(JniStatus jniStatus) {
		this.jniStatus = jniStatus;
	}

	public AgentDto referEventAgent(UserInfo userInfo,String eventAgent,String agentName)
			throws ServiceException {
		super.setUserInfo(userInfo);
		return dataWaitDefineDao.referEventAgent(userInfo,eventAgent,agentName);
	}

	public AgentDto referMonitorPath(UserInfo userInfo,String aeAgentName)
			throws ServiceException {
		super.setUserInfo(userInfo);
		return dataWaitDefineDao.referMonitorPath(userInfo,aeAgentName);
	}

}
