/*
 * Carries a login id, an IbxMsgRec, a boolean flag, an integer count and an array of IbxMsgRec as
 * one serializable object that extends BaseCraEx. Every construction resets all of these fields to
 * non-null defaults through clear. copyFrom sets each field from another instance after the base
 * part is copied, and copyTo and copyMe both work through copyFrom. A field added later therefore
 * needs a line in clear and in copyFrom, or copies will not carry it.
 */
package com.obmemex.dango.shared.cra;

import com.obmemex.dango.shared.entity.IbxMsgRec;

import java.io.Serializable;

/**
 * CRA - InbxCra extended to support ibxMsgRec and ibxMsgRecAry.
 *
 */
public class InbxCra extends com.obmemex.dango.shared.cra.BaseCraEx implements Serializable
{
  /**
   * Kept fixed so serialized instances stay readable after recompiling; changing it makes older
   * streams fail with InvalidClassException.
   */
  private static final long serialVersionUID = 3355049023584790858L;

  private String iLoginId;
  private IbxMsgRec iIbxMsgRec;
  private boolean iUnrdCnt;

  private int oUnrdCnt;
  private IbxMsgRec[] oIbxMsgRecAry;

  {
    // Runs on every construction, after the BaseCraEx constructor and before any constructor body;
    // no field here has an initializer that could later overwrite what it sets.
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
    clearIIbxMsgRec();
    clearIUnrdCnt();

    clearOUnrdCnt();
    clearOIbxMsgRecAry();
  }

  /**
   * Fields are assigned by reference, so afterwards both objects share the same IbxMsgRec and
   * array; cra must be non-null because its getters are called directly.
   */
  public InbxCra copyFrom(InbxCra cra)
  {
    super.copyFrom(cra);

    setILoginId(cra.getILoginId());
    setIIbxMsgRec(cra.getIIbxMsgRec());
    setIUnrdCnt(cra.isIUnrdCnt());

    setOUnrdCnt(cra.getOUnrdCnt());
    setOIbxMsgRecAry(cra.getOIbxMsgRecAry());

    return (this);
  }

  public InbxCra copyTo(InbxCra cra)
  {
    cra.copyFrom(this);

    return (cra);
  }

  public InbxCra copyMe()
  {
    InbxCra me;

    me = new InbxCra();
    me.copyFrom(this);

    return (me);
  }

  public void setILoginId(String loginId) { this.iLoginId = loginId; }
  public String getILoginId()             { return (this.iLoginId ); }
  public void clearILoginId()             { this.iLoginId = ""; }

  public void setIIbxMsgRec(IbxMsgRec ibxMsgRec) { this.iIbxMsgRec = ibxMsgRec; }
  public IbxMsgRec getIIbxMsgRec()               { return (this.iIbxMsgRec); }
  public void clearIIbxMsgRec()                  { this.iIbxMsgRec = new IbxMsgRec(); }

  public void setIUnrdCnt(boolean isUnrdCnt) { this.iUnrdCnt = isUnrdCnt; }
  public boolean isIUnrdCnt()                { return (this.iUnrdCnt); }
  public void clearIUnrdCnt()                { this.iUnrdCnt = false; }

  public void setOUnrdCnt(int unrdCnt) { this.oUnrdCnt = unrdCnt; }
  public int getOUnrdCnt()             { return (this.oUnrdCnt); }
  public void clearOUnrdCnt()          { this.oUnrdCnt = 0; }

  public void setOIbxMsgRecAry(IbxMsgRec[] ibxMsgRecAry) { this.oIbxMsgRecAry = ibxMsgRecAry; }
  public IbxMsgRec[] getOIbxMsgRecAry()                  { return (this.oIbxMsgRecAry); }
  /**
   * Clears to an empty array rather than null, so a cleared object can be looped over with length
   * 0.
   */
  public void clearOIbxMsgRecAry()                       { this.oIbxMsgRecAry = new IbxMsgRec[0]; }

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
    return ("$URL:  $, $Rev: $");
  }
  // -------------------
  // End standard base
  // -------------------
}
