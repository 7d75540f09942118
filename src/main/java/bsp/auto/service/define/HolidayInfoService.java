package bsp.auto.service.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.HolidayDefDto;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.util.List;

/**
 * 休日情報サービスインターフェース
 */
public interface HolidayInfoService {

	/**
	 * 休日情報削除。
	 * 
	 * @param userInfo ユーザ情報
	 * @param holidayInfoDto 休日情報
	 * @throws ServiceException
	 */
	public void deleteHolidayInfo(final UserInfo userInfo, final HolidayInfoDto holidayInfoDto)
		throws ServiceException;
	
	/**
	 * 休日情報取得。
	 * 
	 * @param userInfo ユーザ情報
	 * @param exCondition 検索条件
	 * @return 休日情報Dto
	 * @throws ServiceException
	 */
	public HolidayInfoDto referHolidayInfo(final UserInfo userInfo,
			final Condition exCondition) throws ServiceException;

	/**
	 * 休日情報リスト取得。
	 * 
	 * @param userInfo ユーザ情報
	 * @param holidayInfoDto 休日情報
	 * @param exCondition 検索条件
	 * @param autocompleteChk オートコンプリート判定
	 * @return 休日情報リスト
	 * @throws ServiceException
	 */
	public SearchResult referHolidayInfoList(final UserInfo userInfo,
			final HolidayInfoDto holidayInfoDto, final Condition exCondition,
			final boolean autocompleteChk) throws ServiceException;
	
	/**
	 * 選択された休日定義情報名のリスト取得。
	 * 
	 * @param userInfo ユーザ情報
	 * @param exCondition 検索条件
	 * @param holidayId 休日ID
	 * @return 選択された休日定義情報名のリスト
	 * @throws ServiceException
	 */
	public List<HolidayDefDto> referSelectedHolidayDef(final UserInfo userInfo,
			final Condition exCondition, final String holidayId) throws ServiceException;

	/**
	 * 選択された休日定義情報を取得。
	 * 
	 * @param userInfo ユーザ情報
	 * @param holidayId 休日ID
	 * @param holidayDefId 休日定義ID
	 * @return 選択休日定義情報
	 * @throws ServiceException
	 */
	public HolidayDefDto referSelectedHolidayDefByid(final UserInfo userInfo,
			final String holidayId,
			final String holidayDefId) throws ServiceException;

	/**
	 * スケジュール登録
	 * 
	 * @param userInfo ユーザ情報
	 * @param dto 対象dto(HolidayInfoDto)
	 * @param createInfo 対象dto(HolidayInfoDto)
	 * @return 登録したDTO
	 * @throws ServiceException
	 */
	public HolidayInfoDto registHolidayInfo(final UserInfo userInfo,
			final HolidayInfoDto dto, final HolidayInfoDto createInfo)
			throws ServiceException;
	
	/**
	 * スケジュール修正
	 * 
	 * @param userInfo ユーザ情報
	 * @param dto 新しい対象dto(HolidayInfoDto)
	 * @param createInfo 対象dto(HolidayInfoDto)
	 * @return 登録したDTO
	 * @throws ServiceException
	 */
	public HolidayInfoDto updateHolidayInfo(
			final UserInfo userInfo, final HolidayInfoDto dto, final HolidayInfoDto createInfo)
			throws ServiceException;

	/**
	 * ドラッグアンドドロップしたIDでオプションフラグを参照する。
	 * 
	 * @param userInfo ユーザ情報
	 * @param exCondition 検索条件
	 * @return オプションフラグ
	 * @throws ServiceException
	 */
	public MonitorOptionFlagDto referMonitorOptionFlag(final UserInfo userInfo, final Condition exCondition)
			throws ServiceException;

}
