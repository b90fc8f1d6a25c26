/*
 * Drives XA transaction branches on Oracle by running DBMS_XA PL/SQL functions over the wrapped
 * connection, and lists in-doubt branches from dba_pending_transactions for recovery. Every branch
 * operation goes through call, which builds a DBMS_XA_XID from the Xid, binds the flag, and turns
 * any unsuccessful return code into an XAException.
 */
package com.ibm.crossworlds.jdbcx.oracle;

import com.ibm.crossworlds.jdbc.base.BaseConnection;
import com.ibm.crossworlds.jdbcx.base.BaseImplXAResource;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import javax.transaction.xa.XAException;
import javax.transaction.xa.Xid;

public class OracleImplXAResource
  extends BaseImplXAResource
{
  public OracleImplXAResource(BaseConnection conn)
  {
    super(conn);
  }

  public void start(Xid xid, int flags) throws XAException
  {
    call("XA_START(x, f)", xid, flags);
  }

  public void end(Xid xid, int flags) throws XAException
  {
    call("XA_END(x, f)", xid, flags);
  }

  public int prepare(Xid xid) throws XAException
  {
    return call("XA_PREPARE(x)", xid, 0);
  }

  public void commit(Xid xid, boolean onePhase) throws XAException
  {
    // The text f = 1 turns the integer flag into a PL/SQL boolean, so onePhase true passes TRUE
    // and false passes FALSE.
    call("XA_COMMIT(x, f = 1)", xid, onePhase ? 1 : 0);
  }

  public void rollback(Xid xid) throws XAException
  {
    call("XA_ROLLBACK(x)", xid, 0);
  }

  public void forget(Xid xid) throws XAException
  {
    call("XA_FORGET(x)", xid, 0);
  }

  public Xid[] recover(int flag) throws XAException
  {
    // Only a call that starts a scan returns rows. Later calls, including TMENDRSCAN alone, get an
    // empty array, so all pending branches come back in the first call.
    if ((flag & TMSTARTRSCAN) == 0)
    {
      return new Xid[0];
    }
    List<Xid> xids = new ArrayList<>();
    try (Statement stmt = conn.connection.createStatement();
      ResultSet rs = stmt.executeQuery("SELECT formatid, globalid, branchid FROM dba_pending_transactions"))
    {
      while (rs.next())
      {
        int formatId = rs.getInt(1);
        byte[] globalId = rs.getBytes(2), branchId = rs.getBytes(3);
        xids.add(new Xid()
        {
          public int getFormatId()
          {
            return formatId;
          }

          public byte[] getGlobalTransactionId()
          {
            return globalId;
          }

          public byte[] getBranchQualifier()
          {
            return branchId;
          }
        });
      }
    }
    catch (SQLException e)
    {
      throw new XAException(XAException.XAER_RMERR);
    }
    return xids.toArray(new Xid[0]);
  }

  private int call(String function, Xid xid, int flag) throws XAException
  {
    // Parameters 1 to 3 fill the Xid, parameter 4 fills f, and parameter 5 receives the function's
    // integer result. The function text is spliced into the block as written.
    try (CallableStatement cs = conn.connection.prepareCall(
      "DECLARE x DBMS_XA_XID := DBMS_XA_XID(?, ?, ?); f PLS_INTEGER := ?; BEGIN ? := DBMS_XA." + function + "; END;"))
    {
      cs.setInt(1, xid.getFormatId());
      cs.setBytes(2, xid.getGlobalTransactionId());
      cs.setBytes(3, xid.getBranchQualifier());
      cs.setInt(4, flag);
      cs.registerOutParameter(5, Types.INTEGER);
      cs.execute();
      int code = cs.getInt(5);
      // XA_RDONLY is accepted along with XA_OK so that prepare can report a read-only branch. Any
      // other code becomes the XAException's error code.
      if (code != XA_OK && code != XA_RDONLY)
      {
        throw new XAException(code);
      }
      return code;
    }
    catch (SQLException e)
    {
      // Driver and PL/SQL failures are reported as XAER_RMERR.
      throw new XAException(XAException.XAER_RMERR);
    }
  }
}
