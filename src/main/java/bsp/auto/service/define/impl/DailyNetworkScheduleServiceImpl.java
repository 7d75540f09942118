/*
 * Serves daily network schedule definitions by storing the caller, checking authority strings and
 * delegating to DailyNetworkScheduleDao. Read methods check "resource,ACTION" strings with
 * checkMethodAuthority, and referNetworkDefine also checks "resource,ACTION,field" strings against
 * the DTO with checkSecondAuthority. registNetworkDefine prepares the DainskDto and checks agent
 * replication and version. Depending on processModeFlag it then builds security log entries and
 * runs either the insert (flag 0) or the update (flag 1) authority checks before calling the
 * inherited regist. The overrides executeRegist and checkExist read the inherited userInfo field,
 * so that field is set first by the calling public method.
 */
package bsp.auto.service.define.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dao.DailyNetworkScheduleDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.DailyPreNetWorkDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.SysQprDto;
import bsp.auto.dto.TdEffectiveDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.define.DailyNetworkScheduleService;

import java.util.ArrayList;

public class DailyNetworkScheduleServiceImpl extends AbstractService implements DailyNetworkScheduleService {

	/** 日次ネットワークスケジュール定義参照メソッド権限 */
	private static final String[] DAILYREFER = {"auto.master.netdaily.net,SELECT"};

	/** 日次システム修飾子定義参照メソッド権限 */
	private static final String[] DAILYSYSQREFER = {"auto.master.netdaily.sysq,SELECT"};

	/** 日次ネットワークスケジュール定義追加メソッド権限 */
	private static final String[] DAILYINSERT = {"auto.master.netdaily.net,INSERT"};

	/** 日次システム修飾子定義追加メソッド権限 */
	private static final String[] DAILYSYSQINSERT = {"auto.master.netdaily.sysq,INSERT"};

	/** 日次ネットワークスケジュール定義更新メソッド権限 */
	private static final String[] DAILYUPDATE = {"auto.master.netdaily.net,UPDATE"};

	/** 日次システム修飾子定義更新メソッド権限 */
	private static final String[] DAILYSYSQUPDATE = {"auto.master.netdaily.sysq,UPDATE"};

	/** 日次ネットワークスケジュール定義参照メソッド権限(セカンド) */
	private static final String[] NETWORKSELECT = {"auto.master.netdaily.net,SELECT,networkId"};

	/** 日次システム修飾子定義参照メソッド権限(セカンド) */
	private static final String[] SYSQSELECT = {"auto.master.netdaily.sysq,SELECT,systemQualifier"};

	/** 日次ネットワークスケジュール定義追加メソッド権限(セカンド) */
	private static final String[] NETWORKINSERT = {"auto.master.netdaily.net,INSERT,networkId"};

	/** 日次システム修飾子定義追加メソッド権限(セカンド) */
	private static final String[] SYSQINSERT = {"auto.master.netdaily.sysq,INSERT,systemQualifier"};

	/** 日次ネットワークスケジュール定義更新メソッド権限(セカンド) */
	private static final String[] NETWORKUPDATE = {"auto.master.netdaily.net,UPDATE,networkId"};

	/** 日次システム修飾子定義更新メソッド権限(セカンド) */
	private static final String[] SYSQUPDATE = {"auto.master.netdaily.sysq,UPDATE,systemQualifier"};

	/** 日次ネットワークスケジュールグループ定義参照メソッド権限 */
	private static final String[] GROUPSELECT = {"auto.master.netgrp.grp,SELECT"};

	/**
	 * 定数0
	 */
	private static final int ZERO = 0;

	/**
	 * 定数1
	 */
	private static final int ONE = 1;

	/*
	 * 日次ネットワークスケジュール情報を取り扱うDAO
	 */
	private DailyNetworkScheduleDao dailyNetworkScheduleDao;

	/* (非 Javadoc)
	 * @see bsp.auto.service.define.DailyNetworkScheduleService#referNetworkGroupList(bsp.auto.com.authority.UserInfo, bsp.auto.dto.search.Condition)
	 */
	@Override
	public ArrayList<NetGRPDDto> referNetworkGroupList(UserInfo userInfo,
			Condition cond) throws ServiceException {

		// Every public method here begins by storing the caller on the base service before any
		// authority check.
		super.setUserInfo(userInfo);

		// 日次ネットワークスケジュールグループ定義参照メソッド権限のチェック
		checkMethodAuthority(GROUPSELECT);

		// The DAO receives userInfo as a parameter, while the protected hooks further down use the
		// inherited field instead.
		return dailyNetworkScheduleDao.referNetworkGroupList(userInfo, cond);
	}

	/* (非 Javadoc)
	 * @see bsp.auto.service.define.DailyNetworkScheduleService#referNetworkDefineList(bsp.auto.com.authority.UserInfo, bsp.auto.dto.search.Condition)
	 */
	@Override
	public SearchResult referNetworkDefineList(UserInfo userInfo, Condition cond)
			throws ServiceException {

		super.setUserInfo(userInfo);

		// 日次ネットワークスケジュール定義参照メソッド権限のチェック
		checkMethodAuthority(DAILYREFER);
		// 日次システム修飾子定義参照メソッド権限のチェック
		checkMethodAuthority(DAILYSYSQREFER);

		// Both the network read check and the system qualifier read check run before this call.
		return dailyNetworkScheduleDao.referNetworkDefineList(userInfo, cond);
	}

	/* (非 Javadoc)
	 * @see bsp.auto.service.define.DailyNetworkScheduleService#referValidationDayList(bsp.auto.com.authority.UserInfo, bsp.auto.dto.NetworkDefineDto, bsp.auto.dto.search.Condition)
	 */
	@Override
	public ArrayList<TdEffectiveDto> referValidationDayList(UserInfo userInfo,
			NetworkDefineDto networkDto, Condition cond)
			throws ServiceException {

		super.setUserInfo(userInfo);

		// 日次ネットワークスケジュール定義参照メソッド権限のチェック
		checkMethodAuthority(DAILYREFER);

		// Only network read authority is required here, unlike the list and single-define reads,
		// which also check system qualifier authority.
		return dailyNetworkScheduleDao.referValidationDayList(userInfo, networkDto, cond);
	}

	/* (非 Javadoc)
	 * @see bsp.auto.service.define.DailyNetworkScheduleService#referNetworkDefine(bsp.auto.com.authority.UserInfo, bsp.auto.dto.NetworkDefineDto, bsp.auto.dto.search.Condition)
	 */
	@Override
	public NetworkDefineDto referNetworkDefine(UserInfo userInfo, NetworkDefineDto networkDto, Condition cond)
			throws ServiceException {

		super.setUserInfo(userInfo);

		// 日次ネットワークスケジュール定義参照メソッド権限のチェック
		checkMethodAuthority(DAILYREFER);
		// 日次システム修飾子定義参照メソッド権限のチェック
		checkMethodAuthority(DAILYSYSQREFER);

		// 日次ネットワークスケジュール定義参照メソッド権限(セカンド)のチェック
		checkSecondAuthority(NETWORKSELECT, networkDto);
		// networkDto must be non-null, since it is dereferenced here. A null system qualifier
		// skips only the qualifier-level check; the network-level check above has already run.
		if (null != networkDto.getSystemQualifier()) {
			// 日次システム修飾子定義参照メソッド権限(セカンド)のチェック
			checkSecondAuthority(SYSQSELECT, networkDto);
		}

		return dailyNetworkScheduleDao.referNetworkDefine(userInfo, networkDto, cond);
	}

	/**
	 * @return dailyNetworkScheduleDao
	 */
	public DailyNetworkScheduleDao getDailyNetworkScheduleDao() {
		// No null check is made, so the DAO must be injected through the setter below before any
		// service method is called.
		return dailyNetworkScheduleDao;
	}

	/**
	 * @param dailyNetworkScheduleDao セットする dailyNetworkScheduleDao
	 */
	public void setDailyNetworkScheduleDao(
			DailyNetworkScheduleDao dailyNetworkScheduleDao) {
		this.dailyNetworkScheduleDao = dailyNetworkScheduleDao;
	}

	/* (非 Javadoc)
	 * @see bsp.auto.service.define.DailyNetworkScheduleService#referSysQprList(bsp.auto.com.authority.UserInfo, bsp.auto.dto.NetworkDefineDto, bsp.auto.dto.search.Condition)
	 */
	@Override
	public ArrayList<SysQprDto> referSysQprList(UserInfo userInfo,
			NetworkDefineDto networkDefineDto, Condition cond)
			throws ServiceException {

		super.setUserInfo(userInfo);
		// 日次システム修飾子定義参照メソッド権限のチェック
		checkMethodAuthority(DAILYSYSQREFER);
		// Only the system qualifier read authority is checked, not the network read authority.
		return dailyNetworkScheduleDao.referSysQprList(userInfo, networkDefineDto, cond);
	}

	/* (非 Javadoc)
	 * @see bsp.auto.service.define.DailyNetworkScheduleService#registNetworkDefine(bsp.auto.com.authority.UserInfo, bsp.auto.dto.NetworkDefineDto, bsp.auto.dto.NetworkDefineDto, bsp.auto.dto.search.Condition)
	 */
	@Override
	public NetworkDefineDto registNetworkDefine(UserInfo userInfo,
			NetworkDefineDto networkDto, NetworkDefineDto oldnetworkDto, Condition cond)
			throws ServiceException {

		super.setUserInfo(userInfo);

		// 日次更新情報のエージェント名と更新対象キーを設定する
		networkDto.getDainskDto().setAgentName(networkDto.getAgentName());
		// クリア
		networkDto.getDainskDto().getPkNameList().clear();
		// The key list is cleared first so that calling this twice on the same DTO leaves exactly
		// dnNetWorkId and dnwkSchDate, not duplicates.
		networkDto.getDainskDto().getPkNameList().add("dnNetWorkId");
		networkDto.getDainskDto().getPkNameList().add("dnwkSchDate");

		// [DainskDto].[DnSysqpr]とnetworkDtoのシステム修飾子は同じ内容にする
		String systemQualifier = networkDto.getDainskDto().getDnSysqpr();
		// The qualifier is copied up from DainskDto because the later SYSQINSERT and SYSQUPDATE
		// checks receive networkDto itself, not its DainskDto.
		networkDto.setSystemQualifier(systemQualifier);

		// The replication check runs before the version check; a failed version check throws
		// 10300008 with no message parameters.
		checkReplicate(networkDto.getAgentName());
		if (!checkAgentVersion(networkDto.getAgentName())) {
			String[] param = {};
			ServiceException se = new ServiceException(10300008L, 1L, param, 0L, null);
			throw se;
		}

		// The flag is not changed between this if and the next, so at most one of the insert path
		// (0) and the update path (1) runs.
		if (ZERO == networkDto.getProcessModeFlag()) {
			//日次処理モードフラグに０を設定(スケジュール日単位モード)
			networkDto.getDainskDto().setProcessModeFlag(0);

			//ログ処理
			DtoUtils dtoUtils = new DtoUtils(userInfo);
			SecurityLogInfo logInfo = dtoUtils.generateLogInfo(networkDto.getDainskDto());
			logInfo.setItemName(DtoUtils.getLogText("schedule"));
			// The whole DainskDto becomes one entry labelled "schedule", appended to logInfoList
			// without clearing it first.
			logInfoList.add(logInfo);

			// ----------------------------------------------------------------------
			// 機能スキル・メソッド権限のチェック
			// ----------------------------------------------------------------------
			// 日次ネットワークスケジュール定義追加メソッド権限のチェック
			checkMethodAuthority(DAILYINSERT);
			// 日次システム修飾子定義追加メソッド権限のチェック
			checkMethodAuthority(DAILYSYSQINSERT);

			// 日次ネットワークスケジュール定義追加メソッド権限(セカンド)のチェック
			checkSecondAuthority(NETWORKINSERT, networkDto);
			// 日次システム修飾子定義追加メソッド権限(セカンド)のチェック
			checkSecondAuthority(SYSQINSERT, networkDto);
		}

		if (ONE == networkDto.getProcessModeFlag()) {
			//日次処理モードフラグに１を設定(時刻単位モード)
			networkDto.getDainskDto().setProcessModeFlag(1);

			//ログ処理
			DtoUtils dtoUtils = new DtoUtils(userInfo);

			// The update path clears the shared log list so that it carries only this update's
			// entries.
			logInfoList.clear();
		    // 出力項目対象リストを作成
		    ArrayList<String> TmpColumnList = new ArrayList<String>();
		    // These names become the DainskDto column list before merge is called with the old and
		    // new DainskDto and logInfoList.
		    TmpColumnList.add("Stime");
		    TmpColumnList.add("DnUserField");
		    TmpColumnList.add("DnSysqpr");
		    TmpColumnList.add("DnNetWorkClass");
		    TmpColumnList.add("DnHoldCode");
		    TmpColumnList.add("DnPriority");
		    TmpColumnList.add("DnExecid");
		    TmpColumnList.add("StartDelayTime");
		    TmpColumnList.add("EndDelayTime");
		    TmpColumnList.add("StartDelFlag");
		    TmpColumnList.add("EndDelay");
		    TmpColumnList.add("IntervalEndTime");
		    TmpColumnList.add("StartTimeInterval");
		    TmpColumnList.add("ResourceFlag");
		    TmpColumnList.add("DnwkAttr");
		    TmpColumnList.add("DnJobExecUserId");
		    TmpColumnList.add("DnMaxExecTime");
		    TmpColumnList.add("DnResponseToMaxTime");
		    networkDto.getDainskDto().setColumnNameList(TmpColumnList);

			dtoUtils.merge(oldnetworkDto.getDainskDto(), networkDto.getDainskDto(), logInfoList);

			// This entry is a template; it is cloned for each predecessor change so that each
			// clone can carry its own item name and detail.
			SecurityLogInfo logInfo = dtoUtils.generateLogInfo(networkDto.getDainskDto());

			/* 先行ネットワークIDの追加・削除は専用ログキーを設定して
			 * 明細情報として追加する。 */
			ArrayList<DailyPreNetWorkDto> AfterList = new ArrayList<DailyPreNetWorkDto>(networkDto.getDainskDto().getDnpreNkList());
			// Both predecessor lists are copied into new ArrayLists before the comparison loops.
			ArrayList<DailyPreNetWorkDto> BeforeList = new ArrayList<DailyPreNetWorkDto>(oldnetworkDto.getDainskDto().getDnpreNkList());
			String BeforeID;
			String AfterID;
			SecurityLogInfo TmplogInfo;
			boolean bAdd;
			boolean bDel;

			// 変更後ネットワークを基準にして、変更前ネットワークIDと比較
			for (int iAfter = 0; iAfter < AfterList.size(); iAfter++) {
				// IDs are trimmed so that padded values compare equal. For example, after = {"N1
				// ", "N2"} and before = {"N1"} produce one addition entry, "  -> N2".
				AfterID = new String(AfterList.get(iAfter).getPrenetworkid());
				AfterID = AfterID.trim();

				bAdd = true;
				for (int iBefore = 0; iBefore < BeforeList.size(); iBefore++) {
					BeforeID = new String(BeforeList.get(iBefore).getPrenetworkid());
					BeforeID = BeforeID.trim();

					// There is no break, so later matches only set the flag to false again. An ID
					// listed twice in after but missing from before is logged twice.
					if (BeforeID.equals(AfterID)) {
						bAdd = false;
					}
				}
				if (bAdd) {
					TmplogInfo = (SecurityLogInfo)logInfo.clone();

					TmplogInfo.setItemName(DtoUtils.getLogText("PRENETWORKID"));
					TmplogInfo.setDetail("  -> " + AfterID);
					logInfoList.add(TmplogInfo);
				}
			}

			// 変更前のネットワークを基準にして、変更後ネットワークIDと比較
			for (int iBefore = 0; iBefore < BeforeList.size(); iBefore++) {
				// This is the mirror pass for removals. For example, before = {"N1", "N3"} and
				// after = {"N1"} produce one entry, "N3 ->  ".
				BeforeID = new String(BeforeList.get(iBefore).getPrenetworkid());
				BeforeID = BeforeID.trim();

				bDel = true;
				for (int iAfter = 0; iAfter < AfterList.size(); iAfter++) {
					AfterID = new String(AfterList.get(iAfter).getPrenetworkid());
					AfterID = AfterID.trim();

					if (AfterID.equals(BeforeID)) {
						bDel = false;
					}
				}
				if (bDel) {
					TmplogInfo = (SecurityLogInfo)logInfo.clone();

					TmplogInfo.setItemName(DtoUtils.getLogText("PRENETWORKID"));
					TmplogInfo.setDetail(BeforeID + " ->  ");
					logInfoList.add(TmplogInfo);
				}
			}
			//テーブルログ出力時のキーを変更
			for (int i = 0; i < logInfoList.size(); i++) {
				// Every entry, including those produced by merge, is relabelled with the
				// TM_DNWKNET master name.
				logInfoList.get(i).setMasterName(DtoUtils.getLogText("TM_DNWKNET"));
			}

			// ----------------------------------------------------------------------
			// 機能スキル・メソッド権限のチェック
			// ----------------------------------------------------------------------
			// 日次ネットワークスケジュール定義更新メソッド権限のチェック
			checkMethodAuthority(DAILYUPDATE);
			// 日次システム修飾子定義更新メソッド権限のチェック
			checkMethodAuthority(DAILYSYSQUPDATE);

			// 日次ネットワークスケジュール定義更新メソッド権限(セカンド)のチェック
			checkSecondAuthority(NETWORKUPDATE, networkDto);
			// 日次システム修飾子定義更新メソッド権限(セカンド)のチェック
			checkSecondAuthority(SYSQUPDATE, networkDto);
		}
		// Both key arguments are null, and the returned AbstractDto is cast back to
		// NetworkDefineDto.
		return (NetworkDefineDto)regist(null, null, networkDto);
	}

	/* (非 Javadoc)
	 * @see bsp.auto.service.base.AbstractService#executeRegist(bsp.auto.dto.base.AbstractDto)
	 */
	@Override
	protected AbstractDto executeRegist(AbstractDto dto)
	throws ServiceException {

		// A new JniStatus is created for each call, and it is not read again after the DAO
		// returns.
		JniStatus jniStatus = new JniStatus();
		NetworkDefineDto result =
			dailyNetworkScheduleDao.registDailyInfo(userInfo, (NetworkDefineDto)dto, jniStatus);

		return result;
	}

	/* (非 Javadoc)
	 * @see bsp.auto.service.base.AbstractService#checkExist(bsp.auto.dto.base.AbstractDto, boolean)
	 */
	@Override
	protected AbstractDto checkExist(AbstractDto key, boolean updatesKey) throws ServiceException {
		// Keys that are not a NetworkDefineDto skip the lookup, so null is returned for them.
		NetworkDefineDto existing = null;
		Condition cond = new Condition();


		// 該当データを取得する
		if(key instanceof NetworkDefineDto) {
			NetworkDefineDto dto = (NetworkDefineDto)key;

			cond.setKeyDto(key);
			// The stored definition is read with the key DTO set as the condition's key, and its
			// mode is then compared with the submitted mode.
			existing = dailyNetworkScheduleDao.referNetworkDefine(userInfo, dto, cond);

			//スケジュール日単位モードと時刻単位モードの併用の禁止
			if (existing.getProcessModeFlag() != dto.getProcessModeFlag()
					&& dto.getProcessModeFlag() == 0) {
				String[] param = {FacesUtils
				.getMessageResource("eachDayOfNetworkSchedule")};
				ServiceException se = new ServiceException(10400001L, 1L, param, 0L, null);
				throw se;
			}
			//スケジュール日単位モードと時刻単位モードの併用の禁止2
			if (existing.getProcessModeFlag() != dto.getProcessModeFlag()
					&& 1 == dto.getProcessModeFlag()) {
				String[] param = {FacesUtils
				.getMessageResource("eachDayOfNetworkSchedule")};
				ServiceException se = new ServiceException(10400004L, 1L, param, 0L, null);
				throw se;
			}

			// 処理モードフラグ＝１（時刻単位モード）の場合、
			// 画面表示時点の情報が最新情報かチェックする
			if (1 == dto.getProcessModeFlag()) {
				// In time-unit mode only DainskDto is passed to checkDate.
				checkDate(existing.getDainskDto(), dto.getDainskDto());
			}

			// 入力チェック
			if (dto.getProcessModeFlag() == 0) {
				checkDate(existing.getDainskDto(), dto.getDainskDto());
				checkDate(existing.getNetschDto(), dto.getNetschDto());
				// The last-update date and time are cleared only after both checkDate calls, so
				// those calls still receive the submitted values.
				dto.getDainskDto().setLastUpdDate(null);
				dto.getDainskDto().setLastUpdTime(null);
			}
		}

		return existing;
	}

	/* (非 Javadoc)
	 * @see bsp.auto.service.base.AbstractService#executeDelete(bsp.auto.dto.base.AbstractDto)
	 */
	@Override
	protected int executeDelete(AbstractDto dto) throws ServiceException {
		return 0;
	}

	/* (非 Javadoc)
	 * @see bsp.auto.service.base.AbstractService#executeUpdate(bsp.auto.dto.base.AbstractDto, bsp.auto.dto.base.AbstractDto)
	 */
	@Override
	protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key)
	throws ServiceException {
		return null;
	}

	/**
	 * モニタ・エージェント情報のモニタオプションフラグを参照する。
	 * 
	 * @param userInfo ユーザ情報
	 * @param cond 条件情報
	 * @return モニタエージェントオプションフラグ情報
	 * @throws ServiceException サービス・アプリケーションで予期しない例外が発生した場合
	 */
	@Override
	public MonitorOptionFlagDto referMonitorOptionFlag(UserInfo userInfo,
			Condition cond) throws ServiceException {

		super.setUserInfo(userInfo);
		// メソッド権限のチェック
		checkMethodAuthority(null);

		// The DAO result is returned without changes.
		MonitorOptionFlagDto monitorOptionFlag =
					dailyNetworkScheduleDao.referMonitorOptionFlag(userInfo, cond);
		return monitorOptionFlag;
	}
}
