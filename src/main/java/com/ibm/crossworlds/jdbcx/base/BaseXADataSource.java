/*
 * Opens XA connections through DriverManager. The URL is built from the last segment of the
 * package name plus the server and port, with any subclass properties appended. The wrapped
 * connection is then handed to an XA resource that the subclass creates.
 */
package com.ibm.crossworlds.jdbcx.base;

import com.ibm.crossworlds.jdbc.base.BaseConnection;

import java.sql.DriverManager;
import java.sql.SQLException;

import javax.sql.XAConnection;
import javax.sql.XADataSource;

public abstract class BaseXADataSource
  extends BaseDataSource
  implements XADataSource
{
  public XAConnection getXAConnection() throws SQLException
  {
    return getXAConnection(null, null);
  }

  public XAConnection getXAConnection(String user, String password) throws SQLException
  {
    String url = "jdbc:crossworlds:" + getClass().getPackage().getName().replaceAll(".*\\.", "") + "://" + serverName + ":"
      + portNumber;
    String pairs = implGetPropertyNameValuePairs();
    if (pairs != null)
    {
      url += ";" + pairs;
    }
    return createImplXAResource(new BaseConnection(DriverManager.getConnection(url, user, password)));
  }

  protected abstract String implGetPropertyNameValuePairs() throws SQLException;

  protected abstract BaseImplXAResource createImplXAResource(BaseConnection conn);
}
