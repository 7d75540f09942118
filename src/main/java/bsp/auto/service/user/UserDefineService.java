package bsp.auto.service.user;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.UserDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * ユーザ定義サービスクラス
 */
public interface UserDefineService {

	/**
	 * ユーザリストの一覧情報を取得します。
	 * 
	 * @param userInfo ユーザー情報
	 * @param userDto ユーザ画面用DTO
	 * @param condition 問い合わせ条件
	 * @param checkAuth 権限確認要否
	 * @return ユーザ一覧情報のDTOリスト
	 * @auto.service
	 */
	public SearchResult referUserDefineList(UserInfo userInfo,
			UserDto userDto, Condition condition,
			boolean checkAuth) throws ServiceException;

	/**
	 * ユーザ詳細情報を取得します
	 * 
	 * @param userInfo ユーザー情報
	 * @param condition 問い合わせ条件
	 * @return ユーザ詳細情報
	 * @auto.service
	 */
	public UserDto referUserDetailInfo(UserInfo userInfo,
			Condition condition) throws ServiceException;

	/**
	 * ユーザ情報の登録を行う。
	 * 
	 * @param userInfo ユーザー情報
	 * @param userDto 登録データ
	 * @return ユーザ情報
	 * @auto.service
	 */
	public UserDto registUserInfo(UserInfo userInfo,
			UserDto userDto) throws ServiceException;

	/**
	 * ユーザ情報の更新を行う。
	 * 
	 * @param userInfo ユーザー情報
	 * @param oldDto 変更前のデータ
	 * @param newDto 変更後のデータ
	 * @param keyDto 主キーデータ
	 * @return 更新したデータ
	 * @auto.service
	 */
	public UserDto updateUserInfo(UserInfo userInfo,
			UserDto oldDto, UserDto newDto, UserDto keyDto)
			throws ServiceException;

	/**
	 * ユーザ情報の削除を行う。
	 * 
	 * @param userInfo ユーザー情報
	 * @param deleteDto 削除対象データ
	 * @auto.service
	 */
	public void deleteUserInfo(UserInfo userInfo, UserDto deleteDto)
			throws ServiceException;
}
