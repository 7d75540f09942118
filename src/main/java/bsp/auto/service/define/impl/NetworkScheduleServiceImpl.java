/*
 * Serves network schedules. Reads check SELECT grants on five resources and delegate to
 * NetworkScheduleDao. Writes build NWScheduleDto bundles of schedule rows (sequence 0 and 1),
 * detail rows and daily rows, then hand them to the DAO's updateSchedule or delete. Each row holds
 * twelve 32-byte month arrays whose cells mean -1 for a day that does not exist, 0 for no run, 1
 * for a scheduled run and 2 for a day with a daily definition. Writes check dates and relations,
 * build old and new rows, run checkExist and authority checks, then call the DAO. Entry methods
 * set existFlg, startSchedule and beforeMonthSchedule, which later helpers read.
 */
package bsp.auto.service.define.impl;

import bsp.auto.com.authority.AuthorityController;
import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.HolidayUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dao.NetworkScheduleDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.BaseDayDto;
import bsp.auto.dto.DailyNetworkScheduleDto;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.NWScheduleDto;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.NetworkScheduleDetailDto;
import bsp.auto.dto.NetworkScheduleDto;
import bsp.auto.dto.ScheduleBaseDto;
import bsp.auto.dto.UpdateNWScheduleListDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.define.NetworkScheduleService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Set;
import java.util.TreeMap;

public class NetworkScheduleServiceImpl extends AbstractService implements NetworkScheduleService {
	
	/**
	 * Compared with the flag strings in the param arrays of addOneScheduleDay,
	 * deleteOneScheduleDay and confirmAllPageNet. Anything other than exactly "true" counts as
	 * false.
	 */
	private static final String TRUE = "true";
	/**
	 * Operation flags. ADD_SCHEDULE ("1") writes 1 into a day cell and picks the add-log messages.
	 * DEL_SCHEDULE ("0") writes 0. The first detailApply also uses DEL_SCHEDULE as the execute ID
	 * of both new rows.
	 */
	private static final String ADD_SCHEDULE = "1";
	private static final String DEL_SCHEDULE = "0";
	
	/**
	 * Chooses the branch of the three-argument checkExist: 1 compares schedule rows, 2 runs the
	 * batch-set check, 3 runs the whole-delete check. Every caller assigns it just before the
	 * call. Any other value makes checkExist skip all checks and return null.
	 */
	private int existFlg = 0;
	
	/**
	 * Return codes carried by UpdateNWScheduleListDto.getRetCode. createBatSecrLog maps each one
	 * to a message code. Any code not listed in its switch, such as ERR_NOTEXEC, gets the default
	 * 10400010.
	 */
	private static final int SUCCESS = 0;
	private static final int ERR_AUTHCHECK = 1;
	private static final int ERR_OLDVERSION = 4;
	private static final int ERR_DUPLICATE = 8;
	private static final int ERR_NOTFOUND = 12;
	private static final int ERR_IOERROR = 16;
	private static final int ERR_NOTEXEC = 20;
	private static final int ERR_MISMATCH = 24;

	/**
	 * Site values passed with each ServiceException, and to ErrorMessage.getErrorMessage together
	 * with the message code.
	 */
	public static final long ERR_SITE_W = 1L;
	public static final long ERR_SITE_R = 2L;
	public static final long ERR_SITE_S = 3L;
	public static final long ERR_SITE_E = 4L;
	public static final long ERR_SITE_A = 5L;

	/**
	 * Names for the existFlg values that select the checkExist branches. The code assigns the
	 * literals 1, 2 and 3, which equal these, and names only BATCH_SET.
	 */
	private static final int SCHEDULE_EXIST = 1;
	private static final int BATCH_SET = 2;
	private static final int DELETE_ONE_SCH = 3;

	/**
	 * Each entry has the form "resource,OPERATION,field". checkMethodAuthority reads only the
	 * first two parts. The same arrays are also passed to checkSecondAuthority in AbstractService.
	 */
	private static final String[] NETSCHNET_INSERT = { "auto.master.netsch.net,INSERT,networkID" };
	private static final String[] NETSCHNET_UPDATE = { "auto.master.netsch.net,UPDATE,networkID" };
	private static final String[] NETSCHNET_DELETE = { "auto.master.netsch.net,DELETE,networkID" };
	private static final String[] NETSCHNET_SELECT = { "auto.master.netsch.net,SELECT,networkID" };

	private static final String[] NETSCHEID_INSERT = { "auto.master.netsch.eid,INSERT,executeID" };
	private static final String[] NETSCHEID_UPDATE = { "auto.master.netsch.eid,UPDATE,executeID" };
	private static final String[] NETSCHEID_DELETE = { "auto.master.netsch.eid,DELETE,executeID" };
	private static final String[] NETSCHEID_SELECT = { "auto.master.netsch.eid,SELECT,executeID" };

	private static final String[] NETSCHGRP_INSERT = { "auto.master.netsch.grp,INSERT,groupId" };
	private static final String[] NETSCHGRP_UPDATE = { "auto.master.netsch.grp,UPDATE,groupId" };
	private static final String[] NETSCHGRP_DELETE = { "auto.master.netsch.grp,DELETE,groupId" };
	private static final String[] NETSCHGRP_SELECT = { "auto.master.netsch.grp,SELECT,groupId" };

	private static final String[] NETSCHCLS_INSERT = { "auto.master.netsch.cls,INSERT,klass" };
	private static final String[] NETSCHCLS_UPDATE = { "auto.master.netsch.cls,UPDATE,klass" };
	private static final String[] NETSCHCLS_DELETE = { "auto.master.netsch.cls,DELETE,klass" };
	private static final String[] NETSCHCLS_SELECT = { "auto.master.netsch.cls,SELECT,klass" };

	private static final String[] NETSCHSYSQ_INSERT = { "auto.master.netsch.sysq,INSERT,sysqpr" };
	private static final String[] NETSCHSYSQ_UPDATE = { "auto.master.netsch.sysq,UPDATE,sysqpr" };
	private static final String[] NETSCHSYSQ_DELETE = { "auto.master.netsch.sysq,DELETE,sysqpr" };
	private static final String[] NETSCHSYSQ_SELECT = { "auto.master.netsch.sysq,SELECT,sysqpr" };

	/**
	 * First sequence number that modifiedScheduleID gives a detail row. Each later non-empty
	 * schedule ID takes the next number.
	 */
	private static final int FIRST_SEQUENCE = 2;

	/**
	 * DAO behind every read and write. It is set through setNetworkScheduleDao and must be in
	 * place before any service call.
	 */
	private NetworkScheduleDao networkScheduleDao;

	/**
	 * Two-digit month formatter that deleteBatchSetList uses to build the upper bound one year
	 * after startsch. Other methods create local formatters instead.
	 */
	DecimalFormat monthFormat = new DecimalFormat("00");
	DecimalFormat dayFormat = new DecimalFormat("00");

	/**
	 * Start date (yyyyMMdd) of the month arrays built by makeBytesSeqOne, addHolidayData and
	 * makeDetailData. Both detailApply overloads and modifiedScheduleID set it before those
	 * helpers run, so it must not be read earlier.
	 */
	private String startSchedule;
	/**
	 * When true, the window starts from getToMonth1 and getLastToMon1 move back one month. Day
	 * checks then use HolidayUtils.checkBeforeMonthStart instead of checkYesterday. detailApply,
	 * addOneScheduleDay, deleteOneScheduleDay and confirmAllPageNet overwrite it on every call.
	 */
	private boolean beforeMonthSchedule;

	/**
	 * ネットワークスケジュールリストをグループ毎に抽出する
	 * @param userInfo ユーザ情報
	 * @param cond 検索条件
	 * @param networkGroupDto グループ情報
	 * @param sortType ソートタイプID
	 * @param sortFlag ソートASC/DESC
	 * @param agentName エージェント名
	 * @return 検索結果
	 * @exception ServiceException
	 */
	@Override
	public SearchResult referScheduleByGroup(UserInfo userInfo, Condition cond,
			NetGRPDDto networkGroupDto, int sortType, String sortFlag, String agentName)
			throws ServiceException {
		
		super.setUserInfo(userInfo);
		// The five SELECT grants are checked in turn. The first one missing throws, so the DAO is
		// reached only when all five pass. The other search methods below repeat this sequence.
		checkMethodAuthority(NETSCHNET_SELECT);
		checkMethodAuthority(NETSCHGRP_SELECT);
		checkMethodAuthority(NETSCHCLS_SELECT);
		checkMethodAuthority(NETSCHEID_SELECT);
		checkMethodAuthority(NETSCHSYSQ_SELECT);

		return networkScheduleDao.referNetworkScheduleByGroup(userInfo, cond, networkGroupDto, sortType, sortFlag,
				agentName);
	}

	/**
	 * ネットワークのスケジュール詳細をサーバから取得する
	 * @param userInfo ユーザ情報
	 * @param networkId ネットワーク定義ID
	 * @param agentName エージェント名
	 * @param startDate 表示開始日
	 * @param endDate 表示終了日
	 * @return ネットワークスケジュール
	 * @exception ServiceException
	 */
	@Override
	public NWScheduleDto referDetailByNetwork(UserInfo userInfo, String networkId,
			String agentName, String startDate, String endDate) throws ServiceException {
		
		super.setUserInfo(userInfo);
		// Delegates directly. startDate and endDate bound the detail rows the DAO returns in the
		// bundle.
		return networkScheduleDao.referDetailByNetwork(userInfo, networkId, agentName, startDate, endDate);
	}

	/**
	 * ネットワーク定義一覧を検索条件でサーバから取得する
	 * @param userInfo ユーザ情報
	 * @param cond 検索条件
	 * @param networkDefineDto 検索対象の構成情報
	 * @param paras 検索パラメータ
	 * @param sortType
	 * @param sortFlag
	 * @param agentName
	 * @return 検索結果
	 * @exception ServiceException
	 */
	@Override
	public SearchResult referNetInfoSearch(UserInfo userInfo, Condition cond,
			NetworkDefineDto networkDefineDto, String[] paras, int sortType, String sortFlag,
			String agentName) throws ServiceException {
		
		super.setUserInfo(userInfo);
		checkMethodAuthority(NETSCHNET_SELECT);
		checkMethodAuthority(NETSCHGRP_SELECT);
		checkMethodAuthority(NETSCHCLS_SELECT);
		checkMethodAuthority(NETSCHEID_SELECT);
		checkMethodAuthority(NETSCHSYSQ_SELECT);

		return networkScheduleDao.referNetInfoSearch(userInfo, cond, networkDefineDto, paras, sortType, sortFlag,
				agentName);
	}

	/**
	 * すべてのスケジュールを抽出する
	 * @param userInfo ユーザ情報
	 * @param cond 検索条件
	 * @param sortType ソートタイプ
	 * @param sortFlag ソートASC/DESC
	 * @param agentName エージェント名
	 * @return 検索結果
	 * @exception ServiceException
	 */
	@Override
	public SearchResult referAllScheduleList(UserInfo userInfo, Condition cond,
			int sortType, String sortFlag, String agentName) throws ServiceException {
		
		super.setUserInfo(userInfo);
		checkMethodAuthority(NETSCHNET_SELECT);
		checkMethodAuthority(NETSCHGRP_SELECT);
		checkMethodAuthority(NETSCHCLS_SELECT);
		checkMethodAuthority(NETSCHEID_SELECT);
		checkMethodAuthority(NETSCHSYSQ_SELECT);

		return networkScheduleDao.referAllSchedule(userInfo, cond, sortType, sortFlag, agentName);
	}

	/**
	 * グループに所属しないネットワークスケジュールを抽出する
	 * @param userInfo ユーザ情報
	 * @param cond 検索条件
	 * @param sortType ソートタイプ
	 * @param sortFlag ソートASC/DESC
	 * @param agentName エージェント名
	 * @return 検索結果
	 * @exception ServiceException
	 */
	@Override
	public SearchResult referScheduleNoGroup(UserInfo userInfo, Condition cond, int sortType,
			String sortFlag, String agentName) throws ServiceException {
		
		super.setUserInfo(userInfo);

		checkMethodAuthority(NETSCHNET_SELECT);
		checkMethodAuthority(NETSCHGRP_SELECT);
		checkMethodAuthority(NETSCHCLS_SELECT);
		checkMethodAuthority(NETSCHEID_SELECT);
		checkMethodAuthority(NETSCHSYSQ_SELECT);

		return networkScheduleDao.referNetworkScheduleNoGroup(userInfo, cond, sortType,
				sortFlag, agentName);
	}

	/**
	 * 未指定ネットワークを抽出する
	 * @param userInfo ユーザ情報
	 * @param cond 検索条件
	 * @param networkDefineDto 検索対象の構成情報
	 * @param paras 検索パラメータ
	 * @param sortType ソートキー値
	 * @param sortFlag ソートASC/DESC
	 * @param agentName エージェント名
	 * @return 検索結果
	 * @exception ServiceException
	 */
	@Override
	public SearchResult referNoneAssigned(UserInfo userInfo, Condition cond,
			NetworkDefineDto networkDefineDto, String[] paras, int sortType, String sortFlag, String agentName)
			throws ServiceException {
		
		super.setUserInfo(userInfo);
		checkMethodAuthority(NETSCHNET_SELECT);
		checkMethodAuthority(NETSCHGRP_SELECT);
		checkMethodAuthority(NETSCHCLS_SELECT);
		checkMethodAuthority(NETSCHEID_SELECT);
		checkMethodAuthority(NETSCHSYSQ_SELECT);

		return networkScheduleDao.referNoneAssigned(userInfo, cond, networkDefineDto, paras, sortType, sortFlag, agentName);
	}

	/**
	 * 同一のネットワーク定義IDのスケジュールリストを抽出する
	 * @param userInfo ユーザ情報
	 * @param networkId ネットワーク定義ＩＤ
	 * @param agentName エージェント名
	 * @return スケジュールリスト
	 * @exception ServiceException
	 */
	@Override
	public List<NetworkScheduleDto> referBatchSetList(UserInfo userInfo, String networkId,
			String agentName) throws ServiceException {
		
		super.setUserInfo(userInfo);
		// Returns the stored schedule rows of one network. addBatchSetList and deleteBatchSetList
		// also call it and read element 0 as the stored row.
		return networkScheduleDao.referBatchSet(userInfo, networkId, agentName);
	}

	/**
	 * グループIDをすべて抽出する（参照権限がない場合は空リスト）
	 * @param userInfo ユーザ情報
	 * @param cond 検索条件
	 * @param agentName エージェント名
	 * @return グループリスト
	 * @exception ServiceException
	 */
	@Override
	public List<NetGRPDDto> referAllGroupID(UserInfo userInfo, Condition cond, String agentName)
			throws ServiceException {
		
		super.setUserInfo(userInfo);

		try {
			checkMethodAuthority(NETSCHGRP_SELECT);
		} catch (ServiceException se) {
			// Any ServiceException from the grant check produces an empty list instead of an
			// error, not only a missing grant.
			return new ArrayList<NetGRPDDto>();
		}

		return networkScheduleDao.referAllGroupID(userInfo, cond, agentName);
	}

	/**
	 * ネットワークのスケジュールを登録する
	 * @param userInfo ユーザ情報
	 * @param lastUpdSchedule 更新対象のスケジュール
	 * @param schedules スケジュール
	 * @param dailies 日別定義
	 * @param agentName エージェント名
	 * @param startSchedule スケジュール開始日
	 * @param beforeMonthSchedule 前月からのスケジュールかどうか
	 * @return true:スケジュール作成した場合,false:スケジュールを作成しない場合
	 * @exception Exception
	 */
	@Override
	public boolean detailApply(UserInfo userInfo, NetworkScheduleDto lastUpdSchedule,
			String[] schedules, String[] dailies, String agentName, String startSchedule,
			boolean beforeMonthSchedule) throws Exception {
		
		super.setUserInfo(userInfo);
		// Runs before the try block. A replica-check failure here therefore escapes without the
		// failure security entry that the catch below writes.
		super.checkReplicate(agentName);
		
		// One all-zero array is shared by all twelve month slots of the new sequence-0 row.
		byte[] zeroByte = new byte[32];
		
		this.startSchedule = startSchedule;
		this.beforeMonthSchedule = beforeMonthSchedule;

		// Start of the sequence-0 window: the first of this month one year back. It moves back one
		// more month through HolidayUtils.addMonth when the schedule begins in the previous month.
		int lastToMon1 = getLastToMon1();
		if (beforeMonthSchedule) {
			lastToMon1 = HolidayUtils.addMonth(lastToMon1, -1);
		}

		// start updating the database
		try {

			// check existence of network schedule
			if (!checkRelatedNetwork(lastUpdSchedule.getNetworkID(), agentName)) {
				// A missing network definition aborts with 10400005. It is thrown inside the try,
				// so the catch writes the failure log.
				String[] param = { lastUpdSchedule.getNetworkID(), FacesUtils.getMessageResource("network") };
				throw new ServiceException(10400005L, ERR_SITE_W, param, 0L, null);
			}

			// check valid date
			if (checkInvalidDate(startSchedule, lastUpdSchedule.getNetworkID(), agentName)) {
				// A start date outside the network's valid period ends the call with false.
				// Nothing is checked further and nothing is written or logged.
				return false;
			}

			// fetch the current schedules
			String param[] = { lastUpdSchedule.getNetworkID() };
			// Only the network ID is passed, so the DAO is asked for all stored rows of the
			// network. updateOneScheduleDay also passes sequence "1".
			List<NetworkScheduleDto> resultList = networkScheduleDao.getScheduleById(userInfo, param, agentName);

			NWScheduleDto forAllDto = new NWScheduleDto();
			forAllDto.setAgentName(agentName);
			forAllDto.setNetworkID(lastUpdSchedule.getNetworkID());
			forAllDto.setTableName("TM_SCHDULE");
			forAllDto.setScheduleList(new ArrayList<NetworkScheduleDto>());
			forAllDto.setEachDayDefineList(networkScheduleDao.getRelatedDaily(userInfo, lastUpdSchedule.getNetworkID(), agentName));
			forAllDto.setScheduleDetailList(
					networkScheduleDao.getRelatedDetail(userInfo, lastUpdSchedule.getNetworkID(), agentName));

			for (NetworkScheduleDetailDto valDetail : forAllDto.getScheduleDetailList()) {
				// Every stored detail row is flagged 2, the mark deleteOldDaily also uses for
				// removal. This apply therefore drops all details of the network.
				valDetail.setProcessModeFlag(2);
			}

			String strExecuteID = "";

			for (NetworkScheduleDto schDto : resultList) {
				schDto.setProcessModeFlag(2);
				schDto.setAgentName(StringUtils.nullToEmpty(agentName));

				// The execute-ID change is recorded for the log only when the stored sequence-1
				// row had an ID other than DEL_SCHEDULE, for example "JOB1 -> 0".
				if (schDto.getSequence() == 1 && !(schDto.getExecuteID().equals(DEL_SCHEDULE))) {
					strExecuteID = schDto.getExecuteID() + " -> " + DEL_SCHEDULE;
				}

				forAllDto.getScheduleList().add(schDto);
			}

			// New sequence-0 row: all months zero and execute ID DEL_SCHEDULE, flagged 0 as a new
			// row. Its window runs from lastToMon1 to the day before the same date a year later,
			// e.g. 20240301 to 20250228.
			NetworkScheduleDto schDtoSeqZero = new NetworkScheduleDto();

			schDtoSeqZero.setNetworkID(lastUpdSchedule.getNetworkID());
			schDtoSeqZero.setProcessModeFlag(0);
			schDtoSeqZero.setMonth01(zeroByte);
			schDtoSeqZero.setMonth02(zeroByte);
			schDtoSeqZero.setMonth03(zeroByte);
			schDtoSeqZero.setMonth04(zeroByte);
			schDtoSeqZero.setMonth05(zeroByte);
			schDtoSeqZero.setMonth06(zeroByte);
			schDtoSeqZero.setMonth07(zeroByte);
			schDtoSeqZero.setMonth08(zeroByte);
			schDtoSeqZero.setMonth09(zeroByte);
			schDtoSeqZero.setMonth10(zeroByte);
			schDtoSeqZero.setMonth11(zeroByte);
			schDtoSeqZero.setMonth12(zeroByte);
			schDtoSeqZero.setExecuteID(DEL_SCHEDULE);
			schDtoSeqZero.setStartsch(String.valueOf(lastToMon1));
			schDtoSeqZero.setEndsch(getEndSch(String.valueOf(lastToMon1)));
			schDtoSeqZero.setSequence(0);
			schDtoSeqZero.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
			schDtoSeqZero.setAgentName(StringUtils.nullToEmpty(agentName));
			forAllDto.getScheduleList().add(schDtoSeqZero);

			// create Seqnece = 1 schedule
			NetworkScheduleDto schDtoSeqOne = makeNewSeqOne(DEL_SCHEDULE, lastUpdSchedule.getNetworkID(), schedules, dailies, agentName);
			forAllDto.getScheduleList().add(schDtoSeqOne);

			NetworkScheduleDto keyDto = new NetworkScheduleDto();
			keyDto.setNetworkID(lastUpdSchedule.getNetworkID());

			// check whether network schedule exists 
			existFlg = 1;
			NWScheduleDto checkDto = new NWScheduleDto();
			checkDto.setScheduleList(new ArrayList<NetworkScheduleDto>());
			// checkDto shares resultList and its row objects. The stamps set below therefore also
			// land on the rows already placed in forAllDto.
			checkDto.setScheduleList((ArrayList) resultList);

			// The caller's update stamp goes onto the sequence-1 row. That is element 1 when
			// element 0 is sequence 0, otherwise element 0. checkExist then compares the stored
			// stamp with the one the caller read.
			if (checkDto.getScheduleList().size() != 0) {
				if (checkDto.getScheduleList().get(0).getSequence() == 0) {
					checkDto.getScheduleList().get(1).setLastUpdDate(lastUpdSchedule.getLastUpdDate());
					checkDto.getScheduleList().get(1).setLastUpdTime(lastUpdSchedule.getLastUpdTime());
				} else {
					checkDto.getScheduleList().get(0).setLastUpdDate(lastUpdSchedule.getLastUpdDate());
					checkDto.getScheduleList().get(0).setLastUpdTime(lastUpdSchedule.getLastUpdTime());
				}

				// Element 0 also receives the caller's date, whichever sequence it holds.
				checkDto.getScheduleList().get(0).setLastUpdDate(lastUpdSchedule.getLastUpdDate());

				checkDto.setLastUpdTime(lastUpdSchedule.getLastUpdTime());;
			}

			// Throws when rows were added or removed, or when the sequence-1 stamp changed, since
			// the caller read them. An empty resultList skips the comparison.
			checkExist(checkDto, true, agentName);

			// API validation
			// Field key definition must be executed before privilege check
			if (forAllDto.getScheduleList().size() < 3) {
				// in case that the data doesn't exist
				checkMethodAuthority(NETSCHNET_INSERT);
				// This branch runs when forAllDto holds fewer than three rows, meaning no stored
				// row was added and only the new sequence 0 and 1 are present. INSERT grants are
				// required then. With two stored rows the list holds four and the UPDATE branch
				// runs.
				checkMethodAuthority(NETSCHEID_INSERT);
				checkMethodAuthority(NETSCHGRP_INSERT);
				checkMethodAuthority(NETSCHCLS_INSERT);
				checkMethodAuthority(NETSCHSYSQ_INSERT);

				// second authority check
				checkSecondAuthority(NETSCHNET_INSERT, (AbstractDto) schDtoSeqZero);
				// Second-side checks run on the new sequence-0 row for the network and execute-ID
				// resources. They run on every related network DTO for the group, class and sysq
				// resources.
				checkSecondAuthority(NETSCHEID_INSERT, (AbstractDto) schDtoSeqZero);

				ArrayList<NWScheduleDto> sec = networkScheduleDao.getRelatedNetwork(userInfo, schDtoSeqZero.getNetworkID(), agentName);

				for (int i = 0; i < sec.size(); i++) {
					checkSecondAuthority(NETSCHGRP_INSERT, sec.get(i));
					checkSecondAuthority(NETSCHCLS_INSERT, sec.get(i));
					checkSecondAuthority(NETSCHSYSQ_INSERT, sec.get(i));
				}

			} else {

				// in case that the data exists
				checkMethodAuthority(NETSCHNET_UPDATE);
				checkMethodAuthority(NETSCHEID_UPDATE);
				checkMethodAuthority(NETSCHGRP_UPDATE);
				checkMethodAuthority(NETSCHCLS_UPDATE);
				checkMethodAuthority(NETSCHSYSQ_UPDATE);

				// second authority check
				checkSecondAuthority(NETSCHNET_UPDATE, (AbstractDto) schDtoSeqZero);
				checkSecondAuthority(NETSCHEID_UPDATE, (AbstractDto) schDtoSeqZero);

				ArrayList<NWScheduleDto> sec = networkScheduleDao.getRelatedNetwork(userInfo, schDtoSeqZero.getNetworkID(), agentName);

				for (int i = 0; i < sec.size(); i++) {
					checkSecondAuthority(NETSCHGRP_UPDATE, sec.get(i));
					checkSecondAuthority(NETSCHCLS_UPDATE, sec.get(i));
					checkSecondAuthority(NETSCHSYSQ_UPDATE, sec.get(i));
				}
			}

			// Execute API
			ArrayList<String> columnNameList = new ArrayList<String>();
			columnNameList.add("scheduleList");
			columnNameList.add("scheduleDetailList");
			columnNameList.add("eachDayDefineList");
			forAllDto.setColumnNameList(columnNameList);

			// With more than one stored row, the daily list is fetched again right before the
			// write.
			if (resultList != null && resultList.size() > 1) {
				// reload the daily definitions
				forAllDto.setEachDayDefineList(
						networkScheduleDao.getRelatedDaily(userInfo, lastUpdSchedule.getNetworkID(), agentName));
			}

			// Drops entries left by earlier steps, so only this apply's entries are output.
			super.logInfoList.clear();

			// log the execute ID change
			if (!strExecuteID.isEmpty()) {
				DtoUtils dtoUtils = new DtoUtils(userInfo);

				SecurityLogInfo logInfo = dtoUtils.generateLogInfo(lastUpdSchedule);
				logInfo.setItemName( DtoUtils.getLogText("executeID") );
				logInfo.setDetail(strExecuteID);
				logInfo.setAgentName(agentName);
				logInfo.setType(1);

				super.logInfoList.add(logInfo);
			}

			// create security log
			createSchSecrLog(forAllDto, null);

			// real execution
			networkScheduleDao.updateSchedule(userInfo, new JniStatus(), forAllDto, agentName);
			super.outputSecurityLog(LOG_SUCCESS);
			
		} catch (ServiceException e) {
			super.logInfoList.clear();
			// The failure log replaces all collected entries. Its type is 0 when the network has
			// no schedule rows now and 1 otherwise, keyed by the network ID and table name.
			if  (networkScheduleDao.getRelatedSchedule(userInfo, lastUpdSchedule.getNetworkID(), agentName).size() == 0) {
				super.logInfoList.add(generateLogInfo(0, agentName, lastUpdSchedule.getTableName(), lastUpdSchedule.getNetworkID()));
			} else {
				super.logInfoList.add(generateLogInfo(1, agentName, lastUpdSchedule.getTableName(), lastUpdSchedule.getNetworkID()));
			}
			
			super.outputSecurityLog(e);
			throw e;
		}
		return true;
	}

	/**
	 * セキュリティログを作成する（一部の項目だけ）
	 * @param type 操作種別
	 * @param agentName エージェント名
	 * @param masterName マスタ名
	 * @param keyItem1 キー項目
	 * @return SecurityLogInfo
	 */
	private SecurityLogInfo generateLogInfo(int type, String agentName, String masterName, String keyItem1) {
		SecurityLogInfo logInfo = new SecurityLogInfo();

		Date date = Calendar.getInstance().getTime();

		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd"); // ハイフンなし8桁
		SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmssSSS");
		logInfo.setDate(dateFormat.format(date));
		// The time is formatted as HHmmssSSS and cut to eight characters, so 134502789 becomes
		// 13450278.
		logInfo.setTime(timeFormat.format(date).substring(0, 8));

		String userId = "";
		// userInfo is the field set by setUserInfo. Without it the user ID stays empty.
		if (userInfo != null) {
			userId = userInfo.getUserDetail().getUserId();
		}

		logInfo.setUserId(userId);
		logInfo.setType(type);
		logInfo.setAgentName(agentName);
		// The master name is turned into display text by DtoUtils.getLogText, and the item name is
		// left empty.
		logInfo.setMasterName( DtoUtils.getLogText(masterName) );
		logInfo.setKeyItem1(keyItem1);
		String itemName = "";
		logInfo.setItemName(itemName);

		return logInfo;
	}

	/**
	 * セキュリティログを作成する
	 * @param dto
	 * @param agentName
	 * @return SecurityLogInfo
	 * @throws ServiceException
	 */
	private SecurityLogInfo generateLogInfo(AbstractDto dto, String agentName) throws ServiceException {

		// The agent name is written onto the caller's DTO itself before DtoUtils builds the entry
		// from it.
		dto.setAgentName(agentName);

		DtoUtils dtoUtils = new DtoUtils(userInfo);
		SecurityLogInfo info = dtoUtils.generateLogInfo(dto);
		info.setItemName(DtoUtils.getLogText("schedule") );

		return info;
	}

	/**
	 * 関連性をチェックする：ネットワーク定義とネットワークスケジュール
	 */
	private boolean checkRelatedSchedule(ArrayList<NetworkScheduleDetailDto> detailList, String agentName) throws ServiceException {
		return networkScheduleDao.checkRelatedSchedule(userInfo, detailList, agentName);
	}

	/**
	 * ネットワーク定義との関連をチェックする
	 * @param networkId
	 * @return
	 * @throws ServiceException
	 */
	private boolean checkRelatedNetwork(String networkId, String agentName) throws ServiceException {
		return networkScheduleDao.checkRelatedNetwork(userInfo, networkId, agentName);
	}

	/**
	 * 有効日チェック
	 * @param date
	 * @param networkId
	 * @return true:有効期間外の場合
	 * @throws ServiceException
	 */
	private boolean checkInvalidDate(String date, String networkId, String agentName) throws ServiceException {

		// Each returned map holds an effectdate string (yyyyMMdd). When there is more than one
		// map, each also holds an effectflag byte array.
		List<Map<String, Object>> networkList = networkScheduleDao.referEffectives(userInfo, networkId, agentName);
		String effectDate = "";
		String ExpirationDate = "";
		// A single row is read as a start date only, without its flag: the date is valid (false)
		// when it falls on or after that date.
		if (networkList.size() == 1) {
			effectDate = (String) networkList.get(0).get("effectdate");
			if (Integer.parseInt(date) >= Integer.parseInt(effectDate)) {
				// the effectlist only contains one piece of record
				return false;
			} else {

				// has nothing effect
				return true;
			}
		} else {
			// whether there is an expiration date this time
			// get the biggest effectdate
			String effectFlagStr;
			byte[] effectFlg;
			for (Map<String, Object> map : networkList) {
				// A first byte of 8 marks an expiration date, and the last such row wins. Every
				// other row competes for the latest start date.
				effectFlg = (byte[]) map.get("effectflag");
				effectFlagStr = Byte.toString(effectFlg[0]);
				String tempDate = (String) map.get("effectdate");
				if (effectFlagStr.equals("8")) {
					// expirationdate
					ExpirationDate = tempDate;
				} else {
					// effectdate
					if (effectDate != "" && Integer.parseInt(effectDate) >= Integer.parseInt(tempDate)) {
						continue;
					}
					effectDate = tempDate;
				}
			}
			// The result is valid (false) when there is no start date or the start is on or before
			// the date, and there is no expiration or the date is on or before it. Starts 20240101
			// and 20250101 with expiration 20251231 give false for 20250601 and true for 20260101.
			// An empty list gives false.
			if ((effectDate.isEmpty() || Integer.parseInt(effectDate) <= Integer.parseInt(date))
					&& (ExpirationDate.isEmpty() || Integer.parseInt(date) <= Integer.parseInt(ExpirationDate))) {
				return false;
			} else {
				return true;
			}
		}
	}

	/**
	 * create seqnece=1 schedule when applying
	 * @param networkId
	 * @throws Exception
	 */
	private NetworkScheduleDto makeNewSeqOne(String executeID, String networkId, String[] schedules, String[] dailies, String agentName) throws Exception {
		String MONTH_PATTERN = "00";
		DecimalFormat format = new DecimalFormat(MONTH_PATTERN);

		NetworkScheduleDto schDtoSeqOne = new NetworkScheduleDto();

		final Class<? extends NetworkScheduleDto> dtoClass = schDtoSeqOne.getClass();
		// The window starts on the first of this month, for example 20250301, or on the previous
		// month with beforeMonthSchedule. endSch is the day before its anniversary, here 20260228.
		String toMonth1 = getToMonth1();

		if (beforeMonthSchedule) {
			toMonth1 = Integer.toString(HolidayUtils.addMonth(Integer.parseInt(toMonth1), -1));
		}
		String endSch = getEndSch(toMonth1);

		schDtoSeqOne.setNetworkID(networkId);
		schDtoSeqOne.setProcessModeFlag(0);

		// set twelve months sequence 1
		byte[][] emptyBytes = makeBytesSeqOne(schedules, dailies);

		String methodName = null;
		for (int i = 0; i < 12; i++) {
			// Format "00" yields setMonth01 to setMonth12, so slot i feeds month i+1 of the
			// window. Reflection failures propagate as this method's Exception.
			methodName = "setMonth" + format.format(i + 1);
			
			final Class[] cl = new Class[1];
			cl[0] = byte[].class;

			final Object[] in = new Object[1];
			in[0] = emptyBytes[i];

			final Method method = dtoClass.getMethod(methodName, cl);
			method.invoke(schDtoSeqOne, in);
		}

		schDtoSeqOne.setExecuteID(executeID);
		schDtoSeqOne.setStartsch(toMonth1);
		schDtoSeqOne.setEndsch(endSch);
		schDtoSeqOne.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
		schDtoSeqOne.setSequence(1);
		schDtoSeqOne.setAgentName(StringUtils.nullToEmpty(agentName));

		// check disable day
		checkDisableDay(schDtoSeqOne, agentName);

		return schDtoSeqOne;
	}

	/**
	 * 無効期間のチェックを実行する
	 */
	private void checkDisableDay(NetworkScheduleDto schDtoSeqOne, String agentName) throws Exception{

		String startDate = schDtoSeqOne.getStartsch();
		String networkID = schDtoSeqOne.getNetworkID();
		String strEffectdate = null;

		// Only the first returned row's effectdate is used. No rows, or an empty date, leave the
		// row unchanged.
		List<Map<String, Object>> resultList = networkScheduleDao.referEffective(userInfo, networkID, agentName);

		if (resultList.size() == 0) {
			return;
		}
		for (Map<String, Object> record : resultList) {
			strEffectdate = (String) record.get("effectdate");
			break;
		}
		if (strEffectdate == null || "".equals(strEffectdate)) {
			return;
		}

		int intStartDate = Integer.parseInt(startDate);
		int intEffectdate = Integer.parseInt(strEffectdate);
		// Month slot of the effective date relative to startsch. Effectdate 20250315 with start
		// 20241101 gives (2025-2024)*12 + (3-11) = 4, slot 4 (getMonth05).
		int stratMonth = (intEffectdate / 10000 - intStartDate / 10000) * 12 + (intEffectdate / 100 % 100 - intStartDate / 100 % 100);

		String MONTH_PATTERN = "00";
		String methodName = null;
		Method method = null;
		DecimalFormat format = new DecimalFormat(MONTH_PATTERN);
		final Class<? extends NetworkScheduleDto> dtoClass = schDtoSeqOne.getClass();
		// Clears whole months after that slot; with slot 4, i runs 6..12, i.e. getMonth06 to
		// getMonth12. The i > 0 test skips non-existent getters when the date is far before the
		// start. A slot past 11 clears nothing.
		for (int i = stratMonth + 2; i <= 12; i++) {
			if (i > 0) {
				methodName = "getMonth" + format.format(i);
				method = dtoClass.getMethod(methodName);
				clearByte((byte[])method.invoke(schDtoSeqOne), 0, 31);
			}
		}

		// Inside the effective month, cells from the day number onward are cleared. Day 15 clears
		// index 15 up, i.e. the 16th and later. A date outside the twelve slots leaves this step
		// out.
		int stsrtDay = intEffectdate % 100;
		if (stratMonth >= 0 && stratMonth <= 11) {
			methodName = "getMonth" + format.format(stratMonth + 1);
			method = dtoClass.getMethod(methodName);
			clearByte((byte[])method.invoke(schDtoSeqOne), stsrtDay, 31);

		}
	}

	/**
	 * 無効期間のチェックを実行する
	 * @param detailDto ネットワークスケジュール(スケジュール細目）Dto
	 * @exception Exception
	 */
	private void checkDisableDay(NetworkScheduleDetailDto detailDto, String agentName) throws Exception{

		String startDate = detailDto.getStartsch();
		String networkID = detailDto.getNetworkID();
		String strEffectdate = null;

		List<Map<String, Object>> resultList = networkScheduleDao.referEffective(userInfo, networkID, agentName);

		if (resultList.size() == 0) {
			return;
		}
		for (Map<String, Object> record : resultList) {
			strEffectdate = (String) record.get("effectdate");
			break;
		}
		if (strEffectdate == null || "".equals(strEffectdate)) {
			return;
		}

		int intStartDate = Integer.parseInt(startDate);
		int intEffectdate = Integer.parseInt(strEffectdate);
		// Same slot arithmetic and clearing as the NetworkScheduleDto overload, applied to a
		// detail row's months for makeDetailData.
		int stratMonth = (intEffectdate / 10000 - intStartDate / 10000) * 12 + (intEffectdate / 100 % 100 - intStartDate / 100 % 100);

		String MONTH_PATTERN = "00";
		String methodName = null;
		Method method = null;
		DecimalFormat format = new DecimalFormat(MONTH_PATTERN);
		final Class<? extends NetworkScheduleDetailDto> dtoClass = detailDto.getClass();
		for (int i = stratMonth + 2; i <= 12; i++) {
			if (i > 0) {
				methodName = "getMonth" + format.format(i);
				method = dtoClass.getMethod(methodName);
				clearByte((byte[])method.invoke(detailDto), 0, 31);
			}
		}
		int stsrtDay = intEffectdate % 100;
		if (stratMonth >= 0 && stratMonth <= 11) {
			methodName = "getMonth" + format.format(stratMonth + 1);
			method = dtoClass.getMethod(methodName);
			clearByte((byte[])method.invoke(detailDto), stsrtDay, 31);
		}
	}

	/**
	 * reset scheduled (1) and daily (2) entries to zero
	 * @param clearByte
	 * @param from
	 * @param to
	 */
	private void clearByte(byte[] clearByte, int from, int to) {
		// The range is inclusive, so to=31 reaches the last of the 32 cells. -1 cells (days that
		// do not exist) and any other values stay as they are.
		for (int i = from; i <= to; i++) {
			if (clearByte[i] == 1 || clearByte[i] == 2) {
				clearByte[i] = 0;
			}
		}
	}

	/**
	 * build the monthly bytes of sequence 1 from the schedules (1) and dailies (2)
	 * @param schedules yyyyMMdd dates
	 * @param dailies yyyyMMdd dates
	 * @return twelve monthly byte arrays
	 */
	private byte[][] makeBytesSeqOne(String[] schedules, String[] dailies) {
		// Twelve 32-cell months, starting from the startSchedule month.
		byte[][] emptyBytes = new byte[12][32];

		int intYear = Integer.parseInt(startSchedule) / 10000;
		int intMonth= Integer.parseInt(startSchedule) / 100 % 100;
		for (int i = 0; i < 12; i++) {
			for (int j =0;j < 32; j++) {
				// Real days become 0 and the rest -1. For February 2025, cells 28..31 (days 29 to
				// 32) become -1.
				if (HolidayUtils.isValidDate(intYear, intMonth, j + 1)) {
					emptyBytes[i][j] = 0;
				} else {
					emptyBytes[i][j] = -1;
				}
			}
			// The month rolls over December into the next year: 202512 is followed by 202601.
			if (++intMonth > 12) {
				intMonth -= 12;
				intYear++;
			}
		}
		// setByte addresses a slot by calendar month minus one. The marks are therefore written on
		// the array returned by changeByteNTo1, and changeByte1ToN produces the layout that is
		// stored.
		emptyBytes = HolidayUtils.changeByteNTo1(Integer.parseInt(startSchedule), emptyBytes);

		// Only 8-character dates are applied. Dailies are written after schedules, so a date
		// present in both ends up as 2.
		for (String sch : schedules) {
			if (sch.length() == 8) {
				setByte(sch, emptyBytes, (byte) 1);
			}
		}
		for (String daily : dailies) {
			if (daily.length() == 8) {
				setByte(daily, emptyBytes, (byte) 2);
			}
		}
		emptyBytes = HolidayUtils.changeByte1ToN(Integer.parseInt(startSchedule), emptyBytes);
		return emptyBytes;
	}

	// output security log
	private void outputSchLog(NetworkScheduleDto schDto) throws ServiceException {
		DtoUtils dtoUtils = new DtoUtils(userInfo);
		SecurityLogInfo logInfo = dtoUtils.generateLogInfo(schDto);
		logInfo.setItemName( DtoUtils.getLogText("schedule") );
		super.logInfoList.add(logInfo);
	}

	// get security log info list
	public List<SecurityLogInfo> getLogInfoList() {
		// Returns the inherited list itself, not a copy, so callers see later clears and
		// additions.
		return super.logInfoList;
	}

	/**
	 * セキュリティログを作成する(変更区分：その他)
	 * @param dto
	 * @param strMsgID メッセージ定義ID
	 * @param strParam  メッセージのパラメータ部分
	 * @throws ServiceException
	 */
	private void createSecrLog(AbstractDto dto, String strMsgID, String[] strParam) throws ServiceException {

		DtoUtils dtoUtils = new DtoUtils(userInfo);
		SecurityLogInfo logInfo = dtoUtils.generateLogInfo(dto);
		logInfo.setItemName( DtoUtils.getLogText("schedule") );

		// The message is looked up with the "secr." prefix and its placeholders are filled from
		// strParam. Every entry built here has type 1.
		String strMsg = DtoUtils.getLogText(strMsgID, "secr.");
		strMsg = StringUtils.formatMsg(strMsg, strParam);
		logInfo.setDetail(strMsg);
		
		logInfo.setType(1);
		logInfoList.add(logInfo);
	}

	/**
	 * セキュリティログを作成する(変更区分：その他) (スケジュール)
	 * @param dto
	 * @param dateFrom スケジュールの開始日
	 * @param dateTo スケジュールの終了日
	 * @param opFlg スケジュール処理（1：作成、0：削除）
	 * @throws ServiceException
	 */
	private void createSchSecrLog(AbstractDto dto, String dateFrom, String dateTo, String opFlg) throws ServiceException {

		// The period message is the default. The daily message is used when both dates are equal,
		// as for a single-day change.
		String strMsgID = opFlg.equals(ADD_SCHEDULE) ? "addsch.period" : "delsch.period";
		if (dateFrom.equals(dateTo)) {
			strMsgID = opFlg.equals(ADD_SCHEDULE) ? "addsch.daily" : "delsch.daily";
		}
		SimpleDateFormat dateSepFmt = new SimpleDateFormat("yyyy/MM/dd");
		SimpleDateFormat dateFmt = new SimpleDateFormat("yyyyMMdd");

		String[] strParam = { "", "" };
		try {
			strParam[0] = dateSepFmt.format(dateFmt.parse(dateFrom));
			strParam[1] = dateSepFmt.format(dateFmt.parse(dateTo));

		} catch (ParseException e) {
			LogWriter.exception(e);
			strParam[0] = dateFrom;
			strParam[1] = dateTo;
		}
		
		this.createSecrLog(dto, strMsgID, strParam);
	}

	/**
	 * 一括調整のセキュリティログを作成する
	 * @param dto
	 * @param opFlg 処理（1：作成、0：削除）
	 * @param site エラー発生箇所
	 * @return ログの詳細メッセージ
	 * @throws ServiceException
	 */
	private String createBatSecrLog(UpdateNWScheduleListDto dto, String opFlg, long site) throws ServiceException {
		
		DtoUtils dtoUtil = new DtoUtils(userInfo);
		SecurityLogInfo logInfo = dtoUtil.generateLogInfo(dto);
		logInfo.setAgentName(dto.getAgentName());
		logInfo.setType(1);
		
		String strMsg = "";
		
		String[] param = {};
		long errorCode = 0;

		// Maps the DTO's return code to a message code. Only SUCCESS sets the item name.
		// ERR_AUTHCHECK adds the "execute" resource text as the message parameter.
		switch (dto.getRetCode()) {
		case SUCCESS:
			errorCode = 0L;
			logInfo.setItemName(DtoUtils.getLogText("schedule"));
			break;
		case ERR_NOTFOUND:
			errorCode = 10400028L;
			break;
		case ERR_DUPLICATE:
			errorCode = 10400027L;
			break;
		case ERR_AUTHCHECK:
			errorCode = 10200001L;
			param = new String[] { FacesUtils.getMessageResource("execute") };
			break;
		case ERR_OLDVERSION:
			errorCode = 10400026L;
			break;
		case ERR_IOERROR:
			errorCode = 10400029L;
			break;
		case ERR_MISMATCH:
			errorCode = 70000015L;
			break;
		default:
			errorCode = 10400010L;
			break;
		}

		if (errorCode == 0L) {

			// The success text lists the days joined by commas: 20250301 and 20250302 become
			// "2025/03/01,2025/03/02". A day that cannot be parsed is appended as given.
			String msgID = opFlg.equals(ADD_SCHEDULE) ? "addsch.daily" : "delsch.daily";
			strMsg = DtoUtils.getLogText(msgID, "secr.");

			// 例：yyyy/MM/dd,yyyy/MM/dd
			String[] schDays = dto.getScheduleDays();
			StringBuilder sb = new StringBuilder();
			SimpleDateFormat dateSepFmt = new SimpleDateFormat("yyyy/MM/dd");
			SimpleDateFormat dateFmt = new SimpleDateFormat("yyyyMMdd");
			String date;
			
			for (int i = 0; i < schDays.length; i++) {

				date = schDays[i];
				if (i != 0) {// 2日目以降は間にコンマをつける
					sb.append(",");
				}

				try {
					sb.append(dateSepFmt.format(dateFmt.parse(date)));
				} catch (ParseException e) {
					sb.append(date);
				}
			}
			param = new String[] { sb.toString() };
			strMsg = StringUtils.formatMsg(strMsg, param);

		} else {
			// The error text comes from ErrorMessage, using the site value the caller passes.
			strMsg = ErrorMessage.getErrorMessage(errorCode, site, param);
		}

		logInfo.setDetail(strMsg);
		
		logInfoList.add(logInfo);
		
		// The text is returned so batAdjust can store the same message on the DTO.
		return strMsg;
	}

	/**
	 * スケジュールのセキュリティログを作成する
	 * @param schDto
	 * @param oldDto
	 * @throws ServiceException
	 */
	private void createSchSecrLog(NWScheduleDto schDto, NWScheduleDto oldDto) throws ServiceException {

		// When detail-level changes are logged, they take the place of the table-level entry.
		if (createDetailSchLog(schDto, oldDto)) {
			return;
		}
		createTableSchLog(schDto);
	}

	/**
	 * ネットワークスケジュール細目のセキュリティログを作成する
	 * @param schDto
	 * @param oldDto
	 * @return true:作成済み false:未作成(テーブル単位)
	 * @throws ServiceException
	 */
	private boolean createDetailSchLog(NWScheduleDto schDto, NWScheduleDto oldDto) throws ServiceException {
		boolean bRet = false;

		// Without details, or without the stored bundle, nothing can be compared and the
		// table-level log is used.
		if ((schDto.getScheduleDetailList().size() == 0) || (oldDto == null)) {
			return bRet;
		}

		//１．新しいスケジュールIDのテーブルハッシュを作成する
		//２．更新前のスケジュールIDと比べて、削除されたものをログ出力する
		//３．残ったスケジュールIDを追加としてログ出力する
		Hashtable<String, String> mapAddSch = new Hashtable<String, String>();

		// １．
		for (NetworkScheduleDetailDto schDetail : schDto.getScheduleDetailList()) {

			// Rows flagged 2 are outgoing, so only the other rows count as the new schedule IDs.
			if (schDetail.getProcessModeFlag() != 2) {
				mapAddSch.put(schDetail.getSchduleID(), schDetail.getSchduleID());
			}
		}

		// ２．
		for (NetworkScheduleDetailDto schDetail : oldDto.getScheduleDetailList()) {
			// Stored IDs are trimmed before the lookup. A match is blanked so the last step skips
			// it; a miss is logged as deleted.
			String schID = schDetail.getSchduleID().trim();

			if (mapAddSch.get(schID) != null) {
				// 既存のスケジュールIDは空文字にする
				mapAddSch.put(schID, "");
			} else {
				String strParam[] = { schID };
				// スケジュールが削除された
				this.createSecrLog(schDto, "simsch.delsch", strParam);
				bRet = true;
			}
		}
		// ３．
		Enumeration<String> numSchID = mapAddSch.elements();
		// Values still non-empty were not stored before and are logged as added. Hashtable
		// enumeration order is unspecified, so the order of these entries is unspecified too.
		while (numSchID.hasMoreElements()) {
			String schID = numSchID.nextElement();
			if (!schID.isEmpty()) {
				String strParam[] = { schID };
				// スケジュールが追加された
				this.createSecrLog(schDto, "simsch.addsch", strParam);
				bRet = true;
			}
		}
		return bRet;
	}

	/**
	 * ネットワークスケジュールのセキュリティログを作成する(テーブル単位）
	 * @param schDto
	 * @return true:作成済み false:未作成(テーブル単位)
	 * @throws ServiceException
	 */
	private Boolean createTableSchLog(NWScheduleDto schDto) throws ServiceException {
		boolean bRet = false;
		if (schDto.getScheduleList().size() == 0) {
			return bRet;
		}

		NetworkScheduleDto schBefore = null;
		NetworkScheduleDto schAfter = null;

		// schedule setの個数分のループ
		for (NetworkScheduleDto schRecord : schDto.getScheduleList()) {
			// テーブル毎のdtoを取得する
			if (schRecord.getSequence() == 1) {

				// プロセスモードフラグで変更前後を判定する（0:変更後 2:変更前）
				switch (schRecord.getProcessModeFlag()) {
				// Only sequence-1 rows are paired: flag 0 is the new row and flag 2 the stored
				// one. When several rows match, the last of each wins.
				case 0: {
					schAfter = schRecord;
					break;
				}
				case 2: {
					schBefore = schRecord;
					break;
				}
				default:
					break;
				}
			}
		}

		if ((schBefore != null) && (schAfter != null)) {

			// With the same start date the rows are compared day by day. With different starts,
			// one shift entry logs both dates as yyyy/MM/dd.
			if (schBefore.getStartsch().equals(schAfter.getStartsch())) {

				// スケジュールの月別情報を比べて、追加と削除したかどうかをチェックする
				return createEditSchLog(schBefore, schAfter);
			}

			SimpleDateFormat dateSepFmt = new SimpleDateFormat("yyyy/MM/dd");
			SimpleDateFormat dateFmt = new SimpleDateFormat("yyyyMMdd");

			String[] strParam = { "", "" };

			try {
				strParam[0] = dateSepFmt.format(dateFmt.parse(schBefore.getStartsch()));
				strParam[1] = dateSepFmt.format(dateFmt.parse(schAfter.getStartsch()));
			} catch (ParseException e) {
				LogWriter.exception(e);
				strParam[0] = schBefore.getStartsch();
				strParam[1] = schAfter.getStartsch();
			}

			// スケジュールの開始日が変更された
			this.createSecrLog(schAfter, "simsch.shift", strParam);
			bRet = true;

		} else if (schAfter != null) {
			// Only a new row, with no stored one, means a first registration: the row itself is
			// logged.
			this.outputSchLog(schAfter);
			bRet = true;
		}

		return bRet;
	}

	/**
	 * スケジュール月別情報を比べて、追加と削除したかどうかのセキュリティログを作成する
	 * @param schBefore : 更新前のスケジュールDto
	 * @param schAfter  : 更新後のスケジュールDto
	 * @return true:作成済み false:未作成 (テーブル単位)
	 */
	private Boolean createEditSchLog(NetworkScheduleDto schBefore, NetworkScheduleDto schAfter) throws ServiceException {

		boolean bRet = false;
		String MONTH_PATTERN = "00";
		DecimalFormat format = new DecimalFormat(MONTH_PATTERN);

		final Class<? extends NetworkScheduleDto> dtoClass = schBefore.getClass();

		byte[] tblBefer = new byte[32];
		byte[] tblAfter = new byte[32];

		try {

			// 月別にスケジュールを取る
			for (int nMon = 0; nMon < 12; nMon++) {

				String methodName = "getMonth" + format.format(nMon + 1);

				final Method method = dtoClass.getMethod(methodName);

				// The same getter is applied to both rows, so slot nMon of the stored row is
				// compared with slot nMon of the new row.
				tblBefer = (byte[]) method.invoke(schBefore);
				tblAfter = (byte[]) method.invoke(schAfter);

				String strTblResult = "";
				boolean bChange = false;

				// スケジュール日別取得する
				for (int nDay = 0; nDay < 31; nDay++) {

					// Days run 0..30 and stop at the first -1 in the stored row. Any value above 0
					// counts as scheduled, so 1 and 2 match each other. Stored 0,1,0 against new
					// 1,0,0 gives "AD-".
					if (tblBefer[nDay] == -1) {
						break;
					}

					// スケジュールを処理する
					if ((tblBefer[nDay] == 0) && (tblAfter[nDay] > 0)) {
						// 追加したスケジュール
						strTblResult += "A";
						bChange = true;

					} else if ((tblBefer[nDay] > 0) && (tblAfter[nDay] == 0)) {
						// 削除したスケジュール
						strTblResult += "D";
						bChange = true;
					} else {
						strTblResult += "-";
					}
				}

				if (bChange) {

					SimpleDateFormat dateSepFmt = new SimpleDateFormat("yyyy/MM/dd");
					SimpleDateFormat dateFmt = new SimpleDateFormat("yyyyMMdd");
					try {
						// 月別に日付を計算する
						Calendar dateTbl = Calendar.getInstance();
						// The log date is the new row's start moved nMon months. Start 20250101
						// with nMon 2 gives 2025/03/01.
						dateTbl.setTime(dateFmt.parse(schAfter.getStartsch()));
						dateTbl.set(dateTbl.get(Calendar.YEAR), dateTbl.get(Calendar.MONTH) + nMon, dateTbl.get(Calendar.DATE));

						String[] strParam = { dateSepFmt.format(dateTbl.getTime()), strTblResult };
						this.createSecrLog(schAfter, "simsch.edit", strParam);

					} catch (ParseException e) {
						LogWriter.exception(e);
						// A parse failure stops the scan and returns false.
						return bRet;
					}
				}
			}
			// True once all twelve months were scanned, even when none changed.
			bRet = true;
		} catch (SecurityException e) {
			LogWriter.exception(e);
		} catch (NoSuchMethodException e) {
			LogWriter.exception(e);
		} catch (IllegalArgumentException e) {
			LogWriter.exception(e);
		} catch (IllegalAccessException e) {
			LogWriter.exception(e);
		} catch (InvocationTargetException e) {
			LogWriter.exception(e);
		}
		return bRet;
	}

	// output daily log
	private void outputDailyLog(DailyNetworkScheduleDto dailyDto) throws ServiceException {
		DtoUtils dtoUtils = new DtoUtils(userInfo);
		SecurityLogInfo logInfo = dtoUtils.generateLogInfo(dailyDto);
		logInfo.setItemName( DtoUtils.getLogText("schedule") );
		super.logInfoList.add(logInfo);
	}

	/**
	 * ネットワークスケジュール細目を登録する
	 * @param userInfo ユーザ情報
	 * @param detailList   スケジュール細目リスト
	 * @param lastUpdSchedule 更新対象のスケジュール
	 * @param executeID    実行ID
	 * @param holidayList  カレンダリスト
	 * @param schedules    スケジュール
	 * @param dailies      日別定義
	 * @param agentName    エージェント名
	 * @param startSchedule スケジュール開始日
	 * @param beforeMonthSchedule 前月からのスケジュールかどうか
	 * @return true:登録した場合
	 * @exception Exception
	 */
	@Override
	public boolean detailApply(UserInfo userInfo, ArrayList<NetworkScheduleDetailDto> detailList,
			NetworkScheduleDto lastUpdSchedule, String executeID, ArrayList<HolidayInfoDto> holidayList,
			String[] schedules, String[] dailies, String agentName, String startSchedule,
			boolean beforeMonthSchedule) throws Exception {
		
		super.setUserInfo(userInfo);
		this.startSchedule = startSchedule;
		this.beforeMonthSchedule = beforeMonthSchedule;

		try {
			// This call sits inside the try, unlike in the other detailApply, so a replica failure
			// here still gets the failure log from the catch.
			super.checkReplicate(agentName);

			// ネットワークスケジュールのセキュリティログをクリアする
			super.logInfoList.clear();

			// 関連性をチェックする：ネットワーク定義とネットワークスケジュール
			if (!checkRelatedNetwork(lastUpdSchedule.getNetworkID(), agentName)) {
				String[] param = { lastUpdSchedule.getNetworkID(), FacesUtils.getMessageResource("network") };
				throw new ServiceException(10400005L, ERR_SITE_W, param, 0L, null);
			}

			// check existence of data in schedule table
			if (!checkRelatedSchedule(detailList, agentName)) {
				// conflict with another user
				String[] param = { lastUpdSchedule.getNetworkID(), FacesUtils.getMessageResource("schedule") };
				// A false result from checkRelatedSchedule means the caller's detail list no
				// longer matches what is stored. It is reported with the schedule resource text.
				throw new ServiceException(10400005L, ERR_SITE_W, param, 0L, null);
			}

			NetworkScheduleDetailDto schDetailDto = new NetworkScheduleDetailDto();
			// Every detail gets the window start: the first of this month, or of the previous
			// month with beforeMonthSchedule.
			String startsch = getToMonth1();
			if (beforeMonthSchedule) {
				startsch = Integer.toString(HolidayUtils.addMonth(Integer.parseInt(startsch), -1));
			}
			for (NetworkScheduleDetailDto detailRecord : detailList) {
				detailRecord.setStartsch(startsch);
				detailRecord.setNetworkID(lastUpdSchedule.getNetworkID());
			}

			// keyDto carries only the network and execute IDs and is the target of the second-side
			// checks below.
			NWScheduleDto keyDto = new NWScheduleDto();
			keyDto.setNetworkID(lastUpdSchedule.getNetworkID());
			keyDto.setExecuteID(executeID);

			// 先頭の細目の月別情報をコピーする
			schDetailDto.setMonth01(detailList.get(0).getMonth01().clone());
			schDetailDto.setMonth02(detailList.get(0).getMonth02().clone());
			schDetailDto.setMonth03(detailList.get(0).getMonth03().clone());
			schDetailDto.setMonth04(detailList.get(0).getMonth04().clone());
			schDetailDto.setMonth05(detailList.get(0).getMonth05().clone());
			schDetailDto.setMonth06(detailList.get(0).getMonth06().clone());
			schDetailDto.setMonth07(detailList.get(0).getMonth07().clone());
			schDetailDto.setMonth08(detailList.get(0).getMonth08().clone());
			schDetailDto.setMonth09(detailList.get(0).getMonth09().clone());
			schDetailDto.setMonth10(detailList.get(0).getMonth10().clone());
			schDetailDto.setMonth11(detailList.get(0).getMonth11().clone());
			schDetailDto.setMonth12(detailList.get(0).getMonth12().clone());

			// Cloning the first detail's months lets mergeMonth combine all details without
			// altering the arrays in detailList, because the merge writes into its second
			// argument. Each later detail is ORed in through maskIt, so 1 with 2 gives 2.
			for (int i = 1; i < detailList.size(); i++) {
				mergeMonth(detailList.get(i), schDetailDto);
			}

			schDetailDto.setNetworkID(lastUpdSchedule.getNetworkID());

			String param[] = { lastUpdSchedule.getNetworkID() };
			List<NetworkScheduleDto> resultList = networkScheduleDao.getScheduleById(userInfo, param, agentName);

			// Stored details are read over the span returned by HolidayUtils.getScheduleSpan for
			// the current month mode.
			String[] span = HolidayUtils.getScheduleSpan(beforeMonthSchedule);
			NWScheduleDto resultDto = networkScheduleDao.referDetailByNetwork(userInfo, lastUpdSchedule.getNetworkID(), agentName,
					span[0], span[1]);

			DtoUtils util = new DtoUtils(userInfo);

			NWScheduleDto forAllDto = new NWScheduleDto();

			for (NetworkScheduleDetailDto detailDto : detailList) {
				detailDto.setNetworkID(lastUpdSchedule.getNetworkID());
			}
			// forAllDto takes detailList itself, so the stamps and flags set below also change the
			// caller's list entries.
			forAllDto.setScheduleDetailList(detailList);
			ArrayList<String> columnNameList = new ArrayList<String>();
			columnNameList.add("scheduleDetailList");
			resultDto.setColumnNameList(columnNameList);
			forAllDto.setColumnNameList(columnNameList);

			if (resultDto.getScheduleDetailList() != null) {

				// Each new detail gets the current user, and the update stamp of the stored detail
				// with the same network ID and sequence when one exists.
				for (NetworkScheduleDetailDto valDetail : forAllDto.getScheduleDetailList()) {
					valDetail.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
					for (NetworkScheduleDetailDto oldDetail : resultDto.getScheduleDetailList()) {

						if (oldDetail.getNetworkID().equals(valDetail.getNetworkID())
								&& oldDetail.getSequence() == valDetail.getSequence()) {
							valDetail.setLastUpdDate(oldDetail.getLastUpdDate());
							valDetail.setLastUpdTime(oldDetail.getLastUpdTime());
						}
					}
				}
			} else {
				// With no stored details, every detail is a new row (flag 0).
				for (NetworkScheduleDetailDto detailDto : forAllDto.getScheduleDetailList()) {
					detailDto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
					detailDto.setProcessModeFlag(0);
				}
			}

			// The caller's calendar list travels with the bundle and is named among the columns
			// sent.
			forAllDto.setHolidayList(holidayList);

			for (NetworkScheduleDto schDto : resultList) {
				NWScheduleDto nwDto = new NWScheduleDto();

				// Stored sequence 0 and 1 rows are flagged 2. At sequence 1, makeNewSeqZeroSch
				// builds the new sequence 0 from the stored pair. It adds nothing unless exactly
				// two rows are stored.
				if (schDto.getSequence() == 0) {
					schDto.setProcessModeFlag(2);
					schDto.setAgentName(StringUtils.nullToEmpty(agentName));
					forAllDto.getScheduleList().add(schDto);

				} else if (schDto.getSequence() == 1) {
					schDto.setProcessModeFlag(2);
					schDto.setAgentName(StringUtils.nullToEmpty(agentName));
					forAllDto.getScheduleList().add(schDto);

					nwDto = makeNewSeqZeroSch(resultList, agentName);
					for (NetworkScheduleDto sch : nwDto.getScheduleList()) {
						forAllDto.getScheduleList().add(sch);
					}
				}
			}

			if (resultList != null && resultList.size() <= 1) {
				//スケジュールがない場合、seq0を登録
				if (resultList.size() == 0) {
					// With no stored rows, a zero-filled sequence 0 carrying the given execute ID
					// is added instead.
					NetworkScheduleDto netDto = new NetworkScheduleDto();
					addSchSeqZero(executeID, netDto, schDetailDto, forAllDto, agentName);
				}

			}

			// New sequence 1 built from the caller's schedules and dailies, carrying executeID.
			// Marks after the effective date are already cleared.
			NetworkScheduleDto newSeqOne = makeNewSeqOne(executeID, lastUpdSchedule.getNetworkID(), schedules, dailies,
					agentName);
			forAllDto.getScheduleList().add(newSeqOne);

			// Queues stored daily rows outside the kept set for removal. This sorts the caller's
			// dailies array in place.
			deleteOldDaily(lastUpdSchedule.getNetworkID(), forAllDto, dailies, agentName);

			// DB更新前の排他チェック
			existFlg = 1;
			NWScheduleDto checkDto = new NWScheduleDto();
			checkDto.setScheduleList(new ArrayList<NetworkScheduleDto>());
			// Same stamping as in the other detailApply. checkDto shares resultList, and the
			// caller's stamp goes onto the sequence-1 row before checkExist compares it with
			// storage.
			checkDto.setScheduleList((ArrayList) resultList);
			if (resultList != null && resultList.size() != 0) {

				if (checkDto.getScheduleList().get(0).getSequence() == 0) {
					checkDto.getScheduleList().get(1).setLastUpdDate(lastUpdSchedule.getLastUpdDate());
					checkDto.getScheduleList().get(1).setLastUpdTime(lastUpdSchedule.getLastUpdTime());
				} else {
					checkDto.getScheduleList().get(0).setLastUpdDate(lastUpdSchedule.getLastUpdDate());
					checkDto.getScheduleList().get(0).setLastUpdTime(lastUpdSchedule.getLastUpdTime());
				}
			}

			//	DB更新前の排他チェック
			checkExist(checkDto, true, agentName);

			// アクセス権限のチェック
			// 事前にuniqueKeyを設定すること
			if (forAllDto.getScheduleList().size() < 3) {
				// 登録の場合
				checkMethodAuthority(NETSCHNET_INSERT);
				// INSERT grants apply when forAllDto has fewer than three rows, meaning nothing
				// was stored. Otherwise the stored pair plus the new rows make four or more, and
				// UPDATE grants apply.
				checkMethodAuthority(NETSCHEID_INSERT);
				checkMethodAuthority(NETSCHGRP_INSERT);
				checkMethodAuthority(NETSCHCLS_INSERT);
				checkMethodAuthority(NETSCHSYSQ_INSERT);

				// 二次側で権限チェックを行う
				// 事前にuniqueKeyを設定すること
				checkSecondAuthority(NETSCHNET_INSERT, keyDto);
				// Second-side checks use keyDto, which holds only the network and execute IDs.
				checkSecondAuthority(NETSCHEID_INSERT, keyDto);

				ArrayList<NWScheduleDto> sec = networkScheduleDao.getRelatedNetwork(userInfo, keyDto.getNetworkID(), agentName);

				for (int i = 0; i < sec.size(); i++) {
					checkSecondAuthority(NETSCHGRP_INSERT, sec.get(i));
					checkSecondAuthority(NETSCHCLS_INSERT, sec.get(i));
					checkSecondAuthority(NETSCHSYSQ_INSERT, sec.get(i));
				}

			} else {

				// 更新の場合
				checkMethodAuthority(NETSCHNET_UPDATE);
				checkMethodAuthority(NETSCHEID_UPDATE);
				checkMethodAuthority(NETSCHGRP_UPDATE);
				checkMethodAuthority(NETSCHCLS_UPDATE);
				checkMethodAuthority(NETSCHSYSQ_UPDATE);

				// 二次側で権限チェックを行う
				// 事前にuniqueKeyを設定すること
				checkSecondAuthority(NETSCHNET_UPDATE, keyDto);
				checkSecondAuthority(NETSCHEID_UPDATE, keyDto);

				ArrayList<NWScheduleDto> sec = networkScheduleDao.getRelatedNetwork(userInfo, keyDto.getNetworkID(), agentName);

				for (int i = 0; i < sec.size(); i++) {
					checkSecondAuthority(NETSCHGRP_UPDATE, sec.get(i));
					checkSecondAuthority(NETSCHCLS_UPDATE, sec.get(i));
					checkSecondAuthority(NETSCHSYSQ_UPDATE, sec.get(i));
				}
			}

			columnNameList = new ArrayList<String>();
			columnNameList.add("holidayList");
			columnNameList.add("scheduleList");
			columnNameList.add("scheduleDetailList");
			columnNameList.add("eachDayDefineList");
			columnNameList.add("ExecuteID");

			forAllDto.setColumnNameList(columnNameList);
			// The bundle's execute ID is taken from the new sequence-1 row.
			forAllDto.setExecuteID(newSeqOne.getExecuteID());

			// セキュリティログをクリアする
			super.logInfoList.clear();
			// マージ処理のログがスキップする
			util.setBlockRelMstLog(true);
			// Next, forAllDto is replaced by the result of util.merge against the stored bundle,
			// with relation-master logging blocked. createSchSecrLog then compares schedule IDs
			// with resultDto.
			forAllDto.setAgentName(agentName);
			forAllDto.setNetworkID(lastUpdSchedule.getNetworkID());
			forAllDto.setTableName("TM_SCHDULE");
			
			// 変更内容をマージしてログ情報を作成する
			forAllDto = (NWScheduleDto) util.merge(resultDto, forAllDto, logInfoList);

			// セキュリティログを出力する
			createSchSecrLog(forAllDto, resultDto);

			// 実行処理
			networkScheduleDao.updateSchedule(userInfo, new JniStatus(), forAllDto, agentName);
			super.outputSecurityLog(LOG_SUCCESS);
			
		} catch (ServiceException e) {
			super.logInfoList.clear();
			if  (networkScheduleDao.getRelatedSchedule(userInfo, lastUpdSchedule.getNetworkID(), agentName).size() == 0) {
				super.logInfoList.add(generateLogInfo(0, agentName, lastUpdSchedule.getTableName(), lastUpdSchedule.getNetworkID()));
			} else {
				super.logInfoList.add(generateLogInfo(1, agentName, lastUpdSchedule.getTableName(), lastUpdSchedule.getNetworkID()));
			}
			
			super.outputSecurityLog(e);
			throw e;
		}
		return true;
	}

	/**
	 * 古いネットワークスケジュール(日別定義）を削除対象にする
	 * @param networkID
	 * @param forAllDto
	 * @param dailies
	 * @throws ServiceException
	 */
	private void deleteOldDaily(String networkID, NWScheduleDto forAllDto, String[] dailies,
			String agentName) throws ServiceException {
		// The binarySearch below needs sorted input. Sorting reorders the caller's array.
		Arrays.sort(dailies);
		ArrayList<DailyNetworkScheduleDto> dailyList = networkScheduleDao.getRelatedDaily(userInfo, networkID, agentName);

		int lastToMon1 = getLastToMon1();
		int toMon1 = Integer.parseInt(getToMonth1());

		if (beforeMonthSchedule) {
			lastToMon1 = HolidayUtils.addMonth(lastToMon1, -1);
			toMon1 = HolidayUtils.addMonth(toMon1, -1);
		}
		// The kept window ends at endSch, the day before toMon1's anniversary: toMon1 20250301
		// gives 20260228.
		int endSch = Integer.parseInt(getEndSch(Integer.toString(toMon1)));

		// delete the old date from database
		for (int i = 0; i < dailyList.size(); i++) {
			String dailySch = dailyList.get(i).getDnwkSchDate();

			// Dailies before lastToMon1 are always removed. Those up to endSch are removed unless
			// listed in dailies, and later ones are kept. With lastToMon1 20240301, 20230115 goes,
			// 20250610 goes unless it is listed, and 20260315 stays.
			if (Integer.parseInt(dailySch) < lastToMon1) {
				dailyList.get(i).setProcessModeFlag(2);
				forAllDto.getEachDayDefineList().add(dailyList.get(i));
			} else if (Integer.parseInt(dailySch) <= endSch) {
				int delIndex = Arrays.binarySearch(dailies, dailySch);
				if (delIndex < 0) {
					dailyList.get(i).setProcessModeFlag(2);
					forAllDto.getEachDayDefineList().add(dailyList.get(i));
				} // end of if
			}
		} // end of for

	}

	// add seq0 schedule
	private void addSchSeqZero(String executeID, NetworkScheduleDto netDto, NetworkScheduleDetailDto schDetailDto,
			NWScheduleDto forAllDto, String agentName) throws ServiceException {

		// The network ID is taken from the merged detail DTO. All twelve months share one zero
		// array.
		netDto.setNetworkID(schDetailDto.getNetworkID());
		netDto.setSequence(0);

		byte[] zeroByte = new byte[32];
		netDto.setMonth01(zeroByte);
		netDto.setMonth02(zeroByte);
		netDto.setMonth03(zeroByte);
		netDto.setMonth04(zeroByte);
		netDto.setMonth05(zeroByte);
		netDto.setMonth06(zeroByte);
		netDto.setMonth07(zeroByte);
		netDto.setMonth08(zeroByte);
		netDto.setMonth09(zeroByte);
		netDto.setMonth10(zeroByte);
		netDto.setMonth11(zeroByte);
		netDto.setMonth12(zeroByte);

		int lastToMon1 = getLastToMon1();

		if (beforeMonthSchedule) {
			lastToMon1 = HolidayUtils.addMonth(lastToMon1, -1);
		}

		netDto.setStartsch(String.valueOf(lastToMon1));
		String endsch = getEndSch(String.valueOf(lastToMon1));

		netDto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
		netDto.setEndsch(endsch);
		netDto.setExecuteID(executeID);
		netDto.setProcessModeFlag(0);
		netDto.setAgentName(StringUtils.nullToEmpty(agentName));
		// The row is logged before it is added to the bundle.
		this.outputSchLog(netDto);

		forAllDto.getScheduleList().add(netDto);
	}

	// create a new sequence 0 schedule from the existing two schedules
	private NWScheduleDto makeNewSeqZeroSch(List<NetworkScheduleDto> schList, String agentName)
			throws Exception {
		String MONTH_PATTERN = "00";
		NWScheduleDto nwDto = new NWScheduleDto();
		nwDto.setScheduleList(new ArrayList<NetworkScheduleDto>());

		// Needs exactly the stored pair. Otherwise it returns an empty list and builds no new row.
		if (schList.size() != 2) {
			return nwDto;
		}

		NetworkScheduleDto tmpDto = new NetworkScheduleDto();
		tmpDto.setDuplicate(schList.get(0).getDuplicate());
		tmpDto.setExecuteID(schList.get(0).getExecuteID());
		tmpDto.setConnectID(schList.get(0).getConnectID());
		tmpDto.setLockflag(schList.get(0).getLockflag());

		tmpDto.setNetworkID(schList.get(0).getNetworkID());
		tmpDto.setSequence(0);
		// The update date is today from getToday.
		tmpDto.setLastUpdDate(getToday());
		tmpDto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());

		tmpDto.setProcessModeFlag(0);
		tmpDto.setAgentName(StringUtils.nullToEmpty(agentName));

		int lastMonth1 = getLastToMon1();
		if (beforeMonthSchedule) {
			lastMonth1 = HolidayUtils.addMonth(lastMonth1, -1);
		}

		tmpDto.setStartsch(String.valueOf(lastMonth1));
		tmpDto.setEndsch(getEndSch(String.valueOf(lastMonth1)));

		byte[][] oldBytes = new byte[24][32];

		DecimalFormat format = new DecimalFormat(MONTH_PATTERN);

		final Class<? extends NetworkScheduleDto> dtoClass = schList.get(0).getClass();

		String methodName = null;

		// sch0 and sch1 index the stored sequence 0 and 1 rows, whichever order the list holds
		// them in.
		int sch1 = 0;
		int sch0 = 1;
		if (schList.get(0).getSequence() == 0) {
			sch1 = 1;
			sch0 = 0;
		}

		// get seq0 from schList(0 - 11)
		for (int i = 1; i <= 12; i++) {

			methodName = "getMonth" + format.format(i);
			final Method method = dtoClass.getMethod(methodName);
			// oldBytes holds 24 consecutive months: sequence 0 in slots 0..11 and sequence 1 in
			// slots 12..23.
			oldBytes[i - 1] = (byte[]) method.invoke(schList.get(sch0));
		}

		// get seq1 from schList(12 - 23)
		for (int i = 1; i <= 12; i++) {

			methodName = "getMonth" + format.format(i);
			final Method method = dtoClass.getMethod(methodName);
			oldBytes[i + 11] = (byte[]) method.invoke(schList.get(sch1));
		}

		int oldSchStart = Integer.parseInt(schList.get(sch0).getStartsch());

		// Months from the old sequence-0 start to the new start. 20230401 and 20240501 give 12 + 1
		// = 13, so slots 13..23 (11 months) go into setMonth01 to setMonth11.
		int monthOffset = (lastMonth1 / 10000 - oldSchStart / 10000) * 12
				+ (lastMonth1 % 10000 / 100 - oldSchStart % 10000 / 100);

		int contentCount = 0;

		// A negative offset, where the new start is before the old one, copies nothing, and all
		// twelve slots are rebuilt below.
		if (monthOffset >= 0) {
			for (int i = monthOffset; i < 24 && contentCount < 12; i++, contentCount++) {
				methodName = "setMonth" + format.format(contentCount + 1);
				final Class[] cl = new Class[1];
				cl[0] = byte[].class;

				final Object[] in = new Object[1];
				in[0] = oldBytes[i];
				final Method method = dtoClass.getMethod(methodName, cl);
				method.invoke(tmpDto, in);
			}
		}

		byte[][] emptyByteList = new byte[12 - contentCount][32];
		for (int i = 0; i < 12 - contentCount; i++) {
			for (int k = 0; k < 32; k++) {
				emptyByteList[i][k] = -1;
			}
		}

		// The remaining months start contentCount months after lastMonth1, and emptyYM is that
		// month as yyyyMM.
		int emptyStart = HolidayUtils.addMonth(lastMonth1, contentCount);
		int emptyYM = emptyStart / 100;
		for (int i = 0; i < 12 - contentCount; i++) {
			for (int k = 0; k < 32; k++) {
				// Real days become 0 and the others -1, with no schedule marks.
				if (HolidayUtils.isValidDate(emptyYM / 100, emptyYM % 100, k + 1)) {
					emptyByteList[i][k] = 0;
				} else {
					emptyByteList[i][k] = -1;
				}

			}
			emptyYM++;
			// Rolls month 13 into January of the next year: 202512 becomes 202513 and then 202601.
			if (emptyYM % 100 > 12) {
				emptyYM = (emptyYM / 100 + 1) * 100 + 1;
			}
		}

		// Rebuilt months fill the slots after the copied ones: k indexes emptyByteList and i picks
		// the setter.
		for (int i = contentCount, k = 0; i < 12; i++, k++) {
			methodName = "setMonth" + format.format(i + 1);
			final Class[] cl = new Class[1];
			cl[0] = byte[].class;

			final Object[] in = new Object[1];
			in[0] = emptyByteList[k];
			final Method method = dtoClass.getMethod(methodName, cl);
			method.invoke(tmpDto, in);
		}

		outputSchLog(tmpDto);
		nwDto.getScheduleList().add(tmpDto);
		return nwDto;
	}

	// 月別情報をマージする：ネットワークスケジュール(スケジュール細目)
	private NetworkScheduleDetailDto mergeMonth(NetworkScheduleDetailDto dto, NetworkScheduleDetailDto dtoNext) {
		// Each month goes through the one-dimensional maskIt, which writes into dtoNext's array.
		// dtoNext is returned as the running total.
		dtoNext.setMonth01(maskIt(dto.getMonth01(), dtoNext.getMonth01()));
		dtoNext.setMonth02(maskIt(dto.getMonth02(), dtoNext.getMonth02()));
		dtoNext.setMonth03(maskIt(dto.getMonth03(), dtoNext.getMonth03()));
		dtoNext.setMonth04(maskIt(dto.getMonth04(), dtoNext.getMonth04()));
		dtoNext.setMonth05(maskIt(dto.getMonth05(), dtoNext.getMonth05()));
		dtoNext.setMonth06(maskIt(dto.getMonth06(), dtoNext.getMonth06()));
		dtoNext.setMonth07(maskIt(dto.getMonth07(), dtoNext.getMonth07()));
		dtoNext.setMonth08(maskIt(dto.getMonth08(), dtoNext.getMonth08()));
		dtoNext.setMonth09(maskIt(dto.getMonth09(), dtoNext.getMonth09()));
		dtoNext.setMonth10(maskIt(dto.getMonth10(), dtoNext.getMonth10()));
		dtoNext.setMonth11(maskIt(dto.getMonth11(), dtoNext.getMonth11()));
		dtoNext.setMonth12(maskIt(dto.getMonth12(), dtoNext.getMonth12()));
		return dtoNext;

	}

	// merge source into destination: -1 (invalid day) is kept, both 0 stays 0, otherwise 1
	private byte[][] maskIt(byte[][] destination, byte[][] source) {
		for (int i = 0; i < 12; i++) {
			for (int j = 0; j < 32; j++) {
				// -1 comes only from source. Any non-zero destination value, including 2 or -1,
				// becomes 1 unless source is -1; destination 2 with source 0 gives 1.
				if (source[i][j] == -1) {
					destination[i][j] = -1;
				} else if (destination[i][j] == 0 && source[i][j] == 0) {
					destination[i][j] = 0;
				} else {
					destination[i][j] = 1;
				}
			}
		}
		return destination;
	}

	// byte maskKey, byte value : OR both and normalize the result into value
	private byte[] maskIt(byte[] maskKey, byte[] value) {
		for (int i = 0; i < 32; i++) {
			// -1 has all bits set, so any -1 input lands in the else branch as -1. 1|2 = 3 and 2
			// both give 2, so a daily mark wins over a schedule mark.
			char tempC = (char) (maskKey[i] | value[i]);
			if (tempC == 3 || tempC == 2) {
				value[i] = 2;
			} else if (tempC == 0) {
				value[i] = 0;
			} else if (tempC == 1) {
				value[i] = 1;
			} else {
				value[i] = -1;
			}
		}
		return value;
	}

	/**
	 * 存在チェック処理を実装する：スケジュールテーブルを排他チェック
	 * @param key
	 * @param registFlg
	 * @param agentName
	 */
	protected AbstractDto checkExist(AbstractDto key, boolean registFlg, String agentName) throws ServiceException {

		// 関連チェック排他を実行する
		if (existFlg == 1) {
			// Schedule-row check: all stored rows of the network named by the first row are
			// fetched again. An empty list skips every check.
			NWScheduleDto dto = (NWScheduleDto) key;
			List<NetworkScheduleDto> existing = null;

			try {
				if (dto.getScheduleList().size() != 0) {
					String[] param = { dto.getScheduleList().get(0).getNetworkID() };
					existing = networkScheduleDao.getScheduleById(userInfo, param, agentName);
				}

			} catch (ServiceException e) {
				// Read failures become 10100004 with the cause attached.
				String[] param = {};
				throw new ServiceException(10100004L, ERR_SITE_R, param, 0L, e);
			}

			// On registration the stored row count must equal the caller's list, otherwise
			// 10400004. Then each sequence-1 row's stamp must match stored element 1.
			if (registFlg && dto.getScheduleList().size() != 0) {
				// 登録時のチェック

				if (existing.size() != dto.getScheduleList().size()) {
					// チェック1: テーブルが同じスケジュールがあるかどうか
					String[] param = { FacesUtils.getMessageResource("netSchedule1") };
					throw new ServiceException(10400004L, ERR_SITE_R, param, 0L, null);
				} else {

					for (NetworkScheduleDto schDto : dto.getScheduleList()) {
						// チェック2: 更新日付があっているかどうか
						if (schDto.getSequence() == 1) {
							checkDate(existing.get(1), schDto);
						}
					}
				}
			} else if (!registFlg && dto.getScheduleList().size() != 0) {
				// 更新時のチェック

				if (existing == null || existing.size() != 2) {
					// チェック1: テーブルが同じスケジュールがあるかどうか
					String[] param = { FacesUtils.getMessageResource("netSchedule1") };
					// On update exactly two rows must be stored, and stored element 1's stamp must
					// match the caller's first row.
					throw new ServiceException(10400004L, ERR_SITE_R, param, 0L, null);
				} else {
					// チェック2: 更新日付があっているかどうか
					checkDate(existing.get(1), (AbstractDto) dto.getScheduleList().get(0));
				}
			}

		} else if (existFlg == 3) {
			// The whole-delete check uses getRelatedSchedule. With an empty list, existing stays
			// null and the check throws 10400004.
			NWScheduleDto dto = (NWScheduleDto) key;
			List<NetworkScheduleDto> existing = null;

			try {
				if (dto.getScheduleList().size() != 0) {
					String networkID = dto.getScheduleList().get(0).getNetworkID();
					existing = networkScheduleDao.getRelatedSchedule(userInfo, networkID, agentName);
				}

			} catch (ServiceException e) {
				String[] param = {};
				throw new ServiceException(10100004L, ERR_SITE_R, param, 0L, e);
			}

			// チェック1: テーブルが同じスケジュールがあるかどうか
			if (existing == null || existing.size() != 2) {
				String[] param = { FacesUtils.getMessageResource("netSchedule1") };
				throw new ServiceException(10400004L, ERR_SITE_R, param, 0L, null);

			} else {
				// チェック2: 更新日付があっているかどうか
				for (NetworkScheduleDto schDto : dto.getScheduleList()) {
					// Sequence-0 rows are compared with stored element 0, and all others with
					// element 1.
					if (schDto.getSequence() == 0) {
						checkDate(existing.get(0), schDto);
					} else {
						checkDate(existing.get(1), schDto);
					}
				}
			}

		} else if (existFlg == BATCH_SET) {

			// Batch-set check. With daily rows, each must still exist for its network and date,
			// checked on registration only. Otherwise the rows from referBatchSet must exist and
			// their sequence-1 stamp must match the caller's first row.
			NWScheduleDto dto = (NWScheduleDto) key;
			List<DailyNetworkScheduleDto> existingDns = null;
			List<NetworkScheduleDto> existingNws = null;

			if (dto.getEachDayDefineList() != null && dto.getEachDayDefineList().size() != 0) {

				for (int i = 0; i < dto.getEachDayDefineList().size(); i++) {
					String networkID = dto.getEachDayDefineList().get(i).getDnNetWorkId().trim();
					String schDate = dto.getEachDayDefineList().get(i).getDnwkSchDate().trim();

					try {
						existingDns = networkScheduleDao.referDaily(userInfo, networkID, schDate, agentName);
					} catch (ServiceException e) {
						String[] param = {};
						throw new ServiceException(10100004L, ERR_SITE_R, param, 0L, e);
					}

					if (registFlg && (existingDns == null || existingDns.size() == 0)) {
						String[] param = { FacesUtils.getMessageResource("netSchedule1") };
						throw new ServiceException(10400004L, ERR_SITE_R, param, 0L, null);
					}
				}
			} else {
				String networkID = dto.getScheduleList().get(0).getNetworkID().trim();
				try {
					existingNws = networkScheduleDao.referBatchSet(userInfo, networkID, agentName);
				} catch (ServiceException e) {
					String[] param = {};
					throw new ServiceException(10100004L, ERR_SITE_R, param, 0L, e);
				}

				// With registFlg false this branch only reads, as batAdjust uses it; a failed read
				// still throws 10100004.
				if (registFlg) {
					if (existingNws == null || existingNws.size() == 0) {
						String[] param = { FacesUtils.getMessageResource("netSchedule1") };
						throw new ServiceException(10400004L, ERR_SITE_R, param, 0L, null);
					} else {
						for (NetworkScheduleDto schDto : existingNws) {
							if (schDto.getSequence() == 1) {
								checkDate(schDto, dto.getScheduleList().get(0));
							}
						}
					}
				}
			}
		}
		// Always returns null, so callers rely only on the exception.
		return null;
	}

	// 更新日時が一致するかをチェックする（排他チェック）
	@Override
	protected void checkDate(AbstractDto oldDto, AbstractDto nowDto) throws ServiceException {
		String oldDate = oldDto.getLastUpdDate();
		String oldTime = oldDto.getLastUpdTime();
		String nowDate = nowDto.getLastUpdDate();
		String nowTime = nowDto.getLastUpdTime();

		// Passes only when both stamps are fully present and equal. Any null value fails with
		// 10400007.
		if (oldDate != null && oldTime != null && nowDate != null && nowTime != null && oldDate.equals(nowDate)
				&& oldTime.equals(nowTime)) {
			return;
		}

		String[] param = {};
		throw new ServiceException(10400007L, ERR_SITE_R, param, 0L, null);
	}

	/**
	 * Same comparison as checkDate, but a mismatch fails with 10400005.
	 */
	protected void exclusionCheck(NetworkScheduleDto oldDto, NetworkScheduleDto nowDto) throws ServiceException {
		String oldDate = oldDto.getLastUpdDate();
		String oldTime = oldDto.getLastUpdTime();
		String nowDate = nowDto.getLastUpdDate();
		String nowTime = nowDto.getLastUpdTime();

		//年月日の確認
		if (oldDate != null && oldTime != null && nowDate != null && nowTime != null && oldDate.equals(nowDate)
				&& oldTime.equals(nowTime)) {
			return;
		}

		String[] param = {};
		throw new ServiceException(10400005L, ERR_SITE_R, param, 0L, null);
	}

	/**
	 * スケジュールの日付を追加/削除する
	 * @param networkId ネットワーク定義ＩＤ
	 * @param date      日付
	 * @param opFlg     操作フラグ0の場合削除、1の場合追加
	 * @param isAssigned スケジュールが割り当て済みかどうか
	 * @param agentName エージェント名
	 * @exception ServiceException
	 */
	private void updateOneScheduleDay(String networkId, String date, String opFlg, boolean isAssigned, String agentName) throws ServiceException {

		try {
			// クリックした日付はテーブルの開始日以前ではないかをチェック
			int numDate;
			// checkYesterday throws 56 for a date before yesterday. With beforeMonthSchedule the
			// HolidayUtils check runs instead. Both return the date as a number.
			if(beforeMonthSchedule) {
				numDate = HolidayUtils.checkBeforeMonthStart(date);
			} else {
				numDate = checkYesterday(date);
			}
			//有効日チェック
			if (checkInvalidDate(date, networkId, agentName)) {
				String[] para = {};
				throw new ServiceException(56L, ERR_SITE_W, para, 0L, null);
			}

			final NetworkScheduleDetailDto schDetailDto = new NetworkScheduleDetailDto();
			schDetailDto.setNetworkID(networkId);
			schDetailDto.setSequence(1);

			String sequence = "1";
			// The sequence "1" is passed with the ID, and element 0 of the result is used as the
			// row to edit.
			String param[] = { schDetailDto.getNetworkID(), sequence };
			final List<NetworkScheduleDto> resultList = networkScheduleDao.getScheduleById(userInfo, param, agentName);
			// With no row, the call throws 10400004 naming the network when it is marked assigned,
			// and 56 otherwise.
			if (resultList.size() == 0 && isAssigned) {
				String[] para = { networkId };
				throw new ServiceException(10400004L, ERR_SITE_W, para, 0L, null);
			} else if (resultList.size() == 0 && !isAssigned) {
				String[] para = {};
				throw new ServiceException(56L, ERR_SITE_W, para, 0L, null);
			}
			final NetworkScheduleDto nwDto = resultList.get(0);

			//クリックした日付は有効な日付ではないかをチェック
			int startSch = Integer.parseInt(nwDto.getStartsch());
			int endSch = Integer.parseInt(getEndSch(nwDto.getStartsch()));

			// The date must fall in the row's window, from startsch to the day before its
			// anniversary. Otherwise the else branch throws 56.
			if (startSch <= numDate && numDate <= endSch) {

				// Stored state kept for util.merge, taken before the month arrays are edited.
				final NetworkScheduleDto oldDto = (NetworkScheduleDto) nwDto.clone();
				NWScheduleDto nwSchDto = new NWScheduleDto();
				nwSchDto.setEachDayDefineList(new ArrayList<DailyNetworkScheduleDto>());

				final byte[][] newMonth = { nwDto.getMonth01(), nwDto.getMonth02(), nwDto.getMonth03(), nwDto.getMonth04(),
						nwDto.getMonth05(), nwDto.getMonth06(), nwDto.getMonth07(), nwDto.getMonth08(), nwDto.getMonth09(),
						nwDto.getMonth10(), nwDto.getMonth11(), nwDto.getMonth12() };

				int month = Integer.valueOf(date.substring(4, 6));
				int day = Integer.valueOf(date.substring(6, 8));

				// Slot index is the date's month minus the start month, wrapped past December.
				// Start 20241101 and date 20250215 give 2 + 12 - 11 = 3 (getMonth04) and cell 14.
				int startMonth = Integer.parseInt(nwDto.getStartsch().substring(4, 6));
				if (startMonth > month) {
					month += 12;
				}
				month -= startMonth;

				super.logInfoList.clear();

				if (ADD_SCHEDULE.equals(opFlg)) {
					// A cell holding 2 has a daily row. The first one found is loaded, flagged 2
					// for removal and logged, and then the cell becomes 1.
					if (newMonth[month][day - 1] == 2) {
						DailyNetworkScheduleDto dailyDto = networkScheduleDao.referDaily(userInfo, networkId, date, agentName).get(0);
						dailyDto.setProcessModeFlag(2);
						dailyDto.setAgentName(StringUtils.nullToEmpty(agentName));
						outputDailyLog(dailyDto);
						nwSchDto.getEachDayDefineList().add(dailyDto);
					}
					newMonth[month][day - 1] = 1;

				} else if (DEL_SCHEDULE.equals(opFlg)) {
					if (newMonth[month][day - 1] == 2) {

						DailyNetworkScheduleDto dailyDto = networkScheduleDao.referDaily(userInfo, networkId, date, agentName).get(0);
						dailyDto.setProcessModeFlag(2);
						dailyDto.setAgentName(StringUtils.nullToEmpty(agentName));
						outputDailyLog(dailyDto);
						nwSchDto.getEachDayDefineList().add(dailyDto);
					}
					// Deleting writes 0 to the cell in the same way, queuing any daily row for
					// removal first.
					newMonth[month][day - 1] = 0;
				}
					nwDto.setMonth01(newMonth[0]);
					nwDto.setMonth02(newMonth[1]);
					nwDto.setMonth03(newMonth[2]);
					nwDto.setMonth04(newMonth[3]);
					nwDto.setMonth05(newMonth[4]);
					nwDto.setMonth06(newMonth[5]);
					nwDto.setMonth07(newMonth[6]);
					nwDto.setMonth08(newMonth[7]);
					nwDto.setMonth09(newMonth[8]);
					nwDto.setMonth10(newMonth[9]);
					nwDto.setMonth11(newMonth[10]);
					nwDto.setMonth12(newMonth[11]);

					nwDto.setAgentName(StringUtils.nullToEmpty(agentName));
					// Flag 1 marks the row as an update of the stored one.
					nwDto.setProcessModeFlag(1);
					outputSchLog(nwDto);

					final NWScheduleDto oldNwDto = new NWScheduleDto();
					oldNwDto.setScheduleList(new ArrayList<NetworkScheduleDto>());
					oldNwDto.getScheduleList().add(oldDto);

					nwSchDto.setScheduleList(new ArrayList<NetworkScheduleDto>());
					nwSchDto.getScheduleList().add(nwDto);

					final ArrayList<String> columnNameList = new ArrayList<String>();
					columnNameList.add("scheduleList");
					oldNwDto.setColumnNameList(columnNameList);
					nwSchDto.setColumnNameList(columnNameList);

					checkMethodAuthority(NETSCHNET_UPDATE);
					checkMethodAuthority(NETSCHGRP_UPDATE);
					checkMethodAuthority(NETSCHEID_UPDATE);

					checkMethodAuthority(NETSCHCLS_UPDATE);
					checkMethodAuthority(NETSCHSYSQ_UPDATE);

					// Second-side checks use the edited row for the network and execute-ID
					// resources, and each related network DTO for group, class and sysq.
					checkSecondAuthority(NETSCHNET_UPDATE, nwDto);
					checkSecondAuthority(NETSCHEID_UPDATE, nwDto);

					final ArrayList<NWScheduleDto> sec = networkScheduleDao
							.getRelatedNetwork(userInfo, networkId, agentName);

					for (int i = 0; i < sec.size(); i++) {
						checkSecondAuthority(NETSCHGRP_UPDATE, sec.get(i));
						checkSecondAuthority(NETSCHCLS_UPDATE, sec.get(i));
						checkSecondAuthority(NETSCHSYSQ_UPDATE, sec.get(i));
					}

					final DtoUtils util = new DtoUtils(userInfo);
					nwSchDto.setNetworkID(networkId);
					nwSchDto = (NWScheduleDto) util.merge(oldNwDto, nwSchDto, new ArrayList<> ());

					// The list is cleared again after the merge. On success, only the single-day
					// entry from createSchSecrLog is output.
					super.logInfoList.clear();
					createSchSecrLog(nwDto, date, date, opFlg);

					// Update-mode checkExist: exactly two rows must be stored, and element 1's
					// stamp must match the row read above.
					existFlg = 1;

					checkExist(nwSchDto, false, agentName);

					// eachDayDefineList is named as a column only when present. Otherwise an empty
					// list is attached without the column name.
					if (nwSchDto.getEachDayDefineList() != null) {
						columnNameList.add("eachDayDefineList");
					} else {
						nwSchDto.setEachDayDefineList(new ArrayList<DailyNetworkScheduleDto>());
					}
					nwSchDto.setScheduleDetailList(new ArrayList<NetworkScheduleDetailDto>());

					nwSchDto.setColumnNameList(columnNameList);

					// A mismatched agent version stops the write with 10300008 before the DAO is
					// called.
					if (!checkAgentVersion(StringUtils.nullToEmpty(agentName))) {
						// エージェントのバージョンが一致しない場合は更新しない
						final String[] params = {};
						throw new ServiceException(10300008L, ERR_SITE_W, params, 0L, null);
					}
					// DB更新
					networkScheduleDao.updateSchedule(userInfo, new JniStatus(), nwSchDto, agentName);
					super.outputSecurityLog(LOG_SUCCESS);
				} else {
					String[] para = {};
					throw new ServiceException(56L, ERR_SITE_W, para, 0L, null);
				}
		} catch (ServiceException e) {
			super.logInfoList.clear();
			// Every failure is logged as type 1 under the schedule table name and the network ID.
			super.logInfoList.add(generateLogInfo(1, agentName, new NetworkScheduleDto().getTableName(), networkId));
			super.outputSecurityLog(e);
			throw e;
		}
	}

	/**
	 * 昨日より前の日付でないかをチェックする
	 * @param date カレンダーの日付
	 * @return 日付の数値
	 */
	private int checkYesterday(String date) throws ServiceException {
		// On 20250318 yesterday is 20250317, so 20250316 throws 56 and 20250317 passes.
		int yesterday = HolidayUtils.addDay(Integer.parseInt(getToday()), -1);
		final int numDate = Integer.parseInt(date);
		if (numDate < yesterday) {
			String[] para = {};
			throw new ServiceException(56L, ERR_SITE_W, para, 0L, null);
		}
		return numDate;
	}

	private String getDay(String colIndex, String startDate) {
		final DecimalFormat monthFormat = new DecimalFormat("00");
		final DecimalFormat dayFormat = new DecimalFormat("00");
		final Calendar cal = Calendar.getInstance();

		// startDate is yyyyMMdd, and colIndex days are added through Calendar. "20250130" with "3"
		// gives "20250202".
		final String year = startDate.substring(0, 4);
		final String month = startDate.substring(4, 6);
		final String day = startDate.substring(6, 8);

		cal.set(Calendar.YEAR, Integer.valueOf(year));
		cal.set(Calendar.MONTH, Integer.valueOf(month) - 1);
		cal.set(Calendar.DATE, Integer.valueOf(day));
		cal.add(Calendar.DATE, Integer.valueOf(colIndex));

		String nowDay = String.valueOf(cal.get(Calendar.YEAR)) +monthFormat.format(cal.get(Calendar.MONTH) + 1) + dayFormat.format(cal.get(Calendar.DATE));
		return nowDay;
	}

	/**
	 * 1日を登録する。
	 */
	@Override
	public void addOneScheduleDay(UserInfo userInfo, String[] param, String agentName) throws ServiceException {
		super.setUserInfo(userInfo);
		super.checkReplicate(agentName);

		// param holds, in order, the network ID, the column offset, the grid start date, "true"
		// when assigned and "true" for a previous-month start. getDay turns the offset into the
		// target date.
		String networkId = param[0];
		String colIndex = param[1];
		String startDate = param[2];
		boolean isAssigned = TRUE.equals(param[3]);
		// Sets the shared field that updateOneScheduleDay reads to choose the day check.
		beforeMonthSchedule = TRUE.equals(param[4]);
		String date = getDay(colIndex, startDate);

		updateOneScheduleDay(networkId, date, ADD_SCHEDULE, isAssigned, agentName);
	}

	/**
	 * 1日を削除する。
	 */
	@Override
	public void deleteOneScheduleDay(UserInfo userInfo, String[] param, String agentName) throws ServiceException {
		super.setUserInfo(userInfo);
		super.checkReplicate(agentName);

		String networkId = param[0];
		String colIndex = param[1];
		String startDate = param[2];
		boolean isAssigned= TRUE.equals(param[3]);
		beforeMonthSchedule = TRUE.equals(param[4]);
		String date = getDay(colIndex, startDate);

		updateOneScheduleDay(networkId, date, DEL_SCHEDULE, isAssigned, agentName);
	}

	/**
	 * ネットワークのスケジュールをDBから削除する
	 * @param userInfo ユーザ情報
	 * @param networkID ネットワーク定義ID
	 * @param agentName エージェント名
	 * @return 削除処理の結果
	 * @throws ServiceException
	 */
	@Override
	public int deleteOneSchedule(UserInfo userInfo, String networkID, String agentName) throws ServiceException {

		super.setUserInfo(userInfo);
		// Called before the try, so a replica failure skips the failure log.
		super.checkReplicate(agentName);
		try {
			// ネットワークスケジュールのセキュリティログをクリアする
			super.logInfoList.clear();

			ArrayList<NetworkScheduleDto> scheduleList = networkScheduleDao.getRelatedSchedule(userInfo, networkID, agentName);
			ArrayList<NetworkScheduleDetailDto> detailList = networkScheduleDao.getRelatedDetail(userInfo, networkID, agentName);
			ArrayList<DailyNetworkScheduleDto> dailyList = networkScheduleDao.getRelatedDaily(userInfo, networkID, agentName);

			NWScheduleDto nwScheduleDto = new NWScheduleDto();
			nwScheduleDto.setEachDayDefineList(dailyList);
			nwScheduleDto.setScheduleDetailList(detailList);
			nwScheduleDto.setScheduleList(scheduleList);

			// Delete-mode checkExist: exactly two rows must still be stored, and each row's stamp
			// must match.
			existFlg = 3;
			checkExist(nwScheduleDto, true, agentName);

			// アクセス権限のチェック
			// 事前にuniqueKeyを設定すること
			checkMethodAuthority(NETSCHNET_DELETE);
			checkMethodAuthority(NETSCHEID_DELETE);
			checkMethodAuthority(NETSCHGRP_DELETE);
			checkMethodAuthority(NETSCHCLS_DELETE);
			checkMethodAuthority(NETSCHSYSQ_DELETE);

			// 二次側で権限チェックを行う
			// 事前にuniqueKeyを設定すること
			checkSecondAuthority(NETSCHNET_DELETE, (AbstractDto) nwScheduleDto.getScheduleList().get(0));
			checkSecondAuthority(NETSCHEID_DELETE, (AbstractDto) nwScheduleDto.getScheduleList().get(1));

			ArrayList<NWScheduleDto> sec = networkScheduleDao.getRelatedNetwork(userInfo, networkID, agentName);

			for (int i = 0; i < sec.size(); i++) {
				checkSecondAuthority(NETSCHGRP_DELETE, sec.get(i));
				checkSecondAuthority(NETSCHCLS_DELETE, sec.get(i));
				checkSecondAuthority(NETSCHSYSQ_DELETE, sec.get(i));
			}

			if (!checkAgentVersion(StringUtils.nullToEmpty(agentName))) {
				// エージェントのバージョンが一致しない場合は更新しない
				String[] param = {};
				throw new ServiceException(10300008L, ERR_SITE_W, param, 0L, null);
			}
			DtoUtils dtoUtil = new DtoUtils(userInfo);
			// Both schedule rows are logged before the delete. The detail and daily lists go to
			// the DAO but get no entries here.
			logInfoList.add(dtoUtil.generateLogInfo(scheduleList.get(0)));
			logInfoList.add(dtoUtil.generateLogInfo(scheduleList.get(1)));

			// 削除処理を行う
			int i = networkScheduleDao.delete(userInfo, nwScheduleDto, new JniStatus(), agentName);
			super.outputSecurityLog(LOG_SUCCESS);
			return i;
			
		} catch (ServiceException e) {
			super.logInfoList.clear();
			// Failure entries here use type 2.
			super.logInfoList.add(generateLogInfo(2, agentName, new NetworkScheduleDto().getTableName(), networkID));
			
			super.outputSecurityLog(e);
			throw e;
		}
	}

	protected int getExistFlg() {
		return existFlg;
	}

	protected void setExistFlg(int existFlg) {
		this.existFlg = existFlg;
	}

	/**
	 * 一括設定で指定期間のスケジュールを削除してデータベースを更新する。
	 * @param userInfo ユーザ情報
	 * @param networkScheduleDto 対象のスケジュール
	 * @param startSchData 設定開始日
	 * @param endSchData 設定終了日
	 * @param agentName エージェント名
	 * @param beforeMonthSchedule 前月からのスケジュールかどうか
	 * @throws ServiceException
	 */
	@Override
	public void deleteBatchSetList(UserInfo userInfo, NetworkScheduleDto networkScheduleDto, String startSchData,
			String endSchData, String agentName, boolean beforeMonthSchedule) throws ServiceException {
		super.setUserInfo(userInfo);
		super.checkReplicate(agentName);

		// Only a sequence-1 row is processed. Any other sequence returns with no change and no
		// log.
		if (networkScheduleDto.getSequence() == 1) {
			try {
				// ネットワークスケジュールのセキュリティログをクリアする
				super.logInfoList.clear();

				NetworkScheduleDto newDto = new NetworkScheduleDto();
				// newDto is the caller's object, so the setters below change the caller's DTO.
				newDto = networkScheduleDto;
				// Both dates are normalised to yyyyMMdd by dateConverter. The end date is checked
				// for validity before the start date.
				String startSch = dateConverter(startSchData);
				String endSch = dateConverter(endSchData);
				String startDbSch = networkScheduleDto.getStartsch();
				if (beforeMonthSchedule) {
					HolidayUtils.checkBeforeMonthStart(startSch);
				} else {
					checkYesterday(startSch);
				}

				//有効日チェック
				if (checkInvalidDate(endSch, networkScheduleDto.getNetworkID(), agentName)) {
					// 終了日が有効期間外の場合
					String[] para = {};
					throw new ServiceException(56L, ERR_SITE_W, para, 0L, null);
				}

				//有効日チェック
				if (checkInvalidDate(startSch, networkScheduleDto.getNetworkID(), agentName)) {
					// 開始日が有効期間外の場合
					String[] para = {};
					throw new ServiceException(56L, ERR_SITE_W, para, 0L, null);
				}

				int dbY = Integer.parseInt(startDbSch.substring(0, 4));
				int dbM = Integer.parseInt(startDbSch.substring(4, 6));
				int dbD = Integer.parseInt(startDbSch.substring(6, 8));

				// 開始の月を取得
				int startDbMonth = Integer.parseInt(startDbSch.substring(4, 6));

				// データベース中に格納された検索開始日のY+1の開始日
				String nextYearSchNextDay = String.valueOf((dbY + 1)) + monthFormat.format(dbM) + "01";

				// クリックした日付はテーブルの開始日以前ではないかをチェック
				int startYesterday = Integer.parseInt(startDbSch);
				// The lower bound is startsch, one less when it is not the 1st (20241115 gives
				// 20241114). The upper bound is the 1st of the same month next year (20251101).
				// Both dates must lie in [lower, upper) and start must not exceed end, otherwise
				// 56.
				if (dbD != 1) {
					startYesterday--;
				}
				// クリックした日付はテーブルの開始日以前ではないかをチェック
				if (Integer.valueOf(startSch) < startYesterday || Integer.valueOf(endSch) < startYesterday
						// クリックした日付はデータベース中に格納された検索開始日のY+1の開始日以降ではないかをチェック
						|| Integer.valueOf(startSch) >= Integer.valueOf(nextYearSchNextDay)
						|| Integer.valueOf(endSch) >= Integer.valueOf(nextYearSchNextDay)
						// 開始日＞終了日の場合
						|| Integer.valueOf(startSch) > Integer.valueOf(endSch)) {
					String[] param = { networkScheduleDto.getNetworkID() };
					throw new ServiceException(56L, ERR_SITE_W, param, 0L, null);
				}

				final byte[][] monthArr = { networkScheduleDto.getMonth01(), networkScheduleDto.getMonth02(),
						networkScheduleDto.getMonth03(), networkScheduleDto.getMonth04(), networkScheduleDto.getMonth05(),
						networkScheduleDto.getMonth06(), networkScheduleDto.getMonth07(), networkScheduleDto.getMonth08(),
						networkScheduleDto.getMonth09(), networkScheduleDto.getMonth10(), networkScheduleDto.getMonth11(),
						networkScheduleDto.getMonth12() };

				StringBuffer tempSB = new StringBuffer();
				// Walks each day with HolidayUtils.addDay. Slots wrap as in updateOneScheduleDay:
				// start month 11 and date 20250203 give slot 3, cell 2.
				for (int i = Integer.parseInt(startSch); i <= Integer.parseInt(endSch); i = HolidayUtils.addDay(i, 1)) {

					int month = i / 100 % 100;
					if (month < startDbMonth) {
						month += 12;
					}
					final int day = i % 100 - 1;
					month -= startDbMonth;

					// 日別定義がある日を記録する
					if (monthArr[month][day] == 2) {
						// Days holding 2 are collected as "yyyymmdd," so their daily rows can be
						// removed. Every day in the range then becomes 0.
						tempSB.append(i).append(",");
					}

					monthArr[month][day] = 0;
				}

				newDto.setNetworkID(networkScheduleDto.getNetworkID());
				newDto.setStartsch(networkScheduleDto.getStartsch());
				newDto.setExecuteID(networkScheduleDto.getExecuteID());
				newDto.setSequence(1);
				// Connect ID 0 and an empty lock flag are sent with the rewritten row.
				newDto.setConnectID(0);
				newDto.setLockflag(new byte[0]);
				newDto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());

				newDto.setMonth01(monthArr[0]);
				newDto.setMonth02(monthArr[1]);
				newDto.setMonth03(monthArr[2]);
				newDto.setMonth04(monthArr[3]);
				newDto.setMonth05(monthArr[4]);
				newDto.setMonth06(monthArr[5]);
				newDto.setMonth07(monthArr[6]);
				newDto.setMonth08(monthArr[7]);
				newDto.setMonth09(monthArr[8]);
				newDto.setMonth10(monthArr[9]);
				newDto.setMonth11(monthArr[10]);
				newDto.setMonth12(monthArr[11]);

				// split drops the trailing empty piece, but an empty buffer still yields one empty
				// string, which the check below skips.
				String[] dailyDate = tempSB.toString().split(",");
				ArrayList<DailyNetworkScheduleDto> dailyList = new ArrayList<DailyNetworkScheduleDto>();
				for (String date : dailyDate) {
					if (!"".equals(date)) {
						DailyNetworkScheduleDto dto = new DailyNetworkScheduleDto();
						// For each collected day, the first daily row found is flagged 2 for
						// removal.
						dto = networkScheduleDao.referDaily(userInfo, networkScheduleDto.getNetworkID(), date, agentName).get(0);
						dto.setProcessModeFlag(2);
						dailyList.add(dto);
					}
				}

				// Stored rows are read through referBatchSetList, and element 0 fills oldNwDto.
				List<NetworkScheduleDto> searchList = referBatchSetList(userInfo, networkScheduleDto.getNetworkID(), agentName);

				final NWScheduleDto oldNwDto = new NWScheduleDto();
				oldNwDto.setScheduleList(new ArrayList<NetworkScheduleDto>());
				oldNwDto.getScheduleList().add(searchList.get(0));

				NWScheduleDto newNwDto = new NWScheduleDto();
				newNwDto.setScheduleList(new ArrayList<NetworkScheduleDto>());
				newNwDto.getScheduleList().add(newDto);
				newNwDto.setEachDayDefineList(dailyList);
				// Batch-set checkExist: with collected dailies, each must still exist. With none,
				// the stored sequence-1 stamp must match the caller's row.
				existFlg = 2;
				checkExist(newNwDto, true, agentName);

				// Flag 1 is set only after checkExist passes, and the row is then placed in the
				// bundle again.
				newDto.setProcessModeFlag(1);

				newNwDto.getScheduleList().clear();
				newNwDto.getScheduleList().add(newDto);
				newNwDto.setScheduleDetailList(new ArrayList<NetworkScheduleDetailDto>());

				final ArrayList<String> columnNameList = new ArrayList<String>();
				columnNameList.add("scheduleList");
				if (newNwDto.getEachDayDefineList() != null) {
					columnNameList.add("eachDayDefineList");
				} else {
					newNwDto.setEachDayDefineList(new ArrayList<DailyNetworkScheduleDto>());
				}
				newNwDto.setColumnNameList(columnNameList);
				newNwDto.setProcessModeFlag(1);

				checkMethodAuthority(NETSCHNET_UPDATE);
				checkMethodAuthority(NETSCHGRP_UPDATE);
				checkMethodAuthority(NETSCHEID_UPDATE);

				checkMethodAuthority(NETSCHCLS_UPDATE);
				checkMethodAuthority(NETSCHSYSQ_UPDATE);

				checkSecondAuthority(NETSCHNET_UPDATE, newDto);
				checkSecondAuthority(NETSCHEID_UPDATE, newDto);

				ArrayList<NWScheduleDto> sec = networkScheduleDao.getRelatedNetwork(userInfo, networkScheduleDto.getNetworkID(), agentName);

				for (int i = 0; i < sec.size(); i++) {
					checkSecondAuthority(NETSCHGRP_UPDATE, sec.get(i));
					checkSecondAuthority(NETSCHCLS_UPDATE, sec.get(i));
					checkSecondAuthority(NETSCHSYSQ_UPDATE, sec.get(i));
				}

				if (!checkAgentVersion(StringUtils.nullToEmpty(agentName))) {
					// エージェントのバージョンが一致しない場合は更新しない
					String[] param = {};
					throw new ServiceException(10300008L, ERR_SITE_W, param, 0L, null);
				}

				newDto.setAgentName(agentName);
				// Logs the removal over the period, or as a single day when start equals end.
				createSchSecrLog(newDto, startSch, endSch, "0");

				// DB更新
				networkScheduleDao.delete(userInfo, newNwDto, new JniStatus(), agentName);
				super.outputSecurityLog(LOG_SUCCESS);
				
			} catch (ServiceException e) {
				super.logInfoList.clear();
				super.logInfoList.add(generateLogInfo(1, agentName, networkScheduleDto.getTableName(), networkScheduleDto.getNetworkID()));
				
				super.outputSecurityLog(e);
				throw e;
			}
		}
	}

	/**
	 * 一括設定で指定期間にスケジュールを追加してデータベースを更新する。
	 * @param userInfo ユーザ情報
	 * @param networkScheduleDto 対象のスケジュール
	 * @param startSchData 設定開始日
	 * @param endSchData 設定終了日
	 * @param agentName エージェント名
	 * @param batchSetFlag スケジュール細目を反映するかどうか
	 * @param beforeMonthSchedule 前月からのスケジュールかどうか
	 * @throws ServiceException
	 */
	@Override
	public void addBatchSetList(UserInfo userInfo, NetworkScheduleDto networkScheduleDto, String startSchData,
			String endSchData, String agentName, boolean batchSetFlag, boolean beforeMonthSchedule) throws ServiceException {

		super.setUserInfo(userInfo);
		super.checkReplicate(agentName);

		if (networkScheduleDto.getSequence() == 1) {
			try {
				// ネットワークスケジュールのセキュリティログをクリアする
				super.logInfoList.clear();

				NetworkScheduleDto newDto = new NetworkScheduleDto();
				NWScheduleDto newNwDto;

				// As in deleteBatchSetList, newDto is the caller's object, so its stamp is kept
				// for the check below.
				newDto = networkScheduleDto;
				final DecimalFormat monthFormat = new DecimalFormat("00");
				final DecimalFormat dayFormat = new DecimalFormat("00");

				String startSch = dateConverter(startSchData);
				String endSch = dateConverter(endSchData);
				String startDbSch = networkScheduleDto.getStartsch();

				if (beforeMonthSchedule) {
					HolidayUtils.checkBeforeMonthStart(startSch);
				} else {
					checkYesterday(startSch);
				}

				//有効日チェック
				if (checkInvalidDate(endSch, networkScheduleDto.getNetworkID(), agentName)) {
					// 終了日が有効期間外の場合
					String[] para = {};
					throw new ServiceException(56L, ERR_SITE_W, para, 0L, null);
				}

				//有効日チェック
				if (checkInvalidDate(startSch, networkScheduleDto.getNetworkID(), agentName)) {
					// 開始日が有効期間外の場合
					String[] para = {};
					throw new ServiceException(56L, ERR_SITE_W, para, 0L, null);
				}

				final int dbY = Integer.parseInt(startDbSch.substring(0, 4));
				final int dbM = Integer.parseInt(startDbSch.substring(4, 6));
				final int dbD = Integer.parseInt(startDbSch.substring(6, 8));

				// 開始の月を取得
				final int startDbMonth = Integer.parseInt(startDbSch.substring(4, 6));

				// データベース中に格納された検索開始日のY+1の開始日
				String nextYearSchNextDay = String.valueOf((dbY + 1)) + monthFormat.format(dbM) + "01";

				// クリックした日付はテーブルの開始日以前ではないかをチェック
				int startYesterday = Integer.parseInt(startDbSch);
				if (dbD != 1) {
					startYesterday--;
				}

				// クリックした日付はテーブルの開始日以前ではないかをチェック
				if (Integer.valueOf(startSch) < startYesterday || Integer.valueOf(endSch) < startYesterday
						// クリックした日付はデータベース中に格納された検索開始日のY+1の開始日以降ではないかをチェック
						|| Integer.valueOf(startSch) >= Integer.valueOf(nextYearSchNextDay)
						|| Integer.valueOf(endSch) >= Integer.valueOf(nextYearSchNextDay)
						// 開始日＞終了日の場合
						|| Integer.valueOf(startSch) > Integer.valueOf(endSch)) {
					String[] param = { networkScheduleDto.getNetworkID() };
					throw new ServiceException(56L, ERR_SITE_W, param, 0L, null);
				}

				final byte[][] monthArr = { networkScheduleDto.getMonth01(), networkScheduleDto.getMonth02(),
						networkScheduleDto.getMonth03(), networkScheduleDto.getMonth04(), networkScheduleDto.getMonth05(),
						networkScheduleDto.getMonth06(), networkScheduleDto.getMonth07(), networkScheduleDto.getMonth08(),
						networkScheduleDto.getMonth09(), networkScheduleDto.getMonth10(), networkScheduleDto.getMonth11(),
						networkScheduleDto.getMonth12() };

				// Only empty days (0) become 1. Days holding 1, 2 or -1 are left as they are.
				for (int i = Integer.parseInt(startSch); i <= Integer.parseInt(endSch); i = HolidayUtils.addDay(i, 1)) {

					int month = i / 100 % 100;
					if (month < startDbMonth) {
						month += 12;
					}
					final int day = i % 100 - 1;
					month -= startDbMonth;

					// スケジュールのない日に設定する
					if (monthArr[month][day] == 0) {
						monthArr[month][day] = 1;
					}
				}

				// 算出したbyte配列を新しいDtoに入れる
				newDto.setNetworkID(networkScheduleDto.getNetworkID());
				newDto.setStartsch(networkScheduleDto.getStartsch());
				newDto.setExecuteID(networkScheduleDto.getExecuteID());
				newDto.setSequence(1);
				newDto.setConnectID(0);
				newDto.setLockflag(new byte[0]);
				// The caller's stamp stays on the row so checkExist can compare it with the stored
				// sequence-1 row.
				newDto.setLastUpdDate(networkScheduleDto.getLastUpdDate());
				newDto.setLastUpdTime(networkScheduleDto.getLastUpdTime());

				newDto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());

				newDto.setMonth01(monthArr[0]);
				newDto.setMonth02(monthArr[1]);
				newDto.setMonth03(monthArr[2]);
				newDto.setMonth04(monthArr[3]);
				newDto.setMonth05(monthArr[4]);
				newDto.setMonth06(monthArr[5]);
				newDto.setMonth07(monthArr[6]);
				newDto.setMonth08(monthArr[7]);
				newDto.setMonth09(monthArr[8]);
				newDto.setMonth10(monthArr[9]);
				newDto.setMonth11(monthArr[10]);
				newDto.setMonth12(monthArr[11]);

				List<NetworkScheduleDto> searchList = referBatchSetList(userInfo, networkScheduleDto.getNetworkID(), agentName);

				final NWScheduleDto oldNwDto = new NWScheduleDto();
				oldNwDto.setScheduleList(new ArrayList<NetworkScheduleDto>());
				oldNwDto.getScheduleList().add(searchList.get(0));

				newNwDto = new NWScheduleDto();
				NWScheduleDto batSetDto = new NWScheduleDto();
				newNwDto.setScheduleList(new ArrayList<NetworkScheduleDto>());
				newNwDto.getScheduleList().add(newDto);

				// No daily list is set, so checkExist takes the referBatchSet branch.
				existFlg = 2;
				checkExist(newNwDto, true, agentName);

				newDto.setProcessModeFlag(1);

				newNwDto.getScheduleList().clear();
				newNwDto.getScheduleList().add(newDto);
				newNwDto.setScheduleDetailList(new ArrayList<NetworkScheduleDetailDto>());
				// An empty daily list goes with the update, so this path removes no daily rows.
				newNwDto.setEachDayDefineList(new ArrayList<DailyNetworkScheduleDto>());

				checkMethodAuthority(NETSCHNET_UPDATE);
				checkMethodAuthority(NETSCHGRP_UPDATE);
				checkMethodAuthority(NETSCHEID_UPDATE);

				checkMethodAuthority(NETSCHCLS_UPDATE);
				checkMethodAuthority(NETSCHSYSQ_UPDATE);

				checkSecondAuthority(NETSCHNET_UPDATE, newDto);
				checkSecondAuthority(NETSCHEID_UPDATE, newDto);

				ArrayList<NWScheduleDto> sec = networkScheduleDao.getRelatedNetwork(userInfo, networkScheduleDto.getNetworkID(), agentName);

				for (int i = 0; i < sec.size(); i++) {
					checkSecondAuthority(NETSCHGRP_UPDATE, sec.get(i));
					checkSecondAuthority(NETSCHCLS_UPDATE, sec.get(i));
					checkSecondAuthority(NETSCHSYSQ_UPDATE, sec.get(i));
				}

				if (!checkAgentVersion(StringUtils.nullToEmpty(agentName))) {
					// エージェントのバージョンが一致しない場合は更新しない
					String[] param = {};
					throw new ServiceException(10300008L, ERR_SITE_W, param, 0L, null);
				}

				logInfoList.add(generateLogInfo(newDto, agentName));

				super.logInfoList.clear();
				newDto.setAgentName(agentName);
				// Success is logged as an addition over the period, or as a single day when the
				// dates are equal.
				createSchSecrLog(newDto, startSch, endSch, "1");

				// With batchSetFlag, the days in the period are overwritten from the stored detail
				// rows after the simple fill above.
				if (batchSetFlag) {
					int exclusionDtoCount = -1;
					// 期間内のスケジュール細目を取得する
					batSetDto = networkScheduleDao.referDetailByNetwork(userInfo, newDto.getNetworkID(), agentName, startSch, endSch);

					// scheduleDtoMonth holds each detail's twelve month arrays. The first detail
					// not flagged for exclusion becomes the combined table.
					final int scheduleDtoCount = batSetDto.getScheduleDetailList().size();
					final byte[][][] scheduleDtoMonth = new byte[scheduleDtoCount][12][32];

					for (int i = 0; i < scheduleDtoCount; i++) {
						scheduleDtoMonth[i][0] = batSetDto.getScheduleDetailList().get(i).getMonth01();
						scheduleDtoMonth[i][1] = batSetDto.getScheduleDetailList().get(i).getMonth02();
						scheduleDtoMonth[i][2] = batSetDto.getScheduleDetailList().get(i).getMonth03();
						scheduleDtoMonth[i][3] = batSetDto.getScheduleDetailList().get(i).getMonth04();
						scheduleDtoMonth[i][4] = batSetDto.getScheduleDetailList().get(i).getMonth05();
						scheduleDtoMonth[i][5] = batSetDto.getScheduleDetailList().get(i).getMonth06();
						scheduleDtoMonth[i][6] = batSetDto.getScheduleDetailList().get(i).getMonth07();
						scheduleDtoMonth[i][7] = batSetDto.getScheduleDetailList().get(i).getMonth08();
						scheduleDtoMonth[i][8] = batSetDto.getScheduleDetailList().get(i).getMonth09();
						scheduleDtoMonth[i][9] = batSetDto.getScheduleDetailList().get(i).getMonth10();
						scheduleDtoMonth[i][10] = batSetDto.getScheduleDetailList().get(i).getMonth11();
						scheduleDtoMonth[i][11] = batSetDto.getScheduleDetailList().get(i).getMonth12();
					}

					//除外でないテーブルを最初のテーブルに合成する
					for (int i = 0; i < scheduleDtoCount; i++) {

						// Details not flagged for exclusion are ORed into that first one cell by
						// cell within scheduleDtoMonth.
						if (!batSetDto.getScheduleDetailList().get(i).isExclusionFlag()) {
							if (exclusionDtoCount == -1) {
								exclusionDtoCount = i;
							}
							for (int j = 0; j < 32; j++) {
								for (int k = 0; k < 12; k++) {
									scheduleDtoMonth[exclusionDtoCount][k][j] |= scheduleDtoMonth[i][k][j];
								}
							}
						}
					}

					//除外処理
					for (int i = 0; i < scheduleDtoCount; i++) {
						// Each exclusion detail's 1 cells are cleared in the combined table. A
						// combined 1 on a day the exclusion detail also has as 1 becomes 0.
						if (exclusionDtoCount != -1 && batSetDto.getScheduleDetailList().get(i).isExclusionFlag()) {
							for (int j = 0; j < 32; j++) {
								for (int k = 0; k < 12; k++) {
									if (scheduleDtoMonth[i][k][j] == 1) {
										// 除外テーブルの日を合成したテーブルから外す
										scheduleDtoMonth[exclusionDtoCount][k][j] = 0;
									}
								}
							}
						}
					}

					// The row's months are read again here and written day by day below.
					final byte monthArrSD[][] = { networkScheduleDto.getMonth01(), networkScheduleDto.getMonth02(),
							networkScheduleDto.getMonth03(), networkScheduleDto.getMonth04(), networkScheduleDto.getMonth05(),
							networkScheduleDto.getMonth06(), networkScheduleDto.getMonth07(), networkScheduleDto.getMonth08(),
							networkScheduleDto.getMonth09(), networkScheduleDto.getMonth10(), networkScheduleDto.getMonth11(),
							networkScheduleDto.getMonth12() };

					for (int iDay = Integer.parseInt(startSch); iDay <= Integer.parseInt(endSch); iDay = HolidayUtils.addDay(iDay, 1)) {

						int month = iDay / 100 % 100;
						if (month < startDbMonth) {
							month += 12;
						}
						final int day = iDay % 100 - 1;
						month -= startDbMonth;

						// For each day in the range the row cell takes the combined value. With
						// only exclusion details it becomes 0, and with no details at all it
						// becomes 1.
						if (exclusionDtoCount != -1) {
							monthArrSD[month][day] = scheduleDtoMonth[exclusionDtoCount][month][day];
						} else if (scheduleDtoCount != 0) {
							// 除外テーブルのみの場合、合成結果は空になる
							monthArrSD[month][day] = 0;
						} else {
							// スケジュール細目がなければ、ベーステーブルに設定
							monthArrSD[month][day] = 1;
						}
					}
				}

				// DB更新
				networkScheduleDao.updateSchedule(userInfo, new JniStatus(), newNwDto, agentName);
				super.outputSecurityLog(LOG_SUCCESS);
				
			} catch (ServiceException e) {
				super.logInfoList.clear();
				super.logInfoList.add(generateLogInfo(1, agentName, networkScheduleDto.getTableName(), networkScheduleDto.getNetworkID()));
				
				super.outputSecurityLog(e);
				throw e;
			}
		}
	}

	private String dateConverter(String date) throws ServiceException {
		String dateConverted = "";

		final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
		final SimpleDateFormat dateDataFormat = new SimpleDateFormat("yyyyMMdd");

		try {
			// The slash form "2025/03/18" becomes "20250318", and an 8-character form is parsed
			// and formatted again. SimpleDateFormat is lenient by default, so "20250230" comes
			// back as "20250302". Other lengths throw 21 with the "allSet" text.
			if (date.length() >= 8 && date.indexOf("/") >= 0) {
				dateConverted = dateDataFormat.format(dateFormat.parse(date));
			} else if (date.length() == 8) {
				dateConverted = dateDataFormat.format(dateDataFormat.parse(date));
			} else {
				String[] param = { FacesUtils.getMessageResource("allSet") };
				throw new ServiceException(21L, ERR_SITE_W, param, 0L, null);
			}

		} catch (ParseException e) {
			// A parse failure is rethrown as 21 only when its message names a data-access or SQL
			// exception.
			String errorMessage = e.getMessage();
			if (errorMessage.indexOf("DataAccessResourceFailureException") > 0 || errorMessage.indexOf("SQLException") > 0) {
				String[] param = { FacesUtils.getMessageResource("allSet") };
				throw new ServiceException(21L, ERR_SITE_W, param, 0L, e);
			}
		}
		return dateConverted;
	}

	/**
	 * スケジュールIDからスケジュール細目を作成する。
	 * @param userInfo ユーザ情報
	 * @param holidayList カレンダリスト
	 * @param networkId ネットワーク定義ID
	 * @param scheduleIDs スケジュールIDのカンマ区切り
	 * @param agentName エージェント名
	 * @param exclusionFlags 除外フラグのカンマ区切り
	 * @param compatWorkingdayFlg 互換動作フラグ
	 * @param startSchedule スケジュール開始日
	 * @return スケジュール細目リスト
	 * @throws Exception
	 */
	@Override
	public ArrayList<NetworkScheduleDetailDto> modifiedScheduleID(UserInfo userInfo, List<HolidayInfoDto> holidayList,
			String networkId, String scheduleIDs, String agentName, String exclusionFlags, boolean compatWorkingdayFlg,
			String startSchedule) throws Exception {

		super.setUserInfo(userInfo);

		final ArrayList<NetworkScheduleDetailDto> detailList = new ArrayList<NetworkScheduleDetailDto>();
		// IDs and exclusion flags are parallel comma lists. i and sequence advance only for
		// non-empty IDs, so the n-th non-empty ID takes the n-th flag and sequence n + 1.
		String[] scheduleIDArray = scheduleIDs.split(",");
		String[] exclusionFlagsArray = exclusionFlags.split(",");
		int i = 0;
		int sequence = FIRST_SEQUENCE;

		this.startSchedule = startSchedule;

		for (String scheduleID : scheduleIDArray) {
			if (!"".equals(scheduleID)) {

				// 開始月の3ヶ月前と3ヶ月後
				String threeMonthBefore = countMonth(startSchedule, -3);
				String threeMonthAfter = countMonth(startSchedule, 3);

				byte[][] holidayByte1 = null;
				byte[][] holidayByte2 = null;

				try {
					holidayByte1 = makeHolidayData(scheduleID, threeMonthBefore, holidayList, agentName);
					holidayByte2 = makeHolidayData(scheduleID, threeMonthAfter, holidayList, agentName);

				} catch (ServiceException se) {
					// 10100004 passes through with its code. Any other failure becomes 10400005
					// naming the network and the schedule.
					long errorCode = se.getErrorCode();
					if (errorCode == 10100004L) {
						String[] params = {};
						throw new ServiceException(10100004L, ERR_SITE_W, params, 0L, se);
					}

					String[] param = { networkId, scheduleID };
					throw new ServiceException(10400005L, ERR_SITE_W, param, 0L, se);
				}

				// Adds the schedule's calendar to holidayList when missing, and throws 10400006
				// when the schedule has none.
				addHolidayData(scheduleID, holidayList, agentName);

				if (holidayByte1 == null) {
					String[] param = { FacesUtils.getMessageResource("holiday") };
					throw new ServiceException(10400004L, ERR_SITE_W, param, 0L, null);
				}

				// Type 1 returns the base schedule as the first page row, and type 2 returns its
				// base-day list.
				ScheduleBaseDto baseDto = (ScheduleBaseDto) networkScheduleDao
						.referScheduleBaseInfo(userInfo, scheduleID, 1, agentName).getPageList().get(0);

				ArrayList<BaseDayDto> baseDayList = (ArrayList) networkScheduleDao
						.referScheduleBaseInfo(userInfo, scheduleID, 2, agentName).getPageList();

				// The detail span runs from the first of the start month to the day before the
				// same month next year: 20250318 gives 20250301 to 20260228.
				int startDay = (Integer.parseInt(startSchedule) / 100) * 100 + 1;
				int endDay = HolidayUtils.addMonth(startDay, 12);
				endDay = Integer.parseInt(String.valueOf(endDay).substring(0, 6) + "01");
				endDay = HolidayUtils.addDay(endDay, -1);

				byte[][] detailMonthes = HolidayUtils.creatBaseByte(startDay, endDay);

				// Pattern 1 builds from calendar rules, and any other pattern uses working-day
				// rules.
				if (baseDto.getPattern() == 1) {
					detailMonthes = makeCalendarDetail(startSchedule, holidayByte1, holidayByte2, baseDto, baseDayList,
							detailMonthes);
				} else {
					detailMonthes = makeWorkingDayDetail(startSchedule, holidayByte1, holidayByte2, baseDto, baseDayList,
							detailMonthes, compatWorkingdayFlg);
				}
				// The bytes are converted to the stored slot layout before makeDetailData, which
				// also applies the effective-date clearing.
				detailMonthes = HolidayUtils.changeByte1ToN(Integer.parseInt(startSchedule), detailMonthes);
				detailList.add(makeDetailData(detailMonthes, networkId, scheduleID, sequence, agentName, exclusionFlagsArray[i]));

				i++;
				sequence++;
			}
		}

		return detailList;
	}

	/**
	 * スケジュールに対応するカレンダーがリストになければ追加する
	 * @param scheduleID スケジュールID
	 * @param holidayList カレンダリスト
	 * @param agentName エージェント名
	 * @throws ServiceException
	 */
	private void addHolidayData(String scheduleID, List<HolidayInfoDto> holidayList, String agentName) throws ServiceException {

		//スケジュールに構成したカレンダーを抽出する
		HolidayInfoDto holidayDto = networkScheduleDao.getHolidayDto(userInfo, scheduleID, agentName);

		if (holidayDto == null) {
			//カレンダがない場合はエラー
			String colon = FacesUtils.getMessageResource("colon");
			String sch = FacesUtils.getMessageResource("schedule");
			String[] para = { sch + colon + scheduleID };
			throw new ServiceException(10400006L, ERR_SITE_W, para, 0L, null);
		}

		for (HolidayInfoDto holiday : holidayList) {
			// 既にカレンダリストにあるか
			if (holiday.getHolidayId().equals(holidayDto.getHolidayId())) {
				return;
			}
		}

		// 抽出したカレンダーよりカレンダー情報を作る
		byte[][] tempByte = HolidayUtils.getNewHoliday(startSchedule.substring(0, 6), holidayDto);

		HolidayInfoDto newHolidayDto = new HolidayInfoDto();
		newHolidayDto.setBeforeMonth(tempByte[0]);

		newHolidayDto.setMonth01(tempByte[1]);
		newHolidayDto.setMonth02(tempByte[2]);
		newHolidayDto.setMonth03(tempByte[3]);
		newHolidayDto.setMonth04(tempByte[4]);
		newHolidayDto.setMonth05(tempByte[5]);
		newHolidayDto.setMonth06(tempByte[6]);
		newHolidayDto.setMonth07(tempByte[7]);
		newHolidayDto.setMonth08(tempByte[8]);
		newHolidayDto.setMonth09(tempByte[9]);
		newHolidayDto.setMonth10(tempByte[10]);
		newHolidayDto.setMonth11(tempByte[11]);
		newHolidayDto.setMonth12(tempByte[12]);
		newHolidayDto.setAfterMonth(tempByte[13]);

		newHolidayDto.setLastUpdDate(holidayDto.getLastUpdDate());
		newHolidayDto.setLastUpdTime(holidayDto.getLastUpdTime());
		newHolidayDto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
		newHolidayDto.setConnectId(holidayDto.getConnectId());
		newHolidayDto.setLockFlag(holidayDto.getLockFlag());
		newHolidayDto.setHolidayId(holidayDto.getHolidayId());
		newHolidayDto.setComment(holidayDto.getComment());
		newHolidayDto.setStartMonth(startSchedule.substring(0, 6));
		newHolidayDto.setSequence(holidayDto.getSequence());
		newHolidayDto.setWeekHoliday(holidayDto.getWeekHoliday());
		newHolidayDto.setOverLap(holidayDto.getOverLap());
		// Flag 1 is set, and the caller's list is extended in place.
		newHolidayDto.setProcessModeFlag(1);
		holidayList.add(newHolidayDto);
	}

	/**
	 * 指定月数ずらした月の1日を計算する
	 * @param newDBdate : yyyymmdd form
	 * @param count     : number of month before or after
	 * @return yyyyMMdd形式の日付
	 */
	private String countMonth(String newDBdate, int count) {
		String MONTH_PATTERN = "00";
		DecimalFormat format = new DecimalFormat(MONTH_PATTERN);

		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, Integer.parseInt(newDBdate.substring(0, 4)));
		cal.set(Calendar.MONTH, Integer.parseInt(newDBdate.substring(4, 6))-1);
		cal.set(Calendar.DATE, 1);

		// The day is pinned to 1 before adding, so 20250331 with +1 gives 20250401 instead of
		// rolling past the month end.
		cal.add(Calendar.MONTH, count);
		String today = String.valueOf(cal.get(Calendar.YEAR))
				+ format.format(cal.get(Calendar.MONTH) + 1) + format.format(cal.get(Calendar.DATE));
		return today;
	}

	/**
	 * 稼働日パターンのスケジュール細目を作成する
	 * @param newDBdate 開始日
	 * @param holidayByte1 3ヶ月前からのカレンダー情報
	 * @param holidayByte2 3ヶ月後からのカレンダー情報
	 * @param baseDto 基本スケジュール
	 * @param baseDayList 基準日リスト
	 * @param detailMonthes detailMonthes
	 * @param compatWorkingdayFlg compatWorkingdayFlg
	 * @return 月別のスケジュール
	 */
	private byte[][] makeWorkingDayDetail(String newDBdate, byte[][] holidayByte1, byte[][] holidayByte2,
			ScheduleBaseDto baseDto, ArrayList<BaseDayDto> baseDayList, byte[][] detailMonthes, boolean compatWorkingdayFlg) {

		int interval = baseDto.getInterval();
		int startDay = (Integer.parseInt(newDBdate) / 100) * 100 + 1;

		int endDay = HolidayUtils.addMonth(startDay, 12);
		endDay = Integer.parseInt(String.valueOf(endDay).substring(0, 6) + "01");
		endDay = HolidayUtils.addDay(endDay, -1);

		Calendar newDBEndDate = toCalendar(startDay);
		newDBEndDate.add(Calendar.YEAR, 1);
		newDBEndDate.add(Calendar.MONTH, -1);

		int caseInfo = baseDto.getShiftPattern();
		// Always passes basicCycle 3, so both bounds take the two-digits-then-"00" form: exectime1
		// "0315" gives "0300" and "1500".
		String fromMMDD = makeFromMMDD(baseDto, 3);
		String toMMDD = makeToMMDD(baseDto, 3);
		String baseDay = baseDto.getWorkingday();

		for (int i = 0; i < baseDayList.size(); i++) {

			// The base-day month is the first six characters (yyyyMM). The step comes from the
			// first subcycle byte, given its sign by getStringModify.
			int workingday = Integer.parseInt(baseDayList.get(i).getBaseDay().substring(0, 6));

			String subCycle = getStringModify(baseDayList.get(i).getSubcycle()[0]);
			int stepDay = Integer.parseInt(subCycle);

			byte[][] schedule = HolidayUtils.makeWorkingDaySchedule(startDay, endDay, workingday, interval, caseInfo,
					fromMMDD, toMMDD, baseDay, stepDay, holidayByte1, holidayByte2, compatWorkingdayFlg);
			// Each base day's run days are folded in with the two-dimensional maskIt, so a day
			// produced by any base day becomes 1.
			detailMonthes = maskIt(detailMonthes, schedule);
		}
		return detailMonthes;
	}

	private String makeToMMDD(ScheduleBaseDto baseDto, int basicCycle) {
		// basicCycle 1 puts the two characters after "00", and any other value puts them before.
		// exectime1 "0315" gives "0015" or "1500" here, and "0003" or "0300" in makeFromMMDD.
		if (basicCycle == 1) {
			return "00".concat(baseDto.getExectime1().substring(2, 4));
		} else {
			return (baseDto.getExectime1().substring(2, 4)).concat("00");
		}
	}

	private String makeFromMMDD(ScheduleBaseDto baseDto, int basicCycle) {
		if (basicCycle == 1) {
			return "00".concat(baseDto.getExectime1().substring(0, 2));
		} else {
			return (baseDto.getExectime1().substring(0, 2)).concat("00");
		}
	}

	/**
	 * Calendar patternの実行予定日一覧の作成
	 * @param newDBdate 開始日
	 * @param holidayByte1 3ヶ月前からのカレンダー情報
	 * @param holidayByte2 3ヶ月後からのカレンダー情報
	 * @param baseDto 基本スケジュール
	 * @param baseDayList 基準日リスト
	 * @param detailMonthes
	 * @return Calendar patternの実行予定日一覧
	 */
	private byte[][] makeCalendarDetail(String newDBdate, byte[][] holidayByte1, byte[][] holidayByte2,
			ScheduleBaseDto baseDto, ArrayList<BaseDayDto> baseDayList, byte[][] detailMonthes) {
		int interval = baseDto.getInterval();
		int basiccycle = baseDto.getBasicCycle();

		int startDay = (Integer.parseInt(newDBdate) / 100) * 100 + 1;
		// Ends on the day before the start month's anniversary, through getEndSch.
		int endDay = Integer.parseInt(getEndSch(newDBdate));

		int caseInfo = baseDto.getShiftPattern();
		String fromMMDD = makeFromMMDD(baseDto, basiccycle);
		String toMMDD = makeToMMDD(baseDto, basiccycle);

		String week[] = { "G", "F", "E", "D", "C", "B", "A" };

		for (int i = 0; i < baseDayList.size(); i++) {
			byte[] weekFlag = baseDayList.get(i).getWeekFlag();
			int workingday = Integer.parseInt(baseDayList.get(i).getBaseDay());
			int subcycle = baseDayList.get(i).getSubcycle()[0];

			// With no weekday flags, one pass runs with weekday code "1".
			if (weekFlag == null || weekFlag[0] == 0) {
				byte[][] schedule = HolidayUtils.makeCalendarSchedule(startDay, endDay, workingday, subcycle, "1",
						basiccycle, interval, caseInfo, fromMMDD, toMMDD, holidayByte1, holidayByte2);
				detailMonthes = maskIt(detailMonthes, schedule);
			} else {
				int[] weekFlags = new int[7];
				int weekDays = weekFlag[0];
				// weekFlag[0] is read as seven bits, highest first. 5 (0000101) sets weekFlags[4]
				// and weekFlags[6], so passes run for "C" and "A".
				for (int j = 0; j < 7; j++) {
					weekFlags[6 - j] = weekDays % 2;
					weekDays /= 2;
				}

				for (int j = 0; j < 7; j++) {
					// convertWorkingDay runs on every one of the seven turns, each time on the
					// previous result, whether or not that weekday is flagged.
					workingday = HolidayUtils.convertWorkingDay(workingday);
					if (weekFlags[j] != 0) {
						byte[][] schedule = HolidayUtils.makeCalendarSchedule(startDay, endDay, workingday, subcycle,
								week[j], basiccycle, interval, caseInfo, fromMMDD, toMMDD, holidayByte1, holidayByte2);
						detailMonthes = maskIt(detailMonthes, schedule);
					}
				}
			}
		}
		return detailMonthes;
	}

	// make the schedule detail dto from the monthly bytes
	private NetworkScheduleDetailDto makeDetailData(byte[][] detailMonthes, String networkId, String scheduleID,
			int sequence, String agentName, String exclusion) throws Exception {
		NetworkScheduleDetailDto detailDto = new NetworkScheduleDetailDto();
		detailDto.setSchduleID(scheduleID);
		detailDto.setSequence(sequence);
		detailDto.setMonth01(detailMonthes[0]);
		detailDto.setMonth02(detailMonthes[1]);
		detailDto.setMonth03(detailMonthes[2]);
		detailDto.setMonth04(detailMonthes[3]);
		detailDto.setMonth05(detailMonthes[4]);
		detailDto.setMonth06(detailMonthes[5]);
		detailDto.setMonth07(detailMonthes[6]);
		detailDto.setMonth08(detailMonthes[7]);
		detailDto.setMonth09(detailMonthes[8]);
		detailDto.setMonth10(detailMonthes[9]);
		detailDto.setMonth11(detailMonthes[10]);
		detailDto.setMonth12(detailMonthes[11]);
		detailDto.setStartsch(startSchedule);
		detailDto.setNetworkID(networkId);
		// Boolean.valueOf accepts "true" in any case, and anything else gives false.
		detailDto.setExclusionFlag(Boolean.valueOf(exclusion));

		checkDisableDay(detailDto, agentName);

		return detailDto;
	}

	/**
	 * スケジュールのカレンダー情報を12ヶ月分作成する
	 * @param scheduleID スケジュールID
	 * @param startDate 年月日
	 * @param holidayList カレンダリスト
	 * @param agentName エージェント名
	 * @return カレンダー情報
	 * @throws ServiceException
	 */
	private byte[][] makeHolidayData(String scheduleID, String startDate, List<HolidayInfoDto> holidayList, String agentName)
			throws ServiceException {

		String startMonth = startDate.substring(0, 6);

		//カレンダーの変換
		HolidayInfoDto holidayDto = networkScheduleDao.getHolidayDto(userInfo, scheduleID, agentName);

		byte[][] tempByte = HolidayUtils.getNewHoliday(startMonth, holidayDto);

		// Keeps the twelve middle arrays and drops the month before and the month after.
		byte[][] holidaybyte = new byte[12][32];
		for (int j = 0; j < 12; j++) {
			holidaybyte[j] = tempByte[j + 1];
		}

		// データベース検索した年月からbyteに変換する
		startMonth = startMonth + "00";

		holidaybyte = HolidayUtils.changeByteNTo1(Integer.parseInt(startMonth), holidaybyte);
		HolidayUtils.changeHoliday(holidaybyte);

		return holidaybyte;
	}

	// 符号付きbyteを数値文字列に変換する（100以上は負数とみなす）
	private String getStringModify(byte modify) {

		String result = "";
		// An unsigned value below 100 is kept, and 100 to 255 become value - 256. Byte -3 (253)
		// gives "-3", 5 gives "5" and 100 gives "-156".
		final int modifyValue = modify & 0xFF;
		if (modifyValue < 100) {
			result = String.valueOf(modifyValue);
		} else {
			result = String.valueOf(modifyValue - 256);
		}
		return result;
	}

	/**
	 * Splits yyyyMMdd arithmetically: 20250318 gives GregorianCalendar(2025, 2, 18), with the
	 * month counted from zero.
	 */
	private static Calendar toCalendar(int numDate) {
		int n;
		int day;
		n = numDate;
		day = n % 100;
		n /= 100;
		int month = n % 100;
		n /= 100;
		int year = n;
		Calendar calendar = new GregorianCalendar(year, (month - 1), day);
		return calendar;
	}

	public NetworkScheduleDao getNetworkScheduleDao() {
		return networkScheduleDao;
	}

	public void setNetworkScheduleDao(NetworkScheduleDao networkScheduleDao) {
		this.networkScheduleDao = networkScheduleDao;
	}

	/**
	 * Base-class hooks. Writes here go through the DAO calls in the public methods, and these
	 * return 0 or null.
	 */
	@Override
	protected int executeDelete(AbstractDto dto) throws ServiceException {
		return 0;
	}

	@Override
	protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException {
		return null;
	}

	@Override
	protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key) throws ServiceException {
		return null;
	}

	/**
	 * キーを条件にしてスケジュールを取得する
	 */
	@Override
	public NetworkScheduleDto referScheduleByID(UserInfo userInfo, String networkID, String agentName) throws ServiceException{
		super.setUserInfo(userInfo);
		return networkScheduleDao.referScheduleByID(userInfo, networkID, agentName);
	}

	private int getLastToMon1(){
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.YEAR, -1);

		// First day of this month one year back: 20240301 on 2025-03-18.
		int lastToday = ((cal.get(Calendar.YEAR)) * 10000) + ((cal.get(Calendar.MONTH) + 1) * 100) + 1;
		return lastToday;
	}

	private String getToMonth1(){
		String MONTH_PATTERN = "00";
		DecimalFormat format = new DecimalFormat(MONTH_PATTERN);
		Calendar nowCal = Calendar.getInstance();
		// First day of the current month: 20250301 on 2025-03-18.
		String toMonth1 = String.valueOf(nowCal.get(Calendar.YEAR))
			+ format.format(nowCal.get(Calendar.MONTH) + 1)
			+ "01";
		return toMonth1;
	}

	private String getToday(){
		String MONTH_PATTERN = "00";
		DecimalFormat format = new DecimalFormat(MONTH_PATTERN);
		Calendar nowCal = Calendar.getInstance();
		String today = String.valueOf(nowCal.get(Calendar.YEAR))
				+ format.format(nowCal.get(Calendar.MONTH) + 1)
				+ format.format(nowCal.get(Calendar.DATE));
		return today;
	}

	private String getEndSch(){
		Calendar cal = Calendar.getInstance();
		final DecimalFormat monthFormat = new DecimalFormat("00");
		final DecimalFormat dayFormat = new DecimalFormat("00");

		// One year ahead, then the last day of the month before: 2025-03-18 gives 20260228.
		cal.add(Calendar.YEAR, 1);
		cal.set(Calendar.DATE, 1);
		cal.add(Calendar.DATE, -1);
		String endSch = String.valueOf(cal.get(Calendar.YEAR)) + monthFormat.format(cal.get(Calendar.MONTH) + 1) + dayFormat.format(cal.get(Calendar.DATE));

		return endSch;
	}

	private String getEndSch(String startSch){

		Calendar cal = Calendar.getInstance();
		final DecimalFormat monthFormat = new DecimalFormat("00");
		final DecimalFormat dayFormat = new DecimalFormat("00");

		// Only the year and month of startSch count. 20240315 gives 20250228, the day before the
		// 1st of the same month a year later.
		cal.set(Calendar.YEAR, Integer.parseInt(startSch.substring(0, 4)));
		cal.set(Calendar.MONTH, Integer.parseInt(startSch.substring(4, 6))-1);
		cal.set(Calendar.DATE, 1);

		cal.add(Calendar.YEAR, 1);
		cal.add(Calendar.DATE, -1);
		String endSch = String.valueOf(cal.get(Calendar.YEAR)) + monthFormat.format(cal.get(Calendar.MONTH) + 1) + dayFormat.format(cal.get(Calendar.DATE));

		return endSch;
	}

	private void setByte(String strdate, byte[][] dateList, byte value) {
		int month = Integer.parseInt(strdate.substring(4, 6));
		int day = Integer.parseInt(strdate.substring(6, 8));
		// The slot is the calendar month minus one and the cell is the day minus one: 20250315
		// writes dateList[2][14].
		dateList[month - 1][day - 1] = value;
	}

	@Override
	protected void checkMethodAuthority(String[] accResources) throws ServiceException {
		// A null array checks nothing.
		if (accResources != null) {
			for (int i = 0; i < accResources.length; i++) {

				// Only the resource and operation parts are used; the field part is ignored here.
				String[] resource = accResources[i].split(",");
				String resourceName = resource[0];
				String authorityType = resource[1];
				Set<String> rscNameArray = getUserInfo().getResourceAuthority().keySet();
				Iterator<String> rscIterator = rscNameArray.iterator();

				// a sub-resource of this resource grants access to this resource
				boolean subResourceGranted = false;
				while (rscIterator.hasNext()) {
					String rscName = rscIterator.next();
					// Any granted key that starts with "resource." (a sub-resource) lets this
					// entry pass without checking its operation.
					if (rscName.indexOf(resourceName + ".") == 0) {
						subResourceGranted = true;
						break;
					}
				}
				if (subResourceGranted) {
					continue;
				}

				if (!AuthorityController.isAuthorized(getUserInfo().getResourceAuthority(), resourceName, authorityType)) {
					// For SELECT the text of ERR_CD_00000006 is thrown. If that lookup fails with
					// MissingResourceException, it falls back to 10200001 like the other
					// operations.
					if("SELECT".equals(authorityType)) {
						try {
							throw new ServiceException(FacesUtils.getMessageResource("ERR_CD_00000006"));
						} catch (MissingResourceException e) {
							LogWriter.exception(e);
							String[] param = {RUN};
							throw new ServiceException(10200001L, ERR_SITE_W, param, 0L, null);
						}
					} else {
						String[] param = {RUN};
						throw new ServiceException(10200001L, ERR_SITE_W, param, 0L, null);
					}
				}
			}
		}
	}

	/**
	 * The three-argument overload above does this class's checks, and this hook returns null.
	 */
	@Override
	protected AbstractDto checkExist(AbstractDto key, boolean isRegist) throws ServiceException {
		return null;
	}

	/**
	 * 互換動作フラグを取得する
	 * @param userInfo
	 * @param sqlid
	 * @param cond
	 * @return
	 */
	@Override
	public MonitorOptionFlagDto referCompatWorkingdayFlg(UserInfo userInfo, String sqlid, Condition cond)
			throws ServiceException {
		super.setUserInfo(userInfo);
		// Passing null makes this class's checkMethodAuthority check nothing.
		checkMethodAuthority(null);

		return networkScheduleDao.referCompatWorkingdayFlg(userInfo, sqlid, cond);
	}

	/**
	 * 未指定のネットワークをグループ条件で抽出する
	 * @param userInfo ユーザ情報
	 * @param cond 検索条件
	 * @param sortType ソートタイプID
	 * @param sortFlag ソートASC/DESC
	 * @param agentName エージェント名
	 * @param blnFlg 検索フラグ
	 * @param grpId グループID
	 * @return 検索結果
	 * @exception ServiceException
	 */
	@Override
	public SearchResult referNoneAssignedGroup(UserInfo userInfo, Condition cond, int sortType, String sortFlag,
			String agentName, boolean blnFlg, String grpId) throws ServiceException {
		super.setUserInfo(userInfo);

		//ユーザの権限チェック
		checkMethodAuthority(NETSCHNET_SELECT);
		checkMethodAuthority(NETSCHGRP_SELECT);
		checkMethodAuthority(NETSCHCLS_SELECT);
		checkMethodAuthority(NETSCHEID_SELECT);
		checkMethodAuthority(NETSCHSYSQ_SELECT);

		return networkScheduleDao.referNoneAssignedGroup(userInfo, cond, sortType, sortFlag, agentName, blnFlg, grpId);
	}

	public String getStartSchedule() {
		return startSchedule;
	}

	public void setStartschedule(String startSchedule) {
		this.startSchedule = startSchedule;
	}

	public boolean isBeforeMonthSchedule() {
		return beforeMonthSchedule;
	}

	public void setBeforeMonthSchedule(boolean beforeMonthSchedule) {
		this.beforeMonthSchedule = beforeMonthSchedule;
	}

	/**
	 * 指定日の設定/解除の対象となるネットワークを振り分ける
	 * @param param 0:対象日 1:前月からのスケジュールかどうか 2:エージェント名 3:変更モード
	 * @return 0:対象ネットワークID 1:対象外ネットワークID（いずれもカンマ区切り）
	 */
	@Override
	public String[] confirmAllPageNet(UserInfo userInfo, String[] param, List<NWScheduleDto> networkScheduleList)
			throws ServiceException {

		super.setUserInfo(userInfo);

		// param holds, in order, the target date, "true" for a previous-month start, the agent
		// name and the mode, "1" to set or "0" to clear.
		String targetDate = param[0];
		beforeMonthSchedule = TRUE.equals(param[1]);
		String agentName = param[2];
		String modifyMode = param[3];
		String retStr[] = {};

		StringBuilder tgtSB = new StringBuilder();
		StringBuilder unTgtSB = new StringBuilder();

		try {
			int numDate = 0;
			if (beforeMonthSchedule) {
				numDate = HolidayUtils.checkBeforeMonthStart(targetDate);
			} else {
				numDate = checkYesterday(targetDate);
			}

			// Networks with an out-of-period date, or a date outside their window, appear in
			// neither result string.
			for (NWScheduleDto record : networkScheduleList) {

				String networkId = record.getNetworkID();
				int startSch = Integer.parseInt(record.getStartsch());
				int endSch = Integer.parseInt(getEndSch(record.getStartsch()));

				//有効日チェック
				if (checkInvalidDate(targetDate, networkId, agentName)) {
					continue;
				}

				// クリックした日付は有効な日付ではないかをチェック
				if (!(startSch <= numDate && numDate <= endSch)) {
					continue;
				}

				// スケジュールが相応のネットワークにあるかをチェックする
				String sequence = "1";
				String[] parameter = { networkId, sequence };
				List<NetworkScheduleDto> netSchDtoLis = networkScheduleDao.getScheduleById(userInfo, parameter, agentName);
				if (netSchDtoLis.size() == 0) {
					//スケジュールがないので、設定・解除できません
					unTgtSB.append(networkId);
					unTgtSB.append(",");
					continue;
				}
				final NetworkScheduleDto netSchDto = netSchDtoLis.get(0);
				final byte[][] newMonth = { netSchDto.getMonth01(), netSchDto.getMonth02(), netSchDto.getMonth03(),
						netSchDto.getMonth04(), netSchDto.getMonth05(), netSchDto.getMonth06(), netSchDto.getMonth07(),
						netSchDto.getMonth08(), netSchDto.getMonth09(), netSchDto.getMonth10(), netSchDto.getMonth11(),
						netSchDto.getMonth12() };
				// The slot wraps past December from the record's start month, as in
				// updateOneScheduleDay.
				int month = Integer.valueOf(targetDate.substring(4, 6));
				int day = Integer.valueOf(targetDate.substring(6, 8));
				int startMonth = Integer.parseInt(record.getStartsch().substring(4, 6));

				if (startMonth > month) {
					month += 12;
				}
				month -= startMonth;

				if (ADD_SCHEDULE.equals(modifyMode)) {//設定の場合
					// Set mode targets empty days (0), and clear mode targets any non-zero cell.
					if (newMonth[month][day - 1] == 0) {
						//スケジュールなし
						tgtSB.append(networkId);
						tgtSB.append(",");
					} else {
						unTgtSB.append(networkId);
						unTgtSB.append(",");
					}
				} else if (DEL_SCHEDULE.equals(modifyMode)) {//解除の場合
					if (newMonth[month][day - 1] != 0) {
						//スケジュールあり
						tgtSB.append(networkId);
						tgtSB.append(",");
					} else {
						unTgtSB.append(networkId);
						unTgtSB.append(",");
					}
				}
			}

			// Drops the trailing comma: "N1,N2," becomes "N1,N2".
			if (!tgtSB.toString().isEmpty()) {
				tgtSB.deleteCharAt(tgtSB.length() - 1);
			}
			if (!unTgtSB.toString().isEmpty()) {
				unTgtSB.deleteCharAt(unTgtSB.length() - 1);
			}
			retStr = new String[] {tgtSB.toString(), unTgtSB.toString()};
		}catch(ServiceException e) {
			//エラーの場合はそれまでの結果を返す
			tgtSB.append("");
			unTgtSB.append("");
			retStr = new String[] {tgtSB.toString(), unTgtSB.toString()};
		}

		return retStr;
	}

	/**
	 * 一括調整
	 */
	@Override
	public void batAdjust(UserInfo userInfo, ArrayList<UpdateNWScheduleListDto> updateList, String agentName,
			String modifyMode, boolean beforeMonthSchedule, ArrayList<UpdateNWScheduleListDto> errList,
			TreeMap<String, UpdateNWScheduleListDto> successList) throws ServiceException {

		String errMsg = "";
		try {
			super.setUserInfo(userInfo);
			// Inside the try, so a failure here leaves a single failure entry keyed with an empty
			// network ID.
			super.checkReplicate(agentName);

			// ネットワークスケジュールのセキュリティログをクリアする
			super.logInfoList.clear();

			final ArrayList<NWScheduleDto> nwDtoList = new ArrayList<>();

			for (UpdateNWScheduleListDto upDto : updateList) {
				upDto.setAgentName(agentName);
				String netId = upDto.getNetworkid();
				String[] schDays = upDto.getScheduleDays();
				String sequence = "1";
				// Fetches each network's sequence-1 row. When there is none, the entry goes to
				// errList as ERR_NOTFOUND and the loop moves on.
				String[] param = { netId, sequence };
				final List<NetworkScheduleDto> resultList = networkScheduleDao.getScheduleById(userInfo, param, agentName);

				// スケジュール情報がなければ
				if (resultList.size() == 0) {
					upDto.setRetCode(ERR_NOTFOUND);
					errMsg = createBatSecrLog(upDto, modifyMode, ERR_SITE_W);
					upDto.setErrMsg(errMsg);
					errList.add(upDto);
					continue;
				}

				final NetworkScheduleDto netSchDto = resultList.get(0);
				// Copy of the stored row for the before side of the bundle, taken before the
				// arrays are edited.
				final NetworkScheduleDto oldNetSchDto = (NetworkScheduleDto) netSchDto.clone();

				final NWScheduleDto newNwDto = new NWScheduleDto();
				newNwDto.setNetworkID(netId);
				newNwDto.setEachDayDefineList(new ArrayList<DailyNetworkScheduleDto>());
				final byte[][] newMonth = { netSchDto.getMonth01(), netSchDto.getMonth02(), netSchDto.getMonth03(),
						netSchDto.getMonth04(), netSchDto.getMonth05(), netSchDto.getMonth06(), netSchDto.getMonth07(),
						netSchDto.getMonth08(), netSchDto.getMonth09(), netSchDto.getMonth10(), netSchDto.getMonth11(),
						netSchDto.getMonth12() };

				// Each day's slot is its month minus the start month, wrapped past December. A
				// cell holding 2 queues its daily row for removal, then the cell becomes 1 or 0.
				int stSchMonth = Integer.parseInt(netSchDto.getStartsch().substring(4, 6));

				//スケジュールを追加/削除
				for (int i = 0; i < schDays.length; i++) {

					int month = Integer.parseInt(schDays[i].substring(4, 6));
					int day = Integer.parseInt(schDays[i].substring(6, 8));

					if (stSchMonth > month) {
						month += 12;
					}
					month -= stSchMonth;
					if (ADD_SCHEDULE.equals(modifyMode)) {
						//日別定義がある日は日別定義を削除する
						if (newMonth[month][day - 1] == 2) {
							DailyNetworkScheduleDto dailyDto = networkScheduleDao.referDaily(userInfo, netId, schDays[i], agentName).get(0);
							dailyDto.setProcessModeFlag(2);
							dailyDto.setAgentName(StringUtils.nullToEmpty(agentName));
							newNwDto.getEachDayDefineList().add(dailyDto);
						}
						newMonth[month][day - 1] = 1;

					} else if (DEL_SCHEDULE.equals(modifyMode)) {
						if (newMonth[month][day - 1] == 2) {
							DailyNetworkScheduleDto dailyDto = networkScheduleDao.referDaily(userInfo, netId, schDays[i], agentName).get(0);
							dailyDto.setProcessModeFlag(2);
							dailyDto.setAgentName(StringUtils.nullToEmpty(agentName));
							newNwDto.getEachDayDefineList().add(dailyDto);
						}
						newMonth[month][day - 1] = 0;
					}
				}
				//月別情報を更新
				netSchDto.setMonth01(newMonth[0]);
				netSchDto.setMonth02(newMonth[1]);
				netSchDto.setMonth03(newMonth[2]);
				netSchDto.setMonth04(newMonth[3]);
				netSchDto.setMonth05(newMonth[4]);
				netSchDto.setMonth06(newMonth[5]);
				netSchDto.setMonth07(newMonth[6]);
				netSchDto.setMonth08(newMonth[7]);
				netSchDto.setMonth09(newMonth[8]);
				netSchDto.setMonth10(newMonth[9]);
				netSchDto.setMonth11(newMonth[10]);
				netSchDto.setMonth12(newMonth[11]);

				netSchDto.setAgentName(StringUtils.nullToEmpty(agentName));
				netSchDto.setProcessModeFlag(1);

				//更新前後のDtoを作成
				final NWScheduleDto oldNwDto = new NWScheduleDto();
				oldNwDto.setScheduleList(new ArrayList<NetworkScheduleDto>());
				oldNwDto.getScheduleList().add(oldNetSchDto);

				newNwDto.setScheduleList(new ArrayList<NetworkScheduleDto>());
				newNwDto.getScheduleList().add(netSchDto);

				final ArrayList<String> columnNameList = new ArrayList<String>();
				columnNameList.add("scheduleList");
				oldNwDto.setColumnNameList(columnNameList);
				newNwDto.setColumnNameList(columnNameList);

				try {
					checkMethodAuthority(NETSCHNET_UPDATE);
					checkMethodAuthority(NETSCHGRP_UPDATE);
					checkMethodAuthority(NETSCHEID_UPDATE);
					checkMethodAuthority(NETSCHCLS_UPDATE);
					checkMethodAuthority(NETSCHSYSQ_UPDATE);

					// Second-side checks take the whole bundle here rather than a single row.
					checkSecondAuthority(NETSCHNET_UPDATE, newNwDto);
					checkSecondAuthority(NETSCHEID_UPDATE, newNwDto);

					final ArrayList<NWScheduleDto> sec = networkScheduleDao.getRelatedNetwork(userInfo, netId, agentName);

					for (int j = 0; j < sec.size(); j++) {
						checkSecondAuthority(NETSCHGRP_UPDATE, sec.get(j));
						checkSecondAuthority(NETSCHCLS_UPDATE, sec.get(j));
						checkSecondAuthority(NETSCHSYSQ_UPDATE, sec.get(j));
					}
				} catch (ServiceException e) {
					String expMsg = e.getMessage();
					// A message containing 10400005 counts as not found, and any other check
					// failure as an authority error. The entry is skipped and the loop continues.
					if (expMsg.indexOf("10400005") != -1) {
						upDto.setRetCode(ERR_NOTFOUND);
					} else {
						upDto.setRetCode(ERR_AUTHCHECK);
					}
					errMsg = createBatSecrLog(upDto, modifyMode, ERR_SITE_W);
					upDto.setErrMsg(errMsg);
					errList.add(upDto);
					continue;
				}

				// Batch-set checkExist in update mode only reads here. A read failure marks the
				// entry not found.
				existFlg = 2;
				try {
					checkExist(newNwDto, false, agentName);
				} catch (ServiceException e) {
					upDto.setRetCode(ERR_NOTFOUND);
					errMsg = createBatSecrLog(upDto, modifyMode, ERR_SITE_W);
					upDto.setErrMsg(errMsg);
					errList.add(upDto);
					continue;
				}

				if (newNwDto.getEachDayDefineList() != null) {
					columnNameList.add("eachDayDefineList");
				} else {
					newNwDto.setEachDayDefineList(new ArrayList<DailyNetworkScheduleDto>());
				}
				newNwDto.setScheduleDetailList(new ArrayList<NetworkScheduleDetailDto>());
				newNwDto.setColumnNameList(columnNameList);
				// Passing entries are collected and written together by one updateSchedule call
				// below.
				nwDtoList.add(newNwDto);
				successList.put(netId, upDto);
			}
			// When no entry passed, no DAO call is made.
			if (nwDtoList.size() != 0) {
				networkScheduleDao.updateSchedule(userInfo, new JniStatus(), nwDtoList, agentName);
			}

			for (NWScheduleDto  nwScheduleDto: nwDtoList) {
				ArrayList<DailyNetworkScheduleDto> dNetScheDtoList = nwScheduleDto.getEachDayDefineList();
				UpdateNWScheduleListDto errupNWSDto = new UpdateNWScheduleListDto();
				errupNWSDto.setAgentName(agentName);
				// The DAO leaves a return code on each bundle and each daily row. A failed bundle
				// reports its own code, and a successful bundle with a failed daily row reports
				// ERR_MISMATCH. Either case moves the network from successList to errList.
				if (nwScheduleDto.getRetCode() == 0) {
					for(DailyNetworkScheduleDto dNetScheDto : dNetScheDtoList) {
						if(dNetScheDto.getRetCode() != 0) {
							errupNWSDto.setNetworkid(nwScheduleDto.getNetworkID());
							errupNWSDto.setScheduleDays(successList.get(nwScheduleDto.getNetworkID()).getScheduleDays());
							errupNWSDto.setRetCode(ERR_MISMATCH);
							errMsg = createBatSecrLog(errupNWSDto, modifyMode, ERR_SITE_A);
							errupNWSDto.setErrMsg(errMsg);
							errList.add(errupNWSDto);
							successList.remove(nwScheduleDto.getNetworkID());
							break;
						}
					}
				}else {
					errupNWSDto.setNetworkid(nwScheduleDto.getNetworkID());
					errupNWSDto.setScheduleDays(successList.get(nwScheduleDto.getNetworkID()).getScheduleDays());
					errupNWSDto.setRetCode(nwScheduleDto.getRetCode());
					errMsg = createBatSecrLog(errupNWSDto, modifyMode, ERR_SITE_A);
					errupNWSDto.setErrMsg(errMsg);
					errList.add(errupNWSDto);
					successList.remove(nwScheduleDto.getNetworkID());
				}
			}
			Set<String> keySet = successList.keySet();
			Iterator<String> itr = keySet.iterator();
			// Each remaining success gets a success entry with site 0. TreeMap iterates in network
			// ID order, so entries are logged in that order.
			while(itr.hasNext()) {
				String netID = itr.next();
				createBatSecrLog(successList.get(netID), modifyMode, 0L);
			}
			super.outputSecurityLog(LOG_SUCCESS);
			
		} catch (ServiceException e) {
			super.logInfoList.clear();
			super.logInfoList.add(generateLogInfo(1, agentName, new NetworkScheduleDto().getTableName(), ""));
			
			super.outputSecurityLog(e);
			throw e;
		}
	}
}
