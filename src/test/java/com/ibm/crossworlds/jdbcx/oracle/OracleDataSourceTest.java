/*
 * Checks that an Oracle data source survives a JNDI round trip by confirming that the rebuilt copy
 * builds the expected connection URL. The URL is read from the "No suitable driver" message that
 * DriverManager reports for it.
 */
package com.ibm.crossworlds.jdbcx.oracle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.sql.SQLException;

import javax.naming.spi.NamingManager;

import org.junit.Test;

public class OracleDataSourceTest
{
  @Test
  public void rebuiltDataSourceConnectsToItsUrl() throws Exception
  {
    OracleDataSource ds = new OracleDataSource();
    ds.setServerName("db");
    ds.setFetchTSWTZasTimestamp("true");
    ds.setCatalogOptions(2);
    // A null SID must leave SID out of the URL, while ORCL must add SID=ORCL ahead of the other
    // properties.
    for (String sid : new String[] {null, "ORCL"})
    {
      ds.setSID(sid);
      OracleDataSource rebuilt = (OracleDataSource)NamingManager.getObjectInstance(ds.getReference(), null, null, null);
      assertEquals("No suitable driver found for jdbc:crossworlds:oracle://db:1521;" + (sid == null ? "" : "SID=ORCL;")
        + "FetchTSWTZasTimestamp=true;CatalogOptions=2", assertThrows(SQLException.class, rebuilt::getXAConnection).getMessage());
    }
  }
}
