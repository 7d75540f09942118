package bsp.auto.dto.search;

/**
 * 可変条件ノード。カラム名、キー名、検索値(省略時はキーDTOから取得)から条件文を生成します。
 */
public class VariableSearchNode extends SearchNode {

	// カラム名
	private String columnName;

	// キー名("?"の場合は位置指定のバインド変数)
	private String keyName;

	// 検索値
	private String keyValue;

	// 検索値を条件文に埋め込む場合true
	private boolean withKeyData;

	/**
	 * @param args {カラム名, キー名[, 検索値]}
	 */
	public VariableSearchNode(String[] args) {
		this(args, 0, false);
	}

	/**
	 * @param args {カラム名, キー名[, 検索値]}
	 * @param withKeyData 検索値を条件文に埋め込む場合true
	 */
	public VariableSearchNode(String[] args, boolean withKeyData) {
		this(args, 0, withKeyData);
	}

	/**
	 * @param args {カラム名, キー名[, 検索値]}
	 * @param indent インデント
	 */
	public VariableSearchNode(String[] args, int indent) {
		this(args, indent, false);
	}

	/**
	 * @param args {カラム名, キー名[, 検索値]}
	 * @param indent インデント
	 * @param withKeyData 検索値を条件文に埋め込む場合true
	 */
	public VariableSearchNode(String[] args, int indent, boolean withKeyData) {
		// args needs at least two elements, or this throws ArrayIndexOutOfBoundsException.
		// Elements after the third are ignored.
		this.columnName = args[0];
		this.keyName = args[1];
		// Without a third element keyValue stays null.
		if (args.length > 2) {
			this.keyValue = args[2];
		}
		this.indent = indent;
		this.withKeyData = withKeyData;
	}

	public String getColumnName() {
		return columnName;
	}

	public String getKeyName() {
		return keyName;
	}

	public String getKeyValue() {
		return keyValue;
	}

	public boolean isWithKeyData() {
		return withKeyData;
	}
}
