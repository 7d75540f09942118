package bsp.auto.service.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.AgentDto;
import bsp.auto.dto.DataWaitDefineDto;
import bsp.auto.dto.DataWaitDefineExpDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;
import java.util.List;

/**
 * データ待ち条件定義サービスインターフェース
 */
public interface DataWaitDefineService {
	
	/**
	 * データ待ち条件定義削除。
	 * 
	 * @param userInfo ユーザ情報
	 * @param dataWaitDefineExpDto データ待ち条件定義情報
	 * @param oldDataWaitDefineExpDto 現在のデータ待ち条件定義情報
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public int delete(final UserInfo userInfo,
			final DataWaitDefineExpDto dataWaitDefineExpDto,
			final DataWaitDefineExpDto oldDataWaitDefineExpDto) throws ServiceException;

	/**
	 * データ待ち条件定義登録。
	 * 
	 * @param userInfo ユーザ情報
	 * @param dataWaitDefineExpDto データ待ち条件定義情報
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public int regist(final UserInfo userInfo, 
			final DataWaitDefineExpDto dataWaitDefineExpDto)
			throws ServiceException;

	/**
	 * データ待ち条件定義更新。
	 * 
	 * @param userInfo ユーザ情報
	 * @param newDataWaitDefineExpDto 新しいデータ待ち条件定義情報
	 * @param oldDataWaitDefineExpDto 現在のデータ待ち条件定義情報
	 * @param keyDataWaitDefineExpDto キーとなるデータ待ち条件定義情報
	 * @return 処理結果
	 * @throws ServiceException
	 */	
	public int update(final UserInfo userInfo,
			final DataWaitDefineExpDto newDataWaitDefineExpDto,
			final DataWaitDefineExpDto oldDataWaitDefineExpDto,
			final DataWaitDefineExpDto keyDataWaitDefineExpDto)
			throws ServiceException;
	
	/**
	 * データ待ち条件定義リストをデータ待ちIDで検索。
	 * 
	 * @param userInfo ユーザ情報
	 * @param dataWaitDefineExpDto データ待ち条件定義情報
	 * @return データ待ち条件定義リスト
	 * @throws ServiceException
	 */
	public List<DataWaitDefineExpDto> referByDataWaitId(
			final UserInfo userInfo, 
			final DataWaitDefineExpDto dataWaitDefineExpDto)
			throws ServiceException;
	
	/**
	 * データ待ち条件定義を検索。
	 * 
	 * @param userInfo ユーザ情報
	 * @param condition 検索条件(データ待ちID, 監視対象, データ待ちタイプ, 条件)
	 * @return SearchResult 結果一覧
	 * 			IDLIST:データ待ちIDリスト
	 * 			 FUNELIST:ファイルまたはテーブルIDリスト
	 * 			 TYPELIST:IDリスト
	 * 			 CONDLIST:条件リスト
	 * 			 DATAWAITLIST:データ待ちID, ファイルまたはテーブルID, タイプ, 条件
	 * @throws ServiceException
	 */
	public SearchResult referByCondition(
			final UserInfo userInfo, final Condition condition)
			throws ServiceException;

	/**
	 * 選択されたエージェント名を利用したデータ待ち定義リスト取得。
	 * 
	 * @param userInfo ユーザ情報
	 * @param agentName エージェント名
	 * @return データ待ち定義リスト
	 * @throws ServiceException
	 */
	public List<DataWaitDefineExpDto> referAgentName(
			final UserInfo userInfo, final String agentName) throws ServiceException;

	/**
	 * データ待ち定義を設定されたエージェント名・OS種類のリストを取得する。
	 * 
	 * @param userInfo ユーザ情報
	 * @return データ待ち定義を設定されたエージェント名・OS種類のリスト
	 * @throws ServiceException
	 */
	public List<DataWaitDefineExpDto> referDsfoEventAgentList(
			final UserInfo userInfo) throws ServiceException;
	

	/**
	 * データ待ち条件情報存在チェック
	 * 
	 * @param userInfo ユーザ情報
	 * @param dto 対象dto（DataWaitDefineExpDto）
	 * @return データ待ち条件情報
	 * @throws ServiceException
	 */	
	public DataWaitDefineExpDto checkExist(UserInfo userInfo, 
			DataWaitDefineExpDto dto) throws ServiceException;

	/**
	 * データ待ちジョブ定義を取得。
	 * 
	 * @param userInfo ユーザ情報
	 * @param esObjsId ファイルまたはテーブルID
	 * @param jobDefId ジョブID
	 * @return ジョブ定義情報
	 * @throws ServiceException
	 */
	public DataWaitDefineDto referDsfdsTable(
			final UserInfo userInfo, final String esObjsId,
			final String jobDefId) throws ServiceException;
	
    /**
     * ウォッチワークに対象を追加
     * 
     * @param userInfo ユーザ情報
     * @param id ウォッチワークに追加するID
     * @throws ServiceException
     */
	public void addWatchWork(final UserInfo userInfo, final String id) throws ServiceException;
	
    /**
     * ウォッチワークの対象を削除
     * 
     * @param userInfo ユーザ情報
     * @param id ウォッチワークから削除するID
     * @throws ServiceException
     */
	public void delWatchWork(final UserInfo userInfo, final String id) throws ServiceException;

	/**
	 * データ待ち条件に属するネットワークID一覧を取得
	 * 
	 * @param userInfo ユーザ情報
	 * @param dataWaitDefineDto データ待ち条件定義
	 * @return データ待ち条件に属するネットワークID一覧
	 * @throws ServiceException
	 */
	public ArrayList<String> referDataWaitDefineNetworkList(
	        final UserInfo userInfo, final DataWaitDefineDto dataWaitDefineDto)
	        throws ServiceException;
	
	/**
	 * エージェント参照と取得
	 * 
	 * @param userInfo ユーザ情報
	 * @param agentId エージェントID
	 * @return エージェント情報
	 * @throws ServiceException
	 */
	public AgentDto referMonitorPath(
			final UserInfo userInfo, final String agentId) throws ServiceException;
	
	/**
	 * エージェント情報を参照。
	 * 
	 * @param userInfo ユーザ情報
	 * @param agentId エージェントID
	 * @param condition 検索条件
	 * @return エージェント情報
	 * @throws ServiceException
	 */
	public AgentDto referEventAgent(
			final UserInfo userInfo, final String agentId, final String condition) throws ServiceException;
	
}
