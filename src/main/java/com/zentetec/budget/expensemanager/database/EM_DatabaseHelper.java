/*
 * Defines the schema of four app tables (Category, DailyExpense, Income_Category, DailyIncome)
 * plus android_metadata, and opens expensemanager.sqlite3 at version 2 through SQLiteOpenHelper,
 * which calls onCreate for a new file and onUpgrade for an older one. The static get_ methods read
 * through the shared AppConstants.em_dbAdapter, so that adapter must already be opened. Each
 * builds its SQL, copies every cursor row into a new data object, closes the cursor and returns
 * the list. On an exception they log it and return the rows gathered so far, possibly none. Income
 * rows are returned as ExpenseData objects too.
 */
package com.zentetec.budget.expensemanager.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zentetec.budget.expensemanager.data.CategoryData;
import com.zentetec.budget.expensemanager.data.ExpenseData;
import com.zentetec.budget.expensemanager.data.IncomeCategoryData;
import com.zentetec.budget.expensemanager.utils.AppConstants;

import java.util.ArrayList;

/**
 * Database Helper Class
 *
 */
public class EM_DatabaseHelper extends SQLiteOpenHelper {

    /**
     * create_timestamp, cat_id, is_Deleted and is_Sync are the same strings as the DailyExpense
     * constants, so one name filters or sorts either table.
     */
    public static final String CAT_ID = "cat_id";
    public static final String CAT_NAME = "cat_name";
    public static final String CAT_DESC = "cat_desc";
    public static final String CAT_CREATE_TIMESTAMP = "create_timestamp";
    public static final String CAT_IS_DEFAULT = "is_Default";
    public static final String CAT_IS_DELETED = "is_Deleted";
    public static final String CAT_IS_SYNC = "is_Sync";

    /*Daily Expense*/
    public static final String DE_EX_ID = "de_id";
    /**
     * Amounts are stored as Text (see DATABASE_CREATE_DAILY_EXPENCE), so any SQL comparison on
     * them is a text comparison, e.g. "9" sorts after "10".
     */
    public static final String DE_AMT = "amount";
    public static final String DE_CREATE_TIMESTAMP = "create_timestamp";
    public static final String DE_DESC = "de_desc";
    public static final String DE_CAT_ID = "cat_id";
    public static final String DE_IS_DELETED = "is_Deleted";
    public static final String DE_IS_SYNC = "is_Sync";
    public static final String DE_CURRENCY_TYPE = "Currency";
    public static final String DE_PAYMENT_MODE = "payment_mode";
    public static final String DE_DATE = "date";

    //Income Category
    public static final String INC_CAT_ID = "inc_cat_id";
    /**
     * INC_CAT_ID holds the same string as DE_INC_CAT_ID ("inc_cat_id"), so either constant names
     * the income category key in both income tables.
     */
    public static final String INC_CAT_NAME = "inc_cat_name";
    public static final String INC_CAT_DESC = "inc_cat_desc";
    /**
     * Same string as DE_INC_CREATE_TIMESTAMP, so Income_Category and DailyIncome share this column
     * name.
     */
    public static final String INC_CAT_CREATE_TIMESTAMP = "inc_create_timestamp";
    public static final String INC_CAT_IS_DEFAULT = "inc_is_Default";
    public static final String INC_CAT_IS_DELETED = "inc_is_Deleted";
    public static final String INC_CAT_IS_SYNC = "inc_is_Sync";

    /*Daily Income*/
    public static final String DE_INC_ID = "de_inc_id";
    public static final String DE_INC_AMT = "inc_amount";
    public static final String DE_INC_CREATE_TIMESTAMP = "inc_create_timestamp";
    public static final String DE_INC_DESC = "de_inc_desc";
    public static final String DE_INC_CAT_ID = "inc_cat_id";
    /**
     * Unlike the inc_ prefixed category flags, the daily income flags and payment_mode reuse the
     * plain names of the expense table.
     */
    public static final String DE_INC_IS_DELETED = "is_Deleted";
    public static final String DE_INC_IS_SYNC = "is_Sync";
    public static final String DE_INC_CURRENCY_TYPE = "inc_Currency";
    public static final String DE_INC_PAYMENT_MODE = "payment_mode";
    public static final String DE_INC_DATE = "inc_date";

    /**
     * Raising this makes Android call onUpgrade, which creates the missing tables and keeps the
     * rows of the existing ones.
     */
    private static final int DATABASE_VERSION = 2;

    private static final String TAG = "EM_DatabaseHelper";

    /**
     * Passed to SQLiteOpenHelper as a bare name, so the file sits in the app's default database
     * directory.
     */
    public static final String DATABASE_NAME = "expensemanager.sqlite3";
    public static final String TABLE_NAME_CATEGORY = "Category";
    public static final String TABLE_NAME_DAILY_EXPENSE = "DailyExpense";
    public static final String TABLE_NAME_INCOME_CATEGORY = "Income_Category";
    public static final String TABLE_NAME_DAILY_INCOME = "DailyIncome";

    public static final String TABLE_NAME_ANDROID_METADATA = "android_metadata";
    /**
     * Run by EM_DBAdapter.createMetaData rather than by onCreate; it holds a single locale text
     * column.
     */
    public static final String DATABASE_CREATE_ANDROID_METADATA = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_ANDROID_METADATA + " ("
            + "locale text" + ")";

    /**
     * AUTOINCREMENT keys mean SQLite never reuses an id after a delete; names, descriptions and
     * timestamps are Text, flags are integer.
     */
    private static final String DATABASE_CREATE_CATEGORY = "CREATE TABLE IF NOT EXISTS "
            + TABLE_NAME_CATEGORY + " ("
            + CAT_ID + "  integer PRIMARY KEY AUTOINCREMENT,"
            + CAT_NAME + " Text,"
            + CAT_DESC + " Text,"
            + CAT_CREATE_TIMESTAMP + " Text,"
            + CAT_IS_DEFAULT + " integer,"
            + CAT_IS_DELETED + " integer,"
            + CAT_IS_SYNC + " integer" + ")";

    /**
     * Column order here differs from the constant order above, which is harmless because every
     * reader looks columns up by name.
     */
    private static final String DATABASE_CREATE_DAILY_EXPENCE = "CREATE TABLE IF NOT EXISTS "
            + TABLE_NAME_DAILY_EXPENSE + " ("
            + DE_EX_ID + "  integer PRIMARY KEY AUTOINCREMENT,"
            + DE_AMT + " Text,"
            + DE_DESC + " Text,"
            + DE_DATE + " Text,"
            + DE_CURRENCY_TYPE + " Text,"
            + DE_CREATE_TIMESTAMP + " Text,"
            + DE_CAT_ID + " integer,"
            + DE_PAYMENT_MODE + " integer,"
            + DE_IS_DELETED + " integer,"
            + DE_IS_SYNC + " integer" + ")";

    private static final String DATABASE_CREATE_INC_CATEGORY = "CREATE TABLE IF NOT EXISTS "
            + TABLE_NAME_INCOME_CATEGORY + " ("
            + INC_CAT_ID + "  integer PRIMARY KEY AUTOINCREMENT,"
            + INC_CAT_NAME + " Text,"
            + INC_CAT_DESC + " Text,"
            + INC_CAT_CREATE_TIMESTAMP + " Text,"
            + INC_CAT_IS_DEFAULT + " integer,"
            + INC_CAT_IS_DELETED + " integer,"
            + INC_CAT_IS_SYNC + " integer" + ")";

    /**
     * Same layout as DailyExpense, with inc_ prefixed names except payment_mode, is_Deleted and
     * is_Sync.
     */
    private static final String DATABASE_CREATE_DAILY_INCOME = "CREATE TABLE IF NOT EXISTS "
            + TABLE_NAME_DAILY_INCOME + " ("
            + DE_INC_ID + "  integer PRIMARY KEY AUTOINCREMENT,"
            + DE_INC_AMT + " Text,"
            + DE_INC_DESC + " Text,"
            + DE_INC_DATE + " Text,"
            + DE_INC_CURRENCY_TYPE + " Text,"
            + DE_INC_CREATE_TIMESTAMP + " Text,"
            + DE_INC_CAT_ID + " integer,"
            + DE_INC_PAYMENT_MODE + " integer,"
            + DE_INC_IS_DELETED + " integer,"
            + DE_INC_IS_SYNC + " integer" + ")";

    private final Context myContext;

    /**
     * The path getVersionId opens directly, outside the helper.
     */
    private String pathToSaveDBFile;

    public EM_DatabaseHelper(Context context) {
        // A null factory selects the default cursor factory; DATABASE_VERSION decides whether
        // onCreate or onUpgrade runs when a database is first obtained.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.myContext = context;
    }

    /**
     * Every statement uses IF NOT EXISTS, so onUpgrade can call this to create only the missing
     * tables. A failure is only logged, and the tables after the failing statement are not created.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        try {
            db.execSQL(DATABASE_CREATE_CATEGORY);
            db.execSQL(DATABASE_CREATE_DAILY_EXPENCE);
            db.execSQL(DATABASE_CREATE_INC_CATEGORY);
            db.execSQL(DATABASE_CREATE_DAILY_INCOME);
        } catch (Exception e) {
            Log.e("Create Table", e.toString());
        }
    }

    /**
     * No table is dropped. Category, DailyExpense, Income_Category and DailyIncome keep their rows
     * because onCreate skips tables that already exist.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(TAG, " Upgrading  from version "
                + oldVersion + " to "
                + newVersion);

        try {
            // Running onCreate first creates whichever of the four tables the existing file lacks.
            onCreate(db);

            // The switch keys on newVersion, not oldVersion, so case 2 runs for every upgrade that
            // ends at version 2, whatever the starting version.
            switch (newVersion) {
                case 2:
                    // DailyExpense already exists after onCreate, so this create does nothing.
                    db.execSQL(DATABASE_CREATE_DAILY_EXPENCE);
                    break;
            }
        } catch (Exception e) {
            Log.e("onUpgrade", e.toString());
        }
    }


    /**
     * Same lookup as EM_DBAdapter.getDataFromColumn; it throws if the cursor lacks the column,
     * since getColumnIndex then returns -1.
     */
    public static final String getDataFromColumn(Cursor cursor, String columnName) {
        return cursor.getString(cursor.getColumnIndex(columnName));
    }


    /**
     * Opens the file read-only, apart from the helper's connection, and returns its stored user
     * version. If opening fails, the error is only logged and the default 2 is returned.
     */
    private int getVersionId() {
        int myVersion = 2;
        try {
            // OPEN_READONLY keeps this connection from changing the file, and db.close() releases
            // it before returning.
            SQLiteDatabase db = SQLiteDatabase.openDatabase(pathToSaveDBFile,
                    null, SQLiteDatabase.OPEN_READONLY);
            myVersion = db.getVersion();
            Log.e("getVersionId", "" + myVersion);
            db.close();
        } catch (Exception e) {
            Log.e("getVersionId Exception", e.toString());
        }
        return myVersion;
    }

    /**
     * Lists income categories whose inc_is_Deleted is 0, ordered by inc_create_timestamp. order_by
     * is appended unchecked after that column, so it should be ASC, DESC or empty; with "DESC" and
     * timestamps in a sortable text form, the newest come first.
     */
    public static ArrayList<IncomeCategoryData> get_income_category_lists(String order_by) {
        ArrayList<IncomeCategoryData> dataArrayList = new ArrayList<IncomeCategoryData>();

        try {
            String sql = "SELECT * FROM Income_Category where inc_is_Deleted=0 ORDER BY " + INC_CAT_CREATE_TIMESTAMP + " " + order_by;
            Log.e("categoryDataArrayList sql", sql);

            Cursor cursor = AppConstants.em_dbAdapter.execQuery(sql, null);

            if (cursor != null) {
                Log.e("categoryDataArrayList cursor.getCount()", cursor.getCount() + "");
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        IncomeCategoryData oIncomeCategoryData = new IncomeCategoryData();
                        // DE_INC_CAT_ID holds "inc_cat_id", the key column of Income_Category, so
                        // this reads the category id.
                        oIncomeCategoryData.setCatId(cursor.getInt(cursor.getColumnIndex(DE_INC_CAT_ID)));
                        oIncomeCategoryData.setCatName(cursor.getString(cursor.getColumnIndex(INC_CAT_NAME)));
                        oIncomeCategoryData.setCatDesc(cursor.getString(cursor.getColumnIndex(INC_CAT_DESC)));
                        oIncomeCategoryData.setCreate_timestamp(cursor.getString(cursor.getColumnIndex(INC_CAT_CREATE_TIMESTAMP)));
                        oIncomeCategoryData.setiSDefaultCat(cursor.getInt(cursor.getColumnIndex(INC_CAT_IS_DEFAULT)));
                        oIncomeCategoryData.setiSDeleteCat(cursor.getInt(cursor.getColumnIndex(INC_CAT_IS_DELETED)));
                        // getString on the integer is_Sync column yields its text form, e.g. 1
                        // becomes "1".
                        oIncomeCategoryData.setIsSync(cursor.getString(cursor.getColumnIndex(INC_CAT_IS_SYNC)));
                        dataArrayList.add(oIncomeCategoryData);
                    }
                }
                // The cursor is closed before returning; the list keeps the values already read
                // from it.
                cursor.close();
            }
        } catch (Exception e) {
            Log.e("categoryDataArrayList record_isExits", e.toString() + "");
        }
        Log.e("categoryDataArrayList.size()", dataArrayList.size() + "");
        return dataArrayList;
    }

    /**
     * Same steps as get_income_category_lists, applied to Category: rows with is_Deleted=0,
     * ordered by create_timestamp and then order_by.
     */
    public static ArrayList<CategoryData> get_category_lists(String order_by) {
        ArrayList<CategoryData> dataArrayList = new ArrayList<CategoryData>();

        try {
            String sql = "SELECT * FROM Category where is_Deleted=0 ORDER BY " + CAT_CREATE_TIMESTAMP + " " + order_by;
            Log.e("categoryDataArrayList sql", sql);

            Cursor cursor = AppConstants.em_dbAdapter.execQuery(sql, null);

            if (cursor != null) {
                Log.e("categoryDataArrayList cursor.getCount()", cursor.getCount() + "");
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        CategoryData oCategoryData = new CategoryData();
                        oCategoryData.setCatId(cursor.getInt(cursor.getColumnIndex(CAT_ID)));
                        oCategoryData.setCatName(cursor.getString(cursor.getColumnIndex(CAT_NAME)));
                        oCategoryData.setCatDesc(cursor.getString(cursor.getColumnIndex(CAT_DESC)));
                        oCategoryData.setCreate_timestamp(cursor.getString(cursor.getColumnIndex(CAT_CREATE_TIMESTAMP)));
                        oCategoryData.setiSDefaultCat(cursor.getInt(cursor.getColumnIndex(CAT_IS_DEFAULT)));
                        oCategoryData.setiSDeleteCat(cursor.getInt(cursor.getColumnIndex(CAT_IS_DELETED)));
                        oCategoryData.setIsSync(cursor.getString(cursor.getColumnIndex(CAT_IS_SYNC)));
                        dataArrayList.add(oCategoryData);
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            Log.e("categoryDataArrayList record_isExits", e.toString() + "");
        }
        Log.e("categoryDataArrayList.size()", dataArrayList.size() + "");
        return dataArrayList;
    }

    /**
     * Two modes chosen by iSetLimit. With 0, it returns rows not marked deleted whose date text
     * equals str_select_date. Any other value ignores the date and returns every row whose
     * create_timestamp lies between str_start_ts and str_end_ts inclusive, without filtering on
     * is_Deleted. In the parameter list the end bound comes before the start bound.
     */
    public static ArrayList<ExpenseData> get_report_lists_data(String str_select_date, int iSetLimit, String str_end_ts, String str_start_ts) {
        ArrayList<ExpenseData> dataArrayList = new ArrayList<ExpenseData>();

        try {
            String sql = "SELECT * FROM " + TABLE_NAME_DAILY_EXPENSE + " WHERE " + DE_IS_DELETED + "=0 AND " + DE_DATE + "=?";
            String[] args = new String[]{str_select_date};
            // E.g. iSetLimit=0 binds the single argument {str_select_date}; iSetLimit=5 binds
            // {str_start_ts, str_end_ts}, and the number 5 itself is never used as a row limit.
            if (iSetLimit != 0) {
                // BETWEEN on Text compares strings, so both bounds must be in the same text format
                // as the stored timestamps for the range to match.
                sql = "SELECT * FROM " + TABLE_NAME_DAILY_EXPENSE + " WHERE " + DE_CREATE_TIMESTAMP + " BETWEEN ? AND ?";
                args = new String[]{str_start_ts, str_end_ts};
            }
            Log.e("expenseDataArrayList sql", sql);

            Cursor cursor = AppConstants.em_dbAdapter.execQuery(sql, args);

            if (cursor != null) {
                Log.e("expenseDataArrayList cursor.getCount()", cursor.getCount() + "");
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        ExpenseData oExpenseData = new ExpenseData();
                        oExpenseData.setDeDailyExId(cursor.getInt(cursor.getColumnIndex(DE_EX_ID)));
                        oExpenseData.setDeDesc(cursor.getString(cursor.getColumnIndex(DE_DESC)));
                        oExpenseData.setDeDailyAmt(cursor.getString(cursor.getColumnIndex(DE_AMT)));
                        oExpenseData.setCurrencyType(cursor.getString(cursor.getColumnIndex(DE_CURRENCY_TYPE)));
                        oExpenseData.setDeExDate(cursor.getString(cursor.getColumnIndex(DE_DATE)));
                        oExpenseData.setDeCreate_timestamp(cursor.getString(cursor.getColumnIndex(DE_CREATE_TIMESTAMP)));
                        oExpenseData.setDeCatId(cursor.getInt(cursor.getColumnIndex(DE_CAT_ID)));
                        oExpenseData.setDePaymentMode(cursor.getInt(cursor.getColumnIndex(DE_PAYMENT_MODE)));
                        oExpenseData.setDeIsDelete(cursor.getInt(cursor.getColumnIndex(DE_IS_DELETED)));
                        oExpenseData.setDeIsSync(cursor.getString(cursor.getColumnIndex(DE_IS_SYNC)));
                        dataArrayList.add(oExpenseData);
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            Log.e("Exception expenseDataArrayList", e.toString() + "");
        }
        Log.e("expenseDataArrayList.size()", dataArrayList.size() + "");
        return dataArrayList;
    }


    /**
     * Returns expense rows whose create_timestamp text lies between the two bounds inclusive,
     * ordered by date text, descending. Deleted rows are not filtered out; each row's flag is
     * copied through setDeIsDelete.
     */
    public static ArrayList<ExpenseData> get_month_wise_data(String str_end_ts, String str_start_ts) {
        ArrayList<ExpenseData> dataArrayList = new ArrayList<ExpenseData>();

        try {
            // Arguments are bound as {start, end} although they arrive end first; if start sorts
            // after end, BETWEEN matches no row.
            String sql = "SELECT * FROM " + TABLE_NAME_DAILY_EXPENSE + " WHERE " + DE_CREATE_TIMESTAMP + " BETWEEN ? AND ? order by " + DE_DATE + " DESC";
            Log.e("expenseDataArrayList sql", sql);

            Cursor cursor = AppConstants.em_dbAdapter.execQuery(sql, new String[]{str_start_ts, str_end_ts});

            if (cursor != null) {
                Log.e("expenseDataArrayList cursor.getCount()", cursor.getCount() + "");
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        ExpenseData oExpenseData = new ExpenseData();
                        oExpenseData.setDeDailyExId(cursor.getInt(cursor.getColumnIndex(DE_EX_ID)));
                        oExpenseData.setDeDesc(cursor.getString(cursor.getColumnIndex(DE_DESC)));
                        oExpenseData.setDeDailyAmt(cursor.getString(cursor.getColumnIndex(DE_AMT)));
                        oExpenseData.setCurrencyType(cursor.getString(cursor.getColumnIndex(DE_CURRENCY_TYPE)));
                        oExpenseData.setDeExDate(cursor.getString(cursor.getColumnIndex(DE_DATE)));
                        oExpenseData.setDeCreate_timestamp(cursor.getString(cursor.getColumnIndex(DE_CREATE_TIMESTAMP)));
                        oExpenseData.setDeCatId(cursor.getInt(cursor.getColumnIndex(DE_CAT_ID)));
                        oExpenseData.setDePaymentMode(cursor.getInt(cursor.getColumnIndex(DE_PAYMENT_MODE)));
                        oExpenseData.setDeIsDelete(cursor.getInt(cursor.getColumnIndex(DE_IS_DELETED)));
                        oExpenseData.setDeIsSync(cursor.getString(cursor.getColumnIndex(DE_IS_SYNC)));
                        dataArrayList.add(oExpenseData);
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            Log.e("Exception expenseDataArrayList", e.toString() + "");
        }
        Log.e("expenseDataArrayList.size()", dataArrayList.size() + "");
        return dataArrayList;
    }
    /**
     * Income counterpart of get_month_wise_data: filters DailyIncome on inc_create_timestamp,
     * orders by inc_date descending and maps each row into ExpenseData by the income column names.
     */
    public static ArrayList<ExpenseData> get_month_wise_income_data(String str_end_ts, String str_start_ts) {
        ArrayList<ExpenseData> dataArrayList = new ArrayList<ExpenseData>();

        try {
            String sql = "SELECT * FROM " + TABLE_NAME_DAILY_INCOME + " WHERE " + DE_INC_CREATE_TIMESTAMP + " BETWEEN ? AND ? order by " + DE_INC_DATE + " DESC";
            Log.e("IncomeDataArrayList sql", sql);

            Cursor cursor = AppConstants.em_dbAdapter.execQuery(sql, new String[]{str_start_ts, str_end_ts});

            if (cursor != null) {
                Log.e("IncomeDataArrayList cursor.getCount()", cursor.getCount() + "");
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        ExpenseData oExpenseData = new ExpenseData();
                        // ExpenseData fields carry the income values, e.g. the de_inc_id key goes
                        // into setDeDailyExId and inc_amount into setDeDailyAmt.
                        oExpenseData.setDeDailyExId(cursor.getInt(cursor.getColumnIndex(DE_INC_ID)));
                        oExpenseData.setDeDesc(cursor.getString(cursor.getColumnIndex(DE_INC_DESC)));
                        oExpenseData.setDeDailyAmt(cursor.getString(cursor.getColumnIndex(DE_INC_AMT)));
                        oExpenseData.setCurrencyType(cursor.getString(cursor.getColumnIndex(DE_INC_CURRENCY_TYPE)));
                        oExpenseData.setDeExDate(cursor.getString(cursor.getColumnIndex(DE_INC_DATE)));
                        oExpenseData.setDeCreate_timestamp(cursor.getString(cursor.getColumnIndex(DE_INC_CREATE_TIMESTAMP)));
                        oExpenseData.setDeCatId(cursor.getInt(cursor.getColumnIndex(DE_INC_CAT_ID)));
                        oExpenseData.setDePaymentMode(cursor.getInt(cursor.getColumnIndex(DE_INC_PAYMENT_MODE)));
                        oExpenseData.setDeIsDelete(cursor.getInt(cursor.getColumnIndex(DE_INC_IS_DELETED)));
                        oExpenseData.setDeIsSync(cursor.getString(cursor.getColumnIndex(DE_INC_IS_SYNC)));
                        dataArrayList.add(oExpenseData);
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            Log.e("Exception IncomeDataArrayList", e.toString() + "");
        }
        Log.e("IncomeDataArrayList.size()", dataArrayList.size() + "");
        return dataArrayList;
    }


    /**
     * Returns DailyIncome rows in the inclusive timestamp range ordered by inc_cat_id ascending,
     * so rows of one category sit next to each other in the list.
     */
    public static ArrayList<ExpenseData> get_category_wise_income_data(String str_end_ts, String str_start_ts) {
        ArrayList<ExpenseData> dataArrayList = new ArrayList<ExpenseData>();

        try {
            String sql = "SELECT * FROM " + TABLE_NAME_DAILY_INCOME + " WHERE " + DE_INC_CREATE_TIMESTAMP + " BETWEEN ? AND ? order by " + DE_INC_CAT_ID + " ASC";
            Log.e("IncomeDataArrayList sql", sql);

            Cursor cursor = AppConstants.em_dbAdapter.execQuery(sql, new String[]{str_start_ts, str_end_ts});

            if (cursor != null) {
                Log.e("IncomeDataArrayList cursor.getCount()", cursor.getCount() + "");
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        ExpenseData oExpenseData = new ExpenseData();
                        oExpenseData.setDeDailyExId(cursor.getInt(cursor.getColumnIndex(DE_INC_ID)));
                        oExpenseData.setDeDesc(cursor.getString(cursor.getColumnIndex(DE_INC_DESC)));
                        oExpenseData.setDeDailyAmt(cursor.getString(cursor.getColumnIndex(DE_INC_AMT)));
                        oExpenseData.setCurrencyType(cursor.getString(cursor.getColumnIndex(DE_INC_CURRENCY_TYPE)));
                        oExpenseData.setDeExDate(cursor.getString(cursor.getColumnIndex(DE_INC_DATE)));
                        oExpenseData.setDeCreate_timestamp(cursor.getString(cursor.getColumnIndex(DE_INC_CREATE_TIMESTAMP)));
                        oExpenseData.setDeCatId(cursor.getInt(cursor.getColumnIndex(DE_INC_CAT_ID)));
                        oExpenseData.setDePaymentMode(cursor.getInt(cursor.getColumnIndex(DE_INC_PAYMENT_MODE)));
                        oExpenseData.setDeIsDelete(cursor.getInt(cursor.getColumnIndex(DE_INC_IS_DELETED)));
                        oExpenseData.setDeIsSync(cursor.getString(cursor.getColumnIndex(DE_INC_IS_SYNC)));
                        dataArrayList.add(oExpenseData);
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            Log.e("Exception IncomeDataArrayList", e.toString() + "");
        }
        Log.e("IncomeDataArrayList.size()", dataArrayList.size() + "");
        return dataArrayList;
    }


    /**
     * Expense counterpart of get_category_wise_income_data: DailyExpense rows in the range,
     * ordered by cat_id ascending, with deleted rows included.
     */
    public static ArrayList<ExpenseData> get_category_Expanse_wise_data(String str_end_ts, String str_start_ts) {
        ArrayList<ExpenseData> dataArrayList = new ArrayList<ExpenseData>();

        try {
            String sql = "SELECT * FROM " + TABLE_NAME_DAILY_EXPENSE + " WHERE " + DE_CREATE_TIMESTAMP + " BETWEEN ? AND ? order by " + DE_CAT_ID + " ASC";
            Log.e("expenseDataArrayList sql", sql);

            Cursor cursor = AppConstants.em_dbAdapter.execQuery(sql, new String[]{str_start_ts, str_end_ts});

            if (cursor != null) {
                Log.e("expenseDataArrayList cursor.getCount()", cursor.getCount() + "");
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        ExpenseData oExpenseData = new ExpenseData();
                        oExpenseData.setDeDailyExId(cursor.getInt(cursor.getColumnIndex(DE_EX_ID)));
                        oExpenseData.setDeDesc(cursor.getString(cursor.getColumnIndex(DE_DESC)));
                        oExpenseData.setDeDailyAmt(cursor.getString(cursor.getColumnIndex(DE_AMT)));
                        oExpenseData.setCurrencyType(cursor.getString(cursor.getColumnIndex(DE_CURRENCY_TYPE)));
                        oExpenseData.setDeExDate(cursor.getString(cursor.getColumnIndex(DE_DATE)));
                        oExpenseData.setDeCreate_timestamp(cursor.getString(cursor.getColumnIndex(DE_CREATE_TIMESTAMP)));
                        oExpenseData.setDeCatId(cursor.getInt(cursor.getColumnIndex(DE_CAT_ID)));
                        oExpenseData.setDePaymentMode(cursor.getInt(cursor.getColumnIndex(DE_PAYMENT_MODE)));
                        oExpenseData.setDeIsDelete(cursor.getInt(cursor.getColumnIndex(DE_IS_DELETED)));
                        oExpenseData.setDeIsSync(cursor.getString(cursor.getColumnIndex(DE_IS_SYNC)));
                        dataArrayList.add(oExpenseData);
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            Log.e("Exception expenseDataArrayList", e.toString() + "");
        }
        // The logged size equals the number of rows returned, 0 when the range matched nothing or
        // the query failed before any row was read.
        Log.e("expenseDataArrayList.size()", dataArrayList.size() + "");
        return dataArrayList;
    }
}
