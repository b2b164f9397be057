/*
 * One worker slot run by the parent's thread pool. initRqm takes a tear-off session from the
 * parent once, and closeDown dissolves it once. Between them the parent reserves the slot with
 * tryReserve, and run checks the reservation, gears up the session, marks itself running and calls
 * procReq. Its finally block then recesses the session and returns the slot to STOP so it can be
 * reserved again. State methods are synchronized on the instance because the parent's thread
 * reserves and stops the slot while a pool thread runs it.
 */
package com.obmemex.wheat.server.cli;

import com.obmemex.wheat.server.util.BufferedReaderEx;
import com.obmemex.wheat.server.util.CliScene;
import com.obmemex.wheat.server.util.CliSessionFactory;
import com.obmemex.wheat.server.util.PrintWriterEx;
import com.obmemex.wheat.server.util.RunState;
import com.obmemex.wheat.server.util.RuntimeExceptionEx;
import com.obmemex.wheat.server.util.Session;
import com.obmemex.wheat.shared.tool.Stopwatch;

public abstract class BaseRqm implements Runnable {

    protected String         tId;                // "RqMo-%d"
	protected BaseMtCli      parent;
	protected Session        sess;               // used for tearOff Session
    protected RunState       runState;
    protected Stopwatch       sw;

	public static void main(String[] args) {
        System.out.println(BaseRqm.getVer());
	}
    public BaseRqm(int no, BaseMtCli parent) {
        // Thread id from the slot number, e.g. slot 2 gives RqMo-2.
        this.tId    = String.format("RqMo-%d", no);
        this.runState = new RunState();
		this.parent = parent;
    }
    public static String getVer() {
        return "$URL: svn://xhkalx08/wheat/trk/src/com/obmemex/wheat/server/cli/BaseRqm.java $, $Rev: 556 $";
    }
    /**
     * A missing parent throws; a session already present aborts the whole program through the
     * parent.
     */
    protected synchronized void loadSess() {
        // called once when the Rqm is initialised
        if (getParent() == null) {
            RuntimeExceptionEx.throwMe("parent is Not yet assigned!");
        }
        if (getSess() != null) {
            parent.abortApp("%s, sess is already assigned!", getTId());
        }
        setSess(getParent().tearOffSession());

    }
    protected synchronized void gearUp() {
        // called every time before procReq.
        if (getSess() == null) parent.abortApp("%s, sess is Not yet assigned!", getTId());
        getSess().getScene().getFactory().gearUp(getSess());
    }
    protected synchronized void recess() {
        // called every time procReq ends.
        if (getSess() == null) parent.abortApp("%s, sess is Not yet assigned!", getTId());
        getSess().getScene().getFactory().recess  (getSess());
    }
    /**
     * The session must lock (tryLck above zero) before it is dissolved, otherwise the program
     * aborts; its scene's factory must be a CliSessionFactory for the cast.
     */
    protected synchronized void unloadSess() {
        // called once when the Rqm is closed down
        if (getSess() == null) parent.abortApp("%s, sess is Not yet assigned!", getTId());
        if (getSess().tryLck() <= 0) {
            parent.abortApp("%s, is Unable Lock the Session!", getTId());
        }
        ((CliSessionFactory) CliScene.getCliScene(getSess()).getFactory()).dissolveTearOff(getSess());
    }
    public void initRqm() {
        loadSess();
    }
    public void closeDown() {
        unloadSess();
    }
    abstract protected void procReq ();                 // called by run(); Override this

    public String       getTId()   { return this.tId;   }
    public BaseMtCli    getParent()    { return this.parent;}
    protected BufferedReaderEx getBr()      { return getParent().br;    }
    protected PrintWriterEx    getPw()      { return getParent().pw;    }
    protected PrintWriterEx    getPwEr()    { return getParent().pwEr;  }
    public Session     getSess() { return this.sess;     }
    public void        setSess(Session sess) { this.sess = sess;    }

    /**
     * Refuses while running or already reserved; otherwise marks ReqRun, which is the reservation
     * that run later checks for.
     */
    public synchronized boolean tryReserve() {
        if (this.runState.isRunning ()) {
            return false;
        }
        if (this.runState.isReqRun  ()) {
            return false;
        }
        this.runState.setReqRun  ();       // reserved!
        return true;
    }
    /**
     * run is valid only on a stopped slot that tryReserve has reserved; anything else throws,
     * which run turns into an abort.
     */
    protected void checkReserved() {
        if (!runState.isStop() ) {
            RuntimeExceptionEx.throwMe(this.getTId() + " is not in STOP mode!");
        }
        if (!runState.isReqRun()) {
            RuntimeExceptionEx.throwMe(this.getTId() + " is not Reserved!");
        }
    }
    public synchronized boolean isRunning  ()   { return this.runState.isRunning();     }
    protected synchronized void setRunning ()   { this.runState.clearNextState(); this.runState.setRunning();}
    /**
     * A running worker gets a stop request for procReq to poll through isReqStop; an idle one is
     * set to STOP directly.
     */
    public   synchronized void reqStop     ()   {
        if (this.runState.isRunning()) {       // if thread not yet running, use state setStop instead!
            this.runState.setReqStop();
        }
        else { // thread not running
            this.runState.setStop();
        }
    }
    public synchronized boolean isReqRun   ()   { return this.runState.isReqRun  ();     }
    protected synchronized boolean isReqStop()  { return this.runState.isReqStop ();     }
    protected synchronized void setStop    ()   { this.runState.clearNextState(); this.runState.setStop();   }

    @Override
    public void run() {         // called by the thread pool
        try {
            checkReserved ();
            gearUp();
            // recess() is done in the finally block
            setRunning();       // when running is true, tryReserve() always return false!
            procReq ();
        }
		catch(Exception x) {
			// Any exception or error in the request aborts the whole program rather than only this
			// worker; errors are wrapped first.
			parent.abortApp(x);
		}
        catch(Error x) {
            parent.abortApp(new RuntimeException(x));
        }
        finally {
            // When run returns, recess has been called and the slot is back in STOP, ready for
            // tryReserve.
            try {
                recess();
            }
            catch(Exception x) {
                parent.abortApp(x);
            }
            setStop();                  // fully standby & ready to be assigned!
        }
    }
}
