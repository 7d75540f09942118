/*
 * Holds one monitor-management parameter both as text (section, entry, value and a display item
 * name) and as byte arrays for the native call. It implements Serializable directly instead of
 * extending AbstractDto, so it has no tableName or column lists. The text and byte forms are set
 * separately and nothing keeps them in step: changing value leaves bValue as it was.
 */
package bsp.auto.dto;

import java.io.Serializable;

/**
 * モニタ管理のパラメータ(セクション・エントリ・値)1件を管理するクラス
 * バイト列の項目はネイティブAPIへ渡す文字コード変換後の値
 */
public class ParameterInfoDto implements Serializable {

	/**
	 * A fixed version ID makes Java deserialization accept any stream written with the same ID, as
	 * long as field changes stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	/** セクション名 */
	private String sectionName;
	/** エントリ名 */
	private String entryName;
	/** 値 */
	private String value;
	/** 項目名(画面表示用) */
	private String itemName;
	/** セクション名(変換後) */
	private byte[] bSectionName;
	/** エントリ名(変換後) */
	private byte[] bEntryName;
	/** 値(変換後) */
	private byte[] bValue;

	public String getSectionName() {
		return sectionName;
	}

	public void setSectionName(String sectionName) {
		this.sectionName = sectionName;
	}

	public String getEntryName() {
		return entryName;
	}

	public void setEntryName(String entryName) {
		this.entryName = entryName;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public byte[] getBSectionName() {
		return bSectionName;
	}

	/**
	 * The array is stored and later returned by reference, so writing into it after this call
	 * changes what getBSectionName returns; the same holds for the entry and value arrays.
	 */
	public void setBSectionName(byte[] bSectionName) {
		this.bSectionName = bSectionName;
	}

	public byte[] getBEntryName() {
		return bEntryName;
	}

	public void setBEntryName(byte[] bEntryName) {
		this.bEntryName = bEntryName;
	}

	public byte[] getBValue() {
		return bValue;
	}

	public void setBValue(byte[] bValue) {
		this.bValue = bValue;
	}
}
