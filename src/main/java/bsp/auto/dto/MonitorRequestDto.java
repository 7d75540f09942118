/*
 * Bundles twelve request DTO references into one object that extends AbstractDto. Each field is
 * reached only through a getter and setter pair that stores or returns the reference exactly as
 * given, with no copying, validation or defaults. Every field is therefore null until its setter
 * is called, and a caller that changes a passed object after setting it changes what this holder
 * exposes.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * モニター要求
 */
public class MonitorRequestDto extends AbstractDto
{

    // JNIの引数となるクラスインスタンス
    // ------------------------------
    // アボ＆エンド追い出し
    private AbnormalEndDto abnormalEndDto;
    // エージェント
    private AgentDto agentDto;
    // データ待ち情報取得
    private GettingInfoOfDataWaitingDto gettingInfoOfDataWaitingDto;
    // 負荷分散情報取得
    private LoadBreakUpInfoDto loadBreakUpInfoDto;
    // モニター情報取得
    private MonitorDto monitorDto;
    // ネットワークGRPID取得
    private NetGRPDDto netGRPDDto;
    // ネットワークチェックファイル情報取得
    private NetworkCheckFileInfoDto networkCheckFileInfoDto;
    // 実行中ネットワーク情報取得
    private NetworkInfoOfExecutingDto networkInfoOfExecutingDto;
    // 稼働日情報取得
    private OperationDayInfoDto operationDayInfoDto;
    // リソース待ち取得
    private ResourceGettingInfoDto resourceGettingInfoDto;
    // タイマーキュー情報取得
    private TimerQueueInfoDto timerQueueInfoDto;
    // JNI（(追加)モニター要求／(解除)モニター要求）
    private MonitorRequestJniDto monitorRequestJniDto;
    // ------------------------------

    public AbnormalEndDto getAbnormalEndDto() {
        return abnormalEndDto;
    }
    /**
     * Only the reference is kept, so null is accepted and simply clears the slot. The same holds
     * for every setter below.
     */
    public void setAbnormalEndDto(AbnormalEndDto abnormalEndDto) {
        this.abnormalEndDto = abnormalEndDto;
    }
    public AgentDto getAgentDto() {
        return agentDto;
    }
    public void setAgentDto(AgentDto agentDto) {
        this.agentDto = agentDto;
    }
    public GettingInfoOfDataWaitingDto getGettingInfoOfDataWaitingDto() {
        return gettingInfoOfDataWaitingDto;
    }
    public void setGettingInfoOfDataWaitingDto(GettingInfoOfDataWaitingDto gettingInfoOfDataWaitingDto) {
        this.gettingInfoOfDataWaitingDto = gettingInfoOfDataWaitingDto;
    }
    public LoadBreakUpInfoDto getLoadBreakUpInfoDto() {
        return loadBreakUpInfoDto;
    }
    public void setLoadBreakUpInfoDto(LoadBreakUpInfoDto loadBreakUpInfoDto) {
        this.loadBreakUpInfoDto = loadBreakUpInfoDto;
    }
    public MonitorDto getMonitorDto() {
        return monitorDto;
    }
    public void setMonitorDto(MonitorDto monitorDto) {
        this.monitorDto = monitorDto;
    }
    /**
     * The returned NetGRPDDto is the very object the setter received, so edits made through this
     * getter reach every other holder of that object.
     */
    public NetGRPDDto getNetGRPDDto() {
        return netGRPDDto;
    }
    public void setNetGRPDDto(NetGRPDDto netGRPDDto) {
        this.netGRPDDto = netGRPDDto;
    }
    public NetworkCheckFileInfoDto getNetworkCheckFileInfoDto() {
        return networkCheckFileInfoDto;
    }
    public void setNetworkCheckFileInfoDto(NetworkCheckFileInfoDto networkCheckFileInfoDto) {
        this.networkCheckFileInfoDto = networkCheckFileInfoDto;
    }
    public NetworkInfoOfExecutingDto getNetworkInfoOfExecutingDto() {
        return networkInfoOfExecutingDto;
    }
    public void setNetworkInfoOfExecutingDto(NetworkInfoOfExecutingDto networkInfoOfExecutingDto) {
        this.networkInfoOfExecutingDto = networkInfoOfExecutingDto;
    }
    public OperationDayInfoDto getOperationDayInfoDto() {
        return operationDayInfoDto;
    }
    public void setOperationDayInfoDto(OperationDayInfoDto operationDayInfoDto) {
        this.operationDayInfoDto = operationDayInfoDto;
    }
    public ResourceGettingInfoDto getResourceGettingInfoDto() {
        return resourceGettingInfoDto;
    }
    public void setResourceGettingInfoDto(ResourceGettingInfoDto resourceGettingInfoDto) {
        this.resourceGettingInfoDto = resourceGettingInfoDto;
    }
    public TimerQueueInfoDto getTimerQueueInfoDto() {
        return timerQueueInfoDto;
    }
    public void setTimerQueueInfoDto(TimerQueueInfoDto timerQueueInfoDto) {
        this.timerQueueInfoDto = timerQueueInfoDto;
    }
    /**
     * This is the one member whose class is shown alongside: it carries flat type, subtype,
     * monitor ID, date, time, user, parameter and flag values, not a nested result.
     */
    public MonitorRequestJniDto getMonitorRequestJniDto() {
        return monitorRequestJniDto;
    }
    /**
     * Replacing this object discards the previous one's values entirely; individual fields are not
     * merged.
     */
    public void setMonitorRequestJniDto(MonitorRequestJniDto monitorRequestJniDto) {
        this.monitorRequestJniDto = monitorRequestJniDto;
    }
}
