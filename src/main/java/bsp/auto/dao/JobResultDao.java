package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.JobResultDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.service.base.ServiceException;

import java.util.List;

/**
 * ジョブ実績詳細
 * <br>---------------------------------------------------------
 */
public interface JobResultDao {


  /**
   * ジョブ監視ジョブ一覧情報を参照する。
   * @param cond
   * @return 監視ジョブ一覧
   * @throws ServiceException　ServiceException
   */
    public List<AbstractDto> referJobList(UserInfo userInfo,Condition cond)throws ServiceException;

  /**
   * ジョブ実績 チャート
   * @param cond
   * @return 監視ジョブ一覧
   * @throws ServiceException　ServiceException
   */
    public List<AbstractDto> referJobChart(UserInfo userInfo,Condition cond)throws ServiceException;

    /**
     * 現在投入状態のチェック
     * @param userInfo
     * @param jniStatus
     * @param dto JobResultDto
     * @throws ServiceException
     */
    public int refreshJobInfo(UserInfo userInfo, JniStatus jniStatus, JobResultDto dto)
                throws ServiceException;

    /**
     * ジョブ詳細情報を参照する。
     * @param userInfo
     * @param cond
     * @throws ServiceException
     */
    public JobResultDto referJobDetail(UserInfo userInfo,Condition cond)
            throws ServiceException;


    /**
     * ジョブスクリプトを参照する。
     * @param userInfo
     * @param jniStatus
     * @param dto
     * @throws ServiceException
     */
    public byte[] referScript(UserInfo userInfo, JniStatus jniStatus,JobResultDto dto)
            throws ServiceException;

    /**
     * ジョブレポート
     * @param userInfo
     * @param jniStatus
     * @param dto
     * @return byte[]
     * @throws ServiceException
     */
    public byte[] referJobLog(UserInfo userInfo,JniStatus jniStatus,JobResultDto dto)
throws ServiceException;
     /**
      * ジョブ名　コンボ
      * @param userInfo
      *
      */
     public List<AbstractDto> referJobInfoComboList(UserInfo userInfo, Condition cond)
            throws ServiceException;

     /**
      * 開始ジョブ名　コンボ
      * @param userInfo
      * @param cond
      */
     public List<AbstractDto> referStartJobInfoComboList(UserInfo userInfo,Condition cond)
            throws ServiceException;


}
