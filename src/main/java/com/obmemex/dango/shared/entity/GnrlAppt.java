package com.obmemex.dango.shared.entity;

import java.io.Serializable;

/*
    GnrlAppt: a general appointment (e.g. delivery orders)
*/
public class GnrlAppt implements Serializable
{
    private static final long serialVersionUID = -1347521729233138029L;


    public static String getVer()
    {
        return "$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/entity/GnrlAppt.java $, $Rev: 844 $";
    }

//  ------------------------------------------------------------
//  Constructors / Accessors / Mutators
//  ------------------------------------------------------------

    /** (called from initAndClear for default value purpse) */
    protected void init()
    {
    }

    public GnrlAppt()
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
        showDtls     = false;
        drgOrdNumAry = new String[0];
    }

    public GnrlAppt copyFrom(GnrlAppt p_rec)
    {
        showDtls     = p_rec.showDtls;
        drgOrdNumAry = p_rec.drgOrdNumAry;
        return this;
    }

    public GnrlAppt copyTo(GnrlAppt p_rec)
    {
        return p_rec.copyFrom(this);
    }

    public GnrlAppt copyMe()
    {
      GnrlAppt rec = new GnrlAppt();
      rec.copyFrom(this); return rec;
    }

//  ------------------------------------------------------------
//  Members
//  ------------------------------------------------------------

    private boolean   showDtls;     //  Show details?
    private String[]  drgOrdNumAry; //  Order numbers

    public boolean getShowDtls() { return showDtls; }
    public String[] getDrgOrdNumAry() { return drgOrdNumAry; }

//  ------------------------------------------------------------
//  Main
//  ------------------------------------------------------------

    public static void main(String args[])
    {
        System.out.println(getVer());
    }

}    // GnrlAppt
