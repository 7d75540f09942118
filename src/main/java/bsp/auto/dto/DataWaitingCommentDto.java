/*
 * Holds one comment entry keyed by network ID, data ID and sequence strings; every setter trims
 * its argument before storing it, so stored values carry no leading or trailing whitespace and a
 * null argument throws NullPointerException.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

public class DataWaitingCommentDto extends AbstractDto {

    /**
     * コメント。
     */
    private String comment;

    /**
     * ネットワーク名。
     */
    private String networkId;

    /**
     * 連番。
     */
    private String dataId;


    /**連番。 */
    private String sequence;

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
        // The trim means a value like "  note " is stored and later returned as "note".
        this.comment = comment.trim();
    }

    /**
     * ネットワーク名。
     */
    public String getNetworkId() {
        return networkId;
    }

    /**
     * ネットワーク名。
     */
    public void setNetworkId(String networkName) {
        this.networkId = networkName.trim();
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

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String seq) {
        this.sequence = seq.trim();
    }

}
