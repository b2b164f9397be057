/*
 * Static helpers for timestamps kept as 14-character strings in year, month, day, hour, minute,
 * second order. Strings are checked at two levels: isValidFmt only requires length 14 and
 * Tool.isDig, while isValid also checks calendar ranges, with years limited to 1970 through 9999.
 * Arithmetic turns a valid string into a java.util.Date in the default time zone and works on
 * epoch milliseconds. It then formats the result back with derive, which yields an empty string
 * when the Date falls outside the valid range.
 */
package com.obmemex.wheat.shared.tool;

import java.io.Serializable;
import java.util.Date;

/* ----------------------------------------------------------------
   Design:
   ======
   Timestamps are held as 14-digit strings (YYYYMMDDhhmmss).

   CAUTION:
   ========
   Methods of this class use java.util.Date and so depend on
   the default time-zone.
   
   ---------------------------------------------------------------- */
public
class Alma implements Serializable
{
  private static final long serialVersionUID = -7907351468304176356L;

  public static final String LOW_TS = "20000101000000"; // Lowest TimeStamp
  public static final String HIG_TS = "20991231235959"; // Highest TimeStamp
  
  /**
   * February is listed as 28; dayInMonth adds the leap day.
   */
  protected static final int [] DAYINMON = {31,28,31,30,31,30,31,31,30,31,30,31};
  protected static final String [] MON_NAME = {"JAN","FEB","MAR","APR","MAY","JUN","JUL","AUG","SEP","OCT","NOV","DEC"};
  protected static final String [] DAY_NAME = {"SUN","MON","TUE","WED","THU","FRI","SAT"};
  
  public static 
  void main(String[] zArg)
  {
    System.out.println(getVer());
  }
  
  public static
  String getVer()
  {
    return "$URL: svn://repo.example/wheat/trk/src/com/obmemex/wheat/shared/tool/Alma.java $, $Rev: 570 $"; 
  }
  
  public static
  String zero()
  {
    // All-zero timestamp; it fails isValid because year 0000 is below 1970.
    return "00000000000000";
  }

  /* ----------------------------------------------------------------
     Basic Methods: Format Related (1st Batch)
     ---------------------------------------------------------------- */  
  public static    
  String initAlma(String aAlma)
  {
    // Dates and date-hour strings are padded, e.g. "20050118" becomes "20050118000000" and
    // "2005011812" becomes "20050118120000". Any other length below 14 stays short and is rejected
    // by isValid.
    if (aAlma.length() > 14) return ""; // Malformed
    
    if (aAlma.length() == 8) aAlma += "000000";
    else
    if (aAlma.length() == 10) aAlma += "0000";
    
    if (!isValid(aAlma)) return ""; // Malformed;
    return aAlma;
  }

  public static    
  String initAlmaWithLowTS(String aAlma) 
  {
  /***
   *       e.g. String period = "20050118";
   *            String out = Alma.initAlmaWithLowTS(period); 
   *            // out will be "20050118000000" 
   */
    // YYYYMMDD or full timestamp
    if (aAlma.length() == 8) { if (initAlma(aAlma).length() != 0) return aAlma+"000000"; }
    else
    if (aAlma.length() == 14) { if (isValid(aAlma)) return aAlma; }
    // Unlike initAlma, a 10-character string is not accepted here and gives an empty string.
    return "";
  }

  public static    
  String initAlmaWithHigTS (String aAlma) 
  {
  /***
   *       e.g. String period = "20050118";
   *            String out = Alma.initAlmaWithHigTS(period); 
   *            // out will be "20050118235959" 
   */
    // YYYYMMDD or full timestamp
    if (aAlma.length() == 8) { if (initAlma(aAlma).length() != 0) return aAlma+"235959"; }
    else 
    if (aAlma.length() == 14) { if (isValid(aAlma)) return aAlma; }
    return "";
  }

  public static
  String now()
  {
    // Current time, read in the default time zone.
    return derive(new Date());
  }

  /* ----------------------------------------------------------------
     Basic Methods: Service Related(as if built-in function)
     ---------------------------------------------------------------- */
  public static    
  String today() // YYYYMMDD000000
  {
    String today = now();
    return trimTime(today);
  }

  public static
  String trimTime(String aAlma)
  {
    assureValid(aAlma);
    // Keeps the first eight characters, e.g. "20240215103000" becomes "20240215000000".
    return Tool.left(aAlma,8) + "000000";
  }

  public static    
  String lastSec(String aAlma)
  {
    assureValid(aAlma);
    // Last second of the same day: "20240215103000" becomes "20240215235959".
    return Tool.left(aAlma,8) + "235959";
  }

  public static    
  String firstDay(String aAlma)
  {
    assureValid(aAlma);
    // For example, "20240215103000" becomes "20240201000000".
    return Tool.left(aAlma,6) + "01000000";
  }

  public static    
  String monthEnd(String aAlma)
  {
    assureValid(aAlma);
    // Two-digit last day of the month: for "20240215103000" dayInMonth gives 29, so the result is
    // "20240229235959".
    String dayS = Tool.formatNbr("99",dayInMonth(aAlma));
    return Tool.left(aAlma,6) + dayS + "235959";
  }

  /* ----------------------------------------------------------------
     Basic Methods: Format Related (2nd Batch)
     Basic Methods: Attributes Related (1st Batch)
     ---------------------------------------------------------------- */  
  public static
  boolean isValidFmt(String aAlma)
  {
    // Only length and Tool.isDig are checked here, so calendar ranges such as month 13 are left to
    // isValid.
    return (aAlma.length()==14 && Tool.isDig(aAlma));
  }
  
  public static
  void assureValidFmt(String aAlma)
  {
    if (!isValidFmt(aAlma)) 
      throw new MiniRtException("Invalid String ("+aAlma+") for Alma!");
  }

  public static
  int getYear(String aAlma)
  {
    assureValidFmt(aAlma);
    // The getters parse fixed positions: year 0-4, month 4-6, day 6-8, hour 8-10, minute 10-12,
    // second 12-14.
    return Integer.parseInt(aAlma.substring(0,4));
  }
  
  public static
  int getMonth(String aAlma)
  {
    assureValidFmt(aAlma);
    return Integer.parseInt(aAlma.substring(4,6));
  }
  
  public static
  int getDay(String aAlma)
  {
    assureValidFmt(aAlma);
    return Integer.parseInt(aAlma.substring(6,8));
  }
  
  public static
  int getHour(String aAlma)
  {
    assureValidFmt(aAlma);
    return Integer.parseInt(aAlma.substring(8,10));
  }
  
  public static
  int getMin(String aAlma)
  {
    assureValidFmt(aAlma);
    return Integer.parseInt(aAlma.substring(10,12));
  }
  
  public static
  int getSec(String aAlma)
  {
    assureValidFmt(aAlma);
    return Integer.parseInt(aAlma.substring(12,14));
  }

  /* ----------------------------------------------------------------
     Basic Methods: Format Related (3rd Batch)
     ---------------------------------------------------------------- */  
  
  public static
  boolean isValid(String aAlma)
  {
    // The format check comes first so the getters below cannot throw.
    if (!isValidFmt(aAlma)) return false;
    return isValid(getYear(aAlma),getMonth(aAlma),getDay(aAlma),
                   getHour(aAlma),getMin(aAlma),getSec(aAlma));
  }

  public static
  void assureValid(String aAlma)
  {
    if (!isValid(aAlma)) 
      throw new MiniRtException("Invalid String ("+aAlma+") for Alma!");
  }

  public static 
  boolean isValid(Date aDate)
  {
    // Date.getYear counts from 1900 and getMonth from 0, so both are shifted into calendar values.
    return (isValid(aDate.getYear()+1900,aDate.getMonth()+1,aDate.getDate(),
                    aDate.getHours(),aDate.getMinutes(),aDate.getSeconds()));
  }

  protected static
  boolean isValid(int aYear, int aMonth, int aDay, int aHour, int aMin, int aSec)
  {
    // Year is bounded before month, and month is checked before dayInMonth is called, so
    // dayInMonth never throws from here.
    if (aYear < 1970 || aYear > 9999) return false;
    if (aMonth < 1 || aMonth > 12) return false;
    int mdy = dayInMonth(aYear,aMonth);
    if (aDay < 1 || aDay > mdy) return false;
    if (aHour < 0 || aHour > 23) return false;
    if (aMin < 0 || aMin > 59) return false;
    if (aSec < 0 || aSec > 59) return false;
    
    return true;
  }

  /* ----------------------------------------------------------------
     Basic Methods: Attributes Related (2nd Batch)
     Basic Methods: Derivative Related
     ---------------------------------------------------------------- */
  public static
  Date toDate(String aAlma)
  {
    // Only the format is checked; the add and elap methods call assureValid before using this.
    if (!isValidFmt(aAlma)) return null;
    return new Date(getYear(aAlma)-1900,getMonth(aAlma)-1,getDay(aAlma), 
                    getHour(aAlma),getMin(aAlma),getSec(aAlma));
  }

  public static
  String derive(Date aDate)
  {
    // Dates before 1970 or after 9999 give an empty string instead of a timestamp.
    if (!isValid(aDate)) return "";
    
    return Tool.format("%s%s%s%s%s%s",
      Tool.formatNbr("9999",aDate.getYear()+1900),
      Tool.formatNbr("99",aDate.getMonth()+1),
      Tool.formatNbr("99",aDate.getDate()),
      Tool.formatNbr("99",aDate.getHours()),
      Tool.formatNbr("99",aDate.getMinutes()),
      Tool.formatNbr("99",aDate.getSeconds()));
  }

  /* ----------------------------------------------------------------
     Basic Methods: Attributes Related (3rd Batch)
     Basic Methods: Design Related
     ---------------------------------------------------------------- */
  public static 
  String derive(long aLong) // milliseconds since the epoch
  {
    return derive(new Date(aLong));
  }

  public static
  boolean isLeapYr(int aYear) 
  {
    // Gregorian rule: 2024 and 2000 are leap years, 1900 is not.
    return (((aYear%4 == 0) && ((aYear%100 != 0) || (aYear%400 == 0))));
  }

  public static 
  int dayInMonth(int aYear, int aMonth) 
  {
    if (aYear < 1970 || aYear > 9999) throw new MiniRtException("Invalid Year!");
    if (aMonth < 1 || aMonth > 12) throw new MiniRtException("Invalid Month!");
    int mdy = DAYINMON[aMonth-1];
    if ((aMonth == 2) && isLeapYr(aYear)) mdy++;
    return mdy;
  }

  public static
  int dayInMonth(String aAlma)
  {
    // Validates the whole timestamp, not just year and month, before looking up the length.
    assureValid(aAlma);
    return dayInMonth(getYear(aAlma),getMonth(aAlma));
  }

  public static
  String getMonthName(String aAlma)
  {
    return getMonthName(aAlma,MON_NAME);
  }
  
  public static
  String getMonthName(String aAlma, String [] aMonName)
  {
    assureValid(aAlma);
    // Months 1 through 12 map to indexes 0 through 11, so a supplied name array needs twelve
    // entries.
    return aMonName[getMonth(aAlma)-1];
  }
  
  /* ----------------------------------------------------------------
     Basic Methods: Derivative Related (2nd Batch)
     ---------------------------------------------------------------- */
  public static
  int dayOfWeek(String aAlma)
  {
    assureValid(aAlma);
    // Date.getDay gives 0 for Sunday through 6 for Saturday, matching the order of DAY_NAME.
    return toDate(aAlma).getDay();
  }
  
  public static
  String getDayName(String aAlma)
  {
    return getDayName(aAlma,DAY_NAME);
  }

  public static
  String getDayName(String aAlma, String [] aDayName)
  {
    int dow = dayOfWeek(aAlma);
    if (dow >= 0) return aDayName[dow];
    return "";
  }

  /* ----------------------------------------------------------------
     Basic Methods: Derivative Related (3rd Batch)
     ---------------------------------------------------------------- */
  public static
  String addDays(String aAlma, int aAddDays)
  {
    assureValid(aAlma);
    // Adds whole 24-hour spans of milliseconds, e.g. 1 day turns "20240131120000" into
    // "20240201120000". Across a daylight-saving change in the default zone, the clock time can
    // shift by an hour. The cast to long keeps the product from overflowing int.
    long nextTime = toDate(aAlma).getTime() + ((long) aAddDays * 24L * 60L * 60L * 1000L);
    return derive(new Date(nextTime));
  }
  
  public static
  String addDays2Now(int aAddDays)
  {
    return addDays(now(),aAddDays);
  }
  
  public static
  String addSecs(String aAlma, int aAddSecs)
  {
    assureValid(aAlma);
    // Negative values move backwards in time.
    long nextTime = toDate(aAlma).getTime() + ((long) aAddSecs * 1000L);
    return derive(new Date(nextTime));
  }
  
  public static
  String addSecs2Now(int aAddSecs)
  {
    return addSecs(now(),aAddSecs);
  }
  
  public static
  long elapDays(String aAlma1, String aAlma2)
  {
    // Integer division truncates toward zero, so 90000 seconds count as 1 day and -90000 as -1.
    return elapSecs(aAlma1,aAlma2)/86400l;
  }

  public static
  long elapDaysFrNow(String aAlma)
  {
    // now() is the first argument, so the result is positive when aAlma lies in the past.
    return elapDays(now(),aAlma);
  }

  public static
  long elapSecs(String aAlma1, String aAlma2)
  {
    assureValid(aAlma1);
    assureValid(aAlma2);
    
    Date date1 = toDate(aAlma1);
    Date date2 = toDate(aAlma2);
    // The result is the first minus the second, so it is positive when aAlma1 is later, e.g.
    // "20240101000100" minus "20240101000000" gives 60.
    return (date1.getTime()-date2.getTime())/1000l;
  }

  public static
  long elapSecsFrNow(String aAlma)
  {
    return elapSecs(now(),aAlma);     
  }

  public static
  int sec2Mins(long aSec)
  {
    return (int) (aSec / 60L);
  }

  public static
  int sec2Hours(long aSec)
  {
    // Truncates, so 7199 seconds give 1 hour.
    return (int) (aSec / 60L / 60L);
  }
  
  public static
  int sec2Days(long aSec)
  {
    return (int) (aSec / 60L / 60L / 24L);
  }

  public static
  long day2Sec(int aDay)
  {
    return aDay * 24 * 60 * 60;
  }

  public static
  long hour2Sec(int aHr)
  {
    return aHr * 60 * 60;
  }

  public static
  long min2Sec(int aMin)
  {
    return aMin * 60;
  }

}
