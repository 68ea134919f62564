/*
 * Robolectric test that walks from the main screen to the About screen and through every row on
 * it. On the category tab, the header back icon starts OpenAnyFragmentActivity. The test builds
 * that activity itself from the captured intent, because Robolectric records started activities
 * without launching them. Each tapped row is then checked through the next intent recorded on the
 * application, and the back icon must finish the screen.
 */
package com.zentetec.budget.expensemanager;

import static com.zentetec.budget.expensemanager.Ui.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zentetec.budget.expensemanager.ui.main.NewMainActivity;
import com.zentetec.budget.expensemanager.ui.main.OpenAnyFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Before
    public void setUp() {
        // Resets the shared test state so each run starts from the same stored data.
        TestState.reset();
    }

    /** The next activity the About rows started (a fragment starts it through the application). */
    private static Intent started() {
        // Each call pops one recorded intent, so calls must follow the order of the taps; a tap
        // that started nothing leaves null and the next dereference throws.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void headerInfoOpensAboutWithTheVersionAndItsRowsStartTheirIntents() {
        NewMainActivity main = Ui.startMain();
        click(main.getWindow().getDecorView(), R.id.navigation_category);
        click(main.getWindow().getDecorView(), R.id.imgBack);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(OpenAnyFragmentActivity.class.getName(), open.getComponent().getClassName());

        // setup drives the activity to resumed; Ui.idle then lets posted work finish before any
        // view is read.
        OpenAnyFragmentActivity about = Robolectric.buildActivity(OpenAnyFragmentActivity.class, open).setup().get();
        Ui.idle();
        View screen = about.getWindow().getDecorView();
        assertEquals("About", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        // The two spaces between the word and the number are part of the expected text.
        assertEquals("Version  1.0", ((TextView) screen.findViewById(R.id.txt_app_version)).getText().toString());

        click(screen, R.id.ll_ContactUS);
        // Contact wraps its mail intent in a chooser, so the real intent is read from the recorded
        // chooser's EXTRA_INTENT.
        Intent mail = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("1.0"));

        click(screen, R.id.ll_Share_App);
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        // Share first asks through a dialog; only its positive button starts the chooser, which is
        // why the recorded intent is read after it.
        share.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Ui.idle();
        Intent text = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", text.getType());
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.zentetec.budget.expensemanager"));

        click(screen, R.id.ll_Rate_This_App);
        // Rate is started directly, without a chooser, so the recorded intent's data is compared
        // as it is.
        assertEquals("market://details?id=com.zentetec.budget.expensemanager",
                started().getDataString());
        click(screen, R.id.ll_visit_our_website);
        Intent web = started();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertTrue(web.getDataString().startsWith("https://"));

        click(screen, R.id.imgBack);
        // The back icon on the About header must finish this activity rather than start another.
        assertTrue(about.isFinishing());
    }
}
