/*
 * Holds one tm_pluginnj row as a bean: record and lock data as byte arrays, network and plugin
 * identifiers, two counters and a parameter string, each read and written through a plain getter
 * and setter pair.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

public class TmPluginNJDto extends AbstractDto{

	/**
	 * 記録ID
	 */
	private byte[] recordId;
	/**
	 * ネットワークID
	 */
	private String networkId;
	/**
	 * プラグインID
	 */
	private String pluginId;
	/**
	 * 有効世代数
	 */

	private int effectiveNumber;
	/**
	 * 稼働数
	 */
	private int jobNumber;
	/**
	 * 排他制御用テンポラリデータ
	 */
	private byte[] backAndFrond;
	/**
	 * プラグインが持ってるパラメータ
	 *
	 */
	private String pluginParam;
	
	public TmPluginNJDto()
	{
		// Only pluginId is registered in the inherited column list. Every other property here
		// stays out of it, and no primary key name is added.
		this.tableName = "tm_pluginnj";
		this.columnNameList.add("pluginId");
	}
	
	public byte[] getRecordId() {
		return recordId;
	}

	public void setRecordId(byte[] recordId) {
		this.recordId = recordId;
	}

	public String getNetworkId() {
		return networkId;
	}

	public void setNetworkId(String networkId) {
		this.networkId = networkId;
	}

	public String getPluginId() {
		return pluginId;
	}

	public void setPluginId(String pluginId) {
		this.pluginId = pluginId;
	}

	public int getEffectiveNumber() {
		return effectiveNumber;
	}

	public void setEffectiveNumber(int effectiveNumber) {
		this.effectiveNumber = effectiveNumber;
	}

	public int getJobNumber() {
		return jobNumber;
	}

	public void setJobNumber(int jobNumber) {
		this.jobNumber = jobNumber;
	}

	/**
	 * Byte-array accessors hand over the stored array reference as it is, so a caller that changes
	 * its contents changes this object too.
	 */
	public byte[] getBackAndFrond() {
		return backAndFrond;
	}

	public void setBackAndFrond(byte[] backAndFrond) {
		this.backAndFrond = backAndFrond;
	}

	public String getPluginParam() {
		return pluginParam;
	}

	public void setPluginParam(String pluginParam) {
		this.pluginParam = pluginParam;
	}

}
