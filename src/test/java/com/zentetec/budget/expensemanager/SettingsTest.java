/*
 * Robolectric tests of the Settings tab. Each test clears the program's statics and cuts the
 * network, opens the launcher's intro screen, taps Skip, builds the main screen from the intent
 * that tap started, and clicks the Settings tab. A test then changes one setting through its
 * dialog and checks three things: the stored preference, the text on the Settings row, and, by
 * switching to Home, that the change carries over. The helpers idle the main looper so posted work
 * runs before assertions, and gather the texts of a view tree.
 */
package com.zentetec.budget.expensemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import com.zentetec.budget.expensemanager.database.EM_DatabaseHelper;
import com.zentetec.budget.expensemanager.prefs.SharedPreferenceUtils;
import com.zentetec.budget.expensemanager.ui.intro.IntroductionActivity;
import com.zentetec.budget.expensemanager.ui.main.NewMainActivity;
import com.zentetec.budget.expensemanager.utils.AppConstants;
import com.zentetec.budget.expensemanager.utils.Local_Notification_Receiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The Settings tab, opened through the bottom navigation of the main screen the launcher leads to. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Kept in the same order as RADIOS, so position i in both names one format. That position is
     * also the number the app stores under "adjusting_dateformate".
     */
    private static final SimpleDateFormat[] FORMATS = {AppConstants.dd_MM_yyyy, AppConstants.dd_MMM_yyyy,
            AppConstants.dd_MMMM_yyyy, AppConstants.MM_dd_yyyy, AppConstants.MMMM_dd_yyyy, AppConstants.yyyy_MM_dd,
            AppConstants.yyyy_MMM_dd, AppConstants.yyyy_MMMM_dd};
    private static final int[] RADIOS = {R.id.dd_MM_yyyy, R.id.dd_MMM_yyyy, R.id.dd_MMMM_yyyy, R.id.MM_dd_yyyy,
            R.id.MMMM_dd_yyyy, R.id.yyyy_MM_dd, R.id.yyyy_MMM_dd, R.id.yyyy_MMMM_dd};

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Kept so the date-format test can pause and resume the same main activity.
     */
    private ActivityController<NewMainActivity> controller;
    private NewMainActivity main;

    @Before
    public void startFromLauncherAndOpenSettings() {
        // Both calls must come before any activity is built, because setup reads these statics and
        // may start the currency fetch.
        TestState.reset();
        TestState.offline();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity intro = Robolectric.buildActivity(IntroductionActivity.class, launcher).setup().get();
        intro.findViewById(R.id.txtSkip).performClick();
        // Built from the intent the intro recorded on Skip, so the main screen gets exactly the
        // extras the intro would send.
        controller = Robolectric.buildActivity(NewMainActivity.class, shadowOf(intro).getNextStartedActivity()).setup();
        main = controller.get();
        openTab(R.id.navigation_settings);
    }

    /**
     * Idling after the click lets the tab switch and any work it posts finish before views are
     * read.
     */
    private void openTab(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    /**
     * Runs only tasks already due on the main looper; delayed tasks stay queued because the clock
     * does not move, unlike Ui.idle, which advances 500 ms.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The id must name a TextView reachable from the main activity's window, which includes the
     * fragment currently shown.
     */
    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Walks the tree depth first and adds the text of every shown TextView, empty texts included.
     * Children of a hidden group are still visited but fail isShown, so nothing under them is
     * added.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        // The instanceof test in the condition makes the loop run zero times for leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    @Test
    public void chosenCurrencyShowsOnTheRowAndOnHomeAmounts() {
        main.findViewById(R.id.ll_currency_type).performClick();
        idle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        List<CharSequence> rows = Arrays.asList(shadowOf(picker).getItems());
        int eur = 0;
        // Finds the first row mentioning EUR; if no row does, get throws IndexOutOfBoundsException
        // and the test fails there.
        while (!rows.get(eur).toString().contains("(EUR)")) {
            eur++;
        }
        shadowOf(picker).clickOnItem(eur);
        idle();
        // The row shows the symbol, then the code in brackets.
        assertEquals("€ (EUR)", text(R.id.txt_currency_type));

        openTab(R.id.navigation_home);
        // With no entries, Home shows zero income in the chosen symbol.
        assertEquals("€0.00", text(R.id.txt_income));
        assertEquals("EUR", text(R.id.txt_curr_ty_1));
    }

    @Test
    public void eachOfTheEightDateFormatsIsStoredAndShownAndHomeHeadersUseIt() {
        Date today = new Date();
        // Each round expects the previous round's choice to be preselected. In round 0 nothing is
        // saved yet, so Math.max(-1, 0) expects the first radio as the default; in round 3 it
        // expects RADIOS[2].
        for (int i = 0; i < 8; i++) {
            main.findViewById(R.id.ll_set_dateformat).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            RadioGroup group = dialog.findViewById(R.id.radioGroup);
            assertEquals(8, group.getChildCount());
            assertEquals("preselects the saved format", RADIOS[Math.max(i - 1, 0)], group.getCheckedRadioButtonId());
            group.check(RADIOS[i]);
            dialog.findViewById(R.id.txt_ok).performClick();
            assertFalse(dialog.isShowing());
            // The stored value is the chosen position, e.g. 5 after checking R.id.yyyy_MM_dd.
            assertEquals(i, SharedPreferenceUtils.ft_SharedPreference.getInt("adjusting_dateformate", -1));
            assertEquals(FORMATS[i].format(today), text(R.id.txt_dateformat));
        }
        // Pausing and resuming checks that the row is rebuilt from the stored format (position 7,
        // the last one checked).
        controller.pause().resume();
        assertEquals("kept on resume", FORMATS[7].format(today), text(R.id.txt_dateformat));

        ContentValues values = new ContentValues();
        values.put(EM_DatabaseHelper.DE_AMT, "12.5");
        values.put(EM_DatabaseHelper.DE_DESC, "lunch");
        // The row's date is written in yyyy_MM_dd form, whatever format is chosen for display.
        values.put(EM_DatabaseHelper.DE_DATE, AppConstants.yyyy_MM_dd.format(today));
        values.put(EM_DatabaseHelper.DE_CURRENCY_TYPE, "USD");
        values.put(EM_DatabaseHelper.DE_CREATE_TIMESTAMP, String.valueOf(today.getTime()));
        values.put(EM_DatabaseHelper.DE_CAT_ID, 1);
        values.put(EM_DatabaseHelper.DE_PAYMENT_MODE, AppConstants.PAYMENT_MODE_CASH);
        values.put(EM_DatabaseHelper.DE_IS_DELETED, 0);
        values.put(EM_DatabaseHelper.DE_IS_SYNC, 0);
        AppConstants.em_dbAdapter.insertTableData(EM_DatabaseHelper.TABLE_NAME_DAILY_EXPENSE, values);
        openTab(R.id.navigation_home);
        View list = main.findViewById(R.id.expensesList);
        // Lays the list out at phone size so its row views exist; before layout there are none to
        // read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Home's headers must show today in the last chosen format.
        assertTrue(texts(list, new ArrayList<>()).contains(FORMATS[7].format(today)));
    }

    @Test
    public void reminderTimeIsStoredShownAndScheduledAndTheAlarmPostsWhileOn() {
        View onOff = main.findViewById(R.id.switch_daily_expense_notification_onOff);
        // After this click the saved flag reads off. The time is then set while off, and the later
        // click that turns it back on is what schedules the alarm checked below.
        onOff.performClick();
        assertFalse(SharedPreferenceUtils.getBoolean_new("notification_on_off"));

        main.findViewById(R.id.ll_notification_time_setting).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The platform's internal timePicker id has no public constant, so it is looked up by
        // name.
        assertTrue(((TimePicker) picker.findViewById(Resources.getSystem().getIdentifier("timePicker", "id", "android")))
                .is24HourView());
        picker.updateTime(21, 5);
        // The positive button delivers 21:05 to the dialog's time-set listener.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(21, SharedPreferenceUtils.ft_SharedPreference.getInt("notification_hours"));
        assertEquals(5, SharedPreferenceUtils.ft_SharedPreference.getInt("notification_mins"));
        assertEquals("21:05", text(R.id.txt_reminder_time));

        onOff.performClick();
        assertTrue(SharedPreferenceUtils.getBoolean_new("notification_on_off"));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The earliest alarm must fire at 21:05 local time and repeat daily. The size check of 1
        // shows that switching on leaves a single alarm.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(21, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, at.get(Calendar.MINUTE));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(1, alarms.getScheduledAlarms().size());

        // Firing sends the alarm's pending intent. Idling delivers it to the receiver, which must
        // post exactly one notification while the flag is on.
        alarms.fireAlarm(alarm);
        idle();
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().size());
    }

    @Test
    public void savedTimeWithAZeroHourOrMinuteIsShownAndTheReceiverIsSilentWhileOff() {
        // Preferences are written directly, then Home and Settings are opened again so the tab
        // rereads them. Hours are not padded and minutes are: 9 and 0 give "9:00".
        SharedPreferenceUtils.ft_SharedPreference.putInt("notification_hours", 9);
        SharedPreferenceUtils.ft_SharedPreference.putInt("notification_mins", 0);
        openTab(R.id.navigation_home);
        openTab(R.id.navigation_settings);
        assertEquals("9:00", text(R.id.txt_reminder_time));
        // 0 and 30 give "0:30", so a zero hour still shows as a digit.
        SharedPreferenceUtils.ft_SharedPreference.putInt("notification_hours", 0);
        SharedPreferenceUtils.ft_SharedPreference.putInt("notification_mins", 30);
        openTab(R.id.navigation_home);
        openTab(R.id.navigation_settings);
        assertEquals("0:30", text(R.id.txt_reminder_time));

        // One click turns the flag off, as in the previous test, so calling the receiver directly
        // must post nothing.
        main.findViewById(R.id.switch_daily_expense_notification_onOff).performClick();
        new Local_Notification_Receiver().onReceive(app, new Intent(app, Local_Notification_Receiver.class));
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().size());
    }
}
