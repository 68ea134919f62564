/*
 * Hosts the app's main screen: it opens the shared database adapter, seeds the default expense and
 * income categories on first launch, then wires a bottom navigation bar to a NavHostFragment. Ad
 * consent, remote config, billing and interstitial setup all start from onCreate before the layout
 * is inflated. A pair of floating buttons toggles between a closed and an open state, and each
 * open button shows an IncomeExpenseBottomSheet for income or expense entry. The activity also
 * schedules a repeating daily reminder alarm and, as a FragmentReload, rebuilds the current
 * navigation destination on request.
 */
package com.zentetec.budget.expensemanager.ui.main

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentDebugSettings.DebugGeography
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.zentetec.budget.expensemanager.AppApplication
import com.zentetec.budget.expensemanager.R
import com.zentetec.budget.expensemanager.database.EM_DBAdapter
import com.zentetec.budget.expensemanager.database.EM_DatabaseHelper
import com.zentetec.budget.expensemanager.databinding.ActivityMainBinding
import com.zentetec.budget.expensemanager.prefs.SharedPreferenceUtils
import com.zentetec.budget.expensemanager.ui.main.fragment.CategoryFragment
import com.zentetec.budget.expensemanager.ui.main.fragment.IncomeExpenseBottomSheet
import com.zentetec.budget.expensemanager.utils.AppAdmob
import com.zentetec.budget.expensemanager.utils.AppConstants
import com.zentetec.budget.expensemanager.utils.FBRemoteConfig
import com.zentetec.budget.expensemanager.utils.FragmentReload
import com.zentetec.budget.expensemanager.utils.Local_Notification_Receiver
import com.pelvavia.gurbaniradio.livekirtan.InAppBilling.AppPurchase
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

class NewMainActivity : AppCompatActivity(), View.OnClickListener,FragmentReload {

    private lateinit var fabOpen: Animation
    private lateinit var fabClose: Animation
    lateinit var rotateForward: Animation
    lateinit var rotateBackward: Animation
    lateinit var slideUp: Animation
    lateinit var slideDown: Animation
    private var isFabOpen = false

    /**
     * Nullable flag for whether the income and expense buttons are shown; manageFabsButton sets it
     * to false before any click listener can read it with !!.
     */
    var isAllFabsVisible: Boolean? = null

    var item = 0
    var item_position = 0


    /**
     * Assigned in onCreate before any seeding or alarm method runs, because those methods read and
     * write flags through it.
     */
    private lateinit var sharedPreferenceUtils: SharedPreferenceUtils

    private var Ad_Remove_Flag = false
    private lateinit var binding: ActivityMainBinding
    private lateinit var am: AlarmManager

    private lateinit var consentInformation: ConsentInformation

    private var TAG = "UMPConsentAD"

    // Use an atomic boolean to initialize the Google Mobile Ads SDK and load ads once.
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        consentInformation = UserMessagingPlatform.getConsentInformation(this)

        // The adapter lives in a static holder and is created and opened only when it is still
        // null, so later creations of this activity reuse the open connection.
        if(AppConstants.em_dbAdapter==null) {
            AppConstants.em_dbAdapter = EM_DBAdapter(this)
            AppConstants.em_dbAdapter.open()
        }

        sharedPreferenceUtils = SharedPreferenceUtils.getInstance(this)
        // A false value here means the default expense categories have not been stored yet;
        // addDefaultCategoryList sets the key to true after seeding.
        val isFirstTime = sharedPreferenceUtils.getBoolean("Is_First_Time")

        //Admob
        takeUserConsent()

        //firebase remote config
        FBRemoteConfig.setFirebaseRemoteConfig(this)

        //billing purchase
        AppPurchase.startBillingConnection(0,this,null)

        //Purchase Navigation Counter
        AppPurchase.setPurchasePopUpCounter(this)
        AppPurchase.checkInAppPurchaseBottomFragment(this)

        //Interstitial Ad Setup
        AppAdmob.setInterstitialAdTimer(this)
        AppAdmob.loadInterstitialAd(
            this,this,"high"
        )

        Ad_Remove_Flag = sharedPreferenceUtils.getBoolean("Ad_Remove_Count", false)

        val isIncomeCategoryAdded =
            sharedPreferenceUtils.getBoolean("KEY_Is_income_category_added", false)

        // Seeding must happen before any screen reads the category tables: the layout's nav host
        // builds the start destination (Home) as soon as the content view is set below.
        if (!isFirstTime) {
            //First launch with default category
            addDefaultCategoryList()
        }
        if (!isIncomeCategoryAdded) {
            //First launch with default income category
            addDefaultIncomeCategoryList()
        }
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must be assigned before localNotificationForDailyExpense runs below, since that method
        // uses this lateinit field.
        am = getSystemService(ALARM_SERVICE) as AlarmManager
        val navView: BottomNavigationView = binding.navView
        // The third menu item is disabled so tapping it never triggers navigation through
        // setupWithNavController.
        val disabledNavItem = navView.menu.getItem(2)
        disabledNavItem.isEnabled = false

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_new_main) as NavHostFragment
        val navController = navHostFragment.navController

        navController.addOnDestinationChangedListener { _, destination, _ ->
        }

        // Connect BottomNavigationView with NavController
        NavigationUI.setupWithNavController(binding.navView, navController)

        fabOpen = AnimationUtils.loadAnimation(applicationContext, R.anim.fab_open)
        fabClose = AnimationUtils.loadAnimation(applicationContext, R.anim.fab_close)
        rotateBackward = AnimationUtils.loadAnimation(applicationContext, R.anim.rotate_backward)
        rotateForward = AnimationUtils.loadAnimation(applicationContext, R.anim.rotate_forward)
        slideUp = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_up)
        slideDown = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_down)


        binding.addIncomeFab.setOnClickListener(this)
        binding.addExpenseFab.setOnClickListener(this)
        // Must run before any FAB click, because it gives isAllFabsVisible its first value and
        // starts with the buttons hidden.
        manageFabsButton()

        //Daily Notification Alarm
        val islocalNotificationOn = SharedPreferenceUtils.getBoolean_new("notification_on_off")
        val isFirstTimeAlarm = SharedPreferenceUtils.getBoolean_new("FirstTimeAlarm")
        // The alarm is scheduled only once. The flag is cleared once it is scheduled, so later
        // launches don't reschedule it, and try again after a failure.
        if (islocalNotificationOn && isFirstTimeAlarm) {
            // Alarm Start
            if (localNotificationForDailyExpense())
                SharedPreferenceUtils.putBoolean_new("FirstTimeAlarm", false)
        }

        setHeaderView(false,resources.getString(R.string.title_home))

    }

    /**
     * Called with isShow false, the whole header is hidden and the title is ignored. Called with
     * true, it shows the title and a back-style image that opens OpenAnyFragmentActivity with the
     * about title. The add button appears only when the title equals the category label, and it is
     * made INVISIBLE rather than GONE otherwise, so the header keeps its layout.
     */
    fun setHeaderView(isShow: Boolean, title: String) {
        if (isShow) {
            binding.llHeaderView.header.visibility = View.VISIBLE
            binding.llHeaderView.tvTitle.setText(title)
            binding.llHeaderView.imgBack.visibility = View.VISIBLE
            binding.llHeaderView.imgBack.setImageResource(R.mipmap.info)
            binding.llHeaderView.imgBack.setOnClickListener {
                val intent = Intent(this, OpenAnyFragmentActivity::class.java)
                intent.putExtra("title", getString(R.string.title_about))
                startActivity(intent)
            }
            if (title == getString(R.string.nav_category)) {
                binding.llHeaderView.imgInfo.visibility = View.VISIBLE
                binding.llHeaderView.imgInfo.setImageResource(R.mipmap.add_cat)
                binding.llHeaderView.imgInfo.setOnClickListener(View.OnClickListener {
                    // Takes the first child fragment of the nav host, which must be a
                    // CategoryFragment while the category title is shown, or the cast below fails.
                    val navHostFragment =
                        supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_new_main)
                    val fragment: Fragment? =
                        navHostFragment!!.childFragmentManager.fragments?.get(0)

                    (fragment as CategoryFragment).addCategoryDialog(this)
                })
            } else {
                binding.llHeaderView.imgInfo.visibility = View.INVISIBLE
            }
        } else {
            binding.llHeaderView.header.visibility = View.GONE
        }



    }


    private fun fabShow() {
        binding.llFabBg.visibility = View.VISIBLE
        binding.addIncomeFab.visibility = View.VISIBLE
        binding.addExpenseFab.visibility = View.VISIBLE
    }

    private fun fabHide() {
        binding.llFabBg.visibility = View.GONE
        binding.addIncomeFab.visibility = View.GONE
        binding.addExpenseFab.visibility = View.GONE
    }

    private fun manageFabsButton() {
        // Starts in the closed state; openCloseFabButton toggles from here.
        isAllFabsVisible = false
        fabHide()
        binding.llOpenFab.setOnClickListener { openCloseFabButton() }
        binding.ivOpenFab.setOnClickListener { openCloseFabButton() }
        binding.ivCloseFab.setOnClickListener { openCloseFabButton() }
    }

    private fun openCloseFabButton() {
        // In the open state the opener is made invisible and unclickable so only the two action
        // buttons and the close icon respond; closing restores it.
        if (!isAllFabsVisible!!) {
            fabShow()
            isAllFabsVisible = true
            binding.llOpenFab.visibility = View.INVISIBLE
            binding.llOpenFab.isClickable = false
        } else {
            fabHide()
            isAllFabsVisible = false
            binding.llOpenFab.visibility = View.VISIBLE
            binding.llOpenFab.isClickable = true
        }
    }

    private fun slideButtonsUp() {
        slideUp.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                isFabOpen = false
            }
        })
    }

    override fun onClick(view: View?) {
        // Both branches close the button menu before showing the sheet, so the menu is not left
        // open behind it. The sheet receives this activity, which implements FragmentReload, and a
        // "type" argument whose string is passed exactly as written.
        if (view!!.id == R.id.add_income_fab) {
            openCloseFabButton()
            val fragment = IncomeExpenseBottomSheet(this)
            val bundle = Bundle()
            bundle.putString("type", "income")
            fragment.arguments = bundle
            fragment.show(supportFragmentManager, "FragmentExpenseBinding")
        } else if (view.id == R.id.add_expense_fab) {
            openCloseFabButton()
            val fragment = IncomeExpenseBottomSheet(this)
            val bundle = Bundle()
            bundle.putString("type", "expanse")
            fragment.arguments = bundle
            fragment.show(supportFragmentManager, "FragmentExpenseBinding")
        }
    }



    private fun takeUserConsent() {
        val debugSettings =
            ConsentDebugSettings.Builder(this)
                .setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId("D46205503D79192FFA764D18BC477BBF")
                .build()

        val params = ConsentRequestParameters.Builder()
            .setConsentDebugSettings(debugSettings)
            .build()

        // The update runs asynchronously. On success, the form is shown only if required, and its
        // callback logs any form error before checking whether ads may be requested.
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    this
                ) {
                    if (it != null) {
                        Log.w(TAG, String.format("%s: %s", it.errorCode, it.message))
                    }

                    // Consent has been gathered.
                    if (this.consentInformation.canRequestAds()) {
                        initializeMobileAdsSdk()
                    }
                }


            },
            { requestConsentError ->
                // Consent gathering failed.
                Log.w(
                    TAG, String.format("%s: %s", requestConsentError.errorCode, requestConsentError.message)
                )
            })

        // Checked again synchronously so that consent already stored from an earlier session lets
        // ads start without waiting for the update callback above.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk()
        }
    }

    private fun initializeMobileAdsSdk() {
        // getAndSet returns the previous value, so the first caller sees false and proceeds, while
        // every later caller sees true and returns.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }

        // Initialize the Google Mobile Ads SDK.
        AppAdmob.initializeMobileSDK(this,
            AppApplication.AppOpenAdManager()
        )
    }


    //Adding Default Income Category
    private fun addDefaultIncomeCategoryList() {
        // Each name from the resource array becomes one Income_Category row marked as default, not
        // deleted and not synced, with the name also used as the description.
        val listInc = resources.getStringArray(R.array.inc_cat_list).toList()
        for (i in 0 until listInc.size) {
            // The timestamp is read per row, but rows inserted within the same millisecond share
            // one value.
            val timeStamp = Calendar.getInstance().timeInMillis.toString()
            val categoryName = listInc[i]
            val contentValues = ContentValues()
            contentValues.put("inc_cat_name", categoryName)
            contentValues.put("inc_cat_desc", categoryName)
            contentValues.put("inc_create_timestamp", timeStamp)
            contentValues.put("inc_is_Default", 1)
            contentValues.put("inc_is_Deleted", 0)
            contentValues.put("inc_is_Sync", 0)

            AppConstants.em_dbAdapter.insertTableData("Income_Category", contentValues)
        }
        // The flag is stored only if the table reads back at least one row, so a launch where
        // nothing was inserted retries the seeding next time.
        val list_income = EM_DatabaseHelper.get_income_category_lists("ASC")
        if (list_income.size > 0) {
            sharedPreferenceUtils.putBoolean("KEY_Is_income_category_added", true)
        }
    }

    //Adding Default Expense Category
    private fun addDefaultCategoryList() {

        // Mirrors the income seeding for the Category table, using unprefixed column names.
        val list = resources.getStringArray(R.array.cat_list).toList()
        for (i in 0 until list.size) {
            val timeStamp = Calendar.getInstance().timeInMillis.toString()

            val categoryName = list[i]
            val contentValues = ContentValues()
            contentValues.put("cat_name", categoryName)
            contentValues.put("cat_desc", categoryName)
            contentValues.put("create_timestamp", timeStamp)
            contentValues.put("is_Default", 1)
            contentValues.put("is_Deleted", 0)
            contentValues.put("is_Sync", 0)

            AppConstants.em_dbAdapter.insertTableData("Category", contentValues)
        }
        // Sets Is_First_Time to true only when the category table is non-empty, which is the
        // condition onCreate tests before seeding again.
        val list_cat = EM_DatabaseHelper.get_category_lists("ASC")
        if (list_cat.size > 0) {
            sharedPreferenceUtils.putBoolean("Is_First_Time", true)
        }
    }

    //LocalNotification
    fun localNotificationForDailyExpense(): Boolean {
        try {
            val hours: Int = sharedPreferenceUtils.getInt("notification_hours")
            val min: Int = sharedPreferenceUtils.getInt("notification_mins")

            val notifyIntent = Intent(this, Local_Notification_Receiver::class.java)
            // Request code 100 with FLAG_UPDATE_CURRENT gives the same PendingIntent identity on
            // each call, so the cancel below removes any alarm set earlier with it.
            val pendingIntent =
                PendingIntent.getBroadcast(
                    this, 100, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT
                )
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            // A saved time of 0:00 counts as unset and falls back to 20:00:01.001 today. A saved 7
            // and 30 yields 07:30:01.001 today. If that time has already passed, AlarmManager
            // delivers the first trigger right away and then repeats daily.
            if (hours == 0 && min == 0) {
                calendar[Calendar.HOUR_OF_DAY] = 20
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 1
                calendar[Calendar.MILLISECOND] = 1
            } else {
                calendar[Calendar.HOUR_OF_DAY] = hours
                calendar[Calendar.MINUTE] = min
                calendar[Calendar.SECOND] = 1
                calendar[Calendar.MILLISECOND] = 1
            }
            // Cancelling first ensures that only one repeating alarm exists for this intent.
            am.cancel(pendingIntent)
            // RTC_WAKEUP uses wall-clock time and wakes the device; INTERVAL_DAY repeats the alarm
            // every 24 hours from the first trigger.
            am.setRepeating(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                AlarmManager.INTERVAL_DAY,
                pendingIntent
            )
        } catch (e: Exception) {
            Log.e("Alarm", ":::$e")
            return false
        }
        return true
    }



    /**
     * Pops the current destination inclusively, then navigates to the same ID, which recreates its
     * fragment so it reads its data again. A false argument does nothing.
     */
    override fun reload(reload: Boolean) {
        if (reload) {

            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_new_main) as NavHostFragment
            val navController = navHostFragment.navController


            val currentDestination = navController.currentDestination
            // The !! requires that the graph already has a current destination, which holds once
            // the nav host has shown its start screen.
            val currentDestinationId = currentDestination!!.id

            navController.popBackStack(currentDestinationId, true)
            navController.navigate(currentDestinationId)
        }
    }

}
