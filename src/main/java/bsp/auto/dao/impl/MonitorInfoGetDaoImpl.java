/*
 * Reads operation-monitoring data in two ways: monitor and agent lists come from SQL that toSQL
 * builds, and runtime lists (executing and waiting networks, resource waits, load distribution,
 * abnormal ends, data-arrival waits, timer queue, check files, network logs, operation day) come
 * from AutoServerAPI native calls. Every public method first stores the caller's UserInfo through
 * the inherited setUserInfo. Each native-call method runs the same steps in the same order: copy
 * the user ID onto the request DTO, open a connection from the MCS data source, build an
 * AplHandler from it, test the link, call the API, close the connection, then turn the return code
 * into a ServiceException.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.MonitorInfoGetDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.AbnormalEndDto;
import bsp.auto.dto.AbnormalEndResultDto;
import bsp.auto.dto.DataWaitingCommentDto;
import bsp.auto.dto.DataWaitingDto;
import bsp.auto.dto.DataWaitingInfoDto;
import bsp.auto.dto.LoadBreakUpInfoDto;
import bsp.auto.dto.LoadBreakUpInfoResultADto;
import bsp.auto.dto.LoadBreakUpInfoResultGDto;
import bsp.auto.dto.LoadBreakUpInfoResultSDto;
import bsp.auto.dto.MonitorWatchDto;
import bsp.auto.dto.NetworkCheckFileInfoDto;
import bsp.auto.dto.NetworkCheckFileInfoResultDto;
import bsp.auto.dto.NetworkExecutingInfoDto;
import bsp.auto.dto.NetworkExecutingInfoResultDto;
import bsp.auto.dto.NetworkLogDto;
import bsp.auto.dto.NetworkLogResultDto;
import bsp.auto.dto.NetworkWaitingExecutionInfoDto;
import bsp.auto.dto.NetworkWaitingExecutionInfoResultDto;
import bsp.auto.dto.OperationDayInfoDto;
import bsp.auto.dto.ResourceGetInfoDto;
import bsp.auto.dto.ResourceGetInfoResultDto;
import bsp.auto.dto.TimerQueueInfoDto;
import bsp.auto.dto.TimerQueueInfoResultDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * [処理概要]　稼動監視 Daoクラス.<br>
 * <br>
 * [詳細] 複数テーブルのreferを行う場合はtoSQL()、generateUpdParam()は抽象で残す<br>
 * 
 */
public class MonitorInfoGetDaoImpl extends AbstractDao implements MonitorInfoGetDao {

	// 検索SQL
	private static final String SQL_REFER_LIST = "SQL_REFER_LIST";
	// 詳細検索SQL
	private static final String SQL_REFER_DETAIL = "SQL_REFER_DETAIL";
	// 表示する対象のAGENTNAME取得SQL
	private static final String SQL_REFER_AGENT = "SQL_REFER_AGENT";
	// 表示する対象のMONITORID取得SQL
	private static final String SQL_REFER_MONITOR = "SQL_REFER_MONITOR";

	/** 接続失敗service内でExceptionのスロー定数 */
	private static final int AGENTDISCONNECT = 5;
	/**
	 * Return codes from the native calls that each method turns into a ServiceException. 4 and 7
	 * are both handled as an AP server connection failure and 6 as a timeout. 5, the agent
	 * failure, is declared just above.
	 */
	private static final int APSERVERDISCONNECT1 = 4;
	private static final int APSERVERDISCONNECT2 = 7;
	private static final int TIMEOUT = 6;

	// 操作監視一覧タブ表示時モニターID検索SQLパラメータ
	private static final String[] accOperationMonitorIDRefer =
			{"auto.monitor.monitor,SELECT,monitorID"};

	/**
	 * [処理概要]　モニター一覧を検索する(アクセス権チェックあり)<br>
	 * 
	 * @param userInfo UserInfo
	 * @param condition Condition
	 * @return SearchResult
	 * @throws ServiceException
	 */
	@Override
	public SearchResult referMonitorList(UserInfo userInfo, Condition condition)
			throws ServiceException {

		// ユーザー情報設定
		super.setUserInfo(userInfo);

		// Overwrites the caller's Condition column list in place. Any columns it held are cleared
		// and exactly these three names remain, so the Condition object the caller passed in is
		// changed after the call.
		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("monitorID");
		columnNameList.add("agentName");
		columnNameList.add("status");

		try {
			// The array entry packs three comma-separated parts (table, operation, column) for the
			// inherited refer. SQL_REFER_LIST names the joined agent/monitor query built in toSQL.
			return refer(accOperationMonitorIDRefer, SQL_REFER_LIST, condition);

		} catch (SQLException e) {
			// A SQLException from the query is rewrapped as a ServiceException with an empty
			// message-parameter array and the original cause. referMonitorAgent uses the same
			// codes, so the two list paths can't be told apart by error code.
			String[] param = {};
			throw new ServiceException(10400013L, 2L, param, 0L, e);
		}
	}

	/**
	 * [処理概要]　モニター一覧を検索する(アクセス権チェックなし)<br>
	 * 
	 * @param userInfo
	 * @param condition
	 * @return SearchResult
	 */
	@Override
	public SearchResult referMonitorAgent(UserInfo userInfo, Condition condition)
			throws ServiceException {

		// ユーザー情報設定
		super.setUserInfo(userInfo);

		// Same in-place reset as in referMonitorList, so both list methods request the same three
		// columns in the same order.
		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("monitorID");
		columnNameList.add("agentName");
		columnNameList.add("status");

		try {
			// Identical to referMonitorList except that null replaces the access-check array; the
			// javadoc describes this as the variant without an access check.
			return refer(null, SQL_REFER_LIST, condition);

		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10400013L, 2L, param, 0L, e);
		}
	}

	/**
	 * Looks up one monitor by monitor ID and agent with the SQL_REFER_DETAIL query. The second
	 * argument, although named agentID, is bound to the TC.agentname placeholder, so callers must
	 * pass the agent's name.
	 */
	@Override
	public MonitorWatchDto referMonitorDetail(UserInfo userInfo, String monitorID, String agentID)
			throws ServiceException {

		super.setUserInfo(userInfo);

		String sql = null;
		List<Map<String, Object>> recordList = null;

		// toSQL never reads its Condition, so passing null is fine here. The statement has two
		// placeholders, filled in order: monitorID first, then agentID.
		sql = toSQL(SQL_REFER_DETAIL, null);

		// DTOの作成
		MonitorWatchDto resultDto = new MonitorWatchDto();


		// 詳細情報参照
		recordList = getTemplate().queryForList(sql, new Object[]{monitorID, agentID});

		// Each row overwrites the same DTO, so if several rows match, only the last row's values
		// remain. With no rows, a new, empty MonitorWatchDto is still returned, not null.
		for (Map<String, Object> record : recordList) {

			// DTOにセット
			resultDto.setMonitorID((String) record.get("monitorid"));
			resultDto.setAgentName((String) record.get("agentname"));
			// String.valueOf accepts a non-String status column, so a numeric 1 becomes "1". A SQL
			// NULL status becomes the four-character string "null", not a Java null.
			resultDto.setStatus(String.valueOf(record.get("status")));

		}

		return resultDto;
	}

	/**
	 * Maps each of the four SQL id constants to a fixed statement. The Condition is never read, so
	 * no filter or sort supplied by a caller reaches these queries.
	 */
	@Override
	protected String toSQL(String sqlid, Condition cond) {

		if (SQL_REFER_LIST.equals(sqlid)) {

			// Returns every distinct (agentname, monitorid, status) combination by joining agents
			// to monitors on agentno, sorted by monitor ID. A monitor whose agentno matches no
			// agent row drops out of the inner join.
			StringBuffer sqlBuf = new StringBuffer();
			// Each fragment starts or ends with a space so the concatenated text keeps its tokens
			// apart, for example "tc_agent TC ," followed by "     tm_monitor TM ".
			sqlBuf.append(" SELECT distinct ");
			sqlBuf.append("     TC.agentname, ");
			sqlBuf.append("     TM.monitorid, ");
			sqlBuf.append("     TC.status ");
			sqlBuf.append(" FROM ");
			sqlBuf.append("     tc_agent TC ,");
			sqlBuf.append("     tm_monitor TM ");
			sqlBuf.append(" WHERE ");
			sqlBuf.append("     TM.agentno = TC.agentno ");
			sqlBuf.append("     ORDER BY monitorid ");
			return sqlBuf.toString();
		}

		// Same join and columns as the list query, narrowed by the two bind parameters and with no
		// ORDER BY. Its rows are read by referMonitorDetail, which keeps only the last one.
		if (SQL_REFER_DETAIL.equals(sqlid)) {

			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append(" SELECT distinct ");
			sqlBuf.append("     TC.agentname, ");
			sqlBuf.append("     TM.monitorid, ");
			sqlBuf.append("     TC.status ");
			sqlBuf.append(" FROM ");
			sqlBuf.append("     tc_agent TC ,");
			sqlBuf.append("     tm_monitor TM ");
			sqlBuf.append(" WHERE ");
			sqlBuf.append("     TM.agentno = TC.agentno ");
			sqlBuf.append("     and TM.monitorID = ? ");
			sqlBuf.append("     and TC.agentname = ? ");
			return sqlBuf.toString();
		}

		// Distinct agent names from tc_agent alone, in alphabetical order, for referAgentId. The
		// last fragment has no leading space, which works only because the one before it ends with
		// a space.
		if (SQL_REFER_AGENT.equals(sqlid)) {
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append(" SELECT distinct ");
			sqlBuf.append("     agentname ");
			sqlBuf.append(" FROM ");
			sqlBuf.append("     tc_agent ");
			sqlBuf.append("ORDER BY agentname");
			return sqlBuf.toString();
		}

		// Distinct monitor IDs from tm_monitor alone, sorted, for referMonitorId. It also depends
		// on the trailing space of the preceding fragment.
		if (SQL_REFER_MONITOR.equals(sqlid)) {
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append(" SELECT distinct ");
			sqlBuf.append("     monitorid ");
			sqlBuf.append(" FROM ");
			sqlBuf.append("     tm_monitor ");
			sqlBuf.append("ORDER BY monitorid");
			return sqlBuf.toString();
		}

		// An unrecognised id yields an empty string rather than null or an exception, so a
		// misspelt id raises no error at this point.
		return "";
	}

	/**
	 * [処理概要]　実行中ネットワーク一覧を取得する<br>
	 * <br>
	 * @param userInfo
	 * @param networkExecutingInfoDto
	 * @return NetworkExecutingInfoDto
	 * @throws ServiceException
	 */
	@Override
	public NetworkExecutingInfoDto referExecutingNetworkList(UserInfo userInfo,
			NetworkExecutingInfoDto networkExecutingInfoDto) throws ServiceException {

		// The user ID from the stored user info is copied onto the request DTO before the native
		// call. This chain requires UserInfo and its user detail to be non-null.
		super.setUserInfo(userInfo);
		networkExecutingInfoDto.setUserId(this.getUserInfo().getUserDetail().getUserId());

		// The result list is preset to hold one empty result DTO before the native call.
		// AutoServerAPI receives the same parent DTO, and this method returns that DTO unchanged,
		// so whatever the native call writes into it is what the caller sees.
		NetworkExecutingInfoResultDto nERDto = new NetworkExecutingInfoResultDto();
		ArrayList<NetworkExecutingInfoResultDto> nERList = new ArrayList<NetworkExecutingInfoResultDto>(); 
		nERList.add(nERDto);
		networkExecutingInfoDto.setNetworkExecutingInfoResultList(nERList);

		// JNI状態情報の宣言
		JniStatus jniStatus = new JniStatus();
		// conn is declared outside the try so the finally block can still reach it and close it if
		// a later step fails.
		Connection conn = null;
		try {

			try {
				// AUTO用のデータベースのコネクションを取得
				conn = this.getMcsDataSource().getConnection();

			} catch (SQLException e) {
				// A failure to obtain a connection gets its own code, 10100006, which is distinct
				// from the 10100002/10100005 return-code errors and the 10400013 used for later
				// SQL errors.
				String[] param = {};
				throw new ServiceException(10100006L, 3L, param, 0L, e);
			}

			// The handler is built from the open connection, so the connection has to stay open
			// until the native call below has returned.
			AplHandler apl = AplMcsHelper.getApl(conn);

			//接続確認
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

			// 実行中ネットワーク情報を取得する。
			int code = AutoServerAPI.referExecutingNetworkList(jniStatus, networkExecutingInfoDto, apl);
			// Closing here and nulling conn before the return code is inspected means an exception
			// for code 5, 4/7 or 6 leaves no connection open, and the finally block skips a second
			// close.
			conn.close();
			conn = null;

			// The checks run in this order. A code other than 4, 5, 6 or 7 (for example 0) throws
			// nothing, and the DTO is returned as the native call left it.
			if (code == AGENTDISCONNECT) {
				// エージェント接続失敗
				String[] param = {};
				throw new ServiceException(10100002L, 5L, param, 0L, null);
			}
			// Codes 4 and 7 raise the same exception with detail 3L. An agent failure uses the
			// same main code 10100002 but with detail 5L.
			if (code == APSERVERDISCONNECT1 || code == APSERVERDISCONNECT2) {
				// AP接続失敗
				String[] param = {};
				throw new ServiceException(10100002L, 3L, param, 0L, null);
			}
			if (code == TIMEOUT) {
				// timeout
				String[] param = {};
				throw new ServiceException(10100005L, 3L, param, 0L, null);
			}
		} catch (SQLException e) {
			// The inner catch has already converted a failed getConnection, so this catch handles
			// SQLExceptions raised afterwards, such as one from the explicit conn.close().
			String[] param = {};
			throw new ServiceException(10400013L, 1L, param, 0L, e);
		} finally {

			// コネクションがnullでない場合のみクローズ
			try {
				// An exception from this close is only logged, so a close failure never replaces
				// the exception or the result already on its way out.
				if (conn != null) {
					conn.close();
					conn = null;
				}
			} catch (Exception e) {
				LogWriter.exception(e);
			}
		}


		// Returns the same DTO that was passed in, now carrying the user ID and whatever the
		// native call placed in it.
		return networkExecutingInfoDto;
	}

	@Override
	public NetworkWaitingExecutionInfoDto referExecuteWaitingNetworkList(UserInfo userInfo,
			NetworkWaitingExecutionInfoDto networkWaitingExecutionInfoDto) throws ServiceException {

		// Follows the same sequence as referExecutingNetworkList for the networks waiting to run:
		// user ID, one-element result list, connection, handler, link test, native call, close,
		// code mapping.
		super.setUserInfo(userInfo);
		networkWaitingExecutionInfoDto.setUserId(this.getUserInfo().getUserDetail().getUserId());

		// ネットワーク実行待ち一覧情報のリスト
		NetworkWaitingExecutionInfoResultDto nWERDto = new NetworkWaitingExecutionInfoResultDto();
		// As before, the list handed to the native call already holds one empty element; the list
		// itself is a new instance, so any list the caller set on the DTO is replaced.
		ArrayList<NetworkWaitingExecutionInfoResultDto> nWERList = new ArrayList<NetworkWaitingExecutionInfoResultDto>(); 
		nWERList.add(nWERDto);
		networkWaitingExecutionInfoDto.setNetworkWaitingExecutionInfoResultList(nWERList);

		// JNI状態情報の宣言
		JniStatus jniStatus = new JniStatus();

		Connection conn = null;
		try {

			try {
				// AUTO用のデータベースのコネクションを取得
				conn = this.getMcsDataSource().getConnection();

			} catch (SQLException e) {
				String[] param = {};
				throw new ServiceException(10100006L, 3L, param, 0L, e);
			}

			AplHandler apl = AplMcsHelper.getApl(conn);

			// 接続確認
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

			// 実行待ちネットワーク情報を取得する。
			int code = AutoServerAPI.referExecuteWaitingNetworkList(jniStatus,
					networkWaitingExecutionInfoDto, apl);
			conn.close();
			conn = null;

			// The code-to-exception mapping here is the same as in every native-call method of
			// this class, so changing the meaning of one code means editing each method.
			if (code == AGENTDISCONNECT) {
				// エージェント接続失敗
				String[] param = {};
				throw new ServiceException(10100002L, 5L, param, 0L, null);
			}
			if (code == APSERVERDISCONNECT1 || code == APSERVERDISCONNECT2) {
				// AP接続失敗
				String[] param = {};
				throw new ServiceException(10100002L, 3L, param, 0L, null);
			}
			if (code == TIMEOUT) {
				// timeout
				String[] param = {};
				throw new ServiceException(10100005L, 3L, param, 0L, null);
			}
		} catch (SQLException e) {
			// This wrap uses detail 1L, while the list queries at the top of the class use 2L
			// under the same main code 10400013.
			String[] param = {};
			throw new ServiceException(10400013L, 1L, param, 0L, e);
		} finally {

			// コネクションがnullでない場合のみクローズ
			try {
				if (conn != null) {
					conn.close();
					conn = null;
				}
			} catch (Exception e) {
				LogWriter.exception(e);
			}
		}
		return networkWaitingExecutionInfoDto;
	}

	@Override
	public ResourceGetInfoDto referResourceGetInfoList(UserInfo userInfo,
			ResourceGetInfoDto resourceGetInfoDto) throws ServiceException {
		// Fetches the resource-acquisition wait list using the same connection-per-call pattern.
		// The connection is opened and closed within this one call and is never kept in a field.
		super.setUserInfo(userInfo);
		resourceGetInfoDto.setUserId(this.getUserInfo().getUserDetail().getUserId());

		// One empty ResourceGetInfoResultDto is preset in the result list before the DTO goes to
		// the native API.
		ResourceGetInfoResultDto rGRDto = new ResourceGetInfoResultDto();
		ArrayList<ResourceGetInfoResultDto> rGRList = new ArrayList<ResourceGetInfoResultDto>(); 
		rGRList.add(rGRDto);
		resourceGetInfoDto.setResourceGetInfoResultList(rGRList);

		// JNI状態情報の宣言
		JniStatus jniStatus = new JniStatus();

		Connection conn = null;
		try {
			try {
				// AUTO用のデータベースのコネクションを取得
				conn = this.getMcsDataSource().getConnection();

			} catch (SQLException e) {
				String[] param = {};
				throw new ServiceException(10100006L, 3L, param, 0L, e);
			}

			AplHandler apl = AplMcsHelper.getApl(conn);

			//接続確認
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

			// 資源取得待ち一覧情報を取得する。

			int code = AutoServerAPI.referResourceGetInfoList(jniStatus, resourceGetInfoDto, apl);

			// The connection is released right after the native call, before any return-code
			// exception can be thrown.
			conn.close();
			conn = null;

			if (code == AGENTDISCONNECT) {
				// エージェント接続失敗
				String[] param = {};
				throw new ServiceException(10100002L, 5L, param, 0L, null);
			}
			if (code == APSERVERDISCONNECT1 || code == APSERVERDISCONNECT2) {
				// AP接続失敗
				String[] param = {};
				throw new ServiceException(10100002L, 3L, param, 0L, null);
			}
			if (code == TIMEOUT) {
				// timeout
				String[] param = {};
				throw new ServiceException(10100005L, 3L, param, 0L, null);
			}
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10400013L, 1L, param, 0L, e);
		} finally {
			// A non-null conn here means something failed between opening and the explicit close;
			// close errors are logged, not thrown.
			try {
				if (conn != null) {
					conn.close();
					conn = null;
				}
			} catch (Exception e) {
				LogWriter.exception(e);
			}
		}
		return resourceGetInfoDto;
	}

	@Override
	public LoadBreakUpInfoDto referLoadBreakUpInfoList(UserInfo userInfo,
			LoadBreakUpInfoDto loadBreakUpInfoDto) throws ServiceException {
		// Fetches the load-distribution resource list. Unlike the other methods, the DTO carries
		// three result lists (A, G and S).
		super.setUserInfo(userInfo);
		loadBreakUpInfoDto.setUserId(this.getUserInfo().getUserDetail().getUserId());
		// Each of the three lists is preset with exactly one empty element of its own result type
		// before the native call receives the parent DTO.
		LoadBreakUpInfoResultADto lRADto = new LoadBreakUpInfoResultADto();
		LoadBreakUpInfoResultGDto lRGDto = new LoadBreakUpInfoResultGDto();
		LoadBreakUpInfoResultSDto lRSDto = new LoadBreakUpInfoResultSDto();
		ArrayList<LoadBreakUpInfoResultADto> lRAList = new ArrayList<LoadBreakUpInfoResultADto>(); 
		ArrayList<LoadBreakUpInfoResultGDto> lRGList = new ArrayList<LoadBreakUpInfoResultGDto>(); 
		ArrayList<LoadBreakUpInfoResultSDto> lRSList = new ArrayList<LoadBreakUpInfoResultSDto>(); 
		lRAList.add(lRADto);
		lRGList.add(lRGDto);
		lRSList.add(lRSDto);
		loadBreakUpInfoDto.setLoadBreakUpInfoResultAList(lRAList);
		loadBreakUpInfoDto.setLoadBreakUpInfoResultGList(lRGList);
		loadBreakUpInfoDto.setLoadBreakUpInfoResultSList(lRSList);


		// JNI状態情報の宣言
		JniStatus jniStatus = new JniStatus();

		Connection conn = null;
		try {
			try {
				// AUTO用のデータベースのコネクションを取得
				conn = this.getMcsDataSource().getConnection();

			} catch (SQLException e) {
				String[] param = {};
				throw new ServiceException(10100006L, 3L, param, 0L, e);
			}

			AplHandler apl = AplMcsHelper.getApl(conn);

			//接続確認
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

			// 負荷分散資源情報一覧情報を取得する。

			int code = AutoServerAPI.referLoadBreakUpInfoList(jniStatus, loadBreakUpInfoDto, apl);

			conn.close();
			conn = null;

			// An agent failure is checked first; codes 4 and 7 share the AP-server branch below.
			if (code == AGENTDISCONNECT) {
				// エージェント接続失敗
				String[] param = {};
				throw new ServiceException(10100002L, 5L, param, 0L, null);
			}
			if (code == APSERVERDISCONNECT1 || code == APSERVERDISCONNECT2) {
				// AP接続失敗
				String[] param = {};
				throw new ServiceException(10100002L, 3L, param, 0L, null);
			}
			if (code == TIMEOUT) {
				// timeout
				String[] param = {};
				throw new ServiceException(10100005L, 3L, param, 0L, null);
			}
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10400013L, 1L, param, 0L, e);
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

		return loadBreakUpInfoDto;
	}

	@Override
	public AbnormalEndDto referAbnormalEndInfoList(UserInfo userInfo, AbnormalEndDto abnormalEndDto)
			throws ServiceException {
		// Fetches the abnormal-end list through the same native-call sequence.
		super.setUserInfo(userInfo);
		abnormalEndDto.setUserId(this.getUserInfo().getUserDetail().getUserId());

		// One empty AbnormalEndResultDto is placed in a fresh list, replacing any list already on
		// the DTO.
		AbnormalEndResultDto aERDto = new AbnormalEndResultDto();
		ArrayList<AbnormalEndResultDto> aERList = new ArrayList<AbnormalEndResultDto>(); 
		aERList.add(aERDto);
		abnormalEndDto.setAbnormalEndResultList(aERList);


		// JNI状態情報の宣言
		JniStatus jniStatus = new JniStatus();

		Connection conn = null;
		try {
			try {
				// AUTO用のデータベースのコネクションを取得
				conn = this.getMcsDataSource().getConnection();

			} catch (SQLException e) {
				String[] param = {};
				throw new ServiceException(10100006L, 3L, param, 0L, e);
			}

			AplHandler apl = AplMcsHelper.getApl(conn);

			//接続確認
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

			// 異常終了情報一覧を取得する。

			int code = AutoServerAPI.referAbnormalEndInfoList(jniStatus, abnormalEndDto, apl);

			conn.close();
			conn = null;

			if (code == AGENTDISCONNECT) {
				// エージェント接続失敗
				String[] param = {};
				throw new ServiceException(10100002L, 5L, param, 0L, null);
			}
			if (code == APSERVERDISCONNECT1 || code == APSERVERDISCONNECT2) {
				// AP接続失敗
				String[] param = {};
				throw new ServiceException(10100002L, 3L, param, 0L, null);
			}
			if (code == TIMEOUT) {
				// timeout
				String[] param = {};
				throw new ServiceException(10100005L, 3L, param, 0L, null);
			}
		} catch (SQLException e) {
			String[] param = {};
			// SQLExceptions after the connection was obtained map to 10400013/1L, the same as in
			// the other native-call methods.
			throw new ServiceException(10400013L, 1L, param, 0L, e);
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

		return abnormalEndDto;
	}

	@Override
	public DataWaitingDto referDataWaitArriveInfoList(UserInfo userInfo,
			DataWaitingDto dataWaitingDto) throws ServiceException {
		// Fetches the data-arrival wait list. The DTO receives two separate lists, one for wait
		// entries and one for comments.
		super.setUserInfo(userInfo);
		dataWaitingDto.setUserId(this.getUserInfo().getUserDetail().getUserId());

		// Both lists start with one empty element each before the native call.
		DataWaitingInfoDto dWIDto = new DataWaitingInfoDto();
		DataWaitingCommentDto dWCDto = new DataWaitingCommentDto();
		ArrayList<DataWaitingInfoDto> dWIList = new ArrayList<DataWaitingInfoDto>(); 
		ArrayList<DataWaitingCommentDto> dWCList = new ArrayList<DataWaitingCommentDto>(); 
		dWIList.add(dWIDto);
		dWCList.add(dWCDto);
		dataWaitingDto.setDataWaitingInfoList(dWIList);
		dataWaitingDto.setDataWaitingCommentList(dWCList);

		// JNI状態情報の宣言
		JniStatus jniStatus = new JniStatus();

		Connection conn = null;
		try {
			try {
				// AUTO用のデータベースのコネクションを取得
				conn = this.getMcsDataSource().getConnection();

			} catch (SQLException e) {
				String[] param = {};
				throw new ServiceException(10100006L, 3L, param, 0L, e);
			}

			AplHandler apl = AplMcsHelper.getApl(conn);

			//接続確認
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

			// データ到着待ち情報一覧を取得する。

			int code = AutoServerAPI.referDataWaitArriveInfoList(jniStatus, dataWaitingDto, apl);

			conn.close();
			conn = null;

			// Return codes are checked only after the connection has been closed above.
			if (code == AGENTDISCONNECT) {
				// エージェント接続失敗
				String[] param = {};
				throw new ServiceException(10100002L, 5L, param, 0L, null);
			}
			if (code == APSERVERDISCONNECT1 || code == APSERVERDISCONNECT2) {
				// AP接続失敗
				String[] param = {};
				throw new ServiceException(10100002L, 3L, param, 0L, null);
			}
			if (code == TIMEOUT) {
				// timeout
				String[] param = {};
				throw new ServiceException(10100005L, 3L, param, 0L, null);
			}
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10400013L, 1L, param, 0L, e);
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

		return dataWaitingDto;
	}

	@Override
	public TimerQueueInfoDto referTimerQueueList(UserInfo userInfo, TimerQueueInfoDto timerQueueInfoDto)
			throws ServiceException {
		// Fetches the timer queue list through the same sequence.
		super.setUserInfo(userInfo);
		timerQueueInfoDto.setUserId(this.getUserInfo().getUserDetail().getUserId());

		// One empty TimerQueueInfoResultDto is preset in a new list on the request DTO.
		TimerQueueInfoResultDto tQRDto = new TimerQueueInfoResultDto();
		ArrayList<TimerQueueInfoResultDto> tQRList = new ArrayList<TimerQueueInfoResultDto>(); 
		tQRList.add(tQRDto);
		timerQueueInfoDto.setTimerQueueInfoResultList(tQRList);

		// JNI状態情報の宣言
		JniStatus jniStatus = new JniStatus();

		Connection conn = null;
		try {

			try {
				// AUTO用のデータベースのコネクションを取得
				conn = this.getMcsDataSource().getConnection();

			} catch (SQLException e) {
				String[] param = {};
				throw new ServiceException(10100006L, 3L, param, 0L, e);
			}

			AplHandler apl = AplMcsHelper.getApl(conn);

			//接続確認
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

			// タイマキュー一覧を取得する。

			int code = AutoServerAPI.referTimerQueueList(jniStatus, timerQueueInfoDto, apl);

			// Nulling conn right after the close is what makes the finally block skip the close on
			// the normal path.
			conn.close();
			conn = null;

			if (code == AGENTDISCONNECT) {
				// エージェント接続失敗
				String[] param = {};
				throw new ServiceException(10100002L, 5L, param, 0L, null);
			}
			if (code == APSERVERDISCONNECT1 || code == APSERVERDISCONNECT2) {
				// AP接続失敗
				String[] param = {};
				throw new ServiceException(10100002L, 3L, param, 0L, null);
			}
			if (code == TIMEOUT) {
				// timeout
				String[] param = {};
				throw new ServiceException(10100005L, 3L, param, 0L, null);
			}
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10400013L, 1L, param, 0L, e);
		} finally {
			// コネクションがnullでない場合のみクローズ
			try {
				if (conn != null) {
					conn.close();
					conn = null;
				}
			} catch (Exception e) {
				LogWriter.exception(e);
			}
		}

		return timerQueueInfoDto;
	}

	@Override
	public NetworkCheckFileInfoDto referNetworkCheckFileList(UserInfo userInfo,
			NetworkCheckFileInfoDto networkCheckFileInfoDto) throws ServiceException {
		// Fetches the network check-file list through the same sequence.
		super.setUserInfo(userInfo);
		networkCheckFileInfoDto.setUserId(this.getUserInfo().getUserDetail().getUserId());

		// A new one-element result list replaces any list the caller put on the DTO.
		NetworkCheckFileInfoResultDto nRDto = new NetworkCheckFileInfoResultDto();
		ArrayList<NetworkCheckFileInfoResultDto> nRList = new ArrayList<NetworkCheckFileInfoResultDto>(); 
		nRList.add(nRDto);
		networkCheckFileInfoDto.setNetworkCheckFileInfoResultList(nRList);

		// JNI状態情報の宣言
		JniStatus jniStatus = new JniStatus();

		Connection conn = null;
		try {
			try {
				// AUTO用のデータベースのコネクションを取得
				conn = this.getMcsDataSource().getConnection();

			} catch (SQLException e) {
				String[] param = {};
				throw new ServiceException(10100006L, 3L, param, 0L, e);
			}

			AplHandler apl = AplMcsHelper.getApl(conn);

			//接続確認
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

			// ネットワークチェックファイル一覧を取得する。

			int code = AutoServerAPI.referNetworkCheckFileList(jniStatus, networkCheckFileInfoDto, apl);

			// The connection is released before the return code is checked.
			conn.close();
			conn = null;

			if (code == AGENTDISCONNECT) {
				// エージェント接続失敗
				String[] param = {};
				throw new ServiceException(10100002L, 5L, param, 0L, null);
			}
			if (code == APSERVERDISCONNECT1 || code == APSERVERDISCONNECT2) {
				// AP接続失敗
				String[] param = {};
				throw new ServiceException(10100002L, 3L, param, 0L, null);
			}
			if (code == TIMEOUT) {
				// timeout
				String[] param = {};
				throw new ServiceException(10100005L, 3L, param, 0L, null);
			}
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10400013L, 1L, param, 0L, e);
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
		return networkCheckFileInfoDto;
	}

	@Override
	public NetworkLogDto referNetworkLogList(UserInfo userInfo, NetworkLogDto networkLogDto)
			throws ServiceException {
		// Fetches the network log list through the same sequence.
		super.setUserInfo(userInfo);
		networkLogDto.setUserId(this.getUserInfo().getUserDetail().getUserId());

		// One empty NetworkLogResultDto is preset before the native call.
		NetworkLogResultDto nLRDto = new NetworkLogResultDto();
		ArrayList<NetworkLogResultDto> nLRList = new ArrayList<NetworkLogResultDto>(); 
		nLRList.add(nLRDto);
		networkLogDto.setNetworkLogResultList(nLRList);

		// JNI状態情報の宣言
		JniStatus jniStatus = new JniStatus();

		Connection conn = null;
		try {
			try {
				// AUTO用のデータベースのコネクションを取得
				conn = this.getMcsDataSource().getConnection();

			} catch (SQLException e) {
				String[] param = {};
				throw new ServiceException(10100006L, 3L, param, 0L, e);
			}

			AplHandler apl = AplMcsHelper.getApl(conn);

			//接続確認
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

			// ネットワークログ一覧を取得する。

			int code = AutoServerAPI.referNetworkLogList(jniStatus, networkLogDto, apl);

			// The connection is closed here so a return-code exception below doesn't leave it
			// open.
			conn.close();
			conn = null;

			if (code == AGENTDISCONNECT) {
				// エージェント接続失敗
				String[] param = {};
				throw new ServiceException(10100002L, 5L, param, 0L, null);
			}
			if (code == APSERVERDISCONNECT1 || code == APSERVERDISCONNECT2) {
				// AP接続失敗
				String[] param = {};
				throw new ServiceException(10100002L, 3L, param, 0L, null);
			}
			if (code == TIMEOUT) {
				// timeout
				String[] param = {};
				throw new ServiceException(10100005L, 3L, param, 0L, null);
			}
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10400013L, 1L, param, 0L, e);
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
		return networkLogDto;
	}

	@Override
	public OperationDayInfoDto referOperationDay(UserInfo userInfo,
			OperationDayInfoDto operationDayInfoDto) throws ServiceException {
		// Fetches operation-day information. Unlike the list methods, no result list is preset;
		// only the user ID is set before the native call.
		super.setUserInfo(userInfo);
		operationDayInfoDto.setUserId(this.getUserInfo().getUserDetail().getUserId());

		// JNI状態情報の宣言
		JniStatus jniStatus = new JniStatus();

		Connection conn = null;
		try {
			try {
				// AUTO用のデータベースのコネクションを取得
				conn = this.getMcsDataSource().getConnection();

			} catch (SQLException e) {
				String[] param = {};
				throw new ServiceException(10100006L, 3L, param, 0L, e);
			}

			AplHandler apl = AplMcsHelper.getApl(conn);

			//接続確認
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

			// 運用日情報を取得する。

			int code = AutoServerAPI.referOperationDay(jniStatus, operationDayInfoDto, apl);

			conn.close();
			conn = null;

			// The same code mapping as above: 5 for the agent, 4 or 7 for the AP server, 6 for a
			// timeout.
			if (code == AGENTDISCONNECT) {
				// エージェント接続失敗
				String[] param = {};
				throw new ServiceException(10100002L, 5L, param, 0L, null);
			}
			if (code == APSERVERDISCONNECT1 || code == APSERVERDISCONNECT2) {
				// AP接続失敗
				String[] param = {};
				throw new ServiceException(10100002L, 3L, param, 0L, null);
			}
			if (code == TIMEOUT) {
				// timeout
				String[] param = {};
				throw new ServiceException(10100005L, 3L, param, 0L, null);
			}
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10400013L, 1L, param, 0L, e);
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
		return operationDayInfoDto;
	}

	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
		return null;
	}

	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlid, AbstractDto value,
			AbstractDto key) throws SQLException {
		return null;
	}

	@Override
	public ArrayList<MonitorWatchDto> referAgentId(UserInfo userInfo) throws ServiceException {

		// Returns the distinct agent names, one MonitorWatchDto per name, with only agentName set.
		super.setUserInfo(userInfo);

		ArrayList<MonitorWatchDto> agentIdList = new ArrayList<MonitorWatchDto>();
		List<Map<String, Object>> recordList = null;

		String sql = this.toSQL(SQL_REFER_AGENT, null);

		// Runs the SQL_REFER_AGENT statement with an empty argument array because the query has no
		// placeholders.
		recordList = template.queryForList(sql, new Object[]{});

		MonitorWatchDto mWDto = null;
		// An empty tc_agent table gives an empty list, never null, and the rows keep the
		// alphabetical order from the query.
		for (Map<String, Object> record : recordList) {
			mWDto = new MonitorWatchDto();
			mWDto.setAgentName((String) record.get("agentname"));

			agentIdList.add(mWDto);
		}

		return agentIdList;
	}

	@Override
	public ArrayList<MonitorWatchDto> referMonitorId(UserInfo userInfo) throws ServiceException {

		// Returns the distinct monitor IDs, one MonitorWatchDto per ID, with only monitorID set.
		super.setUserInfo(userInfo);

		ArrayList<MonitorWatchDto> monitorIdList = new ArrayList<MonitorWatchDto>();
		List<Map<String, Object>> recordList = null;

		String sql = this.toSQL(SQL_REFER_MONITOR, null);

		// SQL_REFER_MONITOR has no placeholders, so an empty argument array is passed.
		recordList = template.queryForList(sql, new Object[]{});

		MonitorWatchDto mWDto = null;
		// A fresh DTO is created for each row, so list entries don't share state; an empty
		// tm_monitor table yields an empty list.
		for (Map<String, Object> record : recordList) {
			mWDto = new MonitorWatchDto();
			mWDto.setMonitorID((String) record.get("monitorid"));

			monitorIdList.add(mWDto);
		}

		return monitorIdList;
	}

}
