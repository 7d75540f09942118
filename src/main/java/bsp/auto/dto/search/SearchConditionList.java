package bsp.auto.dto.search;

import java.util.ArrayList;

/**
 * 検索条件ノードのリスト。ノード間をつなぐリテラル(AND/OR)と、その付加位置を保持します。
 */
public class SearchConditionList extends ArrayList<SearchNode> {

	// リテラル種別 (SearchUtils.LITERAL_TYPE_AND / LITERAL_TYPE_OR)
	private int literalType;

	// リテラル付加位置 (SearchUtils.WITHOUT_LITERAL / WITH_FIRST / WITH_LAST の組合せ)
	private int literalPosition;

	/**
	 * @param literalType リテラル種別
	 * @param literalPosition リテラル付加位置
	 */
	public SearchConditionList(int literalType, int literalPosition) {
		// Both values are fixed here, since there are no setters, and they are kept unchecked.
		this.literalType = literalType;
		this.literalPosition = literalPosition;
	}

	public int getLiteralType() {
		return literalType;
	}

	public int getLiteralPosition() {
		return literalPosition;
	}
}
