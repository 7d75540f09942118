/*
 * Pairs a one-character class name with a multiplicity string. It registers no table name or
 * columns with AbstractDto.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * クラス多重度Dto
 */
public class ClassMultDto extends AbstractDto {

	/** クラス名(A～Z,0～9) */
	private char className;

	/** 多重度 */
	private String multi;

	public char getClassName() {
		return className;
	}

	public void setClassName(char className) {
		this.className = className;
	}

	public String getMulti() {
		return multi;
	}

	public void setMulti(String multi) {
		this.multi = multi;
	}
}
