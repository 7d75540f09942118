package bsp.auto.service.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.MonitorDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * Monitor definition screens. In referList, saveFlag indicates whether the list follows a copy.
 * updateMonitorInfo returns the updated DTO instead of a count.
 */
public interface MonitorService {

    /**
     * 監視定義詳細画面。<br>
     * @param userInfo 接続ユーザ情報
     * @param monitorDto 監視定義Dto
     * @return MonitorDto 監視定義詳細
     * @throws ServiceException サービス例外
     */
    public MonitorDto referMonitorInfo(UserInfo userInfo, MonitorDto monitorDto)
         throws ServiceException;
    
    /**
     * 監視定義一覧画面。<br>
     * @param userInfo ログインユーザ
     * @param condition 検索条件
     * @param saveFlag コピーしたかのフラグ
     * @return SearchResult 検索結果
     * @throws ServiceException サービス例外
     */
    public SearchResult referList(UserInfo userInfo, Condition condition, boolean saveFlag)
        throws ServiceException;
     
     
    /**
     * 監視定義更新。<br>
     * @param userInfo ログインユーザ
     * @param monitorDto 更新対象Dto
     * @return MonitorDto 更新結果
     * @throws ServiceException サービス例外
     */
    public MonitorDto updateMonitorInfo(UserInfo userInfo, MonitorDto monitorDto)
        throws ServiceException;
     
     
     
     
}
