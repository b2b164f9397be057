package com.obmemex.wheat.server.util;

import java.util.ArrayList;
import java.util.List;

public class CsvUtil {
  public static final char SEP = ',';
  public static final char QUO = '"'; 
  public static final char TAB = '\t';
  
  public static final String QUOSTR = "\"";

  public static final String RES_QUO_NOT_CLOSED = "QUO_NOT_CLOSED";
  public static final String RES_UNXP_QUO         = "UNXP_QUO";
  public static final String RES_UNXP_CHR_AFT_QUO = "UNXP_CHR_AFT_QUO";
  
  protected String res;
  
  protected static final int ST_PATROL = 0;
  protected static final int ST_INTAKE = 1;
  protected static final int ST_SKIPSP = 2;
  
  //// Main ////////////////
  
  public static void main(String[] args) {
    System.out.println(getVer());
  }
  
  public static String getVer(){
    return "$URL: svn://xhkalx08/wheat/trk/src/com/obmemex/wheat/server/util/CsvUtil.java $, $Rev: 693 $";
  }
  
  //// Construct/Destruct //
  
  public CsvUtil() {
    initAndClear();
  }
  
  //// Life Cycle //////////
  
  protected final void initAndClear() {
    init();
    clear();
  }
  
  public void clear() {
    clearRes();
  }
  
  //// Up Layer ////////////
  
  public void clearRes() {
    setRes("");
  }
  
  //// Interface ///////////
  
  public void setRes(String res) {
    this.res = res;
  }
  
  public String getRes() {
    return res;
  }

  public static String quote4Csv(String str) {
    return quote4Csv(str, false);
  }

  /**
   * 將字串轉成CSV欄位格式
   * @param str 欲轉換的字串
   * @param isQuo 是否在字串前後加引號
   */
  public static String quote4Csv(String str, boolean isQuo) {
    StringBuilder sb = Util.getDefaultSB(str.length());

    int i;
    for (i = 0; i < str.length(); i++) {
      char c = str.charAt(i);
      if (c == SEP || c == '\n' || c == '\r') {
        sb.append(c);
        isQuo = true;
      } else if (c == ' ') { // \s
        if (i == 0 || i == str.length() - 1) {
          isQuo = true;
        }
        sb.append(c);
      } else if (c == QUO) {
        sb.append(c);
        sb.append(c);
        isQuo = true;
      } else {
        sb.append(c);
      }
    }
    if (isQuo) {
      sb.insert(0, QUO);
      sb.append(QUO);
    }
    return sb.toString();
  }

  public static String quote4Csv(Number i) {
    return quote4Csv(String.valueOf(i));
  }

  /**
   * 以TAB開頭，使數值被視為字串
   * @param str 欲轉換之字串
   */
  public static String quote4CsvAsStr(String str) {
    return quote4Csv(TAB + str);
  }

  public static String quote4CsvAsStr(Number i) {
    return quote4CsvAsStr(String.valueOf(i));
  }

  public String[] tokenCsvAry(final String rCsv, final char rSep) {
    clear();
    List<String> arl = new ArrayList<String>();
    StringBuilder sb = Util.getDefaultSB();
   
    final int len = rCsv.length();
    
    if (rSep == QUO) {
      RuntimeExceptionEx.throwMe("rSep Should NOT be Quote!");
    }

    int st = ST_PATROL;
    
    boolean inQuo = false;
    boolean wasPushB = false;
    for (int i = 0; i < len; i++) {
      char c = rCsv.charAt(i);
      do {
        // PATROL
        if (st == ST_PATROL && c == rSep) {
          // When see a new sep, can be a End-Of-Token.
          addSb2Lst(sb, arl, true);
          wasPushB = true;
          break;
        } else 
          if (st == ST_PATROL && c == QUO) {
            // When see a QUO, go INTAKE mode [A.QUO (User provided QUO) a.k.a. inQuo]  
            if (inQuo) {
              // No sign of QUO governing behavior
              RuntimeExceptionEx.throwMe("rQuo Should NOT be On Here!");
            }
            st = ST_INTAKE;
            inQuo = true;
            wasPushB = false;
            break; // Skip all chars follow
          } else 
            if (st == ST_PATROL && !isWhiteSpc(c)) {
              // When see a real char, go INTAKE mode [B.User NOT provided QUO]
              sb.append(c);
              st = ST_INTAKE;
              wasPushB = false;
              break;  // Skip all chars follow
            }

        // QUOted token will intake below
        if (st == ST_INTAKE && inQuo) {
          if (c == QUO) {
            // QUOted token need double-QUO for a QUO
            // Check if there is a Double-QUO
            int ni = i + 1;
            if (ni < len && rCsv.charAt(ni) == QUO) {
              i = ni; // Right now i points to next QUO
              sb.append(c);
            } else {
              // i.o.w. a Single-QUO means End-Of-QUO
              st = ST_SKIPSP;
              inQuo = false;
            }
          } else {
            sb.append(c);
          }
          wasPushB = false;

        // NONE-QUOted token will intake below
        } else if (st == ST_INTAKE && !inQuo) {
          if (c == rSep) {
            // At here, store the SB & 先放!
            addSb2Lst(sb, arl, true);
            wasPushB = true;
            st = ST_PATROL;
          } else if (c == QUO) {
            // A QUO in NON-QUO is ILLEGAL (Need two QUOs)
            setRes(RES_UNXP_QUO);
            return null;
          } else {
            sb.append(c);
            wasPushB = false;
          }
        
        // SKIPSP
        } else if (st == ST_SKIPSP) {
          if (c == rSep) {
            // At here, store the SB & 先放!
            addSb2Lst(sb, arl, false);
            wasPushB = true;
            st = ST_PATROL;
          } else if (isWhiteSpc(c)) {
            // No surprise! Just Skip them.
            wasPushB = false;
          } else {
            // Only white space may follow a closing QUO
            setRes(RES_UNXP_CHR_AFT_QUO);
            return null;
          }

        // White space while patrolling
        } else {
          // wasPushB stays as is: a preceding SEP still counts
        }
        
      } while (false);
    }
    
    // If still rQuo=ON, must give iLStr & return
    if (inQuo) {
      setRes(RES_QUO_NOT_CLOSED);
      return null;
    }
    
    // At here, last scan need release the SB
    if (sb.length() == 0) {
      // Add the empty to last only when it follows[SEP] or is a closed empty QUO token. 
      if (wasPushB || st == ST_SKIPSP) {
        arl.add("");
      }
    } else {
      addSb2Lst(sb, arl, st == ST_SKIPSP? false: true);
    }
      
    return arl.toArray(new String[] {});
  }
  
  public String[] tokenCsvAry(final String iCsv) {
    return tokenCsvAry(iCsv, ',');
  }

  //// Internal ////////////
  
  protected void addSb2Lst(final StringBuilder sb, 
      final List<String> arl, final boolean isRTrim) {
    if (isRTrim) {
      int i = sb.length(); 
      for (; i > 0 && isWhiteSpc(sb.charAt(i-1)); i--);
      sb.setLength(i);
    }
    // Save and Clear SB for reuse
    arl.add(sb.toString());
    sb.setLength(0);
  }
  
  protected void init() {}

  protected boolean isWhiteSpc(char c) {
    return (c == ' ' || c == '\t');
  }
}
