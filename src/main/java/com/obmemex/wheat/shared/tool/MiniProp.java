package com.obmemex.wheat.shared.tool;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MiniProp implements Serializable {

  private static final long serialVersionUID = -3772769067621467893L;

  public static String getVer() {
    return "$URL: svn://svn.example/wheat/trk/src/com/obmemex/wheat/shared/tool/MiniProp.java $, "
       + "$Rev: 423 $";
  }

  public static void main(String[] args) {
    System.out.println(getVer());
  }

  /**
   * A HashMap is always passed to setMap(), but callers see it as a Map.
   */
  protected Map<String, String> map;

  public MiniProp() { initAndClear(); }

  /**
   * Keeps the given map itself, not a copy, so later changes show on both sides.
   */
  public MiniProp(HashMap<String, String> params) {
    this();
    setMap(params);
  }

  protected final void initAndClear() { init(); clear(); }
  protected void init() { setMap(new HashMap<String, String>()); }
  public void clear() { clearMap(); }

  public void clearMap() { getMap().clear(); }

  public void setMap(HashMap<String, String> map) { this.map = map; }
  public Map<String, String> getMap() { return map; }
  
  public void remove(String rKey) {
    map.remove(rKey);
  }

  public void set(String rKey, String rVal) {
    map.put(rKey, rVal);
  }

  public String mapGet(String rKey) {
    return map.get(rKey);
  }

  // get()/getInt()/..: Return a default ("", 0, 0.0, false) when the
  // value is NIL, else the value converted to the target type.
  // mapGet(): Returns the raw value, or null when the key is NOT found.

  public String get(String rKey) {
    String v = mapGet(rKey);
    return Tool.isNil(v) ?   ""  : v;
  }

  public int getInt(String rKey) {
    String v = mapGet(rKey);
    return Tool.isNil(v) ?     0 : Tool.toInt(v);
  }
  public double getDouble(String rKey) {
    String v = mapGet(rKey);
    return Tool.isNil(v) ?   0.0 : Tool.toDouble(v);
  }
  public boolean isOn(String rKey) {
    String v = mapGet(rKey);
    return Tool.isNil(v) ? false : Tool.isOn(v);
  }

  // New MiniProp holding the entries whose keys start with {@code rKeyPre}
  public MiniProp getSubProp(String rKeyPre) {
	  // Keys keep their prefix, e.g. prefix "db." on "db.host" gives "db.host"; an empty prefix
	  // copies every entry.
	  MiniProp r = new MiniProp();
		  
	  Iterator<String> ite = this.getMap().keySet().iterator();
	  while (ite.hasNext()) {
		  String k = ite.next();
		  if (k.startsWith(rKeyPre)) {
			  String v = this.getMap().get(k);
			  r.getMap().put(k, v);
		  }
	  }
	
	  return r;
  }
  
}
