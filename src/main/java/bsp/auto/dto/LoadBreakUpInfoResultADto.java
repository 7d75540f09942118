package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

public class LoadBreakUpInfoResultADto extends AbstractDto {
	private String systemQualifier;
	private String kind;
	private String apLink;
	private String os;
	public String getSystemQualifier() {
		return systemQualifier;
	}
	/**
	 * sysq must not be null, because calling trim on null throws NullPointerException.
	 */
	public void setSystemQualifier(String sysq) {
		this.systemQualifier = sysq.trim();
	}
	public String getApLink() {
		return apLink;
	}
	public void setApLink(String name) {
		this.apLink = name.trim();
	}
	public String getOs() {
		return os;
	}
	public void setOs(String type) {
		this.os = type;
	}
	public String getKind() {
		return kind;
	}
	public void setKind(String kind) {
		this.kind = kind;
	}
	
	
}
