/*
 * Shows a bottom-sheet form that adds a new income or expense row to the local database, or edits
 * an existing one. onCreateView loads the category and payment-mode lists into the spinners. It
 * then reads the fragment arguments to pick edit mode and the form type, and fills the fields.
 * While a new entry is made, the two tab views switch the form between the expense and income
 * columns. On save, onClick parses the amount, writes ContentValues to the DailyExpense or
 * DailyIncome table through the shared adapter in AppConstants, then calls the FragmentReload
 * callback and dismisses. The first time the sheet opens with a network, a background task fetches
 * a JSON reply over HTTP; on a usable reply it builds a currency list, stores it as JSON in shared
 * preferences and sets a flag so the request stops repeating.
 */
package com.zentetec.budget.expensemanager.ui.main.fragment;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.google.gson.Gson;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.zentetec.budget.expensemanager.R;
import com.zentetec.budget.expensemanager.data.C_C_H_Data;
import com.zentetec.budget.expensemanager.data.CategoryData;
import com.zentetec.budget.expensemanager.data.Currency_Data;
import com.zentetec.budget.expensemanager.data.IncomeCategoryData;
import com.zentetec.budget.expensemanager.database.EM_DBAdapter;
import com.zentetec.budget.expensemanager.database.EM_DatabaseHelper;
import com.zentetec.budget.expensemanager.databinding.BsdIncomeExpenseBinding;
import com.zentetec.budget.expensemanager.prefs.SharedPreferenceUtils;
import com.zentetec.budget.expensemanager.utils.AppConstants;
import com.zentetec.budget.expensemanager.utils.AppLog;
import com.zentetec.budget.expensemanager.utils.FBAnalytics;
import com.zentetec.budget.expensemanager.utils.FragmentReload;
import com.zentetec.budget.expensemanager.utils.NetworkUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Implements OnClickListener itself, so one onClick routes every tappable view by its id. The
 * form's state lives in fields that the click handler, the spinner callbacks, the date picker and
 * the save helpers all read and write.
 */
public class IncomeExpenseBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener{


    /**
     * Set in onCreateView, so every method that touches a view can only run after that call.
     */
    private BsdIncomeExpenseBinding bsdIncomeExpenseBinding;
    public static final String TAG =
            "FragmentExpenseBinding";
    /**
     * calender_expense_date holds the chosen date and time, and its millis become the stored
     * timestamp. calender_current_time is captured once in onCreate and caps the date picker.
     */
    private Calendar calender_expense_date, calender_current_time;
    /**
     * These ids are what gets saved. payment_mode_id is the position in the payment spinner, so
     * the stored value is an index into R.array.payment_list.
     */
    private int mDay, mMonth, mYear, cat_id = AppConstants.CATEGORY_ACCESORIES, payment_mode_id = AppConstants.PAYMENT_MODE_CASH;
    private Date expense_date;
    /**
     * current_category holds "expanse" or "income" and picks the table on save. update_timeStamp
     * is the millisecond string of the row being edited.
     */
    private String current_category, update_timeStamp;
    /**
     * True means edit mode: save updates row data_id instead of inserting, and the type tabs are
     * locked.
     */
    private boolean  isArgumentsFill = false;
    private int data_id;
    private final Gson gson = new Gson();
    /**
     * Each list keeps the same order as the spinner items built from it, so a spinner position
     * maps straight to a category id.
     */
    private ArrayList<CategoryData> categoryDataArrayList = new ArrayList<>();
    private ArrayList<IncomeCategoryData> IncomecategoryDataArrayList = new ArrayList<>();

    private WebserviceCallRegistrationTask_C_C_Main task_C_C_Main;
    /**
     * Written on the background thread in doInBackground and read again in onPostExecute on the
     * main thread.
     */
    private String responString;

    private FragmentReload fragmentReload;

    /**
     * The callback passed here is called with true after every save, just before the sheet
     * dismisses.
     */
    public IncomeExpenseBottomSheet(FragmentReload fragmentReload) {
        this.fragmentReload = fragmentReload;
    }

    /** Used when the system re-creates the sheet; onCreate then takes the host activity as its reload. */
    public IncomeExpenseBottomSheet() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created and opened once and kept in a static field, so later sheets reuse
        // the same open adapter.
        if(AppConstants.em_dbAdapter == null){
            AppConstants.em_dbAdapter = new EM_DBAdapter(getActivity());
            AppConstants.em_dbAdapter.open();
        }

        calender_current_time = Calendar.getInstance();
        // The cast needs the host activity to implement FragmentReload; otherwise it throws
        // ClassCastException.
        if (fragmentReload == null) fragmentReload = (FragmentReload) getActivity();

        // Sets the static preference instance that the first-time check in onCreateView and the
        // background task both use.
        SharedPreferenceUtils.ft_SharedPreference = SharedPreferenceUtils.getInstance(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the dialog fragment attaches the returned root view
        // itself.
        bsdIncomeExpenseBinding = BsdIncomeExpenseBinding.inflate(inflater, container, false);

        bsdIncomeExpenseBinding.btnSaveExpense.setOnClickListener(this);
        bsdIncomeExpenseBinding.llExpenceDate.setOnClickListener(this);
        bsdIncomeExpenseBinding.txtIncome.setOnClickListener(this);
        bsdIncomeExpenseBinding.txtExpanse.setOnClickListener(this);
        bsdIncomeExpenseBinding.imvCat.setOnClickListener(this);
        bsdIncomeExpenseBinding.imvPMode.setOnClickListener(this);
        bsdIncomeExpenseBinding.ivClose.setOnClickListener(this);

        // The HTML marks the field as required with a red star. displayExpanseCategoryForm and
        // displayIncomeCategoryForm rebuild the same labels when the form type changes.
        String expenseDateLabel = "<font color=#636363>" + getActivity().getResources().getString(R.string.Expense_Date) + " </font><font color=#cc0029>"+ getActivity().getResources().getString(R.string.star) + "</font>";
        bsdIncomeExpenseBinding.tvExpanseDate.setText(Html.fromHtml(expenseDateLabel));

        String todayExpenseLabel = "<font color=#636363>" + getActivity().getResources().getString(R.string.str_today_expense) + " </font><font color=#cc0029 size=+4>"+ getActivity().getResources().getString(R.string.star) + "</font>";
        bsdIncomeExpenseBinding.tvTodayExpanse.setText(Html.fromHtml(todayExpenseLabel));
        hideSoftKeyboard();

        //스피너 카테고리 리스트 세팅
        getIncomeCategoryFromDataBase();
        // Order matters here. The income list is only loaded, while this call also fills the
        // spinner with expense categories. isArgumentsFill is still false at this point, so cat_id
        // is preset to the first expense id. In edit mode, the argument read below then overwrites
        // it with the stored id.
        getCategoryFromDataBase();
        //payment 모드 리스트 가져오기
        getPaymentModeList();

        // "Arguments" is the edit-mode flag and "type" selects the form. The later checks call
        // equalsIgnoreCase on current_category, so the arguments must carry "type".
        if (getArguments() != null) {
            isArgumentsFill = getArguments().getBoolean("Arguments");
            current_category = getArguments().getString("type");
        }

        if (isArgumentsFill){
            // In edit mode, create_timestamp must be a decimal millisecond string, since it is
            // parsed with Long.parseLong here and again in the date handling below.
            String strExAmt = getArguments().getString("amount");
            String strExDesc = getArguments().getString("de_desc");
            cat_id = getArguments().getInt("cat_id");
            payment_mode_id = getArguments().getInt("payment_mode");
            data_id = getArguments().getInt("de_id");
            update_timeStamp = getArguments().getString("create_timestamp");
            Log.e("strExAmt", ":::"+strExAmt);
            Log.e("strExDesc", ":::"+strExDesc);
            Log.e("catId", ":::"+cat_id);
            Log.e("paymentId", ":::"+payment_mode_id);
            bsdIncomeExpenseBinding.edtTodayExpense.setText(strExAmt);
            bsdIncomeExpenseBinding.edtExpenseDesc.setText(strExDesc);
            // In edit mode both spinners show the stored values: the category one is set where the
            // form fills it, from cat_id.
            bsdIncomeExpenseBinding.spinnerPaymentModeList.setSelectedIndex(payment_mode_id);

            expense_date = new Date(Long.parseLong(update_timeStamp));
            Log.e("expense_date", ":::"+expense_date);
        }

        // The match ignores case, and each display method then writes the lowercase value back
        // into current_category, so later checks compare against a fixed spelling.
        if (current_category.equalsIgnoreCase("expanse")) {
            bsdIncomeExpenseBinding.tvTitle.setText(getString(R.string.add_expense));
            displayExpanseCategoryForm();
        }
        else if (current_category.equalsIgnoreCase("income")){
            bsdIncomeExpenseBinding.tvTitle.setText(getString(R.string.add_income));
            displayIncomeCategoryForm();
        }

        // The position indexes whichever list matches the current form. Both spinner setters
        // refill the items on a form switch, so positions stay in step; for example, position 2 on
        // the income form reads IncomecategoryDataArrayList.get(2).
        bsdIncomeExpenseBinding.spinnerCatList.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<String>) (view, position, id, item) -> {
            if (current_category.equalsIgnoreCase("expanse")) {
                cat_id = categoryDataArrayList.get(position).getCatId();
            }
            else {
                cat_id = IncomecategoryDataArrayList.get(position).getCatId();
            }
        });

        bsdIncomeExpenseBinding.spinnerPaymentModeList.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<String>) (view, position, id, item) -> {
            // The raw position is saved as the payment mode, and edit mode restores it with
            // setSelectedIndex.
            payment_mode_id = position;
        });

        // The flag stays false until onPostExecute stores a currency list. The request therefore
        // repeats on every open until one reply is handled, and it is skipped when there is no
        // network.
        if (!SharedPreferenceUtils.ft_SharedPreference.getBoolean("Is_first_time_Call", false)){
            if (NetworkUtils.isNetworkAvailable(getActivity())){
                task_C_C_Main = new WebserviceCallRegistrationTask_C_C_Main();
                task_C_C_Main.execute("Webservice Calling for C_C_Main");
            }
        }

        //date handling
        calender_expense_date = Calendar.getInstance();
        // Moving the calendar to the stored time means a save without a new date keeps the row's
        // original timestamp. The year, month and day below are only printed.
        if (isArgumentsFill){
            long timestamp = Long.parseLong(update_timeStamp);
            Date startDate = new Date(timestamp);
            calender_expense_date.setTime(startDate);
            int year = calender_expense_date.get(Calendar.YEAR);
            int month = calender_expense_date.get(Calendar.MONTH);
            int day = calender_expense_date.get(Calendar.DATE);
            System.out.println(year + "-" +month + "-" +day);

            bsdIncomeExpenseBinding.txtExpenseDate.setText(AppConstants.yyyy_MMM_dd.format(expense_date));
        }else {
            // A new entry starts on the date from Calendar.getInstance(), taken just above.
            updateLabel();
        }

        FBAnalytics.onFirebaseEventLog(getActivity(), "expense_income_page_visit");
        return bsdIncomeExpenseBinding.getRoot();
    }

    //expense category from database
    private void getCategoryFromDataBase() {
        // Also refills the spinner right away, which the call order in onCreateView relies on.
        categoryDataArrayList = EM_DatabaseHelper.get_category_lists("ASC");

        setExpanseCategoryIn_spinner();
    }

    private void setExpanseCategoryIn_spinner() {
        // Builds the names in list order. If no id matches in edit mode, selected stays 0: the
        // spinner shows the first name, but cat_id keeps the stored value until the user picks
        // another.
        String array[] = new String[categoryDataArrayList.size()];
        int selected = 0;
        for (int i=0; i<categoryDataArrayList.size(); i++){
            array[i] = categoryDataArrayList.get(i).getCatName();
            if (isArgumentsFill && categoryDataArrayList.get(i).getCatId() == cat_id) selected = i;
        }
        bsdIncomeExpenseBinding.spinnerCatList.setItems(array);
        bsdIncomeExpenseBinding.spinnerCatList.setSelectedIndex(selected);
        // A new entry takes the category the spinner shows until the user picks another.
        if (!isArgumentsFill && array.length > 0) cat_id = categoryDataArrayList.get(0).getCatId();
    }

    //set income categories in the spinner
    private void setIncomeCategoryIn_spinner() {
        // Same steps as the expense setter, run over the income list.
        String array[] = new String[IncomecategoryDataArrayList.size()];
        int selected = 0;
        for (int i=0; i<IncomecategoryDataArrayList.size(); i++){
            array[i] = IncomecategoryDataArrayList.get(i).getCatName();
            if (isArgumentsFill && IncomecategoryDataArrayList.get(i).getCatId() == cat_id) selected = i;
        }
        bsdIncomeExpenseBinding.spinnerCatList.setItems(array);
        bsdIncomeExpenseBinding.spinnerCatList.setSelectedIndex(selected);
        if (!isArgumentsFill && array.length > 0) cat_id = IncomecategoryDataArrayList.get(0).getCatId();
    }

    //income category from database
    private void getIncomeCategoryFromDataBase() {
        // Only loads the list; the spinner gets these names when the income form is shown.
        IncomecategoryDataArrayList = EM_DatabaseHelper.get_income_category_lists("ASC");
    }

    //payment 모드 리스트 가져오기
    private void getPaymentModeList() {
        // Copies the resource array in order, so each spinner position equals the payment mode
        // value that gets stored.
        List<String> payment_list_array = Arrays.asList(getResources().getStringArray(R.array.payment_list));
        String array[] = new String[payment_list_array.size()];
        for (int i=0; i<payment_list_array.size(); i++){
            array[i] = payment_list_array.get(i);
        }
        bsdIncomeExpenseBinding.spinnerPaymentModeList.setItems(array);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_save_expense) {
            AppConstants.hideSoftKeyboard(getActivity());
            String str_Expanse_amt = bsdIncomeExpenseBinding.edtTodayExpense.getText().toString().trim();
            String str_Expanse_Desc = bsdIncomeExpenseBinding.edtExpenseDesc.getText().toString().trim();
            String str_Currency = bsdIncomeExpenseBinding.txtCurrency.getText().toString().trim();
            // An amount that fails to parse leaves 0.00. For example, "abc" or an empty field stay
            // 0.00, and "-5" parses to -5.0; all of these reach the toast below.
            double exp_amt = 0.00;
            try {
                exp_amt = Double.parseDouble(str_Expanse_amt);
            }
            catch (Exception e){
                Log.e("exp_amt ", "::"+e);
            }
            // An empty, zero or unparseable amount is refused, for a new entry and an edit alike.
            if (exp_amt > 0.00) {
                // Normalises the stored text through Double, so "12.50" is saved as "12.5" and
                // "1e3" as "1000.0".
                str_Expanse_amt = String.valueOf(exp_amt);
                Date date;
                // Both values come from the same instant: the full millisecond timestamp including
                // time of day, and the yyyy_MM_dd date string, so the two columns agree.
                String str_created_timestamp = String.valueOf(calender_expense_date.getTimeInMillis());
                date = calender_expense_date.getTime();
                String str_currentDate = AppConstants.yyyy_MM_dd.format(date);

                if (isArgumentsFill){
                    if (current_category.equalsIgnoreCase("expanse")){
                        updateExpensedata(str_Expanse_amt, str_Expanse_Desc, str_Currency,
                                str_created_timestamp, str_currentDate, data_id, cat_id, payment_mode_id);
                        FBAnalytics.onFirebaseEventLog(getActivity(), "expense_update_click");
                        Log.e("isArgumentsFill","::"+isArgumentsFill);
                    }
                    else if (current_category.equalsIgnoreCase("income")){
                        updateIncomedata(str_Expanse_amt, str_Expanse_Desc, str_Currency,
                                str_created_timestamp, str_currentDate, data_id, cat_id, payment_mode_id);
                        Log.e("isArgumentsFill","::"+isArgumentsFill);
                        FBAnalytics.onFirebaseEventLog(getActivity(), "income_update_click");
                    }

                    // The reload and dismiss run even when the update helper caught an exception,
                    // because that helper only logs the failure.
                    fragmentReload.reload(true);
                    dismiss();
                }
                else {
                    if (current_category.equalsIgnoreCase("expanse")){
                        addExpensedata(str_Expanse_amt, str_Expanse_Desc, str_Currency,
                                str_created_timestamp, str_currentDate, cat_id, payment_mode_id);
                        FBAnalytics.onFirebaseEventLog(getActivity(), "expense_add_click");
                    }
                    else if (current_category.equalsIgnoreCase("income")){
                        addIncomedata(str_Expanse_amt, str_Expanse_Desc, str_Currency,
                                str_created_timestamp, str_currentDate, cat_id, payment_mode_id);
                        FBAnalytics.onFirebaseEventLog(getActivity(), "income_add_click");
                    }
                    // Same as for edits: the reload and dismiss follow the insert whether or not
                    // it succeeded.
                    fragmentReload.reload(true);
                    dismiss();
                }
            }
            else {
                // Reached for any amount that is not above zero; the sheet stays open.
                Toast.makeText(getActivity(), getString(R.string.str_enter_ex_amt), Toast.LENGTH_SHORT).show();
            }
        } else if (viewId == R.id.ivClose) {
            dismiss();
        } else if (viewId == R.id.txt_income && !isArgumentsFill) {
            // An edit keeps its type: its row id belongs to the table of that type.
            bsdIncomeExpenseBinding.tvTitle.setText(getString(R.string.add_income));
            displayIncomeCategoryForm();
        } else if (viewId == R.id.txt_expanse && !isArgumentsFill) {
            bsdIncomeExpenseBinding.tvTitle.setText(getString(R.string.add_expense));
            displayExpanseCategoryForm();
        } else if (viewId == R.id.ll_expence_date) {
            // The picker opens on the calendar's current date. Calendar and DatePicker both count
            // months from 0, so the values pass through unchanged.
            mYear = calender_expense_date.get(Calendar.YEAR);
            mMonth = calender_expense_date.get(Calendar.MONTH);
            mDay = calender_expense_date.get(Calendar.DAY_OF_MONTH);
            // Launch Date Picker Dialog
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                    (view, year, monthOfYear, dayOfMonth) -> {
                        // Store the selected date and show it
                        calender_expense_date.set(Calendar.YEAR, year);
                        // Only year, month and day change. The time of day stays the one captured
                        // when the sheet opened, or the stored row's time, and it ends up in the
                        // saved timestamp.
                        calender_expense_date.set(Calendar.MONTH, monthOfYear);
                        calender_expense_date.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;

                        AppLog.e("calender_expense_date.getTimeInMillis() ::"+calender_expense_date.getTimeInMillis());
                        updateLabel();
                    }, mYear, mMonth, mDay);
            datePickerDialog.show();
            // The limit is the time captured in onCreate, so no day after that can be picked. It
            // is applied after show() on the dialog's own picker.
            datePickerDialog.getDatePicker().setMaxDate(calender_current_time.getTimeInMillis());
        } else if (viewId == R.id.imv_cat) {
            // The icons beside the spinners open them directly.
            bsdIncomeExpenseBinding.spinnerCatList.expand();
        } else if (viewId == R.id.imv_p_mode) {
            bsdIncomeExpenseBinding.spinnerPaymentModeList.expand();
        }
    }

    /**
     * Formats with yyyy_MMM_dd for display only; the stored date uses yyyy_MM_dd.
     */
    private void updateLabel() {
        bsdIncomeExpenseBinding.txtExpenseDate.setText(AppConstants.yyyy_MMM_dd.format(calender_expense_date.getTime()));
    }

    private void hideSoftKeyboard() {
        // The listener returns false, so the touch still reaches the spinner and it opens after
        // the keyboard is hidden.
        bsdIncomeExpenseBinding.spinnerCatList.setOnTouchListener((view, motionEvent) -> {
            AppConstants.hideSoftKeyboard(getActivity());
            return false;
        } );

        bsdIncomeExpenseBinding.spinnerPaymentModeList.setOnTouchListener((view, motionEvent) -> {
            AppConstants.hideSoftKeyboard(getActivity());
            return false;
        } );
    }

    //expanse category form
    private void displayExpanseCategoryForm() {
        // Sets the type that save and the spinner listener read. Refilling the spinner also resets
        // cat_id to the first expense category for a new entry.
        current_category = "expanse";
        bsdIncomeExpenseBinding.txtIncome.setBackground(getActivity().getResources().getDrawable(R.drawable.background_gray_tab_button));
        bsdIncomeExpenseBinding.txtExpanse.setBackground(getActivity().getResources().getDrawable(R.drawable.background_tab_button));
        bsdIncomeExpenseBinding.txtIncome.setTextColor(getActivity().getResources().getColor(R.color.grey));
        bsdIncomeExpenseBinding.txtExpanse.setTextColor(getActivity().getResources().getColor(R.color.text_white_color));

        String expenseDateLabel = "<font color=#636363>" + getActivity().getResources().getString(R.string.Expense_Date) + " </font><font color=#cc0029>"+ getActivity().getResources().getString(R.string.star) + "</font>";
        bsdIncomeExpenseBinding.tvExpanseDate.setText(Html.fromHtml(expenseDateLabel));

        String todayExpenseLabel = "<font color=#636363>" + getActivity().getResources().getString(R.string.str_today_expense) + " </font><font color=#cc0029 size=+4>"+ getActivity().getResources().getString(R.string.star) + "</font>";
        bsdIncomeExpenseBinding.tvTodayExpanse.setText(Html.fromHtml(todayExpenseLabel));
        bsdIncomeExpenseBinding.edtTodayExpense.setHint(getActivity().getResources().getString(R.string.str_enter_expense));

        setExpanseCategoryIn_spinner();
    }

    //income category form
    private void displayIncomeCategoryForm() {
        // Mirror of the expense form: income labels and hint, then the income categories; for a
        // new entry, cat_id becomes the first income id.
        current_category = "income";
        bsdIncomeExpenseBinding.txtIncome.setBackground(getActivity().getResources().getDrawable(R.drawable.background_tab_button));
        bsdIncomeExpenseBinding.txtExpanse.setBackground(getActivity().getResources().getDrawable(R.drawable.background_gray_tab_button));
        bsdIncomeExpenseBinding.txtIncome.setTextColor(getActivity().getResources().getColor(R.color.text_white_color));
        bsdIncomeExpenseBinding.txtExpanse.setTextColor(getActivity().getResources().getColor(R.color.grey));

        String incomeDateLabel = "<font color=#636363>" + getActivity().getResources().getString(R.string.Income_Date) + " </font><font color=#cc0029>"+ getActivity().getResources().getString(R.string.star) + "</font>";
        bsdIncomeExpenseBinding.tvExpanseDate.setText(Html.fromHtml(incomeDateLabel));

        String todayIncomeLabel = "<font color=#636363>" + getActivity().getResources().getString(R.string.today_income) + " </font><font color=#cc0029 size=+4>"+ getActivity().getResources().getString(R.string.star) + "</font>";
        bsdIncomeExpenseBinding.tvTodayExpanse.setText(Html.fromHtml(todayIncomeLabel));
        bsdIncomeExpenseBinding.edtTodayExpense.setHint(getActivity().getResources().getString(R.string.str_enter_income));

        setIncomeCategoryIn_spinner();
    }

    //expense 입력 함수
    private void addExpensedata(String str_Expanse_amt, String str_Expanse_Desc, String str_Currency,
                                String str_created_timestamp, String str_currentDate, int cat_id, int payment_mode){
        // The fields are cleared before the insert, so a failed insert still leaves the form
        // empty. The failure is only logged, with no toast.
        try {
            bsdIncomeExpenseBinding.edtTodayExpense.setText("");
            bsdIncomeExpenseBinding.edtExpenseDesc.setText("");
            Log.e("str_currentDate", ""+str_currentDate);
            Log.e("str_created_timestamp", ""+str_created_timestamp);
            ContentValues initialValues = new ContentValues();
            // The amount is the normalised string from onClick. is_Deleted 0 marks the row as
            // live.
            initialValues.put("amount", str_Expanse_amt);
            initialValues.put("de_desc", str_Expanse_Desc);
            initialValues.put("date", str_currentDate);
            initialValues.put("Currency", str_Currency);
            initialValues.put("create_timestamp", str_created_timestamp);
            initialValues.put("cat_id", cat_id);
            initialValues.put("payment_mode", payment_mode);
            initialValues.put("is_Deleted", 0);
            initialValues.put("is_Sync", 0); // 0 for not sync

            // DailyExpense uses unprefixed column names, unlike DailyIncome.
            AppConstants.em_dbAdapter.insertTableData("DailyExpense", initialValues);
            Toast.makeText(getActivity(), getString(R.string.str_saved_success), Toast.LENGTH_SHORT).show();
        }
        catch (Exception e){
            AppLog.e("addExpensedata Exception"+e);
        }
    }

    //expense 업데이트 함수
    private void updateExpensedata(String str_Expanse_amt, String str_Expanse_Desc, String str_Currency,
                                   String str_created_timestamp, String str_currentDate, int id, int cat_id, int paymentid){
        try {
            // Clears the form before writing, like the insert helpers, so the form is empty even
            // if the update fails.
            bsdIncomeExpenseBinding.edtTodayExpense.setText("");
            bsdIncomeExpenseBinding.edtExpenseDesc.setText("");

            ContentValues initialValues = new ContentValues();
            initialValues.put("amount", str_Expanse_amt);
            initialValues.put("de_desc", str_Expanse_Desc);
            initialValues.put("create_timestamp", str_created_timestamp);
            initialValues.put("Currency", str_Currency);
            initialValues.put("date", str_currentDate);
            initialValues.put("cat_id", cat_id);
            initialValues.put("payment_mode", paymentid);
            initialValues.put("is_Deleted", 0);
            initialValues.put("is_Sync", 0); // 0 for not sync

            // The where clause is built from the int id and targets the row with that de_id; the
            // update writes every column again, including a reset of is_Sync to 0.
            AppConstants.em_dbAdapter.updateTableData("DailyExpense", initialValues, "de_id = "+id, null);
            Toast.makeText(getActivity(), getString(R.string.str_update_success), Toast.LENGTH_SHORT).show();
        }
        catch (Exception e){
            AppLog.e("updateExpensedata Exception"+e);
        }
    }

    //income 입력 함수
    private void addIncomedata(String str_Expanse_amt, String str_Expanse_Desc, String str_Currency,
                               String str_created_timestamp, String str_currentDate, int cat_id, int payment_mode){
        // Income rows use inc_-prefixed columns, except payment_mode, is_Deleted and is_Sync,
        // which share names with DailyExpense.
        try {
            bsdIncomeExpenseBinding.edtTodayExpense.setText("");
            bsdIncomeExpenseBinding.edtExpenseDesc.setText("");
            Log.e("str_currentDate", ""+str_currentDate);
            Log.e("str_created_timestamp", ""+str_created_timestamp);

            ContentValues initialValues = new ContentValues();
            initialValues.put("inc_amount", str_Expanse_amt);
            initialValues.put("de_inc_desc", str_Expanse_Desc);
            initialValues.put("inc_date", str_currentDate);
            initialValues.put("inc_Currency", str_Currency);
            initialValues.put("inc_create_timestamp", str_created_timestamp);
            initialValues.put("inc_cat_id", cat_id);
            initialValues.put("payment_mode", payment_mode);
            initialValues.put("is_Deleted", 0);
            initialValues.put("is_Sync", 0); // 0 for not sync

            // On success a separate income toast is shown; on failure the catch only logs, using
            // the expense helper's message text.
            AppConstants.em_dbAdapter.insertTableData("DailyIncome", initialValues);
            Toast.makeText(getActivity(), getString(R.string.str_income_saved_success), Toast.LENGTH_SHORT).show();
        }
        catch (Exception e){
            AppLog.e("addExpensedata Exception"+e);
        }
    }

    //income 업데이트 함수
    private void updateIncomedata(String str_Expanse_amt, String str_Expanse_Desc, String str_Currency,
                                  String str_created_timestamp, String str_currentDate, int id, int cat_id, int payment_mode){
        // Same steps as updateExpensedata, over the inc_ columns of DailyIncome.
        try {
            bsdIncomeExpenseBinding.edtTodayExpense.setText("");
            bsdIncomeExpenseBinding.edtExpenseDesc.setText("");

            ContentValues initialValues = new ContentValues();
            initialValues.put("inc_amount", str_Expanse_amt);
            initialValues.put("de_inc_desc", str_Expanse_Desc);
            initialValues.put("inc_Currency", str_Currency);
            initialValues.put("inc_create_timestamp", str_created_timestamp);
            initialValues.put("inc_date", str_currentDate);
            initialValues.put("inc_cat_id", cat_id);
            initialValues.put("payment_mode", payment_mode);
            initialValues.put("is_Deleted", 0);
            initialValues.put("is_Sync", 0); // 0 for not sync

            // The income table's key column is de_inc_id, so data_id must come from a DailyIncome
            // row.
            AppConstants.em_dbAdapter.updateTableData("DailyIncome", initialValues, "de_inc_id = "+id, null);
            Toast.makeText(getActivity(), getString(R.string.str_update_success), Toast.LENGTH_SHORT).show();

        }
        catch (Exception e){
            AppLog.e("updateExpensedata Exception"+e);
        }
    }

    //Get 방식으로 API 서버 접소하는 BackGroundClass
    private class WebserviceCallRegistrationTask_C_C_Main extends AsyncTask<String, Void, String> {
        /**
         * No setup is done before the request.
         */
        @Override
        protected void onPreExecute() {
        }
        @Override
        protected String doInBackground(String... params) {
            // A new client is made for each run, and the finally block shuts down its connection
            // manager.
            DefaultHttpClient client = new DefaultHttpClient();
            try
            {
                HttpGet 		 getRequest = new HttpGet("http://apilayer.net/api/live?access_key=YOUR_ACCESS_KEY");
                HttpContext  localContext = new BasicHttpContext();
                // FirebasePerfHttpClient.execute runs the request on this client and context while
                // Firebase Performance records it.
                HttpResponse responseGet = FirebasePerfHttpClient.execute(client, getRequest, localContext);
                HttpEntity resEntityGet = responseGet.getEntity();
                // The whole body is read into the shared field. If a caught exception occurs
                // first, the field keeps its earlier value, which is null on a first run, and that
                // value is returned.
                responString = EntityUtils.toString(resEntityGet);
            }
            catch (UnsupportedEncodingException e1) {
                AppLog.e("UnsupportedEncodingException"+e1);
                e1.printStackTrace();
            }
            catch (ClientProtocolException e1) {
                e1.printStackTrace();
                AppLog.e("ClientProtocolException"+e1);
            }
            catch (IOException e1) {
                e1.printStackTrace();
                AppLog.e("IOException"+e1);
            }
            finally {
                // Closes the client's connections whether the request worked or not.
                client.getConnectionManager().shutdown();
            }

            return responString;
        }

        @Override
        protected void onPostExecute(String actual_url_response_string) {
            task_C_C_Main.cancel(true);
            // Null means no body was read, so nothing is stored and the first-time flag stays
            // false.
            if(responString != null) {
                Log.e("responce", responString);
                try {
                    JSONObject json_data = new JSONObject(responString);
                    // A reply without "source" is ignored. getString throws if "quotes" or
                    // "USDINR" is missing; the outer catch then logs it, so the list is never
                    // built and the flag stays false.
                    if (json_data.has("source")) {
                        String str_source = json_data.getString("source");

                        String str_quotes = json_data.getString("quotes");
                        JSONObject quotes = new JSONObject(str_quotes);

                        Log.e("str_source", ""+str_source+"");
                        Log.e("str_quotes", ""+str_quotes+"");
                        Log.e("str_USDINR", ""+quotes.getString("USDINR"+"")+"");
                        // Build the currency list from the static country tables
                        for (int i = 0; i < C_C_H_Data.country_code.length; i++) {
                            Currency_Data currency_data = new Currency_Data();
                            String str_code = "USD" + C_C_H_Data.country_code[i];
                            try {
                                currency_data.setCurrency_full_name(C_C_H_Data.country_name[i]);
                                currency_data.setName(C_C_H_Data.country_code[i]);
                                currency_data.setCurrency_icon(C_C_H_Data.country_icon[i]);
                                currency_data.setSymbol(str_code);
                                C_C_H_Data.All_Currency_ArrayList.add(currency_data);
                            } catch (Exception e) {
                                Log.e("quotes.getString ", e.toString() + "");
                            }
                        }

                        // A plain assignment, so both static fields now refer to the same list
                        // object.
                        C_C_H_Data.All_Currency_ArrayList_Copy = C_C_H_Data.All_Currency_ArrayList;

                        // The list is serialised with Gson and saved. The flag is set only after
                        // that, so the request stops only once a list has been stored.
                        String json_All_Currency_ArrayList = gson.toJson(C_C_H_Data.All_Currency_ArrayList);
                        SharedPreferenceUtils.ft_SharedPreference.putString("All_Currency_json_ArrayList", json_All_Currency_ArrayList);
                        SharedPreferenceUtils.ft_SharedPreference.putBoolean("Is_first_time_Call", true);
                    }

                } catch (Exception e) {
                    // Any JSON failure lands here, and the preferences stay unchanged unless both
                    // puts above already ran.
                    Log.e("json data Error", e.toString());
                }

            } else
            {
                Log.e("on post else","else");
            }
        }
    }

}
