/*
 * Wraps the Google Mobile Ads SDK to load and show banner, native, interstitial, rewarded and
 * rewarded-interstitial ads, and to time interstitial and app-open ads. Every loader first reads
 * the UMP consent status and does nothing unless it is OBTAINED or NOT_REQUIRED. It then picks an
 * ad unit string resource by eCPM floor and, when a load fails, calls itself again with the next
 * lower floor: high, then medium, then all. Loaded full-screen ads sit in shared companion fields
 * that load callbacks fill and show methods clear, and a dismissal starts a fresh load from the
 * high floor. Timer checks compare the current time against a timestamp and an interval in seconds
 * kept in SharedPreferenceUtils. Exceptions are logged through AppLog, and those thrown during
 * load setup, banner sizing and interstitial show are also sent as Firebase events through
 * FBAnalytics.
 */
package com.zentetec.budget.expensemanager.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.zentetec.budget.expensemanager.AppApplication
import com.zentetec.budget.expensemanager.R
import com.zentetec.budget.expensemanager.prefs.SharedPreferenceUtils
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds no instance state. Every member lives in the companion object, so callers use the
 * functions and ad slots as class-level statics shared by every activity that calls them.
 */
class AppAdmob {

    /**
     * The three nullable ad fields act as one-ad slots. A load callback stores the loaded ad. A
     * show method installs its full-screen callback, shows the ad, and sets the field back to null
     * once the ad is dismissed or fails, so a later show call finds nothing to reuse.
     */
    companion object {
        /**
         * Set by the interstitial load callback and read by showInterstitialAd. Null means no
         * interstitial is ready; a failed load, a load setup exception or a failed show also
         * resets it to null.
         */
        var mInterstitialAd: InterstitialAd? = null
        /**
         * Filled only by a successful loadRewardedInterstitialAd. Cleared to null when a load
         * attempt fails, or when the shown ad is dismissed or fails to show.
         */
        var rewardedInterstitialAd: RewardedInterstitialAd? = null
        /**
         * Same lifecycle as rewardedInterstitialAd, for the plain rewarded format handled by
         * loadRewardedAd and showRewardedAd.
         */
        var rewardedAd: RewardedAd? = null

        /**
         * Reassigned from UserMessagingPlatform at the start of each load method and of the
         * interstitial and rewarded-interstitial show methods, so the status read is current. Any
         * status other than OBTAINED or NOT_REQUIRED makes those methods return without loading or
         * showing anything.
         */
        private lateinit var consentInformation: ConsentInformation
        lateinit var nativeAdFrequency: String
        const val NATIVE_AD_FREQUENCY_DEFAULT: Int = 5

        lateinit var interstitialAdTime: String
        /**
         * Fallback interval in seconds, handed to getString as the default for the
         * ANDROID_ADMOB_INTERSTITIAL_TIME key in checkInterstitialAdTimer. It is passed as a
         * string because the value is read as a string and parsed with toInt.
         */
        private const val INTERSTITIAL_AD_DEFAULT_TIMER: Int = 90
        /**
         * Preference key for the epoch-millisecond time the interstitial interval was last
         * restarted. It is written by setInterstitialAdTimer and by the first check, and read by
         * checkInterstitialAdTimer.
         */
        private const val INTERSTITIAL_CURRENT_TIMESTAMP: String = "Ad_Interstitial_Timestamp"

        lateinit var openAdTime: String
        /**
         * Fallback app-open interval in seconds, handed to getString as the default for
         * ANDROID_ADMOB_OPEN_AD_TIME in checkAppOpenAdTimer.
         */
        private const val OPEN_AD_DEFAULT_TIMER: Int = 60
        /**
         * Preference key holding the epoch-millisecond timestamp that checkAppOpenAdTimer measures
         * against. Within this class it is written only when the stored value reads 0.
         */
        const val OPEN_AD_CURRENT_TIMESTAMP: String = "Ad_Open_Timestamp"

        lateinit var rewardAdType: String
        const val REWARDED_TYPE_NORMAL: Int = 0
        const val REWARDED_TYPE_INTERSTITIAL: Int = 1

        const val TAG = "AppAdmob"

        /**
         * Preference keys. The interstitial and open-ad keys hold interval strings in seconds that
         * the timer checks parse with toInt, so a stored value that is not a whole number makes
         * the check throw internally and return false.
         */
        const val ANDROID_ADMOB_REWARDED_TYPE: String = "android_admob_rewarded_type"
        const val ANDROID_ADMOB_NATIVE_FREQUENCY: String = "android_admob_native_frequency"
        const val ANDROID_ADMOB_INTERSTITIAL_TIME: String = "android_admob_interstitial_time"
        const val ANDROID_ADMOB_OPEN_AD_TIME: String = "android_admob_open_ad_time"

        /**
         * eCPM floor labels that select the High, Medium or All ad unit resource for each format.
         * Loaders step down from high to medium to all on failure. Any other string is treated
         * like all, so it is tried once with no further fallback.
         */
        const val ECPM_FLOOR_HIGH: String = "high"
        const val ECPM_FLOOR_MEDIUM: String = "medium"
        const val ECPM_FLOOR_ALL: String = "all"

        /***********************************************************************************************************************************
         *  Mobile Ads SDK
         ***********************************************************************************************************************************
         */
        fun initializeMobileSDK(
            context: Context?,
            appOpenAdManager: AppApplication.AppOpenAdManager?
        ) {
            // Without a context there is no way to read consent or initialize the SDK, so the call
            // is dropped silently.
            if (context == null) {
                return
            }

            try {
                consentInformation = UserMessagingPlatform.getConsentInformation(context)
                // Only OBTAINED and NOT_REQUIRED start the SDK. With any other status, such as
                // REQUIRED or UNKNOWN, this method initializes nothing and gives no signal to the
                // caller.
                when ((consentInformation.consentStatus)) {
                    ConsentInformation.ConsentStatus.OBTAINED,
                    ConsentInformation.ConsentStatus.NOT_REQUIRED -> {
                        // Runs on a new IO-dispatcher scope that is not stored anywhere, so the
                        // call returns at once and the work cannot be cancelled. The request
                        // configuration is set before initialize, so the first ads requested
                        // already carry the content rating and, in debug, the test device list.
                        // The try around this block covers only the consent read and the launch;
                        // an exception inside the coroutine is handled by the coroutine machinery,
                        // not by the catch below.
                        CoroutineScope(Dispatchers.IO).launch {
                            MobileAds.setRequestConfiguration(addRequestConfig())
                            MobileAds.initialize(context)
                        }
                    }

                    else -> {
                    }
                }
            } catch (e: Exception) {
                AppLog.e("$TAG MobileAds initializeMobileSDK $e")
            }

        }

        /**
         * Builds the SDK-wide request configuration. Ad content is capped at the G rating in every
         * build, and debug builds also register a fixed list of test device IDs. If adding the IDs
         * throws, the error is logged and the configuration is still built with only the rating
         * cap.
         */
        private fun addRequestConfig(): RequestConfiguration {
            val configuration =
                RequestConfiguration.Builder().setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)
            try {
                if (AppEnvironment.isDebug()) {
                    val testDeviceIds = ArrayList<String>()
                    testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB")
                    testDeviceIds.add("542E2C4DFC0372BFBC68373F28FE5718")
                    testDeviceIds.add("D46205503D79192FFA764D18BC477BBF")
                    testDeviceIds.add("5400D5A7A1BD9285B900FE2A6D1883CC")
                    testDeviceIds.add("FF79CA344B576BC341E51315F23AC770")
                    testDeviceIds.add("3EDE6EC76CF75CC3F1B541390E2E3507")
                    testDeviceIds.add("053DC1474C047D701BA097A3DE1C4E2B")
                    testDeviceIds.add("304EEBA213FB6062690CB0D76CF22900")
                    testDeviceIds.add("D6BD7D6EC2AD58896541C85F7FEDCFF9")
                    testDeviceIds.add("DAE609376D7B55E137CB1660D20253C9")
                    testDeviceIds.add("834E2E689226C3916D480FBAD619E031")
                    configuration.setTestDeviceIds(testDeviceIds)
                }
            } catch (e: Exception) {
                AppLog.e("$TAG addRequestConfig=>$e")
            }
            return configuration.build()
        }

        /**
         * Returns the request used by every ad load in this class. The builder passes through the
         * two AppMediation helpers, and each returns the builder to continue with. If either
         * throws, the builder keeps what the last successful step returned and the request is
         * built from that. In debug builds with a context, an extra request is built only to log
         * whether this device counts as a test device.
         */
        fun getAdsRequest(context: Context?): AdRequest {
            var builder = AdRequest.Builder()
            try {
                builder = AppMediation.setAppLovinAddNetworkExtrasBundle(builder)
                builder = AppMediation.setAdColonyAddNetworkExtrasBundle(builder)

                if (context != null && AppEnvironment.isDebug()) {
                    AppLog.e("$TAG getAddRequest=>${builder.build().isTestDevice(context)}")
                }
            } catch (e: java.lang.Exception) {
                AppLog.e("$TAG getAddRequest=>$e")
            }
            return builder.build()
        }

        /***********************************************************************************************************************************
         *  Banner Ads
         ***********************************************************************************************************************************
         */

        fun loadBannerAds(
            activity: Activity?,
            linearLayout: LinearLayout,
            eCPMFloor: String,
        ) {
            // A missing or finishing activity, or no network, hides the container and returns, so
            // no empty banner space stays on screen.
            if (activity == null || activity.isFinishing) {
                linearLayout.visibility = View.GONE
                return
            }
            if (!NetworkUtils.isNetworkAvailable(activity)) {
                linearLayout.visibility = View.GONE
                return
            }
            consentInformation = UserMessagingPlatform.getConsentInformation(activity)
            when ((consentInformation.consentStatus)) {
                ConsentInformation.ConsentStatus.OBTAINED,
                ConsentInformation.ConsentStatus.NOT_REQUIRED -> {
                    try {
                        // When the Ad_Remove_Count preference is true, the banner is hidden
                        // instead of loaded. The same flag makes both timer checks return false.
                        if (SharedPreferenceUtils.getInstance(activity)
                                .getBoolean("Ad_Remove_Count")
                        ) {
                            linearLayout.visibility = View.GONE
                        } else {
                            // Clearing and hiding first means each call, including a fallback
                            // retry from setSizeForBanner, starts with exactly one fresh AdView.
                            // The container becomes visible again only when onAdLoaded fires.
                            linearLayout.removeAllViews()
                            linearLayout.visibility = View.GONE
                            val adViewNew = AdView(activity) // Create Banner AD view
                            linearLayout.addView(adViewNew) // And add AdView in linear layout
                            var initialLayoutComplete = false
                            // The container's width is still 0 until its first layout pass, so the
                            // ad unit, size and load are set up from the first global-layout
                            // callback instead of directly. The listener removes itself on its first
                            // call, and the local flag makes it act only once. Each fallback call
                            // adds its own listener, which fires on the next layout pass.
                            linearLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                                override fun onGlobalLayout() {
                                    linearLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                    if (!initialLayoutComplete) {
                                        initialLayoutComplete = true
                                        setSizeForBanner(adViewNew, activity, linearLayout, eCPMFloor)
                                    }
                                }
                            })
                        }
                    } catch (e: Exception) {
                        // An exception during setup hides the container and sends an
                        // ad_banner_load_failed event carrying the exception text. No lower floor
                        // is tried from here.
                        AppLog.e("$TAG loadBannerAds=>$e")
                        linearLayout.visibility = View.GONE

                        val bundle = Bundle()
                        bundle.putString("error_reason", e.toString())
                        FBAnalytics.onFirebaseEventLog(
                            activity,
                            "ad_banner_load_failed",
                            bundle
                        )
                    }
                }

                else -> {}
            }

        }

        /**
         * Finishes banner setup once the container has been laid out. It chooses the ad unit for
         * the floor, sizes the banner from the container width, attaches a listener that either
         * shows the container or steps down a floor, and then starts the load. The ad unit and
         * size are both assigned before loadAd, since an AdView needs them before it can make a
         * request.
         */
        private fun setSizeForBanner(
            adViewNew: AdView,
            activity: Activity,
            linearLayout: LinearLayout,
            eCPMFloor: String,
        ) {
            try {
                // high and medium map to their own units. Every other value, including all, uses
                // the All unit.
                if (eCPMFloor == ECPM_FLOOR_HIGH) {
                    adViewNew.adUnitId = activity.getString(R.string.GOOGLE_Admob_BANNERS_High)
                } else if (eCPMFloor == ECPM_FLOOR_MEDIUM) {
                    adViewNew.adUnitId = activity.getString(R.string.GOOGLE_Admob_BANNERS_Medium)
                } else {
                    adViewNew.adUnitId = activity.getString(R.string.GOOGLE_Admob_BANNERS_All)
                }
                adViewNew.setAdSize(adsSize(activity, linearLayout))
                adViewNew.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        linearLayout.visibility = View.VISIBLE
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // Fall back to the next lower eCPM floor before giving up
                        when (eCPMFloor) {
                            // Example: a high load that fails calls loadBannerAds with medium,
                            // which clears the container, builds a new AdView and waits for
                            // another layout pass. A failure there moves to all, and a failure at
                            // all leaves the container hidden.
                            ECPM_FLOOR_HIGH -> loadBannerAds(activity, linearLayout, ECPM_FLOOR_MEDIUM)
                            ECPM_FLOOR_MEDIUM -> loadBannerAds(activity, linearLayout, ECPM_FLOOR_ALL)
                            else -> linearLayout.visibility = View.GONE
                        }
                    }
                }
                // The request comes from getAdsRequest, so it carries the mediation extras.
                adViewNew.loadAd(getAdsRequest(activity)) //load the ad
            } catch (e: Exception) {
                // Setup errors here, such as a failed resource lookup or size call, hide the
                // container and report ad_banner_load_failed, without trying a lower floor.
                linearLayout.visibility = View.GONE
                AppLog.e("$TAG setSizeForBanner=>$e")
                val bundle = Bundle()
                bundle.putString("error_reason", e.toString())
                FBAnalytics.onFirebaseEventLog(activity, "ad_banner_load_failed", bundle)
            }
        }

        /**
         * Returns an anchored adaptive size whose width is the available pixel width converted to
         * dp. Example: a 1080 px wide container at density 2.625 gives 1080 / 2.625 = 411.4, which
         * toInt truncates to 411 dp. If anything in the try throws, adWidth stays 0 and that 0 is
         * still passed to the SDK.
         */
        private fun adsSize(activity: Activity, linearLayout: LinearLayout): AdSize {
            // Determine the screen width (less decorations) to use for the ad width.
            // If the ad hasn't been laid out, default to the full screen width.
            var adWidth = 0
            try {
                // API 30 and above read the window bounds from currentWindowMetrics. Older
                // versions fill a DisplayMetrics from the default display, because
                // currentWindowMetrics is not available there. Both branches divide by density to
                // turn pixels into dp.
                adWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val windowMetrics = activity.windowManager.currentWindowMetrics
                    val bounds = windowMetrics.bounds
                    var adWidthPixels: Float = linearLayout.width.toFloat()
                    if (adWidthPixels == 0f) {
                        adWidthPixels = bounds.width().toFloat()
                    }
                    (adWidthPixels / activity.resources.displayMetrics.density).toInt()
                } else {
                    val display = activity.windowManager.defaultDisplay
                    val outMetrics = DisplayMetrics()
                    display.getMetrics(outMetrics)
                    val density = outMetrics.density
                    var adWidthPixels: Float = linearLayout.width.toFloat()
                    if (adWidthPixels == 0f) {
                        adWidthPixels = outMetrics.widthPixels.toFloat()
                    }
                    (adWidthPixels / density).toInt()
                }
            } catch (e: Exception) {
                AppLog.e("$TAG adsSize=>$e")
            }

            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                activity,
                adWidth
            )
        }


        /***********************************************************************************************************************************
         *  Native Ads
         ***********************************************************************************************************************************
         */

        fun populateNativeAdFullView(
            context: Context,
            activity: Activity,
            medium_rectangle_view: LinearLayout,
            layoutId: Int?,
            eCPMFloor: String,
        ) {
            // Requests one native ad for the given floor. When it arrives, layoutId is inflated as
            // a NativeAdView into medium_rectangle_view, replacing anything already there. Nothing
            // changes on screen until an ad loads, and when the all floor also fails the container
            // is left as it was.
            consentInformation = UserMessagingPlatform.getConsentInformation(activity)
            when ((consentInformation.consentStatus)) {
                ConsentInformation.ConsentStatus.OBTAINED,
                ConsentInformation.ConsentStatus.NOT_REQUIRED -> {
                    try {
                        var adUnitId: String = context.getString(R.string.GOOGLE_Admob_Native_All)
                        adUnitId = if (eCPMFloor == ECPM_FLOOR_HIGH) {
                            context.resources.getString(R.string.GOOGLE_Admob_Native_High)
                        } else if (eCPMFloor == ECPM_FLOOR_MEDIUM) {
                            context.resources.getString(R.string.GOOGLE_Admob_Native_Medium)
                        } else {
                            context.resources.getString(R.string.GOOGLE_Admob_Native_All)
                        }

                        // The builder receives a per-ad callback for binding and an AdListener for
                        // failures. Both are attached before build, because the AdLoader is
                        // created from the builder's state at that point.
                        val builder: AdLoader.Builder =
                            AdLoader.Builder(context, adUnitId)
                        // Runs once for each loaded ad. The whole binding sits inside a try, so a
                        // missing view id, a wrong cast or a null layoutId is only logged, and
                        // setNativeAd is then not reached for that ad.
                        builder.forNativeAd { ad ->
                                try {
                                    //** If this callback occurs after the activity is destroyed, you must call destroy and return or you may get a memory leak
                                    if (activity.isDestroyed) {
                                        ad.destroy()
                                        return@forNativeAd
                                    }
                                    val inflater = LayoutInflater.from(context)
                                    // Assumes parent is LinearLayout
                                    val parent: LinearLayout? = medium_rectangle_view
                                    // layoutId!! throws here when it is null, before the container
                                    // is touched, so the old content stays. Inflating with the
                                    // parent but attachToRoot false gives the root the container's
                                    // layout params without adding it twice.
                                    val adView = inflater.inflate(
                                        layoutId!!,
                                        parent,
                                        false
                                    ) as NativeAdView

                                    parent?.removeAllViews()
                                    parent?.addView(adView)

                                    // Takes the first image without a size check. If the ad
                                    // carries no images, this throws after the new view is already
                                    // in the container, and the catch leaves that view with
                                    // unfilled assets and no native ad set.
                                    adView.findViewById<ImageView>(R.id.ad_image)
                                        .setImageDrawable(ad.images[0].drawable)

                                    // Set other ad assets.
                                    adView.headlineView = adView.findViewById(R.id.ad_headline)
                                    // Each asset view is registered on the NativeAdView so the SDK
                                    // can associate it with the ad once setNativeAd is called at
                                    // the end.
                                    adView.bodyView = adView.findViewById(R.id.ad_body)
                                    adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
                                    adView.iconView = adView.findViewById(R.id.ad_app_icon)
                                    adView.priceView = adView.findViewById(R.id.ad_price)
                                    adView.storeView = adView.findViewById(R.id.ad_store)

                                    // The body is filled only when a headline exists. Each text is
                                    // set only when it is neither null nor empty; otherwise the
                                    // view keeps whatever the inflated layout holds.
                                    if (ad.headline != null) {
                                        if (!AppTextUtils.isTextNullOrEmpty(ad.headline)) {
                                            (adView.headlineView as TextView).text = ad.headline
                                        }

                                        if (!AppTextUtils.isTextNullOrEmpty(ad.body)) {
                                            (adView.bodyView as TextView).text = ad.body
                                        }
                                    }
                                    (adView.callToActionView as Button).text = ad.callToAction

                                    //start show icon  logic
                                    try {
                                        // A missing icon collapses the icon view with GONE. A
                                        // missing price or store below uses INVISIBLE instead,
                                        // which keeps its space in the layout.
                                        if (ad.icon == null) {
                                            (adView.iconView as ImageView).visibility = View.GONE
                                        } else {
                                            (adView.iconView as ImageView).setImageDrawable(ad.icon!!.drawable)
                                            (adView.iconView as ImageView).visibility = View.VISIBLE
                                        }
                                    } catch (e: Exception) {
                                        AppLog.e("$TAG populateNativeAdFullView: $e")
                                    }
                                    //end show icon  logic

                                    //start price logic
                                    if (ad.price == null) {
                                        (adView.priceView as TextView).visibility = View.INVISIBLE
                                    } else {
                                        (adView.priceView as TextView).visibility = View.VISIBLE
                                        (adView.priceView as TextView).text = ad.price
                                    }
                                    //end price logic

                                    //start store logic
                                    if (ad.store == null) {
                                        (adView.storeView as TextView).visibility = View.INVISIBLE
                                    } else {
                                        (adView.storeView as TextView).visibility = View.VISIBLE
                                        (adView.storeView as TextView).text = ad.store
                                    }
                                    //end store logic

                                    adView.setNativeAd(ad)
                                } catch (e: Exception) {
                                    AppLog.e("$TAG populateNativeAdFullView: $e")
                                }
                            }
                            // Fallback is recursive: each failure builds a brand-new AdLoader for
                            // the next floor, with the same container and layout. A failure at
                            // all, or at any unknown floor, ends the chain with nothing shown and
                            // no callback to the caller.
                            val adListener = object : AdListener() {
                                override fun onAdFailedToLoad(adError: LoadAdError) {
                                    // Fall back to the next lower eCPM floor
                                    when (eCPMFloor) {
                                        ECPM_FLOOR_HIGH -> populateNativeAdFullView(context, activity, medium_rectangle_view, layoutId, ECPM_FLOOR_MEDIUM)
                                        ECPM_FLOOR_MEDIUM -> populateNativeAdFullView(context, activity, medium_rectangle_view, layoutId, ECPM_FLOOR_ALL)
                                        else -> {}
                                    }
                                }
                            }
                            // Default NativeAdOptions are applied. withAdListener and
                            // withNativeAdOptions both return the same builder, which build uses
                            // next.
                            builder.withAdListener(adListener).withNativeAdOptions(NativeAdOptions.Builder().build())
                             val adLoader: AdLoader =builder.build()

                        // loadAd only starts the request, so the log line after it runs before any
                        // ad arrives.
                        adLoader.loadAd(getAdsRequest(context))
                        AppLog.e("$TAG onLoaded NativeAd")
                    } catch (e: Exception) {
                        // Exceptions here come from setup, such as a resource lookup or a builder
                        // call. They are sent as ad_native_load_failed and do not trigger a lower
                        // floor.
                        AppLog.e("$TAG NativeAd Exception $e")
                        val bundle = Bundle()
                        bundle.putString("error_reason", e.toString())
                        FBAnalytics.onFirebaseEventLog(activity, "ad_native_load_failed", bundle)
                    }
                }

                else -> {}
            }

        }


        fun populateNativeAdRowView(
            context: Context,
            activity: Activity,
            medium_rectangle_view: LinearLayout,
            layoutId: Int?,
            eCPMFloor: String,
        ) {
            // Same load, bind and fallback flow as populateNativeAdFullView, for a compact row
            // layout. It binds only the icon, headline and call-to-action and reads no image, so
            // an ad without images does not fail here.
            consentInformation = UserMessagingPlatform.getConsentInformation(activity)
            when ((consentInformation.consentStatus)) {
                ConsentInformation.ConsentStatus.OBTAINED,
                ConsentInformation.ConsentStatus.NOT_REQUIRED -> {
                    try {
                        var adUnitId: String = context.getString(R.string.GOOGLE_Admob_Native_All)
                        adUnitId = if (eCPMFloor == ECPM_FLOOR_HIGH) {
                            context.resources.getString(R.string.GOOGLE_Admob_Native_High)
                        } else if (eCPMFloor == ECPM_FLOOR_MEDIUM) {
                            context.resources.getString(R.string.GOOGLE_Admob_Native_Medium)
                        } else {
                            context.resources.getString(R.string.GOOGLE_Admob_Native_All)
                        }
                        val builder: AdLoader.Builder =
                            AdLoader.Builder(context, adUnitId)
                        builder.forNativeAd { ad ->
                                try {
                                    //** If this callback occurs after the activity is destroyed, you must call destroy and return or you may get a memory leak
                                    if (activity.isDestroyed) {
                                        ad.destroy()
                                        return@forNativeAd
                                    }
                                    val inflater = LayoutInflater.from(context)
                                    // Assumes parent is LinearLayout
                                    val parent: LinearLayout? = medium_rectangle_view
                                    val adView = inflater.inflate(
                                        layoutId!!,
                                        parent,
                                        false
                                    ) as NativeAdView

                                    parent?.removeAllViews()
                                    parent?.addView(adView)

                                    // Set other ad assets.
                                    adView.iconView = adView.findViewById(R.id.ad_app_icon)
                                    adView.headlineView = adView.findViewById(R.id.ad_headline)
                                    adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
                                    // The headline is set only when it is neither null nor empty.
                                    // The call-to-action text is assigned unconditionally, so a
                                    // null value replaces the layout's button text.
                                    if (ad.headline != null) {
                                        if (!AppTextUtils.isTextNullOrEmpty(ad.headline)) {
                                            (adView.headlineView as TextView).text = ad.headline
                                        }
                                    }
                                    (adView.callToActionView as Button).text = ad.callToAction
                                    try {
                                        if (ad.icon == null) {
                                            (adView.iconView as ImageView).visibility = View.GONE
                                        } else {
                                            (adView.iconView as ImageView).setImageDrawable(ad.icon!!.drawable)
                                            (adView.iconView as ImageView).visibility = View.VISIBLE
                                        }
                                    } catch (e: Exception) {
                                        AppLog.e("$TAG populateNativeAdRowView $e")
                                    }
                                    adView.setNativeAd(ad)
                                } catch (e: Exception) {
                                    AppLog.e("$TAG populateNativeAdRowView $e")
                                }
                            }
                        val adListener = object : AdListener() {
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                // Fall back to the next lower eCPM floor
                                when (eCPMFloor) {
                                    // Each retry passes the same arguments except the floor, so it
                                    // again clears and refills medium_rectangle_view when its own
                                    // ad arrives.
                                    ECPM_FLOOR_HIGH -> populateNativeAdRowView(context, activity, medium_rectangle_view, layoutId, ECPM_FLOOR_MEDIUM)
                                    ECPM_FLOOR_MEDIUM -> populateNativeAdRowView(context, activity, medium_rectangle_view, layoutId, ECPM_FLOOR_ALL)
                                    else -> {}
                                }
                            }
                        }
                        builder.withAdListener(adListener).withNativeAdOptions(NativeAdOptions.Builder().build())

                        val adLoader: AdLoader =
                            builder.build()
                        adLoader.loadAd(getAdsRequest(context))
                        AppLog.e("$TAG onLoaded RowView NativeAd")
                    } catch (e: Exception) {
                        AppLog.e("$TAG RowView NativeAd Exception $e")
                        val bundle = Bundle()
                        bundle.putString("error_reason", e.toString())
                        // native_type separates this failure from the card variant in the shared
                        // ad_native_load_failed event; the full-view variant sends that event
                        // without native_type.
                        bundle.putString("native_type", "native_row")
                        FBAnalytics.onFirebaseEventLog(
                            activity,
                            "ad_native_load_failed",
                            bundle
                        )
                    }
                }

                else -> {}
            }
        }

        fun populateNativeAdCardView(
            context: Context,
            activity: Activity,
            medium_rectangle_view: LinearLayout,
            layoutId: Int?,
            eCPMFloor: String,
        ) {
            // Same flow again, but the layout's root is a CardView that wraps the NativeAdView.
            // The root is therefore cast to CardView, and the ad view is looked up inside it by
            // R.id.native_ad.
            consentInformation = UserMessagingPlatform.getConsentInformation(activity)
            when ((consentInformation.consentStatus)) {
                ConsentInformation.ConsentStatus.OBTAINED,
                ConsentInformation.ConsentStatus.NOT_REQUIRED -> {
                    try {
                        var adUnitId: String = context.getString(R.string.GOOGLE_Admob_Native_All)
                        adUnitId = if (eCPMFloor == ECPM_FLOOR_HIGH) {
                            context.resources.getString(R.string.GOOGLE_Admob_Native_High)
                        } else if (eCPMFloor == ECPM_FLOOR_MEDIUM) {
                            context.resources.getString(R.string.GOOGLE_Admob_Native_Medium)
                        } else {
                            context.resources.getString(R.string.GOOGLE_Admob_Native_All)
                        }
                        val builder: AdLoader.Builder =
                            AdLoader.Builder(context, adUnitId)
                        builder.forNativeAd { ad ->
                                try {
                                    // ** If this callback occurs after the activity is destroyed, you must call destroy and return or you may get a memory leak
                                    if (activity.isDestroyed) {
                                        ad.destroy()
                                        return@forNativeAd
                                    }
                                    val inflater = LayoutInflater.from(context)
                                    // Assumes parent is LinearLayout
                                    val parent: LinearLayout? = medium_rectangle_view
                                    // A layout whose root is not a CardView fails this cast before
                                    // the container is cleared. The exception is logged and the
                                    // previous content stays.
                                    val cardView = inflater.inflate(
                                        layoutId!!,
                                        parent,
                                        false
                                    ) as CardView

                                    parent?.removeAllViews()
                                    parent?.addView(cardView)

                                    // Asset views are found by searching from the card root, but
                                    // they are registered on the inner NativeAdView, and
                                    // setNativeAd is called on that inner view.
                                    val nativeAdView = cardView.findViewById<NativeAdView>(R.id.native_ad)

                                    // Uses the first image with no emptiness check, as the full
                                    // variant does. An ad without images throws after the card is
                                    // added, which leaves the card in the container without a
                                    // native ad set.
                                    cardView.findViewById<ImageView>(R.id.ad_image)
                                        .setImageDrawable(ad.images[0].drawable)

                                    // Set other ad assets.
                                    nativeAdView.headlineView = cardView.findViewById(R.id.ad_headline)
                                    nativeAdView.callToActionView = cardView.findViewById(R.id.ad_call_to_action)

                                    if (ad.headline != null) {
                                        if (!AppTextUtils.isTextNullOrEmpty(ad.headline)) {
                                            (nativeAdView.headlineView as TextView).text = ad.headline
                                        }
                                    }
                                    // Unlike the row variant, the button text is replaced only
                                    // when callToAction is present.
                                    if (ad.callToAction != null) {
                                        (nativeAdView.callToActionView as Button).text = ad.callToAction
                                    }

                                    nativeAdView.setNativeAd(ad)
                                } catch (e: Exception) {
                                    AppLog.e("$TAG populateNativeAdCardView: $e")
                                }
                            }
                        val adListener = object : AdListener() {
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                // Fall back to the next lower eCPM floor
                                when (eCPMFloor) {
                                    ECPM_FLOOR_HIGH -> populateNativeAdCardView(context, activity, medium_rectangle_view, layoutId, ECPM_FLOOR_MEDIUM)
                                    ECPM_FLOOR_MEDIUM -> populateNativeAdCardView(context, activity, medium_rectangle_view, layoutId, ECPM_FLOOR_ALL)
                                    else -> {}
                                }
                            }
                        }
                        builder.withAdListener(adListener).withNativeAdOptions(NativeAdOptions.Builder().build())

                        val adLoader: AdLoader = builder.build()
                        adLoader.loadAd(getAdsRequest(context))
                        AppLog.e("$TAG onLoaded populateNativeAdCardView")
                    } catch (e: Exception) {
                        AppLog.e("$TAG populateNativeAdCardView Exception $e")
                        val bundle = Bundle()
                        bundle.putString("error_reason", e.toString())
                        // Tags this failure as the card variant within the shared
                        // ad_native_load_failed event.
                        bundle.putString("native_type", "native_card_view")
                        FBAnalytics.onFirebaseEventLog(
                            activity,
                            "ad_native_load_failed",
                            bundle
                        )
                    }
                }

                else -> {}
            }

        }


        /***********************************************************************************************************************************
         *  Interstitial Ads
         ***********************************************************************************************************************************
         */

        fun loadInterstitialAd(context: Context?, activity: Activity?, eCPMFloor: String) {
            // Loads one interstitial for the given floor into mInterstitialAd. It returns without
            // any callback or log when context or activity is missing, the activity is finishing
            // or there is no network, so callers cannot tell these cases apart from a load that is
            // still pending.
            if (context == null) {
                return
            }
            if (activity == null || activity.isFinishing) {
                return
            }
            if (!NetworkUtils.isNetworkAvailable(context)) {
                return
            }
            consentInformation = UserMessagingPlatform.getConsentInformation(activity)
            when ((consentInformation.consentStatus)) {
                ConsentInformation.ConsentStatus.OBTAINED,
                ConsentInformation.ConsentStatus.NOT_REQUIRED -> {
                    try {
                        var adUnitId: String = context.getString(R.string.GOOGLE_Admob_INTERSTITIAL_All)
                        adUnitId = when (eCPMFloor) {
                            ECPM_FLOOR_HIGH -> {
                                context.getString(R.string.GOOGLE_Admob_INTERSTITIAL_High)
                            }

                            ECPM_FLOOR_MEDIUM -> {
                                context.getString(R.string.GOOGLE_Admob_INTERSTITIAL_Medium)
                            }

                            else -> {
                                context.getString(R.string.GOOGLE_Admob_INTERSTITIAL_All)
                            }
                        }

                        // The SDK call loads with context but builds the request from activity.
                        // The result arrives later on the callback, not as a return value.
                        InterstitialAd.load(
                            context, adUnitId,
                            getAdsRequest(activity),
                            object : InterstitialAdLoadCallback() {
                                // A newer load overwrites any interstitial already held, so only
                                // the most recently loaded ad is kept.
                                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                                    mInterstitialAd = interstitialAd
                                }

                                override fun onAdFailedToLoad(adError: LoadAdError) {
                                    mInterstitialAd = null
                                    // Fall back to the next lower eCPM floor
                                    when (eCPMFloor) {
                                        // Example: high fails, so medium is requested; medium
                                        // fails, so all is requested; all fails and the chain
                                        // stops with mInterstitialAd null until showInterstitialAd
                                        // finds the slot empty and loads again.
                                        ECPM_FLOOR_HIGH -> loadInterstitialAd(context, activity, ECPM_FLOOR_MEDIUM)
                                        ECPM_FLOOR_MEDIUM -> loadInterstitialAd(context, activity, ECPM_FLOOR_ALL)
                                        else -> {}
                                    }
                                }
                            }
                        )
                    } catch (e: java.lang.Exception) {
                        // A setup exception also empties the slot and reports
                        // ad_interstitial_load_failed, without trying a lower floor.
                        mInterstitialAd = null
                        AppLog.e("$TAG loadInterstitialAd $e")
                        val bundle = Bundle()
                        bundle.putString("error_reason", e.toString())
                        FBAnalytics.onFirebaseEventLog(activity, "ad_interstitial_load_failed", bundle)
                    }
                }

                else -> {}
            }
        }

        /**
         * Shows the held interstitial. When none is held, it starts a new load from the high floor
         * instead, and nothing is shown on that call. Within this class it is called only from
         * checkInterstitialAdTimer, after the timing check has passed.
         */
        private fun showInterstitialAd(context: Context?, activity: Activity?) {
            if (context == null) {
                return
            }
            if (activity == null || activity.isFinishing) {
                return
            }
            if (!NetworkUtils.isNetworkAvailable(context)) {
                return
            }
            consentInformation = UserMessagingPlatform.getConsentInformation(activity)
            when ((consentInformation.consentStatus)) {
                ConsentInformation.ConsentStatus.OBTAINED,
                ConsentInformation.ConsentStatus.NOT_REQUIRED -> {
                    if (mInterstitialAd != null) {
                        // The callback is attached just before show. Dismissal clears the slot and
                        // preloads the next ad from the high floor. A failure to show only clears
                        // the slot, so the next load waits for a later call that finds the slot
                        // empty.
                        mInterstitialAd!!.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdDismissedFullScreenContent() {
                                    mInterstitialAd = null
                                    loadInterstitialAd(context, activity, ECPM_FLOOR_HIGH)
                                }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    mInterstitialAd = null
                                }
                            }

                        // show runs on the given activity. An exception here is logged and
                        // reported as ad_interstitial_show_failed, and the ad stays in
                        // mInterstitialAd.
                        try {
                            mInterstitialAd?.show(activity)
                        } catch (e: Exception) {
                            AppLog.e("$TAG showInterstitialAd :: $e")
                            val bundle = Bundle()
                            bundle.putString("error_reason", e.toString())
                            FBAnalytics.onFirebaseEventLog(
                                activity,
                                "ad_interstitial_show_failed",
                                bundle
                            )
                        }
                    } else {
                        mInterstitialAd = null
                        AppLog.e("$TAG showInterstitialAd : loadInterstitialAd ")
                        loadInterstitialAd(context, activity, ECPM_FLOOR_HIGH)
                    }

                }

                else -> {}
            }
        }

        /**
         * Restarts the interstitial interval by storing the current epoch milliseconds.
         * checkInterstitialAdTimer does not refresh the timestamp after a show, so the interval
         * counts from whenever this method last ran.
         */
        fun setInterstitialAdTimer(activity: AppCompatActivity?) {
            if (activity == null || activity.isFinishing) {
                return
            }

            val currTimestamp: Long = Calendar.getInstance().timeInMillis
            SharedPreferenceUtils.getInstance(activity)
                .putLong(INTERSTITIAL_CURRENT_TIMESTAMP, currTimestamp)
        }

        /**
         * Decides whether enough time has passed for an interstitial and, if so, calls
         * showInterstitialAd. The result reports only that the timing allowed a show: when no ad
         * was held, showInterstitialAd loads one instead and true is still returned.
         */
        fun checkInterstitialAdTimer(context: Context?, activity: AppCompatActivity?): Boolean {
            if (context == null) {
                return false
            }
            if (activity == null || activity.isFinishing) {
                return false
            }

            var isInterstitialAddShow = false
            // With Ad_Remove_Count true, the whole check is skipped, nothing is shown and false is
            // returned.
            if (!SharedPreferenceUtils.getInstance(context).getBoolean("Ad_Remove_Count")) {
                try {
                    val interstitialAdTime = SharedPreferenceUtils.getInstance(activity)
                        .getString(ANDROID_ADMOB_INTERSTITIAL_TIME, INTERSTITIAL_AD_DEFAULT_TIMER.toString())

                    val preOldTimestamp: Long =
                        SharedPreferenceUtils.getInstance(context)
                            .getLong(INTERSTITIAL_CURRENT_TIMESTAMP)
                    val currTimestamp: Long = Calendar.getInstance().timeInMillis

                    // A stored value of 0 counts as never shown, so the check passes at once and
                    // the current time is stored as the new start. Example: a first call at
                    // 1,000,000 ms stores that time and returns true; a next call at 1,050,000 ms
                    // sees a 50 s gap and returns false against the default 90.
                    if (preOldTimestamp == 0L) {
                        isInterstitialAddShow = true
                        SharedPreferenceUtils.getInstance(activity)
                            .putLong(INTERSTITIAL_CURRENT_TIMESTAMP, currTimestamp)

                    } else {
                        // toSeconds truncates, so 89,999 ms counts as 89 s and does not reach a 90
                        // s interval. If the device clock moved back, the difference is negative
                        // and the check fails until the gap catches up.
                        val diffInSec = TimeUnit.MILLISECONDS.toSeconds(currTimestamp - preOldTimestamp)
                        AppLog.e("$TAG InterstitialAd Timer curr_timestamp :: $currTimestamp")
                        AppLog.e("$TAG  InterstitialAd Timer old_timestamp :: $preOldTimestamp")
                        AppLog.e("$TAG  InterstitialAd Timer diffInSec :: $diffInSec")

                        // A null interval string throws on !!, and a non-numeric one throws in
                        // toInt. Both are caught below and leave the result false.
                        if (diffInSec >= interstitialAdTime!!.toInt()) {
                            isInterstitialAddShow = true
                        }
                    }
                } catch (e: Exception) {
                    AppLog.e("$TAG InterstitialAd Timer  Exception :: $e")
                }
            }
            AppLog.e("$TAG InterstitialAd Show $isInterstitialAddShow")

            if (isInterstitialAddShow) {
                showInterstitialAd(context, activity)
            }
            return isInterstitialAddShow
        }

        /***********************************************************************************************************************************
         *  Rewarded Ads
         ***********************************************************************************************************************************
         */
        fun loadRewardedAd(
            context: Context?,
            activity: Activity?,
            listenerAdLoad: OnAdLoadListener,
            eCPMFloor: String
        ) {
            // Loads a rewarded ad into rewardedAd, stepping down floors on failure. listenerAdLoad
            // is told only when the all floor fails. Early returns for a missing context, a
            // finishing activity, no network or another consent status, as well as setup
            // exceptions, never call it.
            if (context == null) {
                return
            }
            if (activity == null || activity.isFinishing) {
                return
            }
            if (!NetworkUtils.isNetworkAvailable(context)) {
                return
            }
            consentInformation = UserMessagingPlatform.getConsentInformation(activity)
            when ((consentInformation.consentStatus)) {
                ConsentInformation.ConsentStatus.OBTAINED,
                ConsentInformation.ConsentStatus.NOT_REQUIRED -> {
                    try {
                        var adUnitId: String = context.getString(R.string.GOOGLE_Admob_RewardAd_All)
                        adUnitId =
                            when (eCPMFloor) {
                                ECPM_FLOOR_HIGH -> {
                                    context.resources.getString(R.string.GOOGLE_Admob_RewardAd_High)
                                }

                                ECPM_FLOOR_MEDIUM -> {
                                    context.resources.getString(R.string.GOOGLE_Admob_RewardAd_Medium)
                                }

                                else -> {
                                    context.resources.getString(R.string.GOOGLE_Admob_RewardAd_All)
                                }
                            }

                        RewardedAd.load(
                            activity, adUnitId,
                            getAdsRequest(context),
                            object : RewardedAdLoadCallback() {
                                // A newer load overwrites any rewarded ad already held. The caller
                                // is not notified of success; a ready ad shows up only as a
                                // non-null slot when showRewardedAd runs.
                                override fun onAdLoaded(ad: RewardedAd) {
                                    rewardedAd = ad
                                }

                                override fun onAdFailedToLoad(adError: LoadAdError) {
                                    rewardedAd = null
                                    // Fall back to the next lower eCPM floor, then report the failure
                                    when (eCPMFloor) {
                                        // Retries pass activity as both context and activity, so
                                        // from the second floor on the caller's original context
                                        // argument is no longer used.
                                        ECPM_FLOOR_HIGH -> loadRewardedAd(activity, activity, listenerAdLoad, ECPM_FLOOR_MEDIUM)
                                        ECPM_FLOOR_MEDIUM -> loadRewardedAd(activity, activity, listenerAdLoad, ECPM_FLOOR_ALL)
                                        else -> listenerAdLoad.onAdsLoadError()
                                    }
                                }
                            }
                        )
                    } catch (e: Exception) {
                        AppLog.e("$TAG loadRewardedAd : $e")

                        val bundle = Bundle()
                        bundle.putString("error_reason", e.toString())
                        FBAnalytics.onFirebaseEventLog(activity, "ad_rewarded_load_failed", bundle)
                    }
                }

                else -> {}
            }
        }


        /**
         * Shows the held rewarded ad and reports the outcome through listenerAdShow. Unlike
         * showInterstitialAd and showRewardedInterstitialAd, it reads neither consent nor network.
         * A new load from the high floor starts right away when no ad is held, and otherwise when
         * the shown ad is dismissed or fails to show.
         */
        fun showRewardedAd(
            context: Context?,
            activity: Activity?,
            listenerAdShow: OnAdShowListener,
            listenerAdLoad: OnAdLoadListener
        ) {
            if (context == null) {
                return
            }
            if (activity == null || activity.isFinishing) {
                return
            }

            if (rewardedAd != null) {
                // The callback is attached before show. Dismissal reports onAdShowDismissed and
                // failure reports onAdsShowError. Both clear the slot before reloading, so a later
                // show call cannot reuse the finished ad.
                rewardedAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        rewardedAd = null
                        listenerAdShow.onAdShowDismissed()
                        loadRewardedAd(activity, activity, listenerAdLoad, ECPM_FLOOR_HIGH)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        rewardedAd = null
                        listenerAdShow.onAdsShowError()
                        loadRewardedAd(activity, activity, listenerAdLoad, ECPM_FLOOR_HIGH)
                    }
                }
                // The reward lambda reads the amount inside a try, and if reading it throws, 0 is
                // reported. onAdsShowEarnedReward and the ad_rewarded_points event are sent
                // whether or not the read succeeded.
                rewardedAd?.show(activity) { rewardItem ->
                    var rewardAmount = 0
                    try {
                        rewardAmount = rewardItem.amount
                        AppLog.e("$TAG showRewardedAd onUserEarnedReward: ${rewardItem.type}")
                        AppLog.e("$TAG showRewardedAd onUserEarnedReward: ${rewardItem.amount}")
                    } catch (e: Exception) {
                        AppLog.e("$TAG showRewardedAd onUserEarnedReward: $e")
                    }
                    listenerAdShow.onAdsShowEarnedReward(rewardAmount)
                    FBAnalytics.onFirebaseEventLog(activity, "ad_rewarded_points")
                }
            } else {
                // With nothing loaded, the caller gets onAdsShowError at once and a load is
                // started for the next attempt. This method does not wait for that load.
                listenerAdShow.onAdsShowError()
                loadRewardedAd(activity, activity, listenerAdLoad, ECPM_FLOOR_HIGH)
            }
        }

        /***********************************************************************************************************************************
         *  Rewarded Ads Interstitial
         ***********************************************************************************************************************************
         */
        fun loadRewardedInterstitialAd(
            context: Context?,
            activity: Activity?,
            listenerAdLoad: OnAdLoadListener,
            eCPMFloor: String
        ) {

            // Same floor fallback as loadRewardedAd, for the rewarded interstitial format, storing
            // the result in rewardedInterstitialAd. listenerAdLoad again hears only about the
            // final failure at the all floor.
            if (context == null) {
                return
            }
            if (activity == null || activity.isFinishing) {
                return
            }
            if (!NetworkUtils.isNetworkAvailable(context)) {
                return
            }
            consentInformation = UserMessagingPlatform.getConsentInformation(activity)
            when ((consentInformation.consentStatus)) {
                ConsentInformation.ConsentStatus.OBTAINED,
                ConsentInformation.ConsentStatus.NOT_REQUIRED -> {
                    try {
                        var adUnitId: String = context.getString(R.string.GOOGLE_Admob_RewardAd_Interstitial_All)
                        adUnitId =
                            when (eCPMFloor) {
                                ECPM_FLOOR_HIGH -> {
                                    context.resources.getString(R.string.GOOGLE_Admob_RewardAd_Interstitial_High)
                                }

                                ECPM_FLOOR_MEDIUM -> {
                                    context.resources.getString(R.string.GOOGLE_Admob_RewardAd_Interstitial_Medium)
                                }

                                else -> {
                                    context.resources.getString(R.string.GOOGLE_Admob_RewardAd_Interstitial_All)
                                }
                            }
                        RewardedInterstitialAd.load(
                            activity,
                            adUnitId,
                            getAdsRequest(context),
                            object : RewardedInterstitialAdLoadCallback() {
                                override fun onAdLoaded(ad: RewardedInterstitialAd) {
                                    rewardedInterstitialAd = ad
                                }

                                override fun onAdFailedToLoad(adError: LoadAdError) {
                                    rewardedInterstitialAd = null
                                    // Fall back to the next lower eCPM floor, then report the failure
                                    when (eCPMFloor) {
                                        // As in loadRewardedAd, retries pass activity as both
                                        // context and activity.
                                        ECPM_FLOOR_HIGH -> loadRewardedInterstitialAd(activity, activity, listenerAdLoad, ECPM_FLOOR_MEDIUM)
                                        ECPM_FLOOR_MEDIUM -> loadRewardedInterstitialAd(activity, activity, listenerAdLoad, ECPM_FLOOR_ALL)
                                        else -> listenerAdLoad.onAdsLoadError()
                                    }
                                }
                            }
                        )
                    } catch (e: Exception) {
                        // Setup exceptions are reported as ad_reward_interstitial_load_failed.
                        // They neither try a lower floor nor call listenerAdLoad.
                        AppLog.e("$TAG loadRewardedInterstitialAd : $e")

                        val bundle = Bundle()
                        bundle.putString("error_reason", e.toString())
                        FBAnalytics.onFirebaseEventLog(
                            activity,
                            "ad_reward_interstitial_load_failed",
                            bundle
                        )
                    }
                }

                else -> {

                }
            }
        }

        /**
         * Mirrors showRewardedAd for the rewarded interstitial slot, with one difference: when
         * consent is neither OBTAINED nor NOT_REQUIRED it returns without doing anything, so
         * neither listener is called. Network availability is not checked here.
         */
        fun showRewardedInterstitialAd(
            context: Context?,
            activity: Activity?,
            listenerAdShow: OnAdShowListener,
            listenerAdLoad: OnAdLoadListener
        ) {
            if (context == null) {
                return
            }
            if (activity == null || activity.isFinishing) {
                return
            }
            consentInformation = UserMessagingPlatform.getConsentInformation(activity)
            when ((consentInformation.consentStatus)) {
                ConsentInformation.ConsentStatus.OBTAINED,
                ConsentInformation.ConsentStatus.NOT_REQUIRED -> {
                    if (rewardedInterstitialAd != null) {
                        rewardedInterstitialAd!!.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                // Dismissal clears the slot, reports onAdShowDismissed and
                                // preloads from the high floor. A failure to show follows the same
                                // path but reports onAdsShowError.
                                override fun onAdDismissedFullScreenContent() {
                                    rewardedInterstitialAd = null
                                    listenerAdShow.onAdShowDismissed()
                                    loadRewardedInterstitialAd(activity, activity, listenerAdLoad, ECPM_FLOOR_HIGH)
                                }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    rewardedInterstitialAd = null
                                    listenerAdShow.onAdsShowError()
                                    loadRewardedInterstitialAd(activity, activity, listenerAdLoad, ECPM_FLOOR_HIGH)
                                }
                            }
                        // Reward reporting matches showRewardedAd but logs
                        // ad_reward_interstitial_points. An amount that cannot be read is reported
                        // as 0.
                        rewardedInterstitialAd?.show(activity) { rewardItem ->
                            var rewardAmount = 0
                            try {
                                rewardAmount = rewardItem.amount
                                AppLog.e("$TAG showRewardedInterstitialAd onUserEarnedReward: ${rewardItem.type}")
                                AppLog.e("$TAG showRewardedInterstitialAd onUserEarnedReward: ${rewardItem.amount}")
                            } catch (e: Exception) {
                                AppLog.e("$TAG showRewardedInterstitialAd onUserEarnedReward: $e")
                            }
                            listenerAdShow.onAdsShowEarnedReward(rewardAmount)
                            FBAnalytics.onFirebaseEventLog(activity, "ad_reward_interstitial_points")
                        }
                    } else {
                        // With no ad held, the error is reported at once and a fresh load from the
                        // high floor begins.
                        listenerAdShow.onAdsShowError()
                        loadRewardedInterstitialAd(activity, activity, listenerAdLoad, ECPM_FLOOR_HIGH)
                    }
                }

                else -> {

                }
            }
        }

        /***********************************************************************************************************************************
         *  App Open Ads
         ***********************************************************************************************************************************
         */

        fun checkAppOpenAdTimer(activity: Activity?): Boolean {
            // Only decides whether an app-open ad is due; it shows nothing. It writes
            // OPEN_AD_CURRENT_TIMESTAMP only on the first run, so restarting the interval after a
            // show is left to the caller, which can write that public key.
            if (activity == null || activity.isFinishing) {
                return false
            }

            var isOpenAdShow = false
            try {
                // With Ad_Remove_Count true, everything is skipped and false is returned. Unlike
                // in the interstitial check, the flag read itself sits inside the try.
                if (!SharedPreferenceUtils.getInstance(activity).getBoolean("Ad_Remove_Count")) {
                    val openAdTime =
                        SharedPreferenceUtils.getInstance(activity)
                            .getString(ANDROID_ADMOB_OPEN_AD_TIME, OPEN_AD_DEFAULT_TIMER.toString())

                    val preOldTimestamp: Long =
                        SharedPreferenceUtils.getInstance(activity).getLong(OPEN_AD_CURRENT_TIMESTAMP)
                    val currTimestamp: Long = Calendar.getInstance().timeInMillis

                    AppLog.e("$TAG Open Ad currTimestamp :: $currTimestamp")
                    AppLog.e("$TAG Open Ad oldTimestamp :: $preOldTimestamp")

                    // Example: a stored 0 returns true and stores now. With the 60 s default, a
                    // stored 2,000,000 ms and a current 2,061,500 ms give 61 s, which is at least
                    // 60, so the check returns true.
                    if (preOldTimestamp == 0L) {
                        isOpenAdShow = true
                        SharedPreferenceUtils.getInstance(activity)
                            .putLong(OPEN_AD_CURRENT_TIMESTAMP, currTimestamp)
                    } else {
                        val diffInSec: Long =
                            TimeUnit.MILLISECONDS.toSeconds(currTimestamp - preOldTimestamp)

                        AppLog.e("$TAG Open Ad diffInSec :: $diffInSec")
                        AppLog.e("$TAG Open Ad openAdTime :: $openAdTime")

                        // A null or non-numeric interval string throws here. The catch below logs
                        // it and the method returns false, as the interstitial check does.
                        if (diffInSec >= openAdTime!!.toInt()) {
                            isOpenAdShow = true
                        }
                    }
                }
            } catch (e: Exception) {
                AppLog.e("$TAG Open Ad Exception $e")
            }

            return isOpenAdShow
        }


        /**
         * Called only when a rewarded or rewarded-interstitial load chain fails at the all floor.
         * There is no success callback, so callers learn that an ad is ready only by calling a
         * show method.
         */
        interface OnAdLoadListener {
            fun onAdsLoadError()
        }

        /**
         * onAdShowDismissed and onAdsShowError come from the full-screen callback or from an empty
         * slot, and each is followed by a new load from the high floor. onAdsShowEarnedReward
         * carries the reward amount, which is 0 when it could not be read.
         */
        interface OnAdShowListener {
            fun onAdShowDismissed()
            fun onAdsShowError()
            fun onAdsShowEarnedReward(earnedReward: Int)
        }
    }
}
