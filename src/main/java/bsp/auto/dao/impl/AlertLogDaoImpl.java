/*
 * Reads alert log rows through SQL and archives or deletes them through the server API. The
 * archive and delete paths borrow a connection from the MCS data source, get an API handle from it
 * and test the connection. They then call deleteAlertLog with a request sub type that tells
 * archive from delete and turn non-zero return codes into ServiceException. The query paths first
 * fix the result columns on the Condition, then run either a named statement or the generic select
 * that toSQL builds.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.AlertLogDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.AlertLogDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

public class AlertLogDaoImpl extends AbstractDao implements AlertLogDao {

	/**
	 * Written into the DTO as the request sub type before the shared deleteAlertLog call; this
	 * value is what separates an archive from a delete.
	 */
	private static final String REQUEST_ARCHIVE = "1";
	private static final String REQUEST_DELETE = "2";

	/**
	 * Return codes of deleteAlertLog that get their own ServiceException; any other non-zero code
	 * gets the generic 10400011, and 0 means success.
	 */
	private static final int FOUR = 4; // JNI status:4
	private static final int FIVE = 5; // JNI status:5
	private static final int SIX = 6; // JNI status:6
	private static final int SEVEN = 7; // JNI status:7

	/**
	 * Statement ids recognised by toSQL; any other id gets the generic select built from the
	 * Condition.
	 */
	private static final String SQL_REFER_ALERT = "SQL_REFER_ALERT";
	private static final String SQL_REFER_ALERT_WATCH = "SQL_REFER_ALERT_WATCH";

	@Override
	public void archive(UserInfo userInfo, JniStatus status, AlertLogDto dto) throws ServiceException {

		super.setUserInfo(userInfo);
		dto.setLReqSubType(REQUEST_ARCHIVE);
		Connection conn = null;
		try {
			// A failure to get a connection becomes ServiceException 10100006 here; since that is
			// not an SQLException, the outer catch does not catch it and it leaves unchanged.
			try {
				conn = super.getMcsDataSource().getConnection();
			} catch (SQLException e) {
				String[] param = new String[0];
				throw new ServiceException(10100006L, 3L, param, 0L, e);
			}
			AplHandler apl = AplMcsHelper.getApl(conn);

			AutoServerAPIUtils.testconnect(apl, status, conn);

			int code = AutoServerAPI.deleteAlertLog(status, dto, apl);

			// The connection is closed and nulled as soon as the API call returns, so the
			// return-code checks run without holding it and the finally block does not close it a
			// second time.
			conn.close();
			conn = null;

			// Example: return code 7 gives 10100002 with 3, code 5 gives 10100002 with 5, code 6
			// gives 10100005 with 3, and code 2 gives 10400011 with 1.
			if (code == FOUR || code == SEVEN) {
				String[] param = new String[0];
				throw new ServiceException(10100002L, 3L, param, 0L, null);
			} else if (code == FIVE) {
				String[] param = new String[0];
				throw new ServiceException(10100002L, 5L, param, 0L, null);
			} else if (code == SIX) {
				String[] param = new String[0];
				throw new ServiceException(10100005L, 3L, param, 0L, null);
			} else if (code != 0) {
				String[] param = new String[0];
				throw new ServiceException(10400011L, 1L, param, 0L, null);
			}
		} catch (SQLException e) {

			// Any SQLException raised inside the outer try, such as from conn.close(), becomes
			// 10400011 with the cause kept.
			String[] param = new String[0];
			throw new ServiceException(10400011L, 1L, param, 0L, e);

		} finally {

			// Closes the connection only when an exception left it open; a failing close is logged
			// rather than thrown, so it cannot replace the exception already in flight.
			try {
				if (conn != null) {
					conn.close();
					conn = null;
				}
			} catch (Exception e) {

				LogWriter.exception(e);
			}
		}
	}

	@Override
	public int delete(UserInfo userInfo, JniStatus status, AlertLogDto dto) throws ServiceException {

		// Same flow as archive under the delete sub type; returns 0 because every non-zero code
		// throws.
		super.setUserInfo(userInfo);
		dto.setLReqSubType(REQUEST_DELETE);
		Connection conn = null;
		try {
			try {
				conn = super.getMcsDataSource().getConnection();
			} catch (SQLException e) {
				String[] param = new String[0];
				throw new ServiceException(10100006L, 3L, param, 0L, e);
			}
			AplHandler apl = AplMcsHelper.getApl(conn);

			AutoServerAPIUtils.testconnect(apl, status, conn);

			int code = AutoServerAPI.deleteAlertLog(status, dto, apl);

			conn.close();
			conn = null;

			if (code == FOUR || code == SEVEN) {
				String[] param = new String[0];
				throw new ServiceException(10100002L, 3L, param, 0L, null);
			} else if (code == FIVE) {
				String[] param = new String[0];
				throw new ServiceException(10100002L, 5L, param, 0L, null);
			} else if (code == SIX) {
				String[] param = new String[0];
				throw new ServiceException(10100005L, 3L, param, 0L, null);
			} else if (code != 0) {
				String[] param = new String[0];
				throw new ServiceException(10400011L, 1L, param, 0L, null);
			}
			return 0;
		} catch (SQLException e) {

			String[] param = new String[0];
			throw new ServiceException(10400011L, 1L, param, 0L, e);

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
	}

	@Override
	public SearchResult referList(UserInfo userInfo, Condition cond) throws ServiceException {


		super.setUserInfo(userInfo);

		// Clearing the key column list and resetting the output columns discards whatever keys or
		// columns the caller had set before the query.
		cond.getKeyDto().getColumnNameList().clear();
		ArrayList<String> columnNameList = cond.getColumnDto().getColumnNameList();
		// Clear and re-add column
		columnNameList.clear();
		columnNameList.add("agentName");
		columnNameList.add("monitorId");
		columnNameList.add("alertDate");
		columnNameList.add("alertTime");
		columnNameList.add("schedule");
		columnNameList.add("networkId");
		columnNameList.add("status");
		columnNameList.add("variety");
		columnNameList.add("endCode");
		try {

			// A null statement id matches neither named id in toSQL, which then builds the generic
			// select ordered newest first.
			return super.referUnTrim(null, null, cond);

		} catch (SQLException e) {

			String[] param = new String[0];
			throw new ServiceException(10100004L, 2L, param, 0L, e);
		}
	}

	@Override
	public SearchResult referAlert(UserInfo userInfo, Condition cond) throws ServiceException {

		super.setUserInfo(userInfo);

		 ArrayList<String> columnNameList = cond.getColumnDto().getColumnNameList();
		 columnNameList.clear();
		 columnNameList.add("agentName");
		 columnNameList.add("monitorId");
		 columnNameList.add("alertDate");
		 columnNameList.add("alertTime");
		 columnNameList.add("schedule");
		 columnNameList.add("networkId");
		 columnNameList.add("status");
		 columnNameList.add("variety");
		 columnNameList.add("endCode");

		try {

			return super.refer(null, SQL_REFER_ALERT, cond);

		} catch (SQLException e) {

			String[] param = new String[0];
			String message = e.getMessage();

			// A message naming DataAccessResourceFailureException or SQLException after its first
			// character maps to 10100004; any other message maps to 10400013, both with 2.
			if (message.indexOf("DataAccessResourceFailureException") > 0 || message.indexOf("SQLException") > 0) {

				throw new ServiceException(10100004L, 2L, param, 0L, e);

			} else {

				throw new ServiceException(10400013L, 2L, param, 0L, e);
			}
		}
	}

	@Override
	public SearchResult referWatchAgentMonitor(Condition cond) throws ServiceException {

		ArrayList<String> columnNameList = cond.getColumnDto().getColumnNameList();

		// Clear and re-add column
		columnNameList.clear();
		columnNameList.add("agentName");
		columnNameList.add("monitorId");
		columnNameList.add("watchindex");
		try {

			return super.refer(null, SQL_REFER_ALERT_WATCH, cond);

		} catch (SQLException e) {

			String[] param = new String[0];
			String message = e.getMessage();

			if (message.indexOf("DataAccessResourceFailureException") > 0 || message.indexOf("SQLException") > 0) {

				throw new ServiceException(10100004L, 2L, param, 0L, e);

			} else {

				throw new ServiceException(10400013L, 2L, param, 0L, e);
			}
		}
	}

	/**
	 * This DAO builds no update statements: the parameter builder returns null and the update
	 * forms of toSQL return an empty string or null.
	 */
	@Override
	protected HashMap<String,Object> generateUpdParam(String sqlid, AbstractDto value, AbstractDto key) throws SQLException {
		return null;
	}

	@Override
	protected String toSQL(String sqlid,Condition cond) {

		// Returns rows strictly after the given moment, oldest first: either a later date, or the
		// same date with a later time. A row dated exactly :alertDate at exactly :alertTime is
		// excluded.
		if (SQL_REFER_ALERT.equals(sqlid)) {

			StringBuffer sbSql = new StringBuffer();
			sbSql.append("SELECT * FROM tl_alert WHERE");
			sbSql.append(" alertDate > :alertDate OR");
			sbSql.append(" (alertDate = :alertDate AND");
			sbSql.append(" alertTime > :alertTime)");
			sbSql.append(" ORDER BY alertdate, alerttime");
			return sbSql.toString();
		} else if (SQL_REFER_ALERT_WATCH.equals(sqlid)) {

			// Joins monitors to agents on watchindex and returns each distinct agent name and
			// monitor id pair for the single watch index bound as :watchIndex.
			StringBuffer sbSql = new StringBuffer();
			sbSql.append("SELECT distinct b.agentname ,a.monitorid ");
			sbSql.append("FROM td_watchmonitor a,td_watchagent b ");
			sbSql.append("WHERE a.watchindex = b.watchindex ");
			sbSql.append("AND a.watchindex = :watchIndex");
			return sbSql.toString();
		}

		// Any other id, null included, gets the select built from the Condition, with the newest
		// date and time first.
		StringBuffer selectedSql = new StringBuffer();
		selectedSql.append(super.createReferSQL(null, cond));
		selectedSql.append(" ORDER BY alertDate DESC,alertTime DESC");
		return selectedSql.toString();
	}

	protected String toSQL(String sqlid,String setParam, AbstractDto value, AbstractDto key) {

		return "";
	}

	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {

		return null;
	}
}
