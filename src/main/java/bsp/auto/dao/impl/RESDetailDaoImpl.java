package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.RESDetailDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.RESDetailDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Resource detail DAO.
 * 
 */
public class RESDetailDaoImpl extends AbstractDao implements RESDetailDao {

	//SQL IDs
	private static final String SQL_REFER = "SQL_REFER";
	private static final String SQL_REFER_SELECT_GRP = "SQL_REFER_SELECT_GRP";
	private static final String SQL_REFER_UN_SELECT_GRP = "SQL_REFER_UN_SELECT_GRP";
	private static final String SQL_DELETE = "SQL_DELETE";
	private static final String SQL_UPDATE = "SQL_UPDATE";
	private static final String SQL_INSERT = "SQL_INSERT";

	/**
	 * Deletes a resource definition.
	 * 
	 * @param userInfo user info
	 * @param resDetailDto resource detail
	 * @throws ServiceException on failure
	 * 
	 */
	@Override
	public int deleteResourceDefine(UserInfo userInfo,
			RESDetailDto resDetailDto) throws ServiceException {
		try {
			super.setUserInfo(userInfo);
			int result = super.delete(SQL_DELETE, resDetailDto);
			return result;
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10400011L, 2L, param, 0L, e);
		}
	}

	/**
	 * Creates the update parameters for the update SQL.
	 * 
	 * @param sqlid SQL ID
	 * @param value value DTO
	 * @param key key DTO
	 * @throws SQLException SQL error
	 * @return HashMap<String, Object> update parameters, or null for other SQL IDs
	 */
	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlid,
			AbstractDto value, AbstractDto key) throws SQLException {
		HashMap<String, Object> out = null;
		// Only SQL_UPDATE gets parameters; insert and delete return null here.
		if (SQL_UPDATE.equals(sqlid)) {
			out = super.createUpdParam(value, key);
		}
		return out;
	}

	/**
	 * Refers a single resource detail by key.
	 * 
	 * @param userInfo user info
	 * @param condition search condition
	 * @throws ServiceException on failure
	 * @return the first match, or null
	 */
	@Override
	public RESDetailDto referResNameByKey(UserInfo userInfo, Condition condition) throws ServiceException {
		RESDetailDto detailDto = null;
		try {
			super.setUserInfo(userInfo);
			SearchResult result = super.refer(null, SQL_REFER, condition);
			// A null or empty page list gives null, so callers must handle a missing detail.
			if ((result.getPageList() != null)
					&& (result.getPageList().size() > 0)) {
				detailDto = (RESDetailDto) result.getPageList().get(0);
			}
			return detailDto;
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10400013L, 2L, param, 0L, e);
		}
	}

	/**
	 * Refers resource details by user index.
	 * 
	 * @param userInfo user info
	 * @param condition search condition
	 * @return search result
	 * @throws ServiceException on failure
	 * 
	 */
	@Override
	public SearchResult referResName(UserInfo userInfo, Condition condition)
			throws ServiceException {
		// search by user index only
		ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
		// The key column list of the caller's condition is cleared in place and only userIndex is
		// kept, so the refer filters by user alone.
		keyList.clear();
		keyList.add("userIndex");

		try {
			super.setUserInfo(userInfo);
			return super.refer(null, SQL_REFER, condition);
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10400013L, 2L, param, 0L, e);
		}
	}

	/**
	 * Refers the resource groups assigned to the user.
	 * 
	 * @param userInfo user info
	 * @param condition search condition
	 * @return search result
	 * @throws ServiceException on failure
	 * 
	 */
	@Override
	public SearchResult referSelectResGrpID(UserInfo userInfo,
			Condition condition) throws ServiceException {
		// search by user index only
		ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
		// Only userIndex is kept as a key, matching the single named parameter in
		// SQL_REFER_SELECT_GRP.
		keyList.clear();
		keyList.add("userIndex");
		try {
			super.setUserInfo(userInfo);
			return super.refer(null, SQL_REFER_SELECT_GRP, condition);
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10400013L, 2L, param, 0L, e);
		}
	}

	/**
	 * Refers the resource groups not assigned to the user.
	 * 
	 * @param userInfo user info
	 * @param condition search condition
	 * @return search result
	 * @throws ServiceException on failure
	 */
	@Override
	public SearchResult referUnSelectResGrpID(UserInfo userInfo,
			Condition condition) throws ServiceException {
		// search by user index only
		ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
		// Only userIndex is kept as a key, matching the single named parameter in the NOT IN
		// subquery of SQL_REFER_UN_SELECT_GRP.
		keyList.clear();
		keyList.add("userIndex");
		try {
			super.setUserInfo(userInfo);
			return super.refer(null, SQL_REFER_UN_SELECT_GRP, condition);
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10400013L, 2L, param, 0L, e);
		}
	}

	/**
	 * Updates a resource definition.
	 * 
	 * @param userInfo user info
	 * @param key key DTO
	 * @param value value DTO
	 * @throws ServiceException on failure
	 * @return updated resource detail
	 */
	@Override
	public RESDetailDto updateResDefine(UserInfo userInfo, RESDetailDto key, RESDetailDto value)throws ServiceException {
		try {
			super.setUserInfo(userInfo);
			// The value DTO carries the new columns and the key DTO the row to change;
			// super.update takes them in that order, value first.
			RESDetailDto out = (RESDetailDto) super.update(SQL_UPDATE, value,key);
			return out;
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10400010L, 2L, param, 0L, e);
		}
	}

	/**
	 * Inserts a resource definition.
	 * 
	 * @param userInfo user info
	 * @param resDetailDto resource detail
	 * @throws ServiceException on failure
	 * @return registered resource detail
	 */
	@Override
	public RESDetailDto insertResourceDefine(UserInfo userInfo,
			RESDetailDto resDetailDto) throws ServiceException {
		try {
			super.setUserInfo(userInfo);
			RESDetailDto out = (RESDetailDto) super.regist(SQL_INSERT, resDetailDto);
			return out;
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10400009L, 2L, param, 0L, e);
		}
	}

	/**
	 * Builds the refer SQL for the given SQL ID.
	 * 
	 * @param sqlId SQL ID
	 * @param cond search condition
	 * @return String SQL
	 */
	@Override
	protected String toSQL(String sqlId, Condition cond) {
		// An unknown SQL ID yields an empty string, not null.
		String out = "";
		// refer
		if (SQL_REFER.equals(sqlId)) {
			out = super.createReferSQL(null, cond);
		}
		// refer
		if (SQL_REFER_SELECT_GRP.equals(sqlId)) {
			StringBuilder sqlBuf = new StringBuilder();
			// DISTINCT removes repeated rows when a user has the same group assigned more than
			// once.
			sqlBuf.append(" SELECT DISTINCT ");
			sqlBuf.append("     A.userindex, ");
			sqlBuf.append("     A.resgroupid, ");
			sqlBuf.append("     B.dispname ");
			sqlBuf.append(" FROM ");
			sqlBuf.append("     td_userresgroup A INNER JOIN ");
			sqlBuf.append("     tm_resgroup B ON A.resgroupid = B.resgroupid ");
			sqlBuf.append(" WHERE ");
			sqlBuf.append("     A.userindex = :userIndex");
			sqlBuf.append(" order by B.dispname ");
			out = sqlBuf.toString();
		}
		// refer
		if (SQL_REFER_UN_SELECT_GRP.equals(sqlId)) {
			StringBuilder sqlBuf = new StringBuilder();
			sqlBuf.append(" SELECT ");
			sqlBuf.append("     DISTINCT ");
			sqlBuf.append("     A.resgroupid, ");
			sqlBuf.append("     A.dispname ");
			sqlBuf.append(" FROM ");
			sqlBuf.append("     tm_resgroup A ");
			sqlBuf.append(" WHERE ");
			// NOT IN gives the groups the user does not have, so with the query above the two
			// lists split all groups; ordering both by dispname keeps them aligned for display.
			sqlBuf.append("     A.resgroupid NOT IN ");
			sqlBuf.append("     ( SELECT ");
			sqlBuf.append("         resgroupid ");
			sqlBuf.append("       FROM ");
			sqlBuf.append("         td_userresgroup ");
			sqlBuf.append("       WHERE userindex = :userIndex");
			sqlBuf.append("     ) ");
			sqlBuf.append(" order by A.dispname ");
			out = sqlBuf.toString();
		}
		return out;
	}

	/**
	 * Builds the insert, update or delete SQL for the given SQL ID.
	 * 
	 * @param sqlId SQL ID
	 * @param value value DTO
	 * @param key key DTO
	 * @return String SQL
	 */
	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
		// An unknown SQL ID yields an empty string; the SQL IDs are matched one by one, so each ID
		// builds exactly one statement.
		String out = "";

		if (SQL_INSERT.equals(sqlId)) {
			out = super.createRegistSQL(value);
		}
		if (SQL_UPDATE.equals(sqlId)) {
			out = super.createUpdateSQL(value, key);
		}
		if (SQL_DELETE.equals(sqlId)) {
			out = super.createDeleteSQL(value);
		}
		return out;
	}

}
