/*
 * Single-threaded request loop: beginAction runs initServer and then serverBody. serverBody polls
 * acceptedRequest and handles each accepted request on the calling thread with processRequest,
 * sleeping idleSlpMs ms when none is waiting. A TERM signal marks runState as ReqStop, the next
 * pass sets STOP through switch2Stop and leaves the loop, and endServer then runs with its
 * exceptions swallowed.
 */
package com.obmemex.wheat.server.cli;

import com.obmemex.wheat.server.util.OsSignal;
import com.obmemex.wheat.server.util.RunState;
import com.obmemex.wheat.server.util.Session;
import com.obmemex.wheat.server.util.Util;

public abstract class BaseStCli extends BaseCli {
    public static final  int    DEFAULT_IDLESLP_MS = 1000;

    protected int          idleSlpMs = DEFAULT_IDLESLP_MS;
    protected RunState     runState;

    public static void main(String[] args) {
        System.out.println(BaseStCli.getVer());
    }
    public BaseStCli() {
        init();
    }
    public static String getVer() {
        return "$URL: svn://xhkalx08/wheat/trk/src/com/obmemex/wheat/server/cli/BaseStCli.java $, $Rev: 693 $";
    }
    /**
     * runState is created after the session, so initRunState has a state to reset.
     */
    @Override
	protected void initApp() {
        super.initApp();
        runState = new RunState();
	}
	protected void initRunState() {
	    runState.clear();      // return to initial state.
	}
    /**
     * The signal handler only requests a stop; a processRequest already under way finishes before
     * the loop sees it.
     */
    protected void installQuitHdlr() {
        OsSignal.installTerm(
            new OsSignal.Hook() {
                @Override
                public void onHook(String signal) {
                    pw.pl("Received TERM Signal ...");
                    runState.setReqStop();
                }
            }
        );
    }
	@Override
	protected void beginAction() {
	    try {
	        initServer();
	        serverBody();
	    }
	    catch(RuntimeException x) {
	        throw x;
	    }
	    catch(Exception x) {
	        throw new RuntimeException(x);
	    }
	}
	abstract protected void initServer();
    abstract protected boolean acceptedRequest();
    abstract protected void processRequest();

    protected void serverBody() {
        initRunState();
        runState.setRunning();
        installQuitHdlr();
        showStart();
        try {
            // Each pass checks the stop request first, so a pending stop wins over waiting
            // requests.
            while (runState.isRunning()) {
                 if (runState.isReqStop()) {
                     switch2Stop();                 // now RunState=STOP.
                 }
                 else if ( !acceptedRequest()) {
                     idleSleep();
                 }
                 else {
                     processRequest();
                 }
            }
            endServerBody();
            showStopped();
        }
        catch(RuntimeException x) {
            throw x;
        }
        catch(Exception x) {
            throw new RuntimeException(x);
        }
    }
    /**
     * Overridable; the default just sets STOP so the loop's isRunning test ends it.
     */
    protected void switch2Stop() {
        runState.setStop();
    }
    protected void idleSleep() {
        Util.uSleep(idleSlpMs);
    }
    protected boolean isReqStop() {
        return runState.isReqStop();
    }
    abstract protected void endServer();
    /**
     * Exceptions from endServer are dropped, so the Stopped message is still printed.
     */
    protected void endServerBody() {
        try {
            endServer();
        }
        catch(Exception x) {
        }
    }
    protected void showStart() {
        pw.pl(Session.getStayedResident().getPrgId() + " Start ...");
    }
    protected void showStopped() {
        pw.pl(Session.getStayedResident().getPrgId() + " Stopped.");
    }
}
