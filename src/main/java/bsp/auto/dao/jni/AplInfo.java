/*
 * Serializable value holder for one server endpoint: an application name, a host name and a port.
 */
package bsp.auto.dao.jni;

import java.io.Serializable;

public class AplInfo implements Serializable {
	private static final long serialVersionUID = 7242290539073028302L;

	/**
	 * McsDriver stores the upper-cased URL name followed by the reserved key here, e.g. "abc" with
	 * key "10" becomes "ABC10".
	 */
	private String aplName;
	private String hostName;
	private int port;

	/**
	 * Defaults are empty strings and port 0 rather than nulls.
	 */
	public AplInfo() {
		aplName = "";
		hostName = "";
		port = 0;
	}

	/**
	 * Copies all three fields from info, which must not be null.
	 */
	public AplInfo(AplInfo info) {
		aplName = info.getAplName();
		hostName = info.getHostName();
		port = info.getPort();
	}

	public String getAplName() {
		return aplName;
	}

	public void setAplName(String aplName) {
		this.aplName = aplName;
	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

}
