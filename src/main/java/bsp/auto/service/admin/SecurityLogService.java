package bsp.auto.service.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.SecurityLogDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * Security log screen: list and delete, with the same shape as the alert log service.
 */
public interface SecurityLogService {
    /**
     * セキュリティログ削除。<br>
     * @param userInfo 接続ユーザ情報
     * @param securityLogDto セキュリティログDto
     * @throws ServiceException サービス例外
     */
    public void delete(UserInfo userInfo, SecurityLogDto securityLogDto) throws ServiceException;
    
    /**
     * セキュリティログ一覧画面。<br>
     * @param userInfo 接続ユーザ情報
     * @return SearchResult 検索結果
     * @throws ServiceException サービス例外
     */
    public SearchResult referList(UserInfo userInfo, Condition condition) throws ServiceException;
}
