package bsp.auto.service.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.SysQprDto;
import bsp.auto.dto.TdEffectiveDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;

/**
 * 日次ネットワークスケジュールサービスインターフェース
 */
public interface DailyNetworkScheduleService {

    /**
     * ネットワークグループリスト取得。
     * 
     * @param userInfo ユーザ情報
     * @param exCondition 検索条件
     * @return ネットワークグループリスト
     * @throws ServiceException
     */
    public ArrayList<NetGRPDDto> referNetworkGroupList(final UserInfo userInfo,
            final Condition exCondition) throws ServiceException;

    /**
     * ネットワーク定義リスト取得。
     * 
     * @param userInfo ユーザ情報
     * @param condition 検索条件
     * @return SearchResult 結果一覧
     * @throws ServiceException
     */
    public SearchResult referNetworkDefineList(final UserInfo userInfo,
            final Condition condition) throws ServiceException;

    /**
     * 日別ネットワーク定義情報リスト取得。
     * 
     * @param userInfo ユーザ情報
     * @param networkDefineDto ネットワーク定義情報Dto
     * @param exCondition 検索条件
     * @return 日別ネットワーク定義情報リスト
     * @throws ServiceException
     */
    public ArrayList<TdEffectiveDto> referValidationDayList(
            final UserInfo userInfo, final NetworkDefineDto networkDefineDto,
            final Condition exCondition) throws ServiceException;

    /**
     * QPRリスト取得。
     * 
     * @param userInfo ユーザ情報
     * @param networkDefineDto ネットワーク定義情報Dto
     * @param exCondition 検索条件
     * @return QPRリスト
     * @throws ServiceException
     */
    public ArrayList<SysQprDto> referSysQprList(final UserInfo userInfo,
            final NetworkDefineDto networkDefineDto, final Condition exCondition)
            throws ServiceException;

    /**
     * ネットワーク定義情報取得。
     * 
     * @param userInfo ユーザ情報
     * @param networkDefineDto ネットワーク定義情報Dto
     * @param exCondition 検索条件
     * @return ネットワーク定義情報
     * @throws ServiceException
     */
    public NetworkDefineDto referNetworkDefine(final UserInfo userInfo,
            final NetworkDefineDto networkDefineDto, final Condition exCondition)
            throws ServiceException;

    /**
     * ネットワーク定義情報登録。
     * 
     * @param userInfo ユーザ情報
     * @param networkDefineDto ネットワーク定義情報Dto
     * @param oldNetworkDefineDto 現在のネットワーク定義情報Dto
     * @param exCondition 検索条件
     * @return ネットワーク定義情報
     * @throws ServiceException
     */
    public NetworkDefineDto registNetworkDefine(final UserInfo userInfo,
            final NetworkDefineDto networkDefineDto,
            final NetworkDefineDto oldNetworkDefineDto,
            final Condition exCondition) throws ServiceException;

    /**
     * ドラッグアンドドロップしたIDでオプションフラグをチェックする。
     * 
     * @param userInfo ユーザ情報
     * @param exCondition 検索条件
     * @return オプションフラグDto
     * @throws ServiceException
     */
    public MonitorOptionFlagDto referMonitorOptionFlag(
            final UserInfo userInfo, final Condition exCondition)
            throws ServiceException;
}
