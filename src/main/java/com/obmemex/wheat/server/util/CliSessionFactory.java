package com.obmemex.wheat.server.util;

import com.obmemex.wheat.shared.entity.BaseUser;

import java.sql.Connection;

/**
 * Command-Line (CLI) Utility Session Factory. Implements a standard Session factory, and binds the necessary Scene derivatives. Implementors tailor the getFLW, getBDC, and getAPF methods for the particular application.
 * 
 * 
 */
public abstract class CliSessionFactory implements BaseSessionFactory
{
  /**
   * Get Version
   */
  public static String getVer()
  {
    return "$URL: svn://svn.example/wheat/trk/src/com/obmemex/wheat/server/util/CliSessionFactory.java $, $Rev: 556 $";
  }
  
  /**
   * Print Version
   */
  public static void main(String[] args)
  {
    System.out.println(CliSessionFactory.getVer());
  }
  
  // ---------------------------------------
  // ABSTRACT METHODS THAT ARE APPLICATION-SPECIFIED & BENEFICIAL FOR CUSTOMISATION
  // ---------------------------------------
  
  /** Return handler "ALX Flat Log Writer" object for saving log for the scenes */
  protected FlatLogWriter getFLW(String logName)
  {
    // Builds a new writer on every call. retireSess() closes it, while a torn-off Session only
    // drops its reference.
    return new FlatLogWriter(logName);
  }
  
  /** Return default handler "ALX Database Configuration - ALXDBC" object for access to RDBMS */
  protected abstract BaseDbCfg getBDC();
  
  /** Return default handler "ALX APPLICATION INITIALISATION CONFIGURATION OBJECT - ALXAIC" object */
  protected abstract ApProFactory getAPF();
  
  // -------------------
  // ABSTRACT SYNTHESISE
  // -------------------
  
  /**
   * Synthesises a session for CLI mode
   */
  public abstract Session synthesize(Object... ignored);
  
  /** Return default empty Session object */
  protected abstract Session getUnripeSession();
  
  /** Return default ALX USER during initialisation time */
  protected abstract BaseUser getDefaultUsr(Connection cn);
  
  /**
   * Default: Synthesises a session for CLI mode, not requiring yet gearup()
   * <p>
   * <b>NOTE</b> The caller persists this Session. The Session is unlocked only on failure.
   */
  protected Session defaultSynth(Object o)
  {
    String pid;
    Session ss = null;
    
    try
    {
      // The steps run in order: fetch, lock, then fill. On success the Session stays locked for
      // the caller. On failure it is unlocked only if isLckByMe() reports it held, and checked
      // exceptions are wrapped in RuntimeException.
      pid = JavaUtil.progName(o);
      ss = getUnripeSession();
      
      lockSess(ss);
      
      initMatureSession(pid, ss);
      
      return ss;
    } catch (RuntimeException e)
    {
      // ss is still null when getUnripeSession() fails, so there is nothing to unlock.
      if (ss != null)
      {
        unlockSess(ss);
      }
      throw (e);
    } catch (Exception e)
    {
      if (ss != null)
      {
        unlockSess(ss);
      }
      throw new RuntimeException(e);
    }
  }
  
  /** Lock Session; throw on failure */
  protected void lockSess(Session ss)
  {
    // A positive result from tryLck() counts as locked; zero or negative throws.
    if (ss.tryLck() > 0L) return; // OK
    
    RuntimeExceptionEx.throwMe("Unable to Lock Session in CLI!");
  }
  
  /** Unlock Session if Locked by Me */
  protected void unlockSess(Session ss)
  {
    // The guard lets failure paths call this whether or not lockSess() succeeded.
    if (ss.isLckByMe()) ss.freeLck();
  }
  
  /** Initialise the special "As If" CLI Session. The Connection (if any) is always rolled back at the end */
  protected void initMatureSession(String progId, Session ss)
  {
    ApPro ScApp;
    Connection ScCn;
    BaseUser ScUsr;
    BaseDbCfg bdc;
    ApProFactory apf;
    
    ScCn = null;
    boolean done = false;
    
    try
    {
      // Precondition: lockSess() has run on this Session.
      if (!ss.isLckByMe()) RuntimeExceptionEx.throwMe("The Session is NOT Locked by Me!");
      
      // Retrieve Basic Internal Objects
      
      bdc = getBDC();
      apf = getAPF();
      
      // Set "As-If" Session Values
      
      if (bdc != null) // Require Cn?
      {
        // When the profile is loaded from the database, the configuration is prepared without it
        // and the Connection is opened first. Otherwise the profile is built first and passed to
        // prepare() before connecting.
        if (apf.isReqDb()) // APP PROFILE REQUIRED LOADING FROM DB?
        {
          bdc.prepare(null);
          ScCn = DbUtil.getInstance(bdc);
          ScApp = apf.getApPro(ScCn);
        }
        else
        {
          bdc.prepare(ScApp = apf.getApPro());
          ScCn = DbUtil.getInstance(bdc);
        }
        
        // Default Working User, with the Connection
        
        ScUsr = getDefaultUsr(ScCn);
      }
      else // No DB
      {
        // A profile that needs the database cannot be loaded without a configuration, so this
        // combination throws.
        if (apf.isReqDb()) // APP PROFILE REQUIRED LOADING FROM DB?
          RuntimeExceptionEx.throwMe("APF Required DB but No BDC Supplied!");
        
        ScApp = apf.getApPro();
        
        // Default Working User, without Connection
        
        ScUsr = getDefaultUsr(null);
      }
      
      // The log name comes from the profile, so the profile must be loaded before the scene and
      // its writer are made.
      initSess(ss, getNewCliScene(bdc, getFLW(ScApp.getCLILOG()), progId, this), ScApp, ScUsr, ScCn);
      
      // Commit
      
      if (bdc != null)
      {
        DbUtil.commit(ScCn);
      }
      done = true;
    } catch (RuntimeException e)
    {
      throw (e);
    } catch (Exception e)
    {
      throw new RuntimeException(e);
    } finally
    {
      // On success, after the commit, the Connection is rolled back but not closed, since
      // initSess() stored it in the Session. On failure it is rolled back and closed.
      if (ScCn != null)
      {
        if (done)
        {
          rollbackCN(ScCn);
        }
        else
        {
          releaseCN(ScCn);
        }
      }
    }
  }
  
  /** Set the "Ripped" Session Values */
  protected void initSess(Session ss, CliScene ScCli, ApPro ScApp, BaseUser ScUsr, Connection ScCn)
  {
    // clear() runs first so no value from an earlier use of the Session survives beside the new
    // ones.
    ss.clear();
    ss.setApPro(ScApp);
    ss.setUsr(ScUsr);
    ss.setScene(ScCli);
    ss.setCN(ScCn);
  }
  
  /** Create default new Scene */
  protected CliScene getNewCliScene(BaseDbCfg bdc, FlatLogWriter flw, String progId, BaseSessionFactory bsf)
  {
    CliScene s;
    s = new CliScene();
    initNewCliScene(s, bdc, flw, progId, bsf);
    return s;
  }
  
  /** Set newly created CliScene */
  protected void initNewCliScene(CliScene cs, BaseDbCfg bdc, FlatLogWriter flw, String progId, BaseSessionFactory bsf)
  {
    cs.setBDC(bdc);
    cs.setFLW(flw);
    cs.setPrgId(progId);
    cs.setBSF(bsf);
  }
  
  // -------------------------------
  // STANDARD PUBLIC-CALLED ENDPOINTS
  // -------------------------------
  
  /**
   * Retrieves the Session object, gearing it up into a matured state, suitable for executions.
   */
  public abstract Session gearUp(Session s, Object... ignored);
  
  /**
   * Default: Retrieves the Session object, gearing it up into a matured state, suitable for executions.
   * <p>
   * The Session is unlocked only on failure.
   */
  protected Session defaultGearUp(Session ss)
  {
    try
    {
      // Same lock rule as defaultSynth(): the Session stays locked on success and is unlocked on
      // failure only if held.
      lockSess(ss);
      refreshSession(ss);
      
      return ss;
    } catch (RuntimeException e)
    {
      if (ss != null)
      {
        unlockSess(ss);
      }
      throw (e);
    } catch (Exception e)
    {
      if (ss != null)
      {
        unlockSess(ss);
      }
      throw new RuntimeException(e);
    }
  }
  
  /**
   * Actual refresh the Session, typically after lockSess() @ {@link #defaultGearUp(Session)}
   */
  protected void refreshSession(Session ss)
  {
    try
    {
      if (!ss.isLckByMe()) RuntimeExceptionEx.throwMe("The Session is NOT Locked by Me!");
      
      refreshSess(ss);
    } catch (RuntimeException e)
    {
      throw (e);
    } catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }
  
  /**
   * Sub-routine for requiring application special re-setting values, etc, called @ {@link #refreshSession(Session)}
   */
  protected void refreshSess(Session ss)
  {}
  
  /**
   * Shared rolls back the Connection (if any)
   */
  protected void rollbackCN(Connection ScCn)
  {
    if (ScCn != null)
    {
      DbUtil.rollback(ScCn);
    }
  }
  
  /**
   * Shared rolls back and closes the Connection (if any)
   */
  protected void releaseCN(Connection ScCn)
  {
    if (ScCn != null)
    {
      // Unlike rollbackCN(), this also closes the Connection.
      DbUtil.rollback(ScCn);
      DbUtil.close(ScCn);
    }
  }
  
  /**
   * Recesses the Session object.
   */
  public abstract void recess(Session s, Object... ignored);
  
  /**
   * Default: Recesses the Session object.
   */
  protected void defaultRecess(Session ss)
  {
    try
    {
      if (!ss.isLckByMe()) RuntimeExceptionEx.throwMe("The Session is NOT Locked by Me!");
      
      // If dischargeSess() throws, freeLck() is skipped and the lock stays held.
      dischargeSess(ss);
      ss.freeLck();
    } catch (RuntimeException e)
    {
      throw (e);
    } catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }
  
  /**
   * Sub-routine for requiring application special to discharge itself into a recessing state, typically referred to as "rollback" & "unbind" Actual recess the Session, typically before freeLck() @ {@link #defaultRecess(Session)}
   */
  protected void dischargeSess(Session ss)
  {}
  
  /**
   * Dissolves the Session object, ie invalidating it.
   */
  public abstract void dissolve(Session ss, Object... ignored);
  
  /**
   * Default: Dissolves the Session object, ie invalidating it.
   */
  protected void defaultDissolve(Session ss)
  {
    try
    {
      if (!ss.isLckByMe()) RuntimeExceptionEx.throwMe("The Session is NOT Locked by Me!");
      
      retireSess(ss);
      // surrender() runs only after retireSess() completes.
      ss.surrender();
    } catch (RuntimeException e)
    {
      throw (e);
    } catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }
  
  /**
   * Sub-routine for requiring application special to set itself into a dissolved state, typically referred to as "destory" & "destructor" Actual dissolves the Session, typically before surrender() @ {@link #defaultDissolve(Session)}
   */
  protected void retireSess(Session ss)
  {
    CliScene sc;
    Connection ScCn;
    
    // Only a root Session is retired here. A torn-off one goes through retireTearOff(), which
    // leaves the shared writer open.
    if (ss.getParent() != null) RuntimeExceptionEx.throwMe("The Teared-Off Session should NOT be dissolved by Me!");
    
    // The hook runs before the Connection is released, so it can still use it.
    dischargeSess(ss);
    
    if ((ScCn = ss.getCN()) != null)
    {
      releaseCN(ScCn);
      ss.clearCN();
    }
    
    sc = CliScene.getCliScene(ss);
    if (sc != null)
    {
      if (sc.getFLW() != null)
      {
        // The root owns the writer, so it is closed here before the reference is cleared.
        sc.getFLW().close();
      }
      sc.clearFLW();
    }
  }
  
  /** Tear-off is not supported by default */
  public Session tearOff(Session fromSs, Object... ignored)
  {
    RuntimeExceptionEx.throwMe("tearOff Not Yet implemented!");
    // Never reached; Java needs a return because throwMe() is an ordinary method call.
    return null;
  }
  
  /** Default: Create a child Session copied from fromSs, with its own Connection */
  protected Session defaultTearOff(Session fromSs)
  {
    Session ss;
    
    try
    {
      ss = getUnripeSession();
      ss.copyFrom(fromSs);
      // No lock is taken here, yet defaultDissolveTearOff() requires one.
      ss.setParent(fromSs);
      
      initTearOff(ss);
    } catch (RuntimeException e)
    {
      throw (e);
    } catch (Exception e)
    {
      throw new RuntimeException(e);
    }
    
    return ss;
  }
  
  /** Give the torn-off Session its own Connection; released only on failure */
  protected void initTearOff(Session ss)
  {
    CliScene sc;
    Connection ScCn;
    
    ScCn = null;
    
    try
    {
      sc = CliScene.getCliScene(ss);
      // The scene comes from the copy, so the child opens its own Connection from the parent's
      // configuration. A Session without a scene throws NullPointerException here.
      final BaseDbCfg bdc = sc.getBDC();
      if (bdc != null)
      {
        ScCn = DbUtil.getInstance(bdc);
        ss.setCN(ScCn);
      }
      else
      {
        // Without a configuration the child has no Connection, whatever was copied.
        ss.clearCN();
      }
    } catch (RuntimeException e)
    {
      // On failure, only a Connection opened by this call is released.
      if (ScCn != null)
      {
        releaseCN(ScCn);
      }
      throw (e);
    } catch (Exception e)
    {
      if (ScCn != null)
      {
        releaseCN(ScCn);
      }
      throw new RuntimeException(e);
    }
  }
  
  /** Dissolving a tear-off is not supported by default */
  public void dissolveTearOff(Session ss, Object... ignored)
  {
    RuntimeExceptionEx.throwMe("dissolveTearOff Not Yet implemented!");
  }
  
  /** Default: Dissolves a torn-off Session */
  protected void defaultDissolveTearOff(Session ss)
  {
    try
    {
      if (!ss.isLckByMe()) RuntimeExceptionEx.throwMe("The Session is NOT Locked by Me!");
      
      retireTearOff(ss);
      ss.surrender();
    } catch (RuntimeException e)
    {
      throw (e);
    } catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }
  
  /** Release the torn-off Session's Connection; the log writer is shared with the parent, so it is not closed */
  protected void retireTearOff(Session ss)
  {
    CliScene sc;
    Connection ScCn;
    
    try
    {
      if ((ScCn = ss.getCN()) != null)
      {
        releaseCN(ScCn);
        ss.clearCN();
      }
      
      sc = CliScene.getCliScene(ss);
      if (sc != null)
        sc.clearFLW();
    } catch (RuntimeException e)
    {
      throw (e);
    } catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }
}
