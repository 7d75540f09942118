package bsp.auto.service.user;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.RESDetailDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;

/**
 * リソース定義参照定義・選択定義ダイアログサービスクラス
 */
public interface ResourceDefineService {
	/**
	 * [入力支援用]リソース名を取得する
	 * 
	 * @param userInfo ユーザー情報
	 * @param condition 取得リソース条件
	 * @return リソース情報DTOリスト
	 * @auto.service
	 */
	public SearchResult referResName(UserInfo userInfo,
			Condition condition) throws ServiceException ;

	/**
	 * リソースグループを取得する（該当リソースマスタ．リソース名に対するリソースグループID一覧）
	 * 
	 * @param userInfo ユーザー情報
	 * @param condition 取得条件
	 * @return リソースグループIDリスト
	 * @auto.service
	 */
	public SearchResult referSelectResGrpID(UserInfo userInfo,
			Condition condition) throws ServiceException;

	/**
	 * リソースグループを取得する（未選択のリソースグループ～リソースグループテーブルから該当リソースグループIDを取り除き、）
	 * 
	 * @param userInfo ユーザー情報
	 * @param condition 取得条件
	 * @return リソースグループIDリスト
	 * @auto.service
	 */
	public SearchResult referUnSelectResGrpID(UserInfo userInfo,
			Condition condition) throws ServiceException;

	/**
	 * リソーズ定義を更新する(リソースグループは未選択のリソース名を登録、リソースグループは選択のリソース名を削除に配置)
	 * 
	 * @param userInfo ユーザー情報
	 * @param resDetailDto リソース定義情報
	 * @param deleteList 削除データーIDリスト
	 * @param refrePage 参照画面
	 * @return リソースグループ定義情報
	 * @auto.service
	 */
	public RESDetailDto updateResDefine(UserInfo userInfo,
			ArrayList<RESDetailDto> resDetailDto,  ArrayList<String> deleteList, String refrePage) throws ServiceException;

	/**
	 * リソース情報を登録する
	 * 
	 * @param userInfo ユーザー情報
	 * @param resDetailDto リソース情報
	 * @return 結果ステータス
	 * @auto.service
	 */
	public RESDetailDto insertResourceDefine(UserInfo userInfo,
			RESDetailDto resDetailDto) throws ServiceException;

	/**
	 * リソースグループの情報を全部削除
	 * 
	 * @param userInfo ユーザー情報
	 * @param resDetailDto リソースグループ定義情報
	 * @return 結果ステータス
	 * @auto.service
	 */
	public int deleteResourceDefine(UserInfo userInfo,
			RESDetailDto resDetailDto) throws ServiceException;

	/**
	 * リソースグループの情報を全部削除
	 * 
	 * @param userInfo ユーザー情報
	 * @param resDetailDto リソースグループ定義情報
	 * @return 結果ステータス
	 * @auto.service
	 */
	public int deleteResourceDefine1(UserInfo userInfo,
			RESDetailDto resDetailDto) throws ServiceException;


	
	/**
	 * リソース定義画面用Dialog表示のリソース情報を更新する
	 * 
	 * @param userInfo ユーザー情報
	 * @param oldResDetailDto 変更前のリソース情報
	 * @param newResDetailDto 変更後のリソース情報
	 * @return リソース定義画面用Dialog表示のリソース情報
	 * @auto.service
	 */
	public RESDetailDto updateResDefineInsert(UserInfo userInfo,
			RESDetailDto oldResDetailDto, RESDetailDto newResDetailDto) throws ServiceException;
	
	/**
	 * 第二参照定義のグループIDを追加
	 * 
	 * @param userInfo ユーザー情報
	 * @param resDetailDto リソース定義画面用Dialog表示のリソース情報
	 * @return リソース定義画面用Dialog表示のリソース情報
	 * @auto.service
	 */
	public RESDetailDto insertSecondResGrp(UserInfo userInfo,
			RESDetailDto resDetailDto) throws ServiceException;
	
	/**
	 * リソース定義画面用Dialog表示のリソース情報を更新する
	 * 
	 * @param userInfo ユーザー情報
	 * @param resDetailDto 変更前のリソース情報
	 * @param newResDetailDto 変更後のリソース情報
	 * @return リソース定義画面用Dialog表示のリソース情報
	 * @auto.service
	 */
	public RESDetailDto updateSecondResGrp(UserInfo userInfo,
			RESDetailDto resDetailDto, RESDetailDto newResDetailDto) throws ServiceException;
	
	/**
	 * 第二参照定義のグループIDを削除
	 * 
	 * @param userInfo ユーザー情報
	 * @param resDetailDto リソース定義画面用Dialog表示のリソース情報
	 * @return 結果ステータス
	 * @auto.service
	 */
	public int deleteSecondResGrp(UserInfo userInfo,
			RESDetailDto resDetailDto) throws ServiceException;

	/**
	 * リソーズ定義名のマスクコードを取得する
	 * 
	 * @param userInfo ユーザー情報
	 * @param condition 取得条件
	 * @return マスクコード
	 * @auto.service
	 */
	public String referExecMask(UserInfo userInfo, Condition condition)
			throws ServiceException ;
	/**
	 * AgentInfoImplでキャッシュに保存される履歴をリセット
	 * 
	 * @param userId ユーザID
	 * @throws ServiceException サービス例外
	 * @auto.service
	 */
	public void resetUserResource(int userId) throws ServiceException;

}
