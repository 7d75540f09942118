/*
 * Service for the event log screen: it checks the caller against the event-log function IDs, then
 * lists entries or archives or deletes them. Each public method calls setUserInfo first, because
 * executeDelete and excuteArchive use the inherited userInfo field. delete archives when the DTO's
 * sub-type equals "true" and otherwise hands the DTO to the inherited three-argument delete;
 * executeDelete is this class's override of that base hook.
 */
package bsp.auto.service.admin.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.EventLogDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.EventLogDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.admin.EventLogService;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;

/**
 * イベントログ画面用のサービスクラスです。
 * 
 */
public class EventLogServiceImpl extends AbstractService implements EventLogService{

	private static final String CHECKED = "true";

	/** イベントログ用ＤＡＯクラス */
	private EventLogDao eventLogDao;

	/** 操作可否判定用設定値(Ｒｅｆｅｒ)*/
	private static final String[] ACC_REFER_USER = {"auto.admin.log.event,SELECT"};
	
	/** 操作可否判定用設定値(Ｄｅｌｅｔｅ)*/
	private static final String[] ACC_DELETE_USER = {"auto.admin.log.event,DELETE"};

	/**
	 * {@inheritDoc}
	 */
	public void delete(UserInfo user, EventLogDto dto)
			throws ServiceException {
		
		// ユーザー情報をフィールドに設定します
		super.setUserInfo(user);
		// 編集処理対象となるかを判断します
		checkMethodAuthority(ACC_DELETE_USER);

		// Calling equals on the constant sends a null sub-type to deletion; only the exact string
		// "true" archives.
		if (CHECKED.equals(dto.getLReqSubType())){
			// アーカイブ処理を行います
			excuteArchive(dto);
		}else{
		// 削除処理を行います
			delete(null, null, dto);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public SearchResult referList(UserInfo user, Condition condition)
			throws ServiceException {		
		// ユーザー情報をフィールドに設定します
		super.setUserInfo(user);
		// 操作可否の判断を行います
		checkMethodAuthority(ACC_REFER_USER);

		
		// The DAO result is returned unchanged. Unlike the command log service, no empty
		// SearchResult is substituted when it is null.
		SearchResult searchResult = eventLogDao.referList(user, condition);


		
		return searchResult;
	}
	
	/**
	 * 削除処理を行います
	 */
	protected int executeDelete(AbstractDto dto) throws ServiceException {
		
		// A fresh status object is created for each deletion call.
		JniStatus jniStatus = new JniStatus();
		
		// イベントログ情報を削除します
		int intRet = eventLogDao.delete(userInfo, jniStatus, (EventLogDto) dto);
		
		return intRet;
	}
	
	
	/**
	 * アーカイブ処理を行います
	 */
	private void excuteArchive(AbstractDto dto) throws ServiceException {
		
		// Archiving reads the userInfo set by delete, so it must not run before setUserInfo.
		JniStatus jniStatus = new JniStatus();
		
		// イベントログ情報をアーカイブします
		eventLogDao.archive(userInfo, jniStatus, (EventLogDto) dto);
		
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected AbstractDto executeRegist(AbstractDto value) throws ServiceException {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key)
			throws ServiceException {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected AbstractDto checkExist(AbstractDto key, boolean commitFlag)
			throws ServiceException {
		return null;
	}

	/**
	 * @return eventLogDao
	 */
	public EventLogDao getEventLogDao() {
		return eventLogDao;
	}

	/**
	 * @param eventLogDao セットする eventLogDao
	 */
	public void setEventLogDao(EventLogDao eventLogDao) {
		this.eventLogDao = eventLogDao;
	}
	
}
