/*
 * Backs the expand-job maintenance screens: it runs a role check and hands the read queries to
 * ExpandJobDefineDao, and it registers, updates and deletes expand-job definitions. Each write
 * follows the same order: store the user, pad the agent name, check the agent version and
 * replication, look the job up by job id and JOB_TYPE, then stamp column and primary-key name
 * lists onto the job and its step and resource child lists. After that stamping, the write hands
 * the job to the DAO or to the inherited update and delete. Per-call state lives in instance
 * fields: the user held by the base class, agentName and monitorID, and the inherited logInfoList.
 * On a ServiceException each write replaces logInfoList with a single entry from
 * generateErrLogInfo, outputs a security log and rethrows.
 */
package bsp.auto.service.define.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AgentInfoDao;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dao.ExpandJobDefineDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.ExpandJobDTDto;
import bsp.auto.dto.ExpandJobDefineDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.ResourceDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.define.ExpandJobDefineService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The Class ExpandJobDefineServiceImpl.
 */
public class ExpandJobDefineServiceImpl extends AbstractService implements
    ExpandJobDefineService {

  // アクセスキー
  /** The Constant accRegist. */
  private static final String[] accRegist =
    { "auto.master.expandjob,INSERT" };

  /** The Constant accUpdate. */
  private static final String[] accUpdate =
    { "auto.master.expandjob,UPDATE" };

  /** The Constant accDelete. */
  private static final String[] accDelete =
    { "auto.master.expandjob,DELETE" };
  
  /**
   * Only referExpandJobList checks this key; the other reference methods pass null to
   * checkMethodAuthority.
   */
  private static final String[] accRefer =
	{ "auto.master.expandjob,SELECT" };

  /**
   * Handed to the inherited regist together with accRegist; its third comma-separated part names
   * the jobId item.
   */
  private static final String[] secondRegistUser = { 
    "auto.master.expandjob,INSERT,jobId" 
  };
  /**
   * Handed to the inherited update together with accUpdate.
   */
  private static final String[] secondUpdateUser =  {
    "auto.master.expandjob,UPDATE,jobId" 
  };

  /**
   * Handed to the inherited delete together with accDelete.
   */
  private static final String[] secondDeleteUser =  { 
    "auto.master.expandjob,DELETE,jobId" 
   };

  
  /** The Dao. */
  private ExpandJobDefineDao jobDao;
  /**
   * sqlid passed to the DAO for the main job detail; both the private checkExist and the reload in
   * deleteExpandJob use it.
   */
  public static final String EXPAND_JOB_DETAIL = "expandjob_detail";
  public static final String EXPAND_JOB_RESOURCE = "expandjob_resource";
  public static final String EXPAND_RESOURCE = "expand_resource";
  /**
   * The R3 detail, R3 step and option-flag queries in deleteExpandJob use these three sqlids.
   */
  public static final String EXPAND_JOB_R3DETAIL = "expandjob_r3detail";
  public static final String EXPAND_JOB_R3STEP = "expandjob_r3step";
  public static final String EXPAND_JOB_SAPR3 = "expandjob_sapr3";
  /**
   * Page size given to every Condition built in this class.
   */
  private  static final int PAGE_COUNT = 10;
  /**
   * Holds the unpadded agent name of the latest write call; each write method declares a local
   * agentName that shadows this field once the name is padded.
   */
  public String agentName;
  /**
   * Set only by deleteExpandJob, from the job being deleted, and used in its lookup keys.
   */
  public String monitorID;
  /**
   * Width passed to StringUtils.addSpace for agent names before any lookup or write.
   */
  public static final int SIXTEEN= 16;
  /**
   * Job type put on every lookup key and on the merged DTO in registExpandJob.
   */
  public static final String JOB_TYPE="U";
  /**
   * Used only by deleteExpandJob, to turn the padded agent name into an agent number.
   */
  private AgentInfoDao agentInfoDao;
  
  /**
   * @return ExpandJobDefineDaoを取得します。
   */
  public ExpandJobDefineDao getJobDao() {
    return jobDao;
  }

  /**
   * @param jobDao
   *            設定する JobDao
   */
  public void setJobDao(final ExpandJobDefineDao jobDao) {
    // Injected; every reference and write method dereferences jobDao, so it must be set before
    // use.
    this.jobDao = jobDao;
  }

  
  /**
   * 高機能ジョブ定義情報一覧を参照する<br>
   * .
   *
   * @param userInfo
   *            ユーザー情報
   * @param sqlid
   *            SQL識別子
   * @param cond
   *            条件
   * @return 高機能ジョブ定義情報一覧
   * @throws ServiceException
   *             サービス例外
   */
  @Override
  public List<AbstractDto> referExpandJobList(final UserInfo userInfo,
      final String sqlid,final Condition cond) throws ServiceException {
    super.setUserInfo(userInfo);
    // This is the only reference method that checks a real access key; the others pass null.
    checkMethodAuthority(accRefer); // ロールチェックを行う
    return jobDao.referExpandJobList(userInfo, sqlid,cond);
  }

  /* (非 Javadoc)
   * @see bsp.auto.service.define.ExpandJobDefineService#referResourceName(bsp.auto.com.authority.UserInfo, java.lang.String, bsp.auto.dto.search.Condition)
   */
  @Override
  public ArrayList<ResourceDto> referResourceName(final UserInfo userInfo, final String sqlid,
      final Condition cond) throws ServiceException {
    
    super.setUserInfo(userInfo);
    // Passes null instead of an access key; how null is treated is up to the inherited
    // checkMethodAuthority.
    checkMethodAuthority(null); // ロールチェックを行う
    return jobDao.referResourceName(userInfo, sqlid, cond);
  }
  /**
   * R3JOBステップ情報一覧を参照する<br>
   * .
   *
   * @param userInfo
   *            ユーザー情報
   * @param sqlid
   *            SQL識別子
   * @param cond
   *            条件
   * @return R3JOBステップ情報一覧
   * @throws ServiceException
   *             サービス例外
   */
  @Override
  public ArrayList<ExpandJobDTDto> referR3JobStepList(final UserInfo userInfo,
      final String sqlid,final Condition cond) throws ServiceException {
    
    super.setUserInfo(userInfo);
    checkMethodAuthority(null); // ロールチェックを行う
    return jobDao.referR3JobStepList(userInfo, sqlid, cond);
  }

  /* (非 Javadoc)
   * @see bsp.auto.service.define.ExpandJobDefineService#referSapR3Fun(bsp.auto.com.authority.UserInfo, java.lang.String, bsp.auto.dto.search.Condition)
   */
  @Override
  public MonitorOptionFlagDto referSapR3Fun(final UserInfo userInfo,
      final String sqlid, final Condition cond) throws ServiceException{
    
    super.setUserInfo(userInfo);
    checkMethodAuthority(null); // ロールチェックを行う
    return jobDao.referSapR3Fun(userInfo, sqlid, cond);
  }


  /**
   * リソース情報一覧を参照する<br>
   * .
   *
   * @param userInfo
   *            ユーザー情報
   * @param sqlid
   *            SQL識別子
   * @param cond
   *            条件
   * @return リソース情報一覧
   * @throws ServiceException
   *             サービス例外
   */
  @Override
  public ArrayList<ResourceDto>  referResource(final UserInfo userInfo, 
      final String sqlid,final Condition cond) throws ServiceException {
    
   super.setUserInfo(userInfo);
   checkMethodAuthority(null); // ロールチェックを行う
   return jobDao.referResource(userInfo, sqlid, cond);
  }
  /**
   * 高機能ジョブ情報を参照する<br>
   * .
   *
   * @param userInfo
   *            ユーザー情報
   * @param sqlid
   *            SQL識別子
   * @param cond
   *            条件
   * @return 高機能ジョブ定義情報
   * @throws ServiceException
   *             サービス例外
   */
  @Override
  public ExpandJobDefineDto referExpandJob(final UserInfo userInfo, 
      final String sqlid,final Condition cond) throws ServiceException {
    
   super.setUserInfo(userInfo);
   checkMethodAuthority(null); // ロールチェックを行う
   return jobDao.referExpandJob(userInfo, sqlid, cond);
  }
  
  /**
   * 高機能ジョブ登録/変更のログ通知用のエラーログ情報を生成する.<br>
   *
   * @param oldDto
   *            変更前の高機能ジョブ情報
   * @param newDto
   *            高機能ジョブ情報
   * @return SecurityLogInfo 更新ログ情報
   */
  public  SecurityLogInfo generateErrLogInfo(final ExpandJobDefineDto oldDto, 
      final ExpandJobDefineDto newDto) {
    // Builds the single entry that the catch blocks leave in logInfoList, so the security log
    // records which job the failed operation was on.
    final SecurityLogInfo logInfo = new SecurityLogInfo();

    // 日付取得
    final Date date = Calendar.getInstance().getTime();

    // フォーマット取得
    final SimpleDateFormat dateFormat = new SimpleDateFormat(
        "yyyyMMdd");
    // The time pattern gives nine digits, and the substring below keeps eight: 14:23:05.123
    // formats as 142305123 and is stored as 14230512.
    final SimpleDateFormat timeFormat = new SimpleDateFormat(
        "HHmmssSSS");

    // 日付設定
    logInfo.setDate(dateFormat.format(date));
    logInfo.setTime(timeFormat.format(date).substring(0, 8));

    // 更新者ID取得
    String userId = "";
    // With no user, the log carries an empty user id; getUserDetail itself is not null-checked.
    if (userInfo != null) {
      userId = userInfo.getUserDetail().getUserId();
    }

    // ユーザ情報設定
    logInfo.setUserId(userId);

    // オペレーション情報取得
    String agentName = "";
    String masterName = "";
    String jobID = "";
    // A null oldDto selects type 0 no matter what newDto is, so newDto must then be non-null; a
    // null newDto with a present oldDto gives type 2, and both present gives type 1.
    if (oldDto == null) { // 新規

      logInfo.setType(0);

      // Both the new and the update branch read the identifying fields from newDto; only the
      // delete branch reads them from oldDto.
      agentName = newDto.getAgentName();
      masterName = DtoUtils.getLogText(newDto.getTableName());
      jobID = newDto.getJobId();

    } else if (newDto == null) { // 削除

      logInfo.setType(2);

      agentName = oldDto.getAgentName();
      masterName = DtoUtils.getLogText(oldDto.getTableName());
      jobID = oldDto.getJobId();

    } else { // 更新

      logInfo.setType(1);

      agentName = newDto.getAgentName();
      masterName = DtoUtils.getLogText(newDto.getTableName());
      jobID = newDto.getJobId();

    }

    // オペレーション情報設定
    logInfo.setAgentName(agentName);
    logInfo.setMasterName(masterName);
    logInfo.setKeyItem1(jobID);

    // 項目名
    final String itemName = "";

    // The item name is left empty for every error entry.
    logInfo.setItemName(itemName);

    return logInfo;
  }
  
  /**
   * 高機能ジョブ情報一覧を登録する <br>
   * 
   * @param userInfo
   *          ユーザー情報
   * @param oldJobDto
   *          変更前の高機能ジョブ情報一覧
   * @param newJobDto
   *          変更後の高機能ジョブ情報一覧
   * @return 高機能ジョブ情報
   * @throws ServiceException
   *           サービス例外
   */
  @Override
  public ExpandJobDefineDto registExpandJob(final UserInfo userInfo,
    final ExpandJobDefineDto oldJobDto,final ExpandJobDefineDto newJobDto) throws ServiceException {

    // The whole body sits in the try, so any ServiceException is logged as an error entry before
    // it is rethrown.
    try{

      super.setUserInfo(userInfo);
      // The raw name is stored before padding; the padded value is written back into newJobDto so
      // later lookups and the DAO receive it.
      agentName = newJobDto.getAgentName();

      newJobDto.setAgentName(StringUtils.addSpace(agentName,SIXTEEN));
      final String agentName = newJobDto.getAgentName();
      //AGENTバージョンをチェックする
      boolean agentVersionFlg = this.checkAgentVersion(agentName);
      // A failed version check aborts with message 10300008 and no message parameters, before any
      // replication or existence check runs.
      if (!agentVersionFlg) {
        // メッセージ 情報をログファイルに出力する
        final String[] param = {};
        throw new ServiceException(
            10300008L, 1L,
            param, 0L, null);
      }  //end of if;
      
      //レプリケートをチェックする
      checkReplicate(agentName);
      
      // 存在チェック処理をする。
      final Condition cond = new Condition(1, PAGE_COUNT,
          newJobDto, newJobDto);
      // Registration requires that no job with this jobId and JOB_TYPE exists; a hit aborts with
      // 10400001 and the found job id as parameter.
      ExpandJobDefineDto dto = this.checkExist(newJobDto, cond,false);
      if (dto != null) {
        final String[] param = {dto.getJobId()};
        throw new ServiceException(
            10400001L, 1L, param, 0L, null);
      } //end of if

     
      // DBUNITパラメータを作成
      // 高機能ジョブ情報
      final ExpandJobDefineDto tmpJobDto = new ExpandJobDefineDto();
      // The column and PK name lists come from a freshly constructed DTO, so their contents are
      // whatever its constructor sets up.
      newJobDto.setColumnNameList(tmpJobDto.getColumnNameList());
      newJobDto.setPkNameList(tmpJobDto.getPkNameList());
      // ジョブステップ情報List
      final ExpandJobDTDto tmpDTDto = new ExpandJobDTDto();
      // There is no null check here, unlike updateExpandJob: newJobDto must carry non-null step
      // and resource lists.
      int sizeStep = newJobDto.getJobStepDTList().size();
      for (int i = 0; i < sizeStep; i++) {
        // Every step is marked with process mode 0; deleteExpandJob marks the same lists with 2.
        newJobDto.getJobStepDTList().get(i).setProcessModeFlag(
            0);
        newJobDto.getJobStepDTList().get(i).setColumnNameList(
            tmpDTDto.getColumnNameList());
      }  //end of for
      
      //リソース情報 ListのDBunitパラメータを作成
      final ArrayList<String> resourceColNmList = new ArrayList<String>();
      resourceColNmList.clear();
      // All resource DTOs share this one list instance as their column names.
      resourceColNmList.add("resourceId");
      resourceColNmList.add("resourceName");
      resourceColNmList.add("amountUsed");
      resourceColNmList.add("releaseType");
      int sizeResource = newJobDto.getResourceDtoList().size();
      for (int i = 0; i < sizeResource; i++) {
        newJobDto.getResourceDtoList().get(i).setProcessModeFlag(
            0);
        newJobDto.getResourceDtoList().get(i).setColumnNameList(
            resourceColNmList);
        // Every resource row is pointed at TM_RESMANAGEJ.
        newJobDto.getResourceDtoList().get(i).setTableName("TM_RESMANAGEJ");
      } //end of for 
      
      // 変更ログ設定処理をする。
      final DtoUtils dtoUtils = new DtoUtils(getUserInfo());
      // merge receives logInfoList so the change entries are collected before the write; the
      // merged DTO, not newJobDto, is what goes to the DAO.
      final ExpandJobDefineDto mergeJobDto = (ExpandJobDefineDto) dtoUtils.merge(
          oldJobDto, newJobDto, logInfoList);
     
      //登録処理をする。
      regist(accRegist , secondRegistUser, newJobDto);
      // The merged DTO gets JOB_TYPE just before it is written.
      mergeJobDto.setJobType(JOB_TYPE);
      // A fresh JniStatus is created for each call, and it is not read after the DAO returns.
      final JniStatus jniStatus = new JniStatus();
      final ExpandJobDefineDto retJobDto = jobDao
          .registExpandJob(userInfo, mergeJobDto, jniStatus);
      
      //セキュリティログ通知する。
      outputSecurityLog(LOG_SUCCESS);
      
      return retJobDto;
    } catch (ServiceException e) {
      
      // 登録処理例外の場合、ログファイルを作る
      logInfoList.clear();
      // The change entries collected by merge are discarded, so only the error entry remains.
      logInfoList.add(generateErrLogInfo(oldJobDto, newJobDto));
      outputSecurityLog(e);
      throw e;
    } //end of try-catch 
  
  }
  
  /**
   * 高機能ジョブ情報を更新する
   * 
   * @param userInfo
   *          ユーザー情報
   * @param oldJobDto
   *          変更前の高機能ジョブ
   * @param newJobDto
   *          変更後の高機能ジョブ情報
   * @return 高機能
   * @throws ServiceException
   *           サービス例外
   */
  @Override
  public ExpandJobDefineDto updateExpandJob(final UserInfo userInfo,
      final ExpandJobDefineDto oldJobDto,
      final ExpandJobDefineDto newJobDto) throws ServiceException {
  
    try{

      super.setUserInfo(userInfo);
      agentName = newJobDto.getAgentName();

      newJobDto.setAgentName(StringUtils.addSpace(agentName,SIXTEEN));
      final String agentName = newJobDto.getAgentName();
      //AGENTバージョンをチェックする
      boolean agentVersionFlg = this.checkAgentVersion(agentName);
      if (!agentVersionFlg) {
        // メッセージ 情報をログファイルに出力する
        final String[] param = {};
        throw new ServiceException(
            10300008L, 1L,
            param, 0L, null);
      } //end of if
      //レプリケートをチェックする
      checkReplicate(agentName);
      // 存在チェック処理をする。
      final Condition cond = new Condition(1, PAGE_COUNT,
          newJobDto, newJobDto);
      // Here the job must already exist; a miss aborts with 10400004 and the screen's job id.
      ExpandJobDefineDto dto = this.checkExist(newJobDto, cond,false);
      if (dto == null) {
        final String[] param = {newJobDto.getJobId()};
        throw new ServiceException(
            10400004L, 1L, param, 0L, null);
      } //end of if

      //日付チェックをする。
      //高機能ジョブ情報の変更日付ＤＴＯの変更日付( + 変更時刻)を合成して、すべて０の場合はログ通知用。
      //それ以外はＤＴＯの変更日付(+ 変更時刻) は画面の変更日付(+ 変更時刻) より、以前の場合、排他エラーになります。
     
      this.checkDate(oldJobDto, dto);
     
      // DBUNITパラメータを作成
      // 高機能ジョブ情報
      final ExpandJobDefineDto tmpJobDto = new ExpandJobDefineDto();
      newJobDto.setColumnNameList(tmpJobDto.getColumnNameList());
      // The old DTO gets the same column list so that both sides reach merge with matching column
      // names.
      oldJobDto.setColumnNameList(tmpJobDto.getColumnNameList());
      
      // ジョブステップ情報のDBUNITパラメータを作成
      final ExpandJobDTDto tmpDTDto = new ExpandJobDTDto();
      //新しDTLISTを変わります。
      if ((newJobDto.getJobStepDTList() != null) 
          && (oldJobDto.getJobStepDTList() != null)) {
        // Both step lists present: each entry on both sides gets the step PK and column lists.
        int newStepSize =newJobDto.getJobStepDTList().size();
        for (int i = 0; i < newStepSize; i++) {
          newJobDto.getJobStepDTList().get(i).setPkNameList(tmpDTDto.getPkNameList());
          newJobDto.getJobStepDTList().get(i).setColumnNameList(
              tmpDTDto.getColumnNameList());
        }  //end of for
        
        //旧DTLISTを変わります。
        int oldStepSize =oldJobDto.getJobStepDTList().size();
        for (int i = 0; i < oldStepSize; i++) {
          oldJobDto.getJobStepDTList().get(i).setPkNameList(tmpDTDto.getPkNameList());
          oldJobDto.getJobStepDTList().get(i).setColumnNameList(
              tmpDTDto.getColumnNameList());
        } //end of for
      } //end of if
      // Only the old steps present: the new side gets an empty list, so both reach merge non-null;
      // when both lists are null, they stay null.
      if ((newJobDto.getJobStepDTList() == null) 
          && (oldJobDto.getJobStepDTList() != null)) {
        //旧DTLISTを変わります。
        int oldStepSize =oldJobDto.getJobStepDTList().size();
        for (int i = 0; i < oldStepSize; i++) {
          oldJobDto.getJobStepDTList().get(i).setPkNameList(tmpDTDto.getPkNameList());
          oldJobDto.getJobStepDTList().get(i).setColumnNameList(
              tmpDTDto.getColumnNameList());
        } //end of for
        final ArrayList<ExpandJobDTDto> jobStep = new ArrayList<ExpandJobDTDto>();
        newJobDto.setJobStepDTList(jobStep);
      } //end of if 
      // This cannot match after the previous branch ran, because that branch leaves the new list
      // non-null and the old list untouched, so at most one of the three blocks takes effect.
      if ((newJobDto.getJobStepDTList() != null) 
          && (oldJobDto.getJobStepDTList() == null)) {
        //新しDTLISTを変わります。
        int newStepSize =newJobDto.getJobStepDTList().size();
        for (int i = 0; i < newStepSize; i++) {
          newJobDto.getJobStepDTList().get(i).setPkNameList(tmpDTDto.getPkNameList());
          newJobDto.getJobStepDTList().get(i).setColumnNameList(
              tmpDTDto.getColumnNameList());
        }  //end of for
        final ArrayList<ExpandJobDTDto> jobStep = new ArrayList<ExpandJobDTDto>();
        oldJobDto.setJobStepDTList(jobStep);
      } //end of if 
      
      //リソース情報 ListのDBunitパラメータを作成
      final ArrayList<String> resourceColNmList = new ArrayList<String>();
      resourceColNmList.clear();
      resourceColNmList.add("resourceId");
      resourceColNmList.add("resourceName");
      resourceColNmList.add("amountUsed");
      resourceColNmList.add("releaseType");

      //PK項目設定
      final ArrayList<String> resourcepKNmList = new ArrayList<String>();
      resourcepKNmList.clear();
      // Resource rows are keyed by resourceId plus sequence, unlike registration, which sets no PK
      // list on them.
      resourcepKNmList.add("resourceId");
      resourcepKNmList.add("sequence");
      if ((newJobDto.getResourceDtoList() != null) 
          && (oldJobDto.getResourceDtoList() != null)) {
        int newResourceSize =newJobDto.getResourceDtoList().size();
        for (int i = 0; i < newResourceSize; i++) {
          newJobDto.getResourceDtoList().get(i).setPkNameList(resourcepKNmList);
          newJobDto.getResourceDtoList().get(i).setColumnNameList(
              resourceColNmList);
          newJobDto.getResourceDtoList().get(i).setTableName("TM_RESMANAGEJ");
        } //end of for
        int oldResourceSize =oldJobDto.getResourceDtoList().size();
        for (int i = 0; i < oldResourceSize; i++) {
          oldJobDto.getResourceDtoList().get(i).setPkNameList(resourcepKNmList);
          oldJobDto.getResourceDtoList().get(i).setColumnNameList(
              resourceColNmList);
          oldJobDto.getResourceDtoList().get(i).setTableName("TM_RESMANAGEJ");
        } //end of for
      } //end of if
      // Same three cases as the steps: a missing side is replaced by an empty list only when the
      // other side exists.
      if ((newJobDto.getResourceDtoList() == null) 
          && (oldJobDto.getResourceDtoList() != null)) {
        //旧リソース情報のリストパラメータを作成
        int oldResourceSize =oldJobDto.getResourceDtoList().size();
        for (int i = 0; i < oldResourceSize; i++) {
          oldJobDto.getResourceDtoList().get(i).setPkNameList(resourcepKNmList);
          oldJobDto.getResourceDtoList().get(i).setColumnNameList(
              resourceColNmList);
          oldJobDto.getResourceDtoList().get(i).setTableName("TM_RESMANAGEJ");
        } //end of for
        final ArrayList<ResourceDto> resource = new ArrayList<ResourceDto>();
        newJobDto.setResourceDtoList(resource);
      } //end of if
      if ((newJobDto.getResourceDtoList() != null) 
          && (oldJobDto.getResourceDtoList() == null)) {
        //新しリソース情報の リストパラメータを作成
        int newResourceSize =newJobDto.getResourceDtoList().size();
        for (int i = 0; i < newResourceSize; i++) {
          newJobDto.getResourceDtoList().get(i).setPkNameList(resourcepKNmList);
          newJobDto.getResourceDtoList().get(i).setColumnNameList(
              resourceColNmList);
          newJobDto.getResourceDtoList().get(i).setTableName("TM_RESMANAGEJ");
        } //end of for
        final ArrayList<ResourceDto> resource = new ArrayList<ResourceDto>();
        oldJobDto.setResourceDtoList(resource);

      } //end of if
     
      //数値の入力に制限することボタの空白入力
      this.BrankBreak(newJobDto);
      
      // getSapR3Flg must be non-null here and again after the merge.
      if (newJobDto.getSapR3Flg().equals("0")) {
        
        final ArrayList<String> JobDefColNmList = new ArrayList<String>();
        JobDefColNmList.add("jobId");
        JobDefColNmList.add("resourceFlg");
        JobDefColNmList.add("longJobName");
        JobDefColNmList.add("resourceDtoList");
      }
      
      // 変更ログ設定処理をする。
      final DtoUtils dtoUtils = new DtoUtils(getUserInfo());
      final ExpandJobDefineDto mergeJobDto = (ExpandJobDefineDto) 
          dtoUtils.merge(oldJobDto, newJobDto, logInfoList);
     
      // For any flag other than "0", each change entry is relabelled with the TM_R3JOBDEF master
      // name and a second key item from getLogText of an empty string.
      if (!newJobDto.getSapR3Flg().equals("0")) {
        
        for (int size = 0; size < logInfoList.size(); size++) {
          logInfoList.get(size).setMasterName(DtoUtils.getLogText("TM_R3JOBDEF"));
          logInfoList.get(size).setKeyItem2(DtoUtils.getLogText(""));
        }
      }
      
      // newJobDto is passed as both value and key; mergeJobDto is not passed on, so the merge only
      // counts here for what it records in logInfoList.
      final ExpandJobDefineDto returnDTO = (ExpandJobDefineDto) super.update(
          accUpdate, secondUpdateUser, newJobDto, newJobDto);
      
     return returnDTO;
    } catch (ServiceException e) {
      
      // 更新処理例外の場合、ログファイルを作る
      logInfoList.clear();
      logInfoList.add(generateErrLogInfo(oldJobDto, newJobDto));
      outputSecurityLog(e);
      throw e;
    }  //end of try
   
  }
   
 
  /* (非 Javadoc)
   * @see bsp.auto.service.define.ExpandJobDefineService#deleteExpandJob(bsp.auto.com.authority.UserInfo, 
   * bsp.auto.dto.ExpandJobDefineDto, bsp.auto.dto.ExpandJobDefineDto)
   */
  @Override
  public void deleteExpandJob(final UserInfo userInfo,
      ExpandJobDefineDto oldJobDto, final ExpandJobDefineDto newJobDto)
      throws ServiceException {
    
    try{

      super.setUserInfo(userInfo);
      // The raw agent name and monitor id of the stored job are kept in fields for the lookup keys
      // built below.
      agentName = oldJobDto.getAgentName();
      monitorID= oldJobDto.getMonitorId();
      oldJobDto.setAgentName(StringUtils.addSpace(agentName, SIXTEEN));
      final String agentName = oldJobDto.getAgentName();
      
      //AGENTバージョンをチェックする
      boolean agentVersionFlg = this.checkAgentVersion(agentName);
      if (!agentVersionFlg) {
        // メッセージ 情報をログファイルに出力する
        final String[] param = {};
        throw new ServiceException(
            10300008L, 1L,
            param, 0L, null);
      } //end of if
      
      //レプリケートをチェックする
      checkReplicate(agentName);
      
      // 存在チェック処理をする。
      final Condition cond = new Condition(1, PAGE_COUNT,
          oldJobDto, oldJobDto);
      // The job must exist; a miss aborts with 10400004 and oldJobDto's job id.
      ExpandJobDefineDto dto = this.checkExist(oldJobDto, cond,false);
      if (dto == null) {
        final String[] param = {oldJobDto.getJobId()};
        throw new ServiceException(
            10400004L, 1L, param, 0L, null);
      } //end of if


      //日付チェックをする。
      //高機能ジョブ情報の変更日付ＤＴＯの変更日付( + 変更時刻)を合成して、すべて０の場合はログ通知用。
      //それ以外はＤＴＯの変更日付(+ 変更時刻) は画面の変更日付(+ 変更時刻) より、以前の場合、排他エラーになります。
      this.checkDate(oldJobDto,dto);
      
      //最新の情報を利用するため、画面情報を変わります。
      final Condition condResource = new Condition(1, PAGE_COUNT,
          new ResourceDto(), new ExpandJobDefineDto());
     
      // Each query gets its own Condition whose key DTO is filled in separately below.
      final Condition condJobStep = new Condition(1, PAGE_COUNT,
          new ExpandJobDTDto(), new ExpandJobDefineDto());

      //高機能ジョブ情報
      //メインジョブ 以外の情報を保存するため、DTOを分ける。
      ExpandJobDefineDto key1 = (ExpandJobDefineDto) cond.getKeyDto();
      key1.setAgentName(agentName);
      key1.setMonitorId(monitorID);
      key1.setJobId(dto.getJobId());
      key1.setJobType(JOB_TYPE);
      key1.setSapR3Flg(dto.getSapR3Flg());
      key1.setJobNameFlag(dto.getJobNameFlag());
      key1.setResourceFlg(dto.getResourceFlg());
      
      // oldJobDto is replaced by the stored detail, so the delete works from the current database
      // state rather than from screen values; the catch block also logs this reloaded object.
      oldJobDto = (ExpandJobDefineDto) jobDao.referExpandJob(userInfo, 
          EXPAND_JOB_DETAIL, cond);
     
      //リソース情報
      ExpandJobDefineDto key2 = (ExpandJobDefineDto) condResource
        .getKeyDto();
      key2.setAgentName(agentName);
      key2.setMonitorId(monitorID);
      // The job id is taken from the reloaded detail, which must be non-null here.
      key2.setJobId(oldJobDto.getJobId());
      key2.setJobType(JOB_TYPE);
      key2.setSapR3Flg(dto.getSapR3Flg());
      key2.setJobNameFlag(dto.getJobNameFlag());
      key2.setResourceFlg(dto.getResourceFlg());
      
      // 画面表示システムの共通方法にアクセスすることのために、変わります。
      ArrayList<ResourceDto> resourceDtoList = (ArrayList<ResourceDto>) jobDao
        .referResource(userInfo, EXPAND_JOB_RESOURCE, condResource);
     
      // For each resource, screenReleaseType is set from element 0 of the releaseType array in the
      // form the screen expects.
      if ((resourceDtoList.size() != 0) && (resourceDtoList != null)) {
        int size = resourceDtoList.size();
        for (int i = 0; i < size; i++) {
          
          resourceDtoList.get(i).setScreenReleaseType(
              String.valueOf(resourceDtoList.get(i).getReleaseType()[0]));          
        } //end of for
      } //end of if
      oldJobDto.setResourceDtoList(resourceDtoList);
      
      //r3ジョブ情報
      ExpandJobDefineDto key = (ExpandJobDefineDto) cond.getKeyDto();
      key.setAgentName(agentName);
      key.setMonitorId(monitorID);
      key.setJobId(dto.getJobId());
      key.setJobType(JOB_TYPE);
      key.setSapR3Flg(dto.getSapR3Flg());
      key.setJobNameFlag(dto.getJobNameFlag());
      key.setResourceFlg(dto.getResourceFlg());
      
      ExpandJobDefineDto jobDto1 = (ExpandJobDefineDto) 
      jobDao.referExpandJob(userInfo, EXPAND_JOB_R3DETAIL, cond);
      // Without an R3 detail row, the reloaded job keeps its main-detail values, including its
      // last-update stamp.
      if (jobDto1 != null) {
        oldJobDto.setR3JobFlag(jobDto1.getR3JobFlag());
    
        oldJobDto.setR3Username(jobDto1.getR3Username());
        oldJobDto.setR3Password(jobDto1.getR3Password());
        oldJobDto.setDestName(jobDto1.getDestName());
        oldJobDto.setClientId(jobDto1.getClientId());
        oldJobDto.setLanguage(jobDto1.getLanguage());
        oldJobDto.setTargetServer(jobDto1.getTargetServer());
        oldJobDto.setTargetHost(jobDto1.getTargetHost());
        oldJobDto.setTimes(jobDto1.getTimes());
        oldJobDto.setInterval(jobDto1.getInterval());
        oldJobDto.setLogonRetryCount(jobDto1.getLogonRetryCount());
        oldJobDto.setLogonRetrySec(jobDto1.getLogonRetrySec());
        oldJobDto.setStartMode(jobDto1.getStartMode());
        oldJobDto.setTraceMode(jobDto1.getTraceMode());
        oldJobDto.setAuditLevel(jobDto1.getAuditLevel());
        oldJobDto.setR3LongJobName(jobDto1.getR3LongJobName());
        oldJobDto.setWaitForTerm(jobDto1.getWaitForTerm());
        oldJobDto.setExtParm(jobDto1.getExtParm());  
        oldJobDto.setDestIn(jobDto1.getDestIn());
        oldJobDto.setPrintImm(jobDto1.getPrintImm());
        oldJobDto.setRelease(jobDto1.getRelease());
        oldJobDto.setCopies(jobDto1.getCopies());
        oldJobDto.setPriArcMode(jobDto1.getPriArcMode());
        oldJobDto.setShowPasswd(jobDto1.getShowPasswd());
        oldJobDto.setSapBanner(jobDto1.getSapBanner());
        oldJobDto.setBannerPage(jobDto1.getBannerPage());
        oldJobDto.setExpiration(jobDto1.getExpiration());
        oldJobDto.setPrintRecip(jobDto1.getPrintRecip());
        oldJobDto.setLinesNum(jobDto1.getLinesNum());
        oldJobDto.setColumnsNum(jobDto1.getColumnsNum());
        oldJobDto.setSapObject(jobDto1.getSapObject());
        oldJobDto.setObject(jobDto1.getObject());
        oldJobDto.setInfo(jobDto1.getInfo());
        
        //変更日付、変更時刻と変更ユーザーIDを設定する。
        oldJobDto.setLastUpdateDate(jobDto1.getLastUpdateDate());
        oldJobDto.setLastUpdateTime(jobDto1.getLastUpdateTime());
        oldJobDto.setLastUpdateUid(jobDto1.getLastUpdateUid());
      }
      //高機能ジョブ情報リスト
      ExpandJobDefineDto key3 = (ExpandJobDefineDto) 
        condJobStep.getKeyDto();
      key3.setAgentName(agentName);
      key3.setMonitorId(monitorID);
      key3.setJobId(dto.getJobId());
      key3.setJobType(JOB_TYPE);
      key3.setSapR3Flg(dto.getSapR3Flg());
      key3.setJobNameFlag(dto.getJobNameFlag());
      key3.setResourceFlg(dto.getResourceFlg());
     
      ArrayList<ExpandJobDTDto> r3JobStepList =(ArrayList<ExpandJobDTDto>) jobDao
        .referR3JobStepList(userInfo, EXPAND_JOB_R3STEP, condJobStep);
      // A null step result keeps whatever step list the detail query gave; that list is
      // dereferenced later and must be non-null.
      if (r3JobStepList != null) {
        oldJobDto.setJobStepDTList(r3JobStepList);
      }
      //オプションFLAGを調べる
      final Condition condMonitor = new Condition(1, PAGE_COUNT,
          new MonitorOptionFlagDto(), new MonitorOptionFlagDto());
      
      // The agent number is looked up with the padded name.
      int agentNo = agentInfoDao.referAgentNo(agentName);
      final MonitorOptionFlagDto keyMonitor = (MonitorOptionFlagDto) 
        condMonitor.getKeyDto();
      keyMonitor.setAgentName(agentName);
      keyMonitor.setAgentNo(agentNo);
      keyMonitor.setMonitorID(monitorID);
      
      final MonitorOptionFlagDto jobMonitorDto = (MonitorOptionFlagDto) jobDao
      .referSapR3Fun(userInfo, EXPAND_JOB_SAPR3, condMonitor);
      //optionFlag 
      if ("1".equals(jobMonitorDto.getOptionFlag()
          .substring(1,2))) {
         if (oldJobDto.getR3JobFlag() == 1) {
         oldJobDto.setR3JobFlag(2);
         } else {
         oldJobDto.setR3JobFlag(3);
       }
      } else {
        oldJobDto.setR3JobFlag(3);
      }
      final ExpandJobDefineDto tmpJobDto = new ExpandJobDefineDto();
      oldJobDto.setColumnNameList(tmpJobDto.getColumnNameList());
      oldJobDto.setPkNameList(tmpJobDto.getPkNameList());
      // Puts the padded agent name on the reloaded DTO, because the DAO row may carry it in
      // another form.
      oldJobDto.setAgentName(agentName);
      // ジョブステップ情報List
      final ExpandJobDTDto tmpDTDto = new ExpandJobDTDto();
      int sizeStep = oldJobDto.getJobStepDTList().size();
      for (int i = 0; i < sizeStep; i++) {
        // Steps and resources are marked with process mode 2 for the delete; registration uses 0.
        oldJobDto.getJobStepDTList().get(i).setProcessModeFlag(2);
        oldJobDto.getJobStepDTList().get(i).setColumnNameList(tmpDTDto.getColumnNameList());
      } //end of for
      //リソース情報 ListのDBunitパラメータを作成
      final ArrayList<String> resourceColNmList = new ArrayList<String>();
      resourceColNmList.clear();
      resourceColNmList.add("resourceId");
      resourceColNmList.add("resourceName");
      resourceColNmList.add("amountUsed");
      resourceColNmList.add("releaseType");
      int sizeResource = oldJobDto.getResourceDtoList().size();
      for (int i = 0; i < sizeResource; i++) {
        oldJobDto.getResourceDtoList().get(i).setProcessModeFlag(2);
        oldJobDto.getResourceDtoList().get(i).setColumnNameList(resourceColNmList);
        oldJobDto.getResourceDtoList().get(i).setTableName("TM_RESMANAGEJ");
      } //end of for ;
      //削除処理をする。
      super.delete(accDelete, secondDeleteUser, oldJobDto);
    } catch (ServiceException e) {
      
      // 削除処理例外の場合、ログファイルを作る
      logInfoList.clear();
      // If newJobDto is null, the entry is typed 2; if it is non-null, type 1 is logged instead.
      logInfoList.add(generateErrLogInfo(oldJobDto, newJobDto));
      outputSecurityLog(e);
      throw e;
    } // end of try
    
  }
  
  /**
   * @return AgentInfoDaoを取得します。
   */
  public AgentInfoDao getAgentInfoDao() {
    return agentInfoDao;
  }

 
  /**
   * @param agentInfoDao 設定する AgentInfoDao
   */
  public void setAgentInfoDao(AgentInfoDao agentInfoDao) {
    this.agentInfoDao = agentInfoDao;
  }

  /* (非 Javadoc)
   * @see bsp.auto.service.base.AbstractService#checkExist(bsp.auto.dto.base.AbstractDto, boolean)
   */
  @Override
  protected AbstractDto checkExist(AbstractDto key, boolean registsFlg)
      throws ServiceException {

    // The inherited hook does no lookup and returns the key it was given; real existence checks go
    // through the private overload below.
    return key ; 
  }
  
  /**
   * Writes jobId and JOB_TYPE into the caller's Condition key, so the caller sees these values
   * afterwards, and returns the stored main job or null.
   */
  private ExpandJobDefineDto checkExist(ExpandJobDefineDto dto, Condition cond, 
      boolean registsFlg) throws ServiceException {

    //メインジョブ の情報をチェックするためにKEY
    ExpandJobDefineDto key = (ExpandJobDefineDto) cond.getKeyDto();
    key.setJobId(dto.getJobId());
    key.setJobType(JOB_TYPE);
    
    ExpandJobDefineDto result = null;
  
    result = (ExpandJobDefineDto) jobDao.referExpandJob(userInfo, EXPAND_JOB_DETAIL, cond);
    return result;
    
  }
  
  /* (non-Javadoc)
   * @see bsp.auto.service.base.AbstractService#executeRegist(bsp.auto.dto.base.AbstractDto)
   */
  @Override
  protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException { 
      
    // Returns null; registration does not go through this hook, because registExpandJob calls
    // jobDao.registExpandJob itself.
    return null;
      
  }
  /* (non-Javadoc)
   * @see bsp.auto.service.base.AbstractService#executeUpdate(bsp.auto.dto.base.AbstractDto, bsp.auto.dto.base.AbstractDto)
   */
  @Override
  protected AbstractDto executeUpdate(AbstractDto value, 
      AbstractDto key) throws ServiceException {
      
    // Jni構造体
    final JniStatus jniStatus = new JniStatus();
    
      // Casts value to ExpandJobDefineDto, so any other DTO type throws ClassCastException, and
      // returns what the DAO returns, with a fresh JniStatus.
      ExpandJobDefineDto result = jobDao.updateExpandJob(userInfo, 
        (ExpandJobDefineDto) value, jniStatus);
      return result;
  }
  /* (non-Javadoc)
   * @see bsp.auto.service.base.AbstractService#executeDelete(bsp.auto.dto.base.AbstractDto)
   */
  @Override
  protected int executeDelete(AbstractDto dto) throws ServiceException {
          
      // Jni構造体
      final JniStatus jniStatus = new JniStatus();         
      // 削除処理実行 
      int result = jobDao.deleteExpandJob(userInfo, 
          (ExpandJobDefineDto) dto, jniStatus);
      // Returns the DAO's int result unchanged.
      return result;
  }
  
  /**
   * 数値の入力に制限することボタの空白入力.<br>
   * @param NewDto 高機能ジョブ情報
   * @throws ServiceException サービス例外
   */
  private void BrankBreak(final ExpandJobDefineDto NewDto) 
      throws ServiceException {
    try{
      // Any failure to parse, including null, blanks the field: "abc" or " 3" becomes "", while
      // "3" is kept; the parsed value itself is discarded.
      Integer.valueOf(NewDto.getPriArcMode()).intValue();
    } catch (Exception e) {
      // The exception is only written to the log, so the update carries on with the blanked value.
      LogWriter.exception(e);
      NewDto.setPriArcMode("");
    }
  }
}  //end of class
