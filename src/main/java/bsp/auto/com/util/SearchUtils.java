/*
 * Builds SQL WHERE text from search DTOs. One createWhere joins a SearchConditionList's nodes with
 * AND or OR, taking fixed nodes' text as is. For each variable node it builds a comparison from
 * the column and from a value found on the node or read from the DTO through SearchRapDto. The
 * other createWhere joins every column of a DTO with AND. A value holding '*' or '?' turns the
 * comparison into an rtrim-wrapped LIKE; otherwise it is an equality. replaceWildcard rewrites DTO
 * values to SQL wildcards in place, and rollBackDtoKeyValue writes given values back.
 */
package bsp.auto.com.util;

import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.FixedSearchNode;
import bsp.auto.dto.search.SearchConditionList;
import bsp.auto.dto.search.SearchNode;
import bsp.auto.dto.search.SearchRapDto;
import bsp.auto.dto.search.VariableSearchNode;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SearchUtils {
    /**
     * Literal positions are bit flags tested with &, so WITH_FIRST | WITH_LAST (3) puts the
     * separator both before the first node and after the last.
     */
    public static final int WITHOUT_LITERAL = 0;
    public static final int WITH_FIRST = 1;
    public static final int WITH_LAST = 2;
    /**
     * Only LITERAL_TYPE_AND selects AND; getLiteralKey treats every other value as OR.
     */
    public static final int LITERAL_TYPE_AND = 0;
    public static final int LITERAL_TYPE_OR = 1;

    //無条件の場合の無意味なWHERE句
    private static final String SQL_TRUE = " 1 = 1 ";
    /**
     * Prefix of a named bind variable, giving ":keyName" in the generated SQL.
     */
    private static final String SQL_VARIABLE_KEY = ":";
    /**
     * A key named "?" is emitted as a bare JDBC placeholder, without the ":" prefix.
     */
    private static final String PLACEHOLDER_KEY = "?";

    private static final String WILDCARD_ASTER = "*";
    private static final String WILDCARD_QUESTION = "?";

    private static final String LITERAL_LIKE = " LIKE ";
    private static final String LITERAL_AND = " AND ";
    private static final String LITERAL_OR = " OR ";
    private static final String LITERAL_EQUAL = " = ";

    /**
     * Wraps both sides of a LIKE so trailing spaces on either side do not affect the match.
     */
    private static final String FORMAT_RTRIM = "rtrim(%s)";


    /**
     * 検索条件のワイルドカードをSQL用のワイルドカードに置換
     * @param condtion 検索条件
     * @param fieldNameList 対象のキーの検索条件名のリスト
     */
    public static void replaceWildcard(Condition condtion, List<String> fieldNameList) {


        // 置換処理
        SearchRapDto rapDto = new SearchRapDto(condtion.getKeyDto());
        // Values are changed on the DTO itself. A name with no such property raises
        // ServiceException and is skipped, and a null value is written back unchanged.
        for (int i = 0; i < fieldNameList.size(); i++) {

            String keyName = (String) fieldNameList.get(i);
            String keyValue = null;

            rapDto.setKeyName(keyName);
            try {
                keyValue = rapDto.getValue();
                if (keyValue != null) {
                    keyValue = StringUtils.toSQLWildCards(keyValue);
                }
                rapDto.setValue(keyValue);
            } catch (ServiceException e) {
                // プロパティが存在しない場合は何もしない
            }

        }
    }

    /**
     * SearchConditionListからWHERE句を生成
     *
     * @param key DTO
     * @param nodeList 検索条件
     * @return WHERE句
     */
    public static String createWhere(AbstractDto key, SearchConditionList nodeList) {

        StringBuffer whereBuff = new StringBuffer();

        String literalKey = getLiteralKey(nodeList.getLiteralType());
        int literalPosition = nodeList.getLiteralPosition();

        // リテラルを先頭に置く場合
        if (isWithLiteralAtFirst(literalPosition)) {
            whereBuff.append(literalKey);
        }

        for (int i = 0; i < nodeList.size(); i++) {

            SearchNode node = nodeList.get(i);
            String nodeValue = null;

            // 2番目以降にリテラルを置く場合
            if (WITH_FIRST <= i) {
                whereBuff.append(literalKey);
            }

            // インデント付加
            whereBuff.append(node.getIndentString());

            // 条件生成
            if (node instanceof FixedSearchNode) {
                // 固定条件の場合
                nodeValue = node.getNodeValue();

            } else if (node instanceof VariableSearchNode) {
                // 可変条件の場合
                nodeValue = createNodeValue((VariableSearchNode) node, key);
            }

            // A node that is neither fixed nor variable leaves nodeValue null, and StringBuffer
            // then appends the text "null".
            whereBuff.append(nodeValue);
        }

        // リテラルを最後に置く場合
        if (isWithLitearlAtLast(literalPosition)) {
            whereBuff.append(literalKey);
        }

        return whereBuff.toString();
    }

    /**
     * 簡易的にWhere句を生成
     *
     * @param key DTO
     * @return WHERE句
     */
    public static String createWhere(AbstractDto key) {

        // With columns a (value "x*") and b (value "1") this yields "rtrim(a) LIKE rtrim(:a) AND b
        // = :b"; an empty column list yields "".
        StringBuffer whereBuff = new StringBuffer();
        ArrayList<String> keyNames = key.getColumnNameList();

        // キー名分ループ
        if (keyNames.size() >= 0) {
            for (int i = 0; i < keyNames.size(); i++) {
                // WHERE句編集
                if (!"".equals(whereBuff.toString().trim())) {
                    whereBuff.append(LITERAL_AND);
                }
                String keyName = keyNames.get(i);

                // 条件演算子がイコールかLIKEか作成
                String literal = checkDtoValueType(key, keyName);

                // 検索条件名設定
                if(literal.equals(LITERAL_LIKE)) {
                    whereBuff.append(String.format(FORMAT_RTRIM, keyName));
                } else {
                    whereBuff.append(keyName);
                }

                // 条件演算子設定
                whereBuff.append(literal);

                // 検索値編集
                StringBuffer rightNodeBuff = new StringBuffer();
                rightNodeBuff.append(SQL_VARIABLE_KEY).append(keyName);

                //検索値設定
                if (literal.equals(LITERAL_LIKE)) {
                    whereBuff.append(String.format(FORMAT_RTRIM, rightNodeBuff.toString()));
                } else {
                    whereBuff.append(rightNodeBuff.toString());
                }
            }
        }

        return whereBuff.toString();

    }

    /**
     * 単独の | * |でないかチェック
     * @param str 検索条件
     * @return  単独の | * |の場合False 単独の | * |ではない場合True
     */
    public static boolean isNotSingleAster(String str) {
        // Null counts as not a lone asterisk.
        if (str == null) {
            return true;
        }
        // Only a string that starts with '*' and trims to exactly "*" gives false. So "*" and "*
        // " give false, while "*abc" and " *" give true.
        if (str.startsWith(WILDCARD_ASTER)) {
            return ! WILDCARD_ASTER.equals(str.trim());
        }
        return true;
    }

    /**
     * 検索条件がLIKE検索か判定する
     *
     * @param value
     *            文字列
     * @return LIKE検索の場合、true
     */
    public static boolean isLike(String value) {

        // Any '*' or '?' anywhere in the value makes it a LIKE search.
        if (value != null && (value.indexOf(WILDCARD_ASTER) != -1 || value.indexOf(WILDCARD_QUESTION) != -1)) {
            return true;
        }

        return false;
    }


    /**
     * SearchNode.java用にvalue部を生成
     * @param node 検索条件のNode
     * @param key DTO
     * @return 検索条件のNode
     */
    private static String createNodeValue(VariableSearchNode node, AbstractDto key) {

        StringBuffer whereBuff = new StringBuffer();

        // field名
        String columnName = node.getColumnName();
        // キー名
        String keyName = node.getKeyName();
        // 検索値
        String keyValue = node.getKeyValue();

        // 検索値ではない場合、DTOから抽出する
        if (keyValue == null) {
            try {
                SearchRapDto rapDto = new SearchRapDto(key, keyName);
                keyValue = rapDto.getValue();
            } catch (ServiceException e) {
                // プロパティがキーに存在しない場合
                keyValue = null;
            }
        }

        // A null or empty value yields the always-true " 1 = 1 ", so the node drops out of an AND
        // chain without breaking its syntax.
        if (keyValue == null || "".equals(keyValue)) {
            // キーの値が無い場合無条件とする
            whereBuff.append(SQL_TRUE);
            return whereBuff.toString();
        }

        // 検索値編集
        StringBuffer rightNodeBuff = new StringBuffer();
        // Key "?" yields a bare placeholder; any other key yields ":key".
        String variableKey = (keyName.equals(PLACEHOLDER_KEY)) ? "" : SQL_VARIABLE_KEY;

        if (node.isWithKeyData()) {
            // WHERE句にキーの値を埋め込む場合（シングルクォートはエスケープする）
            String keyData = StringUtils.toSQLWildCards(keyValue).replace("'", "''");
            rightNodeBuff.append("'").append(keyData).append("'");
        } else {
            // 変数として出力する場合
            rightNodeBuff.append(variableKey).append(keyName);
        }

        // The LIKE test looks at the raw value before wildcard conversion. For example, "ab*"
        // gives "rtrim(col) LIKE rtrim(:key)" and "ab" gives "col = :key".
        if (isLike(keyValue)) {
            // LIKEの場合、lパディング文字を考慮

            String leftNode = String.format(FORMAT_RTRIM, columnName);
            String rightNode = String.format(FORMAT_RTRIM, rightNodeBuff.toString());

            whereBuff.append(leftNode);
            whereBuff.append(LITERAL_LIKE).append(rightNode);

        } else {

            whereBuff.append(columnName);
            whereBuff.append(LITERAL_EQUAL).append(rightNodeBuff.toString());
        }

        return whereBuff.toString();
    }

    /**
     * DTOからの値を抽出し、LIKE句かイコール句か判定する。
     * @param key DTO
     * @param keyName キーの名前
     * @return DTOにLIKE句が存在ならば | LIKE | 、ないならば | = | を返す
     */
    private static String checkDtoValueType(AbstractDto key, String keyName) {

        String type = null;

        try {

            // A value with '*' or '?' gives LIKE. A null value, any other value or a missing
            // property gives equality.
            SearchRapDto rapDto = new SearchRapDto(key, keyName);
            String keyValue = rapDto.getValue();
            if (keyValue != null && isLike(keyValue)) {
                type = LITERAL_LIKE;
            } else {
                type = LITERAL_EQUAL;
            }

        } catch (ServiceException e) {
            type = LITERAL_EQUAL;
        }

        return type;
    }

    /**
     * 先頭にリテラルを付加するかを判断
     *
     * @param position
     *            リテラル付加位置
     * @return boolean　リテラル付加(true) 無し(false)
     */
    private static boolean isWithLiteralAtFirst(int position) {
        // True whenever the WITH_FIRST bit is set, so both 1 and 3 qualify.
        if ((WITH_FIRST & position) == WITH_FIRST) {
            return true;
        }

        return false;
    }
    /**
     * 最後にリテラルを付加するかを判断
     *
     * @param position
     *            リテラル付加位置
     * @return boolean　リテラル付加(true) 無し(false)
     */
    private static boolean isWithLitearlAtLast(int position) {
        // True whenever the WITH_LAST bit is set, so both 2 and 3 qualify.
        if ((WITH_LAST & position) == WITH_LAST) {
            return true;
        }
        return false;
    }
    
    /**
     * リテラル演算子区切り設定(and/or)
     *
     * @param literalType
     *            リテラルの演算子
     * @return String　リテラル演算子
     */
    private static String getLiteralKey(int literalType) {
        return (literalType == LITERAL_TYPE_AND) ? LITERAL_AND : LITERAL_OR;
    }
    
    /**
     * 変更された検索キーのプロパティ設定を戻す
     * @param condition 条件
     * @param keyMap キー名と戻す値のマップ
     * @throws ServiceException
     */
    public static void rollBackDtoKeyValue(Condition condition, Map<String,String> keyMap) throws ServiceException {

        // Unlike replaceWildcard, a name without a matching property throws ServiceException out
        // to the caller. Keys already processed stay restored.
        SearchRapDto rapDto = new SearchRapDto(condition.getKeyDto());
        Set<String> key = keyMap.keySet();

        Iterator<String> ite = key.iterator();
        while (ite.hasNext()) {
            String keyName = (String) ite.next();
            rapDto.setKeyName(keyName);
            rapDto.setValue(keyMap.get(keyName));
        }
    }
}
