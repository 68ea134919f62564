/*
 * Builds a yearly report of income and expenses grouped by category, lets the user pick a year
 * from a horizontal list that runs from 1990 to the current year, and shares the report as a PDF.
 * Loading a year runs a fixed pipeline: fetch that year's income and expense entries by time
 * range, rebuild the category rows with zero totals, attach category names to entries by id, merge
 * the entries with a type tag, compute the yearly totals and balance, sum each category, then bind
 * a fresh category adapter. The fields keep the results of the last loaded year, and the PDF
 * export and the category row taps read them. The year adapter reads and writes the selected-year
 * fields, and a tap on a year reruns the whole pipeline.
 */
package com.zentetec.budget.expensemanager.ui.main.report;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.budget.expensemanager.R;
import com.zentetec.budget.expensemanager.data.CategoryData;
import com.zentetec.budget.expensemanager.data.Category_name_value_Data;
import com.zentetec.budget.expensemanager.data.ExpenseData;
import com.zentetec.budget.expensemanager.data.IncomeCategoryData;
import com.zentetec.budget.expensemanager.database.EM_DatabaseHelper;
import com.zentetec.budget.expensemanager.databinding.ActivityCtegoryWiseReportBinding;
import com.zentetec.budget.expensemanager.prefs.SharedPreferenceUtils;
import com.zentetec.budget.expensemanager.utils.AppAdmob;
import com.zentetec.budget.expensemanager.utils.AppConstants;
import com.zentetec.budget.expensemanager.utils.AppLog;
import com.zentetec.budget.expensemanager.utils.CommonUtils;
import com.zentetec.budget.expensemanager.utils.FBAnalytics;
import com.zentetec.budget.expensemanager.utils.Metodos_Category;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Every load runs on the main thread, from onCreate or from a year tap, and calls the database
 * helper's static methods directly.
 */
public class CategoryWiseReportActivity extends AppCompatActivity {

    /**
     * Income categories from the last load; setCatNameFromCatID matches income entries only
     * against these.
     */
    private ArrayList<IncomeCategoryData> IncomecategoryDataArrayList = new ArrayList<>();
    /**
     * Expense categories from the last load; expense entries are matched only against these.
     */
    private ArrayList<CategoryData> categoryDataArrayList = new ArrayList<>();
    /**
     * Years from 1990 up to the current year in ascending order, filled once; the year adapter
     * holds this same list object, so the position of a year is that year minus 1990.
     */
    private final ArrayList<Integer> yearList = new ArrayList<>();
    private ArrayList<ExpenseData> expenseDataArrayList = new ArrayList<>();
    private ArrayList<ExpenseData> incomeDataArrayList = new ArrayList<>();
    /**
     * Replaced with a new list at the start of each load and filled with income entries first,
     * then expense entries; both total calculations read it.
     */
    private ArrayList<ExpenseData> ExpenseIncomeList = new ArrayList<>();
    /**
     * One row per income category followed by one row per expense category; the category adapter
     * and the PDF export both read this list.
     */
    private ArrayList<Category_name_value_Data> category_name_value_List = new ArrayList<>();
    /**
     * currentYearPosition stays -1 until manageYearList finds the current year; the two fields
     * always describe the same selected year after that.
     */
    private int currentYearPosition = -1, currentYearName;
    /**
     * Read once in onCreate with "USD" as the default and shown in the three currency labels.
     */
    private String strCurrency;
    private ActivityCtegoryWiseReportBinding activityCtegoryWiseReportBinding;
    /**
     * Matched in onRequestPermissionsResult to tell the storage request apart from others.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS_Storage = 153;
    /**
     * Reset and recomputed on each load; total is income minus expense, and all three are passed
     * to the PDF as strings.
     */
    private double yearlyIncome = 0, yearlyExpense = 0, total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityCtegoryWiseReportBinding = ActivityCtegoryWiseReportBinding.inflate(getLayoutInflater());
        setContentView(activityCtegoryWiseReportBinding.getRoot());
        Calendar c = Calendar.getInstance();
        // Must be set before manageYearList, whose loop uses it as the last year of the list.
        currentYearName = c.get(Calendar.YEAR);
        strCurrency = SharedPreferenceUtils.ft_SharedPreference.getString("KEY_Selected_Currency", "USD");
        ActionBar mActionBar = getSupportActionBar();
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setTitle("Category Report");
        mActionBar.setElevation(0);
        // manageYearList sets currentYearPosition, which the load below scrolls to at its end, so
        // it must run first.
        manageYearList();
        getSpecific_year_data(currentYearName);
        FBAnalytics.onFirebaseEventLog(CategoryWiseReportActivity.this, "report_category_page_visit");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A missing "Ad_Remove_Count" flag counts as false, so ads show by default; this runs on
        // every resume, loading the banner again each time.
        if (!SharedPreferenceUtils.getInstance(CategoryWiseReportActivity.this).getBoolean("Ad_Remove_Count", false)) {
            loadBannerAds();
            AppAdmob.Companion.checkInterstitialAdTimer(this, CategoryWiseReportActivity.this);
        }
    }

    private void manageYearList() {
        // Inclusive bounds, so the current year is the last element and the list has current year
        // minus 1989 entries.
        for (int i = 1990; i <= currentYearName; i++) {
            yearList.add(i);
        }

        Year_List_Adapter mAdapter = new Year_List_Adapter(yearList);
        activityCtegoryWiseReportBinding.horizontalYearList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        activityCtegoryWiseReportBinding.horizontalYearList.setAdapter(mAdapter);
        Calendar c = Calendar.getInstance();
        int currentYear = c.get(Calendar.YEAR);

        // Since the list ends at the current year, the match is its last index whenever both
        // calendar reads give the same year.
        for (int i = 0; i < yearList.size(); i++) {
            if (currentYear == yearList.get(i)) {
                activityCtegoryWiseReportBinding.horizontalYearList.scrollToPosition(i);
                currentYearPosition = i;
                currentYearName = yearList.get(currentYearPosition);
            }
        }
    }

    private void getSpecific_year_data(int currentYear) {
        // The range covers the selected year in the default time zone, from January 1 at
        // 00:00:00.000 to December 31 at 23:59:59.000.
        Calendar endcalander = Calendar.getInstance();
        Calendar startCalander = Calendar.getInstance();
        endcalander.set(Calendar.YEAR, currentYear);
        endcalander.set(Calendar.MONTH, Calendar.DECEMBER);
        endcalander.set(Calendar.DAY_OF_MONTH, 31);
        endcalander.set(Calendar.HOUR_OF_DAY, 23);
        endcalander.set(Calendar.MINUTE, 59);
        endcalander.set(Calendar.SECOND, 59);
        endcalander.set(Calendar.MILLISECOND, 0);
        // Passed to the queries as millisecond strings, with the end time first and the start time
        // second.
        String endTime = String.valueOf(endcalander.getTimeInMillis());

        startCalander.set(Calendar.YEAR, currentYear);
        startCalander.set(Calendar.MONTH, Calendar.JANUARY);
        startCalander.set(Calendar.DAY_OF_MONTH, 1);
        startCalander.set(Calendar.HOUR_OF_DAY, 0);
        startCalander.set(Calendar.MINUTE, 0);
        startCalander.set(Calendar.SECOND, 0);
        startCalander.set(Calendar.MILLISECOND, 0);
        String startTime = String.valueOf(startCalander.getTimeInMillis());

        // A new list is needed because meargeIncomeExpanseList only appends; without this a second
        // year would be added onto the first.
        ExpenseIncomeList = new ArrayList<>();
        incomeDataArrayList = EM_DatabaseHelper.get_category_wise_income_data(endTime, startTime);
        expenseDataArrayList = EM_DatabaseHelper.get_category_Expanse_wise_data(endTime, startTime);
        // The income loader replaces the row list and the expense loader appends to it, so this
        // order matters; the name, merge and total steps below need both category lists and both
        // entry lists loaded.
        getIncomeCategoryFromDataBase();
        getCategoryFromDataBase();
        setCatNameFromCatID();
        // The merge sets the type tags that both total calculations below depend on.
        meargeIncomeExpanseList();
        find_income_expanse_balance(ExpenseIncomeList); //find total income and total expanse
        set_income_expanse_balance();
        getCategoryWiseTotal();
        // Runs last so the new adapter sees the finished totals.
        set_categories_toList();
        // Brings the selected year back into view after the reload.
        activityCtegoryWiseReportBinding.horizontalYearList.scrollToPosition(currentYearPosition);
    }

    private void set_categories_toList() {
        // A new adapter and layout manager are created on every load; the adapter holds the same
        // row list object.
        Category_List_Adapter mAdapter = new Category_List_Adapter(category_name_value_List);
        activityCtegoryWiseReportBinding.lstCategory.setLayoutManager(new LinearLayoutManager(this));
        activityCtegoryWiseReportBinding.lstCategory.setAdapter(mAdapter);
    }

    /**
     * Adds each entry's amount to every category of its type whose name matches, ignoring case;
     * ids are not compared. Totals start at 0 because the category list is rebuilt on each load.
     * Example: "Food" entries "12.5" and "7.5" give 20.0. Entries whose category name was never
     * set match nothing. A non-numeric amount makes parseDouble throw.
     */
    private void getCategoryWiseTotal() {
        for (int i = 0; i < category_name_value_List.size(); i++) {
            for (int j = 0; j < ExpenseIncomeList.size(); j++) {
                if (category_name_value_List.get(i).getCat_name().equalsIgnoreCase(ExpenseIncomeList.get(j).getCategory_name())
                        && category_name_value_List.get(i).getCat_type().equals(ExpenseIncomeList.get(j).getType())) {
                    double total = category_name_value_List.get(i).getTotal() + Double.parseDouble(ExpenseIncomeList.get(j).getDeDailyAmt());
                    category_name_value_List.get(i).setTotal(total);
                }
            }
        }
    }

    /**
     * The tags "income" and "expanse" must match the cat_type values set by the category loaders,
     * because getCategoryWiseTotal compares them case-sensitively. The entry objects from the
     * query lists are changed in place.
     */
    private void meargeIncomeExpanseList() {
        for (int i = 0; i < incomeDataArrayList.size(); i++) {
            incomeDataArrayList.get(i).setType("income");
            ExpenseIncomeList.add(incomeDataArrayList.get(i));
        }

        for (int i = 0; i < expenseDataArrayList.size(); i++) {
            expenseDataArrayList.get(i).setType("expanse");
            ExpenseIncomeList.add(expenseDataArrayList.get(i));
        }
    }

    /**
     * When several categories share an id, the last match wins; an entry with no matching id keeps
     * whatever category name it already had.
     */
    private void setCatNameFromCatID() {
        for (int i = 0; i < incomeDataArrayList.size(); i++) {
            for (int j = 0; j < IncomecategoryDataArrayList.size(); j++) {
                if (incomeDataArrayList.get(i).getDeCatId() == IncomecategoryDataArrayList.get(j).getCatId()) {
                    incomeDataArrayList.get(i).setCategory_name(IncomecategoryDataArrayList.get(j).getCatName());
                }
            }
        }

        for (int i = 0; i < expenseDataArrayList.size(); i++) {
            for (int j = 0; j < categoryDataArrayList.size(); j++) {
                if (expenseDataArrayList.get(i).getDeCatId() == categoryDataArrayList.get(j).getCatId()) {
                    expenseDataArrayList.get(i).setCategory_name(categoryDataArrayList.get(j).getCatName());
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow in the action bar acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.action_report) {
            FBAnalytics.onFirebaseEventLog(CategoryWiseReportActivity.this, "report_category_share");
            send_pdf();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        // The menu's default icon is replaced with the export icon before it is tinted.
        MenuItem reportItem = menu.findItem(R.id.action_report);
        reportItem.setIcon(R.mipmap.export);

        //coloring the icon
        menuIconColor(reportItem, Color.WHITE);
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * A null icon is skipped. SRC_ATOP paints the color only over the icon's opaque pixels, so the
     * shape stays and only its color changes.
     */
    public static void menuIconColor(MenuItem menuItem, int color) {
        Drawable drawable = menuItem.getIcon();
        if (drawable != null) {
            // Mutating to avoid any side effects
            drawable.mutate();
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    private void getIncomeCategoryFromDataBase() {
        // Replacing the list here is what clears the previous year's rows and totals, so this
        // loader must run before getCategoryFromDataBase.
        category_name_value_List = new ArrayList<>();
        IncomecategoryDataArrayList = EM_DatabaseHelper.get_income_category_lists("ASC");
        for (int i = 0; i < IncomecategoryDataArrayList.size(); i++) {
            Category_name_value_Data category_name_value_data = new Category_name_value_Data();
            category_name_value_data.setCat_name(IncomecategoryDataArrayList.get(i).getCatName());
            category_name_value_data.setCat_id(IncomecategoryDataArrayList.get(i).getCatId());
            // This tag is compared against the entry type set in meargeIncomeExpanseList.
            category_name_value_data.setCat_type("income");
            category_name_value_data.setTotal(0);
            category_name_value_List.add(category_name_value_data);
        }
    }

    private void getCategoryFromDataBase() {
        // Rows are appended after the income rows, so expense categories always follow income
        // categories on screen and in the PDF.
        categoryDataArrayList = EM_DatabaseHelper.get_category_lists("ASC");
        for (int i = 0; i < categoryDataArrayList.size(); i++) {
            Category_name_value_Data category_name_value_data = new Category_name_value_Data();
            category_name_value_data.setCat_name(categoryDataArrayList.get(i).getCatName());
            category_name_value_data.setCat_id(categoryDataArrayList.get(i).getCatId());
            category_name_value_data.setCat_type("expanse");
            category_name_value_data.setTotal(0);
            category_name_value_List.add(category_name_value_data);
        }

    }

    /**
     * Any entry whose type is not "expanse" counts as income, so the type must be non-null.
     * The totals are sums over the selected year.
     */
    private void find_income_expanse_balance(ArrayList<ExpenseData> listExExpenseData) {
        // Resetting is needed because the totals are fields; without it, choosing another year
        // would add onto the old sums. Example: income 100 with expenses 30 and 20 gives
        // yearlyIncome 100.0 and yearlyExpense 50.0.
        yearlyIncome = 0;
        yearlyExpense = 0;
        for (int i = 0; i < listExExpenseData.size(); i++) {
            if (listExExpenseData.get(i).getType().equalsIgnoreCase("expanse")) {
                yearlyExpense = yearlyExpense + Double.parseDouble(listExExpenseData.get(i).getDeDailyAmt());
            } else {
                yearlyIncome = yearlyIncome + Double.parseDouble(listExExpenseData.get(i).getDeDailyAmt());
            }
        }
    }

    private void set_income_expanse_balance() {
        String InAmount = CommonUtils.Companion.getAmountWithCurrencySymbol(this, String.valueOf(yearlyIncome));
        activityCtegoryWiseReportBinding.txtIncome.setText(InAmount);
        String ExAmount = CommonUtils.Companion.getAmountWithCurrencySymbol(this, String.valueOf(yearlyExpense));
        activityCtegoryWiseReportBinding.txtExpanse.setText(ExAmount);
        // Example: 100.0 − 150.0 = −50.0, whose text "-50.0" becomes "50.0" below and is shown in
        // red.
        total = yearlyIncome - yearlyExpense; // cal. income - expanse
        String strTotal = String.valueOf(total);

        // The sign is read from the text form, and the minus sign is removed so the amount is
        // shown without it; red alone marks a deficit.
        if (strTotal.startsWith("-")) {
            strTotal = strTotal.replace("-", "");
            String amount = CommonUtils.Companion.getAmountWithCurrencySymbol(this, strTotal);
            activityCtegoryWiseReportBinding.txtTotal.setText(amount);
            activityCtegoryWiseReportBinding.txtTotal.setTextColor(getResources().getColor(R.color.red_));
        } else {
            String amount = CommonUtils.Companion.getAmountWithCurrencySymbol(this, strTotal);
            activityCtegoryWiseReportBinding.txtTotal.setText(amount);
            activityCtegoryWiseReportBinding.txtTotal.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        // Checked after the sign branch so that it overrides its color, including for −0.0, whose
        // text starts with "-" but which equals 0.
        if (total == 0) {
            activityCtegoryWiseReportBinding.txtTotal.setTextColor(getResources().getColor(R.color.text_black_color));
        }
        // The same currency code is shown in all three labels.
        activityCtegoryWiseReportBinding.txtCurrTy1.setText(strCurrency);
        activityCtegoryWiseReportBinding.txtCurrTy2.setText(strCurrency);
        activityCtegoryWiseReportBinding.txtCurrTy3.setText(strCurrency);
    }

    private void send_pdf() { //send pdf to any app share
        // API 34 and above, and exactly API 33, export without asking; API 23 to 32 ask for
        // storage permission first unless write access is already granted; below API 23
        // permissions are granted at install, so export runs directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                GeneratePDF();
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                GeneratePDF();
            } else {
                // Only write access is checked, but both read and write are requested together.
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_ASK_PERMISSIONS_Storage);
                } else {
                    GeneratePDF();
                }
            }
        } else {
            GeneratePDF();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which belongs to READ_EXTERNAL_STORAGE, the first
        // permission in the request; on denial nothing happens.
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS_Storage && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            GeneratePDF();
        }
    }

    public void GeneratePDF() {
        // The file sits in the app's own external files directory, and every export uses this same
        // path.
        File file = new File(getExternalFilesDir(null), "ExpanseManager_month_Report.pdf");
        Metodos_Category metodosCategory = new Metodos_Category();
        // The PDF holds the totals and category rows of the last loaded year, not of any other
        // year.
        boolean isPdfCreated = metodosCategory.write(String.valueOf(yearlyIncome), String.valueOf(yearlyExpense), String.valueOf(total), file.getAbsolutePath(), category_name_value_List, this);

        if (isPdfCreated) {
            try {
                // The authority must match a FileProvider in the manifest whose paths cover this
                // file; getUriForFile throws otherwise, and the catch below then shows the error
                // toast.
                Uri pdfUri = FileProvider.getUriForFile(
                        this,
                        "com.zentetec.budget.expensemanager.fileprovider",
                        file
                );

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("application/pdf");
                shareIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Monthly Report");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Please find attached your monthly report.");
                // Without this flag the receiving app could not read the content URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                // The chooser lets the user pick any app that accepts a PDF.
                startActivity(Intent.createChooser(shareIntent, "Share PDF via"));

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Error sharing file", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Failed to write PDF", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadBannerAds() {
        // The container view and the "high" argument are passed to the ad helper as they are.
        AppAdmob.Companion.loadBannerAds(this, activityCtegoryWiseReportBinding.llAdviewLayout.adViewContainer, "high");
    }

    /**
     * An inner class, so it reads and writes the activity's selected-year fields and can call the
     * year loader.
     */
    public class Year_List_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ArrayList<Integer> year_List;

        /**
         * Stores the activity's year list itself, so the two always have the same size and order.
         */
        public Year_List_Adapter(ArrayList<Integer> year_List) {
            this.year_List = year_List;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public View itemView;
            public TextView txt_year;
            public LinearLayout ll_year;

            public MyViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                txt_year = itemView.findViewById(R.id.txt_year);
                // The click target is the row's ll_month view.
                ll_year = this.itemView.findViewById(R.id.ll_month);
            }
        }

        /**
         * Every row uses the same layout, so there is a single view type.
         */
        @Override
        public int getItemViewType(final int position) {
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_year_layout_single, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            final MyViewHolder myViewHolder = (MyViewHolder) holder;
            try {
                // Only the row at the selected position gets the primary color; the others use the
                // default text color.
                if (currentYearPosition == position) {
                    myViewHolder.txt_year.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    myViewHolder.txt_year.setTextColor(getResources().getColor(R.color.text_black_color));
                }
                // Concatenating with "" turns the Integer year into text.
                myViewHolder.txt_year.setText("" + year_List.get(position));

                // The listener uses the position it was bound with. A tap moves the selection,
                // redraws every row to move the highlight, then reloads that year's data.
                myViewHolder.ll_year.setOnClickListener(v -> {
                    currentYearPosition = position;
                    currentYearName = year_List.get(currentYearPosition);
                    notifyDataSetChanged();
                    getSpecific_year_data(currentYearName);
                });
            } catch (Exception e) {
                // Any failure while binding is logged with its position, and the row is left as it
                // was.
                AppLog.e("onBindViewHolder position" + position + e);
            }

        }

        @Override
        public int getItemCount() {
            return year_List.size();
        }
    }

    /**
     * An inner class, so its tap handler can read the currently selected year from the activity.
     */
    public class Category_List_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        ArrayList<Category_name_value_Data> category_name_value_data_list;

        public Category_List_Adapter(ArrayList<Category_name_value_Data> category_name_value_data_list) {
            this.category_name_value_data_list = category_name_value_data_list;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public View itemView;
            public TextView txt_category;
            public TextView txt_total;
            public LinearLayout ll_item, llCatBg;
            public ImageView img_cat;

            public MyViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                // In this row layout, the view with id txt_year shows the category name, and
                // ll_month is the click target.
                txt_category = itemView.findViewById(R.id.txt_year);
                txt_total = this.itemView.findViewById(R.id.txt_total_balance);
                ll_item = this.itemView.findViewById(R.id.ll_month);
                llCatBg = this.itemView.findViewById(R.id.llCatBg);
                img_cat = this.itemView.findViewById(R.id.img_cat);
            }
        }

        @Override
        public int getItemViewType(final int position) {
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_month_layout_single, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            final MyViewHolder myViewHolder = (MyViewHolder) holder;

            // The row data is read from the same list object that the loads fill.
            Category_name_value_Data category_name_value_data = category_name_value_data_list.get(position);
            String cat_type = category_name_value_data.getCat_type();
            String cat_name = category_name_value_data.getCat_name();
            // Selecting the text view is what starts a marquee if the view uses marquee
            // ellipsizing.
            myViewHolder.txt_category.setSelected(true);
            myViewHolder.txt_category.setText(cat_name);

            String amount = CommonUtils.Companion.getAmountWithCurrencySymbol(CategoryWiseReportActivity.this, String.valueOf(category_name_value_data.getTotal()));
            myViewHolder.txt_total.setText(amount);

            // Any type other than "income", compared case-insensitively, gets the expense colors,
            // background and icon; the icon is looked up by the category name.
            if (cat_type.equalsIgnoreCase("income")) {
                myViewHolder.txt_category.setTextColor(getResources().getColor(R.color.colorPrimary));
                myViewHolder.txt_total.setTextColor(getResources().getColor(R.color.colorPrimary));
                myViewHolder.llCatBg.setBackground(getResources().getDrawable(R.drawable.income_cat_bg));
                int resID = AppConstants.getIncomeCategoryIcon(CategoryWiseReportActivity.this, cat_name);
                myViewHolder.img_cat.setImageResource(resID);
            } else {
                myViewHolder.txt_category.setTextColor(getResources().getColor(R.color.red_));
                myViewHolder.txt_total.setTextColor(getResources().getColor(R.color.red_));
                myViewHolder.llCatBg.setBackground(getResources().getDrawable(R.drawable.ex_cat_bg));
                int resID = AppConstants.getExpenseCategoryIcon(CategoryWiseReportActivity.this, cat_name);
                myViewHolder.img_cat.setImageResource(resID);
            }

            // The year is read from the field when the row is tapped, so it is the selected year
            // at that time.
            myViewHolder.ll_item.setOnClickListener(v -> {
                Intent i = new Intent(CategoryWiseReportActivity.this, CategoryListActivity.class);
                i.putExtra("cat_name", category_name_value_data.getCat_name());
                i.putExtra("cat_id", category_name_value_data.getCat_id());
                i.putExtra("cat_type", category_name_value_data.getCat_type());
                i.putExtra("total", category_name_value_data.getTotal());
                i.putExtra("year", currentYearName);
                startActivity(i);
            });
        }

        @Override
        public int getItemCount() {
            // The count follows the current list, so rows added by a later load show only once the
            // list is bound again.
            return category_name_value_data_list.size();
        }
    }
}
