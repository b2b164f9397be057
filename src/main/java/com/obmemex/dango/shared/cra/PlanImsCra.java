/*
 * Carries a login id and a SubnRec, and on its o-prefixed side one SrvPlan, three SrvPlan arrays
 * and a Boolean, as one serializable object that extends BaseCraEx. Construction runs
 * initAndClear, and clear leaves each array empty, each record new and the Boolean false. copyFrom
 * copies each field by reference after the base part, and copyTo and copyMe are built on it. New
 * fields must be added to clear and copyFrom to survive copying.
 */
package com.obmemex.dango.shared.cra;

import com.obmemex.dango.shared.entity.SrvPlan;
import com.obmemex.dango.shared.entity.SubnRec;

import java.io.Serializable;

/**
 * CRA - PlanImsCra extended to support srvPlan.
 *
 */
public class PlanImsCra extends com.obmemex.dango.shared.cra.BaseCraEx implements Serializable
{
  /**
   * Fixed so serialized instances can still be read after recompiling; changing it causes
   * InvalidClassException on older data.
   */
  private static final long serialVersionUID = 7220639556884820615L;

  private String  iLoginId;
  private SubnRec iSubnRec;

  private SrvPlan  oMthFee;
  private SrvPlan[] oVasAry;
  private SrvPlan[] oIncAry;
  private SrvPlan[] oCommAry;
  /**
   * A Boolean object rather than a primitive, so it holds null if a caller sets null, and unboxing
   * that would throw NullPointerException.
   */
  private Boolean  oPonCvg;

  {
    // Runs for every instance after the BaseCraEx constructor; no field initializer here runs
    // later to undo it.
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

    clearOMthFee();
    clearOVasAry();
    clearOIncAry();
    clearOCommAry();
    clearOPonCvg();
  }

  /**
   * The SrvPlan and all three arrays are shared with cra afterwards, so changing an array element
   * through one instance is seen through the other.
   */
  public PlanImsCra copyFrom(PlanImsCra cra)
  {
    super.copyFrom(cra);

    setILoginId(cra.getILoginId());
    setISubnRec(cra.getISubnRec());

    setOMthFee(cra.getOMthFee());
    setOVasAry(cra.getOVasAry());
    setOIncAry(cra.getOIncAry());
    setOCommAry(cra.getOCommAry());
    setOPonCvg(cra.getOPonCvg());

    return (this);
  }

  public PlanImsCra copyTo(PlanImsCra cra)
  {
    cra.copyFrom(this);

    return (cra);
  }

  public PlanImsCra copyMe()
  {
    PlanImsCra me;

    me = new PlanImsCra();
    me.copyFrom(this);

    return (me);
  }

  public void setILoginId(String loginId) { this.iLoginId = loginId; }
  public String getILoginId()             { return (this.iLoginId); }
  public void clearILoginId()             { this.iLoginId = ""; }

  public void setISubnRec(SubnRec subnRec) { this.iSubnRec = subnRec; }
  public SubnRec getISubnRec()             { return (this.iSubnRec); }
  public void clearISubnRec()              { this.iSubnRec = new SubnRec(); }

  public void setOMthFee(SrvPlan mthFee) { this.oMthFee = mthFee; }
  public SrvPlan getOMthFee()            { return (this.oMthFee); }
  public void clearOMthFee()             { this.oMthFee = new SrvPlan(); }

  public void setOVasAry(SrvPlan[] vasAry) { this.oVasAry = vasAry; }
  public SrvPlan[] getOVasAry()            { return (this.oVasAry); }
  /**
   * Uses an empty array, not null, so code looping over the cleared value sees length 0.
   */
  public void clearOVasAry()               { this.oVasAry = new SrvPlan[0]; }

  public void setOIncAry(SrvPlan[] incAry) { this.oIncAry = incAry; }
  public SrvPlan[] getOIncAry()            { return (this.oIncAry); }
  public void clearOIncAry()               { this.oIncAry = new SrvPlan[0]; }

  public void setOCommAry(SrvPlan[] commAry) { this.oCommAry = commAry; }
  public SrvPlan[] getOCommAry()             { return (this.oCommAry); }
  public void clearOCommAry()                { this.oCommAry = new SrvPlan[0]; }

  public void setOPonCvg(Boolean ponCvg) { this.oPonCvg = ponCvg; }
  public Boolean getOPonCvg()            { return (this.oPonCvg); }
  /**
   * Creates a distinct Boolean object with value false each time, so an identity test with ==
   * against Boolean.FALSE does not match; booleanValue() or equals does.
   */
  public void clearOPonCvg()             { this.oPonCvg = new Boolean(false); }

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
    // Returns a constant keyword-style string; main prints it so the class can report it when run
    // on its own.
    return ("$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/cra/PlanImsCra.java $, $Rev: 844 $");
  }
  // -------------------
  // End standard base
  // -------------------
}
