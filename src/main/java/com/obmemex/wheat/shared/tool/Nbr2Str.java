package com.obmemex.wheat.shared.tool;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Splits a number into sign, integer digits and fraction digits,
 * without separators or localization.
 * Requires {@link Tool}.
 */
public class Nbr2Str implements Serializable {

  private static final long serialVersionUID = 6403712542917630799L;

  /**
   * Default number of fraction digits used by deriveRnd(double).
   */
  public static final int DEFAULT_DECPT = 8;

  public static String getVer() {
    return "$URL: svn://svn.example/wheat/trk/src/com/obmemex/wheat/shared/tool/Nbr2Str.java $, "
       + "$Rev: 350 $";
  }

  public static void main(String[] args) {
    System.out.println(getVer());
  }

  /**
   * -1, 0 or 1; the digit strings never carry a sign.
   */
  protected int sign;
  protected String intV;
  protected String fraV;
    
  public Nbr2Str() { initAndClear(); }

  protected final void initAndClear() { init(); clear(); }
  protected void init() { }
  public void clear() {
	clearSign();
    clearIntV();
    clearFraV();
  }

  protected void clearSign() { setSign(0); }
  protected void setSign(int s) { sign = s; }
  public int getSign()          { return sign; }

  protected void clearIntV() { setIntV(""); }
  protected void setIntV(String v) { intV = v; }
  public String getIntV()          { return intV; }

  protected void clearFraV() { setFraV(""); }
  protected void setFraV(String v) { fraV = v; }
  public String getFraV()          { return fraV; }

  public static Nbr2Str derive(int n) {
    // Adding 0L widens to long.
    return derive(n + 0L);
  }

  public static Nbr2Str derive(long l) {
    Nbr2Str r = new Nbr2Str();
    r.setSign(Long.signum(l));
    r.setIntV(Long.toString(Math.abs(l)));
    return r;
  }

  public static Nbr2Str derive(double d) {
    Nbr2Str r = new Nbr2Str();

    r.setSign((int) Math.signum(d));

    // The exact binary value, e.g. 0.0625 gives unscaled 625, scale 4.
    BigDecimal bd = new BigDecimal(Math.abs(d));
    String uv = bd.unscaledValue().toString();
    // The digit walk below relies on the unscaled digits being exactly precision() long.
    if (uv.length() != bd.precision()) {
      throw new MiniRtException("Length of UnscaledValue() and precision() Mismatch!");
    }

    StringBuilder b4Dp = Tool.getDefaultSB(uv.length());
    StringBuilder a4Dp = Tool.getDefaultSB(uv.length());

    int sc = bd.scale();
    // E.g. 12.5: unscaled "125", scale 1 gives int "12", fra "5"; 0.0625 pads one leading zero to
    // give fra "0625".
    int n  = Tool.max(sc, uv.length());
    for (; n > 0; n--) {
      // n counts digit positions from the right of the unscaled value;
      // positions beyond its length are leading zeros of the fraction.
      if (n > uv.length()) {
        a4Dp.append("0");
      } else {
        char c = uv.charAt(uv.length() - n);
        if (n > sc) {
          b4Dp.append(c);
        } else {
          a4Dp.append(c);
        }

      }
    }
    
    // No integer digits means a value below 1, shown as "0"; 0.0 gives int "0" and an empty
    // fraction.
    if (b4Dp.length() == 0) { b4Dp.append("0"); }

    r.setIntV(b4Dp.toString());
    r.setFraV(a4Dp.toString());

    return r;
  }

  /**
   * Derive from d rounded half away from zero at {@code decpt} places.
   * 
   * @param d
   * @param decpt
   * @return
   */
  public static Nbr2Str derive(double d, int decpt) {
    // Adds half a unit of the last kept place in the sign's direction, e.g. decpt 2 adds 0.005 or
    // -0.005; the fraction is not cut here.
    return derive(d + Math.pow(10d, decpt * -1d) / 2d * Math.signum(d));
  }
  
  /**
   * Derive from d rounded at {@code pt} places, with the fraction
   * cut or zero-padded to exactly {@code pt} digits.
   * 
   * @see #derive(double, int)
   * @param d
   * @param pt
   *          Fixed point that the String should be.
   */
  public static Nbr2Str fixpoint(double d, int pt) {
    Nbr2Str sit = derive(d, pt);
    
    String v = sit.getFraV();
    if (v.length() > pt) {
       // E.g. fixpoint(2.5, 2): 2.5 + 0.005 is cut to fraction "50".
       v = v.substring(0, pt);
    } else {
       int n = pt - v.length();
       v += Tool.repeat(n, '0');
    }
    sit.setFraV(v);
    if ("0".equals(sit.getIntV()) && Tool.rTrim(v, '0').length() == 0) { sit.setSign(0); }
    
    return sit;
  }
    
  public static Nbr2Str deriveRnd(double d, int pt) {
    Nbr2Str sit = fixpoint(d, pt);
    
    // Strip trailing Zeros
    String v = sit.getFraV();
    // May leave an empty fraction, e.g. deriveRnd(2.0) prints as "2".
    v = Tool.rTrim(v, '0');
    sit.setFraV(v);
    
    return sit;
  }
  
  // default 8
  public static Nbr2Str deriveRnd(double d) {
	return deriveRnd(d, Nbr2Str.DEFAULT_DECPT);
  }
  
  @Override
  public String toString() {
	// +2 reserves room for the sign and the decimal point.
	StringBuilder b = Tool.getDefaultSB(this.getIntV().length() + 2 + this.getFraV().length());
	
	if (this.getSign() < 0) { b.append("-"); }
	
	b.append(this.getIntV());
	
	if (this.getFraV().length() > 0) {
	  b.append(".");
	  b.append(this.getFraV());
	}
	
	return b.toString();
  }
  
}
