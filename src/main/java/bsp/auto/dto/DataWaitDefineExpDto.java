/*
 * Pairs an AgentDto with a DataWaitDefineDto and exposes four of the definition's values through
 * getters that read from the wrapped definition. It adds no table, column or key settings of its
 * own.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

public class DataWaitDefineExpDto extends AbstractDto  {
	
	private AgentDto          agentDto;
	private DataWaitDefineDto dataWaitDefineDto;
	
	public AgentDto getAgentDto() {
		return agentDto;
	}
	public void setAgentDto(AgentDto agentDto) {
		this.agentDto = agentDto;
	}
	public DataWaitDefineDto getDataWaitDefineDto() {
		return dataWaitDefineDto;
	}
	public void setDataWaitDefineDto(DataWaitDefineDto dataWaitDefineDto) {
		this.dataWaitDefineDto = dataWaitDefineDto;
	}
	
	/**
	 * Each of these getters reads through dataWaitDefineDto. setDataWaitDefineDto must therefore
	 * be called first; otherwise the call throws a NullPointerException.
	 */
	public String getDsfdsId() {
		return getDataWaitDefineDto().getDsfdsId();
	}
	/**
	 * Returns the field that DataWaitDefineDto also exposes through getDComment.
	 */
	public String getComment() {
		return getDataWaitDefineDto().getComment();
	}
	public String getEventType() {
		return getDataWaitDefineDto().getEventType();
	}
	public String getEventAgentName() {
		return getDataWaitDefineDto().getEventAgentName();
	}
}
