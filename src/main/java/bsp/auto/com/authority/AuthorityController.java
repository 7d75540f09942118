/*
 * Answers permission questions from a map of resource name to boolean mask, where each operation
 * name picks one column of the mask through AUTHORITY_TYPE_MAP. isAuthorized reads one column for
 * one resource. isAuthorizedSecond first requires that, then scans keys formed as the resource
 * name plus "." plus a pattern and checks fieldValue against each pattern. convertMask builds the
 * masks from strings of '1' digits.
 */
package bsp.auto.com.authority;

import bsp.auto.com.util.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * 権限チェック処理
 */
public class AuthorityController {

	/**
	 * 処理種別と権限マスク配列の列番号の対応
	 */
	public static final HashMap<String, Integer> AUTHORITY_TYPE_MAP = new HashMap<String, Integer>();

	// 処理区分を規定する定数。
	/**
	 * 参照処理(SELECT)
	 */
	private static final int SELECT = 0;
	/**
	 * 新規登録処理(INSERT)
	 */
	private static final int INSERT = 1;
	/**
	 * 更新処理(UPDATE)
	 */
	private static final int UPDATE = 2;
	/**
	 * 削除処理(DELETE)
	 */
	private static final int DELETE = 3;
	/**
	 * 操作処理(OPERATION)
	 */
	private static final int OPERATION = 4;
	/**
	 * 権限なし(NON)
	 */
	private static final int NON = 5;

	/**
	 * (クラス初期化処理)<br>
	 * 処理種別と権限マスク配列の列番号の対応を登録する。
	 *
	 */
	static {
		AUTHORITY_TYPE_MAP.put("SELECT", new Integer(SELECT));
		AUTHORITY_TYPE_MAP.put("INSERT", new Integer(INSERT));
		AUTHORITY_TYPE_MAP.put("UPDATE", new Integer(UPDATE));
		AUTHORITY_TYPE_MAP.put("DELETE", new Integer(DELETE));
		AUTHORITY_TYPE_MAP.put("OPERATION", new Integer(OPERATION));
		AUTHORITY_TYPE_MAP.put("NON", new Integer(NON));
	}
	
	/**
	 * 権限のチェックを行う。
	 * @param resourceAuthority UserInfoクラスのperm
	 * @param resourceName リソースのフルネーム
	 * @param authorityType 処理種別
	 * @return true：権限あり - false：権限なし
	 */
	public static boolean isAuthorized(
		HashMap<String, boolean[]> resourceAuthority, 
		String resourceName, 
		String authorityType){

		// An authorityType missing from the map gives null here and the unboxing throws
		// NullPointerException; the mask must also have more than idx entries.
		int idx = ((Integer)(AUTHORITY_TYPE_MAP.get(authorityType))).intValue();
		boolean isAuthorized = false;
		boolean[] mask = (boolean[])resourceAuthority.get(resourceName);
		// A resource with no mask in the map counts as no permission.
		if (mask != null)
		{
			isAuthorized = mask[idx];
		}
		return isAuthorized;

	}

	/**
	 * 詳細権限をチェックします。
	 * @param resourceAuthority UserInfoクラスのperm
	 * @param resourceName リソースのフルネーム
	 * @param authorityType 処理種別
	 * @param fieldValue 検索条件列の値
	 * @return 0：該当なし、1：権限なし、2：権限あり、3：警告
	 */
	public static int isAuthorizedSecond(HashMap<String, boolean[]> resourceAuthority, String resourceName,
		String authorityType, String fieldValue){
		int AuthorityStatus = 0;
		int AuthorityStatusByDefault = 0;
		boolean isAuthorized = true;
		boolean hasMatched = false;
		/* 処理種別の権限がなければ権限なしを返す */
		isAuthorized = isAuthorized(resourceAuthority, resourceName, authorityType);
		if (!isAuthorized) {
		    AuthorityStatusByDefault = 1;
			return AuthorityStatusByDefault;
		}
		 
		/* リソース名配下の詳細権限を走査する */
		Set<String> rscNameArray = resourceAuthority.keySet();
		Iterator<String> rscIterator = rscNameArray.iterator();
		// The result does not depend on HashMap iteration order: 1 if any matching pattern has NON
		// set, else 2 if any matching pattern lacks it, else 3 if some non-matching pattern lacks
		// it, else 0. A denied match breaks at once because nothing later could change it.
		while ( rscIterator.hasNext() ) {
			String rscName = (String)rscIterator.next();
			
			if (rscName.indexOf(resourceName) != 0) continue;
			
			String rest = rscName.substring(resourceName.length());
			// Keys qualify only as resourceName plus "." plus a non-empty rest; for "A", the key
			// "A.x*" gives pattern "x*", while "A" itself and "AB.x" are skipped.
			if (rest.indexOf(".") != 0 || !(1<rest.length())) continue;
			// "."を取り除く
			String pattern = rest.substring(1);
			boolean[] mask = (boolean[])resourceAuthority.get(rscName);
			if (mask == null) continue;
			// パターンに一致した場合
			if (StringUtils.matchPattern(fieldValue, pattern)) {
				hasMatched = true;
				// Reading mask[NON] needs a mask of at least six entries.
				isAuthorized = !mask[NON];
				// エラーを返す
				if (!isAuthorized) {
				    AuthorityStatus = 1;
					break;
				}
				// ok を返す
				else{
				    AuthorityStatus = 2;
				}
			}
			else{
			    // 一致しないが権限ありのパターンがある場合は警告
			    if (!mask[NON] && !hasMatched) {
				 hasMatched = true;
				 AuthorityStatus = 3;
			}
				
			}
		}
		if(hasMatched){
		return AuthorityStatus;
		}
		else {
		    return AuthorityStatusByDefault;
		}
	}

	/**
	 * パターンの文字列長を求める。
	 * @param pattern パターン文字列
	 * @return パターンの文字列長
	 */
	private static int literalLength(String pattern) {
		// Only the characters other than '*' and '?' are counted, so "ab*?c" gives 3.
		return pattern.replaceAll("[*?]", "").length();
	}

	/**
	 * 文字列の各桁を実行マスクに変換します（'1'の桁のみ true）。
	 * @param execMask 実行マスク文字列
	 * @return 実行マスク
	 */
	public static boolean[] convertMask(String execMask){
		char[] maskChar = execMask.toCharArray();
		boolean[] mask = new boolean[maskChar.length];
		
		for (int i = 0; i < mask.length; i++) {
			// Any character other than '1' gives false, so "110001" gives true, true, false,
			// false, false, true.
			if (maskChar[i] == '1') 
			{
				mask[i] = true;
			}
			else
			{
				mask[i] = false;
			}
		}
		return mask;
	}
}
