package bsp.auto.service.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.ServerManageDto;
import bsp.auto.service.base.ServiceException;

/**
 * Server management. referAgent takes only the user, with no DTO. update receives the license
 * before and after the change.
 */
public interface ServerService {
    
    /**
     * バージョン情報・ML情報リロード。<br>
     * @param userInfo 接続ユーザ情報
     * @param serverManageDto Dto
     * @return Dto Dto。<br>
     * @throws ServiceException サービス例外
     */
    public ServerManageDto refer(UserInfo userInfo, ServerManageDto serverManageDto) 
        throws ServiceException;
    
    /**
     * ライセンス更新。<br>
     * @param userInfo 接続ユーザ情報
     * @param oldDto 更新前Dto
     * @param newDto 更新後Dto
     * @return Dto 更新結果
     */
    public ServerManageDto update(UserInfo userInfo, ServerManageDto oldDto, ServerManageDto newDto)
        throws ServiceException;
    
    /**
     * エージェントライセンス情報リロード。<br>
     * @throws ServiceException サービス例外
     * @return Dto Dto
     */
    public ServerManageDto referAgent(UserInfo userInfo)
    throws ServiceException;
}
