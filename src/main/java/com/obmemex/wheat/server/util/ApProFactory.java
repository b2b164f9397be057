package com.obmemex.wheat.server.util;

import java.sql.Connection;

/**
 * Factory of ApPro<br>
 * (kept abstract)<br>
 */
abstract public class ApProFactory {
  /**
   * Version (including Revision No. if under SVN Control)
   */
  public static String getVer() {
    return "$URL: svn://svn.example/wheat/trk/src/com/obmemex/wheat/server/util/ApProFactory.java $, $Rev: 556 $";
  }

  /**
   * Main - prints the Version only
   */
  public static void main( String av[] ) {
    System.out.println( getVer( ) );
  }

  /**
   * Tell if a DB Connection is required to get the ApPro
   */
  abstract public boolean isReqDb();

  /**
   * Get ApPro instance (without DB Connection).
   */
  public ApPro getApPro() {
    // When isReqDb is false, getApPro(Connection) is called with null, so such implementations
    // must accept a null Connection.
    if (isReqDb( )) {
      RuntimeExceptionEx.throwMe( "getApPro() requires DB Connection!" );
    }

    return ( getApPro( ( Connection ) null ) );
  }

  /**
   * To be implemented by inherited
   */
  abstract public ApPro getApPro( Connection inDb );
}
