/*
 * Shows one month's income and expense entries as a single newest-first list with monthly totals,
 * for a month and year passed in the launching intent's extras. onCreate reads the date-format and
 * currency preferences, binds the views and loads both category tables. getSpecific_month_data
 * then turns the month into millisecond bounds, queries the database, merges and sorts the two
 * result lists into ExpenseIncomeList, and fills the list, the totals and the currency labels. The
 * inner adapter reads the activity's category lists and date-format index at bind time to pick
 * each row's name, icon, colour and date text. onResume decides from an ad-removal flag whether
 * loadBannerAds builds a banner.
 */
package com.zentetec.budget.expensemanager.ui.main;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zentetec.budget.expensemanager.R;
import com.zentetec.budget.expensemanager.data.CategoryData;
import com.zentetec.budget.expensemanager.data.ExpenseData;
import com.zentetec.budget.expensemanager.data.IncomeCategoryData;
import com.zentetec.budget.expensemanager.prefs.SharedPreferenceUtils;
import com.zentetec.budget.expensemanager.database.EM_DatabaseHelper;
import com.zentetec.budget.expensemanager.utils.AppConstants;
import com.zentetec.budget.expensemanager.utils.AppAdmob;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class MonthreportListActivity extends AppCompatActivity {


    private RecyclerView lst_income_expanse;
    /**
     * Rebuilt by manageExpanseIncomeList each time the month's rows are loaded; it wraps
     * ExpenseIncomeList itself rather than a copy.
     */
    private ExpanseIncome_List_Adapter expanseIncome_list_adapter;
    private TextView txt_month, txt_income, txt_expanse, txt_total_name, txt_total, txt_no_record, txt_curr_ty_1, txt_curr_ty_2,
            txt_curr_ty_3;

    /**
     * The month's expense rows from the last query; replaced by each query and tagged "expanse"
     * during the merge.
     */
    private ArrayList<ExpenseData> expenseDataArrayList = new ArrayList<ExpenseData>();
    /**
     * The month's income rows from the last query; tagged "income" during the merge.
     */
    private ArrayList<ExpenseData> incomeDataArrayList = new ArrayList<ExpenseData>();
    /**
     * Merged rows shown by the list, newest first; reassigned to a fresh list before each merge
     * because the merge only appends.
     */
    private ArrayList<ExpenseData> ExpenseIncomeList = new ArrayList<ExpenseData>();
    /**
     * Income categories, looked up by id in onBindViewHolder for the name and icon of income rows;
     * loaded in ascending order in onCreate.
     */
    private ArrayList<IncomeCategoryData> IncomecategoryDataArrayList = new ArrayList<IncomeCategoryData>();
    /**
     * Expense categories, looked up by id in onBindViewHolder for the name and icon of expense
     * rows.
     */
    private ArrayList<CategoryData> categoryDataArrayList = new ArrayList<CategoryData>();

    /**
     * Recomputed from zero by find_income_expanse_balance: monthlyIncome and monthleyExpanse hold
     * positive sums, and sum holds income minus expenses.
     */
    private double sum = 0, monthlyIncome = 0, monthleyExpanse = 0;
    private String current_month_name;
    ActionBar actionBar;

    private String strCurrency;

    /**
     * First instant of the selected month in epoch milliseconds, as a decimal string, used as one
     * bound of both queries.
     */
    private String str_monthly_timeStamp;

    private ArrayList<String> monthsList;

    // for ad banner....
    private AdView adView;
    private LinearLayout ad_view_container;

    // for check ad free user....
    private SharedPreferenceUtils sharedPreferenceUtils;
    private boolean Ad_Remove_Flag;

    /**
     * Index 0 to 7 choosing the date display format in onBindViewHolder; any other value leaves
     * row dates blank.
     */
    private int dateFormate_methods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.report_list_layout);

        // Both preferences are read only here, so a change made on another screen shows after this
        // activity is created again.
        dateFormate_methods = SharedPreferenceUtils.ft_SharedPreference.getInt("adjusting_dateformate", 0);
        strCurrency = SharedPreferenceUtils.ft_SharedPreference.getString("KEY_Selected_Currency", "USD");
        actionBar = getSupportActionBar();
        // The up arrow enabled here is handled in onOptionsItemSelected.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("MonthReport List");
        actionBar.setElevation(0);

        // Views must be bound before getSpecific_month_data writes texts and colours into them.
        initUI();

        Bundle extras = getIntent().getExtras();
        // month uses Calendar's 0-based numbering (0 is January), which getMonthForInt and
        // Calendar.MONTH both expect.
        int month = extras.getInt("month");
        int year = extras.getInt("year");

        current_month_name = getMonthForInt(month);


        // Both category lists are filled before the list is built, so rows can resolve names and
        // icons when they bind.
        getIncomeCategoryFromDataBase();
        getCategoryFromDataBase();

        // For December, month + 1 is 12; the lenient Calendar in getSpecific_month_data rolls that
        // into January of the next year.
        getSpecific_month_data(month, (month + 1), year);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Treats the action bar up arrow exactly like the back button.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


        sharedPreferenceUtils = SharedPreferenceUtils.getInstance(MonthreportListActivity.this);

        Ad_Remove_Flag = sharedPreferenceUtils.getBoolean("Ad_Remove_Count", false);

        Ad_Remove_Flag = true;

        if (!Ad_Remove_Flag) {
            // setting or load admob banner ad..........
            loadBannerAds();
        }
    }

    private void manageExpanseIncomeList() {
        // The adapter holds the same list object, so later edits to ExpenseIncomeList appear only
        // after the adapter is notified or replaced.
        expanseIncome_list_adapter = new ExpanseIncome_List_Adapter(ExpenseIncomeList);
        lst_income_expanse.setLayoutManager(new LinearLayoutManager(this));
        lst_income_expanse.setAdapter(expanseIncome_list_adapter);

        // The empty-state text is shown exactly when the merged list has no rows.
        if (ExpenseIncomeList.size() > 0) {
            txt_no_record.setVisibility(View.GONE);
        } else {
            txt_no_record.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Tags every row with its kind, appends expenses then incomes to ExpenseIncomeList and orders
     * the result newest first. Dates are compared as plain text, which is chronological when they
     * are stored as fixed-width year-first text, as the adapter's parsing with
     * AppConstants.yyyy_MM_dd expects.
     */
    private void mearge_sort_reverse_ListIncome_expanse() {
        // all expanse list set type

        for (int i = 0; i < expenseDataArrayList.size(); i++) {

            // setType changes the row objects themselves; find_income_expanse_balance and the
            // adapter test these "expanse" and "income" tags to split totals and choose colours
            // and category tables.
            expenseDataArrayList.get(i).setType("expanse");
            ExpenseIncomeList.add(expenseDataArrayList.get(i));

        }

        for (int j = 0; j < incomeDataArrayList.size(); j++) {

            incomeDataArrayList.get(j).setType("income");
            ExpenseIncomeList.add(incomeDataArrayList.get(j));

        }

        // Collections.sort is stable, so rows with the same date keep their append order: expenses
        // first, then incomes.
        Collections.sort(ExpenseIncomeList, new Comparator<ExpenseData>() {
            @Override
            public int compare(ExpenseData o1, ExpenseData o2) {
                return o1.getDeExDate().compareTo(o2.getDeExDate());
            }
        });

        // Reversing gives newest first and also flips ties, so on a given day the incomes come
        // before the expenses, each group in reverse query order.
        Collections.reverse(ExpenseIncomeList);
    }

    /**
     * Builds two millisecond bounds, the first instant of current_month and the first instant of
     * next_month in the device's time zone, then loads, merges, labels and totals that month's
     * rows. With next_month 12, the lenient Calendar normalizes the upper bound to the start of
     * January of current_year + 1.
     */
    private void getSpecific_month_data(int current_month, int next_month, int current_year) {


        // getInstance starts from the current time and default zone; every field below MONTH is
        // reset below, so only the year and month arguments affect the bounds.
        Calendar nextMonthCal = Calendar.getInstance();
        Calendar monthCal = Calendar.getInstance();

        // start of the following month
        nextMonthCal.set(Calendar.YEAR, current_year);
        nextMonthCal.set(Calendar.MONTH, next_month);
        // For the Gregorian calendar the actual minimum day of month is 1, so this moves to the
        // first day.
        nextMonthCal.set(Calendar.DAY_OF_MONTH, nextMonthCal.getActualMinimum(Calendar.DAY_OF_MONTH));
        nextMonthCal.set(Calendar.HOUR_OF_DAY, 0);
        nextMonthCal.set(Calendar.MINUTE, 0);
        nextMonthCal.set(Calendar.SECOND, 0);
        nextMonthCal.set(Calendar.MILLISECOND, 0);

        // The query helpers take both bounds as strings.
        String after_month_timeStamp = String.valueOf((nextMonthCal.getTimeInMillis()));


        // start of the selected month
        monthCal.set(Calendar.YEAR, current_year);
        monthCal.set(Calendar.MONTH, current_month);
        monthCal.set(Calendar.DAY_OF_MONTH, monthCal.getActualMinimum(Calendar.DAY_OF_MONTH));
        monthCal.set(Calendar.HOUR_OF_DAY, 0);
        monthCal.set(Calendar.MINUTE, 0);
        monthCal.set(Calendar.SECOND, 0);
        monthCal.set(Calendar.MILLISECOND, 0);

        str_monthly_timeStamp = String.valueOf((monthCal.getTimeInMillis()));


        // A fresh list is needed because mearge_sort_reverse_ListIncome_expanse only appends;
        // reusing the old one would repeat earlier rows.
        ExpenseIncomeList = new ArrayList<ExpenseData>();

        // Both queries receive the next month's start first and this month's start second.
        incomeDataArrayList = EM_DatabaseHelper.get_month_wise_income_data(after_month_timeStamp, str_monthly_timeStamp);
        expenseDataArrayList = EM_DatabaseHelper.get_month_wise_data(after_month_timeStamp, str_monthly_timeStamp);

        mearge_sort_reverse_ListIncome_expanse();

        // The heading shows the month name and year only when the month has rows; otherwise it
        // shows "No records found".
        if (ExpenseIncomeList.size() > 0) {
            txt_month.setText(current_month_name + " " + current_year);
        } else {
            txt_month.setText("No records found");
        }

        // All three steps read the merged list built above; the totals must be computed before
        // set_income_expanse_balance displays them.
        manageExpanseIncomeList();
        find_income_expanse_balance(ExpenseIncomeList);
        set_income_expanse_balance();

    }

    private void initUI() {

        lst_income_expanse = findViewById(R.id.lst_income_expanse);

        txt_month = findViewById(R.id.txt_month);
        txt_income = findViewById(R.id.txt_income);
        txt_expanse = findViewById(R.id.txt_expanse);
        txt_total = findViewById(R.id.txt_total);
        txt_total_name = findViewById(R.id.txt_total_name);
        txt_no_record = findViewById(R.id.txt_no_record);

        txt_curr_ty_1 = findViewById(R.id.txt_curr_ty_1);
        txt_curr_ty_2 = findViewById(R.id.txt_curr_ty_2);
        txt_curr_ty_3 = findViewById(R.id.txt_curr_ty_3);

    }

    private void getIncomeCategoryFromDataBase() {

        IncomecategoryDataArrayList = EM_DatabaseHelper.get_income_category_lists("ASC");

    }

    private void getCategoryFromDataBase() {
        categoryDataArrayList = EM_DatabaseHelper.get_category_lists("ASC");
    }

    /**
     * Maps a 0-based month index to the default locale's full month name from DateFormatSymbols,
     * so 0 gives January in an English locale; any index outside 0 to 11 yields the literal
     * "wrong".
     */
    String getMonthForInt(int num) {
        String month = "wrong";
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        if (num >= 0 && num <= 11) {
            month = months[num];
        }
        return month;
    }


    /**
     * Labels the heading with the current month and year taken from the device clock, not with the
     * month passed in the extras.
     */
    private void setCurrent_month_year_name() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        String month_name = getMonthForInt(month);
        txt_month.setText(month_name + " " + year);
    }

    /**
     * Displays the values left by find_income_expanse_balance, so it must run after it; the
     * balance is red when negative, colorPrimary when positive and the black text colour when
     * exactly zero.
     */
    private void set_income_expanse_balance() {

        txt_income.setText("" + monthlyIncome);
        txt_expanse.setText("" + monthleyExpanse);
        double total_balance = monthlyIncome - monthleyExpanse;

        String balanceText = String.valueOf(total_balance);

        // A negative balance is shown without its sign, and red marks it instead. Example: income
        // 500.0 and expense 750.0 give -250.0, displayed as "250.0" in red.
        if (balanceText.startsWith("-")) {

            String positiveBalance = balanceText.replace("-", "");

            txt_total.setText("" + positiveBalance);
            txt_total.setTextColor(getResources().getColor(R.color.red_));
            txt_total_name.setTextColor(getResources().getColor(R.color.red_));

        } else {
            txt_total.setText("" + total_balance);
            txt_total.setTextColor(getResources().getColor(R.color.colorPrimary));
            txt_total_name.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        // Runs after the sign check, so a zero balance, which took the colorPrimary branch, is
        // recoloured black.
        if (total_balance == 0) {
            txt_total.setTextColor(getResources().getColor(R.color.text_black_color));
            txt_total_name.setTextColor(getResources().getColor(R.color.text_black_color));
        }

        //textCurrencyType
        txt_curr_ty_1.setText(strCurrency);
        txt_curr_ty_2.setText(strCurrency);
        txt_curr_ty_3.setText(strCurrency);
    }

    /**
     * Walks the merged list once: rows tagged "expanse" add to monthleyExpanse and subtract from
     * sum, and every other row adds to monthlyIncome and sum. Example: an expense "40" and an
     * income "100" give income 100.0, expense 40.0 and sum 60.0. Each amount string must parse as
     * a double; otherwise NumberFormatException reaches the caller.
     */
    private void find_income_expanse_balance(ArrayList<ExpenseData> expenseIncomeList) {

        // Reset first, so a repeated call does not add to totals from an earlier load.
        sum = 0;
        monthlyIncome = 0;
        monthleyExpanse = 0;
        for (int i = 0; i < expenseIncomeList.size(); i++) {

            if (expenseIncomeList.get(i).getType().equalsIgnoreCase("expanse")) {
                sum = sum - Double.parseDouble(expenseIncomeList.get(i).getDeDailyAmt());
                monthleyExpanse = monthleyExpanse + Double.parseDouble(expenseIncomeList.get(i).getDeDailyAmt());
            } else {
                sum = sum + Double.parseDouble(expenseIncomeList.get(i).getDeDailyAmt());
                monthlyIncome = monthlyIncome + Double.parseDouble(expenseIncomeList.get(i).getDeDailyAmt());
            }
        }
    }

    /**
     * Creates a banner view in code, adds it to ad_view_container, sets its unit id and the size
     * from AppConstants.getAdSize, and starts loading with the request from AppAdmob. Each call
     * adds another AdView to the container.
     */
    private void loadBannerAds() {

        AppConstants.get_current_timestamp(this);
        // Create an AdView and set the ad unit ID on it.
        ad_view_container = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.GOOGLE_Admob_BANNERS_KEY));
        ad_view_container.addView(adView);
        AdRequest adRequest = AppAdmob.Companion.getAdsRequest(this);
        AdSize adSize = AppConstants.getAdSize(this);
        // Set the adSize on the ad.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        // Visibility follows the load result, so a failed banner is set to GONE and takes no space
        // in the layout.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                adView.setVisibility(View.GONE);
            }
        });


    }

    /**
     * Binds the merged rows with one row layout. As an inner class it reads the activity's
     * category lists, date-format index and resources directly, so those must be loaded before
     * rows bind.
     */
    public class ExpanseIncome_List_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Holds the list passed to the constructor; the empty list created here is replaced at
         * once.
         */
        private ArrayList<ExpenseData> EexpanseIncome_List = new ArrayList<ExpenseData>();

        public ExpanseIncome_List_Adapter(ArrayList<ExpenseData> expanseIncome_list) {
            this.EexpanseIncome_List = expanseIncome_list;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            public View itemView;

            public TextView txt_cat_name, txt_date, txt_amount;

            public ImageView img_cat;

            /**
             * Looks up the row's child views once, so each bind of a recycled holder reuses them.
             */
            public MyViewHolder(View view) {
                super(view);
                itemView = view;

                txt_cat_name = itemView.findViewById(R.id.txt_cat_name);
                txt_date = itemView.findViewById(R.id.txt_date);
                txt_amount = itemView.findViewById(R.id.txt_amount);

                img_cat = itemView.findViewById(R.id.img_cat);


            }
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_category_expanse_income_list, parent, false);
            return new ExpanseIncome_List_Adapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

            // Every holder comes from onCreateViewHolder, which creates only MyViewHolder, so this
            // cast matches.
            final MyViewHolder viewHolder = (MyViewHolder) holder;


            // Any exception while binding, such as a date that does not parse, is caught and
            // logged with the position, and the row keeps whatever was set before the failure.
            try {

                ExpenseData list_data = EexpanseIncome_List.get(position);
                Date date;

                String formattedDate = "";
                String storedDate = list_data.getDeExDate();

                // Every branch parses the stored text with AppConstants.yyyy_MM_dd and formats it
                // again with the AppConstants formatter chosen by the index; an index outside 0 to
                // 7 leaves formattedDate empty.
                if (dateFormate_methods == 0) {

                    date = AppConstants.yyyy_MM_dd.parse(storedDate);
                    formattedDate = AppConstants.dd_MM_yyyy.format(date);

                } else if (dateFormate_methods == 1) {

                    date = AppConstants.yyyy_MM_dd.parse(storedDate);
                    formattedDate = AppConstants.dd_MMM_yyyy.format(date);

                } else if (dateFormate_methods == 2) {

                    date = AppConstants.yyyy_MM_dd.parse(storedDate);
                    formattedDate = AppConstants.dd_MMMM_yyyy.format(date);

                } else if (dateFormate_methods == 3) {

                    date = AppConstants.yyyy_MM_dd.parse(storedDate);
                    formattedDate = AppConstants.MM_dd_yyyy.format(date);

                } else if (dateFormate_methods == 4) {

                    date = AppConstants.yyyy_MM_dd.parse(storedDate);
                    formattedDate = AppConstants.MMMM_dd_yyyy.format(date);

                } else if (dateFormate_methods == 5) {

                    date = AppConstants.yyyy_MM_dd.parse(storedDate);
                    formattedDate = AppConstants.yyyy_MM_dd.format(date);

                } else if (dateFormate_methods == 6) {

                    date = AppConstants.yyyy_MM_dd.parse(storedDate);
                    formattedDate = AppConstants.yyyy_MMM_dd.format(date);

                } else if (dateFormate_methods == 7) {

                    date = AppConstants.yyyy_MM_dd.parse(storedDate);
                    formattedDate = AppConstants.yyyy_MMMM_dd.format(date);
                }

                viewHolder.txt_date.setText(formattedDate);

                viewHolder.txt_amount.setText("" + EexpanseIncome_List.get(position).getDeDailyAmt());

                // Expense rows are red and take their names and icons from categoryDataArrayList;
                // income rows use colorPrimary and IncomecategoryDataArrayList.
                if (EexpanseIncome_List.get(position).getType().equalsIgnoreCase("expanse")) {

                    viewHolder.txt_cat_name.setTextColor(getResources().getColor(R.color.red_));
                    viewHolder.txt_amount.setTextColor(getResources().getColor(R.color.red_));

                    for (int i = 0; i < categoryDataArrayList.size(); i++) {

                        // The first expense category with the row's id supplies the name and icon,
                        // and the break stops the scan there.
                        if (categoryDataArrayList.get(i).getCatId() == list_data.getDeCatId()) {

                            viewHolder.txt_cat_name.setText(categoryDataArrayList.get(i).getCatName());

                            // Icons are chosen by case-insensitive name, so any category name not
                            // listed here, such as a user-added one, gets the others_ icon.
                            if (categoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Accessories")) {
                                viewHolder.img_cat.setImageResource(R.mipmap.accessories_);
                            } else if (categoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Bills")) {
                                viewHolder.img_cat.setImageResource(R.mipmap.bill_);
                            } else if (categoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Clothes")) {
                                viewHolder.img_cat.setImageResource(R.mipmap.clothes_);
                            } else if (categoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Entertainment")) {
                                viewHolder.img_cat.setImageResource(R.mipmap.entertainment_);
                            } else if (categoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Food")) {
                                viewHolder.img_cat.setImageResource(R.mipmap.food_);
                            } else if (categoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Footwear")) {
                                viewHolder.img_cat.setImageResource(R.mipmap.footwear_);
                            } else if (categoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Fuel")) {
                                viewHolder.img_cat.setImageResource(R.mipmap.fuel_);
                            } else if (categoryDataArrayList.get(i).getCatName().equalsIgnoreCase("General")) {
                                viewHolder.img_cat.setImageResource(R.mipmap.general_);
                            } else if (categoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Gifts")) {
                                viewHolder.img_cat.setImageResource(R.mipmap.gifts_);
                            } else if (categoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Health")) {
                                viewHolder.img_cat.setImageResource(R.mipmap.health_);
                            } else if (categoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Home")) {
                                viewHolder.img_cat.setImageResource(R.mipmap.home_);
                            } else if (categoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Medical")) {
                                viewHolder.img_cat.setImageResource(R.mipmap.medical_);
                            } else if (categoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Holidays")) {
                                viewHolder.img_cat.setImageResource(R.mipmap.holidays_);
                            } else if (categoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Kids")) {
                                viewHolder.img_cat.setImageResource(R.mipmap.kids_);
                            } else if (categoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Others")) {
                                viewHolder.img_cat.setImageResource(R.mipmap.others_);
                            } else if (categoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Pets")) {
                                viewHolder.img_cat.setImageResource(R.mipmap.pets_);
                            } else if (categoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Shopping")) {
                                viewHolder.img_cat.setImageResource(R.mipmap.shopping_);
                            } else if (categoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Sports")) {
                                viewHolder.img_cat.setImageResource(R.mipmap.sports_);
                            } else if (categoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Transportation")) {
                                viewHolder.img_cat.setImageResource(R.mipmap.transportation_);
                            } else if (categoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Vehicle")) {
                                viewHolder.img_cat.setImageResource(R.mipmap.vehicle_);
                            } else {
                                viewHolder.img_cat.setImageResource(R.mipmap.others_);
                            }

                            break;
                        }

                    }
                } else if (EexpanseIncome_List.get(position).getType().equalsIgnoreCase("income")) {

                    viewHolder.txt_cat_name.setTextColor(getResources().getColor(R.color.colorPrimary));
                    viewHolder.txt_amount.setTextColor(getResources().getColor(R.color.colorPrimary));

                    for (int i = 0; i < IncomecategoryDataArrayList.size(); i++) {

                        // This loop has no break, so it scans the whole income list, and a later
                        // entry with the same id would overwrite the name and icon.
                        if (IncomecategoryDataArrayList.get(i).getCatId() == list_data.getDeCatId()) {

                            viewHolder.txt_cat_name.setText(IncomecategoryDataArrayList.get(i).getCatName());
                            // Five known income names get their own icons; any other name uses
                            // others_.
                            if (IncomecategoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Salary")) {

                                viewHolder.img_cat.setImageResource(R.mipmap.salary_);
                            } else if (IncomecategoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Savings")) {

                                viewHolder.img_cat.setImageResource(R.mipmap.savings_);
                            } else if (IncomecategoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Deposit")) {

                                viewHolder.img_cat.setImageResource(R.mipmap.deposit_);
                            } else if (IncomecategoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Rent")) {

                                viewHolder.img_cat.setImageResource(R.mipmap.rent_);
                            } else if (IncomecategoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Commission")) {

                                viewHolder.img_cat.setImageResource(R.mipmap.commission_);
                            } else {
                                viewHolder.img_cat.setImageResource(R.mipmap.others_);
                            }

                        }
                    }

                }


            } catch (Exception e) {

                Log.e("onBindViewHolder position" + position, " " + e.toString());
            }


        }

        @Override
        public int getItemCount() {
            // Counts the list passed to the constructor, which is the merged list from the most
            // recent load.
            return EexpanseIncome_List.size();
        }

        @Override
        public int getItemViewType(int position) {
            // One row layout serves both kinds of entry; they differ only in the colours and
            // category table used in onBindViewHolder.
            return 0;
        }
    }
}
