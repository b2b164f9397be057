package com.obmemex.dango.shared.entity;

import java.io.Serializable;

/*
    ApptInfo: appointment information of a service request
*/
public class ApptInfo implements Serializable
{
    private static final long serialVersionUID = -3451818323312151516L;


    public static String getVer()
    {
        return "$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/entity/ApptInfo.java $, $Rev: 844 $";
    }

//  ------------------------------------------------------------
//  Constructors / Accessors / Mutators
//  ------------------------------------------------------------

    /** (called from initAndClear for default value purpse) */
    protected void init()
    {
    }

    public ApptInfo()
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
        apptTS    = new SRApptTS();
        apptTSAry = new SRApptTS[0];
    }

    public ApptInfo copyFrom(ApptInfo p_rec)
    {
        apptTS    = p_rec.apptTS;
        apptTSAry = p_rec.apptTSAry;
        return this;
    }

    public ApptInfo copyTo(ApptInfo p_rec)
    {
        return p_rec.copyFrom(this);
    }

    public ApptInfo copyMe()
    {
      ApptInfo rec = new ApptInfo();
      rec.copyFrom(this); return rec;
    }

//  ------------------------------------------------------------
//  Members
//  ------------------------------------------------------------

    private SRApptTS    apptTS;    //  Booked time slot
    private SRApptTS[]  apptTSAry; //  Available time slots

    public SRApptTS getApptTS() { return apptTS; }
    public void setApptTS(SRApptTS p_apptTS) { apptTS = p_apptTS; }
    public SRApptTS[] getApptTSAry() { return apptTSAry; }
    public void setApptTSAry(SRApptTS[] p_apptTSAry) { apptTSAry = p_apptTSAry; }

//  ------------------------------------------------------------
//  Main
//  ------------------------------------------------------------

    public static void main(String args[])
    {
        System.out.println(getVer());
    }

}    // ApptInfo
