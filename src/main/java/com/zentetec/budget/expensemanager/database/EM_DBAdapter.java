/*
 * Wraps one writable SQLiteDatabase obtained through EM_DatabaseHelper and offers generic insert,
 * update, delete and query calls on it by table name. open() must run before any other method,
 * because dbHelper and database stay null until then, and close() releases the helper's
 * connection. Cursors returned by fetchAllData and execQuery stay open, so the caller must close
 * them. Only some methods are synchronized on the adapter instance.
 */
package com.zentetec.budget.expensemanager.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class EM_DBAdapter {

    private Context context;
    private String str_path;
    private String TAG = "EM_DBAdapter";
    private EM_DatabaseHelper dbHelper;
    private SQLiteDatabase database;

    public EM_DBAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns this so a caller can chain new EM_DBAdapter(ctx).open(); getWritableDatabase also
     * makes the helper run onCreate for a new file or onUpgrade for an older version.
     */
    public EM_DBAdapter open() throws SQLException {
        dbHelper = new EM_DatabaseHelper(context);
        database = dbHelper.getWritableDatabase();
        return this;
    }

    /**
     * Creates android_metadata if absent; any failure is swallowed and reported as false.
     */
    public boolean createMetaData() {
        try {
            database.execSQL(EM_DatabaseHelper.DATABASE_CREATE_ANDROID_METADATA);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void close() {
        dbHelper.close();
    }

    /**
     * Returns the new row id, or -1 when the insert fails, since SQLiteDatabase.insert reports
     * errors that way instead of throwing.
     */
    public long insertTableData(String tableName, ContentValues values) {
        database.beginTransaction();
        long id = database.insert(tableName, null, values);
        database.setTransactionSuccessful();
        database.endTransaction();
        return id;
    }

    /**
     * The value returned is the number of rows changed, not a row id; 0 means no row matched
     * whereClause.
     */
    public long updateTableData(String tableName, ContentValues values, String whereClause, String whereArgs[]) {
        database.beginTransaction();
        long id = database.update(tableName, values, whereClause, whereArgs);
        database.setTransactionSuccessful();
        database.endTransaction();
        return id;
    }

    /**
     * MAX is an aggregate, so the query yields one row even on an empty table, where that row
     * holds NULL; the loop therefore reads a single value.
     */
    public int getMaxID(Context context, String tableName, String columnName) {
        String sql = "SELECT Max(" + columnName + ") AS max_id FROM " + tableName;
        Cursor cursor = database.rawQuery(sql, null);
        int count = cursor.getCount();
        int iMax = -1;
        if (count > 0) {
            while (cursor.moveToNext()) {
                iMax = cursor.getInt(cursor.getColumnIndex("max_id"));
                Log.e("Max ID:- ", "" + iMax);
            }
        }
        cursor.close();
        return iMax;
    }

    /**
     * A null where clause makes delete remove every row of the table.
     */
    public void deleteTableData(String tableName) {
        database.execSQL("BEGIN TRANSACTION;");
        database.delete(tableName, null, null);
        database.execSQL("END TRANSACTION;");
    }

    /**
     * Deletes only the row whose rowid is rowId.
     */
    public synchronized boolean deleteRow(String tableName, String rowId) {
        return database.delete(tableName, "rowid=?", new String[]{rowId}) > 0;
    }

    public synchronized Cursor fetchAllData(String tableName, String orderBy) {
        return database.query(tableName, null, null, null, null, null, orderBy);
    }

    public synchronized Cursor execQuery(String query, String[] selectionArgs) {
        return database.rawQuery(query, selectionArgs);
    }


    public synchronized void execSQL(String query) {
        database.execSQL(query);
    }

    /**
     * getColumnIndex gives -1 for a column the cursor lacks, and getString then throws.
     */
    public static final String getDataFromColumn(Cursor cursor, String columnName) {
        return cursor.getString(cursor.getColumnIndex(columnName));
    }

    public synchronized int delete(String table, String whereClause, String[] whereArgs) {
        int iNoOfRowDeleted = database.delete(table, whereClause, whereArgs);
        Log.e("No.of rows deleted:", "" + iNoOfRowDeleted);
        return iNoOfRowDeleted;
    }

    /**
     * Only value is bound as a parameter; tableName and columnName are pasted into the SQL and
     * must be real identifiers. Errors are logged and read as false.
     */
    public boolean is_record_exist(Context context, String tableName, String columnName, String value) {
        boolean recordExists = false;
        try {
            String sql = "SELECT * FROM " + tableName + " where " + columnName + "=?";
            Cursor cursor = database.rawQuery(sql, new String[]{value});
            int count = cursor.getCount();
            if (count > 0) {
                while (cursor.moveToNext()) {
                    recordExists = true;
                }
            }
            cursor.close();
        } catch (Exception e) {
            Log.e("is_record_exist 1", e.toString());
        }
        return recordExists;
    }
}
