package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.PluginDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.PluginDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

/**
 * Plugin DAO.
 */
public class PluginDaoImpl extends AbstractDao implements PluginDao {

	/**
	 * Not used by this DAO.
	 * 
	 * @param sqlId SQL ID
	 * @param value value DTO
	 * @param key key DTO
	 * @throws SQLException SQL error
	 * @return always null
	 */
	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlId, AbstractDto value, AbstractDto key) throws SQLException{
		return null;
	}

	/**
	 * Builds the refer SQL for the given condition, adjusted to the replicate master of the agent.
	 * 
	 * @param sqlId SQL ID
	 * @param cond search condition
	 * @throws ServiceException on failure
	 * @return String SQL
	 */
	@Override
	protected String toSQL(String sqlId, Condition cond) throws ServiceException  {
		String agentName = cond.getKeyDto().getAgentName();
		// The SQL ID is ignored; every refer of this DAO is built from the condition alone.
		String strSQL = super.createReferSQL(null, cond);
		strSQL = editReplicateMasterName(strSQL, agentName);
		return strSQL;

	}

	/**
	 * Not used by this DAO.
	 * 
	 * @param sqlId SQL ID
	 * @param value value DTO
	 * @param key key DTO
	 * @return always null
	 */
	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
		return null;
	}

	/**
	 * Refers a single plugin by its plugin ID.
	 * @param userInfo user info
	 * @param condition search condition
	 * @return PluginDto the first match, or null
	 */
	@Override
	public PluginDto referPlugin(UserInfo userInfo, Condition condition)
			throws ServiceException {
		
		super.setUserInfo(userInfo);
		// search by plugin ID only
		ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
		// The key column list of the condition is cleared in place, so the caller's condition is
		// changed and keeps only pluginId as its key after this call.
		keyList.clear();
		keyList.add("pluginId");
		
		PluginDto dto = null;
		try {
			SearchResult result = super.refer(null, null, condition);
			// An empty or null page list leaves dto null, so callers must handle a missing plugin.
			if ((result.getPageList() != null) && (result.getPageList().size() > 0)) {
				dto = (PluginDto)result.getPageList().get(0);
			}
			return dto;
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10400013L, 2L, param, 0L, e);
		}
	}
	
	/**
	 * Refers all plugins, sorted by plugin ID.
	 * @param userInfo user info
	 * @param condition search condition
	 * @return search result
	 */
	@Override
	public SearchResult referPluginList(UserInfo userInfo, Condition condition)
			throws ServiceException {
		super.setUserInfo(userInfo);

		// no key columns: search all
		ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
		// With the key list emptied the refer has no key filter and returns every plugin visible
		// through the condition.
		keyList.clear();
		
		SearchResult result = null;
		// The sort key is added to the caller's condition, so calling this twice with the same
		// condition adds it twice.
		condition.addSortKey("pluginId", 0);
		try {
			result = super.refer(null, null, condition);
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10400013L, 2L, param, 0L, e);
		}
		
		return  result;
	}
	
	/**
	 * Counts the entries of the plugin in tm_pluginnj.
	 */
	@Override
	public int referPluginNJ(UserInfo userInfo, PluginDto pluginDto) throws ServiceException{
		super.setUserInfo(userInfo);

		String sql = "select pluginid "
				+ "from tm_pluginnj "
				+ "where pluginid = :pluginId"; 

		// The SQL is rewritten for the agent's replicate master before it runs, so the count reads
		// the same schema as the refer queries of this DAO.
		sql = editReplicateMasterName(sql, pluginDto.getAgentName());
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("pluginId", pluginDto.getPluginId());
		int result = 0;
		try {
			// Only the number of matching rows is used, so a plugin with no entries gives 0 rather
			// than an exception.
			result = template.queryForList(sql, param).size();
		}catch(DataAccessException ex){
			throw new ServiceException(ex);
		}
		return result;
	}

	/**
	 * Deletes a plugin through the AutoServer API.
	 * @param userInfo user info
	 * @param pluginDto plugin
	 * @param pJniStatus JniStatus
	 * @return always 0
	 */
	@Override
	public int deletePlugin(UserInfo userInfo, PluginDto pluginDto, JniStatus pJniStatus)
			throws ServiceException {

		Connection conn = null;
		try {
			super.setUserInfo(userInfo);
			try {
				conn = this.getMcsDataSource().getConnection();
			} catch (SQLException e) {
				String[] param = {};
				throw new ServiceException(10100006L, 3L, param, 0L, e);
			}

			AplHandler autoServerHandle = AplMcsHelper.getApl(conn);

			
			// The connection test runs before the API call, so a dead server fails here and not
			// inside updatePlugin.
			AutoServerAPIUtils.testconnect(autoServerHandle,pJniStatus,conn);
			
			// Delete, register and update all send the DTO through updatePlugin; the DTO's own
			// content tells the API what to do.
			int JNIResult = AutoServerAPI.updatePlugin(pJniStatus, pluginDto, autoServerHandle);
			// The connection is closed and nulled right after the API call so the finally block
			// does not close it a second time.
			conn.close();
			conn = null;

			// map the JNI error code to a service exception
			if (JNIResult != 0) {
				if (pJniStatus.getErrorCode() == 5) {
					String[] param = {};
					throw new ServiceException(10100002L,
							5L, param, 0L, null);
				}
				if ((pJniStatus.getErrorCode() == 4) || (pJniStatus.getErrorCode() == 7)) {
					String[] param = {};
					throw new ServiceException(10100002L,
							3L, param, 0L, null);
				}
				if (pJniStatus.getErrorCode() == 6) {
					String[] param = {};
					throw new ServiceException(10100005L,
							3L, param, 0L, null);
				}
				String[] param = {};
				throw new ServiceException(AutoServerAPIUtils.convertAMCSReturnCode(	
						    pJniStatus.getErrorDetail(), 10400011L), 5L, param, 0L, null);
			}

		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10100002L,
					2L, param, 0L, e);
		} finally {
			try {
				if (conn != null) {
					conn.close();
					conn = null;
				}
				
			} catch (Exception e) {
				// A failure while closing is only logged, so it never hides the exception already
				// being thrown.
				LogWriter.exception(e);
			}
		}

		return 0;		
	}
	
	/**
	 * Registers a plugin through the AutoServer API.
	 * @param userInfo user info
	 * @param pluginDto plugin
	 * @param pJniStatus JniStatus
	 * @return always null
	 */
	@Override
	public PluginDto registPlugin(UserInfo userInfo, PluginDto pluginDto, JniStatus pJniStatus)
			throws ServiceException {
		super.setUserInfo(userInfo);
		// Both last-updater fields are set to the current user, because the DTO carries two names
		// for the same value.
		pluginDto.setLastUpdUid(this.getUserInfo().getUserDetail().getUserId());
		pluginDto.setLastUpdateUID(this.getUserInfo().getUserDetail().getUserId());
		Connection conn = null;
		try {
			try {
				conn = this.getMcsDataSource().getConnection();
			} catch (SQLException e) {
				String[] param = {};
				throw new ServiceException(10100006L, 3L, param, 0L, e);
			}

			AplHandler autoServerHandle = AplMcsHelper.getApl(conn);

			
			AutoServerAPIUtils.testconnect(autoServerHandle,pJniStatus,conn);
			
			int JNIResult = AutoServerAPI.updatePlugin(pJniStatus, pluginDto, autoServerHandle);
			conn.close();
			conn = null;

			// map the JNI error code to a service exception
			if (JNIResult != 0) {
				if (pJniStatus.getErrorCode() == 5) {
					String[] param = {};
					throw new ServiceException(10100002L, 5L,
							param, 0L, null);
				}
				if ((pJniStatus.getErrorCode() == 4) || (pJniStatus.getErrorCode() == 7)) {
					String[] param = {};
					throw new ServiceException(10100002L,
							3L, param, 0L, null);
				}
				if (pJniStatus.getErrorCode() == 6) {
					String[] param = {};
					throw new ServiceException(10100005L,
							3L, param, 0L, null);
				}
				String[] param = {};
				// Same mapping as delete, but unknown codes fall back to 10400009 for register.
				throw new ServiceException(AutoServerAPIUtils.convertAMCSReturnCode(	
						    pJniStatus.getErrorDetail(), 10400009L), 5L, param, 0L, null);
			}

		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10100002L,
					2L, param, 0L, e);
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
		// Register and update return null even on success; callers must keep their own DTO.
		return null;
	}
	
	/**
	 * Updates a plugin through the AutoServer API.
	 * @param userInfo user info
	 * @param pluginDto plugin
	 * @param pJniStatus JniStatus
	 * @return always null
	 */
	@Override
	public PluginDto updatePlugin(UserInfo userInfo, PluginDto pluginDto, JniStatus pJniStatus)
			throws ServiceException {
		super.setUserInfo(userInfo);
		pluginDto.setLastUpdUid(this.getUserInfo().getUserDetail().getUserId());
		pluginDto.setLastUpdateUID(this.getUserInfo().getUserDetail().getUserId());

		// The last update date and time are copied into the second pair of fields so both names
		// carry the same values when sent to the API.
		pluginDto.setLastUpdDate(pluginDto.getLastUpdateDate());
	    pluginDto.setLastUpdTime(pluginDto.getLastUpdateTime());

		Connection conn = null;
		try {
			try {
				conn = this.getMcsDataSource().getConnection();
			} catch (SQLException e) {
				String[] param = {};
				throw new ServiceException(10100006L, 3L, param, 0L, e);
			}

			AplHandler autoServerHandle = AplMcsHelper.getApl(conn);

			
			AutoServerAPIUtils.testconnect(autoServerHandle,pJniStatus,conn);
			
			int JNIResult = AutoServerAPI.updatePlugin(pJniStatus, pluginDto, autoServerHandle);
			conn.close();
			conn = null;

			// map the JNI error code to a service exception
			if (JNIResult != 0) {
				if (pJniStatus.getErrorCode() == 5) {
					String[] param = {};
					throw new ServiceException(10100002L,
							5L, param, 0L, null);
				}
				if ((pJniStatus.getErrorCode() == 4) || (pJniStatus.getErrorCode() == 7)) {
					String[] param = {};
					throw new ServiceException(10100002L,
							3L, param, 0L, null);
				}
				if (pJniStatus.getErrorCode() == 6) {
					String[] param = {};
					throw new ServiceException(10100005L,
							3L, param, 0L, null);
				}
				String[] param = {};
				// Same mapping as delete, but unknown codes fall back to 10400010 for update.
				throw new ServiceException(AutoServerAPIUtils.convertAMCSReturnCode(	
						    pJniStatus.getErrorDetail(), 10400010L), 5L, param, 0L, null);
			}

		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10100002L,
					2L, param, 0L, e);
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
		return null;
	}
}
