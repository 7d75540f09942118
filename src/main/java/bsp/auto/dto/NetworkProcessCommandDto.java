/*
 * Holds a date, time, place, system identifier, message and network ID as plain strings behind
 * pass-through accessors. Only the system identifier starts with a preset value.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

public class NetworkProcessCommandDto extends AbstractDto{

	/**日付*/
	private String sAcfDate;
	
	/**時刻*/
	private String sTime;
	
	/**アラーム場所*/
	private String sLplace;
	
	/**システム識別子*/
	private String sSystem = "ASPV";
	
	/**メッセージ*/
	private String sMsg;
	
	/**
	 * 優先実行するネットワーク名
	 */
	private String networkId;

	/**
	 * Always returns null; no instance is built.
	 */
	public AbstractDto getInstance() {
		return null;
	}

	public String getSAcfDate() {
		return sAcfDate;
	}

	public void setSAcfDate(String acfDate) {
		sAcfDate = acfDate;
	}

	public String getSTime() {
		return sTime;
	}

	public void setSTime(String time) {
		sTime = time;
	}

	public String getSLplace() {
		return sLplace;
	}

	public void setSLplace(String lplace) {
		sLplace = lplace;
	}

	/**
	 * Returns the preset system value until setSSystem replaces it. If null is passed to that
	 * setter, this getter then returns null.
	 */
	public String getSSystem() {
		return sSystem;
	}

	public void setSSystem(String system) {
		sSystem = system;
	}

	public String getSMsg() {
		return sMsg;
	}

	public void setSMsg(String msg) {
		sMsg = msg;
	}

	public String getNetworkId() {
		return networkId;
	}

	public void setNetworkId(String networkId) {
		this.networkId = networkId;
	}
}
