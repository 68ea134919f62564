/*
 * Robolectric tests of the category tab on the main screen. Setup opens the tab. A helper adds a
 * category through the header "+" dialog, and another reads the expense categories straight from
 * the database. The tests compare what the lists show with what is stored. One test covers both
 * lists and the three answers the add dialog gives; the other covers swipe-to-delete, which
 * refuses default categories and asks before removing a user one.
 */
package com.zentetec.budget.expensemanager;

import static com.zentetec.budget.expensemanager.Ui.click;
import static com.zentetec.budget.expensemanager.Ui.rows;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.budget.expensemanager.data.CategoryData;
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

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    /**
     * Kept so a test can pause and resume the same activity whose views screen holds.
     */
    private ActivityController<NewMainActivity> controller;
    private View screen;

    @Before
    public void openCategoryTab() {
        TestState.reset();
        // setup brings the activity to resumed, and idle lets posted work such as list loading run
        // before the tab is clicked.
        controller = Robolectric.buildActivity(NewMainActivity.class).setup();
        Ui.idle();
        screen = controller.get().getWindow().getDecorView();
        click(screen, R.id.navigation_category);
        // Confirms the tab switch happened before any test relies on the category views.
        assertEquals("Category", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
    }

    /** The header "+" with a name typed into its dialog; returns the toast it gives. */
    private String add(String name) {
        // imgInfo is the header "+" on this tab.
        click(screen, R.id.imgInfo);
        View dialog = Ui.dialogView();
        ((EditText) dialog.findViewById(R.id.edt_cat_name)).setText(name);
        click(dialog, R.id.ll_add_cat);
        // The dialog must close for every answer, the refused ones too, so each call works on a
        // fresh dialog.
        assertFalse(dialog.isShown());
        // Returns the latest toast, so a call that showed none would return the previous one.
        return ShadowToast.getTextOfLatestToast();
    }

    private static String expenseNames() {
        StringBuilder out = new StringBuilder();
        // Only expense categories are read, in ascending order, each followed by "|", so "Books|"
        // cannot match a longer name such as "Bookshelf|".
        for (CategoryData c : EM_DatabaseHelper.get_category_lists("ASC")) {
            out.append(c.getCatName()).append('|');
        }
        return out.toString();
    }

    @Test
    public void tabsListBothKindsAndHeaderPlusAddsANewNameOnly() {
        RecyclerView expenses = screen.findViewById(R.id.category_list);
        assertTrue(rows(expenses).contains("Accessories|") && rows(expenses).contains("Vehicle|"));

        click(screen, R.id.txt_income);
        RecyclerView incomes = screen.findViewById(R.id.income_category_list);
        // The income tab hides the expense list rather than removing it, so the same RecyclerView
        // is checked again later.
        assertFalse(expenses.isShown());
        assertTrue(rows(incomes).contains("Salary|") && rows(incomes).contains("Commission|"));

        // Blank input is refused, and the duplicate check ignores case: "salary" matches the
        // default "Salary".
        assertEquals("Please enter a category name", add("  "));
        assertEquals("This category already exists", add("salary"));
        assertEquals("Category added successfully", add("Bonus"));
        // A new income category is listed first and stored with getiSDefaultCat 0, the value that
        // lets it be swiped away.
        assertTrue(rows(incomes).startsWith("Bonus|"));
        assertEquals("Bonus", EM_DatabaseHelper.get_income_category_lists("DESC").get(0).getCatName());
        assertEquals(0, EM_DatabaseHelper.get_income_category_lists("DESC").get(0).getiSDefaultCat());

        // Back from another screen (About) the tab shows the expense list again, and says so.
        controller.pause().resume();
        Ui.idle();
        assertTrue(expenses.isShown());
        // The expense label turns white when its tab is the selected one.
        assertEquals(screen.getResources().getColor(R.color.text_white_color),
                ((TextView) screen.findViewById(R.id.txt_expanse)).getCurrentTextColor());
        // After resume, "+" adds to the expense list, which matches the tab now shown.
        assertEquals("Category added successfully", add("Books"));
        assertEquals("Books", EM_DatabaseHelper.get_category_lists("DESC").get(0).getCatName());
    }

    @Test
    public void swipeDeletesAUserCategoryAfterConfirmingButNoDefaultOne() {
        RecyclerView expenses = screen.findViewById(R.id.category_list);
        // A default category is refused with a toast, and no confirmation dialog is opened.
        Ui.swipeLeft(expenses, Ui.row(expenses, "Accessories"));
        assertEquals("You can not delete default category", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        add("Books");
        add("Pens");
        // Books' row view is taken now so it can be swiped later, after the list has changed and
        // before it is laid out again.
        View books = Ui.row(expenses, "Books");
        Ui.swipeLeft(expenses, Ui.row(expenses, "Pens"));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The answer is handled, and a swipe comes before the list is laid out again: its rows have no position.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertFalse(confirm.isShowing());
        Ui.swipeLeft(expenses, books);
        // The stale row's swipe opens no new dialog; the latest dialog is still the closed
        // confirmation.
        assertSame(confirm, ShadowDialog.getLatestDialog());
        // Lets the deletion and the list reload finish before the toast and the database are read.
        Ui.idle();
        assertEquals("Category deleted successfully", ShadowToast.getTextOfLatestToast());
        String left = expenseNames();
        assertTrue(left, left.contains("Books|") && !left.contains("Pens|") && left.contains("Accessories|"));
        // With the newer Pens gone, Books heads the list again.
        assertTrue(rows(expenses).startsWith("Books|"));
    }
}
