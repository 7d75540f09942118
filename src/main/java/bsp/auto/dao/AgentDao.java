package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.AgentDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * エージェント定義監視Dao
 */
public interface AgentDao {

  /**
   * エージェント情報を1件返却。
   * @param userInfo
   * @param cond
   */
  public AgentDto refer(UserInfo userInfo, Condition cond) throws ServiceException;

  /**
   * エージェント情報を1件返却。
   * @param userInfo
   * @param cond
   * @param execCond
   */
  public AgentDto refer(UserInfo userInfo, Condition cond, Condition execCond) throws ServiceException;

  /**
   * エージェント情報一覧を返却
   * @param userInfo
   * @param cond
   */
  public SearchResult referList(UserInfo userInfo, Condition cond) throws ServiceException;

  /**
   * エージェント監視/エージェント定義情報一覧を返却
   * @param userInfo
   * @param cond
   * @return
   */
  public SearchResult referAgent(UserInfo userInfo, Condition cond) throws ServiceException;

  /**
   * エージェント定義更新
   * @param userInfo
   * @param definitionAgent
   * @param agentDto
   * @return
   */
  public AgentDto updateAgentInfo(UserInfo userInfo, AgentDto definitionAgent, AgentDto agentDto, JniStatus jniStatus) throws ServiceException;

  /**
   * エージェント 監視任務起動
   * @param userInfo
   * @param agentDto
   * @return
   */
  public AgentDto watchStart(UserInfo userInfo, AgentDto agentDto, JniStatus jniStatus) throws ServiceException;

  /**
   * エージェント 監視任務終了
   * @param userInfo
   * @param agentDto
   * @return
   */
  public AgentDto watchEnd(UserInfo userInfo, AgentDto agentDto, JniStatus jniStatus) throws ServiceException;

  /**
   * エージェント 監視接続
   * @param userInfo
   * @param agentDto
   * @return
   */
  public AgentDto watchConnect(UserInfo userInfo, AgentDto agentDto, JniStatus jniStatus) throws ServiceException;

  /**
   * エージェント 監視切断
   * @param userInfo
   * @param agentDto
   * @return
   */
  public AgentDto watchDisConnect(UserInfo userInfo, AgentDto agentDto, JniStatus jniStatus) throws ServiceException;
}
