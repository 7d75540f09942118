/*
 * Base for WHERE-clause condition nodes, holding a tab indent and, for fixed nodes, the condition
 * text.
 */
package bsp.auto.dto.search;

import java.io.Serializable;

/**
 * WHERE句を構成する検索条件ノード
 */
public abstract class SearchNode implements Serializable {

	// インデント(タブの数)
	protected int indent;

	// 条件文(固定条件の場合)
	protected String nodeValue;

	/**
	 * インデント文字列を取得します。条件文の前に置かれ、直前のWHERE等と条件文を区切ります。
	 * @return 区切りの空白とインデント分のタブ
	 */
	public String getIndentString() {
		// The result always starts with one space. Indent 2 gives " \t\t", and a zero or negative
		// indent gives " ".
		StringBuffer buff = new StringBuffer(" ");
		for (int i = 0; i < indent; i++) {
			buff.append('\t');
		}
		return buff.toString();
	}

	public String getNodeValue() {
		return nodeValue;
	}
}
