/*
 * Service for job libraries. It fetches a library, assigns or releases it, lists libraries, and
 * registers or edits one. Mutating and listing calls check both the agent and the monitor-ID
 * function IDs, then check that the agent version is supported, and fail with error 10300008 if it
 * is not. Register and edit build a separate DTO holding only agent number, monitor ID and library
 * ID for the existence check. Register fails if that record exists, edit fails if it does not, and
 * both raise 10400010. Security logging uses the inherited logInfoList: it is filled before the
 * DAO work, then outputSecurityLog writes it with LOG_SUCCESS or with the caught exception.
 */
package bsp.auto.service.admin.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dao.JobLibraryDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.JobLibDefDto;
import bsp.auto.dto.JobLibListDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.admin.JobLibraryService;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;

/**
 * ジョブライブラリサービスクラスです
 *
 */
public class JobLibraryServiceImpl extends AbstractService implements
		JobLibraryService {
	
	/** ジョブライブラリ用 Ｄａｏクラスフィールド */
	private JobLibraryDao jobLibraryDao;

	/** エージェント情報のＤＴＯクラスフィールド MonitorId */
	private static final String MONITORID = "monitorId";

	/** エージェント情報のＤＴＯクラスフィールド */
	private static final String JOBLIBID = "jobLibId";
	/** エージェントー覧情報の在否チェック(Ｒｅｆｅｒ)用設定値 */
	private static final String[] AGENTMONITOR_REFRE = {
			"auto.admin.agent,SELECT", "auto.admin.monitor.monitorid,SELECT", };
	/** エージェントー覧情報の在否チェック(Ｒｅｆｅｒ)用設定値 */
	private static final String[] AGENTNAMEMONITORID_REFER = {
			"auto.admin.agent,SELECT,agentName",
			"auto.admin.monitor.monitorid,SELECT,monitorId", };
	/** エージェントー覧情報の在否チェック(Ｕｐｄａｔｅ)用設定値 */
	private static final String[] AGENTMONITOR_UPDATE = {
			"auto.admin.agent,UPDATE", "auto.admin.monitor.monitorid,UPDATE", };
	/** エージェントー覧情報の在否チェック(Ｕｐｄａｔｅ)用設定値 */
	private static final String[] AGENTNAMEMONITORID_UPDATE = {
			"auto.admin.agent,UPDATE,agentName",
			"auto.admin.monitor.monitorid,UPDATE,monitorId", };
	
	

	/**
	 * ジョブライブラリ用 Ｄａｏクラスフィールドを取得します。
	 * @return jobLibraryDao
	 */
	public JobLibraryDao getJobLibraryDao() {
		return jobLibraryDao;
	}


	/**
	 * ジョブライブラリ用 Ｄａｏクラスフィールドを設定します。
	 * @param jobLibraryDao セットする jobLibraryDao
	 */
	public void setJobLibraryDao(JobLibraryDao jobLibraryDao) {
		this.jobLibraryDao = jobLibraryDao;
	}

	/**
	 * ジョブライブラリを取得します。
	 *
	 * @param userInfo ユーザー情報を格納したDto
	 *
	 * @param jobLibDefDto ジョブライブラリ情報をセットしたＤｔｏ
	 * @return 戻り値
	 *
	 * @throws ServiceException
	 *             サービスに例外
	 */
	public int jobLibraryRequest(UserInfo userInfo, JobLibDefDto jobLibDefDto)
		throws ServiceException{
		
		// ユーザー情報をフィールドに設定する
		super.setUserInfo(userInfo);

		// No authority or agent version check runs before this fetch; only the user is stored.
		JniStatus jniStatus = new JniStatus();
		
		// ジョブライブラリを取得する
		int retCode =jobLibraryDao.jobLibraryRequest(userInfo, jobLibDefDto, jniStatus);
		
		return retCode;
	}
	

	/**
	 * ジョブライブラリ割当・解除を行います
	 * @param userInfo ユーザー情報
	 * @param jobLibListDto ジョブライブラリ割当・解除用ＤＴＯ
	 * @return 戻り値
	 * @throws ServiceException サービス例外
	 */
	public int update(UserInfo userInfo, JobLibListDto jobLibListDto)
			throws ServiceException {
		
		// ユーザー情報をフィールドに設定する
		super.setUserInfo(userInfo);
		
		JniStatus jniStatus = new JniStatus();
		
		// The try covers the authority and version checks as well, so a rights failure is also
		// security-logged before it is rethrown.
		try {
			
			// 操作権限チェックを判断
			checkMethodAuthority(AGENTMONITOR_UPDATE);
			checkSecondAuthority(AGENTNAMEMONITORID_UPDATE, jobLibListDto);

			// エージェント対応チェック
			if (!checkAgentVersion(jobLibListDto.getAgentName())) {
				String[] param = new String[0];
				// The error carries an empty parameter array and category 5, the same values
				// referList and the edit methods use.
				throw new ServiceException(10300008L, 5L, param, 0L, null);
			}

			int retCode = jobLibraryDao.update(userInfo, jobLibListDto,
					jniStatus);
			
			return retCode;
			
		} catch (ServiceException e) {

			
			// The list is cleared so that the log holds only this failed request's entry.
			logInfoList.clear();
			
			SecurityLogInfo logInfo = new SecurityLogInfo();
			DtoUtils dtoUtils = new DtoUtils(userInfo);
			// monitorId is added to the key names before generateLogInfo, so that the entry
			// carries the monitor ID alongside the DTO's existing keys.
			jobLibListDto.getPkNameList().add(MONITORID);
			// The mode flag is set before generating the log info, because generateLogInfo reads
			// the DTO in its current state.
			jobLibListDto.setProcessModeFlag(1);
			logInfo = dtoUtils.generateLogInfo(jobLibListDto);
	
			logInfoList.add(logInfo);
			
			// The security log is written only on this failure path; a successful update returns
			// without logging here.
			outputSecurityLog(e);
			
			throw e;

		} 
		
	}

	/**
	 * ジョブライブラリ情報の一覧を取得します。
	 *
	 * @param userInfo ユーザー情報
	 *
	 * @param condition
	 *            ジョブライブラリ情報情報の検索条件を保持するオブジェクト
	 * @return 一覧情報を取得
	 *
	 * @throws ServiceException サービス例外
	 */
	public SearchResult referList(UserInfo userInfo, Condition condition)
			throws ServiceException {
		
		// ユーザー情報をフィールドに設定する
		super.setUserInfo(userInfo);
		
		// The condition's key DTO must be a JobLibDefDto, or this cast throws before any check
		// runs.
		JobLibDefDto keyDto = (JobLibDefDto) condition.getKeyDto();
		
		checkMethodAuthority(AGENTMONITOR_REFRE);
		checkSecondAuthority(AGENTNAMEMONITORID_REFER, keyDto);

		// The version check sits outside the try, and the try below only rethrows, so list
		// failures are never security-logged.
		if (!checkAgentVersion(keyDto.getAgentName())) {
			String[] param = new String[0];
			throw new ServiceException(10300008L, 5L, param, 0L, null);
		}

		try {
			
			SearchResult searchResult = jobLibraryDao.referList(userInfo,
				condition);

			return searchResult;

		} catch (ServiceException e) {
			
			throw e;
			
		}
	}

	/**
	 * ジョブライブラリ編集 Ｓｅｒｖｉｃｅ
	 * 
	 * @param userInfo ユーザー情報
	 * @param jobLibDefValDto ジョブライブラリの編集後の内容をセットしたＤｔｏ
	 * @param jobLibDefKeyDto ジョブライブラリのキー項目内容をセットしたＤｔｏ
	 * @param logDate ログ設定日付
	 * @param logTime ログ設定時刻

	 * @throws ServiceException
	 */
	public void updateJobLibrary(UserInfo userInfo, JobLibDefDto jobLibDefValDto, JobLibDefDto jobLibDefKeyDto, String logDate, String logTime)
			throws ServiceException {
		
		// ユーザー情報をフィールドに設定する
		super.setUserInfo(userInfo);
		
		// The existence probe copies only the three identifying fields from the edited values, not
		// from the key DTO.
		JobLibDefDto existCheckDto = new JobLibDefDto();
		existCheckDto.setAgentNo(jobLibDefValDto.getAgentNo());
		existCheckDto.setMonitorId(jobLibDefValDto.getMonitorId());
		existCheckDto.setJobLibId(jobLibDefValDto.getJobLibId());
		
		
		// 権限チェックする
		checkMethodAuthority(AGENTMONITOR_UPDATE);
		checkSecondAuthority(AGENTNAMEMONITORID_UPDATE, jobLibDefValDto);

		
		
		// エージェント対応チェック
		if (!checkAgentVersion(jobLibDefKeyDto.getAgentName())) {
			String[] param = new String[0];
			throw new ServiceException(10300008L, 5L, param, 0L, null);
		}

		try {
		
			// Clearing first keeps entries from earlier calls on this service out of this edit's
			// log.
			logInfoList.clear();
			
			DtoUtils dtoUtils = new DtoUtils(userInfo);
			jobLibDefValDto.getPkNameList().add(MONITORID);
			jobLibDefValDto.getPkNameList().add(JOBLIBID);
			
			// The column list is reset to tempScript and primScript only, so merge compares and
			// logs just those two fields.
			ArrayList<String> columnNameList = jobLibDefValDto.getColumnNameList();
	
			// 更新カラムを再設定する
			columnNameList.clear();
			columnNameList.add("tempScript");
			columnNameList.add("primScript");
			
			// merge appends its entries to logInfoList, and those entries are then stamped with
			// the caller's date and time.
			dtoUtils.merge(jobLibDefKeyDto, jobLibDefValDto, logInfoList);
			
			for (SecurityLogInfo info : logInfoList) {
				info.setDate(logDate);
				info.setTime(logTime);
			}

			// ジョブライブラリ存在チェックする
			if (!jobLibraryDao.isExistent(userInfo, existCheckDto)) {
				String[] param = new String[] { "" };
				throw new ServiceException(10400010L, 2L, param, 0L, null);
			}
			
			// The value DTO and the key DTO are passed separately so the DAO can update the record
			// the key identifies.
			jobLibraryDao.updateJobLibrary(userInfo, jobLibDefValDto, jobLibDefKeyDto);
			
		} catch (ServiceException e) {
			
			outputSecurityLog(e);
			
			throw e;

		}  
		
		// Success is logged outside the try, so it is reached only when no exception was thrown.
		outputSecurityLog(LOG_SUCCESS);
		
	}

	/**
	 * ジョブライブラリ登録 Ｓｅｒｖｉｃｅ
	 * 
	 * @param userInfo ユーザー情報
	 * @param jobLibDefDto 登録するジョブライブラリ情報をセットしたＤｔｏ
	 * @throws ServiceException
	 */
	public void registJobLibrary(UserInfo userInfo, JobLibDefDto jobLibDefDto)
			throws ServiceException {
		// ユーザー情報をフィールドに設定する
		super.setUserInfo(userInfo);
		// This is the same three-field probe as in updateJobLibrary, taken from the DTO being
		// registered.
		JobLibDefDto existCheckDto = new JobLibDefDto();
		existCheckDto.setAgentNo(jobLibDefDto.getAgentNo());
		existCheckDto.setMonitorId(jobLibDefDto.getMonitorId());
		existCheckDto.setJobLibId(jobLibDefDto.getJobLibId());
		
		// 権限チェックする
		checkMethodAuthority(AGENTMONITOR_UPDATE);
		checkSecondAuthority(AGENTNAMEMONITORID_UPDATE, jobLibDefDto);

		
		// エージェント対応チェック
		if (!checkAgentVersion(jobLibDefDto.getAgentName())) {
			String[] param = new String[0];
			throw new ServiceException(10300008L, 5L, param, 0L, null);
		}

		try {

			logInfoList.clear();
			
			DtoUtils dtoUtils = new DtoUtils(userInfo);
			jobLibDefDto.getPkNameList().add(MONITORID);
			jobLibDefDto.getPkNameList().add(JOBLIBID);
			
			// A single log entry is generated from the whole DTO, after monitorId and jobLibId
			// have been added as key names.
			SecurityLogInfo logInfo = dtoUtils.generateLogInfo(jobLibDefDto);
			logInfoList.add(logInfo);

			// ジョブライブラリ重複チェックする
			if (jobLibraryDao.isExistent(userInfo, existCheckDto)) {
				String[] param = new String[] { "" };
				throw new ServiceException(10400010L, 2L, param, 0L, null);
			}
			jobLibraryDao.registJobLibrary(userInfo, jobLibDefDto);
			
		} catch (ServiceException e) {
			
			outputSecurityLog(e);	
			
			throw e;
			
		} 
		
		// The success log is written only after registJobLibrary returns without an exception.
		outputSecurityLog(LOG_SUCCESS);
		
	}

	/**
	 * {@inheritDoc}
	 */
	protected AbstractDto checkExist(AbstractDto key, boolean commitFlag) throws ServiceException {
		return null;
	}


	/**
	 * {@inheritDoc}
	 */
	protected int executeDelete(AbstractDto dto) throws ServiceException {
		return 0;
	}


	/**
	 * {@inheritDoc}
	 */
	protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException {
		return null;
	}


	/**
	 * {@inheritDoc}
	 */
	protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key) throws ServiceException {
		return null;
	}

}
