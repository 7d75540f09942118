/*
 * An abstract JDBC Connection that holds only a closed flag and hands the actual disconnect to a
 * subclass through onClose. close and abort both go through the same guard, so onClose runs only
 * while closed is still false. The state getters return fixed defaults: auto-commit on, writable,
 * no transactions, cursors held over commit. The matching setters, commit and rollback do nothing.
 * Every statement, metadata, savepoint, type-map and LOB/struct factory call throws
 * SQLFeatureNotSupportedException, so callers can use this object only to check whether it is open
 * and to close it.
 */
package bsp.auto.dao.jni;

import java.io.Serializable;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

/**
 * APLサーバー接続のConnection基底。SQLは扱わず、接続状態(closed)と切断(onClose)だけを持つ。
 * 状態の取得は自動コミット・読み書き可の既定値を返し、SQL系の呼び出しは未対応例外とする。
 */
public abstract class McsConnection implements Connection, Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Starts false and is never set in this class. It is read by close, isClosed and isValid, and
	 * because it is not transient it is serialized along with the object.
	 */
	protected boolean closed;

	/**
	 * 切断処理。サブクラスで実装し、closedをtrueにする。
	 */
	protected abstract void onClose() throws SQLException;

	public void close() throws SQLException {
		// If a subclass's onClose leaves closed false, every later close or abort call runs
		// onClose again.
		if (!closed) {
			onClose();
		}
	}

	public boolean isClosed() throws SQLException {
		return closed;
	}

	public boolean isValid(int timeout) throws SQLException {
		// The timeout is ignored and no round trip is made, so the result only mirrors the local
		// flag.
		return !closed;
	}

	public boolean getAutoCommit() throws SQLException {
		// Always true, even after setAutoCommit(false), because the setter stores nothing.
		return true;
	}

	public boolean isReadOnly() throws SQLException {
		return false;
	}

	public int getTransactionIsolation() throws SQLException {
		// TRANSACTION_NONE fits commit and rollback below being no-ops.
		return TRANSACTION_NONE;
	}

	public int getHoldability() throws SQLException {
		return ResultSet.HOLD_CURSORS_OVER_COMMIT;
	}

	public String getCatalog() throws SQLException {
		return null;
	}

	public String getSchema() throws SQLException {
		return null;
	}

	public SQLWarning getWarnings() throws SQLException {
		return null;
	}

	public int getNetworkTimeout() throws SQLException {
		// Zero is the JDBC value for no timeout, and setNetworkTimeout does not change it.
		return 0;
	}

	public String getClientInfo(String name) throws SQLException {
		return null;
	}

	public Properties getClientInfo() throws SQLException {
		// A new empty Properties is built on each call, so callers can change it without affecting
		// this connection.
		return new Properties();
	}

	/**
	 * None of these setters store their argument, so the getters above keep returning their fixed
	 * values.
	 */
	public void setAutoCommit(boolean autoCommit) throws SQLException {}
	public void commit() throws SQLException {}
	public void rollback() throws SQLException {}
	public void setReadOnly(boolean readOnly) throws SQLException {}
	public void setCatalog(String catalog) throws SQLException {}
	public void setSchema(String schema) throws SQLException {}
	public void setTransactionIsolation(int level) throws SQLException {}
	public void setHoldability(int holdability) throws SQLException {}
	public void clearWarnings() throws SQLException {}
	public void setClientInfo(String name, String value) {}
	public void setClientInfo(Properties properties) {}
	public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException {}
	/**
	 * The executor is not used. The connection is closed at once on the calling thread through
	 * close, with the same closed guard.
	 */
	public void abort(Executor executor) throws SQLException { close(); }

	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		// No delegate is wrapped, so this is true only for types this object itself implements.
		return iface.isInstance(this);
	}

	public <T> T unwrap(Class<T> iface) throws SQLException {
		if (iface.isInstance(this)) {
			return iface.cast(this);
		}
		// The exception message is just the requested type's name. A null iface fails earlier with
		// a NullPointerException from isInstance.
		throw new SQLException(iface.getName());
	}

	/**
	 * Each of these throws a new SQLFeatureNotSupportedException without touching the closed flag,
	 * so they fail the same way whether the connection is open or closed.
	 */
	public Statement createStatement() throws SQLException { throw unsupported(); }
	public Statement createStatement(int a, int b) throws SQLException { throw unsupported(); }
	public Statement createStatement(int a, int b, int c) throws SQLException { throw unsupported(); }
	public PreparedStatement prepareStatement(String sql) throws SQLException { throw unsupported(); }
	public PreparedStatement prepareStatement(String sql, int a) throws SQLException { throw unsupported(); }
	public PreparedStatement prepareStatement(String sql, int[] a) throws SQLException { throw unsupported(); }
	public PreparedStatement prepareStatement(String sql, String[] a) throws SQLException { throw unsupported(); }
	public PreparedStatement prepareStatement(String sql, int a, int b) throws SQLException { throw unsupported(); }
	public PreparedStatement prepareStatement(String sql, int a, int b, int c) throws SQLException { throw unsupported(); }
	public CallableStatement prepareCall(String sql) throws SQLException { throw unsupported(); }
	public CallableStatement prepareCall(String sql, int a, int b) throws SQLException { throw unsupported(); }
	public CallableStatement prepareCall(String sql, int a, int b, int c) throws SQLException { throw unsupported(); }
	public String nativeSQL(String sql) throws SQLException { throw unsupported(); }
	public DatabaseMetaData getMetaData() throws SQLException { throw unsupported(); }
	public Map<String, Class<?>> getTypeMap() throws SQLException { throw unsupported(); }
	public void setTypeMap(Map<String, Class<?>> map) throws SQLException { throw unsupported(); }
	public Savepoint setSavepoint() throws SQLException { throw unsupported(); }
	public Savepoint setSavepoint(String name) throws SQLException { throw unsupported(); }
	public void rollback(Savepoint savepoint) throws SQLException { throw unsupported(); }
	public void releaseSavepoint(Savepoint savepoint) throws SQLException { throw unsupported(); }
	public Clob createClob() throws SQLException { throw unsupported(); }
	public Blob createBlob() throws SQLException { throw unsupported(); }
	public NClob createNClob() throws SQLException { throw unsupported(); }
	public SQLXML createSQLXML() throws SQLException { throw unsupported(); }
	public Array createArrayOf(String typeName, Object[] elements) throws SQLException { throw unsupported(); }
	public Struct createStruct(String typeName, Object[] attributes) throws SQLException { throw unsupported(); }

	private static SQLFeatureNotSupportedException unsupported() {
		// A fresh exception is created per call, with no message, so its stack trace points at the
		// method that was called.
		return new SQLFeatureNotSupportedException();
	}
}
