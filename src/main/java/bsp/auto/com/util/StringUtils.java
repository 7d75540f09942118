package bsp.auto.com.util;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * StringUtils is for string utility.
 * 
 */
public class StringUtils {

    /**
     * matchPattern: matching string contain wildcard matching
     * 
     * @param src : target string
     * @param pattern : maching list
     * @return boolean: true if match line no
     */
    public static boolean matchPattern(String src, String pattern) {
        // A null source never matches; a null pattern is not checked and fails on the next line.
        if (src == null) {
            return false;
        }

        // Only * and ? are turned into regex wildcards, so other regex characters in the pattern
        // keep their regex meaning. For example "A*B?" becomes "A.*B." and matches "AxxBy".
        pattern = pattern.replaceAll("\\*", ".*");
        pattern = pattern.replaceAll("\\?", ".");

        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(src);
        // matches() needs the whole source to fit the pattern, not just a part of it.
        return m.matches();
    }

    /**
     * Replace asterisk with percent sign
     * @see "This function currently can handle only one input string"
     * @return Replaced string
     */
    public static String toSQLPattern(String src) {
        // Only asterisks are replaced. Existing % and _ are left as they are; toSQLWildCards
        // escapes them.
        return src.replaceAll("\\*", "%");
    }

    /**
     * First Upper Case.
     * @see "This function currently can handle only one input string"
     * @return Replaced string
     */
    public static String firstUpperCase(String src) {
        return org.springframework.util.StringUtils.capitalize(src);
    }

    /**
     * Functional description.
     * This functional to checking String Nullity and return result
     * @param src String for checking
     * @return dash if null| empty { src string if src is valid.
     * 
     */
    public static String emptyToDash(String src) {
        if (src == null || src.isEmpty()) {
            // Null and empty give the same localized placeholder from the message resources.
            return FacesUtils.getMessageResource("dasshu");
        }
        else {
            return src;
        }
    }

    /**
     * Functional description.
     * This function concatenate String src with space to assure the length of output
     * @param content
     *            String for calculation
     * @param totalLength
     *      expect length after concatenation
     * @return content , content + space if totalLength > content.length(), space if content null|empty
     * 
     */
    public static String addSpace(String content, int totalLength) {
        // This 16-space literal is returned for null or empty content. Other content is padded
        // with as many spaces as the gap needs.
        final String space = "                "; // 16 space

        // if totalLength < 1 then return content
        if (totalLength < 1) {
            return content;
        }
        // if null or empty return space
        if (content == null || "".equals(content)) {
            // Empty or null content gives all 16 spaces, whatever totalLength is.
            return space;
        }

        // Content longer than totalLength is returned whole and is never cut.
        if (totalLength < content.length()) {
            return content;
        }
        else {
            // Example: "abc" with totalLength 5 gives "abc  ".
            StringBuilder sb = new StringBuilder(content);
            while (sb.length() < totalLength) {
                sb.append(' ');
            }
            content = sb.toString();
            return content;
        }
    }

    /**
     * Converts null values to empty strings. <br/>
     * @param src String to convert
     * @return the converted String
     */
    public static String nullToEmpty(final Object src) {
        if (src == null) {
            return "";
        }
        else {
            return src.toString();
        }
    }

    /**
     * Stringからbyteに変換
     * @param s 2進数のString(bit列)
     * @return byteに変換した値
     */
    public static byte stringToByte(String s) {
        // The parse is only a check. Input that is not a decimal int (null, empty, letters, too
        // many digits) is logged and gives 0.
        try{
            Integer.parseInt(s);
        }catch(Exception e){
            LogWriter.exception(e);
            return 0;
        }
        int m = 0;
        int len = s.length();
        for (int i = 0; i < len; i++) {
            char c = s.charAt(i);
            // Any character other than '1' counts as a 0 bit. The parse above still allows a
            // leading sign.
            if (c == '1') {
                // Bit weight goes by position from the right. Example: "101" gives 4 + 1 = 5.
                m += 1 << len - i - 1;
            }
        }
        // Only the low 8 bits are kept, so "100000000" gives 0.
        return (byte) m;
    }

    /**
     * byteからStringに変換
     * @param b
     *      {@literal byte}型の値
     * @param len
     *      長さ
     * @return b 2進数の表現型(String)
     */
    public static String byteToString(byte b, int len) {
        // The mask makes the byte unsigned (0..255), so negative bytes keep their bit pattern and
        // lose the sign extension.
        int i = b & 0xFF;
        return toBinaryInt(i, len);
    }

    /**
     * 2進数の整数値に転換
     * @param i
     *      変数
     * @param len
     *      長さ
     * @return 2進数の表現型(String)
     */
    public static String toBinaryInt(int i, int len) {
        StringBuilder sb = new StringBuilder();
        for (int j = 0; j < len; j++) {
            sb.append("0");
        }
        // A pattern of len zeros pads the number with leading zeros to at least len digits. It
        // does not cut longer output.
        DecimalFormat df = new DecimalFormat(sb.toString());
        // The binary digits are read back as a decimal int so that DecimalFormat can pad them.
        // Example: 5 gives "101", read as 101, and with len 8 gives "00000101". Values with more
        // than 10 binary digits overflow int and throw.
        int out = Integer.parseInt(Integer.toBinaryString(i));
        return df.format(out);
    }

    /**
     * 入力値から \" をクオーテションマークにエスケープした値を出力する。
     * @param content
     *      対象文字列
     * @return \" エスケースされた文字列
     */
    public static String toEscape(String content) {
        if (content == null) {
            return "";
        }
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < content.length(); i++) {
            switch (content.charAt(i)) {
            case '"':
                // Only the double quote is escaped, so the result is safe for a double-quoted
                // attribute value only as far as quotes go.
                result.append("&quot;");
                break;
            default:
                result.append(content.charAt(i));
            }
        }

        return result.toString();
    }

    /**
     * StringUtils.formatMsg.
     * <br>
     * <ul>
     * <li>For example:</li>
     * <li>strMsg like 111111%2rrrrrrr%1%ooooooooooo</li>
     * <li>strParam[] like "BBBBBB","AAAA"</li>
     * <li>PS:number after % is sequence number of strParam arry</li>
     * </ul>
     * <br>
     * Usage:
     * <pre>
     * <code>
     * String strMsg = "111111%2rrrrrrr%1%ooooooooooo";
     * String[] strParam = {"BBBBBB","AAAA"};
     * //return "111111AAAArrrrrrrBBBBBB%ooooooooooo"
     * StringUtils.formatMsg(strMsg, strParam);
     * </code>
     * </pre>
     * <br>
     * @param strMsg
     *              Message before replace
     * @param strParam
     *              params for replace
     *              (Array size must great than max seq)
     * @return
     *      String after replace
     */
    public static String formatMsg(String strMsg, String[] strParam) {

        // Params
        final String strSep = "%";
        // A null message gives an empty string.
        String strValue = "";

        if (strMsg == null) {
            return strValue;
        }

        if (strParam == null) {
            // A null parameter array returns the message unchanged.
            return strMsg;
        }

        // Message to String[] Ary(splited by %)
        String[] strAry = strMsg.split(strSep);

        // Start with the text before the first %
        strValue = strAry[0];

        // Loop(Start at 1), params in strParam[] is replaced by strValue using  sequence(determined by strAry[1...n])
        for (int iIdx = 1; iIdx < strAry.length; iIdx++) {
            // An empty piece comes from two % signs in a row, so one % is put back. split also
            // drops trailing empty pieces, so a % at the end of the message is lost.
            if (strAry[iIdx].isEmpty()) {
                strValue = strValue + "%" + strAry[iIdx];
            }
            else {
                // Num in front of String is equal or less than 9
                String strNum = strAry[iIdx].substring(0, 1);

                // First char is number (1-9): go on. Otherwise: "%" add by char and continue
                if (strNum.charAt(0) >= '1' && strNum.charAt(0) <= '9') {
                    // Sequence the params in strParam[]
                    int iNum = Integer.valueOf(strNum);

                    // iNum is greater than max seq (length of strParams), make sure iNum != 0
                    if (iNum > strParam.length || iNum == 0) {
                        // A placeholder number past the array end keeps the text as it was. Only
                        // single-digit placeholders %1..%9 are supported, so "%12" gives parameter
                        // 1 followed by "2".
                        strValue = strValue + "%" + strAry[iIdx];
                    }
                    else {
                        // Replace (iNum-1) to strValue
                        strValue = strValue + strParam[iNum - 1]
                                + strAry[iIdx].substring(1);
                    }
                }
                else {
                    // "%" +num
                    strValue = strValue + "%" + strAry[iIdx];
                }
            }
        }

        // Example: "a%2b%1c" with {"X","Y"} gives "aYbXc".
        return strValue;
    }

    /**
     * Replace SQL wildcard pattern
     * @param src Source string
     * @return Replaced String
     */
    static public String toSQLWildCards(String src) {
        if (src == null) {
            return src;
        }

        // Messages with no * or ? pass through with no escaping at all.
        if (src.indexOf("*") != -1 || src.indexOf("?") != -1) {
            // Literal % and _ are escaped first, so they are not taken as SQL wildcards after the
            // conversion below.
            src = src.replaceAll("%", "\\\\%");
            src = src.replaceAll("_", "\\\\_"); // NOPMD replaceAll is using of regular expression replacement
        } else {
            return src;                                 // nothing to do;
        }

        // Each ? is moved in front of its * so that runs of * can be merged. For example "*?*"
        // becomes "?**", then "?*".
        while(src.indexOf("*?") != -1)
            src = src.replaceAll("\\*\\?", "?*");       // NOPMD replaceAll is using of regular expression replacement
        // Repeated asterisks mean the same as one, so they are merged into a single %.
        src = src.replaceAll("[*]+", "*");

        src = src.replaceAll("\\*", "%");               // NOPMD replaceAll is using of regular expression replacement
        src = src.replaceAll("\\?", "_");               // NOPMD replaceAll is using of regular expression replacement
        return src;
    }

    /**
     * 入力値から \ を \\ エスケープする。
     * @param key
     *      対象文字列
     * @return \\ へエスケースされた文字列
     */
    public static String addYenSign(String key) {
        if (key != null && key.indexOf("\\") != -1){
            // LIKE patterns need the backslash doubled twice: once for the SQL string and once for
            // the LIKE escape. Other keys are doubled once.
            if (SearchUtils.isLike(key)) {
                key = key.replace("\\", "\\\\\\\\");
            }
            else{
                key = key.replace("\\", "\\\\");
            }
        }

        return key;
    }

    /**
     * 入力値から \\ を \ にアンエスケープする。
     * @param key
     *      対象文字列
     * @return \ へアンエスケースされた文字列
     */
    public static String removeYenSign(String key) {
        if (key != null){
            // This undoes addYenSign. It uses the same isLike test, so the key must still be
            // classed the same way after escaping.
            if((SearchUtils.isLike(key)) && (key.indexOf("\\\\\\\\") != -1) ) {
                key = key.replace("\\\\\\\\", "\\");
            }
            else if (!SearchUtils.isLike(key) && (key.indexOf("\\\\") != -1)){
                key = key.replace("\\\\", "\\");
            }
        }

        return key;
    }
}
