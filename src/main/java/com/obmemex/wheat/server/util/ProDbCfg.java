package com.obmemex.wheat.server.util;

/**
 * Properties adaptor for JDBC Connectivity for Oracle Connection. 
 * 
 * <pre>
 * Properties to be defined in your configuration file includes:
 * 1. DBDR - Oracle Driver - default "oracle.jdbc.OracleDriver". 
 * 2. DBCN - Oracle Connection. 
 * 3. DBUR - Oracle User Name.
 * 4. DBPW - Oracle User Password.
 * 
 * Assume ApPro. 
 * 
 * </pre>
 */
public class ProDbCfg implements BaseDbCfg {
	
	/**
	 * All four fields hold "" after clear(), so the getters never return null before assign().
	 */
	String dbdr; /* Oracle Driver                        */
	String dbcn; /* Oracle Connection                    */
	String dbur; /* Oracle User Name                     */
	String dbpw; /* Oracle Password                      */
	
	/**
	 * Main Routine, prints the version. 
	 * 
	 * @param args - 
	 *        (String[]) Ignored. 
	 */
	static public void main(String[] args) {
		System.out.println(ProDbCfg.getVer());
	}
	
	/**
	 * Get Version. 
	 * 
	 * @return (String) File version. 
	 */
	static public String getVer() {
		return("$"+"URL: svn://svn.example/wheat/"+
		    "trk/src/com/obmemex/wheat/server/util/ProDbCfg.java $, $Rev: 350 $");
	}
	
	/**
	 * Constructor. 
	 */
	public ProDbCfg() {
		initAndClear();
	}
	
	/**
	 * Constructor. 
	 * 
	 * @param pro - (ApPro) ApPro. 
	 */
	public ProDbCfg(ApPro pro) {
		initAndClear();
		assign(pro);
	}
	
	/**
	 * Constructor. 
	 * 
	 * @param pro - (ApPro) ApPro. 
	 * @param prefix - (String) Prefix for DB Configuration Entries. 
	 */
	public ProDbCfg(ApPro pro, String prefix) {
		initAndClear();
		assign(pro, prefix);
	}
	
	/**
	 * Initialize and Clear. 
	 */
	protected final void initAndClear() {
		init();
		clear();
	}
	
	/**
	 * Init Me. 
	 */
	protected void init() {
	}
	
	/**
	 * Clear. 
	 */
	public void clear() {
		dbdr = "";
		dbcn = "";
		dbur = "";
		dbpw = "";
	}
	
	/**
	 * Assign using ApPro. 
	 * 
	 * @param pro - (ApPro) ApPro, ASSUMED NOT NULL.  
	 * @param prefix - (String) Prefix for DB Configuration Entries. 
	 */
	public void assign(ApPro pro, String prefix) {
		// Keys are the prefix plus a fixed suffix, e.g. prefix "RPT_" reads RPT_DBDR, RPT_DBCN,
		// RPT_DBUR and RPT_DBPW.
		dbdr = pro.getVal(prefix+"DBDR");
		dbcn = pro.getVal(prefix+"DBCN");
		dbur = pro.getVal(prefix+"DBUR");
		dbpw = pro.getVal(prefix+"DBPW");
	}
	
	/**
	 * Assign using ApPro, using no prefix. 
	 * Refer to:
	 * {@link #assign(ApPro, String) assign(pro, "")
	 *  assign(ApPro, String)}. 
	 * 
	 * @param pro - (ApPro) ApPro, ASSUMED NOT NULL.  
	 */
	public void assign(ApPro pro) {
		assign(pro, "");
	}
	
	/**
	 * Prepare Me. For initialization base RP. 
	 * 
	 * @param base - (Object) Base RP, ASSUMED ApPro. 
	 */
	@Override
	public void prepare(Object base) {
		// A base that is not an ApPro throws ClassCastException.
		assign((ApPro) base);
	}
	
	/**
	 * Get Driver. 
	 * 
	 * @return (String) Driver.
	 *         DEFAULTED to "oracle.jdbc.OracleDriver" if missing!  
	 */
	@Override
	public String getDrv() {
		// Only the driver has a default; the connection, user and password are returned as stored.
		return(Util.isNil(dbdr) ? "oracle.jdbc.OracleDriver" : dbdr);
	}
	
	/**
	 * Get DBCN. 
	 * 
	 * @return (String) DBCN. 
	 */
	@Override
	public String getCon() {
		return(dbcn);
	}
	
	/**
	 * Get DBUR. 
	 * 
	 * @return (String) DBUR. 
	 */
	@Override
	public String getUsr() {
		return(dbur);
	}
	
	/**
	 * Get DBPW. 
	 * 
	 * @return (String) DBPW. 
	 */
	@Override
	public String getPwd() {
		return(dbpw);
	}
}
