/*
 * Shows a bottom sheet that sells a purchase, keeping a stored purchased flag and product id from
 * shared preferences in step with what the billing layer reports. On view creation it reads those
 * values and, if the network is up, starts AppPurchase's billing connection with argument 1; the
 * purchase button starts it again with argument 2. AppPurchase answers through the listener
 * callbacks below: they set the price text, show or hide the purchase button, show an error alert
 * for pending, failed or cancelled purchases, or restart the main screen on success. The billing
 * client's connection is ended in onDestroy.
 */
package com.zentetec.budget.expensemanager.inAppBilling

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zentetec.budget.expensemanager.R
import com.zentetec.budget.expensemanager.databinding.BsdInAppPurchaseBinding
import com.zentetec.budget.expensemanager.prefs.SharedPreferenceUtils
import com.zentetec.budget.expensemanager.ui.main.NewMainActivity
import com.zentetec.budget.expensemanager.utils.AppLog
import com.zentetec.budget.expensemanager.utils.AppTextUtils
import com.zentetec.budget.expensemanager.utils.FBAnalytics
import com.zentetec.budget.expensemanager.utils.NetworkUtils
import com.pelvavia.gurbaniradio.livekirtan.InAppBilling.AppPurchase

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InAppPurchaseBottomFragment : BottomSheetDialogFragment(), AppPurchase.Companion.OnAppPurchaseListener {

    /**
     * View binding, set in onCreateView and read with non-null assertions by the click handlers
     * and billing callbacks.
     */
    private var vb: BsdInAppPurchaseBinding? = null

    private var isAlreadyPurchase: Boolean = false
    private var displayProductId: String? = null

    private var timer: Timer? = null

    /**
     * Delay in milliseconds before a restore takes effect, so 1000 ms is one second.
     */
    private val SPLASH_DISPLAY_LENGTH = 1000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        vb = BsdInAppPurchaseBinding.inflate(layoutInflater)
        val d = dialog!!
        // When the dialog is shown, the sheet is expanded and its peek height set to the full
        // display height, so it opens at full size.
        d.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val behavior = bottomSheetDialog.behavior
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        }
        return vb!!.root
    }

    /**
     * Fills both fields from preferences and logs the page visit; onViewCreated calls it before
     * setting the purchase button's visibility, which depends on the flag.
     */
    private fun getSharePrefIntent() {
        FBAnalytics.onFirebaseEventLog(requireContext(), "subscription_page_visit")
        isAlreadyPurchase =
            SharedPreferenceUtils.getInstance(requireContext()).getBoolean("Ad_Remove_Count")

        displayProductId =
            SharedPreferenceUtils.getInstance(requireContext())
                .getString("Subscription_Product_id")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getSharePrefIntent()
        // Without a network, billing is never started, so no price or purchase callbacks arrive;
        // the button's visibility still follows the stored flag.
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            AppPurchase.startBillingConnection(
                1,
                activity,
                this
            )
        } else NetworkUtils.showAlertDialog_InterNet(requireContext())
        if (isAlreadyPurchase) {
            vb!!.txtPurchase.visibility = View.GONE
        } else vb!!.txtPurchase.visibility = View.VISIBLE

        vb!!.txtPurchase.setOnClickListener {
            purchase()
        }

        vb!!.txtNotNow.setOnClickListener {
            dialog?.dismiss()
        }

        vb!!.txtRestore.setOnClickListener {
            restorePurchase()
        }

    }

    /**
     * Both values are read again because a purchase or an earlier restore may have changed them
     * since the view was created.
     */
    private fun restorePurchase() {
        displayProductId =
            SharedPreferenceUtils.getInstance(requireContext())
                .getString("Subscription_Product_id")
        isAlreadyPurchase = SharedPreferenceUtils.getInstance(requireContext())
            .getBoolean("Ad_Remove_Count")
        // Takes this branch when the product id is missing or the flag is false. performClick runs
        // the purchase listener even if the button is hidden. For example, a stored id with flag
        // false goes to purchase(), which starts billing with argument 2.
        if (AppTextUtils.isTextNullOrEmpty(displayProductId) || !isAlreadyPurchase) {
            vb!!.txtPurchase.performClick()
        } else if (!AppTextUtils.isNotNullOrEmptyText(displayProductId) && !isAlreadyPurchase) {
            FBAnalytics.onFirebaseEventLog(requireContext(), "subscription_in_app_already_purchased")
            complain(resources.getString(R.string.finished_sub))
        } else {
            // Cancels any pending restore, so repeated taps leave only one scheduled task.
            timer?.cancel()
            // Restore after a short delay, then go back to the main screen
            val task = object : TimerTask() {
                override fun run() {
                    // Cancelling inside the task stops the Timer's background thread once the
                    // single run is done.
                    timer?.cancel()
                    // run() executes on the Timer thread and the fragment may be detached by then,
                    // so the activity is checked and the UI work is posted to the main thread.
                    val activity = activity
                    if (activity != null) {
                        activity.runOnUiThread {
                            FBAnalytics.onFirebaseEventLog(requireContext(), "subscription_in_app_restored_click")
                            savePurchaseValueToPref(true)
                            callMainActivity()
                        }
                    }
                }
            }
            timer = Timer().also { it.schedule(task, SPLASH_DISPLAY_LENGTH.toLong()) }
        }
    }

    /**
     * Reads the flag fresh so that a value just saved by restore is respected.
     */
    private fun purchase() {
        isAlreadyPurchase = SharedPreferenceUtils.getInstance(requireContext())
            .getBoolean("Ad_Remove_Count")
        if (isAlreadyPurchase) {
            FBAnalytics.onFirebaseEventLog(requireContext(), "subscription_in_app_already_purchased")
            complain(resources.getString(R.string.finished_sub))
        } else {
            FBAnalytics.onFirebaseEventLog(requireContext(), "subscription_in_app_purchase_click")
            AppPurchase.startBillingConnection(2, activity, this)
        }
    }

    /**
     * The "Error: " prefix means alert never receives empty text from here; a null message becomes
     * "Error: null".
     */
    private fun complain(message: String?) {
        AppLog.e("InAppPurchaseBottomFragment **** Error: $message")
        alert("Error: $message")
    }

    private fun alert(error: String) {
        if (AppTextUtils.isTextNullOrEmpty(error)) return
        // Runs on the main dispatcher so billing callbacks from other threads can show the dialog;
        // exceptions such as requireContext failing after detach are logged rather than thrown.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val bld = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
                bld.setIcon(R.mipmap.ic_launcher)
                bld.setTitle(getString(R.string.app_name))
                bld.setMessage(error)
                bld.setNeutralButton(getString(R.string.dailog_Ok), null)
                AppLog.e("InAppPurchaseBottomFragment Showing alert dialog: $error")
                bld.create().show()
            } catch (e: java.lang.Exception) {
                AppLog.e("InAppPurchaseBottomFragment alert " + e)
            }
        }
    }

    /**
     * The sheet is dismissed before the toast, the event log and the main screen restart, and any
     * exception in that sequence is logged.
     */
    override fun onPurchaseCallHomeScreen() {
        dialog?.dismiss()
        CoroutineScope(Dispatchers.Main).launch {
            try{
                Toast.makeText(activity, getString(R.string.item_purchased), Toast.LENGTH_SHORT).show()
                FBAnalytics.onFirebaseEventLog(requireContext(), "subscription_in_app_purchased")
                callMainActivity()
            } catch (e: java.lang.Exception) {
                AppLog.e("InAppPurchaseBottomFragment call_MainActivity  " + e)
            }
        }
    }

    /**
     * Pending, failed and cancelled outcomes are handled the same way: error alert, then
     * dismissal.
     */
    override fun onPurchasePending(errorMsg: String?) {
        complain(errorMsg)
        dialog?.dismiss()
    }

    override fun onPurchaseFailed(errorMsg: String?) {
        complain(errorMsg)
        dialog?.dismiss()
    }

    override fun onPurchaseCancel(errorMsg: String?) {
        complain(errorMsg)
        dialog?.dismiss()
    }

    /**
     * The price string is set on the main thread because the callback may arrive from another
     * thread.
     */
    override fun onPurchaseUpdatePrice(price: String) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                vb!!.txtLifetimePrice.text = price
            } catch (e: java.lang.Exception) {
                AppLog.e("InAppPurchaseBottomFragment onPurchaseUpdatePrice  " + e)
            }
        }
    }

    /**
     * True shows the purchase button and false hides it.
     */
    override fun onPurchaseHidePurchased(isShow: Boolean) {
        if (isShow) vb!!.txtPurchase.visibility = View.VISIBLE
        else vb!!.txtPurchase.visibility = View.GONE
    }

    private fun getPurchaseValueFromPref(): Boolean {
        return SharedPreferenceUtils.getInstance(requireContext())
            .getBoolean("Ad_Remove_Count")
    }

    /**
     * Writes the same key that purchase(), restorePurchase() and getSharePrefIntent() read, so
     * saving true makes later purchase taps show the finished alert.
     */
    private fun savePurchaseValueToPref(value: Boolean) {
        SharedPreferenceUtils.getInstance(requireContext())
            .putBoolean("Ad_Remove_Count", value)
    }

    private fun callMainActivity() {
        AppLog.e("InAppPurchaseBottomFragment  callMainActivity  ")
        try {
            val intent = Intent(activity, NewMainActivity::class.java)
            // NEW_TASK together with CLEAR_TASK clears the existing task, so the main activity
            // starts as its only activity; finishAffinity then finishes the current activity and
            // those below it.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            activity?.finishAffinity()
        } catch (e: java.lang.Exception) {
            AppLog.e("InAppPurchaseBottomFragment call_MainActivity  " + e)
        }
    }

    /**
     * The null check skips the call when no billing client exists, and any exception from ending
     * the connection is logged.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (AppPurchase.billingClient != null)
                AppPurchase.billingClient!!.endConnection()
        } catch (e: java.lang.Exception) {
            AppLog.e("InAppPurchaseBottomFragment onDestroy responseCode getBillingClient " + e)
        }
    }

    companion object {
        const val TAG = "InAppPurchaseBottomFragment"
    }
}
