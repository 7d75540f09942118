package bsp.auto.service.user;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.RESGRPDetailDto;
import bsp.auto.dto.RESGRPDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;

/**
 * リソースグループ定義ダイアログサービスクラス
 */
public interface ResourceGroupDefineService {
	
	/**
	 * リソースグループ情報を取得する
	 * 
	 * @param userInfo ユーザー情報
	 * @param condition 取得条件
	 * @return リソースグループDTO一覧
	 * @auto.service
	 */
	public SearchResult referResGroupDefine(UserInfo userInfo,
			Condition condition) throws ServiceException ;
	/**
	 * リソースグループ情報を取得する(入力支援用)
	 * 
	 * @param userInfo ユーザー情報
	 * @param condition 取得条件
	 * @return リソースグループDTO一覧
	 * @auto.service
	 */
	public SearchResult referResGroupDefineInsert(UserInfo userInfo,
			Condition condition) throws ServiceException;
	
	/**
	 * リソースグループIDが存在するかチェックする(入力支援用)
	 * 参照画面、第二参照定義画面で利用する
	 * 
	 * @param userInfo ユーザー情報
	 * @param resGrpDetailDto リソースグループID
	 * @param condition 取得条件
	 * @return リソースグループCMD
	 * @auto.service
	 */
	public RESGRPDetailDto referResGroupID(UserInfo userInfo, RESGRPDetailDto resGrpDetailDto,
			Condition condition) throws ServiceException;

	/**
	 * リソースグループを定義する
	 * 
	 * @param userInfo ユーザー情報
	 * @param resGrpDetailDto リソースグループ定義に登録するパラメータ
	 * @return 結果ステータス
	 * @auto.service
	 */
	public RESGRPDetailDto updateResGroupDefine(UserInfo userInfo,
			RESGRPDetailDto resGrpDetailDto) throws ServiceException;
	
	/**
	 * リソースグループを定義する(入力支援用)
	 * 
	 * @param userInfo ユーザー情報
	 * @param resGrpDetailDto リソースグループ定義に登録するパラメータ
	 * @return 結果ステータス
	 * @auto.service
	 */
	public RESGRPDetailDto updateResGroupDefineInsert(UserInfo userInfo,
			RESGRPDetailDto resGrpDetailDto) throws ServiceException;
	
	/**
	 * リソースグループを修正する
	 * 
	 * @param userInfo ユーザー情報
	 * @param resGrpDtoList リソースグループ定義情報
	 * @return 結果ステータス
	 * @auto.service
	 */
	public RESGRPDto updateResGrp(UserInfo userInfo,
			ArrayList<RESGRPDto> resGrpDtoList) throws ServiceException;
	
	/**
	 * リソースグループを修正する(dialog表示用画面)
	 * 
	 * @param userInfo ユーザー情報
	 * @param resGrpDto リソースグループ定義情報
	 * @return 結果ステータス
	 * @auto.service
	 */
	public RESGRPDto updateResGrpInsert(UserInfo userInfo,
			RESGRPDto resGrpDto) throws ServiceException;
	
	/**
	 * リソースグループを定義する
	 * 
	 * @param userInfo ユーザー情報
	 * @param resourceGroupDefine リソースグループ定義
	 * @return リソースグループ定義
	 * @auto.service
	 */
	public RESGRPDetailDto insertResourceGroupDefine(UserInfo userInfo,
			RESGRPDetailDto resourceGroupDefine) throws ServiceException;

	/**
	 * 第二参照定義のグループIDを追加
	 * 
	 * @param userInfo ユーザー情報
	 * @param resGrpDto リソースグループ定義情報
	 * @return 結果ステータス
	 * @auto.service
	 */
	public RESGRPDto insertSecondResGrp(UserInfo userInfo,
			RESGRPDto resGrpDto) throws ServiceException;
	
	/**
	 * 第二参照定義のグループIDを削除
	 * 
	 * @param userInfo ユーザー情報
	 * @param resGrpDto リソースグループ定義情報
	 * @return 結果ステータス
	 * @auto.service
	 */
	public int deleteSecondResGrp(UserInfo userInfo,
			RESGRPDto resGrpDto) throws ServiceException;
	
	/**
	 * リソースグループ情報を修正する
	 * 
	 * @param userInfo ユーザー情報
	 * @param oldResGrpDto 変更前のリソースグループ定義情報
	 * @param newResGrpDto 変更後のリソースグループ定義情報
	 * @return 結果ステータス
	 * @auto.service
	 */
	public RESGRPDto updateSecondResGrp(UserInfo userInfo,
			RESGRPDto oldResGrpDto, RESGRPDto newResGrpDto) throws ServiceException;
	
	/**
	 * リソースグループ情報を削除する(dialog表示用画面)
	 * 
	 * @param userInfo ユーザー情報
	 * @param resGrpDetailDto リソースグループ定義情報
	 * @return 結果ステータス
	 * @auto.service
	 */
	public int deleteResourceGroupDefine(UserInfo userInfo,
			RESGRPDetailDto resGrpDetailDto) throws ServiceException;
	
	/**
	 * AgentInfoImplでキャッシュに保存される履歴をリセット
	 * 
	 * @param userInfo ユーザー情報
	 * @throws ServiceException サービス例外
	 * @auto.service
	 */
	public void resetUserResource(UserInfo userInfo) throws ServiceException;
}
