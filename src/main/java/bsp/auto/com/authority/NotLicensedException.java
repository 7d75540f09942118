/*
 * Authentication failure for an ID that is registered but has no license; it carries only a
 * message.
 */
package bsp.auto.com.authority;

import org.acegisecurity.AuthenticationException;

/** IDは登録されたが、ライセンスがないエラーの時に使うエラー・クラス
 */
public class NotLicensedException extends AuthenticationException {
		
	public NotLicensedException(String msg) {
		super(msg);
	}

}
