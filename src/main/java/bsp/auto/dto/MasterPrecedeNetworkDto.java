package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

public class MasterPrecedeNetworkDto extends AbstractDto {
	private String networkId;
	private String amlId;
	/**
	 * connectId is an int that defaults to 0; lockFlag below is a byte array held by reference.
	 */
	private int connectId;
	private byte[] lockFlag;
	private String pnetWkComment;
	private String lastUpdateDate;
	private String lastUpdateTime;
	private String lastUpdateUid;
	
	/**
	 * Each listed name is spelled exactly like its field, from networkId to lastUpdateUid, so a
	 * renamed field would no longer match its entry here.
	 */
	public MasterPrecedeNetworkDto(){
		tableName = "tm_pntwklib";
		columnNameList.add("networkId");
		columnNameList.add("amlId");
		columnNameList.add("connectId");
		columnNameList.add("lockFlag");
		columnNameList.add("pnetWkComment");
		columnNameList.add("lastUpdateDate");
		columnNameList.add("lastUpdateTime");
		columnNameList.add("lastUpdateUid");
	}
	public AbstractDto getInstance() {
		return null;
	}
	public String getNetworkId() {
		return networkId;
	}
	public void setNetworkId(String networkId) {
		this.networkId = networkId;
	}
	public String getAmlId() {
		return amlId;
	}
	public void setAmlId(String amlId) {
		this.amlId = amlId;
	}
	public int getConnectId() {
		return connectId;
	}
	public void setConnectId(int connectId) {
		this.connectId = connectId;
	}
	/**
	 * Returns the stored array itself, so changes made by the caller alter this record.
	 */
	public byte[] getLockFlag() {
		return lockFlag;
	}
	public void setLockFlag(byte[] lockFlag) {
		this.lockFlag = lockFlag;
	}
	public String getPnetWkComment() {
		return pnetWkComment;
	}
	public void setPnetWkComment(String pnetWkComment) {
		this.pnetWkComment = pnetWkComment;
	}
	/**
	 * The date, time and user id of the last update are three separate strings; none is filled in
	 * automatically.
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
	public String getLastUpdateUid() {
		return lastUpdateUid;
	}
	public void setLastUpdateUid(String lastUpdateUid) {
		this.lastUpdateUid = lastUpdateUid;
	}
	
}
