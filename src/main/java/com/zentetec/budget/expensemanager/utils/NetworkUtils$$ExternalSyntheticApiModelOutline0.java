package com.zentetec.budget.expensemanager.utils;

import android.app.NotificationChannel;

import com.zentetec.budget.expensemanager.ui.main.report.CategoryWiseReportActivity;
import com.zentetec.budget.expensemanager.ui.main.report.MonthReportActivity;

/**
 * Static forwarders. Each m overload calls the platform API named in its body, and the overloads
 * differ only by parameter types.
 */
public final class NetworkUtils$$ExternalSyntheticApiModelOutline0 {
    /**
     * checkSelfPermission and requestPermissions on Activity exist only from API 23.
     */
    public static int m(CategoryWiseReportActivity categoryWiseReportActivity, String permission) {
        return categoryWiseReportActivity.checkSelfPermission(permission);
    }

    public static int m(MonthReportActivity monthReportActivity, String permission) {
        return monthReportActivity.checkSelfPermission(permission);
    }

    /**
     * NotificationChannel exists only from API 26.
     */
    public static NotificationChannel m(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    /**
     * Does nothing.
     */
    public static void m() {
    }

    public static void m(CategoryWiseReportActivity categoryWiseReportActivity, String[] permissions, int requestCode) {
        categoryWiseReportActivity.requestPermissions(permissions, requestCode);
    }

    public static void m(MonthReportActivity monthReportActivity, String[] permissions, int requestCode) {
        monthReportActivity.requestPermissions(permissions, requestCode);
    }
}
