package bsp.auto.service.watch;

import java.util.ArrayList;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkResultArchiveDto;
import bsp.auto.dto.NetworkResultDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * Network result monitoring: list, detail, archive-or-delete and two permission checks.
 * netDetailSecondCheck returns nothing, so its outcome reaches the caller only as a thrown
 * exception. grpSecondCheck takes the group rows already found and returns the ones the user may
 * view. chartFlg is an int passed straight through.
 */
public interface NetworkResultWatchService {

    /**
     * ネットワーク結果を退避・削除します。<br>
     * @param userInfo ログインユーザ情報
     * @param ntResArcDto 退避・削除対象
     * @throws ServiceException サービス例外
     */
    public void archiveDeleteNetInfo(UserInfo userInfo, NetworkResultArchiveDto ntResArcDto)
        throws ServiceException;

    /**
     * ネットワーク結果一覧を取得します。<br>
     * @param userInfo ログインユーザ情報
     * @param ntwRltDto 検索項目Dto
     * @param cond 抽出条件
     * @param chartFlg チャート区分
     * @return SearchResult 検索結果
     * @throws ServiceException サービス例外
     */
    public SearchResult referNetInfo(UserInfo userInfo, NetworkResultDto ntwRltDto, Condition cond, int chartFlg)
        throws ServiceException;

    /**
     * ネットワーク結果詳細を取得します。<br>
     * @param userInfo ログインユーザ情報
     * @param cond 抽出条件
     * @return ネットワーク結果詳細
     * @throws ServiceException サービス例外
     */
    public NetworkResultDto referNetDetailInfo(UserInfo userInfo, Condition cond)
        throws ServiceException;

    /**
     * ネットワーク結果詳細の参照権限を確認します。<br>
     * @param userInfo ログインユーザ情報
     * @param networkResultDto 確認対象
     * @param netCheckFlag ネットワークIDで確認する場合true
     * @throws ServiceException サービス例外
     */
    public void netDetailSecondCheck(UserInfo userInfo, NetworkResultDto networkResultDto, boolean netCheckFlag)
        throws ServiceException;

    /**
     * ログインユーザーのNPTジョブネットGroupIDの参照権限を確認します。<br>
     * @param userInfo ログインユーザ情報
     * @param searchResultForGrp 確認対象
     * @return 参照可能なグループ
     * @throws ServiceException サービス例外
     */
    public ArrayList<NetGRPDDto> grpSecondCheck(UserInfo userInfo, ArrayList<NetGRPDDto> searchResultForGrp)
        throws ServiceException;
}
