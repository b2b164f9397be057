/*
 * Gives a FlatLogWriter that discards everything: every lwr overload, open and close declared here
 * are empty. The default output hook installs an Output whose open, close and wr do nothing, and
 * the default format hook installs a Formatter with empty header and footing. Either constructor
 * only delegates to FlatLogWriter, so the parent's construction-time setup still runs, but calls
 * through these overrides write nothing.
 */
package com.obmemex.wheat.server.util;

/** Overrides setDefaultOutput _AND_ always does nothing */
public class DummyFlatLogWriter extends FlatLogWriter {
  public static void main(String[] args) {
    System.out.println(getVer());
  }
  
  public static String getVer(){
    return "$URL: svn://xhkalx08/wheat/trk/src/com/obmemex/wheat/server/util/DummyFlatLogWriter.java $, $Rev: 556 $";
  }  
  
  public DummyFlatLogWriter(String logANam) {
    super(logANam);
  }
  
  public DummyFlatLogWriter(Output out, Formatter fmt) {
    super(out, fmt);
  }
  
  @Override
  protected void setDefaultOutput(String logANam) {
    // The anonymous Output's instance initializer sets its PrintWriterEx field to null via
    // initAndClear and clear, and its wr drops every line array it receives.
    setOut(new Output() {
      protected PrintWriterEx pw;
      { initAndClear(); }
      
      protected final void initAndClear() {
        init(); clear();
      }

      protected void init() {}
      
      protected void clear() {
        setPW(null);
      }
      
      protected void setPW(PrintWriterEx pw) {
        this.pw = pw;
      }
      
      protected PrintWriterEx getPW() {
        return pw;
      }
      
      @Override
      public synchronized void open(String logANam) {
      }
      
      @Override
      public synchronized void close() {
      }
      
      @Override
      public void wr(String[] lwrs) {
      }
    });
  }
  
  @Override
  protected void setDefaultFormat() {
    setFmt(new Formatter() {

      @Override
      public String getHeader(Session ses) {
        return "";
      }

      @Override
      public String getFooting(Session ses) {
        return "";
      }
    });
  }
  
  //// Closure /////////////
  
  @Override
  public void close() {
    // Do nothing
  }
  
  //// lwr /////////////////
  
  //// lwr /Single-String///
  @Override
  public void lwr(String str) {
    // Do nothing
  }

  /**
   * args are never formatted, so a format string that does not match its arguments raises no error
   * here.
   */
  @Override
  public void lwr(String fmt, Object... args) {
    // Do nothing
  }

  @Override
  public void lwr(String str, Throwable thr) {
    // Do nothing
  }
  
  @Override
  public void lwr(Throwable thr) {
    // Do nothing
  }
  
  //// lwr /String[]////////
  @Override
  public void lwr(String[] lwrs) {
    // Do nothing
  }
  
  //// Interface ///////////
  
  @Override
  public void open(String logANam) {
    // Do nothing
  }
}
