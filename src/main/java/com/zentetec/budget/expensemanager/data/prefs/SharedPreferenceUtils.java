/*
 * Wraps one private Android SharedPreferences file with typed put and get helpers and a fixed set
 * of key names. getInstance creates one shared object on first use. Its constructor stores the
 * preferences handle in a static field, so the static getBoolean_new and putBoolean_new work only
 * after some instance has been constructed. Each put opens an editor, writes a single value and
 * calls apply, which updates memory at once and writes to disk in the background. Getters return a
 * default when a key is absent: 0, false, null or a value the caller passes.
 */
package com.zentetec.budget.expensemanager.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class SharedPreferenceUtils {

    /**
     * Callers share these key names; the string values, not the field names, are what is stored on
     * disk, so changing a value leaves data saved under the old key unread.
     */
    public static final String KEY_Subscription_Product_id = "Subscription_Product_id";
    public static final String KEY_FIRST_TIME_ALARM = "FirstTimeAlarm";
    public static final String KEY_DAILY_EXPENSE_NOTIFICATION_HOURS = "notification_hours";
    public static final String KEY_DAILY_EXPENSE_NOTIFICATION_MINS = "notification_mins";
    public static final String KEY_DAILY_EXPENSE_NOTIFICATION_ON_OFF = "notification_on_off";
    public static final String KEY_Curr_Timestamp = "KEY_Curr_Timestamp";
    public static final String KEY_Is_income_category_added = "KEY_Is_income_category_added";
    public static final String KEY_Is_First_Time = "Is_First_Time";
    public static final String KEY_SELECTED_CURRENCY = "KEY_Selected_Currency";
    public static final String KEY_ALL_CURRENCY_JSON_ARRAYLIST  = "All_Currency_json_ArrayList";
    public static final String KEY_CURRENCY_API_FIRST_TIME = "Is_first_time_Call";
    public static final String KEY_ADJUSTING_DATEFOMATE ="adjusting_dateformate";
    public static final String KEY_Ad_Remove_Count = "Ad_Remove_Count";
    public static final String KEY_Is_RATING = "Is_RATING";
    public static final String AppLaunch_FirstTime = "AppLaunch_FirstTime";


    /**
     * Public and static, so callers can read it directly, but it stays null until getInstance runs
     * for the first time.
     */
    public static SharedPreferenceUtils ft_SharedPreference;
    /**
     * Shared by all instances; each construction replaces it with the handle for the same named
     * file.
     */
    private static SharedPreferences preferences;
    private static final String PREFERENCE_NAME = "ExpenseManager_SharedPreference";

    public SharedPreferenceUtils(Context context) {
        preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Only the first caller's context is used to open the file; later calls return the cached
     * instance and ignore their context argument.
     */
    public static SharedPreferenceUtils getInstance(Context context) {
        if (ft_SharedPreference == null) {
            ft_SharedPreference = new SharedPreferenceUtils(context);
        }
        return ft_SharedPreference;
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * The boxed value is unboxed on write, so a null value throws NullPointerException; putFloat,
     * putLong and putInt behave the same way.
     */
    public void putBoolean(String key, Boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(String.valueOf(key), value);
        editor.apply();
    }

    public void putFloat(String key, Float value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public void putLong(String key, Long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public void putInt(String key, Integer value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }
    /**
     * Stores under the decimal text of the key, so key 5 becomes "5"; getInt(int) reads it back
     * the same way.
     */
    public void putInt(int key, Integer value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(String.valueOf(key), value);
        editor.apply();
    }
    public void putStringSet(String key, Set<String> value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putStringSet(key, value);
        editor.apply();
    }

    /**
     * The double's raw 64-bit pattern is stored in a long slot, so no precision is lost. For
     * example, 1.0 is stored as 0x3FF0000000000000. The default goes through the same round trip,
     * so it comes back unchanged.
     */
    public double getDouble_to_Long(final String key, final double defaultValue) {
        return Double.longBitsToDouble(preferences.getLong(key, Double.doubleToLongBits(defaultValue)));
    }

    public void putDouble_to_Long(final String key, final double value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(String.valueOf(key),Double.doubleToLongBits(value));
        editor.apply();
    }
    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    /**
     * An absent key yields 0.0f rather than null.
     */
    public Float getFloat(String key) {
        return preferences.getFloat(key, 0);
    }

    /**
     * Returns null when the key was never written.
     */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public boolean getBoolean(String key,boolean defValue) {
        return preferences.getBoolean(String.valueOf(key), defValue);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }
    /**
     * Defaults to true, unlike getBoolean(key), which defaults to false for the same absent key.
     */
    public static boolean getBoolean_new(String key) {
        return preferences.getBoolean(String.valueOf(key), true);
    }
    public static void putBoolean_new(String key, Boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(String.valueOf(key), value);
        editor.apply();
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0);
    }

    /**
     * An absent key reads as 0, which callers cannot tell apart from a stored 0.
     */
    public int getInt(String key) {
        return preferences.getInt(String.valueOf(key), 0);
    }

    public int getInt(String key,int defValue) {
        return preferences.getInt(String.valueOf(key), defValue);
    }

    public int getInt(int key) {
        return preferences.getInt(String.valueOf(key), 0);
    }

    /**
     * Returns null, not an empty set, when the key is absent.
     */
    public Set<String> getStringSet(String key) {
        return preferences.getStringSet(key, null);
    }
}
