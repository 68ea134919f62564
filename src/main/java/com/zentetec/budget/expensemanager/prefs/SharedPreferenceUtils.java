/*
 * Wraps one private SharedPreferences file behind typed put and get methods, keyed by the string
 * constants declared here. getInstance hands out one lazily created object, but the backing
 * SharedPreferences is a static field that every constructor call replaces, so the static
 * getBoolean_new and putBoolean_new work only after some instance has been built. Each put opens a
 * fresh editor and ends with apply, so writes are asynchronous and each call stores one key. A
 * double is kept as the long holding its IEEE bit pattern, since SharedPreferences has no double
 * type.
 */
package com.zentetec.budget.expensemanager.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class SharedPreferenceUtils {
    private static final String PREFERENCE_NAME = "ExpenseManager_SharedPreference";

    /**
     * Cached shared instance; getInstance fills it on the first call and returns it afterwards, so
     * only the first Context passed is used.
     */
    public static SharedPreferenceUtils ft_SharedPreference;

    public static final String KEY_DAILY_EXPENSE_NOTIFICATION_ON_OFF = "notification_on_off";
    public static final String KEY_DAILY_EXPENSE_NOTIFICATION_HOURS = "notification_hours";
    public static final String KEY_DAILY_EXPENSE_NOTIFICATION_MINS = "notification_mins";

    public static final String KEY_SELECTED_CURRENCY = "KEY_Selected_Currency";
    public static final String KEY_SELECTED_CURRENCY_SYMBOL = "KEY_SELECTED_CURRENCY_SYMBOL";

    public static final String KEY_CURRENCY_API_FIRST_TIME = "Is_first_time_Call";
    public static final String KEY_Curr_Timestamp = "KEY_Curr_Timestamp";

    public static final String KEY_INTRO_FINISH = "Key_Intero_Finish";
    public static final String KEY_Is_RATING = "Is_RATING";
    public static final String AppLaunch_FirstTime = "AppLaunch_FirstTime";
    /**
     * Static, so it is shared by every instance and by the static helpers; a direct constructor
     * call outside getInstance reopens it too.
     */
    private static SharedPreferences preferences;
    public static final String KEY_Is_First_Time = "Is_First_Time";
    public static final String KEY_Is_income_category_added = "KEY_Is_income_category_added";
    public static final String KEY_ALL_CURRENCY_JSON_ARRAYLIST = "All_Currency_json_ArrayList";
    public static final String KEY_IS_EULA_ACCEPTED = "KEY_IS_EULA_ACCEPTED";
    public static final String KEY_IS_NOT_FIRST_LIFECYCLE = "KEY_IS_NOT_FIRST_LIFECYCLE";
    public static final String KEY_ADJUSTING_DATEFOMAT = "adjusting_dateformate";

    //subscription product id
    public static final  String KEY_Subscription_Product_id = "Subscription_Product_id";
    public static final String KEY_Ad_Remove_Count = "Ad_Remove_Count";

    public static final String KEY_IS_CONSENT = "consent";
    public static final String KEY_FIRST_TIME_ALARM = "FirstTimeAlarm";
    public static SharedPreferenceUtils getInstance(Context context) {
        if (ft_SharedPreference == null) {
            ft_SharedPreference = new SharedPreferenceUtils(context);
            return ft_SharedPreference;
        }
        return ft_SharedPreference;
    }

    public SharedPreferenceUtils(Context context) {
        // MODE_PRIVATE limits the file to this app.
        preferences = context.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * A null value throws when it is unboxed. A null key becomes the literal key "null" through
     * String.valueOf.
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
     * The int key is stored under its decimal text, e.g. key 5 is saved as "5", which getInt(int)
     * reads back.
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
     * The default is converted to bits too, so an absent key returns defaultValue unchanged; e.g.
     * 1.5 is stored as the long 0x3FF8000000000000 and decodes back to exactly 1.5.
     */
    public double getDouble_to_Long(String key, double defaultValue) {
        return Double.longBitsToDouble(preferences.getLong(key, Double.doubleToLongBits(defaultValue)));
    }

    public void putDouble_to_Long(String key, double value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(String.valueOf(key), Double.doubleToLongBits(value));
        editor.apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    /**
     * An absent key yields 0f; a key stored with another type throws ClassCastException.
     */
    public Float getFloat(String key) {
        return preferences.getFloat(key, 0f);
    }

    /**
     * Returns null when the key is absent.
     */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(String.valueOf(key), defValue);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    /**
     * An unwritten key reads as true here, while getBoolean(key) reads it as false.
     */
    public static boolean getBoolean_new(String key) {
        return preferences.getBoolean(String.valueOf(key), true);
    }

    /**
     * Static, so it relies on preferences having been set by an earlier constructor call; before
     * that it throws NullPointerException.
     */
    public static void putBoolean_new(String key, Boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(String.valueOf(key), value);
        editor.apply();
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0);
    }

    public int getInt(String key) {
        return preferences.getInt(String.valueOf(key), 0);
    }

    public int getInt(String key, int defValue) {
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
