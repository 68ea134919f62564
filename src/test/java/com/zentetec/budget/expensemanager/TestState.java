package com.zentetec.budget.expensemanager;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.zentetec.budget.expensemanager.prefs.SharedPreferenceUtils;
import com.zentetec.budget.expensemanager.utils.AppConstants;

import org.robolectric.RuntimeEnvironment;

/** The program keeps its database adapter, preferences and filter in statics; each test starts them afresh. */
public final class TestState {
    private TestState() {
    }

    public static void reset() {
        SharedPreferenceUtils.ft_SharedPreference = null;
        AppConstants.em_dbAdapter = null;
        AppConstants.CURRENT_SELECTED_FILTER = "all";
    }

    /**
     * Robolectric reports a mobile network; without one the currency-list fetch that the entry sheet and Settings
     * start never goes out.
     */
    public static void offline() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }
}
