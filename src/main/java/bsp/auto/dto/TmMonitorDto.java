/*
 * Holds one row of the tm_monitor table, keyed by monitorId, where multiplicity is the only column
 * registered for persistence. The remaining members are related DTO lists and counters kept only
 * in memory, and all of them are plain accessors.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

public class TmMonitorDto extends AbstractDto{
	//監視ID
	private String monitorId;
	//監視タイプ
	private byte[] monitorType;
	//多重度
	private String multiplicity;

	private String optionFlag;
	//Agent No
	private int agentNo;

	private ArrayList<SysQprDto> sysQprDtoList;

	private ArrayList<SysGqprDto> sysGqprDtoList;

	private ArrayList<JobLibDefDto> jobLibDefDtoList;

	/**
	 * Starts at 0 and is not among the persisted columns.
	 */
	private int setedMultiplicity = 0 ;

	/**
	 * Starts at 255; nothing in this class keeps it in step with setedMultiplicity or
	 * multiplicity.
	 */
	private int remainingMulti = 255;

	private int updateFlag ;
	
	/**
	 * Starts as a new ClassMultDto, so getClassMultDto returns an object until null is set.
	 * classList, by contrast, stays null until it is set.
	 */
	private ClassMultDto classMultDto = new ClassMultDto();
	
	private ArrayList<ClassMultDto> classList;

	public TmMonitorDto(){
		this.tableName = "tm_monitor";
		this.pkNameList.add("monitorId");
		// Only multiplicity is written back; monitorType, optionFlag and agentNo are not in the
		// column list.
		this.columnNameList.add("multiplicity");
	}

	public int getSetedMultiplicity() {
		return setedMultiplicity;
	}

	public void setSetedMultiplicity(int setedMultiplicity) {
		this.setedMultiplicity = setedMultiplicity;
	}
	
	public ArrayList<ClassMultDto> getClassList() {
		return classList;
	}
	public void setClassList(ArrayList<ClassMultDto> classList) {
		this.classList = classList;
	}
	public ClassMultDto getClassMultDto() {
		return classMultDto;
	}
	public void setClassMultDto(ClassMultDto classMultDto) {
		this.classMultDto = classMultDto;
	}
	public String getMonitorId() {
		return monitorId;
	}
	public void setMonitorId(String monitorId) {
		this.monitorId = monitorId;
	}
	public byte[] getMonitorType() {
		return monitorType;
	}
	public void setMonitorType(byte[] monitorType) {
		this.monitorType = monitorType;
	}
	public String getMultiplicity() {
		return multiplicity;
	}
	public void setMultiplicity(String multiplicity) {
		this.multiplicity = multiplicity;
	}
	public String getOptionFlag() {
		return optionFlag;
	}
	public void setOptionFlag(String optionFlag) {
		this.optionFlag = optionFlag;
	}
	public int getAgentNo() {
		return agentNo;
	}
	public void setAgentNo(int agentNo) {
		this.agentNo = agentNo;
	}
	public ArrayList<SysQprDto> getSysQprDtoList() {
		return sysQprDtoList;
	}
	public void setSysQprDtoList(ArrayList<SysQprDto> sysQprDtoList) {
		this.sysQprDtoList = sysQprDtoList;
	}
	public ArrayList<SysGqprDto> getSysGqprDtoList() {
		return sysGqprDtoList;
	}
	public void setSysGqprDtoList(ArrayList<SysGqprDto> sysGqprDtoList) {
		this.sysGqprDtoList = sysGqprDtoList;
	}
	public ArrayList<JobLibDefDto> getJobLibDefDtoList() {
		return jobLibDefDtoList;
	}
	public void setJobLibDefDtoList(ArrayList<JobLibDefDto> jobLibDefDtoList) {
		this.jobLibDefDtoList = jobLibDefDtoList;
	}
	public int getRemainingMulti() {
		return remainingMulti;
	}
	public void setRemainingMulti(int remainingMulti) {
		this.remainingMulti = remainingMulti;
	}
	public int getUpdateFlag() {
		return updateFlag;
	}
	public void setUpdateFlag(int updateFlag) {
		this.updateFlag = updateFlag;
	}
}
