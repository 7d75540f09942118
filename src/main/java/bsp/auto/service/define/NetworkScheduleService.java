package bsp.auto.service.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.NWScheduleDto;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.NetworkScheduleDetailDto;
import bsp.auto.dto.NetworkScheduleDto;
import bsp.auto.dto.UpdateNWScheduleListDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Service contract for network schedules. Every method takes the caller's UserInfo first, and
 * failures surface as ServiceException, or as Exception for the detailApply and modifiedScheduleID
 * variants.
 */
public interface NetworkScheduleService {

	/**
	 * ネットワークスケジュールを一覧で参照する。
	 * 
	 * @param userInfo ユーザ情報
	 * @param cond 条件情報
	 * @param pageNo ページ番号
	 * @param sortColumn ソートカラム物理名
	 * @param sortOrder ソート順 (ASC/DESC)
	 * @return 検索結果
	 * @throws ServiceException サービス・アプリケーションで予期しない例外が発生した場合
	 */
	public SearchResult referAllScheduleList(UserInfo userInfo, Condition cond, int pageNo, String sortColumn, String sortOrder) throws ServiceException;

	/**
	 * グループIDから所属するスケジュール一覧をを参照する。
	 * 
	 * @param userInfo ユーザ情報
	 * @param cond 条件情報
	 * @param dto ネットワークスケジュールグループ情報
	 * @param pageNo ページ番号
	 * @param sortColumn ソートカラム物理名
	 * @param sortOrder ソート順 (ASC/DESC)
	 * @return 検索結果
	 * @throws ServiceException サービス・アプリケーションで予期しない例外が発生した場合
	 */
	public SearchResult referScheduleByGroup(UserInfo userInfo, Condition cond, NetGRPDDto dto, int pageNo, String sortColumn,
			String sortOrder) throws ServiceException;

	/**
	 * 未所属のネットワークスケジュールを参照する。
	 * 
	 * @param userInfo ユーザ情報
	 * @param cond 条件情報
	 * @param pageNo ページ番号
	 * @param sortColumn ソートカラム物理名
	 * @param sortOrder ソート順 (ASC/DESC)
	 * @return 検索結果
	 * @throws ServiceException サービス・アプリケーションで予期しない例外が発生した場合
	 */	
    public SearchResult referScheduleNoGroup(UserInfo userInfo, Condition cond, int pageNo
    		, String sortColumn, String sortOrder) throws ServiceException;

    /**
	 * 選択グループに含まれていないネットワークスケジュールを参照する。
	 * 
	 * @param userInfo ユーザ情報
	 * @param cond 条件情報
	 * @param ndto ネットワークスケジュール情報
	 * @param array ネットワークID配列
	 * @param pageNo ページ番号
	 * @param sortColumn ソートカラム物理名
	 * @param sortOrder ソート順 (ASC/DESC)
	 * @return 検索結果
	 * @throws ServiceException サービス・アプリケーションで予期しない例外が発生した場合
	 */
	public SearchResult referNoneAssigned(UserInfo userInfo, Condition cond, NetworkDefineDto ndto, String[] array, int pageNo, String sortColumn, String sortOrder) throws ServiceException;

	/**
	 * グループIDの一覧を参照する。
	 * 
	 * @param userInfo ユーザ情報
	 * @param cond 条件情報
	 * @param agentName エージェント名
	 * @return ネットワークスケジュールグループ情報
	 * @throws ServiceException サービス・アプリケーションで予期しない例外が発生した場合
	 */
	public List<NetGRPDDto> referAllGroupID(UserInfo userInfo, Condition cond, String agentName)
    throws ServiceException;

	/**
	 * 選択したネットワークのスケジュールを参照する。
	 * 
	 * @param userInfo ユーザ情報
	 * @param schMethod スケジュール方法
	 * @param scheduleType スケジュールの種類
	 * @param scheduleDate スケジュールする日付
	 * @param agentName エージェント名
	 * @return ネットワークスケジュール情報
	 * @throws ServiceException サービス・アプリケーションで予期しない例外が発生した場合
	 */
	public NWScheduleDto referDetailByNetwork(UserInfo userInfo, String schMethod, String scheduleType, String scheduleDate,
			String agentName) throws ServiceException;

	/**
	 * ネットワーク情報を検索する。
	 * 
	 * @param userInfo ユーザ情報
	 * @param cond 検索条件
	 * @param dto ネットワークスケジュール情報
	 * @param array ネットワークID配列
	 * @param pageNo ページ番号
	 * @param sortColumn ソートカラム物理名
	 * @param sortOrder ソート順 (ASC/DESC)
	 * @return 検索結果
	 * @throws ServiceException サービス・アプリケーションで予期しない例外が発生した場合
	 */
	public SearchResult referNetInfoSearch(UserInfo userInfo, Condition cond,
			NetworkDefineDto dto, String[] array, int pageNo, String sortColumn, String sortOrder)
			throws ServiceException;

	/**
	 * 選択したネットワークに祝日カレンダを適用を更新／追加する。
	 * 
	 * @param userInfo ユーザ情報
	 * @param dto ネットワークスケジュール明細情報
	 * @param detailDto ネットワークスケジュール情報
	 * @param networkId ネットワークID
	 * @param calDate カレンダ日
	 * @param ondate 設定日
	 * @param offdate 解除日
	 * @param strdate 開始日
	 * @param agentName エージェント名
	 * @param reserveHldFlag フラグ設定予定
	 * @return true/false
	 * @throws Exception 処理中に例外が発生した場合
	 */
	public boolean detailApply(UserInfo userInfo, ArrayList<NetworkScheduleDetailDto> dto, NetworkScheduleDto detailDto, String networkId, ArrayList<HolidayInfoDto> calDate, String[] ondate
			, String[] offdate, String strdate, String agentName, boolean reserveHldFlag) throws Exception;

	/**
	 * 選択したネットワークに祝日カレンダを適用を更新／追加する。
	 * 
	 * @param userInfo ユーザ情報
	 * @param detailDto ネットワークスケジュール情報
	 * @param details0703 明細配列
	 * @param details 明細配列
	 * @param ondate 設定日
	 * @param offdate 解除日
	 * @param bnetV6 フラグ
	 * @return true/false
	 * @throws Exception 処理中に例外が発生した場合
	 */
	public boolean detailApply(UserInfo userInfo, NetworkScheduleDto detailDto, String[] details0703, String[] details, String ondate, String offdate, boolean bnetV6) throws Exception;

	/**
	 * 選択したネットワークを削除する。
	 * 
	 * @param userInfo ユーザ情報
	 * @param scheduleId スケジュールID 
	 * @param agentName エージェント名
	 * @throws ServiceException サービス・アプリケーションで予期しない例外が発生した場合
	 */
	public int deleteOneSchedule(UserInfo userInfo, String scheduleId, String agentName) throws ServiceException;

	/**
	 * 選択したネットワークにスケジュールする日付を追加する。
	 * 
	 * @param userInfo ユーザ情報
	 * @param days
	 * @param networkID
	 * @throws ServiceException サービス・アプリケーションで予期しない例外が発生した場合
	 */
	public void addOneScheduleDay(UserInfo userInfo, String[] days, String networkID)
	throws ServiceException;

	/**
	 * 選択したネットワークのスケジュールする日付を削除する。
	 * 
	 * @param userInfo ユーザ情報
	 * @param days
	 * @param networkID
	 * @throws ServiceException サービス・アプリケーションで予期しない例外が発生した場合
	 */
	public void deleteOneScheduleDay(UserInfo userInfo, String[] days,
			String networkID) throws ServiceException;

	/**
	 * 選択したネットワークを変更する。
	 * 
	 * @param userInfo ユーザ情報
	 * @param list 祝日情報リスト
	 * @param networkId 选择网络
	 * @param schedule_type スケジュールの種類
	 * @param startDay スケジュールを眺める
	 * @param agentName エージェント名
	 * @param reserveHldFlag フラグ設定予定
	 * @param option オプション
	 * @return ネットワークスケジュール情報
	 * @throws Exception 処理中に例外が発生した場合
	 */
	public ArrayList<NetworkScheduleDetailDto> modifiedScheduleID(
			UserInfo userInfo, List<HolidayInfoDto> list, String networkId, String schedule_type,
			String startDay, String agentName, boolean reserveHldFlag, String option) throws Exception;

	/**
	 * バッチでスケジュールを解除する。
	 * 
	 * @param userInfo ユーザ情報
	 * @param dto　ネットワークスケジュール情報
	 * @param table_id　スケジュールするテーブルID
	 * @param network_id　ネットワークID
	 * @param strdate　開始日
	 * @param reserveHldFlag　フラグ設定予定
	 * @throws ServiceException サービス・アプリケーションで予期しない例外が発生した場合
	 */
	public void deleteBatchSetList(UserInfo userInfo, NetworkScheduleDto dto, String table_id,
			String network_id, String strdate, boolean reserveHldFlag) throws ServiceException;

	/**
	 * バッチでスケジュールを設定する。
	 * 
	 * @param userInfo ユーザ情報
	 * @param dto　ネットワークスケジュール情報
	 * @param table_id　スケジュールするテーブルID
	 * @param network_id　ネットワークID
	 * @param strdate　開始日
	 * @param calDate　カレンダ日フラグ
	 * @param reserveHldFlag　フラグ設定予定
	 * @throws ServiceException サービス・アプリケーションで予期しない例外が発生した場合
	 */
	public void addBatchSetList(UserInfo userInfo, NetworkScheduleDto dto,
			String table_id, String network_id, String strdate, boolean calDate, boolean reserveHldFlag) throws ServiceException;

	/**
	 * バッチで設定したスケジュール情報を参照する。
	 * 
	 * @param userInfo ユーザ情報
	 * @param startDay　開始日
	 * @param agentName　エージェント名
	 * @throws ServiceException
	 */
	public List<NetworkScheduleDto> referBatchSetList(UserInfo userInfo, String startDay, String agentName) throws ServiceException;

	/**
	 * スケジュールID別に参照する。
	 * 
	 * @param userInfo ユーザ情報
	 * @param startDay 开始日
	 * @param agentName エージェント名
	 * @return ネットワークスケジュール情報
	 * @throws ServiceException サービス・アプリケーションで予期しない例外が発生した場合
	 */
	public NetworkScheduleDto referScheduleByID(UserInfo userInfo, String startDay, String agentName) throws ServiceException;

	/**
	 * エージェントのスタンダードプロセス日のフラグを参照する。
	 * 
	 * @param userInfo ユーザ情報
	 * @param agentName エージェント名
	 * @param cond 条件情報
	 * @return モニタオプションフラグ情報
	 * @throws ServiceException サービス・アプリケーションで予期しない例外が発生した場合
	 */
	public MonitorOptionFlagDto referCompatWorkingdayFlg(UserInfo userInfo, String agentName, Condition cond) throws ServiceException;

	/**
	 * 既存グループに所属していないネットワークスケジュールグループの一覧を参照する。
	 * 
	 * @param userInfo ユーザ情報
	 * @param cond 条件情報
	 * @param pageNo ページ番号
	 * @param sortColumn ソートカラム物理名
	 * @param sortOrder ソート順 (ASC/DESC)
	 * @param groupFlag グループフラグ
	 * @param agentName エージェント名
	 * @return 検索結果
	 * @throws ServiceException サービス・アプリケーションで予期しない例外が発生した場合
	 */
    public SearchResult referNoneAssignedGroup(UserInfo userInfo, Condition cond,
    		int pageNo, String sortColumn, String sortOrder, boolean groupFlag, String agentName) throws ServiceException;

    /**
     * 画面上 (カレントページ) の検索結果のスケジュール情報を全て選択状態にする。
     *
     * @param userInfo ユーザ情報
     * @param array ネットワークID配列
     * @param schList ネットワークルコール情報
     * @throws ServiceException サービス・アプリケーションで予期しない例外が発生した場合
     */
    public String[] confirmAllPageNet(UserInfo userInfo, String[] array, List<NWScheduleDto> schList)
    throws ServiceException;

    /**
     * Reconciles schedule rows in one pass: false_list and true_list carry rows whose flag is to
     * be cleared or set, and reserveList is a TreeMap, so reserved entries are visited in
     * ascending key order. This is the only member declared without an explicit public modifier,
     * though interface methods are public anyway.
     */
    void batAdjust(UserInfo userInfo, ArrayList<UpdateNWScheduleListDto> false_list,
			String strdate, String calDate, boolean bnetV6,
			ArrayList<UpdateNWScheduleListDto> true_list, TreeMap<String, UpdateNWScheduleListDto> reserveList) throws ServiceException;
}
