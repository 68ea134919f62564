/*
 * Gives the two report activities one place to reach permission checks, permission requests and
 * notification channel creation, each through a single direct platform call.
 */
package com.zentetec.budget.expensemanager.utils;

import android.app.NotificationChannel;

import com.zentetec.budget.expensemanager.ui.main.report.CategoryWiseReportActivity;
import com.zentetec.budget.expensemanager.ui.main.report.MonthReportActivity;

/**
 * Static forwarders. Each method calls the platform API it is named for, and the overloads differ
 * only by parameter types.
 */
public final class PermissionAndChannelCalls {
    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED; Activity.checkSelfPermission
     * exists only from API 23.
     */
    public static int checkSelfPermission(CategoryWiseReportActivity categoryWiseReportActivity, String permission) {
        return categoryWiseReportActivity.checkSelfPermission(permission);
    }

    public static int checkSelfPermission(MonthReportActivity monthReportActivity, String permission) {
        return monthReportActivity.checkSelfPermission(permission);
    }

    /**
     * NotificationChannel exists only from API 26; the channel is only constructed here and is not
     * registered with the notification manager.
     */
    public static NotificationChannel newNotificationChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static void doNothing() {
    }

    /**
     * The user's answer arrives later in the activity's onRequestPermissionsResult, carrying the
     * same requestCode.
     */
    public static void requestPermissions(CategoryWiseReportActivity categoryWiseReportActivity, String[] permissions, int requestCode) {
        categoryWiseReportActivity.requestPermissions(permissions, requestCode);
    }

    public static void requestPermissions(MonthReportActivity monthReportActivity, String[] permissions, int requestCode) {
        monthReportActivity.requestPermissions(permissions, requestCode);
    }
}
