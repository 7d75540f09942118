/*
 * Reads and maintains work definitions in WORK_INFO and the events and actions linked to each work
 * through REL_EVENT_INFO and REL_ACTION_INFO, and lists agent names and paths from TM_EVENTAGENT
 * and TC_AGENT. toSQL turns each string statement ID into SQL text with named parameters.
 * Register, update and delete open an event server session, announce the change, run the
 * statements, report the outcome through an isFail flag in a closing call, and always disconnect.
 * Their statements share one parameter map: workParam fills the work values, then eventParam or
 * actionParam overwrite the generic keys for each event or action.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.SearchUtils;
import bsp.auto.dao.WorkDefDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.EventServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.ActionInfoDto;
import bsp.auto.dto.EventInfoDto;
import bsp.auto.dto.WorkDefDto;
import bsp.auto.dto.WorkJNIDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchConditionList;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.VariableSearchNode;
import bsp.auto.service.base.ServiceException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.faces.model.SelectItem;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.simple.ParameterizedRowMapper;

/**
 * ワーク定義(work_info)とそのイベント定義(event_info)・アクション定義(action_info)の
 * データベースアクセスクラス。変更はイベントサーバ(EventServerAPI)へも通知する。
 */
public class WorkDefDaoImpl extends AbstractDao implements WorkDefDao {

	/** データ取得SQL(ワーク一覧) */
	private static final String SQL_REFER_LIST = "SQL_REFER_LIST";
	/** データ取得SQL(存在チェック) */
	private static final String SQL_REFER_CHECK = "SQL_REFER_CHECK";
	/** データ取得SQL(イベント定義) */
	private static final String SQL_REFER_EVENT = "SQL_REFER_EVENT";
	/** データ取得SQL(アクション定義) */
	private static final String SQL_REFER_ACTION = "SQL_REFER_ACTION";
	/** データ登録SQL(WORK_INFO) */
	private static final String SQL_INSERT_WORK_INFO = "SQL_INSERT_WORK_INFO";
	/** データ更新SQL(WORK_INFO) */
	private static final String SQL_UPDATE_WORK_INFO = "SQL_UPDATE_WORK_INFO";
	/** データ削除SQL(WORK_INFO) */
	private static final String SQL_DELETE_WORK_INFO = "SQL_DELETE_WORK_INFO";
	/** データ登録SQL(EVENT_INFO) */
	private static final String SQL_INSERT_EVENT_INFO = "SQL_INSERT_EVENT_INFO";
	/** データ更新SQL(EVENT_INFO) */
	private static final String SQL_UPDATE_EVENT_INFO = "SQL_UPDATE_EVENT_INFO";
	/** データ削除SQL(EVENT_INFO) */
	private static final String SQL_DELETE_EVENT_INFO = "SQL_DELETE_EVENT_INFO";
	/** データ登録SQL(ACTION_INFO) */
	private static final String SQL_INSERT_ACTION_INFO = "SQL_INSERT_ACTION_INFO";
	/** データ更新SQL(ACTION_INFO) */
	private static final String SQL_UPDATE_ACTION_INFO = "SQL_UPDATE_ACTION_INFO";
	/** データ削除SQL(ACTION_INFO) */
	private static final String SQL_DELETE_ACTION_INFO = "SQL_DELETE_ACTION_INFO";
	/** データ登録SQL(REL_EVENT_INFO) */
	private static final String SQL_INSERT_REL_EVENT_INFO = "SQL_INSERT_REL_EVENT_INFO";
	/** データ削除SQL(REL_EVENT_INFO) */
	private static final String SQL_DELETE_REL_EVENT_INFO = "SQL_DELETE_REL_EVENT_INFO";
	/** データ登録SQL(REL_ACTION_INFO) */
	private static final String SQL_INSERT_REL_ACTION_INFO = "SQL_INSERT_REL_ACTION_INFO";
	/** データ削除SQL(REL_ACTION_INFO) */
	private static final String SQL_DELETE_REL_ACTION_INFO = "SQL_DELETE_REL_ACTION_INFO";
	/** データ取得SQL(イベントエージェントのパス) */
	private static final String SQL_REFER_EVENTPATH = "SQL_REFER_EVENTPATH";
	/** データ取得SQL(AEエージェントのモニタパス) */
	private static final String SQL_REFER_MONITORPATH = "SQL_REFER_MONITORPATH";
	/** データ取得SQL(イベントエージェント一覧) */
	private static final String SQL_REFER_EVENTAGENT = "SQL_REFER_EVENTAGENT";
	/** データ取得SQL(AEエージェント一覧) */
	private static final String SQL_REFER_AEAGENT = "SQL_REFER_AEAGENT";
	/** データ取得SQL(AEエージェント(モニタ)一覧) */
	private static final String SQL_REFER_AEAGENTMON = "SQL_REFER_AEAGENTMON";

	/** 作成ユーザ */
	private static final String CREATE_USER = "A-AUTO";

	/** 二次権限(ワーク名) */
	private static final String[] WORKDEF_SELECT = {"auto.master.event,SELECT,workName"};

	/** ソート可能な項目と列 */
	private static final List<String> SORT_COLUMNS = Arrays.asList(
			"workName", "comment", "watchFlag", "fromTime", "toTime", "doAction", "doOnce", "updateDate");

	/**
	 * Builds the SQL text for one statement ID, and an unknown ID yields an empty string. Only
	 * SQL_REFER_LIST reads the condition, taking its key as a WorkDefDto, so the other IDs are
	 * built with a null condition throughout this class.
	 */
	@Override
	protected String toSQL(String sqlId, Condition cond) {
		StringBuffer sql = new StringBuffer();
		if (SQL_REFER_LIST.equals(sqlId)) {
			WorkDefDto key = (WorkDefDto) cond.getKeyDto();
			sql.append(" SELECT W.WORKNAME, W.COMMENT, W.WATCHFLAG, W.FROMTIME, W.TOTIME,");
			sql.append(" W.DOACTION, W.DOONCE, W.UPDATEDATE, W.UPDATETIME");
			sql.append(" FROM WORK_INFO W");
			// 外部データ待ち定義のワーク($?で始まる)は対象外
			sql.append(" WHERE W.WORKNAME NOT LIKE '$?%'");
			// The time window is always applied, bound from the key's fromTime and toTime
			// properties: a work matches only if its FROMTIME is at or after the key's start and
			// its TOTIME is at or before the key's end.
			sql.append(" AND W.FROMTIME >= :fromTime AND W.TOTIME <= :toTime");
			// SearchUtils.createWhere adds the name, comment, watch flag and action flag filters
			// from these column and property pairs, using the AND literal type.
			SearchConditionList nodeList = new SearchConditionList(SearchUtils.LITERAL_TYPE_AND, SearchUtils.WITH_FIRST);
			nodeList.add(new VariableSearchNode(new String[] {"W.WORKNAME", "workName"}));
			nodeList.add(new VariableSearchNode(new String[] {"W.COMMENT", "comment"}));
			nodeList.add(new VariableSearchNode(new String[] {"W.WATCHFLAG", "watchFlag"}));
			nodeList.add(new VariableSearchNode(new String[] {"W.DOACTION", "doAction"}));
			sql.append(SearchUtils.createWhere(key, nodeList));
			// Event and action filters use EXISTS subqueries on the link tables, so a work with
			// several matching links still appears once. LIKE is chosen when SearchUtils.isLike
			// accepts the screen value; otherwise the match is by equality.
			if (isSet(key.getEventId())) {
				sql.append(" AND EXISTS (SELECT 1 FROM REL_EVENT_INFO R WHERE R.WORKNAME = W.WORKNAME AND ");
				sql.append(SearchUtils.isLike(key.getEventId()) ? "R.EVENTID LIKE :eventId)" : "R.EVENTID = :eventId)");
			}
			if (isSet(key.getActionId())) {
				sql.append(" AND EXISTS (SELECT 1 FROM REL_ACTION_INFO R WHERE R.WORKNAME = W.WORKNAME AND ");
				sql.append(SearchUtils.isLike(key.getActionId()) ? "R.ACTIONID LIKE :actionId)" : "R.ACTIONID = :actionId)");
			}
			// The sort column comes only from SORT_COLUMNS, so no other text reaches ORDER BY, and
			// a missing or unknown column falls back to workName. The property name is upper-cased
			// into the column name: selectedCol "updateDate" with sortType "1" gives " ORDER BY
			// W.UPDATEDATE DESC", and any sortType other than "1" gives ASC.
			String col = SORT_COLUMNS.contains(key.getSelectedCol()) ? key.getSelectedCol() : "workName";
			sql.append(" ORDER BY W.").append(col.toUpperCase());
			sql.append("1".equals(key.getSortType()) ? " DESC" : " ASC");
		} else if (SQL_REFER_CHECK.equals(sqlId)) {
			sql.append(" SELECT WORKNAME, COMMENT, WATCHFLAG, FROMTIME, TOTIME, DOACTION, DOONCE, UPDATEDATE, UPDATETIME");
			// The stored name is compared after TRIM while the bound name is used as given, so a
			// padded stored name still matches its trimmed form.
			sql.append(" FROM WORK_INFO WHERE TRIM(WORKNAME) = :workName");
		} else if (SQL_REFER_EVENT.equals(sqlId)) {
			sql.append(" SELECT E.EVENTID, E.SITENAME, E.EVENTTYPE, E.EVENTNAME, E.STRINGS, E.COMMENT,");
			sql.append(" E.UPDATEDATE, E.UPDATETIME FROM EVENT_INFO E INNER JOIN REL_EVENT_INFO R");
			// Only events linked to the work through REL_EVENT_INFO are read, ordered by EVENTID.
			sql.append(" ON R.EVENTID = E.EVENTID WHERE TRIM(R.WORKNAME) = :workName ORDER BY E.EVENTID");
		} else if (SQL_REFER_ACTION.equals(sqlId)) {
			sql.append(" SELECT A.ACTIONID, A.SITENAME, A.ACTIONTYPE, A.ACTIONNAME, A.ACTIONCONTENT, A.COMMENT,");
			sql.append(" A.UPDATEDATE, A.UPDATETIME FROM ACTION_INFO A INNER JOIN REL_ACTION_INFO R");
			sql.append(" ON R.ACTIONID = A.ACTIONID WHERE TRIM(R.WORKNAME) = :workName ORDER BY A.ACTIONID");
		} else if (SQL_INSERT_WORK_INFO.equals(sqlId)) {
			sql.append(" INSERT INTO WORK_INFO (CREATEUSER, WORKNAME, WATCHFLAG, RESERVE, FROMTIME, TOTIME,");
			sql.append(" DOACTION, DOONCE, COMMENT, CREATEDATE, CREATETIME, UPDATEDATE, UPDATETIME)");
			sql.append(" VALUES (:CREATEUSER, :WORKNAME, :WATCHFLAG, NULL, :FROMTIME, :TOTIME,");
			// CREATEDATE and CREATETIME take the same bound values as UPDATEDATE and UPDATETIME,
			// so a new row starts with equal creation and update stamps. RESERVE is always NULL.
			sql.append(" :DOACTION, :DOONCE, :COMMENT, :UPDATEDATE, :UPDATETIME, :UPDATEDATE, :UPDATETIME)");
		} else if (SQL_UPDATE_WORK_INFO.equals(sqlId)) {
			sql.append(" UPDATE WORK_INFO SET WATCHFLAG = :WATCHFLAG, FROMTIME = :FROMTIME, TOTIME = :TOTIME,");
			sql.append(" DOACTION = :DOACTION, DOONCE = :DOONCE, COMMENT = :COMMENT,");
			// WORKNAME is not in the SET list; it only selects the row.
			sql.append(" UPDATEDATE = :UPDATEDATE, UPDATETIME = :UPDATETIME WHERE TRIM(WORKNAME) = :WORKNAME");
		} else if (SQL_DELETE_WORK_INFO.equals(sqlId)) {
			sql.append(" DELETE FROM WORK_INFO WHERE TRIM(WORKNAME) = :WORKNAME");
		} else if (SQL_INSERT_EVENT_INFO.equals(sqlId)) {
			sql.append(" INSERT INTO EVENT_INFO (CREATEUSER, EVENTID, SITENAME, EVENTTYPE, RESERVE, EVENTNAME,");
			sql.append(" STRINGS, COMMENT, CREATEDATE, CREATETIME, UPDATEDATE, UPDATETIME)");
			sql.append(" VALUES (:CREATEUSER, :ID, :SITENAME, :TYPE, NULL, :NAME,");
			// Event and action statements share the generic parameter names ID, TYPE, NAME and
			// CONTENT, which eventParam and actionParam fill from the matching DTO.
			sql.append(" :CONTENT, :COMMENT, :UPDATEDATE, :UPDATETIME, :UPDATEDATE, :UPDATETIME)");
		} else if (SQL_UPDATE_EVENT_INFO.equals(sqlId)) {
			sql.append(" UPDATE EVENT_INFO SET SITENAME = :SITENAME, EVENTTYPE = :TYPE, EVENTNAME = :NAME,");
			sql.append(" STRINGS = :CONTENT, COMMENT = :COMMENT, UPDATEDATE = :UPDATEDATE, UPDATETIME = :UPDATETIME");
			sql.append(" WHERE EVENTID = :ID");
		} else if (SQL_DELETE_EVENT_INFO.equals(sqlId)) {
			sql.append(" DELETE FROM EVENT_INFO WHERE EVENTID = :ID");
		} else if (SQL_INSERT_ACTION_INFO.equals(sqlId)) {
			sql.append(" INSERT INTO ACTION_INFO (CREATEUSER, ACTIONID, SITENAME, ACTIONTYPE, RESERVE, ACTIONNAME,");
			sql.append(" ACTIONCONTENT, COMMENT, CREATEDATE, CREATETIME, UPDATEDATE, UPDATETIME)");
			sql.append(" VALUES (:CREATEUSER, :ID, :SITENAME, :TYPE, NULL, :NAME,");
			sql.append(" :CONTENT, :COMMENT, :UPDATEDATE, :UPDATETIME, :UPDATEDATE, :UPDATETIME)");
		} else if (SQL_UPDATE_ACTION_INFO.equals(sqlId)) {
			sql.append(" UPDATE ACTION_INFO SET SITENAME = :SITENAME, ACTIONTYPE = :TYPE, ACTIONNAME = :NAME,");
			sql.append(" ACTIONCONTENT = :CONTENT, COMMENT = :COMMENT, UPDATEDATE = :UPDATEDATE, UPDATETIME = :UPDATETIME");
			sql.append(" WHERE ACTIONID = :ID");
		} else if (SQL_DELETE_ACTION_INFO.equals(sqlId)) {
			sql.append(" DELETE FROM ACTION_INFO WHERE ACTIONID = :ID");
		} else if (SQL_INSERT_REL_EVENT_INFO.equals(sqlId)) {
			sql.append(" INSERT INTO REL_EVENT_INFO (CREATEUSER, WORKNAME, EVENTID) VALUES (:CREATEUSER, :WORKNAME, :ID)");
		} else if (SQL_DELETE_REL_EVENT_INFO.equals(sqlId)) {
			// Link rows are removed by ID alone, not by work name.
			sql.append(" DELETE FROM REL_EVENT_INFO WHERE EVENTID = :ID");
		} else if (SQL_INSERT_REL_ACTION_INFO.equals(sqlId)) {
			sql.append(" INSERT INTO REL_ACTION_INFO (CREATEUSER, WORKNAME, ACTIONID) VALUES (:CREATEUSER, :WORKNAME, :ID)");
		} else if (SQL_DELETE_REL_ACTION_INFO.equals(sqlId)) {
			sql.append(" DELETE FROM REL_ACTION_INFO WHERE ACTIONID = :ID");
		} else if (SQL_REFER_EVENTPATH.equals(sqlId)) {
			sql.append(" SELECT EVENTPATH FROM TM_EVENTAGENT WHERE EVENTAGENT = :siteName");
		} else if (SQL_REFER_MONITORPATH.equals(sqlId)) {
			sql.append(" SELECT MONITORPATH FROM TC_AGENT WHERE AEAGENTNAMEMON = :siteName");
		} else if (SQL_REFER_EVENTAGENT.equals(sqlId)) {
			sql.append(" SELECT E.EVENTAGENT AS NAME FROM TM_EVENTAGENT E INNER JOIN TC_AGENT A");
			// An empty agentName makes the first test true, so every event agent is listed.
			// Otherwise only agents whose TC_AGENT row has that AGENTNAME are listed.
			sql.append(" ON A.AGENTNO = E.AGENTNO WHERE (:agentName = '' OR A.AGENTNAME = :agentName)");
			sql.append(" ORDER BY E.EVENTAGENT");
		} else if (SQL_REFER_AEAGENT.equals(sqlId)) {
			// Agents with an empty AE agent name are left out of the list.
			sql.append(" SELECT AEAGENTNAME AS NAME FROM TC_AGENT WHERE AGENTNO = :agentNo AND AEAGENTNAME <> ''");
			sql.append(" ORDER BY AEAGENTNAME");
		} else if (SQL_REFER_AEAGENTMON.equals(sqlId)) {
			sql.append(" SELECT AEAGENTNAMEMON AS NAME FROM TC_AGENT WHERE AGENTNO = :agentNo AND AEAGENTNAMEMON <> ''");
			sql.append(" ORDER BY AEAGENTNAMEMON");
		}
		return sql.toString();
	}

	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
		// Ignores both DTOs and builds the SQL from the ID with a null condition.
		return toSQL(sqlId, null);
	}

	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlId, AbstractDto value, AbstractDto key)
			throws SQLException {
		// Returns null, because the methods of this class put together their own parameter maps.
		return null;
	}

	/**
	 * ワーク定義一覧を取得します。
	 *
	 * @param userInfo ユーザ情報
	 * @param cond 検索条件(キーはWorkDefDto)
	 * @param searchFlg "CHECK":ワーク名の存在チェック、それ以外:検索
	 * @return 検索結果
	 */
	@Override
	public SearchResult referWorkList(UserInfo userInfo, Condition cond, String searchFlg) throws ServiceException {
		super.setUserInfo(userInfo);
		WorkDefDto key = (WorkDefDto) cond.getKeyDto();
		try {
			List<WorkDefDto> list;
			// The check path binds only workName and skips the filterResultListEx step. It reports
			// page count 0 and page 1.
			if ("CHECK".equals(searchFlg)) {
				HashMap<String, Object> param = new HashMap<String, Object>();
				param.put("workName", key.getWorkName());
				list = template.query(toSQL(SQL_REFER_CHECK, cond), workMapper(), param);
				return new SearchResult(0, 1, list);
			}
			// SQLを生成してからワイルドカードをSQL用に置換する(LIKE判定は画面の値で行う)
			String sql = toSQL(SQL_REFER_LIST, cond);
			// Wildcards in the four listed properties are replaced only after the SQL text exists
			// and before the key is bound as parameters below.
			SearchUtils.replaceWildcard(cond, Arrays.asList("workName", "comment", "eventId", "actionId"));
			// BeanPropertySqlParameterSource reads each :name placeholder from the matching getter
			// on the key, such as fromTime or eventId.
			list = template.query(sql, workMapper(), new BeanPropertySqlParameterSource(key));
			// Rows pass through filterResultListEx with the WORKDEF_SELECT entry before being
			// wrapped with the condition's page count and page.
			return new SearchResult(cond.getPageCount(), cond.getPage(), filterResultListEx(WORKDEF_SELECT, list));
		} catch (DataAccessException e) {
			LogWriter.exception(e);
			// Any database read failure is logged and rethrown as service error 10100004.
			throw new ServiceException(10100004L, 2, new String[0], 0, e);
		}
	}

	/**
	 * ワーク定義(イベント定義・アクション定義を含む)を取得します。
	 *
	 * @param userInfo ユーザ情報
	 * @param workDefDto ワーク名を持つDTO
	 * @return ワーク定義
	 */
	@Override
	public WorkDefDto referWorkInfo(UserInfo userInfo, WorkDefDto workDefDto) throws ServiceException {
		super.setUserInfo(userInfo);
		// workName is final so that the row mappers below can copy it into each event and action.
		final String workName = workDefDto.getWorkName();
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("workName", workName);
		try {
			List<WorkDefDto> works = template.query(toSQL(SQL_REFER_CHECK, null), workMapper(), param);
			// A missing work raises 10400004 with the name as its message argument. The lookup
			// uses the same trimmed comparison as the existence check.
			if (works.size() == 0) {
				throw new ServiceException(10400004L, 1, new String[] {workName}, 0, null);
			}
			// If several rows match the trimmed name, only the first is used.
			WorkDefDto dto = works.get(0);
			// The agent name is not read from the table, so it is carried over from the request
			// DTO.
			dto.setAgentName(workDefDto.getAgentName());
			// One param map serves both link-table queries, each bound on workName.
			dto.setEventInfoList(template.query(toSQL(SQL_REFER_EVENT, null),
					new ParameterizedRowMapper<EventInfoDto>() {
						public EventInfoDto mapRow(ResultSet rs, int rowNum) throws SQLException {
							EventInfoDto event = new EventInfoDto();
							event.setEventId(trim(rs.getString("EVENTID")));
							event.setSiteName(trim(rs.getString("SITENAME")));
							event.setEventType(trim(rs.getString("EVENTTYPE")));
							// Name, strings and comment keep their stored spacing, while the ID,
							// site, type and stamps are trimmed.
							event.setEventName(rs.getString("EVENTNAME"));
							event.setStrings(rs.getString("STRINGS"));
							event.setComment(rs.getString("COMMENT"));
							event.setUpdateDate(trim(rs.getString("UPDATEDATE")));
							event.setUpdateTime(trim(rs.getString("UPDATETIME")));
							event.setWorkName(workName);
							return event;
						}
					}, param));
			dto.setActionInfoList(template.query(toSQL(SQL_REFER_ACTION, null),
					new ParameterizedRowMapper<ActionInfoDto>() {
						public ActionInfoDto mapRow(ResultSet rs, int rowNum) throws SQLException {
							ActionInfoDto action = new ActionInfoDto();
							action.setActionId(trim(rs.getString("ACTIONID")));
							action.setSiteName(trim(rs.getString("SITENAME")));
							action.setActionType(trim(rs.getString("ACTIONTYPE")));
							action.setActionName(rs.getString("ACTIONNAME"));
							action.setActionContent(rs.getString("ACTIONCONTENT"));
							action.setComment(rs.getString("COMMENT"));
							action.setUpdateDate(trim(rs.getString("UPDATEDATE")));
							action.setUpdateTime(trim(rs.getString("UPDATETIME")));
							action.setWorkName(workName);
							return action;
						}
					}, param));
			// The delete lists start empty; updateWorkInfo deletes whatever events and actions
			// these lists hold.
			dto.setDelEventList(new ArrayList<EventInfoDto>());
			dto.setDelActionList(new ArrayList<ActionInfoDto>());
			return dto;
		} catch (DataAccessException e) {
			LogWriter.exception(e);
			throw new ServiceException(10100004L, 2, new String[0], 0, e);
		}
	}

	/**
	 * ワーク定義を登録します(イベント定義・アクション定義も登録)。
	 */
	@Override
	public void registWorkInfo(UserInfo userInfo, JniStatus status, WorkDefDto dto) throws ServiceException {
		super.setUserInfo(userInfo);
		// The session is opened before the try, so a failed connect throws without a disconnect
		// call.
		AplHandler apl = connect(status);
		WorkJNIDto jniDto = new WorkJNIDto();
		jniDto.setWorkName(dto.getWorkName());
		try {
			// The event server is told first, and a nonzero return aborts with 10100002 before any
			// row is written.
			if (EventServerAPI.workRegist(status, jniDto, apl) != 0) {
				throw new ServiceException(10100002L, 4, new String[0], 0, null);
			}
			// isFail stays "1" unless every insert finishes, and it is the value workRegistEnd
			// reports to the event server.
			String isFail = "1";
			try {
				HashMap<String, Object> param = workParam(dto);
				// The work row is written before eventParam overwrites the shared map's COMMENT
				// and other keys, so the work's own comment is stored.
				template.update(toSQL(SQL_INSERT_WORK_INFO, null), param);
				if (dto.getEventInfoList() != null) {
					for (EventInfoDto event : dto.getEventInfoList()) {
						// Each event is inserted while the map still holds WORKNAME, CREATEUSER
						// and the update stamps from workParam.
						insertEvent(param, event);
					}
				}
				if (dto.getActionInfoList() != null) {
					for (ActionInfoDto action : dto.getActionInfoList()) {
						insertAction(param, action);
					}
				}
				isFail = "0";
			} catch (DataAccessException e) {
				LogWriter.exception(e);
				// A database failure becomes 10400009, and the finally block still ends the
				// registration with isFail "1".
				throw new ServiceException(10400009L, 2, new String[0], 0, e);
			} finally {
				jniDto.setIsFail(isFail);
				// A failed end call throws 10300007 only after a successful database part. When
				// the database part failed, its exception is the one the caller sees.
				if (EventServerAPI.workRegistEnd(status, jniDto, apl) != 0 && "0".equals(isFail)) {
					throw new ServiceException(10300007L, 4, new String[0], 0, null);
				}
			}
		} finally {
			// Disconnect runs on every path once a session is open, including when the end call
			// throws.
			EventServerAPI.discon(apl, status);
		}
	}

	/**
	 * ワーク定義を更新します。イベント定義・アクション定義は処理フラグ(1:追加、2:更新)と
	 * 削除リストに従って反映します。
	 */
	@Override
	public void updateWorkInfo(UserInfo userInfo, JniStatus status, WorkDefDto dto) throws ServiceException {
		super.setUserInfo(userInfo);
		AplHandler apl = connect(status);
		WorkJNIDto jniDto = new WorkJNIDto();
		jniDto.setWorkName(dto.getWorkName());
		try {
			// workEdit must succeed before any row changes, and a nonzero return aborts with
			// 10100002.
			if (EventServerAPI.workEdit(status, jniDto, apl) != 0) {
				throw new ServiceException(10100002L, 4, new String[0], 0, null);
			}
			String isFail = "1";
			try {
				HashMap<String, Object> param = workParam(dto);
				// An update count other than 1 means the trimmed name matched no work row, or more
				// than one. It aborts with 10400010 before any event or action change, and the
				// finally block then reports isFail "1".
				if (template.update(toSQL(SQL_UPDATE_WORK_INFO, null), param) != 1) {
					throw new ServiceException(10400010L, 1, new String[0], 0, null);
				}
				// Deletions run before adds and updates. Each one removes the link row and then
				// the definition under the same ID.
				if (dto.getDelEventList() != null) {
					for (EventInfoDto event : dto.getDelEventList()) {
						param.put("ID", event.getEventId());
						template.update(toSQL(SQL_DELETE_REL_EVENT_INFO, null), param);
						template.update(toSQL(SQL_DELETE_EVENT_INFO, null), param);
					}
				}
				if (dto.getDelActionList() != null) {
					for (ActionInfoDto action : dto.getDelActionList()) {
						param.put("ID", action.getActionId());
						template.update(toSQL(SQL_DELETE_REL_ACTION_INFO, null), param);
						template.update(toSQL(SQL_DELETE_ACTION_INFO, null), param);
					}
				}
				if (dto.getEventInfoList() != null) {
					for (EventInfoDto event : dto.getEventInfoList()) {
						// doFlag "1" inserts the event and its link, and "2" rewrites the existing
						// row by ID. Any other flag leaves the event untouched.
						if ("1".equals(event.getDoFlag())) {
							insertEvent(param, event);
						} else if ("2".equals(event.getDoFlag())) {
							// The UPDATE binds the ID and event fields, plus the update stamps
							// already in the map from workParam.
							eventParam(param, event);
							template.update(toSQL(SQL_UPDATE_EVENT_INFO, null), param);
						}
					}
				}
				if (dto.getActionInfoList() != null) {
					for (ActionInfoDto action : dto.getActionInfoList()) {
						if ("1".equals(action.getDoFlag())) {
							insertAction(param, action);
						} else if ("2".equals(action.getDoFlag())) {
							actionParam(param, action);
							template.update(toSQL(SQL_UPDATE_ACTION_INFO, null), param);
						}
					}
				}
				isFail = "0";
			} catch (DataAccessException e) {
				LogWriter.exception(e);
				throw new ServiceException(10400010L, 2, new String[0], 0, e);
			} finally {
				jniDto.setIsFail(isFail);
				// As in registWorkInfo, a failed end call throws 10300007 only when the database
				// part succeeded.
				if (EventServerAPI.workEditEnd(status, jniDto, apl) != 0 && "0".equals(isFail)) {
					throw new ServiceException(10300007L, 4, new String[0], 0, null);
				}
			}
		} finally {
			EventServerAPI.discon(apl, status);
		}
	}

	/**
	 * ワーク定義と、それに属するイベント定義・アクション定義を削除します。
	 *
	 * @return 削除したワーク定義の件数
	 */
	@Override
	public int deleteWorkInfo(UserInfo userInfo, JniStatus status, WorkDefDto dto) throws ServiceException {
		super.setUserInfo(userInfo);
		// The current definition is read before connecting, so an unknown work fails with 10400004
		// without contacting the event server. The lists read here decide which events and actions
		// are removed.
		WorkDefDto now = referWorkInfo(userInfo, dto);
		AplHandler apl = connect(status);
		WorkJNIDto jniDto = new WorkJNIDto();
		jniDto.setWorkName(dto.getWorkName());
		int count = 0;
		try {
			if (EventServerAPI.workDel(status, jniDto, apl) != 0) {
				throw new ServiceException(10100002L, 4, new String[0], 0, null);
			}
			String isFail = "1";
			try {
				// Only WORKNAME and ID are bound, since the delete statements use nothing else.
				HashMap<String, Object> param = new HashMap<String, Object>();
				param.put("WORKNAME", dto.getWorkName());
				for (EventInfoDto event : now.getEventInfoList()) {
					param.put("ID", event.getEventId());
					template.update(toSQL(SQL_DELETE_REL_EVENT_INFO, null), param);
					template.update(toSQL(SQL_DELETE_EVENT_INFO, null), param);
				}
				for (ActionInfoDto action : now.getActionInfoList()) {
					param.put("ID", action.getActionId());
					template.update(toSQL(SQL_DELETE_REL_ACTION_INFO, null), param);
					template.update(toSQL(SQL_DELETE_ACTION_INFO, null), param);
				}
				// The work row goes last, after its events and actions. The returned count is the
				// number of work rows the trimmed name matched, or zero if none.
				count = template.update(toSQL(SQL_DELETE_WORK_INFO, null), param);
				isFail = "0";
			} catch (DataAccessException e) {
				LogWriter.exception(e);
				throw new ServiceException(10400011L, 2, new String[0], 0, e);
			} finally {
				jniDto.setIsFail(isFail);
				if (EventServerAPI.workDelEnd(status, jniDto, apl) != 0 && "0".equals(isFail)) {
					throw new ServiceException(10300007L, 4, new String[0], 0, null);
				}
			}
		} finally {
			EventServerAPI.discon(apl, status);
		}
		return count;
	}

	/**
	 * 監視対象作業を追加します。
	 */
	@Override
	public void addWatchWork(UserInfo userInfo, JniStatus status, String workName) throws ServiceException {
		// userInfo is not used: only the event server is told, and no table changes.
		watchWork(status, workName, true);
	}

	/**
	 * 監視対象作業を削除します。
	 */
	@Override
	public void delWatchWork(UserInfo userInfo, JniStatus status, String workName) throws ServiceException {
		watchWork(status, workName, false);
	}

	/**
	 * アクションを実行するエージェントのイベントパス(メール送信用)とモニタパス(起動用)を取得します。
	 * 該当がない場合は空文字とします。
	 */
	@Override
	public WorkDefDto.AgentInfoDto referAgent(UserInfo userInfo, ActionInfoDto actionInfo) throws ServiceException {
		super.setUserInfo(userInfo);
		HashMap<String, Object> param = new HashMap<String, Object>();
		// A null site name is bound as empty text, and a present one is trimmed.
		param.put("siteName", actionInfo.getSiteName() == null ? "" : actionInfo.getSiteName().trim());
		try {
			WorkDefDto.AgentInfoDto dto = new WorkDefDto.AgentInfoDto();
			// first turns no row, or a null first value, into an empty string, so a site absent
			// from either table yields an empty path rather than null.
			dto.setEventPath(first(template.query(toSQL(SQL_REFER_EVENTPATH, null), nameMapper("EVENTPATH"), param)));
			dto.setMonitorPath(first(template.query(toSQL(SQL_REFER_MONITORPATH, null), nameMapper("MONITORPATH"), param)));
			return dto;
		} catch (DataAccessException e) {
			LogWriter.exception(e);
			throw new ServiceException(10100004L, 2, new String[0], 0, e);
		}
	}

	/**
	 * サブミットエージェント(イベントエージェント)一覧を取得します。
	 */
	@Override
	public ArrayList<SelectItem> referAgentNameList(UserInfo userInfo, String agentString) throws ServiceException {
		HashMap<String, Object> param = new HashMap<String, Object>();
		// Null becomes empty text, which the SQL treats as no agent filter.
		param.put("agentName", agentString == null ? "" : agentString);
		return selectItems(userInfo, SQL_REFER_EVENTAGENT, param);
	}

	/**
	 * AEエージェント一覧を取得します。
	 */
	@Override
	public ArrayList<SelectItem> referAeagentNameList(UserInfo userInfo, int agentIndex) throws ServiceException {
		HashMap<String, Object> param = new HashMap<String, Object>();
		// The agent number is bound as an int for the AGENTNO comparison.
		param.put("agentNo", agentIndex);
		return selectItems(userInfo, SQL_REFER_AEAGENT, param);
	}

	/**
	 * 起動コマンドイベント用のエージェント(AEエージェント(モニタ))一覧を取得します。
	 */
	@Override
	public ArrayList<SelectItem> referStartCmdEventAgentList(UserInfo userInfo, int monitorIndex) throws ServiceException {
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("agentNo", monitorIndex);
		return selectItems(userInfo, SQL_REFER_AEAGENTMON, param);
	}

	/** 名前一覧を選択肢にする */
	private ArrayList<SelectItem> selectItems(UserInfo userInfo, String sqlId, HashMap<String, Object> param)
			throws ServiceException {
		super.setUserInfo(userInfo);
		ArrayList<SelectItem> items = new ArrayList<SelectItem>();
		try {
			for (String name : template.query(toSQL(sqlId, null), nameMapper("NAME"), param)) {
				// Each name serves as both the value and the label.
				items.add(new SelectItem(name, name));
			}
		} catch (DataAccessException e) {
			LogWriter.exception(e);
			throw new ServiceException(10100004L, 2, new String[0], 0, e);
		}
		return items;
	}

	/** 監視対象作業の追加/削除をイベントサーバへ通知する */
	private void watchWork(JniStatus status, String workName, boolean add) throws ServiceException {
		// No database access happens here: the method connects, calls the add or delete watch API,
		// and always disconnects.
		AplHandler apl = connect(status);
		try {
			WorkJNIDto jniDto = new WorkJNIDto();
			jniDto.setWorkName(workName);
			int code = add ? EventServerAPI.addWatchWork(status, jniDto, apl)
					: EventServerAPI.delWatchWork(status, jniDto, apl);
			// A nonzero return from either API raises 10100002.
			if (code != 0) {
				throw new ServiceException(10100002L, 4, new String[0], 0, null);
			}
		} finally {
			EventServerAPI.discon(apl, status);
		}
	}

	/** イベントサーバへ接続する */
	private AplHandler connect(JniStatus status) throws ServiceException {
		AplHandler apl = new AplHandler();
		apl.setSystemId("10");
		// A false result means no session was opened, so the caller has nothing to disconnect.
		if (!EventServerAPI.connect(apl, status)) {
			//「E000102」イベントサーバに接続できません。状況を確認して下さい。
			throw new ServiceException(10100002L, 4, new String[0], 0, null);
		}
		return apl;
	}

	/** ワーク定義の更新値(更新日時は現在時刻) */
	private HashMap<String, Object> workParam(WorkDefDto dto) {
		// One Date instance feeds both stamps, so the date and time come from the same moment. The
		// formats produce an eight-digit date and a six-digit time.
		Date date = new Date();
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("CREATEUSER", CREATE_USER);
		param.put("WORKNAME", dto.getWorkName());
		param.put("WATCHFLAG", dto.getWatchFlag());
		// Hours and minutes are padded and joined: hour "9" and minute "5" give FROMTIME "0905".
		param.put("FROMTIME", pad(dto.getFromHour()) + pad(dto.getFromMin()));
		param.put("TOTIME", pad(dto.getToHour()) + pad(dto.getToMin()));
		param.put("DOACTION", dto.getDoAction());
		param.put("DOONCE", dto.getDoOnce());
		param.put("COMMENT", dto.getComment());
		param.put("UPDATEDATE", new SimpleDateFormat("yyyyMMdd").format(date));
		param.put("UPDATETIME", new SimpleDateFormat("HHmmss").format(date));
		return param;
	}

	/** 時・分を2桁にする */
	private static String pad(String value) {
		// Null becomes empty and surrounding spaces are removed. Only a single character gets a
		// leading zero, so "7" gives "07", "12" stays "12", and "" stays "", which leaves the
		// joined time shorter than four characters.
		String v = (value == null) ? "" : value.trim();
		return (v.length() == 1) ? "0" + v : v;
	}

	/**
	 * Both inserts use the shared map, so the link row takes WORKNAME and CREATEUSER from
	 * workParam and ID from the event.
	 */
	private void insertEvent(HashMap<String, Object> param, EventInfoDto event) {
		eventParam(param, event);
		template.update(toSQL(SQL_INSERT_EVENT_INFO, null), param);
		template.update(toSQL(SQL_INSERT_REL_EVENT_INFO, null), param);
	}

	private void insertAction(HashMap<String, Object> param, ActionInfoDto action) {
		actionParam(param, action);
		template.update(toSQL(SQL_INSERT_ACTION_INFO, null), param);
		template.update(toSQL(SQL_INSERT_REL_ACTION_INFO, null), param);
	}

	/**
	 * Writes all six generic keys on each call, so nothing from the previous event or action
	 * remains in them. COMMENT also replaces the work comment set by workParam.
	 */
	private void eventParam(HashMap<String, Object> param, EventInfoDto event) {
		param.put("ID", event.getEventId());
		param.put("SITENAME", event.getSiteName());
		param.put("TYPE", event.getEventType());
		param.put("NAME", event.getEventName());
		param.put("CONTENT", event.getStrings());
		param.put("COMMENT", event.getComment());
	}

	/**
	 * Fills the same keys as eventParam from the action fields, so event and action statements can
	 * share one map.
	 */
	private void actionParam(HashMap<String, Object> param, ActionInfoDto action) {
		param.put("ID", action.getActionId());
		param.put("SITENAME", action.getSiteName());
		param.put("TYPE", action.getActionType());
		param.put("NAME", action.getActionName());
		param.put("CONTENT", action.getActionContent());
		param.put("COMMENT", action.getComment());
	}

	/** ワーク定義の行を読む */
	private ParameterizedRowMapper<WorkDefDto> workMapper() {
		// COMMENT is kept as stored, and every other column is trimmed, with null staying null.
		return new ParameterizedRowMapper<WorkDefDto>() {
			public WorkDefDto mapRow(ResultSet rs, int rowNum) throws SQLException {
				WorkDefDto dto = new WorkDefDto();
				dto.setWorkName(trim(rs.getString("WORKNAME")));
				dto.setComment(rs.getString("COMMENT"));
				dto.setWatchFlag(trim(rs.getString("WATCHFLAG")));
				dto.setFromTime(trim(rs.getString("FROMTIME")));
				dto.setToTime(trim(rs.getString("TOTIME")));
				dto.setDoAction(trim(rs.getString("DOACTION")));
				dto.setDoOnce(trim(rs.getString("DOONCE")));
				dto.setUpdateDate(trim(rs.getString("UPDATEDATE")));
				dto.setUpdateTime(trim(rs.getString("UPDATETIME")));
				return dto;
			}
		};
	}

	/** 1列の文字列を読む */
	private static ParameterizedRowMapper<String> nameMapper(final String column) {
		return new ParameterizedRowMapper<String>() {
			public String mapRow(ResultSet rs, int rowNum) throws SQLException {
				// The column value is trimmed, and null stays null.
				return trim(rs.getString(column));
			}
		};
	}

	private static String first(List<String> list) {
		// Only the first row counts, and an empty list or a null first value gives "".
		return (list.size() == 0 || list.get(0) == null) ? "" : list.get(0);
	}

	private static String trim(String value) {
		return (value == null) ? null : value.trim();
	}

	private static boolean isSet(String value) {
		// A value counts as a filter only when it is non-null, non-empty and accepted by
		// SearchUtils.isNotSingleAster.
		return value != null && !"".equals(value) && SearchUtils.isNotSingleAster(value);
	}
}
