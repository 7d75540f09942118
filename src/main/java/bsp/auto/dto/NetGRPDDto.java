package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

/**
 * ネットワークGRP一覧のDTO。
 */
public class NetGRPDDto extends AbstractDto {

    // ネットワークGRP名
    private String netGrpName;
    // ネットワークグループID
    private String netwkGrpId;
    // ネットワークGRP名
    private String netwkGrpIdName;
    // ネットワーククラス
    private char networkClass;
    // ネットワークID
    private String networkId;
    // 登録済ネットワークID一覧(プルダウン表示用)
    private ArrayList<NetworkDefineDto> networkIdList = new ArrayList<NetworkDefineDto>();
    // システム装飾子
    private String sysQpr;
    // 更新フラグ
    private int updateFlg;
    // 最終更新日付
    private String lastUpdateDate;
    // 最終更新時刻
    private String lastUpdateTime;
    // 最終更新ユーザID
    private String lastUpdateUid;
    // 登録済ネットワーク画面パーツ一覧

    private ArrayList<NetworkDefineDto> networkList = new ArrayList<NetworkDefineDto>();
    // ネットワークGRP変更前一覧(アカウント名)
    private ArrayList<String> oldIdList = new ArrayList<String>();
    // ネットワークGRP変更後一覧(アカウント名)
    private ArrayList<String> newIdList = new ArrayList<String>();

    /**
     * @return netGrpName
     */
    public String getNetGrpName() {
        return netGrpName;
    }

    /**
     * @param netGrpName セットする netGrpName
     */
    public void setNetGrpName(String netGrpName) {
        this.netGrpName = netGrpName;
    }

    /**
     * @return netwkGrpId
     */
    public String getNetwkGrpId() {
        return netwkGrpId;
    }

    /**
     * @param netwkGrpId セットする netwkGrpId
     */
    public void setNetwkGrpId(String netwkGrpId) {
        this.netwkGrpId = netwkGrpId;
    }

    /**
     * @return netwkGrpIdName
     */
    public String getNetwkGrpIdName() {
        return netwkGrpIdName;
    }

    /**
     * @param netwkGrpIdName セットする netwkGrpIdName
     */
    public void setNetwkGrpIdName(String netwkGrpIdName) {
        this.netwkGrpIdName = netwkGrpIdName;
    }

    /**
     * @return networkClass
     */
    public char getNetworkClass() {
        // networkClass is a primitive char; unset it is the NUL character, not a blank.
        return networkClass;
    }

    /**
     * @param networkClass セットする networkClass
     */
    public void setNetworkClass(char networkClass) {
        this.networkClass = networkClass;
    }

    /**
     * @return networkId
     */
    public String getNetworkId() {
        return networkId;
    }

    /**
     * @param networkId セットする networkId
     */
    public void setNetworkId(String networkId) {
        this.networkId = networkId;
    }

    /**
     * @return networkIdList
     */
    public ArrayList<NetworkDefineDto> getNetworkIdList() {
        return networkIdList;
    }

    /**
     * @param networkIdList セットする networkIdList
     */
    public void setNetworkIdList(ArrayList<NetworkDefineDto> networkIdList) {
        this.networkIdList = networkIdList;
    }

    /**
     * @return sysQpr
     */
    public String getSysQpr() {
        return sysQpr;
    }

    /**
     * @param sysQpr セットする sysQpr
     */
    public void setSysQpr(String sysQpr) {
        this.sysQpr = sysQpr;
    }

    /**
     * @return updateFlg
     */
    public int getUpdateFlg() {
        // updateFlg is a primitive int and reads as 0 until set.
        return updateFlg;
    }

    /**
     * @param updateFlg セットする updateFlg
     */
    public void setUpdateFlg(int updateFlg) {
        this.updateFlg = updateFlg;
    }

    /**
     * @return lastUpdateDate
     */
    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    /**
     * @param lastUpdateDate セットする lastUpdateDate
     */
    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    /**
     * @return lastUpdateTime
     */
    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    /**
     * @param lastUpdateTime セットする lastUpdateTime
     */
    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * @return lastUpdateUid
     */
    public String getLastUpdateUid() {
        return lastUpdateUid;
    }

    /**
     * @param lastUpdateUid セットする lastUpdateUid
     */
    public void setLastUpdateUid(String lastUpdateUid) {
        this.lastUpdateUid = lastUpdateUid;
    }

    /**
     * @return networkList
     */
    public ArrayList<NetworkDefineDto> getNetworkList() {
        return networkList;
    }

    /**
     * @param networkList セットする networkList
     */
    public void setNetworkList(ArrayList<NetworkDefineDto> networkList) {
        this.networkList = networkList;
    }

    /**
     * @return oldIdList
     */
    public ArrayList<String> getOldIdList() {
        // oldIdList and newIdList are returned by reference; adding to a returned list changes
        // this DTO.
        return oldIdList;
    }

    /**
     * @param oldIdList セットする oldIdList
     */
    public void setOldIdList(ArrayList<String> oldIdList) {
        // Setting null here replaces the empty default list, and later reads then return null.
        this.oldIdList = oldIdList;
    }

    /**
     * @return newIdList
     */
    public ArrayList<String> getNewIdList() {
        return newIdList;
    }

    /**
     * @param newIdList セットする newIdList
     */
    public void setNewIdList(ArrayList<String> newIdList) {
        this.newIdList = newIdList;
    }
}
