/*
 * Wraps a method call so that any Exception it throws is logged with the method signature and
 * message. A ServiceException is then rethrown to the caller. Any other exception sends the
 * current JSF request to the error page, and the call returns null.
 */
package bsp.auto.com;

import bsp.auto.com.util.LogWriter;
import bsp.auto.service.base.ServiceException;

import javax.faces.context.FacesContext;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;

/**
 * 共通処理（共通エラー処理）インターセプタ
 */
public class ErrorHandlingInterceptor implements MethodInterceptor {

	/**
	 * JSFエラー画面への遷移
	 */
	protected static final String ERROR_PAGE = "/pages/error.jsp";

	/**
	 * 共通処理（共通エラー処理）を行う。
	 * @param invocation 実行された処理
	 */
	public Object invoke(MethodInvocation invocation) throws Throwable {
		Object result = null;
		try {
			result = invocation.proceed(); 
		} catch (Exception e) {
			LogWriter.exception(e);
			// エラーメッセージをログ出力
			String methodName = invocation.getMethod().toString();
			StringBuffer errorMsg = new StringBuffer();
			errorMsg.append("ERROR MESSAGE FROM [");
			errorMsg.append(methodName);
			errorMsg.append("]: ");
			errorMsg.append(e.getMessage());
			LogWriter.error(errorMsg.toString());
			// ServiceException passes through unchanged so callers can still handle it; only other
			// exceptions reach the dispatch below.
			if (e instanceof ServiceException) {
				throw e;
			}
			// JSFエラー画面に遷移
			FacesContext fc = FacesContext.getCurrentInstance();
			// Needs a current FacesContext on this thread; after the dispatch the method returns
			// the null still held in result.
			fc.getExternalContext().dispatch(ERROR_PAGE);
		}
		return result;
	}

}
