package com.zentetec.budget.expensemanager.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.ads.AdSize;
import com.zentetec.budget.expensemanager.R;
import com.zentetec.budget.expensemanager.database.EM_DBAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Values and small helpers shared by the screens.
 */
public class AppConstants {

    /**
     * The one database adapter of the app. It starts as null; the first screen that finds it null
     * creates and opens it, and every later screen reuses it. The EM_DatabaseHelper queries read
     * it, so it must be open before any of them run.
     */
    public static EM_DBAdapter em_dbAdapter;

    /**
     * Home list filter: "all", "income", "expanse", or the name of one category.
     */
    public static String CURRENT_SELECTED_FILTER = "all";

    /**
     * cat_id of the first seeded expense category (Accessories, the first item of cat_list). The
     * Category key is an AUTOINCREMENT column, so the first row gets 1.
     */
    public static final int CATEGORY_ACCESORIES = 1;

    /**
     * Index of Cash in R.array.payment_list. The index itself is what is stored in payment_mode.
     */
    public static final int PAYMENT_MODE_CASH = 0;

    /**
     * The form the date and inc_date columns are written in. The lists sort and group on this
     * text, so it must stay fixed-width with ASCII digits whatever the device locale is.
     */
    public static final SimpleDateFormat yyyy_MM_dd = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    /**
     * Display forms, chosen by the "adjusting_dateformate" index (0 to 7, with yyyy_MM_dd as 5).
     * They are only formatted, never stored, so month names follow the device locale.
     */
    public static final SimpleDateFormat dd_MM_yyyy = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    public static final SimpleDateFormat dd_MMM_yyyy = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
    public static final SimpleDateFormat dd_MMMM_yyyy = new SimpleDateFormat("dd-MMMM-yyyy", Locale.getDefault());
    public static final SimpleDateFormat MM_dd_yyyy = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
    public static final SimpleDateFormat MMMM_dd_yyyy = new SimpleDateFormat("MMMM-dd-yyyy", Locale.getDefault());
    public static final SimpleDateFormat yyyy_MMM_dd = new SimpleDateFormat("yyyy-MMM-dd", Locale.getDefault());
    public static final SimpleDateFormat yyyy_MMMM_dd = new SimpleDateFormat("yyyy-MMMM-dd", Locale.getDefault());

    /**
     * Icon of an expense category. Names are matched without regard to case; any other name, such
     * as a category the user added, gets others_.
     */
    public static int getExpenseCategoryIcon(Context context, String catName) {
        if ("Accessories".equalsIgnoreCase(catName)) {
            return R.mipmap.accessories_;
        } else if ("Bills".equalsIgnoreCase(catName)) {
            return R.mipmap.bill_;
        } else if ("Clothes".equalsIgnoreCase(catName)) {
            return R.mipmap.clothes_;
        } else if ("Entertainment".equalsIgnoreCase(catName)) {
            return R.mipmap.entertainment_;
        } else if ("Food".equalsIgnoreCase(catName)) {
            return R.mipmap.food_;
        } else if ("Footwear".equalsIgnoreCase(catName)) {
            return R.mipmap.footwear_;
        } else if ("Fuel".equalsIgnoreCase(catName)) {
            return R.mipmap.fuel_;
        } else if ("General".equalsIgnoreCase(catName)) {
            return R.mipmap.general_;
        } else if ("Gifts".equalsIgnoreCase(catName)) {
            return R.mipmap.gifts_;
        } else if ("Health".equalsIgnoreCase(catName)) {
            return R.mipmap.health_;
        } else if ("Home".equalsIgnoreCase(catName)) {
            return R.mipmap.home_;
        } else if ("Medical".equalsIgnoreCase(catName)) {
            return R.mipmap.medical_;
        } else if ("Holidays".equalsIgnoreCase(catName)) {
            return R.mipmap.holidays_;
        } else if ("Kids".equalsIgnoreCase(catName)) {
            return R.mipmap.kids_;
        } else if ("Pets".equalsIgnoreCase(catName)) {
            return R.mipmap.pets_;
        } else if ("Shopping".equalsIgnoreCase(catName)) {
            return R.mipmap.shopping_;
        } else if ("Sports".equalsIgnoreCase(catName)) {
            return R.mipmap.sports_;
        } else if ("Transportation".equalsIgnoreCase(catName)) {
            return R.mipmap.transportation_;
        } else if ("Vehicle".equalsIgnoreCase(catName)) {
            return R.mipmap.vehicle_;
        }
        // "Others" and every unknown name.
        return R.mipmap.others_;
    }

    /**
     * Icon of an income category, matched the same way; unknown names get others_.
     */
    public static int getIncomeCategoryIcon(Context context, String catName) {
        if ("Salary".equalsIgnoreCase(catName)) {
            return R.mipmap.salary_;
        } else if ("Savings".equalsIgnoreCase(catName)) {
            return R.mipmap.savings_;
        } else if ("Deposit".equalsIgnoreCase(catName)) {
            return R.mipmap.deposit_;
        } else if ("Rent".equalsIgnoreCase(catName)) {
            return R.mipmap.rent_;
        } else if ("Commission".equalsIgnoreCase(catName)) {
            return R.mipmap.commission_;
        }
        return R.mipmap.others_;
    }

    /**
     * Greeting for the current hour of the day: morning 5-11, afternoon 12-16, evening 17-20,
     * night otherwise.
     */
    public static String getGreetingMsg(Context context) {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour >= 5 && hour < 12) {
            return "Good Morning";
        } else if (hour >= 12 && hour < 17) {
            return "Good Afternoon";
        } else if (hour >= 17 && hour < 21) {
            return "Good Evening";
        }
        return "Good Night";
    }

    /**
     * Closes the soft keyboard of the activity's window. A null activity, e.g. getActivity() of a
     * detached fragment, is ignored.
     */
    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Ad flags the drawer screen (MainActivity) sets when back shows an interstitial.
     */
    public static boolean ad_show_flag, ad_show_flag_OnBackPressd, firstTime_OnBackPressed;

    /**
     * Banner size of the older screens: an adaptive banner as wide as the screen.
     */
    public static AdSize getAdSize(Activity activity) {
        DisplayMetrics outMetrics = activity.getResources().getDisplayMetrics();
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * The current time in milliseconds.
     */
    public static long get_current_timestamp(Context context) {
        return Calendar.getInstance().getTimeInMillis();
    }
}
