/*
 * Sets up the app process: in debug builds it turns on StrictMode, then reads stored consent and
 * ad-removal flags, and only when consent is true and ad removal is false does it register
 * activity callbacks, create the AppOpenAdManager, pass it to AppAdmob.initializeMobileSDK and
 * observe the process lifecycle. The activity callbacks keep the most recently started activity in
 * currentActivity. When the process comes to the foreground, the observer uses that activity to
 * show an app open ad if AppAdmob.checkAppOpenAdTimer allows it. AppOpenAdManager holds at most
 * one loaded ad and its load time, falls back from the "high" to the "medium" to the "all" ad unit
 * when a load fails, and reloads after an ad closes or fails to show. Realm's default
 * configuration is set at the end of onCreate.
 */
package com.zentetec.budget.expensemanager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.StrictMode
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.zentetec.budget.expensemanager.prefs.SharedPreferenceUtils
import com.zentetec.budget.expensemanager.utils.AppAdmob
import com.zentetec.budget.expensemanager.utils.AppCheck
import com.zentetec.budget.expensemanager.utils.AppEnvironment
import com.zentetec.budget.expensemanager.utils.AppLog
import com.zentetec.budget.expensemanager.utils.FBAnalytics
import io.realm.Realm
import io.realm.RealmConfiguration
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppApplication : Application(), Application.ActivityLifecycleCallbacks {
    /**
     * Assigned in onCreate; because it is lateinit, calling getInstance before that throws
     * UninitializedPropertyAccessException. It is an instance field, so a caller already needs a
     * reference to this object to reach it.
     */
    private lateinit var mInstance: AppApplication
    val TAG: String = "AppApplication"
    private lateinit var consentInformation: ConsentInformation
    @Synchronized
    fun getInstance(): AppApplication {
        return mInstance
    }
    /**
     * Read once in onCreate from the "Ad_Remove_Count" preference; when true, no ad setup happens
     * for the life of the process.
     */
    private var adRemoveFlag: Boolean = false

    override fun onCreate() {
        // The thread policy permits disk reads and writes, so main-thread disk access such as the
        // preference reads in this method is not reported.
        if (AppEnvironment.isDebug()) {
            try {
                val builder = StrictMode.VmPolicy.Builder().detectAll()
                StrictMode.setVmPolicy(builder.build())
            } catch (e: java.lang.Exception) {
                AppLog.e("$TAG StrictMode setVmPolicy $e")
            }
            try {
                val builder = StrictMode.ThreadPolicy.Builder().detectAll()
                builder.permitDiskReads()
                builder.permitDiskWrites()
                StrictMode.setThreadPolicy(builder.build())
            } catch (e: java.lang.Exception) {
                AppLog.e("$TAG StrictMode setThreadPolicy $e")
            }
        }

        // Called after the StrictMode policies are set, so they are already active during the rest
        // of startup.
        super.onCreate()
        mInstance = this
        AppCheck.setAppCheck(mInstance)

        // mInstance must be assigned before this point, because AppCheck and this preference read
        // both receive it.
        adRemoveFlag =
            SharedPreferenceUtils.getInstance(mInstance).getBoolean("Ad_Remove_Count")
        AppLog.e(TAG + " adRemoveFlag  "+adRemoveFlag)
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // The status is read and its value is not used; the ad decision below depends only on the
        // stored "consent" boolean.
        consentInformation.consentStatus
         val consent = SharedPreferenceUtils.getInstance(this).getBoolean("consent")

        AppLog.e(TAG + ", onCreate: $consent")

        // If either condition fails, appOpenAdManager stays null: onActivityStarted then records
        // nothing, and showAdOpen reports onAdNotAvailable.
        if (consent && !adRemoveFlag) {
            registerActivityLifecycleCallbacks(this)
            appOpenAdManager = AppOpenAdManager()
            AppAdmob.initializeMobileSDK(mInstance, appOpenAdManager)
            ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleEventObserver)
        }


        // Realm is initialised before onCreate returns, so the default configuration is set
        // before the first activity starts.
        try {
            Realm.init(this@AppApplication)
            // With deleteRealmIfMigrationNeeded, a stored database whose schema does not match
            // version 1 is deleted and not migrated, so its data is lost. Queries and writes are
            // allowed on the UI thread.
            val config =
                RealmConfiguration.Builder().name("org.calendar.database").schemaVersion(1)
                    .deleteRealmIfMigrationNeeded().allowQueriesOnUiThread(true)
                    .allowWritesOnUiThread(true).build()
            Realm.setDefaultConfiguration(config)
        } catch (e: Exception) {
            // On failure the error is only logged, and onCreate finishes without a default Realm
            // configuration.
            AppLog.e(TAG + " Realm Application " + e)
        }
    }

    override fun attachBaseContext(base: Context) {
        // MultiDex.install needs the base context attached first, so it must come after
        // super.attachBaseContext.
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    /**
     * Holds a strong reference to the last activity started while no ad was showing. It is cleared
     * only when that same instance is destroyed.
     */
    private var currentActivity: Activity? = null
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        val manager = appOpenAdManager
        // While an ad is showing, any activity started during that time is not recorded, so
        // currentActivity keeps pointing at the app's own screen.
        if (manager != null && !manager.isShowingAd) {
            currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // An identity check, so destroying a different instance of the same activity class leaves
        // the reference in place.
        if (currentActivity === activity) {
            currentActivity = null
        }
    }

    /**
     * ProcessLifecycleOwner sends ON_START when the app as a whole comes to the foreground. If no
     * activity has been recorded yet, nothing happens; any exception during the check or the show
     * is logged and swallowed.
     */
    private val lifecycleEventObserver = LifecycleEventObserver { source, event ->
        when (event) {
            Lifecycle.Event.ON_START -> if (currentActivity != null) {
                try {
                    AppLog.e("$TAG onMoveToForeground ON_START")
                    val openAdEnable: Boolean = AppAdmob.checkAppOpenAdTimer(currentActivity)
                    AppLog.e("$TAG onMoveToForeground $openAdEnable")
                    if (openAdEnable) {
                        if (appOpenAdManager != null) {
                            // The one-argument overload supplies a listener that does nothing, so
                            // results on this path go unreported.
                            appOpenAdManager!!.showAdIfAvailable(currentActivity!!)
                        }
                    }
                } catch (e: Exception) {
                    AppLog.e("$TAG onMoveToForeground $e")
                }
            }

            Lifecycle.Event.ON_RESUME -> AppLog.e("$TAG onMoveToForeground onAppInForeground")
            Lifecycle.Event.ON_PAUSE -> AppLog.e("$TAG onMoveToForeground onAppInBackground")
            Lifecycle.Event.ON_DESTROY -> AppLog.e("$TAG onMoveToForeground onAppDestroyed")
            else -> AppLog.e("$TAG onMoveToForeground else $event")
        }
    }

    /**
     * Interface definition for a callback to be invoked when an app open ad is complete.
     */
    interface OnShowAdCompleteListener {
        /**
         * A call does not always produce a callback: when an ad is already showing,
         * showAdIfAvailable returns without invoking any of these methods.
         */
        fun onAdDismissed()
        fun onAdFailed()
        fun onAdNotAvailable() // not available ad
    }

    /**
     * Passes the caller's listener straight to the manager. Unlike the foreground observer, this
     * path does not consult AppAdmob.checkAppOpenAdTimer.
     */
    fun showAdOpen(
        activity: Activity?,
        onShowAdCompleteListener: OnShowAdCompleteListener,
    ) {
        // A null or finishing activity, or no manager (ads not set up), reports onAdNotAvailable.
        if (activity != null && !activity.isFinishing) {
            if (appOpenAdManager != null) {
                appOpenAdManager!!.showAdIfAvailable(activity, onShowAdCompleteListener)
            } else {
                onShowAdCompleteListener.onAdNotAvailable()
            }
        } else {
            onShowAdCompleteListener.onAdNotAvailable()
        }

    }

    /**
     * Non-null only when onCreate saw consent and no ad removal; it is never reassigned
     * afterwards.
     */
    private var appOpenAdManager: AppOpenAdManager? = null

    /**
     * Nested class that loads and shows app open ads.
     */
    class AppOpenAdManager {

        /**
         * Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.
         */
        var loadTime: Long = 0
        val TAG = "ExpenseManager: AppOpenAdManager"

        /**
         * The single cached ad. It is cleared after it is dismissed or fails to show, so each
         * loaded ad is shown at most once.
         */
        var appOpenAd: AppOpenAd? = null
        /**
         * Stops overlapping loads. Both load callbacks reset it to false.
         */
        var isLoadingAd = false
        var isShowingAd = false
        /**
         * Picks the ad unit from eCPMFloor: "high" maps to the High unit, "medium" to the Medium
         * unit, and anything else to the All unit. A failed load retries one tier lower, high to
         * medium to all, so a single chain makes at most three attempts.
         */
        fun loadAd(context: Context?, eCPMFloor: String) {
            if (context == null) {
                return
            }
            // A cached ad that is four hours old or older does not count as available, so it does
            // not block a fresh load.
            if (isLoadingAd || isAdAvailable()) {
                AppLog.e("$TAG OpenAd unused ad or one is already loading")

                return
            }
            try {
                isLoadingAd = true
                val request: AdRequest =
                    AppAdmob.getAdsRequest(context)
                // The request runs on the main dispatcher in a new scope, so loadAd returns before
                // the ad has loaded; results arrive only through the callbacks below.
                CoroutineScope(Dispatchers.Main).launch {
                    if (context != null) {
                        // This initial value is always overwritten by one of the branches that
                        // follow.
                        var adUnitId: String = context.getString(R.string.GOOGLE_Admob_OpenAd_All)
                        if (eCPMFloor.equals("high")) {
                            adUnitId = context.resources.getString(R.string.GOOGLE_Admob_OpenAd_High)
                        } else if (eCPMFloor.equals("medium")) {
                            adUnitId = context.resources.getString(R.string.GOOGLE_Admob_OpenAd_Medium)
                        } else {
                            adUnitId = context.resources.getString(R.string.GOOGLE_Admob_OpenAd_All)
                        }
                        AppOpenAd.load(
                            context,
                            adUnitId,
                            request,
                            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                            object : AppOpenAd.AppOpenAdLoadCallback() {
                                override fun onAdLoaded(ad: AppOpenAd) {
                                    AppLog.e("$TAG OpenAd Ad was loaded. eCPMFloor " + eCPMFloor)
                                    appOpenAd = ad
                                    isLoadingAd = false
                                    // Epoch milliseconds, used by wasLoadTimeLessThanNHoursAgo for
                                    // the four-hour expiry.
                                    loadTime = Date().time
                                    FBAnalytics.onFirebaseEventLog(
                                        context,
                                        "ad_open_load"
                                    )
                                }

                                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                    AppLog.e("$TAG OpenAd onAdFailedToLoad " + loadAdError.message)
                                    AppLog.e("$TAG OpenAd onAdFailedToLoad eCPMFloor " + eCPMFloor)
                                    // Reset before the lower-tier retry; otherwise the isLoadingAd
                                    // guard in loadAd would make the retry return at once.
                                    isLoadingAd = false
                                    val bundle = Bundle()
                                    if (eCPMFloor.equals("high")) {
                                        loadAd(context, "medium")
                                        bundle.putString("eCPM_floor", "high")
                                    } else if (eCPMFloor.equals("medium")) {
                                        loadAd(context, "all")
                                        bundle.putString("eCPM_floor", "medium")
                                    } else {
                                        bundle.putString("eCPM_floor", "all")
                                    }
                                    bundle.putString("error_reason", loadAdError.toString())
                                    FBAnalytics.onFirebaseEventLog(
                                        context,
                                        "ad_open_load_failed",
                                        bundle
                                    )
                                }
                            },
                        )
                    }
                }
            } catch (e: Exception) {
                AppLog.e("$TAG OpenAd loadAd")
            }

        }

        /**
         * Check if ad was loaded less than n hours ago.
         */
        private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
            // Example: with numHours 4 the limit is 14,400,000 ms. An ad loaded 14,340,000 ms ago
            // passes the check; one loaded exactly 14,400,000 ms ago fails it. loadTime starts at
            // 0, but appOpenAd is still null then, so isAdAvailable is false anyway.
            val dateDifference: Long = Date().time - loadTime
            val numMilliSecondsPerHour: Long = 3600000
            return dateDifference < numMilliSecondsPerHour * numHours
        }

        /**
         * Check if ad exists and can be shown.
         */
        private fun isAdAvailable(): Boolean {
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
        }

        /**
         * For a null or finishing activity this overload does nothing at all, whereas the
         * two-argument form calls onAdNotAvailable.
         */
        fun showAdIfAvailable(activity: Activity?) {
            if (activity != null && !activity.isFinishing) {
                showAdIfAvailable(activity, object : OnShowAdCompleteListener {
                    override fun onAdDismissed() {

                    }

                    override fun onAdFailed() {

                    }

                    override fun onAdNotAvailable() {

                    }
                })
            }
        }


        /**
         * Show the ad if one isn't already showing.
         */
        fun showAdIfAvailable(
            activity: Activity?,
            onShowAdCompleteListener: OnShowAdCompleteListener,
        ) {
            if (activity != null && !activity.isFinishing) {
                // Returns without notifying the listener, so a caller waiting on it gets no answer
                // in this case.
                if (isShowingAd) {
                    AppLog.e("$TAG OpenAd showAdIfAvailable The app open ad is already showing.")
                    return
                }
                // When no ad is ready, this starts a load from the "high" tier and reports
                // onAdNotAvailable right away. The newly loaded ad can only be shown on a later
                // call.
                if (!isAdAvailable()) {
                    loadAd(activity, "high")
                    AppLog.e("$TAG OpenAd showAdIfAvailable The app open ad is not ready yet.")
                    onShowAdCompleteListener.onAdNotAvailable()
                    return
                }
                try {
                    if (appOpenAd != null) {
                        // The callback is attached before show so that impression, click and close
                        // events reach it.
                        appOpenAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdClicked() {
                                super.onAdClicked()
                                AppLog.e("$TAG OpenAd showAdIfAvailable onAdClicked")
                                FBAnalytics.onFirebaseEventLog(
                                    activity,
                                    "ad_open_click"
                                )
                            }

                            override fun onAdImpression() {
                                super.onAdImpression()
                                AppLog.e("$TAG OpenAd showAdIfAvailable onAdImpression")
                                FBAnalytics.onFirebaseEventLog(
                                    activity,
                                    "ad_open_impression"
                                )
                            }

                            // Clears the ad and the showing flag, starts preloading the next ad,
                            // and stores the close time under "Ad_Open_Timestamp"; the listener is
                            // notified last.
                            override fun onAdDismissedFullScreenContent() {
                                AppLog.e("$TAG OpenAd showAdIfAvailable Ad dismissed fullscreen content.")
                                appOpenAd = null
                                isShowingAd = false
                                loadAd(activity, "high")
                                val cal = Calendar.getInstance()
                                val fullScreenAdTimestamp = cal.timeInMillis
                                SharedPreferenceUtils.getInstance(activity)
                                    .putLong(("Ad_Open_Timestamp"), fullScreenAdTimestamp)
                                FBAnalytics.onFirebaseEventLog(
                                    activity,
                                    "ad_open_close"
                                )
                                onShowAdCompleteListener.onAdDismissed()
                            }

                            // The failure time goes under the same key as a show or a close. Here
                            // the listener is notified before the reload starts, the reverse of
                            // the dismissed path.
                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                AppLog.e("$TAG OpenAd " + adError.message)
                                appOpenAd = null
                                isShowingAd = false
                                val cal = Calendar.getInstance()
                                val fullScreenAdTimestamp = cal.timeInMillis
                                SharedPreferenceUtils.getInstance(activity)
                                    .putLong("Ad_Open_Timestamp", fullScreenAdTimestamp)
                                val bundle = Bundle()
                                bundle.putString("error_reason", adError.toString())
                                FBAnalytics.onFirebaseEventLog(
                                    activity,
                                    "ad_open_show_failed",
                                    bundle
                                )
                                onShowAdCompleteListener.onAdFailed()
                                loadAd(activity, "high")
                            }

                            // The timestamp is written here at show time and written again at
                            // dismissal, so the stored value ends up as the later of the two.
                            override fun onAdShowedFullScreenContent() {
                                AppLog.e("$TAG OpenAd showAdIfAvailable Ad showed fullscreen content.")
                                val cal = Calendar.getInstance()
                                val fullScreenAdTimestamp = cal.timeInMillis
                                SharedPreferenceUtils.getInstance(activity)
                                    .putLong("Ad_Open_Timestamp", fullScreenAdTimestamp)
                                FBAnalytics.onFirebaseEventLog(
                                    activity,
                                    "ad_open_show"
                                )
                            }
                        }
                    }
                    // Set before show() so that calls arriving while the ad is on screen,
                    // including onActivityStarted, already see it. Only the dismissed and failed
                    // callbacks set it back to false.
                    isShowingAd = true
                    if (appOpenAd != null) {
                        appOpenAd!!.show(activity)
                    }
                } catch (e: java.lang.Exception) {
                    AppLog.e("$TAG OpenAd showAdIfAvailable $e")
                }

            } else {
                onShowAdCompleteListener.onAdNotAvailable()
            }

        }

    }

}
