package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.ResourceDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * Data access for resources. The register, update and delete methods take a JniStatus.
 * referResourceNJ returns an int that says whether the resource can be registered, and the caller
 * must decide on registration from that value before calling registResource.
 */
public interface ResourceDao {

	/**
	 * リソース登録画面：指定されたリソースを削除します。
	 * 
	 * @param userInfo ユーザ情報。
	 * @param resourceDto 削除対象。
	 * @return 結果。
	 * @exception ServiceException サービス固有の例外。
	 */
	public int deleteResource(UserInfo userInfo, ResourceDto resourceDto, JniStatus status) throws ServiceException;

	/**
	 * リソース編集画面、リソース情報からリソースを参照する。
	 * @param userInfo ユーザーオペレーション
	 * @param condition 検索条件
	 * @return ResourceDto
	 * @throws ServiceException サービス固有の例外。
	 */	
	public ResourceDto referResource(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * リソース登録画面、リソース情報リストからリソース一覧を参照する。
	 * @param userInfo ユーザーオペレーション
	 * @param condition 検索条件
	 * @return SearchResult
	 * @throws ServiceException サービス固有の例外。
	 */	
	public SearchResult referResourceList(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * リソースが登録可能か否かを確認する。
	 * @param userInfo ユーザーオペレーション
	 * @param resourceDto リソース情報
	 * @return
	 * @throws ServiceException サービス固有の例外。
	 */	
	public int referResourceNJ(UserInfo userInfo, ResourceDto resourceDto) throws ServiceException;

	/**
	 * リソース登録画面、新規登録時リソースを登録する。
	 * @param userInfo ユーザーオペレーション
	 * @param resourceDto 登録情報
	 * @return ResourceDto
	 * @throws ServiceException サービス固有の例外。
	 */	
	public ResourceDto registResource(UserInfo userInfo,ResourceDto resourceDto, JniStatus status) throws ServiceException;

	/**
	 * リソース登録画面、リソース編集時、リソースを更新する
	 * @param userInfo ユーザーオペレーション
	 * @param resourceDto 編集対象
	 * @return ResourceDto
	 * @throws ServiceException サービス固有の例外。
	 */	
	public ResourceDto updateResource(UserInfo userInfo,ResourceDto resourceDto, JniStatus status) throws ServiceException;
}
