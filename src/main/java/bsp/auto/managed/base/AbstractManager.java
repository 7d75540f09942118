package bsp.auto.managed.base;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 機能：Managedクラスの親クラス
 * 概要：共通スコープの値を保持する<br>
 * 例外：なし<br>
 * 特議：なし<br>
 * 
 * 
 */
public abstract class AbstractManager {

    /**
     * エージェント名
     */
    public static final String AGENT_NAME = "agentName";
    /**
     * 監視種別ID
     */
    public static final String MONITOR_ID = "monitorId";

    /**
     * エージェント名 デフォルト：空文字
     */
    public String agentName = "";
    /**
     * 監視種別ID デフォルト：空文字
     */
    public String monitorId = "";

    /**
     * パフォーマンスグローバル監視番号
     */
    protected static final int GLOBAL_MONITOR_INDEX = 5;
    /**
     * 監視情報有効フラグ
     */
    protected static final String MONITOR_OPT_FLAG_ON = "1";
    /**
     * 監視情報無効フラグ
     */
    protected static final String MONITOR_OPT_FLAG_OFF = "0";

    /**
     * 表示列定義
     */
    private List<UserColumnInfoDto> userColumn = new ArrayList<UserColumnInfoDto>();

    /**
     * @return agentName
     */
    public String getAgentName() {
        // Starts as an empty string rather than null, so callers can compare it without a null
        // check until a setter stores null.
        return agentName;
    }

    /**
     * @param agentName newagentName を agentName に設定.
     */
    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    /**
     * @return monitorId
     */
    public String getMonitorId() {
        return monitorId;
    }

    /**
     * @param monitorId newmonitorId を monitorId に設定.
     */
    public void setMonitorId(String monitorId) {
        this.monitorId = monitorId;
    }

    /**
     * 有効監視設定を取得する サービスを呼び出して抽出結果を返す
     * @param service AbstractService
     * @param userInfo ユーザ情報
     * @param condition 抽出条件
     * @return 抽出結果
     * @throws ServiceException 抽出失敗
     */
    public AbstractDto referMntOptFlag(AbstractService service, UserInfo userInfo, Condition condition) throws ServiceException {
        // Delegates to the given service with no checks of its own, so the service's
        // ServiceException reaches the caller unchanged.
        return service.referMntOptFlag(userInfo, condition);
    }

    /**
     * @return userColumn
     */
    public List<UserColumnInfoDto> getUserColumn() {
        // Returns the live list rather than a copy, so callers that add to it change the column
        // definitions held here.
        return userColumn;
    }

    /**
     * @param userColumn セット userColumn
     */
    public void setUserColumn(List<UserColumnInfoDto> userColumn) {
        // Stores the reference as given; passing null replaces the empty default list and later
        // getters return null.
        this.userColumn = userColumn;
    }

}
