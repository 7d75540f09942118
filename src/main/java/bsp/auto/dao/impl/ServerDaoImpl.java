/*
 * Reads the server configuration row and the agent count through the base class's refer, and
 * pushes changed server settings through the native server API. The two read methods set the user
 * info, build a Condition and pass an SQL id to AbstractDao.refer. That id comes back to
 * toSQL(String, Condition), which picks the SELECT. update takes a connection from the MCS data
 * source, obtains a handler from it, tests the connection and calls updateServerManager. Database
 * failures are turned into ServiceExceptions by matching the exception message, and non-zero API
 * results by their result code.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.ServerDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.ServerManageDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

public class ServerDaoImpl extends AbstractDao implements ServerDao {
	/**
	 * SQL ids handed to the base refer and matched again in toSQL to choose the statement. Only
	 * SQL_REFER_ASVSYSTEM is compared there; every other id, SQL_REFER_AGENT included, gets the
	 * agent count query.
	 */
	private static final String SQL_REFER_ASVSYSTEM = "SQL_REFER_ASVSYSTEM";
	private static final String SQL_REFER_AGENT = "SQL_REFER_AGENT";
	/**
	 * Resource bundle keys for the display names put into the error parameters when update gets
	 * result codes 101 to 106. There is one key per code, in that order.
	 */
	private static final String NTW_WATCH_INIT = "networkWatchInit";
	private static final String EVT_WATCH_INIT = "evtWatchInitSet";
	private static final String CMD_LOG_INIT = "cmdLogInit";
	private static final String SEC_LOG_INIT = "secLogInit";
	private static final String ALT_LOG_INIT = "altLogInit";
	private static final String EVT_LOG_INIT = "evtLogInit";

	/**
	 * Refer server configuration data.
	 *
	 * @param userInfo
	 *            <code>userInfo</code>
	 * @return The server configuration data.
	 * @throws bsp.auto.service.base.ServiceException
	 *             The exception occurred DB access.
	 */
	@Override
	public ServerManageDto refer(UserInfo userInfo, ServerManageDto serverManageDto) throws ServiceException {
		SearchResult srAsvsystem;
		// A null userInfo leaves in place whatever user info the base class already holds.
		if (userInfo != null) {
			super.setUserInfo(userInfo);
		}

		Condition cond;
		cond = new Condition(1, 10, new ServerManageDto(), new ServerManageDto());
		try {
			srAsvsystem = super.refer(null, SQL_REFER_ASVSYSTEM, cond);
		} catch (SQLException e) {
			String[] param = new String[0];
			String errorMessage = e.getMessage();
			// A message containing either marker after its first character maps to 10100004, and
			// any other message to 10400013. Because the test is 0 < indexOf, a message that
			// begins with the marker, such as "SQLException: x" (index 0), takes the 10400013
			// path. "nested SQLException" (index 7) takes the 10100004 path.
			if ((0 < errorMessage.indexOf("DataAccessResourceFailureException")) || (0 < errorMessage.indexOf("SQLException"))) {
				throw new ServiceException(10100004L, 2L, param, 0L, e);
			}
			throw new ServiceException(10400013L, 2L, param, 0L, e);
		}
		// The statement has no WHERE clause, so it can return every row of TC_ASVSYSTEM. The first
		// entry of the page list is cast and returned as the configuration, so at least one row is
		// expected.
		ServerManageDto smd = (ServerManageDto) srAsvsystem.getPageList().get(0);
		return smd;
	}

	/**
	 * Refer agent count.
	 *
	 * @param userInfo
	 *            <code>userInfo</code>
	 * @return agent count
	 * @throws bsp.auto.service.base.ServiceException
	 *             The exception occurred DB access.
	 */
	@Override
	public ServerManageDto referAgent(UserInfo userInfo) throws ServiceException {
		super.setUserInfo(userInfo);

		Condition cond;
		cond = new Condition(1, 10, new ServerManageDto(), new ServerManageDto());
		// Narrows the column list to agentCount, the alias produced by the count query in toSQL.
		ArrayList<String> columnNameList = cond.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("agentCount");

		SearchResult srAgentCount;
		try {
			srAgentCount = super.refer(null, SQL_REFER_AGENT, cond);
		} catch (SQLException e) {
			String[] param = new String[0];
			String errorMessage = e.getMessage();
			if ((0 < errorMessage.indexOf("DataAccessResourceFailureException")) || (0 < errorMessage.indexOf("SQLException"))) {
				throw new ServiceException(10100004L, 2L, param, 0L, e);
			}
			throw new ServiceException(10400013L, 2L, param, 0L, e);
		}
		// A new DTO is returned carrying only the count; no other field of the fetched entry is
		// copied.
		ServerManageDto smd = new ServerManageDto();
		smd.setAgentCount(((ServerManageDto) srAgentCount.getPageList().get(0)).getAgentCount());
		return smd;
	}

	protected String toSQL(String sqlId, String mode, AbstractDto value, AbstractDto key) {
		String result = "";

		return result;
	}

	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
		return null;
	}

	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlId,
			AbstractDto value, AbstractDto key) throws SQLException {
		return null;
	}

	/**
	 * Chooses the statement by SQL id alone; cond is not read. For SQL_REFER_ASVSYSTEM each column
	 * is aliased to a camel-case name, e.g. init_time AS initTime, and all rows of TC_ASVSYSTEM
	 * are selected. Any other id yields the COUNT(AGENTNO) query over TC_AGENT.
	 */
	@Override
	protected String toSQL(String sqlid, Condition cond) {
		if (SQL_REFER_ASVSYSTEM.equals(sqlid)) {
			StringBuffer sbSql = new StringBuffer();
			sbSql.append("SELECT ");
			sbSql.append("init_time AS initTime,");/* 初期時刻(時)(分) */
			sbSql.append("init_exp AS initExp,");/* 初期保存期限：日数 */
			sbSql.append("init_cycle AS initCycle,");/* 初期保存期限：日付種別 */
			sbSql.append("init_deldate AS initDelDate,");/* 初期保存期限：指定日付 */
			sbSql.append("init_type AS initType,");/* 初期処理];対象 */
			sbSql.append("arc_path AS arcPath,");/* ファイル保存先パス */
			sbSql.append("evtmonitor_init_time AS evtMonitorInitTime,");/* 監視ログ初期時刻(時)(分) */
			sbSql.append("evtmonitor_init_cycle AS evtMonitorInitCycle,");/* 監視ログ初期保存期限：年月日 */
			sbSql.append("evtmonitor_init_exp AS evtMonitorInitExp,");/* 監視ログ初期保存期限：日数 */
			sbSql.append("evtmonitor_init_deldate AS evtMonitorInitDelDate,");/* 監視ログ初期保存期限：指定日付 */
			sbSql.append("evtmonitor_init_type AS evtMonitorInitType,");/* 監視ログ初期処理];対象 */
			sbSql.append("evtmonitor_arc_path AS evtMonitorArcPath,");/* 監視ログファイル保存先パス */
			sbSql.append("seclog AS secLog,");/* セキュリティログ取得指定 */
			sbSql.append("alertlog AS alertLog,");/* 警告ログ取得指定 */
			sbSql.append("cmdlog_init_time AS cmdLogInitTime,");/* コマンド実行ログ初期時刻(時)(分) */
			sbSql.append("cmdlog_init_cycle AS cmdLogInitCycle,");/* コマンド実行ログ初期保存期限：年月日 */
			sbSql.append("cmdlog_init_exp AS cmdLogInitExp,");/* コマンド実行ログ初期保存期限：日数 */
			sbSql.append("cmdlog_init_deldate AS cmdLogInitDelDate,");/* コマンド実行ログ初期保存期限：指定日付 */
			sbSql.append("cmdlog_init_type AS cmdLogInitType,");/* コマンド実行ログ初期処理]];対象 */
			sbSql.append("cmdlog_arc_path AS cmdLogArcPath,");/* コマンド実行ログ保存先パス */
			sbSql.append("seclog_init_time AS secLogInitTime,");/* セキュリティログ初期時刻(時)(分) */
			sbSql.append("seclog_init_cycle AS secLogInitCycle,");/* セキュリティログ初期保存期限：年月日 */
			sbSql.append("seclog_init_exp AS secLogInitExp,");/* セキュリティログ初期保存期限：日数 */
			sbSql.append("seclog_init_deldate AS secLogInitDelDate,");/* セキュリティログ初期保存期限：指定日付 */
			sbSql.append("seclog_init_type AS secLogInitType,");/* セキュリティログ初期処理]];対象 */
			sbSql.append("seclog_arc_path AS secLogArcPath,");/* セキュリティログファイル保存先パス */
			sbSql.append("alert_sound AS alertSound,");/* アラーム音設定 */
			sbSql.append("alertlog_init_time AS alertLogInitTime,");/* 警告ログ初期時刻(時)(分) */
			sbSql.append("alertlog_init_cycle AS alertLogInitCycle,");/* 警告ログ初期保存期限：年月日 */
			sbSql.append("alertlog_init_exp AS alertLogInitExp,");/* 警告ログ初期保存期限：日数 */
			sbSql.append("alertlog_init_deldate AS alertLogInitDelDate,");/* 警告ログ初期保存期限：指定日付 */
			sbSql.append("alertlog_init_type AS alertLogInitType,");/* 警告ログ初期処理]];対象 */
			sbSql.append("alertlog_arc_path AS alertLogArcPath,");/* 警告ログファイル保存先パス */
			sbSql.append("evtlog_init_time AS evtLogInitTime,");/* バックアップ初期時刻(時)(分) */
			sbSql.append("evtlog_init_cycle AS evtLogInitCycle,");/* バックアップ初期保存期限：年月日 */
			sbSql.append("evtlog_init_exp AS evtLogInitExp,");/* バックアップ初期保存期限：日数 */
			sbSql.append("evtlog_init_deldate AS evtLogInitDelDate,");/* バックアップ初期保存期限：指定日付 */
			sbSql.append("evtlog_init_type AS evtLogInitType,");/* バックアップ初期処理];対象 */
			sbSql.append("evtlog_arc_path AS evtLogArcPath,");/* バックアップファイル保存先パス */
			sbSql.append("evtlog_agent_sess AS evtLogAgentSess,");/* エージェントセッション */
			sbSql.append("evtlog_srv_start AS evtLogSrvStart,");/* サービス開始終了 */
			sbSql.append("evtlog_ftp_req AS evtLogFtpReq,");/* ＦＴＰ要求 */
			sbSql.append("evtlog_init_log AS evtLogInitLog,");/* ログ初期処理 */
			sbSql.append("evtlog_sim_req AS evtLogSimReq,");/* シミュレート要求 */
			sbSql.append("evtlog_init_netwatch AS evtLogInitNetWatch,");/* ネットワーク監視情報処理 */
			sbSql.append("evtlog_init_watch AS evtLogInitWatch,");/* 監視ログ初期処理 */
			sbSql.append("evtlog_rep_req AS evtLogRepReq,");/* 帳票出力要求 */
			sbSql.append("upduid AS updUid,");
			sbSql.append("updtime AS updTime,");
			sbSql.append("upddate AS updDate");
			sbSql.append(" FROM TC_ASVSYSTEM");/* ASVエンジンシステムテーブル */
			return sbSql.toString();
		} else{
			StringBuffer sbSql = new StringBuffer();
			sbSql.append("SELECT COUNT(AGENTNO) AS agentCount FROM TC_AGENT");
			return sbSql.toString();
		}
	}

	@Override
	public int update(UserInfo userInfo, JniStatus jniStatus, ServerManageDto serverManageDto) throws ServiceException {
		super.setUserInfo(userInfo);
		Connection conn = null;
		try {
			try{
				// A failure to get a connection is raised at once as 10100006, before the handler
				// is obtained or any server API call is made.
				conn = super.getMcsDataSource().getConnection();
			}catch (SQLException e) {
				String[] param = new String[0];
				throw new ServiceException(10100006L, 3L, param, 0L, e);
			}

			AplHandler apl = AplMcsHelper.getApl(conn);

			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

			int code = AutoServerAPI.updateServerManager(jniStatus, serverManageDto, apl);
			// The connection is closed and nulled right after the API call, before the result is
			// checked. As a result, the finally block closes it only when an exception struck
			// earlier, and a closed connection is never closed twice.
			conn.close();
			conn = null;
			// Non-zero results become ServiceExceptions. Code 5 gives 10100002 with 5L, and 4 or 7
			// give 10100002 with 3L. Codes 101 to 106 give 73 with a display name and the matching
			// archive path, and anything else gives 10400010. Example: code 103 yields the
			// parameters {bundle text for cmdLogInit, getCmdLogArcPath()}.
			if (code != 0) {
				String[] param = new String[0];
				if (code == 5){
					throw new ServiceException(10100002L, 5L, param, 0L, null);
				} else if (code == 4 || code == 7) {
					throw new ServiceException(10100002L, 3L, param, 0L, null);
				} else  if(101 == code){
					String dispName = FacesUtils.getResourceBundle().getString(NTW_WATCH_INIT);
					param = new String[] { dispName ,serverManageDto.getArcPath()};
					throw new ServiceException(73L, 3L, param, 0L, null);
				}  else  if(102 == code){
					String dispName = FacesUtils.getResourceBundle().getString(EVT_WATCH_INIT);
					param = new String[] { dispName ,serverManageDto.getEvtMonitorArcPath() };
					throw new ServiceException(73L, 3L, param, 0L, null);
				}  else  if(103 == code){
					String dispName = FacesUtils.getResourceBundle().getString(CMD_LOG_INIT);
					param = new String[] { dispName ,serverManageDto.getCmdLogArcPath() };
					throw new ServiceException(73L, 3L, param, 0L, null);
				}  else  if(104 == code){
					String dispName = FacesUtils.getResourceBundle().getString(SEC_LOG_INIT);
					param = new String[] { dispName ,serverManageDto.getSecLogArcPath() };
					throw new ServiceException(73L, 3L, param, 0L, null);
				}  else  if(105 == code){
					String dispName = FacesUtils.getResourceBundle().getString(ALT_LOG_INIT);
					param = new String[] { dispName ,serverManageDto.getAlertLogArcPath() };
					throw new ServiceException(73L, 3L, param, 0L, null);
				}  else  if(106 == code){
					String dispName = FacesUtils.getResourceBundle().getString(EVT_LOG_INIT);
					param = new String[] { dispName ,serverManageDto.getEvtLogArcPath() };
					throw new ServiceException(73L, 3L, param, 0L, null);
				}else {
					throw new ServiceException(10400010L, 3L, param, 0L, null);
				}
			}
			// Only reached when code is 0, so a normal return always yields 0.
			return code;
		} catch (SQLException e) {
			String[] param = new String[0];
			throw new ServiceException(10400010L, 2L, param, 0L, e);
		}finally {
			// Closes a connection left open by an exception. A failure while closing is logged and
			// not rethrown, so the exception already in flight is the one the caller sees.
			try {
				if (conn!= null) {
					conn.close();
					conn=null;
				}
			}catch (Exception e) {
				LogWriter.exception(e);
			}
		}
	}
}
