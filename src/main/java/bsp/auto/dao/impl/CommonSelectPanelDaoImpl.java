/*
 * Builds and runs one SQL lookup for a selection panel, choosing the query by the request key
 * carried in the condition's key DTO. referCommonSelectPanel reads the key DTO fields, normalises
 * the search string, then walks an if/else chain on reqInfoKey in which each branch appends SQL to
 * one StringBuffer and fills one parameter map. Every branch drops IDs the user has already
 * selected by adding one not-equal clause per comma-separated entry. Most branches then pass the
 * SQL through the inherited editReplicateMasterName with the agent name. A single inherited
 * executeRefer call runs the finished SQL with the shared parameter map and the page settings, and
 * data-access failures surface as ServiceException.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.SearchUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dao.CommonSelectPanelDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.CommonSelectPanelDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchConditionList;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.VariableSearchNode;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

/**
 * Inherits query execution, baseUtils and user handling from AbstractDao, and does all of its work
 * in referCommonSelectPanel; the three overrides at the end return null.
 */
public class CommonSelectPanelDaoImpl extends AbstractDao implements CommonSelectPanelDao {

	@Override
	public SearchResult referCommonSelectPanel(UserInfo userInfo, Condition cond)
			throws ServiceException {
		super.setUserInfo(userInfo);

		// The cast throws ClassCastException if the condition holds any other key DTO type, so
		// callers must put a CommonSelectPanelDto there.
		CommonSelectPanelDto KeyDto = (CommonSelectPanelDto) cond.getKeyDto();
		String reqInfoKey = KeyDto.getReqInfoKey(); // 要求情報識別Key
		String selectedInfo = KeyDto.getSelectedInfo(); // 選択済IDリスト
		String parentKey = KeyDto.getParentKey(); // 親データKEY
		String selectKey = KeyDto.getSelectKey(); // 検索条件の文字列
		String agentName = KeyDto.getAgentName(); // 該当ネットのプレネット先AGNAME
		String monitorId = KeyDto.getMonitorId(); // 該当ネットワークMONITORID
		String startsch = KeyDto.getStartsch(); // 起動時刻
		String effectDate = KeyDto.getEffectDate(); // 日付情報

		// selectedInfo must be non-null because it is split at once. An empty string splits into
		// one empty element, so one "!= ''" clause is still added. Java's split drops trailing
		// empties, so "N1,N2," yields two entries.
		final String[] selInfoArray = selectedInfo.split(",");
		final int selInfoArrLen = selInfoArray.length;

		// This map is shared by every branch and is passed unchanged to executeRefer, so each
		// named parameter in the SQL text must have a key here.
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		String kName = "";

		hashMap.put("parentKey", parentKey); //親データKEY

		// A null or empty search string becomes "*", so the ID filter built later always has a
		// pattern to work with.
		if (selectKey == null || "".equals(selectKey)) {
			selectKey = "*";
		}


		// 条件指定文字列をチェックし、SQL用ワイルドカードである[%]に変換する
		if("systemGroupQualifierDetail".equals(reqInfoKey) && SearchUtils.isLike(selectKey)) {
			// Applies only to systemGroupQualifierDetail when isLike accepts the pattern, and
			// doubles every backslash before wildcard conversion; for example a\b becomes a\\b.
			selectKey = selectKey.replaceAll("\\\\", "\\\\\\\\");
		}
		// The VariableSearchNode entries below name this same "selectKey" parameter, so this
		// converted value is what the filters bind to.
		hashMap.put("selectKey",
				StringUtils.toSQLWildCards(selectKey)); // 検索条件の文字列


		SearchConditionList nodeList = new SearchConditionList(0, 0);

		StringBuffer sqlBuf = new StringBuffer();

		String sql = "";

		// Builds the same query as the dataWaitSet branch below; only the request key differs.
		if ("eachDayOfDataWaitSet".equals(reqInfoKey)) { // 日単位のデータ待ち情報
			sqlBuf.append("SELECT");
			sqlBuf.append(" T2.dsfdsId AS execColumn1, ");
			sqlBuf.append(" T2.comment AS execColumn2, ");
			sqlBuf.append(" T1.comment AS execColumn3 ");

			sqlBuf.append("FROM ");
			sqlBuf.append(" (SELECT ");
			sqlBuf.append("   T3.dsfdsid, ");
			sqlBuf.append("   T3.comment, ");
			// workName is built by putting a fixed literal prefix before each dsfdsid, so it can
			// be compared with work_info.workName in the join below.
			sqlBuf.append("   '$?' || T3.dsfdsid AS workName ");
			sqlBuf.append("  FROM tm_dsfds T3 ");
			sqlBuf.append("  WHERE ");

			// 1.IDによるフィルタを追加 key=selectKey
			nodeList.add(new VariableSearchNode(new String[] {"T3.dsfdsid", "selectKey", selectKey}));
			// createWhere turns the single node into the ID-filter text that follows the WHERE
			// appended just above.
			sqlBuf.append(SearchUtils.createWhere(null, nodeList));

			// Each prior selection gets its own parameter, selectedInfo0, selectedInfo1 and so on.
			// For example, "D1,D2" adds "!= :selectedInfo0 AND ... != :selectedInfo1", and those
			// IDs drop out of the list.
			for (int i = 0; i < selInfoArrLen; i++) {
				kName = "selectedInfo" + String.valueOf(i);
				hashMap.put(kName, selInfoArray[i]);
				sqlBuf.append(" AND T3.dsfdsid != :").append(kName);
			}

			sqlBuf.append(" ) AS T2");
			// A LEFT JOIN keeps dsfds rows that have no matching work_info row; their execColumn3
			// comes back null.
			sqlBuf.append(" LEFT JOIN work_info T1 ");
			sqlBuf.append(" ON T2.workName = T1.workName ");
			sqlBuf.append("ORDER BY execColumn1");

			// The SQL is rewritten for the agent name only after the full text has been built.
			sql = sqlBuf.toString();

			// ログイン親のAGネーム編集
			sql = editReplicateMasterName(sql, agentName);
		} else if ("dataWaitSet".equals(reqInfoKey)) { // ネットワーク運用ｽｹｼﾞｭｰﾙのデータ待ち情報
			sqlBuf.append("SELECT");
			sqlBuf.append(" T2.dsfdsId AS execColumn1, ");
			sqlBuf.append(" T2.comment AS execColumn2, ");
			sqlBuf.append(" T1.comment AS execColumn3 ");

			sqlBuf.append("FROM ");
			sqlBuf.append(" (SELECT ");
			sqlBuf.append("   T3.dsfdsid, ");
			sqlBuf.append("   T3.comment, ");
			sqlBuf.append("   '$?' || T3.dsfdsid AS workName ");
			sqlBuf.append("  FROM tm_dsfds T3 ");
			sqlBuf.append("  WHERE ");

			// 1.IDによるフィルタを追加 key=selectKey
			nodeList.add(new VariableSearchNode(new String[] {"T3.dsfdsid", "selectKey", selectKey}));
			sqlBuf.append(SearchUtils.createWhere(null, nodeList));

			for (int i = 0; i < selInfoArrLen; i++) {
				kName = "selectedInfo" + String.valueOf(i);
				hashMap.put(kName, selInfoArray[i]);
				sqlBuf.append(" AND T3.dsfdsid != :").append(kName);
			}

			sqlBuf.append(" ) AS T2");
			sqlBuf.append(" LEFT JOIN work_info T1 ");
			sqlBuf.append(" ON T2.workName = T1.workName ");
			sqlBuf.append("ORDER BY execColumn1");

			sql = sqlBuf.toString();

			// ログイン親のAGネーム編集
			sql = editReplicateMasterName(sql, agentName);
		} else if ("precedeNetworkSet".equals(reqInfoKey)) { // 起動契機付きのプレネット情報
			// 日付情報
			hashMap.put("EFFECTDATE", effectDate);

			// Every branch names its output columns execColumn1 to execColumn3, so the same
			// cond.getColumnDto() shape serves every request key.
			sqlBuf.append(" SELECT ");
			sqlBuf.append(" T1.networkId AS execColumn1, ");
			sqlBuf.append(" T1.networkComment AS execColumn2, ");
			sqlBuf.append(" '' AS execColumn3 ");
			sqlBuf.append(" FROM tm_networkn T1 ");
			sqlBuf.append("   INNER JOIN");
			// For each networkId, the subquery takes the latest effectDate among td_effective rows
			// that pass the bit test. The inner join on both networkId and effectDate then keeps
			// only the tm_networkn row of that generation.
			sqlBuf.append("    (SELECT");
			sqlBuf.append("      networkId,");
			sqlBuf.append("      MAX(effectDate) AS effectDate");
			sqlBuf.append("     FROM td_effective");

			// 有効フラグの7ビット目検索
			sqlBuf.append("     WHERE GET_BIT(effectFlag, 7) = 1");
			sqlBuf.append("     GROUP BY networkId");
			sqlBuf.append("    ) T2");
			sqlBuf.append("   ON T2.networkId = T1.networkId");
			sqlBuf.append("   AND T2.effectDate = T1.effectDate ");

			sqlBuf.append("WHERE ");

			// 1.IDによるフィルタを追加 key=selectKey
			nodeList.add(new VariableSearchNode(new String[] {"T1.networkId", "selectKey", selectKey}));
			sqlBuf.append(SearchUtils.createWhere(null, nodeList));

			// The node list is cleared so that the second createWhere call, for the UNION half,
			// emits one ID filter and not two copies.
			nodeList.clear();

			// The parent network itself is never offered as a choice.
			sqlBuf.append("  AND T1.networkId != :parentKey ");

			for (int i = 0; i < selInfoArrLen; i++) {
				kName = "selectedInfo" + String.valueOf(i);
				hashMap.put(kName, selInfoArray[i]);
				sqlBuf.append(" AND T1.networkId != :").append(kName);
			}

			// UNION
			sqlBuf.append(" UNION ");

			sqlBuf.append(" SELECT ");
			sqlBuf.append(" T1.networkId AS execColumn1, ");
			sqlBuf.append(" T1.pnetwkComment AS execColumn2, ");
			sqlBuf.append(" T1.amlid AS execColumn3 ");
			sqlBuf.append(" FROM tm_pntwklib T1 ");
			sqlBuf.append("WHERE ");

			// 1.IDによるフィルタを追加 key=selectKey
			nodeList.add(new VariableSearchNode(new String[] {"T1.networkId", "selectKey", selectKey}));
			sqlBuf.append(SearchUtils.createWhere(null, nodeList));

			sqlBuf.append("  AND T1.networkId != :parentKey ");

			// No map entries are added here, because the first loop already put every
			// selectedInfoN key. This half reuses those names.
			for (int i = 0; i < selInfoArrLen; i++) {
				kName = "selectedInfo" + String.valueOf(i);
				sqlBuf.append(" AND T1.networkId != :").append(kName);
			}

			sqlBuf.append(" ORDER BY execColumn1 ");

			sql = sqlBuf.toString();

			// ログイン親のAGネーム編集
			sql = editReplicateMasterName(sql, agentName);

		} else if ("eachDayOfPrecedeNetworkSet".equals(reqInfoKey)) { // 曜日単位の起動契機付きのプレネット情報
			// 日付情報
			hashMap.put("EFFECTDATE", effectDate);

			// Builds the same SQL as the precedeNetworkSet branch, including the cleared node list
			// and the reuse of selectedInfoN keys in the second half.
			sqlBuf.append(" SELECT ");
			sqlBuf.append(" T1.networkId AS execColumn1, ");
			sqlBuf.append(" T1.networkComment AS execColumn2, ");
			sqlBuf.append(" '' AS execColumn3 ");
			sqlBuf.append(" FROM tm_networkn T1 ");
			sqlBuf.append("   INNER JOIN");
			sqlBuf.append("    (SELECT");
			sqlBuf.append("      networkId,");
			sqlBuf.append("      MAX(effectDate) AS effectDate");
			sqlBuf.append("     FROM td_effective");

			// 有効フラグの7ビット目検索
			sqlBuf.append("     WHERE GET_BIT(effectFlag, 7) = 1");
			sqlBuf.append("     GROUP BY networkId");
			sqlBuf.append("    ) T2");
			sqlBuf.append("   ON T2.networkId = T1.networkId");
			sqlBuf.append("   AND T2.effectDate = T1.effectDate ");

			sqlBuf.append("WHERE ");

			// 1.IDによるフィルタを追加 key=selectKey
			nodeList.add(new VariableSearchNode(new String[] {"T1.networkId", "selectKey", selectKey}));
			sqlBuf.append(SearchUtils.createWhere(null, nodeList));

			nodeList.clear();

			sqlBuf.append("  AND T1.networkId != :parentKey ");

			for (int i = 0; i < selInfoArrLen; i++) {
				kName = "selectedInfo" + String.valueOf(i);
				hashMap.put(kName, selInfoArray[i]);
				sqlBuf.append(" AND T1.networkId != :").append(kName);
			}

			// UNION
			sqlBuf.append(" UNION ");

			sqlBuf.append(" SELECT ");
			sqlBuf.append(" T1.networkId AS execColumn1, ");
			sqlBuf.append(" T1.pnetwkComment AS execColumn2, ");
			sqlBuf.append(" T1.amlid AS execColumn3 ");
			sqlBuf.append(" FROM tm_pntwklib T1 ");
			sqlBuf.append("WHERE ");

			// 1.IDによるフィルタを追加 key=selectKey
			nodeList.add(new VariableSearchNode(new String[] {"T1.networkId", "selectKey", selectKey}));
			sqlBuf.append(SearchUtils.createWhere(null, nodeList));

			sqlBuf.append("  AND T1.networkId != :parentKey ");

			for (int i = 0; i < selInfoArrLen; i++) {
				kName = "selectedInfo" + String.valueOf(i);
				sqlBuf.append(" AND T1.networkId != :").append(kName);
			}

			sqlBuf.append(" ORDER BY execColumn1 ");

			sql = sqlBuf.toString();

			// ログイン親のAGネーム編集
			sql = editReplicateMasterName(sql, agentName);

		} else if ("networkGroupDefineDetail".equals(reqInfoKey)) { // ﾈｯﾄﾜｰｸｸﾞﾙｰﾌﾟ、ﾈｯﾄﾜｰｸｸﾞﾙｰﾌﾟ要求の所属ﾈｯﾄﾜｰｸ選択ﾘﾝｸ用
			// 日付情報
			hashMap.put("EFFECTDATE", NetworkUtils.getCurrentDate());

			sqlBuf.append(" SELECT T1.networkid as execColumn1, ");
			sqlBuf.append(" T1.networkcomment as execColumn2, ");
			sqlBuf.append(" '' as execColumn3 ");
			sqlBuf.append(" FROM tm_networkn T1 ");

			sqlBuf.append(" INNER JOIN");
			sqlBuf.append("  (SELECT");
			sqlBuf.append("    networkId,");
			sqlBuf.append("    MAX(effectDate) AS effectDate");
			sqlBuf.append("   FROM td_effective");

			// 有効フラグの7ビット目検索
			sqlBuf.append("     WHERE GET_BIT(effectFlag, 7) = 1");
			sqlBuf.append("   GROUP BY networkId");
			sqlBuf.append("  ) T11");
			sqlBuf.append(" ON T11.networkId = T1.networkId");
			sqlBuf.append(" AND T11.effectDate = T1.effectDate");

			sqlBuf.append(" WHERE ");

			// 1.IDによるフィルタを追加
			nodeList.add(new VariableSearchNode(new String[] {"T1.networkId", "selectKey", selectKey}));
			sqlBuf.append(SearchUtils.createWhere(null, nodeList));

			for (int i = 0; i < selInfoArrLen; i++) {
				kName = "selectedInfo" + String.valueOf(i);
				hashMap.put(kName, selInfoArray[i]);
				sqlBuf.append(" AND T1.networkid != :").append(kName);
			}

			// With no parent key, any network that already belongs to any group is excluded. With
			// a parent key, only networks in other groups are excluded, so members of the group
			// being edited stay selectable.
			if(parentKey == null || "".equals(parentKey)) {
				sqlBuf.append(" AND T1.networkid NOT IN ( ").append(" SELECT T2.networkid FROM tm_netgrpn T2 ) ");
			} else {
				sqlBuf.append(" AND T1.networkid NOT IN ( ").append(" SELECT T2.networkid FROM tm_netgrpn T2 ").append(" WHERE T2.netgrpid != :parentKey ").append(") ");
			}

			sqlBuf.append(" ORDER BY T1.networkid ");

			sql = sqlBuf.toString();

			// ログイン親のAGネーム編集
			sql = editReplicateMasterName(sql, agentName);

		} else if ("systemGroupQualifierDetail".equals(reqInfoKey)) { // システムグループＱＰ選択ﾘﾝｸ用

			// The agent name is turned into an agent number by the inherited baseUtils. The query
			// filters on that number and on monitorId, and it skips editReplicateMasterName.
			int agentNo = baseUtils.referAgentNo(agentName);
			hashMap.put("agentNo", agentNo);
			hashMap.put("monitorId", monitorId);

			// DISTINCT collapses repeated sysqpr and host-rname pairs into one panel row.
			sqlBuf.append(" SELECT DISTINCT T1.sysqpr as execColumn1, ");
			sqlBuf.append(" T1.host || T1.rname as execColumn2, ");
			sqlBuf.append(" '' as execColumn3 ");
			sqlBuf.append(" FROM tm_sysqpr T1 ");
			sqlBuf.append("WHERE ");

			// 1.IDによるフィルタを追加
			nodeList.add(new VariableSearchNode(new String[] {"T1.sysqpr", "selectKey", selectKey}));
			sqlBuf.append(SearchUtils.createWhere(null, nodeList));
			sqlBuf.append("  AND  T1.monitorid = :monitorId ");
			sqlBuf.append("  AND  T1.agentno = :agentNo ");

			for (int i = 0; i < selInfoArrLen; i++) {
				kName = "selectedInfo" + String.valueOf(i);
				hashMap.put(kName, selInfoArray[i]);
				sqlBuf.append(" AND T1.sysqpr != :").append(kName);
			}
			sqlBuf.append(" ORDER BY execColumn1 ");

			sql = sqlBuf.toString();

		} else if ("loadBalancingInformationDetail".equals(reqInfoKey)) { // システムグループＱＰ選択ﾘﾝｸ用
			// 親データKEY
			String[] parentKeyArr = parentKey.split(",");
			// parentKey must be non-null, and it is expected to hold exactly three comma-separated
			// parts. For example, "Q1,AG1,M1" maps Q1, the agent number of AG1, and M1. Any other
			// count falls back to three empty strings.
			if (!(parentKeyArr.length == 3)) {
				parentKeyArr = new String[]{"", "", ""};
			}

			// The agent and monitor come from parentKey here, not from the DTO's agentName and
			// monitorId as in the branch above.
			int agentNoHid = baseUtils.referAgentNo(parentKeyArr[1]);
			hashMap.put("sysgqprHid", parentKeyArr[0]);
			hashMap.put("agentNoHid", agentNoHid);
			hashMap.put("monitorIdHid", parentKeyArr[2]);

			sqlBuf.append(" SELECT DISTINCT T1.sysqpr as execColumn1, ");
			sqlBuf.append(" T1.host || T1.rname as execColumn2, ");
			sqlBuf.append(" '' as execColumn3 ");
			sqlBuf.append(" FROM tm_sysqpr T1 ");
			sqlBuf.append("WHERE ");

			// 1.IDによるフィルタを追加
			nodeList.add(new VariableSearchNode(new String[] {"T1.sysqpr", "selectKey", selectKey}));
			sqlBuf.append(SearchUtils.createWhere(null, nodeList));
			// Like the systemGroupQualifierDetail branch, this one does not call
			// editReplicateMasterName.
			sqlBuf.append("  AND  T1.monitorid = :monitorIdHid ");
			sqlBuf.append("  AND  T1.agentno = :agentNoHid ");

			for (int i = 0; i < selInfoArrLen; i++) {
				kName = "selectedInfo" + String.valueOf(i);
				hashMap.put(kName, selInfoArray[i]);
				sqlBuf.append(" AND T1.sysqpr != :").append(kName);
			}
			sqlBuf.append(" ORDER BY execColumn1 ");

			sql = sqlBuf.toString();
		} else if ("eachDayOfPrecedeNetworkSet11111".equals(reqInfoKey)) { // 曜日単位の起動契機付きのプレネット情報
			// 需要期間
			hashMap.put("date", startsch);

			// 起動時刻より対象を選定
			// パラメータセット。
			String eMonth = startsch.substring(4, 6);
			// startsch must begin with at least six digits in yyyyMM form; otherwise substring or
			// parseInt throws.
			int eMonth1 = Integer.parseInt(eMonth);
			int eYear = Integer.parseInt(startsch.substring(0, 4));

			// Steps back eleven months and keeps the first day. For example, 202403 gives 3 - 11 <
			// 1, so the year becomes 2023 and the month 12 + 3 - 11 = 4, giving "20230401". For
			// 202412, 12 - 11 = 1 gives "20240101".
			if (eMonth1 - 11 >= 1) {
				eMonth1 = eMonth1 - 11;
			} else {
				eYear--;
				eMonth1 = 12 + eMonth1 - 11;
			}
			String effecdate1 = String.valueOf(eYear) + String.format("%02d", eMonth1) + "01";

			// 親データKEY
			String[] parentKeyArr = parentKey.split(",");
			// parentKey is expected as "networkId,effectiveNumber". For example, "NET01,3" gives
			// networkidHid NET01 and effectiveNum 3. Any other part count gives blanks,
			// effectiveNum stays 0, and the TB.effectivenumber filters below are left out.
			if (!(parentKeyArr.length == 2)) {
				parentKeyArr = new String[]{"", ""};
			}
			String networkidHid = parentKeyArr[0];
			String effectiveNumHid = parentKeyArr[1];
			int effectiveNum = 0;
			// A non-numeric second part makes parseInt throw NumberFormatException. Only a parsed
			// int is ever appended to the SQL text.
			if (!("".equals(effectiveNumHid))) {
				effectiveNum = Integer.parseInt(effectiveNumHid);
			}
			hashMap.put("networkidHid", networkidHid);
			hashMap.put("effectiveNumHid", effectiveNum);
			hashMap.put("effectDateHid", effecdate1);

			// 起動時刻はSQL文字列リテラルとして埋め込むため、単一引用符をエスケープする
			String startschLiteral = startsch.replace("'", "''");

			// 進む考え方。 1.ネットワークから、運用時刻で絞り込む（中間サーバや親サーバRVするので） 2.自分の親子からプレネットを抜く 3.グループ定義で抜く
			// 1.tm_networknにおいて最新世代を抜き出す 2.1のネットワークIDからカレンダーを抜き出す(st,base,schdulbase) さらに今回対象の需要日で抜く。 3.今回対象の需要日が0の場合、キック契機する可能性があるわけなので外す
			// 2.in でデータ絞り込み

			sqlBuf.append(" SELECT ");
			// The UNION is wrapped as TDisp so that the closing exclusion filters apply to rows
			// from both halves.
			sqlBuf.append(" TDisp.execColumn1 AS execColumn1, ");
			sqlBuf.append(" TDisp.execColumn2 AS execColumn2, ");
			sqlBuf.append(" TDisp.execColumn3 AS execColumn3 ");
			sqlBuf.append(" FROM ( ");

			sqlBuf.append(" SELECT DISTINCT ");
			sqlBuf.append(" TA.networkId AS execColumn1, ");
			sqlBuf.append(" TA.networkComment AS execColumn2, ");
			sqlBuf.append(" TC.amlid AS execColumn3 ");
			sqlBuf.append(" FROM ");
			sqlBuf.append(" ( SELECT ");
			sqlBuf.append(" T1.networkId , ");
			sqlBuf.append(" T1.networkComment ");
			sqlBuf.append(" FROM tm_networkn T1 ");
			// A network qualifies only if its sequence-1 schedule row has startsch inside the
			// bounds bound to the two placeholders, and only its newest tm_networkn generation
			// (effectdate <= bound) is kept.
			sqlBuf.append(" INNER JOIN tm_schdule T3 ");
			sqlBuf.append(" ON T3.networkid = T1.networkid ");
			sqlBuf.append(" AND T3.sequence = '1' ");
			sqlBuf.append(" AND T3.startsch <= ? ");
			sqlBuf.append(" AND T3.startsch >= ? ");
			sqlBuf.append(",( SELECT networkid, MAX(effectdate) AS eff1 ");
			sqlBuf.append(" FROM tm_networkn ");
			sqlBuf.append(" WHERE effectdate <= ? ");
			sqlBuf.append(" GROUP BY networkid ) T2 ");
			sqlBuf.append(" WHERE T1.networkid LIKE '%' || ? || '%' ");

			sqlBuf.append(" AND T1.networkid = T2.networkid ");
			sqlBuf.append(" AND T1.effectdate = T2.eff1 ");
			sqlBuf.append(" AND T1.networkid != ?");
			sqlBuf.append(" AND T1.networkid NOt IN ");
			sqlBuf.append(" (select networkid from ");
			sqlBuf.append(" (select networkid,month01,month02,month03,month04,month05,month06,month07,month08,month09,month10,month11,month12, ");
			// mon is the month distance from a schedule row's startsch to the literal. For
			// example, literal 20240315 against row 20230601 gives 12*(2024-2023) + (3-6) = 9.
			sqlBuf.append(" (12*(substr( ");
			sqlBuf.append("'" + startschLiteral + "',1,4)::integer");

			sqlBuf.append("-substr(startsch,1,4)::integer)");

			sqlBuf.append("+(substr('" + startschLiteral + "',5,2)::integer-");
			sqlBuf.append("substr(startsch,5,2)::integer))");
			sqlBuf.append(" AS mon from tm_schdule where sequence=1) A ");
			// The CASE picks month01 to month12 by mon (0 to 11). It reads the byte at index day-1
			// of the literal, which is 14 for day 15. Any other mon yields 2, so rows outside the
			// twelve-month window never match "= 0".
			sqlBuf.append(" where (select case ");
			sqlBuf.append(" when mon = 0 then get_byte(month01::bytea, substr('" + startschLiteral + "',7,2)::integer-1) ");
			sqlBuf.append(" when mon = 1 then get_byte(month02::bytea, substr('" + startschLiteral + "',7,2)::integer-1) ");
			sqlBuf.append(" when mon = 2 then get_byte(month03::bytea, substr('" + startschLiteral + "',7,2)::integer-1) ");
			sqlBuf.append(" when mon = 3 then get_byte(month04::bytea, substr('" + startschLiteral + "',7,2)::integer-1) ");
			sqlBuf.append(" when mon = 4 then get_byte(month05::bytea, substr('" + startschLiteral + "',7,2)::integer-1) ");
			sqlBuf.append(" when mon = 5 then get_byte(month06::bytea, substr('" + startschLiteral + "',7,2)::integer-1) ");
			sqlBuf.append(" when mon = 6 then get_byte(month07::bytea, substr('" + startschLiteral + "',7,2)::integer-1) ");
			sqlBuf.append(" when mon = 7 then get_byte(month08::bytea, substr('" + startschLiteral + "',7,2)::integer-1) ");
			sqlBuf.append(" when mon = 8 then get_byte(month09::bytea, substr('" + startschLiteral + "',7,2)::integer-1) ");
			sqlBuf.append(" when mon = 9 then get_byte(month10::bytea, substr('" + startschLiteral + "',7,2)::integer-1) ");
			sqlBuf.append(" when mon = 10 then get_byte(month11::bytea, substr('" + startschLiteral + "',7,2)::integer-1) ");
			sqlBuf.append(" when mon = 11 then get_byte(month12::bytea, substr('" + startschLiteral + "',7,2)::integer-1) ");
			sqlBuf.append(" else 2 ");
			sqlBuf.append(" end)=0) ");
			// Also drops networks already linked in td_dnwkprenet for the bound schedule day and
			// downstream network.
			sqlBuf.append(" AND T1.networkid NOT IN ( ");

			// 需要日対象自分ネット
			sqlBuf.append(" SELECT ");
			sqlBuf.append(" T4.prenetworkid ");
			sqlBuf.append(" FROM td_dnwkprenet T4 ");
			sqlBuf.append(" LEFT JOIN tm_networkn T5 ");
			sqlBuf.append(" ON T5.networkid = T4.prenetworkid ");
			sqlBuf.append(" WHERE T4.scheduleday = ? ");
			sqlBuf.append(" AND T4.dnnetworkid = ? ");
			sqlBuf.append(" AND T4.netwkattr = E'\\\\001'");

			sqlBuf.append(" )  ) TA ");

			// 親のPN(自分自身を含む)
			sqlBuf.append(" LEFT JOIN td_prenetwork TB ");
			sqlBuf.append("        ON TA.networkId = TB.prenetworkid ");

			// AG情報も。
			sqlBuf.append(" LEFT JOIN tm_pntwklib TC ");
			sqlBuf.append("        ON TA.networkId = TC.networkId ");

			// Repeating the join conditions in WHERE discards rows where the LEFT JOINs found no
			// TB or TC match, so both joins behave as inner joins.
			sqlBuf.append(" WHERE TA.networkId = TB.prenetworkid ");
			sqlBuf.append("   AND TA.networkId = TC.networkId ");
			sqlBuf.append("   AND TB.networkid = ? ");
			// The effective-number filter is added only when parentKey supplied a second part.
			if (!("".equals(effectiveNumHid))) {
				sqlBuf.append(" AND TB.effectivenumber =  ");
				sqlBuf.append(effectiveNum);
			}
			// Only links whose prenetflag has bit 0 set are kept.
			sqlBuf.append("   AND  GET_BIT(TB.prenetflag,0) = 1 ");

			sqlBuf.append(" UNION ");

			// ↑は基本自分自身が論理ネットの場合を、以下は物理ネットのとき。その他を抜いて、自分自身ネット。
			sqlBuf.append(" SELECT DISTINCT ");
			sqlBuf.append(" TA.networkId AS execColumn1, ");
			sqlBuf.append(" TA.networkComment AS execColumn2, ");
			sqlBuf.append(" '' AS execColumn3 ");
			sqlBuf.append(" FROM ");
			sqlBuf.append(" ( SELECT ");
			sqlBuf.append(" T1.networkId , ");
			sqlBuf.append(" T1.networkComment ");
			sqlBuf.append(" FROM tm_networkn T1 ");
			sqlBuf.append(" INNER JOIN tm_schdule T3 ");
			sqlBuf.append(" ON T3.networkid = T1.networkid ");
			sqlBuf.append(" AND T3.sequence = '1' ");
			sqlBuf.append(" AND T3.startsch <= ? ");
			sqlBuf.append(" AND T3.startsch >= ? ");
			sqlBuf.append(",( SELECT networkid, MAX(effectdate) AS eff1 ");
			sqlBuf.append(" FROM tm_networkn ");
			sqlBuf.append(" WHERE effectdate <= ? ");
			sqlBuf.append(" GROUP BY networkid ) T2 ");
			sqlBuf.append(" WHERE T1.networkid LIKE '%' || ? || '%' ");

			sqlBuf.append(" AND T1.networkid = T2.networkid ");
			sqlBuf.append(" AND T1.effectdate = T2.eff1 ");
			sqlBuf.append(" AND T1.networkid != ?");
			sqlBuf.append(" AND T1.networkid NOT IN ( ");

			// 需要日対象自分ネット
			sqlBuf.append(" SELECT ");
			sqlBuf.append(" T4.prenetworkid ");
			sqlBuf.append(" FROM td_dnwkprenet T4 ");
			sqlBuf.append(" LEFT JOIN tm_networkn T5 ");
			sqlBuf.append(" ON T5.networkid = T4.prenetworkid ");
			sqlBuf.append(" WHERE T4.scheduleday = ? ");
			sqlBuf.append(" AND T4.dnnetworkid = ? ");
			sqlBuf.append(" AND T4.netwkattr = E'\\\\001'");

			sqlBuf.append(" )  ) TA ");

			sqlBuf.append(" WHERE TA.networkId NOT IN ( ");

			sqlBuf.append("   SELECT DISTINCT TA.networkId ");

			sqlBuf.append(" FROM ");
			sqlBuf.append(" ( SELECT ");
			sqlBuf.append(" T1.networkId , ");
			sqlBuf.append(" T1.networkComment ");
			sqlBuf.append(" FROM tm_networkn T1 ");
			sqlBuf.append(" INNER JOIN tm_schdule T3 ");
			sqlBuf.append(" ON T3.networkid = T1.networkid ");
			sqlBuf.append(" AND T3.sequence = '1' ");
			sqlBuf.append(" AND T3.startsch <= ? ");
			// Unlike the outer halves, this copy bounds the range with endsch >= rather than
			// startsch >=.
			sqlBuf.append(" AND T3.endsch >= ? ");
			sqlBuf.append(",( SELECT networkid, MAX(effectdate) AS eff1 ");
			sqlBuf.append(" FROM tm_networkn ");
			sqlBuf.append(" WHERE effectdate <= ? ");
			sqlBuf.append(" GROUP BY networkid ) T2 ");
			sqlBuf.append(" WHERE T1.networkid LIKE '%' || ? || '%' ");

			sqlBuf.append(" AND T1.networkid = T2.networkid ");
			sqlBuf.append(" AND T1.effectdate = T2.eff1 ");
			sqlBuf.append(" AND T1.networkid != ?");
			sqlBuf.append(" AND T1.networkid NOT IN ( ");

			// 需要日対象自分ネット
			sqlBuf.append(" SELECT ");
			sqlBuf.append(" T4.prenetworkid ");
			sqlBuf.append(" FROM td_dnwkprenet T4 ");
			sqlBuf.append(" LEFT JOIN tm_networkn T5 ");
			sqlBuf.append(" ON T5.networkid = T4.prenetworkid ");
			sqlBuf.append(" WHERE T4.scheduleday = ? ");
			sqlBuf.append(" AND T4.dnnetworkid = ? ");
			sqlBuf.append(" AND T4.netwkattr = E'\\\\001'");

			sqlBuf.append(" )  ) TA ");

			// 親のPN(自分自身を含む)
			sqlBuf.append(" LEFT JOIN td_prenetwork TB ");
			sqlBuf.append("        ON TA.networkId = TB.prenetworkid ");
			// AG情報も。
			sqlBuf.append(" LEFT JOIN tm_pntwklib TC ");
			sqlBuf.append("        ON TA.networkId = TC.networkId ");

			sqlBuf.append(" WHERE TA.networkId = TB.prenetworkid ");
			sqlBuf.append("   AND TA.networkId = TC.networkId ");
			sqlBuf.append("   AND TB.networkid = ? ");

			if (!("".equals(effectiveNumHid))) {
				sqlBuf.append(" AND TB.effectivenumber = ");
				sqlBuf.append(effectiveNum);
			}
			sqlBuf.append("   AND  GET_BIT(TB.prenetflag,0) = 1 ) ");

			sqlBuf.append(" ) TDisp ");

			// 抽出対象から抜く（親とか選択とか）
			sqlBuf.append(" WHERE TDisp.execColumn1 != ?");
			// Repeats the calendar-byte exclusion on the final TDisp rows, using the same mon and
			// CASE rules as above.
			sqlBuf.append(" AND TDisp.execColumn1 NOt IN ");
			sqlBuf.append(" (select networkid from ");
			sqlBuf.append(" (select networkid,month01,month02,month03,month04,month05,month06,month07,month08,month09,month10,month11,month12, ");
			sqlBuf.append(" (12*(substr( ");
			sqlBuf.append("'" + startschLiteral + "',1,4)::integer");

			sqlBuf.append("-substr(startsch,1,4)::integer)");

			sqlBuf.append("+(substr('" + startschLiteral + "',5,2)::integer-");
			sqlBuf.append("substr(startsch,5,2)::integer))");
			sqlBuf.append(" AS mon from tm_schdule where sequence=1) A ");
			sqlBuf.append(" where (select case ");
			sqlBuf.append(" when mon = 0 then get_byte(month01::bytea, substr('" + startschLiteral + "',7,2)::integer-1) ");
			sqlBuf.append(" when mon = 1 then get_byte(month02::bytea, substr('" + startschLiteral + "',7,2)::integer-1) ");
			sqlBuf.append(" when mon = 2 then get_byte(month03::bytea, substr('" + startschLiteral + "',7,2)::integer-1) ");
			sqlBuf.append(" when mon = 3 then get_byte(month04::bytea, substr('" + startschLiteral + "',7,2)::integer-1) ");
			sqlBuf.append(" when mon = 4 then get_byte(month05::bytea, substr('" + startschLiteral + "',7,2)::integer-1) ");
			sqlBuf.append(" when mon = 5 then get_byte(month06::bytea, substr('" + startschLiteral + "',7,2)::integer-1) ");
			sqlBuf.append(" when mon = 6 then get_byte(month07::bytea, substr('" + startschLiteral + "',7,2)::integer-1) ");
			sqlBuf.append(" when mon = 7 then get_byte(month08::bytea, substr('" + startschLiteral + "',7,2)::integer-1) ");
			sqlBuf.append(" when mon = 8 then get_byte(month09::bytea, substr('" + startschLiteral + "',7,2)::integer-1) ");
			sqlBuf.append(" when mon = 9 then get_byte(month10::bytea, substr('" + startschLiteral + "',7,2)::integer-1) ");
			sqlBuf.append(" when mon = 10 then get_byte(month11::bytea, substr('" + startschLiteral + "',7,2)::integer-1) ");
			sqlBuf.append(" when mon = 11 then get_byte(month12::bytea, substr('" + startschLiteral + "',7,2)::integer-1) ");
			sqlBuf.append(" else 2 ");
			sqlBuf.append(" end)=0) ");

			// Each prior selection adds a positional "!= ?" clause, while its value is stored in
			// the map under selectedInfoN.
			for (int i = 0; i < selInfoArrLen; i++) {
				kName = "selectedInfo" + String.valueOf(i);
				hashMap.put(kName, selInfoArray[i]);
				sqlBuf.append(" AND TDisp.execColumn1 != ?");
			}

			sql = sqlBuf.toString();

			// ログイン親のAGネーム編集
			sql = editReplicateMasterName(sql, agentName);

		} else if ("networkScheduleDetail".equals(reqInfoKey)) {
			sqlBuf.append(" SELECT ");
			sqlBuf.append(" T1.schduleid AS execColumn1, ");
			sqlBuf.append(" '' AS execColumn2, ");
			// execColumn3 is the boolean false here, where other branches return '' or a column
			// value.
			sqlBuf.append(" false as execColumn3 ");
			sqlBuf.append(" FROM tm_schdulebase T1 ");
			sqlBuf.append(" WHERE ");

			// 1.IDによるフィルタを追加 key=selectKey
			nodeList.add(new VariableSearchNode(new String[] {"T1.schduleid", "selectKey", selectKey}));
			sqlBuf.append(SearchUtils.createWhere(null, nodeList));

			for (int i = 0; i < selInfoArrLen; i++) {
				kName = "selectedInfo" + String.valueOf(i);
				hashMap.put(kName, selInfoArray[i]);
				sqlBuf.append(" AND T1.schduleid != :").append(kName);
			}

			sqlBuf.append(" ORDER BY execColumn1 ");

			sql = sqlBuf.toString();

			// ログイン親のAGネーム編集
			sql = editReplicateMasterName(sql, agentName);
		}

		try {
			// ページ番号,ページサイズ,TABLEの列情報をDTOに設定
			cond.getColumnDto().setPage(cond.getPage());
			cond.getColumnDto().setPageCount(cond.getPageCount());

			// 検索実行
			return new SearchResult(cond.getPageCount(),
					cond.getPage(),super.executeRefer(sql, hashMap, cond.getColumnDto()));

		} catch (DataAccessException e) {

			// 例外が発生しました
			String[] param = { };
			// Any DataAccessException from the query becomes a ServiceException with an empty
			// parameter array, and the original exception is kept as the cause.
			throw new ServiceException(10100004L, 2L, param, 0L, e);

		}
	}

	/**
	 * Satisfies the abstract hook from AbstractDao; it returns null for any sqlId and condition.
	 */
	@Override
	protected String toSQL(String sqlId, Condition cond) {
		return null;
	}

	/**
	 * Returns null for any input; nothing in this class calls it.
	 */
	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
		return null;
	}

	/**
	 * Returns null without touching the database, so the declared SQLException is never thrown
	 * here.
	 */
	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlId,
			AbstractDto value, AbstractDto key) throws SQLException {
		return null;
	}

}
