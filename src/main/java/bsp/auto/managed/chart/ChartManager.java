/*
 * Tracks a chart's build status in a status row and builds and pages chart data, leaving all
 * storage to subclass hooks. Modes "net" and "job" use the define status DTO, while "netwatch" and
 * "jobwatch" use the watch status DTO. comStatusCheck resets a stale or overdue status to 0.
 * comCreateChart moves the status through 2 and ends at 1, 3 or 4, writing node positions into a
 * temporary table. comGetPageData reads one page window and, in "netwatch" mode, lets
 * adjustPreAftInfo and its helpers narrow it to nodes linked before or after a selected node. The
 * status DTOs, tableName, spcialHM, displayKbn and effectiveFlag are shared state read across
 * these calls.
 */
package bsp.auto.managed.chart;

import bsp.auto.com.util.LogWriter;
import bsp.auto.dto.NetworkChartDataDto;
import bsp.auto.dto.NetworkChartDto;
import bsp.auto.dto.NetworkDefineChartStatusDto;
import bsp.auto.dto.NetworkWatchChartStatusDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SearchResultChart;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply every storage operation through the abstract hooks; the logic here only
 * decides which status to write and which rows to ask for.
 */
public abstract class ChartManager extends AbstractManager {

	/**
	 * Mode keys: "net" and "job" pick the define status row, "netwatch" and "jobwatch" pick the
	 * watch status row; any other mode matches no branch and is silently ignored.
	 */
	protected final static String COMMIT_KBN_NET = "net";
	protected final static String COMMIT_KBN_JOB = "job";
	protected final static String COMMIT_KBN_NETWATCH = "netwatch";
	protected final static String COMMIT_KBN_JOBWATCH = "jobwatch";
	
	/**
	 * Pieces of the temporary table name assembled in registPositionEx: prefix, date, define/watch
	 * marker, then identifying keys.
	 */
	protected final static String TEMP_HEAD = "tmp_";	
	protected final static String DEFINE_KBN = "0";
	protected final static String WATCH_KBN = "1";
	
	/**
	 * Values of displayKbn; "1" leaves page data unfiltered, the others select predecessor,
	 * successor or both in adjustPreAftInfo.
	 */
	protected final static String DISPLAY_KBN_ALL = "1";
	protected final static String DISPLAY_KBN_PRE = "2";
	protected final static String DISPLAY_KBN_AFT = "3";
	protected final static String DISPLAY_KBN_PREAFT = "4";
	
	/**
	 * getChartStatus returns -1 when no status row exists. comCreateChart writes 2 while building,
	 * 1 when positions are stored, 3 on a loop and 4 on a duplicate; 0 is written on first
	 * registration and whenever comStatusCheck finds the chart out of date.
	 */
	protected final static int STATUS_NOREG = -1;
	protected final static int STATUS_0 = 0;
	protected final static int STATUS_1 = 1;
	protected final static int STATUS_2 = 2;
	protected final static int STATUS_3 = 3;
	protected final static int STATUS_4 = 4;
	
	/**
	 * A page spans 10 columns and 10 rows; getPageData and adjustList use the literal 10 for the
	 * same span, so changing these alone leaves them inconsistent.
	 */
	protected final static int PAGE_MAX_COL = 10;
	protected final static int PAGE_MAX_ROW = 10;
	/**
	 * Sentinel starting values for the countCol tracker in setNewList: the maximum for the
	 * predecessor walk, the minimum for the successor walk.
	 */
	protected final static int PRE_MAX_COLS = 999999;
	protected final static int AFT_MAX_COLS = -1;
	/**
	 * Stands in for the operation date in the define table name when effectiveFlag is "1".
	 */
	protected final static String FETURE_DATE = "99999999";

	/**
	 * Search keys for the status lookups; updateStatus and updateStatusByNot2 replace them with
	 * the stored row they read, so later calls use that row's values.
	 */
	protected NetworkWatchChartStatusDto networkWatchChartStatusDto = new NetworkWatchChartStatusDto();
	protected NetworkDefineChartStatusDto networkDefineChartStatusDto = new NetworkDefineChartStatusDto();
	
	/**
	 * Latest lookup results, refreshed by getChartStatus and getCompleteDateTime.
	 */
	private NetworkDefineChartStatusDto defineResultDto = new NetworkDefineChartStatusDto();
	protected NetworkWatchChartStatusDto watchResultDto = new NetworkWatchChartStatusDto();
	private SearchResult searchResult = new SearchResult();

	/**
	 * Copied from the chart search result in comCreateChart; either one stops the build before
	 * positions are written.
	 */
	protected boolean hasLoop = false;
	protected boolean hasDuplicate = false;
	

	/**
	 * Set by registPositionEx; stays unchanged when the mode matches neither branch.
	 */
	private String tableName = "";
	protected String displayKbn = DISPLAY_KBN_ALL;
	/**
	 * Ids marked by setNewList as having a link that crosses the page boundary; adjustListForSelf
	 * keeps links to these ids when trimming link lists.
	 */
	private HashMap<String,String> spcialHM = new HashMap<String,String>();
	private String effectiveFlag;
	
	
	/**
	 * Returns the stored status, STATUS_NOREG (-1) when the lookup returns null, or 0 for an
	 * unknown mode; the looked-up row is kept in defineResultDto or watchResultDto.
	 */
	public int getChartStatus(String mode)
	throws ServiceException{
	LogWriter.methodStart();
	
	int result = 0;

		if(COMMIT_KBN_NET.equals(mode) || COMMIT_KBN_JOB.equals(mode)){
			defineResultDto = this.referNetworkDefineStatus(networkDefineChartStatusDto);
			if(defineResultDto == null){
				result = -1;
			} else {
			result = defineResultDto.getStatus();
			}
		} else if(COMMIT_KBN_NETWATCH.equals(mode) || COMMIT_KBN_JOBWATCH.equals(mode)){
			watchResultDto = this.referNetworkWatchStatus(networkWatchChartStatusDto);
			if(watchResultDto == null){
				result = -1;
			} else {
			result = watchResultDto.getStatus();
			}
		}

		LogWriter.methodEnd();

		return result;
	}
	
	/**
	 * Inserts a new status row whose last and update date-times both take the given value.
	 */
	private void registStatus(String mode, int status, String date)
	throws ServiceException{
	
		if(COMMIT_KBN_NET.equals(mode) || COMMIT_KBN_JOB.equals(mode)){
			networkDefineChartStatusDto.setStatus(status);
			networkDefineChartStatusDto.setLastDateTime(date);
			networkDefineChartStatusDto.setUpdateDateTime(date);
			this.registNetworkDefineStatus(networkDefineChartStatusDto);
		} else if(COMMIT_KBN_NETWATCH.equals(mode) || COMMIT_KBN_JOBWATCH.equals(mode)){
			networkWatchChartStatusDto.setStatus(status);
			networkWatchChartStatusDto.setLastDateTime(date);
			networkWatchChartStatusDto.setUpdateDateTime(date);
			this.registNetworkWatchStatus(networkWatchChartStatusDto);
		}
	}
	/**
	 * Reads the stored row, overwrites the status, and overwrites each date-time only when its
	 * argument is non-empty, so "" keeps the stored value. A separate key DTO carries the
	 * identifying columns so the subclass can locate the row while the status DTO carries the new
	 * values.
	 */
	protected void updateStatus(String mode, int status, String lastdatetime, String updatedatetime,
			NetworkWatchChartStatusDto watchDto, NetworkDefineChartStatusDto defineDto)
			throws ServiceException{
		NetworkWatchChartStatusDto keyDto;
		NetworkDefineChartStatusDto keyDto1;
		if(COMMIT_KBN_NET.equals(mode) || COMMIT_KBN_JOB.equals(mode)){
			// Assumes the status row exists (comStatusCheck and comCreateChart register it). The
			// field is replaced by the stored row before the new values are written.
			networkDefineChartStatusDto = this.referNetworkDefineStatus(networkDefineChartStatusDto);
			networkDefineChartStatusDto.setStatus(status);
			if(!"".equals(lastdatetime)){
				networkDefineChartStatusDto.setLastDateTime(lastdatetime);
			}
			if(!"".equals(updatedatetime)){
				networkDefineChartStatusDto.setUpdateDateTime(updatedatetime);
			}
			keyDto1 = new NetworkDefineChartStatusDto();
			keyDto1.setAgentName(networkDefineChartStatusDto.getAgentName());
			keyDto1.setMonitorId(networkDefineChartStatusDto.getMonitorId());
			keyDto1.setOpeDate(networkDefineChartStatusDto.getOpeDate());	
			keyDto1.setX(networkWatchChartStatusDto.getX());
			keyDto1.setY(networkWatchChartStatusDto.getY());					

			this.updateNetworkDefineStatus(networkDefineChartStatusDto,keyDto1);
		} else if(COMMIT_KBN_NETWATCH.equals(mode) || COMMIT_KBN_JOBWATCH.equals(mode)){
			networkWatchChartStatusDto = this.referNetworkWatchStatus(networkWatchChartStatusDto);
			networkWatchChartStatusDto.setStatus(status);
			if(!"".equals(lastdatetime)){
				networkWatchChartStatusDto.setLastDateTime(lastdatetime);
			}
			if(!"".equals(updatedatetime)){
				networkWatchChartStatusDto.setUpdateDateTime(updatedatetime);
			}
			keyDto = new NetworkWatchChartStatusDto();
			keyDto.setWatchIndex(networkWatchChartStatusDto.getWatchIndex());
			keyDto.setUserId(networkWatchChartStatusDto.getUserId());
			keyDto.setScheduleDate(networkWatchChartStatusDto.getScheduleDate());
			keyDto.setX(networkWatchChartStatusDto.getX());
			keyDto.setY(networkWatchChartStatusDto.getY());
			
			this.updateNetworkWatchStatus(networkWatchChartStatusDto,keyDto);
		}
	}
	
	/**
	 * Watch-only variant of updateStatus, whatever the mode, that returns the subclass's result
	 * string; comCreateChart continues building only when that string equals "1", and otherwise
	 * treats the chart as being built by another user.
	 */
	protected String updateStatusByNot2(String mode, int status, String lastdatetime, String updatedatetime,
			NetworkWatchChartStatusDto watchDto, NetworkDefineChartStatusDto defineDto)
			throws ServiceException{
		NetworkWatchChartStatusDto keyDto;
		String result = "";
		
		networkWatchChartStatusDto = this.referNetworkWatchStatus(networkWatchChartStatusDto);
		networkWatchChartStatusDto.setStatus(status);
		if(!"".equals(lastdatetime)){
			networkWatchChartStatusDto.setLastDateTime(lastdatetime);
		}
		if(!"".equals(updatedatetime)){
			networkWatchChartStatusDto.setUpdateDateTime(updatedatetime);
		}
		keyDto = new NetworkWatchChartStatusDto();
		keyDto.setWatchIndex(networkWatchChartStatusDto.getWatchIndex());
		keyDto.setUserId(networkWatchChartStatusDto.getUserId());
		keyDto.setScheduleDate(networkWatchChartStatusDto.getScheduleDate());
		keyDto.setX(networkWatchChartStatusDto.getX());
		keyDto.setY(networkWatchChartStatusDto.getY());
		result = this.updateNetworkWatchStatusByNot2(networkWatchChartStatusDto,keyDto);
		
		return result;
	}
	

	/**
	 * The locals shadow the result fields, so unlike getCompleteDateTime this leaves
	 * defineResultDto and watchResultDto untouched; an unknown mode returns "".
	 */
	private String referUpdateTime(String mode)
	throws ServiceException{
	String result = "";
	
		if(COMMIT_KBN_NET.equals(mode) || COMMIT_KBN_JOB.equals(mode)){
			NetworkDefineChartStatusDto defineResultDto = this.referNetworkDefineStatus(networkDefineChartStatusDto);
			result = defineResultDto.getUpdateDateTime();
		} else if(COMMIT_KBN_NETWATCH.equals(mode) || COMMIT_KBN_JOBWATCH.equals(mode)){
			NetworkWatchChartStatusDto watchResultDto = this.referNetworkWatchStatus(networkWatchChartStatusDto);
			result = watchResultDto.getUpdateDateTime();
		}

		return result;
	}

	/**
	 * Returns the stored last date-time and refreshes the matching result field; comStatusCheck
	 * compares it against getLastDateTime1.
	 */
	private String getCompleteDateTime(String mode)
	throws ServiceException{
	String result = "";
	
		if(COMMIT_KBN_NET.equals(mode) || COMMIT_KBN_JOB.equals(mode)){
			defineResultDto = this.referNetworkDefineStatus(networkDefineChartStatusDto);
			result = defineResultDto.getLastDateTime();
		} else if(COMMIT_KBN_NETWATCH.equals(mode) || COMMIT_KBN_JOBWATCH.equals(mode)){
			watchResultDto = this.referNetworkWatchStatus(networkWatchChartStatusDto);
			result = watchResultDto.getLastDateTime();
		}

		return result;
	}

	/**
	 * Returns start minus end in milliseconds after parsing the first 14 characters of each as
	 * yyyyMMddHHmmss. An empty string counts as epoch 0, and a parse failure is logged and yields
	 * 0. For example, two stamps ten minutes apart give 600000.
	 */
	private long getPassTime(String startTime, String endTime){
		long s1 = 0;
		long e1 = 0;
		long passTime = 0L;
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = null;

        try{
			if(!"".equals(startTime)) {
				date = df.parse(startTime.substring(0, Math.min(14, startTime.length())));
				s1 = date.getTime();
			}
			if(!"".equals(endTime)){
				date = df.parse(endTime.substring(0, Math.min(14, endTime.length())));
				e1 = date.getTime();
			}
			// Assigned only after both parses succeed, so any ParseException leaves the result at
			// 0.
			passTime = s1 - e1;
        } catch (ParseException e) {
        	LogWriter.exception(e);
        }
		
		return passTime;
	}



	
	/**
	 * Storage hooks: lookups return the stored row for the key fields in the given DTO, or null
	 * when none exists (getChartStatus relies on that null).
	 */
	protected abstract NetworkDefineChartStatusDto referNetworkDefineStatus(
			NetworkDefineChartStatusDto networkDefineStatusChartDto) throws ServiceException;

	protected abstract NetworkWatchChartStatusDto referNetworkWatchStatus(
			NetworkWatchChartStatusDto networkWatchStatusChartDto) throws ServiceException;
	
	protected abstract void registNetworkDefineStatus(
			NetworkDefineChartStatusDto networkDefineChartStatusDto) throws ServiceException;

	protected abstract void registNetworkWatchStatus(
			NetworkWatchChartStatusDto networkWatchChartStatusDto) throws ServiceException;

	protected abstract void deleteChartData(NetworkChartDataDto keyDto) throws ServiceException;

	protected abstract void registChartData(
			NetworkChartDataDto networkChartDataDto) throws ServiceException;

	

	protected abstract void updateNetworkDefineStatus(NetworkDefineChartStatusDto statusDto, NetworkDefineChartStatusDto keyDto) throws ServiceException;

	protected abstract void updateNetworkWatchStatus(NetworkWatchChartStatusDto statusDto, NetworkWatchChartStatusDto keyDto) throws ServiceException;
	
	/**
	 * The returned string decides in comCreateChart whether this caller may build the chart.
	 */
	protected abstract String updateNetworkWatchStatusByNot2(NetworkWatchChartStatusDto statusDto, NetworkWatchChartStatusDto keyDto) throws ServiceException;
	
	protected abstract List<AbstractDto> referChartDataByXY(NetworkChartDataDto chartdatadto) throws ServiceException;

	protected abstract List<AbstractDto> referChartDataByCOL(NetworkChartDataDto chartdatadto) throws ServiceException;

	protected abstract NetworkChartDataDto referChartDataById(NetworkChartDataDto chartdatadto) throws ServiceException;

	/**
	 * Chart-building source hooks; referChartDataEx supplies the node list plus loop and duplicate
	 * flags consumed by comCreateChart.
	 */
	protected abstract SearchResult referChartData() throws ServiceException;

	protected abstract ArrayList<AbstractDto> convertResult(SearchResult result);

	protected abstract ArrayList<NetworkChartDataDto> setPosition(ArrayList<AbstractDto> list);
	
	protected abstract void setPageInfo(List<AbstractDto> pageList, int pageX, int pageY);

	protected abstract void setPageHtmlTag(int pageX, int pageY);

	/**
	 * Source time that comStatusCheck compares with the stored completion time and that
	 * comCreateChart stores as the new completion time.
	 */
	protected abstract String getLastDateTime1() throws ServiceException;
	
	/**
	 * Builds a column and row range for referChartDataByXY from 1-based page numbers. Define modes
	 * read exactly one page, e.g. pageX 2 gives columns 10..19. Watch modes read the page plus one
	 * page on each side, clamped at 0: pageX 1 gives 0..19 and pageX 3 gives 10..39, which matches
	 * the 3x3 page loop in adjustPreAftInfo. An unknown mode leaves every bound at 0.
	 */
	private List<AbstractDto> getPageData(String mode, int pageX, int pageY, String tableName, 
										  NetworkWatchChartStatusDto watchDto, NetworkDefineChartStatusDto defineDto)
	throws ServiceException {
		List<AbstractDto> dtoList = new ArrayList<AbstractDto>();
		NetworkChartDataDto keyDto = new NetworkChartDataDto();
		keyDto.setWatchCond(watchDto.getWatchCond());
		
		int xFrom = 0;
		int xTo = 0;
		int yFrom = 0;
		int yTo = 0;
		keyDto.setTableName(tableName);
		if(COMMIT_KBN_NET.equals(mode) || COMMIT_KBN_JOB.equals(mode)){
			keyDto.setIsDefineWatch(false);
			keyDto.setAgentName(defineDto.getAgentName());
			keyDto.setEffectDate(defineDto.getOpeDate());
			keyDto.setEffectiveFlag(getEffectiveFlag());
			xFrom = 10 * (pageX - 1);
			xTo = (10 * pageX) - 1;
			yFrom = 10 * (pageY - 1);
			yTo = (10 * pageY) - 1;
		} else if(COMMIT_KBN_NETWATCH.equals(mode) || COMMIT_KBN_JOBWATCH.equals(mode)){
			keyDto.setIsDefineWatch(true);
			keyDto.setScheduleDay(watchDto.getScheduleDate());
			xFrom = (pageX - 2) < 0 ? 0 : 10 * (pageX - 2);
			xTo = (10 * (pageX + 1)) - 1;
			yFrom = (pageY - 2) < 0 ? 0 : (10 * (pageY -2));
			yTo = (10 * (pageY + 1)) - 1;
		}
		keyDto.setXFrom(xFrom);
		keyDto.setXTo(xTo);
		keyDto.setYFrom(yFrom);
		keyDto.setYTo(yTo);
		dtoList = this.referChartDataByXY(keyDto);
		return dtoList;
	}

	/**
	 * Looks up a single chart row by node id in the given table.
	 */
	private NetworkChartDataDto getXY(String id, String tableName)
	throws ServiceException {
		NetworkChartDataDto dto = new NetworkChartDataDto();
		NetworkChartDataDto keyDto = new NetworkChartDataDto();
		keyDto.setId(id);
		keyDto.setTableName(tableName);
		dto = this.referChartDataById(keyDto);
		return dto;
	}

	protected String formatDate(Date date){
		String result = "";
		// Keeps at most 16 characters; getPassTime parses only the first 14 of them.
		SimpleDateFormat sdate = new SimpleDateFormat("yyyyMMddHHmmssms");
		result = sdate.format(date);
		if(result.length() > 16) {
			result = result.substring(0, 16);
		}
		return result;
	}
	
	/**
	 * Decides whether the stored chart is out of date. With no row, registers status 0. For 1, 3
	 * or 4, resets to 0 when the stored completion time sorts before the source's last time, or
	 * when the stored update time is not after updateDate+updateTime; both resets may run. For 2,
	 * resets to 0 once the build has gone checkPeriod minutes without an update. Status 0 is left
	 * alone. Times are compared as strings, so they must share one digit layout.
	 */
	protected void comStatusCheck(String mode, String checkPeriod, String updateDate, String updateTime)
	throws ServiceException {
		
		int chartStatus = getChartStatus(mode);
		String updateDateTime = "";
    	
		if(chartStatus == STATUS_NOREG){
			registStatus(mode, STATUS_0, formatDate(new Date()));
		} else if(chartStatus == STATUS_3
				|| chartStatus == STATUS_4
				|| chartStatus == STATUS_1){
			updateDateTime = this.referUpdateTime(mode);
			String completeDateTime = this.getCompleteDateTime(mode);
			
			String lastDateTime = getLastDateTime1();
			LogWriter.debug("DEBUG : status = " + chartStatus);
			LogWriter.debug("DEBUG : [tw_tempstatus] completeDateTime = " + completeDateTime + 
					" [tw_netinfo] lastDateTime = " + lastDateTime);
			if(completeDateTime.compareTo(lastDateTime) < 0){
				LogWriter.debug("DEBUG : [tw_tempstatus] completeDateTime = " + completeDateTime + 
						" [tw_netinfo] lastDateTime = " + lastDateTime);
				LogWriter.debug("DEBUG : status = " + chartStatus + " to 0" + " : Date = " + networkWatchChartStatusDto.getScheduleDate());
				updateStatus(mode, STATUS_0, "", "", networkWatchChartStatusDto, networkDefineChartStatusDto);
			}

			if(updateDateTime.compareTo(updateDate + updateTime) <= 0){
				updateStatus(mode, STATUS_0, "", "", networkWatchChartStatusDto, networkDefineChartStatusDto);
			}
		} else if(chartStatus == STATUS_2){
			updateDateTime = this.referUpdateTime(mode);
			Date date = new Date();
			String nowDateTime = this.formatDate(date);
			// With checkPeriod "30" the limit is 30*60*1000 = 1800000 ms; a non-numeric
			// checkPeriod throws NumberFormatException.
			long passTime = getPassTime(nowDateTime, updateDateTime);
			// checkPeriod is given in minutes
			if(passTime >= Integer.parseInt(checkPeriod) * 60 * 1000){
				updateStatus(mode, STATUS_0, "", "", networkWatchChartStatusDto, networkDefineChartStatusDto);
			}
		}
	}
	
	/**
	 * Derives the temporary table name from the status keys, clears that table, then stores the
	 * positions in batches. In define modes the name is "tmp_" + date + "0" + agent + monitor id,
	 * where the date is FETURE_DATE when effectiveFlag is "1". In watch modes it is "tmp_" +
	 * schedule date + "1" + watch index + user id.
	 */
	private void registPositionEx(String mode, List<NetworkChartDto> chartList, 
			  					  NetworkWatchChartStatusDto watchDto,
			  					  NetworkDefineChartStatusDto defineDto)
	throws ServiceException {
		
		StringBuffer tbName;
		if(COMMIT_KBN_NET.equals(mode) || COMMIT_KBN_JOB.equals(mode)){
			tbName = new StringBuffer();
			tbName.append(TEMP_HEAD);
			if("1".equals(getEffectiveFlag())){
				tbName.append(FETURE_DATE);
			} else {
				tbName.append(defineDto.getOpeDate());
			}
			tbName.append(DEFINE_KBN);
			tbName.append(defineDto.getAgentName());
			tbName.append(defineDto.getMonitorId());
			this.tableName = tbName.toString();
		} else if(COMMIT_KBN_NETWATCH.equals(mode) || COMMIT_KBN_JOBWATCH.equals(mode)){
			tbName = new StringBuffer();
			tbName.append(TEMP_HEAD);
			tbName.append(watchDto.getScheduleDate());
			tbName.append(WATCH_KBN);
			tbName.append(watchDto.getWatchIndex());
			tbName.append(watchDto.getUserId());
			this.tableName = tbName.toString();
		}
		
		NetworkChartDataDto keyDto = new NetworkChartDataDto();
		keyDto.setTableName(tableName);
		this.deleteChartData(keyDto);

		LogWriter.debug("DEBUG : Map Insert Start･･･");
        // The loop ends only when registChartDataList removes stored entries from chartList; each
        // pass also refreshes the update time under status 2, which restarts the elapsed-time
        // check in comStatusCheck.
        while(chartList.size() != 0) {
        	this.registChartDataList(chartList, tableName);
        	updateStatus(mode, STATUS_2, "", formatDate(new Date()), watchDto, defineDto);
        }
		LogWriter.debug("DEBUG : Map Insert End");
	}
	
	protected abstract void registChartDataList(
			List<NetworkChartDto> positionList, String tableName) throws ServiceException;
	
	protected abstract SearchResultChart referChartDataEx() throws ServiceException;
	
	/**
	 * Runs one build: claims status 2, searches the chart, then stops at status 4 on a duplicate
	 * (watch with a schedule date) or status 3 on a loop, or otherwise stores positions and ends
	 * at status 1. Each step refreshes the update time so a long build is not judged overdue.
	 */
	protected void comCreateChart(String mode)
	throws ServiceException  {

		// With no status row yet, a row with status 0 is created first, as comStatusCheck does.
		if(getChartStatus(mode) == STATUS_NOREG){
			registStatus(mode, STATUS_0, formatDate(new Date()));
		}
		// Only "netwatch" goes through the conditional watch update that can refuse the build;
		// "jobwatch" and the define modes always take status 2.
		if(COMMIT_KBN_NETWATCH.equals(mode)){
			if(!WATCH_KBN.equals(this.updateStatusByNot2(mode, STATUS_2, "", formatDate(new Date()), networkWatchChartStatusDto, networkDefineChartStatusDto))){
				LogWriter.debug("DEBUG : Exclusion Control : Other users are creating a chart data.");
				return;
			}
		} else {
			updateStatus(mode, STATUS_2, "", formatDate(new Date()), networkWatchChartStatusDto, networkDefineChartStatusDto);
		}
		
	    SearchResultChart result = this.referChartDataEx();
		List<NetworkChartDto> list = result.getList();
		hasLoop = result.isLoop();
		hasDuplicate= result.isDuplicate();
		if(list.size() == 0){
			// An empty search result stamps the completion time with the current time.
			updateStatus(mode, STATUS_2, formatDate(new Date()), "", networkWatchChartStatusDto, networkDefineChartStatusDto);
		}
		updateStatus(mode, STATUS_2, "", formatDate(new Date()), networkWatchChartStatusDto, networkDefineChartStatusDto);
		
		if(networkWatchChartStatusDto.getScheduleDate() != null && hasDuplicate) {
			updateStatus(mode, STATUS_4, "", formatDate(new Date()), networkWatchChartStatusDto, networkDefineChartStatusDto);
			return;
		}
			
		// Storing the source's last time as the completion time makes the completeDateTime <
		// lastDateTime test in comStatusCheck false until the source time moves on.
		String lastDateTime = getLastDateTime1();
		updateStatus(mode, STATUS_2, lastDateTime, formatDate(new Date()), networkWatchChartStatusDto, networkDefineChartStatusDto);
			
		if(hasLoop){
			updateStatus(mode, STATUS_3, "", formatDate(new Date()), networkWatchChartStatusDto, networkDefineChartStatusDto);
			return;			
		}
			
		updateStatus(mode, STATUS_2, "", formatDate(new Date()), networkWatchChartStatusDto, networkDefineChartStatusDto);
		registPositionEx(mode, list, networkWatchChartStatusDto, networkDefineChartStatusDto);

		updateStatus(mode, STATUS_1, "", formatDate(new Date()), networkWatchChartStatusDto, networkDefineChartStatusDto);
	      			
	}
	
	/**
	 * x and y are 1-based page numbers given as text; non-numeric values throw
	 * NumberFormatException. Only "netwatch" filters by predecessors and successors before the
	 * page info and HTML are set.
	 */
	protected void comGetPageData(String mode, String x, String y, String tableName, String networkId)
	throws ServiceException {
		
		List<AbstractDto> pageListInfo = new ArrayList<AbstractDto>();

		pageListInfo = getPageData(mode, Integer.parseInt(x), Integer.parseInt(y), tableName,
				 				   networkWatchChartStatusDto, networkDefineChartStatusDto);
		
		if(COMMIT_KBN_NETWATCH.equals(mode)){
			pageListInfo = adjustPreAftInfo(pageListInfo, tableName, networkId, Integer.parseInt(x), Integer.parseInt(y));
		}
		setPageInfo(pageListInfo, Integer.parseInt(x), Integer.parseInt(y));

		setPageHtmlTag(Integer.parseInt(x), Integer.parseInt(y));
	}

	/**
	 * With displayKbn other than "1", visits pages x-1..x+1 by y-1..y+1, with the lower bounds
	 * clamped to 1, and rebuilds the list page by page. Nodes are moved out of pageList into their
	 * page bucket, which mutates the caller's list and leaves each node in at most one bucket.
	 * Nodes outside those nine pages are dropped. Each bucket is then trimmed relative to the
	 * selected node's column.
	 */
	protected List<AbstractDto> adjustPreAftInfo(List<AbstractDto> pageList, String tableName, String networkId, int x, int y)
	throws ServiceException {
		
		if(!DISPLAY_KBN_ALL.equals(displayKbn)){
			int minX = x - 1 > 0 ? x - 1 : 1;
			int minY = y - 1 > 0 ? y - 1 : 1;
			int maxX = x + 1;
			int maxY = y + 1;
			List<AbstractDto> mrgList = new ArrayList<AbstractDto>();
			for(int xx = minX; xx <= maxX; xx++){
				for(int yy = minY; yy <= maxY; yy++){

					List<AbstractDto> tempList = new ArrayList<AbstractDto>();
					HashMap<String, String> hmPreNetInfo = new HashMap<String, String>();
					HashMap<String, String> hmAftNetInfo = new HashMap<String, String>();
					boolean preaftFlg = false;

					Iterator<AbstractDto> itPl = pageList.iterator();
					while(itPl.hasNext()){
						NetworkChartDataDto obj = (NetworkChartDataDto)itPl.next();
						int oX = obj.getX();
						int oY = obj.getY();
						if( (xx - 1) * PAGE_MAX_COL <= oX && xx * PAGE_MAX_COL - 1 >= oX 
								&& (yy - 1) * PAGE_MAX_ROW <= oY && yy * PAGE_MAX_ROW - 1 >= oY){
							tempList.add(obj);
							itPl.remove();
						}
					}

					for(int i = 0; i < tempList.size(); i++){
						NetworkChartDataDto dto = (NetworkChartDataDto)tempList.get(i);
						hmPreNetInfo.put(dto.getId(), dto.getPrevinfoS());
						hmAftNetInfo.put(dto.getId(), dto.getAftinfoS());
					}
					
					// The selected node is looked up again for every page visited.
					NetworkChartDataDto dto = this.comSearchId(networkId, tableName);
					int selectedCols = dto.getX();
					
					if(DISPLAY_KBN_PRE.equals(displayKbn)){
						// A page lying wholly right of the selected column has no predecessors,
						// e.g. selected column 5 with page xx 2 (columns 10..19) empties the
						// bucket.
						if(selectedCols < (xx - 1) * PAGE_MAX_COL){
							tempList = new ArrayList<AbstractDto>();
						} else {
							adjustListForSelf(tempList, DISPLAY_KBN_PRE, selectedCols, networkId, hmPreNetInfo, xx, yy, preaftFlg, tableName);
						}
					} else if(DISPLAY_KBN_AFT.equals(displayKbn)){
						// A page lying wholly left of the selected column has no successors, e.g.
						// selected column 25 with page xx 2 ends at 19 and empties the bucket.
						if(selectedCols > xx * PAGE_MAX_COL - 1){
							tempList = new ArrayList<AbstractDto>();
						} else {
							adjustListForSelf(tempList, DISPLAY_KBN_AFT, selectedCols, networkId, hmAftNetInfo, xx, yy, preaftFlg, tableName);
						}
					} else if(DISPLAY_KBN_PREAFT.equals(displayKbn)){
						// Both directions run on separate copies so each trim does not remove what
						// the other needs; preaftFlg keeps the selected node's links in both
						// directions.
						preaftFlg = true;
						List<AbstractDto> preList = new ArrayList<AbstractDto>();
						List<AbstractDto> aftList = new ArrayList<AbstractDto>();
						for(int i = 0; i < tempList.size(); i++){
							preList.add(tempList.get(i));
							aftList.add(tempList.get(i));
						}
						
						if(selectedCols > (xx - 1) * PAGE_MAX_COL){
							adjustListForSelf(preList, DISPLAY_KBN_PRE, selectedCols, networkId, hmPreNetInfo, xx, yy, preaftFlg, tableName);
						} else {
							preList = new ArrayList<AbstractDto>();
						}
						if(selectedCols <= xx * PAGE_MAX_COL - 1){
							adjustListForSelf(aftList, DISPLAY_KBN_AFT, selectedCols, networkId, hmAftNetInfo, xx, yy, preaftFlg, tableName);
						} else {
							aftList = new ArrayList<AbstractDto>();
						}
						
						tempList = new ArrayList<AbstractDto>();
						for(int i = 0; i < preList.size(); i++){
							tempList.add(preList.get(i));
						}
						// skip the selected node when it ends the pre list and starts the aft list
						int cnt = 0;
						if(tempList.size() > 0 && aftList.size() > 0){
							NetworkChartDataDto preDto = (NetworkChartDataDto)tempList.get(tempList.size() - 1);
							NetworkChartDataDto aftDto = (NetworkChartDataDto)aftList.get(0);
							if(preDto.getId().trim().equals(aftDto.getId().trim())){
								cnt = 1;
							}
						}
						for(int i = cnt; i < aftList.size(); i++){
							tempList.add(aftList.get(i));
						}
					}
					
					mrgList.addAll(tempList);
				}
			}

			return mrgList;
		} else {
			return pageList;
		}
	}
	
	/**
	 * Trims one page bucket in place to the nodes linked to networkId in direction kbn. Nodes on
	 * the far side of the selected column are removed; in that column only the selected node
	 * stays, and it loses its opposite-direction links unless preaftFlg is set. Other nodes stay
	 * only if the linked set from setPreAftInfo contains them, and their link text is cut to
	 * targets in that set or in spcialHM.
	 */
	protected void adjustListForSelf(List<AbstractDto> pageList, String kbn, int selectedCols, String networkId,
			HashMap<String, String> hmPageList, int pageX, int pageY, boolean preaftFlg, String tableName)
	throws ServiceException {
		
		HashMap<String, String> hmPreAftInfo = new HashMap<String, String>();
		int count = pageList.size();
		
		if(DISPLAY_KBN_PRE.equals(kbn)){
			
			boolean isNowPage = false;
			
			// Walks backwards so removing index i never shifts an entry not yet visited.
			for(int i = count - 1; i >= 0; i--){
				NetworkChartDataDto dto = (NetworkChartDataDto)pageList.get(i);
				
				if(selectedCols < dto.getX()){
					pageList.remove(i);
					count--;


					// Set once a node at or beyond the selected column has been seen;
					// setPreAftInfo then starts from the selected node itself instead of asking
					// adjustList.
					isNowPage = true;
					
				} else if(selectedCols == dto.getX()){
					if(!networkId.equals(dto.getId().trim())){
						pageList.remove(i);
						count--;
					} else if(!preaftFlg){
						dto.setAftinfoS("");
					}
					isNowPage = true;


				} else {
					
					// The linked set is built lazily once, on the first node left of the selected
					// column.
					if(hmPreAftInfo.size() == 0){
						hmPreAftInfo = setPreAftInfo(hmPreAftInfo, hmPageList, DISPLAY_KBN_PRE, networkId, isNowPage, pageX, pageY, tableName);
					}
					if(hmPreAftInfo.containsKey(dto.getId().trim())){
						// Link text is a list of entries split on "],", each naming a node id
						// between single quotes. Splitting "X],Y]" yields "X" and "Y]", so a kept
						// entry without its closing bracket gets it back before re-joining. If no
						// entry is kept, the original text stays.
						String[] aftList = dto.getAftinfoS().split("],");
						StringBuffer sb = new StringBuffer();
						for(int j = 0; j < aftList.length; j++){
							String aftInfo = aftList[j].substring(aftList[j].indexOf("'") + 1, aftList[j].lastIndexOf("'"));
							if(hmPreAftInfo.containsKey(aftInfo) || spcialHM.containsKey(aftInfo)){
								if(!"]".equals(aftList[j].substring(aftList[j].length() - 1, aftList[j].length()))){
									aftList[j] = aftList[j] + "]";
								}
								sb.append(aftList[j]).append(",");
							}
						}
						if(sb.length() > 0){
							dto.setAftinfoS(sb.substring(0,sb.length() - 1));
						}
					} else {
						pageList.remove(i);
						count--;
					}
				}
			}
		}

		else if(DISPLAY_KBN_AFT.equals(kbn)){

			
			boolean isNowPage = false;
			// Walks forwards, and after each removal steps i back so the entry shifted into slot i
			// is still checked.
			for(int i = 0; i < count; i++){
				NetworkChartDataDto dto = (NetworkChartDataDto)pageList.get(i);
				if(selectedCols > dto.getX()){
					pageList.remove(i);
					count--;
					i--;
					isNowPage = true;
					
				} else if(selectedCols == dto.getX()){
					if(!networkId.equals(dto.getId().trim())){
						pageList.remove(i);
						count--;
						i--;
					} else if(!preaftFlg){
						dto.setPrevinfoS("");
					}
					isNowPage = true;


				} else {

					if(hmPreAftInfo.size() == 0){
						hmPreAftInfo = setPreAftInfo(hmPreAftInfo, hmPageList, DISPLAY_KBN_AFT, networkId, isNowPage, pageX, pageY, tableName);
					}
					if(hmPreAftInfo.containsKey(dto.getId().trim())){
						String[] preList = dto.getPrevinfoS().split("],");
						StringBuffer sb = new StringBuffer();
						for(int j = 0; j < preList.length; j++){
							String preInfo = preList[j].substring(preList[j].indexOf("'") + 1, preList[j].lastIndexOf("'"));
							if(hmPreAftInfo.containsKey(preInfo) || spcialHM.containsKey(preInfo)){
								if(!"]".equals(preList[j].substring(preList[j].length() - 1, preList[j].length()))){
									preList[j] = preList[j] + "]";
								}
								sb.append(preList[j]).append(",");
							}
						}
						if(sb.length() > 0){
							dto.setPrevinfoS(sb.substring(0,sb.length() - 1));
						}
					} else {
						pageList.remove(i);
						count--;
						i--;
					}
				}
			}
		}
	}

	/**
	 * Collects the ids reachable from a start set by following link text in direction kbn, round
	 * by round, mapping each id to its link text from hmPageList. The start set is networkId when
	 * it is on this page, otherwise the frontier from adjustList. Ids missing from hmPageList are
	 * looked up in the table, and their links are followed only when the node's column lies within
	 * the page limit for that direction. The walk ends only when a round finds no new link, so it
	 * depends on the link chains ending.
	 */
	protected HashMap<String,String> setPreAftInfo(HashMap<String,String> hmPreAftInfo,
			HashMap<String,String> hmPageList, String kbn, String networkId, boolean isNowPage,
			int pageX, int pageY, String tableName)
	throws ServiceException {
		boolean hasPreAft = true;
		// The map passed in is replaced, so only the returned map carries the result.
		hmPreAftInfo = new HashMap<String,String>();
		String tempList[] = new String[1];
		HashMap<String,String> tempHM = new HashMap<String,String>();
		tempList[0] = networkId;

		if(!isNowPage){
			tempList = this.adjustList(networkId, kbn, pageX, pageY, tableName);
		}

		int nowColsCnt = 0;
		while(hasPreAft){
			hasPreAft = false;
			nowColsCnt = 0;
			tempHM = new HashMap<String,String>();

			for(int i = 0; i < tempList.length; i++){

				if(!hmPreAftInfo.containsKey(tempList[i])){
					hmPreAftInfo.put(tempList[i], hmPageList.get(tempList[i]));
				}
				String ttList[] = new String[0];
				
				if(hmPageList.get(tempList[i]) != null){
					ttList = hmPageList.get(tempList[i]).split("],");
				} else {
					NetworkChartDataDto dto = this.comSearchId(tempList[i], tableName);
					if(DISPLAY_KBN_PRE.equals(kbn)){
						if(dto.getX() > (pageX - 1) * PAGE_MAX_COL && dto.getPrevinfoS() != null){
							ttList = dto.getPrevinfoS().split("],");
						}
					} else if(DISPLAY_KBN_AFT.equals(kbn)){
						if(dto.getX() < (pageX * PAGE_MAX_COL - 1) && dto.getAftinfoS() != null){
							ttList = dto.getAftinfoS().split("],");
						}
					}
				}
				
				// Parsing stops at the first empty entry, which is what splitting empty link text
				// produces.
				for(int j = 0; j < ttList.length && ttList[j].length() != 0; j++ ){
					ttList[j] = ttList[j].substring(ttList[j].indexOf("'") + 1, ttList[j].lastIndexOf("'"));
					if(!tempHM.containsKey(ttList[j])){
						tempHM.put(ttList[j], hmPageList.get(ttList[j]));
						nowColsCnt++;
						hasPreAft = true;
					}
				}
			}
			
			// The next frontier is this round's newly found ids; duplicates are removed only
			// within a round.
			tempList = new String[nowColsCnt];
			int cnt = 0;

			Iterator iter = tempHM.entrySet().iterator();
			while(iter.hasNext()){
				Map.Entry entry = (Map.Entry)iter.next();
				tempList[cnt] = String.valueOf(entry.getKey());
				cnt++;
			}
		}
		
		return hmPreAftInfo;
	}

	/**
	 * For a selected node off this page, reads the rows between the page edge and the node's
	 * column: columns 10*(pageX-1)..nowCols for predecessors, nowCols..10*pageX-1 for successors.
	 * It then walks links toward the page with setNewList. The bound passed is the first column
	 * past the page for predecessors (xFrom+10, e.g. 20 for pageX 2) and the last column before
	 * the page for successors (xTo-10, e.g. 9 for pageX 2).
	 */
	protected String[] adjustList(String networkId, String kbn, int pageX, int pageY, String tableName)
	throws ServiceException {
		
		String[] tempList = new String[1];
		List<AbstractDto> dtoList = new ArrayList<AbstractDto>();
		NetworkChartDataDto keyDto = null;
		
		NetworkChartDataDto dto = this.comSearchId(networkId, tableName);
		int nowCols = dto.getX();
		int xFrom = 0;
		int xTo = 0;
		
		keyDto = new NetworkChartDataDto();
		keyDto.setTableName(tableName);
		if(DISPLAY_KBN_PRE.equals(kbn)){
			xFrom = 10 * (pageX - 1);
			xTo = nowCols;
		} else if(DISPLAY_KBN_AFT.equals(kbn)){
			xFrom = nowCols;
			xTo = 10 * pageX - 1;
		}
			
		keyDto.setXFrom(xFrom);
		keyDto.setXTo(xTo);
		
		dtoList = this.referChartDataByCOL(keyDto);

		HashMap<String,String> hmInfoPre = new HashMap<String,String>();
		HashMap<String,String> hmInfoAft = new HashMap<String,String>();
		for(int i = 0; i < dtoList.size(); i++){
			NetworkChartDataDto netDto = (NetworkChartDataDto)dtoList.get(i);
			hmInfoPre.put(netDto.getId().trim(), netDto.getPrevinfoS());
			hmInfoAft.put(netDto.getId().trim(), netDto.getAftinfoS());
		}
		
		
		if(DISPLAY_KBN_PRE.equals(kbn)){
			tempList = setNewList(networkId, hmInfoPre, PRE_MAX_COLS, xFrom + 10, kbn);
		} else if(DISPLAY_KBN_AFT.equals(kbn)){
			tempList = setNewList(networkId, hmInfoAft, AFT_MAX_COLS, xTo - 10, kbn);
		}
		
		return tempList;
	}	
	
	/**
	 * Walks link text from networkId one column step per round until the links cross maxCol. The
	 * second comma-separated field of each entry is read as the linked node's column. Links
	 * already across the bound are gathered in speList, and their source id is recorded in
	 * spcialHM; the others form the next frontier. countCol keeps the largest linked column for
	 * predecessors or the smallest for successors, and another round runs while it has not yet
	 * crossed maxCol.
	 */
	protected String[] setNewList(String networkId, HashMap<String,String> hmInfo, int countCol, int maxCol, String kbn){
		
		String[] tempList = new String[1];
		boolean hasPreAftInfo = true;
		HashMap<String,String> hmColInfo = new HashMap<String,String>();
		tempList[0] = networkId;
		int colInfoCnt = 0;
		HashMap<String,String> speList = new HashMap<String,String>();

		// Trace for predecessors with maxCol 20: the selected node at 25 links to A at 22 and B at
		// 18. B goes to speList, A forms the frontier, and countCol 22 keeps the loop going. If A
		// links only to C at 15, C joins speList and countCol 15 ends it. The result is B and C in
		// map order, after an empty frontier.
		while(hasPreAftInfo){
			if(DISPLAY_KBN_PRE.equals(kbn)){
				if(countCol >= maxCol){
					countCol = PRE_MAX_COLS;
				} else {
					break;
				}
			} else if(DISPLAY_KBN_AFT.equals(kbn)){
				if(countCol <= maxCol){
					countCol = AFT_MAX_COLS;
				} else {
					break;
				}
			}
			hasPreAftInfo = false;
			hmColInfo = new HashMap<String,String>();
			colInfoCnt = 0;

			for(int i = 0; i < tempList.length; i++){
				String preAftInfo = (String)hmInfo.get(tempList[i]);
				if(preAftInfo != null){
					String[] preAftList = preAftInfo.split("],");
					for(int j = 0; j < preAftList.length && preAftList[j].length() != 0; j++ ){
						String netId = preAftList[j].substring(preAftList[j].indexOf("'") + 1, preAftList[j].lastIndexOf("'"));
						if(!hmColInfo.containsKey(netId)){

							int cnt = Integer.parseInt(preAftList[j].split(",")[1]);
							if(DISPLAY_KBN_PRE.equals(kbn)){
								if(cnt < maxCol){
									if(!speList.containsKey(netId)){
										speList.put(netId, netId);
									}
									spcialHM.put(tempList[i], "");
								} else {
									hmColInfo.put(netId, (String)hmInfo.get(netId));
									colInfoCnt++;
								}
								if(countCol == PRE_MAX_COLS){
									countCol = cnt;
								} else if(cnt > countCol){
									countCol = cnt;
								}
							} else if(DISPLAY_KBN_AFT.equals(kbn)){
								if(cnt > maxCol){
									if(!speList.containsKey(netId)){
										speList.put(netId, netId);
									}
									spcialHM.put(tempList[i], "");
								} else {
									hmColInfo.put(netId, (String)hmInfo.get(netId));
									colInfoCnt++;
								}
								if(countCol == AFT_MAX_COLS){
									countCol = cnt;
								} else if(cnt < countCol){
									countCol = cnt;
								}
							}
							hasPreAftInfo = true;
						}
					}
				}
			}

			if(hasPreAftInfo){
				tempList = new String[colInfoCnt];
				int cnt = 0;
				
				Iterator iter2 = hmColInfo.entrySet().iterator();
				while(iter2.hasNext()){
					Map.Entry entry2 = (Map.Entry)iter2.next();
					tempList[cnt] = String.valueOf(entry2.getKey());
					cnt++;
				}
			}

        }
		// Crossing ids are appended after the final frontier so both serve as start points in
		// setPreAftInfo.
		if(speList.size() > 0){
			String[] tempArray = new String[tempList.length + speList.size()];
			for(int i =0; i < tempList.length; i++){
				tempArray[i] = tempList[i];
			}
			int cnt = tempList.length;
			
			Iterator iter3 = speList.entrySet().iterator();
			while(iter3.hasNext()){
				Map.Entry entry3 = (Map.Entry)iter3.next();
				tempArray[cnt] = String.valueOf(entry3.getKey());
				cnt++;
			}
			
			return tempArray;
		} else {
			return tempList;
		}
	}
	
	/**
	 * Returns the chart row for the given node id from the given table, as read by getXY.
	 */
	protected NetworkChartDataDto comSearchId(String networkName, String tableName)
	throws ServiceException {

		List<AbstractDto> pageListInfo = new ArrayList<AbstractDto>();
		NetworkChartDataDto dto = new NetworkChartDataDto();
		dto = this.getXY(networkName, tableName);
		pageListInfo.add(dto);
		
		return dto;
	}

	public NetworkWatchChartStatusDto getNetworkWatchChartStatusDto() {
		return networkWatchChartStatusDto;
	}

	public void setNetworkWatchChartStatusDto(NetworkWatchChartStatusDto networkWatchChartStatusDto) {
		this.networkWatchChartStatusDto = networkWatchChartStatusDto;
	}

	public NetworkDefineChartStatusDto getNetworkDefineChartStatusDto() {
		return networkDefineChartStatusDto;
	}

	public void setNetworkDefineChartStatusDto(NetworkDefineChartStatusDto networkDefineChartStatusDto) {
		this.networkDefineChartStatusDto = networkDefineChartStatusDto;
	}

	public NetworkDefineChartStatusDto getDefineResultDto() {
		return defineResultDto;
	}

	public void setDefineResultDto(NetworkDefineChartStatusDto defineResultDto) {
		this.defineResultDto = defineResultDto;
	}

	public NetworkWatchChartStatusDto getWatchResultDto() {
		return watchResultDto;
	}

	public void setWatchResultDto(NetworkWatchChartStatusDto watchResultDto) {
		this.watchResultDto = watchResultDto;
	}

	public SearchResult getSearchResult() {
		return searchResult;
	}

	public void setSearchResult(SearchResult searchResult) {
		this.searchResult = searchResult;
	}

	/**
	 * Read by adjustPreAftInfo; any value other than the DISPLAY_KBN_* constants filters each page
	 * bucket without trimming it.
	 */
	public String getDisplayKbn() {
		return displayKbn;
	}

	public void setDisplayKbn(String displayKbn) {
		this.displayKbn = displayKbn;
	}

	/**
	 * "1" makes registPositionEx use FETURE_DATE in the define table name; the value is also
	 * passed with define page queries in getPageData.
	 */
	public String getEffectiveFlag() {
		return effectiveFlag;
	}

	public void setEffectiveFlag(String effectiveFlag) {
		this.effectiveFlag = effectiveFlag;
	}
	
}
