/*
 * Shows the entries of one income or expense category for one calendar year, with the category
 * total in the header. onCreate reads the category name, id, type, total and year from the
 * launching intent's extras, then colours and fills the header by type. It then calls one of two
 * loaders, each of which turns the year into start and end millisecond timestamps, fetches that
 * range's rows from EM_DatabaseHelper and passes them to manageAdapter. manageAdapter keeps the
 * rows whose category id equals cat_id and binds them to the inner adapter, whose rows read the
 * activity's cat_name, cat_type and dateFormate_methods.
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
import com.zentetec.budget.expensemanager.data.ExpenseData;
import com.zentetec.budget.expensemanager.prefs.SharedPreferenceUtils;
import com.zentetec.budget.expensemanager.database.EM_DatabaseHelper;
import com.zentetec.budget.expensemanager.utils.AppConstants;
import com.zentetec.budget.expensemanager.utils.AppAdmob;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CategoryListActivity extends AppCompatActivity {

    private RecyclerView lst_income_expanse;
    private TextView txt_category, txt_income, txt_expanse, txt_total, txt_total_name, txt_no_record;
    private TextView txt_curr_ty_1,txt_curr_ty_2,txt_curr_ty_3;
    /**
     * year comes from the extras. dateFormate_methods picks one of eight row date formats, 0 to 7;
     * any other value leaves row dates blank.
     */
    private int year, dateFormate_methods;

    private String strCurrency;

    /**
     * Each list holds a whole year of rows of one type, as returned by the database helper. Only
     * the list matching the type is filled, and manageAdapter filters it by cat_id.
     */
    private ArrayList<ExpenseData> expenseDataArrayList = new ArrayList<>();
    private ArrayList<ExpenseData> incomeDataArrayList = new ArrayList<>();

    /**
     * The caller passes in the category total; it is shown as given and not recomputed from the
     * listed rows.
     */
    private double total;
    ActionBar actionBar;
    /**
     * Category identity taken from the extras. cat_id starts at -1 but onCreate overwrites it, and
     * it reads 0 if the extra is absent.
     */
    private String cat_name = "", cat_type = "";
    private int cat_id = -1;

    private SharedPreferenceUtils sharedPreferenceUtils;
    private boolean Ad_Remove_Flag;
    private AdView adView;
    private LinearLayout ad_view_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_list_layout);

        // The currency code is shown beside all three amounts and falls back to "USD" when none is
        // saved. It is read through the static singleton field, so getInstance must already have
        // run in this process.
        strCurrency = SharedPreferenceUtils.ft_SharedPreference.getString(SharedPreferenceUtils.KEY_SELECTED_CURRENCY,"USD");
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("CategoryReport List");
        actionBar.setElevation(0);

        dateFormate_methods = SharedPreferenceUtils.ft_SharedPreference.getInt(SharedPreferenceUtils.KEY_ADJUSTING_DATEFOMAT, 0);

        // Binds the views first, because every setText below and the loaders' manageAdapter call
        // use them.
        initUI();

        // The launching intent must carry these extras. A null bundle or a missing cat_type throws
        // here or at the type check, missing numbers read as 0, and a missing cat_name shows as
        // "Category: null".
        Bundle bundle = getIntent().getExtras();
        cat_name = bundle.getString("cat_name");
        cat_id = bundle.getInt("cat_id");
        cat_type = bundle.getString("cat_type");
        total = bundle.getDouble("total");
        year = bundle.getInt("year");

        txt_category.setText("Category: " + cat_name);

        // Only a type equal to "income", ignoring case, takes the income branch; every other
        // value, such as "expanse", is handled as an expense and loads expense rows.
        if (cat_type.equalsIgnoreCase("income")) {
            txt_total.setTextColor(getResources().getColor(R.color.colorPrimary));
            txt_total_name.setTextColor(getResources().getColor(R.color.colorPrimary));

            // total + "" uses Java's double-to-string form, so 1500 shows as "1500.0" and 12345678
            // as "1.2345678E7". The opposite side is set to "0".
            txt_income.setText(total + "");
            txt_expanse.setText("0");

            getIncomeCategoryData(year);
        } else {
            txt_total.setTextColor(getResources().getColor(R.color.red_));
            txt_total_name.setTextColor(getResources().getColor(R.color.red_));

            txt_expanse.setText(total + "");
            txt_income.setText("0");

            getExpanseCategoryData(year);
        }

        // Runs after the type branch, so a zero total replaces the type colour with black on both
        // the total and its label.
        if (total == 0) {
            txt_total.setTextColor(getResources().getColor(R.color.text_black_color));
            txt_total_name.setTextColor(getResources().getColor(R.color.text_black_color));
        }

        txt_total.setText(total + "");

        txt_curr_ty_1.setText(strCurrency);
        txt_curr_ty_2.setText(strCurrency);
        txt_curr_ty_3.setText(strCurrency);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The preference singleton is fetched on every resume, and the stored ad-removal value is
        // read with false as its default.
        sharedPreferenceUtils = SharedPreferenceUtils.getInstance(CategoryListActivity.this);
        Ad_Remove_Flag = sharedPreferenceUtils.getBoolean(SharedPreferenceUtils.KEY_Ad_Remove_Count,false);
        Ad_Remove_Flag = true;
        if (!Ad_Remove_Flag) {
            loadBannerAds();
        }
    }

    /**
     * Builds the local-time range of the given year. The start is midnight on the first day of
     * January and the end is 23:59:59.000 on the last day of December, both as epoch-millisecond
     * strings in the default time zone. Every field down to milliseconds is set, so the current
     * time of day from getInstance has no effect. The helper receives the end first and the start
     * second.
     */
    private void getIncomeCategoryData(int year) {
        Calendar load_data_end_calendar = Calendar.getInstance();
        Calendar load_data_start_calendar = Calendar.getInstance();

        load_data_end_calendar.set(Calendar.YEAR, year);
        load_data_end_calendar.set(Calendar.MONTH, Calendar.DECEMBER);
        load_data_end_calendar.set(Calendar.DATE, 31);
        load_data_end_calendar.set(Calendar.HOUR_OF_DAY, 23);
        load_data_end_calendar.set(Calendar.MINUTE, 59);
        load_data_end_calendar.set(Calendar.SECOND, 59);
        load_data_end_calendar.set(Calendar.MILLISECOND, 0);
        String Todate = String.valueOf(load_data_end_calendar.getTimeInMillis());

        load_data_start_calendar.set(Calendar.YEAR, year);
        load_data_start_calendar.set(Calendar.MONTH, Calendar.JANUARY);
        load_data_start_calendar.set(Calendar.DATE, 1);
        load_data_start_calendar.set(Calendar.HOUR_OF_DAY, 0);
        load_data_start_calendar.set(Calendar.MINUTE, 0);
        load_data_start_calendar.set(Calendar.SECOND, 0);
        load_data_start_calendar.set(Calendar.MILLISECOND, 0);
        String Fromdate = String.valueOf(load_data_start_calendar.getTimeInMillis());

        incomeDataArrayList = EM_DatabaseHelper.get_category_wise_income_data(Todate, Fromdate);

        manageAdapter("income");
    }

    /**
     * Builds the same year range from the same fields as the income loader, but fetches with the
     * expense query and filters the result as expense rows.
     */
    private void getExpanseCategoryData(int year) {
        Calendar load_data_end_calendar = Calendar.getInstance();
        Calendar load_data_start_calendar = Calendar.getInstance();

        load_data_end_calendar.set(Calendar.YEAR, year);
        load_data_end_calendar.set(Calendar.MONTH, Calendar.DECEMBER);
        load_data_end_calendar.set(Calendar.DATE, 31);
        load_data_end_calendar.set(Calendar.HOUR_OF_DAY, 23);
        load_data_end_calendar.set(Calendar.MINUTE, 59);
        load_data_end_calendar.set(Calendar.SECOND, 59);
        load_data_end_calendar.set(Calendar.MILLISECOND, 0);
        String Todate = String.valueOf(load_data_end_calendar.getTimeInMillis());

        load_data_start_calendar.set(Calendar.YEAR, year);
        load_data_start_calendar.set(Calendar.MONTH, Calendar.JANUARY);
        load_data_start_calendar.set(Calendar.DATE, 1);
        load_data_start_calendar.set(Calendar.HOUR_OF_DAY, 0);
        load_data_start_calendar.set(Calendar.MINUTE, 0);
        load_data_start_calendar.set(Calendar.SECOND, 0);
        load_data_start_calendar.set(Calendar.MILLISECOND, 0);
        String Fromdate = String.valueOf(load_data_start_calendar.getTimeInMillis());
        expenseDataArrayList = EM_DatabaseHelper.get_category_Expanse_wise_data(Todate, Fromdate);

        manageAdapter("expanse");
    }

    /**
     * Filters the year's rows of the given type down to cat_id and installs a fresh adapter and
     * layout manager on every call. Any type other than "income", ignoring case, uses the expense
     * list. An empty result shows the no-record text.
     */
    private void manageAdapter(String type) {

        ArrayList<ExpenseData> category_data_arrayList = new ArrayList<>();

        if (type.equalsIgnoreCase("income")) {

            // A linear scan that keeps the original order. For example, with cat_id 3 and rows
            // whose category ids are 1, 3, 5, 3, the list gets the second and fourth rows.
            for (int i = 0; i < incomeDataArrayList.size(); i++) {
                if (cat_id == incomeDataArrayList.get(i).getDeCatId()) {
                    category_data_arrayList.add(incomeDataArrayList.get(i));
                }
            }

            ExpanseIncome_List_Adapter expanseIncome_List_adapter = new ExpanseIncome_List_Adapter(category_data_arrayList);
            lst_income_expanse.setLayoutManager(new LinearLayoutManager(this));
            lst_income_expanse.setAdapter(expanseIncome_List_adapter);

            if (category_data_arrayList.size() > 0) {
                txt_no_record.setVisibility(View.GONE);
            } else {
                txt_no_record.setVisibility(View.VISIBLE);
            }
        } else {

            for (int i = 0; i < expenseDataArrayList.size(); i++) {
                if (cat_id == expenseDataArrayList.get(i).getDeCatId()) {
                    category_data_arrayList.add(expenseDataArrayList.get(i));
                }
            }
            ExpanseIncome_List_Adapter expanseIncome_List_adapter = new ExpanseIncome_List_Adapter(category_data_arrayList);
            lst_income_expanse.setLayoutManager(new LinearLayoutManager(this));
            lst_income_expanse.setAdapter(expanseIncome_List_adapter);

            if (category_data_arrayList.size() > 0) {
                txt_no_record.setVisibility(View.GONE);
            } else {
                txt_no_record.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * The action bar's up arrow, enabled in onCreate, behaves like the back button and closes this
     * screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initUI() {
        lst_income_expanse = findViewById(R.id.lst_income_expanse);
        // The category label is written into the view whose id is txt_month.
        txt_category = findViewById(R.id.txt_month);
        txt_income = findViewById(R.id.txt_income);
        txt_expanse = findViewById(R.id.txt_expanse);
        txt_total = findViewById(R.id.txt_total);
        txt_total_name = findViewById(R.id.txt_total_name);
        txt_no_record = findViewById(R.id.txt_no_record);

        txt_curr_ty_1 = findViewById(R.id.txt_curr_ty_1);
        txt_curr_ty_2 = findViewById(R.id.txt_curr_ty_2);
        txt_curr_ty_3 = findViewById(R.id.txt_curr_ty_3);

    }

    /**
     * Row adapter over a fixed list. Every row shows the activity's category name and icon; only
     * the date and amount vary from row to row.
     */
    public class ExpanseIncome_List_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private ArrayList<ExpenseData> EexpanseIncome_List = new ArrayList<>();

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView txt_cat_name,txt_date;
            public TextView txt_amount;
            public ImageView img_cat;
            public View itemView;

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
         * Keeps the given list object itself, replacing the empty initializer. manageAdapter
         * builds a new list on each call and does not touch it after handing it over.
         */
        public ExpanseIncome_List_Adapter(ArrayList<ExpenseData> EexpanseIncome_List) {
            this.EexpanseIncome_List = EexpanseIncome_List;
        }

        /**
         * Inflates the same row layout for every position, because getItemViewType always returns
         * 0.
         */
        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_category_expanse_income_list, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only creates MyViewHolder instances.
            MyViewHolder ml_holder = (MyViewHolder) holder;
            // Any exception, such as a date string the parser rejects, is logged and stops binding
            // at that point. The row's later fields then keep whatever a recycled view showed
            // before.
            try {

                ExpenseData expenseData = EexpanseIncome_List.get(position);

                String mData_str = expenseData.getDeExDate();
                Date mData_date = null;

                // Each branch parses the stored date with AppConstants.yyyy_MM_dd and reformats it
                // with the formatter chosen by the setting; setting 5 formats with the same
                // formatter it parsed with. Values outside 0 to 7 blank the date, but the amount
                // and name are still filled.
                if(dateFormate_methods == 0){

                    mData_date = AppConstants.yyyy_MM_dd.parse(mData_str);
                    String finalDate_str = AppConstants.dd_MM_yyyy.format(mData_date);
                    ml_holder.txt_date.setText(finalDate_str);

                }else if(dateFormate_methods == 1){

                    mData_date = AppConstants.yyyy_MM_dd.parse(mData_str);
                    String finalDate_str = AppConstants.dd_MMM_yyyy.format(mData_date);
                    ml_holder.txt_date.setText(finalDate_str);
                }
                else if(dateFormate_methods == 2){

                    mData_date = AppConstants.yyyy_MM_dd.parse(mData_str);
                    String finalDate_str = AppConstants.dd_MMMM_yyyy.format(mData_date);
                    ml_holder.txt_date.setText(finalDate_str);

                }else if(dateFormate_methods == 3){

                    mData_date = AppConstants.yyyy_MM_dd.parse(mData_str);
                    String finalDate_str = AppConstants.MM_dd_yyyy.format(mData_date);
                    ml_holder.txt_date.setText(finalDate_str);

                }else if(dateFormate_methods == 4){

                    mData_date = AppConstants.yyyy_MM_dd.parse(mData_str);
                    String finalDate_str = AppConstants.MMMM_dd_yyyy.format(mData_date);
                    ml_holder.txt_date.setText(finalDate_str);

                }else if(dateFormate_methods == 5){

                    mData_date = AppConstants.yyyy_MM_dd.parse(mData_str);
                    String finalDate_str = AppConstants.yyyy_MM_dd.format(mData_date);
                    ml_holder.txt_date.setText(finalDate_str);

                }else if(dateFormate_methods == 6){

                    mData_date = AppConstants.yyyy_MM_dd.parse(mData_str);
                    String finalDate_str = AppConstants.yyyy_MMM_dd.format(mData_date);
                    ml_holder.txt_date.setText(finalDate_str);

                }else if(dateFormate_methods == 7){

                    mData_date = AppConstants.yyyy_MM_dd.parse(mData_str);
                    String finalDate_str = AppConstants.yyyy_MMMM_dd.format(mData_date);
                    ml_holder.txt_date.setText(finalDate_str);

                }else{
                    ml_holder.txt_date.setText("");
                }

                // The amount is shown as the string form of whatever getDeDailyAmt returns.
                ml_holder.txt_amount.setText(EexpanseIncome_List.get(position).getDeDailyAmt() + "");
                ml_holder.txt_cat_name.setText(cat_name);

                // Only a cat_type of "expanse", ignoring case, gets red text and the expense
                // icons; any other type gets the primary colour and the income icons.
                if (cat_type.equalsIgnoreCase("expanse")) {
                    ml_holder.txt_cat_name.setTextColor(getResources().getColor(R.color.red_));
                    ml_holder.txt_amount.setTextColor(getResources().getColor(R.color.red_));

                    // The icon is chosen by matching cat_name while ignoring case, so "food" and
                    // "FOOD" both get the food icon. A name that matches none of these falls back
                    // to the others icon.
                    if (cat_name.equalsIgnoreCase("Accessories")) {
                        ml_holder.img_cat.setImageResource(R.mipmap.accessories_);
                    } else if (cat_name.equalsIgnoreCase("Bills")) {
                        ml_holder.img_cat.setImageResource(R.mipmap.bill_);
                    } else if (cat_name.equalsIgnoreCase("Clothes")) {
                        ml_holder.img_cat.setImageResource(R.mipmap.clothes_);
                    } else if (cat_name.equalsIgnoreCase("Entertainment")) {
                        ml_holder.img_cat.setImageResource(R.mipmap.entertainment_);
                    } else if (cat_name.equalsIgnoreCase("Food")) {
                        ml_holder.img_cat.setImageResource(R.mipmap.food_);
                    } else if (cat_name.equalsIgnoreCase("Footwear")) {
                        ml_holder.img_cat.setImageResource(R.mipmap.footwear_);
                    } else if (cat_name.equalsIgnoreCase("Fuel")) {
                        ml_holder.img_cat.setImageResource(R.mipmap.fuel_);
                    } else if (cat_name.equalsIgnoreCase("General")) {
                        ml_holder.img_cat.setImageResource(R.mipmap.general_);
                    } else if (cat_name.equalsIgnoreCase("Gifts")) {
                        ml_holder.img_cat.setImageResource(R.mipmap.gifts_);
                    } else if (cat_name.equalsIgnoreCase("Health")) {
                        ml_holder.img_cat.setImageResource(R.mipmap.health_);
                    } else if (cat_name.equalsIgnoreCase("Home")) {
                        ml_holder.img_cat.setImageResource(R.mipmap.home_);
                    } else if (cat_name.equalsIgnoreCase("Medical")) {
                        ml_holder.img_cat.setImageResource(R.mipmap.medical_);
                    } else if (cat_name.equalsIgnoreCase("Holidays")) {
                        ml_holder.img_cat.setImageResource(R.mipmap.holidays_);
                    } else if (cat_name.equalsIgnoreCase("Kids")) {
                        ml_holder.img_cat.setImageResource(R.mipmap.kids_);
                    } else if (cat_name.equalsIgnoreCase("Others")) {
                        ml_holder.img_cat.setImageResource(R.mipmap.others_);
                    } else if (cat_name.equalsIgnoreCase("Pets")) {
                        ml_holder.img_cat.setImageResource(R.mipmap.pets_);
                    } else if (cat_name.equalsIgnoreCase("Shopping")) {
                        ml_holder.img_cat.setImageResource(R.mipmap.shopping_);
                    } else if (cat_name.equalsIgnoreCase("Sports")) {
                        ml_holder.img_cat.setImageResource(R.mipmap.sports_);
                    } else if (cat_name.equalsIgnoreCase("Transportation")) {
                        ml_holder.img_cat.setImageResource(R.mipmap.transportation_);
                    } else if (cat_name.equalsIgnoreCase("Vehicle")) {
                        ml_holder.img_cat.setImageResource(R.mipmap.vehicle_);
                    }else{
                        ml_holder.img_cat.setImageResource(R.mipmap.others_);
                    }

                } else {
                    ml_holder.txt_cat_name.setTextColor(getResources().getColor(R.color.colorPrimary));
                    ml_holder.txt_amount.setTextColor(getResources().getColor(R.color.colorPrimary));

                    // Income icons cover five names; any other name gets the others icon.
                    if (cat_name.equalsIgnoreCase("Salary")) {
                        ml_holder.img_cat.setImageResource(R.mipmap.salary_);
                    } else if (cat_name.equalsIgnoreCase("Savings")) {
                        ml_holder.img_cat.setImageResource(R.mipmap.savings_);
                    } else if (cat_name.equalsIgnoreCase("Deposit")) {
                        ml_holder.img_cat.setImageResource(R.mipmap.deposit_);
                    } else if (cat_name.equalsIgnoreCase("Rent")) {
                        ml_holder.img_cat.setImageResource(R.mipmap.rent_);
                    } else if (cat_name.equalsIgnoreCase("Commission")) {
                        ml_holder.img_cat.setImageResource(R.mipmap.commission_);
                    } else{
                        ml_holder.img_cat.setImageResource(R.mipmap.others_);
                    }
                }

            } catch (Exception e) {
                // The tag carries the position, for example "onBindViewHolder position4", so the
                // failing row can be found in the log.
                Log.e("onBindViewHolder position" + position, " " + e.toString());
            }
        }

        @Override
        public int getItemCount() {
            return EexpanseIncome_List.size();
        }

        /**
         * There is a single view type, so all rows share one layout and one holder class.
         */
        @Override
        public int getItemViewType(int position) {
            return 0;
        }
    }

    /**
     * Creates a new AdView on each call and appends it to ad_view_container, so calling it twice
     * leaves two banners in the container.
     */
    private void loadBannerAds(){

        AppConstants.get_current_timestamp(CategoryListActivity.this);
        ad_view_container = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.GOOGLE_Admob_BANNERS_KEY));
        ad_view_container.addView(adView);

        AdRequest adRequest = AppAdmob.Companion.getAdsRequest(CategoryListActivity.this);
        // The size must be set before loadAd, because the Mobile Ads SDK will not load an AdView
        // that has no size.
        AdSize adSize = AppConstants.getAdSize(CategoryListActivity.this);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        // The banner becomes visible when an ad arrives and is set to GONE when loading fails, so
        // a failed request takes up no space in the layout.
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

}
