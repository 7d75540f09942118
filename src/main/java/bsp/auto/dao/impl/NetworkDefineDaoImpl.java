/*
 * Reads and checks job-network definitions from the database, and sends create, update and delete
 * requests to the server API over a separate MCS connection. Each read method sets the user on the
 * base DAO and fills a DTO's column name list with the fields to map. It then builds a
 * named-parameter map, gets SQL text by string key from toSQL or toSQLCheck, runs it through
 * executeRefer, and casts the returned rows to the wanted DTO type. All SQL builders finish by
 * passing the text and the key DTO's agent name to editReplicateMasterName. referNetworkDefine
 * loads a network's definition rows and then fills each row's job, resource, preceding-network and
 * data-wait lists with four follow-up queries keyed on that row. The existence checks bind ids to
 * numbered placeholders and compare the number of distinct rows found with the number of ids sent.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.SearchUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dao.NetworkDefineDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.DataWaitDefineDto;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.ResourceDto;
import bsp.auto.dto.SysQprDto;
import bsp.auto.dto.TdEffectiveDto;
import bsp.auto.dto.TdPreNetworkDto;
import bsp.auto.dto.TmJobInfoDto;
import bsp.auto.dto.TmParameterDto;
import bsp.auto.dto.TmPluginNJDto;
import bsp.auto.dto.TmResManageNDto;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;

/**
 * ネットワーク定義登録データベースアクセス操作クラス
 *
 */
public class NetworkDefineDaoImpl extends AbstractDao implements NetworkDefineDao {
	/** ネットワーク定義グループ参照用SQL　*/
	private static final String SQL_REFER_LIST_NETGRP = "SQL_REFER_LIST_NETGRP";
	/** システム修飾カラム参照用SQL　*/
	private static final String SQL_REFER_LIST_SYSQPR = "SQL_REFER_LIST_SYSQPR";
	/**
	 * Key for the second system-qualifier query, which returns the tm_sysqpr qualifiers of an
	 * agent and monitor that the tm_sysgqpr query does not already return.
	 */
	private static final String SQL_REFER_LIST_SYSQPR1 = "SQL_REFER_LIST_SYSQPR1";
	/** プラグイン参照用SQL　*/
	private static final String SQL_REFER_LIST_PLUGIN = "SQL_REFER_LIST_PLUGIN";
	/** ジョブ連携参照用SQL　*/
	private static final String SQL_REFER_LIST_PREJOB = "SQL_REFER_LIST_PREJOB";
	/** ジョブ再開始参照用SQL　*/
	private static final String SQL_REFER_LIST_RECJOB = "SQL_REFER_LIST_RECJOB";
	/** 資源管理定義参照用SQL　*/
	private static final String SQL_REFER_LIST_RESOURCE = "SQL_REFER_LIST_RESOURCE";
	/** ネットワーク定義参照用SQL　*/
	private static final String SQL_REFER_LIST_NETDEF = "SQL_REFER_LIST_NETDEF";
	/** ネットワーク定義参照用SQL for 関係図 */
	private static final String SQL_REFER_CHART_NETDEF = "SQL_REFER_CHART_NETDEF";
	/** 有効日参照用SQL　*/
	private static final String SQL_REFER_LIST_VALDAY = "SQL_REFER_LIST_VALDAY";
	/** データ for network参照用SQL  */
	private static final String SQL_REFER_LIST_DATAWAITNETWORK = "SQL_REFER_LIST_DATAWAITNETWORK";

	/** ネットワーク定義参照(画面表示用)用SQL　*/
	private static final String SQL_REFER_DETAIL = "SQL_REFER_DETAIL";
	/** 前処理ネットワーク参照用SQL　*/
	private static final String SQL_REFER_DETAIL_PRENET = "SQL_REFER_DETAIL_PRENET";
	/** ジョブ情報参照用SQL　*/
	private static final String SQL_REFER_DETAIL_JOBINFO = "SQL_REFER_DETAIL_JOBINFO";
	/** ネットワーク資源管理種別参照用SQL　*/
	private static final String SQL_REFER_DETAIL_RMNET = "SQL_REFER_DETAIL_RMNET";
	/** ネットワークデータ待ち参照用SQL　*/
	private static final String SQL_REFER_DETAIL_DATAWAIT = "SQL_REFER_DETAIL_DATAWAIT";

	/** ネットワークグループ参照用SQL */
	private static final String SQL_REFER_GRP_NETWORK = "SQL_REFER_GRP_NETWORK";
	/**
	 * Key for the query that reaches a network's group through tm_netgrpn and tm_netgrpg;
	 * referNetworkGroupId uses it.
	 */
	private static final String SQL_REFER_NET_GROUPID = "SQL_REFER_NET_GROUPID";
	/** データ待ちネットワーク用SQL  */
	private static final String SQL_REFER_NET_DATAWAIT = "SQL_REFER_NET_DATAWAIT";
	/**
	 * Key for the query whose distinct (networkId, effectiveNumber) rows from tm_networkn
	 * referNetworkDefineCount counts.
	 */
	private static final String SQL_REFER_NETWORK_COUNT = "SQL_REFER_NETWORK_COUNT";
	/**
	 * Key for network-level plugin rows of tm_pluginnj: jobNumber 0 with bit 0 of recordId set.
	 */
	private static final String SQL_REFER_NET_PLUGIN = "SQL_REFER_NET_PLUGIN";
	/**
	 * Key for job-level plugin rows of tm_pluginnj: a given jobNumber with bit 1 of recordId set.
	 */
	private static final String SQL_REFER_JOB_PLUGIN = "SQL_REFER_JOB_PLUGIN";
	/**
	 * Key for the tm_parameter rows of one job, matched on network, effective number, job number,
	 * job id and jobInfo.
	 */
	private static final String SQL_REFER_JOB_PARAMETER = "SQL_REFER_JOB_PARAMETER";

	/**
	 * Key for the query that joins tm_networkc to every td_effective row of the same network,
	 * ordered by effect date.
	 */
	private static final String SQL_REFER_NETWORKC = "SQL_REFER_NETWORKC";

	/** ネットワーク　チェック　ネットワークID - CHECKNET用SQL　*/
	private static final String SQL_REFER_SCH_CHECK = "SQL_REFER_SCH_CHECK";
	/** ネットワーク　チェック　データ受信　DATAWAIT用SQL　*/
	private static final String SQL_REFER_DATAWAIT_CHECK = "SQL_REFER_DATAWAIT_CHECK";
	/** ネットワーク　チェック　資源 - RESORCE用SQL　*/
	private static final String SQL_REFER_RESOURCE_CHECK = "SQL_REFER_RESOURCE_CHECK";
	/** ネットワーク　チェック　プラグイン　PLUGINd用SQL　*/
	private static final String SQL_REFER_PLUGIN_CHECK = "SQL_REFER_PLUGIN_CHECK";
	/** ネットワーク　チェック　ネットワークグループ用SQL　*/
	private static final String SQL_REFER_NETGROUP_CHECK = "SQL_REFER_NETGROUP_CHECK";
	/** 先行ネットワーク　自ネットワークの前処理ネットワーク（前の有効ネットワークの分）取得用 */
	private static final String SQL_REFER_INTRINSIC_PRENET = "SQL_REFER_INTRINSIC_PRENET";

	/** このネットワークは、先行ネットワークとして他のネットワークに使用されているかどうかを判断 */
	private static final String SQL_REFER_IS_PRENET  = "SQL_REFER_IS_PRENET";
	/** このネットワークは、定義ネットワークかどうかを判断 */
	private static final String SQL_REFER_IS_EXISTED  = "SQL_REFER_IS_EXISTED";

	/** ネットワークID　削除された場合に、除きます。*/
	private static final String[] NETWORKID_REFER = { "auto.master.network.net,SELECT,networkId" };

	/** クラス名　削除された場合に、除きます。*/
	private static final String[] CLSID_REFER = { "auto.master.network.cls,SELECT,klass" };

	/** グループID　削除された場合に、除きます。*/
	private static final String[] GRPID_REFER = { "auto.master.network.grp,SELECT,groupId" };

	/** システム修飾 削除された場合に、除きます。*/
	private static final String[] SYSQ_REFER = { "auto.master.network.sysq,SELECT,systemQualifier" };
	/** ネットワークグループID 削除された場合に、除きます。*/
	private static final String[] GRPID_GROUP_REFER = { "auto.master.network.grp,SELECT,netwkGrpId" };

	/** ネットワークシステム修飾削除された場合に、除きます。*/
	private static final String[] NETWORKSYSQ_SELECT = { "auto.master.network.sysq,SELECT,sysQPr" };


	/**
	 * ネットワークグループを参照します。
	 * @param cond 検索条件
	 */
	public ArrayList<NetGRPDDto> referNetGrpList(UserInfo userInfo, Condition cond) throws ServiceException {
		// データベースアクセス操作クラスに、ユーザー情報をセットします。
		super.setUserInfo(userInfo);

		// カラム名リストを設定します。
		NetGRPDDto netGroup = new NetGRPDDto();
		// Clearing the list before adding names leaves only these two; they match the two columns
		// that SQL_REFER_LIST_NETGRP selects from tm_netgrpd.
		ArrayList<String> columnNameList = netGroup.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("netwkGrpId");
		columnNameList.add("netGrpName");

		// The group list query has no named markers, so an empty map is bound.
		Map<String, Object> param = new HashMap<String, Object>();

		List<AbstractDto> resultList = null;
		try {
			// toSQL(String, Condition) reads the agent name from cond.getKeyDto() at the end, so
			// cond needs a key DTO even though this SQL has no WHERE clause.
			String sql = toSQL(SQL_REFER_LIST_NETGRP, cond);
			resultList = super.executeRefer(sql, param, netGroup);
			// The rows pass through filterResultListEx with the GRPID_GROUP_REFER entry, and the
			// returned list replaces the original.
			resultList = filterResultListEx(GRPID_GROUP_REFER, resultList);

		} catch (DataAccessException e) {
			// A database failure is logged and becomes an empty list, so the caller gets no groups
			// rather than an exception.
			LogWriter.exception(e);
			resultList = new ArrayList<AbstractDto>();
		}

		// Each row is cast to NetGRPDDto; netGroup was the template handed to executeRefer, and
		// the cast relies on rows of that type.
		ArrayList<NetGRPDDto> netGrpList = new ArrayList<NetGRPDDto>();
		for (AbstractDto dto : resultList) {
			netGrpList.add((NetGRPDDto) dto);
		}

		return netGrpList;
	}

	/**
	 * システム修飾カラムを参照します。
	 */
	public ArrayList<SysQprDto> referSysQprList(UserInfo userInfo, NetworkDefineDto networkDto) throws ServiceException {
		// データベースアクセス操作クラスに、ユーザー情報をセットします。
		super.setUserInfo(userInfo);

		List<Map<String, Object>> recordList = null;

		String sql;

		ArrayList<SysQprDto> sysQprList = new ArrayList<SysQprDto>();
		SysQprDto sysQpr;

        //SQL prepare
        String agentName = networkDto.getAgentName();
        // Both qualifier queries take the agent name and monitor id through positional '?'
        // markers, so the argument arrays must follow the order in which the markers appear in the
        // SQL text.
        String monitorId = networkDto.getMonitorId();
        Object []sqlArgs = { agentName, monitorId };
        // The second query has four markers, two in its main WHERE and two in its NOT IN subquery,
        // so the pair is repeated in the order agent, monitor, agent, monitor.
        Object []sqlArgs1 = { agentName, monitorId, agentName, monitorId };

        //exec SQL
		//global
		try {
		    // The global qualifiers from tm_sysgqpr are read first, through the template's
		    // queryForList with an argument array rather than through executeRefer and a column
		    // list.
		    sql = toSQL(SQL_REFER_LIST_SYSQPR, null, networkDto);
            recordList = this.template.queryForList(sql, sqlArgs);
        } catch (DataAccessException e) {
            // Unlike the list readers above, this method does not swallow a query failure; it
            // rethrows it as a ServiceException that keeps the cause.
            String[] param = new String[0];
            throw new ServiceException(
                    10400010L, 2L, param, 0, e);
        }

        for (Map<String, Object> record : recordList) {
            sysQpr = new SysQprDto();

            // Each record is read under the sysQpr key and trimmed before storing, so a padded
            // value such as "ABC  " is stored as "ABC".
            sysQpr.setSysQPr(record.get("sysQpr").toString().trim());
            sysQprList.add(sysQpr);
        }

		//local
		try {
		    // The local qualifiers come second, and SQL_REFER_LIST_SYSQPR1 excludes any value also
		    // in the global set. The combined list therefore holds the global entries first and
		    // then the remaining local ones, each group in its own SQL order.
		    sql = toSQL(SQL_REFER_LIST_SYSQPR1, null, networkDto);
		    recordList = this.template.queryForList(sql, sqlArgs1);
        } catch (DataAccessException e) {
            String[] param = new String[0];
            throw new ServiceException(
                    10400010L, 2L, param, 0, e);
        }

        for (Map<String, Object> record : recordList) {
            sysQpr = new SysQprDto();

            sysQpr.setSysQPr(record.get("sysQpr").toString().trim());
            sysQprList.add(sysQpr);
        }

		filterResultListEx(NETWORKSYSQ_SELECT, sysQprList);

		return sysQprList;

	}

	/**
	 * プラグインを参照します。
	 * @param cond 検索条件
	 */
	public ArrayList<TmPluginNJDto> referPluginList(UserInfo userInfo, Condition cond) throws ServiceException {
		// データベースアクセス操作クラスに、ユーザー情報をセットします。
		super.setUserInfo(userInfo);

		Map<String, Object> param = new HashMap<String, Object>();

		List<AbstractDto> resultList = null;
		try {
			// Reads every plugin id in tm_plugind in pluginId order; nothing is bound.
			String sql = toSQL(SQL_REFER_LIST_PLUGIN, cond);
			resultList = super.executeRefer(sql, param, new TmPluginNJDto());


		} catch (DataAccessException e) {
			// A failed query is logged and yields an empty plugin list instead of an exception.
			LogWriter.exception(e);
			resultList = new ArrayList<AbstractDto>();
		}

		ArrayList<TmPluginNJDto> pluginList = new ArrayList<TmPluginNJDto>();
		for (AbstractDto dto : resultList) {
			pluginList.add((TmPluginNJDto) dto);
		}

		return pluginList;
	}

	/**
	 * 資源管理定義を参照します。
	 * @param cond 検索条件
	 */
	public ArrayList<ResourceDto> referResourceList(UserInfo userInfo, Condition cond) throws ServiceException {
		// データベースアクセス操作クラスに、ユーザー情報をセットします。
		super.setUserInfo(userInfo);

		Map<String, Object> param = new HashMap<String, Object>();

		List<AbstractDto> resultList = null;
		try {
			// Reads all columns of every tm_resmanaged row in resourceId order; the template is a
			// fresh ResourceDto whose column list this method leaves as it is.
			String sql = toSQL(SQL_REFER_LIST_RESOURCE, cond);
			resultList = super.executeRefer(sql, param, new ResourceDto());


		} catch (DataAccessException e) {
			LogWriter.exception(e);
			resultList = new ArrayList<AbstractDto>();
		}

		ArrayList<ResourceDto> resourceList = new ArrayList<ResourceDto>();
		for (AbstractDto dto : resultList) {
			resourceList.add((ResourceDto) dto);
		}

		return resourceList;
	}

	/**
	 * ネットワーク実行管理を参照します。
	 * @param networkId ネットワークId
	 * @param networkDto ネットワーク定義情報Dto
	 */
	public ArrayList<TdEffectiveDto> referNetworkCInfo(UserInfo userInfo, String networkId
			, NetworkDefineDto networkDto) throws ServiceException {
		// データベースアクセス操作クラスに、ユーザー情報をセットします。
		super.setUserInfo(userInfo);

		// カラム名リストを設定します。
		TdEffectiveDto networkcDto = new TdEffectiveDto();
		// The names match SQL_REFER_NETWORKC, where effectDate, effectiveNumber, effectSeq and
		// effectFlag come from the joined td_effective rows and the rest from tm_networkc.
		ArrayList<String> columnNameList = networkcDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("networkId");
		columnNameList.add("totalEntry");
		columnNameList.add("effectiveNumber");
		columnNameList.add("effectSeq");
		columnNameList.add("effectDate");
		columnNameList.add("effectFlag");
		columnNameList.add("execDate");
		columnNameList.add("execWeek");
		columnNameList.add("npNumber");
		columnNameList.add("cpuDate");
		columnNameList.add("cpuTime");
		columnNameList.add("procName");
		columnNameList.add("lastUpdDate");
		columnNameList.add("lastUpdTime");
		columnNameList.add("lastUpdUid");

		Map<String, Object> param = new HashMap<String, Object>();
		// Only networkId is bound, so every td_effective row of that network yields one entry,
		// ordered by effect date.
		param.put("networkId", networkId);

		List<AbstractDto> resultList = null;
		try {
			// networkDto serves only as the key from which toSQL takes the agent name; the value
			// argument is null.
			String sql = toSQL(SQL_REFER_NETWORKC, null, networkDto);
			resultList = super.executeRefer(sql, param, networkcDto);

		} catch (DataAccessException e) {
			LogWriter.exception(e);
			resultList = new ArrayList<AbstractDto>();
		}

		ArrayList<TdEffectiveDto> effectList = new ArrayList<TdEffectiveDto>();
		for (AbstractDto dto : resultList) {
			effectList.add((TdEffectiveDto) dto);
		}

		return effectList;
	}

	/**
	 * ネットワークグループIdを参照します。
	 * @param userInfo ユーザ情報
	 * @param netwkGroupId ネットワークグループId
	 * @param networkDto ネットワーク定義情報Dto
	 * @return ネットワークグループ情報リスト
	 * @throws ServiceException
	 */
	public ArrayList<NetGRPDDto> referNetworkGroup(UserInfo userInfo, String netwkGroupId
			, NetworkDefineDto networkDto) throws ServiceException {
		// データベースアクセス操作クラスに、ユーザー情報をセットします。
		super.setUserInfo(userInfo);

		// カラム名リストを設定します。
		NetGRPDDto netGrpDto = new NetGRPDDto();
		// lastUpdDate, lastUpdTime and lastUpdUid come from the tm_netgrpn member row, while
		// lastUpdateDate, lastUpdateTime and lastUpdateUid come from the tm_netgrpg group row,
		// following the aliases in SQL_REFER_GRP_NETWORK.
		ArrayList<String> columnNameList = netGrpDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("netwkGrpId");
		columnNameList.add("networkId");
		columnNameList.add("lastUpdDate");
		columnNameList.add("lastUpdTime");
		columnNameList.add("lastUpdUid");
		columnNameList.add("lastUpdateDate");
		columnNameList.add("lastUpdateTime");
		columnNameList.add("lastUpdateUid");

		Map<String, Object> param = new HashMap<String, Object>();
		// The id is bound under netGrpId to meet the :netGrpId marker. Because members are LEFT
		// JOINed, a group with no networks still returns one row, with a null networkId.
		param.put("netGrpId", netwkGroupId);

		List<AbstractDto> resultList = null;
		try {
			String sql = toSQL(SQL_REFER_GRP_NETWORK, null, networkDto);
			resultList = super.executeRefer(sql, param, netGrpDto);

		} catch (DataAccessException e) {
			LogWriter.exception(e);
			resultList = new ArrayList<AbstractDto>();
		}

		ArrayList<NetGRPDDto> netGrpList = new ArrayList<NetGRPDDto>();
		for (AbstractDto dto : resultList) {
			netGrpList.add((NetGRPDDto) dto);
		}

		return netGrpList;
	}

	/**
	 * ネットワークのグループIdを参照します。
	 * @param userInfo ユーザ情報
	 * @param networkId ネットワークId
	 * @param networkDto ネットワーク定義情報Dto
	 * @return ネットワークグループId
	 * @throws ServiceException
	 */
	public String referNetworkGroupId(UserInfo userInfo, String networkId
			, NetworkDefineDto networkDto) throws ServiceException {
		// データベースアクセス操作クラスに、ユーザー情報をセットします。
		super.setUserInfo(userInfo);

		// カラム名リストを設定します。
		NetGRPDDto netGrpDto = new NetGRPDDto();
		ArrayList<String> columnNameList = netGrpDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("netwkGrpId");
		columnNameList.add("networkId");

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("networkId", networkId);

		List<AbstractDto> resultList = null;
		try {
			String sql = toSQL(SQL_REFER_NET_GROUPID, null, networkDto);
			// The network id is bound under networkId; the LEFT JOINs keep the tm_networkn row
			// even when the network belongs to no group.
			resultList = super.executeRefer(sql, param, netGrpDto);

		} catch (DataAccessException e) {
			LogWriter.exception(e);
			resultList = new ArrayList<AbstractDto>();
		}

		// Stays null when no row comes back or the query failed; with several rows the loop ends
		// holding the last row's group id.
		String netGrpId = null;
		for (AbstractDto dto : resultList) {
			NetGRPDDto netGroupDto = (NetGRPDDto) dto;
			// A network without a group yields a null netwkGrpId from the LEFT JOINs, and each id
			// is passed through StringUtils.nullToEmpty before it is kept.
			netGrpId = StringUtils.nullToEmpty(netGroupDto.getNetwkGrpId());
		}

		return netGrpId;
	}

	/**
	 * スケジュールに同じネットワークIdが存在するかどうかを確認します。
	 * @param userInfo ユーザ情報
	 * @param networkId ネットワークId
	 * @param networkDto ネットワーク定義情報Dto
	 * @return 同じネットワークIdが存在する:false　存在しない:true
	 * @throws ServiceException
	 */
	public boolean referNetworkSch(UserInfo userInfo, String networkId
			, NetworkDefineDto networkDto) throws ServiceException {
		// データベースアクセス操作クラスに、ユーザー情報をセットします。
		super.setUserInfo(userInfo);

		// カラム名リストを設定します。
		ArrayList<String> columnNameList = networkDto.getColumnNameList();
		// The caller's networkDto acts as both row template and SQL key, so its column name list
		// is overwritten here with just networkId.
		columnNameList.clear();
		columnNameList.add("networkId");

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("networkId", networkId);

		List<AbstractDto> resultList = null;
		try {
			// The schedule check text comes from toSQLCheck, which selects the distinct networkId
			// from tm_schdule for the bound id.
			String sql = toSQLCheck(SQL_REFER_SCH_CHECK, null, networkDto);
			resultList = super.executeRefer(sql, param, networkDto);

		} catch (DataAccessException e) {
			String[] parameter = new String[0];
			throw new ServiceException(
					10100004L, 2L, parameter, 0, e);
		}

		// Any schedule row carrying the id gives false; no row gives true, so true means the id is
		// not yet scheduled.
		if (resultList != null & resultList.size() > 0) {
			return false;
		}

		return true;
	}

	/**
	 * データ待ちIdが存在するかを確認します。
	 * @param userInfo
	 * @param networkDto
	 * @return 存在する:true　存在しない:false
	 * @throws ServiceException
	 */
	public boolean referDataWaitCheck(UserInfo userInfo, NetworkDefineDto networkDto) throws ServiceException {
		// データベースアクセス操作クラスに、ユーザー情報をセットします。
		super.setUserInfo(userInfo);

		// カラム名リストを設定します。
		DataWaitDefineDto dataWait = new DataWaitDefineDto();
		ArrayList<String> columnNameList = dataWait.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("dsfdsId");

		// With no data-wait entries there is nothing to verify, so the check passes without a
		// query; this also keeps toSQLCheck from writing an IN clause with no markers.
		if (networkDto.getDataWaitList() == null || networkDto.getDataWaitList().size() == 0) {
			return true;
		}

		Map<String, Object> param = new HashMap<>();
		// Ids are bound as DATAID1, DATAID2 and so on, in list order, and toSQLCheck writes one
		// marker per entry of the same list with the same numbering. Example: three entries give
		// keys DATAID1 to DATAID3 and the clause IN ( :DATAID1, :DATAID2, :DATAID3 ).
		int i = 1;
		for (DataWaitDefineDto dataWaitDto : networkDto.getDataWaitList()) {
			param.put("DATAID" + i++, dataWaitDto.getDsfdsId());
		}

		List<AbstractDto> resultList = null;
		try {
			String sql = toSQLCheck(SQL_REFER_DATAWAIT_CHECK, null, networkDto);
			resultList = super.executeRefer(sql, param, dataWait);

		} catch (DataAccessException e) {
			String[] errParam = new String[0];
			throw new ServiceException(
					10100004L, 2L, errParam, 0, e);
		}

		// The distinct ids found are compared with the number of keys sent. Sending A, B and C and
		// finding only A and C gives 2 against 3, so the result is false. An id listed twice also
		// gives false, because DISTINCT returns it once while the map holds two keys for it.
		if (resultList.size() != param.size()) {
			return false;
		}

		return true;
	}

	/**
	 * 資源名が存在するかを確認する。
	 * @param userInfo
	 * @param networkDto
	 * @return 存在する:true　存在しない:false
	 * @throws ServiceException
	 */
	public boolean referResourceCheck(UserInfo userInfo, NetworkDefineDto networkDto) throws ServiceException {
		// データベースアクセス操作クラスに、ユーザー情報をセットします。
		super.setUserInfo(userInfo);

		// カラム名リストを設定します。
		TmResManageNDto resource = new TmResManageNDto();
		ArrayList<String> columnNameList = resource.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("resourceid");
		columnNameList.add("maxAmountUsed");

		// An empty or null resource list passes at once, and no IN clause is built.
		if (networkDto.getRmNetList() == null || networkDto.getRmNetList().size() == 0) {
			return true;
		}

		Map<String, Object> param = new HashMap<>();
		int i = 1;
		// Resource ids are bound as RESID1..n in list order, the numbering toSQLCheck uses for the
		// markers it writes from the same rmNetList.
		for (TmResManageNDto resourceDto : networkDto.getRmNetList()) {
			param.put("RESID" + i++, resourceDto.getResourceId());
		}

		List<AbstractDto> resultList = null;
		try {
			String sql = toSQLCheck(SQL_REFER_RESOURCE_CHECK, null, networkDto);
			resultList = super.executeRefer(sql, param, resource);

		} catch (DataAccessException e) {
			String[] errParam = new String[0];
			throw new ServiceException(
					10100004L, 2L, errParam, 0, e);
		}

		// The SQL returns distinct (resourceid, maxAmountUsed) pairs from tm_resmanaged, and their
		// count must equal the number of RESID keys. Any id missing from tm_resmanaged therefore
		// makes the result false.
		if (resultList.size() != param.size()) {
			return false;
		}

		return true;
	}

	/**
	 * プラグインIdが存在するかを確認する。
	 * @param userInfo
	 * @param networkDto
	 * @return 存在する:true　存在しない:false
	 * @throws ServiceException
	 */
	public boolean referPluginCheck(UserInfo userInfo, NetworkDefineDto networkDto) throws ServiceException {
		// データベースアクセス操作クラスに、ユーザー情報をセットします。
		super.setUserInfo(userInfo);

		// カラム名リストを設定します。
		TmPluginNJDto plugin = new TmPluginNJDto();
		ArrayList<String> columnNameList = plugin.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("pluginId");

		Map<String, Object> param = new HashMap<>();
		int i = 1;

		// The network-level after and before plugin ids are queued first, then each job's pair.
		// containsValue skips an id that is already queued, so a plugin used in several places is
		// sent once.
		if (NetworkUtils.isNotNull(networkDto.getAfterPluginId())) {
			if (!param.containsValue(networkDto.getAfterPluginId())) {
				// The counter moves only when an id is added, so the keys have no gaps. Example:
				// network after P1, job after P1 and job before P2 give PLUGINID1=P1 and
				// PLUGINID2=P2.
				param.put("PLUGINID" + i++, networkDto.getAfterPluginId());
			}
		}

		if (NetworkUtils.isNotNull(networkDto.getBeforePluginId())) {
			if (!param.containsValue(networkDto.getBeforePluginId())) {
				param.put("PLUGINID" + i++, networkDto.getBeforePluginId());
			}
		}

		for (TmJobInfoDto jobInfoDto : networkDto.getJobInfoList()) {
			if (NetworkUtils.isNotNull(jobInfoDto.getAfterPluginId())) {
				if (!param.containsValue(jobInfoDto.getAfterPluginId())) {
					param.put("PLUGINID" + i++, jobInfoDto.getAfterPluginId());
				}
			}

			if (NetworkUtils.isNotNull(jobInfoDto.getBeforePluginId())) {
				if (!param.containsValue(jobInfoDto.getBeforePluginId())) {
					param.put("PLUGINID" + i++, jobInfoDto.getBeforePluginId());
				}
			}
		}

		// When no plugin id is set anywhere there is nothing to check, and true is returned before
		// any query runs.
		if (param.size() == 0) {
			return true;
		}

		// The de-duplicated count is stored on networkDto because toSQLCheck reads getTotPlug to
		// decide how many PLUGINID markers to write, so this must happen before toSQLCheck is
		// called.
		networkDto.setTotPlug(param.size());

		List<AbstractDto> resultList = null;
		try {
			String sql = toSQLCheck(SQL_REFER_PLUGIN_CHECK, null, networkDto);
			resultList = super.executeRefer(sql, param, plugin);

		} catch (DataAccessException e) {
			// Unlike the data-wait and resource checks, a database error here is only logged. The
			// resulting empty list fails the size comparison below, since at least one id was
			// sent, and the method returns false.
			LogWriter.exception(e);
			resultList = new ArrayList<AbstractDto>();
		}

		if (resultList.size() != param.size()) {
			return false;
		}

		return true;
	}

	/**
	 * ネットワークグループが存在するかを確認します。
	 * @param userInfo
	 * @param networkId
	 * @param networkDto
	 * @return 存在する:true　存在しない:false
	 * @throws ServiceException
	 */
	public boolean referNetGroupCheck(UserInfo userInfo, String networkId, NetworkDefineDto networkDto) throws ServiceException {
		// A network with no group id needs no check and passes at once, even before the user info
		// is set.
		if (NetworkUtils.isNull(networkDto.getGroupId())) {
			return true;
		}

		// データベースアクセス操作クラスに、ユーザー情報をセットします。
		super.setUserInfo(userInfo);

		// カラム名リストを設定します。
		NetGRPDDto netGrpDto = new NetGRPDDto();
		ArrayList<String> columnNameList = netGrpDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("netwkGrpId");
		columnNameList.add("netGrpName");

		Map<String, Object> param = new HashMap<String, Object>();
		// The group id to verify comes from networkDto; the networkId argument plays no part in
		// the query.
		param.put("netwkGrpId", networkDto.getGroupId());

		List<AbstractDto> resultList = null;
		try {
			String sql = toSQLCheck(SQL_REFER_NETGROUP_CHECK, null, networkDto);
			resultList = super.executeRefer(sql, param, netGrpDto);

		} catch (DataAccessException e) {
			LogWriter.exception(e);
			resultList = new ArrayList<AbstractDto>();
		}

		// Exactly one row must come back. No row gives false, and so does a failed query, because
		// it was turned into an empty list.
		if (resultList.size() != 1) {
			return false;
		}

		return true;
	}

	/**
	 * ネットワークチェックに必要な引数を生成
	 * @param sqlId SQL参照キーワード
	 * @param value 変更値オブジェクト
	 * @param key 検索条件オブジェクト
	 */
	protected String toSQLCheck(String sqlId, AbstractDto value, AbstractDto key) throws ServiceException {
		StringBuffer sqlBuf = new StringBuffer();

		// Each branch builds the text for one existence check; an sqlId that matches no branch
		// leaves the buffer empty.
		if (SQL_REFER_SCH_CHECK.equals(sqlId)) {

			sqlBuf.append("SELECT DISTINCT");
			sqlBuf.append(" T1.networkId ");
			sqlBuf.append("FROM tm_schdule T1 ");
			sqlBuf.append("WHERE T1.networkId = :networkId");

		} else if (SQL_REFER_DATAWAIT_CHECK.equals(sqlId)) {
			NetworkDefineDto dto = (NetworkDefineDto) key;
			// The number of markers is taken from the key DTO's data-wait list size, so the
			// caller's DATAID1..n keys must be built from that same list.
			int dataWaitCount = dto.getDataWaitList().size();

			sqlBuf.append("SELECT DISTINCT");
			sqlBuf.append(" T1.dsfdsId ");
			sqlBuf.append("FROM tm_dsfds T1 ");
			sqlBuf.append("WHERE T1.dsfdsId IN (");
			// The first marker is written without a comma and each later one is prefixed with ",
			// ", so two entries give " :DATAID1, :DATAID2" inside the parentheses.
			for (int i = 1; i <= dataWaitCount; i++) {
				if (1 == i) {
					sqlBuf.append(" :DATAID" + i);
				} else {
					sqlBuf.append(", :DATAID" + i);
				}
			}
			sqlBuf.append(" )");

		} else if (SQL_REFER_RESOURCE_CHECK.equals(sqlId)) {
			NetworkDefineDto dto = (NetworkDefineDto) key;
			int resourceCount = dto.getRmNetList().size();

			sqlBuf.append("SELECT DISTINCT");
			sqlBuf.append(" T2.resourceid,");
			sqlBuf.append(" T2.maxAmountUsed ");
			sqlBuf.append("FROM tm_resmanaged T2 ");
			sqlBuf.append("WHERE T2.resourceId IN (");
			for (int i = 1; i <= resourceCount; i++) {
				if (1 == i) {
					sqlBuf.append(" :RESID" + i);
				} else {
					sqlBuf.append(", :RESID" + i);
				}
			}
			sqlBuf.append(" )");

		} else if (SQL_REFER_PLUGIN_CHECK.equals(sqlId)) {
			NetworkDefineDto dto = (NetworkDefineDto) key;
			// For plugins the count is totPlug, which referPluginCheck sets to its de-duplicated
			// id count just before the call, not a list size.
			int pluginCount = dto.getTotPlug();

			sqlBuf.append("SELECT DISTINCT");
			sqlBuf.append(" T1.pluginId ");
			sqlBuf.append("FROM tm_plugind T1 ");
			sqlBuf.append("WHERE T1.pluginId IN (");
			for (int i = 1; i <= pluginCount; i++) {
				if (1 == i) {
					sqlBuf.append(" :PLUGINID" + i);
				} else {
					sqlBuf.append(", :PLUGINID" + i);
				}
			}
			sqlBuf.append(" ) ");
			// The ORDER BY follows the closing parenthesis; the caller uses only the row count, so
			// the order does not affect its result.
			sqlBuf.append(" ORDER BY pluginId");

		} else if (SQL_REFER_NETGROUP_CHECK.equals(sqlId)) {

			sqlBuf.append("SELECT DISTINCT");
			sqlBuf.append(" T1.netwkGrpId,");
			sqlBuf.append(" T1.netGrpName ");
			sqlBuf.append("FROM tm_netgrpd T1 ");
			sqlBuf.append("WHERE T1.netwkGrpId = :netwkGrpId ");
			sqlBuf.append("ORDER BY netwkGrpId");
		}

        // Every branch, including the fixed schedule and group checks, goes through
        // editReplicateMasterName with the key DTO's agent name, so key must not be null here.
        String agentName = key.getAgentName();

        return this.editReplicateMasterName(sqlBuf.toString(), agentName);
	}

	/**
	 * ネットワークプラグイン情報を参照します。
	 * @param userInfo ユーザ情報
	 * @param networkDto ネットワーク定義情報Dto
	 */
	public ArrayList<TmPluginNJDto> referNetPlugin(UserInfo userInfo, NetworkDefineDto networkDto) throws ServiceException {
		//ユーザ情報をセットします。
		super.setUserInfo(userInfo);

		//カラム名リストを設定します。
		TmPluginNJDto pluginDto = new TmPluginNJDto();
		ArrayList<String> columnNameList = pluginDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("networkId");
		columnNameList.add("effectiveNumber");
		columnNameList.add("jobNumber");
		columnNameList.add("pluginId");
		columnNameList.add("pluginParam");
		columnNameList.add("recordId");
		columnNameList.add("backAndFrond");
		columnNameList.add("lastUpdDate");
		columnNameList.add("lastUpdTime");
		columnNameList.add("lastUpdUid");

		//検索条件（ネットワークID、有効レコード番号）を設定します。
		Map<String, Object> param = new HashMap<String, Object>();
		// Selects the network-level plugin rows of one definition: tm_pluginnj rows for this
		// network id and effective number with jobNumber 0 and bit 0 of recordId set.
		param.put("networkId", networkDto.getNetworkId());
		param.put("effectiveNumber", networkDto.getEffectiveNumber());

		//データベースアクセス操作
		List<AbstractDto> resultList = null;
		try {
			String sql = toSQL(SQL_REFER_NET_PLUGIN, null, networkDto);

			resultList = super.executeRefer(sql, param, pluginDto);

		} catch (DataAccessException e) {
			// A failed query is logged and the method returns an empty plugin list.
			LogWriter.exception(e);
			resultList = new ArrayList<AbstractDto>();
		}

		//結果をリストに設定
		ArrayList<TmPluginNJDto> pluginList = new ArrayList<TmPluginNJDto>();
		for (AbstractDto dto : resultList) {
			pluginList.add((TmPluginNJDto) dto);
		}

		//取得結果のリストを返します
		return pluginList;
	}

	/**
	 * ジョブプラグイン情報を参照します。
	 * @param userInfo ユーザ情報
	 * @param jobInfoDto ジョブ情報Dto
	 */
	public ArrayList<TmPluginNJDto> referJobPlugin(UserInfo userInfo, TmJobInfoDto jobInfoDto) throws ServiceException {
		//ユーザ情報をセットします。
		super.setUserInfo(userInfo);

		//カラム名リストを設定します。
		TmPluginNJDto pluginDto = new TmPluginNJDto();
		ArrayList<String> columnNameList = pluginDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("networkId");
		columnNameList.add("effectiveNumber");
		columnNameList.add("jobNumber");
		columnNameList.add("pluginId");
		columnNameList.add("pluginParam");
		columnNameList.add("recordId");
		columnNameList.add("backAndFrond");
		columnNameList.add("lastUpdDate");
		columnNameList.add("lastUpdTime");
		columnNameList.add("lastUpdUid");

		//検索条件（ネットワークID、有効レコード番号、ジョブ番号）を設定します。
		Map<String, Object> param = new HashMap<String, Object>();
		// Keyed by network id, effective number and job number; the SQL keeps only rows with bit 1
		// of recordId set, the same bit the job-detail query tests for job plugins.
		param.put("networkId", jobInfoDto.getNetworkId());
		param.put("effectiveNumber", jobInfoDto.getEffectiveNumber());
		param.put("jobNumber", jobInfoDto.getJobNumber());

		//データベースアクセス操作
		List<AbstractDto> resultList = null;
		try {
			String sql = toSQL(SQL_REFER_JOB_PLUGIN, null, jobInfoDto);

			resultList = super.executeRefer(sql, param, pluginDto);

		} catch (DataAccessException e) {
			LogWriter.exception(e);
			resultList = new ArrayList<AbstractDto>();
		}

		//結果をリストに設定
		ArrayList<TmPluginNJDto> pluginList = new ArrayList<TmPluginNJDto>();
		for (AbstractDto dto : resultList) {
			pluginList.add((TmPluginNJDto) dto);
		}

		//取得結果のリストを返します
		return pluginList;
	}

	/**
	 * パラメータ情報を参照します。
	 * @param userInfo ユーザ情報
	 * @param jobInfoDto ジョブ情報Dto
	 */
	public ArrayList<TmParameterDto> referJobParameter(UserInfo userInfo, TmJobInfoDto jobInfoDto) throws ServiceException {
		//ユーザ情報をセットします。
		super.setUserInfo(userInfo);

		//カラム名リストを設定します。
		TmParameterDto parameterDto = new TmParameterDto();
		ArrayList<String> columnNameList = parameterDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("networkId");
		columnNameList.add("effectiveNumber");
		columnNameList.add("jobNo");
		columnNameList.add("jobId");
		columnNameList.add("jobInfo");
		columnNameList.add("parameter");
		columnNameList.add("normalRerun");
		columnNameList.add("lastUpdDate");
		columnNameList.add("lastUpdTime");
		columnNameList.add("lastUpdUid");

		//検索条件（ネットワークID、有効レコード番号、ジョブ番号、ジョブID）を設定します。
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("networkId", jobInfoDto.getNetworkId());
		param.put("effectiveNumber", jobInfoDto.getEffectiveNumber());
		param.put("jobNo", jobInfoDto.getJobNumber());
		param.put("jobId", jobInfoDto.getJobId());
		// jobInfo is fixed to "U", the same constant setJobInfoList binds, so only tm_parameter
		// rows carrying that value are read; jobNo is filled from the DTO's jobNumber.
		param.put("jobInfo", "U");

		//データベースアクセス操作
		List<AbstractDto> resultList = null;
		try {
			String sql = toSQL(SQL_REFER_JOB_PARAMETER, null, jobInfoDto);

			resultList = super.executeRefer(sql, param, parameterDto);

		} catch (DataAccessException e) {
			LogWriter.exception(e);
			resultList = new ArrayList<AbstractDto>();
		}

		//結果をリストに設定
		ArrayList<TmParameterDto> paramList = new ArrayList<TmParameterDto>();
		for (AbstractDto dto : resultList) {
			paramList.add((TmParameterDto) dto);
		}

		//取得結果のリストを返します。
		return paramList;
	}

	/**
	 * ネットワーク定義の件数を参照します。
	 * @param userInfo ユーザ情報
	 * @param networkDto ネットワーク定義情報Dto
	 */
	public int referNetworkDefineCount(UserInfo userInfo, NetworkDefineDto networkDto) throws ServiceException {
		// データベースアクセス操作クラスに、ユーザー情報をセットします。
		super.setUserInfo(userInfo);

		// カラム名リストを設定します。
		NetworkDefineDto dto = new NetworkDefineDto();
		ArrayList<String> columnNameList = dto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("networkId");
		columnNameList.add("effectiveNumber");

		Map<String, Object> param = new HashMap<String, Object>();
		// The result is the number of distinct effective numbers tm_networkn holds for this id;
		// zero means no definition row exists for it.
		param.put("networkId", networkDto.getNetworkId());

		List<AbstractDto> resultList = null;
		try {
			String sql = toSQL(SQL_REFER_NETWORK_COUNT, null, networkDto);
			resultList = super.executeRefer(sql, param, dto);

		} catch (DataAccessException e) {
			String[] errParam = new String[0];
			throw new ServiceException(
					10100004L, 2L, errParam, 0, e);
		}

		int size = resultList.size();
		return size;
	}

	/**
	 * ネットワーク定義情報を参照します。
	 * @param userinfo ユーザ情報
	 * @param cond 検索条件
	 * @return 取得結果SearchResult
	 */
	public SearchResult referNetworkDefineList(UserInfo userInfo, Condition cond) throws ServiceException {
		// データベースアクセス操作クラスに、ユーザー情報をセットします。
		super.setUserInfo(userInfo);

		// カラム名リストを設定します。
		NetworkDefineDto networkDto = (NetworkDefineDto)cond.getColumnDto();
		// The column list lives on cond's column DTO and must line up with the aliases that toSQL
		// writes for SQL_REFER_LIST_NETDEF.
		ArrayList<String> colNameList = networkDto.getColumnNameList();
		colNameList.clear();
		colNameList.add("networkId");
		colNameList.add("effectiveNumber");
		colNameList.add("effectDate");//效果日期
		colNameList.add("networkComment");
		colNameList.add("groupId");
		colNameList.add("groupName");
		colNameList.add("networkAttr");
		colNameList.add("networkDetail");
		colNameList.add("priority");
		colNameList.add("stime");
		colNameList.add("holdCode");
		colNameList.add("systemQualifier");
		colNameList.add("klass");
		colNameList.add("userField");
		colNameList.add("lastUpdDate");
		colNameList.add("lastUpdTime");
		colNameList.add("expiryDate");
		colNameList.add("preNetworkId");
		colNameList.add("jobExecUserId");

		/*処理選択画面の編集*/
		// リソースフラグ判断
		if (!((NetworkDefineDto)cond.getKeyDto()).isChart()) {
			colNameList.add("resourceId");
		}

		List<AbstractDto> resultList;
		try {
			// 検索条件の一時退避
			HashMap<String, String> keyMap = new HashMap<String, String>();
			NetworkDefineDto keyDto = (NetworkDefineDto) cond.getKeyDto();
			keyMap.put("networkId", keyDto.getNetworkId());
			keyMap.put("networkComment", keyDto.getNetworkComment());
			keyMap.put("systemQualifier", keyDto.getSystemQualifier());
			keyMap.put("resourceId", keyDto.getResourceId());
			keyMap.put("jobId", keyDto.getJobId());
			keyMap.put("groupId", keyDto.getGroupId());
			keyMap.put("jobExecUserId", keyDto.getJobExecUserId());

			String sql = toSQL(SQL_REFER_LIST_NETDEF, cond);
			// This executeRefer overload takes the whole Condition, which holds the column DTO,
			// the key DTO and the paging values later used for the SearchResult.
			resultList = executeRefer(sql, cond);

			// 検索条件の復元
			SearchUtils.rollBackDtoKeyValue(cond, keyMap);

			// Four filterResultListEx passes run in a fixed chain, each on the previous pass's
			// output, using the network id, class, group id and system qualifier entries in that
			// order.
			resultList = filterResultListEx(NETWORKID_REFER, resultList);

			resultList = filterResultListEx(CLSID_REFER, resultList);

			resultList = filterResultListEx(GRPID_REFER, resultList);

			resultList = filterResultListEx(SYSQ_REFER, resultList);

		} catch (DataAccessException e) {
			String[] param = new String[0];
			// A database failure and a ServiceException raised inside the block are rethrown under
			// different message codes, each keeping the original as its cause.
			throw new ServiceException(
					10100004L, 2L, param, 0, e);
		} catch (ServiceException e) {
			String[] param = new String[0];
			throw new ServiceException(
					10400013L, 2L, param, 0, e);
		}

		// The rows are wrapped with cond's page count and current page.
		return new SearchResult(cond.getPageCount(), cond.getPage(), resultList);
	}

	/**
	 * Generate screen information from internal information
	 * @param userinfo User information
	 * @param cond Search conditions
	 * @return Retrieval result SearchResult
	 */
	public SearchResult referNetworkDefineChart(UserInfo userInfo, Condition cond) throws ServiceException {
		// Set the user information in the database access operation class.
		super.setUserInfo(userInfo);

		// Define the column name list.
		NetworkDefineDto networkDto = (NetworkDefineDto)cond.getColumnDto();
		// Chart mode maps just networkId and preNetworkId. The SQL returns one row per network and
		// preceding-network pair, so a network with two predecessors appears twice and one with
		// none appears once with a null predecessor.
		ArrayList<String> colNameList = networkDto.getColumnNameList();
		colNameList.clear();
		colNameList.add("networkId");
		colNameList.add("preNetworkId");

		List<AbstractDto> resultList;
		try {
			String sql = toSQL(SQL_REFER_CHART_NETDEF, cond);
			resultList = executeRefer(sql, cond);
		} catch (DataAccessException e) {
			String[] param = new String[0];
			throw new ServiceException(
					10100004L, 2L, param, 0, e);
		} catch (ServiceException e) {
			String[] param = new String[0];
			throw new ServiceException(
					10400013L, 2L, param, 0, e);
		}

		return new SearchResult(cond.getPageCount(), cond.getPage(), resultList);
	}

	/**
	 * データ待ちネットワーク情報を参照します
	 * @param userInfo ユーザ情報
	 * @param dataWaitDto データ待ち情報
	 * @return データ待ちネットワークリスト
	 */
	public ArrayList<String> referDataWaitDefineNetworkList(UserInfo userInfo
			, DataWaitDefineDto dataWaitDto) throws ServiceException {
		// データベースアクセス操作クラスに、ユーザー情報をセットします。
		super.setUserInfo(userInfo);

		// カラム名リストを設定します。
		DataWaitDefineDto dataWaitNetworkDto = new DataWaitDefineDto();
		ArrayList<String> columnNameList = dataWaitNetworkDto.getColumnNameList();

		Map<String, Object> param = new HashMap<String, Object>();
		// The dsfdsId is bound, and the column list narrowed to networkId, only when the DTO has
		// an id.
		if (NetworkUtils.isNotNull(dataWaitDto.getDsfdsId())) {
			param.put("dsfdsId", dataWaitDto.getDsfdsId());
			columnNameList.clear();
			columnNameList.add("networkId");
		}

		List<AbstractDto> resultList = null;
		try {
			String sql = toSQL(SQL_REFER_LIST_DATAWAITNETWORK, null, dataWaitDto);
			resultList = super.executeRefer(sql, param, dataWaitNetworkDto);

		} catch (DataAccessException e) {
			String[] errParam = new String[0];
			throw new ServiceException(
					10100004L, 2L, errParam, 0, e);
		}

		// The list from dataWaitDto.getNetworkIdList() is cleared, refilled with one network id
		// per row in networkId order, and that same list object is returned.
		ArrayList<String> dataWaitNetworkList = dataWaitDto.getNetworkIdList();
		dataWaitNetworkList.clear();
		for (AbstractDto dto : resultList) {
			dataWaitNetworkList.add(((DataWaitDefineDto)dto).getNetworkId());
		}
		return dataWaitNetworkList;
	}

	/**
	 * 有効日結果を参照します
	 * @param userInfo ユーザ情報
	 * @param networkDto ネットワーク定義情報Dto
	 * @return 有効日結果リスト
	 */
	public ArrayList<TdEffectiveDto> referEffectDateList(UserInfo userInfo
			, NetworkDefineDto networkDto) throws ServiceException {
		// データベースアクセス操作クラスに、ユーザー情報をセットします。
		super.setUserInfo(userInfo);

		// カラム名リストを設定します。
		TdEffectiveDto effectDto = new TdEffectiveDto();
		ArrayList<String> columnNameList = effectDto.getColumnNameList();
		// When the DTO has an effect flag, the VALDAY SQL also joins on effective number, keeps
		// rows with bit 7 of effectFlag set and selects two last-update aliases. Only then are
		// those two names added here, to match.
		if (NetworkUtils.isNotNull(networkDto.getEffectFlag())) {
			columnNameList.add("lastUpdDate");
			columnNameList.add("lastUpdTime");
		}

		Map<String, Object> param = new HashMap<String, Object>();
		// Only the network id is bound; the effect flag changes the SQL text but adds no
		// parameter.
		param.put("networkId", networkDto.getNetworkId());

		List<AbstractDto> resultList = null;
		try {
			String sql = toSQL(SQL_REFER_LIST_VALDAY, null, networkDto);
			resultList = super.executeRefer(sql, param, effectDto);

		} catch (DataAccessException e) {
			String[] errParam = new String[0];
			throw new ServiceException(
					10100004L, 2L, errParam, 0, e);
		}

		ArrayList<TdEffectiveDto> effectList = new ArrayList<TdEffectiveDto>();
		for (AbstractDto dto : resultList) {
			effectList.add((TdEffectiveDto) dto);
		}

		return effectList;
	}


	/**
	 * ネットワーク情報参照
	 * @param userInfo ユーザ情報
	 * @param networkDto ネットワーク定義情報Dto
	 */
	public NetworkDefineDto referNetworkDefine(UserInfo userInfo, NetworkDefineDto networkDto)
		throws ServiceException {
		// データベースアクセス操作クラスに、ユーザー情報をセットします。
		super.setUserInfo(userInfo);

		// 表示領域のカラム名を設定します。
		ArrayList<String> colNameList = networkDto.getColumnNameList();
		// The caller's DTO is reused as the row template, so its column list is replaced with
		// every field the detail SQL selects.
		colNameList.clear();
		colNameList.add("networkId");
		colNameList.add("effectDate");
		colNameList.add("effectDateForUpdate");
		colNameList.add("effectiveNumber");
		colNameList.add("networkComment");
		colNameList.add("networkAttr");
		colNameList.add("groupId");
		colNameList.add("stime");
		colNameList.add("userField");
		colNameList.add("networkDetail");
		colNameList.add("systemQualifier");
		colNameList.add("klass");
		colNameList.add("holdCode");
		colNameList.add("priority");
		colNameList.add("resource");
		colNameList.add("startDelay");
		colNameList.add("startDelayTime");
		colNameList.add("endDelay");
		colNameList.add("endDelayTime");
		colNameList.add("intervalEndTime");
		colNameList.add("timeInterval");
		colNameList.add("beforePlugin");
		colNameList.add("beforePluginId");
		colNameList.add("beforePluginParam");
		colNameList.add("afterPlugin");
		colNameList.add("afterPluginId");
		colNameList.add("afterPluginParam");
		colNameList.add("lastUpdDate");
		colNameList.add("lastUpdTime");
		colNameList.add("lastUpdUid");
		colNameList.add("reserve");
		colNameList.add("jobTotal");
		colNameList.add("processGroup");
		colNameList.add("execDate");
		colNameList.add("execWeek");
		colNameList.add("npNumber");
		colNameList.add("cpuDate");
		colNameList.add("cpuTime");
		colNameList.add("procName");
		colNameList.add("registDate");
		colNameList.add("updDate");
		colNameList.add("preNetworkNum");
		colNameList.add("userId");
		colNameList.add("dummyNet");
		colNameList.add("deadLine1");
		colNameList.add("deadLine2");
		colNameList.add("areaCode");
		colNameList.add("netDesc");
		colNameList.add("layer");
		colNameList.add("execStatus");
		colNameList.add("connectId");
		colNameList.add("lockFlag");
		colNameList.add("pictureId");
		colNameList.add("jobExecUserId");
		colNameList.add("maxExecTime");
		colNameList.add("responseToMaxTime");


		Map<String, Object> param = new HashMap<String, Object>();
		param.put("networkId", networkDto.getNetworkId());
		// A positive effective number asks for that one definition row. Zero or a negative value
		// stays unbound, and toSQL then leaves out the effectiveNumber condition, so every row of
		// the network comes back.
		int effectiveNumber = networkDto.getEffectiveNumber();
		if (0 < effectiveNumber) {
			param.put("effectiveNumber", effectiveNumber);
		}

		List<AbstractDto> resultList = null;
		try {
			String sql = toSQL(SQL_REFER_DETAIL, null, networkDto);
			resultList = super.executeRefer(sql, param, networkDto);

		} catch (DataAccessException e) {
			String[] errParam = new String[0];
			throw new ServiceException(
					10100004L, 2L, errParam, 0, e);
		}

		NetworkDefineDto resultDto = null;
		// An unknown network id makes the method return null rather than an empty DTO.
		if (resultList.isEmpty()) {
			return resultDto;
		}

		// 定義情報セット
		if (0 < effectiveNumber) {
			// With a given effective number only the first row is used. The agent name is copied
			// onto it before the four loaders run, because each loader's toSQL call reads the
			// agent name from the DTO it receives.
			resultDto = (NetworkDefineDto) resultList.get(0);
			resultDto.setAgentName(networkDto.getAgentName());
			setJobInfoList(resultDto);
			setRmNetList(resultDto);
			setPreNkList(resultDto);
			setDataWaitList(resultDto);
		} else {
			// Without an effective number, a fresh container collects every row in networkList,
			// each fully loaded. The container's id, class, group and system qualifier are
			// overwritten on every pass, so they end up with the last row's values.
			resultDto = new NetworkDefineDto();
			for (AbstractDto dto : resultList) {
				NetworkDefineDto network = (NetworkDefineDto) dto;
				network.setAgentName(networkDto.getAgentName());

				setJobInfoList(network);
				setRmNetList(network);
				setPreNkList(network);
				setDataWaitList(network);

				resultDto.getNetworkList().add(network);

				resultDto.setNetworkId(network.getNetworkId());
				resultDto.setKlass(network.getKlass());
				resultDto.setGroupId(network.getGroupId());
				resultDto.setSystemQualifier(network.getSystemQualifier());
			}
		}
		return resultDto;
	}

	private void setJobInfoList(NetworkDefineDto dto) throws ServiceException {
		// ジョブ情報
		TmJobInfoDto jobInfo = new TmJobInfoDto();
		// The names cover every alias of SQL_REFER_DETAIL_JOBINFO, including the before and after
		// plugin ids and parameters, and the normal and rerun parameter texts taken from
		// tm_parameter.
		ArrayList<String> columnNameList = jobInfo.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("networkId");
		columnNameList.add("effectiveNumber");
		columnNameList.add("jobNumber");
		columnNameList.add("jobId");
		columnNameList.add("connectId");
		columnNameList.add("lockFlag");
		columnNameList.add("jobAttr");
		columnNameList.add("jobRc");
		columnNameList.add("preJobNumber1");
		columnNameList.add("jobCond1");
		columnNameList.add("preJobNumber2");
		columnNameList.add("jobCond2");
		columnNameList.add("preJobNumber3");
		columnNameList.add("jobCond3");
		columnNameList.add("preJobNumber4");
		columnNameList.add("jobCond4");
		columnNameList.add("preJobNumber5");
		columnNameList.add("jobCond5");
		columnNameList.add("preJobNumber6");
		columnNameList.add("jobCond6");
		columnNameList.add("maxRc");
		columnNameList.add("returnName");
		columnNameList.add("userField");
		columnNameList.add("recovery1");
		columnNameList.add("recovery2");
		columnNameList.add("attribute");
		columnNameList.add("beforePlugin");
		columnNameList.add("beforePluginId");
		columnNameList.add("beforePluginParam");
		columnNameList.add("afterPlugin");
		columnNameList.add("afterPluginId");
		columnNameList.add("afterPluginParam");
		columnNameList.add("parmNormal");
		columnNameList.add("normalExecParam");
		columnNameList.add("parmRerun");
		columnNameList.add("rerunExecParam");
		columnNameList.add("extend");
		columnNameList.add("recJobAttr");
		columnNameList.add("lastUpdDate");
		columnNameList.add("lastUpdTime");
		columnNameList.add("lastUpdUid");
		columnNameList.add("jobExecUserId");

		Map<String, Object> param = new HashMap<String, Object>();
		// Jobs are read for the DTO's own network id and effective number, so the DTO must already
		// hold the values from the detail query.
		param.put("networkId", dto.getNetworkId());
		param.put("effectiveNumber", dto.getEffectiveNumber());
		// The same "U" value fills the :jobInfo marker in both tm_parameter joins, for the normal
		// and the rerun parameter.
		param.put("jobInfo", "U");

		List<AbstractDto> resultList = null;
		try {
			String sql = toSQL(SQL_REFER_DETAIL_JOBINFO, null, dto);
			resultList = super.executeRefer(sql, param, jobInfo);

		} catch (DataAccessException e) {
			String[] errParam = new String[0];
			throw new ServiceException(
					10100004L, 2L, errParam, 0, e);
		}

		// The DTO's job list is cleared and refilled in jobNumber order, replacing anything it
		// held before.
		ArrayList<TmJobInfoDto> jobInfoList = dto.getJobInfoList();
		jobInfoList.clear();
		for (AbstractDto record : resultList) {
			jobInfoList.add((TmJobInfoDto) record);
		}
	}

	private void setPreNkList(NetworkDefineDto dto) throws ServiceException {
		// 前処理ネットワーク
		TdPreNetworkDto preNetworkDto = new TdPreNetworkDto();
		ArrayList<String> columnNameList = preNetworkDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("preNetworkId");
		columnNameList.add("pnetwkComment");
		columnNameList.add("preNetFlag");
		columnNameList.add("amlid");

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("networkId", dto.getNetworkId());
		param.put("effectiveNumber", dto.getEffectiveNumber());
		param.put("effectDate" , dto.getEffectDate());

		List<AbstractDto> resultList = null;
		List<String> preNetworkOriIds = new ArrayList<String>();	//画面前処理ネットワークID存在チェック用
		try {
			// The first query returns the preceding networks that can be shown with a comment:
			// plain networks taken from the tm_networkn row with their latest flagged effect date,
			// plus library entries from tm_pntwklib.
			String sql = toSQL(SQL_REFER_DETAIL_PRENET, null, dto);
			resultList = super.executeRefer(sql, param, preNetworkDto);

			List<AbstractDto> resultList_Mod = null;
			// The second query lists every preceding-network id stored in td_prenetwork for this
			// network and effective number, whether or not the first query could show it.
			String sqlModExecute = toSQL(SQL_REFER_INTRINSIC_PRENET, null, dto);
			//前処理ネットワーク
			TdPreNetworkDto preNetworkDtoMod = new TdPreNetworkDto();
			ArrayList<String> columnNameListMod = preNetworkDtoMod.getColumnNameList();
			columnNameListMod.clear();
			columnNameListMod.add("preNetworkId");
			Map<String, Object> paramMod = new HashMap<String, Object>();
			paramMod.put("networkId", dto.getNetworkId());
			paramMod.put("effectiveNumber", dto.getEffectiveNumber());
			resultList_Mod = super.executeRefer(sqlModExecute, paramMod, preNetworkDtoMod);

			// The stored ids are collected so that the shown ones can be struck off below.
			preNetworkOriIds.clear();
			String temp;
			for (AbstractDto recordMod : resultList_Mod) {
				temp = ((TdPreNetworkDto) recordMod).getPreNetworkId();
				preNetworkOriIds.add(temp);
			}

		} catch (DataAccessException e) {
			String[] errParam = new String[0];
			throw new ServiceException(
					10100004L, 2L, errParam, 0, e);
		}

		//画面前処理ネットワークID存在
		ArrayList<TdPreNetworkDto> preNkList = dto.getPreNkList();
		preNkList.clear();
		for (AbstractDto record : resultList) {
			preNkList.add((TdPreNetworkDto) record);
			// Each shown id is removed from the stored ids; List.remove(Object) takes out one
			// occurrence per shown row.
			preNetworkOriIds.remove(((TdPreNetworkDto)record).getPreNetworkId());
		}
		//画面前処理ネットワークID非存在
		for (String leftNetworkId : preNetworkOriIds) {
			TdPreNetworkDto tempDto = new TdPreNetworkDto();
			tempDto.setPreNetworkId(leftNetworkId);

			String msg = FacesUtils.getResourceBundle().getString("AlreadyDelete");
			tempDto.setPnetwkComment(msg);
			preNkList.add(tempDto);
		}
	}

	private void setRmNetList(NetworkDefineDto dto) throws ServiceException {
		// ネットワーク資源管理
		TmResManageNDto resource = new TmResManageNDto();
		// Resource rows pair tm_resmanagen usage values with the resource name and maximum from
		// tm_resmanaged.
		ArrayList<String> columnNameList = resource.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("networkId");
		columnNameList.add("effectiveNumber");
		columnNameList.add("resourceId");
		columnNameList.add("sequence");
		columnNameList.add("resourceName");
		columnNameList.add("maxAmountUsed");
		columnNameList.add("amountUsed");
		columnNameList.add("releaseType");
		columnNameList.add("lastUpdDate");
		columnNameList.add("lastUpdTime");
		columnNameList.add("lastUpdUid");

		Map<String, Object> param = new HashMap<String, Object>();
		// Keyed on the DTO's network id and effective number, so resources are read for the same
		// definition row as the jobs.
		param.put("networkId", dto.getNetworkId());
		param.put("effectiveNumber", dto.getEffectiveNumber());

		List<AbstractDto> resultList = null;
		try {
			String sql = toSQL(SQL_REFER_DETAIL_RMNET, null, dto);
			resultList = super.executeRefer(sql, param, resource);

		} catch (DataAccessException e) {
			String[] errParam = new String[0];
			throw new ServiceException(
					10100004L, 2L, errParam, 0, e);
		}

		// The DTO's resource list is cleared and refilled in resourceId order.
		ArrayList<TmResManageNDto> rmNetList = dto.getRmNetList();
		rmNetList.clear();
		for (AbstractDto record : resultList) {
			rmNetList.add((TmResManageNDto) record);
		}
	}

	private void setDataWaitList(NetworkDefineDto dto) throws ServiceException {
		// ネットワークデータ待ち
		DataWaitDefineDto dataWait = new DataWaitDefineDto();
		ArrayList<String> columnNameList = dataWait.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("networkId");
		columnNameList.add("dsfdsId");
		columnNameList.add("comment");
		columnNameList.add("eventAgentName");
		columnNameList.add("filler");
		columnNameList.add("dsfnFlag");
		columnNameList.add("dsfcc");
		columnNameList.add("dsfll");
		columnNameList.add("lastUpdDate");
		columnNameList.add("lastUpdTime");
		columnNameList.add("lastUpdUid");

		Map<String, Object> param = new HashMap<String, Object>();
		// Data-wait rows are keyed by network id only; the effective number plays no part here.
		param.put("networkId", dto.getNetworkId());

		List<AbstractDto> resultList = null;

		try {
			String sql = toSQL(SQL_REFER_DETAIL_DATAWAIT, null, dto);
			resultList = super.executeRefer(sql, param, dataWait);
		} catch (DataAccessException e) {
			String[] errParam = new String[0];
			throw new ServiceException(
					10100004L, 2L, errParam, 0, e);
		}

		// The DTO's data-wait list is cleared and refilled in dsfdsId order.
		ArrayList<DataWaitDefineDto> dwList = dto.getDataWaitList();
		dwList.clear();
		for (AbstractDto record : resultList) {
			dwList.add((DataWaitDefineDto) record);
		}
	}

	/**
	 * ネットワークデータ待ち参照
	 * @param userInfo ユーザ情報
	 * @param networkDto ネットワーク定義情報Dto
	 */
	public ArrayList<DataWaitDefineDto> referDataWait(UserInfo userInfo, NetworkDefineDto networkDto)
		throws ServiceException {
		// データベースアクセス操作クラスに、ユーザー情報をセットします。
		super.setUserInfo(userInfo);

		// カラム名リストを設定します。
		DataWaitDefineDto dataWait = new DataWaitDefineDto();
		ArrayList<String> columnNameList = dataWait.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("dsfdsId");
		columnNameList.add("comment");
		columnNameList.add("connectId");
		columnNameList.add("networkCount");
		columnNameList.add("lockFlag");
		columnNameList.add("lastUpdateDate");
		columnNameList.add("lastUpdateTime");
		columnNameList.add("lastUpdateUid");

		Map<String, Object> param = new HashMap<>();
		int i = 1;
		// One DATAID key per list entry, numbered from 1, matching the markers that toSQL writes
		// for SQL_REFER_NET_DATAWAIT from the same list; an empty list gives an IN clause with no
		// markers.
		for (DataWaitDefineDto dataWaitDto : networkDto.getDataWaitList()) {
			param.put("DATAID" + i++, dataWaitDto.getDsfdsId());
		}

		List<AbstractDto> resultList = null;
		try {
			String sql = toSQL(SQL_REFER_NET_DATAWAIT, null, networkDto);
			resultList = super.executeRefer(sql, param, dataWait);

		} catch (DataAccessException e) {
			String[] errParam = new String[0];
			throw new ServiceException(
					10100004L, 2L, errParam, 0, e);
		}

		// Rows are returned in the order the query yields them; the SQL sets no ORDER BY.
		ArrayList<DataWaitDefineDto> dwList= new ArrayList<DataWaitDefineDto>();
		for(AbstractDto dto : resultList) {
			dwList.add((DataWaitDefineDto) dto);
		}
		return dwList;
	}

	/**
	 * ネットワーク定義を新規登録します。
	 * @param userInfo ユーザ情報
	 * @param networkDto ネットワーク定義情報Dto
	 * @return 新規登録結果
	 */
	public NetworkDefineDto registNetworkDefine(UserInfo userInfo, NetworkDefineDto networkDto, JniStatus jniStatus)
		throws ServiceException {
		// conn is declared outside the try so that the finally block can close it if an exception
		// cuts the sequence short.
		Connection conn = null;

		try {
			// ユーザ情報をセット
			super.setUserInfo(userInfo);

			// AMCSアクセス
			// AMCSコネクション
			try  {
				// A connection from the MCS data source is wrapped into an AplHandler, checked
				// with testconnect and used for AutoServerAPI.updateNetworkDefine. It is closed
				// and nulled right after that call, before the return code is examined, so the
				// finally block closes it only when an earlier step failed.
				conn = this.getMcsDataSource().getConnection();
			} catch(SQLException e) {
				// Failing to obtain the connection raises its own ServiceException, which the
				// outer SQLException handler does not catch.
				String[] param = new String[0];
				throw new ServiceException(
						10100006L, 3L, param, 0, e);
			}

			// AMCSハンドル
			AplHandler apl = AplMcsHelper.getApl(conn);

			// 接続チェック
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

			// 業務ロジック実行
			int code = AutoServerAPI.updateNetworkDefine(jniStatus, networkDto, apl);
			// 切断
			conn.close(); conn = null;

			// リターンコード判定
			if (6 == code) {
				// Return codes are mapped in order: 6 to one message, 4, 5 or 7 to another, 16 to
				// a message with parameters, and any other nonzero code to a message built from
				// the error detail. Code 0 falls through and the DTO is returned.
				String[] param = new String[0];
				throw new ServiceException(
						10100005L, 3L, param, 0, null);
			} else if (5 == code || 4 == code || 7 == code) {
				String[] param = new String[0];
				throw new ServiceException(
						10100002L, 3L, param, 0, null);
			} else if (16 == code) {
				// For code 16 the error detail is turned into text and becomes the first message
				// parameter, with the localized "network" label as the second.
				String maxNetwk = String.valueOf(jniStatus.getErrorDetail());
				String []errorParam = new String []{maxNetwk, FacesUtils.getMessageResource("network")};

				throw new ServiceException(
						90100001L, 5L, errorParam, 0, null);
			} else if (0 != code) {
				// Any other nonzero code goes to convertAMCSReturnCode together with the error
				// detail and this method's own code, 10400009L.
				String[] param = new String[0];
				throw new ServiceException(
						AutoServerAPIUtils.convertAMCSReturnCode(jniStatus.getErrorDetail(), 10400009L)
						, 5L, param, 0, null);
			}
		} catch (SQLException e) {
			// SQLExceptions from the steps after the connection is obtained, including the
			// explicit close, are raised here under the registration code.
			String[] param = new String[0];
			throw new ServiceException(
					10400009L, 2L, param, 0, e);
		} finally {
			try {
				// AMCSコネクションを解放
				if(conn != null){
					// A close failure in the finally block is only logged, so it never replaces an
					// exception already in flight or the normal return.
					conn.close();
					conn = null;
				}
			} catch (Exception e) {
				LogWriter.exception(e);
			}
		}

		return networkDto;
	}

	/**
	 * ネットワーク定義を更新します。
	 * @param userInfo ユーザ情報
	 * @param networkDto ネットワーク定義情報Dto
	 * @return 更新結果
	 */
	public NetworkDefineDto updateNetworkDefine(UserInfo userInfo, NetworkDefineDto networkDto, JniStatus jniStatus)
		throws ServiceException {
		// Follows the same connect, test, call, close and code-mapping sequence as
		// registNetworkDefine, without the code 16 branch, so code 16 takes the generic path.
		Connection conn = null;

		try {
			// ユーザ情報をセット
			super.setUserInfo(userInfo);

			// AMCSアクセス
			// AMCSコネクション
			try  {
				conn = this.getMcsDataSource().getConnection();
			} catch(SQLException e) {
				String[] param = new String[0];
				throw new ServiceException(
						10100006L, 3L, param, 0, e);
			}

			// AMCSハンドル
			AplHandler apl = AplMcsHelper.getApl(conn);

			// 接続チェック
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

			// 業務ロジック実行
			int code = AutoServerAPI.updateNetworkDefine(jniStatus, networkDto, apl);
			// 切断
			conn.close(); conn = null;

			// リターンコード判定
			if (6 == code) {
				String[] param = new String[0];
				throw new ServiceException(
						10100005L, 3L, param, 0, null);
			} else if (5 == code || 4 == code || 7 == code) {
				String[] param = new String[0];
				throw new ServiceException(
						10100002L, 3L, param, 0, null);
			} else if (0 != code) {
				// The generic path passes this method's own code, 10400010L, together with the
				// error detail to convertAMCSReturnCode.
				String[] param = new String[0];
				throw new ServiceException(
						AutoServerAPIUtils.convertAMCSReturnCode(jniStatus.getErrorDetail(), 10400010L)
						, 5L, param, 0, null);
			}
		} catch (SQLException e) {
			String[] param = new String[0];
			throw new ServiceException(
					10400010L, 2L, param, 0, e);
		} finally {
			try {
				// AMCSコネクションを解放
				if(conn != null){
					conn.close();
					conn = null;
				}
			} catch (Exception e) {
				LogWriter.exception(e);
			}
		}

		return networkDto;
	}

	/**
	 * 前処理ネットワークかどうかを判断します。
	 * @param userInfo ユーザ情報
	 * @param networkDto ネットワーク定義情報Dto
	 * @return 存在
	 */
	public boolean isPreNetwork(UserInfo userInfo, NetworkDefineDto networkDto)
			throws ServiceException {
		// ユーザ情報をセット
		super.setUserInfo(userInfo);
		List<AbstractDto> resultList = null ;

        try {
			// Finds the networks whose td_prenetwork rows name this network as their predecessor.
			String sql = toSQL(SQL_REFER_IS_PRENET, null, networkDto);

			//カラム名リストを設定
			TdPreNetworkDto preNetworkDto = new TdPreNetworkDto();
			ArrayList<String> columnNameList = preNetworkDto.getColumnNameList();
			columnNameList.clear();
			columnNameList.add("networkId");

			Map<String, Object> paramMod = new HashMap<String, Object>();
			// Bound as prenetworkId to meet the :prenetworkId marker in SQL_REFER_IS_PRENET.
			paramMod.put("prenetworkId", networkDto.getNetworkId());

			resultList = super.executeRefer(sql, paramMod, preNetworkDto);

		} catch (DataAccessException e) {
			String[] errParam = new String[0];
			throw new ServiceException(
					10100004L, 2L, errParam, 0, e);
		}

		// Any such row makes the result true, meaning another network lists this one as its
		// predecessor.
		if (0 < resultList.size()) {
			return true;
		}
		return false;

	}

	/**
	 * このネットワークは、定義ネットワークかどうかを判断します
	 * @param userInfo ユーザ情報
	 * @param networkDto ネットワーク定義情報Dto
	 * @return 存在
	 */
	public boolean isExistedNetwork(UserInfo userInfo, NetworkDefineDto networkDto) throws ServiceException {
		// ユーザ情報をセット
		super.setUserInfo(userInfo);

		List<AbstractDto> resultList = null ;

        try {
			String sql = toSQL(SQL_REFER_IS_EXISTED, null, networkDto);

			//カラム名リストを設定
			ArrayList<String> columnNameList = networkDto.getColumnNameList();
			columnNameList.clear();
			columnNameList.add("networkId");

			//検索条件を設定
			Map<String, Object> paramMod = new HashMap<String, Object>();
			// The key is the lower-case networkid, matching the :networkid marker that toSQL
			// writes for this query.
			paramMod.put("networkid", networkDto.getNetworkId());

			resultList = super.executeRefer(sql, paramMod, networkDto);


        } catch (DataAccessException e) {
			String[] errParam = new String[0];
			throw new ServiceException(
					10100004L, 2L, errParam, 0, e);
		}

		if (0 < resultList.size()) {
			return true;
		}
		return false;


	}

	/**
	 * ネットワーク定義を削除します。
	 * @param userInfo ユーザ情報
	 * @param networkDto ネットワーク定義情報Dto
	 * @return 削除結果
	 */
	public int deleteNetworkDefine(UserInfo userInfo, NetworkDefineDto networkDto, JniStatus jniStatus)
		throws ServiceException {
		// Uses the same sequence as the two methods above, with 10400011L as its own code.
		Connection conn = null;

		try {
			// ユーザ情報をセット
			super.setUserInfo(userInfo);

			// AMCSアクセス
			// AMCSコネクション
			try  {
				conn = this.getMcsDataSource().getConnection();
			} catch(SQLException e) {
				String[] param = new String[0];
				throw new ServiceException(
						10100006L, 3L, param, 0, e);
			}

			// AMCSハンドル
			AplHandler apl = AplMcsHelper.getApl(conn);

			// 接続チェック
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

			// 業務ロジック実行
			int code = AutoServerAPI.updateNetworkDefine(jniStatus, networkDto, apl);
			// 切断
			conn.close(); conn = null;

			// リターンコード判定
			if (6 == code) {
				String[] param = new String[0];
				throw new ServiceException(
						10100005L, 3L, param, 0, null);
			} else if (5 == code || 4 == code || 7 == code) {
				String[] param = new String[0];
				throw new ServiceException(
						10100002L, 3L, param, 0, null);
			} else if (0 != code) {
				String[] param = new String[0];
				throw new ServiceException(
						AutoServerAPIUtils.convertAMCSReturnCode(jniStatus.getErrorDetail(), 10400011L)
						, 5L, param, 0, null);
			}
		} catch (SQLException e) {
			String[] param = new String[0];
			throw new ServiceException(
					10400011L, 2L, param, 0, e);
		} finally {
			try {
				// AMCSコネクションを解放
				if(conn != null){
					conn.close();
					conn = null;
				}
			} catch (Exception e) {
				LogWriter.exception(e);
			}
		}

		// Success returns 0; every failure leaves through an exception rather than a nonzero
		// return.
		return 0;
	}

	/**
	 * データ取得用のSQLを生成します。
	 * @param sqlId SQL参照キーワード
	 * @param cond 検索条件
	 */
	@Override
	protected String toSQL(String sqlId, Condition cond) throws ServiceException {
		StringBuffer sqlBuf = new StringBuffer();

		// Each branch writes one list query; an sqlId that matches no branch leaves the buffer
		// empty.
		if (SQL_REFER_LIST_NETGRP.equals(sqlId)) {

			//ネットワークグループ(グループID、グループ名称)
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.netwkGrpId,");
			sqlBuf.append(" T1.netGrpName ");
			sqlBuf.append("FROM tm_netgrpd T1 ");
			sqlBuf.append("ORDER BY netwkGrpId");

			//プラグイン(プラグインID)
		} else if (SQL_REFER_LIST_PLUGIN.equals(sqlId)) {
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.pluginId ");
			sqlBuf.append("FROM tm_plugind T1 ");
			sqlBuf.append("ORDER BY pluginId");

			//参照用ネットワーク定義
		} else if (SQL_REFER_LIST_NETDEF.equals(sqlId)) {
			// The key DTO of cond steers the network list query: chart mode drops the resource
			// column, and the search flag chooses how the WHERE clause is formed.
			NetworkDefineDto networkDto = (NetworkDefineDto) cond.getKeyDto();
			//資源管理ネットワーク定義を検索するか？
			boolean hasRes = !networkDto.isChart(); 	//ネットワーク定義参照の場合は、資源管理も含まれています。

			//グループネットワークの場合は、関係図の検索条件に該当しない情報、条件は必要な検索グループIdなどがある。
			String searchFlg = networkDto.getSearchFlg();
			// Example: a flag of search_byGroup gives 3, while a null or unrecognised flag keeps
			// 0, which adds no WHERE clause.
			int searchType = 0;	//0：関係図 1:条件検索 2:未登録ネットワーク 3:ネットワークグループ 4:全ネットワーク
			if ("search_condition".equals(searchFlg)) {
				searchType = 1;
			} else if ("search_notGrp".equals(searchFlg)) {
				searchType = 2;
			} else if("search_byGroup".equals(searchFlg)) {
				searchType = 3;
			} else if("search_allNet".equals(searchFlg)) {
				searchType = 4;
			}

             // Filter values are read only for a condition search; in every other mode they are
             // empty strings. jobCond and resCond are then false, so the job and resource joins
             // below depend on chart mode alone.
             boolean hasCond = (searchType == 1);    //検索項目有、条件区分
             String groupId = hasCond ? networkDto.getGroupId() : "";
             String groupIdHid = hasCond ? networkDto.getGroupIdHid() : "";
             String networkId = hasCond ? networkDto.getNetworkId() : "";
             String holdCode = hasCond ? networkDto.getHoldCode() : "";
             String networkComment = hasCond ? networkDto.getNetworkComment() : "";
             String sysQpr = hasCond ? networkDto.getSystemQualifier() : "";
             String klass = hasCond ? networkDto.getKlass() : "";
             String priority = hasCond ? networkDto.getPriority() : "";
             String stime1 = hasCond ? networkDto.getStartTime1() : "";
             String stime2 = hasCond ? networkDto.getStartTime2() : "";
             String jobId = (hasCond) ? networkDto.getJobId() : "";
             String resourceId = (hasCond) ? networkDto.getResourceId() : "";
             boolean jobCond = ((NetworkUtils.isNotNull(jobId))&& hasCond);
             boolean resCond = ((NetworkUtils.isNotNull(resourceId)) && hasCond);
             String jobExecUserId = (hasCond) ? networkDto.getJobExecUserId() : "";

            hasCond = (NetworkUtils.isNotNull(networkId) || NetworkUtils.isNotNull(holdCode)
                     || NetworkUtils.isNotNull(networkComment) || NetworkUtils.isNotNull(sysQpr)
                     || NetworkUtils.isNotNull(klass) || NetworkUtils.isNotNull(priority)
                     || NetworkUtils.isNotNull(stime1) || NetworkUtils.isNotNull(stime2)
                     || NetworkUtils.isNotNull(groupId) || NetworkUtils.isNotNull(groupIdHid)
                     || NetworkUtils.isNotNull(jobExecUserId)
                     || (resCond || jobCond));

			// The select list aliases match the names referNetworkDefineList puts in its column
			// list, and R.resourceid is added under the same hasRes test.
			sqlBuf.append("SELECT DISTINCT ");
			sqlBuf.append("E2.expiredate AS expiryDate,");
			sqlBuf.append("E1.networkid,E2.efn As effectiveNumber,E2.efd As effectdate,");
			sqlBuf.append("N.networkcomment,NG.netwkgrpid AS groupId,COALESCE(NG.netgrpname, '') AS groupName,");
			sqlBuf.append("N.networkAttr,N.networkDetail,N.priority,");
			sqlBuf.append("N.stime,N.holdcode,N.sysqpr AS systemQualifier,");
			sqlBuf.append("N.jobExecUserId,");
			sqlBuf.append("N.lastupdatedate AS lastUpdDate,N.lastupdatetime AS lastUpdTime,");
			sqlBuf.append("N.klass,N.userfield,P.prenetworkid");
			if (hasRes) {
				sqlBuf.append(",R.resourceid");
			}
			sqlBuf.append(" FROM td_effective AS E1 ");        // 有効テーブル
			sqlBuf.append("INNER JOIN (");
			//最大効果日概　インラインビュー
			sqlBuf.append("SELECT BT1.networkid, BT1.expiredate, BT1.efd ,TDEF.effectivenumber AS efn ");
			sqlBuf.append(" FROM ( SELECT DISTINCT networkid,");
			// With effectiveFlag "1", efd is the latest date among rows whose effectFlag differs
			// from '\b'. Otherwise only rows dated on or before :effectDate count, and a '\b' row
			// dated before :effectDate yields the literal '99999999' for efd in place of a date.
			if ("1".equals(networkDto.getEffectiveFlag())) {
				sqlBuf.append("MAX(CASE WHEN effectflag = '\b' THEN effectdate ELSE '' END) AS expiredate");
				sqlBuf.append(",MAX(CASE WHEN effectflag = '\b' THEN '' ELSE effectdate END) AS efd");
			} else {
				sqlBuf.append("MAX(CASE WHEN effectflag = '\b' THEN effectdate ELSE '' END) AS expiredate,");
				sqlBuf.append("MAX(CASE WHEN effectflag = '\b' THEN");
				sqlBuf.append(" CASE WHEN effectdate < :effectDate THEN '99999999'");
				sqlBuf.append(" ELSE '' END ELSE CASE WHEN effectdate <= :effectDate THEN effectdate");
				sqlBuf.append(" ELSE '' END END) AS efd");
			}
			sqlBuf.append(" FROM td_effective GROUP BY networkId ");
			sqlBuf.append(" ) AS BT1 ");
			sqlBuf.append(" , td_effective TDEF");
			sqlBuf.append(" WHERE BT1.networkId = TDEF.networkId");
			// A chosen date that matches no stored effect date drops the network at this join.
			sqlBuf.append(" AND BT1. efd = TDEF.effectdate");
			sqlBuf.append(" ) AS E2");
			// Rows whose effective number is 100 or 0 are left out of the list.
			sqlBuf.append(" ON E1.networkid = E2.networkid AND E2.efn <> 100 AND E2.efn <> 0");
			// N supplies the definition columns for the chosen effective number; the group name
			// becomes '' through COALESCE when no group row matches.
			sqlBuf.append(" INNER JOIN ( SELECT * FROM tm_networkn ) AS N");
			sqlBuf.append(" ON E1.networkid = N.networkid AND E2.efn = N.effectivenumber");
			sqlBuf.append(" LEFT OUTER JOIN ( SELECT netwkgrpid,netgrpname FROM tm_netgrpd ) AS NG");
			sqlBuf.append(" ON NG.netwkgrpid = N.groupid");
			sqlBuf.append(" LEFT OUTER JOIN td_prenetwork AS P");
			sqlBuf.append(" ON E1.networkid = P.networkid AND E2.efn = P.effectivenumber");
			// The resource join is added when resources are selected or filtered, and the job join
			// only for a job-id filter, because those filters name R.resourceId and J.jobId.
			if (hasRes || resCond) {
				sqlBuf.append(" LEFT OUTER JOIN tm_resmanagen AS R");
				sqlBuf.append(" ON E1.networkid = R.networkid AND E2.efn = R.effectivenumber");
			}
			if (jobCond) {
				sqlBuf.append(" LEFT OUTER JOIN tm_jobinfo AS J");
				sqlBuf.append(" ON E1.networkid = J.networkid AND E2.efn = J.effectivenumber");
			}

			//全網羅、まだ登録されていないグループ、ネットワークグループ区分　再決定
			String grpHId = networkDto.getGroupIdHid();
			if (searchType == 4) {
				if ("--------".equals(grpHId)) {
					searchType = 2;
				} else if (NetworkUtils.isNotNull(grpHId)) {
					if ("++++++++".equals(grpHId)) {
						searchType = 4;
					} else {
						searchType = 3;
					}
				}
			}

	    	// Only modes 1 to 3 add conditions; modes 0 and 4 get no WHERE clause.
	    	if (searchType == 1 || searchType == 2 || searchType == 3) {
	    		sqlBuf.append(" WHERE");
	    	}

	    	switch (searchType) {
	    		case 1:		// 検索条件
	    			//動的作成用の検索条件
	    			SearchConditionList  nodeList = new SearchConditionList(0,0);
	    			ArrayList<String> keyNameList = new ArrayList<String>();//あいまい検索
	    			if (NetworkUtils.isNotNull(networkId) && SearchUtils.isNotSingleAster(networkId)) {
	    				String[] args = {"E1.networkId", "networkId", networkId};
	    				nodeList.add(new VariableSearchNode(args));
	    				keyNameList.add("networkId");
	    			}
	    			if (NetworkUtils.isNotNull(holdCode)) {
	    				String[] args = {"N.holdCode", "holdCode", holdCode};
	    				nodeList.add(new VariableSearchNode(args));
	    			}
	    			if (NetworkUtils.isNotNull(networkComment) && SearchUtils.isNotSingleAster(networkComment)) {
	    				String[] args = {"N.networkComment", "networkComment", networkComment};
	    				nodeList.add(new VariableSearchNode(args));
	    				keyNameList.add("networkComment");
	    			}
					if (NetworkUtils.isNotNull(sysQpr) && SearchUtils.isNotSingleAster(sysQpr)) {
						String[] args = { "N.sysQpr", "systemQualifier", sysQpr };
						nodeList.add(new VariableSearchNode(args));
						// A LIKE-style qualifier joins the wildcard list. An exact one has each
						// pair of backslashes collapsed into one and written back to the key DTO,
						// so a value with two backslashes between A and B becomes A, one
						// backslash, B.
						if (SearchUtils.isLike(sysQpr)) {
							keyNameList.add("systemQualifier");
						} else {
							if (sysQpr.indexOf("\\\\") != -1) {
								sysQpr = sysQpr.replaceAll("\\\\\\\\", "\\\\");
								networkDto.setSystemQualifier(sysQpr);
							}
						}
					}
	    			if (NetworkUtils.isNotNull(klass)) {
	    				String[] args = {"N.klass", "klass", klass};
	    				nodeList.add(new VariableSearchNode(args));
	    			}
	    			if (NetworkUtils.isNotNull(priority)) {
	    				String[] args = {"N.priority", "priority", priority};
	    				nodeList.add(new VariableSearchNode(args));
	    			}
	    			if (NetworkUtils.isNotNull(stime1)) {
	    				// Start-time bounds use the fixed markers :startTime1 and :startTime2 and
	    				// include both ends.
	    				nodeList.add(new FixedSearchNode(" N.stime >= :startTime1"));
	    			}
	    			if (NetworkUtils.isNotNull(stime2)) {
	    				nodeList.add(new FixedSearchNode(" N.stime <= :startTime2"));
	    			}
	    			if (NetworkUtils.isNotNull(resourceId) && SearchUtils.isNotSingleAster(resourceId)) {
	    				String[] args = {"R.resourceId", "resourceId", resourceId};
	    				nodeList.add(new VariableSearchNode(args));
	    				keyNameList.add("resourceId");
	    			}
	    			if (NetworkUtils.isNotNull(jobId) && SearchUtils.isNotSingleAster(jobId)) {
	    				String[] args = {"J.jobId", "jobId", jobId};
	    				nodeList.add(new VariableSearchNode(args));
	    				keyNameList.add("jobId");
	    			}
	    			if (NetworkUtils.isNotNull(groupId) && SearchUtils.isNotSingleAster(groupId)) {
	    				String[] args = {"N.groupid", "groupId", groupId};
	    				nodeList.add(new VariableSearchNode(args));
	    				keyNameList.add("groupId");
	    			}
	    			// The hidden group id follows the same rules as the mode decision: "--------"
	    			// asks for networks with no group, "++++++++" adds no condition, and any other
	    			// value binds :groupIdHid.
	    			if ("--------".equals(grpHId)) {
	    				nodeList.add(new FixedSearchNode(" (N.groupid is null OR N.groupid = '')"));
	    			} else if (NetworkUtils.isNotNull(grpHId) && !"++++++++".equals(grpHId)) {
	    				nodeList.add(new FixedSearchNode(" N.groupid = :groupIdHid"));
	    			}
	    			if (NetworkUtils.isNotNull(jobExecUserId) && SearchUtils.isNotSingleAster(jobExecUserId)) {
	    				String[] args = {"N.jobExecUserId", "jobExecUserId", jobExecUserId};
	    				nodeList.add(new VariableSearchNode(args));
	    				keyNameList.add("jobExecUserId");
	    			}
	    			// The WHERE keyword is already written, so an empty node list appends " 1=1"
	    			// to keep the statement valid.
	    			if(nodeList.size()>0) {
	    				 sqlBuf.append(SearchUtils.createWhere(null,nodeList));
	    				 SearchUtils.replaceWildcard(cond,keyNameList);
	    			} else {
	    				 sqlBuf.append(" 1=1");
	    			}
	    			break;
					case 2: // 未登録ネットワーク
						// Mode 2 keeps networks whose group id is null or empty.
						sqlBuf.append(" N.groupid is null OR N.groupid = ''");
						break;
					case 3: // ネットワークグループを検索
						sqlBuf.append(" N.groupid = :groupIdHid");
						break;
	    	}

			// Chart mode always orders by networkId. Otherwise cond's sort text is appended only
			// when it is set and names neither precedeNetworkId nor resource; in any other case no
			// ORDER BY is added.
			if (!hasRes) {
				sqlBuf.append(" ORDER BY networkId");
			} else {
				String sortSql = cond.getSortSql();
				if (NetworkUtils.isNotNull(sortSql) &&
						(-1 == sortSql.indexOf("precedeNetworkId"))
						&& (-1 == sortSql.indexOf("resource"))) {
					sqlBuf.append(" ORDER BY ").append(sortSql);
				}
			}

		} else if (SQL_REFER_CHART_NETDEF.equals(sqlId)) {
			// The chart query is a lighter form of the list query: it returns only network and
			// preceding-network ids.
			sqlBuf.append("SELECT DISTINCT ");
			sqlBuf.append("E1.networkid,P.prenetworkid");
			sqlBuf.append(" FROM td_effective AS E1 ");        // 有効テーブル
			sqlBuf.append("INNER JOIN ( SELECT DISTINCT networkid,");
			//最大効果日概　インラインビュー
			sqlBuf.append("MAX(CASE WHEN effectflag = '\b' THEN");
			sqlBuf.append(" CASE WHEN effectdate < :effectDate THEN '99999999'");
			sqlBuf.append(" ELSE '' END ELSE CASE WHEN effectdate <= :effectDate THEN effectdate");
			sqlBuf.append(" ELSE '' END END) AS efd,");
			//効果番号の最大作成
			sqlBuf.append("MAX(CASE WHEN effectflag = '\b' THEN");
			// The inline view computes efd and efn in one pass with the same date rules. A '\b'
			// row dated before :effectDate gives efn 100, and no qualifying row gives 0; both are
			// dropped by the join. Example: unflagged rows numbered 1 and 2, both dated on or
			// before :effectDate, give efn 2.
			sqlBuf.append(" CASE WHEN effectdate < :effectDate THEN 100");
			sqlBuf.append(" ELSE 0 END ELSE CASE WHEN effectdate <= :effectDate THEN effectivenumber");
			sqlBuf.append(" ELSE 0 END END) AS efn");
			sqlBuf.append(" FROM td_effective GROUP BY networkId ) AS E2");
			sqlBuf.append(" ON E1.networkid = E2.networkid AND E2.efn <> 100 AND E2.efn <> 0");
			//前処理ネットワーク
			sqlBuf.append(" LEFT OUTER JOIN td_prenetwork AS P");
			sqlBuf.append(" ON E1.networkid = P.networkid AND E2.efn = P.effectivenumber");


		} else if (SQL_REFER_LIST_RESOURCE.equals(sqlId)) {

			// Returns every column of every tm_resmanaged row in resourceId order.
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.* ");
			sqlBuf.append("FROM tm_resmanaged T1 ");
			sqlBuf.append("ORDER BY resourceId");

		} else if (SQL_REFER_LIST_PREJOB.equals(sqlId)) {

			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.jobNumber,");
			sqlBuf.append(" T1.jobId ");
			sqlBuf.append("FROM tm_jobinfo T1 ");
			sqlBuf.append("WHERE T1.networkId = :networkId");
			sqlBuf.append(" AND T1.effectiveNumber = :effectiveNumber ");
			sqlBuf.append("ORDER BY jobNumber");

		} else if (SQL_REFER_LIST_RECJOB.equals(sqlId)) {

			// Same job list as SQL_REFER_LIST_PREJOB, further limited to jobs with bit 0 of
			// recJobAttr set.
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.jobNumber,");
			sqlBuf.append(" T1.jobId ");
			sqlBuf.append("FROM tm_jobinfo T1 ");
			sqlBuf.append("WHERE T1.networkId = :networkId");
			sqlBuf.append(" AND T1.effectiveNumber = :effectiveNumber");
			sqlBuf.append(" AND GET_BIT(T1.recJobAttr, 0) = 1");
			sqlBuf.append(" ORDER BY jobNumber");
		}

		//エージェント名を取得します。
		String agentName = cond.getKeyDto().getAgentName();

        // The agent name for the rewrite comes from cond's key DTO.
        return editReplicateMasterName(sqlBuf.toString(),agentName);
	}

	/**
	 * データ取得用のSQLを生成します。
	 * @param sqlId SQL参照キーワード
	 * @param value 変更値オブジェクト
	 * @param key 検索条件オブジェクト
	 */
	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) throws ServiceException {
		StringBuffer sqlBuf = new StringBuffer();

		// A null sqlId or key is refused at once, since the end of this method calls
		// key.getAgentName().
		if (null == sqlId || null == key) {
			String[] errParam = new String[0];
			throw new ServiceException(
					10000006L, 1L, errParam, 0, null);
		}

		// T3 and T4 are the network-level plugin rows (jobNumber 0, bit 0 of recordId set), told
		// apart by bit 0 of backAndFrond: 0 for the before plugin and 1 for the after plugin, as
		// the aliases show.
		if (SQL_REFER_DETAIL.equals(sqlId)) {
			NetworkDefineDto networkDto = (NetworkDefineDto) key;
			//ネットワーク定義情報
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.effectiveNumber,");
			sqlBuf.append(" T1.effectDate,");
			sqlBuf.append(" T1.effectDate AS effectDateForUpdate,");
			sqlBuf.append(" T1.networkId,");
			sqlBuf.append(" T1.networkComment,");
			sqlBuf.append(" T1.networkAttr,");
			sqlBuf.append(" T1.networkDetail,");
			sqlBuf.append(" T2.netgrpId AS groupId,");
			sqlBuf.append(" T1.stime,");
			sqlBuf.append(" T1.userField,");
			sqlBuf.append(" T1.sysQpr AS systemQualifier,");
			sqlBuf.append(" T1.klass,");
			sqlBuf.append(" T1.holdCode,");
			sqlBuf.append(" T1.priority,");
			sqlBuf.append(" T1.networkAttr,");
			sqlBuf.append(" T1.resource,");
			sqlBuf.append(" T1.startDelay,");
			sqlBuf.append(" T1.startDelayTime,");
			sqlBuf.append(" T1.endDelay,");
			sqlBuf.append(" T1.endDelayTime,");
			sqlBuf.append(" T1.intervalEndTime,");
			sqlBuf.append(" T1.timeInterval,");
			sqlBuf.append(" T1.beforePlagin AS beforePlugin,");
			sqlBuf.append(" T1.afterPlagin AS afterPlugin,");
			//プラグインID
			sqlBuf.append(" T3.pluginId AS beforePluginId,");
			sqlBuf.append(" T4.pluginId AS afterPluginId,");
			//プラグインパラメータ
			sqlBuf.append(" T3.pluginParam AS beforePluginParam,");
			sqlBuf.append(" T4.pluginParam AS afterPluginParam,");
			//最終更新情報
			sqlBuf.append(" T1.lastUpdateDate AS lastUpdDate,");
			sqlBuf.append(" T1.lastUpdateTime AS lastUpdTime,");
			sqlBuf.append(" T1.lastUpdateUid AS lastUpdUid,");
			//予備1
			sqlBuf.append(" T1.reserve,");
			//総ジョブ番号
			sqlBuf.append(" T1.jobTotal,");
			//プロセスグループ
			sqlBuf.append(" T1.processGroup,");
			sqlBuf.append(" T1.execDate,");
			sqlBuf.append(" T1.execWeek,");
			sqlBuf.append(" T1.npNumber,");
			sqlBuf.append(" T1.cpuDate,");
			sqlBuf.append(" T1.cpuTime,");
			sqlBuf.append(" T1.procName,");
			sqlBuf.append(" T1.registDate,");
			sqlBuf.append(" T1.updDate,");
			sqlBuf.append(" T1.preNetworkNum,");
			sqlBuf.append(" T1.userId,");
			sqlBuf.append(" T1.dummyNet,");
			sqlBuf.append(" T1.deadLine1,");
			sqlBuf.append(" T1.deadLine2,");
			sqlBuf.append(" T1.areaCode,");
			sqlBuf.append(" T1.netDesc,");
			sqlBuf.append(" T1.layer,");
			sqlBuf.append(" T1.execStat AS execStatus,");
			sqlBuf.append(" T1.connectId,");
			sqlBuf.append(" T1.lockFlag,");
			sqlBuf.append(" T1.jobExecUserId,");
			sqlBuf.append(" T1.maxExecTime,");
			sqlBuf.append(" T1.responseToMaxTime,");
			sqlBuf.append(" T1.pictureId ");
			sqlBuf.append("FROM tm_networkn T1");
			sqlBuf.append(" LEFT JOIN tm_netgrpn T2");			//ネットワークグループ
			sqlBuf.append(" ON T2.networkId = T1.networkId ");
			sqlBuf.append(" LEFT JOIN tm_pluginnj T3");			//プラグイン
			sqlBuf.append(" ON T3.networkId = T1.networkId");			//前プラグイン
			sqlBuf.append(" AND T3.effectiveNumber = T1.effectiveNumber ");
			sqlBuf.append(" AND T3.jobNumber = 0");
			sqlBuf.append(" AND GET_BIT(T3.recordId, 0) = 1");
			sqlBuf.append(" AND GET_BIT(T3.backAndFrond, 0) = 0");
			sqlBuf.append(" LEFT JOIN tm_pluginnj T4");			//プラグイン
			sqlBuf.append(" ON T4.networkId = T1.networkId");			//後ろプラグイン
			sqlBuf.append(" AND T4.effectiveNumber = T1.effectiveNumber ");
			sqlBuf.append(" AND T4.jobNumber = 0");
			sqlBuf.append(" AND GET_BIT(T4.recordId, 0) = 1");
			sqlBuf.append(" AND GET_BIT(T4.backAndFrond, 0) = 1 ");
			sqlBuf.append("WHERE T1.networkId = :networkId");
			// Matches referNetworkDefine, which binds :effectiveNumber only when the value is
			// positive.
			if (0 < networkDto.getEffectiveNumber()) {
				sqlBuf.append(" AND T1.effectiveNumber = :effectiveNumber");
			}

		} else if (SQL_REFER_LIST_DATAWAITNETWORK.equals(sqlId)) {

			sqlBuf.append("SELECT DISTINCT");
			sqlBuf.append(" T1.networkId ");
			sqlBuf.append("FROM td_dsfdsnet T1 ");
			sqlBuf.append("WHERE T1.dsfdsId = :dsfdsId ");
			sqlBuf.append("ORDER BY networkId");

		} else if (SQL_REFER_LIST_VALDAY.equals(sqlId)) {
			// The effect flag decides three parts of the text: the extra last-update columns, the
			// join on effective number, and the bit-7 filter.
			byte[] effectFlag = ((NetworkDefineDto)key).getEffectFlag();

			sqlBuf.append("SELECT DISTINCT");
			sqlBuf.append(" T1.networkId,");
			sqlBuf.append(" T1.effectiveNumber,");
			sqlBuf.append(" T1.effectDate,");
			sqlBuf.append(" T1.effectFlag,");
			sqlBuf.append(" T1.effectSeq ");
			if(NetworkUtils.isNotNull(effectFlag)) {
				sqlBuf.append(", T2.lastUpdateDate AS lastUpdDate,"); //最終更新年月日
				sqlBuf.append(" T2.lastUpdateTime AS lastUpdTime ");  //最終更新時刻
			}
			sqlBuf.append("FROM td_effective T1 ");
			if(NetworkUtils.isNotNull(effectFlag)) {
				sqlBuf.append(" INNER JOIN tm_networkn T2");
				sqlBuf.append(" ON T2.networkId = T1.networkId");
				sqlBuf.append(" AND T2.effectiveNumber = T1.effectiveNumber ");
			}else {
				sqlBuf.append(" INNER JOIN tm_networkn T2");
				sqlBuf.append(" ON T2.networkId = T1.networkId ");
			}
			sqlBuf.append("WHERE T1.networkId = :networkId ");
			if(NetworkUtils.isNotNull(effectFlag)) {
				sqlBuf.append(" AND GET_BIT(T1.effectFlag, 7) = 1 ");
			}
			sqlBuf.append("ORDER BY effectDate");

		} else if (SQL_REFER_NETWORK_COUNT.equals(sqlId)) {

			// One row per distinct effective number of the network; the caller uses only the row
			// count.
			sqlBuf.append("SELECT DISTINCT");
			sqlBuf.append(" T1.networkId,");
			sqlBuf.append(" T1.effectiveNumber ");
			sqlBuf.append("FROM tm_networkn T1 ");
			sqlBuf.append("WHERE T1.networkId = :networkId ");

		} else if (SQL_REFER_NET_DATAWAIT.equals(sqlId)) {
			NetworkDefineDto dto = (NetworkDefineDto) key;
			// The marker count comes from the key DTO's data-wait list, the same list
			// referDataWait numbers its DATAID keys from.
			int dataWaitCount = dto.getDataWaitList().size();

			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.dsfdsId,");
			sqlBuf.append(" T1.comment,");
			sqlBuf.append(" T1.connectId,");
			sqlBuf.append(" T1.networkCount,");
			sqlBuf.append(" T1.lockFlag,");
			sqlBuf.append(" T1.lastUpdateDate,");
			sqlBuf.append(" T1.lastUpdateTime,");
			sqlBuf.append(" T1.lastUpdateUid ");
			sqlBuf.append("FROM tm_dsfds T1 ");
			sqlBuf.append("WHERE T1.dsfdsId IN (");
			for (int i = 1; i <= dataWaitCount; i++) {
				if (1 == i) {
					sqlBuf.append(" :DATAID" + i);
				} else {
					sqlBuf.append(", :DATAID" + i);
				}
			}
			sqlBuf.append(" )");

		} else if (SQL_REFER_GRP_NETWORK.equals(sqlId)) {

			// Starts from tm_netgrpg, so a group with no member networks still yields one row.
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.netwkGrpId,");
			sqlBuf.append(" T2.networkId,");
			sqlBuf.append(" T2.lastUpdateDate AS lastUpdDate,");
			sqlBuf.append(" T2.lastUpdateTime AS lastUpdTime,");
			sqlBuf.append(" T2.lastUpdateUid AS lastUpdUid,");
			sqlBuf.append(" T1.lastUpdateData AS lastUpdateDate,");
			sqlBuf.append(" T1.lastUpdateTime,");
			sqlBuf.append(" T1.lastUpdateUid ");
			sqlBuf.append("FROM tm_netgrpg T1");
			sqlBuf.append(" LEFT JOIN tm_netgrpn T2");
			sqlBuf.append(" ON T2.netGrpId = T1.netwkGrpId ");
			sqlBuf.append("WHERE T1.netwkGrpId = :netGrpId");

		} else if (SQL_REFER_DETAIL_JOBINFO.equals(sqlId)) {

			//ジョブ情報
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.networkId,");
			sqlBuf.append(" T1.effectiveNumber,");
			sqlBuf.append(" T1.jobNumber,");
			sqlBuf.append(" T1.jobId,");
			sqlBuf.append(" T1.connectId,");
			sqlBuf.append(" T1.lockFlag,");
			sqlBuf.append(" T1.jobAttr,");
			sqlBuf.append(" T1.jobRc,");
			sqlBuf.append(" T1.preJobNumber1,");
			sqlBuf.append(" T1.jobCond1,");
			sqlBuf.append(" T1.preJobNumber2,");
			sqlBuf.append(" T1.jobCond2,");
			sqlBuf.append(" T1.preJobNumber3,");
			sqlBuf.append(" T1.jobCond3,");
			sqlBuf.append(" T1.preJobNumber4,");
			sqlBuf.append(" T1.jobCond4,");
			sqlBuf.append(" T1.preJobNumber5,");
			sqlBuf.append(" T1.jobCond5,");
			sqlBuf.append(" T1.preJobNumber6,");
			sqlBuf.append(" T1.jobCond6,");
			sqlBuf.append(" T1.maxRc,");
			sqlBuf.append(" T1.returnName,");
			sqlBuf.append(" T1.userField,");
			sqlBuf.append(" T1.recovery1,");
			sqlBuf.append(" T1.recovery2,");
			sqlBuf.append(" T1.attribute,");
			sqlBuf.append(" T1.beforePlugin,");
			sqlBuf.append(" T1.afterPlugin,");
			sqlBuf.append(" T4.pluginId AS beforePluginId,");
			sqlBuf.append(" T5.pluginId AS afterPluginId,");
			sqlBuf.append(" T4.pluginParam AS beforePluginParam,");
			sqlBuf.append(" T5.pluginParam AS afterPluginParam,");
			sqlBuf.append(" T1.parmNormal,");
			sqlBuf.append(" T2.parameter AS normalExecParam,");
			sqlBuf.append(" T1.parmRerun,");
			sqlBuf.append(" T3.parameter AS rerunExecParam,");
			sqlBuf.append(" T1.extend,");
			sqlBuf.append(" T1.recJobAttr,");
			sqlBuf.append(" T1.jobExecUserId,");
			sqlBuf.append(" T1.lastUpdDate,");
			sqlBuf.append(" T1.lastUpdTime,");
			sqlBuf.append(" T1.lastUpdUid ");
			// T2 and T3 both read tm_parameter for the job under the same :jobInfo value and are
			// split by bit 0 of normalRerun into the normal and rerun parameter. T4 and T5 are the
			// job-level plugin rows (bit 1 of recordId), split by backAndFrond as in the detail
			// query.
			sqlBuf.append("FROM tm_jobinfo T1");
			sqlBuf.append(" LEFT JOIN tm_parameter T2");			//パラメータ
			sqlBuf.append(" ON T2.jobNo = T1.jobNumber");						//PGパラメータ
			sqlBuf.append(" AND T2.networkId = T1.networkId");
			sqlBuf.append(" AND T2.effectiveNumber = T1.effectiveNumber");
			sqlBuf.append(" AND T2.jobInfo = :jobInfo");
			sqlBuf.append(" AND GET_BIT(T2.normalRerun, 0) = 0");
			sqlBuf.append(" LEFT JOIN tm_parameter T3");			//パラメータ
			sqlBuf.append(" ON T3.jobNo = T1.jobNumber");						//再実行用PGパラメータ
			sqlBuf.append(" AND T3.networkId = T1.networkId");
			sqlBuf.append(" AND T3.effectiveNumber = T1.effectiveNumber");
			sqlBuf.append(" AND T3.jobInfo = :jobInfo");
			sqlBuf.append(" AND GET_BIT(T3.normalRerun, 0) = 1 ");
			sqlBuf.append(" LEFT JOIN tm_pluginnj T4");			//プラグイン
			sqlBuf.append(" ON T4.networkId = T1.networkId");
			sqlBuf.append(" AND T4.effectiveNumber = T1.effectiveNumber ");			//前プラグイン
			sqlBuf.append(" AND T4.jobNumber = T1.jobNumber");
			sqlBuf.append(" AND GET_BIT(T4.recordId, 1) = 1");
			sqlBuf.append(" AND GET_BIT(T4.backAndFrond, 0) = 0");
			sqlBuf.append(" LEFT JOIN tm_pluginnj T5");			//プラグイン
			sqlBuf.append(" ON T5.networkId = T1.networkId");
			sqlBuf.append(" AND T5.effectiveNumber = T1.effectiveNumber ");			//後ろプラグイン
			sqlBuf.append(" AND T5.jobNumber = T1.jobNumber");
			sqlBuf.append(" AND GET_BIT(T5.recordId, 1) = 1");
			sqlBuf.append(" AND GET_BIT(T5.backAndFrond, 0) = 1 ");
			sqlBuf.append("WHERE T1.networkId = :networkId");
			sqlBuf.append(" AND T1.effectiveNumber = :effectiveNumber ");
			sqlBuf.append("ORDER BY jobNumber");

		} else if (SQL_REFER_DETAIL_PRENET.equals(sqlId)) {

			//前処理ネットワーク　定義されたネットワーク以外
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.networkId AS preNetworkId,");
			sqlBuf.append(" T2.preNetFlag,");
			sqlBuf.append(" T1.networkComment AS pnetwkComment,");
			// '' AS amlid keeps the first half's column count equal to the library half, which
			// supplies a real amlid.
			sqlBuf.append(" '' AS amlid ");
			sqlBuf.append("FROM tm_networkn T1");
			sqlBuf.append(" INNER JOIN");
			sqlBuf.append("  (SELECT");
			sqlBuf.append("    networkId,");
			sqlBuf.append("    MAX(effectDate) AS effectDate");
			sqlBuf.append("   FROM td_effective");
			sqlBuf.append("   WHERE GET_BIT(effectFlag, 7) = 1");
			sqlBuf.append("   GROUP BY networkId");
			sqlBuf.append("  ) T11");
			sqlBuf.append(" ON T11.networkId = T1.networkId");
			sqlBuf.append(" AND T11.effectDate = T1.effectDate");
			sqlBuf.append(" INNER JOIN td_prenetwork T2");
			sqlBuf.append(" ON T2.preNetworkId = T1.networkId ");
			sqlBuf.append("WHERE T2.networkId = :networkId");
			sqlBuf.append(" AND T2.effectiveNumber = :effectiveNumber");
			sqlBuf.append(" AND GET_BIT(T2.preNetFlag, 0) = 0");

			sqlBuf.append(" UNION ");
			//前処理ネットワークライブラリ
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.preNetworkId,");
			sqlBuf.append(" T1.preNetFlag,");
			sqlBuf.append(" T2.pnetwkComment,");
			sqlBuf.append(" T2.amlid ");
			sqlBuf.append("FROM td_prenetwork T1");
			sqlBuf.append(" INNER JOIN tm_pntwklib T2");
			sqlBuf.append(" ON T2.networkId = T1.preNetworkId ");
			sqlBuf.append("WHERE T1.networkId = :networkId");
			sqlBuf.append(" AND T1.effectiveNumber = :effectiveNumber");
			sqlBuf.append(" AND GET_BIT(T1.preNetFlag, 0) = 1");
			sqlBuf.append(" ORDER BY preNetworkId");

		} else if (SQL_REFER_DETAIL_DATAWAIT.equals(sqlId)) {

			//ネットワークデータ待ち情報
			sqlBuf.append("SELECT");
			sqlBuf.append(" T2.networkId,");
			sqlBuf.append(" T2.dsfdsId,");
			sqlBuf.append(" T2.comment,");
			sqlBuf.append(" T1.comment AS eventAgentName,");	//イベントエージェント名
			sqlBuf.append(" T2.filler,");
			sqlBuf.append(" T2.dsfnFlag,");
			sqlBuf.append(" T2.dsfcc,");
			sqlBuf.append(" T2.dsfll,");
			sqlBuf.append(" T2.lastUpdDate,");
			sqlBuf.append(" T2.lastUpdTime,");
			sqlBuf.append(" T2.lastUpdUid ");
			sqlBuf.append("FROM");
			sqlBuf.append(" (SELECT");
			sqlBuf.append("   T3.dsfdsid,");
			sqlBuf.append("   T3.comment,");
			// workName prefixes the data-wait id with a fixed string so that the LEFT JOIN can
			// find the matching work_info row and use its comment as eventAgentName; with no match
			// that column is null.
			sqlBuf.append("   '$?' || T3.dsfdsid AS workName,"); 	//監視ジョブ名
			sqlBuf.append("   T5.networkId,");
			sqlBuf.append("   T5.filler,");
			sqlBuf.append("   T5.dsfnFlag,");
			sqlBuf.append("   T5.dsfcc,");
			sqlBuf.append("   T5.dsfll,");
			sqlBuf.append("   T5.lastUpdateDate AS lastUpdDate,");
			sqlBuf.append("   T5.lastUpdateTime AS lastUpdTime,");
			sqlBuf.append("   T5.lastUpdateUid AS lastUpdUid");
			sqlBuf.append("  FROM tm_dsfds T3");		//ネットワークデータ待ち
			sqlBuf.append("   INNER JOIN td_dsfds T4");				//ネットワークデータ待ちと資源関連
			sqlBuf.append("   ON T4.dsfdsid = T3.dsfdsId");
			sqlBuf.append("   INNER JOIN tm_dsfnwk T5");				//ネットワーク対ネットワークデータ待ち
			sqlBuf.append("   ON T5.networkId = T4.networkId");
			sqlBuf.append("  WHERE T5.networkId = :networkId");
			sqlBuf.append(" ) AS T2");
			sqlBuf.append(" LEFT JOIN work_info T1");				//監視ジョブ情報
			sqlBuf.append(" ON T2.workName = T1.workName ");
			sqlBuf.append("ORDER BY dsfdsId");

		} else if (SQL_REFER_DETAIL_RMNET.equals(sqlId)) {

			//ネットワーク資源管理種別
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.networkId,");
			sqlBuf.append(" T1.effectiveNumber,");
			sqlBuf.append(" T1.resourceId,");
			sqlBuf.append(" T1.sequence,");
			sqlBuf.append(" T2.resourceName,");
			sqlBuf.append(" T2.maxAmountUsed,");
			sqlBuf.append(" T1.amountUsed,");
			sqlBuf.append(" T1.releaseType,");
			sqlBuf.append(" T1.lastUpdateDate AS lastUpdDate,");
			sqlBuf.append(" T1.lastUpdateTime AS lastUpdTime,");
			sqlBuf.append(" T1.lastUpdateUid AS lastUpdUid ");
			// The INNER JOIN leaves out resource links whose resource id is missing from
			// tm_resmanaged.
			sqlBuf.append("FROM tm_resmanagen T1");
			sqlBuf.append(" INNER JOIN tm_resmanaged T2");
			sqlBuf.append(" ON T2.resourceId = T1.resourceId ");
			sqlBuf.append("WHERE T1.networkId = :networkId");
			sqlBuf.append(" AND T1.effectiveNumber = :effectiveNumber ");
			sqlBuf.append("ORDER BY resourceId");

			//参照用ネットワーク定義系列修飾項目
		} else if (SQL_REFER_LIST_SYSQPR.equals(sqlId)) {

            // These two texts use positional '?' markers instead of named ones, because
            // referSysQprList runs them through queryForList with argument arrays.
            sqlBuf.append("SELECT");
            sqlBuf.append(" T3.sysgqpr AS sysQPr ");
            sqlBuf.append(" FROM tm_sysgqpr T3 ");
            sqlBuf.append(" INNER JOIN tc_agent T4");
            sqlBuf.append(" ON T4.agentNo = T3.agentNo ");
            sqlBuf.append("WHERE T4.agentName = ?");
            sqlBuf.append(" AND T3.monitorId = ? ");
            sqlBuf.append(" ORDER BY T3.sysgqpr");

        } else if (SQL_REFER_LIST_SYSQPR1.equals(sqlId)) {
            // NOT IN excludes qualifiers already present in tm_sysgqpr for the same agent and
            // monitor.
            sqlBuf.append("SELECT");
            sqlBuf.append(" T1.sysQPr ");
            sqlBuf.append("FROM tm_sysqpr T1 ");
            sqlBuf.append(" INNER JOIN tc_agent T2");
            sqlBuf.append(" ON T2.agentNo = T1.agentNo ");
            sqlBuf.append("WHERE T2.agentName = ?");
            sqlBuf.append(" AND T1.monitorId = ? ");
            sqlBuf.append(" AND T1.sysQPr NOT IN ");
            sqlBuf.append("(SELECT");
            sqlBuf.append(" T3.sysgqpr AS sysQPr ");
            sqlBuf.append(" FROM tm_sysgqpr T3 ");
            sqlBuf.append(" INNER JOIN tc_agent T4");
            sqlBuf.append(" ON T4.agentNo = T3.agentNo ");
            sqlBuf.append("WHERE T4.agentName = ?");
            sqlBuf.append(" AND T3.monitorId = ? )");
            sqlBuf.append(" ORDER BY T1.sysQPr");

        } else if (SQL_REFER_NET_PLUGIN.equals(sqlId)) {

			/*ネットワークプラグイン情報*/
			sqlBuf.append("SELECT");
			// Only network-level plugin rows are returned: jobNumber 0 and bit 0 of recordId set.
			sqlBuf.append(" T1.networkId,");
			sqlBuf.append(" T1.effectiveNumber,");
			sqlBuf.append(" T1.jobNumber,");
			sqlBuf.append(" T1.pluginId,");
			sqlBuf.append(" T1.pluginParam,");
			sqlBuf.append(" T1.recordId,");
			sqlBuf.append(" T1.backAndFrond,");
			sqlBuf.append(" T1.lastUpdateDate AS lastUpdDate,");
			sqlBuf.append(" T1.lastUpdateTime AS lastUpdTime,");
			sqlBuf.append(" T1.lastUpdateUid AS lastUpdUid ");
			sqlBuf.append("FROM tm_pluginnj T1 ");
			sqlBuf.append("WHERE T1.networkId = :networkId");
			sqlBuf.append(" AND T1.effectiveNumber = :effectiveNumber");
			sqlBuf.append(" AND T1.jobNumber = 0");
			sqlBuf.append(" AND GET_BIT(T1.recordId, 0) = 1");

		} else if (SQL_REFER_JOB_PLUGIN.equals(sqlId)) {

			/*ジョブプラグイン情報*/
			sqlBuf.append("SELECT");
			// Job-level plugin rows for one job number, picked by bit 1 of recordId.
			sqlBuf.append(" T1.networkId,");
			sqlBuf.append(" T1.effectiveNumber,");
			sqlBuf.append(" T1.jobNumber,");
			sqlBuf.append(" T1.pluginId,");
			sqlBuf.append(" T1.pluginParam,");
			sqlBuf.append(" T1.recordId,");
			sqlBuf.append(" T1.backAndFrond,");
			sqlBuf.append(" T1.lastUpdateDate AS lastUpdDate,");
			sqlBuf.append(" T1.lastUpdateTime AS lastUpdTime,");
			sqlBuf.append(" T1.lastUpdateUid AS lastUpdUid ");
			sqlBuf.append("FROM tm_pluginnj T1 ");
			sqlBuf.append("WHERE T1.networkId = :networkId");
			sqlBuf.append(" AND T1.effectiveNumber = :effectiveNumber");
			sqlBuf.append(" AND T1.jobNumber = :jobNumber");
			sqlBuf.append(" AND GET_BIT(T1.recordId, 1) = 1");

		} else if (SQL_REFER_JOB_PARAMETER.equals(sqlId)) {

			/*パラメータ情報*/
			sqlBuf.append("SELECT");
			// All five conditions must hold, including the jobInfo value the caller supplies.
			sqlBuf.append(" T1.networkId,");
			sqlBuf.append(" T1.effectiveNumber,");
			sqlBuf.append(" T1.jobNo,");
			sqlBuf.append(" T1.jobId,");
			sqlBuf.append(" T1.jobInfo,");
			sqlBuf.append(" T1.parameter,");
			sqlBuf.append(" T1.normalRerun,");
			sqlBuf.append(" T1.lastUpdateDate AS lastUpdDate,");
			sqlBuf.append(" T1.lastUpdateTime AS lastUpdTime,");
			sqlBuf.append(" T1.lastUpdateUid AS lastUpdUid ");
			sqlBuf.append("FROM tm_parameter T1 ");
			sqlBuf.append("WHERE T1.networkId = :networkId");
			sqlBuf.append(" AND T1.effectiveNumber = :effectiveNumber");
			sqlBuf.append(" AND T1.jobNo = :jobNo");
			sqlBuf.append(" AND T1.jobId = :jobId");
			sqlBuf.append(" AND T1.jobInfo = :jobInfo");

		} else if (SQL_REFER_NET_GROUPID.equals(sqlId)) {

			// The LEFT JOINs keep the network row when it has no group link, and netwkGrpId is
			// then null.
			sqlBuf.append("SELECT DISTINCT");
			sqlBuf.append(" T1.networkId,");
			sqlBuf.append(" T3.netwkGrpId ");
			sqlBuf.append("FROM tm_networkn T1");
			sqlBuf.append(" LEFT JOIN tm_netgrpn T2");			//ネットワークグループ
			sqlBuf.append(" ON T2.networkId = T1.networkId ");
			sqlBuf.append(" LEFT JOIN tm_netgrpg T3");
			sqlBuf.append(" ON T3.netwkGrpId = T2.netGrpId ");
			sqlBuf.append("WHERE T1.networkId = :networkId");

		} else if (SQL_REFER_NETWORKC.equals(sqlId)) {

			//ネットワーク実行管理・有効日
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.networkId,");
			sqlBuf.append(" T1.totalEntry,");
			sqlBuf.append(" T1.execDate,");
			sqlBuf.append(" T1.execWeek,");
			sqlBuf.append(" T1.npNumber,");
			sqlBuf.append(" T1.cpuDate,");
			sqlBuf.append(" T1.cpuTime,");
			sqlBuf.append(" T1.procName,");
			sqlBuf.append(" T1.lastUpdateDate AS lastUpdDate,");
			sqlBuf.append(" T1.lastUpdateTime AS lastUpdTime,");
			sqlBuf.append(" T1.lastUpdateUid AS lastUpdUid,");
			sqlBuf.append(" T2.effectDate,");
			sqlBuf.append(" T2.effectiveNumber,");
			sqlBuf.append(" T2.effectSeq,");
			sqlBuf.append(" T2.effectFlag ");
			sqlBuf.append("FROM tm_networkc T1");
			sqlBuf.append(" INNER JOIN td_effective T2");
			sqlBuf.append(" ON T1.networkId = T2.networkId ");
			sqlBuf.append("WHERE T1.networkId = :networkId ");
			sqlBuf.append("ORDER BY effectDate");

		} else if (SQL_REFER_INTRINSIC_PRENET.equals(sqlId)) {
				//先行ネットワークID
				sqlBuf.append("SELECT");
				sqlBuf.append(" T1.prenetworkid");
				sqlBuf.append(" FROM td_prenetwork T1");
				sqlBuf.append(" WHERE T1.networkid = :networkId");
				sqlBuf.append(" AND T1.effectiveNumber = :effectiveNumber");
		} else if (SQL_REFER_IS_PRENET.equals(sqlId)) {
			//先行ネットワーク
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.networkid");
			sqlBuf.append(" FROM td_prenetwork T1");
			sqlBuf.append(" WHERE T1.prenetworkid = :prenetworkId");

		} else if (SQL_REFER_IS_EXISTED.equals(sqlId)) {
			//定義されたネットワーク
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.networkid");
			sqlBuf.append(" FROM tm_networkn T1");
			sqlBuf.append(" WHERE T1.networkid = :networkid");
		}

		//エージェント名を取得します。
		String agentName = key.getAgentName();

        // An sqlId that matches no branch still passes an empty text to editReplicateMasterName.
        return editReplicateMasterName(sqlBuf.toString(),agentName);
	}

	/**
	 * 変更値からマップオブジェクトを生成します。<br>
	 * <br>
	 * @param sqlId SQL参照キーワード
	 * @param value 変更値オブジェクト
	 * @param key 検索条件オブジェクト
	 * @return データベースアクセス用パラメータマップ
	 */
	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlId, AbstractDto value, AbstractDto key)
			throws SQLException {

		return null;
	}

}
