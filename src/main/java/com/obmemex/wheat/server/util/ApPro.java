package com.obmemex.wheat.server.util;

/**
 * ApPro<br>
 * Our Application Property File (Implementation)<br>
 */
public class ApPro extends PropertiesEx {
  /**
   * Version (including Revision No. if under SVN Control)
   */
  public static String getVer() {
    return "$URL: svn://svn.example/wheat/trk/src/com/obmemex/wheat/server/util/ApPro.java $, $Rev: 350 $";
  }

  /**
   * Main - prints the Version only
   */
  public static void main( String av[] ) {
    System.out.println( getVer( ) );
  }

  /**
   * Commandline Log File<br>
   */
  public static final String CLILOG = "CLILOG";

  /**
   * Application ID<br>
   */
  public static final String APID = "APID";

  /**
   * Application Home (for non-Windows)<br>
   */
  public static final String APHOME = "APHOME";

  /**
   * Application Home (for Windows)<br>
   */
  public static final String W_APHOME = "W_APHOME";

  /**
   * Debug Mode<br>
   */
  public static final String DBG = "DBG";

  /**
   * Home Indicator at Start of some Paths<br>
   */
  public static final String APHOME_IND = "~/";

  /**
   * Start Variable Constant
   */
  public static final String VAR_STRT = "${";

  /**
   * End Variable Constant
   */
  public static final String VAR_END = "}";

  /**
   * Escape character
   */
  public static final char ESC = '\\';

  /**
   * Init<br>
   */
  @Override
  protected void init() {
    super.init( );
  }

  /**
   * Clear<br>
   */
  @Override
  public void clear() {
    super.clear( );
  }

  /**
   * Get CLILOG, after converting the APHOME ...<br>
   * 
   * @return CLI Log File
   */
  public String getCLILOG() {
    return getValWithHome( CLILOG );
  }

  /**
   * Get App ID<br>
   * 
   * @return App ID
   */
  public String getAPID() {
    return getVal( APID );
  }

  /**
   * Get Home<br>
   * Under Windows, W_APHOME is used<br>
   * Otherwise, APHOME is used<br>
   * 
   * @return App Home
   */
  public String getAPHOME() {
    return ( Util.isWindows( ) ? getVal( W_APHOME ) : getVal( APHOME ) );
  }

  /**
   * Get Value For One Key - With APHOME insertion (if applicable)<br>
   * 
   * @return Value
   */
  public String getValWithHome( String us ) {
    return ( replacePathWithHome( getVal( us ) ) );
  }

  /**
   * Replace Home Indicator of a Path with APHOME (if applicable)<br>
   * Nothing done, if the Home Indicator is absent.
   * 
   * @return Value
   */
  public String replacePathWithHome( String us ) {
    String aphome, dsToRoot;

    // us must not be null. Example: "~/log/a.txt" with APHOME "/opt/ap" gives "/opt/ap/log/a.txt".
    // A trailing slash on APHOME is not doubled, and substring(2) drops the "~/".
    if (us.startsWith( APHOME_IND )) {
      // REPLACE ~/ WITH APHOME
      aphome = getAPHOME( );
      dsToRoot = (aphome.endsWith( "/" )) ? "" : "/";
      us = aphome + dsToRoot + us.substring( 2 );
    }
    return us;
  }

  /**
   * Tell if it's in DBG Mode
   */
  public boolean isDbg() {
    return Util.isOn( getVal( DBG ) );
  }

  /**
   * Expand VAR in a Line, then remove the escape chars
   */
  public String expand( String repl ) {
    // repl is used as a key. Its stored value is expanded first, then every ESC is dropped, so
    // escapes shield ${ only during expansion.
    repl = expandVar( repl );
    repl = removeEsc( repl );
    return ( repl );
  }

  /**
   * Expand Var - look up the value of the key and expand the vars in it
   */
  public String expandVar( String kk ) {
    String vv;

    // A value that refers back to its own key, directly or through other keys, recurses without
    // end. Keys must not form such a cycle.
    vv = getVal( kk );
    vv = expandVal( vv );

    return ( vv );
  }

  /**
   * Expand Val - this can be use to deal with vars like ${var1}-xx
   */
  public String expandVal( String vv ) {
    int strt_kk, end_kk;
    StringBuilder sb;
    String ss, next;

    // Example: with k=v, "x${k}y" gives "x" + "v" + "y" = "xvy". An empty value is returned as is,
    // and a ${ without a closing } is kept literally.
    if (vv.length( ) > 0) {
      sb = Util.getDefaultSB( vv.length( ) );

      for (;;) {
        strt_kk = tarPos( vv, VAR_STRT );
        if (strt_kk >= 0) {
          // The search for } starts after the ${, so a } before it does not close the variable.
          end_kk = tarPos( vv, VAR_END, strt_kk + VAR_STRT.length( ) );
        } else {
          end_kk = -1;
        }

        if (( strt_kk >= 0 ) && ( end_kk >= 0 )) {
          ss = vv.substring( 0, strt_kk );
          next = vv.substring( strt_kk + VAR_STRT.length( ), end_kk );

          /*
           * FIRST ADD ANY ABOVE, AND ADD THAT EXPANDED KV,
           * AND THEN FINALLY CONTINUE TO PROCESS THE REST.
           */
          sb.append( ss );
          sb.append( expandVar( next ) );
          vv = vv.substring( end_kk + VAR_END.length( ) );
        } else {
          break;
        }
      }

      /*
       * DON'T MISS THE REST, WHICH CAN BE "" SERIOUSLY.
       */
      if (vv.length( ) > 0) {
        sb.append( vv );
      }

      vv = sb.toString( );
    }

    return ( vv );
  }

  /**
   * Find the Target String, unescaped.
   */
  protected int tarPos( String srce, String targ, int strtPos ) {
    int rslt;
    StringBuilder sb;
    String ss;
    int srceLen;
    char cc;

    sb = Util.getDefaultSB( targ.length( ) );

    srceLen = srce.length( );
    rslt = -1;
    // A char right after ESC is skipped and breaks any partial match. For example,
    // tarPos("a\${b}", "${") finds nothing and returns -1.
    for (int kk = strtPos; kk < srceLen; kk++) {
      cc = srce.charAt( kk );
      if (cc == ESC) {
        kk++;
        sb.setLength( 0 );
      } else {
        sb.append( cc );
        if (rslt < 0) {
          rslt = kk;
        }

        ss = sb.toString( );
        if (targ.equals( ss )) {
          break;
        } else if (targ.startsWith( ss )) {
          continue;
        }

        sb.setLength( 0 );
        kk = rslt;
      }
      rslt = -1;
    }

    return ( rslt );
  }

  /**
   * Find the Target String, unescaped.
   */
  protected int tarPos( String srce, String targ ) {
    return ( tarPos( srce, targ, 0 ) );
  }

  /**
   * Remove escape char.
   */
  protected String removeEsc( String srce ) {
    StringBuilder sb;
    int srceLen;
    char cc;

    srceLen = srce.length( );
    sb = Util.getDefaultSB( srce.length( ) );
    for (int kk = 0; kk < srceLen; kk++) {
      cc = srce.charAt( kk );
      // Every ESC is dropped, including one that was itself escaped.
      if (cc == ESC) {
        continue;
      }
      sb.append( cc );
    }

    return ( sb.toString( ) );
  }
}
