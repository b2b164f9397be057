package com.obmemex.wheat.shared.tool;

import java.io.Serializable;

public class Rectangle implements Serializable {

  private static final long serialVersionUID = 4785112403855625709L;

  public static String getVer() {
    return "$URL: svn://svn.example/wheat/trk/src/com/obmemex/wheat/shared/tool/Rectangle.java $, "
       + "$Rev: 350 $";
  }

  public static void main(String[] args) {
    System.out.println(getVer());
  }
  
  protected Point topLft;
  /**
   * Both are null after clear(); width and height throw until both are set.
   */
  protected Point botRgt;
  
  public Rectangle() { initAndClear(); }
  
  public Rectangle(int topLftX, int topLftY, int botRgtX, int botRgtY) {
    this();
    setTopLft(new Point(topLftX, topLftY));
    setBotRgt(new Point(botRgtX, botRgtY));
  }
  
  final protected void initAndClear() { init(); clear(); }
  final void init() {}
  
  public void clear() {
    clearTopLft();
    clearBotRgt();
  }
  
  /**
   * Copy from parameter {@code (r)}; the corner points are shared.
   * 
   * @param r
   * @return
   *          this
   */
  public Rectangle copyFrom(Rectangle r) {
    setTopLft(r.getTopLft());
    setBotRgt(r.getBotRgt());
    return this;
  }

  /**
   * Let the parameter {@code (r)} copy me.
   * 
   * @param r
   * @return
   *          r
   */
  public Rectangle copyTo(Rectangle r) {
    r.copyFrom(this);
    return r;
  }

  /**
   * Shares the corner points with this one, so setX() on a corner changes both rectangles.
   */
  public Rectangle copyMe() {
    Rectangle r = new Rectangle();
    r.copyFrom(this);
    return r;
  }

  public void clearTopLft() { setTopLft(null); }
  public void setTopLft(Point p) { topLft = p; }
  public Point getTopLft() { return topLft; }
  
  public void clearBotRgt() { setBotRgt(null); }
  public void setBotRgt(Point p) { botRgt = p; }
  public Point getBotRgt() { return botRgt; }
  
  /**
   * Equal coordinates count as valid, so zero width or height is allowed.
   */
  public boolean isValid() {
    if (getTopLft() == null) { return false; }
    if (getBotRgt() == null) { return false; }
    
    if (getTopLft().getX() > getBotRgt().getX()) { return false; }
    if (getTopLft().getY() > getBotRgt().getY()) { return false; }
    
    return true;
  }
  
  protected void assure() {
    if (!isValid()) { throw new MiniRtException("Rectangle is NOT valid!"); }
  }

  public int getWidth() {
    assure();
    // E.g. corners (10, 20) and (110, 70) give width 100 and height 50.
    return getBotRgt().getX() - getTopLft().getX();
  }
  
  public String getWidthPx() {
    return Point.toPx(getWidth());
  }

  public int getHeight() {
    assure();
    return getBotRgt().getY() - getTopLft().getY();
  }

  public String getHeightPx() {
    return Point.toPx(getHeight());
  }
  
  /**
   * Return x/y px offsets placing {@code this} centered inside {@code (ctan)}.<br>
   * A dimension stays 0 when {@code this} is not smaller than {@code ctan} in it.
   * 
   * @param ctan
   * @return offsets on which I am centered
   */
  public Point centerMeOn(Rectangle ctan) {
    // Offsets are relative to ctan's top-left corner, not absolute.
    assure();
    ctan.assure();
    
    Point centered = new Point();
    if (this.getWidth() < ctan.getWidth()) {
      // Integer division: e.g. 100 wide in 300 gives x 100; a difference of 101 gives 50.
      centered.setX((ctan.getWidth() - this.getWidth()) / 2);
    }
    if (this.getHeight() < ctan.getHeight()) {
      centered.setY((ctan.getHeight() - this.getHeight()) / 2);
    }
    return centered;
  }
  
}
