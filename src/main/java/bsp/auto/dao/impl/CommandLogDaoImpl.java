/*
 * Reads command log rows through SQL and archives or deletes them through the server API. Archive
 * and delete differ only in the request sub type written to the DTO. Each borrows a connection
 * from the MCS data source, gets an API handle, tests the connection, calls deleteCommandLog and
 * maps non-zero return codes to ServiceException. referList fixes the output columns and runs the
 * generic select, which toSQL orders newest first.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.CommandLogDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.CommandLogDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

public class CommandLogDaoImpl extends AbstractDao implements CommandLogDao {

	/**
	 * Sub type values set on the DTO that tell the shared deleteCommandLog call whether to archive
	 * or delete.
	 */
	private static final String REQUEST_ARCHIVE = "1";
	private static final String REQUEST_DELETE = "2";

	/**
	 * deleteCommandLog return codes that get their own ServiceException; other non-zero codes get
	 * 10400011.
	 */
	private static final int FOUR = 4; // JNI status:4
	private static final int FIVE = 5; // JNI status:5
	private static final int SIX = 6; // JNI status:6
	private static final int SEVEN = 7; // JNI status:7

	@Override
	public void archive(UserInfo userInfo, JniStatus status, CommandLogDto dto) throws ServiceException {

		super.setUserInfo(userInfo);
		dto.setLReqSubType(REQUEST_ARCHIVE);
		Connection conn = null;
		try {
			// A connection failure becomes 10100006 with 3 and, since it is not an SQLException,
			// passes straight out past the outer catch.
			try {
				conn = super.getMcsDataSource().getConnection();
			} catch (SQLException e) {
				String[] param = new String[0];
				throw new ServiceException(10100006L, 3L, param, 0L, e);
			}
			AplHandler apl = AplMcsHelper.getApl(conn);

			AutoServerAPIUtils.testconnect(apl, status, conn);

			int code = AutoServerAPI.deleteCommandLog(status, dto, apl);

			// Closed and nulled right after the API call, so the finally block closes it only when
			// an exception cut the flow short.
			conn.close();
			conn = null;

			// Example: code 4 or 7 gives 10100002 with 3, code 5 gives 10100002 with 5, code 6
			// gives 10100005 with 3, and any other non-zero code, such as 1, gives 10400011 with
			// 1.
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

			String[] param = new String[0];
			throw new ServiceException(10400011L, 1L, param, 0L, e);

		} finally {

			// Close errors are logged rather than thrown, so the caller sees the exception that
			// was already in flight.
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
	public int delete(UserInfo userInfo, JniStatus status, CommandLogDto dto) throws ServiceException {

		// Same steps as archive under the delete sub type; returns 0 on success, since every
		// non-zero code throws.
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

			int code = AutoServerAPI.deleteCommandLog(status, dto, apl);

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

		// The key columns are emptied and the output columns reset to these eight, whatever the
		// caller set.
		cond.getKeyDto().getColumnNameList().clear();
		ArrayList<String> columnNameList = cond.getColumnDto().getColumnNameList();
		// Clear and re-add column
		columnNameList.clear();
		columnNameList.add("executeDate");
		columnNameList.add("executeTime");
		columnNameList.add("agentName");
		columnNameList.add("monitorId");
		columnNameList.add("userId");
		columnNameList.add("type");
		columnNameList.add("status");
		columnNameList.add("command");
		try {

			return super.referUnTrim(null, null, cond);

		} catch (SQLException e) {

			String[] param = new String[0];
			throw new ServiceException(10100004L, 2L, param, 0L, e);
		}
	}

	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlid, AbstractDto value, AbstractDto key) throws SQLException {

		return null;
	}

	@Override
	protected String toSQL(String sqlid, Condition cond) {

		// Ignores the statement id: every query gets the select built from the Condition, ordered
		// by newest execution date and time first.
		StringBuffer selectedSql = new StringBuffer();
		selectedSql.append(super.createReferSQL(null, cond));
		selectedSql.append(" ORDER BY executeDate DESC,executeTime DESC");
		return selectedSql.toString();
	}

	protected String toSQL(String sqlid, String setParam, AbstractDto value, AbstractDto key) {

		return "";
	}

	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {

		return null;
	}
}
