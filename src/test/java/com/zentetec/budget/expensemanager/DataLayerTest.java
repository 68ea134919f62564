/*
 * Robolectric tests below the screens. They cover database inserts and month-range queries,
 * opening a database left at schema version 1, the interstitial ad timer and its removal flag, the
 * extras built into ad requests, the app-open ad call with no stored consent, and a job service.
 * Each test starts from reset test state and a freshly opened adapter, stored in the static
 * AppConstants.em_dbAdapter that the tests insert through.
 */
package com.zentetec.budget.expensemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;


import com.applovin.mediation.ApplovinAdapter;
import com.google.android.gms.ads.AdRequest;
import com.jirbo.adcolony.AdColonyAdapter;
import com.zentetec.budget.expensemanager.data.ExpenseData;
import com.zentetec.budget.expensemanager.database.EM_DBAdapter;
import com.zentetec.budget.expensemanager.database.EM_DatabaseHelper;
import com.zentetec.budget.expensemanager.prefs.SharedPreferenceUtils;
import com.zentetec.budget.expensemanager.utils.AppAdmob;
import com.zentetec.budget.expensemanager.utils.AppConstants;

import io.huq.sourcekit.service.HIIdJobService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * Millisecond timestamps, the form the create-timestamp columns hold as text. MARCH_15 is
     * 1,209,600,000 ms (14 days) after MARCH_1, and APRIL_1 is 2,678,400,000 ms (31 days) after
     * it, so MARCH_15 falls inside that range. APRIL_10 is 777,600,000 ms past APRIL_1 and falls
     * outside.
     */
    private static final long MARCH_1 = 1709251200000L;   // 2024-03-01 00:00 UTC
    private static final long MARCH_15 = 1710460800000L;
    private static final long APRIL_1 = 1711929600000L;
    private static final long APRIL_10 = 1712707200000L;

    @Before
    public void openDatabase() {
        TestState.reset();
        // open() returns the adapter itself, so the stored reference is the opened one.
        AppConstants.em_dbAdapter = new EM_DBAdapter(RuntimeEnvironment.getApplication()).open();
    }

    /**
     * Inserts one expense with fixed description, date text, currency and payment mode; only the
     * timestamp, amount and category vary. Every row gets the same date text, yet only one is
     * expected back, so the range is decided by the timestamp.
     */
    private static void addExpense(long timestamp, String amount, int catId) {
        ContentValues values = new ContentValues();
        values.put(EM_DatabaseHelper.DE_AMT, amount);
        values.put(EM_DatabaseHelper.DE_DESC, "lunch");
        values.put(EM_DatabaseHelper.DE_DATE, "2024-03-15");
        values.put(EM_DatabaseHelper.DE_CURRENCY_TYPE, "USD");
        values.put(EM_DatabaseHelper.DE_CREATE_TIMESTAMP, String.valueOf(timestamp));
        values.put(EM_DatabaseHelper.DE_CAT_ID, catId);
        values.put(EM_DatabaseHelper.DE_PAYMENT_MODE, AppConstants.PAYMENT_MODE_CASH);
        values.put(EM_DatabaseHelper.DE_IS_DELETED, 0);
        values.put(EM_DatabaseHelper.DE_IS_SYNC, 0);
        AppConstants.em_dbAdapter.insertTableData(EM_DatabaseHelper.TABLE_NAME_DAILY_EXPENSE, values);
    }

    @Test
    public void entriesComeBackInTheirMonthRangeAndByCategory() {
        // Two expenses in category 3, one inside the range and one after it, plus one income
        // inside it, so the queries must tell apart both the range and the table.
        addExpense(MARCH_15, "12.5", 3);
        addExpense(APRIL_10, "99.0", 3);
        ContentValues income = new ContentValues();
        income.put(EM_DatabaseHelper.DE_INC_AMT, "1000.0");
        income.put(EM_DatabaseHelper.DE_INC_DESC, "salary");
        income.put(EM_DatabaseHelper.DE_INC_DATE, "2024-03-15");
        income.put(EM_DatabaseHelper.DE_INC_CURRENCY_TYPE, "USD");
        income.put(EM_DatabaseHelper.DE_INC_CREATE_TIMESTAMP, String.valueOf(MARCH_15));
        income.put(EM_DatabaseHelper.DE_INC_CAT_ID, 1);
        income.put(EM_DatabaseHelper.DE_INC_PAYMENT_MODE, AppConstants.PAYMENT_MODE_CASH);
        income.put(EM_DatabaseHelper.DE_INC_IS_DELETED, 0);
        income.put(EM_DatabaseHelper.DE_INC_IS_SYNC, 0);
        AppConstants.em_dbAdapter.insertTableData(EM_DatabaseHelper.TABLE_NAME_DAILY_INCOME, income);

        String start = String.valueOf(MARCH_1);
        String end = String.valueOf(APRIL_1);
        // These queries take the end of the range first, then the start.
        ArrayList<ExpenseData> expenses = EM_DatabaseHelper.get_month_wise_data(end, start);
        assertEquals(1, expenses.size());
        assertEquals("12.5", expenses.get(0).getDeDailyAmt());
        assertEquals(3, expenses.get(0).getDeCatId());

        ArrayList<ExpenseData> incomes = EM_DatabaseHelper.get_month_wise_income_data(end, start);
        assertEquals(1, incomes.size());
        assertEquals("1000.0", incomes.get(0).getDeDailyAmt());
        assertEquals("salary", incomes.get(0).getDeDesc());

        // The category-wise queries see only the in-range rows: one expense group, and the
        // income's category 1.
        assertEquals(1, EM_DatabaseHelper.get_category_Expanse_wise_data(end, start).size());
        assertEquals(1, EM_DatabaseHelper.get_category_wise_income_data(end, start).get(0).getDeCatId());
    }

    @Test
    public void interstitialWaitsForItsIntervalAndIsOffWithTheAdRemovalFlag() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(activity);

        assertTrue("the first check starts the clock", AppAdmob.Companion.checkInterstitialAdTimer(activity, activity));
        // Records the current time as the last interstitial, so the next check falls inside the
        // interval.
        AppAdmob.Companion.setInterstitialAdTimer(activity);
        assertFalse("within the 90 s default", AppAdmob.Companion.checkInterstitialAdTimer(activity, activity));
        // Moving the stored time back 91 s, one past the 90 s default, makes the interval elapse
        // without waiting.
        prefs.putLong("Ad_Interstitial_Timestamp", System.currentTimeMillis() - 91_000L);
        assertTrue("after the interval", AppAdmob.Companion.checkInterstitialAdTimer(activity, activity));

        prefs.putBoolean("Ad_Remove_Count", true);
        // The removal flag wins even though the stored time is still 91 s old.
        assertFalse(AppAdmob.Companion.checkInterstitialAdTimer(activity, activity));
    }

    @Test
    public void versionOneExpensesSurviveTheUpgradeAndDeleteLanguageRemovesOneRow() {
        Application app = RuntimeEnvironment.getApplication();
        // The adapter is closed before the file is deleted, so no open handle keeps the old
        // database alive.
        AppConstants.em_dbAdapter.close();
        app.deleteDatabase(EM_DatabaseHelper.DATABASE_NAME);
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(EM_DatabaseHelper.DATABASE_NAME), null);
        // Builds the file by hand with a DailyExpense table and user version 1, so the next open
        // finds an older schema than the helper's.
        v1.execSQL("CREATE TABLE DailyExpense (de_id integer PRIMARY KEY AUTOINCREMENT, amount Text, de_desc Text, date Text,"
                + " Currency Text, create_timestamp Text, cat_id integer, payment_mode integer, is_Deleted integer, is_Sync integer)");
        // Only some columns are filled; the row is inside the range and not deleted, so the query
        // must return it after the open.
        v1.execSQL("INSERT INTO DailyExpense (amount, create_timestamp, cat_id, is_Deleted) VALUES ('7.0', '" + MARCH_15 + "', 2, 0)");
        v1.setVersion(1);
        v1.close();

        AppConstants.em_dbAdapter = new EM_DBAdapter(app).open();
        String start = String.valueOf(MARCH_1);
        String end = String.valueOf(APRIL_1);
        ArrayList<ExpenseData> expenses = EM_DatabaseHelper.get_month_wise_data(end, start);
        assertEquals("the recorded expense is kept", 1, expenses.size());
        assertEquals("7.0", expenses.get(0).getDeDailyAmt());

        // A second row in the same range, so a delete that ignored the given id would leave none.
        addExpense(MARCH_15, "8.0", 2);
        // deleteRow takes the row id as text and must report success.
        assertTrue(AppConstants.em_dbAdapter.deleteRow(EM_DatabaseHelper.TABLE_NAME_DAILY_EXPENSE,
                String.valueOf(expenses.get(0).getDeDailyExId())));
        expenses = EM_DatabaseHelper.get_month_wise_data(end, start);
        assertEquals("only the given row is deleted", 1, expenses.size());
        assertEquals("8.0", expenses.get(0).getDeDailyAmt());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void adRequestsCarryTheMediationExtrasAndShowAdOpenAlwaysAnswers() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        AdRequest request = AppAdmob.Companion.getAdsRequest(activity);
        // Reflection reaches AdRequest's private map of extras keyed by adapter class; if the
        // library renames the field, getDeclaredField throws NoSuchFieldException.
        Field field = AdRequest.class.getDeclaredField("networkExtras");
        field.setAccessible(true);
        Map<Class<?>, Bundle> extras = (Map<Class<?>, Bundle>) field.get(request);
        assertTrue("AppLovin extras mute the audio", extras.get(ApplovinAdapter.class).getBoolean("mute_audio"));
        // Only the presence of the second adapter's bundle is checked, not its contents.
        assertTrue(extras.containsKey(AdColonyAdapter.class));

        // No consent is stored, so ads are not set up; the caller still hears that no ad is there.
        boolean[] notAvailable = {false};
        ((AppApplication) RuntimeEnvironment.getApplication()).showAdOpen(activity, new AppApplication.OnShowAdCompleteListener() {
            @Override public void onAdDismissed() { }
            @Override public void onAdFailed() { }
            @Override public void onAdNotAvailable() { notAvailable[0] = true; }
        });
        // The listener has already been called when showAdOpen returns, so the flag can be read at
        // once.
        assertTrue(notAvailable[0]);
    }

    @Test
    public void idJobStaysRunningUntilItsTaskHasEnded() throws InterruptedException {
        HIIdJobService service = Robolectric.setupService(HIIdJobService.class);
        // onStartJob gets null parameters here, so the job has to start without them.
        assertTrue("the job goes on after onStartJob", service.onStartJob(null));
        // The job's task ends on its own thread, so the test polls up to 100 times at 50 ms, about
        // 5 s in all, for the shadow to record the finish.
        for (int i = 0; i < 100 && !shadowOf(service).getIsJobFinished(); i++) {
            Thread.sleep(50);
        }
        assertTrue("the task's end finishes the job", shadowOf(service).getIsJobFinished());
    }
}
