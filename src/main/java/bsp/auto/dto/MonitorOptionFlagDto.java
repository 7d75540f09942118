package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * Option flags are kept as a string of characters, where a '1' at a position switches that option
 * on.
 */
public class MonitorOptionFlagDto extends AbstractDto {

	private String monitorID;
	private int agentNo;
	private String optionFlag;
	
	public MonitorOptionFlagDto() {
	}

	public String getOptionFlag() {
		return optionFlag;
	}

	public void setOptionFlag(String optionFlag) {
		this.optionFlag = optionFlag;
	}

	public String getMonitorID() {
		return monitorID;
	}

	public void setMonitorID(String monitorID) {
		this.monitorID = monitorID;
	}

	public int getAgentNo() {
		return agentNo;
	}

	public void setAgentNo(int agentNo) {
		this.agentNo = agentNo;
	}
	
	// Position 3 of the option flag marks working-day compatibility.
	public boolean isCompatWorkingdayFlg() {
		// Throws when optionFlag is null or shorter than 4 characters, unlike selectOptionFlag,
		// which returns false in those cases.
		if(this.optionFlag.substring(3,4).equals("1"))
			return true;
		else 
			return false;
	}
	
	// True when the character at the given position of the option flag is '1'.
	public boolean selectOptionFlag(int flagNum) {
		// A null flag, or a position at or past the end, yields false; a negative position throws
		// StringIndexOutOfBoundsException.
		if(this.optionFlag!=null && flagNum < this.optionFlag.length())
		{
			if(this.optionFlag.charAt(flagNum) == '1') 
				return true;
			else
				return false;
		}
		else
			return false;
	}
	
}
