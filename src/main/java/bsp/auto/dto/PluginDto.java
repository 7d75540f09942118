/*
 * Holds one plugin record: its ID, comment, executable entry, a byte-array kind, and last-update
 * date, time and user. The constructor names the table, the seven stored columns and the single
 * key, pluginId. pluginKindStr sits beside the raw kind as a String form and is not registered as
 * a column.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

public class PluginDto extends AbstractDto {
	//最終更新年月日
	private String lastUpdateDate;
	//最終更新時刻
	private String lastUpdateTime;
	//最終更新ユーザ
	private String lastUpdateUID;
	//プラグインID
	private String pluginId;
	//プラグイン名
	private String pluginComment;
	//プラグイン実体
	private String pluginExe;
	//プラグイン種別
	private byte[] pluginKind;

	/**
	 * Not in columnNameList, so it is filled and read only through its accessors, separately from
	 * the byte-array pluginKind.
	 */
	private String pluginKindStr;

	/**コンストラクタ*/
	public PluginDto(){
		tableName = "tm_plugind";
		columnNameList.add("pluginId");
		columnNameList.add("pluginComment");
		columnNameList.add("pluginExe");
		columnNameList.add("pluginKind");
		columnNameList.add("lastUpdateDate");
		columnNameList.add("lastUpdateTime");
		columnNameList.add("lastUpdateUID");
		
		// pluginId is the sole entry added to the key list, and it is also listed among the
		// columns above.
		pkNameList.add("pluginId");
		
	}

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

	public String getLastUpdateUID() {
		return lastUpdateUID;
	}

	public void setLastUpdateUID(String lastUpdateUID) {
		this.lastUpdateUID = lastUpdateUID;
	}

	public String getPluginId() {
		return pluginId;
	}

	public void setPluginId(String pluginId) {
		this.pluginId = pluginId;
	}

	public String getPluginComment() {
		return pluginComment;
	}

	public void setPluginComment(String pluginComment) {
		this.pluginComment = pluginComment;
	}

	public String getPluginExe() {
		return pluginExe;
	}

	public void setPluginExe(String pluginExe) {
		this.pluginExe = pluginExe;
	}

	public byte[] getPluginKind() {
		return pluginKind;
	}

	/**
	 * Keeps the array reference passed in, not a copy.
	 */
	public void setPluginKind(byte[] pluginKind) {
		this.pluginKind = pluginKind;
	}

	public String getPluginKindStr() {
		return pluginKindStr;
	}

	public void setPluginKindStr(String pluginKindStr) {
		this.pluginKindStr = pluginKindStr;
	}

}
