package com.obmemex.wheat.server.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/**
 * Extension to API PrintWriter. 
 * <pre>
 *  + Allow control of CS, default CS can be overridden in getInstance(). 
 *  + Methods supported: 
 *    closeSilently() - silently close PW. 
 *    pr() - Print without NL. 
 *    pl() - Print with NL. 
 *    pn() - Print as Formatted String with NL. 
 * </pre>
 */
public class PrintWriterEx extends PrintWriter {
	
	/**
	 * Main Routine, prints the version. 
	 * 
	 * @param args - Command Line Argument. 
	 */
	static public void main(String[] args) {
		System.out.println(PrintWriterEx.getVer());
	}
	
	/**
	 * Get Version. 
	 * 
	 * @return (String) File version. 
	 */
	static public String getVer() {
		return("$"+"URL: svn://svn.example/wheat/"+
		    "trk/src/com/obmemex/wheat/server/util/PrintWriterEx.java $, $Rev: 556 $");
	}
	
	/**
	 * Non-null only when locking was requested; lck() treats a null fos as "locking off".
	 */
	protected FileOutputStream fos; /* In Case Need Lock      */
	protected FileLock         fk; /* Lock                   */
	
	/**
	 * Constructor.
	 * 
	 * @param ow - (OutputStreamWriter) Output Stream Writer. 
	 * @param autoFlush - (boolean) Auto flush. 
	 */
	public PrintWriterEx(OutputStreamWriter ow, boolean autoFlush) {
		super(ow, autoFlush);
		// initAndClear() runs after super(), so overriding init() or clear() must not rely on
		// subclass fields being set yet.
		initAndClear();
	}
	
	/**
	 * Initialize and Clear. 
	 */
	protected final void initAndClear() {
		init();
		clear();
	}
	
	/**
	 * Clear PW. 
	 */
	protected void clear() {
		clearFOS();
		clearFK();
	}
	
	/**
	 * Get Instance with OS. 
	 * 
	 * @param os - (OutputStream) Output Stream. 
	 * @param cs - (String) Charset. 
	 * @return (PrintWriterEx) Instance of PrintWriterEx. 
	 */
	static public PrintWriterEx getInstance(OutputStream os, String cs) {
		try {
			// A null charset falls back to Util.preferCS().
			cs = (cs == null) ? Util.preferCS() : cs;
			OutputStreamWriter ow = new OutputStreamWriter(os, cs);
			// With autoFlush on, println and format flush the stream; print does not.
			return(new PrintWriterEx(ow, true));
		}
		catch (RuntimeException e) {
			throw(e);
		}
		catch (Exception e) {
			throw(new RuntimeException(e));
		}
	}
	
	/**
	 * Get Instance with Feasible Options. 
	 * 
	 * @param fPath - (String) File Path, REQUIRED. 
	 * @param flags - (boolean) Append to an existing file; if false, the file must not exist, REQUIRED. 
	 * @param cs - (String) Charset. If null, assume to Util.preferCS(). 
	 * @param lckRequired - (boolean) Lock required. 
	 * 
	 * @return (PrintWriterEx) Instance of PrintWriterEx. 
	 */
	static public PrintWriterEx getInstance(String fPath, boolean flags, 
	    String cs, boolean lckRequired) {
		File f;
		FileOutputStream fos;
		PrintWriterEx pw;
		
		try {
			f = new File(fPath);
			// createNewFile() returns false when the file already exists. That is an error only
			// when not appending; with flags true, the existing file is appended to.
			if (!f.createNewFile() && !flags) {
				RuntimeExceptionEx.throwMe("File %s Already Exists!", fPath);
			}
			
			// flags is passed to FileOutputStream as the append flag.
			fos = new FileOutputStream(f, flags);
			try {
				pw = PrintWriterEx.getInstance(fos, cs);
			}
			catch (RuntimeException e) {
				try { fos.close(); } catch (Exception x) {}
				throw(e);
			}
			
			if (lckRequired) {
				// The stream is kept only when a lock is wanted; without it, lck() and rel() do
				// nothing.
				pw.setFOS(fos);
			}
			
			return(pw);
		}
		catch (RuntimeException e) {
			throw(e);
		}
		catch (Exception e) {
			throw(new RuntimeException(e));
		}
	}
	
	/**
	 * Get Instance with Feasible Options, No Lock Required.
	 * 
	 * @param fPath - (String) File Path, REQUIRED. 
	 * @param flags - (boolean) Append to an existing file; if false, the file must not exist, REQUIRED. 
	 * @param cs - (String) Charset. If null, assume to Util.preferCS(). 
	 * @return (PrintWriterEx) Instance of PrintWriterEx. 
	 */
	static public PrintWriterEx getInstance(String fPath, boolean flags, 
	    String cs) {
		return(getInstance(fPath, flags, cs, false));
	}
	
	/**
	 * Get Instance with Feasible Options, With Lock.
	 * 
	 * @param fPath - (String) File Path, REQUIRED. 
	 * @param flags - (boolean) Append to an existing file; if false, the file must not exist, REQUIRED. 
	 * @param cs - (String) Charset. If null, assume to Util.preferCS(). 
	 * @return (PrintWriterEx) Instance of PrintWriterEx. 
	 */
	static public PrintWriterEx getInstanceEnableLock(String fPath, boolean flags, 
	    String cs) {
		return(getInstance(fPath, flags, cs, true));
	}
	
	/**
	 * Get Instance with Feasible Options. CS defaulted to Util.preferCS(). 
	 * 
	 * @param fPath - (String) File Path, REQUIRED. 
	 * @param flags - (boolean) Append to an existing file; if false, the file must not exist, REQUIRED. 
	 * @return (PrintWriterEx) Instance of PrintWriterEx. 
	 */
	static public PrintWriterEx getInstance(String fPath, boolean flags) {
		return(getInstance(fPath, flags, Util.preferCS()));
	}
	
	/**
	 * Get Instance with Feasible Options. CS defaulted to Util.preferCS(). 
	 * With Lock. 
	 * 
	 * @param fPath - (String) File Path, REQUIRED. 
	 * @param flags - (boolean) Append to an existing file; if false, the file must not exist, REQUIRED. 
	 * @return (PrintWriterEx) Instance of PrintWriterEx. 
	 */
	static public PrintWriterEx getInstanceEnableLock(String fPath, boolean flags) {
		return(getInstanceEnableLock(fPath, flags, Util.preferCS()));
	}
	
	/**
	 * Get Instance with Feasible Options. CS defaulted to Util.preferCS(). 
	 * Appends to an existing file. 
	 * 
	 * @param fPath - (String) File Path, REQUIRED. 
	 * @return (PrintWriterEx) Instance of PrintWriterEx. 
	 */
	static public PrintWriterEx getInstance(String fPath) {
		return(getInstance(fPath, true, Util.preferCS()));
	}
	
	/**
	 * Get Instance with Feasible Options. CS defaulted to Util.preferCS(). 
	 * Appends to an existing file. With Lock.
	 * 
	 * @param fPath - (String) File Path, REQUIRED. 
	 * @return (PrintWriterEx) Instance of PrintWriterEx. 
	 */
	static public PrintWriterEx getInstanceEnableLock(String fPath) {
		return(getInstanceEnableLock(fPath, true, Util.preferCS()));
	}
	
	/**
	 * Get Instance. CS defaulted to Util.preferCS(). 
	 * 
	 * @param os - (OutputStream) OutputStream.
	 * @return (PrintWriterEx) Instance of PrintWriterEx. 
	 */
	static public PrintWriterEx getInstance(OutputStream os) {
		return(getInstance(os, Util.preferCS()));
	}
	
	/**
	 * Get Instance. CS defaulted to Util.preferCS(). Print to Console.
	 * 
	 * @return (PrintWriterEx) Instance of PrintWriterEx. 
	 */
	static public PrintWriterEx getInstance() {
		return(getInstance(System.out, Util.preferCS()));
	}
	
	@Override
	public void close() {
		// Closing the stream also closes its channel, which releases any lock still held. fk and
		// fos are then dropped.
		super.flush();
		super.close();
		clearFK();
		clearFOS();
	}
	
	/**
	 * Close PW, silently absorbing any thrown exceptions.<br>
	 * May help when exiting on exception.<br>
	 * Caller MUST clear PW on local var. 
	 */
	public void closeSilently() {
		try {
			close();
		}
		catch (Exception e) {}
	}
	
	protected synchronized void setFOS(FileOutputStream fos) {
		this.fos = fos;
	}
	
	public synchronized FileOutputStream getFOS() {
		return(fos);
	}
	
	public void clearFOS() {
		setFOS(null);
	}
	
	protected synchronized void setFK(FileLock fk) {
		this.fk = fk;
	}
	
	protected synchronized FileLock getFK() {
		return(fk);
	}
	
	protected void clearFK() {
		setFK(null);
	}
	
	/**
	 * Disable Locking, if it is, or previously, enabled. 
	 * If enabled, a Lock might or might not be outstanding at time of call.  
	 */
	public void disableLock() {
		// Only turns off future locking. rel() checks fk on its own, so a lock already held is
		// still released.
		clearFOS();
	}
	
	/**
	 * Init Me. 
	 */
	protected void init() {
	}
	
	/**
	 * Lock. 
	 */
	protected synchronized void lck() {
		FileOutputStream fos;
		FileChannel c;
		FileLock k;
		int i;
		
		if ((fos = getFOS()) == null) { /* No Locking Required?!      */
			return;
		}
		
		// The lock is not re-entrant: a second lck() before rel() throws.
		if (getFK() != null) {
			RuntimeExceptionEx.throwMe(
			    "Outstanding Lock!");
		}
		
		c = fos.getChannel();
		i = 0;
		try {
			while (true) {
				// Takes an exclusive lock on the first byte only, used as a mutex between
				// processes writing the same file. An overlapping lock already held inside this
				// JVM makes tryLock throw OverlappingFileLockException.
				k = c.tryLock(0, 1, false);
				if (k != null) {
					break;
				}
				++i;
				// There is no timeout; it retries until the lock is free and reports progress
				// every 10 attempts.
				Util.uSleep(250);
				if (i%10 == 0) {
					System.out.printf("Waited %d in PrintWriterEx.lck()...", i);
					System.out.println();
				}
			}
			
			setFK(k);
		}
		catch (RuntimeException e) {
			throw(e);
		}
		catch (Exception e) {
			throw(new RuntimeException(e));
		}
	}
	
	/**
	 * Release Lock. 
	 */
	protected synchronized void rel() {
		FileLock k;
		
		k = getFK();
		
		/**
		 * Required if Locking Enabled, and OutStanding Lock. 
		 */
		if (getFOS() == null && k == null) {
			return;
		}
		
		if (k != null) {
			try {
				k.release();
			}
			catch (RuntimeException e) {
				throw(e);
			}
			catch (Exception e) {
				throw(new RuntimeException(e));
			}
			
			setFK(null);
		} 
	}
	
	/**
	 * Print STRING. 
	 * 
	 * @param s - 
	 *        (String) String. 
	 */
	public synchronized void pr(String s) {
		lck();
		print(s);
		flush();
		rel();
	}
	
	/**
	 * Print LINE. 
	 * 
	 * @param s - 
	 *        (String) String. 
	 */
	public synchronized void pl(String s) {
		lck();
		println(s);
		rel();
	}
	
	/**
	 * Print Empty LINE. 
	 */
	public synchronized void pl() {
		lck();
		println();
		rel();
	}
	
	/**
	 * Print Block. 
	 * 
	 * @param outAry - 
	 *        (String[]) Out Block.
	 *        Each individual member will go as out as standlone LINE. 
	 */
	public synchronized void pl(String[] outAry) {
		lck();
		for (String s : outAry) {println(s);}
		rel();
	}
	
	/**
	 * Print Formatted String. 
	 *
	 * @param format - (String) Format, REQUIRED. 
	 * @param args - (Object...) Parameters, if any. REQUIRED. 
	 */
	public synchronized void pf(String format, Object... args) {
		lck();
		format(format, args);
		rel();
	}
	
	/**
	 * Print Formatted String, with NL. 
	 *
	 * @param format - (String) Format, REQUIRED. 
	 * @param args - (Object...) Parameters, if any. REQUIRED. 
	 */
	public synchronized void pn(String format, Object... args) {
		// The format and the newline are written under one lock, so another writer cannot split
		// the line.
		lck();
		format(format, args);
		println();
		rel();
	}
}
