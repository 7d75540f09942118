/*
 * Base state shared by every DTO: table name, column and primary-key name lists, agent name, mode
 * flag, paging and the last-update stamp. Accessors store and return references directly. clone
 * walks the runtime class chain so that list fields declared in subclasses are also given their
 * own copies.
 */
package bsp.auto.dto.base;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * 全DTOの基底クラス
 * テーブル名、カラム名リスト、主キー名リストと共通項目を保持します。
 */
public abstract class AbstractDto implements Serializable, Cloneable {

	// テーブル名
	protected String tableName;

	// カラム名リスト
	protected ArrayList<String> columnNameList = new ArrayList<String>();

	// 主キー名リスト
	protected ArrayList<String> pkNameList = new ArrayList<String>();

	// エージェント名
	protected String agentName;

	// 処理モードフラグ
	protected int processModeFlag;

	// ページ
	protected int page;

	// ページ内件数
	protected int pageCount;

	// 最終更新日
	protected String lastUpdDate;

	// 最終更新時刻
	protected String lastUpdTime;

	// 最終更新ユーザID
	protected String lastUpdUid;

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	/**
	 * Returns the live list, not a copy; adding to it changes this DTO.
	 */
	public ArrayList<String> getColumnNameList() {
		return columnNameList;
	}

	/**
	 * Stores the reference, so two DTOs given the same list share it until one of them is cloned.
	 */
	public void setColumnNameList(ArrayList<String> columnNameList) {
		this.columnNameList = columnNameList;
	}

	public ArrayList<String> getPkNameList() {
		return pkNameList;
	}

	public void setPkNameList(ArrayList<String> pkNameList) {
		this.pkNameList = pkNameList;
	}

	public String getAgentName() {
		return agentName;
	}

	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	public int getProcessModeFlag() {
		return processModeFlag;
	}

	public void setProcessModeFlag(int processModeFlag) {
		this.processModeFlag = processModeFlag;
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

	public String getLastUpdDate() {
		return lastUpdDate;
	}

	public void setLastUpdDate(String lastUpdDate) {
		this.lastUpdDate = lastUpdDate;
	}

	public String getLastUpdTime() {
		return lastUpdTime;
	}

	public void setLastUpdTime(String lastUpdTime) {
		this.lastUpdTime = lastUpdTime;
	}

	public String getLastUpdUid() {
		return lastUpdUid;
	}

	public void setLastUpdUid(String lastUpdUid) {
		this.lastUpdUid = lastUpdUid;
	}

	/**
	 * 複製を作成します。カラム名リスト、主キー名リストと派生クラスの一覧は複製側に写します
	 * (編集後のDTOと比べる旧DTOが、同じ一覧を共有しないように)。
	 * @return 複製したDTO
	 */
	@Override
	public AbstractDto clone() {
		try {
			// super.clone copies every field shallowly; the loop below then replaces the list
			// references.
			AbstractDto dto = (AbstractDto) super.clone();
			// Walks from the runtime class up to, but excluding, Object, so private lists declared
			// in subclasses are reached.
			for (Class<?> c = getClass(); c != Object.class; c = c.getSuperclass()) {
				for (Field f : c.getDeclaredFields()) {
					// Matches only non-static fields whose declared type is ArrayList,
					// AbstractList or List; a field typed Collection or LinkedList stays shared.
					if (f.getType().isAssignableFrom(ArrayList.class) && List.class.isAssignableFrom(f.getType())
							&& !Modifier.isStatic(f.getModifiers())) {
						f.setAccessible(true);
						if (f.get(this) != null) {
							// A null list stays null. Otherwise the clone gets a new ArrayList
							// with the same elements, so the element objects themselves are still
							// shared.
							f.set(dto, new ArrayList<Object>((List<?>) f.get(this)));
						}
					}
				}
			}
			return dto;
		} catch (CloneNotSupportedException e) {
			// The class implements Cloneable, so super.clone does not throw here; both checked
			// exceptions are rethrown as InternalError so that clone declares none.
			throw new InternalError(e.toString());
		} catch (IllegalAccessException e) {
			throw new InternalError(e.toString());
		}
	}
}
