package bsp.auto.service.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * ネットワークグループ定義サービスインターフェース。
 */
public interface NetworkGroupDefineService {

    /**
     * ネットワークグループ定義リスト取得。
     * 
     * @param userInfo ユーザ情報
     * @param exCondition 検索条件
     * @return ネットワークグループ定義リスト
     * @throws ServiceException
     */
    public SearchResult referNetworkGroupDefineList(final UserInfo userInfo,
            final Condition exCondition) throws ServiceException;
    /**
     * 選択されたネットワークグループ定義リスト取得。
     * 
     * @param userInfo ユーザ情報
     * @param exCondition 検索条件
     * @return 選択されたネットワークグループ定義
     * @throws ServiceException
     */
    public SearchResult referSelectedNetworkGroupDefine(
            final UserInfo userInfo, final Condition exCondition)
            throws ServiceException;
    /**
     * 選択されたネットワークグループ定義に属するネットワーク定義リスト取得。
     * 
     * @param userInfo ユーザ情報
     * @param exCondition 検索条件
     * @return 選択されたネットグループ定義に属するネットワーク定義
     * @throws ServiceException
     */
    public SearchResult referNETGRPG(final UserInfo userInfo,
            final Condition exCondition) throws ServiceException;
    /**
     * ネットワークグループ定義更新。
     * 
     * @param userInfo ユーザ情報
     * @param newNetworkGroupDefineDto 新しいネットワークグループ定義
     * @param oldNetworkGroupDefineDto 現在のネットワークグループ定義
     * @return ネットワークグループ定義
     * @throws ServiceException
     */
    public NetGRPDDto updateNetworkGroupDefine(
            final UserInfo userInfo, final NetGRPDDto newNetworkGroupDefineDto,
            final NetGRPDDto oldNetworkGroupDefineDto) throws ServiceException;
    /**
     * ネットワークグループ定義登録。
     * 
     * @param userInfo ユーザ情報
     * @param netGRPDDto グループ定義情報
     * @param oldNetGRPDDto 現在のグループ定義情報
     * @return ネットワークグループ定義
     * @throws ServiceException
     */
    public NetGRPDDto registNetworkGroupDefine(
            final UserInfo userInfo, final NetGRPDDto netGRPDDto,  final NetGRPDDto oldNetGRPDDto) throws ServiceException;

    /**
     * ネットワークグループ定義削除。
     * 
     * @param userInfo ユーザ情報
     * @param newNetworkGroupDefineDto 現在のネットワークグループ定義のDTO
     * @throws ServiceException
     */
    public void deleteNetworkGroupDefine(final UserInfo userInfo,
            final NetGRPDDto newNetworkGroupDefineDto) throws ServiceException;
    /**
     * 選択されたネットワークIDのチェック。
     * 
     * @param userInfo ユーザ情報
     * @param exCondition 検索条件
     * @return ネットワークIDのチェック結果
     * @throws ServiceException
     */
    public SearchResult referSelectedNetworkIDsExist(
            final UserInfo userInfo, final Condition exCondition)
            throws ServiceException;

}
