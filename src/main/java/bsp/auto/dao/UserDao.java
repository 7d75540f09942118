package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.UserDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * ユーザ設定情報のデータアクセスオブジェクトです。
 */
public interface UserDao {

	/**
	 * ｢IPノード」取得。
	 * @param userInfo ユーザーオペレーション
	 * @param userDto 条件。
	 * @return UserDto。
	 * @exception ServiceException サービス固有の例外。
	 */
	public UserDto refer(UserInfo userInfo, UserDto userDto)	throws ServiceException;
	
	/**
	 * ユーザーオペレーション管理画面 ユーザ一覧取得
	 * 
	 * @param userInfo
	 * @param condition
	 * @throws ServiceException サービス固有の例外。
	 */
	public SearchResult referList(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * ｢IPノード」更新。
	 * @param userInfo ユーザーオペレーション
	 * @param userDto 更新対象。
	 * @return UserDto。
	 * @exception ServiceException サービス固有の例外。
	 */
	public UserDto update(UserInfo userInfo, UserDto userDto)	throws ServiceException;

	/**
	 * ESモニター画面からのユーザ情報取得
	 * 
	 * @param userInfo
	 * @param condition
	 * @throws ServiceException サービス固有の例外。
	 */
	public SearchResult referMonitor(UserInfo userInfo, Condition condition)throws ServiceException;


}
