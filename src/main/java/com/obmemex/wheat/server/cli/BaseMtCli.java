/*
 * Multi-threaded request loop: beginAction runs initServer, which must set nuThrd, then
 * serverBody. serverBody calls initRqm to fill rqm with that many BaseRqm workers and starts a
 * fixed pool of the same size. Each pass polls acceptedRequest; for an accepted request it
 * reserves a free worker slot round-robin, loads the request into it and submits it to the pool. A
 * TERM signal only marks runState as ReqStop; the loop then waits on the workers, sets STOP and
 * leaves, and endServerBody closes each worker, shuts the pool and calls endServer.
 */
package com.obmemex.wheat.server.cli;

import com.obmemex.wheat.server.util.OsSignal;
import com.obmemex.wheat.server.util.RunState;
import com.obmemex.wheat.server.util.RuntimeExceptionEx;
import com.obmemex.wheat.server.util.Session;
import com.obmemex.wheat.server.util.StepHopper;
import com.obmemex.wheat.server.util.Util;
import com.obmemex.wheat.shared.tool.Stopwatch;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseMtCli extends BaseCli {
    public static final  int    DEFAULT_BUSYSLP_MS = 1000;
    public static final  int    DEFAULT_IDLESLP_MS = 1000;
    public static final  int    NO_FREE_THREAD     = -1;

    protected int          busySlpMs = DEFAULT_BUSYSLP_MS;
    protected int          idleSlpMs = DEFAULT_IDLESLP_MS;
    protected RunState     runState;

    protected int          nuThrd;                 // actual Nu. of Thread used.
    protected BaseRqm []   rqm;
    protected ExecutorService thrdPool = null;

    public static void main(String[] args) {
        System.out.println(BaseMtCli.getVer());
    }
    public BaseMtCli() {
        init();
    }
    public static String getVer() {
        return "$URL: svn://xhkalx08/wheat/trk/src/com/obmemex/wheat/server/cli/BaseMtCli.java $, $Rev: 693 $";
    }
    /**
     * runState is made after super.initApp, so it exists before beginAction reaches initRunState.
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
     * The handler only marks a stop request; the serving loop notices it at the top of its next
     * pass.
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
    abstract protected Session tearOffSession();
    abstract protected void loadRequest (int i);

    protected void serverBody() {
        initRunState();
        runState.setRunning();
        installQuitHdlr();
        showStart();
        try {
            initRqm();
            // The pool is sized to nuThrd, one thread per worker slot.
            thrdPool = Executors.newFixedThreadPool(nuThrd);

            // no holds the slot index where the next free-slot search starts.
            for (int no=0 ; runState.isRunning(); ) {
                 if (runState.isReqStop()) {
                     waitThreadToStop();
                     continue;                      // now RunState=STOP.
                 }
                 if ( !acceptedRequest()) {
                     continue;
                 }
                 else {
                     // searchFree returns a slot already reserved by tryReserve, so loadRequest
                     // can fill it before the pool runs it.
                     no = searchFree(no);
                     if (no >= 0 && no < nuThrd) {
                         loadRequest(no);
                         thrdPool.execute(rqm[no]);
                         // Round-robin start for the next search: with nuThrd 4, a request sent to
                         // slot 3 makes the next search begin at slot 0.
                         ++no; // nextStartNo
                         if (no >= nuThrd ) {
                             no = 0;                // wrap around to the first thread
                         }
                     }
                     else if (no == NO_FREE_THREAD) {
                         // The default searchFree waits until a slot frees up, so this branch is
                         // reached only when searchFree is overridden; noFreeThread itself throws
                         // unless overridden.
                         noFreeThread();
                         no = 0;
                     }
                     else {
                         RuntimeExceptionEx.throwMe("Unexpected Return from searchFree(%s)!", no);
                     }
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
    protected void reqThreadStop() {
        for (int i=0; i<nuThrd; ++i) {
            rqm[i].reqStop();
        }
    }
    /**
     * Sleeps 250 ms once for each worker still running, then sets STOP, which the loop's isRunning
     * test checks next.
     */
    protected void waitThreadToStop() {
        for (int i=0; i<nuThrd; ++i) {
            if (rqm[i].isRunning()) {
                Util.uSleep(250);
            }
        }
        runState.setStop();
    }
    /**
     * True only when every slot is running or reserved; an empty rqm array also gives true.
     */
    protected boolean isAllThrdBusy() {
        for (int i=0; i<rqm.length; ++i) {
            if (rqm[i].isRunning() || rqm[i].isReqRun()) {
            }
            else {
                return false;
            }
        }
        return true;
    }
    /**
     * Tries each slot at most once, wrapping past the end: with nuThrd 3 and startNo 2 it tries 2,
     * 0, 1. tryReserve marks the slot it accepts, so the returned index is already reserved;
     * startNo must lie in 0..nuThrd-1.
     */
    protected int searchFreeThrd(int startNo) {
        for (int ct=0; ct<nuThrd; ++ct) {
            if (rqm[startNo].tryReserve()) {
                return startNo;
            }
            else {
                ++startNo;
                if (startNo >= nuThrd) startNo = 0;
            }
        }
        return NO_FREE_THREAD;
    }
    /**
     * Repeats full passes until one succeeds, running the optional hopper and a busySleep of
     * busySlpMs between failed passes.
     */
    protected int searchFreeForever(int startNo, StepHopper hopper) {
        for (int fndNo; true; ) {
            if ((fndNo = searchFreeThrd(startNo)) >= 0) {
                return fndNo;
            }
            else {
                if (hopper != null) {
                    hopper.exec();
                }
                busySleep();
            }
        }
    }
    /**
     * Uses a StepHopper whose hook prints the all-threads-in-use caution while waiting.
     */
    protected int searchFreeForever(int startNo) {
        return searchFreeForever(startNo, new StepHopper(10, new StepHopper.Hook() {
            @Override
            public void onHook() {
                printAllThrdInUse();
            }
        }));
    }
    /**
     * Retries passes without sleeping until one succeeds or more than lmtMs ms have elapsed, then
     * returns -1, the same value as NO_FREE_THREAD.
     */
    protected int searchFreeWithinPeriod(int startNo, int lmtMs) {
        // return >= 0 if found free
        // return -1 if not
        Stopwatch sw = new Stopwatch();
        for (int fndNo; true; ) {
            if ((fndNo = searchFreeThrd(startNo)) >= 0) {
                return fndNo;
            }
            else {
                if (sw.elapMs() > lmtMs) {
                    return -1;
                }
            }
        }
    }
    protected int searchFree(int startNo) {
        return searchFreeForever(startNo);
    }
    abstract protected boolean acceptedRequest();             // should do busySleep when waiting!
    abstract protected void prepare4EndServer();
    abstract protected void endServer();
    abstract protected void initRqm();                        // create array based on preset nuThrd. Class should init nuThrd in its initServer() method.
    protected void noFreeThread() {
        RuntimeExceptionEx.throwMe("Should Override Me!)");
    }
    protected void printAllThrdInUse() {
        pw.pn("CAUTION: All Threads in Use ...");
    }
    protected void busySleep() {
        Util.uSleep(busySlpMs);
    }
    protected void idleSleep() {
        Util.uSleep(idleSlpMs);
    }
    protected boolean isReqStop() {
        return runState.isReqStop();
    }
    /**
     * prepare4EndServer runs outside the try, so its exceptions still reach go(); failures while
     * closing workers, shutting the pool or in endServer are swallowed.
     */
    protected void endServerBody() {
        prepare4EndServer();
        try {
            for (int i=0; i<nuThrd; ++i) {
                rqm[i].closeDown();
            }
            thrdPool.shutdown();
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
