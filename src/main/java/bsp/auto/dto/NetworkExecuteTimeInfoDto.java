/*
 * Holds one network's ID, name and execution time together with the date and time of its last
 * update. All five properties are Strings, so the execution time is kept as text in whatever form
 * the caller supplies and is not converted to a number or duration here.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * ネットワーク実行時間情報Dto
 */
public class NetworkExecuteTimeInfoDto extends AbstractDto {

	/** ネットワークID */
	private String networkId;

	/** ネットワーク名 */
	private String networkName;

	/** ネットワーク実行時間 */
	private String executeTime;

	/** 最終更新日 */
	private String lastUpdateDate;

	/** 最終更新時刻 */
	private String lastUpdateTime;

	public String getNetworkId() {
		return networkId;
	}

	public void setNetworkId(String networkId) {
		this.networkId = networkId;
	}

	public String getNetworkName() {
		return networkName;
	}

	public void setNetworkName(String networkName) {
		this.networkName = networkName;
	}

	public String getExecuteTime() {
		return executeTime;
	}

	public void setExecuteTime(String executeTime) {
		this.executeTime = executeTime;
	}

	/**
	 * The last update is split into separate date and time strings; no accessor here joins them.
	 */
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
}
