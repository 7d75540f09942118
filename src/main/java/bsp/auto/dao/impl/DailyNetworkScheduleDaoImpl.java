package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.SearchUtils;
import bsp.auto.dao.DailyNetworkScheduleDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.DailyNetworkScheduleDto;
import bsp.auto.dto.DailyPreNetWorkDto;
import bsp.auto.dto.DataWaitDefineDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.NetworkScheduleDto;
import bsp.auto.dto.SysQprDto;
import bsp.auto.dto.TdEffectiveDto;
import bsp.auto.dto.TmJobInfoDto;
import bsp.auto.dto.TmResManageNDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.FixedSearchNode;
import bsp.auto.dto.search.SearchConditionList;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.VariableSearchNode;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;

/**
 * Daily network schedule function.<BR>
 * Perform refer network group information, network information, daily network information, Job information and so on.<BR>
 *
 */
public class DailyNetworkScheduleDaoImpl extends AbstractDao
        implements
            DailyNetworkScheduleDao {
    private static final String  BLANK_STR                  = "";                                          // blank string
    private static final String  HALF_SPACE                 = " ";                                          // half versatility space
    /**
     * Small named integers used as substring offsets into yyyyMMdd schedule strings, month
     * ordinals for choosing a schedule column, and flag values; in referNetworkDefine TWO is the
     * daily update flag and INTONE and INTZERO are the two process mode values.
     */
    private static final int     TWO                        = 2;
    private static final int     INTONE                     = 1;
    private static final int     INTZERO                    = 0;
    private static final int     THERE                      = 3;
    private static final int     FOUR                       = 4;
    private static final int     FIVE                       = 5;
    private static final int     SIX                        = 6;
    private static final int     SEVEN                      = 7;
    private static final int     EIGHT                      = 8;
    private static final int     NINE                       = 9;
    private static final int     TEN                        = 10;
    private static final int     ELEVEN                     = 11;
    private static final int     TWELVE                     = 12;

    /**
     * SQL IDs that toSQL(String, Condition) compares with equals to choose a statement; each
     * string value must be distinct from the others or an earlier branch would capture a later ID.
     */
    private static final String SQL_REFER_BLOON = "SQL_REFER_BLOON";              //networkId
    private static final String SQL_GET_EFFECTNUMBER = "SQL_GET_EFFECTNUMBER";      //networkWithEffectNumber
    private static final String SQL_REFER_CHECK = "SQL_REFER_CHECK";              //networkWithCheck
    private static final String SQL_REFER_SCHDUEL = "SQL_REFER_SCHDUEL";            //schedule
    private static final String SQL_REFER_PIUGINBEFORE = "SQL_REFER_PIUGINBEFORE";      //pluginBefore
    private static final String SQL_REFER_PIUGINAFTER = "SQL_REFER_PIUGINAFTER";       //pluginAfter
    private static final String SQL_REFER_PIUGINBEFORE1 = "SQL_REFER_PIUGINBEFORE1";      //pluginBefore1
    private static final String SQL_REFER_LIST_SYSQPR = "SQL_REFER_LIST_SYSQPR";       //sysQPrList
    private static final String SQL_REFER_LIST_SYSQPR1 = "SQL_REFER_LIST_SYSQPR1";      //sysQPrList
    private static final String SQL_REFER_PIUGINAFTER1 = "SQL_REFER_PIUGINAFTER1";      //pluginAfter1
    private static final String SQL_REFER_LIST_NETGRP = "SQL_REFER_LIST_NETGRP";       //netgroupList
    /**
     * The key string here is SQL_REFER_LIST, not the constant's own name, so any other code asking
     * for the network list statement must pass this constant rather than the text
     * SQL_REFER_LIST_NETDEF.
     */
    private static final String SQL_REFER_LIST_NETDEF = "SQL_REFER_LIST";           //networkList
    private static final String SQL_REFER_LIST_VALDAY = "SQL_REFER_LIST_VALDAY";       //valiDayList
    private static final String SQL_REFER_DETAIL1 = "SQL_REFER_DETAIL1";            //dailyinfo
    private static final String SQL_REFER_DETAIL = "SQL_REFER_DETAIL";             //normalinfo
    private static final String SQL_REFER_PRENET = "SQL_REFER_PRENET";             //preNkList
    private static final String SQL_REFER_JOBINFO = "SQL_REFER_JOBINFO";            //JobInfoList
    private static final String SQL_REFER_RMNET = "SQL_REFER_RMNET";             //rmNetList
    private static final String SQL_REFER_DATAWAIT = "SQL_REFER_DATAWAIT";          //dataWaitList
    private static final String SQL_REFER_RMNETID = "SQL_REFER_RMNETID";           //rmNetList by networkid
    private static final String SQL_REFER_PRENETID = "SQL_REFER_PRENETID";          //prenetworkIdList by networkid
    private static final String SQL_REFER_PRENETID1 = "SQL_REFER_PRENETID1";         //prenetwork normal id
    private static final String SQL_REFER_PRENETLIST = "SQL_REFER_PRENETLIST";         //his prenetlist by networkid


    /**
     * Arguments for the inherited filterResultListEx, each a one-element array holding a
     * comma-separated string whose last part matches a property of the filtered DTOs: networkId
     * and systemQualifier on NetworkDefineDto, sysQPr on SysQprDto, netwkGrpId on NetGRPDDto.
     */
    private static final String[] NETWORKSELECT = {"auto.master.netdaily.net,SELECT,networkId"};
    private static final String[] SYSQSELECT = {"auto.master.netdaily.sysq,SELECT,systemQualifier"};
    private static final String[] NETDAISYSQ_SELECT = {"auto.master.netdaily.sysq,SELECT,sysQPr"};
    private static final String[] NETDAIGRP_SELECT = {"auto.master.netgrp.grp,SELECT,netwkGrpId"};

    /**
     * Rows of the most recent queryForList call. Every such call in this class assigns to it,
     * including the private helpers, so a caller that still needs its own rows keeps a local
     * reference to the row map (as referNetworkDefine does with record11) before calling another
     * helper.
     */
    private List<Map<String, Object>> recordList = null;

    /**
     * The one ID run through super.refer rather than queryForList; its statement uses the named
     * parameter :monitorID instead of a ? placeholder.
     */
    private static final String SQL_MONITOR_OPTION_FLAG = "SQL_MONITOR_OPTION_FLAG";          //optionflag

    /**
     * Holds no setup of its own; template, getTemplate, getMcsDataSource and the filter and refer
     * helpers used below come from AbstractDao.
     */
    public DailyNetworkScheduleDaoImpl() {
    }

    /**
     * [daily information registration]network group list refer.<BR>
     * 1.Transfer a parameter to the SQL. <BR>
     * 2.Perform the SQL. <BR>
     *   Perform it after translation and filter when you use function. <BR>
     * 3.When the acquisition of data succeeds<BR>
     *   The acquired list is set to the Dto. <BR>
     * 4.Return a return value. <BR>
     *
     * @param userInfo  user information
     * @param cond      Condition
     * @return ArrayList<NetGRPDD>  List of NetGRPDD
     * @exception ServiceException processing exception
     * @see bsp.auto.service.impl DailyNetworkScheduleServiceImpl <BR>
     *      #referNetworkGroupList (userInfo user information papers, cond search condition)
     */
    public ArrayList<NetGRPDDto> referNetworkGroupList(UserInfo userInfo,
            Condition cond) throws ServiceException {

        // ------------------------------------------------------------------
        // 1.Transfer parameter by SQL A.Set List to Dto.
        // ------------------------------------------------------------------
        super.setUserInfo(userInfo);

        // The new DTO serves as the row type passed to executeRefer, and its column name list is
        // replaced with exactly the two columns SQL_REFER_LIST_NETGRP selects, in the same order;
        // clearing first drops any names the DTO starts with.
        NetGRPDDto netGroup = new NetGRPDDto();
        ArrayList<String> columnNameList = netGroup.getColumnNameList();
        columnNameList.clear();
        columnNameList.add("netwkGrpId");
        columnNameList.add("netGrpName");

        // ------------------------------------------------------------------
        // 1.Transfer parameter by SQL B.Execute SQL and set result to List.
        // ------------------------------------------------------------------
        Map<String,Object> param = new HashMap<String, Object>();

        // The network group statement has no placeholders and no WHERE clause, which is why the
        // parameter map handed to executeRefer stays empty; the Condition is still needed because
        // toSQL reads the agent name from its key DTO.
        String sql = toSQL(SQL_REFER_LIST_NETGRP, cond);

        List<AbstractDto> resultList = null;
        try {
            // Execute SQL,Acquire result.
            resultList = super.executeRefer(sql, param, netGroup);
        } catch (DataAccessException e) {
            // Unlike the other read methods here, a failed query is only logged, and the method
            // goes on with an empty list, so the caller receives an empty group list rather than
            // an exception.
            LogWriter.exception(e);
            resultList = new ArrayList<AbstractDto>();
        }
        //Filter
        resultList = filterResultListEx(NETDAIGRP_SELECT, resultList);


        //Set result
        ArrayList<NetGRPDDto> netGrpList = new ArrayList<NetGRPDDto>();
        // Each element is cast back to NetGRPDDto; the cast depends on executeRefer returning DTOs
        // of the prototype's type, and any other element type would throw ClassCastException here.
        for (AbstractDto dto : resultList) {
            netGrpList.add((NetGRPDDto) dto);
        }

        // ------------------------------------------------------------------
        // Return value
        // ------------------------------------------------------------------
        return netGrpList;
    }

    /**
     * [daily information registration][corresponding implementation] Refer the list of networks.<BR>
     * 1.Transfer parameter to SQL. <BR>
     * 2.Execute SQL, the SQL execution result is set to the List. <BR>
     *   Perform it after translation and filter when you use function. <BR>
     * 3.When the acquisition of data succeeds<BR>
     *   The acquired List is set for a Dto. <BR>
     * 4.Repeat as many as original number of lines. <BR>
     * 5.It returns it when the acquisition of data succeeds. <BR>
     *
     * @param userInfo  user information
     * @param cond      Condition
     * @return SearchResult search result
     * @exception ServiceException processing exception
     * @see bsp.auto.service.impl DailyNetworkScheduleServiceImpl <BR>
     *      #referNetworkDefineList (userInfo user information, cond conditions)
     */
    public SearchResult referNetworkDefineList(UserInfo userInfo,
            Condition cond) throws ServiceException {

        // ------------------------------------------------------------------
        // 1.Transfer parameter by SQL A.Set List to Dto.
        // ------------------------------------------------------------------

        super.setUserInfo(userInfo);
        // Collects one NetworkDefineDto per row of the UNION query; the whole list is returned in
        // the SearchResult, while only rows on the requested page get their precondition and
        // resource strings filled in.
        ArrayList<NetworkDefineDto> netwkList =
                             new ArrayList<NetworkDefineDto>();

        // ----------------------------------------------------------
        // 1.logic description
        // ----------------------------------------------------------
        // Back up the key values of the KeyDto before the wildcard replacement.

        // ----------------------------------------------------------
        /**Backup of the key values, set back to the KeyDto after the search*/
        HashMap<String, String> keyMap = new HashMap<String, String>();

        // The Condition's key DTO must be a NetworkDefineDto; toSQL makes the same cast for
        // SQL_REFER_LIST_NETDEF and reads the same fields to decide which clauses to write.
        NetworkDefineDto networkDto =
            (NetworkDefineDto) cond.getKeyDto();

        // These five values are saved because toSQL passes cond to SearchUtils.replaceWildcard for
        // the keys it used; the saved map goes to SearchUtils.rollBackDtoKeyValue once the rows
        // are read. systemQualifier is not saved, so the backslash rewrite toSQL may make to it
        // stays on the key DTO.
        keyMap.put("networkId", networkDto.getNetworkId());
        keyMap.put("resourceId", networkDto.getResourceId());
        keyMap.put("jobId", networkDto.getJobId());
        keyMap.put("groupId", networkDto.getGroupId());
        keyMap.put("jobExecUserId", networkDto.getJobExecUserId());

        // ------------------------------------------------------------------
        // 1.Transfer parameter by SQL B.Set Parameter to Map.
        // ------------------------------------------------------------------
        String sql = toSQL(SQL_REFER_LIST_NETDEF, cond);

        Object[] sqlArgs = null;

        //Start month eleven months before the schedule date.
        String effecdate = networkDto.getDnwkSchDate();
        // The schedule date is read as yyyyMMdd: characters 0 to 3 are the year and 4 to 5 the
        // month. A value shorter than six characters throws StringIndexOutOfBoundsException, and
        // non-digits throw NumberFormatException.
        String eMonth = effecdate.substring(4, 6);
        int eMonth1 = Integer.parseInt(eMonth);
        int eYear = Integer.parseInt(effecdate.substring(0, 4));

        // Steps the month back eleven, borrowing a year when needed: month 12 gives 1 in the same
        // year, while month 3 gives 12 + 3 - 11 = 4 in the previous year.
        if ((eMonth1 - 11) >= 1) {
            eMonth1 = eMonth1 - 11;
        } else {
            eYear = eYear - 1;
            eMonth1 = 12 + eMonth1 - 11;
        }
        new StringBuilder(String.valueOf(String.valueOf(eYear)))
            .append(String.valueOf(eMonth1)).append("01").toString();

        //networkID
        String networkId = networkDto.getNetworkId();
        //Maintenance code
        String holdCode = networkDto.getHoldCode();
        //System qualifier
        String sysQpr = networkDto.getSystemQualifier();
        //Network class
        String klass = networkDto.getKlass();
        //Priority
        String priority = networkDto.getPriority();
        //IPL start time
        String startTime1 = networkDto.getStartTime1();
        //IPL end time
        String startTime2 = networkDto.getStartTime2();
        //Job ID
        String jobId = networkDto.getJobId();
        //Group ID
        String groupId = networkDto.getGroupId();
        // groupIdHid is the only key here checked for null before use; toSQL writes a different
        // set of joins and conditions depending on whether it is null.
        String groupIdHid = networkDto.getGroupIdHid();
        //Resource ID
        String resourceId = networkDto.getResourceId();
        //JOB to execute user ID
        String jobExecUserId = networkDto.getJobExecUserId();

        /**Construct an array of SQL execution statement parameters*/
        ArrayList<String> searchCondList = new ArrayList<String>();
         
        
        //EffectDate
        searchCondList.add(effecdate);
        //dnWkSchDate
        if (!BLANK_STR.equals(effecdate)) {
            // The first effecdate above binds DNN.dnwkschdate in the JOIN of the first SELECT, and
            // this one binds the NWN2 subquery's effectdate <= ?. Placeholders bind strictly by
            // position, so every add below follows the order in which toSQL appends clauses for
            // SQL_REFER_LIST_NETDEF.
            searchCondList.add(effecdate);
        }
        //NetworkID
        if (!BLANK_STR.equals(networkId)) {
            // Each optional key is added only when it is not blank, the same test toSQL applies
            // before adding the matching WHERE node; changing one test without the other shifts
            // every later argument onto the wrong placeholder.
            searchCondList.add(networkId);
        }
        //Maintenance code
        if (!BLANK_STR.equals(holdCode)) {
            searchCondList.add(holdCode);
        }
        //System qualifier
        if (!BLANK_STR.equals(sysQpr)) {
            searchCondList.add(sysQpr);
        }
        //Network class identifier
        if (!BLANK_STR.equals(klass)) {
            searchCondList.add(klass);
        }
        //priority
        if (!BLANK_STR.equals(priority)) {
            searchCondList.add(priority);
        }
        //IPL start time
        if (!BLANK_STR.equals(startTime1)) {
            // Binds the FixedSearchNode " DNN.dnstime >= ?" that toSQL adds under the same
            // non-blank test; a FixedSearchNode carries no value of its own, so its argument has
            // to come from this list.
            searchCondList.add(startTime1);
        }
        //IPL end time
        if (!BLANK_STR.equals(startTime2)) {
            // Binds the upper bound " DNN.dnstime <= ?" added under the same test, right after the
            // lower bound.
            searchCondList.add(startTime2);
        }
        //Group ID
        if (!BLANK_STR.equals(groupId) 
                        && SearchUtils.isNotSingleAster(groupId)
            ) {
            // A group ID that is a single asterisk adds neither a node nor an argument; toSQL
            // applies SearchUtils.isNotSingleAster in the same way, so the two stay aligned.
            searchCondList.add(groupId);
        }
        if (!(groupIdHid == null) && !BLANK_STR.equals(groupIdHid)) {
            // Binds the FixedSearchNode " NGN.netgrpId = ?" that toSQL adds only in its branch for
            // a non-null groupIdHid; when groupIdHid is null or blank, neither the node nor this
            // argument exists.
            searchCondList.add(groupIdHid);
        }
        //Resource ID
        if (!BLANK_STR.equals(resourceId) 
                        && SearchUtils.isNotSingleAster(resourceId)) {
            // Same single-asterisk rule as the group ID, matching the resource ID node in toSQL.
            searchCondList.add(resourceId);
        }
        //Job ID
        if (!BLANK_STR.equals(jobId)) {
            searchCondList.add(jobId);
        }
        //Job to execute user ID
        if (!BLANK_STR.equals(jobExecUserId)) {
            searchCondList.add(jobExecUserId);
        }
        //ExecuteDate
        searchCondList.add(effecdate);
        // Fifteen copies of effecdate, counting the one just above and the three under
        // dnWkSchDate, bind the second SELECT: one for its NWN2 effectdate <= ?, two for the year
        // and month terms of the month distance expression, and twelve for the day index in the
        // CASE arms. All fifteen carry the same value, but dropping one moves every later key
        // argument.
        searchCondList.add(effecdate);
        searchCondList.add(effecdate);
        searchCondList.add(effecdate);
        searchCondList.add(effecdate);
        searchCondList.add(effecdate);
        searchCondList.add(effecdate);
        searchCondList.add(effecdate);
        searchCondList.add(effecdate);
        searchCondList.add(effecdate);
        searchCondList.add(effecdate);
        searchCondList.add(effecdate);
        //dnWkSchDate
        searchCondList.add(effecdate);
        searchCondList.add(effecdate);
        searchCondList.add(effecdate);
        //NetworkID
        if (!BLANK_STR.equals(networkId)) {
            // The optional keys repeat for the WHERE nodes of the second SELECT, under the same
            // tests and in the same order toSQL adds them there.
            searchCondList.add(networkId);
        }
        //Maintenance code
        if (!BLANK_STR.equals(holdCode)) {
            searchCondList.add(holdCode);
        }
        //System qualifier
        if (!BLANK_STR.equals(sysQpr)) {
            searchCondList.add(sysQpr);
        }
        //Network class identifier
        if (!BLANK_STR.equals(klass)) {
            searchCondList.add(klass);
        }
        //priority
        if (!BLANK_STR.equals(priority)) {
            searchCondList.add(priority);
        }
        //IPL start time
        if (!BLANK_STR.equals(startTime1)) {
            searchCondList.add(startTime1);
        }
        //IPL end time
        if (!BLANK_STR.equals(startTime2)) {
            searchCondList.add(startTime2);
        }
        //Group ID
        if (!BLANK_STR.equals(groupId) 
                        && SearchUtils.isNotSingleAster(groupId)) {
            searchCondList.add(groupId);
        }
        if (!(groupIdHid == null) && !BLANK_STR.equals(groupIdHid)) {
            searchCondList.add(groupIdHid);
        }
        //Resource ID
        if (!BLANK_STR.equals(resourceId) 
                        && SearchUtils.isNotSingleAster(resourceId)) {
            searchCondList.add(resourceId);
        }
        //Job ID
        if (!BLANK_STR.equals(jobId)) {
            searchCondList.add(jobId);
        }
        //Job to execute user ID
        if (!BLANK_STR.equals(jobExecUserId)) {
            searchCondList.add(jobExecUserId);
        }
        // The final array has two leading dates, the first block of keys, fifteen dates, then the
        // second block of keys; with no optional keys set it holds seventeen copies of the date.
        sqlArgs = searchCondList.toArray();

        // ------------------------------------------------------------------
        // 1.logic description C.Query execution SQL.
        // ------------------------------------------------------------------
        try {
            // Any DataAccessException is wrapped in a ServiceException carrying the cause, so no
            // partial list is returned.
            recordList = template.queryForList(sql, sqlArgs);
        } catch (DataAccessException e) {
            String[] param = {};
            throw new ServiceException(10400010L,
                                       2,
                                       param,
                                       0,
                                       e);
        }

        // ------------------------------------------------------------------
        // 1.logic description D.Set the records of recordList to network Dtos.
        // ------------------------------------------------------------------
        NetworkDefineDto network = null;

        // ----------------------------------------------------------
        // 1.logic description
        // ----------------------------------------------------------
        // Fill out network information.

        if (recordList.size() > 0) {
            for (Map<String, Object> record : recordList) {
                network = new NetworkDefineDto();
                // networkId is trimmed for display and lookups; a null networkId would throw
                // NullPointerException on toString. The schedule date set on each DTO is the
                // requested date rather than a column value.
                network.setNetworkId(record.get("networkId").toString()
                                                            .trim());
                network.setDnwkSchDate(effecdate);
                // effectivenumber has to come back from the driver as an Integer; a different
                // numeric type would fail this cast.
                network.setEffectiveNumber((Integer) record
                                                .get("effectivenumber"));
                network.setEffectDate((String)record.get("effectDate"));
                network.setNetworkComment((String)record.get("networkComment"));
                network.setGroupId((String) record.get("groupId"));
                network.setNetworkAttr((byte[]) record.get("networkAttr"));
                network.setPriority((String)record.get("priority"));
                network.setStime((String)record.get("stime"));
                network.setHoldCode((String)record.get("holdCode"));
                String systemQualifier = (String)record.get("systemQualifier");
                // The qualifier is trimmed only when present and non-empty, so a null column stays
                // null on the DTO.
                if (null != systemQualifier && systemQualifier.length() > 0) {
                    systemQualifier = systemQualifier.trim();
                }
                network.setSystemQualifier(systemQualifier);
                network.setBeforePlugin((String)record.get("beforeplagin"));
                network.setAfterPlugin((String)record.get("afterplagin"));
                network.setResource((String)record.get("resource"));
                network.setKlass((String)record.get("klass"));
                network.setUserId((String)record.get("userField"));
                network.setNetworkDetail((String)record.get("networkDetail"));
                //end Delay Use-or-not identification flag
                if ("1".equals((String) record.get("enddelay"))) {
                    network.setEndDelayFlag((boolean)true);
                } else {
                    network.setEndDelayFlag((boolean)false);
                }
                //Delay Use-or-not identification flag
                if ("1".equals((String)record.get("startdelay"))) {
                    network.setStartDelayFlag((boolean)true);
                } else {
                    network.setStartDelayFlag((boolean)false);
                }
                network.setStartDelayTime((String)record.get("startdelaytime"));
                network.setEndDelayTime((String)record.get("enddelaytime"));
                network.setIntervalEndTime((String)record.get("intervalendtime"));
                network.setJobExecUserId((String)record.get("jobExecUserId"));
                // maxExecTime is copied only when the column is non-null, leaving the DTO's
                // default otherwise; unboxing a null Integer directly would throw
                // NullPointerException.
                if (null != (Integer) record.get("maxExecTime")) {
                    network.setMaxExecTime((int)(Integer) record.get("maxExecTime"));
                }

                network.setResponseToMaxTime((String)record.get("responseToMaxTime"));

                netwkList.add(network);
            }
        }


        // ----------------------------------------------------------
        // 1.logic description
        // ----------------------------------------------------------
        // Backtrack and set it again to KeyDto.

        SearchUtils.rollBackDtoKeyValue(cond, keyMap);

        // Perform through translation and filter when you use function.
        filterResultListEx(NETWORKSELECT, netwkList);
        // Both filters receive the full list, and the page slice below indexes that same list
        // object.
        filterResultListEx(SYSQSELECT, netwkList);

        //Rows of the displayed page only
        int nStartDisplayIdx = cond.getPageCount() * (cond.getPage() - 1);
        // The page number is one-based: with a page size of 20 and page 3, the indexes run from 40
        // to 59. Page 1 starts at index 0.
        int nEndDisplayIdx = (cond.getPageCount() * cond.getPage()) - 1;


        // Only rows on the displayed page get the two extra queries per network, which bounds them
        // at twice the page size per call; rows outside the page are returned without
        // preNetworkIds1 and resourceIds1 being set. The loop stops at the list end, so a short
        // last page is handled.
        for (int nIdx = nStartDisplayIdx; nIdx <= nEndDisplayIdx; nIdx++) {      
            // Stop at the end of the list
            if (nIdx >= netwkList.size()) {
                break;
            }

            //prenetworklist,resourcelist
            NetworkDefineDto networktemp = (NetworkDefineDto) netwkList
                    .get(nIdx);                                   
                                                                 

            //get prenetworklist
            StringBuilder strBufPreNet = new StringBuilder();

            //prenetworklist
            for (String preNetId : getPreNetIdList(networktemp, cond)) {
                // Each ID is followed by one space, including the last, so IDs A, B and C become
                // "A B C " with the trailing space kept.
                strBufPreNet.append(preNetId).append(HALF_SPACE);
            }
            // getPreNetIdList has just replaced recordList, which is harmless here because this
            // loop walks netwkList, not recordList.
            networktemp.setPreNetworkIds1(strBufPreNet.toString());

            //get resourcelist
            StringBuilder strBufReso = new StringBuilder();

            //resourcelist
            for (String resourceId1 : getResourceIdList(networktemp, cond)) {
                // Resource IDs are joined the same way, one trailing space after each.
                strBufReso.append(resourceId1).append(HALF_SPACE);
            }
            networktemp.setResourceIds1(strBufReso.toString());
        }

        // ------------------------------------------------------------------
        // Return value
        // ------------------------------------------------------------------
        return new SearchResult(cond.getPageCount(),
                                cond.getPage(),
                                netwkList);
    }

    /**
     * precondition list by networkid.<BR>
     *
     * @param networkDto       networkDto
     * @param cond            cond
     * @return               ArrayList<String> precondition network IDs
     * @exception      ServiceException processing exception
     * @see bsp.auto.dao.impl DailyNetworkScheduleDaoImpl <BR>
     *      #getPreNetIdList (NetworkDefineDto networkDto, Condition cond)
     */
    private ArrayList<String> getPreNetIdList (NetworkDefineDto networkDto, 
                                               Condition cond) 
                                                throws ServiceException {
        // Returns the precondition network IDs for one network, taken from the daily rows when the
        // network has a daily registration for its schedule date and from the defined rows
        // otherwise.
        ArrayList<String> preNetIdList =
            new ArrayList<String>();

        String networkId = networkDto.getNetworkId();
        // The effective number is used only on the defined path, bound to
        // td_prenetwork.effectivenumber.
        int effectiveNummber = networkDto.getEffectiveNumber();
        String effectDate = networkDto.getDnwkSchDate();

        // SQL_REFER_BLOON looks for a tm_dnwknet row for this network and schedule date; only
        // whether any row came back is used, not its contents.
        String sql = toSQL(SQL_REFER_BLOON, cond);

        // The same network and date pair also fits SQL_REFER_PRENETID1, whose placeholders come in
        // the same order.
        Object[] sqlArgs1 = {networkId, effectDate};

        try {
            recordList = getTemplate().queryForList(sql, sqlArgs1);
        } catch (DataAccessException e) {
            String[] param = {};
            throw new ServiceException(10400010L,
                                       2,
                                       param,
                                       0,
                                       e);
        }

        // Both statements are built before the branch even though only one runs; each toSQL call
        // also runs editReplicateMasterName for the key DTO's agent name.
        String sql1 = toSQL(SQL_REFER_PRENETID1, cond);

        String sql2 = toSQL(SQL_REFER_PRENETID, cond);

        // With a daily row, the IDs come from td_dnwkprenet for that date; without one, they come
        // from td_prenetwork for the network's effective number. Both statements return a column
        // named prenetworkid, and the lookup under "preNetworkId" below relies on Spring's row
        // maps matching keys without regard to case.
        if (recordList.size() > 0) {
            //Refer the daily precondition networks
            try {
                recordList = getTemplate().queryForList(sql1, sqlArgs1);
            } catch (DataAccessException e) {
                String[] param = {};
                throw new ServiceException(10400010L,
                                           2,
                                           param,
                                           0,
                                           e);
            }
    } else {
            //Refer the defined precondition networks
            Object[] sqlArgs = {networkId, effectiveNummber};
            try {
                recordList = getTemplate().queryForList(sql2, sqlArgs);
            } catch (DataAccessException e) {
                String[] param = {};
                throw new ServiceException(10400010L,
                                           2,
                                           param,
                                           0,
                                           e);
    }
        }
        // The order is whatever the database returns, since neither statement has an ORDER BY; no
        // rows give an empty list, never null.
        for (Map<String, Object> record : recordList) {
            preNetIdList
                .add((String) record.get("preNetworkId"));
        }

        return preNetIdList;
    }

    /**
     * resource id list by networkid.<BR>
     *
     * @param networkDto    networkDto
     * @param cond          cond
     * @return               ArrayList<String> resource IDs
     * @exception      ServiceException processing exception
     * @see bsp.auto.dao.impl DailyNetworkScheduleDaoImpl <BR>
     *      #getResourceIdList(NetworkDefineDto networkDto, Condition cond)
     */
    private ArrayList<String> getResourceIdList(NetworkDefineDto networkDto, Condition cond) 
                                                      throws ServiceException {
        // Resource IDs for one network version, sorted by resourceId by the SQL itself.
        ArrayList<String> resourceIdList =
            new ArrayList<String>();
        String sql = toSQL(SQL_REFER_RMNETID, cond);
        String networkId = networkDto.getNetworkId();
        // Uses the DTO's effectDate rather than the schedule date, so a row matches only when this
        // value equals tm_networkN.effectDate exactly; in referNetworkDefineList it comes straight
        // from the list row.
        String effectDate = networkDto.getEffectDate();
        // The inner joins in SQL_REFER_RMNETID drop resource rows that have no tm_resManageD
        // definition, so such resources never appear in the result.
        Object[] sqlArgs = {networkId, effectDate};
        try {
            recordList = getTemplate().queryForList(sql, sqlArgs);
        } catch (DataAccessException e) {
            String[] param = {};
            throw new ServiceException(10400010L,
                                       2,
                                       param,
                                       0,
                                       e);
        }

        for (Map<String, Object> record : recordList) {
            resourceIdList.add(((String) record.get("resourceId")));
        }

        return resourceIdList;
    }

    /**
     * [daily information registration] [corresponding implementation] refer the validity on the network.<BR>
     * 1.Pass the parameter to SQL. <BR>
     * 2.Execute SQL, acquire validity <BR>
     *   Perform it after translation and filter when you use function. <BR>
     * 3.When the acquisition of data succeeds<BR>
     *   Set it to the effective date list. <BR>
     * 4.Return the return value. <BR>
     *
     * @param userInfo  user information
     * @param networkDto 
     * @param cond      Condition
     * @return ArrayList<TdEffectiveDto> validity list
     * @exception ServiceException processing exception
     * @see bsp.auto.service.impl DailyNetworkScheduleServiceImpl <BR>
     *      #referValidationDayList (userInfo user information papers , 
     *                              networkDto,
     *                              cond search condition)
     */
    public ArrayList<TdEffectiveDto> referValidationDayList(UserInfo userInfo, 
                                                            NetworkDefineDto networkDto, 
                                                            Condition cond) 
                                                              throws ServiceException {

        // ------------------------------------------------------------------
        // 1.Pass the parameter to SQL A.Set List in Dto.
        // ------------------------------------------------------------------
        super.setUserInfo(userInfo);
        // Only the network ID from the DTO is used; the date fields play no part in this lookup.
        String networkId = networkDto.getNetworkId();
        ArrayList<TdEffectiveDto> effectList =
            new ArrayList<TdEffectiveDto>();

        // ------------------------------------------------------------------
        // 1.Pass the parameter to SQL B.Set Map in parameter. 
        // ------------------------------------------------------------------
        
        String sql = toSQL(SQL_REFER_LIST_VALDAY, cond);

        // The single placeholder is the network ID; the effectflag filter inside the SQL is a
        // fixed literal with no argument.
        Object[] sqlArgs = {networkId};

        // ------------------------------------------------------------------
        // 1.Pass the parameter to SQL C.SQL Execute inquiry.
        // ------------------------------------------------------------------
        try {
            // Any DataAccessException is wrapped in a ServiceException carrying the cause, so no
            // partial list is returned.
            recordList = getTemplate().queryForList(sql, sqlArgs);
        } catch (DataAccessException e) {
            String[] param = {};
            throw new ServiceException(10400010L,
                                       2,
                                       param,
                                       0,
                                       e);
        }

        // ------------------------------------------------------------------
        // 1.Pass the parameter to SQL D.Set the validity list.
        // ------------------------------------------------------------------
        TdEffectiveDto valDay = null;
        

        // ----------------------------------------------------------
        // 1.logic description
        // ----------------------------------------------------------
        // Fill out validity.
        for (Map<String, Object> record : recordList) {
            // One DTO per row, carrying only effectDate; the order is ascending effectDate, as the
            // SQL sorts it.
            valDay = new TdEffectiveDto();

            valDay.setEffectDate((String) record.get("effectDate"));
            effectList.add(valDay);
        }
     
        // ------------------------------------------------------------------
        // Return the return value. 
        // ------------------------------------------------------------------
        return effectList;
    }

    /**
     * [daily information registration] [corresponding implementation] Refer the list of System qualifier and the list of System qualifier groups.<BR>
     * 1.Transfer a parameter to the SQL. <BR>
     * 2.Perform the SQL, get the list of System qualifier groups. <BR>
     * 3.When the acquisition of data succeeds<BR>
     *   Set it to the List of System qualifier. <BR>
     * 4.Transfer a parameter to the SQL. <BR>
     * 5.Perform the SQL, get the list of System qualifiers. <BR>
     * 6.When the acquisition of data succeeds<BR>
     *   Set it to the List of System qualifier. <BR>
     * 7.Filter the list and return it. <BR>
     *
     * @param userInfo  user information
     * @param networkDto resultsDto
     * @param cond      Condition
     * @return ArrayList<SysQprDto> list of System qualifier
     * @exception ServiceException processing exception
     * @see bsp.auto.service.impl DailyNetworkScheduleServiceImpl <BR>
     *      #referSysQprList (userInfo user information, resultsDto Dto 
     *                       resultsDto, cond condition)
     */
    public ArrayList<SysQprDto> referSysQprList(UserInfo userInfo, 
                                                NetworkDefineDto networkDto, 
                                                Condition cond) throws ServiceException {

        // ----------------------------------------------------------
        // 1.Transfer a parameter to the SQL A.Set the list to Dto.
        // ----------------------------------------------------------
        super.setUserInfo(userInfo);
        // Holds group qualifiers first, then plain qualifiers, each part sorted by its own SQL
        // ORDER BY.
        ArrayList<SysQprDto> sysQprList =
            new ArrayList<SysQprDto>();

        String sql = toSQL(SQL_REFER_LIST_SYSQPR,
                            cond);

        // The agent name and monitor ID select the rows; the agent name is also what toSQL uses
        // for editReplicateMasterName.
        String agentName = networkDto.getAgentName();
        String monitorId = networkDto.getMonitorId();

        Object[] sqlArgs = {agentName, monitorId};
        // SQL_REFER_LIST_SYSQPR1 repeats the agent and monitor pair because its NOT IN subquery
        // has the same two placeholders again.
        Object[] sqlArgs1 = {agentName, monitorId, agentName, monitorId};

        // ------------------------------------------------------------------
        // 1.Transfer a parameter to the SQL B.Execute SQL. 
        // ------------------------------------------------------------------
        
        try {
            // Any DataAccessException is wrapped in a ServiceException carrying the cause.
            recordList = template.queryForList(sql, sqlArgs);
        } catch (DataAccessException e) {
            String[] param = {};
            throw new ServiceException(10400010L,
                                       2,
                                       param,
                                       0,
                                       e);
        }

        SysQprDto sysQpr = null;


        // ----------------------------------------------------------
        // 1.Transfer a parameter to the SQL B.Set a result to list.
        // ----------------------------------------------------------
        // Set the SystemQualifier to recordlist.
        
        for (Map<String, Object> record : recordList) {
            sysQpr = new SysQprDto();

            // The column is read as Object and trimmed, and the (String) cast applies to the
            // result of toString; a null column throws NullPointerException here.
            sysQpr.setSysQPr((String) record.get("sysQpr")
                                         .toString().trim());

            sysQprList.add(sysQpr);
        }

        // ----------------------------------------------------------
        // 1.Transfer a parameter to the SQL C.Execute the second SQL and add its result to the list.
        // ----------------------------------------------------------
        sql = toSQL(SQL_REFER_LIST_SYSQPR1, cond);

        try {
            // Returns qualifiers for the same agent and monitor that do not appear among the group
            // qualifiers, so no value appears in both parts of the list.
            recordList = template.queryForList(sql, sqlArgs1);
        } catch (DataAccessException e) {
            String[] param = {};
            throw new ServiceException(10400010L,
                                       2,
                                       param,
                                       0,
                                       e);
        }

        // Resetting the variable has no effect on the entries already added, each of which is a
        // separate DTO.
        sysQpr = null;

        for (Map<String, Object> record : recordList) {
            sysQpr = new SysQprDto();
            sysQpr.setSysQPr((String) record.get("sysQpr")
                                         .toString().trim());

            sysQprList.add(sysQpr);

        }

        //Filter
        filterResultListEx(NETDAISYSQ_SELECT, sysQprList);

        // ------------------------------------------------------------------
        // 1.Transfer a parameter to the SQL D.Return the return value. 
        // ------------------------------------------------------------------
        return sysQprList;
    }

    /**
     *  [daily information registration][corresponding implementation] Refer to network information.<BR>
     * 1.Transfer a parameter to the SQL. <BR>
     * 2.Perform the SQL. <BR>
     *   Perform it after translation and filter when you use function. <BR>
     * 3.When the daily network information exists<BR>
     *   Set the daily network information. <BR>
     * 4.When the daily network information does not exist<BR>
     *   Refer the schedule information. <BR>
     * 5.Perform the SQL. <BR>
     *   Perform it after translation and filter when you use function. <BR>
     * 6.When the network is not scheduled on the day<BR>
     *   Throw a business exception. <BR>
     * 7.When the acquisition of data succeeds<BR>
     *   Acquired schedule information setting is programmed to SCHDULE. <BR>
     * 8.Validate the program. <BR>
     * 9.Set the daily network information to DailyNetworkScheduleDto. <BR>
     * 10.Return the return value. <BR>
     *
     * @param userInfo  user information
     * @param networkDto Dto
     * @param cond      Condition
     * @return NetworkDefineDto list of daily network information
     * @exception ServiceException processing exception
     * @see bsp.auto.service.impl DailyNetworkScheduleServiceImpl <BR>
     *      #referNetworkDefine (userInfo user information, resultsDto network information Dto)
     */

    public NetworkDefineDto referNetworkDefine(UserInfo userInfo,
            NetworkDefineDto networkDto, Condition cond)
            throws ServiceException {

        // ------------------------------------------------------------------
        // 1.Transfer a parameter to the SQL A.Set list to Dto.
        // ------------------------------------------------------------------
        super.setUserInfo(userInfo);
        // Built fresh and filled from one of two branches below; the caller's networkDto also gets
        // its effective number and effect date set here, because the private helpers read them
        // from networkDto.
        NetworkDefineDto resultDto = new NetworkDefineDto();
        String networkId = networkDto.getNetworkId();
        String dnwkSchDate = networkDto.getDnwkSchDate();

        // SQL_GET_EFFECTNUMBER takes the date first and then the network ID twice, once in the
        // MAX(effectdate) subquery and once in the outer filter.
        Object[] sqlArgs = {dnwkSchDate, networkId, networkId};

        // A null system qualifier on the input asks for a final filter pass over the result; a
        // blank but non-null one does not.
        boolean sysqSecondCheckflag = false;  //System qualifier
        if (null == networkDto.getSystemQualifier()) {
            sysqSecondCheckflag = true;
        }

        //-1. Network update validaty
        String sql = toSQL(SQL_GET_EFFECTNUMBER, cond);
        
        //networkID
        try {
            // Any DataAccessException is wrapped in a ServiceException carrying the cause.
            recordList = getTemplate().queryForList(sql, sqlArgs);
        } catch (DataAccessException e) {
            String[] param = {};
            throw new ServiceException(10400010L,
                                       2,
                                       param,
                                       0,
                                       e);
        }

        // No network version effective on or before the schedule date raises the not-found error
        // labelled with the networkId message.
        if (recordList.size() < 1) {
            String[] param = {FacesUtils.getMessageResource("networkId")};
            throw new ServiceException(10400004L,
                                       2,
                                       param,
                                       0,
                                       null);
        }
        
        // Only the first row is used. The effective number is stored both as an Integer and as its
        // string form effectiveNumber1, which later code parses back with Short.parseShort, so
        // values above 32767 would throw NumberFormatException.
        Map<String, Object> record1 = recordList.get(0);
        networkDto.setEffectiveNumber(
                (Integer) record1.get("effectivenumber"));
        networkDto.setEffectDate((String) record1.get("effectdate"));
        networkDto.setEffectiveNumber1(
                String.valueOf(networkDto.getEffectiveNumber()));

        /**[Refer- 0]*/
        sql = toSQL(SQL_REFER_CHECK, cond);

        // Month and day come from positions 4 to 5 and 6 to 7 of the yyyyMMdd schedule date; the
        // month is reused to pick the schedule array to mark, and the day indexes into it.
        int month = Integer.parseInt(
                                    networkDto.getDnwkSchDate().substring(FOUR, SIX));
        String effectDate = networkDto.getEffectDate();
        short efffectNumber = Short.parseShort(networkDto.getEffectiveNumber1().trim());
        short date = Short.parseShort(
                                    networkDto.getDnwkSchDate().substring(SIX, EIGHT));


        // Argument arrays, one per statement shape, each in placeholder order. sqlArgs1 fits
        // SQL_REFER_BLOON, sqlArgs2 SQL_REFER_DETAIL, sqlArgs3 the definition plugin statements
        // (effective number and network, repeated for the subquery), and sqlArgs5
        // SQL_REFER_SCHDUEL.
        Object[] sqlArgs1 = {networkId, dnwkSchDate};
       
        //[Refer–1 dup]
        Object[] sqlArgs2 = {networkId, efffectNumber};
        //[Refer–2] 
        Object[] sqlArgs3 = {efffectNumber, networkId, efffectNumber, networkId};
        // Fits the daily plugin statements: effective number and network for tm_pluginnj, then the
        // schedule date and network for the tm_dnwknet subquery.
        Object[] sqlArgs4 = {efffectNumber, networkId, dnwkSchDate, networkId};
        //[Refer-3]
        Object[] sqlArgs5 = {networkId};
        //[Refer-4] 
        Object[] sqlArgs6 = {efffectNumber, networkId, dnwkSchDate};
        // Fits SQL_REFER_PRENETLIST, whose two UNION parts each filter by network ID and effective
        // number.
        Object[] sqlArgs7 = {networkId, efffectNumber, networkId, efffectNumber};
        
        
        try {
            // sqlArgs6 fits SQL_REFER_CHECK (effective number, network, startsch <= date). No
            // sequence-1 schedule starting on or before the date for this version raises the same
            // not-found error.
            recordList = getTemplate().queryForList(sql, sqlArgs6);
        } catch (DataAccessException e) {
            String[] param = {};
            throw new ServiceException(10400010L,
                                       2,
                                       param,
                                       0,
                                       e);
        }

        if (recordList.size() < 1) {
            String[] param = {FacesUtils.getMessageResource("networkId")};
            throw new ServiceException(10400004L, 2, param, 0, null);
        }
        
        // From here on the method takes the daily branch or the defined branch depending on
        // whether a tm_dnwknet row exists for the network and date.
        sql = toSQL(SQL_REFER_BLOON, cond);

        try {
            recordList = getTemplate().queryForList(sql, sqlArgs1);
        } catch (DataAccessException e) {
            String[] param = {};
            throw new ServiceException(10400010L,
                                       2, param, 0, e);
        }

        boolean updatesFlag = false;
        // Any daily row selects the branch that reads from tm_dnwknet; with none, the definition
        // and the schedule bitmaps are read instead.
        if (recordList.size() > INTZERO) {
            updatesFlag = true;
        }

        if (updatesFlag) {

            // The after plugin row is read only when the daily row's afterplugin column is '1', a
            // condition inside the SQL itself; with no row, the after plugin fields on resultDto
            // stay unset.
            sql = toSQL(SQL_REFER_PIUGINAFTER1, cond);

            try {
                recordList = getTemplate().queryForList(sql, sqlArgs4);
            } catch (DataAccessException e) {
                String[] param = {};
                throw new ServiceException(10400010L,
                                           2, param, 0, e);
            }

            // Only the first matching plugin row is used.
            if (recordList.size() > INTZERO) {
                Map<String, Object> record11 = recordList.get(INTZERO);
                resultDto.setAfterPluginId((String)record11.get("pluginid"));
                resultDto.setAfterPluginParam((String) record11.get("pluginparam"));
            }

            // Same shape for the before plugin, gated on the daily row's beforeplugin column.
            sql = toSQL(SQL_REFER_PIUGINBEFORE1, cond);

            try {
                recordList = getTemplate().queryForList(sql, sqlArgs4);
            } catch (DataAccessException e) {
                String[] param = {};
                throw new ServiceException(10400010L,
                                           2, param, 0, e);
            }

            if (recordList.size() > INTZERO) {
                Map<String, Object> record3 = recordList.get(INTZERO);
                resultDto.setBeforePluginId((String) record3.get("month"));
                resultDto.setBeforePluginId((String) record3.get("pluginid"));
                resultDto.setBeforePluginParam((String) record3.get("pluginparam"));
            }

            // sqlArgs6 also fits SQL_REFER_DETAIL1: effective number for the LEFT JOIN to
            // tm_networkn, then network and date for the daily row.
            sql = toSQL(SQL_REFER_DETAIL1, cond);

            try {
                recordList = getTemplate().queryForList(sql, sqlArgs6);
            } catch (DataAccessException e) {
                String[] param = {};
                throw new ServiceException(10400010L,
                                           2, param, 0, e);
            }
       
            // get(0) relies on the daily row that SQL_REFER_BLOON just found; an empty result here
            // would throw IndexOutOfBoundsException.
            Map<String, Object> record11 = recordList.get(0);

            DailyNetworkScheduleDto dnsDto = null;
            dnsDto = new DailyNetworkScheduleDto();
            // Update flag 2 and process mode 1 mark a result built from the daily row; the defined
            // branch uses 1 and 0 instead.
            dnsDto.setUpdateFlag(TWO);
            dnsDto.setDnwkSchDate(dnwkSchDate);

            // networkAttr comes from the joined tm_networkn version, while dnwkAttr comes from the
            // daily row; with no matching version, the LEFT JOIN leaves the definition columns
            // null.
            resultDto.setNetworkAttr((byte[])record11.get("networkattr"));
            dnsDto.setDnNetWorkId((String) record11.get("dnnetworkid"));
            dnsDto.setDnExecid((String) record11.get("dnexecid"));
            dnsDto.setDnHoldCode((String)record11.get("dnholdcode"));
            // The qualifier is trimmed into both DTOs; a null dnsysqpr throws
            // NullPointerException.
            dnsDto.setDnSysqpr(record11.get("dnsysqpr").toString().trim());
            resultDto.setSystemQualifier(record11.get("dnsysqpr")
                    .toString().trim());
            dnsDto.setDnPriority((String) record11.get("dnpriority"));
            dnsDto.setDnUserField((String) record11.get("dnuserfield"));
            // The user field is trimmed in place after being set; a null column throws
            // NullPointerException on trim.
            dnsDto.setDnUserField(dnsDto.getDnUserField().trim());

            dnsDto.setDnwkAttr((byte[])record11.get("dnwkattr"));
            dnsDto.setStime((String) record11.get("dnstime"));
            dnsDto.setDnNetWorkClass((String) record11.get("dnnetworkclass"));
            dnsDto.setNetWorkComment((String) record11.get("networkcomment"));
            dnsDto.setResourceFlag((String) record11.get("resourceflag"));
            // The arrival execution time is not read from the row; it is set to a fixed "0000".
            dnsDto.setArrivalExectime("0000");
            // The boolean flags on resultDto come from the definition columns (resource,
            // beforeplagin, afterplagin, nstartdelay, nenddelay), while dnsDto keeps the daily
            // row's own string values (resourceflag, beforeplugin, afterplugin, startdelay,
            // enddelay), so the two can disagree.
            if ("1".equals((String) record11.get("resource"))) {
                resultDto.setResourceFlag((boolean)true);
            } else {
                resultDto.setResourceFlag((boolean)false);
            }
            dnsDto.setBeforePlugin((String) record11.get("beforeplugin"));
            if ("1".equals((String) record11.get("beforeplagin"))) {
                resultDto.setBeforePluginFlag((boolean)true);
            } else {
                resultDto.setBeforePluginFlag((boolean)false);
            }

            dnsDto.setAfterPlugin((String) record11.get("afterplugin"));

            if ("1".equals((String) record11.get("afterplagin"))) {
                resultDto.setAfterPluginFlag((boolean)true);
            } else {
                resultDto.setAfterPluginFlag((boolean)false);
            }

            dnsDto.setStartDelFlag((String) record11.get("startdelay"));

            if ("1".equals((String) record11.get("nstartdelay"))) {
                resultDto.setStartDelayFlag((boolean)true);
            } else {
                resultDto.setStartDelayFlag((boolean)false);
            }

            dnsDto.setStartDelayTime((String) record11.get("startdelaytime"));

            dnsDto.setEndDelay((String) record11.get("enddelay"));

            if ("1".equals((String) record11.get("nenddelay"))) {
                resultDto.setEndDelayFlag((boolean)true);
            } else {
                resultDto.setEndDelayFlag((boolean)false);
            }

            dnsDto.setEndDelayTime((String) record11.get("enddelaytime"));

            // The daily row's startintervaltime column fills intervalEndTime.
            dnsDto.setIntervalEndTime((String) record11.get("startintervaltime"));

            dnsDto.setLastUpdDate((String) record11.get("lastupdatedate"));

            dnsDto.setLastUpdTime((String) record11.get("lastupdatetime"));

            // starttimeinterval comes from the daily row into dnsDto, while timeinterval comes
            // from the definition into resultDto; each is copied only when non-null.
            if (null != (Integer) record11.get("starttimeinterval")) {
                dnsDto.setStartTimeInterval((int)(Integer) record11.get("starttimeinterval"));
            }

            if (null != (Integer) record11.get("timeinterval")) {
                resultDto.setTimeInterval((int)(Integer) record11.get("timeinterval"));
            }


            // record11 is a local reference to the row map, so it stays readable after
            // getPreNkList replaces recordList with its own rows.
            dnsDto.setDnpreNkList(getPreNkList(networkDto, cond));

            dnsDto.setDnJobExecUserId((String) record11.get("dnjobexecuserid"));
            // The execution user ID is trimmed only when present, so a null column stays null.
            if (null != dnsDto.getDnJobExecUserId()) {
                dnsDto.setDnJobExecUserId(dnsDto.getDnJobExecUserId().trim());
            }
            if (null != (Integer) record11.get("dnmaxexectime")) {
                dnsDto.setDnMaxExecTime((int)(Integer) record11.get("dnmaxexectime"));
            }

            dnsDto.setDnResponseToMaxTime((String) record11.get("dnresponsetomaxtime"));

            resultDto.setDainskDto(dnsDto);

            // These helpers read from networkDto, the caller's DTO whose effective number and
            // effect date were set above, not from resultDto.
            resultDto.setJobInfoList(getJobInfoList(networkDto, cond));

            resultDto.setRmNetList(getRmNetList(networkDto, cond));

            resultDto.setDataWaitList(getDataWaitList(networkDto, cond));


            resultDto.setProcessModeFlag(INTONE);


            resultDto.setDnwkSchDate(dnwkSchDate);
            // The network ID is trimmed before it is returned; the effect date is the one found by
            // SQL_GET_EFFECTNUMBER.
            resultDto.setNetworkId(networkId.trim());
            resultDto.setEffectDate(effectDate);

            // An empty NetworkScheduleDto is attached in this branch; no schedule row is read.
            NetworkScheduleDto netschDto = new NetworkScheduleDto();
            resultDto.setNetschDto(netschDto);

            resultDto.setEffectiveNumber1(networkDto.getEffectiveNumber1());
        }
        
        if (!updatesFlag) {

            // sqlArgs3 binds the definition-level plugin statement: the tm_networkn version's
            // afterplagin flag must be '1' for a row to come back.
            sql = toSQL(SQL_REFER_PIUGINAFTER, cond);

            try {
                recordList = getTemplate().queryForList(sql, sqlArgs3);
            } catch (DataAccessException e) {
                String[] param = {};
                throw new ServiceException(10400010L,
                                           2, param, 0, e);
            }


            // Only the first row is used; with none, the after plugin fields stay unset.
            if (recordList.size() > INTZERO) {
                Map<String, Object> record11 = recordList.get(0);

                resultDto.setAfterPluginId((String)record11.get("pluginid"));

                resultDto.setAfterPluginParam((String) record11.get("pluginparam"));
            }

            // Same shape for the before plugin, gated on the version's beforeplagin flag.
            sql = toSQL(SQL_REFER_PIUGINBEFORE, cond);


            try {
                recordList = getTemplate().queryForList(sql, sqlArgs3);
            } catch (DataAccessException e) {
                String[] param = {};
                throw new ServiceException(10400010L,
                                           2, param, 0, e);
            }


            if (recordList.size() > INTZERO) {
                Map<String, Object> record2 = recordList.get(0);

                resultDto.setBeforePluginId((String) record2.get("pluginid"));

                resultDto.setBeforePluginParam((String) record2.get("pluginparam"));
            }


            // The schedule is looked up by network ID and sequence 1 only, not by effective
            // number.
            sql = toSQL(SQL_REFER_SCHDUEL, cond);

            try {
                recordList = getTemplate().queryForList(sql, sqlArgs5);
            } catch (DataAccessException e) {
                String[] param = {};
                throw new ServiceException(10400010L,
                                           2, param, 0, e);
            }


            NetworkScheduleDto netschDto = null;
            netschDto = new NetworkScheduleDto();

            // With no schedule row, netschDto stays empty and the day checks are skipped;
            // SQL_REFER_CHECK above already required a sequence-1 row starting on or before the
            // date.
            if (recordList.size() > INTZERO) {
                Map<String, Object> record2 = recordList.get(0);

                netschDto.setDuplicate((Integer) record2.get("duplicate"));
                netschDto.setEndsch((String) record2.get("endsch"));
                netschDto.setExecuteID((String) record2.get("executeid"));
                netschDto.setMonth01((byte[]) record2.get("month01"));
                netschDto.setMonth02((byte[]) record2.get("month02"));
                netschDto.setMonth03((byte[]) record2.get("month03"));
                netschDto.setMonth04((byte[]) record2.get("month04"));
                netschDto.setMonth05((byte[]) record2.get("month05"));
                netschDto.setMonth06((byte[]) record2.get("month06"));
                netschDto.setMonth07((byte[]) record2.get("month07"));
                netschDto.setMonth08((byte[]) record2.get("month08"));
                netschDto.setMonth09((byte[]) record2.get("month09"));
                netschDto.setMonth10((byte[]) record2.get("month10"));
                netschDto.setMonth11((byte[]) record2.get("month11"));
                netschDto.setMonth12((byte[]) record2.get("month12"));

                netschDto.setNetworkID((String) record2.get("networkid"));
                // sequence is unboxed, so a null column throws NullPointerException.
                netschDto.setSequence((int)(Integer) record2.get("sequence"));
                netschDto.setStartsch((String) record2.get("startsch"));
                netschDto.setLastUpdDate((String) record2.get("lastupdatedate"));
                netschDto.setLastUpdTime((String) record2.get("lastupdatetime"));

                netschDto.setProcessModeFlag(INTONE);

                // Eight-digit yyyyMMdd values sort the same way numerically as in time, so int1 >
                // int2 means the schedule starts after the requested day.
                int int1 = Integer.parseInt(netschDto.getStartsch());
                
                int int2 =  Integer.parseInt(dnwkSchDate);

                if (int1 > int2) {
                    //Non-working-day network schedule information
                    String[] param = {FacesUtils.getMessageResource("networkId")};
                    throw new ServiceException(10400004L, 2, param, 0, null);
                }

                // The twelve month columns count from the schedule's start month, with month01
                // being the start month. The offset is target month minus start month plus 1,
                // wrapping by 12: start month 10 and target month 2 give 12 + 2 - 10 + 1 = 5, so
                // month05 is read. Years are not compared here.
                String eMonth = dnwkSchDate.substring(FOUR, SIX);

                String eDay = dnwkSchDate.substring(SIX, EIGHT);

                String sMonth = netschDto.getStartsch().substring(FOUR, SIX);
               
                int eMonth1 = Integer.parseInt(eMonth);
                int sMonth1 = Integer.parseInt(sMonth);

                if ((eMonth1 - sMonth1) >= 0) {
                    eMonth1 = eMonth1 - sMonth1 + 1;
                } else {
                    eMonth1 = 12 + eMonth1 - sMonth1 + 1;
                }
                String sMonth2;
                // Offsets 1 to 9 need the leading zero to match the column names month01 to
                // month09, while 10 to 12 map to month10 to month12.
                if (eMonth1 <= NINE) {
                    sMonth2 = new StringBuilder("month0").append(eMonth1).toString();
                } else {
                    sMonth2 = new StringBuilder("month").append(eMonth1).toString();
                }

                // The month bytes are read from the raw row map by the column name built above,
                // not from netschDto.
                byte[] schDay = (byte[]) record2.get(sMonth2);
                
                schDay.toString();
                // The byte at index day - 1 must equal 1, otherwise the not-found error is raised:
                // day 15 reads index 14. A day past the array's length throws
                // ArrayIndexOutOfBoundsException.
                if (INTONE !=  schDay[Integer.parseInt(eDay) - 1]) {
                    //Non-working-day network schedule information
                    String[] param = {FacesUtils.getMessageResource("networkId")};
                    throw new ServiceException(10400004L, 2, param, 0, null);
                }

                // Repeats the month offset using the month parsed earlier, this time to choose
                // which of the DTO's month arrays to mark.
                int month0 = month - Integer.parseInt(netschDto.getStartsch().substring(FOUR, SIX));

                int month00;
                // month0 ranges from -11 to 11 for months 1 to 12, so month00 always lands in 1 to
                // 12: target 1 with start 12 gives 12 - 11 + 1 = 2.
                if (month0 >= 0) {
                    month00 = month0 + INTONE;
                } else {
                    month00 = 12 + month0 + INTONE;
                }
            
                // Exactly one of these twelve branches matches. It sets the requested day's byte
                // to 2 in the DTO's array (day 15 with offset 5 sets getMonth05()[14]) and sets
                // the array back; nothing is written to the database here.
                if (INTONE ==  month00) {
                    byte[] newMonth = netschDto.getMonth01();
                    newMonth[date - INTONE] = 2;
                    netschDto.setMonth01(newMonth);
                }

                if (TWO ==  month00) {
                    byte[] newMonth = netschDto.getMonth02();
                    newMonth[date - INTONE] = 2;
                    netschDto.setMonth02(newMonth);
                }
                if (THERE ==  month00) {
                    byte[] newMonth = netschDto.getMonth03();
                    newMonth[date - INTONE] = 2;
                    netschDto.setMonth03(newMonth);
                }
                if (FOUR ==  month00) {
                    byte[] newMonth = netschDto.getMonth04();
                    newMonth[date - INTONE] = 2;
                    netschDto.setMonth04(newMonth);
                }
                if (FIVE ==  month00) {
                    byte[] newMonth = netschDto.getMonth05();
                    newMonth[date - INTONE] = 2;
                    netschDto.setMonth05(newMonth);
                }
                if (SIX ==  month00) {
                    byte[] newMonth = netschDto.getMonth06();
                    newMonth[date - INTONE] = 2;
                    netschDto.setMonth06(newMonth);
                }
                if (SEVEN ==  month00) {
                    byte[] newMonth = netschDto.getMonth07();
                    newMonth[date - INTONE] = 2;
                    netschDto.setMonth07(newMonth);
                }
                if (EIGHT ==  month00) {
                    byte[] newMonth = netschDto.getMonth08();
                    newMonth[date - INTONE] = 2;
                    netschDto.setMonth08(newMonth);
                }
                if (NINE == month00) {
                    byte[] newMonth = netschDto.getMonth09();
                    newMonth[date - INTONE] = 2;
                    netschDto.setMonth09(newMonth);
                }
                if (TEN ==  month00) {
                    byte[] newMonth = netschDto.getMonth10();
                    newMonth[date - INTONE] = 2;
                    netschDto.setMonth10(newMonth);
                }
                if (ELEVEN ==  month00) {
                    byte[] newMonth = netschDto.getMonth11();
                    newMonth[date - INTONE] = 2;
                    netschDto.setMonth11(newMonth);
                }
                if (TWELVE ==  month00) {
                    byte[] newMonth = netschDto.getMonth12();
                    newMonth[date - INTONE] = 2;
                    netschDto.setMonth12(newMonth);
                }

            }

            // sqlArgs2 is network ID then effective number, matching SQL_REFER_DETAIL's two
            // placeholders.
            sql = toSQL(SQL_REFER_DETAIL, cond);

            try {
                recordList = getTemplate().queryForList(sql, sqlArgs2);
            } catch (DataAccessException e) {
                String[] param = {};
                throw new ServiceException(10400010L,
                                           2, param, 0, e);
            }

            // get(0) relies on the version found by SQL_GET_EFFECTNUMBER still being present in
            // tm_networkN.
            Map<String, Object> record = recordList.get(0);

            DailyNetworkScheduleDto dnsDto = null;
            dnsDto = new DailyNetworkScheduleDto();

            // Update flag 1 and process mode 0 mark a result built from the definition rather than
            // a daily row.
            dnsDto.setUpdateFlag(INTONE);
            dnsDto.setDnwkSchDate(dnwkSchDate);

            dnsDto.setDnNetWorkId((String) record.get("networkId"));
            resultDto.setNetworkAttr((byte[])record.get("networkattr"));
            // Without a daily row, the definition's networkattr fills both the network and the
            // daily attribute.
            dnsDto.setDnwkAttr((byte[])record.get("networkattr"));
            dnsDto.setDnNetWorkClass((String) record.get("klass"));
            dnsDto.setNetWorkComment((String) record.get("networkcomment"));

            // Here the resultDto booleans and the dnsDto strings come from the same definition
            // columns, so they always agree.
            dnsDto.setResourceFlag((String) record.get("resource"));

            if ("1".equals((String) record.get("resource"))) {
                resultDto.setResourceFlag((boolean)true);
            } else {
                resultDto.setResourceFlag((boolean)false);
            }

            dnsDto.setBeforePlugin((String) record.get("beforeplagin"));

            if ("1".equals((String) record.get("beforeplagin"))) {
                resultDto.setBeforePluginFlag((boolean)true);
            } else {
                resultDto.setBeforePluginFlag((boolean)false);
            }

            dnsDto.setAfterPlugin((String) record.get("afterplagin"));

            if ("1".equals((String) record.get("afterplagin"))) {
                resultDto.setAfterPluginFlag((boolean)true);
            } else {
                resultDto.setAfterPluginFlag((boolean)false);
            }

            dnsDto.setStartDelFlag((String) record.get("startdelay"));

            if ("1".equals((String) record.get("startdelay"))) {
                resultDto.setStartDelayFlag((boolean)true);
            } else {
                resultDto.setStartDelayFlag((boolean)false);
            }

            dnsDto.setStartDelayTime((String) record.get("startdelaytime"));

            dnsDto.setEndDelay((String) record.get("enddelay"));

            if ("1".equals((String) record.get("enddelay"))) {
                resultDto.setEndDelayFlag((boolean)true);
            } else {
                resultDto.setEndDelayFlag((boolean)false);
            }

            dnsDto.setEndDelayTime((String) record.get("enddelaytime"));

            dnsDto.setIntervalEndTime((String) record.get("intervalEndTime"));

            // The definition's timeInterval fills both the daily start interval and the network's
            // interval, copied only when non-null.
            if (null != (Integer)record.get("timeInterval")) {
                dnsDto.setStartTimeInterval((int)(Integer)record.get("timeInterval"));
                resultDto.setTimeInterval((int)(Integer)record.get("timeInterval"));
            }

            dnsDto.setDnHoldCode((String) record.get("holdcode"));

            // The qualifier is trimmed into both DTOs; a null sysqpr throws NullPointerException.
            dnsDto.setDnSysqpr(record.get("sysqpr").toString().trim());
            resultDto.setSystemQualifier(record.get("sysqpr").toString().trim());
            dnsDto.setDnPriority((String) record.get("priority"));

            dnsDto.setStime((String) record.get("stime"));

            dnsDto.setDnUserField((String) record.get("userfield"));
            dnsDto.setDnUserField(dnsDto.getDnUserField().trim());

            // Fixed starting values, not read from the row: a precondition count of "0" and an
            // arrival time of "0000".
            dnsDto.setDnPreNetCount("0");
            dnsDto.setArrivalExectime("0000");

            dnsDto.setLastUpdDate((String) record.get("lastupdatedate"));
            dnsDto.setLastUpdTime((String) record.get("lastupdatetime"));

            // Preconditions come from the defined td_prenetwork rows of this effective version via
            // sqlArgs7, not from daily rows.
            dnsDto.setDnpreNkList(getPreNkList1(
                            networkDto, cond, sqlArgs7));

            dnsDto.setDnJobExecUserId((String) record.get("jobExecUserId"));
            if (null != dnsDto.getDnJobExecUserId()) {
                dnsDto.setDnJobExecUserId(dnsDto.getDnJobExecUserId().trim());
            }
            if (null != (Integer)record.get("maxExecTime")) {
                dnsDto.setDnMaxExecTime((int)(Integer)record.get("maxExecTime"));
            }

            dnsDto.setDnResponseToMaxTime((String) record.get("responseToMaxTime"));

            resultDto.setDainskDto(dnsDto);

            resultDto.setJobInfoList(getJobInfoList(networkDto, cond));

            resultDto.setRmNetList(getRmNetList(networkDto, cond));

            resultDto.setDataWaitList(getDataWaitList(networkDto, cond));

            resultDto.setNetschDto(netschDto);
            // The daily DTO's execution ID is taken from the schedule DTO, which keeps its default
            // when no schedule row was found.
            resultDto.getDainskDto().setDnExecid(netschDto.getExecuteID());

            resultDto.setProcessModeFlag(INTZERO);

            resultDto.setDnwkSchDate(dnwkSchDate);
            resultDto.setNetworkId(networkId.trim());
            resultDto.setEffectDate(effectDate);
            resultDto.setEffectiveNumber1(networkDto.getEffectiveNumber1());
        }

        // ----------------------------------------------------------
        // 1.logic description
        // ----------------------------------------------------------
        // For System qualifier, you must validate it again.

        ArrayList<NetworkDefineDto> resulList = new ArrayList<NetworkDefineDto>();
        // The single result is wrapped in a list for the system qualifier filter. The list is
        // checked afterwards, so this check relies on filterResultListEx removing entries from the
        // list it is given; an empty list raises the error labelled with the execute message.
        if (sysqSecondCheckflag) {
            resulList.add(resultDto);

            filterResultListEx(SYSQSELECT, resulList);

            //The result was filtered out
            if (resulList.size() <= 0) {
                String[] param = {FacesUtils.getMessageResource("execute")};
                throw new ServiceException(10200001L,
                                           1,
                                           param,
                                           0,
                                           null);
            }
            // When the filter keeps the entry, the DTO taken back from the list becomes the
            // result.
            resultDto = resulList.get(0);
        }

        // ------------------------------------------------------------------
        // 1.logic description C.Return the return value.
        // ------------------------------------------------------------------
        return resultDto;
    }

    /**
     * Refer to the job detail list registered to the network. <BR>
     *
     * @param networkDto networkDto
     * @param cond    Condition
     * @return      ArrayList<TmJobInfoDto>  <br>
     *<li>               List of job
     * @exception   ServiceException processing exception
     * @see bsp.auto.dao.impl DailyNetworkScheduleDaoImpl <BR>
     *       #getjobInfoList (NetworkDefineDto networkDto, 
     *                        Condition cond)
     */
    private ArrayList<TmJobInfoDto> getJobInfoList(NetworkDefineDto networkDto, 
            Condition cond) throws ServiceException {

        // ------------------------------------------------------------------
        // 1.logic description A.Refer Job detail.
        // ------------------------------------------------------------------
       
        ArrayList<TmJobInfoDto> jobInfoList = new ArrayList<TmJobInfoDto>();

        // The job statement appends the Condition's sort clause when one is set, so the job order
        // follows the caller's sort rather than a fixed one.
        String sql = toSQL(SQL_REFER_JOBINFO, cond);


        String networkId = networkDto.getNetworkId();
        String effectDate = networkDto.getEffectDate();

        // Jobs are selected by network ID and effectDate, which referNetworkDefine sets from
        // SQL_GET_EFFECTNUMBER before calling here.
        Object[] args = {networkId, effectDate};

        try {
            // Any DataAccessException is wrapped in a ServiceException carrying the cause.
            recordList = getTemplate().queryForList(sql, args);
        } catch (DataAccessException e) {
            String[] param = {};
            throw new ServiceException(10400010L,
                                       2,
                                       param,
                                       0,
                                       e);
        }

        TmJobInfoDto jobInfo = null;

        // ----------------------------------------------------------
        // 1.logic description B.When the acquisition of data succeeds
        // ----------------------------------------------------------
        for (Map<String, Object> record : recordList) {
            jobInfo = new TmJobInfoDto();

            jobInfo.setNetworkId(networkId);
            // jobNumber is unboxed without a null check, so a null column throws
            // NullPointerException; the six predecessor numbers and maxRc below are optional and
            // keep the DTO defaults when null.
            jobInfo.setJobNumber((int)(Integer) record.get("jobNumber"));
            jobInfo.setJobId((String) record.get("jobId"));
            jobInfo.setJobAttr((byte[])record.get("jobAttr"));
            jobInfo.setJobRc((byte[])record.get("jobRc"));
            if (null != (Integer) record.get("preJobNumber1")) {
                jobInfo.setPreJobNumber1((int)(Integer) record
                        .get("preJobNumber1"));
            }
            if (null != (Integer) record.get("preJobNumber2")) {
                jobInfo.setPreJobNumber2((int)(Integer) record
                        .get("preJobNumber2"));
            }
            if (null != (Integer) record.get("preJobNumber3")) {
                jobInfo.setPreJobNumber3((int)(Integer) record
                        .get("preJobNumber3"));
            }
            if (null != (Integer) record.get("preJobNumber4")) {
                jobInfo.setPreJobNumber4((int)(Integer) record
                        .get("preJobNumber4"));
            }
            if (null != (Integer) record.get("preJobNumber5")) {
                jobInfo.setPreJobNumber5((int)(Integer) record
                        .get("preJobNumber5"));
            }
            if (null != (Integer) record.get("preJobNumber6")) {
                jobInfo.setPreJobNumber6((int)(Integer) record
                        .get("preJobNumber6"));
            }
            if (null != (Integer) record.get("maxRc")) {
                jobInfo.setMaxRc((int)(Integer) record.get("maxRc"));
            }
            jobInfo.setUserField((String) record.get("userField"));
            jobInfo.setAttribute((String) record.get("attribute"));
            // normalExecParam comes from the LEFT JOIN to tm_parameter and is null for a job
            // without a normal parameter.
            jobInfo.setNormalExecParam((String) record.get("normalExecParam"));
            jobInfo.setRecJobAttr((byte[]) record.get("recJobAttr"));
            jobInfo.setJobExecUserId((String) record.get("jobExecUserId"));

            jobInfoList.add(jobInfo);
        }

        // ------------------------------------------------------------------
        // 2.logic description C.Return the return value.
        // ------------------------------------------------------------------
        return jobInfoList;
    }

    /**
     * Refer to the precondition list of the network.<BR>
     *
     * @param networkDto     networkDto
     * @param cond          Condition
     * @return              ArrayList<DailyPreNetWorkDto> <br>
     *<li>                   list of precondition network list
     * @exception   ServiceException     processing exception
     * @see bsp.auto.dao.impl DailyNetworkScheduleDaoImpl <BR>
     *      #getPreNkList (NetworkDefineDto networkDto, 
     *                     Condition cond)
     */
    private ArrayList<DailyPreNetWorkDto> getPreNkList(NetworkDefineDto networkDto, 
                                                       Condition cond) 
                                                         throws ServiceException {

        // ------------------------------------------------------------------
        // 1.logic description A.Get the list of the precondition network.
        // ------------------------------------------------------------------
        ArrayList<DailyPreNetWorkDto> preNkList = new ArrayList<DailyPreNetWorkDto>();

        // The precondition statement is a UNION, which also removes duplicate rows across its two
        // parts.
        String sql = toSQL(SQL_REFER_PRENET, cond);

        String networkId = networkDto.getNetworkId();
        String dnwkSchDate = networkDto.getDnwkSchDate();

        // Schedule date and network ID appear twice because each SELECT of the UNION filters by
        // scheduleday and dnnetworkid.
        Object[] args = {dnwkSchDate, networkId, dnwkSchDate, networkId};

        try {
            // Any DataAccessException is wrapped in a ServiceException carrying the cause.
            recordList = getTemplate().queryForList(sql, args);
        } catch (DataAccessException e) {
            String[] param = {};
            throw new ServiceException(10400010L,
                                       2,
                                       param,
                                       0,
                                       e);
        }

        DailyPreNetWorkDto preNk = null;

        // ----------------------------------------------------------
        // 1.logic description B.When the acquisition of data succeeds
        // ----------------------------------------------------------
        for (Map<String, Object> record : recordList) {
            preNk = new DailyPreNetWorkDto();

            preNk.setDnnetworkid(networkId);
            preNk.setScheduleday(dnwkSchDate);
            // Rows from the first part carry an empty amlid, while rows from the second carry
            // amlid from tm_pntwklib, which is null when no library row matches.
            preNk.setPrenetworkid((String) record.get("prenetworkid"));
            preNk.setNetWorkComment((String) record.get("networkcomment"));
            preNk.setDnpreFlag((byte[])record.get("netwkattr"));
            preNk.setAmid((String) record.get("amlid"));

            preNkList.add(preNk);
        }

        // ------------------------------------------------------------------
        // 2.logic description C.Return the return value.
        // ------------------------------------------------------------------
        return preNkList;
    }

    /**
     * Refer to the precondition list of the network.<BR>
     *
     * @param networkDto     networkDto
     * @param cond          Condition
     * @param sqlArgs SQL parameters.
     * @return              ArrayList<DailyPreNetWorkDto> <br>
     *<li>                   list of precondition network list
     * @exception   ServiceException     processing exception
     * @see bsp.auto.dao.impl DailyNetworkScheduleDaoImpl <BR>
     *      #getPreNkList1 (NetworkDefineDto networkDto, 
     *                      Condition cond, Object[] sqlArgs)
     */
    private ArrayList<DailyPreNetWorkDto> getPreNkList1(NetworkDefineDto networkDto, 
                                                        Condition cond, 
                                                        Object[] sqlArgs) 
                                                          throws ServiceException {

        // ------------------------------------------------------------------
        // 1.logic description A.Get the list of the precondition network.
        // ------------------------------------------------------------------
        ArrayList<DailyPreNetWorkDto> preNkList = new ArrayList<DailyPreNetWorkDto>();

        // Reads the defined precondition list of one network version, sorted by preNetworkId in
        // the SQL.
        String sql = toSQL(SQL_REFER_PRENETLIST, cond);

        String networkId = networkDto.getNetworkId();
        String dnwkSchDate = networkDto.getDnwkSchDate();

        Object[] args = {dnwkSchDate, networkId, dnwkSchDate, networkId};

        try {
            // The query runs with the caller's sqlArgs: network ID and effective number, twice.
            recordList = getTemplate().queryForList(sql, sqlArgs);
        } catch (DataAccessException e) {
            String[] param = {};
            throw new ServiceException(10400010L,
                                       2,
                                       param,
                                       0,
                                       e);
        }

        DailyPreNetWorkDto preNk = null;

        // ----------------------------------------------------------
        // 1.logic description B.When the acquisition of data succeeds
        // ----------------------------------------------------------
        for (Map<String, Object> record : recordList) {
            preNk = new DailyPreNetWorkDto();

            preNk.setDnnetworkid(networkId);
            preNk.setScheduleday(dnwkSchDate);
            // The labels preNetworkId and pnetwkComment come from the aliases in the first part of
            // SQL_REFER_PRENETLIST, and the UNION gives both parts those names.
            preNk.setPrenetworkid((String) record.get("preNetworkId"));
            preNk.setNetWorkComment((String) record.get("pnetwkComment"));
            preNk.setDnpreFlag((byte[])record.get("netwkattr"));
            preNk.setAmid((String) record.get("amlid"));

            preNkList.add(preNk);
        }

        // ------------------------------------------------------------------
        // 2.logic description C.Return the return value.
        // ------------------------------------------------------------------
        return preNkList;
    }


    /**
     * Refer to the resource list of the network.<BR>
     *
     * @param networkDto networkDto
     * @param cond    Condition
     * @return      ArrayList<TmResManageNDto>  <br>
     *<li>            resource list of Job
     * @exception   ServiceException     processing exception
     * @see bsp.auto.dao.impl DailyNetworkScheduleDaoImpl <BR>
     *      #getRmNetList (NetworkDefineDto networkDto, 
     *                     Condition cond)
     */
    private ArrayList<TmResManageNDto> getRmNetList(NetworkDefineDto networkDto, Condition cond) 
                                           throws ServiceException {

        // ----------------------------------------------------------
        // 1.logic description A.Refer Resource.
        // ----------------------------------------------------------
        ArrayList<TmResManageNDto> rmNetList = new ArrayList<TmResManageNDto>();

        // Resources of one network version joined to their definitions, sorted by resourceId.
        String sql = toSQL(SQL_REFER_RMNET, cond);

        String networkId = networkDto.getNetworkId();

        // effectiveNumber1 must already be set and numeric; referNetworkDefine sets it before
        // calling here. A null value throws NullPointerException on trim.
        short efffectNumber = Short.parseShort(networkDto.getEffectiveNumber1().trim());

        Object[] args = {networkId, efffectNumber};

        try {
            // Any DataAccessException is wrapped in a ServiceException carrying the cause.
            recordList = getTemplate().queryForList(sql, args);
        } catch (DataAccessException e) {
            String[] param = {};
            throw new ServiceException(10400010L,
                                       2,
                                       param,
                                       0,
                                       e);
        }

        TmResManageNDto rmNet = null;

        // ----------------------------------------------------------
        // 1.logic description B.When the acquisition of data succeeds.
        // ----------------------------------------------------------
        for (Map<String, Object> record : recordList) {
            rmNet = new TmResManageNDto();

            rmNet.setResourceId((String) record.get("resourceId"));
            rmNet.setSequence((String) record.get("sequence"));
            rmNet.setResourceName((String) record.get("resourceName"));
            // Both amounts are unboxed without null checks, so a null column throws
            // NullPointerException.
            rmNet.setMaxAmountUsed((int) (Integer) record.get("maxAmountUsed"));
            rmNet.setAmountUsed((int) (Integer) record.get("amountUsed"));
            rmNet.setReleaseType((byte[])record.get("releaseType"));

            rmNetList.add(rmNet);
        }
        // ------------------------------------------------------------------
        // 2.logic description C.Return the return value.
        // ------------------------------------------------------------------
        return rmNetList;
    }

    /**
     * Refer to the wait definition list of network.<BR>
     *
     * @param networkDto    networkDto
     * @param cond      Condition
     * @return              ArrayList<DataWaitDefineDto> <br>
     *<li>                   list of wait definition network list
     * @exception   ServiceException        processing exception
     * @see bsp.auto.dao.impl DailyNetworkScheduleDaoImpl <BR>
     *      #getDataWaitList (NetworkDefineDto networkDto, 
     *                        Condition cond)
     */
    private ArrayList<DataWaitDefineDto> getDataWaitList(NetworkDefineDto networkDto, 
                                                         Condition cond) 
                                                           throws ServiceException {

        // ------------------------------------------------------------------
        // 1.logic description A.Refer Wait definition D.
        // ------------------------------------------------------------------

        ArrayList<DataWaitDefineDto> dwList = new ArrayList<DataWaitDefineDto>();

        // Data-wait definitions linked to the network, sorted by dsfdsId.
        String sql = toSQL(SQL_REFER_DATAWAIT, cond);

        // The network ID is the only argument, bound to the placeholder inside the derived table.
        Object[] args = {networkDto.getNetworkId()};

        try {
            // Any DataAccessException is wrapped in a ServiceException carrying the cause.
            recordList = getTemplate().queryForList(sql, args);
        } catch (DataAccessException e) {
            String[] param = {};
            throw new ServiceException(10400010L,
                                       2,
                                       param,
                                       0,
                                       e);
        }

        DataWaitDefineDto dataWait = null;

        // ----------------------------------------------------------
        // 1.logic description B.When the acquisition of data succeeds.
        // ----------------------------------------------------------
        for (Map<String, Object> record : recordList) {
            dataWait = new DataWaitDefineDto();

            dataWait.setDsfdsId((String) record.get("dsfdsId"));
            dataWait.setComment((String) record.get("comment"));
            // eventAgentName comes from the LEFT JOIN to work_info and is null when no work entry
            // matches.
            dataWait.setEventAgentName((String) record.get("eventAgentName"));

            dwList.add(dataWait);
        }

        // ------------------------------------------------------------------
        // 2.logic description C.Return the return value.
        // ------------------------------------------------------------------
        return dwList;
    }

    /**
     * [daily information registration]configure a SQL statement.<BR>
     * 1.When the item defined with SQLID is “SQL_REFER_LIST”<BR>
     *  1.1.Add only table and column.<BR>
     *  1.2.When there is a setting item，<BR>
     *      Add the WHERE statement. <BR>
     *  1.3.Return the configured SQL statement. <BR>
     * 3.Return SQL statement configured from SqlId. <BR>
     *
     * @param sqlId            SQLID
     * @param cond             search criteria
     * @return                 generated SQL
     * @exception ServiceException processing exception
     * @see bsp.auto.dao.impl DailyNetworkScheduleDaoImpl <BR>
     *      #toSQL (String sqlId or translation key, Condition cond or 
     *               search criteria)
     */
    protected String toSQL(String sqlId, Condition cond)
            throws ServiceException {

        // Dispatches on sqlId with equals, one branch per ID; an ID matching no branch appends
        // nothing to the buffer.
        StringBuffer sqlBuf = new StringBuffer();

        // ----------------------------------------------------------
        // 1.When the item defined with SQLID is “SQL_REFER_LIST_NETGRP”
        // ----------------------------------------------------------
        // Add only table and column.(Do not write a WHERE statement）
        //
        if (SQL_REFER_LIST_NETGRP.equals(sqlId)) {
            // Fixed statement with no placeholders, sorted by group ID.
            sqlBuf.append("SELECT");
            sqlBuf.append(" NGD.netwkGrpId,");
            sqlBuf.append(" NGD.netGrpName ");
            sqlBuf.append("FROM tm_netGrpD NGD ");
            sqlBuf.append("ORDER BY netwkGrpId");

            // ----------------------------------------------------------
            // 2.When the item defined with SQLID is “SQL_REFER_LIST” If
            // ----------------------------------------------------------
            // Set SQL statement to do search with the keys that are input.
        } else if (SQL_REFER_LIST_NETDEF.equals(sqlId)) {
            // Same cast and the same key fields as referNetworkDefineList, which builds its
            // argument list from these values under matching tests.
            NetworkDefineDto networkDto =
                (NetworkDefineDto) cond.getKeyDto();


            String networkId = networkDto.getNetworkId();
            String holdCode = networkDto.getHoldCode();
            String sysQpr = networkDto.getSystemQualifier();
            String klass = networkDto.getKlass();
            String priority = networkDto.getPriority();
            String startTime1 = networkDto.getStartTime1();
            String startTime2 = networkDto.getStartTime2();
            String jobId = networkDto.getJobId();
            String groupId = networkDto.getGroupId();
            String groupIdHid = networkDto.getGroupIdHid();
            String resourceId = networkDto.getResourceId();
            String jobExecUserId = networkDto.getJobExecUserId();


            // Collects the key names passed to SearchUtils.replaceWildcard at the end of this
            // branch; a name can appear more than once.
            ArrayList<String> keyNameList = new ArrayList<String>();

            // --------------------------------------------------
            //  2.1.Daily networks registered for the day.
            // --------------------------------------------------
            sqlBuf.append("SELECT");
            // The first SELECT of the UNION returns networks that already have a daily row in
            // tm_dnwknet for the date, aliasing the daily columns to the names the second SELECT
            // uses. UNION pairs columns by position, so both SELECT lists must keep the same 24
            // columns in the same order.
            sqlBuf.append(" NWN.networkId,");
            sqlBuf.append(" NWN.effectivenumber,");
            sqlBuf.append(" NWN.effectDate,");
            sqlBuf.append(" NWN.networkComment,");
            sqlBuf.append(" NWN.groupId,");
            sqlBuf.append(" DNN.dnwkattr AS networkAttr,");
            sqlBuf.append(" DNN.dnpriority AS priority,");
            sqlBuf.append(" DNN.dnstime AS stime,");
            sqlBuf.append(" DNN.dnholdcode AS holdCode,");
            sqlBuf.append(" DNN.dnsysqpr AS systemQualifier,");
            sqlBuf.append(" DNN.dnnetworkclass AS klass,");
            sqlBuf.append(" NWN.networkDetail,");
            sqlBuf.append(" DNN.startdelaytime AS startdelaytime,");
            sqlBuf.append(" DNN.beforeplugin AS beforeplagin,");
            sqlBuf.append(" DNN.dnuserfield AS userField,");
            sqlBuf.append(" DNN.afterplugin AS afterplagin,");
            sqlBuf.append(" DNN.resourceflag AS resource,");
            sqlBuf.append(" DNN.enddelay AS enddelay,");
            sqlBuf.append(" DNN.startdelay AS startdelay,");
            sqlBuf.append(" DNN.enddelaytime AS enddelaytime,");
            sqlBuf.append(" DNN.dnjobexecuserid AS jobExecUserId,");
            sqlBuf.append(" DNN.dnmaxexectime AS maxExecTime,");
            sqlBuf.append(" DNN.dnresponsetomaxtime AS responseToMaxTime,");
            sqlBuf.append(" DNN.startintervaltime AS intervalendtime");

            sqlBuf.append(" FROM tm_networkN NWN");

            sqlBuf.append(" JOIN tm_dnwknet DNN");
            // The first argument, the schedule date, binds this join condition.
            sqlBuf.append(" ON NWN.networkId = DNN.dnnetworkid AND DNN.dnwkschdate = ?");

            //No group selected
            if (groupIdHid == null) {
                // Insert if group ID is input.
                if (!BLANK_STR.equals(groupId)) {
                    //  Do "Add Table Below".
                    sqlBuf.append(" LEFT JOIN tm_netGrpN NGN");
                    // With no hidden group, the group, resource and job joins are added whenever
                    // their keys are not blank, even when the value is a lone asterisk, so the
                    // WHERE nodes below can refer to NGN, RMN and JOB.
                    sqlBuf.append(" ON NGN.netgrpid = NWN.groupId");
                }

                // Insert if resource ID is input.
                if (!BLANK_STR.equals(resourceId)) {
                    //  Do “Add Table Below".
                    sqlBuf.append(" LEFT JOIN tm_resManageN RMN");
                    sqlBuf.append(" ON RMN.networkId = NWN.networkId");
                    sqlBuf.append(" AND RMN.effectiveNumber = NWN.effectiveNumber");
                }

                // Insert if Job ID is input.
                if (!BLANK_STR.equals(jobId)) {
                    //  Do "Add Table Below".
                    sqlBuf.append(" LEFT JOIN tm_jobInfo JOB");
                    sqlBuf.append(" ON JOB.networkId = NWN.networkId");
                    sqlBuf.append(" AND JOB.effectiveNumber = NWN.effectiveNumber");
                }
                // The NWN2 derived table picks, for each network, the latest effectdate on or
                // before the date, and the WHERE joins it so only that version of each network is
                // returned.
                sqlBuf.append(",(SELECT networkid, MAX(effectdate)");
                sqlBuf.append(" as eff1 FROM tm_networkn WHERE effectdate <= ? GROUP BY networkid ) NWN2");
                sqlBuf.append(" WHERE  NWN.networkid = NWN2.networkid  AND NWN.effectdate = NWN2.eff1 ");
                // -----------------------------------------------
                // 2.2.When there is a setting item，add the WHERE statement.
                // -----------------------------------------------
                SearchConditionList nodeList = new SearchConditionList(0, 1);
                // Set the network ID.
                if (!BLANK_STR.equals(networkId)) {
                    // Each VariableSearchNode carries the column, the placeholder text and the
                    // entered value; the nodes are joined into SQL by SearchUtils.createWhere.
                    nodeList.add(new VariableSearchNode(new String[] {"NWN.networkId", "?", networkId}));

                    keyNameList.add("networkId");
                }

                // Set it for Maintenance code.
                if (!BLANK_STR.equals(holdCode)) {
                    nodeList.add(new VariableSearchNode(new String[] {"DNN.dnholdcode", "?", holdCode}));
                }

                // Set it for System qualifier.
                if (!BLANK_STR.equals(sysQpr)) {
                    nodeList.add(new VariableSearchNode(new String[] {"DNN.dnsysqpr", "?", sysQpr}));

                    keyNameList.add("networkId");
                }

                // Set it for network class identifier.
                if (!BLANK_STR.equals(klass)) {
                    nodeList.add(new VariableSearchNode(new String[] {"DNN.dnnetworkclass", "?", klass}));
                }

                // Set it for priority.
                if (!BLANK_STR.equals(priority)) {
                    nodeList.add(new VariableSearchNode(new String[] {"DNN.dnpriority", "?", priority}));
                }

                // Set it for IPL start time.
                if (!BLANK_STR.equals(startTime1)) {
                    // A FixedSearchNode carries a finished condition with its own placeholder; its
                    // value comes from the argument list that referNetworkDefineList builds.
                    nodeList.add(new FixedSearchNode(" DNN.dnstime >= ?"));
                }

                // Set it for IPL end time.
                if (!BLANK_STR.equals(startTime2)) {
                    nodeList.add(new FixedSearchNode(" DNN.dnstime <= ?"));
                }

                // Set the group ID.
                if (!BLANK_STR.equals(groupId)
                        && SearchUtils.isNotSingleAster(groupId)) {
                    nodeList.add(new VariableSearchNode(new String[] {"NGN.netgrpId", "?", groupId}));

                    keyNameList.add("groupId");
                }

                // Set it for resource ID.
                if (!BLANK_STR.equals(resourceId) 
                        && SearchUtils.isNotSingleAster(resourceId)) {
                    nodeList.add(new VariableSearchNode(new String[] {"RMN.resourceId", "?", resourceId}));

                    keyNameList.add("resourceId");
                }

                // Set it for Job ID.
                if (!BLANK_STR.equals(jobId)) {
                    nodeList.add(new VariableSearchNode(new String[] {"JOB.jobId", "?", jobId}));

                    keyNameList.add("jobId");
                }

                //Set Job executed user ID
                if (!BLANK_STR.equals(jobExecUserId)) {
                    nodeList.add(new VariableSearchNode(new String[] {"DNN.dnJobExecUserId", "?", jobExecUserId}));

                    keyNameList.add("jobExecUserId");
                }

                // If there are items you have set up, incorporate them to SQL as WHERE conditions.
                if (nodeList.size() > INTZERO) {
                    sqlBuf.append(SearchUtils.createWhere(null, nodeList));
                }

                // The leading AND continues the WHERE begun with the NWN2 join, so it holds
                // whether or not createWhere added anything. Networks listed in tm_netgrpn are
                // excluded only when no hidden group is given.
                sqlBuf.append(" AND NWN.networkId NOT IN (SELECT networkId FROM tm_netgrpn)");

                //Group selected
            } else {
                // Insert if group ID is input.
                
                if (
                        !BLANK_STR.equals(groupId) && SearchUtils.isNotSingleAster(groupId)
                        ||
                        !BLANK_STR.equals(groupIdHid)) {
                    //  Do "Add Table Below".
                    sqlBuf.append(" LEFT JOIN tm_netGrpN NGN");
                    // With a hidden group, the group join is added when either a group ID other
                    // than a lone asterisk or the hidden group is given; the resource join follows
                    // the same single-asterisk rule, and no tm_netgrpn exclusion is added.
                    sqlBuf.append(" ON NGN.netgrpid = NWN.groupId");
                }

                // Insert if resource ID is input.
                if (!BLANK_STR.equals(resourceId) 
                        && SearchUtils.isNotSingleAster(resourceId)) {
                    //  Do "Add Table Below".
                    sqlBuf.append(" LEFT JOIN tm_resManageN RMN");
                    sqlBuf.append(" ON RMN.networkId = NWN.networkId");
                    sqlBuf.append(" AND RMN.effectiveNumber = NWN.effectiveNumber");
                }

                // Insert if Job ID is input.
                if (!BLANK_STR.equals(jobId)) {
                    //  Do "Add Table Below".
                    sqlBuf.append(" LEFT JOIN tm_jobInfo JOB");
                    sqlBuf.append(" ON JOB.networkId = NWN.networkId");
                    sqlBuf.append(" AND JOB.effectiveNumber = NWN.effectiveNumber");
                }
                sqlBuf.append(",(SELECT networkid, MAX(effectdate)");
                sqlBuf.append(" as eff1 FROM tm_networkn WHERE effectdate <= ? GROUP BY networkid ) NWN2");
                sqlBuf.append(" WHERE  NWN.networkid = NWN2.networkid  AND NWN.effectdate = NWN2.eff1 ");


                // -----------------------------------------------
                // 2.2.When there is a setting item，add the WHERE statement.
                // -----------------------------------------------

                SearchConditionList nodeList = new SearchConditionList(0, 1);

                // Set the network ID.
                if (!BLANK_STR.equals(networkId)) {
                    nodeList.add(new VariableSearchNode(new String[] {"NWN.networkId", "?", networkId}));

                    keyNameList.add("networkId");
                }

                // Set it for Maintenance code.
                if (!BLANK_STR.equals(holdCode)) {
                    nodeList.add(new VariableSearchNode(new String[] {"DNN.dnholdcode", "?", holdCode}));
                }

                // Set it for System qualifier.
                if (!BLANK_STR.equals(sysQpr)) {
                    nodeList.add(new VariableSearchNode(new String[] {"DNN.dnsysqpr", "?", sysQpr}));

                    keyNameList.add("networkId");
                }

                // Set it for network class identifier.
                if (!BLANK_STR.equals(klass)) {
                    nodeList.add(new VariableSearchNode(new String[] {"DNN.dnnetworkclass", "?", klass}));
                }

                // Set it for priority.
                if (!BLANK_STR.equals(priority)) {
                    nodeList.add(new VariableSearchNode(new String[] {"DNN.dnpriority", "?", priority}));
                }

                // Set it for IPL start time.
                if (!BLANK_STR.equals(startTime1)) {
                    nodeList.add(new FixedSearchNode(" DNN.dnstime >= ?"));
                }

                // Set it for IPL end time.
                if (!BLANK_STR.equals(startTime2)) {
                    nodeList.add(new FixedSearchNode(" DNN.dnstime <= ?"));
                }

                // Set the group ID.
                if (!BLANK_STR.equals(groupId)
                        && SearchUtils.isNotSingleAster(groupId)) {
                    nodeList.add(new VariableSearchNode(new String[] {"NGN.netgrpId", "?", groupId}));

                    keyNameList.add("groupId");
                }

                if (!BLANK_STR.equals(groupIdHid)) {
                    // Bound by groupIdHid, which referNetworkDefineList adds whenever it is
                    // non-null and not blank, the same case in which this node is added.
                    nodeList.add(new FixedSearchNode(" NGN.netgrpId = ?"));
                }

                // Set it for resource ID.
                if (!BLANK_STR.equals(resourceId)
                        && SearchUtils.isNotSingleAster(resourceId)) {
                    nodeList.add(new VariableSearchNode(new String[] {"RMN.resourceId", "?", resourceId}));
                }

                // Set it for Job ID.
                if (!BLANK_STR.equals(jobId)) {
                    nodeList.add(new VariableSearchNode(new String[] {"JOB.jobId", "?", jobId}));

                    keyNameList.add("jobId");
                }

                //Set Job executed user ID
                if (!BLANK_STR.equals(jobExecUserId)) {
                    nodeList.add(new VariableSearchNode(new String[] {"DNN.dnJobExecUserId", "?", jobExecUserId}));

                    keyNameList.add("jobExecUserId");
                }

                // If there are items you have set up, incorporate them to SQL as WHERE conditions.
                if (nodeList.size() > INTZERO) {
                    sqlBuf.append(SearchUtils.createWhere(null, nodeList));
                }
            }

            // UNION drops rows that are identical across the two parts.
            sqlBuf.append(" UNION ");

            //Networks scheduled on the day
            sqlBuf.append("SELECT");
            // The second SELECT returns networks whose schedule marks the date, using the
            // definition's own columns in the same order as the first SELECT.
            sqlBuf.append(" NWN.networkId,");
            sqlBuf.append(" NWN.effectivenumber,");
            sqlBuf.append(" NWN.effectDate,");
            sqlBuf.append(" NWN.networkComment,");
            sqlBuf.append(" NWN.groupId,");
            sqlBuf.append(" NWN.networkAttr,");
            sqlBuf.append(" NWN.priority,");
            sqlBuf.append(" NWN.stime,");
            sqlBuf.append(" NWN.holdCode,");
            sqlBuf.append(" NWN.sysQpr AS systemQualifier,");
            sqlBuf.append(" NWN.klass,");
            sqlBuf.append(" NWN.networkDetail,");
            sqlBuf.append(" NWN.startdelaytime,");
            sqlBuf.append(" NWN.beforeplagin,");
            sqlBuf.append(" NWN.userField,");
            sqlBuf.append(" NWN.afterplagin,");
            sqlBuf.append(" NWN.resource,");
            sqlBuf.append(" NWN.enddelay,");
            sqlBuf.append(" NWN.startdelay,");
            sqlBuf.append(" NWN.enddelaytime,");
            sqlBuf.append(" NWN.jobExecUserId,");
            sqlBuf.append(" NWN.maxExecTime,");
            sqlBuf.append(" NWN.responseToMaxTime,");
            sqlBuf.append(" NWN.intervalendtime ");

            sqlBuf.append(" FROM tm_networkN NWN");

            // ----------------------------------------------------------------------
            // No group selected
            // ----------------------------------------------------------------------
            if (groupIdHid == null) {
                // Insert if group ID is input.
                if (!BLANK_STR.equals(groupId)) {
                    //  Do "Add Table Below".
                    sqlBuf.append(" LEFT JOIN tm_netGrpN NGN");
                    sqlBuf.append(" ON NGN.netgrpid = NWN.groupId");
                }

                // Insert if resource ID is input.
                if (!BLANK_STR.equals(resourceId)) {
                    //  Do “Add Table Below".
                    sqlBuf.append(" LEFT JOIN tm_resManageN RMN");
                    sqlBuf.append(" ON RMN.networkId = NWN.networkId");
                    sqlBuf.append(" AND RMN.effectiveNumber = NWN.effectiveNumber");
                }

                // Insert if Job ID is input.
                if (!BLANK_STR.equals(jobId)) {
                    //  Do "Add Table Below".
                    sqlBuf.append(" LEFT JOIN tm_jobInfo JOB");
                    sqlBuf.append(" ON JOB.networkId = NWN.networkId");
                    sqlBuf.append(" AND JOB.effectiveNumber = NWN.effectiveNumber");
                }
                // Same latest-version derived table as in the first SELECT, bound by its own copy
                // of the date.
                sqlBuf.append(",(SELECT networkid, MAX(effectdate)");
                sqlBuf.append(" as eff1 FROM tm_networkn WHERE effectdate <= ? GROUP BY networkid ) NWN2");
                sqlBuf.append(" WHERE NWN.networkid = NWN2.networkid  AND NWN.effectdate = NWN2.eff1 ");


                // Keeps networks whose sequence-1 schedule has byte 1 at the date's day. mon is
                // the whole-month distance from startsch to the date: a start in month 11 and a
                // date in month 2 of the next year gives 12 * 1 + (2 - 11) = 3, so month04 is read
                // at index day - 1.
                sqlBuf.append(" AND NWN.networkId IN ");
                sqlBuf.append(" (select networkid from ");

                sqlBuf.append(" (select networkid,month01,month02,month03,month04,month05,month06,month07,month08,month09,month10,month11,month12, ");

                sqlBuf.append(" (12*(substr(?,1,4)::integer-substr(startsch,1,4)::integer)+(substr(?,5,2)::integer-substr(startsch,5,2)::integer)) ");

                sqlBuf.append(" AS mon from tm_schdule where sequence=1) A ");

                sqlBuf.append(" where (select case ");
                sqlBuf.append(" when mon = 0 then get_byte(month01::bytea, substr(?,7,2)::integer-1) ");
                sqlBuf.append(" when mon = 1 then get_byte(month02::bytea, substr(?,7,2)::integer-1) ");
                sqlBuf.append(" when mon = 2 then get_byte(month03::bytea, substr(?,7,2)::integer-1) ");
                sqlBuf.append(" when mon = 3 then get_byte(month04::bytea, substr(?,7,2)::integer-1) ");
                sqlBuf.append(" when mon = 4 then get_byte(month05::bytea, substr(?,7,2)::integer-1) ");
                sqlBuf.append(" when mon = 5 then get_byte(month06::bytea, substr(?,7,2)::integer-1) ");
                sqlBuf.append(" when mon = 6 then get_byte(month07::bytea, substr(?,7,2)::integer-1) ");
                sqlBuf.append(" when mon = 7 then get_byte(month08::bytea, substr(?,7,2)::integer-1) ");
                sqlBuf.append(" when mon = 8 then get_byte(month09::bytea, substr(?,7,2)::integer-1) ");
                sqlBuf.append(" when mon = 9 then get_byte(month10::bytea, substr(?,7,2)::integer-1) ");
                sqlBuf.append(" when mon = 10 then get_byte(month11::bytea, substr(?,7,2)::integer-1) ");
                sqlBuf.append(" when mon = 11 then get_byte(month12::bytea, substr(?,7,2)::integer-1) ");
                // A distance outside 0 to 11 yields 2, which never equals 1, so dates before
                // startsch or twelve or more months after it are excluded.
                sqlBuf.append(" else 2 ");
                sqlBuf.append(" end)=1) ");
                // -----------------------------------------------
                // 2.2.When there is a setting item，add the WHERE statement.
                // -----------------------------------------------
                SearchConditionList nodeList = new SearchConditionList(0, 1);
                // Set the network ID.
                if (!BLANK_STR.equals(networkId)) {
                    nodeList.add(new VariableSearchNode(new String[] {"NWN.networkId", "?", networkId}));

                    keyNameList.add("networkId");
                }

                // Set it for Maintenance code.
                if (!BLANK_STR.equals(holdCode)) {
                    // From here the key nodes name tm_networkN columns (holdCode, sysQpr, klass,
                    // priority, stime, jobExecUserId) instead of the daily DNN columns.
                    nodeList.add(new VariableSearchNode(new String[] {"NWN.holdCode", "?", holdCode}));

                }

                // Set it for System qualifier.
                if (!BLANK_STR.equals(sysQpr)) {
                    nodeList.add(new VariableSearchNode(new String[] {"NWN.sysQpr", "?", sysQpr}));
                    // For an exact (non-LIKE) qualifier containing a double backslash, the key
                    // DTO's value is rewritten with each such pair collapsed to one backslash; the
                    // node above keeps the original string.
                    if (!SearchUtils.isLike(sysQpr) && sysQpr.indexOf("\\\\") != -1) {
                        networkDto.setSystemQualifier(sysQpr.replaceAll("\\\\\\\\", "\\\\"));
                    }
                }

                // Set it for network class identifier.
                if (!BLANK_STR.equals(klass)) {
                    nodeList.add(new VariableSearchNode(new String[] {"NWN.klass", "?", klass}));
                }

                // Set it for priority.
                if (!BLANK_STR.equals(priority)) {
                    nodeList.add(new VariableSearchNode(new String[] {"NWN.priority", "?", priority}));
                }

                // Set it for IPL start time.
                if (!BLANK_STR.equals(startTime1)) {
                    nodeList.add(new FixedSearchNode(" NWN.stime >= ?"));
                }

                // Set it for IPL end time.
                if (!BLANK_STR.equals(startTime2)) {
                    nodeList.add(new FixedSearchNode(" NWN.stime <= ?"));
                }

                // Set the group ID.
                if (!BLANK_STR.equals(groupId)
                        && SearchUtils.isNotSingleAster(groupId)) {
                    nodeList.add(new VariableSearchNode(new String[] {"NGN.netgrpId", "?", groupId}));

                    keyNameList.add("groupId");
                }

                // Set it for resource ID.
                if (!BLANK_STR.equals(resourceId)
                        && SearchUtils.isNotSingleAster(resourceId)) {
                    nodeList.add(new VariableSearchNode(new String[] {"RMN.resourceId", "?", resourceId}));
                }

                // Set it for Job ID.
                if (!BLANK_STR.equals(jobId)) {
                    nodeList.add(new VariableSearchNode(new String[] {"JOB.jobId", "?", jobId}));

                    keyNameList.add("jobId");
                }

                //Job executed user ID
                if (!BLANK_STR.equals(jobExecUserId)) {
                    nodeList.add(new VariableSearchNode(new String[] {"NWN.jobExecUserId", "?", jobExecUserId}));

                    keyNameList.add("jobExecUserId");
                }

                // If there are items you have set up, incorporate them to SQL as WHERE conditions.
                if (nodeList.size() > INTZERO) {
                    sqlBuf.append(SearchUtils.createWhere(null, nodeList));
                }

                sqlBuf.append(" AND NWN.networkId NOT IN (SELECT networkId FROM tm_netgrpn)");

                // -----------------------------------------------
                // Sort the search result.
                // -----------------------------------------------
                String sortStr = cond.getSortSql();
                // A non-blank sort clause from the Condition is appended after the last part, so
                // the ORDER BY sorts the whole UNION result.
                if (sortStr != null && !BLANK_STR.equals(sortStr.trim())) {
                    sqlBuf.append(" ORDER BY ");
                    sqlBuf.append(sortStr);
                }
            } else {
                // Insert if group ID is input.
                if (!BLANK_STR.equals(groupId) 
                        && SearchUtils.isNotSingleAster(groupId) 
                  || !BLANK_STR.equals(groupIdHid)) {
                    //  Do "Add Table Below".
                    sqlBuf.append(" LEFT JOIN tm_netGrpN NGN");
                    // Same join rules as the hidden-group branch of the first SELECT; no
                    // tm_netgrpn exclusion is added here either.
                    sqlBuf.append(" ON NGN.netgrpid = NWN.groupId");
                }

                // Insert if resource ID is input.
                if (!BLANK_STR.equals(resourceId) 
                        && SearchUtils.isNotSingleAster(resourceId)) {
                    //  Do "Add Table Below".
                    sqlBuf.append(" LEFT JOIN tm_resManageN RMN");
                    sqlBuf.append(" ON RMN.networkId = NWN.networkId");
                    sqlBuf.append(" AND RMN.effectiveNumber = NWN.effectiveNumber");
                }

                // Insert if Job ID is input.
                if (!BLANK_STR.equals(jobId)) {
                    //  Do "Add Table Below".
                    sqlBuf.append(" LEFT JOIN tm_jobInfo JOB");
                    sqlBuf.append(" ON JOB.networkId = NWN.networkId");
                    sqlBuf.append(" AND JOB.effectiveNumber = NWN.effectiveNumber");
                }
                sqlBuf.append(",(SELECT networkid, MAX(effectdate)");
                sqlBuf.append(" as eff1 FROM tm_networkn WHERE effectdate <= ? GROUP BY networkid ) NWN2");
                // Same month distance and day-byte test as in the branch above.
                sqlBuf.append(" WHERE NWN.networkid = NWN2.networkid  AND NWN.effectdate = NWN2.eff1 ");
                sqlBuf.append(" AND NWN.networkId IN ");
                sqlBuf.append(" (select networkid from ");

                sqlBuf.append(" (select networkid,month01,month02,month03,month04,month05,month06,month07,month08,month09,month10,month11,month12, ");

                sqlBuf.append(" (12*(substr(?,1,4)::integer-substr(startsch,1,4)::integer)+(substr(?,5,2)::integer-substr(startsch,5,2)::integer)) ");

                sqlBuf.append(" AS mon from tm_schdule where sequence=1) A ");

                sqlBuf.append(" where (select case ");
                sqlBuf.append(" when mon = 0 then get_byte(month01::bytea, substr(?,7,2)::integer-1) ");
                sqlBuf.append(" when mon = 1 then get_byte(month02::bytea, substr(?,7,2)::integer-1) ");
                sqlBuf.append(" when mon = 2 then get_byte(month03::bytea, substr(?,7,2)::integer-1) ");
                sqlBuf.append(" when mon = 3 then get_byte(month04::bytea, substr(?,7,2)::integer-1) ");
                sqlBuf.append(" when mon = 4 then get_byte(month05::bytea, substr(?,7,2)::integer-1) ");
                sqlBuf.append(" when mon = 5 then get_byte(month06::bytea, substr(?,7,2)::integer-1) ");
                sqlBuf.append(" when mon = 6 then get_byte(month07::bytea, substr(?,7,2)::integer-1) ");
                sqlBuf.append(" when mon = 7 then get_byte(month08::bytea, substr(?,7,2)::integer-1) ");
                sqlBuf.append(" when mon = 8 then get_byte(month09::bytea, substr(?,7,2)::integer-1) ");
                sqlBuf.append(" when mon = 9 then get_byte(month10::bytea, substr(?,7,2)::integer-1) ");
                sqlBuf.append(" when mon = 10 then get_byte(month11::bytea, substr(?,7,2)::integer-1) ");
                sqlBuf.append(" when mon = 11 then get_byte(month12::bytea, substr(?,7,2)::integer-1) ");
                sqlBuf.append(" else 2 ");
                sqlBuf.append(" end)=1) ");
                // -----------------------------------------------
                // 2.2.When there is a setting item，add the WHERE statement.
                // -----------------------------------------------
                SearchConditionList nodeList = new SearchConditionList(0, 1);
                // Set the network ID.
                if (!BLANK_STR.equals(networkId)) {
                    nodeList.add(new VariableSearchNode(new String[] {"NWN.networkId", "?", networkId}));

                    keyNameList.add("networkId");
                }

                // Set it for Maintenance code.
                if (!BLANK_STR.equals(holdCode)) {
                    nodeList.add(new VariableSearchNode(new String[] {"NWN.holdCode", "?", holdCode}));

                }

                // Set it for System qualifier.
                if (!BLANK_STR.equals(sysQpr)) {
                    nodeList.add(new VariableSearchNode(new String[] {"NWN.sysQpr", "?", sysQpr}));
                    if (!SearchUtils.isLike(sysQpr) && sysQpr.indexOf("\\\\") != -1) {
                        networkDto.setSystemQualifier(sysQpr.replaceAll("\\\\\\\\", "\\\\"));
                    }
                }

                // Set it for network class identifier.
                if (!BLANK_STR.equals(klass)) {
                    nodeList.add(new VariableSearchNode(new String[] {"NWN.klass", "?", klass}));
                }

                // Set it for priority.
                if (!BLANK_STR.equals(priority)) {
                    nodeList.add(new VariableSearchNode(new String[] {"NWN.priority", "?", priority}));
                }

                // Set it for IPL start time.
                if (!BLANK_STR.equals(startTime1)) {
                    nodeList.add(new FixedSearchNode(" NWN.stime >= ?"));
                }

                // Set it for IPL end time.
                if (!BLANK_STR.equals(startTime2)) {
                    nodeList.add(new FixedSearchNode(" NWN.stime <= ?"));
                }

                // Set the group ID.
                if (!BLANK_STR.equals(groupId)
                        && SearchUtils.isNotSingleAster(groupId)) {
                    nodeList.add(new VariableSearchNode(new String[] {"NGN.netgrpId", "?", groupId}));

                    keyNameList.add("groupId");
                }

                if (!BLANK_STR.equals(groupIdHid)) {
                    // Bound by groupIdHid, which referNetworkDefineList adds in the second key
                    // block under the same test as the first.
                    nodeList.add(new FixedSearchNode(" NGN.netgrpId = ?"));
                }

                // Set it for resource ID.
                if (!BLANK_STR.equals(resourceId)
                        && SearchUtils.isNotSingleAster(resourceId)) {
                    nodeList.add(new VariableSearchNode(new String[] {"RMN.resourceId", "?", resourceId}));
                }

                // Set it for Job ID.
                if (!BLANK_STR.equals(jobId)) {
                    nodeList.add(new VariableSearchNode(new String[] {"JOB.jobId", "?", jobId}));

                    keyNameList.add("jobId");
                }

                //Job executed user ID
                if (!BLANK_STR.equals(jobExecUserId)) {
                    nodeList.add(new VariableSearchNode(new String[] {"NWN.jobExecUserId", "?", jobExecUserId}));

                    keyNameList.add("jobExecUserId");
                }

                // If there are items you have set up, incorporate them to SQL as WHERE conditions.
                if (nodeList.size() > INTZERO) {
                    sqlBuf.append(SearchUtils.createWhere(null, nodeList));
                }


                // -----------------------------------------------
                // Sort the search result.
                // -----------------------------------------------
                String sortStr = cond.getSortSql();
                // The sort clause goes at the very end, after the hidden-group conditions.
                if (sortStr != null && !BLANK_STR.equals(sortStr.trim())) {
                    sqlBuf.append(" ORDER BY ");
                    sqlBuf.append(sortStr);
                }
            }

            // ----------------------------------------------------------
            // 3.If there is something in keyNameList,
            // ----------------------------------------------------------
            // Process "wildcard" → "special character"
            if (keyNameList.size() > INTZERO) {
                // Runs after the SQL text is built, so the statement keeps its placeholders;
                // referNetworkDefineList later restores the saved key values with
                // rollBackDtoKeyValue.
                SearchUtils.replaceWildcard(cond, keyNameList);

            }
            // ----------------------------------------------------------
            // 4.When the item defined with SQLID is “SQL_REFER_LIST_VALDAY”
            // ----------------------------------------------------------
        } else if (SQL_REFER_LIST_VALDAY.equals(sqlId)) {
            sqlBuf.append("SELECT");
            // Lists a network's validity dates in ascending order; the network ID is the only
            // placeholder.
            sqlBuf.append(" EF.effectDate");
            sqlBuf.append(" FROM td_effective EF ");

            // The network ID is for an indispensable value, so it will be always set.
            sqlBuf.append(" WHERE EF.networkId = ?");
            sqlBuf.append(" AND EF.effectflag = E'\\\\200'");

            sqlBuf.append(" ORDER BY effectDate");

            // ----------------------------------------------------------
            // 5.When the item defined with SQLID is “SQL_GET_EFFECTNUMBER”
            // ----------------------------------------------------------
        } else if (SQL_GET_EFFECTNUMBER.equals(sqlId)) {
            // Finds the version whose effectdate is the latest on or before the date for this
            // network. The IN compares dates only, so the outer networkid = ? keeps other networks
            // that share that date out of the result.
            sqlBuf.append("SElECT effectivenumber, effectdate ");
            sqlBuf.append(" FROM tm_networkn WHERE effectdate in (");
            sqlBuf.append(" SELECT ");
            sqlBuf.append(" MAX(effectdate) as effectdate ");
            sqlBuf.append(" FROM tm_networkn WHERE effectdate <= ? " );
            sqlBuf.append(" AND networkid= ? ");
            sqlBuf.append("  GROUP BY networkid) and networkid = ? ");

            // ----------------------------------------------------------
            // 6.When the item defined with SQLID is “SQL_REFER_LIST_SYSQPR”
            // ----------------------------------------------------------
            // System qualifier groups of the agent and monitor.
        } else if (SQL_REFER_LIST_SYSQPR.equals(sqlId)) {
            // Group qualifiers for one agent and monitor, sorted by qualifier.
            sqlBuf.append("SELECT");
            sqlBuf.append(" T3.sysgqpr AS sysQPr ");
            sqlBuf.append(" FROM tm_sysgqpr T3 ");
            sqlBuf.append(" INNER JOIN tc_agent T4");
            sqlBuf.append(" ON T4.agentNo = T3.agentNo ");
            sqlBuf.append("WHERE T4.agentName = ?");
            sqlBuf.append(" AND T3.monitorId = ? ");
            sqlBuf.append(" ORDER BY T3.sysgqpr");

            // ----------------------------------------------------------
            // 7.When the item defined with SQLID is “SQL_REFER_LIST_SYSQPR1”
            // ----------------------------------------------------------
            // System qualifiers of the agent and monitor that are not groups.
        } else if (SQL_REFER_LIST_SYSQPR1.equals(sqlId)) {
            // Plain qualifiers for the same agent and monitor, leaving out any value already
            // listed as a group qualifier.
            sqlBuf.append("SELECT");
            sqlBuf.append(" T1.sysQPr ");
            sqlBuf.append("FROM tm_sysqpr T1 ");
            sqlBuf.append(" INNER JOIN tc_agent T2");
            sqlBuf.append(" ON T2.agentNo = T1.agentNo ");
            sqlBuf.append("WHERE T2.agentName = ?");
            sqlBuf.append(" AND T1.monitorId = ? ");
            sqlBuf.append(" AND T1.sysQPr NOT IN ");
            sqlBuf.append("(SELECT");
            sqlBuf.append(" T3.sysgqpr AS sysQPr ");
            sqlBuf.append(" FROM tm_sysgqpr T3 ");
            sqlBuf.append(" INNER JOIN tc_agent T4");
            sqlBuf.append(" ON T4.agentNo = T3.agentNo ");
            sqlBuf.append("WHERE T4.agentName = ?");
            sqlBuf.append(" AND T3.monitorId = ? )");
            sqlBuf.append(" ORDER BY T1.sysQPr");

            // ----------------------------------------------------------
            // 8.When the item defined with SQLID is“SQL_REFER_PIUGINBEFORE”
            // ----------------------------------------------------------
        } else if (SQL_REFER_PIUGINBEFORE.equals(sqlId)) {
            // Network-level plugin rows (jobnumber '0'). The before and after statements differ
            // only in the backandfrond literal and in which flag column the subquery checks, and
            // no row comes back when that column of the network version is not '1'.
            sqlBuf.append("SELECT");
            sqlBuf.append(" plugj.pluginid,");
            sqlBuf.append(" plugj.pluginparam");
            sqlBuf.append(" FROM tm_pluginnj plugj");
            sqlBuf.append(" WHERE effectivenumber = ?");
            sqlBuf.append(" AND plugj.recordid = E'\\\\001'");
            sqlBuf.append(" AND plugj.networkid = ?");
            sqlBuf.append(" AND plugj.jobnumber = '0'");
            sqlBuf.append(" AND E'\\\\000' = plugj.backandfrond");
            sqlBuf.append(" AND '1' =");
            sqlBuf.append(" (SELECT beforeplagin");
            sqlBuf.append(" FROM tm_networkn");
            sqlBuf.append(" WHERE effectivenumber = ?");
            sqlBuf.append(" AND networkid = ?)");

            // ----------------------------------------------------------
            // 9.When the item defined with SQLID is "SQL_REFER_PIUGINAFTER"
            // ----------------------------------------------------------
        } else if (SQL_REFER_PIUGINAFTER.equals(sqlId)) {
            sqlBuf.append("SELECT");
            sqlBuf.append(" pluginid,");
            sqlBuf.append(" pluginparam");
            sqlBuf.append(" FROM tm_pluginnj plugj");
            sqlBuf.append(" WHERE plugj.effectivenumber = ?");
            sqlBuf.append(" AND plugj.recordid = E'\\\\001'");
            sqlBuf.append(" AND plugj.networkid = ?");
            sqlBuf.append(" AND plugj.jobnumber = '0'");
            sqlBuf.append(" AND E'\\\\001' = plugj.backandfrond");
            sqlBuf.append(" AND '1' =");
            sqlBuf.append(" (SELECT afterplagin");
            sqlBuf.append(" FROM tm_networkn");
            sqlBuf.append(" WHERE effectivenumber = ?");
            sqlBuf.append(" AND networkid = ?)");

            // ----------------------------------------------------------
            // 10.When the item defined with SQLID is "SQL_REFER_PIUGINBEFORE1"
            // ----------------------------------------------------------
            // Write the WHERE statement.
        } else if (SQL_REFER_PIUGINBEFORE1.equals(sqlId)) {
            // Same as the definition-level before plugin, but the '1' check reads the daily row's
            // beforeplugin column for the schedule date.
            sqlBuf.append("SELECT");
            sqlBuf.append(" plugj.pluginid,");
            sqlBuf.append(" plugj.pluginparam");
            sqlBuf.append(" FROM tm_pluginnj plugj");
            sqlBuf.append(" WHERE effectivenumber = ?");
            sqlBuf.append(" AND plugj.recordid = E'\\\\001'");
            sqlBuf.append(" AND plugj.networkid = ?");
            sqlBuf.append(" AND plugj.jobnumber = '0'");
            sqlBuf.append(" AND E'\\\\000' = plugj.backandfrond");
            sqlBuf.append(" AND '1' =");
            sqlBuf.append(" (SELECT beforeplugin");
            sqlBuf.append(" FROM tm_dnwknet");
            sqlBuf.append(" WHERE dnwkschdate = ?");
            sqlBuf.append(" AND dnnetworkid = ?)");

            // ----------------------------------------------------------
            // 11.When the item defined withSQLID is "SQL_REFER_CHECK"
            // ----------------------------------------------------------
            // Write the WHERE statement.
        } else if (SQL_REFER_CHECK.equals(sqlId)) {
            // Returns a row only when the network version has a sequence-1 schedule that starts on
            // or before the date.
            sqlBuf.append("SELECT");
            sqlBuf.append(" NWN.networkid");
            sqlBuf.append(" FROM tm_networkn NWN");
            sqlBuf.append(" JOIN tm_schdule NSN");
            sqlBuf.append(" ON NSN.networkid = NWN.networkid");
            sqlBuf.append(" AND NSN.sequence = 1");
            sqlBuf.append(" WHERE NWN.effectivenumber = ?");
            sqlBuf.append(" AND NWN.networkid = ?");
            sqlBuf.append(" AND NSN.startsch <= ?");

            // ----------------------------------------------------------
            // 12.When the item defined with SQLID is "SQL_REFER_PIUGINAFTER1"
            // ----------------------------------------------------------
            // Write the WHERE statement.
        } else if (SQL_REFER_PIUGINAFTER1.equals(sqlId)) {
            // Same as the definition-level after plugin, but gated on the daily row's afterplugin
            // column.
            sqlBuf.append("SELECT");
            sqlBuf.append(" plugj.pluginid,");
            sqlBuf.append(" plugj.pluginparam");
            sqlBuf.append(" FROM tm_pluginnj plugj");
            sqlBuf.append(" WHERE effectivenumber = ?");
            sqlBuf.append(" AND plugj.recordid = E'\\\\001'");
            sqlBuf.append(" AND plugj.networkid = ?");
            sqlBuf.append(" AND plugj.jobnumber = '0'");
            sqlBuf.append(" AND E'\\\\001' = plugj.backandfrond");
            sqlBuf.append(" AND '1' =");
            sqlBuf.append(" (SELECT afterplugin");
            sqlBuf.append(" FROM tm_dnwknet");
            sqlBuf.append(" WHERE dnwkschdate = ?");
            sqlBuf.append(" AND dnnetworkid = ?)");

            // ----------------------------------------------------------
            // 13.When the item defined with SQLID is“SQL_REFER_SCHDUEL”
            // ----------------------------------------------------------
            // Write the WHERE statement.
        } else if (SQL_REFER_SCHDUEL.equals(sqlId)) {
            // All twelve month bitmaps plus the schedule's header columns, for the sequence-1 row
            // of a network.
            sqlBuf.append("SELECT");
            sqlBuf.append(" month01");
            sqlBuf.append(" , month02");
            sqlBuf.append(" , month03");
            sqlBuf.append(" , month04");
            sqlBuf.append(" , month05");
            sqlBuf.append(" , month06");
            sqlBuf.append(" , month07");
            sqlBuf.append(" , month08");
            sqlBuf.append(" , month09");
            sqlBuf.append(" , month10");
            sqlBuf.append(" , month11");
            sqlBuf.append(" , month12");
            sqlBuf.append(" , executeid");
            sqlBuf.append(" , networkid");
            sqlBuf.append(" , sequence");
            sqlBuf.append(" , duplicate");
            sqlBuf.append(" , startsch");
            sqlBuf.append(" , lastupdatetime");
            sqlBuf.append(" , lastupdatedate");
            sqlBuf.append(" , endsch");
            sqlBuf.append(" FROM tm_schdule");
            sqlBuf.append(" WHERE networkid = ?");
            sqlBuf.append(" AND sequence = 1");

            // ----------------------------------------------------------
            // 14.When the item defined with SQLID is “SQL_REFER_BLOON”
            // ----------------------------------------------------------
            // Write the WHERE statement.
        } else if (SQL_REFER_BLOON.equals(sqlId)) {
            // Used only to test whether a daily row exists for the network and date.
            sqlBuf.append("SELECT");
            sqlBuf.append(" DNW.dnnetworkid");

            sqlBuf.append(" FROM tm_dnwknet DNW");

            sqlBuf.append(" WHERE DNW.dnnetworkid = ?");
            sqlBuf.append(" AND DNW.dnwkschdate = ? ");

            // ----------------------------------------------------------
            // 15.When the item defined with SQLID is“SQL_REFER_DETAIL”
            // ----------------------------------------------------------
            // Write the WHERE statement.
        } else if (SQL_REFER_DETAIL.equals(sqlId)) {
            // The definition columns of one network version, used when no daily row exists.
            sqlBuf.append("SELECT");
            sqlBuf.append(" NWN.networkId,");
            sqlBuf.append(" NWN.networkattr,");
            sqlBuf.append(" NWN.klass,");
            sqlBuf.append(" NWN.networkcomment,");
            sqlBuf.append(" NWN.resource,");
            sqlBuf.append(" NWN.beforeplagin,");
            sqlBuf.append(" NWN.afterplagin,");
            sqlBuf.append(" NWN.startdelay,");
            sqlBuf.append(" NWN.startdelaytime,");
            sqlBuf.append(" NWN.enddelay,");
            sqlBuf.append(" NWN.enddelaytime,");
            sqlBuf.append(" NWN.intervalEndTime,");
            sqlBuf.append(" NWN.timeInterval,");
            sqlBuf.append(" NWN.holdcode,");
            sqlBuf.append(" NWN.sysqpr,");
            sqlBuf.append(" NWN.priority,");
            sqlBuf.append(" NWN.stime,");
            sqlBuf.append(" NWN.lastupdatedate,");
            sqlBuf.append(" NWN.lastupdatetime,");
            sqlBuf.append(" NWN.jobExecUserId,");
            sqlBuf.append(" NWN.maxExecTime,");
            sqlBuf.append(" NWN.responseToMaxTime,");
            sqlBuf.append(" NWN.userfield");

            sqlBuf.append(" FROM tm_networkN NWN");

            sqlBuf.append(" WHERE NWN.networkid = ? ");
            sqlBuf.append(" AND NWN.effectivenumber = ? ");

            // ----------------------------------------------------------
            // 16.When the item defined with SQLID is“SQL_REFER_DETAIL1”
            // ----------------------------------------------------------
            // Write the WHERE statement.
        } else if (SQL_REFER_DETAIL1.equals(sqlId)) {
            // The daily row together with the definition columns it needs; aliases nstartdelay and
            // nenddelay keep the definition's delay flags apart from the daily row's own
            // startdelay and enddelay.
            sqlBuf.append("SELECT");
            sqlBuf.append(" DNW.dnnetworkid,");
            sqlBuf.append(" DNW.dnexecid,");
            sqlBuf.append(" DNW.dnholdcode,");
            sqlBuf.append(" DNW.dnsysqpr,");
            sqlBuf.append(" DNW.arrivalexectime,");
            sqlBuf.append(" DNW.dnuserfield,");
            sqlBuf.append(" DNW.dnstime,");
            sqlBuf.append(" DNW.dnwkattr,");
            sqlBuf.append(" DNW.dnnetworkclass,");
            sqlBuf.append(" NWN.networkcomment,");
            sqlBuf.append(" NWN.networkattr,");
            sqlBuf.append(" NWN.startdelay as nstartdelay,");
            sqlBuf.append(" NWN.enddelay as nenddelay,");
            sqlBuf.append(" NWN.afterplagin,");
            sqlBuf.append(" NWN.beforeplagin,");
            sqlBuf.append(" NWN.timeinterval,");
            sqlBuf.append(" NWN.resource,");
            sqlBuf.append(" DNW.dnpriority,");
            sqlBuf.append(" DNW.resourceflag,");
            sqlBuf.append(" DNW.beforeplugin,");
            sqlBuf.append(" DNW.afterplugin,");
            sqlBuf.append(" DNW.startdelay,");
            sqlBuf.append(" DNW.startdelaytime,");
            sqlBuf.append(" DNW.enddelay,");
            sqlBuf.append(" DNW.enddelaytime,");
            sqlBuf.append(" DNW.startintervaltime,");
            sqlBuf.append(" DNW.lastupdatedate,");
            sqlBuf.append(" DNW.lastupdatetime,");
            sqlBuf.append(" DNW.dnjobexecuserid,");
            sqlBuf.append(" DNW.dnmaxexectime,");
            sqlBuf.append(" DNW.dnresponsetomaxtime,");
            sqlBuf.append(" DNW.starttimeinterval");

            sqlBuf.append(" FROM tm_dnwknet DNW");

            // A LEFT JOIN, so the daily row is returned even when no definition version has the
            // given effective number.
            sqlBuf.append(" LEFT JOIN  tm_networkn NWN ");
            sqlBuf.append(" ON NWN.networkid = DNW.dnnetworkid");
            sqlBuf.append(" AND NWN.effectivenumber = ?");
            sqlBuf.append(" WHERE DNW.dnnetworkid = ?");
            sqlBuf.append(" AND DNW.dnwkschdate = ?");


            // ----------------------------------------------------------
            // 17.When the item defined with SQLID is“SQL_REFER_JOBINFO”
            // ----------------------------------------------------------
        } else if (SQL_REFER_JOBINFO.equals(sqlId)) {
            // Two LEFT JOINs to tm_parameter pick each job's parameter with normalRerun '0' and
            // the one with '1'; jobs without parameters still appear, with nulls in those columns.
            sqlBuf.append("SELECT");
            sqlBuf.append(" T2.effectiveNumber,");
            sqlBuf.append(" T2.jobNumber,");
            sqlBuf.append(" T2.jobId,");
            sqlBuf.append(" T2.connectId,");
            sqlBuf.append(" T2.lockFlag,");
            sqlBuf.append(" T2.jobAttr,");
            sqlBuf.append(" T2.jobRc,");
            sqlBuf.append(" T2.preJobNumber1,");
            sqlBuf.append(" T2.jobCond1,");
            sqlBuf.append(" T2.preJobNumber2,");
            sqlBuf.append(" T2.jobCond2,");
            sqlBuf.append(" T2.preJobNumber3,");
            sqlBuf.append(" T2.jobCond3,");
            sqlBuf.append(" T2.preJobNumber4,");
            sqlBuf.append(" T2.jobCond4,");
            sqlBuf.append(" T2.preJobNumber5,");
            sqlBuf.append(" T2.jobCond5,");
            sqlBuf.append(" T2.preJobNumber6,");
            sqlBuf.append(" T2.jobCond6,");
            sqlBuf.append(" T2.maxRc,");
            sqlBuf.append(" T2.returnName,");
            sqlBuf.append(" T2.userField,");
            sqlBuf.append(" T2.recovery1,");
            sqlBuf.append(" T2.recovery2,");
            sqlBuf.append(" T2.attribute,");
            sqlBuf.append(" T2.beforePlugin,");
            sqlBuf.append(" T2.afterPlugin,");
            sqlBuf.append(" T2.parmNormal,");
            sqlBuf.append(" T3.parameter AS normalExecParam,");
            sqlBuf.append(" T2.parmRerun,");
            sqlBuf.append(" T4.parameter AS rerunExecParam,");
            sqlBuf.append(" T2.extend,");
            sqlBuf.append(" T2.recJobAttr,");
            sqlBuf.append(" T2.lastUpdDate,");
            sqlBuf.append(" T2.lastUpdTime,");
            sqlBuf.append(" T2.jobExecUserId,");
            sqlBuf.append(" T2.lastUpdUid ");

            sqlBuf.append("FROM tm_networkn T1");
            sqlBuf.append(" INNER JOIN tm_jobinfo T2");
            sqlBuf.append(" ON T2.networkId = T1.networkId");
            sqlBuf.append(" AND T2.effectiveNumber = T1.effectiveNumber");
            sqlBuf.append(" LEFT JOIN tm_parameter T3");
            sqlBuf.append(" ON T3.jobNo = T2.jobNumber");
            sqlBuf.append(" AND T3.networkId = T2.networkId");
            sqlBuf.append(" AND T3.effectiveNumber = T2.effectiveNumber");
            sqlBuf.append(" AND T3.jobInfo = 'J'");
            sqlBuf.append(" AND T3.normalRerun = '0'");
            sqlBuf.append(" LEFT JOIN tm_parameter T4");
            sqlBuf.append(" ON T4.jobNo = T2.jobNumber");
            sqlBuf.append(" AND T4.networkId = T2.networkId");
            sqlBuf.append(" AND T4.effectiveNumber = T2.effectiveNumber");
            sqlBuf.append(" AND T4.jobInfo = 'J'");
            sqlBuf.append(" AND T4.normalRerun = '1'");

            /** Write the WHERE statement. */
            sqlBuf.append("WHERE T1.networkId = ?");
            // The version is matched by exact effectDate, which the caller takes from
            // SQL_GET_EFFECTNUMBER or a list row.
            sqlBuf.append(" AND T1.effectDate = ? ");

            // -----------------------------------------------
            // Sort the search result.
            // -----------------------------------------------
            String sortStr = cond.getSortSql();
            // Jobs follow the Condition's sort clause when one is set, otherwise the database's
            // order.
            if (sortStr != null && !BLANK_STR.equals(sortStr.trim())) {
                sqlBuf.append(" ORDER BY ");
                sqlBuf.append(sortStr);
            }

            // ----------------------------------------------------------
            // 18.When the item defined with SQLID is“SQL_REFER_PRENET”
            // ----------------------------------------------------------
            // Write the WHERE statement.
        } else if (SQL_REFER_PRENET.equals(sqlId)) {
            // The two UNION parts split on bit 0 of netwkattr: rows with the bit clear get an
            // empty amlid, and rows with it set take amlid from tm_pntwklib.
            sqlBuf.append("SELECT");
            sqlBuf.append("  DNWP.prenetworkid,");
            sqlBuf.append(" DNWP.netwkattr,");
            sqlBuf.append(" NWN.networkcomment ,");
            sqlBuf.append(" '' AS amlid");
            sqlBuf.append(" ");
            sqlBuf.append(" FROM td_dnwkprenet DNWP");
            sqlBuf.append(" LEFT JOIN tm_networkn NWN");
            sqlBuf.append(" ON NWN.networkid = DNWP.prenetworkid ");

            sqlBuf.append("WHERE DNWP.scheduleday = ?");
            sqlBuf.append(" AND DNWP.dnnetworkid = ?");
            // GET_BIT on bit 0 decides which part of the UNION a row falls into, so each row
            // appears in exactly one part.
            sqlBuf.append(" AND GET_BIT(DNWP.netwkattr, 0) = 0");

            sqlBuf.append(" UNION ");

            sqlBuf.append("SELECT");
            sqlBuf.append(" DNWP.prenetworkid,");
            sqlBuf.append(" DNWP.netwkattr,");
            sqlBuf.append(" NWN.networkcomment, ");
            sqlBuf.append(" TPW.amlid");

            sqlBuf.append(" FROM td_dnwkprenet DNWP");

            sqlBuf.append(" LEFT JOIN tm_pntwklib TPW");
            sqlBuf.append(" ON TPW.networkid = DNWP.prenetworkid");
            sqlBuf.append(" LEFT JOIN tm_networkn");
            sqlBuf.append(" NWN ON NWN.networkid = DNWP.prenetworkid");

            sqlBuf.append(" WHERE DNWP.scheduleday = ?");
            sqlBuf.append(" AND DNWP.dnnetworkid = ?");
            sqlBuf.append(" AND GET_BIT(DNWP.netwkattr, 0) = 1");

            // ----------------------------------------------------------
            // 19.When the item defined with SQLID is“SQL_REFER_PRENETID1”
            // ----------------------------------------------------------
            // Write the WHERE statement.
        } else if (SQL_REFER_PRENETID1.equals(sqlId)) {
            // Daily precondition IDs for one network and schedule date.
            sqlBuf.append("SELECT");
            sqlBuf.append("  DNWP.prenetworkid");
            sqlBuf.append(" FROM td_dnwkprenet DNWP ");

            sqlBuf.append("WHERE DNWP.dnnetworkid = ?");
            sqlBuf.append(" AND DNWP.scheduleday = ?");

            // ----------------------------------------------------------
            // 20.When the item defined with SQLID is“SQL_REFER_PRENETID”
            // ----------------------------------------------------------
            // Write the WHERE statement.
        } else if (SQL_REFER_PRENETID.equals(sqlId)) {
            // Defined precondition IDs for one network version.
            sqlBuf.append("SELECT");
            sqlBuf.append(" prenetworkid ");
            sqlBuf.append(" FROM td_prenetwork");

            sqlBuf.append(" where ");
            sqlBuf.append(" networkid = ? ");
            sqlBuf.append(" and effectivenumber = ? ");

            // ----------------------------------------------------------
            // 21.When the item defined with SQLID is“SQL_REFER_PRENETLIST”
            // ----------------------------------------------------------
            // Write the WHERE statement.
        } else if (SQL_REFER_PRENETLIST.equals(sqlId)) {
            // The first part resolves each precondition to the tm_networkn version with the latest
            // effectDate among td_effective rows whose bit 7 of effectFlag is set; the second part
            // takes rows with bit 0 of preNetFlag set and resolves them through tm_pntwklib.
            sqlBuf.append("SELECT");
            sqlBuf.append(" T1.networkId AS preNetworkId,");
            sqlBuf.append(" T2.preNetFlag,");
            sqlBuf.append(" T1.networkComment AS pnetwkComment,");
            sqlBuf.append(" '' AS amlid ");

            sqlBuf.append("FROM tm_networkn T1");
            sqlBuf.append(" INNER JOIN");
            sqlBuf.append("  (SELECT");
            sqlBuf.append("    networkId,");
            sqlBuf.append("    MAX(effectDate) AS effectDate");
            sqlBuf.append("   FROM td_effective");
            sqlBuf.append("   WHERE GET_BIT(effectFlag, 7) = 1");
            sqlBuf.append("   GROUP BY networkId");
            sqlBuf.append("  ) T11");
            sqlBuf.append(" ON T11.networkId = T1.networkId");
            sqlBuf.append(" AND T11.effectDate = T1.effectDate");
            sqlBuf.append(" INNER JOIN td_prenetwork T2");
            sqlBuf.append(" ON T2.preNetworkId = T1.networkId ");

            sqlBuf.append("WHERE T2.networkId = ?");
            sqlBuf.append(" AND T2.effectiveNumber = ?");
            sqlBuf.append(" AND GET_BIT(T2.preNetFlag, 0) = 0");

            sqlBuf.append(" UNION ");

            sqlBuf.append("SELECT");
            sqlBuf.append(" T1.preNetworkId,");
            sqlBuf.append(" T1.preNetFlag,");
            sqlBuf.append(" T2.pnetwkComment,");
            sqlBuf.append(" T2.amlid ");

            sqlBuf.append("FROM td_prenetwork T1");
            sqlBuf.append(" INNER JOIN tm_pntwklib T2");
            sqlBuf.append(" ON T2.networkId = T1.preNetworkId ");

            sqlBuf.append("WHERE T1.networkId = ?");
            sqlBuf.append(" AND T1.effectiveNumber = ?");
            sqlBuf.append(" AND GET_BIT(T1.preNetFlag, 0) = 1");

            // -----------------------------------------------
            // Sort the search result.
            // -----------------------------------------------
            sqlBuf.append(" ORDER BY preNetworkId");

            // ----------------------------------------------------------
            // 22.When the item defined with SQLID is“SQL_REFER_RMNET”
            // ----------------------------------------------------------
            // Write the WHERE statement.
        } else if (SQL_REFER_RMNET.equals(sqlId)) {
            // Resource usage of one network version joined to the resource definitions, sorted by
            // resourceId.
            sqlBuf.append("SELECT");
            sqlBuf.append(" T1.resourceId,");
            sqlBuf.append(" T1.sequence,");
            sqlBuf.append(" T2.resourceName,");
            sqlBuf.append(" T2.maxAmountUsed,");
            sqlBuf.append(" T1.amountUsed,");
            sqlBuf.append(" T1.releaseType ");

            sqlBuf.append("FROM tm_resmanagen T1");
            sqlBuf.append(" INNER JOIN tm_resmanaged T2");
            sqlBuf.append(" ON T2.resourceId = T1.resourceId ");

            sqlBuf.append("WHERE T1.networkId = ?");
            sqlBuf.append(" AND T1.effectiveNumber = ? ");

            // -----------------------------------------------
            // Sort the search result.
            // -----------------------------------------------
            sqlBuf.append("ORDER BY resourceId");

            // ----------------------------------------------------------
            // 23.When the item defined with SQLID is“SQL_REFER_RMNETID”
            // ----------------------------------------------------------
        } else if (SQL_REFER_RMNETID.equals(sqlId)) {
            // Resource IDs only, for one network version chosen by exact effectDate.
            sqlBuf.append("SELECT");
            sqlBuf.append(" RMN.resourceId ");

            sqlBuf.append("FROM tm_networkN NWN");
            sqlBuf.append(" INNER JOIN tm_resManageN RMN");
            sqlBuf.append(" ON RMN.networkId = NWN.networkId");
            sqlBuf.append(" AND RMN.effectiveNumber = NWN.effectiveNumber");
            sqlBuf.append(" INNER JOIN tm_resManageD RMD");
            sqlBuf.append(" ON RMD.resourceId = RMN.resourceId ");

            sqlBuf.append("WHERE NWN.networkId = ?");
            sqlBuf.append(" AND NWN.effectDate = ? ");

            // -----------------------------------------------
            // Sort the search result.
            // -----------------------------------------------
            sqlBuf.append("ORDER BY resourceId");

            // ----------------------------------------------------------
            // 24.When the item defined with SQLID is“SQL_REFER_DATAWAIT”
            // ----------------------------------------------------------
            // Write the WHERE statement.
        } else if (SQL_REFER_DATAWAIT.equals(sqlId)) {
            // The inner query links data-wait definitions to the network and builds a work name
            // from each dsfdsid; that name is matched in work_info through a LEFT JOIN to supply
            // eventAgentName, which is null when no work entry exists.
            sqlBuf.append("SELECT");
            sqlBuf.append(" T2.networkId,");
            sqlBuf.append(" T2.dsfdsId,");
            sqlBuf.append(" T2.comment,");
            sqlBuf.append(" T1.comment AS eventAgentName,");
            sqlBuf.append(" T2.filler,");
            sqlBuf.append(" T2.dsfnFlag,");
            sqlBuf.append(" T2.dsfcc,");
            sqlBuf.append(" T2.dsfll,");
            sqlBuf.append(" T2.lastUpdDate,");
            sqlBuf.append(" T2.lastUpdTime,");
            sqlBuf.append(" T2.lastUpdUid ");

            sqlBuf.append("FROM");
            sqlBuf.append(" (SELECT");
            sqlBuf.append("   T3.dsfdsid,");
            sqlBuf.append("   T3.comment,");
            sqlBuf.append("   '$?' || T3.dsfdsid AS workName,");
            sqlBuf.append("   T5.networkId,");
            sqlBuf.append("   T5.filler,");
            sqlBuf.append("   T5.dsfnFlag,");
            sqlBuf.append("   T5.dsfcc,");
            sqlBuf.append("   T5.dsfll,");
            sqlBuf.append("   T5.lastUpdateDate AS lastUpdDate,");
            sqlBuf.append("   T5.lastUpdateTime AS lastUpdTime,");
            sqlBuf.append("   T5.lastUpdateUid AS lastUpdUid");
            sqlBuf.append("  FROM tm_dsfds T3");
            sqlBuf.append("   INNER JOIN td_dsfds T4");
            sqlBuf.append("   ON T4.dsfdsid = T3.dsfdsId");
            sqlBuf.append("   INNER JOIN tm_dsfnwk T5");
            sqlBuf.append("   ON T5.networkId = T4.networkId");

            /** Write the WHERE statement. */
            sqlBuf.append("  WHERE T5.networkId = ?");
            sqlBuf.append(" ) AS T2");
            sqlBuf.append(" LEFT JOIN work_info T1");
            sqlBuf.append(" ON T2.workName = T1.workName ");

            // -----------------------------------------------
            // Sort the search result.
            // -----------------------------------------------
            sqlBuf.append("ORDER BY dsfdsId");

            // ----------------------------------------------------------
            // 25.When it defined“SQL_MONITOR_OPTION_FLAG”
            // ----------------------------------------------------------
            // Write the WHERE statement.
        } else if (SQL_MONITOR_OPTION_FLAG.equals(sqlId)) {
            // Uses the named parameter :monitorID rather than a ? placeholder, and is run through
            // super.refer rather than queryForList.
            sqlBuf.append("SELECT ");
            sqlBuf.append("TM.optionflag ");
            sqlBuf.append("FROM ");
            sqlBuf.append("tm_monitor TM ");
            sqlBuf.append("WHERE ");
            sqlBuf.append(" TM.monitorid = :monitorID");
        }

        // ----------------------------------------------------------
        // 26.Replace the master table names for the agent.
        // ----------------------------------------------------------
        String sql = editReplicateMasterName(sqlBuf.toString(), cond.getKeyDto().getAgentName());

        // ----------------------------------------------------------
        // 27.Return the SQL statement.
        // ----------------------------------------------------------
        return sql;
    }

    /**
     * Stamps the current user's ID on the network DTO, its daily DTO and any schedule DTO, then
     * passes the network DTO to AutoServerAPI.updateDailyInfo over a connection from the MCS data
     * source. Return codes 4, 5, 6 and 7 map to fixed errors, any other non-zero code is converted
     * from jniStatus's error detail with a fallback code, and 0 returns normally.
     */
    public NetworkDefineDto registDailyInfo(UserInfo userInfo,
            NetworkDefineDto networkDto, JniStatus jniStatus)
            throws ServiceException {
        // ------------------------------------------------------------------
        // 1.logic description A.Keep the user information.
        // ------------------------------------------------------------------
        super.setUserInfo(userInfo);

        // ------------------------------------------------------------------
        // 1.logic description B.Take the user ID out and set it to the Dto.
        // ------------------------------------------------------------------
        networkDto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
        // getDainskDto must be non-null here, while the schedule DTO below is checked for null
        // first.
        networkDto.getDainskDto().setLastUpdUid(getUserInfo().getUserDetail()
                .getUserId());

        // ----------------------------------------------------------
        // 1.logic description C.Set the user ID to the schedule Dto.
        // ----------------------------------------------------------
        if (networkDto.getNetschDto() != null) {
            networkDto.getNetschDto().setLastUpdUid(
                    getUserInfo().getUserDetail().getUserId());
        }

        Connection conn = null;

        try {

            try {
                // A failure to get a connection is wrapped in a ServiceException before any API
                // call is made.
                conn = getMcsDataSource().getConnection();
            } catch (SQLException e) {
                String[] param = {};
                throw new ServiceException(10100006L, 3, param, 0, e);
            }

            // ------------------------------------------------------------------
            // 1.logic description D.Acquire the AplContext.
            // ------------------------------------------------------------------
            AplHandler apl = AplMcsHelper.getApl(conn);

            // ------------------------------------------------------------------
            // 1.logic description E.Test the connection.
            // ------------------------------------------------------------------
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

            // ------------------------------------------------------------------
            // 1.logic description F.Use the API of JNI to do registration.
            // ------------------------------------------------------------------
            int code = AutoServerAPI.updateDailyInfo(jniStatus,
                                                     networkDto,
                                                     apl);
            // The connection is closed as soon as the API call returns and then set to null, so
            // the finally block does not close it again; if anything throws before this point, the
            // finally block closes it instead.
            conn.close();
            conn = null;
            // Codes 4 and 7 share one error, and 5 uses the same code with a different second
            // argument.
            if (code == 4 || code == 7) {
                String[] param = {};
                throw new ServiceException(10100002L,
                                           3, param, 0, null);

            } else if (code == 5) {
                String[] param = {};
                throw new ServiceException(10100002L,
                                           5, param, 0, null);

            } else if (code == 6) {
                String[] param = {};
                throw new ServiceException(10100005L,
                                           3, param, 0, null);
            } else if (code != 0) {
                String[] param = {};
                // Any other non-zero code is converted from jniStatus's error detail, with the
                // general read error code given as the fallback.
                throw new ServiceException(
                    AutoServerAPIUtils.convertAMCSReturnCode(jniStatus.getErrorDetail(),
                                                10400010L),
                                                5, param, 0,
                                                null);
            }

        } catch (SQLException e) {
            // Catches SQLException thrown by the explicit close, or by the helper calls made
            // inside the try, and wraps it in a ServiceException.
            String[] param = {};
            throw new ServiceException(10400010L,
                                       3, param, 0, e);
        } finally {
            try {
                // Closes only a connection still open after an exception; errors from closing are
                // logged and not rethrown.
                if (conn != null) {
                    conn.close();
                    conn = null;
                }
            } catch (Exception e) {
                LogWriter.exception(e);
            }
        }

        // Success always returns null; failures reach the caller only as ServiceException.
        return null;
    }

    /**
     * Overridden method.<BR>
     *
     * @param  String sqlId
     * @param  AbstractDto value AbstractDto
     * @param  AbstractDto key AbstractDto
     * @return String  null
     * @see bsp.auto.dao.impl DailyNetworkScheduleDaoImpl <BR>
     *      #toSQL (String sqlId, AbstractDto value, AbstractDto key)
     */
    protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
        // Returns null; every statement this class runs is built by toSQL(String, Condition).
        return null;
    }

    /**
     * Overridden method.<BR>
     *
     * @param  String sqlId
     * @param  AbstractDto value AbstractDto
     * @param  AbstractDto key AbstractDto
     * @return HashMap<String, Object>  null
     * @exception SQLException
     * @see bsp.auto.dao.impl DailyNetworkScheduleDaoImpl <BR>
     *      #generateUpdParam (String sqlId, AbstractDto value, AbstractDto key)
     */
    protected HashMap<String, Object> generateUpdParam(String sqlId,
            AbstractDto value, AbstractDto key) throws SQLException {
        // Returns null; no update statement is built in this class.
        return null;
    }

    /**
     * Refer to the monitoring processing option flag.<BR>
     *
     * @param userInfo UserInfo
     * @param cond     search condition
     * @return MonitorOptionFlagDto option flag, or null when not found
     * @exception ServiceException processing exception
     * @see bsp.auto.service.impl DailyNetworkScheduleServiceImpl <BR>
     *      #referMonitorOptionFlag (UserInfo userInfo , Condition cond)
     */
    public MonitorOptionFlagDto referMonitorOptionFlag(UserInfo userInfo, Condition cond)
                                              throws ServiceException {
        // アカウント information
        super.setUserInfo(userInfo);

         

        // 返却するDto
        MonitorOptionFlagDto mofDto = null;

        // ------------------------------------------------------------------
        // 1.logic description A.準備work
        // KeyDtoのcolumnNameList を作成
        // ------------------------------------------------------------------
        ArrayList<String> keyList = cond.getKeyDto().getColumnNameList();
        // The key DTO's column list is replaced with agentNo and monitorID, and the column DTO's
        // list with optionFlag, before super.refer runs.
        keyList.clear();
        keyList.add("agentNo");
        keyList.add("monitorID");
        // ------------------------------------------------------------------
        // 1.logic description B.準備work
        // ColumnDtoのcolumnNameList を作成
        // ------------------------------------------------------------------
        ArrayList<String> columnNameList = cond.getColumnDto().getColumnNameList();
        columnNameList.clear();
        columnNameList.add("optionFlag");

        // ------------------------------------------------------------------
        // 1.logic description C.SQLを発行する
        // Daoの「refer()」メソッドを呼び出し、SQLを発行する
        // （発行するSQLについてはtoSQL() を参照こと）
        // ------------------------------------------------------------------
        SearchResult result;
        try {
            // Both a SQLException and a ServiceException from super.refer are wrapped in a new
            // ServiceException with the same code and the original as cause.
            result = super.refer(null, SQL_MONITOR_OPTION_FLAG, cond);
        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(10100004L, 2, param, 0, e);
        } catch (ServiceException e) {
            String[] param = {};
            throw new ServiceException(10100004L, 2, param, 0, e);
        }

        // ----------------------------------------------------------
        // 1.logic description D.SQLの結果が1件以上の場合
        // ----------------------------------------------------------
        if ((result.getPageList() != null) && (result.getPageList().size() > 0)) {
            // Only the first row of the page list is returned; with no rows or a null list, the
            // result is null.
            mofDto = (MonitorOptionFlagDto) result.getPageList().get(0);
        }
        // ----------------------------------------------------------
        // 1.logic description E.Dtoの値を返却する
        // ----------------------------------------------------------
        return mofDto;
    }
}
