package com.zentetec.budget.expensemanager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.budget.expensemanager.ui.main.NewMainActivity;
import com.zentetec.budget.expensemanager.utils.AppConstants;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

/** Small steps the UI tests share: start the main screen, let it settle, read and touch views. */
final class Ui {
    private Ui() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static NewMainActivity startMain() {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        idle();
        return main;
    }

    static void click(View root, int id) {
        View view = root.findViewById(id);
        assertTrue("view shown: " + view, view != null && view.isShown());
        view.performClick();
        idle();
    }

    static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("a dialog is showing", dialog != null && dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /** Lays a list out at phone size and returns the texts of its rows, "|" between views. */
    static String rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return texts(list, new StringBuilder()).toString();
    }

    static StringBuilder texts(View view, StringBuilder out) {
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.append(((TextView) view).getText()).append('|');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts(((ViewGroup) view).getChildAt(i), out);
                }
            }
        }
        return out;
    }

    /** The row of the list whose texts contain the given one. */
    static View row(RecyclerView list, String text) {
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i), new StringBuilder()).indexOf(text + "|") >= 0) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text + " in " + rows(list));
    }

    /** Drags a row of the list to the left by its own width and lets go, as a finger does. */
    static void swipeLeft(RecyclerView list, View row) {
        float y = row.getTop() + row.getHeight() / 2f;
        float x = row.getRight() - 5;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            SystemClock.sleep(10);
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x - step * list.getWidth() / 10f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                x - list.getWidth(), y, 0));
        idle();
        idle();
    }

    /** Start of the month {@code back} months before this one, as Home's month bounds are taken. */
    static Calendar monthStart(int back) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -back);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /**
     * Puts an entry in the table its type names, with the columns the entry sheet writes: dated the given day of the
     * month that starts at {@code month}, with a time stamp a few milliseconds into that month (so it is never later
     * than now).
     */
    static void addEntry(boolean income, Calendar month, int day, String amount, int catId, String note) {
        String p = income ? "inc_" : "";
        ContentValues values = new ContentValues();
        values.put(p + "amount", amount);
        values.put(income ? "de_inc_desc" : "de_desc", note);
        values.put(p + "date", String.format(Locale.ENGLISH, "%tY-%<tm-%02d", month, day));
        values.put(p + "Currency", "USD");
        values.put(p + "create_timestamp", String.valueOf(month.getTimeInMillis() + day));
        values.put(p + "cat_id", catId);
        values.put("payment_mode", 0);
        values.put("is_Deleted", 0);
        values.put("is_Sync", 0);
        AppConstants.em_dbAdapter.insertTableData(income ? "DailyIncome" : "DailyExpense", values);
    }
}
