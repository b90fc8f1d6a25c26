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
    OracleDataSource oraDs = (OracleDataSource)ds;
    // load all properties specific to the OracleDataSource class
    try {
      // Attributes are read in this order; the first one missing throws, and the catch skips every
      // later one, leaving those at their defaults.
      oraDs.SID = (String)ref.get("SID").getContent();
      oraDs.refCursorSupportString = (String)ref.get("refCursorSupport").getContent();
      oraDs.FetchTSWTZasTimestampString = (String)ref.get("FetchTSWTZasTimestamp").getContent();
      // A non-numeric value throws NumberFormatException, which is not caught here.
      oraDs.catalogOptions = Integer.parseInt((String)ref.get("CatalogOptions").getContent());
    }
    catch (NullPointerException e)
    {
      // ignore NullPointerExceptions because they might be thrown as a result of
      // calling ref.get(...).getContent() on attributes that aren't present.
    }
  }
}
