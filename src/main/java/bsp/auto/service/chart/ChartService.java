package bsp.auto.service.chart;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.NetworkChartDataDto;
import bsp.auto.dto.NetworkChartDto;
import bsp.auto.dto.NetworkDefineChartStatusDto;
import bsp.auto.dto.NetworkWatchChartStatusDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResultChart;
import bsp.auto.service.base.ServiceException;

import java.util.List;

/**
 * グラフ設定画面 サービスインターフェース
 *
 */
public interface ChartService {

    //--------------------------------------------------------------------------
    // 運用チャートエクセル情報参照
    //--------------------------------------------------------------------------
    /**
     * 運用チャートエクセル情報参照
     *
     * @param userInfo   ユーザ情報
     * @param condition  条件
     * @return 参照結果セット
     * @exception ServiceException Exception
     */
    SearchResultChart referChart(UserInfo userInfo, Condition condition)
    throws ServiceException;

    //--------------------------------------------------------------------------
    // 運用チャートエクセル情報登録
    //--------------------------------------------------------------------------
    /**
     * 運用チャートエクセル情報登録
     *
     * @param userInfo   ユーザ情報
     * @param chartList  入力リスト
     * @param agentId    エージェントID
     * @exception ServiceException Exception
     */
    void registChartDataList(UserInfo userInfo, List<NetworkChartDto> chartList, String agentId)
    throws ServiceException;
    //--------------------------------------------------------------------------
    // 定義チャートステータス参照
    //--------------------------------------------------------------------------
    /**
     * 定義チャートステータス参照
     *
     * @param userInfo ユーザ情報
     * @param statusDto 定義チャートステータスDTO
     * @return 定義チャートステータスDTO
     * @exception ServiceException
     */
    NetworkDefineChartStatusDto referNetworkDefineStatus(UserInfo userInfo, NetworkDefineChartStatusDto statusDto)
    throws ServiceException;
    //--------------------------------------------------------------------------
    // 定義チャートステータス登録
    //--------------------------------------------------------------------------
    /**
     * 定義チャートステータス登録
     *
     * @param userInfo ユーザ情報
     * @param insertValue 定義チャートステータスDTO
     * @exception ServiceException
     */
    void registNetworkDefineStatus(UserInfo userInfo, NetworkDefineChartStatusDto insertValue)
    throws ServiceException;
    //--------------------------------------------------------------------------
    // 定義チャートステータス更新
    //--------------------------------------------------------------------------
    /**
     * 定義チャートステータス更新
     *
     * @param userInfo ユーザ情報
     * @param value 定義チャートステータスDTO　更新値
     * @param key 定義チャートステータスDTO　対象キー
     * @exception ServiceException
     */
    void updateNetworkDefineStatus(UserInfo userInfo, NetworkDefineChartStatusDto value, NetworkDefineChartStatusDto key)
    throws ServiceException;
    //--------------------------------------------------------------------------
    // 監視チャートステータス参照
    //--------------------------------------------------------------------------
    /**
     * 監視チャートステータス参照
     *
     * @param userInfo ユーザ情報
     * @param statusDto 監視チャートステータスDTO
     * @return 監視チャートステータスDTO
     * @exception ServiceException
     */
    NetworkWatchChartStatusDto referNetworkWatchStatus(UserInfo userInfo, NetworkWatchChartStatusDto statusDto)
    throws ServiceException;
    //--------------------------------------------------------------------------
    // 監視チャートステータス登録
    //--------------------------------------------------------------------------
    /**
     * 監視チャートステータス登録
     *
     * @param userInfo ユーザ情報
     * @param insertValue 監視チャートステータスDTO
     * @exception ServiceException
     */
    void registNetworkWatchStatus(UserInfo userInfo, NetworkWatchChartStatusDto insertValue)
    throws ServiceException;
    //--------------------------------------------------------------------------
    // 監視チャートステータス更新
    //--------------------------------------------------------------------------
    /**
     * 監視チャートステータス更新
     *
     * @param userInfo ユーザ情報
     * @param value 監視チャートステータスDTO　更新値
     * @param key 監視チャートステータスDTO　対象キー
     * @exception ServiceException
     */
    void updateNetworkWatchStatus(UserInfo userInfo, NetworkWatchChartStatusDto value, NetworkWatchChartStatusDto key)
    throws ServiceException;

    //--------------------------------------------------------------------------
    // 監視チャートステータス更新
    //--------------------------------------------------------------------------
    /**
     * 監視チャートステータス更新
     *
     * @param userInfo ユーザ情報
     * @param value 監視チャートステータスDTO　更新値
     * @param key 監視チャートステータスDTO　対象キー
     * @return String
     * @exception ServiceException
     */
    String updateNetworkWatchStatusByNot2(UserInfo userInfo, NetworkWatchChartStatusDto value, NetworkWatchChartStatusDto key)
    throws ServiceException;

    //--------------------------------------------------------------------------
    // グラフデータチャートID参照
    //--------------------------------------------------------------------------
    /**
     * グラフデータチャートID参照
     *
     * @param userInfo
     * @param chartData
     * @return NetworkChartDataDto
     * @throws ServiceException
     */
    NetworkChartDataDto referChartDataById(UserInfo userInfo, NetworkChartDataDto chartData)
    throws ServiceException;

    //--------------------------------------------------------------------------
    // グラフデータX,Y軸参照
    //--------------------------------------------------------------------------
    /**
     * グラフデータX,Y軸参照
     *
     * @param userInfo
     * @param chartData
     * @return List&lt;AbstractDto&gt;
     * @throws ServiceException
     */
    List<AbstractDto> referChartDataByXY(UserInfo userInfo, NetworkChartDataDto chartData)
    throws ServiceException;
    //--------------------------------------------------------------------------
    // グラフデータCOL軸参照
    //--------------------------------------------------------------------------
    /**
     * グラフデータCOL軸参照
     *
     * @param userInfo
     * @param chartData
     * @return List&lt;AbstractDto&gt;
     * @throws ServiceException
     */
    List<AbstractDto> referChartDataByCOL(UserInfo userInfo, NetworkChartDataDto chartData)
    throws ServiceException;

    //--------------------------------------------------------------------------
    // グラフデータ登録
    //--------------------------------------------------------------------------
    /**
     * グラフデータ登録
     *
     * @param userInfo
     * @param chartData
     * @exception ServiceException Exception
     */
    void registChartData(UserInfo userInfo, NetworkChartDataDto chartData)
    throws ServiceException;
    //--------------------------------------------------------------------------
    // グラフデータ削除
    //--------------------------------------------------------------------------
    /**
     * グラフデータ削除
     *
     * @param userInfo
     * @param chartData
     * @exception ServiceException Exception
     */
    void deleteChartData(UserInfo userInfo, NetworkChartDataDto chartData)
    throws ServiceException;
    //--------------------------------------------------------------------------
    // 最大X軸値参照
    //--------------------------------------------------------------------------
    /**
     * 最大X軸値参照
     *
     * @param userInfo ユーザ情報
     * @param condition 運用チャート情報参照条件
     * @return maxXValue 運用チャートエクセル Xnの値
     * @exception ServiceException
     */
    int referMaxX(UserInfo userInfo, Condition condition)
        throws ServiceException;

    //--------------------------------------------------------------------------
    // 最大Y軸値参照
    //--------------------------------------------------------------------------
    /**
     * 最大Y軸値参照
     *
     * @param userInfo ユーザ情報
     * @param condition 運用チャート情報参照条件
     * @return maxYValue 運用チャートエクセル Ynの値
     * @exception ServiceException
     */
    int referMaxY(UserInfo userInfo, Condition condition)
        throws ServiceException;

    /**
     * 定義チャートグラフ保存処理前ネットワーク監視ステータスチェック
     * <pre>
     * チェック処理
     *   1.ステータスが2(実行中)の場合：false
     * </pre>
     * @param userInfo  ユーザ情報
     * @param agentIpAddress  エージェントIPアドレス
     * @return boolean
     */
    boolean checkNetStatus1(UserInfo userInfo, String agentIpAddress);

    /**
     * 監視チャートグラフ保存処理前ネットワーク監視ステータスチェック
     * <pre>
     *   チェック処理
     *     1.ステータスが2(実行中)以外の場合：false
     * </pre>
     * @param userInfo  ユーザ情報
     * @param dto  対象DTO
     * @param agentIpAddress  エージェントIPアドレス
     * @return boolean
     */
    boolean checkNetStatus2(UserInfo userInfo, AbstractDto dto, String agentIpAddress);

    /**
     * 定義チャートグラフデータ最大更新時刻参照
     * 
     * @param userInfo ユーザ情報
     * @param chartDataDto 定義チャートグラフデータ
     * @return NetworkChartDataDto
     * @exception ServiceException 処理例外
     */
    NetworkChartDataDto referDefineMaxUpdateTime(UserInfo userInfo, NetworkChartDataDto chartDataDto)
        throws ServiceException;

    /**
     * 監視チャートグラフデータ最大更新時刻参照
     * 
     * @param userInfo ユーザ情報
     * @param Condition 条件
     * @return NetworkChartDataDto
     * @exception ServiceException 処理例外
     */
    NetworkChartDataDto referWatchMaxUpdateTime(UserInfo userInfo, Condition Condition)
        throws ServiceException;
}
