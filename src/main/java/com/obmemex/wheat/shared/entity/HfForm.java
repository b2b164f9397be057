/*
 * Describes an HTML form as a template string plus a map of HfField layouts keyed by field id, and
 * applies those layouts to GWT widgets. A caller fills it with setHtml and putFld, then builds a
 * panel from the template with getHtmlPanel. For each widget it then calls assignAndAdd, which
 * looks up the field, sets size and styles through assignAttr, and adds the widget into the panel
 * element named by the field's parent.
 */
package com.obmemex.wheat.shared.entity;

import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.UIObject;
import com.google.gwt.user.client.ui.Widget;
import com.obmemex.wheat.shared.tool.MiniRtException;
import com.obmemex.wheat.shared.tool.Tool;

import java.io.Serializable;
import java.util.HashMap;

public
class HfForm implements Serializable
{
  private static final long serialVersionUID = 7004298430688422213L;
     
  protected String id;
  protected String html;
  protected HashMap<String,HfField> hfMap;
  
  public static
  void main(String[] zArg)
  {
    System.out.println(getVer());
  }
  
  public static
  String getVer()
  {
    return "$URL: svn://repo.example/wheat/trk/src/com/obmemex/wheat/shared/entity/HfForm.java $, $Rev: 424 $";
  }
  
  public
  HfForm()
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
  
  public
  void clear()
  {
    clearId();
    clearHtml();
    clearHfMap();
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
  void clearHtml()
  {
    setHtml("");    
  }
  
  public
  void setHtml(String aHtml)
  {
    html = aHtml;
  }
  
  public
  String getHtml()
  {
    return html;
  }

  public
  void clearHfMap()
  {
    setHfMap(new HashMap<String,HfField>());    
  }
  
  public
  void setHfMap(HashMap<String,HfField> aHfMap)
  {
    hfMap = aHfMap;
  }
  
  public
  HashMap<String,HfField> getHfMap()
  {
    return hfMap;
  }
  
  public
  void putFld(HfField aHfField)
  {
    // Keyed by the field's current id, so a second field with the same id replaces the first.
    getHfMap().put(aHfField.getId(),aHfField);
  }
  
  public
  HfField getFld(String aHfFieldId, boolean mandatory)
  {
    // With mandatory true, a missing id throws MiniRtException; otherwise null is returned for the
    // caller to handle.
    HfField hf = getHfMap().get(aHfFieldId);
    if (hf == null && mandatory)
      throw new MiniRtException("HfField "+aHfFieldId+" Cannot be Found!");
    return hf;    
  }
  
  public
  HfField getFld(String aHfFieldId)
  {
    return getFld(aHfFieldId, false);
  }
  
  public
  HfField[] getFldAry()
  {
    // The array order follows HashMap iteration, not the order of insertion.
    return getHfMap().values().toArray(new HfField[] {});
  }
  
  /* ----------------------------------------------------------------
     Into form elements        
     ---------------------------------------------------------------- */
  
  public
  HTMLPanel getHtmlPanel()
  {
    // Refuses to build a panel when the template is nil per Tool.isNil, as it is right after
    // clear.
    if (Tool.isNil(getHtml())) throw new MiniRtException("No HTML derived!");
    return new HTMLPanel(getHtml());
  
  }
  
  public
  UIObject assignAttr(UIObject aUiObj, String aHfFieldId, boolean mandatory)
  {
    HfField hf = getFld(aHfFieldId, mandatory);
    if (hf == null) return null;
    
    if (!Tool.isNil(hf.getWi()))
      aUiObj.setWidth(hf.getWi());
    
    if (!Tool.isNil(hf.getHe()))
      aUiObj.setHeight(hf.getHe());
    
    // The first style name replaces any existing style through setStyleName, and later ones are
    // appended, e.g. {"box","wide"} leaves the object with box and wide. An empty array leaves the
    // styles untouched.
    for (int i=0; i<hf.getSnAry().length; i++)
      if (i==0) 
        aUiObj.setStyleName(hf.getSnAry()[i]);    
      else
        aUiObj.addStyleName(hf.getSnAry()[i]);
    
    return aUiObj;   
  }
  
  public
  UIObject assignAttr(UIObject aUiObj, String aHfFieldId)
  {
    return assignAttr(aUiObj, aHfFieldId, true);
  }
  
  public
  Widget assignAndAdd(HTMLPanel aPanel, Widget aWidget, String aHfFieldId, boolean mandatory)
  {
    HfField hf = getFld(aHfFieldId, mandatory);
    if (hf == null) return null;
    
    // The field is known to exist here, so the mandatory lookup inside assignAttr cannot throw.
    assignAttr(aWidget, aHfFieldId);
    aPanel.add(aWidget, hf.getParent());
    
    return aWidget;
  }
  
  public
  Widget assignAndAdd(HTMLPanel aPanel, Widget aWidget, String aHfFieldId)
  {
    return assignAndAdd(aPanel, aWidget, aHfFieldId, true);
  }
}
