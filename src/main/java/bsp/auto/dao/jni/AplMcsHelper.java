/*
 * Unwraps a Tomcat DBCP pooled connection to the McsConnectionImpl beneath it and returns that
 * connection's AplHandler.
 */
package bsp.auto.dao.jni;

import java.sql.Connection;

import org.apache.tomcat.dbcp.dbcp.DelegatingConnection;

public class AplMcsHelper {
	public static AplHandler getApl(Connection conn) {
		// Throws ClassCastException if conn is not a DelegatingConnection or its innermost
		// delegate is not an McsConnectionImpl.
		Connection mcsConnection =
				((DelegatingConnection) conn).getInnermostDelegate();
		AplHandler apl = ((McsConnectionImpl) mcsConnection).getApl();
		return apl;
	}
}
