/*
 * Returns the UserInfo for the current Acegi security context. It gives an empty UserInfo when the
 * user is not authenticated, and the principal itself when it already is a UserInfo. Otherwise it
 * builds one through the injected UserInfoServiceImpl from the principal's name and password.
 */
package bsp.auto.com.authority;

import org.acegisecurity.Authentication;
import org.acegisecurity.context.SecurityContext;
import org.acegisecurity.context.SecurityContextHolder;
import org.acegisecurity.userdetails.UserDetails;

/**
 * ユーザ検証処理<BR>
 * 認証されたユーザのデータを取得し、UserInfoオブジェクトを生成し返す。<br>
 */
public class UserHelper {
	
	private UserInfoServiceImpl userInfoService;
	public void setLoading(String loading) {
		this.loading = loading;
	}
	public String getLoading() {
		return loading;
	}
	private String loading = "0";
	
	/**
	 * 現在ログインしているユーザのユーザ情報を返す。<BR>
	 * @return UserInfo ユーザ情報
	 */
	public UserInfo getCurrentUserInfo(){
		/*
		 * 認証用のクラスからユーザ認証情報を読み出す。
		 */
		SecurityContext sc = SecurityContextHolder.getContext();
		// The context must hold an Authentication whose principal is a UserDetails; otherwise the
		// calls and cast below throw.
		Authentication authentication = sc.getAuthentication();
		
		// 該当ユーザが認証されていない場合は空のユーザ情報を返す
		if (!authentication.isAuthenticated()) {// 認証されていないとき
			return new UserInfo();
		}
		
		UserDetails principal = (UserDetails) authentication.getPrincipal();
		UserInfo userInfo;

		// プリンシパルが既にUserInfoであれば、そのインスタンスを返す
		if (principal instanceof UserInfo) {//UserInfoであれば
			userInfo = (UserInfo) principal;

		} else {
			// UserInfoでなければ、プリンシパルの認証情報から新しいUserInfoを生成する
			String username = principal.getUsername();
			String password = principal.getPassword();
			// loading is reset to "0" before each rebuild; it is a plain instance field shared by
			// every caller of this helper.
			loading="0"; 
			userInfo = userInfoService.createUserInfo(username, password, true);
		}
		
		return userInfo;
	}

	/**
	 * ユーザ情報サービスの設定処理。<BR>
	 * @param userInfoService 提供ユーザ情報サービス
	 */
	public void setUserInfoService(UserInfoServiceImpl userInfoService) {
		this.userInfoService = userInfoService;
	}

	
	/**
	 * ユーザ情報サービスの取得処理。<BR>
	 * @return userInfoService 提供ユーザ情報サービス
	 */
	public UserInfoServiceImpl getUserInfoService() {
		return userInfoService;
	}

}
