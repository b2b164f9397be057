package com.obmemex.wheat.server.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

/** JDBC/JNDI(J2EE container only) DB-Connection Util */
public class DbUtil {
  protected static BaseLogWriter lw;
  
  public static void main(String[] args) {
    System.out.println(getVer());
  }
  
  public static String getVer(){
    return "$URL: svn://xhkalx08/wheat/trk/src/com/obmemex/wheat/server/util/DbUtil.java $, $Rev: 556 $";
  }
  
  /** Create a DB Connection, wen Plain-Old Java
    * @param drv JDBC Driver Name
    * @param con JDBC 連線字串
    * @param usr 用戶ID
    * @param pwd 用戶密碼
    * @return 連線物件
    */
  @SuppressWarnings("boxing")
  public static Connection getInstance(String drv, String con, 
      String usr, String pwd) {
    try {
      Properties prop = new Properties();
      prop.setProperty("user", usr);
      prop.setProperty("password", pwd);
      Class.forName(drv).newInstance();
      Connection ret = DriverManager.getConnection(con, prop);
      ret.setAutoCommit(false);

      lwr("DbUtil: Granted CN %x to Thread %d", 
          System.identityHashCode(ret), 
          Thread.currentThread().getId());
      
      return ret;
    } catch (RuntimeException e) { 
      Util.oops("Unable get CN DBCN=(%s)!", con);
      throw e;
    } catch (Exception e) { 
      Util.oops("Unable get CN DBCN=(%s)!", con);
      throw new RuntimeException(e);
    }
  }
  
  /** Create a DB Connection, wen Plain-Old Java
    * @param cfg 串連字串資料物件
    * @return 連線物件
    */
  public static Connection getInstance(BaseDbCfg cfg) {
    return getInstance(cfg.getDrv(), cfg.getCon(), 
        cfg.getUsr(), cfg.getPwd());
  }
  
  /** Create a DB Connection, wen J2EE
   * @param jN JNDI方式連線名稱
   * @return 連線物件
   */
  @SuppressWarnings("boxing")
  public static Connection getInstanceViaJNDI(String jN) {
    Context ctx = null;
    try {
      ctx = new InitialContext();
      DataSource ds = (DataSource) ctx.lookup("java:comp/env/jdbc/" + jN);
      Connection ret = ds.getConnection();
      ret.setAutoCommit(false);
      
      // force close the Context
      ctx.close();
      
      lwr("DbUtil: JNDI(%s) Granted CN %x to Thread %d", jN,  
          System.identityHashCode(ret), 
          Thread.currentThread().getId());
      
      return ret;
    } catch (RuntimeException e) { 
      Util.oops("Unable get CN DBNA=(%s)!", jN);
      throw e;
    } catch (Exception e) { 
      Util.oops("Unable get CN DBNA=(%s)!", jN);
      throw new RuntimeException(e);
    } finally {
      if (ctx != null) {
        try { ctx.close(); } catch (Exception ce) { /* close is idempotent */ }
      }
    }
  }
  
  /** Close the CN Safely
   * @param cc 關閉的連線
   */
  @SuppressWarnings("boxing")
  public static void close(Connection cc) {
    if (cc != null) {
      try { 
        cc.close();
        lwr("DbUtil: Close CN %x from Thread %d", 
            System.identityHashCode(cc), 
            Thread.currentThread().getId());
      } catch (RuntimeException e) { 
        throw e;
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }
  }
  
  /** Rollback the CN Safely
   * @param cc 取消連線的連線
   */
  public static void rollback(Connection cc) {
    if (cc != null) {
      try { 
        cc.rollback();
      } catch (RuntimeException e) { 
        throw e;
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }
  }
  
  /** Commit the CN Safely
   * @param cc 認定連線的連線
   */
  public static void commit(Connection cc) {
    if (cc != null) {
      try { 
        cc.commit();
      } catch (RuntimeException e) { 
        throw e;
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }
  }
  
  /** 清除Logger
   */
  public synchronized static void clearLW() {
    setLW(null);
  }
  
  /** Setup/Override the LW from upper layer
   * @param rLW 設定Logger
   */
  public synchronized static void setLW(BaseLogWriter rLW) {
    if (getLW() == null) {
      // Initial Attach
      lw = rLW;
    } else if (rLW == null) {
      // Detach and lWrite disabled
      lw = rLW;
    } else if (getLW() != null) {
      // already attached, overriding is not allowed
      RuntimeExceptionEx.throwMe("Overriding LW in DbUtil!");
    }
  }
  
  public synchronized static BaseLogWriter getLW() {
    return lw;
  }
  
  protected static void lwr(String fmt, Object...objs) {
    BaseLogWriter w = getLW();
    if (w == null) return;
    w.lwr(fmt, objs);
  }  
}
