/*
 * On logout, writes a security log entry with the "logout" text when the principal is a UserInfo,
 * building the log record the same way the login handler does. A null authentication, as after
 * session expiry, or any other principal type writes nothing.
 */
package bsp.auto.com.authority;

import bsp.auto.com.util.BaseUtils;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dto.UserDto;
import bsp.auto.service.base.ServiceException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.acegisecurity.Authentication;

/**
 * LogoutHandlerクラス<BR>
 * ログアウト処理を行う。
 *<p>
 */
public class LogoutHandler implements org.acegisecurity.ui.logout.LogoutHandler {

	private BaseUtils baseUtils;
	
	/**
	 * ログアウト処理。
	 * @param request リクエスト
	 * @param response レスポンス
	 * @param authentication 認証情報
	 */
	public void logout(HttpServletRequest request, HttpServletResponse response, Authentication authentication) {
		
		// 未認証（セッション切れ等）の場合は何もしない
		if (authentication == null) {
			return;
		}
		Object principal = authentication.getPrincipal();
		if (!(principal instanceof UserInfo)) {
			return;
		}
		UserInfo userInfo = (UserInfo) principal;
		outputSecurityLog (userInfo);
		return;
	}
	
	// セキュリティログに書き込む
	private void outputSecurityLog (UserInfo userInfo) {
		// A ServiceException is logged and swallowed so logout still proceeds; baseUtils must
		// already have been injected.
		try {
			UserDto dto = new UserDto();
			dto.setProcessModeFlag(3);
			SecurityLogInfo logInfo = (new DtoUtils(userInfo)).generateLogInfo(dto);
			logInfo.setDetail(DtoUtils.getLogText("logout"));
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
