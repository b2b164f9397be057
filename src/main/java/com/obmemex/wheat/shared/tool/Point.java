/*
 * Mutable integer x/y pair, cleared to (0, 0) by the no-arg constructor. It can be copied in
 * either direction or duplicated, and gives each coordinate as a CSS pixel string through toPx.
 */
package com.obmemex.wheat.shared.tool;

import java.io.Serializable;

public class Point implements Serializable {

  private static final long serialVersionUID = 1902152945859989137L;

  public static String getVer() {
    return "$URL: svn://svn.example/wheat/trk/src/com/obmemex/wheat/shared/tool/Point.java $, "
       + "$Rev: 350 $";
  }

  public static void main(String[] args) {
    System.out.println(getVer());
  }
  
  protected int x;
  protected int y;
  
  public Point() { initAndClear(); }
  
  /**
   * Skips initAndClear; the given values are simply set.
   */
  public Point(int x, int y) {
    setX(x);
    setY(y);
  }
  
  final protected void initAndClear() { init(); clear(); }
  final void init() {}
  
  public void clear() {
    clearX();
    clearY();
  }
  
  /**
   * Copy from parameter {@code (r)}.
   * 
   * @param r
   * @return
   *          this
   */
  public Point copyFrom(Point r) {
    setX(r.getX());
    setY(r.getY());
    return this;
  }

  /**
   * Let the parameter {@code (r)} copy me.
   * 
   * @param r
   * @return
   *          r
   */
  public Point copyTo(Point r) {
    // Writes into r and returns r, leaving this unchanged.
    r.copyFrom(this);
    return r;
  }

  public Point copyMe() {
    Point r = new Point();
    r.copyFrom(this);
    return r;
  }

  public void clearX() { setX(0); }
  public void   setX(int x) { this.x = x; }
  public int    getX()      { return x; }
  public String getXpx()    { return toPx(getX()); }
  
  public void clearY() { setY(0); }
  public void   setY(int y) { this.y = y; }
  public int    getY()      { return y; }
  public String getYpx()    { return toPx(getY()); }
  
  public static String toPx(int n) {
    // Appends the unit to the decimal value, e.g. 12 gives "12px" and -3 gives "-3px".
    return String.valueOf(String.valueOf(n)) + "px";
  }
  
}
