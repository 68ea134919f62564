/*
 * Full-screen callback for the interstitial ad held in AppAdmob.mInterstitialAd. When the ad is
 * shown, dismissed or fails to show, it saves the current epoch milliseconds under
 * Ad_Interstitial_Timestamp in shared preferences. On dismissal or failure it also clears the
 * shared ad reference and starts loading a replacement from the high eCPM floor. Every event is
 * logged and reported to Firebase analytics.
 */
package com.zentetec.budget.expensemanager.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.zentetec.budget.expensemanager.prefs.SharedPreferenceUtils
import java.util.Calendar

class InterstitialAdCallback(private val activity: Activity,
                             private val context: Context) : FullScreenContentCallback() {
    override fun onAdClicked() {
        super.onAdClicked()
        AppLog.e("AppAdmob showInterstitialAd : Ad was clicked.")
        FBAnalytics.onFirebaseEventLog(activity, "ad_interstitial_click")
    }

    override fun onAdImpression() {
        super.onAdImpression()
        AppLog.e("AppAdmob showInterstitialAd : Ad recorded an impression.")
        FBAnalytics.onFirebaseEventLog(activity, "ad_interstitial_impression")
    }

    override fun onAdDismissedFullScreenContent() {
        // The ad is cleared before the reload, so the slot stays empty until a new ad arrives.
        AppAdmob.mInterstitialAd = null
        AppLog.e("AppAdmob showInterstitialAd : Ad dismissed fullscreen content.")
        // The timestamp is written on show and written again on dismissal, so after a normal view
        // it holds the dismissal time.
        val timeInMillis = Calendar.getInstance().timeInMillis
        SharedPreferenceUtils.getInstance(activity).putLong("Ad_Interstitial_Timestamp", timeInMillis)
        AppAdmob.loadInterstitialAd(context, activity, "high")
        FBAnalytics.onFirebaseEventLog(activity, "ad_interstitial_close")
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AppAdmob.mInterstitialAd = null
        // Here the reload is requested before the timestamp is written, the reverse of the
        // dismissal path; both paths end with the same stored state.
        AppAdmob.loadInterstitialAd(context, activity, "high")
        AppLog.e("AppAdmob showInterstitialAd: Ad failed to show fullscreen content.")
        val timeInMillis = Calendar.getInstance().timeInMillis
        // The timestamp is stored even though the ad never appeared.
        SharedPreferenceUtils.getInstance(activity).putLong("Ad_Interstitial_Timestamp", timeInMillis)

        val bundle = Bundle()
        bundle.putString("error_reason", adError.toString())
        FBAnalytics.onFirebaseEventLog(activity, "ad_interstitial_show_failed", bundle)
    }

    override fun onAdShowedFullScreenContent() {
        AppLog.e("AppAdmob showInterstitialAd : Ad showed fullscreen content.")
        val timeInMillis = Calendar.getInstance().timeInMillis
        SharedPreferenceUtils.getInstance(activity).putLong("Ad_Interstitial_Timestamp", timeInMillis)
        FBAnalytics.onFirebaseEventLog(activity, "ad_interstitial_show")
    }
}
