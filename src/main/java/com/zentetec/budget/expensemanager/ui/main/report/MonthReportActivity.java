/*
 * Shows a year of income and expense records: a month strip with per-month balances, a transaction
 * list for one month, totals, and a two-line chart. It can also export the figures as a shared
 * PDF. onCreate builds the year and month lists, loads the current calendar month, then loads the
 * whole current year, so after opening the totals are yearly while the list holds that month. Each
 * load replaces the shared record lists, merges them into ExpenseIncomeList tagged "expanse" or
 * "income", and recomputes monthlyIncome, monthleyExpanse and total, which the PDF export reads
 * later. Tapping a month reloads just that month, and the year dialog's Done reloads a whole year
 * and its chart. The three inner adapters read activity fields directly, so the order in which
 * those fields are filled matters.
 */
package com.zentetec.budget.expensemanager.ui.main.report;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Build.VERSION.SDK_INT;
import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.HOUR_OF_DAY;
import static java.util.Calendar.MILLISECOND;
import static java.util.Calendar.MINUTE;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.SECOND;
import static java.util.Calendar.YEAR;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.zentetec.budget.expensemanager.R;
import com.zentetec.budget.expensemanager.data.CategoryData;
import com.zentetec.budget.expensemanager.data.ExpenseData;
import com.zentetec.budget.expensemanager.data.IncomeCategoryData;
import com.zentetec.budget.expensemanager.database.EM_DatabaseHelper;
import com.zentetec.budget.expensemanager.databinding.ActivityMonthWiseReportBinding;
import com.zentetec.budget.expensemanager.databinding.DialogYearsListBinding;
import com.zentetec.budget.expensemanager.prefs.SharedPreferenceUtils;
import com.zentetec.budget.expensemanager.utils.AppAdmob;
import com.zentetec.budget.expensemanager.utils.AppConstants;
import com.zentetec.budget.expensemanager.utils.AppLog;
import com.zentetec.budget.expensemanager.utils.CommonUtils;
import com.zentetec.budget.expensemanager.utils.FBAnalytics;
import com.zentetec.budget.expensemanager.utils.Metodos_month;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MonthReportActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Years offered in the dialog, filled once by manageYearList from 1990 through the year
     * current at creation, so a dialog row's index is its year minus 1990.
     */
    private final ArrayList<Integer> yearList = new ArrayList();
    /**
     * Reset and summed by find_income_expanse_balance; set_income_expanse_balance derives total as
     * income minus expense, and GeneratePDF is the only reader of total.
     */
    double monthlyIncome = 0, monthleyExpanse = 0, total = 0;
    /**
     * -1 means no year has been chosen in the dialog yet and no month has been matched yet.
     * currentYearName is the year loaded on screen; selectedYearName is the year picked in the
     * dialog, which Done loads.
     */
    int currentYearPosition = -1, currentYearName, current_month_position = -1, selectedYearName;
    private ActionBar actionBar;
    private ActivityMonthWiseReportBinding activityMonthWiseReportBinding;
    private DialogYearsListBinding dialogYearsListBinding;
    /**
     * Each load assigns fresh lists from the database helper; ExpenseIncomeList is replaced before
     * mearge_sort_reverse_ListIncome_expanse appends to it, because that method never clears it.
     */
    private ArrayList<ExpenseData> expenseDataArrayList = new ArrayList<>(),
            incomeDataArrayList = new ArrayList<>(),
            ExpenseIncomeList = new ArrayList<>();
    private AlertDialog yearsDialog;
    private ExpanseIncome_List_Adapter expanseIncome_list_adapter;
    private int width, height;
    //ArrayList of String for all month
    private ArrayList<String> monthsList;
    /**
     * Month_List_Adapter colours a month label by comparing it with current_month_name, and a
     * month tap overwrites it; strCurrency is read once in onCreate.
     */
    private String current_month_name, strCurrency;
    /**
     * Month names from R.array.month_list; a record counts toward a month only when its "MMM" name
     * equals one of these ignoring case, so they need the same abbreviations as the default-locale
     * "MMM" format.
     */
    private List<String> arr_month_list = new ArrayList<String>();
    /**
     * Per-month totals as float strings in arr_month_list order: income here, expense, then income
     * minus expense in month_value_list; only a year load rebuilds them, and a month tap leaves
     * them as they are.
     */
    private List<String> arr_month_exp_list = new ArrayList<String>();
    private List<String> arr_month_income_list = new ArrayList<String>();
    private List<String> month_value_list = new ArrayList<String>();
    /**
     * Date format choice read in loadCurrentMonthData; the list adapter handles 0 to 7 and leaves
     * the date text empty for any other value.
     */
    private int dateFormat_methods;
    private String str_monthly_timeStamp;
    /**
     * Ties the storage permission request in send_pdf to the check in onRequestPermissionsResult.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS_Storage = 153;

    public MonthReportActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later view access goes through this binding, so it must exist before the list and
        // chart setup below.
        activityMonthWiseReportBinding = ActivityMonthWiseReportBinding.inflate(getLayoutInflater());
        setContentView(activityMonthWiseReportBinding.getRoot());
        // Set before manageYearList, which builds years up to it, and before both loads below,
        // which read it.
        currentYearName = Calendar.getInstance().get(YEAR);
        // Only the currency code shown beside the totals comes from this preference; the amounts
        // themselves are formatted through CommonUtils.
        strCurrency = SharedPreferenceUtils.ft_SharedPreference.getString("KEY_Selected_Currency", "USD");

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Monthly Report");
            actionBar.setElevation(0);
        }
        String[] items = getResources().getStringArray(R.array.month_list);
        arr_month_list = Arrays.asList(items);
        monthsList = new ArrayList<>();
        // Builds twelve "MMM" names in calendar order, index 0 being January, in the default
        // locale; these are the month strip's labels.
        for (int index = 0; index < 12; index++) {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat month_date = new SimpleDateFormat("MMM");
            // Day 1 is set before the month so no month overflows: on a 31st, setting February
            // with the day left at 31 would roll into March and give a duplicate "Mar".
            cal.set(DAY_OF_MONTH, 1);
            cal.set(MONTH, index);
            String month_name = month_date.format(cal.getTime());
            monthsList.add(month_name);
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;
        // Order matters: the year list settles currentYearName, manageMonthList loads the current
        // month and its transaction list, and getSpecific_year_data then overwrites the totals
        // with whole-year figures and fills month_value_list and the chart.
        manageYearList();
        manageMonthList();
        //Monthspecific
        getSpecific_year_data(currentYearName);
        activityMonthWiseReportBinding.llContentMainReport.llYears.setOnClickListener(this);
        FBAnalytics.onFirebaseEventLog(this, "report_monthly_page_visit");
        AppAdmob.Companion.checkInterstitialAdTimer(this, this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked; it belongs to READ_EXTERNAL_STORAGE, which comes first
        // in the array send_pdf requests. On denial nothing is exported and no message appears.
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS_Storage) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                GeneratePDF();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the year selector is wired to this listener, in onCreate; the tap opens the year
        // dialog.
        if (view.getId() == R.id.llYears) {
            dialogYearsList();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // The export item from R.menu.main logs an analytics event and then goes through the
        // permission check in send_pdf.
        if (item.getItemId() == R.id.action_report) {
            FBAnalytics.onFirebaseEventLog(this, "report_monthly_share");
            send_pdf();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void send_pdf() {
        // From API 33 up (the 33 and the 34-and-above branches) and below API 23 the PDF is
        // written without a runtime request; on API 23 to 32, if WRITE_EXTERNAL_STORAGE isn't
        // granted, export waits for onRequestPermissionsResult.
        if (SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                GeneratePDF();
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                GeneratePDF();
            } else if (checkSelfPermission(WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_ASK_PERMISSIONS_Storage);
            } else {
                GeneratePDF();
            }
        } else {
            GeneratePDF();
        }
    }

    public void GeneratePDF() {
        // The file lives in the app's own external files directory under a fixed name, so every
        // export writes to the same path.
        File pdfFile = new File(getExternalFilesDir(null), "ExpanseManager" + "_month_report" + ".pdf");
        String path = pdfFile.getAbsolutePath();
        Metodos_month metodos_month = new Metodos_month();
        // monthlyIncome and monthleyExpanse hold the figures of the most recent load: the selected
        // month, or the whole year on opening and after Done in the year dialog. month_value_list
        // holds the twelve monthly balances of the year last loaded.
        boolean isPDFCreated = metodos_month.write(String.valueOf(monthlyIncome), String.valueOf(monthleyExpanse), String.valueOf(total), path, month_value_list, this);
        // When write reports failure, the share step is skipped and only a log line remains.
        if (!isPDFCreated) {
            Log.e("GeneratePDF", "Failed to write PDF");
            return;
        }
        try {
            // FileProvider.getUriForFile throws when this authority isn't declared or the file
            // lies outside its configured paths; the catch below then logs it and no chooser
            // appears.
            Uri uri = FileProvider.getUriForFile(this, "com.zentetec.budget.expensemanager.fileprovider", pdfFile);
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("application/pdf");
            emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Monthly Report");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "Please find attached your monthly report.");
            // Lets whichever app is picked in the chooser read the content URI.
            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(emailIntent, "Share PDF via"));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("GeneratePDF", "Error: " + e.toString());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem item = menu.findItem(R.id.action_report);
        item.setIcon(R.mipmap.export);
        //Changing the menu icon color
        menuIconColor(item, Color.WHITE);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Tints a menu icon in place. mutate() gives this drawable its own state so the filter doesn't
     * spread to other drawables loaded from the same resource, and SRC_ATOP keeps the icon's shape
     * while replacing its colour. An item without an icon is left alone.
     */
    public static void menuIconColor(MenuItem menuItem, int color) {
        Drawable drawable = menuItem.getIcon();
        if (drawable != null) {
            drawable.mutate();
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    private void mearge_sort_reverse_ListIncome_expanse() {
        // Appends every expense, then every income, tagging each record with the exact type string
        // that find_income_expanse_balance and the list adapter compare against.
        for (int pos = 0; pos < expenseDataArrayList.size(); pos++) {
            expenseDataArrayList.get(pos).setType("expanse");
            ExpenseIncomeList.add(expenseDataArrayList.get(pos));
        }
        for (int pos = 0; pos < incomeDataArrayList.size(); pos++) {
            incomeDataArrayList.get(pos).setType("income");
            ExpenseIncomeList.add(incomeDataArrayList.get(pos));
        }
        // String order equals date order only for fixed-width, year-first date strings.
        // Collections.sort is stable, so among equal dates expenses come before incomes, and after
        // the reverse incomes come first, newest date at the top.
        Collections.sort(ExpenseIncomeList, (p1, p2) -> p1.getDeExDate().compareTo(p2.getDeExDate())); // Ascending
        Collections.reverse(ExpenseIncomeList);
    }

    /*Set calender start date and end date of the year + filter month wise*/
    private void getSpecific_year_data(int current_year) {
        // Loads one whole year: from January 1 at 00:00:00.000 to December 31 at 23:59:59.000 of
        // current_year, both as millisecond strings, with the end bound passed first to the helper
        // calls.
        Calendar endOfFilterTimeCal = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        endOfFilterTimeCal.set(YEAR, current_year);
        endOfFilterTimeCal.set(MONTH, Calendar.DECEMBER);
        endOfFilterTimeCal.set(DAY_OF_MONTH, 31);
        endOfFilterTimeCal.set(HOUR_OF_DAY, 23);
        endOfFilterTimeCal.set(MINUTE, 59);
        endOfFilterTimeCal.set(SECOND, 59);
        endOfFilterTimeCal.set(MILLISECOND, 0);
        String strEndtime = String.valueOf(endOfFilterTimeCal.getTimeInMillis());

        calendar.set(YEAR, current_year);
        calendar.set(MONTH, Calendar.JANUARY);
        calendar.set(DAY_OF_MONTH, 1);
        calendar.set(HOUR_OF_DAY, 0);
        calendar.set(MINUTE, 0);
        calendar.set(SECOND, 0);
        calendar.set(MILLISECOND, 0);
        String str_starttimestamp = String.valueOf(calendar.getTimeInMillis());

        // Replaced before merging because the merge only appends. The list adapter keeps the list
        // it was given, so a year load doesn't change the transactions on screen.
        ExpenseIncomeList = new ArrayList<>();
        incomeDataArrayList = EM_DatabaseHelper.get_month_wise_income_data(strEndtime, str_starttimestamp);
        expenseDataArrayList = EM_DatabaseHelper.get_month_wise_data(strEndtime, str_starttimestamp);
        // currentYearPosition is still -1 here until the year dialog has been opened once.
        activityMonthWiseReportBinding.llContentMainReport.horizontalYearList.scrollToPosition(currentYearPosition);
        String month_name;

        for (int pos = 0; pos < expenseDataArrayList.size(); pos++) {
            SimpleDateFormat sdf = new SimpleDateFormat("MMM");
            // The month comes from the creation timestamp parsed as milliseconds, not from the
            // entry date; a non-numeric timestamp throws NumberFormatException here and ends the
            // load.
            month_name = sdf.format(Long.parseLong(expenseDataArrayList.get(pos).getDeCreate_timestamp()));
            expenseDataArrayList.get(pos).setMonth_name(month_name);
        }

        for (int pos = 0; pos < incomeDataArrayList.size(); pos++) {
            SimpleDateFormat sdf = new SimpleDateFormat("MMM");
            month_name = sdf.format(Long.parseLong(incomeDataArrayList.get(pos).getDeCreate_timestamp()));
            incomeDataArrayList.get(pos).setMonth_name(month_name);
        }
        // Order matters: the merge tags types before the totals read them, the totals come before
        // display, and the monthly sums are built before the chart plots them.
        mearge_sort_reverse_ListIncome_expanse();
        find_income_expanse_balance(ExpenseIncomeList);
        set_income_expanse_balance();
        get_all_data_month_wise();
        manageLineChart();
    }

    //Data manage annualy
    private void get_all_data_month_wise() {
        // Starts three fresh lists from the records of the last year load, one entry per
        // arr_month_list item, so all three always have the same length.
        arr_month_exp_list = new ArrayList<String>();
        arr_month_income_list = new ArrayList<String>();
        month_value_list = new ArrayList<String>();

        for (int pos = 0; pos < arr_month_list.size(); pos++) {
            float sum_income = 0.0f;
            for (int pos2 = 0; pos2 < incomeDataArrayList.size(); pos2++) {
                // Each amount is parsed once per month name, even for months it doesn't match.
                // Sums are float: incomes of 100.5 and 49.5 named "Mar" give "150.0" at the index
                // of Mar in arr_month_list.
                float f = Float.parseFloat(incomeDataArrayList.get(pos2).getDeDailyAmt());
                if (incomeDataArrayList.get(pos2).getMonth_name().equalsIgnoreCase(arr_month_list.get(pos))) {
                    sum_income += f;
                }
            }
            arr_month_income_list.add(String.valueOf(sum_income));
        }

        for (int pos = 0; pos < arr_month_list.size(); pos++) {
            float sum_exp = 0.0f;
            for (int pos2 = 0; pos2 < expenseDataArrayList.size(); pos2++) {
                float f = Float.parseFloat(expenseDataArrayList.get(pos2).getDeDailyAmt());
                if (expenseDataArrayList.get(pos2).getMonth_name().equalsIgnoreCase(arr_month_list.get(pos))) {
                    sum_exp += f;
                }
            }
            arr_month_exp_list.add(String.valueOf(sum_exp));
        }

        for (int pos = 0; pos < arr_month_income_list.size(); pos++) {
            String income_total_month = arr_month_income_list.get(pos);
            String exp_total_month = arr_month_exp_list.get(pos);
            // Balance is income minus expense: 200.0 and 350.0 give "-150.0", which
            // Month_List_Adapter shows as 150.0 in red.
            float remain_balance = Float.parseFloat(income_total_month) - Float.parseFloat(exp_total_month);
            month_value_list.add(String.valueOf(remain_balance));
        }
    }

    private void manageLineChart() {
        // Plots the year as two lines, expenses then incomes, with x as the month index from 0.
        // Only the left axis is shown, and the legend and description are hidden.
        activityMonthWiseReportBinding.llContentMainReport.chart1.setDrawGridBackground(false);
        activityMonthWiseReportBinding.llContentMainReport.chart1.setVisibleXRangeMaximum(12);
        activityMonthWiseReportBinding.llContentMainReport.chart1.getXAxis().setDrawGridLines(false);
        activityMonthWiseReportBinding.llContentMainReport.chart1.getAxisLeft().setTextColor(ContextCompat.getColor(this, R.color.text_black_color));
        activityMonthWiseReportBinding.llContentMainReport.chart1.getXAxis().setTextColor(ContextCompat.getColor(this, R.color.text_black_color));
        LineDataSet expense_set = new LineDataSet(getData_expanse(), "Expanse");
        expense_set.setColor(ContextCompat.getColor(this, R.color.red_));
        expense_set.setValueTextColor(ContextCompat.getColor(this, R.color.text_black_color));
        expense_set.setCircleHoleColor(ContextCompat.getColor(this, R.color.red_));
        expense_set.setCircleColor(ContextCompat.getColor(this, R.color.red_));

        XAxis xAxis = activityMonthWiseReportBinding.llContentMainReport.chart1.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        Legend legend = activityMonthWiseReportBinding.llContentMainReport.chart1.getLegend();
        legend.setEnabled(false);

        // Axis labels are fixed English abbreviations, whatever locale the month matching uses.
        final String[] months = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun",
                "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

        ValueFormatter formatter = new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // The axis value is cast to an index; granularity 1 keeps labels on whole months,
                // and a value outside 0 to 11 would throw ArrayIndexOutOfBoundsException.
                return months[(int) value];
            }
        };
        xAxis.setGranularity(1f); // minimum axis-step (interval) is 1
        xAxis.setValueFormatter(formatter);

        activityMonthWiseReportBinding.llContentMainReport.chart1.getAxisRight().setEnabled(false);
        activityMonthWiseReportBinding.llContentMainReport.chart1.getAxisLeft().setGranularity(1f);

        LineDataSet income_set = new LineDataSet(getData_income(), "Income");
        income_set.setColor(ContextCompat.getColor(this, R.color.color_bar_bg));
        income_set.setValueTextColor(ContextCompat.getColor(this, R.color.text_black_color));
        income_set.setCircleHoleColor(ContextCompat.getColor(this, R.color.color_bar_bg));
        income_set.setCircleColor(ContextCompat.getColor(this, R.color.color_bar_bg));

        // create a data object with the data sets
        LineData data = new LineData(expense_set, income_set);
        // Replaces whatever the previous year load drew; invalidate below redraws it, and the 1000
        // ms x animation runs again on every year load.
        activityMonthWiseReportBinding.llContentMainReport.chart1.setData(data);
        activityMonthWiseReportBinding.llContentMainReport.chart1.animateX(1000);
        activityMonthWiseReportBinding.llContentMainReport.chart1.setBackgroundColor(getResources().getColor(R.color.grey_light_background));
        activityMonthWiseReportBinding.llContentMainReport.chart1.getDescription().setEnabled(false);
        activityMonthWiseReportBinding.llContentMainReport.chart1.invalidate();
    }

    /**
     * Turns arr_month_exp_list into chart points, x being the list index and y the parsed total.
     */
    private ArrayList getData_expanse() {
        ArrayList<Entry> dataVals = new ArrayList<>();
        for (int pos = 0; pos < arr_month_exp_list.size(); pos++) {
            String exp_total_month = arr_month_exp_list.get(pos);
            dataVals.add(new Entry(pos, Float.parseFloat(exp_total_month)));
        }
        return dataVals;
    }

    /**
     * Same as getData_expanse, for arr_month_income_list.
     */
    private ArrayList getData_income() {
        ArrayList<Entry> dataVals = new ArrayList<>();
        for (int pos = 0; pos < arr_month_income_list.size(); pos++) {
            String exp_total_month = arr_month_income_list.get(pos);
            dataVals.add(new Entry(pos, Float.parseFloat(exp_total_month)));
        }
        return dataVals;
    }

    //Call Montslist
    private void manageMonthList() {
        Log.e("monthsList Size", " = " + monthsList.size());
        // Rows read month_value_list at their position; if that list is shorter, get throws and
        // the catch in onBindViewHolder ends that row's bind.
        Month_List_Adapter month_list_adapter = new Month_List_Adapter(monthsList);
        activityMonthWiseReportBinding.llContentMainReport.horizontalMonthList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        activityMonthWiseReportBinding.llContentMainReport.horizontalMonthList.setAdapter(month_list_adapter);
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat month_date = new SimpleDateFormat("MMM");
        // Today's month in the same "MMM" format as monthsList; the loop keeps the last matching
        // index and leaves current_month_position at -1 if none matches.
        current_month_name = month_date.format(cal.getTime());
        for (int pos = 0; pos < monthsList.size(); pos++) {
            if (current_month_name.equalsIgnoreCase(monthsList.get(pos))) {
                current_month_position = pos;
            }
        }
        //Set Month wise data
        loadCurrentMonthData();
    }

    //Get Month wise data
    private void loadCurrentMonthData() {
        //dateFormat methods all type date coresponding with setting
        dateFormat_methods = SharedPreferenceUtils.ft_SharedPreference.getInt("adjusting_dateformate", 0);
        // Both category lists are reloaded on each call, before the month's records are bound by a
        // new list adapter.
        getIncomeCategoryFromDataBase();
        getCategoryFromDataBase();
        // The end month is the index plus one; for December that is 12, which the lenient Calendar
        // rolls into January of the next year.
        getPerticulerMonthData(current_month_position, current_month_position + 1, currentYearName);
    }

    //Specific month and year data
    private void getPerticulerMonthData(int current_month, int next_month, int current_year) {
        // Range runs from day 1 of current_month at midnight up to day 1 of next_month at
        // midnight. For month 11 of year Y the end is month 12, read as January of Y+1; with
        // current_month -1 the range becomes December of Y-1.
        Calendar endOfFilterTimeCal = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        endOfFilterTimeCal.set(YEAR, current_year);
        endOfFilterTimeCal.set(MONTH, next_month);
        endOfFilterTimeCal.set(DAY_OF_MONTH, 1);
        endOfFilterTimeCal.set(HOUR_OF_DAY, 0);
        endOfFilterTimeCal.set(MINUTE, 0);
        endOfFilterTimeCal.set(SECOND, 0);
        endOfFilterTimeCal.set(MILLISECOND, 0);
        String strEndtime = String.valueOf(endOfFilterTimeCal.getTimeInMillis());

        calendar.set(YEAR, current_year);
        calendar.set(MONTH, current_month);
        calendar.set(DAY_OF_MONTH, 1);
        calendar.set(HOUR_OF_DAY, 0);
        calendar.set(MINUTE, 0);
        calendar.set(SECOND, 0);
        calendar.set(MILLISECOND, 0);
        str_monthly_timeStamp = String.valueOf(calendar.getTimeInMillis());
        //general data
        ExpenseIncomeList = new ArrayList<>();
        incomeDataArrayList = EM_DatabaseHelper.get_month_wise_income_data(strEndtime, str_monthly_timeStamp);
        expenseDataArrayList = EM_DatabaseHelper.get_month_wise_data(strEndtime, str_monthly_timeStamp);
        //get specific month and year data
        mearge_sort_reverse_ListIncome_expanse();
        // A new adapter is built around the new list, which is what refreshes the transactions
        // shown.
        manageExpanseIncomeList();
        // Only the list and totals change here; month_value_list and the chart keep the year's
        // figures.
        find_income_expanse_balance(ExpenseIncomeList);
        set_income_expanse_balance();
    }

    private void getIncomeCategoryFromDataBase() {
        IncomecategoryDataArrayList = EM_DatabaseHelper.get_income_category_lists("ASC");
    }

    private void getCategoryFromDataBase() {
        categoryDataArrayList = EM_DatabaseHelper.get_category_lists("ASC");
    }

    //Call Get Income expanse list
    private void manageExpanseIncomeList() {
        expanseIncome_list_adapter = new ExpanseIncome_List_Adapter(ExpenseIncomeList);
        activityMonthWiseReportBinding.llContentMainReport.lstIncomeExpanse.setLayoutManager(new LinearLayoutManager(this));
        activityMonthWiseReportBinding.llContentMainReport.lstIncomeExpanse.setAdapter(expanseIncome_list_adapter);
    }

    /*Manage Year list */
    private void manageYearList() {
        // Years run from 1990 up to and including currentYearName, so index = year − 1990.
        for (int year_from = 1990; year_from <= currentYearName; year_from++) {
            yearList.add(year_from);
        }
        @SuppressLint("SimpleDateFormat") int cal_current_year = Calendar.getInstance().get(YEAR);
        // Picks the entry equal to the calendar's current year; currentYearName ends up as that
        // year.
        for (int pos = 0; pos < yearList.size(); pos++) {
            if (cal_current_year == yearList.get(pos)) {
                currentYearName = yearList.get(pos);
            }
        }
        activityMonthWiseReportBinding.llContentMainReport.txtYear.setText("" + currentYearName);
    }

    /*Open Year List dialog*/
    private void dialogYearsList() {
        // A new binding, adapter and dialog are built on every open, so the previous adapter's
        // lastItemSelectedPos starts over at -1.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialogYearsListBinding = DialogYearsListBinding.inflate(inflater);
        alertDialogBuilder.setView(dialogYearsListBinding.getRoot());
        yearsDialog = alertDialogBuilder.create();
        dialogYearsListBinding.tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close dismisses without copying selectedYearName, so the loaded year stays as it
                // was.
                yearsDialog.dismiss();
            }
        });
        dialogYearsListBinding.tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The year picked in the list takes effect only here; tapping a row only records
                // selectedYearName.
                currentYearName = selectedYearName;
                // Reloads the chosen year's totals, monthly balances and chart; the month strip is
                // redrawn next so its balances match.
                getSpecific_year_data(currentYearName);
                activityMonthWiseReportBinding.llContentMainReport.horizontalMonthList.getAdapter().notifyDataSetChanged();
                activityMonthWiseReportBinding.llContentMainReport.txtYear.setText("" + currentYearName);
                yearsDialog.dismiss();
            }
        });
        Year_List_Adapter year_list_adapter = new Year_List_Adapter(yearList);
        dialogYearsListBinding.yearsList.setLayoutManager(new LinearLayoutManager(this));
        dialogYearsListBinding.yearsList.setAdapter(year_list_adapter);
        int cal_current_year = (Calendar.getInstance()).get(YEAR);

        // Before showing, highlight and selection reset to the calendar's current year at index
        // year − 1990, so Done without tapping a row reloads the current year whatever year was
        // loaded before.
        for (int pos = 0; pos < yearList.size(); pos++) {
            if (cal_current_year == yearList.get(pos)) {
                // Scroll to the selected position
                dialogYearsListBinding.yearsList.scrollToPosition(pos);
                // currentYearPosition drives the row highlight in Year_List_Adapter.
                currentYearPosition = pos;
                selectedYearName = yearList.get(pos);
            }
        }
        yearsDialog.show();
    }

    //Set income balance
    private void set_income_expanse_balance() {
        // Formats the sums left by the last find_income_expanse_balance call, month or year.
        String str_income = CommonUtils.Companion.getAmountWithCurrencySymbol(this, String.valueOf(monthlyIncome));
        String str_expanse = CommonUtils.Companion.getAmountWithCurrencySymbol(this, String.valueOf(monthleyExpanse));
        activityMonthWiseReportBinding.llContentMainReport.txtIncome.setText(str_income);
        activityMonthWiseReportBinding.llContentMainReport.txtExpanse.setText(str_expanse);
        double total_val = monthlyIncome - monthleyExpanse;
        // Stored for GeneratePDF.
        total = total_val;
        String strTotal = String.valueOf(total_val);
        // A negative balance is shown without its sign in red: 300.0 − 450.0 = -150.0 becomes
        // 150.0. Zero or positive uses colorPrimary.
        if (strTotal.startsWith("-")) {
            String totalText = strTotal.replace("-", "");
            totalText = CommonUtils.Companion.getAmountWithCurrencySymbol(this, totalText);
            activityMonthWiseReportBinding.llContentMainReport.txtTotal.setText(totalText);
            activityMonthWiseReportBinding.llContentMainReport.txtTotal.setTextColor(getResources().getColor(R.color.red_));
        } else {
            strTotal = CommonUtils.Companion.getAmountWithCurrencySymbol(this, strTotal);
            activityMonthWiseReportBinding.llContentMainReport.txtTotal.setText(strTotal);
            activityMonthWiseReportBinding.llContentMainReport.txtTotal.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        // Exactly zero overrides the colour with black after either branch.
        if (total_val == 0) {
            activityMonthWiseReportBinding.llContentMainReport.txtTotal.setTextColor(getResources().getColor(R.color.text_black_color));
        }
        //Showing the selected currency
        activityMonthWiseReportBinding.llContentMainReport.txtCurrTy1.setText(strCurrency);
        activityMonthWiseReportBinding.llContentMainReport.txtCurrTy2.setText(strCurrency);
        activityMonthWiseReportBinding.llContentMainReport.txtCurrTy3.setText(strCurrency);
    }

    //Find the Income and expanse balance
    private void find_income_expanse_balance(ArrayList<ExpenseData> expanseIncome_list) {
        // Both sums restart at zero, then each record adds its amount by tag; any tag other than
        // "expanse" counts as income. These sums are double, while get_all_data_month_wise sums in
        // float.
        monthlyIncome = 0;
        monthleyExpanse = 0;
        for (int pos = 0; pos < expanseIncome_list.size(); pos++) {
            if (expanseIncome_list.get(pos).getType().equalsIgnoreCase("expanse")) {

                monthleyExpanse = monthleyExpanse + Double.parseDouble(expanseIncome_list.get(pos).getDeDailyAmt());
            } else {
                monthlyIncome = monthlyIncome + Double.parseDouble(expanseIncome_list.get(pos).getDeDailyAmt());
            }
        }
    }

    //Years List adapter
    public class Year_List_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The activity's yearList, read but never changed by the adapter.
         */
        private final ArrayList<Integer> year_List;
        /**
         * Position of the previous tap in this adapter, -1 before the first tap.
         */
        int lastItemSelectedPos = -1;

        public Year_List_Adapter(ArrayList<Integer> year_List) {
            this.year_List = year_List;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_year_layout, parent, false);
            return new MyViewHolder(itemView);
        }

        //Set the data
        @SuppressLint({"SimpleDateFormat", "NotifyDataSetChanged"})
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            MyViewHolder header = (MyViewHolder) holder;

            try {
                header.txt_year.setText("" + String.valueOf(year_List.get(position)));
                // Highlights the row whose position equals the activity's currentYearPosition, set
                // by the dialog's opening loop or by a tap.
                if (position == currentYearPosition) {
                    header.ivSelect.setImageResource(R.mipmap.ic_selected);
                    header.txt_year.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    header.txt_year.setTextColor(getResources().getColor(R.color.text_black_color));
                    header.ivSelect.setImageResource(R.mipmap.ic_unselected);
                }
                // The lambda captures this bind's position; the year list never changes while
                // shown, so it stays correct.
                header.ll_year.setOnClickListener(view -> {
                    // A tap only records the choice in the activity; Done applies it.
                    currentYearPosition = position;
                    selectedYearName = year_List.get(position);
                    // The full refresh rebinds every row, so the highlight moves to the tapped
                    // year.
                    notifyDataSetChanged();
                    // Current position selected
                    currentYearPosition = position;
                    // Check,is last position selected or not
                    if (lastItemSelectedPos == -1) {
                        //Saving current pos if it's last position
                        lastItemSelectedPos = currentYearPosition;
                    } else {
                        // Set last selected mark to false
                        notifyItemChanged(lastItemSelectedPos);
                        //update current selected item as last selected item
                        lastItemSelectedPos = currentYearPosition;
                        notifyDataSetChanged();
                    }
                    notifyItemChanged(currentYearPosition);
                    notifyDataSetChanged();
                });
            } catch (Exception e) {
                // A failing bind is logged with its position, and the row keeps whatever it showed
                // before.
                AppLog.e("onBindViewHolder position" + position + e);
            }
        }

        @Override
        public int getItemCount() {
            return year_List.size();
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        //View Holder
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public View itemView;
            public LinearLayout ll_year;
            public TextView txt_year;
            public ImageView ivSelect;

            public MyViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                txt_year = this.itemView.findViewById(R.id.txt_year);
                ivSelect = this.itemView.findViewById(R.id.ivSelect);
                // The row's clickable container is looked up by the ll_month id in
                // row_year_layout.
                ll_year = this.itemView.findViewById(R.id.ll_month);
            }
        }
    }

    //Create month_wise list
    public class Month_List_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ArrayList<String> month_List;
        /**
         * selectedItemPos is the last tapped month, -1 before any tap; lastItemSelectedPos takes
         * its value after each tap.
         */
        int selectedItemPos = -1;
        int lastItemSelectedPos = -1;

        public Month_List_Adapter(ArrayList<String> month_List) {
            this.month_List = month_List;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_month_layout, parent, false);
            return new MyViewHolder(itemView);
        }

        //Set the data
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            MyViewHolder header = (MyViewHolder) holder;
            try {
                // The balance comes from month_value_list, which follows arr_month_list order,
                // while the label follows monthsList; both need January first for a row's label
                // and balance to line up.
                String month_value = month_value_list.get(position);
                // Negative balances lose the sign and turn red: "-80.0" shows as 80.0.
                if (month_value_list.get(position).startsWith("-")) {
                    month_value = month_value_list.get(position).replace("-", "");
                    month_value = CommonUtils.Companion.getAmountWithCurrencySymbol(MonthReportActivity.this, month_value);
                    header.txt_total_balance.setText(month_value);
                    header.txt_total_balance.setTextColor(getResources().getColor(R.color.red_));
                } else if (month_value_list.get(position).equalsIgnoreCase("0.0")) {
                    // Reached for the exact text "0.0", which String.valueOf gives for a zero
                    // float balance, for example income 200.0 against expense 200.0; it is shown
                    // in black.
                    month_value = CommonUtils.Companion.getAmountWithCurrencySymbol(MonthReportActivity.this, month_value_list.get(position));
                    header.txt_total_balance.setText(month_value);
                    header.txt_total_balance.setTextColor(getResources().getColor(R.color.text_black_color));
                } else {
                    month_value = CommonUtils.Companion.getAmountWithCurrencySymbol(MonthReportActivity.this, month_value_list.get(position));
                    header.txt_total_balance.setText(month_value);
                    header.txt_total_balance.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                header.txt_month.setText(month_List.get(position));
                // Both branches colour the label the same way, colorPrimary when it equals
                // current_month_name and black otherwise; a tap makes the tapped month
                // current_month_name, so that row turns colorPrimary.
                if (position == selectedItemPos) {
                    if (current_month_name.equalsIgnoreCase(month_List.get(position))) {
                        header.txt_month.setTextColor(getResources().getColor(R.color.colorPrimary));
                    } else {
                        header.txt_month.setTextColor(getResources().getColor(R.color.text_black_color));
                    }
                } else {
                    if (current_month_name.equalsIgnoreCase(month_List.get(position))) {
                        header.txt_month.setTextColor(getResources().getColor(R.color.colorPrimary));
                    } else {
                        header.txt_month.setTextColor(getResources().getColor(R.color.text_black_color));
                    }
                }
                // A tap selects this month and reloads only its transactions and totals for
                // currentYearName, the year loaded on screen; balances and chart stay as they
                // were.
                header.ll_month.setOnClickListener(v -> {
                    current_month_position = position;
                    selectedItemPos = position;
                    current_month_name = month_List.get(position);
                    if (lastItemSelectedPos != -1) {
                        // Set last selected mark to false
                        notifyItemChanged(lastItemSelectedPos);
                        notifyDataSetChanged();
                    }
                    // Remember the current selection as the last selected item
                    lastItemSelectedPos = selectedItemPos;
                    notifyItemChanged(lastItemSelectedPos);
                    notifyDataSetChanged();
                    getPerticulerMonthData(current_month_position, current_month_position + 1, currentYearName);
                });
            } catch (Exception e) {
                // A failing bind, such as a missing balance entry, is logged with its position and
                // leaves the rest of the row unset.
                Log.e("onBindViewHolder position" + position, " " + e);
            }
        }

        @Override
        public int getItemCount() {
            return month_List.size();
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        //View Holder
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public View itemView;
            public TextView txt_month;
            public TextView txt_total_balance;
            public LinearLayout ll_month;

            public MyViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                // The month label reuses the txt_year id inside row_month_layout.
                txt_month = this.itemView.findViewById(R.id.txt_year);
                ll_month = this.itemView.findViewById(R.id.ll_month);
                txt_total_balance = this.itemView.findViewById(R.id.txt_total_balance);
            }
        }
    }
    //Create Adapter cat Expanse Income List
    public class ExpanseIncome_List_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Holds the list passed in; later reassignments of ExpenseIncomeList don't reach it, which
         * is why each month load builds a new adapter.
         */
        private ArrayList<ExpenseData> EexpanseIncome_List;

        public ExpanseIncome_List_Adapter(ArrayList<ExpenseData> EexpanseIncome_List) {
            this.EexpanseIncome_List = EexpanseIncome_List;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_category_expanse_income_list, parent, false);
            return new MyViewHolder(itemView);
        }

        //Set the value
        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            MyViewHolder header = (MyViewHolder) holder;
            try {
                ExpenseData data = EexpanseIncome_List.get(position);
                // Background follows the tag; anything other than "expanse" gets the income style.
                if (data.getType().equalsIgnoreCase("expanse")) {
                    header.llCatBg.setBackground(getResources().getDrawable(R.drawable.ex_cat_bg));
                } else {
                    header.llCatBg.setBackground(getResources().getDrawable(R.drawable.income_cat_bg));
                }
                Date date;
                // Format the date according to the saved date format setting
                String strDate = "";
                // getDeExDate is parsed with the yyyy_MM_dd formatter and reformatted by choice: 0
                // uses dd_MM_yyyy, 5 formats with yyyy_MM_dd again. A parse failure jumps to the
                // catch, leaving this row's date, amount and category unset.
                String dateToParse = data.getDeExDate();
                if (dateFormat_methods == 0) {
                    date = AppConstants.yyyy_MM_dd.parse(dateToParse);
                    strDate = AppConstants.dd_MM_yyyy.format(date);
                } else if (dateFormat_methods == 1) {
                    date = AppConstants.yyyy_MM_dd.parse(dateToParse);
                    strDate = AppConstants.dd_MMM_yyyy.format(date);
                } else if (dateFormat_methods == 2) {
                    date = AppConstants.yyyy_MM_dd.parse(dateToParse);
                    strDate = AppConstants.dd_MMMM_yyyy.format(date);
                } else if (dateFormat_methods == 3) {
                    date = AppConstants.yyyy_MM_dd.parse(dateToParse);
                    strDate = AppConstants.MM_dd_yyyy.format(date);
                } else if (dateFormat_methods == 4) {
                    date = AppConstants.yyyy_MM_dd.parse(dateToParse);
                    strDate = AppConstants.MMMM_dd_yyyy.format(date);
                } else if (dateFormat_methods == 5) {
                    date = AppConstants.yyyy_MM_dd.parse(dateToParse);
                    strDate = AppConstants.yyyy_MM_dd.format(date);
                } else if (dateFormat_methods == 6) {
                    date = AppConstants.yyyy_MM_dd.parse(dateToParse);
                    strDate = AppConstants.yyyy_MMM_dd.format(date);
                } else if (dateFormat_methods == 7) {
                    date = AppConstants.yyyy_MM_dd.parse(dateToParse);
                    strDate = AppConstants.yyyy_MMMM_dd.format(date);
                }
                header.txt_date.setText(strDate);
                String amount = CommonUtils.Companion.getAmountWithCurrencySymbol(MonthReportActivity.this, EexpanseIncome_List.get(position).getDeDailyAmt());

                //Showing selected currency
                header.txt_amount.setText(amount);
                // Only the tags "expanse" and "income", ignoring case, get a colour and a category
                // lookup.
                if (EexpanseIncome_List.get(position).getType().equalsIgnoreCase("expanse")) {
                    header.txt_cat_name.setTextColor(getResources().getColor(R.color.red_));
                    header.txt_amount.setTextColor(getResources().getColor(R.color.red_));
                    // looping through all categories to find the matching one
                    for (int pos = 0; pos < categoryDataArrayList.size(); pos++) {
                        // Categories are matched by id against the list loaded in
                        // loadCurrentMonthData; the first match sets the name and icon.
                        if (categoryDataArrayList.get(pos).getCatId() == data.getDeCatId()) {

                            header.txt_cat_name.setText(categoryDataArrayList.get(pos).getCatName());
                            String strCatName = categoryDataArrayList.get(pos).getCatName();
                            int iconResId = AppConstants.getExpenseCategoryIcon(MonthReportActivity.this, strCatName);
                            header.img_cat.setImageResource(iconResId);
                            break;
                        }
                    }
                } else if (EexpanseIncome_List.get(position).getType().equalsIgnoreCase("income")) {
                    header.txt_cat_name.setTextColor(getResources().getColor(R.color.colorPrimary));
                    header.txt_amount.setTextColor(getResources().getColor(R.color.colorPrimary));
                    // Unlike the expense loop this one doesn't stop at a match, so with duplicate
                    // ids the last match sets the name and icon; with no match, neither is set in
                    // this bind.
                    for (int pos = 0; pos < IncomecategoryDataArrayList.size(); pos++) {
                        if (IncomecategoryDataArrayList.get(pos).getCatId() == data.getDeCatId()) {
                            header.txt_cat_name.setText(IncomecategoryDataArrayList.get(pos).getCatName());
                            String strCatName = IncomecategoryDataArrayList.get(pos).getCatName();
                            int iconResId = AppConstants.getIncomeCategoryIcon(MonthReportActivity.this, strCatName);
                            header.img_cat.setImageResource(iconResId);
                        }
                    }
                }
            } catch (Exception e) {
                // Logged with the position; the rest of the row keeps its previous content.
                Log.e("onBindViewHolder " + position, " " + e);
            }
        }

        @Override
        public int getItemCount() {
            return EexpanseIncome_List.size();
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        //View Holder
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public View itemView;
            public TextView txt_cat_name;
            public TextView txt_date;
            public TextView txt_amount;
            public ImageView img_cat;
            private LinearLayout llCatBg;

            public MyViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                llCatBg = itemView.findViewById(R.id.llCatBg);
                txt_cat_name = this.itemView.findViewById(R.id.txt_cat_name);
                txt_date = this.itemView.findViewById(R.id.txt_date);
                txt_amount = this.itemView.findViewById(R.id.txt_amount);
                img_cat = this.itemView.findViewById(R.id.img_cat);
            }
        }
    }




    /**
     * Filled in loadCurrentMonthData before the first transaction list is bound; the list adapter
     * reads them for names and icons.
     */
    private ArrayList<CategoryData> categoryDataArrayList = new ArrayList<>();
    private ArrayList<IncomeCategoryData> IncomecategoryDataArrayList = new ArrayList<>();

}
