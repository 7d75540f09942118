/*
 * Static helpers and constants for network-definition list screens: they build the HTML cells,
 * column lists and header lists a JSF page shows, convert job branch conditions between byte
 * arrays and text, and provide small null, padding and sorting checks. Class loading runs two
 * static blocks that fill lookup maps from FacesUtils message resources and the column-name
 * constants; no method changes those maps afterwards. generateAllItemList and generateHeaderList
 * both walk the same defineListAllItemSet, so the columns they append beyond the requested ones
 * come out in matching order. setNetworkList keeps a comma-separated list per thread in a
 * ThreadLocal that persists between calls on that thread.
 */
package bsp.auto.com.util;

import bsp.auto.dto.NetworkDefineDto;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import javax.faces.model.SelectItem;

/**
 * 
 * <p>
 * <b>NetworkDefine NetworkUtils</b>
 * </p>
 * 
 */
public class NetworkUtils {
    /*　登録（新規登録）　*/
    public final static int PROCESS_MODE_REGIST = 0;
    /*　更新（現行切替）　*/
    public final static int PROCESS_MODE_UPDATE = 1;
    /*　削除（履歴ｽﾃｰｼﾞ以外削除）　*/
    public final static int PROCESS_MODE_DELETE = 2;
    /*　処理なし　*/
    public final static int PROCESS_MODE_VOID = 3;
    
    /*　ﾍﾟｰｼﾞｻｲｽﾞ「グループ別一覧」第２画面ﾃﾞｨｽﾌﾟﾚｲｵﾌﾟｼｮﾝMAX上限値　*/
    public final static int GRP_NET_MAX_COUNT = 10;
    
    public final static int NET_JOB_MAX_COUNT = 32;
    public final static int NET_PRE_MAX_COUNT = 16;
    public final static int NET_RES_MAX_COUNT = 10;
    public final static int NET_DATA_MAX_COUNT = 5;
    public final static int NET_EFFECT_MAX_COUNT = 5;
    public final static int JOB_PREJOB_MAX_COUNT = 6;
    public final static int DATA_NET_MAX_COUNT = 13;
    /*　ｼﾞｮﾌﾞ再開順番号ｽﾃｯﾌﾟ　*/
    public final static int RE_JOBNO_STEP_COUNT = 10;
    
    /*　有効期限　*/
    public final static int EXPIRY_NUMBER = 6;
    
    /*　空白文字列　*/
    public final static String BLANK_STR = "";
    /*　半角スペース　*/
    public final static String HALF_SPACE = " ";
    /*　星号　*/
    public final static String STAR_STR = "*";
    /*　星号　*/
    public final static String SPACE_STAR_SPACE_STR = " * ";
    /*　スラッシュ　*/
    public final static String SLASH_STR = "/";
    /*　左かっこ　*/
    public final static String L_BRACKET = "(";
    /*　右かっこ　*/
    public final static String R_BRACKET = ")";
    /*　#号　*/
    public final static String SHARP_STR = "#";
    /*　カンマ区切　*/
    public final static String SPLIT_COMMA_STR = ",";
    /*　semicon区切　*/
    public final static String SPLIT_SEMICON_STR = ";";
    
    /*　0　*/
    public final static String ONE_ZERO_STR = "0";
    /*　00　*/
    public final static String DOUBLE_ZERO_STR = "00";
    /*　0000　*/
    public final static String FOUR_ZERO_STR = "0000";
    
    /*　ﾃﾞﾌｫﾙﾄ値(0)　*/
    public final static int INT_DEFAULT = 0;
    /*　ﾊﾞｲﾄ型：ﾃﾞﾌｫﾙﾄ値　*/
    public final static byte[] BYTE_ARRAY_DEFAULT = new byte[0];
    /*　ﾃﾞﾌｫﾙﾄﾊﾞｲﾄ型:分岐条件リスト。　*/
    public final static byte[] JOB_COND_BYTE_ARRAY_DEFAULT = new byte[6];
    /*　select_item　*/
    public final static SelectItem SELECT_ITEM_DEFAULT = new SelectItem(BLANK_STR, BLANK_STR);
    
    /*　チェックされれば「1」　*/
    public final static String FLAG_ON = "1";
    /*　チェックされない「0」　*/
    public final static String FLAG_OFF = "0";
    /*　 チェックTrue　*/
    public final static boolean CHECK_TRUE = true;
    /*　 チェックFalse　*/
    public final static boolean CHECK_FALSE = false;
    
    public final static String FLAG_AUTO = "1";
    public final static String FLAG_MANUAL = "2";
    
    public final static String KLASS_ALL = "0";
    /*　並び替え：関連ネットワークＩＤ　*/
    public final static int SORT_KBN_PRENET = 0;
    /*　並び替え：対象リソース　*/
    public final static int SORT_KBN_RESOURCE = 1;
    /*　ジョブ区分：システムジョブ　*/
    public final static String JOBINFO_SYSTEM = "S";
    /*　ジョブ区分：ユーザジョブ　*/
    public final static String JOBINFO_USER = "U";

    public static final String SEARCH_COND = "search_condition";
    public final static String ALL_GROUP = "++++++++";
    public final static String NO_GROUP = "--------";
    public static final String SEARCH_ALLNET = "search_allNet";
    public static final String SEARCH_ALLGRP = "search_allGrp";
    public static final String SEARCH_NOTGRP = "search_notGrp";
    public static final String SEARCH_BYGOURP = "search_byGroup";
    public static final String MODE_CREATE = "create";
    public static final String MODE_UPDATE = "update";
    public static final String MODE_SELECT = "select";
    public static final int FLAG_UNCHECKED = 0;
    public static final int FLAG_CHECKED = 1;
    
    public static final int FLAG_UNEXISTED_NTWKID = 0;
    public static final int FLAG_EXISTED_NTWKID = 1;
    
    /**
     * One-byte flag codes; isEqual compares only index 0, so each of these is matched by its
     * single value, and a new byte[1] holds zero.
     */
    public static final byte[] LOCK_OFF_FLG = new byte[1];
    public static final byte[] LOCK_NET_FLG = {0x02};
    public static final byte[] LOCK_SCH_FLG = {0x20};
    public static final byte[] EFFECT_FLG = {(byte)0x80};
    public static final byte[] EXPIRY_FLG = {0x08};
    
    public static final byte[] JOB_ATTR_NTJJOBA = {(byte)0x80};
    public static final byte[] JOB_ATTR_NTJDMY_MAXA = {0x28};
    public static final byte[] JOB_ATTR_NTJDMYA = {0x20};
    public static final byte[] JOB_ATTR_NTJMAXA = {(byte)0x88};
    
    public static final byte[] RECJOB_ATTR_NORMAL = new byte[1];
    public static final byte[] RECJOB_ATTR_RECOVER = {0x01};
    
    public static final byte[] PRENET_FLG_INNER = new byte[1];
    public static final byte[] PRENET_FLG_OUTER = {0x01};
    
    public static final byte[] PLUGIN_EXEC_FROND = new byte[1];
    public static final byte[] PLUGIN_EXEC_BACK = {0x01};
    
    public static final byte[] RECORD_FOR_NET = {0x01};
    public static final byte[] RECORD_FOR_JOB = {0x02};
    
    public static final byte[] RELEASE_TYPE_AUTO = {0x01};
    public static final byte[] RELEASE_TYPE_MANUAL = {0x02};
    
    public static final byte[] PARAM_NORMAL_FLG = new byte[1];
    public static final byte[] PARAM_RERUN_FLG = {0x01};
    
    /*　コンポーネント名(枠IDリスト)　*/
    /*　枠ID列　*/
    public static final String COL_NETID = "networkId";
    /*　有効番号列　*/
    public static final String COL_EFFECTNO = "effectiveNumber";
    /*　枠別名列　*/
    public static final String COL_NETALIAS = "networkAlias";
    /*　枠備考列　*/
    public static final String COL_NETCOMMENT = "networkComment";
    /*　枠グループ名列　*/
    public static final String COL_GRPNAME = "networkGroupName";
    /**
     * Replacement key that generateAllItemList puts in place of COL_GRPNAME after the column list
     * is assembled.
     */
    public static final String COL_GROUPNAME = "groupName";
    /*　システム識別名列　*/
    public static final String COL_SYSQPR = "systemQualifier";
    /*　属性列　*/
    public static final String COL_ATTRIBUTE = "attribute";
    /**
     * Replacement key that generateAllItemList puts in place of COL_ATTRIBUTE.
     */
    public static final String COL_NETWORKATTR = "networkAttr";
    /*　抑制コード列　*/
    public static final String COL_HOLDCODE = "holdCode";
    /*　対象リソース列　*/
    public static final String COL_RESOURCE = "resource";
    /*　有効日付列　*/
    public static final String COL_EFFECT = "effectDate";
    /*　有効期限列　*/
    public static final String COL_EXPIRY = "expiryDate";
    /*　優先度列　*/
    public static final String COL_PRIORITY = "priority";
    /*　関連枠ＩＤ列　*/
    public static final String COL_PRENET = "precedeNetworkId";
    /*　アプリ共通項目列　*/
    public static final String COL_USERINFO = "userInfo";
    /**
     * Replacement key that generateAllItemList puts in place of COL_USERINFO.
     */
    public static final String COL_USERFIELD = "userField";
    /*　資料情報列　*/
    public static final String COL_DETAIL = "documentInfo";
    /**
     * Replacement key that generateAllItemList puts in place of COL_DETAIL.
     */
    public static final String COL_NETDETAIL = "networkDetail";
    /*　起動時間(開始時刻)列　*/
    public static final String COL_EXECTIME = "executeTime";
    /**
     * Replacement key that generateAllItemList puts in place of COL_EXECTIME.
     */
    public static final String COL_STARTTIME = "stime";
    /*　メッセージ_SESSIONキー(有効日付)　*/
    public static final String SESSION_KEY_EFFECTDATE = "SESSION_EFFECTDATE";
    /*　メッセージ_SESSIONキー(グループID)　*/
    public final static String SESSION_KEY_GROUPID = "SESSION_GROUPID";
    /**
     * Icon paths read once from the message resources when the class initializes, so they keep
     * whatever FacesUtils returned at that moment; generateNetAttrIconHtml uses them as the img
     * src.
     */
    public final static String ATTR_H = FacesUtils.getMessageResource("icon39");
    public final static String ATTR_I = FacesUtils.getMessageResource("icon40");
    public final static String ATTR_T = FacesUtils.getMessageResource("icon41");
    public final static String ATTR_R = FacesUtils.getMessageResource("icon42");
    public final static String ATTR_M = FacesUtils.getMessageResource("icon43");
    /**
     * Tooltip texts paired one to one with the icon paths above; getAttrIcon writes them into the
     * img title.
     */
    public final static String ATTR_H_T = FacesUtils.getMessageResource("attr_h");
    public final static String ATTR_I_T = FacesUtils.getMessageResource("attr_i");
    public final static String ATTR_T_T = FacesUtils.getMessageResource("attr_t");
    public final static String ATTR_R_T = FacesUtils.getMessageResource("attr_r");
    public final static String ATTR_M_T = FacesUtils.getMessageResource("attr_m");
    
//　ｼﾞｮﾌﾞ分岐条件(全部)　Start
    private static HashMap<Byte, String> jobCondMap = null;
    /**
     * Maps the same byte keys as jobCondMap to the code names "RC01".."RC15"; jobBranchToString
     * and jobBranchToByte use it in both directions.
     */
    private static HashMap<Byte, String> jobCondSelectMap = null;
    static {
        // TYPE10 is 0x0a while TYPE11 to TYPE15 are 0x11 to 0x15, so the bytes 0x0b to 0x10 have
        // no entry, and lookups for them return null.
        Byte TYPE00 = 0x00;
        Byte TYPE01 = 0x01;
        Byte TYPE02 = 0x02;
        Byte TYPE03 = 0x03;
        Byte TYPE04 = 0x04;
        Byte TYPE05 = 0x05;
        Byte TYPE06 = 0x06;
        Byte TYPE07 = 0x07;
        Byte TYPE08 = 0x08;
        Byte TYPE09 = 0x09;
        Byte TYPE10 = 0x0a;
        Byte TYPE11 = 0x11;
        Byte TYPE12 = 0x12;
        Byte TYPE13 = 0x13;
        Byte TYPE14 = 0x14;
        Byte TYPE15 = 0x15;
        
        // RC01 is blank, so conditions 0x00 and 0x01 both give an empty text in
        // generateJobBranchInfo.
        final String RC01 = BLANK_STR;
        final String RC02 = FacesUtils.getMessageResource("rc02");        
        final String RC03 = FacesUtils.getMessageResource("rc03"); 
        final String RC04 = FacesUtils.getMessageResource("rc04");      
        final String RC05 = FacesUtils.getMessageResource("rc05");
        final String RC06 = FacesUtils.getMessageResource("rc06");
        final String RC07 = FacesUtils.getMessageResource("rc07");
        final String RC08 = FacesUtils.getMessageResource("rc08");
        final String RC09 = FacesUtils.getMessageResource("rc09");
        final String RC10 = FacesUtils.getMessageResource("rc10");
        final String RC11 = FacesUtils.getMessageResource("rc11");
        final String RC12 = FacesUtils.getMessageResource("rc12");
        final String RC13 = FacesUtils.getMessageResource("rc13");
        final String RC14 = FacesUtils.getMessageResource("rc14");
        final String RC15 = FacesUtils.getMessageResource("rc15");
        
        // Values are MessageFormat patterns that generateJobBranchInfo fills with its args.
        jobCondMap = new HashMap<Byte, String>();
        jobCondMap.put(TYPE00, RC01);
        jobCondMap.put(TYPE01, RC01);
        jobCondMap.put(TYPE02, RC02);
        jobCondMap.put(TYPE03, RC03);
        jobCondMap.put(TYPE04, RC04);
        jobCondMap.put(TYPE05, RC05);
        jobCondMap.put(TYPE06, RC06);
        jobCondMap.put(TYPE07, RC07);
        jobCondMap.put(TYPE08, RC08);
        jobCondMap.put(TYPE09, RC09);
        jobCondMap.put(TYPE10, RC10);
        jobCondMap.put(TYPE11, RC11);
        jobCondMap.put(TYPE12, RC12);
        jobCondMap.put(TYPE13, RC13);
        jobCondMap.put(TYPE14, RC14);
        jobCondMap.put(TYPE15, RC15);
        
        // Both 0x00 and 0x01 map to "RC01", so the reverse lookup in jobBranchToByte returns
        // whichever of the two keys the key set yields first.
        jobCondSelectMap = new HashMap<Byte, String>();
        jobCondSelectMap.put(TYPE00, "RC01");
        jobCondSelectMap.put(TYPE01, "RC01");
        jobCondSelectMap.put(TYPE02, "RC02");
        jobCondSelectMap.put(TYPE03, "RC03");
        jobCondSelectMap.put(TYPE04, "RC04");
        jobCondSelectMap.put(TYPE05, "RC05");
        jobCondSelectMap.put(TYPE06, "RC06");
        jobCondSelectMap.put(TYPE07, "RC07");
        jobCondSelectMap.put(TYPE08, "RC08");
        jobCondSelectMap.put(TYPE09, "RC09");
        jobCondSelectMap.put(TYPE10, "RC10");
        jobCondSelectMap.put(TYPE11, "RC11");
        jobCondSelectMap.put(TYPE12, "RC12");
        jobCondSelectMap.put(TYPE13, "RC13");
        jobCondSelectMap.put(TYPE14, "RC14");
        jobCondSelectMap.put(TYPE15, "RC15");
    }
//　ｼﾞｮﾌﾞ分岐条件(全部) End
    
    private static HashMap<String, String> defineListItemMap = null;
    /**
     * A HashSet does not keep insertion order; every method that walks it appends columns in hash
     * order, not in the order listed below.
     */
    private static HashSet<String> defineListAllItemSet = null;
	/**
	 * Private key added to both the getter map and the full column set, so it shows up in
	 * generated column and header lists like the public keys.
	 */
	private static final String COL_JOBEXECUSERID = "jobExecUserId";
	static {
        /**　表示アイテム「Key：結果画面、Value：getメソッド名」　*/
        defineListItemMap = new HashMap<String, String>();
        // Some keys map to getters with other names, e.g. COL_NETALIAS to getNetworkComment,
        // COL_GRPNAME to getGroupName and COL_USERINFO to getUserField.
        defineListItemMap.put(COL_NETID, "getNetworkId");
        defineListItemMap.put(COL_EFFECTNO, "getEffectiveNumber");
        defineListItemMap.put(COL_NETALIAS, "getNetworkComment");
        defineListItemMap.put(COL_GRPNAME, "getGroupName");
        defineListItemMap.put(COL_SYSQPR, "getSystemQualifier");
        defineListItemMap.put(COL_ATTRIBUTE, "getAllNetworkAttr");
        defineListItemMap.put(COL_HOLDCODE, "getHoldCode");
        defineListItemMap.put(COL_RESOURCE, "getResourceIds");
        defineListItemMap.put(COL_EFFECT, "getEffectDate");
        defineListItemMap.put(COL_EXPIRY, "getExpiryDate");
        defineListItemMap.put(COL_PRIORITY, "getPriority");
        defineListItemMap.put(COL_PRENET, "getPreNetworkIds");
        defineListItemMap.put(COL_USERINFO, "getUserField");
        defineListItemMap.put(COL_DETAIL, "getNetworkDetail");
        defineListItemMap.put(COL_EXECTIME, "getStime");
        defineListItemMap.put(COL_JOBEXECUSERID, "getJobExecUserId");
        
        /**　枠リスト（全部アイテム）　*/
        defineListAllItemSet = new HashSet<String>();
        // Holds the same sixteen keys as defineListItemMap; the list builders append from here any
        // column the caller did not request.
        defineListAllItemSet.add(COL_NETID);
        defineListAllItemSet.add(COL_EFFECTNO);
        defineListAllItemSet.add(COL_NETALIAS);
        defineListAllItemSet.add(COL_GRPNAME);
        defineListAllItemSet.add(COL_SYSQPR);
        defineListAllItemSet.add(COL_ATTRIBUTE);
        defineListAllItemSet.add(COL_HOLDCODE);
        defineListAllItemSet.add(COL_RESOURCE);
        defineListAllItemSet.add(COL_EFFECT);
        defineListAllItemSet.add(COL_EXPIRY);
        defineListAllItemSet.add(COL_PRIORITY);
        defineListAllItemSet.add(COL_PRENET);
        defineListAllItemSet.add(COL_USERINFO);
        defineListAllItemSet.add(COL_DETAIL);
        defineListAllItemSet.add(COL_EXECTIME);
        defineListAllItemSet.add(COL_JOBEXECUSERID);
    }
    
    /**
     * 
     * getMethodName
     * @param keyItem : 
     * @return
     */
    public static String getMethodName(final String keyItem) {
        // Returns null for a key that is not in defineListItemMap.
        return defineListItemMap.get(keyItem);
    }
    
    /**
     * 
     * generateAllColumnNameList
     * @param disColNameList :
     */
    public static void generateAllColumnNameList(final List<String> disColNameList) {
        // Appends every column of defineListAllItemSet that the list lacks, in the set's iteration
        // order, so the caller's list must be modifiable; unlike the two list builders below, this
        // one also adds COL_EFFECTNO.
        String columnName = BLANK_STR;
        for (String anAllItem : defineListAllItemSet) {
            columnName = anAllItem;
            if (disColNameList.contains(columnName)) {
                continue;
            }
            disColNameList.add(columnName);
        }
    }
    
    /**
     * 
     * getItemValue
     * @param columnName : 
     * @param obj : 
     * @param dto : 
     * @return
     */
    public static String getItemValue(final String columnName, final Object obj, final NetworkDefineDto dto) {
        // A null value renders as "0000" in the execute-time column and as blank elsewhere; this
        // check runs first, so a null obj gives no link or icons even for the ID or attribute
        // columns.
        if (obj == null) {
            if (COL_EXECTIME.equals(columnName)) {
                return FOUR_ZERO_STR;
            }
            return BLANK_STR;
        }
        // The attribute value is read as a flag string of at least five characters by
        // generateNetAttrIconHtml.
        if (COL_ATTRIBUTE.equals(columnName)) {
            return generateNetAttrIconHtml(obj.toString());
        }
        // For the ID column, obj only has to be non-null; the cell is built entirely from the dto.
        if (COL_NETID.equals(columnName)) {
            return generateNetworkIdHtml(dto);
        }
        // Every other column shows the value's toString without HTML escaping.
        return obj.toString();
    }
    
    /**
     * 
     * Create NetworkId content
     * @param dto : NetworkDefineDto
     * @return String
     */
    public static String generateNetworkIdHtml(final NetworkDefineDto dto) {
        // Returns an empty string when isNotNull rejects the dto, meaning it is null or its
        // toString trims to blank.
        StringBuffer buffer = new StringBuffer();
        if (isNotNull(dto)) {
            buffer.append("<table><tr>");
            // left table data
            buffer.append("<td class=\"leftStyle\">");
            // ID, effect date and effective number go through escapeJsString because they sit
            // inside single-quoted JS arguments within a double-quoted onclick; the link text goes
            // through escapeHtml instead.
            buffer.append(new StringBuilder("<a href=\"#\" class=\"redlink\" onclick= \"callNDDetail('")
                    .append(escapeJsString(dto.getNetworkId())).append("' , '")
                    .append(escapeJsString(dto.getEffectDate())).append("', '")
                    .append(escapeJsString(dto.getEffectiveNumber())).append("');return false;\">")
                    .append(escapeHtml(dto.getNetworkId())).append("</a> ")
                    .toString());
            // hidden expiryDate
            buffer.append(new StringBuilder("<input TYPE=\"hidden\" id=\"expiryDate\" value=\"")
                    .append(escapeHtml(expiryDateFormat(dto.getExpiryDate())))
                    .append("\" converter=\"dateConverter\"/>")
                    .toString());
            // hidden lastUpdDate
            buffer.append(new StringBuilder("<input TYPE=\"hidden\" id=\"lastUpdDate\" value=\"")
                    .append(escapeHtml(dto.getLastUpdDate()))
                    .append("\"/>")
                    .toString());
            // hidden lastUpdTime
            buffer.append(new StringBuilder("<input TYPE=\"hidden\" id=\"lastUpdTime\" value=\"")
                    .append(escapeHtml(dto.getLastUpdTime()))
                    .append("\"/>")
                    .toString());
            // hidden effectDate
            buffer.append(new StringBuilder("<input TYPE=\"hidden\"  id=\"effectDate\" value=\"")
                    .append(escapeHtml(dto.getEffectDate()))
                    .append("\"/>")
                    .toString());
            // hidden effectiveNumber
            buffer.append(new StringBuilder("<input TYPE=\"hidden\"  id=\"effectiveNumber\" value=\"")
                    .append(escapeHtml(dto.getEffectiveNumber()))
                    .append("\"/>")
                    .toString());
            // The left cell holds the link plus hidden inputs carrying expiry date (as
            // yyyy/MM/dd), last update date and time, effect date and effective number for the
            // row.
            buffer.append("</td>");
            // right table data
            buffer.append("<td class=\"rightStyle\">");
            // This link passes only the network ID to callD_I_Switch.
            buffer.append(new StringBuilder("<a href=\"#\" onclick= \"callD_I_Switch('")
                    .append(escapeJsString(dto.getNetworkId()))
                    .append("' );return false;\">")
                    .toString());
            // Icon path and tooltip come from message resources under keys "icon12" and COL_EFFECT
            // and are appended as read.
            String path = FacesUtils.getMessageResource("icon12");
            String tile = FacesUtils.getMessageResource(COL_EFFECT);
            buffer.append(new StringBuilder("<img src='")
                    .append(path)
                    .append("' title='")
                    .append(tile)
                    .append("'/>")
                    .toString());
            // Closes the anchor opened for callD_I_Switch, then the cell, row and table opened
            // above.
            buffer.append("</a> ");
            buffer.append("</td>");
            buffer.append("</tr></table>");
        }
        return buffer.toString();
    }
    
    /**
     * HTML encode
     * @param value : Object
     * @return String
     */
    private static String escapeHtml(final Object value) {
        // String.valueOf turns null into the four-letter text "null", so a missing getter value
        // renders as that word.
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
    
    /**
     * JavaScript string literal encode (for use inside an HTML attribute)
     * @param value : Object
     * @return String
     */
    private static String escapeJsString(final Object value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&' || c == '/'
                    || c < 0x20 || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
    
    /**
     * expiryDate format
     * @param expiryDate : String
     * @return String
     */
    private static String expiryDateFormat(final String expiryDate) {
        // Null and empty are returned unchanged; escapeHtml then shows null as "null".
        if (expiryDate == null || expiryDate.length() == 0) {
            return expiryDate;
        }
        // Expects at least eight characters in yyyyMMdd form: "12345678" becomes "1234/56/78";
        // characters after the eighth are dropped, and a shorter string throws
        // StringIndexOutOfBoundsException.
        String expiryDateFormat = new StringBuilder(String.valueOf(expiryDate.substring(0, 4))).append("/")
                .append(expiryDate.substring(4, 6)).append("/").append(expiryDate.substring(6, 8)).toString();
        return expiryDateFormat;
    }
    
    /**
     * 
     * generateJobBranchInfo
     * @param bType : 
     * @param args : 
     * @return
     */
    public static String generateJobBranchInfo(final byte bType, final Object... args) {
        // Bytes with no entry or a blank pattern (0x00 and 0x01) yield an empty string; otherwise
        // MessageFormat fills {0}, {1}... from args in order.
        if (isNotNull(jobCondMap.get(bType))) {
            return MessageFormat.format(jobCondMap.get(bType), args);
        }
        return BLANK_STR;
    }
    
    /**
     * 
     * jobBranchToString
     * @param jobCond : 
     * @return
     */
    public static String jobBranchToString(final byte[] jobCond) {
        // Writes the code name for byte 0 and then each remaining byte as a signed decimal: {0x02,
        // 5, 10} becomes "RC02,5,10". jobCond must be non-null, an empty array gives "", and an
        // unmapped first byte is written as "null".
        StringBuffer strBuf = new StringBuffer();
        int len = jobCond.length;
        if (len > 0) {
            strBuf.append(jobCondSelectMap.get(jobCond[0]));
            for (int i = 1; i < len; i++) {
                strBuf.append(SPLIT_COMMA_STR).append(jobCond[i]);
            }
        }
        return strBuf.toString();
    }
    
    /**
     * 
     * jobBranchToByte
     * @param jobCond : 
     * @return
     */
    public static byte[] jobBranchToByte(final String jobCond) {
        // Inverse of jobBranchToString: "RC02,5,10" becomes {0x02, 5, 10}. Null or blank input
        // gives an empty array.
        byte[] b = new byte[0];
        if (isNotNull(jobCond)) {
            String[] strArr = jobCond.split(SPLIT_COMMA_STR);
            int len = strArr.length;
            b = new byte[len];
            // If the first token matches no code name, b[0] keeps its default of zero.
            String sType = strArr[0];
            for (byte key : jobCondSelectMap.keySet()) {
                if (jobCondSelectMap.get(key).equals(sType)) {
                    b[0] = key;
                    break;
                }
            }
            // Byte.parseByte throws NumberFormatException for tokens that are not integers in
            // -128..127, including tokens with surrounding spaces.
            for (int i = 1; i < len; i++) {
                b[i] = Byte.parseByte(strArr[i]);
            }
            return b;
        } else {
            return b;
        }
    }
    
    /**
     * 
     * isNotNull
     * @param obj : 
     * @return
     */
    public static boolean isNotNull(final Object obj) {
        // Any object counts as absent when it is null or its toString is empty after trimming, so
        // " " is treated like null.
        if (obj == null || BLANK_STR.equals(obj.toString().trim())) {
            return false;
        } else {
            return true;
        }
    }
    
    /**
     * 
     * isNull
     * @param obj : 
     * @return
     */
    public static boolean isNull(final Object obj) {
        // Exact negation of isNotNull.
        if (obj == null || BLANK_STR.equals(obj.toString().trim())) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * 
     * isNullOrEmpty
     * @param chkList :
     * @return
     */
    public static boolean isNullOrEmpty(final List chkList) {
        // Returns true for null as well as for a list with no elements.
        if (chkList == null || chkList.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * 
     * isEqual
     * @param b1 :
     * @param b2 :
     * @return
     */
    public static boolean isEqual(final byte[] b1, final byte[] b2) {
        // Compares only the first byte, so {0x02, 0x01} equals {0x02}; a null or empty array on
        // either side gives false, even when both are empty.
        if (b1 == null || b2 == null || b1.length <= 0 || b2.length <= 0) {
            return false;
        } else {
            if (b1[0] == b2[0]) {
                return true;
            } else {
                return false;
            }
        }
    }
    
    /**
     * 
     * addPrefixZero
     * @param before :
     * @return
     */
    public static String addPrefixZero(final int before) {
        // Pads to three digits: 7 gives "007", 42 gives "042", and 100 or more is unchanged; zero
        // and negatives give an empty string.
        String after = BLANK_STR;
        if (0 < before && before < 10) {
            after = new StringBuilder(DOUBLE_ZERO_STR).append(before).toString();
        } else if (10 <= before && before < 100) {
            after = new StringBuilder(ONE_ZERO_STR).append(before).toString();
        } else if (100 <= before) {
            after = String.valueOf(before);
        }
        return after;
    }
    
    /**
     * 
     * getByteLengthOfString
     * @param text :
     * @return
     */
    public static int getByteLengthOfString(final String text) {
        // Counts 256-byte blocks, rounded up: 256 bytes give 1 and 300 give 2. getBytes uses the
        // platform default charset, so multibyte text counts as more bytes; blank text gives 0.
        if (isNotNull(text)) {
            int len = text.getBytes().length;
            int size = len / 256;
            if (len % 256 > 0) {
                size = size + 1;
            }
            return size;
        } else {
            return 0;
        }
    }
    
    /**
     * 
     * generateItemLabel
     * @param itemName :
     * @param itemValue :
     * @return
     */
    public static String generateItemLabel(final String itemName, final String itemValue) {
        // Builds itemName(itemValue); nulls are appended as the text "null".
        StringBuffer strBuf = new StringBuffer();
        // 「itemName(Value) 」
        strBuf.append(itemName).append(L_BRACKET).append(itemValue).append(R_BRACKET);
        return strBuf.toString();
    }
    
    /**
     * 
     * generateArrayBySplit
     * @param splitStr :
     * @return
     */
    public static String[] generateArrayBySplit(final String splitStr) {
        // String.split drops trailing empty tokens and trims nothing, so "a,b," gives two tokens
        // and " a" keeps its space; blank input gives an empty array.
        if (isNotNull(splitStr)) {
            return splitStr.split(SPLIT_COMMA_STR);
        } else {
            return new String[0];
        }
    }
    
    /**
     * 
     * generateAllItemList
     * @param displayItems :
     * @return
     */
    public static List<String> generateAllItemList(final String displayItems) {
        // Network ID always comes first, and a second request for it is skipped; other requested
        // columns keep their order, repeats included.
        List<String> allItemList = new ArrayList<String>();
        allItemList.add(COL_NETID);
        String[] arrDisColumn = NetworkUtils.generateArrayBySplit(displayItems);
        for (String disColumn : arrDisColumn) {
            if (COL_NETID.equals(disColumn)) {
                continue;
            }
            allItemList.add(disColumn);
        }
        // Then appends every column not yet present except COL_EFFECTNO, in HashSet order; this
        // runs before renaming, so the checks use the original key names.
        for (String column : defineListAllItemSet) {
            if (!allItemList.contains(column) && !COL_EFFECTNO.equals(column)) {
                allItemList.add(column);
            }
        }
        // Swaps six keys in place for their alternate names: with displayItems
        // "holdCode,networkAlias" the list starts networkId, holdCode, networkComment.
        for (int index = 0; index < allItemList.size(); index++) {
            String column = allItemList.get(index);
            if (COL_NETALIAS.equals(column)) {
                allItemList.remove(index);
                allItemList.add(index, COL_NETCOMMENT);
            } else if (COL_GRPNAME.equals(column)) {
                allItemList.remove(index);
                allItemList.add(index, COL_GROUPNAME);
            } else if (COL_ATTRIBUTE.equals(column)) {
                allItemList.remove(index);
                allItemList.add(index, COL_NETWORKATTR);
            } else if (COL_USERINFO.equals(column)) {
                allItemList.remove(index);
                allItemList.add(index, COL_USERFIELD);
            } else if (COL_DETAIL.equals(column)) {
                allItemList.remove(index);
                allItemList.add(index, COL_NETDETAIL);
            } else if (COL_EXECTIME.equals(column)) {
                allItemList.remove(index);
                allItemList.add(index, COL_STARTTIME);
            }
        }
        return allItemList;
    }
    
    /**
     * 
     * generateHeaderList
     * @param displayItems :
     * @return
     */
    public static List<String> generateHeaderList(final String displayItems) {
        // Builds the message-resource labels for the same column sequence generateAllItemList
        // produces, using the keys before renaming, so header i labels column i.
        List<String> headerList = new ArrayList<String>();
        headerList.add(FacesUtils.getMessageResource(COL_NETID));
        HashSet<String> displayItemSet = new HashSet<String>();
        displayItemSet.add(COL_NETID);
        String[] arrDisColumn = NetworkUtils.generateArrayBySplit(displayItems);
        // Requested columns are added without deduplication, matching generateAllItemList, while
        // displayItemSet keeps them from being appended again below.
        for (String disColumn : arrDisColumn) {
            if (COL_NETID.equals(disColumn)) {
                continue;
            }
            headerList.add(FacesUtils.getMessageResource(disColumn));
            displayItemSet.add(disColumn);
        }
        // Walks the same unmodified set as generateAllItemList and applies the same exclusions, so
        // the appended headers line up with the appended columns.
        for (String column : defineListAllItemSet) {
            if (displayItemSet.contains(column) || COL_EFFECTNO.equals(column)) {
                continue;
            }
            headerList.add(FacesUtils.getMessageResource(column));
            displayItemSet.add(column);
        }
        return headerList;
    }
    
    /**
     * 
     * sortNetworkList
     * @param sortList :
     * @param sortKbn :
     * @param sortType :
     */
    public static void sortNetworkList(final List sortList, final int sortKbn, final int sortType) {
        // Sorts in place with the stable Collections.sort; every element must be a
        // NetworkDefineDto, and the compared ID strings must be non-null.
        Collections.sort(sortList, new Comparator<NetworkDefineDto>() {
            public int compare(final NetworkDefineDto obj1, final NetworkDefineDto obj2) {
                // SORT_KBN_PRENET sorts by preceding network IDs; any other sortKbn sorts by
                // resource IDs.
                if (sortKbn == SORT_KBN_PRENET) {
                    String preIds1 = obj1.getPreNetworkIds();
                    String preIds2 = obj2.getPreNetworkIds();
                    // sortType 0 keeps String.compareTo order (ascending); any other value
                    // reverses it, and equal strings compare as 0.
                    if (preIds1.compareTo(preIds2) < 0) {
                        return sortType == 0 ? -1 : 1;
                    }
                    if (preIds2.compareTo(preIds1) < 0) {
                        return sortType == 0 ? 1 : -1;
                    }
                    return 0;
                } else {
                    String resIds1 = obj1.getResourceIds();
                    String resIds2 = obj2.getResourceIds();
                    if (resIds1.compareTo(resIds2) < 0) {
                        return sortType == 0 ? -1 : 1;
                    }
                    if (resIds2.compareTo(resIds1) < 0) {
                        return sortType == 0 ? 1 : -1;
                    }
                    return 0;
                }
            }
        });
    }
    
    /**
     * 
     * connStrFromList
     * @param strList :
     * @return
     */
    public static String connStrFromList(final List<String> strList) {
        // Each string is followed by a space, including the last: ["A", "B"] gives "A B ".
        StringBuffer strBuf = new StringBuffer();
        for (String str : strList) {
            strBuf.append(str).append(HALF_SPACE);
        }
        return strBuf.toString();
    }
    
    /**
     * <p>
     * 生行用のFacesMessage：引数をセットする(引数名)
     * </p>
     * @param key : メッセージキー
     * @param value : パラメータ
     * @param isSingle : 単独引数
     * @return メッセージ
     */
    public static String[] generateMessageArguments(final String key, final String value, final boolean isSingle) {
        // Always returns a one-element array holding the combined text for a message parameter.
        String[] args = new String[1];
        // Single mode appends the "parenthesis2" rendering of value to the label of key.
        if (isSingle) {
            args[0] = new StringBuilder(String.valueOf(FacesUtils.getMessageResource(key)))
                    .append(FacesUtils.getResourceInfoMessage("parenthesis2", value)).toString();
        } else {
            // A blank value wraps only the label in "parenthesis2"; otherwise the label plus value
            // rendered by "parenthesis1" is wrapped in "parenthesis2".
            if (NetworkUtils.isNull(value)) {
                args[0] = FacesUtils.getResourceInfoMessage("parenthesis2", FacesUtils.getMessageResource(key));
            } else {
                args[0] = FacesUtils.getResourceInfoMessage("parenthesis2",
                        new StringBuilder(String.valueOf(FacesUtils.getMessageResource(key)))
                                .append(FacesUtils.getResourceInfoMessage("parenthesis1", value)).toString());
            }
            
        }
        return args;
    }
    
    /**
     * 
     * Create NetworkAttr icon content
     * @param networkAttr : String
     * @return String
     */
    public static String generateNetAttrIconHtml(final String networkAttr) {
        // Needs at least five flag characters, otherwise substring throws; a blank value gives an
        // empty string.
        StringBuffer buffer = new StringBuffer();
        if (isNotNull(networkAttr)) {
            buffer.append("<span id='attr_div'><table><tr>");
            getAttrIcon(networkAttr.substring(1, 2), ATTR_H, ATTR_H_T, buffer);
            getAttrIcon(networkAttr.substring(0, 1), ATTR_I, ATTR_I_T, buffer);
            getAttrIcon(networkAttr.substring(2, 3), ATTR_T, ATTR_T_T, buffer);
            getAttrIcon(networkAttr.substring(4, 5), ATTR_R, ATTR_R_T, buffer);
            getAttrIcon(networkAttr.substring(3, 4), ATTR_M, ATTR_M_T, buffer);
            buffer.append("</tr></table></span>");
        }
        return buffer.toString();
    }
    
    /**
     * 
     * get NetworkAttr icon
     * @param attr :
     * @param icon :
     * @param title :
     * @param buf :
     */
    private static void getAttrIcon(final String attr, final String icon, final String title,
            final StringBuffer buf) {
        
        // The cell is written even when the flag is off, so the row always has five columns.
        buf.append("<td>");
        // Only the exact text "1" shows the icon; any other character leaves the cell empty.
        if (FLAG_ON.equals(attr)) {
            buf.append("<img src='")
                    .append(icon)
                    .append("' title='")
                    .append(title)
                    .append("'/>");
        }
        buf.append("</td>");
    }
    
    /**
     * getCurrentDate
     * @return String
     */
    public static String getCurrentDate() {
        // Builds a new formatter on each call, so no SimpleDateFormat instance is shared between
        // threads; the date uses the default time zone.
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }
	
    /**
     * Each thread has its own list, starting as empty; the value stays on the thread until the
     * next reset or blank call.
     */
    private static final ThreadLocal<String> NETWORK_LIST = new ThreadLocal<String>() {
        @Override
        protected String initialValue() {
            return "";
        }
    };

    /**
     * Accumulates network IDs into a comma-separated list; i == 0 starts a new list.
     * @param i : 0 to reset the list
     * @param networkId : network ID to add
     * @return the current list
     */
    public static String setNetworkList(int i, String networkId){
    	// Example on one thread: (0, "A") gives "A", (1, "B") gives "A,B", (2, "A") leaves "A,B".
    	String network = NETWORK_LIST.get();
    	
    	// A null or blank ID replaces the stored list with that value and returns it.
    	if(networkId == null || "".equals(networkId.trim())) {
    		network = networkId;
    		NETWORK_LIST.set(network);
    		return network;
    	}
    	// i == 0 starts a new list with just this ID; any other i adds the ID after the existing
    	// ones.
    	if(i == 0){
    		network = networkId;
    	} else {
	    	String[] networkList = network.split(",");
	    	// With one stored entry, a plain string comparison is enough to avoid adding the same
	    	// ID twice.
	    	if(networkList.length == 1){
	    		if(!network.equals(networkId)) {
	    			network = network + "," + networkId;
	    		}
	    	} else {
		    	String flg = "";
		    	// With several entries, the ID is appended only if no existing entry equals it
		    	// exactly.
		    	for(int j = 0; j < networkList.length; j++){
		    		if(networkList[j].equals(networkId)){
		    			flg = "f";
		    			break;
		    		}
		    	}
		    	if("".equals(flg)){
		    		network = network + "," + networkId;
		    	}
	    	}
    	}
    	
    	// The result is stored back for the next call on this thread and also returned.
    	NETWORK_LIST.set(network);
    	return network;
    }
}
