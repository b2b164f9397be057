package com.obmemex.wheat.shared.tool;

import java.io.Serializable;

/**
 * Stopwatch: Counting elapsed milli seconds.
 * 
 */

public final class Stopwatch
    implements Serializable
{

    private static final long serialVersionUID = -6719173702005960592L;

    /*
     * STATIC data fields, init & clear to null please!
     */

    /*
     * Instance data fields...
     */

    protected long ms;

    /*
     * Self-test, return verstion string...
     */

    public static void main(String[] argv)
    {
        System.out.println(getVer());
    }

    public static String getVer()
    {
        return "$URL: svn://svn.example/wheat/trk/src/com/obmemex/wheat/shared/tool/Stopwatch.java $, $Rev: 423 $";
    }

    /*
     * CTORs & ranch...
     */

    public Stopwatch()
    {
        // Starts timing at construction. Stopwatch(false) leaves ms at 0, so elapMs() returns the
        // full epoch time until start() is called.
        initAndClear();
        start();
    }

    /**
     * @param start
     *            true to start now
     */
    public Stopwatch(boolean start)
    {
        initAndClear();
        if (start) {
            start();
        }
    }

    /*
     * Init & clear (put most specific first, most generic last!)...
     */

    /**
     * The init() & clear() pattern in operation...
     */
    final protected void initAndClear()
    {
        init();
        clear();
    }

    /**
     * Clear each data member to collectable.
     */
    public void clear()
    {
        clearMs();
    }

    public void clearMs()
    {
        setMs(0);
    }

    public void setMs(long ms)
    {
        this.ms = ms;
    }

    public long getMs()
    {
        return this.ms;
    }

    /*
     * Reset & commit...
     */

    public void reset()
    {
        clearMs();
    }

    public void start()
    {
        // While running, ms holds an absolute wall-clock reading, not a duration.
        setMs(nowMs());
    }

    public static long nowMs()
    {
        return System.currentTimeMillis();
    }

    /*
     * elap...
     */

    /**
     * @param restart
     *            true to restart
     * @return milli-second since start or previous restart
     */
    public long elapMs(boolean restart)
    {
        long newMs = nowMs();
        // This uses the wall clock, so the result can jump or go negative if the system clock is
        // changed.
        long elapMs = newMs - getMs();

        if (restart) {
            // Restarts from the same reading used for the result, so no time is lost between laps.
            setMs(newMs);
        }

        return elapMs;
    }

    /**
     * @param restart
     *            true to restart
     * @return second since start or previous restart
     */
    public long elap(boolean restart)
    {
        return ms2S(elapMs(restart));
    }

    /**
     * @return milli-second since start or previous restart
     */
    public long elapMs()
    {
        return elapMs(false);
    }

    /**
     * @return second since start or previous restart
     */
    public long elap()
    {
        return ms2S(elapMs(false));
    }

    /**
     * @return milli-second since start or previous restart, reset to
     *         current
     */
    public long elapMsRestart()
    {
        return elapMs(true);
    }

    /**
     * @return second since start or previous restart, reset to current
     */
    public long elapRestart()
    {
        return ms2S(elapMs(true));
    }

    public static long ms2S(long ms)
    {
        // Truncates toward zero: 1999 ms gives 1 and -1500 ms gives -1.
        return (int) (ms / 1000);
    }

    public static long s2Ms(int sec)
    {
        // Example: 3 gives 3000.
        return sec * 1000L;
    }

    /*
     * Overridables...
     */

    /**
     * Initialize the Stopwatch object.
     */
    protected void init()
    {
    }

}
