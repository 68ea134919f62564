/*
 * Runs a one-time in-app product purchase through the billing library and decides when to show a
 * purchase bottom sheet, keeping all state in static companion fields. startBillingConnection
 * stores the activity, listener and mode. It then reuses a ready BillingClient or builds and
 * connects a new one, which leads to either an owned-purchase query (CHECK) or initiatePurchase
 * (GET and BUY). Every purchase, whether from the update listener or a query, goes through
 * handlePurchases, which verifies, stores the product id and acknowledges or sets the
 * "Ad_Remove_Count" preference. Results reach the UI through OnAppPurchaseListener, and the pop-up
 * counter methods work only on preferences.
 */
package com.pelvavia.gurbaniradio.livekirtan.InAppBilling

import android.app.Activity
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.common.collect.ImmutableList
import com.zentetec.budget.expensemanager.R
import com.zentetec.budget.expensemanager.inAppBilling.InAppPurchaseBottomFragment
import com.zentetec.budget.expensemanager.inAppBilling.Security
import com.zentetec.budget.expensemanager.prefs.SharedPreferenceUtils
import com.zentetec.budget.expensemanager.utils.AppLog
import com.zentetec.budget.expensemanager.utils.AppTextUtils
import com.zentetec.budget.expensemanager.utils.FBAnalytics

import java.io.IOException
import java.util.Locale

/**
 * Everything lives in the companion object, so callers need no instance and all of them share one
 * billing client, one listener and one activity.
 */
class AppPurchase {

    companion object {

        const val TAG = "AppPurchase"
        /**
         * Holds the listener and activity from the latest startBillingConnection call that passed
         * its guards. Callbacks read them when they fire, so a newer call redirects the results of
         * requests still in flight.
         */
        private var listenerPurchase: OnAppPurchaseListener? = null
        private var activity: Activity? = null
        /**
         * Starts as CHECK and is set by startBillingConnection. initiatePurchase moves it to
         * LAUNCH_BILLING_FLOW after launching, which ackPurchase and the BUY checks in
         * handlePurchases read later.
         */
        private var purchaseOption = PURCHASE_OPTION_CHECK
        const val PURCHASE_OPTION_UNKNOWN = -1
        /**
         * CHECK only restores owned purchases and may run with a null listener. GET_PRODUCTS
         * fetches the price, and BUY_PRODUCT fetches details and then launches the flow.
         * LAUNCH_BILLING_FLOW is set internally once the flow has been shown.
         */
        const val PURCHASE_OPTION_CHECK = 0
        const val PURCHASE_OPTION_GET_PRODUCTS = 1
        const val PURCHASE_OPTION_BUY_PRODUCT = 2
        const val PURCHASE_OPTION_LAUNCH_BILLING_FLOW = 3

        /**
         * This is the only product queried. handlePurchases matches purchases against its
         * lowercased form under the default locale.
         */
        const val PRODUCT_ID_1 = "com.zentetec.budget.expensemanager.premium"

        /**
         * Preference key for the pop-up counter. It is pinned to -1 once ads are removed, raised
         * by setPurchasePopUpCounter, and reset to 1 after the sheet is shown.
         */
        const val PURCHASE_POP_UP_COUNTER = "purchase_popup_counter"
        /**
         * Preference key for the pop-up threshold, which is stored as a string and parsed with
         * toInt when read.
         */
        const val ANDROID_PURCHASE_POP_UP_FREQEUNCY =
            "android_in_app_purchase_popup"
        /**
         * Assigned only inside checkInAppPurchaseBottomFragment, just before it is compared.
         * Reading it before any assignment throws UninitializedPropertyAccessException.
         */
        lateinit var purchasePopUpFrequency: String
        /**
         * Serves as the counter's default when nothing is stored and as the value it is reset to
         * after the sheet opens.
         */
        const val DEFAULT_PURCHASE_POP_UP_OPEN_START = 1
        const val DEFAULT_PURCHASE_POP_UP_OPEN_FINISH = -1
        /**
         * Default threshold, written as the string "7" when no frequency is stored.
         */
        const val DEFAULT_PURCHASE_POP_UP_OPEN_FREQUENCY = 7

        /**
         * Public and shared. A new instance replaces it on every connection, except when BUY or
         * GET finds the current one ready.
         */
        var billingClient: BillingClient? = null

        /**
         * Receives the outcome of launchBillingFlow. A cancel goes to onPurchaseCancel with a
         * localized message. Any other failure also goes to onPurchaseCancel, not
         * onPurchaseFailed, with the error title plus the library's debug message.
         */
        private val purchasesUpdatedListener =
            PurchasesUpdatedListener { billingResult, purchases ->
                AppLog.e("$TAG PurchasesUpdatedListener responseCode ${billingResult.responseCode}")
                // A null list with OK falls through to the final else branch and is reported as an
                // error.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                    handlePurchases(purchases)
                } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                    AppLog.e("$TAG PurchasesUpdatedListener responseCode ITEM_ALREADY_OWNED ${billingResult.responseCode}")
                    // When the item is already owned, owned INAPP purchases are queried again and
                    // handled, so the product is restored instead of reported as an error.
                    billingClient?.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    ) { billingResult1, queryPurchases ->
                        AppLog.e("$TAG PurchasesUpdatedListener queryPurchasesAsync responseCode ${billingResult1.responseCode}")
                        if (billingResult1.responseCode == BillingClient.BillingResponseCode.OK) {
                            // An empty result is ignored here, unlike the CHECK path, which clears
                            // the stored product id and flag.
                            if (queryPurchases.isNotEmpty()) {
                                handlePurchases(queryPurchases)
                            }
                        }
                    }
                } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                    AppLog.e("$TAG PurchasesUpdatedListener responseCode USER_CANCELED ${billingResult.responseCode}")
                    listenerPurchase?.onPurchaseCancel(activity?.getString(R.string.purchase_canceled))
                    FBAnalytics.onFirebaseEventLog(activity, "subscription_in_app_canceled")
                } else {
                    AppLog.e("$TAG PurchasesUpdatedListener responseCode else ${billingResult.responseCode}")
                    val errorMessage =
                        (activity?.getString(R.string.error_title)) + ": " + billingResult.debugMessage
                    listenerPurchase?.onPurchaseCancel(errorMessage)
                    val bundle = Bundle()
                    // The analytics bundle records the whole BillingResult as a string under
                    // "error_reason".
                    bundle.putString("error_reason", billingResult.toString())
                    FBAnalytics.onFirebaseEventLog(
                        activity,
                        "subscription_in_app_failed",
                        bundle
                    )
                }
            }

        /**
         * Completion callback for acknowledgePurchase in handlePurchases. OK sets
         * "Ad_Remove_Count" to true, and any other code sets it to false. The home-screen callback
         * fires only when the mode is LAUNCH_BILLING_FLOW, meaning the acknowledgment follows a
         * flow launched in this session rather than a restore.
         */
        var ackPurchase = AcknowledgePurchaseResponseListener { billingResult ->
            AppLog.e("$TAG ackPurchase responseCode ${billingResult.responseCode}")
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                SharedPreferenceUtils.getInstance(activity)
                    .putBoolean(
                        "Ad_Remove_Count",
                        true
                    )
                AppLog.e("$TAG ackPurchase purchaseOption $purchaseOption")
                if (purchaseOption == PURCHASE_OPTION_LAUNCH_BILLING_FLOW) {
                    listenerPurchase?.onPurchaseCallHomeScreen()
                }

            } else {
                SharedPreferenceUtils.getInstance(activity)
                    .putBoolean(
                        "Ad_Remove_Count",
                        false
                    )
            }
        }

        /**
         * Advances the pop-up counter by one, or pins it to -1 when ads are already removed. With
         * nothing stored it reads the default 1 and writes 2. A null or finishing activity makes
         * it a no-op.
         */
        fun setPurchasePopUpCounter(mFragmentActivity: AppCompatActivity?) {

            if (mFragmentActivity == null) {
                return
            }

            if (mFragmentActivity.isFinishing) {
                return
            }
            // The flag is read before the counter, so a user who has removed ads never accumulates
            // a count.
            if (SharedPreferenceUtils.getInstance(mFragmentActivity)
                    .getBoolean(
                        "Ad_Remove_Count"
                    )
            ) {
                SharedPreferenceUtils.getInstance(mFragmentActivity)
                    .putInt(PURCHASE_POP_UP_COUNTER, -1)
            } else {
                var purchasePopUpCounter = SharedPreferenceUtils.getInstance(mFragmentActivity)
                    .getInt(
                        PURCHASE_POP_UP_COUNTER,
                        DEFAULT_PURCHASE_POP_UP_OPEN_START
                    ) + 1
                SharedPreferenceUtils.getInstance(mFragmentActivity)
                    .putInt(PURCHASE_POP_UP_COUNTER, purchasePopUpCounter)
            }
        }

        /**
         * Shows the purchase sheet once the counter exceeds the stored frequency, then resets the
         * counter. With frequency "7" and counter 8, 8 > 7 opens the sheet and stores 1. A counter
         * of 7 does nothing. After a reset, seven setPurchasePopUpCounter calls (2 through 8) are
         * needed before the sheet appears again.
         */
        fun checkInAppPurchaseBottomFragment(mFragmentActivity: AppCompatActivity?) {
            if (mFragmentActivity == null) {
                return
            }

            if (mFragmentActivity.isFinishing) {
                return
            }
            try {
                // If ads are removed, the counter is pinned to -1 and no sheet is considered.
                if (SharedPreferenceUtils.getInstance(mFragmentActivity)
                        .getBoolean(
                            "Ad_Remove_Count"
                        )
                ) {
                    SharedPreferenceUtils.getInstance(mFragmentActivity)
                        .putInt(PURCHASE_POP_UP_COUNTER, -1)

                } else {
                    purchasePopUpFrequency =
                        SharedPreferenceUtils.getInstance(mFragmentActivity)
                            .getString(
                                ANDROID_PURCHASE_POP_UP_FREQEUNCY,
                                "$DEFAULT_PURCHASE_POP_UP_OPEN_FREQUENCY"
                            )
                    val purchasePopUpCounter =
                        SharedPreferenceUtils.getInstance(mFragmentActivity)
                            .getInt(
                                PURCHASE_POP_UP_COUNTER,
                                DEFAULT_PURCHASE_POP_UP_OPEN_START
                            )
                    AppLog.e("$TAG  purchasePopUpCounter: $purchasePopUpCounter")
                    // A frequency that is not a number throws NumberFormatException here. The
                    // catch below logs it, and neither the sheet nor the reset happens.
                    if (purchasePopUpCounter > purchasePopUpFrequency.toInt()) {
                        openInAppPurchaseBottomFragment(mFragmentActivity)
                        // openInAppPurchaseBottomFragment catches its own exceptions, so the
                        // counter is reset even when showing the sheet fails.
                        SharedPreferenceUtils.getInstance(mFragmentActivity)
                            .putInt(
                                PURCHASE_POP_UP_COUNTER,
                                DEFAULT_PURCHASE_POP_UP_OPEN_START
                            )
                    }
                }
            } catch (e: Exception) {
                AppLog.e("$TAG  checkInAppPurchaseBottomFragment: $e")
            }
        }

        /**
         * Shows a fresh InAppPurchaseBottomFragment on each call, under a fixed tag. Any exception
         * from show is logged and swallowed.
         */
        fun openInAppPurchaseBottomFragment(mFragmentActivity: AppCompatActivity?) {
            if (mFragmentActivity == null) {
                return
            }

            if (mFragmentActivity.isFinishing) {
                return
            }
            try {
                val purchaseBottomFragment = InAppPurchaseBottomFragment()
                purchaseBottomFragment.show(
                    mFragmentActivity.supportFragmentManager, "InAppPurchaseBottomFragment"
                )

            } catch (e: Exception) {
                AppLog.e("$TAG openInAppPurchaseBottomFragment  $e")
            }
        }

        /**
         * Entry point for every billing action. CHECK requires only a live activity, while the
         * other modes also require a listener. A call that fails a guard returns without any
         * callback and leaves the earlier shared state untouched.
         */
        fun startBillingConnection(
            purchaseOptionValue: Int,
            activityMain: Activity?,
            listener: OnAppPurchaseListener?
        ) {
            if (purchaseOptionValue == PURCHASE_OPTION_CHECK) {
                if (activityMain == null) {
                    return
                }
                if (activityMain.isFinishing) {
                    return
                }
            } else {
                if (listener == null) {
                    return
                }
                if (activityMain == null) {
                    return
                }
                if (activityMain.isFinishing) {
                    return
                }
            }

            // Shared state is written only after the guards pass. Every callback below reads these
            // fields rather than the parameters, except the mode check in onBillingSetupFinished.
            activity = activityMain
            listenerPurchase = listener
            purchaseOption = purchaseOptionValue

            AppLog.e("$TAG checkInAppPurchase purchaseOption $purchaseOption")

            // Only BUY and GET reuse a ready client and go straight to initiatePurchase. CHECK
            // always builds and connects a new client.
            if (purchaseOption == PURCHASE_OPTION_BUY_PRODUCT || purchaseOption == PURCHASE_OPTION_GET_PRODUCTS) {
                if (null != billingClient) {
                    if (billingClient!!.isReady) {
                        initiatePurchase()
                        return
                    }
                }
            }

            // activity was just set from a non-null activityMain, so !! cannot throw here.
            // enablePendingPurchases lets PENDING purchases reach handlePurchases, which reports
            // them.
            billingClient = BillingClient.newBuilder(activity!!)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build()

            // Connection is asynchronous. onBillingSetupFinished runs later, after this method has
            // returned.
            billingClient?.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    AppLog.e("$TAG checkInAppPurchase onBillingSetupFinished ${billingResult.responseCode}")
                    FBAnalytics.onFirebaseEventLog(activity, "subscription_service_finished")
                    // BUY and GET go on to fetch product details. CHECK only queries owned
                    // purchases. The option of this call decides, as a later call may have
                    // changed the shared one before this connection answers.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // The BillingClient is ready. You can query purchases here.
                        if (purchaseOptionValue == PURCHASE_OPTION_BUY_PRODUCT || purchaseOptionValue == PURCHASE_OPTION_GET_PRODUCTS) {
                            initiatePurchase()
                        } else {
                            // CHECK path: owned INAPP purchases are listed and passed to
                            // handlePurchases.
                            billingClient?.queryPurchasesAsync(
                                QueryPurchasesParams.newBuilder()
                                    .setProductType(BillingClient.ProductType.INAPP)
                                    .build()
                            ) { billingResult1, queryPurchases ->
                                AppLog.e("$TAG checkInAppPurchase queryPurchasesAsync responseCode ${billingResult1.responseCode}")
                                if (billingResult1.responseCode == BillingClient.BillingResponseCode.OK) {
                                    // An empty list clears the stored product id and sets the flag
                                    // to false, which turns ads back on when nothing is owned. A
                                    // non-OK response leaves both unchanged.
                                    if (queryPurchases.isNotEmpty()) {
                                        handlePurchases(queryPurchases)
                                    } else {
                                        AppLog.e("$TAG checkInAppPurchase queryPurchasesAsync queryPurchases empty")
                                        SharedPreferenceUtils.getInstance(activity)
                                            .putString(
                                                "Subscription_Product_id",
                                                null
                                            )
                                        SharedPreferenceUtils.getInstance(activity)
                                            .putBoolean(
                                                "Ad_Remove_Count",
                                                false
                                            )
                                    }
                                }
                            }
                        }

                    } else {
                        // Handle any other error codes.
                        val errorMessage =
                            (activity?.getString(R.string.error_title)) + ": " + billingResult.debugMessage
                        // With CHECK and a null listener, a setup failure is only logged, never
                        // reported.
                        listenerPurchase?.onPurchaseFailed(errorMessage)
                    }
                }

                // A disconnection is only logged and nothing reconnects. A later BUY or GET sees
                // isReady false and builds a new client.
                override fun onBillingServiceDisconnected() {
                    AppLog.e("$TAG checkInAppPurchase onBillingServiceDisconnected")
                    FBAnalytics.onFirebaseEventLog(activity, "subscription_service_disconnected")
                }
            })
        }

        /**
         * Queries details for PRODUCT_ID_1 as an INAPP product. For each result it reports the
         * one-time price, then launches the purchase flow if the shared mode is BUY_PRODUCT. The
         * mode is read when the callback runs, not when this method is called.
         */
        private fun initiatePurchase() {
            val productList = ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("$PRODUCT_ID_1")
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )
            // Query product details
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()
            billingClient?.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
                AppLog.e("$TAG initiatePurchase queryProductDetailsAsync responseCode ${billingResult.responseCode}")
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // An empty list reports purchase_item_not_found through onPurchaseFailed, and
                    // a non-OK code reports the error title and debug message.
                    if (productDetailsList.isNotEmpty()) {
                        val size = productDetailsList.size
                        var productDetails: ProductDetails
                        // After the first launch the mode becomes LAUNCH_BILLING_FLOW, so later
                        // items in this loop cannot launch a second flow.
                        for (i in 0 until size) {
                            productDetails = productDetailsList[i]
                            try {
                                val productPriceDetail: ProductDetails.OneTimePurchaseOfferDetails? =
                                    productDetailsList[i].oneTimePurchaseOfferDetails

                                // Without one-time offer details no price is reported, but the
                                // purchase step below still runs.
                                if (null != productPriceDetail) {
                                    AppLog.e("$TAG initiatePurchase getFormattedPrice ${productPriceDetail.formattedPrice}")
                                    AppLog.e("$TAG initiatePurchase getPriceCurrencyCode ${productPriceDetail.priceCurrencyCode}")
                                    listenerPurchase?.onPurchaseUpdatePrice(productPriceDetail.formattedPrice)
                                }
                            } catch (e: Exception) {
                                AppLog.e("$TAG initiatePurchase $e")
                            }

                            try {
                                AppLog.e("$TAG initiatePurchase queryProductDetailsAsync purchaseOption $purchaseOption")
                                if (purchaseOption == PURCHASE_OPTION_BUY_PRODUCT) {
                                    // The last offer token wins
                                    var offerToken = ""
                                    try {
                                        // If there are no subscription offers, offerToken stays
                                        // empty and the builder below gets no offer token.
                                        val offers = productDetails.subscriptionOfferDetails
                                        if (offers != null && offers.isNotEmpty()) {
                                            for (j in 0 until offers.size) {
                                                offerToken = offers[j].offerToken
                                            }
                                        }
                                    } catch (e: Exception) {
                                        AppLog.e("$TAG initiatePurchase  getSubscriptionOfferDetails $e")
                                    }

                                    // The offer token is set only when non-empty; otherwise the
                                    // params carry just the product details.
                                    val productDetailsParamsList = ImmutableList.of(
                                        if (AppTextUtils.isTextNullOrEmpty(offerToken)) {
                                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                                .setProductDetails(productDetails)
                                                .build()
                                        } else {
                                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                                .setProductDetails(productDetails)
                                                .setOfferToken(offerToken)
                                                .build()
                                        }
                                    )
                                    //start the purchase flow
                                    val billingFlowParams = BillingFlowParams.newBuilder()
                                        .setProductDetailsParamsList(productDetailsParamsList)
                                        .build()
                                    // The result of the flow arrives in purchasesUpdatedListener,
                                    // not here. The returned BillingResult is not inspected.
                                    billingClient?.launchBillingFlow(
                                        activity!!,
                                        billingFlowParams
                                    )
                                    AppLog.e("$TAG initiatePurchase  launchBillingFlow")
                                    // Set after launching, so the coming acknowledgment sends the
                                    // user home through ackPurchase.
                                    purchaseOption = PURCHASE_OPTION_LAUNCH_BILLING_FLOW
                                }
                            } catch (e: Exception) {
                                AppLog.e("$TAG initiatePurchase  launchBillingFlow $e")
                            }
                        }
                    } else {
                        //no products found with the following id's...
                        val errorMessage =
                            (activity?.getString(R.string.purchase_item_not_found)).toString()
                        listenerPurchase?.onPurchaseFailed(errorMessage)
                    }
                } else {
                    val errorMessage =
                        (activity?.getString(R.string.error_title)) + ": " + billingResult.debugMessage
                    listenerPurchase?.onPurchaseFailed(errorMessage)
                }
            }
        }

        /**
         * Acts only on purchases whose products include PRODUCT_ID_1. PURCHASED is verified, its
         * product id stored, and then either acknowledged or the flag is set directly. PENDING and
         * UNSPECIFIED_STATE are reported to the listener, and anything else is only logged. Any
         * exception ends processing of the rest of the list and is logged.
         */
        private fun handlePurchases(purchases: List<Purchase>) {
            try {
                AppLog.e("$TAG handlePurchases purchases.size ${purchases.size}")
                // Records the first product id of each purchase. It is overwritten by every later
                // purchase in the list, even ones for other products.
                var productId: String = ""
                for (purchase in purchases) {
                    AppLog.e("$TAG handlePurchases getProducts ${purchase.products.size}")
                    if (purchase.products.size > 0) {
                        for (i in 0 until purchase.products.size) {
                            if (i == 0) {
                                productId = purchase.products[i]
                            }
                            AppLog.e("$TAG handlePurchases productId ${purchase.products[i]}")
                        }
                    }
                    AppLog.e("$TAG handlePurchases purchaseState ${purchase.purchaseState}")
                    AppLog.e("$TAG handlePurchases acknowledged ${purchase.isAcknowledged}")
                    if (purchase.products.contains(PRODUCT_ID_1.lowercase(Locale.getDefault())) && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        AppLog.e("$TAG handlePurchases PURCHASED ")
                        // Grant entitlement to the user.
                        if (!verifyValidSignature(purchase.originalJson, purchase.signature)){
                            AppLog.e("$TAG handlePurchases verifyValidSignature not")
                            return
                        }
                        
                        // The id is stored before acknowledging, so it stays saved even if
                        // ackPurchase later clears the flag.
                        SharedPreferenceUtils.getInstance(activity)
                            .putString(
                                "Subscription_Product_id",
                                productId
                            )
                        if (!purchase.isAcknowledged) {
                            AppLog.e("$TAG handlePurchases isAcknowledged ${purchase.isAcknowledged}")
                            //product credit passes to user accounts only after ACK is done...
                            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                                .build()

                            // This branch does not set the ad flag itself. ackPurchase sets it
                            // from the acknowledgment result.
                            billingClient?.acknowledgePurchase(
                                acknowledgePurchaseParams,
                                ackPurchase
                            )

                        } else {
                            AppLog.e("$TAG handlePurchases isAcknowledged ${purchase.isAcknowledged}")
                            //disable ads
                            SharedPreferenceUtils.getInstance(activity)
                                .putBoolean(
                                    "Ad_Remove_Count",
                                    true
                                )
                            //send to home screen
                            if (purchaseOption == PURCHASE_OPTION_BUY_PRODUCT) {
                                // The toast and home navigation happen only in BUY_PRODUCT mode.
                                // In CHECK or GET mode the flag is set silently.
                                Toast.makeText(activity, activity?.getString(R.string.item_purchased), Toast.LENGTH_SHORT)
                                    .show()
                                listenerPurchase?.onPurchaseCallHomeScreen()
                            }
                        }
                    } else if (purchase.products.contains(PRODUCT_ID_1.lowercase(Locale.getDefault())) && purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                        AppLog.e("$TAG handlePurchases PENDING ")
                        // A pending purchase leaves the ad flag and stored id unchanged and only
                        // informs the listener.
                        listenerPurchase?.onPurchasePending(activity?.getString(R.string.purchase_pending_please_complete_transaction))
                    } else if (purchase.products.contains(PRODUCT_ID_1.lowercase(Locale.getDefault())) && purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                        AppLog.e("$TAG handlePurchases UNSPECIFIED_STATE ")
                        // An unknown state clears the stored product id and the ad flag, and the
                        // status-unknown message is delivered through onPurchasePending.
                        listenerPurchase?.onPurchaseHidePurchased(true)
                        SharedPreferenceUtils.getInstance(activity)
                            .putString(
                                "Subscription_Product_id",
                                null
                            )
                        SharedPreferenceUtils.getInstance(activity)
                            .putBoolean(
                                "Ad_Remove_Count",
                                false
                            )
                        listenerPurchase?.onPurchasePending(activity?.getString(R.string.purchase_status_unknown))
                    } else {
                        // Purchases for other products, or in other states, are logged and
                        // skipped.
                        AppLog.e("$TAG handlePurchases else")

                    }
                }
            } catch (e: Exception) {
                AppLog.e("$TAG handlePurchases  $e")
            }
        }

        /**
         * Passes the encoded public key, the purchase JSON and its signature to
         * Security.verifyPurchase. An IOException becomes false, and other exceptions propagate to
         * the catch in handlePurchases.
         */
        private fun verifyValidSignature(signedData: String, signature: String): Boolean {
            try {
                val base64EncodedPublicKey =  "BASE64_ENCODED_PUBLIC_KEY_PLACEHOLDER"
                return Security.verifyPurchase(base64EncodedPublicKey, signedData,
                    signature)
            } catch (e: IOException) {
                return false
            }

        }

        /**
         * Callbacks are always invoked with ?. so a null listener silently drops them. Message
         * arguments come from resources and are null when the shared activity is null.
         * onPurchaseHidePurchased is only ever called with true, and onPurchaseUpdatePrice
         * receives the library's formatted price.
         */
        interface OnAppPurchaseListener {
            fun onPurchaseCancel(errorMsg: String?)
            fun onPurchaseFailed(errorMsg: String?)
            fun onPurchaseHidePurchased(isShow: Boolean)
            fun onPurchasePending(errorMsg: String?)
            fun onPurchaseUpdatePrice(price: String)
            fun onPurchaseCallHomeScreen()
        }

    }
}
