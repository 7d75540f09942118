/*
 * Reads one value for an agent from table tc_agent, found by agent name. Each public method passes
 * a SQL id to referByAgentName. That method gets the query from toSQL, binds the agent name to
 * :agentName, runs the query and returns the column whose label equals that same id. Because one
 * id both picks the query and names the result column, a query and its id must stay in step.
 */
package bsp.auto.com.util;

import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.springframework.dao.DataAccessException;

/**
 * <p>タイトル : エージェント情報取得DAO</p>
 *      <p>機能説明 : エージェント情報取得DAO</p>
 *
 *
 */

public class AgentInfoDao extends AbstractDao {

    /** エージェントバージョン */
    private static final String SQL_VERSION = "version";

    /** エージェント番号 */
    private static final String SQL_AGENT_NO = "agentNo";

    /** エージェントステータス */
    private static final String SQL_STATUS = "status";

    /**
     * エージェントバージョン参照
     *
     * @param agentName エージェント名
     * @return エージェントのバージョン文字列
     *         (値がnullの場合は、空文字)
     * @throws ServiceException 例外エラー
     */
    public String referAgentVersion(String agentName) throws ServiceException {
    	// Example: majorversion 2, minorversion 1 and releaseversion 0 come back as the string
    	// "2.1.0".
    	Object version = referByAgentName(SQL_VERSION, agentName);
    	if (version == null) {
    		version = "";
    	}
        return (String) version;
    }

    /**
     * エージェント番号参照
     * @param agentName エージェント名
     * @return エージェントのエージェント番号
     * @throws ServiceException 例外エラー
     */
    public int referAgentNo(String agentName) throws ServiceException {
        // The value is cast to Integer and then unboxed, so the agentNo column must come back as a
        // non-null Integer for a number to be returned.
        return (Integer) referByAgentName(SQL_AGENT_NO, agentName);
    }

    /**
     * エージェントステータス参照
     * @param agentName エージェント名
     *
     * @return エージェントのステータス値
     * @throws ServiceException 例外エラー
     */
    public int referAgentStatus(String agentName) throws ServiceException {
        return (Integer) referByAgentName(SQL_STATUS, agentName);
    }

    /**
     * 参照用SQL実行
     *
     * @param sqlId SQL ID
     * @param agentName エージェント名
     * @return エージェントの値
     * @throws ServiceException 例外エラー
     */
    private Object referByAgentName(final String sqlId,
            final String agentName) throws ServiceException {
    	// The "agentName" key binds the :agentName placeholder that each query built by toSQL
    	// contains.
    	HashMap<String,Object> param = new HashMap<String,Object>();
    	param.put("agentName", agentName);

    	// No Condition is passed because toSQL chooses the query from the id alone.
    	String sql = toSQL(sqlId, null);
        Map<String,Object> result = null;
		try {
			// Any DataAccessException from the query is rethrown as a ServiceException with the
			// original as its cause, so callers only need to handle ServiceException.
			result = template.queryForMap(sql, param);
		} catch (DataAccessException e) {
            String[] parm = new String[]{};
            throw new ServiceException(
                    ErrorMessage.ERR_CD_10100004,
                    ErrorMessage.ERR_CD_00000002, parm, 0L, e);
		}

        // The row map is read with the same id that chose the query. The version query aliases its
        // column as version, and the other two queries select columns named agentNo and status.
        return result.get(sqlId);
    }

    /* (非 Javadoc)
     * @see bsp.auto.dao.base.AbstractDao
     * #toSQL(java.lang.String, bsp.auto.dto.search.Condition)
     */
    protected String toSQL(String sqlId, Condition cond) {
        StringBuffer sql;
        // Any id other than version and agentNo falls through to the status query.
        if (SQL_VERSION.equals(sqlId)) {
            sql = new StringBuffer();
            sql.append("select majorversion || '.' ");
            sql.append("|| minorversion || '.' ");
            sql.append("|| releaseversion as version ");
            sql.append("from tc_agent where agentName = :agentName");
            return sql.toString();
        } else if (SQL_AGENT_NO.equals(sqlId)) {
            return "select agentNo from tc_agent where agentName = :agentName";
        }

        return "select status from tc_agent where agentName = :agentName";
    }

	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
		// 未使用
		return null;
	}

	protected HashMap<String, Object> generateUpdParam(String sqlId, AbstractDto criteria, AbstractDto param) throws SQLException {
		// 未使用
		return null;
	}
}
