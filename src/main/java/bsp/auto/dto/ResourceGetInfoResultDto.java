package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * The constructor adds no table name or column names, so all of this class's mapping comes from
 * AbstractDto.
 */
public class ResourceGetInfoResultDto extends AbstractDto {

	private String resourceId;
	private String resourceName;
	/**
	 * Max and remain are kept as trimmed Strings; callers must parse them to do arithmetic.
	 */
	private String max;
	private String remain;
	private String type;
	private String networkId;
	/**
	 * jobNum and jobId are separate fields; the jobId setter takes a parameter named jobName.
	 */
	private String jobNum;
	private String jobId;
	private String use;
	private String release;
	private String status;
	private String date;

	/**
	 * 获取resourceId
	 *
	 * @return resourceId
	 */
	public String getResourceId() {
		return resourceId;
	}

	/**
	 * 设置resourceId
	 *
	 * @param resId
	 */
	public void setResourceId(String resId) {
		// Every setter in this class trims its argument, so a null argument throws
		// NullPointerException instead of storing null. Only fields that were set hold trimmed
		// values; unset fields stay null.
		this.resourceId = resId.trim();
	}

	/**
	 * 获取resourceName
	 *
	 * @return resourceName
	 */
	public String getResourceName() {
		return resourceName;
	}

	/**
	 * 设置resourceName
	 *
	 * @param resName
	 */
	public void setResourceName(String resName) {
		this.resourceName = resName.trim();
	}

	/**
	 * 获取max
	 *
	 * @return max
	 */
	public String getMax() {
		return max;
	}

	/**
	 * 设置max
	 *
	 * @param maxP
	 */
	public void setMax(String maxP) {
		this.max = maxP.trim();
	}

	/**
	 * 获取remain
	 *
	 * @return remain
	 */
	public String getRemain() {
		return remain;
	}

	/**
	 * 设置remain
	 *
	 * @param remain
	 */
	public void setRemain(String remain) {
		this.remain = remain.trim();
	}

	/**
	 * 获取type
	 *
	 * @return type
	 */
	public String getType() {
		return type;
	}

	/**
	 * 设置type
	 *
	 * @param type
	 */
	public void setType(String type) {
		this.type = type.trim();
	}

	/**
	 * 获取networkId
	 *
	 * @return networkId
	 */
	public String getNetworkId() {
		return networkId;
	}

	/**
	 * 设置networkId
	 *
	 * @param network
	 */
	public void setNetworkId(String network) {
		this.networkId = network.trim();
	}

	/**
	 * 获取jobNum
	 *
	 * @return jobNum
	 */
	public String getJobNum() {
		return jobNum;
	}

	/**
	 * 设置jobNum
	 *
	 * @param jobNum
	 */
	public void setJobNum(String jobNum) {
		this.jobNum = jobNum.trim();
	}

	/**
	 * 获取jobId
	 *
	 * @return jobId
	 */
	public String getJobId() {
		return jobId;
	}

	/**
	 * 设置jobId
	 *
	 * @param jobName
	 */
	public void setJobId(String jobName) {
		this.jobId = jobName.trim();
	}

	/**
	 * 获取use
	 *
	 * @return use
	 */
	public String getUse() {
		return use;
	}

	/**
	 * 设置use
	 *
	 * @param useP
	 */
	public void setUse(String useP) {
		this.use = useP.trim();
	}

	/**
	 * 获取release
	 *
	 * @return release
	 */
	public String getRelease() {
		return release;
	}

	/**
	 * 设置release
	 *
	 * @param release
	 */
	public void setRelease(String release) {
		this.release = release.trim();
	}

	/**
	 * 获取status
	 *
	 * @return status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * 设置status
	 *
	 * @param status
	 */
	public void setStatus(String status) {
		this.status = status.trim();
	}

	/**
	 * 获取date
	 *
	 * @return date
	 */
	public String getDate() {
		return date;
	}

	/**
	 * 设置date
	 *
	 * @param date
	 */
	public void setDate(String date) {
		this.date = date.trim();
	}

}
