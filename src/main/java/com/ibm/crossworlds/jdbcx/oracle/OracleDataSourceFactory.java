/*
 * Rebuilds an OracleDataSource's own settings from a JNDI reference, reading the keys that
 * OracleDataSource.implAddProperties writes and assigning the fields directly.
 */
package com.ibm.crossworlds.jdbcx.oracle;

import com.ibm.crossworlds.jdbcx.base.BaseDataSource;
import com.ibm.crossworlds.jdbcx.base.BaseDataSourceFactory;

import javax.naming.Reference;

public class OracleDataSourceFactory
  extends BaseDataSourceFactory
{
  private static String footprint =  "$Revision:   3.2.1.1  $";
  protected void implLoadProperties(
    Reference ref,
    BaseDataSource ds)
  {
    // Any data source that is not an OracleDataSource fails this cast with ClassCastException.
    OracleDataSource oraDs = (OracleDataSource)ds;
    // load all properties specific to the OracleDataSource class
    if (ref.get("SID") != null)
    {
      oraDs.SID = (String)ref.get("SID").getContent();
    }
    if (ref.get("refCursorSupport") != null)
    {
      oraDs.refCursorSupportString = (String)ref.get("refCursorSupport").getContent();
    }
    if (ref.get("FetchTSWTZasTimestamp") != null)
    {
      oraDs.FetchTSWTZasTimestampString = (String)ref.get("FetchTSWTZasTimestamp").getContent();
    }
    if (ref.get("CatalogOptions") != null)
    {
      // Absent keys leave a field at its default; a stored value that is not a decimal integer
      // throws NumberFormatException here.
      oraDs.catalogOptions = Integer.parseInt((String)ref.get("CatalogOptions").getContent());
    }
  }
}
