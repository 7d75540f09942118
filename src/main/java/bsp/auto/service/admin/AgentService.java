package bsp.auto.service.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.AgentDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * Agent screens. refer takes a second condition for monitor data alongside the agent condition.
 * updateAgent receives both the pre-change and post-change DTO. The four watch operations (start,
 * end, reconnect, disconnect) each take one AgentDto and return an AgentDto. referList and
 * referAgent share the same signature.
 */
public interface AgentService {

    /**
     * エージェント詳細参照画面用
     * <br>    
     * @param condition AgentSearchCondition 抽出条件
     * @return AgentDto 検索結果
     */
    public AgentDto refer(UserInfo userInfo, Condition condition, Condition monitorCond)
        throws ServiceException;

    /**
     * エージェント一覧参照画面用
     * <br>
     * @param userInfo
     * @return SearchResult
     */
    public SearchResult referList(UserInfo userInfo, AgentDto agentDto, Condition condition)
        throws ServiceException;
    
    /**
     * エージェント一覧参照画面用
     * <br>
     * @param userInfo
     * @return SearchResult
     */
    public SearchResult referAgent(UserInfo userInfo, AgentDto agentDto, Condition condition)
        throws ServiceException;

    /**
     * エージェント変更画面用
     * <br>
     * @param userInfo
     * @return AgentDto
     */
    public AgentDto updateAgent(UserInfo userInfo, AgentDto oldDto, AgentDto newDto)
        throws ServiceException;
    /**
     * エージェント一覧参照画面用（監視開始）
     * <br>    
     * @param condition AgentSearchWatchStart 監視開始
     * @return AgentDto 検索結果
     */
    public AgentDto watchStart(UserInfo userInfo, AgentDto agentDto)
        throws ServiceException;

    /**
     * エージェント一覧参照画面用（監視終了）
     * <br>    
     * @param condition AgentSearchWatchEnd 監視終了
     * @return AgentDto 検索結果
     */
    public AgentDto watchEnd(UserInfo userInfo, AgentDto agentDto)
        throws ServiceException;

    /**
     * エージェント一覧参照画面用
     * <br>    
     * @param condition AgentSearchWatchConnect 再接続
     * @return AgentDto 検索結果
     */
    public AgentDto watchConnect(UserInfo userInfo, AgentDto agentDto)
        throws ServiceException;

    /**
     * エージェント一覧参照画面用
     * <br>
     * @param condition AgentSearchWatchDisConnect 接続解除
     * @return AgentDto 検索結果
     */
    public AgentDto watchDisConnect(UserInfo userInfo, AgentDto agentDto)
        throws ServiceException;
}
