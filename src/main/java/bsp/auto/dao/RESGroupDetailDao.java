package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.RESGRPDetailDto;
import bsp.auto.dto.RESGRPDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * Data access for the RESGRPD detail table and the RESGRP table. Each table has its own refer,
 * insert, update and delete methods, and the two update methods take the old and new DTOs. None of
 * the methods takes a JniStatus. referResGroupID, referResGroupID1 and referResGroupID2 all read
 * RESGRPD but serve different screens, so they may apply different conditions; pick the one that
 * matches the calling screen.
 */
public interface RESGroupDetailDao {
	/**
	 * リソースグループ定義登録画面、リソースグループ定義リストからリソースグループを参照する。
	 * @param userInfo ユーザーオペレーション
	 * @param condition
	 * @exception ServiceException サービス固有の例外。
	 */
	public SearchResult referResGroupDefine(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * リソースグループ定義画面、リソースグループ定義登録:テーブルRESGRPDを参照する。
	 * @param userInfo ユーザーオペレーション
	 * @param condition
	 * @exception ServiceException サービス固有の例外。
	 */
	public RESGRPDetailDto referResGroupID(UserInfo userInfo, Condition condition) throws ServiceException;
	
	/**
	 * リソースグループ定義編集：テーブルRESGRPDを参照する。
	 * @param userInfo
	 * @param condition
	 * @return
	 * @throws ServiceException
	 */
	public RESGRPDetailDto referResGroupID1(UserInfo userInfo, Condition condition) throws ServiceException;
	
	/**
	 * リソースグループ定義一括登録画面、リソースグループ定義削除、CSV出力:テーブルRESGRPDを参照する。
	 * @param userInfo ユーザーオペレーション
	 * @param condition
	 * @exception ServiceException サービス固有の例外。
	 */
	public RESGRPDetailDto referResGroupID2(UserInfo userInfo, Condition condition) throws ServiceException;
	
	/**
	 * リソースグループ定義画面：リソースグループ定義を登録する。
	 * @param userInfo ユーザーオペレーション
	 * @param dto
	 * @exception ServiceException サービス固有の例外。
	 */
	public RESGRPDetailDto insertResourceGroupDefine(UserInfo userInfo,RESGRPDetailDto dto) throws ServiceException;
	
	/**
	 * リソースグループ定義編集画面：リソースグループ定義を更新する。
	 * @param userInfo ユーザーオペレーション
	 * @param dto
	 * @param newdto
	 * @exception ServiceException サービス固有の例外。
	 */
	public RESGRPDetailDto updateResGroupDefine(UserInfo userInfo,RESGRPDetailDto dto, RESGRPDetailDto newdto) throws ServiceException;
	
	/**
	 * リソースグループ定義画面：リソースグループ定義を削除する。
	 * @param userInfo ユーザーオペレーション
	 * @param dto
	 * @exception ServiceException サービス固有の例外。
	 */
	public int deleteResourceGroupDefine(UserInfo userInfo, RESGRPDetailDto dto) throws ServiceException;
	
	/**
	 * リソースグループパラメータ画面、リソースグループ定義ダイアログボックスからリソースグループを参照する。
	 * @param userInfo
	 * @param condition
	 * @return
	 * @throws ServiceException
	 */
	public RESGRPDto referResGrpID(UserInfo userInfo, Condition condition) throws ServiceException;
	
	/**
	 * リソースグループ定義編集画面：テーブルRESGRPを更新する。
	 * @param userInfo
	 * @param dto
	 * @param newdto
	 * @return
	 * @throws ServiceException
	 */
	public RESGRPDto updateResGrp(UserInfo userInfo, RESGRPDto dto, RESGRPDto newdto) throws ServiceException;
	
	/**
	 * リソースグループ定義画面、リソースグループ定義登録画面：テーブルRESGRPを登録する。
	 * @param userInfo
	 * @param resgrpDto
	 * @return
	 * @throws ServiceException
	 */
	public RESGRPDto insertResGrp(UserInfo userInfo,RESGRPDto resgrpDto) throws ServiceException;
	
	/**
	 * リソースグループ定義画面、リソースグループ定義編集画面、リソースグループ定義登録画面、ネットワーク登録、編集画面に紐づいている場合、
	 * テーブルRESGRPを削除する。↑ここに使われている可能性ある
	 * @param userInfo
	 * @param dto
	 * @return
	 * @throws ServiceException
	 */
	public int deleteResGrp(UserInfo userInfo, RESGRPDto dto) throws ServiceException;
}
