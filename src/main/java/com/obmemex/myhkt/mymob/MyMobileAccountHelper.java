/*
 * Keeps My Mobile accounts in one SQLite table keyed by mobile number, behind a process-wide
 * instance from getInstance. insert adds or overwrites a row, updateAccountInfo changes alias,
 * password and latest bill of an existing number, and delete removes one. isRecordExists and
 * getList read back, the list in row order as string maps.
 */
package com.obmemex.myhkt.mymob;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The My Mobile accounts kept on the device: alias, mobile number, encrypted password, card type,
 * LOB and latest bill. getList gives each as a map keyed ALIAS, MOBNUM, MOBPWD, CARDTYPE, LOB and
 * LATEST_BILL.
 */
public class MyMobileAccountHelper {
    /**
     * Created once by getInstance and then shared, so every caller works on the same open database
     * handle.
     */
    private static MyMobileAccountHelper myMobileAccountHelper = null;
    private final SQLiteDatabase db;

    private static final String DATABASE_NAME = "mymob.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "mymob_account";
    /**
     * mob_num is the primary key, so inserting a number that already exists replaces the whole
     * row. SQLite's REPLACE deletes the old row and inserts a new one with a new rowid, so a
     * re-added number moves to the end of getList's order.
     */
    private static final String INSERT = "insert or replace into " + TABLE_NAME + "(mob_num, alias, mob_pwd, card_type, lob, latest_bill) values (?, ?, ?, ?, ?, ?)";
    /**
     * If no row has this mob_num, nothing changes and no error is raised. card_type and lob are
     * never touched by this statement.
     */
    private static final String UPDATE = "update " + TABLE_NAME + " set alias = ?, mob_pwd = ?, latest_bill = ? where mob_num = ?";
    private static final String DELETE = "delete from " + TABLE_NAME + " where mob_num = ?";

    private static class OpenHelper extends SQLiteOpenHelper {

        OpenHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs only when the database file is first created at DATABASE_VERSION 1.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(mob_num TEXT PRIMARY KEY, alias TEXT, mob_pwd TEXT, card_type TEXT, lob TEXT, latest_bill TEXT);");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }

    private MyMobileAccountHelper(Context context) {
        // Uses the application context so the singleton does not hold on to an Activity.
        // getWritableDatabase opens or creates the file here, on the calling thread.
        db = new OpenHelper(context.getApplicationContext()).getWritableDatabase();
    }

    /**
     * synchronized so that two threads calling at once cannot build two instances with separate
     * handles.
     */
    public static synchronized MyMobileAccountHelper getInstance(Context context) {
        if (myMobileAccountHelper == null) {
            myMobileAccountHelper = new MyMobileAccountHelper(context);
        }
        return myMobileAccountHelper;
    }

    public void insert(String alias, String mobNum, String encPwd, String cardType, String lob, String latestBill) {
        db.execSQL(INSERT, new Object[]{mobNum, alias, encPwd, cardType, lob, latestBill});
    }

    public void updateAccountInfo(String alias, String mobNum, String encPwd, String latestBill) {
        db.execSQL(UPDATE, new Object[]{alias, encPwd, latestBill, mobNum});
    }

    public void delete(String mobNum) {
        db.execSQL(DELETE, new Object[]{mobNum});
    }

    public boolean isRecordExists(String mobNum) {
        // "select 1" returns a row only when the number exists, so moveToFirst alone gives the
        // answer. try-with-resources closes the cursor on every path.
        try (Cursor cursor = db.rawQuery("select 1 from " + TABLE_NAME + " where mob_num = ?", new String[]{mobNum})) {
            return cursor.moveToFirst();
        }
    }

    public ArrayList<HashMap<String, String>> getList() {
        ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
        // Ordering by rowid lists accounts in insertion order, with replaced rows counted as newly
        // inserted.
        try (Cursor cursor = db.rawQuery("select alias, mob_num, mob_pwd, card_type, lob, latest_bill from " + TABLE_NAME + " order by rowid", null)) {
            while (cursor.moveToNext()) {
                HashMap<String, String> map = new HashMap<String, String>();
                // A NULL column is put into the map as a null value, not as "".
                map.put("ALIAS", cursor.getString(0));
                map.put("MOBNUM", cursor.getString(1));
                map.put("MOBPWD", cursor.getString(2));
                map.put("CARDTYPE", cursor.getString(3));
                map.put("LOB", cursor.getString(4));
                map.put("LATEST_BILL", cursor.getString(5));
                list.add(map);
            }
        }
        return list;
    }
}
