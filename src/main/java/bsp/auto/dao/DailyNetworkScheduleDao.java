package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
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
 * 日次スケジュールテキスト出力 DAO
 * <br>---------------------------------------------------------
 *
 */
public interface DailyNetworkScheduleDao {

  /**
   * ネットワークグループ一覧参照
   * @param userInfo userInfo
   * @param cond Condition
   * @return ArrayList<NetGRPDDto>
   * @throws ServiceException
   */
  public ArrayList<NetGRPDDto> referNetworkGroupList(UserInfo userInfo, Condition cond)
  throws ServiceException;

  /**
   * ネットワーク情報一覧返却
   * @param cond
   * @param userInfo
   * @return SearchResult
   * @throws ServiceException
   */
  public SearchResult referNetworkDefineList(UserInfo userInfo, Condition cond)
  throws ServiceException;

  /**
   * 検証情報 返却
   * @param userInfo userInfo
   * @param cond ネットワーク情報
   * @param dateCond 検索条件
   * @return 検証情報リスト
   * @throws ServiceException
   */
  public ArrayList<TdEffectiveDto> referValidationDayList(UserInfo userInfo, NetworkDefineDto cond, Condition dateCond)
  throws ServiceException;

  /**
   * ネットワーク定義情報を1件返却します。
   * @param userInfo ユーザ情報
   * @param cond 検索条件
   * @return ネットワーク定義情報Dto
   * @throws ServiceException
   */
  public NetworkDefineDto referNetworkDefine(UserInfo userInfo, NetworkDefineDto cond, Condition dateCond)
  throws ServiceException;

  /**
   * システムカレンダー一覧取得。
   * @param userInfo ユーザ情報
   * @param cond 検索条件DTO
   * @throws ServiceException
   */
  public ArrayList<SysQprDto> referSysQprList(UserInfo userInfo
                                            , NetworkDefineDto cond
                                            , Condition dateCond)
    throws ServiceException;

  /**
   * 日次スケジュールテキスト出力
   * @param userInfo userInfo
   * @param cond Condition
   * @param jniStatus
   * @return
   * @throws ServiceException
   */
  public NetworkDefineDto registDailyInfo(UserInfo userInfo
                                        , NetworkDefineDto cond
                                        , JniStatus jniStatus)
  throws ServiceException;

  /**
   * グループ名、最大登録数、口数を取得する。
   * @param cond 検索条件DTO
   * @throws ServiceException
   */
  public MonitorOptionFlagDto referMonitorOptionFlag(UserInfo userInfo
                                                    , Condition cond)
    throws ServiceException;

}
