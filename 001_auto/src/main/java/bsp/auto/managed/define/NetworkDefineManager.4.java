package bsp.auto.managed.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.dto.DataWaitDefineDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.TdEffectiveDto;
import bsp.auto.dto.TmJobInfoDto;
import bsp.auto.dto.TmResManageNDto;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.define.NetworkDefineService;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class NetworkDefineManager extends AbstractManager {

    // comma separated data wait ids
    private String                     dataWaitArr;

    // resource entries separated by ';', fields separated by ','
    private String                     resourceArr;

    // edit mode
    private String                     editMode;

    private String                     networkChartFlag;

    private NetworkDefineService       networkDefineService;

    private NetworkDefineDto           networkDefineDto;

    private NetworkDefineDto           networkSearchDto;

    private NetworkDefineDto           saveNetworkDto;

    private TmJobInfoDto               jobInfoDto;

    private ArrayList<TmJobInfoDto>    preJobInfoList;

    private ArrayList<TmJobInfoDto>    recJobInfoList;

    private HashMap<Integer, TmJobInfoDto> jobInfoMap;

    private UserInfo                   userInfo;

    private String               netGroupDisabled               = "0";

    private int checkedNetworkID = 0; //0: "create" did not check or not new network 1: for new network, "create" had checked

    /**
     * Update JobInfoList.
     *
     * @param jobNumber
     *            jobNumber
     */
    private void updateJobInfoList(int jobNumber) {

        ArrayList<TmJobInfoDto> jobInfoList = this.networkDefineDto
                .getJobInfoList();
        // The three lists are cleared before refilling, so each one reflects only the current map
        // contents. The predecessor and successor lists are left empty here.
        jobInfoList.clear();
        this.preJobInfoList.clear();
        this.recJobInfoList.clear();

        ArrayList<Integer> jobNoList = new ArrayList<Integer>();

        for (int key : this.jobInfoMap.keySet()) {

            jobNoList.add(key);

        }

        // Jobs are rebuilt in ascending job-number order, because the map's key order is not
        // sorted.
        Collections.sort(jobNoList);

        for (int key : jobNoList) {

            TmJobInfoDto jobInfoDto = this.jobInfoMap.get(key);

            int[] arrNumber = jobInfoDto.getArrPreJobNumber();
            int recJobNum = jobInfoDto.getRecJobNumber();

            // Clearing the successor link to the removed job keeps the remaining jobs from
            // referencing a number that is no longer in the map.
            if (recJobNum == jobNumber) {

                jobInfoDto.setRecJobNumber(0);

            }

            // Each job holds exactly six predecessor slots, and a zero in a slot means it is
            // empty. Any slot that points at the removed job is cleared, so arrays shorter than
            // six would throw here.
            for (int i = 0; i < 6; i++) {

                if (jobNumber == arrNumber[i]) {

                    arrNumber[i] = 0;

                }
            }

            jobInfoList.add(jobInfoDto);

        }


    }

    /**
     * Create NetworkDefineDto from SessionBean.
     *
     * @return NetworkDefineDto
     */
    private NetworkDefineDto createSearchConditoinDto() {

        // Search Condition
        NetworkDefineDto networkDefineDto = this.networkSearchDto;

        return networkDefineDto;
    }




    /**
     * Output message.
     *
     * @param errorCode
     *            ErrorCode
     * @param args
     *            assignments
     */
    private void outputMessage(long errorCode, Object... args) {

        FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                errorCode, 1L, args));

    }

    /**
     * Set the NetworkGroup refer method. <br>
     *
     * @return OutPut screen name (List screen). <br>
     */
    public String setNetworkGroup() {

        String networkId = this.networkDefineDto.getNetworkId();

        // Set agentName to request object
        FacesUtils.setRequest("agentName", this.agentName);

        // Set effectDate to request object
        if (NetworkUtils.isNotNull(this.networkDefineDto
                .getEffectDate())) {
            FacesUtils.setRequest("effectDate",
                    this.networkDefineDto.getEffectDate());
        } else {
            FacesUtils.setRequest("effectDate",
                    NetworkUtils.getCurrentDate());
        }

        try {
            // This works on a copy, so the page DTO changes only through the group id set below.
            NetworkDefineDto editDto = (NetworkDefineDto) this.networkDefineDto
                    .clone();
            editDto.setAgentName(getAgentName());
            editDto.setProcessModeFlag(0);

            // keep the effect date before edit.
            String oldEffectDate = editDto.getEffectDateForUpdate();

            // set new effect dateDto
            if (NetworkUtils.isNull(editDto.getEffectDate())) {
                editDto.setEffectDate(NetworkUtils.getCurrentDate());
            }

            // when edit the current effect record
            if (editDto.getEffectDate().equals(oldEffectDate)) {
                editDto.setProcessModeFlag(1);
            } else {
                // when insert a new effect record
                editDto.setEffectiveNumber(0);
            }

            // Set ResourceManageNetInfo
            this.setResManageNetList(editDto);

            // Set PrecedeNetworkInfo
            this.setPreNetworkList(editDto);

            // Set DataWaitInfo
            this.setDataWaitList(editDto);

            // refer the network group id
            String netGrpId = this.networkDefineService
                    .referNetworkGroupId(this.userInfo, networkId,
                            editDto);

            // A null group id enables group selection (flag "0"). A found id disables it (flag
            // "1") and is copied into the page DTO.
            if (netGrpId == null) {
                netGroupDisabled = "0";
            } else {
                netGroupDisabled = "1";
                this.networkDefineDto.setGroupId(netGrpId);
            }

        } catch (ServiceException e) {

            FacesUtils.addErrorMessage(e.getMessage());

        } catch (Exception ex) {

            LogWriter.exception(ex);
            outputMessage(10000006L);

        }

        return "network_attribute1";
    }

    /**
     * NetworkDefine register check. <br>
     *
     * @param checkDto
     *          NetworkDefineDto
     * @param checkMode
     *          checkMode
     *
     * @return true : execution <br>
     *         false : not execution
     *
     * @throws ServiceException
     *             if there is unexpected error.
     */
    private boolean networkEditCheck(final NetworkDefineDto checkDto,
            final int checkMode) throws ServiceException {

        boolean checkResult = false;

        String editDay = checkDto.getEffectDate();
        String networkId = checkDto.getNetworkId();
        int effectiveNumber = checkDto.getEffectiveNumber();


        NetworkDefineDto referDto = new NetworkDefineDto();
        referDto.setNetworkId(networkId);

        ArrayList<String> dayList = new ArrayList<String>();
        ArrayList<Integer> numberList = new ArrayList<Integer>();
        String expiryDay = "";
        // A value of -1 means the DTO's effective number matched no row that is in effect. Modes
        // 1, 2 and 5 reject that case.
        int updIndex = -1;
        String updEffectDay = "";

        int i = 0;
        ArrayList<TdEffectiveDto> dtoList = this.networkDefineService.referEffectDateList(this.userInfo, checkDto);

        // Rows whose flag equals EFFECT_FLG are collected in the order the service returns them.
        // The rest of the check treats that order as ascending date, taking the last one as the
        // maximum date and the neighbours at updIndex±1 as the earlier and later dates. Any other
        // row is treated as the expiry row; if several exist, the last one wins, for both its date
        // and its effective number.
        for (TdEffectiveDto dto : dtoList) {

            int dbNumber = dto.getEffectiveNumber();
            numberList.add(dbNumber);

            if (NetworkUtils.isEqual(NetworkUtils.EFFECT_FLG, dto.getEffectFlag())) {

                dayList.add(dto.getEffectDate());

                // updIndex is a position within dayList, not within dtoList, which is why i only
                // advances for rows that are in effect.
                if (checkDto.getEffectiveNumber() == dbNumber) {

                    updIndex = i;
                    updEffectDay = dto.getEffectDate();
                }

                i++;
            } else {

                expiryDay = dto.getEffectDate();
                effectiveNumber = dbNumber;
            }
        }

        String maxEffectDay = "";
        int dayCount = dayList.size();

        if (dayCount > 0) {
            maxEffectDay = dayList.get(dayCount - 1);
        }

        int totalEntry = dtoList.size();

        if (0 == checkMode) { // Regist

            if (dayCount > 0) {

                if (dayList.contains(editDay)) {
                    String[] args = NetworkUtils.generateMessageArguments(
                            "effectDate", editDay, true);
                    outputMessage(10400001L, args);
                    return checkResult;
                }
                checkDto.setGroupId("");

            } else {
                checkDto.setEffectDateForUpdate("");
            }



            // At most five dates may be in effect at once, so registering a sixth is refused.
            if (5 <= dayCount) {
                String args1 = FacesUtils
                        .getMessageResource("network");
                String args2 = FacesUtils
                        .getMessageResource("effectDate");
                String args3 = "" + 5;

                String[] args = { args1, args2, args3 };
                outputMessage(44L, args);

                return checkResult;
            }

            // when editDay is small than the effect date in DB
            // EffectDay SETTING ERROR
            if (editDay.compareTo(maxEffectDay) < 0) {
                outputMessage(10400017L);
                return checkResult;
            }

            // EffectDay SETTING ERROR
            if (NetworkUtils.isNotNull(expiryDay)
                    && expiryDay.compareTo(editDay) < 0) {
                outputMessage(10400015L);
                return checkResult;
            }

            // Should set job to the network.
            if (checkDto.getJobInfoList().isEmpty()) {

                // If the flag is not "0", a placeholder job numbered 10 is inserted so the network
                // is never stored without jobs. When the flag is "0", an empty job list is an
                // error instead.
                if ("0".equals(this.networkChartFlag)) {

                    outputMessage(10400019L);
                    return checkResult;

                } else {

                    // add a temporary job so that the network is not empty
                    TmJobInfoDto tempJob = new TmJobInfoDto();
                    tempJob.setJobNumber(10);
                    tempJob.setJobId("TEMPJOB");
                    tempJob.setJobAttr(NetworkUtils.JOB_ATTR_NTJDMYA);

                    checkDto.getJobInfoList().add(tempJob);

                }

            }

            // Effective numbers are reused from the lowest gap starting at 1, whether the stored
            // row is in effect or expired. For example, stored numbers {1,2,4} give 3, {2,3} give
            // 1, and {1,2,3} give 4; an empty list gives 1.
            Collections.sort(numberList); // find the first unused No.
            int index = 1;

            for (int number : numberList) {

                if (number != index) {
                    break;
                }
                index++;

            }

            checkDto.setEffectiveNumber(index);
            totalEntry = totalEntry + 1;
            checkResult = true;

        } else if (1 == checkMode) { // edit Period of Validity

            // if the edit day was not found in the DB
            if (-1 == updIndex) {
                String[] args = NetworkUtils.generateMessageArguments(
                        "effectDate", editDay, false);
                outputMessage(10400004L, args);
                return checkResult;
            }

                // a prior date has been registered in the DB
                // EffectDay SETTING ERROR
            if (updIndex > 0 && editDay.compareTo(dayList.get(updIndex - 1)) <= 0) {


                outputMessage(10400018L);
                return checkResult;
            }

                // a post date has been registered in the DB
                // EffectDay SETTING ERROR
            if (updIndex < dayCount - 1
                    && dayList.get(updIndex + 1).compareTo(editDay) <= 0) {


                outputMessage(10400018L);
                return checkResult;
            }

            // EffectDay SETTING ERROR
            if (NetworkUtils.isNotNull(expiryDay) && expiryDay.compareTo(editDay) < 0) {


                outputMessage(10400016L);
                return checkResult;
            }

            checkResult = true;

        } else if (2 == checkMode) { // delete PeriodOfValidity

            // if the edit day was not found in the DB or the updEffectDay is not same with editDay
            if (-1 == updIndex || !editDay.equals(updEffectDay)) {

                String[] args = NetworkUtils.generateMessageArguments("effectDate", editDay, false);

                outputMessage(10400004L, args);

                return checkResult;
            }

            // has been registered in a plural of PeriodOfValidity
            totalEntry = totalEntry - 1;

            if (1 == dayCount) {
                // When only one PeriodOfValidity and it is decreased to the zero.
                totalEntry = 0;
            }

            checkResult = true;

        } else if (3 == checkMode) { // set new effect date

            // Confirmation of inexistence
            if (totalEntry == 0) {


                String[] args = NetworkUtils.generateMessageArguments("network", networkId, false);

                outputMessage(10400004L, args);

                return checkResult;
            }

            // previous effective date ERROR
            if (editDay.compareTo(maxEffectDay) < 0) {
                outputMessage(10400020L);

                return checkResult;
            }

            // have not registered currently
            if (!NetworkUtils.isNotNull(expiryDay)) {
                checkDto.setProcessModeFlag(0);
                totalEntry = totalEntry + 1;
                Collections.sort(numberList); // find the first unused No.
                int index = 1;

                for (int number : numberList) {

                    if (number != index) {
                        break;
                    }
                    index++;

                }

                checkDto.setEffectiveNumber(index);

                // have been registered currently
            } else {
                checkDto.setEffectDateForUpdate(expiryDay);
                checkDto.setProcessModeFlag(1);
                checkDto.setEffectiveNumber(effectiveNumber);
            }

            checkResult = true;

        } else if (4 == checkMode) { // set expiry date

            //dose not exist
            if (NetworkUtils.isNull(expiryDay)) {
                String[] args = NetworkUtils.generateMessageArguments(
                        "expiryDate", editDay, false);

                outputMessage(10400004L, args);

                return checkResult;
            }

            checkDto.setEffectiveNumber(effectiveNumber);
            // Setting the expiry date removes one row from the count.
            totalEntry = totalEntry - 1;
            checkResult = true;

         } else if (5 == checkMode) {       //edit the current effect record

            // if the edit day was not found in the DB or the updEffectDay is not same with editDay
            if (-1 == updIndex || !editDay.equals(updEffectDay)) {
                String[] args = NetworkUtils.generateMessageArguments("effectDate", editDay, false);

                outputMessage(10400004L, args);

                return checkResult;
            }

            if (checkDto.getJobInfoList().isEmpty()) {
                outputMessage(10400019L);
                return checkResult;
            }

            checkResult = true;

        }

        // This is reached only when the check passes or when checkMode is outside 0 to 5. Every
        // failing branch returns earlier, leaving the count untouched.
        checkDto.setTotentry(totalEntry);

        return checkResult;
    }

    /**
     * Related Check. <br>
     *
     * @return true : execution <br>
     *         false : not execution
     *
     * @throws ServiceException
     *             if there is unexpected error.
     */
    private boolean relatedCheck(final NetworkDefineDto relatedCheckDto)
            throws ServiceException {

        // The resource and data-wait lists are rebuilt from the page strings before the service
        // checks read them. The checks run in order and stop at the first failure.
        setResourceData(relatedCheckDto);
        setDataWaitData(relatedCheckDto);

        if (!this.networkDefineService.referPluginCheck(this.userInfo, relatedCheckDto)) {


            return false;
        }

        if (!this.networkDefineService
                .referResourceCheck(this.userInfo, relatedCheckDto)) {

            return false;
        }

        if(!this.networkDefineService.referDataWaitCheck(this.userInfo, relatedCheckDto)) {


            return false;
        }

        String networkId = relatedCheckDto.getNetworkId();
        if ( !this.networkDefineService.referNetGroupCheck(this.userInfo, networkId, relatedCheckDto)) {

            return false;
        }



        return true;
    }

    /**
     * Set dataWaitList info. <br>
     *
     * @param relatedCheckDto
     *          NetworkDefineDto
     *
     * @return true : execution <br>
     *         false : not execution
     *
     */
    private boolean setDataWaitData(final NetworkDefineDto relatedCheckDto) {

        ArrayList<DataWaitDefineDto> dataList = relatedCheckDto
                .getDataWaitList();
        dataList.clear();

        if (NetworkUtils.isNotNull(this.dataWaitArr)) {

            DataWaitDefineDto dwDto = null;
            String[] arrDataId = this.dataWaitArr.split(",");

            for (String dataId : arrDataId) {

                // The first empty token ends parsing, and every id already added is kept. The
                // method always returns true.
                if (NetworkUtils.isNull(dataId)) {

                    return true;
                }

                dwDto = new DataWaitDefineDto();
                dwDto.setDsfdsId(dataId);

                dataList.add(dwDto);

            }

            return true;

        }

        return true;

    }

    /**
     * Set resourceNet info. <br>
     *
     * @param relatedCheckDto
     *          NetworkDefineDto
     *
     * @return true : execution <br>
     *         false : not execution
     *
     */
    private boolean setResourceData(final NetworkDefineDto relatedCheckDto) {

        ArrayList<TmResManageNDto> resNetList = relatedCheckDto.getRmNetList();
        resNetList.clear();

        if (NetworkUtils.isNotNull(this.resourceArr)) {

            // Each entry is read from its end as resourceId, max amount, amount used, release
            // type. Any fields before the last four are ignored. For example, "R1,10,3,1" gives
            // resource R1, max 10, used 3, automatic release. Only "1" means automatic; any other
            // value means manual.
            String[] arrOuter = this.resourceArr.split(";");
            TmResManageNDto rmDto = null;

            for (String inner : arrOuter) {

                String[] arrInner = inner.split(",");

                int idx = arrInner.length;

                // The first entry with fewer than four fields stops parsing, and the entries
                // already added are kept. A field that is not a number throws
                // NumberFormatException out of this method.
                if (idx < 4) {
                    return true;
                }

                byte[] releaseType = null;

                idx--;

                if ("1".equals(arrInner[idx])) {

                    releaseType = NetworkUtils.RELEASE_TYPE_AUTO;

                } else {

                    releaseType = NetworkUtils.RELEASE_TYPE_MANUAL;
                }

                idx--;

                int amountUsed = Integer.parseInt(arrInner[idx]);

                idx--;

                int maxAmountUsed = Integer.parseInt(arrInner[idx]);

                idx--;

                String resourceId = arrInner[idx];

                rmDto = new TmResManageNDto();
                rmDto.setReleaseType(releaseType);
                rmDto.setAmountUsed(amountUsed);
                rmDto.setMaxAmountUsed(maxAmountUsed);
                rmDto.setResourceId(resourceId);

                resNetList.add(rmDto);
            }

            return true;

        }

        return true;

    }

    /**
     * Update NetworkDefine refer method. <br>
     *
     * @return OutPut screen name (List screen). <br>
     */
    public String updateNetworkDefine() {


        LogWriter.methodStart();

        // backup edit Mode
        String editModeBackup = this.editMode;

        // Set agentName to request object
        FacesUtils.setRequest("agentName", this.agentName);

        // Set effectDate to request object
        if (NetworkUtils.isNotNull(this.networkDefineDto
                .getEffectDate())) {
            FacesUtils.setRequest("effectDate",
                    this.networkDefineDto.getEffectDate());
        } else {
            FacesUtils.setRequest("effectDate",
                    NetworkUtils.getCurrentDate());
        }

        try {

            NetworkDefineDto relatedCheckDto = (NetworkDefineDto) this.networkDefineDto
                    .clone();

            relatedCheckDto.setAgentName(getAgentName());

            boolean isRelatedCheck = false;

            if (!relatedCheck(relatedCheckDto)) {

                isRelatedCheck = true;

            }

            if (isRelatedCheck) {

                outputMessage(10400007L);
                this.setFrameRefresh(String.valueOf(false));

                getResourceNmItems();
                getNetworkGroupId();

                LogWriter.methodEnd();
                return "joblisttonetwork";

            }

            getResourceNmItems();

            int checkMode = 0;
            NetworkDefineDto editDto = (NetworkDefineDto) this.networkDefineDto
                    .clone();
            editDto.setAgentName(getAgentName());
            editDto.setGroupId(this.networkDefineDto.getGroupId());
            editDto.setProcessModeFlag(0);

            // keep the effect date before edit.
            String oldEffectDate = editDto.getEffectDateForUpdate();

            // set new effect date dto
            if (NetworkUtils.isNull(editDto.getEffectDate())) {
                editDto.setEffectDate(NetworkUtils.getCurrentDate());

                // The effect date is not allowed to be null.
                this.networkDefineDto.setEffectDate(NetworkUtils.getCurrentDate());
            }

            // Matching the date that was loaded means the current record is being edited (mode 5,
            // update). Any other date means a new record is registered (mode 0), and its effective
            // number is reassigned by the check.
            if (editDto.getEffectDate().equals(oldEffectDate)) {

                checkMode = 5;
                editDto.setProcessModeFlag(1);

            } else {

                editDto.setEffectiveNumber(0);

            }

            editDto.setKlass(this.networkDefineDto.getKlass());
            editDto.setSystemQualifier(this.networkDefineDto.getSystemQualifier());

            // Check
            if (!networkEditCheck(editDto, checkMode)) {

                // Set ResourceManageNetInfo
                this.setResManageNetList(editDto);

                // Set PrecedeNetworkInfo
                this.setPreNetworkList(editDto);

                // Set DataWaitInfo
                this.setDataWaitList(editDto);

                this.editMode = editModeBackup;
                setFrameRefresh(String.valueOf(false));
                getNetworkGroupId();
                LogWriter.methodEnd();
                return "joblisttonetwork";
            }

            if (checkMode == 0) {

                this.editMode = "create";
                editDto.setLastUpdDate("");
                editDto.setLastUpdTime("");
                editDto.setLastUpdUid(getUserId());

            } else {

                this.editMode = "update";
                editDto.setLastUpdUid(getUserId());

            }


            boolean checkResult = setResManageNetList(editDto);

            if (!checkResult) {

                this.editMode = editModeBackup;
                setFrameRefresh(String.valueOf(false));
                getNetworkGroupId();
                LogWriter.methodEnd();
                return "joblisttonetwork";

            }

            checkResult = setPreNetworkList(editDto);

            if (!checkResult) {

                this.editMode = editModeBackup;
                setFrameRefresh(String.valueOf(false));
                getNetworkGroupId();
                LogWriter.methodEnd();
                return "joblisttonetwork";

            }

            checkResult = setDataWaitList(editDto);

            if (!checkResult) {

                this.editMode = editModeBackup;
                setFrameRefresh(String.valueOf(false));
                getNetworkGroupId();
                LogWriter.methodEnd();
                return "joblisttonetwork";

            }

            setPluginNetList(editDto);

            setJobInfoList(editDto);


            if ("create".equals(this.editMode)) {

                // The existence check runs only once per new network. After it finds a duplicate,
                // checkedNetworkID stays 1, so the next submit skips the check and goes ahead.
                if("create".equals(editModeBackup) && this.checkedNetworkID == 0) {
                    // check whether the network id already exists
                    this.checkIsExistedNetwork();

                    // this ID was already exist
                    if(1 == this.getIsExistedNetwork()) {
                        this.checkedNetworkID = 1;
                        this.editMode = editModeBackup;

                        setFrameRefresh(String.valueOf(false));
                        getNetworkGroupId();
                        LogWriter.methodEnd();
                        return "joblisttonetwork";
                    }
                }

                // The network group is written only when no effective date existed before, meaning
                // a brand-new network.
                if (NetworkUtils.isNull(editDto.getEffectDateForUpdate())) {

                    checkResult = setNetGroupList(editDto);

                    if (!checkResult) {

                        this.editMode = editModeBackup;
                        setFrameRefresh(String.valueOf(false));
                        getNetworkGroupId();
                        LogWriter.methodEnd();
                        return "joblisttonetwork";
                    }
                }

                // set Effective Date list
                editDto.setEffectFlag(NetworkUtils.EFFECT_FLG);
                checkResult = setEffectDateList(editDto);

                if (!checkResult) {

                    this.editMode = editModeBackup;
                    setFrameRefresh(String.valueOf(false));
                    getNetworkGroupId();
                    LogWriter.methodEnd();
                    return "joblisttonetwork";
                }

                // set group id
                editDto.setGroupId(this.networkDefineDto.getGroupId());

                // Mode 0 is the only mode that reaches this point, because mode 5 switches
                // editMode to "update". So this condition always holds when it is evaluated.
                if (checkMode == 0) {
                    this.networkDefineService.registSecondCheck(this.userInfo,
                            editDto);
                }

                this.networkDefineService.updateNetworkDefine(this.userInfo,
                        editDto, null);
                this.networkDefineDto.setEffectiveNumber(editDto.getEffectiveNumber());

                FacesUtils.setRequest("RESULT_MESSAGE",
                        ErrorMessage.getMessage(10400021L));

            } else {

                // clone a copy for UpdTable
                NetworkDefineDto updDtoForLog = (NetworkDefineDto) editDto.clone();

                if (editDto.getDataWaitList().isEmpty()) {

                    updDtoForLog.setDataWaitList(this.saveNetworkDto.getDataWaitList());

                }

                if (editDto.getJobInfoList().isEmpty()) {

                    updDtoForLog.setJobInfoList(this.saveNetworkDto.getJobInfoList());

                }

                // keep updDtoForLog info when add job from network diagram
                this.networkDefineService.updateNetworkDefine(this.userInfo, editDto, updDtoForLog);

                FacesUtils.setRequest("RESULT_MESSAGE",
                        ErrorMessage.getMessage(10400022L));

            }

        } catch (ServiceException e) {


            this.setFrameRefresh(String.valueOf(false));
            getNetworkGroupId();

            // Error 10200001 shows the service's own message only from the network chart.
            // Elsewhere, error 10200002 is shown instead.
            if (10200001L == e.getErrorCode()) {

                // when the first network diagrams or the next screen
                if (this.networkChartFlag.equals("1")) {

                    FacesUtils.addErrorMessage(e.getMessage());

                } else {

                    FacesUtils.addErrorMessage(
                            ErrorMessage.getErrorMessage(10200002L, 1L));
                }

            } else {
                FacesUtils.addErrorMessage(e.getMessage());
            }

            this.editMode = editModeBackup;

            return "joblisttonetwork";

        } catch (Exception ex) {

            // After an unexpected exception, editMode is not restored, unlike the other failure
            // paths.
            LogWriter.exception(ex);

            outputMessage(10000006L);
            return "joblisttonetwork";

        }

        // set edit mode for refer logic
        this.editMode = "select";

        referNetworkDefine();

        this.setFrameRefresh(String.valueOf(true));
        LogWriter.methodEnd();
        return "joblisttonetwork";
    }

    /**
     * Refer NetworkGroup method. <br>
     * Sets the group id of the network and whether the group is disabled.
     */
    private void getNetworkGroupId() {

        String networkId = this.networkDefineDto.getNetworkId();

        // Set agentName to request object
        FacesUtils.setRequest("agentName", this.agentName);

        // Set effectDate to request object
        if (NetworkUtils.isNotNull(this.networkDefineDto
                .getEffectDate())) {
            FacesUtils.setRequest("effectDate",
                    this.networkDefineDto.getEffectDate());
        } else {
            FacesUtils.setRequest("effectDate",
                    NetworkUtils.getCurrentDate());
        }

        try {
            NetworkDefineDto editDto = (NetworkDefineDto) this.networkDefineDto
                    .clone();
            editDto.setAgentName(getAgentName());

            // refer the network group id
            String netGrpId = this.networkDefineService
                    .referNetworkGroupId(this.userInfo, networkId,
                            editDto);

            if (netGrpId == null) {
                netGroupDisabled = "0";
            } else {
                netGroupDisabled = "1";
                this.networkDefineDto.setGroupId(netGrpId);
            }
        } catch (ServiceException e) {

            FacesUtils.addErrorMessage(e.getMessage());

        } catch (Exception ex) {

            LogWriter.exception(ex);
            outputMessage(10000006L);

        }
    }

}
