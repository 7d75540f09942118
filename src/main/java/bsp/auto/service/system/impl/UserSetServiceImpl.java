/*
 * Reads and updates per-user profile settings through an injected UserProfileDao. refer rejects a
 * result with no user ID, and referList passes the DAO result through. referWatchList first tries
 * the query under an authority check, then falls back to a restricted query. update makes userId
 * the only key, sets process mode 1, appends a log entry named after a message resource, and
 * delegates to the base-class update. The overridden checkExist confirms the row exists by key
 * and, for non-registration, compares stored update date and time with the request's. Shared state
 * is the inherited userInfo and logInfoList.
 */
package bsp.auto.service.system.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dao.UserProfileDao;
import bsp.auto.dto.UserProfileDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.system.UserSetService;

/**
 * ユーザ情報設定サービス実装クラス
 */
public class UserSetServiceImpl extends AbstractService implements
		UserSetService {
	// ユーザ情報設定用一時データ用リソース表示名を取得する
	private static final String USERSET_TM_USERPROFILE = FacesUtils.getMessageResource("userProFileDf");
	// ユーザ情報設定のキー項目名(ユーザID)
	private static final String TM_USERPROFILE_USERID = "userId";

	private UserProfileDao userProfileDao;


	/**
	 * {@inheritDoc}
	 */
	@Override
	public UserProfileDto refer(UserInfo userInfo, Condition condition)
			throws ServiceException {
		super.setUserInfo(userInfo);
		UserProfileDto userSetDto = new UserProfileDto();
		// The DAO result replaces the freshly built DTO. A null user ID on it is treated as no
		// matching row.
		userSetDto = userProfileDao.refer(userInfo, condition);
		// 該当データは存在しない場合、例外を発生する
		if(null == userSetDto.getUserId()){
			// 該当ユーザIDのメッセージパラメータ
			String[] dataTermParams = { ((UserProfileDto) condition.getKeyDto()).getUserId() };
			// The message parameter comes from the condition's key DTO, which must therefore be a
			// UserProfileDto.
			throw new ServiceException(10400004L,
					1L, dataTermParams, 0L, null);
		}
		return userSetDto;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public SearchResult referList(UserInfo userInfo, Condition condition)
			throws ServiceException {
		super.setUserInfo(userInfo);
		SearchResult userSearchResult = userProfileDao.referList(userInfo, condition);
		return userSearchResult;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public SearchResult referWatchList(UserInfo userInfo,
			Condition condition) throws ServiceException {
		super.setUserInfo(userInfo);
		SearchResult userSearchResult = new SearchResult();
		// アカウント/リソース監査ログの参照権限要否をチェックします。
		try {
			// If this authority check throws, the authorized query on the next line is skipped.
			checkMethodAuthorityExp(accSelectUser);
			userSearchResult = userProfileDao.referWatchList(userInfo, condition, true);
		} catch (ServiceException e) {
			// アカウント/リソース監査ログの参照権限がない場合のみ、権限なしで再取得する
			if (e.getErrorCode() == 10200001L) {
				// Only error code 10200001 triggers the retry with the flag false. Any other
				// ServiceException is swallowed, and the empty SearchResult built above is
				// returned.
				userSearchResult = userProfileDao.referWatchList(userInfo, condition, false);
			}

		}	
		return userSearchResult;
	}

	/**
	 * 入力支援用権限取得(アカウント/リソース監査ログの参照)
	 */
	private static final String[] accSelectUser = {
		"auto.admin.watcond,SELECT"
	};

	/**
	 * {@inheritDoc}
	 */
	@Override
	public UserProfileDto update(UserInfo userInfo, UserProfileDto updateDto)
			throws ServiceException {

		super.setUserInfo(userInfo);
		// ユーザ情報のKey項目を設定する
		updateDto.getPkNameList().clear();
		// Clearing first leaves userId as the sole key, whatever key names the caller's DTO
		// carried.
		updateDto.getPkNameList().add(TM_USERPROFILE_USERID);
		// 処理モードを設定する
		updateDto.setProcessModeFlag(1);
		DtoUtils dtoUtils = new DtoUtils(userInfo);
		// ログに登録情報を記録する
		SecurityLogInfo logInfo = dtoUtils.generateLogInfo(updateDto);
		// The master name is read once from message resource "userProFileDf" when the class is
		// loaded.
		logInfo.setMasterName(USERSET_TM_USERPROFILE);
		// Appended without clearing, so entries already in the inherited list stay with it.
		logInfoList.add(logInfo);

		// 親クラス呼び出し
		return (UserProfileDto) super.update(null, null, updateDto, updateDto);
	}

	// userProfileDaoを取得する
	public UserProfileDao getUserProfileDao() {
		return userProfileDao;
	}

	// userProfileDaoを設定する
	public void setUserProfileDao(UserProfileDao userProfileDao) {
		this.userProfileDao = userProfileDao;
	}
	

	@Override
	protected AbstractDto checkExist(AbstractDto key, boolean isRegist)
			throws ServiceException {
		// 指定したユーザIDは該当データが存在するか否かをチェックする
		UserProfileDto userSetDto = (UserProfileDto)key;
		Condition condition = new Condition(1, 0, new UserProfileDto(), userSetDto);
		// ユーザ情報設定を取得します。
		UserProfileDto retUserDto = userProfileDao.referUserNameByKey(userInfo, condition);	
		// Registration expects no row and update expects one. Tracing isRegist=false with a null
		// result gives true != false, which throws. isRegist=true with a found row gives false !=
		// true, which also throws.
		if((retUserDto == null) != isRegist){
			// 該当ユーザIDのメッセージパラメータ
			String[] dataTermParams = { userSetDto.getUserId()};
			throw new ServiceException(10400004L,
					1L, dataTermParams, 0L, null);
		}
		// 変更との場合、排他バージョンをチェックします。
		if (!isRegist){
			// Reached only when a row was found, so retUserDto is non-null here.
			checkMyDate(retUserDto, (UserProfileDto)key);
		}
		return retUserDto;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override	
	protected AbstractDto executeUpdate(AbstractDto key, AbstractDto value) throws ServiceException {

		// Uses the inherited userInfo and the value DTO.
		return this.userProfileDao.update(userInfo, (UserProfileDto)value);
	}

	
	/**
	 * 排他バージョンをチェックする関数
	 * 
	 * @param retDto DB上のユーザ情報DTO
	 * @param insertDto 登録情報DTO
	 * @throws ServiceException サービス例外
	 */
	protected void checkMyDate(UserProfileDto retDto , UserProfileDto insertDto)
			throws ServiceException {
		String dbDate = retDto.getUpdDate();
		String dbTime = retDto.getUpdTime();
		String reqDate = insertDto.getUpdDate();
		String reqTime = insertDto.getUpdTime();

		// 更新日付時刻一致チェック
		String updDate = String.valueOf(dbDate);
		String updTime = String.valueOf(dbTime);
		// Passes only when all four values are non-null and both pairs match. If stored date D and
		// time T equal the request's, it returns. A request with a null time, or a different time,
		// ends in error 10400007 with no message parameters.
		if(dbDate != null && dbTime != null && reqDate != null && reqTime != null){
			if(updDate.equals(reqDate)  && updTime.equals(reqTime)){
				return;
			}else{
				// 排他エラー
				String[] dataTermParams = new String[0];
				throw new ServiceException(10400007L,
						1L, dataTermParams, 0L, null);
			}
		}
		// 排他エラー
		String[] dataTermParams = new String[0];
		throw new ServiceException(10400007L,
				1L, dataTermParams, 0L, null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected int executeDelete(AbstractDto dto) throws ServiceException {
		// Returns 0 without touching the DAO. The service interface exposes no delete.
		return 0;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException {
		// Returns null without touching the DAO. The service interface exposes no registration.
		return null;
	}

}
