/*
 * Holds one row of tc_freeactivation: a key string plus an install date and a last-send date held
 * as java.sql.Date. The constructor appends its three column names to the inherited list without
 * clearing it first. It names no primary key.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.sql.Date;

public class FreeActivationDto extends AbstractDto
{
	private String keystring;
	private Date installdate;
	private Date lastsenddate;
	
	public FreeActivationDto()
	{
		super();
		tableName = "tc_freeactivation";

		columnNameList.add("keystring");
		columnNameList.add("installdate");
		columnNameList.add("lastsenddate");
	}
	
	public void setKeystring(String keystring)
	{
		this.keystring = keystring;
	}
	
	public String getKeystring()
	{
		return this.keystring;
	}
	
	public void setInstalldate(Date installdate)
	{
		this.installdate = installdate;
	}
	
	public Date getInstalldate()
	{
		return this.installdate;
	}
	
	public void setLastsenddate(Date lastsenddate)
	{
		this.lastsenddate = lastsenddate;
	}
	
	public Date getLastsenddate()
	{
		return this.lastsenddate;
	}
}
