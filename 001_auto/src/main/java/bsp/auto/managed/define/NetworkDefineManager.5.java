package bsp.auto.managed.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.TdEffectiveDto;
import bsp.auto.dto.TmJobInfoDto;
import bsp.auto.dto.TmPluginNJDto;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.define.NetworkDefineService;
import java.util.ArrayList;
import java.util.List;

public class NetworkDefineManager extends AbstractManager {
    private NetworkDefineService networkDefineService;
    private NetworkDefineDto saveNetworkDto;
    private UserInfo userInfo;
    private int isDelete;

    /**
     * 生効日リストにアサインする処理
     *
     * @param editDto 入力パラメータ
     * @return true：正常；false：異常
     * @throws ServiceException
     */
    private boolean setEffectDateList(NetworkDefineDto editDto)
            throws ServiceException {

        /* ネットワークID取得 */
        String networkId = editDto.getNetworkId();
        int effectiveNumber = editDto.getEffectiveNumber();
        int processModeFlag = editDto.getProcessModeFlag();
        int totalEntry = editDto.getTotentry();

        /* 生効日一覧DTOリスト(TD_EFFECTIVE)クリア */
        ArrayList<TdEffectiveDto> effectList
                = editDto.getEffectDateList();
        // The list is cleared in place before anything is added, so entries from an earlier call
        // never remain.
        effectList.clear();

        // registDto stays null outside register mode. Only the register path further down reads
        // it.
        TdEffectiveDto registDto = null;
        /* 登録する場合(0) */
        if (processModeFlag == 0) {
            /* 【登録】用の生効日一覧DTO(TD_EFFECTIVE) */
            registDto = new TdEffectiveDto();

            registDto.setNetworkId(networkId);
            registDto.setEffectiveNumber(effectiveNumber);
            // The sequence is given the same value as the effective number.
            registDto.setEffectSeq(effectiveNumber);
            registDto.setEffectDate(editDto.getEffectDate());
            registDto.setEffectFlag(editDto.getEffectFlag());
            registDto.setLastUpdUid(editDto.getLastUpdUid());

            /* 登録の場合かつ初めて一件を登録の場合 */
            if (1 == totalEntry) {
                // With a total entry count of 1 this is the first effective date, so the entry
                // keeps mode 0 and no lookup of existing dates is made.
                registDto.setProcessModeFlag(processModeFlag);
                effectList.add(registDto);
                return true;
            }

            /* 預設モード */
            registDto.setProcessModeFlag(1);
        }

        /* 生効日リストを参照サービスを呼び出して、結果を取得 */
        ArrayList<TdEffectiveDto> existList = networkDefineService.referNetworkCInfo(
                userInfo, networkId, editDto);

        /* 生効日リストが空の場合 */
        if (existList.isEmpty()) {
            String[] args = NetworkUtils.generateMessageArguments("network", networkId, false);
            // An empty lookup result is reported with message 10400004, and false stops the
            // caller's processing.
            outputMessage(10400004L, args);
            return false;
        }

        /* 更新する場合(1) */
        if (1 == processModeFlag) {
            /* 生効日一覧DTOリスト(TD_EFFECTIVE)ループ */
            for (TdEffectiveDto networkcDto: existList) {
                /* 明細項目 */
                networkcDto.setProcessModeFlag(processModeFlag);

                /* UI入力部分の生効日だけ、TD_EFFECTIVEから取得されたDTOにセットする */
                /* その以外は、全部既存のDBの設定です */
                if (effectiveNumber == networkcDto.getEffectiveNumber()) {
                    // Only the entry whose effective number matches the input gets the date from
                    // the screen. All other entries keep their stored values.
                    networkcDto.setEffectDate(editDto.getEffectDate());
                }
            }

            /* 生効日一覧DTOリスト(TD_EFFECTIVE)をセットする */
            editDto.setEffectDateList(existList);
            return true;
        }

        /* 削除する場合(2)、且つ、一番目の場合 */
        if (2 == processModeFlag) {
            // A delete with a total entry count of zero keeps a single entry flagged as delete
            // (2). Any other count falls through to the loop below, which marks every remaining
            // entry as update (1) and then drops the chosen one.
            if (totalEntry == 0) {
                /* 生効日一覧DTOリスト(TD_EFFECTIVE)ループ、但し一件きり */
                for (TdEffectiveDto networkcDto: existList) {
                    /* 明細項目 */
                    networkcDto.setProcessModeFlag(processModeFlag);
                    /* 生効日一覧DTOリスト(TD_EFFECTIVE) */
                    existList.clear();
                    // Only the first fetched entry survives: the list is emptied and that one
                    // entry is put back. The immediate return means the loop body runs at most
                    // once, so clearing the list under the iterator is never followed by another
                    // step.
                    existList.add(networkcDto);
                    /* 生効日一覧DTOリスト(TD_EFFECTIVE)をセットする */
                    editDto.setEffectDateList(existList);
                    return true;
                }
            }
        }

        /* 生効日一覧にある全件の場合、処理モードに、 */
        /* プルダウンに選択した内容を、全件しかける */
        /* 生効日一覧DTOリスト(TD_EFFECTIVE)ループ */
        for (TdEffectiveDto networkcDto: existList) {
            /* 明細項目 */
            networkcDto.setProcessModeFlag(1);
            // Every existing entry is marked as update (1) so that the whole list is written back
            // with the new last-updating user.
            networkcDto.setLastUpdUid(editDto.getLastUpdUid());
        }

        /* 削除する場合(2) */
        if (2 == processModeFlag) {
            /* 生効日一覧DTOリスト(TD_EFFECTIVE)ループ */
            for (TdEffectiveDto networkcDto: existList) {
                /* 生効番号が同じに、 */
                if (effectiveNumber == networkcDto.getEffectiveNumber()) {
                    /* このレコードを、リストから削除 */
                    existList.remove(networkcDto);
                     /* 生効日一覧DTOリスト(TD_EFFECTIVE)をセットする */
                    editDto.setEffectDateList(existList);
                    // Removing while iterating is tolerated only because the method returns right
                    // after the removal, before the iterator advances again. Only the first entry
                    // with a matching effective number is dropped.
                    return true;
                }
            }
            return true;
        }

        /* 今回登録の生効日を期日ソートする */
        int insertIndex = 0;
        // registDto is only created in register mode (0). Update (1) and delete (2) both return
        // earlier, so this line is reached only when registering into a list that already has
        // entries.
        String insertDate = registDto.getEffectDate();
        /* 生効日一覧DTOリスト(TD_EFFECTIVE)ループ */
        for (TdEffectiveDto networkcDto: existList) {
            /* 今回の生効日が、リストにある生効日より先の場合、 */
            if (insertDate.compareTo(networkcDto.getEffectDate()) < 0) {
                /* リストに、入れるべきインデックスにセットする */
                existList.add(insertIndex, registDto);
                /* 生効日一覧DTOリスト(TD_EFFECTIVE)をセットする */
                editDto.setEffectDateList(existList);
                // The first existing date that sorts after the new date sets the insert position,
                // so the list stays in ascending order as long as it was ascending on entry. Dates
                // are compared as strings, so they must share one fixed-width format. For example,
                // with existing dates "20240101" and "20240301", a new "20240201" goes in at index
                // 1.
                return true;
            }

            insertIndex ++;
        }

        /* 最後に、セットする */
        existList.add(insertIndex, registDto);
         /* 生効日一覧DTOリスト(TD_EFFECTIVE)をセットする */
        editDto.setEffectDateList(existList);
        return true;
    }

    /**
     * ネットワークグループ一覧リストにアサインする処理
     *
     * @param editDto 入力パラメータ
     * @return true：正常；false：異常
     * @throws ServiceException
     */
    private boolean setNetGroupList(NetworkDefineDto editDto)
            throws ServiceException {

        /* ネットワークグループID */
        String netwkGroupId = editDto.getGroupId();

        /* ネットワークID取得 */
        String networkId = editDto.getNetworkId();


        /* ネットワークグループIDが入力されている場合のみ */
        if (NetworkUtils.isNotNull(netwkGroupId)) {


            int processModeFlag = editDto.getProcessModeFlag();

            /* ネットワークグループ一覧を参照サービスを呼び出して、結果を取得 */
            ArrayList<NetGRPDDto> netGroupList = networkDefineService.referNetworkGroup(
                    userInfo, netwkGroupId, editDto);

            /* ネットワークグループに含ネットワークの数 */
            int netGrpIncludeNetCount = netGroupList.size();

            NetGRPDDto netGrpDto = null;
            List<String> networkIdList = null;
            ArrayList<String> oldIdList = null;
            ArrayList<String> newIdList = null;



            // A group ID with no rows is reported as not found, using the same message as an empty
            // effective-date list.
            if (netGrpIncludeNetCount == 0) {
                String[] args = NetworkUtils.generateMessageArguments(
                        "networkGroup", netwkGroupId, false);
                outputMessage(10400004L, args);
                return false;
            }


            networkIdList = new ArrayList<String>();
            oldIdList = new ArrayList<String>();
            newIdList = new ArrayList<String>();

            // oldIdList records the membership before this change. newIdList and networkIdList
            // then receive the added or removed network, so the two lists can be compared
            // downstream.
            for (NetGRPDDto groupDto: netGroupList) {
                if (NetworkUtils.isNotNull(groupDto.getNetworkId())) {
                    oldIdList.add(groupDto.getNetworkId());
                    newIdList.add(groupDto.getNetworkId());
                    networkIdList.add(groupDto.getNetworkId());
                }
            }

            //登録
            if (processModeFlag == 0) {
                // Register adds the network without checking for an existing membership, so a
                // network that is already a member would appear twice.
                newIdList.add(networkId);
                networkIdList.add(networkId);
            }

            //登録以外の場合、
            else {
                // Update and delete require the network to already belong to the group. Otherwise
                // message 10400005 is output and processing stops.
                if (!(networkIdList.contains(networkId))) {
                    String[] args1 = NetworkUtils.generateMessageArguments(
                            "networkGroup", netwkGroupId, false);

                    String[] args2 = NetworkUtils.generateMessageArguments(
                            "network", networkId, false);

                    // The message takes the first argument of each generated pair: the group
                    // first, then the network.
                    String[] args = {args1[0], args2[0]};

                    outputMessage(10400005L, args);

                    return false;
                }

                // remove(Object) drops only the first occurrence of the ID.
                newIdList.remove(networkId);
                networkIdList.remove(networkId);
            }

            for (int i = 0; i < netGroupList.size(); i++) {
                String networkIdtmp = netGroupList.get(i).getNetworkId();
                // The null check is needed because group rows may have no network ID. Those rows
                // are also skipped when the ID lists are built above.
                if (networkIdtmp != null && networkIdtmp.equals(networkId)) {
                    netGrpDto = netGroupList.get(i);
                    break;
                }
            }

            if (netGrpDto == null) {
                // When the input network is not yet a member of the group, which is the usual
                // register case, the first group row carries the group-level data.
                netGrpDto = netGroupList.get(0);
            }
            /* 明細項目 */
            netGrpDto.setAgentName(editDto.getAgentName());

            /* ネットワークグループに含のネットワークリストをクリアする */
            netGrpDto.getNetworkIdList().clear();

            /* 一覧リストをクリアする（一件しかないため） */
            editDto.getNetGrpList().clear();

            if (processModeFlag == 0) {
                /* 入力したネットワークを含む全部のネットワークID */
                for (String netwkId: networkIdList) {
                    /* ネットワークは、ネットワークグループに含ネットワークリストにセット */
                    NetworkDefineDto networkDto = new NetworkDefineDto();
                    networkDto.setNetworkId(netwkId);

                    netGrpDto.getNetworkIdList().add(networkDto);
                }

                netGrpDto.setOldIdList(oldIdList);
                netGrpDto.setNewIdList(newIdList);
                netGrpDto.setProcessModeFlag(processModeFlag);
                netGrpDto.setNetworkId(networkId);
                netGrpDto.setLastUpdUid(editDto.getLastUpdUid());
                // Both the LastUpdUid and the LastUpdateUid fields are set from the input. The
                // other branch sets only LastUpdateUid, and takes it from getUserId().
                netGrpDto.setLastUpdateUid(editDto.getLastUpdUid());

                /* TM_NETGRP_Dto */
                editDto.getNetGrpList().add(netGrpDto);
            }
            else {

                /* 入力したネットワークを除く全部のネットワークID */
                for (String netwkId: networkIdList) {
                    NetworkDefineDto networkDto = new NetworkDefineDto();
                    networkDto.setNetworkId(netwkId);

                    netGrpDto.getNetworkIdList().add(networkDto);
                }

                netGrpDto.setOldIdList(oldIdList);
                netGrpDto.setNewIdList(newIdList);
                netGrpDto.setProcessModeFlag(processModeFlag);
                netGrpDto.setNetworkId(networkId);
                netGrpDto.setLastUpdateUid(getUserId());

                /* TM_NETGRP_Dto */
                editDto.getNetGrpList().add(netGrpDto);
            }
        }
        return true;
    }

    /**
     * ジョブ一覧リストにアサインする処理
     *
     * @param editDto 入力パラメータ
     * @throws ServiceException
     */
    private void setJobInfoList(NetworkDefineDto editDto)
            throws ServiceException {

        /* ネットワークID取得 */
        String networkId = editDto.getNetworkId();
        int effectiveNumber = editDto.getEffectiveNumber();

        /* ジョブ一覧DTOリスト(TM_JOB_INFO)取得 */
        ArrayList<TmJobInfoDto> jobInfoList = editDto.getJobInfoList();
        int processModeFlag = editDto.getProcessModeFlag();

        /* ジョブ一覧は削除の場合 */
        if (processModeFlag == 2) {
            /* ジョブ一覧DTOリスト(TM_JOB_INFO)ループ */
            for (TmJobInfoDto deleteJobDto: jobInfoList) {
                /* ネットワークIDをセットする（明細項目） */
                deleteJobDto.setNetworkId(networkId);
                deleteJobDto.setEffectiveNumber(effectiveNumber);
                deleteJobDto.setProcessModeFlag(processModeFlag);
                deleteJobDto.setAgentName(editDto.getAgentName());
                // On delete, passing null as the new job asks the helpers to treat all plugins and
                // parameters as removed.
                setPluginJobList(deleteJobDto, null);
                setParameterList(deleteJobDto, null);
            }
        }

        /* ジョブ一覧は登録・更新の場合 */
        else {
            /* ジョブ一覧DTOリスト(TM_JOB_INFO)取得 */
            editDto.setJobTotal(String.valueOf(jobInfoList.size()));

            ArrayList<TmJobInfoDto> deleteJobDto = new ArrayList<TmJobInfoDto>();
            ArrayList<TmJobInfoDto> registJobDto = new ArrayList<TmJobInfoDto>();
            ArrayList<TmJobInfoDto> updateJobDto = new ArrayList<TmJobInfoDto>();

            if ((1 == processModeFlag)) {
                /* ジョブ一覧DTOリスト(TM_JOB_INFO)ループ */
                for (TmJobInfoDto newJobInfo: editDto.getJobInfoList()) {
                    int newJobNumber = newJobInfo.getJobNumber();

                    /* 元のTM_JOB_INFOループ */
                    for (TmJobInfoDto oldJobInfo: saveNetworkDto
                            .getJobInfoList()) {
                        int oldJobNumber = oldJobInfo.getJobNumber();

                        // Job numbers pair the new jobs with the saved jobs. A new job with no
                        // saved match is not added here but is picked up by the register pass
                        // below.
                        if (oldJobNumber == newJobNumber) {
                            newJobInfo.setProcessModeFlag(processModeFlag);
                            oldJobInfo.setAgentName(editDto.getAgentName());
                            newJobInfo.setAgentName(editDto.getAgentName());
                            oldJobInfo.setEffectiveNumber(effectiveNumber);
                            newJobInfo.setEffectiveNumber(effectiveNumber);
                            oldJobInfo.setLastUpdUid(getUserId());
                            newJobInfo.setLastUpdUid(getUserId());
                            // The stored update date and time are carried over to the new job, so
                            // the update can be matched against the saved row.
                            newJobInfo.setLastUpdDate(oldJobInfo
                                    .getLastUpdDate());
                            newJobInfo.setLastUpdTime(oldJobInfo
                                    .getLastUpdTime());
                            setPluginJobList(oldJobInfo, newJobInfo);
                            setParameterList(oldJobInfo, newJobInfo);
                            updateJobDto.add(newJobInfo);
                        }
                    }
                }

                for (TmJobInfoDto newJobInfo: editDto.getJobInfoList()) {
                    int newJobNumber = newJobInfo.getJobNumber();
                    boolean isRegist = true;
                    /* 元のTM_JOB_INFOループ */
                    for (TmJobInfoDto oldJobInfo: saveNetworkDto
                            .getJobInfoList()) {
                        int oldJobNumber = oldJobInfo.getJobNumber();
                        if (oldJobNumber == newJobNumber) {
                            isRegist = false;
                            break;
                        }
                    }

                    if (isRegist) {
                        newJobInfo.setProcessModeFlag(0);
                        // A newly registered job has no previous update date or time, so both are
                        // reset to empty strings.
                        newJobInfo.setLastUpdDate("");
                        newJobInfo.setLastUpdTime("");
                        newJobInfo.setLastUpdUid(getUserId());
                        newJobInfo.setEffectiveNumber(effectiveNumber);
                        newJobInfo.setAgentName(editDto.getAgentName());
                        registJobDto.add(newJobInfo);
                    }
                }

                // Saved jobs whose number is missing from the input are marked for deletion (2).
                for (TmJobInfoDto oldJobInfo: saveNetworkDto.getJobInfoList()) {
                    int oldJobNumber = oldJobInfo.getJobNumber();
                    boolean isDelete = true;

                    /* ジョブ一覧DTOリスト(TM_JOB_INFO)ループ */
                    for (TmJobInfoDto newJobInfo: editDto.getJobInfoList()) {
                        int newJobNumber = newJobInfo.getJobNumber();
                        if (oldJobNumber == newJobNumber) {
                            isDelete = false;
                            break;
                        }
                    }

                    if (isDelete) {
                        oldJobInfo.setProcessModeFlag(2);
                        oldJobInfo.setLastUpdUid(getUserId());
                        oldJobInfo.setEffectiveNumber(effectiveNumber);
                        oldJobInfo.setAgentName(editDto.getAgentName());
                        deleteJobDto.add(oldJobInfo);
                    }
                }

                // The list is rebuilt in the order delete, update, register, so deletions come
                // before any insert that reuses a job number. The mode checks in these loops
                // always pass, because each source list holds only jobs given that mode above.
                jobInfoList.clear();
                for (TmJobInfoDto deleteDto: deleteJobDto) {
                    processModeFlag = deleteDto.getProcessModeFlag();
                    if (2 == processModeFlag) {
                        setPluginJobList(deleteDto, null);
                        setParameterList(deleteDto, null);
                        jobInfoList.add(deleteDto);
                    }
                }

                for (TmJobInfoDto updateDto: updateJobDto) {
                    processModeFlag = updateDto.getProcessModeFlag();
                    /* ジョブ一覧は更新の場合 */
                    if (1 == processModeFlag) {
                        jobInfoList.add(updateDto);
                    }
                }

                for (TmJobInfoDto registDto: registJobDto) {
                    processModeFlag = registDto.getProcessModeFlag();
                    /* ジョブ一覧は登録の場合 */
                    if (processModeFlag == 0) {
                        setPluginJobList(null, registDto);
                        setParameterList(null, registDto);
                        jobInfoList.add(registDto);
                    }
                }
            } else {
                /* ジョブ一覧DTOリスト(TM_JOB_INFO)ループ */
                for (TmJobInfoDto registDto: jobInfoList) {
                    /* ネットワークIDをセットする（明細項目） */
                    registDto.setNetworkId(networkId);
                    registDto.setEffectiveNumber(effectiveNumber);
                    registDto.setProcessModeFlag(processModeFlag);
                    registDto.setLastUpdUid(getUserId());
                    registDto.setAgentName(editDto.getAgentName());
                    setPluginJobList(null, registDto);
                    setParameterList(null, registDto);
                }
            }
        }
    }

    /**
     * ネットワークプラグインリストにアサインする処理
     *
     * @param editDto 入力パラメータ
     * @throws ServiceException
     */
    private void setPluginNetList(NetworkDefineDto editDto)
            throws ServiceException {

        /* ネットワークプラグインリストを参照サービスを呼び出して、結果を取得 */
        ArrayList<TmPluginNJDto> dbPluginList = networkDefineService.referNetPlugin(
                userInfo, editDto);

        /* ネットワークID取得 */
        String networkId = editDto.getNetworkId();
        int effectiveNumber = editDto.getEffectiveNumber();
        /* DB上にネットワーク前部プラグインがあるかを示すフラグ(0：ない；1：ある) */
        String saveBefore = "0";
        /* DB上にネットワーク前部プラグイン登録されたプラグインID */
        String saveBeforeId = null;
        /* DB上にネットワーク前部プラグインパラメータ */
        String saveBeforeParam = null;
        /* DB上にネットワーク後部プラグインがあるかを示すフラグ(0：ない；1：ある) */
        String saveAfter = "0";
        /* DB上にネットワーク後部プラグイン登録されたプラグインID */
        String saveAfterId = null;
        /* DB上にネットワーク後部プラグインパラメータ */
        String saveAfterParam = null;

        /* 画面上に入力されたネットワーク前部プラグインがあるかを示すフラグ(0：ない；1：ある) */
        String editBefore = "0";
        /* 画面上に入力されたネットワーク前部プラグインID */
        String editBeforeId = null;
        /* 画面上に入力されたネットワーク前部プラグインのプラグイン引数 */
        String editBeforeParam = null;
        /* 画面上に入力されたネットワーク後部プラグインがあるかを示すフラグ(0：ない；1：ある) */
        String editAfter = "0";
        /* 画面上に入力されたネットワーク後部プラグインID */
        String editAfterId = null;
        /* 画面上に入力されたネットワーク後部プラグインのプラグイン引数 */
        String editAfterParam = null;

        int processModeFlag = editDto.getProcessModeFlag();

        if (2 == processModeFlag) {
            // On delete, the screen values are treated as the stored state and nothing is edited.
            // Every existing front and back plugin therefore falls into the removal branches
            // below.
            saveBefore = editDto.getBeforePlugin();
            saveBeforeId = editDto.getBeforePluginId();
            saveBeforeParam = editDto.getBeforePluginParam();

            saveAfter = editDto.getAfterPlugin();
            saveAfterId = editDto.getAfterPluginId();
            saveAfterParam = editDto.getAfterPluginParam();
        } else {
            if (1 == processModeFlag) {
                // Only update compares against the saved network. On register, both save flags
                // stay "0", so any plugin entered on the screen is added as new.
                saveBefore = saveNetworkDto.getBeforePlugin();
                saveBeforeId = saveNetworkDto.getBeforePluginId();
                saveBeforeParam = saveNetworkDto.getBeforePluginParam();

                saveAfter = saveNetworkDto.getAfterPlugin();
                saveAfterId = saveNetworkDto.getAfterPluginId();
                saveAfterParam = saveNetworkDto.getAfterPluginParam();
            }

            editBefore = editDto.getBeforePlugin();
            editBeforeId = editDto.getBeforePluginId();
            editBeforeParam = editDto.getBeforePluginParam();

            editAfter = editDto.getAfterPlugin();
            editAfterId = editDto.getAfterPluginId();
            editAfterParam = editDto.getAfterPluginParam();
        }

        /* ネットワークプラグインDTO Listクリア */
        ArrayList<TmPluginNJDto> pluginList = editDto.getPluginList();
        // The plugin list is cleared first and then holds only the changes. A plugin that did not
        // change adds no entry.
        pluginList.clear();

        /* 元々、ネットワークを【前部】プラグインあるの場合 */
        if ("1".equals(saveBefore)) {
            /* 画面上に入ってきたのも「前部」にプラグインあるのは場合 */
            if ("1".equals(editBefore)) {
                /* 入ってきたプラグインID、パラメータは元々のプラグインID、パラメータと違ったの場合、更新が必要である */
                if (!(editBeforeId.equals(saveBeforeId)) || !(editBeforeParam
                        .equals(saveBeforeParam))) {
                    for (TmPluginNJDto dbPlugin: dbPluginList) {

                        /* プラグイン種類が【フロント部型】ネットワークプラグインを抽出する */
                        if (NetworkUtils.isEqual(
                                NetworkUtils.PLUGIN_EXEC_FROND, dbPlugin
                                        .getBackAndFrond())) {
                            dbPlugin.setProcessModeFlag(1);
                            /* プラグインIDを置き換え */
                            dbPlugin.setPluginId(editBeforeId);
                            /* パラメータを置き換え */
                            dbPlugin.setPluginParam(editBeforeParam);
                            dbPlugin.setLastUpdUid(editDto.getLastUpdUid());

                            pluginList.add(dbPlugin);
                            // Only the first database plugin of the front type is changed, so at
                            // most one front record is expected.
                            break;
                        }
                    }
                }
            }
            /* 画面上に入ってきたのは「前部」にプラグインなしの場合、 */
            else {
                /* 元々あるのプラグインレコードを削除する */
                for (TmPluginNJDto dbPlugin: dbPluginList) {

                    /* プラグイン種類が【フロント部型】ネットワークプラグインを抽出する */
                    if (NetworkUtils.isEqual(NetworkUtils.PLUGIN_EXEC_FROND,
                            dbPlugin.getBackAndFrond())) {
                        dbPlugin.setProcessModeFlag(2);

                        pluginList.add(dbPlugin);
                        break;
                    }
                }
            }
        }
        /* 元々ネットワークに【前部】プラグインないの場合 */
        else {
            /* 画面上に【前部】プラグイン入ってきたのの場合、 */
            if ("1".equals(editBefore)) {
                /* 新たにプラグインレコードを1件登録 */
                TmPluginNJDto plugin = new TmPluginNJDto();
                plugin.setNetworkId(networkId);
                plugin.setEffectiveNumber(effectiveNumber);
                /* レコード識別子 */
                plugin.setRecordId(NetworkUtils.RECORD_FOR_NET);
                /* プラグイン種類 */
                plugin.setBackAndFrond(NetworkUtils.PLUGIN_EXEC_FROND);
                /* プラグインID */
                plugin.setPluginId(editBeforeId);
                /* プラグイン引数 */
                plugin.setPluginParam(editBeforeParam);
                plugin.setProcessModeFlag(0);
                plugin.setLastUpdUid(editDto.getLastUpdUid());

                pluginList.add(plugin);
            }
        }


        /* 元々、ネットワークを【後部】プラグインあるの場合 */
        if ("1".equals(saveAfter)) {
            /* 画面上に入ってきたのも「後部」にプラグインあるのは場合 */
            if ("1".equals(editAfter)) {
                /* 入ってきたプラグインID、パラメータは元々のプラグインID、パラメータと違ったの場合、更新が必要である */
                if (!(editAfterId.equals(saveAfterId)) || !(editAfterParam
                        .equals(saveAfterParam))) {
                    for (TmPluginNJDto dbPlugin: dbPluginList) {
                        /* プラグイン種類が【バック部型】ネットワークプラグインを抽出する */
                        if (NetworkUtils.isEqual(
                                NetworkUtils.PLUGIN_EXEC_BACK, dbPlugin
                                        .getBackAndFrond())) {
                            dbPlugin.setProcessModeFlag(1);
                            /* プラグインIDを置き換え */
                            dbPlugin.setPluginId(editAfterId);
                            /* パラメータを置き換え */
                            dbPlugin.setPluginParam(editAfterParam);
                            dbPlugin.setLastUpdUid(editDto.getLastUpdUid());

                            pluginList.add(dbPlugin);
                            break;
                        }
                    }
                }
            }
            /* 画面上に入ってきたのは「後部」にプラグインなしの場合、 */
            else {
                /* 元々あるのプラグインレコードを削除する */
                for (TmPluginNJDto dbPlugin: dbPluginList) {

                    /* プラグイン種類が【バック部型】ネットワークプラグインを抽出する */
                    if (NetworkUtils.isEqual(NetworkUtils.PLUGIN_EXEC_BACK,
                            dbPlugin.getBackAndFrond())) {
                        dbPlugin.setProcessModeFlag(2);

                        pluginList.add(dbPlugin);
                        break;
                    }
                }
            }
        }
        /* 元々ネットワークに【後部】プラグインないの場合 */
        else {
            /* 画面上に【後部】プラグイン入ってきたのの場合、 */
            if ("1".equals(editAfter)) {
                /* 新たにプラグインレコードを1件登録 */
                TmPluginNJDto plugin = new TmPluginNJDto();
                plugin.setNetworkId(networkId);
                plugin.setEffectiveNumber(effectiveNumber);
                /* レコード識別子 */
                plugin.setRecordId(NetworkUtils.RECORD_FOR_NET);
                /* プラグイン種類 */
                plugin.setBackAndFrond(NetworkUtils.PLUGIN_EXEC_BACK);
                /* プラグインID */
                plugin.setPluginId(editAfterId);
                /* プラグイン引数 */
                plugin.setPluginParam(editAfterParam);
                plugin.setProcessModeFlag(0);
                plugin.setLastUpdUid(editDto.getLastUpdUid());

                pluginList.add(plugin);
            }
        }
    }
}
