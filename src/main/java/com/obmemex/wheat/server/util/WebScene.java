package com.obmemex.wheat.server.util;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;

/**
 * WebScene is the Web Scene of a Session.
 *
 * @see     com.obmemex.wheat.server.util.Session
 */
public class WebScene implements BaseScene
{
  /**
   * The designated name and the program id are both "WEB".
   */
  public static final String DESN_WEB = "WEB";
  public static final String PRGID_WEB = "WEB";

 /**
  * The Name of Web-Scene's InitParm Parameter Such As JNDI-DBN, REMOTE_IP, etc.
  */
  public static final String JNDI_DBN   = "DBN";
  /**
   * Names of ServletContext init parameters, read through WebUtil.
   */
  public static final String REMOTE_IP  = "REMOTE_IP";
  public static final String TOMCAT_ID  = "TOMCAT_ID";
  public static final String SESS_ATTR  = "SESS_ATTR";
  public static final String MAX_SEWAIT = "MAX_SEWAIT";

 /**
  * Main Program for Testing and Self-Management.
  */
  public static void main(String[] argv)
  { System.out.println(getVer()); }


 /**
  * Get Version Info.
  *
  * @return SVN Revision Information.
  */
  public static String getVer()
  {
    String rev = "$URL: svn://svn-host.example/wheat/trk/src/com/obmemex/wheat/server/util/WebScene.java $, $Rev: 350 $";
    return (rev);
  }


 /**
  * Construct Me
  */
  protected WebScene() { initAndClear(); }


 /**
  * Initialize And Clear/Reset the Field Members To Initial Value.
  */
  protected final void initAndClear() { init(); clear(); }
  /**
   * Empty hook for subclasses; it runs before clear() in initAndClear().
   */
  protected void init() {}

 /**
  * Clear the Field Members to Initial State.
  */
  public  void clear() 
  {
    // bsf is not reset here, so the factory survives clear().
    clearScx(); clearHss(); clearClnIP(); 
    clearCreateTs(); clearTcSessId();
  }

  public  void clearScx()          { setScx(null); }
  public  void setScx(ServletContext x) { this.scx=x; }
  public  ServletContext getScx()       { return (this.scx); }


  public  void clearHss()          { setHss(null); }
  public  void setHss(HttpSession x){ this.hss=x; }
  public  HttpSession getHss()      { return (this.hss); }

  public  void clearClnIP()        { setClnIP(""); }
  public  void setClnIP(String x)  { this.clnIP=x; }
  public  String getClnIP()        { return (this.clnIP); }


  public  void clearCreateTs()      { setCreateTs(""); }
  public  void setCreateTs(String x){ this.createTs=x; }
  public  String getCreateTs()      { return (this.createTs); }


  public  void clearTcSessId()        { setTcSessId(""); }
  public  void setTcSessId(String x)  { this.tcSessId=x; }
  public  String getTcSessId()        { return (this.tcSessId); }

  /**
   * Nominal Encapuslation Methods 
   */
  public BaseSessionFactory getFactory() { return (getBSF()); }
  public void clearBSF()             { setBSF(null); }
  public void setBSF(BaseSessionFactory x) { this.bsf=x; }
  public BaseSessionFactory getBSF() { return (this.bsf); }


  public String getTcId()
  { return(WebUtil.getScxInitParm(getScx(), TOMCAT_ID)); }
  
 /**
  * Read the DBN Init-Parameter of the ServletContext.
  */
  public static String getDBN(ServletContext scx, boolean optional) 
  { 
    String DBN;
    DBN = WebUtil.getScxInitParm(scx, JNDI_DBN);
    // A missing or empty value throws only when optional is false. With optional true it is
    // returned as it is and may be empty.
    if (Util.isNil(DBN) && !optional)
    { RuntimeExceptionEx.throwMe("No %s Defined in SCX!", JNDI_DBN); }
    return (DBN);
  }
  public String getDBN(boolean optional) { return(getDBN(getScx(), optional)); }


 /**
  * Read the SESS_ATTR Init-Parameter of the ServletContext.
  */
  public static String getSESS_ATTR(ServletContext scx, boolean optional)
  { 
    String SA;
    SA = WebUtil.getScxInitParm(scx, SESS_ATTR);
    if (Util.isNil(SA) && !optional) 
    { RuntimeExceptionEx.throwMe("No %s Defined in SCX!", SESS_ATTR); }
      return (SA);
  }

  /**
   * Always non-optional, so a missing SESS_ATTR throws.
   */
  public String getSESS_ATTR() { return(getSESS_ATTR(getScx(), false)); }


 /**
  * Read the MAX_SEWAIT Init-Parameter of the ServletContext.
  */
  public static int getMAX_SEWAIT(ServletContext scx)
  { return(WebUtil.getScxInitIntParm(scx, MAX_SEWAIT)); }

  public int getMAX_SEWAIT() { return(getMAX_SEWAIT(getScx())); }


 /**
  * Get The DesignatedName Of Me
  * 
  * @return   The DesignatedName Of Me
  */
  public String getDesn() { return(DESN_WEB); }




 /**
  * Get the Program Identification Of Me.
  * 
  * @return   The Prgid Of Me
  */
  public String getPrgId() { return(PRGID_WEB); }

 /**
  * Get The Remote Client's IP-Address
  * 
  * @return   The Remote Client's IP-Address
  */
  public String getIP() { return(clnIP); }


  /*************************************************
   *
   * Log Writing through the ServletContext.
   *
   ***************************************************/
  public static void lwr(ServletContext scx, String msg)
  { scx.log(msg); }

  /**
   * msg is a format string, so a literal % must be written as %%. A call with no arguments picks
   * the non-varargs lwr() above and is logged as it is.
   */
  public static void lwr(ServletContext scx, String msg, Object... arg)
  { lwr(scx, String.format(msg,arg)); }


  /**
   * Instance logging goes through getScx(), so scx must be set before any of these are called.
   */
  public void lwr(String aa)
  { lwr(getScx(), aa); }

  /**
   * As with the static pair, only calls that pass arguments are formatted.
   */
  public void lwr(String msg, Object... arg)
  { lwr((String.format(msg, arg))); }

  /**
   * Each element becomes its own log entry.
   */
  public void lwr(String[] aa)
  { for (int i=0; i < aa.length; i++) { lwr(aa[i]); } }


  public void lwr(String msg, Throwable ex)
  { getScx().log(msg, ex); }


 /**
  * Convert Myself-The-WebScene into WebEnv.
  */
  public WebEnv returnWebEnv()
  { WebEnv we = new WebEnv(); we.setScx(getScx()); we.setHss(getHss()); 
    // The request is not copied and stays null. isSame() does not compare it, so the result still
    // matches a WebEnv derived from a request in the same session.
    we.setTcSessId(getTcSessId()); 
    return(we); 
  }

 /**
  * From a Session to Cast-down Its Scene
  */
  public static WebScene getWebScene(Session s) { return((WebScene)s.getScene()); }

 /**
  * From the Resident to Cast-down Its Scene
  */
  public static WebScene getWebScene()         
  { return(getWebScene(Session.getStayedResident())); }

  
  /*****************************************************
   *                                                   *
   * Class Data Members                                *
   *                                                   *
   *****************************************************/
 /**
  * The Parent ServletContext
  */
  protected ServletContext scx;

 /**
  * The Related HttpSession
  */
  protected HttpSession hss;

 /**
  * The Remote Client IPaddress
  */
  protected String clnIP;

 /**
  * The TomCatSessionId.
  */
  protected String tcSessId;

 /**
  * The Creation Timestamp.
  */
  protected String createTs;

 /**
  * My Related BaseSessionFactory Instance
  */
  protected BaseSessionFactory bsf;
}
