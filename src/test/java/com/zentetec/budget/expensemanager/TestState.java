package com.zentetec.budget.expensemanager;

import com.zentetec.budget.expensemanager.prefs.SharedPreferenceUtils;
import com.zentetec.budget.expensemanager.utils.AppConstants;

/** The program keeps its database adapter, preferences and filter in statics; each test starts them afresh. */
public final class TestState {
    private TestState() {
    }

    public static void reset() {
        SharedPreferenceUtils.ft_SharedPreference = null;
        AppConstants.em_dbAdapter = null;
        AppConstants.CURRENT_SELECTED_FILTER = "all";
    }
}
