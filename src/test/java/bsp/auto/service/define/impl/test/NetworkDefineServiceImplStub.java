/*
 * Test subclass of NetworkDefineServiceImpl. Its referNetworkDefine skips the real lookup and
 * returns a canned outcome chosen by the public returnFlag. Tests set the flag through the
 * constructor or change it directly between calls, which drives the code under test through
 * success, failure and null results.
 */
package bsp.auto.service.define.impl.test;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.TmJobInfoDto;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.define.impl.NetworkDefineServiceImpl;

import java.util.ArrayList;

public class NetworkDefineServiceImplStub extends NetworkDefineServiceImpl {

    /**
     * フラグ
     */
    public int returnFlag = 0;

    /**
     * This is the default constructor
     * @throws ServiceException service exception
     */

    public NetworkDefineServiceImplStub() throws ServiceException {
        super();
    }

    /**
     *
     * Constructor
     * @param flag  フラグ
     * @throws ServiceException service exception
     */
    public NetworkDefineServiceImplStub(int flag)
        throws ServiceException {
        
        super();
        this.returnFlag = flag;
    }

    /**
     * フラグに応じたテスト用の結果を返します。
     * 0 の場合は通常ジョブと回復ジョブを設定したDto、1 の場合は例外、それ以外は null。
     *
     * @param userInfo ユーザー情報
     * @param networkDto NetworkDefineDto
     * @return NetworkDefineDto
     * @throws ServiceException service exception
     */
    
    @Override
    public NetworkDefineDto referNetworkDefine(UserInfo userInfo, NetworkDefineDto networkDto)
        throws ServiceException {
        
        if (returnFlag == 0) {
            
            ArrayList<TmJobInfoDto> testJobList = new ArrayList<TmJobInfoDto>();
            TmJobInfoDto tmJobInfoDto = new TmJobInfoDto();
            tmJobInfoDto.setJobId("normalJob");
            TmJobInfoDto tmJobInfoDtoRec = new TmJobInfoDto();
            tmJobInfoDtoRec.setJobId("recoveryJob");
            // Only the second job gets the recovery attribute, so the list holds exactly one
            // recovery job. The first job keeps the default attribute of TmJobInfoDto.
            tmJobInfoDtoRec.setRecJobAttr(NetworkUtils.RECJOB_ATTR_RECOVER);
            
            testJobList.add(tmJobInfoDto);
            testJobList.add(tmJobInfoDtoRec);
            
            
            // The caller's DTO is changed and returned as the same object; a null networkDto would
            // fail here.
            networkDto.setJobInfoList(testJobList);
            return networkDto;
        } else if (returnFlag == 1) {
            ServiceException se = new ServiceException();
            // The thrown exception wraps a new, empty ServiceException as its cause.
            throw new ServiceException(se);
        } else {
            return null;
        }
        
    }

}
