package bsp.auto.service.watch;

import java.util.ArrayList;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.NetworkResultDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.service.base.ServiceException;

/**
 * Read-only service for alert monitoring. It returns a list of network results and a single alert
 * detail, each selected by a Condition.
 */
public interface AlertResultWatchService {

    /**
     * アラート監視のネットワーク実績一覧を取得します。<br>
     * @param userInfo ログインユーザ情報
     * @param condition 抽出条件
     * @return ネットワーク実績リスト
     * @throws ServiceException サービス例外
     */
    public ArrayList<NetworkResultDto> referNetworkInfo(UserInfo userInfo, Condition condition)
        throws ServiceException;

    /**
     * アラート詳細を参照します。<br>
     * @param userInfo ログインユーザ情報
     * @param cond 抽出条件
     * @return ネットワーク実績
     * @throws ServiceException サービス例外
     */
    public NetworkResultDto referAlertInfo(UserInfo userInfo, Condition cond)
        throws ServiceException;
}
