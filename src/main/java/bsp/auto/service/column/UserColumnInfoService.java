package bsp.auto.service.column;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.service.base.ServiceException;

import java.util.List;

/**
 * ＜概要＞ユーザー一覧項目表示順のServiceインターフェース。
 *
 */
public interface UserColumnInfoService {

	/**
	 * ユーザー一覧項目表示順情報を検索して、対象の結果を返します。
	 *
	 * @param userInfo ユーザー情報
	 * @param keyInfoDto 検索条件Dto
	 * @return 対象データの取得Dtoのリスト
	 * @throws ServiceException
	 */
	List<UserColumnInfoDto> refer(UserInfo userInfo, UserColumnInfoDto keyInfoDto) throws ServiceException;

	/**
	 * ユーザー一覧項目表示順のリストを登録あるいは更新します。
	 *
	 * @param newDtoList 登録する対象のDtoリスト
	 * @param oldDtoList 登録/更新しないDtoリスト
	 * @param updDate 排他用の更新日付
	 * @param updTime 排他用の更新時刻
	 * @return 登録/更新した結果
	 * @throws ServiceException
	 */
	List<UserColumnInfoDto> update(UserInfo userInfo, List<UserColumnInfoDto> newDtoList,List<UserColumnInfoDto> oldDtoList,
																			String updDate, String updTime) throws
																						ServiceException;

	/**
	 * ユーザー一覧項目表示順リストをリセットして、リセットした対象の結果を返します。
	 *
	 * @param keyInfoDto リセットする対象Dto
	 * @return リセットした対象Dtoのリスト
	 * @throws ServiceException
	 */
	List<UserColumnInfoDto> reset(UserInfo userInfo, UserColumnInfoDto keyInfoDto) throws
																					ServiceException;

	/**
	 * 表示している項目リストを検索します。
	 *
	 * @param tableId テーブルＩＤ
	 * @return 表示している項目Dtoのリスト
	 * @throws ServiceException
	 */
	List<UserColumnInfoDto> referVisibleColumnList(UserInfo userInfo, String tableId) throws
																					ServiceException;
}
