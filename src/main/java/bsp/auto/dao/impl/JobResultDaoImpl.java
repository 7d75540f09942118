/*
 * Reads job execution results for a network and schedule day from the database, and fetches live
 * job data through the JNI automation-server API. The list, chart and detail methods and the two
 * combo-list methods rebuild the Condition's column lists with the fields to map, then pass a SQL
 * id to the AbstractDao query helpers. The statement text for each id is built in toSQL in this
 * class. The refresh, script and log methods instead open an MCS connection, check it with
 * testconnect, call one AutoServerAPI function and turn a nonzero return code into a
 * ServiceException. Each public method first records the caller with setUserInfo.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.JobResultDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.JobResultDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;

/**
 * 
 * JOB実績参照Daoクラス
 * 
 *
 */
public class JobResultDaoImpl extends AbstractDao implements JobResultDao {

	/** Job実績参照SQL */
	private static final String SQL_REFER_JOB_LIST = "SQL_REFER_JOB_LIST";

	/** Job実績チャート参照SQL */
	private static final String SQL_REFER_JOB_CHAR = "SQL_REFER_JOB_CHAR";

	/** Job実績詳細参照SQL */
	private static final String SQL_REFER_JOB_DETAIL = "SQL_REFER_JOB_DETAIL";

	/** RDBMS */
	private static final String RDBMS = "RDBMS";

	/** 定義Server */
	private static final String APSERVER = FacesUtils.getMessageResource("apServer");

	/** stop */
	private static final String STOP = FacesUtils.getMessageResource("stop");

	/** JOB情報コンボリスト取得SQL */
	private static final String SQL_REFER_JOB_INFO_COMMBO_LIST = "SQL_REFER_JOB_INFO_COMMBO_LIST";

	/** 作業紐付け用ネットワーク内作業一覧取得SQL */
	private static final String SQL_REFER_START_JOB_INFO_COMMBO_LIST = "SQL_REFER_START_JOB_INFO_COMMBO_LIST";

	/* (非 Javadoc)
	 * @see bsp.auto.dao.JobResultDao#referJobList(
	 *     bsp.auto.com.authority.UserInfo, bsp.auto.dto.search.Condition)
	 */
	public List<AbstractDto> referJobList(final UserInfo userInfo, final Condition condition) throws ServiceException {

		this.setUserInfo(userInfo);

		// Clears the key column list, then empties the column list and refills it in place with
		// the fields below, in this order, before the query runs.
		condition.getKeyDto().getColumnNameList().clear();
		final ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("agentName");
		columnNameList.add("monitorId");
		columnNameList.add("networkId");
		columnNameList.add("scheduleDay");
		columnNameList.add("jobNumber");
		columnNameList.add("jobName");
		columnNameList.add("jobStatus");
		columnNameList.add("jobAbendStatus");
		columnNameList.add("jobEndCode");
		columnNameList.add("jobStartDate");
		columnNameList.add("jobStartTime");
		columnNameList.add("jobEndDate");
		columnNameList.add("jobEndTime");
		columnNameList.add("jobUserField");
		columnNameList.add("jobCodeId");
		columnNameList.add("abendStep");
		columnNameList.add("osJobName");
		columnNameList.add("execSysQpr");
		columnNameList.add("jobLibrary");
		columnNameList.add("totalJobCount");
		// Up to six predecessor job number and condition pairs are requested, numbered 1 to 6.
		columnNameList.add("preJobNo1");
		columnNameList.add("preJobCond1");

		columnNameList.add("preJobNo2");
		columnNameList.add("preJobCond2");

		columnNameList.add("preJobNo3");
		columnNameList.add("preJobCond3");

		columnNameList.add("preJobNo4");
		columnNameList.add("preJobCond4");

		columnNameList.add("preJobNo5");
		columnNameList.add("preJobCond5");

		columnNameList.add("preJobNo6");
		columnNameList.add("preJobCond6");
		columnNameList.add("jobExecUserId");
		columnNameList.add("logonUserDomain");
		columnNameList.add("logonUserId");

		// A SQLException from the query becomes ServiceException 10300004. A null or empty result
		// is thrown rather than returned.
		try {
			// JOB実績一覧を検索する
			final List<AbstractDto> jobList = (List<AbstractDto>) super.refer(null, SQL_REFER_JOB_LIST, condition)
					.getPageList();

			// 抽出対象データが0件の場合例外にスロー
			if (jobList == null || jobList.size() == 0) {
				// A null or empty page list is raised as an error, so this method never returns
				// zero rows. The exception is built from the resolved text of message 6, while the
				// chart and detail methods pass 6 as a code.
				throw new ServiceException(ErrorMessage.getMessage(6L));
			}
			return jobList;

		} catch (SQLException e) {
			// The two parameters are the RDBMS label and the resource-loaded stop text, with 2 as
			// the second argument. The JNI methods pass 1 with APSERVER instead.
			final String[] param = { RDBMS , STOP};
			throw new ServiceException(10300004L, 2L, param, 0L, e);
		}
	}

	/* (非 Javadoc)
	 * @see bsp.auto.dao.JobResultDao#referJobChart(
	 *     bsp.auto.com.authority.UserInfo, bsp.auto.dto.search.Condition)
	 */
	public List<AbstractDto> referJobChart(final UserInfo userInfo, final Condition condition) throws ServiceException {

		this.setUserInfo(userInfo);

		condition.getKeyDto().getColumnNameList().clear();
		final ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("agentName");
		columnNameList.add("monitorId");
		columnNameList.add("networkId");
		columnNameList.add("scheduleDay");
		columnNameList.add("jobNumber");
		columnNameList.add("jobName");
		columnNameList.add("jobStatus");
		columnNameList.add("jobAbendStatus");
		columnNameList.add("jobEndCode");
		columnNameList.add("jobStartDate");
		columnNameList.add("jobStartTime");
		columnNameList.add("jobEndDate");
		columnNameList.add("jobEndTime");
		columnNameList.add("jobUserField");
		columnNameList.add("jobCodeId");
		columnNameList.add("abendStep");
		columnNameList.add("osJobName");
		columnNameList.add("execSysQpr");
		columnNameList.add("jobLibrary");
		columnNameList.add("totalJobCount");
		columnNameList.add("preJobNo1");
		columnNameList.add("preJobCond1");

		columnNameList.add("preJobNo2");
		columnNameList.add("preJobCond2");

		columnNameList.add("preJobNo3");
		columnNameList.add("preJobCond3");

		columnNameList.add("preJobNo4");
		columnNameList.add("preJobCond4");

		columnNameList.add("preJobNo5");
		columnNameList.add("preJobCond5");

		columnNameList.add("preJobNo6");
		columnNameList.add("preJobCond6");
		columnNameList.add("jobExecUserId");
		columnNameList.add("logonUserDomain");
		// This is where the chart columns differ from referJobList: the last column requested is
		// logonUserName instead of logonUserId.
		columnNameList.add("logonUserName");

		try {
			// JOB実績チャートパネルを検索する
			final List<AbstractDto> jobList = (List<AbstractDto>) super.refer(null, SQL_REFER_JOB_CHAR, condition)
					.getPageList();
			// 抽出対象データが0件の場合例外にスロー
			if (jobList == null || jobList.size() == 0) {
				// An empty result is raised with code 6 and an empty parameter array.
				final String[] param = {};
				throw new ServiceException(6L, 1L, param, 0L, null);
			}
			return jobList;

		} catch (SQLException e) {
			final String[] param = { RDBMS , STOP};
			throw new ServiceException(10300004L, 2L, param, 0L, e);
		}
	}

	/* (非 Javadoc)
	 * @see bsp.auto.dao.JobResultDao#refreshJobInfo(
	 *     bsp.auto.com.authority.UserInfo, bsp.auto.dao.jni.JniStatus,
	 *     bsp.auto.dto.JobResultDto)
	 */
	public int refreshJobInfo(final UserInfo userInfo, final JniStatus jniStatus, final JobResultDto jobResultDto)
			throws ServiceException {
		// Declared outside the try so the finally block can close it if any step before the
		// explicit close throws.
		Connection conn = null;
		try {
			this.setUserInfo(userInfo);

			// The connection comes from the MCS data source, which is not the query path used by
			// the refer methods.
			conn = super.getMcsDataSource().getConnection();

			final AplHandler apl = AplMcsHelper.getApl(conn);

			// testconnect runs before the API call with the same handler, status object and
			// connection.
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

			// jobResultDto is passed into the call. The int return code is examined only after the
			// connection has been closed.
			final int iret = AutoServerAPI.refreshJobInfo(jniStatus, jobResultDto, apl);

			// Closing and nulling here releases the connection before any ServiceException below
			// is thrown. Because conn is then null, the finally block does not close it a second
			// time.
			conn.close();
			conn = null;

			// Return code mapping, traced: 0 skips this block and the method returns 0. A code of
			// 4, 5 or 7 raises 10100002. Any other nonzero value, say 3, raises 40300001 (update
			// failed). So the only value this method can return is 0.
			if (iret != 0) {
				// 返却値が4, 5, 7の場合、JNI返却値ラッピングエラーをスローする
				if (4 == iret
						|| 7 == iret
						|| 5 == iret) {
					final String[] param = {};
					throw new ServiceException(10100002L, 5L, param, 0L, null);
				}

				// 更新操作に失敗しました
				final String[] param = {};
				throw new ServiceException(40300001L, 3L, param, 0L, null);
			}

		} catch (SQLException e) {
			// A failure from getConnection or close is reported against the application server
			// label, with 1 as the second argument.
			final String[] param = { APSERVER, STOP };
			throw new ServiceException(10300004L, 1L, param, 0L, e);
		} finally {
			// Runs on every exit. Errors while closing are only logged, so they never replace an
			// exception already being thrown.
			try {
				if (conn != null) {
					conn.close();
					conn = null;
				}
			} catch (Exception e) {
				LogWriter.exception(e);
			}
		}
		return 0;
	}

	/* (非 Javadoc)
	 * @see bsp.auto.dao.JobResultDao#referJobDetail(
	 *     bsp.auto.com.authority.UserInfo, bsp.auto.dto.search.Condition)
	 */
	public JobResultDto referJobDetail(final UserInfo userInfo, final Condition condition) throws ServiceException {

		this.setUserInfo(userInfo);

		condition.getKeyDto().getColumnNameList().clear();
		final ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("agentName");
		columnNameList.add("monitorId");
		columnNameList.add("networkId");
		columnNameList.add("scheduleDay");
		columnNameList.add("jobNumber");
		columnNameList.add("jobName");
		columnNameList.add("jobStatus");
		columnNameList.add("jobAbendStatus");
		columnNameList.add("jobEndCode");
		columnNameList.add("jobStartDate");
		columnNameList.add("jobStartTime");
		columnNameList.add("jobEndDate");
		columnNameList.add("jobEndTime");
		columnNameList.add("jobUserField");
		columnNameList.add("jobCodeId");
		columnNameList.add("abendStep");
		columnNameList.add("osJobName");
		columnNameList.add("execSysQpr");
		columnNameList.add("jobLibrary");
		columnNameList.add("totalJobCount");
		columnNameList.add("preJobNo1");
		columnNameList.add("preJobCond1");

		columnNameList.add("preJobNo2");
		columnNameList.add("preJobCond2");

		columnNameList.add("preJobNo3");
		columnNameList.add("preJobCond3");

		columnNameList.add("preJobNo4");
		columnNameList.add("preJobCond4");

		columnNameList.add("preJobNo5");
		columnNameList.add("preJobCond5");

		columnNameList.add("preJobNo6");
		columnNameList.add("preJobCond6");
		columnNameList.add("jobExecUserId");
		columnNameList.add("logonUserDomain");
		columnNameList.add("logonUserId");

		try {
			// JOB実績詳細を検索する
			final List resultList = super.refer(null, SQL_REFER_JOB_DETAIL, condition).getPageList();

			// 抽出対象データが0件の場合例外にスロー
			if (resultList == null || resultList.size() == 0) {
				final String[] param = {};
				throw new ServiceException(6L, 1L, param, 0L, null);
			}
			// Only the first row is returned. The detail SQL filters by agent, network, schedule
			// day and job number, and any further rows are ignored. The cast requires the base
			// query to have mapped the rows to JobResultDto.
			JobResultDto jobResultDto = (JobResultDto) resultList.get(0);
			return jobResultDto;

		} catch (SQLException e) {
			final String[] param = { RDBMS, STOP };
			throw new ServiceException(10300004L, 2L, param, 0L, e);
		}
	}

	/* (非 Javadoc)
	 * @see bsp.auto.dao.JobResultDao#referScript(
	 *     bsp.auto.com.authority.UserInfo, bsp.auto.dao.jni.JniStatus,
	 *     bsp.auto.dto.JobResultDto)
	 */
	public byte[] referScript(final UserInfo userInfo, final JniStatus jniStatus, final JobResultDto jobResultDto)
			throws ServiceException {
		Connection conn = null;
		try {
			this.setUserInfo(userInfo);

			conn = super.getMcsDataSource().getConnection();

			final AplHandler apl = AplMcsHelper.getApl(conn);

			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

			// This follows the same connection, test and return-code steps as refreshJobInfo. Only
			// the code for other nonzero values differs: 40300003, script fetch failed.
			final int iret = AutoServerAPI.referScript(jniStatus, jobResultDto, apl);

			conn.close();
			conn = null;

			if (iret != 0) {
				// 返却値が4, 5, 7の場合、JNI返却値ラッピングエラーをスローする
				if (4 == iret
						|| 7 == iret
						|| 5 == iret) {
					final String[] param = {};
					throw new ServiceException(10100002L, 5L, param, 0L, null);
				}

				// JOBスクリプトの取得処理に失敗しました。
				final String[] param = {};
				throw new ServiceException(40300003L, 3L, param, 0L, null);
			}

		} catch (SQLException e) {
			final String[] param = { APSERVER, STOP };
			throw new ServiceException(10300004L, 1L, param, 0L, e);
		} finally {
			try {
				if (conn != null) {
					conn.close();
					conn = null;
				}
			} catch (Exception e) {
				LogWriter.exception(e);
			}
		}
		// Reached only when the return code was 0. Returns the script bytes held by the same DTO
		// that was passed to the API call, so the result is whatever that DTO holds after the
		// call.
		return jobResultDto.getScriptInfo();
	}

	/* (非 Javadoc)
	 * @see bsp.auto.dao.JobResultDao#referJobLog(
	 *     bsp.auto.com.authority.UserInfo, bsp.auto.dao.jni.JniStatus,
	 *     bsp.auto.dto.JobResultDto)
	 */
	public byte[] referJobLog(final UserInfo userInfo, final JniStatus jniStatus, final JobResultDto jobResultDto)
			throws ServiceException {
		Connection conn = null;
		try {
			this.setUserInfo(userInfo);

			conn = super.getMcsDataSource().getConnection();

			final AplHandler apl = AplMcsHelper.getApl(conn);

			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

			// Same steps again; here other nonzero codes raise 40300002, job log fetch failed.
			final int iret = AutoServerAPI.referJobLog(jniStatus, jobResultDto, apl);

			conn.close();
			conn = null;

			if (iret != 0) {
				// 返却値が4, 5, 7の場合、JNI返却値ラッピングエラーをスローする
				if (4 == iret
						|| 7 == iret
						|| 5 == iret) {
					final String[] param = {};
					throw new ServiceException(10100002L, 5L, param, 0L, null);
				}

				// JOBログの取得処理に失敗しました。
				final String[] param = {};
				throw new ServiceException(40300002L, 3L, param, 0L, null);
			}

		} catch (SQLException e) {
			final String[] param = { APSERVER, STOP };
			throw new ServiceException(10300004L, 1L, param, 0L, e);
		} finally {
			try {
				if (conn != null) {
					conn.close();
					conn = null;
				}
			} catch (Exception e) {
				LogWriter.exception(e);
			}
		}
		// Returns the DTO's job log bytes after a zero return code.
		return jobResultDto.getJobLog();
	}

	/** 
	 * (非 Javadoc)
	 * @see bsp.auto.dao.JobResultDao#referJobInfoComboList(
	 *     bsp.auto.com.authority.UserInfo, bsp.auto.dto.search.Condition)
	 */
	public List<AbstractDto> referJobInfoComboList(final UserInfo userInfo, final Condition condition)
			throws ServiceException {

		this.setUserInfo(userInfo);

		// Only jobName and jobNumber are mapped for the combo list.
		condition.getKeyDto().getColumnNameList().clear();
		final ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("jobName");
		columnNameList.add("jobNumber");

		try {
			// Unlike the result queries, a null or empty list is returned as it is rather than
			// thrown.
			final List<AbstractDto> jobInfoDtoList = super
					.refer(null, SQL_REFER_JOB_INFO_COMMBO_LIST, condition).getPageList();
			return jobInfoDtoList;

		} catch (SQLException e) {
			final String[] param = { RDBMS , STOP};
			throw new ServiceException(10300004L, 2L, param, 0L, e);
		}
	}

	/** 
	 * (非 Javadoc)
	 * @see bsp.auto.dao.JobResultDao#referStartJobInfoComboList(
	 *     bsp.auto.com.authority.UserInfo, bsp.auto.dto.search.Condition)
	 */
	public List<AbstractDto> referStartJobInfoComboList(final UserInfo userInfo, final Condition condition)
			throws ServiceException {

		this.setUserInfo(userInfo);

		// In this method it is the key DTO's column list that is rebuilt with jobName and
		// jobNumber. The column DTO's list is left as it was.
		condition.getKeyDto().getColumnNameList().clear();
		final ArrayList<String> columnNameList = condition.getKeyDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("jobName");
		columnNameList.add("jobNumber");

		final Map<String, Object> params = new HashMap<String, Object>();
		// The key DTO must be a JobResultDto or the cast throws ClassCastException. Its networkId
		// and scheduleDay fill the named parameters of the statement, where networkId appears
		// twice.
		final JobResultDto jobResultDto = (JobResultDto) condition.getKeyDto();
		params.put("networkId", jobResultDto.getNetworkId());
		params.put("scheduleDay", jobResultDto.getScheduleDay());

		try {
			// This method builds the SQL itself and calls executeRefer with an explicit parameter
			// map, instead of calling refer with the Condition.
			final String sql = this.toSQL(SQL_REFER_START_JOB_INFO_COMMBO_LIST, condition);
			List<AbstractDto> resultList = null;
			// jobResultDto is passed along with the map. toSQL above has already read its agent
			// name to build the text.
			resultList = super.executeRefer(sql, params, jobResultDto);
			return resultList;
		} catch (DataAccessException e) {
			// The failure caught here is Spring's DataAccessException. It is mapped to 10100004
			// rather than the 10300004 used for SQLException elsewhere.
			final String[] param = { RDBMS , STOP};
			throw new ServiceException(10100004L, 2L, param, 0L, e);
		}
	}

	/* (非 Javadoc)
	 * @see bsp.auto.dao.base.AbstractDao#generateUpdParam(
	 *     java.lang.String, bsp.auto.dto.base.AbstractDto,
	 *     bsp.auto.dto.base.AbstractDto)
	 */
	@Override
	protected HashMap<String, Object> generateUpdParam(
			final String sqlid, final AbstractDto value, final AbstractDto key) {
		// No update parameters are built in this class; null is returned for every sqlid.
		return null;
	}

	/* (非 Javadoc)
	 * @see bsp.auto.dao.base.AbstractDao#toSQL(java.lang.String,
	 *     bsp.auto.dto.search.Condition)
	 */
	@Override
	protected String toSQL(final String sqlid, final Condition cond) throws ServiceException {
		// An sqlid that matches none of the four branches yields this empty string.
		String sql = "";
		// SQL_REFER_JOB_LIST / SQL_REFER_JOB_CHAR JOB実績一覧抽出SQL作成
		if (SQL_REFER_JOB_LIST.equals(sqlid)
				|| SQL_REFER_JOB_CHAR.equals(sqlid)) {
			final StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append(" SELECT ");
			// When the job row's execsysqpr is the empty string, the network's systemqualifier is
			// reported under the same alias. For example, an empty job value with qualifier SYSA
			// gives SYSA, while a non-empty job value is kept.
			sqlBuf.append("     CASE WHEN TJ.execsysqpr = '' THEN TN.systemqualifier ELSE TJ.execsysqpr END AS execsysqpr, ");
			sqlBuf.append("     TJ. *, ");
			sqlBuf.append("     TN.joblibrary, ");
			sqlBuf.append("     TN.totaljobcount ");
			sqlBuf.append(" FROM ");
			// Implicit join of job rows to their network row on agentname, networkid and
			// scheduleday, then filtered by the three named parameters.
			sqlBuf.append("     tw_jobinfo TJ, tw_netinfo TN ");
			sqlBuf.append(" WHERE ");
			sqlBuf.append("     TJ.agentname = TN.agentname ");
			sqlBuf.append(" AND ");
			sqlBuf.append("     TJ.networkid = TN.networkid ");
			sqlBuf.append(" AND ");
			sqlBuf.append("     TJ.scheduleday = TN.scheduleday ");
			sqlBuf.append(" AND ");
			sqlBuf.append("     TJ.agentname = :agentName");
			sqlBuf.append(" AND ");
			sqlBuf.append("     TJ.networkid = :networkId");
			sqlBuf.append(" AND ");
			sqlBuf.append("     TJ.scheduleday = :scheduleDay");
			// The list and chart ids share this text and get their rows ordered by job number.
			sqlBuf.append(" ORDER BY ");
			sqlBuf.append("     TJ.jobnumber");
			sql = sqlBuf.toString();
			// SQL_REFER_JOB_DETAIL JOB実績詳細抽出SQL作成
		} else if (SQL_REFER_JOB_DETAIL.equals(sqlid)) {
			final StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append(" SELECT ");
			sqlBuf.append("     CASE WHEN TJ.execsysqpr = '' THEN TN.systemqualifier ELSE TJ.execsysqpr END AS execsysqpr, ");
			sqlBuf.append("     TJ. *, ");
			sqlBuf.append("     TN.joblibrary, ");
			sqlBuf.append("     TN.totaljobcount ");
			sqlBuf.append(" FROM ");
			sqlBuf.append("     tw_jobinfo TJ, tw_netinfo TN ");
			sqlBuf.append(" WHERE ");
			sqlBuf.append("     TJ.agentname = TN.agentname ");
			sqlBuf.append(" AND ");
			sqlBuf.append("     TJ.networkid = TN.networkid ");
			sqlBuf.append(" AND ");
			sqlBuf.append("     TJ.scheduleday = TN.scheduleday ");
			sqlBuf.append(" AND ");
			sqlBuf.append("     TJ.agentname = :agentName");
			sqlBuf.append(" AND ");
			sqlBuf.append("     TJ.networkid = :networkId");
			sqlBuf.append(" AND ");
			sqlBuf.append("     TJ.scheduleday = :scheduleDay");
			sqlBuf.append(" AND ");
			// Adds the job number to the three keys so the rows narrow to one job. This text has
			// no ORDER BY.
			sqlBuf.append("     TJ.jobnumber = :jobNumber ");
			sql = sqlBuf.toString();
			// SQL_REFER_JOB_INFO_COMMBO_LIST JOB情報抽出SQL作成
		} else if (SQL_REFER_JOB_INFO_COMMBO_LIST.equals(sqlid)) {
			final StringBuffer sqlBuf = new StringBuffer();
			// Reads tw_jobinfo alone, without the network join, with DISTINCT over all its
			// columns. The ordering refers to jobNumber by its unquoted name.
			sqlBuf.append(" SELECT DISTINCT TJ.* ");
			sqlBuf.append(" FROM ");
			sqlBuf.append("     tw_jobinfo TJ ");
			sqlBuf.append(" WHERE ");
			sqlBuf.append("     TJ.agentname = :agentName");
			sqlBuf.append(" AND ");
			sqlBuf.append("     TJ.networkid = :networkId");
			sqlBuf.append(" AND ");
			sqlBuf.append("     TJ.scheduleday = :scheduleDay");
			sqlBuf.append(" ORDER BY     jobNumber ");
			sql = sqlBuf.toString();
			// SQL_REFER_START_JOB_INFO_COMMBO_LIST ネットワーク内作業一覧取得SQL作成
		} else if (SQL_REFER_START_JOB_INFO_COMMBO_LIST.equals(sqlid)) {
			final StringBuffer sqlBuf = new StringBuffer();
			// Reads job definitions from tm_jobinfo rather than result rows. jobid is aliased as
			// jobname so that it fills the jobName column.
			sqlBuf.append(" SELECT TJ.jobnumber, ");
			sqlBuf.append("     TJ.jobid AS jobname ");
			sqlBuf.append(" FROM ");
			sqlBuf.append("     tm_jobinfo TJ ");
			sqlBuf.append(" WHERE ");
			sqlBuf.append("  TJ.networkid = :networkId");
			// The subquery picks an effective number for the schedule day from the network's
			// td_effective rows, and the largest score wins. A row with the flag literal scores
			// 100 if its effectdate is strictly before scheduleDay. Any other row scores its own
			// effectivenumber if its effectdate is on or before scheduleDay. Everything else
			// scores 0. Example: unflagged rows numbered 2 (dated before) and 3 (dated after) give
			// MAX(2, 0) = 2.
			sqlBuf.append("  AND TJ.effectivenumber = (");
			sqlBuf.append("  SELECT");
			sqlBuf.append("  MAX(CASE");
			sqlBuf.append("  WHEN effectflag = '\b' THEN CASE");
			sqlBuf.append("  WHEN effectdate < :scheduleDay THEN 100 ELSE 0 END");
			sqlBuf.append("  ELSE CASE");
			sqlBuf.append("  WHEN effectdate <= :scheduleDay THEN effectivenumber ELSE 0 END");
			sqlBuf.append("  END) AS efn");
			sqlBuf.append("  FROM");
			sqlBuf.append("  td_effective");
			sqlBuf.append("  WHERE networkid = :networkId)");
			// The cast again requires a JobResultDto key. Its agent name is passed with the
			// finished text to editReplicateMasterName, and that result is the SQL returned.
			final JobResultDto jobResultDto = (JobResultDto) cond.getKeyDto();
			final String agentName = jobResultDto.getAgentName();
			sql = this.editReplicateMasterName(sqlBuf.toString(), agentName);
		}
		return sql;
	}

	/* (非 Javadoc)
	 * toSQL(java.lang.String, java.lang.String,
	 *     bsp.auto.dto.base.AbstractDto, bsp.auto.dto.base.AbstractDto)
	 */
	protected String toSQL(final String sqlid, final String mode, final AbstractDto value, final AbstractDto key) {
		// Returns an empty statement for every argument; this overload builds no SQL.
		return "";
	}

	/* (非 Javadoc)
	 * @see bsp.auto.dao.base.AbstractDao#toSQL(java.lang.String,
	 *     bsp.auto.dto.base.AbstractDto, bsp.auto.dto.base.AbstractDto)
	 */
	@Override
	protected String toSQL(final String sqlId, final AbstractDto value, final AbstractDto key) {
		// Also returns an empty statement. Only the overload taking an sqlid and a Condition
		// produces SQL.
		return "";
	}

}
