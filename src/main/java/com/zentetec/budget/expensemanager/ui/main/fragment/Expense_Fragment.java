/*
 * Lets the user enter or edit one income or expense record, with an amount, a description, a date,
 * a category and a payment mode. Saving writes a row to the DailyExpense or DailyIncome table
 * through the shared database adapter, then sends the host activity back home. current_category
 * picks the category list in the spinner, the captions and the target table; it is switched by the
 * two tab labels or set by the "type" argument. When the bundle's "Arguments" flag is true, the
 * form is prefilled from the bundle and saving updates the row with the given id instead of
 * inserting one. While no fetch has yet succeeded and a network is available, a background task
 * downloads currency quotes, builds the static currency list from the country-code tables, stores
 * it as JSON in shared preferences and marks the fetch done.
 */
package com.zentetec.budget.expensemanager.ui.main.fragment;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.zentetec.budget.expensemanager.data.C_C_H_Data;
import com.zentetec.budget.expensemanager.data.Currency_Data;
import com.zentetec.budget.expensemanager.R;
import com.zentetec.budget.expensemanager.data.CategoryData;
import com.zentetec.budget.expensemanager.data.IncomeCategoryData;
import com.zentetec.budget.expensemanager.prefs.SharedPreferenceUtils;
import com.zentetec.budget.expensemanager.database.EM_DBAdapter;
import com.zentetec.budget.expensemanager.database.EM_DatabaseHelper;
import com.zentetec.budget.expensemanager.ui.main.MainActivity;
import com.zentetec.budget.expensemanager.utils.AppConstants;
import com.zentetec.budget.expensemanager.utils.AppAdmob;
import com.zentetec.budget.expensemanager.utils.NetworkUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener itself, so one onClick dispatches by view id for the save
 * button, the date row, both tabs and both dropdown icons.
 */
public class Expense_Fragment extends Fragment implements View.OnClickListener {
    private MaterialSpinner spinner_cat_list, spinner_payment_mode_list;
    private Button btn_save_expense;
    private EditText edt_today_expense, edt_expense_desc;
    /**
     * calender_expense_date holds the moment to be saved and is set in onCreateView;
     * calender_current_time is taken once in onCreate and caps the date picker, so no day after
     * the fragment's creation can be chosen.
     */
    private Calendar calender_expense_date, calender_current_time;
    private TextView txt_currency, txt_expense_date, tv_today_expanse, tv_expanse_date, txt_income, txt_expanse;
    public LinearLayout ll_expence_date, ll_native_ads_main, medium_rectangle_view;
    private ArrayList<CategoryData> categoryDataArrayList = new ArrayList<>();
    private ArrayList<IncomeCategoryData> IncomecategoryDataArrayList = new ArrayList<>();
    private List<String> paymentMode_Arralist = new ArrayList<>();
    /**
     * Category id of the row being saved; the constant is only a starting value, replaced when a
     * non-empty list fills the spinner for a new entry or when edit arguments are present.
     */
    private int cat_id = AppConstants.CATEGORY_ACCESORIES;
    /**
     * Stored as the position in the payment_list string array: the spinner listener writes the
     * position and edit mode selects it back by index.
     */
    private int payment_mode_id = AppConstants.PAYMENT_MODE_CASH;
    private String strCurrency;
    private Date expense_date;
    private MainActivity mainActivity;
    public ActionBar mActionBar;
    private String strExAmt, strExDesc, update_timeStamp;
    /**
     * Row id of the record being edited; it goes into the update's where clause for either table.
     */
    private int data_id;
    /**
     * True only when the arguments carry "Arguments" = true; it switches save from insert to
     * update and stops spinner refills from resetting cat_id.
     */
    private boolean isArgumentsFill = false;
    int mYear;
    int mMonth;
    int mDay;
    private boolean Ad_Remove_Flag;
    private SharedPreferenceUtils sharedPreferenceUtils;
    private ImageView imv_p_mode, imv_cat;
    private WebserviceCallRegistrationTask_C_C_Main task_C_C_Main;
    private boolean is_first = false;
    private String responString;
    private ScrollView scrl_view;
    private Handler handler;
    private Gson gson = new Gson();
    /**
     * Either "expanse" or "income", spelled as compared throughout; decides captions, the category
     * list and the table written on save.
     */
    private String current_category = "expanse";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is a static shared across the app, so it is created and opened only once;
        // every insert and update below goes through it.
        if (AppConstants.em_dbAdapter == null) {
            AppConstants.em_dbAdapter = new EM_DBAdapter(getActivity());
            AppConstants.em_dbAdapter.open();
        }
        calender_current_time = Calendar.getInstance();
        mActionBar = getActionBar();
        // Sets the static preference instance that onCreateView, onResume and the fetch task read
        // and write.
        SharedPreferenceUtils.ft_SharedPreference = SharedPreferenceUtils.getInstance(getActivity());
        setHasOptionsMenu(true);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_expense, container, false);
        spinner_cat_list = view.findViewById(R.id.spinner_cat_list);
        spinner_payment_mode_list = view.findViewById(R.id.spinner_payment_mode_list);
        edt_today_expense = view.findViewById(R.id.edt_today_expense);
        edt_expense_desc = view.findViewById(R.id.edt_expense_desc);
        btn_save_expense = view.findViewById(R.id.btn_save_expense);
        txt_currency = view.findViewById(R.id.txt_currency);
        txt_expense_date = view.findViewById(R.id.txt_expense_date);
        ll_expence_date = view.findViewById(R.id.ll_expence_date);
        tv_today_expanse = view.findViewById(R.id.tv_today_expanse);
        tv_expanse_date = view.findViewById(R.id.tv_expanse_date);
        medium_rectangle_view = view.findViewById(R.id.medium_rectangle_view);
        ll_native_ads_main = view.findViewById(R.id.ll_native_ads_main);
        imv_p_mode = view.findViewById(R.id.imv_p_mode);
        imv_cat = view.findViewById(R.id.imv_cat);
        scrl_view = view.findViewById(R.id.scrl_view);

        txt_income = view.findViewById(R.id.txt_income);
        txt_expanse = view.findViewById(R.id.txt_expanse);

        // HTML caption: grey text followed by a red star marking a required field.
        String expense_date = "<font color=#636363>" + getActivity().getResources().getString(R.string.Expense_Date)
                + " </font><font color=#cc0029>" + getActivity().getResources().getString(R.string.star) + "</font>";
        tv_expanse_date.setText(Html.fromHtml(expense_date));

        String today_expense = "<font color=#636363>" + getActivity().getResources().getString(R.string.str_today_expense)
                + " </font><font color=#cc0029 size=+4>" + getActivity().getResources().getString(R.string.star) + "</font>";
        tv_today_expanse.setText(Html.fromHtml(today_expense));

        // Only attaches touch listeners; the keyboard itself is hidden later, when a spinner is
        // touched.
        hideSoftKeyboard();
        handler = new Handler();
        // Order matters: the income list is only loaded here, while getCategoryFromDataBase also
        // fills the spinner, so a new entry opens on expense categories. Both run before the
        // arguments are read, so isArgumentsFill is still false and cat_id briefly takes the first
        // expense id until the argument value overwrites it.
        getIncomeCategoryFromDataBase();
        getCategoryFromDataBase();
        getPaymentModeList();
        edt_expense_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // Each change to the description first scrolls down; ScrollView clamps the offset
                // to its content, so this lands at the end of the form.
                scrl_view.scrollTo(0, scrl_view.getBottom());
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Edit mode needs "Arguments" = true plus amount, de_desc, cat_id, payment_mode, de_id,
        // create_timestamp as epoch milliseconds in a string, and a non-null type of "expanse" or
        // "income".
        if (getArguments() != null) {
            isArgumentsFill = getArguments().getBoolean("Arguments");
        }
        if (isArgumentsFill) {
            strExAmt = getArguments().getString("amount");
            strExDesc = getArguments().getString("de_desc");
            cat_id = getArguments().getInt("cat_id");
            payment_mode_id = getArguments().getInt("payment_mode");
            data_id = getArguments().getInt("de_id");
            update_timeStamp = getArguments().getString("create_timestamp");
            current_category = getArguments().getString("type");

            Log.e("strExAmt", ":::" + strExAmt);
            Log.e("strExDesc", ":::" + strExDesc);
            Log.e("catId", ":::" + cat_id);
            Log.e("paymentId", ":::" + payment_mode_id);

            edt_today_expense.setText(strExAmt);
            edt_expense_desc.setText(strExDesc);

            // Switching the form here refills the category spinner from the matching list; because
            // isArgumentsFill is now true, the refill leaves the argument cat_id alone.
            if(current_category.equalsIgnoreCase("expanse")){
                displayExpanseCategoryForm();
            }else if(current_category.equalsIgnoreCase("income")){
                displayIncomeCategoryForm();
            }


            // Works because payment_mode_id is a position in the same payment list the spinner
            // shows.
            spinner_payment_mode_list.setSelectedIndex(payment_mode_id);

            // Long.parseLong throws NumberFormatException unless create_timestamp is a decimal
            // millisecond string; this Date only feeds the date label further down.
            this.expense_date = new Date(Long.parseLong(update_timeStamp));
            Log.e("expense_date", ":::" + expense_date);
        }


        spinner_cat_list.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                if (current_category.equalsIgnoreCase("expanse")) {
                    // The position indexes whichever list last filled the spinner. The spinner is
                    // never moved to a cat_id from the arguments, so an edit keeps that id until
                    // an item is picked; for a new entry a refill takes its first item's id.
                    cat_id = categoryDataArrayList.get(position).getCatId();
                } else {
                    // Income tab: the same position maps into the income list, which holds because
                    // setIncomeCategoryIn_spinner builds the items in that list's order.
                    cat_id = IncomecategoryDataArrayList.get(position).getCatId();
                }
            }
        });

        spinner_payment_mode_list.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // The index itself is what gets saved, e.g. picking the third entry stores
                // payment_mode 2.
                payment_mode_id = position;
            }
        });

        // The fetch is retried on each view creation until onPostExecute parses a reply and stores
        // true under this key; with no network it is skipped.
        is_first = SharedPreferenceUtils.ft_SharedPreference.getBoolean("Is_first_time_Call", false);
        if (!is_first) {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                task_C_C_Main = new WebserviceCallRegistrationTask_C_C_Main();
                task_C_C_Main.execute("Webservice Calling for C_C_Main");
            }
        }

        btn_save_expense.setOnClickListener(this);
        ll_expence_date.setOnClickListener(this);
        txt_income.setOnClickListener(this);
        txt_expanse.setOnClickListener(this);
        imv_cat.setOnClickListener(this);
        imv_p_mode.setOnClickListener(this);

        // code for date
        calender_expense_date = Calendar.getInstance();

        // Edit mode reuses the stored timestamp, so saving without touching the date keeps the
        // original milliseconds, time of day included.
        if (isArgumentsFill) {
            long milliSeconds = Long.parseLong(update_timeStamp);
            Date date = new Date(milliSeconds);
            calender_expense_date.setTime(date);
            int year = calender_expense_date.get(Calendar.YEAR);
            int month = calender_expense_date.get(Calendar.MONTH);
            int day = calender_expense_date.get(Calendar.DAY_OF_MONTH);
            System.out.println(year + "-" + month + "-" + day);
            // Formats the Date parsed from the arguments, which holds the same instant as the
            // calendar here.
            txt_expense_date.setText(AppConstants.yyyy_MMM_dd.format(this.expense_date));
        } else {
            updateLabel();
        }

        sharedPreferenceUtils = SharedPreferenceUtils.getInstance(getActivity());
        Ad_Remove_Flag = sharedPreferenceUtils.getBoolean("Ad_Remove_Count", false);
        Ad_Remove_Flag = true;
        if (!Ad_Remove_Flag) {
            AppAdmob.Companion.populateNativeAdRowView(getActivity(), getActivity(), medium_rectangle_view, R.layout.ad_unified, "high");
        }

        return view;
    }


    /**
     * Shows only year, month and day; the time part of calender_expense_date is kept but not
     * displayed.
     */
    private void updateLabel() {
        txt_expense_date.setText(AppConstants.yyyy_MMM_dd.format(calender_expense_date.getTime()));
    }


    /**
     * Assumes the host is an AppCompatActivity; the cast throws otherwise.
     */
    public ActionBar getActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Host must be MainActivity: saves and the report menu call setHome, remove_fragment and
        // setReport on it.
        mainActivity = (MainActivity) activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so a currency chosen elsewhere shows on return; this label text,
        // defaulting to USD, is what saves write into the currency column.
        mActionBar = getActionBar();
        mActionBar.setTitle(getString(R.string.nav_expense));
        strCurrency = SharedPreferenceUtils.ft_SharedPreference.getString("KEY_Selected_Currency", "USD");
        txt_currency.setText(strCurrency);
    }

    private void hideSoftKeyboard() {

        // Returning false leaves the touch unconsumed, so the spinner still opens after the
        // keyboard is hidden.
        spinner_cat_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                AppConstants.hideSoftKeyboard(getActivity());
                return false;
            }
        });
        spinner_payment_mode_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                AppConstants.hideSoftKeyboard(getActivity());
                return false;
            }
        });
    }


    /**
     * The fetched list replaces the field, so spinner positions map straight into it.
     */
    private void getCategoryFromDataBase() {
        categoryDataArrayList = EM_DatabaseHelper.get_category_lists("ASC");
        setExpanseCategoryIn_spinner();
    }

    private void setExpanseCategoryIn_spinner() {
        // Spinner items are just the names in list order, so a selected position indexes
        // categoryDataArrayList directly.
        String[] itemList = new String[categoryDataArrayList.size()];
        for (int i = 0; i < categoryDataArrayList.size(); i++) {
            itemList[i] = categoryDataArrayList.get(i).getCatName();
        }
        spinner_cat_list.setItems(itemList);
        // A new entry takes the category the refilled spinner shows until the user picks another.
        if (!isArgumentsFill && itemList.length > 0) cat_id = categoryDataArrayList.get(0).getCatId();
    }

    /**
     * Mirror of the expense setter for the income list; an empty list empties the spinner and
     * leaves cat_id unchanged.
     */
    private void setIncomeCategoryIn_spinner() {
        String[] itemList = new String[IncomecategoryDataArrayList.size()];
        for (int i = 0; i < IncomecategoryDataArrayList.size(); i++) {
            itemList[i] = IncomecategoryDataArrayList.get(i).getCatName();
        }
        spinner_cat_list.setItems(itemList);
        if (!isArgumentsFill && itemList.length > 0) cat_id = IncomecategoryDataArrayList.get(0).getCatId();
    }

    private void getIncomeCategoryFromDataBase() {
        // Loads the income list without touching the spinner; it is shown only when the income
        // form is displayed.
        IncomecategoryDataArrayList = EM_DatabaseHelper.get_income_category_lists("ASC");
    }

    private void getPaymentModeList() {
        // Arrays.asList gives a fixed-size view of the resource array; it is copied into a
        // String[] for the spinner.
        paymentMode_Arralist = Arrays.asList(getResources().getStringArray(R.array.payment_list));
        String[] paymentMode_item = new String[paymentMode_Arralist.size()];
        for (int i = 0; i < paymentMode_Arralist.size(); i++) {
            paymentMode_item[i] = paymentMode_Arralist.get(i);
        }
        spinner_payment_mode_list.setItems(paymentMode_item);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_save_expense) {
            AppConstants.hideSoftKeyboard(getActivity());

            // Both fields are trimmed, so an amount of only spaces fails to parse and an all-space
            // description saves as empty.
            String exp_amt = edt_today_expense.getText().toString().trim();
            String exp_Desc = edt_expense_desc.getText().toString().trim();
            String cuurency = txt_currency.getText().toString().trim();

            double expens_amount = 0;
            try {
                // Any parse failure, such as empty text or "12,5", is only logged and leaves 0.
                expens_amount = Double.parseDouble(exp_amt);
            } catch (Exception e) {
                Log.e("exp_amt ", "::" + e.toString());
            }

            // A zero, negative or unparsable amount stays 0 and is refused with a toast, for a new
            // entry and an edit alike.
            if (expens_amount > 0) {
                // Stores the parsed double's text, not what was typed: "12" becomes "12.0" and
                // "1e3" becomes "1000.0".
                exp_amt = "" + expens_amount;

                // Two forms of one moment: epoch milliseconds for the timestamp column and a
                // yyyy_MM_dd string for the date column.
                String str_created_timestamp = String.valueOf(calender_expense_date.getTimeInMillis());
                Date calender_times = calender_expense_date.getTime();
                String str_currentDate = AppConstants.yyyy_MM_dd.format(calender_times);

                // The table follows the tab shown at save time, and in edit mode the row id is
                // data_id from the arguments.
                if (isArgumentsFill) {
                    if(current_category.equalsIgnoreCase("expanse")) {
                        updateExpensedata(exp_amt, exp_Desc, cuurency, str_created_timestamp, str_currentDate, data_id, cat_id, payment_mode_id);
                        Log.e("isArgumentsFill", "::" + isArgumentsFill);
                    }else if(current_category.equalsIgnoreCase("income")){
                        updateIncomedata(exp_amt, exp_Desc, cuurency, str_created_timestamp, str_currentDate, data_id, cat_id, payment_mode_id);
                        Log.e("isArgumentsFill", "::" + isArgumentsFill);
                    }
                } else {
                    if(current_category.equalsIgnoreCase("expanse")){
                        addExpensedata(exp_amt, exp_Desc, cuurency, str_created_timestamp, str_currentDate, cat_id, payment_mode_id);
                    }else if(current_category.equalsIgnoreCase("income")){
                        addIncomedata(exp_amt, exp_Desc, cuurency, str_created_timestamp, str_currentDate, cat_id, payment_mode_id);
                    }

                }
            } else {
                Toast.makeText(getActivity(), getString(R.string.str_enter_ex_amt), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.ll_expence_date) {
            // Opens the picker on the date currently held, using Calendar's zero-based month as
            // DatePickerDialog expects.
            mYear = calender_expense_date.get(Calendar.YEAR);
            mMonth = calender_expense_date.get(Calendar.MONTH);
            mDay = calender_expense_date.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog dat_expense_date = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int yr, int mnth, int d) {
                    // Only the date fields change, so the hour and minute of calender_expense_date
                    // survive into the saved timestamp.
                    calender_expense_date.set(Calendar.YEAR, yr);
                    calender_expense_date.set(Calendar.MONTH, mnth);
                    calender_expense_date.set(Calendar.DAY_OF_MONTH, d);
                    mYear = yr;
                    mMonth = mnth;
                    mDay = d;
                    Log.e("calender_expense_date.getTimeInMillis() ", ":: " + calender_expense_date.getTimeInMillis());
                    updateLabel();
                }
            }, mYear, mMonth, mDay);
            dat_expense_date.setTitle("Expense date");
            dat_expense_date.show();
            DatePicker datePicker = dat_expense_date.getDatePicker();

            // The cap is the instant taken in onCreate, so later dates are disabled in the picker.
            datePicker.setMaxDate(calender_current_time.getTimeInMillis());
        } else if (id == R.id.txt_income) {
            displayIncomeCategoryForm();
        } else if (id == R.id.txt_expanse) {
            displayExpanseCategoryForm();
        } else if (id == R.id.imv_cat) {
            // The icons beside each dropdown open it directly.
            spinner_cat_list.expand();
        } else if (id == R.id.imv_p_mode) {
            spinner_payment_mode_list.expand();
        }
    }


    /**
     * Tab switch: highlights the expense tab, sets the expense captions and hint, and refills the
     * spinner with expense categories; current_category is set first so saves and the spinner
     * listener follow it.
     */
    private void displayExpanseCategoryForm(){
        current_category ="expanse";
        txt_income.setBackground(getActivity().getResources().getDrawable(R.drawable.background_gray_tab_button));
        txt_expanse.setBackground(getActivity().getResources().getDrawable(R.drawable.background_tab_button));
        txt_income.setTextColor(getActivity().getResources().getColor(R.color.grey));
        txt_expanse.setTextColor(getActivity().getResources().getColor(R.color.text_color_white));

        String expense_date = "<font color=#636363>" + getActivity().getResources().getString(R.string.Expense_Date)
                + " </font><font color=#cc0029>" + getActivity().getResources().getString(R.string.star) + "</font>";
        tv_expanse_date.setText(Html.fromHtml(expense_date));

        String today_expense = "<font color=#636363>" + getActivity().getResources().getString(R.string.str_today_expense)
                + " </font><font color=#cc0029 size=+4>" + getActivity().getResources().getString(R.string.star) + "</font>";
        tv_today_expanse.setText(Html.fromHtml(today_expense));

        edt_today_expense.setHint(getActivity().getResources().getString(R.string.str_enter_expense));

        setExpanseCategoryIn_spinner();
    }

    /**
     * Income counterpart: swaps the tab styles, uses the income captions and hint, and refills the
     * spinner from the income list.
     */
    private void displayIncomeCategoryForm(){
        current_category ="income";
        txt_income.setBackground(getActivity().getResources().getDrawable(R.drawable.background_tab_button));
        txt_expanse.setBackground(getActivity().getResources().getDrawable(R.drawable.background_gray_tab_button));
        txt_income.setTextColor(getActivity().getResources().getColor(R.color.text_color_white));
        txt_expanse.setTextColor(getActivity().getResources().getColor(R.color.grey));

        String income_date = "<font color=#636363>" + getActivity().getResources().getString(R.string.Income_Date)
                + " </font><font color=#cc0029>" + getActivity().getResources().getString(R.string.star) + "</font>";
        tv_expanse_date.setText(Html.fromHtml(income_date));

        String today_expense = "<font color=#636363>" + getActivity().getResources().getString(R.string.today_income)
                + " </font><font color=#cc0029 size=+4>" + getActivity().getResources().getString(R.string.star) + "</font>";
        tv_today_expanse.setText(Html.fromHtml(today_expense));

        edt_today_expense.setHint(getActivity().getResources().getString(R.string.str_enter_income));

        setIncomeCategoryIn_spinner();
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the main menu and tints the report icon white.
        inflater.inflate(R.menu.main, menu);
        MenuItem reportItem = menu.findItem(R.id.action_report);
        reportItem.setIcon(R.mipmap.report);
        menuIconColor(reportItem, Color.WHITE);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @SuppressWarnings("deprecation")
    public static void menuIconColor(MenuItem menuItem, int color) {
        Drawable drawable = menuItem.getIcon();
        if (drawable != null) {
            // If we don't mutate the drawable, then all drawable's with this id will have a color
            // filter applied to it.
            drawable.mutate();
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns false even after handling, so the event still continues through the normal menu
        // handling.
        if (item.getItemId() == R.id.action_report) {
            mainActivity.setReport();
        }
        return false;
    }


    private void add_yearly_entry() {
        try {
            int int_income_category_pos = 1;
            int int_category_pos = 1;
            Calendar el_creation_date_time = Calendar.getInstance();
            el_creation_date_time.add(Calendar.DATE, -365);
            for (int i = 0; i < 366; i++) {
                Date calender_times = el_creation_date_time.getTime();
                String str_created_timestamp = String.valueOf(el_creation_date_time.getTimeInMillis());
                String str_currentDate = AppConstants.yyyy_MM_dd.format(calender_times);

                if (int_category_pos > 19) {
                    int_category_pos = 1;
                }
                int_category_pos = int_category_pos + 1;

                if (int_income_category_pos > 6) {
                    int_income_category_pos = 1;
                }
                int_income_category_pos = int_income_category_pos + 1;

                Log.e("add_yearly_entry str_created_timestamp ", "" + str_created_timestamp);
                Log.e("add_yearly_entry str_currentDate", "" + str_currentDate);

                el_creation_date_time.add(Calendar.DATE, 1);
            }

        } catch (Exception e) {
            Log.e("add_yearly_entry Exception", "" + e.toString());
        }
    }

    /**
     * Inserts one DailyExpense row with is_Deleted and is_Sync both 0, then sends the host home.
     * The fields are cleared before the insert; an exception is only logged, with no toast and no
     * navigation.
     */
    private void addExpensedata(String amount, String desc, String cuurency, String created_timestamp,
                                String expense_date, int cat_id, int payment_mode) {
        try {
            edt_today_expense.setText("");
            edt_expense_desc.setText("");
            Log.e("str_currentDate", "" + expense_date);
            Log.e("str_created_timestamp", "" + created_timestamp);
            ContentValues mInitialValues;
            mInitialValues = new ContentValues();
            mInitialValues.put("amount", amount);
            mInitialValues.put("de_desc", desc);
            mInitialValues.put("date", expense_date);
            mInitialValues.put("Currency", cuurency);
            mInitialValues.put("create_timestamp", created_timestamp);
            mInitialValues.put("cat_id", cat_id);
            mInitialValues.put("payment_mode", payment_mode);
            mInitialValues.put("is_Deleted", 0);
            mInitialValues.put("is_Sync", 0);
            AppConstants.em_dbAdapter.insertTableData("DailyExpense", mInitialValues);
            Toast.makeText(getActivity(), getString(R.string.str_saved_success), Toast.LENGTH_SHORT).show();
            mainActivity.setHome();
        } catch (Exception e) {
            Log.e("addExpensedata Exception", "" + e.toString());
        }
    }

    /**
     * Overwrites every column of the row whose de_id matches, resetting is_Sync to 0 so the edited
     * row counts as unsynced again. The where clause concatenates the int id and passes no
     * selection arguments.
     */
    private void updateExpensedata(String amount, String desc, String cuurency, String created_timestamp,
                                   String expense_date, int exp_id, int cat_id, int payment_mode) {
        try {
            edt_today_expense.setText("");
            edt_expense_desc.setText("");
            ContentValues mInitialValues;
            mInitialValues = new ContentValues();
            mInitialValues.put("amount", amount);
            mInitialValues.put("de_desc", desc);
            mInitialValues.put("Currency", cuurency);
            mInitialValues.put("create_timestamp", created_timestamp);
            mInitialValues.put("date", expense_date);
            mInitialValues.put("cat_id", cat_id);
            mInitialValues.put("payment_mode", payment_mode);
            mInitialValues.put("is_Deleted", 0);
            mInitialValues.put("is_Sync", 0);
            AppConstants.em_dbAdapter.updateTableData("DailyExpense", mInitialValues,
                    "de_id = " + exp_id, null);
            Toast.makeText(getActivity(), getString(R.string.str_update_success), Toast.LENGTH_SHORT).show();
            // Calls remove_fragment and then setHome on the host, in that order; the insert paths
            // call only setHome.
            mainActivity.remove_fragment(getActivity());
            mainActivity.setHome();
        } catch (Exception e) {
            Log.e("updateExpensedata Exception", "" + e.toString());
        }
    }


    /**
     * Income counterpart of addExpensedata: the same values under the DailyIncome column names
     * with the inc_ prefix, while payment_mode, is_Deleted and is_Sync keep their plain names.
     */
    private void addIncomedata(String amount, String desc, String cuurency, String created_timestamp,
                                String expense_date, int cat_id, int payment_mode) {
        try {
            edt_today_expense.setText("");
            edt_expense_desc.setText("");
            Log.e("str_currentDate", "" + expense_date);
            Log.e("str_created_timestamp", "" + created_timestamp);
            ContentValues mInitialValues;
            mInitialValues = new ContentValues();
            mInitialValues.put("inc_amount", amount);
            mInitialValues.put("de_inc_desc", desc);
            mInitialValues.put("inc_date", expense_date);
            mInitialValues.put("inc_Currency", cuurency);
            mInitialValues.put("inc_create_timestamp", created_timestamp);
            mInitialValues.put("inc_cat_id", cat_id);
            mInitialValues.put("payment_mode", payment_mode);
            mInitialValues.put("is_Deleted", 0);
            mInitialValues.put("is_Sync", 0);
            AppConstants.em_dbAdapter.insertTableData("DailyIncome", mInitialValues);
            Toast.makeText(getActivity(), getString(R.string.str_income_saved_success), Toast.LENGTH_SHORT).show();
            mainActivity.setHome();
        } catch (Exception e) {
            Log.e("addExpensedata Exception", "" + e.toString());
        }
    }

    /**
     * Updates the DailyIncome row matched by de_inc_id with the same values and flags as the
     * expense update.
     */
    private void updateIncomedata(String amount, String desc, String cuurency, String created_timestamp,
                                   String expense_date, int exp_id, int cat_id, int payment_mode) {
        try {
            edt_today_expense.setText("");
            edt_expense_desc.setText("");
            ContentValues mInitialValues;
            mInitialValues = new ContentValues();
            mInitialValues.put("inc_amount", amount);
            mInitialValues.put("de_inc_desc", desc);
            mInitialValues.put("inc_Currency", cuurency);
            mInitialValues.put("inc_create_timestamp", created_timestamp);
            mInitialValues.put("inc_date", expense_date);
            mInitialValues.put("inc_cat_id", cat_id);
            mInitialValues.put("payment_mode", payment_mode);
            mInitialValues.put("is_Deleted", 0);
            mInitialValues.put("is_Sync", 0);
            AppConstants.em_dbAdapter.updateTableData("DailyIncome", mInitialValues,
                    "de_inc_id = " + exp_id, null);
            Toast.makeText(getActivity(), getString(R.string.str_update_success), Toast.LENGTH_SHORT).show();
            mainActivity.remove_fragment(getActivity());
            mainActivity.setHome();
        } catch (Exception e) {
            Log.e("updateExpensedata Exception", "" + e.toString());
        }
    }








    /**
     * Runs the currency request off the main thread and builds the currency list on the main
     * thread in onPostExecute. The reply travels through the responString field, which
     * onPostExecute reads instead of its parameter; both hold the same value.
     */
    private class WebserviceCallRegistrationTask_C_C_Main extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {
            // A new client for each run; its connections are shut down in the finally block.
            HttpClient client = new DefaultHttpClient();
            try {
                HttpGet request = new HttpGet("http://apilayer.net/api/live?access_key=YOUR_ACCESS_KEY");
                HttpContext localContext = new BasicHttpContext();
                HttpResponse httpResponse = client.execute(request,
                        localContext);
                // On failure the previous response (null at first) is kept
                responString = EntityUtils.toString(httpResponse.getEntity());
            } catch (UnsupportedEncodingException e) {
                Log.e("UnsupportedEncodingException", e.toString());
                e.printStackTrace();
            } catch (ClientProtocolException e) {
                e.printStackTrace();
                Log.e("ClientProtocolException", e.toString());
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("IOException", e.toString());
            } finally {
                // Closes the client's connections whether the request worked or not.
                client.getConnectionManager().shutdown();
            }
            // Returns the field, which stays null while no request has succeeded.
            return responString;
        }

        @Override
        protected void onPostExecute(String result) {
            task_C_C_Main.cancel(true);
            if (responString != null) {
                Log.e("responce", responString);
                try {
                    // Only a reply with a "source" key is processed. It must also hold a "quotes"
                    // object with a USDINR entry, or getString throws and the outer catch skips
                    // building the list and setting the flag.
                    JSONObject jsonResult = new JSONObject(responString);
                    if (jsonResult.has("source")) {
                        String str_source = jsonResult.getString("source");
                        String str_quotes = jsonResult.getString("quotes");

                        Log.e("str_source", "" + str_source);
                        Log.e("str_quotes", "" + str_quotes);

                        JSONObject quotes = new JSONObject(str_quotes);
                        String strUSDINR = quotes.getString("USDINR");
                        Log.e("str_USDINR", "" + strUSDINR);

                        // One Currency_Data per country code, taking the name and icon at the same
                        // index; the symbol is "USD" plus the code, e.g. code "ABC" gives
                        // "USDABC", the key form used in the quotes object. Quote values are not
                        // copied into the rows.
                        for (int i = 0; i < C_C_H_Data.country_code.length; i++) {
                            Currency_Data rowItem = new Currency_Data();
                            String keydata = "USD" + C_C_H_Data.country_code[i];
                            // An index past the end of the name or icon array throws inside this
                            // try, is logged, and only that row is skipped.
                            try {
                                rowItem.setCurrency_full_name(C_C_H_Data.country_name[i]);
                                rowItem.setName(C_C_H_Data.country_code[i]);
                                rowItem.setCurrency_icon(C_C_H_Data.country_icon[i]);
                                rowItem.setSymbol(keydata);
                                C_C_H_Data.All_Currency_ArrayList.add(rowItem);
                            } catch (Exception e) {
                                Log.e("quotes.getString ", e.toString());
                            }
                        }

                        // Both static fields then refer to one list object.
                        C_C_H_Data.All_Currency_ArrayList_Copy = C_C_H_Data.All_Currency_ArrayList;
                        // The list is saved as JSON under All_Currency_json_ArrayList and the flag
                        // set true, so onCreateView stops starting the fetch.
                        String json_list = gson.toJson(C_C_H_Data.All_Currency_ArrayList);
                        SharedPreferenceUtils.ft_SharedPreference.putString("All_Currency_json_ArrayList", json_list);
                        SharedPreferenceUtils.ft_SharedPreference.putBoolean("Is_first_time_Call", true);
                    }
                } catch (Exception e) {
                    Log.e("json data Error", e.toString());
                }
            } else {
                Log.e("on post else", "else");
            }
        }
    }
}
