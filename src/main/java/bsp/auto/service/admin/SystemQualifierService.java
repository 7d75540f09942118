package bsp.auto.service.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.SystemQualifierDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/************************************************************************
 * クラス名 ： システム修飾子サービスクラス
 * 説明 ： システム修飾子サービスクラス
 ************************************************************************/
public interface SystemQualifierService {

    
    /**
     * システム修飾子登録権限申請。<br>
     * システム修飾子登録画面の登録ボタンクリック。
     * @param userInfo ログインユーザ
     * @param sysQualfierDto 権限申請Dto
     * @return 権限申請件数
     * @throws ServiceException サービス例外
     */
    int sysQlfRequest(UserInfo userInfo, SystemQualifierDto sysQualfierDto) throws ServiceException;
    
    
    /**
     * システム一覧画面、システム修飾子一覧画面、システム修飾子登録画面、システム修飾子更新画面の再読み込みボタンクリック。<br>
     * システム一覧画面:条件指定なしで、PM一覧を取得して返します。
     * システム修飾子一覧画面、システム修飾子登録画面：指定したシステムのシステム修飾子一覧を取得して返します。
     * システム修飾子更新画面：システム修飾子定義、システム修飾子(一般、アラート、リカバリ、保留)を1件取得して返します。
     * 
     * @param userInfo ログインユーザ
     * @param condition 抽出条件
     * @param type システム一覧/システム修飾子一覧表示。
     * @return SearchResult 検索結果
     * @throws ServiceException サービス例外
     */
    public SearchResult referList(UserInfo userInfo, Condition condition, String type) throws ServiceException;
    
    
    /**
    * システム修飾子参照。
    * システム修飾子登録画面/システム修飾子更新画面の参照ボタンクリック。
    * @param userInfo ログインユーザ情報
    * @param condition 抽出条件
    * @param type システム修飾子複写/システム修飾子参照。
    * @return AbstractDto 検索結果。<br>
    * @throws ServiceException サービス例外
    */
    AbstractDto refer(UserInfo userInfo, Condition condition, String type) throws ServiceException;
    
    
    /**
    * システム修飾子削除。<br>
    * システム修飾子更新画面の削除ボタンクリック。
    * @param userInfo ログインユーザ情報
    * @param dto 削除対象Dto
    * @return 削除件数。<br>
     * @throws ServiceException サービス例外
    */
    int delete(UserInfo userInfo, SystemQualifierDto dto)throws ServiceException;
    
    /**
     * 修飾子システム修飾子更新。<br>
     * システム修飾子更新画面の更新ボタンクリック。
     * @param user ログインユーザ
     * @param oldDto 更新前Dto
     * @param newDto 更新後Dto
     * @return 更新件数。<br>1件以上の更新：正常終了
     * 更新なし：0件、システムエラー：-1（基底クラス）
     * @throws ServiceException サービス例外
     */
    int update(UserInfo user, SystemQualifierDto oldDto, SystemQualifierDto newDto) throws ServiceException;

    /**
     * システム修飾子登録。<br>
     * システム修飾子権限登録画面の承認ボタンクリック。
     * @param userInfo ログインユーザ
     * @param dto Dto
     * @return 登録件数。<br>
    * 1件以上の登録：正常終了。
     * @throws ServiceException サービス例外
     */
    int regist(UserInfo userInfo, SystemQualifierDto dto)throws ServiceException;
    
    
    /**
     * 稼動/停止フラグ。<br>
     * システム修飾子更新画面の稼動フラグ変更によるボタンクリック。
     * @param userInfo ログインユーザ情報
     * @param condition 抽出条件
     * @return AbstractDto 検索結果。<br>
    * 0：稼働中
     * 1：停止中
     * @throws ServiceException サービス例外
     */
    AbstractDto referMntOptFlag(UserInfo userInfo, Condition condition) throws ServiceException;

}
