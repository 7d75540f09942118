/*
 * Serves the FTP screens: it reads FTP history rows from tl_ftphistory and agent names from
 * tc_agent through the inherited refer, and starts or disconnects FTP for one agent through the
 * native AutoServerAPI. The two SQL key arrays are chosen by whether viewId is "SystemManageMain".
 * Each public method first hands the user info to the base class. The FTP actions check the agent
 * name, open an MCS connection, run a connectivity test, call the native function and map its
 * return code to a ServiceException.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.FtpDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.FtpDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SortField;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * FTPのDaoクラス.
 *
 */
public class FtpDaoImpl extends AbstractDao implements FtpDao {

	/** SQL取得のキー */
	private static final String[] FTP_SELECT = {"auto.admin.ftp,SELECT,agentName"};

	/** SQL取得のキー */
	private static final String[] FTP_SELECT_WAT = {"auto.watch.ftp,SELECT,agentName"};


	/**
	 * Returns null, so this DAO supplies no update parameters.
	 */
	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlid, AbstractDto value, AbstractDto key) {
// not use
		return null;
	}

	/**
	 * FTP状態一覧へ表示するデータの取得
	 * 画面に表示されるFTP状態情報を取得する
	 *
	 * @param userInfo ユーザー情報
	 * @param cond 検索条件DTO
	 * @param viewId 画面名
	 * @return 画面表示結果
	 * @throws ServiceException サービス例外
	 */
	@Override
	public SearchResult referFtpList(UserInfo userInfo, Condition cond, String viewId) throws ServiceException {

		super.setUserInfo(userInfo);
		ArrayList<String> columnNameList = cond.getColumnDto().getColumnNameList();
		// The caller's own list is emptied and refilled, so the Condition passed in is changed in
		// place.
		columnNameList.clear();
		columnNameList.add("agentName");
		columnNameList.add("ftpDate");
		columnNameList.add("updTime");
		columnNameList.add("status");
		columnNameList.add("executeId");
		cond.getColumnDto().setTableName("tl_ftphistory");

		cond.getColumnDto().setColumnNameList(columnNameList);
		try {
			// A null viewId, or any name other than "SystemManageMain", selects the watch-side SQL
			// key.
			if( (viewId != null) && (viewId.compareTo("SystemManageMain") == 0) ) {
				return super.refer(FTP_SELECT, null, cond);
			} else {
				return super.refer(FTP_SELECT_WAT, null, cond);
			}
		} catch(SQLException e) {
			String[] param = {};
			String errorMessage = e.getMessage();

			// The exception message text picks between two ServiceException codes; the else branch
			// uses the same code as the other refer failures in this class.
			if((errorMessage.indexOf("DataAccessResourceFailureException") > 0) ||
					(errorMessage.indexOf("SQLException") > 0) ||
					(-1 == errorMessage.indexOf("Could not get JDBC Connection")) ||
					(errorMessage.indexOf("Could not open JDBC Connection for transaction") == 0)) {
				throw new ServiceException(10100004L, 2L, param, 0L, e);
			}
			else {
				throw new ServiceException(10400013L, 1L, param, 0L, e);
			}
		}

	}

	/**
	 * FTP一覧状態一覧へ表示するデータの取得
	 * 画面に表示されるエージェント情報を取得する
	 *
	 * @param userInfo ユーザー情報
	 * @param cond 検索条件DTO
	 * @param viewId 画面名
	 * @param checkFlag FTP判定フラグ
	 * @return 画面表示結果
	 * @throws ServiceException サービス例外
	 */
	@Override
	public SearchResult referFtpManageList(UserInfo userInfo, Condition cond, String viewId, boolean checkFlag) throws ServiceException{
		super.setUserInfo(userInfo);

		ArrayList<String> columnNameList = cond.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("agentName");
		cond.getColumnDto().setTableName("tc_agent");
		// Key columns left in the caller's condition are dropped, so only the agent name column
		// and its sort are set here.
		cond.getKeyDto().getColumnNameList().clear();

		ArrayList<SortField> sortKeyList = cond.getSortKeyList();
		sortKeyList.clear();
		SortField agentSort = new SortField("agentName", 0);
		sortKeyList.add(agentSort);

		try{
			if (checkFlag){
				if( (viewId != null) && (viewId.compareTo("SystemManageMain") == 0) ) {
					return super.refer(FTP_SELECT, null, cond);
				} else {
					return super.refer(FTP_SELECT_WAT, null, cond);
				}
			} else {
				// With checkFlag false, no SQL key array is passed to refer.
				return super.refer(null, null, cond);
			}
		} catch(SQLException e){
			String[] param = {};
			throw new ServiceException(10400013L, 1L, param, 0L, e);
		}
	}

	/**
	 * FTP一覧ボタン押下
	 * ＜開始＞ボタンの処理(AutoServerAPIのftpStartを呼び出す)
	 * <br>
	 * @param userInfo ユーザー情報
	 * @param ftpDto FTPデータ
	 * @param jniStatus JNIステータス
	 * @throws ServiceException サービス例外
	 */
	@Override
	public void ftpStart(UserInfo userInfo, FtpDto ftpDto, JniStatus jniStatus) throws ServiceException {
		super.setUserInfo(userInfo);
		Connection conn = null;


		try {
			// A null, empty or whitespace-only agent name is rejected before any connection is
			// opened.
			if (ftpDto.getTcAgentName() == null || ftpDto.getTcAgentName().trim().isEmpty()) {
				String[] param = {};
				throw new ServiceException(51L, 2L, param, 0L, null);
			}

			try{
			    // Failing to obtain the connection raises its own code; that ServiceException is
			    // not caught by the outer SQLException handler.
			    conn = getMcsDataSource().getConnection();
			} catch (SQLException e) {
				String[] param = {};
				throw new ServiceException(10100006L, 3L, param, 0L, e);
			}

			// JNI処理
			AplHandler apl = AplMcsHelper.getApl(conn);

			//疎通チェック
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

			int ret = AutoServerAPI.ftpStart(jniStatus, ftpDto, apl);
			// The connection is closed right after the native call and nulled, so the finally
			// block does not close it a second time.
			conn.close();
			conn = null;

			// Because && binds tighter than ||, this reads (ret 3 with error detail 11) or ret 5;
			// for example, ret 3 with detail 11 reports the agent as stopped, but ret 3 with any
			// other detail throws nothing.
			if (ret == 3 && jniStatus.getErrorDetail() == 11 || ret == 5) {
				String[] param = {FacesUtils.getMessageResource("agent"),
						FacesUtils.getMessageResource("stop")};
				throw new ServiceException(10300004L, 5L, param, 0L, null);
			} else if (ret == 7 || ret == 4) {
				String[] param = {FacesUtils.getMessageResource("apServer"),
						FacesUtils.getMessageResource("stop")};
				throw new ServiceException(10300004L, 3L, param, 0L, null);
			}

		} catch (SQLException e) {
			// Covers SQLExceptions raised after the connection has been obtained.
			String[] param = {};
			throw new ServiceException(10100002L, 1L, param, 0L, e);
		} finally {
			// Closes the connection only if an exception left it open; a close failure is logged
			// and not rethrown.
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

	/**
	 * FTP一覧ボタン押下
	 * エージェント名未入力チェック処理
	 * AutoServerAPIのftpDisconnectを呼び出す
	 * @param userInfo ユーザー情報
	 * @param ftpDto FTPデータ
	 * @param jniStatus JNIステータス
	 * @throws ServiceException サービス例外
	 */
	@Override
	public void ftpDisconnect(UserInfo userInfo, FtpDto ftpDto, JniStatus jniStatus) throws ServiceException {
		super.setUserInfo(userInfo);
		Connection conn = null;

		try {

			if (ftpDto.getTcAgentName() == null || ftpDto.getTcAgentName().trim().isEmpty()) {
				String[] param = {};
				throw new ServiceException(51L, 2L, param, 0L, null);
			}

			try{
			    conn = getMcsDataSource().getConnection();
			} catch (SQLException e) {
				String[] param = {};
				throw new ServiceException(10100006L, 3L, param, 0L, e);
			}

			// JNI処理
			AplHandler apl = AplMcsHelper.getApl(conn);

			//疎通チェック
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

			// Unlike ftpStart, only return codes 7 and 4 are turned into an error here.
			int ret = AutoServerAPI.ftpDisconnect(jniStatus, ftpDto, apl);
			conn.close();
			conn = null;

			if( ret == 7 || ret == 4 ) {
				String[] param = {FacesUtils.getMessageResource("apServer"),
						FacesUtils.getMessageResource("stop")};
				throw new ServiceException(10300004L, 3L, param, 0L, null);
			}

		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10100002L, 1L, param, 0L, e);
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

	/**
	 * Ignores sqlid and builds the query from the condition alone.
	 */
	@Override
	protected String toSQL(String sqlid, Condition cond) {
		return super.createReferSQL(null, cond);
	}

	protected String toSQL(String sqlid, String mode, AbstractDto value, AbstractDto key) {
		return "";
	}

	/**
	 * Returns null, so no update SQL is produced.
	 */
	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
		return null;
	}
}
