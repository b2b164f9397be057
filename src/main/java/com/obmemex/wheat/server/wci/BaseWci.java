package com.obmemex.wheat.server.wci;

import com.obmemex.wheat.server.util.BaseLogWriter;
import com.obmemex.wheat.server.util.BufferedReaderEx;
import com.obmemex.wheat.server.util.JavaUtil;
import com.obmemex.wheat.server.util.PrintWriterEx;
import com.obmemex.wheat.server.util.RuntimeExceptionEx;
import com.obmemex.wheat.server.util.Session;
import com.obmemex.wheat.server.util.Util;
import com.obmemex.wheat.server.util.WebSessionFactory;
import com.obmemex.wheat.server.util.WebUtil;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Base class for HTTP Servlets - conceptually a Web Controller in the
 * Web/Servlet MVC design pattern.
 * 
 * <p>
 * Subclass must extend this class but implement only (a) <code>beginAction()</code>
 * method, (b) <code>getWSF()</code> method, and (c) optionally
 * <code>invokeExceptionHandler(Exception)</code>.
 * 
 * <p>
 * The <code>doGet</code> and <code>doPost</code> methods of the concrete
 * servlet instantiate the BaseWci object, set the request, response and
 * servlet context, and call <code>invoke</code>.
 * 
 * <p>
 * <code>getWSF()</code> method is mandatory that a concrete subclass would
 * return the WebSessionFactory.
 */
public abstract class BaseWci {

    // --------------------------------------------------------------
    // One Thing: BaseWci.main()
    // --------------------------------------------------------------

    public static void main(String[] args) {
        System.out.println(BaseWci.getVer());
    }

    public static String getVer() {
        return "$URL: svn://svnhost.example/wheat/trk/src/com/obmemex/wheat/server/wci/BaseWci.java $, $Rev: 570 $";
    }

    // --------------------------------------------------------------
    // One thing: Member data - Constructor - init() Reset Builder
    // --------------------------------------------------------------

    /**
     * HTTP servlet request & response object, and servlet context perpective.
     * <code>Scx</code> is the servlet context of the web application.
     */
    protected HttpServletRequest    hsrq;
    protected HttpServletResponse   hsrs;
    protected ServletContext        scx;

    /*
     * One BaseLogWriter for ALL BaseWci instances.
     * 
     * The static lw is disabled by default, and can be turned on by
     * BaseWci.enableLog4Wci() or BaseWci.enableLog4Hss().
     */
    protected static BaseLogWriter  lw      = null;

    /*
     * Logging flag is disabled by default
     */
    protected static boolean        lgWci   = false;    // Life-cycle
    protected static boolean        lgHss   = false;    // HttpSession

    /*
     * Session object represents Java session (not HTTP session). It is
     * obtained from the WebSessionFactory and replaced in every invocation.
     */
    protected Session               sess;

    /*
     * Flag to determine if a new HTTP session is to be synthesized before the
     * Java session is obtained.
     */
    protected boolean               isReqNewSess;

    /*
     * Flag to determine if the "current" HttpSession is to be dissolved
     * (instead of recessed) when the invocation terminates.
     */
    protected boolean               isRemoveHss;

    /**
     * Constructor. Brings the object to its original state via
     * <code>init()</code>.
     */
    public BaseWci() {
        this.init();
    }

    /**
     * Initialize the object with its original state. This is needed if an
     * instance object is constructed and reused for multiple requests.
     */
    protected void init() {
        this.hsrq = null;
        this.hsrs = null;
        this.scx = null;
        // Unlike the remove flag, the new-session flag is cleared only here and not in reset(). A
        // flag set on a reused instance therefore stays set for every later invoke() until init()
        // runs again.
        this.clearReqNewSess();

        this.reset();

    }

    /**
     * Only the computed field, <code>sess</code>, is cleaned; HSRQ, HSRS, and
     * Scx are kept. Besides, the Remove HttpSession is turned off.
     */
    protected void reset() {
        this.sess = null;
        this.clearReqRemoveHss();
    }

    // ---------------------------------------------------------------------
    // One Thing: getBaseClss
    // ---------------------------------------------------------------------

    /**
     * Return the name of base class of this object.
     * 
     * @return String
     */
    public String getBaseClss() {
        // Gives the immediate superclass only. A servlet class two levels below BaseWci reports
        // the intermediate class, not BaseWci.
        return this.getClass().getSuperclass().getName();
    }

    // --------------------------------------------------------------
    // One thing. Member data getters and setters
    // --------------------------------------------------------------

    public void setHsrq(HttpServletRequest hsrq) {
        this.hsrq = hsrq;
    }

    public HttpServletRequest getHsrq() {
        return this.hsrq;

    }

    public void setHsrs(HttpServletResponse hsrs) {
        this.hsrs = hsrs;
    }

    public HttpServletResponse getHsrs() {
        return this.hsrs;
    }

    public void setScx(ServletContext scx) {
        this.scx = scx;
    }

    public ServletContext getScx() {
        return this.scx;
    }

    /**
     * Thrown if HSRQ is null.
     */
    public void assureHsrq() {
        if (this.getHsrq() == null) {
            RuntimeExceptionEx.throwMe("HSRQ is null!");
        }
    }

    /**
     * Thrown if either HSRQ or HSRS is null.
     */
    public void assureHsrqAndHsrs() {
        if (this.getHsrq() == null) {
            RuntimeExceptionEx.throwMe("HSRQ is null!");
        }
        if (this.getHsrs() == null) {
            RuntimeExceptionEx.throwMe("HSRS is null!");
        }
    }

    // --------------------------------------------------------------
    // One thing: getSessionFromHsrq()
    // --------------------------------------------------------------

    /**
     * Get the Java Session from an HSRQ. This method uses the Session Factory.
     * 
     * @return Session
     */
    protected Session getSessionFromHsrq() {
        try {
            // Pre-condition Assert
            this.assureHsrq();

            // Session from HSRQ via SessionFactory
            WebSessionFactory wsf = this.getWSF();

            // Request for new session by synthesize
            if (this.isReqNewSess()) {
                // Synthesis must come before gearUp() so that gearUp() binds the Java Session to
                // the freshly created HttpSession.
                wsf.synthesize(this.getHsrq());
                this.logNewHss();
            }

            return wsf.gearUp(null, this.getHsrq());
        } catch (RuntimeException e) {
            // Unchecked exceptions pass through unchanged; checked ones are wrapped, so callers
            // only ever see RuntimeException.
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    } // End of getSessionFromHsrq()

    /*
     * Logging helpers
     * 
     * One BaseLogWriter for ALL BaseWci instances.
     */

    protected static synchronized void clearLW() {
        BaseWci.setLW(null);
    }

    /**
     * Set the Log Writer. The same Log Writer object can be shared between
     * multiple BaseWci objects.
     * 
     * A null LW can be set regardless of current LW value. Otherwise the
     * method behaves as follows: current LW null = success; to set the same
     * object again = success; to replace with a different new object = error.
     * 
     * @param writer
     *            LW object
     */
    protected static synchronized void setLW(BaseLogWriter writer) {
        // Rules: the first writer set wins, null always clears, and re-setting the same object is
        // a no-op. A different non-null writer is refused, e.g. enableLog4Wci(w) then
        // enableLog4Hss(w) is accepted, but enableLog4Hss(w2) is not.
        if (getLW() == null) {
            lw = writer;
        } else if (writer == null) {
            lw = writer;
        } else if (getLW() != null && getLW() != writer) {
            RuntimeExceptionEx.throwMe("Overriding LW in BaseWci!");
        }
    }

    /**
     * Clear the Log Writer and disable all logging flags.
     */
    public static synchronized void clear4Log() {
        clearLW();
        lgWci = false;
        lgHss = false;
    }

    /**
     * Enable logging for BaseWci
     * 
     * @param writer
     *            Log Writer
     */
    public static synchronized void enableLog4Wci(BaseLogWriter writer) {
        setLW(writer);
        // The flag is raised only after setLW() returns, so a refused writer leaves the flag
        // unchanged.
        lgWci = true;
    }

    /**
     * Enable logging for HTTPSession life-cycle only
     * 
     * @param writer
     *            Log Writer
     */
    public static synchronized void enableLog4Hss(BaseLogWriter writer) {
        setLW(writer);
        lgHss = true;
    }

    /**
     * Get Log Writer
     * 
     * @return BaseLogWriter
     */
    public static synchronized BaseLogWriter getLW() {
        return lw;
    }

    /**
     * Write to the Log Writer, if one is set.
     * 
     * @param msgF
     * @param varA
     */
    protected static void lwr(String msgF, Object... varA) {
        BaseLogWriter w = getLW();
        if (w == null) {
            return;
        }
        w.lwr(msgF, varA);
    }

    protected static void lwr4Wci(String msgF, Object... varA) {
        if (getLW() == null || lgWci == false) {
            return;
        }
        lwr(msgF, varA);
    }

    protected static void lwr4Hss(String msgF, Object... varA) {
        if (getLW() == null || lgHss == false) {
            return;
        }
        lwr(msgF, varA);
    }

    /**
     * Logging failures are printed to stdout and swallowed, so tracing can never abort invoke().
     */
    protected void logJoinIn() {
        try {
            lwr4Wci("WciJoinIn: %s %s on Thread %d", JavaUtil.clssName(this),
                    this.getTcId(), Thread.currentThread().getId());
        } catch (Exception e) {
            System.out.println("logJoinIn Exception: " + e.toString());
        }
    }

    protected void logDetach() {
        try {
            lwr4Wci("WciDetach: %s %s on Thread %d", JavaUtil.clssName(this),
                    this.getTcId(), Thread.currentThread().getId());
        } catch (Exception e) {
            System.out.println("logDetach Exception: " + e.toString());
        }
    }

    protected void logNewHss() {
        try {
            lwr4Hss("HssNew: %s allocated for %s on %s", JavaUtil
                    .clssName(this), this.getTcId(), this.getRemoteIp());
        } catch (Exception e) {
            System.out.println("logNewHss Exception: " + e.toString());
        }
    }

    protected void logRemoveHss(String tcId, String ip) {
        try {
            lwr4Hss("HssRmv: %s invalidated for %s on %s", JavaUtil
                    .clssName(this), tcId, ip);
        } catch (Exception e) {
            System.out.println("logRemoveHss Exception: " + e.toString());
        }
    }

    /**
     * Returns "NUL" when there is no request or no session yet, and "ERR" on any exception. For
     * example, HttpSession.getId() throws IllegalStateException on an invalidated session.
     */
    protected String getTcId() {
        try {
            if (this.getHsrq() != null) {
                // Call with false so that Servlet doesn't allocate a session
                // yet.
                HttpSession hs = getHsrq().getSession(false);
                if (hs != null) {
                    return hs.getId();
                }
            }
            return "NUL";
        } catch (Exception e) {
            return "ERR";
        }
    }

    protected String getRemoteIp() {
        try {
            if (this.getHsrq() != null) {
                return WebUtil.getRemoteIP(this.getHsrq());
            }
            return "NUL";
        } catch (Exception e) {
            return "ERR";
        }
    }

    /**
     * Set Java Session
     * 
     * @param sess
     *            Session
     */
    protected void setSess(Session sess) {
        this.sess = sess;
    }

    /**
     * Get Java Session
     * 
     * @return Session
     */
    protected Session getSess() {
        return this.sess;
    }

    /**
     * Is new session flag set.
     * 
     * @return boolean
     */
    public boolean isReqNewSess() {
        return this.isReqNewSess;
    }

    /**
     * Set new session flag so that the next <code>invoke</code> synthesizes
     * a new HTTP session before obtaining the Java Session.
     */
    public void reqNewSess() {
        this.isReqNewSess = true;
    }

    public void clearReqNewSess() {
        this.isReqNewSess = false;
    }

    /**
     * Is current HTTP session to be removed.
     * 
     * @return boolean
     */
    protected boolean isRemoveHss() {
        return this.isRemoveHss;
    }

    protected void reqRemoveHss() {
        this.isRemoveHss = true;
    }

    protected void clearReqRemoveHss() {
        this.isRemoveHss = false;
    }

    /**
     * Release the Java Session (not HTTP Session) via the factory.
     */
    protected void cleanUp() {
        // Requires a non-null Java Session; invoke() calls this only after checking getSess().
        this.getSess().getScene().getFactory()
                .recess(this.getSess(), this.getHsrq());
    }

    /**
     * Dissolve the HTTP Session via the factory. Called at BaseWci Finally
     * processing.
     */
    protected void retire() {
        // Obtain the values for logging before the session is dissolved.
        String tcid = this.getTcId();
        String ip = this.getRemoteIp();
        this.getSess().getScene().getFactory().dissolve(this.getSess(),
                this.getHsrq());
        // Logged after the dissolve, with the id and IP captured beforehand.
        this.logRemoveHss(tcid, ip);
    }

    protected void setInputEncoding() {
        try {
            // The servlet API ignores a request encoding set after parameters have been read or
            // the reader obtained, so this must run before any request body access.
            this.getHsrq().setCharacterEncoding(Util.preferCS());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    protected BufferedReaderEx getBRfromHsrq() {
        try {
            // Decodes with whatever encoding the request carries at this moment. Call
            // setInputEncoding() first to get the preferred charset.
            return BufferedReaderEx.getInstance(this.getHsrq()
                    .getInputStream(), this.getHsrq().getCharacterEncoding());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    protected void setOutputEncoding() {
        try {
            // Must run before getPWfromHsrs(), which reads back the response encoding to build the
            // writer.
            this.getHsrs().setCharacterEncoding(Util.preferCS());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    protected PrintWriterEx getPWfromHsrs() {
        try {
            return PrintWriterEx.getInstance(this.getHsrs()
                    .getOutputStream(), this.getHsrs().getCharacterEncoding());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // --------------------------------------------------------------
    // invoke()
    // --------------------------------------------------------------

    /**
     * Prepare the Java Session object, and then call
     * <code>beginAction()</code> to complete the processing.
     * 
     * <pre>
     * - Java Session is null when an exception occurs in SessionFactory.gearUp().
     * - In finally, the Java Session (if any) is rolled back, and then either
     *   retired (HttpSession removed) or cleaned up, according to the
     *   "isRemoveHss" flag.
     * </pre>
     * 
     * <p>
     * The <code>invoke()</code> method has a fixed format (template method
     * pattern).
     * 
     * <p>
     * Derived class overrides <code>invokeExceptionHandler()</code> if
     * exception handling is to be different than re-cast it into RTX and throw
     * it.
     * 
     * @throws RuntimeException
     */
    public void invoke() {
        try {
            this.logJoinIn();
            // Clears the Java Session left by the previous invocation. Without this, a failure in
            // getSessionFromHsrq() would make the finally block roll back and release that stale
            // session.
            this.reset();
            this.setSess(this.getSessionFromHsrq());
            // beginAction() may call reqRemoveHss() to have the HttpSession dissolved instead of
            // recessed in the finally block.
            this.beginAction();

        } // Try

        // -------------------
        // Catch exception
        // -------------------

        catch (RuntimeException x) {
            // If the handler returns instead of throwing (e.g. after maskException4Web), invoke()
            // completes normally.
            this.invokeExceptionHandler(x);

        } catch (Exception x) {
            this.invokeExceptionHandler(x);

        }

        // ---------
        // Finally
        // ---------

        finally {
            /*
             * Java Session is null when an exception occurs during
             * SessionFactory.gearUp(). Therefore we must check it isn't null.
             */
            if (this.getSess() != null) {
                try {
                    // Rollback runs on every path, including success, so beginAction() must commit
                    // its own work. A rollback failure is only logged, so the session is still
                    // released.
                    this.getSess().rollback();
                } catch (Exception x) {
                    WebUtil.servletLog(getHsrq(),
                            "CAUTION: Exception in Finally Rollback", x);
                }
                // Clean up based on "isRemoveHss" flag.
                if (this.isRemoveHss()) {
                    // An exception thrown by retire() or cleanUp() replaces any exception already
                    // propagating from the catch blocks.
                    this.retire();
                } else {
                    this.cleanUp();
                }
            }
            // ------------------------
            // Life-cycle Trace
            // ------------------------
            this.logDetach();
        }
    } // End of invoke()

    /**
     * Default only to re-cast <code>x</code> into RTX and throw it.
     * 
     * @param x
     *            Exception
     */
    protected void invokeExceptionHandler(Exception x) {
        if (x instanceof RuntimeException) {
            throw (RuntimeException) x;
        } else {
            throw new RuntimeException(x);
        }
    }

    /**
     * Writes <code>x</code> to the Servlet Context Log, and then sends the
     * given HTTP error code and message to the client.
     * 
     * Method may be useful for <code>invokeExceptionHandler</code>
     * implementation.
     * 
     * @param x
     *            Exception
     * @param errNo
     *            int
     * @param errMsg
     *            String
     */
    protected void maskException4Web(Exception x, int errNo, String errMsg) {
        // Does not rethrow, so invoke() returns normally after the error response is sent.
        WebUtil.servletLog(getHsrq(), x);
        WebUtil.sendError(getHsrs(), errNo, errMsg);
    }

    /**
     * Writes <code>x</code> to the Servlet Context Log, and then sends the
     * default HTTP error to the client.
     * 
     * Method may be useful for <code>invokeExceptionHandler</code>
     * implementation.
     * 
     * @param x
     *            Exception
     */
    protected void maskException4Web(Exception x) {
        WebUtil.servletLog(getHsrq(), x);
        WebUtil.sendError(getHsrs());
    }

    // --------------------------------------------------------------
    // Template Methods
    // --------------------------------------------------------------

    /**
     * Derived class to override this method.
     */
    abstract protected void beginAction();

    /**
     * Derived class to override this method.
     * 
     * @return WebSessionFactory
     */
    abstract protected WebSessionFactory getWSF();

} // End of BaseWci
