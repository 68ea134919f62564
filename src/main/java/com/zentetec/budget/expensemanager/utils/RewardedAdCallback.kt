/*
 * Full-screen callback for the rewarded ad stored in AppAdmob.rewardedAd. On dismissal or show
 * failure it clears that reference and starts loading a new ad from the high eCPM floor with the
 * same load listener. It then tells the show listener which of those two outcomes happened. All
 * events are logged and sent to Firebase analytics.
 */
package com.zentetec.budget.expensemanager.utils

import android.app.Activity
import android.os.Bundle
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class RewardedAdCallback(private val activity: Activity,
                         private val listenerAdLoad: AppAdmob.Companion.OnAdLoadListener,
                         private val listenerAdShow: AppAdmob.Companion.OnAdShowListener) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        AppLog.e("AppAdmob rewardedAd : Ad was shown.")
        FBAnalytics.onFirebaseEventLog(activity, "ad_rewarded_show")
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AppLog.e("AppAdmob rewardedAd : Ad failed to show.")
        AppAdmob.rewardedAd = null
        // The activity is passed as both the context and the activity argument of the reload.
        AppAdmob.loadRewardedAd(activity, activity, listenerAdLoad, "high")

        // The show listener is called after the reference is cleared and the reload is requested,
        // so its handler already sees rewardedAd as null.
        listenerAdShow.onAdsShowError()

        val bundle = Bundle()
        bundle.putString("error_reason", adError.toString())
        FBAnalytics.onFirebaseEventLog(activity, "ad_rewarded_show_failed", bundle)
    }

    override fun onAdDismissedFullScreenContent() {
        AppLog.e("AppAdmob setRewardedAd : Ad was dismissed.")
        AppAdmob.rewardedAd = null
        AppAdmob.loadRewardedAd(activity, activity, listenerAdLoad, "high")

        // A dismissal reports onAdShowDismissed, while a show failure reports onAdsShowError.
        listenerAdShow.onAdShowDismissed()

        FBAnalytics.onFirebaseEventLog(activity, "ad_rewarded_close")
    }

    override fun onAdClicked() {
        super.onAdClicked()
        AppLog.e("AppAdmob setRewardedAd : Ad was clicked.")
        FBAnalytics.onFirebaseEventLog(activity, "ad_rewarded_click")
    }

    override fun onAdImpression() {
        super.onAdImpression()
        AppLog.e("AppAdmob setRewardedAd : Ad recorded an impression.")
        FBAnalytics.onFirebaseEventLog(activity, "ad_rewarded_impression")
    }
}
