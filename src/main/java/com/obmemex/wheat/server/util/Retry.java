/*
 * Runs a caller-supplied Hook repeatedly until it returns a Reply that is not busy or until maxTry
 * attempts are used up, sleeping slpMs between attempts. Configuration is held in maxTry, slpMs
 * and hook, which clear() zeroes or nulls, so an instance built with the no-arg constructor is
 * rejected by exec until all three are set. tryN counts finished busy attempts and is visible to
 * the hook through the Retry passed to onHook. The stopwatch is cleared at the start of each exec,
 * and elapMs reads it.
 */
package com.obmemex.wheat.server.util;

import com.obmemex.wheat.shared.tool.Reply;
import com.obmemex.wheat.shared.tool.Stopwatch;

public class Retry {
	/**
	 * Used only by the constructor that takes just a Hook.
	 */
	public static int DEF_MAXTRY = 10;
	public static int DEF_SLPMS = 100;

	protected int maxTry;
	protected int slpMs;
	
	protected Hook hook;

	protected int tryN;
	protected Stopwatch sw;

	public static void main(String[] args) {
		System.out.println(getVer());
	}

	public static String getVer() {
		return("$URL: svn://svn-host.example/wheat/trk/src/com/obmemex/wheat/server/util/Retry.java $, $Rev: 350 $");
	}

	public Retry() {
		initAndClear();
	}

	/**
	 * this() runs first, so clear() zeroes every field before the given values are stored.
	 */
	public Retry(int maxTry, int slpMs, Hook hook) {
		this();
		setMaxTry(maxTry);
		setSlpMs(slpMs);
		setHook(hook);
	}
	
	public Retry(Hook hook) {
		this(DEF_MAXTRY, DEF_SLPMS, hook);
	}
	
	protected final void initAndClear() {
		init();
		clear();
	}
	
	protected void init() {
		setSw(new Stopwatch(false));
	}
	
	public void clear() {
		clearTryN();
		clearMaxTry();
		clearSlpMs();
		clearHook();
	}
	
	protected void clearTryN() { setTryN(0); }
	protected void setTryN(int i) { tryN = i; }
	public int getTryN() { return(tryN); }
	protected void advanceTryN() { tryN++; }
	
	protected void clearSw() { getSw().clear(); }
	protected void setSw(Stopwatch s) { sw = s; }
	protected Stopwatch getSw() { return(sw); }

	public long elapMs() { return(getSw().elapMs()); }
    
	public void clearMaxTry() { setMaxTry(0); }
	public void setMaxTry(int i) { maxTry = i; }
	public int getMaxTry() { return(maxTry); }

	public void clearSlpMs() { setSlpMs(0); }
	public void setSlpMs(int i) { slpMs = i; }
	public int getSlpMs() { return(slpMs); }
	
	public void clearHook() { setHook(null); }
	public void setHook(Hook h) { hook = h; }
	public Hook getHook() { return(hook); }
	
	/**
	 * maxTry must be at least one, or exec would make no attempt and return null.
	 */
	protected void assure() {
		if(getMaxTry() <= 0) RuntimeExceptionEx.throwMe("MaxTry == 0!");
		if(getSlpMs() < 0) RuntimeExceptionEx.throwMe("SlpMs < 0!");
		if(getHook() == null) RuntimeExceptionEx.throwMe("the Hook is Not Yet setup!");		
		if(getSw() == null) RuntimeExceptionEx.throwMe("Sw == null!"); 
	}	
	
	public Reply exec() {
		Reply r = null;

		assure();		

		clearTryN();
		getSw().clear();
		// Example: maxTry 3, slpMs 100, and the hook busy every time gives three calls, two sleeps
		// of 100 between them, and the third busy Reply as the result.
		while(getTryN() < getMaxTry()) {
			// There is no sleep before the first attempt, and a slpMs of zero skips sleeping
			// altogether.
			if(getTryN() > 0)
				if(getSlpMs() > 0)
					Util.uSleep(getSlpMs());			
			r = getHook().onHook(this);
			if(!r.isBusy()) return(r);
			// tryN is advanced only after a busy reply, so inside the hook it is the zero-based
			// index of the current attempt.
			advanceTryN();
		}
		return(r);
	}
	
	public static interface Hook {
		public Reply onHook(Retry r);
	}
		
}
