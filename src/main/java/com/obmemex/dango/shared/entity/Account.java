package com.obmemex.dango.shared.entity;

import java.io.Serializable;

/*
    Account: a billing account
*/
public class Account implements Serializable
{
    private static final long serialVersionUID = 801411563539001539L;


    public static String getVer()
    {
        return "$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/entity/Account.java $, $Rev: 844 $";
    }

//  ------------------------------------------------------------
//  Constructors / Accessors / Mutators
//  ------------------------------------------------------------

    /** (called from initAndClear for default value purpse) */
    protected void init()
    {
    }

    public Account()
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
        acctNum = "";
    }

    public Account copyFrom(Account p_rec)
    {
        acctNum = p_rec.acctNum;
        return this;
    }

    public Account copyTo(Account p_rec)
    {
        return p_rec.copyFrom(this);
    }

    public Account copyMe()
    {
      Account rec = new Account();
      rec.copyFrom(this); return rec;
    }

//  ------------------------------------------------------------
//  Members
//  ------------------------------------------------------------

    private String  acctNum; //  Account number

    public String getAcctNum() { return acctNum; }
    public void setAcctNum(String p_acctNum) { acctNum = p_acctNum; }

//  ------------------------------------------------------------
//  Main
//  ------------------------------------------------------------

    public static void main(String args[])
    {
        System.out.println(getVer());
    }

}    // Account
