/*
 * Holds one network check file message: when it was issued, for which monitor and operator, its
 * run parameter, a list of per-network results and a data status flag. The constructor registers
 * the property names with the inherited columnNameList. The setters store values exactly as given,
 * without trimming, unlike the result rows.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

/**
 * ネットワークチェックファイル情報(#CHTF)プロパティを管理するクラス
 */
public class NetworkCheckFileInfoDto extends AbstractDto {

	/** メッセージ発生日 */
	private String date;
	/** メッセージ発生時刻 */
	private String time;
	/** 監視ID */
	private String monitorId;
	/** オペレータUserID（ログ用） */
	private String userId;
	/** #CHTF実行時パラメータ */
	private String parameter;
	/** NetworkCheckFileInfoResultDtoリスト */
	private ArrayList<NetworkCheckFileInfoResultDto> networkCheckFileInfoResultList;
	/** データの状態[0:正常,1:異常] */
	private int dataFlg;

	/**
	 * Names are appended in this order; dataFlg is not registered.
	 */
	public NetworkCheckFileInfoDto() {
		columnNameList.add("date");
		columnNameList.add("time");
		columnNameList.add("monitorId");
		columnNameList.add("userId");
		columnNameList.add("parameter");
		columnNameList.add("networkCheckFileInfoResultList");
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
	 * Returns the list object itself, so changes the caller makes to it show in this object.
	 */
	public ArrayList<NetworkCheckFileInfoResultDto> getNetworkCheckFileInfoResultList() {
		return networkCheckFileInfoResultList;
	}

	public void setNetworkCheckFileInfoResultList(
			ArrayList<NetworkCheckFileInfoResultDto> networkCheckFileInfoResultList) {
		this.networkCheckFileInfoResultList = networkCheckFileInfoResultList;
	}

	public int getDataFlg() {
		return dataFlg;
	}

	public void setDataFlg(int dataFlg) {
		this.dataFlg = dataFlg;
	}

}
