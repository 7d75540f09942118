package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.AbnormalEndDto;
import bsp.auto.dto.DataWaitingDto;
import bsp.auto.dto.LoadBreakUpInfoDto;
import bsp.auto.dto.MonitorWatchDto;
import bsp.auto.dto.NetworkCheckFileInfoDto;
import bsp.auto.dto.NetworkExecutingInfoDto;
import bsp.auto.dto.NetworkLogDto;
import bsp.auto.dto.NetworkWaitingExecutionInfoDto;
import bsp.auto.dto.OperationDayInfoDto;
import bsp.auto.dto.ResourceGetInfoDto;
import bsp.auto.dto.TimerQueueInfoDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;

/**
 * Dao Monitor画面情報取得
 * <b/>---------------------------------------------------------
 */
public interface MonitorInfoGetDao {


  /**
   * 監視登録検索結果格納
   * @param userInfo ユーザ情報
   * @param cond 検索条件
   * @return 検索結果
   * @throws ServiceException
   */
  public SearchResult referMonitorList(UserInfo userInfo, Condition cond)
  throws ServiceException;



  /**
   * モニタ検索
   * @param cond 検索条件
   * @return 検索結果
   * @throws ServiceException
   */
  public SearchResult referMonitorAgent(UserInfo userInfo, Condition cond)
   throws ServiceException;

  /**
   * 各監視情報格納（詳細）
   * @param roleId ロールID
   * @param monitorId モニターID
   * @return monitorDto 検索結果
   * @throws ServiceException
   */
  public MonitorWatchDto referMonitorDetail(UserInfo userInfo, String roleId, String monitorId)
  throws ServiceException;

  /**
   * 実行中ネットワーク状態格納
   * @param cond 検索条件
   * @return execNetDto 検索結果
   * @throws ServiceException
   */
  public NetworkExecutingInfoDto referExecutingNetworkList(UserInfo userInfo, NetworkExecutingInfoDto cond)
  throws ServiceException;

  /**
   * 投入待ネットワーク格納
   * @param cond 検索条件
   * @return execwNetDto 検索結果
   * @throws ServiceException
   */
  public NetworkWaitingExecutionInfoDto referExecuteWaitingNetworkList(UserInfo userInfo, NetworkWaitingExecutionInfoDto cond)
  throws ServiceException;


  /**
   * リソース待ち格納
   * @param cond 検索条件
   * @return resGetDto 検索結果
   * @throws ServiceException
   */
  public ResourceGetInfoDto referResourceGetInfoList(UserInfo userInfo, ResourceGetInfoDto cond)
  throws ServiceException;

  /**
   * 負荷分散待ち格納
   * @param cond 検索条件
   * @return loadBreakUpDto 検索結果
   * @throws ServiceException
   */
  public LoadBreakUpInfoDto referLoadBreakUpInfoList(UserInfo userInfo, LoadBreakUpInfoDto cond)
  throws ServiceException;

  /**
   * タイマー待ち格納
   * @param cond 検索条件
   * @return timerQueueDto 検索結果
   * @throws ServiceException
   */
  public TimerQueueInfoDto referTimerQueueList(UserInfo userInfo, TimerQueueInfoDto cond)
  throws ServiceException;

  /**
   * 稼働日待ち格納
   * @param cond 検索条件
   * @return opeDayDto 検索結果
   * @throws ServiceException
   */
  public OperationDayInfoDto referOperationDay(UserInfo userInfo, OperationDayInfoDto cond)
  throws ServiceException;

  /**
   * 異常終了待ち格納
   * @param cond 検索条件
   * @return abnormalDto 検索結果
   * @throws ServiceException
   */
  public AbnormalEndDto referAbnormalEndInfoList(UserInfo userInfo, AbnormalEndDto cond)
  throws ServiceException;

  /**
   * データ待ち到着待ち格納
   * @param cond 検索条件
   * @return dataWaitingDto 検索結果
   * @throws ServiceException
   */
  public DataWaitingDto referDataWaitArriveInfoList(UserInfo userInfo, DataWaitingDto cond)
  throws ServiceException;

  /**
   * ネットワーク照合ファイル（List）
   * @param cond 検索条件
   * @return networkCheckDto 検索結果
   * @throws ServiceException
   */

  public NetworkCheckFileInfoDto referNetworkCheckFileList(UserInfo userInfo, NetworkCheckFileInfoDto cond)
  throws ServiceException;

  /**
   * ネットワークログファイル
   * @param cond 検索条件
   * @return networkLogDto 検索結果
   * @throws ServiceException
   */

  public NetworkLogDto referNetworkLogList(UserInfo userInfo, NetworkLogDto cond)
  throws ServiceException;
  /**
   * エージェントID　取得。
   * @throws ServiceException
   */
  public ArrayList<MonitorWatchDto> referAgentId(UserInfo userInfo)
    throws ServiceException;

  /**
   * モニターID　取得。
   * @throws ServiceException
   */
  public ArrayList<MonitorWatchDto> referMonitorId(UserInfo userInfo)
    throws ServiceException;
}
