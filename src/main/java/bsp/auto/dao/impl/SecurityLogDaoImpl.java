/*
 * Sends security log archive and delete requests through JNI and builds the filtered, ordered SQL
 * used to list log entries. `archive` and `delete` differ only in the request sub-type ("1" or
 * "2") set on the DTO. Each then calls `deleteSecurityLog` on a freshly opened and tested MCS
 * connection and maps the JNI return code itself to a `ServiceException`. `referList` fixes the
 * output columns and calls `referUnTrim`. `toSQL` turns the key DTO's date, type, master name,
 * user id and agent name into WHERE conditions.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.SearchUtils;
import bsp.auto.dao.SecurityLogDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.SecurityLogDto;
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

public class SecurityLogDaoImpl extends AbstractDao implements SecurityLogDao {
	/**
	 * These sub-types are written to the DTO before `deleteSecurityLog` and are the only thing
	 * that tells the archive and delete requests apart.
	 */
	private static final String REQUEST_ARCHIVE = "1";
	private static final String REQUEST_DELETE = "2";

	//JNIのreturn code 用定数
	private static final int FOUR = 4;
	private static final int FIVE = 5;
	private static final int SIX = 6;
	private static final int SEVEN = 7;

	@Override
	public void archive(UserInfo userInfo, JniStatus jniStatus, SecurityLogDto securityLogDto)
	        throws ServiceException {
		    super.setUserInfo(userInfo);
	        securityLogDto.setLReqSubType(REQUEST_ARCHIVE);

	        java.sql.Connection conn = null;
	        try {
	            try {
	                conn = (Connection) super.getMcsDataSource().getConnection();
	            } catch (java.sql.SQLException e) {
	                String param[] = new String[0];
	                throw new ServiceException(10100006L, 3L, param, 0 , e);
	            }

	            AplHandler apl = AplMcsHelper.getApl(conn);

	            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
	            // The same JNI call serves `delete`; the sub-type set above decides the request.
	            int code = AutoServerAPI.deleteSecurityLog(jniStatus, securityLogDto, apl);

	            // The connection is closed and nulled before the checks so the finally block skips
	            // it; on an earlier exception finally closes it instead.
	            conn.close();
	            conn = null;
	            // The return code itself is tested, not `jniStatus.getErrorCode()`. 4 or 7 give
	            // 10100002 with 3L, and 5 gives 10100002 with 5L. 6 gives 10100005, and any other
	            // nonzero code gives 10400011 with 1L.
	            if (code == FOUR || code == SEVEN) {
	                String param[] = new String[0];
	                throw new ServiceException(10100002L, 3L, param, 0 , null);
	            }
	            if (code == FIVE) {
	                String param[] = new String[0];
	                throw new ServiceException(10100002L, 5L, param, 0 , null);
	            }
	            if (code == SIX) {
	                String param[] = new String[0];
	                throw new ServiceException(10100005L, 3L, param, 0 , null);
	            }
	            if (code != 0) {
	                String param[] = new String[0];
	                throw new ServiceException(10400011L, 1L, param, 0 , null);
	            }

	        } catch (java.sql.SQLException e) {
	            // An `SQLException` after the connection opens, such as from close, gets the same
	            // id as an unrecognised return code.
	            String param[] = new String[0];
	            throw new ServiceException(10400011L, 1L, param, 0 , e);
	        } finally {
	            try {
	                if (conn != null) {
	                    conn.close();
	                    conn = null;
	                }
	            } catch (Exception e) {
	                // A failure while closing in finally is only logged, so it cannot replace the
	                // outcome already produced.
	                LogWriter.exception(e);
	            }
	        }
	}

	@Override
	public int delete(UserInfo userInfo, JniStatus jniStatus, SecurityLogDto securityLogDto)
	        throws ServiceException {
		super.setUserInfo(userInfo);
	    // Sub-type "2" turns the shared `deleteSecurityLog` call into a delete request.
	    securityLogDto.setLReqSubType(REQUEST_DELETE);

	    java.sql.Connection conn = null;
		try {
		    try {
		        conn = (Connection) super.getMcsDataSource().getConnection();
	        } catch (SQLException e) {
	            String param[] = new String[0];
	            throw new ServiceException(10100006L, 3L, param, 0 , e);
	        }

	        AplHandler apl = AplMcsHelper.getApl(conn);

	        AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
	        int code = AutoServerAPI.deleteSecurityLog(jniStatus, securityLogDto, apl);

	        // Closed and nulled before the return code checks, so finally does not close it a
	        // second time.
	        conn.close();
	        conn = null;

	        if (code == FOUR || code == SEVEN) {
	        	String param[] = new String[0];
	            throw new ServiceException(10100002L, 3L, param, 0 , null);
	        }
	        if (code == FIVE) {
	        	String param[] = new String[0];
	            throw new ServiceException(10100002L, 5L, param, 0 , null);
	        }
	        if (code == SIX) {
	        	String param[] = new String[0];
	            throw new ServiceException(10100005L, 3L, param, 0 , null);
	        }
	        if (code != 0) {
	        	String param[] = new String[0];
	            throw new ServiceException(10400011L, 1L, param, 0 , null);
	        }
	    } catch (SQLException e) {
	    	String param[] = new String[0];
	        throw new ServiceException(10400011L, 1L, param, 0 , e);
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
		// Success always returns 0; every failure throws.
		return 0;
	}

	@Override
	public SearchResult referList(UserInfo userInfo, Condition condition) throws ServiceException {
		super.setUserInfo(userInfo);
		SearchResult result = null;

		// Key columns are cleared; filtering comes from the key DTO's fields read in `toSQL`.
		condition.getKeyDto().getColumnNameList().clear();

        // The output columns are replaced by exactly these eleven, in this order.
        ArrayList<String> list = condition.getColumnDto().getColumnNameList();
        list.clear();

        list.add("date");
        list.add("time");
        list.add("agentName");
        list.add("userId");
        list.add("keyItem1");
        list.add("keyItem2");
        list.add("keyItem3");
        list.add("type");
        list.add("masterName");
        list.add("itemName");
        list.add("detail");

        try {
        	result = super.referUnTrim(null, null, condition);
        	return result;
		} catch (java.sql.SQLException e) {
			String[] param = new String[0];
			// A query failure is wrapped with 10100004, an id different from the archive and
			// delete failures.
			throw new ServiceException(10100004L, 2L, param, 0 ,  e);
		}
	}

	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlId, AbstractDto value, AbstractDto key) throws SQLException {
		return null;
	}

	@Override
	protected String toSQL(String sqlid, Condition cond) {
		    // The key DTO must be a `SecurityLogDto`, otherwise this cast throws
		    // `ClassCastException`.
		    SecurityLogDto dto = (SecurityLogDto) cond.getKeyDto();

		    String logDateFrom = dto.getSFromTime();
		    String logDateTo = dto.getSToTime();
		    String logType = dto.getType();
		    String logMasterName = dto.getMasterName();
		    String logUserID = dto.getUserId();
	        String logAgentName = dto.getAgentName();
            StringBuffer selectedSql = new StringBuffer();
            selectedSql.append(super.createReferSQL(null, cond));
            selectedSql.append(" WHERE ");
            // "1 = 1" lets each optional filter begin with AND whether or not an earlier one was
            // added.
            selectedSql.append(" 1 = 1 ");

            // values are embedded as SQL literals, so single quotes are doubled
            if(logDateFrom != null && !logDateFrom.isEmpty()) {
                selectedSql.append(" AND ");
                // Both date bounds are inclusive; a null or empty bound adds no condition.
                selectedSql.append("  date >= '" + logDateFrom.replace("'", "''") + "'");
            }
            if(logDateTo != null && !logDateTo.isEmpty()) {
                selectedSql.append(" AND ");
                selectedSql.append(" date <= '" + logDateTo.replace("'", "''") + "'");
            }
            if(logType != null && !logType.isEmpty()) {
                selectedSql.append(" AND ");
                // For example, type O'X is written as type = 'O''X'.
                selectedSql.append(" type = '" + logType.replace("'", "''") + "'");
            }

            // Name-like filters go in as search nodes rather than literals and are skipped when
            // null, empty or rejected by `isNotSingleAster`.
            SearchConditionList nodeList =
                    new SearchConditionList(0, 1);

            if (logMasterName != null && !logMasterName.isEmpty() && SearchUtils.isNotSingleAster(logMasterName)) {
                nodeList.add(new VariableSearchNode(new String[]{"mastername", "masterName", logMasterName}, true));
            }
            if (logUserID != null && !logUserID.isEmpty() && SearchUtils.isNotSingleAster(logUserID)) {
            	nodeList.add(new VariableSearchNode(new String[]{"userid", "userId", logUserID}, true));
            }
            if (logAgentName != null && !logAgentName.isEmpty() && SearchUtils.isNotSingleAster(logAgentName)) {
            	nodeList.add(new VariableSearchNode(new String[]{"agentName", "agentName", logAgentName}, true));
            }

            // The extra clause is appended only when at least one node exists, so with no name
            // filters nothing is added here.
            if (nodeList.size() > 0) {
            	selectedSql.append(SearchUtils.createWhere(null,nodeList));
            }
            // The newest entries come first, with keyItem1 breaking ties on the same date and
            // time.
            selectedSql.append(" ORDER BY date DESC,time DESC,keyItem1 DESC");

            return selectedSql.toString();
	}

	protected String toSQL(String sqlid, String mode, AbstractDto value, AbstractDto key) {
		// This four-argument overload returns an empty string, where the three-argument `toSQL`
		// returns null.
		return "";
	}

	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
		return null;
	}

}
