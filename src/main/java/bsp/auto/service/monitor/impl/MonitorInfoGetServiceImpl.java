/*
 * Serves monitoring screens with read-only lookups. Each public method first records the caller's
 * UserInfo on the base service, then runs whatever guard applies, then passes its arguments
 * straight to MonitorInfoGetDao and returns the Dao's result unchanged. There are two kinds of
 * guard. A method-authority check against one of the two permission-string arrays is made only in
 * referMonitorList and referNetworkCheckFileList. An agent version check on the agent name in the
 * request DTO rejects the call with a ServiceException before the Dao is reached. The Dao must be
 * injected through setMonitorInfoGetDao before any lookup runs, because every lookup dereferences
 * it.
 */
package bsp.auto.service.monitor.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.MonitorInfoGetDao;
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
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.monitor.MonitorInfoGetService;

import java.util.ArrayList;

/**
 * モニター系情報取得Serviceクラス
 */
public class MonitorInfoGetServiceImpl extends AbstractService implements
        MonitorInfoGetService {

    /**処理メソッド権限定義文字列モニタ*/
    private static final String[] accOperationMonitorRefer = {
        "auto.monitor.monitor,SELECT"
    };

    /**処理メソッド権限定義文字列網チェックファイル*/
    private static final String[] accOperationNCFRefer = {
        "auto.monitor.ntwkchk,SELECT"
    };

    /** モニター系情報取得Daoクラス */
    private MonitorInfoGetDao monitorInfoGetDao;

    /** Dao取得メソッド
     *  
     *　@return    monitorInfoGetDao：モニター系情報取得Daoクラス*/
    public MonitorInfoGetDao getMonitorInfoGetDao() {
        // Returns whatever was last injected, or null if the setter has not been called yet.
        return monitorInfoGetDao;
    }

    /** Dao設定メソッド   
     *  
     * @param monitorInfoGetDao Daoクラス */
    public void setMonitorInfoGetDao(MonitorInfoGetDao monitorInfoGetDao) {
        // This injection must happen before any refer method is called; otherwise the first Dao
        // call throws a NullPointerException.
        this.monitorInfoGetDao = monitorInfoGetDao;
    }

    /**
     * モニタ情報の参照を行う
     * @param userInfo ユーザ情報
     * @param condition 検索条件情報Dto
     * @return 検索結果のモニタ情報リストを格納したSearchResult
     * @throws ServiceException
     */
    @Override
    public SearchResult referMonitorList(UserInfo userInfo, Condition condition)
        throws ServiceException {
        //ユーザ情報をセット
        super.setUserInfo(userInfo);
        //モニタ権限チェック
        checkMethodAuthority(accOperationMonitorRefer);

        //モニタリストの取得
        SearchResult monitorList = monitorInfoGetDao.referMonitorList(userInfo, condition);

        // The SearchResult comes from the Dao as is, and the condition's filtering is applied
        // there. No authority check result is read above, so a refusal from checkMethodAuthority
        // can only stop this method by throwing.
        return monitorList;
    }

    /**
     * モニタのエージェント情報の参照を行う
     * @param userInfo ユーザ情報
     * @param condition 検索条件情報Dto
     * @return 検索結果のモニタのエージェント情報リストを格納したSearchResult
     * @throws ServiceException
     */
    @Override
    public SearchResult referMonitorAgent(UserInfo userInfo, Condition condition)
        throws ServiceException {
        //ユーザ情報をセット
        super.setUserInfo(userInfo);

        //モニタのエージェント情報リストの取得
        SearchResult monitorList = monitorInfoGetDao.referMonitorAgent(userInfo, condition);

        // Unlike referMonitorList, this path makes neither an authority check nor an agent version
        // check, so any caller whose user info is set reaches the Dao directly.
        return monitorList;
    }

    /**
     * モニタの詳細情報の参照を行う
     * @param userInfo ユーザ情報
     * @param monitorID モニターID
     * @param agentID 　エージェントID
     * @return 検索結果のモニタ情報を格納したMonitorWatchDto
     * @throws ServiceException
     */
    @Override
    public MonitorWatchDto referMonitorDetail(UserInfo userInfo, String monitorID, String agentID)
        throws ServiceException {
        //ユーザ情報をセット
        super.setUserInfo(userInfo);

        //モニタの詳細情報リストの取得
        MonitorWatchDto monitorDetail = monitorInfoGetDao.referMonitorDetail(userInfo,
                                                                             monitorID,
                                                                             agentID);

        // A null result from the Dao, if it has no match for the monitor and agent pair, is passed
        // on to the caller unchanged.
        return monitorDetail;
    }

    /**
     * 実行中ネットワーク一覧の参照を行う
     * @param userInfo ユーザ情報
     * @param networkExecutingInfoDto 実行中ネットワーク情報Dto
     * @return 検索結果の監視情報を格納したネットワーク情報Dto
     * @throws ServiceException
     */
    @Override
    public NetworkExecutingInfoDto referExecutingNetworkList(UserInfo userInfo,
        NetworkExecutingInfoDto networkExecutingInfoDto) throws ServiceException {
        //ユーザ情報をセット
        super.setUserInfo(userInfo);

        // エージェントバージョンを確認する
        if(!checkAgentVersion(networkExecutingInfoDto.getAgentName())){
            //このバージョンでは使用できません。
            String args[] = new String[] {};
            // Thrown before the Dao is called, so an agent that fails the version check never
            // triggers the query. A null request DTO fails even earlier, with a
            // NullPointerException from getAgentName.
            throw new ServiceException(10300008L, 1L, args, 0L, null);
        }

        // The request DTO is both the search input and, judging by the return type, the carrier of
        // the result; which object comes back is up to the Dao.
        NetworkExecutingInfoDto networkExecutingInfoList =
            monitorInfoGetDao.referExecutingNetworkList(userInfo, networkExecutingInfoDto);

        // Returned without post-processing; any paging or sorting has already been done by the
        // Dao.
        return networkExecutingInfoList;
    }

    /**
     * 実行待ちネットワーク一覧の参照を行う
     * @param userInfo ユーザ情報
     * @param networkWaitingExecutionInfoDto 実行待ちネットワーク情報
     * @return 検索結果の監視情報を格納したネットワーク情報Dto
     * @throws ServiceException
     */
    @Override
    public NetworkWaitingExecutionInfoDto referExecuteWaitingNetworkList(UserInfo userInfo,
        NetworkWaitingExecutionInfoDto networkWaitingExecutionInfoDto) throws ServiceException {
        //ユーザ情報をセット
        super.setUserInfo(userInfo);

        // エージェントバージョンを確認する
        if(!checkAgentVersion(networkWaitingExecutionInfoDto.getAgentName())){
            //このバージョンでは使用できません。
            String args[] = new String[] {};
            // The same error code and argument layout as the other version checks, so the caller
            // sees one uniform rejection whichever list was asked for.
            throw new ServiceException(10300008L, 1L, args, 0L, null);
        }

        // The DTO reaches the Dao only after the version gate has passed, using the agent name
        // read from that same DTO.
        NetworkWaitingExecutionInfoDto networkWaitingExecutionInfoList =
            monitorInfoGetDao.referExecuteWaitingNetworkList(userInfo, networkWaitingExecutionInfoDto);

        // Returned without post-processing.
        return networkWaitingExecutionInfoList;
    }

    /**
     * リソース取得状況一覧の参照を行う
     * @param userInfo ユーザ情報
     * @param resourceGetInfoDto リソース取得状況情報Dto
     * @return 検索結果のリソース取得状況情報を格納したリソース取得状況情報Dto
     * @throws ServiceException
     */
    @Override
    public ResourceGetInfoDto referResourceGetInfoList(UserInfo userInfo,
        ResourceGetInfoDto resourceGetInfoDto) throws ServiceException {
        //ユーザ情報をセット
        super.setUserInfo(userInfo);

        // エージェントバージョンを確認する
        if(!checkAgentVersion(resourceGetInfoDto.getAgentName())){
            //このバージョンでは使用できません。
            String args[] = new String[] {};
            // Thrown before the Dao is called; no partial resource list is ever returned for an
            // agent that fails the version check.
            throw new ServiceException(10300008L, 1L, args, 0L, null);
        }

        // The agent name used for the version check and the one the Dao queries come from the same
        // DTO instance, so they cannot differ.
        ResourceGetInfoDto resourceGetInfoList =
            monitorInfoGetDao.referResourceGetInfoList(userInfo, resourceGetInfoDto);

        // Returned without post-processing.
        return resourceGetInfoList;
    }

    /**
     * ネットワーク分岐情報一覧の参照を行う
     * @param userInfo ユーザ情報
     * @param loadBreakUpInfoDto ネットワーク分岐情報Dto
     * @return 検索結果のネットワーク分岐情報を格納したネットワーク分岐情報Dto
     * @throws ServiceException
     */
    @Override
    public LoadBreakUpInfoDto referLoadBreakUpInfoList(UserInfo userInfo,
        LoadBreakUpInfoDto loadBreakUpInfoDto) throws ServiceException {
        //ユーザ情報をセット
        super.setUserInfo(userInfo);

        // エージェントバージョンを確認する
        if(!checkAgentVersion(loadBreakUpInfoDto.getAgentName())){
            //このバージョンでは使用できません。
            String args[] = new String[] {};
            // Thrown before the Dao is called, using the same rejection as the other agent-scoped
            // lists.
            throw new ServiceException(10300008L, 1L, args, 0L, null);
        }

        // Branch information for the agent is read only after the version gate has passed.
        LoadBreakUpInfoDto loadBreakUpInfoList =
            monitorInfoGetDao.referLoadBreakUpInfoList(userInfo, loadBreakUpInfoDto);

        // Returned without post-processing.
        return loadBreakUpInfoList;
    }

    /**
     * 異常終了ネットワーク一覧の参照を行う
     * @param userInfo ユーザ情報
     * @param abnormalEndDto 異常終了ネットワーク情報Dto
     * @return 検索結果の異常終了ネットワーク情報を格納した異常終了ネットワーク情報Dto
     * @throws ServiceException
     */
    @Override
    public AbnormalEndDto referAbnormalEndInfoList(UserInfo userInfo,
        AbnormalEndDto abnormalEndDto) throws ServiceException {

        //ユーザ情報をセット
        super.setUserInfo(userInfo);

        // エージェントバージョンを確認する
        if(!checkAgentVersion(abnormalEndDto.getAgentName())){
            //このバージョンでは使用できません。
            String args[] = new String[] {};
            // Thrown before the Dao is called; the empty args array means the message takes no
            // substituted values.
            throw new ServiceException(10300008L, 1L, args, 0L, null);
        }

        // Abnormally ended networks are looked up only for an agent that passed the version check.
        AbnormalEndDto abnormalEndList = monitorInfoGetDao.referAbnormalEndInfoList(userInfo,
                                                                                    abnormalEndDto);

        // Returned without post-processing.
        return abnormalEndList;
    }

    /**
     * データ待ち受けネットワーク一覧の参照を行う
     * @param userInfo ユーザ情報
     * @param dataWaitingDto データ待ち受けネットワーク情報Dto
     * @return 検索結果のデータ待ち受けネットワーク情報を格納したデータ待ち受けネットワーク情報Dto
     * @throws ServiceException
     */
    @Override
    public DataWaitingDto referDataWaitArriveInfoList(UserInfo userInfo, DataWaitingDto dataWaitingDto)
        throws ServiceException {
        //ユーザ情報をセット
        super.setUserInfo(userInfo);

        // エージェントバージョンを確認する
        if(!checkAgentVersion(dataWaitingDto.getAgentName())){
            //このバージョンでは使用できません。
            String args[] = new String[] {};
            // Thrown before the Dao is called, as in the other version-gated lookups.
            throw new ServiceException(10300008L, 1L, args, 0L, null);
        }

        // The data-waiting list is read for the agent named in the DTO.
        DataWaitingDto dataWaitingList = monitorInfoGetDao.referDataWaitArriveInfoList(userInfo, dataWaitingDto);

        // Returned without post-processing.
        return dataWaitingList;
    }

    /**
     * タイマー待受一覧の参照を行う
     * @param userInfo ユーザ情報
     * @param timerQueueInfoDto タイマー待受一覧Dto
     * @return 検索結果のタイマー待受一覧を格納したタイマー待受一覧Dto
     * @throws ServiceException
     */
    @Override
    public TimerQueueInfoDto referTimerQueueList(UserInfo userInfo,
        TimerQueueInfoDto timerQueueInfoDto) throws ServiceException {
        //ユーザ情報をセット
        super.setUserInfo(userInfo);

        // エージェントバージョンを確認する
        if(!checkAgentVersion(timerQueueInfoDto.getAgentName())){
            //このバージョンでは使用できません。
            String args[] = new String[] {};
            // Thrown before the Dao is called, so the timer queue of an agent that fails the check
            // is never read.
            throw new ServiceException(10300008L, 1L, args, 0L, null);
        }

        // The timer queue list is read only after the version gate has passed.
        TimerQueueInfoDto timerQueueInfoList = monitorInfoGetDao.referTimerQueueList(userInfo, timerQueueInfoDto);

        // Returned without post-processing.
        return timerQueueInfoList;
    }

    /**
     * 網チェックファイル一覧の参照を行う
     * @param userInfo ユーザ情報
     * @param networkCheckFileInfoDto 網チェックファイル情報Dto
     * @return 検索結果の網チェックファイル情報を格納した網チェックファイル情報Dto
     * @throws ServiceException
     */
    @Override
    public NetworkCheckFileInfoDto referNetworkCheckFileList(UserInfo userInfo,
        NetworkCheckFileInfoDto networkCheckFileInfoDto) throws ServiceException {

        //ユーザ情報をセット
        super.setUserInfo(userInfo);
        //網チェックファイル参照権限チェック
        checkMethodAuthority(accOperationNCFRefer);

        // エージェントバージョンを確認する
        if(!checkAgentVersion(networkCheckFileInfoDto.getAgentName())){
            //このバージョンでは使用できません。
            String args[] = new String[] {};
            // Both gates apply here in order: the network check file authority check first, then
            // the agent version check. A user without that authority is therefore refused whatever
            // agent is named.
            throw new ServiceException(10300008L, 1L, args, 0L, null);
        }

        // Reached only when both the authority check and the version check have passed.
        NetworkCheckFileInfoDto networkCheckFileInfoList = monitorInfoGetDao.referNetworkCheckFileList(userInfo,
                                                                                                       networkCheckFileInfoDto);

        // Returned without post-processing.
        return networkCheckFileInfoList;
    }

    /**
     * 網ログ一覧の参照を行う
     * @param userInfo ユーザ情報
     * @param networkLogDto 網ログ情報Dto
     * @return 検索結果の網ログ一覧を格納した網ログ一覧Dto
     * @throws ServiceException
     */
    @Override
    public NetworkLogDto referNetworkLogList(UserInfo userInfo, NetworkLogDto networkLogDto)
        throws ServiceException {
        //ユーザ情報をセット
        super.setUserInfo(userInfo);

        // エージェントバージョンを確認する
        if(!checkAgentVersion(networkLogDto.getAgentName())){
            //このバージョンでは使用できません。
            String args[] = new String[] {};
            // Thrown before the Dao is called, using the same version rejection as the other
            // agent-scoped lists.
            throw new ServiceException(10300008L, 1L, args, 0L, null);
        }

        // Network logs are read only for an agent that passed the version check.
        NetworkLogDto networkLogList = monitorInfoGetDao.referNetworkLogList(userInfo, networkLogDto);

        // Returned without post-processing.
        return networkLogList;
    }

    /**
     * 運用日の参照を行う
     * @param userInfo ユーザ情報
     * @param operationDayInfoDto 運用日情報Dto
     * @return 検索結果の運用日を格納した運用日Dto
     * @throws ServiceException
     */
    @Override
    public OperationDayInfoDto referOperationDay(UserInfo userInfo,
        OperationDayInfoDto operationDayInfoDto) throws ServiceException {
        //ユーザ情報をセット
        super.setUserInfo(userInfo);

        // エージェントバージョンを確認する
        if(!checkAgentVersion(operationDayInfoDto.getAgentName())){
            //このバージョンでは使用できません。
            String args[] = new String[] {};
            // Thrown before the Dao is called, so the operation day is not read for an agent that
            // fails the version check.
            throw new ServiceException(10300008L, 1L, args, 0L, null);
        }

        // The operation day is looked up for the agent named in the DTO.
        OperationDayInfoDto operationDayInfo = monitorInfoGetDao.referOperationDay(userInfo,
                                                                                   operationDayInfoDto);

        // Returned without post-processing.
        return operationDayInfo;
    }

    /**
     * エージェントのエージェントIdの参照を行う
     * @param userInfo ユーザ情報
     * @return 検索結果のエージェントIdを格納したMonitorWatchDtoのリスト
     * @throws ServiceException
     */
    @Override
    public ArrayList<MonitorWatchDto> referAgentId(UserInfo userInfo) throws ServiceException {

        //ユーザ情報をセット
        super.setUserInfo(userInfo);

        // No condition or agent name is passed, so the Dao alone decides which agent IDs the user
        // sees; there is no version or authority gate on this path.
        ArrayList<MonitorWatchDto> agentId = monitorInfoGetDao.referAgentId(userInfo);

        // The list is handed back as returned by the Dao; no copy is made here.
        return agentId;

    }

    /**
     * 存在チェック（本クラスでは未使用）
     */
    @Override
    protected AbstractDto checkExist(AbstractDto key, boolean canRegist) throws ServiceException {
        // Returns null whatever key and canRegist hold; no lookup is made.
        return null;
    }

    /**
     * 削除処理（本クラスでは未使用）
     */
    @Override
    protected int executeDelete(AbstractDto dto) throws ServiceException {
        // Reports zero deleted rows and touches no data.
        return 0;
    }

    /**
     * 登録処理（本クラスでは未使用）
     */
    @Override
    protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException {
        // Returns null without registering anything.
        return null;
    }

    /**
     * 更新処理（本クラスでは未使用）
     */
    @Override
    protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key)
        throws ServiceException {
        // Returns null without applying value to key.
        return null;
    }

    /**
     * モニタIdの参照を行う
     * @param userInfo ユーザ情報
     * @return 検索結果のモニタIdを格納したMonitorWatchDtoのリスト
     * @throws ServiceException
     */
    @Override
    public ArrayList<MonitorWatchDto> referMonitorId(UserInfo userInfo) throws ServiceException {

        //ユーザ情報をセット
        super.setUserInfo(userInfo);

        // Like referAgentId, this path takes only the user info and has no version or authority
        // gate.
        ArrayList<MonitorWatchDto> monitorId = monitorInfoGetDao.referMonitorId(userInfo);

        // The list is handed back as returned by the Dao; no copy is made here.
        return monitorId;

    }

}
