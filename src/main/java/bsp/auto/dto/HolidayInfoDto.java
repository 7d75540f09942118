/*
 * Holds one holiday calendar record for table tm_holidayinfo: twelve month byte arrays,
 * before-month and after-month arrays, a week-holiday byte array and descriptive fields. The
 * constructor appends its column names, and holidayId as key, to the inherited lists without
 * clearing them. getWeekHolyDayList is the only method with logic. It turns the first byte of
 * weekHoliday into a string through StringUtils.byteToString, then spreads that string's
 * characters into the eight-slot weekHolyDayList, which it both updates and returns.
 */
package bsp.auto.dto;

import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.base.AbstractDto;

public class HolidayInfoDto extends AbstractDto {

	/**
	 * NO_WEEK_HOLYDAY is the string length at which getWeekHolyDayList drops the first character.
	 * WEEK_MAX_LENGTH is the last slot index it writes, so slot 7 is never filled from
	 * weekHoliday.
	 */
	private static final int NO_WEEK_HOLYDAY = 8;
	private static final int WEEK_MAX_LENGTH = 6;

	private String holidayId;
	private String lastUpdateDate;
	private String lastUpdateTime;
	private String lastUpdateUid;
	private byte[] lockFlag;
	/**
	 * schduleId starts as an empty string rather than null and is not among the column names.
	 */
	private String schduleId =  "";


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

	private String comment;
	private String overLap;
	private byte[] beforeMonth;
	private byte[] afterMonth;
	private byte[] weekHoliday;
	private String week;

	private String[] weekHolyDayList = {"0", "0","0", "0" ,"0", "0", "0", "0"};

	private int sequence;
	private int connectId;

	private String sortType;
	private String selectedCol;

	public String getSortType() {
		return sortType;
	}
	public void setSortType(String sortType) {
		this.sortType = sortType;
	}
	public String getSelectedCol() {
		return selectedCol;
	}
	public void setSelectedCol(String selectedCol) {
		this.selectedCol = selectedCol;
	}

	private String startMonth;
	/**
	 * holidayId and comment start as empty strings; the other String fields start as null and the
	 * ints as 0.
	 */
	public HolidayInfoDto() {
		super();
		this.holidayId = "";
		this.comment = "";

		this.weekHolyDayList[0] = "0";
		this.weekHolyDayList[1] = "0";
		this.weekHolyDayList[2] = "0";
		this.weekHolyDayList[3] = "0";
		this.weekHolyDayList[4] = "0";
		this.weekHolyDayList[5] = "0";
		this.weekHolyDayList[6] = "0";
		this.weekHolyDayList[7] = "0";

		this.tableName = "tm_holidayinfo";

		// These names are appended after whatever the superclass constructor left in
		// columnNameList. week, weekHolyDayList, schduleId, sortType and selectedCol are not among
		// them.
		this.columnNameList.add("holidayId");
		this.columnNameList.add("comment");
		this.columnNameList.add("weekHoliday");
		this.columnNameList.add("overLap");
		this.columnNameList.add("afterMonth");
		this.columnNameList.add("beforeMonth");
		this.columnNameList.add("connectId");
		this.columnNameList.add("lastUpdateDate");
		this.columnNameList.add("lastUpdateTime");
		this.columnNameList.add("lastUpdateUid");
		this.columnNameList.add("lockFlag");

		this.columnNameList.add("month01");
		this.columnNameList.add("month02");
		this.columnNameList.add("month03");
		this.columnNameList.add("month04");
		this.columnNameList.add("month05");
		this.columnNameList.add("month06");
		this.columnNameList.add("month07");
		this.columnNameList.add("month08");
		this.columnNameList.add("month09");
		this.columnNameList.add("month10");
		this.columnNameList.add("month11");
		this.columnNameList.add("month12");

		this.columnNameList.add("sequence");
		this.columnNameList.add("startMonth");

	    this.pkNameList.add("holidayId");

	}

	/**
	 * When weekHoliday is unset, the stored array is returned untouched. Otherwise only byte 0 of
	 * weekHoliday is read, so the array must have at least one element.
	 */
	public String[] getWeekHolyDayList() {

		if(weekHoliday == null){
			return this.weekHolyDayList;
		}

		// An eight-character result loses its first character. After that trim the loop needs at
		// most seven characters, because a longer string would push max below zero.
		String strWeekHolyday = StringUtils.byteToString(getWeekHoliday()[0], 7);
		if ( strWeekHolyday.length() == NO_WEEK_HOLYDAY) {
			strWeekHolyday = strWeekHolyday.substring(1);
		}

		// Walks from the last character backwards while max counts down from 6, so the string is
		// right-aligned in slots 0 to 6. For example, "1000001" sets slots 0 to 6 to
		// 1,0,0,0,0,0,1. A two-character "11" writes only slots 5 and 6 and leaves slots 0 to 4
		// with their earlier values.
		for (int i = (strWeekHolyday.length() - 1), max = WEEK_MAX_LENGTH; i >= 0; i--, max--) {
			this.weekHolyDayList[max] = String.valueOf(strWeekHolyday.charAt(i));
		}

		// The array is changed in place and returned as the field itself, so a caller still
		// holding the result of an earlier call sees later updates.
		return this.weekHolyDayList;
	}

	/**
	 * Replaces the slot array by reference. If weekHoliday is also set, an array passed here needs
	 * at least seven slots, since getWeekHolyDayList writes up to index 6.
	 */
	public void setWeekHolyDayList(String[] weekHolyDayList) {
		this.weekHolyDayList = weekHolyDayList;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public int getConnectId() {
		return connectId;
	}

	public void setConnectId(int connectId) {
		this.connectId = connectId;
	}

	public String getHolidayId() {
		return holidayId;
	}

	public void setHolidayId(String holidayId) {
		this.holidayId = holidayId;
	}

	public String getLastUpdateDate() {
		return lastUpdateDate;
	}

	public void setLastUpdateDate(String lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}

	public String getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(String lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	public String getLastUpdateUid() {
		return lastUpdateUid;
	}

	public void setLastUpdateUid(String lastUpdateUid) {
		this.lastUpdateUid = lastUpdateUid;
	}

	public byte[] getLockFlag() {
		return lockFlag;
	}

	public void setLockFlag(byte[] lockFlag) {
		this.lockFlag = lockFlag;
	}

	public String getOverLap() {
		return overLap;
	}

	public void setOverLap(String overLap) {
		this.overLap = overLap;
	}

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public String getStartMonth() {
		return startMonth;
	}

	public void setStartMonth(String startMonth) {
		this.startMonth = startMonth;
	}

	public String getSchduleId() {
		return schduleId;
	}
	public void setSchduleId(String schduleId) {
		this.schduleId = schduleId;
	}

	public byte[] getAfterMonth() {
		return afterMonth;
	}
	public void setAfterMonth(byte[] afterMonth) {
		this.afterMonth = afterMonth;
	}
	public byte[] getBeforeMonth() {
		return beforeMonth;
	}
	public void setBeforeMonth(byte[] beforeMonth) {
		this.beforeMonth = beforeMonth;
	}
	public byte[] getMonth01() {
		return month01;
	}
	public void setMonth01(byte[] month01) {
		this.month01 = month01;
	}
	public byte[] getMonth02() {
		return month02;
	}
	public void setMonth02(byte[] month02) {
		this.month02 = month02;
	}
	public byte[] getMonth03() {
		return month03;
	}
	public void setMonth03(byte[] month03) {
		this.month03 = month03;
	}
	public byte[] getMonth04() {
		return month04;
	}
	public void setMonth04(byte[] month04) {
		this.month04 = month04;
	}
	public byte[] getMonth05() {
		return month05;
	}
	public void setMonth05(byte[] month05) {
		this.month05 = month05;
	}
	public byte[] getMonth06() {
		return month06;
	}
	public void setMonth06(byte[] month06) {
		this.month06 = month06;
	}
	public byte[] getMonth07() {
		return month07;
	}
	public void setMonth07(byte[] month07) {
		this.month07 = month07;
	}
	public byte[] getMonth08() {
		return month08;
	}
	public void setMonth08(byte[] month08) {
		this.month08 = month08;
	}
	public byte[] getMonth09() {
		return month09;
	}
	public void setMonth09(byte[] month09) {
		this.month09 = month09;
	}
	public byte[] getMonth10() {
		return month10;
	}
	public void setMonth10(byte[] month10) {
		this.month10 = month10;
	}
	public byte[] getMonth11() {
		return month11;
	}
	public void setMonth11(byte[] month11) {
		this.month11 = month11;
	}
	public byte[] getMonth12() {
		return month12;
	}
	public void setMonth12(byte[] month12) {
		this.month12 = month12;
	}
	/**
	 * Returns the raw byte array whose first byte getWeekHolyDayList turns into slot values.
	 */
	public byte[] getWeekHoliday() {
		return weekHoliday;
	}

	public void setWeekHoliday(byte[] weekHoliday) {
		this.weekHoliday = weekHoliday;
	}

	public String getWeek() {
		return week;
	}

	public void setWeek(String week) {
		this.week = week;
	}
}
