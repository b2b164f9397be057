package com.obmemex.dango.shared.entity;

import java.io.Serializable;

/*
    BillList: the bills of one account
*/
public class BillList implements Serializable
{
    private static final long serialVersionUID = 1879749770685954698L;


    public static String getVer()
    {
        return "$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/entity/BillList.java $, $Rev: 844 $";
    }

//  ------------------------------------------------------------
//  Constructors / Accessors / Mutators
//  ------------------------------------------------------------

    /** (called from initAndClear for default value purpse) */
    protected void init()
    {
    }

    public BillList()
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
        iAcct    = new Account();
        oBillAry = new Bill[0];
    }

    public BillList copyFrom(BillList p_rec)
    {
        iAcct    = p_rec.iAcct;
        oBillAry = p_rec.oBillAry;
        return this;
    }

    public BillList copyTo(BillList p_rec)
    {
        return p_rec.copyFrom(this);
    }

    public BillList copyMe()
    {
      BillList rec = new BillList();
      rec.copyFrom(this); return rec;
    }

//  ------------------------------------------------------------
//  Members
//  ------------------------------------------------------------

    private Account  iAcct;    //  The account
    private Bill[]   oBillAry; //  Its bills

    public Account getIAcct() { return iAcct; }
    public void setIAcct(Account p_iAcct) { iAcct = p_iAcct; }
    public Bill[] getOBillAry() { return oBillAry; }

//  ------------------------------------------------------------
//  Main
//  ------------------------------------------------------------

    public static void main(String args[])
    {
        System.out.println(getVer());
    }

}    // BillList
