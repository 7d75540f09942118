package bsp.auto.service.free;

import bsp.auto.dto.FreeActivationDto;
import bsp.auto.service.base.ServiceException;

/**
 * This is the definition of the service concerned with FreeActivation.
 * 
 */
public interface FreeActivationService {
    
    /**
     * フリーアクティベーション情報を参照します。
     * 
     * @return フリーアクティベーションDto
     * @throws ServiceException サービスクラスの例外
     */
    public FreeActivationDto refer()
        throws ServiceException;

    /**
     * 最終送信日時を更新します。
     * 
     * @throws ServiceException サービスの例外
     */
    public void updateLastsenddate()
        throws ServiceException;
}
