package com.obmemex.dango.shared.entity;

import java.io.Serializable;

/**
 * VO of LocatetestResultStore record.
 *
 */
public class LtrsRec implements Serializable {

  /**
   * Generated serialVersionUID.
   */
  private static final long serialVersionUID = 1374898206450462458L;

  // ------------
  //  DB columns
  // ------------
  public int                rid;
  public int                subnRid;
  public String             subnLob;
  public String             subnSrvNum;

  /** Subn srv-ind, indicates whether the service supports "PCD". */
  public String             subnPcdInd;
  /** Subn srv-ind, indicates whether the service supports "TV". */
  public String             subnTvInd;
  /** Subn srv-ind, indicates whether the service supports "EYE". */
  public String             subnEyeInd;

  public String             status;
  public String             pon;
  public String             bbNtwk;
  /**
   * Possible values:
   *
   * GOD = Good NGD = No Good ONL = Online OFF = Offline (port busy included)
   * BOH = Busy Off Hook BIC = Busy In Conversation ERR = Error - Exception
   * handling NAS = Non-use assessment
   */

  public String             modem;
  /** PCD states. */
  public String             pcd;
  /** TV states. */
  public String             tv;
  /** EYE states. */
  public String             eye;
  /** EYE type. */
  public String             eyety;
  public String             voice;
  public String             pe;
  public String             txtg4bb;
  public String             txtg4fxln;
  public String             bsn;
  public String             usrRefno;
  public String             srStatus;
  public String             mdmMdl;
  public String             mdmimgL;
  public String             mdmimgS;
  public String             txtg4mdm;
  public String             doneTs;

  public String             createTs;
  public String             createPsn;
  public String             lastupdTs;
  public String             lastupdPsn;
  /**
   * Revision number.
   */
  public int                rev;

  // ---------------
  //  Misc constants
  // ---------------
  /** Ready status. */
  public static final String ST_READY      = "R";
  /** Done status. */
  public static final String ST_DONE       = "D";
  /** Error status. */
  public static final String ST_ERROR      = "E";
  /** Retest status. */
  public static final String ST_RETEST     = "T";

  /** Prepare status. */
  public static final String ST_PREPARE    = "P";
  /** Ignored status. */
  public static final String ST_IGNORE     = "I";

  /** Online status. */
  public static final String RLT_ONLINE    = "ONL";
  /** Offline status (including port busy). */
  public static final String RLT_OFFLINE   = "OFF";
  /** Good status. */
  public static final String RLT_GOOD      = "GOD";
  /** No Good status. */
  public static final String RLT_NO_GOOD   = "NGD";
  /** Error status. */
  public static final String RLT_ERROR     = "ERR";
  /** Not assessible status. */
  public static final String RLT_NON_ASSESS = "NAS";
  /** On status. */
  public static final String RLT_BRM_ON    = "BON";
  /** Off status. */
  public static final String RLT_BRM_OFF   = "BOF";
  /** Busy Off Hook status. */
  public static final String RLT_BUSY_OFFHOOK  = "BOH";
  /** Busy In Conversation status. */
  public static final String RLT_BUSY_IN_CONV  = "BIC";
  /** OutOfSync status. */
  public static final String RLT_OUT_SYNC  = "OSY";
  /** Not Available status. */
  public static final String RLT_NA        = "NA";
  /** Faulty status. */
  public static final String RLT_FAULTY    = "FAU";
  /** Empty. */
  public static final String RLT_EMPTY     = " ";
  public static final String EYETY_EYE     = "EYE";
  public static final String EYETY_EYE1    = "EYE1";
  public static final String EYETY_EYE2    = "EYE2";

  /**
   * Codes for srStatus. SR_STS_RETEST shares the letter "T" with ST_RETEST but belongs to a
   * different field, so the two are not interchangeable.
   */
  public static final String SR_STS_VCE    = "V";
  public static final String SR_STS_BB     = "B";
  public static final String SR_STS_RETEST = "T";

  // ---------------------
  //  Field length constants
  // ---------------------
  public static final int L_SUBN_LOB        =  6;
  public static final int L_SUBN_SRV_NUM    = 40;
  public static final int L_SUBN_PCD_IND    =  1;
  public static final int L_SUBN_TV_IND     =  1;
  public static final int L_SUBN_EYE_IND    =  1;

  /**
   * One character, matching the single-letter ST_ codes.
   */
  public static final int L_STATUS          =  1;
  /**
   * Three characters hold any of the three-letter RLT_ codes such as "GOD" or "NGD"; "NA" and " "
   * also fit.
   */
  public static final int L_PON             =  3;
  public static final int L_TV              =  3;
  public static final int L_EYE             =  3;
  /**
   * Four characters fit the longest eyety codes, "EYE1" and "EYE2".
   */
  public static final int L_EYETY           =  4;
  public static final int L_VOICE           =  3;
  public static final int L_PE              =  3;
  public static final int L_PCD             =  3;
  public static final int L_BSN             = 40;
  public static final int L_MDMIMG_L        = 128;
  public static final int L_MDMIMG_S        = 128;
  public static final int L_BB_NTWK         =  3;
  public static final int L_USR_REFNO       =  64;
  /**
   * srStatus allows 20 characters, although each SR_STS_ code is one letter.
   */
  public static final int L_SR_STATUS       =  20;
  public static final int L_MDM_MDL         = 32;
  public static final int L_MODEM           =  3;
  public static final int L_TXTG4MDM        = 48;
  public static final int L_TXTG4BB         = 48;
  public static final int L_TXTG4FXLN       = 48;
  /**
   * Timestamps are held as 14-character strings, not date types, and clear() resets them to "".
   */
  public static final int L_DONE_TS         = 14;
  public static final int L_CREATE_TS       = 14;
  public static final int L_CREATE_PSN      = 40;
  public static final int L_LASTUPD_TS      = 14;
  public static final int L_LASTUPD_PSN     = 40;


  /**
   * Check the running version.
   *
   * @param arg N/A
   */
  public static void main(String[] arg) {
    // Prints only the getVer() string.
    System.out.println(LtrsRec.getVer());
  }

  /**
   * Get the version string from the code.
   *
   * @return The version string.
   */
  public static String getVer() {
    return "$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/entity/LtrsRec.java $, $Rev: 844 $";
  }

  /* --------------
   *  Constructors
   * -------------- */

  /**
   *
   * Constructor.
   *
   */
  public LtrsRec() {
    // Every String field starts as "" and every int as 0, so a freshly built record never holds
    // null.
    this.initAndClear();
  }

  /**
   * Final, so subclasses cannot change the order. init() runs first and clear() second, so clear()
   * overwrites any of these fields that init() set. Both run from the base constructor, before any
   * subclass field initializers, and those initializers later replace what init() gave such
   * subclass fields.
   */
  final void initAndClear() {
    init();
    clear();
  }

  /**
   *
   * Set all empty or zero values to all fields.
   *
   */
  public void clear() {
    // Strings are reset to "" rather than null, and 0 is the cleared value for rid, subnRid and
    // rev.
    this.rid         = 0;
    this.subnRid     = 0;
    this.subnLob     = "";
    this.subnSrvNum  = "";
    this.subnPcdInd  = "";
    this.subnTvInd   = "";
    this.subnEyeInd  = "";

    this.status      = "";
    this.pon         = "";
    this.bbNtwk      = "";
    this.modem       = "";
    this.pcd         = "";
    this.tv          = "";
    this.eye         = "";
    this.eyety       = "";
    this.voice       = "";
    this.pe          = "";
    this.txtg4bb     = "";
    this.txtg4fxln   = "";
    this.bsn         = "";
    this.usrRefno    = "";
    this.srStatus    = "";
    this.mdmMdl      = "";
    this.mdmimgL     = "";
    this.mdmimgS     = "";
    this.txtg4mdm    = "";
    this.doneTs      = "";
    this.createTs    = "";
    this.createPsn   = "";
    this.lastupdTs   = "";
    this.lastupdPsn  = "";
    this.rev         = 0;
  }

  /**
   *
   * Copy all the fields of the given data record into this object, and this object is always returned.
   *
   * @param otheR Another LtrsRec object.
   * @return This object after its fields have been copied.
   */
  public LtrsRec copyFrom(final LtrsRec otheR) {
    // Fields are copied by plain assignment. A null otheR throws NullPointerException, nulls held
    // by otheR are copied as they are, and copyFrom(this) changes nothing. Every field is an int
    // or an immutable String, so afterwards the two records share no mutable state.
    rid          = otheR.rid        ;
    subnRid      = otheR.subnRid    ;
    subnLob      = otheR.subnLob    ;
    subnSrvNum   = otheR.subnSrvNum ;

    subnPcdInd   = otheR.subnPcdInd ;
    subnTvInd    = otheR.subnTvInd  ;
    subnEyeInd   = otheR.subnEyeInd ;

    status       = otheR.status     ;
    pon          = otheR.pon        ;
    bbNtwk       = otheR.bbNtwk     ;
    modem        = otheR.modem      ;
    pcd          = otheR.pcd        ;
    tv           = otheR.tv         ;
    eye          = otheR.eye        ;
    eyety        = otheR.eyety      ;
    voice        = otheR.voice      ;
    pe           = otheR.pe         ;
    txtg4bb      = otheR.txtg4bb    ;
    txtg4fxln    = otheR.txtg4fxln  ;
    bsn          = otheR.bsn        ;
    usrRefno     = otheR.usrRefno   ;
    srStatus     = otheR.srStatus   ;
    mdmMdl       = otheR.mdmMdl     ;
    mdmimgL      = otheR.mdmimgL    ;
    mdmimgS      = otheR.mdmimgS    ;
    txtg4mdm     = otheR.txtg4mdm   ;
    doneTs       = otheR.doneTs     ;
    createTs     = otheR.createTs   ;
    createPsn    = otheR.createPsn  ;
    lastupdTs    = otheR.lastupdTs  ;
    lastupdPsn   = otheR.lastupdPsn ;
    rev          = otheR.rev        ;

    return (this);
  }

  /**
   *
   * Move all the fields of this object into the given data record, and the given object is always returned.
   *
   * @param otheR Another LtrsRec object.
   * @return The given otheR object after its fields have been set.
   */
  public LtrsRec copyTo(final LtrsRec otheR) {
    // Delegates to copyFrom, which holds the only field list, so a field added there is copied in
    // both directions.
    otheR.copyFrom(this);
    return (otheR);
  }

  /**
   * Make a new copy of this object.
   *
   * @return The copy of this object.
   */
  public LtrsRec copyMe() {
    // Always builds a plain LtrsRec, so copying a subclass instance yields the base type and drops
    // the subclass fields.
    return (new LtrsRec().copyFrom(this));
  }

  /**
   * Allow easy initialization in derived classes.
   */
  protected void init() {
  }

}
