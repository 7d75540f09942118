package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

public class LoadBreakUpInfoDto extends AbstractDto{
	private String date;
	private String time;
	private String monitorId;
	private String userId;
	private String parameter;
	private ArrayList<LoadBreakUpInfoResultSDto> loadBreakUpInfoResultSList;
	private ArrayList<LoadBreakUpInfoResultADto> loadBreakUpInfoResultAList;
	private ArrayList<LoadBreakUpInfoResultGDto> loadBreakUpInfoResultGList;
	
	/**
	 * An int flag defaulting to 0; unlike the other fields it is not added to columnNameList.
	 */
	private int dataFlg;
	/**
	 * The appended names match the field names exactly and follow their declaration order, from
	 * date to loadBreakUpInfoResultGList, so renaming a field breaks that match.
	 */
	public LoadBreakUpInfoDto() {
		columnNameList.add("date");
		columnNameList.add("time");
		columnNameList.add("monitorId");
		columnNameList.add("userId");
		columnNameList.add("parameter");
		columnNameList.add("loadBreakUpInfoResultSList");
		columnNameList.add("loadBreakUpInfoResultAList");
		columnNameList.add("loadBreakUpInfoResultGList");	
	
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getMonitorId() {
		return monitorId;
	}
	public void setMonitorId(String id) {
		this.monitorId = id;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userID) {
		this.userId = userID;
	}
	public String getParameter() {
		return parameter;
	}
	public void setParameter(String parm) {
		this.parameter = parm;
	}
	/**
	 * Returns the stored list itself, or null if it was never set.
	 */
	public ArrayList<LoadBreakUpInfoResultSDto> getLoadBreakUpInfoResultSList() {
		return loadBreakUpInfoResultSList;
	}
	public void setLoadBreakUpInfoResultSList(ArrayList<LoadBreakUpInfoResultSDto> loadBreakUpInfoResultSList) {
		this.loadBreakUpInfoResultSList = loadBreakUpInfoResultSList;
	}
	public ArrayList<LoadBreakUpInfoResultADto> getLoadBreakUpInfoResultAList() {
		return loadBreakUpInfoResultAList;
	}
	public void setLoadBreakUpInfoResultAList(ArrayList<LoadBreakUpInfoResultADto> loadBreakUpInfoResultAList) {
		this.loadBreakUpInfoResultAList = loadBreakUpInfoResultAList;
	}
	public ArrayList<LoadBreakUpInfoResultGDto> getLoadBreakUpInfoResultGList() {
		return loadBreakUpInfoResultGList;
	}
	public void setLoadBreakUpInfoResultGList(ArrayList<LoadBreakUpInfoResultGDto> loadBreakUpInfoResultGList) {
		this.loadBreakUpInfoResultGList = loadBreakUpInfoResultGList;
	}
	public int getDataFlg() {
		return dataFlg;
	}
	public void setDataFlg(int dataFlg) {
		this.dataFlg = dataFlg;
	}
}
