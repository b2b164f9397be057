/*
 * Holds the layout of one HTML field: its id, the id of the parent element it belongs in, width
 * and height as strings, and a list of style names. The constructor runs init and then clear, so
 * every property starts as an empty string or an empty array rather than null. HfForm stores these
 * objects by id and applies them to widgets.
 */
package com.obmemex.wheat.shared.entity;

import java.io.Serializable;

/* ----------------------------------------------------------------
   Design:
   ======  
   Terminology: Hf = HTML Field
   ---------------------------------------------------------------- */
public
class HfField implements Serializable
{
  private static final long serialVersionUID = 3168530883310272481L;
   
  /**
   * Key under which HfForm.putFld stores this field.
   */
  protected String id;
  protected String parent;
  protected String wi, he;
  /**
   * Style names; HfForm.assignAttr sets the first one and adds the rest.
   */
  protected String [] snAry;
  
  public static
  void main(String[] zArg)
  {
    System.out.println(getVer());
  }
  
  public static
  String getVer()
  {
    return "$URL: svn://repo.example/wheat/trk/src/com/obmemex/wheat/shared/entity/HfField.java $, $Rev: 424 $";
  }
  
  public
  HfField()
  {
    initAndClear();
  }
  
  /**
   * Constructor Helper. 
   */
  final 
  void initAndClear()
  {
    init();
    clear();    
  }

  public
  void init()
  {
  // Place initialization code here which does not involve field variables
  }
  
  /**
   * Resets every property to empty; because it is public and not final, an overriding version is
   * also run from the constructor through initAndClear.
   */
  public
  void clear()
  {
    clearId();
    clearParent();
    clearSnAry();
    clearWi();
    clearHe();
  }
  
  public
  void clearId()
  {
    setId("");    
  }
  
  public
  void setId(String aId)
  {
    id = aId;
  }
  
  public
  String getId()
  {
    return id;
  }
  
  public
  void clearParent()
  {
    setParent("");
  }
  
  public
  void setParent(String aParent)
  {
    parent = aParent;
  }
  
  public
  String getParent()
  {
    return parent;
  }
  
  public
  void clearSnAry()
  {
    setSnAry(new String[] {});    
  }
  
  public
  void setSnAry(String[] aSnAry)
  {
    snAry = aSnAry;
  }
  
  public
  String[] getSnAry()
  {
    return snAry;
  }
  
  public
  void clearWi()
  {
    setWi("");
  }
  
  public
  void setWi(String aWi) // Width
  {
    wi = aWi;
  }
  
  public
  String getWi() // Width
  {
    return wi;
  }
  
  public
  void clearHe()
  {
    setHe("");
  }
  
  public
  void setHe(String aHe) // Height
  {
    he = aHe;
  }
  
  public
  String getHe() // Height
  {
    return he;
  }
  
}
