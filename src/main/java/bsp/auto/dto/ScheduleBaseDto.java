/*
 * Holds one schedule definition for the table "tm_schdulebase" plus the display strings built for
 * it. The constructor puts scheduleId in the inherited key list and ten names in the column list,
 * the last being baseDayDtoList, then sets the table name. Fields outside those lists, such as
 * execount, lockFlag, the sixteen baseDay strings and every *Show field, are carried only through
 * accessors. Several fields start with non-zero defaults (shiftPattern 3, execount 1,
 * exectimeShow1 "1", exectimeShow2 "31", scheduleHidFlag 1), and baseDayDtoList starts as an empty
 * list.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

public class ScheduleBaseDto extends AbstractDto {
	private String scheduleId;
	/**
	 * Typed int here, so an unset sequence reads 0.
	 */
	private int sequence;
	private String comment;
	private String holidayId;
	private int pattern;
	private int basicCycle;
	/**
	 * interval is a registered column; interval1 beside it is not. The two are independent, and
	 * setting one leaves the other unchanged.
	 */
	private int interval;
	private int interval1;
	/**
	 * A new object carries 3 here, not 0. Since shiftPattern is a registered column, a DTO whose
	 * setter was never called still supplies 3.
	 */
	private int shiftPattern = 3;
	private String exectime1;
	private String exectime2;
	/**
	 * Defaults to 1 and is not in the column list, so it does not travel with the registered
	 * columns.
	 */
	private int execount = 1;
	private String workingday;
	private int connectId;
	/**
	 * The array reference is stored and returned as is, so later changes by the caller show
	 * through.
	 */
	private byte[] lockFlag;
	private int baseDayFlag;
	/**
	 * These sixteen strings are separate from baseDayDtoList. Setting baseDayN never adds to or
	 * changes that list, and only the list is registered as a column.
	 */
	private String baseDay1;
	private String baseDay2;
	private String baseDay3;
	private String baseDay4;
	private String baseDay5;
	private String baseDay6;
	private String baseDay7;
	private String baseDay8;
	private String baseDay9;
	private String baseDay10;
	private String baseDay11;
	private String baseDay12;
	private String baseDay13;
	private String baseDay14;
	private String baseDay15;
	private String baseDay16;
	private String patternShow;
	private String shiftPatternShow;
	private String workingdayShow;
	private String processingCycleShow;
	private String exectimeShow;
	private String associationNetworkId;// 关联业务流程ID
	/**
	 * Starting as an empty list means the getter returns a non-null list unless
	 * setBaseDayDtoList(null) is called.
	 */
	private ArrayList<BaseDayDto> baseDayDtoList =  new ArrayList<BaseDayDto>();
	
	/**
	 * An int display value kept apart from basicCycle; nothing here derives one from the other.
	 */
	private int basicCycleShow;
	private String workingDataShow;
	/**
	 * Both range strings start filled ("1" and "31") and are never parsed or range-checked in this
	 * class.
	 */
	private String exectimeShow1 = "1";
    private String exectimeShow2 = "31";
	private String subcycleShow;
	private String weekFlagShow;
	/**
	 * Separate from interval and interval1; setting the display value changes neither.
	 */
	private int intervalShow;// 时间间隔
	//是否隐藏运行次数
	private int scheduleHidFlag = 1;
	
	
	/**
	 * The constructor adds to the inherited lists directly, so it relies on AbstractDto having
	 * created them before this body runs. scheduleId goes only into the key list, not the column
	 * list.
	 */
	public ScheduleBaseDto() {
		pkNameList.add("scheduleId");
		columnNameList.add("comment");
		columnNameList.add("holidayId");
		columnNameList.add("pattern");
		columnNameList.add("basicCycle");
		columnNameList.add("interval");
		columnNameList.add("shiftPattern");
		columnNameList.add("exectime1");
		columnNameList.add("exectime2");
		columnNameList.add("workingday");
		columnNameList.add("baseDayDtoList");
		// The table name is set through the inherited setter after both lists are filled, rather
		// than by assigning the field.
		super.setTableName("tm_schdulebase");
	}
	
	public String getScheduleId() {
		return scheduleId;
	}
	
	public void setScheduleId(String scheduleId) {
		this.scheduleId = scheduleId;
	}
	
	public int getSequence() {
		return sequence;
	}
	
	public void setSequence(int sequence) {
		this.sequence = sequence;
	}
	
	public String getComment() {
		return comment;
	}
	
	public void setComment(String comment) {
		this.comment = comment;
	}
	
	public String getHolidayId() {
		return holidayId;
	}
	
	public void setHolidayId(String holidayId) {
		this.holidayId = holidayId;
	}
	
	public int getPattern() {
		return pattern;
	}
	
	public void setPattern(int pattern) {
		this.pattern = pattern;
	}
	
	public int getBasicCycle() {
		return basicCycle;
	}
	
	public void setBasicCycle(int basicCycle) {
		this.basicCycle = basicCycle;
	}
	
	public int getInterval() {
		return interval;
	}
	public void setInterval(int interval) {
		this.interval = interval;
	}
	
	public int getInterval1() {
		return interval1;
	}
	
	public void setInterval1(int interval1) {
		this.interval1 = interval1;
	}
	
	public int getShiftPattern() {
		return shiftPattern;
	}
	
	/**
	 * The parameter spelled siftPattern is stored into shiftPattern, replacing the default 3.
	 */
	public void setShiftPattern(int siftPattern) {
		this.shiftPattern = siftPattern;
	}
	
	public String getExectime1() {
		return exectime1;
	}
	
	public void setExectime1(String exectime1) {
		this.exectime1 = exectime1;
	}
	
	public String getExectime2() {
		return exectime2;
	}
	
	public void setExectime2(String exectime2) {
		this.exectime2 = exectime2;
	}
	
	public int getExecount() {
		return execount;
	}
	
	public void setExecount(int execount) {
		this.execount = execount;
	}
	
	public String getWorkingday() {
		return workingday;
	}
	
	public void setWorkingday(String workingday) {
		this.workingday = workingday;
	}
	
	public int getConnectId() {
		return connectId;
	}
	
	public void setConnectId(int connectId) {
		this.connectId = connectId;
	}
	
	public byte[] getLockFlag() {
		return lockFlag;
	}
	
	public void setLockFlag(byte[] lockFlag) {
		this.lockFlag = lockFlag;
	}
	
	public String getBaseDay1() {
		return baseDay1;
	}
	
	public void setBaseDay1(String baseDay1) {
		this.baseDay1 = baseDay1;
	}
	
	public String getBaseDay2() {
		return baseDay2;
	}
	
	public void setBaseDay2(String baseDay2) {
		this.baseDay2 = baseDay2;
	}
	
	public String getBaseDay3() {
		return baseDay3;
	}
	
	public void setBaseDay3(String baseDay3) {
		this.baseDay3 = baseDay3;
	}
	
	public String getBaseDay4() {
		return baseDay4;
	}
	
	public void setBaseDay4(String baseDay4) {
		this.baseDay4 = baseDay4;
	}
	
	public String getBaseDay5() {
		return baseDay5;
	}
	
	public void setBaseDay5(String baseDay5) {
		this.baseDay5 = baseDay5;
	}
	
	public String getBaseDay6() {
		return baseDay6;
	}
	
	public void setBaseDay6(String baseDay6) {
		this.baseDay6 = baseDay6;
	}
	
	public String getBaseDay7() {
		return baseDay7;
	}
	
	public void setBaseDay7(String baseDay7) {
		this.baseDay7 = baseDay7;
	}
	
	public String getBaseDay8() {
		return baseDay8;
	}
	
	public void setBaseDay8(String baseDay8) {
		this.baseDay8 = baseDay8;
	}
	
	public String getBaseDay9() {
		return baseDay9;
	}
	
	public void setBaseDay9(String baseDay9) {
		this.baseDay9 = baseDay9;
	}
	
	public String getBaseDay10() {
		return baseDay10;
	}
	
	public void setBaseDay10(String baseDay10) {
		this.baseDay10 = baseDay10;
	}
	
	public String getBaseDay11() {
		return baseDay11;
	}
	
	public void setBaseDay11(String baseDay11) {
		this.baseDay11 = baseDay11;
	}
	
	public String getBaseDay12() {
		return baseDay12;
	}
	
	public void setBaseDay12(String baseDay12) {
		this.baseDay12 = baseDay12;
	}
	
	public String getBaseDay13() {
		return baseDay13;
	}
	
	public void setBaseDay13(String baseDay13) {
		this.baseDay13 = baseDay13;
	}
	
	public String getBaseDay14() {
		return baseDay14;
	}
	
	public void setBaseDay14(String baseDay14) {
		this.baseDay14 = baseDay14;
	}
	
	public String getBaseDay15() {
		return baseDay15;
	}
	
	public void setBaseDay15(String baseDay15) {
		this.baseDay15 = baseDay15;
	}
	
	public String getBaseDay16() {
		return baseDay16;
	}
	
	public void setBaseDay16(String baseDay16) {
		this.baseDay16 = baseDay16;
	}
	
	public String getPatternShow() {
		return patternShow;
	}
	
	public void setPatternShow(String patternShow) {
		this.patternShow = patternShow;
	}
	
	public String getShiftPatternShow() {
		return shiftPatternShow;
	}
	
	public void setShiftPatternShow(String shiftPatternShow) {
		this.shiftPatternShow = shiftPatternShow;
	}
	
	public String getWorkingdayShow() {
		return workingdayShow;
	}
	
	public void setWorkingdayShow(String workingdayShow) {
		this.workingdayShow = workingdayShow;
	}
	
	public String getProcessingCycleShow() {
		return processingCycleShow;
	}
	
	public void setProcessingCycleShow(String processingCycleShow) {
		this.processingCycleShow = processingCycleShow;
	}
	
	public String getExectimeShow() {
		return exectimeShow;
	}
	
	public void setExectimeShow(String exectimeShow) {
		this.exectimeShow = exectimeShow;
	}

	public String getAssociationNetworkId() {
		return associationNetworkId;
	}

	public void setAssociationNetworkId(String associationNetworkId) {
		this.associationNetworkId = associationNetworkId;
	}

	/**
	 * 获取baseDayDtoList
	 * @return baseDayDtoList
	 */
	public ArrayList<BaseDayDto> getBaseDayDtoList() {
		return baseDayDtoList;
	}

	/**
	 * 设置baseDayDtoList
	 * @param baseDayDtoList
	 */
	public void setBaseDayDtoList(ArrayList<BaseDayDto> baseDayDtoList) {
		// Replaces the list reference, including the initial empty list; passing null makes the
		// getter return null.
		this.baseDayDtoList = baseDayDtoList;
	}

	/**
	 * 获取basicCycleShow
	 * @return basicCycleShow
	 */
	public int getBasicCycleShow() {
		return basicCycleShow;
	}

	/**
	 * 设置basicCycleShow
	 * @param basicCycleShow
	 */
	public void setBasicCycleShow(int basicCycleShow) {
		this.basicCycleShow = basicCycleShow;
	}

	/**
	 * 获取workingDataShow
	 * @return workingDataShow
	 */
	public String getWorkingDataShow() {
		return workingDataShow;
	}

	/**
	 * 设置workingDataShow
	 * @param workingDataShow
	 */
	public void setWorkingDataShow(String workingDataShow) {
		this.workingDataShow = workingDataShow;
	}

	/**
	 * 获取subcycleShow
	 * @return subcycleShow
	 */
	public String getSubcycleShow() {
		return subcycleShow;
	}

	/**
	 * 设置subcycleShow
	 * @param subcycleShow
	 */
	public void setSubcycleShow(String subcycleShow) {
		this.subcycleShow = subcycleShow;
	}

	/**
	 * 获取weekFlagShow
	 * @return weekFlagShow
	 */
	public String getWeekFlagShow() {
		return weekFlagShow;
	}

	/**
	 * 设置weekFlagShow
	 * @param weekFlagShow
	 */
	public void setWeekFlagShow(String weekFlagShow) {
		this.weekFlagShow = weekFlagShow;
	}

	/**
	 * 获取baseDayFlag
	 * @return baseDayFlag
	 */
	public int getBaseDayFlag() {
		return baseDayFlag;
	}

	/**
	 * 设置baseDayFlag
	 * @param baseDayFlag
	 */
	public void setBaseDayFlag(int baseDayFlag) {
		this.baseDayFlag = baseDayFlag;
	}

	public String getExectimeShow1() {
		return exectimeShow1;
	}

	public void setExectimeShow1(String exectimeShow1) {
		this.exectimeShow1 = exectimeShow1;
	}

	public String getExectimeShow2() {
		return exectimeShow2;
	}

	public void setExectimeShow2(String exectimeShow2) {
		this.exectimeShow2 = exectimeShow2;
	}

	public int getIntervalShow() {
		return intervalShow;
	}

	public void setIntervalShow(int intervalShow) {
		// Plain store with no link back to interval.
		this.intervalShow = intervalShow;
	}

	public int getScheduleHidFlag() {
		return scheduleHidFlag;
	}

	public void setScheduleHidFlag(int scheduleHidFlag) {
		this.scheduleHidFlag = scheduleHidFlag;
	}

	
	
}
