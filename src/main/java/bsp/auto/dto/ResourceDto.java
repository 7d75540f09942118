/*
 * Holds one managed-resource record for the table "tm_resmanaged", using the table name, column
 * list and primary-key list it inherits from AbstractDto. The constructor fills that shared state
 * once: six fields are registered as columns and resourceId also as the key. The other fields
 * (operateFlag, sequence, strMaxAmountUsed, amountUsed, releaseType, screenReleaseType) are
 * carried only through their accessors and are not in the column list.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

public class ResourceDto extends AbstractDto {
	private String operateFlag;
	private String sequence;
	private String resourceId;
	private String resourceName;
	/**
	 * Being an int, this reads 0 until set, so an unset value cannot be told apart from a real
	 * zero.
	 */
	private int maxAmountUsed;
	/**
	 * This is kept apart from the int maxAmountUsed. Setting one never changes the other, so a
	 * caller that fills one must fill the other itself if both are read.
	 */
	private String strMaxAmountUsed;
	private int amountUsed;
	/**
	 * The getter returns, and the setter stores, the same array reference. A caller that changes
	 * the array afterwards changes what this object holds.
	 */
	private byte[] releaseType;
	private String screenReleaseType;
	private String lastUpdateDate;
	private String lastUpdateTime;
	private String lastUpdateUid;

	/**
	 * Columns are added in a fixed order (id, name, max amount, then the three last-update
	 * fields). Each name is spelled as the Java field, not as a table column. Anything that walks
	 * the inherited column list sees this order.
	 */
	public ResourceDto() {
		this.tableName = "tm_resmanaged";
		this.columnNameList.add("resourceId");
		this.columnNameList.add("resourceName");
		this.columnNameList.add("maxAmountUsed");
		this.columnNameList.add("lastUpdateDate");
		this.columnNameList.add("lastUpdateTime");
		this.columnNameList.add("lastUpdateUid");
		// resourceId is in both the column list and the key list, so it is handled as a key and as
		// an ordinary column.
		this.pkNameList.add("resourceId");
	}

	public String getOperateFlag() {
		return operateFlag;
	}

	public void setOperateFlag(String operateFlag) {
		this.operateFlag = operateFlag;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public String getResourceName() {
		return resourceName;
	}

	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

	public int getMaxAmountUsed() {
		return maxAmountUsed;
	}

	public void setMaxAmountUsed(int maxAmountUsed) {
		this.maxAmountUsed = maxAmountUsed;
	}

	public int getAmountUsed() {
		return amountUsed;
	}

	public void setAmountUsed(int amountUsed) {
		this.amountUsed = amountUsed;
	}

	public String getScreenReleaseType() {
		return screenReleaseType;
	}

	public void setScreenReleaseType(String screenReleaseType) {
		this.screenReleaseType = screenReleaseType;
	}

	public byte[] getReleaseType() {
		return releaseType;
	}

	public void setReleaseType(byte[] releaseType) {
		this.releaseType = releaseType;
	}

	public String getStrMaxAmountUsed() {
		return strMaxAmountUsed;
	}

	public void setStrMaxAmountUsed(String strMaxAmountUsed) {
		this.strMaxAmountUsed = strMaxAmountUsed;
	}

	/**
	 * 获取lastUpdateDate
	 *
	 * @return lastUpdateDate
	 */
	public String getLastUpdateDate() {
		return lastUpdateDate;
	}

	/**
	 * 设置lastUpdateDate
	 *
	 * @param lastUpdateDate
	 */
	public void setLastUpdateDate(String lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}

	/**
	 * 获取lastUpdateTime
	 *
	 * @return lastUpdateTime
	 */
	public String getLastUpdateTime() {
		return lastUpdateTime;
	}

	/**
	 * 设置lastUpdateTime
	 *
	 * @param lastUpdateTime
	 */
	public void setLastUpdateTime(String lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	/**
	 * 获取lastUpdateUid
	 *
	 * @return lastUpdateUid
	 */
	public String getLastUpdateUid() {
		return lastUpdateUid;
	}

	/**
	 * 设置lastUpdateUid
	 *
	 * @param lastUpdateUid
	 */
	public void setLastUpdateUid(String lastUpdateUid) {
		this.lastUpdateUid = lastUpdateUid;
	}

}
