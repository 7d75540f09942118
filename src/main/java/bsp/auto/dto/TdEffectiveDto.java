package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * Holds one td_effective record. The constructor registers only five of the fields as columns, so
 * the others are not part of that column list.
 */
public class TdEffectiveDto extends AbstractDto {


    /**<p><code>ネットワークID</code></p>*/
    private String networkId;

    /**<p><code>有効化日時</code></p>*/
    private String effectDate;

    /**<p><code>前日有効化日時</code></p>*/
    private String oldEffectDate;

    /**<p><code>有効区分</code></p>*/
    private byte[] effectFlag;

    /**<p><code>有効化世代番号</code></p>*/
    private int effectiveNumber;

    /**<p><code>有効化シーケンス</code></p>*/
    private int effectSeq;

    /**<p><code>総登録件数</code></p>*/
    private String totalEntry;

    /**<p><code>定期実行日(yyyymmdd形式)</code></p>*/
    private String execDate;

    /**<p><code>定期実行週</code></p>*/
    private String execWeek;

    /**<p><code>コントローラプロセス番号</code></p>*/
    private String npNumber;

    /**<p><code>CPU情報開始日付</code></p>*/
    private String cpuDate;

    /**<p><code>CPU情報開始時刻</code></p>*/
    private String cpuTime;

    /**<p><code>実行プロス名</code></p>*/
    private String procName;

    /**<p><code>登録日時</code></p>*/
    private String registDate;

    /**<p><code>最終更新日時</code></p>*/
    private String updDate;


//  ------------------------------------------------
//  getter & setter (DB列名カムルケース)

    /**<p><code>ネットワークID</code></p>*/
    /**@return networkId */
    public String getNetworkId() {
        return networkId;
    }

    /**<p><code>ネットワークID</code></p>*/
    /**@param pNetworkId networkId */
    public void setNetworkId(String pNetworkId) {
        this.networkId = pNetworkId;
    }

    /**<p><code>有効化日時</code></p>*/
    /**@return effectDate */
    public String getEffectDate() {
        return effectDate;
    }

    /**<p><code>有効化日時</code></p>*/
    /**@param pEffectDate effectDate */
    public void setEffectDate(String pEffectDate) {
        this.effectDate = pEffectDate;
    }

    /**<p><code>前日有効化日時</code></p>*/
    /**@return oldEffectDate */
    public String getOldEffectDate() {
        return oldEffectDate;
    }

    /**<p><code>前日有効化日時</code></p>*/
    /**@param pOldEffectDate oldEffectDate */
    public void setOldEffectDate(String pOldEffectDate) {
        this.oldEffectDate = pOldEffectDate;
    }

    /**<p><code>有効区分</code></p>*/
    /**@return effectFlag */
    public byte[] getEffectFlag() {
        // Returns the internal array itself, so a caller that changes the bytes changes this DTO.
        return effectFlag;
    }

    /**<p><code>有効区分</code></p>*/
    /**@param pEffectFlag effectFlag */
    public void setEffectFlag(byte[] pEffectFlag) {
        // Keeps the caller's array without copying it, so later changes to the array show up here.
        this.effectFlag = pEffectFlag;
    }

    /**<p><code>有効化世代番号</code></p>*/
    /**@return effectiveNumber */
    public int getEffectiveNumber() {
        return effectiveNumber;
    }

    /**<p><code>有効化世代番号</code></p>*/
    /**@param pEffectiveNumber effectiveNumber */
    public void setEffectiveNumber(int pEffectiveNumber) {
        this.effectiveNumber = pEffectiveNumber;
    }

    /**<p><code>有効化シーケンス</code></p>*/
    /**@return effectSeq */
    public int getEffectSeq() {
        return effectSeq;
    }

    /**<p><code>有効化シーケンス</code></p>*/
    /**@param pEffectSeq effectSeq */
    public void setEffectSeq(int pEffectSeq) {
        this.effectSeq = pEffectSeq;
    }

    /**<p><code>総登録件数</code></p>*/
    /**@return totalEntry */
    public String getTotalEntry() {
        return totalEntry;
    }

    /**<p><code>総登録件数</code></p>*/
    /**@param pTotalEntry totalEntry */
    public void setTotalEntry(String pTotalEntry) {
        this.totalEntry = pTotalEntry;
    }

    /**<p><code>定期実行日(yyyymmdd形式)</code></p>*/
    /**@return execDate */
    public String getExecDate() {
        return execDate;
    }

    /**<p><code>定期実行日(yyyymmdd形式)</code></p>*/
    /**@param pExecDate execDate */
    public void setExecDate(String pExecDate) {
        this.execDate = pExecDate;
    }

    /**<p><code>定期実行週</code></p>*/
    /**@return execWeek */
    public String getExecWeek() {
        return execWeek;
    }

    /**<p><code>定期実行週</code></p>*/
    /**@param pExecWeek execWeek */
    public void setExecWeek(String pExecWeek) {
        this.execWeek = pExecWeek;
    }

    /**<p><code>コントローラプロセス番号</code></p>*/
    /**@return npNumber */
    public String getNpNumber() {
        return npNumber;
    }

    /**<p><code>コントローラプロセス番号</code></p>*/
    /**@param pNpNumber npNumber */
    public void setNpNumber(String pNpNumber) {
        this.npNumber = pNpNumber;
    }

    /**<p><code>CPU情報開始日付</code></p>*/
    /**@return cpuDate */
    public String getCpuDate() {
        return cpuDate;
    }

    /**<p><code>CPU情報開始日付</code></p>*/
    /**@param pCpuDate cpuDate */
    public void setCpuDate(String pCpuDate) {
        this.cpuDate = pCpuDate;
    }

    /**<p><code>CPU情報開始時刻</code></p>*/
    /**@return cpuTime */
    public String getCpuTime() {
        return cpuTime;
    }

    /**<p><code>CPU情報開始時刻</code></p>*/
    /**@param pCpuTime cpuTime */
    public void setCpuTime(String pCpuTime) {
        this.cpuTime = pCpuTime;
    }

    /**<p><code>実行プロス名</code></p>*/
    /**@return procName */
    public String getProcName() {
        return procName;
    }

    /**<p><code>実行プロス名</code></p>*/
    /**@param pProcName procName */
    public void setProcName(String pProcName) {
        this.procName = pProcName;
    }

    /**<p><code>登録日時</code></p>*/
    /**@return registDate */
    public String getRegistDate() {
        return registDate;
    }

    /**<p><code>登録日時</code></p>*/
    /**@param pRegistDate registDate */
    public void setRegistDate(String pRegistDate) {
        this.registDate = pRegistDate;
    }

    /**<p><code>最終更新日時</code></p>*/
    /**@return updDate */
    public String getUpdDate() {
        return updDate;
    }

    /**<p><code>最終更新日時</code></p>*/
    /**@param pUpdDate updDate */
    public void setUpdDate(String pUpdDate) {
        this.updDate = pUpdDate;
    }

    /**
     * Fixes the table name and the column list once per instance. Column names use the camel-case
     * field names; oldEffectDate, totalEntry, execDate and the other fields are not in the list.
     */
    public TdEffectiveDto(){
        tableName = "td_effective";
        // The order in which columns are added is kept; networkId is listed first and effectSeq
        // last.
        columnNameList.add("networkId");
        columnNameList.add("effectDate");
        columnNameList.add("effectFlag");
        columnNameList.add("effectiveNumber");
        columnNameList.add("effectSeq");
    }



}
