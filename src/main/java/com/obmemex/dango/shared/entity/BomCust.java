package com.obmemex.dango.shared.entity;

import java.io.Serializable;

/*
    BomCust: BOM customer of a contact
*/
public class BomCust implements Serializable
{
    private static final long serialVersionUID = -1865918910068817026L;


    public static String getVer()
    {
        return "$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/entity/BomCust.java $, $Rev: 844 $";
    }

//  ------------------------------------------------------------
//  Constructors / Accessors / Mutators
//  ------------------------------------------------------------

    /** (called from initAndClear for default value purpse) */
    protected void init()
    {
    }

    public BomCust()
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
        lob = "";
    }

    public BomCust copyFrom(BomCust p_rec)
    {
        lob = p_rec.lob;
        return this;
    }

    public BomCust copyTo(BomCust p_rec)
    {
        return p_rec.copyFrom(this);
    }

    public BomCust copyMe()
    {
      BomCust rec = new BomCust();
      rec.copyFrom(this); return rec;
    }

//  ------------------------------------------------------------
//  Members
//  ------------------------------------------------------------

    private String  lob; //  Line of business

    public String getLob() { return lob; }
    public void setLob(String p_lob) { lob = p_lob; }

//  ------------------------------------------------------------
//  Main
//  ------------------------------------------------------------

    public static void main(String args[])
    {
        System.out.println(getVer());
    }

}    // BomCust
