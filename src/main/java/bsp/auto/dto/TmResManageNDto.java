/*
 * Carries one tm_resmanagen row, with releaseTypeShow as the only stored form of the release type.
 * setReleaseType maps a byte array to "1", "2" or "", and getReleaseType maps that string back to
 * a NetworkUtils constant. The constructor registers six column names and a two-part key of
 * resourceId and sequence. "releaseType" has no field of its own and is served by that derived
 * getter and setter pair.
 */
package bsp.auto.dto;

import bsp.auto.com.util.NetworkUtils;
import bsp.auto.dto.base.AbstractDto;

/**
 * ネットワーク別リソース制御マスターのDTO
 */
public class TmResManageNDto extends AbstractDto{
	
	/**
	 * ネットワークID
	 */
	private String networkId;
	
	/**
	 * 有効世代数
	 */
	private int effectiveNumber;
	
	/**
	 * リソースID
	 */
	private String resourceId;
	
	/**
	 * リソース名
	 */
	private String resourceName;

	/**
	 * 最大リソース使用量
	 */
	private int maxAmountUsed;
	
	/**
	 * 表示順
	 */
	private String sequence;
	
	/**
	 * リソース使用量
	 */
	private int amountUsed;

	/**
	 * リソース解放タイプ（表示用："1"、"2"、または空）
	 */
	private String releaseTypeShow;
	
	public TmResManageNDto()
	{
		this.tableName = "tm_resmanagen";
		this.columnNameList.add("resourceId");
		this.columnNameList.add("sequence");
		this.columnNameList.add("resourceName");
		this.columnNameList.add("maxAmountUsed");
		this.columnNameList.add("amountUsed");
		this.columnNameList.add("releaseType");
		// resourceId and sequence together form the key names; networkId and effectiveNumber are
		// held on the bean but are not registered as columns.
		this.pkNameList.add("resourceId");
		this.pkNameList.add("sequence");
	}
	
	public String getNetworkId() {
		return networkId;
	}

	public void setNetworkId(String networkId) {
		this.networkId = networkId;
	}

	public int getEffectiveNumber() {
		return effectiveNumber;
	}

	public void setEffectiveNumber(int effectiveNumber) {
		this.effectiveNumber = effectiveNumber;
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

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public int getAmountUsed() {
		return amountUsed;
	}

	public void setAmountUsed(int amountUsed) {
		this.amountUsed = amountUsed;
	}

public byte[] getReleaseType()
  {
    // Anything other than "1" or "2", null included, falls through to BYTE_ARRAY_DEFAULT; for
    // example releaseTypeShow "3" yields the default array. Each branch returns the NetworkUtils
    // array itself, not a copy.
    if ("1".equals(this.releaseTypeShow))
    {
      return NetworkUtils.RELEASE_TYPE_AUTO;
    }
    if ("2".equals(this.releaseTypeShow)) {
      return NetworkUtils.RELEASE_TYPE_MANUAL;
    }
    return NetworkUtils.BYTE_ARRAY_DEFAULT;
  }

	public void setReleaseType(byte[] releaseType) {
		if (NetworkUtils.isEqual(NetworkUtils.RELEASE_TYPE_AUTO, releaseType)) {
			this.releaseTypeShow = "1";
		} else if (NetworkUtils.isEqual(NetworkUtils.RELEASE_TYPE_MANUAL, releaseType)) {
			this.releaseTypeShow = "2";
		} else {
			// An array matching neither constant becomes "", which getReleaseType then turns into
			// BYTE_ARRAY_DEFAULT.
			this.releaseTypeShow = "";
		}
	}

	public String getReleaseTypeShow() {
		return releaseTypeShow;
	}

	/**
	 * Stores the string without checking it, so a value such as "3" is kept and reported back here
	 * while getReleaseType gives the default array.
	 */
	public void setReleaseTypeShow(String releaseTypeShow) {
		this.releaseTypeShow = releaseTypeShow;
	}
	
}
