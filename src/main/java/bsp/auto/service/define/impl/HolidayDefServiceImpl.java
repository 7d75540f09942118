/*
 * Maintains holiday definitions in table tm_holidaydef. Each public write sets the user and runs
 * checkReplicate for the agent. It then tags the DTO with a process mode flag (0 regist, 1 update,
 * 2 delete), the table name and the holidayId key, fills the inherited logInfoList, and calls the
 * base-class write with null authority arrays. checkExist decides whether a record may be added or
 * must already exist, and the execute hooks call HolidayDefDao after an agent-version check.
 */
package bsp.auto.service.define.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.converter.DateMDListConverter;
import bsp.auto.dao.HolidayDefDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.HolidayDefDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.define.HolidayDefService;

import java.util.ArrayList;

/**
 * HolidayDefine画面　サービス
 */
public class HolidayDefServiceImpl extends AbstractService implements
		HolidayDefService {


	private HolidayDefDao holidayDefDao;
	
	public HolidayDefDto refer(UserInfo userInfo, Condition condition) throws ServiceException {
		super.setUserInfo(userInfo);
		return holidayDefDao.refer(userInfo, condition);		
	}

	public SearchResult referList(UserInfo userInfo, Condition condition) throws ServiceException {
		super.setUserInfo(userInfo);
		return holidayDefDao.referList(userInfo, condition);		
	}

	/**
	 * The agent name comes from the condition's key DTO. holidayId is appended to the DTO's
	 * existing key list, so that list must be non-null and it keeps any earlier entries. The log
	 * list is cleared so it holds exactly one entry for this deletion.
	 */
	public void delete(UserInfo userInfo,Condition cond,HolidayDefDto holidayDefDto ) throws ServiceException {
		super.setUserInfo(userInfo);
		String agentName = cond.getKeyDto().getAgentName();
		checkReplicate(agentName);
		holidayDefDto.setProcessModeFlag(2);
		holidayDefDto.setTableName("tm_holidaydef");
		holidayDefDto.getPkNameList().add("holidayId");
		DtoUtils dtoUtils = new DtoUtils(userInfo);
		SecurityLogInfo logInfo = dtoUtils.generateLogInfo(holidayDefDto);
		logInfoList.clear();
		logInfoList.add(logInfo);
		super.delete(null, null, holidayDefDto);
	}

	public HolidayDefDto regist(UserInfo userInfo,Condition cond, HolidayDefDto holidayDefDto) throws ServiceException {
		super.setUserInfo(userInfo);
		String agentName = cond.getKeyDto().getAgentName();
		checkReplicate(agentName);
		holidayDefDto.setProcessModeFlag(0);
		holidayDefDto.setTableName("tm_holidaydef");
		holidayDefDto.getPkNameList().add("holidayId");
		DtoUtils dtoUtils = new DtoUtils(userInfo);
		SecurityLogInfo logInfo = dtoUtils.generateLogInfo(holidayDefDto);
		logInfoList.clear();
		// Blanks the second key item in the log entry before it is stored.
		logInfo.setKeyItem2("");
		logInfoList.add(logInfo);
		return (HolidayDefDto)super.regist(null, null, holidayDefDto);
	}

	/**
	 * The agent name comes from the new DTO. Only comment and overlapAttr are compared in the
	 * merge, and the merged result is passed as both value and key.
	 */
	public HolidayDefDto update(UserInfo userInfo,HolidayDefDto oldHolidayDefDto, HolidayDefDto holidayDefDto ) throws ServiceException {
		super.setUserInfo(userInfo);
		String agentName = holidayDefDto.getAgentName();
		checkReplicate(agentName);
		holidayDefDto.setProcessModeFlag(1);
		holidayDefDto.setTableName("tm_holidaydef");
		holidayDefDto.getPkNameList().add("holidayId");
		DtoUtils dtoUtils = new DtoUtils(userInfo);
		ArrayList<String> nameList = new ArrayList<String>();
		nameList.add("comment");
		nameList.add("overlapAttr");
		holidayDefDto.setColumnNameList(nameList);
		logInfoList.clear();
		HolidayDefDto holidayDefDtoNew = (HolidayDefDto)dtoUtils.merge(oldHolidayDefDto, holidayDefDto, logInfoList);
		return (HolidayDefDto)super.update(null,null, holidayDefDtoNew, holidayDefDtoNew);
	}

	/**
	 * DAO failures become 10100004 with the cause attached. A mismatch between absence and
	 * canRegist throws: canRegist true with a found record gives notExisting false, which differs
	 * from true, so 10400001 is thrown; canRegist false with nothing found gives 10400004. The
	 * message parameter is the holiday id, with null treated as "", formatted by
	 * DateMDListConverter.
	 */
	@Override
	protected AbstractDto checkExist(AbstractDto key, boolean canRegist) throws ServiceException {
		HolidayDefDto dto = (HolidayDefDto)key;
		Condition condition = new Condition(1,0,new HolidayDefDto(),dto); 
		HolidayDefDto existing = null;
		boolean notExisting;
		try{
			existing = holidayDefDao.refer(userInfo, condition);
			notExisting = existing==null;
		}catch(ServiceException e){
			String[] param = new String[]{};
			throw new ServiceException(10100004L,1L,param,0L,e);
		}
		if(notExisting != canRegist){
			String holidayId = dto.getHolidayId();
			holidayId = holidayId == null ? "" : holidayId;
			DateMDListConverter dateMDListConverter = new DateMDListConverter();
			String holidayDate = dateMDListConverter.getAsString(null,null,holidayId).toString();
			String[] param = new String[]{holidayDate};
			if(canRegist){
				throw new ServiceException(10400001L,1L,param,0L,null);
			}else{
				throw new ServiceException(10400004L,1L,param,0L,null);
			}
		}
		// Only an existing record reaches this point, so existing is non-null here. Its
		// last-update date and time are copied into the LastUpd fields so checkDate can compare it
		// with the key.
		if(!canRegist){
			existing.setLastUpdDate(existing.getLastUpdateDate());
			existing.setLastUpdTime(existing.getLastUpdateTime());
			checkDate(existing,key);
		}
		return existing;
	}

	@Override
	protected int executeDelete(AbstractDto dto) throws ServiceException {
		if(!checkAgentVersion(dto.getAgentName())) throw new ServiceException(10300008L,1L,new String[]{},0L,null);
		// Each hook builds its own JniStatus for the DAO call.
		JniStatus jniStatus = new JniStatus();
		int result = holidayDefDao.delete(userInfo, jniStatus, (HolidayDefDto)dto);
		return result;
	}

	@Override
	protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException {
		if(!checkAgentVersion(dto.getAgentName())) throw new ServiceException(10300008L,1L,new String[]{},0L,null);
		JniStatus jniStatus = new JniStatus();
		HolidayDefDto holidayDefDto = holidayDefDao.regist(userInfo, jniStatus, (HolidayDefDto)dto);
		return holidayDefDto;
	}

	@Override
	protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key) throws ServiceException {
		// key is not passed on; the DAO updates from value alone.
		if(!checkAgentVersion(value.getAgentName())) throw new ServiceException(10300008L,1L,new String[]{},0L,null);
		JniStatus jniStatus = new JniStatus();
		HolidayDefDto holidayDefDto = holidayDefDao.update(userInfo, jniStatus, (HolidayDefDto)value);
		return holidayDefDto;
	}

	public HolidayDefDao getHolidayDefDao() {
		return holidayDefDao;
	}

	public void setHolidayDefDao(HolidayDefDao holidayDefDao) {
		this.holidayDefDao = holidayDefDao;
	}

}
