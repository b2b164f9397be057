package com.obmemex.wheat.server.util;

/**
 * BaseSessionFactory<br>
 * General Purpose Session Factory (INTERFACE)<br>
 */
public interface BaseSessionFactory {
  /**
   * Version (including Revision No. if under SVN Control)
   */
  public static final String GETVER = "$URL: svn://svn.example/wheat/trk/src/com/obmemex/wheat/server/util/BaseSessionFactory.java $, $Rev: 350 $";

  /**
   * Synthesize a Session from the given args<br>
   */
  public Session synthesize( Object... args );

  /**
   * Gear Up a Session from the given args<br>
   */
  public Session gearUp( Session currSsn, Object... args );

  /**
   * Recess Session<br>
   */
  public void recess( Session currSsn, Object... args );

  /**
   * Dissolve Session<br>
   */
  public void dissolve( Session currSsn, Object... args );

}
