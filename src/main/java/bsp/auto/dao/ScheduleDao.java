package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.ScheduleBaseDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * Data access for schedule definitions. updateScheduleDefineInfo takes two ScheduleBaseDto values:
 * the javadoc names only the first as the edit target, so the second appears to be the other state
 * of the same schedule. Only the delete, register and update methods take a JniStatus.
 * getScheduleNum returns a SearchResult, not a plain count.
 */
public interface ScheduleDao {

	/**
	 * スケジュール定義のスケジュール個数(ネットワークグループを上げた場合に使う)
	 * @param userInfo
	 * @param schedule
	 * @return スケジュール個数
	 * @throws ServiceException
	 */
	public SearchResult getScheduleNum(UserInfo userInfo, ScheduleBaseDto schedule) throws ServiceException;

	/**
	 * 選択されたカレンダー情報を取得します。
	 * 
	 * @param userInfo ユーザ情報。
	 * @param condition 条件。
	 * @return 選択されたカレンダー情報。
	 * @exception ServiceException サービス固有の例外。
	 */
	public ScheduleBaseDto refer(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * スケジュール定義画面：条件に応じてスケジュールの情報を取得します。
	 * 
	 * @param userInfo ユーザ情報。
	 * @param condition 条件。
	 * @return スケジュール情報リスト。
	 * @exception ServiceException サービス固有の例外。
	 */
	public SearchResult referScheduleDefineList(UserInfo userInfo, Condition condition, boolean isQlfActive)	throws ServiceException;

	/**
	 * 選択されたカレンダー情報を取得します。
	 * 
	 * @param userInfo ユーザ情報。
	 * @param condition 条件。
	 * @return 選択されたカレンダー情報。
	 * @exception ServiceException サービス固有の例外。
	 */
	public SearchResult referStandardProcessDayList(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * スケジュール定義画面：条件に応じて一つのスケジュール定義情報を取得します。。
	 * 
	 * @param userInfo ユーザ情報。
	 * @param networkId ネットワークID。
	 * @param standardProcessingDay 基準処理日。
	 * @param startStep 開始ステップ。
	 * @return　一つのスケジュール情報。
	 * @exception ServiceException サービス固有の例外。
	 */
	public SearchResult referScheduleInfo(UserInfo userInfo, String networkId,	String standardProcessingDay, int startStep) throws ServiceException;

	/**
	 * スケジュール登録画面：指定されたスケジュールを削除します。
	 * 
	 * @param userInfo ユーザ情報。
	 * @param scheduleBase 削除対象。
	 * @param status 
	 * @return 結果。
	 * @exception ServiceException サービス固有の例外。
	 */
	public int deleteScheduleDefine(UserInfo userInfo, ScheduleBaseDto scheduleBase, JniStatus status) throws ServiceException;

	
	/**
	 * スケジュール登録画面：指定されたスケジュール情報を登録します。
	 * 
	 * @param userInfo ユーザ情報。
	 * @param dto 登録情報。
	 * @return 結果
	 * @exception ServiceException サービス固有の例外。
	 */
	public ScheduleBaseDto registScheduleInfo(UserInfo userInfo, ScheduleBaseDto dto, JniStatus status) throws ServiceException;

	/**
	 * スケジュール編集画面：指定されたスケジュールを編集します。
	 * 
	 * @param userInfo ユーザ情報。
	 * @param scheduleBaseDto 編集対象。
	 * @return 結果。
	 * @exception ServiceException サービス固有の例外。
	 */
	public ScheduleBaseDto updateScheduleDefineInfo(UserInfo userInfo, ScheduleBaseDto scheduleBaseDto, ScheduleBaseDto scheduleBaseDto2, JniStatus status)	throws ServiceException;
	
	/**
	 * Returns the holiday list that matches the given HolidayInfoDto, wrapped in a SearchResult.
	 */
	public SearchResult getHolidayList(UserInfo userInfo, HolidayInfoDto holiday) throws ServiceException;
	
	/**
	 * ｢WorkingDay互換動作を行う」取得。
	 * @param userInfo ユーザーオペレーション
	 * @param condition 条件。
	 * @return 互換動作情報。
	 * @exception ServiceException サービス固有の例外。
	 */
	public MonitorOptionFlagDto referCompatWorkingdayFlg(UserInfo userInfo, String cylSet, Condition condition) throws ServiceException;

}
