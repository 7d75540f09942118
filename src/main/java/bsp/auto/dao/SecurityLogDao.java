package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.SecurityLogDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * セキュリティログデータアクセスオブジェクトです。
 */
public interface SecurityLogDao {

	/**
	 * セキュリティログバックアップ。
	 * 
	 * @param userInfo ユーザ情報
	 * @param jniStatus JNIコンテキスト。
	 * @param dto セキュリティログアーカイブ。
	 * @exception ServiceException サービス固有の例外。
	 */
	public void archive(UserInfo userInfo, JniStatus jniStatus, SecurityLogDto dto) throws ServiceException;

	/**
	 * セキュリティログ削除。
	 * 
	 * @param userInfo ユーザ情報
	 * @param jniStatus JNIコンテキスト。
	 * @param dto セキュリティログアーカイブ。
	 * @return 結果。
	 * @exception ServiceException サービス固有の例外。
	 */
	public int delete(UserInfo userInfo, JniStatus jniStatus, SecurityLogDto dto) throws ServiceException;

	/**
	 * セキュリティログ取得。
	 * 
	 * @param userInfo ユーザ情報
	 * @param condition 取得条件。
	 * @return 取得結果。
	 * @exception ServiceException サービス固有の例外。
	 */
	public SearchResult referList(UserInfo userInfo, Condition condition) throws ServiceException;
}
