package com.obmemex.wheat.server.util;

import com.obmemex.wheat.shared.entity.BaseUser;
import com.obmemex.wheat.shared.tool.Alma;
import com.obmemex.wheat.shared.tool.Stopwatch;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * The WebSessionFactory factory class for generating the Session as
 * bridge to the ApPro. The actual content of the WebScene structure,
 * which is to be stored within session, may be different across every
 * implementation.
 *
 * @see     com.obmemex.wheat.server.util.BaseSessionFactory
 */

public abstract class WebSessionFactory implements BaseSessionFactory
{
public static void main(String[] args) {
    System.out.println(getVer());
}
public static String getVer()
{
    return "$URL: svn://svn.example/wheat/trk/src/com/obmemex/wheat/server/util/WebSessionFactory.java $, $Rev: 556 $";
}

// ---------------------------------------------------------------- //
/**
 * Synthesize a Session Environment.
 *
 * @see             com.obmemex.wheat.server.util.BaseSessionFactory#synthesize    synthesize
 */

@Override
public abstract Session synthesize(Object... args);

// ---------------------------------------------------------------- //

/**
 * Implementation of the generic synthesize() for the Web environment.
 */

protected Session defaultSynth(HttpServletRequest hsrq)
{
    Session       sess = null;  // Default is to return nothing
    WebEnv        env;

    try
    {
        if (hsrq.getSession() == null)
        {
            RuntimeExceptionEx.throwMe("getSession() returns null!");
        }

        //------------------------------------------------------------
        //  Build the WebEnv for use during synthesis
        //------------------------------------------------------------

        env  = new WebEnv(hsrq);

        //------------------------------------------------------------
        //  Lock the [Http]Session, installing a new Unripe Session
        //  in it, which is to be populated at subsequent stages of
        //  the process.
        //------------------------------------------------------------

        sess = lockHssAndSess(env, getUnripeSession());

        //------------------------------------------------------------
        //  Pass out the Session as ready to use.
        //------------------------------------------------------------

        initMatureSession(env, sess);

        return (sess);
    }

    //----------------------------------------------------------------
    //  On error, need to free the Sess Mutex.
    //----------------------------------------------------------------

    catch (RuntimeException re)
    {
        if (sess != null)  unlockSess(sess);
        throw re;
    }
    catch (Exception        ex)
    {
        if (sess != null)  unlockSess(sess);
        throw new RuntimeException(ex);
    }
}

// ---------------------------------------------------------------- //
/**
 * Install newSess (if any) into the HttpSession, dissolving any old
 * Sess found there, and lock the resulting Sess.  The whole operation
 * is synchronized on the HttpSession so that multiple requests from
 * the same client do not overlap.
 *
 * @return  the locked Sess, or null if there is neither an old nor a
 *          new Sess.
 */

protected Session lockHssAndSess(WebEnv env, Session newSess)
{
    String          name;    // WebSession Obj Name
    int             maxSeWait;
    HttpSession     hss;
    Session         oldSess;

    //------------------------------------------------------------
    //  Prepare
    //------------------------------------------------------------

    name      = WebScene.getSESS_ATTR(env.getScx(), false);
    maxSeWait = WebScene.getMAX_SEWAIT   (env.getScx());
    hss       = env.getHss();

    //------------------------------------------------------------
    //  Synch the two mutex operations as a single unit,
    //------------------------------------------------------------

    synchronized (hss)
    {
        oldSess = (Session)hss.getAttribute(name);

        if (oldSess == null)  // 1'st call in a new Sess
        {
            if (newSess != null)
            {
                hss.setAttribute(name, newSess);
            }
            else  // newSess == null, leave nothing behind
            {
                return (null);
            }
        }
        else  // Not first call from new Sess
        {
            //----------------------------------------------------
            //  Dissolve the old Sess, and discard it completely.
            //  Note that this action is grouped with the locking
            //  of the old Sess, as well as with the replacement
            //  of the Hss attribute with the new Sess.
            //----------------------------------------------------

            if (newSess != null)
            {
                lockSess(env, oldSess, maxSeWait);

                hss.setAttribute(name, newSess);

                try
                {
                    dissolve4Overwrite(oldSess, env.getHsrq());
                }
                catch (RuntimeException    re)
                {
                    WebScene.lwr(env.getScx(),
                    "%s: Exception in dissolving Old Sess in lockHssAndSess()!",
                                 env.getTcSessId());
                    throw re;
                }
                catch (Exception           ex)
                {
                    WebScene.lwr(env.getScx(),
                    "%s: Exception in dissolving Old Sess in lockHssAndSess()!",
                                 env.getTcSessId());
                    throw new RuntimeException(ex);
                }
            }
            else  // newSess == null, Caller still wants oldSess
            {
                newSess  = oldSess;
            }
        }

        lockSess(env, newSess, maxSeWait);

        return (newSess);
    }
}

// ---------------------------------------------------------------- //

/**
 * Lock a Sess for entry.  On exit, no other thread can access the
 * session until the lock is freed.  The lock is polled every 250ms
 * until it is obtained, the Sess is found surrendered, or maxSeWait
 * seconds have elapsed (no limit if maxSeWait is not positive).
 *
 * <br/>Note that WebEnv is needed for writing to log only, it is not
 * otherwise used.
 */

protected void lockSess(WebEnv env, Session sess, int maxSeWait)
{
    Stopwatch       sw;
    long            sinceLastCYelled;
    long            rtt;
    long            lckRc;

    //------------------------------------------------------------
    //  Set up the timer and the wait display threshold
    //------------------------------------------------------------

    sw               = new Stopwatch();
    sinceLastCYelled = WAIT_DSP_INTV;

    //------------------------------------------------------------
    //  Wait after lock failure
    //------------------------------------------------------------

    lckRc = 0;  // Set up condition for a while loop
    while (lckRc <= 0)
    {
        rtt = sw.elap();

        if (rtt % WAIT_DSP_INTV == 0 && rtt >= sinceLastCYelled)
        {
            WebScene.lwr(env.getScx(),
            "%s: Wait (%d)s to Lock Session",
                         env.getHss().getId(), rtt);
            sinceLastCYelled += WAIT_DSP_INTV;
        }

        //------------------------------------------------------------
        //  Bail if it exceeds the predefined maximum wait time
        //------------------------------------------------------------

        if (maxSeWait > 0)
        {
            if (rtt > maxSeWait)
            {
                RuntimeExceptionEx.throwMe(
                "%s: Unable to Lock Session within (%d)s!",
                                           env.getHss().getId(), maxSeWait);
            }
        }

        //------------------------------------------------------------
        //  Try to lock
        //------------------------------------------------------------

        lckRc = sess.tryLck();

        if (lckRc > 0)
        {
            if (sess.getCN() != null)
            {
                RuntimeExceptionEx.throwMe("Unexpected, Found Unclean CN in a Locked Session!");
            }

            return;
        }

        //------------------------------------------------------------
        //  Not able to lock.  A surrendered Sess must not be used.
        //------------------------------------------------------------

        if (sess.isSurrendered())
        {
            RuntimeExceptionEx.throwMe("The Requested Session is Surrendered()!");
        }

        //------------------------------------------------------------
        //  Sleep for a while, then lock again
        //------------------------------------------------------------

        Util.uSleep(250);

        continue;
    }
}

// ---------------------------------------------------------------- //
/**
 * Free the Sess Mutex if it is held by the current thread.
 */

protected void unlockSess(Session sess)
{
    if (sess.isLckByMe())
    {
        sess.freeLck();
    }
}

// ---------------------------------------------------------------- //

/**
 * Gear up the Session for subsequent appl operations.
 *
 * @see     com.obmemex.wheat.server.util.BaseSessionFactory#gearUp    gearup
 */

@Override
public abstract Session gearUp(Session ses, Object... args);

// ------------------------------------------------------------------
/**
 * Build a Session that is ready for use by extracting some necessary
 * elements from the Http Session.
 */

protected Session defaultGearUp(HttpServletRequest hsrq)
{
    Session       sess = null;  // Default is to return nothing
    WebEnv        env;

    try
    {
        if (hsrq.getSession() == null)
        {
            RuntimeExceptionEx.throwMe("getSession() returns null!");
        }

        //------------------------------------------------------------
        //  Build the WebEnv for use during Gear Up
        //------------------------------------------------------------

        env  = new WebEnv(hsrq);

        //------------------------------------------------------------
        //  Lock the [Http]Session and the Sess already in it.
        //------------------------------------------------------------

        sess = lockHssAndSess(env, null);

        if (sess == null)  return (null);  // No Sess in the HttpSession

        //------------------------------------------------------------
        //  Verify WebScene is intact, and refresh it
        //------------------------------------------------------------

        assureWebEnv(env, sess);

        refreshSession(env, sess);

        //------------------------------------------------------------
        //  Pass out the Session as ready to use.
        //------------------------------------------------------------

        return (sess);
    }

    //----------------------------------------------------------------
    //  On error, need to free the Sess Mutex.
    //----------------------------------------------------------------

    catch (RuntimeException re)
    {
        if (sess != null)  unlockSess(sess);
        throw re;
    }
    catch (Exception        ex)
    {
        if (sess != null)  unlockSess(sess);
        throw new RuntimeException(ex);
    }
}

// ---------------------------------------------------------------- //

protected void assureWebEnv(WebEnv env, Session sess)
{
    WebScene      scene = WebScene.getWebScene(sess);

    if (scene == null)
    {
        RuntimeExceptionEx.throwMe("Unexpected, No WebScene in Session(%s)!",
                                   env.getTcSessId());
    }

    if (!env.isSame(scene.returnWebEnv()))
    {
        RuntimeExceptionEx.throwMe("Unexpected Change of WebEnv(%s,%s)!",
                                   env.getTcSessId(), scene.getTcSessId());
    }
}

// ---------------------------------------------------------------- //

/**
 * Do whatever is necessary for the Session Refresh Operation.  In
 * particular:
 *
 * <br/>(a) Acquire a Fresh CN.
 * <br/>(b) Acquire the current remote IP.
 */

protected void refreshSession(WebEnv env, Session sess)
{
    Connection    cn = null;

    try
    {
        //------------------------------------------------------------
        //  Verify Locked by Me
        //------------------------------------------------------------

        if (!sess.isLckByMe())
        {
            RuntimeExceptionEx.throwMe("The Session (%s) is NOT Locked by Me!",
                                       env.getTcSessId());
        }

        //------------------------------------------------------------
        //  Acquire a DB connection
        //------------------------------------------------------------

        WebScene scene = WebScene.getWebScene(sess);

        if (isUseCN())
        {
            cn = DbUtil.getInstanceViaJNDI(scene.getDBN(false));
        }

        //------------------------------------------------------------
        //  Refresh the Session Data
        //------------------------------------------------------------

        refreshSess(sess, env, cn);
    }

    //----------------------------------------------------------------
    //  On error, rollback and free the DB connection
    //----------------------------------------------------------------

    catch (RuntimeException re)
    {
        releaseAllocRsrc(env, sess, cn);
        throw re;
    }
    catch (Exception        ex)
    {
        releaseAllocRsrc(env, sess, cn);
        throw new RuntimeException(ex);
    }
}

// ---------------------------------------------------------------- //
/**
 * Refresh the Sess.
 */

protected void refreshSess(Session sess, WebEnv env, Connection cn)
{
    String        remoteIP;

    //------------------------------------------------------------
    //  Save the CN
    //------------------------------------------------------------

    sess.setCN(cn);

    //------------------------------------------------------------
    //  Collect Remote IP and store it in the WebScene and in the
    //  HttpSession (failures in setting the latter are ignored).
    //------------------------------------------------------------

    remoteIP = WebUtil.getRemoteIP(env.getHsrq());

    WebScene.getWebScene(sess).setClnIP(remoteIP);

    WebUtil.setHssAttr(env.getHss(), "REMOTE_IP", remoteIP);
}

// ---------------------------------------------------------------- //
/**
 * Rollback and close the CN.  A failure is logged, as the CN/Session
 * may then be left in an unknown state.
 */

protected void releaseCN(WebEnv env, Connection cn, String caller)
{
    //------------------------------------------------------------
    //  Close the connection.  The call to rollback() is precautionary.
    //------------------------------------------------------------

    try
    {
        if (cn != null)
        {
            DbUtil.rollback(cn);

            DbUtil.close(cn);
        }
    }

    catch (RuntimeException re)
    {
        WebScene.lwr(env.getScx(),
        "CAUTION: %s: CN/Session are likely 'ate' by TcSess(%s)!",
                     caller, env.getTcSessId());

        throw re;
    }
    catch (Exception          ex)
    {
        WebScene.lwr(env.getScx(),
        "CAUTION: %s: CN/Session are likely 'ate' by TcSess(%s)!",
                     caller, env.getTcSessId());

        throw new RuntimeException(ex);
    }
}

// ---------------------------------------------------------------- //
/**
 * Clear the CN from the Sess if it is the given one, then release it.
 */

protected void releaseAllocRsrc(WebEnv env, Session sess, Connection cn)
{
    if (sess.getCN() == cn)
    {
        sess.clearCN();
    }

    releaseCN(env, cn, "freeAllocRsrc()");
}

// ---------------------------------------------------------------- //

/**
 * Initialize a newly created Session.
 */

protected void initMatureSession(WebEnv env, Session sess)
{
    Connection    cn = null;

    try
    {
        //------------------------------------------------------------
        //  Verify Locked by Me
        //------------------------------------------------------------

        if (!sess.isLckByMe())
        {
            RuntimeExceptionEx.throwMe("The Session (%s) is NOT Locked by Me!",
                                       env.getTcSessId());
        }

        //------------------------------------------------------------
        //  Init a new WebScene
        //------------------------------------------------------------

        WebScene      scene = getNewWebScene(env);

        //------------------------------------------------------------
        //  Acquire a DB connection
        //------------------------------------------------------------

        if (isUseCN())
        {
            cn = DbUtil.getInstanceViaJNDI(scene.getDBN(false));
        }

        //------------------------------------------------------------
        //  Proceed to initialize the Session
        //------------------------------------------------------------

        ApProFactory  apf = getAPF();
        ApPro         apPro;

        if (apf.isReqDb())
        {
            if (!isUseCN())
            {
                RuntimeExceptionEx.throwMe(
                "APF Required DB but isUseCN() is false!");
            }

            apPro = apf.getApPro(cn);
        }
        else
        {
            apPro = apf.getApPro();
        }

        initSess(sess, scene, apPro, getDefaultUsr(cn));

        //------------------------------------------------------------
        //  Commit changes made during the initialization.
        //------------------------------------------------------------

        if (isUseCN())
        {
            DbUtil.commit(cn);
        }
    }

    catch (RuntimeException re) { throw re;                          }
    catch (Exception        ex) { throw new RuntimeException(ex);    }

    finally
    {
        if (cn != null)
        {
            releaseCN(env, cn, "initNewSession()");
        }
    }
}

// ---------------------------------------------------------------- //
/**
 * Initialize a mature Session that is ready for persisting.
 */

protected void initSess(Session sess, WebScene scene, ApPro apPro, BaseUser bu)
{
    sess.clear();
    sess.setApPro(apPro);
    sess.setUsr(bu);
    sess.setScene(scene);
}

// ---------------------------------------------------------------- //
/**
 * Create a new WebScene record from the current WebEnv.
 */

protected WebScene getNewWebScene(WebEnv env)
{
    WebScene      scene = new WebScene();

    //------------------------------------------------------------
    //  Populate Scene from the WebEnv
    //------------------------------------------------------------

    initNewWebScene(scene, env);

    return (scene);
}

// ---------------------------------------------------------------- //

/**
 * Initialize the fields of a new WebScene from the WebEnv.
 *
 * <br/>Subclass shall override this method if more init of the fields
 * are needed.
 */

protected void initNewWebScene(WebScene scene, WebEnv env)
{
    scene.setScx        ( env.getScx        ());
    scene.setHss        ( env.getHss        ());
    scene.setTcSessId   ( env.getTcSessId   ());
    scene.setCreateTs   ( Alma.now          ());
    scene.setBSF        ( this              );
}

// ---------------------------------------------------------------- //
/**
 * Recess (Take time out & Relax) a Session Environment.
 *
 * @see     com.obmemex.wheat.server.util.BaseSessionFactory#recess    recess
 */

@Override
public abstract void recess(Session sess, Object... args);

// ---------------------------------------------------------------- //
/**
 * @see #recess
 */

protected void defaultRecess(Session sess, HttpServletRequest hsrq)
{
    WebEnv        env;

    try
    {
        //------------------------------------------------------------
        //  Build the WebEnv for use during recess
        //------------------------------------------------------------

        env = new WebEnv(hsrq);

        //------------------------------------------------------------
        //  Verify WebScene is intact
        //------------------------------------------------------------

        assureWebEnv(env, sess);

        //------------------------------------------------------------
        //  Verify Locked by Me (make it safe)
        //------------------------------------------------------------

        if (!sess.isLckByMe())
        {
            RuntimeExceptionEx.throwMe(
            "The Session (%s) is NOT Locked by Me!",
            WebScene.getWebScene(sess).getTcSessId());
        }

        //------------------------------------------------------------
        //  Dispose the CN and free the Session Mutex
        //------------------------------------------------------------

        dischargeSess(sess);
        sess.freeLck();
    }

    catch (RuntimeException re) { throw re;                 }
    catch (Exception        ex) { throw new RuntimeException(ex);   }

}

// ---------------------------------------------------------------- //
/**
 * Release the CN held by the Session and clear it from the Session.
 */

protected void dischargeSess(Session sess)
{
    releaseCN(WebScene.getWebScene(sess).returnWebEnv(),
              sess.getCN(), "dischargeSess()");

    sess.clearCN();
}

// ---------------------------------------------------------------- //
/**
 * Dissolve (Vanish) a Session Environment.
 *
 * @see     com.obmemex.wheat.server.util.BaseSessionFactory#dissolve
 */

@Override
public abstract void dissolve(Session sess, Object... args);

/**
 * Dissolve a Session Environment that is being overwritten by a new
 * Session.
 */

public abstract void dissolve4Overwrite(Session sess, Object... args);

// ------------------------------------------------------------------
/**
 * Dissolving the Session.
 */

protected void defaultDissolve(Session sess, HttpServletRequest hsrq, boolean keep)
{
    WebEnv        env;

    try
    {
        //------------------------------------------------------------
        //  Build the WebEnv for use during dismantling
        //------------------------------------------------------------

        env = new WebEnv(hsrq);

        //------------------------------------------------------------
        //  Verify WebScene is intact
        //------------------------------------------------------------

        assureWebEnv(env, sess);

        //------------------------------------------------------------
        //  Verify Locked by Me (make it safe)
        //------------------------------------------------------------

        if (!sess.isLckByMe())
        {
            RuntimeExceptionEx.throwMe(
            "The Session (%s) is NOT Locked by Me!",
            WebScene.getWebScene(sess).getTcSessId());
        }

        //------------------------------------------------------------
        //  Dispose CN and invalidate HSS
        //------------------------------------------------------------

        retireSess(sess, keep);
        retireHss (sess, keep);

        //------------------------------------------------------------
        //  Mark the current session as surrendered so that no new
        //  operations are permitted.
        //------------------------------------------------------------

        sess.surrender();
    }

    catch (RuntimeException re) { throw re;                 }
    catch (Exception        ex) { throw new RuntimeException(ex);   }

}

protected void retireSess(Session sess, boolean keep)
{
    //------------------------------------------------------------
    //  Unless keep is set, release the CN as well
    //------------------------------------------------------------

    if (!keep)
    {
        dischargeSess(sess);
    }
}

protected void retireHss(Session sess, boolean keep)
{
    try
    {
        //------------------------------------------------------------
        //  invalidate the HttpSession
        //------------------------------------------------------------

        HttpSession   hss;

        hss = WebScene.getWebScene(sess).getHss();

        if (!keep)
        {
            hss.invalidate();
        }
    }
    catch (IllegalStateException ise)
    {
        //------------------------------------------------------------
        //  The HttpSession may already have been invalidated
        //  elsewhere; ignore it.
        //------------------------------------------------------------
    }
}

// ------------------------------------------------------------------
/**
 * @return
 * TRUE if a DB connection is needed, otherwise FALSE.
 */

protected abstract boolean isUseCN();

protected abstract BaseUser getDefaultUsr(Connection cn);

// ---------------------------------------------------------------- //
/**
 * Override this method to return an Unripe Sess, which defaultSynth()
 * installs into the HttpSession and then initializes.
 */

protected abstract Session getUnripeSession();

// ---------------------------------------------------------------- //
/**
 * Interval (in seconds) between Wait messages while locking a Session.
 */

public static final int WAIT_DSP_INTV = 5;

// ---------------------------------------------------------------- //

/**
 * Return the factory of the ApPro to be set into a new Session.
 */

protected abstract ApProFactory getAPF();

}
