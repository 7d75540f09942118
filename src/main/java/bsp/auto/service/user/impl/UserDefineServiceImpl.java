/*
 * Service for user records that reads the list and one user's detail, and registers, updates and
 * deletes users. Reads go straight to the DAO after a SELECT authority check, which is optional
 * for the list and required for the detail. Writes set userId as the Dto's only key column and set
 * a process mode, add a log entry, and then call the base class's regist, update or delete with
 * the matching authority. checkExist and the execute hooks override base-class methods, and for
 * writes they are the only code here that reaches the DAO. Every public method first stores the
 * caller in the base service, and the hooks pass the inherited userInfo to the DAO.
 */
package bsp.auto.service.user.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.dao.UserDefineDao;
import bsp.auto.dto.UserDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.user.UserDefineService;

import java.sql.SQLException;

/**
 * ユーザ定義サービス実装クラス
 * ユーザ情報(tm_user)の一覧・詳細の参照、登録、更新、削除を行います。
 */
public class UserDefineServiceImpl extends AbstractService implements UserDefineService {

	/** 権限管理(SELECT) */
	private static final String[] accUserSelect = { "auto.user.user,SELECT" };

	/** 権限管理(INSERT) */
	private static final String[] accUserInsert = { "auto.user.user,INSERT" };

	/** 権限管理(UPDATE) */
	private static final String[] accUserUpdate = { "auto.user.user,UPDATE" };

	/** 権限管理(DELETE) */
	private static final String[] accUserDelete = { "auto.user.user,DELETE" };

	/** ユーザ定義DAO */
	private UserDefineDao userDefineDao;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public SearchResult referUserDefineList(UserInfo userInfo, UserDto userDto,
			Condition condition, boolean checkAuth) throws ServiceException {
		// With checkAuth false the SELECT check is skipped entirely. The search Dto is attached to
		// the condition as its column Dto before the DAO reads it.
		super.setUserInfo(userInfo);
		if (checkAuth) {
			checkMethodAuthority(accUserSelect);
		}
		condition.setColumnDto(userDto);
		return userDefineDao.referUserDefineList(userInfo, condition, false);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public UserDto referUserDetailInfo(UserInfo userInfo, Condition condition)
			throws ServiceException {
		super.setUserInfo(userInfo);
		// Unlike the list, the detail read always requires SELECT authority.
		checkMethodAuthority(accUserSelect);
		return userDefineDao.referUserDetailInfo(userInfo, condition);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public UserDto registUserInfo(UserInfo userInfo, UserDto userDto)
			throws ServiceException {
		super.setUserInfo(userInfo);
		// Clearing first means userId ends up as the only key column even if the Dto already
		// listed others, and it is never listed twice.
		userDto.getPkNameList().clear();
		userDto.getPkNameList().add("userId");
		userDto.setProcessModeFlag(0);
		// ログに登録情報を記録する
		logInfoList.add(new DtoUtils(userInfo).generateLogInfo(userDto));
		return (UserDto) regist(accUserInsert, null, userDto);
	}

	/**
	 * ユーザ情報の更新を行う。
	 *
	 * @param userInfo ユーザー情報
	 * @param userDto 画面で変更したデータ
	 * @param keyDto 排他チェック用キー(画面表示時の最終更新日時)
	 * @param nowDto 更新直前に読み込んだデータ
	 * @return 更新したデータ
	 */
	@Override
	public UserDto updateUserInfo(UserInfo userInfo, UserDto userDto,
			UserDto keyDto, UserDto nowDto) throws ServiceException {
		super.setUserInfo(userInfo);
		// The key Dto takes the user ID from the edited data, so both Dtos name the same row when
		// the base update runs.
		keyDto.setUserId(userDto.getUserId());
		keyDto.getPkNameList().clear();
		keyDto.getPkNameList().add("userId");
		keyDto.setProcessModeFlag(DtoUtils.MODE_UPDATE);
		// ログに更新情報を記録する
		logInfoList.add(new DtoUtils(userInfo).generateLogInfo(keyDto));
		return (UserDto) update(accUserUpdate, null, userDto, keyDto);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void deleteUserInfo(UserInfo userInfo, UserDto deleteDto)
			throws ServiceException {
		super.setUserInfo(userInfo);
		deleteDto.getPkNameList().clear();
		deleteDto.getPkNameList().add("userId");
		deleteDto.setProcessModeFlag(DtoUtils.MODE_DELETE);
		// ログに削除情報を記録する
		logInfoList.add(new DtoUtils(userInfo).generateLogInfo(deleteDto));
		delete(accUserDelete, null, deleteDto);
	}

	/**
	 * 該当ユーザIDのデータが存在するかをチェックし、更新・削除の場合は排他チェックを行う。
	 */
	@Override
	protected AbstractDto checkExist(AbstractDto dto, boolean isRegist)
			throws ServiceException {
		// Looks up the current row by user ID only, whatever other fields the incoming Dto
		// carries.
		UserDto key = new UserDto();
		key.setUserId(((UserDto) dto).getUserId());
		UserDto nowDto = userDefineDao.referUserId(userInfo,
				new Condition(1, 0, new UserDto(), key));
		// Both error messages below are filled with the resource text for "user".
		String[] param = { FacesUtils.getMessageResource("user") };
		// Registering an ID that already exists fails with 10400001 before any insert. Updating or
		// deleting an ID that does not exist fails with 10400004 and never reaches checkDate.
		if (nowDto != null && isRegist) {
			throw new ServiceException(10400001L, 1L, param, 0L, null);
		}
		if (nowDto == null && !isRegist) {
			throw new ServiceException(10400004L, 1L, param, 0L, null);
		}
		if (!isRegist) {
			// Only update and delete hand the incoming Dto and the row just read to checkDate for
			// the exclusive check.
			checkDate(dto, nowDto);
		}
		// Null is returned when a new ID is registered; otherwise the row just read is returned.
		return nowDto;
	}

	@Override
	protected AbstractDto executeRegist(AbstractDto insertValue)
			throws ServiceException {
		return userDefineDao.registUserInfo(userInfo, (UserDto) insertValue);
	}

	@Override
	protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key)
			throws ServiceException {
		return userDefineDao.updateUserInfo(userInfo, (UserDto) value, (UserDto) key);
	}

	@Override
	protected int executeDelete(AbstractDto deleteKey) throws ServiceException {
		try {
			return userDefineDao.deleteUserInfo(userInfo, (UserDto) deleteKey);
		} catch (SQLException e) {
			// A SQLException from the delete becomes ServiceException 10400011, with no message
			// parameters and the original exception as its cause. The other hooks catch nothing
			// and pass DAO exceptions through as they are.
			String[] param = {};
			throw new ServiceException(10400011L, 2L, param, 0L, e);
		}
	}

	/**
	 * @return userDefineDao
	 */
	public UserDefineDao getUserDefineDao() {
		return userDefineDao;
	}

	/**
	 * @param userDefineDao セットする userDefineDao
	 */
	public void setUserDefineDao(UserDefineDao userDefineDao) {
		this.userDefineDao = userDefineDao;
	}
}
