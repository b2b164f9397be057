package com.obmemex.wheat.shared.tool;

import java.io.Serializable;
import java.util.List;

/**
 * Reply: Reply code and other useful artifacts.
 * 
 */

public final class Reply
    implements Serializable
{

    /**
     * Reply is final, so init() is always the empty method at the end and only clear() sets
     * anything; a bare Reply starts as RC_SUCC with null cargo.
     */
    private static final long serialVersionUID = -3867343671924893403L;

    /*
     * STATIC data fields, init & clear to null please!
     */

    /**
     * RC_SUCC.
     */

    protected static Reply succ = null;

    /*
     * Instance data fields...
     */

    /**
     * RC_XXXX code. No Nulls please!
     */

    protected String code;

    /**
     * Cargo load (can be null).
     */

    protected List cargo;

    /*
     * Self-test, return verstion string...
     */

    public static void main(String[] argv)
    {
        System.out.println(getVer());
    }

    public static String getVer()
    {
        return "$URL: svn://svn.example/wheat/trk/src/com/obmemex/wheat/shared/tool/Reply.java $, $Rev: 423 $";
    }

    /*
     * CTORs & ranch...
     */

    public Reply()
    {
        initAndClear();
    }

    /**
     * Construct with given Reply code.
     * 
     * @param replyCode
     *            the RC code to init!
     */
    public Reply(String replyCode)
    {
        initAndClear();
        setCode(replyCode);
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
        clearCode();
        clearCargo();
    }

    /**
     * Clear the reply code. Load the code with RC_SUCC.
     */
    public void clearCode()
    {
        setCode("RC_SUCC");
    }

    /**
     * Set Reply code to the given value. Notice the effect of clearCode
     * otherwise! No null value please!
     * 
     * @param replyCode
     *            Reply code to set.
     */
    public void setCode(String replyCode)
    {
        this.code = replyCode;
    }

    /**
     * Get Reply code (no null).
     * 
     * @return Reply code.
     */
    public String getCode()
    {
        return this.code;
    }

    /**
     * Clear the cargo load. Set it to null.
     */
    public void clearCargo()
    {
        setCargo(null);
    }

    /**
     * Set the cargo list...
     * 
     * @param cargo
     *            List to set.
     */
    public void setCargo(List cargo)
    {
        this.cargo = cargo;
    }

    /**
     * Get Cargo (can be null).
     * 
     * @return Cargo.
     */
    public List getCargo()
    {
        return this.cargo;
    }

    /*
     * Equals tests, both sides must have the same type...
     */

    /**
     * Test whether the Reply is RC_SUCC...
     * 
     * @return true if it is, false otherwise!
     */
    public boolean isSucc()
    {
        // The code is on the left side, so a code set to null makes this and the other is-tests
        // throw NullPointerException.
        return getCode().equals("RC_SUCC");
    }

    /**
     * Test whether the Reply is RC_BUSY...
     * 
     * @return true if it is, false otherwise!
     */
    public boolean isBusy()
    {
        return getCode().equals("RC_BUSY");
    }

    /**
     * Test whether the Reply is RC_DUP...
     * 
     * @return true if it is, false otherwise!
     */
    public boolean isDup()
    {
        return getCode().equals("RC_DUP");
    }

    /**
     * Test whether the Reply is RC_NRF...
     * 
     * @return true if it is, false otherwise!
     */
    public boolean isNRF()
    {
        return getCode().equals("RC_NRF");
    }

    /**
     * Compare to another Reply code...
     * 
     * @return true if the all comparable operands are equal, false otherwise!
     */
    public boolean equals(Reply reply)
    {
        // Only the codes are compared and the cargo is ignored. A null argument throws
        // NullPointerException.
        return this.getCode().equals(reply.getCode());
    }

    /**
     * Compare to another Reply code string... No null value please!
     * 
     * @param replyCode
     *            String to compare.
     * @return true if the all comparable operands are equal, false otherwise!
     */
    public boolean equals(String replyCode)
    {
        return this.getCode().equals(replyCode);
    }

    /**
     * Compare to another object...
     * 
     * @return true if the all comparable operands are equal, false otherwise!
     */
    public boolean equals(Object object)
    {
        // A String passed as an Object lands here and yields false, even where equals(String)
        // would match it.
        if (object instanceof Reply) {
            return equals((Reply) object);
        } else {
            return false;
        }
    }

    /*
     * Reply Code SUCC/BUSY/DUP/NRF generators...
     */

    /**
     * Get Reply with RC_SUCC. Initialize if needed.
     * 
     * @return Reply with RC_SUCC.
     */
    public static synchronized Reply getSucc()
    {
        // Synchronized lazy creation: every caller gets the same instance, so setCode or setCargo
        // on it changes the reply that all later callers see. The other generators below return a
        // fresh Reply on each call.
        if (succ == null) {
            succ = new Reply("RC_SUCC");
        }

        return succ;
    }

    /**
     * Get Reply with RC_BUSY.
     * 
     * @return Reply with RC_BUSY.
     */
    public static Reply getBusy()
    {
        return new Reply("RC_BUSY");
    }

    /**
     * Get Reply with RC_NRF.
     * 
     * @return Reply with RC_NRF.
     */
    public static Reply getNRF()
    {
        return new Reply("RC_NRF");
    }

    /**
     * Get Reply with RC_DUP.
     * 
     * @return Reply with RC_DUP.
     */
    public static Reply getDup()
    {
        return new Reply("RC_DUP");
    }

    /**
     * Get Reply with RC_ALT.
     * 
     * @return Reply with RC_ALT.
     */
    public static Reply getAlt()
    {
        return new Reply("RC_ALT");
    }

    /**
     * Get Reply with RC_ILLEGAL_ARG.
     * 
     * @return Reply with RC_ILLEGAL_ARG.
     */
    public static Reply getIllArg()
    {
        return new Reply("RC_ILLEGAL_ARG");
    }

    /*
     * Render as description...
     */

    /**
     * Render as description.
     * 
     * @return Description string.
     */
    public String toString()
    {
        return getCode();
    }

    /*
     * Overridables...
     */

    /**
     * Initialize the Reply object.
     */
    protected void init()
    {
    }

}
