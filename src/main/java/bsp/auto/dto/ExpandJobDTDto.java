/*
 * Holds one expanded job-step entry: a job ID, a step date-time, an int sequence and an operate
 * flag. The constructor points the inherited tableName at "TM_R3JOBSTEP" and clears the inherited
 * column and key lists. It then registers jobStepDT as the only column, and jobStepDT followed by
 * sequence as the key; jobId and operateFlag appear in neither list.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

public class ExpandJobDTDto extends AbstractDto {

    /** ジョブID */
    private String jobId;

    /** ジョブ実行日時 */
    private String jobStepDT;

    /** シーケンス */
    private int sequence;

    /** 処理区分 */
    private String operateFlag;

    /**
     * RUNCYCLEの拡張内容を格納するためのDTO。
     */
    public ExpandJobDTDto() {
        super();
        this.tableName = "TM_R3JOBSTEP";
        // Clearing first drops any names the superclass constructor added, so only the entries
        // added below remain.
        this.columnNameList.clear();
        this.columnNameList.add("jobStepDT");
        this.pkNameList.clear();
        this.pkNameList.add("jobStepDT");
        this.pkNameList.add("sequence");
    }

    /**
     * @return jobId
     */
    public String getJobId() {
        return jobId;
    }

    /**
     * @param jobId 設定する jobId
     */
    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    /**
     * @return operateFlag
     */
    public String getOperateFlag() {
        return operateFlag;
    }

    /**
     * @param operateFlag 設定する operateFlag
     */
    public void setOperateFlag(String operateFlag) {
        this.operateFlag = operateFlag;
    }

    /**
     * @return jobStepDT
     */
    public String getJobStepDT() {
        return jobStepDT;
    }

    /**
     * @param jobStepDT 設定する jobStepDT
     */
    public void setJobStepDT(String jobStepDT) {
        this.jobStepDT = jobStepDT;
    }

    /**
     * @return sequence
     */
    public int getSequence() {
        return sequence;
    }

    /**
     * @param sequence 設定する sequence
     */
    public void setSequence(int sequence) {
        // sequence is an int, so it reads 0 until it is set, never null.
        this.sequence = sequence;
    }
}
