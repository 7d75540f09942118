package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.HolidayDefDto;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * 休日情報テーブルDao
 *
 */
public interface HolidayInfoDao {

  /**
   * 休日情報検索
   * @param userInfo ユーザ情報
   * @param cond 検索条件
   * @return 休日情報
   * @throws ServiceException
   */
  public HolidayInfoDto referHolidayInfo(UserInfo userInfo, Condition cond)
    throws ServiceException;

  /**
   * 休日情報リスト返却
   * @param userInfo ユーザ情報
   * @param cond 検索条件
   * @return 休日情報リスト
   * @throws ServiceException
   */
  public SearchResult referHolidayInfoList(UserInfo userInfo, Condition cond
                                      , boolean isLimited)
    throws ServiceException;

  /**
   * カレンダ期間の選択可能な休日定義の一覧を検索
   * @param userInfo ユーザ情報
   * @param cond 検索条件
   * @return 休日定義リスト
   */
  public SearchResult referSelectedHolidayDef(UserInfo userInfo, Condition cond
                                        , String tableName);

  /**
   * カレンダ期間の選択可能な休日定義の一覧を検索して、引数に対応する休日定義を返す
   * @param userInfo ユーザ情報
   * @param tableName テーブル名
   * @param argId 休日定義ID
   * @return 休日定義
   */
  public HolidayDefDto referSelectedHolidayDefByid(UserInfo userInfo, String tableName, String argId);

  /**
   * 休日情報登録
   * @param dto 休日情報
   * @return 休日情報(検索結果)
   * @throws ServiceException
   */
  public HolidayInfoDto registHolidayInfo(UserInfo userInfo, HolidayInfoDto dto
                                    , JniStatus jniStatus)
    throws ServiceException;

  /**
   * 休日情報更新（更新時は対象レコード削除後に更新対象を登録）
   * @param changeDto 変更後の休日情報
   * @param cond 変更前の休日情報
   * @return 休日情報(検索結果)
   * @throws ServiceException
   */
  public HolidayInfoDto updateHolidayInfo(UserInfo userInfo, HolidayInfoDto changeDto
                                    , HolidayInfoDto cond
                                    , JniStatus jniStatus)
    throws ServiceException;

  /**
   * 休日情報を削除
   * @param userInfo ユーザ情報
   * @param cond 検索条件
   * @param jniStatus JniStatus
   * @throws ServiceException
   */
  public int deleteHolidayInfo(UserInfo userInfo, HolidayInfoDto cond
                                , JniStatus jniStatus)
    throws ServiceException;


  /**
   * オプション監視情報（最大数、登録数取得）
   * @param userInfo ユーザ情報
   * @param cond 検索条件
   * @return オプション監視
   * @throws ServiceException
   */
  public MonitorOptionFlagDto referMonitorOptionFlag(UserInfo userInfo, Condition cond)
    throws ServiceException;
}
