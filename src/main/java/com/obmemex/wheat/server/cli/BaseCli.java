/*
 * Base for command-line programs: go() runs checkArg, initApp, beginAction and byeBye in that
 * order. Any exception or error from these steps goes to abortApp, which prints it and exits with
 * status 1, while a normal end exits with status 0. Subclasses supply argument checking, the work
 * itself and the Session. initApp opens the shared stdout, stderr and stdin wrappers and the
 * session that later steps and the open/close helpers rely on.
 */
package com.obmemex.wheat.server.cli;

import com.obmemex.wheat.server.util.BufferedReaderEx;
import com.obmemex.wheat.server.util.PrintWriterEx;
import com.obmemex.wheat.server.util.Session;
import com.obmemex.wheat.server.util.Util;

public abstract class BaseCli {

    public static final String     DEF_STDIO     = "-";

	protected String [] arg      ;
	protected Session   sess     ;
	protected PrintWriterEx    pw       ;
    protected PrintWriterEx pwEr;
	protected BufferedReaderEx br       ;
	
	public static void main(String[] args) {
        System.out.println(BaseCli.getVer());
	}
	public BaseCli() {
		init();
	}
	/**
	 * Starts arg as an empty array, so getArg does not yield null before setArg is called.
	 */
	protected void init() {
		arg = new String [0];
	}
    protected void setArg(String[] arg) {
        this.arg = arg;
    }
    protected String[] getArg() {
        return arg;
    }

	public void go() {
		try {
			checkArg();
			initApp();				// throws exception...
			beginAction();			// throws exception...
			byeBye();
		}
		catch(RuntimeException x) {
			abortApp(x);
		}
		catch(Exception x) {
			abortApp(x);
		}
		catch(Error x) {
			abortApp(x);
		}
	}
	public static String getVer() {
		return "$URL: svn://xhkalx08/wheat/trk/src/com/obmemex/wheat/server/cli/BaseCli.java $, $Rev: 556 $";
	}
	protected void initApp() {
		pw  = PrintWriterEx .getInstance();
        pwEr= PrintWriterEx .getInstance(System.err);
		br  = BufferedReaderEx.getInstance();
		sess= null;
        // Checked exceptions from getNewSession are wrapped so go() sends them to abortApp the
        // same way as runtime ones.
        try {
            sess = getNewSession();
        }
        catch(RuntimeException x) {
            throw x;
        }
        catch(Exception x) {
            throw new RuntimeException(x);
        }
	}
	/**
	 * Exit paths may run before initApp, for example when checkArg fails, so the writers can still
	 * be null here.
	 */
	protected void assureStdouts() {
		if (pw  == null) {
            pw  = PrintWriterEx .getInstance();
        }
		if (pwEr== null) {
            pwEr= PrintWriterEx .getInstance(System.err);
        }
	}

    public PrintWriterEx getPw() {
        return pw;
    }

    public PrintWriterEx getPwEr() {
        return pwEr;
    }

    public BufferedReaderEx getBr() {
        return br;
    }

    /**
     * The name "-" maps to the shared stdout writer; any other name opens a new writer on that
     * file using Util.preferCS().
     */
    public PrintWriterEx open4Pw(String file) {
        if (file.equals(DEF_STDIO)) {
            return pw;
        }
        else {
            return PrintWriterEx.getInstance(file, true, Util.preferCS());
        }
    }
    /**
     * The shared stdout writer is never closed, so any writer from open4Pw can be handed back
     * here; close failures are ignored.
     */
    public void close4Pw(PrintWriterEx x) {
        try {
            if (x != pw) {
                x.close();
            }
        }
        catch(Exception ignore) {}
    }
    public BufferedReaderEx open4Br(String file) {
        if (file.equals(DEF_STDIO)) {
            return br;
        }
        else {
            return BufferedReaderEx.getInstance(file, Util.preferCS());
        }
    }
    /**
     * Same rule as close4Pw: the shared stdin reader stays open and close failures are ignored.
     */
    public void close4Br(BufferedReaderEx x) {
        try {
            if (x != br) {
                x.close();
            }
        }
        catch(Exception ignore) {}
    }
	abstract protected void beginAction();
	protected void byeBye() {
 		assureStdouts();
        // The session is dissolved through its scene's factory before the final message and exit
        // status 0.
        if (sess != null) {
            sess.getScene().getFactory().dissolve(sess);
        }
		pw.pf("ByeBye.\n");
        System.exit(0);
	}
    /**
     * Logs to the session when one exists, then writes the message and stack trace to stderr and
     * exits with status 1 instead of returning.
     */
    protected  void abortApp(Throwable x) {
        assureStdouts();
        if (sess != null) {
            sess.lwr("Error Detected:", x);
        }
        pwEr.pl("Error Detected:");
        pwEr.pl(x.getLocalizedMessage());
        x.printStackTrace(pwEr);
        pwEr.pl();
        pwEr.pl("PROGRAM ABORTED!");
        System.exit(1);
    }
    protected void abortApp(String pf, Object ... arg) {
        assureStdouts();
        if (sess != null) {
            sess.lwr(pf, arg);
        }
        pwEr.pl("Error Detected:");
        pwEr.pf(pf, arg);
        pwEr.pl();
        pwEr.pl("PROGRAM ABORTED!");
        System.exit(1);
    }

    // We require each cli has its own way of checking Arg.
	abstract protected void checkArg ();
	abstract protected Session getNewSession();
}
