/*
 * Carries two groups of fields as one serializable object that extends BaseCraEx. The i-prefixed
 * group holds a login id, an LtrsRec, a SubnRec and five boolean flags. The o-prefixed group holds
 * an LtrsRec, one flag and two message strings. Each construction runs initAndClear, and clear
 * sets every field to an empty string, a new record or false. copyFrom sets each field from
 * another instance once the base part is done, and copyTo and copyMe both go through it, so a new
 * field needs a line in clear and in copyFrom or copies lose it.
 */
package com.obmemex.dango.shared.cra;

import com.obmemex.dango.shared.entity.LtrsRec;
import com.obmemex.dango.shared.entity.SubnRec;

import java.io.Serializable;

/**
 * CRA - LnttCra extended to support LtrsRec and SubnRec.
 *
 */
public class LnttCra extends com.obmemex.dango.shared.cra.BaseCraEx implements Serializable
{
  /**
   * Fixed so serialized instances stay compatible across recompiles; altering it makes previously
   * written streams fail to deserialize with InvalidClassException.
   */
  private static final long serialVersionUID = 5898926235199277715L;

  private String iLoginId;
  private LtrsRec iLtrsRec;
  private SubnRec iSubnRec;
  private boolean iPcdInd;
  private boolean iTvInd;
  private boolean iEyeInd;
  private boolean iBBNwInd;
  private boolean iFixLnInd;

  private LtrsRec oLtrsRec;
  private boolean oFixLnInd;
  private String  oMdmEnMsg;
  private String  oMdmZhMsg;

  {
    // Executes for every new instance after the superclass constructor; since these fields have no
    // initializers of their own, the values it leaves are not overwritten afterwards.
    initAndClear();
  }

  protected void init()
  {
    super.init();
  }

  /**
   * Calls super.clear() first so the base fields are reset as well, then each field's own clear
   * method; afterwards no record or String getter here returns null.
   */
  public void clear()
  {
    super.clear();

    clearILoginId();
    clearILtrsRec();
    clearISubnRec();
    clearIPcdInd();
    clearITvInd();
    clearIEyeInd();
    clearIBBNwInd();
    clearIFixLnInd();

    clearOLtrsRec();
    clearOFixLnInd();
    clearOMdmEnMsg();
    clearOMdmZhMsg();
  }

  /**
   * Both LtrsRec fields and the SubnRec are assigned by reference, so a change made to a record
   * through one instance shows through the other; booleans copy by value and Strings cannot
   * change.
   */
  public LnttCra copyFrom(LnttCra cra)
  {
    super.copyFrom(cra);

    setILoginId(cra.getILoginId());
    setILtrsRec(cra.getILtrsRec());
    setISubnRec(cra.getISubnRec());
    setIPcdInd(cra.isIPcdInd());
    setITvInd(cra.isITvInd());
    setIEyeInd(cra.isIEyeInd());
    setIBBNwInd(cra.isIBBNwInd());
    setIFixLnInd(cra.isIFixLnInd());

    setOLtrsRec(cra.getOLtrsRec());
    setOFixLnInd(cra.isOFixLnInd());
    setOMdmEnMsg(cra.getOMdmEnMsg());
    setOMdmZhMsg(cra.getOMdmZhMsg());

    return (this);
  }

  public LnttCra copyTo(LnttCra cra)
  {
    cra.copyFrom(this);

    return (cra);
  }

  /**
   * The new instance is cleared by its initializer and then fully overwritten by copyFrom, so it
   * shares its record objects with this one.
   */
  public LnttCra copyMe()
  {
    LnttCra me;

    me = new LnttCra();
    me.copyFrom(this);

    return (me);
  }

  public void setILoginId(String loginId) { this.iLoginId = loginId; }
  public String getILoginId()             { return (this.iLoginId ); }
  public void clearILoginId()             { this.iLoginId = ""; }

  public void setILtrsRec(LtrsRec ltrsRec) { this.iLtrsRec = ltrsRec; }
  public LtrsRec getILtrsRec()             { return (this.iLtrsRec); }
  public void clearILtrsRec()              { this.iLtrsRec = new LtrsRec(); }

  public void setISubnRec(SubnRec subnRec) { this.iSubnRec = subnRec; }
  public SubnRec getISubnRec()             { return (this.iSubnRec); }
  public void clearISubnRec()              { this.iSubnRec = new SubnRec(); }

  public void setIPcdInd(boolean isPcdInd) { this.iPcdInd = isPcdInd; }
  public boolean isIPcdInd()               { return (this.iPcdInd); }
  public void clearIPcdInd()               { this.iPcdInd = false; }

  public void setITvInd(boolean isTvInd) { this.iTvInd = isTvInd; }
  public boolean isITvInd()              { return (this.iTvInd); }
  public void clearITvInd()              { this.iTvInd = false; }

  public void setIEyeInd(boolean isEyeInd) { this.iEyeInd = isEyeInd; }
  public boolean isIEyeInd()               { return (this.iEyeInd); }
  public void clearIEyeInd()               { this.iEyeInd = false; }

  public void setIBBNwInd(boolean isBBNwInd) { this.iBBNwInd = isBBNwInd; }
  public boolean isIBBNwInd()                { return (this.iBBNwInd); }
  public void clearIBBNwInd()                { this.iBBNwInd = false; }

  public void setIFixLnInd(boolean isFixLnInd) { this.iFixLnInd = isFixLnInd; }
  public boolean isIFixLnInd()                 { return (this.iFixLnInd); }
  public void clearIFixLnInd()                 { this.iFixLnInd = false; }

  public void setOLtrsRec(LtrsRec ltrsRec) { this.oLtrsRec = ltrsRec; }
  public LtrsRec getOLtrsRec()             { return (this.oLtrsRec); }
  /**
   * Each call makes a fresh LtrsRec, so a record obtained earlier from getOLtrsRec keeps its old
   * contents and is no longer the one held here.
   */
  public void clearOLtrsRec()              { this.oLtrsRec = new LtrsRec(); }

  public void setOFixLnInd(boolean isFixLnInd) { this.oFixLnInd = isFixLnInd; }
  public boolean isOFixLnInd()                 { return (this.oFixLnInd); }
  public void clearOFixLnInd()                 { this.oFixLnInd = false; }

  public void setOMdmEnMsg(String mdmEnMsg) { this.oMdmEnMsg = mdmEnMsg; }
  public String getOMdmEnMsg()              { return (this.oMdmEnMsg); }
  public void clearOMdmEnMsg()              { this.oMdmEnMsg = ""; }

  public void setOMdmZhMsg(String mdmZhMsg) { this.oMdmZhMsg = mdmZhMsg; }
  public String getOMdmZhMsg()              { return (this.oMdmZhMsg); }
  public void clearOMdmZhMsg()              { this.oMdmZhMsg = ""; }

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
    // Returns a constant string in version-control keyword form; main prints it so the class can
    // be run alone to show it.
    return ("$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/cra/LnttCra.java $, $Rev: 844 $");
  }
  // -------------------
  // End standard base
  // -------------------
}
