/*
 * Concrete driver that connects and disconnects through EventServerAPI. Its static block registers
 * an instance with DriverManager when the class is initialized, so the class must be loaded first.
 */
package bsp.auto.dao.jni;

import java.sql.DriverManager;
import java.sql.SQLException;

public class McsEventDriverImpl extends McsDriver {

	static {
		try {
			DriverManager.registerDriver(new McsEventDriverImpl());
		} catch (SQLException ex) {
			// A registration failure is only printed, and the class still loads.
			ex.printStackTrace();
		}
	}

	@Override
	protected void onClose(AplHandler apl, JniStatus status) {
		EventServerAPI.discon(apl, status);
	}

	@Override
	protected boolean onConnect(AplHandler apl, JniStatus status) {
        return EventServerAPI.connect(apl, status);
    }
}
