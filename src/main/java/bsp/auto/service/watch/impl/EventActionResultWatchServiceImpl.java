/*
 * Reads the detail of one event result or one action for the event watch screens. Each public
 * method stores the user info on the base service and checks the caller against the single
 * permission in accReferUser. It then passes the caller's condition straight to
 * eventActionResultDao and returns the result unchanged. The DAO must be set through its setter
 * before either call. The register, update, delete and existence hooks return null or zero without
 * doing anything.
 */
package bsp.auto.service.watch.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.EventActionResultDao;
import bsp.auto.dto.ActionInfoDto;
import bsp.auto.dto.EventResultDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.watch.EventActionResultWatchService;

public class EventActionResultWatchServiceImpl extends AbstractService implements
		EventActionResultWatchService {

	private EventActionResultDao eventActionResultDao;

	//アクセス権
	private static final String[] accReferUser = { "auto.watch.event,SELECT" };

	/* EVENT・アクション詳細取得 */
	@Override
	public ActionInfoDto referActionDetailInfo(UserInfo userInfo, Condition cond)
			throws ServiceException {
		super.setUserInfo(userInfo);
		//アクセス権限認証
		this.checkMethodAuthority(accReferUser);

		ActionInfoDto actionInfo = null;
		// Whatever the DAO returns, including null, goes back to the caller as is; no record-level
		// authority check is made on it here.
		actionInfo = eventActionResultDao.referActionDetailInfo(userInfo, cond);

		return actionInfo;
	}

	/* EVENT・イベント結果 詳細取得 */
	@Override
	public EventResultDto referEventDetailInfo(UserInfo userInfo, Condition cond)
			throws ServiceException {
		super.setUserInfo(userInfo);
		//アクセス権限認証
		this.checkMethodAuthority(accReferUser);

		EventResultDto eventResultDto = null;
		eventResultDto = eventActionResultDao.referEventDetailInfo(userInfo, cond);
		return eventResultDto;
	}

	@Override
	protected AbstractDto checkExist(AbstractDto key, boolean canRegist)
			throws ServiceException {
		return null;
	}

	@Override
	protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException {
		return null;
	}

	@Override
	protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key) throws ServiceException {
		return null;
	}

	@Override
	protected int executeDelete(AbstractDto dto) throws ServiceException {
		return 0;
	}

	public EventActionResultDao getEventActionResultDao() {
		return eventActionResultDao;
	}

	public void setEventActionResultDao(EventActionResultDao eventActionResultDao) {
		this.eventActionResultDao = eventActionResultDao;
	}
}
