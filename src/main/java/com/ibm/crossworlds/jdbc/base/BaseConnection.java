/*
 * Wraps a JDBC connection in a final field that the XA resource classes read directly.
 */
package com.ibm.crossworlds.jdbc.base;

import java.sql.Connection;

public class BaseConnection
{
  public final Connection connection;

  public BaseConnection(Connection connection)
  {
    this.connection = connection;
  }
}
