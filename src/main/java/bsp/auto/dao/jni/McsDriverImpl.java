/*
 * Concrete driver that connects and disconnects through AutoServerAPI. Its static block registers
 * an instance with DriverManager when the class is initialized, so the class must be loaded before
 * DriverManager can find it.
 */
package bsp.auto.dao.jni;

import java.sql.DriverManager;
import java.sql.SQLException;

public class McsDriverImpl extends McsDriver {

	static {
		try {
			DriverManager.registerDriver(new McsDriverImpl());
		} catch (SQLException ex) {
			// A registration failure is only printed, and the class still loads.
			ex.printStackTrace();
		}
	}

	@Override
	protected void onClose(AplHandler apl, JniStatus status) {
		AutoServerAPI.discon(apl, status);
	}

	@Override
	protected boolean onConnect(AplHandler apl, JniStatus status) {
		return AutoServerAPI.connect(apl, status);
	}

}
