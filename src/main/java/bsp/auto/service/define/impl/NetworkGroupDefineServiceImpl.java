package bsp.auto.service.define.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dao.NetworkGroupDefineDao;
import bsp.auto.dao.NetworkGroupDefineExtDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.define.NetworkGroupDefineService;

import java.util.ArrayList;
import java.util.List;

/**
 * This service handles network group definitions. Each execute method checks the agent version and
 * replication before calling the DAO.
 */
public class NetworkGroupDefineServiceImpl extends AbstractService
    implements NetworkGroupDefineService {
    
    /**
     * Constant：update.
     */
    public static final int MODE_UPDATE = 1;
    
    /**
     * NetworkGroupDefineDao.
     */
    private NetworkGroupDefineDao networkGroupDefineDao;

    /**
     * NetworkGroupDefineExtDao.
     */
    private NetworkGroupDefineExtDao networkGroupDefineExtDao;
    
    /**
     * Refer authority information
     * tm_netwkgrp = Network Group Definition Table
     */
    private static final String[] accReferUser = 
        {"auto.master.netgrp.grp,SELECT"};

    /**
     * Regist authority information
     * tm_netwkgrp = Network Group Definition Table
     */
    private static final String[] accRegistUser = 
        {"auto.master.netgrp.grp,INSERT"};
    
    /**
     * Update authority information
     * tm_netwkgrp = Network Group Definition Table
     */
    private static final String[] accUpdateUser = 
        {"auto.master.netgrp.grp,UPDATE"};
    
    /**
     * Delete authority information
     * tm_netwkgrp = Network Group Definition Table
     */
    private static final String[] accDeleteUser = 
        {"auto.master.netgrp.grp,DELETE"};

    /**
     * Check user authority information (regist)
     * tm_netwkgrp = Network Group Definition Table
     * netwkGrpId = Network Group ID
     */
    private static final String[] secondRegistUser =
        {"auto.master.netgrp.grp,INSERT,netwkGrpId"};
    
    /**
     * Check user authority information (update)
     * tm_netwkgrp = Network Group Definition Table
     * netwkGrpId = Network Group ID
     */
    private static final String[] secondUpdateUser = 
        {"auto.master.netgrp.grp,UPDATE,netwkGrpId"};
    
    /**
     * Check user authority information (delete)
     * tm_netwkgrp = Network Group Definition Table
     * netwkGrpId = Network Group ID
     */
    private static final String[] secondDeleteUser = 
        {"auto.master.netgrp.grp,DELETE,netwkGrpId"};
    
    /**
     * The process of refer a list of Network Group Definition.
     * @param userInfo user info
     * @param cond Condition of the search
     * @return referNetworkGroupDefineList SearchResult
     * @throws ServiceException ServiceException
     */
    public SearchResult referNetworkGroupDefineList(UserInfo userInfo, Condition cond)
    throws ServiceException {
        // save the user information
        super.setUserInfo(userInfo);

        // Check Network Group Define list authority
        checkMethodAuthority(accReferUser);

        // The process of refer a list of Network Group Define
        SearchResult referNetworkGroupDefineList =
            networkGroupDefineDao.referNetworkGroupDefineList(userInfo, cond);

        // The list result is returned exactly as the DAO built it.
        return referNetworkGroupDefineList;
    }
    
    /**
     * Check and refer processing referSelectedNetworkGroupDefine
     * @param userInfo user info
     * @param cond Condition
     * @return referSelectedNetworkGroupDefine SearchResult
     * @throws ServiceException ServiceException
     */
    public SearchResult referSelectedNetworkGroupDefine(UserInfo userInfo, Condition cond)
    throws ServiceException {
        // save the user information
        super.setUserInfo(userInfo);

        // The process of refer a list of Network Group Define
        SearchResult referNetworkGroupDefineList =
        	networkGroupDefineExtDao.referSelectedNetworkGroupDefine(userInfo, cond);

        // No method authority check is made here, unlike referNetworkGroupDefineList.
        return referNetworkGroupDefineList;
    }
    
    /**
     * Method of Refer Detail information
     * @param userInfo user information
     * @param cond Condition
     * @return referNetworkGroupDefineList SearchResult
     * @throws ServiceException Service layer exception
     */ 
    public SearchResult referNETGRPG(UserInfo userInfo, Condition cond)
        throws ServiceException {
        // save the user information
        super.setUserInfo(userInfo);

        // refer the detail information
        SearchResult referNETGRPGList =
        	networkGroupDefineExtDao.referNETGRPG(userInfo, cond);
        
        // Like referSelectedNetworkGroupDefine, this returns the extension DAO result with no
        // authority check.
        return referNETGRPGList;
    }
    
    /**
     * Method of Regist processing (Network Group Definition)
     * @param userInfo user info
     * @param networkGroupOld regist target Network Group Definition
     * @param networkGroup After modified Network Group Definition
     * @return NetGRPDDto NetGRPDDto
     * @throws ServiceException ServiceException
     */
    public NetGRPDDto registNetworkGroupDefine(UserInfo userInfo, 
    		NetGRPDDto networkGroupOld,
    		NetGRPDDto networkGroup) throws ServiceException {
    	// save the user information
        super.setUserInfo(userInfo);

        // Set Process Mode Flag(Regist)
        networkGroup.setProcessModeFlag(0);
        // The merge writes change records into the existing logInfoList, which is not reset here,
        // unlike in the precede-network update.
        DtoUtils dtoUtl = new DtoUtils(userInfo);
        // Merge Dto
        NetGRPDDto networkGroupNew = (NetGRPDDto)dtoUtl.merge(networkGroupOld, networkGroup, logInfoList);

        // Refer Network Define
        referNetworkDefine(networkGroupNew);

        // Regist processing
        return (NetGRPDDto) regist(accRegistUser, secondRegistUser, networkGroupNew);
    }
    
    /**
     * Method of Update processing(Network Group Definition)
     * @param userInfo user info
     * @param networkGroupOld update target Network Group Define
     * @param networkGroup After modified Network Group Define
     * @return NetGRPDDto NetGRPDDto
     * @throws ServiceException ServiceException
     */
    public NetGRPDDto updateNetworkGroupDefine(UserInfo userInfo, 
            NetGRPDDto networkGroupOld, NetGRPDDto networkGroup) throws ServiceException {
        
    	// save the user information
        super.setUserInfo(userInfo);

        // Set Process Mode Flag(Update)
        networkGroup.setProcessModeFlag(MODE_UPDATE);
        // The merge adds change records for this update to logInfoList.
        DtoUtils dtoUtl = new DtoUtils(userInfo);
        
        // Merge Dto
        NetGRPDDto networkGroupNew = (NetGRPDDto)dtoUtl.merge(networkGroupOld, networkGroup, logInfoList);
        // Set key
        if (logInfoList.size() > 0) {
            // The first log entry supplies the key items for all other entries, so every change
            // record names the same group.
            String keyitem1 = logInfoList.get(0).getKeyItem1();
            String keyitem2 = logInfoList.get(0).getKeyItem2();
            String keyitem3 = logInfoList.get(0).getKeyItem3();
            
            // The loop starts at 1 because entry 0 is the source; a list with one entry is left
            // unchanged.
            int count = logInfoList.size();
            for(int nCnt = 1; nCnt < count; nCnt++) {
                logInfoList.get(nCnt).setKeyItem1(keyitem1);
                logInfoList.get(nCnt).setKeyItem2(keyitem2);
                logInfoList.get(nCnt).setKeyItem3(keyitem3);
            }
        }
        // Refer Network Define
        referNetworkDefine(networkGroupNew);

        // Carry over the last update date and time of unchanged networks from the old data
        for (int n =0; n<networkGroupNew.getNetworkIdList().size(); n++ ){
        	// Only entries with mode 1 and no date copy their timestamp from the old list. Entries
        	// are matched by network ID, and the first match wins.
        	NetworkDefineDto dto_N = (NetworkDefineDto) networkGroupNew.getNetworkIdList().get(n);
        	if (dto_N.getProcessModeFlag() == 1 && dto_N.getLastUpdDate() == null ){
        		
        		for (int m =0; m<networkGroupOld.getNetworkIdList().size(); m++ ){
                	NetworkDefineDto dto_O = (NetworkDefineDto) networkGroupOld.getNetworkIdList().get(m);
                	// A null network ID on a new entry throws NullPointerException here.
                	if (dto_N.getNetworkId().equals(dto_O.getNetworkId())){
                		dto_N.setLastUpdDate(dto_O.getLastUpdDate());
                		dto_N.setLastUpdTime(dto_O.getLastUpdTime());
                		break;
                	}
                }
        	}
        }
        // Update processing
        return (NetGRPDDto) update(accUpdateUser, 
    		secondUpdateUser, networkGroupNew, networkGroupNew);

                
    }

    /**
     * Method of delete processing(Network Group Definition)
     * @param userInfo user info
     * @param networkGroup delete target Network Group object
     * @throws ServiceException move target information
     */
    public void deleteNetworkGroupDefine(UserInfo userInfo, NetGRPDDto networkGroup)
        throws ServiceException {
        // save the user information
        super.setUserInfo(userInfo);

        // Set Process Mode Flag(Delete)
        networkGroup.setProcessModeFlag(2);
        
        // Delete logs a single entry from the whole DTO rather than merging field by field.
        DtoUtils dtoUtl = new DtoUtils(userInfo);

        // Set SecurityLogInfo to List
        SecurityLogInfo networkGroupLog = dtoUtl.generateLogInfo(networkGroup);
        // The entry is queued before the base delete runs its checks.
        logInfoList.add(networkGroupLog);
        
        // Delete processing
        delete(accDeleteUser, secondDeleteUser, networkGroup);
        
    }
    
    /**
     * reset Network Ids from Dao.
     * @param dto  NET GRP D Dto
     * @throws ServiceException ServiceException
     */
    private void referNetworkDefine(NetGRPDDto dto) throws ServiceException {

        // Entries with mode flag 1 are left out; only the remaining IDs are looked up again.
        int count = dto.getNetworkIdList().size();
        ArrayList<String> netIdList =
            new ArrayList<String>();

        for(int nCnt = 0; nCnt < count; nCnt++) {
        	NetworkDefineDto netIdDto = (NetworkDefineDto) dto.getNetworkIdList().get(nCnt);

        	// For example, with flags [0,1,2], only the first and third IDs are queried.
        	if (netIdDto.getProcessModeFlag() != 1) {
        		String netId = netIdDto.getNetworkId();
        		netIdList.add(netId);
        	}
    	    
        }
        
        // NetID が0件の場合はDao層ロジックを呼び出さない
        if(netIdList.size() == 0){
        	// With no IDs to look up, the DTO's network list is left as it was.
        	return;
        }
        
        String jobnetId = dto.getAgentName();

        //call action.
        ArrayList<NetworkDefineDto> netIdDtoList =
            this.networkGroupDefineDao.referNetworkDefine(userInfo, netIdList, jobnetId);
        // The DAO result replaces the network list; the original NetworkIdList is not changed.
        dto.setNetworkList(netIdDtoList);

    }

    /**
     * the method call the dao method for delete.
     * @param dtoConditn Dto
     * @return moduleList int 
     * @throws ServiceException Service layer exception
     */
    protected int executeDelete(AbstractDto dtoConditn) throws ServiceException {

        // This value is overwritten by the DAO result, and every path either returns it or throws.
        int status = 0;
      //call the JNI status
        JniStatus jniStatus = new JniStatus();

        //check defined in Network Group Definition Table.
        NetGRPDDto dto = (NetGRPDDto)dtoConditn;
        // A group that a network definition still refers to is rejected before the agent checks.
        checkNetwork(dto);

        //checking the agent version.
        String jobnetId = dtoConditn.getAgentName();
        // The agent name is read from the DTO being deleted.
        boolean isAgentOK = this.checkAgentVersion(jobnetId);
        
        if (!isAgentOK) {
            String[] keyArray = {};
            throw new ServiceException(10300008L, 1, keyArray, 0, null);
        }
        
        //checking replicate
        this.checkReplicate(jobnetId);  
        
        // delete the Network Group
        status = networkGroupDefineDao.deleteNetworkGroupDefine
            (userInfo, (NetGRPDDto) dtoConditn, jniStatus);

        // The DAO status is returned unchanged.
        return status;
    }

    /**
     * a method which call the dao method for regist.
     * @param dtoConditn NetGRPDDto
     * @return netGRPDto AbstractDto
     * @throws ServiceException Service layer exception
     */
    protected AbstractDto executeRegist(AbstractDto dtoConditn) throws ServiceException {

        //create the information of return.
        NetGRPDDto dto = new NetGRPDDto();  
        //call the JNI status
        JniStatus jniStatus = new JniStatus();
        
        //checking the agent version.
        String jobnetId = dtoConditn.getAgentName();
        // The agent checks run before the insert, and a failure leaves nothing registered.
        boolean isAgentOK = this.checkAgentVersion(jobnetId);
        
        if (!isAgentOK) {
            String[] keyArray = {};
            throw new ServiceException(10300008L, 1, keyArray, 0, null);
        }
        
        //checking replicate
        this.checkReplicate(jobnetId);  
        
        // add the Network Group data.
        dto = networkGroupDefineDao.registNetworkGroupDefine
            (userInfo, (NetGRPDDto) dtoConditn, jniStatus);

        //return the result.
        return dto;
    }

    /**
     * a method which call the dao method for update.
     * @param commonDto CommonDto
     * @param commonNetGRPDDto NetGRPDDto
     * @return netGRPNDto AbstractDto
     * @throws ServiceException Service layer exception
     */
    protected AbstractDto executeUpdate(AbstractDto commonDto, AbstractDto commonNetGRPDDto)
        throws ServiceException {

        //create the information of return.
        NetGRPDDto dto = new NetGRPDDto();  

        //call the JNI status
        JniStatus jniStatus = new JniStatus();
        
        //checking the agent version.
        String jobnetId = commonNetGRPDDto.getAgentName();
        // The agent name comes from the second argument, which the DAO receives as its first DTO.
        boolean isAgentOK = this.checkAgentVersion(jobnetId);
        
        if (!isAgentOK) {
            String[] keyArray = {};
            throw new ServiceException(10300008L, 1, keyArray, 0, null);
        }
        
        //checking replicate
        this.checkReplicate(jobnetId);  
        
        // update the Network Group data.
        dto = networkGroupDefineDao.updateNetworkGroupDefine(userInfo, 
                (NetGRPDDto) commonNetGRPDDto, (NetGRPDDto) commonDto, jniStatus);

        //return the result.
        return dto;
    }
    
    /**
     * checks existence of NET GRP Dto.
     * @param keyDto CommonDto
     * @param isRegist boolean
     * @return dto is check=existence
     * @throws ServiceException DAO Exception
     */
    protected AbstractDto checkExist(AbstractDto keyDto, boolean isRegist) throws ServiceException {

        // The condition requests one row from offset 0 using an empty NetGRPDDto template.
        NetGRPDDto condition = (NetGRPDDto)keyDto;
        Condition cond = new Condition(1, 0, 
                new NetGRPDDto(), condition);
        
        // Only the first page is used, and an empty page means "not found".
        List<NetGRPDDto> dto = networkGroupDefineDao.referNetgrpdExist(userInfo, cond).getPageList();
        
        NetGRPDDto commonDto = null;
        if(dto.size() <= 0) {
            commonDto = null;
        } else {
            commonDto = dto.get(0);
        }
        
        //If information is exist then throw Internal Exception
        if(commonDto != null && isRegist) {
            // A duplicate group ID is rejected on registration.
            String[] keyArray = {condition.getNetwkGrpId()};
            throw new ServiceException(10400001L, 1, keyArray, 0, null);
        }

        //If information is not exist then throw Internal Exception
        if(commonDto == null && !isRegist) {
            // Update and delete fail on a missing group before the date check runs.
            String[] keyArray = {condition.getNetwkGrpId()};
            throw new ServiceException(10400004L, 1, keyArray, 0, null);
        }

        //if the mode is update then check date.
        if (!isRegist) {
            // Argument order matters: the caller's DTO comes first and the stored row second.
            checkDate((NetGRPDDto) keyDto, commonDto);
        }
        
        // For registration this is always null.
        return commonDto;
    }

    /**
     * checks NetworkGroup defined in Network Definition Table.
     * @param infoDto For read informations if it exists,
     * @throws ServiceException DAO Exception.
     */
    protected void checkNetwork(NetGRPDDto infoDto) throws ServiceException {

        //create condition Dto.
        Condition condition = new Condition(1, 0, 
                new NetGRPDDto(), infoDto);
        
        // Any row found means the group is still in use and cannot be deleted.
        List<NetGRPDDto> dto_N = networkGroupDefineDao.referNetgrpnExist(userInfo, condition).getPageList();

        NetGRPDDto netDto = null;
        if(dto_N.size() <= 0) {
            netDto = null;
        } else {
            netDto = dto_N.get(0);
        }
        
        // The error carries the group ID.
        if (netDto != null) {
            String[] keyArray = {infoDto.getNetwkGrpId()};
            throw new ServiceException(10400003L, 1, keyArray, 0, null);
        }
    }
    
    public NetworkGroupDefineDao getNetworkGroupDefineDao() {
        return networkGroupDefineDao;
    }

    /**
     * set networkGroupDefineDao
     * @param networkGroupDefineDao networkGroupDefineDao
     */
    public void setNetworkGroupDefineDao(NetworkGroupDefineDao networkGroupDefineDao) {
        this.networkGroupDefineDao = networkGroupDefineDao;
    }

    public NetworkGroupDefineExtDao getNetworkGroupDefineExtDao() {
        return networkGroupDefineExtDao;
    }

    public void setNetworkGroupDefineExtDao(
    		NetworkGroupDefineExtDao networkGroupDefineExtDao) {
        this.networkGroupDefineExtDao = networkGroupDefineExtDao;
    }

    /**
     * No authority check is made; the DAO result is returned as it is.
     */
    public SearchResult referSelectedNetworkIDsExist(UserInfo userInfo, Condition cond)
	        throws ServiceException {
	        // save the user information
	        super.setUserInfo(userInfo);

	        // The process of refer a list of Network Group Define
	        SearchResult referNetworkGroupDefineList =
	        	networkGroupDefineDao.referSelectedNetworkIDsExist(userInfo, cond);
	        
	        return referNetworkGroupDefineList;
	 }
    
}
