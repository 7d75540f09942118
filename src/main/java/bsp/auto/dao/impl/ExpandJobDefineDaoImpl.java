/*
 * Reads expanded job definitions from the database and writes them through AutoServerAPI. For
 * reads, each refer method stores the user, overwrites the key and column name lists inside the
 * caller's Condition, and then runs SQL. That SQL comes from toSQL, which picks a statement by SQL
 * id and then rewrites it with editReplicateMasterName. Register, update and delete all open a
 * connection from mcsDataSource and test it. Each then makes one updateExpandJobDefine call, with
 * processModeFlag set to 0, 1 or 2, closes the connection and turns any nonzero return code into a
 * ServiceException. The public agentName field is shared state: toSQL and the update and delete
 * methods overwrite it on every call.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.SearchUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dao.ExpandJobDefineDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.ExpandJobDTDto;
import bsp.auto.dto.ExpandJobDefineDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.ResourceDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchConditionList;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.VariableSearchNode;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.dao.DataAccessException;

/**
 * 拡張jobの参照・登録・更新・削除クラス
 *
 */
public class ExpandJobDefineDaoImpl extends AbstractDao implements
		ExpandJobDefineDao {

	/** 定義SQL 一覧参照*/
	public static final String EXPAND_JOB_SEARCH = "expandjob_search";

	/** 定義SQL 詳細参照*/
	public static final String EXPAND_JOB_DETAIL = "expandjob_detail";

	/** 拡張リソース定義情報 */
	public static final String EXPAND_JOB_RESOURCE = "expandjob_resource";

	/** リソース定義情報 */
	public static final String EXPAND_RESOURCE = "expand_resource";

	/** SAP R3詳細定義*/
	public static final String EXPAND_JOB_R3DETAIL = "expandjob_r3detail";

	/** SAP R3ジョブステップ定義*/
	public static final String EXPAND_JOB_R3STEP = "expandjob_r3step";

	/** SAP R3機能フラグ参照*/
	public static final String EXPAND_JOB_SAPR3 = "expandjob_sapr3";

	/** エージェント名 */
	public String agentName;

	/** "1" */
	public static final String ONE = "1";

	/** "0" */
	public static final String ZERO = "0";

	/**
	 * Return codes from updateExpandJobDefine that each get their own error message: 5, then 4 or
	 * 7, then 6. Any other nonzero code is converted from jniStatus.
	 */
	public static final int FIVE = 5;

	public static final int SIX = 6;

	public static final int FOUR = 4;

	public static final int SEVEN = 7;

	/**
	 * Width to which the agent name is padded with StringUtils.addSpace before an update or delete
	 * API call.
	 */
	public static final int SIXTEEN = 16;

	/**
	 * Message parameter used with STOP when a detail query throws SQLException in referExpandJob.
	 */
	private static final String RDBMS = "RDBMS";

	/**
	 * Message text resolved once, when the class is loaded, through FacesUtils.getMessageResource.
	 */
	private static final String STOP = FacesUtils
	.getMessageResource("stop");

	/**
	 * Message parameter attached to the ServiceExceptions raised for API return codes 4, 5, 6 and
	 * 7.
	 */
	private static final String APSERVER = FacesUtils
	.getMessageResource("asvDisconnect");

	/**
	 * The single three-part comma-separated descriptor that referExpandJobList passes to
	 * filterResultListEx to filter the list search result a second time.
	 */
	private static final String[] secondSearchUser = {
		"auto.master.expandjob,SELECT,jobId"
	};

	/** McsDataSource */
	private DataSource mcsDataSource;


	/**
	 * 一覧参照
	 *
	 * @param userInfo
	 *            ユーザ情報
	 * @param sqlid
	 *            SQL ID
	 * @param cond
	 *            検索条件
	 * @return AbstractDtoリスト
	 * @throws ServiceException
	 *             サービス例外
	 */
	public List<AbstractDto> referExpandJobList(
			final UserInfo userInfo, final String sqlid,
			final Condition cond) throws ServiceException {
		// The user is set first so that the base-class query calls made below run with this
		// caller's user info.
		super.setUserInfo(userInfo);

		cond.getKeyDto().getColumnNameList().clear();
		// The caller's Condition is changed in place, so its key list ends up holding exactly
		// these five names whatever it held before.
		ArrayList<String> keyList = cond.getKeyDto().getColumnNameList();
		keyList.clear();
		keyList.add("jobId");
		keyList.add("jobStepDT");
		keyList.add("sapR3Flg");
		keyList.add("resourceFlg");
		keyList.add("jobNameFlag");
		// columnDto
		ArrayList<String> columnNameList = cond.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("jobId");
		columnNameList.add("sapR3Flg");
		columnNameList.add("resourceFlg");
		columnNameList.add("jobNameFlag");
		columnNameList.add("longJobName");
		columnNameList.add("resourceId");
		columnNameList.add("amountUsed");
		columnNameList.add("lastUpdDate");
		columnNameList.add("lastUpdTime");

		try {
			// toSQL runs before the query because, when a jobId or jobStepDT filter is added, it
			// calls SearchUtils.replaceWildcard on this same Condition, whose key DTO is then
			// reused below.
			String sql = toSQL(EXPAND_JOB_SEARCH, cond);
			AbstractDto keyDto = cond.getKeyDto();
			AbstractDto columnDto = cond.getColumnDto();

			// 条件dto
			final Condition condAll = new Condition(1, 0, columnDto, keyDto);
			// Rows from executeRefer go through filterResultListEx with secondSearchUser before
			// they are returned.
			List<AbstractDto> result = filterResultListEx(secondSearchUser,super.executeRefer(sql, condAll));

			// A null or empty result becomes a ServiceException with message 6, so this method
			// never returns an empty list.
			if (result == null || result.size() == 0) {
				throw new ServiceException(ErrorMessage.getMessage(6L));
			}
			return result;
		} catch (DataAccessException e) {
			// サービス例外を起こす
			String[] param = {};
			// Only Spring's DataAccessException is wrapped here. A ServiceException thrown by
			// toSQL or executeRefer passes to the caller unchanged.
			throw new ServiceException(10100004L, 2, param,
					0, e);
		}
	}

	/**
	 * R3ジョブステップ定義一覧参照
	 *
	 * @param userInfo
	 *            ユーザ情報
	 * @param sqlid
	 *            SQL ID
	 * @param cond
	 *            検索条件
	 * @return ExpandJobDTDtoリスト
	 * @throws ServiceException
	 *             サービス例外
	 */
	public ArrayList<ExpandJobDTDto> referR3JobStepList(
			final UserInfo userInfo, final String sqlid,
			final Condition cond) throws ServiceException {
		// Both the key list and the column list are replaced before the EXPAND_JOB_R3STEP query is
		// built. That query filters on :jobId plus any non-null flag fields of the key DTO.
		super.setUserInfo(userInfo);
		// Stays null only when an exception is thrown. On success it is always a list, which may
		// be empty.
		ArrayList<ExpandJobDTDto> newDto = null;
		// keyDto
		ArrayList<String> keyList2 = cond.getKeyDto().getColumnNameList();
		keyList2.clear();
		keyList2.add("jobId");
		keyList2.add("sapR3Flg");
		keyList2.add("resourceFlg");
		keyList2.add("jobNameFlag");
		// columnDto
		ArrayList<String> columnNameList2 = cond.getColumnDto().getColumnNameList();
		columnNameList2.clear();
		columnNameList2.add("jobId");
		columnNameList2.add("sequence");
		columnNameList2.add("operateFlag");
		columnNameList2.add("jobStepDT");
		columnNameList2.add("lastUpdDate");
		columnNameList2.add("lastUpdTime");
		columnNameList2.add("lastUpdUid");
		try {
			String sql = toSQL(EXPAND_JOB_R3STEP, cond);
			// The rows come back in TM.sequence order because the EXPAND_JOB_R3STEP SQL ends with
			// that ORDER BY.
			List<AbstractDto> result = super.executeRefer(sql, cond);
			newDto = new ArrayList<ExpandJobDTDto>();
			ExpandJobDTDto dto;
			// A null result from executeRefer gives an empty list, not null.
			if (result != null) {
				int size = result.size();
				for (int i = 0; i < size; i++) {
					// Each row is cast to ExpandJobDTDto, so a row of any other type would fail
					// with ClassCastException.
					dto = (ExpandJobDTDto) result.get(i);
					newDto.add(dto);
				}
			}
		} catch (ServiceException e) {
			// サービス例外を起こす
			String[] param = {};
			// Any ServiceException from building or running the query is rewrapped as 10100004,
			// with the original kept as its cause.
			throw new ServiceException(10100004L, 2, param,
					0, e);
		}
		return newDto;
	}

	/**
	 * SAP R3機能フラグ参照
	 *
	 * @param userInfo
	 *            ユーザ情報
	 * @param sqlid
	 *            SQL ID
	 * @param cond
	 *            検索条件
	 * @return MonitorOptionFlagDto
	 * @throws ServiceException
	 *             サービス例外
	 */
	public MonitorOptionFlagDto referSapR3Fun(final UserInfo userInfo,
			final String sqlid, final Condition cond) throws ServiceException {
		// Looks up the option flag of a single monitor row. The result is null when no row
		// matches.
		super.setUserInfo(userInfo);
		MonitorOptionFlagDto rtnDto = null;

		// keyDto
		ArrayList<String> keyList = cond.getKeyDto().getColumnNameList();
		keyList.clear();
		// These names match the :agentNo and :monitorID placeholders of the EXPAND_JOB_SAPR3 SQL
		// in toSQL.
		keyList.add("agentNo");
		keyList.add("monitorID");
		// columnDto
		ArrayList<String> columnNameList = cond.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("optionFlag");

		SearchResult result;
		try {
			// The query goes through the base-class refer with the SQL id, not through
			// executeRefer. Both SQLException and ServiceException are mapped to 10100004.
			result = super.refer(null, EXPAND_JOB_SAPR3,cond);
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10100004L, 2, param,
					0, e);
		} catch (ServiceException e) {
			String[] param = {};
			throw new ServiceException(10100004L, 2, param,
					0, e);
		}
		// Only the first row of the page list is used; any further rows are ignored.
		if (null != result.getPageList() && result.getPageList().size() > 0) {
			rtnDto = (MonitorOptionFlagDto)result.getPageList().get(0);
		}
		return rtnDto;
	}

	/**
	 * リソース一覧参照
	 *
	 * @param userInfo
	 *            ユーザ情報
	 * @param sqlid
	 *            SQL ID
	 * @param cond
	 *            検索条件
	 * @return ResourceDtoリスト
	 * @throws ServiceException
	 *             サービス例外
	 */
	public ArrayList<ResourceDto> referResource(final UserInfo userInfo,
			final String sqlid, final Condition cond) throws ServiceException {
		// The list is created up front, so a null query result yields an empty list.
		super.setUserInfo(userInfo);
		ArrayList<ResourceDto> newDto = new ArrayList<ResourceDto>();
		// keyDto
		ArrayList<String> keyList2 = cond.getKeyDto().getColumnNameList();
		keyList2.clear();
		keyList2.add("jobId");
		keyList2.add("sapR3Flg");
		keyList2.add("resourceFlg");
		keyList2.add("jobNameFlag");
		// columnDto
		ArrayList<String> columnNameList2 = cond.getColumnDto().getColumnNameList();
		columnNameList2.clear();
		columnNameList2.add("sequence");
		columnNameList2.add("operateFlag");
		columnNameList2.add("resourceId");
		columnNameList2.add("resourceName");
		columnNameList2.add("maxAmountUsed");
		columnNameList2.add("amountUsed");
		columnNameList2.add("releaseType");
		columnNameList2.add("lastUpdDate");
		columnNameList2.add("lastUpdTime");
		columnNameList2.add("lastUpdUid");
		try {
			// EXPAND_JOB_RESOURCE inner-joins the resource master, the job-resource link and the
			// job definition. A job with no linked resources therefore gives no rows.
			String sql = toSQL(EXPAND_JOB_RESOURCE, cond);
			List<AbstractDto> result = super.executeRefer(sql, cond);

			if (result != null) {
				int size = result.size();
				for (int i = 0; i < size; i++) {
					// Each row must be a ResourceDto; the cast fails otherwise.
					ResourceDto dto = (ResourceDto) result.get(i);
					newDto.add(dto);
				}
			}

		} catch (ServiceException e) {
			// サービス例外を起こす
			String[] param = {};
			throw new ServiceException(10100004L, 2, param,
					0, e);
		}
		return newDto;
	}

	/**
	 * リソース名一覧参照
	 *
	 * @param userInfo
	 *            ユーザ情報
	 * @param sqlid
	 *            SQL ID
	 * @param cond
	 *            検索条件
	 * @return ResourceDtoリスト
	 * @throws ServiceException
	 *             サービス例外
	 */
	public ArrayList<ResourceDto> referResourceName(final UserInfo userInfo,
			final String sqlid, final Condition cond) throws ServiceException {
		// Returns the whole resource master list for selection.
		super.setUserInfo(userInfo);
		ArrayList<ResourceDto> newDto = new ArrayList<ResourceDto>();
		// keyDto
		ArrayList<String> keyList2 = cond.getKeyDto().getColumnNameList();
		keyList2.clear();
		// The key list is set to resourceId, but the EXPAND_RESOURCE SQL has no WHERE clause.
		// Every row of tm_resmanaged is returned, ordered by resourceid.
		keyList2.add("resourceId");
		// columnDto
		ArrayList<String> columnNameList2 = cond.getColumnDto().getColumnNameList();
		columnNameList2.clear();
		columnNameList2.add("resourceId");
		columnNameList2.add("resourceName");
		columnNameList2.add("maxAmountUsed");
		// The column DTO's table name is set to tm_resmanaged before the SQL is built.
		cond.getColumnDto().setTableName("tm_resmanaged");

		try {
			String sql = toSQL(EXPAND_RESOURCE, cond);
			List<AbstractDto> result = super.executeRefer(sql, cond);

			if (result != null) {
				int size = result.size();
				for (int i = 0; i < size; i++) {
					ResourceDto dto = (ResourceDto) result.get(i);
					newDto.add(dto);
				}
			}

		} catch (ServiceException e) {
			// サービス例外を起こす
			String[] param = {};
			throw new ServiceException(10100004L, 2, param,
					0, e);
		}
		return newDto;
	}

	/**
	 * 拡張ジョブ参照
	 *
	 * @param userInfo
	 *            ユーザ情報
	 * @param sqlid
	 *            SQL ID
	 * @param cond
	 *            検索条件
	 * @return ExpandJobDefineDto
	 * @throws ServiceException
	 *             サービス例外
	 */
	public ExpandJobDefineDto referExpandJob(final UserInfo userInfo,
			final String sqlid, final Condition cond) throws ServiceException {
		// Runs one of two detail queries, chosen by sqlid. An sqlid matching neither
		// EXPAND_JOB_DETAIL nor EXPAND_JOB_R3DETAIL returns null without querying.
		super.setUserInfo(userInfo);

		ExpandJobDefineDto rtnDto = null;

		// The two ifs are independent, but a single sqlid can match at most one of them. rtnDto is
		// therefore set by at most one branch.
		if (EXPAND_JOB_DETAIL.equals(sqlid)) {
			// keyDto
			ArrayList<String> keyList1 = cond.getKeyDto().getColumnNameList();
			keyList1.clear();
			// jobId and jobType are the placeholders the EXPAND_JOB_DETAIL SQL binds in its WHERE
			// clause.
			keyList1.add("jobId");
			keyList1.add("jobType");
			keyList1.add("sapR3Flg");
			keyList1.add("resourceFlg");
			keyList1.add("jobNameFlag");
			// columnDto
			ArrayList<String> columnNameList1 = cond.getColumnDto().getColumnNameList();
			columnNameList1.clear();
			columnNameList1.add("jobId");
			columnNameList1.add("resourceFlg");
			columnNameList1.add("sapR3Flg");
			columnNameList1.add("jobNameFlag");
			columnNameList1.add("longJobName");
			columnNameList1.add("jobType");
			columnNameList1.add("iconId");
			columnNameList1.add("osUserId");
			// osPassword is the alias the SQL gives to TJ.password, so this column maps onto that
			// aliased value.
			columnNameList1.add("osPassword");
			columnNameList1.add("lastUpdDate");
			columnNameList1.add("lastUpdTime");
			columnNameList1.add("lastUpdUid");

			SearchResult result1;
			ExpandJobDefineDto dto = null;
			// expandjob_detail参照
			cond.getColumnDto().setTableName("tm_jobdef");
			try {
				// Only the first matching row is taken; no match leaves rtnDto null.
				result1 = super.refer(null, EXPAND_JOB_DETAIL, cond);
				if (null != result1.getPageList()
						&& result1.getPageList().size() > 0) {
					dto = (ExpandJobDefineDto) result1.getPageList().get(0);
				}
				rtnDto = dto;
			} catch (SQLException e) {
				// SQLException becomes 10300004 with RDBMS and STOP as message parameters. A
				// ServiceException from refer is not caught and passes to the caller.
				String[] param = { RDBMS, STOP };
				throw new ServiceException(
						10300004L, 2, param, 0, e);
			}
		}

	// それぞれのSQLＩＤで取得する。
		if (EXPAND_JOB_R3DETAIL.equals(sqlid)) {
			// keyDto
			ArrayList<String> keyList3 = cond.getKeyDto().getColumnNameList();
			// Same five keys as the detail branch. The R3 SQL binds :jobType and :jobId, and adds
			// flag conditions only for non-null flags.
			keyList3.clear();
			keyList3.add("jobId");
			keyList3.add("jobType");
			keyList3.add("sapR3Flg");
			keyList3.add("resourceFlg");
			keyList3.add("jobNameFlag");
			// columnDto
			ArrayList<String> columnNameList3 = cond.getColumnDto().getColumnNameList();
			// Every column of tm_r3jobdef selected by the R3 detail SQL, plus the constant
			// r3JobFlag. The audit columns use the lastUpdate* spelling rather than lastUpd*.
			columnNameList3.clear();
			columnNameList3.add("jobId");
			columnNameList3.add("r3JobFlag");
			columnNameList3.add("r3Username");
			columnNameList3.add("r3Password");
			columnNameList3.add("destName");
			columnNameList3.add("clientId");
			columnNameList3.add("language");
			columnNameList3.add("targetServer");
			columnNameList3.add("targetHost");
			columnNameList3.add("times");
			columnNameList3.add("interval");
			columnNameList3.add("logonRetryCount");
			columnNameList3.add("logonRetrySec");
			columnNameList3.add("startMode");
			columnNameList3.add("traceMode");
			columnNameList3.add("auditLevel");
			columnNameList3.add("jobStepDT");
			columnNameList3.add("r3LongJobName");
			columnNameList3.add("waitForTerm");
			columnNameList3.add("extParm");
			columnNameList3.add("destIn");
			columnNameList3.add("printImm");
			columnNameList3.add("release");
			columnNameList3.add("copies");
			columnNameList3.add("priArcMode");
			columnNameList3.add("showPasswd");
			columnNameList3.add("sapBanner");
			columnNameList3.add("bannerPage");
			columnNameList3.add("expiration");
			columnNameList3.add("printRecip");
			columnNameList3.add("linesNum");
			columnNameList3.add("columnsNum");
			columnNameList3.add("sapObject");
			columnNameList3.add("object");
			columnNameList3.add("info");
			columnNameList3.add("lastUpdateDate");
			columnNameList3.add("lastUpdateTime");
			columnNameList3.add("lastUpdateUid");

			SearchResult result3;
			ExpandJobDefineDto dto = null;
			// expandjob_r3detail参照
			try {
				// Queries the R3 detail with the same first-row-only handling and the same
				// SQLException mapping as the detail branch.
				result3 = super.refer(null, EXPAND_JOB_R3DETAIL, cond);
				if (null != result3.getPageList()
						&& result3.getPageList().size() > 0) {
					dto = (ExpandJobDefineDto) result3.getPageList().get(0);
				}
				rtnDto = dto;
			} catch (SQLException e) {
				String[] param = { RDBMS, STOP };
				throw new ServiceException(
						10300004L, 2, param, 0, e);
			}
		}

		// Null when no query ran or no row matched.
		return rtnDto;
	}

	/**
	 * 拡張ジョブ登録
	 *
	 * @param userInfo
	 *            ユーザ情報
	 * @param jobDto
	 *            画面情報
	 * @param jniStatus
	 *            エラー情報
	 * @return 常にnull
	 * @throws ServiceException
	 *             サービス例外
	 */
	public ExpandJobDefineDto registExpandJob(final UserInfo userInfo,
			final ExpandJobDefineDto jobDto, final JniStatus jniStatus)
			throws ServiceException {
		// Stores the user, then stamps the current user id as the DTO's last updater before
		// anything is sent.
		super.setUserInfo(userInfo);
		// 最終更新ユーザを設定。
		jobDto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());

		// DBコネクションを起こす。
		Connection conn = null;
		// The outer try maps SQLException from the rest of the work, such as the explicit close.
		// Its finally block closes the connection on every path.
		try {
			try {
				// A failure to get a connection becomes 10100006 at level 3. That ServiceException
				// is not caught by the outer SQLException handler.
				conn = mcsDataSource.getConnection();
			} catch (SQLException e) {
				// サービス例外を起こす
				String[] param = {};
				throw new ServiceException(10100006L, 3,
						param, 0, e);
			}

			// テストコネクション。
			AplHandler apl = AplMcsHelper.getApl(conn);
			// The connection test runs before the API call, using the same jniStatus that later
			// supplies error details.
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

			// Mode 0 selects registration. Update uses 1 and delete uses 2, all through the same
			// updateExpandJobDefine call. Unlike update and delete, the agent name is not padded
			// here.
			jobDto.setProcessModeFlag(0);
			// 登録APIを起こす
			int code = AutoServerAPI.updateExpandJobDefine(jniStatus, jobDto, apl);
			// コネクション切断
			conn.close();
			// Setting the connection to null after an explicit close stops the finally block from
			// closing it a second time.
			conn = null;
			// Maps the return code. For example, code 7 gives 10100002 at level 3 with APSERVER,
			// and code 6 gives 10100005. A code such as 9 is passed with
			// jniStatus.getErrorDetail() to convertAMCSReturnCode, which uses 10400009 as its
			// fallback.
			if (0 != code) {
				if (FIVE == code) {
					// サービス例外を起こす
					String[] param = { APSERVER };
					throw new ServiceException(10100002L, 5,
							param, 0, null);
				} else if (FOUR == code || SEVEN == code) {
					// サービス例外を起こす
					String[] param = { APSERVER };
					throw new ServiceException(10100002L, 3,
							param, 0, null);
				} else if (SIX == code) {
					// サービス例外を起こす
					String[] param = { APSERVER };
					throw new ServiceException(10100005L, 3,
							param, 0, null);
				} else {
					// サービス例外を起こす
					String[] param = {};
					throw new ServiceException(AutoServerAPIUtils
							.convertAMCSReturnCode(
									jniStatus.getErrorDetail(),
									10400009L), 5, param,
							0, null);
				}
			}
		} catch (SQLException e) {
			// サービス例外を起こす
			String[] param = {};
			// SQLException after the connection was obtained, for example from close, becomes the
			// registration error 10400009.
			throw new ServiceException(10400009L, 3, param,
					0, e);
		} finally {
			// The finally block closes any connection still open after an exception. A failure to
			// close is only logged, so it does not replace the exception already being thrown.
			try {
				// 例外に関係なく、コネクションが切断されていなければ切断する。
				if (conn != null) {
					// コネクション切断
					conn.close();
					conn = null;
				}
			} catch (Exception e) {
				LogWriter.exception(e);
			}
		}

		// Returns null on success; every failure is signalled by an exception.
		return null;
	}

	/**
	 * 拡張ジョブ更新
	 *
	 * @param userInfo
	 *            ユーザ情報
	 * @param value
	 *            画面情報
	 * @param jniStatus
	 *            エラー情報
	 * @return 常にnull
	 * @throws ServiceException
	 *             サービス例外
	 */
	public ExpandJobDefineDto updateExpandJob(final UserInfo userInfo,
			final ExpandJobDefineDto value, final JniStatus jniStatus)
			throws ServiceException {
		// The user id is stamped onto the job, and below onto child step and resource rows, before
		// the update call.
		super.setUserInfo(userInfo);
		// 最終更新ユーザを設定。
		value.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
		// Both audit fields are set because the job definition uses lastUpdUid and the R3 detail
		// columns use lastUpdateUid.
		value.setLastUpdateUid(getUserInfo().getUserDetail().getUserId());

		// Step rows with processModeFlag 2, the value deleteExpandJob sets for deletion, keep
		// their existing updater id. A null list is skipped.
		if(value.getJobStepDTList() != null){
			int size = value.getJobStepDTList().size();
			for(int i = 0; i < size; i++){
				if(value.getJobStepDTList().get(i).getProcessModeFlag() != 2){
					value.getJobStepDTList().get(i).setLastUpdUid(getUserInfo().getUserDetail().getUserId());
				}
			}
		}

		// Resource rows follow the same rule: a row in mode 2 keeps its previous updater id.
		if(value.getResourceDtoList() != null){
			int size = value.getResourceDtoList().size();
			for(int i = 0; i < size; i++){
				if(value.getResourceDtoList().get(i).getProcessModeFlag() != 2){
					value.getResourceDtoList().get(i).setLastUpdUid(getUserInfo().getUserDetail().getUserId());
				}
			}
		}

		// DBコネクションを起こす。
		Connection conn = null;
		try {

			// Connection failure is mapped to 10100006, the same as in registration.
			try {
				conn = mcsDataSource.getConnection();
			} catch (SQLException e) {
				// サービス例外を起こす
				String[] param = {};
				throw new ServiceException(10100006L, 3,
						param, 0, e);
			}

			// テストコネクション。
			AplHandler apl = AplMcsHelper.getApl(conn);
			// The connection test is made on the handler obtained from this connection.
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

			// 更新APIを起こす
			value.setProcessModeFlag(1);

			// The agent name is saved in the shared field, then padded to SIXTEEN with addSpace.
			// The caller's DTO keeps the padded value.
			agentName = value.getAgentName();
			value.setAgentName(StringUtils.addSpace(agentName,SIXTEEN));
			// With processModeFlag 1, the API treats this call as an update.
			int code = AutoServerAPI.updateExpandJobDefine(jniStatus, value, apl);

			// コネクション切断
			conn.close();
			// Cleared after close so the finally block does not close the connection again.
			conn = null;

			// The same mapping as registration, except that unrecognised codes fall back to
			// 10400010.
			if (0 != code) {
				if (FIVE == code) {
					// サービス例外を起こす
					String[] param = { APSERVER };
					throw new ServiceException(10100002L, 5,
							param, 0, null);
				} else if (FOUR == code || SEVEN == code) {
					// サービス例外を起こす
					String[] param = { APSERVER };
					throw new ServiceException(10100002L, 3,
							param, 0, null);
				} else if (SIX == code) {
					// サービス例外を起こす
					String[] param = { APSERVER };
					throw new ServiceException(10100005L, 3,
							param, 0, null);
				} else {
					// サービス例外を起こす
					String[] param = {};
					throw new ServiceException(AutoServerAPIUtils
							.convertAMCSReturnCode(
									jniStatus.getErrorDetail(),
									10400010L), 5, param,
							0, null);
				}
			}
		} catch (SQLException e) {
			// サービス例外を起こす
			String[] param = {};
			// SQLException after the connection was obtained becomes the update error 10400010.
			throw new ServiceException(10400010L, 3, param,
					0, e);
		} finally {
			// Closes a connection still left open after an exception; close failures are only
			// logged.
			try {
				// 例外に関係なく、コネクションが切断されていなければ切断する。
				if (conn != null) {
					// コネクション切断
					conn.close();
					conn = null;
				}
			} catch (Exception e) {
				LogWriter.exception(e);
			}
		}

		// Returns null on success, as registration does.
		return null;
	}

	/**
	 * 拡張ジョブ削除
	 *
	 * @param userInfo
	 *            ユーザ情報
	 * @param jobDto
	 *            削除対象jobDto
	 * @param jniStatus
	 *            エラー情報
	 * @return int
	 * @throws ServiceException
	 *             サービス例外
	 */
	public int deleteExpandJob(final UserInfo userInfo,
			final ExpandJobDefineDto jobDto, final JniStatus jniStatus)
			throws ServiceException {
		// Marks the job for deletion with mode 2, then pads the agent name as the update does.
		// Both changes are made to the caller's DTO.
		super.setUserInfo(userInfo);
		jobDto.setProcessModeFlag(2);
		agentName = jobDto.getAgentName();
		jobDto.setAgentName(StringUtils.addSpace(agentName,SIXTEEN));

		Connection conn = null;
		try {

			try {
				// Connection failure is mapped to 10100006, as in registration and update.
				conn = mcsDataSource.getConnection();
			} catch (SQLException e) {
				// サービス例外を起こす
				String[] param = {};
				throw new ServiceException(10100006L, 3,
						param, 0, e);
			}
	        // Gets the handler and tests the connection before the API call that carries mode 2.
	        AplHandler apl = AplMcsHelper.getApl(conn);
	        // テストコネクション
	        AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

			// 削除APIを起こす
			int code = AutoServerAPI.updateExpandJobDefine(jniStatus, jobDto, apl);

			// Closed right after the API returns so the connection is not held while the return
			// code is mapped.
			conn.close();
			conn = null;
			// The same mapping as registration, except that unrecognised codes fall back to
			// 10400011.
			if (0 != code) {
				if (FIVE == code) {
					// サービス例外を起こす
					String[] param = { APSERVER };
					throw new ServiceException(10100002L, 5,
							param, 0, null);
				} else if (FOUR == code || SEVEN == code) {
					// サービス例外を起こす
					String[] param = { APSERVER };
					throw new ServiceException(10100002L, 3,
							param, 0, null);
				} else if (SIX == code) {
					// サービス例外を起こす
					String[] param = { APSERVER };
					throw new ServiceException(10100005L, 3,
							param, 0, null);
				} else {
					// サービス例外を起こす
					String[] param = {};
					throw new ServiceException(AutoServerAPIUtils
							.convertAMCSReturnCode(
									jniStatus.getErrorDetail(),
									10400011L), 5, param,
							0, null);
				}
			}
		} catch (SQLException e) {
			// サービス例外を起こす
			String[] param = {};
			// SQLException after the connection was obtained becomes the delete error 10400011.
			throw new ServiceException(10400011L, 3, param,
					0, e);
		} finally {
			// Closes a connection still left open after an exception; close failures are only
			// logged.
			try {
				// 例外に関係なく、コネクションが切断されていなければ切断する。
				if (conn != null) {
					// コネクション切断
					conn.close();
					conn = null;
				}
			} catch (Exception e) {
				LogWriter.exception(e);
			}
		}

		// Returns 0 on success; failures are thrown as exceptions rather than returned as codes.
		return 0;
	}

	/**
	 * Builds the SQL for a SQL id. Each branch casts the key DTO to the type that id expects and
	 * copies its agent name into the shared field. An unrecognised id leaves the SQL as an empty
	 * string, which is still passed to editReplicateMasterName with whatever agentName was set
	 * last.
	 */
	@Override
	protected String toSQL(final String sqlid, final Condition cond)
			throws ServiceException {

		String sql = "";
		// The aliases (resourceFlg, sapR3Flg, osPassword) give result columns the property names
		// the DTO uses. The job is found by the :jobId and :jobType bindings.
		if (EXPAND_JOB_DETAIL.equals(sqlid)) {
			final ExpandJobDefineDto dto = (ExpandJobDefineDto) cond.getKeyDto();
			agentName = dto.getAgentName();
			StringBuffer sqlBuf = new StringBuffer();

			sqlBuf.append("SELECT ");
			sqlBuf.append("TJ.jobid , ");
			sqlBuf.append("TJ.resourceFlag AS resourceFlg, ");
			sqlBuf.append("TJ.jobnameflag , ");
			sqlBuf.append("TJ.sapr3flag AS sapR3Flg , ");
			sqlBuf.append("TJ.longjobname  ,");
			sqlBuf.append("TJ.longjobflag  ,");
			sqlBuf.append("TJ.jobtype  ,");
			sqlBuf.append("TJ.iconid  ,");
			sqlBuf.append("TJ.osuserid  ,");
			sqlBuf.append("TJ.password AS osPassword ,");
			sqlBuf.append("TJ.lastUpdDate  ,");
			sqlBuf.append("TJ.lastUpdTime  ,");
			sqlBuf.append("TJ.lastUpdUid  ");
			sqlBuf.append("FROM ");
			sqlBuf.append("tm_jobdef TJ ");
			sqlBuf.append("WHERE ");
			sqlBuf.append("TJ.jobid = :jobId AND ");
			sqlBuf.append("TJ.jobtype = :jobType");

			sql = sqlBuf.toString();
		}  else if (EXPAND_JOB_SAPR3.equals(sqlid)) {
			// monitor
			final MonitorOptionFlagDto dto = (MonitorOptionFlagDto) cond.getKeyDto();
			// The monitor query needs a MonitorOptionFlagDto key, so any other DTO type here
			// causes a ClassCastException.
			agentName = dto.getAgentName();
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append("SELECT ");
			sqlBuf.append("TM.optionflag ");
			sqlBuf.append("FROM ");
			sqlBuf.append("tm_monitor TM ");
			sqlBuf.append("WHERE ");
			sqlBuf.append("TM.agentno = :agentNo ");
			sqlBuf.append(" AND TM.monitorid = :monitorID");
			sql = sqlBuf.toString();
		} else if (EXPAND_RESOURCE.equals(sqlid)) {
			// There is no WHERE clause, so no key value filters the result.
			ExpandJobDefineDto dto = (ExpandJobDefineDto) cond.getKeyDto();
			agentName = dto.getAgentName();
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append("SELECT ");
			sqlBuf.append("TR.maxamountused , ");
			sqlBuf.append("TR.resourceid , ");
			sqlBuf.append("TR.resourcename  ");
			sqlBuf.append("FROM ");
			sqlBuf.append("tm_resmanaged TR ");
			sqlBuf.append("ORDER BY  TR.resourceid");
			sql = sqlBuf.toString();
		} else if (EXPAND_JOB_RESOURCE.equals(sqlid)) {
			// The three flags are read from the key DTO so that each condition below is added only
			// when that flag is non-null.
			ExpandJobDefineDto dto = (ExpandJobDefineDto)cond.getKeyDto();
			agentName = dto.getAgentName();
			String sapR3Flg = dto.getSapR3Flg();
			String jobNameFlg = dto.getJobNameFlag();
			String resourceFlg = dto.getResourceFlg();
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append("SELECT ");
			sqlBuf.append("TR.maxamountused , ");
			sqlBuf.append("TR.resourceid , ");
			sqlBuf.append("TR.resourcename , ");
			sqlBuf.append("TRJ.jobid , ");
			sqlBuf.append("TRJ.sequence , ");
			sqlBuf.append("TRJ.releasetype , ");
			// Every row gets the literal operateFlag 'U'.
			sqlBuf.append("'U' AS operateFlag , ");
			sqlBuf.append("TRJ.lastupdatedate AS lastUpdDate  ,");
			sqlBuf.append("TRJ.lastupdatetime AS lastUpdTime  ,");
			sqlBuf.append("TRJ.lastupdateUid AS lastUpdUid  ,");
			sqlBuf.append("TRJ.amountused  ");
			sqlBuf.append("FROM ");
			sqlBuf.append("tm_resmanaged TR ,");
			sqlBuf.append("tm_resmanagej TRJ, ");
			sqlBuf.append("tm_jobdef TJ ");
			sqlBuf.append("WHERE ");
			sqlBuf.append("TR.resourceid = TRJ.resourceid ");
			sqlBuf.append(" AND TRJ.jobid = TJ.jobid ");
			sqlBuf.append(" AND TJ.jobid = :jobId");
			sqlBuf.append(" AND TJ.jobtype = :jobType");
			// Only null leaves a flag out. An empty string still adds the condition and is bound
			// as a value.
			if(null != sapR3Flg){
				sqlBuf.append(" AND TJ.sapR3Flag = :sapR3Flg");
			}
			if(null != jobNameFlg){
				sqlBuf.append(" AND TJ.jobNameFlag = :jobNameFlag");
			}
			if(null != resourceFlg){
				sqlBuf.append(" AND TJ.resourceFlag = :resourceFlg");
			}
			sqlBuf.append(" ORDER BY  TRJ.resourceid");
			sql = sqlBuf.toString();
		} else if (EXPAND_JOB_R3DETAIL.equals(sqlid)) {
			// R3 detail is an inner join of tm_r3jobdef with tm_jobdef, filtered by :jobType and
			// :jobId. A job with no R3 row returns nothing.
			ExpandJobDefineDto dto = (ExpandJobDefineDto)cond.getKeyDto();
			agentName = dto.getAgentName();
			String sapR3Flg = dto.getSapR3Flg();
			String jobNameFlg = dto.getJobNameFlag();
			String resourceFlg = dto.getResourceFlg();
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append("SELECT ");
			// The constant 1 fills r3JobFlag for every row, since the table has no such column.
			sqlBuf.append("1 AS r3JobFlag, ");
			sqlBuf.append("TR.jobId , ");
			sqlBuf.append("TR.r3Username, ");
			sqlBuf.append("TR.r3Password, ");
			sqlBuf.append("TR.destName, ");
			sqlBuf.append("TR.clientId, ");
			sqlBuf.append("TR.language, ");
			sqlBuf.append("TR.targetServer, ");
			sqlBuf.append("TR.targetHost, ");
			sqlBuf.append("TR.times, ");
			sqlBuf.append("TR.interval, ");
			sqlBuf.append("TR.logonRetryCount, ");
			sqlBuf.append("TR.logonRetrySec, ");
			sqlBuf.append("TR.startMode, ");
			sqlBuf.append("TR.traceMode, ");
			sqlBuf.append("TR.auditLevel, ");
			// jobStep is aliased to jobStepDT to match the column list set in referExpandJob.
			sqlBuf.append("TR.jobStep AS jobStepDT, ");
			sqlBuf.append("TR.longJobName AS r3LongJobName, ");
			sqlBuf.append("TR.waitForTerm, ");
			sqlBuf.append("TR.extParm, ");
			sqlBuf.append("TR.destIn, ");
			sqlBuf.append("TR.printImm, ");
			sqlBuf.append("TR.release, ");
			sqlBuf.append("TR.copies, ");
			sqlBuf.append("TR.priArcMode, ");
			sqlBuf.append("TR.showPasswd, ");
			sqlBuf.append("TR.sapBanner, ");
			sqlBuf.append("TR.bannerPage, ");
			sqlBuf.append("TR.expiration, ");
			sqlBuf.append("TR.printRecip, ");
			sqlBuf.append("TR.linesNum, ");
			sqlBuf.append("TR.columnsNum, ");
			sqlBuf.append("TR.sapObject, ");
			sqlBuf.append("TR.object, ");
			sqlBuf.append("TR.info ,");
			sqlBuf.append("TR.lastupdatedate ,");
			sqlBuf.append("TR.lastupdateuid,");
			sqlBuf.append("TR.lastupdatetime ");
			sqlBuf.append("FROM ");
			sqlBuf.append("tm_r3jobdef TR , ");
			sqlBuf.append("tm_jobdef TJ ");
			sqlBuf.append("WHERE ");
			sqlBuf.append("TR.jobid = TJ.jobid");
			sqlBuf.append(" AND TJ.jobtype = :jobType");
			sqlBuf.append(" AND TR.jobid = :jobId");
			if(null != sapR3Flg){
				sqlBuf.append(" AND TJ.sapR3Flag = :sapR3Flg");
			}
			if(null != jobNameFlg){
				sqlBuf.append(" AND TJ.jobNameFlag = :jobNameFlag");
			}
			if(null != resourceFlg){
				sqlBuf.append(" AND TJ.resourceFlag = :resourceFlg");
			}
			sql = sqlBuf.toString();
		} else if (EXPAND_JOB_R3STEP.equals(sqlid)) {
			// The step query filters on :jobId and the non-null flags but not on jobType.
			ExpandJobDefineDto dto = (ExpandJobDefineDto)cond.getKeyDto();
			agentName = dto.getAgentName();
			String sapR3Flg = dto.getSapR3Flg();
			String jobNameFlg = dto.getJobNameFlag();
			String resourceFlg = dto.getResourceFlg();
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append("SELECT ");
			sqlBuf.append("TM.jobid , ");
			sqlBuf.append("TM.sequence , ");
			sqlBuf.append("'U' AS operateFlag , ");
			sqlBuf.append("TM.lastupdatedate AS lastUpdDate  ,");
			sqlBuf.append("TM.lastupdateUid AS lastUpdUid  ,");
			sqlBuf.append("TM.lastupdatetime AS lastUpdTime ,");
			sqlBuf.append("TM.jobstepdt ");
			sqlBuf.append("FROM ");
			sqlBuf.append("tm_r3jobstep TM, ");
			sqlBuf.append("tm_jobdef TJ ");
			sqlBuf.append("WHERE ");
			sqlBuf.append("TM.jobid = TJ.jobid");
			sqlBuf.append(" AND TM.jobId = :jobId");
			if(null != sapR3Flg){
				sqlBuf.append(" AND TJ.sapR3Flag = :sapR3Flg");
			}
			if(null != jobNameFlg){
				sqlBuf.append(" AND TJ.jobNameFlag = :jobNameFlag");
			}
			if(null != resourceFlg){
				sqlBuf.append(" AND TJ.resourceFlag = :resourceFlg");
			}
			// Rows are sorted by step sequence, so callers receive the steps in sequence order.
			sqlBuf.append(" ORDER BY TM.sequence");
			sql = sqlBuf.toString();
		} else if (EXPAND_JOB_SEARCH.equals(sqlid)) {
			// List search. Reads jobId and jobStepDT as optional filter values and the three flags
			// as optional equality conditions.
			ExpandJobDefineDto dto = (ExpandJobDefineDto) cond.getKeyDto();
			agentName = dto.getAgentName();

			// jobId
			String jobId = dto.getJobId();
			// jobstepdt
			String jobstepdt = dto.getJobStepDT();
			// SAP R3フラグ
			String sapR3Flg = dto.getSapR3Flg();
			// 長いジョブ名入力フラグ
			String jobNameFlg = dto.getJobNameFlag();
			// リソースフラグ
			String resourceFlg = dto.getResourceFlg();

			StringBuffer sqlBuf = new StringBuffer();

			// The LEFT JOINs keep jobs that have no steps or resources, with null resourceid and
			// amountused. DISTINCT collapses duplicates from the step join, because no step column
			// is selected. For example, a job with 3 steps and 2 resources gives 2 rows, not 6.
			sqlBuf.append("SELECT DISTINCT ");
			sqlBuf.append("TJ.jobid , ");
			sqlBuf.append("TJ.sapr3flag AS sapR3Flg , ");
			sqlBuf.append("TJ.resourceflag AS resourceFlg , ");
			sqlBuf.append("TJ.jobNameFlag , ");
			sqlBuf.append("TJ.longjobname , ");
			sqlBuf.append("TRJ.resourceid , ");
			sqlBuf.append("TRJ.amountused , ");
			sqlBuf.append("TJ.lastupddate , ");
			sqlBuf.append("TJ.lastupdtime  ");
			sqlBuf.append("FROM ");
			sqlBuf.append("tm_jobdef TJ ");
			sqlBuf.append("LEFT JOIN tm_r3jobstep TJS ");
			sqlBuf.append("ON  TJ.jobid = TJS.jobid ");
			sqlBuf.append("LEFT JOIN tm_resmanagej TRJ ");
			sqlBuf.append("ON  TJ.jobid = TRJ.jobid ");
			sqlBuf.append("WHERE ");
			// The WHERE clause always starts with the jobType condition, even though the key list
			// set by referExpandJobList does not include jobType.
			sqlBuf.append("TJ.jobType = :jobType ");

			SearchConditionList nodeList = new SearchConditionList(0, 1);
			if (jobId != null && !"".equals(jobId)) {
				if(SearchUtils.isNotSingleAster(jobId)){
					// The three arguments are the qualified column, the bind name and the entered
					// value. The node is added only when the value is non-empty and
					// SearchUtils.isNotSingleAster accepts it.
					String[] args = { "TJ.jobId", "jobId", jobId };
					VariableSearchNode node = new VariableSearchNode(args);
					nodeList.add(node);
				}
			}
			if (jobstepdt != null && !"".equals(jobstepdt)) {
				if(SearchUtils.isNotSingleAster(jobstepdt)){
					// Filters on TJS.jobstepdt from the left-joined step table in the same way as
					// the jobId filter.
					String[] args = { "TJS.jobstepdt", "jobStepDT", jobstepdt};
					VariableSearchNode node = new VariableSearchNode(args);
					nodeList.add(node);
				}
			}
			// replaceWildcard is given cond itself, and only when at least one filter node was
			// added. Any wildcard rewriting of the jobId and jobStepDT key values therefore
			// reaches the Condition used for binding.
			if (nodeList.size() > 0) {
				sqlBuf.append(SearchUtils.createWhere(null, nodeList));
				ArrayList<String> keyNameList = new ArrayList<String>();
				keyNameList.add("jobId");
				keyNameList.add("jobStepDT");
				SearchUtils.replaceWildcard(cond, keyNameList);
			}
			// The flag conditions are appended after any generated search clauses, each only when
			// its flag is non-null.
			if(null != sapR3Flg){
				sqlBuf.append(" AND TJ.sapR3Flag = :sapR3Flg");
			}
			if(null != jobNameFlg){
				sqlBuf.append(" AND TJ.jobNameFlag = :jobNameFlag");
			}
			if(null != resourceFlg){
				sqlBuf.append(" AND TJ.resourceFlag = :resourceFlg");
			}

			// The sort text from the Condition is appended after ORDER BY as given; a blank or
			// null value leaves the order unspecified.
			String sortStr = cond.getSortSql();
			if (sortStr != null && !"".equals(sortStr.trim())) {
				sqlBuf.append(" ORDER BY ");
				sqlBuf.append(sortStr);
			}
			sql = sqlBuf.toString();
		}

		// Every branch ends here. The agent name most recently stored in the shared field is
		// passed to editReplicateMasterName to rewrite the SQL.
		sql = super.editReplicateMasterName(sql, agentName);

		return sql;
	}

	@Override
	protected HashMap<String, Object> generateUpdParam(final String sqlId,
			final AbstractDto value, final AbstractDto key)
			throws SQLException {
		return null;
	}

	@Override
	protected String toSQL(final String sqlid, final AbstractDto value,
			final AbstractDto key) {
		return null;
	}

	/**
	 * This DataSource supplies the connections for register, update and delete. It must be set
	 * before any of them is called, or getConnection throws NullPointerException.
	 */
	@Override
	public DataSource getMcsDataSource() {
		return mcsDataSource;
	}

	@Override
	public void setMcsDataSource(final DataSource mcsDataSource) {
		this.mcsDataSource = mcsDataSource;
	}
}
