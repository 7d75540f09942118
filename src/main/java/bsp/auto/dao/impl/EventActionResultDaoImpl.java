/*
 * Reads the detail of one event from event_status or of one action from action_info. Each refer
 * method fills the condition's key list with the bind names and its column list with the selected
 * columns. It then calls the inherited refer with an SQL id constant, and toSQL(String, Condition)
 * matches that same constant. The first row of the page list is returned, or null when no row
 * comes back.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.EventActionResultDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.ActionInfoDto;
import bsp.auto.dto.EventResultDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

/** 
 * イベント・アクション実績参照ＤＡＯクラスです。
 *　
 *
 */
public class EventActionResultDaoImpl extends AbstractDao implements EventActionResultDao {
 
	/** イベント詳細情報検索SQL */
	private static final String SQL_REFER_EVENTDETAIL = "SQL_REFER_EVENTDETAIL";
	
	/** アクション詳細情報検索SQL */
	private static final String SQL_REFER_ACTIONDETAIL = "SQL_REFER_ACTIONDETAIL";
	
	
	/* (非 Javadoc)
	 * @see bsp.auto.dao.base.AbstractDao#generateUpdParam(java.lang.String, bsp.auto.dto.base.AbstractDto, bsp.auto.dto.base.AbstractDto)
	 */
	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlId,
			AbstractDto value, AbstractDto key) throws SQLException {
		// No update statement exists here, so no update parameters are produced.
		return null;
	}

	/* (非 Javadoc)
	 * @see bsp.auto.dao.base.AbstractDao#toSQL(java.lang.String, bsp.auto.dto.base.AbstractDto, bsp.auto.dto.base.AbstractDto)
	 */
	@Override
	protected String toSQL(String sqlid, AbstractDto value, AbstractDto key) {
		return null;
	}

	/* (非 Javadoc)
	 * @see bsp.auto.dao.EventActionResultDao#referActionDetailInfo(bsp.auto.com.authority.UserInfo, bsp.auto.dto.search.Condition)
	 */
	public ActionInfoDto referActionDetailInfo(UserInfo userInfo,
			Condition condition) throws ServiceException {
		
		super.setUserInfo(userInfo);
		
		ActionInfoDto dto = null;

		try {

			// actionId is the only key, matching the single :actionId bind in the action query.
			ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
			keyList.clear();
			keyList.add("actionId");

			// The six column names follow the order of the SELECT list for action_info.
			ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
			columnNameList.clear();
			columnNameList.add("actionId");
			columnNameList.add("comment");
			columnNameList.add("actionType");
			columnNameList.add("siteName");
			columnNameList.add("actionName");
			columnNameList.add("actionContent");

			SearchResult result = super.refer(null, SQL_REFER_ACTIONDETAIL, condition);
			// A null or empty page list leaves dto null. When several rows match, only the first
			// is used.
			if (result.getPageList() != null && result.getPageList().size() > 0) {
				dto = new ActionInfoDto();
				// The cast requires the rows for this query to be built as ActionInfoDto.
				dto = (ActionInfoDto)result.getPageList().get(0);
			}

			return dto;
		} catch (SQLException e) {
			// Any SQL failure is reported as code 10400013 with no message parameters.
			String[] param = {};
			throw new ServiceException(10400013L, 2, param, 0,
					e);
		}
	}

	/* (非 Javadoc)
	 * @see bsp.auto.dao.EventActionResultDao#referEventDetailInfo(bsp.auto.com.authority.UserInfo, bsp.auto.dto.search.Condition)
	 */
	public EventResultDto referEventDetailInfo(UserInfo userInfo, Condition condition)
			throws ServiceException {
		
		super.setUserInfo(userInfo);
		
		EventResultDto dto = null;

		try {

			// These four keys correspond to the four binds in the event query: :eventID,
			// :occurDate, :occurTime and :workName.
			ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
			keyList.clear();
			keyList.add("eventID");
			keyList.add("occurDate");
			keyList.add("occurTime");
			keyList.add("workName");

			// workName is used only as a key; it is not among the selected columns.
			ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
			columnNameList.clear();
			columnNameList.add("eventID");
			columnNameList.add("comment");
			columnNameList.add("eventType");
			columnNameList.add("siteName");
			columnNameList.add("eventName");
			columnNameList.add("strings");
			columnNameList.add("occurDate");
			columnNameList.add("occurTime");
			columnNameList.add("response");

			SearchResult result = super.refer(null, SQL_REFER_EVENTDETAIL, condition);
			if (result.getPageList() != null && result.getPageList().size() > 0) {
				dto = new EventResultDto();
				// The cast requires the rows for this query to be built as EventResultDto.
				dto = (EventResultDto)result.getPageList().get(0);
			}

			return dto;
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10400013L, 2, param, 0,
					e);
		}
	}

	/* (非 Javadoc)
	 * @see bsp.auto.dao.base.AbstractDao#toSQL(java.lang.String, bsp.auto.dto.search.Condition)
	 */
	@Override
	protected String toSQL(String sqlid, Condition cond) {
		// Returned as the empty string when sqlid is neither of the two constants.
		String out = "";
				
		if (SQL_REFER_EVENTDETAIL.equals(sqlid)) {
			
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append("SELECT eventID, comment, ");
			sqlBuf.append("eventType, siteName, ");
			sqlBuf.append("eventName, strings, occurDate, ");
			sqlBuf.append("occurTime, response ");
			sqlBuf.append("FROM event_status ");
			sqlBuf.append("WHERE ");
			sqlBuf.append("eventID = :eventID ");
			sqlBuf.append("AND occurDate = :occurDate ");
			sqlBuf.append("AND occurTime = :occurTime ");
			sqlBuf.append("AND workName = :workName ");
			out = sqlBuf.toString();
		}
		
		// A separate if is used rather than an else-if; the two ids differ, so at most one branch
		// writes out.
		if (SQL_REFER_ACTIONDETAIL.equals(sqlid)) {
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append("SELECT actionId, comment, ");
			sqlBuf.append("actionType, siteName, ");
			sqlBuf.append("actionName, actionContent ");
			sqlBuf.append("FROM action_info ");
			sqlBuf.append("WHERE ");
			// The column is written actionid while the bind is named actionId, which matches the
			// key added in referActionDetailInfo.
			sqlBuf.append("actionid = :actionId ");
			out = sqlBuf.toString();
		}
		
		return out;
	}
	
	
	protected String toSQL(String sqlid, String mode, AbstractDto value,
			AbstractDto key) {

		return "";
	}

}
