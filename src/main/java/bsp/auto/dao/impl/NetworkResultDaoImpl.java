/*
 * Fetches the monitoring result of one network run as a single DTO. referNetworkInfo sets the
 * column list on the Condition, lets the base class's refer run the query that toSQL builds, and
 * returns the first row or null.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.NetworkResultDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.NetworkResultDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * <p> ネットワーク稼働監視結果クラス。</p>
 */
public class NetworkResultDaoImpl extends AbstractDao implements NetworkResultDao {

	// refer検索用SQL
	private static final String SQL_REFER_DTO = "SQL_REFER_DTO";

	/**
	 * refer用SQLを返す。<br>
	 * @param sqlid SQLID
	 * @param cond 検索条件
	 * @return SQL文
	 */
	@Override
	protected String toSQL(String sqlid, Condition cond) {
		String out = "";
		// Only SQL_REFER_DTO yields a query, which selects every tw_netinfo column for one
		// network, schedule day and agent, bound from :networkId, :scheduleDay and :agentName; any
		// other id gives an empty string.
		if( SQL_REFER_DTO.equals(sqlid) ) {
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append(" SELECT ");
			sqlBuf.append("     TW. * ");
			sqlBuf.append(" FROM ");
			sqlBuf.append("     tw_netinfo TW ");
			sqlBuf.append(" WHERE ");
			sqlBuf.append("     TW.networkId = ");
			sqlBuf.append(":networkId");
			sqlBuf.append(" AND ");
			sqlBuf.append("     TW.scheduleDay = ");
			sqlBuf.append(":scheduleDay");
			sqlBuf.append(" AND ");
			sqlBuf.append("     TW.agentname = ");
			sqlBuf.append(":agentName");
			sqlBuf.append(" ");
			out = sqlBuf.toString();
		}
		return out;
	}

	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
		return "";
	}

    @Override
    protected HashMap<String, Object> generateUpdParam(String sqlid,
            AbstractDto value, AbstractDto key) throws SQLException {
        return null;
    }

    /**
     *
     * 選択されたネットワークの稼働監視結果を返す。<br>
     * 該当するデータが無い場合はnullを返す。<br>
     * @param userInfo   ログインユーザ情報
     * @param cond      検索条件オブジェクト
     * @return NetworkResultDto  検索結果オブジェクト
     * @throws ServiceException サービス例外
     */
    @Override
    public NetworkResultDto referNetworkInfo( UserInfo userInfo, Condition cond ) throws ServiceException {
        // UserInfoを保持
        super.setUserInfo(userInfo);
        // Condition のColumnDtoの指定
        NetworkResultDto colDto = (NetworkResultDto) cond.getColumnDto();
        // The Condition's column DTO must be a NetworkResultDto, or the cast above throws a
        // ClassCastException.
        ArrayList<String> columnNameList = colDto.getColumnNameList();
        // 並び順を指定
        columnNameList.clear();
        // The list is replaced in place, so the caller's Condition keeps these 21 names afterward.
        columnNameList.add("scheduleDay");
        columnNameList.add("networkName");
        columnNameList.add("networkId");
        columnNameList.add("monitorId");
        columnNameList.add("executeId");
        columnNameList.add("monitorId");
        columnNameList.add("systemQualifier");
        columnNameList.add("resultsDate");
        columnNameList.add("resultsTime");
        columnNameList.add("resultEDate");
        columnNameList.add("resultETime");
        columnNameList.add("networkStatus");
        columnNameList.add("agentName");
        columnNameList.add("netgrpid");
        columnNameList.add("jobLibrary");
        columnNameList.add("bloodId");
        columnNameList.add("effectiveDate");
        columnNameList.add("totalJobCount");
        columnNameList.add("maxExecTime");
        columnNameList.add("responseToMaxTime");
        columnNameList.add("jobExecUserId");

        SearchResult searchResult;
        try {
            searchResult = super.refer( null, SQL_REFER_DTO, cond );
        } catch (SQLException e) {
            String[] param = {};
            // SQL errors become 10400013 with no parameters.
            throw new ServiceException(10400013L, 2L, param, 0L, e);
        }

        NetworkResultDto searchdto = null;
        // searchResult is used without a null check; only the first row of the page list is
        // returned even when more rows match, and null means no row was found.
        if(searchResult.getPageList().size() > 0) {
            searchdto = (NetworkResultDto)searchResult.getPageList().get(0);
        }
        // 返却
        return searchdto;
    }

}
