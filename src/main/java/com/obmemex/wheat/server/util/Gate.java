package com.obmemex.wheat.server.util;

import com.obmemex.wheat.shared.tool.Stopwatch;

/**
 * A Generic Gater.<p>
 * 
 * Avoids (mal-behaving) App (or Client) monopolizing resources.
 * An App (or Client) 'over-use' normal and legistimate resources by attempting
 * to obtain them using a '{code while(true)}' loop (or effect equalivents)
 * 
 * At most MaxHit hits are let through within each Elap window.
 */
public class Gate {

    protected int maxHit; // Max hits allowed per window
    protected int elap; // Window length
    protected int hitCnt;
    protected Stopwatch timer; // Marks start of current window


    public static void main(String[] p_ary) {

        System.out.println(getVer());
    }


    public static String getVer() {

        return "$URL: svn://svnhost.example/wheat/trk/src/com/obmemex/wheat/server/util/Gate.java $, $Rev: 556 $";
    }


    public Gate() {

        this.initAndClear();
    }


    public Gate(final int p_maxHit, final int p_elap) {

        this();

        this.setMaxHit(p_maxHit);
        this.setElap(p_elap);
    }


    public Gate(final int p_maxHit) { // Elap defaults to 1

        this(p_maxHit, 1);
    }


    public Gate(String p_parm) { // MaxHit[,Elap]; Elap defaults to 1


        this();

        this.loadParm(p_parm);
    }


    protected final void initAndClear() {

        this.init();

        this.clear();
    }


    protected void init() {

        this.timer = new Stopwatch(false);
    }


    /**
     * Clear ApI.
     */
    public void clear() {

        this.clearHitCnt();

        this.clearMaxHit();
        this.clearElap();

        this.clearTimer();
    }


    public synchronized void clearHitCnt() {

        this.setHitCnt(0);
    }


    protected synchronized void setHitCnt(int p_hitCnt) {

        this.hitCnt = p_hitCnt;
    }


    /**
     * Advance Hit Cnt.
     * 
     * @param p_delta
     */
    protected synchronized void advHitCnt(int p_delta) {

        this.hitCnt += p_delta;
    }


    public synchronized int getHitCnt() {

        return this.hitCnt;
    }


    public void clearMaxHit() {

        this.setMaxHit(0);
    }


    public void setMaxHit(int p_maxHit) {

        this.maxHit = p_maxHit;
    }


    public int getMaxHit() {

        return this.maxHit;
    }


    public void clearElap() {

        this.setElap(0);
    }


    public void setElap(int p_elap) {

        this.elap = p_elap;
    }


    public int getElap() {

        return this.elap;
    }


    /**
     * Clear Timer.
     */
    protected synchronized void clearTimer() {

        this.getTimer().reset();
    }


    /**
     * Set Timer.
     * 
     * @param p_timer
     */
    protected synchronized void setTimer(Stopwatch p_timer) {

        this.timer = p_timer;
    }


    /**
     * Get Timer.
     */
    protected synchronized Stopwatch getTimer() {

        return this.timer;
    }


    /**
     * Load Parameter.<p>
     * 
     * Delimeted by ",". Elap optional.
     * 
     * @param p_parm
     */
    public void loadParm(String p_parm) {

        String v_max;
        String v_elap;

        String[] v_ary = Util.tokize2Ary(p_parm, ",");

        if (v_ary.length == 0) {

            RuntimeExceptionEx.throwMe("No Parm defined!");

            v_max = "";
            v_elap = "";
        }
        else if (v_ary.length == 1) {

            v_max = v_ary[0];

            v_elap = "1";
        }
        else {

            v_max = v_ary[0];
            v_elap = v_ary[1];
        }

        if (! Util.isDig(v_max)) {

            RuntimeExceptionEx.throwMe("Invalid MaxHit (%s)!", v_max);
        }

        if (! Util.isDig(v_elap)) {

            RuntimeExceptionEx.throwMe("Invalid Elap (%s)!", v_elap);
        }

        this.setMaxHit(Util.toInt(v_max));
        this.setElap(Util.toInt(v_elap));
    }


    /**
     * Sanity Check.
     * 
     * @param p_getParm - throw on failure if true
     */
    public boolean assure(boolean p_getParm) {

        if (this.getMaxHit() <= 0) {

            if (p_getParm) {

                RuntimeExceptionEx.throwMe("MaxHit <= 0!");
            }

            return false;
        }

        if (this.getElap() <= 0) {

            if (p_getParm) {

                RuntimeExceptionEx.throwMe("Elap <= 0!");
            }

            return false;
        }

        return true;
    }


    /**
     * Sanity Check.
     */
    public void assure() {

        this.assure(true);
    }


    /**
     * Determine Gating.
     * 
     * @return true=hit let through; false=Gating.
     */
    synchronized public boolean gating() {

        this.assure();

        if (this.getTimer().getMs() == 0L) { // first-call

            this.getTimer().start();
        }

        if (this.getTimer().elap() >= this.getElap()) {

            // Time to reset all
            this.getTimer().start(); // zero+mark

            this.clearHitCnt();
            this.advHitCnt(1);

            return true;
        }

        if (this.getHitCnt() < this.getMaxHit()) {

            // Not yet Gating

            this.advHitCnt(1);

            return true;
        }

        return false; // Gating
    }


    /**
     * Gating Semamtics.<p>
     * 
     * Negation of {@link #gating()}.
     * 
     * @return true=Gating; false=hit let through.
     */
    public boolean shouldGate() {

        return ! this.gating();
    }
}
