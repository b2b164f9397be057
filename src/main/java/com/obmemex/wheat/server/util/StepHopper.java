/*
 * Runs a callback at most once per interval. exec() fires the hook on its first call, and
 * afterwards only when the stopwatch shows at least skipElap elapsed since the last firing,
 * restarting the stopwatch each time it fires. Calls that come sooner do nothing, so callers may
 * invoke exec() as often as they like.
 */
package com.obmemex.wheat.server.util;

import com.obmemex.wheat.shared.tool.Stopwatch;

/**
 * Hopper(!)
 * <p>StepHopper(!) Class Execute(onHook) a Call-Back Function every Step</p>
 * <p>The behaviour of Step is affected by the Accumulate elap.</p>
 */
public class StepHopper {
//
// Inner Interface
// ~ onHook()V
//
public interface Hook {
    public void onHook();
}
//
// #######################################
//
public final static int DEF_SKIPELAP = 60;

protected Hook hook;
protected Stopwatch sw;
/**
 * Zero after clear(); assure() rejects negative values.
 */
protected int skipElap;

// ============================================================
//
//
//
public StepHopper() { initAndClear(); }
// ============================================================
//
//
//
public StepHopper(int skipElap, Hook hook) {

    // this() runs init and clear first, so the values set next are not wiped.
    this();
    setSkipElap(skipElap);
    setHook(hook);
}
// ============================================================
//
//
//
public StepHopper(Hook hook) {

    this(DEF_SKIPELAP, hook);
}
// ============================================================
//
//
//
protected final void initAndClear() { init(); clear(); }
// ========================
//
protected void init() { setSw(new Stopwatch(false)); }
/**
 * Resets hook and interval but not the stopwatch, so the time of the last firing carries over.
 */
public void clear() {

    clearHook();
    clearSkipElap();
}
// ========================
//
protected void clearSkipElap() { setSkipElap(0); }

protected void setSkipElap(int skipElap) { this.skipElap = skipElap; }

public int getSkipElap() { return this.skipElap; }
// ========================
//
protected void clearSw() { getSw().clear(); }

protected void setSw(Stopwatch sw) { this.sw = sw; }

protected Stopwatch getSw() { return this.sw; }
// ========================
//
public long elap() { return getSw().elap(); }
// ======================================================
//
//
//
public void clearHook() { setHook(null); }

public void setHook(Hook hook) { this.hook = hook; }

public Hook getHook() { return this.hook; }
// ============================================================
//
//
//
protected void assure() {
if (getSkipElap() < 0)
    RuntimeExceptionEx.throwMe("SkipElap < 0!");
if (getHook() == null)
    RuntimeExceptionEx.throwMe("the Hook is Not Yet setup!");
if (getSw() == null) RuntimeExceptionEx.throwMe("Sw == null!");
}
// ============================================================
//
//
//
public void exec() {

    assure();

    // A reading of 0 ms is taken as never started, so the first exec() fires at once.
    if (getSw().getMs() == 0){
    //
    // 1st Step
    //
    getHook().onHook();
    getSw().start();
    }
    else {
        if (elap() >= getSkipElap()) {
        //
        // After the 1st Step
        //
        getHook().onHook();
        // Restarting here measures each interval from the latest firing, not from the first.
        getSw().start();
    }
 }

}
// ============================================================
//
//
//
public static void main(String[] argv) {

    System.out.println(getVer());

}
// ============================================================
//
//
//
public static String getVer() {

    return "$URL: svn://svnhost.example/wheat/trk/src/com/obmemex/wheat/server/util/StepHopper.java $, $Rev: 350 $";

}
}
