/*
 * Reads and writes holiday definitions for an agent. Reads build a Condition by resetting its key
 * and column name lists, then call the inherited refer with an sqlid; toSQL turns that sqlid into
 * SQL text, and every statement then goes through editReplicateMasterName with the key DTO's agent
 * name. Register, update and delete build no SQL: each opens a connection from the MCS data
 * source, gets an AplHandler, calls testconnect, then AutoServerAPI.updateHolidayInfo with
 * processModeFlag 0, 1 or 2, and maps the jniStatus error code to a ServiceException. Each public
 * method first stores the UserInfo on the base class with setUserInfo.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.SearchUtils;
import bsp.auto.dao.HolidayInfoDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.HolidayDefDto;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.ScheduleBaseDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchConditionList;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SortField;
import bsp.auto.dto.search.VariableSearchNode;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

/**
 * 休日定義マスタテーブルの実装クラスです。
 */
public class HolidayInfoDaoImpl extends AbstractDao implements HolidayInfoDao {
    
	/**
	 * 定数 オブジェクトに対応するXMLのid属性
	 */
    private static final String SQL_REFER_LIST = "SQL_REFER_LIST";
    /**
     * Selects the hand-built filtered list query in toSQL; SQL_REFER_LIST and SQL_REFER_INFO both
     * go to createReferSQL instead.
     */
    private static final String SQL_REFER_LIST_SEARCH = "SQL_REFER_LIST_SEARCH";
    /**
     * Used for single-holiday lookups and also for the schedule and tm_holidaydef lookups, which
     * set their own table name on the column DTO before calling refer.
     */
    private static final String SQL_REFER_INFO = "SQL_REFER_INFO";
    
    /**
     * 定数 権限の設定
     */
    private static final String[] secondSearchUser = {"auto.master.holmst,SELECT,holidayId"};
    
    /**
     * 定数 オブジェクトに対応するXMLのid属性（MonitorOptionFlagDto ）
     */
    private static final String  SQL_MONITOR_OPTION_FLAG = "SQL_MONITOR_OPTION_FLAG";
    
    /**
     * 休日情報を削除します。
     * 
     * @param userInfo ユーザ情報
     * @param holidayInfoDto DTOオブジェクト
     * @param jniStatus ステータス情報
     * @return 常に0
     * @throws ServiceException
     */
    @Override
    public int deleteHolidayInfo(UserInfo userInfo, HolidayInfoDto holidayInfoDto, JniStatus jniStatus) throws ServiceException {
        
        // Stored first because referSchduleInfo and refer below run against this user.
        super.setUserInfo(userInfo);
        
        // 実行予定テーブルから参照されている休日は削除できない
        if (referSchduleInfo(userInfo, holidayInfoDto.getHolidayId(), holidayInfoDto.getAgentName()) == true) {
        	
        	// The holiday id becomes the message parameter; this is thrown before any connection
        	// is opened, so a referenced holiday never reaches the server API.
        	String[] param = {holidayInfoDto.getHolidayId()};
            throw new ServiceException(10400003L, 1L, param, 0L, null);
        }
        // 削除モード
        holidayInfoDto.setProcessModeFlag(2);
        
        // Starts as null so the finally block can tell whether a connection is still open.
        Connection conn = null;
        try {
            try {
                // A failure to obtain a connection is reported as 10100006 with the SQLException
                // kept as the cause.
                conn = getMcsDataSource().getConnection();
            } catch (SQLException e) {
                String[] param = {};
                throw new ServiceException(10100006L, 3L, param, 0L, e);
            }

            // The AplHandler is bound to this connection, so it must be obtained before the
            // connection is closed below.
            AplHandler apl = AplMcsHelper.getApl(conn);
            
            // Acccess api利用情報を設置する
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

            // Mode 2, set above, makes this call a delete; a non-zero result means failure, with
            // details left in jniStatus.
            int result = AutoServerAPI.updateHolidayInfo(jniStatus, holidayInfoDto, apl);
            
            // The connection is closed straight after the API call and before the error mapping;
            // setting it to null keeps the finally block from closing it a second time.
            conn.close();
            conn = null;

            if (result != 0) {

                // Error code 6 maps to 10100005, 5 to 10100002, 4 or 7 to 10100006, and any other
                // code goes through convertAMCSReturnCode with 10400011 as this operation's
                // fallback code.
                if (jniStatus.getErrorCode() == 6) {
                    String[] param = {};
                    throw new ServiceException(10100005L, 1L, param, 0L, null);
                } else if (jniStatus.getErrorCode() == 5) {
                    String[] param = {};
                    throw new ServiceException(10100002L, 5L, param, 0L, null);
                } else if (jniStatus.getErrorCode() == 4 || jniStatus.getErrorCode() == 7) {
                    String[] param = {};
                    throw new ServiceException(10100006L, 3L, param, 0L, null);
                } else {
                    String[] param = {};
                    throw new ServiceException(AutoServerAPIUtils
                        .convertAMCSReturnCode(jniStatus.getErrorDetail(),
                            10400011L), 5L,
                        param, 0L, null);
                }
            }

        } catch (SQLException e) {
            // Catches SQLExceptions from testconnect, the API call or close; the ServiceExceptions
            // thrown inside the try are not caught here and pass straight out.
            String[] param = {};
            throw new ServiceException(10100002L, 1L, param, 0L, e);
        } finally {
            try {
                if(conn != null) {                
                    conn.close();  
                    conn = null;
                }
            } catch (Exception e) {
                // A failing close is only logged, so it cannot replace an exception that is
                // already propagating.
                LogWriter.exception(e);
            }
        }
        // Success always returns 0; every failure surfaces as a ServiceException instead.
        return 0;
    }
    
    /**
     * 更新Paramを作成
     * 
     * @param sqlid ID
     * @param value DTOオブジェクト
     * @param key DTOオブジェクト
     * @return null
     */
    @Override
    protected HashMap<String, Object> generateUpdParam(String sqlid, AbstractDto value, AbstractDto key) {
        // Returns null whatever the sqlid; the writes in this class go through AutoServerAPI
        // rather than parameterised SQL.
        return null;
    }
    
    /**
     * 指定された休日が実行予定テーブルから参照されているかを判定します。
     * 
     * @param userInfo ユーザ情報
     * @param holydayId 休日ID
     * @param agentName エージェント名
     * @return 参照されている場合true
     */
    private boolean referSchduleInfo(UserInfo userInfo, String holydayId,String agentName) {
        
        super.setUserInfo(userInfo);
        
        // The column DTO points the generic query at tm_schdulebase and asks only for holidayId.
        ScheduleBaseDto colDto = new ScheduleBaseDto();
        colDto.setTableName("tm_schdulebase");
        colDto.getColumnNameList().clear();
        colDto.getColumnNameList().add("holidayId");
        
        ScheduleBaseDto keyDto = new ScheduleBaseDto();
        keyDto.setHolidayId(holydayId);
        
        // The key DTO carries the holiday id that the query filters on.
        Condition condition = new Condition(1,0,colDto,keyDto);
        
        // Cleared so holidayId is the only filtering field; the agent name set next is read by
        // toSQL for editReplicateMasterName.
        ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
        keyList.clear();
        keyList.add("holidayId");
        condition.getKeyDto().setAgentName(agentName);
        
        SearchResult result;
        boolean resultFlg = false;
        
        try {
            // SQL_REFER_INFO goes through createReferSQL, so the table named on the column DTO
            // decides what is read.
            result = super.refer(null, SQL_REFER_INFO, condition);
        } catch(Exception e) {
            LogWriter.exception(e);
            // Any failure of the lookup is logged and reported as "not referenced", so
            // deleteHolidayInfo then goes on to the delete.
            return false;
        }
        
        // One or more matching rows counts as referenced; the row count itself is not used.
        if (result.getPageList() != null && result.getPageList().size() > 0) {
           resultFlg = true;
        }
        
        return resultFlg;
    }
    
    /**
     * 休日情報を参照します。
     * @param userInfo ユーザ情報
     * @param condition DTOオブジェクト
     * @return HolidayInfoDto DTOオブジェクト
     * @throws ServiceException
     */
    @Override
    public HolidayInfoDto referHolidayInfo(UserInfo userInfo, Condition condition) throws ServiceException {
        
        // Must precede refer, which runs as the stored user.
        super.setUserInfo(userInfo);
        
        // 参照条件を設置する
        ArrayList<String> keyList = 
            condition.getKeyDto().getColumnNameList();
        // Only holidayId filters, so the caller's key DTO must already hold the id to look up.
        keyList.clear();
        keyList.add("holidayId");
        
        // 参照が必要なフィールドを設置する
        ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
        // The detail view reads every stored field, including all twelve month columns.
        columnNameList.clear();
        columnNameList.add("holidayId");
        columnNameList.add("comment");
        columnNameList.add("weekHoliday");
        columnNameList.add("overLap");
        columnNameList.add("afterMonth");
        columnNameList.add("beforeMonth");
        columnNameList.add("connectId");
        columnNameList.add("lastUpdateDate");
        columnNameList.add("lastUpdateTime");
        columnNameList.add("lastUpdateUid");
        columnNameList.add("lockFlag");
        columnNameList.add("month01");
        columnNameList.add("month02");
        columnNameList.add("month03");
        columnNameList.add("month04");
        columnNameList.add("month05");
        columnNameList.add("month06");
        columnNameList.add("month07");
        columnNameList.add("month08");
        columnNameList.add("month09");
        columnNameList.add("month10");
        columnNameList.add("month11");
        columnNameList.add("month12");
        columnNameList.add("sequence");
        columnNameList.add("startMonth");
        
        SearchResult result;
        HolidayInfoDto dto = null;

        // Overwrites whatever paging the caller set on the condition.
        condition.setPage(0);
        condition.setPageCount(0);

        try {
            // DataAccessException maps to 10100004 and SQLException to 10400013, both keeping the
            // cause.
            result = super.refer(
                null, SQL_REFER_INFO, condition);
        } catch (DataAccessException e) {
            String[] param = {};
            throw new ServiceException(
                10100004L,
                2L, param, 0L, e);
        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(10400013L,
                1L, param, 0L, e);
        }

        // 実績があるの場合、
        if (result.getPageList() != null && result.getPageList().size() > 0) {
            // Only the first row is returned; when no row matches, dto stays null and null is
            // returned.
            dto = new HolidayInfoDto();
            // 休日情報の情報のリストを取得する
            dto = (HolidayInfoDto) result.getPageList().get(0);
        } 
        
        return dto;
    }
    
    /**
     * 休日リスト情報を参照します。
     * 
     * @param userInfo ユーザ情報
     * @param condition DTOオブジェクト
     * @param canSearch 検索条件を使用するか
     * @return SearchResult DTOオブジェクト
     * @throws ServiceException
     */
    @Override
    public SearchResult referHolidayInfoList(UserInfo userInfo, Condition condition, boolean canSearch)
            throws ServiceException {
        
        // Stored before refer so the query runs as this user.
        super.setUserInfo(userInfo);
        
        // The caller's key DTO must be a HolidayInfoDto, otherwise this cast throws
        // ClassCastException.
        HolidayInfoDto keyDto = (HolidayInfoDto) condition.getKeyDto();  
        // Emptied so that with canSearch false no key field filters the list.
        keyDto.getColumnNameList().clear();
        
        // With canSearch true, holidayId and comment become the filter fields; toSQL reads the
        // same two values from the key DTO.
        if(canSearch == true) {
            //	参照条件を設置する
            ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
            keyList.clear();
            keyList.add("holidayId");
            keyList.add("comment");
        }
        
        //  参照が必要なフィールドを設置する
        ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
        // The list view needs fewer columns than referHolidayInfo.
        columnNameList.clear();
        columnNameList.add("holidayId");
        columnNameList.add("comment");
        columnNameList.add("weekHoliday");
        columnNameList.add("overLap");
        columnNameList.add("lastUpdateDate");
        columnNameList.add("lastUpdateTime");
        columnNameList.add("lastUpdateUid");

        try {
        	if(canSearch == true) {
        		// Both list queries pass the secondSearchUser authority setting, while the
        		// single-row lookups in this class pass null.
        		return super.refer(secondSearchUser, SQL_REFER_LIST_SEARCH, condition);
        	} else {
        		return super.refer(secondSearchUser, SQL_REFER_LIST, condition);
        	}
        } catch (SQLException e) {
            // An SQLException maps to 10400013 with the cause kept.
            String[] param = {};
            throw new ServiceException(10400013L,
                1L, param, 0L, e);
        }
        
    }
    
    /**
     * 休日定義一覧取得【実行環境】
     * 
     * @param userInfo ユーザ情報
     * @param condition DTOオブジェクト（使用されず、内部で作り直される）
     * @param agentName エージェント名
     * @return SearchResult DTOオブジェクト
     */
    @Override
    public SearchResult referSelectedHolidayDef(UserInfo userInfo, Condition condition,String agentName)  {
        
        // Stored so refer runs as this user.
        super.setUserInfo(userInfo);
        
        // The caller's condition is replaced, so nothing passed in through it affects the query.
        condition = new Condition(1,0,new HolidayDefDto(),new HolidayDefDto());
        
        ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
        ArrayList<String> colList = condition.getColumnDto().getColumnNameList();
        // With the key list empty, no column filters the rows; only the agent name set below is
        // passed on to editReplicateMasterName.
        keyList.clear();
        colList.clear();
        
        // Results are ordered by holidayId, with 0 given as the sort setting.
        SortField sortField = new SortField("holidayId", 0);
        condition.getSortKeyList().add(sortField);
        
        // The generic SQL_REFER_INFO query is redirected to tm_holidaydef here.
        condition.getColumnDto().setTableName("tm_holidaydef");
        colList.add("comment");
        colList.add("holidayId");
        colList.add("overlapAttr");
        colList.add("holidayAttr");
        
        condition.getKeyDto().setAgentName(agentName);
        
        SearchResult result;
        
        try {
            // Any exception is logged and null is returned, so callers must handle a null result.
            result = super.refer(null, SQL_REFER_INFO, condition);
        } catch(Exception e) {
            LogWriter.exception(e);
            return null;
        }
        
        return result;
    }
    
    /**
     * 休日定義情報参照【実行環境】
     * @param userInfo ユーザ情報
     * @param holidayId 休日ID
     * @param agentName エージェント名
     * @return HolidayDefDto DTOオブジェクト
     */
    @Override
    public HolidayDefDto referSelectedHolidayDefByid(UserInfo userInfo, String holidayId, String agentName) {
        
        // Stored so refer runs as this user.
        super.setUserInfo(userInfo);
        
        Condition condition = new Condition(1,0,new HolidayDefDto(),new HolidayDefDto());
        
        // The cast holds because the key DTO was created as a HolidayDefDto just above.
        HolidayDefDto keyDto = (HolidayDefDto) condition.getKeyDto();
        keyDto.setHolidayId(holidayId);
        keyDto.setAgentName(agentName);
        
        ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
        ArrayList<String> colList = condition.getColumnDto().getColumnNameList();
        keyList.clear();
        colList.clear();
        // holidayId is the only filter field for this single-row lookup.
        keyList.add("holidayId");
        
        condition.getColumnDto().setTableName("tm_holidaydef");
        colList.add("comment");
        colList.add("holidayId");
        colList.add("overlapAttr");
        colList.add("holidayAttr");
        
        SearchResult result;
        HolidayDefDto dto = null;
        
        try {
            // Any exception is logged and turned into a null return.
            result = super.refer(null, SQL_REFER_INFO, condition);
        } catch(Exception e) {
            LogWriter.exception(e);
            return null;
        }

        // データがある
        if (result.getPageList() != null && result.getPageList().size() > 0) {
        	
            // Only the first matching row is returned; with no rows the result is null.
            dto = new HolidayDefDto();
            dto = (HolidayDefDto) result.getPageList().get(0);
        }
        
        return dto;
    }
    
    /**
     * 休日情報を新規登録する。
     * 
     * @param userInfo ユーザ情報
     * @param holidayInfoDto    DTO情報
     * @param jniStatus ステータス情報
     * @return  null
     * @throws ServiceException
     */
    @Override
    public HolidayInfoDto registHolidayInfo(UserInfo userInfo,
        HolidayInfoDto holidayInfoDto, JniStatus jniStatus) throws ServiceException {
        
        // Must come first, because the next two lines read the user id back from the stored
        // UserInfo.
        super.setUserInfo(userInfo);
        // Both update-uid fields are filled with the same id before the DTO is sent to the server
        // API.
        holidayInfoDto.setLastUpdateUid(
            super.getUserInfo().getUserDetail().getUserId());
        holidayInfoDto.setLastUpdUid(
                super.getUserInfo().getUserDetail().getUserId());
        
        // The key DTO has no filter fields, and referHolidayInfoList clears them again anyway.
        HolidayInfoDto keyDto = new HolidayInfoDto();
        keyDto.getColumnNameList().clear();
        
        HolidayInfoDto colDto = new HolidayInfoDto();
        Condition condition = new Condition(1,0,colDto,keyDto);
        // The agent name limits the count to this agent's data through editReplicateMasterName in
        // toSQL.
        condition.getKeyDto().setAgentName(holidayInfoDto.getAgentName());
        
        // canSearch false selects SQL_REFER_LIST; the full result is fetched only to count its
        // rows.
        SearchResult maxCountResult = referHolidayInfoList(userInfo, condition, false);
        
        // 登録件数の上限チェック
        if(50000 == maxCountResult.getPageList().size()){
        	// The check is an exact equality, so it fires when the list holds exactly 50000 rows;
        	// the parameters are the "holidayDefine" message resource and the literal "5".
        	String[] param = {FacesUtils.getMessageResource("holidayDefine"), "5"};
            throw new ServiceException(
            		50200005L, 
                    1L, param, 0L, null);
        }
        
        Connection conn = null;
        try {
            
            try {
                // Connection を取得する
                conn = getMcsDataSource().getConnection();
            } catch (SQLException e) {
                String[] param = {};
                throw new ServiceException(10100006L,
                    3L, param, 0L, e);
            }
            
            // Same connect, testconnect and call sequence as deleteHolidayInfo, with mode 0 making
            // the call a register.
            AplHandler apl = AplMcsHelper.getApl(conn);
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
            
            // 設定項目（登録モード）
            holidayInfoDto.setProcessModeFlag(0);
            
            // 登録結果の取得
            int result = AutoServerAPI.updateHolidayInfo(jniStatus, holidayInfoDto, apl);
            
            // コネクション切断
            conn.close();
            // Cleared right after closing so the finally block does not close the connection
            // again.
            conn = null;

            // 登録に出来ませんでした
            if (result != 0) {
                // Same error-code mapping as delete, with 10400009 as the fallback for unmapped
                // codes.
                if (jniStatus.getErrorCode() == 6) {
                    String[] param = {};
                    throw new ServiceException(10100005L,
                        1L, param, 0L, null);
                } else if (jniStatus.getErrorCode() == 5) {
                    String[] param = {};
                    throw new ServiceException(10100002L,
                        5L, param, 0L, null);
                } else if (jniStatus.getErrorCode() == 4 || jniStatus.getErrorCode() == 7) {
                    String[] param = {};
                    throw new ServiceException(10100006L,
                        3L, param, 0L, null);
                } else {
                    String[] param = {};
                    throw new ServiceException(AutoServerAPIUtils
                        .convertAMCSReturnCode(jniStatus.getErrorDetail(),
                            10400009L), 5L,
                        param, 0L, null);
                }
            }

        } catch (SQLException e) {
            // An SQLException from testconnect, the API call or close becomes 10100002 with level
            // 1.
            String[] param = {};
            throw new ServiceException(10100002L,
                1L, param, 0L, e);
        } finally {
            try {
                if(conn != null) {                
                    conn.close();  
                    conn = null;
                }
            } catch (Exception e) {
                // Close failures are only logged so they cannot mask an exception already in
                // flight.
                LogWriter.exception(e);
            }
        }
        // Returns null even on success; the caller's DTO has been modified (uids and process mode)
        // by this call.
        return null;
    }
    
    /**
     * SearchConditionをSQLに変換する。
     * 
     * @param sqlid ID
     * @param cond DTOオブジェクト
     * @return sqlidにより対応するSQL
     * @throws ServiceException
     */
    @Override
    protected String toSQL(String sqlid, Condition cond) throws ServiceException {
        
        // An sqlid that matches none of the cases below leaves this empty string, which is still
        // passed to editReplicateMasterName.
        String out = "";
        // Read once here and used only by the filtered list branch.
        String sortStr = cond.getSortSql();
        
        // 一覧参照の場合
        if(SQL_REFER_LIST.equals(sqlid)){
            // The plain list delegates to the base class's generic query builder.
            out = super.createReferSQL(null,cond);
        }
        
        // 検索条件付きの一覧参照
        if(SQL_REFER_LIST_SEARCH.equals(sqlid)){
            
            // Hand-built so that holidayId and comment can use the search nodes from SearchUtils.
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf.append(" SELECT ");
            sqlBuf.append("     TH. * ");
            sqlBuf.append(" FROM ");
            sqlBuf.append("     tm_holidayinfo TH ");
            sqlBuf.append(" WHERE ");
            
            // Collects one node per filter value; it stays empty when neither value is usable.
            SearchConditionList nodeList = new SearchConditionList(0, 0);
            
            // Filter values come from the key DTO that referHolidayInfoList filled.
            HolidayInfoDto dto = (HolidayInfoDto) cond.getKeyDto();
            
            String holidayId = dto.getHolidayId();
            String comment = dto.getComment();
            
            // Null or empty values add no node, and neither do values for which
            // SearchUtils.isNotSingleAster returns false.
            if(!(holidayId == null || "".equals(holidayId))){
                if(SearchUtils.isNotSingleAster(holidayId)){
                    // Each node holds the table-qualified column, the key name and the raw value.
                    nodeList.add(new VariableSearchNode((new String[]{"TH.holidayId", "holidayId", holidayId})));
                }
            }
            if(!(comment == null || "".equals(comment))){
                if(SearchUtils.isNotSingleAster(comment)){
                    nodeList.add(new VariableSearchNode((new String[]{"TH.comment", "comment", comment})));
                }
            }
            
            if(nodeList.size() > 0){
                // createWhere appends the condition text for the collected nodes; replaceWildcard
                // then rewrites the holidayId and comment values on cond.
                sqlBuf.append(SearchUtils.createWhere(dto, nodeList));
                
                ArrayList<String> keyNameList = new ArrayList<String>();
                keyNameList.add("holidayId");
                keyNameList.add("comment");
                SearchUtils.replaceWildcard(cond, keyNameList);
            }else{
                // 条件が無い場合は末尾の " WHERE " を取り除く
                int index = sqlBuf.length();
                // " WHERE " is 7 characters, so with a buffer of length n, delete(n-7, n) leaves
                // the text ending at "tm_holidayinfo TH "; the 7 must match the literal appended
                // above.
                sqlBuf.delete(index-7, index);
            }
            // ORDER BY is added only when the sort text is non-blank after trimming.
            if(sortStr!=null&&!"".equals(sortStr.trim())){
                sqlBuf.append(" ORDER BY ");
                sqlBuf.append(sortStr);
            }
            out = sqlBuf.toString();
        }
        
        // 休日参照の場合
        if (SQL_REFER_INFO.equals(sqlid)) {
            // Single-row lookups use the generic builder, with the table taken from the column
            // DTO.
            out = super.createReferSQL(null,cond);
        }
        
        // MonitorOptionフラグの参照
        if(SQL_MONITOR_OPTION_FLAG.equals(sqlid)){
            // The :monitorID placeholder matches the "monitorID" key name that
            // referMonitorOptionFlag puts on the key DTO.
            StringBuffer sqlBuf = new StringBuffer();
            
            sqlBuf.append("SELECT ");
            sqlBuf.append("TM.optionflag ");
            sqlBuf.append("FROM ");
            sqlBuf.append("tm_monitor TM ");
            sqlBuf.append("WHERE ");
            sqlBuf.append(" TM.monitorid = :monitorID");
            out = sqlBuf.toString();
        }
        
        // Every statement, whatever its sqlid, is passed through editReplicateMasterName, so the
        // key DTO must not be null.
        String agentName = cond.getKeyDto().getAgentName();
        out = editReplicateMasterName(out , agentName);
        
        return out;
    }
    
    /**
     * SQLを取得する
     * @param sqlid ID
     * @param mode モード
     * @param value DTOオブジェクト
     * @param key DTOオブジェクト
     * @return ""
     */
    protected String toSQL(String sqlid, String mode, AbstractDto value, AbstractDto key){
    	// Returns an empty string for every input.
    	return "";
    }
    
    /**
     * 休日情報を更新します。
     * 
     * @param userInfo ユーザ情報
     * @param value DTOオブジェクト
     * @param key DTOオブジェクト
     * @param jniStatus ステータス情報
     * @return null
     * @throws ServiceException
     */
    @Override
    public HolidayInfoDto updateHolidayInfo(UserInfo userInfo, HolidayInfoDto value,
            HolidayInfoDto key, JniStatus jniStatus) throws ServiceException {
        
        // Stored first so the user id can be read back from it on the next two lines.
        super.setUserInfo(userInfo);
        value.setLastUpdateUid(super.getUserInfo().getUserDetail().getUserId());
        value.setLastUpdUid(super.getUserInfo().getUserDetail().getUserId());
        
        // Copies the last-update date and time the caller holds into the lastUpd fields sent to
        // the server API.
        value.setLastUpdDate(value.getLastUpdateDate());
        value.setLastUpdTime(value.getLastUpdateTime());
        
        // Same connect, testconnect and call sequence as register, with mode 1 making the call an
        // update.
        Connection conn = null;
        try {
            
            try {
                conn = getMcsDataSource().getConnection();
            } catch (SQLException e) {
                String[] param = {};
                throw new ServiceException(10100006L,
                    3L, param, 0L, e);
            }
            
            AplHandler apl = AplMcsHelper.getApl(conn);
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
            
            // 設定項目（更新モード）
            value.setProcessModeFlag(1);
            
            // 更新結果の取得
            int result = AutoServerAPI.updateHolidayInfo(jniStatus, value, apl);
            
            // コネクション切断
            conn.close();
            // Cleared right after closing so the finally block skips a second close.
            conn = null;
            
            // Same error-code mapping as register and delete, with 10400010 as the fallback for
            // unmapped codes.
            if (result != 0) {
                if (jniStatus.getErrorCode() == 6) {
                    String[] param = {};
                    throw new ServiceException(10100005L,
                        1L, param, 0L, null);
                } else if (jniStatus.getErrorCode() == 5) {
                    String[] param = {};
                    throw new ServiceException(10100002L, 5L, param, 0L, null);
                } else if (jniStatus.getErrorCode() == 4 || jniStatus.getErrorCode() == 7) {
                    String[] param = {};
                    throw new ServiceException(10100006L,
                        3L, param, 0L, null);
                } else {
                    String[] param = {};
                    throw new ServiceException(AutoServerAPIUtils
                        .convertAMCSReturnCode(jniStatus.getErrorDetail(),
                            10400010L), 5L,
                        param, 0L, null);
                }
            }

        } catch (SQLException e) {
            // An SQLException from the API steps becomes 10100002 with level 1.
            String[] param = {};
            throw new ServiceException(10100002L,
                1L, param, 0L, e);
        } finally {
            try {
                if(conn != null) {                
                    conn.close();  
                    conn = null;
                }
            } catch (Exception e) {
                // Close failures are only logged, so they cannot mask another exception.
                LogWriter.exception(e);
            }
        }
        // Returns null even on success; results are reported only through exceptions.
        return null;
    }
    
    /**
     * SQLを取得する
     * @param sqlId ID
     * @param value DTOオブジェクト
     * @param key DTOオブジェクト
     * @return null
     */
    @Override
    protected String toSQL(String sqlId, AbstractDto value, AbstractDto key){
        // Returns null for every input.
        return null;
    }

    /**
     * MonitorOption フラグを取得します。
     * @param userInfo ユーザ情報
     * @param cond DTOオブジェクト
     * @return DTOオブジェクト
     * @throws ServiceException
     */
    @Override
    public MonitorOptionFlagDto referMonitorOptionFlag(UserInfo userInfo, Condition cond) throws ServiceException {
        
        // Stored so refer runs as this user.
        super.setUserInfo(userInfo);
        
        MonitorOptionFlagDto mofDto = null;
        
        // 参照条件を設置する
        ArrayList<String> keyList = cond.getKeyDto().getColumnNameList();
        // agentNo and monitorID are the filter fields; the SQL built in toSQL binds :monitorID.
        keyList.clear();
        keyList.add("agentNo");
        keyList.add("monitorID");
        
        // 参照が必要なフィールドを設置する
        ArrayList<String> columnNameList = cond.getColumnDto().getColumnNameList();
        columnNameList.clear();
        // Only the option flag column is requested.
        columnNameList.add("optionFlag");
       
        SearchResult result;
        
        try {
            result = super.refer(null, SQL_MONITOR_OPTION_FLAG, cond);
        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(10100004L,
                2L, param, 0L, e);
        } catch (ServiceException e) {
            String[] param = {};
            throw new ServiceException(10100004L,
                2L, param, 0L, e);
        }

        // Returns the first row, or null when no monitor matches.
        if(result.getPageList()!= null && result.getPageList().size()>0){
            
            mofDto = (MonitorOptionFlagDto)result.getPageList().get(0);
        }
        
        return mofDto;
    }
}
