/*
 * Builds alert views of network results. referNetworkInfo reads alert log rows through alertLogDao
 * and, unless the key's watch index is 0, keeps only alerts that match the watched agent and
 * monitor list. For each kept alert it looks up the network result by network ID, schedule day and
 * agent name, then copies the alert's variety, end code and the server's alert sound onto it.
 * referAlertInfo does the same lookup for a single alert. Both methods store the user info on the
 * base service and run the method authority check before any DAO call, and the three DAO fields
 * must be injected through their setters first.
 */
package bsp.auto.service.watch.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.AlertLogDao;
import bsp.auto.dao.NetworkResultDao;
import bsp.auto.dao.ServerDao;
import bsp.auto.dto.AlertLogDto;
import bsp.auto.dto.NetworkResultDto;
import bsp.auto.dto.ServerManageDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.watch.AlertResultWatchService;

import java.util.ArrayList;

public class AlertResultWatchServiceImpl extends AbstractService implements
		AlertResultWatchService {
	private NetworkResultDao networkResultDao;
	private AlertLogDao alertLogDao;
	private ServerDao serverDao;

	@Override
	protected AbstractDto checkExist(AbstractDto dto, boolean isRegist) throws ServiceException {
		return null;
	}

	@Override
	protected int executeDelete(AbstractDto ntwRltDto) throws ServiceException {
		return 0;
	}

	@Override
	protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException {
		return null;
	}

	@Override
	protected AbstractDto executeUpdate(AbstractDto key, AbstractDto value) throws ServiceException {
		return null;
	}

	/* ネットワークしたい管理[表示] */
	@Override
	public ArrayList<NetworkResultDto> referNetworkInfo(UserInfo userInfo, Condition condition)
			throws ServiceException {
		// Stays true unless the key's watch index is 0; while it is true, every alert must pass
		// checkMonitorWatch before it is looked up.
		boolean checkMonitorWatchFlag=true;
		super.setUserInfo(userInfo);

		ArrayList<NetworkResultDto> arrayNetworkResult =
				new ArrayList<NetworkResultDto>();
		NetworkResultDto networkResultDto = new NetworkResultDto();

		// Runs before any DAO access, with no permission list given.
		this.checkMethodAuthority(null);
		// The condition's key must be an AlertLogDto; any other key type fails here with a
		// ClassCastException.
		AlertLogDto altDto =(AlertLogDto)condition.getKeyDto();
		//ｱﾗｰﾄ監視フラグが0の場合は処理しない
		if(altDto.getWatchIndex() == 0){
			checkMonitorWatchFlag=false;
		}

		SearchResult searchResult = alertLogDao.referAlert(userInfo, condition);
		// A single condition is reused for every alert, and its key DTO is overwritten on each
		// pass, so each lookup sees only the current alert's network ID, schedule and agent.
		Condition cond = new Condition(1,0,
				new NetworkResultDto(),new NetworkResultDto());

		//取得したアラートログのネットワークデータが存在する場合は処理を続ける
		if(searchResult.getTotalRecord() > 0){
			//アラート情報に返す再生ファイル取得
			ServerManageDto serverManageDto = null;
			// The server record is read once, before the loop, so every returned result carries
			// the same alert sound.
			serverManageDto = serverDao.refer(userInfo, serverManageDto);
			String alertSound = serverManageDto.getAlertSound();

			for(int i=0;i<searchResult.getTotalRecord();i++){
				AlertLogDto alertLogDto =
						(AlertLogDto)searchResult.getPageList().get(i);
				if(checkMonitorWatchFlag){
					String agentName = alertLogDto.getAgentName().trim();
					String monitorId = alertLogDto.getMonitorId().trim();
					// For example, if the watch list holds agent "*" with monitor "M1", an alert
					// from any agent with monitor M1 passes, while one with monitor M2 is skipped.
					if(!(checkMonitorWatch(condition,agentName,monitorId))){
						continue;
					}
				}
				NetworkResultDto keyDto =
						(NetworkResultDto)cond.getKeyDto();
				keyDto.setNetworkId(alertLogDto.getNetworkId().trim());
				keyDto.setScheduleDay(alertLogDto.getSchedule().trim());
				keyDto.setAgentName(alertLogDto.getAgentName().trim());
				// When no network result is found (null), the alert is dropped rather than added,
				// so the list can be shorter than the alert count.
				networkResultDto=networkResultDao.referNetworkInfo(userInfo, cond);
				if(networkResultDto!=null){
					networkResultDto.setVariety(alertLogDto.getVariety().trim());
					networkResultDto.setEndCode(alertLogDto.getEndCode().trim());
					networkResultDto.setAlertSound(alertSound);
					arrayNetworkResult.add(networkResultDto);
				}
			}

			return arrayNetworkResult;
		}else{
			// With no alert rows, the returned list is empty, not null.
			return arrayNetworkResult;
		}
	}

	/* ネットワークしたい管理[参照] */
	@Override
	public NetworkResultDto referAlertInfo(UserInfo userInfo, Condition cond)
			throws ServiceException {
		super.setUserInfo(userInfo);

		this.checkMethodAuthority(null);
		//アラートログからネットワークの詳細情報を取得するためにConditionを新たに設定する
		AlertLogDto alert = (AlertLogDto)cond.getKeyDto();
		// A fresh condition is built so the network result DAO is searched by network ID, schedule
		// day and agent name taken from the alert, not by the caller's alert key.
		Condition condition=new Condition(1,0,
				new NetworkResultDto(),new NetworkResultDto());
		NetworkResultDto keyDto=(NetworkResultDto)condition.getKeyDto();
		keyDto.setNetworkId(alert.getNetworkId().trim());
		keyDto.setScheduleDay(alert.getSchedule().trim());
		keyDto.setAgentName(alert.getAgentName().trim());
		NetworkResultDto result =networkResultDao.referNetworkInfo(userInfo, condition);
		// When nothing matches, null is returned and the server record is never read.
		if(result!=null){
			result.setVariety(alert.getVariety().trim());
			result.setEndCode(alert.getEndCode().trim());
			//アラート情報に返す再生ファイル取得
			ServerManageDto serverManageDto = null;
			serverManageDto = serverDao.refer(userInfo, serverManageDto);
			String alertSound = serverManageDto.getAlertSound();
			result.setAlertSound(alertSound);
		}
		return result;
	}


	public NetworkResultDao getNetworkResultDao() {
		return networkResultDao;
	}
	public void setNetworkResultDao(NetworkResultDao networkResultDao) {
		this.networkResultDao = networkResultDao;
	}

	public AlertLogDao getAlertLogDao() {
		return alertLogDao;
	}

	public void setAlertLogDao(AlertLogDao alertLogDao) {
		this.alertLogDao = alertLogDao;
	}

	public ServerDao getServerDao() {
		return serverDao;
	}

	public void setServerDao(ServerDao serverDao) {
		this.serverDao = serverDao;
	}

	/**
	 * 監視対象情報の合否を返す
	 * @param condition
	 * @param agentName
	 * @param monitorId
	 * @return
	 * @throws ServiceException
	 */
	private boolean checkMonitorWatch(Condition condition, String agentName, String monitorId) throws ServiceException {
	   // Queries the watch list with the caller's condition on every call, so referNetworkInfo
	   // makes one query per alert. An entry matches when its agent name is "*" or equals
	   // agentName, and its monitor ID is "*" or equals monitorId. The first match ends the loop,
	   // and an empty watch list yields false.
	   boolean result=false;

           SearchResult searchResult = alertLogDao.referWatchAgentMonitor(condition);
           for (int i = 0; i < searchResult.getTotalRecord(); i++) {
               AlertLogDto agentMonitorAlertLogDto = (AlertLogDto) searchResult.getPageList().get(i);
               String watchAgentName = agentMonitorAlertLogDto.getAgentName().trim();
               String watchMonitorId = agentMonitorAlertLogDto.getMonitorId().trim();
               if (((watchAgentName!=null && watchAgentName.equals("*")) || (watchAgentName!=null && watchAgentName.equals(agentName))) &&
                    		((watchMonitorId!=null && watchMonitorId.equals("*")) || (watchMonitorId!=null && watchMonitorId.equals(monitorId)))) {
                   //対象
                   result=true;
                   break;
               }
           }

           return result;
	}
}
