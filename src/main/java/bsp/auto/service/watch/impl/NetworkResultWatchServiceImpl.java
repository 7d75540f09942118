/*
 * Serves the network result watch screens: listing results, reading one result's detail, checking
 * per-record and per-group view rights, and archiving or deleting results. Each public method
 * first stores the user info on the base service. The private archive and delete helpers then read
 * it through the inherited userInfo field, so they depend on that call having been made.
 * archiveDeleteNetInfo reads the server master and archives when its init type is "1"; any other
 * value deletes instead. Permission strings name an area and SELECT, and the second-level variants
 * add a field name as a third part for checkSecondAuthority.
 */
package bsp.auto.service.watch.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dao.NetworkResultWatchDao;
import bsp.auto.dao.ServerDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkResultArchiveDto;
import bsp.auto.dto.NetworkResultDto;
import bsp.auto.dto.ServerManageDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.watch.NetworkResultWatchService;

import java.util.ArrayList;

public class NetworkResultWatchServiceImpl extends AbstractService implements
		NetworkResultWatchService {

	@SuppressWarnings("unused")
	private SecurityLogInfo logInfo;

	private NetworkResultWatchDao netRltWatchDao;
	private ServerDao serverDao;

	//アクセス権
	//エージェント名でネットワーク結果参照
	private static final String[] selectNetByAgent = { "auto.watch.network.agent,SELECT" };
	//ネットワークIDでネットワーク結果参照
	private static final String[] selectNetByNet = { "auto.watch.network.net,SELECT" };
	//EID(ジョブネット)ネットワーク結果参照
	private static final String[] selectNetByEdi = { "auto.watch.network.eid,SELECT" };
	// NPTジョブネットグループでネットワーク結果参照
	private static final String[] selectNetByGrp = { "auto.watch.network.grp,SELECT" };
	//システムQualifierでネットワーク結果参照
	private static final String[] selectNetBySysq = { "auto.watch.network.sysq,SELECT" };

	/**
	 * These repeat the area permissions with a third part naming a result field (network ID,
	 * execute ID, group ID, system qualifier). They are used for the checkSecondAuthority calls in
	 * netDetailSecondCheck.
	 */
	private static final String[] selectNetID_ByNet = { "auto.watch.network.net,SELECT,networkId" };
	private static final String[] selectNetID_ByEdi = { "auto.watch.network.eid,SELECT,executeId" };
	private static final String[] selectNetID_ByGrp = { "auto.watch.network.grp,SELECT,netgrpid" };
	private static final String[] selectNetID_BySysq = { "auto.watch.network.sysq,SELECT,systemQualifier" };

	/* ネットワーク結果退避・削除 */
	private void executeArchive(NetworkResultArchiveDto ntResArcDto)
			throws ServiceException {

		// Runs the method check, then the second-level check against what checkExist returns for
		// the request, and only then hands the request to the DAO.
		this.checkMethodAuthority(null);
		AbstractDto nowData = checkExist(ntResArcDto, false);
		this.checkSecondAuthority(null, nowData);

		// A new JniStatus is passed on each call, and its state after the call is not read here.
		JniStatus jniStatus = new JniStatus();
		netRltWatchDao.archiveNetInfo(userInfo, ntResArcDto, jniStatus);
	}

	@Override
	protected AbstractDto checkExist(AbstractDto dto, boolean isRegist)
			throws ServiceException {
		return null;
	}

	@Override
	protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException {
		return null;
	}

	@Override
	protected AbstractDto executeUpdate(AbstractDto key, AbstractDto value) throws ServiceException {
		return null;
	}

	@Override
	protected int executeDelete(AbstractDto ntwRltDto) throws ServiceException {
		int result = 0;
		return result;
	}

	public ServerDao getServerDao() {
		return serverDao;
	}

	public void setServerDao(ServerDao serverDao) {
		this.serverDao = serverDao;
	}

	/* ネットワーク結果退避・削除制御 */
	@Override
	public void archiveDeleteNetInfo(UserInfo userInfo, NetworkResultArchiveDto ntResArcDto)
			throws ServiceException {

		super.setUserInfo(userInfo);

		// The security log entry is built with type 2, the five screen names joined by commas as
		// the master name, and the archive-delete message as the detail.
		logInfo = new SecurityLogInfo();
		logInfo.setUserId(getUserInfo().getUserDetail().getUserId());
		logInfo.setType(2);
		logInfo.setMasterName(FacesUtils.getMessageResource("dataWaitInfo") +","+
				FacesUtils.getMessageResource("jobWatchInfo") +","+
				FacesUtils.getMessageResource("networkWatchInfo") +","+
				FacesUtils.getMessageResource("preNetworkInfo") +","+
				FacesUtils.getMessageResource("simReqResult"));
		logInfo.setDetail(FacesUtils.getMessageResource("achiveDelete"));

		//Serverマスタから初期設定区分を取得
		ServerManageDto serverManageDto = null;
		//サーバー
		serverManageDto = serverDao.refer(null, null);

		// The server master decides the mode; a null initType, like any value other than "1",
		// takes the delete path.
		String initType = serverManageDto.getInitType();

		//初期設定区分が１である場合、ネットワーク結果退避・削除処理が実行する
		if("1".equals(initType)){
			executeArchive(ntResArcDto);

		}else{
			//何もない場合、ネットワーク結果削除処理が実行する
			deleteNetInfo(ntResArcDto);
		}
	}

	/* ネットワーク結果 一覧 取得 */
	@Override
	public SearchResult referNetInfo(UserInfo userInfo,
			NetworkResultDto ntwRltDto,
			Condition cond,
			int chartFlg)
			throws ServiceException {
		super.setUserInfo(userInfo);
		// A chartFlg of 1 skips all five view checks. Any other value runs the agent, network ID,
		// EID, group and system qualifier permission checks in turn before the DAO is called.
		if (chartFlg != 1) {
			//アクセス権限認証
			this.checkMethodAuthority(selectNetByAgent);
			//アクセス権限認証
			this.checkMethodAuthority(selectNetByNet);
			//アクセス権限認証
			this.checkMethodAuthority(selectNetByEdi);
			//アクセス権限認証
			this.checkMethodAuthority(selectNetByGrp);
			//アクセス権限認証
			this.checkMethodAuthority(selectNetBySysq);
		}

		// This modifies the caller's condition: its key is replaced by ntwRltDto, so the DTO
		// passed in is what the DAO searches by.
		cond.setKeyDto(ntwRltDto);
		SearchResult result = netRltWatchDao.referNetInfo(userInfo, cond, chartFlg);
		return result;
	}

	/* ネットワーク結果詳細　を取得 */
	@Override
	public NetworkResultDto referNetDetailInfo(UserInfo userInfo, Condition cond)
			throws ServiceException {
		NetworkResultDto networkResultDto = new NetworkResultDto();
		super.setUserInfo(userInfo);

		//アクセス権限認証
		this.checkMethodAuthority(null);

		// No record-level check is made here; netDetailSecondCheck performs those checks for a
		// given result.
		networkResultDto = netRltWatchDao.referNetDetailInfo(userInfo,cond);
		return networkResultDto;
	}

	public NetworkResultWatchDao getNetRltWatchDao() {
		return netRltWatchDao;
	}

	public void setNetRltWatchDao(NetworkResultWatchDao netRltWatchDao) {
		this.netRltWatchDao = netRltWatchDao;
	}

	@Override
	public void netDetailSecondCheck(UserInfo userInfo,
			NetworkResultDto networkResultDto,
			boolean netCheckFlag)
					throws ServiceException {
		// With netCheckFlag true, only the network ID permission and its record check apply, and
		// the method returns early. Otherwise the EID, group and system qualifier permissions are
		// each checked, first at method level and then against networkResultDto.
		super.setUserInfo(userInfo);
		//ネットワークIDからのみ表示する場合、
		if(netCheckFlag){
			//アクセス権限認証(ネットワークIDで)
			this.checkMethodAuthorityExp(selectNetByNet);
			this.checkSecondAuthority(selectNetID_ByNet, networkResultDto);
			return;
		}
		//ネットワーク結果一覧から表示してる場合、
		//アクセス権限認証(EID・グループ・システムQualifierで)
		this.checkMethodAuthorityExp(selectNetByEdi);
		this.checkMethodAuthorityExp(selectNetByGrp);
		this.checkMethodAuthorityExp(selectNetBySysq);
		this.checkSecondAuthority(selectNetID_ByEdi, networkResultDto);
		this.checkSecondAuthority(selectNetID_ByGrp, networkResultDto);
		this.checkSecondAuthority(selectNetID_BySysq, networkResultDto);
	}

	/* ログインユーザーのNPTジョブネットGroupIDの参照権限を確認 */
	@Override
	public ArrayList<NetGRPDDto> grpSecondCheck(UserInfo userInfo,
			ArrayList<NetGRPDDto> searchResultForGrp)
			throws ServiceException {
		super.setUserInfo(userInfo);
		//アクセス権限認証(エージェント名・グループで)
		this.checkMethodAuthorityExp(selectNetByAgent);
		this.checkMethodAuthorityExp(selectNetByGrp);
		// The same list object the caller passed in is returned, so whatever the DAO changes in it
		// is what the caller gets back.
		netRltWatchDao.netGrpMenuSecondCheck(userInfo, searchResultForGrp);
		return searchResultForGrp;
	}

	//ネットワーク結果削除処理が実行する
	private void deleteNetInfo(NetworkResultArchiveDto ntResArcDto)
			throws ServiceException {
		// Mirrors executeArchive step for step but calls the DAO's delete, so both paths pass the
		// same checks in the same order.
		this.checkMethodAuthority(null);
		AbstractDto nowData = checkExist(ntResArcDto, false);
		this.checkSecondAuthority(null, nowData);

		JniStatus jniStatus = new JniStatus();
		netRltWatchDao.deleteNetInfo(userInfo, ntResArcDto, jniStatus);
	}
}
