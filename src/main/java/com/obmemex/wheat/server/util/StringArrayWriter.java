package com.obmemex.wheat.server.util;

import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Locale;

/**
 * StringArrayWriter extends PrintWriterEx and collects the printed lines
 * into a String-ArrayList rather than writing them out. Only the line-based
 * printing (pl() and pn()) is supported; the rest of the PrintWriter
 * functionality throws.
 */
public class StringArrayWriter extends PrintWriterEx
{
 /**
  * Sensible Initial Size of the Data List
  */
  public static final int DEF_LSTSIZE = 32;

 /**
  * Main Program for Testing and Self-Management.
  */
  public static void main(String[] argv)
  {
    System.out.println(getVer());
  }

 /**
  * Get Version Info.
  *
  * @return SVN Revision Information
  */
  public static String getVer()
  {
    String rev = "$URL: svn://svn-host.example/wheat/trk/src/com/obmemex/wheat/server/util/StringArrayWriter.java $, $Rev: 526 $";
    return (rev);
  }

 /**
  * Private Constructor
  */
  private StringArrayWriter(OutputStreamWriter aOS, boolean autoFlush) 
  { super(aOS, autoFlush); initAndClear(); }

 /**
  * Create an Instance Populating the given List.
  *
  * @param   lst    The To-Be-Populated String-ArrayList by Me (null for a new one)
  * @return  StringArrayWriter Type
  */
  public static StringArrayWriter getInstance(ArrayList<String> lst)
  {
  //
  // ArrayList<String> is just a container so that the latter I can sway
  // to any type of container without changing the method signatures
  // dependent upon me.
  //
    StringArrayWriter retObj; ByteArrayOutputStream baos;
    // The byte stream is only there to satisfy the PrintWriter constructor. Every write, print and
    // format override in this class throws, and lines go to lst through pl(), so the overrides
    // here never write into it.
    baos   = new ByteArrayOutputStream(8);
    // autoFlush is off, and flush() below does nothing anyway.
    retObj = new StringArrayWriter(new OutputStreamWriter(baos), false);
    // A given list is shared, not copied: later pl() calls append straight into the caller's own
    // list. With null, the list set up during construction is kept.
    if (lst != null)
    { retObj.setLst(lst); }
    return (retObj);
  }

 /**
  * Create an Instance with its own new List.
  *
  * @return  PrintWriterEx Type
  */
  public static PrintWriterEx getInstance()
  { return (newInstance()); }

 /**
  * Create an Instance with its own new List.
  *
  * @return  StringArrayWriter Type
  */
  public static StringArrayWriter newInstance()
  { return (getInstance((ArrayList<String>) null)); }

 /**
  * Clear the Field Members to Initial State.
  */
  protected void   clear() { clearLst(); }
  /**
   * Synchronized on this, like pl(), so swapping the list cannot interleave with an add.
   * DEF_LSTSIZE is only the starting capacity, not a limit.
   */
  protected synchronized void  clearLst() 
  { setLst(new ArrayList<String>(DEF_LSTSIZE)); }
  /**
   * Replaces the list reference. Lines already written stay in the old list and are not carried
   * over.
   */
  protected synchronized void  setLst(ArrayList<String> lst) { this.lst = lst; }
  protected synchronized ArrayList<String>   getLst() { return (this.lst); }

  /*-------------------------------------------------
   *
   * Overridables to Append-OutputStreamWriter-Like Functionality
   *
   *-------------------------------------------------
   */
  @Override
  public StringArrayWriter 
  append(char arg) 
  { RuntimeExceptionEx.throwMe("Unsupported Function!"); return (null); }

  /**
   * These overrides all throw so that no text can go around the line list. The return statements
   * exist only so the methods compile.
   */
  @Override
  public StringArrayWriter 
  append(CharSequence arg) 
  { RuntimeExceptionEx.throwMe("Unsupported Function!"); return (null); }

  @Override
  public StringArrayWriter 
  append(CharSequence arg, int arg1, int arg2) 
  { RuntimeExceptionEx.throwMe("Unsupported Function!"); return (null); }

  @Override
  public StringArrayWriter 
  format(Locale arg, String arg1, Object... arg2) 
  { RuntimeExceptionEx.throwMe("Unsupported Function!"); return (null); }

  @Override
  public StringArrayWriter 
  format(String arg, Object... arg1) 
  { RuntimeExceptionEx.throwMe("Unsupported Function!"); return (null); }

  @Override
  public void 
  print(boolean arg) 
  { RuntimeExceptionEx.throwMe("Unsupported Function!"); }

  @Override
  public void 
  print(char arg) 
  { RuntimeExceptionEx.throwMe("Unsupported Function!"); }

  @Override
  public void 
  print(char[] arg) 
  { RuntimeExceptionEx.throwMe("Unsupported Function!"); }

  @Override
  public void 
  print(double arg) 
  { RuntimeExceptionEx.throwMe("Unsupported Function!"); }

  @Override
  public void 
  print(float arg) 
  { RuntimeExceptionEx.throwMe("Unsupported Function!"); }

  @Override
  public void 
  print(int arg) 
  { RuntimeExceptionEx.throwMe("Unsupported Function!"); }

  @Override
  public void 
  print(long arg) 
  { RuntimeExceptionEx.throwMe("Unsupported Function!"); }

  @Override
  public void 
  print(Object arg) 
  { RuntimeExceptionEx.throwMe("Unsupported Function!"); }

  @Override
  public void 
  print(String arg) 
  { RuntimeExceptionEx.throwMe("Unsupported Function!"); }

  @Override
  public StringArrayWriter 
  printf(Locale arg, String arg1, Object... arg2) 
  { RuntimeExceptionEx.throwMe("Unsupported Function!"); return (null); }

  @Override
  public StringArrayWriter 
  printf(String arg, Object... arg1) 
  { RuntimeExceptionEx.throwMe("Unsupported Function!"); return (null); }

  /**
   * Even a bare println() throws here; use pl() to add an empty line.
   */
  @Override
  public void 
  println() 
  { RuntimeExceptionEx.throwMe("Unsupported Function!"); }

  @Override
  public void 
  println(boolean arg) 
  { RuntimeExceptionEx.throwMe("Unsupported Function!"); }

  @Override
  public void 
  println(char arg) 
  { RuntimeExceptionEx.throwMe("Unsupported Function!"); }

  @Override
  public void 
  println(char[] arg) 
  { RuntimeExceptionEx.throwMe("Unsupported Function!"); }

  @Override
  public void 
  println(double arg) 
  { RuntimeExceptionEx.throwMe("Unsupported Function!"); }

  @Override
  public void 
  println(float arg) 
  { RuntimeExceptionEx.throwMe("Unsupported Function!"); }

  @Override
  public void 
  println(int arg) 
  { RuntimeExceptionEx.throwMe("Unsupported Function!"); }

  @Override
  public void 
  println(long arg) 
  { RuntimeExceptionEx.throwMe("Unsupported Function!"); }

  @Override
  public void 
  println(Object arg) 
  { RuntimeExceptionEx.throwMe("Unsupported Function!"); }

  @Override
  public void 
  println(String arg) 
  { RuntimeExceptionEx.throwMe("Unsupported Function!"); }

  @Override
  public void 
  write(char[] arg) 
  { RuntimeExceptionEx.throwMe("Unsupported Function!"); }

  @Override
  public void 
  write(char[] arg, int arg1, int arg2) 
  { RuntimeExceptionEx.throwMe("Unsupported Function!"); }

  @Override
  public void 
  write(int arg) 
  { RuntimeExceptionEx.throwMe("Unsupported Function!"); }

  @Override
  public void 
  write(String arg) 
  { RuntimeExceptionEx.throwMe("Unsupported Function!"); }

  @Override
  public void 
  write(String arg, int arg1, int arg2) 
  { RuntimeExceptionEx.throwMe("Unsupported Function!"); }
 
  /*-------------------------------------------------
   *
   * My Own Public Methods
   *
   *-------------------------------------------------
   */
 /**
  * Get the PUT ArrayList's Current Content
  *
  * @return  Current Content (NOT ArrayList ... as we just need String[])
  */
  public String[] getRes() { return (getLst().toArray(new String[0])); }

 /**
  * Print the PUT ArrayList's Current Content using given PrintWriterEx.
  *
  * @param  rPW   The given PrintWriterEx
  */
  public void     printRes(PrintWriterEx rPW) 
  { 
    // Printing into itself would append its own lines to the very list being read.
    if (rPW == this)
    { RuntimeExceptionEx.throwMe("rPW should not be myself!"); }

    // sz is taken once at the start, so lines added during the loop are not printed. Each getRes()
    // call builds a fresh array from the current list.
    for(int i=0, sz=getRes().length; i<sz; i++)
    { rPW.pl(getRes()[i]); }
  }

 /*-------------------------------------------------
  * 
  * Abstracts to PrintWriterEx
  *
  *-------------------------------------------------
  */

 /**
  * Print String/PrintFormatString to myself ... throw RuntimeException as this 
  * is an unsupported function.
  *
  * @param    msg The Printed String
  */
  synchronized public void pr(String msg) 
  { RuntimeExceptionEx.throwMe("Unsupported Function!"); }

 /**
  * to Print(Message + NEWLINE) into the Data ArrayList<String>
  */
  @Override
  synchronized public void pl(String msg) { getLst().add(msg); }

 /**
  * to Print(NEWLINE) into the Data ArrayList<String>
  */
  @Override
  synchronized public void pl()           { pl(""); }

 /**
  * to Print(Message + NEWLINE) cluster into the Data ArrayList<String>
  */
  @Override
  synchronized public void pl(String[] msg) 
  { 
    // A null array throws NullPointerException. A null element is added to the list as a null
    // entry.
    for(String amsg: msg) { pl(amsg); } 
  }

  /**
   * Nothing is ever written to the stream, so no error can arise. flush() and close() do nothing,
   * which leaves the list readable and writable after close().
   */
  public boolean checkError() { return (false); }
  public void clearError() {}
  public void flush() {}
  public void close() {}
 
 /**
  * PrintFormatted is unsupported ... throw RuntimeException.
  */
  synchronized public void 
  pf(String fmt, Object... args) 
  { RuntimeExceptionEx.throwMe("Unsupported Function!"); }

 /**
  * Format the Message and add it as one line into the Data ArrayList<String>.
  */
  synchronized public void 
  pn(String fmt, Object... args) 
  { pl(String.format(fmt, args)); }


  //-------------- Methods to Handle the clear() Phase ---------------//
  protected void  init() {}

 /* The Buffer to Carry The Output Contents */
  ArrayList<String> lst;
}
