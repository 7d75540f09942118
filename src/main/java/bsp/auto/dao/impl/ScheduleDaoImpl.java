/*
 * Reads and writes schedule definitions for the screens. Each read clears and refills the
 * Condition's key list (the bound fields) and column list (the result fields), then hands a SQL ID
 * to the inherited refer; every SQL ID used has a matching branch in toSQL that builds the
 * statement text. Register, edit and delete each open a connection from the MCS data source, get
 * an AplHandler, run testconnect, set process mode 0, 1 or 2 on the DTO and call
 * AutoServerAPI.updateScheduleInfo. Non-zero return codes become ServiceException. Deletion first
 * looks for rows in tm_schduledetail and refuses with 1 if it finds any.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.SearchUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dao.ScheduleDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.BaseDayDto;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.NetworkScheduleDetailDto;
import bsp.auto.dto.ScheduleBaseDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.FixedSearchNode;
import bsp.auto.dto.search.SearchConditionList;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.VariableSearchNode;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.sql.DataSource;

/**
 * スケジュール定義管理情報を登録・参照・削除するクラス
 */
public class ScheduleDaoImpl extends AbstractDao implements ScheduleDao {

	/**
	 * Return codes of AutoServerAPI.updateScheduleInfo that the three write methods map to their
	 * own ServiceException codes. 0 is success, and any other unlisted value is handed to
	 * convertAMCSReturnCode.
	 */
	private static final int JNI_STATUS4 = 4;

	private static final int JNI_STATUS5 = 5;

	private static final int JNI_STATUS6 = 6;

	private static final int JNI_STATUS7 = 7;

	/** 祝日カレンダ定義情報SQLID */
	private static final String SQL_REFERHOL_LIST = "SQL_REFERHOL_LIST";

	/** スケジュール定義情報SQLID */
	private static final String SQL_SCHEDULENUM_INFO = "SQL_SCHEDULENUM_INFO";

	/** スケジュール定義情報SQLID */
	private static final String SQL_REFER_INFO = "SQL_REFER_INFO";
	/** スケジュール定義情報一覧SQLID */
	private static final String SQL_REFER_LIST = "SQL_REFER_LIST";

	/** スケジュール定義情報一覧SQLID */
	private static final String SQL_REFER_LIST_SEARCH = "SQL_REFER_LIST_SEARCH";

	/** 基準日提出（概要）情報SQLID */
	private static final String SQL_SPREFER_INFO = "SQL_SPREFER_INFO";
	/** 基準日提出（詳細）情報SQLID */
	private static final String SQL_MAIREFER_INFO = "SQL_MAIREFER_INFO";
	/** IS ネットワーク定義情報SQLID */
	private static final String IS_NETWORKTRELATE_LIST = "IS_NETWORKTRELATE_LIST";

	/** 確認判断フラグ用のService追い加え */
	private static final String[] SCHEDULEDEFID_SELECT = { "auto.master.schdule,SELECT,scheduleId" };

	/** ＤＢ接続 */
	private DataSource mcsDataSource;

	/** SQLID */
	private static final String SQL_COMPATWORKINGDAYDEGREE = "SQL_COMPATWORKINGDAYGREE";

	/**
	 * 画面にスケジュール一覧の件数を取得し
	 * 
	 * @param userInfo
	 *            操作ユーザ情報
	 * @param sbaseDto
	 * @return SearchResult
	 * @throws ServiceException
	 */
	@Override
	public SearchResult getScheduleNum(UserInfo userInfo,
			ScheduleBaseDto sbaseDto) throws ServiceException {
		// Records the operating user on the base DAO before the query. Each public read and write
		// here does this first.
		super.setUserInfo(userInfo);
		// 検索情報初期化

		Condition con = new Condition(1, 10, new ScheduleBaseDto(), sbaseDto);

		// The key list is emptied and the SQL has no WHERE clause, so the count covers the whole
		// of tm_schdulebase whatever sbaseDto holds.
		con.getKeyDto().getColumnNameList().clear();
		// カラムリストの初期化
		ArrayList<String> colList = con.getColumnDto().getColumnNameList();
		colList.clear();
		// The SQL aliases the count as scheduleId, so this single column name is where the number
		// lands in the result row.
		colList.add("scheduleId");
		// 一覧情報取得
		SearchResult scheduleNum = null;
		try {
			scheduleNum = super.refer(null, SQL_SCHEDULENUM_INFO, con);
		} catch (SQLException e) {
			String[] param = {};
			// SQL failures are rewrapped with code 10400013. All the public reads use this code
			// except referCompatWorkingdayFlg.
			throw new ServiceException(10400013L, 2, param,
					0, e);
		}

		// The caller gets the raw SearchResult and reads the count from the scheduleId field of
		// its first row.
		return scheduleNum;

	}

	/**
	 * スケジュール定義管理情報を取得する
	 * 
	 * @param userInfo
	 *            操作ユーザ情報
	 * @param cond
	 *            検索情報
	 * @return ScheduleBaseDto 検索結果情報
	 * @throws ServiceException
	 */
	@Override
	public ScheduleBaseDto refer(UserInfo userInfo, Condition cond)
			throws ServiceException {
		super.setUserInfo(userInfo);
		// Dto使わない
		cond.getKeyDto().getColumnNameList().clear();
		// キーリストの初期化
		ArrayList<String> keyLst = cond.getKeyDto().getColumnNameList();
		// scheduleId is the only key, matching the single :scheduleId placeholder in
		// SQL_REFER_INFO. Other fields set on the key DTO do not filter.
		keyLst.clear();
		// キーを設定処理
		keyLst.add("scheduleId");

		// カラムリストの初期化
		ArrayList<String> colLst = cond.getColumnDto().getColumnNameList();
		colLst.clear();
		// カラムを設定処理

		colLst.add("scheduleId");
		// These names correspond one to one with the select list of SQL_REFER_INFO, including the
		// aliases lastUpdDate, lastUpdTime and lastUpdUid for the lastupdate columns.
		colLst.add("sequence");
		colLst.add("comment");
		colLst.add("holidayId");
		colLst.add("pattern");
		colLst.add("basicCycle");
		colLst.add("interval");
		colLst.add("shiftPattern");
		colLst.add("exectime1");
		colLst.add("exectime2");
		colLst.add("execount");
		colLst.add("workingday");
		colLst.add("connectId");
		// 排他制御用項目追加
		colLst.add("lockFlag");
		colLst.add("lastUpdDate");
		colLst.add("lastUpdTime");
		colLst.add("lastUpdUid");

		// 一覧情報取得
		SearchResult startsts = null;
		try {
			startsts = super.refer(null, SQL_REFER_INFO, cond);
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10400013L, 2, param,
					0, e);
		}
		ScheduleBaseDto res = null;
		// A scheduleId picks out one definition, so only the first row is returned. An empty page
		// list yields null.
		if (startsts.getPageList() != null && startsts.getPageList().size() > 0) {
			res = (ScheduleBaseDto) startsts.getPageList().get(0);
		}
		return res;
	}

	/**
	 * スケジュール定義一覧を取得する
	 * 
	 * @param userInfo
	 *            操作ユーザ情報
	 * @param cond
	 *            検索情報
	 * @param canSearch
	 *            検索有無
	 * @return SearchResult 検索結果
	 * @throws ServiceException
	 */
	@Override
	public SearchResult referScheduleDefineList(UserInfo userInfo,
			Condition cond, boolean canSearch) throws ServiceException {
		super.setUserInfo(userInfo);
		// キーリストの初期化
		cond.getKeyDto().getColumnNameList().clear();
		// With canSearch true, the key list names every field that toSQL reads from the key DTO
		// for SQL_REFER_LIST_SEARCH. With canSearch false it stays empty, and the unfiltered
		// SQL_REFER_LIST is used instead.
		if (canSearch) {
			ArrayList<String> keyList = cond.getKeyDto().getColumnNameList();
			keyList.clear();
			// キーリストの初期化
			keyList.add("scheduleId");
			keyList.add("comment");
			keyList.add("pattern");
			keyList.add("basicCycle");

			keyList.add("holidayId");
			// IS ネットワーク定義関連付け
			keyList.add("associationNetworkId");

		}
		// カラムリストの初期化
		ArrayList<String> colLst = cond.getColumnDto().getColumnNameList();
		// Same columns as refer, so list rows and single lookups fill the same ScheduleBaseDto
		// fields.
		colLst.clear();
		// カラムを設定処理

		colLst.add("scheduleId");
		colLst.add("sequence");
		colLst.add("comment");
		colLst.add("holidayId");
		colLst.add("pattern");
		colLst.add("basicCycle");
		colLst.add("interval");
		colLst.add("shiftPattern");
		colLst.add("exectime1");
		colLst.add("exectime2");
		colLst.add("execount");
		colLst.add("workingday");
		colLst.add("connectId");
		// 排他制御用項目追加
		colLst.add("lockFlag");
		colLst.add("lastUpdDate");
		colLst.add("lastUpdTime");
		colLst.add("lastUpdUid");

		SearchResult defines = null;

		if (canSearch) {
			// 一覧情報取得
			try {
				// Filtered list: toSQL adds only the conditions whose search fields are filled in
				// and non-zero.
				defines = super.refer(SCHEDULEDEFID_SELECT,
						SQL_REFER_LIST_SEARCH, cond);
			} catch (SQLException e) {
				String[] param = {};
				throw new ServiceException(10400013L, 2,
						param, 0, e);
			}
		} else {
			// 一覧情報取得
			try {
				// Unfiltered list of every definition, ordered by the condition's sort SQL.
				defines = super.refer(SCHEDULEDEFID_SELECT, SQL_REFER_LIST,
						cond);
			} catch (SQLException e) {
				String[] param = {};
				throw new ServiceException(10400013L, 2,
						param, 0, e);
			}
		}

		return defines;
	}

	/**
	 * 基準日概要取得処理
	 * 
	 * @param userInfo
	 *            操作ユーザ情報
	 * @param conSearchResult
	 *            検索情報
	 * @return SearchResult 検索結果
	 * @throws ServiceException
	 */
	@Override
	public SearchResult referStandardProcessDayList(UserInfo userInfo,
			Condition conSearchResult) throws ServiceException {
		super.setUserInfo(userInfo);
		// キーリストの初期化
		conSearchResult.getKeyDto().getColumnNameList().clear();
		// キーリストの初期化
		ArrayList<String> keyList = conSearchResult.getKeyDto()
				.getColumnNameList();
		// Keyed on scheduleId only, matching the :scheduleId placeholder of SQL_SPREFER_INFO,
		// which reads td_baseday rather than tm_schdulebase.
		keyList.clear();
		// キーを設定処理
		keyList.add("scheduleId");

		// カラムリストの初期化
		ArrayList<String> colLst = conSearchResult.getColumnDto()
				.getColumnNameList();
		colLst.clear();
		// カラムを設定処理

		colLst.add("scheduleId");
		// Columns mirror the td_baseday select list: sequence, base day, subcycle and week flag
		// for each row, plus the last-update stamp.
		colLst.add("sequence");
		colLst.add("baseDay");
		colLst.add("subcycle");
		colLst.add("weekFlag");

		// 排他制御用項目追加
		colLst.add("lastUpdDate");
		colLst.add("lastUpdTime");
		colLst.add("lastUpdUid");

		// 一覧情報取得
		try {
			return super.refer(null, SQL_SPREFER_INFO, conSearchResult);
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10400013L, 2, param,
					0, e);
		}

	}

	/**
	 * スタートスケジュールまでの詳細情報参照処理
	 * 
	 * @param userInfo
	 *            操作ユーザ情報
	 * @param scheduleId
	 *            スケジュール定義ID
	 * @param agentName
	 *            Agent名
	 * @param resultFlag
	 *            取得種別フラグ
	 * @return SearchResult 基準日詳細情報
	 * @throws ServiceException
	 */
	@Override
	public SearchResult referScheduleInfo(UserInfo userInfo, String scheduleId,
			String agentName, int resultFlag) throws ServiceException {
		super.setUserInfo(userInfo);
		Condition condition = null;
		// resultFlag 1 reads the schedule header from tm_schdulebase through SQL_MAIREFER_INFO.
		// Any other value reads the base-day rows of td_baseday through SQL_SPREFER_INFO. Both
		// branches build a fresh Condition whose key DTO carries scheduleId and agentName.
		if (resultFlag == 1) {
			// 基準日提出（概要）
			ScheduleBaseDto dto = new ScheduleBaseDto();
			dto.setScheduleId(scheduleId);
			// agentName is not a bound key. toSQL reads it from the key DTO and passes it to
			// editReplicateMasterName together with the SQL text.
			dto.setAgentName(agentName);
			// 条件を変数に格納
			condition = new Condition(1, 10, new ScheduleBaseDto(), dto);
			// フィールド
			ArrayList<String> keyList = condition.getKeyDto()
					.getColumnNameList();
			keyList.clear();
			// キーを設定処理
			keyList.add("scheduleId");
			// カラムリストの初期化
			ArrayList<String> colLst = condition.getColumnDto()
					.getColumnNameList();
			colLst.clear();
			// カラムを設定処理

			colLst.add("scheduleId");
			colLst.add("sequence");
			colLst.add("comment");
			colLst.add("holidayId");
			colLst.add("pattern");
			colLst.add("basicCycle");
			colLst.add("interval");
			colLst.add("shiftPattern");
			colLst.add("exectime1");
			colLst.add("exectime2");
			colLst.add("execount");
			colLst.add("workingday");
			colLst.add("connectId");
			// 排他制御用項目追加
			colLst.add("lockFlag");
			colLst.add("lastUpdDate");
			colLst.add("lastUpdTime");
			colLst.add("lastUpdUid");
		} else {
			// 基準日提出（詳細）
			BaseDayDto dto = new BaseDayDto();
			dto.setScheduleId(scheduleId);
			dto.setAgentName(agentName);
			// 条件を変数に格納
			condition = new Condition(1, 16, new BaseDayDto(), dto);
			// フィールド
			ArrayList<String> keyList = condition.getKeyDto()
					.getColumnNameList();
			keyList.clear();
			// キーを設定処理
			keyList.add("scheduleId");

			// カラムリストの初期化
			ArrayList<String> colLst = condition.getColumnDto()
					.getColumnNameList();
			colLst.clear();
			// カラムを設定処理

			colLst.add("scheduleId");
			colLst.add("sequence");
			colLst.add("baseDay");
			colLst.add("subcycle");
			colLst.add("weekFlag");

			// 排他制御用項目追加
			colLst.add("lastUpdDate");
			colLst.add("lastUpdTime");
			colLst.add("lastUpdUid");

		}
		SearchResult sres = null;
		// Tests the same flag as above, so the DTO type inside the condition always matches the
		// query chosen.
		if (resultFlag == 1) {
			try {
				sres = super.refer(SCHEDULEDEFID_SELECT, SQL_MAIREFER_INFO,
						condition);
			} catch (SQLException e) {
				String[] param = {};
				throw new ServiceException(10400013L, 2,
						param, 0, e);
			}
		} else {
			// 基準日詳細情報処理
			try {
				sres = super.refer(null, SQL_SPREFER_INFO, condition);
			} catch (SQLException e) {
				String[] param = {};
				throw new ServiceException(10400013L, 2,
						param, 0, e);
			}
		}
		return sres;
	}

	/**
	 * スケジュール定義を削除
	 * 
	 * @param userInfo
	 *            操作ユーザ情報
	 * @param dto
	 *            定義IDなど
	 * @param jniStatus
	 *            JNIステータス
	 * @return 削除結果
	 * @throws ServiceException
	 */
	@Override
	public int deleteScheduleDefine(UserInfo userInfo, ScheduleBaseDto dto,
			JniStatus jniStatus) throws ServiceException {
		// Returns 1 and leaves the definition untouched when any tm_schduledetail row refers to
		// this scheduleId. No exception is thrown in that case, so callers must treat 1 as a
		// refusal.
		super.setUserInfo(userInfo);
		// チェック情報列に関連付けられたネットワークがある場合
		if (isNetworkIdrelated(dto.getScheduleId(), dto.getAgentName())) {
			// エラーとし。
			return 1;
		}
		// 削除する場合
		dto.setProcessModeFlag(2);
		// Mode 2 tells updateScheduleInfo to delete. registScheduleInfo and
		// updateScheduleDefineInfo call the same API with modes 0 and 1.
		Connection conn = null;
		// ＯＲＡ
		try {
			try {
				// A failure to get a connection is reported as 10100006, not as this method's own
				// failure code.
				conn = getMcsDataSource().getConnection();
			} catch (SQLException e) {
				// Oracle接続失敗
				String[] param = {};
				throw new ServiceException(10100006L, 3,
						param, 0, e);
			}
			AplHandler apl = AplMcsHelper.getApl(conn);
			// The handler is checked before the schedule API is called. The same jniStatus later
			// supplies the error detail for unmapped codes.
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

			// スケジュール定義を削除する
			int ret = AutoServerAPI.updateScheduleInfo(jniStatus, dto, apl);
			// Closed and set to null straight after the API call, so the finally block closes the
			// connection only when an exception skipped this point.
			conn.close();
			conn = null;
			// Code 5 and codes 4/7 both give 10100002, with a different second argument. Code 6
			// gives 10100005. Any other code is converted from jniStatus's error detail, with
			// 10400011 as the second argument.
			if (ret != 0) {
				// Oracleエラーの場合
				String[] param = {};
				if (ret == JNI_STATUS5) {
					/**
					 * 排他エラー 削除処理は排他機能を追加しないので
					 * 指定されたデータベースのデータが存在しないエラー
					 */
					throw new ServiceException(
							10100002L, 5, param, 0, null);
				} else if ((ret == JNI_STATUS4 || ret == JNI_STATUS7)) {
					// 接続認証エラー
					throw new ServiceException(
							10100002L, 3, param, 0, null);
				} else if (ret == JNI_STATUS6) {
					// データベースエラー
					throw new ServiceException(
							10100005L, 5, param, 0, null);
				} else {
					// その他エラー
					throw new ServiceException(
							AutoServerAPIUtils.convertAMCSReturnCode(
									jniStatus.getErrorDetail(),
									10400011L), 5, param, 0,
							null);
				}
			}
		} catch (SQLException e) {
			// 削除失敗
			String[] param = {};
			// Any SQLException raised in the try block, including from conn.close, is rewrapped as
			// 10400011.
			throw new ServiceException(10400011L, 2, param,
					0, e);
		} finally {
			// リソースを解放する。

			try {
				// Close failures here are logged, not thrown, so they cannot replace the exception
				// that is already propagating.
				if (conn != null) {
					conn.close();
					conn = null;
				}
			} catch (Exception e) {
				LogWriter.exception(e);
			}
		}

		// Reached only when updateScheduleInfo returned 0.
		return 0;
	}

	/**
	 * IS ネットワーク定義テーブル参照処理
	 * 
	 * @param schdId
	 *            スケジュール定義ID
	 * @param agentName
	 *            Agent名
	 * @return 関連付け有無
	 * @throws ServiceException
	 */
	private boolean isNetworkIdrelated(String schdId, String agentName)
			throws ServiceException {
		// ネットワークスケジュール詳細DTOを作成する
		NetworkScheduleDetailDto keyDto = new NetworkScheduleDetailDto();
		// The key name below uses the same spelling, schduleID, as the placeholder in
		// IS_NETWORKTRELATE_LIST.
		keyDto.setSchduleID(schdId);
		// Agent名
		keyDto.setAgentName(agentName);
		// カラム用DTO
		NetworkScheduleDetailDto colDto = new NetworkScheduleDetailDto();
		// 検索条件にDTOをセット
		Condition cond = new Condition(1, 0, colDto,
				keyDto);
		// キーリストの初期化
		ArrayList<String> keyList = cond.getKeyDto().getColumnNameList();
		keyList.clear();
		// キーリストの初期化
		keyList.add("schduleID");
		keyList.add("sequence");
		// カラムリストの初期化
		ArrayList<String> colList = cond.getColumnDto().getColumnNameList();
		colList.clear();
		// カラムを設定処理
		colList.add("schduleID");
		// 一覧の取得
		SearchResult sres;
		try {
			sres = super.refer(null, IS_NETWORKTRELATE_LIST, cond);
		} catch (SQLException e) {
			// Uses 10400011, the same code as a failed deletion; deleteScheduleDefine is this
			// method's only caller in this class. The error carries the "watch" message resource
			// as its parameter.
			String[] params = { FacesUtils.getMessageResource("watch") };
			throw new ServiceException(10400011L, 2, params,
					0, e);
		}
		// 取得結果が一件でも存在すれば true を返す
		boolean ret = false;
		// One matching detail row is enough. The contents of the SELECT * rows are not inspected.
		if (sres.getPageList() != null && sres.getPageList().size() > 0) {
			ret = true;
		}
		return ret;
	}

	/**
	 * スケジュール定義を登録
	 * 
	 * @param userInfo
	 *            操作ユーザ情報
	 * @param dto
	 *            スケジュール定義情報
	 * @param status
	 *            JNIステータス
	 * @return 登録結果
	 * @throws ServiceException
	 */
	@Override
	public ScheduleBaseDto registScheduleInfo(UserInfo userInfo,
			ScheduleBaseDto dto, JniStatus status) throws ServiceException {
		super.setUserInfo(userInfo);

		Connection conn = null;
		// ＯＲＡ
		try {
			try {
				conn = getMcsDataSource().getConnection();
			} catch (SQLException e) {
				// Oracle接続失敗
				String[] param = {};
				throw new ServiceException(10100006L, 3,
						param, 0, e);
			}
			AplHandler apl = AplMcsHelper.getApl(conn);
			AutoServerAPIUtils.testconnect(apl, status, conn);

			// 登録の場合
			dto.setProcessModeFlag(0);
			// Oracle登録状況により設定
			int ret = AutoServerAPI.updateScheduleInfo(status, dto, apl);
			// Closed and nulled right after the call, as in deleteScheduleDefine, so the finally
			// block only cleans up after an exception.
			conn.close();
			conn = null;
			// Same return-code mapping as deletion, except that unmapped codes use 10400009 as the
			// second argument and an SQLException becomes 10100002.
			if (ret != 0) {
				// Oracleエラーの場合
				String[] param = {};

				if (ret == JNI_STATUS5) {
					// 排他エラー
					/**
					 * 指定されたスケジュールはすでに定義されています。
					 */
					throw new ServiceException(
							10100002L, 5, param, 0, null);
				} else if ((ret == JNI_STATUS4 || ret == JNI_STATUS7)) {
					// 接続認証エラー
					throw new ServiceException(
							10100002L, 3, param, 0, null);
				} else if (ret == JNI_STATUS6) {
					// DBエラー
					throw new ServiceException(
							10100005L, 5, param, 0, null);
				} else {
					// その他エラー
					throw new ServiceException(
							AutoServerAPIUtils.convertAMCSReturnCode(
									status.getErrorDetail(),
									10400009L), 5, param, 0,
							null);
				}
			}
		} catch (SQLException e) {
			// 登録失敗
			String[] param = {};
			throw new ServiceException(10100002L, 2, param,
					0, e);
		} finally {
			// リソースを解放する。

			try {
				if (conn != null) {
					conn.close();
					conn = null;
				}
			} catch (Exception e) {
				LogWriter.exception(e);
			}
		}
		// Success always returns null, so callers learn of failure only through ServiceException.
		return null;

	}

	/**
	 * スケジュール定義情報の更新処理を行う。
	 * 
	 * @param userInfo
	 *            ユーザ管理
	 * @param value
	 *            更新データ
	 * @param cond
	 *            キー情報
	 * @param status
	 *            JNIエラー
	 * @return 登録成功
	 * @throws ServiceException
	 */
	@Override
	public ScheduleBaseDto updateScheduleDefineInfo(UserInfo userInfo,
			ScheduleBaseDto value, ScheduleBaseDto cond, JniStatus status)
			throws ServiceException {
		super.setUserInfo(userInfo);
		// ＯＲＡ
		Connection conn = null;
		try {
			try {
				conn = getMcsDataSource().getConnection();
			} catch (SQLException e) {
				// Oracle接続失敗
				String[] param = {};
				throw new ServiceException(10100006L, 3,
						param, 0, e);
			}
			AplHandler apl = AplMcsHelper.getApl(conn);
			// Only value is sent to the API, with mode 1 (edit). The cond parameter is not read
			// anywhere in this method.
			AutoServerAPIUtils.testconnect(apl, status, conn);

			// 編集の場合
			value.setProcessModeFlag(1);
			// Oracle登録状況により設定
			int ret = AutoServerAPI.updateScheduleInfo(status, value, apl);
			conn.close();
			conn = null;
			// Mapping as in registScheduleInfo, but with 10400010 for unmapped codes and for
			// SQLExceptions.
			if (ret != 0) {
				// Oracleエラーの場合
				String[] param = {};

				if (ret == JNI_STATUS5) {
					// 排他エラー
					/**
					 * 指定されたスケジュールはすでに定義されています。
					 */
					throw new ServiceException(
							10100002L, 5, param, 0, null);
				} else if ((ret == JNI_STATUS4 || ret == JNI_STATUS7)) {
					// 接続認証エラー
					throw new ServiceException(
							10100002L, 3, param, 0, null);
				} else if (ret == JNI_STATUS6) {
					// DBエラー
					throw new ServiceException(
							10100005L, 5, param, 0, null);
				} else {
					// その他エラー
					throw new ServiceException(
							AutoServerAPIUtils.convertAMCSReturnCode(
									status.getErrorDetail(),
									10400010L), 5, param, 0,
							null);
				}
			}
		} catch (SQLException e) {
			// 登録失敗
			String[] param = {};
			throw new ServiceException(10400010L, 2, param,
					0, e);
		} finally {
			// リソースを解放する。
			try {
				if (conn != null) {
					conn.close();
					conn = null;
				}
			} catch (Exception e) {
				LogWriter.exception(e);
			}
		}
		// Returns null on success, like registScheduleInfo.
		return null;
	}

	/**
	 * 祝日カレンダ定義情報
	 */
	@Override
	public SearchResult getHolidayList(UserInfo userInfo,
			HolidayInfoDto cond)  throws ServiceException {
		super.setUserInfo(userInfo);		
		// 検索情報
		Condition con = new Condition(1, 0, new HolidayInfoDto(), cond);
        ArrayList<String> keyLst = con.getKeyDto()
                .getColumnNameList();
        // holidayId is the only key and is bound to :holidayId in SQL_REFERHOL_LIST. The SQL
        // selects every column, and the list below names those this lookup reads.
        keyLst.clear();
        //キーを設定処理
        keyLst.add("holidayId");  
        //カラムリストの初期化
		ArrayList<String> conCols = con.getColumnDto().getColumnNameList();
		conCols.clear();
		conCols.add("holidayId"); // 祝日カレンダID
		conCols.add("comment"); // コメント
		conCols.add("weekHoliday"); // 毎週の休日情報
		conCols.add("overLap"); // 重複祝日情報
		conCols.add("afterMonth"); // 以降の年月日情報
		conCols.add("beforeMonth"); // 以前の年月日情報
		// 排他制御用項目追加
		conCols.add("connectId");//接続先ID
		conCols.add("lastUpdateDate");//最終更新年月日
		conCols.add("lastUpdateTime");//最終更新時刻
		conCols.add("lastUpdateUid");//最終更新ユーザID
		conCols.add("lockFlag");//排他制御フラグ(0:有効,1:無効)
		conCols.add("month01");//１月祝日情報
		conCols.add("month02");//2月祝日情報
		conCols.add("month03");//3月祝日情報
		conCols.add("month04");//4月祝日情報
		conCols.add("month05");//5月祝日情報
		conCols.add("month06");//6月祝日情報
		conCols.add("month07");//7月祝日情報
		conCols.add("month08");//8月祝日情報
		conCols.add("month09");//9月祝日情報
		conCols.add("month10");//10月祝日情報
		conCols.add("month11");//11月祝日情報
		conCols.add("month12");//12月祝日情報
		conCols.add("sequence"); // 登録シーケンス
		conCols.add("startMonth"); // 集計開始年月日情報
		
		//一覧情報取得
		try {
			return super.refer(null, SQL_REFERHOL_LIST, con);
		} catch (SQLException e) {
			String[] para = {};
			// Unlike the other reads, the second argument here is 1 rather than 2.
			throw new ServiceException(10400013L,
					1, para, 0, e);
		}

	}

	/**
	 * SQL文生成メソッド（デフォルト）。<BR>
	 * ＳＱＬ文 生成処理。 SQLIDからSQL構文に置き換えるエリア
	 * 
	 * @param sqlid
	 *            取得SQL文の識別子
	 * @param cond
	 *            検索条件（動的SQLのパラメタとしてパラメータのバインドで使用）
	 * @return 取得されたSQL<BR>
	 * @throws ServiceException
	 */
	@Override
	protected String toSQL(String sqlid, Condition cond)
			throws ServiceException {
		// out stays empty when sqlid matches no branch. Even then it still passes through
		// editReplicateMasterName at the end.
		String out = "";
		// 一件情報取得のSQL作成
		String sortStr = cond.getSortSql();
		// Stands apart from the else-if chain that follows. Because all the IDs are distinct
		// strings, at most one branch sets out.
		if (SQL_SCHEDULENUM_INFO.equals(sqlid)) {
			StringBuffer sqlselect = new StringBuffer();
			// FROM 選定列
			sqlselect.append("select ");
			sqlselect.append("count(tm.schduleId) as scheduleId ");
			sqlselect.append(" from ");
			sqlselect.append(" tm_schdulebase tm ");
			out = sqlselect.toString();
		}
		// 一件情報取得のSQL作成
		if (SQL_REFER_INFO.equals(sqlid)) {
			StringBuffer sqlselect = new StringBuffer();
			// FROM 選定列
			sqlselect.append("select ");
			sqlselect.append("tm.schduleId as scheduleId,tm.sequence,");
			sqlselect.append("tm.comment,tm.holidayId,");
			sqlselect.append("tm.pattern,tm.basicCycle,");
			sqlselect.append("tm.interval,tm.shiftPattern,");
			sqlselect.append("tm.exectime1,tm.exectime2,");
			sqlselect.append("tm.execount,tm.workingday,");
			sqlselect.append("tm.connectId,tm.lockFlag,");
			sqlselect.append(" tm.lastupdatedate as lastUpdDate,tm.lastupdatetime as lastUpdTime,");
			sqlselect.append("tm.lastupdateuid as lastUpdUid ");
			// FROM 句
			sqlselect.append(" from ");
			sqlselect.append(" tm_schdulebase tm ");
			// WHERE 句
			sqlselect.append(" where ");
			// :scheduleId is filled from the scheduleId key that refer puts in the key list.
			sqlselect.append(" tm.schduleId = :scheduleId ");
			out = sqlselect.toString();
		} else if (SQL_REFER_LIST.equals(sqlid)) {
			// 一覧取得のSQL作成
			StringBuffer sqlselect2 = new StringBuffer();

			// FROM 選定列

			sqlselect2.append("select ");
			sqlselect2.append("tm.schduleId as scheduleId,tm.sequence,");
			sqlselect2.append("tm.comment,tm.holidayId,");
			sqlselect2.append("tm.pattern,tm.basicCycle,");
			sqlselect2.append("tm.interval,tm.shiftPattern,");
			sqlselect2.append("tm.exectime1,tm.exectime2,");
			sqlselect2.append("tm.execount,tm.workingday,");
			sqlselect2.append("tm.connectId,tm.lockFlag,");
			sqlselect2.append(" tm.lastupdatedate as lastUpdDate,tm.lastupdatetime as lastUpdTime,");
			sqlselect2.append("tm.lastupdateuid as lastUpdUid ");
			// FROM 句
			sqlselect2.append(" from ");
			sqlselect2.append(" tm_schdulebase tm");
			// ORDER BY 句
			sqlselect2.append(" ORDER BY ");
			// The sort text from cond.getSortSql() is appended as it is.
			sqlselect2.append(sortStr);
			out = sqlselect2.toString();
		} else if (SQL_REFER_LIST_SEARCH.equals(sqlid)) {
			// 一覧取得のSQL作成(検索用)
			ScheduleBaseDto dto = (ScheduleBaseDto) cond.getKeyDto();
			// スケジュール定義ID
			String scheduleId = dto.getScheduleId();
			// コメント
			String comment = dto.getComment();
			// パターン
			int pattern = dto.getPattern();
			// 基本サイクル
			int basiccycle = dto.getBasicCycle();
			// 祝日カレンダID
			String holidayId = dto.getHolidayId();
			// IS ネットワーク定義関連付け
			String associationNetworkId = dto.getAssociationNetworkId();
			// 一覧取得のSQL作成
			StringBuffer sqlselect2 = new StringBuffer();
			// FROM 選定列
			sqlselect2.append("select ");
			// distinct merges the repeated schedule rows that the join with tm_schduledetail
			// yields when several detail rows share one schedule.
			sqlselect2.append("distinct ");
			sqlselect2.append("tm.schduleId as scheduleId,tm.sequence,");
			sqlselect2.append("tm.comment,tm.holidayId,");
			sqlselect2.append("tm.pattern,tm.basicCycle,");
			sqlselect2.append("tm.interval,tm.shiftPattern,");
			sqlselect2.append("tm.exectime1,tm.exectime2,");
			sqlselect2.append("tm.execount,tm.workingday,");
			sqlselect2.append("tm.connectId,tm.lockFlag,");
			sqlselect2.append(" tm.lastupdatedate as lastUpdDate,tm.lastupdatetime as lastUpdTime,");
			sqlselect2.append("tm.lastupdateuid as lastUpdUid ");
			// FROM 句
			sqlselect2.append(" from ");

			sqlselect2.append(" tm_schdulebase tm ");
			// IS ネットワーク定義関連付け
			if (!"".equals(associationNetworkId)
					&& associationNetworkId != null
					&& SearchUtils.isNotSingleAster(associationNetworkId)) {
				// The detail table is joined only when a network filter is given. The same
				// three-part test guards the join condition and the td.networkId filter below, so
				// all three always appear together.
				sqlselect2.append(" , tm_schduledetail td ");
			}
			// WHERE 句
			sqlselect2.append(" where");
			// Conditions are collected as nodes, and SearchUtils.createWhere renders them only
			// when at least one exists.
			SearchConditionList lst = new SearchConditionList(0, 0);
			// IS ネットワーク定義関連付け
			if (!"".equals(associationNetworkId)
					&& associationNetworkId != null
					&& SearchUtils.isNotSingleAster(associationNetworkId)) {
				FixedSearchNode fixNode = new FixedSearchNode(
						"tm.schduleId = td.schduleId");
				lst.add(fixNode);
			}
			// スケジュール定義IDを追加
			if (!"".equals(scheduleId) && scheduleId != null
					&& SearchUtils.isNotSingleAster(scheduleId)) {
				// params holds the column, the bind name and the entered value in that order. The
				// comment, holidayId and networkId filters use the same shape.
				String[] params = { "tm.schduleId", "scheduleId", scheduleId };
				// 半角英数字ワイルドカード可
				VariableSearchNode varNode = new VariableSearchNode(params, true);
				lst.add(varNode);
			}
			if (!"".equals(comment) && comment != null
					&& SearchUtils.isNotSingleAster(comment)) {
				// The comment text passes through StringUtils.addYenSign before it becomes the
				// search value. The other fields are used as entered.
				comment = StringUtils.addYenSign(comment);
				// コメントを追加
				String[] params = { "tm.comment", "comment", comment };
				// 半角英数字ワイルドカード可
				VariableSearchNode varNode = new VariableSearchNode(params, true);
				lst.add(varNode);
			}
			// A pattern or basic cycle of 0 means no filter. Other values bind through :pattern
			// and :basicCycle, which the search key list in referScheduleDefineList names.
			if (pattern != 0) {
				FixedSearchNode fixNode = new FixedSearchNode(
						" tm.pattern = :pattern ");
				lst.add(fixNode);
			}
			if (basiccycle != 0) {
				FixedSearchNode fixNode = new FixedSearchNode(
						" tm.basicCycle = :basicCycle ");
				lst.add(fixNode);
			}
			if (!"".equals(holidayId) && holidayId != null
					&& SearchUtils.isNotSingleAster(holidayId)) {
				// 祝日カレンダIDを追加
				String[] params = { "tm.holidayId", "holidayId", holidayId };
				// 半角英数字ワイルドカード可
				VariableSearchNode varNode = new VariableSearchNode(params, true);
				lst.add(varNode);
			}
			// IS ネットワーク定義関連付け
			if (!"".equals(associationNetworkId)
					&& associationNetworkId != null
					&& SearchUtils.isNotSingleAster(associationNetworkId)) {
				// ネットワーク
				String[] params = { "td.networkId", "associationNetworkId",
						associationNetworkId };
				// 半角英数字ワイルドカード可
				VariableSearchNode varNode = new VariableSearchNode(params, true);
				lst.add(varNode);
			}
			if (lst.size() > 0) {
				sqlselect2.append(SearchUtils.createWhere(null, lst));
			}
			// Trimmed so that a bare trailing where sits in the last five characters. With no
			// filters the text ends "tm_schdulebase tm  where"; cutting five characters leaves
			// "tm_schdulebase tm  ", and " ORDER BY " plus the sort text is then appended.
			out = sqlselect2.toString().trim();
			// 条件が無い場合は末尾の where を取り除く
			if (out.substring(out.length() - 5, out.length()).equals("where")) {
				out = out.substring(0, out.length() - 5);
			}
			// ORDER BY 句
			out += " ORDER BY " + sortStr;
		}
		// 一件情報取得のSQL作成（詳細）
		else if (SQL_MAIREFER_INFO.equals(sqlid)) {
			StringBuffer sqlselect = new StringBuffer();

			// FROM 選定列

			sqlselect.append("select ");
			sqlselect.append("tm.schduleId as scheduleId,tm.sequence,");
			sqlselect.append("tm.comment,tm.holidayId,");
			sqlselect.append("tm.pattern,tm.basicCycle,");
			sqlselect.append("tm.interval,tm.shiftPattern,");
			sqlselect.append("tm.exectime1,tm.exectime2,");
			sqlselect.append("tm.execount,tm.workingday,");
			sqlselect.append("tm.connectId,tm.lockFlag,");
			sqlselect.append(" tm.lastupdatedate as lastUpdDate,tm.lastupdatetime as lastUpdTime,");
			sqlselect.append("tm.lastupdateuid as lastUpdUid ");
			// FROM 句
			sqlselect.append(" from ");
			sqlselect.append(" tm_schdulebase tm");
			// WHERE 句
			sqlselect.append(" where ");
			// Same select list and key as SQL_REFER_INFO. referScheduleInfo uses this ID when
			// resultFlag is 1.
			sqlselect.append(" tm.schduleId = :scheduleId ");
			out = sqlselect.toString();
		} else if (SQL_SPREFER_INFO.equals(sqlid)) {
			// 一件情報取得のSQL作成（概要）
			StringBuffer sqlselect9 = new StringBuffer();
			// FROM 選定列

			sqlselect9.append("select ");
			// td_baseday's key column is written scheduleId here, while the tm_schdulebase and
			// tm_schduledetail queries use schduleId.
			sqlselect9.append("td.scheduleId,");
			sqlselect9.append("td.sequence,");
			sqlselect9.append("td.baseDay,");
			sqlselect9.append("td.subcycle,");
			sqlselect9.append("td.weekFlag,");
			sqlselect9.append(" td.lastupdatedate as lastUpdDate,td.lastupdatetime as lastUpdTime,");
			sqlselect9.append(" td.lastupdateuid as lastUpdUid ");
			// FROM 句
			sqlselect9.append(" from ");
			sqlselect9.append("td_baseday td");
			// WHERE 句
			sqlselect9.append(" where ");
			sqlselect9.append(" td.scheduleId = :scheduleId ");
			out = sqlselect9.toString();
		} else if (IS_NETWORKTRELATE_LIST.equals(sqlid)) {
			// IS ネットワーク定義関連付けを取得
			StringBuffer sql = new StringBuffer();
			// FROM 選定列
			sql.append("SELECT * ");
			// FROM 句
			sql.append(" from ");
			sql.append(" tm_schduledetail tm ");
			// WHERE 句
			sql.append(" where ");
			// Binds the schduleID key set by isNetworkIdrelated.
			sql.append(" tm.schduleid = :schduleID ");
			out = sql.toString();
		}
		else if (SQL_REFERHOL_LIST.equals(sqlid))
		{
			StringBuffer sqlselect10 = new StringBuffer();
			// FROM 選定列

			sqlselect10.append("SELECT * ");
			// FROM 句
			sqlselect10.append(" from ");
			sqlselect10.append(" tm_holidayinfo");
			// WHERE 句
			sqlselect10.append(" where ");
			sqlselect10.append(" tm_holidayinfo.holidayid = :holidayId");
			out = sqlselect10.toString();

		} else if (SQL_COMPATWORKINGDAYDEGREE.equals(sqlid)) {
			// モニタのオプションフラグ取得のSQL作成
			StringBuffer sqlselect55 = new StringBuffer();
			// FROM 選定列

			sqlselect55.append("SELECT ");
			sqlselect55.append("TM.optionflag ");

			sqlselect55.append("FROM ");
			sqlselect55.append("tm_monitor TM ");

			// WHERE 句
			sqlselect55.append("WHERE ");
			// Returns the optionflag of the tm_monitor row for one monitor ID.
			// referCompatWorkingdayFlg keeps only the first row.
			sqlselect55.append(" TM.monitorid = :monitorID");
			out = sqlselect55.toString();

		}

		// Every SQL, matched or empty, passes through editReplicateMasterName with the agent name
		// from the key DTO. This means any Condition given to refer needs a non-null key DTO.
		String agentName = cond.getKeyDto().getAgentName();
		out = editReplicateMasterName(out, agentName);
		return out;
	}

	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlId,
			AbstractDto value, AbstractDto key) throws SQLException {
		// Returns null. Registration, editing and deletion in this class all go through
		// AutoServerAPI.updateScheduleInfo and never build update parameters here.
		return null;
	}

	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {

		// Returns null. No write path in this class builds update SQL text.
		return null;
	}

	/**
	 * Mcs接続プール取得
	 * 
	 * @return Mcs接続プール
	 */
	@Override
	public DataSource getMcsDataSource() {
		// Injected through setMcsDataSource. Each write method takes a new connection from it on
		// every call and closes it before returning.
		return mcsDataSource;
	}

	/**
	 * Mcs接続プール設定
	 * 
	 * @param mcsDataSource
	 *            Mcs接続プール
	 */
	@Override
	public void setMcsDataSource(DataSource mcsDataSource) {
		this.mcsDataSource = mcsDataSource;

	}

	/**
	 * モニタのオプションフラグ参照処理
	 * 
	 * @param userInfo
	 *            ログインユーザ情報
	 * @param sqlId
	 *            SQLID（未使用）
	 * @param cond
	 *            Conditionクラス
	 * @return MonitorOptionFlagDto MonitorOptionFlagDto情報
	 * @throws ServiceException
	 */
	@Override
	public MonitorOptionFlagDto referCompatWorkingdayFlg(UserInfo userInfo,
			String sqlId, Condition cond) throws ServiceException {
		// sqlId is ignored and the query is always SQL_COMPATWORKINGDAYDEGREE. The caller's cond
		// must carry key and column DTOs, and its key list is reset to agentNo and monitorID.
		super.setUserInfo(userInfo);
		MonitorOptionFlagDto smDto = null;
		// キーリストの初期化・生成
		ArrayList<String> keyList = cond.getKeyDto().getColumnNameList();
		keyList.clear();
		// キーを設定処理
		keyList.add("agentNo");
		keyList.add("monitorID");

		// カラムリストの初期化
		ArrayList<String> columnNameList = cond.getColumnDto().getColumnNameList();
		columnNameList.clear();
		// カラムを設定処理
		columnNameList.add("optionFlag");

		SearchResult sr = null;

		try {
			sr = super.refer(null, SQL_COMPATWORKINGDAYDEGREE, cond);
		} catch (SQLException e) {
			String[] param = {};
			// Both SQLException and ServiceException from the query are rewrapped as 10100004, so
			// callers see a single code for any failure here.
			throw new ServiceException(10100004L, 2,
					param, 0, e);
		} catch (ServiceException e) {
			String[] param = {};
			throw new ServiceException(10100004L, 2,
					param, 0, e);
		}

		// Returns the first row's DTO, or null when no monitor row matched.
		if (sr.getPageList() != null && sr.getPageList().size() > 0) {
			smDto = (MonitorOptionFlagDto) sr.getPageList().get(0);
		}
		return smDto;

	}
}
