/*
 * Serves as both the XAConnection and its XAResource over one wrapped JDBC connection, so
 * getXAResource returns this same object and close closes the underlying connection. Listener
 * registration is ignored, and transaction timeouts are not supported.
 */
package com.ibm.crossworlds.jdbcx.base;

import com.ibm.crossworlds.jdbc.base.BaseConnection;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.ConnectionEventListener;
import javax.sql.StatementEventListener;
import javax.sql.XAConnection;
import javax.transaction.xa.XAResource;

public abstract class BaseImplXAResource
  implements XAConnection, XAResource
{
  protected BaseConnection conn;

  protected BaseImplXAResource(BaseConnection conn)
  {
    this.conn = conn;
  }

  public XAResource getXAResource()
  {
    return this;
  }

  public Connection getConnection()
  {
    return conn.connection;
  }

  public void close() throws SQLException
  {
    conn.connection.close();
  }

  public void addConnectionEventListener(ConnectionEventListener listener)
  {
  }

  public void removeConnectionEventListener(ConnectionEventListener listener)
  {
  }

  public void addStatementEventListener(StatementEventListener listener)
  {
  }

  public void removeStatementEventListener(StatementEventListener listener)
  {
  }

  /**
   * Two resources count as the same resource manager only when they are the identical object.
   */
  public boolean isSameRM(XAResource xares)
  {
    return xares == this;
  }

  /**
   * Returning false tells the transaction manager that the timeout was not applied, and
   * getTransactionTimeout keeps reporting 0.
   */
  public boolean setTransactionTimeout(int seconds)
  {
    return false;
  }

  public int getTransactionTimeout()
  {
    return 0;
  }
}
