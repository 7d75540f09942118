package bsp.auto.service.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.HolidayDefDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * 休日定義サービスインターフェース。
 */
public interface HolidayDefService {

    /**
     * 休日定義情報削除。
     * 
     * @param userInfo
     *            ユーザ情報
     * @param exCondition
     *            検索条件
     * @param holidayDefDto
     *            休日定義情報
     * @throws ServiceException
     *             サービスエラー
     */
    public void delete(final UserInfo userInfo, final Condition exCondition,
            final HolidayDefDto holidayDefDto) throws ServiceException;
    
    /**
     * 休日定義情報Dtoを参照する。 
     * @param userInfo ユーザ情報
     * @param exCondition 検索条件
     * @return 休日定義情報
     * @throws ServiceException
     */
    public HolidayDefDto refer(final UserInfo userInfo, final Condition exCondition)
    throws ServiceException;
    
    /**
     * 休日定義一覧情報取得。
     * 
     * @param userInfo
     *            ユーザ情報
     * @param exCondition
     *            検索条件
     * @return 休日定義一覧情報取得
     * @throws ServiceException
     *             サービスエラー
     */
    public SearchResult referList(final UserInfo userInfo,
            final Condition exCondition) throws ServiceException;

    /**
     * 休日定義情報を登録する。 
     * @param userInfo ユーザ情報
     * @param exCondition 検索条件
     * @param holidayDefDto 休日定義情報
     * @return 休日定義情報
     * @throws ServiceException
     */
    public HolidayDefDto regist(final UserInfo userInfo, final Condition exCondition, 
    		final HolidayDefDto holidayDefDto)
    throws ServiceException;
    
    /**
     * 休日定義情報を更新する。
     * @param userInfo ユーザ情報
     * @param holidayDefDto 新しい休日定義情報
     * @param oldHolidayDefDto 休日定義情報
     * @return 休日定義情報
     * @throws ServiceException
     */
    public HolidayDefDto update(final UserInfo userInfo, final HolidayDefDto holidayDefDto, 
    		final HolidayDefDto oldHolidayDefDto)
    throws ServiceException;
}
