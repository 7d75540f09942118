/*
 * Extends Acegi form login to write a security log entry on each success and failure before the
 * superclass handling runs. Success marks the session with isJustAfterLoggedIn and logs the
 * authenticated UserInfo. Failure builds a placeholder UserInfo from the submitted j_username, so
 * the failed attempt is logged under that ID. Both paths log through the injected BaseUtils.
 */
package bsp.auto.com.authority;

import bsp.auto.com.util.BaseUtils;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dto.UserDto;
import bsp.auto.service.base.ServiceException;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.acegisecurity.Authentication;
import org.acegisecurity.AuthenticationException;
import org.acegisecurity.GrantedAuthority;
import org.acegisecurity.GrantedAuthorityImpl;
import org.acegisecurity.ui.webapp.AuthenticationProcessingFilter;

/**
 * LoginHandlerクラス<BR>
 * ログイン処理を行う。
 *<p>
 */
public class LoginHandler extends AuthenticationProcessingFilter {

	/**
	 * Injected through setBaseUtils; it must be set before any authentication event, since
	 * outputSecurityLog calls it directly.
	 */
	private BaseUtils baseUtils;

	/**
	 * 認証成功時の処理。
	 * @param request リクエスト
	 * @param response レスポンス
	 * @param authentication 認証情報
	 * @exception IOException
	 */
	@Override
	protected void onSuccessfulAuthentication(
			HttpServletRequest request,
			HttpServletResponse response,
			Authentication authentication) throws IOException {

		Object principal = authentication.getPrincipal();
		// For any other principal type the method returns without logging and without calling the
		// superclass, so the superclass success handling is skipped too.
		if (!(principal instanceof UserInfo)) {
			return;
		}
		HttpSession session = request.getSession();
		 
		session.setAttribute("isJustAfterLoggedIn","true");
		UserInfo userInfo = (UserInfo) principal;
		
		// セキュリティログに書き込む
		outputSecurityLog(userInfo, "LOGIN.SUCCESS");
		
		super.onSuccessfulAuthentication(request, response, authentication);
	}

	/**
	 * 認証失敗時の処理。
	 * @param request リクエスト
	 * @param response レスポンス
	 * @param failed 認証エラー例外
	 * @exception IOException
	 */
	@Override
	protected void onUnsuccessfulAuthentication(HttpServletRequest request,
			HttpServletResponse response, AuthenticationException failed)
			throws IOException {

		boolean isEnabled = true;
		boolean isAccountNonExpired = true;
		boolean isCredentialsNonExpired = true;
		boolean isAccountNonLocked = true;

		String strUserID = request.getParameter("j_username");
		if (strUserID == null) {
			// When the request has no j_username parameter, a fixed text stands in as the ID in
			// the log.
			strUserID = "No　UserID";
		}
		GrantedAuthority[] authorities = {
				new GrantedAuthorityImpl("ROLE_ANONYMOUS"),	// 匿名ユーザにパーミッションを与える
				new GrantedAuthorityImpl("ROLE_USER") }; // 一般ユーザにパーミッションを与える
		// Empty password and all account flags true; this object only carries the submitted ID
		// into the security log.
		UserInfo userInfo = 
			new UserInfo(
					strUserID,
					"",
					isEnabled,isAccountNonExpired,isCredentialsNonExpired,isAccountNonLocked,
					authorities
			);
		userInfo.getUserDetail().setUserId(strUserID);
		outputSecurityLog(userInfo, "LOGIN.FAILED");

		super.onUnsuccessfulAuthentication(request, response,failed);
	}

	// セキュリティログに書き込む
	private void outputSecurityLog(UserInfo userInfo, String strMsgKey) {
		// Only ServiceException is caught and logged, so a logging failure of that kind does not
		// stop the superclass handling that follows.
		try {
			UserDto dto = new UserDto();
			dto.setProcessModeFlag(3);
			SecurityLogInfo logInfo = (new DtoUtils(userInfo)).generateLogInfo(dto);
			logInfo.setDetail(DtoUtils.getLogText(strMsgKey));
			baseUtils.outputSecurityLog(logInfo);
		} catch (ServiceException e) {
			// 例外処理
			LogWriter.exception(e);
		} 
	}

	public BaseUtils getBaseUtils() {
		return baseUtils;
	}

	public void setBaseUtils(BaseUtils baseUtils) {
		this.baseUtils = baseUtils;
	}
	
}
