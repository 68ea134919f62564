/*
 * Fetches and activates Firebase Remote Config values, then copies the ones it reads into static
 * fields on AppAdmob and AppPurchase and into shared preferences. setFirebaseRemoteConfig starts
 * the fetch, and its completion callback runs getFirebaseRemoteConfigKeys. That method calls each
 * fetch helper in turn. Each step first checks that the activity is still alive, because the
 * callback can arrive after the screen has started finishing. Preferences are written under the
 * same key names as the remote parameters, and only non-empty values are written, so an empty
 * value leaves the last stored one in place.
 */
package com.zentetec.budget.expensemanager.utils

import android.app.Activity
import android.text.TextUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.zentetec.budget.expensemanager.prefs.SharedPreferenceUtils
import com.pelvavia.gurbaniradio.livekirtan.InAppBilling.AppPurchase

class FBRemoteConfig {
    companion object {
        const val TAG = "RemoteConfig"
        const val KEY_PLACE_API_KEY = "place_api_key_android"

        fun setFirebaseRemoteConfig(activity: Activity?) {
            // Nothing is fetched, and no callback is registered, when there is no live activity.
            if (activity == null || activity.isFinishing) return
            val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            try {
                // With a 3600-second minimum interval, fetchAndActivate called again within an
                // hour serves cached values instead of contacting the backend.
                val configSettings = FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3600).build()
                // This settings update is not awaited, and the fetch starts right after it.
                mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
                val task = mFirebaseRemoteConfig.fetchAndActivate()
                // The listener is scoped to the activity, so it is removed if the activity stops
                // before the task completes.
                task.addOnCompleteListener(activity
                ) { completedTask ->
                    if (completedTask.isSuccessful) {
                        // The result is true only when newly fetched values were activated, and
                        // false when the active values were already current.
                        AppLog.e("$TAG setFirebaseRemoteConfig Fetch  succeeded " + completedTask.result)
                    } else {
                        AppLog.e("$TAG setFirebaseRemoteConfig Fetch  failed")
                    }
                    // This runs on failure too, so the keys are read from whatever values are
                    // currently active, or from defaults.
                    getFirebaseRemoteConfigKeys(activity, mFirebaseRemoteConfig)
                }
            } catch (e: Exception) {
                // This catches only exceptions thrown while starting the fetch, not exceptions
                // thrown later inside the completion callback.
                AppLog.e(TAG + " setFirebaseRemoteConfig " + e)
            }
        }

        private fun getFirebaseRemoteConfigKeys(
            activity: Activity?,
            mFirebaseRemoteConfig: FirebaseRemoteConfig
        ) {
            // This repeats the liveness check because the callback may arrive after the activity
            // has begun finishing.
            if (activity == null || activity.isFinishing) return
            fetchAppCommonsValues(activity, mFirebaseRemoteConfig)
            fetchGoogleAPIValues(activity, mFirebaseRemoteConfig)
            fetchAdMobValues(activity, mFirebaseRemoteConfig)
            fetchAppUpdateValues(activity, mFirebaseRemoteConfig)
            fetchAppRatingValues(activity, mFirebaseRemoteConfig)
            fetchInAppPurchaseValues(activity, mFirebaseRemoteConfig)
        }

        private fun fetchAppCommonsValues(
            activity: Activity?,
            mFirebaseRemoteConfig: FirebaseRemoteConfig
        ) {
            if (activity == null || activity.isFinishing) return
        }

        private fun fetchGoogleAPIValues(
            activity: Activity?,
            mFirebaseRemoteConfig: FirebaseRemoteConfig
        ) {
            if (activity == null || activity.isFinishing) return
            try {
                // getString returns an empty string when the parameter is not defined, which is
                // why emptiness is checked next.
                val googleApiKey = mFirebaseRemoteConfig.getString(KEY_PLACE_API_KEY)
                // When the value is empty, the preference is left as it is, so a key stored
                // earlier stays in use.
                if (!TextUtils.isEmpty(googleApiKey)) {
                    SharedPreferenceUtils.getInstance(activity)
                        .putString(KEY_PLACE_API_KEY, googleApiKey)
                    // The key itself is not written to the log
                    AppLog.e(TAG + " fetchGoogleAPIValues googleApiKey updated")
                }
            } catch (e: Exception) {
                AppLog.e("$TAG fetchGoogleAPIValues $e")
            }
        }

        private fun fetchInAppPurchaseValues(
            activity: Activity?,
            mFirebaseRemoteConfig: FirebaseRemoteConfig
        ) {
            if (activity == null || activity.isFinishing) return
            try {
                // The field is assigned before the empty check, so in memory it can be empty while
                // the stored preference keeps the last non-empty value.
                AppPurchase.purchasePopUpFrequency = mFirebaseRemoteConfig.getString("android_in_app_purchase_popup")
                if (!TextUtils.isEmpty(AppPurchase.purchasePopUpFrequency)) {
                    SharedPreferenceUtils.getInstance(activity)
                        .putString("android_in_app_purchase_popup", AppPurchase.purchasePopUpFrequency)
                    AppLog.e(TAG + " fetchInAppPurchaseValues purchasePopUpFrequency " + AppPurchase.purchasePopUpFrequency)
                }
            } catch (e: Exception) {
                AppLog.e("$TAG fetchInAppPurchaseValues $e")
            }
        }

        private fun fetchAdMobValues(
            activity: Activity?,
            mFirebaseRemoteConfig: FirebaseRemoteConfig
        ) {
            if (activity == null || activity.isFinishing) return
            try {
                // All four values are kept as raw strings and are not parsed here.
                AppAdmob.interstitialAdTime =
                    mFirebaseRemoteConfig.getString("android_admob_interstitial_time")
                AppAdmob.openAdTime = mFirebaseRemoteConfig.getString("android_admob_open_ad_time")
                AppAdmob.nativeAdFrequency = mFirebaseRemoteConfig.getString("android_admob_native_frequency")
                AppAdmob.rewardAdType = mFirebaseRemoteConfig.getString("android_admob_rewarded_type")

                // Each value is checked and saved on its own; for example, if only the open ad
                // time is non-empty, only that preference is written.
                if (!TextUtils.isEmpty(AppAdmob.interstitialAdTime)) {
                    AppLog.e(TAG + " fetchAdMobValues interstitialAdTime " + AppAdmob.interstitialAdTime)
                    SharedPreferenceUtils.getInstance(activity)
                        .putString("android_admob_interstitial_time", AppAdmob.interstitialAdTime)
                }
                if (!TextUtils.isEmpty(AppAdmob.openAdTime)) {
                    AppLog.e(TAG + " fetchAdMobValues openAdTime " + AppAdmob.openAdTime)
                    SharedPreferenceUtils.getInstance(activity)
                        .putString("android_admob_open_ad_time", AppAdmob.openAdTime)
                }
                if (!TextUtils.isEmpty(AppAdmob.nativeAdFrequency)) {
                    AppLog.e(TAG + " fetchAdMobValues nativeAdFrequency " + AppAdmob.nativeAdFrequency)
                    SharedPreferenceUtils.getInstance(activity)
                        .putString("android_admob_native_frequency", AppAdmob.nativeAdFrequency)
                }
                if (!TextUtils.isEmpty(AppAdmob.rewardAdType)) {
                    AppLog.e(TAG + " fetchAdMobValues rewardAdType " + AppAdmob.rewardAdType)
                    SharedPreferenceUtils.getInstance(activity)
                        .putString("android_admob_rewarded_type", AppAdmob.rewardAdType)
                }
            } catch (e: Exception) {
                // One exception here skips every remaining step, but any fields already assigned
                // keep their new values.
                AppLog.e("$TAG fetchAdMobValues $e")
            }
        }

        private fun fetchAppUpdateValues(
            activity: Activity?,
            mFirebaseRemoteConfig: FirebaseRemoteConfig
        ) {
            if (activity == null || activity.isFinishing) return
        }

        private fun fetchAppRatingValues(
            activity: Activity?,
            mFirebaseRemoteConfig: FirebaseRemoteConfig
        ) {
            if (activity == null || activity.isFinishing) return
        }
    }
}
