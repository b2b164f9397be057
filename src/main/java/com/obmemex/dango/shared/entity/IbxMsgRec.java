package com.obmemex.dango.shared.entity;

import java.io.Serializable;

/*
    IbxMsgRec: Inbox Message Record
*/
public class IbxMsgRec implements Serializable
{
    private static final long serialVersionUID = -1641052791028734357L;


    public static String getVer()
    {
        return "$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/entity/IbxMsgRec.java $, $Rev: 844 $";
    }

//  ------------------------------------------------------------
//  Constructors / Accessors / Mutators
//  ------------------------------------------------------------

    /** (called from initAndClear for default value purpse) */
    protected void init()
    {
    }

    public IbxMsgRec()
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
        rid      = 0;
        msgCat   = "";
        subjEn   = "";
        subjZh   = "";
        ctntEn   = "";
        ctntZh   = "";
        pathEn   = "";
        pathZh   = "";
        readSts  = "";
        expTs    = "";
        createTs = "";
    }

    public IbxMsgRec copyFrom(IbxMsgRec p_rec)
    {
        rid      = p_rec.rid;
        msgCat   = p_rec.msgCat;
        subjEn   = p_rec.subjEn;
        subjZh   = p_rec.subjZh;
        ctntEn   = p_rec.ctntEn;
        ctntZh   = p_rec.ctntZh;
        pathEn   = p_rec.pathEn;
        pathZh   = p_rec.pathZh;
        readSts  = p_rec.readSts;
        expTs    = p_rec.expTs;
        createTs = p_rec.createTs;
        return this;
    }

    public IbxMsgRec copyTo(IbxMsgRec p_rec)
    {
        return p_rec.copyFrom(this);
    }

    public IbxMsgRec copyMe()
    {
      IbxMsgRec rec = new IbxMsgRec();
      rec.copyFrom(this); return rec;
    }

//  ------------------------------------------------------------
//  Members
//  ------------------------------------------------------------

    public  int     rid;      //  row-id
    public  String  msgCat;   //  Message category
    public  String  subjEn;   //  Subject (en)
    public  String  subjZh;   //  Subject (zh)
    public  String  ctntEn;   //  Content (en)
    public  String  ctntZh;   //  Content (zh)
    public  String  pathEn;   //  Path (en)
    public  String  pathZh;   //  Path (zh)
    public  String  readSts;  //  Read status (Values: Y, N)
    public  String  expTs;    //  Expiry timestamp
    public  String  createTs; //  Row created timestamp

//  ------------------------------------------------------------
//  Main
//  ------------------------------------------------------------

    public static void main(String args[])
    {
        System.out.println(getVer());
    }

}    // IbxMsgRec
