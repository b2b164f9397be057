/*
 * Bundles the logged-in user's SveeRec, its CustRec and two SubnRec arrays, one of subscriptions
 * and one of zombie subscriptions, into one serializable record. Construction and clear give fresh
 * members and zero-length arrays, so every getter returns a non-null value until a setter stores
 * null. copyFrom assigns references, so a copy shares the same records and arrays with its source.
 */
package com.obmemex.dango.shared.entity;

import java.io.Serializable;

/*
    QualSvee: Qualified Svee, the logged-in user with its customer and subscriptions
*/
public class QualSvee implements Serializable
{
    private static final long serialVersionUID = -1228082759346966125L;


    public static String getVer()
    {
        return "$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/entity/QualSvee.java $, $Rev: 844 $";
    }

//  ------------------------------------------------------------
//  Constructors / Accessors / Mutators
//  ------------------------------------------------------------

    /** (called from initAndClear for default value purpse) */
    protected void init()
    {
    }

    public QualSvee()
    {
        this.initAndClear();
    }

    /*  Helper constructor is necessary to invoke "init()" before "clear()"
       - otherwise init-assigned values will overwrite clear-assigned values  */
    final void initAndClear()
    {
        init();
        // Because init runs first, clear resets to its own values any field that an override of
        // init sets.
        clear();
    }

    public void clear()
    {
        sveeRec      = new SveeRec();
        custRec      = new CustRec();
        // These are zero-length rather than null, so after clear a caller can loop over either
        // array without a null check.
        subnRecAry   = new SubnRec[0];
        zmSubnRecAry = new SubnRec[0];
    }

    public QualSvee copyFrom(QualSvee p_rec)
    {
        sveeRec      = p_rec.sveeRec;
        custRec      = p_rec.custRec;
        subnRecAry   = p_rec.subnRecAry;
        // The arrays themselves are shared, not duplicated. Writing an element of one QualSvee's
        // array changes that element in the copy too.
        zmSubnRecAry = p_rec.zmSubnRecAry;
        return this;
    }

    public QualSvee copyTo(QualSvee p_rec)
    {
        return p_rec.copyFrom(this);
    }

    public QualSvee copyMe()
    {
      QualSvee rec = new QualSvee();
      // The members that clear created in the new record are replaced at once by the source's
      // references.
      rec.copyFrom(this); return rec;
    }

//  ------------------------------------------------------------
//  Members
//  ------------------------------------------------------------

    private SveeRec    sveeRec;      //  The user
    private CustRec    custRec;      //  The customer
    private SubnRec[]  subnRecAry;   //  Subscriptions
    private SubnRec[]  zmSubnRecAry; //  Zombie subscriptions

    public SveeRec getSveeRec() { return sveeRec; }
    public void setSveeRec(SveeRec p_sveeRec) { sveeRec = p_sveeRec; }
    public CustRec getCustRec() { return custRec; }
    public void setCustRec(CustRec p_custRec) { custRec = p_custRec; }
    public SubnRec[] getSubnRecAry() { return subnRecAry; }
    /**
     * Stores the given array as passed. A later change the caller makes to that array shows
     * through getSubnRecAry.
     */
    public void setSubnRecAry(SubnRec[] p_subnRecAry) { subnRecAry = p_subnRecAry; }
    public SubnRec[] getZmSubnRecAry() { return zmSubnRecAry; }
    public void setZmSubnRecAry(SubnRec[] p_zmSubnRecAry) { zmSubnRecAry = p_zmSubnRecAry; }

//  ------------------------------------------------------------
//  Main
//  ------------------------------------------------------------

    public static void main(String args[])
    {
        System.out.println(getVer());
    }

}    // QualSvee
