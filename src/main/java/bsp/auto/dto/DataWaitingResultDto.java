/*
 * Holds one result row with the same network ID, data flag, data ID, status, start date and start
 * time as DataWaitingInfoDto, plus a comment in place of a sequence. All setters except setComment
 * trim their argument and throw NullPointerException on null. setComment stores its value as
 * given, whitespace and null included. The constructor adds nothing after super().
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

public class DataWaitingResultDto extends AbstractDto {

  /**ネットワーク名。 */
  private String networkId;
  /**データフラグ */
  private String dataFlg;
    /**
     * 連番。
     */
    private String dataId;

    /**
     * ステータス。
     */
    private String status;

    /**
     * 開始日付。
     */
    private String date;

    /**
     * 開始時刻。
     */
    private String time;

    /**
     * コメント。
     */
    private String comment;

    public DataWaitingResultDto() {
        super();
    }

    public String getNetworkId() {
        return networkId;
    }

    /**
     * ネットワーク名。
     */
    public void setNetworkId(String network) {
        this.networkId = network.trim();
    }

    public String getDataFlg() {
        return dataFlg;
    }

    public void setDataFlg(String dataFlg) {
        this.dataFlg = dataFlg.trim();
    }

    /**
     * 連番。
     */
    public String getDataId() {
        return dataId;
    }

    /**
     * 連番。
     */
    public void setDataId(String dataId) {
        this.dataId = dataId.trim();
    }

    /**
     * ステータス。
     */
    public String getStatus() {
        return status;
    }

    /**
     * ステータス。
     */
    public void setStatus(String stt) {
        this.status = stt.trim();
    }

    /**
     * 開始日付。
     */
    public String getDate() {
        return date;
    }

    /**
     * 開始日付。
     */
    public void setDate(String onDate) {
        this.date = onDate.trim();
    }

    /**
     * 開始時刻。
     */
    public String getTime() {
        return time;
    }

    /**
     * 開始時刻。
     */
    public void setTime(String onTime) {
        this.time = onTime.trim();
    }

    /**
     * コメント。
     */
    public String getComment() {
        return comment;
    }

    /**
     * コメント。
     */
    public void setComment(String comment) {
        // Stored untrimmed: " ok " stays " ok " here, while DataWaitingCommentDto.setComment would
        // keep "ok".
        this.comment = comment;
    }

}
