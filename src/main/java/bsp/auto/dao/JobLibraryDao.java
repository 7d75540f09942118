package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.JobLibDefDto;
import bsp.auto.dto.JobLibListDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * ジョブライブラリ管理Dao
 *
 */
public interface JobLibraryDao {

  /**
   * ジョブライブラリ一覧取得。
   * @param userInfo ユーザ情報
   * @param cond 検索条件DTO
   * @return SearchResult 検索結果リスト
   * @throws ServiceException
   */
  public SearchResult referList(UserInfo userInfo, Condition cond)
    throws ServiceException;

  /**
   * ジョブライブラリ リクエスト対象取得
   * @param userInfo ユーザ情報
   * @param cond 検索条件DTO
   * @return SearchResult 検索結果リスト
   * @throws ServiceException
   */
  public SearchResult refer(UserInfo userInfo, Condition cond)
    throws ServiceException;

  /**
   * ジョブライブラリ リクエスト登録
   * @param userInfo ユーザ情報
   * @param dto リクエスト登録対象
   * @return int
   * @throws ServiceException
   */
  public int jobLibraryRequest(UserInfo userInfo
                              ,JobLibDefDto dto
                              ,JniStatus jniStatus)
    throws ServiceException;

  /**
   * ジョブライブラリ更新
   * @param userInfo ユーザ情報
   * @param dto 更新後情報
   * @return int
   * @throws ServiceException
   */
  public int update(UserInfo userInfo
                   ,JobLibListDto dto
                   ,JniStatus jniStatus)
    throws ServiceException;

  /**
   * ジョブライブラリ登録した時、環境にあるジョブライブラリ定義を登録
   * @param userInfo ユーザ情報
   * @param dto 登録情報
   * @throws ServiceException
   */
  public void registJobLibrary(UserInfo userInfo
                              ,JobLibDefDto dto)
    throws ServiceException;

  /**
   * ジョブライブラリ更新時、環境にあるジョブライブラリ定義を更新
   * @param userInfo ユーザ情報
   * @param changeLibDefDto 更新後情報
   * @param cond 検索条件
   * @throws ServiceException
   */
  public void updateJobLibrary(UserInfo userInfo
                               ,JobLibDefDto changeLibDefDto
                               ,JobLibDefDto cond)
    throws ServiceException;

  /**
   * R3ジョブの場合、該当ジョブのジョブライブラリが自マネにあるかどうか確認
   * @param userInfo ユーザ情報
   * @param cond 検索条件
   * @return true:存在する/false:存在しない
   * @throws ServiceException
   */
  public boolean isExistent(UserInfo userInfo
                           ,JobLibDefDto cond)
    throws ServiceException;
}
