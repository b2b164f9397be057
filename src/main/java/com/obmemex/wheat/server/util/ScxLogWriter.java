/*
 * Implements BaseLogWriter by passing each lwr call to the log methods of a servlet context. The
 * context comes from the constructor, getInstance or setScx; the no-arg constructor and clear
 * leave it null. Every lwr overload checks it first and throws a RuntimeExceptionEx if it is
 * missing.
 */
package com.obmemex.wheat.server.util;

import javax.servlet.ServletContext;

public class ScxLogWriter implements BaseLogWriter {
	protected ServletContext scx;
	
	public static void main(String[] args) {
		System.out.println(getVer());
	}

	public static String getVer() {
		return("$URL: svn://svn-host.example/wheat/trk/src/com/obmemex/wheat/server/util/ScxLogWriter.java $, $Rev: 424 $");
	}

	public ScxLogWriter() { initAndClear(); }
	
	public ScxLogWriter(ServletContext s) {
		initAndClear();
		setScx(s);
	}

	public static ScxLogWriter getInstance(ServletContext s) {
		return(new ScxLogWriter(s));
	}
    
	protected final void initAndClear() {
		init();
		clear();
	}
	
	protected void init() {		
	}
	
	public void clear() {
		clearScx();
	}

	public void clearScx() { setScx(null); } 
	public void setScx(ServletContext scx) { this.scx = scx; }
	public ServletContext getScx() { return(this.scx); }

	protected void assure() {
		if(getScx() == null) RuntimeExceptionEx.throwMe("scx is Null!");
	}
	
	public void lwr(String msg) {
		assure();
		getScx().log(msg);
	}
	
	/**
	 * A call with only one string resolves to the single-argument overload, so percent signs in it
	 * are not treated as format codes.
	 */
	public void lwr(String fmt, Object ...args) {
		assure();
		String msg = String.format(fmt, args);
		getScx().log(msg);
	}
	
	/**
	 * Each element becomes its own log entry; an empty array logs nothing.
	 */
	public void lwr(String[] msgs) {
		assure();
		for(String msg : msgs) {
			getScx().log(msg);
		}
	}
	
	public void lwr(String msg, Throwable t) {
		assure();
		getScx().log(msg, t);
	}
}
