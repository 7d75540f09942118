package bsp.auto.service.user.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.authority.UserResourceDao;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dao.RESDetailDao;
import bsp.auto.dto.RESDetailDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.user.ResourceDefineService;

import java.util.ArrayList;

/**
 * 概要:權限定義機能Service
 * 機能:権限情報の管理を行う
 * 権限情報の定義
 * 権限情報の確認
 */
public class ResourceDefineServiceImpl extends AbstractService implements ResourceDefineService{
	/** 業務コード:権限情報の定義参照を行う際に必要な権限は{}です。*/
	private static final String[] accUserSelect = null;
	/** 業務コード:　権限情報の定義追加を行う際に必要な権限は{}です。*/
	private static final String[] accUserInsert = null;
	/** 業務コード:　権限情報の定義更新を行う際に必要な権限は{}です。*/
	private static final String[] accUserUpdate = null;
	/** 業務コード:　権限情報の定義削除を行う際に必要な権限は{}です。*/
	private static final String[] accUserDelete = null;	
	
	/** ユーザリソース詳細DAO*/
	private RESDetailDao resDetailDao;
	/** ユーザリソース定義DAO*/
	private UserResourceDao userResourceDao;
	
	
	/**
	 * 权限设定
	 * 节点单位的权限区分的基本数据的删除行う
	 *
	 * @param userInfo 権限情報
	 * @param resDetailDto 删除对象的权限资源信息
	 * @return 删除的件数
	 * @throws ServiceException 业务异常
	 */	
	public int deleteResourceDefine(
			UserInfo userInfo, RESDetailDto resDetailDto)
			throws ServiceException {
		super.setUserInfo(userInfo);
		
		SecurityLogInfo logInfo = new SecurityLogInfo();
		DtoUtils dtoUtils = new DtoUtils(userInfo);
		// Mode flag 2 is the one used in every delete path here, while 0 is used for inserts and 1
		// for updates. The flag is set before generateLogInfo, so it must stay ahead of that call.
		resDetailDto.setProcessModeFlag(2);
		// The key list is reset so the delete matches on userIndex alone. This removes every
		// resource row for the user, not just one resource.
		resDetailDto.getPkNameList().clear();
		resDetailDto.getPkNameList().add("userIndex");
		logInfo = dtoUtils.generateLogInfo(resDetailDto);
		logInfo.setDetail(FacesUtils.getMessageResource("delete"));
		logInfo.setMasterName(FacesUtils.getMessageResource("userResource"));
		// The log entry is queued before delete runs. It sits in logInfoList even if delete later
		// throws.
		logInfoList.add(logInfo);

		return delete(ResourceDefineServiceImpl.accUserDelete, null,
				resDetailDto);
		
	}
	
	
	/**
	 * 权限设定
	 * 节点单位的权限区分的基本数据的删除行う（不记录操作日志）
	 *
	 * @param userInfo 権限情報
	 * @param resDetailDto 删除对象的权限资源信息
	 * @return 删除的件数
	 * @throws ServiceException 业务异常
	 */	
	public int deleteResourceDefine1(
			UserInfo userInfo, RESDetailDto resDetailDto)
			throws ServiceException {
		super.setUserInfo(userInfo);
		
		// These objects are created and never used. They are kept only in parallel with the
		// logging variant.
		SecurityLogInfo logInfo = new SecurityLogInfo();
		DtoUtils dtoUtils = new DtoUtils(userInfo);
		resDetailDto.setProcessModeFlag(2);
		resDetailDto.getPkNameList().clear();
		resDetailDto.getPkNameList().add("userIndex");

		// This is the same delete as deleteResourceDefine, but no log entry is queued and the
		// accUserDelete check is bypassed by passing null.
		return delete(null, null,
				resDetailDto);
		
	}
	
	
	
	/**
	 * 权限设定
	 * 节点单位的权限区分的基本数据的删除行う
	 *
	 * @param allValueDto 删除对象的权限资源信息
	 * @return 削除的件数
	 * @throws ServiceException 业务异常
	 */
	@Override
	protected int executeDelete(AbstractDto allValueDto)
			throws ServiceException {
		// userInfo is the field set by the public caller through setUserInfo. The DTO is cast
		// without a check, so any other AbstractDto subclass throws ClassCastException.
		return resDetailDao.deleteResourceDefine(userInfo,
				(RESDetailDto) allValueDto);
	}

	/**
	 *权限设定
	 *登录画面的Table信息
	 *
	 */
	
	@Override
	protected AbstractDto executeRegist(AbstractDto detailDto)
			throws ServiceException {
		// 添加到数据库
		return resDetailDao.insertResourceDefine(userInfo,
				(RESDetailDto) detailDto);
		
	}

	/**
	 * 权限设定
	 * 节点单位的权限区分的基本数据的更新行う
	 *
	 * @param valueDto 更新对象的权限资源信息
	 * @param keyDto 更新前的权限资源信息
	 * @return 更新的权限资源信息
	 * @throws ServiceException 业务异常
	 */
	
	@Override
	protected AbstractDto executeUpdate(AbstractDto valueDto, AbstractDto keyDto)
			throws ServiceException {
		// 更新数据库
		return resDetailDao.updateResDefine(userInfo,
				(RESDetailDto) keyDto, (RESDetailDto) valueDto);
	}
	
	/**
	 * 权限设定
	 * 节点单位的权限区分的基本数据的追加行う
	 *
	 * @param userInfo 権限情報
	 * @param allValueDto 添加的权限资源信息
	 * @return 注册的权限资源信息
	 * @throws ServiceException 业务异常
	 */
	@SuppressWarnings("unchecked")
	@Override
	public RESDetailDto insertResourceDefine(
			UserInfo userInfo, RESDetailDto allValueDto)
			throws ServiceException {
		super.setUserInfo(userInfo);
		// No log entry is queued here, unlike in insertSecondResGrp.
		return (RESDetailDto) regist(ResourceDefineServiceImpl.accUserInsert, null, allValueDto);
		
	}
	
	/**
	 * 权限设定
	 * 节点内的权限资源组(第二层)的追加行う
	 * 
	 * @param userInfo 権限情報
	 * @param resDetailDto 添加的权限资源信息
	 * @return 注册的资源信息
	 * @throws ServiceException 业务异常
	 */
	 public RESDetailDto insertSecondResGrp(
	            UserInfo userInfo, RESDetailDto resDetailDto)
	            throws ServiceException{
		super.setUserInfo(userInfo);
		SecurityLogInfo logInfo = new SecurityLogInfo();
		DtoUtils dtoUtils = new DtoUtils(userInfo);				
		resDetailDto.getPkNameList().clear();
		resDetailDto.getPkNameList().add("userIndex");		
		// Mode 0 marks a registration. This sets up generateLogInfo for a "new create" log before
		// regist runs.
		resDetailDto.setProcessModeFlag(0);
		
		logInfo = dtoUtils.generateLogInfo(resDetailDto);
		logInfo.setDetail(FacesUtils.getMessageResource("newCreate"));
		logInfo.setMasterName(FacesUtils.getMessageResource("userResource"));
		logInfoList.add(logInfo);
			
		return (RESDetailDto)regist( ResourceDefineServiceImpl.accUserInsert , null, resDetailDto );				
	
	}
		
	 /**
	  * 权限设定
	  * 节点内的权限资源组(第二层)的更新行う
	  * 
	  * @param userInfo 権限情報
	  * @param valueDto 更新对象的权限资源信息
	  * @param keyDto 更新前的权限资源信息
  	  * @return 更新的资源信息
	  * @throws ServiceException 业务异常
	  */
	 public RESDetailDto updateSecondResGrp(
	            UserInfo userInfo, RESDetailDto valueDto, RESDetailDto keyDto)
	            throws ServiceException{
		 super.setUserInfo(userInfo);
		 SecurityLogInfo logInfo = new SecurityLogInfo();
		 DtoUtils dtoUtils = new DtoUtils(userInfo);
		
		 // Resource groups are keyed by userIndex plus resourceName, so an update or delete here
		 // touches a single resource of the user.
		 keyDto.getPkNameList().clear();
		 keyDto.getPkNameList().add("userIndex");
		 keyDto.getPkNameList().add("resourceName");
		 keyDto.setProcessModeFlag(1);
		
		 logInfo = dtoUtils.generateLogInfo(keyDto);
		 logInfo.setDetail(FacesUtils.getMessageResource("edit"));
		 logInfo.setMasterName(FacesUtils.getMessageResource("userResource"));
		 logInfoList.add(logInfo);
			 
		return (RESDetailDto)update( ResourceDefineServiceImpl.accUserUpdate , null, valueDto, keyDto );
				
		}
	 
	 /**
	  * 权限设定
	  * 节点内的权限资源组(第二层)的删除行う
	  * 
	  * @param userInfo 権限情報
	  * @param keyDto 删除对象的权限资源信息
	  * @return 删除的件数
	  * @throws ServiceException 业务异常
	  */
	 public int deleteSecondResGrp(
			 	UserInfo userInfo, RESDetailDto keyDto)
	            throws ServiceException{
		super.setUserInfo(userInfo);
		SecurityLogInfo logInfo = new SecurityLogInfo();
		DtoUtils dtoUtils = new DtoUtils(userInfo);
		
		keyDto.getPkNameList().clear();
		keyDto.getPkNameList().add("userIndex");
		keyDto.getPkNameList().add("resourceName");
		keyDto.setProcessModeFlag(2);
				 
		logInfo = dtoUtils.generateLogInfo(keyDto);
		logInfo.setDetail(FacesUtils.getMessageResource("delete"));
		logInfo.setMasterName(FacesUtils.getMessageResource("userResource"));
		logInfoList.add(logInfo);
				
		return delete(ResourceDefineServiceImpl.accUserDelete, null, keyDto);
	
	 }
	
	/**
	 * 节点显示
	 *
	 * @param userInfo 権限情報
	 * @param condition 查询条件
	 * @return 查询结果
	 * @throws ServiceException 业务异常
	 */
	public SearchResult referResName(UserInfo userInfo,
			Condition condition) throws ServiceException{
		
		super.setUserInfo(userInfo);
		// accUserSelect is null, so whatever checkMethodAuthority does for a null array decides
		// access for all three refer methods.
		checkMethodAuthority(ResourceDefineServiceImpl.accUserSelect);
		SearchResult result=resDetailDao.referResName(userInfo, condition);
		
		return result;
	}
	
	/**
	 * 右边上Table（可选字段）信息的选择
	 *
	 * @param userInfo 権限情報
	 * @param condition 查询条件
	 * @return 查询结果
	 * @throws ServiceException 业务异常
	 */
	
	public 	SearchResult referSelectResGrpID(UserInfo userInfo, Condition condition) throws ServiceException{
		super.setUserInfo(userInfo);
		checkMethodAuthority(ResourceDefineServiceImpl.accUserSelect);
		
		return resDetailDao.referSelectResGrpID(userInfo, condition);

	}
	
	/**
	 * 右边下Table（已选字段）信息的选择
	 *
	 * @param userInfo 権限情報
	 * @param condition 查询条件
	 * @return 查询结果
	 * @throws ServiceException 业务异常
	 */
	
	public SearchResult referUnSelectResGrpID(UserInfo userInfo, Condition condition) throws ServiceException{
		super.setUserInfo(userInfo);
		checkMethodAuthority(ResourceDefineServiceImpl.accUserSelect);
		
		return resDetailDao.referUnSelectResGrpID(userInfo, condition);
		
	}
	
	
	
	/**
	 * 节点权限的显示（根据选择的code
	 * 节点的权限resName来显示W，R，X）
	 *
	 * @param userInfo 権限情報
	 * @param condition 查询条件
	 * @return 查询结果
	 * @throws ServiceException 业务异常
	 */
	
	public  String referExecMask(UserInfo userInfo,Condition condition) throws ServiceException{
		super.setUserInfo(userInfo);
		checkMethodAuthority(ResourceDefineServiceImpl.accUserSelect);
		
		// When no row matches the condition, an empty string is returned instead of null, so
		// callers can treat the result as a mask without a null check.
		RESDetailDto detailDto=resDetailDao.referResNameByKey(userInfo, condition);
		if (detailDto!=null){
			return detailDto.getExecMask();
		}else{
			return "";
		}
		
	}
	
	/**
	 * 单选用户资源数据更新处理
	 *
	 * @param userInfo 権限情報
	 * @param newList 新的权限资源信息的list
	 * @param LogInfoMsg 权限设定log消息的list
	 * @param UserID 写入log的用户ID
	 * @return 最后注册的权限资源信息
	 * @throws ServiceException 业务异常
	 */
	public RESDetailDto updateResDefine(
			UserInfo userInfo, ArrayList<RESDetailDto> newList,ArrayList<String> LogInfoMsg,String UserID)
			throws ServiceException {
		super.setUserInfo(userInfo);
		RESDetailDto resDto = new RESDetailDto();	
		
		// Only the first entry's userIndex is read, so an empty newList throws
		// IndexOutOfBoundsException before any log entry is queued or any row is deleted. Every
		// entry is expected to share this userIndex.
		resDto.setUserIndex(newList.get(0).getUserIndex());
		resDto.getPkNameList().clear();
		resDto.getPkNameList().add("userIndex");
		resDto.getColumnNameList().clear();
		resDto.getColumnNameList().add("userIndex");
		resDto.setProcessModeFlag(1);
		
		SecurityLogInfo logInfo = new SecurityLogInfo();
		DtoUtils dtoUtils = new DtoUtils(userInfo);	
		logInfo = dtoUtils.generateLogInfo(resDto);		
		
		//插入操作日志
		for(int logsize = 0 ; logsize < LogInfoMsg.size(); logsize ++){
			
			// One log entry is cloned from the same base per message, so a list of three messages
			// queues three entries that differ only in detail text. An empty list queues none.
			SecurityLogInfo logInfoTmp = (SecurityLogInfo)logInfo.clone();
			logInfoTmp.setMasterName(DtoUtils.getLogText("TM_USER"));
			logInfoTmp.setItemName(FacesUtils.getMessageResource("tmResGroup"));
			logInfoTmp.setDetail(LogInfoMsg.get(logsize));
			logInfoTmp.setKeyItem1(UserID);

			logInfoList.add(logInfoTmp);		
		}	
			
		// The delete keyed only by userIndex clears every resource row of the user before the loop
		// below re-registers newList, so rows that are absent from newList are removed. The mode
		// flag goes from 1, which was used to build the log, to 2 for the delete.
		resDto.setProcessModeFlag(2);
		// Passing null as the authority array skips whatever check regist and delete would apply
		// with accUserInsert or accUserDelete.
		delete(null, null, resDto);

		for (int i = 0; i < newList.size(); i++) {
			resDto = newList.get(i);
			regist(null, null, resDto);
		}
		
		// Returns the last registered entry. This is the same object as newList.get(newList.size()
		// - 1), not the key DTO built above.
		return resDto;
		
		
	}
	
	/**
	 * 用户信息网格的update机能的增加代码
	 *
	 * @param userInfo 権限情報
	 * @param valueDto 更新对象的权限资源信息
	 * @param keyDto 更新前的权限资源信息
	 * @return 更新的资源信息
	 * @throws ServiceException 业务异常
	 */
	public RESDetailDto updateResDefineInsert(
			UserInfo userInfo, RESDetailDto valueDto, RESDetailDto keyDto)
			throws ServiceException {
		super.setUserInfo(userInfo);
		return (RESDetailDto) update(ResourceDefineServiceImpl.accUserUpdate, null, valueDto,
				keyDto);
	}
	
	
	/**
	 * 用户资源信息初期化处理
	 *
	 * @param userIndex 用户index
	 * @throws ServiceException 业务异常
	 */
	public void resetUserResource(int userIndex)
			throws ServiceException {
		// 操作者的用户index
		int currUserIndex = this.userInfo.getUserDetail().getUserIndex();
		
		super.setUserInfo(userInfo);
		// 切换的用户为操作者的场合，再读一次用户资源数据
		if (userIndex == currUserIndex) {
			userInfo.setUserResource(userResourceDao.referUserResource(userIndex));
		}
		
	}
	
		
	/*
	 * (non Javadoc)
	 *
	 * @see bsp.auto.service.base.AbstractService#checkExist(bsp.auto.dto.base.AbstractDto,
	 *      boolean)
	 */
	@Override
	protected AbstractDto checkExist(AbstractDto upd, boolean regist)
			throws ServiceException {
		/** 在同一DB内有没同一主キー的检测 */
		Condition condition = null;
		
			// 检测对象主キー项目的设定
			condition = new Condition(1, 0, upd, upd);
		
		// With regist true, an existing row with this key is a duplicate and raises 10400001. With
		// regist false, a missing row raises 10300005. Any other combination returns the row
		// found, or null when registering.
		RESDetailDto tempDto = resDetailDao.referResNameByKey(userInfo, condition);
		// 检测有无数据
		if (tempDto != null && regist == true) {
			String[] param = { FacesUtils.getMessageResource("rightResource") };
			throw new ServiceException(10400001, 1, param, 0, null);
		} else if (tempDto == null && regist == false) {
			String[] param = { FacesUtils.getMessageResource("rightResource") };
			throw new ServiceException(10300005, 1, param, 0, null);
		}

		return tempDto;
	}
	
	/**
	 * @return resDetailDao
	 */
	public RESDetailDao getResDetailDao() {
		return resDetailDao;
	}
	
	/**
	 * @param resDetailDao セットする resDetailDao
	 */
	public void setResDetailDao(RESDetailDao resDetailDao) {
		this.resDetailDao = resDetailDao;
	}
	
	/**
	 * @return userResourceDao
	 */
	public UserResourceDao getUserResourceDao() {
		return userResourceDao;
	}
	
	/**
	 * @param userResourceDao セットする userResourceDao
	 */
	public void setUserResourceDao(UserResourceDao userResourceDao) {
		this.userResourceDao = userResourceDao;
	}
	
}
