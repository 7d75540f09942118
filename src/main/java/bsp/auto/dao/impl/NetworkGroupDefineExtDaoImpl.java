/*
 * Looks up network group data: the networks that belong to a chosen group, and the group's own
 * header row. referSelectedNetworkGroupDefine fills a named-parameter map, builds the SQL through
 * toSQL and runs it with executeRefer, while referNETGRPG leaves building and running the query to
 * the base class's refer, which calls back into toSQL. Both rewrite the Condition's column lists
 * in place. toSQL passes every SQL string through editReplicateMasterName with the agent name from
 * the Condition's key DTO.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.dao.NetworkGroupDefineExtDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

/**
 * NetworkGroup情報のDAOクラス<br>
 */
public class NetworkGroupDefineExtDaoImpl extends AbstractDao implements NetworkGroupDefineExtDao {
	
	// 選択NetworkGroup情報検索用SQL
	private static final String SQL_REFER_SELECTED = "SQL_REFER_SELECTED";
	// NetworkGroup検索用SQL
	private static final String SQL_REFER_NETGRPG = "SQL_REFER_NETGRPG";

	/**
	 * @see bsp.auto.dao.base.AbstractDao#generateUpdParam(java.lang.String, bsp.auto.dto.base.AbstractDto, bsp.auto.dto.base.AbstractDto)
	 * 
	 * @param sqlid   SQLID
	 * @param value   AbstractDtoの値
	 * @param key     AbstractDtoの値
	 * @return HashMap<String, Object>
	 */
	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlid, AbstractDto value, AbstractDto key) {
		// 実装は行わない
		return null;
	}

	/**
	 * 選択されたNetworkグループに属するネットワーク定義を取得する。<br>
	 *
	 * @param userInfo    ログインユーザ情報
	 * @param condition   検索条件オブジェクト
	 * @return SearchResult　検索結果
	 * @throws ServiceException サービス例外
	 */
	@Override
	public SearchResult referSelectedNetworkGroupDefine(UserInfo userInfo, Condition condition) throws ServiceException {
		// DataAccessException is Spring's unchecked data-access exception; it is the only
		// exception converted here, to a fixed ServiceException with no parameters.
		try {
			super.setUserInfo(userInfo);
			// 検索条件のパラメータ作成
			HashMap<String, Object> hashMap = new HashMap<String, Object>();
			// The map keys become named parameters for executeRefer; netwkGrpId fills :netwkGrpId
			// in the SQL.
			hashMap.put("EFFECTDATE", NetworkUtils.getCurrentDate());
			// The key DTO must be a NetGRPDDto, or this cast throws a ClassCastException, which is
			// not caught.
			NetGRPDDto keyDto = (NetGRPDDto) condition.getKeyDto();
			hashMap.put("netwkGrpId", keyDto.getNetwkGrpId());
			ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
			// These names, in this order, match the columns and aliases selected by the
			// SQL_REFER_SELECTED query.
			columnNameList.clear();
			columnNameList.add("networkId");
			columnNameList.add("networkComment");
			columnNameList.add("lastUpdDate");
			columnNameList.add("lastUpdTime");
			columnNameList.add("lastUpdUid");
			// toSQL also needs a non-null key DTO, since it reads its agent name.
			String sql = this.toSQL(SQL_REFER_SELECTED, condition);
			// ページ情報を設定
			condition.getColumnDto().setPage(condition.getPage());
			condition.getColumnDto().setPageCount(condition.getPageCount());


			// SQLを実行し、取得したレコードのリスト、現在のページを基にSearchResult作成して返却
			return new SearchResult( condition.getPageCount(), condition.getPage(),
			        super.executeRefer(sql, hashMap, condition.getColumnDto()));
		} catch (DataAccessException e) {
			String[] param = {};
			throw new ServiceException(10100004L, 2L, param, 0L, e);
		}
	}

    /**
     * 選択されたNetworkGroupIdの情報を取得します。<br>
     *
     * @param userInfo ログインユーザ情報
     * @param condition データの保持先となる検索条件オブジェクト
     * @return SearchResult 検索結果
     * @throws ServiceException サービス例外
     */
    @Override
    public SearchResult referNETGRPG(UserInfo userInfo, Condition condition) throws ServiceException {
        try {
            // UserInfoを保持
            super.setUserInfo(userInfo);
            // 選択されたNetworkGroupIdを取得
            ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
            // Key columns are reset to netwkGrpId alone, the one named parameter in the
            // SQL_REFER_NETGRPG query.
            keyList.clear();
            keyList.add("netwkGrpId");

            //ヘッダー配列リストを取得
            ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
            // 並び順を指定する
            columnNameList.clear();
            columnNameList.add("netwkGrpId");
            columnNameList.add("lastUpdDate");
            columnNameList.add("lastUpdTime");
            columnNameList.add("lastUpdUid");

            // SQLを実行し、取得したレコードのリスト、現在のページを基にSearchResult作成して返却
            return super.refer(null, SQL_REFER_NETGRPG, condition);
        } catch (SQLException e) {
            String[] param = {};
            // SQL errors from this lookup are reported as 10400013 with no parameters.
            throw new ServiceException(10400013L, 2L, param, 0L, e);
        }
    }

	/**
	 * SQL文を組み立てる。<br>
	 * @param  sqlid SQLかどうかを判定するID
	 * @param  con 参照条件
	 * @return out 組み立てたSQL
	 */
	@Override
	protected String toSQL(String sqlid, Condition con) throws ServiceException {
		String out = "";
		// The two ids are checked by separate ifs on one buffer; an unknown id leaves it empty,
		// and the empty string still goes through editReplicateMasterName.
		StringBuffer sqlBuf = new StringBuffer();

		// 選択されたNetworkグループ情報の検索
		if( SQL_REFER_SELECTED.equals(sqlid) ) {
            sqlBuf.append(" SELECT ");
            sqlBuf.append("     TW.networkId, ");
            sqlBuf.append("     TW.networkComment, ");
            sqlBuf.append("     TS.lastUpdateDate AS lastUpdDate, ");
            sqlBuf.append("     TS.lastUpdateTime AS lastUpdTime, ");
            sqlBuf.append("     TS.lastUpdateUid AS lastUpdUid ");
            sqlBuf.append(" FROM ");
            sqlBuf.append("     tm_netgrpn TS , ");
            sqlBuf.append("     tm_networkn TW ");
            sqlBuf.append(" INNER JOIN");
            // The subquery keeps, for each networkId, the latest effectDate among td_effective
            // rows where GET_BIT(effectFlag, 7) is 1; the join then keeps only the tm_networkn row
            // with that date.
            sqlBuf.append("  (SELECT");
            sqlBuf.append("    networkId,");
            sqlBuf.append("    MAX(effectDate) AS effectDate");
            sqlBuf.append("   FROM td_effective");
            sqlBuf.append("   WHERE GET_BIT(effectFlag, 7) = 1");
            sqlBuf.append("   GROUP BY networkId");
            sqlBuf.append("  ) T11");
            sqlBuf.append(" ON T11.networkId = TW.networkId");
            sqlBuf.append(" AND T11.effectDate = TW.effectDate");
            sqlBuf.append(" WHERE ");
            // Rows are limited to the chosen group and linked to the networks by networkId; order
            // is fixed to networkId, and the Condition's sort setting is not used.
            sqlBuf.append("     TS.netgrpid = :netwkGrpId ");
            sqlBuf.append("     AND TS.networkid = TW.networkId ");
            sqlBuf.append("     ORDER BY TW.networkId ");
		}
		// NetworkGroup情報の検索
		if( SQL_REFER_NETGRPG.equals(sqlid) ) {
            sqlBuf.append(" SELECT ");
            sqlBuf.append("     TZ.netwkGrpId, ");
            sqlBuf.append("     TZ.lastUpdateData AS lastUpdDate, ");
            sqlBuf.append("     TZ.lastUpdateTime AS lastUpdTime, ");
            sqlBuf.append("     TZ.lastUpdateUid AS lastUpdUid ");
            sqlBuf.append(" FROM ");
            sqlBuf.append("     tm_netgrpg TZ ");
            sqlBuf.append(" WHERE ");
            sqlBuf.append("     TZ.netwkGrpId = :netwkGrpId ");
		}

		out = sqlBuf.toString();

		// エージェント名を基にレプリケートマスタ名を編集する
		String agentName = con.getKeyDto().getAgentName();
		// A null key DTO would throw here, so every caller must set one on the Condition.
		out = editReplicateMasterName( out, agentName );

		return out;
	}

	/**
	 * @param sqlId SQLID
	 * @param comType  文字列
	 * @param value     AbstractDto
	 * @param key       AbstractDto
	 * @return 常にnull
	 */
	protected String toSQL(String sqlId, String comType, AbstractDto value,
			AbstractDto key) {
		// 実装は行わない
		return null;
	}

    @Override
    protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
        return null;
    }
}
