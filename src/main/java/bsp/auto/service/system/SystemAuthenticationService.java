package bsp.auto.service.system;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.UserDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.util.List;

/**
 * システム設定サービスインターフェース
 */
public interface SystemAuthenticationService {

	/**
	 * ユーザ（担当者）情報を取得します。
	 * 
	 * @param userInfo ユーザー情報
	 * @param referDto 担当者情報DTO
	 * @return 担当者情報DTO
	 * @auto.service
	 */
	public UserDto refer(UserInfo userInfo, UserDto referDto)
			throws ServiceException;

	/**
	 * ユーザ（担当者）リストを取得します。
	 * 
	 * @param userInfo ユーザー情報
	 * @param condition 取得条件
	 * @return 担当者情報DTOリスト
	 * @auto.service
	 */
	public List<UserDto> referList(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * ユーザ（担当者）を更新します。
	 * 
	 * @param userInfo ユーザー情報
	 * @param updateData 更新対象オブジェクト
	 * @return 更新した担当者DTO
	 * @auto.service
	 */
	public UserDto update(UserInfo userInfo, UserDto updateData)
			throws ServiceException;

	/**
	 * [入力支援用]ユーザリストの一覧情報を取得します。
	 * 
	 * @param userInfo ユーザー情報
	 * @param condition 取得条件
	 * @return 担当者情報DTOリスト
	 * @auto.service
	 */
	public SearchResult referMonitor(UserInfo userInfo, Condition condition)
			throws ServiceException;
}
