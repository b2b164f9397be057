package com.obmemex.wheat.server.util;

/**
 * BaseDbCfg: This is to define an agreed DB Config (ABSTRACT/INTERFACE)<br>
 * <br>
 * This agreed DB Config is prepared by one configurator impl, <br>
 * which prepares the strings of this interface.<br>
 */
public interface BaseDbCfg {
  /**
   * Default Oracle Driver
   */
  public static final String DEF_ORA_DRV = "oracle.jdbc.OracleDriver";

  /**
   * Version (including Revision No. if under SVN Control)
   */
  public static final String GETVER = "$URL: svn://svn.example/wheat/trk/src/com/obmemex/wheat/server/util/BaseDbCfg.java $, $Rev: 350 $";

  /**
   * Sets up the strings that the four getters below return, so it is called before them.
   */
  public void prepare( Object purpose );

  public String getDrv();

  public String getCon();

  public String getUsr();

  public String getPwd();
}
