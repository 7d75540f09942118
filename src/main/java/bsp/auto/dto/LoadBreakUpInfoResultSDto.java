/*
 * Holds the six load distribution properties (system qualifier, host, port, type, queue length,
 * CPU) that LoadBreakUpInfoResultDto also carries, without its ON/OFF, AP link and OS columns.
 * Every value is a String stored unchanged by its setter.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * 負荷分散情報(S)プロパティを管理するクラス
 */
public class LoadBreakUpInfoResultSDto extends AbstractDto {

	/** システム修飾子 */
	private String systemQualifier;

	/** ホスト */
	private String host;

	/** ポート */
	private String port;

	/** 種別 */
	private String type;

	/** キュー長 */
	private String queueLength;

	/** CPU */
	private String cpu;

	public String getSystemQualifier() {
		return systemQualifier;
	}

	public void setSystemQualifier(String systemQualifier) {
		this.systemQualifier = systemQualifier;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getQueueLength() {
		return queueLength;
	}

	/**
	 * Queue length and CPU are text, so a caller that needs them as numbers must parse them
	 * itself.
	 */
	public void setQueueLength(String queueLength) {
		this.queueLength = queueLength;
	}

	public String getCpu() {
		return cpu;
	}

	public void setCpu(String cpu) {
		this.cpu = cpu;
	}
}
