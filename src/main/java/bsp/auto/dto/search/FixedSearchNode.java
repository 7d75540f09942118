package bsp.auto.dto.search;

/**
 * 固定条件ノード。条件文をそのままWHERE句に出力します。
 */
public class FixedSearchNode extends SearchNode {

	/**
	 * @param nodeValue 条件文
	 */
	public FixedSearchNode(String nodeValue) {
		// Indent 0 still gets the single leading space from getIndentString.
		this(nodeValue, 0);
	}

	/**
	 * @param nodeValue 条件文
	 * @param indent インデント
	 */
	public FixedSearchNode(String nodeValue, int indent) {
		this.nodeValue = nodeValue;
		this.indent = indent;
	}
}
