/*
 * Carries one row of the tm_dnwknet table, keyed by schedule date and network ID, as a bean whose
 * column and key lists are built in the constructor for the AbstractDto base. Most properties are
 * plain get/set pairs. Several stored values are instead held in parts: the attribute byte is kept
 * as four "1"/"0" strings, and each time of four or more characters is kept as a two-character
 * hour plus the remaining minute text. The combined accessors rebuild the stored form from those
 * parts, so a caller can set either form and read back the other. A list of DailyPreNetWorkDto
 * objects can be attached and is kept by reference.
 */
package bsp.auto.dto;

import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

public class DailyNetworkScheduleDto extends AbstractDto {

	private String afterPlugin;
	private String arrivalExectime;
	private String beforePlugin;
	/**
	 * Held as an int here, while DataWaitDefineDto keeps its connectId as a short.
	 */
	private int connectId;
	private String dnExecid;
	private String dnHoldCode;
	private String dnNetWorkClass;
	private String dnNetWorkId;
	private String dnPreNetCount;
	private String dnPriority;
	private String dnSysqpr;
	private String dnUserField;

	/**
	 * Four attribute flags kept as "1"/"0" strings. setDnwkAttr fills them from the high four bits
	 * of the attribute byte, and getDnwkAttr packs them back. getDnwkAttr appends them as they
	 * are, so single-character values give an eight-character string.
	 */
	private String networkAttrH;
	private String networkAttrI;
	private String networkAttrT;
	private String networkAttrM;

	private String dnwkSchDate;
	private String endDelay;
	private String lastUpdatedate;
	private String lastUpdateTime;
	private String lastUpdateUid;
	/**
	 * setLockFlag stores the array reference it is given and getLockFlag returns that same array,
	 * so a caller's later changes to the array show through here.
	 */
	private byte[] lockFlag;
	private String netWorkComment;
	private String resourceFlag;
	/**
	 * Hour and minute parts of the start time. setStime splits a value into them and getStime
	 * joins them again; each part can also be set on its own.
	 */
	private String stimeHour;
	private String stimeMinute;
	/**
	 * The start-delay, end-delay and interval-end times below follow the same hour/minute split as
	 * stimeHour and stimeMinute, each with its own combined getter and setter.
	 */
	private String startDelayTimeH;
	private String startDelayTimeM;
	private String startDelFlag;
	private String endDelayTimeH;
	private String endDelayTimeM;
	private String intervalEndTimeH;
	private String intervalEndTimeM;
	/**
	 * Kept as a plain int, not split into parts like the time strings above.
	 */
	private int startTimeInterval;
	/**
	 * A String here, whereas DailyPreNetWorkDto keeps its dnpreFlag as a byte array.
	 */
	private String dnpreFlag;
	private long updateFlag;

	/**
	 * Stays null until setDnpreNkList is called; the constructor does not create it.
	 */
	private ArrayList<bsp.auto.dto.DailyPreNetWorkDto> dnpreNkList;
	private String dnJobExecUserId;

	private int dnMaxExecTime;
	private String dnResponseToMaxTime;
	private int retCode;

	/**
	 * Replaces the inherited column and key lists with new ones, so each instance starts from its
	 * own copy of this schema. Entries such as dnwkattr, dnstime, startdelaytime and enddelaytime
	 * match no field. They do match the names of the combined accessors getDnwkAttr, getStime,
	 * getStartDelayTime and getEndDelayTime when case is ignored.
	 */
	public DailyNetworkScheduleDto() {
		//テーブル設定
		columnNameList = new ArrayList<String>();
		columnNameList.add("dnwkSchDate");
		columnNameList.add("dnNetWorkId");
		// This column's value is the single packed byte that getDnwkAttr and setDnwkAttr build
		// from, and spread into, the four networkAttr flags.
		columnNameList.add("dnwkattr");
		columnNameList.add("dnholdcode");
		columnNameList.add("dnnetworkclass");
		columnNameList.add("dnexecid");
		columnNameList.add("dnsysqpr");
		columnNameList.add("dnpriority");
		// Corresponds to the joined hour and minute text returned by getStime.
		columnNameList.add("dnstime");
		columnNameList.add("networkcomment");
		columnNameList.add("dnuserfield");
		columnNameList.add("dnprenetcount");
		columnNameList.add("arrivalexectime");
		columnNameList.add("resourceflag");
		columnNameList.add("beforeplugin");
		columnNameList.add("afterplugin");
		columnNameList.add("startdelay");
		columnNameList.add("startdelaytime");
		columnNameList.add("enddelay");
		columnNameList.add("enddelaytime");
		columnNameList.add("startintervaltime");
		columnNameList.add("connectid");
		columnNameList.add("lockflag");
		columnNameList.add("lastupdatedate");
		columnNameList.add("lastupdatetime");
		columnNameList.add("lastupdateuid");
		columnNameList.add("starttimeinterval");
		columnNameList.add("dnjobexecuserid");
		columnNameList.add("dnmaxexectime");
		columnNameList.add("dnresponsetomaxtime");

		// Schedule date plus network ID form the key, so one network can appear once per schedule
		// date.
		tableName = "tm_dnwknet";
		pkNameList = new ArrayList<String>();
		pkNameList.add("dnwkSchDate");
		pkNameList.add("dnNetWorkId");
	}

	public String getAfterPlugin() {
		return afterPlugin;
	}

	public void setAfterPlugin(String afterPlugin) {
		this.afterPlugin = afterPlugin;
	}

	public String getArrivalExectime() {
		return arrivalExectime;
	}

	public void setArrivalExectime(String arrivalExectime) {
		this.arrivalExectime = arrivalExectime;
	}

	public String getBeforePlugin() {
		return beforePlugin;
	}

	public void setBeforePlugin(String beforePlugin) {
		this.beforePlugin = beforePlugin;
	}

	public int getConnectId() {
		return connectId;
	}

	public void setConnectId(int connectId) {
		this.connectId = connectId;
	}

	public String getDnExecid() {
		return dnExecid;
	}

	public void setDnExecid(String dnExecid) {
		this.dnExecid = dnExecid;
	}

	public String getDnHoldCode() {
		return dnHoldCode;
	}

	public void setDnHoldCode(String dnHoldCode) {
		this.dnHoldCode = dnHoldCode;
	}

	public String getDnNetWorkClass() {
		return dnNetWorkClass;
	}

	public void setDnNetWorkClass(String dnNetWorkClass) {
		this.dnNetWorkClass = dnNetWorkClass;
	}

	public String getDnNetWorkId() {
		return dnNetWorkId;
	}

	public void setDnNetWorkId(String dnNetWorkId) {
		this.dnNetWorkId = dnNetWorkId;
	}

	public String getDnPreNetCount() {
		return dnPreNetCount;
	}

	public void setDnPreNetCount(String dnPreNetCount) {
		this.dnPreNetCount = dnPreNetCount;
	}

	public String getDnPriority() {
		return dnPriority;
	}

	public void setDnPriority(String dnPriority) {
		this.dnPriority = dnPriority;
	}

	public String getDnSysqpr() {
		return dnSysqpr;
	}

	public void setDnSysqpr(String dnSysqpr) {
		this.dnSysqpr = dnSysqpr;
	}

	public String getDnUserField() {
		return dnUserField;
	}

	public void setDnUserField(String dnUserField) {
		this.dnUserField = dnUserField;
	}

	public byte[] getDnwkAttr() {

		StringBuffer  strBuf = new StringBuffer();

		strBuf.append(networkAttrI).append(networkAttrH).
			   append(networkAttrT).append(networkAttrM).
			   append("0000");
		
		byte b = StringUtils.stringToByte(strBuf.toString());
		
		return new byte[]{b};
		
	}


	/*
	 * 先頭1バイトの上位4ビットをI・H・T・Mの各フラグ("1"/"0")に展開する
	 */
	public void setDnwkAttr(byte[] dnwkAttr) {


		// An empty array leaves all four flags at their previous values. Only the first byte is
		// read, and its low four bits are ignored.
		if (dnwkAttr.length > 0) {
			byte b = dnwkAttr[0];

			if ((b &0x80)==0x80){
					networkAttrI = "1";
			}else {
					networkAttrI = "0";
			}
			if ((b &0x40)==0x40){
					networkAttrH = "1";
			}else {
					networkAttrH = "0";
			}
			if ((b &0x20)==0x20){
					networkAttrT = "1";
			}else {
					networkAttrT = "0";
			}
			if ((b &0x10)==0x10){
					networkAttrM = "1";
			}else {
					networkAttrM = "0";
			}

	  }
	}

	public String getDnwkSchDate() {
		return dnwkSchDate;
	}

	public void setDnwkSchDate(String dnwkSchDate) {
		this.dnwkSchDate = dnwkSchDate;
	}

	public String getEndDelay() {
		return endDelay;
	}

	public void setEndDelay(String endDelay) {
		this.endDelay = endDelay;
	}

	public String getLastUpdatedate() {
		return lastUpdatedate;
	}

	public void setLastUpdatedate(String lastUpdatedate) {
		this.lastUpdatedate = lastUpdatedate;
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

	public byte[] getLockFlag() {
		return lockFlag;
	}

	public void setLockFlag(byte[] lockFlag) {
		this.lockFlag = lockFlag;
	}

	public String getNetWorkComment() {
		return netWorkComment;
	}

	public void setNetWorkComment(String netWorkComment) {
		this.netWorkComment = netWorkComment;
	}

	public String getResourceFlag() {
		return resourceFlag;
	}

	public void setResourceFlag(String resourceFlag) {
		this.resourceFlag = resourceFlag;
	}

	/**
	 * Joins the hour and minute parts in that order with no separator, so "09" and "30" give
	 * "0930".
	 */
	public String getStime() {
		return new StringBuilder(String.valueOf(this.stimeHour)).append(this.stimeMinute).toString();
	}

	public void setStime(String stime) {
		// A null value, or one shorter than four characters, is ignored and both parts keep their
		// previous values. The first two characters become the hour and everything after them
		// becomes the minute. So "0930" gives "09" and "30", while "09305" gives "09" and "305".
		if ((stime != null) && (4 <= stime.length())) {
			this.stimeHour = stime.substring(0, 2);
			this.stimeMinute = stime.substring(2);
		}

	}

	public String getStimeHour() {
		return this.stimeHour;
	}

	public void setStimeHour(String stimeHour) {
		this.stimeHour = stimeHour;
	}

	public String getStimeMinute() {
		return this.stimeMinute;
	}

	public void setStimeMinute(String stimeMinute) {
		this.stimeMinute = stimeMinute;
	}

	public String getStartDelFlag() {
		return startDelFlag;
	}

	public void setStartDelFlag(String startDelFlag) {
		this.startDelFlag = startDelFlag;
	}

	/**
	 * Joins the start-delay hour and minute parts, as getStime does for the start time.
	 */
	public String getStartDelayTime() {
		return new StringBuilder(String.valueOf(this.startDelayTimeH)).append(this.startDelayTimeM).toString();
	}

	/**
	 * Splits as setStime does: a null value or one under four characters changes nothing, and
	 * otherwise the first two characters become the hour and the rest the minute.
	 */
	public void setStartDelayTime(String startDelayTime) {
		if ((startDelayTime != null) && (4 <= startDelayTime.length())) {
			this.startDelayTimeH = startDelayTime.substring(0, 2);
			this.startDelayTimeM = startDelayTime.substring(2);
		}

	}

	public String getStartDelayTimeH() {
		return this.startDelayTimeH;
	}

	public void setStartDelayTimeH(String startDelayTimeH) {
		this.startDelayTimeH = startDelayTimeH;
	}

	public String getStartDelayTimeM() {
		return this.startDelayTimeM;
	}

	public void setStartDelayTimeM(String startDelayTimeM) {
		this.startDelayTimeM = startDelayTimeM;
	}

	/**
	 * Joins the end-delay hour and minute parts with no separator.
	 */
	public String getEndDelayTime() {
		return new StringBuilder(String.valueOf(this.endDelayTimeH)).append(this.endDelayTimeM).toString();
	}

	/**
	 * Same four-character minimum and two-character hour split as setStime, applied to the
	 * end-delay time.
	 */
	public void setEndDelayTime(String endDelayTime) {
		if ((endDelayTime != null) && (4 <= endDelayTime.length())) {
			this.endDelayTimeH = endDelayTime.substring(0, 2);
			this.endDelayTimeM = endDelayTime.substring(2);
		}

	}

	public String getEndDelayTimeH() {
		return this.endDelayTimeH;
	}

	public void setEndDelayTimeH(String endDelayTimeH) {
		this.endDelayTimeH = endDelayTimeH;
	}

	public String getEndDelayTimeM() {
		return this.endDelayTimeM;
	}

	public void setEndDelayTimeM(String endDelayTimeM) {
		this.endDelayTimeM = endDelayTimeM;
	}

	/**
	 * Joins the interval-end hour and minute parts with no separator.
	 */
	public String getIntervalEndTime() {
		return new StringBuilder(String.valueOf(this.intervalEndTimeH)).append(this.intervalEndTimeM).toString();
	}

	/**
	 * Same split rule as setStime: values under four characters or null are ignored, and otherwise
	 * characters after the first two all go to the minute.
	 */
	public void setIntervalEndTime(String intervalEndTime) {
		if ((intervalEndTime != null) && (4 <= intervalEndTime.length())) {
			this.intervalEndTimeH = intervalEndTime.substring(0, 2);
			this.intervalEndTimeM = intervalEndTime.substring(2);
		}

	}

	public String getIntervalEndTimeH() {
		return this.intervalEndTimeH;
	}

    public void setIntervalEndTimeH(String intervalEndTimeH) {
            this.intervalEndTimeH = intervalEndTimeH;
    }

	public String getIntervalEndTimeM() {
		return this.intervalEndTimeM;
	}

	public void setIntervalEndTimeM(String intervalEndTimeM) {
		this.intervalEndTimeM = intervalEndTimeM;
	}

	public int getStartTimeInterval() {
		return startTimeInterval;
	}

	public void setStartTimeInterval(int startTimeInterval) {
		this.startTimeInterval = startTimeInterval;
	}

    public String getDnpreFlag() {
        return dnpreFlag;
    }

    public void setDnpreFlag(String dnpreFlag) {
        this.dnpreFlag = dnpreFlag;
    }

	/**
	 * Returns the stored list itself, so changes made through it affect this object.
	 */
	public ArrayList<bsp.auto.dto.DailyPreNetWorkDto> getDnpreNkList() {
		return this.dnpreNkList;
	}

	public void setDnpreNkList(ArrayList<bsp.auto.dto.DailyPreNetWorkDto> dnpreNkList) {
		this.dnpreNkList = dnpreNkList;
	}


	public long getUpdateFlag() {
		return updateFlag;
	}

	public void setUpdateFlag(long updateFlag) {
		this.updateFlag = updateFlag;
	}

	/**
	 * The networkAttr setters accept any string. getDnwkAttr uses these values unchanged when
	 * packing the attribute byte.
	 */
	public String getNetworkAttrI() {
		return networkAttrI;
	}

	public void setNetworkAttrI(String networkAttrI) {
		this.networkAttrI = networkAttrI;
	}

	public String getNetworkAttrT() {
		return networkAttrT;
	}

	public void setNetworkAttrT(String networkAttrT) {
		this.networkAttrT = networkAttrT;
	}

	public String getNetworkAttrM() {
		return networkAttrM;
	}

	public void setNetworkAttrM(String networkAttrM) {
		this.networkAttrM = networkAttrM;
	}

	public String getNetworkAttrH() {
		return networkAttrH;
	}

	public void setNetworkAttrH(String networkAttrH) {
		this.networkAttrH = networkAttrH;
	}

	public String getDnJobExecUserId() {
		return dnJobExecUserId;
	}

	public void setDnJobExecUserId(String dnJobExecUserId) {
		this.dnJobExecUserId = dnJobExecUserId;
	}

	public int getDnMaxExecTime() {
		return dnMaxExecTime;
	}

	public void setDnMaxExecTime(int dnMaxExecTime) {
		this.dnMaxExecTime = dnMaxExecTime;
	}

	public String getDnResponseToMaxTime() {
		return dnResponseToMaxTime;
	}

	public void setDnResponseToMaxTime(String dnResponseToMaxTime) {
		this.dnResponseToMaxTime = dnResponseToMaxTime;
	}

	public int getRetCode() {
		return retCode;
	}

	public void setRetCode(int retCode) {
		this.retCode = retCode;
	}
	
	
	
}
