package com.obmemex.wheat.server.util;

import java.util.Comparator;

/**
<pre>
A simple work slot manager with 3 counters.
1.  current empty slot on list
2.  current load   slot on list
3.  current work   slot on list

A none-NULL comparator can be set to check uniqueness of loaded or working slots.
*/
public class WorkSlots<T>
{
    /**
     * A slot moves only FREE -> LOAD (load) -> WORK (pop) -> FREE (free); no other transition is
     * allowed.
     */
    public static final int ST_FREE = 0;  // The Slot is Empty, which is ready to be loaded
    public static final int ST_LOAD = 1;  // The Slot is Loaded, which can/ready to be worked
    public static final int ST_WORK = 2;  // The Slot is both work & occupied in general
    public static final int LD_FULL = -2; // Load Failed, No empty slot left (totFree = 0)
    public static final int LD_DUP  = -3; // Load Failed, Duplicate slot load request found
    public static final int LD_NOTFND = -1; // Load Failed, No matched Slot on Pop

    public static final int DEFAULT_SLOT = 5;

    /**
     * ldAry and stAry are parallel: index i in both is the same slot. After clear() and each
     * transition, totFree + totLoad + totWork equals the array length.
     */
    protected Object[] ldAry;
    protected int[] stAry;

    protected int totFree;
    protected int totLoad;
    protected int totWork;
    protected Comparator<T> cmpr;

    public static void main(String[] rllArg)
    {
        System.out.println( getVer());
    }

    public static String getVer()
    {
        return "$URL: svn://svn.example/wheat/trk/src/com/obmemex/wheat/server/util/WorkSlots.java $, $Rev: 350 $";
    }

    public WorkSlots()
    {
        initAndClear( DEFAULT_SLOT, null);
    }

    public WorkSlots(int rSlotSz)
    {
        initAndClear( rSlotSz, null);
    }

    public WorkSlots(int rSlotSz, Comparator<T> rCmpr)
    {
        initAndClear( rSlotSz, rCmpr);
    }

    /**
     * init() must run before clear(), because clear() walks the arrays init() allocates. Final and
     * synchronized, so constructors always get this exact order.
     */
    final synchronized protected void initAndClear( int rSlotSz, Comparator<T> rCmpr)
    {
        init( rSlotSz);
        clear();
        setCmpr( rCmpr);
    }

    protected void init( int rSlotSz)
    {
        // Zero or negative sizes throw, so there is always at least one slot.
        if ( rSlotSz <= 0)
        { RuntimeExceptionEx.throwMe( "rSlotSz(%d) <= 0!", rSlotSz);
        }

        ldAry = new Object[ rSlotSz];
        stAry = new int[ rSlotSz];
        // no need to clear
    }

    synchronized public void clear()
    {
        int i;

        // totFree is counted up to the array length, e.g. 5 with DEFAULT_SLOT.
        totFree = 0;
        for( i = 0; i < getLdAry().length; i++)
        {
            getLdAry()[ i] = null;
            getStAry()[ i] = ST_FREE;
            totFree++;
        }
        totWork = 0;
        totLoad = 0;
    }

    public void clearCmpr()
    {
        setCmpr( null);
    }

    public void setCmpr(Comparator<T> rCmpr)
    {
        cmpr = rCmpr;
    }

    public Comparator<T> getCmpr()
    {
        return( cmpr);
    }

    protected Object[] getLdAry()
    {
        return ldAry;
    }

    protected int[] getStAry()
    { return stAry;
    }

    synchronized public int getTotFree()
    {
        return totFree;
    }

    synchronized public int getTotLoad()
    { return totLoad;
    }

    synchronized public int getTotWork()
    { return totWork;
    }


// Protected Methods
    // [ST_FREE->ST_LOAD]: the WorkSlots can be recovered ONLY by free()
    synchronized protected void updateCnt4Load(int rInx)
    {
        // Both the counter and the slot's own state are checked. A mismatch throws instead of
        // returning an LD_ code, so call this only on a slot known to be free.
        if ( totFree <= 0)
        { RuntimeExceptionEx.throwMe( "There is No Free Slot in updateCnt4Load()!");
        }
        else if ( getStAry()[ rInx] != ST_FREE)
        { RuntimeExceptionEx.throwMe( "The specified Slot(%d) is NOT Free!", rInx);
        }

        getStAry()[ rInx] = ST_LOAD;
        totFree--;
        totLoad++;
    }

    // [ST_LOAD->ST_WORK]
    synchronized protected void updateCnt4Work(int rInx)
    {
        if ( totLoad <= 0)
        { RuntimeExceptionEx.throwMe( "There is No Loaded Slot in updateCnt4Work()!");
        }
        else if ( getStAry()[ rInx] != ST_LOAD)
        { RuntimeExceptionEx.throwMe( "The specified Slot(%d) is NOT Loaded!", rInx);
        }

        getStAry()[ rInx] = ST_WORK;
        totLoad--;
        totWork++;
    }

    // [ST_WORK->ST_FREE]
    synchronized protected void updateCnt4Free(int rInx)
    {
        if ( totWork <= 0)
        { RuntimeExceptionEx.throwMe( "There is No Working Slot in updateCnt4Free()!");
        }
        else if ( getStAry()[ rInx] != ST_WORK)
        { RuntimeExceptionEx.throwMe( "The specified Slot(%d) is NOT Work!", rInx);
        }

        getStAry()[ rInx] = ST_FREE;
        totWork--;
        totFree++;
    }

// Public Methods

    // Loads into the first free slot; with a comparator set, all loaded/working slots are checked for duplicates.
    synchronized public int load(T rLoad)
    {
        int pInx;
        int pFree = -1;

        // A full set returns LD_FULL before any comparison, so LD_DUP is never reported when no
        // slot is free.
        if ( getTotFree() <= 0)
        {
            return( LD_FULL);
        }

        // Slots are reused lowest index first, e.g. after free(0) the next load takes slot 0
        // again.
        for ( pInx = 0; pInx < getStAry().length; pInx++)
        {
            if ( getStAry()[ pInx] == ST_LOAD || getStAry()[ pInx] == ST_WORK)
            {
                if ( ( getCmpr() != null) && ( getCmpr().compare( rLoad, getLoad(pInx)) == 0))
                { // Found the duplicate
                    return( pInx = LD_DUP);
                }

                continue;
            }

            if ( getStAry()[ pInx] == ST_FREE && pFree < 0)
            {
                pFree = pInx;
                if ( getCmpr() == null)
                {
                    break;
                }
            }
        }
        pInx = ( pFree < 0) ? getStAry().length : pFree;

        // Since totFree > 0 here, running off the end only happens if the counters and stAry
        // disagree.
        if ( pInx >= getStAry().length)
        {
            pInx = LD_NOTFND;
        }
        else
        {
            // Counters and state are updated before the payload is stored, so a throw leaves ldAry
            // unchanged.
            updateCnt4Load( pInx);
            getLdAry()[ pInx] = rLoad; // >>> If need request Load parameter to be unique <<< USE cmpr
        }

        return( pInx);
    } // public synchronized int load(T rLoad)

    /**
     * Moves the lowest-index loaded slot to WORK and returns its index, or LD_NOTFND when none is
     * loaded. The payload stays in ldAry; read it with getLoad().
     */
    synchronized public int pop()
    {
        int pInx;

        if ( getTotLoad() <= 0)
        {
            return ( LD_NOTFND);
        }

        for ( pInx = 0; pInx < getStAry().length; pInx++)
        {
            if ( getStAry()[ pInx] == ST_LOAD)
            {
                updateCnt4Work( pInx);
                return( pInx);
            }
        }

        return( LD_NOTFND);
    }

    /**
     * Only a working slot can be freed; a slot that is only loaded must be popped first. The
     * payload is dropped after the state change succeeds.
     */
    public synchronized void free(int rInx)
    {
        updateCnt4Free( rInx);
        getLdAry()[ rInx] = null;
    }

    /**
     * Not synchronized, and the cast is unchecked.
     */
    public T getLoad(int rInx)
    {
        return (T) getLdAry()[ rInx];
    }

} // public class WorkSlots<T>
