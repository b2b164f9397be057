package com.obmemex.wheat.server.util;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * WebEnv is the Facility to Capture the Value-Set of a Web Request 
 * (ServletContext, HttpSession, Request and Session-Id) so that one can 
 * save it and compare it later.
 */
public class WebEnv 
{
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
    String rev = "$URL: svn://svn-host.example/wheat/trk/src/com/obmemex/wheat/server/util/WebEnv.java $, $Rev: 350 $";
    return (rev);
  }


 /**
  * Construct an Empty WebEnv.
  */
  public WebEnv() { initAndClear(); }

 /**
  * Construct Me with Accompany Ptrs (Pointer)
  *
  * @param   req             The Servlet Request 
  */
  public WebEnv(HttpServletRequest req)
  { this(); derive(req); }


 /*************************************************
  *
  * Firstly, Enable Field Initialiation
  *
  *************************************************/
  protected final void initAndClear() { init(); clear(); }
  /**
   * Empty hook for subclasses; it runs before clear() in initAndClear().
   */
  protected void init() {}

 /**
  * Clear the Field Members to Initial State.
  */
  public    void clear() 
  { clearScx(); clearHss(); clearHsrq(); clearTcSessId(); }


  public    void clearScx()               { setScx(null); }
  public    void setScx(ServletContext x) {        this.scx=x; }
  public    ServletContext getScx()       { return(this.scx); }


  public    void clearHss()               { setHss(null); }
  public    void setHss(HttpSession x)    {        this.hss=x; }
  public    HttpSession getHss()          { return(this.hss); }


  public    void clearHsrq()              { setHsrq(null); }
  public    void setHsrq(HttpServletRequest x)    {        this.hsrq=x; }
  public    HttpServletRequest getHsrq()          { return(this.hsrq); }


  public    void clearTcSessId()          { setTcSessId(""); }
  public    void setTcSessId(String x)    {        this.tcSessId=x; }
  public    String getTcSessId()          { return(this.tcSessId); }


 /**
  * Derive WebEnv from a given HttpServletRequest.
  * Set HTTPSession-ServletContext Appropriately.
  * 
  * @param req The HttpServletRequest Ptr
  */
  public void derive(HttpServletRequest req)
  { 
    // clear() first, so nothing from an earlier request survives. getSession(false) does not
    // create a session, so the request must already have one or the next line fails.
    clear(); setHsrq(req); setHss(req.getSession(false)); 
    setScx(getHss().getServletContext());
    setTcSessId(getHss().getId());
  }


  /**
   * Session and ServletContext are compared by identity and the session id by value. The request
   * itself is not compared, so two requests in the same session count as the same.
   */
  public boolean isSame(WebEnv we) 
  {
    boolean rc;
    HttpSession x, y;
    x = we.getHss(); y = getHss(); rc = (x == y);
    if (rc) { rc = (we.getScx() == getScx()); }
    if (rc) { rc = (we.getTcSessId().equals(getTcSessId())); }
    return(rc);
  }

  /**
   * Builds a WebEnv from the request, so the request must already carry a session.
   */
  public boolean isSame(HttpServletRequest hsrq)
  { return(isSame(new WebEnv(hsrq))); }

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
  * The Related HttpServletRequest
  */
  protected HttpServletRequest hsrq;

 /**
  * The TomCatSessionId.
  */
  protected String tcSessId;

}
