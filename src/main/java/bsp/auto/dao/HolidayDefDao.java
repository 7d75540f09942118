package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.HolidayDefDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * DAO for holiday definitions. refer returns one DTO and referList returns a sorted list. The
 * write methods take JniStatus before the DTO, which is the reverse of the order in several other
 * DAOs. regist and update return a DTO, while delete returns an int.
 */
public interface HolidayDefDao {

  /**
   * 休日定義情報を1件返却します。
   * @param userInfo ユーザ情報
   * @param cond 検索条件
   * @return 対象の休日定義情報DTO
   * @throws ServiceException
   */
  public HolidayDefDto refer(UserInfo userInfo, Condition cond)
    throws ServiceException;

  /**
   * 休日定義情報一覧を返却します。(ソート済み)
   * @param userInfo ユーザ情報
   * @param cond 検索条件DTO
   * @return 休日定義情報一覧
   * @throws ServiceException
   */
  public SearchResult referList(UserInfo userInfo, Condition cond)
    throws ServiceException;

  /**
   * 休日定義情報を登録します。
   * @param userInfo ユーザ情報
   * @param dto 登録DTO
   * @return 登録した休日定義情報DTO
   * @throws ServiceException
   */
  public HolidayDefDto regist(UserInfo userInfo
                                    , JniStatus jniStatus
                                    , HolidayDefDto dto)
    throws ServiceException;

  /**
   * 休日定義情報を更新します。
   * @param userInfo ユーザ情報
   * @param dto 更新用DTO
   * @return 更新した休日定義情報DTO
   * @throws ServiceException
   */
  public HolidayDefDto update(UserInfo userInfo
                                   , JniStatus jniStatus
                                   , HolidayDefDto dto)
    throws ServiceException;

  /**
   * 休日定義情報を削除します。
   * @param userInfo ユーザ情報
   * @param dto 削除対象DTO
   * @return int
   * @throws ServiceException
   */
  public int delete(UserInfo userInfo
                       , JniStatus jniStatus
                       , HolidayDefDto dto)
    throws ServiceException;
}
