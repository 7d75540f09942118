/*
 * Service for per-user list column settings: each public method stores the caller on the service,
 * then delegates to the injected UserColumnInfoDao, which is set through setUserColumnInfoDao.
 * Updating is the one path with logic here. It looks for stored rows, compares the date and time
 * the screen showed with the stored ones, merges the untouched rows into the new list, and passes
 * the DAO a flag saying whether stored rows were found. Visible-column lookups fill in display
 * names from message resources keyed by table and column.
 */
package bsp.auto.service.column.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.dao.UserColumnInfoDao;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;

import java.util.List;

/**
 * ＜概要＞ユーザー一覧項目表示順のService実装クラス。
 *
 *
 */
public class UserColumnInfoServiceImpl extends AbstractService implements UserColumnInfoService {

	/**
	 * 一覧項目のDaoクラス実装。
	 */
	private UserColumnInfoDao userColumnInfoDao;

    /**
     * Daoクラスを設定します。
     * @param userColumnInfoDao Daoクラス。
     */
    public void setUserColumnInfoDao(UserColumnInfoDao userColumnInfoDao) {
        this.userColumnInfoDao = userColumnInfoDao;
    }

    /**
     * Daoクラスを取得します。
     * @return userColumnInfoDao Daoクラス。
     */
    public UserColumnInfoDao getUserColumnInfoDao() {
        return this.userColumnInfoDao;
    }

    /**
     * {@inheritDoc}
     */
    public List<UserColumnInfoDto> refer(UserInfo userInfo, UserColumnInfoDto keyInfoDto) throws
																					ServiceException {
    	super.setUserInfo(userInfo);
		return userColumnInfoDao.refer(userInfo, keyInfoDto);
    }

    /**
     * {@inheritDoc}
     */
    public List<UserColumnInfoDto> update(UserInfo userInfo,
																	List<UserColumnInfoDto> newDtoList,
																	List<UserColumnInfoDto> oldDtoList,
    																String updDate, String updTime) throws
																						ServiceException {
    	super.setUserInfo(userInfo);

		// Only the first new row is used as the existence key, so newDtoList must hold at least
		// one element or get(0) throws.
		List<UserColumnInfoDto> existedDtoList = userColumnInfoDao.referExist(userInfo, newDtoList.get(0));

		boolean updateFlag = false;
		// With no stored rows, the date check is skipped and the flag stays false.
		if (existedDtoList != null && existedDtoList.size() > 0) {
			// 画面表示時の更新日時で排他チェック
			checkDateExist(updDate, updTime, existedDtoList.get(0));
			// Set only after the date check passes; a mismatch has already thrown by this point.
			updateFlag = true;
		}

		// The untouched rows are appended to the caller's newDtoList itself, so that list grows;
		// for example, 3 new rows and 2 old rows send 5 entries to the DAO.
		if (oldDtoList != null && oldDtoList.size() > 0) {
			for ( int i = 0; i < oldDtoList.size(); i++) {
				UserColumnInfoDto oldDto = oldDtoList.get(i);
				newDtoList.add(oldDto);
			}
		}
		return userColumnInfoDao.update(userInfo, newDtoList, updateFlag);
    }

	/**
	 * 画面表示時の更新日時とDB上の更新日時が一致するかを判定します。<br>
	 *
	 * @param oldDate 画面表示した各行のDtoの更新日付
	 * @param oldTime 画面表示した各行のDtoの更新時刻
	 * @param nowDto DB上の存在するDto
	 * @throws ServiceException
	 */
	protected void checkDateExist(String oldDate, String oldTime,
																UserColumnInfoDto nowDto) throws
															    					ServiceException {
		// Both parts are compared as exact strings; a stored time that differs by one character,
		// or any of the four values being null, fails the check.
		String nowDate = nowDto.getUpdDate();
		String nowTime = nowDto.getUpdTime();

		// 更新日時が欠けている、または一致しない場合はエラー
		if (oldDate == null || oldTime == null || nowDate == null || nowTime == null
																|| oldDate.equals(nowDate) == false
																|| oldTime.equals(nowTime) == false) {
			String[] param = new String[0];
			// Every failure case raises the same ServiceException, code 10400007, with an empty
			// parameter array.
			throw new ServiceException(10400007l, 1l, param, 0l, null);
		}
		return;
	}

    /**
     * {@inheritDoc}
     */
    public List<UserColumnInfoDto> reset(UserInfo userInfo, UserColumnInfoDto keyInfoDto) throws
																					ServiceException {
    	super.setUserInfo(userInfo);
		return userColumnInfoDao.reset(userInfo, keyInfoDto);
    }

    /**
     * {@inheritDoc}
     */
    public List<UserColumnInfoDto> referVisibleColumnList(UserInfo userInfo, String tableId) throws
																					ServiceException {
    	super.setUserInfo(userInfo);

    	// The loop below expects a list back from the DAO, not null.
    	List<UserColumnInfoDto> list = userColumnInfoDao.referVisibleColumnList(userInfo, tableId);
    	for (UserColumnInfoDto userColumnInfoDto : list) {
    		// The display name is read from the message resources under tableId, an underscore and
    		// the column name; for example, table T1 and column NAME look up T1_NAME.
    		userColumnInfoDto.setColumnDisplayName(
    				FacesUtils.getMessageResource(tableId + "_" + userColumnInfoDto.getColumnName()));
		}
    	return list;
    }

	/**
	 * {@inheritDoc}
	 */
	protected AbstractDto checkExist(AbstractDto key, boolean isRegist) throws ServiceException {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key) throws ServiceException {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	protected int executeDelete(AbstractDto dto) throws ServiceException {
		return 0;
	}

}
