package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.service.base.ServiceException;

import java.util.List;

/**
 * Data access for user column settings. update and reset return the column list as it stands after
 * the change, so callers can redraw the screen without a second query. update applies the one
 * isShow flag to every entry in the list.
 */
public interface UserColumnInfoDao {

	/**
	 * ユーザのカラムの情報をデータベースより取得する。
	 * 
	 * @param userInfo ユーザ情報。
	 * @param ucid 条件。
	 * @return ユーザのカラムの情報。
	 * @exception ServiceException サービス固有の例外。
	 */
	public List<UserColumnInfoDto> refer(UserInfo userInfo, UserColumnInfoDto ucid) throws ServiceException;

	/**
	 * すべてのカラムの情報をデータベースより取得する。
	 * 
	 * @param userInfo ユーザ情報。
	 * @param ucid 条件。
	 * @return ユーザのカラムの情報。
	 * @exception ServiceException サービス固有の例外。
	 */
	public List<UserColumnInfoDto> referExist(UserInfo userInfo, UserColumnInfoDto ucid) throws ServiceException;
	
	/**
	 * ユーザカラム表示画面・カラム情報をデータベースより更新する。
	 * 
	 * @param userInfo ユーザ情報。
	 * @param ucid 更新対象。
	 * @param isShow 表示フラグ。
	 * @return ユーザのカラムの情報。
	 * @exception ServiceException サービス固有の例外。
	 */
	public List<UserColumnInfoDto> update(UserInfo userInfo, List<UserColumnInfoDto> ucid, boolean isShow) throws ServiceException;
	
	/**
	 * ユーザカラム表示画面・カラム情報をデータベースより削除する。
	 * 
	 * @param userInfo ユーザ情報。
	 * @param ucid 条件。
	 * @return ユーザのカラムの情報。
	 * @exception ServiceException サービス固有の例外。
	 */
	public List<UserColumnInfoDto> reset(UserInfo userInfo, UserColumnInfoDto ucid) throws ServiceException;
	
	/**
	 * 表示するカラム情報をデータベースより取得する。
	 * 
	 * @param userInfo ユーザ情報。
	 * @param tableId テーブルID。
	 * @return ユーザカラム情報。
	 * @exception ServiceException サービス固有の例外。
	 */
	public List<UserColumnInfoDto> referVisibleColumnList(UserInfo userInfo, String tableId) throws ServiceException;
	
}
