/*
 * Holds one scheduled command row for the tm_autocommand table and builds its readable schedule
 * text. The constructor fills the table name, key list and column list inherited from AbstractDto,
 * and setters then load the fields. makeCycleName turns cycle and expansion1 into cycleName, using
 * message texts looked up through DtoUtils and filled in through StringUtils. cycleName is
 * recomputed only when makeCycleName runs, so it must be called again after cycle or expansion1
 * change.
 */
package bsp.auto.dto;

import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.base.AbstractDto;

public class TmAutoCmdDto extends AbstractDto{

    /**<p><code>ＤＢ登録／更新フラグ(0,1,2)	0:未編集(登録/更新しない) 1:編集(更新) 2:追加(登録)</code></p>*/
    private int updateFlag;

    /**<p><code>エージェント番号</code></p>*/
    private int agentNo;

    /**<p><code>インデックス</code></p>*/
    private int index;

    /**<p><code>コマンド種別</code></p>*/
    private String type;

    /**<p><code>作業周期(0:毎日 1:毎週 2:毎月) </code></p>*/
    private int cycle;

    /**<p><code>作業時刻</code></p>*/
    private String executeTime;

    /**<p><code>作業周期詳細１(1-7毎週、1-31毎月)</code></p>*/
    private int expansion1;

    /**<p><code>コマンド内容</code></p>*/
    private String expansion2;

    /**<p><code>作業時刻(時)</code></p>*/
    private String executeTimeH;

    /**<p><code>作業時刻(分)</code></p>*/
    private String executeTimeM;

    /**<p><code>予備(履歴管理ID)</code></p>*/
    private int expansion3;

    /**<p><code>作業周期名</code></p>*/
    private String cycleName;


    /**
     * Registers index as the key and type, cycleName, executeTime and expansion2 as columns. The
     * names match this class's field names. agentNo, cycle, expansion1, expansion3 and the hour
     * and minute fields are not listed.
     */
    public TmAutoCmdDto(){
        tableName = "tm_autocommand";
        pkNameList.add("index");
        columnNameList.add("type");
        columnNameList.add("cycleName");
        columnNameList.add("executeTime");
        columnNameList.add("expansion2");
    }

    /**
     * Picks a message key from cycle and fills a one-element parameter array from expansion1, then
     * formats, stores and returns the text. Example: cycle 2 with expansion1 15 gives the monthly
     * text with parameter "15". Cycle 1 with expansion1 3 gives the weekly text with the Wednesday
     * text as its parameter.
     */
    public String makeCycleName() {
        String strMsg = "";
        // Starts as one empty string, so the daily case and an unmatched weekday still pass
        // exactly one parameter to the formatter.
        String[] strParam = {""};
        switch (cycle) {
            case 0: //毎日
                //さま指定
                strMsg = DtoUtils.getLogText("COMMAND.CYCLE.DAILY",
                                          "secr.");
                break;
            case 1: //毎週
                //[{0}曜日],さま指定
                strMsg = DtoUtils.getLogText("COMMAND.CYCLE.WEEKLY",
                                          "secr.");
                // expansion1 is read as a weekday, from 1 for Monday to 7 for Sunday. Any other
                // value leaves the parameter empty, while the weekly message is still used.
                switch (expansion1) {
                    case 1: //月
                        strParam[0] = DtoUtils.getLogText("COMMAND.CYCLE.MON",
                                "secr.");
                        break;
                    case 2: //火
                        strParam[0] = DtoUtils.getLogText("COMMAND.CYCLE.TUE",
                                "secr.");
                        break;
                    case 3: //水
                        strParam[0] = DtoUtils.getLogText("COMMAND.CYCLE.WED",
                                "secr.");
                        break;
                    case 4: //木
                        strParam[0] = DtoUtils.getLogText("COMMAND.CYCLE.THU",
                                "secr.");
                        break;
                    case 5: //金
                        strParam[0] = DtoUtils.getLogText("COMMAND.CYCLE.FRI",
                                "secr.");
                        break;
                    case 6: //土
                        strParam[0] = DtoUtils.getLogText("COMMAND.CYCLE.SAT",
                                "secr.");
                        break;
                    case 7: //日
                        strParam[0] = DtoUtils.getLogText("COMMAND.CYCLE.SUN",
                                "secr.");
                        break;
                    default:
                        strParam[0] = "";
                        break;
                }
                break;
            case 2: //毎月
                //[{0}日],さま指定
                strMsg = DtoUtils.getLogText("COMMAND.CYCLE.MONTHLY", "secr.");
                // The day number is converted unchecked, so a value such as 0 or 45 would appear
                // unchanged in the text.
                strParam[0] = Integer.toString(expansion1);
                break;
            // An unknown cycle gives an empty message, so cycleName becomes the result of
            // formatting an empty string rather than keeping its old value.
            default:
                strMsg = "";
                break;
        }
        // Overwrites cycleName as a side effect, replacing anything set earlier through
        // setCycleName.
        cycleName = StringUtils.formatMsg(strMsg, strParam);
        return cycleName;
    }

    /**@return updateFlag*/
    public int getUpdateFlag() {
        return updateFlag;
    }

    /**@param pUpdateFlag updateFlag*/
    public void setUpdateFlag(int pUpdateFlag) {
        this.updateFlag = pUpdateFlag;
    }

    /**@return index*/
    public int getIndex() {
        return index;
    }

    /**@param pIndex index*/
    public void setIndex(int pIndex) {
        this.index = pIndex;
    }


    /**@return type*/
    public String getType() {
        return type;
    }

    /**@param pType type*/
    public void setType(String pType) {
        this.type = pType;
    }

    /**@return cycle*/
    public int getCycle() {
        return cycle;
    }

    /**@param pCycle cycle*/
    public void setCycle(int pCycle) {
        this.cycle = pCycle;
    }


    /**@return executeTime*/
    public String getExecuteTime() {
        return executeTime;
    }

    /**@param pExecuteTime executeTime*/
    public void setExecuteTime(String pExecuteTime) {
        this.executeTime = pExecuteTime;
    }



    /**@return expansion1*/
    public int getExpansion1() {
        return expansion1;
    }

    /**@param pExpansion1 expansion1*/
    public void setExpansion1(int pExpansion1) {
        this.expansion1 = pExpansion1;
    }



    /**@return expansion2*/
    public String getExpansion2() {
        return expansion2;
    }

    /**@param pExpansion2 expansion2*/
    public void setExpansion2(String pExpansion2) {
        this.expansion2 = pExpansion2;
    }


    /**@return executeTimeH*/
    public String getExecuteTimeH() {
        return executeTimeH;
    }

    /**@param pExecuteTimeH executeTimeH*/
    public void setExecuteTimeH(String pExecuteTimeH) {
        this.executeTimeH = pExecuteTimeH;
    }

    /**@return executeTimeM*/
    public String getExecuteTimeM() {
        return executeTimeM;
    }

    /**@param pExecuteTimeM executeTimeM*/
    public void setExecuteTimeM(String pExecuteTimeM) {
        this.executeTimeM = pExecuteTimeM;
    }

    /**@return agentNo*/
    public int getAgentNo() {
        return agentNo;
    }

    /**@param pAgentNo agentNo*/
    public void setAgentNo(int pAgentNo) {
        this.agentNo = pAgentNo;
    }

    /**@return expansion3*/
    public int getExpansion3() {
        return expansion3;
    }

    /**@param pExpansion3 expansion3*/
    public void setExpansion3(int pExpansion3) {
        this.expansion3 = pExpansion3;
    }

    /**@return cycleName*/
    public String getCycleName() {
        return cycleName;
    }

    /**@param pCycleName cycleName*/
    public void setCycleName(String pCycleName) {
        // Stores the text directly without deriving it, so it can disagree with cycle and
        // expansion1 until makeCycleName is called.
        this.cycleName = pCycleName;
    }


}
