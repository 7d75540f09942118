/*
 * Pairs a field name with a direction code that only the constructor sets. The no-argument
 * constructor leaves 0, which Condition.getSortSql renders as ASC.
 */
package bsp.auto.dto.search;

import java.io.Serializable;

/**
 * ソートキー(ソート項目名とソート方向)
 */
public class SortField implements Serializable {

	// ソート項目名
	private String field;

	// ソート方向 0:昇順、それ以外:降順
	private int sortType;

	public SortField() {
	}

	public SortField(String field, int sortType) {
		this.field = field;
		this.sortType = sortType;
	}

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}

	public int getSortType() {
		return sortType;
	}
}
