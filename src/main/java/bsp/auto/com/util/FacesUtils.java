package bsp.auto.com.util;

import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.faces.FactoryFinder;
import javax.faces.application.Application;
import javax.faces.application.ApplicationFactory;
import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

/**
 * <p>タイトル : ファキュースユーティリティ</p>
 *      <p>機能説明 : ファキュースユーティリィ関数</p>
 * Character Encoding: UTF-8
 *
 */

public class FacesUtils {
	/** メッセージプロパティ  */
    private static ResourceBundle rsBundle = null;

    /** システムメッセージ*/
    public static final String RESULT_MESSAGE = "RESULT_MESSAGE";

    /**
     * Requestプロパティの取得
     *
     * @param name プロパティＫＥＹ
     * @return Requestプロパティ値
     */
    public static String getRequest(String name) {
    	// The cast assumes the attribute is a String, so any other type throws ClassCastException.
    	return (String) getContext().getExternalContext().
    	          getRequestMap().get(name);
    }

    /**
     * Requestプロパティの設定
     *
     * @param name プロパティＫＥＹ
     * @param value プロパティ値
     */
    public static void setRequest(String name, String value) {
    	getContext().getExternalContext().getRequestMap().put(name, value);
    }

    /**
     * Requestパラメタの取得
     *
     * @param name パラメタＫＥＹ
     * @return Requestプロパティ値
     */
    public static String getRequestParameter(String name) {
    	return (String) getContext().getExternalContext().
    	          getRequestParameterMap().get(name);
    }

    /**
     * Requestパラメタの設定
     *
     * @param name 　パラメタＫＥＹ
     * @param value パラメタプロパティ値
     */
    public static void setRequestParameter(String name, String value) {
    	getContext().getExternalContext().getRequestMap().put(name, value);
    }


    /**
     * エラーメッセージの追加
     *
     * エラーメッセージを取得し、メッセージリストに追加する
     *
     * @param msg メッセージ
     */
    public static void addErrorMessage(String msg) {
        addErrorMessage(null, msg);
    }

    /**
     * エラーメッセージの追加
     *
     * @param clientId クライアントＩＤ
     * @param msg メッセージ
     */
    public static void addErrorMessage(String clientId, String msg) {
    	// 同じメッセージは一回だけ表示
    	boolean isNotExist = true;

    	// The duplicate check compares detail text across all queued messages, whatever their
    	// clientId. A null msg throws NullPointerException at the equals call.
    	Iterator<?> itMsg = getContext().getMessages();
    	while (itMsg.hasNext()) {
    		FacesMessage message = (FacesMessage)itMsg.next();
    		// 同じメッセージをチェック
    		String errMsg = message.getDetail();
    		if (msg.equals(errMsg)) {
    			isNotExist = false;
    			break;
    		}
    	}

    	// A message is logged only when it is actually added, so repeats are neither shown nor
    	// logged twice.
    	if (isNotExist) {
    		getContext().addMessage(clientId,
    				new FacesMessage(FacesMessage.SEVERITY_ERROR, msg, msg));
    		// LOG
    		LogWriter.error(msg);
    	}
    }

    /**
     * メッセージリソースを取得
     *
     * @param key キーコード
     * @return メッセージ文字列
     */
    public static String getMessageResource(String key) {
        // The bundle is cached in a static field shared by all requests. The locale of the first
        // caller is kept for every later call, unlike getResourceBundle, which uses the current
        // view locale each time.
        if (rsBundle == null) {
            rsBundle = getResourceBundle();
        }
        return rsBundle.getString(key);
    }

    /**
     * リソースバンドルの取得
     *
     * リソースバンドルを取得する
     *
     * @return リソースバンドル
     */
    public static ResourceBundle getResourceBundle(){
        FacesContext context = getContext();
        // Log-in and log-out run in the security filter, outside any JSF request: there the
        // application and its default locale stand in for the view's.
        Application application = (context != null) ? context.getApplication()
                : ((ApplicationFactory) FactoryFinder.getFactory(FactoryFinder.APPLICATION_FACTORY)).getApplication();
        String messageFileName = application.getMessageBundle();
        Locale locale = (context != null) ? context.getViewRoot().getLocale() : application.getDefaultLocale();

        // The bundle name is the application's configured message bundle. A null name makes
        // getBundle throw NullPointerException.
        ResourceBundle rsBundle = ResourceBundle.getBundle(messageFileName, locale);
        return rsBundle;
    }

    /**
     * メッセージ出力
     *
     * @param code 　コード（メッセージファイルのキー）
     * @param arguments オプション
     * @return メッセージ文字列
     */
    public static String getResourceInfoMessage(String code, Object... arguments) {
        String paramMsg;
        // A null or empty code returns the literal "NULL" without a lookup.
        if (null == code || "".equals(code)) {
            return "NULL";
        }
        try {
            paramMsg = getMessageResource(code);
            // The arguments fill the {0}, {1} and later placeholders in the stored text.
            MessageFormat formater = new MessageFormat(paramMsg);
            return formater.format(arguments);
        } catch (MissingResourceException e) {
            LogWriter.exception(e);
            return "MissingResourceException";
        }
    }
    /**
     * キーTBLKNと名前から、対応アクセスキーを取得する。
     *
     * @param itemCode アイテム名コード Null可
     * @param keyKbn キータイプ、1：ＴＢＬＫＮ、2：ｄａｔａｂｉｎ
     * @param keyCode キーＣＯＤＥ
     * @return アクセスキー
     */
    public static String getAccessKeyByCode(String itemCode, String keyKbn, String keyCode) {
        String keyName = "";
        try {
            // An empty or null keyCode leaves keyName as "" rather than looking it up.
            if (null != keyCode && 0 < keyCode.length()) {
                // リソースから名前を取得
                keyName = getMessageResource(keyCode);
            }
            return getAccessKeyByName(itemCode, keyKbn, keyName);
        } catch (MissingResourceException e) {
            LogWriter.exception(e);
            return "MissingResourceException";
        }
    }
    /**
     * アクセスキーを取得する。
     *
     * @param itemCode アイテム名コード Null可
     * @param keyKbn キータイプ、1：ＴＢＬＫＮ、2：ｄａｔａｂｉｎ
     * @param keyName キー名前
     * @return アクセスキー
     */
    public static String getAccessKeyByName(String itemCode, String keyKbn, String keyName) {
        String itemName = "";
        String keyType = "";
        try {
            if (null != itemCode && 0 < itemCode.length()) {
                // アイテム名
                itemName = getMessageResource(itemCode);
                if (null == itemName) {
                    itemName = "";
                }
            }
            // キータイプ
            if ("1".equals(keyKbn)) {
                keyType = getMessageResource("parenthesis1");
            } else if ("2".equals(keyKbn)) {
                keyType = getMessageResource("parenthesis2");
            }
            // タイプは取得される場合
            if (null == keyType) {
                keyType = "";
            }
            /** アクセスキー名前*/
            String accessKeyName = itemName + keyType;
            if (null == keyName) {
                keyName = "";
            }
            // A null keyName has already been turned into "" above, so {0} never renders as
            // "null".
            String[] arguments = new String[] {keyName};
            // MessageFormatクラスを利用して、整型処理する
            MessageFormat formater = new MessageFormat(accessKeyName);
            return formater.format(arguments);
        } catch (MissingResourceException e) {
            LogWriter.exception(e);
            return "MissingResourceException";
        }
    }

    /**
     * パスの取得
     * @param req　HttpServletRequestオブジェクト
     * @return パス
     */
    public static String getRoot(HttpServletRequest req) {
        // ルートパスの取得
        StringBuffer path = new StringBuffer();
        path.append(req.getScheme());
        path.append("://");
        path.append(req.getServerName());
        path.append(":");
        path.append(req.getServerPort());
        path.append(req.getContextPath());
        path.append("/");

        return path.toString();
    }

    /**
     * メッセージリソースを取得
     *
     * @param messageFileName メッセージファイル名
     * @param key キーコード
     * @return メッセージ文字列
     */
    public static String getNameByKey(String messageFileName, String key) {

        // Unlike getMessageResource, this never caches and always uses the current view locale.
        FacesContext faces = FacesContext.getCurrentInstance();
        Locale locale = faces.getViewRoot().getLocale();
        ResourceBundle rsBundle;
        rsBundle = ResourceBundle.getBundle(messageFileName, locale);
        return rsBundle.getString(key);
    }

    /**
     * ファキュースコンテキストの取得
     *
     * @return コンテキスト
     */
    private static FacesContext getContext() {
    	return FacesContext.getCurrentInstance();
    }
}
