/*
 * Carries one network log: header values as strings, a list of NetworkLogResultDto detail rows,
 * and a flag that chooses between a no-data view and the normal view.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

public class NetworkLogDto extends AbstractDto{

	/**日付*/
	private String date;
	
	/**時刻*/
	private String time;
	
	/**モニターID*/
	private String monitorId;
	
	/**ユーザID*/
	private String userId;
	
	/**パラメータ*/
	private String parameter;
	
	/**ネットワークログ詳細*/
	private ArrayList<NetworkLogResultDto> networkLogResultList;
	
	/**
	 * 0：データなし表示
	 * 1：通常
	 */
	private int dataFlg;
	
	/**
	 * Registers six field names in the inherited columnNameList in declaration order; dataFlg is
	 * left out.
	 */
	public NetworkLogDto()
	{
		//フィールド名リスト
		columnNameList.add("date");
		columnNameList.add("time");
		columnNameList.add("monitorId");
		columnNameList.add("userId");
		columnNameList.add("parameter");
		columnNameList.add("networkLogResultList");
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
		monitorId = id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userID) {
		userId = userID;
	}

	public String getParameter() {
		return parameter;
	}

	public void setParameter(String parm) {
		parameter = parm;
	}

	public ArrayList<NetworkLogResultDto> getNetworkLogResultList() {
		return networkLogResultList;
	}

	/**
	 * Stores the caller's list reference itself, so later changes to that list show through this
	 * DTO. The field stays null until this setter is called.
	 */
	public void setNetworkLogResultList(ArrayList<NetworkLogResultDto> networkLogResultList) {
		this.networkLogResultList = networkLogResultList;
	}

	/**
	 * An int defaults to 0, so a new instance reports the no-data case until setDataFlg(1) is
	 * called.
	 */
	public int getDataFlg() {
		return dataFlg;
	}

	public void setDataFlg(int dataFlg) {
		this.dataFlg = dataFlg;
	}


	
 }
