/*
 * Holds one column layout entry of a screen table for one user: user ID, table ID, physical column
 * name, display order, width, visible and locked flags, update date and time, display name and a
 * count. Unlike several other DTOs here, it sets no tableName or column lists of its own and has
 * no constructor.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * 画面レイアウト(表示列定義)情報Dto (tm_usercolumninfo / tm_columnmaster)
 */
public class UserColumnInfoDto extends AbstractDto {

	// ユーザID
	private String userId;

	// テーブルID
	private String tableId;

	// カラム名(物理名)
	private String columnName;

	// 表示順
	private int indexNo;

	// カラム幅
	private int columnWidth;

	// 表示フラグ
	private boolean visible;

	// カラム固定
	private boolean columnLock;

	// 更新日
	private String updDate;

	// 更新時刻
	private String updTime;

	// カラム表示名
	private String columnDisplayName;

	// 件数
	private int userColumnCount;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getTableId() {
		return tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public int getIndexNo() {
		return indexNo;
	}

	/**
	 * indexNo and columnWidth are ints, so an entry never set reads order 0 and width 0.
	 */
	public void setIndexNo(int indexNo) {
		this.indexNo = indexNo;
	}

	public int getColumnWidth() {
		return columnWidth;
	}

	public void setColumnWidth(int columnWidth) {
		this.columnWidth = columnWidth;
	}

	/**
	 * Uses the get prefix for a boolean; JavaBeans introspection accepts get as well as is for
	 * boolean properties, so the property is still named visible, and columnLock works the same
	 * way.
	 */
	public boolean getVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean getColumnLock() {
		return columnLock;
	}

	public void setColumnLock(boolean columnLock) {
		this.columnLock = columnLock;
	}

	public String getUpdDate() {
		return updDate;
	}

	public void setUpdDate(String updDate) {
		this.updDate = updDate;
	}

	public String getUpdTime() {
		return updTime;
	}

	public void setUpdTime(String updTime) {
		this.updTime = updTime;
	}

	public String getColumnDisplayName() {
		return columnDisplayName;
	}

	public void setColumnDisplayName(String columnDisplayName) {
		this.columnDisplayName = columnDisplayName;
	}

	public int getUserColumnCount() {
		return userColumnCount;
	}

	/**
	 * userColumnCount is a separate int, not computed from any list, so it stays 0 until set.
	 */
	public void setUserColumnCount(int userColumnCount) {
		this.userColumnCount = userColumnCount;
	}
}
