/*
 * Sets up the AppLovin and AdColony ad networks for mediated Google Mobile Ads requests. Two
 * helpers add per-network extras to an AdRequest.Builder and hand the same builder back. Two
 * others take a Context, return early on null and apply SDK-level settings. Every method catches
 * exceptions and logs them through AppLog.e rather than throwing, so a failure stops only the
 * remaining steps of that method.
 */
package com.zentetec.budget.expensemanager.utils

import android.content.Context
import android.os.Bundle
import com.adcolony.sdk.AdColonyAppOptions
import com.applovin.mediation.AppLovinExtras
import com.applovin.mediation.ApplovinAdapter
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.sdk.AppLovinSdkSettings
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VersionInfo
import com.jirbo.adcolony.AdColonyAdapter
import com.jirbo.adcolony.AdColonyBundleBuilder

/**
 * Only a companion object is declared, so callers use AppMediation.method() with no instance and
 * no shared state.
 */
class AppMediation {

    companion object{

        const val TAG = "AppMediation"

        /**
         * The builder passed in is returned even when adding the extras throws, so a call can sit
         * inside a builder chain before build().
         */
        fun setAppLovinAddNetworkExtrasBundle(adRequestBuilder: AdRequest.Builder): AdRequest.Builder {

            try {
                // The extras are added before the builder is returned, so a request built right
                // after this call carries them.
                val myExtras: Bundle = AppLovinExtras.Builder().setMuteAudio(true).build()
                adRequestBuilder.addNetworkExtrasBundle(ApplovinAdapter::class.java, myExtras)
            } catch (e: java.lang.Exception) {
                AppLog.e("AppMediation setAppLovinAddNetworkExtrasBundle  $e")
            }
            return adRequestBuilder
        }

        fun initializeAppLovinSdk(context: Context?) {
            // A null context ends the call silently, with nothing configured and nothing logged.
            if (context == null) return
            try {
                // Both privacy flags are written before the SDK instance is created and
                // initialized, so they are already set when initialization starts.
                AppLovinPrivacySettings.setHasUserConsent(true, context)
                AppLovinPrivacySettings.setIsAgeRestrictedUser(true, context)
                val settings = AppLovinSdkSettings(context)
                settings.isExceptionHandlerEnabled = true
                settings.setVerboseLogging(true)
                settings.isMuted = true
                // The settings above take effect only because they are passed into getInstance;
                // the callback does nothing but log the returned configuration.
                AppLovinSdk.getInstance(settings, context).initializeSdk { config: AppLovinSdkConfiguration ->
                    AppLog.e(
                        "AppMediation initializeAppLovinSdk onSdkInitialized getCountryCode " +
                                config.countryCode
                    )
                    AppLog.e(
                        "AppMediation initializeAppLovinSdk onSdkInitialized toString " +
                                config.toString()
                    )
                }

            } catch (e: java.lang.Exception) {
                AppLog.e("AppMediation initializeAppLovinSdk  $e")
            }
        }

        fun setAdColonyAppOptions(context: Context?) {
            if (context == null) return
            try {
                val appOptions: AdColonyAppOptions = AdColonyMediationAdapter.getAppOptions()
                // Opt in to GDPR
                appOptions.setPrivacyFrameworkRequired(AdColonyAppOptions.GDPR, true)
                // A fixed consent value is set here for the GDPR framework enabled on the line
                // above.
                appOptions.setPrivacyConsentString(AdColonyAppOptions.GDPR, "1")

                // This adapter instance is created only to read its adapter and SDK versions for
                // the log.
                val adapter = AdColonyMediationAdapter()
                val versionInfo: VersionInfo = adapter.getVersionInfo()
                val sdkVersionInfo: VersionInfo = adapter.getSDKVersionInfo()
                // The %03d pattern pads the micro part to three digits, so major 4, minor 8, micro
                // 12 gives "Adapter version: 4.8.012".
                val strVersion = String.format(
                    "Adapter version: %d.%d.%03d",
                    versionInfo.getMajorVersion(),
                    versionInfo.getMinorVersion(),
                    versionInfo.getMicroVersion()
                )
                AppLog.e("AppMediation setAdColonyAppOptions " + strVersion)
                val strSdkVersion = String.format(
                    "SDK version: %d.%d.%03d",
                    sdkVersionInfo.getMajorVersion(),
                    sdkVersionInfo.getMinorVersion(),
                    sdkVersionInfo.getMicroVersion()
                )
                AppLog.e("AppMediation setAdColonyAppOptions $strSdkVersion")

            } catch (e: java.lang.Exception) {
                AppLog.e("AppMediation setAdColonyAppOptions  $e")
            }
        }

        /**
         * This returns the same builder even when adding the extras fails, matching the AppLovin
         * helper.
         */
        fun setAdColonyAddNetworkExtrasBundle(adRequestBuilder: AdRequest.Builder): AdRequest.Builder {

            try {
                // As with the AppLovin extras, they are added before the builder is returned.
                adRequestBuilder.addNetworkExtrasBundle(
                    AdColonyAdapter::class.java, AdColonyBundleBuilder.build()
                )
            } catch (e: java.lang.Exception) {
                AppLog.e("AppMediation setAdColonyAddNetworkExtrasBundle  $e")
            }
            return adRequestBuilder
        }


    }
}
