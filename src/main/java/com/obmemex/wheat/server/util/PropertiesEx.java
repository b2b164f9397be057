package com.obmemex.wheat.server.util;

import com.obmemex.wheat.shared.tool.MiniProp;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Extension to C/P Properties. 
 * <pre>
 * Refresher of Properties can be set via Loader. 
 * </pre>
 */
public class PropertiesEx {
	protected Properties     prop = null; /* inner C/P Properties           */
	protected Loader         loader; /* Loader Interface               */
	protected String         loadSrc; /* Loading Source                 */
	protected Object[]       loadPar; /* Parameters to Loader               */
	protected String         luts; /* Loading Time Stamp             */
	
	/**
	 * Constructor. Prepare Me for use. 
	 */
	public PropertiesEx() {
		initAndClear();
	}
	
	/**
	 * Constructor. Prepare Me for use. With Loader and Load Source. 
	 * 
	 * @param loader - (Loader) Loader. 
	 * @param loadSrc - (String) Loading Sources, Loading into Properties once construct. 
	 * @param loadPar - (Object...) Loading Parameters. 
	 */
	public PropertiesEx(Loader loader, String loadSrc, Object... loadPar) {
		// The source and parameters are set before load() runs, because the loader reads them from
		// this object. A null loader makes the constructor throw.
		initAndClear();
		setLoadSrc(loadSrc);
		setLoadPar(loadPar);
		setLoader(loader);
		
		load();
	}
	
	/**
	 * Main. 
	 * 
	 * @param args - (String[]) Command Line Arguments. 
	 */
	static public void main(String[] args) {
		System.out.println(PropertiesEx.getVer());
	}
	
	/**
	 * Get Version. 
	 * 
	 * @return (String) File version. 
	 */
	static public String getVer() {
		return("$"+"URL: svn://svn.example/wheat/"+
		    "trk/src/com/obmemex/wheat/server/util/PropertiesEx.java $, $Rev: 556 $");
	}
	
	/**
	 * Init and Clear. 
	 */
	protected final void initAndClear() {
		init();
		clear();
	}
	
	/**
	 * Init. Property Init prepared. 
	 */
	protected void init() {
		// init() starts a new Properties and resets the loader settings. clear() empties only the
		// entries and timestamp, so a cleared instance can still load.
		setProp(new Properties());
		clearLoadSrc();
		clearLoadPar();
		clearLoader();
	}
	
	/**
	 * Clear.  
	 */
	public void clear() {
		getProp().clear();
		clearLUTS();
	}
	
	/**
	 * Assign with a Source. After this, no difference with source. 
	 * 
	 * @param src - (PropertiesEx) Source. 
	 * @return (PropertiesEx) Me, Self Reference.  
	 */
	public synchronized PropertiesEx copyFrom(PropertiesEx src) {
		// Entries are copied. The loader and the load-parameter array are shared with src by
		// reference, not duplicated.
		getProp().clear();
		getProp().putAll(src.getProp());
		
		setLoader(src.getLoader());
		setLoadSrc(src.getLoadSrc());	
		setLoadPar(src.getLoadPar());
		
		setLUTS(src.getLUTS());
		
		return(this);
	}
	
	/**
	 * Assign to a Target. Similar to Target.copyFrom(this).  
	 * 
	 * @param tgt - (PropertiesEx) Target. 
	 * @return (PropertiesEx) Target, Being Assigned.  
	 */
	public PropertiesEx copyTo(PropertiesEx tgt) {
		tgt.copyFrom(this);
		return(tgt);
	}
	
	/**
	 * Copy Me. Similar to Target.copyFrom(this).  
	 * 
	 * @return (PropertiesEx) New Copy of Me.  
	 */
	public PropertiesEx copyMe() {
		PropertiesEx copy;
		
		// The no-loader constructor is used so creating the copy never triggers a load.
		copy = new PropertiesEx();
		copy.copyFrom(this);
		
		return(copy);
	}
	
	/**
	 * Clear Loader. 
	 */
	public void clearLoader() {
		setLoader(null);
	}
	
	/**
	 * Set Loader. 
	 * 
	 * @param loader - (Loader) Loader.  
	 */
	synchronized public void setLoader(Loader loader) {
		this.loader = loader;
	}
	
	/**
	 * Get Loader. 
	 * 
	 * @return (Loader) Loader.  
	 */
	synchronized public Loader getLoader() {
		return(loader);
	}
	
	/**
	 * Clear Load Source.  
	 */
	public void clearLoadSrc() {
		setLoadSrc("");
	}
	
	/**
	 * Set Load Source.  
	 * 
	 * @param loadSrc - (String) Load Source.  
	 */
	synchronized public void setLoadSrc(String loadSrc) {
		this.loadSrc = loadSrc;
	}
	
	/**
	 * Get Load Source.  
	 * 
	 * @return (String) Load Source.  
	 */
	synchronized public String getLoadSrc() {
		return(loadSrc);
	}
	
	/**
	 * Clear Load Parameters. 
	 */
	public void clearLoadPar() {
		// Calling the varargs setter with no arguments stores an empty array, never null.
		setLoadPar(); /* empty array                                      */
	}
	
	/**
	 * Set Load Parameters. 
	 * 
	 * @param loadPar - (Object...) Load Parameters.  
	 */
	synchronized public void setLoadPar(Object... loadPar) {
		this.loadPar = loadPar;
	}
	
	/**
	 * Get Load Parameters. 
	 * 
	 * @return (Object[])  Load Parameters.  
	 */
	synchronized public Object[] getLoadPar() {
		return(loadPar);
	}
	
	/**
	 * Clear Loading Time Stamp. 
	 */
	public void clearLUTS() {
		setLUTS("");
	}
	
	/**
	 * Set Loading Time Stamp. 
	 * 
	 * @param luts - (String) Loading Time Stamp.  
	 */
	synchronized public void setLUTS(String luts) {
		this.luts = luts;
	}
	
	/**
	 * Get Loading Time Stamp. 
	 * 
	 * @return (String) Loading Time Stamp.  
	 */
	synchronized public String getLUTS() {
		return(luts);
	}
	
	/**
	 * Set Properties, INNER!  
	 * 
	 * @param prop - (Properties) C/P Properties.   
	 */
	synchronized public void setProp(Properties prop) {
		this.prop = prop;
	}
	
	/**
	 * Get Properties, INNER!  
	 * 
	 * @return (Properties) C/P Properties.   
	 */
	synchronized public Properties getProp() {
		return(prop);
	}
	
	/**
	 * Get Effective Properties. After refresh, INNER!  
	 * 
	 * @return (Properties) C/P Properties.   
	 */
	synchronized public Properties getEffProp() {
		// Reloads under this object's lock whenever isReload() says so. With the default false,
		// entries change only through load() or direct edits.
		if (isReload()) {
			load();
		}
		return(getProp());
	}
	
	/**
	 * Get Value, DEFAULTED to "" when attribute non-exists. 
	 * 
	 * @param name - (String) Attribute Name, REQUIRED. 
	 * @return (String) Value. 
	 */
	public String getVal(String name) {
		// A missing key yields "", never null.
		return(getEffProp().getProperty(name, ""));
	}
	
	/**
	 * Get Int Value, CONTINUE WHEN VALUE NOT NUMERIC. 
	 * 
	 * @param name - (String) Attribute Name, REQUIRED. 
	 * @return (int) Value. 
	 */
	public int getInt(String name) {
		return(Util.toInt2(getVal(name)));
	}
	
	/**
	 * Get Double Value, CONTINUE WHEN VALUE NOT NUMERIC. 
	 * 
	 * @param name - (String) Attribute Name, REQUIRED. 
	 * @return (double) Value. 
	 */
	public double getDouble(String name) {
		return(Util.toDouble2(getVal(name)));
	}
	
	/**
	 * Get Boolean Value. 
	 * <code>Util.{@link Util#isOn(String)}</code> supported. 
	 * 
	 * @param name - (String) Attribute Name, REQUIRED. 
	 * @return (boolean) Value - Y, or N. 
	 */
	public boolean getBoolean(String name) {
		return(Util.isOn(getVal(name)));
	}
	
	/**
	 * Get Boolean Value. 
	 * <code>Util.{@link Util#isOn(String)}</code> supported. 
	 * 
	 * @param name - (String) Attribute Name, REQUIRED. 
	 * @return (boolean) Value - Y, or N. 
	 */
	public boolean isOn(String name) {
		return(getBoolean(name));
	}
	
	/**
	 * Get a sub-map of itself based on sub-prefixing. 
	 * 
	 * @param name - (String) Attribute Sub-Prefix. Eligible keys filtered. 
	 * @return (PropertiesEx) C/P Properties.   
	 */
	public PropertiesEx getSubProp(String name) {
		PropertiesEx subProp;
		Set<String> nameSet;
		String val;
		
		subProp = new PropertiesEx();
		// Keys keep their full name: prefix "DB." yields "DB.URL", not "URL". The result has no
		// loader, so it cannot reload itself.
		nameSet = getEffProp().stringPropertyNames();
		
		for (String key : nameSet) {
			if (key.startsWith(name)) {
				val = getProp().getProperty(key);
				subProp.getProp().put(key, val);
			}
		}
		
		return(subProp);
	}
	
	/**
	 * Load from outside resources and run. 
	 * 
	 * @see #setLoader(com.obmemex.wheat.server.util.PropertiesEx.Loader) setLoader(...)
	 */
	public void load() {
		if (getLoader() == null) {
			RuntimeExceptionEx.throwMe(
			    "No Loader Defined!");
		}
		
		// The loader fills this object itself and can read getLoadSrc() and getLoadPar() from it.
		getLoader().loadData(this);
	}
	
	/**
	 * Copy to extraneous Map. 
	 * 
	 * @param map - (Map) Target Map. 
	 * @return (Map) Self, concreate Map passed in. 
	 */
	public Map copy2Map(Map map) {
		// Copies the current entries without calling getEffProp(), so no reload happens here.
		Util.copyMap(map, getProp());
		return(map);
	}
	
	/**
	 * Copy to HashMap
	 * 
	 * @return (Map) Self, as Map. 
	 */
	public Map toMap() {
		return(copy2Map(new HashMap()));
	}
	
	/**
	 * Convert to MiniProp
	 * 
	 * @return (MiniProp) MiniProp. 
	 * @see MiniProp#MiniProp(HashMap) MiniProp(HashMap map) 
	 */
	public MiniProp toMiniProp() {
		// The cast holds because toMap() passes a new HashMap to copy2Map(), which returns that
		// same map.
		HashMap map = (HashMap) toMap();
		return(new MiniProp(map));
	}
	
	/**
	 * Does Me be reloaded?
	 * Default to false. 
	 * 
	 * @return (boolean) Yes, or No. 
	 */
	public boolean isReload() {
		// Subclasses override this to make getEffProp() reload on access.
		return(false);
	}
	
	/**
	 * The Loader Interface. 
	 */
	public interface Loader {
		
		/**
		 * Load Data from Resources. 
		 * 
		 * @param prop - (PropertiesEx) Target Properties. 
		 * @see PropertiesEx#getLoadSrc() PropertiesEx.getLoadSrc()
		 * @see PropertiesEx#getLoadPar() PropertiesEx.getLoadPar()
		 */
		abstract public void loadData(PropertiesEx prop);
		
		/**
		 * Object already supplies toString(), so implementations are not forced to define it.
		 */
		abstract public String toString();
	}
}
