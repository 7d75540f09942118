package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.ExpandJobDTDto;
import bsp.auto.dto.ExpandJobDefineDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.ResourceDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;
import java.util.List;

/**
 * 拡張ジョブ定義登録
 * <br>---------------------------------------------------------
 *
 */
public interface ExpandJobDefineDao {

  /**
   * 拡張ジョブ一覧参照
   * @param schedulerId スケジューラID
   * @param cond 検索条件(Condiotion)
   * @return 検索結果リスト
   * @throws ServiceException
   */
  public List<AbstractDto> referExpandJobList(UserInfo userInfo, String schedulerId, Condition cond)
    throws ServiceException;

  /**
   * 拡張ジョブ定義参照
   * @param schedulerId スケジューラID
   * @param cond 検索条件(Condiotion)
   * @return ExpandJobDefineDto 拡張ジョブ定義結果
   * @throws ServiceException
   */
  public ExpandJobDefineDto referExpandJob(UserInfo userInfo, String schedulerId, Condition cond)
    throws ServiceException;
  
  /**
   * R3ジョブステップ定義参照
   * @param schedulerId スケジューラID
   * @param cond 検索条件(Condiotion)
   * @return List<ExpandJobDTDto>
   * @throws ServiceException
   */
  public ArrayList<ExpandJobDTDto> referR3JobStepList(UserInfo userInfo,
      String schedulerId, Condition cond)
    throws ServiceException;
  
  /**
   * SAP R3ジョブ実行監視機能オプションの情報取得
   * @param groupId グループID
   * @param cond 検索条件(Condiotion)
   * @return MonitorOptionFlagDto
   * @throws ServiceException
   */
  public MonitorOptionFlagDto referSapR3Fun(UserInfo userInfo, String groupId, Condition cond)throws ServiceException;

  /**
   * フェアリザベーションリソース一覧参照
   * @param userInfo userInfo
   * @param schedulerId スケジューラID
   * @param cond 検索条件
   * @throws ServiceException
   */
  public ArrayList<ResourceDto> referResource(UserInfo userInfo, String schedulerId, Condition cond)
    throws ServiceException;

  /**
   * リソース名リスト参照
   * @param schedulerId スケジューラID
   * @param cond 検索条件(Condiotion)
   * @return ArrayList<ResourceDto>
   * @throws ServiceException
   */
  public ArrayList<ResourceDto> referResourceName(UserInfo userInfo, String schedulerId, Condition cond)
    throws ServiceException;
  
  /**
   * 拡張ジョブ登録
   * @param expandJobDto 登録情報
   * @return ExpandJobDefineDto 登録結果
   * @throws ServiceException
   */
  public ExpandJobDefineDto registExpandJob(UserInfo userInfo, ExpandJobDefineDto expandJobDto, JniStatus jniStatus)
    throws ServiceException;

  /**
   * 拡張ジョブ更新
   * @param expandJobDto 更新条件
   * @return ExpandJobDefineDto 更新結果
   * @throws ServiceException
   */
  public ExpandJobDefineDto updateExpandJob(UserInfo userInfo, ExpandJobDefineDto expandJobDto, JniStatus jniStatus)
    throws ServiceException;

  /**
   * 拡張ジョブ削除
   * @param expandJobDto 削除条件
   * @return int 削除結果
   * @throws ServiceException
   */
  public int deleteExpandJob(UserInfo userInfo, ExpandJobDefineDto expandJobDto, JniStatus jniStatus)
    throws ServiceException;
}
