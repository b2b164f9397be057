/*
 * Holds the fields of a payment request as Strings, amount and currency included. The constructor
 * runs init() and then clear(), so every field starts as "". copyFrom assigns all seven fields and
 * returns this, and copyTo and copyMe are built on it.
 */
package com.obmemex.dango.shared.entity;

import java.io.Serializable;

/** 
 * <p>Title: TngPayInfo.java</p>
 * <p>Description: Entity Class: TNG Payment Info.</p>
 * 
 */

public class TngPayInfo
  implements Serializable
{
  private static final long serialVersionUID = -1762191310011695148L;

  public static void   main  (String[] argv) { System.out.println(getVer());  }
  public static String getVer() {
    return "$URL: svn://203.0.113.10/project/rel/v16.0/src/shared/entity/TngPayInfo.java $, $Rev: 948 $";
  }

  /**
   * The amount is kept as text, so any numeric parsing or formatting happens wherever it is used.
   */
  public String totalPrice;        // Purchase amount
  public String currency;
  public String merTradeNo;        // Merchant transaction number
  public String notifyUrl;         // Backstage notification
  public String returnUrl;         // Page Return Notification
  public String remark;
  public String lang;

  public TngPayInfo() { initAndClear(); }

  /**
   * Final so the init() hook always runs before clear() sets the defaults.
   */
  final void initAndClear() { init(); clear(); }

  protected void init() {
    
  }

  public void clear() {

    totalPrice  = "";         // Purchase amount
    currency    = "";
    merTradeNo  = "";         // Merchant transaction number
    notifyUrl   = "";         // Backstage notification
    returnUrl   = "";         // Page Return Notification
    remark      = "";
    lang        = "";
  }


  /**
   * Shares the String references of rec. rec must not be null.
   */
  public TngPayInfo copyFrom( final TngPayInfo rec ) {

    totalPrice    = rec.totalPrice;
    currency      = rec.currency;
    merTradeNo    = rec.merTradeNo;
    notifyUrl     = rec.notifyUrl;
    returnUrl     = rec.returnUrl;
    remark        = rec.remark;
    lang          = rec.lang;  

    return this;
  }

  public TngPayInfo copyTo( TngPayInfo rec ) {
    return rec.copyFrom(this);
  }


  /**
   * Produces a new instance holding the same seven values.
   */
  public TngPayInfo copyMe() {
    return new TngPayInfo().copyFrom(this);
  }

}
