/*
 * Serves work-result monitoring: each service method stores the caller's UserInfo in inherited
 * state, checks a method-level permission and, for most methods, a second-level permission against
 * a DTO, then hands off to WorkResultDao. List queries replace a null result or a null page list
 * with an empty SearchResult(0). The update path goes through checkExist, which looks up the
 * running work and compares its stored update date and time with the caller's copy. Because
 * userInfo is shared instance state, setUserInfo has to run before any authority check or DAO call
 * that reads it.
 */
package bsp.auto.service.watch.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dao.WorkResultDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.EventResultDto;
import bsp.auto.dto.WorkDefDto;
import bsp.auto.dto.WorkResultDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.watch.WorkResultWatchService;

import java.util.List;

/**
 * ワークリザルト監視サービスクラス
 *
 */
public class WorkResultWatchServiceImpl extends AbstractService implements
		WorkResultWatchService {

	//ワークリザルトDao
	private WorkResultDao workResultDao;

	//削除するための権限
	private static final String[] accDeleteUser = { "auto.watch.event,DELETE" };

	//参照するための権限
	private static final String[] accReferUser = { "auto.watch.event,SELECT" };

	//更新するための権限
	private static final String[] accUpdateUser = { "auto.watch.event,UPDATE" };

	//参照するための二次権限
	private static final String[] accSecondReferUser = { "auto.watch.event,SELECT,workName" };

	//参照するための二次権限
	private static final String[] accSecondReferUserWorkStatus = { "auto.watch.event,SELECT,workStatusWorkName" };

	//参照するための二次権限
	private static final String[] accSecondReferUserEvent = { "auto.watch.event,SELECT,eventQueueWorkName" };

	//更新するための二次権限
	private static final String[] accSecondUpdateUser = { "auto.watch.event,UPDATE,workName" };

	/*
	 * （非 Javadoc）
	 *
	 * @see bsp.auto.service.base.AbstractService#checkExist(bsp.auto.dto.base.AbstractDto, boolean)
	 */
	@Override
	protected  AbstractDto checkExist(AbstractDto key, boolean canRegist)
			throws ServiceException {
		//戻り値
		WorkResultDto existing = null;

		//チェック対象DTOが渡された場合
		if (key != null) {
			//Dto型にキャスト
			WorkResultDto dto = (WorkResultDto) key;

			//DTOをキーに検索条件を作成する。
			Condition condition = new Condition(1, 0,
					new WorkResultDto(), dto);

			//登録可の場合は、データ存在でエラー
			//登録不可の場合は、データ非存在でエラー
			boolean notExist;
			// The lookup goes through the same DAO method as referExecuteWorkInfo, but without its
			// authority checks. A DAO failure is rethrown as error 10100004, with the original
			// exception kept as the cause.
			try {
				//実行中ワーク情報参照
				existing = workResultDao.referExecuteWorkInfo(userInfo, condition);
				//該当データ無しの場合はtrueをセットする
				notExist = (existing == null);
			} catch (ServiceException e) {
				String[] param = new String[] {};
				throw new ServiceException(10100004L, 1L, param, 0L, e);
			}

			// For an update (canRegist false), the record must exist, so notExist must be false.
			// If nothing is found, true != false and error 10400004 is thrown naming the work. For
			// canRegist true, the check fails only when a record already exists.
			if (notExist != canRegist) {
				String[] param = new String[] { dto.getWorkName() };
				throw new ServiceException(10400004L, 1L, param, 0L, null);
			}
			//存在チェックを通過したが、更新の場合は日付チェックを行う。
			if (!canRegist) {
				// Only reached when existing is non-null, so the stored DTO can be compared with
				// the caller's key DTO.
				checkWorkDate(existing,(WorkResultDto)key);
			}
		}
		// Null when key is null, or when canRegist is true and no record was found.
		return existing;
	}

	/*
	 * （非 Javadoc）
	 *
	 * @see
	 * bsp.auto.service.base.AbstractService#executeDelete(bsp.auto.dto.base
	 * .AbstractDto)
	 */
	@Override
	protected int executeDelete(AbstractDto dto) throws ServiceException {
		//Dto型にキャスト
		WorkResultDto workResultDto = (WorkResultDto) dto;
		// A fresh JniStatus is created for each call and is not read again here.
		JniStatus jniStatus = new JniStatus();
		//処理実行
		int result =workResultDao.deleteFinishWorkList(userInfo, jniStatus,workResultDto);
		return result;

	}

	/*
	 * （非 Javadoc）
	 *
	 * @see
	 * bsp.auto.service.base.AbstractService#executeRegist(bsp.auto.dto.base
	 * .AbstractDto)
	 */
	@Override
	protected AbstractDto executeRegist(AbstractDto dto)
			throws ServiceException {
		// Returns null without any DAO call.
		return null;
	}

	/*
	 * （非 Javadoc）
	 *
	 * @see
	 * bsp.auto.service.base.AbstractService#executeUpdate(bsp.auto.dto.base
	 * .AbstractDto, bsp.auto.dto.base.AbstractDto)
	 */
	@Override
	protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key)
			throws ServiceException {
		// Returns null without any DAO call; updateWorkInfo calls the DAO itself.
		return null;
	}


	/*
	 * （非 Javadoc）
	 *
	 * @see bsp.auto.service.watch.WorkResultWatchService#deleteFinishWorkList(bsp.auto.com.authority.UserInfo, bsp.auto.dto.WorkResultDto)
	 */
	@Override
	public void deleteFinishWorkList(UserInfo userInfo, WorkResultDto workResultDto) throws ServiceException {
		// Must come before the log and authority steps, which read the stored user.
		super.setUserInfo(userInfo);

		//ログ登録（種別：削除）
		SecurityLogInfo logInfo = new SecurityLogInfo();
		// The entry is queued before the authority check, so it is added even when that check
		// throws.
		logInfo.setUserId(getUserInfo().getUserDetail().getUserId());
		logInfo.setType(2);
		logInfoList.add(logInfo);

		//削除するための権限判断
		checkMethodAuthorityExp(accDeleteUser);
		//削除実行
		executeDelete(workResultDto);
	}

	/* （非 Javadoc）
	 * @see bsp.auto.service.watch.WorkResultWatchService#referActionList(bsp.auto.com.authority.UserInfo, bsp.auto.dto.search.Condition)
	 */
	@Override
	public List<WorkDefDto> referActionList(UserInfo userInfo, Condition condition) throws ServiceException {
		super.setUserInfo(userInfo);

		//参照するための権限判断
		checkMethodAuthority(accReferUser);
		// The condition's key DTO is cast to WorkDefDto; any other key type fails with
		// ClassCastException before the DAO is reached.
		checkSecondAuthority(accSecondReferUser, (WorkDefDto) condition.getKeyDto());

		// A null result or null page list is replaced by an empty SearchResult(0) before its page
		// list is returned.
		SearchResult result = workResultDao.referActionList(userInfo, condition);

		//戻り値が無い場合
		if (result == null || result.getPageList() == null) {
			//0件とする
			result = new SearchResult(0);
		}
		return result.getPageList();
	}

	/* （非 Javadoc）
	 * @see bsp.auto.service.watch.WorkResultWatchService#referExecuteWorkInfo(bsp.auto.com.authority.UserInfo, bsp.auto.dto.search.Condition)
	 */
	@Override
	public WorkResultDto referExecuteWorkInfo(UserInfo userInfo, Condition condition) throws ServiceException {
		super.setUserInfo(userInfo);

		//参照するための権限判断
		checkMethodAuthority(accReferUser);
		// A key DTO that is not a WorkResultDto fails the cast before the DAO runs.
		checkSecondAuthority(accSecondReferUser, (WorkResultDto) condition.getKeyDto());

		WorkResultDto workResultDto = null;
		//処理実行
		workResultDto = workResultDao.referExecuteWorkInfo(userInfo, condition);
		// Returned as the DAO gives it, with no null replacement, unlike the list methods.
		return workResultDto;
	}

	/* （非 Javadoc）
	 * @see bsp.auto.service.watch.WorkResultWatchService#referExecuteWorkList(bsp.auto.com.authority.UserInfo, bsp.auto.dto.search.Condition)
	 */
	@Override
	public SearchResult referExecuteWorkList(UserInfo userInfo ,Condition condition) throws ServiceException {
		super.setUserInfo(userInfo);

		//参照するための権限判断
		checkMethodAuthority(accReferUser);
		// The key must be an EventResultDto here, and the eventQueueWorkName second permission is
		// checked.
		checkSecondAuthority(accSecondReferUserEvent, (EventResultDto) condition.getKeyDto());

		SearchResult result = null;
		//処理実行
		result = workResultDao.referExecuteWorkList(userInfo,condition);
		//戻り値が無い場合
		if (result == null || result.getPageList() == null) {
			//0件とする
			result = new SearchResult(0);
		}
		// Never null: an empty zero-count result replaces a missing one.
		return result;
	}

	/* （非 Javadoc）
	 * @see bsp.auto.service.watch.WorkResultWatchService#referFinishWorkInfo(bsp.auto.com.authority.UserInfo, bsp.auto.dto.search.Condition)
	 */
	@Override
	public WorkResultDto referFinishWorkInfo(UserInfo userInfo, Condition condition) throws ServiceException {
		super.setUserInfo(userInfo);

		//参照するための権限判断
		checkMethodAuthority(accReferUser);
		// Uses the workStatusWorkName second permission, unlike referExecuteWorkInfo.
		checkSecondAuthority(accSecondReferUserWorkStatus, (WorkResultDto) condition.getKeyDto());

		WorkResultDto workResultDto = null;
		//処理実行
		workResultDto = workResultDao.referFinishWorkInfo(userInfo,condition);
		// May be null; no empty fallback is applied.
		return workResultDto;
	}

	/* （非 Javadoc）
	 * @see bsp.auto.service.watch.WorkResultWatchService#referFinishWorkList(bsp.auto.com.authority.UserInfo, bsp.auto.dto.search.Condition)
	 */
	@Override
	public SearchResult referFinishWorkList(UserInfo userInfo, Condition condition) throws ServiceException {
		super.setUserInfo(userInfo);

		//参照するための権限判断
		checkMethodAuthority(accReferUser);
		// The key is cast to EventResultDto and checked against the workName second permission.
		checkSecondAuthority(accSecondReferUser, (EventResultDto) condition.getKeyDto());

		SearchResult result = null;

		//処理実行
		result = workResultDao.referFinishWorkList(userInfo, condition);

		//戻り値が無い場合
		if (result == null || result.getPageList() == null) {
			//0件とする
			result = new SearchResult(0);
		}
		return result;
	}

	/* （非 Javadoc）
	 * @see bsp.auto.service.watch.WorkResultWatchService#referWatchWorkList(bsp.auto.com.authority.UserInfo, bsp.auto.dto.search.Condition)
	 */
	@Override
	public SearchResult referWatchWorkList(UserInfo userInfo, Condition condition) throws ServiceException {
		// Only the method-level SELECT permission is checked; there is no second-level check on
		// the condition.
		super.setUserInfo(userInfo);

		//参照するための権限判断
		checkMethodAuthority(accReferUser);

		SearchResult result = null;

		//処理実行
		result = workResultDao.referWatchWorkList(userInfo, condition);

		//戻り値が無い場合
		if (result == null || result.getPageList() == null) {
			//0件とする
			result = new SearchResult(0);
		}
		return result;
	}

	/* （非 Javadoc）
	 * @see bsp.auto.service.watch.WorkResultWatchService#referNonWatchWorkList(bsp.auto.com.authority.UserInfo, bsp.auto.dto.search.Condition)
	 */
	@Override
	public SearchResult referNonWatchWorkList(UserInfo userInfo, Condition condition) throws ServiceException {
		// Same flow as referWatchWorkList, calling the DAO's non-watch query.
		super.setUserInfo(userInfo);

		//参照するための権限判断
		checkMethodAuthority(accReferUser);

		SearchResult result = null;

		//処理実行
		result = workResultDao.referNonWatchWorkList(userInfo, condition);

		//戻り値が無い場合
		if (result == null || result.getPageList() == null) {
			//0件とする
			result = new SearchResult(0);
		}
		return result;
	}

	/**
	 * 更新日パラメータチェック
	 * @param oldDto 登録済みデータ
	 * @param nowDto 更新対象データ
	 * @throws ServiceException
	 */
	protected void checkWorkDate(WorkResultDto oldDto, WorkResultDto nowDto)
			throws ServiceException {

		// Both sides must carry a non-null update date and time, and the values must match
		// exactly. Any null fails, even when the same field is null on both sides, and a time that
		// differs while the date matches also fails.
		String oldDate = oldDto.getUpdateDate();
		String oldTime = oldDto.getUpdateTime();
		String nowDate = nowDto.getUpdateDate();
		String nowTime = nowDto.getUpdateTime();

		if (oldDate != null && oldTime != null && nowDate != null
				&& nowTime != null && oldDate.equals(nowDate)
				&& oldTime.equals(nowTime)) {
			//日付チェックを通過
		} else {
			//日付チェックで引っ掛かった時はエラー
			String[] param = new String[] {};
			// Error 10400007 has no parameters, so the message does not say which field differed.
			throw new ServiceException(10400007L, 1L, param, 0L, null);
		}
	}

	/* （非 Javadoc）
	 * @see bsp.auto.service.watch.WorkResultWatchService#updateWorkInfo(bsp.auto.com.authority.UserInfo, bsp.auto.dto.WorkResultDto, bsp.auto.dto.WorkResultDto)
	 */
	@Override
	public String updateWorkInfo(UserInfo userInfo, WorkResultDto workValueDto, WorkResultDto workKeyDto) throws ServiceException {
		// Order matters: the method authority comes first, then checkExist(key, false) confirms
		// the record exists and its timestamps match. The second-level check runs against the
		// stored record returned by checkExist, not the caller's DTO.
		super.setUserInfo(userInfo);

		//更新するための権限判断
		checkMethodAuthority(accUpdateUser);

		//データの存在チェックをおこなう。
		AbstractDto nowData = checkExist(workKeyDto, false);

		//二次権限判断を行う
		checkSecondAuthority(accSecondUpdateUser, nowData);


		// The value DTO is passed to the DAO unchecked; only the key DTO went through the
		// existence and timestamp checks.
		return workResultDao.updateWorkInfo(userInfo, workValueDto, workKeyDto);
	}

	/**
	 * ワークリザルトDao取得
	 *
	 * @return ワークリザルトDao
	 */
	public WorkResultDao getWorkResultDao() {
		return workResultDao;
	}

	/**
	 * ワークリザルトDao設定
	 *
	 * @param workResultDao ワークリザルトDao
	 */
	public void setWorkResultDao(WorkResultDao workResultDao) {
		// Must be set before any service method runs; every DAO call goes through this field.
		this.workResultDao = workResultDao;
	}

	/*
	 * （非 Javadoc）
	 *
	 * @see bsp.auto.service.watch.WorkResultWatchService#addWatchWork(bsp.auto.com.authority.UserInfo, bsp.auto.dto.WorkResultDto)
	 */
	@Override
	public void addWatchWork(UserInfo userInfo, WorkResultDto workKeyDto) throws ServiceException {
		// Uses the Exp variant of the method check with UPDATE permission, then the workName
		// second check on the caller's key DTO.
		super.setUserInfo(userInfo);

		//監視対象登録を行う権限判断を行う。
		checkMethodAuthorityExp(accUpdateUser);

		//二次権限判断を行う
		checkSecondAuthority(accSecondUpdateUser, workKeyDto);

		// Only the work name from the key DTO is sent to the DAO.
		JniStatus jniStatus = new JniStatus();
		// 監視対象登録
		workResultDao.addWatchWork(userInfo, jniStatus, workKeyDto.getWorkName());
	}

	/*
	 * （非 Javadoc）
	 *
	 * @see bsp.auto.service.watch.WorkResultWatchService#delWatchWork(bsp.auto.com.authority.UserInfo, bsp.auto.dto.WorkResultDto)
	 */
	@Override
	public void delWatchWork(UserInfo userInfo, WorkResultDto workKeyDto) throws ServiceException {
		super.setUserInfo(userInfo);

		//監視対象削除を行う権限判断を行う。
		checkMethodAuthorityExp(accUpdateUser);

		//二次権限判断を行う
		checkSecondAuthority(accSecondUpdateUser, workKeyDto);

		// Same checks as addWatchWork; only the work name reaches the DAO removal call.
		JniStatus jniStatus = new JniStatus();
		// 監視対象削除
		workResultDao.delWatchWork(userInfo, jniStatus, workKeyDto.getWorkName());
	}
}
