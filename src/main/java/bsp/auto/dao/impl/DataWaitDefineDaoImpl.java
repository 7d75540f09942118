/*
 * Reads, registers, updates and deletes external data wait definitions. Lookups query per-agent
 * TM_DSFDS and TD_DSFDS tables joined to EVENT_INFO and ACTION_INFO; the lookup methods first
 * store the table names in tableTm_Dsfds and tableTd_Dsfds, then call toSQL, which reads them, so
 * those fields must be set first. Writes run in two stages: a short-lived JDBC connection carries
 * the definition to AutoServerAPI, then, when there is an event side, an EventServerAPI handle
 * goes to forInsertDataWait, forUpdateDataWait or forDeleteDataWait. Those three methods wrap the
 * WORK_INFO, EVENT_INFO, ACTION_INFO and relation table writes between a start call and an end
 * call carrying isFail "1" or "0". Rows are linked across tables through ids of the form "$?" +
 * dsfdsId + "$" + agentNo, plus "$" + a two-digit number for events and actions.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.SearchUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dao.DataWaitDefineDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.EventServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.AgentDto;
import bsp.auto.dto.DataWaitDefineDto;
import bsp.auto.dto.DataWaitDefineExpDto;
import bsp.auto.dto.WorkJNIDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchConditionList;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.VariableSearchNode;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;
import org.springframework.jdbc.core.simple.ParameterizedRowMapper;

/**
 * 
 * 「AMCS VIEWER」 データベースアクセスクラス。
 *
 */
public class DataWaitDefineDaoImpl extends AbstractDao implements DataWaitDefineDao{

	/** データ取得SQL（主キー） */
	private static final String SQL_REFER_BYID = "SQL_REFER_BYID";
	
	/**データ取得SQL（エージェント名）*/
	private static final String SQL_REFER_AGENTNAME = "SQL_REFER_AGENTNAME";
	/**データ取得SQL（AEAGENTNAMEMON一覧）*/
	private static final String SQL_REFER_ACTEVTAGTNAME = "SQL_REFER_ACTEVTAGTNAME";
	
	/** データ取得SQL（検索条件） */
	private static final String SQL_REFER_CONDITION = "SQL_REFER_CONDITION";
	
	/** データ存在チェックSQL（存在チェック）*/
	private static final String SQL_REFER_CHECKEXIST = "SQL_REFER_CHECKEXIST";
	
	/** データ更新SQL（ACTION_INFO） */
	private static final String SQL_UPDATE_ACTION_INFO = "SQL_UPDATE_ACTION_INFO";
	
	/** データ更新SQL（EVENT_INFO） */
	private static final String SQL_UPDATE_EVENT_INFO = "SQL_UPDATE_EVENT_INFO";
	
	/** データ更新SQL（WORK_INFO） */
	private static final String SQL_UPDATE_WORK_INFO = "SQL_UPDATE_WORK_INFO";
	
	/** データ登録SQL（ACTION_INFO） */
	private static final String SQL_INSERT_ACTION_INFO = "SQL_INSERT_ACTION_INFO";
	
	/** データ登録SQL（EVENT_INFO） */
	private static final String SQL_INSERT_EVENT_INFO = "SQL_INSERT_EVENT_INFO";
	
	/** データ登録SQL（WORK_INFO） */
	private static final String SQL_INSERT_WORK_INFO = "SQL_INSERT_WORK_INFO";
	
	/** データ登録SQL（REL_ACTION_INFO） */
	private static final String SQL_INSERT_REL_ACTION_INFO = "SQL_INSERT_REL_ACTION_INFO";
	
	/** データ登録SQL（REL_EVENT_INFO） */
	private static final String SQL_INSERT_REL_EVENT_INFO = "SQL_INSERT_REL_EVENT_INFO";
	
	/** データ削除SQL(ACTION_INFO) */
	private static final String SQL_DELETE_ACTION_INFO = "SQL_DELETE_ACTION_INFO";
	
	/** データ削除SQL(EVENT_INFO) */
	private static final String SQL_DELETE_EVENT_INFO = "SQL_DELETE_EVENT_INFO";
	
	/** データ削除SQL(WORK_INFO) */
	private static final String SQL_DELETE_WORK_INFO = "SQL_DELETE_WORK_INFO";
	
	/** データ削除SQL(REL_ACTION_INFO) */
	private static final String SQL_DELETE_REL_ACTION_INFO = "SQL_DELETE_REL_ACTION_INFO";
	
	/** データ削除SQL(REL_EVENT_INFO) */
	private static final String SQL_DELETE_REL_EVENT_INFO = "SQL_DELETE_REL_EVENT_INFO";
	
	/**データ削除SQL(REL_WORK_INFO)*/
	private static final String SQL_DELETE_REL_WORK_INFO = "SQL_DELETE_REL_WORK_INFO";
	
	/**データ削除SQL(EVENT_STATUS)*/
	private static final String SQL_DELETE_EVENT_STATUS = "SQL_DELETE_EVENT_STATUS";
	
	/**データ削除SQL(WORK_STATUS)*/
	private static final String SQL_DELETE_WORK_STATUS = "SQL_DELETE_WORK_STATUS";
	
	/** データ取得SQL（削除可否チェック用TD_DSFDS検索） */
	private static final String SQL_CAN_DELETE = "SQL_CAN_DELETE";
	
	/** データ取得SQL（ID採番用ACTION_INFO検索） */
	private static final String SQL_REFER_ID = "SQL_REFER_ID";
	
	/** データ取得SQL（全件数チェック用TM_DSFDS検索） */
	private static final String SQL_COUNT_ID = "SQL_COUNT_ID";
	
	/**データ取得SQL（単一外部データ待ちネットワーク一覧）*/
	private static final String SQL_REFER_LIST_DATAWAITNETWORK = "SQL_REFER_LIST_DATAWAITNETWORK";
	
	/** データ取得SQL（イベントエージェント）*/
	private static final String SQL_REFER_EVENTAGENT = "SQL_REFER_EVENTAGENT";
	
	/** データ取得SQL（モニタパス）*/
	private static final String SQL_REFER_MONITORPATH = "SQL_REFER_MONITORPATH";
	
	// エージェント番号付きのTM_DSFDSテーブル名
	public String tableTm_Dsfds = null;
	
	// エージェント番号付きのTD_DSFDSテーブル名
	public String tableTd_Dsfds = null;
	
	/** 最大登録可能数 */
	private static final int COUNT_ID = 250000;
	
	/**外部データ待ちイベント種別*/
	private static final char JOB_END = 'J';	

	/**外部データ待ちイベント種別*/
	private static final char API_USE = 'A';

	/**外部データ待ちイベント種別*/
	private static final char MSG_OUTPUT = 'M';	
	/**外部データ待ちイベント種別*/
	private static final char FILE_CREATE = 'F';
	
	private static final String ONE = "1";
	private static final String ZERO = "0";
	
	/** 作成ユーザ */
	private static final String CREATE_USER = "A-AUTO";
	
	/**
	 * referByCondition passes this array to super.refer as its first argument; checkExist passes
	 * null in that position.
	 */
	private static final String[] secondSearchUser = {"auto.master.datawait,SELECT,dsfdsId"};

	/**
	 * Returns null for every sqlId. The write paths in this class build their own parameter maps
	 * and hand them straight to the template.
	 */
	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlId, AbstractDto createDto, AbstractDto keyDto)
			throws SQLException {
		return null;
	}

	/**
	 * Builds the SQL text for sqlId and returns an empty string for ids it does not handle.
	 * Agent-table queries splice in tableTm_Dsfds and tableTd_Dsfds as they currently stand, plus
	 * the agentNo read from the key DTO of cond. cond may be null; agentNo then stays empty, which
	 * suits only ids that never use the key DTO.
	 */
	@Override
	protected String toSQL(String sqlId, Condition cond) {
		String agentNo = "";
		if(cond != null && cond.getKeyDto() != null){
			DataWaitDefineDto dto = (DataWaitDefineDto) cond.getKeyDto();
			agentNo = String.valueOf(dto.getAgentNo());
		}
		
		StringBuffer sqlBuffer = new StringBuffer();
		
		if (SQL_REFER_BYID.equals(sqlId)) {
			sqlBuffer.append(" SELECT ");
			sqlBuffer.append(" DSF.COMMENT, ");
			sqlBuffer.append(" DSF.DSFDSID, ");
			sqlBuffer.append(" DSF.LASTUPDATEDATE, ");
			sqlBuffer.append(" DSF.LASTUPDATETIME, ");
			sqlBuffer.append(" TD_DSF.NETWORKID, ");
			sqlBuffer.append(" EINFO.EVENTID, ");
			sqlBuffer.append(" EINFO.EVENTNAME, ");
			sqlBuffer.append(" EINFO.STRINGS, ");
			sqlBuffer.append(" EINFO.SITENAME, ");
			sqlBuffer.append(" EINFO.EVENTTYPE, ");
			sqlBuffer.append(" AINFO.ACTIONID, ");
			sqlBuffer.append(" AINFO.SITENAME AS ASITENAME ");
			sqlBuffer.append(" FROM ");
			sqlBuffer.append(tableTm_Dsfds);
			sqlBuffer.append("  DSF LEFT OUTER JOIN EVENT_INFO EINFO ON ");
			sqlBuffer.append(" DSF.DSFDSID ");
			// Event rows are matched by cutting EVENTID down to its middle part. SUBSTR from
			// position 3 for length-5 characters drops the two leading characters and the trailing
			// three. For "$?D1$3$01" (length 9), SUBSTR(...,3,4) gives "D1$3", which equals
			// DSFDSID "D1" || '$3' when agentNo is 3.
			sqlBuffer.append(" || '$" + agentNo + "'");
			sqlBuffer.append(" =SUBSTR(EINFO.EVENTID,3,ABS(char_length(EINFO.EVENTID)-5)) ");
			sqlBuffer.append(" LEFT OUTER JOIN ACTION_INFO AINFO ON ");
			sqlBuffer.append(" DSF.DSFDSID ");
			sqlBuffer.append(" || '$" + agentNo + "'");
			// ACTION_INFO is joined the same way because action ids use the same layout as event
			// ids. Its SITENAME is aliased ASITENAME so the referByDataWaitId mapper can tell it
			// apart from the event's SITENAME.
			sqlBuffer.append(" =SUBSTR(AINFO.ACTIONID,3,ABS(char_length(AINFO.ACTIONID)-5)) ");
			sqlBuffer.append(" LEFT OUTER JOIN  ");
			sqlBuffer.append(tableTd_Dsfds);
			// The TD_DSF join yields one result row per matching TD row. One DSFDSID can therefore
			// come back several times, each with a different NETWORKID.
			sqlBuffer.append(" TD_DSF ON DSF.DSFDSID = TD_DSF.DSFDSID ");
			sqlBuffer.append(" WHERE ");
			sqlBuffer.append(" DSF.DSFDSID = :dsfdsId ");
		}else if (SQL_REFER_AGENTNAME.equals(sqlId)) {
			sqlBuffer.append(" SELECT ");
			sqlBuffer.append(" EVENT.EVENTAGENT AS AGENTNAME ");
			sqlBuffer.append(" FROM ");
			sqlBuffer.append(" TM_EVENTAGENT EVENT ");
			sqlBuffer.append(" INNER JOIN TC_AGENT AGENT ");
			sqlBuffer.append(" ON AGENT.AGENTNO = EVENT.AGENTNO ");
			sqlBuffer.append(" ORDER BY EVENT.EVENTAGENT");
		}else if (SQL_REFER_CONDITION.equals(sqlId)) {
			
			// Unlike the guard at the top, this branch dereferences cond and its key DTO directly,
			// so callers must supply both.
			DataWaitDefineDto keyDto = (DataWaitDefineDto) cond.getKeyDto();
			// Collects the optional filters, which SearchUtils.createWhere renders after the fixed
			// WHERE of whichever branch runs.
			SearchConditionList nodeList = new SearchConditionList(0, 1);
			
			String dsfdsId = keyDto.getDsfdsId();
			String comment = keyDto.getComment();
			String networkId = keyDto.getNetworkId();
			
			// The three branches differ only in their fixed WHERE. "Y" keeps definitions whose
			// joined event has the bound eventType and eventAgentName. "N" keeps definitions with
			// no joined event. Any other value, null included, applies no event condition.
			if("Y".equals(keyDto.getDataWaitCancel())){
				sqlBuffer.append(" SELECT ");
				sqlBuffer.append(" DISTINCT DSF.DSFDSID, ");
				sqlBuffer.append(" DSF.COMMENT, ");
				sqlBuffer.append(" DSF.LASTUPDATEDATE, ");
				sqlBuffer.append(" DSF.LASTUPDATETIME, ");
				sqlBuffer.append(" EINFO.SITENAME,");
				sqlBuffer.append(" EINFO.EVENTID, ");
				sqlBuffer.append(" EINFO.EVENTTYPE");
				sqlBuffer.append(" FROM ");
				sqlBuffer.append(tableTm_Dsfds);
				sqlBuffer.append(" DSF LEFT OUTER JOIN EVENT_INFO EINFO ON ");
				sqlBuffer.append(" DSF.DSFDSID ");
				sqlBuffer.append(" || '$" + agentNo + "'");
				sqlBuffer.append(" =SUBSTR(EINFO.EVENTID,3,ABS(char_length(EINFO.EVENTID)-5)) ");
				sqlBuffer.append(" LEFT OUTER JOIN ");
				sqlBuffer.append(tableTd_Dsfds);
				sqlBuffer.append(" TD_DSF ON  DSF.DSFDSID = TD_DSF.DSFDSID ");
				sqlBuffer.append(" WHERE ");
				// At query time executeRefer binds :eventType and :eventAgentName from the key
				// DTO's bean properties.
				sqlBuffer.append(" EINFO.EVENTTYPE = :eventType  ");
				sqlBuffer.append(" AND EINFO.SITENAME = :eventAgentName  ");

				// A filter is added only when the value is non-null, non-empty and passes
				// SearchUtils.isNotSingleAster; otherwise that column stays unrestricted. The same
				// rule applies to comment and networkId.
				if (dsfdsId != null && !"".equals(dsfdsId) && SearchUtils.isNotSingleAster(dsfdsId)) {
					nodeList.add(new VariableSearchNode(new String[]{"DSF.DSFDSID","dsfdsId"},true));
				}
				if (comment != null && !"".equals(comment) && SearchUtils.isNotSingleAster(comment)) {
					//加工したコメントをキーDtoにセット
					keyDto.setComment(StringUtils.addYenSign(comment));
					// The comment is rewritten on the key DTO before the node is added. The bind
					// value is read from that DTO later, so the rewritten text is what reaches the
					// query.
					nodeList.add(new VariableSearchNode(new String[]{"DSF.COMMENT","comment"},true));
				}
				if (networkId != null && !"".equals(networkId) && SearchUtils.isNotSingleAster(networkId)) {
					nodeList.add(new VariableSearchNode(new String[]{"TD_DSF.NETWORKID","networkId"},true));
				}
			}else if("N".equals(keyDto.getDataWaitCancel())){
				sqlBuffer.append(" SELECT ");
				sqlBuffer.append(" DISTINCT DSF.DSFDSID, ");
				sqlBuffer.append(" DSF.COMMENT, ");
				sqlBuffer.append(" DSF.LASTUPDATEDATE, ");
				sqlBuffer.append(" DSF.LASTUPDATETIME, ");
				sqlBuffer.append(" EINFO.SITENAME,");
				sqlBuffer.append(" EINFO.EVENTID, ");
				sqlBuffer.append(" EINFO.EVENTTYPE");
				sqlBuffer.append(" FROM ");
				sqlBuffer.append(tableTm_Dsfds);
				sqlBuffer.append(" DSF LEFT OUTER JOIN EVENT_INFO EINFO ON ");
				sqlBuffer.append(" DSF.DSFDSID ");
				sqlBuffer.append(" || '$" + agentNo + "'");
				sqlBuffer.append(" =SUBSTR(EINFO.EVENTID,3,ABS(char_length(EINFO.EVENTID)-5)) ");
				sqlBuffer.append(" LEFT OUTER JOIN  ");
				sqlBuffer.append(tableTd_Dsfds);
				sqlBuffer.append("  TD_DSF ON DSF.DSFDSID = TD_DSF.DSFDSID ");
				sqlBuffer.append(" WHERE ");
				// A definition with no matching EVENT_INFO row comes out of the left join with
				// null SITENAME and EVENTTYPE, which is exactly what these two predicates select.
				sqlBuffer.append(" EINFO.SITENAME IS NULL ");
				sqlBuffer.append(" AND EINFO.EVENTTYPE IS NULL ");
				if (dsfdsId != null && !"".equals(dsfdsId) && SearchUtils.isNotSingleAster(dsfdsId)) {
					nodeList.add(new VariableSearchNode(new String[]{"DSF.DSFDSID","dsfdsId"},true));
				}

				if (comment != null && !"".equals(comment) && SearchUtils.isNotSingleAster(comment)) {
					//加工したコメントをキーDtoにセット
					keyDto.setComment(StringUtils.addYenSign(comment));
					nodeList.add(new VariableSearchNode(new String[]{"DSF.COMMENT","comment"},true));
				}

				if (networkId != null && !"".equals(networkId) && SearchUtils.isNotSingleAster(networkId)) {
					nodeList.add(new VariableSearchNode(new String[]{"TD_DSF.NETWORKID","networkId"},true));
				}
			}else{
			
				sqlBuffer.append(" SELECT ");
				sqlBuffer.append(" DISTINCT DSF.DSFDSID, ");
				sqlBuffer.append(" DSF.COMMENT, ");
				sqlBuffer.append(" DSF.LASTUPDATEDATE, ");
				sqlBuffer.append(" DSF.LASTUPDATETIME, ");
				sqlBuffer.append(" EINFO.SITENAME, ");
				sqlBuffer.append(" EINFO.EVENTID, ");
				sqlBuffer.append(" EINFO.EVENTTYPE ");
				sqlBuffer.append(" FROM ");
				sqlBuffer.append(tableTm_Dsfds);
				sqlBuffer.append(" DSF LEFT OUTER JOIN EVENT_INFO EINFO ON ");
				sqlBuffer.append(" DSF.DSFDSID ");
				sqlBuffer.append(" || '$" + agentNo + "'");
				sqlBuffer.append(" =SUBSTR(EINFO.EVENTID,3,ABS(char_length(EINFO.EVENTID)-5)) ");
				sqlBuffer.append(" LEFT OUTER JOIN  ");
				sqlBuffer.append(tableTd_Dsfds);
				sqlBuffer.append(" TD_DSF ON  DSF.DSFDSID = TD_DSF.DSFDSID ");
				// This always-true predicate gives the branch a WHERE clause, like the other two,
				// so the optional filters appended below have one to follow.
				sqlBuffer.append(" WHERE DSF.DSFDSID = DSF.DSFDSID ");
				
				if (dsfdsId != null && !"".equals(dsfdsId) && SearchUtils.isNotSingleAster(dsfdsId)) {
					nodeList.add(new VariableSearchNode(new String[]{"DSF.DSFDSID","dsfdsId"},true));
				}
	
				if (comment != null && !"".equals(comment) && SearchUtils.isNotSingleAster(comment)) {
					//加工したコメントをキーDtoにセット
					keyDto.setComment(StringUtils.addYenSign(comment));
					nodeList.add(new VariableSearchNode(new String[]{"DSF.COMMENT","comment"},true));
				}
	
				if (networkId != null && !"".equals(networkId) && SearchUtils.isNotSingleAster(networkId)) {
					nodeList.add(new VariableSearchNode(new String[]{"TD_DSF.NETWORKID","networkId"},true));
				}
			}
			
			// 条件にあった検索文を作成
			if (nodeList.size() > 0) {
				// Skipped when no filter was collected, which leaves only the fixed WHERE of the
				// chosen branch.
				sqlBuffer.append(SearchUtils.createWhere(keyDto, nodeList));
			}
			
			// Sorting applies only when a column is selected; the four known UI keys map to DSF or
			// EINFO columns. sortType "0" gives ASC, and any other value, null included, gives
			// DESC.
			if(keyDto.getSelectedCol() != null){
			
				sqlBuffer.append(" ORDER BY ");
				String type = keyDto.getSortType();
				
				String col = keyDto.getSelectedCol();
				
				if(col.equals("dsfdsId")){
					sqlBuffer.append(" DSF.DSFDSID ");
				}else if(col.equals("comment")){
					sqlBuffer.append(" DSF.COMMENT ");
				}else if(col.equals("eventType")){
					sqlBuffer.append(" EINFO.EVENTTYPE ");
				}else if(col.equals("eventAgentName")){
					sqlBuffer.append(" EINFO.SITENAME ");
				}
				if("0".equals(type)){
				   sqlBuffer.append(" ASC ");
				}else{
				   sqlBuffer.append(" DESC ");
				   
				 }
			}
			
			
		}else if (SQL_REFER_CHECKEXIST.equals(sqlId)) {
			// Uses the same joins as the search query but is keyed by :dsfdsId, so checkExist gets
			// the definition's row together with its event columns.
			sqlBuffer.append(" SELECT ");
			sqlBuffer.append(" DSF.COMMENT, ");
			sqlBuffer.append(" DSF.DSFDSID, ");
			sqlBuffer.append(" DSF.LASTUPDATEDATE, ");
			sqlBuffer.append(" DSF.LASTUPDATETIME, ");
			sqlBuffer.append(" EINFO.SITENAME, ");
			sqlBuffer.append(" EINFO.EVENTID, ");
			sqlBuffer.append(" EINFO.EVENTTYPE ");
			sqlBuffer.append(" FROM ");
			sqlBuffer.append(tableTm_Dsfds);
			sqlBuffer.append(" DSF LEFT OUTER JOIN EVENT_INFO EINFO ON ");
			sqlBuffer.append(" DSF.DSFDSID ");
			sqlBuffer.append(" || '$" + agentNo + "'");
			sqlBuffer.append(" =SUBSTR(EINFO.EVENTID,3,ABS(char_length(EINFO.EVENTID)-5)) ");
			sqlBuffer.append(" LEFT OUTER JOIN  ");
			sqlBuffer.append(tableTd_Dsfds);
			sqlBuffer.append(" TD_DSF ON DSF.DSFDSID = TD_DSF.DSFDSID ");
			sqlBuffer.append(" WHERE ");
			sqlBuffer.append(" DSF.DSFDSID = :dsfdsId ");
		}else if (SQL_UPDATE_ACTION_INFO.equals(sqlId)) {
			// Updates one ACTION_INFO row by actionId. The uppercase names are filled from the map
			// built in forUpdateDataWait.
			sqlBuffer.append(" UPDATE ACTION_INFO  SET ");
			sqlBuffer.append("   SITENAME = :SITENAME , ");
			sqlBuffer.append("   ACTIONNAME = :ACTIONNAME , ");
			sqlBuffer.append("   COMMENT = :COMMENT , ");
			sqlBuffer.append("   UPDATEDATE = :UPDATEDATE , ");
			sqlBuffer.append("   UPDATETIME = :UPDATETIME  ");
			sqlBuffer.append(" WHERE ");
			sqlBuffer.append("   ACTIONID = :actionId ");
		}else if (SQL_UPDATE_EVENT_INFO.equals(sqlId)) {
			// The SET list depends on eventType: F and J update only EVENTNAME, while A and M also
			// update STRINGS. forUpdateDataWait fills its map with the same split, so the two must
			// change together.
			DataWaitDefineDto keyDto = (DataWaitDefineDto) cond.getKeyDto();
			sqlBuffer.append(" UPDATE EVENT_INFO  SET ");
			if("F".equals(keyDto.getEventType())){
				sqlBuffer.append("  EVENTNAME = :EVENTNAME  ");
			}else if("J".equals(keyDto.getEventType())){
				sqlBuffer.append("  EVENTNAME = :EVENTNAME  ");
			}else if("A".equals(keyDto.getEventType())){
				sqlBuffer.append("   EVENTNAME = :EVENTNAME  ");
				sqlBuffer.append(" , STRINGS = :STRINGS  ");
				
			}else if("M".equals(keyDto.getEventType())){
				sqlBuffer.append("  EVENTNAME = :EVENTNAME  ");
				sqlBuffer.append(" ,STRINGS = :STRINGS  ");
			}
			// These four assignments begin with a comma, so they need one of the type branches
			// above to have written the first assignment.
			sqlBuffer.append(" ,  EVENTTYPE = :EVENTTYPE ");
			sqlBuffer.append(" ,  SITENAME = :SITENAME ");
			sqlBuffer.append(" ,  UPDATEDATE = :UPDATEDATE ");
			sqlBuffer.append(" ,  UPDATETIME = :UPDATETIME ");
			sqlBuffer.append(" WHERE ");
			sqlBuffer.append("   EVENTID = :eventId ");
		}else if (SQL_UPDATE_WORK_INFO.equals(sqlId)) {
			// Updates the comment and update stamp of the WORK_INFO row whose WORKNAME equals
			// :workName exactly.
			sqlBuffer.append(" UPDATE WORK_INFO  SET ");
			sqlBuffer.append("   COMMENT = :COMMENT , ");
			sqlBuffer.append("   UPDATEDATE = :UPDATEDATE , ");
			sqlBuffer.append("   UPDATETIME = :UPDATETIME  ");
			sqlBuffer.append(" WHERE ");
			sqlBuffer.append("   WORKNAME = :workName ");
		}else if (SQL_INSERT_WORK_INFO.equals(sqlId)) {
			// Positional INSERT with no column list, so the VALUES order must follow the WORK_INFO
			// column order. forInsertDataWait supplies every name listed, RESERVE as null.
			sqlBuffer.append(" INSERT INTO WORK_INFO  ");
			sqlBuffer.append("   VALUES( ");
			sqlBuffer.append("       :CREATEUSER , ");
			sqlBuffer.append("       :WORKNAME,  ");
			sqlBuffer.append("       :WATCHFLAG,  ");
			sqlBuffer.append("       :RESERVE,  ");
			sqlBuffer.append("       :FROMTIME , ");
			sqlBuffer.append("       :TOTIME , ");
			sqlBuffer.append("       :DOACTION , ");
			sqlBuffer.append("       :DOONCE,  ");
			sqlBuffer.append("       :COMMENT,  ");
			sqlBuffer.append("       :CREATEDATE,  ");
			sqlBuffer.append("       :CREATETIME,  ");
			sqlBuffer.append("       :UPDATEDATE,  ");
			sqlBuffer.append("       :UPDATETIME  ");
			sqlBuffer.append("          ) ");
		}else if (SQL_INSERT_EVENT_INFO.equals(sqlId)) {
			// Also positional. forInsertDataWait binds RESERVE and COMMENT to null for event rows.
			sqlBuffer.append(" INSERT INTO EVENT_INFO  ");
			sqlBuffer.append("   VALUES( ");
			sqlBuffer.append("        :CREATEUSER , ");
			sqlBuffer.append("        :EVENTID , ");
			sqlBuffer.append("        :SITENAME , ");
			sqlBuffer.append("        :EVENTTYPE , ");
			sqlBuffer.append("        :RESERVE,  ");
			sqlBuffer.append("        :EVENTNAME , ");
			sqlBuffer.append("        :STRINGS,  ");
			sqlBuffer.append("        :COMMENT , ");
			sqlBuffer.append("        :CREATEDATE,  ");
			sqlBuffer.append("        :CREATETIME,  ");
			sqlBuffer.append("        :UPDATEDATE , ");
			sqlBuffer.append("        :UPDATETIME  ");
			sqlBuffer.append("          ) ");
		}else if (SQL_INSERT_ACTION_INFO.equals(sqlId)) {
			sqlBuffer.append(" INSERT INTO ACTION_INFO  ");
			sqlBuffer.append("   VALUES( ");
			sqlBuffer.append("        :CREATEUSER , ");
			sqlBuffer.append("        :ACTIONID,  ");
			sqlBuffer.append("        :SITENAME , ");
			sqlBuffer.append("        :ACTIONTYPE , ");
			sqlBuffer.append("        :RESERVE , ");
			sqlBuffer.append("        :ACTIONNAME , ");
			sqlBuffer.append("        :ACTIONCONTENT , ");
			sqlBuffer.append("        :COMMENT  ,");
			sqlBuffer.append("        :CREATEDATE , ");
			sqlBuffer.append("        :CREATETIME , ");
			sqlBuffer.append("        :UPDATEDATE , ");
			sqlBuffer.append("        :UPDATETIME  ");
			sqlBuffer.append("          ) ");
		}else if (SQL_INSERT_REL_ACTION_INFO.equals(sqlId)) {
			// Links a work name to an action id. forInsertDataWait writes it after the ACTION_INFO
			// row; REL_EVENT_INFO below does the same for events.
			sqlBuffer.append(" INSERT INTO REL_ACTION_INFO  ");
			sqlBuffer.append("   VALUES( ");
			sqlBuffer.append("        :CREATEUSER , ");
			sqlBuffer.append("        :WORKNAME , ");
			sqlBuffer.append("        :ACTIONID  ");
			sqlBuffer.append("          ) ");
		}else if (SQL_INSERT_REL_EVENT_INFO.equals(sqlId)) {
			sqlBuffer.append(" INSERT INTO REL_EVENT_INFO  ");
			sqlBuffer.append("   VALUES( ");
			sqlBuffer.append("         :CREATEUSER , ");
			sqlBuffer.append("         :WORKNAME , ");
			sqlBuffer.append("         :EVENTID  ");
			sqlBuffer.append("          ) ");
		
		}else if (SQL_REFER_ID.equals(sqlId)) {
			// 登録済みIDの末尾2桁（連番）を取得
			sqlBuffer.append(" SELECT  DISTINCT ");
			// Returns the last two characters of each matching ACTIONID, for example "01" from
			// "$?D1$3$01", distinct and in ascending text order. forInsertDataWait relies on that
			// order when it takes the last row as the highest number.
			sqlBuffer.append("  SUBSTR(ACTIONID,CHAR_LENGTH(ACTIONID)-1,2) AS ACTIONID ");
			sqlBuffer.append(" FROM      ");
			sqlBuffer.append("   ACTION_INFO ");
			sqlBuffer.append(" WHERE  ");
			// Rows are chosen by the same middle-part extraction used in the joins, compared with
			// :dsfdsId exactly as the caller put it in the map.
			sqlBuffer.append("   SUBSTR(ACTIONID,3,ABS(CHAR_LENGTH(ACTIONID)-5)) =:dsfdsId  ");
			sqlBuffer.append("  ORDER BY   ");
			sqlBuffer.append("   SUBSTR(ACTIONID,CHAR_LENGTH(ACTIONID)-1,2)  ");
		}else if(SQL_DELETE_ACTION_INFO.equals(sqlId)){
			sqlBuffer.append(" DELETE   ");
			sqlBuffer.append(" FROM      ");
			sqlBuffer.append("   ACTION_INFO ");
			sqlBuffer.append(" WHERE  ");
			// Every delete statement binds its key under the name :dsfdsId. forDeleteDataWait puts
			// an action id, event id or work name there, depending on the table.
			sqlBuffer.append("  ACTIONID =:dsfdsId  ");
		}else if(SQL_DELETE_EVENT_INFO.equals(sqlId)){
			sqlBuffer.append(" DELETE   ");
			sqlBuffer.append(" FROM      ");
			sqlBuffer.append("   EVENT_INFO ");
			sqlBuffer.append(" WHERE  ");
			sqlBuffer.append("   EVENTID =:dsfdsId  ");
		}else if(SQL_DELETE_WORK_INFO.equals(sqlId)){
			sqlBuffer.append(" DELETE   ");
			sqlBuffer.append(" FROM      ");
			sqlBuffer.append("   WORK_INFO ");
			sqlBuffer.append(" WHERE  ");
			// TRIM on the column makes a stored WORKNAME with padding still equal the bound work
			// name; the REL_WORK_INFO and WORK_STATUS deletes do the same.
			sqlBuffer.append("  TRIM(WORKNAME)=:dsfdsId  ");
		}else if(SQL_DELETE_REL_ACTION_INFO.equals(sqlId)){
			sqlBuffer.append(" DELETE   ");
			sqlBuffer.append(" FROM      ");
			sqlBuffer.append("   REL_ACTION_INFO ");
			sqlBuffer.append(" WHERE  ");
			sqlBuffer.append("  ACTIONID=:dsfdsId  ");
		}else if(SQL_DELETE_REL_EVENT_INFO.equals(sqlId)){
			sqlBuffer.append(" DELETE   ");
			sqlBuffer.append(" FROM      ");
			sqlBuffer.append("   REL_EVENT_INFO ");
			sqlBuffer.append(" WHERE  ");
			sqlBuffer.append("   EVENTID=:dsfdsId  ");
		}else if(SQL_DELETE_REL_WORK_INFO.equals(sqlId)){
			sqlBuffer.append(" DELETE   ");
			sqlBuffer.append(" FROM      ");
			sqlBuffer.append("   REL_WORK_INFO ");
			sqlBuffer.append(" WHERE  ");
			sqlBuffer.append("  TRIM(WORKNAME) =:dsfdsId  ");
			
		}else if(SQL_DELETE_EVENT_STATUS.equals(sqlId)){
			sqlBuffer.append(" DELETE   ");
			sqlBuffer.append(" FROM      ");
			sqlBuffer.append("   EVENT_STATUS ");
			sqlBuffer.append(" WHERE  ");
			sqlBuffer.append("  EVENTID =:dsfdsId  ");
			
		}else if(SQL_DELETE_WORK_STATUS.equals(sqlId)){
			sqlBuffer.append(" DELETE   ");
			sqlBuffer.append(" FROM      ");
			sqlBuffer.append("   WORK_STATUS ");
			sqlBuffer.append(" WHERE  ");
			sqlBuffer.append("   TRIM(WORKNAME) =:dsfdsId  ");
		}else if (SQL_CAN_DELETE.equals(sqlId)) {
			// Returns the id if it appears in the agent's TD_DSFDS table. deleteDataWait refuses
			// to delete when any row comes back.
			sqlBuffer.append(" SELECT  ");
			sqlBuffer.append(" DSFDSID ");
			sqlBuffer.append(" FROM  ");
			sqlBuffer.append(tableTd_Dsfds);
			sqlBuffer.append(" WHERE  ");
			sqlBuffer.append("   DSFDSID =:dsfdsId  ");
		}else if (SQL_COUNT_ID.equals(sqlId)) {
			sqlBuffer.append(" SELECT  ");
			// Counts every definition in the current agent's TM_DSFDS table for the COUNT_ID check
			// in registDataWait; it takes no parameters.
			sqlBuffer.append(" COUNT(DSFDSID) AS COUNTID ");
			sqlBuffer.append(" FROM      ");
			sqlBuffer.append(tableTm_Dsfds);
		}else if (SQL_REFER_EVENTAGENT.equals(sqlId)) {
			// Binds only :agentName. Callers read the single row through the lowercase keys
			// monitorpath and aeagentnamemon.
			sqlBuffer.append("SELECT monitorpath,aeagentnamemon");
			sqlBuffer.append(" FROM tc_agent WHERE agentname = :agentName");
		}else if (SQL_REFER_ACTEVTAGTNAME.equals(sqlId)) {
			sqlBuffer.append(" SELECT ");
			sqlBuffer.append(" AEAGENTNAMEMON ");
			sqlBuffer.append(" FROM TC_AGENT ");
			sqlBuffer.append(" WHERE AEAGENTNAMEMON <> '' ");
			sqlBuffer.append(" ORDER BY AEAGENTNAMEMON ");
		}else if (SQL_REFER_MONITORPATH.equals(sqlId)) {
			sqlBuffer.append(" SELECT ");
			sqlBuffer.append(" MONITORPATH ");
			sqlBuffer.append(" FROM TC_AGENT ");
			sqlBuffer.append(" WHERE AEAGENTNAMEMON = :aeagentnamemon");
		}
		
		return sqlBuffer.toString();
    }
	
	/**
	 * Second SQL builder, for statements passed through editReplicateMasterName with the key DTO's
	 * agent name. Only the network-list id produces text, but key is dereferenced for every id, so
	 * it must be non-null.
	 */
	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) throws ServiceException {
		StringBuffer sqlBuffer = new StringBuffer();
		
		if(SQL_REFER_LIST_DATAWAITNETWORK.equals(sqlId)){
			sqlBuffer.append("SELECT DISTINCT");
			sqlBuffer.append(" T1.networkId ");
			sqlBuffer.append("FROM td_dsfdsnet T1 ");
			sqlBuffer.append("WHERE T1.dsfdsId = :dsfdsId ");
			
			sqlBuffer.append("ORDER BY networkId");
			
		}
		
		String agentName = key.getAgentName();
		return editReplicateMasterName(sqlBuffer.toString(), agentName);
	}

	/**
	 * Loads one definition with its event and action details. The agent name is first turned into
	 * an agent number; that number names the per-agent tables and is stored on the key DTO so
	 * toSQL can append it to the join keys. The query then runs directly on the template rather
	 * than through super.refer.
	 */
	@Override
	public List<DataWaitDefineExpDto> referByDataWaitId(UserInfo userInfo, DataWaitDefineExpDto dataWaitDefineExpDto) throws ServiceException {
		super.setUserInfo(userInfo);
		
		SearchResult result = null;
		
		Condition con = new Condition(0,0,null,dataWaitDefineExpDto.getDataWaitDefineDto());
		
		// The cast assumes referByAgentName returns an Integer. An unknown agent fails inside that
		// call with a ServiceException, before any table name is set.
		int num = (Integer) referByAgentName(dataWaitDefineExpDto.getDataWaitDefineDto().getAgentName());
		tableTm_Dsfds = "TM_DSFDS"+ num;
		tableTd_Dsfds = "TD_DSFDS"+ num;
		DataWaitDefineDto dto = (DataWaitDefineDto) con.getKeyDto();
		dto.setAgentNo(num);
		
		// Must come after the table fields and agentNo are set, since toSQL reads all three while
		// building the statement.
		String sql = toSQL(SQL_REFER_BYID,con);
		// Unlike executeRefer, this mapper also fills eventName, strings and dsfoEventAgentName,
		// and it leaves DSFDSID untrimmed.
		ParameterizedRowMapper<DataWaitDefineExpDto> mapper = new ParameterizedRowMapper<DataWaitDefineExpDto>() {

			@Override
			public DataWaitDefineExpDto mapRow(ResultSet rs, int rowNum)
					throws SQLException {
				DataWaitDefineExpDto dto = new DataWaitDefineExpDto();
				dto.setDataWaitDefineDto(new DataWaitDefineDto());				
				
				try {
					dto.getDataWaitDefineDto().setDsfdsId(rs.getString("DSFDSID"));
					dto.getDataWaitDefineDto().setComment(rs.getString("COMMENT"));
					dto.getDataWaitDefineDto().setEventType(rs.getString("EVENTTYPE"));
					dto.getDataWaitDefineDto().setEventAgentName(rs.getString("SITENAME"));
					dto.getDataWaitDefineDto().setEventId(rs.getString("EVENTID"));
					dto.getDataWaitDefineDto().setEventName(rs.getString("EVENTNAME"));
					dto.getDataWaitDefineDto().setStrings(rs.getString("STRINGS"));
					dto.getDataWaitDefineDto().setLastUpdDate(rs.getString("LASTUPDATEDATE"));
					dto.getDataWaitDefineDto().setLastUpdTime(rs.getString("LASTUPDATETIME"));
					dto.getDataWaitDefineDto().setDsfoEventAgentName(rs.getString("ASITENAME"));
				} catch (SQLException e) {
					// Rewrapping makes a missing column fail the whole query instead of leaving
					// one DTO field unset.
					throw new SQLException(e);
				}
				return dto;
			} 
		};
		
		// Binds :dsfdsId from the key DTO's dsfdsId property.
		SqlParameterSource bindParam =new BeanPropertySqlParameterSource(con.getKeyDto());
		
		String dsfdsId = dataWaitDefineExpDto.getDataWaitDefineDto().getDsfdsId();
		
		List<DataWaitDefineExpDto> list = template.query(sql,mapper,bindParam);
		result = new SearchResult(con.getPageCount(), con.getPage(),list);
			
		String[] param = { dsfdsId};
		// An empty result is reported as 10400004L with the requested id as the message parameter,
		// so a successful return always holds at least one row.
		if(result.getPageList() == null || result.getPageList().size() == 0){
			throw new ServiceException(10400004L,1,param,0,null);
		}
		return result.getPageList();
	}

	/**
	 * Paged search over one agent's definitions. It sets the agent number and table names, then
	 * delegates to super.refer with SQL_REFER_CONDITION. A SQLException from there becomes
	 * ServiceException 10100004L.
	 */
	@Override
	public SearchResult referByCondition(UserInfo userInfo, Condition cond)throws ServiceException {
		super.setUserInfo(userInfo);
		
		SearchResult result = null;
		int num = (Integer) referByAgentName(cond.getKeyDto().getAgentName());
		// agentNo must be on the key DTO because toSQL reads it from that same condition when it
		// builds the join keys.
		DataWaitDefineDto dto = (DataWaitDefineDto) cond.getKeyDto();
		dto.setAgentNo(num);
		tableTm_Dsfds = "TM_DSFDS"+ num;
		tableTd_Dsfds = "TD_DSFDS"+ num;
		
		try{
			result = super.refer(secondSearchUser,SQL_REFER_CONDITION,cond);
		}catch(SQLException e){
			//[E000104] データ取得に失敗しました。エラーログを参照して下さい。
			String[] param = new String[0];
			throw new ServiceException(10100004L,2,param,0,e);
		}
		
		return result;
    }

	/**
	 * Returns the first row of SQL_REFER_CHECKEXIST for the definition's id, or null when none
	 * exists. It does the same agent-number and table-name setup as the other lookups first.
	 */
	@Override
	public DataWaitDefineExpDto checkExist(UserInfo userInfo, DataWaitDefineExpDto dataWaitDefineExpDto)throws ServiceException {
		super.setUserInfo(userInfo);
		
		DataWaitDefineExpDto dto = null;
		Condition con = new Condition(1,10,null,dataWaitDefineExpDto.getDataWaitDefineDto());
		
		int num = (Integer) referByAgentName(dataWaitDefineExpDto.getDataWaitDefineDto().getAgentName());
		
		DataWaitDefineDto forAgentDto = (DataWaitDefineDto) con.getKeyDto();
		forAgentDto.setAgentNo(num);
		tableTm_Dsfds = "TM_DSFDS"+ num;
		tableTd_Dsfds = "TD_DSFDS"+ num;
		
		List<DataWaitDefineExpDto> list = null;
		try{
			 list = super.refer(null,SQL_REFER_CHECKEXIST,con).getPageList();		
		}catch(SQLException e){
			//[E000104] データ取得に失敗しました。エラーログを参照して下さい。
			String[] param = new String[0];
			throw new ServiceException(10100004L,2,param,0,e);
		}
		if (list != null && list.size() > 0) {
			dto = list.get(0);
		}
		return dto;
	}

	/**
	 * Returns the event agent names that have a TC_AGENT row, each wrapped in a new DTO as
	 * eventAgentName and ordered by name.
	 */
	@Override
	public List<DataWaitDefineExpDto> referAgentName(UserInfo userInfo,String agentName)throws ServiceException {
		super.setUserInfo(userInfo);
		List<DataWaitDefineExpDto> list = null;
		HashMap<String,String> param = new HashMap<String, String>();
		param.put("agentName",agentName);
		// An empty Condition is enough because this SQL id never reads the key DTO.
		String sql = toSQL(SQL_REFER_AGENTNAME,new Condition(0, 0, null, null));
		ParameterizedRowMapper<DataWaitDefineExpDto> mapper = new ParameterizedRowMapper<DataWaitDefineExpDto>() {

			@Override
			public DataWaitDefineExpDto mapRow(ResultSet rs, int rowNum)
					throws SQLException {
				DataWaitDefineExpDto dto = new DataWaitDefineExpDto();
				dto.setDataWaitDefineDto(new DataWaitDefineDto());				
				try {
					dto.getDataWaitDefineDto().setEventAgentName(rs.getString("AGENTNAME"));
				} catch (SQLException e) {
					LogWriter.exception(e);
					throw new SQLException(e);
				}
				return dto;
			} 
		};
		list = template.query(sql, mapper, param);
		return list;
	}
	
	
	/**
	 * Lists the TC_AGENT monitoring agent names that are not the empty string, sorted, each stored
	 * as dsfoEventAgentName on a new DTO. toSQL receives a null condition, which this id allows.
	 */
	@Override
	public List<DataWaitDefineExpDto> referDsfoEventAgentList(UserInfo userInfo)throws ServiceException {
		super.setUserInfo(userInfo);
		List<DataWaitDefineExpDto> list = null;
		HashMap<String,String> param = new HashMap<String, String>();

		String sql = toSQL(SQL_REFER_ACTEVTAGTNAME,null);
		ParameterizedRowMapper<DataWaitDefineExpDto> mapper = new ParameterizedRowMapper<DataWaitDefineExpDto>() {

			@Override
			public DataWaitDefineExpDto mapRow(ResultSet rs, int rowNum)
					throws SQLException {
				DataWaitDefineExpDto dto = new DataWaitDefineExpDto();
				dto.setDataWaitDefineDto(new DataWaitDefineDto());				
				try {
					dto.getDataWaitDefineDto().setDsfoEventAgentName(rs.getString("AEAGENTNAMEMON"));
				} catch (SQLException e) {
					LogWriter.exception(e);
					throw new SQLException(e);
				}
				return dto;
			} 
		};
		list = template.query(sql, mapper, param);
		return list;
	}
	
	
	/**
	 * 
	 * データ登録する（外部データ待ち情報定義）。
	 */
	@Override
	public int registDataWait(UserInfo userInfo, DataWaitDefineExpDto dataWaitDefineExpDto,JniStatus jniStatus) throws ServiceException {
		super.setUserInfo(userInfo);
		
		// APLハンドル（AutoMCS用）
		AplHandler apl = null;
		// APLハンドル（EventManager用）
		AplHandler aplEvent = null;
		//コネクション
		Connection conn = null;
		
		try{	
			// データソースから接続を取得する。使用後はクローズする。
			try {
				// コネクションの生成
				conn = mcsDataSource.getConnection();
			} catch (SQLException e) {
				// コネクションの作成に失敗した場合
				String[] param = new String[0];
				throw new ServiceException(10100006L, 3, param, 0, e);
			}
			
			apl = AplMcsHelper.getApl(conn);
			AutoServerAPIUtils.testconnect(apl,jniStatus,conn);
			
			// 接続CHK				
			if("on".equals(dataWaitDefineExpDto.getDataWaitDefineDto().getDataWaitCancel())){
				aplEvent = new AplHandler();
				aplEvent.setSystemId("10");
				if(!EventServerAPI.connect(aplEvent, jniStatus)){
					// The connection is closed before throwing, so the finally block finds it null
					// and does nothing more.
					conn.close();
					conn = null;
					//「E000102」イベントサーバに接続できません。状況を確認して下さい。
					String[] param = { };
					throw new ServiceException(10100002L,4,param,0,null);
				}
				EventServerAPI.discon(aplEvent,jniStatus);
			}
			
			// Counts rows in tableTm_Dsfds as it currently stands. Reaching COUNT_ID (a count of
			// 250000 or more) stops the registration with 10400002L and a message parameter naming
			// the field.
			int num = template.queryForInt(toSQL(SQL_COUNT_ID,null),new HashMap());
			if(COUNT_ID <= num){
				// 最大登録可能数を超過
				String[] param = { FacesUtils.getMessageResource("dataWaitId") };
				throw new ServiceException(10400002L,1,param,0,null);
			}
			int codeAuto =-1;
			// サーバー側にデータを送信
			codeAuto = AutoServerAPI.registDataWaitDefine(jniStatus, dataWaitDefineExpDto.getDataWaitDefineDto(),apl);
			// Closed right after the server call and before the return code is checked, so none of
			// the error paths below hold a connection.
			conn.close();
			conn = null;
			// Return codes map to messages as follows: 6 gives 10100005L, 5 gives 10100002L at
			// site 5, 4 or 7 gives 10100002L at site 3. Any other non-zero code gives whatever
			// convertAMCSReturnCode derives from the JNI error detail, with 10400009L as the
			// fallback.
			if(6 == codeAuto){	//排他
				//[E000105] 他のユーザによって排他処理が行われました。ご確認の上、再度実行してください。
				String[] param = { };
				throw new ServiceException(10100005L,5,param,0,null);
			}
			if(5 == codeAuto){
				//[E000102] イベントサーバに接続できません。状況を確認して下さい。
				String[] param = { };
				throw new ServiceException(10100002L,5,param,0,null);
			}
			if((4 == codeAuto) || (7 == codeAuto)){
				//[E000102] イベントサーバに接続できません。状況を確認して下さい。
				String[] param = { };
				throw new ServiceException(10100002L,3,param,0,null);
			}
			//接続エラー以外の場合
			if(codeAuto != 0){
				String[] param = { };
				throw new ServiceException(AutoServerAPIUtils.convertAMCSReturnCode(jniStatus.getErrorDetail(), 10400009L),5,param,0,null);
			}

		}catch(SQLException e){
			String[] param = { };
			throw new ServiceException(10400009L,2,param,0,e);
		}finally{
			// A failure while closing during cleanup is only logged, so it never replaces an
			// exception that is already propagating.
			try{
				// コネクションクローズ
				if ( conn != null ){
					conn.close();
					conn = null;
				}
			} catch( Exception e ) {
				LogWriter.exception(e);
			}
		}
		
		// APL領域の取得
		if("on".equals(dataWaitDefineExpDto.getDataWaitDefineDto().getDataWaitCancel())){
			// Stage two opens a fresh handle. Once connected, forInsertDataWait owns it and
			// disconnects it in its own finally block.
			aplEvent = new AplHandler();
			aplEvent.setSystemId("10");
			// EventManagerに接続する
			if(!EventServerAPI.connect(aplEvent, jniStatus)){
				//「E000102」イベントサーバに接続できません。状況を確認して下さい。
				String[] param = { };
				throw new ServiceException(10100002L,4,param,0,null);
			} 
			
			forInsertDataWait(dataWaitDefineExpDto,jniStatus,aplEvent);	
		}
		return 0;
	}
	
	/**
	 * データ更新する（外部データ待ち定義　機器設定システム構成）。
	 */
	@Override
	public int updateDataWait(UserInfo userInfo,DataWaitDefineExpDto updateDataWait,DataWaitDefineExpDto deleteDataWait,JniStatus jniStatus)throws ServiceException {
		super.setUserInfo(userInfo);
		// APLハンドル（AutoMCS用）
		AplHandler apl = null;
		// APLハンドル（EventManager用）
		AplHandler aplEvent = null;
		//コネクション
		Connection conn = null;
		
		try{	
			// データソースから接続を取得する。使用後はクローズする。
			try {
				// コネクションの生成
				conn = mcsDataSource.getConnection();
			} catch (SQLException e) {
				// コネクションの作成に失敗した場合
				String[] param = new String[0];
				throw new ServiceException(10100006L, 3, param, 0, e);
			}
			
			apl = AplMcsHelper.getApl(conn);
			// getUserInfo relies on the setUserInfo call above. The id must be on the DTO before
			// the DTO is sent to AutoServerAPI.
			String userId = getUserInfo().getUserDetail().getUserId();
			updateDataWait.getDataWaitDefineDto().setLastUpdUid(userId);
			
			AutoServerAPIUtils.testconnect(apl,jniStatus,conn);
			
			// 接続CHK				
			if("on".equals(updateDataWait.getDataWaitDefineDto().getDataWaitCancel())){
				aplEvent = new AplHandler();
				aplEvent.setSystemId("10");
				if(!EventServerAPI.connect(aplEvent, jniStatus)){
					conn.close();
					conn = null;
					//「E000102」イベントサーバに接続できません。状況を確認して下さい。
					String[] param = { };
					throw new ServiceException(10100002L,4,param,0,null);
				}
				EventServerAPI.discon(aplEvent,jniStatus);
			}else if (updateDataWait.getDataWaitDefineDto().isConectFlag()){
				aplEvent = new AplHandler();
				aplEvent.setSystemId("10");
				if(!EventServerAPI.connect(aplEvent, jniStatus)){
					conn.close();
					conn = null;
					//「E000102」イベントサーバに接続できません。状況を確認して下さい。
					String[] param = { };
					throw new ServiceException(10100002L,4,param,0,null);
				}
				EventServerAPI.discon(aplEvent,jniStatus);
			}
			
			int codeAuto =-1;
			// サーバー側にデータを送信
			codeAuto = AutoServerAPI.updateDataWaitDefine(jniStatus, updateDataWait.getDataWaitDefineDto(),apl);
			conn.close();
			conn = null;
			// Uses the same return-code mapping as registDataWait, with 10400010L as the fallback
			// for unlisted codes.
			if(6 == codeAuto){	//排他
				//[E000105] 他のユーザによって排他処理が行われました。ご確認の上、再度実行してください。
				String[] param = { };
				throw new ServiceException(10100005L,5,param,0,null);
			}
			if(5 == codeAuto){
				//[E000102] イベントサーバに接続できません。状況を確認して下さい。
				String[] param = { };
				throw new ServiceException(10100002L,5,param,0,null);
			}
			if((4 == codeAuto) || (7 == codeAuto)){
				//[E000102] イベントサーバに接続できません。状況を確認して下さい。
				String[] param = { };
				throw new ServiceException(10100002L,3,param,0,null);
			}
			//接続エラー以外の場合
			if(codeAuto != 0){
				String[] param = { };
				throw new ServiceException(AutoServerAPIUtils.convertAMCSReturnCode(jniStatus.getErrorDetail(), 10400010L),5,param,0,null);
			}

		}catch(SQLException e){
			String[] param = { };
			throw new ServiceException(10400010L,2,param,0,e);
		}finally{
			try{
				// コネクションクローズ
				if ( conn != null ){
					conn.close();
					conn = null;
				}
			} catch( Exception e ) {
				LogWriter.exception(e);
			}
		}
		
		// APL領域の取得
		if("on".equals(updateDataWait.getDataWaitDefineDto().getDataWaitCancel())){
			aplEvent = new AplHandler();
			aplEvent.setSystemId("10");
			// EventManagerに接続する
			if(!EventServerAPI.connect(aplEvent, jniStatus)){
				//「E000102」イベントサーバに接続できません。状況を確認して下さい。
				String[] param = { };
				throw new ServiceException(10100002L,4,param,0,null);
			} 
			// isConectFlag tells an existing event side, which is edited in place, from a first
			// one, which gets new rows and a fresh sequence number.
			if(updateDataWait.getDataWaitDefineDto().isConectFlag()){
			//設定から設定
				forUpdateDataWait(updateDataWait,deleteDataWait,jniStatus,aplEvent);
			}else{
			//未設定から設定
				forInsertDataWait(updateDataWait,jniStatus,aplEvent);
			}
		}else if (updateDataWait.getDataWaitDefineDto().isConectFlag()){
			//設定から未設定
			aplEvent = new AplHandler();
			aplEvent.setSystemId("10");
			// EventManagerに接続する
			if(!EventServerAPI.connect(aplEvent, jniStatus)){
				//「E000102」イベントサーバに接続できません。状況を確認して下さい。
				String[] param = { };
				throw new ServiceException(10100002L,4,param,0,null);
			}
			// The work, event and action ids already on updateDataWait serve as the delete keys.
			forDeleteDataWait(updateDataWait,jniStatus,aplEvent);
		}
		
		return 0;
	}
	
	/**
	 * データ更新する（外部データ待ち定義　機器設定システム構成）。
	 * @param updateDataWait 更新内容のデータ待ち定義（拡張）Dto
	 * @param deleteDataWait キーのデータ待ち定義（拡張）Dto
	 * @throws ServiceException サービス例外
	 */
	public boolean forUpdateDataWait(DataWaitDefineExpDto updateDataWait,DataWaitDefineExpDto deleteDataWait,JniStatus jniStatus,AplHandler apl)throws ServiceException {
		
		WorkJNIDto jniDto = new WorkJNIDto();
		
		String[] paramMsg = { };
		int count = -1;
		int codeEvent = -1;
		
		try{
			// A non-zero JNI error code or a zero handler means the caller's connect did not take,
			// so nothing is attempted.
			if(jniStatus.getErrorCode() != 0 || apl.getHandler() == 0){
				//「E000102」イベントサーバに接続できません。状況を確認して下さい。
				String[] param = { };
				throw new ServiceException(10100002L,4,param,0,null);
			}
		
			jniDto.setWorkName(updateDataWait.getDataWaitDefineDto().getWorkName());
			codeEvent = EventServerAPI.workEdit(jniStatus,jniDto,apl);
			if(codeEvent != 0){
				//「E000102」イベントサーバに接続できません。状況を確認して下さい。
				String[] param = { };
				throw new ServiceException(10100002L,4,param,0,null);
			}
			
			// 現在時刻を取得する
			Date date = Calendar.getInstance().getTime();
			SimpleDateFormat  dateFormat = new SimpleDateFormat ("yyyyMMdd");
			SimpleDateFormat  timeFormat = new SimpleDateFormat ("HHmmss");
			
			DataWaitDefineDto updateDto = updateDataWait.getDataWaitDefineDto();
			HashMap<String,Object> param = new HashMap<String,Object>();
			param.clear();
			param.put("COMMENT",updateDto.getWorkInComment());
			param.put("UPDATEDATE",dateFormat.format(date));
			param.put("UPDATETIME",timeFormat.format(date));
			param.put("workName",updateDto.getWorkName());
			String sql = toSQL(SQL_UPDATE_WORK_INFO,null);
			count = template.update(sql, param);
			// Exactly one row must change. Otherwise the work edit is ended with isFail "1" and
			// 10400010L is thrown; a bad handle at that point yields 10100002L instead.
			if(count !=1){
				if(jniStatus.getErrorCode() == 0 && apl.getHandler() != 0){
					jniDto.setWorkName(updateDto.getWorkName());
					jniDto.setIsFail("1");
					codeEvent = EventServerAPI.workEditEnd(jniStatus, jniDto, apl);
					if(codeEvent != 0){
						//「E000102」イベントサーバに接続できません。状況を確認して下さい。
						throw new ServiceException(10100002L,4,paramMsg,0,null);
					}
					//更新に失敗しました ｸﾞﾙｰﾌﾟID＝{0},排他区分＝{1},契機区分＝{2},対応方法＝{3}。ご確認の上、再度実行してください。
					throw new ServiceException(10400010L,1,paramMsg,0,null);
				}else{
					//「E000102」イベントサーバに接続できません。状況を確認して下さい。
					throw new ServiceException(10100002L,4,paramMsg,0,null);
				}
			}
			
			
			param.clear();
			String eventType = updateDto.getEventType();
			// The map mirrors the SET list that toSQL builds for the same eventType: F and J carry
			// only EVENTNAME, while A and M add STRINGS.
			if("F".equals(eventType) || "J".equals(eventType)){
				param.put("EVENTNAME", updateDto.getEventName());
			}else if("A".equals(eventType) || "M".equals(eventType)){
				param.put("STRINGS", updateDto.getStrings());
				param.put("EVENTNAME", updateDto.getEventName());
			}
			param.put("EVENTTYPE", updateDto.getEventType());
			// trim() requires eventAgentName to be non-null; siteName at the ACTION_INFO step has
			// the same requirement.
			param.put("SITENAME", updateDto.getEventAgentName().trim());
			param.put("UPDATEDATE",dateFormat.format(date));
			param.put("UPDATETIME",timeFormat.format(date));
			param.put("eventId", updateDto.getEventId());
			// updateDto is set as the key so toSQL can read its eventType and choose the SET list.
			Condition con = new Condition(0, 0, updateDataWait, null);
			con.setKeyDto(updateDto);
			sql = toSQL(SQL_UPDATE_EVENT_INFO,con);
			count = template.update(sql, param); 
			if(count !=1){
				if(jniStatus.getErrorCode() == 0 && apl.getHandler() != 0){
					jniDto.setEventId(updateDto.getEventId());
					jniDto.setIsFail("1");
					// On a miss, eventEdit and then eventEditEnd are called with isFail "1" for
					// this event id before the update error is raised.
					codeEvent = EventServerAPI.eventEdit(jniStatus, jniDto, apl);
					if(codeEvent != 0){
						//「E000102」イベントサーバに接続できません。状況を確認して下さい。
						throw new ServiceException(10100002L,4,paramMsg,0,null);
					}
					if(jniStatus.getErrorCode() == 0 && apl.getHandler() != 0){
						codeEvent = EventServerAPI.eventEditEnd(jniStatus, jniDto, apl);
						if(codeEvent != 0){
							//「E000102」イベントサーバに接続できません。状況を確認して下さい。
							throw new ServiceException(10100002L,4,paramMsg,0,null);
						}
				
						//更新に失敗しました ｸﾞﾙｰﾌﾟID＝{0},排他区分＝{1},契機区分＝{2},対応方法＝{3}。ご確認の上、再度実行してください。
						throw new ServiceException(10400010L,1,paramMsg,0,null);
					}else{
						//「E000102」イベントサーバに接続できません。状況を確認して下さい。
						throw new ServiceException(10100002L,4,paramMsg,0,null);
					}
				}else{
					//「E000102」イベントサーバに接続できません。状況を確認して下さい。
					throw new ServiceException(10100002L,4,paramMsg,0,null);
				}
			}
			
			param.clear();
			param.put("SITENAME", updateDto.getSiteName().trim());
			param.put("ACTIONNAME", updateDto.getActionName());
			param.put("COMMENT", updateDto.getComment());
			param.put("UPDATEDATE",dateFormat.format(date));
			param.put("UPDATETIME",timeFormat.format(date));
			param.put("actionId", updateDto.getActionId());
			sql = toSQL(SQL_UPDATE_ACTION_INFO,null);
			count = template.update(sql, param);
			if(count !=1){
				if(jniStatus.getErrorCode() == 0 && apl.getHandler() != 0){
					jniDto.setActionId(updateDto.getActionId());
					jniDto.setIsFail("1");
					// Same miss handling as for the event row, using actionEdit and actionEditEnd
					// for the action id.
					codeEvent = EventServerAPI.actionEdit(jniStatus, jniDto, apl);
					if(codeEvent != 0){
						//「E000102」イベントサーバに接続できません。状況を確認して下さい。
						throw new ServiceException(10100002L,4,paramMsg,0,null);
					}
					if(jniStatus.getErrorCode() == 0 && apl.getHandler() != 0){
						codeEvent = EventServerAPI.actionEditEnd(jniStatus, jniDto, apl);
						if(codeEvent != 0){
							//「E000102」イベントサーバに接続できません。状況を確認して下さい。
							throw new ServiceException(10100002L,4,paramMsg,0,null);
						}
						//更新に失敗しました ｸﾞﾙｰﾌﾟID＝{0},排他区分＝{1},契機区分＝{2},対応方法＝{3}。ご確認の上、再度実行してください。
						throw new ServiceException(10400010L,1,paramMsg,0,null);
					}else{
						//「E000102」イベントサーバに接続できません。状況を確認して下さい。
						throw new ServiceException(10100002L,4,paramMsg,0,null);
					}
				}else{
					//「E000102」イベントサーバに接続できません。状況を確認して下さい。
					throw new ServiceException(10100002L,4,paramMsg,0,null);
				}
			}
			
			
			// On success the work edit is ended with isFail "0". A failure of that call is
			// reported as 10300007L rather than as a connection error.
			if(jniStatus.getErrorCode() == 0 && apl.getHandler() != 0){
				jniDto.setWorkName(updateDto.getWorkName());
				jniDto.setIsFail("0");
				codeEvent = EventServerAPI.workEditEnd(jniStatus, jniDto, apl);
				if(codeEvent != 0){
					throw new ServiceException(10300007L,4,paramMsg,0,null);
				}
			}else{
				//「E000102」イベントサーバに接続できません。状況を確認して下さい。
				throw new ServiceException(10100002L,4,paramMsg,0,null);
			}
		}catch(DataAccessException e){
			// A database error from any of the updates ends the work edit with isFail "1" and is
			// reported as 10400010L at site 4. If the handle is no longer usable, it becomes
			// 10100002L with the cause attached.
			if(jniStatus.getErrorCode() == 0 && apl.getHandler() != 0){
				jniDto.setIsFail("1");
				codeEvent = EventServerAPI.workEditEnd(jniStatus, jniDto, apl);
				if(codeEvent != 0){
					//「E000102」イベントサーバに接続できません。状況を確認して下さい。
					throw new ServiceException(10100002L,4,paramMsg,0,null);
				}
			
				//更新に失敗しました ｸﾞﾙｰﾌﾟID={0},排他区分＝{1},契機区分＝{2},対応方法＝{3}。ご確認の上、再度実行してください。
				throw new ServiceException(10400010L,4,paramMsg,0,null);
			}else{
				//「E000102」イベントサーバに接続できません。状況を確認して下さい。
				throw new ServiceException(10100002L,4,paramMsg,0,e);
			}
			
		}finally{
			// 接続解除
			if(jniStatus.getErrorCode() == 0 && apl.getHandler() != 0){
				// Runs after every outcome. A ServiceException thrown in this finally block
				// replaces any exception already on its way out of the method.
				boolean disconStates = EventServerAPI.discon(apl, jniStatus);
				if(disconStates == false){
					//「E000102」イベントサーバに接続できません。状況を確認して下さい。
					throw new ServiceException(10100002L,4,paramMsg,0,null);
				}
			}else{
				//「E000102」イベントサーバに接続できません。状況を確認して下さい。
				throw new ServiceException(10100002L,4,paramMsg,0,null);
			}
			
		}
		return true;
	}
	
	/**
	 * データ削除する（外部データ待ち情報定義）。
	 */
	@Override
	public int deleteDataWait(UserInfo userInfo, DataWaitDefineExpDto dataWaitDefineExpDto,JniStatus jniStatus)throws ServiceException {
		super.setUserInfo(userInfo);
		
		// APLハンドル（AutoMCS用）
		AplHandler apl = null;
		// APLハンドル（EventManager用）
		AplHandler aplEvent = null;
		//コネクション
		Connection conn = null;
				
		// 削除可否チェック用のリスト
		List<?> list = null;
		// toSQL accepts a null condition for this id because it needs no agent number. The check
		// runs before any connection is taken.
		String sql = toSQL(SQL_CAN_DELETE,null);		
		HashMap<String,Object> map = new HashMap<String,Object>();
		map.put("dsfdsId",dataWaitDefineExpDto.getDataWaitDefineDto().getDsfdsId());
		list = template.queryForList(sql, map);
		// Any row at all blocks the delete; the id is passed as the message parameter.
		if (list !=null && 1<=list.size() ) {
			//[E000203] ケーブル接続済みの外部データ待ち情報定義を削除するにはケーブル設定の変更が必要です。ケーブル削除・キャンセル後、削除操作を実施してください。
			String[] paramCodes = { dataWaitDefineExpDto.getDataWaitDefineDto().getDsfdsId() };
			throw new ServiceException(10400003L,1,paramCodes,0,null);
		}
		
		try{	
			// データソースから接続を取得する。使用後はクローズする。
			try {
				// コネクションの生成
				conn = mcsDataSource.getConnection();
			} catch (SQLException e) {
				// コネクションの作成に失敗した場合
				String[] param = new String[0];
				throw new ServiceException(10100006L, 3, param, 0, e);
			}
			
			apl = AplMcsHelper.getApl(conn);
			AutoServerAPIUtils.testconnect(apl,jniStatus,conn);
			
			// 接続CHK				
			if(dataWaitDefineExpDto.getDataWaitDefineDto().getEventId() != null){
				aplEvent = new AplHandler();
				aplEvent.setSystemId("10");
				if(!EventServerAPI.connect(aplEvent, jniStatus)){
					conn.close();
					conn = null;
					//「E000102」イベントサーバに接続できません。状況を確認して下さい。
					String[] param = { };
					throw new ServiceException(10100002L,4,param,0,null);
				}
				EventServerAPI.discon(aplEvent,jniStatus);
			}
			
			
			int codeAuto =-1;
			// サーバー側にデータを送信
			codeAuto = AutoServerAPI.deleteDataWaitDefine(jniStatus, dataWaitDefineExpDto.getDataWaitDefineDto(),apl);
			conn.close();
			conn = null;
			// Uses the same return-code mapping as registDataWait, with 10400011L as the fallback.
			if(6 == codeAuto){	//排他
				//[E000105] 他のユーザによって排他処理が行われました。ご確認の上、再度実行してください。
				String[] param = { };
				throw new ServiceException(10100005L,5,param,0,null);
			}
			if(5 == codeAuto){
				//[E000102] イベントサーバに接続できません。状況を確認して下さい。
				String[] param = { };
				throw new ServiceException(10100002L,5,param,0,null);
			}
			if((4 == codeAuto) || (7 == codeAuto)){
				//[E000102] イベントサーバに接続できません。状況を確認して下さい。
				String[] param = { };
				throw new ServiceException(10100002L,3,param,0,null);
			}
			//接続エラー以外の場合
			if(codeAuto != 0){
				String[] param = { };
				throw new ServiceException(AutoServerAPIUtils.convertAMCSReturnCode(jniStatus.getErrorDetail(), 10400011L),5,param,0,null);
			}

		}catch(SQLException e){
			//[E000208] 外部データ待ち情報定義の削除に失敗しました。ｸﾞﾙｰﾌﾟID＝{0}, 排他区分＝{1},契機区分＝{2}, 対応方法＝{3} ご確認の上、再度実行してください。
			String[] param = { };
			throw new ServiceException(10400011L,2,param,0,e);
		}finally{
			try{
				// コネクションクローズ
				if ( conn != null ){
					conn.close();
					conn = null;
				}
			} catch( Exception e ) {
				LogWriter.exception(e);
			}
		}
		
		// APL領域の取得
		if(dataWaitDefineExpDto.getDataWaitDefineDto().getEventId() != null){
			aplEvent = new AplHandler();
			aplEvent.setSystemId("10");
			// EventManagerに接続する
			if(!EventServerAPI.connect(aplEvent, jniStatus)){
				//「E000102」イベントサーバに接続できません。状況を確認して下さい。
				String[] param = { };
				throw new ServiceException(10100002L,4,param,0,null);
			} 
			
			// forDeleteDataWait takes over the connected handle and disconnects it in its own
			// finally block.
			forDeleteDataWait(dataWaitDefineExpDto,jniStatus,aplEvent);	
		}
		
		return 0;
	}
	
	/**
	 * データ登録する（外部データ待ち定義　機器設定システム構成）。
	 * @param dataWaitDefineExpDto データ待ち定義（拡張）Dto
	 * @throws ServiceException サービス例外
	 */
	public boolean forInsertDataWait(DataWaitDefineExpDto dataWaitDefineExpDto,JniStatus jniStatus,AplHandler apl) throws ServiceException {
		WorkJNIDto jniDto = new WorkJNIDto();
		
		String[] paramMsg = { };
		int count = -1;
		int codeEvent = -1;
		
		try{		
			//外部データ待ちID
			String dsfdsId = dataWaitDefineExpDto.getDataWaitDefineDto().getDsfdsId();
			String agentName = dataWaitDefineExpDto.getDataWaitDefineDto().getAgentName();
			// The agent number is looked up again here rather than read from the DTO, and it
			// becomes part of every id built below.
			String agentNo = String.valueOf(referByAgentName(agentName));
			DataWaitDefineDto defineDto = new DataWaitDefineDto();
			defineDto.setDsfdsId(dsfdsId);
			String sql = toSQL(SQL_REFER_ID,null);
			HashMap<String,Object> map = new HashMap<String, Object>();
			map.put("dsfdsId",dsfdsId);
			List<Map<String, Object>> list = null;
			// The list holds the two-character suffixes in ascending order, as SQL_REFER_ID
			// returns them.
			list = (List<Map<String, Object>>) template.queryForList(sql, map);
			
	
			int numberCircle = 0;
			String number ="";
		
			// Picking the number: 99 or more existing suffixes stops with 20100007L, none gives
			// "01", and otherwise the last (highest) suffix plus one is zero-padded to two digits.
			// So "07" becomes "08" and "12" becomes "13".
			if(99<=list.size()){
				String[] param = {  };
				throw new ServiceException(20100007L,1,param,0,null);
			}else if(list.size() == 0){
				number = "01";
			}else{	
			    // 最大連番の次の番号を2桁で採番
				Map map1 = list.get(list.size() - 1);
				
				// parseInt requires a numeric suffix. A NumberFormatException is not one of the
				// exceptions caught below, though the finally block still runs.
				numberCircle =Integer.parseInt((String)map1.get("ACTIONID")) + 1;
		          if (numberCircle  < 10)
		          {
		            number = "0" + String.valueOf(numberCircle );
		          }
		          else
		          {
		            number = String.valueOf(numberCircle);
		          }
			}
			
			
			
			// 現在時刻を取得する
			Date date = Calendar.getInstance().getTime();
			SimpleDateFormat  dateFormat = new SimpleDateFormat ("yyyyMMdd");
			SimpleDateFormat  timeFormat = new SimpleDateFormat ("HHmmss");
			
			DataWaitDefineDto insertDto = dataWaitDefineExpDto.getDataWaitDefineDto();
			HashMap<String,Object> param = new HashMap<String,Object>();
			
			
			if(jniStatus.getErrorCode() == 0 && apl.getHandler() != 0){
				// The work name given to the event server carries the same "$" + agentNo suffix
				// that the WORK_INFO row below uses.
				jniDto.setWorkName("$?"+dsfdsId+"$"+agentNo);
			}else{
				//「E000102」イベントサーバに接続できません。状況を確認して下さい。
				throw new ServiceException(10100002L,4,paramMsg,0,null);
			}
				
			// workRegist opens the registration; every later failure path closes it with
			// workRegistEnd and isFail "1".
			codeEvent = EventServerAPI.workRegist(jniStatus, jniDto, apl);
			if(codeEvent != 0){
				//「E000102」イベントサーバに接続できません。状況を確認して下さい。
				String[] param1 = { };
				throw new ServiceException(10100002L,4,param1,0,null);
			}
			
			param.clear();
			param.put("CREATEUSER",CREATE_USER);
			// With dsfdsId "D1" and agentNo 3, the work name is "$?D1$3"; with number "01", the
			// event and action ids are "$?D1$3$01".
			param.put("WORKNAME","$?"+dsfdsId+"$"+ agentNo);
			param.put("WATCHFLAG",insertDto.getWatchFlag());
			param.put("RESERVE",null);
			param.put("FROMTIME",insertDto.getFromTime());
			param.put("TOTIME",insertDto.getToTime());
			param.put("DOACTION",insertDto.getDoAction());
			param.put("DOONCE",insertDto.getDoOnce());
			param.put("COMMENT",insertDto.getWorkInComment());
			param.put("CREATEDATE",dateFormat.format(date));
			param.put("CREATETIME",timeFormat.format(date));
			param.put("UPDATEDATE",dateFormat.format(date));
			param.put("UPDATETIME",timeFormat.format(date));
			sql = toSQL(SQL_INSERT_WORK_INFO,null);
			count = template.update(sql, param);
			if(count !=1){
				if(jniStatus.getErrorCode() == 0 && apl.getHandler() != 0){
					jniDto.setIsFail("1");
					codeEvent = EventServerAPI.workRegistEnd(jniStatus, jniDto, apl);
					if(codeEvent != 0){
						//「E000102」イベントサーバに接続できません。状況を確認して下さい。
						throw new ServiceException(10100002L,4,paramMsg,0,null);
					}
					// createOrUpdate must be non-null here because equals is called on it; the
					// later failure paths have the same requirement.
					if(dataWaitDefineExpDto.getDataWaitDefineDto().getCreateOrUpdate().equals("F")){
						throw new ServiceException(10400009L,1,paramMsg,0,null);
					}else{
						throw new ServiceException(10400010L,1,paramMsg,0,null);
					}
				}else{
					//「E000102」イベントサーバに接続できません。状況を確認して下さい。
					throw new ServiceException(10100002L,4,paramMsg,0,null);
				}
			}
			
			// The map is not cleared after the WORK_INFO insert. Every name the EVENT_INFO
			// statement uses is overwritten below, and the leftover entries are not referenced by
			// it.
			param.put("CREATEUSER",CREATE_USER);
			param.put("EVENTID","$?"+dsfdsId+"$"+agentNo+"$"+number);
			param.put("SITENAME",insertDto.getEventAgentName().trim());
			param.put("EVENTTYPE",insertDto.getEventType());
			param.put("RESERVE",null);
			param.put("EVENTNAME",insertDto.getEventName());
			param.put("STRINGS",insertDto.getStrings());
			param.put("COMMENT",null);
			param.put("CREATEDATE",dateFormat.format(date));
			param.put("CREATETIME",timeFormat.format(date));
			param.put("UPDATEDATE",dateFormat.format(date));
			param.put("UPDATETIME",timeFormat.format(date));
			sql = toSQL(SQL_INSERT_EVENT_INFO,null);
			count = template.update(sql, param); 
			if(count !=1){
				if(jniStatus.getErrorCode() == 0 && apl.getHandler() != 0){
					jniDto.setEventId("$?"+dsfdsId+"$"+agentNo+"$"+number);
					jniDto.setIsFail("1");
					// On a miss, eventRegist and eventRegistEnd are called with isFail "1" for the
					// new event id before the error is raised.
					codeEvent = EventServerAPI.eventRegist(jniStatus, jniDto, apl);
					if(codeEvent != 0){
						//「E000102」イベントサーバに接続できません。状況を確認して下さい。
						throw new ServiceException(10100002L,4,paramMsg,0,null);
					}
					if(jniStatus.getErrorCode() == 0 && apl.getHandler() != 0){
						codeEvent = EventServerAPI.eventRegistEnd(jniStatus, jniDto, apl);
						if(codeEvent != 0){
							//「E000102」イベントサーバに接続できません。状況を確認して下さい。
							throw new ServiceException(10100002L,4,paramMsg,0,null);
						}
						if(dataWaitDefineExpDto.getDataWaitDefineDto().getCreateOrUpdate().equals("F")){
							throw new ServiceException(10400009L,1,paramMsg,0,null);
						}else{
							throw new ServiceException(10400010L,1,paramMsg,0,null);
						}
					}else{
						//「E000102」イベントサーバに接続できません。状況を確認して下さい。
						throw new ServiceException(10100002L,4,paramMsg,0,null);
					}
				}else{
					//「E000102」イベントサーバに接続できません。状況を確認して下さい。
					throw new ServiceException(10100002L,4,paramMsg,0,null);
				}
			}
			
			param.clear();
			param.put("CREATEUSER",CREATE_USER);
			param.put("ACTIONID","$?"+dsfdsId+"$"+agentNo+"$"+number);
			param.put("SITENAME", insertDto.getSiteName().trim());
			// Every action row written here gets ACTIONTYPE "J".
			param.put("ACTIONTYPE", "J");
			param.put("RESERVE", null);
			param.put("ACTIONNAME",insertDto.getActionName());
			param.put("ACTIONCONTENT",insertDto.getActionConten());
			param.put("COMMENT",insertDto.getComment());
			param.put("CREATEDATE",dateFormat.format(date));
			param.put("CREATETIME",timeFormat.format(date));
			param.put("UPDATEDATE",dateFormat.format(date));
			param.put("UPDATETIME",timeFormat.format(date));
			sql = toSQL(SQL_INSERT_ACTION_INFO,null);
			count = template.update(sql, param);
			if(count !=1){
				if(jniStatus.getErrorCode() == 0 && apl.getHandler() != 0){
					jniDto.setActionId("$?"+dsfdsId+"$"+agentNo+"$"+number);
					jniDto.setIsFail("1");
					// On a miss, actionRegist and actionRegistEnd are called with isFail "1" for
					// the new action id before the error is raised.
					codeEvent = EventServerAPI.actionRegist(jniStatus, jniDto, apl);
					if(codeEvent != 0){
						//「E000102」イベントサーバに接続できません。状況を確認して下さい。
						throw new ServiceException(10100002L,4,paramMsg,0,null);
					}
					if(jniStatus.getErrorCode() == 0 && apl.getHandler() != 0){
						codeEvent = EventServerAPI.actionRegistEnd(jniStatus, jniDto, apl);
						if(codeEvent != 0){
							//「E000102」イベントサーバに接続できません。状況を確認して下さい。
							throw new ServiceException(10100002L,4,paramMsg,0,null);
						}
						if(dataWaitDefineExpDto.getDataWaitDefineDto().getCreateOrUpdate().equals("F")){
							throw new ServiceException(10400009L,1,paramMsg,0,null);
						}else{
							throw new ServiceException(10400010L,1,paramMsg,0,null);
						}
					}else{
						//「E000102」イベントサーバに接続できません。状況を確認して下さい。
						throw new ServiceException(10100002L,4,paramMsg,0,null);
					}
				}else{
					//「E000102」イベントサーバに接続できません。状況を確認して下さい。
					throw new ServiceException(10100002L,4,paramMsg,0,null);
				}
			}
			
			param.clear();
			param.put("CREATEUSER",CREATE_USER);
			param.put("WORKNAME", "$?"+dsfdsId+"$"+agentNo);
			param.put("ACTIONID", "$?"+dsfdsId+"$"+agentNo+"$"+number);
			sql = toSQL(SQL_INSERT_REL_ACTION_INFO,null);
			count = template.update(sql, param);
			if(count !=1){
				if(jniStatus.getErrorCode() == 0 && apl.getHandler() != 0){
					jniDto.setActionId("$?"+dsfdsId+"$"+agentNo+"$"+number);
					jniDto.setIsFail("1");
					// A failed REL_ACTION_INFO insert is closed through the action registration
					// calls, just like a failed ACTION_INFO insert.
					codeEvent = EventServerAPI.actionRegist(jniStatus, jniDto, apl);
					if(codeEvent != 0){
						//「E000102」イベントサーバに接続できません。状況を確認して下さい。
						throw new ServiceException(10100002L,4,paramMsg,0,null);
					}
					if(jniStatus.getErrorCode() == 0 && apl.getHandler() != 0){
						codeEvent = EventServerAPI.actionRegistEnd(jniStatus, jniDto, apl);
						if(codeEvent != 0){
							//「E000102」イベントサーバに接続できません。状況を確認して下さい。
							throw new ServiceException(10100002L,4,paramMsg,0,null);
						}
						if(dataWaitDefineExpDto.getDataWaitDefineDto().getCreateOrUpdate().equals("F")){
							throw new ServiceException(10400009L,1,paramMsg,0,null);
						}else{
							throw new ServiceException(10400010L,1,paramMsg,0,null);
						}
					}else{
						//「E000102」イベントサーバに接続できません。状況を確認して下さい。
						throw new ServiceException(10100002L,4,paramMsg,0,null);
					}
				}else{
					//「E000102」イベントサーバに接続できません。状況を確認して下さい。
					throw new ServiceException(10100002L,4,paramMsg,0,null);
				}
			}
			
			param.clear();
			param.put("CREATEUSER",CREATE_USER);
			param.put("WORKNAME","$?"+dsfdsId+"$"+agentNo);
			param.put("EVENTID","$?"+dsfdsId+"$"+agentNo+"$"+number);
			sql = toSQL(SQL_INSERT_REL_EVENT_INFO,null);
			count = template.update(sql, param);
			if(count !=1){
				if(jniStatus.getErrorCode() == 0 && apl.getHandler() != 0){
					jniDto.setEventId("$?"+dsfdsId+"$"+agentNo+"$"+number);
					jniDto.setIsFail("1");
					// A failed REL_EVENT_INFO insert is closed through the event registration
					// calls, just like a failed EVENT_INFO insert.
					codeEvent = EventServerAPI.eventRegist(jniStatus, jniDto, apl);
					if(codeEvent != 0){
						//「E000102」イベントサーバに接続できません。状況を確認して下さい。
						throw new ServiceException(10100002L,4,paramMsg,0,null);
					}
					if(jniStatus.getErrorCode() == 0 && apl.getHandler() != 0){
						codeEvent = EventServerAPI.eventRegistEnd(jniStatus, jniDto, apl);
						if(codeEvent != 0){
							//「E000102」イベントサーバに接続できません。状況を確認して下さい。
							throw new ServiceException(10100002L,4,paramMsg,0,null);
						}
						if(dataWaitDefineExpDto.getDataWaitDefineDto().getCreateOrUpdate().equals("F")){
							throw new ServiceException(10400009L,1,paramMsg,0,null);
						}else{
							throw new ServiceException(10400010L,1,paramMsg,0,null);
						}
					}else{
						//「E000102」イベントサーバに接続できません。状況を確認して下さい。
						throw new ServiceException(10100002L,4,paramMsg,0,null);
					}
				}else{
					//「E000102」イベントサーバに接続できません。状況を確認して下さい。
					throw new ServiceException(10100002L,4,paramMsg,0,null);
				}
			}
			
			if(jniStatus.getErrorCode() == 0 && apl.getHandler() != 0){
				jniDto.setIsFail("0");
				
				// On success the work registration is ended with isFail "0". A failure of that
				// call is reported as 10300007L.
				codeEvent = EventServerAPI.workRegistEnd(jniStatus, jniDto, apl);
				if(codeEvent != 0){
					throw new ServiceException(10300007L,4,paramMsg,0,null);
				}
			}else{
				//「E000102」イベントサーバに接続できません。状況を確認して下さい。
				throw new ServiceException(10100002L,4,paramMsg,0,null);
			}
		}catch(DataAccessException e){
			// A database error from any insert ends the work registration with isFail "1" and uses
			// the same createOrUpdate choice of message. With an unusable handle it becomes
			// 10100002L with the cause attached.
			if(jniStatus.getErrorCode() == 0 && apl.getHandler() != 0){
				jniDto.setIsFail("1");
				codeEvent = EventServerAPI.workRegistEnd(jniStatus, jniDto, apl);
				if(codeEvent != 0){
					//「E000102」イベントサーバに接続できません。状況を確認して下さい。
					throw new ServiceException(10100002L,4,paramMsg,0,null);
				}
				if(dataWaitDefineExpDto.getDataWaitDefineDto().getCreateOrUpdate().equals("F")){
					throw new ServiceException(10400009L,1,paramMsg,0,null);
				}else{
					throw new ServiceException(10400010L,1,paramMsg,0,null);
				}
			}else{
				//「E000102」イベントサーバに接続できません。状況を確認して下さい。
				throw new ServiceException(10100002L,4,paramMsg,0,e);
			}
		}finally{
			// 接続解除
			if(jniStatus.getErrorCode() == 0 && apl.getHandler() != 0){
				// Always runs. It disconnects apl or throws 10100002L, and a throw here replaces
				// any exception already propagating.
				boolean disconStates = EventServerAPI.discon(apl, jniStatus);
				if(disconStates == false){
					//「E000102」イベントサーバに接続できません。状況を確認して下さい。
					throw new ServiceException(10100002L,4,paramMsg,0,null);
				}
			}else{
				//「E000102」イベントサーバに接続できません。状況を確認して下さい。
				throw new ServiceException(10100002L,4,paramMsg,0,null);
			}
			
		}
		return true;
	}
	
	/**
	 * データ削除する（外部データ待ち定義　機器設定システム構成）。
	 * @param dataWaitDefineExpDto データ待ち定義（拡張）Dto
	 * @throws ServiceException サービス例外
	 */
	public boolean forDeleteDataWait(DataWaitDefineExpDto dataWaitDefineExpDto,JniStatus jniStatus,AplHandler apl)throws ServiceException {
		
		WorkJNIDto jniDto = new WorkJNIDto();
		String[] paramMsg = { };
		int count = -1;
		int codeEvent = -1;
		try{
		
			HashMap<String,Object> param = new HashMap<String,Object>();
			DataWaitDefineDto paramDto = dataWaitDefineExpDto.getDataWaitDefineDto();
			
			if(jniStatus.getErrorCode() == 0 && apl.getHandler() != 0){
				jniDto.setWorkName(paramDto.getWorkName());
			}else{
				//「E000102」イベントサーバに接続できません。状況を確認して下さい。
				throw new ServiceException(10100002L,4,paramMsg,0,null);
			}
			
			codeEvent = EventServerAPI.workDel(jniStatus, jniDto, apl);
			if(codeEvent != 0){
				//「E000102」イベントサーバに接続できません。状況を確認して下さい。
				throw new ServiceException(10100002L,4,paramMsg,0,null);
			}
			
			String sql = toSQL(SQL_DELETE_WORK_INFO,null);
			param.clear();
			// The DTO's work name is compared with TRIM(WORKNAME).
			param.put("dsfdsId",paramDto.getWorkName());
			count = template.update(sql, param);
			// If the work row is not removed, the work deletion is ended with isFail "1" and
			// 10400011L is thrown.
			if(count !=1){
				if(jniStatus.getErrorCode() == 0 && apl.getHandler() != 0){
					jniDto.setIsFail("1");
					codeEvent = EventServerAPI.workDelEnd(jniStatus, jniDto, apl);
					if(codeEvent != 0){
						//「E000102」イベントサーバに接続できません。状況を確認して下さい。
						throw new ServiceException(10100002L,4,paramMsg,0,null);
					}
					//[E000208] 外部データ待ち情報定義の削除に失敗しました。ｸﾞﾙｰﾌﾟID＝{0}, 排他区分＝{1},契機区分＝{2}, 対応方法＝{3} ご確認の上、再度実行してください。
					throw new ServiceException(10400011L,1,paramMsg,0,null);
				}else{
					//「E000102」イベントサーバに接続できません。状況を確認して下さい。
					throw new ServiceException(10100002L,4,paramMsg,0,null);
				}
			}
			
			sql = toSQL(SQL_DELETE_ACTION_INFO,null);
			// put replaces the work name stored under the same key, so no clear is needed before
			// this statement.
			param.put("dsfdsId",paramDto.getActionId());
			count = template.update(sql, param);
			if(count !=1){
				if(jniStatus.getErrorCode() == 0 && apl.getHandler() != 0){
					jniDto.setActionId(paramDto.getActionId());
					// On a miss, actionDel and then actionDelEnd with isFail "1" are called for
					// this action id before 10400011L is thrown; the event step below does the
					// same with eventDel and eventDelEnd.
					codeEvent = EventServerAPI.actionDel(jniStatus, jniDto, apl);
					if(codeEvent != 0){
						//「E000102」イベントサーバに接続できません。状況を確認して下さい。
						throw new ServiceException(10100002L,4,paramMsg,0,null);
					}
					if(jniStatus.getErrorCode() == 0 && apl.getHandler() != 0){
						jniDto.setIsFail("1");
						codeEvent = EventServerAPI.actionDelEnd(jniStatus, jniDto, apl);
						if(codeEvent != 0){
							//「E000102」イベントサーバに接続できません。状況を確認して下さい。
						throw new ServiceException(10100002L,4,paramMsg,0,null);
						}
					//[E000208] 外部データ待ち情報定義の削除に失敗しました。ｸﾞﾙｰﾌﾟID＝{0}, 排他区分＝{1},契機区分＝{2}, 対応方法＝{3} ご確認の上、再度実行してください。
					throw new ServiceException(10400011L,1,paramMsg,0,null);
					}else{
					//「E000102」イベントサーバに接続できません。状況を確認して下さい。
					throw new ServiceException(10100002L,4,paramMsg,0,null);
					}
				}else{
				//「E000102」イベントサーバに接続できません。状況を確認して下さい。
				throw new ServiceException(10100002L,4,paramMsg,0,null);
				}
				
			} 
			sql = toSQL(SQL_DELETE_EVENT_INFO,null);
			param.clear();
			param.put("dsfdsId",paramDto.getEventId());
			count = template.update(sql, param);
			if(count !=1){
				if(jniStatus.getErrorCode() == 0 && apl.getHandler() != 0){
					jniDto.setEventId(paramDto.getEventId());
					codeEvent = EventServerAPI.eventDel(jniStatus, jniDto, apl);
					if(codeEvent != 0){
						//「E000102」イベントサーバに接続できません。状況を確認して下さい。
						throw new ServiceException(10100002L,4,paramMsg,0,null);
					}
					if(jniStatus.getErrorCode() == 0 && apl.getHandler() != 0){
						jniDto.setIsFail("1");
						codeEvent = EventServerAPI.eventDelEnd(jniStatus, jniDto, apl);
						if(codeEvent != 0){
							//「E000102」イベントサーバに接続できません。状況を確認して下さい。
						throw new ServiceException(10100002L,4,paramMsg,0,null);
						}
					//[E000208] 外部データ待ち情報定義の削除に失敗しました。ｸﾞﾙｰﾌﾟID＝{0}, 排他区分＝{1},契機区分＝{2}, 対応方法＝{3} ご確認の上、再度実行してください。
					throw new ServiceException(10400011L,1,paramMsg,0,null);
					}else{
					//「E000102」イベントサーバに接続できません。状況を確認して下さい。
					throw new ServiceException(10100002L,4,paramMsg,0,null);
					}
				}else{
				//「E000102」イベントサーバに接続できません。状況を確認して下さい。
				throw new ServiceException(10100002L,4,paramMsg,0,null);
				}
				
			}
			// The relation and status rows are keyed by the same three ids: action id, event id
			// and work name.
			sql = toSQL(SQL_DELETE_REL_ACTION_INFO,null);
			param.clear();
			param.put("dsfdsId",paramDto.getActionId());
			count = template.update(sql, param);
			sql = toSQL(SQL_DELETE_REL_EVENT_INFO,null);
			param.clear();
			param.put("dsfdsId",paramDto.getEventId());
			count = template.update(sql, param);
			sql = toSQL(SQL_DELETE_REL_WORK_INFO,null);
			param.clear();
			param.put("dsfdsId",paramDto.getWorkName());
			count = template.update(sql, param);
			
			sql = toSQL(SQL_DELETE_EVENT_STATUS,null);
			param.clear();
			param.put("dsfdsId",paramDto.getEventId());
			count = template.update(sql, param);
			
			sql = toSQL(SQL_DELETE_WORK_STATUS,null);
			param.clear();
			param.put("dsfdsId",paramDto.getWorkName());
			count = template.update(sql, param);
			
			if(jniStatus.getErrorCode() == 0 && apl.getHandler() != 0){
				jniDto.setWorkName(paramDto.getWorkName());
				jniDto.setIsFail("0");
				// On success the work deletion is ended with isFail "0"; a failure there is
				// reported as a connection error, 10100002L.
				codeEvent = EventServerAPI.workDelEnd(jniStatus, jniDto, apl);
				if(codeEvent != 0){
					//「E000102」イベントサーバに接続できません。状況を確認して下さい。
					throw new ServiceException(10100002L,4,paramMsg,0,null);
				}
			}else{
				//「E000102」イベントサーバに接続できません。状況を確認して下さい。
				throw new ServiceException(10100002L,4,paramMsg,0,null);
			}
		}catch(DataAccessException e){
			// A database error from any delete ends the work deletion with isFail "1" and is
			// reported as 10400011L at site 2, or as 10100002L with the cause when the handle is
			// unusable.
			if(jniStatus.getErrorCode() == 0 && apl.getHandler() != 0){
				jniDto.setIsFail("1");
				codeEvent = EventServerAPI.workDelEnd(jniStatus, jniDto, apl);
				if(codeEvent != 0){
					//「E000102」イベントサーバに接続できません。状況を確認して下さい。
					throw new ServiceException(10100002L,4,paramMsg,0,null);
				}
				//[E000208] 外部データ待ち情報定義の削除に失敗しました。ｸﾞﾙｰﾌﾟID＝{0}, 排他区分＝{1},契機区分＝{2}, 対応方法＝{3} ご確認の上、再度実行してください。
				throw new ServiceException(10400011L,2,paramMsg,0,null);
			}else{
				//「E000102」イベントサーバに接続できません。状況を確認して下さい。
				throw new ServiceException(10100002L,4,paramMsg,0,e);
			}
			
		}finally{
			// 接続解除
			if(jniStatus.getErrorCode() == 0 && apl.getHandler() != 0){
				boolean disconStates = EventServerAPI.discon(apl, jniStatus);
				if(disconStates == false){
					//「E000102」イベントサーバに接続できません。状況を確認して下さい。
					throw new ServiceException(10100002L,4,paramMsg,0,null);
				}
			}else{
				//「E000102」イベントサーバに接続できません。状況を確認して下さい。
				throw new ServiceException(10100002L,4,paramMsg,0,null);
			}
			
		}
		return true;
	}
	
	/**
	 * Runs sql with named parameters bound from the key DTO's bean properties. Each row becomes a
	 * DataWaitDefineExpDto carrying the id, comment, event type, event agent, update stamp and
	 * event id.
	 */
	@Override
	protected List<AbstractDto> executeRefer(String sql, Condition cond){
		ParameterizedRowMapper<AbstractDto> mapper = new ParameterizedRowMapper<AbstractDto>() {

			@Override
			public DataWaitDefineExpDto mapRow(ResultSet rs, int rowNum) throws SQLException {
				DataWaitDefineExpDto dto = new DataWaitDefineExpDto();
				dto.setDataWaitDefineDto(new DataWaitDefineDto());
				
				try {
					// DSFDSID is trimmed. A null id makes trim throw, and catch(Exception) turns
					// that into a SQLException for the row.
					dto.getDataWaitDefineDto().setDsfdsId(rs.getString("DSFDSID").trim());
					dto.getDataWaitDefineDto().setComment(rs.getString("COMMENT"));
					dto.getDataWaitDefineDto().setEventType(rs.getString("EVENTTYPE"));
					dto.getDataWaitDefineDto().setEventAgentName(rs.getString("SITENAME"));
					dto.getDataWaitDefineDto().setLastUpdDate(rs.getString("LASTUPDATEDATE"));
					dto.getDataWaitDefineDto().setLastUpdTime(rs.getString("LASTUPDATETIME"));
					dto.getDataWaitDefineDto().setEventId(rs.getString("EVENTID"));
				} catch (Exception e) {
					throw new SQLException(e);
				}
				return dto;
			}
		};
		
		SqlParameterSource bindParam = new BeanPropertySqlParameterSource(cond.getKeyDto());
		return template.query(sql, mapper, bindParam);
	}
	
	/**
	 * エージェント名からエージェント番号を取得する。
	 * @param agentName エージェント名
	 * @return エージェント番号
	 * @throws ServiceException サービス例外
	 */
	public Object referByAgentName (String agentName) throws ServiceException {
		
		HashMap<String,Object> param = new HashMap<String,Object>();
		param.put("agentName", agentName);
		
		String sql = "select agentNo from tc_agent where agentName = :agentName";
		Map<String,Object> result;
		try{
			result = template.queryForMap(sql, param);
		}catch(DataAccessException e){
			//[E000104] データ取得に失敗しました。エラーログを参照して下さい。
			String[] parameter = new String[0];
			throw new ServiceException(10100004L,2,parameter,0,e);
		}
		return result.get("agentno");
	}

	/**
	 * エージェント番号付きのTM_DSFDSテーブルからデータを取得する。
	 */
	@Override
	public DataWaitDefineDto referDsfdsTable(UserInfo userInfo,String agentName,String dsfdsId) throws ServiceException {
		super.setUserInfo(userInfo);
		int num = (Integer) referByAgentName(agentName);
		tableTm_Dsfds = "TM_DSFDS"+ num;
		HashMap<String,Object> param = new HashMap<String,Object>();
		param.put("dsfdsId", dsfdsId);
		// The table name is built from the agent number returned by referByAgentName; only dsfdsId
		// is a bind variable.
		String sql = "select * from "+ tableTm_Dsfds +" where dsfdsId = :dsfdsId" ;
		Map<String,Object> result;
		try{
			result = template.queryForMap(sql, param);
		}catch(DataAccessException e){
			//[E000104] データ取得に失敗しました。エラーログを参照して下さい。
			String[] parameter = new String[0];
			throw new ServiceException(10100004L,2,parameter,0,e);
		}
		DataWaitDefineDto dto = new DataWaitDefineDto();
		
		dto.setDsfdsId(dsfdsId);
		// Each column is read by its lowercase name and left null when the value is null.
		// connectid is converted through its text form to a Short.
		dto.setComment(result.get("comment")==null?null:result.get("comment").toString());
		dto.setConnectId(result.get("connectid")==null?null:Short.valueOf(result.get("connectid").toString()));
		dto.setNetworkCount(result.get("networkcount")==null?null:result.get("networkcount").toString());
		dto.setLastUpdDate(result.get("lastupdatedate")==null?null:result.get("lastupdatedate").toString());
		dto.setLastUpdTime(result.get("lastupdatetime")==null?null:result.get("lastupdatetime").toString());
		dto.setLastUpdUid(result.get("lastupdateuid")==null?null:result.get("lastupdateuid").toString());
		// lockflag is read as a byte array whose first byte becomes the lock flag. A null column
		// falls back to StringUtils.stringToByte("0").
		if(result.get("lockflag")!= null){
			byte[] lock = (byte[]) result.get("lockflag");
			dto.setLockFlag(lock[0]);
		}else{
			dto.setLockFlag(StringUtils.stringToByte("0"));
		}
		return dto;
	}
	
	
	/**
	 * 
	 * 実行契機ネットワーク監視を有効にする。
	 * 
	 * @param userInfo
	 * @param jniStatus
	 * @param workName
	 * @throws ServiceException
	 */
	@Override
	public void addWatchWork(UserInfo userInfo,JniStatus jniStatus, String workName) throws ServiceException{
		super.setUserInfo(userInfo);
		
		WorkJNIDto workJNIDto = new WorkJNIDto();
		AplHandler apl = new AplHandler();
		apl.setSystemId("10");
		
		// WORK名前
		workJNIDto.setWorkName(workName);
		
		String[] param = { };
		// APLハンドル（EventManager用）
		try{
			if(!EventServerAPI.connect(apl, jniStatus)){
				//「E000102」イベントサーバに接続できません。状況を確認して下さい。
				throw new ServiceException(10100002L,4,param,0,null);
			}
				
			// connect returning true is not enough; the JNI status and handler value are also
			// checked before the watch call.
			if(jniStatus.getErrorCode() != 0 || apl.getHandler() == 0){
				//「E000102」イベントサーバに接続できません。状況を確認して下さい。
				throw new ServiceException(10100002L,4,param,0,null);
			}
			int codeEvent = EventServerAPI.addWatchWork(jniStatus, workJNIDto, apl);
			if(codeEvent != 0){
				throw new ServiceException(10300007L,4,param,0,null);
			}
				
		}catch(ServiceException e){
			throw new ServiceException(e.getErrorCode(),e.getErrorSite(),e.getErrorParam(),0,e);
		}finally{
			// 接続解除
			if(jniStatus.getErrorCode() == 0 && apl.getHandler() != 0){
				boolean disconStates = EventServerAPI.discon(apl, jniStatus);
				if(disconStates == false){
					//「E000102」イベントサーバに接続できません。状況を確認して下さい。
					throw new ServiceException(10100002L,4,param,0,null);
				}
			}else{
				//「E000102」イベントサーバに接続できません。状況を確認して下さい。
				throw new ServiceException(10100002L,4,param,0,null);
			}
		}
	}
	
	/**
	 * 
	 * 実行契機ネットワーク監視を無効にする。
	 * 
	 * @param userInfo
	 * @param jniStatus
	 * @param workName
	 * @throws ServiceException
	 */
	@Override
	public void delWatchWork(UserInfo userInfo,JniStatus jniStatus, String workName) throws ServiceException{
		super.setUserInfo(userInfo);
		
		WorkJNIDto workJNIDto = new WorkJNIDto();
		AplHandler apl = new AplHandler();
		apl.setSystemId("10");
		
		// WORK名前
		workJNIDto.setWorkName(workName);
		
		String[] param = { };
		// APLハンドル（EventManager用）
		
		try{
			if(!EventServerAPI.connect(apl, jniStatus)){
				//「E000102」イベントサーバに接続できません。状況を確認して下さい。
				throw new ServiceException(10100002L,4,param,0,null);
			}
				
			if(jniStatus.getErrorCode() != 0 || apl.getHandler() == 0){
				//「E000102」イベントサーバに接続できません。状況を確認して下さい。
				throw new ServiceException(10100002L,4,param,0,null);
			}
			int codeEvent = EventServerAPI.delWatchWork(jniStatus, workJNIDto, apl);
			if(codeEvent != 0){
				throw new ServiceException(10300007L,4,param,0,null);
			}
				
		}catch(ServiceException e){
			throw new ServiceException(e.getErrorCode(),e.getErrorSite(),e.getErrorParam(),0,e);
		}finally{
			// 接続解除
			if(jniStatus.getErrorCode() == 0 && apl.getHandler() != 0){
				boolean disconStates = EventServerAPI.discon(apl, jniStatus);
				if(disconStates == false){
					//「E000102」イベントサーバに接続できません。状況を確認して下さい。
					throw new ServiceException(10100002L,4,param,0,null);
				}
			}else{
				//「E000102」イベントサーバに接続できません。状況を確認して下さい。
				throw new ServiceException(10100002L,4,param,0,null);
			}
		}
	}
	
	/**
	 * 
	 * データ取得する（単一外部データ待ちネットワーク一覧リスト）。
	 * @return 結果のDto(ArrayList)。
	 * @throws ServiceException サービス例外
	 */
	@Override
	public ArrayList<String> referDataWaitDefineNetworkList(UserInfo userInfo, DataWaitDefineDto dataWaitDto) throws ServiceException {
		super.setUserInfo(userInfo);
		DataWaitDefineDto dataWaitNetworkDto = new DataWaitDefineDto();
		ArrayList<String> columnNameList = dataWaitNetworkDto.getColumnNameList();
		Map<String,Object> param = new HashMap<String,Object>(); 		 
		
		// When an id is given, it is bound as dsfdsId and the column list of a fresh DTO is
		// narrowed to networkId before both go to super.executeRefer.
		if (NetworkUtils.isNotNull(dataWaitDto.getDsfdsId())) {
			param.put("dsfdsId", dataWaitDto.getDsfdsId());
			columnNameList.clear();
			columnNameList.add("networkId");
		 }
		 
		// SQL文を作成する
		String sql = toSQL(SQL_REFER_LIST_DATAWAITNETWORK,null,dataWaitDto);
			
		List<AbstractDto> resultList = null;
			
		try{
			// データを取得する
			resultList = super.executeRefer(sql, param, dataWaitNetworkDto);
		}catch(DataAccessException e){
				//[E000104] データ取得に失敗しました。エラーログを参照して下さい。
				String[] errParam = new String[0];
				throw new ServiceException(10100004L, 2, errParam, 0, e);
		}
			
		ArrayList<String> dataWaitNetworkList = new ArrayList<String>();
			
		// Each result is cast to DataWaitDefineDto, and only its networkId is kept.
		for (AbstractDto dto : resultList) {
			dataWaitNetworkList.add(((DataWaitDefineDto)dto).getNetworkId());
		}
		
		return dataWaitNetworkList;
	}

	/**
	 * データ取得SQL（イベントエージェント）
	 */
	@Override
	public AgentDto referEventAgent(UserInfo userInfo, String eventAgent, String agentName) throws ServiceException{
		this.setUserInfo(userInfo);
		List<Map<String,Object>> recordList = null;
		AgentDto agentInfo = new AgentDto();
		
		// SQL文を編集する
		String sql = toSQL(SQL_REFER_EVENTAGENT,null);
		// パラメータを編集する－－－－－－－－－－－－－－－－－
		HashMap<String,String> param = new HashMap<String,String>();
		// イベントエージェント名
		param.put("eventAgent",eventAgent);
		// 監視対象マスタ名
		param.put("agentName",agentName);
		
		try{
			recordList = (List<Map<String, Object>>) this.getTemplate().queryForList(sql, param);
		}catch(DataAccessException e){
			//その他エラー
			String[] paramExc = new String[0];
			throw new ServiceException(10100004L, 2, paramExc, 0, e);
		}
		
		// PathList
		String path = recordList.size()>0 ? (String)recordList.get(0).get("monitorpath") : "";
		agentInfo.setMonitorPath(path);
		
		String evtAgentName = recordList.size()>0 ? (String)recordList.get(0).get("aeagentnamemon") : "";
		agentInfo.setAeAgentNameMon(evtAgentName);
		
		// 取得結果を返す
		return agentInfo;
	}
	
	/**
	 * データ取得SQL（モニタパス）
	 */
	@Override
	public AgentDto referMonitorPath(UserInfo userInfo, String aeAgentName) throws ServiceException{
		this.setUserInfo(userInfo);
		List<Map<String,Object>> recordList = null;
		AgentDto agentInfo = new AgentDto();
		
		// SQL文を編集する
		String sql = toSQL(SQL_REFER_MONITORPATH,null);
		
		// パラメータを編集する－－－－－－－－－－－－－－－－－
		HashMap<String,String> param = new HashMap<String,String>();
		// イベントエージェント名
		param.put("aeagentnamemon",aeAgentName);
				
		try{			
			recordList = (List<Map<String, Object>>) this.getTemplate().queryForList(sql, param);
					
		}catch(DataAccessException e){
			//その他エラー
			String[] paramExc = new String[0];
			throw new ServiceException(10100004L, 2, paramExc, 0, null);
		}
		
		// PathList
		String path = recordList.size()>0 ? (String)recordList.get(0).get("monitorpath") : "";
		agentInfo.setMonitorPath(path);
		
		
		// 取得結果を返す
		return agentInfo;
	}
}
