/*
 * Serves user lookups, list queries, a monitor list and user updates over an injected UserDao.
 * Every public method first hands the caller's UserInfo to the base class. The read methods then
 * call the DAO directly, and only referMonitor checks authority first. update marks userId as a
 * key, sets process mode 1, replaces the inherited log list with a single password-labelled entry,
 * and delegates to the base-class update. checkExist and executeUpdate reach the DAO with a null
 * UserInfo.
 */
package bsp.auto.service.system.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dao.UserDao;
import bsp.auto.dto.UserDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.system.SystemAuthenticationService;

import java.util.List;

/**
 * システム設定サービス実装クラス
 */
public class SystemAuthenticationServiceImpl extends AbstractService implements
		SystemAuthenticationService {

	/**
	 * Authority resources checked by referMonitor. The single comma-separated entry is passed as
	 * it stands.
	 */
	private static final String[] AGENTMONITOR_REFRE = {
			"auto.master.master,SELECT,monitorID"
	};


	/**
	 * Injected through setUserDao. Every DAO call in this class depends on it being set.
	 */
	private UserDao userDao;

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected AbstractDto checkExist(AbstractDto key, boolean registFlg)
			throws ServiceException {
		// Looks up by the key DTO with a null UserInfo, so the key must be a UserDto or the cast
		// fails.
		return userDao.refer(null, (UserDto)key);
	}


	/**
	 * Returns 0 without touching the DAO. The service interface exposes no delete.
	 */
	@Override
	protected int executeDelete(AbstractDto dto) {
		return 0;
	}


	/**
	 * Returns null without touching the DAO. The service interface exposes no registration.
	 */
	@Override
	protected AbstractDto executeRegist(AbstractDto dto) {
		return null;
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	protected AbstractDto executeUpdate(AbstractDto key, AbstractDto value)
			throws ServiceException {
		// Writes the value DTO, not the key, again with a null UserInfo.
		return userDao.update(null, (UserDto) value);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public UserDto refer(UserInfo userInfo, UserDto referDto)
			throws ServiceException {
		super.setUserInfo(userInfo);
		// Dao処理実行
		return userDao.refer(userInfo, referDto);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<UserDto> referList(UserInfo userInfo, Condition condition)
			throws ServiceException {
		super.setUserInfo(userInfo);
		// Dao処理実行
		return (List) userDao.referList(userInfo, condition);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public UserDto update(UserInfo userInfo, UserDto updateData)
			throws ServiceException {
		super.setUserInfo(userInfo);
		// The key list is not cleared first, so any key names already on the DTO remain alongside
		// userId.
		updateData.getPkNameList().add("userId");
		updateData.setProcessModeFlag(1);

		DtoUtils dtoUtils = new DtoUtils(userInfo);
		// ログに登録情報を記録する
		SecurityLogInfo logInfo = dtoUtils.generateLogInfo(updateData);
		// 項目名をパスワードとして記録する
		logInfo.setItemName(DtoUtils.getLogText("password"));
		// Clearing first makes this password entry the only log record passed with this update.
		logInfoList.clear();
		logInfoList.add(logInfo);

		// パラメータ設定
		String[] accResources = null;
		// Both resource arrays stay null, so the base update receives no authority resources for
		// this call.
		String[] secondResources = null;

		// 親クラス呼び出し
		return (UserDto) super.update(accResources, secondResources, updateData, updateData);
	}

	/**
	 * [入力支援用]ユーザリストの一覧情報を取得します。
	 * 
	 * @param userInfo ユーザー情報
	 * @param condition 取得条件
	 * @return 担当者情報DTOリスト
	 * @auto.service
	 */
	@Override
	public SearchResult referMonitor(UserInfo userInfo, Condition condition)
			throws ServiceException {
		super.setUserInfo(userInfo);
		// 権限チェック
		String[] accResources = AGENTMONITOR_REFRE;
		// Runs before the DAO call, so the monitor list is fetched only if this check returns
		// normally.
		this.checkMethodAuthority(accResources);
		// ユーザリストの一覧情報を取得します。
		SearchResult dtoList = userDao.referMonitor(userInfo, condition);
		return dtoList;
	}

	// Daoの設定
	public UserDao getUserDao() {
		return userDao;
	}
	public void setUserDao(UserDao userDao) {
		this.userDao = userDao;
	}
}
