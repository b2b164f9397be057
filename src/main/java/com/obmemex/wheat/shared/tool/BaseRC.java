/*
 * String constants for return codes, grouped into general codes, gate and timeout codes, and
 * service codes. Each value is its constant name with an RC_ prefix, and codes are compared as
 * strings. main prints the version tag from getVer.
 */
package com.obmemex.wheat.shared.tool;

import java.io.Serializable;

/* ----------------------------------------------------------------
   Design:
   ======
   System return codes.
   ---------------------------------------------------------------- */
public
class BaseRC implements Serializable
{
  private static final long serialVersionUID = -5235069701902590828L;

  public static final String SUCC       = "RC_SUCC";
  public static final String IO_ERR     = "RC_IO_ERR";
  public static final String SVR_ERR    = "RC_SVR_ERR";
  public static final String OVERFLOW   = "RC_OVERFLOW";
  public static final String ILLEGAL_ARG= "RC_ILLEGAL_ARG";
  public static final String NO_SESS	= "RC_NO_SESS";
  
  /* ----------------------------------------------------------------
     Gate and timeout return codes
     ---------------------------------------------------------------- */
  public static final String GATEBUSY   = "RC_GATEBUSY";
  /**
   * The gate and timeout codes share one string space with the other groups, so every value must
   * stay distinct across all groups.
   */
  public static final String TIMEOUT    = "RC_TIMEOUT";
  
  /* ----------------------------------------------------------------
     Service return codes
     ---------------------------------------------------------------- */
  public static final String EOF        = "RC_EOF";
  public static final String NRF        = "RC_NRF";
  public static final String DUP        = "RC_DUP";
  public static final String ALT        = "RC_ALT";
  public static final String BUSY       = "RC_BUSY";

  public static
  void main(String[] zArg)
  {
    System.out.println(getVer());
  }
  
  public static
  String getVer()
  {
    return "$URL: svn://repo.example/wheat/trk/src/com/obmemex/wheat/shared/tool/BaseRC.java $, $Rev: 423 $";
  }
  
}
