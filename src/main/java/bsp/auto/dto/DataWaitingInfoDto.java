/*
 * Carries one data entry's network ID, data flag, data ID, status, start date, start time and
 * sequence, all as Strings. Every setter trims its argument, so " 01 " is stored as "01", and a
 * null argument throws NullPointerException; fields that are never set stay null. The constructor
 * adds nothing after super(), unlike DataWaitingDto, which registers column names.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

public class DataWaitingInfoDto extends AbstractDto {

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
     * 連番。
     */
    private String sequence;

    public DataWaitingInfoDto() {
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
        // dataFlg is a String here, whereas DataWaitingDto keeps its completion flag as an int.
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

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String seq) {
        // sequence and dataId are separate fields; setting one leaves the other unchanged.
        this.sequence = seq.trim();
    }

}
