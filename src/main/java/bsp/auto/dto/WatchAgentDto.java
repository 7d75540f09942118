/*
 * Names one agent under one watch index for td_watchagent, registering both properties as columns
 * and, together, as the key.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * 監視画面（個別状態の表示）のDTO
 *
 */
public class WatchAgentDto extends AbstractDto{

	/**
	 * 待ち受けインデックス
	 */
	private int watchIndex;
	
	/**
	 * エージェント名
	 */
	private String agentName = "";
	
	public WatchAgentDto(){
		this.tableName = "td_watchagent";
		this.columnNameList.add("watchIndex");
		this.columnNameList.add("agentName");
		this.pkNameList.add("watchIndex");
		this.pkNameList.add("agentName");
	}
	
	public int getWatchIndex() {
		return watchIndex;
	}

	public void setWatchIndex(int watchIndex) {
		this.watchIndex = watchIndex;
	}

	@Override
	public String getAgentName() {
		// agentName starts as "", so before setAgentName runs this override returns an empty
		// string rather than null; setAgentName(null) can still make it null.
		return agentName;
	}

	@Override
	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}
	
}
