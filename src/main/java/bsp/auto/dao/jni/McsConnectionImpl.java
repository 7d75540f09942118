/*
 * Connection that McsDriver returns. It keeps the driver and the AplHandler so that closing it
 * ends the server session and frees the driver slot.
 */
package bsp.auto.dao.jni;

import java.sql.SQLException;

public class McsConnectionImpl extends McsConnection {
	private static final long serialVersionUID = -5574312119575074748L;
	protected McsDriver driver;
	protected AplHandler apl;

	/**
	 * Leaves driver and apl null.
	 */
	public McsConnectionImpl() {
	}

	public McsConnectionImpl(McsDriver mcsDriver, AplHandler apl) {
		this.driver = mcsDriver;
		this.apl = apl;
		// closed is inherited from McsConnection.
		closed = false;
	}

	@Override
	protected void onClose() throws SQLException {
		// delete disconnects and frees the reserved key. The references are then nulled, so a
		// second onClose would hit a null driver.
		driver.delete(apl);
		driver = null;
		apl = null;
		closed = true;
	}

	public AplHandler getApl() {
		return apl;
	}
	public void setApl(AplHandler apl) {
		this.apl = apl;
	}

}
