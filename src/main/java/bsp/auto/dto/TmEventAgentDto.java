package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * Holds one tm_eventagent record, keyed by eventAgent. Only eventPath is registered as a column.
 */
public class TmEventAgentDto extends AbstractDto {


    /**
     * The fields are declared below the constructor, which only fills the table and column
     * metadata; every field stays at its default until a setter is called.
     */
    public TmEventAgentDto(){
        tableName = "tm_eventagent";
        pkNameList.add("eventAgent");
        columnNameList.add("eventPath");
    }

    /** <p><code>ＤＢ登録／更新フラグ(0,1,2) 0:未編集(登録/更新しない) 1:編集(更新) 2:追加(登録)</code></p> */
    private int updateFlag;

    /** <p><code>機番</code></p> */
    private String eventAgent;

    /** <p><code>monitor path</code></p> */
    private String eventPath;

    /** <p><code>エージェント番号</code></p> */
    private int agentNo;

    /** <p><code>Event agent監控</code></p> */
    private String eventAgentMon;

    /**@return updateFlag*/
    public int getUpdateFlag() {
        return updateFlag;
    }

    /**@param pUpdateFlag updateFlag*/
    public void setUpdateFlag(int pUpdateFlag) {
        this.updateFlag = pUpdateFlag;
    }

    /**@return eventAgent*/
    public String getEventAgent() {
        return eventAgent;
    }

    /**@param pEventAgent eventAgent*/
    public void setEventAgent(String pEventAgent) {
        this.eventAgent = pEventAgent;
    }

    /**@return monitor path*/
    public String getEventPath() {
        return eventPath;
    }

    /**@param pEventPath monitor path*/
    public void setEventPath(String pEventPath) {
        this.eventPath = pEventPath;
    }

    /**@return agentNo*/
    public int getAgentNo() {
        return agentNo;
    }

    /**@param pAgentNo agentNo*/
    public void setAgentNo(int pAgentNo) {
        this.agentNo = pAgentNo;
    }

    /**@return Event agent監控*/
    public String getEventAgentMon() {
        return eventAgentMon;
    }

    /**@param pEventAgentMon Event agent監控*/
    public void setEventAgentMon(String pEventAgentMon) {
        this.eventAgentMon = pEventAgentMon;
    }

}
