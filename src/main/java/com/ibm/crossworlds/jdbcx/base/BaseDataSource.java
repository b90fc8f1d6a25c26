/*
 * Holds the server, port, log writer and login timeout for a data source, and turns the server and
 * port into a JNDI Reference whose factory class is the concrete class name plus "Factory".
 * Subclasses add their own properties through implAddProperties, which getReference calls last.
 */
package com.ibm.crossworlds.jdbcx.base;

import java.io.PrintWriter;
import java.util.logging.Logger;

import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.StringRefAddr;
import javax.sql.CommonDataSource;

public abstract class BaseDataSource
  implements CommonDataSource, Referenceable
{
  String serverName;
  int portNumber;
  PrintWriter logWriter;
  int loginTimeout;

  public void setServerName(String serverName)
  {
    this.serverName = serverName;
  }

  public void setPortNumber(int portNumber)
  {
    this.portNumber = portNumber;
  }

  public PrintWriter getLogWriter()
  {
    return logWriter;
  }

  public void setLogWriter(PrintWriter logWriter)
  {
    this.logWriter = logWriter;
  }

  public int getLoginTimeout()
  {
    return loginTimeout;
  }

  public void setLoginTimeout(int loginTimeout)
  {
    this.loginTimeout = loginTimeout;
  }

  public Logger getParentLogger()
  {
    return Logger.getGlobal();
  }

  public Reference getReference()
  {
    String name = getClass().getName();
    Reference ref = new Reference(name, name + "Factory", null);
    ref.add(new StringRefAddr("serverName", serverName));
    // The port is stored as text, so a port of 1521 becomes the string "1521", which the factory
    // parses back.
    ref.add(new StringRefAddr("portNumber", Integer.toString(portNumber)));
    implAddProperties(ref);
    return ref;
  }

  protected abstract void implAddProperties(Reference ref);
}
