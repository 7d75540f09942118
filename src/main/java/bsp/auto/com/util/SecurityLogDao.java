/*
 * Inserts security log records through AbstractDao. output registers a SecurityLogInfo under the
 * id SQL_LOG and wraps any SQLException in ServiceException. toSQL builds insert SQL from the
 * value DTO only for that id and returns null otherwise. Update parameters are likewise null.
 */
package bsp.auto.com.util;

import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;
import java.util.HashMap;

public class SecurityLogDao extends AbstractDao {

    protected static final String SQL_LOG = "SQL_LOG";

    /**
     * セキュリティログを登録します
     * @param logInfo ログ出力情報
     * @throws ServiceException 登録に失敗した場合
     */
    public void output(SecurityLogInfo logInfo) throws ServiceException {
        try {
            super.regist(SQL_LOG, logInfo);
        } catch (SQLException e) {
            throw new ServiceException(e);
        }
    }

    @Override
    protected HashMap<String, Object> generateUpdParam(String sqlId, AbstractDto value, AbstractDto key) throws SQLException {
        // 更新・削除しない
        return null;
    }

    @Override
    protected String toSQL(String sqlId, Condition cond) {
        return null;
    }

    @Override
    protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {

        // Any other sqlId gets null, so this DAO produces SQL for no other statement.
        if (SQL_LOG.equals(sqlId)) {
            // ログ出力
            return super.createRegistSQL(value);
        }
        return null;
    }

}
