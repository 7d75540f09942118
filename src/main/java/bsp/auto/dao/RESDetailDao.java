package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.RESDetailDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * Data access for resource definitions. None of these methods takes a JniStatus. updateResDefine
 * takes the old and the new DTO so the row can be found by its previous key. referSelectResGrpID
 * and referUnSelectResGrpID take the same Condition and split the resource groups into selected
 * and unselected.
 */
public interface RESDetailDao {
	/**
	 * リソース登録画面：CalendarIDリストを取得する。
	 * @param userInfo ユーザップクション
	 * @param condition 検索条件
	 * @return
	 * @throws ServiceException
	 */
	public SearchResult referResName(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * リソース登録画面:リソース定義を登録する。
	 * @param userInfo
	 * @param dto
	 * @throws ServiceException
	 */
	public RESDetailDto insertResourceDefine(UserInfo userInfo,RESDetailDto dto) throws ServiceException;

	/**
	 * リソース編集画面：リソース定義を削除する。
	 * @param userInfo ユーザーオペレーション
	 * @param dto
	 * @exception ServiceException サービス固有の例外。
	 */
	public int deleteResourceDefine(UserInfo userInfo, RESDetailDto dto) throws ServiceException;
	
	/**
	 * リソース編集画面：リソース定義を更新する。
	 * @param userInfo ユーザーオペレーション
	 * @param dto
	 * @param newdto
	 * @exception ServiceException サービス固有の例外。
	 */
	public RESDetailDto updateResDefine(UserInfo userInfo,RESDetailDto dto, RESDetailDto newdto) throws ServiceException;
	
	/**
	 * リソース編集画面、リソース情報リストからリソース定義を参照する。
	 * @param userInfo
	 * @param condition
	 * @return
	 * @throws ServiceException
	 */
	public RESDetailDto referResNameByKey(UserInfo userInfo, Condition condition) throws ServiceException;
	
	/**
	 * リソース定義画面：条件に応じてリソース定義を取得します。。
	 * 
	 * @param userInfo ユーザ情報。
	 * @param condition 条件。
	 * @return リソース定義。
	 * @exception ServiceException サービス固有の例外。
	 */
	public SearchResult referSelectResGrpID(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * リソース定義画面：条件に応じてリソース定義を取得します。。
	 * @param userInfo ユーザ情報。
	 * @param condition 条件。
	 * @return リソース定義。
	 * @exception ServiceException サービス固有の例外。
	 */
	public SearchResult referUnSelectResGrpID(UserInfo userInfo, Condition condition) throws ServiceException;

}
