/*
 * Holds one monitor selection, tied to a monitoring condition by watchIndex, with monitorId
 * starting as an empty string rather than null. The constructor fills the inherited table, column
 * and key-name fields.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

public class WatchMonitorDto extends AbstractDto {

	// 詳細のテーブルレイアウトのDtoを定義します

	private int watchIndex;

	private String monitorId        = "";  
	
	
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
	 * @return monitorId
	 */
	public String getMonitorId() {
		return monitorId;
	}

	/**
	 * @param monitorId Set monitorId.
	 */
	public void setMonitorId(String monitorId) {
		this.monitorId = monitorId;
	}

		
    /**
     * Both fields form the key, so a row is identified by the pair, not by watchIndex alone.
     */
    public WatchMonitorDto() {
    	///////////////////////////////////////////////
    	//DB登録するよう項目をここに記述
    	///////////////////////////////////////////////
    	tableName = "td_watchmonitor";
    	columnNameList.add("watchIndex");
    	columnNameList.add("monitorId");
    	
        // DELETE/INSERT/UPDATE の条件となるPKの列名をここに記述
        pkNameList.add("watchIndex");
        pkNameList.add("monitorId");
	}
}
