/*
 * Pairs a display label with a key value for one profile definition entry; it has no constructor,
 * so it registers no table, column or key names.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * プロファィイル定義マスターのDTO
 *
 */
public class UserProfileDefineDto extends AbstractDto{

	/**
	 * 表示項目
	 */
	private String displayItem;
	
	/**
	 * キー項目
	 */
	private String keyItem;
	
	public String getDisplayItem() {
		return displayItem;
	}

	public void setDisplayItem(String displayItem) {
		this.displayItem = displayItem;
	}

	public String getKeyItem() {
		return keyItem;
	}

	public void setKeyItem(String keyItem) {
		this.keyItem = keyItem;
	} 
	
}
