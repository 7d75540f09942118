package bsp.auto.service.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.JobLibDefDto;
import bsp.auto.dto.JobLibListDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * Job library screens. jobLibraryRequest and update return counts. registJobLibrary and
 * updateJobLibrary return nothing, so failure reaches the caller only as ServiceException.
 * updateJobLibrary takes the system ID and generation number as strings, separate from the DTOs.
 */
public interface JobLibraryService {
    
    /*****************************************************
     * ジョブライブラリ一覧表示。<br>
     * @param userInfo
     * @param condition 抽出条件
     * @return SearchResult 検索結果
     * @throws ServiceException サービス例外
     *****************************************************/
     public SearchResult referList(UserInfo userInfo, Condition condition)
        throws ServiceException;

   
   /**
    * ジョブ実行権限登録画面の登録ボタンクリック。
    * @param userInfo ログインユーザ情報
    * @param jobLibDefDto 登録対象Dto
    * @return 登録件数。
    * @throws ServiceException サービス例外
    */
    int jobLibraryRequest(UserInfo userInfo, JobLibDefDto jobLibDefDto) throws ServiceException;
    
    /**
     * ジョブ実行権限登録画面/更新画面のクリアボタンクリック。
     * @param userInfo ログインユーザ情報
     * @param jobLibListDto 更新対象Dto
     * @return 更新件数。
     * @throws ServiceException サービス例外
     */
     public int update(UserInfo userInfo, JobLibListDto jobLibListDto)
        throws ServiceException; 
     
     /**
     * ジョブライブラリ登録
     * @param userInfo ログインユーザ情報
     * @param jobLibDefDto 登録対象Dto
     * @throws ServiceException サービス例外
     */
     public void registJobLibrary(UserInfo userInfo, JobLibDefDto jobLibDefDto)throws ServiceException;
     
     /**
     * ジョブライブラリ更新
     * @param user ログインユーザ
     * @param oldDto 更新前Dto
     * @param newDto 更新後Dto
     * @param systemId システムID
     * @param gen　世代番号
     * @throws ServiceException サービス例外
     */
     public void updateJobLibrary(UserInfo user, JobLibDefDto oldDto, JobLibDefDto newDto, String systemId, String gen)throws ServiceException;

}
