/*
 * Reads and updates monitored MIB information. referList checks only the method authority with
 * checkMethodAuthorityExp. referMonitorInfo adds a monitor-ID second check and an agent version
 * check before asking the DAO. updateMonitorInfo prepares a security log entry, then hands the
 * same DTO as both value and key to the inherited update, together with the update authority
 * specs. The overridden checkExist returns the key unchanged, and executeUpdate checks the agent
 * version before updating through the DAO with the userInfo field.
 */
package bsp.auto.service.admin.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dao.MonitorDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.MonitorDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.admin.MonitorService;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;

/**
 * 監視先ＭＩＢ情報のサービスインタフェースのクラスです
 *
 */
public class MonitorServiceImpl extends AbstractService implements MonitorService {
	
	/** 監視先ＭＩＢ情報の在否チェック(Ｒｅｆｅｒ)用設定値 */
	private static final String[] AGENTMONITOR_REFRE = {
			"auto.admin.monitor.monitorid,SELECT"};
	/** 監視先ＭＩＢ情報の在否チェック(Ｒｅｆｅｒ)用設定値 */
	private static final String[] AGENTNAMEMONITORID_REFER = {
			"auto.admin.monitor.monitorid,SELECT,monitorID"};
	/** 監視先ＭＩＢ情報の在否チェック(Ｕｐｄａｔｅ)用設定値 */
	private static final String[] AGENTMONITOR_UPDATE = {
			"auto.admin.monitor.monitorid,UPDATE"};
	/** 監視先ＭＩＢ情報の在否チェック(Ｕｐｄａｔｅ)用設定値 */
	private static final String[] AGENTNAMEMONITORID_UPDATE = {
			"auto.admin.monitor.monitorid,UPDATE,monitorID"};

	/** 監視先ＭＩＢ情報のＤＡＯクラス */
	private MonitorDao monitorDao;
	
	/**
	 * 監視先ＭＩＢ情報を全件(フルスクロール)参照します。
	 * 
	 * @param user　             ユーザー情報
	 * @param condition          監視先ＭＩＢ検索条件情報
	 * @param fullScroll         フルスクロールフラグ
	 * @return 　                検索結果を格納します
	 * @throws ServiceException　サービス例外
	 */
	public SearchResult referList(UserInfo user, Condition condition,boolean fullScroll) 
	throws ServiceException {
		
		// ユーザー情報をフィールドにセットします
		super.setUserInfo(user);
		
		// 操作権限をチェックします
		checkMethodAuthorityExp(AGENTMONITOR_REFRE);

		// 全件(フルスクロール)参照します
		SearchResult searchResult = monitorDao.referList(user, condition,fullScroll);

		// The fullScroll flag goes straight to the DAO, and its result is returned without null
		// substitution.
		return searchResult;
	}
	
	/**
	 * 監視先ＭＩＢの情報を参照します。
	 * 
	 * @param user                   ユーザー情報
	 * @param monitorDto             監視先ＭＩＢ情報
	 * @return                       監視先ＭＩＢ情報
	 * @throws ServiceException      サービス例外
	 */
	public MonitorDto referMonitorInfo(UserInfo user, MonitorDto monitorDto)
			throws ServiceException {
		
		// ユーザー情報をフィールドにセットします
		super.setUserInfo(user);
		
		// 操作権限をチェックします
		checkMethodAuthorityExp(AGENTMONITOR_REFRE);
		// The second check uses the spec ending in monitorID against the passed DTO.
		checkSecondAuthority(AGENTNAMEMONITORID_REFER, monitorDto);
		
		// エージェントのバージョンチェックします
		if (!super.checkAgentVersion(monitorDto.getAgentName())) {
			String[] param = new String[0];
			// This class raises 10300008 with category 1, where the job library service uses 5.
			throw new ServiceException(10300008L, 1L, param, 0L, null);
		}

		JniStatus jniStatus = new JniStatus();

		// The caller's DTO reference is replaced by whatever the DAO returns.
		monitorDto = monitorDao.referMonitorInfo(user, monitorDto,
				jniStatus);
		
		return monitorDto;
	}
	
	/**
	 * 監視対象ＭＩＢの情報をセットします。
	 * 
	 * @param user                  ユーザー情報
	 * @param monitorDto            監視先ＭＩＢ情報[List]
	 * @return                      共通送信ＤＴＯ
	 * @throws ServiceException     サービス例外
	 */
	public MonitorDto updateMonitorInfo(UserInfo user, MonitorDto monitorDto)
			throws ServiceException {

		// ユーザー情報をフィールドにセットします
		super.setUserInfo(user);
		
		SecurityLogInfo logInfo = new SecurityLogInfo();
		DtoUtils dtoUtils = new DtoUtils(user);
		
		// monitorID is added only when the key list is empty, so calling again with the same DTO
		// does not add it twice.
		if(monitorDto.getPkNameList().size()==0){
		monitorDto.getPkNameList().add("monitorID");
		}
		// The mode flag is set before generateLogInfo reads the DTO.
		monitorDto.setProcessModeFlag(1);
		logInfo = dtoUtils.generateLogInfo(monitorDto);
		// The generated detail is overwritten with the "edit" message resource.
		logInfo.setDetail(FacesUtils.getMessageResource("edit"));
		// The entry is appended without clearing logInfoList first, unlike the job library
		// service.
		logInfoList.add(logInfo);
		
		// 更新処理を行います
		return (MonitorDto) update(AGENTMONITOR_UPDATE, AGENTNAMEMONITORID_UPDATE,
				monitorDto, monitorDto);
	}

	/**
	 * {@inheritDoc}
	 */
	protected int executeDelete(AbstractDto dto) throws ServiceException {
		return 0;
	}

	/**
	 * {@inheritDoc}
	 */
	protected AbstractDto executeRegist(AbstractDto value)
			throws ServiceException {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key)
			throws ServiceException {
		
		// エージェントのバージョンチェックします
		if (!super.checkAgentVersion(value.getAgentName())) {
			// This repeats the version check from referMonitorInfo, using the value DTO's agent
			// name.
			String[] param = new String[0];
			throw new ServiceException(10300008L, 1L, param, 0L, null);
		}
		JniStatus jniStatus = new JniStatus();
		// 監視先ＭＩＢ情報を変更します
			value = monitorDao.updateMonitorInfo(userInfo, (MonitorDto)value,
				jniStatus);
			
		// The DAO's returned DTO, not the input, is passed back.
		return value;
	}

	/**
	 * {@inheritDoc}
	 */
	protected AbstractDto checkExist(AbstractDto key, boolean creFlag)
			throws ServiceException {
		// The key is returned unchanged, so no existence lookup happens here.
		return key;
	}

	/**
	 * @return monitorDao
	 */
	public MonitorDao getMonitorDao() {
		return monitorDao;
	}

	/**
	 * @param monitorDao セットする monitorDao
	 */
	public void setMonitorDao(MonitorDao monitorDao) {
		this.monitorDao = monitorDao;
	}
	
}
