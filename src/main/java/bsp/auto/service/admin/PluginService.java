package bsp.auto.service.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.PluginDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * Plugin usage screens, in parallel with ResourceService. registPlugin and updatePlugin return the
 * resulting DTO. updatePlugin takes the pre-change and post-change DTOs as separate arguments.
 */
public interface PluginService {
    
    /**
     * プラグイン使用情報削除。<br>
     * @param userInfo ログインユーザ情報
     * @param dto 削除対象Dto
     * @throws ServiceException サービス例外
     */
    public void deletePlugin(UserInfo userInfo, PluginDto dto)
        throws ServiceException;
    
    /**
     * プラグイン使用情報詳細を参照します。<br>
     * @param userInfo
     * @param condition 抽出条件
     * @return PluginDto プラグイン詳細情報
     * @throws ServiceException サービス例外
     */
    public PluginDto referPlugin(UserInfo userInfo, Condition condition)
        throws ServiceException;
    
    /**
     * プラグイン使用情報一覧を参照します。<br>
     * @param condition 抽出条件
     * @param userInfo
     * @return SearchResult 検索結果
     * @throws ServiceException サービス例外
     */
    public SearchResult referPluginList(UserInfo userInfo, Condition condition)
        throws ServiceException;
    
    /**
     * プラグイン使用情報登録。<br>
     * @param userInfo ログインユーザ
     * @param dto 登録対象
     * @return dto 登録結果
     * @throws ServiceException サービス例外
     */
    public PluginDto registPlugin(UserInfo userInfo, PluginDto dto)
        throws ServiceException;
    
    /**
     *  プラグイン使用情報更新。<br>
     * @param user  ログインユーザ
     * @param oldDto 更新前Dto
     * @param newDto 更新後Dto
     * @return dto 更新結果
     * @throws ServiceException サービス例外
     */
    public PluginDto updatePlugin(UserInfo user, PluginDto oldDto, PluginDto newDto)
        throws ServiceException;
}
