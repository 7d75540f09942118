package bsp.auto.service.watch;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.AgentDto;
import bsp.auto.dto.WatchConditionDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * Watch condition lookups. referWatchConditionDefine fetches by key and referWatchCondition by the
 * conditions the DTO carries. Both take and return WatchConditionDto. referAgent returns a
 * SearchResult for the given agent key.
 */
public interface WatchConditionDefineService {

    /**
     * 監視条件情報参照処理。キー指定で監視条件情報を取得します。<br>
     * @param userInfo ユーザ情報
     * @param watchConditionDto WatchConditionDto
     * @return 監視条件クラス
     * @throws ServiceException サービス例外
     */
    public WatchConditionDto referWatchConditionDefine(UserInfo userInfo, WatchConditionDto watchConditionDto)
        throws ServiceException;

    /**
     * 監視条件情報取得処理。渡された条件の監視条件を取得します。<br>
     * @param userInfo ユーザ情報
     * @param watchConditionDto WatchConditionDto
     * @return 監視条件クラス
     * @throws ServiceException サービス例外
     */
    public WatchConditionDto referWatchCondition(UserInfo userInfo, WatchConditionDto watchConditionDto)
        throws ServiceException;

    /**
     * 監視条件 エージェント取得。<br>
     * @param userInfo ユーザ情報
     * @param agentDto 検索キーのエージェントDto
     * @param condition 検索条件
     * @return 検索結果
     * @throws ServiceException サービス例外
     */
    public SearchResult referAgent(UserInfo userInfo, AgentDto agentDto, Condition condition)
        throws ServiceException;
}
