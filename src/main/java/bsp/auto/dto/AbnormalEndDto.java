/*
 * A holder for abnormal-end network information: when the message arrived, the monitor and
 * operator IDs, run parameters, a list of per-result DTOs and a normal/abnormal flag. Unlike the
 * table-backed DTOs, it registers no table name or columns with AbstractDto.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

/**
 * 異常終了ネットワーク情報(#ABND)プロパティを管理するクラス
 */
public class AbnormalEndDto extends AbstractDto {

	/** メッセージ発生日 */
	private String date;
	/** メッセージ発生時刻 */
	private String time;
	/** 監視ID */
	private String monitorId;
	/** オペレータUserID（ログ用） */
	private String userId;
	/** 実行時パラメータ */
	private String parameter;
	/** AbnormalEndResultDtoリスト */
	private ArrayList<AbnormalEndResultDto> abnormalEndResultList;
	/** データの状態[0:正常,1:異常] */
	private int dataFlg;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getMonitorId() {
		return monitorId;
	}

	public void setMonitorId(String monitorId) {
		this.monitorId = monitorId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getParameter() {
		return parameter;
	}

	public void setParameter(String parameter) {
		this.parameter = parameter;
	}

	public ArrayList<AbnormalEndResultDto> getAbnormalEndResultList() {
		// Returns the stored list itself, not a copy, and null until the setter is called. Changes
		// a caller makes to the list show up in this DTO.
		return abnormalEndResultList;
	}

	public void setAbnormalEndResultList(ArrayList<AbnormalEndResultDto> abnormalEndResultList) {
		this.abnormalEndResultList = abnormalEndResultList;
	}

	public int getDataFlg() {
		// An unset flag reads 0, which means normal.
		return dataFlg;
	}

	public void setDataFlg(int dataFlg) {
		this.dataFlg = dataFlg;
	}
}
