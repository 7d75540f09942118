/*
 * Logs each argument of an intercepted call at debug level, rendered by reflection, then times the
 * call and logs its elapsed milliseconds and reflected result. If the call throws, the exception
 * propagates before the timing and result lines, so only the argument lines are written.
 */
package bsp.auto.com;

import bsp.auto.com.util.LogWriter;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.apache.commons.lang.builder.ReflectionToStringBuilder;
import org.springframework.util.StopWatch;

/**
 * 共通処理（ロギング）インターセプタ
 */
public class LoggingInterceptor implements MethodInterceptor {

	/**
	 * 共通ロギング処理を行う。
	 * @param invocation 実行された処理
	 */
	public Object invoke(MethodInvocation invocation) throws Throwable {
		String methodName = invocation.getMethod().toString();
		Object[] args = invocation.getArguments();
		// 引数が1件以上の場合のみログ出力
		if(args.length > 0){
			LogWriter.debug(new StringBuilder("PARAMETER LIST FOR [").append(methodName).append("] START: ").toString());
			for (int i = 0; i < args.length; i++) {
				LogWriter.debug(new StringBuilder("PARAMETER: ").append(ReflectionToStringBuilder.toString(args[i])).toString());			
			}
			LogWriter.debug(new StringBuilder("PARAMETER LIST FOR [").append(methodName).append("] END. ").toString());
		}
		StopWatch stopWatch = new StopWatch();
		stopWatch.start();
		// The stopwatch brackets only the proceed call, so the argument logging above is not
		// counted in the reported time.
		Object result = invocation.proceed();
		stopWatch.stop();
		LogWriter.debug(new StringBuilder("METHOD [").append(methodName).append("] EXECUTION TIME: ").append(stopWatch.getTotalTimeMillis()).toString());
		LogWriter.debug(new StringBuilder("METHOD [").append(methodName).append("] RESULT: ").append(ReflectionToStringBuilder.toString(result)).toString());
		return result;
	}
}
