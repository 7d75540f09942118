/*
 * Keeps its own copy of the maximum session count beside the one passed to the Acegi superclass.
 * getMaximumSessions therefore returns the last value set, or 0 before any set.
 */
package bsp.auto.com.authority;

import org.acegisecurity.concurrent.ConcurrentSessionControllerImpl;

/**
 * 同一ユーザー重複ログイン管理クラス。
 */
public class AutoSessionController extends ConcurrentSessionControllerImpl {

	/* 最大セッション数。 */
	private int maxSession;
 	
	/** 
	 * 最大セッション数を返す。 
	 */ 
	public int getMaximumSessions() {
		return maxSession;
	}
 	
	/** 
	 * 最大セッション数を設定する。 
	 */ 
	@Override
	public void setMaximumSessions(int maximumSessions) {
		this.maxSession = maximumSessions;
		super.setMaximumSessions(maximumSessions);
	}
}
