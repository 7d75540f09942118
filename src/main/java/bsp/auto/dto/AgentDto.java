/*
 * Holds one agent's record for the screens: number, comment, version parts, status, times, queue
 * names, monitor path, two flags, and lists of event-agent, monitor and command DTOs. The
 * constructor only fills the inherited table name and column name list; the rest are accessors
 * that store and return values as given. The exceptions are the two status getters, which rebuild
 * statusPath and statusPathTitle from the int status on every call and write the result back to
 * their fields. So status must be set before either getter is read; calling setStatus alone
 * updates neither string.
 */
package bsp.auto.dto;

import bsp.auto.com.util.FacesUtils;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

/**
 * Agent情報Dto
 *
 */
public class AgentDto extends AbstractDto {

    // エージェント番号
    private int agentNo;

    // エージェントコメント
    private String agentComment;

    // メジャーバージョン
    private int majorVersion;

    // マイナーバージョン
    private int minorVersion;

    // リリースバージョン
    private int releaseVersion;

    // エージェントバージョン
    private String agentVersion;

    // ステータス
    private int status;

    // 状態変化時間
    private String updateTime;

    // 接続/切断要求時間
    private String changeTime;

    // ダウンロード要求時間の時間
    private String changeTimeH;

    // ダウンロード要求時間の分钟
    private String changeTimeM;

    // モニタファイル パス
    private String monitorPath;

    // AE接続先名
    private String aeAgentName;

    // 監視用 AE接続先名
    private String aeAgentNameMon;

    // ネットワークキュー
    private String networkQue;

    // 実行キュー
    private String execNetworkQue;

    // 絵文字変更要否状態
    private char executeId;

    // FTPエージェント・日付設定
    private String ftpDate;

    // 運用フラグ
    private char operateFlag;

    /**
     * Plain string with no link in this class to monitorList or to any monitor DTO.
     */
    private String monitorIdS;

    /**
     * Starts as "" so that a status outside 0 to 5 on a new DTO makes getStatusPath return an
     * empty string rather than null.
     */
    private String statusPath = "";

    /**
     * Starts as "" for the same reason, as the fallback of getStatusPathTitle when status matches
     * no branch.
     */
    private String statusPathTitle = "";

    // イベント連携エージェントリスト
    private ArrayList<TmEventAgentDto> tmEventAgentList;

    /**
     * This list, like tmEventAgentList and cmdList, is null until a setter is called, because the
     * constructor creates none of them.
     */
    private ArrayList<TmMonitorDto> monitorList;

    // コマンドリスト
    private ArrayList<TmAutoCmdDto> cmdList;

    // 更新フラグ
    private int updateFlag;

    // 実行キュー
    private String execQueue;

    // ネットワークキュー
    private String networkQueue;

    /**
     * コンストラクタ
     *
     */
    public AgentDto() {

        // Sets the table name field inherited from AbstractDto; this class declares no table or
        // column fields of its own.
        tableName = "tc_agent";

        // Appends eleven names to the inherited column list in this order. They include agentName,
        // which has no field in this class, and networkQueue and execQueue rather than networkQue
        // and execNetworkQue. The version numbers, agentVersion, the flags, ftpDate and the lists
        // are not named.
        columnNameList.add("agentNo");
        columnNameList.add("agentName");
        columnNameList.add("agentComment");
        columnNameList.add("status");
        columnNameList.add("changeTime");
        columnNameList.add("updateTime");
        columnNameList.add("monitorPath");
        columnNameList.add("aeAgentName");
        columnNameList.add("aeAgentNameMon");
        columnNameList.add("networkQueue");
        columnNameList.add("execQueue");
    }

    /**
     * @return monitorIdS
     */
    public String getMonitorIdS() {
        return monitorIdS;
    }

    /**
     * @param monitorIdS
     *            セットする monitorIdS
     */
    public void setMonitorIdS(String monitorIdS) {
        this.monitorIdS = monitorIdS;
    }

    /**
     * @return monitorList
     */
    public ArrayList<TmMonitorDto> getMonitorList() {
        // Returns the held list itself, not a copy, so a caller's changes to it show up in this
        // DTO.
        return monitorList;
    }

    /**
     * @param monitorList
     *            セットする monitorList
     */
    public void setMonitorList(ArrayList<TmMonitorDto> monitorList) {
        // Stores the caller's list reference as is; later changes made through that reference are
        // seen here.
        this.monitorList = monitorList;
    }

    /**
     * @return cmdList
     */
    public ArrayList<TmAutoCmdDto> getCmdList() {
        return cmdList;
    }

    /**
     * @param cmdList
     *            セットする cmdList
     */
    public void setCmdList(ArrayList<TmAutoCmdDto> cmdList) {
        this.cmdList = cmdList;
    }

    /**
     * @return tmEventAgentList
     */
    public ArrayList<TmEventAgentDto> getTmEventAgentList() {
        return tmEventAgentList;
    }

    /**
     * @param tmEventAgentList
     *            セットする tmEventAgentList
     */
    public void setTmEventAgentList(ArrayList<TmEventAgentDto> tmEventAgentList) {
        this.tmEventAgentList = tmEventAgentList;
    }

    /**
     * ステータスに応じたアイコンのパスを返す
     * @return statusPath
     */
    public String getStatusPath() {
        // Picks a message-resource key by status and stores the looked-up string in statusPath.
        // For example, status 3 selects "icon21", and its resolved value is both saved and
        // returned. A status such as -1 or 6 matches no branch, so the field keeps its old value:
        // "" on a new DTO, otherwise the last computed or set value.
        if (status == 0) {
            statusPath = FacesUtils.getMessageResource("icon20");
        } else if (1 == status) {
            statusPath = FacesUtils.getMessageResource("icon19");
        } else if (2 == status) {
            statusPath = FacesUtils.getMessageResource("icon22");
        } else if (3 == status) {
            statusPath = FacesUtils.getMessageResource("icon21");
        } else if (4 == status) {
            statusPath = FacesUtils.getMessageResource("icon23");
        } else if (5 == status) {
            statusPath = FacesUtils.getMessageResource("icon169");
        }
        // Returns the field, which this call may just have overwritten.
        return statusPath;
    }

    /**
     * @param statusPath
     *            セットする statusPath
     */
    public void setStatusPath(String statusPath) {
        // A value set here is returned by getStatusPath only while status is outside 0 to 5;
        // otherwise the next read replaces it.
        this.statusPath = statusPath;
    }

    /**
     * @return agentNo
     */
    public int getAgentNo() {
        return agentNo;
    }

    /**
     * @param agentNo
     *            セットする agentNo
     */
    public void setAgentNo(int agentNo) {
        this.agentNo = agentNo;
    }

    /**
     * @return agentComment
     */
    public String getAgentComment() {
        return agentComment;
    }

    /**
     * @param agentComment
     *            セットする agentComment
     */
    public void setAgentComment(String agentComment) {
        this.agentComment = agentComment;
    }

    /**
     * @return majorVersion
     */
    public int getMajorVersion() {
        return majorVersion;
    }

    /**
     * @param majorVersion
     *            セットする majorVersion
     */
    public void setMajorVersion(int majorVersion) {
        this.majorVersion = majorVersion;
    }

    /**
     * @return minorVersion
     */
    public int getMinorVersion() {
        return minorVersion;
    }

    /**
     * @param minorVersion
     *            セットする minorVersion
     */
    public void setMinorVersion(int minorVersion) {
        this.minorVersion = minorVersion;
    }

    /**
     * @return releaseVersion
     */
    public int getReleaseVersion() {
        return releaseVersion;
    }

    /**
     * @param releaseVersion
     *            セットする releaseVersion
     */
    public void setReleaseVersion(int releaseVersion) {
        this.releaseVersion = releaseVersion;
    }

    /**
     * @return status
     */
    public int getStatus() {
        return status;
    }

    /**
     * @param status
     *            セットする status
     */
    public void setStatus(int status) {
        // Changing status does not touch statusPath or statusPathTitle; both change only the next
        // time their getters run.
        this.status = status;
    }

    /**
     * @return updateTime
     */
    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * @param updateTime
     *            セットする updateTime
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * @return changeTime
     */
    public String getChangeTime() {
        return changeTime;
    }

    /**
     * @param changeTime
     *            セットする changeTime
     */
    public void setChangeTime(String changeTime) {
        this.changeTime = changeTime;
    }

    /**
     * @return monitorPath
     */
    public String getMonitorPath() {
        return monitorPath;
    }

    /**
     * @param monitorPath
     *            セットする monitorPath
     */
    public void setMonitorPath(String monitorPath) {
        this.monitorPath = monitorPath;
    }

    /**
     * @return aeAgentName
     */
    public String getAeAgentName() {
        return aeAgentName;
    }

    /**
     * @param aeAgentName
     *            セットする aeAgentName
     */
    public void setAeAgentName(String aeAgentName) {
        this.aeAgentName = aeAgentName;
    }

    /**
     * @return networkQue
     */
    public String getNetworkQue() {
        // networkQue and networkQueue are separate fields; nothing in this class copies one into
        // the other.
        return networkQue;
    }

    /**
     * @param networkQue
     *            セットする networkQue
     */
    public void setNetworkQue(String networkQue) {
        this.networkQue = networkQue;
    }

    /**
     * @return execNetworkQue
     */
    public String getExecNetworkQue() {
        // execNetworkQue and execQueue are separate fields, and neither setter updates the other.
        return execNetworkQue;
    }

    /**
     * @param execNetworkQue
     *            セットする execNetworkQue
     */
    public void setExecNetworkQue(String execNetworkQue) {
        this.execNetworkQue = execNetworkQue;
    }

    /**
     * @return executeId
     */
    public char getExecuteId() {
        return executeId;
    }

    /**
     * @param executeId
     *            セットする executeId
     */
    public void setExecuteId(char executeId) {
        this.executeId = executeId;
    }

    // FTPエージェント・日付設定
    public String getFtpDate() {
        return ftpDate;
    }

    // FTPエージェント・日付設定
    public void setFtpDate(String ftpDate) {
        this.ftpDate = ftpDate;
    }

    // 運用フラグ
    public char getOperateFlag() {
        return operateFlag;
    }

    // 運用フラグ
    public void setOperateFlag(char operateFlag) {
        this.operateFlag = operateFlag;
    }

    // ダウンロード要求時間の時間
    public String getChangeTimeH() {
        // changeTimeH and changeTimeM are stored apart from changeTime; no code here splits
        // changeTime or joins these two back into it.
        return changeTimeH;
    }

    // ダウンロード要求時間の時間
    public void setChangeTimeH(String changeTimeH) {
        this.changeTimeH = changeTimeH;
    }

    // ダウンロード要求時間の分钟
    public String getChangeTimeM() {
        return changeTimeM;
    }

    // ダウンロード要求時間の分钟
    public void setChangeTimeM(String changeTimeM) {
        this.changeTimeM = changeTimeM;
    }

    /**
     * 更新フラグ
     * @return updateFlag
     */
    public int getUpdateFlag() {
        // An int, so it reads 0 until it is set.
        return updateFlag;
    }

    /**
     * 更新フラグ
     * @param updateFlag
     */
    public void setUpdateFlag(int updateFlag) {
        this.updateFlag = updateFlag;
    }

    /**
     * AE接続先名(Mon)
     * @return aeAgentNameMon
     */
    public String getAeAgentNameMon() {
        return aeAgentNameMon;
    }
    /**
     * AE接続先名(Mon)
     * @param aeAgentNameMon
     */
    public void setAeAgentNameMon(String aeAgentNameMon) {
        this.aeAgentNameMon = aeAgentNameMon;
    }

    public String getNetworkQueue() {
        // Returns the networkQueue value named in the column list, not networkQue.
        return networkQueue;
    }
    /**
     * ネットワークキュー
     * @param networkQueue
     */
    public void setNetworkQueue(String networkQueue) {
        this.networkQueue = networkQueue;
    }

    /**
     * エージェントバージョン
     * @return agentVersion
     */
    public String getAgentVersion() {
        return agentVersion;
    }
    /**
     * エージェントバージョン
     * @param agentVersion
     */
    public void setAgentVersion(String agentVersion) {
        this.agentVersion = agentVersion;
    }

    /**
     * 実行キュー
     * @return execQueue
     */
    public String getExecQueue() {
        return execQueue;
    }
    /**
     * 実行キュー
     * @param execQueue
     */
    public void setExecQueue(String execQueue) {
        this.execQueue = execQueue;
    }

    /**
     * Uses the same status branches as getStatusPath, so each icon key has a matching title key;
     * status 2, for example, gives "icon22" and "ftpTitle". Each call does the lookup again and
     * stores the result in statusPathTitle.
     */
    public String getStatusPathTitle() {
        if (status == 0) {
            statusPathTitle = FacesUtils.getMessageResource("disconnect");
        } else if (1 == status) {
            statusPathTitle = FacesUtils.getMessageResource("connect");
        } else if (2 == status) {
            statusPathTitle = FacesUtils.getMessageResource("ftpTitle");
        } else if (3 == status) {
            statusPathTitle = FacesUtils.getMessageResource("watching");
        } else if (4 == status) {
            statusPathTitle = FacesUtils.getMessageResource("simulationing");
        } else if (5 == status) {
            statusPathTitle = FacesUtils.getMessageResource("replicating");
        }
        // When status is outside 0 to 5, this returns the previous title, which is "" on a new
        // DTO.
        return statusPathTitle;
    }

    public void setStatusPathTitle(String statusPathTitle) {
        // As with setStatusPath, this value survives only while status matches no branch of the
        // getter.
        this.statusPathTitle = statusPathTitle;
    }
}
