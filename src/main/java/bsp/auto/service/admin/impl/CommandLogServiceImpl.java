/*
 * Service for the past command execution history: it checks the caller's rights against a function
 * ID, then either lists records through the DAO or archives or deletes them. Each public method
 * first stores the user with setUserInfo, because executeDelete and excuteArchive read the
 * inherited userInfo field instead of taking a parameter. delete chooses archiving when the DTO's
 * sub-type is exactly "true". Otherwise it passes the DTO to the inherited three-argument delete,
 * and executeDelete is this class's override of the base delete hook.
 */
package bsp.auto.service.admin.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.CommandLogDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.CommandLogDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.admin.CommandLogService;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;

/**
 *  過去コマンド実行履歴情報のサービスクラスです
 */
public class CommandLogServiceImpl extends AbstractService implements
		CommandLogService {
	
	/**
	 * The check is written as CHECKED.equals(...), so a null sub-type goes to deletion instead of
	 * throwing. The match is case-sensitive: "true" archives, while "TRUE", "false" or null
	 * delete.
	 */
	private static final String CHECKED = "true";
	
	/** 過去コマンド実行履歴情報のＤＡＯクラス */
	private CommandLogDao commandLogDao;
	
	/** 操作可否判定用設定値(Ｒｅｆｅｒ)*/
	private static final String[] ACC_REFER_USER = {
			"auto.admin.log.cmd,SELECT" };

	/** 操作可否判定用設定値(Ｄｅｌｅｔｅ)*/
	private static final String[] ACC_DELETE_USER = {"auto.admin.log.cmd,DELETE"};
	



	/**
	 * {@inheritDoc}
	 */
	public void delete(UserInfo user, CommandLogDto dto)
			throws ServiceException {
		// ユーザー情報をフィールドに設定します
		super.setUserInfo(user);

		// 編集処理対象となるかを判断します
		checkMethodAuthority(ACC_DELETE_USER);
		
		// アーカイブ処理を行います
		if (CHECKED.equals(dto.getLReqSubType())){
			// Archiving bypasses the inherited delete flow and returns nothing to the caller.
			excuteArchive(dto);
		// 削除処理を行います
		} else {
			// The first two arguments are null because the delete authority has already been
			// checked above.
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

		
		// The result is replaced when it is null or when its page list is null.
		SearchResult searchResult = commandLogDao.referList(user, condition);
		if (searchResult == null || searchResult.getPageList() == null) {
			// A SearchResult built with 0 is returned in those cases, so callers never receive
			// null from this method.
			searchResult = new SearchResult(0);
		}

		return searchResult;
	}
	/**
	 * 削除処理を行います
	 */
	protected int executeDelete(AbstractDto dto) throws ServiceException {
		
		// Each call creates its own status object for the DAO.
		JniStatus jniStatus = new JniStatus();
		
		// 過去コマンド実行履歴情報を削除します
		int intRet = commandLogDao.delete(userInfo, jniStatus, (CommandLogDto) dto);
		
		return intRet;
	}
	
	
	/**
	 * アーカイブ処理を行います
	 */
	private void excuteArchive(AbstractDto dto) throws ServiceException {
		
		JniStatus jniStatus = new JniStatus();
		
		// 過去コマンド実行履歴情報をアーカイブします
		commandLogDao.archive(userInfo, jniStatus, (CommandLogDto) dto);
		
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected AbstractDto executeRegist(AbstractDto value) throws ServiceException {
		// Registering is not supported by this service; the hook returns null.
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
	 * commandLogDaoを取得します。
	 * 
	 * @return commandLogDao
	 */
	public CommandLogDao getCommandLogDao() {
		return commandLogDao;
	}

	/**
	 * commandLogDaoを設定します。
	 * 
	 * @param commandLogDao commandLogDao
	 */
	public void setCommandLogDao(CommandLogDao commandLogDao) {
		this.commandLogDao = commandLogDao;
	}

}
