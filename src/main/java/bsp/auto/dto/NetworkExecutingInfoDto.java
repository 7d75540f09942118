/*
 * Holds one network execution status message: issue date and time, monitor id, operator user id,
 * the parameter string, a list of result rows and a data status flag. The constructor registers
 * the property names with the inherited columnNameList. All setters store their arguments
 * unchanged, and the result list is kept by reference.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

/**
 * ネットワーク実行状況(#NWSL)クラス
 */
public class NetworkExecutingInfoDto extends AbstractDto {

	/** メッセージ発生日 */
	private String date;

	/** メッセージ発生時刻 */
	private String time;

	/** 監視ID<br>（ここでは取り込み経路毎にnwslを区別する） */
	private String monitorId;

	/** オペレータUserID（ログ用） */
	private String userId;

	/** JPーListファイルパス + WFＩＤ(or#NFライトコマンド、#NWSLライトコマンド) */
	private String parameter;

	/** NetworkExecutingInfoResultDtoリスト */
	private ArrayList<NetworkExecutingInfoResultDto> networkExecutingInfoResultList;

	/** データの状態[0:正常,1:異常] */
	private int dataFlg;

	/**
	 * Registers five scalar names and then the result list name, in this order; dataFlg is left
	 * out.
	 */
	public NetworkExecutingInfoDto() {
		columnNameList.add("date");
		columnNameList.add("time");
		columnNameList.add("monitorId");
		columnNameList.add("userId");
		columnNameList.add("parameter");
		columnNameList.add("networkExecutingInfoResultList");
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

	public ArrayList<NetworkExecutingInfoResultDto> getNetworkExecutingInfoResultList() {
		return networkExecutingInfoResultList;
	}

	/**
	 * Keeps the caller's list itself, so later changes to it are seen through this object.
	 */
	public void setNetworkExecutingInfoResultList(ArrayList<NetworkExecutingInfoResultDto> networkExecutingInfoResultList) {
		this.networkExecutingInfoResultList = networkExecutingInfoResultList;
	}

	public int getDataFlg() {
		return dataFlg;
	}

	public void setDataFlg(int dataFlg) {
		this.dataFlg = dataFlg;
	}

}
