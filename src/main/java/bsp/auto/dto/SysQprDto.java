package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * Holds one subsystem or system Q record. The only accessor that changes a value on the way out is
 * getRtype, which trims it.
 */
public class SysQprDto extends AbstractDto {
    
    /**
     * Agent number; defaults to 0 until setAgentNo is called.
     */
    private int agentNo;

    /**
     * サブシステムまたはシステムＧＱ断を構成する監視イベントＩＤ
     */
    private String monitorId;

    /**
     * サブシステムのトリガとなるサーバイベント定義ＩＤ
     */
    private String sysQPr;
  
    /**
     * サブシステムのトリガとなるサーバイベント定義ＩＤ
     */
    private String sysQPrD;

    /**
     * サブシステムまたはシステムＱ断の種別
     */
    private String kind;

    /**
     * サブシステム品質管理エージェントが稼動しているホスト名
     * システムＱ断の場合は無効
     */
    private String host;

    /**
     * サブシステムまたはシステムＱ断の監視対象を構成する
     * 品質管理エージェントが稼動している受信ポート番号
     */
    private int port;

    /**
     * サブシステムまたはシステムＱ断を発行させるためのパラメータ
     */
    private int lbType;

    /**
     * 負荷分散となるワイルドカード指定の管理プロセス名
     */
    private String rname;

    /**
     * 管理プロセスの種別
     */
    private String rtype = "";

    /**
     * @return agentNo を戻します。
     */
    public int getAgentNo() {
        return agentNo;
    }
    /**
     * @param pAgentNo
     *            agentNo を設定。
     */
    public void setAgentNo(int pAgentNo) {
        agentNo = pAgentNo;
    }
    /**
     * @return host を戻します。
     */
    public String getHost() {
        return host;
    }
    /**
     * @param pHost
     *            host を設定。
     */
    public void setHost(String pHost) {
        host = pHost;
    }
    /**
     * @return kind を戻します。
     */
    public String getKind() {
        return kind;
    }
    /**
     * @param pKind
     *            kind を設定。
     */
    public void setKind(String pKind) {
        kind = pKind;
    }
    /**
     * @return lbType を戻します。
     */
    public int getLbType() {
        return lbType;
    }
    /**
     * @param pLBType
     *            lbType を設定。
     */
    public void setLbType(int pLBType) {
        lbType = pLBType;
    }
    /**
     * @return monitorId を戻します。
     */
    public String getMonitorId() {
        return monitorId;
    }
    /**
     * @param pMonitorId
     *            monitorId を設定。
     */
    public void setMonitorId(String pMonitorId) {
        monitorId = pMonitorId;
    }
    /**
     * @return port を戻します。
     */
    public int getPort() {
        return port;
    }
    /**
     * @param pPort
     *            port を設定。
     */
    public void setPort(int pPort) {
        port = pPort;
    }
    /**
     * @return rname を戻します。
     */
    public String getRname() {
        return rname;
    }
    /**
     * @param pRname
     *            rname を設定。
     */
    public void setRname(String pRname) {
        rname = pRname;
    }
    /**
     * @return rtype を戻します。
     */
    public String getRtype() {
        // Returns a trimmed copy, so "AB  " comes back as "AB" while the field keeps its padding.
        // setRtype(null) makes this call throw NullPointerException.
        return rtype.trim();
    }
    /**
     * @param pRtype
     *            rtype を設定。
     */
    public void setRtype(String pRtype) {
        // No null check here; a null stored here only fails later, in getRtype.
        rtype = pRtype;
    }
    /**
     * @return sysQPr を戻します。
     */
    public String getSysQPr() {
        return sysQPr;
    }
    /**
     * @param pSysQPr
     *            sysQPr を設定。
     */
    public void setSysQPr(String pSysQPr) {
        sysQPr = pSysQPr;
    }
    /**
     * @return sysQPrD を戻します。
     */
    public String getSysQPrD() {
        return sysQPrD;
    }
    /**
     * @param pSysQPrD
     *            sysQPrD を設定。
     */
    public void setSysQPrD(String pSysQPrD) {
        sysQPrD = pSysQPrD;
    }
    /**
     * @return localMonId を戻します。
     */
    public String getLocalMonId() {
        return localMonId;
    }
    /**
     * @param localMonId
     *            localMonId を設定。
     */
    public void setLocalMonId(String localMonId) {
        this.localMonId = localMonId;
    }

    /**
     * Declared after its accessors. Like the other String fields it stays null until set.
     */
    private String localMonId;
}
