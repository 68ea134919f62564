/*
 * Shows a yearly report of income and expense totals per category, with a horizontal year picker
 * and an export that writes a PDF and offers it through a share chooser. Choosing a year runs
 * getSpecific_year_data, which loads that year's entries and both category lists, names entries by
 * category id, merges them into one tagged list, then computes yearly totals and per-category
 * totals before rebuilding the category list. The list and total fields are shared state between
 * those steps, so the steps must keep the order that method calls them in. Tapping a category
 * opens CategoryListActivity with that row's name, id, type, total and the selected year.
 */
package com.zentetec.budget.expensemanager.ui.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zentetec.budget.expensemanager.R;
import com.zentetec.budget.expensemanager.data.CategoryData;
import com.zentetec.budget.expensemanager.data.Category_name_value_Data;
import com.zentetec.budget.expensemanager.data.ExpenseData;
import com.zentetec.budget.expensemanager.data.IncomeCategoryData;
import com.zentetec.budget.expensemanager.prefs.SharedPreferenceUtils;
import com.zentetec.budget.expensemanager.database.EM_DatabaseHelper;
import com.zentetec.budget.expensemanager.utils.AppConstants;
import com.zentetec.budget.expensemanager.utils.AppAdmob;
import com.zentetec.budget.expensemanager.utils.Metodos_Category;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

public class CategoryWiseReportActivity extends AppCompatActivity {
    private LinearLayout ad_view_container;
    private AdView adView;
    /**
     * currentYearPosition is the adapter index of the highlighted year, -1 until manageYearList
     * finds the current calendar year; currentYearName holds the year value itself, which is
     * queried and passed on to the category screen.
     */
    private int currentYearPosition = -1, currentYearName;
    private ActionBar actionBar;
    private String strCurrency;
    private RecyclerView horizontal_year_list, lst_category;
    /**
     * Income categories as loaded by getIncomeCategoryFromDataBase; setCatNameFromCatID reads them
     * to name income entries.
     */
    private ArrayList<IncomeCategoryData> IncomecategoryDataArrayList = new ArrayList<>();
    private ArrayList<CategoryData> categoryDataArrayList = new ArrayList<>();
    private ArrayList<Integer> yearList = new ArrayList<>();
    private ArrayList<ExpenseData> expenseDataArrayList = new ArrayList<>();
    private ArrayList<ExpenseData> incomeDataArrayList = new ArrayList<>();
    /**
     * Income and expense entries of the selected year in one list, each tagged with a type;
     * replaced by a fresh list on every year change.
     */
    private ArrayList<ExpenseData> ExpenseIncomeList = new ArrayList<ExpenseData>();
    /**
     * One row per category, income categories first and then expense ones, each with a running
     * total; the category adapter and the PDF export both read this same list.
     */
    private ArrayList<Category_name_value_Data> category_name_value_List = new ArrayList<>();
    /**
     * These hold figures for the whole selected year;
     * find_income_expanse_balance resets and refills them on every year change.
     */
    private double sum = 0.0, total, yearlyIncome = 0.0, yearlyExpense = 0.0;
    private TextView txt_income, txt_expanse, txt_total, txt_total_name, txt_curr_ty_1, txt_curr_ty_2, txt_curr_ty_3;
    private SharedPreferenceUtils sharedPreferenceUtils;
    private boolean Ad_Remove_Flag;
    /**
     * Matched in onRequestPermissionsResult so the export resumes after the user answers the
     * storage prompt.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS_Storage = 153;// for storage permission

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ctegory_wise_report);

        AppAdmob.Companion.checkInterstitialAdTimer(CategoryWiseReportActivity.this, CategoryWiseReportActivity.this);
        currentYearName = Calendar.getInstance().get(Calendar.YEAR);
        // Currency code shown beside all three totals; "USD" when no choice is stored.
        strCurrency = SharedPreferenceUtils.ft_SharedPreference.getString("KEY_Selected_Currency", "USD");
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Category Report");
        actionBar.setElevation(0);
        // initUI must run before manageYearList and getSpecific_year_data, because both write to
        // the views it looks up and would otherwise hit null fields.
        initUI();
        // manageYearList sets currentYearPosition before any data load, so the first bind of the
        // year list already highlights the current year.
        manageYearList();

        getSpecific_year_data(currentYearName);

    }

    @Override
    protected void onResume() {
        super.onResume();
        sharedPreferenceUtils = SharedPreferenceUtils.getInstance(CategoryWiseReportActivity.this);
        sharedPreferenceUtils.getBoolean("Ad_Remove_Count", false);
        Ad_Remove_Flag = true;
        if (!Ad_Remove_Flag)
            loadBannerAds();


    }

    /**
     * Looks up every view that the report methods write to; all must exist in the inflated layout.
     */
    private void initUI() {
        horizontal_year_list = findViewById(R.id.horizontal_year_list);
        txt_income = findViewById(R.id.txt_income);
        txt_expanse = findViewById(R.id.txt_expanse);
        txt_total = findViewById(R.id.txt_total);
        txt_total_name = findViewById(R.id.txt_total_name);
        lst_category = findViewById(R.id.lst_category);
        txt_curr_ty_1 = findViewById(R.id.txt_curr_ty_1);
        txt_curr_ty_2 = findViewById(R.id.txt_curr_ty_2);
        txt_curr_ty_3 = findViewById(R.id.txt_curr_ty_3);
    }

    /**
     * Fills yearList with every year from 1990 through the current one and shows it in a
     * horizontal list. yearList is appended to and never cleared, so this runs once from onCreate;
     * a second call would repeat every year. Because the list ends at the current year, the search
     * below always matches its last index, size minus one.
     */
    private void manageYearList() {

        for (int i = 1990; i <= currentYearName; i++) {
            yearList.add(i);
        }

        Year_List_Adapter mAdapter = new Year_List_Adapter(yearList);
        horizontal_year_list.setLayoutManager(new LinearLayoutManager(CategoryWiseReportActivity.this, LinearLayoutManager.HORIZONTAL, false));
        horizontal_year_list.setAdapter(mAdapter);

        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i < yearList.size(); i++) {
            if(currentYear == yearList.get(i).intValue()){
                horizontal_year_list.scrollToPosition(i);
                currentYearPosition = i;
                currentYearName = yearList.get(i);
            }
        }
    }

    /**
     * Binds each year to a row, colouring the row at currentYearPosition as selected; a tap writes
     * the chosen position and year back into the activity's fields and reloads the whole report.
     */
    public class Year_List_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private ArrayList<Integer> year_List = new ArrayList<>();

        public Year_List_Adapter(ArrayList<Integer> year_List) {
            this.year_List = year_List;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_year_layout, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
            final MyViewHolder Viewholder = (MyViewHolder) holder;
            try {
                // White marks the selected year and light grey the rest; because each tap rebinds
                // every row, the old highlight clears when a new year is picked.
                if (currentYearPosition == position) {
                    Viewholder.txt_year.setTextColor(CategoryWiseReportActivity.this.getResources().getColor(R.color.text_color_white));
                } else {
                    Viewholder.txt_year.setTextColor(CategoryWiseReportActivity.this.getResources().getColor(R.color.grey_light));
                }

                Viewholder.txt_year.setText(""+String.valueOf(year_List.get(position)));

                // The listener keeps the position it was bound with; this matches the tapped year
                // because yearList is not changed after manageYearList and every tap rebinds all
                // rows.
                Viewholder.ll_year.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        currentYearPosition = position;
                        currentYearName = year_List.get(position);
                        // Rebinding first moves the highlight to the new row before the report
                        // reloads for that year.
                        notifyDataSetChanged();
                        getSpecific_year_data(currentYearName);
                    }
                });
            } catch (Exception e) {
                // A failure while binding is only logged with its position, leaving the row as far
                // as it got.
                Log.e("onBindViewHolder position" + position, " " + e.toString());
            }
        }

        @Override
        public int getItemCount() {
            return year_List.size();
        }


        public int getItemViewType(int position) {
            return 0;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public View itemView;
            TextView txt_year;
            LinearLayout ll_year;

            public MyViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                txt_year = this.itemView.findViewById(R.id.txt_year);
                // In row_year_layout the clickable container carries the id ll_month.
                ll_year = this.itemView.findViewById(R.id.ll_month);
            }
        }
    }

    /**
     * Queries one calendar year, from January 1 at 00:00:00.000 to December 31 at 23:59:59.000 in
     * the device's default time zone, as epoch milliseconds in string form, passing the end before
     * the start. It then rebuilds every list and total in a fixed order, since each step reads
     * what the one before it filled in.
     */
    private void getSpecific_year_data(int currentYearName) {
        // Both calendars start from the current moment, so each date and time field is set
        // explicitly down to milliseconds to pin the exact bounds.
        Calendar calendar = Calendar.getInstance(), calendar1 = Calendar.getInstance();
        calendar.set(Calendar.YEAR, currentYearName);
        calendar.set(Calendar.MONTH, Calendar.DECEMBER);
        calendar.set(Calendar.DAY_OF_MONTH, 31);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 0);
        String endDate = String.valueOf(calendar.getTimeInMillis());

        calendar1.set(Calendar.YEAR, currentYearName);
        calendar1.set(Calendar.MONTH, Calendar.JANUARY);
        calendar1.set(Calendar.DAY_OF_MONTH, 1);
        calendar1.set(Calendar.HOUR_OF_DAY, 00);
        calendar1.set(Calendar.MINUTE, 00);
        calendar1.set(Calendar.SECOND, 00);
        calendar1.set(Calendar.MILLISECOND, 0);
        String startDate = String.valueOf(calendar1.getTimeInMillis());

        // A fresh list keeps the previous year's entries from being merged in again.
        ExpenseIncomeList = new ArrayList<>();
        incomeDataArrayList = EM_DatabaseHelper.get_category_wise_income_data(endDate, startDate);
        expenseDataArrayList = EM_DatabaseHelper.get_category_Expanse_wise_data(endDate, startDate);
        // getIncomeCategoryFromDataBase must come first because it resets
        // category_name_value_List, and getCategoryFromDataBase then appends to it; names must be
        // set from ids before merging, and totals need the merged list.
        getIncomeCategoryFromDataBase();
        getCategoryFromDataBase();
        setCatNameFromCatID();
        meargeIncomeExpanseList();
        find_income_expanse_balance(ExpenseIncomeList);
        set_income_expanse_balance();

        // Runs after both category loaders have recreated every row with a zero total, so totals
        // never carry over from another year.
        getCategoryWiseTotal();
        set_categories_toList();
        // Scrolls back to the selected year, since rebinding the year list can change its scroll
        // position.
        horizontal_year_list.scrollToPosition(currentYearPosition);

    }

    /**
     * A new adapter and layout manager are set on each year change, wrapping the freshly built
     * category list.
     */
    private void set_categories_toList() {
        Category_List_Adapter mAdapter = new Category_List_Adapter(category_name_value_List);
        lst_category.setLayoutManager(new LinearLayoutManager(CategoryWiseReportActivity.this));
        lst_category.setAdapter(mAdapter);
    }

    /**
     * Entries are matched to categories of their own type by name, ignoring case, not by id, so an
     * income and an expense category of the same name each total only their own entries. An
     * amount string that isn't numeric throws NumberFormatException.
     */
    private void getCategoryWiseTotal() {
        // Example: an expense row named "Food" starts at 0.0; expense entries named "Food" for
        // 12.5 and "food" for 7.5 bring it to 20.0, while an income entry named "Food" adds
        // nothing because its type differs. The cost grows as categories times entries.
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
     * Tags income entries "income" and expense entries "expanse", then appends them income first;
     * the tags equal the cat_type strings of the category rows so getCategoryWiseTotal can pair
     * them. setType changes the entry objects held in the source lists too.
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
     * Names each entry after the category whose id equals its category id, looking only among
     * categories of its own kind. If several ids match, the last one wins; an entry with no match
     * keeps the name it already had and may then add to no row in getCategoryWiseTotal.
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
        // Home returns true at once; the export item starts send_pdf and then still reaches the
        // superclass call.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.action_report:
                send_pdf();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // This is the export item that triggers send_pdf.
        MenuItem reportItem = menu.findItem(R.id.action_report);
        // The icon is set here so it can be tinted white just after.
        reportItem.setIcon(R.mipmap.export);
        menuIconColor(reportItem, Color.WHITE);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Tints a menu icon in place; mutate gives this drawable its own state so the tint does not
     * spread to other users of the same resource, and SRC_ATOP keeps the icon's shape while
     * replacing its colour. An item without an icon is left alone.
     */
    public static void menuIconColor(MenuItem menuItem, @ColorInt int color) {
        Drawable drawable = menuItem.getIcon();
        if (drawable != null) {
            drawable.mutate();
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Starts a new category_name_value_List, dropping last year's rows and totals, then adds one
     * row per income category in the order the "ASC" query returns, each with type "income" and a
     * total of 0.0.
     */
    private void getIncomeCategoryFromDataBase() {
        category_name_value_List = new ArrayList<>();
        IncomecategoryDataArrayList = EM_DatabaseHelper.get_income_category_lists("ASC");
        for (int i = 0; i < IncomecategoryDataArrayList.size(); i++) {
            Category_name_value_Data category_name_value_data = new Category_name_value_Data();
            category_name_value_data.setCat_name(IncomecategoryDataArrayList.get(i).getCatName());
            category_name_value_data.setCat_id(IncomecategoryDataArrayList.get(i).getCatId());
            category_name_value_data.setCat_type("income");
            category_name_value_data.setTotal(0.0);
            category_name_value_List.add(category_name_value_data);
        }
    }

    /**
     * Appends one row per expense category with type "expanse" and a zero total; it does not reset
     * the list, so it must run after getIncomeCategoryFromDataBase.
     */
    private void getCategoryFromDataBase() {
        categoryDataArrayList = EM_DatabaseHelper.get_category_lists("ASC");
        for (int i = 0; i < categoryDataArrayList.size(); i++) {
            Category_name_value_Data category_name_value_data = new Category_name_value_Data();
            category_name_value_data.setCat_name(categoryDataArrayList.get(i).getCatName());
            category_name_value_data.setCat_id(categoryDataArrayList.get(i).getCatId());
            category_name_value_data.setCat_type("expanse");
            category_name_value_data.setTotal(0.0);
            category_name_value_List.add(category_name_value_data);
        }
    }

    /**
     * Any type other than "expanse" counts as income. Example: income entries 100 and 50 plus an
     * expense of 30 give yearlyIncome 150.0, yearlyExpense 30.0 and sum 120.0.
     */
    private void find_income_expanse_balance(ArrayList<ExpenseData> ExpenseIncomeList) {
        // Resetting here keeps totals from adding up across year changes.
        sum = 0.0;
        yearlyIncome = 0.0;
        yearlyExpense = 0.0;
        for (int i = 0; i < ExpenseIncomeList.size(); i++) {
            String incExp_type = ExpenseIncomeList.get(i).getType();
            if (incExp_type.equalsIgnoreCase("expanse")) {
                sum = sum - Double.parseDouble(ExpenseIncomeList.get(i).getDeDailyAmt());
                yearlyExpense = yearlyExpense + Double.parseDouble(ExpenseIncomeList.get(i).getDeDailyAmt());
            } else {
                sum = sum + Double.parseDouble(ExpenseIncomeList.get(i).getDeDailyAmt());
                yearlyIncome = yearlyIncome + Double.parseDouble(ExpenseIncomeList.get(i).getDeDailyAmt());
            }
        }
    }

    /**
     * Shows the yearly figures and their difference. A negative total is shown without its sign in
     * red: income 30.0 and expense 100.0 give -70.0, displayed as 70.0. A positive total uses the
     * primary colour, and exactly 0.0 is then recoloured black by the later check.
     */
    private void set_income_expanse_balance() {
        txt_income.setText("" + yearlyIncome);
        txt_expanse.setText("" + yearlyExpense);
        total = yearlyIncome - yearlyExpense;
        String str_total = String.valueOf(total);

        // The sign is read from the text form of the double; amounts use Java's default double
        // text, so 12.5 shows as 12.5 and 10000000.0 as 1.0E7.
        if (str_total.startsWith("-")) {
            // Only a leading minus can occur in a double's text, so removing every "-" drops just
            // the sign.
            String strTot = str_total.replace("-", "");
            txt_total.setText("" + strTot);
            txt_total.setTextColor(getResources().getColor(R.color.red_));
            txt_total_name.setTextColor(getResources().getColor(R.color.red_));
        } else {
            txt_total.setText("" + total);
            txt_total.setTextColor(getResources().getColor(R.color.colorPrimary));
            txt_total_name.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        // Runs after the branch above, so a zero total ends up black whichever branch ran.
        if (total == 0.0) {
            txt_total.setTextColor(getResources().getColor(R.color.text_black_color));
            txt_total_name.setTextColor(getResources().getColor(R.color.text_black_color));
        }

        txt_curr_ty_1.setText(strCurrency);
        txt_curr_ty_2.setText(strCurrency);
        txt_curr_ty_3.setText(strCurrency);
    }

    /**
     * On API 23 and above the storage permission is checked at run time; if missing it is
     * requested and the export continues in onRequestPermissionsResult. Earlier versions go
     * straight to GeneratePDF.
     */
    private void send_pdf() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_ASK_PERMISSIONS_Storage);
            } else {
                GeneratePDF();
            }
        } else {
            GeneratePDF();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A denial, or an empty result from a cancelled prompt, ends the export with nothing
        // shown.
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS_Storage) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                GeneratePDF();
            }
        }
    }

    /**
     * Writes the report through Metodos_Category.write with the yearly income, expense and signed
     * total as strings plus the category rows, then, if that returns true, offers the file to
     * another app through a share chooser. Failures at either stage are only logged.
     */
    public void GeneratePDF() {
        // The same path under external storage is used for every export.
        String filname = Environment.getExternalStorageDirectory() + "/ExpanseManager_month_Report.pdf";
        try {
            Metodos_Category fop = new Metodos_Category();
            boolean written = fop.write(String.valueOf(yearlyIncome), String.valueOf(yearlyExpense), String.valueOf(total), filname, category_name_value_List, CategoryWiseReportActivity.this);
            if (written) {
                try {
                    Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                    emailIntent.setData(Uri.parse("mailto:"));
                    // setFlags replaces any existing flags with read permission so the receiving
                    // app may open the content URI.
                    emailIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri uri = null;
                    String str_app_provider = "com.zentetec.budget.expensemanager.fileprovider";
                    Log.e("str_app_provider ", "" + str_app_provider);

                    if (!TextUtils.isEmpty(filname)) {
                        Log.e("fop.write filename ", "" + filname);
                    }

                    File externalFile = new File(filname);
                    if (!externalFile.exists()) {
                        uri = FileProvider.getUriForFile(this, str_app_provider, new File(filname));
                    } else {
                        Log.e("file.exists()", "file.exists()");
                    }

                    if (uri != null) {
                        Log.e("fop.write filename uri ", uri.getPath());
                    }


                    // Intent.setType clears the mailto data set above, so the intent is matched by
                    // the PDF MIME type.
                    emailIntent.setType("application/pdf");
                    // When no installed app can take the intent, no chooser is shown and nothing
                    // else happens.
                    if (emailIntent.resolveActivity(getPackageManager()) != null) {
                        File pdfFile = new File(filname);
                        // The file is shared as a content URI from the app's FileProvider
                        // authority, not as a raw file path.
                        Uri pdfUri = FileProvider.getUriForFile(
                                this,
                                str_app_provider, pdfFile);
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));

                        emailIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);

                        startActivityForResult(Intent.createChooser(emailIntent, "Email:"), 1);
                    }
                } catch (Exception e) {
                    // Any error while building or starting the share intent is logged and the user
                    // sees nothing.
                    Log.e("fop.write intent ", "" + e.toString());
                }
            } else {
                // Reached when write returns false, meaning the PDF was not produced.
                Log.e("fop.write ", "I/O error");
            }
        } catch (Exception e) {
            Log.e("fop.write ", "" + e.toString());
        }


    }

    /**
     * Shows each category row with its name and yearly total, income rows in the primary colour
     * and all others in red; a tap opens that category's entries for the selected year.
     */
    public class Category_List_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        ArrayList<Category_name_value_Data> category_name_value_data_list = new ArrayList<>();

        public Category_List_Adapter(ArrayList<Category_name_value_Data> category_name_value_data_list) {
            this.category_name_value_data_list = category_name_value_data_list;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Reuses the month row layout, whose txt_year view holds the category name.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_month_layout, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final MyViewHolder Viewholder = (MyViewHolder) holder;
            Viewholder.txt_category.setText(category_name_value_data_list.get(position).getCat_name());
            Viewholder.txt_total.setText("" + category_name_value_data_list.get(position).getTotal());

            // Any type other than "income", ignoring case, is coloured red as an expense.
            if (category_name_value_data_list.get(position).getCat_type().equalsIgnoreCase("income")) {
                Viewholder.txt_category.setTextColor(CategoryWiseReportActivity.this.getResources().getColor(R.color.colorPrimary));
                Viewholder.txt_total.setTextColor(CategoryWiseReportActivity.this.getResources().getColor(R.color.colorPrimary));
            } else {
                Viewholder.txt_category.setTextColor(CategoryWiseReportActivity.this.getResources().getColor(R.color.red_));
                Viewholder.txt_total.setTextColor(CategoryWiseReportActivity.this.getResources().getColor(R.color.red_));
            }

            // The row object is captured at bind time, so a tap sends that row's values even after
            // later binds.
            Category_name_value_Data category_name_value_data = category_name_value_data_list.get(position);
            Viewholder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(CategoryWiseReportActivity.this, CategoryListActivity.class);
                    i.putExtra("cat_name", category_name_value_data.getCat_name());
                    i.putExtra("cat_id", category_name_value_data.getCat_id());
                    i.putExtra("cat_type", category_name_value_data.getCat_type());
                    i.putExtra("total", category_name_value_data.getTotal());
                    // currentYearName is read when tapped, which is the year the list was last
                    // built for.
                    i.putExtra("year", currentYearName);
                    startActivity(i);
                }
            });
        }

        @Override
        public int getItemCount() {
            return category_name_value_data_list.size();
        }


        public int getItemViewType(int position) {
            return 0;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public View itemView;
            TextView txt_category, txt_total;
            LinearLayout ll_item;

            public MyViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                // Ids are reused from the month row: txt_year for the name, txt_total_balance for
                // the total, ll_month for the clickable container.
                txt_category = this.itemView.findViewById(R.id.txt_year);
                txt_total = this.itemView.findViewById(R.id.txt_total_balance);
                ll_item = this.itemView.findViewById(R.id.ll_month);
            }
        }
    }

    /**
     * Builds a banner AdView in code, adds it to ad_view_container, sets its unit id and the size
     * from AppConstants, and loads a request from AppAdmob. The listener shows the banner once
     * loaded and hides it when loading fails.
     */
    private void loadBannerAds() {
        AppConstants.get_current_timestamp(CategoryWiseReportActivity.this);

        AdRequest adRequest;
        AdSize adSize;
        ad_view_container = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.GOOGLE_Admob_BANNERS_KEY));
        ad_view_container.addView(adView);
        adRequest = AppAdmob.Companion.getAdsRequest(CategoryWiseReportActivity.this);
        adSize = AppConstants.getAdSize(CategoryWiseReportActivity.this);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // GONE removes the banner from the layout so a failed load leaves no empty space.
                adView.setVisibility(View.GONE);
            }
        });
    }
}
