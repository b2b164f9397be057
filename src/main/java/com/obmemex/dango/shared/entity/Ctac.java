/*
 * Holds one customer's contact details (email, mobile, home and office numbers) together with a
 * nested BomCust, as a serializable value object. The constructor runs init and then clear, so
 * every string starts empty and bomCust starts as a fresh BomCust. copyFrom, copyTo and copyMe
 * move values between instances by plain assignment, so copies end up sharing one BomCust object.
 */
package com.obmemex.dango.shared.entity;

import java.io.Serializable;

/*
    Ctac: contact information of a customer
*/
public class Ctac implements Serializable
{
    private static final long serialVersionUID = 3303909892996625959L;


    /**
     * Returns a fixed version-control keyword string, which main only prints.
     */
    public static String getVer()
    {
        return "$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/entity/Ctac.java $, $Rev: 844 $";
    }

//  ------------------------------------------------------------
//  Constructors / Accessors / Mutators
//  ------------------------------------------------------------

    /** (called from initAndClear for default value purpse) */
    protected void init()
    {
    }

    public Ctac()
    {
        this.initAndClear();
    }

    /*  Helper constructor is necessary to invoke "init()" before "clear()"
       - otherwise init-assigned values will overwrite clear-assigned values  */
    final void initAndClear()
    {
        init();
        clear();
    }

    public void clear()
    {
        email     = "";
        mobile    = "";
        homeNum   = "";
        officeNum = "";
        // Each clear makes a new BomCust, so a cleared Ctac no longer shares its BomCust with any
        // copy it was made from or copied into.
        bomCust   = new BomCust();
    }

    public Ctac copyFrom(Ctac p_rec)
    {
        email     = p_rec.email;
        mobile    = p_rec.mobile;
        homeNum   = p_rec.homeNum;
        officeNum = p_rec.officeNum;
        // This assigns a reference. After a.copyFrom(b), a.getBomCust() == b.getBomCust() holds,
        // and a change made through either object is seen by both.
        bomCust   = p_rec.bomCust;
        return this;
    }

    public Ctac copyTo(Ctac p_rec)
    {
        // Returns p_rec, now holding this object's values, not this.
        return p_rec.copyFrom(this);
    }

    public Ctac copyMe()
    {
      Ctac rec = new Ctac();
      // The BomCust that clear made inside the new record is replaced at once by the source's own
      // BomCust.
      rec.copyFrom(this); return rec;
    }

//  ------------------------------------------------------------
//  Members
//  ------------------------------------------------------------

    private String   email;     //  Contact email
    private String   mobile;    //  Mobile number
    private String   homeNum;   //  Home number
    private String   officeNum; //  Office number
    private BomCust  bomCust;   //  BOM customer

    public String getEmail() { return email; }
    public void setEmail(String p_email) { email = p_email; }
    public String getMobile() { return mobile; }
    public void setMobile(String p_mobile) { mobile = p_mobile; }
    public String getHomeNum() { return homeNum; }
    public void setHomeNum(String p_homeNum) { homeNum = p_homeNum; }
    public String getOfficeNum() { return officeNum; }
    public void setOfficeNum(String p_officeNum) { officeNum = p_officeNum; }
    /**
     * There is no setter for bomCust. Callers change it through the returned object, and can
     * replace it only by copyFrom or clear.
     */
    public BomCust getBomCust() { return bomCust; }

//  ------------------------------------------------------------
//  Main
//  ------------------------------------------------------------

    public static void main(String args[])
    {
        System.out.println(getVer());
    }

}    // Ctac
