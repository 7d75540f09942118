/*
 * Stores and reads the data behind a network chart: which networks exist and which network
 * precedes which, taken either from definition tables or from result tables. referChart queries
 * those predecessor links and feeds each row into a NetworkChartGraphDto that lays out the graphs,
 * then stacks the graphs vertically into one list. createChartData, registChartDataList and the
 * chart-data reads move the placed nodes into a per-chart table and query windows of it by x and y
 * range, joined with definition or result details. Other methods keep a temporary status row per
 * definition or per watch, and read maximum coordinates and update times. Most public methods
 * first set the user info, then rewrite the column-name lists of the DTOs they receive, which
 * changes the caller's Condition and DTOs, and then hand an SQL id to the base class; the toSQL
 * overloads turn those ids into statement text. Database failures caught here are rethrown as
 * ServiceException with the same codes.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.ChartDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.BaseInfo;
import bsp.auto.dto.NetworkChartDataDto;
import bsp.auto.dto.NetworkChartDto;
import bsp.auto.dto.NetworkChartGraphDto;
import bsp.auto.dto.NetworkDefineChartStatusDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.NetworkResultDto;
import bsp.auto.dto.NetworkWatchChartStatusDto;
import bsp.auto.dto.WatchAgentDto;
import bsp.auto.dto.WatchConditionDto;
import bsp.auto.dto.WatchMonitorDto;
import bsp.auto.dto.WatchNetworkDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SearchResultChart;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

import org.springframework.dao.DataAccessException;

/**
 * The SQL_* constants are only keys: the strings passed to the base-class refer, regist, update
 * and delete calls are the same ones the toSQL overloads and generateUpdParam compare against to
 * pick the statement text. A new statement therefore needs both a constant and a branch in the
 * matching overload; otherwise an empty string, or null for update parameters, comes back.
 */
public class ChartDaoImpl extends AbstractDao implements ChartDao {

	/** SQL：relnameの参照 */
	private static final String SQL_REFER_PG_CLASS = "SQL_REFER_PG_CLASS";
	
	/** SQL：定義のチャート情報最終更新日時の参照 */
	private static final String SQL_REFER_DEFINE_MAX_TIME = "SQL_REFER_DEFINE_MAX_TIME";
	
	/** SQL：定義の結果のチャート情報最終更新日時の参照 */
	private static final String SQL_REFER_WATCH_MAX_TIME = "SQL_REFER_WATCH_MAX_TIME";

	/** SQL：ID指定によるチャートデータの参照 */
	private static final String SQL_REFER_CHART_DATA_ID = "SQL_REFER_CHART_DATA_ID";
	
	/** SQL：X,Y範囲指定によるチャートデータの参照 定義用 */
	private static final String SQL_REFER_CHART_DATA_XY_DEFINE = "SQL_REFER_CHART_DATA_XY_DEFINE";
	
	/** SQL：X,Y範囲指定によるチャートデータの参照 結果用 */
	private static final String SQL_REFER_CHART_DATA_XY_WATCH = "SQL_REFER_CHART_DATA_XY_WATCH";
	
	/** SQL：X範囲指定によるチャートデータの参照 */
	private static final String SQL_REFER_CHART_DATA_COL = "SQL_REFER_CHART_DATA_COL";
	
	/** SQL：チャートデータのテーブル作成 */
	private static final String SQL_CREATE_CHART_DATA = "SQL_CREATE_CHART_DATA";
	
	/** SQL：チャートデータの登録 */
	private static final String SQL_REGIST_CHART_DATA = "SQL_REGIST_CHART_DATA";

	/** SQL：チャートデータの削除 */
	private static final String SQL_DELETE_CHART_DATA = "SQL_DELETE_CHART_DATA";
	
	/** SQL：定義の一時テーブルステータス参照 */
	private static final String SQL_REFER_TD_TEMP_STATUS = "SQL_REFER_TD_TEMP_STATUS";
	
	/** SQL：定義の一時テーブルステータス登録 */
	private static final String SQL_REGIST_TD_TEMP_STATUS = "SQL_REGIST_TD_TEMP_STATUS";
	
	/** SQL：定義の一時テーブルステータス更新 */
	private static final String SQL_UPDATE_TD_TEMP_STATUS = "SQL_UPDATE_TD_TEMP_STATUS";
	
	/** SQL：結果の一時テーブルステータス参照 */
	private static final String SQL_REFER_TW_TEMP_STATUS = "SQL_REFER_TW_TEMP_STATUS";
	
	/** SQL：結果の一時テーブルステータス登録 */
	private static final String SQL_REGIST_TW_TEMP_STATUS = "SQL_REGIST_TW_TEMP_STATUS";
	
	/** SQL：結果の一時テーブルステータス更新 */
	private static final String SQL_UPDATE_TW_TEMP_STATUS = "SQL_UPDATE_TW_TEMP_STATUS";
	
	/** SQL：結果の一時テーブルステータス更新（更新件数を返す） */
	private static final String SQL_UPDATE_TW_TEMP_STATUS_BY_NOT_2 = "SQL_UPDATE_TW_TEMP_STATUS_BY_NOT_2";
	
	/** SQL：最大のX座標参照 */
	private static final String SQL_GET_MAX_X = "SQL_GET_MAX_X";
	
	/** SQL：最大のY座標参照 */
	private static final String SQL_GET_MAX_Y = "SQL_GET_MAX_Y";

	/** SQL：チャートグラフ情報の参照 */
	private static final String SQL_REF_CHART_DEFINE = "SQL_REF_CHART_DEFINE";
	
	/** SQL：チャートグラフ情報の参照 */
	private static final String SQL_REF_CHART_WATCH = "SQL_REF_CHART_WATCH";
	
	/** チャートモード：無し */
	private static final int MODE_NONE = 0;
	
	/** チャートモード：定義チャート */
	private static final int MODE_DEFINE = 1;
	
	/** チャートモード：結果チャート */
	private static final int MODE_WATCH = 2;
	
	/**
	 * Display labels for the attribute filter, resolved from the message resources once, when the
	 * class initializes. getWatchConSQL compares the selected labels against these positions, so
	 * the index order is what ties each label to attribute bits 7, 6 and 5 and to the
	 * all-bits-clear check.
	 */
	private static final String[] ARRAY_ATTR = {
		FacesUtils.getMessageResource("dataWait"), 			// 0:"データ待ち",
		FacesUtils.getMessageResource("hold"), 				// 1:"保留",
		FacesUtils.getMessageResource("parallelOrchis"), 	// 2:"並列キャンセル",
		FacesUtils.getMessageResource("attributeNone"), 	// 3:"属性無し"
	};
	
	/**
	 * Display labels for the business status filter, also resolved at class initialization.
	 * getWatchConSQL replaces a selected label found at index 0 to 6 with S, E, C, Q, X, A or T
	 * respectively, so reordering this array changes which status code a label filters on.
	 */
	private static final String[] ARRAY_LIST = {
		FacesUtils.getMessageResource("schedule"),
		FacesUtils.getMessageResource("normalEnd"),
		FacesUtils.getMessageResource("queueCancel"),
		FacesUtils.getMessageResource("queuing"),
		FacesUtils.getMessageResource("executing"),
		FacesUtils.getMessageResource("freeOn"),
		FacesUtils.getMessageResource("abend"),
	};
	
	/** 
	 * Trim処理
	 * @param target trim処理を行う文字列
	 * @return trim処理を行った文字列、NULLの場合空文字列
	 */
	private String trim(String target) {
		// Null or empty input yields an empty string, so referChart can compare ids with equals
		// without null checks; a NULL prenetworkid coming from an outer join therefore reads as no
		// predecessor.
		if (isNotNull(target)) {
			return target.trim();
		}
		return "";
	}
	
	/**
	 * 文字列がNULLまたが空文字列でないかどうかをチェックします。
	 * @param target 対象文字列
	 * @return 空文字列またはNULLの場合は false を返します。
	 */
	private boolean isNotNull(String target) {
		// Only null and the zero-length string count as empty; a string of spaces passes this
		// check and would still produce a filter clause in toSQL.
		if (target != null && !"".equals(target)) {
			return true;
		}
		return false;
	}
	
	/**
	 * SQL文字列リテラル用にバックスラッシュと単一引用符をエスケープします。
	 * @param value 対象文字列
	 * @return エスケープした文字列、NULLの場合はNULL
	 */
	private String escapeSql(String value) {
		if (value == null) {
			return null;
		}
		// Doubles each backslash and each single quote so the value can sit between single quotes
		// in the built SQL; for example a'b\c becomes a''b\\c. Null comes back unchanged, and
		// StringBuilder later writes it as the text null.
		return value.replace("\\", "\\\\").replace("'", "''");
	}
	
	/**
	 * 監視条件からSQL文の条件部分を取得
	 * 
	 * @param cond 検索条件
	 * @param tbName テーブル別名
	 * @return String SQL文
	 */
	protected String getWatchConSQL(Condition cond,String tbName) {
		// Builds a fragment of conditions on the alias tbName in which every clause begins with
		// AND; the fragment starts with "AND " and no leading space. The cycle and status clauses
		// are added unconditionally, so the result is never empty, and toSQL relies on that shape
		// when it strips the first three characters.
		String resultSQL = ""; // 戻り値：取得してきたSQL文
		StringBuffer conSQL = new StringBuffer(); // 条件文保存用

		// 検索条件
		NetworkResultDto dto = (NetworkResultDto)cond.getKeyDto();
		// The key DTO must be a NetworkResultDto with a non-null WatchConditionDto; any other key
		// type fails the cast.
		WatchConditionDto watchConditionDto = dto.getWatchConditionDto();
		
		// エージェント
		if (watchConditionDto.getAgentList() != null && watchConditionDto.getAgentList().size() > 0) {
			StringBuffer agentB = new StringBuffer();
			agentB.append("(");
			for (int i = 0; i < watchConditionDto.getAgentList().size(); i++) {
				agentB.append("'")
					.append(escapeSql(watchConditionDto.getAgentList().get(i).getAgentName().trim()))
					.append("',");
			}
			// Drops the trailing comma left by the loop, so ('A1','B2', becomes ('A1','B2' before
			// the closing parenthesis is appended.
			agentB.delete(agentB.length() - 1, agentB.length());
			agentB.append(")");
			conSQL.append("AND ").append(tbName).append(".agentname").append(" IN ").append(agentB.toString());			
		}
		
		// 監視ID
		// ワイルドカードによる前方一致の検索となっている。
		if (watchConditionDto.getMonitorList() != null && watchConditionDto.getMonitorList().size() > 0) {
			ArrayList<WatchMonitorDto> wMDto = watchConditionDto.getMonitorList();
			// A single "*" entry matches every monitor id through LIKE '%%'. With several entries,
			// "*" is only removed from each id, so "AB*" and "AB" both become the prefix match
			// LIKE 'AB%'.
			if (wMDto.size() == 1 && "*".equals(wMDto.get(0).getMonitorId())) { // 監視ID＝＊のみの場合は、全検索
				conSQL.append("AND ").append(tbName).append(".monitorid LIKE '%%'");
			} else {
				conSQL.append("AND (");
				for (int i = 0; i < watchConditionDto.getMonitorList().size(); i++) {
					String monitor = watchConditionDto.getMonitorList().get(i).getMonitorId().trim();
					conSQL.append(tbName).append(".monitorid").append(" LIKE ")
						.append("'").append(escapeSql(monitor.replace("*", ""))).append("%'").append(" OR ");
				}
				// Closes the OR chain the loop left open, also accepting rows whose monitorid is
				// blank, so the loop's trailing " OR " needs no trimming in this branch.
				conSQL.append("Trim(").append(tbName).append(".monitorid) = '' OR ")
					.append(tbName).append(".monitorid = null ")
					.append(") ");
			}

		}

		// ネットワークID
		if (watchConditionDto.getNetwortList() != null && watchConditionDto.getNetwortList().size() > 0) {
			// Each network id becomes a prefix LIKE once its "*" characters are removed, and the
			// alternatives are joined by OR.
			conSQL.append("AND (");
			for (int i = 0; i < watchConditionDto.getNetwortList().size(); i++) {
				// ネットワークID
				String networkID = watchConditionDto.getNetwortList().get(i).getNetworkId().trim();

				conSQL.append(tbName).append(".networkid")
					.append(" LIKE ").append("'").append(escapeSql(networkID.replace("*", ""))).append("%'").append(" OR ");
			}
			// Removes "OR " from the final " OR ", leaving a space before the closing parenthesis.
			conSQL.delete(conSQL.length() - 3, conSQL.length());
			conSQL.append(") ");
		}
		
		// サイクル
		StringBuffer cycleB = new StringBuffer();
		// The list always starts with a single-space value, so rows with a blank cycle always
		// pass; with no cycle selected, the comma removal below leaves (' ').
		cycleB.append("(' ',");
		if (watchConditionDto.getCycleList() != null && watchConditionDto.getCycleList().size() > 0) {
			for (int i = 0; i < watchConditionDto.getCycleList().size(); i++) {
				cycleB.append("'").append(escapeSql(watchConditionDto.getCycleList().get(i).trim())).append("',");
			}
		}
		cycleB.delete(cycleB.length() - 1, cycleB.length());
		cycleB.append(")");
		
		// Unlike most other filters, this clause is appended even when no cycle is selected, which
		// then restricts the result to blank cycles.
		conSQL.append("AND ").append(tbName).append(".processcycle").append(" IN ").append(cycleB.toString());

		// 実行エリア
		if (watchConditionDto.getExecAreaList() != null && watchConditionDto.getExecAreaList().size() > 0) {
			// Execution areas become an IN list built the same way as the agent list.
			StringBuffer execAreaB = new StringBuffer();
			execAreaB.append("(");
			for (int i = 0; i < watchConditionDto.getExecAreaList().size(); i++) {
				execAreaB.append("'")
					.append(escapeSql(watchConditionDto.getExecAreaList().get(i).trim()))
					.append("',");
			}
			execAreaB.delete(execAreaB.length() - 1, execAreaB.length());
			execAreaB.append(")");
			conSQL.append("AND ").append(tbName).append(".executeid").append(" IN ").append(execAreaB.toString());			
		}
		
		// 属性 
		if (watchConditionDto.getDispAttrList() != null &&  watchConditionDto.getDispAttrList().size() > 0) {
			// Collects OR alternatives over GET_BIT on the attribute column: bit 7 for ARRAY_ATTR
			// position 0, bit 6 for position 1 and bit 5 for position 2.
			StringBuffer attrB = new StringBuffer();

			ArrayList<String> arrayAttr = watchConditionDto.getDispAttrList();			
			for (int i = 0; i < arrayAttr.size(); i++) {
				// データ待ち
				if (ARRAY_ATTR[0].equals(arrayAttr.get(i))) {
					attrB.append("GET_BIT(").append(tbName).append(".attribute, 7) = 1 OR ");
				}

				// 保留
				if (ARRAY_ATTR[1].equals(arrayAttr.get(i))) {
					attrB.append("GET_BIT(").append(tbName).append(".attribute, 6) = 1 OR ");
				}

				// 並列キャンセル
				if (ARRAY_ATTR[2].equals(arrayAttr.get(i))) {
					attrB.append("GET_BIT(").append(tbName).append(".attribute, 5) = 1 OR ");
				}

				// 属性無し
				// ※全属性が下記となるデータのみが対象
				//   「データ待ち」「保留」「並列キャンセル」以外の属性を持つネットワークは「属性無し」に含まない
				if (ARRAY_ATTR[3].equals(arrayAttr.get(i))) {
					// The last label expands to bits 7 down to 1 all zero plus bit 0 zero, so all
					// eight bits must be clear.
					attrB.append("(");
					for (int j = 7; j > 0; j--) {
						attrB.append("GET_BIT(").append(tbName).append(".attribute, ").append(j).append(") = 0")
							.append(" AND ");
					}
					attrB.append("GET_BIT(").append(tbName).append(".attribute, 0) = 0 ")
						.append(") OR ");
				}
			}

			// 属性定義の中で使用しない属性分を付加
			attrB.append("GET_BIT(").append(tbName).append(".attribute, 4) = 1")
				.append(" OR ").append("GET_BIT(").append(tbName).append(".attribute, 3) = 1")
				.append(" OR ").append("GET_BIT(").append(tbName).append(".attribute, 2) = 1")
				.append(" OR ").append("GET_BIT(").append(tbName).append(".attribute, 1) = 1")
				.append(" OR ");

			// Every alternative ends in " OR ", and dropping the last three characters removes "OR
			// " before the group is closed. Because bits 4 to 1 are always added as alternatives,
			// any row with one of those bits set passes whenever an attribute filter is present.
			StringBuffer sb = new StringBuffer();
			sb.append(" AND (").append(attrB.substring(0, attrB.length() - 3)).append(")");

			conSQL.append(sb.toString());			
		}

		// ネットワーククラス
		if (watchConditionDto.getKlassList() != null && watchConditionDto.getKlassList().size() > 0) {
			// Network classes are listed in an IN clause in the same way as agents and execution
			// areas.
			StringBuffer klassB = new StringBuffer();
			klassB.append("(");
			for (int i = 0; i < watchConditionDto.getKlassList().size(); i++) {
				klassB.append("'").append(escapeSql(watchConditionDto.getKlassList().get(i).trim())).append("',");
			}
			klassB.delete(klassB.length() - 1, klassB.length());
			klassB.append(")");

			conSQL.append("AND ").append(tbName).append(".klass").append(" IN ").append(klassB.toString());			
		}

		// 業務状況（表示ステータス）
		StringBuffer statusB = new StringBuffer();
		// R, N, F and G are always in the list, so rows in those states pass whatever is selected;
		// with nothing selected, only those four states pass.
		statusB.append("('R','N','F','G',");
		// 業務状況（表示ステータス）1：予定 to S（スケジュール）
		// 業務状況（表示ステータス）2：正常終了 to E（正常終了）
		// 業務状況（表示ステータス）3：キューキャンセル to C（キューキャンセル）
		// 業務状況（表示ステータス）4：待ち合わせ to Q（キュー待ち）
		// 業務状況（表示ステータス）5：実行中 to X（実行中）
		// 業務状況（表示ステータス）6：自由状態 to A（自由実行）
		// 業務状況（表示ステータス）7：異常 to T（ネットワーク異常終了）
		if (watchConditionDto.getBusinessStatusList() != null && watchConditionDto.getBusinessStatusList().size() > 0) {
			// Entries of the list returned by getBusinessStatusList are overwritten in place with
			// their one-letter codes; an entry matching no label is kept as given and still goes
			// into the IN list.
			ArrayList<String> arrayStatus = watchConditionDto.getBusinessStatusList();

			for (int i = 0; i < arrayStatus.size(); i++) {
				String status = arrayStatus.get(i);
				if (ARRAY_LIST[0].equals(status)) {
					arrayStatus.set(i, "S");
				}
				if (ARRAY_LIST[1].equals(status)) {
					arrayStatus.set(i, "E");
				}
				if (ARRAY_LIST[2].equals(status)) {
					arrayStatus.set(i, "C");
				}
				if (ARRAY_LIST[3].equals(status)) {
					arrayStatus.set(i, "Q");
				}
				if (ARRAY_LIST[4].equals(status)) {
					arrayStatus.set(i, "X");
				}
				if (ARRAY_LIST[5].equals(status)) {
					arrayStatus.set(i, "A");
				}
				if (ARRAY_LIST[6].equals(status)) {
					arrayStatus.set(i, "T");
				}
			}

			// Selected codes follow the fixed four; each one is trimmed and escaped.
			for (int i = 0; i < arrayStatus.size(); i++) {
				statusB.append("'").append(escapeSql(arrayStatus.get(i).trim())).append("',");
			}
		}
		// Removes the last comma, so with no selection the list reads ('R','N','F','G').
		statusB.delete(statusB.length() - 1, statusB.length());
		statusB.append(")");

		conSQL.append("AND ").append(tbName).append(".networkstatus")
			.append(" IN ").append(statusB.toString());

		resultSQL = conSQL.toString();
		return resultSQL;
	}
	
	/* (非 Javadoc)
	 * @see bsp.auto.dao.ChartDao#referChart(bsp.auto.com.authority.UserInfo, bsp.auto.dto.search.Condition)
	 */
	@Override
	public SearchResultChart referChart(UserInfo userInfo, Condition condition)
			throws ServiceException {

		// The user info is set before the data source is touched, as in every other public method
		// here.
		super.setUserInfo(userInfo);
		SearchResultChart result = new SearchResultChart();

		List<NetworkChartDto> list = new ArrayList<NetworkChartDto>();
	
		Connection conn = null;
		ResultSet rs = null;
		Statement stmt = null;

		try {
			// The connection is taken straight from the data source rather than through the base
			// helpers, so this method closes it itself, both early and in finally.
			conn = this.ds.getConnection();
			
			AbstractDto key = condition.getKeyDto();
			int mode = MODE_NONE;
			String sql = "";
			// The key DTO type picks the mode: NetworkDefineDto reads definition predecessors, and
			// NetworkResultDto reads result predecessors with agent names. Any other type leaves
			// MODE_NONE, runs no query and returns an empty list with no flags set.
			if (key instanceof NetworkDefineDto) {
				mode = MODE_DEFINE;
				sql = this.toSQL(SQL_REF_CHART_DEFINE, condition);
			}
			else if (key instanceof NetworkResultDto) {
				mode = MODE_WATCH;
				sql = this.toSQL(SQL_REF_CHART_WATCH, condition);
			}
			
			if (mode > MODE_NONE) {
				stmt = conn.createStatement();
				// A plain Statement is enough because every value has already been inlined into
				// the SQL text by toSQL.
				rs = stmt.executeQuery(sql);
				String netId, agtName, preNetId;
				
				// Ids that appeared as a row's own networkid, including those that were first
				// created as predecessor placeholders.
				HashSet<String> existsSet = new HashSet<String>();
				// Ids seen so far only as somebody's predecessor and never as their own row.
				HashSet<String> nonExistsSet = new HashSet<String>();
				// Sorted ids of networks that had a row with no predecessor; together with the
				// never-seen predecessors, these become the start points given to makeGraph.
				SortedSet<String> nonPreNetSet = new TreeSet<String>();
				// One NetworkChartDto per id, sorted by id, shared by real nodes and predecessor
				// placeholders so that every link points at the same object.
				SortedMap<String, NetworkChartDto> dataMap = new TreeMap<String, NetworkChartDto>();
				String prevNet = "";
				String prevAgent = "";
				NetworkChartDto net, preNet;
				
				// 定義と結果で判断が異なるので
				boolean isWatch = mode == MODE_WATCH;
				
				// The layout manager receives the mode, and every node created below is bound to
				// it.
				NetworkChartGraphDto manager = new NetworkChartGraphDto(mode);
				
				// Rows for one network must arrive consecutively, as the watch query's ORDER BY
				// N.networkid provides. A network with several predecessors yields one row per
				// predecessor, and only the first of those rows creates or claims the node.
				while (rs.next()) {
					// 各ネットワーク名ID取得
					netId = trim(rs.getString("networkid"));
					// Only result rows carry an agent; in define mode the agent stays empty, so
					// the duplicate check below never fires.
					if (isWatch) {
						agtName = trim(rs.getString("agentname"));
					}
					else {
						agtName = "";
					}
					// trim turns a NULL from the outer join into an empty string, which the check
					// further down treats as a start network.
					preNetId = trim(rs.getString("prenetworkid"));
					
					net = null;
					preNet = null;
					
					// ネットワークエンティティの作成
					if (! prevNet.equals(netId)) {
						// 上の結果と異なるエンティティ
						net = new NetworkChartDto(manager, netId, true);
						// The id is marked as a real row before its predecessor is examined, so a
						// network naming itself as its predecessor is not recorded as missing.
						existsSet.add(netId);

						// If an earlier row already created this id as a predecessor placeholder,
						// the freshly built object is dropped and the placeholder is kept, because
						// other nodes already link to it.
						if (! dataMap.containsKey(netId)) {
							// 前方参照で作成されていない場合はエンティティ追加
							dataMap.put(netId, net);
						}
						else {
							// 前方参照で作成されたデータの場合は既に登録済みので取得
							net = dataMap.get(netId);
							// A placeholder becomes a real node here; removing it from
							// nonExistsSet stops it from being added later to the start set as a
							// network without a row.
							if (! net.isExists()) {
								// だけど前方のみのデータの場合があるのでそのフラグをオンにする
								net.setExists(true);
								// 元ネットが初出のNETかどうかを判断した時に、物理的にないNETが引っかっかるのを防止するためDeleteする
								nonExistsSet.remove(netId);
							}
						}
						// prevNet and prevAgent describe the last row that started a node, for the
						// same-id comparison on the next row.
						prevNet = netId;
						prevAgent = agtName;
					}
					else {
						// 前のネットワークと同じIDの場合
						if (! prevAgent.equals(agtName)) {
							// エージェントが異なる同一ネットワークIDは重複としてエラー
							result.setDuplicate(true);
							// Example: rows (N1, agentA, P1) followed by (N1, agentB, P2) stop the
							// scan with the duplicate flag set. The graph is still built from the
							// rows read before that point, so the returned list need not be empty.
							break;
						}
						else {
							// 同一エージェントの場合
							net = dataMap.get(netId);
						}
					}
					// A non-empty predecessor is linked in both directions, and a placeholder is
					// created first if its id has not been seen yet.
					if (! "".equals(preNetId)) {
						if (! dataMap.containsKey(preNetId)) {
							preNet = new NetworkChartDto(manager, preNetId);
							dataMap.put(preNetId, preNet);
							// Only predecessors that have not yet appeared as their own row are
							// recorded as missing; if their row comes later, the placeholder
							// branch above removes them again.
							if (! existsSet.contains(preNetId)) {
								// 前方参照で作られて、自身が未登場の場合
								nonExistsSet.add(preNetId);
							}
						}
						else {
							preNet = dataMap.get(preNetId);
						}
						// Links are stored on both nodes, each keyed by the other node's id.
						preNet.putNext(netId, net);
						net.putPrev(preNetId, preNet);
					}
					else {
						// A row without a predecessor makes its network a start point; a network
						// that also has rows with predecessors is then both linked and a start
						// point.
						nonPreNetSet.add(netId);
					}
				}
				// Result set, statement and connection are closed as soon as the rows are read, so
				// the connection is not held during layout; nulling them keeps the finally block
				// from closing them a second time.
				rs.close();
				rs = null;
				stmt.close();
				stmt = null;
				conn.close();
				conn = null;
				
				// 自分が投入データの中にいないのに前方指定されたネットワークを自分が先頭のない
				// ネットワークのセットに入れておき、ノードで順番に積み上げ配置してみる
				for (String nonExistKey : nonExistsSet) {
					// Predecessors that never had a row of their own also become start points, so
					// chains that begin at a missing network still get placed.
					nonPreNetSet.add(nonExistKey);
				}
				nonExistsSet.clear();
				nonExistsSet = null;
				
				// makeGraph receives the start ids in sorted order, the set of real ids and the
				// map of all nodes. The local collections are then cleared, because the placed
				// nodes are read back from the manager below.
				manager.makeGraph(nonPreNetSet, existsSet, dataMap);
				existsSet.clear();
				existsSet = null;
				nonPreNetSet.clear();
				nonPreNetSet = null;
				dataMap.clear();
				dataMap = null;
				
				List<BaseInfo> baseList = manager.getGraphBasePositionList();
				Map<Integer, List<NetworkChartDto>> fixDataMap = manager.getDataMap();
				int baseY = 0;
				// Stacks the graphs in the order returned by getGraphBasePositionList: each
				// graph's nodes are shifted down by baseY, then baseY grows by that graph's
				// getMaxY plus one. Example: a first graph with max y 2 keeps y 0 to 2 and sets
				// baseY to 3, so a node at y 0 in the second graph lands at y 3.
				for (BaseInfo baseInfo : baseList) {
					List<NetworkChartDto> graphList = fixDataMap.get(baseInfo.getGraphId());
					for (NetworkChartDto dto : graphList) {
						dto.addY(baseY);
						list.add(dto);
					}
					// An empty graph does not advance baseY, so it leaves no blank band.
					if (graphList.size() > 0) {
						baseY += baseInfo.getMaxY() + 1;
					}
				}
				fixDataMap.clear();
				baseList.clear();
				
				// The loop flag comes from the manager's layout, while the duplicate flag was set
				// during the scan.
				result.setLoop(manager.isLoop());
			}						
		} catch (Throwable e) {
			// Any Throwable, including runtime errors from graph building, is wrapped in a
			// ServiceException, so callers only ever see that type.
			String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		} finally {
			// Each close sits in its own try, so a failure on one still lets the others close;
			// close errors are only logged.
			try {if (rs != null) {rs.close();rs=null;}}catch(Exception e){LogWriter.exception(e);}
			try {if (stmt != null) {stmt.close();stmt=null;}}catch(Exception e){LogWriter.exception(e);}
			try {if (conn != null) {conn.close();conn=null;}}catch(Exception e){LogWriter.exception(e);}			
		}
		// The list is set even in MODE_NONE, so a normal return always carries a non-null list.
		result.setList(list);
		
		return result;
	}
	
	/* (非 Javadoc)
	 * @see bsp.auto.dao.ChartDao#registChartDataList(bsp.auto.com.authority.UserInfo, java.util.List, java.lang.String)
	 */
	@Override
	public void registChartDataList(
			UserInfo userInfo, 
			List<NetworkChartDto> list, 
			String target)
			throws ServiceException {

		super.setUserInfo(userInfo);
		
		PreparedStatement stmt = null;
		Connection conn = null;
        
		try {
			conn = this.ds.getConnection();
			
			// The target table name goes into the statement text unquoted, so it must name an
			// existing table with these six columns, such as one made by createChartData.
			StringBuilder builder = new StringBuilder();
			builder
				.append("INSERT INTO ").append(target)
				.append("(id,x,y,exist,previnfo,aftinfo)")
				.append(" VALUES(?,?,?,?,?,?)");
			stmt = conn.prepareStatement(builder.toString());
			int count = 0;
			// 1回の呼び出しで登録するのは最大1000件（登録済みの要素はリストから削除）
			for (Iterator<NetworkChartDto> iterator = list.iterator(); iterator.hasNext();) {
				// Each node becomes one batched insert; previnfo and aftinfo hold the byte forms
				// of the node's predecessor and successor links.
				NetworkChartDto dto = iterator.next();
				stmt.setString(1, dto.getId());
				stmt.setInt(2, dto.getX());
				stmt.setInt(3, dto.getY());
				stmt.setBoolean(4, dto.isExists());
				stmt.setBytes(5, dto.getPrevInfoBytes());
				stmt.setBytes(6, dto.getNextInfoBytes());
				stmt.addBatch();
				// Each element is removed from the caller's list as soon as it is batched, so the
				// list must support Iterator.remove and, on return, holds only the nodes not yet
				// batched. Callers repeat the call until the list is empty; for example, 2500
				// nodes take three calls of 1000, 1000 and 500.
				iterator.remove();
				if (++count == 1000) {
					break;
				}
			}
			// An empty list sends no batch, although the statement and the connection are still
			// opened and closed.
			if (count > 0) {
				stmt.executeBatch();
				stmt.clearBatch();
			}
			stmt.close();
			stmt = null;
			conn.close();
			conn = null;
			
		} catch(Exception e) {
			String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		} finally {
			try {if (stmt != null) {stmt.close();stmt=null;}} catch (Exception e) {LogWriter.exception(e);}
			try {if (conn != null) {conn.close();conn=null;}} catch (Exception e) {LogWriter.exception(e);}
		}
		
	}
	
	/* (非 Javadoc)
	 * @see bsp.auto.dao.ChartDao#referPGClass(bsp.auto.com.authority.UserInfo, bsp.auto.dto.search.Condition)
	 */
	@Override
	public List<AbstractDto> referPGClass(UserInfo userInfo, Condition condition)
			throws ServiceException {
		
		this.setUserInfo(userInfo);
		// The key list and the column list are both reduced to relname, matching the single
		// :relname placeholder and the single selected column of the pg_class query.
		condition.getKeyDto().getColumnNameList().clear();
		condition.getKeyDto().getColumnNameList().add("relname");
		
		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("relname");
		
		try {
			// An empty list means no relation with that name exists; LOWER on the parameter means
			// a mixed-case name is looked up in its lower-case form.
			List<AbstractDto> pgClassList = super.refer(null, SQL_REFER_PG_CLASS, condition).getPageList();
			return pgClassList;
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}
	
	/* (非 Javadoc)
	 * @see bsp.auto.dao.ChartDao#referDefineMaxUpdateTime(bsp.auto.com.authority.UserInfo, bsp.auto.dto.search.Condition)
	 */
	@Override
	public NetworkChartDataDto referDefineMaxUpdateTime(UserInfo userInfo, Condition condition)
			throws ServiceException {
		this.setUserInfo(userInfo);
		// Only lastupdatedate is read; the query fills it with the maximum of update date and
		// update time concatenated.
		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("lastupdatedate");
		
		try {
			List<AbstractDto> chartDataList = super.refer(null, SQL_REFER_DEFINE_MAX_TIME, condition).getPageList();
			// No row yields an empty NetworkChartDataDto rather than null, unlike the status
			// lookups, which return null.
			if (chartDataList == null || chartDataList.size() == 0) {
				return new NetworkChartDataDto();
			}
			else {
				return (NetworkChartDataDto)chartDataList.get(0);
			}
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}
	
	/**
	 * Returns the maximum of createdate and createtime concatenated, limited to the schedule day
	 * and the agents of the NetworkResultDto key; an empty result becomes a new empty
	 * NetworkChartDataDto.
	 */
	@Override
	public NetworkChartDataDto referWatchMaxUpdateTime (UserInfo userInfo, Condition condition) throws ServiceException {
		this.setUserInfo(userInfo);
		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		
		columnNameList.clear();
		columnNameList.add("createdate");
		try {
			List<AbstractDto> chartDataList = super.refer(null, SQL_REFER_WATCH_MAX_TIME, condition).getPageList();
			if (chartDataList == null || chartDataList.size() == 0) {
				return new NetworkChartDataDto();
			}
			else {
				return (NetworkChartDataDto)chartDataList.get(0);
			}
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}
	
	/* (非 Javadoc)
	 * @see bsp.auto.dao.ChartDao#referChartDataById(bsp.auto.com.authority.UserInfo, bsp.auto.dto.search.Condition)
	 */
	@Override
	public NetworkChartDataDto referChartDataById(UserInfo userInfo, Condition condition)
			throws ServiceException {

		this.setUserInfo(userInfo);
		
		// id is appended to the key list without clearing it first, so any columns the caller left
		// there stay as well.
		ArrayList<String> keyDtoColumnNameList = condition.getKeyDto().getColumnNameList();
		keyDtoColumnNameList.add("id");
		
		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("id");
		columnNameList.add("x");
		columnNameList.add("y");
		columnNameList.add("previnfo");
		columnNameList.add("aftinfo");
		
		try {
			List<AbstractDto> chartDataList = super.refer(null, SQL_REFER_CHART_DATA_ID, condition).getPageList();
			// No match returns an empty DTO; when several rows match, only the first is returned.
			if (chartDataList == null || chartDataList.size() == 0) {
				return new NetworkChartDataDto();
			}
			else {
				return (NetworkChartDataDto)chartDataList.get(0);
			}
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}	
	}
	
	/* (非 Javadoc)
	 * @see bsp.auto.dao.ChartDao#referChartDataByXY(bsp.auto.com.authority.UserInfo, bsp.auto.dto.search.Condition)
	 */
	@Override
	public List<AbstractDto> referChartDataByXY(UserInfo userInfo, Condition condition)
			throws ServiceException {
		
		this.setUserInfo(userInfo);
		
		ArrayList<String> keyDtoColumnNameList = condition.getKeyDto().getColumnNameList();
		keyDtoColumnNameList.clear();

		// These names must match the column aliases of the XY select statements; stime and
		// systemqualifier are selected by both variants.
		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("id");
		columnNameList.add("x");
		columnNameList.add("y");
		columnNameList.add("exist");
		columnNameList.add("previnfo");
		columnNameList.add("aftinfo");
		columnNameList.add("attribute");
		columnNameList.add("groupid");
		
		columnNameList.add("stime");
		
		// 画面Field：システム修飾子
		columnNameList.add("systemqualifier");
		
		NetworkChartDataDto keyDto = (NetworkChartDataDto)condition.getKeyDto();
		// When getIsDefineWatch is true, the result-table columns are read (status, type, wait,
		// time, agent, monitor and execution area); when it is false, the definition columns are
		// read (revision number, class and last update).
		if (keyDto.getIsDefineWatch()) {
			columnNameList.add("status");
			
			// 画面Field：種別
			columnNameList.add("type");
			
			// 画面Field：待ち合わせ
			columnNameList.add("waitattr");
			
			// 画面Field：時刻指定
			columnNameList.add("timeattr");
			
			// 画面Field：エージェント
			columnNameList.add("agentName");
			
			// 画面Field：監視
			columnNameList.add("monitorId");
			
			// 画面Field：実行エリア
			columnNameList.add("executeid");
		}
		else {
			// 画面Field：改訂ＮＯ
			columnNameList.add("effectivenumber");
			
			// 画面Field：ネットワーククラス
			columnNameList.add("klass");
			
			// 画面Field：定義更新日
			columnNameList.add("lastUpdDate");
			
			// 画面Field：定義更新時刻
			columnNameList.add("lastUpdTime");
		}
		
		try {
			List<AbstractDto> chartDataList = null;
			// The same flag picks the statement id, so the column list above and the SQL always
			// belong to the same variant.
			if (keyDto.getIsDefineWatch()) {
				chartDataList = super.refer(null, SQL_REFER_CHART_DATA_XY_WATCH, condition).getPageList();
			}
			else {
				chartDataList = super.refer(null, SQL_REFER_CHART_DATA_XY_DEFINE, condition).getPageList();
			}
			return chartDataList;
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}
	
	/* (非 Javadoc)
	 * @see bsp.auto.dao.ChartDao#referChartDataByCOL(bsp.auto.com.authority.UserInfo, bsp.auto.dto.search.Condition)
	 */
	@Override
	public List<AbstractDto> referChartDataByCOL(UserInfo userInfo, Condition condition)
			throws ServiceException {
		this.setUserInfo(userInfo);
		
		// The key list is cleared because the x range is written into the SQL text rather than
		// bound. Only id and the link columns are read, for every row in the x range whatever its
		// y.
		ArrayList<String> keyDtoColumnNameList = condition.getKeyDto().getColumnNameList();
		keyDtoColumnNameList.clear();

		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("id");
		columnNameList.add("previnfo");
		columnNameList.add("aftinfo");
		
		try {
			List<AbstractDto> chartDataList = null;
			chartDataList = super.refer(null, SQL_REFER_CHART_DATA_COL, condition).getPageList();

			return chartDataList;
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}	
	
	/* (非 Javadoc)
	 * @see bsp.auto.dao.ChartDao#createChartData(bsp.auto.com.authority.UserInfo, java.lang.String)
	 */
	@Override
	public int createChartData(UserInfo userInfo, String tableName)
			throws ServiceException {
		try {
			this.setUserInfo(userInfo);
			
			// Uses the two-argument toSQL overload, which builds the CREATE TABLE text; the
			// statement has no placeholders, so an empty parameter map is passed.
			String sql = toSQL(SQL_CREATE_CHART_DATA, tableName);
			// The base-class update result is returned as is; a DataAccessException becomes a
			// ServiceException.
			int result = super.executeUpdate(sql, new HashMap<String, Object>());
			return result;
		} catch (DataAccessException e) {
			String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}
	
	/* (非 Javadoc)
	 * @see bsp.auto.dao.ChartDao#registChartData(bsp.auto.com.authority.UserInfo, bsp.auto.dto.NetworkChartDataDto)
	 */
	@Override
	public void registChartData(UserInfo userInfo, NetworkChartDataDto chartDataDto)
			throws ServiceException {

		this.setUserInfo(userInfo);
		
		// Single-row counterpart of registChartDataList with the same six columns; the insert text
		// is built from this column list by createRegistSQL.
		ArrayList<String> columnNameList = chartDataDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("id");
		columnNameList.add("x");
		columnNameList.add("y");
		columnNameList.add("exist");
		columnNameList.add("previnfo");
		columnNameList.add("aftinfo");
		
		try {
			super.regist(SQL_REGIST_CHART_DATA, chartDataDto);
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}
	
	/* (非 Javadoc)
	 * @see bsp.auto.dao.ChartDao#deleteChartData(bsp.auto.com.authority.UserInfo, bsp.auto.dto.NetworkChartDataDto)
	 */
	@Override
	public void deleteChartData(UserInfo userInfo, NetworkChartDataDto chartDataDto)
			throws ServiceException {

		this.setUserInfo(userInfo);
		
		// The column list is emptied before the delete statement is built from this DTO.
		ArrayList<String> columnNameList = chartDataDto.getColumnNameList();
		columnNameList.clear();
		
		try {
			super.delete(SQL_DELETE_CHART_DATA, chartDataDto);
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}
	
	/* (非 Javadoc)
	 * @see bsp.auto.dao.ChartDao#referNetworkDefineStatus(bsp.auto.com.authority.UserInfo, bsp.auto.dto.search.Condition)
	 */
	@Override
	public NetworkDefineChartStatusDto referNetworkDefineStatus(UserInfo userInfo, Condition condition)
			throws ServiceException {
		
		this.setUserInfo(userInfo);
		// Keyed by agent, monitor and operation date, matching the three placeholders of the
		// td_tempstatus query.
		ArrayList<String> keyDtoColumnNameList = condition.getKeyDto().getColumnNameList();
		keyDtoColumnNameList.clear();
		keyDtoColumnNameList.add("agentName");
		keyDtoColumnNameList.add("monitorId");
		keyDtoColumnNameList.add("opeDate");
		
		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("agentName");
		columnNameList.add("monitorId");
		columnNameList.add("opeDate");
		columnNameList.add("lastDateTime");
		columnNameList.add("updateDateTime");
		columnNameList.add("status");
		columnNameList.add("x");
		columnNameList.add("y");
		
		try {
			List<AbstractDto> tempStatusList = super.refer(null, SQL_REFER_TD_TEMP_STATUS, condition).getPageList();
			// No row returns null, so callers must handle null before reading the status.
			if (tempStatusList == null || tempStatusList.size() == 0) {
				return null;
			}
			else {
				return (NetworkDefineChartStatusDto)tempStatusList.get(0);
			}
		} catch(SQLException e) {
			String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}
	
	/* (非 Javadoc)
	 * @see bsp.auto.dao.ChartDao#registNetworkDefineStatus(bsp.auto.com.authority.UserInfo, bsp.auto.dto.NetworkDefineChartStatusDto)
	 */
	@Override
	public void registNetworkDefineStatus(UserInfo userInfo, NetworkDefineChartStatusDto chartStatusDto)
		throws ServiceException {

		this.setUserInfo(userInfo);
		// Writes every column the lookup reads: the three key columns plus time, status and
		// position.
		ArrayList<String> columnNameList = chartStatusDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("agentName");
		columnNameList.add("monitorId");
		columnNameList.add("opeDate");
		columnNameList.add("lastDateTime");
		columnNameList.add("updateDateTime");
		columnNameList.add("status");
		columnNameList.add("x");
		columnNameList.add("y");

		try {
			super.regist(SQL_REGIST_TD_TEMP_STATUS, chartStatusDto);
		} catch(SQLException e) {
			String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}
	
	/* (非 Javadoc)
	 * @see bsp.auto.dao.ChartDao#updateNetworkDefineStatus(bsp.auto.com.authority.UserInfo, bsp.auto.dto.NetworkDefineChartStatusDto, bsp.auto.dto.NetworkDefineChartStatusDto)
	 */
	@Override
	public void updateNetworkDefineStatus(
			UserInfo userInfo,
			NetworkDefineChartStatusDto valueDto,
			NetworkDefineChartStatusDto keyDto) throws ServiceException {
		
		this.setUserInfo(userInfo);
		
		// Only the time, status and position fields are written; an update never changes the key
		// columns.
		ArrayList<String> columnNameList = valueDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("lastDateTime");
		columnNameList.add("updateDateTime");
		columnNameList.add("status");
		columnNameList.add("x");
		columnNameList.add("y");
		
		columnNameList = keyDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("agentName");
		columnNameList.add("monitorId");
		// A null or blank operation date leaves opeDate out of the key, so the key then consists
		// of agent and monitor only.
		if (keyDto.getOpeDate() != null && ! "".equals(keyDto.getOpeDate().trim())) {
			columnNameList.add("opeDate");
		}
		
		try {
			super.update(SQL_UPDATE_TD_TEMP_STATUS, valueDto, keyDto);
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}
	
	/* (非 Javadoc)
	 * @see bsp.auto.dao.ChartDao#referNetworkWatchStatus(bsp.auto.com.authority.UserInfo, bsp.auto.dto.search.Condition)
	 */
	@Override
	public NetworkWatchChartStatusDto referNetworkWatchStatus(UserInfo userInfo, Condition condition)
			throws ServiceException {
		
		this.setUserInfo(userInfo);
		// Watch status rows are keyed by watch index, user and schedule date; an absent row
		// returns null.
		ArrayList<String> keyDtoColumnNameList = condition.getKeyDto().getColumnNameList();
		keyDtoColumnNameList.clear();
		keyDtoColumnNameList.add("watchIndex");
		keyDtoColumnNameList.add("userId");
		keyDtoColumnNameList.add("scheduleDate");
		
		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("watchIndex");
		columnNameList.add("userId");
		columnNameList.add("scheduleDate");
		columnNameList.add("lastDateTime");
		columnNameList.add("updateDateTime");
		columnNameList.add("status");
		columnNameList.add("x");
		columnNameList.add("y");
		
		try {
			List<AbstractDto> tempStatusList = super.refer(null, SQL_REFER_TW_TEMP_STATUS, condition).getPageList();
			if (tempStatusList == null || tempStatusList.size() == 0) {
				return null;
			}
			else {
				return (NetworkWatchChartStatusDto)tempStatusList.get(0);
			}
		} catch(SQLException e) {
			String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}
	
	/* (非 Javadoc)
	 * @see bsp.auto.dao.ChartDao#registNetworkWatchStatus(bsp.auto.com.authority.UserInfo, bsp.auto.dto.NetworkWatchChartStatusDto)
	 */
	@Override
	public void registNetworkWatchStatus(UserInfo userInfo, NetworkWatchChartStatusDto chartStatusDto)
		throws ServiceException {

		this.setUserInfo(userInfo);
		// Writes all eight columns, matching the lookup's column list.
		ArrayList<String> columnNameList = chartStatusDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("watchIndex");
		columnNameList.add("userId");
		columnNameList.add("scheduleDate");
		columnNameList.add("lastDateTime");
		columnNameList.add("updateDateTime");
		columnNameList.add("status");
		columnNameList.add("x");
		columnNameList.add("y");
		
		try {
			super.regist(SQL_REGIST_TW_TEMP_STATUS, chartStatusDto);
		} catch(SQLException e) {
			String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}
	
	/* (非 Javadoc)
	 * @see bsp.auto.dao.ChartDao#updateNetworkWatchStatus(bsp.auto.com.authority.UserInfo, bsp.auto.dto.NetworkWatchChartStatusDto, bsp.auto.dto.NetworkWatchChartStatusDto)
	 */
	@Override
	public void updateNetworkWatchStatus(
			UserInfo userInfo,
			NetworkWatchChartStatusDto valueDto,
			NetworkWatchChartStatusDto keyDto) throws ServiceException {
		
		this.setUserInfo(userInfo);
		
		// Same value columns as the definition update; unlike that update, all three key columns
		// are always used here.
		ArrayList<String> columnNameList = valueDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("lastDateTime");
		columnNameList.add("updateDateTime");
		columnNameList.add("status");
		columnNameList.add("x");
		columnNameList.add("y");
		
		// The key list is rebuilt on the key DTO so the statement's WHERE columns come from it.
		columnNameList = keyDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("watchIndex");
		columnNameList.add("userId");
		columnNameList.add("scheduleDate");
		
		try {
			super.update(SQL_UPDATE_TW_TEMP_STATUS, valueDto, keyDto);
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}
	
	/*
	 * (非 Javadoc)
	 * @see bsp.auto.dao.ChartDao#updateNetworkWatchStatusByNot2
	 */
	@Override
	public String updateNetworkWatchStatusByNot2(
			UserInfo userInfo,
			NetworkWatchChartStatusDto valueDto,
			NetworkWatchChartStatusDto keyDto
			) throws ServiceException {
		this.setUserInfo(userInfo);
		
		ArrayList<String> columnNameList = valueDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("lastDateTime");
		columnNameList.add("updateDateTime");
		columnNameList.add("status");
		columnNameList.add("x");
		columnNameList.add("y");
		
		columnNameList = keyDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("watchIndex");
		columnNameList.add("userId");
		columnNameList.add("scheduleDate");
		
		try {
			// Runs through updateByNot2, whose statement is built by createUpdateSQLByNOT2, and
			// returns the update count as a decimal string, for example "0" when no row was
			// updated.
			String cnt = String.valueOf(super.updateByNot2(SQL_UPDATE_TW_TEMP_STATUS_BY_NOT_2, valueDto, keyDto));
			return cnt;
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}
	
	/* (非 Javadoc)
	 * @see bsp.auto.dao.ChartDao#referMaxX(bsp.auto.com.authority.UserInfo, bsp.auto.dto.search.Condition)
	 */
	@Override
	public int referMaxX(UserInfo userInfo, Condition cond)
			throws ServiceException {
		
		this.setUserInfo(userInfo);
		
		// The column DTO must be a NetworkChartDataDto; id and x are the two aliases returned by
		// the max query.
		NetworkChartDataDto dto = (NetworkChartDataDto)cond.getColumnDto();
		ArrayList<String> columnNameList = dto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("id");
		columnNameList.add("x");
		SearchResult searchResult;
		
		try {
			searchResult = super.refer(null, SQL_GET_MAX_X, cond, false);
			// An aggregate without GROUP BY returns one row even for an empty table, with both
			// values NULL, so get(0) has a row to read.
			NetworkChartDataDto data = (NetworkChartDataDto)searchResult.getPageList().get(0);
			String id = data.getId();
			// id serves only as an emptiness test: max(id) and max(x) are taken separately, so the
			// id need not belong to the row with the largest x. An empty table gives -1, otherwise
			// the largest x.
			if ("".equals(id) || id == null) {
				// チャート情報なし
				return -1;
			}
			else {
				return data.getX();
			}
		} catch (Exception e) {
			String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}
	
	/* (非 Javadoc)
	 * @see bsp.auto.dao.ChartDao#referMaxY(bsp.auto.com.authority.UserInfo, bsp.auto.dto.search.Condition)
	 */
	@Override
	public int referMaxY(UserInfo userInfo, Condition cond)
			throws ServiceException {

		this.setUserInfo(userInfo);
		NetworkChartDataDto dto = (NetworkChartDataDto)cond.getColumnDto();
		ArrayList<String> columnNameList = dto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("id");
		columnNameList.add("y");
		SearchResult searchResult;
		
		try {
			// Mirrors referMaxX for y: -1 means the table has no rows, and any failure, including
			// a missing row, is wrapped in a ServiceException.
			searchResult = super.refer(null, SQL_GET_MAX_Y, cond, false);
			NetworkChartDataDto data = (NetworkChartDataDto)searchResult.getPageList().get(0);
			String id = data.getId();
			if ("".equals(id) || id == null) {
				// チャート情報なし
				return -1;
			}
			else {
				return data.getY();
			}
		} catch (Exception e) {
			String[] param = {};
			throw new ServiceException(10300007L, 2L, param, 0L, e);
		}
	}
	
	@Override
	public boolean checkNetStatus2 (UserInfo userInfo, String[] arg, final AbstractDto dto) {
		this.setUserInfo(userInfo);
		boolean result = true;
		
		// 全ての引数について権限を確認し、権限が無いものがあれば終了
		for (int i = 0; i < arg.length; i++) {
			// Each argument is checked on its own against the same dto, and the loop stops at the
			// first denied one; an empty array returns true without any check.
			result = this.hasSecondAuthorityEx(new String[] { arg[i] }, dto);
			
			if (result == false) {
				break;
			}
		}
		return result;
	}
	
	/**
	 * Only SQL_CREATE_CHART_DATA produces text; any other id returns an empty string.
	 */
	private String toSQL(String sqlid, String tableName) {
		String sql = "";
		if (SQL_CREATE_CHART_DATA.equals(sqlid)) {
			StringBuffer sqlBuf = new StringBuffer();
			// The primary key spans id, x and y, so the same id may be stored at more than one
			// position.
			sqlBuf.append(" CREATE TABLE ").append(tableName).append(" ( ")
					.append("   id       character(8)    NOT NULL, ")
					.append("   x        integer         NOT NULL, ")
					.append("   y        integer         NOT NULL, ")
					.append("   exist    boolean         NOT NULL, ")
					.append("   previnfo bytea         , ")
					.append("   aftinfo  bytea         , ")
					.append("   PRIMARY KEY (id, x, y) ")
					.append(" ) ");
			sql = sqlBuf.toString();
		}
		return sql;
	}
	
	/**
	 * All three update ids take their parameters from the base-class builder over value and key;
	 * any other id gets null.
	 */
	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlid, AbstractDto value, AbstractDto key)
			throws SQLException {
		if (SQL_UPDATE_TD_TEMP_STATUS.equals(sqlid)) {
			return super.createUpdParam(value, key);
		}
		else if (SQL_UPDATE_TW_TEMP_STATUS.equals(sqlid)) {
			return super.createUpdParam(value, key);
		}
		else if (SQL_UPDATE_TW_TEMP_STATUS_BY_NOT_2.equals(sqlid)) {
			return super.createUpdParam(value, key);
		}
		return null;
	}
	
	/**
	 * Dispatches on the SQL id; an id with no branch returns an empty string.
	 */
	@Override
	protected String toSQL(String sqlid, Condition cond) throws ServiceException {
		String sql = "";
		// The table name from the key DTO is placed into the text, and only the id is bound,
		// through :id.
		if (SQL_REFER_CHART_DATA_ID.equals(sqlid)) {
			NetworkChartDataDto keyDto = (NetworkChartDataDto)cond.getKeyDto();
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append(" SELECT ")
				.append("     id,")
				.append("     x, ")
				.append("     y,  ")
				.append("     previnfo,  ")
				.append("     aftinfo  ")
				.append(" FROM ").append(keyDto.getTableName())
				.append(" WHERE ")
				.append("     id = :id ");
			sql = sqlBuf.toString();
		}
		else if (SQL_REF_CHART_DEFINE.equals(sqlid)) {
			NetworkDefineDto dto = (NetworkDefineDto)cond.getKeyDto();
			StringBuffer sqlBuf = new StringBuffer();
			// effectDate is inlined as a quoted literal after escaping.
			String effectDate = escapeSql(dto.getEffectDate());
			// BT1 picks one effective date per network, the join back to td_effective supplies
			// that date's effectivenumber, and networks whose number is 100 or 0 are dropped.
			// td_prenetwork is left-joined on the same number, so networks without predecessors
			// still appear with a NULL prenetworkid.
			sqlBuf.append("SELECT DISTINCT ");
			sqlBuf.append("E1.networkid,P.prenetworkid");
			sqlBuf.append(" FROM td_effective AS E1 ");
			sqlBuf.append(" INNER JOIN ( ");
			sqlBuf.append("SELECT BT1.networkid");
			sqlBuf.append(" ,BT1.efd");
			sqlBuf.append(" ,TDEF.effectivenumber AS efn ");
			sqlBuf.append("  FROM (SELECT DISTINCT networkid,");
			// 有効フラグ＝1の場合、最大の有効日付とする
			if ("1".equals(dto.getEffectiveFlag())) {
				sqlBuf.append("MAX(CASE WHEN effectflag = '\010' THEN '' ELSE effectdate END) AS efd");
			}
			// 有効フラグ≠1の場合
			else {
				// Otherwise, an unflagged row counts with its date only when that date is not
				// after effectDate. A flagged row dated before effectDate counts as '99999999',
				// which sorts above any other eight-digit value in the MAX, and later flagged rows
				// count as empty.
				sqlBuf.append("MAX(CASE WHEN effectflag = '\010' THEN");
				sqlBuf.append(new StringBuilder(" CASE WHEN effectdate < '").append(effectDate).append("' THEN '99999999'").toString());
				sqlBuf.append(new StringBuilder(" ELSE '' END ELSE CASE WHEN effectdate <= '").append(effectDate).append("' THEN effectdate").toString());
				sqlBuf.append(" ELSE '' END END) AS efd");
			}
			sqlBuf.append(" FROM td_effective GROUP BY networkId ) AS BT1");
			sqlBuf.append(" ,td_effective TDEF");
			sqlBuf.append(" WHERE BT1.networkid = TDEF.networkid");
			sqlBuf.append(" AND BT1.efd = TDEF.effectdate) AS E2");
			sqlBuf.append(" ON E1.networkid = E2.networkid AND E2.efn <> 100 AND E2.efn <> 0");
			sqlBuf.append(" LEFT OUTER JOIN td_prenetwork AS P");
			sqlBuf.append(" ON E1.networkid = P.networkid AND E2.efn = P.effectivenumber");
			String agentName = dto.getAgentName();
			// The finished text and the agent name go through editReplicateMasterName, whose
			// result is the statement referChart executes.
			sql = this.editReplicateMasterName(sqlBuf.toString(), agentName);
		}
		else if (SQL_REF_CHART_WATCH.equals(sqlid)) {
			NetworkResultDto dto = (NetworkResultDto)cond.getKeyDto();
			boolean isCond = false;
			String agentName, networkId, networkName, klass, startTime, endTime, holdCode, systemQualifier, priority, netgrpid, dateFrom, dateTo;
			Boolean isGrpId;
			
			// 詳細条件区別
			networkId 			= dto.getNetworkId();
			networkName 		= dto.getNetworkName();
			klass 				= dto.getKlass();
			startTime 			= dto.getStartTime();
			endTime 			= dto.getEndTime();
			holdCode 			= dto.getHoldCode();
			systemQualifier 	= dto.getSystemQualifier();
			priority 			= dto.getPriority();
			netgrpid 			= dto.getNetgrpid();
			dateFrom 			= dto.getDateFrom();
			dateTo 				= dto.getDateTo();
			isGrpId 			= dto.isGrpId();
			agentName 			= dto.getAgentName();
								
			// isCond is true when any detail field is non-empty, and only then are the per-field
			// WHERE terms considered.
			if (isNotNull(networkId) || isNotNull(networkName) || isNotNull(klass) ||
				isNotNull(startTime) || isNotNull(endTime) ||
				isNotNull(holdCode) || isNotNull(systemQualifier) || isNotNull(priority) || isNotNull(netgrpid) ||
				isNotNull(dateFrom) || isNotNull(dateTo) || isNotNull(agentName)) {
				isCond = true;
			}
			
			StringBuffer sqlBuf = new StringBuffer();
			StringBuffer whBuf = new StringBuffer();
			sqlBuf.append("SELECT ");
			sqlBuf.append("N.networkid,N.agentname,P.prenetworkid ");
			sqlBuf.append("FROM tw_netinfo N ");
			sqlBuf.append("LEFT OUTER JOIN ");
			sqlBuf.append("(SELECT networkid,scheduleday,agentname,monitorid,prenetworkid FROM tw_prenetwork) AS P ");
			sqlBuf.append("ON N.networkid = P.networkid ");
			sqlBuf.append("AND N.scheduleday = P.scheduleday ");
			// The schedule day is part of the join condition, so predecessors come from that day
			// only; a null dateFrom is written as the text null.
			sqlBuf.append(new StringBuilder("AND N.scheduleday = '").append(escapeSql(dateFrom)).append("' ").toString());
			sqlBuf.append("AND N.agentname = P.agentname ");
			// needAnd puts " AND " before every term except the first, so whBuf never starts with
			// AND.
			boolean needAnd = false;
			// isGrpId keeps only rows that have no network group.
			if (isGrpId) {
				whBuf.append(needAnd ? " AND " : "");
				needAnd = true;
				whBuf.append("(N.netgrpid is null OR N.netgrpid = '') ");
			}
			if (isCond) {
				if (isNotNull(networkId)) {
					whBuf.append(needAnd ? " AND " : "");
					needAnd = true;
					whBuf.append(new StringBuilder("N.networkId = '").append(escapeSql(networkId)).append("' ").toString());
				}
				if (isNotNull(networkName)) {
					whBuf.append(needAnd ? " AND " : "");
					needAnd = true;
					whBuf.append(new StringBuilder("N.networkName = '").append(escapeSql(networkName)).append("' ").toString());
				}
				if (isNotNull(klass)) {
					whBuf.append(needAnd ? " AND " : "");
					needAnd = true;
					whBuf.append(new StringBuilder("N.klass = '").append(escapeSql(klass)).append("' ").toString());
				}
				if (isNotNull(startTime)) {
					whBuf.append(needAnd ? " AND " : "");
					needAnd = true;
					whBuf.append(new StringBuilder("N.startTime >= '").append(escapeSql(startTime)).append("' ").toString());
				}
				if (isNotNull(endTime)) {
					whBuf.append(needAnd ? " AND " : "");
					needAnd = true;
					whBuf.append(new StringBuilder("N.startTime <= '").append(escapeSql(endTime)).append("' ").toString());
				}
				if (isNotNull(holdCode)) {
					whBuf.append(needAnd ? " AND " : "");
					needAnd = true;
					whBuf.append(new StringBuilder("N.holdCode = '").append(escapeSql(holdCode)).append("' ").toString());
				}
				if (isNotNull(systemQualifier)) {
					whBuf.append(needAnd ? " AND " : "");
					needAnd = true;
					whBuf.append(new StringBuilder("N.systemQualifier = '").append(escapeSql(systemQualifier)).append("' ").toString());
				}
				if (isNotNull(priority)) {
					whBuf.append(needAnd ? " AND " : "");
					needAnd = true;
					whBuf.append(new StringBuilder("N.priority = '").append(escapeSql(priority)).append("' ").toString());
				}
				if (isNotNull(dateFrom)) {
					whBuf.append(needAnd ? " AND " : "");
					needAnd = true;
					whBuf.append(new StringBuilder("N.scheduleDay = '").append(escapeSql(dateFrom)).append("' ").toString());
				}
				if (isNotNull(agentName)) {
					whBuf.append(needAnd ? " AND " : "");
					needAnd = true;
					whBuf.append(new StringBuilder("N.agentname = '").append(escapeSql(agentName)).append("' ").toString());
				}
			}
			if (whBuf.length() > 0) {
				sqlBuf.append(" WHERE ");
				sqlBuf.append(whBuf);				
			}

			// 監視条件を取得
			String watchCon = this.getWatchConSQL(cond,"N");
			// The fragment from getWatchConSQL begins with "AND", so with no WHERE written yet its
			// first three characters are cut; for example "AND N.processcycle ..." becomes "
			// N.processcycle ...". When WHERE terms exist, the fragment is appended directly after
			// their trailing space.
			if (whBuf.length() == 0 && watchCon.length() >  0) {
				sqlBuf.append(" WHERE ");
				watchCon = watchCon.substring(3,watchCon.length());
			}
			sqlBuf.append(watchCon);			

			// Sorting by networkid keeps each network's rows together, which referChart's same-id
			// check depends on.
			sqlBuf.append(" ORDER BY N.networkid,P.prenetworkid");
			sql = sqlBuf.toString();
		}
		else if (SQL_REFER_CHART_DATA_XY_DEFINE.equals(sqlid)) {		
			// エージェント番号取得
			String agentName = ((NetworkChartDataDto)cond.getKeyDto()).getAgentName();

			// The agent number from baseUtils selects the per-agent tables tm_networkn and
			// td_effective by suffix.
			int agentNo 	 = baseUtils.referAgentNo(agentName);

			NetworkChartDataDto keyDto = (NetworkChartDataDto)cond.getKeyDto();
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append(" SELECT ")
					.append("     tp.id, ")
					.append("     tp.x,  ")
					.append("     tp.y,  ")
					.append("     tp.exist,    ")
					.append("     tp.previnfo, ")
					.append("     tp.aftinfo,  ")
					.append("     tm.networkattr as attribute,  ")
					.append("     tm.stime as stime,            ")
					.append("     tm.sysqpr as systemqualifier, ")
					.append("     tm.effectivenumber as effectivenumber, ")
					.append("     tm.klass as klass, ")
					.append("     tm.groupid as groupid, ")
					.append("     tm.lastupdatedate as lastUpdDate, ")
					.append("     tm.lastupdatetime as lastUpdTime ")
					.append(" FROM ").append(keyDto.getTableName())
					.append("     tp LEFT OUTER JOIN    ")
					.append("     (SELECT DISTINCT ")
					.append("          T1.networkid,   ")
					.append("          T1.networkattr, ")
					.append("          T1.stime,       ")
					.append("          T1.sysqpr,      ")
					.append("          T1.effectivenumber, ")
					.append("          T1.klass, ")
					.append("          T1.groupid,     ")
					.append("          T1.lastupdatedate, ")
					.append("          T1.lastupdatetime ")
					.append("      FROM tm_networkn").append(agentNo);
			// 最有効日レコードのみ抽出
			sqlBuf.append("  T1 INNER JOIN ( ");
			sqlBuf.append("SELECT BT1.networkid");
			sqlBuf.append(" ,BT1.effectDatex");
			sqlBuf.append(" ,TDEF.effectivenumber AS effectivenumberx ");
			sqlBuf.append("  FROM (SELECT DISTINCT  ");
			sqlBuf.append("                         T5.networkId AS networkId, ");
			// 有効フラグ＝1の場合、最大の有効日付とする
			if ("1".equals(keyDto.getEffectiveFlag())) {
				sqlBuf.append("MAX(CASE WHEN effectflag = '\010' THEN '' ELSE effectdate END) AS effectDatex");
			}
			// 有効フラグ≠1の場合
			else {
				sqlBuf.append("                     MAX( CASE WHEN effectflag='\\010' THEN CASE WHEN effectdate < :effectDate ")
				.append("                     THEN '99999999' ELSE '' END ELSE CASE WHEN effectdate <= :effectDate ")
				.append("                     THEN effectdate ELSE '' END END ) AS effectDatex");
			}
			sqlBuf.append("                         FROM td_effective").append(agentNo).append(" T5 ");
			sqlBuf.append(" GROUP BY networkId ) AS BT1 ");
			sqlBuf.append(" ,td_effective").append(agentNo).append(" TDEF ");
			sqlBuf.append(" WHERE BT1.networkId = TDEF.networkId");
			sqlBuf.append(" AND BT1.effectDatex = TDEF.effectdate ");
			sqlBuf.append("  ) AS T2 ");
			// tm is left-joined, so chart nodes with no matching definition still come back, with
			// null details. The x and y bounds are inclusive and inlined from the key DTO, and
			// rows are ordered by x, then y.
			sqlBuf.append("                         ON T1.networkid = T2.networkid ")
				.append("                         AND T1.effectivenumber = T2.effectivenumberx ")
				.append("                         AND T2.effectivenumberx<>100   ")
				.append("                         AND  T2.effectivenumberx<>0    ")
				.append("                         ) tm ON tm.networkid = tp.id   ")
					.append(" WHERE ")
					.append("     tp.x >= ").append(keyDto.getXFrom()).append(" AND ")
					.append("     tp.x <= ").append(keyDto.getXTo()).append(" AND ")
					.append("     tp.y >= ").append(keyDto.getYFrom()).append(" AND ")
					.append("     tp.y <= ").append(keyDto.getYTo())
					.append(" ORDER BY tp.x, tp.y");
			sql = sqlBuf.toString();
		}
		else if (SQL_REFER_CHART_DATA_XY_WATCH.equals(sqlid)) {
			// The watch condition on the key DTO restricts only by agent and monitor; the chart
			// table is left-joined to tw_netinfo for the bound :scheduleDay.
			NetworkChartDataDto keyDto = (NetworkChartDataDto)cond.getKeyDto();
			WatchConditionDto watchCond = keyDto.getWatchCond();
			List<WatchAgentDto> agents = watchCond.getAgentList();
			boolean fixAgent = false;
			if (agents != null && agents.size() > 0) {
				fixAgent = true;
			}
			List<WatchMonitorDto> monitors = watchCond.getMonitorList();
			boolean fixMonitor = false;
			if (monitors != null && monitors.size() > 0) {
				fixMonitor = true;
			}
			
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append(" SELECT ")
					.append("     tp.id, ")
					.append("     tp.x,  ")
					.append("     tp.y,  ")
					.append("     tp.exist,    ")
					.append("     tp.previnfo, ")
					.append("     tp.aftinfo,  ")
					.append("     tw.attribute as attribute,  ")
					.append("     tw.networkstatus as status, ")
					.append("     tw.bloodid as type,         ")
					.append("     tw.netgrpid as groupid,     ")
					.append("     tw.waitattr as waitattr,    ")
					.append("     tw.stime as stime,          ")
					.append("     tw.timeattr as timeattr,    ")
					.append("     tw.systemqualifier as systemqualifier, ")
					.append("     tw.executeid as executeid,  ")
					.append("     tw.agentname as agentname,  ")
					.append("     tw.monitorid as monitorid   ")
					.append(" FROM ").append(keyDto.getTableName())
					.append("     tp LEFT JOIN tw_netinfo tw ")
					.append("     on tp.id = tw.networkid ")
					.append(" AND ")
					.append("     tw.scheduleday = :scheduleDay ")
					.append(" WHERE ")
					.append("     tp.x >= ").append(keyDto.getXFrom()).append(" AND ")
					.append("     tp.x <= ").append(keyDto.getXTo()).append(" AND ")
					.append("     tp.y >= ").append(keyDto.getYFrom()).append(" AND ")
					.append("     tp.y <= ").append(keyDto.getYTo());
			
			// 存在しない（＝仮のグラフ）ネットワークは条件に関わらず対象とする
			boolean fix = fixAgent||fixMonitor;
			// With any agent or monitor filter, the rows are wrapped as exist = 'f' OR (filters),
			// so nodes stored with exist false stay in the window whatever the filters say.
			if (fix) {
				sqlBuf.append(" AND ( tp.exist = 'f' OR( ");
			}
			// Agents form an IN list, with a comma written before every name except the first.
			if (fixAgent) {
				StringBuilder builder = new StringBuilder();
				builder.append(" tw.agentname IN(");
				boolean first = true;
				for (Iterator<WatchAgentDto> iteAgents = agents.iterator(); iteAgents.hasNext();) {
					WatchAgentDto agent = iteAgents.next();
					if (! first) {
						builder.append(",");
					}
					first = false;
					builder.append("'").append(escapeSql(agent.getAgentName().trim())).append("'");
				}
				builder.append(")");
				sqlBuf.append(builder.toString());
			}
			
			if (fixMonitor) {
				StringBuilder builder = new StringBuilder();
				// The monitor group is joined to the agent list with AND, or stands alone when
				// there is no agent filter.
				builder.append(fixAgent ? " AND (" : " (");
				boolean first = true;
				for (Iterator<WatchMonitorDto> iteMonitor = monitors.iterator(); iteMonitor.hasNext();) {
					WatchMonitorDto monitor = iteMonitor.next();
					String monitorId = monitor.getMonitorId().trim();
					if (! first) {
						builder.append(" OR ");
					}
					else if ("*".equals(monitorId)) {
						// A "*" as the first monitor id matches every id and ends the loop with
						// first still true, so the blank-id alternative is not added; a "*" in a
						// later position is only stripped, giving LIKE '%'.
						builder.append("tw.monitorid LIKE '%%'");
						break;
					}
					first = false;

					monitorId = monitorId.replace("*", "");
					builder.append("tw.monitorid")
						.append(" LIKE ").append("'").append(escapeSql(monitorId)).append("%'");
				}
				
				if (! first) {
					builder.append(" OR Trim(tw.monitorid) = '' OR tw.monitorid = null");
				}
				
				builder.append(")");
				sqlBuf.append(builder.toString());
			}

			// Example: agent A and monitor M* give " AND ( tp.exist = 'f' OR(  tw.agentname
			// IN('A') AND (tw.monitorid LIKE 'M%' OR Trim(tw.monitorid) = '' OR tw.monitorid =
			// null)))".
			if (fix) {
				sqlBuf.append("))");
			}
			
			sqlBuf.append(" ORDER BY tp.x, tp.y");
			sql = sqlBuf.toString();
		}
		else if (SQL_REFER_CHART_DATA_COL.equals(sqlid)) {		
			// The x range is inclusive and covers every y; only ids and the link columns are
			// selected.
			NetworkChartDataDto keyDto = (NetworkChartDataDto)cond.getKeyDto();
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append(" SELECT ")
					.append("     tp.id, ")
					.append("     tp.previnfo, ")
					.append("     tp.aftinfo ")
					.append(" FROM ").append(keyDto.getTableName())
					.append(" tp ")
					.append(" WHERE ")
					.append("     tp.x >= ").append(keyDto.getXFrom()).append(" AND ")
					.append("     tp.x <= ").append(keyDto.getXTo())
					.append(" ORDER BY tp.x, tp.y");
			sql = sqlBuf.toString();
		}
		else if (SQL_REFER_PG_CLASS.equals(sqlid)) {
			StringBuffer sqlBuf = new StringBuffer();
			// Looks up a relation by its lower-cased name; referPGClass uses this to tell whether
			// a chart table exists.
			sqlBuf.append(" SELECT ")
					.append("     relname ")
					.append(" FROM ").append("     pg_class ")
					.append(" WHERE ")
					.append("     relname = LOWER(:relname) ");
			sql = sqlBuf.toString();
		}
		else if (SQL_REFER_TD_TEMP_STATUS.equals(sqlid)) {
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append(" SELECT ")
					.append("     * ")
					.append(" FROM ").append("     td_tempstatus ")
					.append(" WHERE ")
					.append("     agentname = :agentName ")
					.append(" AND monitorid = :monitorId ")
					.append(" AND opedate = :opeDate ");
			sql = sqlBuf.toString();
		}
		else if (SQL_REFER_TW_TEMP_STATUS.equals(sqlid)) {
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append(" SELECT ")
					.append("     * ")
					.append(" FROM ").append("     tw_tempstatus ")
					.append(" WHERE ")
					.append("     watchindex = :watchIndex ")
					.append(" AND userid = :userId ")
					.append(" AND scheduledate = :scheduleDate ");
			sql = sqlBuf.toString();
		}
		else if (SQL_GET_MAX_X.equals(sqlid)) {
			NetworkChartDataDto keyDto = (NetworkChartDataDto)cond.getKeyDto();
			StringBuffer sqlBuf = new StringBuffer();
			// Two independent maxima over the whole table, read by referMaxX; the SQL_GET_MAX_Y
			// branch below does the same for y.
			sqlBuf.append(" SELECT ").
				append(" max(tb.id) as id, max(tb.x) as x").
					append(" FROM ").append(keyDto.getTableName()).append(" tb");
			sql = sqlBuf.toString();
		}
		else if (SQL_GET_MAX_Y.equals(sqlid)) {
			NetworkChartDataDto keyDto = (NetworkChartDataDto)cond.getKeyDto();
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append(" SELECT ").
				append(" max(tb.id) as id, max(tb.y) as y").
					append(" FROM ").append(keyDto.getTableName()).append(" tb");
			sql = sqlBuf.toString();
		}
		else if (SQL_REFER_DEFINE_MAX_TIME.equals(sqlid)) {
			// エージェント番号取得
			String agentName = ((NetworkChartDataDto)cond.getKeyDto()).getAgentName();

			int agentNo 	 = baseUtils.referAgentNo(agentName);
			
			StringBuffer sqlBuf = new StringBuffer();
			// Date and time are concatenated so that one MAX compares both together as text; the
			// table is chosen by the agent number.
			sqlBuf.append(" SELECT ").
				append("     max(lastupdatedate||lastupdatetime) as lastupdatedate ").
					append(" FROM ").append("     tm_networkn").append(agentNo);
			sql = sqlBuf.toString();
		}
		else if (SQL_REFER_WATCH_MAX_TIME.equals(sqlid)) {
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append(" SELECT ")
				.append("     max(t.createdate||t.createtime) as createdate ")
				.append(" FROM ").append("     tw_netinfo t");
			
			// 詳細条件をセット
			NetworkResultDto dto = (NetworkResultDto)cond.getKeyDto();
			// The schedule day is inlined, and the agent filter repeats the IN-list form of
			// getWatchConSQL without that method's other watch conditions.
			sqlBuf.append(new StringBuilder(" WHERE scheduleday = '").append(escapeSql(dto.getDateFrom())).append("' ").toString());
			
			// 監視条件を取得
			WatchConditionDto watchConditionDto = dto.getWatchConditionDto();
			// エージェント
			if (watchConditionDto.getAgentList() != null && watchConditionDto.getAgentList().size() > 0) {
				StringBuffer agentB = new StringBuffer();
				agentB.append("(");
				for (int i = 0; i < watchConditionDto.getAgentList().size(); i++) {
					agentB.append("'")
						.append(escapeSql(watchConditionDto.getAgentList().get(i).getAgentName().trim()))
						.append("',");
				}
				agentB.delete(agentB.length() - 1, agentB.length());
				agentB.append(")");
				sqlBuf.append("AND t.agentname").append(" IN ").append(agentB.toString());			
			}
			sql = sqlBuf.toString();
		}
		
		return sql;
	}
	
	/**
	 * Returns an empty string for every input.
	 */
	protected String toSQL(String sqlid, String mode, AbstractDto value, AbstractDto key) {
		return "";
	}
	
	/**
	 * Insert, delete and update texts are generated by the base class from the DTOs' column lists
	 * set in the public methods; the NOT2 update has its own builder, and unknown ids return an
	 * empty string.
	 */
	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
		
		if (SQL_REGIST_CHART_DATA.equals(sqlId)) {
			return super.createRegistSQL(value);
		}
		else if (SQL_DELETE_CHART_DATA.equals(sqlId)) {
			return super.createDeleteSQL(value);
		}
		else if (SQL_REGIST_TD_TEMP_STATUS.equals(sqlId)) {
			return super.createRegistSQL(value);
		}
		else if (SQL_UPDATE_TD_TEMP_STATUS.equals(sqlId)) {
			return super.createUpdateSQL(value, key);
		}
		else if (SQL_REGIST_TW_TEMP_STATUS.equals(sqlId)) {
			return super.createRegistSQL(value);
		}
		else if (SQL_UPDATE_TW_TEMP_STATUS.equals(sqlId)) {
			return super.createUpdateSQL(value, key);
		}
		else if (SQL_UPDATE_TW_TEMP_STATUS_BY_NOT_2.equals(sqlId)) {
			return super.createUpdateSQLByNOT2(value, key);
		}
		return "";
	}
}
