/*
 * Bundles a search request: page number and page size, a DTO naming the columns to fetch, a DTO
 * carrying the key values, an ordered list of sort keys and a date range. Sort keys are added with
 * addSortKey and rendered by getSortSql into the text that follows ORDER BY.
 */
package bsp.auto.dto.search;

import bsp.auto.dto.base.AbstractDto;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 検索条件
 * 取得するカラムを持つDTO、検索キーを持つDTO、ページ情報、ソートキーを保持します。
 * page、pageCountのどちらかが0の場合は全件を対象とします。
 */
public class Condition implements Serializable {

	// ページ
	private int page;

	// 1ページ内件数
	private int pageCount;

	// 取得カラムDTO
	private AbstractDto columnDto;

	// 検索キーDTO
	private AbstractDto keyDto;

	// ソートキーリスト
	private ArrayList<SortField> sortKeyList = new ArrayList<SortField>();

	// 期間開始日
	private String startDate;

	// 期間終了日
	private String endDate;

	/**
	 * Leaves page and pageCount at 0 and both DTOs null; the sort list is already empty.
	 */
	public Condition() {
	}

	/**
	 * @param page ページ
	 * @param pageCount 1ページ内件数
	 * @param columnDto 取得カラムDTO
	 * @param keyDto 検索キーDTO
	 */
	public Condition(int page, int pageCount, AbstractDto columnDto, AbstractDto keyDto) {
		this.page = page;
		this.pageCount = pageCount;
		this.columnDto = columnDto;
		this.keyDto = keyDto;
	}

	/**
	 * ソートキーを初期化します。
	 */
	public void initSortKey() {
		sortKeyList.clear();
	}

	/**
	 * ソートキーを追加します。
	 * @param field ソート項目名
	 * @param sortType 0:昇順、それ以外:降順
	 */
	public void addSortKey(String field, int sortType) {
		// Keys are rendered in the order they are added, so the first key added sorts first.
		sortKeyList.add(new SortField(field, sortType));
	}

	/**
	 * ソートキーからORDER BYに続くソート句を生成します。ソートキーが無い場合は空文字です。
	 * @return ソート句 (例: "agentName ASC, monitorId DESC")
	 */
	public String getSortSql() {
		StringBuffer sql = new StringBuffer();
		// setSortKeyList can store null, and a null list yields an empty string.
		if (sortKeyList != null) {
			for (SortField sortField : sortKeyList) {
				// Null or blank field names are skipped and add no separator.
				if (sortField.getField() == null || "".equals(sortField.getField().trim())) {
					continue;
				}
				if (sql.length() > 0) {
					sql.append(", ");
				}
				sql.append(sortField.getField());
				// Field names are appended verbatim. Keys (scheduleId, 0), (blank, 1), (name, 5)
				// give "scheduleId ASC, name DESC".
				sql.append(sortField.getSortType() == 0 ? " ASC" : " DESC");
			}
		}
		return sql.toString();
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getPageCount() {
		return pageCount;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public AbstractDto getColumnDto() {
		return columnDto;
	}

	public void setColumnDto(AbstractDto columnDto) {
		this.columnDto = columnDto;
	}

	public AbstractDto getKeyDto() {
		return keyDto;
	}

	public void setKeyDto(AbstractDto keyDto) {
		this.keyDto = keyDto;
	}

	/**
	 * Returns the live list; ScheduleDefineManager clears it and adds to it directly.
	 */
	public ArrayList<SortField> getSortKeyList() {
		return sortKeyList;
	}

	public void setSortKeyList(ArrayList<SortField> sortKeyList) {
		this.sortKeyList = sortKeyList;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
}
