/*
 * Holds one replication history entry (status, start and end date-times) together with the sort
 * settings used when listing such entries.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * 複写(レプリケート)履歴1件を管理するクラス
 * エージェント名は AbstractDto の agentName を使う
 */
public class ReplicateHistoryDto extends AbstractDto {
	/** 処理状態 */
	private String status;
	/** 開始日時 */
	private String startDateTime;
	/** 終了日時 */
	private String endDateTime;
	/** ソートキー(カンマ区切り) */
	private String sortKey;
	/** ソート種別(0:昇順、それ以外:降順) */
	private int sortType;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStartDateTime() {
		return startDateTime;
	}

	public void setStartDateTime(String startDateTime) {
		this.startDateTime = startDateTime;
	}

	public String getEndDateTime() {
		return endDateTime;
	}

	public void setEndDateTime(String endDateTime) {
		this.endDateTime = endDateTime;
	}

	public String getSortKey() {
		return sortKey;
	}

	/**
	 * sortKey is a single comma-separated string, so a value with one comma names two sort keys;
	 * it is stored without splitting or checking.
	 */
	public void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}

	public int getSortType() {
		return sortType;
	}

	/**
	 * sortType defaults to 0, which means ascending; any other value, e.g. 1 or -1, means
	 * descending.
	 */
	public void setSortType(int sortType) {
		this.sortType = sortType;
	}
}
