package com.obmemex.dango.shared.entity;

import com.obmemex.dango.shared.tool.DirNum;
import com.obmemex.wheat.shared.tool.Reply;
import com.obmemex.wheat.shared.tool.Tool;

import java.io.Serializable;

/*
    SubnRec: Subscription Record
*/
public class SubnRec implements Serializable
{
    private static final long serialVersionUID = 2723409284849681779L;


    public static String getVer()
    {
        return "$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/entity/SubnRec.java $, $Rev: 844 $";
    }

//  ------------------------------------------------------------
//  Constructors / Accessors / Mutators
//  ------------------------------------------------------------

    /** (called from initAndClear for default value purpse) */
    protected void init()
    {
    }

    public SubnRec()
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
        lob         = "";
        srvNum      = "";
        acctNum     = "";
        cusNum      = "";
        srvId       = "";
        systy       = "";
        fsa         = "";
        ivr_pwd     = "";
        alias       = "";
        assoc       = "";
        eyeGrp      = "";
        tos         = "";
        priMob      = "";
        aloneDialup = "";
        inMipMig    = false;
        zombie      = false;
        billByAgent = false;
    }

    public SubnRec copyFrom(SubnRec p_rec)
    {
        lob         = p_rec.lob;
        srvNum      = p_rec.srvNum;
        acctNum     = p_rec.acctNum;
        cusNum      = p_rec.cusNum;
        srvId       = p_rec.srvId;
        systy       = p_rec.systy;
        fsa         = p_rec.fsa;
        ivr_pwd     = p_rec.ivr_pwd;
        alias       = p_rec.alias;
        assoc       = p_rec.assoc;
        eyeGrp      = p_rec.eyeGrp;
        tos         = p_rec.tos;
        priMob      = p_rec.priMob;
        aloneDialup = p_rec.aloneDialup;
        inMipMig    = p_rec.inMipMig;
        zombie      = p_rec.zombie;
        billByAgent = p_rec.billByAgent;
        return this;
    }

    public SubnRec copyTo(SubnRec p_rec)
    {
        return p_rec.copyFrom(this);
    }

    public SubnRec copyMe()
    {
      SubnRec rec = new SubnRec();
      rec.copyFrom(this); return rec;
    }

//  ------------------------------------------------------------
//  Members
//  ------------------------------------------------------------

    public  String   lob;         //  Line of business (e.g. LTS, MOB, IOI, PCD, TV, 101, O2F, CSL, CSP)
    public  String   srvNum;      //  Service number
    public  String   acctNum;     //  Account number
    public  String   cusNum;      //  Customer number
    public  String   srvId;       //  Service id
    public  String   systy;       //  System type
    public  String   fsa;         //  FSA
    public  String   ivr_pwd;     //  IVR password
    public  String   alias;       //  Alias
    public  String   assoc;       //  Associated (Values: Y, N)
    public  String   eyeGrp;      //  Eye group
    public  String   tos;         //  Type of service
    public  String   priMob;      //  Primary mobile
    public  String   aloneDialup; //  Stand-alone dial-up (Values: Y, N)
    public  boolean  inMipMig;    //  In MIP migration?
    public  boolean  zombie;      //  Zombie (no longer active) subscription?
    public  boolean  billByAgent; //  Billed by an agent?

    public boolean isAssoc()
    {
        return "Y".equals(assoc);
    }

    public boolean isZombie()
    {
        return zombie;
    }

    public boolean isBillByAgent()
    {
        return billByAgent;
    }

//  ------------------------------------------------------------
//  Verify
//  ------------------------------------------------------------

    /**
     * The line of business and the number typed in for a registration: the account number for TV,
     * the service number for the others.
     */
    public Reply verify4Registration()
    {
        if (!Tool.isInParm(lob, "LTS", "MOB", "IOI", "PCD", "TV", "101", "O2F", "CSL", "CSP", "X101"))
        {
            return new Reply("RC_SUBN_IVLOB");
        }
        if (lob.equals("TV"))
        {
            if (!Tool.isDig(acctNum)) return new Reply("RC_SUBN_IVAN_TV");
        }
        else if (lob.equals("LTS"))
        {
            if (!DirNum.getInstance().isLtsNum(srvNum)) return new Reply("RC_SUBN_IVSN_LTS");
        }
        else if (lob.equals("PCD"))
        {
            if (Tool.isNil(srvNum.trim()) || !Tool.isASC(srvNum)) return new Reply("RC_SUBN_IVSN_PCD");
        }
        else
        {
            if (!DirNum.getInstance().isMobNum(srvNum)) return new Reply("RC_SUBN_IVSN_MOB");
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

}    // SubnRec
