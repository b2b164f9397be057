package com.obmemex.wheat.server.util;

import com.obmemex.wheat.shared.tool.Alma;
import com.obmemex.wheat.shared.tool.Tool;

import java.io.File;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

/**
 * Util is Similar to Tool but Members Are 'Server' Related Utility.
 *
 * @see     com.obmemex.wheat.shared.tool.Tool
 */
public class Util extends Tool
{
  /**
   * Patterns for SimpleDateFormat, used by fmDate(), fmHHMM() and fmTime() below.
   */
  public static final String DEFDATE_PIC = "yyyyMMdd";
  public static final String DEFHHMM_PIC = "HHmm";
  public static final String DEFTIME_PIC = "HHmmss";
  /**
   * Name looked up by isDbg(), first as an environment variable, then as a system property.
   */
  public static final String ENV_DBG     = "DBG";

  /**
   * Starting value of pref_cs. setPreferCS() can change it at any time for the whole JVM.
   */
  protected static final String PREF_CHARSET = "UTF-8";

 /**
  * prefered charset
  */
  protected static String pref_cs;


 /**
  * Main Program for Self-Management and Testing.
  *
  * @param argv   Cmd-line arguments.
  */
  public static  void main(String[] argv)
  { System.out.println(getVer()); }


 /**
  * Get Version Info.
  *
  * @return SVN Revision Information.
  */
  public static String getVer()
  {
    String rev = "$URL: svn://svn-host.example/wheat/trk/src/com/obmemex/wheat/server/util/Util.java $, $Rev: 693 $";
    return (rev);
  }

  static { pref_cs = PREF_CHARSET; }
  /**
   * Protected so the class can be extended like Tool while still holding only static members.
   */
  protected Util() {}


 /**
  * Hash a piece of data (tc) with a given salt (slt) using SHA-256.
  *
  * @param tc         Text to be Hashed.
  * @param slt        Salt-Text.
  * 
  * @return           The Hashed Text in Hexal Form.
  */
  public static String mdSHA256(String tc, String slt)
  {
    // The salt is prefixed to the text. String.valueOf() turns a null salt into the text "null",
    // and StringBuilder.append() does the same for a null tc.
    byte[] bh1; MessageDigest md; String th2; try
    {
     /*-------------------------------------------*
      * 1. Lb-Slt Text-T then Force to byte-ary
      *-------------------------------------------*/
      tc = new StringBuilder(String.valueOf(slt)).append(tc).toString();

     /*-------------------------------------------*
      * 2. SHA256 to produce A Byte-Ary
      *-------------------------------------------*/
      md = MessageDigest.getInstance("SHA-256");
      // getBytes() encodes with the platform default charset, not preferCS(), so the same
      // non-ASCII text can hash differently on hosts with different defaults.
      md.update(tc.getBytes());
      bh1 = md.digest();
    }
    catch (RuntimeException rx) { throw(rx); }
    catch (Exception  ex) { throw(new RuntimeException(ex)); }

   /*-------------------------------------------*
    * 3. Produce The Hexlized To-Be-Returned Text
    *-------------------------------------------*/
    th2 = by2hx(bh1);
    return (th2);
  }

 /**
  * Hash a piece of data using Sha-256 method with no-Salt.
  *
  * @param tc         Text to be Hashed.
  * 
  * @return           The Hashed Text in Hexal Form.
  */
  public static String mdSHA256(String tc)
  { return (mdSHA256(tc, "")); }


  /*************************************************
   * 
   * String Manipulation Utilities.
   * 
   *************************************************/
 /**
  * Tokenize the input string and place into ary-of-String[].
  *
  * @param    input      The input string
  * @param    delimiter  The delimiter(s) by which tokens will be separated
  * @param    isDelToke  Set TRUE to include DELIMITER as tokens
  * @return              the string-array containing the tokenized token.
  */
  public static String[] 
  tokize2Ary(String input, String delimiter, boolean isDelToke)
  { 
    // countTokens() runs before iteration, so the array is sized exactly. Input that is empty or
    // holds only delimiters gives a zero-length array.
    int       i;
    String[]  ak;
    // Every character of delimiter is a separator on its own. Example: "a,,b" with "," gives
    // {"a","b"}; with isDelToke true it gives {"a",",",",","b"}.
    StringTokenizer aa = new StringTokenizer(input, delimiter, isDelToke);
    ak = new String[aa.countTokens()]; i=0;
    while (aa.hasMoreTokens()) { ak[i++]=aa.nextToken(); }
    return (ak);
  }

 /**
  * Tokenize the input string and place into ary-of-String[], then trim 
  * each array string-cell!
  *
  * @param    input      The input string
  * @param    delimiter  The delimiter(s) by which tokens will be separated
  * @param    isDelToke  Set TRUE to include DELIMITER as tokens
  * @return              the string-array containing the tokenized token.
  */
  public static String[] 
  tokizeAndTrim2Ary(String input, String delimiter, boolean isDelToke)
  { return (trimStrAry(tokize2Ary(input, delimiter, isDelToke))); }


 /**
  * Tokenize the input string and place into ary-of-string.
  *
  * @param    input      The input string.
  * @param    delimiters The delimiter(s) by which tokens will be separated.
  * @return   String[]   The string-array containing the tokenized token.
  */
  public static String[] 
  tokize2Ary(String input, String delimiters)
  { return(tokize2Ary(input, delimiters, false)); }

 /**
  * Tokenize the input string and place into ary-of-String[], then trim 
  * each array string-cell!
  *
  * @param    input      The input string
  * @param    delimiter  The delimiter(s) by which tokens will be separated
  * @return              the string-array containing the tokenized token.
  */
  public static String[] 
  tokizeAndTrim2Ary(String input, String delimiter)
  { return(trimStrAry(tokize2Ary(input, delimiter))); }




 /**
  * Convert Alma Date to Calendar DateTime.
  *
  * @param   str        The Alma DateTime
  * @return  Calendar   The Set of Calendar DateTime Fields
  */
  public static Calendar 
  alma2Calr(String str) 
  { 
    // A string that Alma.toDate() cannot turn into a Date gives null rather than an exception. The
    // Calendar uses the default time zone and locale.
    Date   dt = Alma.toDate(str); if (dt == null) { return(null); }
    Calendar cr = Calendar.getInstance(); cr.setTime(dt); 
    return (cr); 
  }


 /**
  * Reverse Operation of alma2Calr.
  *
  * @param   c          The Calendar DateTime
  * @return  String     Alma DateTime
  */
  public static String 
  calr2Alma(Calendar c) 
  { Date dt = c.getTime(); return (Alma.derive(dt)); }


 /**
  * Convert SystemTimeInMili to Alma DateTime.
  *
  * @param   tm         The SystemTimeInMili
  * @return  String     The Alma DateTime derived
  */
  public static String 
  ms2Alma(long tm) 
  { Calendar c = Calendar.getInstance(); c.setTimeInMillis(tm); return(calr2Alma(c)); }
 


 /**
  * Add Month.
  *
  * @param   str    The Alma DateTime
  * @param   n      The number of month 
  * @return  String The new Alma DateTime
  */
  public static String 
  addMon(String str, int n)
  {
    int day, nday; String resd;
    Alma.assureValid(str);
    // The day is read from index 6 and the trailing 6 characters from index 8. These match the
    // layout rebuilt below: a 4-digit year, a 2-digit month, a 2-digit day, then the kept part.
    day  = toInt(mid(str, 6, 2));
    resd = mid(str, 8, 6);

    // Months are added from day 1 so the day of the month cannot push the result into the
    // following month. The original day is reapplied and clamped afterwards.
    Calendar cr = alma2Calr(Alma.firstDay(str));
    cr.add(Calendar.MONTH, n);
    
    nday = cr.getActualMaximum(Calendar.DAY_OF_MONTH);

    int year = cr.get(Calendar.YEAR);
    int nmon = cr.get(Calendar.MONTH)+1;
    // Clamp to the target month's length. Example: day 31 moved into a 28-day February becomes 28.
    // A negative n moves backwards the same way.
    if (day > nday) { day = nday; }

    // Any characters past index 13 of the input are dropped.
    return (new StringBuilder(String.valueOf(String.format("%04d", year))).append(String.format("%02d", nmon)).append(String.format("%02d", day)).append(resd).toString());
  }

 /**
  * Add Month, Aligned to Month End Date.
  *
  * @param   str        The Alma DateTime
  * @param   n          The number of month 
  * @return  String     The new Alma DateTime
  */
  public static String 
  addMonAlign(String str, int n)
  {
    Alma.assureValid(str);
    // flag is true when the date part already is its month's last day. The result is then snapped
    // to the end of the target month: day 30 of a 30-day month plus 1 gives day 31 of a 31-day
    // month, where addMon() alone gives 30.
    boolean flag = left(Alma.monthEnd(str), 8).equals(left(str, 8));
    String  full = addMon(str, n);
    if (flag) 
    { return(new StringBuilder(String.valueOf(left(Alma.monthEnd(full), 8))).append(mid(str, 8, 6)).toString()); }
    else      
    { return(full); }
  }

 /**
  * Get the Number of Days in the Year of an Alma DateTime.
  *
  * @param   str        The Alma DateTime
  * @return  int        The Number of Days in the Year
  */
  public static int 
  dayInYear(String str) 
  {
    Alma.assureValid(str);
    // 365, or 366 in a leap year, in the default Calendar system.
    return(alma2Calr(str).getActualMaximum(Calendar.DAY_OF_YEAR));
  }


 /**
  * Format Alma DateTime Into String.
  * 
  * @param dtim    The Alma DateTime
  * @param pass    The Date Pattern String
  * @return        The Formatted String
  */
  public static String formatAlma(String dtim, String pass)
  {
    // Any failure becomes an empty string rather than an exception. That includes a bad pattern
    // and a null Date from Alma.toDate(), which makes format() throw.
    Date date = Alma.toDate(dtim); String rc;
    try
    {
      // A new formatter per call, so no SimpleDateFormat instance is shared between threads.
      SimpleDateFormat f = new SimpleDateFormat(pass);
      synchronized(f) { rc = f.format(date); }
      return(rc);
    }
    catch (Exception ex) { return(new String()); }
  }

 /**
  * Get Date/Time With Format "yyyyMMdd:HHmmss"
  * 
  * @param dtim    The Alma DateTime
  * @return        The Formatted String
  */
  public static String fmDateTime(String dtim) 
  { return(formatAlma(dtim, "yyyyMMdd:HHmmss")); }


 /**
  * Get Date With Format "yyyyMMdd"
  * 
  * @param dtim    The Alma DateTime
  * @return        The Formatted String
  */
  public static String fmDate(String dtim) 
  { return(formatAlma(dtim, DEFDATE_PIC)); }


 /**
  * Get Date/Time With Format "HHmmss"
  * 
  * @param dtim    The Alma DateTime
  * @return        The Formatted String
  */
  public static String fmTime(String dtim) 
  { return(formatAlma(dtim, DEFTIME_PIC)); }


 /**
  * Get Date/Time With Format "HHmm"
  * 
  * @param dtim    The Alma DateTime
  * @return        The Formatted String
  */
  public static String fmHHMM(String dtim) 
  { return(formatAlma(dtim, DEFHHMM_PIC)); }

  /*-----------------------------------------------------
   *
   * static Utilitie(s) (from Java.Lang.Thread)
   *
   *-----------------------------------------------------
   */
 /**
  * Uses java.lang.Thread's sleep method (using seconds)
  *
  * @param    sec  The period to sleep (in seconds)
  */
  public static void sleep(int sec) 
  { try { Thread.sleep(sec*1000); } catch (InterruptedException ix) { Thread.currentThread().interrupt(); } catch (Exception ex) {} }


 /**
  * Uses java.lang.Thread's sleep method (using milliseconds)
  *
  * @param    usec  The period to sleep (in milliseconds)
  */
  public static void uSleep(int usec) 
  { try { Thread.sleep(usec); } catch (InterruptedException ix) { Thread.currentThread().interrupt(); } catch (Exception ex) {} }



  /*-----------------------------------------------------
   *
   * OS/RUNTIME Oriented Utilities
   *
   *-----------------------------------------------------
   */
 /**
  * Get the OS's environment variable, falling back to the Java system 
  * property of the same name.
  *
  * @param   propName   The PropertyName
  * @return  The value ("" if not found)
  */
  public static String getOsProp(String propName) 
  { 
    String val;
    val = System.getenv(propName);
    // The environment wins. An environment value that isNil() rejects falls through to the system
    // property.
    if (!isNil(val)) return (val);
    val = System.getProperty(propName);
    // Missing in both places gives "", never null.
    return (val == null ? "" : val);
  }
 
 /**
  * Get the OS's Current User Name
  *
  * @return  The User Name
  */
  public static String getOsUser() { return(System.getProperty("user.name", "")); }
 
 /**
  * Get the OS's Default Character Set.
  *
  * @return  The Default Charset 
  */
  public static String defaultCS() { return (Charset.defaultCharset().name()); }
 
 /**
  * Set Preferred Character-Set.
  * @param  csName  The Character Set Name
  */
  public static void   setPreferCS(String csName) { pref_cs = csName; }
 
 /**
  * Get Preferred Character-Set.
  * @return The Character Set Name
  */
  public static String preferCS() { return (pref_cs); }
 
 /**
  * Get the OS's Prefered (Current) Line Seperator.
  *
  * @return  The Line Seperator (String)
  */
  public static String getLineSepr()
  { return(System.getProperty("line.separator")); }

 /**
  * Get the OS's Name.
  *
  * @return  The OS Name (String)
  */
  public static String getOS()
  { return(System.getProperty("os.name")); }

 /**
  * Debug is on when the DBG environment/property is on, or the resident 
  * Session says so.
  */
  public static boolean isDbg()        
  { 
    // The Session is consulted only when DBG is not switched on.
    if (isOn(getOsProp(ENV_DBG))) return true;
    else
    if (Session.getResident() != null) 
    { return(Session.getStayedResident().isDbg()); }
    else { return (false); }
  }

  /**
   * Formatting happens only in debug mode, so a bad format string surfaces only when debugging is
   * on.
   */
  public static void oops(String format, Object... args)
  { if (isDbg()) { String msg = String.format(format, args); System.err.println("OOPS! " + msg); } }

  /**
   * Case-insensitive prefix test on the os.name property.
   */
  public static boolean isWindows()
  { return(getOS().toLowerCase().startsWith("windows")); }

 /**
  * Delete the given file.
  * 
  * @param basepath  The Path of the File
  * @return          True if a plain file was deleted
  */
  public static boolean deleteFile(String basepath)
  {
    // Only plain files are deleted. Directories and missing paths give false, and any exception
    // from the File calls is turned into false.
    try
    {
      File file = new File(basepath);
      return (file.isFile() ? file.delete() : false);
    }
    catch (Exception e)
    { return (false); }
  }
}
