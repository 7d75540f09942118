package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

/**
 * 一覧表示テーブルDto
 * 
 */
public class NetworkScheduleDto extends AbstractDto {
    /** コネクトID */
    private int connectID;
    
    /** ダブルネット */
    private int duplicate;
    
    /** スケジュール終了時間 */
    private String endsch;
    
    /** 実行ID */
    private String executeID;
    
    /** ロックフラグ */
    private byte[] lockflag;
    
    /** 1月のスケジュール */
    private byte[] month01;
    
    /** 2月のスケジュール */
    private byte[] month02;
    
    /** 3月のスケジュール */
    private byte[] month03;
    
    /** 4月のスケジュール */
    private byte[] month04;
    
    /** 5月のスケジュール */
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
    
    /** ネットワークID */
    private String networkID;
    
    /** 選択した日の月に合わせたスケジュール */
    private String selectDate;
    
    /** シーケンス */
    private int sequence;
    
    /** 検索日乃至 */
    private String showDateEnd;
    
    /** 検索日乃至 */
    private String showDateStart;
    
    /** スケジュール開始時間 */
    private String startsch;
    
    /** ネットワーク設定情報 */
    private NetworkDefineDto networkDefineDto;
    
    /** ネットグループ情報 */
    private NetGRPDDto netGRPDDto;
    
    /** １週間のスケジュール情報 */
    private int[] monthSchedule;
    
    /** ネットワークID一覧 */
    private ArrayList<NetworkDefineDto> networkDefineList;
    
    /** 検索用フラグ */
    private int[] searchFlag;
    
    /** 検索用クラス名 */
    private String klass;
    
    /** 検索用グループID */
    private String groupId;
    
    /** 検索用フラグ アサインドファイル */
    private boolean isAssignedList = true;
    
    /** 定期不定期 */
    private String isRegular;
    
    /** FROM時間 */
    private String startFromHour;

    /** FROM分 */
    private String startFromMinute;
    
    /** TO時間 */
    private String startToHour;
    
    /** TO分 */
    private String startToMinute;
    
    /** スケジュールID */
    private String schduleID;
    
    /** スケジュール用検索フラグ */
    private int scheduleSearchFlag;
    
    /** スケジュール更新日付 */
    private String lastUpdateDate;
    
    /** スケジュール更新時間 */
    private String lastUpdateTime;
    
    /** スケジュール更新ユーザID */
    private String lastUpdateUid;

    /**
     * コンストラクタ
     */
    public NetworkScheduleDto() {
        // The key is networkID plus sequence, the same pair the detail DTO uses, so a row here and
        // its detail rows can be matched on it.
        pkNameList = new ArrayList<String>();
        pkNameList.add("networkID");
        pkNameList.add("sequence");
        // Only the fields named here are listed as columns. The search and display fields
        // (selectDate, showDate*, searchFlag, klass, groupId, isAssignedList, isRegular, the
        // startFrom/startTo parts, schduleID, scheduleSearchFlag, networkDefineDto, netGRPDDto,
        // monthSchedule, networkDefineList) are outside this list.
        columnNameList = new ArrayList<String>();
        columnNameList.add("networkID");
        columnNameList.add("sequence");
        columnNameList.add("duplicate");
        columnNameList.add("startsch");
        columnNameList.add("endsch");
        columnNameList.add("executeID");
        columnNameList.add("connectID");
        columnNameList.add("lockflag");
        // These three names use camel case, unlike the detail DTO, which lists them in lower case.
        // They match this class's own getters.
        columnNameList.add("lastUpdateDate");
        columnNameList.add("lastUpdateTime");
        columnNameList.add("lastUpdateUid");
        // month09 is added last, after month12. Anything that reads these columns by position sees
        // that order, not calendar order.
        columnNameList.add("month01");
        columnNameList.add("month02");
        columnNameList.add("month03");
        columnNameList.add("month04");
        columnNameList.add("month05");
        columnNameList.add("month06");
        columnNameList.add("month07");
        columnNameList.add("month08");
        columnNameList.add("month10");
        columnNameList.add("month11");
        columnNameList.add("month12");
        columnNameList.add("month09");
        // Rows of this DTO map to this table, while the detail rows map to tm_schduledetail.
        tableName = "tm_schdule";
    }
    
    /**
     * @return connectID
     */
    public int getConnectID() {
        return connectID;
    }

    /**
     * @param connectID セットする connectID
     */
    public void setConnectID(int connectID) {
        this.connectID = connectID;
    }

    /**
     * @return duplicate
     */
    public int getDuplicate() {
        return duplicate;
    }

    /**
     * @param duplicate セットする duplicate
     */
    public void setDuplicate(int duplicate) {
        this.duplicate = duplicate;
    }

    /**
     * @return endsch
     */
    public String getEndsch() {
        return endsch;
    }

    /**
     * @param endsch セットする endsch
     */
    public void setEndsch(String endsch) {
        this.endsch = endsch;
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
     * @return lockflag
     */
    public byte[] getLockflag() {
        // The array is returned by reference, so changes a caller makes show up in this DTO.
        return lockflag;
    }

    /**
     * @param lockflag セットする lockflag
     */
    public void setLockflag(byte[] lockflag) {
        this.lockflag = lockflag;
    }

    /**
     * @return month01
     */
    public byte[] getMonth01() {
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
     * @return showDateEnd
     */
    public String getShowDateEnd() {
        return showDateEnd;
    }

    /**
     * @param showDateEnd セットする showDateEnd
     */
    public void setShowDateEnd(String showDateEnd) {
        this.showDateEnd = showDateEnd;
    }

    /**
     * @return showDateStart
     */
    public String getShowDateStart() {
        return showDateStart;
    }

    /**
     * @param showDateStart セットする showDateStart
     */
    public void setShowDateStart(String showDateStart) {
        this.showDateStart = showDateStart;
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
     * @return netGRPDDto
     */
    public NetGRPDDto getNetGRPDDto() {
        return netGRPDDto;
    }

    /**
     * @param netGRPDDto セットする netGRPDDto
     */
    public void setNetGRPDDto(NetGRPDDto netGRPDDto) {
        this.netGRPDDto = netGRPDDto;
    }

    /**
     * @return monthSchedule
     */
    public int[] getMonthSchedule() {
        // The field comment calls this one week of schedule data. No length is enforced here, and
        // the array is shared with the caller.
        return monthSchedule;
    }

    /**
     * @param monthSchedule セットする monthSchedule
     */
    public void setMonthSchedule(int[] monthSchedule) {
        this.monthSchedule = monthSchedule;
    }

    /**
     * @return networkDefineList
     */
    public ArrayList<NetworkDefineDto> getNetworkDefineList() {
        return networkDefineList;
    }

    /**
     * @param networkDefineList セットする networkDefineList
     */
    public void setNetworkDefineList(ArrayList<NetworkDefineDto> networkDefineList) {
        this.networkDefineList = networkDefineList;
    }

    /**
     * @return searchFlag
     */
    public int[] getSearchFlag() {
        // The array is stored and returned without a copy, and null is allowed.
        return searchFlag;
    }

    /**
     * @param searchFlag セットする searchFlag
     */
    public void setSearchFlag(int[] searchFlag) {
        this.searchFlag = searchFlag;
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
     * @return isAssignedList
     */
    public boolean isAssignedList() {
        // The default is true, so the assigned-list filter is on unless a caller turns it off.
        return isAssignedList;
    }

    /**
     * @param isAssignedList セットする isAssignedList
     */
    public void setAssignedList(boolean isAssignedList) {
        this.isAssignedList = isAssignedList;
    }

    /**
     * @return isRegular
     */
    public String getIsRegular() {
        // This is kept as a String, not a boolean, so any value text may be stored.
        return isRegular;
    }

    /**
     * @param isRegular セットする isRegular
     */
    public void setIsRegular(String isRegular) {
        this.isRegular = isRegular;
    }

    /**
     * @return startFromHour
     */
    public String getStartFromHour() {
        // Each hour and minute part of the start range is kept as a separate String. Nothing here
        // checks ranges such as 0 to 23 or 0 to 59.
        return startFromHour;
    }

    /**
     * @param startFromHour セットする startFromHour
     */
    public void setStartFromHour(String startFromHour) {
        this.startFromHour = startFromHour;
    }

    /**
     * @return startFromMinute
     */
    public String getStartFromMinute() {
        return startFromMinute;
    }

    /**
     * @param startFromMinute セットする startFromMinute
     */
    public void setStartFromMinute(String startFromMinute) {
        this.startFromMinute = startFromMinute;
    }

    /**
     * @return startToHour
     */
    public String getStartToHour() {
        return startToHour;
    }

    /**
     * @param startToHour セットする startToHour
     */
    public void setStartToHour(String startToHour) {
        this.startToHour = startToHour;
    }

    /**
     * @return startToMinute
     */
    public String getStartToMinute() {
        return startToMinute;
    }

    /**
     * @param startToMinute セットする startToMinute
     */
    public void setStartToMinute(String startToMinute) {
        this.startToMinute = startToMinute;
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
     * @return scheduleSearchFlag
     */
    public int getScheduleSearchFlag() {
        return scheduleSearchFlag;
    }

    /**
     * @param scheduleSearchFlag セットする scheduleSearchFlag
     */
    public void setScheduleSearchFlag(int scheduleSearchFlag) {
        this.scheduleSearchFlag = scheduleSearchFlag;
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
}
