package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * 共通選択ウィンドウDTO
 *
 */
public class CommonSelectWindowDto extends AbstractDto {

    //選択されたキー
    private String selectKey;

    //実行時の条件1
    private String execColumn1;

    //メッセージキー
    private String reqInfoKey;

    private String scheduleDay;

    private String itemsList;

    // 総ページ数
    private int totalPage;

    /**
     * コンストラクタ
     */
    public CommonSelectWindowDto() {
        // No table name is set here, and execColumn1 is the only registered column.
        columnNameList.add("execColumn1");
    }

    /**
     * @return selectKey
     */
    public String getSelectKey() {
        return selectKey;
    }
    /**
     * @param selectKey
     *            セットする selectKey
     */
    public void setSelectKey(String selectKey) {
        this.selectKey = selectKey;
    }

    /**
     * @return execColumn1
     */
    public String getExecColumn1() {
        return execColumn1;
    }

    /**
     * @param execColumn1
     *            セットする execColumn1
     */
    public void setExecColumn1(String execColumn1) {
        this.execColumn1 = execColumn1;
    }


    /**
     * @return reqInfoKey
     */
    public String getReqInfoKey() {
        return reqInfoKey;
    }

    /**
     * @param reqInfoKey
     *            セットする reqInfoKey
     */
    public void setReqInfoKey(String reqInfoKey) {
        this.reqInfoKey = reqInfoKey;
    }

    /**
     * @return scheduleDay
     */
    public String getScheduleDay() {
        return scheduleDay;
    }

    /**
     * @param scheduleDay
     * セットする scheduleDay
     */
    public void setScheduleDay(String scheduleDay) {
        this.scheduleDay = scheduleDay;
    }

    /**
     * @return itemsList
     */
    public String getItemsList() {
        return itemsList;
    }

    /**
     * @param itemsList
     * セットする itemsList
     */
    public void setItemsList(String itemsList) {
        this.itemsList = itemsList;
    }

    /**
     * @return totalPage
     */
    public int getTotalPage() {
        return totalPage;
    }

    /**
     * @param totalPage
     * セットする totalPage
     */
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
