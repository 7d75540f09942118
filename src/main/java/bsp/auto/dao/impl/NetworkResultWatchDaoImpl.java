/*
 * Builds the SQL and runs the lookups behind the network-result watch screens: a filtered list, a
 * dependency chart, and a detail pane with predecessor and successor networks, plus archive and
 * delete requests sent through the native server API. The shared condition builders getWatchConSQL
 * and setSearchConditionSQL read the key DTO from a Condition and return fragments that each begin
 * with an AND connector. toSQL joins these fragments into complete statements that the inherited
 * refer and executeRefer methods run. For the list screen, checkWatNSecondResource then adds
 * per-user resource limits before the statement's ORDER BY. Archive and delete share one flow:
 * open an MCS connection, check the link, call the API, and turn its return code into a
 * ServiceException.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.SearchUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dao.NetworkResultWatchDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkResultArchiveDto;
import bsp.auto.dto.NetworkResultDto;
import bsp.auto.dto.WatchConditionDto;
import bsp.auto.dto.WatchMonitorDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.FixedSearchNode;
import bsp.auto.dto.search.SearchConditionList;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.VariableSearchNode;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.sql.DataSource;

/****************************************************先行後続一覧のDaoクラス*************************************************
*
*/
public class NetworkResultWatchDaoImpl extends AbstractDao implements NetworkResultWatchDao {

	// 属性
    private static final String ARRAY_ATTR[] = {
    		FacesUtils.getMessageResource("dataWait"),
            FacesUtils.getMessageResource("hold"),
            FacesUtils.getMessageResource("parallelOrchis"),
            FacesUtils.getMessageResource("attributeNone")};

    // ステータス
    private static final String ARRAY_LIST[] = {
    		FacesUtils.getMessageResource("schedule"),
    		FacesUtils.getMessageResource("normalEnd"),
            FacesUtils.getMessageResource("queueCancel"),
            FacesUtils.getMessageResource("queuing"),
            FacesUtils.getMessageResource("executing"),
            FacesUtils.getMessageResource("freeOn"),
            FacesUtils.getMessageResource("abend")};

    // SqlID(一覧用)
    private static final String SQL_REFER_LIST = "SQL_REFER_LIST";
    // SqlID(一ペイン用)
    private static final String SQL_REFER_DTO = "SQL_REFER_DTO";
    // SqlID(チャート用)
    private static final String SQL_REFER_CHARTLIST = "SQL_REFER_CHARTLIST";

    /**
     * McsServerのDataSource
     */
    private DataSource mcsDataSource;

    // 二次判定が必要な権限情報
    private static final String selectSecondAuthority[] = {
        "auto.watch.network.agent,SELECT,agentName",
        "auto.watch.network.net,SELECT,networkId",
        "auto.watch.network.eid,SELECT,executeId",
        "auto.watch.network.grp,SELECT,netgrpid",
        "auto.watch.network.sysq,SELECT,systemQualifier"
    };

    /**
     * One-entry authority table used only by netGrpMenuSecondCheck for the group-id check. Each
     * entry has the same comma-separated form as selectSecondAuthority: resource prefix, action
     * and item name.
     */
    private static final String selectGrpSecondAuthority[] = {
    	"auto.watch.network.grp,SELECT,netwkGrpId"
    };

    /**
     * One-entry authority table for the agent-name check, applied to the net group list before the
     * group-id check.
     */
    private static final String selectAgentSecondAuthority[] = {
    	"auto.watch.network.agent,SELECT,agentName"
    };

    /**
	 * <b>【機能】</b><br>
	 * <br>
	 * 待ち合わせ属性をセット ( nowaitatt = waitatt - att )
	 *
	 * @param attrBytes 属性
	 * @param waitAttrBytes 待ち合わせ属性
	 *
	 * @return byte[]
	 */
	protected byte[] getNoWaitAttr(byte[] attrBytes, byte[] waitAttrBytes){

		// Both attribute arrays are optional, and a null array counts as all bits clear. Only the
		// first byte of each array is read.
		int waitAttr = 0;
		// The byte is rendered as eight binary digits and parsed back in radix 2. This gives an
		// int in the range 0 to 255 whose bits match the byte.
		if (waitAttrBytes != null){
			waitAttr = Integer.parseInt(StringUtils.byteToString(
	    			waitAttrBytes[0],8), 2);
		}

		int attr = 0;
		if (attrBytes != null){
			attr = Integer.parseInt(StringUtils.byteToString(
	    			attrBytes[0],8), 2);
		}

		// Keeps the wait-attribute bits that the network's own attribute does not set. Example:
		// waitAttr 00000110 (6) and attr 00000100 (4) give 6 & ~4 = 2, binary "10". If
		// waitAttrBytes is null, the result is always 0 whatever the attribute holds.
		int nowaitAttr = waitAttr & ~attr;
		// A fresh one-byte array is returned, so callers can store it with setNowaitAttr without
		// sharing a buffer with the DTO's own attribute arrays.
		byte[] nowaitAttrB = new byte[1];

		// The result is a new one-byte array. It is built from the binary digit text of the
		// computed int.
		nowaitAttrB[0] = StringUtils.stringToByte(Integer.toBinaryString(nowaitAttr));

		return nowaitAttrB;
	}

    /**
     * 監視条件のSQL文を取得する。
     *
     * @param cond 検索条件
     * @param tbName テーブル名
     * @return String 監視条件のSQL文
     */
    protected String getWatchConSQL(Condition cond, String tbName) {

    	// Each block below appends one clause that starts with "AND". The processcycle and
    	// networkstatus clauses are added unconditionally, and every clause before processcycle
    	// also starts with "AND ". So the returned text is never empty and always begins with "AND
    	// ". toSQL depends on this when it strips the first three characters.
    	String resultSQL = "";
    	StringBuffer conSQL = new StringBuffer();

        // The condition's key DTO must be a NetworkResultDto, or the cast throws. Its
        // WatchConditionDto must be non-null, because every block below dereferences it.
        NetworkResultDto dto = (NetworkResultDto)cond.getKeyDto();

        WatchConditionDto watchConditionDto = dto.getWatchConditionDto();
        //	エージェント
        if(watchConditionDto.getAgentList() != null &&
        		watchConditionDto.getAgentList().size() > 0){
        	// Agent names are trimmed and single quotes are doubled before they are embedded as
        	// literals. Example: agents "A1" and "B'2" give "('A1','B''2')".
        	StringBuffer agentB = new StringBuffer();
        	agentB.append("(");
        	for(int i=0; i<watchConditionDto.getAgentList().size(); i++){
        		agentB.append("'")
        		.append(watchConditionDto.getAgentList().get(i).getAgentName().trim().replace("'", "''"))
        		.append("',");
        	}
        	// Drops the comma after the last literal. The list is known to be non-empty here, so
        	// there is always one to remove.
        	agentB.delete(agentB.length()-1, agentB.length());
        	agentB.append(")");
        	conSQL.append("AND ").append(tbName).append(".agentname").append(" IN ")
        	.append(agentB.toString());
        }

        //	監視ID
        if(watchConditionDto.getMonitorList() != null &&
        		watchConditionDto.getMonitorList().size() > 0){
        	// A monitor list holding only "*" means any monitor. This becomes the pattern LIKE
        	// '%%' instead of a list of alternatives.
        	ArrayList<WatchMonitorDto> wMDto = watchConditionDto.getMonitorList();

        	if((wMDto.size() == 1) && ("*".equals(wMDto.get(0).getMonitorId()))){
        		conSQL.append("AND ").append(tbName).append(".monitorid").append(" LIKE '%%'");
        	}else{
        		// Each monitor id becomes one search node on the monitorid column. The parameter
        		// name "monitor" and the id are passed as the node's arguments, and
        		// SearchUtils.createWhere renders them. After that, blank or NULL monitor ids are
        		// also accepted inside the same parenthesised group.
        		conSQL.append("AND (");

        		SearchConditionList nodeList = new SearchConditionList(1, 2);

        		for(int i=0; i<watchConditionDto.getMonitorList().size(); i++){
        			String monitor = watchConditionDto.getMonitorList().get(i).getMonitorId().trim();
            		String args[] = {
            				tbName+".monitorid",
            				"monitor",
            				monitor
            		};
            		nodeList.add(new VariableSearchNode(args,true));
        		}

            	conSQL.append(SearchUtils.createWhere(null, nodeList));
            	conSQL.append("Trim(").append(tbName).append(".monitorid) = '' OR ")
            	      .append(tbName).append(".monitorid IS NULL ").append(") ");
        	}
        }

        //	ネットワークID
        if(watchConditionDto.getNetwortList() != null &&
        		watchConditionDto.getNetwortList().size() > 0){
        	// Network ids are added as search nodes, rendered through SearchUtils.createWhere and
        	// wrapped in one parenthesised group. The list is built with different
        	// SearchConditionList arguments than the monitor list.
        	conSQL.append("AND (");

        	SearchConditionList nodeList = new SearchConditionList(1, 0);

        	for(int i=0; i<watchConditionDto.getNetwortList().size(); i++){
        		String networkID = watchConditionDto.getNetwortList().get(i).getNetworkId().trim();
        		String args[] = {
        				tbName+".networkid",
        				"networkID",
        				networkID
        		};
        		nodeList.add(new VariableSearchNode(args,true));
        	}

        	conSQL.append(SearchUtils.createWhere(null, nodeList));
        	conSQL.append(") ");
        }

        //	処理サイクル
        StringBuffer cycleB = new StringBuffer();
    	// The cycle list always starts with a single-space literal, so rows with a blank
    	// processing cycle always match. With an empty cycle list the clause becomes "IN (' ')".
    	cycleB.append("(' ',");

    	if(watchConditionDto.getCycleList() != null &&
        		watchConditionDto.getCycleList().size() > 0){
    		for(int i =0; i<watchConditionDto.getCycleList().size(); i ++){
    			cycleB.append("'").append(watchConditionDto.getCycleList().get(i).trim().replace("'", "''")).append("',");
    		}
    	}

    	// Removes the trailing comma. This is always present, because the opening "(' '," ends in
    	// one even when no cycles were added.
    	cycleB.delete(cycleB.length()-1, cycleB.length());
    	cycleB.append(")");
    	conSQL.append("AND ").append(tbName).append(".processcycle").append(" IN ")
    	.append(cycleB.toString());

    	//	実行エリア
        if(watchConditionDto.getExecAreaList() != null &&
        		watchConditionDto.getExecAreaList().size() > 0){
        	// Execution areas are matched exactly against executeid, trimmed and quote-escaped in
        	// the same way as agents.
        	StringBuffer execAreaB = new StringBuffer();
        	execAreaB.append("(");
        	for(int i=0; i<watchConditionDto.getExecAreaList().size(); i++){
        		execAreaB.append("'")
        		.append(watchConditionDto.getExecAreaList().get(i).trim().replace("'", "''"))
        		.append("',");
        	}
        	execAreaB.delete(execAreaB.length()-1, execAreaB.length());
        	execAreaB.append(")");
        	conSQL.append("AND ").append(tbName).append(".executeid").append(" IN ")
        	.append(execAreaB.toString());
        }

        //	表示属性条件
        if(watchConditionDto.getDispAttrList() != null &&
        		watchConditionDto.getDispAttrList().size() > 0){

        	// Each selected display attribute adds a bit test on the attribute column, and the
        	// tests are OR-joined. The labels are compared with ARRAY_ATTR entries from the
        	// message resources, so the DTO must carry the same localized texts.
        	StringBuffer attrB = new StringBuffer();
        	ArrayList<String> arrayAttr = watchConditionDto.getDispAttrList();

            //属性の選択
            for (int i = 0; i < arrayAttr.size(); i++) {
            	// The first three labels map to bits 7, 6 and 5 in turn. A label may match more
            	// than one if resource texts coincide, since each if is checked independently.
            	if (ARRAY_ATTR[0].equals(arrayAttr.get(i))) {
            		attrB.append("GET_BIT(").append(tbName).append(".attribute, 7) = 1 OR ");
            	}
                if (ARRAY_ATTR[1].equals(arrayAttr.get(i))) {
                    attrB.append("GET_BIT(").append(tbName).append(".attribute, 6) = 1 OR ");
                }
                if (ARRAY_ATTR[2].equals(arrayAttr.get(i))) {
                	attrB.append("GET_BIT(").append(tbName).append(".attribute, 5) = 1 OR ");
                }

                // The "none" label matches rows whose attribute has every bit from 7 down to 0
                // cleared, built as one ANDed group.
                if (ARRAY_ATTR[3].equals(arrayAttr.get(i))) {
                	attrB.append("(");
                	for(int j=7; j>0; j--){
                		attrB.append("GET_BIT(").append(tbName).append(".attribute, ").append(j)
                		.append(") = 0 AND ");
                	}
                	attrB.append("GET_BIT(").append(tbName).append(".attribute, 0) = 0 ").append(") OR ");
                }
            }

            // Bits 4 to 1 are always OR-ed in whenever any display attribute is chosen. Rows with
            // any of these bits set always pass the attribute filter.
            attrB.append("GET_BIT(").append(tbName).append(".attribute, 4) = 1 OR ")
            .append("GET_BIT(").append(tbName).append(".attribute, 3) = 1 OR ")
            .append("GET_BIT(").append(tbName).append(".attribute, 2) = 1 OR ")
            .append("GET_BIT(").append(tbName).append(".attribute, 1) = 1 OR ");

            StringBuffer sb = new StringBuffer();
            // Cutting the last three characters removes the trailing "OR " left by the final bit
            // test. Example: choosing only the first label gives " AND (GET_BIT(N.attribute, 7) =
            // 1 OR ... GET_BIT(N.attribute, 1) = 1 )".
            sb.append(" AND (").append(
            attrB.substring(0, attrB.length()-3)).append(")");
            conSQL.append(sb.toString());
        }

        //	クラスコードリスト
        if(watchConditionDto.getKlassList() != null &&
        		watchConditionDto.getKlassList().size() > 0){
        		// Class codes are matched exactly against klass as a quoted, escaped IN list.
        		StringBuffer klassB = new StringBuffer();
        		klassB.append("(");
        	for(int i=0; i<watchConditionDto.getKlassList().size(); i++){
        		klassB.append("'")
        		.append(watchConditionDto.getKlassList().get(i).trim().replace("'", "''"))
        		.append("',");
        	}
        	klassB.delete(klassB.length()-1, klassB.length());
        	klassB.append(")");
        	conSQL.append("AND ").append(tbName).append(".klass").append(" IN ")
        	.append(klassB.toString());
        }

        //	データステータスリスト
        StringBuffer statusB = new StringBuffer();
        // Statuses R, N, F and G are always included, so rows in these states pass whatever the
        // user selects. Each selected status label is then translated to a one-letter code and
        // appended.
        statusB.append("('R','N','F','G',");
        if(watchConditionDto.getBusinessStatusList() != null &&
        		watchConditionDto.getBusinessStatusList().size() > 0){
        		ArrayList<String> arrayStatus = watchConditionDto.getBusinessStatusList();

        		// The translation writes the codes back into the DTO's own business status list,
        		// which is changed in place. On a later call the entries are already codes, they
        		// match no label, and they are passed through unchanged.
        		for (int i = 0; i < arrayStatus.size(); i++) {
	                String status = arrayStatus.get(i);
	                // Label to code mapping by ARRAY_LIST index: 0→S, 1→E, 2→C, 3→Q, 4→X, 5→A,
	                // 6→T. A value that matches no label is kept as given and still quoted into
	                // the IN list.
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

        		// Every entry, translated or not, is trimmed and quote-escaped before joining.
        		// Example: selecting the label at index 1 gives "('R','N','F','G','E')".
        		for(int i=0; i<arrayStatus.size(); i++){
                	statusB.append("'")
                		   .append(arrayStatus.get(i).trim().replace("'", "''"))
                		   .append("',");
                }


        }

        // The removed character is always a comma, because the fixed prefix ends with one even
        // when no statuses were selected.
        statusB.delete(statusB.length()-1, statusB.length());
    	statusB.append(")");
    	conSQL.append("AND ").append(tbName).append(".networkstatus IN ")
    	.append(statusB.toString());

    	resultSQL = conSQL.toString();

    	return resultSQL;
    }

    /**
     * 先行・後続ネットワーク検索用の条件SQL文を作成する。
     *
     * @param tblName1 条件を付けるテーブル名
     * @param tblName2 先行ネットワークテーブル名
     * @param netItem ネットワーク項目名
     * @param cond 検索条件
     * @return String 条件SQL文
     */
    protected String setSearchConditionSQL(String tblName1, String tblName2, String netItem, Condition cond) {

    	// WHERE 以降の文字列
    	String out = "";
    	// 条件指定の有無
    	boolean isCond = false;

    	// Builds the extra filter for the predecessor and successor subqueries of the detail SQL.
    	// The result starts with " AND" or "AND", so it can follow the subquery's existing join
    	// conditions directly.
    	StringBuffer sqlBuf = new StringBuffer();

        // Uses getNetworkIdCond and getAgentNameCond, not the plain network id and agent getters.
        // So the list filters and the detail pane's own key stay separate fields.
        NetworkResultDto dto = (NetworkResultDto)cond.getKeyDto();
        String networkId = dto.getNetworkIdCond();
        String networkName = dto.getNetworkName();
        String klass = dto.getKlass();
        String startTime = dto.getStartTime();
        String endTime = dto.getEndTime();
        String holdCode = dto.getHoldCode();
        String systemQualifier = dto.getSystemQualifier();
        String priority = dto.getPriority();
        String netgrpId = dto.getNetgrpid();
        String dateFrom = dto.getDateFrom();
        String dateTo  = dto.getDateTo();
        // isGrpId is unboxed in the test below, so the DTO must return a non-null Boolean here.
        Boolean isGrpId = dto.isGrpId();
        String agentName = dto.getAgentNameCond();
        String screenKbn = dto.getScreenKbn();

        // The watch conditions are attached only when scheduleDay is not the empty string. A null
        // scheduleDay also passes the check, because "".equals(null) is false.
        String scheduleDay = dto.getScheduleDay();

        // 最低一つは指定されているか
        if (isNotNull(networkId) || isNotNull(networkName) || isNotNull(klass) ||
        		isNotNull(startTime) || isNotNull(endTime) || isNotNull(holdCode) || isNotNull(systemQualifier) ||
        		isNotNull(priority) || isNotNull(netgrpId) || isNotNull(dateFrom) || isNotNull(dateTo) ||
        		isNotNull(agentName)) {
        	// isCond only controls whether the date range is applied. The other fields collected
        	// above feed this test but add no clauses of their own in this method.
        	isCond = true;
        }
        // ネットグループＩＤなしがチェックされているか
        if (isGrpId) {
        	// Restricts the subquery to networks with no group id, counting both NULL and the
        	// empty string as none.
        	sqlBuf.append(" AND (")
        		.append(tblName1).append(".netgrpid is null")
        		.append(" OR ")
        		.append(tblName1).append(".netgrpid = '')");
        }

        if (isCond){
        	// screenKbn "0" selects a range on scheduleDay using :dateFrom and :dateTo. Any other
        	// value compares scheduleDay with :dateFrom alone, and dateTo is then ignored.
        	if ("0".equals(screenKbn)){
        		if(isNotNull(dateFrom)){
        			sqlBuf.append(" AND ").append(tblName1).append(".scheduleDay >= ")
            		.append(":dateFrom ");
        		}
        		if(isNotNull(dateTo)){
        			sqlBuf.append(" AND ").append(tblName1).append(".scheduleDay <= ")
        			.append(":dateTo ");
        		}
        	}else{
        		// Here :dateFrom binds to the same key value as in the range case. Only the
        		// operator changes.
        		if(isNotNull(dateFrom)){
        			sqlBuf.append(" AND ").append(tblName1).append(".scheduleDay = ")
        			.append(":dateFrom ");
        		}
        	}
        }

        if(!"".equals(scheduleDay) ){
        	// 条件を追回
            String watchCon = getWatchConSQL(cond, tblName1);
            // getWatchConSQL is passed the subquery's own alias, so its column references point at
            // the joined tw_netinfo copy inside the subquery.
            if(watchCon.length() > 0){
            	sqlBuf.append(watchCon);
            }
        }

    	// May be empty when no group flag, date or watch condition applies. The caller
    	// concatenates it into the subquery either way.
    	out = sqlBuf.toString();
    	return out;

    }


	/**
     * SQL文を取得する。
     *
     * @param sqlid 検索SQL文のID
     * @param cond 検索条件
     * @return String 検索SQL文
     */
    @Override
    protected String toSQL(String sqlid, Condition cond) {
    	// WHERE 以降の文字列
    	String out = "";
    	// 条件指定の有無
    	boolean isCond = false;

        // List SQL selects from tw_netinfo N. The estimate columns come from N when dateSearchFlg
        // is 0. For any other flag they come from the joined simulation result S.
        if (SQL_REFER_LIST.equals(sqlid)) {

            // All of the list filters come from the key DTO. The systemQualifier handling below
            // may rewrite that DTO.
            NetworkResultDto dto = (NetworkResultDto)cond.getKeyDto();
            String networkId = dto.getNetworkId();
            String networkName = dto.getNetworkName();
            String klass = dto.getKlass();
            String startTime = dto.getStartTime();
            String endTime = dto.getEndTime();
            String holdCode = dto.getHoldCode();
            String systemQualifier = dto.getSystemQualifier();
            String priority = dto.getPriority();
            String netgrpId = dto.getNetgrpid();
            String dateFrom = dto.getDateFrom();
            String dateTo  = dto.getDateTo();
            Boolean isGrpId = dto.isGrpId();
            String agentName = dto.getAgentName();
            String networkStatus = dto.getNetworkStatus();
            String netgrpIdByLink = dto.getGroupIdByLink();
            // String.valueOf turns a null max execution time into the text "null". So this value
            // is never empty, and isCond is always true in this branch.
            String maxExecTime = String.valueOf(dto.getMaxExecTime());
            String responseToMaxTime = dto.getResponseToMaxTime();
            String jobexecuserid = dto.getJobExecUserId();
            // 0 means real schedule data with a date range. 1 means simulated estimates with an
            // exact schedule day. Any other value still joins the simulation table but adds no
            // date filter.
            int dateSearchFlg = dto.getDataSearchFlg();

            // 最低一つは指定されているか
            if (isNotNull(networkId) || isNotNull(networkName) || isNotNull(klass) ||
            		isNotNull(startTime) || isNotNull(endTime) || isNotNull(holdCode) || isNotNull(systemQualifier) ||
            		isNotNull(priority) || isNotNull(netgrpId) || isNotNull(dateFrom) || isNotNull(dateTo) ||
            		isNotNull(netgrpIdByLink) || isNotNull(maxExecTime) || isNotNull(responseToMaxTime ) || isNotNull(jobexecuserid) ||
            		isNotNull(agentName) || isNotNull(networkStatus) ){
            	// Most individual filters below test their own field again, so isCond gates the
            	// block as a whole rather than deciding each clause.
            	isCond = true;
            }

            // The select list is fixed. Every column the list screen maps by name must appear
            // here.
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf.append("SELECT ");
            sqlBuf.append("N.agentname,N.monitorid,N.networkid,N.scheduleday,");
            sqlBuf.append("N.totaljobcount,N.prenetwkcount,N.effectivedate,N.joblibrary,");
            sqlBuf.append("N.bloodid,N.klass,N.holdcode,N.priority,N.duplicatekey,");
            sqlBuf.append("N.estimatenp,N.userfield,N.systemqualifier,N.shiftcode,");
            sqlBuf.append("N.attribute,N.waitattr,N.timeattr,");
            sqlBuf.append("N.networkstatus,N.processpattern,N.processcycle,");
            sqlBuf.append("N.standarddate,N.holidayid,N.scheduleweek,N.executeid,");
            sqlBuf.append("N.enddelayflg,N.enddelyatime,N.intervalstarttime,");
            sqlBuf.append("N.starttime,N.stime,N.preparetime,");
            sqlBuf.append("N.executetime,N.resultsdate,N.resultstime,");
            sqlBuf.append("N.resultedate,N.resultetime,N.networkname,N.netgrpid,");
            sqlBuf.append("N.maxExecTime,N.responseToMaxTime,N.jobexecuserid,");
            // The four estimate columns come from either N or S, and only one set is selected. The
            // rest of the statement is shared.
            if(dateSearchFlg == 0){
            	sqlBuf.append("N.estimatesdate,N.estimatestime,N.estimateedate,N.estimateetime ");
            }else{
            	sqlBuf.append("S.estimatesdate,S.estimatestime,S.estimateedate,S.estimateetime ");
            }

            // The base table alias N is what getWatchConSQL and checkWatNSecondResource assume
            // when they build their column references.
            sqlBuf.append(" FROM tw_netinfo N ");

            // The inner join keeps only networks that have a simulation row with the same network
            // id, schedule day and agent.
            if(dateSearchFlg != 0){
            	sqlBuf.append(" INNER JOIN tw_simulateresult S ON");
            	sqlBuf.append(" N.networkid = S.networkid");
            	sqlBuf.append(" AND N.scheduleDay = S.scheduleDay");
            	sqlBuf.append(" AND N.agentName = S.agentName ");
            }

            // The nodes are rendered together by SearchUtils.createWhere below.
            SearchConditionList nodeList = new SearchConditionList(0, 0);

            // Collects the parameter names whose values may hold wildcards. After the WHERE is
            // built, SearchUtils.replaceWildcard rewrites these values in the condition.
            // referNetInfo saves and restores the same five keys around this call.
            ArrayList<String> keyNameList = new ArrayList<String>();
            // ネットグループＩＤなしがチェックされているか
            if (isGrpId) {
            	// Fixed text node: networks whose group id is NULL or empty.
            	nodeList.add(new FixedSearchNode("(N.netgrpid is null OR N.netgrpid = '') "));
            }

            // A value of just "*" is treated as no filter for the fields checked with
            // isNotSingleAster. Such values are not registered for wildcard replacement either.
            if (isCond){
            	// Pattern-capable fields (network id, name, system qualifier, group id, job user)
            	// go through VariableSearchNode and are listed for wildcard replacement. klass,
            	// holdCode and priority use VariableSearchNode but are not listed.
            	if (isNotNull(networkId) && SearchUtils.isNotSingleAster(networkId)) {
            		String args[] = {"N.networkId", "networkId", networkId};
            		nodeList.add(new VariableSearchNode(args));
            		keyNameList.add("networkId");
            	}
                if (isNotNull(networkName) && SearchUtils.isNotSingleAster(networkName)) {
                	String args[] = {"N.networkName", "networkName", networkName};
                	nodeList.add(new VariableSearchNode(args));
                	keyNameList.add("networkName");
                }
                if (isNotNull(klass)) {
                	String args[] = {"N.klass", "klass", klass};
                    nodeList.add(new VariableSearchNode(args));
                }
                if (isNotNull(startTime)) {
                    // Start and end times are both compared with the stime column, as an inclusive
                    // range.
                    nodeList.add(new FixedSearchNode("N.stime >= :startTime "));
                }
                if (isNotNull(endTime)) {
                    nodeList.add(new FixedSearchNode("N.stime <= :endTime "));
                }
                if (isNotNull(holdCode)) {
                	String args[] = {"N.holdCode", "holdCode", holdCode};
                    nodeList.add(new VariableSearchNode(args));
                }
                if (isNotNull(systemQualifier) && SearchUtils.isNotSingleAster(systemQualifier)) {
                	String args[] = {"N.systemQualifier", "systemQualifier", systemQualifier};
                	nodeList.add(new VariableSearchNode(args));
                	keyNameList.add("systemQualifier");
                	// "\"除外対応
                    if (!SearchUtils.isLike(systemQualifier) && systemQualifier.indexOf("\\\\") != -1) {
                        // In Java regex form this collapses each doubled backslash into a single
                        // one. Example: a qualifier written with two backslashes between "A" and
                        // "B" becomes one backslash. This runs only for non-LIKE values, and the
                        // result is written back into the DTO for binding.
                        systemQualifier = systemQualifier.replaceAll("\\\\\\\\", "\\\\");
                        dto.setSystemQualifier(systemQualifier);
                    }
                }
                if (isNotNull(priority)) {
                	String args[] = {"N.priority", "priority", priority};
                	nodeList.add(new VariableSearchNode(args));
                }
                if (isNotNull(netgrpId) && SearchUtils.isNotSingleAster(netgrpId)) {
                	String args[] = {"N.netgrpid", "netgrpid", netgrpId};
                	nodeList.add(new VariableSearchNode(args));
                	keyNameList.add("netgrpid");
                }
                // A group id passed from a link filters by exact equality, with no wildcard
                // handling.
                if (isNotNull(netgrpIdByLink)) {
                    nodeList.add(new FixedSearchNode("N.netgrpid = :groupIdByLink "));
                }
                if (isNotNull(networkStatus) && SearchUtils.isNotSingleAster(networkStatus)) {
                    String args[] = {"N.networkstatus", "networkStatus", networkStatus};
                    nodeList.add(new VariableSearchNode(args));
                }
                if (isNotNull(jobexecuserid) && SearchUtils.isNotSingleAster(jobexecuserid)) {
                    String args[] = {"N.jobexecuserid", "jobExecUserId", jobexecuserid};
                    nodeList.add(new VariableSearchNode(args));
                    keyNameList.add("jobExecUserId");
                }
                // Agent name is always an exact match bound as :agentName.
                if (isNotNull(agentName)){
                	nodeList.add(new FixedSearchNode("N.agentname = :agentName "));
                }
                // Date handling follows dateSearchFlg. 0 gives an inclusive scheduleDay range. 1
                // compares with dateFrom only. Other values add nothing.
                if(dateSearchFlg == 0){
                	if (isNotNull(dateFrom)) {
                		nodeList.add(new FixedSearchNode("N.scheduleDay >= :dateFrom "));
                	}
                	if (isNotNull(dateTo)) {
                		nodeList.add(new FixedSearchNode("N.scheduleDay <= :dateTo "));
                	}
                }else if(dateSearchFlg == 1){
                	// With simulated data only one day is searched, so dateTo is not used.
                	if (isNotNull(dateFrom)) {
                		nodeList.add(new FixedSearchNode("N.scheduleDay = :dateFrom "));
                	}
                }
            }
            // 条件を追回
            if(nodeList.size() > 0){
            	// The WHERE is written only when at least one node exists. Otherwise the
            	// watch-condition block below supplies it.
            	sqlBuf.append(" WHERE ");
            	sqlBuf.append(SearchUtils.createWhere(null, nodeList));
            	sqlBuf.append(" ");
            	// ワイルドカード置換処理を行う
        		if (keyNameList.size() > 0) {
        			// Runs after createWhere, so the SQL text is built before the bound values are
        			// changed.
        			SearchUtils.replaceWildcard(cond, keyNameList);
        		}
            }

            // 条件を追回
            String watchCon = getWatchConSQL(cond, "N");
            // getWatchConSQL always returns text beginning "AND ". When no WHERE was written, the
            // first three characters are dropped so the clause follows WHERE directly. Example:
            // "AND N.processcycle IN (' ')" becomes " N.processcycle IN (' ')".
            if(nodeList.size() == 0 && watchCon.length() > 0){
            	sqlBuf.append(" WHERE ");
            	watchCon = watchCon.substring(3,watchCon.length());
            }
            // When nodes exist, the watch clauses follow the nodes' SQL directly and are joined by
            // their leading AND.
            sqlBuf.append(watchCon);


            // ソート条件の追加
            String sortStr = cond.getSortSql();
            // An ORDER BY is always added. checkWatNSecondResource inserts its filter just before
            // the last "ORDER" in this text, so this clause must stay.
            if (sortStr == null || "".equals(sortStr.trim())) {
            	sqlBuf.append(" ORDER BY agentName, networkId");

            } else {
            	sqlBuf.append(" ORDER BY ");
            	sqlBuf.append(sortStr);
            }

            // Unknown sql ids fall through every branch and return the empty string.
            out = sqlBuf.toString();

        }else if (SQL_REFER_DTO.equals(sqlid)){

            // The detail query returns one row for each pairing of a predecessor with a successor
            // of the chosen network. The main network's columns repeat on every row, so
            // referNetDetailInfo reads them from the first row and removes duplicate neighbour
            // ids. The parameters used are :networkId, :agentName and :scheduleDay, plus :dateFrom
            // and :dateTo when setSearchConditionSQL adds date clauses.
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf.append(" SELECT ")

        			.append("     NETINFO.networkid as networkId, ")

                    .append("     NETINFO.networkname as networkName, ")
                    .append("     NETINFO.scheduleday as scheduleDay, ")
                    .append("     NETINFO.networkstatus as networkStatus, ")
                    .append("     NETINFO.netgrpid, ")

                    .append("     NETINFO.attribute as attribute, ")
                    .append("     NETINFO.executeid as executeId, ")
                    .append("     NETINFO.klass as klass, ")
                    .append("     NETINFO.waitattr as waitAttr, ")
                    .append("     NETINFO.timeattr as timeAttr, ")
                    .append("     NETINFO.prenetwkcount as preNetwkCount, ")
                    .append("     NETINFO.estimatesdate as estimatesDate, ")
                    .append("     NETINFO.estimatestime as estimatesTime, ")
                    .append("     NETINFO.resultsdate as resultsDate, ")
                    .append("     NETINFO.resultstime as resultsTime, ")
                    .append("     NETINFO.resultedate as resultEDate, ")
                    .append("     NETINFO.resultetime as resultETime, ")
                    .append("     NETINFO.executetime as executeTime, ")
                    .append("     NETINFO.totaljobcount as totalJobCount, ")
                    .append("     NETINFO.systemqualifier as systemQualifier, ")
                    .append("     NETINFO.stime as sTime, ")
                    .append("     NETINFO.holdcode as holdCode, ")
                    .append("     NETINFO.priority as priority, ")
                    .append("     NETINFO.monitorid as monitorId, ")
                    .append("     NETINFO.estimatenp as estimateNP, ")
                    .append("     NETINFO.estimateedate as estimateEDate, ")
                    .append("     NETINFO.estimateetime as estimateETime, ")
                    .append("     NETINFO.preparetime as prepareTime, ")
                    .append("     NETINFO.processcycle as processCycle, ")
                    .append("     NETINFO.userfield as userField, ")
                    .append("     NETINFO.duplicatekey as duplicateKey, ")
                    .append("     NETINFO.holidayid as holidayId, ")
                    .append("     NETINFO.effectivedate as effectiveDate, ")
                    .append("     NETINFO.processpattern as processPattern, ")
                    .append("     NETINFO.shiftcode as shiftCode, ")
                    .append("     NETINFO.standarddate as standardDate, ")
                    .append("     NETINFO.scheduleweek as scheduleWeek, ")
                    .append("     NETINFO.agentname as agentName, ")
                    .append("     NETINFO.maxExecTime as maxExecTime, ")
                    .append("     NETINFO.responseToMaxTime as responseToMaxTime, ")
                    .append("     NETINFO.jobexecuserid as jobexecuserid, ")
                    .append("     NETINFO.joblibrary as jobLibrary, ")

                    .append("     PRENETINFO.prenetworkid as preNetworkId, ")
                    .append("     PRENETINFO.networkName as preNetworkName, ")
                    .append("     PRENETINFO.networkStatus as preNetworkStatus, ")
                    .append("     PRENETINFO.agentName as preAgentName, ")
                    .append("     PRENETINFO.scheduleDay as preScheduleDay, ")

                    .append("     AFTNETINFO.networkid as aftNetworkId, ")
                    .append("     AFTNETINFO.networkName as aftNetworkName, ")
                    .append("     AFTNETINFO.networkStatus as aftNetworkStatus, ")
                    .append("     AFTNETINFO.agentName as aftAgentName, ")
                    .append("     AFTNETINFO.scheduleDay as aftScheduleDay ")

                    .append(" FROM ")
                    // tw_netinfo 開始
                    .append(" tw_netinfo NETINFO LEFT JOIN ")
                    // tw_netinfo ---> tw_prenetwork (先行) 開始
                    .append("                     (SELECT ")
                    .append("                         PRENET.networkid,")
	                .append("                         PRENET.prenetworkid,")
                    .append("                         PRENETINFO1.networkName,")
                    .append("                         PRENETINFO1.networkStatus,")
                    .append("                         PRENETINFO1.agentName,")
                    .append("                         PRENETINFO1.scheduleDay")

                    .append("                      From ")
                    .append("                         tw_netinfo PRENETINFO1, ")
                    .append("                         tw_prenetwork PRENET ")

                    .append("                      WHERE ")
                    .append("                         PRENET.agentName = PRENETINFO1.agentName")
                    .append("                     AND PRENET.scheduleDay = PRENETINFO1.scheduleDay")
                    .append("                     AND PRENET.prenetworkid = PRENETINFO1.networkid")
                    .append("                     AND PRENET.networkid = :networkId ")

                    .append(setSearchConditionSQL("PRENETINFO1", "PRENET", "prenetworkid", cond))

                    .append("                     ORDER BY PRENET.networkid) PRENETINFO")
                    // tw_netinfo ---> tw_prenetwork (先行) 終了
                    .append("                     ON (NETINFO.networkid = PRENETINFO.networkid ")
                    .append("                     AND PRENETINFO.scheduleDay = :scheduleDay) ")
                    // tw_netinfo ---> tw_prenetwork (後続) 開始
                    .append("                    LEFT JOIN ")
                    .append("                     (SELECT ")
                    .append("                         AFTNET.prenetworkid,")
	                .append("                         AFTNETINFO1.networkid,")
                    .append("                         AFTNETINFO1.networkName,")
                    .append("                         AFTNETINFO1.networkStatus,")
                    .append("                         AFTNETINFO1.agentName,")
                    .append("                         AFTNETINFO1.scheduleDay")

                    .append("                      From ")
                    .append("                         tw_netinfo AFTNETINFO1, ")
                    .append("                         tw_prenetwork AFTNET ")

                    .append("                      WHERE ")
                    .append("                         AFTNET.agentName = AFTNETINFO1.agentName")
                    .append("                     AND AFTNET.scheduleDay = AFTNETINFO1.scheduleDay")
                    .append("                     AND AFTNET.networkid = AFTNETINFO1.networkid")
                    .append("                     AND AFTNET.prenetworkid = :networkId ")

                    .append(setSearchConditionSQL("AFTNETINFO1", "AFTNET", "networkid", cond))

                    .append("                     ORDER BY AFTNET.prenetworkid) AFTNETINFO")

                    .append("                     ON (NETINFO.networkid = AFTNETINFO.prenetworkid")
                    .append("                     AND AFTNETINFO.scheduleDay = :scheduleDay) ")

                    .append(" WHERE ")
                    .append(" NETINFO.networkid = :networkId AND ")
                    .append(" NETINFO.agentname = :agentName AND ")
                    .append(" NETINFO.scheduleDay = :scheduleDay");
            // The two subqueries join on :scheduleDay, and so does the outer WHERE. So
            // predecessor, successor and main rows all come from the same schedule day.
            out = sqlBuf.toString();
        }else if (SQL_REFER_CHARTLIST.equals(sqlid)) {

            // The chart query reads only network id, status and predecessor id. This is enough to
            // draw the links between networks.
            NetworkResultDto dto = (NetworkResultDto)cond.getKeyDto();
            String networkId = dto.getNetworkId();
            String networkName = dto.getNetworkName();
            String klass = dto.getKlass();
            String startTime = dto.getStartTime();
            String endTime = dto.getEndTime();
            String holdCode = dto.getHoldCode();
            String systemQualifier = dto.getSystemQualifier();
            String priority = dto.getPriority();
            String netgrpId = dto.getNetgrpid();
            String dateFrom = dto.getDateFrom();
            String dateTo  = dto.getDateTo();
            Boolean isGrpId = dto.isGrpId();
            String agentName = dto.getAgentName();

            // 最低一つは指定されているか
            if (isNotNull(networkId) || isNotNull(networkName) || isNotNull(klass) ||
            		isNotNull(startTime) || isNotNull(endTime) || isNotNull(holdCode) || isNotNull(systemQualifier) ||
            		isNotNull(priority) || isNotNull(netgrpId) || isNotNull(dateFrom) || isNotNull(dateTo) ||
            		isNotNull(agentName) ){
            	isCond = true;
            }

        	// sqlBuf holds the SELECT and the join, and whBuf gathers the WHERE conditions
        	// separately. This way the presence of any condition can be tested before the keyword
        	// is written.
        	StringBuffer sqlBuf = new StringBuffer();

            // Conditions in whBuf are joined through the needAnd flag instead of the search-node
            // helpers. So chart filters are plain equality tests with no wildcard handling.
            StringBuffer whBuf = new StringBuffer();

            sqlBuf.append("SELECT ");
            sqlBuf.append("N.networkid,N.networkstatus,P.prenetworkid ");
            sqlBuf.append("FROM tw_netinfo N ");

            // The left join keeps networks that have no predecessor. For them, P.prenetworkid is
            // NULL in the result.
            sqlBuf.append("LEFT OUTER JOIN ");
            sqlBuf.append("(SELECT networkid,scheduleday,agentname,monitorid,prenetworkid FROM tw_prenetwork) AS P ");

            sqlBuf.append("ON N.networkid = P.networkid ");
            sqlBuf.append("AND N.scheduleday = P.scheduleday ");
            // The schedule-day test sits in the join condition, not in WHERE. A network on another
            // day still appears, but without predecessor rows.
            sqlBuf.append("AND N.scheduleday = ").append(":dateFrom ");
            sqlBuf.append("AND N.agentname = P.agentname ");

            // 条件をANDで連結するか
            boolean needAnd = false;
            if (isGrpId) {
            	// needAnd starts false, so the first condition added gets no connector. Each later
            	// condition is prefixed with " AND ".
            	whBuf.append(needAnd ? " AND " : "");
            	needAnd = true;
            	whBuf.append("(N.netgrpid is null OR N.netgrpid = ''") .append(") ");
            }

            // Unlike the list, the chart compares networkId, name, systemQualifier and the other
            // fields for exact equality, and start and end times against the startTime column.
            if (isCond){
            	if (isNotNull(networkId)) {
            		whBuf.append(needAnd ? " AND " : "");
            		needAnd = true;
            		whBuf.append("N.networkId = :networkId ");
                }
                if (isNotNull(networkName)) {
                	whBuf.append(needAnd ? " AND " : "");
                	needAnd = true;
                	whBuf.append("N.networkName = :networkName ");
                }
                if (isNotNull(klass)) {
                	whBuf.append(needAnd ? " AND " : "");
                	needAnd = true;
                	whBuf.append("N.klass = :klass ");
                }
                if (isNotNull(startTime)) {
                	whBuf.append(needAnd ? " AND " : "");
                	needAnd = true;
                	whBuf.append("N.startTime >= :startTime ");
                }
                if (isNotNull(endTime)) {
                	whBuf.append(needAnd ? " AND " : "");
                	needAnd = true;
                	whBuf.append("N.startTime <= :endTime ");
                }
                if (isNotNull(holdCode)) {
                	whBuf.append(needAnd ? " AND " : "");
                	needAnd = true;
                	whBuf.append("N.holdCode = :holdCode ");
                }
                if (isNotNull(systemQualifier)) {
                	whBuf.append(needAnd ? " AND " : "");
                	needAnd = true;
                	whBuf.append("N.systemQualifier = :systemQualifier ");
                }
                if (isNotNull(priority)) {
                	whBuf.append(needAnd ? " AND " : "");
                	needAnd = true;
                	whBuf.append("N.priority = :priority ");
                }
                if (isNotNull(dateFrom)) {
                	whBuf.append(needAnd ? " AND " : "");
                	needAnd = true;
                	whBuf.append("N.scheduleDay = :dateFrom ");
                }
                if (isNotNull(agentName)) {
                	whBuf.append(needAnd ? " AND " : "");
                	needAnd = true;
                	whBuf.append("N.agentname = :agentName ");
                }
            }

            // 条件を追回
            if(whBuf.length() > 0){
            	// When whBuf holds conditions, the watch clauses are appended after them directly,
            	// joined by their own leading AND.
            	sqlBuf.append(" WHERE ");
            	sqlBuf.append(whBuf);
            }

            // 条件を追回
            String watchCon = getWatchConSQL(cond, "N");
            // This uses the same stripping rule as the list: when no WHERE has been written, the
            // leading "AND" of the always non-empty watch text is dropped.
            if(whBuf.length() == 0 && watchCon.length() > 0){
            	sqlBuf.append(" WHERE ");
            	watchCon = watchCon.substring(3,watchCon.length());
            }
            sqlBuf.append(watchCon);

            // The fixed order groups each network's predecessor rows together. A network with no
            // predecessor has a NULL prenetworkid.
            sqlBuf.append(" ORDER BY ");
            sqlBuf.append("N.networkid,P.prenetworkid");

            out = sqlBuf.toString();
        }

        // Empty when sqlid matches none of the three known ids.
        return out;
    }

    /**
     * Maps the column title at index cnt of the DTO's title array to a sort column name padded
     * with spaces. cnt must be a valid index into that array.
     */
    private String getSortItem(int cnt, NetworkResultDto dto) {
    	String result = "";
		String[] arrayTitles = dto.getArrayTitles();
		// Titles are compared with localized message-resource texts, so the DTO's titles must come
		// from the same resources.
		if (FacesUtils.getMessageResource("scheduleDate").equals(arrayTitles[cnt])) {
			result = " scheduleDay ";

		} else if (FacesUtils.getMessageResource("status").equals(arrayTitles[cnt])) {
			result = " networkStatus ";

		} else if (FacesUtils.getMessageResource("attribute").equals(arrayTitles[cnt])) {
			result = " attribute ";

		} else if (FacesUtils.getMessageResource("executeId").equals(arrayTitles[cnt])) {
			result = " executeId ";

		} else if (FacesUtils.getMessageResource("class").equals(arrayTitles[cnt])) {
			result = " klass ";

		} else if (FacesUtils.getMessageResource("estimateSTime").equals(arrayTitles[cnt])) {
			result = " estimatesTime ";

		} else if (FacesUtils.getMessageResource("resultSTime").equals(arrayTitles[cnt])) {
			result = " resultsTime ";

		} else if (FacesUtils.getMessageResource("resultETime").equals(arrayTitles[cnt])) {
			result = " resultETime ";

		} else if (FacesUtils.getMessageResource("totalJobCount").equals(arrayTitles[cnt])) {
			result = " totalJobCount ";

		} else if (FacesUtils.getMessageResource("preNetworkCount").equals(arrayTitles[cnt])) {
			result = " preNetwkCount ";

		} else if (FacesUtils.getMessageResource("executeTime").equals(arrayTitles[cnt])) {
			result = " executeTime ";

		} else if (FacesUtils.getMessageResource("monitorId").equals(arrayTitles[cnt])) {
			result = " monitorId ";

		} else if (FacesUtils.getMessageResource("systemQualifier").equals(arrayTitles[cnt])) {
			result = " systemQualifier ";

		} else if (FacesUtils.getMessageResource("agentName").equals(arrayTitles[cnt])) {
			result = " agentName ";

		} else if (FacesUtils.getMessageResource("effectDate").equals(arrayTitles[cnt])) {
			result = " effectiveDate ";

		} else if (FacesUtils.getMessageResource("networkType").equals(arrayTitles[cnt])) {
			result = " bloodId ";

		} else if (FacesUtils.getMessageResource("estimateSDate").equals(arrayTitles[cnt])) {
			result = " estimatesDate ";

		} else if (FacesUtils.getMessageResource("resultSDate").equals(arrayTitles[cnt])) {
			result = " resultsDate ";

		} else if (FacesUtils.getMessageResource("startTime").equals(arrayTitles[cnt])) {
			result = " startTime ";

		} else if (FacesUtils.getMessageResource("holdCode").equals(arrayTitles[cnt])) {
			result = " holdCode ";

		} else if (FacesUtils.getMessageResource("priority").equals(arrayTitles[cnt])) {
			result = " priority ";

		} else if (FacesUtils.getMessageResource("estimateNP").equals(arrayTitles[cnt])) {
			result = " estimateNP ";

		} else if (FacesUtils.getMessageResource("estimateDDate").equals(arrayTitles[cnt])) {
			result = " estimateEDate ";

		} else if (FacesUtils.getMessageResource("estimateDTime").equals(arrayTitles[cnt])) {
			result = " estimateETime ";

		} else if (FacesUtils.getMessageResource("prepareTime").equals(arrayTitles[cnt])) {
			result = " prepareTime ";

		} else if (FacesUtils.getMessageResource("processingCycle").equals(arrayTitles[cnt])) {
			result = " processCycle ";

		} else if (FacesUtils.getMessageResource("userField").equals(arrayTitles[cnt])) {
			result = " userField ";

		} else if (FacesUtils.getMessageResource("repetitionKey").equals(arrayTitles[cnt])) {
			result = " duplicateKey ";

		} else if (FacesUtils.getMessageResource("holidayID").equals(arrayTitles[cnt])) {
			result = " holidayId ";

		} else if (FacesUtils.getMessageResource("baseDayID").equals(arrayTitles[cnt])) {
			// This title has no sortable column and yields the empty string, as do the other
			// unmapped titles and any title that matches nothing.
			result = "";

		} else if (FacesUtils.getMessageResource("processingPattern").equals(arrayTitles[cnt])) {
			result = " processPattern ";

		} else if (FacesUtils.getMessageResource("shiftCode").equals(arrayTitles[cnt])) {
			result = " shiftCode ";

		} else if (FacesUtils.getMessageResource("standardProcessDay").equals(arrayTitles[cnt])) {
			result = " standardDate ";

		} else if (FacesUtils.getMessageResource("scheduleWeek").equals(arrayTitles[cnt])) {
			result = " scheduleWeek ";

		} else if (FacesUtils.getMessageResource("uncancelAttribute").equals(arrayTitles[cnt])) {
			// Also yields the empty string, so a caller sees no sort column for this title.
			result = "";

		} else if (FacesUtils.getMessageResource("jobLibraryId").equals(arrayTitles[cnt])) {
			result = " jobLibrary ";

		} else if (FacesUtils.getMessageResource("maxExecTime").equals(arrayTitles[cnt])) {
			result = " maxExecTime ";

		} else if (FacesUtils.getMessageResource("responseToMaxTime").equals(arrayTitles[cnt])) {
			result = " responseToMaxTime ";

		} else if (FacesUtils.getMessageResource("jobExecUserId").equals(arrayTitles[cnt])) {
			result = " jobExecUserId ";

		}
		// Note that "networkType" maps to the bloodId column, not to a column named after the
		// title.
		return result;
    }

    /**
     * Sorts the list in place by networkId, ascending. Ids compare as strings, so "N10" sorts
     * before "N2". Every element must have a non-null networkId.
     */
    protected void sortPreAftList(ArrayList<NetworkResultDto> list){
    	NetworkResultDto dtoi;
    	NetworkResultDto dtoj;

    	// An empty list is left untouched. A one-element list runs the loops without any swap.
    	if (list.size() > 0) {
            // 選択ソート
            for (int i = 0; i < list.size(); i++) {
                // For each position i, every later element is compared with the one currently at
                // i, and any smaller id is swapped in. After pass i the smallest remaining id sits
                // at i. This takes about n²/2 comparisons.
                for (int j = i + 1; j < list.size(); j++) {

                	dtoi = list.get(i);
                    dtoj = list.get(j);

                    // Equal ids are never swapped. Both elements are re-read on each inner step
                    // because an earlier swap may have changed position i.
                    if (dtoj.getNetworkId().compareTo(dtoi.getNetworkId()) < 0) {
                    	list.set( i, dtoj);
                    	list.set( j, dtoi);
                    }
                }
            }
        }
    }

	/**
     * SQL文を取得する（空文字を返す）。
     *
     * @param sqlid 検索SQL文のID
     * @param dto 検索データ
     * @param key キーデータ
     * @return String 検索SQL文
     */
    @Override
    protected String toSQL(String sqlid, AbstractDto dto, AbstractDto key) {
		// The update-style toSQL variant is not used by this DAO and always returns "".
		return "";
	}

	/**
	 * PrepareStatement用イベントパラメータを作成します。
	 *
	 * @param sqlid 更新SQL文のID
	 * @param updDto 更新データ
	 * @param keyDto キーデータ
	 * @return HashMap<String, Object> イベントパラメータのMap
	 * @throws SQLException SQL例外
	 */
	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlid,
	    	AbstractDto updDto, AbstractDto keyDto) throws SQLException {

		// Returns no parameters. No update SQL id is handled here.
		return null;
	}


    /**
	 * ネットワーク情報をアーカイブする。
	 *
	 * <br>
	 *
	 * @param userInfo ユーザ情報の値
	 * @param ntResArcDto アーカイブ情報
	 * @param jniStatus JNIステータス
	 *
	 * @return int
	 * @throws ServiceException
	 */
	@Override
	public  int archiveNetInfo(UserInfo userInfo, NetworkResultArchiveDto ntResArcDto, JniStatus jniStatus)
	throws ServiceException{

		// The connection is kept in a variable outside the try, so that finally can close it if
		// any step fails before the explicit close.
		Connection conn = null;
		AplHandler apl = null;
		int code = 0;

		// The outer catch handles SQLException raised after the connection opened, such as from
		// close, and reports it as an archive failure with level 2.
		try {

			// The user info set on the base class is what the inherited authority helpers read.
			super.setUserInfo(userInfo);

			// Opening the connection has its own try, so its failure is reported with a
			// connection-specific code instead of the generic archive code.
			try {
			    conn = getMcsDataSource().getConnection();
			} catch (SQLException e) {
				String param[] = {};
				throw new ServiceException(10100006L, 3L, param, 0L, e);
	        }

			// MCS 用の AplHandle を取得
			apl = AplMcsHelper.getApl(conn);

			// HUB：通信確認
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

			// The same API call archives or deletes depending on this flag. So it must be set to
			// true before archiveDeleteNetInfo runs.
			ntResArcDto.setArchive(true);

			// A return code of 0 means success. Any other code is turned into a ServiceException
			// below, so a normal return from this method is always 0.
			code = AutoServerAPI.archiveDeleteNetInfo(
					jniStatus, ntResArcDto, apl);
			// The connection is closed right after the call and the variable nulled, so finally
			// does not close it a second time.
			conn.close();
			conn = null;
			if(code != 0){
				// Codes 4 and 7 share one message. Code 3 gets its own message only when the JNI
				// status detail is 3 or 10. Every other non-zero code, including 3 with another
				// detail, falls to the generic archive failure.
				if(4 == code || 7 == code){
					String param[] = {};
					throw new ServiceException(10100002L, 3L, param, 0L, null);
				}else if(3 == code
						&& (3 == jniStatus.getErrorDetail()
						|| 10 == jniStatus.getErrorDetail())){
				    String param[] = {};
					// This message depends on both the return code and the error detail that the
					// API stored in jniStatus.
					throw new ServiceException(40300011L, 3L, param, 0L, null);
				}else{
					String param[] = {};
					// Fallback for all other failure codes. The message code is the same one the
					// SQLException handler uses, at a different level.
					throw new ServiceException(10400012L, 3L, param, 0L, null);
				}
			}
		} catch (SQLException e) {
		    String[] param = {};
			// A ServiceException thrown inside the try is not caught here and propagates
			// unchanged. Only SQLException is wrapped.
			throw new ServiceException(10400012L, 2L, param, 0L, e);
		} finally {
			// An error while closing in finally is only logged, so it never hides the exception
			// already being thrown.
			try {
				if (conn != null) {
					conn.close();
					conn = null;
				}
			} catch (Exception e) {
				LogWriter.exception(e);
			}
		}
		// Reached only when the API returned 0.
		return 0;
	}



	/**
	 * 一覧・チャートを作成する。<br>
	 *
	 * <br>
	 *
	 * @param userInfo ユーザ情報の値
	 * @param condition 条件の値
	 * @param isNotChart 0または2の場合は一覧、それ以外はチャート
	 *
	 * @return SearchResult
	 * @throws ServiceException
	 */
	@Override
	public  SearchResult referNetInfo(UserInfo userInfo, Condition condition
	    ,int isNotChart) throws ServiceException {
		// Every branch below reads the user's authorities through the base class, so the user info
		// must be set first.
		super.setUserInfo(userInfo);

		// Starts with an empty result, so a caller always gets a SearchResult object.
		SearchResult searchResult = new SearchResult(0);

		ArrayList<String> columnNameList;

		// Any value other than 0 or 2 selects the chart query. 0 and 2 both select the paged list.
		if (isNotChart != 0 && isNotChart != 2) {
			NetworkResultDto dto = (NetworkResultDto)condition.getColumnDto();
            dto.setTableName("tw_netinfo");

            columnNameList = dto.getColumnNameList();

            // The column name list is cleared and refilled, so only these three columns are mapped
            // from the chart rows whatever the DTO held before.
            columnNameList.clear();
            columnNameList.add("networkId");
            columnNameList.add("preNetworkId");
            columnNameList.add("networkStatus");

            // SQL発行
            try {
            	// The chart passes the full five-entry authority table to the inherited refer,
            	// which handles that authority checking itself.
            	searchResult = super.refer(selectSecondAuthority, SQL_REFER_CHARTLIST, condition, false);
            } catch (SQLException e) {
                String[] param = {};
                throw new ServiceException(10400013L, 2L, param, 0L, e);
            }

		}else {
			// The list path builds the SQL itself instead of using refer, so that
			// checkWatNSecondResource can change the statement text before it runs.
			NetworkResultDto dto = (NetworkResultDto)condition.getColumnDto();
            dto.setTableName("tw_netinfo");

            columnNameList = dto.getColumnNameList();

            // These names must match the column names returned by the list SELECT. A name with no
            // matching column cannot be filled from the result.
            columnNameList.clear();
            columnNameList.add("networkId");
            columnNameList.add("networkName");
            columnNameList.add("scheduleDay");
            columnNameList.add("networkStatus");
            columnNameList.add("attribute");
            columnNameList.add("executeId");
            columnNameList.add("klass");
            columnNameList.add("estimatesTime");
            columnNameList.add("resultsTime");
            columnNameList.add("resultETime");
            columnNameList.add("totalJobCount");
            columnNameList.add("preNetwkCount");
            columnNameList.add("executeTime");
            columnNameList.add("monitorId");
            columnNameList.add("systemQualifier");
            columnNameList.add("agentName");
            columnNameList.add("effectiveDate");
            columnNameList.add("bloodId");
            columnNameList.add("estimatesDate");
            columnNameList.add("resultsDate");
            columnNameList.add("startTime");
            columnNameList.add("holdCode");
            columnNameList.add("priority");
            columnNameList.add("estimateNP");
            columnNameList.add("estimateEDate");
            columnNameList.add("estimateETime");
            columnNameList.add("prepareTime");
            columnNameList.add("processCycle");
            columnNameList.add("userField");
            columnNameList.add("duplicateKey");
            columnNameList.add("holidayId");
            columnNameList.add("processPattern");
            columnNameList.add("shiftCode");
            columnNameList.add("standardDate");
            columnNameList.add("scheduleWeek");
            columnNameList.add("waitAttr");
            columnNameList.add("sTime");
            columnNameList.add("timeAttr");
            columnNameList.add("jobLibrary");
            columnNameList.add("netgrpid");
            columnNameList.add("maxExecTime");
            columnNameList.add("responseToMaxTime");
            columnNameList.add("jobExecUserId");

            // The same key DTO that toSQL modifies through wildcard replacement and backslash
            // collapsing.
            NetworkResultDto keyDto = (NetworkResultDto)condition.getKeyDto();

            // メモリ退避
            HashMap<String, String> keyMap = new HashMap<String, String>();
            // Saves the five values registered for wildcard replacement in toSQL. They are
            // restored after the query, so the screen keeps what the user typed.
            keyMap.put("networkId", keyDto.getNetworkId());
            keyMap.put("networkName", keyDto.getNetworkName());
            keyMap.put("systemQualifier", keyDto.getSystemQualifier());
            keyMap.put("netgrpid", keyDto.getNetgrpid());
            keyMap.put("jobExecUserId", keyDto.getJobExecUserId());

            // Calls toSQL directly, so the key DTO is rewritten at this point.
            String sql = toSQL(SQL_REFER_LIST, condition);
            // Adds the per-user resource filters before the ORDER BY of the generated SQL.
            StringBuffer auth = checkWatNSecondResource(sql);
            // executeRefer binds the condition's parameters to the modified SQL and returns the
            // rows as DTOs.
            List<AbstractDto> resultList = executeRefer(auth.toString(), condition);
            // Paging comes from the condition's page count and current page.
            searchResult = new SearchResult(condition.getPageCount(), condition.getPage(), resultList);

            // Each row on the page gets its no-wait attribute byte, calculated from its attribute
            // and wait attribute.
            if (searchResult.getPageList() != null){
				for(int i=0; i<searchResult.getPageList().size(); i++){
					NetworkResultDto resultDto = (NetworkResultDto)searchResult.getPageList().get(i);
					byte[] nowaitAttrB = new byte[1];
					// The array allocated on the line above is replaced by the new array that
					// getNoWaitAttr returns.
					nowaitAttrB = getNoWaitAttr(resultDto.getAttribute(),resultDto.getWaitAttr());
					resultDto.setNowaitAttr(nowaitAttrB);
				}
            }

            // 戻す
            SearchUtils.rollBackDtoKeyValue(condition, keyMap);
		}

		// Only the list paths treat an empty result as an error. The chart returns its empty
		// result unchanged.
		if ((isNotChart == 0 || isNotChart == 2)) {
			// Message 6 reports that no data matched the conditions.
			if (searchResult == null || searchResult.getTotalRecord() == 0){

                // 条件に該当するデータが存在しない
                throw new ServiceException(ErrorMessage.getMessage(6L));
            }
		}
		return searchResult;
	}

	/**
	 * ネットワーク情報一覧画面と詳細画面の二次判定
	 *
	 * @param sql
	 * @return StringBuffer
	 */
	private StringBuffer checkWatNSecondResource(String sql) {
		// Limits the list SQL by the user's resource authorities. Allowed values of one resource
		// type are OR-joined, and different types are AND-joined. Masked values become NOT
		// conditions that are always AND-joined.
		HashMap<String, boolean[]> resourceMap = this.getUserInfo().getResourceAuthority();
		// Holds only the authorities whose names start with the network watch prefix. Others
		// cannot match any entry of selectSecondAuthority.
		HashMap<String, boolean[]> spAuthMap = new HashMap<String, boolean[]>();
		StringBuffer auth = new StringBuffer(sql);
		StringBuffer filterSQL = new StringBuffer();

		// 二次判定のみ抽出
		Iterator<String> resourceIt = resourceMap.keySet().iterator();
		// Copies the matching entries, keeping each one's flag array.
		while (resourceIt.hasNext()) {
			String resourceName = resourceIt.next();
			if (resourceName.indexOf("auto.watch.network.") == 0) {
				spAuthMap.put(resourceName, resourceMap.get(resourceName));
			}
		}

		// Sort
		Object[] key = spAuthMap.keySet().toArray();
		// Sorting by name puts all entries of one type together, since the type is the segment
		// right after the prefix. The grouping below closes a group only when the type changes, so
		// it relies on this order.
		Arrays.sort(key);

		// The type of the OR group being built. It is empty until the first unmasked entry is
		// seen.
		String resourceType = "";
		// The OR-joined conditions for the current type, passed to filterSQL once that type's
		// group is done.
		StringBuffer secondResTypeCond = new StringBuffer();
		// AND-joined exclusions from masked entries, across all types.
		StringBuffer notCond = new StringBuffer();
		// 条件作成
		for (int j = 0; j < key.length; j++) {
			String resourceName = (String) key[j];
			// Each sorted name is tested against every table entry. The first comma-separated
			// field is the resource prefix to compare.
			for(int i = 0; i < selectSecondAuthority.length; i++) {
				// Only the prefix field of each entry is used in this method.
				String[] resourceNameList = selectSecondAuthority[i].split(",");
				// 権限とbeanのmethod 比較
				if (resourceName.indexOf(resourceNameList[0]) == 0) {
					// The rest after the prefix must start with "." and hold at least one more
					// character. Example: "auto.watch.network.agent.A*" gives rest ".A*" and
					// pattern "A*". A name equal to the prefix alone adds nothing.
					String rest = resourceName.substring(resourceNameList[0].length());	// メソット名以降の文字
					// The check on the dot also stops a prefix from matching a longer word that
					// merely begins with it.
					if (rest.indexOf(".") == 0 && 1 < rest.length()) {
						String secondResource = rest.substring(1);
						// Authority wildcards become SQL LIKE wildcards: "*" becomes "%" and "?"
						// becomes "_". Example: "A*" becomes "A%".
						secondResource = secondResource.replace('*','%');
						secondResource = secondResource.replace('?','_');

						boolean[] maskList = resourceMap.get(resourceName);
						// Index 5 of the flag array marks an exclusion. Such a value becomes a !=
						// or NOT LIKE test, not an allowed value.
						boolean mask = maskList[5]; // 詳細権限：表示フラグ
						// The type is the last dotted segment of the prefix, for example "agent",
						// "net", "eid", "grp" or "sysq". It picks the column in filterSQL.
						String resTypeTmp = resourceNameList[0].substring(resourceNameList[0].lastIndexOf(".")+1);	// resource 区分

						// Only unmasked entries start or switch the current group. A masked entry
						// leaves resourceType unchanged and goes straight to notCond.
						if (!mask && (resourceType.isEmpty() || !resourceType.equals(resTypeTmp))) {
							// resource が違う場合
							if (!resourceType.isEmpty() && !secondResTypeCond.toString().isEmpty()) {
								// OR で接続する条件がある場合、連結する
								filterSQL.append(secondResTypeCond);
								// Closes the previous type's OR group and opens the next one
								// inside the outer parentheses added below. Example: agent values
								// then net values give "( agent1 OR agent2 ) AND ( net1 )".
								filterSQL.append(") AND (");
								secondResTypeCond = new StringBuffer();
							}
							// Starts tracking the new type, so later entries of it are OR-joined
							// into the fresh buffer.
							resourceType = resTypeTmp;
						}
						// Adds this value to the OR group or to the exclusions, depending on the
						// mask flag.
						onePartMake(secondResource, mask, resTypeTmp, secondResTypeCond, notCond);							// 二次判定文字列作成
					}
				}
			}
		}
		// The last group is still open after the loop and is added here.
		if (!secondResTypeCond.toString().isEmpty()) {
			filterSQL.append(secondResTypeCond);
		}
		if (!filterSQL.toString().isEmpty()) {
			// The groups are wrapped in one outer pair of parentheses and prefixed with AND, since
			// the list SQL already has a WHERE clause.
			filterSQL.insert(0, " AND ( ");
			filterSQL.append( " ) ");
		}
		// Exclusions are added after the groups, each joined by AND, so they apply whatever the
		// allowed groups match.
		if (!notCond.toString().isEmpty()) {
			filterSQL.append(new StringBuilder(" AND ").append(notCond).toString());
		}

		if (!filterSQL.toString().isEmpty()) {
			// The filter goes right before the last "ORDER" in the SQL. toSQL always appends an
			// ORDER BY, which gives that position. The text is left unchanged when there is
			// nothing to add.
			auth.insert(auth.lastIndexOf("ORDER"), filterSQL);
		}

		// Worked case: allowed agent "A*" and "B", excluded net "N1". This adds roughly " AND (
		// agentname LIKE 'A%' OR agentname = 'B' )  AND networkid != 'N1'", with each column
		// wrapped in TRIM.
		return auth;
	}

	/**
	 * 二次判定SQL作成
	 *
	 * @param secondResource
	 * @param mask
	 * @param resourceType
	 * @param resTypeLine
	 * @param notCond
	 */
	private void onePartMake(String secondResource, boolean mask, String resourceType, StringBuffer resTypeLine, StringBuffer notCond) {
		// Masked values are added to notCond as exclusions. Unmasked values are added to the
		// type's OR group.
		if (mask) {
			if (!notCond.toString().isEmpty()) {
				// Exclusions are always AND-joined, so a row must avoid every excluded value.
				notCond.append(" AND ");		// マスクあるとき、常にAND 接続
			}

			filterSQL(notCond, resourceType);
			// Any "_" or "%" in the pattern switches to LIKE forms, including underscores that
			// were already in the resource name. Otherwise an exact comparison is used.
			if (secondResource.indexOf("_") < 0 && secondResource.indexOf("%") < 0) {
				notCond.append(" != ");
			} else {
				notCond.append(" NOT LIKE ");
			}
			// Single quotes are doubled so the value stays inside its SQL string literal.
			notCond.append(new StringBuilder("'").append(secondResource.replace("'", "''")).append("'").toString());
		} else {
			// Unmasked values of one type are OR-joined, so matching any of them is enough.
			if (!resTypeLine.toString().isEmpty()) {
				resTypeLine.append(" OR ");		// マスクなしのとき、OR 接続
			}

			// The column expression comes first, then the operator and the quoted value. Example:
			// " TRIM(TRAILING ' ' from N.agentname)  = 'B'".
			filterSQL(resTypeLine, resourceType);
			if (secondResource.indexOf("_") < 0 && secondResource.indexOf("%") < 0) {
				resTypeLine.append(" = ");
			} else {
				resTypeLine.append(" LIKE ");
			}
			resTypeLine.append(new StringBuilder("'").append(secondResource.replace("'", "''")).append("'").toString());
		}
	}

	/**
	 * Appends the column expression for a resource type with trailing spaces trimmed, so padded
	 * column values still compare equal to the authority values.
	 */
	private void filterSQL(StringBuffer filterSQL, String resourceType) {
		// resource によって、flt 項目変動
		if (resourceType.equals("agent")) {
			filterSQL.append(" TRIM(TRAILING ' ' from N.agentname) ");
		} else if (resourceType.equals("net")) {
			filterSQL.append(" TRIM(TRAILING ' ' from N.networkid) ");
		} else if (resourceType.equals("grp")) {
			filterSQL.append(" TRIM(TRAILING ' ' from N.netgrpid) ");
		} else if (resourceType.equals("eid")) {
			filterSQL.append(" TRIM(TRAILING ' ' from N.executeid) ");
		} else {
			// Any type not listed above, which includes "sysq", maps to the system qualifier
			// column.
			filterSQL.append(" TRIM(TRAILING ' ' from N.systemqualifier) ");
		}

		return;
	}


	/**
	 * 一ペイン<br>
	 *
	 * <br>
	 *
	 * @param userInfo ユーザ情報の値
	 * @param condition 条件の値
	 *
	 * @return NetworkResultDto
	 * @throws ServiceException
	 */
	@Override
	public  NetworkResultDto referNetDetailInfo(UserInfo userInfo, Condition condition)
			throws ServiceException {

		// The inherited refer below is given null in place of an authority table.
		super.setUserInfo(userInfo);

		NetworkResultDto dto = (NetworkResultDto)condition.getColumnDto();

        ArrayList<String> columnNameList = dto.getColumnNameList();

        // These names must line up with the aliases in the detail SELECT. The pre and aft columns
        // come from the two joined subqueries.
        columnNameList.clear();
        columnNameList.add("networkId");
        columnNameList.add("networkName");
        columnNameList.add("scheduleDay");
        columnNameList.add("networkStatus");
        columnNameList.add("attribute");
        columnNameList.add("executeId");
        columnNameList.add("netgrpid");
        columnNameList.add("klass");
        columnNameList.add("waitAttr");
        columnNameList.add("timeAttr");
        columnNameList.add("preNetwkCount");
        columnNameList.add("estimatesDate");
        columnNameList.add("estimatesTime");
        columnNameList.add("resultsDate");
        columnNameList.add("resultsTime");
        columnNameList.add("resultEDate");
        columnNameList.add("resultETime");
        columnNameList.add("executeTime");
        columnNameList.add("totalJobCount");
        columnNameList.add("systemQualifier");
        columnNameList.add("sTime");
        columnNameList.add("holdCode");
        columnNameList.add("priority");
        columnNameList.add("monitorId");
        columnNameList.add("estimateNP");
        columnNameList.add("estimateEDate");
        columnNameList.add("estimateETime");
        columnNameList.add("prepareTime");
        columnNameList.add("processCycle");
        columnNameList.add("userField");
        columnNameList.add("duplicateKey");
        columnNameList.add("holidayId");
        columnNameList.add("effectiveDate");
        columnNameList.add("processPattern");
        columnNameList.add("shiftCode");
        columnNameList.add("standardDate");
        columnNameList.add("scheduleWeek");
        columnNameList.add("agentName");
        columnNameList.add("jobLibrary");
        columnNameList.add("preNetworkId");
        columnNameList.add("preNetworkName");
        columnNameList.add("preNetworkStatus");
        columnNameList.add("preAgentName");
        columnNameList.add("preScheduleDay");
        columnNameList.add("aftNetworkId");
        columnNameList.add("aftNetworkName");
        columnNameList.add("aftNetworkStatus");
        columnNameList.add("aftAgentName");
        columnNameList.add("aftScheduleDay");
        columnNameList.add("maxExecTime");
        columnNameList.add("responseToMaxTime");
        columnNameList.add("jobExecUserId");

        SearchResult searchResult;

        // SQL発行
        try {
        	// refer runs the SQL that toSQL builds for this id, with the condition's parameters.
        	searchResult = super.refer(null, SQL_REFER_DTO, condition);
        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(10400013L, 2L, param, 0L, e);
        }

        // At least one row is expected. The first row is used for the main network because every
        // row repeats those columns.
        NetworkResultDto searchdto = (NetworkResultDto)searchResult.getPageList().get(0);
        NetworkResultDto networkResultDto = new NetworkResultDto();

        // The network id and schedule day are trimmed without a null check, since the outer WHERE
        // compares them with bound values. The other text fields are copied only when non-null.
        networkResultDto.setNetworkId(searchdto.getNetworkId().trim());

        if(searchdto.getNetworkName() != null){ networkResultDto.setNetworkName(searchdto.getNetworkName().trim());}
        networkResultDto.setScheduleDay(searchdto.getScheduleDay().trim());
        if(searchdto.getNetworkStatus() != null){networkResultDto.setNetworkStatus(searchdto.getNetworkStatus().trim());}
        networkResultDto.setAttribute(searchdto.getAttribute());
        if(searchdto.getExecuteId() != null){networkResultDto.setExecuteId(searchdto.getExecuteId().trim());}
        if(searchdto.getKlass() != null){networkResultDto.setKlass(searchdto.getKlass().trim());}
        if(searchdto.getNetgrpid() != null){networkResultDto.setNetgrpid(searchdto.getNetgrpid().trim());}
        networkResultDto.setWaitAttr(searchdto.getWaitAttr());
        networkResultDto.setPreNetwkCount(searchdto.getPreNetwkCount());
        if(searchdto.getEstimatesDate() != null){networkResultDto.setEstimatesDate(searchdto.getEstimatesDate().trim());}
        if(searchdto.getEstimatesTime() != null){networkResultDto.setEstimatesTime(searchdto.getEstimatesTime().trim());}
        if(searchdto.getResultsDate() != null){networkResultDto.setResultsDate(searchdto.getResultsDate().trim());}
        if(searchdto.getResultsTime() != null){networkResultDto.setResultsTime(searchdto.getResultsTime().trim());}
        if(searchdto.getResultEDate() != null){networkResultDto.setResultEDate(searchdto.getResultEDate().trim());}
        if(searchdto.getResultETime() != null){networkResultDto.setResultETime(searchdto.getResultETime().trim());}
        if(searchdto.getExecuteTime() != null){networkResultDto.setExecuteTime(searchdto.getExecuteTime().trim());}
        if(searchdto.getTotalJobCount() != null){networkResultDto.setTotalJobCount(searchdto.getTotalJobCount().trim());}
        if(searchdto.getSystemQualifier() != null){networkResultDto.setSystemQualifier(searchdto.getSystemQualifier().trim());}
        if(searchdto.getSTime() != null){networkResultDto.setSTime(searchdto.getSTime().trim());}
        if(searchdto.getHoldCode() != null){networkResultDto.setHoldCode(searchdto.getHoldCode().trim());}
        if(searchdto.getPriority() != null){networkResultDto.setPriority(searchdto.getPriority().trim());}
        if(searchdto.getMonitorId() != null){networkResultDto.setMonitorId(searchdto.getMonitorId().trim());}
        networkResultDto.setEstimateNP(searchdto.getEstimateNP());
        if(searchdto.getEstimateEDate() != null){networkResultDto.setEstimateEDate(searchdto.getEstimateEDate().trim());}
        if(searchdto.getEstimateETime() != null){networkResultDto.setEstimateETime(searchdto.getEstimateETime().trim());}
        if(searchdto.getPrepareTime() != null){networkResultDto.setPrepareTime(searchdto.getPrepareTime().trim());}
        networkResultDto.setProcessCycle(searchdto.getProcessCycle());
        if(searchdto.getUserField() != null){networkResultDto.setUserField(searchdto.getUserField().trim());}
        if(searchdto.getDuplicateKey() != null){networkResultDto.setDuplicateKey(searchdto.getDuplicateKey().trim());}
        if(searchdto.getHolidayId() != null){networkResultDto.setHolidayId(searchdto.getHolidayId().trim());}
        if(searchdto.getEffectiveDate() != null){networkResultDto.setEffectiveDate(searchdto.getEffectiveDate().trim());}
        networkResultDto.setProcessPattern(searchdto.getProcessPattern());
        if(searchdto.getShiftCode() != null){networkResultDto.setShiftCode(searchdto.getShiftCode().trim());}
        if(searchdto.getStandardDate() != null){networkResultDto.setStandardDate(searchdto.getStandardDate().trim());}
        if(searchdto.getScheduleWeek() != null){networkResultDto.setScheduleWeek(searchdto.getScheduleWeek().trim());}
        if(searchdto.getAgentName() != null){networkResultDto.setAgentName(searchdto.getAgentName().trim());}
        if(searchdto.getJobLibrary() != null){networkResultDto.setJobLibrary(searchdto.getJobLibrary().trim());}
        if(searchdto.getMaxExecTime() != null){networkResultDto.setMaxExecTime(searchdto.getMaxExecTime().trim());}
        if(searchdto.getResponseToMaxTime() != null){networkResultDto.setResponseToMaxTime(searchdto.getResponseToMaxTime().trim());}
        if(searchdto.getJobExecUserId() != null){networkResultDto.setJobExecUserId(searchdto.getJobExecUserId().trim());}

		byte[] nowaitAttrB = new byte[1];
		// The no-wait byte is worked out from the raw attribute arrays of the first row, in the
		// same way as for list rows.
		nowaitAttrB = getNoWaitAttr(searchdto.getAttribute(),searchdto.getWaitAttr());
		networkResultDto.setNowaitAttr(nowaitAttrB);
		networkResultDto.setTimeAttr(searchdto.getTimeAttr());

        // Each row may add one predecessor and one successor. Repeats caused by the cross join are
        // skipped with isRepeat.
        ArrayList<NetworkResultDto> preNetList = new ArrayList<NetworkResultDto>();
        ArrayList<NetworkResultDto> affNetList = new ArrayList<NetworkResultDto>();

        // All rows are scanned, because neighbour ids are spread over the rows of the pairing.
        for(int i=0; i<searchResult.getPageList().size(); i++){

	       	NetworkResultDto preDto = new NetworkResultDto();
	       	NetworkResultDto aftDto = new NetworkResultDto();
	       	String preNet = "";
        	String affNet = "";

        	NetworkResultDto searchedDto = (NetworkResultDto)searchResult.getPageList().get(i);

        	// A NULL predecessor id means the left join found no predecessor for this row.
        	if(searchedDto.getPreNetworkId() != null){
	        	preNet = searchedDto.getPreNetworkId().trim();
		        // Ids blank after trimming are skipped, as are ids already in the list. Example:
		        // rows (P1,S1), (P1,S2) add P1 once and both S1 and S2.
		        if(!"".equals(preNet) && !(isRepeat(preNet, preNetList))){
		        	preDto.setNetworkId(preNet);
		        	if(searchedDto.getPreNetworkName() != null){preDto.setNetworkName(searchedDto.getPreNetworkName().trim());}
		        	if(searchedDto.getPreNetworkStatus() != null){preDto.setNetworkStatus(searchedDto.getPreNetworkStatus().trim());}
		        	// Agent and schedule day are trimmed without a null check. A non-null
		        	// predecessor id comes from a subquery row that was joined on these same
		        	// columns.
		        	preDto.setAgentName(searchedDto.getPreAgentName().trim());
		        	preDto.setScheduleDay(searchedDto.getPreScheduleDay().trim());

		        	preNetList.add(preDto);
		        }
        	}
        	if(searchedDto.getAftNetworkId() != null){
	        	affNet = searchedDto.getAftNetworkId().trim();
	            if(!"".equals(affNet) && !(isRepeat(affNet, affNetList))){
	            	aftDto.setNetworkId(affNet);
	            	if(searchedDto.getAftNetworkName() != null){aftDto.setNetworkName(searchedDto.getAftNetworkName().trim());}
	            	if(searchedDto.getAftNetworkStatus() != null){aftDto.setNetworkStatus(searchedDto.getAftNetworkStatus().trim());}
	            	aftDto.setAgentName(searchedDto.getAftAgentName().trim());
	            	// The successor's schedule day is read from the main row's scheduleDay. Both
	            	// the successor join and the outer WHERE tie it to :scheduleDay, so the values
	            	// are the same.
	            	aftDto.setScheduleDay(searchedDto.getScheduleDay().trim());

	            	affNetList.add(aftDto);
	            }
        	}
        }

        // Both lists are sorted by network id for display, in string order.
        sortPreAftList(preNetList);
        sortPreAftList(affNetList);

        // The new DTO carries the trimmed main fields plus both neighbour lists, and the raw rows
        // are discarded.
        networkResultDto.setPreNetList(preNetList);
        networkResultDto.setAffNetList(affNetList);


		return networkResultDto;
	}

	/**
	 * 先行後続ネットIDの重複チェック
	 */
	public Boolean isRepeat(String netId, ArrayList<NetworkResultDto> netList){
		// Returns true as soon as a DTO in the list has the same network id. An empty list always
		// gives false.
		boolean result = false;

		// Linear scan, so building a list of n unique ids costs about n²/2 comparisons.
		for(int x=0; x<netList.size(); x++){
        	NetworkResultDto netDto = netList.get(x);
        	if(netId.equals(netDto.getNetworkId())){
        		result = true;
        		break;
        	}
		}
		return result;
	}

	/**
	 * 値判定をする。
	 *
	 * @param checkString  値
	 * @return Boolean
	 */
	public Boolean isNotNull(String checkString){
		// Only null and "" count as empty. A value holding only spaces counts as present.
		if(checkString != null && !"".equals(checkString)){
			return true;
		}else{
			return false;
		}
	}


	/**
	 * mcsServerのDataSourceを取得します。
	 *
	 * @return
	 */
	@Override
	public DataSource getMcsDataSource() {
		// Set by the setter below, then used for the archive and delete connections.
		return mcsDataSource;
	}

	/**
	 * mcsServerのDataSourceをセットします。
	 *
	 * @param mcsDataSource
	 */
	@Override
	public void setMcsDataSource(DataSource mcsDataSource) {
		// Must be set before archiveNetInfo or deleteNetInfo runs, because both call getConnection
		// on it.
		this.mcsDataSource = mcsDataSource;
	}

	/**
	 * ネットグループＩＤグループ二次認証
	 * @param userInfo ユーザー情報
	 * @param searchResultForGrp 一覧データ
	 * @throws ServiceException サービス例外
	 */
	@Override
	public void netGrpMenuSecondCheck(UserInfo userInfo,
			ArrayList<NetGRPDDto> searchResultForGrp) throws ServiceException {
		// filterResultListEx uses the user info set on the base class, so it must be set first.
		super.setUserInfo(userInfo);
		// The list goes through two passes: first with the agent-name entry, then with the
		// group-id entry.
		filterResultListEx(selectAgentSecondAuthority, searchResultForGrp);
		filterResultListEx(selectGrpSecondAuthority, searchResultForGrp);
	}

	/**
	 * ネットワーク情報を削除する。<br>
	 *
	 * <br>
	 *
	 * @param userInfo ユーザ情報の値
	 * @param ntResArcDto 削除情報
	 * @param jniStatus JNIステータス
	 *
	 * @return int
	 * @throws ServiceException
	 */
	@Override
	public  int deleteNetInfo(UserInfo userInfo, NetworkResultArchiveDto ntResArcDto, JniStatus jniStatus)
	throws ServiceException{

		// The flag is set before anything else, so the shared API call below takes the delete
		// path.
		ntResArcDto.setArchive(false);
		Connection conn = null;
		AplHandler apl = null;
		int code = 0;

		try {

			super.setUserInfo(userInfo);

			try {
			    // As in archive, a connection failure is reported with its own code, separate from
			    // the delete failure codes.
			    conn = getMcsDataSource().getConnection();
			} catch (SQLException e) {
				String param[] = {};
				throw new ServiceException(10100006L, 3L, param, 0L, e);
	        }

			// MCS 用の AplHandle を取得
			apl = AplMcsHelper.getApl(conn);

			// HUB：通信確認
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

			// Same return-code rules as archive: 0 succeeds, and any other code becomes an
			// exception.
			code = AutoServerAPI.archiveDeleteNetInfo(
					jniStatus, ntResArcDto, apl);
			// The explicit close and nulling stop finally from closing the connection twice.
			conn.close();
			conn = null;
			// 4 or 7 give one message, and 3 with error detail 3 or 10 gives another. All other
			// codes fall to the delete-specific fallback.
			if(code != 0){
				if(4 == code || 7 == code){
					String param[] = {};
					throw new ServiceException(10100002L, 3L, param, 0L, null);
				}else if(3 == code
						&& (3 == jniStatus.getErrorDetail()
						|| 10 == jniStatus.getErrorDetail())){
				    String param[] = {};
					throw new ServiceException(40300011L, 3L, param, 0L, null);
				}else{
					String param[] = {};
					// The delete fallback code differs from the one archive uses, so the two
					// operations report failures separately.
					throw new ServiceException(10400011L, 3L, param, 0L, null);
				}
			}


		} catch (SQLException e) {

		    String[] param = {};
			// Wraps SQLException at level 2 with the delete fallback code. ServiceException from
			// the try passes through unchanged.
			throw new ServiceException(10400011L, 2L, param, 0L, e);

		} finally {
			try {

				// Closes the connection only if an earlier step failed before the explicit close.
				// Close errors are logged and not thrown.
				if (conn != null) {
					conn.close();
					conn = null;
				}
			} catch (Exception e) {
				LogWriter.exception(e);
			}
		}
		// Reached only after a 0 return code.
		return 0;
	}

}
