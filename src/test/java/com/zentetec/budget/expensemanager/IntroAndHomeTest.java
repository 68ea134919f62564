/*
 * Robolectric tests that drive the app from its launcher intent through the introduction pages to
 * the home screen, then check the default categories, the month's day-grouped list and totals, the
 * month picker and the filter dialog. Each test first calls TestState.reset, then adds rows
 * through Ui.addEntry and reads screens back through Ui.rows and the text helper. A test that adds
 * entries must call Ui.startMain once before addEntry so the categories exist, and again
 * afterwards so the home screen loads the new rows.
 */
package com.zentetec.budget.expensemanager;

import static com.zentetec.budget.expensemanager.Ui.addEntry;
import static com.zentetec.budget.expensemanager.Ui.click;
import static com.zentetec.budget.expensemanager.Ui.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.budget.expensemanager.database.EM_DatabaseHelper;
import com.zentetec.budget.expensemanager.ui.intro.IntroductionActivity;
import com.zentetec.budget.expensemanager.ui.main.NewMainActivity;
import com.zentetec.budget.expensemanager.ui.main.fragment.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class IntroAndHomeTest {

    @Before
    public void setUp() {
        // Runs before each test, so counts such as the seeded category totals are measured from
        // the state this reset leaves rather than from rows an earlier test added.
        TestState.reset();
    }

    /**
     * Starts the app the way the launcher would: it asks the package manager for the package's
     * launch intent, checks that it targets IntroductionActivity, and then builds that activity
     * with the intent and runs it through setup.
     */
    private static IntroductionActivity startIntro() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(IntroductionActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(IntroductionActivity.class, launcher).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Three Next taps walk from page 1 to page 4, and Start must stay hidden on each of the first
     * three pages.
     */
    @Test
    public void introNextWalksFourPagesAndStartOrSkipOpensHome() {
        IntroductionActivity intro = startIntro();
        View root = intro.getWindow().getDecorView();
        for (int page = 1; page <= 3; page++) {
            assertFalse(root.findViewById(R.id.llStart).isShown());
            click(root, R.id.llNext);
        }
        // On page 4 Next is hidden, so Start is the only way forward.
        assertFalse(root.findViewById(R.id.llNext).isShown());
        click(root, R.id.llStart);
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());

        // A second, fresh intro instance proves Skip on page 1 also reaches the main screen
        // without walking the pages.
        IntroductionActivity again = startIntro();
        click(again.getWindow().getDecorView(), R.id.txtSkip);
        next = shadowOf(again).getNextStartedActivity();
        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen is built from the intent the intro started, so it gets whatever extras
        // the intro passed.
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class, next).setup().get();
        // Lets the navigation host attach its start destination before the test asks which
        // fragment is primary.
        Ui.idle();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_new_main);
        assertEquals(R.id.navigation_home, host.getNavController().getCurrentDestination().getId());
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof HomeFragment);
        assertTrue(main.findViewById(R.id.expensesList).isShown());
    }

    @Test
    public void firstStartSeedsDefaultCategoriesOnlyOnce() {
        // The expected counts come from the string arrays the app seeds from, so the test follows
        // any change to those arrays.
        int expense = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.cat_list).length;
        int income = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.inc_cat_list).length;
        NewMainActivity main = Ui.startMain();
        assertEquals(expense, EM_DatabaseHelper.get_category_lists("ASC").size());
        assertEquals(income, EM_DatabaseHelper.get_income_category_lists("ASC").size());
        // The first category in ascending order carries the default flag 1.
        assertEquals(1, EM_DatabaseHelper.get_category_lists("ASC").get(0).getiSDefaultCat());
        click(main.getWindow().getDecorView(), R.id.ivFilter);  // Home's filter offers them at once
        // Ui.rows joins each row's texts with a "|" after each text, so "Accessories|" at the
        // start means the filter dialog lists the seeded expense categories first, with income
        // ones such as Salary after them.
        String offered = rows(Ui.dialogView().findViewById(R.id.category_list));
        assertTrue(offered, offered.startsWith("Accessories|") && offered.contains("Salary|"));

        // A second start must not seed again, so both counts stay the same.
        Ui.startMain();
        assertEquals(expense, EM_DatabaseHelper.get_category_lists("ASC").size());
        assertEquals(income, EM_DatabaseHelper.get_income_category_lists("ASC").size());
    }

    @Test
    public void homeListsThisMonthsEntriesByDayWithIncomeExpenseAndBalance() {
        Ui.startMain();  // the first start seeds the categories
        Calendar month = Ui.monthStart(0);
        addEntry(false, month, 1, "20.0", 5, "lunch");          // Food
        addEntry(false, month, 2, "30.5", 7, "petrol");         // Fuel
        addEntry(true, month, 2, "1000.0", 1, "pay");           // Salary
        // An entry in the previous month must not appear in this month's list or totals.
        addEntry(false, Ui.monthStart(1), 3, "99.0", 5, "old");  // last month: not shown

        // A fresh start makes the home screen read the entries just added.
        NewMainActivity main = Ui.startMain();
        // Day headers use the dd-MM-yyyy form; %<tY reuses the previous argument, so one Calendar
        // fills both the month and the year.
        String day1 = String.format(Locale.ENGLISH, "01-%tm-%<tY", month);
        String day2 = String.format(Locale.ENGLISH, "02-%tm-%<tY", month);
        String list = rows(main.findViewById(R.id.expensesList));
        // Newest day first: day 2 lists Salary before Fuel and closes with its balance of 969.5
        // (1000.0 − 30.5). Day 1 has only the 20.0 lunch.
        assertInOrder(list, day2, "Salary|pay|Cash|", "$1,000.00|", "Fuel|petrol|", "$30.50|", "969.5 USD|",
                day1, "Food|lunch|", "$20.00|", "20.0 USD|");
        assertFalse(list.contains("old"));
        // Month totals: income 1000.00, expense 50.50 (20.0 + 30.5), balance 949.50 (1000.00 −
        // 50.50).
        assertEquals("$1,000.00", text(main, R.id.txt_income));
        assertEquals("$50.50", text(main, R.id.txt_expanse));
        assertEquals("$949.50", text(main, R.id.txt_total));
    }

    @Test
    public void monthPickerShowsTheChosenMonth() {
        Ui.startMain();  // the first start seeds the categories
        Calendar last = Ui.monthStart(1);
        addEntry(false, last, 3, "99.0", 5, "old");
        NewMainActivity main = Ui.startMain();
        assertFalse(rows(main.findViewById(R.id.expensesList)).contains("old"));

        click(main.getWindow().getDecorView(), R.id.ll_month);
        // The month picker is the latest AlertDialog shown after tapping the month label.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        findPickers(picker.getWindow().getDecorView(), wheels);
        // The wheels are found depth-first: index 1 is taken as the year and index 0 as the month.
        // The month wheel receives Calendar.MONTH, which counts from 0.
        wheels.get(1).setValue(last.get(Calendar.YEAR));
        wheels.get(0).setValue(last.get(Calendar.MONTH));
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the reload triggered by the positive button finish before the label and list are
        // read.
        Ui.idle();

        // The label is the full month name and year in the default locale, the same pattern the
        // assertion builds from the chosen Calendar.
        assertEquals(String.format(Locale.getDefault(), "%tB %<tY", last), text(main, R.id.txt_month));
        assertTrue(rows(main.findViewById(R.id.expensesList)).contains("Food|old|"));
        assertEquals("$99.00", text(main, R.id.txt_expanse));
    }

    /**
     * Collects every NumberPicker under a view in depth-first order, which fixes the wheel indexes
     * used above. It does not look inside a NumberPicker's own children.
     */
    private static void findPickers(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findPickers(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void filterShowsOneTypeOrOneCategoryAndClearShowsAllAgain() {
        Ui.startMain();  // the first start seeds the categories
        Calendar month = Ui.monthStart(0);
        addEntry(false, month, 1, "20.0", 5, "lunch");   // Food
        addEntry(false, month, 1, "30.0", 7, "petrol");  // Fuel
        addEntry(true, month, 1, "1000.0", 1, "pay");    // Salary
        NewMainActivity main = Ui.startMain();
        RecyclerView list = main.findViewById(R.id.expensesList);
        View screen = main.getWindow().getDecorView();

        // Choosing Income leaves only the salary entry, and the expense total drops to $0.00
        // because totals follow the filter.
        click(screen, R.id.ivFilter);
        click(Ui.dialogView(), R.id.tvIncome);
        click(Ui.dialogView(), R.id.tvApplyFilter);
        assertEquals("pay", notes(rows(list)));
        assertEquals("$0.00", text(main, R.id.txt_expanse));

        click(screen, R.id.ivFilter);
        click(Ui.dialogView(), R.id.tvExpense);
        click(Ui.dialogView(), R.id.tvApplyFilter);
        assertEquals("lunch petrol", notes(rows(list)));

        click(screen, R.id.ivFilter);
        RecyclerView categories = Ui.dialogView().findViewById(R.id.category_list);
        // Tapping the Fuel row's card selects that single category. After Apply only petrol is
        // left, and the expense total is its $30.00.
        Ui.row(categories, "Fuel").findViewById(R.id.card_category).performClick();
        click(Ui.dialogView(), R.id.tvApplyFilter);
        assertEquals("petrol", notes(rows(list)));
        assertEquals("$30.00", text(main, R.id.txt_expanse));

        click(screen, R.id.ivFilter);
        View dialog = Ui.dialogView();
        // Clear closes the dialog and brings back all three entries, with the expense total back
        // to $50.00 (20.0 + 30.0).
        click(dialog, R.id.tvClrFilter);
        assertFalse(dialog.isShown());
        assertEquals("lunch pay petrol", notes(rows(list)));
        assertEquals("$50.00", text(main, R.id.txt_expanse));
    }

    /** The notes of the entries in a list's texts, sorted. */
    private static String notes(String rows) {
        // Notes are looked for in a fixed alphabetical order, so the result is sorted whatever
        // order the list shows. The surrounding "|" keeps a note from matching inside longer text.
        List<String> found = new ArrayList<>();
        for (String note : new String[]{"lunch", "pay", "petrol"}) {
            if (rows.contains("|" + note + "|")) {
                found.add(note);
            }
        }
        return String.join(" ", found);
    }

    /**
     * Each part is searched for only after the end of the previous match, so the parts must appear
     * in the given order without overlapping. For example, parts "a","b" in "b a b" are found at 2
     * and then at 4. The failure message gives the offset the search started from.
     */
    static void assertInOrder(String all, String... parts) {
        int at = 0;
        for (String part : parts) {
            int found = all.indexOf(part, at);
            assertTrue("'" + part + "' after " + at + " in " + all, found >= 0);
            at = found + part.length();
        }
    }
}
