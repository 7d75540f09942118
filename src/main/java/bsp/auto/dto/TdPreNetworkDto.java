package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * Holds one td_prenetwork record, keyed by preNetworkId.
 */
public class TdPreNetworkDto extends AbstractDto {

    /**<p><code>ネットワークID</code></p>*/
    private String networkId;

    /**<p><code>前差分ネットワークID</code></p>*/
    private String preNetworkId;

    /**<p><code>ネットワークのコメント</code></p>*/
    private String pnetwkComment;

    /**<p><code>Gファイル世代番号</code></p>*/
    private int effectiveNumber;

    /**<p><code>統一履歴ID</code></p>*/
    private String amlid;

    /**<p><code>自由領域</code></p>*/
    private byte[] preNetFlag;


    /*-------------------------------------------------
     getter & setter (DB列名カムルケースで)
   ---------------------------------------------------*/

    /**<p><code>ネットワークID</code></p>*/
    /**@return networkId*/
    public String getNetworkId() {
        return networkId;
    }

    /**<p><code>ネットワークID</code></p>*/
    /**@param pNetworkId networkId*/
    public void setNetworkId(String pNetworkId) {
        this.networkId = pNetworkId;
    }


    /**<p><code>前差分ネットワークID</code></p>*/
    /**@return preNetworkId*/
    public String getPreNetworkId() {
        return preNetworkId;
    }

    /**<p><code>前差分ネットワークID</code></p>*/
    /**@param pPreNetworkId preNetworkId*/
    public void setPreNetworkId(String pPreNetworkId) {
        this.preNetworkId = pPreNetworkId;
    }


    /**<p><code>ネットワークのコメント</code></p>*/
    /**@return pnetwkComment*/
    public String getPnetwkComment() {
        return pnetwkComment;
    }

    /**<p><code>ネットワークのコメント</code></p>*/
    /**@param pPnetwkComment pnetwkComment*/
    public void setPnetwkComment(String pPnetwkComment) {
        this.pnetwkComment = pPnetwkComment;
    }


    /**<p><code>Gファイル世代番号</code></p>*/
    /**@return effectiveNumber*/
    public int getEffectiveNumber() {
        return effectiveNumber;
    }

    /**<p><code>Gファイル世代番号</code></p>*/
    /**@param pEffectiveNumber effectiveNumber*/
    public void setEffectiveNumber(int pEffectiveNumber) {
        this.effectiveNumber = pEffectiveNumber;
    }


    /**<p><code>統一履歴ID</code></p>*/
    /**@return amlid*/
    public String getAmlid() {
        return amlid;
    }

    /**<p><code>統一履歴ID</code></p>*/
    /**@param pAmlid amlid*/
    public void setAmlid(String pAmlid) {
        this.amlid = pAmlid;
    }


    /**<p><code>自由領域</code></p>*/
    /**@return preNetFlag*/
    public byte[] getPreNetFlag() {
        // Returns the internal byte array without copying it.
        return preNetFlag;
    }

    /**<p><code>自由領域</code></p>*/
    /**@param pPreNetFlag preNetFlag*/
    public void setPreNetFlag(byte[] pPreNetFlag) {
        // Stores the caller's array by reference.
        this.preNetFlag = pPreNetFlag;
    }

    /**
     * The key is registered as "preNetworkId", but the column entry uses the capitalised
     * "PreNetworkId". Anything that matches these names against fields sees two different
     * spellings.
     */
    public TdPreNetworkDto(){
        tableName = "td_prenetwork";
        pkNameList.add("preNetworkId");
        columnNameList.add("PreNetworkId");
    }

}
