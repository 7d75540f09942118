/*
 * Holds one security log record bound to table tl_security; the constructor registers its property
 * names in columnNameList as the table's columns. Setters fill the record, and setDetail cuts long
 * text. toString renders the record as one tab-separated line that starts with a localized label.
 * Each text field is passed through StringUtils.emptyToDash, and the type is shown as a localized
 * add, update or delete word.
 */
package bsp.auto.com.util;

import bsp.auto.dto.base.AbstractDto;

public class SecurityLogInfo extends AbstractDto{

    /**
     * These values index the label array in toString, so type must stay within 0 to 2 or toString
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int REGIST = 0;
    public static final int UPDATE = 1;
    public static final int DELETE = 2;

    /**
     * 日付(バックアップ出力時)
     */
    private String date;
    /**
     * 時間(バックアップ出力時)
     */
    private String time;
    /**
     * ユーザID
     */
    private String userId;

    private String agentName;

    /**
     * KEY ITEM 1
     */
    private String keyItem1;
    /**
     * KEY ITEM 2
     */
    private String keyItem2;
    /**
     * KEY ITEM 3
     */
    private String keyItem3;

    /**
     * 登録/更新/削除
     */
    private int type;

    /**
     * マスタ名
     */
    private String masterName;

    /**
     * 項目名
     */
    private String itemName;

    /**
     * 詳細
     */
    private String detail;

    /**
     * tableName and columnNameList are inherited from AbstractDto. Each listed name matches a
     * property with a getter in this class.
     */
    public SecurityLogInfo() {
        tableName = "tl_security";
        columnNameList.add("date");
        columnNameList.add("time");
        columnNameList.add("userId");
        columnNameList.add("agentName");
        columnNameList.add("keyItem1");
        columnNameList.add("keyItem2");
        columnNameList.add("keyItem3");
        columnNameList.add("type");
        columnNameList.add("masterName");
        columnNameList.add("itemName");
        columnNameList.add("detail");
    }

    /**
     * ToStringメソッドのオーバーライド
     */
	@Override
	public String toString() {

        // 登録／更新／削除タイプ
        String[] updateType = {FacesUtils.getMessageResource("add"), 
        		FacesUtils.getMessageResource("update1"),
        		FacesUtils.getMessageResource("delete")};

        // 共通ログフォーマット
        StringBuffer msg = new StringBuffer();

        // 【セキュリティログ】
        msg.append(FacesUtils.getMessageResource("securityLog") + FacesUtils.getMessageResource("colon") + " \t");

        msg.append(StringUtils.emptyToDash( getDate() ));
        msg.append("\t");
        msg.append(StringUtils.emptyToDash( getTime() ));
        msg.append("\t");
        msg.append(StringUtils.emptyToDash( getUserId() ));
        msg.append("\t");
        msg.append(StringUtils.emptyToDash( getAgentName() ));
        msg.append("\t");
        msg.append(StringUtils.emptyToDash( getKeyItem1() ));
        msg.append("\t");
        msg.append(StringUtils.emptyToDash( getKeyItem2() ));
        msg.append("\t");
        msg.append(StringUtils.emptyToDash( getKeyItem3() ));
        msg.append("\t");
        // タイプ
        msg.append(updateType[getType()]);
        msg.append("\t");
        msg.append(StringUtils.emptyToDash( getMasterName() ));
        msg.append("\t");
        msg.append(StringUtils.emptyToDash( getItemName() ));
        msg.append("\t");
        msg.append(StringUtils.emptyToDash( getDetail() ));
        
        return msg.toString();
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Overrides the agent name accessors declared on AbstractDto, keeping the value in this
     * class's own field.
     */
    @Override
    public String getAgentName() {
        return agentName;
    }

    @Override
    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getKeyItem1() {
        return keyItem1;
    }

    public void setKeyItem1(String keyItem1) {
        this.keyItem1 = keyItem1;
    }

    public String getKeyItem2() {
        return keyItem2;
    }

    public void setKeyItem2(String keyItem2) {
        this.keyItem2 = keyItem2;
    }

    public String getKeyItem3() {
        return keyItem3;
    }

    public void setKeyItem3(String keyItem3) {
        this.keyItem3 = keyItem3;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMasterName() {
        return masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {

        // Null is stored as is. Longer text keeps only its first 530 characters, so 600 characters
        // become 530.
        if(detail != null){
            // 詳細の長さは530文字まで
            if(530 < detail.length()){
                // 530文字以降切捨て
                detail = detail.substring(0, 530);
            }
        }
        this.detail = detail;
    }

}
