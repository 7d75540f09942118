/*
 * Holds one row of the tm_jobinfo table, which describes a job inside a network, along with
 * display helpers and in-memory lists of the job's parameters, plugins and preceding jobs. The
 * constructor gives the AbstractDto base the table name, the column names and the jobNumber key.
 * Each column name has a getter and setter of the same name here, and several of them (jobAttr,
 * beforePlugin, afterPlugin, recJobAttr) convert between the stored byte-array or "0"/"1" form and
 * a boolean or String flag kept in this object. The six preceding-job slots share the
 * arrPreJobNumber array, and recJobAttrFlag changes what the slot getters and condition getters
 * return. Several getters write fields as they read, so the order of calls affects the state.
 */
package bsp.auto.dto;

import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.Collections;

public class TmJobInfoDto extends AbstractDto {
    // ネットワークID
    private String networkId;

    // 有効番号
    private int effectiveNumber;

    // ジョブ番号
    private int jobNumber;

    // ジョブ番号（元)
    private int jobNumberOld;

    // 接続ID
    private int connectId;

    // ロックフラグ
    private String lockFlag;

    // ジョブユニットID
    private String jobId;

    // 事前設定フラグ
    private byte[] jobCond;

    // ジョブ属性フラグ
    private boolean jobAttrFlag;

    // 再実行回数
    private byte[] jobRc;

    // 事前ジョブ番号
    private int[] arrPreJobNumber;

    // 事前ジョブ番号1
    private int preJobNumber1;

    // 事前ジョブユニットID1
    private String preJobId1;

    // ジョブ種別1
    private byte[] jobCond1;

    // 事前ジョブ番号2
    private int preJobNumber2;

    // 事前ジョブユニットID2
    private String preJobId2;

    // ジョブ種別2
    private byte[] jobCond2;

    // 事前ジョブ番号3
    private int preJobNumber3;

    // 事前ジョブユニットID3
    private String preJobId3;

    // ジョブ種別3
    private byte[] jobCond3;

    // 事前ジョブ番号4
    private int preJobNumber4;

    // 事前ジョブユニットID4
    private String preJobId4;

    // ジョブ種別4
    private byte[] jobCond4;

    // 事前ジョブ番号5
    private int preJobNumber5;

    // 事前ジョブユニットID5
    private String preJobId5;

    // ジョブ種別5
    private byte[] jobCond5;

    // 事前ジョブ番号6
    private int preJobNumber6;

    // 事前ジョブユニットID6
    private String preJobId6;

    // ジョブ種別6
    private byte[] jobCond6;

    // 事前設定のテキスト表示用
    private String limitArr;

    // 事前設定の行番号
    private int lineNum;

    // リカバリジョブ番号
    private int recJobNumber;

    // リカバリジョブコンデション
    private String recJobCond;

    // 復帰値
    private int maxRc = 1;

    // 戻り値名字列1
    private String returnName;

    // ユーザフィールド
    private String userField;

    // リカバリ1
    private String recovery1;

    // リカバリ2
    private String recovery2;

    // 属性
    private String attribute;

    // 実行前プラグイン
    private boolean beforePluginFlag;

    // 実行後プラグイン
    private boolean afterPluginFlag;

    // 実行前PluginID
    private String beforePluginId;

    // 実行後PluginID
    private String afterPluginId;

    // 実行前Plugin起動バラメータ
    private String beforePluginParam;

    // 実行後Plugin起動バラメータ
    private String afterPluginParam;

    // 通常実行バラメータ
    private String parmNormal;

    // 通常実行
    private String normalExecParam;

    // 再実行バラメータ
    private String parmRerun;

    // 再実行
    private String rerunExecParam;

    // 増債フィールド
    private String extend;

    // リカバリジョブ属性フラグ
    private String recJobAttrFlag;

    // 通常ジョブ属性フラグ
    private String norJobAttrFlag;

    // パラメータ操作一覧
    private ArrayList<TmParameterDto> parameterList;

    // プラグイン操作一覧
    private ArrayList<TmPluginNJDto> pluginList;

    // 事前ジョブ一覧
    private ArrayList<TmJobInfoDto> preJobList;

    // JOBEXEC Account
    private String jobExecUserId;

    // Constructer
    public TmJobInfoDto() {
        // Column names are appended one per persisted property; jobAttr, beforePlugin, afterPlugin
        // and recJobAttr are values computed from flags on each read, not plain fields.
        this.tableName = "tm_jobinfo";
        this.columnNameList.add("jobNumber");
        this.columnNameList.add("connectId");
        this.columnNameList.add("lockFlag");
        this.columnNameList.add("jobAttr");
        this.columnNameList.add("jobRc");
        this.columnNameList.add("preJobNumber1");
        this.columnNameList.add("jobCond1");
        this.columnNameList.add("preJobNumber2");
        this.columnNameList.add("jobCond2");
        this.columnNameList.add("preJobNumber3");
        this.columnNameList.add("jobCond3");
        this.columnNameList.add("preJobNumber4");
        this.columnNameList.add("jobCond4");
        this.columnNameList.add("preJobNumber5");
        this.columnNameList.add("jobCond5");
        this.columnNameList.add("preJobNumber6");
        this.columnNameList.add("jobCond6");
        this.columnNameList.add("maxRc");
        this.columnNameList.add("returnName");
        this.columnNameList.add("userField");
        this.columnNameList.add("recovery1");
        this.columnNameList.add("recovery2");
        this.columnNameList.add("attribute");
        this.columnNameList.add("beforePlugin");
        this.columnNameList.add("beforePluginId");
        this.columnNameList.add("beforePluginParam");
        this.columnNameList.add("afterPlugin");
        this.columnNameList.add("afterPluginId");
        this.columnNameList.add("afterPluginParam");
        this.columnNameList.add("parmNormal");
        this.columnNameList.add("normalExecParam");
        this.columnNameList.add("parmRerun");
        this.columnNameList.add("rerunExecParam");
        this.columnNameList.add("extend");
        this.columnNameList.add("recJobAttr");
        this.columnNameList.add("jobExecUserId");
        // jobNumber is the only primary-key column.
        this.pkNameList.add("jobNumber");
        this.processModeFlag = 3;
        // Indexes 0 to 5 back preJobNumber1 to preJobNumber6. A value of 0 marks an empty slot:
        // getPreJobNumbers skips any value not above zero, and the condition getters swap in the
        // default condition for a zero slot.
        this.arrPreJobNumber = new int[6];
        // A new job starts as a normal job, with the recovery flag "0" and the normal flag "1".
        this.recJobAttrFlag = "0";
        this.norJobAttrFlag = "1";
        // The parameter and plugin lists start empty, but preJobList stays null until
        // setPreJobList is called.
        this.parameterList = new ArrayList<TmParameterDto>();
        this.pluginList = new ArrayList<TmPluginNJDto>();
    }

    public ArrayList<TmParameterDto> getParameterList() {
        return parameterList;
    }

    public void setParameterList(ArrayList<TmParameterDto> parameterList) {
        this.parameterList = parameterList;
    }

    public ArrayList<TmPluginNJDto> getPluginList() {
        return pluginList;
    }

    public void setPluginList(ArrayList<TmPluginNJDto> pluginList) {
        this.pluginList = pluginList;
    }

    public ArrayList<TmJobInfoDto> getPreJobList() {
        return preJobList;
    }

    public void setPreJobList(ArrayList<TmJobInfoDto> preJobList) {
        this.preJobList = preJobList;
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

    public int getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(int jobNumber) {
        this.jobNumber = jobNumber;
    }

    public int getJobNumberOld() {
        return jobNumberOld;
    }

    public void setJobNumberOld(int jobNumberOld) {
        this.jobNumberOld = jobNumberOld;
    }

    /**
     * Formats jobNumber for display through NetworkUtils.addPrefixZero; getPreJobNumbers formats
     * slot numbers the same way.
     */
    public String getJobNumberShow() {
        return NetworkUtils.addPrefixZero(jobNumber);
    }

    public int getConnectId() {
        return connectId;
    }

    public void setConnectId(int connectId) {
        this.connectId = connectId;
    }

    public String getLockFlag() {
        return lockFlag;
    }

    public void setLockFlag(String lockFlag) {
        this.lockFlag = lockFlag;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public byte[] getJobCond() {
        return jobCond;
    }

    public void setJobCond(byte[] jobCond) {
        this.jobCond = jobCond;
    }

    /**
     * Encodes jobAttrFlag and maxRc into one of four NetworkUtils constants. A set flag with maxRc
     * above 0 gives JOB_ATTR_NTJDMY_MAXA, and a set flag with maxRc 0 gives JOB_ATTR_NTJDMYA. A
     * clear flag with maxRc above 0 gives JOB_ATTR_NTJMAXA, and any other case, including a
     * negative maxRc, gives JOB_ATTR_NTJJOBA. A new instance (flag false, maxRc 1) yields
     * JOB_ATTR_NTJMAXA.
     */
    public byte[] getJobAttr() {

        if (this.jobAttrFlag && this.maxRc > 0) {
            return NetworkUtils.JOB_ATTR_NTJDMY_MAXA;
        }
        else if (this.jobAttrFlag && this.maxRc == 0) {
            return NetworkUtils.JOB_ATTR_NTJDMYA;
        }
        else if (!this.jobAttrFlag && this.maxRc > 0) {
            return NetworkUtils.JOB_ATTR_NTJMAXA;
        }
        else {
            return NetworkUtils.JOB_ATTR_NTJJOBA;
        }
    }

    /**
     * Restores only jobAttrFlag, setting it true when the value equals either constant that
     * getJobAttr returns for a set flag. The maxRc half of the encoding is not read back here, so
     * maxRc has to come from its own column.
     */
    public void setJobAttr(byte[] jobAttr) {

        if (NetworkUtils.isEqual(NetworkUtils.JOB_ATTR_NTJDMY_MAXA, jobAttr)
                || NetworkUtils.isEqual(NetworkUtils.JOB_ATTR_NTJDMYA, jobAttr)) {
            this.jobAttrFlag = true;
        }
        else {
            this.jobAttrFlag = false;
        }
    }

    public boolean getJobAttrFlag() {
        return this.jobAttrFlag;
    }

    public void setJobAttrFlag(boolean jobAttrFlag) {
        this.jobAttrFlag = jobAttrFlag;
    }

    public byte[] getJobRc() {
        return jobRc;
    }

    public void setJobRc(byte[] jobRc) {
        this.jobRc = jobRc;
    }

    /**
     * Returns the backing array itself, so writing to it changes the preJobNumber slots directly.
     */
    public int[] getArrPreJobNumber() {
        return this.arrPreJobNumber;
    }

    /**
     * Builds display text from the slots above zero: each is formatted with addPrefixZero, the
     * strings are sorted, and each is followed by one space, so the result ends in a space. If no
     * slot is positive, the result is an empty string. The array is read directly, so the
     * recovery-mode adjustments made by the numbered getters do not apply here.
     */
    public String getPreJobNumbers() {

        ArrayList<String> numberList = new ArrayList<String>();
        for (int iNumber : this.arrPreJobNumber) {
            if (iNumber > 0) {
                numberList.add(NetworkUtils.addPrefixZero(iNumber));
            }
        }

        // The sort compares text, so the order is numeric only when addPrefixZero gives digit
        // strings of equal length.
        Collections.sort(numberList);
        StringBuffer strBuf = new StringBuffer();
        for (String sNumber : numberList) {
            strBuf.append(sNumber).append(" ");
        }

        return strBuf.toString();
    }

    /**
     * In recovery mode (recJobAttrFlag "1"), slot 0 is overwritten with recJobNumber before it is
     * returned, and the overwrite persists. A recovery job therefore reports its recovery job
     * number as its first preceding job.
     */
    public int getPreJobNumber1() {

        if ("1".equals(recJobAttrFlag)) {
            arrPreJobNumber[0] = recJobNumber;
        }
        return arrPreJobNumber[0];
    }

    /**
     * Mirrors getPreJobNumber1: in recovery mode the value also becomes recJobNumber, which keeps
     * the two in step. In either mode, slot 0 receives the value.
     */
    public void setPreJobNumber1(int preJobNumber1) {

        if ("1".equals(recJobAttrFlag)) {
            this.recJobNumber = preJobNumber1;
        }
        this.arrPreJobNumber[0] = preJobNumber1;
    }

    public String getPreJobId1() {
        return preJobId1;
    }

    public void setPreJobId1(String preJobId1) {
        this.preJobId1 = preJobId1;
    }

    /**
     * In recovery mode, or when slot 0 holds 0, the stored condition is replaced by
     * JOB_COND_BYTE_ARRAY_DEFAULT and stays replaced. The || stops before getPreJobNumber1 in
     * recovery mode, so only in normal mode is that getter called to test the slot.
     */
    public byte[] getJobCond1() {

        if ("1".equals(recJobAttrFlag) || this.getPreJobNumber1() == 0) {
            jobCond1 = NetworkUtils.JOB_COND_BYTE_ARRAY_DEFAULT;
        }
        return jobCond1;
    }

    public void setJobCond1(byte[] jobCond1) {
        this.jobCond1 = jobCond1;
    }

    /**
     * In recovery mode, slot 1 is set to 0 and stays 0, so a recovery job carries a number only in
     * the first slot. Slots 3 to 6 follow the same rule.
     */
    public int getPreJobNumber2() {

        if ("1".equals(recJobAttrFlag)) {
            arrPreJobNumber[1] = 0;
        }
        return arrPreJobNumber[1];
    }

    public void setPreJobNumber2(int preJobNumber2) {
        this.arrPreJobNumber[1] = preJobNumber2;
    }

    public String getPreJobId2() {
        return preJobId2;
    }

    public void setPreJobId2(String preJobId2) {
        this.preJobId2 = preJobId2;
    }

    /**
     * Same rule as getJobCond1, applied to slot 1. In recovery mode the default condition is
     * stored without calling getPreJobNumber2, so that slot is not cleared by this call.
     */
    public byte[] getJobCond2() {

        if ("1".equals(recJobAttrFlag) || this.getPreJobNumber2() == 0) {
            jobCond2 = NetworkUtils.JOB_COND_BYTE_ARRAY_DEFAULT;
        }
        return jobCond2;
    }

    public void setJobCond2(byte[] jobCond2) {
        this.jobCond2 = jobCond2;
    }

    /**
     * Same recovery-mode clearing as getPreJobNumber2, applied to index 2.
     */
    public int getPreJobNumber3() {

        if ("1".equals(recJobAttrFlag)) {
            arrPreJobNumber[2] = 0;
        }
        return arrPreJobNumber[2];
    }

    public void setPreJobNumber3(int preJobNumber3) {
        this.arrPreJobNumber[2] = preJobNumber3;
    }

    public String getPreJobId3() {
        return preJobId3;
    }

    public void setPreJobId3(String preJobId3) {
        this.preJobId3 = preJobId3;
    }

    /**
     * Stores the default condition in recovery mode or when slot 3 holds 0.
     */
    public byte[] getJobCond3() {

        if ("1".equals(recJobAttrFlag) || this.getPreJobNumber3() == 0) {
            jobCond3 = NetworkUtils.JOB_COND_BYTE_ARRAY_DEFAULT;
        }
        return jobCond3;
    }

    public void setJobCond3(byte[] jobCond3) {
        this.jobCond3 = jobCond3;
    }

    /**
     * Same recovery-mode clearing, applied to index 3.
     */
    public int getPreJobNumber4() {

        if ("1".equals(recJobAttrFlag)) {
            arrPreJobNumber[3] = 0;
        }
        return arrPreJobNumber[3];
    }

    public void setPreJobNumber4(int preJobNumber4) {
        this.arrPreJobNumber[3] = preJobNumber4;
    }

    public String getPreJobId4() {
        return preJobId4;
    }

    public void setPreJobId4(String preJobId4) {
        this.preJobId4 = preJobId4;
    }

    /**
     * Stores the default condition in recovery mode or when slot 4 holds 0.
     */
    public byte[] getJobCond4() {

        if ("1".equals(recJobAttrFlag) || this.getPreJobNumber4() == 0) {
            jobCond4 = NetworkUtils.JOB_COND_BYTE_ARRAY_DEFAULT;
        }
        return jobCond4;
    }

    public void setJobCond4(byte[] jobCond4) {
        this.jobCond4 = jobCond4;
    }

    /**
     * Same recovery-mode clearing, applied to index 4.
     */
    public int getPreJobNumber5() {

        if ("1".equals(recJobAttrFlag)) {
            arrPreJobNumber[4] = 0;
        }
        return arrPreJobNumber[4];
    }

    public void setPreJobNumber5(int preJobNumber5) {
        this.arrPreJobNumber[4] = preJobNumber5;
    }

    public String getPreJobId5() {
        return preJobId5;
    }

    public void setPreJobId5(String preJobId5) {
        this.preJobId5 = preJobId5;
    }

    /**
     * Stores the default condition in recovery mode or when slot 5 holds 0.
     */
    public byte[] getJobCond5() {

        if ("1".equals(recJobAttrFlag) || this.getPreJobNumber5() == 0) {
            jobCond5 = NetworkUtils.JOB_COND_BYTE_ARRAY_DEFAULT;
        }
        return jobCond5;
    }

    public void setJobCond5(byte[] jobCond5) {
        this.jobCond5 = jobCond5;
    }

    /**
     * Same recovery-mode clearing, applied to index 5, the last slot.
     */
    public int getPreJobNumber6() {

        if ("1".equals(recJobAttrFlag)) {
            arrPreJobNumber[5] = 0;
        }
        return arrPreJobNumber[5];
    }

    public void setPreJobNumber6(int preJobNumber6) {
        this.arrPreJobNumber[5] = preJobNumber6;
    }

    public String getPreJobId6() {
        return preJobId6;
    }

    public void setPreJobId6(String preJobId6) {
        this.preJobId6 = preJobId6;
    }

    /**
     * Stores the default condition in recovery mode or when slot 6 holds 0.
     */
    public byte[] getJobCond6() {

        if ("1".equals(recJobAttrFlag) || this.getPreJobNumber6() == 0) {
            jobCond6 = NetworkUtils.JOB_COND_BYTE_ARRAY_DEFAULT;
        }
        return jobCond6;
    }

    public void setJobCond6(byte[] jobCond6) {
        this.jobCond6 = jobCond6;
    }

    public String getLimitArr() {
        return limitArr;
    }

    /**
     * Parses the text with NetworkUtils.jobBranchToByte and stores the bytes in the jobCond slot
     * chosen by lineNum, which must be 1 to 6. Any other lineNum, including the default 0,
     * discards the parsed bytes. Call setLineNum first; otherwise the condition lands in the slot
     * of the previous line or nowhere. For example, lineNum 3 routes the bytes to jobCond3.
     */
    public void setLimitArr(String limitArr) {
        byte[] jobCond = NetworkUtils.jobBranchToByte(limitArr);
        if (1 == lineNum) {
            this.jobCond1 = jobCond;
        }
        else if (2 == lineNum) {
            this.jobCond2 = jobCond;
        }
        else if (3 == lineNum) {
            this.jobCond3 = jobCond;
        }
        else if (4 == lineNum) {
            this.jobCond4 = jobCond;
        }
        else if (5 == lineNum) {
            this.jobCond5 = jobCond;
        }
        else if (6 == lineNum) {
            this.jobCond6 = jobCond;
        }
    }

    public int getLineNum() {
        return lineNum;
    }

    /**
     * setLimitArr reads this value to pick its target slot, so set it before that call.
     */
    public void setLineNum(int lineNum) {
        this.lineNum = lineNum;
    }

    public int getRecJobNumber() {
        return recJobNumber;
    }

    public void setRecJobNumber(int recJobNumber) {
        this.recJobNumber = recJobNumber;
    }

    public String getRecJobCond() {
        return recJobCond;
    }

    public void setRecJobCond(String recJobCond) {
        this.recJobCond = recJobCond;
    }

    /**
     * Formats the slot-1 condition through getJobCondShow. Calling getJobCond1 here can store the
     * default condition as a side effect of reading.
     */
    public String getJobCond1Show() {
        return this.getJobCondShow(this.getJobCond1(), this.preJobNumber1);
    }

    /**
     * Does nothing; the displayed text is always recomputed from the condition bytes by the
     * getter. The other five Show setters behave the same way.
     */
    public void setJobCond1Show(String jobCond1Show) {
    }

    public String getJobCond2Show() {
        return this.getJobCondShow(this.getJobCond2(), this.preJobNumber2);
    }

    public void setJobCond2Show(String jobCond2Show) {
    }

    public String getJobCond3Show() {
        return this.getJobCondShow(this.getJobCond3(), this.preJobNumber3);
    }

    public void setJobCond3Show(String jobCond3Show) {
    }

    public String getJobCond4Show() {
        return this.getJobCondShow(this.getJobCond4(), this.preJobNumber4);
    }

    public void setJobCond4Show(String jobCond4Show) {
    }

    public String getJobCond5Show() {
        return this.getJobCondShow(this.getJobCond5(), this.preJobNumber5);
    }

    public void setJobCond5Show(String jobCond5Show) {
    }

    public String getJobCond6Show() {
        return this.getJobCondShow(this.getJobCond6(), this.preJobNumber6);
    }

    public void setJobCond6Show(String jobCond6Show) {
    }

    public int getMaxRc() {
        return maxRc;
    }

    public void setMaxRc(int maxRc) {
        this.maxRc = maxRc;
    }

    public String getReturnName() {
        return returnName;
    }

    public void setReturnName(String returnName) {
        this.returnName = returnName;
    }

    public String getUserField() {
        return userField;
    }

    public void setUserField(String userField) {
        this.userField = userField;
    }

    public String getRecovery1() {
        return recovery1;
    }

    public void setRecovery1(String recovery1) {
        this.recovery1 = recovery1;
    }

    public String getRecovery2() {
        return recovery2;
    }

    public void setRecovery2(String recovery2) {
        this.recovery2 = recovery2;
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    /**
     * Exposes beforePluginFlag as "1" or "0" for the beforePlugin column.
     */
    public String getBeforePlugin() {

        if (this.beforePluginFlag) {
            return "1";
        }
        return "0";
    }

    /**
     * Only the exact string "1" sets the flag; null, "0" or any other text clears it.
     */
    public void setBeforePlugin(String beforePlugin) {
        if ("1".equals(beforePlugin)) {
            this.beforePluginFlag = true;
        }
        else {
            this.beforePluginFlag = false;
        }
    }

    public boolean getBeforePluginFlag() {
        return beforePluginFlag;
    }

    public void setBeforePluginFlag(boolean beforePluginFlag) {
        this.beforePluginFlag = beforePluginFlag;
    }

    /**
     * Exposes afterPluginFlag as "1" or "0" for the afterPlugin column.
     */
    public String getAfterPlugin() {

        if (this.afterPluginFlag) {
            return "1";
        }
        return "0";
    }

    /**
     * As with setBeforePlugin, only "1" sets the flag and any other value clears it.
     */
    public void setAfterPlugin(String afterPlugin) {
        if ("1".equals(afterPlugin)) {
            this.afterPluginFlag = true;
        }
        else {
            this.afterPluginFlag = false;
        }
    }

    public boolean getAfterPluginFlag() {
        return afterPluginFlag;
    }

    public void setAfterPluginFlag(boolean afterPluginFlag) {
        this.afterPluginFlag = afterPluginFlag;
    }

    public String getBeforePluginId() {
        return StringUtils.nullToEmpty(beforePluginId);
    }

    public void setBeforePluginId(String beforePluginId) {
        this.beforePluginId = beforePluginId;
    }

    public String getAfterPluginId() {
        return StringUtils.nullToEmpty(afterPluginId);
    }

    public void setAfterPluginId(String afterPluginId) {
        this.afterPluginId = afterPluginId;
    }

    public String getBeforePluginParam() {
        return StringUtils.nullToEmpty(beforePluginParam);
    }

    public void setBeforePluginParam(String beforePluginParam) {
        this.beforePluginParam = beforePluginParam;
    }

    public String getAfterPluginParam() {
        return StringUtils.nullToEmpty(afterPluginParam);
    }

    public void setAfterPluginParam(String afterPluginParam) {
        this.afterPluginParam = afterPluginParam;
    }

    /**
     * Recomputes parmNormal from normalExecParam on every read: it is "1" when
     * NetworkUtils.isNotNull accepts the text and "0" otherwise. A value passed to setParmNormal
     * is overwritten at the next read.
     */
    public String getParmNormal() {

        if (NetworkUtils.isNotNull(normalExecParam)) {
            this.parmNormal = "1";
        }
        else {
            this.parmNormal = "0";
        }
        return parmNormal;
    }

    public void setParmNormal(String parmNormal) {
        this.parmNormal = parmNormal;
    }

    public String getNormalExecParam() {
        return StringUtils.nullToEmpty(normalExecParam);
    }

    public void setNormalExecParam(String normalExecParam) {
        this.normalExecParam = normalExecParam;
    }

    /**
     * Recomputes parmRerun from rerunExecParam in the same way, so setParmRerun has no lasting
     * effect on what this returns.
     */
    public String getParmRerun() {

        if (NetworkUtils.isNotNull(rerunExecParam)) {
            this.parmRerun = "1";
        }
        else {
            this.parmRerun = "0";
        }
        return parmRerun;
    }

    public void setParmRerun(String parmRerun) {
        this.parmRerun = parmRerun;
    }

    public String getRerunExecParam() {
        return StringUtils.nullToEmpty(rerunExecParam);
    }

    public void setRerunExecParam(String rerunExecParam) {
        this.rerunExecParam = rerunExecParam;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    /**
     * Converts recJobAttrFlag into the stored byte form: "1" gives RECJOB_ATTR_RECOVER, and any
     * other value, including null, gives RECJOB_ATTR_NORMAL.
     */
    public byte[] getRecJobAttr() {

        if ("1".equals(recJobAttrFlag)) {
            return NetworkUtils.RECJOB_ATTR_RECOVER;
        }
        return NetworkUtils.RECJOB_ATTR_NORMAL;
    }

    /**
     * Any value that NetworkUtils.isEqual does not match to RECJOB_ATTR_RECOVER makes the job
     * normal. Both flag strings are written here so that they stay opposite.
     */
    public void setRecJobAttr(byte[] recJobAttr) {

        if (NetworkUtils.isEqual(NetworkUtils.RECJOB_ATTR_RECOVER, recJobAttr)) {
            this.recJobAttrFlag = "1";
            this.norJobAttrFlag = "0";
        }
        else {
            this.recJobAttrFlag = "0";
            this.norJobAttrFlag = "1";
        }
    }

    public String getRecJobAttrFlag() {
        return recJobAttrFlag;
    }

    /**
     * Sets only the recovery flag; norJobAttrFlag keeps its old value.
     */
    public void setRecJobAttrFlag(String recJobAttrFlag) {
        this.recJobAttrFlag = recJobAttrFlag;
    }

    public String getNorJobAttrFlag() {
        return norJobAttrFlag;
    }

    public void setNorJobAttrFlag(String norJobAttrFlag) {
        this.norJobAttrFlag = norJobAttrFlag;
    }

    /**
     * Splits a condition array into its first byte, passed as the type, and the remaining bytes,
     * each converted to decimal text. NetworkUtils.generateJobBranchInfo then builds the display
     * string. A null or empty array gives an empty string, and a one-byte array passes an empty
     * list. For example, bytes {2, 5, 7} lead to generateJobBranchInfo(2, ["5", "7"]).
     */
    private String getJobCondShow(byte[] jobCond, int preJobNumber) {

        if (jobCond == null || jobCond.length == 0) {
            return "";
        }
        byte bType = jobCond[0];
        ArrayList<String> condList = new ArrayList<String>();
        for (int i = 1; i < jobCond.length; i++) {
            // String.valueOf reads the byte as signed, so a byte holding 200 unsigned becomes
            // "-56".
            condList.add(String.valueOf(jobCond[i]));
        }
        return NetworkUtils.generateJobBranchInfo(bType, condList.toArray());
    }

    public String getJobExecUserId() {
        return jobExecUserId;
    }

    public void setJobExecUserId(String jobExecUserId) {
        this.jobExecUserId = jobExecUserId;
    }
}
