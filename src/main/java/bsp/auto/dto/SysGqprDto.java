package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * Plain holder for one system GQ record. Fields start at Java defaults (0 or null) and no setter
 * validates or trims, so callers must check for null strings themselves.
 */
public class SysGqprDto extends AbstractDto {
    
    /**
     * Agent number; stays 0 until setAgentNo is called, so 0 cannot be told apart from "never
     * set".
     */
    private int agentNo;
    
    private String monitorId;

    /**
     * sysGQPr and sysGQPrD are stored and returned unchanged. Keep the exact capitalisation of the
     * accessor names, since getSysGQPr and getSysGQPrD follow it.
     */
    private String sysGQPr;
    
    private String sysGQPrD;

    private String evalType; 

    private String coeff;

    /**
     *評価計算時にＮＴスレッド監視・システムＱ断・システムＧＱ断イベントを
     *ブロックする時間の間隔
     */
    private int inteRval;

    /**
     * 評価計算種別
     */
    private String defEvalType;

    /**
     * 表示用集計期間
     */
    private int defInterval;

    /**
     * 評価項目 (OLTP)
     */
    private String evalItem01;

    /**
     * 評価項目 (バッチ)
     */
    private String evalItem02;

    /**
     * 評価項目 (サーバ)
     */
    private String evalItem03;

    /**
     * 評価項目 (ネットワーク)
     */
    private String evalItem04;

    /**
     * 評価項目 (DB)
     */
    private String evalItem05;

    /**
     * 評価項目 (ミドルウェア)
     */
    private String evalItem06;

    /**
     * 評価項目 (コネクタ)
     */
    private String evalItem07;

    /**
     * 評価項目 (SPAR)
     */
    private String evalItem08;

    /**
     * 評価項目 (SRP)
     */
    private String evalItem09;

    /**
     * 評価項目 (OJ)
     */
    private String evalItem10;

    /**
     * Held as a single String, not a collection; any splitting into individual entries is left to
     * the caller.
     */
    private String sysQPrList;

    /**
     * @return agentNo を戻します。
     */
    public int getAgentNo() {
        return agentNo;
    }
    /**
     * @param agentno
     *            agentNo を設定。
     */
    public void setAgentNo(int agentno) {
        // The parameter is spelled agentno in lower case, so the field is assigned without this.;
        // renaming the parameter to agentNo would make the line assign it to itself.
        agentNo = agentno;
    }
    /**
     * @return coeff を戻します。
     */
    public String getCoeff() {
        return coeff;
    }
    /**
     * @param coeff
     *            coeff を設定。
     */
    public void setCoeff(String coeff) {
        this.coeff = coeff;
    }
    /**
     * @return defEvalType を戻します。
     */
    public String getDefEvalType() {
        return defEvalType;
    }
    /**
     * @param defEvalType
     *            defEvalType を設定。
     */
    public void setDefEvalType(String defEvalType) {
        this.defEvalType = defEvalType;
    }
    /**
     * @return defInterval を戻します。
     */
    public int getDefInterval() {
        return defInterval;
    }
    /**
     * @param defInterval
     *            defInterval を設定。
     */
    public void setDefInterval(int defInterval) {
        this.defInterval = defInterval;
    }
    /**
     * @return evalItem01 を戻します。
     */
    public String getEvalItem01() {
        return evalItem01;
    }
    /**
     * @param evalItem01
     *            evalItem01 を設定。
     */
    public void setEvalItem01(String evalItem01) {
        this.evalItem01 = evalItem01;
    }
    /**
     * @return evalItem02 を戻します。
     */
    public String getEvalItem02() {
        return evalItem02;
    }
    /**
     * @param evalItem02
     *            evalItem02 を設定。
     */
    public void setEvalItem02(String evalItem02) {
        this.evalItem02 = evalItem02;
    }
    /**
     * @return evalItem03 を戻します。
     */
    public String getEvalItem03() {
        return evalItem03;
    }
    /**
     * @param evalItem03
     *            evalItem03 を設定。
     */
    public void setEvalItem03(String evalItem03) {
        this.evalItem03 = evalItem03;
    }
    /**
     * @return evalItem04 を戻します。
     */
    public String getEvalItem04() {
        return evalItem04;
    }
    /**
     * @param evalItem04
     *            evalItem04 を設定。
     */
    public void setEvalItem04(String evalItem04) {
        this.evalItem04 = evalItem04;
    }
    /**
     * @return evalItem05 を戻します。
     */
    public String getEvalItem05() {
        return evalItem05;
    }
    /**
     * @param evalItem05
     *            evalItem05 を設定。
     */
    public void setEvalItem05(String evalItem05) {
        this.evalItem05 = evalItem05;
    }
    /**
     * @return evalItem06 を戻します。
     */
    public String getEvalItem06() {
        return evalItem06;
    }
    /**
     * @param evalItem06
     *            evalItem06 を設定。
     */
    public void setEvalItem06(String evalItem06) {
        this.evalItem06 = evalItem06;
    }
    /**
     * @return evalItem07 を戻します。
     */
    public String getEvalItem07() {
        return evalItem07;
    }
    /**
     * @param evalItem07
     *            evalItem07 を設定。
     */
    public void setEvalItem07(String evalItem07) {
        this.evalItem07 = evalItem07;
    }
    /**
     * @return evalItem08 を戻します。
     */
    public String getEvalItem08() {
        return evalItem08;
    }
    /**
     * @param evalItem08
     *            evalItem08 を設定。
     */
    public void setEvalItem08(String evalItem08) {
        this.evalItem08 = evalItem08;
    }
    /**
     * @return evalItem09 を戻します。
     */
    public String getEvalItem09() {
        return evalItem09;
    }
    /**
     * @param evalItem09
     *            evalItem09 を設定。
     */
    public void setEvalItem09(String evalItem09) {
        this.evalItem09 = evalItem09;
    }
    /**
     * @return evalItem10 を戻します。
     */
    public String getEvalItem10() {
        return evalItem10;
    }
    /**
     * @param evalItem10
     *            evalItem10 を設定。
     */
    public void setEvalItem10(String evalItem10) {
        this.evalItem10 = evalItem10;
    }
    /**
     * @return evalType を戻します。
     */
    public String getEvalType() {
        return evalType;
    }
    /**
     * @param evalType
     *            evalType を設定。
     */
    public void setEvalType(String evalType) {
        this.evalType = evalType;
    }
    /**
     * @return inteRval を戻します。
     */
    public int getInteRval() {
        // The accessor pair follows the field's spelling inteRval, so the bean property is named
        // inteRval and is not the same as defInterval.
        return inteRval;
    }
    /**
     * @param inteRval
     *            inteRval を設定。
     */
    public void setInteRval(int inteRval) {
        this.inteRval = inteRval;
    }

    /**
     * @return monitorId を戻します。
     */
    public String getMonitorId() {
        return this.monitorId;
    }
    /**
     * @param monitorId
     *            monitorId を設定。
     */
    public void setMonitorId(String monitorId) {
        this.monitorId = monitorId;
    }
    /**
     * @return sysGQPr を戻します。
     */
    public String getSysGQPr() {
        return this.sysGQPr;
    }
    /**
     * @param sysGQPr
     *            sysGQPr を設定。
     */
    public void setSysGQPr(String sysGQPr) {
        this.sysGQPr = sysGQPr;
    }

    /**
     * @return sysQPrList を戻します。
     */
    public String getSysQPrList() {
        return this.sysQPrList;
    }
    /**
     * @param sysQPrList
     *            sysQPrList を設定。
     */
    public void setSysQPrList(String sysQPrList) {
        this.sysQPrList = sysQPrList;
    }
    /**
     * @return sysGQPrD を戻します。
     */
    public String getSysGQPrD() {
        return sysGQPrD;
    }
    /**
     * @param sysGQPrD
     *            sysGQPrD を設定。
     */
    public void setSysGQPrD(String sysGQPrD) {
        this.sysGQPrD = sysGQPrD;
    }
}
