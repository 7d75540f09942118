/*
 * Reads resource records through SQL and registers, updates or deletes them through JNI
 * `AutoServerAPI` calls. Reads go through the base class's `refer`, with SQL from `toSQL`
 * rewritten by `editReplicateMasterName` for the agent name. `referResourceNJ` counts matching
 * rows in `tm_resmanagej` and `tm_resmanagen` with the shared `template`. Each write method opens
 * an MCS connection and sets a process mode flag (0 register, 1 update, 2 delete). It then tests
 * the connection, calls `updateResource`, closes the connection and maps a nonzero return through
 * the `JniStatus` error code to a `ServiceException`. Each public method calls `setUserInfo`
 * first, so the base class's user info is set per call.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.ResourceDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.ResourceDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

/****************************************************************************
/*
/* RESOURCE - Resource Table Access class
/*   member table : TM_RESMANAGEJ
/*                  TM_RESMANAGEN
/*                                                                  -
*****************************************************************************/
public class ResourceDaoImpl extends AbstractDao implements ResourceDao {

	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlId, AbstractDto value, AbstractDto key)
			throws SQLException {
		return null;
	}

	@Override
	protected String toSQL(String sqlId, Condition cond) throws ServiceException {
		// The agent name from the condition's key DTO decides how `editReplicateMasterName`
		// rewrites the base reference SQL; `createReferSQL` is given a null sql id.
		String agentName = cond.getKeyDto().getAgentName();
		String SQL = super.createReferSQL(null, cond);
		SQL = editReplicateMasterName(SQL, agentName);
		return SQL;
	}

	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
		return null;
	}

	@Override
	public ResourceDto referResource(UserInfo userInfo, Condition condition) throws ServiceException {
		super.setUserInfo(userInfo);
		// The caller's key column list is emptied and reset to only "resourceId", so the lookup
		// keys on the resource id alone; this changes the passed condition.
		ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
		keyList.clear();
		keyList.add("resourceId");

		ResourceDto dto = null;
		try {
	        SearchResult result = super.refer(null, null, condition);
	        // A null or empty page list leaves `dto` null, so a missing resource returns null
	        // rather than throwing; with several rows only the first is returned.
	        if (result.getPageList() != null && result.getPageList().size() > 0) {
	            dto = (ResourceDto) (result.getPageList().get(0));
	        }
            return dto;
 		} catch (java.sql.SQLException e) {
 			String param[] = {};
 			throw new ServiceException(10400013L, 2L, param, 0 ,  e);
		}
	}

	@Override
	public SearchResult referResourceList(UserInfo userInfo, Condition condition) throws ServiceException {
		super.setUserInfo(userInfo);
		// The key column list is emptied with nothing added (unlike `referResource`), and results
		// are sorted by resourceId with sort option 0.
		ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
		keyList.clear();

		SearchResult result = null;
		condition.addSortKey("resourceId", 0);

		try {
			result = super.refer(null, null, condition);
			return result;
		} catch (java.sql.SQLException e) {
			String param[] = {};
			throw new ServiceException(10400013L, 2L, param, 0 ,  e);
		}
	}

	@Override
	public int referResourceNJ(UserInfo userInfo, ResourceDto resourceDto) throws ServiceException{

		super.setUserInfo(userInfo);

		// Both queries bind resourceId as a named parameter and are rewritten by
		// `editReplicateMasterName` for the DTO's agent name before they run.
		String resmanagejSql = "select resourceid from tm_resmanagej where resourceid = :resourceId";
		String resmanagenSql = "select resourceid from tm_resmanagen where resourceid = :resourceId";

		resmanagejSql = editReplicateMasterName(resmanagejSql, resourceDto.getAgentName());
		resmanagenSql = editReplicateMasterName(resmanagenSql, resourceDto.getAgentName());

		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("resourceId", resourceDto.getResourceId());

		int result = 0;
		int resmanagejResult = 0;
		int resmanagenResult = 0;
		try {
			// Only the row counts are used, not the selected values.
			resmanagejResult = template.queryForList(resmanagejSql, param).size();
			resmanagenResult = template.queryForList(resmanagenSql, param).size();

			// 両方ともなければ、TM_RESMANAGEJ を問い合わせしているので、0とする。
			if ( resmanagejResult == 0 && resmanagenResult ==0 ) {
				result = resmanagejResult;
			}
			// TM_RESMANAGEJ のみある
			if ( resmanagejResult != 0 && resmanagenResult ==0 ) {
				result = resmanagejResult;
			}
			// TM_RESMANAGEN のみある
			if ( resmanagejResult == 0 && resmanagenResult !=0 ) {
				result = resmanagenResult;
			}
			// 両テーブルとも存在する場合
			if ( resmanagejResult != 0 && resmanagenResult !=0 ) {
				// Whenever `tm_resmanagen` has rows its count wins; otherwise the `tm_resmanagej`
				// count is used, e.g. J=1,N=0 gives 1, J=1,N=2 gives 2, J=0,N=0 gives 0.
				result = resmanagenResult;
			}
			return result;
		} catch (DataAccessException e) {
			throw new ServiceException(e);
		}
	}

	@Override
	public int deleteResource(UserInfo userInfo, ResourceDto resourceDto, JniStatus jniStatus)
	        throws ServiceException {
		super.setUserInfo(userInfo);
		// The id comes from the DTO's own `getLastUpdateUid`, while `registResource` and
		// `updateResource` take it from the logged-in user.
		resourceDto.setLastUpdUid(resourceDto.getLastUpdateUid());

		Connection conn = null;

	    try {
	        try {
	            // A failure to get a connection becomes its own `ServiceException` here, before
	            // any JNI call is made.
	            conn = (Connection) getMcsDataSource().getConnection();
	        } catch (SQLException e) {
	            String param[] = {};
	            throw new ServiceException(10100006L, 3L, param, 0 , e);
	        }

	        AplHandler apl = AplMcsHelper.getApl(conn);
	        // Mode 2 is what makes `updateResource` act as a delete; the register and update paths
	        // differ only in using 0 and 1.
	        resourceDto.setProcessModeFlag(2);
	        AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
	        int code = AutoServerAPI.updateResource(jniStatus, resourceDto, apl);

	        // The connection is closed and nulled right after the JNI call so the finally block
	        // does not close it again; on an earlier exception the finally block closes it
	        // instead.
	        conn.close();
	        conn = null;

	        // A nonzero return is classified by `jniStatus.getErrorCode()`. Error 5 gives 10100002
	        // with 5L and 4 or 7 give 10100002 with 3L. Error 6 gives 10100005. Any other code
	        // gives the id `convertAMCSReturnCode` derives from the error detail and 10400011.
	        if (code != 0) {
	            if (jniStatus.getErrorCode() == 5) {
	                String param[] = {};
	                throw new ServiceException(10100002L, 5L, param, 0 , null);
	            } else if (jniStatus.getErrorCode() != 4 && jniStatus.getErrorCode() != 7) {
	                if (jniStatus.getErrorCode() == 6) {
	                    String param[] = {};
	                    throw new ServiceException(10100005L, 3L, param, 0 , null);
	                }
	                String param[] = {};
	                long id400011 = 10400011L;
	                throw new ServiceException(
	                		AutoServerAPIUtils.convertAMCSReturnCode(jniStatus.getErrorDetail(), id400011), 5L, param, 0 , null);
	            } else {
	                String param[] = {};
	                throw new ServiceException(10100002L, 3L, param, 0 , null);
	            }
	        }
	        // Success always returns 0; every failure throws.
	        return 0;


	    } catch (java.sql.SQLException e) {
	        // An `SQLException` raised after the connection is open, such as from close, is
	        // reported with this method's id 10400011.
	        String param[] = {};
	        throw new ServiceException(10400011L, 2L, param, 0 , e);
	    } finally {
	        try {
	            if (conn != null) {
	                conn.close();
	                conn = null;
	            }
	        } catch (Exception e) {
	            // A failure while closing in finally is only logged, so it cannot replace the
	            // result or exception already produced.
	            LogWriter.exception(e);
	        }
	    }
	}

	@Override
	public ResourceDto registResource(UserInfo userInfo, ResourceDto resourceDto, JniStatus jniStatus) throws ServiceException {
		super.setUserInfo(userInfo);
		// The user id is read after `setUserInfo`, so `getUserInfo` returns the user of this call.
		resourceDto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());

		Connection conn = null;

	    try {
	        try {
	            conn = (Connection) getMcsDataSource().getConnection();
	        } catch (SQLException e) {
	            String param[] = {};
	            throw new ServiceException(10100006L, 3L, param, 0 , e);
	        }

	        AplHandler apl = AplMcsHelper.getApl(conn);
	        // Mode 0 makes the shared `updateResource` call register a new resource.
	        resourceDto.setProcessModeFlag(0);
	        AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
	        int code = AutoServerAPI.updateResource(jniStatus, resourceDto, apl);

	        conn.close();
	        conn = null;

	        if (code != 0) {
	            if (jniStatus.getErrorCode() == 5) {
	                String param[] = {};
	                throw new ServiceException(10100002L, 5L, param, 0 , null);
	            } else if (jniStatus.getErrorCode() != 4 && jniStatus.getErrorCode() != 7) {
	                if (jniStatus.getErrorCode() == 6) {
	                    String param[] = {};
	                    throw new ServiceException(10100005L, 3L, param, 0 , null);
	                }
	                String param[] = {};
	                long id400009 = 10400009L;
	                throw new ServiceException(
	                		AutoServerAPIUtils.convertAMCSReturnCode(jniStatus.getErrorDetail(), id400009), 5L, param, 0 , null);
	            } else {
	                String param[] = {};
	                throw new ServiceException(10100002L, 3L, param, 0 , null);
	            }
	        }
	    } catch (java.sql.SQLException e) {
	        String param[] = {};
	        throw new ServiceException(10400009L, 2L, param, 0 , e);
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

		// Returns null even on success; callers get no DTO back.
		return null;
	}

	@Override
	public ResourceDto updateResource(UserInfo userInfo, ResourceDto resourceDto, JniStatus jniStatus)
	        throws ServiceException {
		super.setUserInfo(userInfo);
		resourceDto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
		// Besides the user id, the DTO's `lastUpdateDate` and `lastUpdateTime` are copied into the
		// `lastUpd` fields sent to the JNI call.
		resourceDto.setLastUpdDate(resourceDto.getLastUpdateDate());
		resourceDto.setLastUpdTime(resourceDto.getLastUpdateTime());

		Connection conn = null;

	    try {
	        try {
	            conn = (Connection) getMcsDataSource().getConnection();
	        } catch (SQLException e) {
	            String param[] = {};
	            throw new ServiceException(10100006L, 3L, param, 0 , e);
	        }

	        AplHandler apl = AplMcsHelper.getApl(conn);
	        // Mode 1 makes the shared `updateResource` call update an existing resource.
	        resourceDto.setProcessModeFlag(1);
	        AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
	        int code = AutoServerAPI.updateResource(jniStatus, resourceDto, apl);

	        conn.close();
	        conn = null;

	        if (code != 0) {
	            if (jniStatus.getErrorCode() == 5) {
	                String param[] = {};
	                throw new ServiceException(10100002L, 5L, param, 0 , null);
	            } else if (jniStatus.getErrorCode() != 4 && jniStatus.getErrorCode() != 7) {
	                if (jniStatus.getErrorCode() == 6) {
	                    String param[] = {};
	                    throw new ServiceException(10100005L, 3L, param, 0 , null);
	                }
	                String param[] = {};
	                long id400010 = 10400010L;
	                throw new ServiceException(
	                		AutoServerAPIUtils.convertAMCSReturnCode(jniStatus.getErrorDetail(), id400010), 5L, param, 0 , null);
	            } else {
	                String param[] = {};
	                throw new ServiceException(10100002L, 3L, param, 0 , null);
	            }
	        }
	    } catch (java.sql.SQLException e) {
	        String param[] = {};
	        // Any `SQLException` after the connection opens, including from close, is reported
	        // with the update id 10400010.
	        throw new ServiceException(10400010L, 2L, param, 0 , e);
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
		// Returns null even on success; callers get no DTO back.
		return null;
	}

}
