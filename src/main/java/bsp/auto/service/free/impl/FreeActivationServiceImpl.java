/*
 * Reads the free-activation record and updates its last-send time through the injected
 * FreeActivationDao, turning Spring DataAccessException failures into ServiceException. refer
 * treats an absent record the same way as a database failure, so a successful call never returns
 * null. setFreeActivationDao must be called before either method is used. Of the AbstractService
 * hooks, only checkExist does any work: it returns the same record that refer reads, while the
 * registration, update and delete hooks return null or 0.
 */
package bsp.auto.service.free.impl;

import bsp.auto.dao.FreeActivationDao;
import bsp.auto.dto.FreeActivationDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.free.FreeActivationService;

import org.springframework.dao.DataAccessException;

/**
 * This is the implementation of the service concerned with FreeActivationDao.
 */
public class FreeActivationServiceImpl extends AbstractService
    implements FreeActivationService {

    /** DAO to supply the method of access to DataBases */
    private FreeActivationDao freeActivationDao;

    /**
     * フリーアクティベーション情報を参照します。
     * 
     * @return フリーアクティベーションDto
     * @throws ServiceException サービスの例外
     */
    @Override
    public FreeActivationDto refer()
        throws ServiceException {
        try {
            FreeActivationDto freeActivationDto = freeActivationDao.refer();
            // An absent record raises the same code and arguments as a database failure, but with
            // a null cause.
            if (freeActivationDto == null) {
                String[] param = {};
                throw new ServiceException(90100004L, 1L, param, 0L, null);
            }
            return freeActivationDto;
        } catch (DataAccessException dae) {
            String[] param = {};
            // The DataAccessException is kept as the cause, so the database error stays in the
            // stack trace.
            throw new ServiceException(90100004L, 1L, param, 0L, dae);
        }
    }

    /**
     * 最終送信日時を更新します。
     * 
     * @throws ServiceException サービスの例外
     */
    @Override
    public void updateLastsenddate()
        throws ServiceException {
        
        try {
            freeActivationDao.updateLastsenddate();
            return;
        } catch (DataAccessException dae) {

            // Unlike refer, this wraps the error with the single-argument constructor and supplies
            // no message code.
            throw new ServiceException(dae);
        }
    }

    @Override
    protected AbstractDto executeRegist(AbstractDto dto) {
        return null;
    }

    @Override
    protected int executeDelete(AbstractDto dto) {
        return 0;
    }

    @Override
    protected AbstractDto checkExist(AbstractDto key, boolean canRegist)
        throws ServiceException {
        // Both arguments are ignored and the DAO record is returned, possibly null; a
        // DataAccessException propagates unwrapped.
        return freeActivationDao.refer();
    }

    @Override
    protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key)
        throws ServiceException {
        return null;
    }

    /**
     * @return freeActivationDao freeActivationDao を戻します。
     */
    public FreeActivationDao getFreeActivationDao() {
        return freeActivationDao;
    }

    /**
     * @param freeActivationDao freeActivationDao を設定します。
     */
    public void setFreeActivationDao(FreeActivationDao freeActivationDao) {
        this.freeActivationDao = freeActivationDao;
    }

}
