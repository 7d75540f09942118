/*
 * Carries three strings named section, entrance and value, with a getter and setter for each;
 * every field stays null until its setter is called.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

public class JobLibSendDto extends AbstractDto {

	private String section;
	private String entrance;
	private String value;
	
	public String getSection() {
		return section;
	}
	public void setSection(String section) {
		this.section = section;
	}
	public String getEntrance() {
		return entrance;
	}
	public void setEntrance(String entrance) {
		this.entrance = entrance;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public AbstractDto getInstance() {
		return null;
	}
}
