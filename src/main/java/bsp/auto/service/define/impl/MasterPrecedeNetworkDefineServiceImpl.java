package bsp.auto.service.define.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dao.MasterPrecedeNetworkDefineDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.MasterPrecedeNetworkDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.define.MasterPrecedeNetworkDefineService;

import java.util.ArrayList;
import java.util.List;

/**
 * Master Precede Networks Definition Servece
 * 
 */
public class MasterPrecedeNetworkDefineServiceImpl extends AbstractService
    implements MasterPrecedeNetworkDefineService {
    /**
     * regist authority information
     * tm_pntwklib=Master‐Precede Network Definition Table
     */
    private static final String[] accRegist = 
        {"auto.master.betweenmastersprecedenetwork,INSERT"};
    
    /*
     * update authority information　
     * tm_pntwklib=Master‐Precede Network Definition Table
     */
    private static final String[] accUpdate = 
        {"auto.master.betweenmastersprecedenetwork,UPDATE"};
    
    /*
     * delete authority information　
     * tm_pntwklib=Master‐Precede Network Definition Table
     */
    private static final String[] accDelete = 
        {"auto.master.betweenmastersprecedenetwork,DELETE"};
    
    /*
     * refer authority information　
     * tm_pntwklib=Master‐Precede Network Definition Table
     */
    private static final String[] accRefer = 
        {"auto.master.betweenmastersprecedenetwork,SELECT"};

    /*
     * check user authority information（regist）
     * tm_pntwklib=Master‐Precede Network Definition Table
     * networkId=Network ID
     */
    private static final String[] secondRegistUser =
    {"auto.master.betweenmastersprecedenetwork,INSERT,networkId"};

    /*
     * check user authority information（update）
     * tm_pntwklib=Master‐Precede Network Definition Table
     * networkId=Network ID
     */
    private static final String[] secondUpdateUser = 
    {"auto.master.betweenmastersprecedenetwork,UPDATE,networkId"};

    /*
     * check user authority information（delete）
     * tm_pntwklib=Master‐Precede Network Definition Table
     * networkId=Network ID
     */
    private static final String[] secondDeleteUser = 
    {"auto.master.betweenmastersprecedenetwork,DELETE,networkId"};
    
    /**
    * MasterPrecedeNetworkDefineDao
    */
   private MasterPrecedeNetworkDefineDao masterPrecedeNetworkDefineDao;
   
   /*
    * A method that determine privilege and refer list screen of Master Precede Network Definition.
    * @param userInfo UserInfo
    * @param masterPrecedeNetworkDto MasterPrecedeNetworkDto
    * @param cond condition
    * @param isTotalCount total count number
    * @return SearchResult
    * @throws ServiceException A business logic exception that occurred in the process.
    */
   @Override
   public SearchResult refer(UserInfo userInfo, MasterPrecedeNetworkDto masterPrecedeNetworkDto, Condition cond, boolean isTotalCount)
       throws ServiceException {
       //save the user information.
       super.setUserInfo(userInfo);

       //A method that verify the right
       checkMethodAuthority(accRefer);
       
       // The search key is set on the caller's condition in place, so any key the condition
       // already held is replaced by this DTO.
       cond.setKeyDto(masterPrecedeNetworkDto);
       
       //call the dao method.
       SearchResult result = this.masterPrecedeNetworkDefineDao.refer(userInfo, cond, isTotalCount);
       
       return result;
   }
   
   public MasterPrecedeNetworkDefineDao getMasterPrecedeNetworkDefineDao() {
      return masterPrecedeNetworkDefineDao;
   }

   public void setMasterPrecedeNetworkDefineDao(MasterPrecedeNetworkDefineDao masterPrecedeNetworkDefineDao) {
      this.masterPrecedeNetworkDefineDao = masterPrecedeNetworkDefineDao;
   }
   

   /**
    * The method which checks existence of Dto.
    * @param key Dto for checking existence
    * @param isRegist Boolean for whether registering or not
    * @return Dto which is check=existence
    * @throws ServiceException Service execution exception
    */
   protected AbstractDto checkExist(AbstractDto key, boolean isRegist) 
      throws ServiceException {
       MasterPrecedeNetworkDto masterPrecedeNetworkDto = (MasterPrecedeNetworkDto)key;

       // The condition asks for one row from offset 0: an empty NetworkDefine-style result
       // template of MasterPrecedeNetworkDto plus the incoming DTO as the key.
       Condition condition = 
           new Condition(1, 0, 
                   new MasterPrecedeNetworkDto(), masterPrecedeNetworkDto);

       // A null result means no row matches the key, and the two checks below treat null as "not
       // found".
       MasterPrecedeNetworkDto keyData = this.masterPrecedeNetworkDefineDao.referDetail(userInfo, condition);
       
       //registration is if these have information
       if (keyData != null && isRegist) {
           // The network ID is the only message argument, so the error names the network even
           // though the key also holds amlId.
           String[] keyArray = {masterPrecedeNetworkDto.getNetworkId()};
           throw new ServiceException(10400001L,
               1, keyArray, 0, null);
       }

       //update and delete is if there is no information
       if (keyData == null && !isRegist) {
           // Update and delete need an existing row; a missing one fails here before the timestamp
           // check, which would otherwise dereference null.
           String[] keyArray = {masterPrecedeNetworkDto.getNetworkId()};
           throw new ServiceException(10400004L,
               1, keyArray, 0, null);
       }
       
       // Only update and delete compare timestamps, because a new registration has no stored row
       // to compare against.
       if (!isRegist) {
           //checking the old data and new data.
           checkMyDate(keyData, (MasterPrecedeNetworkDto)key);
       }
       
       // For registration this is always null, since a non-null row has already thrown.
       return keyData;
   }
   
   /**
    * the method which checks data and date. 
    * @param dto_old MasterPrecedeNetworkDto
    * @param dto_New MasterPrecedeNetworkDto
    * @throws ServiceException Service execution exception
    */
   protected void checkMyDate(MasterPrecedeNetworkDto dto_old, MasterPrecedeNetworkDto dto_New) throws ServiceException {
       //get date and time of the old data
       String old_date = dto_old.getLastUpdateDate();
       // The stored row's last update date and time are compared against the values the caller
       // read earlier.
       String old_time = dto_old.getLastUpdateTime();
       
       //get date and time of the new data
       String new_date = dto_New.getLastUpdateDate();
       String new_time = dto_New.getLastUpdateTime();
       
       // Any null part or any difference counts as a concurrent change. Two requests that both
       // read "20240101"/"1200" pass, but once one saves, the stored values change and the second
       // fails.
       if (old_date == null || old_time == null
           || new_date == null || new_time == null
           || !old_date.equals(new_date)
           || !old_time.equals(new_time)) {
           // The message takes no arguments, so the key array is empty rather than null.
           String keyArray[] = {};
           throw new ServiceException(10400007L, 1, keyArray, 0, null);                       
       }
       // Returning normally means the caller's copy matches the stored row exactly.
       return;
   }

   /**
    * delete method for masterPrecedeNetworkDefine.
    * @param commonDto AbstractDto Delete target object
    * @return integer int
    * @throws ServiceException Service execution exception
    */
   @Override
   protected int executeDelete(AbstractDto commonDto) throws ServiceException {

       //check  Network defined in Network definition table.
       checkNetwork((MasterPrecedeNetworkDto) commonDto);

       //checking the agent version.
       String jobnetId = commonDto.getAgentName();
       // The agent name is kept as jobnetId and drives both the version check and the replication
       // check.
       boolean isAgentOK = this.checkAgentVersion(jobnetId);
       
       // A failed version check stops the delete before any DAO call, so nothing is changed on
       // that agent.
       if (!isAgentOK) {
           String[] keyArray = {};
           throw new ServiceException(10300008L, 1, keyArray, 0, null);
       }
       //checking replicate
       this.checkReplicate(jobnetId);  
       
       //call the JNI status
       JniStatus jniStatus = new JniStatus();
       //execute the process delete the data
       int status = this.masterPrecedeNetworkDefineDao.delete(userInfo, (MasterPrecedeNetworkDto)commonDto, jniStatus);
       // The status is passed back unchanged; the JniStatus filled by the DAO is not read here.
       return status;
   }

   /**
    * regist method for masterPrecedeNetworkDefine.
    * @param commonDto AbstractDto
    * @return commonDto AbstractDto
    * @throws ServiceException Service execution exception
    */
   @Override
   protected AbstractDto executeRegist(AbstractDto commonDto) throws ServiceException {

       //checking the agent version.
       String jobnetId = commonDto.getAgentName();
       // Registration checks the agent version and replication the same way delete does, but it
       // skips the network-reference check.
       boolean isAgentOK = this.checkAgentVersion(jobnetId);
       
       if (!isAgentOK) {
           String[] keyArray = {};
           throw new ServiceException(10300008L, 1, keyArray, 0, null);
       }
       //checking replicate
       this.checkReplicate(jobnetId);  
       
       //call the JNI status
       JniStatus jniStatus = new JniStatus();
       //execute the process regist the data
       MasterPrecedeNetworkDto data = this.masterPrecedeNetworkDefineDao.regist(userInfo, (MasterPrecedeNetworkDto)commonDto, jniStatus);
       // The DTO returned by the DAO is passed through as the registration result.
       return data;
   }

   /**
    * update method for masterPrecedeNetworkDefine.
    * @param commonDto AbstractDto
    * @param keyDto AbstractDto
    * @return commonDto AbstractDto
    * @throws ServiceException Service execution exception
    */
   @Override
   protected AbstractDto executeUpdate(AbstractDto commonDto, AbstractDto keyDto) throws ServiceException {

       //checking the agent version.
       String jobnetId = commonDto.getAgentName();
       // The agent name is read from the new DTO; the key DTO's agent is not checked.
       boolean isAgentOK = this.checkAgentVersion(jobnetId);
       
       if (!isAgentOK) {
           String[] keyArray = {};
           throw new ServiceException(10300008L, 1, keyArray, 0, null);
       }
       
       //checking replicate
       this.checkReplicate(jobnetId);       
       
       //call the JNI status
       JniStatus jniStatus = new JniStatus();
       //execute the process update the data
       MasterPrecedeNetworkDto data = this.masterPrecedeNetworkDefineDao.update(userInfo, 
               (MasterPrecedeNetworkDto)commonDto, (MasterPrecedeNetworkDto)keyDto, jniStatus);
       // The DTO returned by the DAO is returned as the update result.
       return data;
   }


    /**
     * Method of check and refer Detail information
     * @param userInfo user information
     * @param cond The condition of the search
     * @return masterPrecedeNetwork refer target object
     * @throws ServiceException Service layer exception
     */ 
    public MasterPrecedeNetworkDto referDetail(UserInfo userInfo, Condition cond)
        throws ServiceException {
        // save the user information
        super.setUserInfo(userInfo);

        // check the authority information
        checkMethodAuthority(null);

        // refer the detail information
        MasterPrecedeNetworkDto masterPrecedeNetwork =
            masterPrecedeNetworkDefineDao.referDetail(userInfo, cond);
        
        // No authority list is passed to checkMethodAuthority, unlike refer, which passes
        // accRefer.
        return masterPrecedeNetwork;
    }
    
    /**
     * Method of check and regist processing
     * @param userInfo user information
     * @param masterPrecedeNetworkDto regist target
     * @return MasterPrecedeNetworkDto processed masterPrecedeNetwork
     * @throws ServiceException ServiceException
     */
    public MasterPrecedeNetworkDto regist(UserInfo userInfo, 
        MasterPrecedeNetworkDto masterPrecedeNetworkDto) throws ServiceException {
        // save the user information
        super.setUserInfo(userInfo);

        // set table name.
        masterPrecedeNetworkDto.setTableName("tm_pntwklib");

        //create primary key.
        masterPrecedeNetworkDto.getPkNameList().add("networkId");
        // The key names are appended to the DTO's existing list, so reusing the same DTO adds them
        // again.
        masterPrecedeNetworkDto.getPkNameList().add("amlId");
        // Registration adds pnetWkComment to the key, while update and delete use only networkId
        // and amlId.
        masterPrecedeNetworkDto.getPkNameList().add("pnetWkComment");
        
        //set regist flag.
        masterPrecedeNetworkDto.setProcessModeFlag(0);
  
        //create Dto util class.
        DtoUtils dtoUtl = new DtoUtils(userInfo);

        //create Master Precede Network logInfo.   
        SecurityLogInfo masterPrecedeNetworkDtoLog = dtoUtl.generateLogInfo(masterPrecedeNetworkDto);
        //set KEYNAME.
        masterPrecedeNetworkDtoLog.setItemName(DtoUtils.getLogText("masterPrecedeNetworkData"));
        // The log entry is added before the base regist runs, so it is queued even if a later
        // check rejects the request.
        logInfoList.add(masterPrecedeNetworkDtoLog);

        // call the base regist method
        return (MasterPrecedeNetworkDto) regist(accRegist, secondRegistUser, masterPrecedeNetworkDto);
    }

    /**
     * Method of check and update processing
     * @param userInfo user info
     * @param masterPrecedeNetworkDtoOld masterPrecedeNetworkDtoOld
     * @param masterPrecedeNetworkDto masterPrecedenNetworkDto
     * @return processed MasterPrecedeNetworkDto
     * @throws ServiceException move target information
     */
    public MasterPrecedeNetworkDto update(UserInfo userInfo,
        MasterPrecedeNetworkDto masterPrecedeNetworkDtoOld,
        MasterPrecedeNetworkDto masterPrecedeNetworkDto) throws
            ServiceException {
        
        // save the user information
        super.setUserInfo(userInfo);

        //create DTO info.
        logInfoList = new ArrayList<SecurityLogInfo>();

        // set table name.
        masterPrecedeNetworkDto.setTableName("tm_pntwklib");
        
        // A new list replaces any key names already on the DTO, so repeated updates do not pile up
        // duplicates.
        ArrayList<String> pkNameList = new ArrayList<String>();
        pkNameList.add("networkId");
        pkNameList.add("amlId");
        
        masterPrecedeNetworkDto.setPkNameList(pkNameList);

        //create Dto util class.
        DtoUtils dtoUtl = new DtoUtils(userInfo);
        // The merge fills logInfoList with the change records for this update; that list was reset
        // above, so entries from earlier calls are dropped.
        dtoUtl.merge(masterPrecedeNetworkDtoOld, masterPrecedeNetworkDto, logInfoList);
     
        // call the base update method
        return (MasterPrecedeNetworkDto) update(accUpdate, secondUpdateUser, 
            masterPrecedeNetworkDto, masterPrecedeNetworkDto);
    }
    
    /**
     * Method of check and delete processing
     * @param userInfo user info
     * @param masterPrecedeNetworkDto object for delete
     * @throws ServiceException move target information
     */
    public void delete(UserInfo userInfo, MasterPrecedeNetworkDto masterPrecedeNetworkDto)
        throws ServiceException {
        // save the user information
        super.setUserInfo(userInfo);

        // set table name.
        masterPrecedeNetworkDto.setTableName("tm_pntwklib");
          
        //create primary key.
        masterPrecedeNetworkDto.getPkNameList().add("networkId");
        // Unlike update, delete appends to the existing key list rather than replacing it.
        masterPrecedeNetworkDto.getPkNameList().add("amlId");      
        //set delete flag.
        masterPrecedeNetworkDto.setProcessModeFlag(2);
  
        //create Dto util class.
        DtoUtils dtoUtl = new DtoUtils(userInfo);

        //create Master Precede Network logInfo.   
        SecurityLogInfo masterPrecedeNetworkDtoLog = dtoUtl.generateLogInfo(masterPrecedeNetworkDto);
        //set KEYNAME.
        masterPrecedeNetworkDtoLog.setItemName(DtoUtils.getLogText("masterPrecedeNetworkData"));
        // As with registration, this log entry is queued before any authority or existence check.
        logInfoList.add(masterPrecedeNetworkDtoLog);
        // call the base delete method
        delete(accDelete, secondDeleteUser, masterPrecedeNetworkDto);
    }

    /**
     * checks these exist in preNetwork.
     * @param infoDto MasterPrecedeNetworkDto
     * @throws ServiceException DAO Exception.
     */
    protected void checkNetwork(MasterPrecedeNetworkDto infoDto) throws ServiceException {

        //create condition Dto.
        Condition condition = new Condition(1, 0, 
                new NetworkDefineDto(), infoDto);
        
        // Only the first page is fetched; any matching row means another definition still refers
        // to this network.
        List<NetworkDefineDto> dto = this.masterPrecedeNetworkDefineDao.referPreNetworkExist(userInfo, condition).getPageList();
        
        NetworkDefineDto networkDefineDto = null;
        // An empty page leaves the result null, and a null result lets the delete go ahead.
        if(dto.size() <= 0) {
            networkDefineDto = null;
        } else {
            networkDefineDto = dto.get(0);
        }
        
        // A referenced network cannot be deleted; the error carries its network ID.
        if (networkDefineDto != null) {
            String[] keyArray = {infoDto.getNetworkId()};
            throw new ServiceException(10400003L, 1, keyArray, 0, null);
        }
    }
}
