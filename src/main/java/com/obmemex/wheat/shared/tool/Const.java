/*
 * Shared string constants for yes/no, true/false and on/off flags in both single-letter and
 * full-word forms, plus status codes; main prints the version tag.
 */
package com.obmemex.wheat.shared.tool;

import java.io.Serializable;

public
class Const implements Serializable 
{
  private static final long serialVersionUID = -2493897197178951804L;
  
  public static final String Y       = "Y";
  public static final String YES     = "YES";
  public static final String N       = "N";
  public static final String NO      = "NO";
  public static final String T       = "T";
  public static final String TRUE    = "TRUE";
  public static final String F       = "F";
  public static final String FALSE   = "FALSE";
  public static final String ON      = "ON";
  public static final String OFF     = "OFF";
  
  /**
   * Status codes are single letters, unlike the flag words above, so ACTIVE's value is "A", not
   * "ACTIVE".
   */
  public static final String ACTIVE  = "A";
  public static final String INACTIVE= "I";
  
  public static 
  void main(String[] zArg)
  {
    System.out.println(getVer());
  }
  
  public static
  String getVer()
  {
    return "$URL: svn://repo.example/wheat/trk/src/com/obmemex/wheat/shared/tool/Const.java $, $Rev: 526 $"; 
  }  
}
