package com.obmemex.dango.shared.entity;

import java.io.Serializable;

/**
 * VO of MBSMSCode Record.
 *
 */
public class MbsmRec implements Serializable {

  /**
   * Generated serialVersionUID.
   */
  private static final long serialVersionUID = -3983007530921042987L;

  // ------------
  //  DB columns
  // ------------
  public int     srid;
  public String  srvTy;
  public String  srvSts;
  public String  stsReasonCd;
  public String  acctCredSts;
  public String  pymtMth;
  public String  pymtRejSts;
  public String  holdDunCd;
  public String  msgEn;
  public String  msgZh;
  /**
   * Status.
   */
  public String  status;

  // ---------------------
  //  Field length constants
  // ---------------------
  public static final int L_SRV_TY       = 50;
  public static final int L_SRV_STS      = 20;
  public static final int L_STS_REASON_CD    = 10;
  public static final int L_ACCT_CRED_STS    = 20;
  public static final int L_PYMT_MTH     = 20;
  public static final int L_PYMT_REJ_STS = 20;
  public static final int L_HOLD_DUN_CD  = 10;
  /**
   * The two message texts allow 512 characters each, far more than the code columns.
   */
  public static final int L_MSG_EN       = 512;
  public static final int L_MSG_ZH       = 512;
  public static final int L_STATUS       = 1;

  /**
   * Check the running version.
   *
   * @param arg N/A
   */
  public static void main(String[] arg) {
    System.out.println(MbsmRec.getVer());
  }

  /**
   * Get the version string from the code.
   *
   * @return The version string.
   */
  public static String getVer() {
    return "$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/entity/MbsmRec.java $, $Rev: 844 $";
  }

  /* --------------
   *  Constructors
   * -------------- */

  /**
   *
   * Constructor.
   *
   */
  public MbsmRec() {
    // Leaves every String as "" and srid as 0, never null.
    this.initAndClear();
  }

  /**
   * Final. init() runs before clear(), so clear() overwrites any of these fields that init() set.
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
    this.srid        = 0;
    this.srvTy       = "";
    this.srvSts      = "";
    this.stsReasonCd = "";
    this.acctCredSts = "";
    this.pymtMth     = "";
    this.pymtRejSts  = "";
    this.holdDunCd   = "";
    this.msgEn       = "";
    this.msgZh       = "";
    this.status      = "";
  }

  /**
   *
   * Copy all the fields of the given data record into this object, and this object is always returned.
   *
   * @param otheR Another MbsmRec object.
   * @return This object after its fields have been copied.
   */
  public MbsmRec copyFrom(final MbsmRec otheR) {
    // Copies ints and String references only. Strings are immutable, so the records stay
    // independent. A null otheR throws NullPointerException.
    this.srid        = otheR.srid;
    this.srvTy       = otheR.srvTy;
    this.srvSts      = otheR.srvSts;
    this.stsReasonCd = otheR.stsReasonCd;
    this.acctCredSts = otheR.acctCredSts;
    this.pymtMth     = otheR.pymtMth;
    this.pymtRejSts  = otheR.pymtRejSts;
    this.holdDunCd   = otheR.holdDunCd;
    this.msgEn       = otheR.msgEn;
    this.msgZh       = otheR.msgZh;
    this.status      = otheR.status;

    return (this);
  }

  /**
   *
   * Move all the fields of this object into the given data record, and the given object is always returned.
   *
   * @param otheR Another MbsmRec object.
   * @return The given otheR object after its fields have been set.
   */
  public MbsmRec copyTo(final MbsmRec otheR) {
    otheR.copyFrom(this);
    return (otheR);
  }

  /**
   * Make a new copy of this object.
   *
   * @return The copy of this object.
   */
  public MbsmRec copyMe() {
    // Always produces a plain MbsmRec, even when called on a subclass instance.
    return (new MbsmRec().copyFrom(this));
  }

  /**
   * Allow easy initialization in derived classes.
   */
  protected void init() {
  }

}
