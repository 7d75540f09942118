/*
 * Names one execution ID and whether its network results are to be archived or deleted.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * ネットワーク実績退避・削除条件Dto
 */
public class NetworkResultArchiveDto extends AbstractDto {

	/** 実行ID */
	private String executeId;

	/** 退避フラグ(true:退避,false:削除) */
	private boolean archive;

	public String getExecuteId() {
		return executeId;
	}

	public void setExecuteId(String executeId) {
		this.executeId = executeId;
	}

	public boolean isArchive() {
		return archive;
	}

	/**
	 * archive starts as false, so a caller that never calls setArchive asks for deletion rather
	 * than archiving.
	 */
	public void setArchive(boolean archive) {
		this.archive = archive;
	}
}
