/*
 * Cuts one page out of a result list and records the clamped current page, the total count and the
 * page count. The list constructor and calculatePage both funnel into calculatePageEx. That method
 * takes the total separately, so a caller may pass a count that differs from the list size.
 */
package bsp.auto.dto.search;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 検索結果
 * 全件のリストを受け取り、現在ページ分のリスト、総件数、総ページ数を保持します。
 * 1ページ内件数が0の場合は全件を1ページとします。
 */
public class SearchResult implements Serializable {

	// 1ページ内件数
	private int pageCount;

	// 現在ページ
	private int nowPage;

	// 総件数
	private int totalRecord;

	// 総ページ数
	private int totalPage;

	// 現在ページのリスト
	private List pageList = new ArrayList();

	public SearchResult() {
	}

	/**
	 * 空の検索結果を生成します。
	 * @param pageCount 1ページ内件数
	 */
	public SearchResult(int pageCount) {
		// Totals and current page stay 0, and pageList stays empty.
		this.pageCount = pageCount;
	}

	/**
	 * 全件のリストから指定ページの検索結果を生成します。
	 * @param pageCount 1ページ内件数
	 * @param page ページ
	 * @param resultList 全件のリスト
	 */
	public SearchResult(int pageCount, int page, List resultList) {
		this.pageCount = pageCount;
		calculatePage(page, resultList);
	}

	/**
	 * 全件のリストから指定ページのリストを求めます。
	 * @param page ページ
	 * @param resultList 全件のリスト
	 */
	public void calculatePage(int page, List resultList) {
		calculatePageEx(page, resultList == null ? 0 : resultList.size(), resultList);
	}

	/**
	 * 総件数を指定して、リストから指定ページのリストを求めます。
	 * ページは1から総ページ数の範囲に収めます(0件の場合は0)。
	 * @param page ページ
	 * @param totalCount 総件数
	 * @param resultList リスト
	 */
	public void calculatePageEx(int page, int totalCount, List resultList) {
		List list = (resultList == null) ? new ArrayList() : resultList;
		this.totalRecord = totalCount;
		if (pageCount <= 0) {
			totalPage = (totalCount > 0) ? 1 : 0;
		} else {
			// Ceiling division: 25 records at 10 per page give (25 + 9) / 10 = 3 pages.
			totalPage = (totalCount + pageCount - 1) / pageCount;
		}
		// Clamps the page. With 3 pages, 5 becomes 3 and 0 or -1 becomes 1; with no pages the
		// result is 0.
		nowPage = Math.max(Math.min(page, totalPage), (totalPage > 0) ? 1 : 0);

		int from = 0;
		int to = list.size();
		if (pageCount > 0 && nowPage > 0) {
			// Offsets are taken against resultList itself, so the list must start with the first
			// record. Page 3 of size 10 with 25 rows gives rows 20 to 24, and min keeps both
			// offsets within the list.
			from = Math.min((nowPage - 1) * pageCount, list.size());
			to = Math.min(nowPage * pageCount, list.size());
		}
		// Copies the sublist, so later changes to resultList do not reach pageList.
		pageList = new ArrayList(list.subList(from, to));
	}

	public int getPageCount() {
		return pageCount;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public int getNowPage() {
		return nowPage;
	}

	public int getTotalRecord() {
		return totalRecord;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public List getPageList() {
		return pageList;
	}

	public void setPageList(List pageList) {
		this.pageList = pageList;
	}
}
