/*
 * Loads the calendar master row for one holiday ID from tm_holidayinfo. getHolidayList builds a
 * Condition whose key is the caller's DTO, restricts the key to holidayId and lists the result
 * fields, then calls refer with SQL_REFERHOL_LIST. toSQL then produces the matching SELECT and
 * passes it through editReplicateMasterName with the key DTO's agent name. The update hooks return
 * null.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.util.FacesUtils;
import bsp.auto.dao.HolidayDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * カレンダー処理Daoクラス.
 *
 *
 */
public class HolidayDaoImpl extends AbstractDao implements HolidayDao {

	/** カレンダーマスタ取得 */
	private static final String SQL_REFERHOL_LIST  = "SQL_REFERHOL_LIST";

	/**
	 * カレンダーマスタの一覧を取得
	 *
	 * @param holidayInfoDto 検索キー(休日ID)
	 * @return 指定した休日IDのカレンダーマスタのレコード
	 */
	@Override
	public SearchResult getHolidayList(final HolidayInfoDto holidayInfoDto)
			throws ServiceException {

        // The column DTO is a fresh instance, while the key DTO is the caller's object, so its
        // holidayId and agent name drive the query.
        Condition condition = new Condition(
        		1, 0,
        		new HolidayInfoDto(), holidayInfoDto);

		// Only holidayId is kept as a key, matching the single :holidayId placeholder in toSQL.
		ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
		keyList.clear();
		keyList.add("holidayId");

		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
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

		try {
			// The sqlid passed here is the one toSQL compares against to pick its SELECT.
			return super.refer(null, SQL_REFERHOL_LIST, condition);
		} catch (SQLException e) {
			String[] param = {FacesUtils.getMessageResource("watch")};
			throw new ServiceException(10400013L,
					1L, param, 0L, e);
		}
	}

	@Override
	protected String toSQL(String sqlid, final Condition cond) throws ServiceException {

		String out = "";

		// For any other sqlid, out stays empty and is still passed on to editReplicateMasterName.
		if (SQL_REFERHOL_LIST.equals(sqlid)) {
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append("SELECT * ");
			sqlBuf.append(" from ");
			sqlBuf.append(" tm_holidayinfo");
			sqlBuf.append(" where ");
			sqlBuf.append(" tm_holidayinfo.holidayid = :holidayId");

			out = sqlBuf.toString();
		}

		// The agent name comes from the key DTO, that is, the caller's holidayInfoDto.
		String agentName = cond.getKeyDto().getAgentName();
		out = editReplicateMasterName(out, agentName);

		return out;
	}

	/**
	 * Returns null, so this DAO supplies no update parameters.
	 */
	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlId, AbstractDto value, AbstractDto key) throws SQLException {
		// ダミー
		return null;
	}

	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
		// ダミー
		return null;
	}
}
