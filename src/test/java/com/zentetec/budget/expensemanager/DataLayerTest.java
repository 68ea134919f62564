package com.zentetec.budget.expensemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import androidx.appcompat.app.AppCompatActivity;


import com.zentetec.budget.expensemanager.data.ExpenseData;
import com.zentetec.budget.expensemanager.database.EM_DBAdapter;
import com.zentetec.budget.expensemanager.database.EM_DatabaseHelper;
import com.zentetec.budget.expensemanager.prefs.SharedPreferenceUtils;
import com.zentetec.budget.expensemanager.utils.AppAdmob;
import com.zentetec.budget.expensemanager.utils.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private static final long MARCH_1 = 1709251200000L;   // 2024-03-01 00:00 UTC
    private static final long MARCH_15 = 1710460800000L;
    private static final long APRIL_1 = 1711929600000L;
    private static final long APRIL_10 = 1712707200000L;

    @Before
    public void openDatabase() {
        TestState.reset();
        AppConstants.em_dbAdapter = new EM_DBAdapter(RuntimeEnvironment.getApplication()).open();
    }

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
        ArrayList<ExpenseData> expenses = EM_DatabaseHelper.get_month_wise_data(end, start);
        assertEquals(1, expenses.size());
        assertEquals("12.5", expenses.get(0).getDeDailyAmt());
        assertEquals(3, expenses.get(0).getDeCatId());

        ArrayList<ExpenseData> incomes = EM_DatabaseHelper.get_month_wise_income_data(end, start);
        assertEquals(1, incomes.size());
        assertEquals("1000.0", incomes.get(0).getDeDailyAmt());
        assertEquals("salary", incomes.get(0).getDeDesc());

        assertEquals(1, EM_DatabaseHelper.get_category_Expanse_wise_data(end, start).size());
        assertEquals(1, EM_DatabaseHelper.get_category_wise_income_data(end, start).get(0).getDeCatId());
    }

    @Test
    public void interstitialWaitsForItsIntervalAndIsOffWithTheAdRemovalFlag() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(activity);

        assertTrue("the first check starts the clock", AppAdmob.Companion.checkInterstitialAdTimer(activity, activity));
        AppAdmob.Companion.setInterstitialAdTimer(activity);
        assertFalse("within the 90 s default", AppAdmob.Companion.checkInterstitialAdTimer(activity, activity));
        prefs.putLong("Ad_Interstitial_Timestamp", System.currentTimeMillis() - 91_000L);
        assertTrue("after the interval", AppAdmob.Companion.checkInterstitialAdTimer(activity, activity));

        prefs.putBoolean("Ad_Remove_Count", true);
        assertFalse(AppAdmob.Companion.checkInterstitialAdTimer(activity, activity));
    }
}
