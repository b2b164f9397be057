/*
 * Unchecked exception with the usual four constructors plus static helpers that build the message
 * with String.format, so a failed precondition can be thrown in one line as the other classes in
 * this package do.
 */
package com.obmemex.wheat.server.util;

import java.io.Serializable;

public class RuntimeExceptionEx extends RuntimeException implements Serializable {
	private static final long serialVersionUID = 6051379538422004576L;

	public static void main(String[] args) {
		System.out.println(getVer());
	}

	public static String getVer() {
		return("$URL: svn://svn-host.example/wheat/trk/src/com/obmemex/wheat/server/util/RuntimeExceptionEx.java $, $Rev: 350 $");
	}

	public RuntimeExceptionEx() {
		super();
	}

	public RuntimeExceptionEx(String msg) {
		super(msg);
	}

	public RuntimeExceptionEx(String msg, Throwable cause) {
		super(msg, cause);
	}

	public RuntimeExceptionEx(Throwable cause) {
		super(cause);
	}
	
	/**
	 * The message always goes through String.format, even with no args, so a literal percent sign
	 * must be written as %% or the formatting itself throws.
	 */
	public static RuntimeExceptionEx getInstance(String fmt, Object ...args) {
		String m = String.format(fmt, args);
		return(new RuntimeExceptionEx(m));		
	}

	public static void throwMe(String fmt, Object ...args) {
		throw(getInstance(fmt, args));
	}

}
