/*
 * Holds the Oracle-specific settings of an XA data source on top of the base class's common ones.
 * It hands them to the base class in two forms: as JNDI reference entries and as a
 * semicolon-separated name=value string. A null string or a catalog option of zero counts as unset
 * and is left out of both forms. XA resources are built as OracleImplXAResource around the given
 * connection.
 */
package com.ibm.crossworlds.jdbcx.oracle;

import com.ibm.crossworlds.jdbc.base.BaseConnection;
import com.ibm.crossworlds.jdbcx.base.BaseImplXAResource;
import com.ibm.crossworlds.jdbcx.base.BaseXADataSource;

import java.sql.SQLException;

import javax.naming.Reference;
import javax.naming.StringRefAddr;

public class OracleDataSource
  extends BaseXADataSource
{   
  private static String footprint =  "$Revision:   3.2.1.1  $";
  String SID;
  String refCursorSupportString;
  String FetchTSWTZasTimestampString;
  int catalogOptions;

  /**
   * Starts with port 1521 in place of whatever the base constructor set; a later setPortNumber
   * call still overrides it.
   */
  public OracleDataSource()
  {
    super();
    super.setPortNumber(1521);
  }
  
  public String getSID()
  {
    return SID;
  }

  public String getFetchTSWTZasTimestamp()
  {
    return FetchTSWTZasTimestampString;
  }

  public String getrefCursorSupport()
  {
    return refCursorSupportString;
  }

  public int getCatalogOptions()
  {
    return catalogOptions;
  }

  public void setFetchTSWTZasTimestamp(String fetchTSWTZasTimestamp)
  {
    FetchTSWTZasTimestampString = fetchTSWTZasTimestamp;
  }

  public void setrefCursorSupport(String refCursorSupportString)
  {
    this.refCursorSupportString = refCursorSupportString;
  }

  public void setCatalogOptions(int catalogOptions)
  {
    this.catalogOptions = catalogOptions;
  }

  public void setSID(String sid)
  {
    this.SID = sid;
  }

  /**
   * Only set values become reference entries, under the keys OracleDataSourceFactory reads back; a
   * catalog option of 0 is not stored, so a restored source ends up with the default 0 anyway.
   */
  protected void implAddProperties( Reference ref)

  {
    if (SID != null)
      {
        ref.add(new StringRefAddr("SID", SID));
      }
        
        if ( refCursorSupportString != null )
        {
            ref.add(new StringRefAddr("refCursorSupport", refCursorSupportString));
        }
    
        if ( FetchTSWTZasTimestampString != null )
        {
            ref.add(new StringRefAddr("FetchTSWTZasTimestamp", FetchTSWTZasTimestampString));
        }
    
        if ( catalogOptions != 0)
        {
            ref.add(new StringRefAddr("CatalogOptions", Integer.toString(catalogOptions)));
        }        
  }

  protected String implGetPropertyNameValuePairs() throws SQLException
  {
      String nameValuePairs = "";

      if (SID != null) {
      
        nameValuePairs = ";SID=" + SID;
        
      }

      if ( refCursorSupportString != null )
      {
          nameValuePairs = nameValuePairs + ";refCursorSupport=" + refCursorSupportString;
      }
  
      if ( FetchTSWTZasTimestampString != null )
      {
          nameValuePairs = nameValuePairs + ";FetchTSWTZasTimestamp=" + FetchTSWTZasTimestampString;
      }
  
      if ( catalogOptions != 0)
      {
          nameValuePairs = nameValuePairs + ";CatalogOptions=" + catalogOptions;
      }        
    // Each pair was appended with a leading semicolon, so the first character is dropped; for
    // example SID "db1" with catalog options 2 gives "SID=db1;CatalogOptions=2", and nothing set
    // gives null rather than an empty string.
    return nameValuePairs.isEmpty() ? null : nameValuePairs.substring(1);
  }

  protected BaseImplXAResource createImplXAResource(
  BaseConnection conn)
  {
    return  new OracleImplXAResource(conn);
  }
}
