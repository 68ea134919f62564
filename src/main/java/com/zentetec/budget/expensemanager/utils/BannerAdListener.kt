/*
 * Banner listener that shows its LinearLayout when an ad loads. On each failure it retries through
 * AppAdmob at the next lower eCPM floor, from high to medium to all, and hides the container once
 * all fails. Every event is logged and sent to Firebase analytics, and each failure reports the
 * floor tried and the error text.
 */
package com.zentetec.budget.expensemanager.utils

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class BannerAdListener(
    private val activity: Activity, private val eCPMFloor: String, private val linearLayout: LinearLayout
) : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        FBAnalytics.onFirebaseEventLog(activity, "ad_banner_click")
        AppLog.e("AppAdmob loadBannerAds=> onAdClicked")
    }

    override fun onAdClosed() {
        FBAnalytics.onFirebaseEventLog(activity, "ad_banner_close")
        AppLog.e("AppAdmob loadBannerAds=> onAdClosed")
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        val bundle = Bundle()
        // Retry with the next lower eCPM floor, hide the banner once all floors failed
        if (eCPMFloor == "high") {
            AppAdmob.loadBannerAds(activity, linearLayout, "medium")
            // The bundle records the floor that just failed, not the floor being retried.
            bundle.putString("eCPM_floor", "high")
        } else if (eCPMFloor == "medium") {
            AppAdmob.loadBannerAds(activity, linearLayout, "all")
            bundle.putString("eCPM_floor", "medium")
        } else {
            linearLayout.visibility = View.GONE
            bundle.putString("eCPM_floor", "all")
        }
        AppLog.e("AppAdmob loadBannerAds=> onAdFailedToLoad $adError")
        AppLog.e("AppAdmob loadBannerAds=> onAdFailedToLoad eCPMFloor $eCPMFloor")
        bundle.putString("error_reason", adError.toString())
        FBAnalytics.onFirebaseEventLog(activity, "ad_banner_load_failed", bundle)
    }

    override fun onAdImpression() {
        AppLog.e("AppAdmob loadBannerAds=> onAdImpression eCPMFloor $eCPMFloor")
        FBAnalytics.onFirebaseEventLog(activity, "ad_banner_impression")
    }

    override fun onAdLoaded() {
        // Shows the container again, undoing any GONE left by an earlier chain in which every
        // floor failed.
        linearLayout.visibility = View.VISIBLE
        AppLog.e("AppAdmob loadBannerAds=> onAdLoaded eCPMFloor $eCPMFloor")
        FBAnalytics.onFirebaseEventLog(activity, "ad_banner_load")
    }

    override fun onAdOpened() {
        AppLog.e("AppAdmob loadBannerAds=> onAdOpened")
        FBAnalytics.onFirebaseEventLog(activity, "ad_banner_open")
    }
}
