package com.obmemex.wheat.server.util;

/**
 * Command Line Interface Scene, implements Scene interface, so that a method can readily accept client-suplied scene objects without knowing if it is SE (GUI) or CLI.
 * 
 * 
 */
public class CliScene
  implements BaseScene
{
  /**
   * Get Version
   */
  public static String getVer()
  {
    return "$URL: svn://svn.example/wheat/trk/src/com/obmemex/wheat/server/util/CliScene.java $, $Rev: 617 $";
  }
  
  /**
   * Print Version
   */
  public static void main(String[] args)
  {
    System.out.println(CliScene.getVer());
  }
  
  /**
   * Construct with nothing
   */
  protected CliScene()
  {
    // Protected, so a scene is built by a subclass or from this package, as
    // CliSessionFactory.getNewCliScene() does.
    initAndClear();
  }
  
  /**
   * Initialise & Free (Constructor In)
   */
  protected final void initAndClear()
  {
    init();
    clear();
  }
  
  /**
   * Initialise during Construction. Override as Required
   */
  protected void init()
  {}
  
  /**
   * Free during Construction. Can also call when you think this Scene be free()'d
   */
  public void clear()
  {
    // Leaves prgId as "" and the writer, configuration and factory null. Until setFLW() is called,
    // every lwr() throws NullPointerException.
    clearPrgId();
    clearFLW();
    clearBDC();
    clearBSF();
  }
  
  // --------------------
  // SIMPLE GET & SET ME!
  // --------------------
  
  /** Programme ID */
  protected String prgId;
  
  /** Reset prgId */
  protected void clearPrgId()
  {
    setPrgId("");
  }
  
  /** Set prgId */
  protected void setPrgId(String _prgId)
  {
    this.prgId = _prgId;
  }
  
  /** Get prgId */
  public String getPrgId()
  {
    return prgId;
  }
  
  /** Text Log Writer */
  protected FlatLogWriter flw;
  
  /** Reset flw */
  public void clearFLW()
  {
    setFLW(null);
  }
  
  /** Set flw */
  public void setFLW(FlatLogWriter _flw)
  {
    this.flw = _flw;
  }
  
  /** Get flw */
  public FlatLogWriter getFLW()
  {
    return flw;
  }
  
  /** Database Configuration */
  protected BaseDbCfg bdc;
  
  /** Reset bdc */
  public void clearBDC()
  {
    setBDC(null);
  }
  
  /** Set bdc */
  public void setBDC(BaseDbCfg _bdc)
  {
    this.bdc = _bdc;
  }
  
  /** Get bdc */
  public BaseDbCfg getBDC()
  {
    return bdc;
  }
  
  /** ALX Session Factory */
  protected BaseSessionFactory bsf;
  
  /** Reset bsf */
  public void clearBSF()
  {
    setBSF(null);
  }
  
  /** Set bsf */
  public void setBSF(BaseSessionFactory _bsf)
  {
    this.bsf = _bsf;
  }
  
  /** Get bsf */
  public BaseSessionFactory getBSF()
  {
    return bsf;
  }
  
  // ------------------------------------
  // INTERFACE IMPLEMENTATION 1: GET BSF!
  // ------------------------------------
  
  /** Return the session factory object (bsf) */
  public BaseSessionFactory getFactory()
  {
    // getFactory() and getBSF() return the same object, so setBSF() changes both.
    return getBSF();
  }
  
  // ------------------------------------------------
  // INTERFACE IMPLEMENTATION 2: GET DESN & IP & LWR!
  // ------------------------------------------------
  
  /** Desn text */
  public static final String DESN_CLI = "CLI";
  
  /**
   * Return design identifier
   */
  public String getDesn()
  {
    return DESN_CLI;
  }
  
  /**
   * Return IP
   */
  public String getIP()
  {
    return Ip4Adr.getMachineLocalIP(true);
  }
  
  /**
   * Log writing
   */
  public void lwr(String io)
  {
    // Every lwr() form needs a writer set, and retireSess() and retireTearOff() clear it.
    getFLW().lwr(io);
  }
  
  /**
   * Log writing
   */
  public void lwr(String alxFo, Object... alxArg)
  {
    getFLW().lwr(alxFo, alxArg);
  }
  
  /**
   * Log writing
   */
  public void lwr(String[] tr)
  {
    getFLW().lwr(tr);
  }
  
  /**
   * Log writing
   */
  public void lwr(String io, Throwable t)
  {
    getFLW().lwr(io, t);
  }
  
  // -------
  // RESCUES
  // -------
  
  /**
   * Rescue Scene in Session. It is the responsibility of the caller to make sure the Scene is a CliScene, as it is cast here
   */
  public static CliScene getCliScene(Session s)
  {
    // A scene of another type throws ClassCastException here, while a null scene returns null.
    return (CliScene) s.getScene();
  }
  
  /**
   * Rescue Scene in the Stayed Resident Session
   */
  public static CliScene getCliScene()
  {
    return getCliScene(Session.getStayedResident());
  }
}
