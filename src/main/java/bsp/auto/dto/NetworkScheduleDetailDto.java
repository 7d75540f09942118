package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

/**
 * ネットワークスケジュール詳細画面用DTO
 * 
 */
public class NetworkScheduleDetailDto extends AbstractDto {

    /** ネットワークID */
    private String networkID;

    /** スケジュールID */
    private String schduleID;

    /** シーケンス */
    private int sequence;

    /** 開始時刻 */
    private String startsch;

    /** 1月 */
    private byte[] month01;

    /** 2月 */
    private byte[] month02;

    /** 3月 */
    private byte[] month03;

    /** 4月 */
    private byte[] month04;

    /** 5月 */     
    private byte[] month05;

    /** 6月 */
    private byte[] month06;

    /** 7月 */     
    private byte[] month07;

    /** 8月 */     
    private byte[] month08;

    /** 9月 */     
    private byte[] month09;

    /** 10月 */    
    private byte[] month10;

    /** 11月 */    
    private byte[] month11;

    /** 12月 */    
    private byte[] month12;

    /** 非稼動日を考慮しないフラグ */
    private boolean exclusionFlag;

    /**
     * コンストラクタ
     */
    public NetworkScheduleDetailDto() {
        // The key is the pair networkID and sequence, so one network can hold several rows told
        // apart by sequence. New lists replace whatever the inherited fields held before this
        // constructor ran.
        pkNameList = new ArrayList<String>();
        pkNameList.add("networkID");
        pkNameList.add("sequence");
        // Entries name the fields of this class, except the three lastupdate entries, which have
        // no field here. exclusionFlag is not in this list, so it travels only with the DTO and is
        // not among the listed columns.
        columnNameList = new ArrayList<String>();
        columnNameList.add("networkID");
        columnNameList.add("sequence");
        columnNameList.add("schduleID");
        columnNameList.add("startsch");
        columnNameList.add("lastupdatedate");
        columnNameList.add("lastupdatetime");
        columnNameList.add("lastupdateuid");
        // Each monthNN column carries a byte array for one month of the schedule.
        columnNameList.add("month01");
        columnNameList.add("month02");
        columnNameList.add("month03");
        columnNameList.add("month04");
        columnNameList.add("month05");
        columnNameList.add("month06");
        columnNameList.add("month07");
        columnNameList.add("month08");
        columnNameList.add("month09");
        columnNameList.add("month10");
        columnNameList.add("month11");
        columnNameList.add("month12");
        // Rows of this DTO map to this table. The list above gives its column names.
        tableName = "tm_schduledetail";
    }

    /**
     * @return networkID
     */
    public String getNetworkID() {
        return networkID;
    }

    /**
     * @param networkID セットする networkID
     */
    public void setNetworkID(String networkID) {
        this.networkID = networkID;
    }

    /**
     * @return schduleID
     */
    public String getSchduleID() {
        return schduleID;
    }

    /**
     * @param schduleID セットする schduleID
     */
    public void setSchduleID(String schduleID) {
        this.schduleID = schduleID;
    }

    /**
     * @return sequence
     */
    public int getSequence() {
        return sequence;
    }

    /**
     * @param sequence セットする sequence
     */
    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    /**
     * @return startsch
     */
    public String getStartsch() {
        return startsch;
    }

    /**
     * @param startsch セットする startsch
     */
    public void setStartsch(String startsch) {
        this.startsch = startsch;
    }

    /**
     * @return month01
     */
    public byte[] getMonth01() {
        // The stored array is returned as is, so a caller that changes its bytes changes this DTO
        // too. The same holds for every monthNN getter and setter below.
        return month01;
    }

    /**
     * @param month01 セットする month01
     */
    public void setMonth01(byte[] month01) {
        // The array is kept by reference and not copied. Null is accepted and stored as given.
        this.month01 = month01;
    }

    /**
     * @return month02
     */
    public byte[] getMonth02() {
        return month02;
    }

    /**
     * @param month02 セットする month02
     */
    public void setMonth02(byte[] month02) {
        this.month02 = month02;
    }

    /**
     * @return month03
     */
    public byte[] getMonth03() {
        return month03;
    }

    /**
     * @param month03 セットする month03
     */
    public void setMonth03(byte[] month03) {
        this.month03 = month03;
    }

    /**
     * @return month04
     */
    public byte[] getMonth04() {
        return month04;
    }

    /**
     * @param month04 セットする month04
     */
    public void setMonth04(byte[] month04) {
        this.month04 = month04;
    }

    /**
     * @return month05
     */
    public byte[] getMonth05() {
        return month05;
    }

    /**
     * @param month05 セットする month05
     */
    public void setMonth05(byte[] month05) {
        this.month05 = month05;
    }

    /**
     * @return month06
     */
    public byte[] getMonth06() {
        return month06;
    }

    /**
     * @param month06 セットする month06
     */
    public void setMonth06(byte[] month06) {
        this.month06 = month06;
    }

    /**
     * @return month07
     */
    public byte[] getMonth07() {
        return month07;
    }

    /**
     * @param month07 セットする month07
     */
    public void setMonth07(byte[] month07) {
        this.month07 = month07;
    }

    /**
     * @return month08
     */
    public byte[] getMonth08() {
        return month08;
    }

    /**
     * @param month08 セットする month08
     */
    public void setMonth08(byte[] month08) {
        this.month08 = month08;
    }

    /**
     * @return month09
     */
    public byte[] getMonth09() {
        return month09;
    }

    /**
     * @param month09 セットする month09
     */
    public void setMonth09(byte[] month09) {
        this.month09 = month09;
    }

    /**
     * @return month10
     */
    public byte[] getMonth10() {
        return month10;
    }

    /**
     * @param month10 セットする month10
     */
    public void setMonth10(byte[] month10) {
        this.month10 = month10;
    }

    /**
     * @return month11
     */
    public byte[] getMonth11() {
        return month11;
    }

    /**
     * @param month11 セットする month11
     */
    public void setMonth11(byte[] month11) {
        this.month11 = month11;
    }

    /**
     * @return month12
     */
    public byte[] getMonth12() {
        return month12;
    }

    /**
     * @param month12 セットする month12
     */
    public void setMonth12(byte[] month12) {
        this.month12 = month12;
    }

    /**
     * @return 非稼働日を考慮しないフラグ
     */
    public boolean isExclusionFlag() {
        // When true, the schedule is applied without regard to non-working days.
        return exclusionFlag;
    }

    /**
     * @param exclusionFlag 非稼働日を考慮しないフラグ
     */
    public void setExclusionFlag(boolean exclusionFlag) {
        this.exclusionFlag = exclusionFlag;
    }
}
