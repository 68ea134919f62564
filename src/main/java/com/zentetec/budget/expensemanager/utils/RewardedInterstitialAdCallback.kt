/*
 * Full-screen callback for the rewarded interstitial ad held in AppAdmob.rewardedInterstitialAd.
 * It follows the same order as the rewarded callback. On dismissal or show failure it clears the
 * shared reference, requests a replacement from the high eCPM floor with the original load
 * listener, and then notifies the show listener. Analytics events use the ad_reward_interstitial
 * prefix.
 */
package com.zentetec.budget.expensemanager.utils

import android.app.Activity
import android.os.Bundle
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class RewardedInterstitialAdCallback(private val activity: Activity,
                                     private val listenerAdLoad: AppAdmob.Companion.OnAdLoadListener,
                                     private val listenerAdShow: AppAdmob.Companion.OnAdShowListener) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        AppLog.e("AppAdmob showRewardedInterstitialAd : Ad was shown.")
        FBAnalytics.onFirebaseEventLog(activity, "ad_reward_interstitial_show")
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AppLog.e("AppAdmob showRewardedInterstitialAd : Ad failed to show.")
        AppAdmob.rewardedInterstitialAd = null
        // The same activity fills both the context and the activity parameters of the reload.
        AppAdmob.loadRewardedInterstitialAd(activity, activity, listenerAdLoad, "high")

        // The show listener is notified last, so any code it runs sees the ad slot already empty
        // and a reload already requested.
        listenerAdShow.onAdsShowError()

        val bundle = Bundle()
        bundle.putString("error_reason", adError.toString())
        FBAnalytics.onFirebaseEventLog(activity, "ad_reward_interstitial_show_failed", bundle)
    }

    override fun onAdDismissedFullScreenContent() {
        AppLog.e("AppAdmob showRewardedInterstitialAd : Ad was dismissed.")
        AppAdmob.rewardedInterstitialAd = null
        AppAdmob.loadRewardedInterstitialAd(activity, activity, listenerAdLoad, "high")

        // Dismissal is reported through onAdShowDismissed, separately from the onAdsShowError path
        // above.
        listenerAdShow.onAdShowDismissed()

        FBAnalytics.onFirebaseEventLog(activity, "ad_reward_interstitial_close")
    }

    /**
     * Clicks and impressions only log and report to analytics; they leave the shared ad reference
     * unchanged.
     */
    override fun onAdClicked() {
        super.onAdClicked()
        AppLog.e("AppAdmob showRewardedInterstitialAd : Ad was clicked.")
        FBAnalytics.onFirebaseEventLog(activity, "ad_reward_interstitial_click")
    }

    override fun onAdImpression() {
        super.onAdImpression()
        AppLog.e("AppAdmob showRewardedInterstitialAd : Ad recorded an impression.")
        FBAnalytics.onFirebaseEventLog(activity, "ad_reward_interstitial_impression")
    }
}
