/*
 * Decides whether an activation key string is accepted by matching the whole string against a
 * fixed regular expression. The expression is built from four-hex-digit padding groups, each
 * followed by one set character. Two such patterns are defined as constants, and
 * isCorrectActivationKey tests the key only against the English one.
 */
package bsp.auto.com.util;

/**
 * <p>
 *  無料利用(Professional版)ユーティリティ
 *
 */
public class FreeActivationUtil {

    /**
     * パディング文字列正規表現
     */
    private static final String PADDING = "[0-9a-f]{4}";

    /**
     * プロフェッショナル版用日本語フリー版アクティベーションキー文字列正規表現
     */
    private static final String JAPANSE_ACTIVATION_KEY_STRING =
        PADDING + "a"
          + PADDING + "a"
          + PADDING + "1"
          + PADDING + "0"
          + PADDING + "6"
          + PADDING + "4"
          + PADDING + "0"
          + PADDING + "f";

    /**
     * プロフェッショナル版用英語フリー版アクティベーションキー文字列正規表現
     */
    private static final String ENGLISH_ACTIVATION_KEY_STRING =
        PADDING + "a"
          + PADDING + "a"
          + PADDING + "1"
          + PADDING + "0"
          + PADDING + "6"
          + PADDING + "4"
          + PADDING + "0"
          + PADDING + "e";

    /**
     * アクティベーションキーが正しい値か判断します。
     * @param activationKey アクティベーションキーの文字列
     * @return アクティベーションキーが正しい値か判断
     */
    public static boolean isCorrectActivationKey(String activationKey){
    	boolean ret = false;
       	// String.matches needs the entire key to fit the pattern, so any extra leading or trailing
       	// characters make it fail, and upper-case hex digits in the padding groups are rejected. A
       	// null key throws NullPointerException here.
       	if(activationKey.matches(ENGLISH_ACTIVATION_KEY_STRING)){
       		ret = true;
       	}
        return ret;
    }
}
