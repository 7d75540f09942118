package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
*
* 機 能 ： 定義情報処理 <br>
*/
public class DefineInfoProcessDto extends AbstractDto {

    /** 反映日付 */
    private String acfDate;

    /** 反映時刻 */
    private String acfTime;

    /** 対象データ */
    private String parm;

    /** ＣＳＶファイル内容 */
    private String csvFileContent;

    /** 定義情報区分 */
    private long defInfoFlag;

    /** バックアップファイル */
    private String backFileContent;

    /** 処理結果フラグ */
    private String processResultFlag;

    /** アクセプトIFの日付 */
    private String selectDate;

    /**
     * 反映日付の取得
     * @return acfDate 反映日付
     */
    public String getAcfDate() {
        return acfDate;
    }

    /**
     * 反映日付の設定
     * @param acfDate 反映日付
     */
    public void setAcfDate(String acfDate) {
        this.acfDate = acfDate;
    }

    /**
     * 反映時刻の取得
     * @return acfTime 反映時刻
     */
    public String getAcfTime() {
        return acfTime;
    }

    /**
     * 反映時刻の設定
     * @param acfTime 反映時刻
     */
    public void setAcfTime(String acfTime) {
        this.acfTime = acfTime;
    }

    /**
     * パラメータの取得
     * @return parm パラメータ
     */
    public String getParm() {
        return parm;
    }

    /**
     * パラメータの設定
     * @param parm パラメータ
     */
    public void setParm(String parm) {
        this.parm = parm;
    }

    /**
     * ＣＳＶファイル内容の取得
     * @return csvFileContent ＣＳＶファイル内容
     */
    public String getCsvFileContent() {
        return csvFileContent;
    }

    /**
     * ＣＳＶファイル内容の設定
     * @param csvFileContent ＣＳＶファイル内容
     */
    public void setCsvFileContent(String csvFileContent) {
        this.csvFileContent = csvFileContent;
    }

    /**
     * 定義情報区分の取得
     * @return defInfoFlag 定義情報区分
     */
    public long getDefInfoFlag() {
        return defInfoFlag;
    }

    /**
     * 定義情報区分の設定
     * @param defInfoFlag 定義情報区分
     */
    public void setDefInfoFlag(long defInfoFlag) {
        this.defInfoFlag = defInfoFlag;
    }

    /**
     * バックアップファイルの取得
     * @return backFileContent バックアップファイル
     */
    public String getBackFileContent() {
        return backFileContent;
    }

    /**
     * バックアップファイルの設定
     * @param backFileContent バックアップファイル
     */
    public void setBackFileContent(String backFileContent) {
        this.backFileContent = backFileContent;
    }

    /**
     * 処理結果フラグの取得
     * @return processResultFlag 処理結果フラグ
     */
    public String getProcessResultFlag() {
        return processResultFlag;
    }

    /**
     * 処理結果フラグの設定
     * @param processResultFlag 処理結果フラグ
     */
    public void setProcessResultFlag(String processResultFlag) {
        this.processResultFlag = processResultFlag;
    }

    /**
     * アクセプトIFの日付の取得
     * @return selectDate アクセプトIFの日付
     */
    public String getSelectDate() {
        return selectDate;
    }

    /**
     * アクセプトIFの日付の設定
     * @param selectDate アクセプトIFの日付
     */
    public void setSelectDate(String selectDate) {
        this.selectDate = selectDate;
    }
}
