package com.obmemex.dango.shared.entity;

import com.obmemex.wheat.shared.tool.Reply;
import com.obmemex.wheat.shared.tool.Tool;

import java.io.Serializable;

/*
    CustRec: Customer Record
*/
public class CustRec implements Serializable
{
//  ------------------------------------------------------------
//  Constants
//  ------------------------------------------------------------

    public static final int L_DOC_NUM      =   30;

    public static final String DT_HKID     =  "HKID";  //  HK Identity Card
    public static final String DT_PASS     =  "PASS";  //  Passport

    private static final long serialVersionUID = 2063426044795887541L;


    public static String getVer()
    {
        return "$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/entity/CustRec.java $, $Rev: 844 $";
    }

//  ------------------------------------------------------------
//  Constructors / Accessors / Mutators
//  ------------------------------------------------------------

    /** (called from initAndClear for default value purpse) */
    protected void init()
    {
    }

    public CustRec()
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
        docTy   = "";
        docNum  = "";
        phylum  = "";
        premier = false;
    }

    public CustRec copyFrom(CustRec p_rec)
    {
        docTy   = p_rec.docTy;
        docNum  = p_rec.docNum;
        phylum  = p_rec.phylum;
        premier = p_rec.premier;
        return this;
    }

    public CustRec copyTo(CustRec p_rec)
    {
        return p_rec.copyFrom(this);
    }

    public CustRec copyMe()
    {
      CustRec rec = new CustRec();
      rec.copyFrom(this); return rec;
    }

//  ------------------------------------------------------------
//  Members
//  ------------------------------------------------------------

    public  String   docTy;   //  Document type (Values: HKID, PASS)
    public  String   docNum;  //  Document number
    public  String   phylum;  //  Phylum (e.g. CSUM: consumer)
    public  boolean  premier; //  Premier customer?

    public boolean isPremier()
    {
        return premier;
    }

//  ------------------------------------------------------------
//  Verify
//  ------------------------------------------------------------

    /**
     * Document type and number as typed in for a registration.
     */
    public Reply verifyBaseInput()
    {
        if (!Tool.isInParm(docTy, DT_HKID, DT_PASS))
        {
            return new Reply("RC_CUST_IVDOCTY");
        }
        if (Tool.isNil(docNum.trim()))
        {
            return new Reply("RC_CUST_NLDOCNUM");
        }
        if (docNum.length() > L_DOC_NUM || !Tool.isASC(docNum))
        {
            return new Reply("RC_CUST_ILDOCNUM");
        }
        return Reply.getSucc();
    }

//  ------------------------------------------------------------
//  Main
//  ------------------------------------------------------------

    public static void main(String args[])
    {
        System.out.println(getVer());
    }

}    // CustRec
