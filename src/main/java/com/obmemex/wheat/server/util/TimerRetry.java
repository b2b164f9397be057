package com.obmemex.wheat.server.util;

import com.obmemex.wheat.shared.tool.Reply;

/**
 * TimerRetry stands for a self-retransmit type of calling to a certain
 * 'Hook'. The 'Hook.onHook(Retry me)' is called repeatedly.
 *
 * The checking that decides whether to terminate the retransmission is 
 * 'time-elapsed' type rather than tryN.
 *
 * @see     Retry
 */
public class TimerRetry extends Retry
{
 /**
  * Retry UpTo MaxTryMs and Sleep SlpMs in Between.
  */
  public static       int DEF_MAXTRYMS = 2000;
  /**
   * Both defaults are non-final statics. Changing them affects every TimerRetry(Hook) built
   * afterwards.
   */
  public static       int DEF_SLPMS    = 250;

 /**
  * Main Program for Self-Management and Testing.
  *
  * @param argv   Cmd-line arguments.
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
    String rev = "$URL: svn://svn-host.example/wheat/trk/src/com/obmemex/wheat/server/util/TimerRetry.java $, $Rev: 350 $";
    return (rev);
  }


 /**
  * Construct Me with Cleared Parameters.
  */
  public TimerRetry() { initAndClear(); }


 /**
  * Construct/Assign Retry Parameters.
  *
  * @param maxTryMs   Retry On Hook at most for specified MSECs.
  *                   <br>A Reply from the Hook-onHook() (which IS NOT BUSY)
  *                   may terminate the looping BEFORE maxTryMs is reached; 
  *                   otherwise the last Reply is returned.
  * @param slpMs      Use uSleep(slpMs) in between each try.
  * @param rndSlp     True will Randomize the slpMs.
  * @param hook       The Hook to do the Actual Retry-Job.
  */
  public TimerRetry(int maxTryMs, int slpMs, boolean rndSlp, Hook hook)
  { this(); setMaxTryMs(maxTryMs); setSlpMs(slpMs); setHook(hook); setRndSlp(rndSlp); }


 /**
  * Construct/Assign Retry Parameters.
  *
  * @param hook       The Hook to do the Actual Retry-Job.
  */
  public TimerRetry(Hook hook) { this(DEF_MAXTRYMS, DEF_SLPMS, true, hook); }


 /*-----------------------------------------------------------------------------
  *
  * Managing my Housekeeping ...
  *
  *-----------------------------------------------------------------------------
  */

 /**
  * Initialize the Field Members That Are of Constant/Immutable Nature.
  */
  protected void   init() { super.init(); }


 /**
  * Clear the Field Members to Initial State.
  */
  public    void   clear() { super.clear(); clearMaxTryMs(); clearRndSlp(); }
  /**
   * clear() leaves maxTryMs at 0, which assure() rejects, so an instance from the no-arg
   * constructor needs setMaxTryMs() before exec().
   */
  public    void   clearMaxTryMs()   { setMaxTryMs(0); }
  public    void   setMaxTryMs(int x){        this.maxTryMs=x; }
  public    long   getMaxTryMs()     { return(this.maxTryMs); }


  public    void   clearRndSlp()     { setRndSlp(false); }
  public    void   setRndSlp(boolean x) { this.rndSlp=x; }
  public    boolean isRndSlp()        { return(this.rndSlp); }

 /**
  * Implement ASSURE Aspects Whenever Possible in My Subclass.
  */
  @Override
  protected void assure() 
  {
    // A zero budget would end the loop before the hook is ever called, and exec() would return
    // null.
    if (getMaxTryMs() <= 0)
    { RuntimeExceptionEx.throwMe("MaxTryMs == 0!"); }

    if (getSlpMs() < 0)
    { RuntimeExceptionEx.throwMe("SlpMs < 0!"); }

    if (getHook() == null)
    { RuntimeExceptionEx.throwMe("the Hook is Not Yet setup!"); }

    if (getSw() == null)
    { RuntimeExceptionEx.throwMe("Sw == null!"); }
  }

  /**
   * With rndSlp set, the pause comes from Util.random(getSlpMs()) instead of the fixed slpMs.
   */
  protected int getRndSlpMs() { return(isRndSlp()?Util.random(getSlpMs()):getSlpMs()); }

 /**
  ***********************************************************************
  * Let Me Run The Show!
  ***********************************************************************
  * Run Me, if I am Constructed Well-Formed, I will execute the hook to 
  * obtain a Reply(); if I can obtain a not-busy Reply() before my 
  * predetermined TimeElapsed, good, I return the Reply() as 'OK'; 
  * otherwise I give up with the 'BUSY' Reply(). The speed at which I 
  * attempt to run the Hook depends on my MaxTryMs and SlpMs.
  *
  * @return  Reply
  */
  public Reply exec() 
  { 
    // Checked before the StopWatch starts, so a malformed instance fails without timing anything.
    assure();                 // Check if Things-To-Retry are Set 
    // Resetting tryN makes the first pass skip the sleep; the pause only happens between calls.
    clearTryN();              // reset Retry counter.
    getSw().start();          // start the StopWatch. 
    Reply reply = null; 

 /*---------------------------------------------------- */
 /* Bang Hook until Short of Time/NotBusy              */ 
 /*---------------------------------------------------- */
    while(elapMs() < getMaxTryMs()) 
    { 
      // Let's House-Keep ...
      if ((getTryN() > 0) && (getSlpMs() > 0)) { Util.uSleep(getRndSlpMs()); } 
 
      // Call Onto the Hook !!!!!!!!
      reply = getHook().onHook(this);  
 
      // Check for Success/Retry & Advance It.
      if (!reply.isBusy()) { return(reply); } 
      // Only a busy reply advances tryN. With rndSlp off, the default 2000 ms budget and 250 ms
      // pause, a hook that answers at once and stays busy gets about 2000 / 250 = 8 calls.
      advanceTryN(); 
    } 
 
 /*---------------------------------------------------- */
 /* Return What the Hook() Has Replied Last.           */ 
 /*---------------------------------------------------- */
    return(reply); 
  }

 /*****************************************************
  *                                                   *
  * Class Data Members                                *
  *                                                   *
  *****************************************************/
  protected  int       maxTryMs; 
  protected  boolean   rndSlp; 
}
