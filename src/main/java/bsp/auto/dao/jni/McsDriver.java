package bsp.auto.dao.jni;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.HashMap;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class McsDriver implements Driver {
	/**
	 * In connectionList a null value marks a key that is reserved but not yet registered.
	 * activeConnections counts the non-null entries, and connectionNo is the next number that has
	 * never been used.
	 */
	protected Pattern urlPattern;
	protected long startConnectionNo;
	protected long connectionNo;
	protected long activeConnections;
	protected HashMap<String, Connection> connectionList;

	public McsDriver() {
		urlPattern = Pattern.compile("^jdbc:bspmcs://([^:/]+):(\\d+)/(\\w+)$");
		startConnectionNo = 10;
		connectionNo = startConnectionNo;
		activeConnections = 0;
		connectionList = new HashMap<String, Connection>();
	}

	protected abstract boolean onConnect(AplHandler apl, JniStatus status);

	protected abstract void onClose(AplHandler apl, JniStatus status);

	public boolean acceptsURL(String url) throws SQLException {
		Matcher matcher = urlPattern.matcher(url);
		return matcher.matches();
	}

	public Connection connect(String url, Properties prop) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		// The URL is matched again because acceptsURL returns only a boolean, not the groups.
		Matcher matcher = urlPattern.matcher(url);
		if (!matcher.matches()) {
			return null;
		}
		String hostName = matcher.group(1);
		// A digit string beyond the int range throws NumberFormatException.
		int port = Integer.parseInt(matcher.group(2));
		String aplName = matcher.group(3).toUpperCase();
		AplHandler apl = new AplHandler();
		String reserve = reserve();
		// reserve is protected, so this empty-key check covers a subclass override.
		if ("".equals(reserve)) {
			throw new SQLException();
		}
		AplInfo info = new AplInfo();
		info.setHostName(hostName);
		info.setPort(port);
		info.setAplName(aplName + reserve);
		apl.setInfo(info);
		apl.setSystemId(reserve);
		JniStatus status = new JniStatus();
		boolean isSuccess = onConnect(apl, status);
		// Both the boolean result and the error code must report success. Otherwise the key is
		// freed before throwing, so the slot is not held.
		if (isSuccess && status.getErrorCode() == JniStatus.ST_SUCCESS) {
			Connection connection = new McsConnectionImpl(this, apl);
			regist(reserve, connection);
			return connection;
		} else {
			cancel(reserve);
			throw new SQLException();
		}
	}

	/**
	 * The close status is ignored, and the key is freed whatever the result.
	 */
	public void delete(AplHandler apl) {
		JniStatus status = new JniStatus();
		onClose(apl, status);
		cancel(apl.getSystemId());
	}

	protected String reserve() {
		synchronized (this) {
			// The lowest freed number is reused first. For example, with 10, 11 and 12 in use
			// (connectionNo 13) and 11 cancelled, the result is "11". If no number is free the
			// result is "13" and connectionNo becomes 14.
			for (long i = startConnectionNo; i < connectionNo; i++) {
				String key = String.valueOf(i);
				if (!connectionList.containsKey(key)) {
					connectionList.put(key, null);
					return key;
				}
			}
			String key = String.valueOf(connectionNo);
			connectionList.put(key, null);
			connectionNo++;
			return key;
		}
	}

	protected void cancel(String key) {
		synchronized (this) {
			// activeConnections drops only for a registered entry, so failed reservations do not
			// skew the count. Unknown keys are ignored.
			if (connectionList.containsKey(key)) {
				if (connectionList.get(key) != null) {
					activeConnections--;
				}
				connectionList.remove(key);
			}
		}
	}

	protected void regist(String key, Connection connection) {
		synchronized (this) {
			// Replaces the null placeholder left by reserve.
			connectionList.put(key, connection);
			activeConnections++;
		}
	}

	public int getMajorVersion() {
		return 0;
	}

	public int getMinorVersion() {
		return 0;
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException {
		return null;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
