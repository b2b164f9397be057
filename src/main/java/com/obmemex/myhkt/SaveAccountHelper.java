package com.obmemex.myhkt;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SaveAccountHelper{
    private static boolean debug;
    private final Context context;
    private final OpenHelper openHelper;
    private final SQLiteDatabase db;
    private final SQLiteStatement insertStmt;
    private final SQLiteStatement updateFlagStmt;
    private final SQLiteStatement updateLastBillDateStmt;
    private final SQLiteStatement deleteDateStmt;
    private static SaveAccountHelper saveAccountHelper = null;

    private static final String DATABASE_NAME = "myhkt.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "myhkt_account";
    private static final String INSERT = "insert into "+ TABLE_NAME + "(login_id, acctnum, last_bill_date, unread_bill_flag) values (?, ?, ?, ?)";
    private static final String UPDATE_FLAG = "update "+ TABLE_NAME +" set unread_bill_flag = ? where login_id = ? and acctnum = ?";
    private static final String UPDATE_LAST_BILL_DATE = "update " + TABLE_NAME +" set last_bill_date = ?, unread_bill_flag = ? where login_id = ? and acctnum = ?";
    private static final String DELETE_DATE = "delete from "+ TABLE_NAME +" where last_bill_date = ?";
    private static class OpenHelper extends SQLiteOpenHelper {

        OpenHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Database creation SQL statement
            db.execSQL("CREATE TABLE IF NOT EXISTS myhkt_account(login_id TEXT, acctnum TEXT, last_bill_date TEXT, unread_bill_flag INTEGER, PRIMARY KEY (login_id, acctnum));");
            if(debug) Log.d("SaveAccountHelper", "create table");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }

    private SaveAccountHelper(Context context) {
        this.context = context;
        openHelper = new OpenHelper(this.context);
        db = openHelper.getWritableDatabase();
        openHelper.onCreate(db);
        insertStmt = db.compileStatement(INSERT);
        updateFlagStmt = db.compileStatement(UPDATE_FLAG);
        updateLastBillDateStmt = db.compileStatement(UPDATE_LAST_BILL_DATE);
        deleteDateStmt = db.compileStatement(DELETE_DATE);
    }


    public static SaveAccountHelper getInstance(Context context){
        if(saveAccountHelper == null){
            saveAccountHelper = new SaveAccountHelper(context);
        }
        return saveAccountHelper;
    }

    public long insert(String loginID, String displayAcctNum) {
        if(displayAcctNum == null||displayAcctNum.trim().isEmpty())
            return -1;
        insertStmt.bindString(1, loginID == null?"":loginID);
        insertStmt.bindString(2, displayAcctNum);
        insertStmt.bindString(3, "");
        insertStmt.bindLong(4, 1);
        return insertStmt.executeInsert();
    }

    public void updateLastBillDate(String loginID, String displayAcctNum, String billDate) {
        updateLastBillDateStmt.bindString(1, billDate==null?"":billDate);
        updateLastBillDateStmt.bindLong(2, 0);
        updateLastBillDateStmt.bindString(3, loginID == null?"":loginID);
        updateLastBillDateStmt.bindString(4, displayAcctNum==null?"":displayAcctNum);
        updateLastBillDateStmt.execute();
    }

    public void updateFlag(String loginID, String displayAcctNum) {
        updateFlagStmt.bindLong(1, 1);
        updateFlagStmt.bindString(2, loginID == null?"":loginID);
        updateFlagStmt.bindString(3, displayAcctNum==null?"":displayAcctNum);
        updateFlagStmt.execute();
    }

    public void updateFlag(String loginID, String displayAcctNum, int unread_bill_flag) {
        updateFlagStmt.bindLong(1, unread_bill_flag);
        updateFlagStmt.bindString(2, loginID == null?"":loginID);
        updateFlagStmt.bindString(3, displayAcctNum==null?"":displayAcctNum);
        updateFlagStmt.execute();
    }

    public String getDateByLoginIDAndAcctNum(String loginID, String displayAcctNum) throws Exception {
        String table = TABLE_NAME;
        String[] columns = new String[]{ "last_bill_date"};
        String selection = "login_id = ? and acctnum = ?";
        String[] selectionArgs = { loginID, displayAcctNum};
        String groupBy = null;
        String having = null;
        String orderBy = "unread_bill_flag desc";
        Cursor cursor = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
        String date = null;
        if(cursor.getCount()==1) {
            cursor.moveToFirst();
            date = cursor.getString(0);
        } else if(cursor.getCount()!=0) {
            throw new Exception("Invalid num of rec, num of rec: " + cursor.getCount());
        }
        if (cursor != null && !cursor.isClosed())
            cursor.close();
        return date;
    }

    public boolean getFlagByLoginIDAndAcctNum(String loginID, String displayAcctNum) throws Exception {
        String table = TABLE_NAME;
        String[] columns = new String[]{ "unread_bill_flag"};
        String selection = "login_id = ? and acctnum = ?";
        String[] selectionArgs = { loginID, displayAcctNum};
        String groupBy = null;
        String having = null;
        String orderBy = "unread_bill_flag desc";
        Cursor cursor = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
        int flag = -1;
        if(cursor.getCount()==1) {
            cursor.moveToFirst();
            flag = (int)cursor.getLong(0);
        } else if(cursor.getCount()!=0) {
            throw new Exception("Invalid num of rec, num of rec: " + cursor.getCount());
        }
        if (cursor != null && !cursor.isClosed())
            cursor.close();
        return flag > 0;
    }

    public int getCount(String loginID) {
        String table = TABLE_NAME;
        String[] columns = new String[]{ "unread_bill_flag"};
        String selection = "login_id = ? and unread_bill_flag = 1";
        String[] selectionArgs = { loginID};
        String groupBy = null;
        String having = null;
        String orderBy = "unread_bill_flag desc";
        Cursor cursor = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
        int flag = cursor.getCount();
        if (cursor != null && !cursor.isClosed())
            cursor.close();
        return flag;
    }

    public void RemoveRecordForInitial(String latestDateTime) {
        String table = TABLE_NAME;
        String[] columns = new String[]{ "last_bill_date"};
        String selection = null;
        String[] selectionArgs = null;
        String groupBy = null;
        String having = null;
        String orderBy = "unread_bill_flag desc";
        Cursor cursor = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
        String date = null;
        if(cursor.moveToFirst()) {
            do
            {
                date = cursor.getString(0);
                if(!"".equals(date)&&!"".equals(latestDateTime)) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
                    
                    try {
                        Date cDate = sdf.parse(date);
                        Date latestDate = sdf2.parse(latestDateTime);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(latestDate);
                        calendar.add(Calendar.YEAR, -3);
                        calendar.add(Calendar.MONTH, 0);
                        calendar.add(Calendar.DATE, 0);
                        //三年
                        if(calendar.getTime().compareTo(cDate)>=0){
                            deleteDateStmt.bindString(1, date);
                            deleteDateStmt.execute();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            while(cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed())
            cursor.close();
    }

    public void close(){
        openHelper.close();
    }
}
