package bsp.auto.service.monitor;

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
 * This is the definition of the service concerned with monitor information.
 * 
 */
public interface MonitorInfoGetService {

    /**
     * モニター一覧を参照します。
     * 
     * @param userInfo ユーザー情報
     * @param cond 条件情報
     * @return モニター一覧
     * @throws ServiceException サービスの例外
     */
    public SearchResult referMonitorList(UserInfo userInfo, Condition cond)
        throws ServiceException;

    /**
     * エージェント一覧を参照します。
     * 
     * @param userInfo ユーザー情報
     * @param cond 条件情報
     * @return エージェント一覧
     * @throws ServiceException サービスの例外
     */
    public SearchResult referMonitorAgent(UserInfo userInfo, Condition cond)
        throws ServiceException;
    
    /**
     * モニター詳細を参照します。
     * 
     * @param userInfo ユーザー情報
     * @param deviceId デバイスID
     * @param agentId エージェントID
     * @return モニター詳細
     * @throws ServiceException サービスの例外
     */
    public MonitorWatchDto referMonitorDetail(UserInfo userInfo, String deviceId, String agentId)
        throws ServiceException;

    /**
     * 実行中ネットワーク一覧を参照します。
     * 
     * @param udto ユーザー情報
     * @param infDto ネットワーク実行中
     * @return　実行中ネットワーク一覧
     * @throws ServiceException サービスの例外
     */
    public abstract NetworkExecutingInfoDto referExecutingNetworkList(UserInfo udto, NetworkExecutingInfoDto infDto)
        throws ServiceException;
    
    /**
     * 実行待ちネットワーク一覧を参照します。
     * 
     * @param udto ユーザー情報
     * @param infDto ネットワーク実行待ち
     * @return　実行待ちネットワーク一覧
     * @throws ServiceException サービスの例外
     */
    public abstract NetworkWaitingExecutionInfoDto referExecuteWaitingNetworkList(UserInfo udto, NetworkWaitingExecutionInfoDto infDto)
        throws ServiceException;
    
    /**
     * 資源取得情報一覧を参照します。
     * 
     * @param udto ユーザー情報
     * @param infDto 資源取得情報
     * @return　資源取得情報一覧
     * @throws ServiceException サービスの例外
     */
    public abstract ResourceGetInfoDto referResourceGetInfoList(UserInfo udto, ResourceGetInfoDto infDto)
        throws ServiceException;

    /**
     * 負荷分散情報一覧を参照します。
     * 
     * @param udto ユーザー情報
     * @param infDto 負荷分散情報
     * @return　負荷分散情報一覧
     * @throws ServiceException サービスの例外
     */
    public abstract LoadBreakUpInfoDto referLoadBreakUpInfoList(UserInfo udto, LoadBreakUpInfoDto infDto)
        throws ServiceException;

    /**
     * 異常終了情報一覧を参照します。
     * 
     * @param udto ユーザー情報
     * @param infDto 異常終了情報
     * @return　異常終了情報一覧
     * @throws ServiceException サービスの例外
     */
    public abstract AbnormalEndDto referAbnormalEndInfoList(UserInfo udto, AbnormalEndDto infDto)
        throws ServiceException;

    /**
     * データ待ち到着一覧を参照します。
     * 
     * @param udto ユーザー情報
     * @param infDto データ待ち到着
     * @return　データ待ち到着一覧
     * @throws ServiceException サービスの例外
     */
    public abstract DataWaitingDto referDataWaitArriveInfoList(UserInfo udto, DataWaitingDto infDto)
        throws ServiceException;

    /**
     * タイマーキュー一覧を参照します。
     * 
     * @param udto ユーザー情報
     * @param infDto タイマーキュー
     * @return　タイマーキュー一覧
     * @throws ServiceException サービスの例外
     */
    public abstract TimerQueueInfoDto referTimerQueueList(UserInfo udto, TimerQueueInfoDto infDto)
        throws ServiceException;
    
    /**
     * ネットワークチェックファイル情報一覧を参照します。
     * 
     * @param udto ユーザー情報
     * @param infDto ネットワークチェックファイル情報
     * @return　ネットワークチェックファイル情報一覧
     * @throws ServiceException サービスの例外
     */
    public abstract NetworkCheckFileInfoDto referNetworkCheckFileList(UserInfo udto, NetworkCheckFileInfoDto infDto)
        throws ServiceException;
    
    /**
     * ネットワークログ情報一覧を参照します。
     * 
     * @param udto ユーザー情報
     * @param infDto ネットワークログ情報
     * @return　ネットワークログ情報一覧
     * @throws ServiceException サービスの例外
     */
    public abstract NetworkLogDto referNetworkLogList(UserInfo udto, NetworkLogDto infDto)
        throws ServiceException;    
    
    /**
     * 運用日情報一覧を参照します。
     * 
     * @param udto ユーザー情報
     * @param infDto 運用日情報
     * @return　運用日情報一覧
     * @throws ServiceException サービスの例外
     */
    public abstract OperationDayInfoDto referOperationDay(UserInfo udto, OperationDayInfoDto infDto)
        throws ServiceException;
    
    /**
     * エージェントIDを参照します。
     * 
     * @param userInfo ユーザー情報
     * @return エージェントID参照結果
     * @throws ServiceException サービスの例外
     */
    public ArrayList<MonitorWatchDto> referAgentId(UserInfo userInfo)
        throws ServiceException;

    /**
     * モニターIDを参照します。
     * 
     * @param userInfo ユーザー情報
     * @return モニターID参照結果
     * @throws ServiceException サービスの例外
     */
    public ArrayList<MonitorWatchDto> referMonitorId(UserInfo userInfo)
        throws ServiceException;

}
