package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

/**
 * ネットワークスケジュール実体DTO
 */
public class NWScheduleDto extends AbstractDto
{
    private String sysqpr;
    private String executeID;
    private String klass;
    private String groupId;
    private byte[] month01;
    private byte[] month02;
    private byte[] month03;
    private byte[] month04;
    private byte[] month05;
    private byte[] month06;
    private byte[] month07;
    private byte[] month08;
    private byte[] month09;
    private byte[] month10;
    private byte[] month11;
    private byte[] month12;
    private String networkID;
    private String selectDate;
    private String startsch;
    private NetworkDefineDto networkDefineDto;
    private ArrayList<NetworkScheduleDto> scheduleList;
    private ArrayList<NetworkScheduleDetailDto> scheduleDetailList;
    private ArrayList<DailyNetworkScheduleDto> eachDayDefineList;
    /**
     * holidayList is created at declaration, so it is non-null until a caller sets null.
     */
    private ArrayList<HolidayInfoDto> holidayList = new ArrayList<HolidayInfoDto>();
    private String effectStartDate;
    private String effectEndDate;
    private ArrayList<UpdateNWScheduleListDto> updateNWSDtoList;
    /**
     * retCode is a primitive int and reads as 0 until set.
     */
    private int retCode;

    /**
     * Builds a DTO whose list fields are empty but not null, and whose effect dates are empty
     * strings, so readers can iterate and compare without null checks.
     */
    public NWScheduleDto()
    {
        super();
        // The three schedule lists are created here rather than at declaration; updateNWSDtoList
        // is not, so it stays null until set.
        this.scheduleDetailList = new ArrayList<NetworkScheduleDetailDto>();
        this.scheduleList = new ArrayList<NetworkScheduleDto>();
        this.eachDayDefineList = new ArrayList<DailyNetworkScheduleDto>();

        // カラムの宣言
        this.columnNameList = new ArrayList<String>();
        this.columnNameList.add("scheduleList");
        this.columnNameList.add("scheduleDetailList");
        this.columnNameList.add("eachDayDefineList");
        this.columnNameList.add("holidayList");


        // プライマリキーの宣言
        this.pkNameList.add("networkID");

        // Effect dates start as "" rather than null, so string comparison on them does not throw
        // before they are set.
        this.effectStartDate = "";
        this.effectEndDate = "";
    }

    /**
     * @return executeID
     */
    public String getExecuteID() {
        return executeID;
    }
    /**
     * @param executeID セットする executeID
     */
    public void setExecuteID(String executeID) {
        this.executeID = executeID;
    }
    /**
     * @return month01
     */
    public byte[] getMonth01() {
        // Month arrays are returned and stored by reference, with no copy and no length check;
        // changing a returned array changes this DTO.
        return month01;
    }
    /**
     * @param month01 セットする month01
     */
    public void setMonth01(byte[] month01) {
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
     * @return selectDate
     */
    public String getSelectDate() {
        return selectDate;
    }
    /**
     * @param selectDate セットする selectDate
     */
    public void setSelectDate(String selectDate) {
        this.selectDate = selectDate;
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
     * @return networkDefineDto
     */
    public NetworkDefineDto getNetworkDefineDto() {
        return networkDefineDto;
    }
    /**
     * @param networkDefineDto セットする networkDefineDto
     */
    public void setNetworkDefineDto(NetworkDefineDto networkDefineDto) {
        this.networkDefineDto = networkDefineDto;
    }
    /**
     * @return scheduleDetailList
     */
    public ArrayList<NetworkScheduleDetailDto> getScheduleDetailList() {
        // List setters replace the instance and accept null, which undoes the non-null default
        // from the constructor.
        return scheduleDetailList;
    }
    /**
     * @param scheduleDetailList セットする scheduleDetailList
     */
    public void setScheduleDetailList(
            ArrayList<NetworkScheduleDetailDto> scheduleDetailList) {
        this.scheduleDetailList = scheduleDetailList;
    }
    /**
     * @return eachDayDefineList
     */
    public ArrayList<DailyNetworkScheduleDto> getEachDayDefineList() {
        return eachDayDefineList;
    }
    /**
     * @param eachDayDefineList セットする eachDayDefineList
     */
    public void setEachDayDefineList(
            ArrayList<DailyNetworkScheduleDto> eachDayDefineList) {
        this.eachDayDefineList = eachDayDefineList;
    }
    /**
     * @return scheduleList
     */
    public ArrayList<NetworkScheduleDto> getScheduleList() {
        return scheduleList;
    }
    /**
     * @param scheduleList セットする scheduleList
     */
    public void setScheduleList(ArrayList<NetworkScheduleDto> scheduleList) {
        this.scheduleList = scheduleList;
    }
    /**
     * @return holidayList
     */
    public ArrayList<HolidayInfoDto> getHolidayList() {
        return holidayList;
    }
    /**
     * @param holidayList セットする holidayList
     */
    public void setHolidayList(ArrayList<HolidayInfoDto> holidayList) {
        this.holidayList = holidayList;
    }
    /**
     * @return klass
     */
    public String getKlass() {
        return klass;
    }
    /**
     * @param klass セットする klass
     */
    public void setKlass(String klass) {
        this.klass = klass;
    }
    /**
     * @return groupId
     */
    public String getGroupId() {
        return groupId;
    }
    /**
     * @param groupId セットする groupId
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
    /**
     * @return sysqpr
     */
    public String getSysqpr() {
        return sysqpr;
    }
    /**
     * @param sysqpr セットする sysqpr
     */
    public void setSysqpr(String sysqpr) {
        this.sysqpr = sysqpr;
    }
    /**
     * @return effectStartDate
     */
    public String getEffectStartDate() {
        return effectStartDate;
    }
    /**
     * @param effectStartDate セットする effectStartDate
     */
    public void setEffectStartDate(String effectStartDate) {
        this.effectStartDate = effectStartDate;
    }
    /**
     * @return effectEndDate
     */
    public String getEffectEndDate() {
        return effectEndDate;
    }
    /**
     * @param effectEndDate セットする effectEndDate
     */
    public void setEffectEndDate(String effectEndDate) {
        this.effectEndDate = effectEndDate;
    }
    /**
     * @return retCode
     */
    public int getRetCode() {
        return retCode;
    }
    /**
     * @param retCode セットする retCode
     */
    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }
    /**
     * @return updateNWSDtoList
     */
    public ArrayList<UpdateNWScheduleListDto> getUpdateNWSDtoList() {
        return updateNWSDtoList;
    }
    /**
     * @param updateNWSDtoList セットする updateNWSDtoList
     */
    public void setUpdateNWSDtoList(
            ArrayList<UpdateNWScheduleListDto> updateNWSDtoList) {
        this.updateNWSDtoList = updateNWSDtoList;
    }
}
