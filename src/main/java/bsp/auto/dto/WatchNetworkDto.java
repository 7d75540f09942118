/*
 * Holds one network selection, tied to a monitoring condition by watchIndex, with networkId
 * starting as an empty string rather than null. The constructor fills the inherited table, column
 * and key-name fields.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

public class WatchNetworkDto extends AbstractDto {

	// 詳細のテーブルレイアウトのDtoを定義します

	private int watchIndex;

	private String networkId        = "";  
	
	
    /**
	 * @return watchIndex
	 */
	public int getWatchIndex() {
		return watchIndex;
	}

	/**
	 * @param watchIndex Set watchIndex.
	 */
	public void setWatchIndex(int watchIndex) {
		this.watchIndex = watchIndex;
	}

    /**
	 * @return networkId
	 */
	public String getNetworkId() {
		return networkId;
	}

	/**
	 * @param networkId Set networkId.
	 */
	public void setNetworkId(String networkId) {
		this.networkId = networkId;
	}

		
    /**
     * Both fields form the key, so a row is identified by the pair, not by watchIndex alone.
     */
    public WatchNetworkDto() {
    	///////////////////////////////////////////////
    	//DB登録するよう項目をここに記述
    	///////////////////////////////////////////////
    	tableName = "td_watchnetwork";
    	columnNameList.add("watchIndex");
    	columnNameList.add("networkId");
    	
        // DELETE/INSERT/UPDATE の条件となるPKの列名をここに記述
        pkNameList.add("watchIndex");
        pkNameList.add("networkId");
	}
}
