/*
 * Builds the Acegi UserInfo for a login by reading, in order, the free-activation record, the
 * user's detail row, the user's resource permissions and profile, then updating the last-login
 * time and checking account expiry. Without an activation key and with more than 60 days since
 * installation, NotLicensedException is thrown once the reads finish. Any exception during the
 * reads yields a disabled UserInfo with no roles rather than an error. For non-LDAP logins the
 * stored password and invalid flag decide the credentials. For LDAP logins the caller's password
 * is kept and the user stays enabled.
 */
package bsp.auto.com.authority;

import bsp.auto.com.util.BaseUtils;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dao.FreeActivationDao;
import bsp.auto.dao.UserProfileDao;
import bsp.auto.dto.FreeActivationDto;
import bsp.auto.dto.UserDetailDto;
import bsp.auto.dto.UserDto;
import bsp.auto.dto.UserProfileDto;
import bsp.auto.dto.UserResourceDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.service.base.ServiceException;

import java.util.Calendar;
import java.util.List;

import org.acegisecurity.AuthenticationServiceException;
import org.acegisecurity.GrantedAuthority;
import org.acegisecurity.GrantedAuthorityImpl;
import org.acegisecurity.userdetails.UserDetails;
import org.acegisecurity.userdetails.jdbc.JdbcDaoImpl;

/**
 * ログインユーザーの情報を取得クラス
 * 
 */
public class UserInfoServiceImpl extends JdbcDaoImpl {

	/** ROLE_ANONYMOUS */
	private static final GrantedAuthority ROLE_ANONYMOUS = new GrantedAuthorityImpl(
			"ROLE_ANONYMOUS");

	/** ROLE_USER */
	private static final GrantedAuthority ROLE_USER = new GrantedAuthorityImpl(
			"ROLE_USER");

	/** ユーザ−マスター詳細Dao */
	private UserDetailDao userDetailDao;

	/** ユーザリソースDao */
	private UserResourceDao userResourceDao;

	/** ユーザプロファイルDao */
	private UserProfileDao userProfileDao;

	/** 無料アクティベーションDao */
	private FreeActivationDao freeActivationDao;

	/** Utility クラス */
	private BaseUtils baseUtils;

	/**
	 * ログインしようとしているユーザIDの実在チェックです。 また、権限などもロードします。
	 * 
	 * @param username ユーザID
	 * @return UserInfo ユーザ情報
	 */
	@Override
	public UserDetails loadUserByUsername(String username) {
		// Passes a null password and isLdap false, so the password and enabled flag come from the
		// stored user detail row.
		return createUserInfo(username, null, false);
	}

	/**
	 * ユーザー情報を作成。
	 * 
	 * @param username ユーザー名。
	 * @param password パスワード。
	 * @param isLdap Ldapユーザーかどうか。
	 * @return ユーザー情報。
	 * @throws AuthenticationServiceException　ログイン時にエラーが発生した場合。
	 */
	public UserInfo createUserInfo(String username, String password,
			boolean isLdap) throws AuthenticationServiceException {
		// 無料アクティベーション情報を保持するDto
		FreeActivationDto freeActivationInfo = new FreeActivationDto();
		// ユーザー情報を保持するDto
		UserDetailDto detail = new UserDetailDto();
		// ユーザーリソースに関する情報を保持するList<UserResourceDto>オブジェクト
		List<UserResourceDto> userRes = null;
		// ユーザー列情報を保持するDto
		UserProfileDto userProfile = new UserProfileDto();
		// アカウントの有効性判定
		boolean isAcount = true;
		// ライセンスの有効性判定
		boolean isLicensed = true;
		// The steps here run in order and depend on each other, since the resource lookup needs
		// the userIndex from the detail row; any exception skips the rest and lands in the catch
		// below.
		try {
			// 無料アクティベーションテーブルから情報参照
			freeActivationInfo = freeActivationDao.refer();
			String keystring = freeActivationInfo.getKeystring();
			// A null or empty key means the free period applies and the install date is checked;
			// any non-empty key skips the date check entirely.
			if (!(keystring != null && keystring.length() != 0)) {
				// 現在の日付と時間を取得します。
				Calendar now = Calendar.getInstance();
				// 軟件のインストール日時から60日
				Calendar limit = Calendar.getInstance();
				limit.setTime(freeActivationInfo.getInstalldate());
				// Example: installed 61 days ago, the limit lies one day in the past, compareTo is
				// negative and the user is marked unlicensed; installed 59 days ago, the limit is
				// still ahead and nothing changes.
				limit.add(Calendar.DATE, 60);
				// 無料期限はもう切れてしまう場合
				if (limit.compareTo(now) < 0) {
					// Alert
					isLicensed = false;
				}
			}
			// ユーザーId
			detail = userDetailDao.referUserDetailById(username);
			// ユーザIndex
			userRes = userResourceDao.referUserResource(detail.getUserIndex());
			// The profile lookup uses a key Dto holding only the user id, with an empty Dto as the
			// column argument.
			userProfile.setUserId(username);
			Condition condition = new Condition(1,
					0, new UserProfileDto(), userProfile);
			userProfile = userProfileDao.refer(null, condition);
			// 最終ログイン日時の更新
			userDetailDao.updateLastLoginDateTime(username);
			// アカウントの期限チェック
			isAcount = userDetailDao.accountDateCheck(username);

		} catch (Exception e) {
			// On failure the exception is logged and a UserInfo with an empty password, every
			// status flag false and no authorities is returned, so the login cannot pass; the
			// license and expiry exceptions below are not reached on this path.
			LogWriter.exception(e);
			// ロール
			GrantedAuthority[] auth = new GrantedAuthority[0];
			UserInfo userInfo = new UserInfo(username, "", false, false, false,
					false, auth);
			return userInfo;
		}

		// Thrown outside the try, so it reaches the caller instead of being turned into the
		// disabled UserInfo above.
		if (!isLicensed)
			throw new NotLicensedException("Not licensed.");

		// 有効データかどうか
		boolean success = true;
		// ユーザアカウントが有効かどうか
		boolean isEnabled = true;
		boolean isAccountNonExpired = true;
		boolean isCredentialsNonExpired = true;
		boolean isAccountNonLocked = true;
		// ロール
		GrantedAuthority[] authorities = new GrantedAuthority[2];
		// Every login that gets this far receives both roles; no per-user role data is read here.
		authorities[0] = ROLE_ANONYMOUS;
		authorities[1] = ROLE_USER;

		// For LDAP the password passed in is kept and the account stays enabled, because the
		// detail row's password and invalid flag are consulted only on this branch.
		if (!isLdap) {
			password = detail.getPassword();
			// Only an invalid flag of exactly "1" disables the account; any other value, including
			// null, leaves it enabled.
			isEnabled = !"1".equals(detail.getInvalidFlag());
			success = !isEnabled || detail.getUserIndex() == -1 ? false : true;
		}
		UserInfo userInfo = new UserInfo(username, password, isEnabled,
				isAccountNonExpired, isCredentialsNonExpired, isAccountNonLocked,
				authorities);
		userInfo.setUserDetail(detail);
		userInfo.setUserResource(userRes);
		userInfo.setUserProfile(userProfile);
		userInfo.setLdap(isLdap);

		// Expiry is enforced only after the UserInfo is built, and the last-login time was already
		// written in the try block, so a rejected login still records it.
		if (!isAcount)
			throw new AuthenticationServiceException("");
		return userInfo;
	}

	/**
	 * ログイン時のログ出力処理。
	 * 
	 * @param userInfo ユーザ情報
	 */
	private void outputSecurityLog(UserInfo userInfo) {
		// Builds a login security-log entry from the user through DtoUtils, using a UserDto with
		// process mode 3, and passes it to baseUtils; a ServiceException is logged and swallowed
		// so the caller continues.
		try {
			// Insert用のDto(セキュリティログ用スイッチの利用)
			UserDto dto = new UserDto();
			dto.setProcessModeFlag(3);
			DtoUtils utils = new DtoUtils(userInfo);
			SecurityLogInfo logInfo = utils.generateLogInfo(dto);
			logInfo.setDetail(DtoUtils.getLogText("login"));
			baseUtils.outputSecurityLog(logInfo);
		} catch (ServiceException e) {
			LogWriter.exception(e);
		}
	}

	/**
	 * @return userDetailDao を戻します。
	 */
	public UserDetailDao getUserDetailDao() {
		return userDetailDao;
	}

	/**
	 * @param value
	 *            を userDetailDao に設定します。
	 */
	public void setUserDetailDao(UserDetailDao value) {
		userDetailDao = value;
	}

	/**
	 * @return userResourceDao を戻します。
	 */
	public UserResourceDao getUserResourceDao() {
		return userResourceDao;
	}

	/**
	 * @param userResourceDao を userResourceDao に設定します。
	 */
	public void setUserResourceDao(UserResourceDao userResourceDao) {
		this.userResourceDao = userResourceDao;
	}

	/**
	 * @return userProfileDao を戻します。
	 */
	public UserProfileDao getUserProfileDao() {
		return userProfileDao;
	}

	/**
	 * @param userProfileDao を userProfileDao に設定します。
	 */
	public void setUserProfileDao(UserProfileDao userProfileDao) {
		this.userProfileDao = userProfileDao;
	}

	/**
	 * @return freeActivationDao を戻します。
	 */
	public FreeActivationDao getFreeActivationDao() {
		return freeActivationDao;
	}

	/**
	 * @param freeActivationDao を freeActivationDao に設定します。
	 */
	public void setFreeActivationDao(FreeActivationDao freeActivationDao) {
		this.freeActivationDao = freeActivationDao;
	}

	/**
	 * @return baseUtils を戻します。
	 */
	public BaseUtils getBaseUtils() {
		return baseUtils;
	}

	/**
	 * @param baseUtils を baseUtils に設定します。
	 */
	public void setBaseUtils(BaseUtils baseUtils) {
		this.baseUtils = baseUtils;
	}

}
