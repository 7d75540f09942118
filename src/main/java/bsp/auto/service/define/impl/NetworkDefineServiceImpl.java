package bsp.auto.service.define.impl;

import bsp.auto.com.authority.AuthorityController;
import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dao.NetworkDefineDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.DataWaitDefineDto;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.ResourceDto;
import bsp.auto.dto.SysQprDto;
import bsp.auto.dto.TdEffectiveDto;
import bsp.auto.dto.TmJobInfoDto;
import bsp.auto.dto.TmParameterDto;
import bsp.auto.dto.TmPluginNJDto;
import bsp.auto.dto.TmResManageNDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.define.NetworkDefineService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.MissingResourceException;
import java.util.Set;

/**
 * Service for network definitions, backed by {@link NetworkDefineDao}.
 */
public class NetworkDefineServiceImpl extends AbstractService implements NetworkDefineService {

    /** Network: select authority */
    private static final String[] NETWORK_REFER = { "auto.master.network.net,SELECT" };

    /** Network: select authority per network ID */
    private static final String[] NETWORKID_REFER = { "auto.master.network.net,SELECT,networkId" };

    /** Network: update authority */
    private static final String[] NETWORK_UPDATE = { "auto.master.network.net,UPDATE" };

    /** Network: update authority per network ID */
    private static final String[] NETWORKID_UPDATE = { "auto.master.network.net,UPDATE,networkId" };

    /** Network: insert authority */
    private static final String[] NETWORK_REGIST = { "auto.master.network.net,INSERT" };

    /** Network: insert authority per network ID */
    private static final String[] NETWORKID_REGIST = { "auto.master.network.net,INSERT,networkId" };

    /** Network: delete authority */
    private static final String[] NETWORK_DELETE = { "auto.master.network.net,DELETE" };

    /** Network: delete authority per network ID */
    private static final String[] NETWORKID_DELETE = { "auto.master.network.net,DELETE,networkId" };

    /** Class: select authority */
    private static final String[] CLS_REFER = { "auto.master.network.cls,SELECT" };

    /** Class: select authority per class */
    private static final String[] CLSID_REFER = { "auto.master.network.cls,SELECT,klass" };

    /** Class: update authority */
    private static final String[] CLS_UPDATE = { "auto.master.network.cls,UPDATE" };

    /** Class: update authority per class */
    private static final String[] CLSID_UPDATE = { "auto.master.network.cls,UPDATE,klass" };

    /** Class: insert authority */
    private static final String[] CLS_REGIST = { "auto.master.network.cls,INSERT" };

    /** Class: insert authority per class */
    private static final String[] CLSID_REGIST = { "auto.master.network.cls,INSERT,klass" };

    /** Class: delete authority */
    private static final String[] CLS_DELETE = { "auto.master.network.cls,DELETE" };

    /** Class: delete authority per class */
    private static final String[] CLSID_DELETE = { "auto.master.network.cls,DELETE,klass" };

    /** Group: select authority */
    private static final String[] GRP_REFER = { "auto.master.network.grp,SELECT" };

    /** Group: select authority per group ID */
    private static final String[] GRPID_REFER = { "auto.master.network.grp,SELECT,groupId" };

    /** Group: update authority */
    private static final String[] GRP_UPDATE = { "auto.master.network.grp,UPDATE" };

    /** Group: update authority per group ID */
    private static final String[] GRPID_UPDATE = { "auto.master.network.grp,UPDATE,groupId" };

    /** Group: insert authority */
    private static final String[] GRP_REGIST = { "auto.master.network.grp,INSERT" };

    /** Group: insert authority per group ID */
    private static final String[] GRPID_REGIST = { "auto.master.network.grp,INSERT,groupId" };

    /** Group: delete authority */
    private static final String[] GRP_DELETE = { "auto.master.network.grp,DELETE" };

    /** Group: delete authority per group ID */
    private static final String[] GRPID_DELETE = { "auto.master.network.grp,DELETE,groupId" };

    /** System qualifier: select authority */
    private static final String[] SYSQ_REFER = { "auto.master.network.sysq,SELECT" };

    /** System qualifier: select authority per qualifier */
    private static final String[] SYSQID_REFER = { "auto.master.network.sysq,SELECT,systemQualifier" };

    /** System qualifier: update authority */
    private static final String[] SYSQ_UPDATE = { "auto.master.network.sysq,UPDATE" };

    /** System qualifier: update authority per qualifier */
    private static final String[] SYSQID_UPDATE = { "auto.master.network.sysq,UPDATE,systemQualifier" };

    /** System qualifier: insert authority */
    private static final String[] SYSQ_REGIST = { "auto.master.network.sysq,INSERT" };

    /** System qualifier: insert authority per qualifier */
    private static final String[] SYSQID_REGIST = { "auto.master.network.sysq,INSERT,systemQualifier" };

    /** System qualifier: delete authority */
    private static final String[] SYSQ_DELETE = { "auto.master.network.sysq,DELETE" };

    /** System qualifier: delete authority per qualifier */
    private static final String[] SYSQID_DELETE = { "auto.master.network.sysq,DELETE,systemQualifier" };

    /** Network group: select authority */
    private static final String[] NETGRP_REFER = { "auto.master.netgrp.grp,SELECT" };

    /** Network group: select authority per group ID */
    private static final String[] NETGRPID_REFER = { "auto.master.netgrp.grp,SELECT,groupId" };

    /** Network group: update authority */
    private static final String[] NETGRP_UPDATE = { "auto.master.netgrp.grp,UPDATE" };

    /** Network group: update authority per group ID */
    private static final String[] NETGRPID_UPDATE = { "auto.master.netgrp.grp,UPDATE,groupId" };

    /** Network group: insert authority */
    private static final String[] NETGRP_REGIST = { "auto.master.netgrp.grp,INSERT" };

    /** Network group: insert authority per group ID */
    private static final String[] NETGRPID_REGIST = { "auto.master.netgrp.grp,INSERT,groupId" };

    /** Network group: delete authority */
    private static final String[] NETGRP_DELETE = { "auto.master.netgrp.grp,DELETE" };

    /** Network group: delete authority per group ID */
    private static final String[] NETGRPID_DELETE = {};

    /**
     * Set through setNetworkDefineDao. Every DAO call below throws a NullPointerException until it
     * is set.
     */
    private NetworkDefineDao networkDefineDao;

    /**
     * Returns the network group list.
     *
     * @param userInfo user information
     * @param cond search condition
     * @return network groups
     */
    @Override
    public ArrayList<NetGRPDDto> referNetGrpList(UserInfo userInfo, Condition cond) throws ServiceException {
        // Sets the user info that checkMethodAuthorityNet reads through getUserInfo, so it must
        // come before the check.
        super.setUserInfo(userInfo);

        checkMethodAuthorityNet(GRP_REFER);

        return networkDefineDao.referNetGrpList(userInfo, cond);
    }

    /**
     * Returns the system qualifier list.
     *
     * @param userInfo user information
     * @param networkDto network definition
     * @return system qualifiers
     */
    @Override
    public ArrayList<SysQprDto> referSysQprList(UserInfo userInfo, NetworkDefineDto networkDto) throws ServiceException {
        super.setUserInfo(userInfo);

        checkMethodAuthorityNet(SYSQ_REFER);

        return networkDefineDao.referSysQprList(userInfo, networkDto);
    }

    /**
     * Returns the plugin list.
     *
     * @param userInfo user information
     * @param condition search condition
     * @return plugins
     */
    @Override
    public ArrayList<TmPluginNJDto> referPluginList(UserInfo userInfo, Condition condition)
            throws ServiceException {
        // No authority check here; only the user info is set before the DAO call.
        super.setUserInfo(userInfo);

        return networkDefineDao.referPluginList(userInfo, condition);
    }

    /**
     * Returns the resource list.
     *
     * @param userInfo user information
     * @param condition search condition
     * @return resources
     */
    @Override
    public ArrayList<ResourceDto> referResourceList(UserInfo userInfo, Condition condition)
            throws ServiceException {
        super.setUserInfo(userInfo);

        return networkDefineDao.referResourceList(userInfo, condition);
    }

    /**
     * Returns the effective information of a network.
     *
     * @param userInfo user information
     * @param networkId network ID
     * @param networkDto network definition
     * @return effective information
     */
    @Override
    public ArrayList<TdEffectiveDto> referNetworkCInfo(UserInfo userInfo, String networkId, NetworkDefineDto networkDto)
            throws ServiceException {
        super.setUserInfo(userInfo);

        return networkDefineDao.referNetworkCInfo(userInfo, networkId, networkDto);
    }

    /**
     * Returns the network group with the given ID.
     *
     * @param userInfo user information
     * @param netwkGroupId network group ID
     * @param networkDto network definition
     * @return network groups
     */
    @Override
    public ArrayList<NetGRPDDto> referNetworkGroup(UserInfo userInfo, String netwkGroupId, NetworkDefineDto networkDto)
            throws ServiceException {
        super.setUserInfo(userInfo);

        return networkDefineDao.referNetworkGroup(userInfo, netwkGroupId, networkDto);
    }

    /**
     * Returns the group ID of the given network.
     *
     * @param userInfo user information
     * @param networkId network ID
     * @param networkDto network definition
     * @return group ID
     * @exception ServiceException on failure
     */
    @Override
    public String referNetworkGroupId(UserInfo userInfo, String networkId, NetworkDefineDto networkDto)
            throws ServiceException {
        super.setUserInfo(userInfo);

        return networkDefineDao.referNetworkGroupId(userInfo, networkId, networkDto);
    }

    /**
     * Returns whether the given network is used by a schedule.
     *
     * @param userInfo user information
     * @param networkId network ID
     * @param networkDto network definition
     * @return true if used
     */
    @Override
    public boolean referNetworkSch(UserInfo userInfo, String networkId, NetworkDefineDto networkDto)
            throws ServiceException {
        super.setUserInfo(userInfo);

        return networkDefineDao.referNetworkSch(userInfo, networkId, networkDto);
    }

    /**
     * Returns the data wait check result of the given network.
     *
     * @param userInfo user information
     * @param networkDto network definition
     * @return check result
     */
    @Override
    public boolean referDataWaitCheck(UserInfo userInfo, NetworkDefineDto networkDto) throws ServiceException {
        super.setUserInfo(userInfo);

        return networkDefineDao.referDataWaitCheck(userInfo, networkDto);
    }

    /**
     * Returns the resource check result of the given network.
     *
     * @param userInfo user information
     * @param networkDto network definition
     * @return check result
     */
    @Override
    public boolean referResourceCheck(UserInfo userInfo, NetworkDefineDto networkDto) throws ServiceException {
        super.setUserInfo(userInfo);

        return networkDefineDao.referResourceCheck(userInfo, networkDto);
    }

    /**
     * Returns the plugin check result of the given network.
     *
     * @param userInfo user information
     * @param networkDto network definition
     * @return check result
     */
    @Override
    public boolean referPluginCheck(UserInfo userInfo, NetworkDefineDto networkDto) throws ServiceException {
        super.setUserInfo(userInfo);

        return networkDefineDao.referPluginCheck(userInfo, networkDto);
    }

    /**
     * Returns the network group check result of the given network.
     *
     * @param userInfo user information
     * @param networkId network ID
     * @param networkDto network definition
     * @return check result
     */
    @Override
    public boolean referNetGroupCheck(UserInfo userInfo, String networkId, NetworkDefineDto networkDto) throws ServiceException {
        super.setUserInfo(userInfo);

        return networkDefineDao.referNetGroupCheck(userInfo, networkId, networkDto);
    }

    /**
     * Returns the data waits of the given network.
     *
     * @param userInfo user information
     * @param networkDto network definition
     * @return data waits
     */
    @Override
    public ArrayList<DataWaitDefineDto> referDataWait(UserInfo userInfo, NetworkDefineDto networkDto) throws ServiceException {
        super.setUserInfo(userInfo);

        return networkDefineDao.referDataWait(userInfo, networkDto);
    }

    /**
     * Returns the plugins of the given network.
     *
     * @param userInfo user information
     * @param networkDto network definition
     * @return plugins
     */
    @Override
    public ArrayList<TmPluginNJDto> referNetPlugin(UserInfo userInfo, NetworkDefineDto networkDto) throws ServiceException {
        super.setUserInfo(userInfo);

        return networkDefineDao.referNetPlugin(userInfo, networkDto);
    }

    /**
     * Returns the plugins of the given job.
     *
     * @param userInfo user information
     * @param jobInfoDto job information
     * @return plugins
     */
    @Override
    public ArrayList<TmPluginNJDto> referJobPlugin(UserInfo userInfo, TmJobInfoDto jobInfoDto) throws ServiceException {
        super.setUserInfo(userInfo);

        return networkDefineDao.referJobPlugin(userInfo, jobInfoDto);
    }

    /**
     * Returns the parameters of the given job.
     *
     * @param userInfo user information
     * @param jobInfoDto job information
     * @return parameters
     */
    @Override
    public ArrayList<TmParameterDto> referJobParameter(UserInfo userInfo, TmJobInfoDto jobInfoDto)
            throws ServiceException {
        super.setUserInfo(userInfo);

        return networkDefineDao.referJobParameter(userInfo, jobInfoDto);
    }

    /**
     * Throws if the agent version is not supported.
     *
     * @param agentName agent name
     * @throws ServiceException if the agent version is not supported
     */
    private void agentVersionCheck(String agentName) throws ServiceException {
        // Throws with an empty argument list when checkAgentVersion rejects the agent name.
        if (!checkAgentVersion(agentName)) {
            String[] param = {};
            throw new ServiceException(10300008L, 1L, param, 0L, null);
        }
    }

    /**
     * Checks method authority for network resources.
     * Passes at once if the user holds any sub-resource of a listed resource.
     * A missing SELECT authority whose message cannot be loaded is logged and
     * reported with the general authority error.
     *
     * @param accResources entries of the form "resource,authorityType"
     * @throws ServiceException if the user lacks the authority
     */
    protected void checkMethodAuthorityNet(String[] accResources) throws ServiceException {

        // A null array checks nothing and lets the call through.
        if (accResources != null) {
            String resourceName;
            String authorityType;
            for (int i = 0; i < accResources.length; i++) {
                // Each entry needs at least two comma-separated fields, or resource[1] throws. A
                // third field, such as networkId, is not read here.
                String[] resource = accResources[i].split(",");
                resourceName = resource[0];
                authorityType = resource[1];

                Set<String> rscNameArray = getUserInfo().getResourceAuthority().keySet();
                Iterator<String> rscIterator = rscNameArray.iterator();
                // Any sub-resource of this resource grants access
                while (rscIterator.hasNext()) {
                    String rscName = rscIterator.next();
                    // indexOf == 0 is a prefix test. Because of the trailing dot,
                    // "auto.master.network.net.x" matches, but neither the resource itself nor
                    // "auto.master.network.netgrp" does.
                    if (rscName.indexOf(resourceName + ".") == 0) {
                        // This returns from the whole method, so a sub-resource match on one entry
                        // also skips every later entry in the array.
                        return;
                    }
                }
                if (!AuthorityController.isAuthorized(getUserInfo().getResourceAuthority(), resourceName, authorityType)) {
                    if ("SELECT".equals(authorityType)) {
                        // When the message loads, the ServiceException built from it leaves this
                        // try unchanged, since only MissingResourceException is caught. Only a
                        // missing message falls through to the general error below.
                        try {
                            ServiceException se;
                            se = new ServiceException(ErrorMessage.getMessage(6L));
                            throw se;
                        } catch (MissingResourceException e) {
                            LogWriter.exception(e);
                        }
                        String[] param = { RUN };
                        throw new ServiceException(10200001L, 1L, param, 0L, null);
                    } else {
                        String[] param = { RUN };
                        throw new ServiceException(10200001L, 1L, param, 0L, null);
                    }
                }
            }
        }
    }

    /**
     * Returns the network definition list.
     *
     * @param userInfo user information
     * @param cond search condition
     * @return search result
     */
    @Override
    public SearchResult referNetworkDefineList(UserInfo userInfo, Condition cond)
            throws ServiceException {
        super.setUserInfo(userInfo);

        // Uses the sub-resource-aware check, unlike referNetworkDefine, which calls
        // checkMethodAuthority.
        checkMethodAuthorityNet(NETWORK_REFER);

        checkMethodAuthorityNet(CLS_REFER);

        checkMethodAuthorityNet(GRP_REFER);

        checkMethodAuthorityNet(SYSQ_REFER);

        // cond.getKeyDto() must not be null. The version check runs only after all four authority
        // checks pass.
        agentVersionCheck(cond.getKeyDto().getAgentName());

        return networkDefineDao.referNetworkDefineList(userInfo, cond);
    }

    /**
     * Returns the network definition chart data.
     *
     * @param userInfo user information
     * @param cond search condition
     * @return search result
     */
    @Override
    public SearchResult referNetworkDefineChart(UserInfo userInfo, Condition cond)
            throws ServiceException {
        super.setUserInfo(userInfo);

        agentVersionCheck(cond.getKeyDto().getAgentName());

        return networkDefineDao.referNetworkDefineChart(userInfo, cond);
    }

    /**
     * Returns the networks that use the given data wait.
     *
     * @param userInfo user information
     * @param dataWaitDto data wait definition
     * @return network IDs
     */
    @Override
    public ArrayList<String> referDataWaitDefineNetworkList(UserInfo userInfo
                                        , DataWaitDefineDto dataWaitDto) throws ServiceException {
        super.setUserInfo(userInfo);

        return networkDefineDao.referDataWaitDefineNetworkList(userInfo, dataWaitDto);
    }

    /**
     * Returns the effective date list of the network.
     *
     * @param userInfo user information
     * @param networkDto network definition
     * @return effective dates
     * @exception ServiceException on failure
     */
    @Override
    public ArrayList<TdEffectiveDto> referEffectDateList(UserInfo userInfo, NetworkDefineDto networkDto)
            throws ServiceException {
        super.setUserInfo(userInfo);

        agentVersionCheck(networkDto.getAgentName());

        return networkDefineDao.referEffectDateList(userInfo, networkDto);
    }

    /**
     * Returns a network definition after checking authorities.
     *
     * @param userInfo user information
     * @param networkDto network definition key
     * @return network definition, or null if not found
     */
    @Override
    public NetworkDefineDto referNetworkDefine(UserInfo userInfo, NetworkDefineDto networkDto)
            throws ServiceException {
        super.setUserInfo(userInfo);

        checkMethodAuthority(NETWORK_REFER);

        checkMethodAuthority(CLS_REFER);

        checkMethodAuthority(GRP_REFER);

        checkMethodAuthority(SYSQ_REFER);

        agentVersionCheck(networkDto.getAgentName());

        NetworkDefineDto netDto = networkDefineDao.referNetworkDefine(userInfo, networkDto);

        if (netDto != null) {
            // The second-level checks need the stored record, so they run only when one is found.
            // A null result is returned without them.
            checkSecondAuthority(NETWORKID_REFER, netDto);

            checkSecondAuthority(CLSID_REFER, netDto);

            checkSecondAuthority(GRPID_REFER, netDto);

            checkSecondAuthority(SYSQID_REFER, netDto);
        }
        return netDto;
    }

    /**
     * Registers or updates a network definition and writes the security log.
     *
     * @param userInfo user information
     * @param networkDto network definition
     * @param dtoForLog network definition used for the log
     * @return result of the DAO
     */
    @Override
    @SuppressWarnings("unchecked")
    public NetworkDefineDto updateNetworkDefine(UserInfo userInfo,
            NetworkDefineDto networkDto, NetworkDefineDto dtoForLog)
            throws ServiceException {
        super.setUserInfo(userInfo);

        NetworkDefineDto ret = null;

        String agentName = networkDto.getAgentName();
        // This runs before the try, so a failure here is not written to the security log.
        checkReplicate(agentName);

        try {
            int processModeFlag = networkDto.getProcessModeFlag();
            if (processModeFlag != 0) {
                checkMethodAuthority(NETWORK_UPDATE);

                checkMethodAuthority(CLS_UPDATE);

                checkMethodAuthority(GRP_UPDATE);

                checkMethodAuthority(SYSQ_UPDATE);

                // The network ID authority is checked against the stored record, while the class,
                // group and qualifier checks below use the edited values. The user therefore needs
                // authority for both the current network and the values being saved. checkExist
                // throws here unless the mode is 1 or 2.
                AbstractDto nowData = checkExist(networkDto, false);

                checkSecondAuthority(NETWORKID_UPDATE, nowData);

                checkSecondAuthority(CLSID_UPDATE, networkDto);

                checkSecondAuthority(GRPID_UPDATE, networkDto);

                checkSecondAuthority(SYSQID_UPDATE, networkDto);

                // This runs before the merge and replaces the resource list of dtoForLog with the
                // stored list plus the edits, so the merge sees the complete result rather than
                // only the changed rows.
                setResLogFormat((NetworkDefineDto)nowData,dtoForLog);
                ArrayList<String> ColumnList = new ArrayList<String>();
                // Adds "DsfdsId" in place to the column list of each data wait in dtoForLog.
                for (int i = 0;i < dtoForLog.getDataWaitList().size();i++ ){
                	ColumnList = dtoForLog.getDataWaitList().get(i).getColumnNameList();
                	ColumnList.add("DsfdsId");
                }
                String ColmunStr = new String("NetworkDetail");
                dtoForLog.getColumnNameList().add(ColmunStr);
                ArrayList<String> JobTmpList = new ArrayList<String>();
                ArrayList<String> JobList = new ArrayList<String>();
                // JobTmpList is the first job's own column list, so the remove and add below
                // change that list in place. JobList is a copy taken before that change and is put
                // back on every job after the merge. At least one job entry is required, otherwise
                // get(0) throws.
                JobTmpList = dtoForLog.getJobInfoList().get(0).getColumnNameList();
                JobList = (ArrayList<String>) dtoForLog.getJobInfoList().get(0).getColumnNameList().clone();
                JobTmpList.remove("jobAttr");
                JobTmpList.add("JobId");
                ArrayList<TmJobInfoDto> tempJobDtoList =
                	new ArrayList<TmJobInfoDto>();
                // Jobs marked for deletion are left out of the merge, then the full list is restored
                tempJobDtoList = (ArrayList<TmJobInfoDto>) dtoForLog.getJobInfoList().clone();
                // The index starts at 1 and is stepped back after a removal, so the job that
                // slides into the freed slot is also checked. With flags 2, 2, 0, the first pass
                // removes index 0 and the index returns to 0. The next pass sees the second job at
                // index 0 and removes it, and the job with flag 0 is kept.
                for (int JobSize = 1;JobSize <= dtoForLog.getJobInfoList().size();JobSize++){
                	dtoForLog.getJobInfoList().get(JobSize - 1).setColumnNameList(JobTmpList);
                	if (dtoForLog.getJobInfoList().get(JobSize - 1).getProcessModeFlag() == 2){
                		dtoForLog.getJobInfoList().remove(JobSize - 1);
                		JobSize--;
                	}
                }
                DtoUtils dtoUtils = new DtoUtils(userInfo);
                dtoUtils.merge(nowData, dtoForLog, logInfoList);
                dtoForLog.setJobInfoList(tempJobDtoList);
                String keyItem1 = dtoForLog.getNetworkId();
                String keyItem2 = dtoForLog.getEffectDate();
                // Stamps every entry now in logInfoList with the network ID and effective date,
                // including any entries added before this call.
                int size = logInfoList.size();
                for (int i = 0; i < size; i++) {
                    logInfoList.get(i).setKeyItem1(keyItem1);
                    logInfoList.get(i).setKeyItem2(keyItem2);
                }
                // Puts the original column names back on every job, including those that were left
                // out of the merge and restored above.
                for (int JobSize = 0;JobSize < dtoForLog.getJobInfoList().size();JobSize++){
                	dtoForLog.getJobInfoList().get(JobSize).setColumnNameList(JobList);
                }
                // executeUpdate does not read its key argument, so passing the same object twice
                // is enough.
                ret = (NetworkDefineDto) executeUpdate(networkDto, networkDto);
            } else {
                SecurityLogInfo logInfo = new SecurityLogInfo();
                DtoUtils dtoUtils = new DtoUtils(userInfo);
                // The key list is rebuilt so the registration log entry is keyed by network ID and
                // effective date.
                networkDto.getPkNameList().clear();
                networkDto.getPkNameList().add("networkId");
                networkDto.getPkNameList().add("effectDate");
                logInfo = dtoUtils.generateLogInfo(networkDto);
                logInfoList.add(logInfo);

                ret = (NetworkDefineDto) executeRegist(networkDto);
            }

        } catch (ServiceException e) {
            DtoUtils dtoUtils = new DtoUtils(userInfo);
            // logDto is the same object as networkDto, so this also overwrites the key list of the
            // data passed in.
            NetworkDefineDto logDto = networkDto;
            logDto.getPkNameList().clear();
            logDto.getPkNameList().add("networkId");
            logDto.getPkNameList().add("effectDate");
            logInfoList.add(dtoUtils.generateLogInfo(logDto));
            outputSecurityLog(e);
            throw e;
        }
        outputSecurityLog(LOG_SUCCESS);
        return ret;
    }

    /**
     * Updates the effective date of a network definition.
     *
     * @param userInfo user information
     * @param networkDto network definition
     * @return result of the DAO
     */
    @Override
    public NetworkDefineDto updateEffectDate(UserInfo userInfo, NetworkDefineDto networkDto)
            throws ServiceException {
        super.setUserInfo(userInfo);

        NetworkDefineDto ret = null;
        try {
            checkMethodAuthority(NETWORK_UPDATE);

            checkMethodAuthority(CLS_UPDATE);

            checkMethodAuthority(GRP_UPDATE);

            checkMethodAuthority(SYSQ_UPDATE);

            checkSecondAuthority(NETWORKID_UPDATE, networkDto);

            checkSecondAuthority(CLSID_UPDATE, networkDto);

            checkSecondAuthority(GRPID_UPDATE, networkDto);

            checkSecondAuthority(SYSQID_UPDATE, networkDto);

            DtoUtils dtoUtils = new DtoUtils(userInfo);
            networkDto.getPkNameList().clear();
            networkDto.getPkNameList().add("networkId");
            // This entry is keyed by network ID and effectiveNumber, not by effectDate as in
            // updateNetworkDefine.
            networkDto.getPkNameList().add("effectiveNumber");
            SecurityLogInfo logInfo = dtoUtils.generateLogInfo(networkDto);
            logInfo.setItemName(FacesUtils.getMessageResource("effectDate"));

            String oldDay = networkDto.getEffectDateForUpdate();
            String newDay = networkDto.getEffectDate();

            // Records the change as old and new date joined by an arrow, e.g. "X -> Y".
            logInfo.setDetail(oldDay + " -> " + newDay);
            logInfoList.add(logInfo);
            ret = (NetworkDefineDto) executeUpdate(networkDto, networkDto);
        } catch (ServiceException e) {
            DtoUtils dtoUtils = new DtoUtils(userInfo);
            networkDto.getPkNameList().clear();
            networkDto.getPkNameList().add("networkId");
            networkDto.getPkNameList().add("effectiveNumber");
            logInfoList.add(dtoUtils.generateLogInfo(networkDto));

            outputSecurityLog(e);
            throw e;
        }
        outputSecurityLog(LOG_SUCCESS);
        return ret;
    }

    /**
     * Updates or registers the expiry date, taken from the last entry of the effective date list.
     *
     * @param userInfo user information
     * @param networkDto network definition
     * @return result of the DAO
     */
    @Override
    public NetworkDefineDto updateExpiryDate(UserInfo userInfo, NetworkDefineDto networkDto)
            throws ServiceException {
        super.setUserInfo(userInfo);

        NetworkDefineDto ret = null;
        int processModeFlag = networkDto.getProcessModeFlag();
        int size = networkDto.getEffectDateList().size();
        // An empty effective date list throws here, before the try, so no security log is written.
        // The last entry is the one that carries the expiry date.
        TdEffectiveDto dto = networkDto.getEffectDateList().get(size - 1);
        dto.setAgentName(networkDto.getAgentName());

        try {
            if (1 == processModeFlag) {
                checkMethodAuthority(NETWORK_UPDATE);

                checkMethodAuthority(CLS_UPDATE);

                checkMethodAuthority(GRP_UPDATE);

                checkMethodAuthority(SYSQ_UPDATE);

                checkSecondAuthority(NETWORKID_UPDATE, networkDto);

                DtoUtils dtoUtils = new DtoUtils(userInfo);
                networkDto.getPkNameList().clear();
                dto.getPkNameList().add("networkId");
                dto.getPkNameList().add("effectiveNumber");
                SecurityLogInfo logInfo = dtoUtils.generateLogInfo(dto);
                logInfo.setItemName(FacesUtils.getMessageResource("expiryDate"));
                String oldDay = networkDto.getEffectDateForUpdate();
                String newDay = dto.getEffectDate();

                logInfo.setDetail(oldDay + " -> " + newDay);
                logInfoList.add(logInfo);
                // The branch was chosen from the value read at the top, so setting 3 here affects
                // only what the DAO receives.
                networkDto.setProcessModeFlag(3);
                ret = (NetworkDefineDto) executeUpdate(networkDto, networkDto);

            } else {
                checkMethodAuthority(NETWORK_REGIST);

                checkMethodAuthority(CLS_REGIST);

                checkMethodAuthority(GRP_REGIST);

                checkMethodAuthority(SYSQ_REGIST);

                checkSecondAuthority(NETWORKID_REGIST, networkDto);

                DtoUtils dtoUtils = new DtoUtils(userInfo);
                networkDto.getPkNameList().clear();
                dto.getPkNameList().add("networkId");
                dto.getPkNameList().add("effectiveNumber");
                // Log as a registration, then mark the entry as an update
                dto.setProcessModeFlag(0);
                SecurityLogInfo logInfo = dtoUtils.generateLogInfo(dto);
                logInfo.setItemName(FacesUtils.getMessageResource("expiryDate"));
                // A registration has no old value, so the detail is " -> " followed by the new
                // date.
                logInfo.setDetail(" -> " + dto.getEffectDate());
                logInfo.setType(1);
                logInfoList.add(logInfo);
                dto.setProcessModeFlag(1);

                networkDto.setProcessModeFlag(3);

                ret = (NetworkDefineDto) executeRegist(networkDto);
            }
        } catch (ServiceException e) {
            DtoUtils dtoUtils = new DtoUtils(userInfo);
            dto.getPkNameList().clear();
            dto.getPkNameList().add("networkId");
            dto.getPkNameList().add("effectiveNumber");
            logInfoList.add(dtoUtils.generateLogInfo(dto));

            outputSecurityLog(e);
            throw e;
        }
        outputSecurityLog(LOG_SUCCESS);
        return ret;
    }

    /**
     * Deletes the expiry date, taken from the last entry of the effective date list.
     *
     * @param userInfo user information
     * @param networkDto network definition
     * @return result of the DAO
     */
    @Override
    public int deleteExpiryDate(UserInfo userInfo, NetworkDefineDto networkDto)
            throws ServiceException {
        super.setUserInfo(userInfo);
        int ret = 0;

        int size = networkDto.getEffectDateList().size();
        TdEffectiveDto dto = networkDto.getEffectDateList().get(size - 1);
        dto.setAgentName(networkDto.getAgentName());

        try {
            checkMethodAuthority(NETWORK_DELETE);

            checkMethodAuthority(CLS_DELETE);

            checkMethodAuthority(GRP_DELETE);

            checkMethodAuthority(SYSQ_DELETE);

            checkSecondAuthority(NETWORKID_DELETE, networkDto);
            DtoUtils dtoUtils = new DtoUtils(userInfo);
            dto.getPkNameList().clear();
            dto.getPkNameList().add("networkId");
            dto.getPkNameList().add("effectiveNumber");
            // Log as a deletion, then mark the entry as an update
            dto.setProcessModeFlag(2);
            SecurityLogInfo logInfo = dtoUtils.generateLogInfo(dto);
            logInfo.setItemName(FacesUtils.getMessageResource("expiryDate"));

            // A deletion has no new value, so the detail is the old date followed by " -> ".
            logInfo.setDetail(networkDto.getEffectDate() + " -> ");
            logInfo.setType(1);
            logInfoList.add(logInfo);
            dto.setProcessModeFlag(1);
            ret = executeDelete(networkDto);
        } catch (ServiceException e) {
            DtoUtils dtoUtils = new DtoUtils(userInfo);
            dto.getPkNameList().clear();
            dto.getPkNameList().add("networkId");
            dto.getPkNameList().add("effectiveNumber");
            logInfoList.add(dtoUtils.generateLogInfo(dto));

            outputSecurityLog(e);
            throw e;
        }
        outputSecurityLog(LOG_SUCCESS);
        return ret;
    }

    /**
     * Deletes a network definition and writes the security log.
     *
     * @param userInfo user information
     * @param networkDto network definition
     * @return result of the DAO
     */
    @Override
    public int deleteNetworkDefine(UserInfo userInfo, NetworkDefineDto networkDto)
            throws ServiceException {
        super.setUserInfo(userInfo);

        String agentName = networkDto.getAgentName();
        // This runs before the try, so a failure here is not written to the security log.
        checkReplicate(agentName);
        int ret = 0;

        try {
            checkMethodAuthority(NETWORK_DELETE);

            checkMethodAuthority(CLS_DELETE);

            checkMethodAuthority(GRP_DELETE);

            checkMethodAuthority(SYSQ_DELETE);

            checkSecondAuthority(NETWORKID_DELETE, networkDto);

            checkSecondAuthority(CLSID_DELETE, networkDto);

            checkSecondAuthority(GRPID_DELETE, networkDto);

            checkSecondAuthority(SYSQID_DELETE, networkDto);

            DtoUtils dtoUtils = new DtoUtils(userInfo);

            // The number of stored generations of this network. It is compared with the running
            // count below.
            int size = networkDefineDao.referNetworkDefineCount(userInfo, networkDto);

            int delSize = 0;
            NetworkDefineDto deleteDto;

            for (Iterator<NetworkDefineDto> it = networkDto.getNetworkList().iterator(); it.hasNext(); ) {

            	deleteDto = it.next();

        		delSize++;
                // Only the generation matching the main effective date is checked for existence
                // and concurrent change; the others are only logged. checkExist throws unless that
                // entry's mode is 1 or 2.
                if (deleteDto.getEffectDate().equals(networkDto.getEffectDate())) {
                    checkExist(deleteDto, false);
                }

                deleteDto.getPkNameList().clear();
                deleteDto.getPkNameList().add("networkId");
                deleteDto.getPkNameList().add("effectDate");
                logInfoList.add(dtoUtils.generateLogInfo(deleteDto));

                // When every generation is deleted, also log the network itself
                if (delSize == size) {
                    // With 3 stored generations and 3 list entries, the third entry is logged once
                    // with its generation key and once more keyed by network ID alone. A list
                    // shorter than the stored count never reaches size, so no network-level entry
                    // is written. The entry's key list is left holding networkId only.
                    deleteDto.getPkNameList().clear();
                    deleteDto.getPkNameList().add("networkId");
                    logInfoList.add(dtoUtils.generateLogInfo(deleteDto));
                }
            }
            ret = executeDelete(networkDto);
        } catch (ServiceException e) {
            DtoUtils dtoUtils = new DtoUtils(userInfo);
            // Assumes the network list is not empty. Only its first entry is logged on failure.
            NetworkDefineDto logDto = networkDto.getNetworkList().get(0);
            logDto.getPkNameList().clear();
            logDto.getPkNameList().add("networkId");
            logDto.getPkNameList().add("effectDate");
            logInfoList.add(dtoUtils.generateLogInfo(logDto));

            outputSecurityLog(e);
            throw e;
        }

        outputSecurityLog(LOG_SUCCESS);
        return ret;
    }

    /**
     * Checks that the data was not changed in the meantime.
     *
     * @param userInfo user information
     * @param oldDto stored data
     * @param nowDto data being edited
     * @throws ServiceException if the data was changed
     */
    @Override
    public void networkDateCheck(UserInfo userInfo, AbstractDto oldDto, AbstractDto nowDto) throws ServiceException {
        super.setUserInfo(userInfo);
        checkDate(oldDto, nowDto);
    }

    /**
     * Checks whether the network definition exists.
     * Only update and delete modes look up the stored data.
     *
     * @param key network definition key
     * @param isRegist true when registering
     * @return stored data, or null
     * @throws ServiceException if it exists on registration, or is missing otherwise
     */
    @Override
    protected AbstractDto checkExist(AbstractDto key, boolean isRegist) throws ServiceException {
        NetworkDefineDto dto = (NetworkDefineDto) key;

        int processModeFlag = dto.getProcessModeFlag();

        AbstractDto existing = null;
        // Only modes 1 and 2 read the stored data. For any other mode, existing stays null, so a
        // registration check always passes and a non-registration check always throws the
        // not-found error.
        if (1 == processModeFlag || 2 == processModeFlag) {
            existing = networkDefineDao.referNetworkDefine(userInfo, dto);
        }

        String id = dto.getNetworkId();
        String[] args = null;
        if (isRegist) {
            if (existing != null) {
                args = NetworkUtils.generateMessageArguments("network", id, true);
                throw new ServiceException(10400001L, 1L, args, 0L, null);
            }
        } else {
            if (existing == null) {
                args = NetworkUtils.generateMessageArguments("network", id, false);
                throw new ServiceException(10400004L, 1L, args, 0L, null);
            }

            // The stored data is compared with the caller's copy only after it is known to exist.
            checkDate(existing, dto);
        }

        return existing;
    }

    /**
     * Registers a network definition.
     *
     * @param dto network definition
     * @return result of the DAO
     * @throws ServiceException on failure
     */
    @Override
    protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException {
        NetworkDefineDto networkDto = (NetworkDefineDto) dto;

        JniStatus jniStatus = new JniStatus();
        // Uses the inherited userInfo field, so setUserInfo must run first, as every public method
        // here does.
        return networkDefineDao.registNetworkDefine(userInfo, networkDto, jniStatus);
    }

    /**
     * Updates a network definition.
     *
     * @param value network definition
     * @param key unused key
     * @return result of the DAO
     * @throws ServiceException on failure
     */
    @Override
    protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key) throws ServiceException {
        NetworkDefineDto networkDto = (NetworkDefineDto) value;

        JniStatus jniStatus = new JniStatus();
        // Uses the inherited userInfo field, so setUserInfo must run first, as every public method
        // here does.
        return networkDefineDao.updateNetworkDefine(userInfo, networkDto, jniStatus);
    }

    /**
     * Deletes a network definition.
     *
     * @param dto network definition
     * @return result of the DAO
     */
    @Override
    protected int executeDelete(AbstractDto dto) throws ServiceException {
        NetworkDefineDto networkDto = (NetworkDefineDto) dto;

        JniStatus jniStatus = new JniStatus();
        // Uses the inherited userInfo field, so setUserInfo must run first, as every public method
        // here does.
        return networkDefineDao.deleteNetworkDefine(userInfo, networkDto, jniStatus);
    }

    /**
     * @return networkDefineDao
     */
    public NetworkDefineDao getNetworkDefineDao() {
        return networkDefineDao;
    }

    /**
     * @param networkDefineDao networkDefineDao to set
     */
    public void setNetworkDefineDao(NetworkDefineDao networkDefineDao) {
        this.networkDefineDao = networkDefineDao;
    }

    /**
     * Returns whether the network is a pre-network.
     *
     * @param userInfo user information
     * @param networkDto network definition
     */
    @Override
    public boolean isPreNetwork(UserInfo userInfo, NetworkDefineDto networkDto) throws ServiceException {
        super.setUserInfo(userInfo);
        return networkDefineDao.isPreNetwork(userInfo, networkDto);
    }

    /**
     * Checks the authorities needed to register a network definition.
     *
     * @param userInfo user information
     * @param networkDto network definition
     * @throws ServiceException if the user lacks an authority
     */
    @Override
    public void registSecondCheck(UserInfo userInfo, NetworkDefineDto networkDto)
            throws ServiceException {
        super.setUserInfo(userInfo);

        // First-level checks use checkMethodAuthorityExp; the second-level checks below run
        // against the data to be registered.
        checkMethodAuthorityExp(NETWORK_REGIST);

        checkMethodAuthorityExp(CLS_REGIST);

        checkMethodAuthorityExp(GRP_REGIST);

        checkMethodAuthorityExp(SYSQ_REGIST);

        checkSecondAuthority(NETWORKID_REGIST, networkDto);

        checkSecondAuthority(CLSID_REGIST, networkDto);

        checkSecondAuthority(GRPID_REGIST, networkDto);

        checkSecondAuthority(SYSQID_REGIST, networkDto);
    }

    /**
     * Returns whether the network definition already exists.
     *
     * @param userInfo user information
     * @param networkDto network definition
     * @return result of the DAO
     * @exception ServiceException on failure
     */
    @Override
    public boolean isExistedNetwork(UserInfo userInfo, NetworkDefineDto networkDto) throws ServiceException {
        super.setUserInfo(userInfo);
        return networkDefineDao.isExistedNetwork(userInfo, networkDto);
    }

    /**
     * Applies the edited resources (add, update, delete) to a copy of the stored
     * resources and sets the result on the edited data for logging.
     */
	private boolean setResLogFormat(NetworkDefineDto oldDto,NetworkDefineDto editDto) {
    	ArrayList<TmResManageNDto> ResourceAfter = editDto.getRmNetList();
    	oldDto.getRmNetList();
    	// The edits are applied to the resource list taken from the clone, and that list is then
    	// set on editDto for logging.
    	NetworkDefineDto TmpDto = (NetworkDefineDto)oldDto.clone();
    	ArrayList<TmResManageNDto> TmpResource = TmpDto.getRmNetList();
    	// Each edit is applied by process mode: 0 appends, 2 removes the first stored entry with
    	// the same resource ID, and 1 replaces that entry. An ID with no match is ignored, as is
    	// any other mode.
    	for (int z = 0;z < ResourceAfter.size();z++){
    		// added
    		if (ResourceAfter.get(z).getProcessModeFlag() == 0){
    			TmpResource.add(ResourceAfter.get(z));
    		} else if (ResourceAfter.get(z).getProcessModeFlag() == 2){
    			// deleted
        		for (int x = 0;x < TmpResource.size();x++){
        			if (TmpResource.get(x).getResourceId().equals(
        					ResourceAfter.get(z).getResourceId())){
        				TmpResource.remove(x);
        				break;
        			}
        		}
        	} else if (ResourceAfter.get(z).getProcessModeFlag() == 1){
        		// updated
        		for (int x = 0;x < TmpResource.size();x++){
        			if (TmpResource.get(x).getResourceId().equals(
        					ResourceAfter.get(z).getResourceId())){
        				TmpResource.remove(x);
        				// The updated entry goes to the end of the list, so stored A, B, C with A
        				// updated gives B, C, A'.
        				TmpResource.add(ResourceAfter.get(z));
        				break;
        			}
        		}
        	}
    	}
		editDto.setRmNetList(TmpResource);
    	// Always returns true.
    	return true;
    }

}
