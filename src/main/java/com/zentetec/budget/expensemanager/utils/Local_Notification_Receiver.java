/*
 * Runs when the reminder broadcast arrives and reads the on/off setting. Only if the setting is on
 * does it build a notification whose tap opens the app's launch screen. On API 26 and later it
 * first registers a channel, because builders there need one; older versions use the builder
 * without a channel. Posting under a fixed id means a later reminder replaces one still shown
 * instead of stacking beside it.
 */
package com.zentetec.budget.expensemanager.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.zentetec.budget.expensemanager.R;
import com.zentetec.budget.expensemanager.prefs.SharedPreferenceUtils;

/**
 * Fired by the daily alarm: posts the reminder to add the day's expenses while the reminder setting is on.
 */
public class Local_Notification_Receiver extends BroadcastReceiver {

    /**
     * Ties each posted reminder to the channel created in onReceive; a different id would make a
     * new channel with default settings.
     */
    private static final String CHANNEL_ID = "daily_expense_reminder";
    /**
     * Used both as the notification id and as the PendingIntent request code, so each reminder
     * reuses the same slot and the same pending intent.
     */
    private static final int NOTIFICATION_ID = 100;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The returned instance is discarded; the call is made only for what it sets up before the
        // static read below.
        SharedPreferenceUtils.getInstance(context);
        // With the setting off the broadcast is dropped quietly; nothing here cancels the alarm.
        if (!SharedPreferenceUtils.getBoolean_new(SharedPreferenceUtils.KEY_DAILY_EXPENSE_NOTIFICATION_ON_OFF)) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second one, so repeating
            // this on every broadcast only keeps it registered.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.str_daily_reminder), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // Resolves to the app's own launcher activity, so a tap opens the app as the home-screen
        // icon would.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setAutoCancel removes the reminder once tapped; FLAG_UPDATE_CURRENT keeps one
        // PendingIntent for this request code and refreshes its content.
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.str_daily_reminder_text))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, NOTIFICATION_ID, launch,
                        PendingIntent.FLAG_UPDATE_CURRENT));
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
