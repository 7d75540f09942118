/*
 * Removes event log entries through the server API and lists them from the database. archive and
 * delete differ only in the request sub type they put on the DTO, "1" or "2". Both open an MCS
 * connection, build a JNI handle on it and test the link. They then call deleteEventLog, close the
 * connection and turn a non-zero return code into a ServiceException. referList reads the update
 * date, time, name and detail columns through referUnTrim, and toSQL adds a newest-first ordering.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.EventLogDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.EventLogDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * イベントログテーブルアクセス用クラスの実装クラスです。
 * 
 *
 */
public class EventLogDaoImpl extends AbstractDao implements EventLogDao {

	/** リクエスト（削除）(アーカイブ）*/
	private static final String REQUEST_ARCHIVE = "1";

	/** リクエスト（削除） */
	private static final String REQUEST_DELETE = "2";

	/** ４（ＡＰＩ戻り値） */
	private static final int FOUR = 4;

	/** ５（ＡＰＩ戻り値） */
	private static final int FIVE = 5;

	/** ６（ＡＰＩ戻り値） */
	private static final int SIX = 6;

	/** ７（ＡＰＩ戻り値） */
	private static final int SEVEN = 7;

	/* (非 Javadoc)
	 * @see bsp.auto.dao.EventLogDao#archive(bsp.auto.com.authority.UserInfo, bsp.auto.dao.jni.JniStatus, bsp.auto.dto.EventLogDto)
	 */
	public void archive(UserInfo userInfo, JniStatus jniStatus,
			EventLogDto eventLogDto) throws ServiceException {

		super.setUserInfo(userInfo);

		// The sub type has to be set before the API call, since the DTO carries it into
		// deleteEventLog.
		eventLogDto.setLReqSubType(REQUEST_ARCHIVE);

		Connection conn = null;

		try {

			try {
				// A failure to connect becomes code 10100006 before any handle is built.
				conn = super.getMcsDataSource().getConnection();
			} catch (SQLException e) {
				String[] param = {};
				throw new ServiceException(10100006L, 3, param, 0,
						e);
			}

			AplHandler apl = AplMcsHelper.getApl(conn);
			// The connection test runs on the same handle and connection that the delete call uses
			// next.
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

			// イベントログ削除API実行
			int code = AutoServerAPI.deleteEventLog(jniStatus, eventLogDto, apl);
			conn.close();
			// The connection is closed as soon as the API returns and set to null, so finally does
			// not close it a second time.
			conn = null;

			// Return codes map as follows: 4 or 7 give 10100002 with 3, 5 gives 10100002 with 5, 6
			// gives 10100005, and any other non-zero value gives 10400011. Only 0 returns
			// normally; for example, a return of 5 throws 10100002 with 5.
			if (code == FOUR || code == SEVEN) {
				String[] param = {};
				throw new ServiceException(
						10100002L, 3, param, 0, null);
			} else if (code == FIVE) {
				String[] param = {};
				throw new ServiceException(
						10100002L, 5, param, 0, null);
			} else if (code == SIX) {
				String[] param = {};
				throw new ServiceException(10100005L, 3, param, 0,
						null);
			} else if (code != 0) {
				String[] param = {};
				throw new ServiceException(10400011L, 1, param, 0,
						null);
			}
		} catch (SQLException e) {
			// SQLExceptions from close or the helpers are reported as 10400011 with the cause
			// kept.
			String[] param = {};
			throw new ServiceException(10400011L, 1, param, 0,
					e);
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

	/* (非 Javadoc)
	 * @see bsp.auto.dao.EventLogDao#delete(bsp.auto.com.authority.UserInfo, bsp.auto.dao.jni.JniStatus, bsp.auto.dto.EventLogDto)
	 */
	public int delete(UserInfo userInfo, JniStatus jniStatus,
			EventLogDto eventLogDto) throws ServiceException {

		super.setUserInfo(userInfo);

		// Request sub type "2" selects deletion instead of archiving; the rest of the sequence
		// matches archive.
		eventLogDto.setLReqSubType(REQUEST_DELETE);

		Connection conn = null;

		try {

			// 1.DBコネクションを取得する
			try {
				conn = super.getMcsDataSource().getConnection();
			} catch (SQLException e) {
				String[] param = {};
				throw new ServiceException(10100006L, 3, param, 0,
						e);
			}

			// 2.aplハンドルを生成する
			AplHandler apl = AplMcsHelper.getApl(conn);

			// 3.接続テスト
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
			
			// 4.イベントログ削除API実行
			int code = AutoServerAPI.deleteEventLog(jniStatus, eventLogDto, apl);

			// JNI連携用のコネクションをクローズする
			conn.close();
			// Nulling conn tells finally that the connection is already closed.
			conn = null;

			// Same code mapping as archive: 4 or 7, 5, 6 and other non-zero values each throw, and
			// only 0 falls through.
			if (code == FOUR || code == SEVEN) {
				String[] param = {};
				throw new ServiceException(
						10100002L, 3, param, 0, null);
			} else if (code == FIVE) {
				String[] param = {};
				throw new ServiceException(
						10100002L, 5, param, 0, null);
			} else if (code == SIX) {
				String[] param = {};
				throw new ServiceException(10100005L, 3, param, 0,
						null);
			} else if (code != 0) {
				String[] param = {};
				throw new ServiceException(10400011L, 1, param, 0,
						null);
			}
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10400011L, 1, param, 0,
					e);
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

		// Always 0 when it returns; every failure is thrown instead.
		return 0;
	}

	/* (非 Javadoc)
	 * @see bsp.auto.dao.EventLogDao#referList(bsp.auto.com.authority.UserInfo, bsp.auto.dto.search.Condition)
	 */
	public SearchResult referList(UserInfo userInfo, Condition condition)
			throws ServiceException {

		super.setUserInfo(userInfo);

		ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
		// The key list is emptied, so the list query gets no key conditions.
		keyList.clear();

		ArrayList<String> columnNameList = condition.getColumnDto()
				.getColumnNameList();
		// These four columns make up the selected list, in this order.
		columnNameList.clear();
		columnNameList.add("upDate");
		columnNameList.add("upDateTime");
		columnNameList.add("eventName");
		columnNameList.add("eventDetail");

		try {

			// イベントログ参照「UnTrim版」
			return super.referUnTrim(null, null, condition);

		} catch (SQLException e) {
			String[] param = {};
			// A query failure is reported as code 10100004 with no parameters.
			throw new ServiceException(10100004L, 2, param, 0,
					e);
		}
	}


	/* (非 Javadoc)
	 * @see bsp.auto.dao.base.AbstractDao#generateUpdParam(java.lang.String, bsp.auto.dto.base.AbstractDto, bsp.auto.dto.base.AbstractDto)
	 */
	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlid,
			AbstractDto value, AbstractDto key) throws SQLException {
		// Updates are never made through this DAO, so no parameters are built.
		return null;
	}


	/* (非 Javadoc)
	 * @see bsp.auto.dao.base.AbstractDao#toSQL(java.lang.String, bsp.auto.dto.search.Condition)
	 */
	@Override
	protected String toSQL(String sqlid, Condition cond) {

		StringBuffer selectedSql = new StringBuffer();
		// The base SELECT comes from createReferSQL. The appended ORDER BY sorts by update date
		// and then update time, both newest first.
		selectedSql.append(super.createReferSQL(null, cond));
		selectedSql.append(" ORDER BY upDate DESC,upDateTime DESC");

		return selectedSql.toString();

	}


	protected String toSQL(String sqlid, String mode, AbstractDto value,
			AbstractDto key) {
		// Has no @Override and returns the empty string for every argument.
		return "";
	}


	/* (非 Javadoc)
	 * @see bsp.auto.dao.base.AbstractDao#toSQL(java.lang.String, bsp.auto.dto.base.AbstractDto, bsp.auto.dto.base.AbstractDto)
	 */
	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
		return null;
	}
}
