package com.obmemex.wheat.server.util;

/**
 * BaseScene<br>
 * A Scene (Interface): a LOG Writer that also tells its IP,<br>
 * Program ID, Description and Session Factory.<br>
 */
public interface BaseScene extends BaseLogWriter {
  /**
   * Version (including Revision No. if under SVN Control)
   */
  public static final String GETVER = "$URL: svn://svn.example/wheat/trk/src/com/obmemex/wheat/server/util/BaseScene.java $, $Rev: 423 $";

  /**
   * Get Scene IP
   */
  public String getIP();

  /**
   * Get Program ID (may be null)
   */
  public String getPrgId();

  /**
   * Get Scene Description
   */
  public String getDesn();

  /**
   * Get the Session Factory
   */
  public BaseSessionFactory getFactory();

}
