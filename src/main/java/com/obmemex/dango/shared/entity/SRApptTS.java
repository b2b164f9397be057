package com.obmemex.dango.shared.entity;

import java.io.Serializable;

/*
    SRApptTS: a service request appointment time slot
*/
public class SRApptTS implements Serializable
{
    private static final long serialVersionUID = 3620072226076463893L;


    public static String getVer()
    {
        return "$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/entity/SRApptTS.java $, $Rev: 844 $";
    }

//  ------------------------------------------------------------
//  Constructors / Accessors / Mutators
//  ------------------------------------------------------------

    /** (called from initAndClear for default value purpse) */
    protected void init()
    {
    }

    public SRApptTS()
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
        apptDate   = "";
        apptTmslot = "";
    }

    public SRApptTS copyFrom(SRApptTS p_rec)
    {
        apptDate   = p_rec.apptDate;
        apptTmslot = p_rec.apptTmslot;
        return this;
    }

    public SRApptTS copyTo(SRApptTS p_rec)
    {
        return p_rec.copyFrom(this);
    }

    public SRApptTS copyMe()
    {
      SRApptTS rec = new SRApptTS();
      rec.copyFrom(this); return rec;
    }

//  ------------------------------------------------------------
//  Members
//  ------------------------------------------------------------

    private String  apptDate;   //  Appointment date (yyyyMMdd)
    private String  apptTmslot; //  Time slot

    public String getApptDate() { return apptDate; }
    public void setApptDate(String p_apptDate) { apptDate = p_apptDate; }
    public String getApptTmslot() { return apptTmslot; }
    public void setApptTmslot(String p_apptTmslot) { apptTmslot = p_apptTmslot; }

//  ------------------------------------------------------------
//  Main
//  ------------------------------------------------------------

    public static void main(String args[])
    {
        System.out.println(getVer());
    }

}    // SRApptTS
