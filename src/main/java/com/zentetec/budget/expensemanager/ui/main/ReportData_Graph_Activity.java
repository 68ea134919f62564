/*
 * Shows expenses as a bar chart by category, under a heading for the chosen report period.
 * onCreate reads the selected currency and a JSON list of expenses saved in shared preferences. It
 * loads the categories in ascending order through the database helper and sets the heading from
 * the "Graph" intent extra. It then configures the chart and axes and calls addBarChartData last.
 * That method matches each expense to its category and makes one labelled bar from it, so both
 * lists and the chart setup must be ready before it runs.
 */
package com.zentetec.budget.expensemanager.ui.main;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentetec.budget.expensemanager.R;
import com.zentetec.budget.expensemanager.data.CategoryData;
import com.zentetec.budget.expensemanager.data.ExpenseData;
import com.zentetec.budget.expensemanager.prefs.SharedPreferenceUtils;
import com.zentetec.budget.expensemanager.database.EM_DBAdapter;
import com.zentetec.budget.expensemanager.database.EM_DatabaseHelper;
import com.zentetec.budget.expensemanager.utils.AppConstants;
import com.zentetec.budget.expensemanager.utils.AppAdmob;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ReportData_Graph_Activity extends AppCompatActivity {

    /**
     * Holds the "Graph" extra, where 0 to 3 mean today, weekly, monthly and yearly; an absent
     * extra gives 0.
     */
    private int report_option;
    private String strCurrency;
    private boolean Ad_Remove_Flag;
    private ActionBar actionBar;
    private SharedPreferenceUtils sharedPreferenceUtils;

    // Ads
    private AdView adView;
    private LinearLayout ad_view_container;
    private BarChart mChart;
    private XAxis xAxis;
    private TextView txt_report, txt_curr_type;
    /**
     * Starts empty so the chart code can loop over it even when no saved expense list exists.
     */
    private ArrayList<ExpenseData> expenseDataArrayList = new ArrayList<>();

    /**
     * Replaced in onCreate by the category list, which addBarChartData searches to find each
     * expense's category id.
     */
    private ArrayList<CategoryData> categoryDataArrayList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_graph);
        setStatusBarColor();

        // The adapter is shared through AppConstants and opened only when none exists yet.
        if (AppConstants.em_dbAdapter == null) {
            AppConstants.em_dbAdapter = new EM_DBAdapter(this);
            AppConstants.em_dbAdapter.open();
        }
        //SP Initialize
        SharedPreferenceUtils.ft_SharedPreference = SharedPreferenceUtils.getInstance(this);
        // Falls back to "USD" when no currency has been chosen; the value only fills the currency
        // label.
        strCurrency = SharedPreferenceUtils.ft_SharedPreference.getString("KEY_Selected_Currency", "USD");

        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the full generic type, which erasure would
        // otherwise lose, so Gson builds ExpenseData objects and not plain maps.
        Type type = new TypeToken<ArrayList<ExpenseData>>() {
        }.getType();
        String strList = SharedPreferenceUtils.ft_SharedPreference.getString("ExpenseArray", null);
        // A missing or empty string keeps the empty list, and the chart is then drawn with no
        // bars.
        if (strList != null && strList.length() > 0) {
            expenseDataArrayList = gson.fromJson(strList, type);
            Log.e("expenseDataArrayList", "Size" + expenseDataArrayList.size());
        }

        categoryDataArrayList = EM_DatabaseHelper.get_category_lists("ASC");
        // Mapping Init.
        actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.str_graph);
        actionBar.setDisplayHomeAsUpEnabled(true);
        mChart = findViewById(R.id.barChart);
        txt_report = findViewById(R.id.txt_report);
        txt_curr_type = findViewById(R.id.txt_curr_type);
        sharedPreferenceUtils = SharedPreferenceUtils.getInstance(this);
        Ad_Remove_Flag = sharedPreferenceUtils.getBoolean("Ad_Remove_Count", false);

        Ad_Remove_Flag = true;
        if (!Ad_Remove_Flag) {
            loadBannerAds();
        }


        Intent i = getIntent();
        if (i != null) {
            // A value outside 0 to 3 matches no branch, so the heading keeps the text set in the
            // layout.
            report_option = i.getIntExtra("Graph", 0);
            if (report_option == 0)  //Daily
            {
                txt_report.setText(R.string.str_today);
            } else if (report_option == 1) { // Weekly
                txt_report.setText(R.string.str_weekly);
            } else if (report_option == 2) { //Monthly
                txt_report.setText(R.string.str_monthly);
            } else if (report_option == 3) {   //Yearly
                txt_report.setText(R.string.str_yearly);
            }

        }
        txt_curr_type.setText(strCurrency);

        mChart.getDescription().setEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setDrawBarShadow(false);
        mChart.setDrawGridBackground(false);
        mChart.setVisibleXRangeMaximum(10);
        mChart.setExtraOffsets(10, 10, 10, 10);
        xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        mChart.getAxisLeft().setDrawGridLines(false);
        // Turns the category names vertical so long names do not overlap under bars that sit one x
        // unit apart.
        xAxis.setLabelRotationAngle(-90);
        xAxis.setTextSize(12);
        // With granularity on, the axis does not place labels at fractional x values, which would
        // repeat or misplace the index-based names.
        xAxis.setGranularityEnabled(true);
        mChart.animateY(1000);
        // hiding the legend
        Legend l = mChart.getLegend();
        l.setEnabled(false);
        // Runs last because it relies on xAxis being assigned and on both lists being loaded
        // above.
        addBarChartData();
    }

    private void setStatusBarColor() {
        // The status bar colour can only be set from API 21; older devices keep the theme's
        // default.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Handles the up arrow enabled in onCreate, closing this screen like the back
                // button.
                onBackPressed(); //close the activity
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds one bar per matched expense, not one per category, so two expenses in the same
     * category give two bars with the same name.
     */
    private void addBarChartData() {

        ArrayList<BarEntry> values = new ArrayList<>();
        ArrayList<String> cat_name_lists = new ArrayList<>();
        CategoryData categoryData;

        // Example: expenses (cat 3, "12.5"), (cat 9, "7") and (cat 1, "4"), with categories 1 Food
        // and 3 Travel, give labels [Travel, Food] and entries (0, 12.5) and (1, 4); the cat 9
        // expense adds nothing.
        for (int i = 0; i < expenseDataArrayList.size(); i++) {
            {
                String price_str = expenseDataArrayList
                        .get(i).getDeDailyAmt();
                // The amount is stored as text, so a value that is not a number makes parseFloat
                // throw and stops the activity from starting.
                float price = Float.parseFloat(price_str);

                int cat_id = expenseDataArrayList
                        .get(i).getDeCatId();

                // Linear search: each expense scans the category list until the first match, and
                // the break keeps duplicate ids from adding a second bar.
                for (int j = 0; j < categoryDataArrayList.size(); j++) {
                    categoryData = categoryDataArrayList.get(j);
                    if (categoryData.getCatId() == cat_id) {
                        cat_name_lists.add(categoryData.getCatName());
                        // The bar's x is the position of its name in cat_name_lists, so each bar
                        // sits over its own label even after an unmatched expense.
                        values.add(new BarEntry(cat_name_lists.size() - 1, price, categoryData.getCatName()));
                        break;
                    }
                }
            }


        }


        // When called from onCreate the chart has no data yet, so the else branch runs; the first
        // branch only swaps the entries of an existing set.
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();

        } else {
            BarDataSet set1 = new BarDataSet(values, "Category");
            set1.setColors(ColorTemplate.VORDIPLOM_COLORS);
            set1.setDrawValues(true);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            // Widths are in x units, so each 0.3-wide bar leaves a gap before the next index.
            data.setBarWidth(0.3f);
            mChart.setFitBars(true);
            xAxis.setDrawGridLines(false);
            mChart.setDoubleTapToZoomEnabled(false);
            // IndexAxisValueFormatter shows cat_name_lists[x] at each integer x, which is why
            // entry x values must be list positions.
            xAxis.setValueFormatter(new IndexAxisValueFormatter(cat_name_lists));
            // One label per bar, so every category name is shown.
            xAxis.setLabelCount(cat_name_lists.size());
            mChart.setData(data);


        }
        // Redraws the chart on both branches; without it, the new data would only show at the next
        // layout pass.
        mChart.invalidate();

    }

    private void loadBannerAds() {


        AppConstants.get_current_timestamp(this);
        ad_view_container = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.GOOGLE_Admob_BANNERS_KEY));
        ad_view_container.addView(adView);


        AdRequest adRequest = AppAdmob.Companion.getAdsRequest(this);
        AdSize adSize = AppConstants.getAdSize(this);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int load_error) {
                adView.setVisibility(View.GONE);
            }
        });


    }


}
