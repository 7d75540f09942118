/*
 * Holds one holiday master row, identified by a month-and-day ID, with an overlap attribute, a
 * comment and the last update date, time and user, plus a From/To date pair used only as search
 * conditions. All eight properties are Strings with plain accessors that store values unchanged.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * 休日定義(休日マスター)Dto
 */
public class HolidayDefDto extends AbstractDto {

	/** 休日ID(MMDD) */
	private String holidayId;

	/** 重複属性 */
	private String overlapAttr;

	/** コメント */
	private String comment;

	/** 最終更新日 */
	private String lastUpdateDate;

	/** 最終更新時刻 */
	private String lastUpdateTime;

	/** 最終更新ユーザID */
	private String lastUpdateUid;

	/** 検索条件:日付From */
	private String dateFrom;

	/** 検索条件:日付To */
	private String dateTo;

	public String getHolidayId() {
		return holidayId;
	}

	/**
	 * The ID has four digits, two for the month followed by two for the day, with no year, so one
	 * row stands for that day in every year.
	 */
	public void setHolidayId(String holidayId) {
		this.holidayId = holidayId;
	}

	public String getOverlapAttr() {
		return overlapAttr;
	}

	public void setOverlapAttr(String overlapAttr) {
		this.overlapAttr = overlapAttr;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getLastUpdateDate() {
		return lastUpdateDate;
	}

	public void setLastUpdateDate(String lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}

	public String getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(String lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	public String getLastUpdateUid() {
		return lastUpdateUid;
	}

	public void setLastUpdateUid(String lastUpdateUid) {
		this.lastUpdateUid = lastUpdateUid;
	}

	public String getDateFrom() {
		return dateFrom;
	}

	/**
	 * dateFrom and dateTo are stored independently; nothing here checks that From is not after To
	 * or that either matches the holidayId form.
	 */
	public void setDateFrom(String dateFrom) {
		this.dateFrom = dateFrom;
	}

	public String getDateTo() {
		return dateTo;
	}

	public void setDateTo(String dateTo) {
		this.dateTo = dateTo;
	}
}
