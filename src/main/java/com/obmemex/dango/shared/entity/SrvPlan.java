/*
 * Carries one service plan as 27 string fields: codes, bilingual descriptions, rebate and terms
 * texts, fee and rates, date ranges, commitment and usage values, and a summary indicator. Every
 * field, dates and amounts included, is kept as text, with no parsing or checking in this class.
 * clear sets all 27 to empty strings and copyFrom copies all 27 by assignment. When a field is
 * added, the field list, clear and copyFrom must be changed together, or copies will drop it or
 * keep stale values. Only the start and end dates have setters, so within this class the other 25
 * fields change only through clear or copyFrom.
 */
package com.obmemex.dango.shared.entity;

import java.io.Serializable;

/*
    SrvPlan: a service plan (rate plan, VAS, commitment)
*/
public class SrvPlan implements Serializable
{
    private static final long serialVersionUID = -545545342754166163L;


    /**
     * Returns a fixed version-control keyword string, which main only prints.
     */
    public static String getVer()
    {
        return "$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/entity/SrvPlan.java $, $Rev: 844 $";
    }

//  ------------------------------------------------------------
//  Constructors / Accessors / Mutators
//  ------------------------------------------------------------

    /** (called from initAndClear for default value purpse) */
    protected void init()
    {
    }

    public SrvPlan()
    {
        this.initAndClear();
    }

    /*  Helper constructor is necessary to invoke "init()" before "clear()"
       - otherwise init-assigned values will overwrite clear-assigned values  */
    final void initAndClear()
    {
        init();
        // Any field that an override of init sets is reset to an empty string here, because clear
        // assigns every field.
        clear();
    }

    /**
     * After construction or clear, each getter returns "" rather than null.
     */
    public void clear()
    {
        srvCd           = "";
        plnTy           = "";
        plnSubTy        = "";
        desnEn          = "";
        desnZh          = "";
        fee             = "";
        stDt            = "";
        enDt            = "";
        cntrStDt        = "";
        cntrEnDt        = "";
        cntrDur         = "";
        srvCmmtPrd      = "";
        srvCmmtRmn      = "";
        rebtEn          = "";
        rebtZh          = "";
        tncEn           = "";
        tncZh           = "";
        longDesn1En     = "";
        longDesn1Zh     = "";
        longDesn2En     = "";
        longDesn2Zh     = "";
        m2mRate         = "";
        monthlyTermRate = "";
        usg             = "";
        usgStDt         = "";
        srvEnt          = "";
        summInd         = "";
    }

    /**
     * Strings are immutable, so after a copy a later setStDt or setEnDt on either object does not
     * affect the other. A null p_rec throws NullPointerException on the first field read, before
     * any field changes.
     */
    public SrvPlan copyFrom(SrvPlan p_rec)
    {
        srvCd           = p_rec.srvCd;
        plnTy           = p_rec.plnTy;
        plnSubTy        = p_rec.plnSubTy;
        desnEn          = p_rec.desnEn;
        desnZh          = p_rec.desnZh;
        fee             = p_rec.fee;
        stDt            = p_rec.stDt;
        enDt            = p_rec.enDt;
        cntrStDt        = p_rec.cntrStDt;
        cntrEnDt        = p_rec.cntrEnDt;
        cntrDur         = p_rec.cntrDur;
        srvCmmtPrd      = p_rec.srvCmmtPrd;
        srvCmmtRmn      = p_rec.srvCmmtRmn;
        rebtEn          = p_rec.rebtEn;
        rebtZh          = p_rec.rebtZh;
        tncEn           = p_rec.tncEn;
        tncZh           = p_rec.tncZh;
        longDesn1En     = p_rec.longDesn1En;
        longDesn1Zh     = p_rec.longDesn1Zh;
        longDesn2En     = p_rec.longDesn2En;
        longDesn2Zh     = p_rec.longDesn2Zh;
        m2mRate         = p_rec.m2mRate;
        monthlyTermRate = p_rec.monthlyTermRate;
        usg             = p_rec.usg;
        usgStDt         = p_rec.usgStDt;
        srvEnt          = p_rec.srvEnt;
        summInd         = p_rec.summInd;
        return this;
    }

    public SrvPlan copyTo(SrvPlan p_rec)
    {
        // Fills p_rec from this and returns p_rec.
        return p_rec.copyFrom(this);
    }

    public SrvPlan copyMe()
    {
      SrvPlan rec = new SrvPlan();
      // Within this class this is the only way to duplicate the 25 fields that have no setter.
      rec.copyFrom(this); return rec;
    }

//  ------------------------------------------------------------
//  Members
//  ------------------------------------------------------------

    private String  srvCd;           //  Service code
    private String  plnTy;           //  Plan type
    private String  plnSubTy;        //  Plan sub-type
    private String  desnEn;          //  Description (en)
    private String  desnZh;          //  Description (zh)
    private String  fee;             //  Fee
    private String  stDt;            //  Start date
    private String  enDt;            //  End date
    private String  cntrStDt;        //  Contract start date
    private String  cntrEnDt;        //  Contract end date
    /**
     * The duration and the commitment period and remainder are held as text, so no arithmetic or
     * unit is applied here.
     */
    private String  cntrDur;         //  Contract duration
    private String  srvCmmtPrd;      //  Commitment period
    private String  srvCmmtRmn;      //  Commitment remaining
    private String  rebtEn;          //  Rebate (en)
    private String  rebtZh;          //  Rebate (zh)
    private String  tncEn;           //  T&C (en)
    private String  tncZh;           //  T&C (zh)
    private String  longDesn1En;     //  Long description 1 (en)
    private String  longDesn1Zh;     //  Long description 1 (zh)
    private String  longDesn2En;     //  Long description 2 (en)
    private String  longDesn2Zh;     //  Long description 2 (zh)
    private String  m2mRate;         //  Month-to-month rate
    private String  monthlyTermRate; //  Monthly term rate
    private String  usg;             //  Usage
    private String  usgStDt;         //  Usage start date
    private String  srvEnt;          //  Entitlement
    /**
     * Nothing in this class restricts the value to Y or N, and it is empty after clear.
     */
    private String  summInd;         //  Summary indicator (Values: Y, N)

    public String getSrvCd() { return srvCd; }
    public String getPlnTy() { return plnTy; }
    public String getPlnSubTy() { return plnSubTy; }
    public String getDesnEn() { return desnEn; }
    public String getDesnZh() { return desnZh; }
    public String getFee() { return fee; }
    public String getStDt() { return stDt; }
    /**
     * Stores any string as given, including null or text in no date format. Getters then return it
     * unchanged.
     */
    public void setStDt(String p_stDt) { stDt = p_stDt; }
    public String getEnDt() { return enDt; }
    public void setEnDt(String p_enDt) { enDt = p_enDt; }
    public String getCntrStDt() { return cntrStDt; }
    public String getCntrEnDt() { return cntrEnDt; }
    public String getCntrDur() { return cntrDur; }
    public String getSrvCmmtPrd() { return srvCmmtPrd; }
    public String getSrvCmmtRmn() { return srvCmmtRmn; }
    public String getRebtEn() { return rebtEn; }
    public String getRebtZh() { return rebtZh; }
    public String getTncEn() { return tncEn; }
    public String getTncZh() { return tncZh; }
    public String getLongDesn1En() { return longDesn1En; }
    public String getLongDesn1Zh() { return longDesn1Zh; }
    public String getLongDesn2En() { return longDesn2En; }
    public String getLongDesn2Zh() { return longDesn2Zh; }
    public String getM2mRate() { return m2mRate; }
    public String getMonthlyTermRate() { return monthlyTermRate; }
    public String getUsg() { return usg; }
    public String getUsgStDt() { return usgStDt; }
    public String getSrvEnt() { return srvEnt; }
    public String getSummInd() { return summInd; }

//  ------------------------------------------------------------
//  Main
//  ------------------------------------------------------------

    public static void main(String args[])
    {
        // Prints the version string and does nothing else.
        System.out.println(getVer());
    }

}    // SrvPlan
