package com.obmemex.wheat.server.sqlr;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * JDBC helpers for statements whose ResultSet is updated in place (e.g. rows inserted through
 * moveToInsertRow()/insertRow()).
 */
public class Database {

  public static void main(String[] rArgAry) {
    System.out.println(getVer());
  } // main()

  public static String getVer() {
    return "$URL: svn://svn.example/wheat/trk/src/com/obmemex/wheat/server/sqlr/Database.java $, $Rev: 617 $";
  } // getVer()

  /**
   * A statement whose ResultSet is asked to be updatable (forward only).
   */
  public static PreparedStatement createUpdatablePS(Connection rCN, String rSQL) throws SQLException {
    return rCN.prepareStatement(rSQL, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_UPDATABLE);
  } // createUpdatablePS()

  /**
   * Whether the driver gave the ResultSet the updatable concurrency asked for.
   */
  public static boolean isUpdatable(ResultSet rRS) throws SQLException {
    return rRS.getConcurrency() == ResultSet.CONCUR_UPDATABLE;
  } // isUpdatable()

  /**
   * The driver downgraded the ResultSet to read-only (e.g. no primary key in the select list):
   * nothing can be updated through it, so stop here.
   */
  public static void handleConcurDowngraded(String rSQL, ResultSet rRS) throws SQLException {
    SQLException lWarn = rRS.getStatement().getWarnings();
    throw new SQLException("ResultSet not updatable (concurrency downgraded): " + rSQL
        + (lWarn == null ? "" : " (" + lWarn.getMessage() + ")"));
  } // handleConcurDowngraded()

} // class Database
