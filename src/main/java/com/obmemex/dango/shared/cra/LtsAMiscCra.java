/*
 * Carries a login id, a CustRec, an Account and a SubnRec, plus three strings in its o-prefixed
 * group, as one serializable object that extends BaseCraEx. Construction runs initAndClear, and
 * clear resets the records to new objects and the strings to empty. copyFrom takes every field
 * from another instance after the base part is copied, and copyTo and copyMe reuse it. A field
 * added later has to be listed in both clear and copyFrom.
 */
package com.obmemex.dango.shared.cra;

import com.obmemex.dango.shared.entity.Account;
import com.obmemex.dango.shared.entity.CustRec;
import com.obmemex.dango.shared.entity.SubnRec;

import java.io.Serializable;

/**
 * CRA - LtsAMiscCra extended to support CustRec, Account and SubnRec.
 *
 */
public class LtsAMiscCra extends com.obmemex.dango.shared.cra.BaseCraEx implements Serializable
{
  /**
   * Kept constant so serialized forms stay compatible when the class is recompiled; a different
   * value makes older streams fail with InvalidClassException.
   */
  private static final long serialVersionUID = 1974077264314476353L;

  private String iLoginId;
  private CustRec iCustRec;
  private Account iAcct;
  private SubnRec iSubnRec;

  private String oPonCvg;
  private String oDOB;
  private String oIAdr;

  {
    // Runs on each construction once BaseCraEx is built; no field has an initializer to override
    // its result.
    initAndClear();
  }

  protected void init()
  {
    super.init();
  }

  public void clear()
  {
    super.clear();

    clearILoginId();
    clearICustRec();
    clearIAcct();
    clearISubnRec();

    clearOPonCvg();
    clearODOB();
    clearOIAdr();
  }

  /**
   * CustRec, Account and SubnRec end up shared with cra rather than duplicated; cra must be
   * non-null because its getters are called directly.
   */
  public LtsAMiscCra copyFrom(LtsAMiscCra cra)
  {
    super.copyFrom(cra);

    setILoginId(cra.getILoginId());
    setICustRec(cra.getICustRec());
    setIAcct(cra.getIAcct());
    setISubnRec(cra.getISubnRec());

    setOPonCvg(cra.getOPonCvg());
    setODOB(cra.getODOB());
    setOIAdr(cra.getOIAdr());

    return (this);
  }

  public LtsAMiscCra copyTo(LtsAMiscCra cra)
  {
    cra.copyFrom(this);

    return (cra);
  }

  /**
   * The returned instance holds the same record objects as this one, because copyFrom assigns
   * references.
   */
  public LtsAMiscCra copyMe()
  {
    LtsAMiscCra me;

    me = new LtsAMiscCra();
    me.copyFrom(this);

    return (me);
  }

  public void setILoginId(String loginId) { this.iLoginId = loginId; }
  public String getILoginId()             { return (this.iLoginId); }
  public void clearILoginId()             { this.iLoginId = ""; }

  public void setICustRec(CustRec custRec) { this.iCustRec = custRec; }
  public CustRec getICustRec()             { return (this.iCustRec); }
  public void clearICustRec()              { this.iCustRec = new CustRec(); }

  public void setIAcct(Account acct) { this.iAcct = acct; }
  public Account getIAcct()          { return (this.iAcct); }
  /**
   * Creates a new Account on each clear, so a reference obtained before clearing keeps its
   * previous contents.
   */
  public void clearIAcct()           { this.iAcct = new Account(); }

  public void setISubnRec(SubnRec subnRec) { this.iSubnRec = subnRec; }
  public SubnRec getISubnRec()             { return (this.iSubnRec); }
  public void clearISubnRec()              { this.iSubnRec = new SubnRec(); }

  public void setOPonCvg(String ponCvg) { this.oPonCvg = ponCvg; }
  public String getOPonCvg()            { return (this.oPonCvg); }
  public void clearOPonCvg()            { this.oPonCvg = ""; }

  public void setODOB(String dOB) { this.oDOB = dOB; }
  public String getODOB()         { return (this.oDOB); }
  public void clearODOB()         { this.oDOB = ""; }

  public void setOIAdr(String iAdr) { this.oIAdr = iAdr; }
  public String getOIAdr()          { return (this.oIAdr); }
  public void clearOIAdr()          { this.oIAdr = ""; }

  // -------------------
  // Standard base
  // -------------------
  /**
   * Expected latest version command arg to return $HeadURL / $Revision.
   *
   */
  public static void main(String[] argv)
  {
    System.out.println(getVer());
  }
  /**
   * Return HeadURL / Revision.
   *
   */
  public static String getVer()
  {
    // Returns a fixed keyword-style string that main prints when the class is run directly.
    return ("$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/cra/LtsAMiscCra.java $, $Rev: 844 $");
  }
  // -------------------
  // End standard base
  // -------------------
}
