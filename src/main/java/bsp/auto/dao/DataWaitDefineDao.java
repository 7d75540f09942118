package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.AgentDto;
import bsp.auto.dto.DataWaitDefineDto;
import bsp.auto.dto.DataWaitDefineExpDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;
import java.util.List;

/**
 * データ待ち定義Dao
 *
 */
public interface DataWaitDefineDao {

  /**
   * データ待ち定義参照(データ待ちID条件)
   * @param userInfo
   * @param cond
   * @return
   * @throws ServiceException
   */
  public List<DataWaitDefineExpDto> referByDataWaitId(UserInfo userInfo
                                                   ,DataWaitDefineExpDto cond)
   throws ServiceException;

  /**
   * データ待ち定義参照(CONDITION条件)
   * @param userInfo
   * @param cond
   * @return
   * @throws ServiceException
   */
  public SearchResult referByCondition(UserInfo userInfo
                                     , Condition cond)
   throws ServiceException;

  /**
   * エージェント名 取得。
   * @param userInfo ユーザ情報
   * @throws ServiceException
   */
  public List<DataWaitDefineExpDto> referAgentName(UserInfo userInfo, String agentId)
   throws ServiceException;

  /**
   * エージェント名 取得。
   * @param userInfo ユーザ情報
   * @throws ServiceException
   */
  public List<DataWaitDefineExpDto> referDsfoEventAgentList(UserInfo userInfo)
   throws ServiceException;

  /**
   * 取り消し以外のレコードが存在するか 取得。
   * @param userInfo ユーザ情報
   * @throws ServiceException
   */
  public DataWaitDefineExpDto checkExist(UserInfo userInfo, DataWaitDefineExpDto cond)
   throws ServiceException;

  /**
   * データ待ち定義情報削除
   * @param userInfo userInfo
   * @param dto データ待ち定義情報
   * @param jniStatus JniStatus
   * @throws ServiceException ServiceException
   */
  public int deleteDataWait(UserInfo userInfo
                           ,DataWaitDefineExpDto dto
                           ,JniStatus jniStatus)
  throws ServiceException;

  /**
   * データ待ち定義情報登録
   * @param userInfo userInfo
   * @param dto データ待ち定義情報
   * @param jniStatus JniStatus
   * @throws ServiceException ServiceException
   */
  public int registDataWait(UserInfo userInfo, DataWaitDefineExpDto dto, JniStatus jniStatus)
  throws ServiceException;

  /**
   * データ待ち定義情報更新()
   * @param userInfo userInfo
   * @param changeDto データ待ち定義情報
   * @param cond 検索条件
   * @param jniStatus JniStatus
   * @throws ServiceException ServiceException
   */
  public int updateDataWait(UserInfo userInfo
                                   , DataWaitDefineExpDto changeDto
                                   , DataWaitDefineExpDto cond
                                   , JniStatus jniStatus)
  throws ServiceException;

  /**
   * DSFDSテーブル情報取得
   * @param userInfo      userInfo
   * @param agent_name    エージェント名
   * @param datawait_id   データ待ちID
   * @return DSFDSテーブル情報
   * @throws ServiceException ServiceException
   */
  public DataWaitDefineDto referDsfdsTable(UserInfo userInfo
                                          ,String agent_name
                                          ,String datawait_id)
  throws ServiceException;

  /**
   * 監視ジョブ登録追加
   * @param agent_name    agent_name
   * @throws ServiceException ServiceException
   */
  public void addWatchWork(UserInfo userInfo
                          ,JniStatus jniStatus
                          ,String agent_name)
  throws ServiceException;


  /**
   * 監視ジョブ登録削除
   * @param agent_name    agent_name
   * @throws ServiceException ServiceException
   */
  public void delWatchWork(UserInfo userInfo
                          ,JniStatus jniStatus
                          ,String agent_name)
  throws ServiceException;

  /**
   * 設定済みネットワーク一覧を取得
   */
  public ArrayList<String> referDataWaitDefineNetworkList(UserInfo userInfo, DataWaitDefineDto cond)throws ServiceException;

  /**
   * データ待ちエージェント定義情報を取得
   * @param userInfo
   * @param agentname エージェント名
   * @param datawaitid データ待ちID
   * @return
   * @throws ServiceException
   */
  public AgentDto referEventAgent(UserInfo userInfo, String agentname, String datawaitid) throws ServiceException;
  
  /**
   * 監視対象パス存在チェック
   * @param userInfo
   * @param monitorpath 監視対象パス
   * @return
   * @throws ServiceException
   */
  public AgentDto referMonitorPath(UserInfo userInfo, String monitorpath) throws ServiceException;

}
