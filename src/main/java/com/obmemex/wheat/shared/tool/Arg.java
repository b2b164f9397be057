/*
 * A mutable, serializable holder for a single value of type T.
 */
package com.obmemex.wheat.shared.tool;

import java.io.Serializable;

public
class Arg<T> implements Serializable
{
  private static final long serialVersionUID = 7171654410422473712L;

  protected T val;

  public static
  void main(String[] zArg)
  {
    System.out.println(getVer());
  }
    
  public static
  String getVer()
  {
  	return "$URL: svn://repo.example/wheat/trk/src/com/obmemex/wheat/shared/tool/Arg.java $, $Rev: 693 $";
  }
  
  /**
   * The no-argument constructor runs init and clear, leaving the value null; the one-argument
   * constructor stores the value directly and skips both.
   */
  public Arg() { initAndClear(); }
  public Arg(T aVal) { val = aVal; }
  
 /**
  * Constructor Helper. 
  */
  protected final void initAndClear() { init(); clear(); }
  protected void init() {}
  
  public void clear() { clearVal(); }
  
  public void clearVal() { setVal(null); }
  public void setVal(T aVal) { val = aVal; }
  public T getVal() { return val; }

}
