package bsp.auto.service.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.DataWaitDefineDto;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.ResourceDto;
import bsp.auto.dto.SysQprDto;
import bsp.auto.dto.TdEffectiveDto;
import bsp.auto.dto.TmJobInfoDto;
import bsp.auto.dto.TmParameterDto;
import bsp.auto.dto.TmPluginNJDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;

/**
 * ネットワーク定義サービスインターフェース。
 */
public interface NetworkDefineService {

    /**
     * ネットグループマスタ情報を取得
     * 
     * @param userInfo ユーザ情報
     * @param exCondition 検索条件
     * @return ネットグループマスタ情報リスト
     * @throws ServiceException
     */
    public ArrayList<NetGRPDDto> referNetGrpList(final UserInfo userInfo,
            final Condition exCondition) throws ServiceException;

    /**
     * システムQPRテーブルから情報を取得
     * 
     * @param userInfo ユーザ情報
     * @param networkDefineDto ネットワーク定義情報Dto
     * @return システムQPRテーブル情報リスト
     * @throws ServiceException
     */
    public ArrayList<SysQprDto> referSysQprList(final UserInfo userInfo,
            final NetworkDefineDto networkDefineDto) throws ServiceException;

    /**
     * 新規Javaプラグイン一覧リストを取得
     * 
     * @param userInfo ユーザ情報
     * @param exCondition 検索条件
     * @return 新規Javaプラグイン一覧リスト
     * @throws ServiceException
     */
    public ArrayList<TmPluginNJDto> referPluginList(final UserInfo userInfo,
            final Condition exCondition) throws ServiceException;

    /**
     * リソース名一覧情報リストを取得
     * 
     * @param userInfo ユーザ情報
     * @param exCondition 検索条件
     * @return リソース名一覧情報
     * @throws ServiceException
     */
    public ArrayList<ResourceDto> referResourceList(final UserInfo userInfo,
            final Condition exCondition) throws ServiceException;

    /**
     * ネットワークCINFOリスト取得
     * 
     * @param userInfo ユーザ情報
     * @param networkId ネットワークID
     * @param networkDefineDto ネットワーク定義情報Dto
     * @return ネットワークCINFOリスト
     * @throws ServiceException
     */
    public ArrayList<TdEffectiveDto> referNetworkCInfo(
            final UserInfo userInfo, final String networkId,
            final NetworkDefineDto networkDefineDto) throws ServiceException;

    /**
     * ネットワークグループリスト取得
     * 
     * @param userInfo ユーザ情報
     * @param networkId ネットワークID
     * @param networkDefineDto ネットワーク定義情報Dto
     * @return ネットワークグループ定義情報リスト
     * @throws ServiceException
     */
    public ArrayList<NetGRPDDto> referNetworkGroup(final UserInfo userInfo,
            final String networkId, final NetworkDefineDto networkDefineDto)
            throws ServiceException;

    /**
     * ネットワークグループID取得
     * 
     * @param userInfo ユーザ情報
     * @param networkId ネットワークID
     * @param networkDefineDto ネットワーク定義情報Dto
     * @return ネットワークグループID
     * @throws ServiceException
     */
    public String referNetworkGroupId(final UserInfo userInfo,
            final String networkId, final NetworkDefineDto networkDefineDto)
            throws ServiceException;

    /**
     * ネットワークIDが日次スケジュールに存在するか
     * 
     * @param userInfo ユーザ情報
     * @param networkId ネットワークID
     * @param networkDefineDto ネットワーク定義情報Dto
     * @return 存在判別
     * @throws ServiceException
     */
    public boolean referNetworkSch(final UserInfo userInfo,
            final String networkId, final NetworkDefineDto networkDefineDto)
            throws ServiceException;

    /**
     * データ待ち定義存在チェック
     * 
     * @param userInfo ユーザ情報
     * @param networkDefineDto ネットワーク定義情報Dto
     * @return 存在判別
     * @throws ServiceException
     */
    public boolean referDataWaitCheck(final UserInfo userInfo,
            final NetworkDefineDto networkDefineDto) throws ServiceException;

    /**
     * リソース情報存在チェック
     * 
     * @param userInfo ユーザ情報
     * @param networkDefineDto ネットワーク定義情報Dto
     * @return リソース情報存在判別
     * @throws ServiceException
     */
    public boolean referResourceCheck(final UserInfo userInfo,
            final NetworkDefineDto networkDefineDto) throws ServiceException;

    /**
     * プラグイン情報存在チェック
     * 
     * @param userInfo ユーザ情報
     * @param networkDefineDto ネットワーク定義情報Dto
     * @return プラグイン存在判別
     * @throws ServiceException
     */
    public boolean referPluginCheck(final UserInfo userInfo,
            final NetworkDefineDto networkDefineDto) throws ServiceException;

    /**
     * ネットグループ情報存在チェック
     * 
     * @param userInfo ユーザ情報
     * @param networkId ネットワークID
     * @param networkDefineDto ネットワーク定義情報Dto
     * @return ネットグループ情報存在判別
     * @throws ServiceException
     */
    public boolean referNetGroupCheck(final UserInfo userInfo,
            final String networkId, final NetworkDefineDto networkDefineDto)
            throws ServiceException;

    /**
     * データ待ち定義を取得
     * 
     * @param userInfo ユーザ情報
     * @param networkDefineDto ネットワーク定義情報Dto
     * @return データ待ち定義リスト
     * @throws ServiceException
     */
    public ArrayList<DataWaitDefineDto> referDataWait(final UserInfo userInfo,
            final NetworkDefineDto networkDefineDto) throws ServiceException;

    /**
     * プラグイン一覧リストを取得
     * 
     * @param userInfo ユーザ情報
     * @param networkDefineDto ネットワーク定義情報Dto
     * @return プラグイン一覧リスト
     * @throws ServiceException
     */
    public ArrayList<TmPluginNJDto> referNetPlugin(final UserInfo userInfo,
            final NetworkDefineDto networkDefineDto) throws ServiceException;

    /**
     * ジョブ定義情報内プラグインの一覧リストを出力
     * 
     * @param userInfo ユーザ情報
     * @param tmJobInfoDto ジョブ定義情報Dto
     * @return プラグイン一覧リスト
     * @throws ServiceException
     */
    public ArrayList<TmPluginNJDto> referJobPlugin(final UserInfo userInfo,
            final TmJobInfoDto tmJobInfoDto) throws ServiceException;

    /**
     * ジョブ定義情報内パラメータ一覧リストを出力
     * 
     * @param userInfo ユーザ情報
     * @param tmJobInfoDto ジョブ定義情報Dto
     * @return パラメータ一覧リスト
     * @throws ServiceException
     */
    public ArrayList<TmParameterDto> referJobParameter(
            final UserInfo userInfo, final TmJobInfoDto tmJobInfoDto)
            throws ServiceException;

    /**
     * ネットワーク定義を検索
     * 
     * @param userInfo ユーザ情報
     * @param exCondition 検索条件
     * @return 結果一覧
     * @throws ServiceException
     */
    public SearchResult referNetworkDefineList(final UserInfo userInfo,
            final Condition exCondition) throws ServiceException;

    /**
     * ネットワーク定義関係図を検索
     * 
     * @param userInfo ユーザ情報
     * @param exCondition 検索条件
     * @return 結果一覧
     * @throws ServiceException
     */
    public SearchResult referNetworkDefineChart(final UserInfo userInfo,
            final Condition exCondition) throws ServiceException;

    /**
     * 有効日定義情報(TD_EFFECTIVE)テーブルを取得
     * 
     * @param userInfo ユーザ情報
     * @param networkDefineDto ネットワーク定義情報Dto
     * @return 有効日定義情報リスト
     * @throws ServiceException
     */
    public ArrayList<TdEffectiveDto> referEffectDateList(
            final UserInfo userInfo, final NetworkDefineDto networkDefineDto)
            throws ServiceException;

    /**
     * ネットワーク定義情報を取得
     * 
     * @param userInfo ユーザ情報
     * @param networkDefineDto ネットワーク定義情報Dto
     * @return ネットワーク定義情報
     * @throws ServiceException
     */
    public NetworkDefineDto referNetworkDefine(final UserInfo userInfo,
            final NetworkDefineDto networkDefineDto) throws ServiceException;

    /**
     * データ待ち条件に属するネットワークID一覧を取得
     * 
     * @param userInfo ユーザ情報
     * @param dataWaitDefineDto データ待ち条件定義
     * @return データ待ち条件に属するネットワークID一覧
     * @throws ServiceException
     */
    public ArrayList<String> referDataWaitDefineNetworkList(
            final UserInfo userInfo, final DataWaitDefineDto dataWaitDefineDto)
            throws ServiceException;

    /**
     * ネットワーク定義情報を更新
     * 
     * @param userInfo ユーザ情報
     * @param newNetworkDefineDto 新しいネットワーク定義情報Dto
     * @param oldNetworkDefineDto ネットワーク定義情報Dto
     * @return ネットワーク定義情報
     * @throws ServiceException
     */
    public NetworkDefineDto updateNetworkDefine(final UserInfo userInfo,
            final NetworkDefineDto newNetworkDefineDto,
            final NetworkDefineDto oldNetworkDefineDto) throws ServiceException;

    /**
     * 有効日定義情報を更新
     * 
     * @param userInfo ユーザ情報
     * @param oldTdEffectiveDto 現在の有効日情報
     * @return 有効日定義情報
     * @throws ServiceException
     */
    public NetworkDefineDto updateEffectDate(final UserInfo userInfo,
            final NetworkDefineDto oldTdEffectiveDto) throws ServiceException;

    /**
     * 操作有効期間を更新
     * 
     * @param userInfo ユーザ情報
     * @param oldNetworkDefineDto 現在の有効日情報
     * @return ネットワーク定義情報
     * @throws ServiceException
     */
    public NetworkDefineDto updateExpiryDate(final UserInfo userInfo,
            final NetworkDefineDto oldNetworkDefineDto) throws ServiceException;

    /**
     * 操作有効期間を削除
     * 
     * @param userInfo ユーザ情報
     * @param oldNetworkDefineDto 現在の有効日情報
     * @return 結果
     * @throws ServiceException
     */
    public int deleteExpiryDate(final UserInfo userInfo,
            final NetworkDefineDto oldNetworkDefineDto) throws ServiceException;

    /**
     * ネットワーク定義情報を削除
     * 
     * @param userInfo ユーザ情報
     * @param oldNetworkDefineDto 現在のネットワーク定義情報Dto
     * @return 結果
     * @throws ServiceException
     */
    public int deleteNetworkDefine(final UserInfo userInfo,
            final NetworkDefineDto oldNetworkDefineDto) throws ServiceException;

    /**
     * 日次ネット登録・更新用チェック。
     * 
     * @param userInfo ユーザ情報
     * @param newDto 新しい日次ネットオブジェクト
     * @param oldDto 現在の日次ネットオブジェクト
     * @throws ServiceException サービスエラー
     */
    public void networkDateCheck(final UserInfo userInfo,
            final AbstractDto newDto, final AbstractDto oldDto)
            throws ServiceException;

    /**
     * ネットワーク登録・更新用チェック
     * 
     * @param userInfo ユーザ情報
     * @param networkDefineDto ネットワークオブジェクト
     * @return ネットワークの存在判別
     * @throws ServiceException
     */
    public boolean isPreNetwork(final UserInfo userInfo,
            final NetworkDefineDto networkDefineDto) throws ServiceException;
    
    /**
     * 共通ネット定義でsecondで登録された場合エラーメッセージを出す
     * 
     * @param userInfo ユーザ情報
     * @param networkDefineDto ネットワークオブジェクト
     * @throws ServiceException
     */
    public void registSecondCheck(final UserInfo userInfo,
            final NetworkDefineDto networkDefineDto) throws ServiceException;
    
    /**
     * 同じネットワークIDが別のサーバに登録してないかチェック
     * 
     * @param userInfo ユーザ情報
     * @param networkDefineDto ネットワークオブジェクト
     * @return ネットワークの存在判別
     * @throws ServiceException
     */
    public boolean isExistedNetwork(final UserInfo userInfo,
            final NetworkDefineDto networkDefineDto) throws ServiceException;
}
