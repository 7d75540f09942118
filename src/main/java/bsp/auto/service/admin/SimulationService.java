package bsp.auto.service.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.NetworkResultDto;
import bsp.auto.dto.SimulateDemandDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * Simulation screens. updateExecuteTime, updateSingleExecuteTime and simulationStart return the
 * execution date-time as a String. The single variants work per job, and their list counterpart is
 * referSingleExecuteTimeList. Interface methods are public even where the modifier is omitted.
 */
public interface SimulationService {
    
    /**
     * 実行時間データ更新。<br>
     * <br>
     * @param userInfo 接続ユーザ情報
     * @param oldDto 更新前DTO
     * @param newDto 更新後DTO
     * @return String 実行日時
     */
    String updateExecuteTime(UserInfo userInfo, NetworkResultDto oldDto, NetworkResultDto newDto)
        throws ServiceException;
    
    /**
     * ジョブ実行時間データ更新。<br>
     * <br>
     * @param userInfo 接続ユーザ情報
     * @param oldDto 更新前DTO
     * @param newDto 更新後DTO
     * @return String 実行日時
     */
    String updateSingleExecuteTime(UserInfo userInfo, NetworkResultDto oldDto, NetworkResultDto newDto)
        throws ServiceException;
    
    /**
     * シミュレーション開始。<br>
     * <br>
     * @param userInfo 接続ユーザ情報
     * @param simulateDemandDto 抽出条件
     * @return String 実行日時
     */
    String simulationStart(UserInfo userInfo, SimulateDemandDto simulateDemandDto)
        throws ServiceException;
    
    /**
     * シミュレート履歴一覧を参照
     * <br>
     * @param userInfo 接続ユーザ情報
     * @param condition 抽出条件
     * @return SearchResult 検索結果
     */
    public SearchResult referSimulationHistoryList(UserInfo userInfo, Condition condition)
        throws ServiceException;
    
    /**
     * シミュレータ需要一覧を参照
     * <br>
     * @param userInfo 接続ユーザ情報
     * @param condition 抽出条件
     * @return SearchResult 検索結果
     */
    public SearchResult referSimulationDemandList(UserInfo userInfo, Condition condition)
        throws ServiceException;
    
    /**
     * 実行時間一覧を参照
     * <br>
     * @param userInfo 接続ユーザ情報
     * @param condition 抽出条件
     * @return SearchResult 検索結果
     */
    public SearchResult referExecuteTimeList(UserInfo userInfo, Condition condition)
        throws ServiceException;
    
    /**
     * ジョブ単位実行時間一覧を参照
     * @param userInfo
     * @param condition
     * @return SearchResult 検索結果
     * @throws ServiceException
     */
    public SearchResult referSingleExecuteTimeList(UserInfo userInfo, Condition condition)
        throws ServiceException;
}
