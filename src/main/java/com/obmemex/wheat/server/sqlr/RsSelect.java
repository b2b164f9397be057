package com.obmemex.wheat.server.sqlr;

import com.obmemex.wheat.server.util.Session;
import com.obmemex.wheat.shared.tool.Reply;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * A SELECT run on the Connection of the resident Session: the Preparator binds the parameters,
 * then the Processor is called for each row fetched.
 */
public class RsSelect {

  // ==========================================================================
  // MAIN
  // ==========================================================================

  public static void main(String[] rArgAry) {
    System.out.println(getVer());
  } // main()

  public static String getVer() {
    return "$URL: svn://svn.example/wheat/trk/src/com/obmemex/wheat/server/sqlr/RsSelect.java $, $Rev: 617 $";
  } // getVer()


  // ==========================================================================
  // CONSTRUCTOR
  // ==========================================================================

  private String sql;
  private Preparator prep;
  private Processor proc;
  private boolean fwdOnly;

  protected RsSelect() {
  } // RsSelect()

  public static RsSelect getInstance(String rSQL, Preparator rPrep, Processor rProc) {
    RsSelect me = new RsSelect();
    me.sql = rSQL;
    me.prep = rPrep;
    me.proc = rProc;
    return me;
  } // getInstance()

  /**
   * A forward-only ResultSet when true, else a scrollable one.
   */
  public void setFwdOnly(boolean rFwdOnly) {
    fwdOnly = rFwdOnly;
  } // setFwdOnly()


  // ==========================================================================
  // ACTIONS
  // ==========================================================================

  /**
   * Execute the SELECT on the resident Session's Connection.
   *
   * @return the Reply, succ unless the Preparator or the Processor set it otherwise.
   */
  public Reply exec() {
    Reply lReply = new Reply();
    PreparedStatement lPS = null;
    ResultSet lRS = null;
    try {

      // ----
      lPS = Session.getStayedResident().getCN().prepareStatement(sql,
          fwdOnly ? ResultSet.TYPE_FORWARD_ONLY : ResultSet.TYPE_SCROLL_INSENSITIVE,
          ResultSet.CONCUR_READ_ONLY);
      if (prep != null && prep.prepare(lPS, lReply) <= 0) {
        return lReply;
      }

      // ----
      lRS = lPS.executeQuery();
      while (lRS.next()) {
        if (proc.process(lRS, lReply) <= 0) {
          break;
        }
      }
      return lReply;

    } catch (RuntimeException re) {
      throw re;
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    } finally {
      try { if (lRS != null) lRS.close(); } catch (Exception ex) { /* be it. */ }
      try { if (lPS != null) lPS.close(); } catch (Exception ex) { /* be it. */ }
    }
  } // exec()

} // class RsSelect
