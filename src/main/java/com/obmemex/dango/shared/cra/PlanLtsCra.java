/*
 * Carries a login id and a SubnRec, plus two SrvPlan arrays and a string in its o-prefixed group,
 * as one serializable object that extends BaseCraEx. Each construction runs initAndClear, and
 * clear leaves the arrays empty, the record new and the strings empty. copyFrom assigns every
 * field from another instance after the base part, and copyTo and copyMe rely on it. Any new field
 * has to appear in both clear and copyFrom.
 */
package com.obmemex.dango.shared.cra;

import com.obmemex.dango.shared.entity.SrvPlan;
import com.obmemex.dango.shared.entity.SubnRec;

import java.io.Serializable;

/**
 * CRA - PlanLtsCra extended to support srvPlan and iAdr.
 *
 */
public class PlanLtsCra extends com.obmemex.dango.shared.cra.BaseCraEx implements Serializable
{
  /**
   * Kept constant so serialized forms remain compatible; another value makes previously written
   * instances fail with InvalidClassException.
   */
  private static final long serialVersionUID = 4710037647397132657L;

  private String  iLoginId;
  private SubnRec iSubnRec;

  private SrvPlan[] oTermPlanAry;
  private SrvPlan[] oCallPlanAry;
  private String    oIAdr;

  {
    // Runs on every construction after the superclass constructor, with no field initializer
    // afterwards to replace its values.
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
    clearISubnRec();

    clearOTermPlanAry();
    clearOCallPlanAry();
    clearOIAdr();
  }

  /**
   * Both arrays and the SubnRec are shared by reference with cra afterwards; cra must be non-null
   * because its getters are called directly.
   */
  public PlanLtsCra copyFrom(PlanLtsCra cra)
  {
    super.copyFrom(cra);

    setILoginId(cra.getILoginId());
    setISubnRec(cra.getISubnRec());

    setOTermPlanAry(cra.getOTermPlanAry());
    setOCallPlanAry(cra.getOCallPlanAry());
    setOIAdr(cra.getOIAdr());

    return (this);
  }

  public PlanLtsCra copyTo(PlanLtsCra cra)
  {
    cra.copyFrom(this);

    return (cra);
  }

  public PlanLtsCra copyMe()
  {
    PlanLtsCra me;

    me = new PlanLtsCra();
    me.copyFrom(this);

    return (me);
  }

  public void setILoginId(String loginId) { this.iLoginId = loginId; }
  public String getILoginId()             { return (this.iLoginId); }
  public void clearILoginId()             { this.iLoginId = ""; }

  public void setISubnRec(SubnRec subnRec) { this.iSubnRec = subnRec; }
  public SubnRec getISubnRec()             { return (this.iSubnRec); }
  public void clearISubnRec()              { this.iSubnRec = new SubnRec(); }

  public void setOTermPlanAry(SrvPlan[] termPlanAry) { this.oTermPlanAry = termPlanAry; }
  public SrvPlan[] getOTermPlanAry()                 { return (this.oTermPlanAry); }
  /**
   * Clears to a zero-length array rather than null, so iterating a cleared object does nothing.
   */
  public void clearOTermPlanAry()                    { this.oTermPlanAry = new SrvPlan[0]; }

  public void setOCallPlanAry(SrvPlan[] callPlanAry) { this.oCallPlanAry = callPlanAry; }
  public SrvPlan[] getOCallPlanAry()                 { return (this.oCallPlanAry); }
  public void clearOCallPlanAry()                    { this.oCallPlanAry = new SrvPlan[0]; }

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
    // Returns a fixed keyword-form string; main prints it when the class is run directly.
    return ("$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/cra/PlanLtsCra.java $, $Rev: 844 $");
  }
  // -------------------
  // End standard base
  // -------------------
}
