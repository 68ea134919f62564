/*
 * Sends named events to Firebase Analytics and errors to Firebase Crashlytics, and holds the
 * string constants used as event names and parameter keys. An event call launches a coroutine on
 * the IO dispatcher and returns at once. Inside that coroutine, getCommonParams copies the
 * caller's bundle and adds app version, version code, OS and device fields, then the merged bundle
 * is printed through AppLog and, outside debug builds, passed to logEvent. logError and
 * logException skip Crashlytics in debug builds the same way. The nested interfaces only group
 * constants by screen or feature: companion values are event names, and each Param companion holds
 * bundle keys and some of their allowed values.
 */
package com.zentetec.budget.expensemanager.utils

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds no instance state, since every member sits in the companion or in a nested interface, so
 * callers never need to construct it.
 */
class FBAnalytics {

    companion object {

        /**
         * Prefix for every AppLog line written here; it is a var, so any code that reassigns it
         * changes that prefix for all later messages.
         */
        var TAG = "FB_Analytics"

        /**
         * Fire-and-forget: the caller's bundle is only read later on an IO thread, so changes the
         * caller makes to it after this returns can still end up in the logged event.
         */
        @JvmStatic
        fun onFirebaseEventLog(
            context: Context?,
            eventName: String,
            eventParams: Bundle
        ) {

            // A null context drops the event silently, with no Crashlytics record.
            if (context == null) {
                return
            }

            // The try covers only creating and launching the coroutine; the launched block runs
            // after this method returns, outside this catch.
            try {
                CoroutineScope(Dispatchers.IO).launch {

                    // The name length is printed because Firebase Analytics accepts event names of
                    // at most 40 characters.
                    AppLog.e(TAG + " onFirebaseEventLog::" + eventName + "::Event Length:: " + eventName.length)
                    AppLog.e("${TAG} onFirebaseEventLog::${eventParams}")

                    val mFinalParams = getCommonParams(context, eventParams)
                    AppLog.e("${TAG} onFirebaseEventLog::${mFinalParams}")

                    // Debug builds stop only after the parameters are built and printed, so the
                    // merged bundle can be checked in the log without anything being sent.
                    if (AppEnvironment.isDebug()) return@launch

                    val fbAnalytics = FirebaseAnalytics.getInstance(context)
                    // Collection is switched on again before every event, not just once at
                    // startup.
                    fbAnalytics.setAnalyticsCollectionEnabled(true)
                    fbAnalytics.logEvent(eventName, mFinalParams)

                    AppLog.e(TAG + " onFirebaseEventLog:: set logEvent")
                }
            } catch (e: Exception) {
                logException(e)
            }
        }

        /**
         * Same flow as the overload above, but the common fields are the only parameters.
         */
        @JvmStatic
        fun onFirebaseEventLog(
            context: Context?,
            eventName: String
        ) {

            if (context == null) {
                return
            }

            try {
                CoroutineScope(Dispatchers.IO).launch {

                    AppLog.e(TAG + " onFirebaseEventLog::" + eventName + "::Event Length:: " + eventName.length)

                    // A fresh empty Bundle makes getCommonParams skip its putAll and add just the
                    // common keys.
                    val mFinalParams = getCommonParams(context, Bundle())
                    AppLog.e("${TAG} onFirebaseEventLog::${mFinalParams}")

                    if (AppEnvironment.isDebug()) return@launch

                    val fbAnalytics = FirebaseAnalytics.getInstance(context)
                    fbAnalytics.setAnalyticsCollectionEnabled(true)
                    fbAnalytics.logEvent(eventName, mFinalParams)

                    AppLog.e(TAG + " onFirebaseEventLog:: set logEvent")
                }
            } catch (e: Exception) {
                logException(e)
            }
        }

        /**
         * Writes into a new Bundle rather than into params, so the caller's bundle is never
         * changed by this call.
         */
        internal fun getCommonParams(context: Context?, params: Bundle): Bundle {

            if (context == null) {
                // Bundle.EMPTY is a shared instance with no common fields at all.
                return Bundle.EMPTY
            }

            val mFinalParams = Bundle()

            try {

                // Caller entries are copied first so the common keys written after them win on a
                // name clash: a caller passing device_os = "iOS" still logs "Android".
                if (!params.isEmpty) mFinalParams.putAll(params)

                mFinalParams.putString(CommonParams.DEVICE_OS, "Android")

                // The "NA" fallback is the same text as CommonValues.NOT_APPLICABLE; each device
                // getter on the next lines is called twice, once for the check and once for the
                // value.
                val appVersion = if (AppTextUtils.isNotNullOrEmptyText(appCurrentVersion)) appCurrentVersion else "NA"
                val appVersionCode = if (AppTextUtils.isNotNullOrEmptyText(appCurrentVersionCode)) appCurrentVersionCode else "NA"
                val deviceOsVersion = if (AppTextUtils.isNotNullOrEmptyText(getDeviceOSVersion())) getDeviceOSVersion() else "NA"
                val deviceInfo = if (AppTextUtils.isNotNullOrEmptyText(getDeviceInfo())) getDeviceInfo() else "NA"

                mFinalParams.putString(CommonParams.APP_VERSION, appVersion)
                mFinalParams.putString(CommonParams.APP_VERSION_CODE, appVersionCode)
                mFinalParams.putString(CommonParams.DEVICE_OS_VERSION, deviceOsVersion)
                mFinalParams.putString(CommonParams.DEVICE_INFO, deviceInfo)
            } catch (e: Exception) {
            }

            return mFinalParams
        }

        /**
         * Crashlytics log only adds a message that is sent with a later crash or non-fatal report,
         * not a report of its own.
         */
        fun logError(error: String) {
            if (AppEnvironment.isDebug()) return
            FirebaseCrashlytics.getInstance().log(error)

            AppLog.e("$TAG onFirebaseEventLog:: set logError")
        }

        /**
         * Records a non-fatal report; both onFirebaseEventLog overloads send failures to launch
         * their coroutine here.
         */
        fun logException(exception: Throwable) {
            if (AppEnvironment.isDebug()) return
            FirebaseCrashlytics.getInstance().recordException(exception)

            AppLog.e("$TAG onFirebaseEventLog:: set logException")
        }

        /**
         * Joins maker and model, e.g. "samsung" and "SM-G991B" give "Samsung SM-G991B", while
         * "Google" and "Google Pixel" give "Google Pixel" with no repeated maker.
         */
        fun getDeviceInfo(): String {
            // The val model declared inside the try shadows this one, so the catch returns this
            // outer empty string.
            var model = ""
            try {
                val manufacturer = Build.MANUFACTURER
                val model = Build.MODEL
                // The prefix check is case-sensitive, so "samsung" does not match a model starting
                // with "Samsung" and the maker then appears twice.
                if (model.startsWith(manufacturer)) {
                    return capitalize(model)
                } else {
                    return capitalize(manufacturer) + " " + model
                }
            } catch (e: Exception) {
                return model
            }
        }

        /**
         * The user-visible release string, such as "14", not the numeric API level.
         */
        fun getDeviceOSVersion(): String {
            return Build.VERSION.RELEASE
        }

        /**
         * Reads Settings.Secure.ANDROID_ID and returns "" for a null context or when the lookup
         * throws.
         */
        private fun getActualDeviceId(context: Context?): String {
            var id = ""

            if (context == null) {
                return ""
            }

            try {
                id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                return id
            } catch (e: Exception) {
                return id
            }
        }

        // Upper-cases the first letter of every whitespace-separated word
        private fun capitalize(s: String): String {

            // Empty input comes back as is.
            if (TextUtils.isEmpty(s)) {
                return s
            }

            val chars = s.toCharArray()
            val builder = StringBuilder()
            // Only a letter clears this flag, so digits or punctuation before a word's first
            // letter do not use it up: "1st gen" becomes "1St Gen", and "sm-g991b" becomes
            // "Sm-g991b" because a hyphen is not whitespace. Letters after the first keep their
            // case, so "iPhone" becomes "IPhone".
            var capitalizeNext = true
            for (c in chars) {
                if (capitalizeNext && Character.isLetter(c)) {
                    builder.append(Character.toUpperCase(c))
                    capitalizeNext = false
                } else {
                    if (Character.isWhitespace(c)) {
                        capitalizeNext = true
                    }
                    builder.append(c)
                }
            }
            return builder.toString()
        }

        /**
         * Both getters return fixed literals rather than reading package info at runtime; since
         * they are never empty, getCommonParams never falls back to "NA" for them.
         */
        @JvmStatic
        val appCurrentVersion: String
            get() = "5.6"

        @JvmStatic
        val appCurrentVersionCode: String
            get() = "46"
    }

    /**
     * Keys that getCommonParams writes into every event, overwriting any caller entry with the
     * same name.
     */
    interface CommonParams {
        companion object {
            const val APP_VERSION = "app_version"
            const val APP_VERSION_CODE = "app_version_code"
            const val DEVICE_INFO = "device_info"
            const val DEVICE_OS_VERSION = "device_os_version"
            const val DEVICE_OS = "device_os"
        }
    }

    /**
     * NOT_APPLICABLE has the same text as the literal fallback used in getCommonParams.
     */
    interface CommonValues {
        companion object {
            const val NOT_APPLICABLE = "NA"
            const val ZERO_DEFAULT = 0
            const val ZERO_DEFAULT_DECIMAL = 0.0
        }
    }

    /**
     * Event names for ad lifecycle steps, grouped by ad format; each value is passed as eventName.
     */
    interface AdmobEvent {

        companion object {

            // basic ad
            const val AD_INTERSTITIAL_LOAD = "ad_interstitial_load"
            const val AD_INTERSTITIAL_LOAD_FAILED = "ad_interstitial_load_failed"

            const val AD_INTERSTITIAL_SHOW = "ad_interstitial_show"
            const val AD_INTERSTITIAL_SHOW_FAILED = "ad_interstitial_show_failed"

            const val AD_INTERSTITIAL_IMPRESSION = "ad_interstitial_impression"
            const val AD_INTERSTITIAL_CLICK = "ad_interstitial_click"
            const val AD_INTERSTITIAL_CLOSE = "ad_interstitial_close"

            const val AD_BANNER_OPEN = "ad_banner_open"

            const val AD_BANNER_LOAD = "ad_banner_load"
            const val AD_BANNER_LOAD_FAILED = "ad_banner_load_failed"

            const val AD_BANNER_IMPRESSION = "ad_banner_impression"
            const val AD_BANNER_CLICK = "ad_banner_click"
            const val AD_BANNER_CLOSE = "ad_banner_close"

            const val AD_REWARDED_LOAD = "ad_rewarded_load"
            const val AD_REWARDED_LOAD_FAILED = "ad_rewarded_load_failed"

            const val AD_REWARDED_SHOW = "ad_rewarded_show"
            const val AD_REWARDED_SHOW_FAILED = "ad_rewarded_show_failed"

            /**
             * Logs the plural string "ad_rewarded_points".
             */
            const val AD_REWARDED_POINT = "ad_rewarded_points"

            const val AD_REWARD_IMPRESSION = "ad_rewarded_impression"
            const val AD_REWARDED_CLICK = "ad_rewarded_click"
            const val AD_REWARDED_CLOSE = "ad_rewarded_close"

            /**
             * These constants are named REWARDED, but every logged string in this group, including
             * AD_REWARD_INTERSTITIAL_IMPRESSION, uses the "ad_reward_interstitial" prefix, so
             * reports must be searched by the string, not the constant name.
             */
            const val AD_REWARDED_INTERSTITIAL_LOAD = "ad_reward_interstitial_load"
            const val AD_REWARDED_INTERSTITIAL_LOAD_FAILED = "ad_reward_interstitial_load_failed"

            const val AD_REWARDED_INTERSTITIAL_SHOW = "ad_reward_interstitial_show"
            const val AD_REWARDED_INTERSTITIAL_SHOW_FAILED = "ad_reward_interstitial_show_failed"

            const val AD_REWARDED_INTERSTITIAL_POINT = "ad_reward_interstitial_points"

            const val AD_REWARD_INTERSTITIAL_IMPRESSION = "ad_reward_interstitial_impression"
            const val AD_REWARDED_INTERSTITIAL_CLICK = "ad_reward_interstitial_click"
            const val AD_REWARDED_INTERSTITIAL_CLOSE = "ad_reward_interstitial_close"

            // app open ad
            const val AD_OPEN_LOAD = "ad_open_load"
            const val AD_OPEN_LOAD_FAILED = "ad_open_load_failed"

            const val AD_OPEN_SHOW = "ad_open_show"
            const val AD_OPEN_SHOW_FAILED = "ad_open_show_failed"
            const val AD_OPEN_SHOW_COMPLETE = "ad_open_show_complete"

            const val AD_OPEN_IMPRESSION = "ad_open_impression"
            const val AD_OPEN_CLICK = "ad_open_click"
            const val AD_OPEN_CLOSE = "ad_open_close"

            // native ad
            const val AD_NATIVE_LOAD = "ad_native_load"
            const val AD_NATIVE_LOAD_FAILED = "ad_native_load_failed"

            const val AD_NATIVE_IMPRESSION = "ad_native_impression"
            const val AD_NATIVE_CLICK = "ad_native_click"
            const val AD_NATIVE_CLOSE = "ad_native_close"
            const val AD_NATIVE_OPEN = "ad_native_open"
        }

        /**
         * Bundle keys for ad events: ECPM_FLOOR is paired with one of the values listed after it,
         * and NATIVE_TYPE_KEY with one of the four native layout values.
         */
        interface Param {
            companion object {
                /**
                 * Every Param.ERROR in this class has the same "error_reason" text, so failures
                 * from all features share one parameter name; Firebase Analytics accepts parameter
                 * values of at most 100 characters.
                 */
                const val ERROR = "error_reason"

                // ECPM
                const val ECPM_FLOOR = "eCPM_floor"

                // ECPM Value
                const val ECPM_FLOOR_ALL = "all"
                const val ECPM_FLOOR_HIGH = "high"
                const val ECPM_FLOOR_MEDIUM = "medium"

                // Native Ads
                const val NATIVE_TYPE_KEY = "native_type"
                const val NATIVE_FULL_SCREEN = "native_full_screen"
                const val NATIVE_ROW = "native_row"
                const val NATIVE_CARD_VIEW = "native_card_view"
                const val NATIVE_BANNER = "native_banner"
            }
        }
    }

    /**
     * Event names for in-app update outcomes; only an error reason key is defined for them.
     */
    interface AppUpdateEvent {
        companion object {
            const val ANALYTICS_APP_UPDATE_SUCCESS = "app_update_success"
            const val ANALYTICS_APP_UPDATE_CANCEL = "app_update_cancel"
            const val ANALYTICS_APP_UPDATE_ERROR = "app_update_error"
            const val ANALYTICS_APP_UPDATE_DOWNLOADED = "app_update_downloaded"

            const val ANALYTICS_APP_UPDATE_COMPLETE = "app_update_complete"
        }

        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }
    }

    /**
     * Event names for taps on the social and website links.
     */
    interface FollowUsEvent {
        companion object {
            const val FOLLOW_US_ON_FACEBOOK = "follow_us_on_facebook"
            const val FOLLOW_US_ON_TWITTER = "follow_us_on_twitter"
            const val FOLLOW_US_ON_OUR_WEBSITE = "follow_us_on_our_website"
            const val FOLLOW_US_ON_INSTAGRAM = "follow_us_on_instagram"
        }

        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }
    }

    /**
     * Event names for adding and updating expense and income entries.
     */
    interface ExpenseIncomeEvent {
        companion object {
            const val EXPENSE_INCOME_PAGE_VISIT = "expense_income_page_visit"
            const val EXPENSE_ADD_CLICK = "expense_add_click"
            const val EXPENSE_UPDATE_CLICK = "expense_update_click"
            const val INCOME_ADD_CLICK = "income_add_click"
            const val INCOME_UPDATE_CLICK = "income_update_click"
        }

        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }
    }

    /**
     * The logged strings begin with "category_" whatever the constant names spell.
     */
    interface CategoryEvent {
        companion object {
            const val CATEOGRY_ADD_EXPENSE_PAGE_VISIT = "category_add_expense_page_visit"
            const val CATEOGRY_ADD_INCOME_PAGE_VISIT = "category_add_income_page_visit"
            const val CATEOGRY_EXPENSE_PAGE_VISIT = "category_expense_page_visit"
            const val CATEOGRY_INCOME_PAGE_VISIT = "category_income_page_visit"
            const val CATEOGRY_EXPENSE_LIST_PAGE_VISIT = "category_expense_list_page_visit"
            const val CATEOGRY_INCOME_LIST_PAGE_VISIT = "category_income_list_page_visit"
            const val CATEOGRY_ADD_EXPENSE_SAVE_CLICK = "category_add_expense_save_click"
            const val CATEOGRY_ADD_INCOME_SAVE_CLICK = "category_add_income_save_click"
        }

        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }
    }

    /**
     * Event names for the home screen, including month changes and filter use.
     */
    interface HomePageEvent {
        companion object {
            const val HOME_PAGE_VISIT = "home_page_visit"
            const val HOME_PAGE_MONTH_CHANGE = "home_page_month_change"
            const val HOME_PAGE_FILTER_CLICK = "home_page_filter_click"
            const val HOME_PAGE_FILTER_APPLY = "home_page_filter_apply"
        }

        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }
    }

    interface WikiPediaInfoEvent {
        companion object {
            const val WIKIPEDIA_PAGE_VISIT = "wikipedia_page_visit"
        }

        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }
    }

    /**
     * Event names for the list, detail and map screens of the finder feature.
     */
    interface FinderEvent {
        companion object {
            const val FINDER_LIST_PAGE_VISIT = "finder_list_page_visit"
            const val FINDER_DETAIL_PAGE_VISIT = "finder_detail_page_visit"

            const val FINDER_MAP_PAGE_VISIT = "finder_map_page_visit"
        }

        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }
    }

    /**
     * REPORT_PER_MONTHLY_PAGE_VISIT logs "report_per_month_page_visit", not a "per_monthly"
     * string.
     */
    interface ReportEvent {
        companion object {
            const val REPORT_PAGE_VISIT = "report_page_visit"
            const val REPORT_CATEGORY_PAGE_VISIT = "report_category_page_visit"
            const val REPORT_PER_MONTHLY_PAGE_VISIT = "report_per_month_page_visit"

            const val REPORT_MONTHLY_PAGE_VISIT = "report_monthly_page_visit"
            const val REPORT_MONTHLY_SHARE = "report_monthly_share"
            const val REPORT_MONTHLY_CLICK = "report_monthly_click"

            const val REPORT_CATEGORY_SHARE = "report_category_share"
            const val REPORT_CATEGORY_CLICK = "report_category_click"
        }

        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }
    }

    interface InfoEvent {
        companion object {
            const val INFO_PAGE_VISIT = "info_page_visit"
            const val INFO_SHARE_APP = "info_share_app"
            const val INFO_RATE_THIS_APP = "info_rate_this_app"
            const val INFO_MORE_APPS = "info_more_apps"
            const val INFO_CONTACT_US = "info_contact_us"
        }

        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }
    }

    /**
     * ANALYTICS_REVIEW_FEEDBACK_SUBMIT logs "review_feedback_send"; RATING is the bundle key for
     * the chosen star value.
     */
    interface ReviewEvent {

        companion object {
            const val ANALYTICS_REVIEW_SUCCESS = "review_success"
            const val ANALYTICS_REVIEW_CANCEL = "review_cancel"
            const val ANALYTICS_REVIEW_ERROR = "review_error"
            const val ANALYTICS_REVIEW_COMPLETE_UNSUCCESSFUL = "review_complete_unsuccessful"

            const val ANALYTICS_REVIEW_STAR = "review_star"
            const val ANALYTICS_REVIEW_FEEDBACK_SUBMIT = "review_feedback_send"
            const val ANALYTICS_REVIEW_FEEDBACK_CANCEL = "review_feedback_cancel"

            const val ANALYTICS_REVIEW_COMPLETE = "review_complete"
        }

        interface Param {
            companion object {
                const val ERROR = "error_reason"

                const val RATING = "rating"
            }
        }
    }

    /**
     * The two Billing constants log "subscription_service_finished" and
     * "subscription_service_disconnected", without the word billing.
     */
    interface SubscriptionEvent {
        companion object {
            const val SUBSCRIPTION_PAGE_VISIT = "subscription_page_visit"
            const val SUBSCRIPTION_IN_APP_PURCHASE_CLICK = "subscription_in_app_purchase_click"

            const val SUBSCRIPTION_IN_APP_RESTORED_CLICK = "subscription_in_app_restored_click"

            const val SUBSCRIPTION_Billing_Setup_Finished = "subscription_service_finished"
            const val SUBSCRIPTION_Billing_Service_Disconnected = "subscription_service_disconnected"

            const val SUBSCRIPTION_IN_APP_PURCHASED = "subscription_in_app_purchased"
            const val SUBSCRIPTION_IN_APP_CANCELED = "subscription_in_app_canceled"
            const val SUBSCRIPTION_IN_APP_FAILED = "subscription_in_app_failed"

            const val SUBSCRIPTION_IN_APP_ALREADY_PURCHASED = "subscription_in_app_already_purchased"
        }

        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }
    }

    /**
     * Event names for login, verification code, logout and profile screens; the Param companion
     * pairs LOGIN_TYPE_KEY and PROFILE_TYPE_KEY with the values listed under each.
     */
    interface LoginEvent {
        companion object {
            const val LOGIN_PAGE_VISIT = "login_page_visit"

            const val LOGIN_CLICK = "login_click"
            const val LOGIN_FAILED = "login_failed"
            const val LOGIN_SUCCESS = "login_success"

            const val LOGOUT = "logout"

            const val VERIFICATION_CODE_SEND = "verification_code_send"
            const val VERIFICATION_CODE_SEND_FAILED = "verification_code_send_failed"

            const val VERIFICATION_CODE_RESEND_CLICK = "verification_code_resend_click"
            const val VERIFICATION_CODE_RESEND_FAILED = "verification_code_resend_failed"
            const val VERIFICATION_CODE_RESEND_SUCCESS = "verification_code_resend_success"

            const val VERIFICATION_CODE_VERIFY_CLICK = "verification_code_verify_click"
            const val VERIFICATION_CODE_VERIFY_FAILED = "verification_code_verify_failed"
            const val VERIFICATION_CODE_VERIFY_SUCCESS = "verification_code_verify_success"

            const val UUID = "uuid"
            const val IS_LOGIN = "is_login"

            const val PROFILE_PAGE_VISIT = "profile_page_visit"
            const val PROFILE_UPDATE_SUCCESS = "profile_update_success"
            const val PROFILE_UPDATE_FAILED = "profile_update_failed"
            const val PROFILE_UPDATE_PICTURE_CLICK = "profile_update_picture_click"

            const val LOGIN_MOBILE_PAGE_VISIT = "login_mobile_page_visit"
            const val LOGIN_MOBILE_VERIFY_PAGE_VISIT = "login_mobile_verify_page_visit"
        }

        interface Param {
            companion object {
                const val ERROR = "error_reason"

                const val LOGIN_TYPE_KEY = "login_type"
                const val LOGIN_TYPE_GMAIL = "gmail"
                const val LOGIN_TYPE_MOBILE_NUMBER = "mobile_number"
                const val LOGIN_TYPE_NORMAL = "normal"

                const val PROFILE_TYPE_KEY = "profile_type"
                const val PROFILE_IMAGE = "image"
                const val PROFILE_NAME = "name"
            }
        }
    }

    /**
     * Event names for the forgot password flow.
     */
    interface ForgotPasswordEvent {
        companion object {
            const val FORGOT_PASSWORD_PAGE_VISIT = "forgot_password_page_visit"
            const val FORGOT_PASSWORD_CLICK = "forgot_password_click"
            const val FORGOT_PASSWORD_SUCCESS = "forgot_password_success"
            const val FORGOT_PASSWORD_FAILED = "forgot_password_failed"

        }

        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }
    }

    /**
     * Event names for the register screen and its outcome.
     */
    interface RegisterEvent {
        companion object {
            const val REGISTER_PAGE_VISIT = "register_page_visit"

            const val REGISTER_CLICK = "register_click"

            const val REGISTER_SUCCESS = "register_success"
            const val REGISTER_FAILED = "register_failed"
        }

        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }
    }

    interface LegalEvent {
        companion object {
            /**
             * Logs the singular "term_and_condition_page_visit".
             */
            const val TERMS_AND_CONDITION_PAGE_VISIT = "term_and_condition_page_visit"
            const val PRIVACY_POLICY_PAGE_VISIT = "privacy_policy_page_visit"
        }

        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }
    }

    /**
     * The only splash event, with no Param keys defined.
     */
    interface SplashEvent {
        companion object {
            const val SPLASH_PAGE_VISIT = "splash_page_visit"
        }
    }

    interface IntroductionEvent {
        companion object {
            const val INTRODUCTION_PAGE_VISIT = "introduction_page_visit"
            const val INTRODUCTION_SKIP_CLICK = "introduction_skip_click"
            const val INTRODUCTION_FINISH_CLICK = "introduction_finish_click"
        }

        interface Param {
            companion object {
                const val ERROR = "error_reason"

                /**
                 * Bundle key for the intro page index sent with skip or finish.
                 */
                const val POSITION = "position"
            }
        }
    }

    /**
     * Event names for settings changes, including separate events for turning the daily reminder
     * on and off.
     */
    interface SettingEvent {
        companion object {
            const val SETTING_PAGE_VISIT = "setting_page_visit"
            const val SETTING_CURRENCY_CHANGE = "setting_currency_change"
            const val SETTING_DATE_FORMAT_CHANGE = "setting_date_format_change"
            const val SETTING_DAILY_REMINDER_ON = "setting_daily_reminder_on"
            const val SETTING_DAILY_REMINDER_OFF = "setting_daily_reminder_off"
        }

        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }
    }

    /**
     * The GAMEZOP constants log strings with an underscore, "game_zop_", matching the "quiz_zop_"
     * pattern; no Param keys are defined here.
     */
    interface CustomEvent{
        companion object {
            const val QUIZ_ZOP_FAILED = "quiz_zop_failed"
            const val QUIZ_ZOP_CLICK = "quiz_zop_click"
            const val QUIZ_ZOP_SUCCESS = "quiz_zop_success"
            const val QUIZ_ZOP_NOTIFICATION_CLICK = "quiz_zop_notification_click"

            const val GAMEZOP_FAILED = "game_zop_failed"
            const val GAMEZOP_CLICK = "game_zop_click"
            const val GAMEZOP_SUCCESS = "game_zop_success"
            const val GAMEZOP_NOTIFICATION_CLICK = "game_zop_notification_click"
        }
    }
}
