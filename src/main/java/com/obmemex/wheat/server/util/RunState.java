/*
 * Holds two separate int values for a running thing: its current state and a requested next state,
 * each UNKN, STOP or RUN. Both are UNKN after construction or clear. Each value is read and
 * written through synchronized accessors, so different threads can set a request and read the
 * state. Nothing in the class copies the requested state into the current one.
 */
package com.obmemex.wheat.server.util;

public class RunState {
	public static final int UNKN = -1;
	public static final int STOP = 0;
	public static final int RUN = 1;

	protected int state;
	protected int nextState;
	
	public static void main(String[] args) {
		System.out.println(getVer());
	}

	public static String getVer() {
		return("$URL: svn://svn-host.example/wheat/trk/src/com/obmemex/wheat/server/util/RunState.java $, $Rev: 350 $");
	}

	public RunState() {
		initAndClear();
	}
	
	protected final void initAndClear() {
		init();
		clear();
	}
	
	protected void init() {
	}
	
	public void clear() {
		clearState();
		clearNextState();
	}
	
	protected void clearState() { setState(UNKN); }
	protected synchronized void setState(int state) { this.state = state; }
	protected synchronized int getState() { return(this.state); }

	public void clearNextState() { setNextState(UNKN); }
	protected synchronized void setNextState(int state) { this.nextState = state; }
	protected synchronized int getNextState() { return(this.nextState); }
	
	public boolean isRunning() { return(getState() == RUN); }
	public void setRunning() { setState(RUN); }

	/**
	 * True for UNKN as well as STOP, since it is only the negation of isRunning.
	 */
	public boolean isStop() { return(!isRunning()); }
	public void setStop() { setState(STOP); }
	
	public boolean isReqRun() { return(getNextState() == RUN); }
	public void setReqRun() { setNextState(RUN); }

	public boolean isReqStop() { return(getNextState() == STOP); }
	public void setReqStop() { setNextState(STOP); }
	
	/**
	 * Example: state RUN with nextState STOP gives "RUNNING, RequestStop", while an UNKN request
	 * adds nothing.
	 */
	public String toString() {
		String r = isRunning() ? "RUNNING" : "NOT RUNNING";		
		if(isReqRun()) r = r.concat(", RequestRun");
		else if(isReqStop()) r = r.concat(", RequestStop");		
		return(r);
	}
}
