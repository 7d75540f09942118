package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.NetworkResultDto;
import bsp.auto.dto.SimulateDemandDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * Data access for the simulation screens. The two execute-time updates take the state after and
 * the state before the change, in that order, and return a String result; they take no JniStatus.
 * simulationStart takes a JniStatus and also returns a String result.
 */
public interface SimulationDao {

	/**
	 * 実行時間の変更を実行します。
	 * @param userInfo ユーザーオペレーション
	 * @param finalnetworkResultDto 変更後の情報。
	 * @param beforenetworkResultDto 変更前の情報。
	 * @return 結果。
	 * @exception ServiceException サービス固有の例外。
	 */
	public String updateExecuteTime(UserInfo userInfo,NetworkResultDto finalnetworkResultDto, NetworkResultDto beforenetworkResultDto) throws ServiceException;

	/**
	 * 個別の実行時間の変更を実行します。
	 * @param userInfo ユーザーオペレーション
	 * @param finalnetworkResultDto 変更後の情報。
	 * @param beforenetworkResultDto 変更前の情報。
	 * @return 結果。
	 * @exception ServiceException サービス固有の例外。
	 */
	public String updateSingleExecuteTime(UserInfo userInfo,NetworkResultDto finalnetworkResultDto, NetworkResultDto beforenetworkResultDto) throws ServiceException;

	/**
	 * Simulation画面：シミュレションを開始する。
	 * @param userInfo ユーザーオペレーション
	 * @param dto シミュレーション要求。
	 * @param status JNIコンテキスト。
	 * @return 結果。
	 * @exception ServiceException サービス固有の例外。
	 */
	public String simulationStart(UserInfo userInfo, SimulateDemandDto dto, JniStatus status) throws ServiceException;

	/**
	 * Simulation画面のSimulation History一覧情報を取得する。
	 * @param userInfo ユーザーオペレーション
	 * @param condition 検索条件。
	 * @return Searchresult
	 * @exception ServiceException サービス固有の例外。
	 */
	public SearchResult referSimulationHistoryList(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * Simulation画面のSimulation Demand一覧情報を取得する。
	 * @param userInfo ユーザーオペレーション
	 * @param condition 検索条件。
	 * @return SearchResult
	 * @exception ServiceException サービス固有の例外。
	 */
	public SearchResult referSimulationDemandList(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * ExecuteTimeの内容を参照する
	 * @param userInfo ユーザーオペレーション
	 * @param condition 検索条件。
	 * @return SearchResult
	 * @exception ServiceException サービス固有の例外。
	 */
	public SearchResult referExecuteTimeList(UserInfo userInfo, Condition condition) throws ServiceException;
	
	/**
	 * 個別のExecuteTimeの内容を参照する
	 * @param userInfo ユーザーオペレーション
	 * @param condition 検索条件。
	 * @return SearchResult
	 * @exception ServiceException サービス固有の例外。
	 */
	public SearchResult referSingleExecuteTimeList(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * チェックテーブルにデータを追加
	 * @param userInfo ユーザーオペレーション
	 * @param condition 検索条件。
	 * @return SearchResult
	 * @exception ServiceException サービス固有の例外。
	 */
	public SearchResult referCheckData(UserInfo userInfo, Condition condition) throws ServiceException;


}
