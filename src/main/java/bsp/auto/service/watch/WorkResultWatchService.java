package bsp.auto.service.watch;

import java.util.List;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.WorkDefDto;
import bsp.auto.dto.WorkResultDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * Work result monitoring. Work appears in running, finished, watched and unwatched lists, each
 * returned as SearchResult, with detail lookups for running and finished work. updateWorkInfo
 * takes the new values plus the pre-update DTO as key, the same value and key pair the update
 * methods elsewhere use, and returns a String. addWatchWork and delWatchWork add or cancel
 * monitoring of one work item. deleteFinishWorkList removes finished work. referActionList returns
 * WorkDefDto rows rather than work results.
 */
public interface WorkResultWatchService {

    /**
     * 終了業務を削除します。<br>
     * @param userInfo ログインユーザ情報
     * @param workResultDto 削除対象
     * @throws ServiceException サービス例外
     */
    public void deleteFinishWorkList(UserInfo userInfo, WorkResultDto workResultDto)
        throws ServiceException;

    /**
     * アクション一覧を取得します。<br>
     * @param userInfo ログインユーザ情報
     * @param condition 抽出条件
     * @return アクション一覧
     * @throws ServiceException サービス例外
     */
    public List<WorkDefDto> referActionList(UserInfo userInfo, Condition condition)
        throws ServiceException;

    /**
     * 実行中業務の詳細を取得します。<br>
     * @param userInfo ログインユーザ情報
     * @param condition 抽出条件
     * @return 業務実績
     * @throws ServiceException サービス例外
     */
    public WorkResultDto referExecuteWorkInfo(UserInfo userInfo, Condition condition)
        throws ServiceException;

    /**
     * 実行中業務一覧を取得します。<br>
     * @param userInfo ログインユーザ情報
     * @param condition 抽出条件
     * @return SearchResult 検索結果
     * @throws ServiceException サービス例外
     */
    public SearchResult referExecuteWorkList(UserInfo userInfo, Condition condition)
        throws ServiceException;

    /**
     * 終了業務の詳細を取得します。<br>
     * @param userInfo ログインユーザ情報
     * @param condition 抽出条件
     * @return 業務実績
     * @throws ServiceException サービス例外
     */
    public WorkResultDto referFinishWorkInfo(UserInfo userInfo, Condition condition)
        throws ServiceException;

    /**
     * 終了業務一覧を取得します。<br>
     * @param userInfo ログインユーザ情報
     * @param condition 抽出条件
     * @return SearchResult 検索結果
     * @throws ServiceException サービス例外
     */
    public SearchResult referFinishWorkList(UserInfo userInfo, Condition condition)
        throws ServiceException;

    /**
     * 監視対象業務一覧を取得します。<br>
     * @param userInfo ログインユーザ情報
     * @param condition 抽出条件
     * @return SearchResult 検索結果
     * @throws ServiceException サービス例外
     */
    public SearchResult referWatchWorkList(UserInfo userInfo, Condition condition)
        throws ServiceException;

    /**
     * 監視対象外業務一覧を取得します。<br>
     * @param userInfo ログインユーザ情報
     * @param condition 抽出条件
     * @return SearchResult 検索結果
     * @throws ServiceException サービス例外
     */
    public SearchResult referNonWatchWorkList(UserInfo userInfo, Condition condition)
        throws ServiceException;

    /**
     * 業務情報を更新します。<br>
     * @param userInfo ログインユーザ情報
     * @param workValueDto 更新後Dto
     * @param workKeyDto 更新前Dto
     * @return 更新結果
     * @throws ServiceException サービス例外
     */
    public String updateWorkInfo(UserInfo userInfo, WorkResultDto workValueDto, WorkResultDto workKeyDto)
        throws ServiceException;

    /**
     * 業務を監視対象に登録します。<br>
     * @param userInfo ログインユーザ情報
     * @param workKeyDto 登録対象
     * @throws ServiceException サービス例外
     */
    public void addWatchWork(UserInfo userInfo, WorkResultDto workKeyDto)
        throws ServiceException;

    /**
     * 業務の監視対象登録を取り消します。<br>
     * @param userInfo ログインユーザ情報
     * @param workKeyDto 取消対象
     * @throws ServiceException サービス例外
     */
    public void delWatchWork(UserInfo userInfo, WorkResultDto workKeyDto)
        throws ServiceException;
}
