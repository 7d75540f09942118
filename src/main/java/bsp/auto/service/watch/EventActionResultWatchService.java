package bsp.auto.service.watch;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.ActionInfoDto;
import bsp.auto.dto.EventResultDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.service.base.ServiceException;

/**
 * Read-only lookups of one action detail and one event result detail, each selected by a
 * Condition. Failures reach the caller as ServiceException.
 */
public interface EventActionResultWatchService {

    /**
     * アクション詳細を取得します。<br>
     * @param userInfo ログインユーザ情報
     * @param cond 抽出条件
     * @return アクション詳細
     * @throws ServiceException サービス例外
     */
    public ActionInfoDto referActionDetailInfo(UserInfo userInfo, Condition cond)
        throws ServiceException;

    /**
     * イベント結果詳細を取得します。<br>
     * @param userInfo ログインユーザ情報
     * @param cond 抽出条件
     * @return イベント結果詳細
     * @throws ServiceException サービス例外
     */
    public EventResultDto referEventDetailInfo(UserInfo userInfo, Condition cond)
        throws ServiceException;
}
