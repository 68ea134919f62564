/*
 * Shows every entry of one report category for a chosen year. onCreate reads the category name,
 * id, type, total and year from the launching intent, colors the header green for income or red
 * otherwise, then fetches that year's category-wise rows from the database helper. manageAdapter
 * keeps only the rows whose category id matches and binds them to the RecyclerView through the
 * inner adapter. The adapter reads the activity's date-format choice, category name and type, so
 * onCreate sets all three before any rows are bound. onResume shows banner and interstitial ads
 * unless the ad-removal preference is set.
 */
package com.zentetec.budget.expensemanager.ui.main.report;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.budget.expensemanager.R;
import com.zentetec.budget.expensemanager.data.ExpenseData;
import com.zentetec.budget.expensemanager.database.EM_DatabaseHelper;
import com.zentetec.budget.expensemanager.databinding.ActivityReportCateogoryListBinding;
import com.zentetec.budget.expensemanager.prefs.SharedPreferenceUtils;
import com.zentetec.budget.expensemanager.utils.AppAdmob;
import com.zentetec.budget.expensemanager.utils.AppConstants;
import com.zentetec.budget.expensemanager.utils.AppLog;
import com.zentetec.budget.expensemanager.utils.CommonUtils;
import com.zentetec.budget.expensemanager.utils.FBAnalytics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CategoryListActivity extends AppCompatActivity
{
    /**
     * Replaced wholesale by the database query on each load; it holds rows of every category until
     * manageAdapter filters them.
     */
    private ArrayList<ExpenseData> expenseDataArrayList = new ArrayList<>();
    private ArrayList<ExpenseData> incomeDataArrayList = new ArrayList<>();
    private String cat_name = "";
    /**
     * Bundle.getInt returns 0 when the "cat_id" extra is absent, so the -1 default here never
     * survives onCreate.
     */
    private int cat_id = -1;
    /**
     * onCreate picks the header style by testing for "income", but the adapter picks the row style
     * by testing for "expanse". A value that is neither gets the expense header but the income row
     * colors and icon.
     */
    private String cat_type = "";
    private ActionBar actionBar;

    private ActivityReportCateogoryListBinding reportListLayoutBinding;
    /**
     * Index 0 to 7 selecting the output pattern in onBindViewHolder; any other value leaves each
     * row's date blank.
     */
    private int dateFormat_methods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        reportListLayoutBinding = ActivityReportCateogoryListBinding.inflate(getLayoutInflater());
        setContentView(reportListLayoutBinding.getRoot());

        // The static preference holder is read here, before this activity's onResume assigns it,
        // so it must already have been initialised by an earlier screen.
        String currency_Name=SharedPreferenceUtils.ft_SharedPreference.getString("KEY_Selected_Currency","USD");

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        dateFormat_methods = SharedPreferenceUtils.ft_SharedPreference.getInt("adjusting_dateformate",0);

        // The launching intent must carry extras, and cat_name and cat_type are dereferenced
        // without null checks.
        Bundle bundle = getIntent().getExtras();
        cat_name = bundle.getString("cat_name");
        cat_id = bundle.getInt("cat_id");
        cat_type = bundle.getString("cat_type");
        // The header shows this passed-in total as given; it is not recomputed from the rows
        // listed below.
        double categoryTotal = bundle.getDouble("total");
        int selectedYear  = bundle.getInt("year");
        if (actionBar != null) {
            actionBar.setTitle(cat_name);
            actionBar.setElevation(0.0f);
        }
        // equalsIgnoreCase lets "Income" or "INCOME" take the income branch; every other value,
        // including null-free unknown strings, falls to the expense branch.
        if (cat_type.equalsIgnoreCase("income")) {
            FBAnalytics.onFirebaseEventLog(this, "category_income_list_page_visit");
            String totalText = CommonUtils.Companion.getAmountWithCurrencySymbol(this, String.valueOf(categoryTotal));

            reportListLayoutBinding.txtIncome.setText(totalText);
            reportListLayoutBinding.lblIncomeExpense.setText(getString(R.string.str_Income));
            reportListLayoutBinding.txtIncome.setTextColor(getResources().getColor(R.color.colorPrimary));
            reportListLayoutBinding.lblIncomeExpense.setTextColor(getResources().getColor(R.color.colorPrimary));
            reportListLayoutBinding.ivIncomeExpense.setImageResource(R.mipmap.income_arrow_long);
            reportListLayoutBinding.ivIncomeExpense.setColorFilter(getResources().getColor(R.color.colorPrimary));
            reportListLayoutBinding.lyIncomeExpense.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getResources(), R.color.green_bg_color, null)));
            getIncomeCategoryData(selectedYear);
        } else {
            FBAnalytics.onFirebaseEventLog(this, "category_expense_list_page_visit");
            String totalText = CommonUtils.Companion.getAmountWithCurrencySymbol(this, String.valueOf(categoryTotal));

            reportListLayoutBinding.lblIncomeExpense.setText(getString(R.string.nav_expense));
            reportListLayoutBinding.txtIncome.setText(totalText);
            reportListLayoutBinding.txtIncome.setTextColor(getResources().getColor(R.color.red_));
            reportListLayoutBinding.lblIncomeExpense.setTextColor(getResources().getColor(R.color.red_));

            reportListLayoutBinding.ivIncomeExpense.setImageResource(R.mipmap.expense_arrow_long);
            reportListLayoutBinding.ivIncomeExpense.setColorFilter(getResources().getColor(R.color.red_));
            reportListLayoutBinding.lyIncomeExpense.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getResources(), R.color.red_bg_color, null)));

            getExpanseCategoryData(selectedYear);
        }
        reportListLayoutBinding.txtCurrTy1.setText(currency_Name);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the shared static holder so the ad-removal flag read next reflects the current
        // stored value.
        SharedPreferenceUtils.ft_SharedPreference = SharedPreferenceUtils.getInstance(this);
        // When the ad-removal flag is true the branch is empty, so neither banner nor interstitial
        // is requested.
        if (SharedPreferenceUtils.ft_SharedPreference.getBoolean("Ad_Remove_Count", false)) {

        } else {
            loadBannerAds();
            AppAdmob.Companion.checkInterstitialAdTimer(this,this);
        }
    }

    /**
     * Builds an epoch-millisecond range for the whole selected year in the device's default time
     * zone. For year Y the start is 1 January Y 00:00:00.000 and the end is 31 December Y
     * 23:59:59.000, so the final 999 ms of the year lie past the end value.
     */
    private void getIncomeCategoryData(int selectedYear) {
        Calendar endCalendar = Calendar.getInstance();
        Calendar startCalendar = Calendar.getInstance();

        endCalendar.set(Calendar.YEAR, selectedYear);
        endCalendar.set(Calendar.MONTH, Calendar.DECEMBER);
        endCalendar.set(Calendar.DAY_OF_MONTH, 31);
        endCalendar.set(Calendar.HOUR_OF_DAY, 23);
        endCalendar.set(Calendar.MINUTE, 59);
        endCalendar.set(Calendar.SECOND, 59);
        endCalendar.set(Calendar.MILLISECOND, 0);

        // The query takes both bounds as decimal strings of epoch milliseconds.
        String end_date = String.valueOf(endCalendar.getTimeInMillis());

        startCalendar.set(Calendar.YEAR, selectedYear);
        startCalendar.set(Calendar.MONTH, Calendar.JANUARY);
        startCalendar.set(Calendar.DAY_OF_MONTH, 1);
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        startCalendar.set(Calendar.MILLISECOND, 0);

        String start_date = String.valueOf(startCalendar.getTimeInMillis());

        // The helper takes the end bound first and the start bound second; swapping them would
        // pass an inverted range.
        incomeDataArrayList = EM_DatabaseHelper.get_category_wise_income_data(end_date, start_date);

        // Any string other than "income" sends manageAdapter to the expense list, so the tag must
        // match exactly apart from case.
        manageAdapter("income");
    }

    /**
     * Same year range as getIncomeCategoryData, but queries the expense table and hands "expanse"
     * to manageAdapter.
     */
    private void getExpanseCategoryData(int selectedYear) {
        Calendar endCalendar = Calendar.getInstance();
        Calendar startCalendar = Calendar.getInstance();

        endCalendar.set(Calendar.YEAR, selectedYear);
        endCalendar.set(Calendar.MONTH, Calendar.DECEMBER);
        endCalendar.set(Calendar.DAY_OF_MONTH, 31);
        endCalendar.set(Calendar.HOUR_OF_DAY, 23);
        endCalendar.set(Calendar.MINUTE, 59);
        endCalendar.set(Calendar.SECOND, 59);
        endCalendar.set(Calendar.MILLISECOND, 0);

        String end_date = String.valueOf(endCalendar.getTimeInMillis());

        startCalendar.set(Calendar.YEAR, selectedYear);
        startCalendar.set(Calendar.MONTH, Calendar.JANUARY);
        startCalendar.set(Calendar.DAY_OF_MONTH, 1);
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        startCalendar.set(Calendar.MILLISECOND, 0);

        String start_date = String.valueOf(startCalendar.getTimeInMillis());

        expenseDataArrayList = EM_DatabaseHelper.get_category_Expanse_wise_data(end_date, start_date);

        // manageAdapter only compares against "income", so this tag works purely by not matching
        // it.
        manageAdapter("expanse");
    }

    /**
     * The query returns rows for all categories; this keeps those whose getDeCatId equals cat_id.
     * For example, with cat_id 5 and rows with ids 5, 2 and 5, the adapter receives two rows. A
     * new adapter and layout manager are attached on each call.
     */
    private void manageAdapter(String select_type) {
        ArrayList<ExpenseData> list = new ArrayList<>();

        if (select_type.equalsIgnoreCase("income")) {
            for (int i = 0; i < incomeDataArrayList.size(); i++) {


                if (cat_id == incomeDataArrayList.get(i).getDeCatId()) {
                    list.add(incomeDataArrayList.get(i));
                }

            }
            ExpanseIncome_List_Adapter expanseIncome_List_adapter = new ExpanseIncome_List_Adapter(list);
            reportListLayoutBinding.lstIncomeExpanse.setLayoutManager(new LinearLayoutManager(this));
            reportListLayoutBinding.lstIncomeExpanse.setAdapter(expanseIncome_List_adapter);

        } else {

            for (int i = 0; i < expenseDataArrayList.size(); i++) {


                if (cat_id == expenseDataArrayList.get(i).getDeCatId()) {
                    list.add(expenseDataArrayList.get(i));
                }

            }
            ExpanseIncome_List_Adapter expanseIncome_List_adapter = new ExpanseIncome_List_Adapter(list);
            reportListLayoutBinding.lstIncomeExpanse.setLayoutManager(new LinearLayoutManager(this));
            reportListLayoutBinding.lstIncomeExpanse.setAdapter(expanseIncome_List_adapter);
        }

        // An empty filtered list shows the no-record text instead of a blank list.
        if(list.size() > 0){
            reportListLayoutBinding.txtNoRecord.setVisibility(View.GONE);
        }else{
            reportListLayoutBinding.txtNoRecord.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The toolbar Up arrow enabled in onCreate acts like the system Back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps the filtered list passed in by manageAdapter and reads it directly; nothing adds to or
     * removes from it afterwards.
     */
    public class ExpanseIncome_List_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final ArrayList<ExpenseData> EexpanseIncome_List;

        public ExpanseIncome_List_Adapter(ArrayList<ExpenseData> expanseIncome_List) {
            this.EexpanseIncome_List = expanseIncome_List;
        }

        /**
         * Caches the row's views once per inflated row so binding does not repeat findViewById
         * calls.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public View itemView;
            public TextView txt_cat_name, txt_date, txt_amount;
            public ImageView img_cat;

            public MyViewHolder(View view) {
                super(view);
                itemView = view;
                txt_cat_name = itemView.findViewById(R.id.txt_cat_name);
                txt_date = itemView.findViewById(R.id.txt_date);
                txt_amount = itemView.findViewById(R.id.txt_amount);
                img_cat = itemView.findViewById(R.id.img_cat);
            }
        }

        /**
         * Every row uses one layout, so a single view type of 0 suffices.
         */
        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public int getItemCount() {
            return EexpanseIncome_List.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_category_expanse_income_list, parent, false);
            return new MyViewHolder(itemView);

        }

        /**
         * For each row: reformat the stored date, show the amount with the currency symbol, and
         * color and iconify by the activity's category type.
         */
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
                final MyViewHolder holder = (MyViewHolder) viewHolder;
                // Any exception, such as a ParseException from an unreadable date, is logged with
                // its position; the row keeps whatever was set before the failure.
                try {
                    String str_date = EexpanseIncome_List.get(position).getDeExDate();
                    String strDate = "";
                    // Every branch parses the stored date with AppConstants.yyyy_MM_dd and differs
                    // only in the output formatter; a null parse result leaves strDate empty.
                    if (dateFormat_methods == 0) {
                        Date date = AppConstants.yyyy_MM_dd.parse(str_date);
                        if(date!=null) strDate = AppConstants.dd_MM_yyyy.format(date);
                    } else if (dateFormat_methods == 1) {
                        Date date = AppConstants.yyyy_MM_dd.parse(str_date);
                        if(date!=null) strDate = AppConstants.dd_MMM_yyyy.format(date);
                    } else if (dateFormat_methods == 2) {
                        Date date = AppConstants.yyyy_MM_dd.parse(str_date);
                        if(date!=null) strDate = AppConstants.dd_MMMM_yyyy.format(date);
                    } else if (dateFormat_methods == 3) {
                        Date date = AppConstants.yyyy_MM_dd.parse(str_date);
                        if(date!=null) strDate = AppConstants.MM_dd_yyyy.format(date);
                    } else if (dateFormat_methods == 4) {
                        Date date = AppConstants.yyyy_MM_dd.parse(str_date);
                        if(date!=null) strDate = AppConstants.MMMM_dd_yyyy.format(date);
                    } else if (dateFormat_methods == 5) {
                        Date date = AppConstants.yyyy_MM_dd.parse(str_date);
                        if(date!=null) strDate = AppConstants.yyyy_MM_dd.format(date);
                    } else if (dateFormat_methods == 6) {
                        Date date = AppConstants.yyyy_MM_dd.parse(str_date);
                        if(date!=null) strDate = AppConstants.yyyy_MMM_dd.format(date);
                    } else if (dateFormat_methods == 7) {
                        Date date = AppConstants.yyyy_MM_dd.parse(str_date);
                        if(date!=null) strDate = AppConstants.yyyy_MMMM_dd.format(date);
                    }
                    holder.txt_date.setText(strDate);

                    // The row's daily amount is already a String and goes straight to the currency
                    // formatter.
                    String daily_amt = CommonUtils.Companion.getAmountWithCurrencySymbol(CategoryListActivity.this,EexpanseIncome_List.get(position).getDeDailyAmt());
                    holder.txt_amount.setText(daily_amt);
                    // Each row shows the activity's category name rather than a per-row name,
                    // because all rows were filtered to that one category.
                    holder.txt_cat_name.setText(cat_name);

                    // Only an exact "expanse" match (ignoring case) gets the red style and expense
                    // icon; the icon is looked up by category name, not by id.
                    if(cat_type.equalsIgnoreCase("expanse")) {
                        holder.txt_cat_name.setTextColor(getResources().getColor(R.color.red_));
                        holder.txt_amount.setTextColor(getResources().getColor(R.color.red_));
                        int img_res = AppConstants.getExpenseCategoryIcon(CategoryListActivity.this, cat_name);
                        holder.img_cat.setImageResource(img_res);
                    }else {
                        holder.txt_cat_name.setTextColor(getResources().getColor(R.color.colorPrimary));
                        holder.txt_amount.setTextColor(getResources().getColor(R.color.colorPrimary));
                        int icon = AppConstants.getIncomeCategoryIcon(CategoryListActivity.this,cat_name);
                        holder.img_cat.setImageResource(icon);
                    }
                } catch (Exception e) {
                    AppLog.e("onBindViewHolder position" + position +" "+ e);
                }

        }
    }
    /**
     * Places the banner in the included ad container, passing "high" to the ad helper.
     */
    private void loadBannerAds() {
        AppAdmob.Companion.loadBannerAds(this,reportListLayoutBinding.llAdviewLayout.adViewContainer,"high");
    }
}
