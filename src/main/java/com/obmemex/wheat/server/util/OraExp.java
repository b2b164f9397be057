package com.obmemex.wheat.server.util;

import com.obmemex.wheat.server.sqlr.Preparator;
import com.obmemex.wheat.server.sqlr.Processor;
import com.obmemex.wheat.server.sqlr.RsSelect;
import com.obmemex.wheat.shared.tool.Reply;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;

/**
 * Export Oracles tables as comma separated files. Similar to Oracle's 'sqlplus'
 * utility, except <i>wheat</i> 's one does NOT output the "select * from ..."
 * SQL statement, nor the closing "# row selected." line.
 */
public class OraExp {

  // ==========================================================================
  // CONSTANTS
  // ==========================================================================

  public static final String DEFAULT_SPR = ",";


  // ==========================================================================
  // MAIN
  // ==========================================================================

  public static void main(String[] rArgAry) {
    System.out.println(getVer());
  } // main()


  // ==========================================================================
  // GENERAL METHODS
  // ==========================================================================

  /**
   * Return the Version Stamp.
   * 
   * @return Version Stamp (in the form of $URL...$,$Rev...$ where $x...$ is the
   *     expanded CVS Keyword $x$).
   */
  public static String getVer() {
    return "$URL: svn://svn.example/wheat/trk/src/com/obmemex/wheat/server/util/OraExp.java $, $Rev: 617 $";
  } // getVer()


  // ==========================================================================
  // CONSTRUCTOR
  // ==========================================================================

  public OraExp() {
    // The constructor leaves the separator at ",", no hook and forceQ false.
    initAndClear();
  } // OraExp()

  // ==========================================================================
  // INIT AND CLEAR
  // ==========================================================================

  /**
   * Call init() and then clear().
   */
  protected final void initAndClear() {
    // init() runs before clear(), so an overriding init() must not depend on fields that clear()
    // sets.
    init();
    clear();
  } // initAndClear()

  /**
   * The method init() is initialization-only. It is called by the Constructor
   * only once. It should contain pertinent initialization (but not clearing to
   * empty (it is the job to clear())) statements. The immediate SuperClass'
   * init() should be called at the beginning of this init(), so as to facilitate
   * proper overriding-by-subclass.
   */
  protected void init() {
  } // init()

  /*
   * Clear the working storage (as clearWS() does) and also the Spr, Hook and
   * ForceQ settings.
   */
  public void clear() {
    // Unlike clearWS(), this also resets Spr, Hook and ForceQ to their defaults.
    clearPW();
    clearFnAry();
    clearFtAry();
    clearRow();
    clearSpr();
    clearHook();
    clearForceQ();
  } // clear()


  protected void clearWS() {
    // Keeps Spr, Hook and ForceQ, so settings made before extract() survive each call to it.
    clearPW();
    clearFnAry();
    clearFtAry();
    clearRow();
  } // clearWS()


  // ==========================================================================
  // ATTRIBUTES
  // ==========================================================================

  /**
   * The server-side Writer. It is passed in by the caller and is held constant
   * here.
   */
  private PrintWriterEx pw;

  protected void clearPW() {
    setPW(null);
  } // clearPW()

  protected void setPW(final PrintWriterEx rPW) {
    pw = rPW;
  } // setPW()

  protected PrintWriterEx getPW() {
    return pw;
  } // getPW()


  /**
   * rFnAry = rsMD.getColumnName[].
   */
  private String[] fnAry;

  protected void clearFnAry() {
    setFnAry(new String[0]);
  } // clearFnAry()

  protected void setFnAry(String[] rFnAry) {
    fnAry = rFnAry;
  } // setFnAry()

  protected String[] getFnAry() {
    return fnAry;
  } // getFnAry()


  /**
   * rFtAry = rsMD.getColumnType[].
   */
  private int[] ftAry;

  protected void clearFtAry() {
    setFtAry(new int[0]);
  } // clearFtAry()

  protected void setFtAry(int[] rFtAry) {
    ftAry = rFtAry;
  } // setFtAry()

  protected int[] getFtAry() {
    return ftAry;
  } // getFtAry()


  /**
   * Number of rows dumped so far. Set to zero by clear(); zero means the
   * header has not been dumped yet.
   */
  private int row;

  /**
   * Because dumpRow() writes the header when row is 0, resetting it here makes the next row write
   * the header again.
   */
  public void clearRow() {
    setRow(0);
  } // clearRow()

  public void setRow(int rRow) {
    row = rRow;
  } // setRow()

  public int getRow() {
    return row;
  } // getRow()


  /**
   * Spr. Defaults to ",".
   */
  private String spr;

  public void clearSpr() {
    setSpr(DEFAULT_SPR);
  } // clearSpr()

  public void setSpr(String rSpr) {
    spr = rSpr;
  } // setSpr()

  public String getSpr() {
    return spr;
  } // getSpr()


  /**
   * The Hook is for progress notification to occur. It is called at the start,
   * on every row, and at the end of extract().
   */
  private Hook hook;

  public void clearHook() {
    setHook(null);
  } // clearHook()

  public void setHook(final Hook rHook) {
    hook = rHook;
  } // setHook()

  public Hook getHook() {
    return hook;
  } // getHook()


  /**
   * forceQ set to true will force all string to be quoted instead of the usual
   * rule-based quoting.
   * 
   * @see "CsvUtil.quote4Csv()".
   */
  private boolean forceQ;

  public void clearForceQ() {
    setForceQ(false);
  } // clearForceQ()

  public void setForceQ(boolean rForceQ) {
    forceQ = rForceQ;
  } // setForceQ()

  public boolean getForceQ() {
    return forceQ;
  } // getForceQ()


  // ==========================================================================
  // ASSURE
  // ==========================================================================

  /**
   * Logically verify if the specified data in the current object is valid.
   */
  protected void assure() {
    // Spr must be non-nil, and a CN must be present in the resident Session.
    if (getPW() == null) {
      RuntimeExceptionEx.throwMe("PW is null!");
    }
    if (Util.isNil(getSpr())) {
      RuntimeExceptionEx.throwMe("Spr is Nil!");
    }
    if (Session.getStayedResident().getCN() == null) {
      RuntimeExceptionEx.throwMe("No CN in the Session!");
    }
  } // assure()


  // ==========================================================================
  // ACTIONS
  // ==========================================================================

  // ***
  // extract()
  // ***

  public Reply extract(String rSQL, String rFileName) {
    PrintWriterEx lPW = null;
    try {

      // ----
      lPW = PrintWriterEx.getInstance(rFileName, false, Util.preferCS());
      // The writer opened above is flushed and closed in finally, whether the extract succeeds or
      // throws; failures during close are ignored.
      return extract(rSQL, lPW);

    } catch (RuntimeException re) {
      throw re;
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    } finally {
      if (lPW != null) {
        try {
          lPW.flush();
          lPW.close();
        } catch (Exception ex) {
          // be it.
        }
      }
    }
  } // extract()


  public Reply extract(String rSQL, final PrintWriterEx rPW) {
    return extract(rSQL, new Preparator() {
      public int prepare(PreparedStatement rPS,
          Reply rReply) {
        try {
          // This overload supplies no bind values, so SQL containing '?' parameters is rejected
          // before execution.
          if (rPS.getParameterMetaData().getParameterCount() != 0) {
            RuntimeExceptionEx.throwMe("rSQL contains Parameters (but missing supplied rPrep!");
          }
          return 1;
        } catch (RuntimeException re) {
          throw re;
        } catch (Exception ex) {
          throw new RuntimeException(ex);
        }
      }
    }, rPW);
  } // extract()


  public Reply extract(String rSQL,
      Preparator rPrep,
      final PrintWriterEx rPW) {

    try {

      // ----
      clearWS();
      if (rPrep == null) {
        RuntimeExceptionEx.throwMe("rPrep is null!");
      }
      // clearWS() above nulls PW and resets row to 0, so the writer must be set after it, and each
      // extract() starts a fresh header.
      setPW(rPW);
      // Checked only after the writer is set, since assure() requires it.
      assure();

      // ----
      if (getHook() != null) {
        // ST_INIT is always reported with row 0.
        getHook().onHook(getRow(), Hook.ST_INIT, Reply.getSucc());
      }

      // ----
      RsSelect lRSEL = RsSelect.getInstance(rSQL, rPrep, new Processor() {
          public int process(ResultSet rRS,
              Reply rReply) {
            try {

              dumpRow(rRS);
              return 1;

            } catch (RuntimeException re) {
              throw re;
            } catch (Exception ex) {
              throw new RuntimeException(ex);
            }
          }
        });
      lRSEL.setFwdOnly(true);
      Reply lRT = lRSEL.exec();

      // ----
      if (getHook() != null) {
        // ST_END reports the final row count together with the query result. A query returning no
        // rows never reaches dumpRow(), so nothing is written, not even the header.
        getHook().onHook(getRow(), Hook.ST_END, lRT);
      }

      // ----
      return lRT;

    } catch (RuntimeException re) {
      throw re;
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }

  } // extract()

  /**
   * Progress notification hook for extract().
   */
  public interface Hook {
    // values of /ST_.
    public static final int ST_INIT = 0;
    /**
     * Each dumped row reports ST_WIP, between one ST_INIT and one ST_END.
     */
    public static final int ST_WIP = 1;
    public static final int ST_END = 2;

    void onHook(int rRow, int rSt, Reply rRT);
  } // interface


  // ==========================================================================
  // INTERNAL HELPERS
  // ==========================================================================

  /**
   * dumpRow(). The values in the /rRS are written to the PW; non-numeric
   * values are quote4Csv'ed first. The header is dumped before the first row.
   */
  protected void dumpRow(ResultSet rRS) {

    // ----
    if (row == 0) {
      // Column names and types are taken from the first row's metadata and reused for all later
      // rows.
      getMD(rRS);
      dumpHeader();
    }

    // ----
    try {

      int lFldCnt = getFnAry().length;
      for (int li = 0; li < lFldCnt; li++) {
        if (li > 0) {
          getPW().pr(getSpr());
        }
        String lData;
        int lFT = getFtAry()[li];
        double lData_s;
        long lData_l;
        switch (lFT) {
          case java.sql.Types.TINYINT :
          case java.sql.Types.BIGINT :
          case java.sql.Types.INTEGER :
          case java.sql.Types.SMALLINT :
            // JDBC column indexes start at 1. getLong() returns 0 for SQL NULL, so NULL in an
            // integer column is written as 0.
            lData_l = rRS.getLong(li + 1);
            getPW().pf("%d", lData_l);
            break;
          case java.sql.Types.FLOAT :
          case java.sql.Types.DOUBLE :
            // %f writes six decimal places, so 1.5 becomes "1.500000". SQL NULL is written as an
            // empty value.
            lData_s = rRS.getDouble(li + 1);
            if (!rRS.wasNull()) {
              getPW().pf("%f", lData_s);
            }
            break;
          case java.sql.Types.DECIMAL :
          case java.sql.Types.NUMERIC :
            // At least six decimal places are written, so 1.5 becomes "1.500000"; longer
            // fractions are kept whole. SQL NULL is written as an empty value.
            BigDecimal lData_d = rRS.getBigDecimal(li + 1);
            if (lData_d != null) {
              getPW().pr(lData_d.setScale(Math.max(6, lData_d.scale())).toPlainString());
            }
            break;
          default :
            // Every other type, including dates, is written as a string quoted by
            // CsvUtil.quote4Csv(), which always quotes when forceQ is true. SQL NULL is written
            // as an empty value.
            lData = rRS.getString(li + 1);
            lData = CsvUtil.quote4Csv(lData == null ? "" : lData, getForceQ());
            getPW().pr(lData);
        } // switch
      } // for
      // The row counter is incremented only after the full line is written; an exception mid-row
      // leaves it unchanged.
      getPW().pl();

      // ----
      row++;
      if (getHook() != null) {
        getHook().onHook(getRow(), Hook.ST_WIP, Reply.getSucc());
      }

    } catch (RuntimeException re) {
      throw re;
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }

  } // dumpRow()

  /**
   * Get the MetaData, trying to parse an original Oracle 8+ char* NUMBER into
   * BIGINT, INTEGER, or NUMBER(_,_).
   */
  protected void getMD(ResultSet rRS) {

    // ----
    try {

      // ----
      ResultSetMetaData lRSMD = rRS.getMetaData();
      int lRSMD_colAry = lRSMD.getColumnCount();
      String[] lLocFnAry = new String[lRSMD_colAry];
      int[] lAlcFtAry = new int[lRSMD_colAry];
      for (int li = 0; li < lRSMD_colAry; li++) {
        // getMD() fills names and types in step, so both arrays always have the column count as
        // their length.
        lLocFnAry[li] = lRSMD.getColumnName(li + 1);

        int locFT = lRSMD.getColumnType(li + 1);
        lAlcFtAry[li] = locFT;
        // Note that:
        // org.hibernate.mapping.BigIntegerType,
        // org.hibernate.mapping.IntegerType,
        // java.sql.Types.BIGINT, /* -5 */
        // java.sql.Types.INTEGER, /* 4 */
        // java.sql.Types.SMALLINT, /* 5 */
        // no scale property available
        // are translated to java.sql.Types.NUMERIC (DECIMAL if hbm2ddl) with
        // Size specified and Scale is 0.
        switch (locFT) {
          case java.sql.Types.DECIMAL :
          case java.sql.Types.NUMERIC :
            // A NUMERIC or DECIMAL column with scale 0 is remapped to BIGINT, so it is written
            // through getLong() as an integer. For example, 42 is written as "42" instead of
            // "42.000000".
            if (lRSMD.getScale(li + 1) == 0) {
              lAlcFtAry[li] = java.sql.Types.BIGINT;
            }
            break;
        } // switch
      } // for

      // ----
      setFnAry(lLocFnAry);
      setFtAry(lAlcFtAry);

    } catch (RuntimeException re) {
      throw re;
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }

  } // getMD()

  /**
   * dump the FnAry.
   */
  protected void dumpHeader() {
    for (int li = 0; li < getFnAry().length; li++) {
      if (li > 0) {
        getPW().print(getSpr());
      }
      // Column names are written as-is; unlike string data, they are not passed through
      // quote4Csv().
      getPW().pr(getFnAry()[li]);
    }
    getPW().pl();
  } // dumpHeader()


} // class OraExp
