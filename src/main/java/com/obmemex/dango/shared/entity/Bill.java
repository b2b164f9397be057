package com.obmemex.dango.shared.entity;

import java.io.Serializable;

/*
    Bill: one bill of an account
*/
public class Bill implements Serializable
{
    private static final long serialVersionUID = 2287814565825880385L;


    public static String getVer()
    {
        return "$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/entity/Bill.java $, $Rev: 844 $";
    }

//  ------------------------------------------------------------
//  Constructors / Accessors / Mutators
//  ------------------------------------------------------------

    /** (called from initAndClear for default value purpse) */
    protected void init()
    {
    }

    public Bill()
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
        sysTy   = "";
        acctNum = "";
        invDate = "";
    }

    public Bill copyFrom(Bill p_rec)
    {
        sysTy   = p_rec.sysTy;
        acctNum = p_rec.acctNum;
        invDate = p_rec.invDate;
        return this;
    }

    public Bill copyTo(Bill p_rec)
    {
        return p_rec.copyFrom(this);
    }

    public Bill copyMe()
    {
      Bill rec = new Bill();
      rec.copyFrom(this); return rec;
    }

//  ------------------------------------------------------------
//  Members
//  ------------------------------------------------------------

    private String  sysTy;   //  System type
    private String  acctNum; //  Account number
    private String  invDate; //  Invoice date (yyyyMMdd)

    public String getSysTy() { return sysTy; }
    public void setSysTy(String p_sysTy) { sysTy = p_sysTy; }
    public String getAcctNum() { return acctNum; }
    public void setAcctNum(String p_acctNum) { acctNum = p_acctNum; }
    public String getInvDate() { return invDate; }

//  ------------------------------------------------------------
//  Main
//  ------------------------------------------------------------

    public static void main(String args[])
    {
        System.out.println(getVer());
    }

}    // Bill
