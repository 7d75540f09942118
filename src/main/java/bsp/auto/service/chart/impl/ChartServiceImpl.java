/*
 * Service layer for network charts of network definitions and network watches. Most methods wrap
 * the caller's key DTO in a new Condition and hand it, with the user, to the injected ChartDao,
 * which must be set through setChartDao before any call. Chart data, status reads and status
 * writes go straight through to the DAO. Deleting chart data and reading max X/Y first look up the
 * chart table's name as a relname and branch on whether anything came back. Authority checks come
 * in two steps: checkNetStatus1 tests the caller's SELECT authorities for the chosen chart kind,
 * and checkNetStatus2 passes field-bound authority lists with a DTO to the DAO.
 */
package bsp.auto.service.chart.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.ChartDao;
import bsp.auto.dto.NetworkChartDataDto;
import bsp.auto.dto.NetworkChartDto;
import bsp.auto.dto.NetworkDefineChartStatusDto;
import bsp.auto.dto.NetworkWatchChartStatusDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResultChart;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.chart.ChartService;

import java.util.List;

/**
 * ネットワークチャート（設定、ジョブ）のService実装クラス。
 * 
 * 
 */
public class ChartServiceImpl extends AbstractService implements ChartService {

	// コミット区分：ネットワーク定義を更新
	protected final static String COMMIT_KBN_NET = "net";

	// コミット区分：ジョブ定義を更新
	protected final static String COMMIT_KBN_JOB = "job";

	// コミット区分：ネットワークウォッチを更新
	protected final static String COMMIT_KBN_NETWATCH = "netwatch";

	// コミット区分：ジョブウォッチを更新
	protected final static String COMMIT_KBN_JOBWATCH = "jobwatch";

	/**
	 * ネットワークチャートのDao実装クラス。
	 */
	private ChartDao chartDao;

	/**
	 * 実行ネットワークウォッチの参照権限チェック。
	 * <p>
	 * 権限を持つエージェント、ネットワーク、
	 * エグゼキューションＩＤ、グループＩＤ、システムキュー
	 * </p>
	 */
	private static final String[] selectSecondAuthority = {
			"auto.watch.network.agent,SELECT,agentName",
			"auto.watch.network.net,SELECT,id",
			"auto.watch.network.eid,SELECT,executeid",
			"auto.watch.network.grp,SELECT,groupid",
			"auto.watch.network.sysq,SELECT,systemqualifier"};


	/**
	 * ネットワークウォッチの参照権限チェック、エージェント名権限
	 */
	private static final String[] selectNetByAgent = {"auto.watch.network.agent,SELECT"};

	/**
	 * ネットワークウォッチの参照権限チェック、ネットワーク権限
	 */
	private static final String[] selectNetByNet = {"auto.watch.network.net,SELECT"};

	/**
	 * ネットワークウォッチの参照権限チェック、エグゼキューションＩＤ権限
	 */
	private static final String[] selectNetByEdi = {"auto.watch.network.eid,SELECT"};

	/**
	 * ネットワークウォッチの参照権限チェック、グループＩＤ権限
	 */
	private static final String[] selectNetByGrp = {"auto.watch.network.grp,SELECT"};

	/**
	 * ネットワークウォッチの参照権限チェック、システムキュー権限
	 */
	private static final String[] selectNetBySysq = {"auto.watch.network.sysq,SELECT"};

	/**
	 * ネットワーク定義の参照権限チェック、ネットワーク参照権限
	 */
	private static final String[] NETWORK_REFER = { "auto.master.network.net,SELECT" };

	/**
	 * ネットワーク定義の参照権限チェック、ジョブクラス参照権限
	 */
	private static final String[] CLS_REFER = { "auto.master.network.cls,SELECT" };

	/**
	 * ネットワーク定義の参照権限チェック、グループＩＤ参照権限
	 */
	private static final String[] GRP_REFER = { "auto.master.network.grp,SELECT" };

	/**
	 * ネットワーク定義の参照権限チェック、システムキュー参照権限
	 */
	private static final String[] SYSQ_REFER = { "auto.master.network.sysq,SELECT" };

	/**
	 * ネットワーク定義のネットワークチャートの参照権限チェック
	 * <p>
	 * 権限を持つネットワーク定義、ジョブクラス、グループＩＤ、システムキュー
	 * </p>
	 */
	private static final String[] networkDefSelectSecond =  {
				"auto.master.network.net,SELECT,id",
				"auto.master.network.cls,SELECT,klass",
				"auto.master.network.grp,SELECT,groupid",
				"auto.master.network.sysq,SELECT,systemqualifier"};

	/**
	 * {@inheritDoc}
	 */
    public SearchResultChart referChart(UserInfo userInfo, Condition cond) throws ServiceException {
		// Passes the caller's condition through unchanged; unlike the key-DTO lookups below, no
		// new Condition is built here.
		return chartDao.referChart(userInfo, cond);
    }

    /**
     * {@inheritDoc}
     */
    public void registChartDataList(UserInfo userInfo, List<NetworkChartDto> chartDtoList, String processDate) throws ServiceException {
    	// The whole list and processDate go to the DAO in one call; no per-item work happens in
    	// the service.
    	chartDao.registChartDataList(userInfo, chartDtoList, processDate);
    }

    /**
     * {@inheritDoc}
     */
    public NetworkChartDataDto referChartDataById(UserInfo userInfo,NetworkChartDataDto keyDto) throws ServiceException {
    	// The key DTO is wrapped with a fresh empty NetworkChartDataDto and the fixed values 1 and
    	// 0; the XY and COL lookups and the status reads build their Condition the same way.
    	Condition con = new Condition(1,0,new NetworkChartDataDto(),keyDto);
    	return chartDao.referChartDataById(userInfo, con);
    }

    /**
     * {@inheritDoc}
     */
    public List<AbstractDto> referChartDataByXY(UserInfo userInfo,NetworkChartDataDto keyDto) throws ServiceException {
    	// Unlike referChartDataById, the DAO returns a list here, so several rows can match one
    	// key.
    	Condition con = new Condition(1,0,new NetworkChartDataDto(),keyDto);
    	return chartDao.referChartDataByXY(userInfo, con);
    }

    /**
     * {@inheritDoc}
     */
    public List<AbstractDto> referChartDataByCOL(UserInfo userInfo,NetworkChartDataDto keyDto) throws ServiceException {
    	Condition con = new Condition(1,0,new NetworkChartDataDto(),keyDto);
    	return chartDao.referChartDataByCOL(userInfo, con);
    }

    /**
     * {@inheritDoc}
     */
    public void registChartData(UserInfo userInfo,NetworkChartDataDto chartDataDto) throws
																			ServiceException {
		chartDao.registChartData(userInfo, chartDataDto);
    }

    /**
     * {@inheritDoc}
     */
    public void deleteChartData(UserInfo userInfo,NetworkChartDataDto chartDataDto) throws
		ServiceException {
		// Only the table name is taken from the DTO for the lookup; the full DTO is kept for the
		// delete further down.
		String tableName = chartDataDto.getTableName();
		NetworkChartDataDto keyDto = new NetworkChartDataDto();
		keyDto.setRelname(tableName);
		Condition con = new Condition(1,0,new NetworkChartDataDto(),keyDto);
		// The result of this relname lookup decides between creating and deleting.
		List pgClassList = chartDao.referPGClass(userInfo, con);
		// A null or empty result means createChartData is called with the table name and the
		// method returns without deleting anything; with at least one row, the delete below runs.
		if (pgClassList == null || pgClassList.size() == 0) {
			chartDao.createChartData(userInfo, tableName);
			return;
		}
		chartDao.deleteChartData(userInfo, chartDataDto);
		return;
    }

    /**
     * {@inheritDoc}
     */
    public NetworkDefineChartStatusDto referNetworkDefineStatus(UserInfo userInfo, NetworkDefineChartStatusDto keyDto)
    		throws ServiceException{
    	Condition con = new Condition(1,0,new NetworkDefineChartStatusDto(),keyDto);
    	return chartDao.referNetworkDefineStatus(userInfo, con);
    }


    /**
     * {@inheritDoc}
     */
    public void registNetworkDefineStatus(UserInfo userInfo, NetworkDefineChartStatusDto chartStatusDto)
		throws ServiceException{
    	chartDao.registNetworkDefineStatus(userInfo,chartStatusDto);
    }

    /**
     * {@inheritDoc}
     */
    public void updateNetworkDefineStatus(UserInfo userInfo, NetworkDefineChartStatusDto valueDto,
    										NetworkDefineChartStatusDto keyDto) throws ServiceException{
    	// valueDto carries the new values and keyDto selects what to update; both have the same
    	// type, so swapping the arguments would still compile.
    	chartDao.updateNetworkDefineStatus(userInfo,valueDto,keyDto);
    }

    /**
     * {@inheritDoc}
     */
    public NetworkWatchChartStatusDto referNetworkWatchStatus(UserInfo userInfo, NetworkWatchChartStatusDto keyDto)
    		throws ServiceException {
    	Condition con = new Condition(1,0,new NetworkWatchChartStatusDto(),keyDto);
    	return chartDao.referNetworkWatchStatus(userInfo, con);
    }

    /**
     * {@inheritDoc}
     */
    public void registNetworkWatchStatus(UserInfo userInfo, NetworkWatchChartStatusDto chartStatusDto)
		throws ServiceException{
    	chartDao.registNetworkWatchStatus(userInfo,chartStatusDto);
    }

    /**
     * {@inheritDoc}
     */
    public void updateNetworkWatchStatus(UserInfo userInfo, NetworkWatchChartStatusDto valueDto,
    										NetworkWatchChartStatusDto keyDto) throws ServiceException{
    	chartDao.updateNetworkWatchStatus(userInfo,valueDto,keyDto);
    }

    /**
     * {@inheritDoc}
     */
    public String updateNetworkWatchStatusByNot2(UserInfo userInfo, NetworkWatchChartStatusDto valueDto,
    										NetworkWatchChartStatusDto keyDto) throws ServiceException {
    	// The DAO's String result is returned to the caller unchanged.
    	return chartDao.updateNetworkWatchStatusByNot2(userInfo,valueDto,keyDto);
    }

	/**
	 * {@inheritDoc}
	 */
	protected AbstractDto executeUpdate(AbstractDto key, AbstractDto value) throws ServiceException {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	protected int executeDelete(AbstractDto dto) throws ServiceException {
		return 0;
	}

	/**
	 * {@inheritDoc}
	 */
	protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	protected AbstractDto checkExist(AbstractDto key, boolean isRegist) throws ServiceException {
		return null;
	}


	/**
	 * ネットワークチャートのDao実装クラスを取得します。
	 *
	 * @return ネットワークチャートのDao実装クラスを返します。
	 */
	public ChartDao getChartDao() {
		return this.chartDao;
	}

	/**
	 * ネットワークチャートのDao実装クラスを設定します。
	 *
	 * @param chartDao ネットワークチャートのDao実装クラスを設定します。
	 */
	public void setChartDao(ChartDao chartDao) {
		this.chartDao = chartDao;
	}

	/**
	 * {@inheritDoc}
	 */
	public int referMaxX(UserInfo userInfo,Condition cond) throws ServiceException {
		// Stays 0 when the relname lookup finds nothing, so a missing chart table reads as a
		// maximum X of 0.
		int result = 0;
		// Only the table name from the caller's key DTO feeds the relname lookup; the original
		// cond is what goes to referMaxX.
		String tableName = cond.getKeyDto().getTableName();
		NetworkChartDataDto keyDto = new NetworkChartDataDto();
		keyDto.setRelname(tableName);
		Condition con = new Condition(1, 0, new NetworkChartDataDto(),keyDto);
		List pgClassList = chartDao.referPGClass(userInfo, con);
		// On a null or empty lookup result, 0 is returned without querying the maximum.
		if (pgClassList == null || pgClassList.size() == 0) {
			return result;
		}
		result = chartDao.referMaxX(userInfo, cond);
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	public int referMaxY(UserInfo userInfo,Condition cond) throws ServiceException {
		// Same steps as referMaxX, with referMaxY as the final query; 0 is returned when the
		// relname lookup finds nothing.
		int result = 0;
		String tableName = cond.getKeyDto().getTableName();
		NetworkChartDataDto keyDto = new NetworkChartDataDto();
		keyDto.setRelname(tableName);
		Condition con = new Condition(1, 0, new NetworkChartDataDto(),keyDto);
		List pgClassList = chartDao.referPGClass(userInfo, con);
		if (pgClassList == null || pgClassList.size() == 0) {
			return result;
		}
		result = chartDao.referMaxY(userInfo, cond);
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean checkNetStatus1(UserInfo userInfo, String jobNetKbn) {
		try {
			// The user is stored on the service before any of the checks below run.
			this.setUserInfo(userInfo);
			// A null kind throws inside this try and ends in the catch, giving false.
			if (jobNetKbn.equals(COMMIT_KBN_NETWATCH)) {
				// The checks run in order; the first one that throws skips the rest, and the catch
				// turns it into false.
				checkMethodAuthority(selectNetByAgent);
				checkMethodAuthority(selectNetByNet);
				checkMethodAuthority(selectNetByEdi);
				checkMethodAuthority(selectNetByGrp);
				checkMethodAuthority(selectNetBySysq);
			} else if (jobNetKbn.equals(COMMIT_KBN_NET)) {
				// For the network-definition kind, the four master-network SELECT authorities are
				// checked the same way.
				checkMethodAuthority(NETWORK_REFER);
				checkMethodAuthority(CLS_REFER);
				checkMethodAuthority(GRP_REFER);
				checkMethodAuthority(SYSQ_REFER);
			}
			// Also reached for any other kind, such as job or jobwatch, since no check runs for
			// those.
			return true;

		} catch (Exception e) {
			// Any exception, not only a failed authority check, is logged and reported as no
			// authority.
			LogWriter.exception(e); // エラーログに出力
		}
		return false; // 権限なし
	}


	/**
	 * {@inheritDoc}
	 */
	public boolean checkNetStatus2(UserInfo userInfo, AbstractDto dto, String jobNetKbn) {
		// Defaults to false, so kinds other than netwatch and net are refused here, unlike in
		// checkNetStatus1, which lets them through.
		boolean isAuthority = false;
		if (jobNetKbn.equals(COMMIT_KBN_NETWATCH)) {
			// The five watch entries each carry a third part naming a field (agentName, id,
			// executeid, groupid, systemqualifier), which the DAO receives together with the DTO.
			isAuthority = chartDao.checkNetStatus2(userInfo, selectSecondAuthority, dto);
		} else if (jobNetKbn.equals(COMMIT_KBN_NET)) {
			// Four master entries, bound to the fields id, klass, groupid and systemqualifier.
			isAuthority = chartDao.checkNetStatus2(userInfo, networkDefSelectSecond, dto);
		}
		return isAuthority;
	}

	/**
	 * {@inheritDoc}
	 */
    public NetworkChartDataDto referDefineMaxUpdateTime(UserInfo userInfo,NetworkChartDataDto keyDto) throws ServiceException {
    	Condition con = new Condition(1,0,new NetworkChartDataDto(),keyDto);
    	return chartDao.referDefineMaxUpdateTime(userInfo, con);
    }

    /**
     * {@inheritDoc}
     */
    public NetworkChartDataDto referWatchMaxUpdateTime(UserInfo userInfo,Condition cond) throws ServiceException {
    	// Only the key DTO is taken from cond; the caller's other Condition settings are replaced
    	// by the fixed 1 and 0.
    	Condition con = new Condition(1,0,new NetworkChartDataDto(),cond.getKeyDto());
    	return chartDao.referWatchMaxUpdateTime(userInfo, con);
    }
}
