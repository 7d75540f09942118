/*
 * Reads network schedule data from the database and sends schedule changes to the automation
 * server through AutoServerAPI registration calls. Each read method sets the user on the base DAO
 * and builds SQL through the toSQL dispatcher, which is keyed by string ids. It then rewrites that
 * SQL for the agent with editReplicateMasterName, runs it with getTemplate().queryForList and
 * copies each row map into DTOs, and most list methods then pass the result through
 * filterResultListEx. The period-aware queries share one bind layout built by periodParams, so the
 * order of start and end dates in the SQL builders and in that helper must change together. Write
 * methods borrow a connection from getMcsDataSource, hand DTOs to the registration calls and turn
 * a non-zero return into ServiceException codes chosen from jniStatus; referNetInfoSearch stores
 * its schedule id filter in the schduleID field before building the SEARCH query, which reads it
 * back.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.SearchUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dao.NetworkScheduleDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.BaseDayDto;
import bsp.auto.dto.DailyNetworkScheduleDto;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.NWScheduleDto;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.NetworkScheduleDetailDto;
import bsp.auto.dto.NetworkScheduleDto;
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
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * ネットワークスケジュールDAO実装
 * </p>
 */
public class NetworkScheduleDaoImpl extends AbstractDao implements NetworkScheduleDao {
	// ****************************************************
	// Private static constant
	// ****************************************************

	private static final String SEARCH = "SEARCH";

    /**
     * String ids handed to toSQL(String, Condition, String); each id selects one private builder
     * there. An id that matches no branch makes toSQL return null, so a new query needs both a
     * constant and a branch.
     */
    private static final String NETWORKALL = "NETWORKALL";

    private static final String GROUPALL = "GROUPALL";

    private static final String ONEGROUP = "ONEGROUP";

    private static final String NOGROUP = "NOGROUP";

    private static final String DETAILBYNETWORK = "DETAILBYNETWORK";

    private static final String SCHEDULEBYNETWORK = "SCHEDULEBYNETWORK";

    private static final String NOSCHEDULEBYNETWORK = "NOSCHEDULEBYNETWORK";
    
    private static final String NOASSIGN = "NOASSIGN";

    private static final String NOASSIGNGRP = "NOASSIGNGRP";

    private static final String NOASSIGNINAll = "NOASSIGNINAll";

    private static final String NOASSIGNNOGRP = "NOASSIGNNOGRP";

    private static final String DAILY_OF_ONE_SCH = "DAILY_OF_ONE_SCH";
	private static final String DETAIL_OF_ONE_SCH = "DETAIL_OF_ONE_SCH";
	private static final String ONE_SCH = "ONE_SCH";
	private static final String DAILY = "DAILY";
	private static final String HOLIDAY_BY_SCHBASE = "HOLIDAY_BY_SCHBASE";
	private static final String SCHBYNETWORKANDSEQUE = "SCHBYNETWORKANDSEQUE";
    private static final String SQL_MAIREFER_INFO = "SQL_MAIREFER_INFO";
    
    private static final String SQL_SPREFER_INFO = "SQL_SPREFER_INFO";
    /**
     * Each one-element array holds a comma-separated descriptor of three parts that
     * filterResultListEx receives together with a result list. The list methods apply these
     * descriptors in a fixed order and keep whatever list comes back.
     */
    private static final String[] NETSCHNET_SELECT = { 
    	"auto.master.netsch.net,SELECT,networkID" };
    private static final String[] NETSCHEID_SELECT = {
    	"auto.master.netsch.eid,SELECT,executeID" };
    private static final String[] NETSCHGRP_SELECT = {
    	"auto.master.netsch.grp,SELECT,groupId" };
    private static final String[] NETSCHSYSQ_SELECT = {
    	"auto.master.netsch.sysq,SELECT,sysqpr" };
    private static final String[] GRP_SELECT = {
    	"auto.master.netsch.grp,SELECT,netwkGrpId" };
    private static final String[] NETSCHCLS_SELECT = {
    	"auto.master.netsch.cls,SELECT,klass" };

    private static final String BATCHSET = "BATCHSET";
    /**
     * Typed as Object but holding the empty string, so the equals tests against it act as tests
     * for an empty value; a null field is checked separately before each such test.
     */
    private static final Object BLANK_STR = "";
    /**
     * A from or to time equal to this four-zero text is treated like a blank one: no time
     * condition is flagged or bound.
     */
    private static final String ZERO_FOUR_STR = "0000";

    private static final String REF_NET = "REF_NET";
    
    private static final String EFFECTIVE = "EFFECTIVE";
    
    private static final String EFFECTIVES = "EFFECTIVES";

    /**
     * 生效考慮
     */
    private static final String SQL_COMPATWORKINGDAYDEGREE = "SQL_COMPATWORKINGDAYGREE";

    /**
     * 检索フラグ配列の長さ
     */
    private static final int MAX_SEARCH_FLG = 16;
    
    /**
     * 检索条件数
     */
    private static final int SEARCH_FLG_COUNT = 0;

    /**
     * Index constants into the int array of MAX_SEARCH_FLG entries carried by
     * NetworkScheduleDto.getSearchFlag. Slot 0 (SEARCH_FLG_COUNT) holds the number of conditions
     * the caller counted, and the builders only test whether it is above zero. The other slots
     * hold per-field states, mostly 0 for unused and 1 for used, with EXECUTE_ID_FLG and
     * ISREGULAR_FLG also taking 2.
     */
    private static final int SCHEDULE_ID_FLG = 1;
    
    private static final int EXECUTE_ID_FLG = 2;
    
    private static final int ISREGULAR_FLG = 3;

    private static final int NETWORK_ID_FLG = 4;
    
    private static final int NETWORK_COMMENT_FLG = 5;

    private static final int KLASS_FLG = 6;

    private static final int RESOURCE_ID_FLG = 7;

    private static final int GROUP_ID_FLG = 8;

    private static final int FROM_TIME_FLG = 9;

    private static final int TO_TIME_FLG = 10;

    private static final int SYSTEM_QUALIFIER_FLG = 11;

    private static final int HOLD_CODE_FLG = 12;

    private static final int PRIORITY_FLG = 13;

    /**
     * 选択グループ
     */
    private static final int GROUP_IDHID_FLG = 14;

    private static final int JOB_EXEC_USER_ID_FLG = 15;

    /**
     * Schedule id filter written by referNetInfoSearch and read by sqlToSearch when it builds the
     * schduleid node. It is instance state, so the write must happen before toSQL(SEARCH, ...) in
     * the same call, and a later search overwrites it.
     */
    private String schduleID;
    
    /**
     * Passed as the second argument of most search nodes built in sqlToSearch; the shown code
     * gives it no other use.
     */
    private final int SEARCH_BY_GROUP = 5;
    private final int SEARCH_NONE_GROUP = 2;
    /**
     * Compared with NetworkScheduleDto.getScheduleSearchFlag: 1 skips the selected-group clause, 2
     * picks the null-or-empty group clause, and any other value picks the exact group clause.
     * SEARCH_ALL is also handed to the SearchConditionList built in sqlToNoneAssigned.
     */
    private final int SEARCH_ALL = 1;
    /**
     * Marker texts compared with NetworkDefineDto.getGroupIdHid: the no-group marker binds an
     * empty string, and the all-groups marker binds nothing. The number of bound values therefore
     * depends on the marker, while the SQL builders choose the clause from scheduleSearchFlag,
     * tested separately.
     */
    private final String SEARCH_NO_GROUP = "--------";
    private final String SEARCH_ALL_GPOUP = "++++++++";

	// ****************************************************
	// Method
	// ****************************************************

    /**
     * SQL_COMPATWORKINGDAYGREE のSQL文を返す
     */
    @Override
    protected String toSQL(final String sqlId, final Condition cond) throws ServiceException {
        // Overrides the base two-argument hook and answers only SQL_COMPATWORKINGDAYDEGREE. The
        // query reads optionflag from tm_monitor through the named parameter :monitorID, which
        // referCompatWorkingdayFlg lists among its key column names.
        if (sqlId.equals(SQL_COMPATWORKINGDAYDEGREE)) {
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf.append("SELECT ");
            sqlBuf.append("TM.optionflag ");
            sqlBuf.append("FROM ");
            sqlBuf.append("tm_monitor TM ");
            sqlBuf.append("WHERE ");
            sqlBuf.append(" TM.monitorid = :monitorID");
            // Here the agent name is read from the condition's key DTO, unlike the three-argument
            // overload, which takes it as a parameter.
            String agentName = cond.getKeyDto().getAgentName();
            return editReplicateMasterName(sqlBuf.toString(), agentName);
        }
        // Any other id yields null; the remaining queries go through the three-argument overload
        // below.
        return null;
    }

    
    /**
     * 根据sqlId返回SQL文
     * 
     * @param sqlId
     * @param cond
     * @param agentName
     * @return
     */
    protected String toSQL(final String sqlId, final Condition cond, final String agentName) throws ServiceException {

        // Dispatches on the id through a chain of equals tests, and order does not matter because
        // every id value differs. Builders that take cond read sort settings and flags from it,
        // while the others ignore it, which is why referEffective can pass null. Only the
        // SQL_MAIREFER_INFO and SQL_SPREFER_INFO branches apply editReplicateMasterName here; for
        // every other id the caller applies it.
        if (sqlId.equals(SEARCH)) {// 检索
            return this.sqlToSearch(cond);
        }
        if (sqlId.equals(NETWORKALL)) {// 检索
            return this.sqlToAllNetwork(cond);
        }
        if (sqlId.equals(GROUPALL)) {// 检索
            return this.sqlToAllGroup();
        }
        if (sqlId.equals(ONEGROUP)) {// 检索
            return this.sqlToNetworkInGroup(cond);
        }
        if (sqlId.equals(NOGROUP)) {// 检索
            return this.sqlToNetworkNoGroup(cond);
        }
        if (sqlId.equals(DETAILBYNETWORK)) {// 检索
            return this.sqlToDetailByNetwork();
        }
        
        if (sqlId.equals(NOASSIGN)) {// 检索
            return this.sqlToNoneAssigned(cond);
        }
        
        // The three unassigned-group ids share one builder and differ only in its flags.
        // NOASSIGNINAll adds no group clause and NOASSIGNNOGRP adds the null-or-empty group
        // clause. NOASSIGNGRP adds a group placeholder that needs one bound value.
        if (sqlId.equals(NOASSIGNINAll)) {// 检索
            return this.sqlToNoneAssignedGrp(cond, true, false);
        }
        if (sqlId.equals(NOASSIGNNOGRP)) {// 检索
            return this.sqlToNoneAssignedGrp(cond, false, false);
        }
        if (sqlId.equals(NOASSIGNGRP)) {// 检索
            return this.sqlToNoneAssignedGrp(cond, false, true);
        }
     
        // With assign true, the query also joins tm_schdule on sequence 1 and returns executeid
        // and sequence. With false, it tests only the effective period; referDetailByNetwork uses
        // that form as its fallback.
        if (sqlId.equals(SCHEDULEBYNETWORK)) {// 检索
            return this.sqlToScheduleByNetwork(cond,true);
        }
        if (sqlId.equals(NOSCHEDULEBYNETWORK)) {// 检索
            return this.sqlToScheduleByNetwork(cond,false);
        }
        

		if (sqlId.equals(DAILY_OF_ONE_SCH)) {
			return this.sqlToDailyOfOneSch();
		}
		if (sqlId.equals(DETAIL_OF_ONE_SCH)) {
			return this.sqlToDetailOfOneSch();
		}
		if (sqlId.equals(ONE_SCH)) {
			return this.sqlToOneSchedule();
		}
		if (sqlId.equals(SCHBYNETWORKANDSEQUE)) {
			return this.sqlToScheduleByNetworkAndSeque(cond);
		}
		if (sqlId.equals(BATCHSET)) {
			return this.sqlToBatchSet(cond);
		}
		if (sqlId.equals(HOLIDAY_BY_SCHBASE)) {
			return this.sqlToHolidayBySchBase();
		}
		
        if (sqlId.equals(EFFECTIVE)) {
            return this.sqlToEffective();
        }
        
        if (sqlId.equals(EFFECTIVES)) {
            return this.sqlToEffectives();
        }
 	
        
		// Both reference queries use the named parameter :scheduleId, which referScheduleBaseInfo
		// sets as its only key column name. The selected aliases, such as scheduleId, match the
		// column name lists that method fills.
		if(sqlId.equals(SQL_MAIREFER_INFO)){
		    StringBuffer sqlBuf = new StringBuffer();
		    sqlBuf.append("SELECT ");
		    sqlBuf.append("tm.schduleId as scheduleId,tm.comment,");
		    sqlBuf.append("tm.holidayId,tm.pattern,");
		    sqlBuf.append("tm.workingday,tm.basicCycle,");
		    sqlBuf.append("tm.interval,tm.shiftPattern,");
		    sqlBuf.append(" tm.exectime1,tm.exectime2 ");
		    sqlBuf.append(" FROM ");
		    sqlBuf.append(" tm_schdulebase tm");
		    sqlBuf.append(" WHERE ");
		    sqlBuf.append(" tm.schduleId = :scheduleId ");
		    return editReplicateMasterName(sqlBuf.toString(), agentName);	
		}else if(sqlId.equals(SQL_SPREFER_INFO)){
		    StringBuffer sqlBuf = new StringBuffer();
		    sqlBuf.append("SELECT ");
		    sqlBuf.append("td.baseDay,");
		    sqlBuf.append("td.subcycle,");
		    sqlBuf.append("td.weekFlag");
		    sqlBuf.append(" FROM ");
		    sqlBuf.append("td_baseday td");
		    sqlBuf.append(" WHERE ");
		    sqlBuf.append(" td.scheduleId = :scheduleId ");
		    return editReplicateMasterName(sqlBuf.toString(), agentName);	
		}else if(sqlId.equals(DAILY)){
	        return sqlToDaily();
		}else if(sqlId.equals(REF_NET)){
		    return sqlToNet();
		}
		return null;
	}

    /**
     * <p>
     * ： SQL_EFFECTIVE
     * </p>
     * 
     * @return
     */
    private String sqlToEffective() {

        // Returns only the rows of one network that carry a single effectflag value, written as an
        // escaped literal; referEffective binds the network id to the one placeholder.
        // sqlToEffectives is the same query without the flag test.
        StringBuffer sqlBuf = new StringBuffer();
        sqlBuf.append(" SELECT effectdate,");
        sqlBuf.append("        effectflag");
        sqlBuf.append(" FROM td_effective");
        sqlBuf.append(" WHERE networkid = ?");
        sqlBuf.append(" AND effectflag = E'\\\\010'");
        return sqlBuf.toString();

    }
       
    
    /**
     * <p>
     * SQL_EFFECTIVES
     * </p>
     * 
     * @return sqlBuf
     */
    private String sqlToEffectives() {

        StringBuffer sqlBuf = new StringBuffer();
        sqlBuf.append(" SELECT effectdate,");
        sqlBuf.append("        effectflag");
        sqlBuf.append(" FROM td_effective");
        sqlBuf.append(" WHERE networkid = ?");
        return sqlBuf.toString();

    }
    
	/**
	 * <p>
	 * SQL_NET
	 * </p>
	 * @return sql文字列
	 */
	private String sqlToNet(){
		
        // Reads the month columns of the network's first schedule row only (sequence 1);
        // referScheduleByID binds the network id and uses just the first row returned.
        StringBuffer sqlBuf = new StringBuffer();
        sqlBuf.append("SELECT ");
        sqlBuf.append("     networkid,");
        sqlBuf.append("     startsch,");
        sqlBuf.append("     month01,");
        sqlBuf.append("     month02,");
        sqlBuf.append("     month03,");
        sqlBuf.append("     month04,");
        sqlBuf.append("     month05,");
        sqlBuf.append("     month06,");
        sqlBuf.append("     month07,");
        sqlBuf.append("     month08,");
        sqlBuf.append("     month09,");
        sqlBuf.append("     month10,");
        sqlBuf.append("     month11,");
        sqlBuf.append("     month12,");
        sqlBuf.append("     lastupdatedate,");
        sqlBuf.append("     lastupdatetime");
        sqlBuf.append(" FROM ");
        sqlBuf.append("    tm_schdule ");
        sqlBuf.append(" WHERE ");
        sqlBuf.append("    networkid = ?");
        sqlBuf.append(" AND ");
        sqlBuf.append("    sequence = 1");
        return sqlBuf.toString();
	}
	
	/**
	 * <p>
	 * SQL_DAILY
	 * </p>
	 * @return sql文字列
	 */
	private String sqlToDaily(){
	    // Two placeholders, network id then schedule date, which referDaily binds in that order.
	    // sqlToDailyOfOneSch has the same column list without the date test.
	    StringBuffer sqlBuf = new StringBuffer();
        sqlBuf.append("SELECT ");
        sqlBuf.append("    dnwkSchDate,");
        sqlBuf.append("    dnNetWorkId,");
        sqlBuf.append("    dnwkattr,");
        sqlBuf.append("    dnholdcode,");
        sqlBuf.append("    dnnetworkclass,");
        sqlBuf.append("    dnexecid,");
        sqlBuf.append("    dnsysqpr,");
        sqlBuf.append("    dnpriority,");
        sqlBuf.append("    dnstime,");
        sqlBuf.append("    networkcomment,");
        sqlBuf.append("    dnuserfield,");
        sqlBuf.append("    dnprenetcount,");
        sqlBuf.append("    arrivalexectime,");
        sqlBuf.append("    resourceflag,");
        sqlBuf.append("    beforeplugin,");
        sqlBuf.append("    afterplugin,");
        sqlBuf.append("    startdelay,");
        sqlBuf.append("    startdelaytime,");
        sqlBuf.append("    enddelay,");
        sqlBuf.append("    enddelaytime,");
        sqlBuf.append("    startintervaltime,");
        sqlBuf.append("    connectid,");
        sqlBuf.append("    lockflag,");
        sqlBuf.append("    lastupdatedate,");
        sqlBuf.append("    lastupdatetime,");
        sqlBuf.append("    lastupdateuid,");
        sqlBuf.append("    starttimeinterval");
        sqlBuf.append(" FROM ");
        sqlBuf.append("    tm_dnwknet ");
        sqlBuf.append(" WHERE ");
        sqlBuf.append("    dnnetworkid = ?");
        sqlBuf.append(" AND   ");
        sqlBuf.append("    dnwkschdate = ?");
        return sqlBuf.toString();
	}
	/**
	 * <p>
	 * SQL_HOLIDAY_BY_SCHBASE
	 * </p>
	 * @return sql文字列
	 */
	private String sqlToHolidayBySchBase() {

		// Finds the holiday calendar through the schedule base: the inner select turns the bound
		// schedule id into a holidayid. An equality with a subquery allows at most one
		// tm_schdulebase row per schduleid. With none, the outer query returns no rows, which
		// getHolidayDto turns into an exception.
		StringBuffer sqlBuf = new StringBuffer();
		sqlBuf.append(" SELECT         ");
		sqlBuf.append("     weekholiday, ");
		sqlBuf.append("     holidayId,");
		sqlBuf.append("     comment,");
		sqlBuf.append("     overLap,");
		sqlBuf.append("     connectId,");
		sqlBuf.append("     sequence,");
		sqlBuf.append("     lastUpdateDate,");
		sqlBuf.append("     lastUpdateTime,");
		sqlBuf.append("     lastUpdateUid,");
		sqlBuf.append("     lockFlag,");
		sqlBuf.append("     month01,");
		sqlBuf.append("     month02,");
		sqlBuf.append("     month03,");
		sqlBuf.append("     month04,");
		sqlBuf.append("     month05,");
		sqlBuf.append("     month06,");
		sqlBuf.append("     month07,");
		sqlBuf.append("     month08,");
		sqlBuf.append("     month09,");
		sqlBuf.append("     month10,");
		sqlBuf.append("     month11,");
		sqlBuf.append("     month12,");
		sqlBuf.append("     beforemonth,");
		sqlBuf.append("     startmonth,");
		sqlBuf.append("     aftermonth");
		sqlBuf.append(" FROM           ");
		sqlBuf.append("     tm_holidayinfo ");
		sqlBuf.append(" WHERE          ");
		sqlBuf.append("     holidayid =    ");
		sqlBuf.append(" (              ");
		sqlBuf.append("     SELECT         ");
		sqlBuf.append("         holidayid      ");
		sqlBuf.append("     FROM           ");
		sqlBuf.append("         tm_schdulebase ");
		sqlBuf.append("     WHERE      ");
		sqlBuf.append("         schduleid = ");
		sqlBuf.append("              ? ");
		sqlBuf.append(" )              ");

		return sqlBuf.toString();
	}

	/**
	 * <p>
	 * SQL_ONE_SCH
	 * </p>
	 * @return sql文字列
	 */
	private String sqlToOneSchedule() {
		// month09 is listed after month12; the order has no effect on the result, because
		// getRelatedSchedule reads each column from the row map by name.
		StringBuffer sqlBuf = new StringBuffer();

		sqlBuf.append("SELECT ");
		sqlBuf.append("    networkID, ");
		sqlBuf.append("    sequence, ");
		sqlBuf.append("    duplicate, ");
		sqlBuf.append("    startsch, ");
		sqlBuf.append("    endsch, ");
		sqlBuf.append("    executeID, ");
		sqlBuf.append("    connectID, ");
		sqlBuf.append("    lockflag, ");
		sqlBuf.append("    lastupdatedate, ");
		sqlBuf.append("    lastupdatetime, ");
		sqlBuf.append("    lastupdateuid, ");
		sqlBuf.append("    month01, ");
		sqlBuf.append("    month02, ");
		sqlBuf.append("    month03, ");
		sqlBuf.append("    month04, ");
		sqlBuf.append("    month05, ");
		sqlBuf.append("    month06, ");
		sqlBuf.append("    month07, ");
		sqlBuf.append("    month08, ");
		sqlBuf.append("    month10, ");
		sqlBuf.append("    month11, ");
		sqlBuf.append("    month12, ");
		sqlBuf.append("    month09 ");
		sqlBuf.append(" FROM ");
		sqlBuf.append("    tm_schdule ");
		sqlBuf.append(" WHERE ");
		sqlBuf.append("    networkid = ?");

		return sqlBuf.toString();
	}

	/**
	 * <p>
	 * SQL_DETAIL_OF_ONE_SCH
	 * </p>
	 * @return sql文字列
	 */
	private String sqlToDetailOfOneSch() {
		// Returns all detail rows of one network from tm_schduledetail; getRelatedDetail binds the
		// network id and copies each row.
		StringBuffer sqlBuf = new StringBuffer();

		sqlBuf.append("SELECT ");
		sqlBuf.append("    networkID,");
		sqlBuf.append("    sequence,");
		sqlBuf.append("    schduleID,");
		sqlBuf.append("    startsch,");
		sqlBuf.append("    lastupdatedate,");
		sqlBuf.append("    lastupdatetime,");
		sqlBuf.append("    lastupdateuid,");
		sqlBuf.append("    month01,");
		sqlBuf.append("    month02,");
		sqlBuf.append("    month03,");
		sqlBuf.append("    month04,");
		sqlBuf.append("    month05,");
		sqlBuf.append("    month06,");
		sqlBuf.append("    month07,");
		sqlBuf.append("    month08,");
		sqlBuf.append("    month09,");
		sqlBuf.append("    month10,");
		sqlBuf.append("    month11,");
		sqlBuf.append("    month12");
		sqlBuf.append(" FROM ");
		sqlBuf.append("    tm_schduledetail ");
		sqlBuf.append(" WHERE ");
		sqlBuf.append("    networkid = ?");

		return sqlBuf.toString();
	}
	/**
	 * <p>
	 * SQL_DAILY_OF_ONE_SCH
	 * </p>
	 * @return sql文字列
	 */
	private String sqlToDailyOfOneSch() {
		// Returns all daily rows of one network, with no date test; getRelatedDaily binds the
		// network id.
		StringBuffer sqlBuf = new StringBuffer();

		sqlBuf.append("SELECT ");
		sqlBuf.append("    dnwkSchDate,");
		sqlBuf.append("    dnNetWorkId,");
		sqlBuf.append("    dnwkattr,");
		sqlBuf.append("    dnholdcode,");
		sqlBuf.append("    dnnetworkclass,");
		sqlBuf.append("    dnexecid,");
		sqlBuf.append("    dnsysqpr,");
		sqlBuf.append("    dnpriority,");
		sqlBuf.append("    dnstime,");
		sqlBuf.append("    networkcomment,");
		sqlBuf.append("    dnuserfield,");
		sqlBuf.append("    dnprenetcount,");
		sqlBuf.append("    arrivalexectime,");
		sqlBuf.append("    resourceflag,");
		sqlBuf.append("    beforeplugin,");
		sqlBuf.append("    afterplugin,");
		sqlBuf.append("    startdelay,");
		sqlBuf.append("    startdelaytime,");
		sqlBuf.append("    enddelay,");
		sqlBuf.append("    enddelaytime,");
		sqlBuf.append("    startintervaltime,");
		sqlBuf.append("    connectid,");
		sqlBuf.append("    lockflag,");
		sqlBuf.append("    lastupdatedate,");
		sqlBuf.append("    lastupdatetime,");
		sqlBuf.append("    lastupdateuid,");
		sqlBuf.append("    starttimeinterval");
		sqlBuf.append(" FROM ");
		sqlBuf.append("    tm_dnwknet ");
		sqlBuf.append(" WHERE ");
		sqlBuf.append("    dnnetworkid = ?");

		return sqlBuf.toString();
	}
	/**
	 * <p>
	 * SQL_SCHEDULE_BY_NETWORK
	 * </p>
	 * @return sql文字列
	 */
    private String sqlToScheduleByNetwork(Condition cond, boolean assign) {
        // Builds the period check for one network. The seven placeholders are, in order, start,
        // end, end, start, start, end and the network id, which is exactly what
        // periodParams(start, end, false, networkId) yields. Any change to these placeholders must
        // be mirrored in periodParams.
        StringBuffer sqlBuf = new StringBuffer();
        String start = cond.getStartDate();
        String end = cond.getEndDate();
 
        // The selected columns depend on assign, so referDetailByNetwork reads executeId only from
        // the first of its queries, which has that column.
        sqlBuf.append("SELECT DISTINCT xef.networkid,");
        if(assign){
            sqlBuf.append("sch.executeid,sch.sequence,");
        }
        
        sqlBuf.append(" eff.startdate As startdate,eff.expiredate AS expiredate");
        sqlBuf.append(" FROM td_effective AS xef");
        sqlBuf.append(" INNER JOIN (SELECT DISTINCT networkid,");
        // nocheck, per network: a row carrying the '\b' effectflag yields 100 when its effectdate
        // is before the start date and 0 otherwise. Any other row yields its effectivenumber when
        // its effectdate is on or before the end date, else 0. MAX keeps the largest, so with no
        // row effective by the end date and no early flagged row the value is 0.
        sqlBuf.append(" MAX(CASE WHEN effectflag = '\b' THEN CASE WHEN effectdate < ?"
                        + " THEN 100 ELSE 0 END ELSE CASE WHEN effectdate <= ?"
                        + " THEN effectivenumber ELSE 0 END END) AS nocheck,");
        // startdate: flagged rows are pushed out with '99999999'. Other rows effective by the end
        // date give their own effectdate when it is after the start date, and the start date
        // otherwise; MIN takes the earliest. Example with start S and end E: rows dated before S
        // and between S and E give S and the later date, so startdate is S.
        sqlBuf.append(" MIN(CASE WHEN effectflag = '\b' THEN '99999999' ELSE CASE WHEN effectdate <= ?"
                        + " THEN CASE WHEN effectdate > ? THEN effectdate ELSE ?"
                        + " END ELSE '99999999' END END) AS startdate,");
        // expiredate is the earlier of the end date bound here and the earliest effectdate among
        // flagged rows, because every unflagged row contributes the end date to the MIN.
        sqlBuf.append(" MIN(CASE WHEN effectflag = '\b' THEN effectdate ELSE ?"
                        + " END) AS expiredate");
        sqlBuf.append(" FROM td_effective GROUP BY networkId ) AS eff");
        // Keeps a network only if nocheck is neither 100 nor 0. A network with nothing effective
        // by the end date drops out. One whose flagged row lies before the start drops out
        // whenever 100 is the largest value in its group.
        sqlBuf.append(" ON xef.networkid = eff.networkid AND eff.nocheck <> 100 AND eff.nocheck <> 0");

        if (assign) {
            // Restricts the result to networks that have a first schedule row; without this join
            // the query answers only whether the period check passes.
            sqlBuf.append(" INNER JOIN ( SELECT networkid,sequence,executeid FROM tm_schdule ) AS sch");
            sqlBuf.append(" ON xef.networkid = sch.networkid AND sequence = 1");
        }
        // The network id is the last bound value, after the six period values.
        sqlBuf.append(" WHERE xef.networkid = ?");

        return sqlBuf.toString();
    }
	/**
	 * <p>
	 * SQL_DETAIL_BY_NETWORK
	 * </p>
	 * @return sql文字列
	 */
	private String sqlToDetailByNetwork() {
		StringBuffer sqlBuf = new StringBuffer();
        
		sqlBuf.append("SELECT ");
		sqlBuf.append("    schduleid,");
		sqlBuf.append("    startsch,");
		sqlBuf.append("    sequence,");
        sqlBuf.append("    lastupdatedate,");
        sqlBuf.append("    lastupdatetime,");
		sqlBuf.append("    month01,");
		sqlBuf.append("    month02,");
		sqlBuf.append("    month03,");
		sqlBuf.append("    month04,");
		sqlBuf.append("    month05,");
		sqlBuf.append("    month06,");
		sqlBuf.append("    month07,");
		sqlBuf.append("    month08,");
		sqlBuf.append("    month09,");
		sqlBuf.append("    month10,");
		sqlBuf.append("    month11,");
		sqlBuf.append("    month12,");
		sqlBuf.append("    byexclusionflag");
		sqlBuf.append(" FROM ");
		sqlBuf.append("    tm_schduledetail ");
		sqlBuf.append(" WHERE ");
		sqlBuf.append("    networkid = ?");
		return sqlBuf.toString();
	}
		
    /**
     * <p>
     * ： 未割当て
     * SQL_NOASSIGN
     * </p>
     * 
     * @return
     */
    private String sqlToNoneAssigned(Condition cond) {
        // Builds the list of networks that have no schedule row. The sort column comes from the
        // key DTO's table name and the direction from its agent name, normalised by toSortOrder;
        // the caller sets both through setTableName and setAgentName.
        String sortType = cond.getKeyDto().getTableName();
        String sortFlag = toSortOrder(cond.getKeyDto().getAgentName());
        StringBuffer sqlBuf = new StringBuffer();
        sqlBuf.append(" SELECT                                      ");
        sqlBuf.append("   nw.networkid,                             ");
        sqlBuf.append("   nw.networkcomment,                        ");
        sqlBuf.append("   nw.effectdate,                            ");
        sqlBuf.append("   nw.klass,                                 ");
        sqlBuf.append("   nw.groupid AS groupId,                    ");
        sqlBuf.append("   sd.executeid,                             ");
        sqlBuf.append("   nw.sysqpr,                             ");
        sqlBuf.append("   nw.jobExecUserId,                         ");
        sqlBuf.append("   sd.sequence                               ");
 
        sqlBuf.append(" FROM     tm_networkn nw                     ");
        
        // T10 gives each network's earliest effectdate in td_effective. Both sides of the UNION
        // draw their ids from td_effective itself, so the IN test passes for every td_effective
        // row.
        sqlBuf.append("   INNER JOIN                                ");
        sqlBuf.append("     (SELECT                                 ");
        sqlBuf.append("       distinct networkId,                   ");
        sqlBuf.append("       MIN(effectDate) AS effectDate         ");
        sqlBuf.append("     FROM (                                  ");
        sqlBuf.append("     SELECT                                  ");
        sqlBuf.append("       networkid, effectdate, effectflag     ");
        sqlBuf.append("       FROM                                  ");
        sqlBuf.append("         td_effective                        ");
        sqlBuf.append("       WHERE networkid IN(               ");
        sqlBuf.append("       (SELECT networkid FROM (              ");
        sqlBuf.append("         SELECT                              ");
        sqlBuf.append("           min(effectdate) AS effectdate,    ");
        sqlBuf.append("           networkid, effectflag             ");
        sqlBuf.append("         FROM td_effective ef                ");
        sqlBuf.append("         GROUP BY networkid, effectflag) as T11     ");
        sqlBuf.append(")  ");
        sqlBuf.append("     UNION                                   ");
        sqlBuf.append("         SELECT                              ");
        sqlBuf.append("           networkid                         ");
        sqlBuf.append("         FROM                                ");
        sqlBuf.append("           td_effective ef                   ");
        sqlBuf.append("         )) AS T                             ");
        sqlBuf.append("         GROUP BY                            ");
        sqlBuf.append("           networkId )T10                    ");
        // Joining on both id and effectDate keeps the tm_networkn row whose effectdate equals that
        // earliest date, so each network is represented by its first definition.
        sqlBuf.append("     ON T10.networkid = nw.networkid         ");
        sqlBuf.append("         AND T10.effectDate = nw.effectDate  ");
        // With this LEFT JOIN and the IS NULL test, only networks with no tm_schdule row remain.
        // sd.executeid and sd.sequence are therefore null in every result row, and
        // referNoneAssigned sets the execute id to "0" itself.
        sqlBuf.append("   LEFT JOIN     tm_schdule sd               ");
        sqlBuf.append("     ON     nw.networkid = sd.networkid      ");
        // This join serves the resourceid condition. A network with several tm_resmanagen rows
        // appears once per row, because the select has no DISTINCT.
        sqlBuf.append(" LEFT JOIN ( SELECT networkid,resourceid FROM tm_resmanagen ) AS resm");
        sqlBuf.append(" ON nw.networkid = resm.networkid");
        sqlBuf.append(" WHERE     sd.sequence IS NULL               ");
        
        // 查询条件設定
        // 选择した検索項目を先获
        NetworkScheduleDto flgDto = (NetworkScheduleDto) cond.getColumnDto();
        // The flags and scheduleSearchFlag come from the column DTO, and the field values come
        // from the NetworkDefineDto inside the key DTO; referNoneAssigned prepares both.
        int[] flg = flgDto.getSearchFlag();
        // 条件が選択されたかどうか
        if (flg[0] > 0) {
            // 检索条件ノード
            SearchConditionList nodeList = new SearchConditionList(0, SEARCH_ALL);
            // 页面条件
            NetworkDefineDto networkDto = ((NWScheduleDto) cond.getKeyDto()).getNetworkDefineDto();
            
            // networkID 检索条件
            if (flg[NETWORK_ID_FLG] == 1) {
                String[] args = { "nw.networkid", "?", networkDto.getNetworkId() };
                nodeList.add(new VariableSearchNode(args));
            }
            // networkComment 检索条件
            if (flg[NETWORK_COMMENT_FLG] == 1) {
                String[] args = { "nw.networkcomment", "?", networkDto.getNetworkComment() };
                nodeList.add(new VariableSearchNode(args, 2));
            }
            // klass 检索条件
            if (flg[KLASS_FLG] == 1) {
                // Nodes are appended in the same order in which referNoneAssigned appends values
                // to its bind list. Each ? here consumes the next value, so the two sequences must
                // stay aligned.
                nodeList.add(new FixedSearchNode(" nw.klass = ? ", 3));
            }
            // resourceId 检索条件
            if (flg[RESOURCE_ID_FLG] == 1) {
                String[] args = { "resm.resourceid", "?", networkDto.getResourceId() };
                nodeList.add(new VariableSearchNode(args));
            }
            // groupId 检索条件
            if (flg[GROUP_ID_FLG] == 1) {
                String[] args = { "nw.groupID", "?", networkDto.getGroupId() };
                nodeList.add(new VariableSearchNode(args));
            }
            // 开始时间 检索条件
            if (flg[FROM_TIME_FLG] == 1) {
                nodeList.add(new FixedSearchNode(" nw.stime >= ? "));
            }
            // 终了时间 检索条件
            if (flg[TO_TIME_FLG] == 1) {
                nodeList.add(new FixedSearchNode(" nw.stime <= ? "));
            }
            // systemQualifier 检索条件
            if (flg[SYSTEM_QUALIFIER_FLG] == 1) {
                String systemQualifier = networkDto.getSystemQualifier();
                String[] args = { "nw.sysqpr", "?", systemQualifier };
                nodeList.add(new VariableSearchNode(args));
            }
            // holdCode 检索条件
            if (flg[HOLD_CODE_FLG] == 1) {
                nodeList.add(new FixedSearchNode(" nw.holdCode = ? "));
            }
            // priority 检索条件
            if (flg[PRIORITY_FLG] == 1) {
                nodeList.add(new FixedSearchNode(" nw.priority = ? "));
            }
            // 选択グループ 检索条件
            int scheduleSearchFlag = ((NetworkScheduleDto) cond.getColumnDto()).getScheduleSearchFlag();
            // The group clause is added only when a selected group was given and the search flag
            // is not SEARCH_ALL. For the no-group marker the caller binds an empty string, which
            // fills the ? in the null-or-empty test.
            if (flg[GROUP_IDHID_FLG] == 1 && scheduleSearchFlag != SEARCH_ALL) {
                // 没有分组的场合
                if (scheduleSearchFlag == SEARCH_NONE_GROUP) {
                    nodeList.add(new FixedSearchNode(" (nw.groupid IS NULL OR nw.groupid = ?) "));
                }
                else{
                    // 指定分组的
                    nodeList.add(new FixedSearchNode("  nw.groupID = ? "));
                }
            }
            // 作业执行ユーザ 检索条件
            if (flg[JOB_EXEC_USER_ID_FLG] == 1) {
                String[] args = { "nw.jobExecUserId", "?", networkDto.getJobExecUserId() };
                nodeList.add(new VariableSearchNode(args));
            }
            // SearchUtils.createWhere joins the collected nodes; with no node, the query keeps
            // only the sequence test.
            if (nodeList.size() > 0) {
                 //从where开始连接所有节点var不为空的节点
                String create = SearchUtils.createWhere(null, nodeList);
                sqlBuf.append(create);
            }
        }
        // 排序
        sqlBuf.append("        ORDER BY");
        sqlBuf.append("        ");
        sqlBuf.append(sortType);
        sqlBuf.append("        ");
        sqlBuf.append(sortFlag);
        
        return sqlBuf.toString();
    }

	
	/**
	 * <p>
	 * ： SQL_SEARCH
	 * </p>
	 * 
	 * @param cond
	 * @return
	 */
    private String sqlToSearch(Condition cond) {
        // Builds the main search query. The eight period placeholders come first in the text,
        // before any condition placeholder. The bind array must therefore start with
        // periodParams(start, end, true) and then list the condition values in the node order
        // below.
        String sortType = cond.getKeyDto().getTableName();
        String sortFlag = toSortOrder(cond.getKeyDto().getAgentName());
        StringBuffer sqlBuf = new StringBuffer();

        String startDate = cond.getStartDate();
        String endDate = cond.getEndDate();
        
        // DISTINCT collapses the duplicates created by the left joins to tm_schduledetail and
        // tm_resmanagen, none of whose columns is selected.
        sqlBuf.append("SELECT DISTINCT");
        sqlBuf.append(" net.networkid,net.networkcomment,net.klass,net.sysqpr,net.groupid,");
        sqlBuf.append(" sch.sequence,sch.startsch,sch.executeid,sch.month01,sch.month02,sch.month03,sch.month04,sch.month05,sch.month06,");
        sqlBuf.append(" sch.month07,sch.month08,sch.month09,sch.month10,sch.month11,sch.month12,");
        sqlBuf.append(" eff.startdate As startdate,eff.expiredate AS expiredate");
        sqlBuf.append(" FROM td_effective AS xef");
        sqlBuf.append(" INNER JOIN (SELECT DISTINCT networkid,");
        // nocheck follows the same rule as in sqlToScheduleByNetwork. efcheck, built next, gives
        // 100 for a flagged row before the start date and the effectivenumber of an unflagged row
        // dated on or before the start date, else 1; MAX picks the largest.
        sqlBuf.append(" MAX(CASE WHEN effectflag = '\b' THEN CASE WHEN effectdate < ?"
                        + " THEN 100 ELSE 0 END ELSE CASE WHEN effectdate <= ?"
                        + " THEN effectivenumber ELSE 0 END END) AS nocheck,");
        // 根据起始时间和终了时间,取得第一次日历开始时期的参照时期（以起始时间为基准）
        sqlBuf.append(" MAX(CASE WHEN effectflag = '\b' THEN CASE WHEN effectdate < ?"
                        + " THEN 100 ELSE 1 END ELSE CASE WHEN effectdate <= ?"
                        + " THEN effectivenumber ELSE 1 END END) AS efcheck,");
        // startdate and expiredate use the four placeholders that follow, bound as end, start,
        // start and then end.
        sqlBuf.append(" MIN(CASE WHEN effectflag = '\b' THEN '99999999' ELSE CASE WHEN effectdate <= ?"
                        + " THEN CASE WHEN effectdate > ?"
                        + " THEN effectdate ELSE ? END ELSE '99999999' END END) AS startdate,");
        sqlBuf.append(" MIN(CASE WHEN effectflag = '\b' THEN effectdate ELSE ?"
                        + " END) AS expiredate");
        sqlBuf.append(" FROM td_effective GROUP BY networkId ) AS eff");
        // Networks that fail the period check are removed here, before any search condition
        // applies.
        sqlBuf.append(" ON xef.networkid = eff.networkid AND eff.nocheck <> 100 AND eff.nocheck <> 0");
        sqlBuf.append(" INNER JOIN ( SELECT networkcomment,networkid,effectivenumber,klass,sysqpr,groupid,stime,holdCode,priority,jobExecUserId FROM tm_networkn ) AS net");
        // Matching efcheck against net.effectivenumber selects the tm_networkn version in force on
        // the start date. Example: rows with effectivenumber 1 dated before the start and 2 dated
        // after it give efcheck 1, so version 1 is joined. With no row dated by the start, efcheck
        // is also 1.
        sqlBuf.append(" ON xef.networkid = net.networkid AND eff.efcheck = net.effectivenumber");
        sqlBuf.append(" INNER JOIN ( SELECT networkid,startsch,sequence,executeid,month01,month02,month03,month04,month05,month06,month07,month08,month09,month10,month11,month12 FROM tm_schdule ) AS sch");
        // Only the first schedule row (sequence 1) is joined, so the executeid and month columns
        // describe that row.
        sqlBuf.append(" ON xef.networkid = sch.networkid AND sequence = 1");
        // These two LEFT JOINs only supply schd.schduleid and resm.resourceid for the schedule id
        // and resource conditions.
        sqlBuf.append(" LEFT JOIN ( SELECT networkid,schduleid FROM tm_schduledetail ) AS schd");
        sqlBuf.append(" ON xef.networkid = schd.networkid");
        sqlBuf.append(" LEFT JOIN ( SELECT networkid,resourceid FROM tm_resmanagen ) AS resm");
        sqlBuf.append(" ON xef.networkid = resm.networkid");
        // 查询条件設定
        // 选择した検索項目を先获
        NetworkScheduleDto flgDto = (NetworkScheduleDto) cond.getColumnDto();
        int[] flg = flgDto.getSearchFlag();
        // 条件が選択されたかどうか
        if (flg[0] > 0) {
            sqlBuf.append(" WHERE ");
            // 检索条件ノード
            SearchConditionList nodeList = new SearchConditionList(0, 0);
            // 页面条件
            NetworkDefineDto networkDto = ((NWScheduleDto) cond.getKeyDto()).getNetworkDefineDto();
            //schduleID 检索条件
            if (flg[SCHEDULE_ID_FLG] == 1) {
                // This node carries the schduleID field set by referNetInfoSearch; the ? is filled
                // from the bind list, where that method put the wildcard form of the same id
                // first.
                String[] args = { "schd.schduleid", "?", schduleID };
                nodeList.add(new VariableSearchNode(args, SEARCH_BY_GROUP));
            }
            // executeID 检索条件
            if (flg[EXECUTE_ID_FLG] == 1 && flg[ISREGULAR_FLG] == 0) {
                // The execute id clauses cover the pairs of EXECUTE_ID_FLG and ISREGULAR_FLG. The
                // number of ? in each clause matches what referNetInfoSearch binds: one value for
                // the execute id when its flag is non-zero, and one "0" when the regular flag is
                // non-zero. Pair 1 and 0 binds just the execute id.
                nodeList.add(new FixedSearchNode("sch.executeid = ? ", SEARCH_BY_GROUP));
            }
            // executeID 检索条件
            if (flg[EXECUTE_ID_FLG] == 1 && flg[ISREGULAR_FLG] == 1) {
                // Pair 1 and 1 binds the execute id and then "0", so a row must equal both.
                // Example: execute id X with regular Y binds X, then "0".
                String arg = "(sch.executeid = ? AND sch.executeid = ?)";
                nodeList.add(new FixedSearchNode(arg, SEARCH_BY_GROUP));
            }
            if (flg[EXECUTE_ID_FLG] == 0 && flg[ISREGULAR_FLG] == 2) {
                // Pair 0 and 2 binds only "0" and keeps rows whose executeid differs from it; pair
                // 0 and 1 below keeps the rows equal to it.
                nodeList.add(new FixedSearchNode("sch.executeid != ?", SEARCH_BY_GROUP));
            }
            if (flg[EXECUTE_ID_FLG] == 0 && flg[ISREGULAR_FLG] == 1) {
                nodeList.add(new FixedSearchNode("sch.executeid = ?", SEARCH_BY_GROUP));
            }
            if (flg[EXECUTE_ID_FLG] == 1 && flg[ISREGULAR_FLG] == 2) {
                String arg = "(sch.executeid = ? AND sch.executeid != ?)";
                nodeList.add(new FixedSearchNode(arg, SEARCH_BY_GROUP));
            }
            if (flg[EXECUTE_ID_FLG] == 2 && flg[ISREGULAR_FLG] == 0) {
                // Flag 2 comes from an execute id of "0", for which referNetInfoSearch binds "z".
                // The clause then keeps rows whose executeid is not "z", alone or combined with
                // the regular test.
                nodeList.add(new FixedSearchNode("(sch.executeid != ?)", SEARCH_BY_GROUP));
            }
            if (flg[EXECUTE_ID_FLG] == 2 && flg[ISREGULAR_FLG] == 1) {
                String arg = "(sch.executeid != ? AND sch.executeid = ?)";
                nodeList.add(new FixedSearchNode(arg, SEARCH_BY_GROUP));
            }
            if (flg[EXECUTE_ID_FLG] == 2 && flg[ISREGULAR_FLG] == 2) {
                String arg = "(sch.executeid != ? AND sch.executeid != ?)";
                nodeList.add(new FixedSearchNode(arg, SEARCH_BY_GROUP));
            }

            // networkID 检索条件
            if (flg[NETWORK_ID_FLG] == 1) {
                // Variable nodes carry the field value as their third element beside the
                // placeholder; the bound value is the wildcard form that the caller appended.
                String[] args = { "net.networkId", "?", networkDto.getNetworkId() };
                nodeList.add(new VariableSearchNode(args));
            }
            // networkComment 检索条件
            if (flg[NETWORK_COMMENT_FLG] == 1) {
                String comment = networkDto.getNetworkComment();
                String[] args = { "net.networkcomment", "?", comment };
                nodeList.add(new VariableSearchNode(args));
            }
            // klass 检索条件
            if (flg[KLASS_FLG] == 1) {
                nodeList.add(new FixedSearchNode("net.klass = ? ", SEARCH_BY_GROUP));
            }
            // resourceId 检索条件
            if (flg[RESOURCE_ID_FLG] == 1) {
                String resourseId = networkDto.getResourceId();
                String[] args = { "resm.resourceid", "?", resourseId };
                nodeList.add(new VariableSearchNode(args));
            }
            // groupId 检索条件
            if (flg[GROUP_ID_FLG] == 1) {
                String groupId = networkDto.getGroupId();
                String[] args = { "net.groupID", "?", groupId };
                nodeList.add(new VariableSearchNode(args));
            }
            // 开始时间 检索条件
            if (flg[FROM_TIME_FLG] == 1) {
                nodeList.add(new FixedSearchNode("net.stime >= ? ", SEARCH_BY_GROUP));
            }
            // 终了时间 检索条件
            if (flg[TO_TIME_FLG] == 1) {
                nodeList.add(new FixedSearchNode("net.stime <= ? ", SEARCH_BY_GROUP));
            }
            // systemQualifier 检索条件
            if (flg[SYSTEM_QUALIFIER_FLG] == 1) {
                String systemQualifier = networkDto.getSystemQualifier();
                String[] args = { "net.sysqpr", "?", systemQualifier };
                nodeList.add(new VariableSearchNode(args));
            }
            // holdCode 检索条件
            if (flg[HOLD_CODE_FLG] == 1) {
                nodeList.add(new FixedSearchNode("net.holdCode = ? ", SEARCH_BY_GROUP));
            }
            // priority 检索条件
            int scheduleSearchFlag = ((NetworkScheduleDto) cond.getColumnDto()).getScheduleSearchFlag();
            if (flg[PRIORITY_FLG] == 1) {
                nodeList.add(new FixedSearchNode("net.priority = ?", SEARCH_BY_GROUP));
            }             
            // 选択グループ 检索条件
            if (flg[GROUP_IDHID_FLG] == 1 && scheduleSearchFlag != SEARCH_ALL) {
                if (scheduleSearchFlag == SEARCH_NONE_GROUP) {
                    // For the no-group case the caller binds an empty string, so rows with a null
                    // or empty groupid match.
                    nodeList.add(new FixedSearchNode("(net.groupid IS NULL OR net.groupid = ?)", SEARCH_BY_GROUP));
                }
                else {

                    nodeList.add(new FixedSearchNode("net.groupID = ?", SEARCH_BY_GROUP));
                }
            }
            // 作业执行ユーザ 检索条件
            if (flg[JOB_EXEC_USER_ID_FLG] == 1) {

                String jobExecUserId = networkDto.getJobExecUserId();
                String[] args = { "net.jobExecUserId", "?", jobExecUserId };
                nodeList.add(new VariableSearchNode(args));
            }
            if (nodeList.size() > 0) {
                //从where开始连接所有节点var不为空的节点
                String create = SearchUtils.createWhere(null, nodeList);
                sqlBuf.append(create);

            }
        }
        // The direction is asc or desc after toSortOrder; the column is the table name that
        // referNetInfoSearch set for sort types 1 to 3.
        sqlBuf.append(" ORDER BY ").append(sortType).append(" ").append(sortFlag);
        return sqlBuf.toString();

    }

	/**
	 * <p>
	 * SQL_SCHEDULE_BY_NETWORK_AND_SEQUE
	 * </p>
	 * @param cond
	 * @return sql文字列
	 */
	private String sqlToScheduleByNetworkAndSeque(Condition cond) {
		// Reads the schedule rows of one network in sequence order. The sequence test is added
		// only when the column DTO's sequence is 1, and getScheduleById binds a second value in
		// exactly that case, so the placeholders and the bind array stay aligned.
		StringBuffer sqlBuf = new StringBuffer();
		sqlBuf.append("SELECT");
		sqlBuf.append("     sch.networkid,");
		sqlBuf.append("     sch.sequence,");
		sqlBuf.append("     sch.duplicate,");
		sqlBuf.append("     sch.startsch,");
		sqlBuf.append("     sch.endsch,");
		sqlBuf.append("     sch.executeid,");
		sqlBuf.append("     sch.connectid,");
		sqlBuf.append("     sch.lockflag,");
		sqlBuf.append("     sch.lastupdatedate,");
		sqlBuf.append("     sch.lastupdatetime,");
		sqlBuf.append("     sch.lastupdateuid,");
		sqlBuf.append("     sch.month01,");
		sqlBuf.append("     sch.month02,");
		sqlBuf.append("     sch.month03,");
		sqlBuf.append("     sch.month04,");
		sqlBuf.append("     sch.month05,");
		sqlBuf.append("     sch.month06,");
		sqlBuf.append("     sch.month07,");
		sqlBuf.append("     sch.month08,");
		sqlBuf.append("     sch.month09,");
		sqlBuf.append("     sch.month10,");
		sqlBuf.append("     sch.month11,");
		sqlBuf.append("     sch.month12");
		sqlBuf.append(" FROM ");
		sqlBuf.append("     tm_schdule sch");
		sqlBuf.append(" WHERE ");
		sqlBuf.append("     sch.networkId = ? ");

		// 选択した検索項目を先获
		NetworkScheduleDto flgDto = (NetworkScheduleDto) cond.getColumnDto();
		if (flgDto.getSequence() == 1) {
			sqlBuf.append(" AND  sch.sequence = ? ");
		}
		sqlBuf.append(" ORDER BY sequence asc");
		return sqlBuf.toString();

	}

	/**
	 * <p>
	 * ： SQL_ALL_GROUP
	 * </p>
	 * 
	 * @return
	 */
    private String sqlToAllGroup() {
        // Returns every network group ordered by id; the alias keeps the name that referAllGroupID
        // reads.
        StringBuffer sqlBuf = new StringBuffer();
        sqlBuf.append("SELECT ");
        sqlBuf.append("  netwkgrpid AS NetwkGrpId, ");
        sqlBuf.append("  netgrpname ");
        sqlBuf.append("FROM ");
        sqlBuf.append("  tm_netgrpd ");
        sqlBuf.append("ORDER BY netwkgrpid ASC");
        
        return sqlBuf.toString();
    }

	/**
	 * <p>
	 * ： SQL_ALL_NETWORK
	 * </p>
	 * 
	 * @param cond
	 * @return
	 */
	private String sqlToAllNetwork(Condition cond) {
 
	    // isAll true adds no group clause, so every network passing the period check is listed.
	    return sqlToScheduledNetworkList( cond,false,true);
	}

    /**
     * <p>
     * ： SQL_NETWORK_IN_GROUP
     * </p>
     * 
     * @param cond
     * @return
     */
    private String sqlToNetworkInGroup(Condition cond) {

        // hasGroup true with isAll false adds net.groupid = ?, which referNetworkScheduleByGroup
        // binds after the eight period values.
        return sqlToScheduledNetworkList(cond,true, false);
    }

    /**
     * <p>
     * ： SQL_NETWORK_NO_GROUP
     * </p>
     *
     *
     * @param cond
     * @return
     */
    private String sqlToNetworkNoGroup(Condition cond) {

        // With both flags false, the builder adds the null-or-empty groupid test, which needs no
        // bound value.
        return sqlToScheduledNetworkList(cond, false, false);
    }
    /**
     * <p>
     * ： SQL_BATCHSET
     * </p>
     *
     * @return
     */
    private String sqlToBatchSet(Condition cond) {
        // Returns all schedule rows of one network in sequence order, bound with the network id by
        // referBatchSet. executeid appears twice in the column list, and referBatchSet reads it
        // once by name.
        StringBuffer sqlBuf = new StringBuffer();

        sqlBuf.append("SELECT");
        sqlBuf.append("     sch.networkid,");
        sqlBuf.append("     sch.sequence,");
        sqlBuf.append("     sch.duplicate,");
        sqlBuf.append("     sch.executeid,");
        sqlBuf.append("     sch.startsch,");
        sqlBuf.append("     sch.endsch,");
        sqlBuf.append("     sch.executeid,");
        sqlBuf.append("     sch.connectid,");
        sqlBuf.append("     sch.lockflag,");
        sqlBuf.append("     sch.lastupdatedate,");
        sqlBuf.append("     sch.lastupdatetime,");
        sqlBuf.append("     sch.lastupdateuid,");
        sqlBuf.append("     sch.month01,");
        sqlBuf.append("     sch.month02,");
        sqlBuf.append("     sch.month03,");
        sqlBuf.append("     sch.month04,");
        sqlBuf.append("     sch.month05,");
        sqlBuf.append("     sch.month06,");
        sqlBuf.append("     sch.month07,");
        sqlBuf.append("     sch.month08,");
        sqlBuf.append("     sch.month09,");
        sqlBuf.append("     sch.month10,");
        sqlBuf.append("     sch.month11,");
        sqlBuf.append("     sch.month12");
        sqlBuf.append(" FROM ");
        sqlBuf.append("     tm_schdule sch");
        sqlBuf.append(" WHERE ");
        sqlBuf.append("     sch.networkid = ?");
        sqlBuf.append(" ORDER BY sequence asc");

        return sqlBuf.toString();
    }

	/**
	 * 生効期間条件のバインド値（開始日・終了日）を検索条件の前に並べる
	 */
	private static Object[] periodParams(String startDate, String endDate,
			boolean withEfCheck, Object... params) {
		// Builds the bind array for the period-aware queries. Without efcheck the layout is start,
		// end, end, start, start, end (six values). With efcheck, two more starts follow the first
		// pair, giving start, end, start, start, end, start, start, end (eight values). Extra
		// params go after these.
		List<Object> list = new ArrayList<Object>();
		list.add(startDate);
		list.add(endDate);
		if (withEfCheck) {
			list.add(startDate);
			list.add(startDate);
		}
		list.add(endDate);
		list.add(startDate);
		list.add(startDate);
		list.add(endDate);
		// Condition values come last because every period placeholder comes before the WHERE nodes
		// or the group test in the SQL text.
		for (Object param : params) {
			list.add(param);
		}
		return list.toArray();
	}

	/**
	 * 並び順（asc / desc）を返す
	 */
	private static String toSortOrder(String sortFlag) {
		// Any text other than desc, ignoring case and surrounding spaces, becomes asc, so null,
		// empty or unknown flags sort ascending. Example: " DESC " gives desc.
		return sortFlag != null && "desc".equalsIgnoreCase(sortFlag.trim()) ? "desc" : "asc";
	}

	/**
	 * Runs the main search; paras must hold at least five entries: schedule id, execute id,
	 * regular flag, from time and to time. Each non-empty filter becomes a flag slot and a bound
	 * value. A fresh Condition carries those flags and the sort settings into the SEARCH query,
	 * which is bound with the period values first. Rows become NWScheduleDto objects, five
	 * filterResultListEx passes narrow the list, and the paging numbers come from the caller's
	 * cond.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public SearchResult referNetInfoSearch(UserInfo userInfo,Condition cond,
			NetworkDefineDto networkDefineDto, String[] paras, int sortType,
			String sortFlag, String agentName) throws ServiceException {
		super.setUserInfo(userInfo);
		String schduleID=paras[0];
		// sqlToSearch reads this field copy; the local variable decides whether the filter is
		// used.
		this.schduleID = paras[0];
		String executeID = paras[1];
		String isRegular = paras[2];
		String fromTime = paras[3];
		String toTime = paras[4];
		// 戻り値
		java.util.List<NWScheduleDto> networkList = new java.util.ArrayList<NWScheduleDto>();

		// 选択した値自定义対象使用のDTO
		NetworkScheduleDto flgDto = new NetworkScheduleDto();
		// 检索項目のみ県表する
		int[] flg = new int[MAX_SEARCH_FLG];

		// 检索条件を格纳する
		ArrayList<Object> arrList = new ArrayList<Object>();
		// 条件检索せか否か
		int count = 0;// 信息数(条件検索せか)

		// -----パラメータの検索条件
            
		// schduleID 检索条件
		if (schduleID != null && !schduleID.equals(BLANK_STR) && SearchUtils.isNotSingleAster(schduleID)) {         
			// Text filters are converted with toSQLWildCards; a value rejected by
			// SearchUtils.isNotSingleAster adds no filter.
			flg[SCHEDULE_ID_FLG] = 1;
			arrList.add(StringUtils.toSQLWildCards(schduleID));
			count++;
		} else {
			flg[SCHEDULE_ID_FLG] = 0;
		}// else
		// executeID 检索条件
		if (executeID != null && !executeID.equals(BLANK_STR)) {
            // An execute id of "0" sets flag 2 and binds "z", which sqlToSearch tests with !=. Any
            // other value sets flag 1 and binds the id for an equality test.
            if (executeID.equals("0")) {
                flg[EXECUTE_ID_FLG] = 2;
                arrList.add("z");
            } else {
                flg[EXECUTE_ID_FLG] = 1;
                arrList.add(executeID);
            }// if
			count++;

		} else {
			flg[EXECUTE_ID_FLG] = 0;
		}// else
		// 定期定期 检索条件
		if (isRegular != null && !isRegular.equals(BLANK_STR)) {
            // Y selects flag 1, and any other non-empty value selects flag 2. Either way "0" is
            // bound, compared with = for flag 1 and with != for flag 2.
            if ("Y".equals(isRegular)) {// 「定期」の場合
                flg[ISREGULAR_FLG] = 1;
            } else {
                flg[ISREGULAR_FLG] = 2;
            } 
            arrList.add("0");
			count++;
		} else {
			flg[ISREGULAR_FLG] = 0;
		}// else
		// networkID 检索条件
		String networkId = networkDefineDto.getNetworkId();
		if (networkId != null && !networkId.equals(BLANK_STR)
		        && SearchUtils.isNotSingleAster(networkId)) {
			flg[NETWORK_ID_FLG] = 1;
			arrList.add(StringUtils.toSQLWildCards(networkId));
			count++;
		} else {
			flg[NETWORK_ID_FLG] = 0;
		}// else
		// networkComment 检索条件
		String networkCommnet = networkDefineDto.getNetworkComment();
		if (networkCommnet != null && !networkCommnet.equals(BLANK_STR)
		        && SearchUtils.isNotSingleAster(networkCommnet)) {
			flg[NETWORK_COMMENT_FLG] = 1;
			arrList.add(StringUtils.toSQLWildCards(networkCommnet));
			count++;
		} else {
			flg[NETWORK_COMMENT_FLG] = 0;
		}// else
		// klass 检索条件
		if (networkDefineDto.getKlass() != null
		        && !networkDefineDto.getKlass().equals(BLANK_STR)) {
			// klass, holdCode and priority are bound as given, without wildcard conversion,
			// because their SQL uses plain equality.
			flg[KLASS_FLG] = 1;
			arrList.add(networkDefineDto.getKlass());
			count++;
		} else {
			flg[KLASS_FLG] = 0;
		}// else
		// resourceId 检索条件
		String resourceId = networkDefineDto.getResourceId();
		if (resourceId != null && !resourceId.equals(BLANK_STR)
		        && SearchUtils.isNotSingleAster(resourceId)) {
			flg[RESOURCE_ID_FLG] = 1;
			arrList.add(StringUtils.toSQLWildCards(resourceId));
			count++;
		} else {
			flg[RESOURCE_ID_FLG] = 0;
		}// else
		// groupId 检索条件
		String groupId = networkDefineDto.getGroupId();
		if (groupId != null && !groupId.equals(BLANK_STR)
		        && SearchUtils.isNotSingleAster(groupId)) {
			flg[GROUP_ID_FLG] = 1;
			arrList.add(StringUtils.toSQLWildCards(groupId));
			count++;
		} else {
			flg[GROUP_ID_FLG] = 0;
		}// else
		// 开始时间 检索条件
		if (fromTime != null && !fromTime.equals(BLANK_STR)
		        && !fromTime.equals(ZERO_FOUR_STR)) {
			// Times are compared with stime by >= and <=; a blank or "0000" value leaves that side
			// open.
			flg[FROM_TIME_FLG] = 1;
			arrList.add(fromTime);
			count++;
		} else {
			flg[FROM_TIME_FLG] = 0;
		}// else
		// 终了时间 检索条件
		if (toTime != null && !toTime.equals(BLANK_STR)
		        && !toTime.equals(ZERO_FOUR_STR)) {
			flg[TO_TIME_FLG] = 1;
			arrList.add(toTime);
			count++;
		} else {
			flg[TO_TIME_FLG] = 0;
		}// else
		// systemQualifier 检索条件
		String systemQualifier = networkDefineDto.getSystemQualifier();
		if (systemQualifier != null && !systemQualifier.equals(BLANK_STR)
		        && SearchUtils.isNotSingleAster(systemQualifier)) {
			flg[SYSTEM_QUALIFIER_FLG] = 1;
			// Outside LIKE patterns, each doubled backslash is reduced to one before wildcard
			// conversion. In these Java literals, the regex matches two backslash characters and
			// the replacement writes one.
			if (!SearchUtils.isLike(systemQualifier)
			        && systemQualifier.indexOf("\\\\") != -1) {
				systemQualifier = systemQualifier.replaceAll("\\\\\\\\",
				        "\\\\");
			}
			arrList.add(StringUtils.toSQLWildCards(systemQualifier));
			count++;
		} else {
			flg[SYSTEM_QUALIFIER_FLG] = 0;
		}// else
		// holdCode 检索条件
		if (networkDefineDto.getHoldCode() != null
		        && !networkDefineDto.getHoldCode().equals(BLANK_STR)) {
			flg[HOLD_CODE_FLG] = 1;
			arrList.add(networkDefineDto.getHoldCode());
			count++;
		} else {
			flg[HOLD_CODE_FLG] = 0;
		}// else
		// priority 检索条件
		if (networkDefineDto.getPriority() != null
		        && !networkDefineDto.getPriority().equals(BLANK_STR)) {
			flg[PRIORITY_FLG] = 1;
			arrList.add(networkDefineDto.getPriority());
			count++;
		} else {
			flg[PRIORITY_FLG] = 0;
		}// else
		// 选択グループ 检索条件
		if (networkDefineDto.getGroupIdHid() != null
		        && !networkDefineDto.getGroupIdHid().equals(BLANK_STR)) {
			flg[GROUP_IDHID_FLG] = 1;
			// The all-groups marker sets the flag but binds and counts nothing. The no-group
			// marker binds an empty string, and any other value binds itself.
			if (!SEARCH_ALL_GPOUP.equals(networkDefineDto.getGroupIdHid())) {
				if (SEARCH_NO_GROUP.equals(networkDefineDto.getGroupIdHid())) {
					arrList.add("");
				} else {
					arrList.add(networkDefineDto.getGroupIdHid());
				}// else
				count++;
			}//if
		} else {
			flg[GROUP_IDHID_FLG] = 0;
		}// else
		// 作业执行ユーザ 检索条件
		String jobExecUserId = networkDefineDto.getJobExecUserId();
		if (jobExecUserId != null && !jobExecUserId.equals(BLANK_STR)
		        && SearchUtils.isNotSingleAster(jobExecUserId)) {
			flg[JOB_EXEC_USER_ID_FLG] = 1;
			arrList.add(StringUtils.toSQLWildCards(jobExecUserId));
			count++;
		} else {
			flg[JOB_EXEC_USER_ID_FLG] = 0;
		}// else

		// 信息数(条件検索せか)
		flg[SEARCH_FLG_COUNT] = count;
		// 值放入自定义对象类对象当中
		flgDto.setSearchFlag(flg);
		// Slot 0 now holds the number of counted conditions. scheduleSearchFlag travels beside the
		// flags so that sqlToSearch can pick the group clause.
		flgDto.setScheduleSearchFlag(networkDefineDto.getScheduleSearchFlag());
		// The column DTO carries the flags, and the key DTO carries the NetworkDefineDto and sort
		// settings; the caller's cond contributes only its dates and paging numbers.
		Condition condSql = new Condition(0, 1, flgDto, new NWScheduleDto());
		// The sort direction is stored through setAgentName and the column through setTableName.
		// sortType 1 forces networkid ascending, 2 sorts networkid in the requested direction, and
		// 3 sorts networkcomment.
		condSql.getKeyDto().setAgentName(sortFlag);
		if (sortType == 1) {
			condSql.getKeyDto().setTableName("networkid");
			condSql.getKeyDto().setAgentName("asc");
        } else if (sortType == 2) {
            condSql.getKeyDto().setTableName("networkid");
        } else if (sortType == 3) {
			condSql.getKeyDto().setTableName("networkcomment");
        }
		// NetworkDtoの条件をセット
		((NWScheduleDto) condSql.getKeyDto()).setNetworkDefineDto(networkDefineDto);
		List<String> array = condSql.getColumnDto().getColumnNameList();
		condSql.setStartDate(cond.getStartDate());
		condSql.setEndDate(cond.getEndDate());
		array.add("startdate");
		array.add("expiredate");
		// toSQL returns raw text for SEARCH, so editReplicateMasterName is applied here with the
		// same agent name.
		String sql = toSQL(SEARCH, condSql, agentName);
		sql = editReplicateMasterName(sql, agentName);
          
		// Binds the eight period values, then the condition values in the order collected above.
		// Example: a network id filter alone gives eight dates followed by one wildcard id.
		List<Map<String, Object>> recordList = super.getTemplate().queryForList(sql,
				periodParams(cond.getStartDate(), cond.getEndDate(), true, arrList.toArray()));
		NWScheduleDto scheduledto = null;
		for (Map<String, Object> record : recordList) {
			scheduledto = new NWScheduleDto();
			// Ids and qualifiers are trimmed when non-empty. The reads use mixed-case keys such as
			// networkID for lower-case column names, which relies on the row map ignoring case.
			String networkID=(String)record.get("networkID");
			if(networkID != null && networkID.length() > 0 ) {
			    networkID=networkID.trim();
			}
			scheduledto.setNetworkID(networkID);
			NetworkDefineDto defDto = new NetworkDefineDto();
			defDto.setNetworkComment((String) record.get("networkComment"));
			defDto.setNetworkId(networkID);
			scheduledto.setNetworkDefineDto(defDto);
			scheduledto.setStartsch((String) record.get("startsch"));
			String groupID=(String)record.get("groupID");
			if(groupID != null && groupID.length() > 0 ) {
			    groupID = groupID.trim();
			}
			scheduledto.setGroupId(groupID);
			scheduledto.setKlass((String) record.get("klass"));
            scheduledto.setExecuteID((String) record.get("executeID"));
            String sysqpr = (String) record.get("sysqpr");
            if (sysqpr != null && sysqpr.length() > 0) {
                sysqpr = sysqpr.trim();
            }
            scheduledto.setSysqpr(sysqpr);
            // Month columns are copied as raw byte arrays, without interpretation.
            scheduledto.setMonth01((byte[]) record.get("month01"));
            scheduledto.setMonth02((byte[]) record.get("month02"));
            scheduledto.setMonth03((byte[]) record.get("month03"));
            scheduledto.setMonth04((byte[]) record.get("month04"));
            scheduledto.setMonth05((byte[]) record.get("month05"));
            scheduledto.setMonth06((byte[]) record.get("month06"));
            scheduledto.setMonth07((byte[]) record.get("month07"));
            scheduledto.setMonth08((byte[]) record.get("month08"));
            scheduledto.setMonth09((byte[]) record.get("month09"));
            scheduledto.setMonth10((byte[]) record.get("month10"));
            scheduledto.setMonth11((byte[]) record.get("month11"));
            scheduledto.setMonth12((byte[]) record.get("month12"));
            // The period start and expiry come from the startdate and expiredate computed in the
            // eff subquery.
            scheduledto.setEffectStartDate((String) record.get("startdate"));
            scheduledto.setEffectEndDate((String) record.get("expiredate"));
			networkList.add(scheduledto);			
		}
   		// Five filter passes run in this order: execute id, network, group, class, system
   		// qualifier. Each takes the list produced by the previous pass.
   		networkList = (java.util.List<NWScheduleDto>)filterResultListEx(
   				NETSCHEID_SELECT, networkList);
   		networkList = (java.util.List<NWScheduleDto>)filterResultListEx(
   				NETSCHNET_SELECT, networkList);
   		networkList = (java.util.List<NWScheduleDto>)filterResultListEx(
   				NETSCHGRP_SELECT, networkList);
   		networkList = (java.util.List<NWScheduleDto>)filterResultListEx(
   				NETSCHCLS_SELECT, networkList);
   		networkList = (java.util.List<NWScheduleDto>)filterResultListEx(
   				NETSCHSYSQ_SELECT, networkList);
		// The paging numbers come from the caller's cond, not from condSql.
		SearchResult searchResult = new SearchResult(
		        cond.getPageCount(), cond.getPage(), networkList);
		return searchResult;
	}

	/**
	 * Returns schedule base data when resultFlag is 1 and base-day rows otherwise. Both branches
	 * build a Condition whose key column list is just scheduleId and whose column list matches the
	 * selected aliases, then run the SQL through executeRefer.
	 */
	@Override
	public SearchResult referScheduleBaseInfo(UserInfo userInfo,
	        String scheduleId, int resultFlag, String agentName)
			throws ServiceException {
		super.setUserInfo(userInfo);
		Condition condition = null;
		// schduleBase情報を先获
		if (resultFlag == 1) {
			ScheduleBaseDto keyDto = new ScheduleBaseDto();
			keyDto.setScheduleId(scheduleId);
			condition = new Condition(1, 10, new ScheduleBaseDto(), keyDto);
			java.util.ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
			// The new DTOs come with their own name lists, which are cleared first so that only
			// the listed names remain; scheduleId matches the :scheduleId parameter in both SQL
			// texts.
			keyList.clear();
			keyList.add("scheduleId");
            ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
			columnNameList.clear();
			columnNameList.add("scheduleId");
			columnNameList.add("comment");
			columnNameList.add("holidayId");
			columnNameList.add("pattern");
			columnNameList.add("workingday");
			columnNameList.add("basicCycle");
			columnNameList.add("interval");
			columnNameList.add("shiftPattern");
			columnNameList.add("exectime1");
			columnNameList.add("exectime2");
		} else {
			BaseDayDto keyDto = new BaseDayDto();
			keyDto.setScheduleId(scheduleId);
			condition = new Condition(1, 16, new BaseDayDto(), keyDto);
            java.util.ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
			keyList.clear();
			keyList.add("scheduleId");
            ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
			columnNameList.clear();
			columnNameList.add("baseDay");
			columnNameList.add("subcycle");
			columnNameList.add("weekFlag");

		}

		SearchResult result = null;
		// SQL from these two ids already had editReplicateMasterName applied inside toSQL, so no
		// second call follows here.
		if (resultFlag == 1) { 
			String sql = toSQL(SQL_MAIREFER_INFO, condition, agentName);
			List<AbstractDto> resultList = (List) super.executeRefer(sql,
					condition);
            result = new SearchResult(condition.getPageCount(), condition.getPage(), resultList);

		} else {
			String sql = toSQL(SQL_SPREFER_INFO, condition, agentName);
			List<AbstractDto> resultList = (List) super.executeRefer(sql,
					condition);
            result = new SearchResult(condition.getPageCount(), condition.getPage(), resultList);
		}
		return result;
	}

    /**
     * Returns the effective period, execute id and detail rows of one network. It first runs the
     * period check joined with the first schedule row. If that finds nothing, it reruns the check
     * without the schedule join and returns a DTO holding only the period dates, or an empty DTO
     * when even that finds nothing. When the first query finds a row, the detail rows are read
     * from tm_schduledetail.
     */
    @Override
    public NWScheduleDto referDetailByNetwork(UserInfo userInfo,
            String networkId, String agentName, String startDate, String endDate) throws ServiceException {
		super.setUserInfo(userInfo);
        Condition cond = new Condition(0, 1,
                new NetworkScheduleDto(), new NetworkScheduleDto());
        // 期間の設定
        cond.setStartDate(startDate);
        cond.setEndDate(endDate);
        String excuteSQL = toSQL(SCHEDULEBYNETWORK, cond, agentName);
        excuteSQL = editReplicateMasterName(excuteSQL, agentName);
        java.util.List<java.util.Map<String,Object>> recordList = 
               super.getTemplate().queryForList(excuteSQL,
                       periodParams(startDate, endDate, false, networkId)
        );
        // ret records that the first query found no scheduled row; it later ends the method right
        // after the dates are copied.
        boolean ret = (recordList.size()==0);
        if(ret) {
            // 生效判断
            excuteSQL = editReplicateMasterName(toSQL(NOSCHEDULEBYNETWORK, cond, agentName), agentName);
            recordList =                       
                super.getTemplate().queryForList(excuteSQL,
                        periodParams(startDate, endDate, false, networkId));
           // 外素定義の該当dataの無い場合
            if (recordList.size() == 0) { 
                // No network passed the period check, so a DTO with no fields set is returned
                // instead of null.
                NWScheduleDto dto = new NWScheduleDto();
                return dto;      
            }//if
        }
        NWScheduleDto valSchedule;
        valSchedule = new NWScheduleDto();
        // Only the first row of whichever query ran is read for the dates and the execute id.
        java.util.Map<String,Object> rec = recordList.get(0);
        valSchedule.setEffectStartDate((String)rec.get("startdate"));
        valSchedule.setEffectEndDate((String)rec.get("expiredate"));
        if(ret) return valSchedule;
        // 実行ID設定
        String executeID = (String)rec.get("executeId");
 
         
        valSchedule.setExecuteID(executeID);
        // The detail query binds only the network id, and its SQL is rewritten for the agent
        // inline.
        final String sql = toSQL(DETAILBYNETWORK, cond, agentName);
        recordList =
                super.getTemplate().queryForList(
                    editReplicateMasterName(sql, agentName),
                    new Object[] { networkId });
        java.util.ArrayList<NetworkScheduleDetailDto> valDetailList = 
                                new java.util.ArrayList<NetworkScheduleDetailDto>();
        NetworkScheduleDetailDto valDetail = null;
        for (java.util.Map<String,Object> record : recordList) {
            valDetail = new NetworkScheduleDetailDto();                        
            valDetail.setSchduleID((String) record.get("schduleID"));
            valDetail.setNetworkID(networkId);
            valDetail.setLastUpdDate((String) record.get("lastupdatedate"));
            valDetail.setLastUpdTime((String) record.get("lastupdatetime"));
            valDetail.setSequence((Integer) record.get("sequence"));
            valDetail.setStartsch((String) record.get("startsch"));
            valDetail.setMonth01((byte[]) record.get("month01"));
            valDetail.setMonth02((byte[]) record.get("month02"));
            valDetail.setMonth03((byte[]) record.get("month03"));
            valDetail.setMonth04((byte[]) record.get("month04"));
            valDetail.setMonth05((byte[]) record.get("month05"));
            valDetail.setMonth06((byte[]) record.get("month06"));
            valDetail.setMonth07((byte[]) record.get("month07"));
            valDetail.setMonth08((byte[]) record.get("month08"));
            valDetail.setMonth09((byte[]) record.get("month09"));
            valDetail.setMonth10((byte[]) record.get("month10"));
            valDetail.setMonth11((byte[]) record.get("month11"));
            valDetail.setMonth12((byte[]) record.get("month12"));
            
            // A byexclusionflag of 1 sets the exclusion flag true; null or any other number sets
            // it false.
            int exclusion = 0;
            if (record.get("byexclusionflag") != null) {
                exclusion = (Integer) record.get("byexclusionflag");
            }
            if (String.valueOf(exclusion).equals("") || String.valueOf(exclusion).isEmpty()) {
                valDetail.setExclusionFlag(false);
            }else if (exclusion == 1) {
                valDetail.setExclusionFlag(true);
            }else{
                valDetail.setExclusionFlag(false);
            }
                         
            valDetailList.add(valDetail);
        }
        valSchedule.setScheduleDetailList(valDetailList);
		return valSchedule;

	}

    /**
     * Lists all network groups with trimmed ids, then filters them with GRP_SELECT.
     */
    @Override
    @SuppressWarnings("unchecked")
	public List<NetGRPDDto> referAllGroupID(UserInfo userInfo,
			Condition cond, String agentName) throws ServiceException {
		super.setUserInfo(userInfo);
		java.util.List<NetGRPDDto> groupList = new java.util.ArrayList<NetGRPDDto>();
		String sql = toSQL(GROUPALL, cond, agentName);
		sql = editReplicateMasterName(sql, agentName);
		java.util.List<java.util.Map<String, Object>> recordList = super
				.getTemplate().queryForList(sql, new Object[] {});
		NetGRPDDto valGroup = null;
		for (java.util.Map<String, Object> record : recordList) {
			// netwkGrpId must be non-null in every row, since toString is called on it before
			// trimming.
			valGroup = new NetGRPDDto();
			// 前後の空白を削除
			valGroup.setNetwkGrpId(record.get("netwkGrpId").toString().trim());
			valGroup.setNetGrpName((String) record.get("netgrpname"));
			groupList.add(valGroup);
		}// for
		groupList = (java.util.List<NetGRPDDto>)filterResultListEx(
				GRP_SELECT, groupList);
		return groupList;
	}

    /**
     * Lists every scheduled network that passes the period check, with no group condition. A fresh
     * Condition carries the sort and period settings, the eight period values are the only binds,
     * and the rows pass the same five filters as the search.
     */
    @Override
    @SuppressWarnings("unchecked")
    public SearchResult referAllSchedule(UserInfo userInfo, Condition cond,
            int sortType, String sortFlag, String agentName) throws ServiceException {
        super.setUserInfo(userInfo);
        List<NWScheduleDto> scheduleList = new ArrayList<NWScheduleDto>();
        Condition tempCond = new Condition(0, 1, new NetworkScheduleDto(), new NetworkScheduleDto());
        tempCond.getKeyDto().setAgentName(sortFlag);
        if (sortType == 1) {
            tempCond.getKeyDto().setTableName("networkid");
            tempCond.getKeyDto().setAgentName("asc");
        }else if (sortType == 2) {
            tempCond.getKeyDto().setTableName("networkid");
        }else if (sortType == 3) {
            tempCond.getKeyDto().setTableName("networkcomment");
        } 
        tempCond.setStartDate(cond.getStartDate());
        tempCond.setEndDate(cond.getEndDate());
        final String sql = toSQL(NETWORKALL, tempCond, agentName);
        final List<java.util.Map<String, Object>> recordList =
                super.getTemplate().queryForList(editReplicateMasterName(sql, agentName),
                        periodParams(cond.getStartDate(), cond.getEndDate(), true));
        NWScheduleDto valSchedule = null;
        for (java.util.Map<String, Object> record : recordList) {
            valSchedule = new NWScheduleDto();
            String networkID = (String)record.get("networkID");
            if(networkID != null && networkID.length()>0 ) {
                networkID = networkID.trim();
            }
            valSchedule.setNetworkID(networkID);
            valSchedule.setStartsch((String) record.get("startsch"));
            valSchedule.setExecuteID((String) record.get("executeID"));
            valSchedule.setKlass((String) record.get("klass"));
            String sysqpr = (String) record.get("sysqpr");
            if (sysqpr != null && sysqpr.length() > 0) {
                sysqpr = sysqpr.trim();
            }
            valSchedule.setSysqpr(sysqpr);
            String groupID = (String) record.get("groupID");
            if (groupID != null && groupID.length() > 0) {
                groupID = groupID.trim();
            }
            valSchedule.setGroupId(groupID);
            valSchedule.setMonth01((byte[]) record.get("month01"));
            valSchedule.setMonth02((byte[]) record.get("month02"));
            valSchedule.setMonth03((byte[]) record.get("month03"));
            valSchedule.setMonth04((byte[]) record.get("month04"));
            valSchedule.setMonth05((byte[]) record.get("month05"));
            valSchedule.setMonth06((byte[]) record.get("month06"));
            valSchedule.setMonth07((byte[]) record.get("month07"));
            valSchedule.setMonth08((byte[]) record.get("month08"));
            valSchedule.setMonth09((byte[]) record.get("month09"));
            valSchedule.setMonth10((byte[]) record.get("month10"));
            valSchedule.setMonth11((byte[]) record.get("month11"));
            valSchedule.setMonth12((byte[]) record.get("month12"));
            valSchedule.setEffectStartDate((String)record.get("startdate"));
            valSchedule.setEffectEndDate((String)record.get("expiredate"));
            NetworkDefineDto valNetwork = new NetworkDefineDto();
            valNetwork.setNetworkComment((String) record.get("networkComment"));
            valSchedule.setNetworkDefineDto(valNetwork);
            // The row DTO is tagged with the table name tm_schedule; the other list methods here
            // leave it unset.
            valSchedule.setTableName("tm_schedule");
            scheduleList.add(valSchedule);           
        }
        scheduleList = (java.util.List<NWScheduleDto>)filterResultListEx(
                NETSCHEID_SELECT, scheduleList);
        scheduleList = (java.util.List<NWScheduleDto>)filterResultListEx(
                NETSCHNET_SELECT, scheduleList);
        scheduleList = (java.util.List<NWScheduleDto>)filterResultListEx(
                NETSCHGRP_SELECT, scheduleList);
        scheduleList = (java.util.List<NWScheduleDto>)filterResultListEx(
                NETSCHCLS_SELECT, scheduleList);
        scheduleList = (java.util.List<NWScheduleDto>)filterResultListEx(
                NETSCHSYSQ_SELECT, scheduleList);                    
        SearchResult searchResult = new SearchResult(
                cond.getPageCount(), cond.getPage(), scheduleList);
        return searchResult;
    }

    /**
     * Lists the scheduled networks of one group. Unlike referAllSchedule, it writes the sort
     * settings into the caller's cond and builds the SQL from it, so cond must already hold the
     * period dates. The group id is bound after the eight period values.
     */
    @Override
    public SearchResult referNetworkScheduleByGroup(UserInfo userInfo,           
            Condition cond,NetGRPDDto networkGroupDto,
            int sortType, String sortFlag, String agentName) throws ServiceException {
		super.setUserInfo(userInfo);
		String networkGroupId = networkGroupDto.getNetwkGrpId();
		java.util.List<NWScheduleDto> networkScheduleList = 
		    new java.util.ArrayList<NWScheduleDto>();
		cond.getKeyDto().setAgentName(sortFlag);
        if (sortType == 1) {
            cond.getKeyDto().setTableName("networkid");
            cond.getKeyDto().setAgentName("asc");
        }else if (sortType == 2) {
            cond.getKeyDto().setTableName("networkid");
        }else if (sortType == 3) {
            cond.getKeyDto().setTableName("networkcomment");
        }
        final String sql = toSQL(ONEGROUP, cond, agentName);
		final List<java.util.Map<String, Object>> recordList =
		        super.getTemplate().queryForList(editReplicateMasterName(sql, agentName),
						periodParams(cond.getStartDate(), cond.getEndDate(), true, networkGroupId));
		NWScheduleDto valSchedule = null;
		NetworkDefineDto valDefineSchedule = null;
		for (java.util.Map<String, Object> record : recordList) {
			valDefineSchedule = new NetworkDefineDto();
			valSchedule = new NWScheduleDto();
			valDefineSchedule.setNetworkComment((String) record.get("networkComment"));
			String networkID = (String)record.get("networkID");
			if(networkID != null && networkID.length()>0 ) {
			    networkID = networkID.trim();
			}
			valSchedule.setNetworkID(networkID);
			valSchedule.setStartsch((String) record.get("startsch"));
			valSchedule.setExecuteID((String) record.get("executeID"));
			String groupID = (String) record.get("groupID");
			if (groupID != null && groupID.length() > 0) {
			    groupID = groupID.trim();
			}
			valSchedule.setGroupId(groupID);
			valSchedule.setKlass((String) record.get("klass"));
		    String sysqpr = (String) record.get("sysqpr");
		    if (sysqpr != null && sysqpr.length() > 0) {
		        sysqpr = sysqpr.trim();
		    }
			valSchedule.setSysqpr(sysqpr);
			valSchedule.setMonth01((byte[]) record.get("month01"));
			valSchedule.setMonth02((byte[]) record.get("month02"));
			valSchedule.setMonth03((byte[]) record.get("month03"));
			valSchedule.setMonth04((byte[]) record.get("month04"));
			valSchedule.setMonth05((byte[]) record.get("month05"));
			valSchedule.setMonth06((byte[]) record.get("month06"));
			valSchedule.setMonth07((byte[]) record.get("month07"));
			valSchedule.setMonth08((byte[]) record.get("month08"));
			valSchedule.setMonth09((byte[]) record.get("month09"));
			valSchedule.setMonth10((byte[]) record.get("month10"));
			valSchedule.setMonth11((byte[]) record.get("month11"));
			valSchedule.setMonth12((byte[]) record.get("month12"));
            valSchedule.setEffectStartDate((String)record.get("startdate"));
            valSchedule.setEffectEndDate((String)record.get("expiredate"));
			valSchedule.setNetworkDefineDto(valDefineSchedule);
			networkScheduleList.add(valSchedule);
		}// for
		networkScheduleList = (List<NWScheduleDto>)filterResultListEx(
				NETSCHEID_SELECT, networkScheduleList);
		networkScheduleList = (List<NWScheduleDto>)filterResultListEx(
				NETSCHNET_SELECT, networkScheduleList);
		networkScheduleList = (List<NWScheduleDto>)filterResultListEx(
				NETSCHGRP_SELECT, networkScheduleList);
		networkScheduleList = (List<NWScheduleDto>)filterResultListEx(
				NETSCHCLS_SELECT, networkScheduleList);
		networkScheduleList = (List<NWScheduleDto>)filterResultListEx(
				NETSCHSYSQ_SELECT, networkScheduleList);
		SearchResult searchResult = new SearchResult(
		        cond.getPageCount(), cond.getPage(), networkScheduleList);
		return searchResult;
	}

    /**
     * Lists scheduled networks whose group id is null or empty. It uses the caller's cond for sort
     * and dates and binds only the eight period values.
     */
    @Override
    @SuppressWarnings("unchecked")
    public SearchResult referNetworkScheduleNoGroup(UserInfo userInfo, 
            Condition cond,
        int sortType, String sortFlag, String agentName) throws ServiceException {
		super.setUserInfo(userInfo);
		java.util.List<NWScheduleDto> scheduleList = new java.util.ArrayList<NWScheduleDto>();
        cond.getKeyDto().setAgentName(sortFlag);
        if (sortType == 1) {
            cond.getKeyDto().setTableName("networkid");
            cond.getKeyDto().setAgentName("asc");
        }else if (sortType == 2) {
            cond.getKeyDto().setTableName("networkid");
        }else if (sortType == 3) {
            cond.getKeyDto().setTableName("networkcomment");
        }
        final String sql = toSQL(NOGROUP, cond, agentName);
		final List<java.util.Map<String, Object>> recordList = super.getTemplate()
				.queryForList(editReplicateMasterName(sql, agentName),
						periodParams(cond.getStartDate(), cond.getEndDate(), true));
		NWScheduleDto valSchedule = null;

		for (java.util.Map<String, Object> record : recordList) {
			valSchedule = new NWScheduleDto();
			String networkID = (String)record.get("networkID");
			if(networkID != null && networkID.length()>0 ) {
			    networkID = networkID.trim();
			}
			valSchedule.setNetworkID(networkID);
			valSchedule.setStartsch((String) record.get("startsch"));
			valSchedule.setExecuteID((String) record.get("executeID"));
            String sysqpr = (String) record.get("sysqpr");
            if (sysqpr != null && sysqpr.length() > 0) {
                sysqpr = sysqpr.trim();
            }
            valSchedule.setSysqpr(sysqpr);
			valSchedule.setMonth01((byte[]) record.get("month01"));
			valSchedule.setMonth02((byte[]) record.get("month02"));
			valSchedule.setMonth03((byte[]) record.get("month03"));
			valSchedule.setMonth04((byte[]) record.get("month04"));
			valSchedule.setMonth05((byte[]) record.get("month05"));
			valSchedule.setMonth06((byte[]) record.get("month06"));
			valSchedule.setMonth07((byte[]) record.get("month07"));
			valSchedule.setMonth08((byte[]) record.get("month08"));
			valSchedule.setMonth09((byte[]) record.get("month09"));
			valSchedule.setMonth10((byte[]) record.get("month10"));
			valSchedule.setMonth11((byte[]) record.get("month11"));
			valSchedule.setMonth12((byte[]) record.get("month12"));
            valSchedule.setEffectStartDate((String)record.get("startdate"));
            valSchedule.setEffectEndDate((String)record.get("expiredate"));
			NetworkDefineDto valNetwork = new NetworkDefineDto();
			valNetwork.setNetworkComment((String) record.get("networkComment"));
			valSchedule.setNetworkDefineDto(valNetwork);
			scheduleList.add(valSchedule);
		}// for
		scheduleList = (List<NWScheduleDto>)filterResultListEx(
				NETSCHEID_SELECT, scheduleList);
		scheduleList = (List<NWScheduleDto>)filterResultListEx(
				NETSCHNET_SELECT, scheduleList);
		scheduleList = (List<NWScheduleDto>)filterResultListEx(
				NETSCHGRP_SELECT, scheduleList);
		scheduleList = (List<NWScheduleDto>)filterResultListEx(
				NETSCHCLS_SELECT, scheduleList);
		scheduleList = (List<NWScheduleDto>)filterResultListEx(
				NETSCHSYSQ_SELECT, scheduleList);
  	    SearchResult searchResult = new SearchResult(
                cond.getPageCount(), cond.getPage(), scheduleList);
        return searchResult;
	}
	
	/**
	 * <p>
	 * 未割当て（グループNULL）
	 * </p>
     * <p>
     * SQL_NoAssign
     * </p>
	 */
	private SearchResult referNoneAssigned(UserInfo userInfo,
	        Condition cond, NetworkDefineDto networkDefineDto,
	        String[] paras, int sortType, String sortFlag,
	        String agentName, boolean blnFlg, String grpId, boolean blnKbn) throws ServiceException {
	    // Shared body of both public unassigned lookups. With blnKbn true, it rebuilds the search
	    // flags from networkDefineDto and paras, using indexes 3 and 4 as from and to time, and
	    // runs NOASSIGN. With blnKbn false, it chooses among the group variants by blnFlg and
	    // grpId.
	    super.setUserInfo(userInfo);
	    java.util.List<NWScheduleDto> networkList = new java.util.ArrayList<NWScheduleDto>();
	    List<Map<String, Object>> recordList = null;
	    if(blnKbn) {
	        String fromTime = paras[3];
	        String toTime = paras[4];
	        // 选択した値自定义対象使用のDTO
	        NetworkScheduleDto flgDto = new NetworkScheduleDto();
	        // 检索項目のみ県表する
	        int[] flg = new int[MAX_SEARCH_FLG];
	        // 检索条件を格纳する
	        ArrayList<Object> arrList = new ArrayList<Object>();
	        // 条件检索せか否か
	        int count = 0;// 信息数(条件検索せか)
	        // -----パラメータの検索条件
	        // schduleID 检索条件
	        flg[SCHEDULE_ID_FLG] = 0;
	        // executeID 定期性 参照条件
	        flg[EXECUTE_ID_FLG] = 0;
	        // The schedule id and execute id filters are fixed off here, and sqlToNoneAssigned
	        // does not read these slots.
	        flg[ISREGULAR_FLG] = 0;
	        // networkID 检索条件
	        String networkId = networkDefineDto.getNetworkId();
	        if (networkId != null && !networkId.equals(BLANK_STR)
	                && SearchUtils.isNotSingleAster(networkId)) {
	            flg[NETWORK_ID_FLG] = 1;
	            arrList.add(StringUtils.toSQLWildCards(networkId));
	            count++;
	        } else {
	            flg[NETWORK_ID_FLG] = 0;
	        }// else
	        // networkComment 检索条件
	        String networkCommnet = networkDefineDto.getNetworkComment();
	        if (networkCommnet != null && !networkCommnet.equals(BLANK_STR)
	                && SearchUtils.isNotSingleAster(networkCommnet)) {
	            flg[NETWORK_COMMENT_FLG] = 1;
	            arrList.add(StringUtils.toSQLWildCards(networkCommnet));
	            count++;
	        } else {
	            flg[NETWORK_COMMENT_FLG] = 0;
	        }// else
	        // klass 检索条件
	        if (networkDefineDto.getKlass() != null
	                && !networkDefineDto.getKlass().equals(BLANK_STR)) {
	            flg[KLASS_FLG] = 1;
	            arrList.add(networkDefineDto.getKlass());
	            count++;
	        } else {
	            flg[KLASS_FLG] = 0;
	        }// else
	        // resourceId 检索条件
	        String resourceId = networkDefineDto.getResourceId();
	        if (resourceId != null && !resourceId.equals(BLANK_STR)
	                && SearchUtils.isNotSingleAster(resourceId)) {
	            flg[RESOURCE_ID_FLG] = 1;
	            arrList.add(StringUtils.toSQLWildCards(resourceId));
	            count++;
	        } else {
	            flg[RESOURCE_ID_FLG] = 0;
	        }// else
	        // groupId 检索条件
	        String groupId = networkDefineDto.getGroupId();
	        if (groupId != null && !groupId.equals(BLANK_STR)
	                && SearchUtils.isNotSingleAster(groupId)) {
	            flg[GROUP_ID_FLG] = 1;
	            arrList.add(StringUtils.toSQLWildCards(groupId));
	            count++;
	        } else {
	            flg[GROUP_ID_FLG] = 0;
	        }// else
	        // 开始时间 检索条件
	        if (fromTime != null && !fromTime.equals(BLANK_STR)
	                && !fromTime.equals(ZERO_FOUR_STR)) {
	            flg[FROM_TIME_FLG] = 1;
	            arrList.add(fromTime);
	            count++;
	        } else {
	            flg[FROM_TIME_FLG] = 0;
	        }// else
	        // 终了时间 检索条件
	        if (toTime != null && !toTime.equals(BLANK_STR)
	                && !toTime.equals(ZERO_FOUR_STR)) {
	            flg[TO_TIME_FLG] = 1;
	            arrList.add(toTime);
	            count++;
	        } else {
	            flg[TO_TIME_FLG] = 0;
	        }// else
	        // systemQualifier 检索条件
	        String systemQualifier = networkDefineDto.getSystemQualifier();
	        if (systemQualifier != null && !systemQualifier.equals(BLANK_STR)
	                && SearchUtils.isNotSingleAster(systemQualifier)) {
	            flg[SYSTEM_QUALIFIER_FLG] = 1;
	            if (!SearchUtils.isLike(systemQualifier)
	                    && systemQualifier.indexOf("\\\\") != -1) {
	                systemQualifier = systemQualifier.replaceAll("\\\\\\\\",
	                        "\\\\");
	            }
	            arrList.add(StringUtils.toSQLWildCards(systemQualifier));
	            count++;
	        } else {
	            flg[SYSTEM_QUALIFIER_FLG] = 0;
	        }// else
	        // holdCode 检索条件
	        if (networkDefineDto.getHoldCode() != null
	                && !networkDefineDto.getHoldCode().equals(BLANK_STR)) {
	            flg[HOLD_CODE_FLG] = 1;
	            arrList.add(networkDefineDto.getHoldCode());
	            count++;
	        } else {
	            flg[HOLD_CODE_FLG] = 0;
	        }// else
	        // priority 检索条件
	        if (networkDefineDto.getPriority() != null
	                && !networkDefineDto.getPriority().equals(BLANK_STR)) {
	            flg[PRIORITY_FLG] = 1;
	            arrList.add(networkDefineDto.getPriority());
	            count++;
	        } else {
	            flg[PRIORITY_FLG] = 0;
	        }// else
	        // 选択グループ 检索条件
	        if (networkDefineDto.getGroupIdHid() != null
	                && !networkDefineDto.getGroupIdHid().equals(BLANK_STR)) {
	            flg[GROUP_IDHID_FLG] = 1;
	            if (!SEARCH_ALL_GPOUP.equals(networkDefineDto.getGroupIdHid())) {
	                if (SEARCH_NO_GROUP.equals(networkDefineDto.getGroupIdHid())) {
	                    arrList.add("");
	                } else {
	                    arrList.add(networkDefineDto.getGroupIdHid());
	                }// else
	            }//if
	            // Here the count rises for any non-empty selected group, the all-groups marker
	            // included, whereas the search path counts only bound group values; the builder
	            // only tests whether the count is above zero.
	            count++;
	        } else {
	            flg[GROUP_IDHID_FLG] = 0;
	        }// else
	        // 作业执行ユーザ 检索条件
	        String jobExecUserId = networkDefineDto.getJobExecUserId();
	        if (jobExecUserId != null && !jobExecUserId.equals(BLANK_STR)
	                && SearchUtils.isNotSingleAster(jobExecUserId)) {
	            flg[JOB_EXEC_USER_ID_FLG] = 1;
	            arrList.add(StringUtils.toSQLWildCards(jobExecUserId));
	            count++;
	        } else {
	            flg[JOB_EXEC_USER_ID_FLG] = 0;
	        }// else

	        // 信息数(条件検索せか)
	        flg[SEARCH_FLG_COUNT] = count;
	        // 值放入自定义对象类对象当中
	        flgDto.setSearchFlag(flg);
	        flgDto.setScheduleSearchFlag(networkDefineDto.getScheduleSearchFlag());
	        Condition condSql = new Condition(0, 1, flgDto, new NWScheduleDto());
	        condSql.getKeyDto().setAgentName(sortFlag);
	        if (sortType == 1) {
	            condSql.getKeyDto().setTableName("networkid");
	            condSql.getKeyDto().setAgentName("asc");
	        }else if (sortType == 2) {
	            condSql.getKeyDto().setTableName("networkid");
	        }else if (sortType == 3) {
	            condSql.getKeyDto().setTableName("networkcomment");
	        }
	        // NetworkDtoの条件をセット
	        ((NWScheduleDto) condSql.getKeyDto()).setNetworkDefineDto(networkDefineDto);
	        List<String> array = condSql.getColumnDto().getColumnNameList();
	        condSql.setStartDate(cond.getStartDate());
	        condSql.setEndDate(cond.getEndDate());
	        array.add("startdate");
	        array.add("expiredate");
	        String sql = toSQL(NOASSIGN, condSql, agentName);
	        sql = editReplicateMasterName(sql, agentName);
	        // Only arrList is bound, because the NOASSIGN SQL has no period placeholders.
	        recordList = super.getTemplate().queryForList(sql, arrList.toArray());
	    }else {
	        String sql ="";
	        cond.getKeyDto().setAgentName(sortFlag);
	        if (sortType == 1) {
	            cond.getKeyDto().setTableName("networkid");
	            cond.getKeyDto().setAgentName("asc");
	        }else if (sortType == 2) {
	            cond.getKeyDto().setTableName("networkid");
	        }else if (sortType == 3) {
	            cond.getKeyDto().setTableName("networkcomment");
	        }
	        // blnFlg true with an empty grpId lists unassigned networks without a group. Any other
	        // grpId, null included, is bound for an exact group match. blnFlg false lists all
	        // unassigned networks with no binds.
	        if(blnFlg) {
	            if("".equals(grpId)) {
	                sql = toSQL(NOASSIGNNOGRP, cond, agentName);
	                sql = editReplicateMasterName(sql, agentName);
	                recordList = super.getTemplate().queryForList(sql, new Object[0]);
	            }else {
	                sql = toSQL(NOASSIGNGRP, cond, agentName);
	                sql = editReplicateMasterName(sql, agentName);
	                recordList = super.getTemplate().queryForList(sql, new Object[]{grpId});
	            }
	            
	        }else {
	            sql = toSQL(NOASSIGNINAll, cond, agentName);
	            sql = editReplicateMasterName(sql, agentName);
	            recordList = super.getTemplate().queryForList(sql, new Object[0]);
	        }
	    }
	    NWScheduleDto valSchedule = null;
	    for (java.util.Map<String, Object> record : recordList) {
	        valSchedule = new NWScheduleDto();
	        String networkID = (String) record.get("networkID");
	        if (networkID != null && networkID.length() > 0) {
	            networkID = networkID.trim();
	        }
	        // Every result row lacks a schedule, so the execute id is set to "0" instead of being
	        // read. The execute id filter pass does not run below; only four filters run.
	        valSchedule.setNetworkID(networkID);
	        // 未割当て場合
	        valSchedule.setExecuteID("0");
	        String groupID = (String) record.get("groupID");
	        if (groupID != null && groupID.length() > 0) {
	            groupID = groupID.trim();
	        }
	        valSchedule.setGroupId(groupID);
	        valSchedule.setKlass((String) record.get("klass"));
	        String sysqpr = (String) record.get("sysqpr");
	        if (sysqpr != null && sysqpr.length() > 0) {
	            sysqpr = sysqpr.trim();
	        }
	        valSchedule.setSysqpr(sysqpr);
	        NetworkDefineDto valNetwork = new NetworkDefineDto();
	        valNetwork.setNetworkComment((String) record.get("networkComment"));
	        valSchedule.setNetworkDefineDto(valNetwork);
	        networkList.add(valSchedule);
	    }// for
	    networkList = (java.util.List<NWScheduleDto>)filterResultListEx(
	            NETSCHNET_SELECT, networkList);
	    networkList = (java.util.List<NWScheduleDto>)filterResultListEx(
	            NETSCHGRP_SELECT, networkList);
	    networkList = (java.util.List<NWScheduleDto>)filterResultListEx(
	            NETSCHCLS_SELECT, networkList);
	    networkList = (java.util.List<NWScheduleDto>)filterResultListEx(
	            NETSCHSYSQ_SELECT, networkList);
	    SearchResult searchResult = new SearchResult(
	            cond.getPageCount(), cond.getPage(), networkList);
	    return searchResult;
	}

    /**
     * Copies every daily row of one network into DTOs marked with process mode 2; no result filter
     * is applied.
     */
    @Override
    @SuppressWarnings("unchecked")
	public ArrayList<DailyNetworkScheduleDto> getRelatedDaily(
			UserInfo userInfo, String networkID, String agentName) throws ServiceException {
		super.setUserInfo(userInfo);
		ArrayList<DailyNetworkScheduleDto> dailyList = 
            new ArrayList<DailyNetworkScheduleDto>();
		Condition cond = new Condition(0, 1, new NetworkScheduleDto(),
				new NetworkScheduleDto());
		String sql = toSQL(DAILY_OF_ONE_SCH, cond, agentName);
		sql = editReplicateMasterName(sql, agentName);
		List<Map<String, Object>> recordList = super.getTemplate()
				.queryForList(sql, new Object[] { networkID });
		DailyNetworkScheduleDto valDaily = null;
		for (Map<String, Object> record : recordList) {
			valDaily = new DailyNetworkScheduleDto();
			valDaily.setDnwkSchDate((String) record.get("dnwkSchDate"));
			valDaily.setDnNetWorkId((String) record.get("dnNetWorkId"));
			valDaily.setDnwkAttr((byte[]) record.get("dnwkattr"));
			valDaily.setDnHoldCode((String) record.get("dnholdcode"));
			valDaily.setDnNetWorkClass((String) record
					.get("dnnetworkclass"));
			valDaily.setDnExecid((String) record.get("dnexecid"));
			valDaily.setDnSysqpr((String) record.get("dnsysqpr"));
			valDaily.setDnPriority((String) record.get("dnpriority"));
			valDaily.setStime((String) record.get("dnstime"));
			valDaily.setNetWorkComment((String) record.get("networkcomment"));
			valDaily.setDnUserField((String) record.get("dnuserfield"));
			valDaily.setDnPreNetCount((String) record.get("dnprenetcount"));
			valDaily.setArrivalExectime((String) record.get("arrivalexectime"));

			valDaily.setResourceFlag((String) record.get("resourceflag"));
			valDaily.setBeforePlugin((String) record.get("beforeplugin"));
			valDaily.setAfterPlugin((String) record.get("afterplugin"));
			valDaily.setStartDelFlag((String) record.get("startdelay"));
			valDaily.setStartDelayTime((String) record.get("startdelaytime"));
			valDaily.setEndDelay((String) record.get("enddelay"));
			valDaily.setEndDelayTime((String) record.get("enddelaytime"));
			valDaily.setIntervalEndTime((String) record.get("startintervaltime"));
			// connectid and starttimeinterval are cast to Integer, so these columns must arrive as
			// integer values or null.
			valDaily.setConnectId((Integer) record.get("connectid"));
			valDaily.setLockFlag((byte[]) record.get("lockflag"));
			valDaily.setLastUpdDate((String) record.get("lastupdatedate"));
			valDaily.setLastUpdTime((String) record.get("lastupdatetime"));
			valDaily.setLastUpdUid((String) record.get("lastupdateuid"));
			valDaily.setStartTimeInterval((Integer) record.get("starttimeinterval"));
            // 必变数设
            valDaily.setProcessModeFlag(2);
			dailyList.add(valDaily);
		}// for

		return dailyList;
	}

	/**
	 * Copies every detail row of one network and marks each with process mode 2. Before rewriting
	 * the SQL it wraps the agent name with nullToEmpty, as getRelatedSchedule also does.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public ArrayList<NetworkScheduleDetailDto> getRelatedDetail(
			UserInfo userInfo, String networkID, String agentName) throws ServiceException {
		super.setUserInfo(userInfo);
		ArrayList<NetworkScheduleDetailDto> detailList = 
            new ArrayList<NetworkScheduleDetailDto>();
		Condition cond = new Condition(0, 1, new NetworkScheduleDto(),
				new NetworkScheduleDto());
		String sql = toSQL(DETAIL_OF_ONE_SCH, cond, agentName);
		sql = editReplicateMasterName(sql, StringUtils.nullToEmpty(agentName));
		List<Map<String, Object>> recordList = super.getTemplate()
				.queryForList(sql, new Object[] { networkID });
		NetworkScheduleDetailDto valDetail = null;
		for (Map<String, Object> record : recordList) {
			valDetail = new NetworkScheduleDetailDto();
			valDetail.setNetworkID((String) record.get("networkID"));
			valDetail.setSequence((Integer) record.get("sequence"));
			valDetail.setSchduleID((String) record.get("schduleID"));
			valDetail.setStartsch((String) record.get("startsch"));
			valDetail.setMonth01((byte[]) record.get("month01"));
			valDetail.setMonth02((byte[]) record.get("month02"));
			valDetail.setMonth03((byte[]) record.get("month03"));
			valDetail.setMonth04((byte[]) record.get("month04"));
			valDetail.setMonth05((byte[]) record.get("month05"));
			valDetail.setMonth06((byte[]) record.get("month06"));
			valDetail.setMonth07((byte[]) record.get("month07"));
			valDetail.setMonth08((byte[]) record.get("month08"));
			valDetail.setMonth09((byte[]) record.get("month09"));
			valDetail.setMonth10((byte[]) record.get("month10"));
			valDetail.setMonth11((byte[]) record.get("month11"));
			valDetail.setMonth12((byte[]) record.get("month12"));

			valDetail.setLastUpdUid((String) record.get("lastupdateuid"));
			valDetail.setLastUpdDate((String) record.get("lastupdatedate"));
			valDetail.setLastUpdTime((String) record.get("lastupdatetime"));
			valDetail.setProcessModeFlag(2);
			detailList.add(valDetail);
		}

		return detailList;
	}

	/**
	 * Reads all schedule rows of one network, stamps each with the agent name and process mode 2,
	 * and filters them by execute id and network.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public ArrayList<NetworkScheduleDto> getRelatedSchedule(UserInfo userInfo,
			String networkId, String agentName) throws ServiceException {
		super.setUserInfo(userInfo);
		java.util.List<NetworkScheduleDto> scheduleList = new java.util.ArrayList<NetworkScheduleDto>();
		Condition cond = new Condition(0, 1, new NetworkScheduleDto(),
				new NetworkScheduleDto());
		String sql = toSQL(ONE_SCH, cond, agentName);
		sql = editReplicateMasterName(sql, StringUtils.nullToEmpty(agentName));
		java.util.List<java.util.Map<String, Object>> recordList = super
				.getTemplate().queryForList(sql, new Object[] { networkId });

		NetworkScheduleDto valSchedule = null;
		for (java.util.Map<String, Object> record : recordList) {
			valSchedule = new NetworkScheduleDto();
			String networkID = (String) record.get("networkID");
			if (networkID != null && networkID.length() > 0) {
				networkID = networkID.trim();
			}
			valSchedule.setNetworkID(networkID);
			valSchedule.setExecuteID((String) record.get("executeID"));
			valSchedule.setDuplicate((Integer) record.get("duplicate"));
			valSchedule.setSequence((Integer) record.get("sequence"));
			valSchedule.setStartsch((String) record.get("startsch"));
			valSchedule.setEndsch((String) record.get("endsch"));
			valSchedule.setMonth01((byte[]) record.get("month01"));
			valSchedule.setMonth02((byte[]) record.get("month02"));
			valSchedule.setMonth03((byte[]) record.get("month03"));
			valSchedule.setMonth04((byte[]) record.get("month04"));
			valSchedule.setMonth05((byte[]) record.get("month05"));
			valSchedule.setMonth06((byte[]) record.get("month06"));
			valSchedule.setMonth07((byte[]) record.get("month07"));
			valSchedule.setMonth08((byte[]) record.get("month08"));
			valSchedule.setMonth09((byte[]) record.get("month09"));
			valSchedule.setMonth10((byte[]) record.get("month10"));
			valSchedule.setMonth11((byte[]) record.get("month11"));
			valSchedule.setMonth12((byte[]) record.get("month12"));
			// The key read here matches the selected lockflag column.
			valSchedule.setLockflag((byte[]) record.get("lockflag"));
			valSchedule.setConnectID((Integer) record.get("connectID"));
            valSchedule.setLastUpdUid((String) record.get("lastupdateuid"));
            valSchedule.setLastUpdDate((String)record.get("lastupdatedate"));
            valSchedule.setLastUpdTime((String)record.get("lastupdatetime"));
			valSchedule.setAgentName(agentName);
            // 必変数設
            valSchedule.setProcessModeFlag(2);
            scheduleList.add(valSchedule);
		}// for
		scheduleList = (java.util.List<NetworkScheduleDto>)filterResultListEx(
				NETSCHEID_SELECT, scheduleList);
		scheduleList = (java.util.List<NetworkScheduleDto>)filterResultListEx(
				NETSCHNET_SELECT, scheduleList);		
		// This cast needs filterResultListEx to hand back an ArrayList.
		return (ArrayList<NetworkScheduleDto>) scheduleList;
	}

	/**
	 * Removes a network schedule by sending the DTO, marked with process mode 2, through
	 * registerNetworkSchedule over an MCS connection. updateSchedule uses the same call without
	 * setting that mark. Returns 0 on success and throws a ServiceException for a failed
	 * connection, a non-zero return code or an SQLException.
	 */
	@Override
	public int delete(UserInfo userInfo, NWScheduleDto nwScheduleDto,
	        JniStatus jniStatus, String agentName) throws ServiceException {
		super.setUserInfo(userInfo);
		Connection conn = null;

		try {
			try {
	            // A failure to obtain a connection becomes ServiceException 10100006 before any
	            // API call.
	            conn = getMcsDataSource().getConnection();
			} catch (SQLException e) {
				String[] param = {};
				throw new ServiceException(10100006, 3, param, 0, e);
			}
			
            AplHandler apl = AplMcsHelper.getApl(conn); 
            // testconnect runs with the handler, the status and the connection before the
            // registration call.
            AutoServerAPIUtils.testconnect(apl,jniStatus,conn);

            nwScheduleDto.setProcessModeFlag(2);
            nwScheduleDto.setAgentName(StringUtils.nullToEmpty(agentName));
			int code = AutoServerAPI.registerNetworkSchedule(jniStatus,
					nwScheduleDto, apl);
			// The connection is closed and nulled right after the call. The finally block then
			// skips closing it again, and the error mapping below runs without holding it.
			conn.close();
			conn = null;
			// Errors are mapped by jniStatus.getErrorCode: 6 gives 10100005, 5 gives 10100002, and
			// 4 or 7 give 10100006. Any other code is converted from the error detail by
			// convertAMCSReturnCode, with 10400011 passed as its second argument.
			if (code != 0) {
				// 使用時ロック
                if (jniStatus.getErrorCode() == 6) {
					String[] param = {};
					throw new ServiceException(10100005, 1, param, 0,
							null);
                // 排他ロック
                } else if (jniStatus.getErrorCode() == 5) {
					String[] param = {};
					throw new ServiceException(10100002, 5, param, 0,
							null);
				} else {		
                    if ((jniStatus.getErrorCode() == 4) 
                     || (jniStatus.getErrorCode() == 7)) {
		                String[] param = {};
		                throw new ServiceException(
		                                     10100006, 3, param, 0, null);
					} else {
						// エラーコード取得
						long errorCode = AutoServerAPIUtils.convertAMCSReturnCode(
								jniStatus.getErrorDetail(),
								10400011L);
						String[] param = {};
						throw new ServiceException(errorCode, 5, param, 0,
								null);
					}
				}
			}

		} catch (SQLException e) {
			// An SQLException, for example from closing the connection, becomes 10100002.
			String[] param = {};
			throw new ServiceException(10100002, 1, param, 0, e);
		} finally {
			try {
				// Errors while closing in the finally block are only logged, so they do not
				// replace an exception already thrown.
				if (conn != null) {
					conn.close();
					conn = null;
				}
			} catch (Exception e) {
				LogWriter.exception(e);
			}
		}
		return 0;
	}

	/**
	 * Registers one changed schedule with the same connection handling and error mapping as
	 * delete. Unlike delete, it leaves the process mode as the caller set it and passes 10400010
	 * to the conversion.
	 */
	@Override
	public void updateSchedule(UserInfo userInfo, JniStatus jniStatus,
	        NWScheduleDto nwDto, String agentName) throws ServiceException {
		super.setUserInfo(userInfo);
		Connection conn = null;

		try {
			try {
			    conn = getMcsDataSource().getConnection();
			} catch (SQLException e) {
				String[] param = {};
				throw new ServiceException(10100006, 3, param, 0, e);
			}
			nwDto.setAgentName(StringUtils.nullToEmpty(agentName));
			
            AplHandler apl = AplMcsHelper.getApl(conn); 
            AutoServerAPIUtils.testconnect(apl,jniStatus,conn);
			int code = AutoServerAPI.registerNetworkSchedule(jniStatus, nwDto, apl);
			conn.close();
			conn = null;
			if (code != 0) {
				// 使用時ロック
                if (jniStatus.getErrorCode() == 6) {
					String[] param = {};
					throw new ServiceException(10100005, 1, param, 0,
							null);
                // 排他ロック
                } else if (jniStatus.getErrorCode() == 5) {
					String[] param = {};
					throw new ServiceException(10100002, 5, param, 0,
							null);
				} else {
                    if ((jniStatus.getErrorCode() == 4) 
                        || (jniStatus.getErrorCode() == 7)) {
		                String[] param = {};
		                throw new ServiceException(
		                                     10100006, 3, param, 0, null);
					} else {
						// エラーコード取得
						long errorCode = AutoServerAPIUtils.convertAMCSReturnCode(
								jniStatus.getErrorDetail(),
								10400010L);
						String[] param = {};
						throw new ServiceException(errorCode, 5, param, 0,
								null);
					}
				}

			}

		} catch (SQLException e) {
			// This variant logs the SQLException before wrapping it in 10100002.
			LogWriter.exception(e);
			String[] param = {};
			throw new ServiceException(10100002, 1, param, 0, e);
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
	 * Registers a list of schedules in one registerNetworkSchedules call. Each DTO gets the agent
	 * name as given, without nullToEmpty. An error code of 3 maps to 10400030, in addition to the
	 * codes the single-DTO version handles.
	 */
	@Override
	public void updateSchedule(UserInfo userInfo, JniStatus jniStatus,
	        ArrayList<NWScheduleDto> nwDtoList, String agentName) throws ServiceException {
		super.setUserInfo(userInfo);
		Connection conn = null;
		try {
			try {
				    conn = getMcsDataSource().getConnection();
			} catch (SQLException e) {
				String[] param = {};
				throw new ServiceException(10100006,
						3, param, 0, e);
			}
			for (NWScheduleDto nwScheduleDto : nwDtoList) {
			    nwScheduleDto.setAgentName(agentName);
			}
			AplHandler apl = AplMcsHelper.getApl(conn); 
			AutoServerAPIUtils.testconnect(apl,jniStatus,conn);
			int code = AutoServerAPI.registerNetworkSchedules(jniStatus,
					nwDtoList, apl);
			conn.close();
			conn = null;
			if (code != 0) {

				// 使用時ロック
                if (jniStatus.getErrorCode() == 6) {
					String[] param = {};
					throw new ServiceException(10100005, 1, param, 0,
							null);
                // 排他ロック
                } else if (jniStatus.getErrorCode() == 5) {
					String[] param = {};
					throw new ServiceException(10100002, 5, param, 0,
							null);
				} else {
                    if ((jniStatus.getErrorCode() == 4) 
                      || (jniStatus.getErrorCode() == 7)) {
		                String[] param = {};
		                throw new ServiceException(
		                                     10100006, 3, param, 0, null);
                    } else if (jniStatus.getErrorCode() == 3) {
                        String[] param = {};
                        throw new ServiceException(
                                                  10400030, 5, param, 0, null);
					} else {
						// エラーコード取得
						long errorCode = AutoServerAPIUtils.convertAMCSReturnCode(
								jniStatus.getErrorDetail(),
								10400010L);
						String[] param = {};
						throw new ServiceException(errorCode, 5, param, 0,
								null);
					}
				}

			}
			
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10100002, 1, param, 0,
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

	/**
	 * Reads one network's schedule rows: all of them, or only sequence 1. param[0] is the network
	 * id, and a second entry is parsed as the sequence, so a non-integer raises
	 * NumberFormatException. Example: {"A", "1"} binds A and 1 and returns the first row; {"A",
	 * "3"} or {"A"} binds only A and returns every row in sequence order.
	 */
	@Override
	@SuppressWarnings("static-access")
	public List<NetworkScheduleDto> getScheduleById(UserInfo userInfo,
			String[] param, String agentName) throws ServiceException {
		super.setUserInfo(userInfo);
		String networkId = param[0];
		int sequence = param.length == 2 ? Integer.parseInt(param[1]) : 0;
		NetworkScheduleDto flgDto = new NetworkScheduleDto();
		flgDto.setSequence(sequence);
		Condition cond = new Condition(0, 1, flgDto, new NetworkScheduleDto());
		String sql = toSQL(SCHBYNETWORKANDSEQUE, cond, agentName);
		sql = editReplicateMasterName(sql, agentName);
		Object[] obj = null;
		if (sequence == 1) {
			obj = new Object[] { networkId, sequence };

		} else {
			obj = new Object[] { networkId };

		}
		List<Map<String, Object>> recordList = super.getTemplate()
				.queryForList(sql, obj);
		List<NetworkScheduleDto> resultList = new ArrayList<NetworkScheduleDto>();
		NetworkScheduleDto schDto = null;
		for (Map<String, Object> record : recordList) {
			schDto = new NetworkScheduleDto();
			String networkID = (String) record.get("networkID");
			if (networkID != null && networkID.length() > 0) {
				networkID = networkID.trim();
			}
			schDto.setNetworkID(networkID);
			// sequence, duplicate and connectid go through toString and Integer.valueOf, so each
			// must be non-null in the row.
			schDto.setSequence(Integer.valueOf(record.get("sequence")
					.toString()));
			schDto.setDuplicate(Integer.valueOf(record.get("duplicate")
					.toString()));
			schDto.setStartsch((String) record.get("startsch"));
			schDto.setEndsch((String) record.get("endsch"));
			schDto.setExecuteID((String) record.get("executeID"));
			schDto.setConnectID(Integer.valueOf(record.get("connectid")
					.toString()));
			schDto.setLockflag((byte[]) record.get("lockflag"));
			schDto.setLastUpdDate((String) record.get("lastupdatedate"));
			schDto.setLastUpdTime((String) record.get("lastupdatetime"));
			schDto.setMonth01((byte[]) record.get("month01"));
			schDto.setMonth02((byte[]) record.get("month02"));
			schDto.setMonth03((byte[]) record.get("month03"));
			schDto.setMonth04((byte[]) record.get("month04"));
			schDto.setMonth05((byte[]) record.get("month05"));
			schDto.setMonth06((byte[]) record.get("month06"));
			schDto.setMonth07((byte[]) record.get("month07"));
			schDto.setMonth08((byte[]) record.get("month08"));
			schDto.setMonth09((byte[]) record.get("month09"));
			schDto.setMonth10((byte[]) record.get("month10"));
			schDto.setMonth11((byte[]) record.get("month11"));
			schDto.setMonth12((byte[]) record.get("month12"));
			resultList.add(schDto);
		}// for
		resultList = this.filterResultListEx(NETSCHEID_SELECT, resultList);
		resultList = this.filterResultListEx(NETSCHNET_SELECT, resultList);
		return resultList;

	}

	/**
	 * Reads every schedule row of one network for batch setting. Each scalar column goes through
	 * toString or parseInt, so a null sequence, duplicate, startsch, endsch, executeid, connectid
	 * or last-update column raises an exception; only the byte-array columns may be null.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<NetworkScheduleDto> referBatchSet(UserInfo userInfo,
			String networkId, String agentName) throws ServiceException {
		super.setUserInfo(userInfo);
		java.util.List<NetworkScheduleDto> scheduleList = new java.util.ArrayList<NetworkScheduleDto>();
		Condition cond = new Condition(0, 1, new NetworkScheduleDto(),
				new NetworkScheduleDto());
		String sql = toSQL(BATCHSET, cond, agentName);
		sql = editReplicateMasterName(sql, agentName);
		List<Map<String, Object>> recordList = super.getTemplate()
				.queryForList(sql, new Object[] { networkId });
		NetworkScheduleDto valSchedule = null;
		for (Map<String, Object> record : recordList) {
			valSchedule = new NetworkScheduleDto();
			String networkID = (String) record.get("networkID");
			if (networkID != null && networkID.length() > 0) {
				networkID = networkID.trim();
			}
			valSchedule.setNetworkID(networkID);
			valSchedule.setSequence(Integer.parseInt(record.get("sequence")
					.toString()));
			valSchedule.setDuplicate(Integer.parseInt(record.get("duplicate")
					.toString()));
			valSchedule.setStartsch(record.get("startsch").toString());
			valSchedule.setEndsch(record.get("endsch").toString());
			valSchedule.setExecuteID(record.get("executeid").toString());
			valSchedule.setConnectID(Integer.parseInt(record.get("connectid")
					.toString()));
			valSchedule.setLockflag((byte[]) record.get("lockflag"));
			valSchedule.setLastUpdDate(record.get("lastupdatedate").toString());
			valSchedule.setLastUpdTime(record.get("lastupdatetime").toString());
			valSchedule.setLastUpdUid(record.get("lastupdateuid").toString());
			valSchedule.setMonth01((byte[]) record.get("month01"));
			valSchedule.setMonth02((byte[]) record.get("month02"));
			valSchedule.setMonth03((byte[]) record.get("month03"));
			valSchedule.setMonth04((byte[]) record.get("month04"));
			valSchedule.setMonth05((byte[]) record.get("month05"));
			valSchedule.setMonth06((byte[]) record.get("month06"));
			valSchedule.setMonth07((byte[]) record.get("month07"));
			valSchedule.setMonth08((byte[]) record.get("month08"));
			valSchedule.setMonth09((byte[]) record.get("month09"));
			valSchedule.setMonth10((byte[]) record.get("month10"));
			valSchedule.setMonth11((byte[]) record.get("month11"));
			valSchedule.setMonth12((byte[]) record.get("month12"));
			scheduleList.add(valSchedule);
		}// for
		scheduleList = (java.util.List<NetworkScheduleDto>)filterResultListEx(
				NETSCHEID_SELECT, scheduleList);
		scheduleList = (java.util.List<NetworkScheduleDto>)filterResultListEx(
				NETSCHNET_SELECT, scheduleList);
		return scheduleList;
	}

	/**
	 * Reads the daily rows of one network for one date, binding the network id and then the date,
	 * and marks each row with process mode 2.
	 */
	@Override
	@SuppressWarnings("unchecked")
    public ArrayList<DailyNetworkScheduleDto> referDaily(UserInfo userInfo,
			String networkId, String schDate, String agentName) throws ServiceException {
		super.setUserInfo(userInfo);
		ArrayList<DailyNetworkScheduleDto> dailyList = 
            new ArrayList<DailyNetworkScheduleDto>();
		Condition cond = new Condition(0, 1, new NetworkScheduleDto(),
				new NetworkScheduleDto());
		String sql = toSQL(DAILY, cond, agentName);
		sql = editReplicateMasterName(sql, agentName);
		List<Map<String, Object>> recordList = super.getTemplate()
				.queryForList(sql, new Object[] { networkId, schDate });
		DailyNetworkScheduleDto valDaily = null;
		for (Map<String, Object> record : recordList) {
			valDaily = new DailyNetworkScheduleDto();
			valDaily.setDnwkSchDate((String) record.get("dnwkSchDate"));
			valDaily.setDnNetWorkId((String) record.get("dnNetWorkId"));
			valDaily.setDnwkAttr((byte[]) record.get("dnwkattr"));
			valDaily.setDnHoldCode((String) record.get("dnholdcode"));
			valDaily.setDnNetWorkClass((String) record.get("dnnetworkclass"));
			valDaily.setDnExecid((String) record.get("dnexecid"));
			valDaily.setDnSysqpr((String) record.get("dnsysqpr"));
			valDaily.setDnPriority((String) record.get("dnpriority"));
			valDaily.setStime((String) record.get("dnstime"));
			valDaily.setNetWorkComment((String) record.get("networkcomment"));
			valDaily.setDnUserField((String) record.get("dnuserfield"));
			valDaily.setDnPreNetCount((String) record.get("dnprenetcount"));
			valDaily.setArrivalExectime((String) record.get("arrivalexectime"));

			valDaily.setResourceFlag((String) record.get("resourceflag"));
			valDaily.setBeforePlugin((String) record.get("beforeplugin"));
			valDaily.setAfterPlugin((String) record.get("afterplugin"));
			valDaily.setStartDelFlag((String) record.get("startdelay"));
			valDaily.setStartDelayTime((String) record.get("startdelaytime"));
			valDaily.setEndDelay((String) record.get("enddelay"));
			valDaily.setEndDelayTime((String) record.get("enddelaytime"));
			valDaily.setIntervalEndTime((String) record.get("startintervaltime"));
			valDaily.setConnectId((Integer) record.get("connectid"));
			valDaily.setLockFlag((byte[]) record.get("lockflag"));
			valDaily.setLastUpdDate((String) record.get("lastupdatedate"));
			valDaily.setLastUpdTime((String) record.get("lastupdatetime"));
			valDaily.setLastUpdUid((String) record.get("lastupdateuid"));
			valDaily.setStartTimeInterval((Integer) record
					.get("starttimeinterval"));
			// 必変数設
	        valDaily.setProcessModeFlag(2);
			dailyList.add(valDaily);
		}// for
		return dailyList;
	}

	/**
	 * Returns the holiday calendar linked to a schedule id through tm_schdulebase, copying only
	 * the first row. The last-update user comes from the current user info, not from the row. No
	 * row leads to a ServiceException built without arguments.
	 */
	@Override
	public HolidayInfoDto getHolidayDto(UserInfo userInfo,
	        String scheduleID, String agentName) throws ServiceException {
		super.setUserInfo(userInfo);
		Condition cond = new Condition(0, 1, new NetworkScheduleDto(),
				new NetworkScheduleDto());
		String sql = toSQL(HOLIDAY_BY_SCHBASE, cond, agentName);
		sql = editReplicateMasterName(sql, agentName);
		List<Map<String, Object>> recordList = super.getTemplate()
				.queryForList(sql, new Object[] { scheduleID });
		if (recordList.size() != 0) {
			HolidayInfoDto valHoliday = new HolidayInfoDto();
			Map<String, Object> record = recordList.get(0);
			valHoliday.setHolidayId((String) record.get("holidayId"));
			valHoliday.setComment((String) record.get("comment"));
			valHoliday.setOverLap((String) record.get("overLap"));
			valHoliday.setConnectId((Integer) record.get("connectId"));
			valHoliday.setLastUpdDate((String) record.get("lastUpdateDate"));
			valHoliday.setLastUpdTime((String) record.get("lastUpdateTime"));
			valHoliday.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
			valHoliday.setLockFlag((byte[]) record.get("lockFlag"));
			valHoliday.setSequence(((Integer) record.get("sequence")));
			valHoliday.setBeforeMonth((byte[]) record.get("beforeMonth"));
			valHoliday.setMonth01((byte[]) record.get("month01"));
			valHoliday.setMonth02((byte[]) record.get("month02"));
			valHoliday.setMonth03((byte[]) record.get("month03"));
			valHoliday.setMonth04((byte[]) record.get("month04"));
			valHoliday.setMonth05((byte[]) record.get("month05"));
			valHoliday.setMonth06((byte[]) record.get("month06"));
			valHoliday.setMonth07((byte[]) record.get("month07"));
			valHoliday.setMonth08((byte[]) record.get("month08"));
			valHoliday.setMonth09((byte[]) record.get("month09"));
			valHoliday.setMonth10((byte[]) record.get("month10"));
			valHoliday.setMonth11((byte[]) record.get("month11"));
			valHoliday.setMonth12((byte[]) record.get("month12"));
			valHoliday.setAfterMonth((byte[]) record.get("afterMonth"));
			valHoliday.setStartMonth((String) record.get("startMonth"));
			valHoliday.setWeekHoliday((byte[]) record.get("weekHoliday"));

			return valHoliday;
		}

		else {
			throw new ServiceException();
		}

	}

	/**
	 * Returns null for every sqlId; the queries here are built by the Condition-based toSQL
	 * overloads.
	 */
	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlId, AbstractDto value,
			AbstractDto key) throws SQLException {

		return null;
	}

	/**
	 * Returns null for every sqlId, as generateUpdParam does.
	 */
	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
		return null;
	}
	/**
	 * <p>
	 * ： referScheduleByID <br>
	 * </p>
	 * 
	 * @param userInfo
	 *            ユーザ情報
	 * @param networkID
	 *            ネットワーク名
	 * @param agentName
	 *             
	 * @return valSchedule
	 * @throws ServiceException
	 */
	@Override
	@SuppressWarnings("unchecked")
	public NetworkScheduleDto referScheduleByID(UserInfo userInfo, String networkID, 
	        String agentName)
			throws ServiceException {
		// Reads the first schedule row (sequence 1) of a network for its month columns and
		// last-update stamp; the REF_NET builder ignores the empty Condition. With no row, a
		// NetworkScheduleDto with no fields set is returned, so callers must test its fields
		// rather than null. The network id is not trimmed here, unlike in the list readers.
		super.setUserInfo(userInfo);
		Condition cond = new Condition();
		String sql = toSQL(REF_NET, cond, agentName);
		sql = editReplicateMasterName(sql, agentName);
		List<java.util.Map<String, Object>> recordList = super.getTemplate()
		        .queryForList(sql, new Object[] { networkID });
        NetworkScheduleDto valSchedule = new NetworkScheduleDto();
        // 外素定義の該当dataの無い場合
        if (recordList.size() == 0) {             
            return valSchedule;
        }//if
		
		java.util.Map<String, Object> record = recordList.get(0);
		valSchedule.setLastUpdDate((String) record.get("lastupdatedate"));
		valSchedule.setLastUpdTime((String) record.get("lastupdatetime"));
        valSchedule.setNetworkID((String) record.get("networkID"));
        valSchedule.setStartsch((String) record.get("startsch"));
        valSchedule.setMonth01((byte[]) record.get("month01"));
        valSchedule.setMonth02((byte[]) record.get("month02"));
        valSchedule.setMonth03((byte[]) record.get("month03"));
        valSchedule.setMonth04((byte[]) record.get("month04"));
        valSchedule.setMonth05((byte[]) record.get("month05"));
        valSchedule.setMonth06((byte[]) record.get("month06"));
        valSchedule.setMonth07((byte[]) record.get("month07"));
        valSchedule.setMonth08((byte[]) record.get("month08"));
        valSchedule.setMonth09((byte[]) record.get("month09"));
        valSchedule.setMonth10((byte[]) record.get("month10"));
        valSchedule.setMonth11((byte[]) record.get("month11"));
        valSchedule.setMonth12((byte[]) record.get("month12"));
        return valSchedule;
	}
	
	/**
	 * <p>
	 * ： referEffective<br>
	 * 説明：　TD_EFFECTIVE
	 * </p>
	 * 
	 * @param userInfo
	 *            ユーザ情報
	 * @param networkID
	 *            ネットワーク名
	 * @param agentName
	 *             
	 * @return recordList
	 * @throws ServiceException
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> referEffective(UserInfo userInfo, String networkID, 
	        String agentName)
			throws ServiceException {
		super.setUserInfo(userInfo);
		// cond is null here, which works because the EFFECTIVE and EFFECTIVES builders take no
		// condition; the raw row maps are returned unchanged.
		String sql = toSQL(EFFECTIVE, null, agentName);
		sql = editReplicateMasterName(sql, agentName);
		List<java.util.Map<String, Object>> recordList = super.getTemplate()
        .queryForList(sql, new Object[] { networkID });
		return recordList;
	}
    /**
     * <p>
     * ： referEffectives<br>
     * 説明：　TD_EFFECTIVE
     * </p>
     * 
     * @param userInfo
     *            ユーザ情報
     * @param networkID
     *            ネットワーク名
     * @param agentName
     *             
     * @return recordList
     * @throws ServiceException
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> referEffectives(UserInfo userInfo, String networkID, 
            String agentName)
            throws ServiceException {
        // Same as referEffective but without the effectflag test, so every td_effective row of the
        // network is returned.
        super.setUserInfo(userInfo);
        String sql = toSQL(EFFECTIVES, null, agentName);
        sql = editReplicateMasterName(sql, agentName);
        List<java.util.Map<String, Object>> recordList = super.getTemplate()
        .queryForList(sql, new Object[] { networkID });
        return recordList;
    }
	 
	/** 現在年月日取得 format yyyymmdd */
	private String getToday() {
		// Builds yyyymmdd from the default calendar. Calendar.MONTH counts from 0, hence the +1,
		// and the 00 pattern pads month and day to two digits; month index 2 and day 5 give 03 and
		// 05.
		final String MONTH_PATTERN = "00";
		final DecimalFormat format = new DecimalFormat(MONTH_PATTERN);
		Calendar nowCal = Calendar.getInstance();
		String today = String.valueOf(nowCal.get(Calendar.YEAR))
		        + format.format(nowCal.get(Calendar.MONTH)+1)
		        + format.format(nowCal.get(Calendar.DATE));		
		return today;
	}

	/**
	 * 関連ネットワーク取得
	 * @param userInfo ユーザ情報
	 * @param networkID  ネットワーク名
	 * @param agentName  
	 * @return ArrayList<NWScheduleDto> result 
	 * @exception ServiceException
	 */
	@Override
	public ArrayList<NWScheduleDto> getRelatedNetwork(UserInfo userInfo,
	        String networkID, String agentName) throws ServiceException {
		// Reads the group, system qualifier and class of a network from tm_networkn. No row raises
		// ServiceException 10400005 with the network id and the resource text for network.
		// Otherwise each distinct row becomes one DTO carrying the requested id.
		super.setUserInfo(userInfo);
		ArrayList<NWScheduleDto> result= new ArrayList<NWScheduleDto>();
		StringBuffer sqlBuf = new StringBuffer();
		sqlBuf.append(" SELECT                                     ");
		sqlBuf.append("     DISTINCT NET.networkid,                ");
		sqlBuf.append("     groupID,                               ");
		sqlBuf.append("     sysqpr,                               ");
		sqlBuf.append("     klass                                  ");
		sqlBuf.append(" FROM                                       ");
		sqlBuf.append("     tm_networkn   NET                      ");
		sqlBuf.append(" WHERE ");
		sqlBuf.append("     NET.networkid = ? ");
		String sql = sqlBuf.toString();
		sql = editReplicateMasterName(sql, agentName);
		List<Map<String, Object>> recordList = super.getTemplate()
		        .queryForList(sql, new Object[] { networkID });

		if (recordList.size() == 0) {
			String[] param = { networkID,
					FacesUtils.getMessageResource("network") };
			throw new ServiceException(10400005, 1, param, 0, null);
		}
		NWScheduleDto sec = null;
		for (Map<String, Object> record : recordList) {
		    	sec = new NWScheduleDto(); 		
				sec.setNetworkID(networkID);
				sec.setKlass((String) record.get("klass"));
				String sysqpr = (String) record.get("sysqpr");
				if(sysqpr!=null && sysqpr.trim() !="")
				sysqpr = sysqpr.trim();
				sec.setSysqpr(sysqpr);
				String groupID=(String)record.get("groupID");
				if(groupID!=null && groupID.trim() !="")
				groupID=groupID.trim();
				sec.setGroupId(groupID);
				result.add(sec);

		}

		return result;
	}

	
	/**
	 * 
	 * @param userInfo
	 *            ユーザ情報
	 * @param detailList
	 *             スケジュール詳細の一覧
	 * @param agentName
	 * @return data
	 */
	@Override
	public boolean checkRelatedSchedule(UserInfo userInfo,
			ArrayList<NetworkScheduleDetailDto> detailList, String agentName)
			throws ServiceException {
		// Returns false as soon as one detail's schedule id has no tm_schdulebase row, true when
		// all of them exist, and true for an empty list. Each detail costs one count query.
		super.setUserInfo(userInfo);
		StringBuffer sqlBuf = new StringBuffer();
		sqlBuf.append("SELECT ");
		sqlBuf.append("    count(schduleid) AS num ");
		sqlBuf.append(" FROM ");
		sqlBuf.append("    tm_schdulebase ");
		sqlBuf.append(" WHERE ");
		sqlBuf.append("    schduleid = ?");
		String sql = sqlBuf.toString();
		sql = editReplicateMasterName(sql, agentName);
        for (NetworkScheduleDetailDto detail : detailList) {
            List<Map<String, Object>> recordList = super.getTemplate()
                    .queryForList(sql, new Object[] { detail.getSchduleID() });
            // count() yields exactly one row, and its value is cast to Long.
            if (((Long) recordList.get(0).get("num")).longValue() == 0) {                
                return false;
            }//if 
        }
		return true;
	}

	
	/**
	 * 
	 * @param userInfo
	 *            ユーザ情報
	 * @param networkId
	 *              ネットワーク名
	 * @param agentName
	 * @return data
	 */
	@Override
	public boolean checkRelatedNetwork(UserInfo userInfo, String networkId,
	        String agentName) throws ServiceException {
		// Returns whether tm_networkn has at least one row for the network id, using the same
		// count-and-cast pattern as checkRelatedSchedule.
		super.setUserInfo(userInfo);
		StringBuffer sqlBuf = new StringBuffer();
		sqlBuf.append("SELECT ");
		sqlBuf.append("    count(networkID) AS num ");
		sqlBuf.append(" FROM ");
		sqlBuf.append("    tm_networkn ");
		sqlBuf.append(" WHERE ");
		sqlBuf.append("    networkid = ?");
		String sql = sqlBuf.toString();
		sql = editReplicateMasterName(sql, agentName);
		List<Map<String, Object>> recordList = super.getTemplate()
				.queryForList(sql, new Object[] { networkId });
		if (((Long) recordList.get(0).get("num")).longValue() == 0) {
			return false;
		} 
		return true;
	}
	
	/**
	 * <p>
	 * ： SQL_SCHEDULED_NETWORK_LIST
	 * </p>
	 * 
	 * <p>
	 * isAll true：グループ条件なし
	 * isAll false：hasGroup true なら指定グループ、false ならグループなし
	 * </p>
	 * @param cond
	 * @return
	 */
	private String sqlToScheduledNetworkList(Condition cond, boolean hasGroup, boolean isAll) {
		// Shared builder for the all, one-group and no-group lists. It appends startdate and
		// expiredate to the column name list of cond, so each call changes that DTO. The period
		// part and its eight placeholders are the same as in sqlToSearch, and the optional group
		// test follows them, so the group id is the ninth bound value.
		String sortType = cond.getKeyDto().getTableName();
		String sortFlag = toSortOrder(cond.getKeyDto().getAgentName());
		StringBuffer sqlBuf = new StringBuffer();
		List<String> array = cond.getColumnDto().getColumnNameList();
		array.add("startdate");
		array.add("expiredate");
		
		String startDate = cond.getStartDate();
		String endDate = cond.getEndDate();
		sqlBuf.append("SELECT DISTINCT");
		sqlBuf.append(" net.networkid,net.networkcomment,net.klass,net.sysqpr,net.groupid,");
		sqlBuf.append(" sch.startsch,sch.executeID,sch.month01,sch.month02,sch.month03,sch.month04,sch.month05,sch.month06,");
		sqlBuf.append(" sch.month07,sch.month08,sch.month09,sch.month10,sch.month11,sch.month12,");
		sqlBuf.append(" eff.startdate As startdate,eff.expiredate AS expiredate");
		sqlBuf.append(" FROM td_effective AS xef");
		sqlBuf.append(" INNER JOIN (SELECT DISTINCT networkid,");
        sqlBuf.append(" MAX(CASE WHEN effectflag = '\b' THEN CASE WHEN effectdate < ?"
                        + " THEN 100 ELSE 0 END ELSE CASE WHEN effectdate <= ?"
                        + " THEN effectivenumber ELSE 0 END END) AS nocheck,");
		sqlBuf.append(" MAX(CASE WHEN effectflag = '\b' THEN CASE WHEN effectdate < ?"
                + " THEN 100 ELSE 1 END ELSE CASE WHEN effectdate <= ?"
                + " THEN effectivenumber ELSE 1 END END) AS efcheck,");
		sqlBuf.append(" MIN(CASE WHEN effectflag = '\b' THEN '99999999' ELSE CASE WHEN effectdate <= ?"
                        + " THEN CASE WHEN effectdate > ?"
                        + " THEN effectdate ELSE ? END ELSE '99999999' END END) AS startdate,");
		sqlBuf.append(" MIN(CASE WHEN effectflag = '\b' THEN effectdate ELSE ?"
                        + " END) AS expiredate");
		sqlBuf.append(" FROM td_effective GROUP BY networkId ) AS eff");
		sqlBuf.append(" ON xef.networkid = eff.networkid AND eff.nocheck <> 100 AND eff.nocheck <> 0");
		sqlBuf.append(" INNER JOIN ( SELECT networkcomment,networkid,effectivenumber,klass,sysqpr,groupid FROM tm_networkn ) AS net");
		// efcheck picks the network definition version in force on the start date, as in
		// sqlToSearch.
		sqlBuf.append(" ON xef.networkid = net.networkid AND eff.efcheck = net.effectivenumber");
		sqlBuf.append(" INNER JOIN ( SELECT networkid,startsch,sequence,executeID,month01,month02,month03,month04,month05,month06,month07,month08,month09,month10,month11,month12 FROM tm_schdule ) AS sch");
		// The group test is appended to the ON clause of this inner join, which filters rows the
		// same way a WHERE clause would.
		sqlBuf.append(" ON xef.networkid = sch.networkid AND sequence = 1");         		
		if(!isAll){
		    if (!hasGroup) {
		        sqlBuf.append(" AND (net.groupid IS NULL OR net.groupid = '')");
            } else if (hasGroup) {
                //指定グループ
                sqlBuf.append(" AND net.groupid = ? ");                
            }
		}
		sqlBuf.append(" ORDER BY ").append(sortType).append(" ").append(sortFlag);
		return sqlBuf.toString();
	}

    /**
     * <p>
	 * 生効考慮取得
     * </p>
     * @param userInfo
     * @param sqlid
     * @param cond
     * @return
     * @throws ServiceException
     */
	@Override
	public MonitorOptionFlagDto referCompatWorkingdayFlg(UserInfo userInfo, String sqlid,
            Condition cond) throws ServiceException {
        // Reads optionflag for one monitor. It rewrites the key column list to agentNo and
        // monitorID and the column list to optionFlag, then runs the base refer with
        // SQL_COMPATWORKINGDAYDEGREE, which the two-argument toSQL answers. Returns the first row,
        // or null when there is none.
        super.setUserInfo(userInfo);
        // 結果取得
        MonitorOptionFlagDto rtnDto = null;
        java.util.ArrayList<String> keyList = cond.getKeyDto().getColumnNameList();
        keyList.clear();
        keyList.add("agentNo");
        keyList.add("monitorID");
        java.util.ArrayList<String> columnNameList = cond.getColumnDto().getColumnNameList();
        columnNameList.clear();
        columnNameList.add("optionFlag");
        SearchResult result = null;
		try {
            // Both SQLException and ServiceException from refer are rewrapped as 10100004, keeping
            // the original as the cause.
            result = super.refer(null,
                    SQL_COMPATWORKINGDAYDEGREE, cond);
        } catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10100004, 2, param, 0, e);
        } catch (ServiceException e) {
			String[] param = {};
			throw new ServiceException(10100004, 2, param, 0, e);
        }
        if (result.getPageList() != null && result.getPageList().size() > 0) {
            rtnDto = (MonitorOptionFlagDto) result.getPageList().get(0);
        }
        return rtnDto;
    }

	@Override
	public SearchResult referNoneAssignedGroup(UserInfo userInfo, Condition cond, int sortType,
			String sortFlag, String agentName, boolean blnFlg, String grpId)
			throws ServiceException {
		// Group-based entry: it passes no search flags and blnKbn false, so blnFlg and grpId
		// choose the SQL.
		return this.referNoneAssigned(userInfo, cond, null,null,sortType,sortFlag,agentName,blnFlg,grpId,false);
	}

	@Override
	public SearchResult referNoneAssigned(UserInfo userInfo, Condition cond, NetworkDefineDto networkDefineDto,
			String[] paras,int sortType,String sortFlag,String agentName)
			throws ServiceException {
		// Search-based entry: blnKbn is true, so grpId is not read and the group variants are
		// skipped.
		return this.referNoneAssigned(userInfo, cond, networkDefineDto,paras,sortType,sortFlag,agentName,false,"null",true);
	}
	   /**
     * <p>
     * ： SQL_NoAssignGrp
     * </p>
     * @return
     */
    private String sqlToNoneAssignedGrp(Condition cond, boolean isAll, boolean hasGroup) {
        // Same unassigned query as sqlToNoneAssigned, minus the resource join, the jobExecUserId
        // column and the search nodes. The only optional part is the group test chosen by isAll
        // and hasGroup, and only the NOASSIGNGRP variant adds a placeholder.
        String sortType = cond.getKeyDto().getTableName();
        String sortFlag = toSortOrder(cond.getKeyDto().getAgentName());
        StringBuffer sqlBuf = new StringBuffer();
        sqlBuf.append(" SELECT                                      ");
        sqlBuf.append("   nw.networkid,                             ");
        sqlBuf.append("   nw.networkcomment,                        ");
        sqlBuf.append("   nw.effectdate,                            ");
        sqlBuf.append("   nw.klass,                                 ");
        sqlBuf.append("   nw.groupid AS groupId,                    ");
        sqlBuf.append("   sd.executeid,                             ");
        sqlBuf.append("   nw.sysqpr,                             ");
        sqlBuf.append("   sd.sequence                               ");
 
        sqlBuf.append(" FROM     tm_networkn nw                     ");
        
        sqlBuf.append("   INNER JOIN                                ");
        sqlBuf.append("     (SELECT                                 ");
        sqlBuf.append("       distinct networkId,                   ");
        sqlBuf.append("       MIN(effectDate) AS effectDate         ");
        sqlBuf.append("     FROM (                                  ");
        sqlBuf.append("     SELECT                                  ");
        sqlBuf.append("       networkid, effectdate, effectflag     ");
        sqlBuf.append("       FROM                                  ");
        sqlBuf.append("         td_effective                        ");
        sqlBuf.append("       WHERE networkid IN(                   ");
        sqlBuf.append("       (SELECT networkid FROM (              ");
        sqlBuf.append("         SELECT                              ");
        sqlBuf.append("           min(effectdate) AS effectdate,    ");
        sqlBuf.append("           networkid, effectflag             ");
        sqlBuf.append("         FROM td_effective ef                ");
        sqlBuf.append("         GROUP BY networkid, effectflag) as T11     ");
        sqlBuf.append(")  ");
        sqlBuf.append("     UNION                                   ");
        sqlBuf.append("         SELECT                              ");
        sqlBuf.append("           networkid                         ");
        sqlBuf.append("         FROM                                ");
        sqlBuf.append("           td_effective ef                   ");
        sqlBuf.append("         )) AS T                             ");
        sqlBuf.append("         GROUP BY                            ");
        sqlBuf.append("           networkId )T10                    ");
        sqlBuf.append("     ON T10.networkid = nw.networkid         ");
        sqlBuf.append("         AND T10.effectDate = nw.effectDate  ");
        sqlBuf.append("   LEFT JOIN     tm_schdule sd               ");
        sqlBuf.append("     ON     nw.networkid = sd.networkid      ");
        sqlBuf.append(" WHERE     sd.sequence IS NULL               ");
        
        if(!isAll){
            if (!hasGroup) {
                sqlBuf.append(" AND (nw.groupid IS NULL OR nw.groupid = '')");
            } else if (hasGroup) {
                //指定グループ
                sqlBuf.append(" AND nw.groupid = ? ");                
            }
        }
        
        // 排序
        sqlBuf.append("        ORDER BY");
        sqlBuf.append("        ");
        // The sort column and direction come from the caller's cond, as referNoneAssigned set
        // them.
        sqlBuf.append(sortType);
        sqlBuf.append("        ");
        sqlBuf.append(sortFlag);

        return sqlBuf.toString();
    }

}
