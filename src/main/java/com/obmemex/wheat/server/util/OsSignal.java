package com.obmemex.wheat.server.util;

import sun.misc.Signal;
import sun.misc.SignalHandler;

/**
 * Util to handle OS Signals. 
 */
public class OsSignal {
	
	/**
	 * Main Routine, prints the version. 
	 * 
	 * @param args - Command Line Argument. 
	 */
	static public void main(String[] args) {
		System.out.println(OsSignal.getVer());
	}
	
	/**
	 * Get Version. 
	 * 
	 * @return (String) File version. 
	 */
	static public String getVer() {
		return("$"+"URL: svn://svn.example/wheat/"+
		    "trk/src/com/obmemex/wheat/server/util/OsSignal.java $, $Rev: 556 $");
	}
	
	/**
	 * Install Hook. 
	 * 
	 * @param sigName - (String) Signal Name. 
	 * @param hook - (Hook) Call back to handle a signal. 
	 * @return (Signal) Signal being installed by caller. 
	 */
	static public Signal install(String sigName, final Hook hook) {
		Signal s;
		
		// sun.misc.Signal throws IllegalArgumentException for a name unknown on this platform.
		s = new Signal(sigName);
		// Replaces any existing handler for the signal. The previous handler returned by
		// Signal.handle is discarded, so it is not chained.
		Signal.handle(s, new SignalHandler() {
			@Override
			public void handle(Signal sig) {
				// Runs on the JVM's signal dispatch thread, not on the thread that installed the
				// hook.
				hook.onHook(sig.getName());
			}
		});
		
		return(s);
	}
	
	/**
	 * Install INT Hook. 
	 * 
	 * @param hook - (Hook) Call back to handle signal INT. 
	 *        The Call back signature is same for all signals. 
	 * @return (Signal) Signal being installed by caller. 
	 */
	static public Signal installInt(Hook hook) {
		return(install("INT", hook));
	}
	
	/**
	 * Install TERM Hook. 
	 * 
	 * @param hook - (Hook) Call back to handle signal TERM. 
	 *        The Call back signature is same for all signals. 
	 * @return (Signal) Signal being installed by caller. 
	 */
	static public Signal installTerm(Hook hook) {
		return(install("TERM", hook));
	}
	
	/**
	 * The Call Back Interface Definition. 
	 */
	static public interface Hook {
		
		/**
		 * Callback routine being triggered upon signal. 
		 * 
		 * @param sigName - (String) Signal Name. Same as sig.getName(). 
		 */
		abstract public void onHook(String sigName);
	}
}
