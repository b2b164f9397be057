/*
 * Holds a service request: its outage product, update flag, associated subscription, appointment
 * info, booked time slot, contact name and number, SMS language and requested update type. clear
 * gives empty strings and fresh nested objects, while copyFrom shares the nested SubnRec, ApptInfo
 * and SRApptTS by reference. verify4UpdateSR checks the fields an update needs in a fixed order.
 * It returns a Reply with the code of the first check that fails, or Reply.getSucc when all of
 * them pass.
 */
package com.obmemex.dango.shared.entity;

import com.obmemex.dango.shared.tool.DirNum;
import com.obmemex.wheat.shared.tool.Reply;
import com.obmemex.wheat.shared.tool.Tool;

import java.io.Serializable;

/*
    SrvReq: Service Request (with its appointment and contact)
*/
public class SrvReq implements Serializable
{
//  ------------------------------------------------------------
//  Constants
//  ------------------------------------------------------------

    public static final int L_CT_NM        =   40;

//  Update types
    public static final String UP_TY_APPT      =  "A";  //  appointment only
    /**
     * updTy must be one of the three UP_TY values for verify4UpdateSR to get past its first check.
     */
    public static final String UP_TY_CONTACT   =  "C";  //  contact only
    public static final String UP_TY_BOTH      =  "B";  //  appointment and contact

    private static final long serialVersionUID = 352575222223486023L;


    public static String getVer()
    {
        return "$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/entity/SrvReq.java $, $Rev: 844 $";
    }

//  ------------------------------------------------------------
//  Constructors / Accessors / Mutators
//  ------------------------------------------------------------

    /** (called from initAndClear for default value purpse) */
    protected void init()
    {
    }

    public SrvReq()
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
        outProd      = "";
        allowUpdInd  = "";
        assocSubnRec = new SubnRec();
        apptInfo     = new ApptInfo();
        // After clear apptTS is non-null, but its date and slot are empty. An update therefore
        // fails with RC_SR_IVAPPTTS until a slot is filled in, provided the earlier checks pass.
        apptTS       = new SRApptTS();
        ctNm         = "";
        ctNum        = "";
        smsLang      = "";
        updTy        = "";
    }

    public SrvReq copyFrom(SrvReq p_rec)
    {
        outProd      = p_rec.outProd;
        allowUpdInd  = p_rec.allowUpdInd;
        assocSubnRec = p_rec.assocSubnRec;
        apptInfo     = p_rec.apptInfo;
        // The nested time slot is shared. Setting a date through one SrvReq's getApptTS changes
        // the copy's slot as well.
        apptTS       = p_rec.apptTS;
        ctNm         = p_rec.ctNm;
        ctNum        = p_rec.ctNum;
        smsLang      = p_rec.smsLang;
        updTy        = p_rec.updTy;
        return this;
    }

    public SrvReq copyTo(SrvReq p_rec)
    {
        return p_rec.copyFrom(this);
    }

    public SrvReq copyMe()
    {
      SrvReq rec = new SrvReq();
      rec.copyFrom(this); return rec;
    }

//  ------------------------------------------------------------
//  Members
//  ------------------------------------------------------------

    private String    outProd;      //  Outage product
    /**
     * verify4UpdateSR does not consult this flag.
     */
    private String    allowUpdInd;  //  Update allowed (Values: Y, N)
    private SubnRec   assocSubnRec; //  Associated subscription
    private ApptInfo  apptInfo;     //  Appointment information
    private SRApptTS  apptTS;       //  Booked time slot
    private String    ctNm;         //  Contact name
    private String    ctNum;        //  Contact number
    private String    smsLang;      //  SMS language (Values: en, zh)
    private String    updTy;        //  Update type (UP_TY_*)

    public String getOutProd() { return outProd; }
    public void setOutProd(String p_outProd) { outProd = p_outProd; }
    public String getAllowUpdInd() { return allowUpdInd; }
    public void setAllowUpdInd(String p_allowUpdInd) { allowUpdInd = p_allowUpdInd; }
    public SubnRec getAssocSubnRec() { return assocSubnRec; }
    public void setAssocSubnRec(SubnRec p_assocSubnRec) { assocSubnRec = p_assocSubnRec; }
    public ApptInfo getApptInfo() { return apptInfo; }
    public void setApptInfo(ApptInfo p_apptInfo) { apptInfo = p_apptInfo; }
    public SRApptTS getApptTS() { return apptTS; }
    public void setApptTS(SRApptTS p_apptTS) { apptTS = p_apptTS; }
    public String getCtNm() { return ctNm; }
    public void setCtNm(String p_ctNm) { ctNm = p_ctNm; }
    public String getCtNum() { return ctNum; }
    public void setCtNum(String p_ctNum) { ctNum = p_ctNum; }
    public String getSmsLang() { return smsLang; }
    public void setSmsLang(String p_smsLang) { smsLang = p_smsLang; }
    public String getUpdTy() { return updTy; }
    public void setUpdTy(String p_updTy) { updTy = p_updTy; }

//  ------------------------------------------------------------
//  Verify
//  ------------------------------------------------------------

    /**
     * A service request update: what changes, and the contact and time slot it ends up with.
     */
    public Reply verify4UpdateSR()
    {
        // The update type is checked first, so a bad updTy is reported before any fault in the
        // contact or slot.
        if (!Tool.isInParm(updTy, UP_TY_APPT, UP_TY_CONTACT, UP_TY_BOTH))
        {
            return new Reply("RC_SR_IVUPDTY");
        }
        // The length is taken on the untrimmed name. A name of 38 letters plus 3 trailing spaces
        // (41 characters) is rejected, and a name made only of spaces fails the trimmed emptiness
        // test.
        if (Tool.isNil(ctNm.trim()) || ctNm.length() > L_CT_NM)
        {
            return new Reply("RC_SR_IVCTNAME");
        }
        // This runs after the length check. A 45-character non-ASCII name therefore reports
        // RC_SR_IVCTNAME, not RC_SR_NONENG_NAME.
        if (!Tool.isASC(ctNm))
        {
            return new Reply("RC_SR_NONENG_NAME");
        }
        // These checks run whatever updTy is. An appointment-only update ("A") still needs a valid
        // contact name and number, and a contact-only one ("C") still needs a booked slot.
        if (!DirNum.getInstance().isDirNum(ctNum))
        {
            return new Reply("RC_SR_IVCTNUM");
        }
        // The null test comes first, so getApptDate is never called on a null apptTS. Both the
        // date and the time slot must be non-nil.
        if (apptTS == null || Tool.isNil(apptTS.getApptDate()) || Tool.isNil(apptTS.getApptTmslot()))
        {
            return new Reply("RC_SR_IVAPPTTS");
        }
        // Only the exact strings "en" or "zh" pass. The empty value that clear leaves fails here.
        if (!Tool.isInParm(smsLang, "en", "zh"))
        {
            return new Reply("RC_SR_IVSMSLANG");
        }
        // Reached only when all six checks pass.
        return Reply.getSucc();
    }

//  ------------------------------------------------------------
//  Main
//  ------------------------------------------------------------

    public static void main(String args[])
    {
        // Prints the version string and does nothing else.
        System.out.println(getVer());
    }

}    // SrvReq
