package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.DailyNetworkScheduleDto;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.NWScheduleDto;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.NetworkScheduleDetailDto;
import bsp.auto.dto.NetworkScheduleDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Data access for network schedules. Most queries take standPrcDay, the standard processing day,
 * and many take startStep for paging and per_inx, which is passed through unchanged.
 * updateSchedule is overloaded for one NWScheduleDto or a list of them, and only the update and
 * delete methods take a JniStatus. Most of the methods declared without javadoc take a networkId
 * together with a scheduleId as their key.
 */
public interface NetworkScheduleDao {

	/**
	 * ネットワークスケジュール(中央部分)の全グループ取得
	 * @param userInfo
	 * @param condition
	 * @param standPrcDay
	 * @return グループリスト
	 * @throws ServiceException
	 */
	public List<NetGRPDDto> referAllGroupID(UserInfo userInfo, Condition condition, String standPrcDay) throws ServiceException;

	/**
	 * ネットワークスケジュール(中央部分)の全スケジュール取得
	 * @param userInfo
	 * @param startStep
	 * @param condition
	 * @param standPrcDay
	 * @return 取得結果
	 * @throws ServiceException
	 */
	public SearchResult referAllSchedule(UserInfo userInfo, Condition condition, int startStep, String standPrcDay, String per_inx)	throws ServiceException;

	/**
	 * ネットワークスケジュールの詳細画面(上部分)の全グループ取得
	 * @param userInfo
	 * @param networkId
	 * @param startStep
	 * @param standPrcDay
	 * @return 取得結果
	 * @throws ServiceException
	 */
	public SearchResult referScheduleBaseInfo(UserInfo userInfo, String networkId, int startStep, String standPrcDay) throws ServiceException;

	/**
	 * ネットワークスケジュール(中央部分)のスケジュール取得
	 * @param userInfo
	 * @param condition
	 * @param netGrp
	 * @param startStep
	 * @param standPrcDay
	 * @return 取得結果
	 * @throws ServiceException
	 */
	public SearchResult referNetworkScheduleByGroup(UserInfo userInfo, Condition condition, NetGRPDDto netGrp, int startStep, String standPrcDay, String per_inx)
			throws ServiceException;

	/**
	 * ネットワークスケジュール(中央部分)のスケジュール割り当てなし取得
	 * @param userInfo
	 * @param condition
	 * @param startStep
	 * @param standPrcDay
	 * @return 取得結果
	 * @throws ServiceException
	 */
	public SearchResult referNetworkScheduleNoGroup(UserInfo userInfo, Condition condition, int startStep, String standPrcDay, String per_inx)
			throws ServiceException;

	/**
	 * ネットワークスケジュール(中央部分)の指定したグループに割り当てなし取得
	 * @param userInfo
	 * @param condition
	 * @param dto
	 * @param groupIds
	 * @param startStep
	 * @param standPrcDay
	 * @return 取得結果
	 * @throws ServiceException
	 */
	public SearchResult referNoneAssigned(UserInfo userInfo, Condition condition, NetworkDefineDto dto, String[] groupIds,
			int startStep, String standPrcDay, String per_inx) throws ServiceException;

	/**
	 * ネットワークのスケジュール詳細画面:の詳細タブ取得
	 * @param networkId
	 * @param date
	 * 
	 */
	public NWScheduleDto referDetailByNetwork(UserInfo userInfo, String networkId, String date,String interval, String scheduleId) throws ServiceException;
	
	/**
	 * ネットワークスケジュールの指定したグループを含むスケジュール取得
	 * @param userInfo
	 * @param condition
	 * @param dto
	 * @param grpid
	 * @param startStep
	 * @param date
	 * @return 取得結果
	 * @throws ServiceException
	 */
	public SearchResult referNetInfoSearch(UserInfo userInfo, Condition condition, NetworkDefineDto dto, String[] grpid,
			int startStep, String date, String per_inx) throws ServiceException;

	/**
	 * ネットワークスケジュールの複数スケジュールIDを渡してそのスケジュール情報を一括で取得
	 * @param userInfo
	 * @param scheduleIds
	 * @return スケジュール情報リスト
	 * @throws ServiceException
	 */
	public List<NetworkScheduleDto> getScheduleById(UserInfo userInfo, String[] scheduleIds, String standPrcDay) throws ServiceException;

	/**
	 * ネットワークスケジュールをグループに登録/削除(ネットワーク数が1つ)
	 * @param userInfo
	 * @param status
	 * @param nw
	 * @param standPrcDay
	 * @throws ServiceException
	 */
	public void updateSchedule(UserInfo userInfo, JniStatus status, NWScheduleDto nw, String standPrcDay) throws ServiceException;

	/**
	 * ネットワークスケジュールをグループに登録/削除(ネットワーク数が複数)
	 * @param userInfo
	 * @param status
	 * @param listDto
	 * @param standPrcDay
	 * @throws ServiceException
	 */
	public void updateSchedule(UserInfo userInfo, JniStatus status, ArrayList<NWScheduleDto> listDto, String standPrcDay) throws ServiceException;

 	/**
	 * 複数のネットワークスケジュールIDを渡して関連するネットワークスケジュール(基本)を取得
	 * @param userInfo
	 * @param networkId
	 * @param scheduleId
	 * @return ネットワークスケジュールリスト
	 * @throws ServiceException
	 */
	public ArrayList<NetworkScheduleDto> getRelatedSchedule(UserInfo userInfo, String networkId, String scheduleId) throws ServiceException;

 	/**
	 * 複数のネットワークスケジュールIDを渡して関連するスケジュールの詳細を取得
	 * @param userInfo
	 * @param networkId
	 * @param scheduleId
	 * @return スケジュール詳細リスト
	 * @throws ServiceException
	 */
	public ArrayList<NetworkScheduleDetailDto> getRelatedDetail(UserInfo userInfo, String networkId, String scheduleId) throws ServiceException;
	
 	/**
	 * 複数のネットワークスケジュールIDを渡して関連するスケジュールを取得
	 * @param userInfo
	 * @param networkId
	 * @param scheduleId
	 * @return 日次スケジュールリスト
	 * @throws ServiceException
	 */
	public ArrayList<DailyNetworkScheduleDto> getRelatedDaily(UserInfo userInfo, String networkId, String scheduleId) throws ServiceException;
	
	/**
	 * Returns the batch settings for the given id as of standPrcDay. The id is passed through as
	 * given.
	 */
	public List<NetworkScheduleDto> referBatchSet(UserInfo userInfo, String id, String standPrcDay) throws ServiceException;
	
	/**
	 * Looks up a single holiday definition by holidayId, as it stands on standPrcDay.
	 */
	public HolidayInfoDto getHolidayDto(UserInfo userInfo, String holidayId, String standPrcDay) throws ServiceException;
	
	/**
	 *  関連するネットワークを含む削除
	 * 
	 * @param userInfo
	 * @param nw
	 * @param jniStatus
	 * @param standPrcDay
	 * @throws ServiceException
	 */
	public int delete(UserInfo userInfo, NWScheduleDto nw, JniStatus jniStatus, String standPrcDay)	throws ServiceException;
	
	/**
	 * Returns the daily schedule rows for one network and schedule as of standPrcDay.
	 */
	public ArrayList<DailyNetworkScheduleDto> referDaily(UserInfo userInfo, String id, String ScheduleId, String standPrcDay) throws ServiceException;
	
	/**
	 * Fetches one schedule by network id and schedule id. Unlike most methods here it takes no
	 * standPrcDay.
	 */
	public NetworkScheduleDto referScheduleByID(UserInfo userInfo, String nwid, String ScheduleId) throws ServiceException;
	
	/**
	 * Returns effective-date rows as untyped maps keyed by column name. Callers must know the
	 * column names, because no DTO maps them.
	 */
	public List<Map<String, Object>> referEffective(UserInfo userInfo, String networkId, String scheduleId)throws ServiceException;
	
	/**
	 * This is the plural form of referEffective and takes the same key. The two return the same
	 * map shape, so callers must not mix them up when they read the keys.
	 */
	public List<Map<String, Object>> referEffectives(UserInfo userInfo, String networkId, String scheduleId)throws ServiceException;
	
	/**
	 * Checks a list of schedule details against the related schedules as of standPrcDay. It
	 * returns only a boolean, so the caller cannot tell which entry caused the result.
	 */
	public boolean checkRelatedSchedule(UserInfo userInfo, ArrayList<NetworkScheduleDetailDto> list, String standPrcDay) throws ServiceException;
	
	/**
	 * Returns a boolean saying whether other networks are linked to this network and schedule.
	 * getRelatedNetwork returns the list of those networks themselves.
	 */
	public boolean checkRelatedNetwork(UserInfo userInfo, String networkId, String scheduleId) throws ServiceException;
	
	/**
	 * Returns the networks linked to the given network and schedule, as NWScheduleDto entries, for
	 * example so they can be updated or deleted together.
	 */
	public ArrayList<NWScheduleDto> getRelatedNetwork(UserInfo userInfo, String networkId, String scheduleId) throws ServiceException;	
	
	/**
	 * ｢WorkingDay互換動作を行う」取得。
	 * @param userInfo ユーザーオペレーション
	 * @param condition 条件。
	 * @return 互換動作情報。
	 * @exception ServiceException サービス固有の例外。
	 */
	public MonitorOptionFlagDto referCompatWorkingdayFlg(UserInfo userInfo, String cylSet, Condition condition)throws ServiceException;

	/**
	 * ネットワークスケジュール（中央部分）の指定したグループ飲み割り当てなしのリストを取得
	 * @param userInfo
	 * @param condition
	 * @param startStep
	 * @param standPrcDay
	 * @return 取得結果
	 * @throws ServiceException
	 */
	public SearchResult referNoneAssignedGroup(UserInfo userInfo, Condition condition, int startStep, String standPrcDay, String per_inx, boolean isCheckCalen, String networkId)
			throws ServiceException;

}
