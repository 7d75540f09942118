package bsp.auto.service.base;

import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.LogWriter;

/**
 * トランザクション時の例外処理
 *
 */
public class ServiceException extends Exception {

    /** serialVersionUID */
    private static final long serialVersionUID = -8938383166090371491L;

    //--------------------------------------------------------------------------
    // 例外発生場所
    //--------------------------------------------------------------------------
    /** ビジネス例外系 */
    public static final long ERR_SITE_W = 1;

    /** DB結果例外系(２件以上、０件、Exception) メッセージは簡略 */
    public static final long ERR_SITE_R = 2;

    /** システム例外系 メッセージは固定 */
    public static final long ERR_SITE_S = 3;

    /** エージェントエラー例外系(開始コマンド) このエラーは、DB時と同じメッセージ */
    public static final long ERR_SITE_E = 4;

    /** エージェントエラー例外系(開始コマンド以外) このエラーは、上記と違うメッセージ */
    public static final long ERR_SITE_A = 5;

    //--------------------------------------------------------------------------
    // メンバー
    //--------------------------------------------------------------------------
    /** エラーコード */
    private long errorCode;

    /** エラー発生箇所 */
    private long errorSite;

    /** 置換文字列 */
    private String[] errorParam;

    /** エラー詳細 */
    private long errorDetail;

    /** エラーメッセージ用 */
    private String errorMsg;

    //--------------------------------------------------------------------------
    // コンストラクタ
    //--------------------------------------------------------------------------
    public ServiceException() {
        // The no-argument constructor is the only one that writes no log line.
        super();
    }

    /**
     * A Constructer
     *
     * @param message String
     * @param cause Throwable
     */
    public ServiceException(String message, Throwable cause) {
        super(message, cause);
        // Every constructor except the no-argument one logs the message when it is created, so an
        // exception built but never thrown is still logged.
        log(cause);
    }

    /**
     * A Constructer
     *
     * @param message
     */
    public ServiceException(String message) {
        super(message);
        log(null);
    }

    /**
     * A Constructer
     *
     * @param cause Throwable
     */
    public ServiceException(Throwable cause) {
        super(cause);
        log(cause);
    }

    /**
     * A Constructer
     *
     * @param errorCode long
     * @param errorSite long
     * @param errorParam String[]
     * @param errorDetail long
     * @param cause Throwable
     */
    public ServiceException(long errorCode, long errorSite,
                            String[] errorParam, long errorDetail, Throwable cause) {
        // The message is built from the code, site and parameters before the fields are set; the
        // parameter array is stored as is, not copied.
        super(ErrorMessage.getErrorMessage(errorCode, errorSite, errorParam), cause);
        this.errorCode = errorCode;
        this.errorSite = errorSite;
        this.errorParam = errorParam;
        this.errorDetail = errorDetail;

        // 原因例外のメッセージを退避
        if (null != cause) {
            // Keeps the cause's message so it can be logged as the error detail; it stays null
            // when there is no cause.
            this.errorMsg = cause.getMessage();
        }
        log(cause);
    }

    //--------------------------------------------------------------------------
    // getter setter
    //--------------------------------------------------------------------------
    /**
     * @return errorCode を取得する。
     */
    public long getErrorCode() {
        return errorCode;
    }

    /**
     * @param errorCode errorCode を設定する。
     */
    public void setErrorCode(long errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * @return errorSite を取得する。
     */
    public long getErrorSite() {
        return errorSite;
    }

    /**
     * @param errorSite errorSite を設定する。
     */
    public void setErrorSite(long errorSite) {
        this.errorSite = errorSite;
    }

    /**
     * @return errorParam を取得する。
     */
    public String[] getErrorParam() {
        return errorParam;
    }

    /**
     * @param errorParam errorParam を設定する。
     */
    public void setErrorParam(String[] errorParam) {
        this.errorParam = errorParam;
    }

    /**
     * @return errorDetail を取得する。
     */
    public long getErrorDetail() {
        return errorDetail;
    }

    /**
     * @param errorDetail errorDetail を設定する。
     */
    public void setErrorDetail(long errorDetail) {
        this.errorDetail = errorDetail;
    }

    /**
     * @return errorMsg を取得する。
     */
    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * @param errorMsg errorMsg を設定する。
     */
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Exception Log 出力
     * @param cause   内部例外
     */
    private void log(Throwable cause) {
        LogWriter.info("SERVICE EXCEPTION: " + getMessage());
        if (null != cause) {
            // Only for the five-argument constructor is errorMsg already set when this runs; the
            // other constructors with a cause log null here.
            LogWriter.info("SERVICE ERROR MSG: " + getErrorMsg());
            LogWriter.exception(cause);
        }
    }
}
