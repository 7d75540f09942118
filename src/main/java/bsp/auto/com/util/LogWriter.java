/*
 * Writes application log messages at several levels through a single log4j logger. Before logging,
 * it copies the current JSF request's session user name and client IP address into log4j's MDC so
 * a layout can print them. Every level method calls setMDC before it logs. methodStart and
 * methodEnd instead read their caller's class and method name from the stack trace and log an INFO
 * line without touching the MDC.
 */
package bsp.auto.com.util;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.apache.log4j.MDC;

/**
 * <p>
 * ロガー ユーティリティ
 *
 */

public class LogWriter {

	/**
	 * ロガー
	 * logに出力されるクラス名や行数はこのクラスのものになってしまうため、
	 * 呼び出し元のクラスをlogに出すための対応が必要に。。。
	 */
	protected static Logger logger = Logger.getLogger(LogWriter.class);

	/**
	 * 【VERBOSE】実行トレースログを出力する。
	 * 
	 * @param message ログに書き込むメッセージ
	 */
	public static void trace(String message) {

		// Done before logging so the user and address the layout prints belong to the current
		// request.
		setMDC();
		logger.trace(message);
	}

	/**
	 * 【DEBUG】デバッグログを出力する。
	 * 
	 * @param message ログに書き込むメッセージ
	 */
	public static void debug(String message) {

		setMDC();
		logger.debug(message);
	}

	/**
	 * 【INFO】運用記録ログを出力する。
	 * 
	 * @param message ログに書き込むメッセージ
	 */
	public static void info(String message) {

		setMDC();
		logger.info(message);
	}

	/**
	 * 【ERROR】エラーログを出力する。
	 * 
	 * @param message ログに書き込むメッセージ
	 */
	public static void error(String message) {

		setMDC();
		logger.error(message);
	}

	/**
	 * 【EXCEPTION】例外ログを出力する。
	 * 
	 * @param e ログに書き込む例外(Exception)
	 */
	public static void exception(Throwable e) {
		setMDC();
		// Passing the throwable as the second argument makes log4j write its stack trace; the
		// event is logged at INFO level.
		logger.info(e.getMessage(), e);
	}

	/**
	 * ログ出力毎にMDC(Mapped Diagnostic Context)にユーザIDとIPアドレスを格納する。
	 */
	private static void setMDC() {

		// 現在のFacesContextを取得します。
		FacesContext facesContext=FacesContext.getCurrentInstance();

		
		// Outside a JSF request there is no FacesContext, so the MDC is left as it was and may
		// still hold values from an earlier request on the same thread.
		if ( facesContext != null ) {
			
			// 外部コンテキスト（サーブレットコンテキストまたはポートレットコンテキスト）を取得します。
			ExternalContext extContext = facesContext.getExternalContext();

			// サーブレットリクエストを取得します。
			HttpServletRequest request = (HttpServletRequest)extContext.getRequest();

			// MDCにユーザIDを格納
			Object userId = extContext.getSessionMap().get("ACEGI_SECURITY_LAST_USERNAME");
			if (userId != null) {
				MDC.put("userId", userId);
			} else {
				// Removing the key keeps a user ID left by an earlier request on this thread from
				// appearing on a request that has no user.
				MDC.remove("userId");
			}

			// MDCにIPアドレスを格納
			MDC.put("ipAddr", request.getRemoteAddr());
		}
	}
	
	
    /**
     * <p>メソッドの開始をINFOログに出力する</p>
     *
     */
     public static void methodStart(){
    	
         // Index 0 is getStackTrace itself and index 1 is this method, so index 2 is the method
         // that called methodStart.
         StackTraceElement ste = Thread.currentThread().getStackTrace()[2];
         String className = ste.getClassName();
         String methodName = ste.getMethodName();
         String method = className + "." + methodName + "() [Start]";
         logger.info(method);
     }

     /**
      * <p>メソッドの終了をINFOログに出力する</p>
      *
      */
     public static void methodEnd(){
         StackTraceElement ste = Thread.currentThread().getStackTrace()[2];
         String className = ste.getClassName();
         String methodName = ste.getMethodName();
         String method = className + "." + methodName + "() [ End ]";
         logger.info(method);
     }
}
