/*
 * Holds one RESULT row of the waiting-network list: execution date, execution class and network
 * ID, all as Strings stored unchanged.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * 実行待ちネットワーク一覧(cip dn) RESULT部分を管理するクラス
 *
 */
public class NetworkWaitingExecutionInfoResultDto extends AbstractDto {
	/** 実行日付 */
	private String date;
	/** 実行クラス */
	private String executeClass;
	/** ネットワークID */
	private String networkId;

	public String getDate() {
		return date;
	}

	public void setData(String date) {
		this.date = date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getExecuteClass() {
		return executeClass;
	}

	/**
	 * The execution class is kept as text and is not checked against any set of classes here.
	 */
	public void setExecuteClass(String executeClass) {
		this.executeClass = executeClass;
	}

	public String getNetworkId() {
		return networkId;
	}

	public void setNetworkId(String networkId) {
		this.networkId = networkId;
	}
}
