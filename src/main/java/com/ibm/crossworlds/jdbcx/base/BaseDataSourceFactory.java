/*
 * Rebuilds a data source from a Reference made by BaseDataSource.getReference. It creates the
 * named class through its no-argument constructor, restores the server and port, and then lets the
 * subclass load its own properties.
 */
package com.ibm.crossworlds.jdbcx.base;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.Reference;
import javax.naming.spi.ObjectFactory;

public abstract class BaseDataSourceFactory
  implements ObjectFactory
{
  public Object getObjectInstance(Object obj, Name name, Context nameCtx, Hashtable<?, ?> environment)
    throws Exception
  {
    Reference ref = (Reference)obj;
    BaseDataSource ds = (BaseDataSource)Class.forName(ref.getClassName()).newInstance();
    ds.serverName = (String)ref.get("serverName").getContent();
    // This parse expects the text that getReference wrote, so a non-numeric value throws
    // NumberFormatException.
    ds.portNumber = Integer.parseInt((String)ref.get("portNumber").getContent());
    implLoadProperties(ref, ds);
    return ds;
  }

  protected abstract void implLoadProperties(Reference ref, BaseDataSource ds);
}
