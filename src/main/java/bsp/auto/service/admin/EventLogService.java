package bsp.auto.service.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.EventLogDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * Event log screen: list and delete. Both calls take the connected user, and failures surface only
 * as ServiceException.
 */
public interface EventLogService {
    
    /**
     * イベントログ削除。<br>
     * @param userInfo 接続ユーザ情報
     * @param eventLogDto Dto
     * @throws ServiceException サービス例外
     */
    public void delete(UserInfo userInfo, EventLogDto eventLogDto) throws ServiceException;    
    
    /**
     * イベントログ 一覧。<br>
     * @param userInfo 接続ユーザ情報
     * @param condition 抽出条件
     * @return SearchResult 検索結果
     * @throws ServiceException サービス例外
     */
    public SearchResult referList(UserInfo userInfo, Condition condition) throws ServiceException;
}
