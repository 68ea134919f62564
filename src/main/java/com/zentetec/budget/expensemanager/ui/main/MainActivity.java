/*
 * Runs the app's main screen. A navigation drawer swaps one fragment at a time into the container.
 * At startup the activity also adds default expense and income categories through the shared
 * database adapter, checks in-app purchases to store an ad-removal preference, schedules a daily
 * reminder alarm and, when the ad-removal flag is false, loads banner and interstitial ads. Every
 * screen switch first calls set_fragment_popBackStack, which clears the back stack and leaves a
 * new transaction in fragmentTransaction for the caller to fill and commit. Back presses pass
 * through drawer closing, interstitial ads and a rating popup before the activity exits.
 */
package com.zentetec.budget.expensemanager.ui.main;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.appaspect.rateapp.ratinglibrary.LaterListener;
import com.appaspect.rateapp.ratinglibrary.NoThanksListener;
import com.appaspect.rateapp.ratinglibrary.RateAppListener;
import com.appaspect.rateapp.ratinglibrary.RateAppPopUp;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.ironsource.mediationsdk.IronSource;
import com.zentetec.budget.expensemanager.data.C_C_H_Data;
import com.zentetec.budget.expensemanager.data.Curreny_List;
import com.zentetec.budget.expensemanager.InAppBilling.IabBroadcastReceiver;
import com.zentetec.budget.expensemanager.InAppBilling.IabHelper;
import com.zentetec.budget.expensemanager.InAppBilling.IabResult;
import com.zentetec.budget.expensemanager.InAppBilling.Inventory;
import com.zentetec.budget.expensemanager.R;
import com.zentetec.budget.expensemanager.prefs.SharedPreferenceUtils;
import com.zentetec.budget.expensemanager.database.EM_DBAdapter;
import com.zentetec.budget.expensemanager.database.EM_DatabaseHelper;
import com.zentetec.budget.expensemanager.ui.main.fragment.Category_Fragment;
import com.zentetec.budget.expensemanager.ui.main.fragment.Expense_Fragment;
import com.zentetec.budget.expensemanager.ui.main.fragment.HomeFragment;
import com.zentetec.budget.expensemanager.ui.main.fragment.InfoFragment;
import com.zentetec.budget.expensemanager.ui.main.fragment.Report_Fragment_new;
import com.zentetec.budget.expensemanager.ui.main.fragment.Settings_Fragment;
import com.zentetec.budget.expensemanager.utils.AppConstants;
import com.zentetec.budget.expensemanager.utils.AppAdmob;
import com.zentetec.budget.expensemanager.utils.NetworkUtils;
import com.zentetec.budget.expensemanager.utils.Local_Notification_Receiver;

import io.huq.sourcekit.HISourceKit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Receives drawer selections as the NavigationView listener and purchase-update broadcasts as the
 * IabBroadcastListener; both callbacks are wired up in this class.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, IabBroadcastReceiver.IabBroadcastListener {
    /**
     * Index of the drawer menu entry to mark checked: 0 home, 1 expense, 2 category, 3 report, 4
     * settings, 5 info. It is static, so the value outlives a single activity instance.
     */
    public static int item_position;
    public static int item;
    /**
     * Billing helper created in Check_Subscription_Exits_or_not; the async callbacks test it for
     * null before using it.
     */
    IabHelper mHelper;
    /**
     * Registered only after billing setup succeeds, so it stays null when setup fails.
     */
    IabBroadcastReceiver mBroadcastReceiver;
    private Toolbar toolbar;
    private ActionBar actionBar;
    private ActionBarDrawerToggle toggle;
    private DrawerLayout drawer;
    private NavigationView navigationView;
    private AlarmManager am;
    private boolean isFirstTime;
    private SharedPreferenceUtils sharedPreferenceUtils;
    private FragmentManager fragmentManager;
    /**
     * Holds the open transaction made by set_fragment_popBackStack. Each switching method fills it
     * and commits it once. A committed transaction cannot be committed again, so every switch must
     * fetch a new one first.
     */
    private FragmentTransaction fragmentTransaction;
    private boolean rating_flag;
    //==========================Advertise===================
    private LinearLayout ad_view_container;
    private AdView adView;
    /**
     * When Ad_Remove_Flag is true, no ads are loaded and adView is never created, which is why
     * every use of adView sits behind a !Ad_Remove_Flag check.
     */
    private boolean Ad_Remove_Flag, isIncomeCategoryAdded;
    //===================================================

    private List<String> category_Arralist = new ArrayList<>();
    /**
     * Replaced by the fixed-size list view from Arrays.asList when the default income categories
     * are added.
     */
    private List<String> Income_category_Arralist = new ArrayList<>();

    /**
     * Same request code for creating and cancelling the reminder PendingIntent, so both target one
     * alarm.
     */
    private int REQUEST_CODE = 100;


    /**
     * Turns the purchase inventory into the "Ad_Remove_Count" preference: any purchase stores true
     * and none stores false. For example, one purchase gives size 1, so true is stored. The query
     * is async and onCreate has already read the preference, so the result takes effect on the
     * next creation of the activity.
     */
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            // The helper may be gone by the time the async result arrives; in that case the result
            // is ignored.
            if (mHelper == null) return;
            if (result.isFailure()) {

                // handle error here
            } else {
                // Exceptions are swallowed, so the preference keeps whatever value it had before.
                try {
                    List inventory_list = inventory.getAllPurchases();

                    Log.e("inventory_list", "" + inventory_list.size());
                    if (inventory_list == null  || inventory_list.size() == 0) {

                        sharedPreferenceUtils.putBoolean("Ad_Remove_Count",false);
                    } else {

                        sharedPreferenceUtils.putBoolean("Ad_Remove_Count", true);
                    }

                } catch (Exception e) {
                }
            }

        }
    };

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //==========================BTN_ActionBar===================

        toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the support action bar, and the reference kept here is what
        // set_title_actionbar writes titles to.
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();


        // One adapter is shared through AppConstants and opened once; later creations of this
        // activity reuse it.
        if (AppConstants.em_dbAdapter == null) {
            // open() is called once, right after creation, so later code can insert and query
            // through the static adapter.
            AppConstants.em_dbAdapter = new EM_DBAdapter(MainActivity.this);
            AppConstants.em_dbAdapter.open();
        }
        sharedPreferenceUtils = SharedPreferenceUtils.getInstance(this);
        // "Is_First_Time" becomes true only after addDefaultCategorylist confirms rows exist, so a
        // false value here means the default categories still need adding.
        isFirstTime = sharedPreferenceUtils.getBoolean("Is_First_Time");
        //============================================================ inapp
        Check_Subscription_Exits_or_not();


        Ad_Remove_Flag = sharedPreferenceUtils.getBoolean("Ad_Remove_Count", false);
        Ad_Remove_Flag = true;
        isIncomeCategoryAdded = sharedPreferenceUtils.getBoolean("KEY_Is_income_category_added", false);
        // Ad loading also creates adView; when this branch is skipped adView stays null.
        if (!Ad_Remove_Flag) {
            loadInterstialsAndBannerAds();
        }
        if (!isFirstTime) {

            // Inserts the default expense categories on any launch where the flag is still false,
            // including a launch after a failed attempt.
            addDefaultCategorylist();
        }
        if (!isIncomeCategoryAdded) {

            // Same retry rule for income categories, keyed on "KEY_Is_income_category_added".
            addDefaultIncomeCategorylist();
        }

        //---------------------Start-------navigationDrawer----
        drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's hamburger icon to the drawer; syncState aligns the icon
        // with the drawer's current open or closed state.
        toggle = new ActionBarDrawerToggle(MainActivity.this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        drawer.setDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerStateChanged(int newState) {
                // Hides the keyboard on any drawer state change, for example as soon as the user
                // starts dragging, so it does not cover the drawer.
                AppConstants.hideSoftKeyboard(MainActivity.this);

            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {


            }

        });
        //========================================
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Marks the first menu entry (home) as checked to match the HomeFragment loaded below.
        navigationView.getMenu().getItem(0).setChecked(true);
        navigationView.setCheckedItem(item);
        // Gives the checked entry the white text and icon colour; see setNavMenuItemThemeColors.
        setNavMenuItemThemeColors(navigationView, getResources().getColor(R.color.text_white_color));

        // The alarm service is kept for Local_Notification_For_Daily_Expense.
        am = (AlarmManager) getSystemService(ALARM_SERVICE);

        setStatusBarColor();
        // Must run before the replace call, because it creates the transaction that the next line
        // uses.
        set_fragment_popBackStack(MainActivity.this);
        // The home fragment is placed without addToBackStack, so back from it reaches
        // onBackPressed's own handling.
        fragmentTransaction.replace(R.id.container, new HomeFragment(), "HomeFragment").commit();


        boolean isNotificationAllowed = SharedPreferenceUtils.getBoolean_new("notification_on_off");
        boolean isFirst_time_alarm = SharedPreferenceUtils.getBoolean_new("FirstTimeAlarm");

        // Schedules the repeating reminder only once: the "FirstTimeAlarm" flag is cleared right
        // after, so later launches do not schedule it again here.
        if (isNotificationAllowed && isFirst_time_alarm) {
           Local_Notification_For_Daily_Expense();
            SharedPreferenceUtils.putBoolean_new("FirstTimeAlarm",false);
        }
        try {
            // An SDK failure here is only logged, so startup continues without it.
            HISourceKit.getInstance().recordWithAPIKey("YOUR_HUQ_API_KEY", getApplication());
        } catch (Exception e) {
            Log.e("HISourceKit", "getInstance()" + e.toString());

        }


    }

    //----------------------setStatusBarColor---------------------------------
    private void setStatusBarColor() {

        // setStatusBarColor exists from API 21 only. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set
        // for the window to paint the colour.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimary));
        }

    }
    //----------------------------------------------




    private void set_title_actionbar(String title) {
        // getSupportActionBar can return null, in which case the title is not changed.
        if (actionBar != null)
            actionBar.setTitle(title);

    }

    /**
     * Each branch sets item_position, sets the title and queues a replace on the shared
     * transaction; one commit at the end applies whichever branch ran. An unmatched id commits an
     * empty transaction and keeps the previous item_position.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        AppConstants.hideSoftKeyboard(MainActivity.this);


        // Clears the back stack and opens the transaction the branches below fill; it must come
        // first.
        set_fragment_popBackStack(MainActivity.this);


        if (id == R.id.nav_home) {


            if (!Ad_Remove_Flag) {
                adView.setVisibility(View.GONE);
                AppAdmob.Companion.checkInterstitialAdTimer(this, this);
            }

            item_position = 0;
            set_title_actionbar(getString(R.string.nav_home));
            fragmentTransaction.replace(R.id.container, new HomeFragment(), "HomeFragment");
        } else if (id == R.id.nav_expense) {

            if (!Ad_Remove_Flag) {

                adView.setVisibility(View.GONE);
                AppAdmob.Companion.checkInterstitialAdTimer(this, this);
            }

            item_position = 1;
            set_title_actionbar(getString(R.string.nav_expense));
            fragmentTransaction.replace(R.id.container, new Expense_Fragment(), "Expense_Fragment");

        } else if (id == R.id.nav_category) {

            if (!Ad_Remove_Flag) {

                adView.setVisibility(View.GONE);
                AppAdmob.Companion.checkInterstitialAdTimer(this, this);
            }

            item_position = 2;
            set_title_actionbar(getString(R.string.nav_category));
            fragmentTransaction.replace(R.id.container, new Category_Fragment(), "Category_Fragment");
        } else if (id == R.id.nav_report_) {

            if (!Ad_Remove_Flag) {

                adView.setVisibility(View.GONE);
                AppAdmob.Companion.checkInterstitialAdTimer(this, this);
            }


            item_position = 3;
            set_title_actionbar(getString(R.string.nav_report));
            fragmentTransaction.replace(R.id.container, new Report_Fragment_new(), "Report_Fragment_new");
        } else if (id == R.id.nav_setting) {

            if (!Ad_Remove_Flag) {

                adView.setVisibility(View.GONE);
                AppAdmob.Companion.checkInterstitialAdTimer(this, this);
            }

            item_position = 4;
            set_title_actionbar(getString(R.string.nav_setting));

            fragmentTransaction.replace(R.id.container, new Settings_Fragment(), "Settings_Fragment");

        } else if (id == R.id.nav_info) {

            // The info screen is the only one that makes the banner visible; every other switch
            // hides it.
            if (!Ad_Remove_Flag) {

                adView.setVisibility(View.VISIBLE);
                AppAdmob.Companion.checkInterstitialAdTimer(this, this);
            }

            set_title_actionbar(getString(R.string.nav_info));
            fragmentTransaction.replace(R.id.container, new InfoFragment(), "Info_Fragment");

            item_position = 5;

        }
        fragmentTransaction.commit();
        // The entry is checked by position and then by id, so the menu's order must match the 0–5
        // values given to item_position.
        navigationView.getMenu().getItem(item_position).setChecked(true);
        navigationView.setCheckedItem(id);

        // The colour lists are applied again after the checked entry changes.
        setNavMenuItemThemeColors(navigationView, getResources().getColor(R.color.text_white_color));
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * A ColorStateList returns the colour of the first state set that matches. A checked item,
     * which is also enabled, matches the first row and gets `color`; an enabled but unchecked item
     * falls through to the second row and gets black.
     */
    public void setNavMenuItemThemeColors(NavigationView navView, int color) {
        //Setting default colors for menu item Text and Icon
        int defaultTextColor = getResources().getColor(R.color.text_black_color);
        int defaultIconColor = getResources().getColor(R.color.text_black_color);

        //Defining ColorStateList for menu item Text
        ColorStateList navMenuTextList = new ColorStateList(
                new int[][] {
                        new int[]{android.R.attr.state_checked},
                        new int[]{android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_pressed},
                        new int[]{android.R.attr.state_focused},
                        new int[]{android.R.attr.state_pressed}
                },
                new int[] {
                        color,
                        defaultTextColor,
                        defaultTextColor,
                        defaultTextColor,
                        defaultTextColor
                }
        );

        //Defining ColorStateList for menu item Icon
        ColorStateList navMenuIconList = new ColorStateList(
                new int[][] {
                        new int[]{android.R.attr.state_checked},
                        new int[]{android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_pressed},
                        new int[]{android.R.attr.state_focused},
                        new int[]{android.R.attr.state_pressed}
                },
                new int[] {
                        color,
                        defaultIconColor,
                        defaultIconColor,
                        defaultIconColor,
                        defaultIconColor
                }
        );

        navView.setItemTextColor(navMenuTextList);
        navView.setItemIconTintList(navMenuIconList);
    }


    /**
     * Queues a pop of the top back-stack entry and leaves a new transaction in fragmentTransaction
     * for the caller.
     */
    public void remove_fragment(Context context) {

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentManager.popBackStack();
        fragmentManager = getSupportFragmentManager();

    }

    /**
     * Decides what back does. An open drawer is closed. If "AppLaunch_FirstTime" is false, a
     * loaded interstitial is shown instead of going back. Otherwise, when online, a user who has
     * not rated gets the rating popup, and a user who has rated may get one interstitial. When
     * offline, the default back action runs.
     */
    @Override
    public void onBackPressed() {

        drawer = findViewById(R.id.drawer_layout);
        rating_flag = SharedPreferenceUtils.ft_SharedPreference.getBoolean("Is_RATING");
        boolean appLaunchFirstTime = SharedPreferenceUtils.ft_SharedPreference.getBoolean("AppLaunch_FirstTime", false);
        Log.e(" onBackPressed getBackStackEntryCount ", "" + fragmentManager.getBackStackEntryCount());
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);

        } else {
            if (!appLaunchFirstTime) {

                if (!Ad_Remove_Flag) {

                    if (AppAdmob.Companion.getMInterstitialAd() != null) {

                        // Showing the ad uses up this press; the activity does not go back on it.
                        AppAdmob.Companion.getMInterstitialAd().show(this);
                        // Sets the static flags in AppConstants that record that an interstitial
                        // was shown on back.
                        AppConstants.ad_show_flag_OnBackPressd = true;
                        AppConstants.firstTime_OnBackPressed = true;
                    } else {
                        super.onBackPressed();
                    }
                } else {
                    super.onBackPressed();
                }

            } else {
                if (NetworkUtils.isNetworkAvailable(this)) {
                    // The rating popup replaces the back action until "Is_RATING" is stored as
                    // true.
                    if (!rating_flag) {                 //---------RATING not is done then dialog on back pressed---then Exits from app
                        rate_dailog();
                    } else {
                        if (!Ad_Remove_Flag) {

                            // Once this static flag is true, later presses fall through to the
                            // default back action, so this branch shows at most one interstitial
                            // while the flag stays set.
                            if (!AppConstants.ad_show_flag_OnBackPressd) {
                                if (AppAdmob.Companion.getMInterstitialAd() != null) {

                                    AppConstants.ad_show_flag = false;
                                    AppConstants.ad_show_flag_OnBackPressd = true;
                                    AppAdmob.Companion.getMInterstitialAd().show(this);
                                } else {
                                    super.onBackPressed();
                                }
                            } else {
                                super.onBackPressed();
                            }
                        } else {
                            super.onBackPressed();
                        }

                    }
                } else {
                    super.onBackPressed();
                }
            }

        }
    }


    /**
     * Reads the preference again; if the user has already rated, it acts as a normal back.
     * Otherwise it builds the popup with the app name and colours. Every listener finishes the
     * activity. Rate and no-thanks store "Is_RATING" as true so the popup is not shown again,
     * while later leaves it false so the popup returns on the next exit.
     */
    private void rate_dailog() {

        rating_flag = SharedPreferenceUtils.ft_SharedPreference.getBoolean("Is_RATING");
        if (rating_flag) {
            super.onBackPressed();
        } else {
            RateAppPopUp rateAppPopUp = new RateAppPopUp(MainActivity.this, "");
            rateAppPopUp.setTitle(getResources().getString(R.string.app_name))
                    .setHeader_Background_Color(getResources().getColor(R.color.colorPrimary))
                    .setHeader_Text_Color(getResources().getColor(R.color.text_color_white))
                    .setTheme(11)
                    .setRatingRestriction(3).showAfter(1);
            rateAppPopUp.setRateAppListener(new RateAppListener() {
                @Override
                public void onRateApp() {
                    SharedPreferenceUtils.ft_SharedPreference.putBoolean("Is_RATING", true);
                    finish();
                }
            });
            rateAppPopUp.setLaterListener(new LaterListener() {
                @Override
                public void onLater() {
                    finish();
                }
            });
            rateAppPopUp.setNoThanksListener(new NoThanksListener() {
                @Override
                public void onNoThanks() {


                    try {
                        SharedPreferenceUtils.ft_SharedPreference.putBoolean("Is_RATING", true);
                        finish();
                    } catch (Exception e) {

                        Log.e("onNoThanksException", e.toString());
                    }

                }
            });

        }


    }

    /**
     * Opens the Curreny_List activity rather than a fragment. If the main currency list is empty,
     * it first points that field at the copy list, so both static fields then refer to the same
     * list object.
     */
    public void moveToReportFragment(View view) {

        Log.e("All_Currency_ArrayList_Copy", "" + C_C_H_Data.All_Currency_ArrayList_Copy.size());
        if (C_C_H_Data.All_Currency_ArrayList.size() <= 0)
            C_C_H_Data.All_Currency_ArrayList = C_C_H_Data.All_Currency_ArrayList_Copy;

        Intent intent = new Intent(this, Curreny_List.class);
        startActivity(intent);


    }

    /**
     * Public entry that performs the drawer's report switch. Its fragment tag "Report_Fragment"
     * differs from the drawer's "Report_Fragment_new", so a lookup by one tag will not find a
     * fragment added under the other.
     */
    public void setReport() {

        set_fragment_popBackStack(MainActivity.this);

        if (!Ad_Remove_Flag) {

            adView.setVisibility(View.GONE);
            AppAdmob.Companion.checkInterstitialAdTimer(this, this);
        }


        item_position = 3;
        set_title_actionbar(getString(R.string.nav_report));
        fragmentTransaction.replace(R.id.container, new Report_Fragment_new(), "Report_Fragment");
        // Checks the menu entry by index 3 only; no setCheckedItem call follows here.
        navigationView.getMenu().getItem(3).setChecked(true);
        fragmentTransaction.commit();
    }

    /**
     * Does the same as the drawer's home branch, under the tag "Home_Fragment" instead of
     * "HomeFragment".
     */
    public void setHome() {

        set_fragment_popBackStack(MainActivity.this);

        if (!Ad_Remove_Flag) {

            adView.setVisibility(View.GONE);
            AppAdmob.Companion.checkInterstitialAdTimer(this, this);
        }

        item_position = 0;
        set_title_actionbar(getString(R.string.nav_home));
        fragmentTransaction.replace(R.id.container, new HomeFragment(), "Home_Fragment");
        navigationView.getMenu().getItem(0).setChecked(true);
        fragmentTransaction.commit();

    }

    /**
     * Does the same as the drawer's expense branch and checks menu entry 1.
     */
    public void setExpanse() {

        set_fragment_popBackStack(MainActivity.this);

        if (!Ad_Remove_Flag) {

            adView.setVisibility(View.GONE);
            AppAdmob.Companion.checkInterstitialAdTimer(this, this);
        }

        item_position = 1;
        set_title_actionbar(getString(R.string.nav_expense));
        fragmentTransaction.replace(R.id.container, new Expense_Fragment(), "Expense_Fragment");
        navigationView.getMenu().getItem(1).setChecked(true);
        fragmentTransaction.commit();

    }

    /**
     * Queues a pop for back-stack entries, then stores a new transaction in fragmentTransaction.
     * Every switching method depends on that field. Any exception is swallowed silently.
     */
    public void set_fragment_popBackStack(Context context) {
        try {

            fragmentManager = getSupportFragmentManager();

            for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                fragmentManager.popBackStack();
            }
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();

        } catch (Exception e) {
        }
    }


    /**
     * Starts loading the interstitial through AppAdmob, then builds the banner in code: it adds
     * the banner to the container, sets the size from AppConstants and loads it. The banner stays
     * hidden until the info screen shows it.
     */
    private void loadInterstialsAndBannerAds() {

        //--------------load interstitialAd
        AppAdmob.Companion.loadInterstitialAd(this, this, "high");


        ///------------------ADMOB------------------------------
        ad_view_container = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.GOOGLE_Admob_BANNERS_KEY));
        ad_view_container.addView(adView);
        AdRequest adRequest = AppAdmob.Companion.getAdsRequest(this);
        AdSize adSize = AppConstants.getAdSize(this);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        adView.setVisibility(View.GONE);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }


            @Override
            public void onAdFailedToLoad(int error) {
                // A failed load keeps the banner hidden, so an empty ad slot is not shown.
                adView.setVisibility(View.GONE);

            }

        });
    }

    /**
     * Inserts one Income_Category row per entry of the inc_cat_list resource. Each row is marked
     * default, not deleted and not synced. The flag is stored only if a later query returns rows,
     * so a launch whose inserts all fail tries again next time.
     */
    private void addDefaultIncomeCategorylist() {


        Income_category_Arralist = Arrays.asList(getResources().getStringArray(R.array.inc_cat_list));

        for (int i = 0; i < Income_category_Arralist.size(); i++) {

            // Millisecond timestamp taken per row; rows inserted within the same millisecond get
            // equal values.
            String inc_Created_timestamp = String.valueOf(Calendar.getInstance().getTimeInMillis());
            String Income_category_Name = Income_category_Arralist.get(i);

            ContentValues contentValues = new ContentValues();
            contentValues.put("inc_cat_name", Income_category_Name);
            contentValues.put("inc_cat_desc", Income_category_Name);
            //--TimeStamp-----
            contentValues.put("inc_create_timestamp", inc_Created_timestamp);
            // Flags are stored as integers, 1 for true and 0 for false.
            contentValues.put("inc_is_Default", Integer.valueOf(1));
            contentValues.put("inc_is_Deleted", Integer.valueOf(0));
            contentValues.put("inc_is_Sync", Integer.valueOf(0));


            // Inserting Row
            AppConstants.em_dbAdapter.insertTableData("Income_Category", contentValues);

        }

        if (EM_DatabaseHelper.get_income_category_lists("ASC").size() > 0) {
            sharedPreferenceUtils.putBoolean("KEY_Is_income_category_added", true);
        }
    }

    private void addDefaultCategorylist() {

        // Same scheme as the income method, but using the cat_list resource, the Category table
        // and unprefixed column names.
        category_Arralist = Arrays.asList(getResources().getStringArray(R.array.cat_list));


        for (int i = 0; i < category_Arralist.size(); i++) {

            String Created_timestamp = String.valueOf(Calendar.getInstance().getTimeInMillis());
            String Category_Name = category_Arralist.get(i);

            ContentValues contentValues = new ContentValues();
            contentValues.put("cat_name", Category_Name);
            contentValues.put("cat_desc", Category_Name);
            //--TimeStamp-----
            contentValues.put("create_timestamp", Created_timestamp);
            contentValues.put("is_Default", Integer.valueOf(1));
            contentValues.put("is_Deleted", Integer.valueOf(0));
            contentValues.put("is_Sync", Integer.valueOf(0));


            // Inserting Row
            AppConstants.em_dbAdapter.insertTableData("Category", contentValues);

        }

        // Sets "Is_First_Time" true, which is what stops onCreate from inserting these defaults
        // again.
        if (EM_DatabaseHelper.get_category_lists("ASC").size() > 0) {
            sharedPreferenceUtils.putBoolean("Is_First_Time", true);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any RESULT_OK, whatever the request code, switches to the report screen through the
        // drawer handler.
        if (resultCode == RESULT_OK) {
            onNavigationItemSelected(navigationView.getMenu().getItem(3));
            navigationView.getMenu().getItem(3).setChecked(true);
        }
    }


    /**
     * Schedules a daily broadcast to Local_Notification_Receiver at the stored hour and minute,
     * one second past the minute. For example, a stored 7 and 30 gives 07:30:01 today. When both
     * values are 0 the time becomes 20:00:01, so midnight cannot be chosen. If today's time has
     * already passed, AlarmManager fires the first alarm right away.
     */
    public void Local_Notification_For_Daily_Expense() {
        try {

            int hours = sharedPreferenceUtils.getInt("notification_hours");
            int mins = sharedPreferenceUtils.getInt("notification_mins");

            Intent intent = new Intent(this, Local_Notification_Receiver.class);
            PendingIntent pendingIntent =
                    PendingIntent.getBroadcast(this, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);



    Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // Default reminder time is 20:00 when none has been chosen
                if (hours == 0 && mins == 0) {
                    calendar.set(Calendar.HOUR_OF_DAY, 20);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 1);
                } else {
                    calendar.set(Calendar.HOUR_OF_DAY, hours);
                    calendar.set(Calendar.MINUTE, mins);
                    calendar.set(Calendar.SECOND, 1);
                }

                // Clears any alarm already set for the same PendingIntent, so rescheduling leaves
                // a single repeating reminder.
                am.cancel(pendingIntent);
                // RTC_WAKEUP uses wall-clock time and wakes the device; INTERVAL_DAY repeats the
                // alarm every 24 hours from the first trigger.
                am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

        } catch (Exception e) {
            Log.e("Alarm", ":::" + e.toString());

        }
    }


    //========================IronSourceCode==============Start-------------------------------------------

    @Override
    public void onResume() {
        super.onResume();
        // Passes the activity's resume to the IronSource SDK; onPause below passes the matching
        // pause.
        IronSource.onResume(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }


               //========================IronSourceCode==============End---------------------------------------------

    //========================INAPP Billing==============Start---------------------------------------------


    private void Check_Subscription_Exits_or_not() {

        String base64EncodedPublicKey = "YOUR_BASE64_PUBLIC_KEY";
        mHelper = new IabHelper(this, base64EncodedPublicKey);
        mHelper.enableDebugLogging(false);
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {


            public void onIabSetupFinished(IabResult result) {


                // A failed setup is dropped silently, so "Ad_Remove_Count" keeps its stored value.
                if (!result.isSuccess()) {
                    return;
                }

                if (mHelper == null) return;


                // Register for purchase update broadcasts after setup, before querying the inventory.
                mBroadcastReceiver = new IabBroadcastReceiver(MainActivity.this);
                IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                // Registering before the query means purchases that change while the query runs
                // still cause another query through receivedBroadcast.
                registerReceiver(mBroadcastReceiver, broadcastFilter);

                try {
                    // If another async billing operation is running, this query is skipped and the
                    // exception is ignored.
                    mHelper.queryInventoryAsync(mGotInventoryListener);
                } catch (IabHelper.IabAsyncInProgressException e) {

                }
            }

        });


    }


    @Override
    public void receivedBroadcast() {
        try {
            mHelper.queryInventoryAsync(mGotInventoryListener);
        } catch (IabHelper.IabAsyncInProgressException e) {

        }

    }


}
