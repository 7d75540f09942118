package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * 共通選択パネルDTO
 *
 */
public class CommonSelectPanelDto extends AbstractDto {

    // jobnetServiceId
    private String reqInfoKey;

    // parentJobnetServiceId
    private String parentKey;

    // 選択された情報
    private String selectedInfo;

    // 選択された主キーID
    private String selectKey;

    // イベントマッチング条件以外、monitorId を使う
    private String monitorId;

    // 開始時刻
    private String startsch;

    // 適用日
    private String effectDate;

    // 実行時の条件1
    private String execColumn1;

    // 実行時の条件2
    private String execColumn2;

    // 実行時の条件3
    private String execColumn3;

    // 総ページ数
    private int totalPage;

    // スケジュールを選択したかチェック
    private String selectedSch;

    /**
     * コンストラクタ
     */
    public CommonSelectPanelDto() {

        // No table name is set here, and only the three execution condition fields are registered
        // as columns.
        columnNameList.add("execColumn1");
        columnNameList.add("execColumn2");
        columnNameList.add("execColumn3");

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
     * @return parentKey
     */
    public String getParentKey() {
        return parentKey;
    }

    /**
     * @param parentKey
     *            セットする parentKey
     */
    public void setParentKey(String parentKey) {
        this.parentKey = parentKey;
    }

    /**
     * @return selectedInfo
     */
    public String getSelectedInfo() {
        return selectedInfo;
    }

    /**
     * @param selectedInfo
     *            セットする selectedInfo
     */
    public void setSelectedInfo(String selectedInfo) {
        this.selectedInfo = selectedInfo;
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
        // Each execution condition is stored as given, with no trimming or null check.
        this.execColumn1 = execColumn1;

    }

    /**
     * @return execColumn2
     */
    public String getExecColumn2() {
        return execColumn2;
    }

    /**
     * @param execColumn2
     *            セットする execColumn2
     */
    public void setExecColumn2(String execColumn2) {
        this.execColumn2 = execColumn2;

    }

    /**
     * @return execColumn3
     */
    public String getExecColumn3() {
        return execColumn3;
    }

    /**
     * @param execColumn3
     *            セットする execColumn3
     */
    public void setExecColumn3(String execColumn3) {
        this.execColumn3 = execColumn3;

    }

    // イベントマッチング条件以外、monitorId を使う
    public String getMonitorId() {
        return monitorId;
    }

    // イベントマッチング条件以外、monitorId を使う
    public void setMonitorId(String monitorId) {
        this.monitorId = monitorId;
    }

    /**
     * @return startsch
     */
    public String getStartsch() {
        return startsch;
    }

    /**
     * @param startsch
     *            セットする startsch
     */
    public void setStartsch(String startsch) {
        this.startsch = startsch;
    }

    /**
     * @return effectDate
     */
    public String getEffectDate() {
        return effectDate;
    }

    /**
     * @param effectDate
     *            セットする effectDate
     */
    public void setEffectDate(String effectDate) {
        this.effectDate = effectDate;
    }

    /**
     * @return totalPage
     */
    public int getTotalPage() {
        return totalPage;
    }

    /**
     * @param totalPage
     *            セットする totalPage
     */
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * @return selectedSch
     */
    public String getSelectedSch() {
        return selectedSch;
    }

    /**
     * @param selectedSch
     *            セットする selectedSch
     */
    public void setSelectedSch(String selectedSch) {
        this.selectedSch = selectedSch;
    }
}
