package bsp.auto.managed.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.TdPreNetworkDto;
import bsp.auto.dto.TmJobInfoDto;
import bsp.auto.dto.TmParameterDto;
import bsp.auto.dto.TmPluginNJDto;
import bsp.auto.dto.TmResManageNDto;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.define.NetworkDefineService;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Manager for network definitions. Compares saved and edited jobs to build
 * plugin and parameter lists, and prepares the pre-network and resource
 * lists of a network definition.
 */
public class NetworkDefineManager extends AbstractManager {

    /** 先行ネットワーク入力文字列 */
    private String preNetworkArr;

    /** リソース入力文字列 */
    private String resourceArr;

    /**
     * ネットワーク定義サービス
     */
    private NetworkDefineService networkDefineService;

    /** ネットワーク定義情報 */
    private NetworkDefineDto networkDefineDto;

    /** 更新後に、画面描画する為のネットワーク情報 */
    private NetworkDefineDto saveNetworkDto;

    /** ユーザー情報 */
    private UserInfo userInfo;

    /**
     * 前後接続プラグインリスト編集
     * @param saveJob 編集前ジョブ
     * @param newJob 編集後ジョブ
     * @throw ServiceException 業務例外が発生した場合
     */
    private void setPluginJobList(TmJobInfoDto saveJob, TmJobInfoDto newJob) throws ServiceException {
        // ★★ 編集前 情報集計 ★★
        ArrayList<TmPluginNJDto> dbPluginList = null;
        String pluginBeforeHeadFlgSaveJob = "0";
        String pluginAfterTailFlgSaveJob = "0";
        String pluginBeforeHeadKeySaveJob = null;
        String pluginAfterTailKeySaveJob = null;
        String beforePluginParamSaveJob = null;
        String afterPluginParamSaveJob = null;

        if (NetworkUtils.isNotNull(saveJob)) {
            // 編集前のプラグイン起動フラグ
            pluginBeforeHeadFlgSaveJob = saveJob.getBeforePlugin();
            pluginBeforeHeadKeySaveJob = saveJob.getBeforePluginId();
            beforePluginParamSaveJob = saveJob.getBeforePluginParam();
            pluginAfterTailFlgSaveJob  = saveJob.getAfterPlugin();
            pluginAfterTailKeySaveJob = saveJob.getAfterPluginId();
            afterPluginParamSaveJob = saveJob.getAfterPluginParam();

            // プラグインリストを取得。
            dbPluginList = networkDefineService.referJobPlugin(this.userInfo, saveJob);
        }

        // ★★ 編集後 情報集計 ★★
        String pluginBeforeHeadFlgAnnJob = "0";
        String pluginAfterTailFlgAnnJob = "0";
        String pluginBeforeHeadKeyAnnJob = null;
        String pluginAfterTailKeyAnnJob = null;
        String beforePluginParamAnnJob = null;
        String afterPluginParamAnnJob = null;

        if (NetworkUtils.isNotNull(newJob)) {
            // 編集後のプラグイン起動フラグ
            pluginBeforeHeadFlgAnnJob = newJob.getBeforePlugin();
            pluginBeforeHeadKeyAnnJob = newJob.getBeforePluginId();
            beforePluginParamAnnJob = newJob.getBeforePluginParam();

            pluginAfterTailFlgAnnJob  = newJob.getAfterPlugin();
            pluginAfterTailKeyAnnJob = newJob.getAfterPluginId();
            afterPluginParamAnnJob = newJob.getAfterPluginParam();
        }

        ArrayList<TmPluginNJDto> pluginAnnJobList = null; // プラグインListを再生成。

        if (NetworkUtils.isNotNull(newJob)) {
            pluginAnnJobList = newJob.getPluginList();
            pluginAnnJobList.clear();
        } else {
            pluginAnnJobList = saveJob.getPluginList();
            pluginAnnJobList.clear();
        }

        // ★★ 前接続プラグイン起動のチェック ★★
        if ("1".equals(pluginBeforeHeadFlgSaveJob)) {
            if (!"1".equals(pluginBeforeHeadFlgAnnJob)) {
                //プラグイン管理テーブルから情報取得
                for (TmPluginNJDto dbPlugin : dbPluginList) {
                    if (NetworkUtils.isEqual(NetworkUtils.PLUGIN_EXEC_FROND, dbPlugin.getBackAndFrond())) {
                        dbPlugin.setProcessModeFlag(2);
                        pluginAnnJobList.add(dbPlugin);
                        break;
                    }
                }

            } else {
                if (!pluginBeforeHeadKeyAnnJob.equals(pluginBeforeHeadKeySaveJob)
                        || !beforePluginParamAnnJob.equals(beforePluginParamSaveJob)) {
                    //プラグイン管理テーブルから情報取得
                    for (TmPluginNJDto dbPlugin : dbPluginList) {
                        if (NetworkUtils.isEqual(NetworkUtils.PLUGIN_EXEC_FROND, dbPlugin.getBackAndFrond())) {
                            dbPlugin.setProcessModeFlag(1);
                            dbPlugin.setPluginId(pluginBeforeHeadKeyAnnJob);
                            dbPlugin.setPluginParam(beforePluginParamAnnJob);
                            dbPlugin.setLastUpdUid(newJob.getLastUpdUid());
                            pluginAnnJobList.add(dbPlugin);
                            break;
                        }
                    }
                }
              }

        } else if ("1".equals(pluginBeforeHeadFlgAnnJob)) {
            // プラグイン管理用オブジェクト(新規登録)
            TmPluginNJDto pluginMgiNew = new TmPluginNJDto();
            pluginMgiNew.setNetworkId(newJob.getNetworkId());
            pluginMgiNew.setEffectiveNumber(newJob.getEffectiveNumber());
            pluginMgiNew.setRecordId(NetworkUtils.RECORD_FOR_JOB);
            pluginMgiNew.setBackAndFrond(NetworkUtils.PLUGIN_EXEC_FROND);
            pluginMgiNew.setJobNumber(newJob.getJobNumber());
            pluginMgiNew.setPluginId(pluginBeforeHeadKeyAnnJob);
            pluginMgiNew.setPluginParam(beforePluginParamAnnJob);
            pluginMgiNew.setProcessModeFlag(0);
            pluginMgiNew.setLastUpdUid(newJob.getLastUpdUid());
            pluginAnnJobList.add(pluginMgiNew);
        }

        // ★★ 後接続プラグイン起動のチェック ★★
        if ("1".equals(pluginAfterTailFlgSaveJob)) {
            if (!"1".equals(pluginAfterTailFlgAnnJob)) {
                //プラグイン管理テーブルから情報取得
                for (TmPluginNJDto dbPlugin : dbPluginList) {
                    if (NetworkUtils.isEqual(NetworkUtils.PLUGIN_EXEC_BACK, dbPlugin.getBackAndFrond())) {
                        dbPlugin.setProcessModeFlag(2);
                        pluginAnnJobList.add(dbPlugin);
                        break;
                    }
                }

            } else {
                if (!pluginAfterTailKeyAnnJob.equals(pluginAfterTailKeySaveJob)
                        || !afterPluginParamAnnJob.equals(afterPluginParamSaveJob)) {
                    //プラグイン管理テーブルから情報取得
                    for (TmPluginNJDto dbPlugin : dbPluginList) {
                        if (NetworkUtils.isEqual(NetworkUtils.PLUGIN_EXEC_BACK, dbPlugin.getBackAndFrond())) {
                            dbPlugin.setProcessModeFlag(1);
                            dbPlugin.setPluginId(pluginAfterTailKeyAnnJob);
                            dbPlugin.setPluginParam(afterPluginParamAnnJob);
                            dbPlugin.setLastUpdUid(newJob.getLastUpdUid());
                            pluginAnnJobList.add(dbPlugin);
                            break;
                        }
                    }
                }
              }
        } else if ("1".equals(pluginAfterTailFlgAnnJob)) {
            // プラグイン管理用オブジェクト(新規登録)
            TmPluginNJDto pluginMgiNew = new TmPluginNJDto();
            pluginMgiNew.setNetworkId(newJob.getNetworkId());
            pluginMgiNew.setEffectiveNumber(newJob.getEffectiveNumber());
            pluginMgiNew.setRecordId(NetworkUtils.RECORD_FOR_JOB);
            pluginMgiNew.setBackAndFrond(NetworkUtils.PLUGIN_EXEC_BACK);
            pluginMgiNew.setJobNumber(newJob.getJobNumber());
            pluginMgiNew.setPluginId(pluginAfterTailKeyAnnJob);
            pluginMgiNew.setPluginParam(afterPluginParamAnnJob);
            pluginMgiNew.setProcessModeFlag(0);
            pluginMgiNew.setLastUpdUid(newJob.getLastUpdUid());

            pluginAnnJobList.add(pluginMgiNew);
        }
    }

    /**
     * ジョブパラメータディフェレンス編集
     * @param bJob 編集前ジョブ
     * @param aJob 編集後ジョブ
     * @throw ServiceException 業務例外が発生した場合
     */
    private void setParameterList(TmJobInfoDto bJob, TmJobInfoDto aJob) throws ServiceException {
        // ★★ 編集前 情報集計 ★★
        ArrayList<TmParameterDto> dbParamList = null;
        String normalParaFlgSaveJob = "0";
        String rerunParaFlgSaveJob = "0";
        String normalParaFlgAnnJob = "0";
        String rerunParaFlgAnnJob = "0";
        int normalParaJobNoSaveJob = 0;
        String normalParaJobIdSaveJob = null;
        String normalParaContentSaveJob = null;
        String rerunParaContentSaveJob = null;

        if (NetworkUtils.isNotNull(bJob)) {
            // 編集前のパラメータ起動フラグ
            normalParaJobNoSaveJob = bJob.getJobNumber();
            normalParaJobIdSaveJob = bJob.getJobId();
            normalParaFlgSaveJob = bJob.getParmNormal();
            normalParaContentSaveJob = bJob.getNormalExecParam();
            rerunParaFlgSaveJob = bJob.getParmRerun();
            rerunParaContentSaveJob = bJob.getRerunExecParam();

            // パラメータリストを取得。
            dbParamList = networkDefineService.referJobParameter(this.userInfo, bJob);
        }

        int normalParaJobNoAnnJob = 0;
        String normalParaJobIdAnnJob = null;
        String normalParaContentAnnJob = null;
        String rerunParaContentAnnJob = null;

        if (NetworkUtils.isNotNull(aJob)) {
            normalParaJobNoAnnJob = aJob.getJobNumber();
            normalParaJobIdAnnJob = aJob.getJobId();
            normalParaFlgAnnJob = aJob.getParmNormal();
            normalParaContentAnnJob = aJob.getNormalExecParam();
            rerunParaFlgAnnJob = aJob.getParmRerun();
            rerunParaContentAnnJob = aJob.getRerunExecParam();
        }

        int normalParaLength = NetworkUtils.getByteLengthOfString(normalParaContentAnnJob);
        int rerunParaLength = NetworkUtils.getByteLengthOfString(rerunParaContentAnnJob);

        ArrayList<TmParameterDto> paramAnnJobList = null; // ← パラメータListを再生成
        if (NetworkUtils.isNotNull(aJob)) {
            paramAnnJobList = aJob.getParameterList();
            paramAnnJobList.clear();
        } else {
            paramAnnJobList = bJob.getParameterList();
            paramAnnJobList.clear();
        }

        // ★★ 通常パラメータのチェック ★★
        if ("1".equals(normalParaFlgSaveJob)) {
            if (!"1".equals(normalParaFlgAnnJob)) {
                // 既存パラメータから該当情報取得
                for (TmParameterDto dbParam : dbParamList) {
                    if (NetworkUtils.isEqual(NetworkUtils.PARAM_NORMAL_FLG, dbParam.getNormalRerun())) {
                        dbParam.setProcessModeFlag(2);
                        paramAnnJobList.add(dbParam);
                        break;
                    }
                }
            } else {
                if (!normalParaContentAnnJob.equals(normalParaContentSaveJob)
                        || normalParaJobNoAnnJob != normalParaJobNoSaveJob
                        || !normalParaJobIdAnnJob.equals(normalParaJobIdSaveJob)) {
                    // 既存パラメータから該当情報取得
                    for (TmParameterDto dbParam : dbParamList) {
                        if (NetworkUtils.isEqual(NetworkUtils.PARAM_NORMAL_FLG, dbParam.getNormalRerun())) {
                            dbParam.setProcessModeFlag(2);
                            paramAnnJobList.add(dbParam);
                            break;
                        }
                    }

                    //paramListを追加
                    TmParameterDto namali = new TmParameterDto();
                    namali.setNetworkId(aJob.getNetworkId());
                    namali.setEffectiveNumber(aJob.getEffectiveNumber());
                    namali.setJobNo(aJob.getJobNumber());
                    namali.setJobId(aJob.getJobId());
                    namali.setJobInfo("U");
                    namali.setNormalRerun(NetworkUtils.PARAM_NORMAL_FLG);
                    namali.setSequence(normalParaLength);
                    namali.setParameter(normalParaContentAnnJob);
                    namali.setProcessModeFlag(0);
                    namali.setLastUpdUid(aJob.getLastUpdUid());
                    paramAnnJobList.add(namali);
                }
              }
        } else if ("1".equals(normalParaFlgAnnJob)) {
            //paramListを追加
            TmParameterDto namali = new TmParameterDto();
            namali.setNetworkId(aJob.getNetworkId());
            namali.setEffectiveNumber(aJob.getEffectiveNumber());
            namali.setJobNo(aJob.getJobNumber());
            namali.setJobId(aJob.getJobId());
            namali.setJobInfo("U");
            namali.setNormalRerun(NetworkUtils.PARAM_NORMAL_FLG);
            namali.setSequence(normalParaLength);
            namali.setParameter(normalParaContentAnnJob);
            namali.setProcessModeFlag(0);
            namali.setLastUpdUid(aJob.getLastUpdUid());
            paramAnnJobList.add(namali);
        }

        // ★★ 再実行パラメータのチェック ★★
        if ("1".equals(rerunParaFlgSaveJob)) {
            if (!"1".equals(rerunParaFlgAnnJob)) {
                // 既存パラメータから該当情報取得
                for (TmParameterDto dbParam : dbParamList) {
                    if (NetworkUtils.isEqual(NetworkUtils.PARAM_RERUN_FLG, dbParam.getNormalRerun())) {
                        dbParam.setProcessModeFlag(2);
                        paramAnnJobList.add(dbParam);
                        break;
                    }
                }

            } else {
                if (!rerunParaContentAnnJob.equals(rerunParaContentSaveJob)
                        || normalParaJobNoAnnJob != normalParaJobNoSaveJob
                        || !normalParaJobIdAnnJob.equals(normalParaJobIdSaveJob)) {
                    // 既存パラメータから該当情報取得
                    for (TmParameterDto dbParam : dbParamList) {
                        if (NetworkUtils.isEqual(NetworkUtils.PARAM_RERUN_FLG, dbParam.getNormalRerun())) {
                            dbParam.setProcessModeFlag(2);
                            paramAnnJobList.add(dbParam);
                            break;
                        }
                    }

                    //paramListを追加
                    TmParameterDto namali = new TmParameterDto();
                    namali.setNetworkId(aJob.getNetworkId());
                    namali.setEffectiveNumber(aJob.getEffectiveNumber());
                    namali.setJobNo(aJob.getJobNumber());
                    namali.setJobId(aJob.getJobId());
                    namali.setJobInfo("U");
                    namali.setNormalRerun(NetworkUtils.PARAM_RERUN_FLG);
                    namali.setSequence(rerunParaLength);
                    namali.setParameter(rerunParaContentAnnJob);
                    namali.setProcessModeFlag(0);
                    namali.setLastUpdUid(aJob.getLastUpdUid());
                    paramAnnJobList.add(namali);
                }
              }
        } else if ("1".equals(rerunParaFlgAnnJob)) {
            //paramListを追加
            TmParameterDto namali = new TmParameterDto();
            namali.setNetworkId(aJob.getNetworkId());
            namali.setEffectiveNumber(aJob.getEffectiveNumber());
            namali.setJobNo(aJob.getJobNumber());
            namali.setJobId(aJob.getJobId());
            namali.setJobInfo("U");
            namali.setNormalRerun(NetworkUtils.PARAM_RERUN_FLG);
            namali.setSequence(rerunParaLength);
            namali.setParameter(rerunParaContentAnnJob);
            namali.setProcessModeFlag(0);
            namali.setLastUpdUid(aJob.getLastUpdUid());
            paramAnnJobList.add(namali);
        }
    }

    /**
     * 先行ネットワークリスト編集
     * @param saveDto 処理対象
     * @return 返却値(正常:true / 異常:false)
     */
    private boolean setPreNetworkList(NetworkDefineDto saveDto) {
        // データ編集
        if (2 == saveDto.getProcessModeFlag()) {
            // 削除
            ArrayList<TdPreNetworkDto> preNkList = saveDto.getPreNkList();

            for (TdPreNetworkDto preNetwkDto : preNkList) {
                preNetwkDto.setAgentName(saveDto.getAgentName());
                preNetwkDto.setProcessModeFlag(2);
            }
        } else {
            ArrayList<TdPreNetworkDto> preNetwkList = networkDefineDto.getPreNkList();
            preNetwkList.clear();
            ArrayList<TdPreNetworkDto> preNkList = saveDto.getPreNkList();
            preNkList.clear();

            TdPreNetworkDto preNkDto = null;

            // 先行ネットワークリスト編集(各要素の末尾4項目を使用)
            if (NetworkUtils.isNotNull(this.preNetworkArr)) {
                String[] arrOuter = this.preNetworkArr.split("\u0002");
                for (String arrOne : arrOuter) {
                    String[] arrInner = arrOne.split("\u0001");
                    if (arrInner.length < 4) {
                        break;
                    }

                    preNkDto = new TdPreNetworkDto();
                    if ("1".equals(arrInner[arrInner.length - 1])) {
                        preNkDto.setPreNetFlag(NetworkUtils.PRENET_FLG_OUTER);
                    } else {
                        preNkDto.setPreNetFlag(NetworkUtils.PRENET_FLG_INNER);
                    }
                    preNkDto.setAmlid(arrInner[arrInner.length - 2]);
                    preNkDto.setPnetwkComment(arrInner[arrInner.length - 3]);
                    preNkDto.setPreNetworkId(arrInner[arrInner.length - 4]);
                    preNkDto.setProcessModeFlag(0);
                    preNkDto.setAgentName(saveDto.getAgentName());
                    preNkDto.setNetworkId(saveDto.getNetworkId());
                    preNkDto.setEffectiveNumber(saveDto.getEffectiveNumber());
                    preNkList.add(preNkDto);
                    preNetwkList.add(preNkDto);
                }
            }

            // 最大登録可能数チェック
            int preNetworkMaxRegistNum = preNkList.size();
            if (16 < preNetworkMaxRegistNum) {
                // エラーの場合
                outputMessage(
                    44L,
                    FacesUtils.getMessageResource("network"),
                    FacesUtils.getMessageResource("precedeNetwork"),
                    String.valueOf(16));
                return false;
            } else {
                // 先行ネットワーク件数設定
                saveDto.setPreNetworkNum(String.valueOf(preNetworkMaxRegistNum));
            }
        }
        return true;
    }

    /**
     * リソース解放対象ネットワークリスト編集
     * @param saveDto 処理対象
     * @return 返却値(正常:true / 異常:false)
     */
    private boolean setResManageNetList(NetworkDefineDto saveDto) {
        int processModeFlag = saveDto.getProcessModeFlag();
        if (2 == processModeFlag) {
            // データ削除
            ArrayList<TmResManageNDto> rmNetList = saveDto.getRmNetList();
            for (TmResManageNDto resourseDto : rmNetList) {
                resourseDto.setAgentName(saveDto.getAgentName());
                resourseDto.setProcessModeFlag(processModeFlag);
            }
            return true;
        }
        // 既存明細設定
        HashMap<String, TmResManageNDto> dataMap = new HashMap<String, TmResManageNDto>();
        TmResManageNDto deleteRMDto = null;
        ArrayList<TmResManageNDto> rmNetList = saveDto.getRmNetList();
        rmNetList.clear();
        if (1 == processModeFlag) {
            // データ更新(削除)
            ArrayList<TmResManageNDto> saveRMNetList = this.saveNetworkDto.getRmNetList();
            for (TmResManageNDto saveRMNdto : saveRMNetList) {
                deleteRMDto = saveRMNdto;
                deleteRMDto.setAgentName(saveDto.getAgentName());
                deleteRMDto.setProcessModeFlag(2);
                dataMap.put(deleteRMDto.getResourceId(), deleteRMDto);
                rmNetList.add(deleteRMDto);
            }
        }
        // リソース解放対象ネットワークリスト編集(各要素の末尾4項目を使用)
        ArrayList<TmResManageNDto> resNetList = networkDefineDto.getRmNetList();
        TmResManageNDto rmDto = null;
        resNetList.clear();
        if (NetworkUtils.isNotNull(this.resourceArr)) {
            String[] arrOuter = this.resourceArr.split(";");
            for (String arrOne : arrOuter) {
                String[] arrInner = arrOne.split(",");
                if (arrInner.length < 4) {
                    break;
                }
                byte[] releaseType = null;
                if ("1".equals(arrInner[arrInner.length - 1])) {
                    releaseType = NetworkUtils.RELEASE_TYPE_AUTO;
                } else {
                    releaseType = NetworkUtils.RELEASE_TYPE_MANUAL;
                }
                int amountUsed = Integer.parseInt(arrInner[arrInner.length - 2]);
                int maxAmountUsed = Integer.parseInt(arrInner[arrInner.length - 3]);
                String resourceId = arrInner[arrInner.length - 4];
                rmDto = new TmResManageNDto();
                rmDto.setReleaseType(releaseType);
                rmDto.setAmountUsed(amountUsed);
                rmDto.setMaxAmountUsed(maxAmountUsed);
                rmDto.setResourceId(resourceId);
                rmDto.setProcessModeFlag(0);
                rmDto.setAgentName(saveDto.getAgentName());
                rmDto.setNetworkId(saveDto.getNetworkId());
                rmDto.setEffectiveNumber(saveDto.getEffectiveNumber());
                rmDto.setLastUpdUid(this.getUserId());
                // データマージ
                if (dataMap.containsKey(resourceId)) {
                    rmDto.setLastUpdDate(saveDto.getLastUpdDate());
                    rmDto.setLastUpdTime(saveDto.getLastUpdTime());
                }
                resNetList.add(rmDto);
            }
        }

        // 最大登録可能数チェック
        int resourceMaxRegistNum = resNetList.size();
        if (10 < resourceMaxRegistNum) {
            // エラーの場合
            outputMessage(
                44L,
                FacesUtils.getMessageResource("network"),
                FacesUtils.getMessageResource("resource"),
                String.valueOf(10));
            return false;
        }

        // 受信結果と更新データのマージ
        if (1 < resNetList.size()) {
            Collections.sort(resNetList, new Comparator<TmResManageNDto>() {
                public int compare(TmResManageNDto o1, TmResManageNDto o2) {
                    String resourceId1 = o1.getResourceId();
                    String resourceId2 = o2.getResourceId();
                    if (resourceId1.compareTo(resourceId2) < 0) {
                        return -1;
                    } else if (resourceId1.compareTo(resourceId2) > 0) {
                        return 1;
                    }
                    return 0;
                }
            }
            );
        }
        rmNetList.addAll(resNetList);

        int seq = 1;
        for (TmResManageNDto resource: rmNetList) {
            if (NetworkUtils.isNull(resource.getSequence())) {
                resource.setSequence(String.valueOf(seq++));
            }
        }
        return true;
    }
}
