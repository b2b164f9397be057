package com.obmemex.wheat.server.util;

/**
 * DB Configuration taken from OS Properties.<p>
 * 
 * Properties read:<pre>
 * DBDR - Driver
 * DBCN - Connection
 * DBUR - User
 * DBPW - Password
 * </pre>
 * 
 * '{code DBDR}' is optional: if not specified, use Oracle Driver 
 * <p><hr>
 * 
 * '{code prefix}' may be used: it is prepended to each property name,
 * so that several DB configurations can be defined side by side
 * (for example: '{code LAB_F_DBCN}' and '{code LAB_M_DBCN}').<p><hr>
 *
 */
public class EnvDbCfg implements  BaseDbCfg {
    
    public final static String DBDR = "DBDR"; // Driver
    public final static String DBCN = "DBCN"; // Connection
    public final static String DBUR = "DBUR"; // User
    public final static String DBPW = "DBPW"; // Password

    private String prefix;


    public static void main (String[] ss) {

        System.out.println(getVer());
    }


    public static String getVer() {

        return "$URL: svn://svnhost.example/wheat/trk/src/com/obmemex/wheat/server/util/EnvDbCfg.java $, $Rev: 423 $";
    }


    public EnvDbCfg() {

        initAndClear();
    }

    
    public EnvDbCfg(String p_prefix) {

        this();
        setPrefix(p_prefix);
    }


    protected final void initAndClear() {

        init();

        clear();
    }


    protected void init() {

        // Do nothing
    }

    
    public void clear() {

        clearPrefix();
    }


    public void clearPrefix() {

        setPrefix("");
    }


    public void setPrefix(String p_prefix) {

        this.prefix = p_prefix;
    }


    public String getPrefix() {

        return this.prefix;
    }


    /**
     * DB Driver.
     */
    @Override
    public String getDrv() {

        String v_drv;

        v_drv = DBDR;
        v_drv = Util.getOsProp(this.getPrefix() + v_drv);

        if (Util.isNil(v_drv)) {

            v_drv = "oracle.jdbc.OracleDriver";
        }

        return v_drv;
    }


    /**
     * DB Connection.
     */
    @Override
    public String getCon() {
        
        String v_con;
        
        v_con = DBCN;
        v_con = Util.getOsProp(this.getPrefix() + v_con);

        return v_con;
    }


    /**
     * DB User.
     */
    @Override
    public String getUsr() {

        String v_usr;
        
        v_usr = DBUR;
        v_usr = Util.getOsProp(this.getPrefix() + v_usr);

        return v_usr;
    }


    /**
     * DB Password.
     */
    @Override
    public String getPwd() {

        String v_pwd;
        
        v_pwd = DBPW;
        v_pwd = Util.getOsProp(this.getPrefix() + v_pwd);

        return v_pwd;
    }


    /**
     * Prepare DB ApI before Connect.
     * Typically empty.
     */
    @Override
    public void prepare(Object p_session) {

        // Empty
    }
}
