package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

public class LoadBreakUpInfoResultGDto extends AbstractDto{
	private String systemGroupQualifier;
	private String kind;
	private String name;
	private String onOff;
	private String evaluate;
	private String number;
	private String span;
	public LoadBreakUpInfoResultGDto() {
	}
	public String getKind() {
		return kind;
	}
	public void setKind(String kind) {
		this.kind = kind;
	}
	public String getSystemGroupQualifier() {
		return systemGroupQualifier;
	}
	/**
	 * Like the other trimming setters here, this needs a non-null argument, because calling trim
	 * on null throws NullPointerException.
	 */
	public void setSystemGroupQualifier(String sysgq) {
		this.systemGroupQualifier = sysgq.trim();
	}
	public String getName() {
		return name;
	}
	public void setName(String lbName) {
		this.name = lbName.trim();
	}
	public String getOnOff() {
		return onOff;
	}
	public void setOnOff(String onOff) {
		this.onOff = onOff.trim();
	}
	public String getEvaluate() {
		return evaluate;
	}
	public void setEvaluate(String eval) {
		this.evaluate = eval;
	}
	public String getNumber() {
		return number;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public String getSpan() {
		return span;
	}
	public void setSpan(String span) {
		this.span = span;
	}
}
