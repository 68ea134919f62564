/*
 * Tests for the remove-ads purchase: when the purchase sheet opens, what its Not now, Purchase and
 * Restore buttons lead to when no product is found, the check made on every start, and what a
 * stored remove-ads flag turns off. The state lives in SharedPreferences under
 * "purchase_popup_counter", "Ad_Remove_Count" and "Subscription_Product_id". Before each test,
 * reset clears the billing client kept on AppPurchase's companion and the purchases HeldPurchases
 * holds. Tests start the main screen without running posted work, then call idle() when they want
 * the billing answers to arrive.
 */
package com.zentetec.budget.expensemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.android.billingclient.api.HeldPurchases;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelvavia.gurbaniradio.livekirtan.InAppBilling.AppPurchase;
import com.zentetec.budget.expensemanager.prefs.SharedPreferenceUtils;
import com.zentetec.budget.expensemanager.ui.main.NewMainActivity;
import com.zentetec.budget.expensemanager.ui.main.report.CategoryWiseReportActivity;
import com.zentetec.budget.expensemanager.utils.AppAdmob;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The remove-ads purchase through the billing stand-in, which sells nothing and holds no purchase. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    /**
     * Assigned again before every test from the application's SharedPreferenceUtils instance.
     */
    private SharedPreferenceUtils prefs;

    @Before
    public void reset() {
        TestState.reset();
        // Clearing the client on the companion keeps one test's billing connection from being
        // reused by the next start.
        AppPurchase.Companion.setBillingClient(null);
        HeldPurchases.clear();
        prefs = SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The main screen as the user first sees it, before the billing service has answered. */
    private static NewMainActivity startMain() {
        // Stops after resume, without visible() and without idling the main looper, so callbacks
        // posted during start have not yet run.
        return Robolectric.buildActivity(NewMainActivity.class).create().start().postCreate(null).resume().get();
    }

    private static void idle() {
        // Runs every task queued on the main looper, which delivers the billing answers the
        // screens posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts matching dialogs among all shown so far in the test, dismissed ones included, so the
     * counts only grow.
     */
    private static long shown(Class<?> type) {
        return ShadowDialog.getShownDialogs().stream().filter(type::isInstance).count();
    }

    private Dialog openSheet() {
        // Storing 7 makes the next start the one that opens the sheet; requireDialog then fails
        // the test if the fragment has no dialog.
        prefs.putInt("purchase_popup_counter", 7);
        return ((DialogFragment) startMain().getSupportFragmentManager()
                .findFragmentByTag("InAppPurchaseBottomFragment")).requireDialog();
    }

    @Test
    public void theSheetOpensOnTheSeventhStartOnlyAndTheCountStartsAgain() {
        for (int start = 1; start <= 8; start++) {
            startMain();
            idle();
            // 0 for starts 1–6 and 1 from start 7 on. Start 8 still reports the sheet from start 7
            // because shown() is cumulative, so it opens no second one.
            assertEquals("start " + start, start < 7 ? 0 : 1, shown(BottomSheetDialog.class));
        }
        // After the seventh start the count began again, so eight starts leave it at 2.
        assertEquals(2, prefs.getInt("purchase_popup_counter"));
    }

    @Test
    public void onTheSheetPurchaseAndRestoreFindNoProductAndNotNowCloses() {
        Dialog sheet = openSheet();
        // With no product found the lifetime price text stays empty.
        assertEquals("", ((TextView) sheet.findViewById(R.id.txt_lifetime_price)).getText().toString());
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // An exception thrown by a late callback becomes an AssertionError and fails the test. The
        // finally block puts back the original handler so later tests are unaffected.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> { throw new AssertionError(e); });
        try {
            sheet.findViewById(R.id.txt_not_now).performClick();
            idle();   // the price answer comes after the sheet closed: no crash, no error
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertFalse(sheet.isShowing());
        assertEquals(0, shown(AlertDialog.class));

        // The sheet's own price query and then Purchase each find no product: an error each.
        openSheet().findViewById(R.id.txt_purchase).performClick();
        idle();
        // Two errors in all: one from the sheet's price query and one from Purchase.
        assertEquals(2, shown(AlertDialog.class));
        assertEquals("Error: Purchase item not found",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        // With no stored purchase Restore takes the purchase path: no restore, no restart.
        Dialog again = openSheet();
        again.findViewById(R.id.txt_restore).performClick();
        idle();
        // The third sheet adds two more errors, its price query and Restore's purchase path, for
        // four in total.
        assertEquals(4, shown(AlertDialog.class));
        assertFalse(again.isShowing());
        assertFalse(prefs.getBoolean("Ad_Remove_Count"));
    }

    @Test
    public void everyStartReChecksThePurchaseAndWithNoneTheFlagIsFalse() {
        // A stored flag and product id are set first so the test shows the start-up check clearing
        // both when no purchase is held.
        prefs.putBoolean("Ad_Remove_Count", true);
        prefs.putString("Subscription_Product_id", AppPurchase.PRODUCT_ID_1);
        startMain();
        idle();
        assertFalse(prefs.getBoolean("Ad_Remove_Count"));
        assertNull(prefs.getString("Subscription_Product_id"));
    }

    @Test
    public void aStoredFlagSkipsTheAdsAndAPurchaseWhoseSignatureFailsDoesNotSetIt() throws Exception {
        // Counter 7 would normally open the sheet on the next start; with the flag set it must
        // not.
        prefs.putBoolean("Ad_Remove_Count", true);
        prefs.putInt("purchase_popup_counter", 7);
        CategoryWiseReportActivity report = Robolectric.buildActivity(CategoryWiseReportActivity.class).setup().get();
        // No banner view is added to the report's ad container, and the interstitial check answers
        // false.
        assertEquals(0, ((ViewGroup) report.findViewById(R.id.ad_view_container)).getChildCount());
        assertFalse(AppAdmob.Companion.checkInterstitialAdTimer(report, report));
        startMain();
        assertEquals(0, shown(BottomSheetDialog.class));
        // Lets the start-up check run before a purchase is held for the next start.
        idle();

        // Holds a purchased-state receipt for the first product together with a signature that
        // does not verify, so the next start finds a purchase it must reject.
        HeldPurchases.hold("{\"productId\":\"" + AppPurchase.PRODUCT_ID_1
                + "\",\"purchaseState\":1,\"purchaseToken\":\"t\"}", "c2lnbmF0dXJl");
        startMain();
        idle();
        assertFalse(prefs.getBoolean("Ad_Remove_Count"));
        assertNull(prefs.getString("Subscription_Product_id"));
    }
}
