/*
 * Describes one node of a network chart: its ID, position and from/to coordinates, byte-array
 * attribute, type, wait and time attributes, predecessor and successor connection data, and
 * scheduling and audit fields. Most accessors pass values straight through. Two pairs offer String
 * views of the connection byte arrays, converting with the platform default charset in both
 * directions, and getKlass reports a stored "0" as an empty string. klass starts as "A" and
 * watchCond as null; every other field takes the Java default.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * ネットワークのチャートデータのDTO
 */
public class NetworkChartDataDto extends AbstractDto {

    // ネットワークID
    private String id;
    // X座標
    private int x;
    // Y座標
    private int y;
    // 実存フラグ（表示用）
    private boolean exist;
    // 先行ジョブ接続情報（制御用）
    private byte[] previnfo;
    // 後続ジョブ接続情報（制御用）
    private byte[] aftinfo;
    // 関連ID
    private String relname;
    // X座標(From)
    private int xFrom;
    // X座標(To)
    private int xTo;
    // Y座標(From)
    private int yFrom;
    // Y座標(To)
    private int yTo;

    // 属性
    private byte[] attribute;
    // ステータス
    private String status;
    // タイプ
    private byte[] type;
    // グループID
    private String groupid;
    // 定義済ウォッチ存在フラグ
    private boolean isDefineWatch;
    // スケジュール日
    private String scheduleDay;
    // モニターID
    private String monitorId;
    // 有効日付
    private String effectDate;
    // 待機属性
    private byte[] waitattr;
    // 待機時間
    private String stime;
    // 時刻属性
    private byte[] timeattr;
    // システム装飾子
    private String systemqualifier;
    // 実行ID
    private String executeid;
    // 有効またがり回数
    private int effectivenumber;
    // クラス
    private String klass = "A";
    // 最終更新日付
    private String lastupdatedate;
    // 最終更新時刻
    private String lastupdatetime;
    // 作成日付
    private String createdate;
    // 作成時刻
    private String createtime;
    // ネットワークウォッチ条件
    private WatchConditionDto watchCond = null;
    // 日付またがりフラグ
    private String effectiveFlag;

    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public int getX() {
        return x;
    }
    public void setX(int x) {
        this.x = x;
    }
    public int getY() {
        return y;
    }
    public void setY(int y) {
        this.y = y;
    }
    public boolean getExist() {
        return exist;
    }
    public void setExist(boolean exist) {
        this.exist = exist;
    }
    /**
     * Returns the stored array itself, so writing into it changes this object's predecessor data.
     */
    public byte[] getPrevinfo() {
        return previnfo;
    }

    /**
     * @return previnfoS
     */
    public String getPrevinfoS() {
        // The null check makes the String view null instead of throwing when no predecessor data
        // was set. An empty array gives an empty string.
        if (this.previnfo == null)
        {
            return null;
        }
        // Decodes with the platform default charset, the same one setPrevinfoS encodes with. A
        // round trip on one JVM therefore returns the original text, as long as that charset can
        // represent every character.
        return new String(this.previnfo);
    }

    public void setPrevinfo(byte[] previnfo) {
        this.previnfo = previnfo;
    }
    /**
     * @param previnfo セットする previnfo
     */
    public void setPrevinfoS(String previnfo) {
        // Calls getBytes on the argument, so a null String throws NullPointerException. To clear
        // the data, use setPrevinfo(null) instead.
        this.previnfo = previnfo.getBytes();
    }
    public String getRelname() {
        return relname;
    }
    public void setRelname(String relname) {
        this.relname = relname;
    }
    public int getXFrom() {
        return xFrom;
    }
    /**
     * The parameter is named from, but the value is stored in xFrom; the other from/to setters
     * follow the same pattern.
     */
    public void setXFrom(int from) {
        this.xFrom = from;
    }
    public int getXTo() {
        return xTo;
    }
    public void setXTo(int to) {
        this.xTo = to;
    }
    public int getYFrom() {
        return yFrom;
    }
    public void setYFrom(int from) {
        this.yFrom = from;
    }
    public int getYTo() {
        return yTo;
    }
    public void setYTo(int to) {
        this.yTo = to;
    }
    /**
     * The attribute, type, waitattr and timeattr arrays, like this one, are returned and stored by
     * reference, never copied.
     */
    public byte[] getAttribute() {
        return attribute;
    }
    public void setAttribute(byte[] attribute) {
        this.attribute = attribute;
    }
    public String getStatus() {
        return status;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public byte[] getType() {
        return type;
    }
    public void setType(byte[] type) {
        this.type = type;
    }
    public String getGroupid() {
        return groupid;
    }
    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }
    public boolean getIsDefineWatch() {
        return isDefineWatch;
    }
    public void setIsDefineWatch(boolean isDefineWatch) {
        this.isDefineWatch = isDefineWatch;
    }
    public String getScheduleDay() {
        return scheduleDay;
    }
    public void setScheduleDay(String scheduleDay) {
        this.scheduleDay = scheduleDay;
    }
    public String getMonitorId() {
        return monitorId;
    }
    public void setMonitorId(String monitorId) {
        this.monitorId = monitorId;
    }
    public String getEffectDate() {
        return effectDate;
    }
    public void setEffectDate(String effectDate) {
        this.effectDate = effectDate;
    }
    /**
     * Because the array is shared, edits through this getter also reach any other object holding
     * the same array.
     */
    public byte[] getWaitattr() {
        return waitattr;
    }
    public void setWaitattr(byte[] waitattr) {
        this.waitattr = waitattr;
    }
    public String getStime() {
        return stime;
    }
    public void setStime(String stime) {
        this.stime = stime;
    }
    public byte[] getTimeattr() {
        return timeattr;
    }
    public void setTimeattr(byte[] timeattr) {
        this.timeattr = timeattr;
    }
    /**
     * @return aftinfo
     */
    public byte[] getAftinfo() {
        // Returns the stored successor array by reference, so edits to it change this node.
        return aftinfo;
    }
    /**
     * @return aftinfoS
     */
    public String getAftinfoS() {
        // Mirrors getPrevinfoS: absent successor data gives null rather than an exception.
        if (this.aftinfo == null)
        {
            return null;
        }
        // Decoded with the platform default charset, the same one setAftinfoS uses to encode.
        return new String(this.aftinfo);
    }
    /**
     * @param aftinfo セットする aftinfo
     */
    public void setAftinfo(byte[] aftinfo) {
        this.aftinfo = aftinfo;
    }

    /**
     * @param aftinfo セットする aftinfo
     */
    public void setAftinfoS(String aftinfo) {
        // Encodes with the platform default charset; a null argument throws, so clear with
        // setAftinfo(null).
        this.aftinfo = aftinfo.getBytes();
    }
    /**
     * @return systemqualifier
     */
    public String getSystemqualifier() {
        return systemqualifier;
    }
    /**
     * @param systemqualifier セットする systemqualifier
     */
    public void setSystemqualifier(String systemqualifier) {
        this.systemqualifier = systemqualifier;
    }
    /**
     * @return executeid
     */
    public String getExecuteid() {
        return executeid;
    }
    /**
     * @param executeid セットする executeid
     */
    public void setExecuteid(String executeid) {
        this.executeid = executeid;
    }
    /**
     * @return effectivenumber
     */
    public int getEffectivenumber() {
        // Stays 0 unless set, since int fields default to zero.
        return effectivenumber;
    }
    /**
     * @param effectivenumber セットする effectivenumber
     */
    public void setEffectivenumber(int effectivenumber) {
        this.effectivenumber = effectivenumber;
    }
    /**
     * @return klass（"0"のときは空文字）
     */
    public String getKlass() {
        // Examples: stored "0" returns "", the initial "A" returns "A", and a stored null returns
        // null, because equals is called on the literal and never on the field.
        if("0".equals(this.klass))
        {
            return "";
        }
        return klass;
    }
    /**
     * @param klass セットする klass
     */
    public void setKlass(String klass) {
        // Stores the raw value, so a "0" passed in stays "0" internally and only the getter turns
        // it into an empty string.
        this.klass = klass;
    }
    /**
     * @return lastupdatedate
     */
    public String getLastupdatedate() {
        return lastupdatedate;
    }
    /**
     * @param lastupdatedate セットする lastupdatedate
     */
    public void setLastupdatedate(String lastupdatedate) {
        this.lastupdatedate = lastupdatedate;
    }
    /**
     * @return lastupdatetime
     */
    public String getLastupdatetime() {
        return lastupdatetime;
    }
    /**
     * @param lastupdatetime セットする lastupdatetime
     */
    public void setLastupdatetime(String lastupdatetime) {
        this.lastupdatetime = lastupdatetime;
    }
    /**
     * @return createdate
     */
    public String getCreatedate() {
        return createdate;
    }
    /**
     * @param createdate セットする createdate
     */
    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }
    /**
     * @return createtime
     */
    public String getCreatetime() {
        return createtime;
    }
    /**
     * @param createtime セットする createtime
     */
    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    /**
     * @return watchCond
     */
    public WatchConditionDto getWatchCond() {
        // Null until setWatchCond is called, so callers must handle a node that has no watch
        // condition.
        return watchCond;
    }
    /**
     * @param watchCond セットする watchCond
     */
    public void setWatchCond(WatchConditionDto watchCond) {
        this.watchCond = watchCond;
    }
    /**
     * @return effectiveFlag
     */
    public String getEffectiveFlag() {
        return effectiveFlag;
    }
    /**
     * @param effectiveFlag セットする effectiveFlag
     */
    public void setEffectiveFlag(String effectiveFlag) {
        // Stored unchanged; the class does not tie this value to effectivenumber or effectDate.
        this.effectiveFlag = effectiveFlag;
    }
}
