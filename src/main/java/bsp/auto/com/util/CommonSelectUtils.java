/*
 * Defines string ids for screens and operations as constants. isSupportedHistorySearch tells
 * whether a given id is one of the few that allow a history search.
 */
package bsp.auto.com.util;

/**
 * 機能名：共通機能クラス
 */
public class CommonSelectUtils {

	/** 稼働日ID */
	public static final String HOLIDAYIDSELECT = "holidayIdSelect";
    /** 実行中ネットワーク情報 */
	public static final String EXECUTINGNETWORKINFORMATION = "executingNetworkInformation";
    /** 資源取得情報 */
	public static final String RESOURCETAKEINFORMATION = "resourceTakeInformation";
    /** 異常終了情報一覧 */
	public static final String ABENDINFORMATIONLIST = "abendInformationList";
    /** ネットワークチェックファイル一覧 */
	public static final String NETWORKCHECKFILELIST = "networkCheckFileList";
    /** 手動リリース操作 */
	public static final String RELEASEOPERATE = "releaseOperate";
    /** 手動キャンセル操作 */
	public static final String CANCELOPERATE = "cancelOperate";
    /** 手動リセット操作 */
	public static final String RESETOPERATE = "resetOperate";
    /** システムリセット操作 */
	public static final String SYSTEMRESETOPERATE = "systemResetOperate";
    /** 手動フリー操作 */
	public static final String FREEOPERATE = "freeOperate";
    /** 手動強制起動操作 */
	public static final String STARTOPERATE = "startOperate";
    /** 手動強制保留操作 */
	public static final String HOLDOPERATE = "holdOperate";
    /** ToMスケジュール */
	public static final String TOMOPERATE = "tomOperate";
    /** 監視設定 */
    public static final String MONITOROPERATE = "monitorOperate";
    /** データ待ち設定 */
	public static final String DATAWAITSET = "dataWaitSet";
    /** 先行ネット設定 */
	public static final String PRECEDENETWORKSET = "precedeNetworkSet";
	/** 日別データ待ち設定 */
	public static final String EACHDAYOFDATAWAITSET = "eachDayOfDataWaitSet";
    /** 日別先行ネット設定 */
	public static final String EACHDAYOFPRECEDENETWORKSET = "eachDayOfPrecedeNetworkSet";
    /** ネットワークグループ定義詳細 */
	public static final String NETWORKGROUPDEFINEDETAIL = "networkGroupDefineDetail";
    /** ネットワークスケジュール詳細 */
	public static final String NETWORKSCHEDULEDETAIL = "networkScheduleDetail";
    /** システムgroup修飾子詳細 */
	public static final String SYSTEMGROUPQUALIFIERDETAIL = "systemGroupQualifierDetail";
    /** ロードバランシング情報詳細 */
	public static final String LOADBALANCINGINFORMATIONDETAIL = "loadBalancingInformationDetail";

    /**
     * 対象リンクから履歴参照が可能かをチェックします。
     * @param reqInfo ダイアログID
     * @return true:参照可能、false：参照不可
     */
    public static boolean isSupportedHistorySearch(String reqInfo){
        // A null id returns false without calling equals on it.
        if (reqInfo != null) {
            // Only seven ids count here: network group definition detail, preceding-net setting,
            // data-wait setting, the per-day forms of those two, network schedule detail and
            // holiday id select. The comparison is exact and case-sensitive. For example,
            // "networkScheduleDetail" gives true, while "NetworkScheduleDetail" or
            // "abendInformationList" gives false.
            if (reqInfo.equals(NETWORKGROUPDEFINEDETAIL)
                    || reqInfo.equals(PRECEDENETWORKSET)
                    || reqInfo.equals(DATAWAITSET)
                    || reqInfo.equals(EACHDAYOFPRECEDENETWORKSET)
                    || reqInfo.equals(EACHDAYOFDATAWAITSET)
                    || reqInfo.equals(NETWORKSCHEDULEDETAIL)
                    || reqInfo.equals(HOLIDAYIDSELECT)){
                return true;
            }else{
                return false;
            }
        }
        // Reached only when the id is null.
        return false;
    }
}
