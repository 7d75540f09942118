/*
 * Looks up the values offered in a shared selection window: holiday IDs from the holiday master,
 * network IDs from the network master, or distinct network IDs recorded for one agent.
 * referCommonSelectWindow points the key DTO at its selectKey property and then branches on
 * reqInfoKey. The holiday and operate keys build their SQL here and run it through executeRefer.
 * The operate results are then filtered with WATCHNET_REFER_SECEND. Every other key goes to the
 * inherited refer. toSQL briefly changes selectKey while it builds the WHERE clause and restores
 * it afterwards, so callers see their own value again.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.SearchUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dao.CommonSelectWindowDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.CommonSelectWindowDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchConditionList;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.VariableSearchNode;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

/**
 * 共通選択用業務
 *
 */
public class CommonSelectWindowDaoImpl extends AbstractDao implements
		CommonSelectWindowDao {

	/**
	 * Holds one comma-separated entry of three parts, passed to filterResultListEx for the operate
	 * lists; its last part is the execColumn1 alias that the operate query selects.
	 */
	private static final String[] WATCHNET_REFER_SECEND = {"auto.watch.network.net,SELECT,execColumn1"};


	/* (非 Javadoc)
	 * @see bsp.auto.dao.CommonSelectWindowDao#referCommonSelectWindow(bsp.auto.com.authority.UserInfo, bsp.auto.dto.search.Condition)
	 */
	@Override
	public SearchResult referCommonSelectWindow(UserInfo userInfo, Condition cond) throws ServiceException
	{
		// Stores the caller on the base DAO before any query is built or run.
		super.setUserInfo(userInfo);

		CommonSelectWindowDto KeyDto = (CommonSelectWindowDto)cond.getKeyDto();

		// Makes selectKey the only key column; it is the property that the VariableSearchNode
		// entries in toSQL pair with T1.holidayid or T1.networkid.
		KeyDto.getColumnNameList().clear();
		KeyDto.getColumnNameList().add("selectKey");
		String reqInfoKey = KeyDto.getReqInfoKey();

		try {

			// Holiday IDs are queried directly, and the page count and page number are copied
			// unchanged from cond into the result.
			if("holidayIdSelect".equals(reqInfoKey)){
				List<AbstractDto> resultList =
					super.executeRefer(toSQL(reqInfoKey, cond), cond);

				return new SearchResult(cond.getPageCount(), cond.getPage(), resultList);
			}else if("releaseOperate".equals(reqInfoKey) || "cancelOperate".equals(reqInfoKey)
					|| "resetOperate".equals(reqInfoKey) || "systemResetOperate".equals(reqInfoKey)
					|| "freeOperate".equals(reqInfoKey) || "startOperate".equals(reqInfoKey)
					|| "holdOperate".equals(reqInfoKey) || "tomOperate".equals(reqInfoKey)
					|| "monitorOperate".equals(reqInfoKey)) {

				List<AbstractDto> resultList =
						super.executeRefer(toSQL(reqInfoKey, cond),cond);
				// Only the nine operate keys pass their rows through this extra filter; the
				// holiday list is returned as queried.
				resultList = filterResultListEx(WATCHNET_REFER_SECEND, resultList);

				return new SearchResult(cond.getPageCount(), cond.getPage(), resultList);

			}else{
				// Any other key, including the four network-master ids handled in toSQL, goes to
				// the inherited refer with a null first argument.
				return super.refer(null, reqInfoKey, cond);
			}
		} catch (SQLException e) {
			String paramStr = "";
			// The message parameter names the holiday ID only for holidayIdSelect; every other
			// key, including the ones sent to refer, reports the network ID label.
			if("holidayIdSelect".equals(reqInfoKey)) {
				paramStr = FacesUtils.getMessageResource("holidayID");
			} else {
				paramStr = FacesUtils.getMessageResource("networkId");
			}
			String[] param = {paramStr};
			throw new ServiceException(10400004L, 2, param, 0, e);
		} catch (ServiceException e) {
			// Inner ServiceExceptions are replaced by code 10100004 with no parameters, so their
			// own code survives only as the cause.
			String[] param = {};
			throw new ServiceException(10100004L, 2, param, 0, e);
		}
	}


	/* (非 Javadoc)
	 * @see bsp.auto.dao.base.AbstractDao#toSQL(java.lang.String, bsp.auto.dto.search.Condition)
	 */
	@Override
	protected String toSQL(String sqlId, Condition cond) throws ServiceException {

		// Stays empty when sqlId matches none of the branches below, and in that case the empty
		// string is returned.
		String out = "";

		CommonSelectWindowDto keyDto = null;
		String scheduleDay = "";
		String agentName = "";

		agentName = cond.getKeyDto().getAgentName();
		// The key DTO is cast to CommonSelectWindowDto, so any other key DTO type fails here with
		// a ClassCastException.
		keyDto = (CommonSelectWindowDto)cond.getKeyDto();
		scheduleDay = ((CommonSelectWindowDto)cond.getKeyDto()).getScheduleDay();



		if("holidayIdSelect".equals(sqlId)){
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append(" SELECT T1.holidayid as execColumn1 ");
			sqlBuf.append(" FROM tm_holidayinfo T1 ");
			sqlBuf.append(" WHERE ");

			SearchConditionList nodeList = new SearchConditionList(0,0);

			// selectKey is converted with addYenSign only while createWhere reads it, and is
			// converted back right after the WHERE text is appended.
			keyDto.setSelectKey(StringUtils.addYenSign(keyDto.getSelectKey()));

			nodeList.add(new VariableSearchNode(new String[]{"T1.holidayid","selectKey"},true));
			sqlBuf.append(SearchUtils.createWhere(keyDto,nodeList));
			keyDto.setSelectKey(StringUtils.removeYenSign(keyDto.getSelectKey()));
			sqlBuf.append(" ORDER BY T1.holidayid ");

			out = sqlBuf.toString();
			// The master-table queries are rewritten with editReplicateMasterName for agentName;
			// the operate query below skips this step and binds :agentName instead.
			out = super.editReplicateMasterName(out, agentName);

		}else if("executingNetworkInformation".equals(sqlId) || "resourceTakeInformation".equals(sqlId)
				|| "abendInformationList".equals(sqlId)  || "networkCheckFileList".equals(sqlId)){

			// The four network-master ids share one query on tm_networkn. It has no ORDER BY,
			// unlike the holiday and operate queries.
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append(" SELECT T1.networkid as execColumn1 ");
			sqlBuf.append(" FROM tm_networkn T1 ");
			sqlBuf.append(" WHERE ");

			SearchConditionList nodeList = new SearchConditionList(0,0);

			keyDto.setSelectKey(StringUtils.addYenSign(keyDto.getSelectKey()));

			nodeList.add(new VariableSearchNode(new String[]{"T1.networkid","selectKey"},true));
			sqlBuf.append(SearchUtils.createWhere(keyDto,nodeList));
			keyDto.setSelectKey(StringUtils.removeYenSign(keyDto.getSelectKey()));

			out = sqlBuf.toString();
			out = super.editReplicateMasterName(out, agentName);

		}else if("releaseOperate".equals(sqlId) || "cancelOperate".equals(sqlId)
				|| "resetOperate".equals(sqlId) || "systemResetOperate".equals(sqlId)
				|| "freeOperate".equals(sqlId) || "startOperate".equals(sqlId)
				|| "holdOperate".equals(sqlId) || "tomOperate".equals(sqlId)
				|| "monitorOperate".equals(sqlId)) {

			StringBuffer sqlBuf = new StringBuffer();
			// DISTINCT is used because tw_netinfo can hold the same network ID more than once for
			// an agent.
			sqlBuf.append(" SELECT DISTINCT T1.networkid AS execColumn1 ");
			sqlBuf.append("   FROM tw_netinfo T1 ");
			sqlBuf.append("  WHERE T1.agentname = :agentName ");

			SearchConditionList nodeList = new SearchConditionList(0,1);
			nodeList.add(new VariableSearchNode(new String[]{"T1.networkid","selectKey"},4,true));


			keyDto.setSelectKey(StringUtils.addYenSign(keyDto.getSelectKey()));
			sqlBuf.append(SearchUtils.createWhere(keyDto,nodeList));
			keyDto.setSelectKey(StringUtils.removeYenSign(keyDto.getSelectKey()));

			// The schedule-day filter is added whenever scheduleDay is not the empty string, so a
			// null scheduleDay also adds it.
			if(!"".equals(scheduleDay)){
				sqlBuf.append(" AND T1.scheduleday = :scheduleDay ");
			}

			sqlBuf.append(" ORDER BY T1.networkid ");
			out = sqlBuf.toString();
		}

		return out;
	}


	/* (非 Javadoc)
	 * @see bsp.auto.dao.base.AbstractDao#toSQL(java.lang.String, bsp.auto.dto.base.AbstractDto, bsp.auto.dto.base.AbstractDto)
	 */
	@Override
	protected String toSQL(String sqlId, AbstractDto value,
			AbstractDto key) {
		// Not used
		return null;
	}


	/* (非 Javadoc)
	 * @see bsp.auto.dao.base.AbstractDao#generateUpdParam(java.lang.String, bsp.auto.dto.base.AbstractDto, bsp.auto.dto.base.AbstractDto)
	 */
	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlid,
			AbstractDto value, AbstractDto key) throws SQLException{
		// Nothing is ever updated through this DAO, so no update parameters are built.
		return null;
	}


}
