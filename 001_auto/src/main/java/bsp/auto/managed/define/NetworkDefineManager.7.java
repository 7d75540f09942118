package bsp.auto.managed.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.dto.DataWaitDefineDto;
import bsp.auto.dto.NetworkDefineChartStatusDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.TdEffectiveDto;
import bsp.auto.dto.TdPreNetworkDto;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;
import bsp.auto.service.define.NetworkDefineService;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * [ネットワーク系定義] 画面-マネージャクラス。
 */
public class NetworkDefineManager extends AbstractManager {

    /** データ系の待ちデータ(チェックボックスformat) */
    private String dataWaitArr;

    /** ネットワーク系定義サービス */
    private NetworkDefineService networkDefineService;

    /** ネットワーク系定義Dto */
    private NetworkDefineDto networkDefineDto;

    /** 更新用ネットワーク系定義Dto */
    private NetworkDefineDto saveNetworkDto;

    /** 適用期間情報Dto */
    private TdEffectiveDto effectDto;

    /** エキスパイア適用期間情報Dto */
    private TdEffectiveDto expiryDto;

    /** ユーザー情報 */
    private UserInfo userInfo;

    /** [定義](概観)画面-マネージャクラス */
    private DefineChartManager defineChartManager;

    /** 先行ネットワーク定義の登録フラグ */
    private int isPreNetwork;

    /** ユーザーカラム情報サービス */
    private UserColumnInfoService userColumnInfoService;

    /** 表ID */
    private String tableId;

    /**
     * データ系の待ちデータリスト設定します。<br>
     * 
     * @param editDto ネットワーク系定義 Dto
     * @return 設定成功の場合true、<br>
     *         設定失敗の場合、false
     * @throws ServiceException サービス例外
     */
    private boolean setDataWaitList(NetworkDefineDto editDto) throws ServiceException {
        /** 処理モードフラグ */
        int processModeFlag = editDto.getProcessModeFlag();
        /** 処理モードフラグ(最終判定用) */
        int chkProModeFlag = editDto.getProcessModeFlag();
        /** データ定義情報Map */
        HashMap<String, DataWaitDefineDto> dataMap = new HashMap<String, DataWaitDefineDto>();
        /** 待ちデータリスト */
        ArrayList<DataWaitDefineDto> allList = new ArrayList<DataWaitDefineDto>();
        /*
         * 削除の場合
         */
        if (2 == processModeFlag) {
            // On delete, every wait data entry in the edited definition is marked for deletion and
            // indexed by its ID, so the lookup loop below can find its stored record.
            for (DataWaitDefineDto deleteDto : editDto.getDataWaitList()) {
                deleteDto.setProcessModeFlag(2);
                deleteDto.setAgentName(editDto.getAgentName());

                allList.add(deleteDto);
                dataMap.put(deleteDto.getDsfdsId(), deleteDto);
            }
        } else {
            // For register and update, every currently saved wait data entry starts out marked for
            // deletion (2). Entries that are checked again on screen are switched to update (1)
            // further down, so only unchecked entries stay deleted.
            for (DataWaitDefineDto saveDto : saveNetworkDto.getDataWaitList()) {
                saveDto.setProcessModeFlag(2);
                saveDto.setAgentName(editDto.getAgentName());

                allList.add(saveDto);
                dataMap.put(saveDto.getDsfdsId(), saveDto);
            }
        }

        /** 待ちデータ定義情報Listの登録数 */
        int dataWaitRegistCount;

        /*
         * 登録，更新の場合
         */
        if (processModeFlag == 0
                || 1 == processModeFlag) {
            /** データリスト */
            ArrayList<DataWaitDefineDto> dataList = networkDefineDto
                    .getDataWaitList();
            // This list belongs to the screen DTO and is rebuilt from the checkbox string, so it
            // holds only the wait data selected now.
            dataList.clear();

            /** 待ちデータフィールドの検査 */
            if (NetworkUtils.isNotNull(dataWaitArr)) {
                DataWaitDefineDto dwDto = null;
                // The checkbox value is a comma separated list of IDs. For "A,B,,C" only A and B
                // are handled, because the loop stops at the first ID that NetworkUtils.isNull
                // reports.
                String[] arrDataId = dataWaitArr.split(",");
                for (String dataId : arrDataId) {
                    /*
                     * 空のIDに達した場合、以降は処理しない
                     */
                    if (NetworkUtils.isNull(dataId)) {
                        break;
                    }

                    // An ID that is already saved reuses that DTO and is flipped to update. An
                    // unknown ID becomes a new registration (0) and is added to the full list.
                    if (dataMap.containsKey(dataId)) {
                        dwDto = dataMap.get(dataId);
                        dwDto
                                .setProcessModeFlag(1);
                    } else {
                        dwDto = new DataWaitDefineDto();
                        dwDto.setDsfdsId(dataId);
                        dwDto.setNetworkId(editDto.getNetworkId());
                        dwDto.setLastUpdUid(getUserId());
                        dwDto
                                .setProcessModeFlag(0);
                        dwDto.setAgentName(editDto.getAgentName());

                        allList.add(dwDto);
                    }

                    dataList.add(dwDto);
                }

                // A network may wait on at most 5 data entries. Six checked IDs produce message 44
                // with the limit 5 and abort before anything is saved.
                if (5 < dataList.size()) {

                    // 待ちデータの登録上限数を越える
                    Object[] args = new String[3];
                    args[0] = FacesUtils.getMessageResource("network");
                    args[1] = FacesUtils.getMessageResource("dataWait");
                    args[2] = String
                            .valueOf(5);

                    outputMessage(44L, args);
                    return false;
                }
            }

            // The number of selected entries after the rebuild is later stored as dsfcc on updated
            // and registered entries. For example, three checked IDs give "3".
            dataWaitRegistCount = dataList.size();

        } else {
            /** 削除の場合、登録数は0 */
            dataWaitRegistCount = 0;
        }

        // From here on the edited DTO carries the full list: deletions, updates and new
        // registrations together.
        editDto.setDataWaitList(allList);

        /** データ系の待ち定義情報Map */
        HashMap<String, DataWaitDefineDto> dRecordMap = null;

        /*
         * データ系の待ちデータ設値
         */
        if (!allList.isEmpty()) {
            // Stored wait data records are looked up by ID so that counts, comments, lock flags
            // and timestamps can be copied from the stored state.
            dRecordMap = new HashMap<String, DataWaitDefineDto>();

            /** データ系の待ち定義情報DTOリスト取得 */
            ArrayList<DataWaitDefineDto> dRecrodList = networkDefineService
                    .referDataWait(
                            userInfo, editDto);
           
            for (DataWaitDefineDto dRecordDto : dRecrodList) {
                dRecordMap.put(dRecordDto.getDsfdsId(), dRecordDto);
            }

            // If none of the entries has a stored record, only a "target does not exist" message
            // is written and processing continues.
            if (dRecordMap.isEmpty()) {
                /*
                 * 対象が存在しない旨を出力
                 */
                String[] args = new String[1];
                args[0] = FacesUtils.getResourceInfoMessage(
                        "parenthesis2",
                        FacesUtils.getMessageResource("dataWait"));
                outputMessage(10400004L, args);
            }
        }
        String updateDataId = null;
        for (DataWaitDefineDto dataWait : allList) {
            processModeFlag = dataWait.getProcessModeFlag();
            if (2 == processModeFlag) {

                DataWaitDefineDto dwDto = dRecordMap.get(dataWait
                        .getDsfdsId());

                // Removing this network from a wait data entry lowers its stored network count by
                // one. For example, a stored "3" is saved as "2".
                int networkCount = Integer.parseInt(dwDto.getNetworkCount());
                networkCount--;
                dataWait.setNetworkCount(String.valueOf(networkCount));
                dataWait.setComment(dwDto.getComment());
                dataWait.setConnectId(dwDto.getConnectId());
                dataWait.setLockFlag(dwDto.getLockFlag());
                dataWait.setLastUpdateDate(dwDto.getLastUpdateDate());
                dataWait.setLastUpdateTime(dwDto.getLastUpdateTime());
                dataWait.setLastUpdateUid(getUserId());
                dataWait
                        .setDsfProcessModeFlag(2);
                dataWait.setAgentName(editDto.getAgentName());
            } else if (1 == processModeFlag) {

                DataWaitDefineDto dwDto = dRecordMap.get(dataWait
                        .getDsfdsId());
                // An entry that is kept leaves its network count unchanged and copies the stored
                // values, including the last update date and time.
                dataWait.setNetworkCount(dwDto.getNetworkCount());
                dataWait.setComment(dwDto.getComment());
                dataWait.setConnectId(dwDto.getConnectId());
                dataWait.setLockFlag(dwDto.getLockFlag());
                dataWait.setLastUpdateDate(dwDto.getLastUpdateDate());
                dataWait.setLastUpdateTime(dwDto.getLastUpdateTime());
                dataWait.setLastUpdateUid(getUserId());
                dataWait
                        .setDsfProcessModeFlag(1);
                dataWait.setDsfcc(String.valueOf(dataWaitRegistCount));
                dataWait.setAgentName(editDto.getAgentName());

                // Only the first kept entry is remembered. It is later moved to the head of the
                // list.
                if (NetworkUtils.isNull(updateDataId)) {
                    updateDataId = dataWait.getDsfdsId();
                }

            } else {

                DataWaitDefineDto dwDto = dRecordMap.get(dataWait
                        .getDsfdsId());

                int networkCount = Integer.parseInt(dwDto.getNetworkCount());

                // A wait data entry may be shared by at most 13 networks. A stored count of 12
                // becomes 13 and is accepted, while a stored count of 13 is rejected with message
                // 44.
                if (13 <= networkCount) {

                    Object[] args = new String[3];
                    args[0] = FacesUtils.getMessageResource("dataWait");
                    args[1] = FacesUtils.getMessageResource("network");
                    args[2] = String
                            .valueOf(13);

                    outputMessage(44, args);
                    
                    return false;
                }
                networkCount++;
                dataWait.setNetworkCount(String.valueOf(networkCount));
                dataWait.setComment(dwDto.getComment());
                dataWait.setConnectId(dwDto.getConnectId());
                dataWait.setLockFlag(dwDto.getLockFlag());
                dataWait.setLastUpdateDate(dwDto.getLastUpdateDate());
                dataWait.setLastUpdateTime(dwDto.getLastUpdateTime());
                dataWait.setLastUpdateUid(getUserId());
                dataWait
                        .setDsfProcessModeFlag(0);
                dataWait.setDsfcc(String.valueOf(dataWaitRegistCount));
                dataWait.setAgentName(editDto.getAgentName());
            }
        }

        for (DataWaitDefineDto editDataWaitDefineDto : editDto
                .getDataWaitList()) {
            // Loads the IDs of the networks that currently use this wait data, then adjusts that
            // list to match this change.
            networkDefineService.referDataWaitDefineNetworkList(userInfo,
                    editDataWaitDefineDto);
            int editProcessModeFlag = editDataWaitDefineDto
                    .getProcessModeFlag();

            // On deletion this network's ID is dropped from the user list. On registration it is
            // appended. Updates leave the list as loaded.
            if (2 == editProcessModeFlag) {
                editDataWaitDefineDto.getNetworkIdList().remove(
                        editDataWaitDefineDto.getNetworkId());
            }

            if (editProcessModeFlag == 0) {
                editDataWaitDefineDto.getNetworkIdList().add(
                        editDataWaitDefineDto.getNetworkId());
            }
        }

        // When at least one entry is kept, that entry is placed first and the method returns here.
        // The first-entry adjustment below is then skipped.
        if (NetworkUtils.isNotNull(updateDataId)) {
            // 更新対象の待ちデータをリストの先頭へ移動
            for (DataWaitDefineDto dataWait : allList) {
                if (updateDataId.equals(dataWait.getDsfdsId())) {
                    allList.remove(dataWait);
                    allList.add(0, dataWait);
                    break;
                }
            }
            return true;
        }

        // This is reached only when no entry is kept. For an update, the first entry's mode is
        // chosen by comparing the saved list with the checkbox input: saved entries with no input
        // mean delete, no saved entries with input mean register, and otherwise it is an update
        // with the current count.
        if (chkProModeFlag == 1) {
            if (saveNetworkDto.getDataWaitList() != null
                    && saveNetworkDto.getDataWaitList().size() > 0
                    && NetworkUtils.isNull(dataWaitArr)) {
                allList.get(0).setProcessModeFlag(
                        2);
            } else if ((saveNetworkDto.getDataWaitList() == null || saveNetworkDto
                            .getDataWaitList().size() == 0)
                    && NetworkUtils.isNotNull(dataWaitArr)) {
                allList.get(0).setProcessModeFlag(
                        0);
            } else {
                if (allList != null && allList.size() > 0) {
                    allList.get(0).setProcessModeFlag(
                            1);
                    allList.get(0).setDsfcc(
                            String.valueOf(dataWaitRegistCount));
                }
            }
        }
        return true;
    }

    /**
     * dto1がdto2の先行ネットワークかチェックします。<br>
     * 
     * @param dto1 ネットワーク定義Dto1
     * @param dto2 ネットワーク定義Dto2
     * @return 先行ネットワークの場合、true<br>
     *         先行ネットワーク以外の場合、false
     */
    protected boolean isPreNetwork(NetworkDefineDto dto1,
            NetworkDefineDto dto2) {
        boolean isPreNet = false;

        // Returns true as soon as dto1's network ID appears among dto2's preceding networks. An
        // empty preceding list gives false.
        for (TdPreNetworkDto preListDto : dto2.getPreNkList()) {
            if (dto1.getNetworkId().equals(preListDto.getNetworkId())) {
                isPreNet = true;
                break;
            }
        }
        return isPreNet;
    }

    /**
     * ネットワーク定義のデータ削除を設定します。
     * 
     * @param deleteDto ネットワーク定義
     * @throws ServiceException サービス例外
     */
    private void configNetworkDelete(NetworkDefineDto deleteDto)
            throws ServiceException {
        // The delete mode is set before the related lists are filled, so each setter sees the
        // definition as a deletion.
        deleteDto.setProcessModeFlag(2);

        setPluginNetList(deleteDto);
        setJobInfoList(deleteDto);
        setPreNetworkList(deleteDto);
        setResManageNetList(deleteDto);
    }

    /**
     * 適用期間を削除します。
     * 
     * @return 遷移先
     */
    public String deleteEffectDate() {
        LogWriter.methodStart();
        /* 有効無効削除情報 */
        NetworkDefineDto deleteDto = new NetworkDefineDto();
        deleteDto.setAgentName(this.getAgentName());
        deleteDto.setNetworkId(effectDto.getNetworkId());
        deleteDto.setEffectiveNumber(effectDto.getEffectiveNumber());
        deleteDto.setEffectDate(effectDto.getEffectDate());
        deleteDto.setLastUpdDate(effectDto.getLastUpdDate());
        deleteDto.setLastUpdTime(effectDto.getLastUpdTime());
        deleteDto.setProcessModeFlag(2);

        try {
            // ユーザカラム表示制御情報の取得
            // 表IDを指定
            this.setTableId("dnt003");

            // ユーザカラムの取得
            super.setUserColumn(userColumnInfoService.referVisibleColumnList(
                    userInfo, tableId));

            /*
             * 有効無効適用区分の存在チェック
             */
            if (!networkEditCheck(deleteDto, 2)) {
                return "validationDay_list";
            }

            /* 既存ネットワーク定義情報 */
            NetworkDefineDto referDto = networkDefineService.referNetworkDefine(userInfo, deleteDto);

            /*
             * 既存ネットワーク定義情報の存在チェック
             */
            if (!NetworkUtils.isNotNull(referDto)) {
                // 対象が存在しない旨を出力
                String[] args = NetworkUtils.generateMessageArguments(
                        "effectDate", deleteDto.getEffectDate(), false);

                outputMessage(10400004, args);
                return "validationDay_list";
            }

            /* ネットワーク定義排他チェック */
            networkDefineService.networkDateCheck(userInfo, referDto,
                    deleteDto);
            // Fields that the screen does not carry are copied from the stored definition, because
            // the delete request needs them.
            deleteDto.setLastUpdUid(referDto.getLastUpdUid());
            deleteDto.setGroupId(referDto.getGroupId());
            deleteDto.setKlass(referDto.getKlass());
            deleteDto.setSystemQualifier(referDto.getSystemQualifier());
            deleteDto.setDataWaitList(referDto.getDataWaitList());

            /*
             *  適用期間リストの設定とチェック
             */
            boolean checkResult = setEffectDateList(deleteDto);
            if (!checkResult) {
                return "validationDay_list";
            }

            /*
             *  ネットグループ定義、待ちデータの情報設定
             */
            if (deleteDto.getTotentry() == 0) {
                setNetGroupList(deleteDto);
                setDataWaitList(deleteDto);
            }

            /*
             * クエリー領域設値
             */
            configNetworkDelete(referDto);
            deleteDto.getNetworkList().add(referDto);

            networkDefineService.deleteNetworkDefine(userInfo, deleteDto);

            FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
                    .getMessage(10400023L));
            
            // [定義]画面のネットワーク定義ステータスを更新
            NetworkDefineChartStatusDto keyDto = new NetworkDefineChartStatusDto();
            keyDto.setAgentName(this.getAgentName());
            keyDto.setMonitorId(this.getMonitorId());
            // After a deletion, the definition chart status for this agent and monitor is
            // refreshed.
            defineChartManager.updateDelStatus(keyDto);

        } catch (ServiceException e) {
            FacesUtils.addErrorMessage(e.getMessage());
            return "validationDay_list";
        } catch (Exception ex) {
            LogWriter.exception(ex);
            outputMessage(10000006);
            return "validationDay_list";
        }
        LogWriter.methodEnd();
        return referEffectDateList();
    }

    /**
     * 適用期間を変更します。
     * 
     * @return 遷移先
     */
    public String updateEffectDate() {
        LogWriter.methodStart();

        try {
            // ユーザカラム表示制御情報の取得
            // 表IDを指定
            this.setTableId("dnt003");

            // ユーザカラムの取得
            super.setUserColumn(userColumnInfoService.referVisibleColumnList(
                    userInfo, tableId));

            /** ネットワークID */
            String networkId = effectDto.getNetworkId();
            /** 適用期間No */
            int effectiveNumber = effectDto.getEffectiveNumber();
            /** 既存適用期間 */
            String oldEffectDate = effectDto.getOldEffectDate();
            /** 適用期間 */
            String effectDate = effectDto.getEffectDate();

            // An unchanged date is rejected with message 49 and nothing is written.
            if (effectDate.equals(oldEffectDate)) {
                // 適用期間が変更されていません。
                String[] args = { FacesUtils
                        .getMessageResource("effectDate") };
                outputMessage(49, args);
                LogWriter.methodEnd();
                return "validationDay_list";
            }

            /* 適用期間更新情報 */
            NetworkDefineDto updateDto = new NetworkDefineDto();
            updateDto.setAgentName(this.getAgentName());
            updateDto.setNetworkId(networkId);
            updateDto.setEffectiveNumber(effectiveNumber);
            updateDto.setEffectDate(effectDate);

            /*
             * 適用期間定義情報の存在チェック
             */
            if (!networkEditCheck(updateDto, 1)) {
                LogWriter.methodEnd();
                return "validationDay_list";
            }

            // The total entry count is set by networkEditCheck on the temporary DTO. It is saved
            // here because updateDto is replaced by the stored definition on the next line, and it
            // is restored further down.
            int totalEntry = updateDto.getTotentry();

            /* 既存有効無効定義情報 */
            updateDto = networkDefineService.referNetworkDefine(userInfo, updateDto);

            /*
             * 既存有効無効定義情報の存在チェック
             */
            if (!NetworkUtils.isNotNull(updateDto)) {
                // 対象が存在しない旨を出力
                String[] args = NetworkUtils.generateMessageArguments(
                        "effectDate", effectDate, false);
                outputMessage(10400004, args);
                LogWriter.methodEnd();
                return "validationDay_list";
            }

            /* ネットワーク定義排他チェック用の更新日時 */
            NetworkDefineDto oldDto = new NetworkDefineDto();
            oldDto.setLastUpdDate(updateDto.getLastUpdDate());
            oldDto.setLastUpdTime(updateDto.getLastUpdTime());

            /*
             * クエリー領域設値
             */
            updateDto.getJobInfoList().clear();
            updateDto.getRmNetList().clear();
            updateDto.getDataWaitList().clear();
            updateDto.setAgentName(this.getAgentName());
            updateDto.setEffectDate(effectDate);
            updateDto.setEffectFlag(NetworkUtils.EFFECT_FLG);
            updateDto.setProcessModeFlag(1);
            updateDto.setLastUpdDate(effectDto.getLastUpdDate());
            updateDto.setLastUpdTime(effectDto.getLastUpdTime());
            updateDto.setLastUpdUid(getUserId());
            updateDto.setTotentry(totalEntry);

            /* ネットワーク定義排他チェック */
            networkDefineService.networkDateCheck(userInfo, oldDto,
                    updateDto);

            /*
             *  適用期間リストの設定とチェック
             */
            boolean checkResult = setEffectDateList(updateDto);
            if (!checkResult) {
                LogWriter.methodEnd();
                return "validationDay_list";
            }

            networkDefineService.updateEffectDate(userInfo, updateDto);

            FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
                    .getMessage(10400022L));
        }
        catch (ServiceException e) {
            FacesUtils.addErrorMessage(e.getMessage());
            return "validationDay_list";
        }
        catch (Exception ex) {
            LogWriter.exception(ex);
            outputMessage(10000006);
            return "validationDay_list";
        }

        LogWriter.methodEnd();
        return referEffectDateList();
    }

    /**
     * エキスパイア適用期間情報を更新します。<br>
     * 
     * @return 遷移先
     */
    public String updateExpiryDate() {
        LogWriter.methodStart();
        try {
            /** ネットワークID */
            String networkId = networkDefineDto.getNetworkId();

            /* 変更前エキスパイア適用期間チェック */
            String oldExpiryDate = networkDefineDto.getExpiryDate();
            String expiryDate = expiryDto.getEffectDate();

            /*
             * 変更前エキスパイア適用期間
             */
            if (expiryDate.equals(oldExpiryDate)) {

                String[] args = { FacesUtils
                        .getMessageResource("expiryDate") };
                outputMessage(49, args);
                LogWriter.methodEnd();
                return referNetworkDefineList();
            }

            /* エキスパイア適用期間更新情報 */
            NetworkDefineDto updateDto = new NetworkDefineDto();
            updateDto.setAgentName(this.getAgentName());
            updateDto.setNetworkId(networkId);
            updateDto.setEffectDate(expiryDate);

            if (!networkEditCheck(updateDto, 3)) {
                LogWriter.methodEnd();
                return referNetworkDefineList();
            }

            updateDto.setEffectFlag(NetworkUtils.EXPIRY_FLG);
            updateDto.setLastUpdUid(getUserId());
            // The mode that networkEditCheck set is read before the service call. Mode 0 reports a
            // new registration (message 21) and any other mode reports a change (message 22).
            int processModeFlag = updateDto.getProcessModeFlag();

            /*
             *  適用期間リストの設定とチェック
             */
            boolean checkResult = setEffectDateList(updateDto);
            if (!checkResult) {
                LogWriter.methodEnd();
                return referNetworkDefineList();
            }

            networkDefineService.updateExpiryDate(userInfo, updateDto);
            if (processModeFlag == 0) {
                FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
                        .getMessage(10400021L));
            } else {
                FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
                        .getMessage(10400022L));
            }
            
            // [定義]画面のネットワーク定義ステータスを更新
            NetworkDefineChartStatusDto keyDto = new NetworkDefineChartStatusDto();
            keyDto.setAgentName(this.getAgentName());
            keyDto.setMonitorId(this.getMonitorId());
            defineChartManager.updateDelStatus(keyDto);
        }
        catch (ServiceException e) {
            FacesUtils.addErrorMessage(e.getMessage());
            return referNetworkDefineList();
        }
        catch (Exception ex) {
            LogWriter.exception(ex);
            outputMessage(10000006);
            // Unlike the other exits, an unexpected error returns the list outcome directly
            // without reloading the list.
            return "networkDefine_list";
        }
        LogWriter.methodEnd();
        return referNetworkDefineList();
    }

    /**
     * エキスパイア適用期間情報を削除します。<br>
     * 
     * @return 遷移先
     */
    public String deleteExpiryDate() {
        LogWriter.methodStart();
        try {
            /** ネットワークID */
            String networkId = networkDefineDto.getNetworkId();
            String expiryDate = networkDefineDto.getExpiryDate();

            /* エキスパイア適用期間削除情報 */
            NetworkDefineDto deleteDto = new NetworkDefineDto();
            deleteDto.setAgentName(this.getAgentName());
            deleteDto.setNetworkId(networkId);
            deleteDto.setEffectDate(expiryDate);
            // Mode 2 is used while the existence check and the period list check run.
            deleteDto.setProcessModeFlag(2);

            if (!networkEditCheck(deleteDto, 4)) {
                LogWriter.methodEnd();
                return referNetworkDefineList();
            }

            deleteDto.setEffectFlag(NetworkUtils.EXPIRY_FLG);
            deleteDto.setLastUpdUid(getUserId());
            /*
             *  適用期間リストの設定とチェック
             */
            boolean checkResult = setEffectDateList(deleteDto);
            if (!checkResult) {
                LogWriter.methodEnd();
                return referNetworkDefineList();
            }
            
            // The service receives mode 3 for the expiry deletion itself, which differs from the
            // mode 2 used by the checks above.
            deleteDto.setProcessModeFlag(3);
            networkDefineService.deleteExpiryDate(userInfo, deleteDto);

            FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
                    .getMessage(10400023L));
            
            // [定義]画面のネットワーク定義ステータスを更新
            NetworkDefineChartStatusDto keyDto = new NetworkDefineChartStatusDto();
            keyDto.setAgentName(this.getAgentName());
            keyDto.setMonitorId(this.getMonitorId());
            defineChartManager.updateDelStatus(keyDto);
        }
        catch (ServiceException e) {
            FacesUtils.addErrorMessage(e.getMessage());
            return referNetworkDefineList();
        }
        catch (Exception ex) {
            LogWriter.exception(ex);
            outputMessage(10000006);
            return referNetworkDefineList();
        }
        LogWriter.methodEnd();
        return referNetworkDefineList();
    }

}
