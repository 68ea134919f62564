/*
 * Robolectric tests of the entry sheet, the dialog fragment tagged "FragmentExpenseBinding" that
 * the main screen opens to add or edit income and expenses. Helpers open it through "+", fill the
 * amount and note, and press save. Results are checked in the toast, in the rows stored for the
 * current month, and in the home list. The cases cover saving each type, switching type inside the
 * sheet, recreating the activity, refused amounts, and editing or deleting an entry from its row.
 */
package com.zentetec.budget.expensemanager;

import static com.zentetec.budget.expensemanager.Ui.click;
import static com.zentetec.budget.expensemanager.Ui.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.zentetec.budget.expensemanager.data.ExpenseData;
import com.zentetec.budget.expensemanager.database.EM_DatabaseHelper;
import com.zentetec.budget.expensemanager.ui.main.NewMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class EntrySheetTest {

    @Before
    public void setUp() {
        TestState.reset();
        // offline() is applied to every test here on top of the reset.
        TestState.offline();
    }

    /** The entry sheet the main screen shows, opened through "+" and the income or expense button. */
    private static View openSheet(NewMainActivity main, int button) {
        // ivOpenFab reveals the two buttons; the second click picks expense or income.
        click(main.getWindow().getDecorView(), R.id.ivOpenFab);
        click(main.getWindow().getDecorView(), button);
        return sheet(main);
    }

    private static View sheet(NewMainActivity main) {
        // Looked up by tag on each call, so after recreation the restored fragment is found, not
        // the one from before.
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("FragmentExpenseBinding");
        // Fails here if the dialog is not showing, rather than later on a missing view.
        assertTrue(sheet.getDialog().isShowing());
        return sheet.requireView();
    }

    private static void save(View sheet, String amount, String note) {
        ((EditText) sheet.findViewById(R.id.edt_today_expense)).setText(amount);
        ((EditText) sheet.findViewById(R.id.edt_expense_desc)).setText(note);
        // Save reads both fields, which is why every call sets both, even to empty text.
        click(sheet, R.id.btn_save_expense);
    }

    private static ArrayList<ExpenseData> monthEntries(boolean income) {
        // The range runs from the start of this month to now, so only entries timestamped in
        // between count; the query takes the end first.
        String now = String.valueOf(System.currentTimeMillis());
        String start = String.valueOf(Ui.monthStart(0).getTimeInMillis());
        return income ? EM_DatabaseHelper.get_month_wise_income_data(now, start) : EM_DatabaseHelper.get_month_wise_data(now, start);
    }

    @Test
    public void plusExpenseSavesTheEntryAndHomeShowsIt() {
        NewMainActivity main = Ui.startMain();
        View sheet = openSheet(main, R.id.add_expense_fab);
        assertEquals("Add Expense", ((TextView) sheet.findViewById(R.id.tvTitle)).getText().toString());

        save(sheet, "12.5", "bus");
        assertEquals("Expense saved successfully", ShadowToast.getTextOfLatestToast());
        ArrayList<ExpenseData> saved = monthEntries(false);
        assertEquals(1, saved.size());
        assertEquals("12.5", saved.get(0).getDeDailyAmt());
        assertEquals(1, saved.get(0).getDeCatId());      // the first category, which the sheet shows
        String home = rows(main.findViewById(R.id.expensesList));
        // Home formats the stored "12.5" with the default currency's symbol and two decimals,
        // giving "$12.50".
        assertTrue(home, home.contains("Accessories|bus|Cash|") && home.contains("$12.50|"));
        assertEquals("$12.50", ((TextView) main.findViewById(R.id.txt_expanse)).getText().toString());
    }

    @Test
    public void tabsSwitchTheTypeAndTheSavedCategoryIsTheOneShown() {
        NewMainActivity main = Ui.startMain();
        View sheet = openSheet(main, R.id.add_expense_fab);
        MaterialSpinner categories = sheet.findViewById(R.id.spinner_cat_list);
        categories.expand();
        // Position 3 lands on Food, stored as category 5 as a later check shows.
        categories.getListView().performItemClick(null, 3, 3);  // the list leaves out the shown one
        assertEquals("Food", categories.getText().toString());

        // Switching to income resets the shown category to the first income one, Salary, so the
        // earlier pick of Food does not carry over.
        click(sheet, R.id.txt_income);
        assertEquals("Add Income", ((TextView) sheet.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Salary", categories.getText().toString());
        save(sheet, "40", "gift");
        assertEquals("Income saved successfully", ShadowToast.getTextOfLatestToast());
        // The save went to the income table only.
        assertEquals(0, monthEntries(false).size());
        assertEquals(1, monthEntries(true).get(0).getDeCatId());  // Salary, not Food's 5

        sheet = openSheet(main, R.id.add_income_fab);
        // Opened from the income button and switched to expense, the sheet again shows the first
        // expense category, id 1.
        click(sheet, R.id.txt_expanse);
        save(sheet, "7", "tea");
        assertEquals(1, monthEntries(false).get(0).getDeCatId());  // Accessories
    }

    @Test
    public void theSheetComesBackAfterRotationAndStillSaves() {
        ActivityController<NewMainActivity> controller = Robolectric.buildActivity(NewMainActivity.class).setup();
        Ui.idle();
        openSheet(controller.get(), R.id.add_expense_fab);
        // recreate destroys and rebuilds the activity; the fragment manager restores the sheet,
        // which must still save through the new activity.
        controller.recreate();
        Ui.idle();
        NewMainActivity main = controller.get();
        save(sheet(main), "9", "taxi");
        assertEquals("Expense saved successfully", ShadowToast.getTextOfLatestToast());
        // "9" is stored as "9.0", so the typed amount goes through a double before it is saved.
        assertEquals("9.0", monthEntries(false).get(0).getDeDailyAmt());
        assertTrue(rows(main.findViewById(R.id.expensesList)).contains("|taxi|"));
    }

    @Test
    public void emptyOrZeroAmountIsRefusedWithItsMessage() {
        NewMainActivity main = Ui.startMain();
        View sheet = openSheet(main, R.id.add_income_fab);
        // An empty field and zero get the same toast, and the sheet stays open for another try.
        for (String amount : new String[]{"", "0"}) {
            save(sheet, amount, "pay");
            assertEquals("Please enter amount", ShadowToast.getTextOfLatestToast());
            assertTrue(sheet.isShown());
        }
        // None of the refused tries reached the database.
        assertEquals(0, monthEntries(true).size());

        save(sheet, "100", "pay");
        assertEquals("Income saved successfully", ShadowToast.getTextOfLatestToast());
        // "100" is likewise stored as "100.0".
        assertEquals("100.0", monthEntries(true).get(0).getDeDailyAmt());
        assertEquals(0, monthEntries(false).size());
    }

    @Test
    public void tapOnAnEntryEditsItOrDeletesItAfterAsking() {
        Ui.startMain();  // the first start seeds the categories
        // An expense of "20.0" in category 5 with note "lunch"; the main screen is started again
        // so its list shows the entry.
        Ui.addEntry(false, Ui.monthStart(0), 1, "20.0", 5, "lunch");
        NewMainActivity main = Ui.startMain();
        RecyclerView list = main.findViewById(R.id.expensesList);

        Ui.row(list, "lunch").performClick();
        // A tap on the row opens a choice dialog; Edit reopens the entry sheet filled from the
        // entry.
        click(Ui.dialogView(), R.id.txt_edit);
        View sheet = sheet(main);
        assertEquals("20.0", ((EditText) sheet.findViewById(R.id.edt_today_expense)).getText().toString());
        // Category 5 is shown by name, Food.
        assertEquals("Food", ((TextView) sheet.findViewById(R.id.spinner_cat_list)).getText().toString());
        save(sheet, "25", "lunch out");
        assertEquals("Updated successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("25.0", monthEntries(false).get(0).getDeDailyAmt());
        // With no new pick, the category stays 5, and the same row is changed rather than a new
        // one added.
        assertEquals(5, monthEntries(false).get(0).getDeCatId());
        String home = rows(list);
        assertTrue(home, home.contains("Food|lunch out|") && home.contains("$25.00|") && !home.contains("$20.00"));

        Ui.row(list, "lunch out").performClick();
        click(Ui.dialogView(), R.id.txt_delete);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the delete and the list reload finish; the empty list then shows the no-data view.
        Ui.idle();
        assertEquals(0, monthEntries(false).size());
        assertFalse(rows(list).contains("lunch"));
        assertTrue(main.findViewById(R.id.txt_no_data).isShown());

        // An income entry shows its own category too; a pick in the list still changes it.
        Ui.addEntry(true, Ui.monthStart(0), 1, "300.0", 5, "fee");
        // An income in category 5 is shown as Commission, so the same id names a different
        // category for each type.
        main = Ui.startMain();
        Ui.row(main.findViewById(R.id.expensesList), "fee").performClick();
        click(Ui.dialogView(), R.id.txt_edit);
        sheet = sheet(main);
        MaterialSpinner categories = sheet.findViewById(R.id.spinner_cat_list);
        assertEquals("Commission", categories.getText().toString());
        categories.expand();
        // Position 4, in the list without Commission, gives Others.
        categories.getListView().performItemClick(null, 4, 4);  // the list leaves out the shown one
        assertEquals("Others", categories.getText().toString());
        click(sheet, R.id.btn_save_expense);
        // Saving with the fields untouched stores the new pick, category 6.
        assertEquals(6, monthEntries(true).get(0).getDeCatId());
    }
}
