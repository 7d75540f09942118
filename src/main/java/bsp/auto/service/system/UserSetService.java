package bsp.auto.service.system;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.UserProfileDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * ユーザ情報設定サービスインターフェース
 */
public interface UserSetService {
	/**
	 * ユーザ情報設定を取得します。
	 * 
	 * @param userInfo ユーザーの情報
	 * @param condition 取得条件
	 * @return ユーザ情報の情報DTO
	 * @auto.service
	 */
	public UserProfileDto refer(UserInfo userInfo, Condition condition)
	throws ServiceException;

	/**
	 * [一覧表示用]ユーザ情報設定リストを取得します。
	 * 
	 * @param userInfo ユーザーの情報
	 * @param condition 取得条件
	 * @return ユーザ情報の情報DTO
	 * @auto.service
	 */
	public SearchResult referList(UserInfo userInfo, Condition condition)
	throws ServiceException;

	/**
	 * [一覧表示(入力支援)用]ユーザ情報設定リストを取得します。
	 * 
	 * @param userInfo ユーザーの情報
	 * @param condition 取得条件
	 * @return ユーザ情報の情報DTO
	 * @auto.service
	 */
	public SearchResult referWatchList(UserInfo userInfo,
			Condition condition) throws ServiceException;

	/**
	 * ユーザ情報設定を更新します。
	 * 
	 * @param userInfo ユーザーの情報
	 * @param updateDto 変更したユーザ情報DTO
	 * @return 更新したユーザ情報DTO
	 * @auto.service
	 */
	public UserProfileDto update(UserInfo userInfo, UserProfileDto updateDto)
			throws ServiceException;
}
