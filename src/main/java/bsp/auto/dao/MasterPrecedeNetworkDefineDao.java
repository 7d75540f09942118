package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.MasterPrecedeNetworkDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * DAO for master-precede network definitions. refer takes an isChek flag; per its own doc, when
 * the list is full it only returns whether more can be added. update takes the before DTO first,
 * then the after DTO, so swapping them changes which record is matched. delete returns an int, and
 * referPreNetworkExist returns a SearchResult rather than a boolean.
 */
public interface MasterPrecedeNetworkDefineDao {

  /**
   * マスター先行ネットワーク定義を1件返却します。
   * @param userInfo ユーザ情報
   * @param cond 検索条件
   * @return 検索されたマスター先行ネットワーク定義
   * @throws ServiceException
   */
  public MasterPrecedeNetworkDto referDetail(UserInfo userInfo, Condition cond)
  throws ServiceException;

  /**
   * マスター先行ネットワーク定義一覧を返却します。
   * @param userInfo ユーザ情報
   * @param cond 検索条件
   * @param isChek 満杯である場合falseを可否を返却のみ
   * @return マスター先行ネットワーク一覧を格納したSearchResult
   * @throws ServiceException
   */
  public SearchResult refer(UserInfo userInfo, Condition cond, boolean isChek)
  throws ServiceException;
  
  /**
   * マスター先行ネットワーク定義登録処理をします。
   * @param userInfo ユーザ情報
   * @param dto 登録情報DTO
   * @return 登録したマスター先行ネットワーク定義
   * @throws ServiceException
   */
  public MasterPrecedeNetworkDto regist(UserInfo userInfo
                                      , MasterPrecedeNetworkDto dto
                                      , JniStatus jniStatus)
  throws ServiceException;

  /**
   * マスター先行ネットワーク定義更新処理をします。
   * @param userInfo ユーザ情報
   * @param pre 更新前情報DTO
   * @param after 更新後情報DTO
   * @param jniStatus JNIの結果
   * @return 更新後のマスター先行ネットワーク定義
   * @throws ServiceException
   */
  public MasterPrecedeNetworkDto update(UserInfo userInfo
                                      , MasterPrecedeNetworkDto pre
                                      , MasterPrecedeNetworkDto after
                                      , JniStatus jniStatus)
    throws ServiceException;

  /**
   * マスター先行ネットワーク定義削除処理をします。
   * @param userInfo ユーザ情報
   * @param cond 削除情報DTO
   * @param jniStatus JNIの結果
   * @return
   * @throws ServiceException
   */
  public  int delete(UserInfo userInfo
                     ,MasterPrecedeNetworkDto cond
                     ,JniStatus jniStatus)
  throws ServiceException;
  
  /**
   * 存在チェック
   * @param userInfo
   * @param cond
   * @return
   * @throws ServiceException
   */
  public SearchResult referPreNetworkExist(UserInfo userInfo, Condition cond)  throws ServiceException;
}
