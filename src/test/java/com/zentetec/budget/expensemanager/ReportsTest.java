/*
 * Tests for the Reports tab, each reached the way a user would, through intro, Skip, the main
 * screen and the Report tab. Before each test, addEntries seeds four rows directly through
 * EM_DBAdapter: income 1500.0 this month, expense 250.5 this month, expense 100.0 in another month
 * of this year and income 40.0 in January of last year. The tests check the monthly report and its
 * year dialog, the category report and its per-category list, and PDF export through the share
 * chooser with a FileProvider URI. They also check that a failed write shares nothing and that
 * month names hold when today is the 30th or 31st.
 */
package com.zentetec.budget.expensemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.zentetec.budget.expensemanager.database.EM_DBAdapter;
import com.zentetec.budget.expensemanager.ui.intro.IntroductionActivity;
import com.zentetec.budget.expensemanager.ui.main.NewMainActivity;
import com.zentetec.budget.expensemanager.ui.main.report.CategoryListActivity;
import com.zentetec.budget.expensemanager.ui.main.report.CategoryWiseReportActivity;
import com.zentetec.budget.expensemanager.ui.main.report.MonthReportActivity;
import com.zentetec.budget.expensemanager.utils.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.text.DateFormatSymbols;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** The Reports tab's jobs, each started from the launcher, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    /**
     * Read once at class load from the default time zone; all seeded rows and expected positions
     * are relative to these.
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);
    private static final int MONTH = Calendar.getInstance().get(Calendar.MONTH);
    /**
     * January, unless this is January, in which case February, so the two expenses always fall in
     * different months of the same year.
     */
    private static final int OTHER_MONTH = MONTH == 0 ? 1 : 0;
    private static final int SALARY = 1, OTHERS_EXPENSE = 15; // ids of the seeded categories

    @Before
    public void addEntries() throws Exception {
        TestState.reset();
        // FileProvider keeps the roots it read in a static; each test has its own external files folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // The adapter is opened and stored in the AppConstants static because add() inserts
        // through it.
        AppConstants.em_dbAdapter = new EM_DBAdapter(RuntimeEnvironment.getApplication()).open();
        // This year's totals work out to income 1500.0, expense 350.5 (250.5 + 100.0) and balance
        // 1149.5. This month's balance is 1249.5 (1500.0 − 250.5).
        add("DailyIncome", "inc_", YEAR, MONTH, "1500.0", SALARY);
        add("DailyExpense", "", YEAR, MONTH, "250.5", OTHERS_EXPENSE);
        add("DailyExpense", "", YEAR, OTHER_MONTH, "100.0", OTHERS_EXPENSE);
        add("DailyIncome", "inc_", YEAR - 1, 0, "40.0", SALARY);
    }

    /**
     * Writes one row with its date, timestamp and category. The income table's columns carry the
     * "inc_" prefix, and its amount column is "inc_amount" rather than "amount".
     */
    private static void add(String table, String prefix, int year, int month, String amount, int catId) {
        Calendar day = Calendar.getInstance();
        // The 10th at noon keeps each entry well inside its month.
        day.set(year, month, 10, 12, 0);
        ContentValues values = new ContentValues();
        values.put(prefix.isEmpty() ? "amount" : "inc_amount", amount);
        values.put(prefix + "date", AppConstants.yyyy_MM_dd.format(day.getTime()));
        values.put(prefix + "create_timestamp", String.valueOf(day.getTimeInMillis()));
        values.put(prefix + "cat_id", catId);
        AppConstants.em_dbAdapter.insertTableData(table, values);
    }

    /** Launcher → main screen → Report tab → one of its buttons. */
    private static <T extends Activity> T openReport(int button, Class<T> type) {
        Activity intro = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
        intro.findViewById(R.id.txtSkip).performClick();
        // The main screen is built from the intent Skip started, as in a real launch.
        Activity main = Robolectric.buildActivity(NewMainActivity.class, shadowOf(intro).getNextStartedActivity()).setup().get();
        main.findViewById(R.id.navigation_report).performClick();
        // Lets the tab switch finish so the report buttons exist before one is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(button).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Measures and lays out the list at 20000×20000 px so the layout manager binds enough rows.
     * Without a layout pass findViewByPosition returns null even for position 0.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 20000, 20000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Exports through the menu item; returns the PDF's text after checking the share chooser. */
    private static String export(Activity report, String fileName) throws Exception {
        // The menu item must start a chooser wrapping a PDF send intent whose stream URI comes
        // from the app's FileProvider and ends with the expected file name.
        shadowOf(report).clickMenuItem(R.id.action_report);
        Intent chooser = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.zentetec.budget.expensemanager.fileprovider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith(fileName));
        // The file is read straight from the external files folder, and the text of every page is
        // joined with newlines.
        PdfReader pdf = new PdfReader(new File(report.getExternalFilesDir(null), fileName).getPath());
        StringBuilder text = new StringBuilder();
        for (int page = 1; page <= pdf.getNumberOfPages(); page++) {
            text.append(PdfTextExtractor.getTextFromPage(pdf, page)).append('\n');
        }
        return text.toString();
    }

    @Test
    public void monthlyReportShowsTheYearItsMonthsAndTheTappedMonthsEntries() {
        MonthReportActivity report = openReport(R.id.btn_monthly_report, MonthReportActivity.class);
        View screen = report.getWindow().getDecorView();
        // Year totals: income 1,500.00, expense 350.50 and balance 1,149.50.
        assertTrue(text(screen, R.id.txt_income).endsWith("1,500.00"));
        assertTrue(text(screen, R.id.txt_expanse).endsWith("350.50"));
        assertTrue(text(screen, R.id.txt_total).endsWith("1,149.50"));
        RecyclerView strip = report.findViewById(R.id.horizontal_month_list);
        // Month-strip positions are months counted from 0. This month shows 1,249.50 (1500.0 −
        // 250.5) and the other month shows the 100.00 expense.
        assertTrue(text(row(strip, MONTH), R.id.txt_total_balance).endsWith("1,249.50"));
        assertTrue(text(row(strip, OTHER_MONTH), R.id.txt_total_balance).endsWith("100.00"));
        RecyclerView entries = report.findViewById(R.id.lst_income_expanse);
        // The current month starts selected and holds two entries, the income and the expense.
        assertEquals(2, entries.getAdapter().getItemCount());

        // Tapping the other month reloads the list and the totals for that month only.
        row(strip, OTHER_MONTH).performClick();
        assertEquals(1, entries.getAdapter().getItemCount());
        assertTrue(text(row(entries, 0), R.id.txt_amount).endsWith("100.00"));
        assertTrue(text(screen, R.id.txt_income).endsWith("0.00"));
        assertTrue(text(screen, R.id.txt_expanse).endsWith("100.00"));
    }

    @Test
    public void yearDialogListsEachYearOnceAndDoneLoadsTheChosenYear() {
        MonthReportActivity report = openReport(R.id.btn_monthly_report, MonthReportActivity.class);
        RecyclerView strip = report.findViewById(R.id.horizontal_month_list);
        RecyclerView entries = report.findViewById(R.id.lst_income_expanse);
        report.findViewById(R.id.llYears).performClick();
        // A year tapped but closed without Done is not loaded: a month tapped next is of the shown year.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.yearsList), YEAR - 1 - 1990).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvClose).performClick();
        row(strip, OTHER_MONTH).performClick();
        assertEquals(1, entries.getAdapter().getItemCount());
        assertTrue(text(row(entries, 0), R.id.txt_amount).endsWith("100.00"));
        report.findViewById(R.id.llYears).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView years = dialog.findViewById(R.id.yearsList);
        // One row per year from 1990 to this year inclusive.
        assertEquals(YEAR - 1990 + 1, years.getAdapter().getItemCount());

        row(years, YEAR - 1 - 1990).performClick();
        dialog.findViewById(R.id.tvDone).performClick();
        View screen = report.getWindow().getDecorView();
        // After Done the screen shows last year, whose only row is the 40.00 January income.
        assertEquals(String.valueOf(YEAR - 1), text(screen, R.id.txt_year));
        assertTrue(text(screen, R.id.txt_income).endsWith("40.00"));
        assertTrue(text(row(strip, 0), R.id.txt_total_balance).endsWith("40.00"));
        // Opening the dialog again and closing it keeps the loaded year for the months.
        report.findViewById(R.id.llYears).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvClose).performClick();
        row(strip, 0).performClick();
        assertEquals(1, entries.getAdapter().getItemCount());
        assertTrue(text(row(entries, 0), R.id.txt_amount).endsWith("40.00"));
    }

    @Test
    public void monthlyExportSharesAPdfWithTheYearsTotalsBalanceAndTwelveMonths() throws Exception {
        MonthReportActivity report = openReport(R.id.btn_monthly_report, MonthReportActivity.class);
        String pdf = export(report, "ExpanseManager_month_report.pdf");
        // The PDF prints plain double values such as 1500.0, not the screen's grouped currency
        // format.
        assertTrue(pdf, pdf.contains("Income 1500.0") && pdf.contains("Expense 350.5"));
        assertTrue(pdf, pdf.contains("Balance 1149.5"));
        // Month names come from the default locale's DateFormatSymbols, matching what the PDF
        // writes.
        String[] months = new DateFormatSymbols().getMonths();
        assertTrue(pdf, pdf.contains(months[MONTH] + " 1249.5") && pdf.contains(months[OTHER_MONTH] + " 100.0"));
    }

    @Test
    public void anExportWhoseFileCannotBeWrittenSharesNothing() {
        // A folder in the way of the PDF makes the write fail.
        MonthReportActivity month = openReport(R.id.btn_monthly_report, MonthReportActivity.class);
        // The monthly export writes "ExpanseManager_month_report.pdf"; the category export below
        // writes "ExpanseManager_month_Report.pdf" with a capital R.
        assertTrue(new File(month.getExternalFilesDir(null), "ExpanseManager_month_report.pdf").mkdirs());
        shadowOf(month).clickMenuItem(R.id.action_report);
        assertNull(shadowOf(month).getNextStartedActivity());

        CategoryWiseReportActivity category = openReport(R.id.btn_category_report, CategoryWiseReportActivity.class);
        assertTrue(new File(category.getExternalFilesDir(null), "ExpanseManager_month_Report.pdf").mkdirs());
        shadowOf(category).clickMenuItem(R.id.action_report);
        assertNull(shadowOf(category).getNextStartedActivity());
        // The category export also shows this toast when the write fails.
        assertEquals("Failed to write PDF", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void monthNamesHoldOnTheLastDaysOfAMonth() throws Exception {
        // Shifts the clock's zone by whole days so that today falls on a 30th or 31st (reachable on
        // all but a few days a year).
        int shift = 0;
        search:
        for (int d = 0; d < 25; d++) {
            for (int s : new int[]{d, -d}) {
                if (LocalDate.now(ZoneOffset.UTC).plusDays(s).getDayOfMonth() >= 30) {
                    shift = s;
                    break search;
                }
            }
        }
        TimeZone zone = TimeZone.getDefault();
        // The raw offset is the shift in whole days of 86,400,000 ms, which moves the app's
        // Calendar.getInstance date by that many days.
        TimeZone.setDefault(new SimpleTimeZone(shift * 86_400_000, "shifted"));
        try {
            MonthReportActivity report = openReport(R.id.btn_monthly_report, MonthReportActivity.class);
            RecyclerView strip = report.findViewById(R.id.horizontal_month_list);
            List<String> names = new ArrayList<>();
            for (int m = 0; m < 12; m++) {
                names.add(text(row(strip, m), R.id.txt_year));
            }
            // getShortMonths returns thirteen entries, the last one empty, so only the first
            // twelve are compared with the strip.
            assertEquals(Arrays.asList(new DateFormatSymbols().getShortMonths()).subList(0, 12), names);
            String pdf = export(report, "ExpanseManager_month_report.pdf");
            for (String month : new DateFormatSymbols().getMonths()) {
                assertTrue(month, pdf.contains(month));
            }
        } finally {
            // Restored in finally so later tests run in the real zone even after a failure.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void categoryReportTotalsEachCategoryOfItsTypeAndSwitchesYear() {
        CategoryWiseReportActivity report = openReport(R.id.btn_category_report, CategoryWiseReportActivity.class);
        View screen = report.getWindow().getDecorView();
        assertTrue(text(screen, R.id.txt_income).endsWith("1,500.00"));
        assertTrue(text(screen, R.id.txt_expanse).endsWith("350.50"));
        RecyclerView categories = report.findViewById(R.id.lst_category);
        // Income categories come first, with Salary at position 0 holding the 1,500.00 income.
        assertEquals("Salary", text(row(categories, 0), R.id.txt_year));
        assertTrue(text(row(categories, 0), R.id.txt_total_balance).endsWith("1,500.00"));
        // "Others" is both an income (position 5) and an expense category (position 20).
        assertEquals("Others", text(row(categories, 5), R.id.txt_year));
        assertTrue(text(row(categories, 5), R.id.txt_total_balance).endsWith("0.00"));
        assertTrue(text(row(categories, 20), R.id.txt_total_balance).endsWith("350.50"));

        // Position YEAR − 1991 in the horizontal year list is last year, whose only row is the
        // 40.00 salary.
        row(report.findViewById(R.id.horizontal_year_list), YEAR - 1 - 1990).performClick();
        assertTrue(text(screen, R.id.txt_income).endsWith("40.00"));
        assertTrue(text(row(categories, 0), R.id.txt_total_balance).endsWith("40.00"));
    }

    @Test
    public void tappingACategoryListsItsEntriesOfThatYear() {
        CategoryWiseReportActivity report = openReport(R.id.btn_category_report, CategoryWiseReportActivity.class);
        // Position 20 is the expense "Others" category, which holds both seeded expenses.
        row(report.findViewById(R.id.lst_category), 20).performClick();
        Intent next = shadowOf(report).getNextStartedActivity();
        CategoryListActivity list = Robolectric.buildActivity(CategoryListActivity.class, next).setup().get();
        assertEquals("Others", list.getSupportActionBar().getTitle().toString());
        // The category screen totals this year's rows of that category: 250.50 + 100.00 = 350.50,
        // in two entries.
        assertTrue(text(list.getWindow().getDecorView(), R.id.txt_income).endsWith("350.50"));
        RecyclerView entries = list.findViewById(R.id.lst_income_expanse);
        assertEquals(2, entries.getAdapter().getItemCount());
        assertTrue(text(row(entries, 0), R.id.txt_amount).endsWith("250.50"));
    }

    @Test
    public void categoryExportSharesAPdfWithTheTotalsAndARowPerCategory() throws Exception {
        CategoryWiseReportActivity report = openReport(R.id.btn_category_report, CategoryWiseReportActivity.class);
        String pdf = export(report, "ExpanseManager_month_Report.pdf");
        assertTrue(pdf, pdf.contains("Income 1500.0") && pdf.contains("Expense 350.5"));
        assertTrue(pdf, pdf.contains("Balance 1149.5"));
        // "Others" appears twice, once as income with 0.0 and once as expense with 350.5.
        assertTrue(pdf, pdf.contains("Salary 1500.0") && pdf.contains("Others 0.0") && pdf.contains("Others 350.5"));
        // Categories with no entries still get a row, printed with 0.0.
        assertTrue(pdf, pdf.contains("Food 0.0") && pdf.contains("Vehicle 0.0"));
    }
}
