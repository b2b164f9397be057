package com.obmemex.wheat.server.util;

/**
 * BaseLogWriter<br>
 * Defining a LOG Writer (Interface)<br>
 */
public interface BaseLogWriter {
  /**
   * Version (including Revision No. if under SVN Control)
   */
  public static final String GETVER = "$URL: svn://svn.example/wheat/trk/src/com/obmemex/wheat/server/util/BaseLogWriter.java $, $Rev: 424 $";

  /**
   * LOG Writer basic Interface<br>
   */
  public void lwr( String msg );

  /**
   * LOG Writer basic Interface<br>
   */
  public void lwr( String msg, Object... args );

  /**
   * LOG Writer basic Interface<br>
   */
  public void lwr( String msg, Throwable t );

  /**
   * LOG Writer basic Interface<br>
   */
  public void lwr( String msg[] );

}
