package bsp.auto.service.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.ReplicateHistoryDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * Replication history. referAgentNameList supplies the manager choices. replicate returns the TID
 * of the manager it updated, as a String.
 */
public interface ReplicateHistoryService {
    
    /**
     * 複製履歴一覧表示処理。<br>
     * <br>
     * @param userInfo 接続ユーザ情報
     * @param condition 抽出条件
     * @return SearchResult
     */
    public SearchResult referList(UserInfo userInfo, Condition condition)
        throws ServiceException;
    
    /**
     * マネージャの選択肢取得。<br>
     * <br>
     * @param userInfo 接続ユーザ情報
     * @param condition 抽出条件
     * @return SearchResult 検索結果
     */
    public SearchResult referAgentNameList(UserInfo userInfo, Condition condition)
        throws ServiceException;
    
    /**
     * 複製履歴更新処理。<br>
     * <br>
     * @param userInfo 接続ユーザ情報
     * @param replicateHistoryDto 。<br>
     * @return String 更新対象マネージャTID
     */
    public String replicate(UserInfo userInfo, ReplicateHistoryDto replicateHistoryDto)
        throws ServiceException;
}
