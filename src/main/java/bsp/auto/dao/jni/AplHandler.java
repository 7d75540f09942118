/*
 * Holds the per-connection state handed to the native connect and discon calls: the server
 * endpoint, a numeric handle and a system id, which McsDriver sets to the connection's reserved
 * key.
 */
package bsp.auto.dao.jni;

import java.io.Serializable;

public class AplHandler implements Serializable {
	private static final long serialVersionUID = 8711861153962038565L;

	private AplInfo info;
	private long handler;
	private String systemId;

	public AplHandler() {
		info = new AplInfo();
	}

	public AplInfo getInfo() {
		return info;
	}

	public void setInfo(AplInfo info) {
		this.info = info;
	}

	public long getHandler() {
		return handler;
	}

	public void setHandler(long handler) {
		this.handler = handler;
	}

	public String getSystemId() {
		return systemId;
	}

	public void setSystemId(String systemId) {
		this.systemId = systemId;
	}

}
