package bsp.auto.service.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.ResourceDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * Resource usage screens, in parallel with PluginService. registResource and updateResource return
 * the resulting DTO. updateResource takes the pre-change and post-change DTOs as separate
 * arguments.
 */
public interface ResourceService {

    /**
     * リソース使用情報削除。<br>
     * @param userInfo ログインユーザ情報
     * @param dto 削除対象Dto
     * @throws ServiceException サービス例外
     */
    public void deleteResource(UserInfo userInfo, ResourceDto dto)
        throws ServiceException;
    
    /**
     * リソース使用情報詳細を参照します。<br>
     * @param userInfo
     * @param condition 抽出条件
     * @return ResourceDto リソース詳細情報
     * @throws ServiceException サービス例外
     */
    public ResourceDto referResource(UserInfo userInfo, Condition condition)
        throws ServiceException;
    
    /**
     * リソース使用情報一覧を参照します。<br>
     * @param condition 抽出条件
     * @param userInfo
     * @return SearchResult 検索結果
     * @throws ServiceException サービス例外
     */
    public SearchResult referResourceList(UserInfo userInfo, Condition condition)
        throws ServiceException;
    
    /**
     * リソース使用情報登録。<br>
     * @param userInfo ログインユーザ
     * @param dto 登録対象
     * @return ResourceDto 登録結果
     * @throws ServiceException サービス例外
     */
    public ResourceDto registResource(UserInfo userInfo, ResourceDto dto)
        throws ServiceException;

    /**
     *  リソース使用情報更新。<br>
     * @param user ログインユーザ
     * @param oldDto 更新前Dto
     * @param newDto 更新後Dto
     * @return ResourceDto 更新結果
     * @throws ServiceException サービス例外
     */
    public ResourceDto updateResource(UserInfo user, ResourceDto oldDto
                                                , ResourceDto newDto)
        throws ServiceException;
}
