/*
 * Groups the settings kept for one agent number: two int values plus one SysGqprDto and one
 * SysQprDto. Each field has a plain getter and setter pair with no checks.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

public class SystemQualifierDto extends AbstractDto {
    
    /**
     * 情報管理用エージェント番号
     */
    private int agentNo;

    /**
     * システムQ断フラグ
     */
    private int sqlCrtlFlag;

    /**
     * システムＱ断種別
     */
    private int sqlKbn;


    /**
     * システムＧＱ断情報を保持するデータ構造体
     */
    private SysGqprDto sysGqprDto;

    /**
     * サブシステムＱ断（システムＱ断）情報を保持するデータ構造体
     */
    private SysQprDto sysQprDto;

    public int getAgentNo() {
        return agentNo;
    }
    public void setAgentNo(int agentNo) {
        this.agentNo = agentNo;
    }
    public int getSqlCrtlFlag() {
        return sqlCrtlFlag;
    }
    public void setSqlCrtlFlag(int sqlCrtlFlag) {
        this.sqlCrtlFlag = sqlCrtlFlag;
    }
    public int getSqlKbn() {
        return sqlKbn;
    }
    public void setSqlKbn(int sqlKbn) {
        this.sqlKbn = sqlKbn;
    }
    /**
     * The setters store the reference they are given, and the getters return that same object, so
     * changes made through a returned DTO alter the one held here. Null is stored and returned as
     * is.
     */
    public SysGqprDto getSysGqprDto() {
        return sysGqprDto;
    }
    public void setSysGqprDto(SysGqprDto sysGqprDto) {
        this.sysGqprDto = sysGqprDto;
    }
    public SysQprDto getSysQprDto() {
        return sysQprDto;
    }
    public void setSysQprDto(SysQprDto sysQprDto) {
        this.sysQprDto = sysQprDto;
    }
    
}
