/*
 * Declares data access for network chart screens: reading a whole chart set, reading chart data by
 * id, position or column, creating, registering and deleting that data, and reading and writing
 * the define-side and watch-side chart status records. Every call takes the caller's UserInfo, and
 * all but checkNetStatus2 can fail with ServiceException.
 */
package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.NetworkChartDataDto;
import bsp.auto.dto.NetworkChartDto;
import bsp.auto.dto.NetworkDefineChartStatusDto;
import bsp.auto.dto.NetworkWatchChartStatusDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResultChart;
import bsp.auto.service.base.ServiceException;

import java.util.List;

public interface ChartDao {
 /**
  * チャート系の情報をすべて返却
  * @param userInfo
  * @param cond
  * @return
  */
 public SearchResultChart referChart(UserInfo userInfo, Condition cond)throws ServiceException;

/**
 * Registers a whole list of changed charts in one call, scoped by the given group id.
 */
public void registChartDataList(UserInfo userInfo, List<NetworkChartDto> changeCharts,String groupId)throws ServiceException;

public List<AbstractDto> referPGClass(UserInfo userInfo,Condition cond)throws ServiceException;

public NetworkChartDataDto referChartDataById(UserInfo userInfo,Condition cond)throws ServiceException;


public List<AbstractDto> referChartDataByXY(UserInfo userInfo,Condition cond)throws ServiceException;

public List<AbstractDto> referChartDataByCOL(UserInfo userInfo,Condition cond)throws ServiceException;

/**
 * Takes the chart data as one string and returns an int to the caller.
 */
public int createChartData(UserInfo userInfo,String dataString)throws ServiceException;

public void registChartData(UserInfo userInfo,NetworkChartDataDto chartDataDto)throws ServiceException;

public void deleteChartData(UserInfo userInfo,NetworkChartDataDto linkDeleteDto)throws ServiceException;

public NetworkDefineChartStatusDto referNetworkDefineStatus(UserInfo userInfo, Condition cond)throws ServiceException;

public void registNetworkDefineStatus(UserInfo userInfo,NetworkDefineChartStatusDto newRecPGGroupStatusDto)throws ServiceException;

/**
 * Takes both the new and the previous status record, so callers must keep the record they read
 * before changing it.
 */
public void updateNetworkDefineStatus(UserInfo userInfo,NetworkDefineChartStatusDto newRecPGGroupStatusDto,NetworkDefineChartStatusDto oldRecPGGroupStatusDto)throws ServiceException;

public NetworkWatchChartStatusDto referNetworkWatchStatus(UserInfo userInfo, Condition cond) throws ServiceException;

public void registNetworkWatchStatus(UserInfo userInfo, NetworkWatchChartStatusDto newRecPGGroupStatusDto)throws ServiceException;

public void updateNetworkWatchStatus(UserInfo userInfo, NetworkWatchChartStatusDto newRecPGGroupStatusDto,NetworkWatchChartStatusDto oldRecPGGroupStatusDto)throws ServiceException;

/**
 * Unlike the other updates, this one returns a String and takes its filter as a status DTO rather
 * than a Condition.
 */
public String updateNetworkWatchStatusByNot2(UserInfo userInfo,NetworkWatchChartStatusDto chartStatusDto, NetworkWatchChartStatusDto cond)throws ServiceException;

public int referMaxX(UserInfo userInfo, Condition cond)throws ServiceException;

public int referMaxY(UserInfo userInfo, Condition cond)throws ServiceException;

/**
 * This is the only method here that declares no checked exception, so callers get the boolean
 * directly.
 */
public boolean checkNetStatus2(UserInfo userInfo, String[] usedNets,AbstractDto childdto);



public NetworkChartDataDto referDefineMaxUpdateTime(UserInfo userInfo, Condition cond)throws ServiceException;

public NetworkChartDataDto referWatchMaxUpdateTime(UserInfo userInfo, Condition cond)throws ServiceException;

}
