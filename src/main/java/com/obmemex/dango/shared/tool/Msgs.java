/*
 * Holds the shared text constants for the client: one fixed bilingual error text, one fallback
 * destination, and several hundred short code strings. The codes are grouped by a prefix in the
 * value: M_ for messages, D_ for descriptions and labels, BTN_ for buttons and IMG_ for images.
 * The only run-time behaviour is in abortOnUnrecoverableError. It appends a caller's reference
 * code to ERR_MSG, passes the result to GwtTool.showMsg, and then passes DES_ONERR to
 * GwtTool.replaceMe. main prints the getVer string. Every field is static and final, so nothing
 * here changes between calls or differs between instances.
 */
package com.obmemex.dango.shared.tool;

import com.obmemex.wheat.shared.tool.GwtTool;

import java.io.Serializable;

/**
 * A collection of all message, title, descriptions, button labels
 * and a few constants.
 */
public class Msgs implements Serializable {

    /**
     * Msgs declares only static fields, so a serialized instance carries no field data. The fixed
     * serialVersionUID lets instances serialized earlier still deserialize after constants are
     * added or reordered. Changing the number makes those earlier streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 8514378236618068374L;

    /** Prints the version info. */
    public static void main(String[] ss) {
        // Touches only getVer and System.out, so it runs as a plain Java program without the GWT
        // classes being exercised. The output is exactly the getVer string followed by a line
        // break.
        System.out.println(getVer());
    }

    /***************************************************************
     * Version Info.
     */
    public static String getVer() {
        // Returns one fixed literal made of two dollar-delimited fields joined by a comma and a
        // space. Nothing is computed at run time, so every call returns the same text, and it is
        // the text main prints.
        return "$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/tool/Msgs.java $, $Rev: 1123 $";
    }

    /** On abort route here. */
    public static final String DES_ONERR = "http://www.carrier.example";
    
    /**
     * Shows the error message with the reference code, then leaves for DES_ONERR.
     */
    public static void abortOnUnrecoverableError(String pRef, Throwable pX) {

        // Builds ERR_MSG, a space, then the reference in parentheses. Because ERR_MSG ends with a
        // colon, pRef "E42" makes the text end in "參考號碼: (E42)". A null pRef appears as "(null)",
        // since Java string concatenation turns a null reference into the word null.
        GwtTool.showMsg(ERR_MSG + " ("+ pRef +")");
        
        // Runs after showMsg with nothing following it, so the message request is always made
        // before the redirect request. DES_ONERR is a compile-time constant, so its value is
        // copied into this call when the class is compiled. Editing it also requires rebuilding
        // any other class that reads it.
        GwtTool.replaceMe(Msgs.DES_ONERR);
    }

    // [[0.  Error Stuffs.]]
    
    /** On unrecoverable error show such errmsg. */
    public static final String ERR_MSG = "We are sorry that our system is under maintenance at the moment and will resume normal soon. Please try again later.\n 對不起，我們的系統正進行維護，並會盡快恢復正常服務。請稍後再試。\nRef. Code/參考號碼:";

    // [[1.  Bubble Message]]
    public static final String BUSY         = "M_BUSY";
    /**
     * Bubble-message codes follow the plain pattern: the value is the field name with M_ in front,
     * so WIP yields "M_WIP". Callers receive only this code string, not display text.
     */
    public static final String WIP          = "M_WIP";
    /**
     * Same M_ pattern as the two fields above it. Any text tied to "M_FILL_SVEE_IVSTATE" is found
     * outside this class using that exact string.
     */
    public static final String FILL_SVEE_IVSTATE = "M_FILL_SVEE_IVSTATE";
    

    // [[2. Alert Message]]
    public static final String LNTT_ERR          = "M_LNTT_ERR";
    /**
     * Alert codes; most values are the field name prefixed with M_, e.g. LNTT_TMOUT gives
     * "M_LNTT_TMOUT". Like every field here, they are compile-time constants whose values are
     * copied into using classes at compile time. Changing a value without rebuilding those classes
     * leaves them sending the old code, whereas renaming a field makes stale users fail to
     * compile.
     */
    public static final String LNTT_TMOUT        = "M_LNTT_TMOUT";
    public static final String LNTT_PCD_ALONE_DIALUP = "M_LNTT_PCD_ALONE_DIALUP";
    public static final String LNTT_PCD_GGDY     = "M_LNTT_PCD_GGDY";
    public static final String UNABLE_IDENT_CUST = "M_UNABLE_IDENT_CUST";
    public static final String CUS_ALDY_REG      = "M_CUS_ALDY_REG";
    /**
     * Matches its field name with M_ in front, even though its padding differs from its
     * neighbours. The spacing in the declaration does not affect the value.
     */
    public static final String NO_SUBN_FND      = "M_NO_SUBN_FND";
    public static final String CUS_MISMATCH      = "M_CUS_MISMATCH";
    public static final String NIL_AMT           = "M_NIL_AMT";
    public static final String NIL_POX           = "M_NIL_POX";
    public static final String SIP               = "M_SIP";
    public static final String IL_EMAIL          = "M_IL_EMAIL";
    public static final String NIL_ADR           = "M_NIL_ADR";
    public static final String IL_ADR            = "M_IL_ADR";
    public static final String NA_EMAIL          = "M_NA_EMAIL";
    public static final String NA_ADR            = "M_NA_ADR";
    public static final String CFMPWDMM          = "M_CFMPWDMM";
    public static final String NO_CUSTOMER       = "M_NO_CUSTOMER";
    public static final String REVERIFY_FAIL     = "M_REVERIFY_FAIL";
    public static final String LOGIN_FAIL        = "M_LOGIN_FAIL";
    public static final String LOGIN_ID_ACT_DONE = "M_LOGIN_ID_ACT_DONE";
    public static final String LOGIN_ID_EXIST    = "M_LOGIN_ID_EXIST";
    public static final String PAM_DONE          = "M_PAM_DONE";
    public static final String PWD_HB_RESET      = "M_PWD_HB_RESET";
    public static final String PWD_NO_CHG        = "M_PWD_NO_CHG";
    public static final String RESV_NICKNAME     = "M_RESV_NICKNAME";
    public static final String ACTN_FAIL         = "M_ACTN_FAIL";
    public static final String ACT_NOT_REQU      = "M_ACT_NOT_REQU";
    public static final String ALT               = "M_ALT";
    public static final String NOT_ACPTTNC       = "M_NOT_ACPTTNC";
    public static final String NOT_SUPP_SEG      = "M_NOT_SUPP_SEG";
    public static final String PAGE_INEFF        = "M_PAGE_INEFF";
    public static final String PAGE_INEFF_NOSESS = "M_PAGE_INEFF_NOSESS";
    public static final String SVR_ERROR         = "M_SVR_ERROR";
    public static final String UPD2_CRCARD       = "M_UPD2_CRCARD";
    /**
     * The value does not follow the field name: UP_CRCARD_NO holds "M_UPD_CRCARD_NO", spelled UPD
     * rather than UP. Anything matching this code by text must use the UPD spelling, not one
     * derived from the field name.
     */
    public static final String UP_CRCARD_NO      = "M_UPD_CRCARD_NO";
    /**
     * Profile validation codes, all prefixed M_PROF_. They are distinct strings from the similarly
     * named IV_ codes further down: PROF_IVPWDCBN gives "M_PROF_IVPWDCBN" while IV_PWDCBN gives
     * "M_IV_PWDCBN". Choosing the wrong field therefore sends a different code rather than causing
     * a compile error.
     */
    public static final String PROF_IVPWDCBN       = "M_PROF_IVPWDCBN";
    public static final String PROF_IVCURRPWD      = "M_PROF_IVCURRPWD";
    public static final String PROF_ILPWD          = "M_PROF_ILPWD";
    public static final String PROF_NOCHGPWD       = "M_PROF_NOCHGPWD";
    public static final String PROF_IVCFMPWD       = "M_PROF_IVCFMPWD";
    public static final String PROF_RESV_NCKNM     = "M_PROF_RESV_NCKNM";
    public static final String PROF_IVMOB          = "M_PROF_IVMOB";
    public static final String PROF_IVMOBALRT      = "M_PROF_IVMOBALRT";
    public static final String PROF_IVCTMAIL       = "M_PROF_IVCTMAIL";
    public static final String PROF_IVLANG         = "M_PROF_IVLANG";
    public static final String PROF_IVPRICTTL      = "M_PROF_IVPRICTTL";
    public static final String PROF_ILPRICTNM      = "M_PROF_ILPRICTNM";
    public static final String PROF_IVPRICTTEL     = "M_PROF_IVPRICTTEL";
    public static final String PROF_IVPRICTEM      = "M_PROF_IVPRICTEM";
    public static final String PROF_IVPRICTMOB     = "M_PROF_IVPRICTMOB";
    public static final String PROF_ILPRICTJT      = "M_PROF_ILPRICTJT";
    public static final String PROF_IVSECCTTL      = "M_PROF_IVSECCTTL";
    public static final String PROF_ILSECCTNM      = "M_PROF_ILSECCTNM";
    public static final String PROF_IVSECCTTEL     = "M_PROF_IVSECCTTEL";
    public static final String PROF_IVSECCTEM      = "M_PROF_IVSECCTEM";
    public static final String PROF_IVSECCTMOB     = "M_PROF_IVSECCTMOB";
    public static final String PROF_ILSECCTJT      = "M_PROF_ILSECCTJT";
    public static final String PROF_IVXBRDR        = "M_PROF_IVXBRDR";
    /**
     * The NL members of the PROF_ family use the same M_PROF_ prefix as the IV and IL members.
     * Each value is still just its field name with M_ in front, so PROF_NLINDUST gives
     * "M_PROF_NLINDUST".
     */
    public static final String PROF_NLINDUST       = "M_PROF_NLINDUST";
    public static final String PROF_NLNUSTFF       = "M_PROF_NLNUSTFF";
    public static final String PROF_NLNUPRSN       = "M_PROF_NLNUPRSN";
    public static final String PROF_ILNICKNAME     = "M_PROF_ILNICKNAME";
    public static final String PROF_ILCUSTNM       = "M_PROF_ILCUSTNM";
    public static final String PROF_NLPRICTEM      = "M_PROF_NLPRICTEM";
    public static final String PROF_NLPRICTMOB     = "M_PROF_NLPRICTMOB";
    public static final String PROF_NLPRICTTEL     = "M_PROF_NLPRICTTEL";
    public static final String PROF_NLSECCTEM      = "M_PROF_NLSECCTEM";
    public static final String PROF_NLSECCTMOB     = "M_PROF_NLSECCTMOB";
    public static final String PROF_NLSECCTTEL     = "M_PROF_NLSECCTTEL";
    public static final String PROF_NACTMAIL       = "M_PROF_NACTMAIL";
    /**
     * UPDATE_DONE sits between the PROF_ and IV_ groups but belongs to neither. Its value is
     * "M_UPDATE_DONE".
     */
    public static final String UPDATE_DONE       = "M_UPDATE_DONE";
    /**
     * IV_ codes repeat several name fragments of the PROF_ codes, such as PWDCBN and PRICTTL, yet
     * carry separate values. Keep each pair distinct when adding new checks.
     */
    public static final String IV_LOGIN_ID         = "M_IV_LOGIN_ID";
    public static final String IV_LOGIN_ID_FMT     = "M_IV_LOGIN_ID_FMT";
    public static final String IV_PWD              = "M_IV_PWD";
    public static final String IV_PWDCBN           = "M_IV_PWDCBN";
    public static final String IV_NICKNAME         = "M_IV_NICKNAME";
    public static final String IV_CTMOB            = "M_IV_CTMOB";
    public static final String IV_CTMAIL           = "M_IV_CTMAIL";
    public static final String IV_CTMAIL_FMT       = "M_IV_CTMAIL_FMT";
    public static final String IV_SMSNTF           = "M_IV_SMSNTF";
    public static final String IV_EMAIL            = "M_IV_EMAIL";
    public static final String IV_LANG             = "M_IV_LANG";
    public static final String IV_PRICTTL          = "M_IV_PRICTTL";
    public static final String IV_PRICTNM          = "M_IV_PRICTNM";
    public static final String IV_PRICTJT          = "M_IV_PRICTJT";
    public static final String IV_PRICTTEL         = "M_IV_PRICTTEL";
    public static final String IV_PRICTEM          = "M_IV_PRICTEM";
    public static final String IV_PRICTMOB         = "M_IV_PRICTMOB";
    public static final String IV_SECCTTL          = "M_IV_SECCTTL";
    public static final String IV_SECCTNM          = "M_IV_SECCTNM";
    public static final String IV_SECCTJT          = "M_IV_SECCTJT";
    public static final String IV_SECCTTEL         = "M_IV_SECCTTEL";
    public static final String IV_SECCTEM          = "M_IV_SECCTEM";
    public static final String IV_SECCTMOB         = "M_IV_SECCTMOB";
    public static final String IV_XBRDR            = "M_IV_XBRDR";
    public static final String IV_DOCTY            = "M_IV_DOCTY";
    public static final String IV_DOCNUM           = "M_IV_DOCNUM";
    public static final String IV_INDUST           = "M_IV_INDUST";
    public static final String IV_NUSTFF           = "M_IV_NUSTFF";
    public static final String IV_NUPRSN           = "M_IV_NUPRSN";
    /**
     * These service and amount codes continue the IV_ family. IV_SN_MOB, IV_SN_LTS and IV_SN_PCD
     * differ only by their suffix, so a caller choosing among them by suffix has exactly these
     * three to pick from.
     */
    public static final String IV_LOB       = "M_IV_LOB";
    public static final String IV_AN_TV     = "M_IV_AN_TV";
    public static final String IV_SN_MOB    = "M_IV_SN_MOB";
    public static final String IV_SN_LTS    = "M_IV_SN_LTS";
    public static final String IV_SN_PCD    = "M_IV_SN_PCD";
    public static final String IV_CONAME    = "M_IV_CONAME";
    public static final String IV_AMT       = "M_IV_AMT";
    /**
     * Appointment codes; every value in this run begins with M_APPT_. The APPT_MAINT_ entries form
     * their own sub-run of eleven.
     */
    public static final String APPT_SR_PONCVG          = "M_APPT_SR_PONCVG";
    public static final String APPT_NA_UPD             = "M_APPT_NA_UPD";
    public static final String APPT_SR_UPD             = "M_APPT_SR_UPD";
    public static final String APPT_SR_CLS             = "M_APPT_SR_CLS";
    public static final String APPT_SR_CLS_CFM         = "M_APPT_SR_CLS_CFM";
    public static final String APPT_MAINT_NOT_UPD      = "M_APPT_MAINT_NOT_UPD";
    public static final String APPT_MAINT_NOT_CRT      = "M_APPT_MAINT_NOT_CRT";
    public static final String APPT_MAINT_IVAPDT       = "M_APPT_MAINT_IVAPDT";
    public static final String APPT_MAINT_IVAPTS       = "M_APPT_MAINT_IVAPTS";
    public static final String APPT_MAINT_RPTSR_FAIL   = "M_APPT_MAINT_RPTSR_FAIL";
    public static final String APPT_MAINT_NOCHG_UPD    = "M_APPT_MAINT_NOCHG_UPD";
    public static final String APPT_MAINT_IVNUM        = "M_APPT_MAINT_IVNUM";
    public static final String APPT_MAINT_IVNAME       = "M_APPT_MAINT_IVNAME";
    public static final String APPT_MAINT_NONEN_NAME   = "M_APPT_MAINT_NONEN_NAME";
    public static final String APPT_MAINT_EAT_UNSUCC   = "M_APPT_MAINT_EAT_UNSUCC";
    /**
     * BA_MRT_BINQ and BA_MRT_BIIF differ only in their last fragment. Each maps to its own M_
     * code.
     */
    public static final String BA_MRT_BINQ             = "M_BA_MRT_BINQ";
    public static final String BA_MRT_BIIF             = "M_BA_MRT_BIIF";
    public static final String NO_ASO                  = "M_NO_ASO";
    /**
     * The BIIF_ confirmation and done codes come as one per fragment: LTS, MOBH, MOBC and IMS. A
     * caller selecting by fragment has no code for any other fragment here.
     */
    public static final String BIIF_CFM                = "M_BIIF_CFM";
    public static final String BIIF_LTS_UPD_DONE       = "M_BIIF_LTS_UPD_DONE";
    public static final String BIIF_MOBH_UPD_DONE      = "M_BIIF_MOBH_UPD_DONE";
    public static final String BIIF_MOBC_UPD_DONE      = "M_BIIF_MOBC_UPD_DONE";
    public static final String BIIF_IMS_UPD_DONE       = "M_BIIF_IMS_UPD_DONE";
    public static final String WARN_CHG2_PAPERBILL     = "M_WARN_CHG2_PAPERBILL";
    public static final String BILL_BIRDY              = "M_BILL_BIRDY";
    public static final String BILL_BIERR              = "M_BILL_BIERR";
    public static final String BI_NRDY              = "M_BI_NRDY";
    /**
     * These four FAQ_URL_ values use the D_ prefix although they sit among M_ alert codes, so
     * FAQ_URL_TV gives "D_FAQ_URL_TV". Filtering by prefix, not by position in the class, is what
     * separates them.
     */
    public static final String FAQ_URL_LTS             = "D_FAQ_URL_LTS";
    public static final String FAQ_URL_TV              = "D_FAQ_URL_TV";
    public static final String FAQ_URL_CSL             = "D_FAQ_URL_CSL";
    public static final String FAQ_URL_PCD             = "D_FAQ_URL_PCD";
    /**
     * Recall codes use the ordinary M_ pattern. They are separate from the RECALL_ label codes
     * under Labels, which use D_.
     */
    public static final String NO_RECALL_OPT           = "M_NO_RECALL_OPT";
    public static final String RECALL_DONE             = "M_RECALL_DONE";
    /**
     * Contact-form checks come in REQ and IV pairs for home number, office number, mobile and
     * email. Email also has an IL variant, and CTAC_REQ_INPUT stands apart from the pairs.
     */
    public static final String CTAC_CFM                = "M_CTAC_CFM";
    public static final String CTAC_REQ_HMNUM          = "M_CTAC_REQ_HMNUM";
    public static final String CTAC_IVHMNUM            = "M_CTAC_IVHMNUM";
    public static final String CTAC_REQ_OFCNUM         = "M_CTAC_REQ_OFCNUM";
    public static final String CTAC_IVOFCNUM           = "M_CTAC_IVOFCNUM";
    public static final String CTAC_REQ_MOB            = "M_CTAC_REQ_MOB";
    public static final String CTAC_IVMOB              = "M_CTAC_IVMOB";
    public static final String CTAC_REQ_EMAIL          = "M_CTAC_REQ_EMAIL";
    public static final String CTAC_IVEMAIL            = "M_CTAC_IVEMAIL";
    public static final String CTAC_ILEMAIL            = "M_CTAC_ILEMAIL";
    public static final String CTAC_REQ_INPUT          = "M_CTAC_REQ_INPUT";
    /**
     * Another D_ value placed among M_ codes, like the FAQ_URL_ entries above. BILL_NOBILL below
     * is the same case.
     */
    public static final String CONTACT_HELP            = "D_CONTACT_HELP";
    public static final String ALIAS_ILALIAS           = "M_ALIAS_ILALIAS";
    public static final String CARE_OPTOUT             = "M_CARE_OPTOUT";
    public static final String BILL_NOBILL             = "D_BILL_NOBILL";
    public static final String ALIAS_UPD_DONE          = "M_ALIAS_UPD_DONE";
    
    /**
     * Migration and opt-in/opt-out codes. BIPT_ has four, covering OPTOUT and OPTIN each with and
     * without _REG. CARE_OPTOUT_REG pairs with CARE_OPTOUT declared a few entries earlier.
     */
    public static final String CSIM_IN_MIG             = "M_CSIM_IN_MIG";
    public static final String CSIM_ACCT_IN_MIG        = "M_CSIM_ACCT_IN_MIG";
    public static final String CARE_OPTOUT_REG         = "M_CARE_OPTOUT_REG";
    public static final String BIPT_OPTOUT             = "M_BIPT_OPTOUT";
    public static final String BIPT_OPTOUT_REG         = "M_BIPT_OPTOUT_REG";
    public static final String BIPT_OPTIN              = "M_BIPT_OPTIN";
    public static final String BIPT_OPTIN_REG          = "M_BIPT_OPTIN_REG";
    
    /**
     * Activation-code messages, all M_ACTCD_. PLS_SELECT right after them is a D_ value.
     */
    public static final String ACTCD_MM                = "M_ACTCD_MM";
    public static final String ACTCD_CNB_NIL           = "M_ACTCD_CNB_NIL";
    public static final String ACTCD_REGENED           = "M_ACTCD_REGENED";
    public static final String ACTCD_REGEN_EXCEED      = "M_ACTCD_REGEN_EXCEED";
    public static final String PLS_SELECT              = "D_PLS_SELECT";

    /**
     * Plan codes; all ten values in this run begin with M_PLNMB_. They are separate from the
     * D_PLNMBF_ label codes further down.
     */
    public static final String PLNMB_NOTAUT_101        = "M_PLNMB_NOTAUT_101";
    public static final String PLNMB_NOTAUT_GNL        = "M_PLNMB_NOTAUT_GNL";
    public static final String PLNMB_NO_BOID_SEL       = "M_PLNMB_NO_BOID_SEL";
    public static final String PLNMB_NO_ODATA          = "M_PLNMB_NO_ODATA";
    public static final String PLNMB_NO_OVAS           = "M_PLNMB_NO_OVAS";
    public static final String PLNMB_TPUP_EMTY_BOID    = "M_PLNMB_TPUP_EMTY_BOID";
    public static final String PLNMB_TP_DENIED         = "M_PLNMB_TP_DENIED";
    public static final String PLNMB_TP_DUPL           = "M_PLNMB_TP_DUPL";
    public static final String PLNMB_TP_SIMU           = "M_PLNMB_TP_SIMU";
    public static final String PLNMB_TP_SUCC           = "M_PLNMB_TP_SUCC";

    /**
     * Registration-form descriptions, all D_ values. Most come in pairs, a base code and the same
     * code ending in _COMM, as with REGF_PICS and REGF_PICS_COMM. REGF_TITLE is the only one in
     * this run without a _COMM partner.
     */
    public static final String REGF_ITO_ATH            = "D_REGF_ITO_ATH";
    public static final String REGF_ACPT_PICS          = "D_REGF_ACPT_PICS";
    public static final String REGF_TITLE              = "D_REGF_TITLE";
    public static final String REGF_DOC_NUM            = "D_REGF_DOC_NUM";
    public static final String REGF_PICS               = "D_REGF_PICS";
    public static final String REGF_ITO_ATH_COMM       = "D_REGF_ITO_ATH_COMM";
    public static final String REGF_ACPT_PICS_COMM     = "D_REGF_ACPT_PICS_COMM";
    public static final String REGF_DOC_NUM_COMM       = "D_REGF_DOC_NUM_COMM";
    public static final String REGF_PICS_COMM          = "D_REGF_PICS_COMM";
    public static final String REGF_FB_ASO_LOB          = "D_REGF_FB_ASO_LOB";
    public static final String REGF_FB_ASO_LOB_COMM     = "D_REGF_FB_ASO_LOB_COMM";
    public static final String REGF_FB_DOC_NUM          = "D_REGF_FB_DOC_NUM";
    public static final String REGF_FB_DOC_NUM_COMM     = "D_REGF_FB_DOC_NUM_COMM";
         
    /**
     * REGF_PROMO_OPT stands alone. The two ECLSN codes that follow each come as a finished key and
     * a pattern version with a trailing underscore.
     */
    public static final String REGF_PROMO_OPT        = "D_REGF_PROMO_OPT";
    public static final String REGF_TITLE_ECLSN      = "D_REGF_TITLE_ECLSN";
    /**
     * A format pattern, not a finished code: String.format(REGF_TITLE_ECLSN_, "A") gives
     * "D_REGF_TITLE_ECLSN_A". Used unformatted, the literal %s stays in the code. Formatting the
     * version without the trailing underscore returns it unchanged, because String.format ignores
     * extra arguments.
     */
    public static final String REGF_TITLE_ECLSN_     = "D_REGF_TITLE_ECLSN_%s"; // format with a suffix
    public static final String REGF_PICS_ECLSN       = "D_REGF_PICS_ECLSN";
    /**
     * Same pattern as REGF_TITLE_ECLSN_. The suffix lands after the underscore, so a null suffix
     * yields "D_REGF_PICS_ECLSN_null", since %s prints null as that word.
     */
    public static final String REGF_PICS_ECLSN_      = "D_REGF_PICS_ECLSN_%s"; // format with a suffix
    
    /**
     * One amount-due description per suffix, eight in all: 101, LTS, IMS, IOI, MOB, O2F, PCD and
     * TV. A caller picking a code by suffix gets no fallback from this class for any other suffix.
     */
    public static final String MYBIL_AMNT_DUE_101    = "D_MYBIL_AMNT_DUE_101";
    public static final String MYBIL_AMNT_DUE_LTS    = "D_MYBIL_AMNT_DUE_LTS";
    public static final String MYBIL_AMNT_DUE_IMS    = "D_MYBIL_AMNT_DUE_IMS";
    public static final String MYBIL_AMNT_DUE_IOI    = "D_MYBIL_AMNT_DUE_IOI";
    public static final String MYBIL_AMNT_DUE_MOB    = "D_MYBIL_AMNT_DUE_MOB";
    public static final String MYBIL_AMNT_DUE_O2F    = "D_MYBIL_AMNT_DUE_O2F";
    public static final String MYBIL_AMNT_DUE_PCD    = "D_MYBIL_AMNT_DUE_PCD";
    public static final String MYBIL_AMNT_DUE_TV     = "D_MYBIL_AMNT_DUE_TV";
    
    // [[3. Information]]
    public static final String MYPRF_PWD                      = "D_MYPRF_PWD";
    /**
     * Profile page labels, all D_MYPRF_. The password, contact, show, company and contact-person
     * groups each keep a shared name fragment.
     */
    public static final String MYPRF_CURR_PWD                 = "D_MYPRF_CURR_PWD";
    public static final String MYPRF_NEW_PWD                  = "D_MYPRF_NEW_PWD";
    public static final String MYPRF_CFM_PWD                  = "D_MYPRF_CFM_PWD";
    public static final String MYPRF_LOGIN_ID                 = "D_MYPRF_LOGIN_ID";
    public static final String MYPRF_NICK_NAME                = "D_MYPRF_NICK_NAME";
    public static final String MYPRF_CT_MOB                   = "D_MYPRF_CT_MOB";
    public static final String MYPRF_CT_MAIL                  = "D_MYPRF_CT_MAIL";
    public static final String MYPRF_LANG                     = "D_MYPRF_LANG";
    public static final String MYPRF_SHOW_MOB                 = "D_MYPRF_SHOW_MOB";
    public static final String MYPRF_SHOW_MOB_COMM            = "D_MYPRF_SHOW_MOB_COMM";
    public static final String MYPRF_SHOW_IMS                 = "D_MYPRF_SHOW_IMS";
    public static final String MYPRF_SHOW_IMS_COMM            = "D_MYPRF_SHOW_IMS_COMM";
    public static final String MYPRF_SHOW_LTS                 = "D_MYPRF_SHOW_LTS";
    public static final String MYPRF_SHOW_LTS_COMM            = "D_MYPRF_SHOW_LTS_COMM";
    public static final String MYPRF_BSC_HDR                  = "D_MYPRF_BSC_HDR";
    public static final String MYPRF_UDT_BSC_HDR              = "D_MYPRF_UDT_BSC_HDR";
    public static final String MYPRF_BSC_DESN                 = "D_MYPRF_BSC_DESN";
    public static final String MYPRF_COMP_HDR                 = "D_MYPRF_COMP_HDR";
    public static final String MYPRF_COMP_NM                  = "D_MYPRF_COMP_NM";
    public static final String MYPRF_COMP_IND                 = "D_MYPRF_COMP_IND";
    public static final String MYPRF_COMP_CROSS               = "D_MYPRF_COMP_CROSS";
    public static final String MYPRF_COMP_NO_BRC              = "D_MYPRF_COMP_NO_BRC";
    public static final String MYPRF_COMP_NO_STF              = "D_MYPRF_COMP_NO_STF";
    /**
     * Primary and secondary contact labels are parallel sets: each COMPRI_ field (TTL, NM, JT,
     * TNO, MNO, EML) has a COMSEC_ field with the same ending. Adding a field to one set without
     * the other breaks that symmetry.
     */
    public static final String MYPRF_COMPRI_CTC_HDR           = "D_MYPRF_COMPRI_CTC_HDR";
    public static final String MYPRF_COMPRI_TTL               = "D_MYPRF_COMPRI_TTL";
    public static final String MYPRF_COMPRI_NM                = "D_MYPRF_COMPRI_NM";
    public static final String MYPRF_COMPRI_JT                = "D_MYPRF_COMPRI_JT";
    public static final String MYPRF_COMPRI_TNO               = "D_MYPRF_COMPRI_TNO";
    public static final String MYPRF_COMPRI_MNO               = "D_MYPRF_COMPRI_MNO";
    public static final String MYPRF_COMPRI_EML               = "D_MYPRF_COMPRI_EML";
    public static final String MYPRF_COMSEC_CTC_HDR           = "D_MYPRF_COMSEC_CTC_HDR";
    public static final String MYPRF_COMSEC_TTL               = "D_MYPRF_COMSEC_TTL";
    public static final String MYPRF_COMSEC_NM                = "D_MYPRF_COMSEC_NM";
    public static final String MYPRF_COMSEC_JT                = "D_MYPRF_COMSEC_JT";
    public static final String MYPRF_COMSEC_TNO               = "D_MYPRF_COMSEC_TNO";
    public static final String MYPRF_COMSEC_MNO               = "D_MYPRF_COMSEC_MNO";
    public static final String MYPRF_COMSEC_EML               = "D_MYPRF_COMSEC_EML";
    /**
     * Yes/no and language choice labels for the profile form. Each is a separate D_ code rather
     * than a boolean or locale value.
     */
    public static final String MYPRF_YES                      = "D_MYPRF_YES";
    public static final String MYPRF_NO                       = "D_MYPRF_NO";
    public static final String MYPRF_LANG_ZH                  = "D_MYPRF_LANG_ZH";
    public static final String MYPRF_LANG_EN                  = "D_MYPRF_LANG_EN";
    /**
     * Five numbered remark codes, REMARK1 to REMARK5. Any loop over them must stop at 5, since no
     * sixth is declared.
     */
    public static final String MYPRF_REMARK1                  = "D_MYPRF_REMARK1";
    public static final String MYPRF_REMARK2                  = "D_MYPRF_REMARK2";
    public static final String MYPRF_REMARK3                  = "D_MYPRF_REMARK3";
    public static final String MYPRF_REMARK4                  = "D_MYPRF_REMARK4";
    public static final String MYPRF_REMARK5                  = "D_MYPRF_REMARK5";
    /**
     * Industry option codes, twenty-two of them, declared in alphabetical order of their values
     * from ASSOC to WHOLSALE. The class only declares them; building a list or choosing its order
     * is left to callers.
     */
    public static final String INDUST_OPT_ASSOC               ="D_INDUST_OPT_ASSOC";
    public static final String INDUST_OPT_BANK                ="D_INDUST_OPT_BANK"; 
    public static final String INDUST_OPT_CONSTRCT            ="D_INDUST_OPT_CONSTRCT";
    public static final String INDUST_OPT_EDU_SRVCS           ="D_INDUST_OPT_EDU_SRVCS";
    public static final String INDUST_OPT_GOVT                ="D_INDUST_OPT_GOVT";
    public static final String INDUST_OPT_HEALTH              ="D_INDUST_OPT_HEALTH";
    public static final String INDUST_OPT_HOTEL               ="D_INDUST_OPT_HOTEL";
    public static final String INDUST_OPT_INSURNCE            ="D_INDUST_OPT_INSURNCE";
    public static final String INDUST_OPT_INVSTMNT            ="D_INDUST_OPT_INVSTMNT";
    public static final String INDUST_OPT_MANUF               ="D_INDUST_OPT_MANUF";
    public static final String INDUST_OPT_OTHRS               ="D_INDUST_OPT_OTHRS";
    public static final String INDUST_OPT_PERSNL_SRVS         ="D_INDUST_OPT_PERSNL_SRVS";
    public static final String INDUST_OPT_PROF_SRVCS          ="D_INDUST_OPT_PROF_SRVCS";
    public static final String INDUST_OPT_REAL_ESTATE         ="D_INDUST_OPT_REAL_ESTATE";
    public static final String INDUST_OPT_RESTRNT             ="D_INDUST_OPT_RESTRNT";
    public static final String INDUST_OPT_RETAIL              ="D_INDUST_OPT_RETAIL";
    public static final String INDUST_OPT_TELECOM             ="D_INDUST_OPT_TELECOM";
    public static final String INDUST_OPT_TRADE               ="D_INDUST_OPT_TRADE";
    public static final String INDUST_OPT_TRANSPO_LOGC        ="D_INDUST_OPT_TRANSPO_LOGC";
    public static final String INDUST_OPT_TRAVEL_AGNCY        ="D_INDUST_OPT_TRAVEL_AGNCY";
    public static final String INDUST_OPT_UTILITY             ="D_INDUST_OPT_UTILITY";
    public static final String INDUST_OPT_WHOLSALE            ="D_INDUST_OPT_WHOLSALE";

    // [[0.  Group header]]
    public static final String RBMD_HDR               = "D_RBMD_HDR";
    /**
     * Group header codes for two sections, both D_ values.
     */
    public static final String LNTT_HDR               = "D_LNTT_HDR";
    // [[1.  Buttons]]
    public static final String VERIFY   = "BTN_VERIFY";
    /**
     * Button codes use BTN_ and match the field name, so CONFIRM gives "BTN_CONFIRM". All ten
     * buttons from VERIFY to SUBMIT follow this pattern.
     */
    public static final String CONFIRM  = "BTN_CONFIRM";
    public static final String EDIT     = "BTN_EDIT";
    public static final String CANCEL   = "BTN_CANCEL";
    public static final String PROCEED  = "BTN_PROCEED";
    public static final String RETURN   = "BTN_RETURN";
    public static final String NEXT     = "BTN_NEXT";
    public static final String CLOSE    = "BTN_CLOSE";
    public static final String UPDATE   = "BTN_UPDATE";
    public static final String SUBMIT   = "BTN_SUBMIT";
    /**
     * Declared under the button heading but valued with M_, so these two are message codes, not
     * BTN_ codes.
     */
    public static final String CFM_CANCEL = "M_CFM_CANCEL";
    public static final String CFM_LOST_EDIT = "M_CFM_LOST_EDIT";
    // [[2.  Labels]]
    //  [A]  Simple Reset PWD
    public static final String INACTIVE_CUST          = "M_INACTIVE_CUST";
    /**
     * Both inactive-customer codes are M_ values, though they follow a Labels heading.
     */
    public static final String INACTIVE_SVEE_CUST     = "M_INACTIVE_SVEE_CUST";
    //  [C]  User Profile
    public static final String NOW_DOL_ASOF           = "D_NOW_DOL_ASOF";
    /**
     * Profile labels and link codes, all D_. CARE_IGUARD_URL and PPS_URL are code strings like the
     * rest, not addresses.
     */
    public static final String ZOMBIE_DESN            = "D_ZOMBIE_DESN";
    public static final String ACCT_NO                = "D_ACCT_NO";
    public static final String ACCT_NUM               = "D_ACCT_NUM";
    public static final String ALL_ACCTS              = "D_ALL_ACCTS";
    public static final String ALS_DEF                = "D_ALS_DEF";
    public static final String CALLING_CARD_PFX       = "D_CALLING_CARD_PFX";
    public static final String CARE_ACP               = "D_CARE_ACP";
    public static final String CARE_DCL               = "D_CARE_DCL";
    public static final String CARE_IGUARD_URL        = "D_CARE_IGUARD_URL";
    public static final String ISPR_ALL_ACCNT         = "D_ISPR_ALL_ACCNT";
    public static final String ISPR_LBL_DISP_ACCT_INFO = "D_ISPR_LBL_DISP_ACCT_INFO";
    public static final String ISPR_LBL_DISP_ACCT_NOTE = "D_ISPR_LBL_DISP_ACCT_NOTE";
    public static final String PPS_URL                = "D_PPS_URL";
    /**
     * Unit and value labels for minutes, months and unlimited values. XLOB_101 and XLOB_CSL follow
     * as D_ codes with their own suffixes.
     */
    public static final String UNT_MIN                = "D_UNT_MIN";
    public static final String UNT_MTH                = "D_UNT_MTH";
    public static final String VAL_UNLIMIT            = "D_VAL_UNLIMIT";
    public static final String XLOB_101               = "D_XLOB_101";
    public static final String XLOB_CSL               = "D_XLOB_CSL";
    //  Navigator options
    public static final String OPT_BIINFO             = "D_OPT_BIINFO";
    /**
     * Navigator option codes, seven in this run, all beginning with D_OPT_.
     */
    public static final String OPT_ENQ_BIINFO         = "D_OPT_ENQ_BIINFO";
    public static final String OPT_LNTEST             = "D_OPT_LNTEST";
    public static final String OPT_MYPLAN             = "D_OPT_MYPLAN";
    public static final String OPT_RBTMDM             = "D_OPT_RBTMDM";
    public static final String OPT_SUPP               = "D_OPT_SUPP";
    public static final String OPT_VWBILL             = "D_OPT_VWBILL";
    //  Appointment
    public static final String APPTF_MAINT_ADDR       = "D_APPTF_MAINT_ADDR";
    /**
     * Appointment form labels. APPTF_MAINT_ has seven entries, while APPTF_SRVO_ has only ADDR,
     * APPT_DT and SRV.
     */
    public static final String APPTF_MAINT_APPT_DT    = "D_APPTF_MAINT_APPT_DT";
    public static final String APPTF_MAINT_CHG_BTN    = "D_APPTF_MAINT_CHG_BTN";
    public static final String APPTF_MAINT_CTC        = "D_APPTF_MAINT_CTC";
    public static final String APPTF_MAINT_CTC_NO     = "D_APPTF_MAINT_CTC_NO";
    public static final String APPTF_MAINT_DEL_BTN    = "D_APPTF_MAINT_DEL_BTN";
    public static final String APPTF_MAINT_SRV        = "D_APPTF_MAINT_SRV";
    public static final String APPTF_SRVO_ADDR        = "D_APPTF_SRVO_ADDR";
    public static final String APPTF_SRVO_APPT_DT     = "D_APPTF_SRVO_APPT_DT";
    public static final String APPTF_SRVO_SRV         = "D_APPTF_SRVO_SRV";
    //  LTS plans
    public static final String LTS_CALL_PLAN_ENQ      = "D_LTS_CALL_PLAN_ENQ";
    /**
     * LTS plan labels. The three PAYMETH_ codes cover autopay, cash and credit card; no other
     * payment method has a code here.
     */
    public static final String LTS_CALL_PLAN_HDR      = "D_LTS_CALL_PLAN_HDR";
    public static final String LTS_CP_LT3MTH          = "D_LTS_CP_LT3MTH";
    public static final String LTS_NO_CALL_PLAN       = "D_LTS_NO_CALL_PLAN";
    public static final String LTS_NO_TERM_PLAN       = "D_LTS_NO_TERM_PLAN";
    public static final String LTS_PAYMETH_AUTOPAY    = "D_LTS_PAYMETH_AUTOPAY";
    public static final String LTS_PAYMETH_CASH       = "D_LTS_PAYMETH_CASH";
    public static final String LTS_PAYMETH_CRCARD     = "D_LTS_PAYMETH_CRCARD";
    public static final String LTS_TP_LT3MTH          = "D_LTS_TP_LT3MTH";
    //  Payment
    public static final String PAYMTHD_URL_101        = "D_PAYMTHD_URL_101";
    /**
     * PAYMTHD_URL_ and PAYNOTE_ are parallel sets over the same seven suffixes: 101, IOI, LTS,
     * MOB, O2F, PCD and TV. One suffix selects a matching pair. Unlike the MYBIL_AMNT_DUE_ set,
     * they have no IMS entry.
     */
    public static final String PAYMTHD_URL_IOI        = "D_PAYMTHD_URL_IOI";
    public static final String PAYMTHD_URL_LTS        = "D_PAYMTHD_URL_LTS";
    public static final String PAYMTHD_URL_MOB        = "D_PAYMTHD_URL_MOB";
    public static final String PAYMTHD_URL_O2F        = "D_PAYMTHD_URL_O2F";
    public static final String PAYMTHD_URL_PCD        = "D_PAYMTHD_URL_PCD";
    public static final String PAYMTHD_URL_TV         = "D_PAYMTHD_URL_TV";
    public static final String PAYNOTE_101            = "D_PAYNOTE_101";
    public static final String PAYNOTE_IOI            = "D_PAYNOTE_IOI";
    public static final String PAYNOTE_LTS            = "D_PAYNOTE_LTS";
    public static final String PAYNOTE_MOB            = "D_PAYNOTE_MOB";
    public static final String PAYNOTE_O2F            = "D_PAYNOTE_O2F";
    public static final String PAYNOTE_PCD            = "D_PAYNOTE_PCD";
    public static final String PAYNOTE_TV             = "D_PAYNOTE_TV";
    //  Service numbers
    public static final String SN_BRIEF_4101          = "D_SN_BRIEF_4101";
    /**
     * SN_BRIEF_ covers seven suffixes: 4101, 4CSL, 4IMS, 4LTS, 4NE, 4PCD and 4TV. SN_DESN_ covers
     * the same seven plus five LTS variants (ICF, ITS, MOB, ONC, TEL), so not every description
     * code has a brief counterpart.
     */
    public static final String SN_BRIEF_4CSL          = "D_SN_BRIEF_4CSL";
    public static final String SN_BRIEF_4IMS          = "D_SN_BRIEF_4IMS";
    public static final String SN_BRIEF_4LTS          = "D_SN_BRIEF_4LTS";
    public static final String SN_BRIEF_4NE           = "D_SN_BRIEF_4NE";
    public static final String SN_BRIEF_4PCD          = "D_SN_BRIEF_4PCD";
    public static final String SN_BRIEF_4TV           = "D_SN_BRIEF_4TV";
    public static final String SN_DESN_4101           = "D_SN_DESN_4101";
    public static final String SN_DESN_4CSL           = "D_SN_DESN_4CSL";
    public static final String SN_DESN_4IMS           = "D_SN_DESN_4IMS";
    public static final String SN_DESN_4LTS           = "D_SN_DESN_4LTS";
    public static final String SN_DESN_4LTS_ICF       = "D_SN_DESN_4LTS_ICF";
    public static final String SN_DESN_4LTS_ITS       = "D_SN_DESN_4LTS_ITS";
    public static final String SN_DESN_4LTS_MOB       = "D_SN_DESN_4LTS_MOB";
    public static final String SN_DESN_4LTS_ONC       = "D_SN_DESN_4LTS_ONC";
    public static final String SN_DESN_4LTS_TEL       = "D_SN_DESN_4LTS_TEL";
    public static final String SN_DESN_4NE            = "D_SN_DESN_4NE";
    public static final String SN_DESN_4PCD           = "D_SN_DESN_4PCD";
    public static final String SN_DESN_4TV            = "D_SN_DESN_4TV";
    public static final String SUPP_URL_MOB 	  = "D_SUPP_URL_MOB";
    /**
     * Support codes cover MOB, 101, LTS, PCD and TV. Only LTS and PCD add a _4COMM variant
     * alongside the base code.
     */
    public static final String SUPP_URL_101           = "D_SUPP_URL_101";
    public static final String SUPP_URL_LTS           = "D_SUPP_URL_LTS";
    public static final String SUPP_URL_LTS_4COMM     = "D_SUPP_URL_LTS_4COMM";
    public static final String SUPP_URL_PCD           = "D_SUPP_URL_PCD";
    public static final String SUPP_URL_PCD_4COMM     = "D_SUPP_URL_PCD_4COMM";
    public static final String SUPP_URL_TV            = "D_SUPP_URL_TV";
    
    
    // [[5.  Labels]]
    public static final String SVC_NUM          = "D_SVC_NUM";
    /**
     * Recall labels use D_. They are distinct from the M_ recall messages declared earlier.
     */
    public static final String RECALL_LGI_ARRANGE   = "D_RECALL_LGI_ARRANGE";
    public static final String RECALL_PWD_ARRANGE   = "D_RECALL_PWD_ARRANGE";
    public static final String RECALL_RCPT_EMAIL    = "D_RECALL_RCPT_EMAIL";
    public static final String RECALL_RCPT_MOB      = "D_RECALL_RCPT_MOB";
    
    // [[6.  Images]]
    public static final String IMG_EYE               = "IMG_EYE";
    
	/**
	 * Contact-form labels with D_ values, placed after the image heading. Four of the five carry
	 * an IM fragment or the CSIM_CTC fragment; CTAF_HOMEPH has neither.
	 */
	public static final String CTAF_CSIM_CTC = "D_CTAF_CSIM_CTC";
	public static final String CTAF_IM_MOBPH = "D_CTAF_IM_MOBPH";
	public static final String CTAF_IM_OFCPH = "D_CTAF_IM_OFCPH";
	public static final String CTAF_IM_EMAIL = "D_CTAF_IM_EMAIL";
	public static final String CTAF_HOMEPH= "D_CTAF_HOMEPH";

	/**
	 * Image codes whose value equals the field name exactly, with no M_ or D_ prefix, so IMG_TV
	 * gives "IMG_TV".
	 */
	public static final String IMG_IMS = "IMG_IMS";
	public static final String IMG_LTS = "IMG_LTS";
	public static final String IMG_PCD = "IMG_PCD";
	public static final String IMG_PCD_TV = "IMG_PCD_TV";
	public static final String IMG_NE = "IMG_NE";
	public static final String IMG_TEL = "IMG_TEL";

	public static final String IMG_TV = "IMG_TV";
	public static final String IMG_CSL_101 = "IMG_CSL_101";
	public static final String IMG_101 = "IMG_101";
	public static final String IMG_CSL = "IMG_CSL";
	/**
	 * Each banner image code is paired with a D_ URL code declared right after it: one pair for
	 * CSUM and one for COMM.
	 */
	public static final String IMG_CSUM_BANNER = "IMG_CSUM_BANNER";
	public static final String CSUM_BANNER_URL = "D_CSUM_BANNER_URL";
	public static final String IMG_COMM_BANNER = "IMG_COMM_BANNER";
	public static final String COMM_BANNER_URL = "D_COMM_BANNER_URL";
	public static final String IMG_LTS_ONE = "IMG_LTS_ONE";
	public static final String IMG_LTS_W0060 = "IMG_LTS_W0060";   
     
	public static final String IMG_DVCE_TV = "IMG_DVCE_TV";
	public static final String IMG_DVCE_PCD = "IMG_DVCE_PCD";
	public static final String IMG_INBX_ARROW = "IMG_INBX_ARROW";
	/**
	 * A format pattern like REGF_TITLE_ECLSN_: String.format(IMG_INBX_CAT, "X") gives
	 * "IMG_INBX_CAT_X". Unformatted, the value keeps the literal %s.
	 */
	public static final String IMG_INBX_CAT   = "IMG_INBX_CAT_%s";
	/**
	 * An M_ message among image and D_ codes. INBX_EXP_UNT after it is a D_ label.
	 */
	public static final String INBX_NO_MSG    = "M_INBX_NO_MSG";
	public static final String INBX_EXP_UNT    = "D_INBX_EXP_UNT";
	
	
	public static final String PCD_NO_CMMT = "D_PCD_NO_CMMT";
    public static final String PLNMBF_ASOF = "D_PLNMBF_ASOF";
    /**
     * Line-of-business labels, eleven in this run. LTS has two extra variants, LTS_ONE and
     * LTS_TEL.
     */
    public static final String LOB_PCD = "D_LOB_PCD";
    public static final String LOB_TV = "D_LOB_TV";
    public static final String LOB_101 = "D_LOB_101";
    public static final String LOB_IMS = "D_LOB_IMS";
    public static final String LOB_IOI = "D_LOB_IOI";
    public static final String LOB_LTS = "D_LOB_LTS";
    public static final String LOB_LTS_ONE = "D_LOB_LTS_ONE";
    public static final String LOB_LTS_TEL = "D_LOB_LTS_TEL";
    public static final String LOB_MOB = "D_LOB_MOB";
    public static final String LOB_NE = "D_LOB_NE";
    public static final String LOB_O2F = "D_LOB_O2F";
    /**
     * TV and PCD plan-status labels, each a plain D_ code. The PCD run has four entries and the TV
     * run three.
     */
    public static final String TV_NO_SRV_PLAN = "D_TV_NO_SRV_PLAN";
    public static final String TV_NO_VAS = "D_TV_NO_VAS";
    public static final String TV_PONCHK = "D_TV_PONCHK";
    public static final String PCD_NO_INCT = "D_PCD_NO_INCT";
    public static final String PCD_NO_VAS = "D_PCD_NO_VAS";
    public static final String PCD_HIDE_PLAN = "D_PCD_HIDE_PLAN";
    public static final String PCD_PONCHK = "D_PCD_PONCHK";
    
    /**
     * Plan header labels come in L and R pairs, one pair for DATA and one for VAS. The GRP_ codes
     * describe a group header and two sub-headers.
     */
    public static final String PLNMBF_HDR_LDATA = "D_PLNMBF_HDR_LDATA";
    public static final String PLNMBF_HDR_RDATA = "D_PLNMBF_HDR_RDATA";
    public static final String PLNMBF_HDR_LVAS = "D_PLNMBF_HDR_LVAS";
    public static final String PLNMBF_HDR_RVAS = "D_PLNMBF_HDR_RVAS";
    public static final String PLNMBF_GRP_DESN = "D_PLNMBF_GRP_DESN";
    public static final String PLNMBF_GRP_ETT_HDR = "D_PLNMBF_GRP_ETT_HDR";
    public static final String PLNMBF_GRP_USG_HDR = "D_PLNMBF_GRP_USG_HDR";
    /**
     * Last-updated labels, one per usage kind, each ending in _LASTUPD. MSTMRT and NRF follow
     * without that ending.
     */
    public static final String PLNMBF_BB_LASTUPD = "D_PLNMBF_BB_LASTUPD";
    public static final String PLNMBF_GDATA_LASTUPD = "D_PLNMBF_GDATA_LASTUPD";
    public static final String PLNMBF_LVCE_LASTUPD = "D_PLNMBF_LVCE_LASTUPD";
    public static final String PLNMBF_LVDO_LASTUPD = "D_PLNMBF_LVDO_LASTUPD";
    public static final String PLNMBF_MMS_LASTUPD = "D_PLNMBF_MMS_LASTUPD";
    public static final String PLNMBF_SMSMOOV_LASTUPD = "D_PLNMBF_SMSMOOV_LASTUPD";
    public static final String PLNMBF_MSTMRT = "D_PLNMBF_MSTMRT";
    public static final String PLNMBF_NRF = "D_PLNMBF_NRF";
    
    /**
     * General labels prefixed D_LBL_. The three TV_VAS codes cover description, start date and end
     * date.
     */
    public static final String LBL_USAGE_MNTH = "D_LBL_USAGE_MNTH";
    public static final String LBL_MNTHLY_RATE = "D_LBL_MNTHLY_RATE";
    public static final String LBL_ENTTLMNT_MNTH= "D_LBL_ENTTLMNT_MNTH";
    public static final String LBL_CMTMNT_PRD= "D_LBL_CMTMNT_PRD";
    public static final String LBL_MNTHLY_RATE_OVAS= "D_LBL_MNTHLY_RATE_OVAS";
    public static final String LBL_CMMNCMNT_DATE= "D_LBL_CMMNCMNT_DATE";
    public static final String LBL_MNTHLY_RATE_WN_CMNT_PRD= "D_LBL_MNTHLY_RATE_WN_CMNT_PRD";
    public static final String LBL_END_DATE= "D_LBL_END_DATE";
    public static final String LBL_TV_VAS_DESN= "D_LBL_TV_VAS_DESN";
    public static final String LBL_TV_VAS_START_DATE= "D_LBL_TV_VAS_START_DATE";
    public static final String LBL_TV_VAS_END_DATE= "D_LBL_TV_VAS_END_DATE";
    /**
     * LBL_OFF and LBL_ON are separate label codes, not boolean values. Each gives its own D_
     * string.
     */
    public static final String LBL_OFF = "D_LBL_OFF";
    public static final String LBL_ON = "D_LBL_ON";
    /**
     * Three similar codes follow, TTLMR, TTLMRS and TTLMS. Each is a distinct D_LBL_ string, so a
     * one-letter slip selects a different label without any compile error.
     */
    public static final String LBL_TTLMR = "D_LBL_TTLMR";  
    public static final String LBL_TV_CHL = "D_LBL_TV_CHL"; 
    public static final String LBL_TTLMRS = "D_LBL_TTLMRS";
    public static final String LBL_TTLMS = "D_LBL_TTLMS";
        
    
}
