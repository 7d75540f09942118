/*
 * Holds the work name, event ID, action ID and failure flag as four strings behind plain getters
 * and setters. Nothing is checked or defaulted, so every field is null until it is set.
 */
package bsp.auto.dto;

/**
 * イベントサーバAPI(EventServerAPI)へ渡すワーク・イベント・アクションの指定
 *
 */
public class WorkJNIDto {
	/** ワーク名 */
	private String workName;
	/** イベントID */
	private String eventId;
	/** アクションID */
	private String actionId;
	/** 失敗フラグ("1":DB更新失敗) */
	private String isFail;

	public String getWorkName() {
		return workName;
	}

	public void setWorkName(String workName) {
		this.workName = workName;
	}

	public String getEventId() {
		return eventId;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	public String getActionId() {
		return actionId;
	}

	public void setActionId(String actionId) {
		this.actionId = actionId;
	}

	/**
	 * Returned exactly as it was set; this class never reads or interprets the flag.
	 */
	public String getIsFail() {
		return isFail;
	}

	public void setIsFail(String isFail) {
		this.isFail = isFail;
	}
}
