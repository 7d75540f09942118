package bsp.auto.service.monitor;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.DefineInfoProcessDto;
import bsp.auto.dto.MonitorRequestJniDto;
import bsp.auto.dto.MonitorRequestScheduleJniDto;
import bsp.auto.service.base.ServiceException;

/**
 * This is the definition of the service concerned with monitor requests.
 *
 */
public interface MonitorRequestService {

    /**
     * モニター要求を実行します。
     * 
     * @param userInfo ユーザー情報
     * @param monitorRequestDto モニター要求
     * @throws ServiceException サービスの例外
     */
    public void monitorRequest(UserInfo userInfo, MonitorRequestJniDto monitorRequestDto)
        throws ServiceException;

    /**
     * モニターQueueを実行します。
     * 
     * @param userInfo ユーザー情報
     * @param monitorRequestDto モニター要求
     * @param posMethod 実行オプション
     * @throws ServiceException サービスの例外
     */
    public void queue(UserInfo userInfo, MonitorRequestScheduleJniDto monitorRequestDto, String posMethod)
        throws ServiceException;
    
    /**
     * スケジュール作成を実行します。
     * 
     * @param userInfo ユーザー情報
     * @param monitorRequestDto モニター要求
     * @throws ServiceException サービスの例外
     */
    public void createSchedule(UserInfo userInfo, MonitorRequestScheduleJniDto monitorRequestDto)
        throws ServiceException;
    

    /**
     * スケジュール再作成を実行します。
     * 
     * @param userInfo ユーザー情報
     * @param monitorRequestDto モニター要求
     * @throws ServiceException サービスの例外
     */
    public void remakeSchedule(UserInfo userInfo, MonitorRequestScheduleJniDto monitorRequestDto)
        throws ServiceException;
    
    /**
     * 定義情報反映を実行します。
     * 
     * @param userInfo ユーザー情報
     * @param monitorRequestDto モニター要求
     * @throws ServiceException サービスの例外
     */
    public void defInfoProcess(UserInfo userInfo, DefineInfoProcessDto monitorRequestDto)
        throws ServiceException;
    
}
