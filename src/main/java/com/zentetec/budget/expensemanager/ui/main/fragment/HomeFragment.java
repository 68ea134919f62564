/*
 * Shows one month of income and expense entries as a list grouped by date, with income, expense
 * and balance totals above it, and lets the user change the month, filter the list, and edit or
 * delete an entry. When the view is created it loads categories, payment modes and the current
 * month's rows from EM_DatabaseHelper. manageUIandList then merges the two lists, sorts them
 * newest first, puts a header and a footer row around each date, sums them and binds
 * Expenses_List_Adapter. The filter dialog writes a shared AppConstants.CURRENT_SELECTED_FILTER
 * string, and Apply rebuilds the list through manage_filter. After a delete, or a reload call from
 * the entry sheet, isDateChanged decides whether the current month or the picked month is fetched
 * again.
 */
package com.zentetec.budget.expensemanager.ui.main.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.budget.expensemanager.R;
import com.zentetec.budget.expensemanager.data.CategoryData;
import com.zentetec.budget.expensemanager.data.Category_name_value_Data;
import com.zentetec.budget.expensemanager.data.ExpenseData;
import com.zentetec.budget.expensemanager.data.IncomeCategoryData;
import com.zentetec.budget.expensemanager.database.EM_DBAdapter;
import com.zentetec.budget.expensemanager.database.EM_DatabaseHelper;
import com.zentetec.budget.expensemanager.databinding.DialogLayoutCategoryBinding;
import com.zentetec.budget.expensemanager.databinding.FragmentHomeBinding;
import com.zentetec.budget.expensemanager.prefs.SharedPreferenceUtils;
import com.zentetec.budget.expensemanager.ui.main.NewMainActivity;
import com.zentetec.budget.expensemanager.utils.AppConstants;
import com.zentetec.budget.expensemanager.utils.AppLog;
import com.zentetec.budget.expensemanager.utils.CommonUtils;
import com.zentetec.budget.expensemanager.utils.FBAnalytics;
import com.zentetec.budget.expensemanager.utils.FragmentReload;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * One onClick handles both the fragment's own views and the views of the filter dialog. The
 * fragment is also the FragmentReload target handed to IncomeExpenseBottomSheet, so the sheet can
 * ask for a refresh after an edit.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, FragmentReload {
    /**
     * Row kinds are stored on each ExpenseData through setHeader and returned unchanged as
     * RecyclerView view types. The value 0 is not used for any of these, because
     * Expenses_List_Adapter returns 0 for its reserved first position.
     */
    private final int HEADER_TYPE = 1, NORMAL_TYPE = 2, FOOTER_TYPE = 3;

    //Object and Activity
    private FragmentHomeBinding fragmentHomeBinding;
    /**
     * Assigned in onAttach by casting the context. The cast throws ClassCastException if the host
     * activity is any other type.
     */
    private NewMainActivity newMainActivity;
    /**
     * Binding of the filter dialog. It is null until display_category_selection_dialog first runs
     * and is replaced each time that dialog opens. The tvAll, tvIncome and tvExpense branches of
     * onClick and Dialog_Category_List_Adapter write through it, so they only work once the dialog
     * exists.
     */
    private DialogLayoutCategoryBinding dialogLayoutCategoryBinding;
    private Expenses_List_Adapter expenses_list_adapter;

    /**
     * alert holds the edit or delete dialog of the last tapped row. filter_dialog holds the last
     * created filter dialog, which manage_filter dismisses if it is set.
     */
    AlertDialog alert, filter_dialog;

    /**
     * Bundle built when Edit is tapped and handed to the bottom sheet as its arguments.
     */
    Bundle args;

    /**
     * Category picked last in the filter dialog: its id, its type ("expanse" or "income") and its
     * name. The Apply branch reads all three when the shared filter equals filterCatName.
     */
    private int filterCatId;
    private String strCurrency, filterType, filterCatName;
    private boolean Ad_Remove_Flag;
    /**
     * selectedMonth_ is zero-based like Calendar.MONTH and, with selectedYear_, names the month
     * shown in the label and used when reloading a picked month. dateFormat_methods selects one of
     * eight header date formats, 0 to 7.
     */
    private int selectedMonth_, selectedYear_, dateFormat_methods;

    //Other objects
    private ArrayList<ExpenseData> expenseDataArrayList = new ArrayList<>();
    /**
     * Rows of the shown month as returned by the database. The merge step tags each row "income"
     * or "expanse". The type filters and the category filter then build lists from these same
     * objects.
     */
    private ArrayList<ExpenseData> incomeDataArrayList = new ArrayList<>();
    private ArrayList<CategoryData> categoryDataArrayList = new ArrayList<>();
    private ArrayList<IncomeCategoryData> IncomecategoryDataArrayList = new ArrayList<>();
    private List<String> paymentMode_Arralist = new ArrayList<>();
    /**
     * The merged, date-sorted list with header and footer rows inserted. It is shown for the "all"
     * filter and by Clear.
     */
    private ArrayList<ExpenseData> ExpenseIncomeList = new ArrayList<>();

    /**
     * sum is the running net of the current day and is reset at each footer row. monthlyIncome and
     * monthleyExpanse are the totals over the normal rows of the list last passed to
     * find_income_expanse_balance.
     */
    double sum = 0.0, monthlyIncome = 0.0, monthleyExpanse = 0.0;
    /**
     * Filled with the expense categories first, then the income categories. It feeds the grid in
     * the filter dialog.
     */
    ArrayList<Category_name_value_Data> category_name_value_List = new ArrayList<>();

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public HomeFragment() {

    }

    /**
     * Binds the shared preference singleton and opens the shared database adapter only if no
     * earlier screen has done so. deleteConfirmDailog later deletes rows through this same
     * AppConstants.em_dbAdapter. The saved flag read here has default false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferenceUtils.ft_SharedPreference = SharedPreferenceUtils.getInstance(getActivity());
        // The null check keeps one adapter shared across screens instead of opening a new one on
        // each fragment creation.
        if (AppConstants.em_dbAdapter == null) {
            AppConstants.em_dbAdapter = new EM_DBAdapter(getActivity());
            AppConstants.em_dbAdapter.open();
        }
        Ad_Remove_Flag = SharedPreferenceUtils.ft_SharedPreference.getBoolean("Ad_Remove_Count", false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.newMainActivity = (NewMainActivity) context;
    }

    /**
     * Builds the view and wires the three click targets. It resets the shared filter, sets the
     * selected month to today's, and loads lookups before rows, because binding rows needs the
     * category and payment mode lists. It then queries the current month from its first instant up
     * to now and renders the list and totals.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentHomeBinding = FragmentHomeBinding.inflate(inflater, container, false);

        fragmentHomeBinding.fabAddExpenses.setOnClickListener(this);
        fragmentHomeBinding.llMonth.setOnClickListener(this);
        fragmentHomeBinding.ivFilter.setOnClickListener(this);

        // Preference index of the header date format. The default 0 makes headers use
        // AppConstants.dd_MM_yyyy.
        dateFormat_methods = SharedPreferenceUtils.ft_SharedPreference.getInt("adjusting_dateformate", 0);
        strCurrency = SharedPreferenceUtils.ft_SharedPreference.getString("KEY_Selected_Currency", "USD");
        // The filter is a static field that lives beyond this fragment. It is reset here so the
        // dialog and the list start unfiltered on every new view.
        AppConstants.CURRENT_SELECTED_FILTER = "all";

        Calendar rightNow = Calendar.getInstance();
        selectedYear_ = rightNow.get(Calendar.YEAR);
        selectedMonth_ = rightNow.get(Calendar.MONTH);// Here, 0 indicates January
        // The greeting text comes from AppConstants and is placed on a new line under the welcome
        // string.
        fragmentHomeBinding.tvWelcome.setText(getString(R.string.welcome_text) + " \n" + AppConstants.getGreetingMsg(getActivity()));

        // getCategoryFromDataBase must run before getIncomeCategoryFromDataBase, because it
        // re-creates category_name_value_List and the income loader only appends to it. Both must
        // finish before manageUIandList, because onBindViewHolder resolves category names and
        // icons from these lists.
        getCategoryFromDataBase();
        getIncomeCategoryFromDataBase();
        getPaymentModeList();

        // Upper bound of the query: the current time in epoch milliseconds, as a string.
        String currentFormattedDate_ = String.valueOf(Calendar.getInstance().getTimeInMillis());

        //Monthly Filter
        Calendar c1 = Calendar.getInstance();
        // Lower bound: the first day of the current month at 00:00:00.000 in the default time
        // zone. For example, a time on the 17th at 14:05 becomes the 1st at midnight of the same
        // month.
        c1.set(Calendar.DAY_OF_MONTH, 1);
        c1.set(Calendar.HOUR_OF_DAY, 0);
        c1.set(Calendar.MINUTE, 0);
        c1.set(Calendar.SECOND, 0);
        c1.set(Calendar.MILLISECOND, 0);

        String str_monthly_timeStamp = String.valueOf(c1.getTimeInMillis());
        Log.e("str_monthly_timeStamp", "::" + c1.getTimeInMillis());

        incomeDataArrayList = new ArrayList<>();
        expenseDataArrayList = new ArrayList<>();

        // The helper takes the later bound first and the earlier bound second.
        // getSpecific_month_data passes them in the same order.
        incomeDataArrayList = EM_DatabaseHelper.get_month_wise_income_data(currentFormattedDate_, str_monthly_timeStamp);
        expenseDataArrayList = EM_DatabaseHelper.get_month_wise_data(currentFormattedDate_, str_monthly_timeStamp);

        // Merges, groups, totals and binds the rows just loaded. It also sets the month label
        // through set_income_expanse_balance.
        manageUIandList();

        // Registers the scroll listener once per created view.
        manageListScrollEvent();

        //Firebase Analytics Event
        FBAnalytics.onFirebaseEventLog(getActivity(), "home_page_visit");

        return fragmentHomeBinding.getRoot();
    }

    /**
     * newMainActivity is set in onAttach, which runs before this callback. The activity header is
     * switched to the home state with an empty title.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        newMainActivity.setHeaderView(false, "");
    }

    /**
     * In both branches the add button is set to GONE, so any change of scroll state hides it.
     * onScrolled only forwards to the superclass.
     */
    private void manageListScrollEvent() {
        fragmentHomeBinding.expensesList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    fragmentHomeBinding.fabAddExpenses.setVisibility(View.GONE);
                } else {
                    fragmentHomeBinding.fabAddExpenses.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Writes the month label and the three totals from monthlyIncome and monthleyExpanse.
     * find_income_expanse_balance must therefore run first on the list being shown. The sign of
     * the balance picks the colours.
     */
    private void set_income_expanse_balance() {
        setMonth();

        String str_income = String.valueOf(monthlyIncome);
        String incomeText = CommonUtils.Companion.getAmountWithCurrencySymbol(getActivity(), str_income);
        fragmentHomeBinding.txtIncome.setText("" + incomeText);

        String str_expense = String.valueOf(monthleyExpanse);
        String expenseText = CommonUtils.Companion.getAmountWithCurrencySymbol(getActivity(), str_expense);
        fragmentHomeBinding.txtExpanse.setText("" + expenseText);

        // Example: income 500.0 and expense 750.0 give -250.0.
        double totalBalance = monthlyIncome - monthleyExpanse;

        String balanceText = String.valueOf(totalBalance);
        // A negative balance is detected by its text prefix. The minus is removed, so -250.0 is
        // shown as 250.0 with the currency symbol, and the red colour alone marks it as negative.
        if (balanceText.startsWith("-")) {
            String shownBalance = balanceText.replace("-", "");
            shownBalance = CommonUtils.Companion.getAmountWithCurrencySymbol(getActivity(), shownBalance);
            fragmentHomeBinding.txtTotal.setText(shownBalance);
            fragmentHomeBinding.txtTotal.setTextColor(getActivity().getResources().getColor(R.color.red_));
            fragmentHomeBinding.txtTotalName.setTextColor(getActivity().getResources().getColor(R.color.red_));
        } else {
            //Show Balance
            String shownBalance = String.valueOf(totalBalance);
            shownBalance = CommonUtils.Companion.getAmountWithCurrencySymbol(getActivity(), shownBalance);
            fragmentHomeBinding.txtTotal.setText("" + shownBalance);
            fragmentHomeBinding.txtTotal.setTextColor(getActivity().getResources().getColor(R.color.text_white_color));
            fragmentHomeBinding.txtTotalName.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
        }

        // A zero balance overrides whichever colours were set above.
        if (totalBalance == 0) {
            fragmentHomeBinding.txtTotal.setTextColor(getResources().getColor(R.color.text_white_color));
            fragmentHomeBinding.txtTotalName.setTextColor(getResources().getColor(R.color.text_black_color));
        }

        // All three currency labels show the stored currency code, which defaults to "USD".
        fragmentHomeBinding.txtCurrTy1.setText(strCurrency);
        fragmentHomeBinding.txtCurrTy2.setText(strCurrency);
        fragmentHomeBinding.txtCurrTy3.setText(strCurrency);

    }

    /**
     * Walks the list in order. Each normal row with a type adds its amount to, or subtracts it
     * from, sum and the matching monthly total. Each footer takes sum as its day total and resets
     * it. This relies on the header, rows, footer layout from manage_list_for_header_footer.
     * Example: a day with income 100 and expense 30 gives a footer total of 70.0. An amount
     * Double.parseDouble cannot read throws to the caller.
     */
    private void find_income_expanse_balance(ArrayList<ExpenseData> list_temp) {
        sum = 0;
        monthlyIncome = 0;
        monthleyExpanse = 0;

        for (int ex_i = 0; ex_i < list_temp.size(); ex_i++) {
            // Header and footer rows are never tagged by the merge step. The type check together
            // with the NORMAL_TYPE check keeps them out of the sums.
            if (list_temp.get(ex_i).getType() != null && list_temp.get(ex_i).isHeader() == NORMAL_TYPE) {

                // Any type other than "expanse", ignoring case, is counted as income.
                if (list_temp.get(ex_i).getType().equalsIgnoreCase("expanse")) {

                    sum -= Double.parseDouble(list_temp.get(ex_i).getDeDailyAmt());

                    monthleyExpanse += Double.parseDouble(list_temp.get(ex_i).getDeDailyAmt());

                } else {
                    sum += Double.parseDouble(list_temp.get(ex_i).getDeDailyAmt());

                    monthlyIncome += Double.parseDouble(list_temp.get(ex_i).getDeDailyAmt());

                }
            }

            //Footer row holds the total of its day
            if (list_temp.get(ex_i).isHeader() == FOOTER_TYPE) {
                // The adapter reads this value when it binds the footer row.
                list_temp.get(ex_i).setTotal(sum);
                sum = 0;
            }

        }
    }

    /**
     * Tags every expense row "expanse" and every income row "income" on the row objects
     * themselves. It then concatenates expenses before incomes, sorts ascending by date string and
     * reverses, so the newest date comes first. Collections.sort is stable, so after the reverse,
     * rows that share a date appear with the incomes first, each group in reverse of its query
     * order.
     */
    private void mearge_sort_reverse_ListIncome_expanse() {
        ExpenseIncomeList = new ArrayList<>();

        for (int ex_i = 0; ex_i < expenseDataArrayList.size(); ex_i++) {
            expenseDataArrayList.get(ex_i).setType("expanse");
            ExpenseIncomeList.add(expenseDataArrayList.get(ex_i));
        }

        for (int in_i = 0; in_i < incomeDataArrayList.size(); in_i++) {
            incomeDataArrayList.get(in_i).setType("income");
            ExpenseIncomeList.add(incomeDataArrayList.get(in_i));
        }

        //Sort list according to Date in Ascending
        Collections.sort(ExpenseIncomeList, new Comparator<ExpenseData>() {
            @Override
            public int compare(final ExpenseData object1, final ExpenseData object2) {
                // Compares the raw date strings lexicographically. This matches calendar order for
                // the yyyy_MM_dd text that the header binding parses, for example "2021-03-09"
                // sorts before "2021-03-10".
                return (object1.getDeExDate().compareTo(object2.getDeExDate()));
            }
        });

        //Sort list according to Date in Descending
        Collections.reverse(ExpenseIncomeList);
    }

    //getMonthForInt
    String getMonthForInt(int num) {
        // Uses the month names of the default locale. 0 gives the first month, so in English 2
        // gives "March". Any value outside 0 to 11 returns the literal "wrong".
        String month = "wrong";
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        if (num >= 0 && num <= 11) {
            month = months[num];
        }
        return month;
    }

    //Manage Header Footer
    private ArrayList<ExpenseData> manage_list_for_header_footer(ArrayList<ExpenseData> list) {
        // Returns a new list where each run of rows with the same date is enclosed by a HEADER row
        // before it and a FOOTER row after it. Example: dates d1, d1, d2 become H(d1), N, N,
        // F(d1), H(d2), N, F(d2). Only neighbouring rows are grouped, so the input must already be
        // ordered by date. The original objects are reused and marked NORMAL. Header and footer
        // rows are new objects that carry only the date. An empty input gives an empty list.
        ArrayList<ExpenseData> list_temp = new ArrayList<>();
        String tempDate = "";
        for (int jk = 0; jk < list.size(); jk++) {
            if (!list.get(jk).getDeExDate().equalsIgnoreCase(tempDate)) {
                // tempDate is empty only before the first date, so no footer is added ahead of the
                // first header.
                if (!TextUtils.isEmpty(tempDate)) {
                    ExpenseData expenseData = new ExpenseData();
                    expenseData.setDeExDate(tempDate);
                    expenseData.setHeader(FOOTER_TYPE);
                    list_temp.add(expenseData);
                }
                ExpenseData expenseData = new ExpenseData();
                expenseData.setDeExDate(list.get(jk).getDeExDate());
                expenseData.setHeader(HEADER_TYPE);
                list_temp.add(expenseData);
                tempDate = list.get(jk).getDeExDate();
            }
            ExpenseData expenseData = list.get(jk);
            expenseData.setHeader(NORMAL_TYPE);

            list_temp.add(expenseData);
        }
        // Closes the last date with its footer. The size check means an empty input never reaches
        // list.size() - 1, which would be -1.
        if (list_temp.size() > 0 && list_temp.get(list_temp.size() - 1).isHeader() != FOOTER_TYPE) {
            ExpenseData expenseData = new ExpenseData();
            expenseData.setDeExDate(list.get(list.size() - 1).getDeExDate());
            expenseData.setHeader(FOOTER_TYPE);
            list_temp.add(expenseData);
        }

        return list_temp;
    }

    /**
     * The type buttons only change the shared filter string and the button highlight. The list is
     * rebuilt only by Apply or Clear, so selecting a type and closing the dialog leaves the list
     * as it was.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fabAddExpenses) {

        } else if (v.getId() == R.id.ll_month) {
            //Show month Year DatePicker
            FBAnalytics.onFirebaseEventLog(getActivity(), "home_page_month_change");

            // Opens the month picker. Its callback reloads the data.
            ChangeMonthYear();

        } else if (v.getId() == R.id.tvAll) {
            // Marks "All" as selected and the other two buttons as unselected. The same background
            // and text colour pattern is repeated for each type button.
            AppConstants.CURRENT_SELECTED_FILTER = "all";
            dialogLayoutCategoryBinding.tvAll.setBackground(getActivity().getResources().getDrawable(R.drawable.filter_selected_bg));
            dialogLayoutCategoryBinding.tvIncome.setBackground(getActivity().getResources().getDrawable(R.drawable.filter_unselected_bg));
            dialogLayoutCategoryBinding.tvExpense.setBackground(getActivity().getResources().getDrawable(R.drawable.filter_unselected_bg));

            dialogLayoutCategoryBinding.tvAll.setTextColor(getActivity().getResources().getColor(R.color.text_white_color));
            dialogLayoutCategoryBinding.tvIncome.setTextColor(getActivity().getResources().getColor(R.color.text_black_color));
            dialogLayoutCategoryBinding.tvExpense.setTextColor(getActivity().getResources().getColor(R.color.text_black_color));

        } else if (v.getId() == R.id.tvIncome) {
            AppConstants.CURRENT_SELECTED_FILTER = "income";

            dialogLayoutCategoryBinding.tvAll.setBackground(getActivity().getResources().getDrawable(R.drawable.filter_unselected_bg));
            dialogLayoutCategoryBinding.tvIncome.setBackground(getActivity().getResources().getDrawable(R.drawable.filter_selected_bg));
            dialogLayoutCategoryBinding.tvExpense.setBackground(getActivity().getResources().getDrawable(R.drawable.filter_unselected_bg));

            dialogLayoutCategoryBinding.tvAll.setTextColor(getActivity().getResources().getColor(R.color.text_black_color));
            dialogLayoutCategoryBinding.tvIncome.setTextColor(getActivity().getResources().getColor(R.color.text_white_color));
            dialogLayoutCategoryBinding.tvExpense.setTextColor(getActivity().getResources().getColor(R.color.text_black_color));

        } else if (v.getId() == R.id.tvExpense) {
            AppConstants.CURRENT_SELECTED_FILTER = "expanse";
            dialogLayoutCategoryBinding.tvAll.setBackground(getActivity().getResources().getDrawable(R.drawable.filter_unselected_bg));
            dialogLayoutCategoryBinding.tvIncome.setBackground(getActivity().getResources().getDrawable(R.drawable.filter_unselected_bg));
            dialogLayoutCategoryBinding.tvExpense.setBackground(getActivity().getResources().getDrawable(R.drawable.filter_selected_bg));

            dialogLayoutCategoryBinding.tvAll.setTextColor(getActivity().getResources().getColor(R.color.text_black_color));
            dialogLayoutCategoryBinding.tvIncome.setTextColor(getActivity().getResources().getColor(R.color.text_black_color));
            dialogLayoutCategoryBinding.tvExpense.setTextColor(getActivity().getResources().getColor(R.color.text_white_color));

        } else if (v.getId() == R.id.ivFilter) {
            FBAnalytics.onFirebaseEventLog(getActivity(), "home_page_filter_click");

            display_category_selection_dialog();

        } else if (v.getId() == R.id.tvApplyFilter) {
            FBAnalytics.onFirebaseEventLog(getActivity(), "home_page_filter_apply");

            // Apply dispatches on the shared filter. "all" shows the merged list. "income" and
            // "expanse" regroup a single source list. Any other value is treated as the name of
            // the category picked last. Because totals are recomputed from the filtered list,
            // under "income" the expense total shows 0 and the balance equals the income.
            if (AppConstants.CURRENT_SELECTED_FILTER.equals("all")) {
                fragmentHomeBinding.ivFilter.setImageResource(R.mipmap.icon_filter_off);
                manage_filter(ExpenseIncomeList);
            } else if (AppConstants.CURRENT_SELECTED_FILTER.equals("income")) {
                fragmentHomeBinding.ivFilter.setImageResource(R.mipmap.icon_filter_on);
                // Regrouping a source list marks its objects NORMAL again. Their types, set during
                // the merge, are kept, so the colours and sums stay correct.
                manage_filter(manage_list_for_header_footer(incomeDataArrayList));
            } else if (AppConstants.CURRENT_SELECTED_FILTER.equals("expanse")) {
                fragmentHomeBinding.ivFilter.setImageResource(R.mipmap.icon_filter_on);
                manage_filter(manage_list_for_header_footer(expenseDataArrayList));
            } else if (AppConstants.CURRENT_SELECTED_FILTER.equals(filterCatName)) {

                // filterType comes from the category's cat_type. The ids are matched only inside
                // the list of that type.
                if (filterType.equalsIgnoreCase("expanse")) {
                    fragmentHomeBinding.ivFilter.setImageResource(R.mipmap.icon_filter_on);
                    manage_filter_for_specific_category(expenseDataArrayList, filterCatId);
                } else {
                    fragmentHomeBinding.ivFilter.setImageResource(R.mipmap.icon_filter_on);
                    manage_filter_for_specific_category(incomeDataArrayList, filterCatId);
                }
                filter_dialog.dismiss();
            }
        } else if (v.getId() == R.id.tvClrFilter) {
            // Clear resets the shared filter and shows the merged list of the month already
            // loaded, without querying the database again.
            AppConstants.CURRENT_SELECTED_FILTER = "all";
            fragmentHomeBinding.ivFilter.setImageResource(R.mipmap.icon_filter_off);

            manage_filter(ExpenseIncomeList);

        }
    }

    /**
     * Recomputes the totals for the given list, replaces the adapter, closes the filter dialog if
     * one was created, and toggles the no-data text. The size check counts header and footer rows
     * too, so the text appears only when the list is completely empty.
     */
    private void manage_filter(ArrayList<ExpenseData> list) {

        //Load All Data
        sum = 0;
        monthlyIncome = 0;
        monthleyExpanse = 0;

        find_income_expanse_balance(list);
        set_income_expanse_balance();
        // The adapter builds its own list with a reserved first slot, so the list passed here is
        // not extended.
        expenses_list_adapter = new Expenses_List_Adapter(list, getActivity());
        fragmentHomeBinding.expensesList.setAdapter(expenses_list_adapter);
        if (filter_dialog != null) {
            filter_dialog.dismiss();
        }
        if (list.size() > 0) {
            fragmentHomeBinding.txtNoData.setVisibility(View.GONE);
        } else {
            fragmentHomeBinding.txtNoData.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Loads the expense categories in ascending order. It starts a fresh category_name_value_List
     * with one entry per category, typed "expanse" with total 0. It must run before the income
     * loader, which appends to this list.
     */
    private void getCategoryFromDataBase() {

        categoryDataArrayList = EM_DatabaseHelper.get_category_lists("ASC");

        category_name_value_List = new ArrayList<>();
        for (int ex_i = 0; ex_i < categoryDataArrayList.size(); ex_i++) {
            Category_name_value_Data category_name_value_data = new Category_name_value_Data();
            category_name_value_data.setCat_name(categoryDataArrayList.get(ex_i).getCatName());
            category_name_value_data.setCat_id(categoryDataArrayList.get(ex_i).getCatId());
            category_name_value_data.setCat_type("expanse");
            category_name_value_data.setTotal(0);

            category_name_value_List.add(category_name_value_data);
        }
    }

    /**
     * Appends one entry per income category, typed "income". Calling it again without first
     * re-running getCategoryFromDataBase would add every income category a second time.
     */
    private void getIncomeCategoryFromDataBase() {

        IncomecategoryDataArrayList = EM_DatabaseHelper.get_income_category_lists("ASC");
        for (int ex_i = 0; ex_i < IncomecategoryDataArrayList.size(); ex_i++) {
            Category_name_value_Data category_name_value_data = new Category_name_value_Data();
            category_name_value_data.setCat_name(IncomecategoryDataArrayList.get(ex_i).getCatName());
            category_name_value_data.setCat_id(IncomecategoryDataArrayList.get(ex_i).getCatId());
            category_name_value_data.setCat_type("income");
            category_name_value_data.setTotal(0);

            category_name_value_List.add(category_name_value_data);
        }

    }

    /**
     * Names of the payment modes. A row's numeric payment mode is used as an index into this list
     * when the row is bound. Arrays.asList gives a fixed-size list.
     */
    private void getPaymentModeList() {
        //Payment Mode List
        paymentMode_Arralist = Arrays.asList(getResources().getStringArray(R.array.payment_list));
    }

    /**
     * Builds a new dialog and binding each time it is called and routes its buttons to onClick. It
     * highlights the type button matching the shared filter and shows all categories in a
     * two-column grid. When the filter holds a category name, none of the three branches runs
     * here, and Dialog_Category_List_Adapter highlights that category instead.
     */
    void display_category_selection_dialog() {
        // setup the alert builder

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Inflates through the system layout inflater of the activity, with no parent view.
        dialogLayoutCategoryBinding = DialogLayoutCategoryBinding.inflate((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        builder.setView(dialogLayoutCategoryBinding.getRoot());

        // create the alert dialog
        filter_dialog = builder.create();

        //Set Listener
        dialogLayoutCategoryBinding.tvAll.setOnClickListener(this);
        dialogLayoutCategoryBinding.tvIncome.setOnClickListener(this);
        dialogLayoutCategoryBinding.tvExpense.setOnClickListener(this);
        dialogLayoutCategoryBinding.tvApplyFilter.setOnClickListener(this);
        dialogLayoutCategoryBinding.tvClrFilter.setOnClickListener(this);

        // Close only dismisses the dialog. A filter value already set by taps inside this dialog
        // stays in the shared field, but the list is not rebuilt.
        dialogLayoutCategoryBinding.imvClose.setOnClickListener(v -> {
            filter_dialog.dismiss();
        });

        if (AppConstants.CURRENT_SELECTED_FILTER.equals("all")) {
            dialogLayoutCategoryBinding.tvAll.setBackground(getActivity().getResources().getDrawable(R.drawable.filter_selected_bg));
            dialogLayoutCategoryBinding.tvIncome.setBackground(getActivity().getResources().getDrawable(R.drawable.filter_unselected_bg));
            dialogLayoutCategoryBinding.tvExpense.setBackground(getActivity().getResources().getDrawable(R.drawable.filter_unselected_bg));

            dialogLayoutCategoryBinding.tvAll.setTextColor(getActivity().getResources().getColor(R.color.text_white_color));
            dialogLayoutCategoryBinding.tvIncome.setTextColor(getActivity().getResources().getColor(R.color.text_black_color));
            dialogLayoutCategoryBinding.tvExpense.setTextColor(getActivity().getResources().getColor(R.color.text_black_color));
        } else if (AppConstants.CURRENT_SELECTED_FILTER.equals("expanse")) {
            dialogLayoutCategoryBinding.tvAll.setBackground(getActivity().getResources().getDrawable(R.drawable.filter_unselected_bg));
            dialogLayoutCategoryBinding.tvIncome.setBackground(getActivity().getResources().getDrawable(R.drawable.filter_unselected_bg));
            dialogLayoutCategoryBinding.tvExpense.setBackground(getActivity().getResources().getDrawable(R.drawable.filter_selected_bg));

            dialogLayoutCategoryBinding.tvAll.setTextColor(getActivity().getResources().getColor(R.color.text_black_color));
            dialogLayoutCategoryBinding.tvIncome.setTextColor(getActivity().getResources().getColor(R.color.text_black_color));
            dialogLayoutCategoryBinding.tvExpense.setTextColor(getActivity().getResources().getColor(R.color.text_white_color));
        } else if (AppConstants.CURRENT_SELECTED_FILTER.equals("income")) {
            dialogLayoutCategoryBinding.tvAll.setBackground(getActivity().getResources().getDrawable(R.drawable.filter_unselected_bg));
            dialogLayoutCategoryBinding.tvIncome.setBackground(getActivity().getResources().getDrawable(R.drawable.filter_selected_bg));
            dialogLayoutCategoryBinding.tvExpense.setBackground(getActivity().getResources().getDrawable(R.drawable.filter_unselected_bg));

            dialogLayoutCategoryBinding.tvAll.setTextColor(getActivity().getResources().getColor(R.color.text_black_color));
            dialogLayoutCategoryBinding.tvIncome.setTextColor(getActivity().getResources().getColor(R.color.text_white_color));
            dialogLayoutCategoryBinding.tvExpense.setTextColor(getActivity().getResources().getColor(R.color.text_black_color));
        }

        // The grid shows category_name_value_List as built in onCreateView, with expense
        // categories first, then income categories.
        Dialog_Category_List_Adapter category_list_adapter = new Dialog_Category_List_Adapter(category_name_value_List, getActivity());

        dialogLayoutCategoryBinding.categoryList.setAdapter(category_list_adapter);

        RecyclerView.LayoutManager categoryLayoutManager = new GridLayoutManager(getActivity(), 2);
        dialogLayoutCategoryBinding.categoryList.setLayoutManager(categoryLayoutManager);

        filter_dialog.show();
    }

    /**
     * Keeps the rows whose category id equals cat_id, regroups them with headers and footers, and
     * shows them through manage_filter. Ids are compared only within the list chosen by the
     * caller, which keeps expense and income categories that share an id apart. A filter that
     * matches nothing shows an empty list and the no-data text. Any exception is logged and the
     * current list stays on screen.
     */
    private void manage_filter_for_specific_category(ArrayList<ExpenseData> list, int cat_id) {
        try {
            ArrayList<ExpenseData> list_temp = new ArrayList<>();

            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getDeCatId() == cat_id) {
                    list_temp.add(list.get(i));
                }
            }

            list_temp = manage_list_for_header_footer(list_temp);
            manage_filter(list_temp);
            if (list_temp.size() > 0) {
                fragmentHomeBinding.txtNoData.setVisibility(View.GONE);
            } else {
                fragmentHomeBinding.txtNoData.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.e("manage_filter_for_specific_categoryException" +
                    e);
        }
    }


    /**
     * Inner class, so binding reads fragment state directly: strCurrency, the two category lists,
     * the payment modes and dateFormat_methods. Adapter position 0 is a reserved row of view type
     * 0. Every later position binds the row at the same index of expenseDataArrayList_adpt.
     */
    public class Expenses_List_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final Context context;
        private ArrayList<ExpenseData> expenseDataArrayList_adpt;

        public Expenses_List_Adapter(ArrayList<ExpenseData> expenseDataArrayList, Context context) {
            this.expenseDataArrayList_adpt = expenseDataArrayList;

            //Adapter Ads code. Making first position for the Ads.
            ArrayList<ExpenseData> temp = new ArrayList<ExpenseData>();
            // An empty placeholder at index 0 keeps list index and adapter position equal, so no
            // offset is needed when binding.
            temp.add(new ExpenseData());
            temp.addAll(this.expenseDataArrayList_adpt);

            this.expenseDataArrayList_adpt = temp;

            this.context = context;
        }

        /**
         * Header and footer rows share one layout, normal rows use another, and any other view
         * type, here only the 0 of the first position, uses the rectangle layout.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;

            if ( viewType == HEADER_TYPE ||  viewType == FOOTER_TYPE) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_header_footer, parent, false);
                return new MyViewHolderHeaderFooter(v);
            } else if ( viewType == NORMAL_TYPE) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_data_list, parent, false);
                return new MyViewHolder(v);
            } else {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.medium_rectangle_view_with_corners, parent, false);
                return new MyAdsViewHolder(v);
            }
        }

        /**
         * The whole body is inside one try block. A parse failure or a missing type is logged and
         * the row keeps whatever its recycled views last showed. Position 0 only casts its holder.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            try {

                if (position == 0) {
                    try {
                        MyAdsViewHolder myViewHolder = (MyAdsViewHolder) holder;
                    } catch (Exception e) {
                        AppLog.e("Date_Fromat_dd_mmm_yyyy " + e);
                    }

                } else {
                    ExpenseData expenseData = expenseDataArrayList_adpt.get(position);

                    if (expenseData.isHeader() == NORMAL_TYPE) {
                        MyViewHolder myViewHolder = (MyViewHolder) holder;
                        myViewHolder.txt_header_date.setVisibility(View.GONE);
                        myViewHolder.txt_footer_total_amount.setVisibility(View.GONE);

                        myViewHolder.txt_expense_date.setText(expenseData.getDeExDate());
                        // The listener captures the bind position and reads the row's fields when
                        // tapped. It passes them to the edit or delete dialog.
                        myViewHolder.card_category.setOnClickListener(v -> reportDataEditDeleteDailog(position, expenseDataArrayList_adpt.get(position).getDeDailyExId(),
                                expenseDataArrayList_adpt.get(position).getDeCreate_timestamp(),
                                expenseDataArrayList_adpt.get(position).getDeDailyAmt(),
                                expenseDataArrayList_adpt.get(position).getDeDesc(),
                                expenseDataArrayList_adpt.get(position).getDeCatId(),
                                expenseDataArrayList_adpt.get(position).getDePaymentMode(),
                                expenseDataArrayList_adpt.get(position).getType()));

                        myViewHolder.txt_expense_desc.setText(expenseData.getDeDesc());

                        myViewHolder.txt_currency_type.setText(strCurrency);

                        // The type chooses the category background and the amount colour.
                        // "expanse", ignoring case, means expense, and anything else means income.
                        if (expenseDataArrayList_adpt.get(position).getType().equalsIgnoreCase("expanse")) {
                            myViewHolder.llCatBg.setBackground(context.getResources().getDrawable(R.drawable.ex_cat_bg));

                            myViewHolder.txt_expense_amt.setTextColor(getActivity().getResources().getColor(R.color.red_));
                        } else {
                            myViewHolder.llCatBg.setBackground(context.getResources().getDrawable(R.drawable.income_cat_bg));
                            myViewHolder.txt_expense_amt.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));

                        }
                        String amountText = CommonUtils.Companion.getAmountWithCurrencySymbol(context, expenseData.getDeDailyAmt());
                        myViewHolder.txt_expense_amt.setText(amountText);

                        // Finds the name and icon of the row's category by id in the list of its
                        // type. The expense loop stops at the first match, and the income loop
                        // runs to the end, so its last match wins. With no match these two views
                        // are not set here.
                        if (expenseDataArrayList_adpt.get(position).getType().equalsIgnoreCase("expanse")) {
                            for (int i = 0; i < categoryDataArrayList.size(); i++) {
                                if (categoryDataArrayList.get(i).getCatId() == expenseData.getDeCatId()) {
                                    myViewHolder.txt_cat_name.setText(categoryDataArrayList.get(i).getCatName());
                                    String CatName = categoryDataArrayList.get(i).getCatName();

                                    int imgViewId = AppConstants.getExpenseCategoryIcon(context,CatName);
                                    myViewHolder.img_cat.setImageResource(imgViewId);
                                    break;
                                }
                            }
                        } else {
                            ///Income Category List
                            for (int j = 0; j < IncomecategoryDataArrayList.size(); j++) {
                                if (IncomecategoryDataArrayList.get(j).getCatId() == expenseData.getDeCatId()) {
                                    myViewHolder.txt_cat_name.setText(IncomecategoryDataArrayList.get(j).getCatName());

                                    String CatName = IncomecategoryDataArrayList.get(j).getCatName();

                                    int imgViewId = AppConstants.getIncomeCategoryIcon(context,CatName);
                                    myViewHolder.img_cat.setImageResource(imgViewId);
                                }
                            }
                        }

                        // The payment mode value is an index into paymentMode_Arralist. For
                        // example, 0 shows the first name of the string array. A value outside the
                        // list leaves the text unchanged.
                        for (int pc = 0; pc < paymentMode_Arralist.size(); pc++) {
                            if (pc == expenseData.getDePaymentMode()) {
                                String payment_mode = paymentMode_Arralist.get(pc);

                                myViewHolder.txt_payment_mode.setText(payment_mode);
                            }
                        }
                    } else if (expenseData.isHeader() == HEADER_TYPE || expenseData.isHeader() == FOOTER_TYPE) {
                        MyViewHolderHeaderFooter myViewHolder = (MyViewHolderHeaderFooter) holder;

                        // Header rows parse the stored yyyy_MM_dd date and format it with the
                        // style chosen by dateFormat_methods, 0 to 7. Any other value leaves the
                        // header empty. A date that cannot be parsed throws to the outer catch.
                        if (expenseData.isHeader() == HEADER_TYPE) {
                            myViewHolder.txt_header_date.setVisibility(View.VISIBLE);
                            myViewHolder.card_footer_view.setVisibility(View.GONE);

                            String str_display_date = "";
                            //Date Format

                            if (dateFormat_methods == 0) {
                                str_display_date = "";
                                Date date_ = AppConstants.yyyy_MM_dd.parse(expenseData.getDeExDate());
                                if (date_ != null) {
                                    str_display_date = AppConstants.dd_MM_yyyy.format(date_);
                                }

                            } else if (dateFormat_methods == 1) {
                                str_display_date = "";
                                Date date_ = AppConstants.yyyy_MM_dd.parse(expenseData.getDeExDate());
                                if (date_ != null) {
                                    str_display_date = AppConstants.dd_MMM_yyyy.format(date_);
                                }
                            } else if (dateFormat_methods == 2) {
                                str_display_date = "";
                                Date date_ = AppConstants.yyyy_MM_dd.parse(expenseData.getDeExDate());
                                if (date_ != null) {
                                    str_display_date = AppConstants.dd_MMMM_yyyy.format(date_);
                                }
                            } else if (dateFormat_methods == 3) {
                                str_display_date = "";
                                Date date_ = AppConstants.yyyy_MM_dd.parse(expenseData.getDeExDate());
                                if (date_ != null) {
                                    str_display_date = AppConstants.MM_dd_yyyy.format(date_);
                                }
                            } else if (dateFormat_methods == 4) {
                                str_display_date = "";
                                Date date_ = AppConstants.yyyy_MM_dd.parse(expenseData.getDeExDate());
                                if (date_ != null) {
                                    str_display_date = AppConstants.MMMM_dd_yyyy.format(date_);
                                }
                            } else if (dateFormat_methods == 5) {
                                str_display_date = "";
                                Date date_ = AppConstants.yyyy_MM_dd.parse(expenseData.getDeExDate());
                                if (date_ != null) {
                                    str_display_date = AppConstants.yyyy_MM_dd.format(date_);
                                }
                            } else if (dateFormat_methods == 6) {
                                str_display_date = "";
                                Date date_ = AppConstants.yyyy_MM_dd.parse(expenseData.getDeExDate());
                                if (date_ != null) {
                                    str_display_date = AppConstants.yyyy_MMM_dd.format(date_);
                                }
                            } else if (dateFormat_methods == 7) {
                                str_display_date = "";
                                Date date_ = AppConstants.yyyy_MM_dd.parse(expenseData.getDeExDate());
                                if (date_ != null) {
                                    str_display_date = AppConstants.yyyy_MMMM_dd.format(date_);
                                }
                            }
                            myViewHolder.txt_header_date.setText(str_display_date);
                        } else {
                            // Footer rows hide the date text and the footer card and show only the
                            // total text.
                            myViewHolder.txt_header_date.setVisibility(View.GONE);
                            myViewHolder.card_footer_view.setVisibility(View.GONE);

                            // The day total is shown as String.valueOf of a double. A negative
                            // total loses its minus and uses one HTML font colour, a positive
                            // total another, and the currency code follows in a grey tone.
                            // Example: -70.0 is shown as "70.0 " in the negative colour, then the
                            // code.
                            String totalText = String.valueOf(expenseDataArrayList_adpt.get(position).getTotal());

                            if (totalText.startsWith("-")) {
                                totalText = totalText.replace("-", "");
                                String totalHtml = "<font color=#F74E42>" +
                                        totalText + " " + "</font>" + "<font color=#828384>" +
                                        strCurrency + "</font>";
                                myViewHolder.txt_footer_total_amount.setText(Html.fromHtml(totalHtml));
                            } else {
                                String totalHtml = "<font color=#14a764>" +
                                        totalText + " " + "</font>" + "<font color=#828384>" +
                                        strCurrency + "</font>";
                                myViewHolder.txt_footer_total_amount.setText(Html.fromHtml(totalHtml));
                            }

                            // A zero total is redrawn in black. A total of -0.0 also reaches this
                            // check, because its minus is removed above, leaving "0.0".
                            if (totalText.equalsIgnoreCase("0.0")) {
                                String totalHtml = "<font color=#000000>" +
                                        totalText + " " + "</font>" + "<font color=#828384>" +
                                        strCurrency + "</font>";
                                myViewHolder.txt_footer_total_amount.setText(Html.fromHtml(totalHtml));
                            }


                        }
                    }
                }
            } catch (Exception e) {
                Log.e("onBindViewHolder", " " + e);
            }
        }

        /**
         * Includes the reserved first row, so an empty month still reports one item.
         */
        @Override
        public int getItemCount() {
            return expenseDataArrayList_adpt.size();
        }

        /**
         * Position 0 is always type 0. Every other position returns the HEADER, NORMAL or FOOTER
         * value stored on its row.
         */
        @Override
        public int getItemViewType(int position) {
            if(position == 0) {
                return 0;
            }
            return expenseDataArrayList_adpt.get(position).isHeader();
        }

        /**
         * Holds the views of the normal row layout. The header date and footer views are also
         * looked up here, and binding hides them for normal rows.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            public TextView txt_cat_name, txt_expense_date, txt_expense_amt, txt_payment_mode;
            public ImageView img_cat;

            public TextView txt_footer_total_amount, txt_expense_desc, txt_currency_type, txt_header_date;

            public LinearLayout llCatBg;
            public LinearLayout card_category;
            public View itemView;

            public MyViewHolder(View view) {
                super(view);
                itemView = view;

                txt_expense_desc = itemView.findViewById(R.id.txt_expense_desc);

                txt_cat_name = itemView.findViewById(R.id.txt_cat_name);
                txt_payment_mode = itemView.findViewById(R.id.txt_payment_mode);
                txt_expense_date = itemView.findViewById(R.id.txt_expense_date);

                img_cat = itemView.findViewById(R.id.img_cat);
                card_category = itemView.findViewById(R.id.card_category);
                llCatBg = itemView.findViewById(R.id.llCatBg);


                txt_expense_amt = itemView.findViewById(R.id.txt_expense_amt);
                txt_currency_type = itemView.findViewById(R.id.txt_currency_type);


                txt_header_date = itemView.findViewById(R.id.txt_header_date);
                txt_footer_total_amount = itemView.findViewById(R.id.txt_footer);


            }
        }

        /**
         * Holds the views of the shared header and footer layout. Binding shows or hides them by
         * row kind.
         */
        public class MyViewHolderHeaderFooter extends RecyclerView.ViewHolder {
            public TextView txt_header_date;
            public TextView txt_footer_total_amount;

            public View itemView;
            public CardView card_category, card_footer_view;

            public MyViewHolderHeaderFooter(View view) {
                super(view);
                itemView = view;

                card_category = itemView.findViewById(R.id.card_category);

                txt_header_date = itemView.findViewById(R.id.txt_header_date);

                txt_footer_total_amount = itemView.findViewById(R.id.txt_footer);

                card_footer_view = itemView.findViewById(R.id.card_footer_view);
            }
        }


        /**
         * Holds the container of the reserved first row. Binding never fills it.
         */
        public class MyAdsViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout medium_rectangle_view;

            public MyAdsViewHolder(View view) {
                super(view);
                medium_rectangle_view = view.findViewById(R.id.medium_rectangle_view);

            }
        }
    }

    //Dialog For Category Selection
    public class Dialog_Category_List_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The constructor keeps the given list reference, so the grid shows
         * category_name_value_List itself.
         */
        private final Context context;
        private ArrayList<Category_name_value_Data> ex_categoryDataArrayList;

        public Dialog_Category_List_Adapter(ArrayList<Category_name_value_Data> ex_categoryDataArrayList, Context context) {
            this.ex_categoryDataArrayList = ex_categoryDataArrayList;
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;

            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_new_category_list, parent, false);
            return new MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Sets the name, the background and the icon from cat_type. When the shared filter
            // holds a category name, the matching card is highlighted and the three type buttons
            // are drawn unselected. Names are compared, not ids, so two categories with the same
            // name are both highlighted.
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            try {
                Category_name_value_Data categoryData = ex_categoryDataArrayList.get(position);
                myViewHolder.txt_cat_name.setText(categoryData.getCat_name());
                String CatName = categoryData.getCat_name();
                if (categoryData.getCat_type().equalsIgnoreCase("expanse")) {
                    myViewHolder.llCatBg.setBackground(getActivity().getResources().getDrawable(R.drawable.ex_cat_bg));

                    int imgViewId = AppConstants.getExpenseCategoryIcon(context,CatName);
                    myViewHolder.img_cat.setImageResource(imgViewId);
                } else {
                    myViewHolder.llCatBg.setBackground(getActivity().getResources().getDrawable(R.drawable.income_cat_bg));

                    int imgViewId = AppConstants.getIncomeCategoryIcon(context,CatName);
                    myViewHolder.img_cat.setImageResource(imgViewId);
                }

                // With a type filter active, the type buttons already show the selection, so the
                // category cards are left as they are.
                if (AppConstants.CURRENT_SELECTED_FILTER.equals("income") || AppConstants.CURRENT_SELECTED_FILTER.equals("expanse") || AppConstants.CURRENT_SELECTED_FILTER.equals("all")) {

                } else {
                    if (AppConstants.CURRENT_SELECTED_FILTER.equals(CatName)) {
                        myViewHolder.card_category.setBackground(getActivity().getResources().getDrawable(R.drawable.filter_selected_bg));
                        myViewHolder.txt_cat_name.setTextColor(getActivity().getResources().getColor(R.color.text_white_color));

                        dialogLayoutCategoryBinding.tvAll.setBackground(getActivity().getResources().getDrawable(R.drawable.filter_unselected_bg));
                        dialogLayoutCategoryBinding.tvIncome.setBackground(getActivity().getResources().getDrawable(R.drawable.filter_unselected_bg));
                        dialogLayoutCategoryBinding.tvExpense.setBackground(getActivity().getResources().getDrawable(R.drawable.filter_unselected_bg));

                        dialogLayoutCategoryBinding.tvAll.setTextColor(getActivity().getResources().getColor(R.color.text_black_color));
                        dialogLayoutCategoryBinding.tvIncome.setTextColor(getActivity().getResources().getColor(R.color.text_black_color));
                        dialogLayoutCategoryBinding.tvExpense.setTextColor(getActivity().getResources().getColor(R.color.text_black_color));
                    } else {
                        myViewHolder.card_category.setBackground(getActivity().getResources().getDrawable(R.drawable.background_white_tab_button));
                        myViewHolder.txt_cat_name.setTextColor(getActivity().getResources().getColor(R.color.text_black_color));
                    }
                }
                // The tag keeps the bind position, and the listener reads it back to find the
                // tapped category.
                myViewHolder.card_category.setTag(position);
                myViewHolder.card_category.setOnClickListener(v -> {
                    int currentPos = (Integer) v.getTag();

                    Category_name_value_Data catData = ex_categoryDataArrayList.get(currentPos);
                    // A tap immediately makes the category name the shared filter. The list
                    // changes only when Apply is pressed.
                    AppConstants.CURRENT_SELECTED_FILTER = catData.getCat_name();
                    if (AppConstants.CURRENT_SELECTED_FILTER.equals(catData.getCat_name())) {
                        myViewHolder.card_category.setBackground(getActivity().getResources().getDrawable(R.drawable.filter_selected_bg));
                        myViewHolder.txt_cat_name.setTextColor(getActivity().getResources().getColor(R.color.text_white_color));

                        dialogLayoutCategoryBinding.tvAll.setBackground(getActivity().getResources().getDrawable(R.drawable.filter_unselected_bg));
                        dialogLayoutCategoryBinding.tvIncome.setBackground(getActivity().getResources().getDrawable(R.drawable.filter_unselected_bg));
                        dialogLayoutCategoryBinding.tvExpense.setBackground(getActivity().getResources().getDrawable(R.drawable.filter_unselected_bg));

                        dialogLayoutCategoryBinding.tvAll.setTextColor(getActivity().getResources().getColor(R.color.text_black_color));
                        dialogLayoutCategoryBinding.tvIncome.setTextColor(getActivity().getResources().getColor(R.color.text_black_color));
                        dialogLayoutCategoryBinding.tvExpense.setTextColor(getActivity().getResources().getColor(R.color.text_black_color));
                    } else {
                        myViewHolder.card_category.setBackground(getActivity().getResources().getDrawable(R.drawable.filter_unselected_bg));
                        myViewHolder.txt_cat_name.setTextColor(getActivity().getResources().getColor(R.color.text_black_color));
                    }

                    // Remembered for the Apply branch of onClick. The type chooses the source list
                    // and the id matches the rows.
                    filterType = catData.getCat_type();
                    filterCatName = catData.getCat_name();
                    filterCatId = catData.getCat_id();

                    // Rebinds every card so that only the card whose name equals the new filter
                    // stays highlighted.
                    notifyDataSetChanged();
                });

            } catch (Exception e) {
                AppLog.e("onBindViewHolder position" + position +
                        e);

            }
        }

        @Override
        public int getItemCount() {
            return ex_categoryDataArrayList.size();
        }

        /**
         * onCreateViewHolder ignores the type and inflates the same layout for all rows. The
         * separate 0 only keeps the first card in its own recycling pool.
         */
        @Override
        public int getItemViewType(int position) {
            switch (position) {
                case 0:
                    return 0;
                default:
                    return 1;
            }
        }

        /**
         * Holds the name, the icon and the two layouts whose backgrounds show the type and the
         * selection.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            public TextView txt_cat_name;
            public ImageView img_cat;

            public LinearLayout card_category,llCatBg;
            public View itemView;

            public MyViewHolder(View view) {
                super(view);
                itemView = view;

                txt_cat_name = itemView.findViewById(R.id.txt_cat_name);

                img_cat = itemView.findViewById(R.id.img_cat);
                card_category = itemView.findViewById(R.id.card_category);
                llCatBg = itemView.findViewById(R.id.llCatBg);
            }
        }
    }

    /**
     * Shows a dialog with Edit, Delete and Close for one row. Edit opens IncomeExpenseBottomSheet
     * with this fragment as its reload target and the row's values as arguments. Delete asks for
     * confirmation before removing the row of the matching table.
     */
    private void reportDataEditDeleteDailog(final int position, int monthlyExpenseId, String createTimestamp, String amount, String description, int catId, int paymentMode, String type) {
        try {
            AlertDialog.Builder alt_bld = new AlertDialog.Builder(getActivity());

            LayoutInflater inflater = getLayoutInflater();

            View dialog_update_report_data = inflater.inflate(R.layout.dailog_report_edit_remove, null);

            alt_bld.setView(dialog_update_report_data);
            alert = alt_bld.create();
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView txtEdit, txtDelete;
            LinearLayout llClose;
            txtEdit = dialog_update_report_data.findViewById(R.id.txt_edit);
            txtDelete = dialog_update_report_data.findViewById(R.id.txt_delete);
            llClose = dialog_update_report_data.findViewById(R.id.llClose);
            try {

                llClose.setOnClickListener(view -> alert.dismiss());
                txtEdit.setOnClickListener(v -> {
                    // The sheet gets this fragment so it can call reload after saving. Its
                    // arguments are attached in the same click handler, right after show().
                    IncomeExpenseBottomSheet manageTypeBottomSheet = new IncomeExpenseBottomSheet(HomeFragment.this);
                    manageTypeBottomSheet.show(getActivity().getSupportFragmentManager(), "FragmentExpenseBinding");

                    //Send Data to Bottom Sheet
                    args = new Bundle();
                    // The sheet receives the row values under these keys. type is "expanse" or
                    // "income", and "Arguments" is always true here.
                    args.putString("amount", amount);
                    args.putString("de_desc", description);
                    args.putInt("cat_id", catId);
                    args.putInt("payment_mode", paymentMode);
                    args.putInt("de_id", monthlyExpenseId);
                    args.putString("create_timestamp", createTimestamp);
                    args.putString("type", type);
                    args.putBoolean("Arguments", true);

                    //Set Argumentes to Fragment
                    manageTypeBottomSheet.setArguments(args);

                    if (alert != null) {
                        alert.dismiss();
                    }

                });

                txtDelete.setOnClickListener(v -> {
                    try {
                        // A type that is neither value opens no confirmation, but the dialog below
                        // is still dismissed.
                        if (type.equalsIgnoreCase("expanse")) {
                            deleteConfirmDailog("expanse", monthlyExpenseId);
                        } else if (type.equalsIgnoreCase("income")) {
                            deleteConfirmDailog("income", monthlyExpenseId);
                        }
                        if (alert != null) {
                            alert.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("Delete Item Exception ", "" + e);

                    }
                });


            } catch (Exception e) {
                Log.e("Error Report Data:- ", "" + e);
            }
            // The dialog is shown even if wiring the listeners above failed, because that failure
            // is caught and logged first.
            alert.show();
        } catch (Exception e) {
            AppLog.e("reportDataEditDeleteDailog position ::" + e);
        }
    }

    /**
     * Always reloads the current month, whatever month was picked. Unlike manageUIandList, it also
     * adds a divider decoration, once.
     */
    public void reInitializeList() {
        // show list
        String currentFormattedDate_ = String.valueOf(Calendar.getInstance().getTimeInMillis());

        //Monthly Filter
        Calendar c1 = Calendar.getInstance();
        c1.set(Calendar.DAY_OF_MONTH, 1);
        c1.set(Calendar.HOUR_OF_DAY, 0);
        c1.set(Calendar.MINUTE, 0);
        c1.set(Calendar.SECOND, 0);
        c1.set(Calendar.MILLISECOND, 0);
        String str_monthly_timeStamp = String.valueOf(c1.getTimeInMillis());
        Log.e("str_monthly_timeStamp", "::" + c1.getTimeInMillis());

        incomeDataArrayList = new ArrayList<ExpenseData>();
        expenseDataArrayList = new ArrayList<ExpenseData>();
        ExpenseIncomeList = new ArrayList<ExpenseData>();

        incomeDataArrayList = EM_DatabaseHelper.get_month_wise_income_data(currentFormattedDate_, str_monthly_timeStamp);
        expenseDataArrayList = EM_DatabaseHelper.get_month_wise_data(currentFormattedDate_, str_monthly_timeStamp);

        // Runs the same steps as manageUIandList in the same order: merge and sort, insert headers
        // and footers, compute totals, then set the labels. Totals depend on the footers already
        // being in place.
        mearge_sort_reverse_ListIncome_expanse();
        ExpenseIncomeList = manage_list_for_header_footer(ExpenseIncomeList);
        sum = 0;
        monthleyExpanse = 0;
        monthlyIncome = 0;
        find_income_expanse_balance(ExpenseIncomeList);
        set_income_expanse_balance();
        AppLog.e("HomeFragment expenseDataArrayList size" +
                expenseDataArrayList.size());
        AppLog.e("HomeFragment expenseDataArrayList size" +
                expenseDataArrayList.size());
        AppLog.e("HomeFragment incomeDataArrayList size" +
                incomeDataArrayList.size());

        // A new adapter is built for every reload instead of updating the old one.
        expenses_list_adapter = new Expenses_List_Adapter(ExpenseIncomeList, getActivity());
        fragmentHomeBinding.expensesList.setAdapter(expenses_list_adapter);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        fragmentHomeBinding.expensesList.setLayoutManager(mLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // The count check stops a new divider being stacked on every reload.
        if (fragmentHomeBinding.expensesList.getItemDecorationCount() == 0)
            fragmentHomeBinding.expensesList.addItemDecoration(itemDecoration);

        if (ExpenseIncomeList.size() > 0) {
            fragmentHomeBinding.txtNoData.setVisibility(View.GONE);
        } else {
            fragmentHomeBinding.txtNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On Yes, deletes by id from "DailyExpense" using de_id, or from "DailyIncome" using
     * de_inc_id. It then reloads: the current month if no month was ever picked, otherwise the
     * picked month. The id is an int, so it is placed directly into the where clause. No only
     * closes the dialog.
     */
    private void deleteConfirmDailog(String type, int id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getResources().getString(R.string.str_delete_category));     // Add the buttons
        builder.setCancelable(true);
        builder.setPositiveButton(getResources().getString(R.string.confirm_delete_yes), (dialog, which) -> {
            // User clicked OK button
            dialog.cancel();
            try {
                if(type.equals("expanse")) {
                    AppConstants.em_dbAdapter.delete("DailyExpense", "de_id = " + id, null);

                    // isDateChanged tells which month is on screen, so the same month is fetched
                    // again after the delete.
                    if (!isDateChanged) {
                        reInitializeList();
                    } else {
                        getSpecific_month_data(selectedMonth_, selectedMonth_ + 1, selectedYear_);
                    }
                } else if (type.equals("income")) {
                    AppConstants.em_dbAdapter.delete("DailyIncome", "de_inc_id = " + id, null);

                    if (!isDateChanged) {
                        reInitializeList();
                    } else {
                        getSpecific_month_data(selectedMonth_, selectedMonth_ + 1, selectedYear_);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Delete Item Exception ", "" + e);
            }

        });
        builder.setNegativeButton(getResources().getString(R.string.confirm_delete_no), (dialog, which) ->
                // User cancelled the dialog
                dialog.cancel());

        // Create the AlertDialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Becomes true after the first month pick and is not set back to false anywhere here. From
     * then on, every reload goes through getSpecific_month_data.
     */
    private boolean isDateChanged = false;

    /**
     * Opens the month picker at the month and year shown last, limited to years 1990 through the
     * current year. A pick resets the shared filter to "all", stores the choice and loads that
     * month.
     */
    private void ChangeMonthYear() {
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);

        MonthPickerDialog monthPickerDialog = new MonthPickerDialog.Builder(getActivity(),
                (selectedMonth, selectedYear) -> {
                    Log.e("selectedMonth=", selectedMonth + " selectedYear=" + selectedYear);

                    isDateChanged = true;
                    AppConstants.CURRENT_SELECTED_FILTER = "all";
                    selectedMonth_ = selectedMonth;
                    selectedYear_ = selectedYear;

                    // The end month is the next month. For December, 11 becomes 12, which the
                    // calendar rolls into the next year.
                    getSpecific_month_data(selectedMonth, selectedMonth + 1, selectedYear);
                },
                mYear,
                mMonth)
                .setActivatedMonth(selectedMonth_)
                .setMinYear(1990)
                .setActivatedYear(selectedYear_)
                .setMaxYear(mYear)
                .setMinMonth(Calendar.JANUARY)
                .setTitle("Select trading month")
                .build();

        monthPickerDialog.show();
    }


    /**
     * Builds the month's bounds in epoch milliseconds: the 1st of selectedMonth at midnight and
     * the 1st of endMonth at midnight. For month 4 of a year, these are the 1st of month 4 and the
     * 1st of month 5. They are passed later bound first, as in onCreateView, and the list is then
     * rebuilt.
     */
    private void getSpecific_month_data(int selectedMonth, int endMonth, int selectedYear) {

        //Monthly Filter
        Calendar c1 = Calendar.getInstance();
        // Both calendars start at the current instant. Every field down to milliseconds is set, so
        // nothing from now remains in either bound.
        Calendar c2 = Calendar.getInstance();

        c1.set(Calendar.YEAR, selectedYear);
        c1.set(Calendar.MONTH, selectedMonth);
        c1.set(Calendar.DAY_OF_MONTH, 1);
        c1.set(Calendar.HOUR_OF_DAY, 0);
        c1.set(Calendar.MINUTE, 0);
        c1.set(Calendar.SECOND, 0);
        c1.set(Calendar.MILLISECOND, 0);
        String str_monthly_timeStamp = String.valueOf(c1.getTimeInMillis());

        c2.set(Calendar.YEAR, selectedYear);
        // The end bound is day 1 of endMonth. For December (month 11) the caller passes 12,
        // and a lenient Calendar rolls that into January of the next year.
        c2.set(Calendar.MONTH, endMonth);
        c2.set(Calendar.DAY_OF_MONTH, 1);
        c2.set(Calendar.HOUR_OF_DAY, 0);
        c2.set(Calendar.MINUTE, 0);
        c2.set(Calendar.SECOND, 0);
        c2.set(Calendar.MILLISECOND, 0);
        String currentFormattedDate_ = String.valueOf(c2.getTimeInMillis());

        incomeDataArrayList = new ArrayList<ExpenseData>();
        expenseDataArrayList = new ArrayList<ExpenseData>();
        ExpenseIncomeList = new ArrayList<ExpenseData>();

        incomeDataArrayList = EM_DatabaseHelper.get_month_wise_income_data(currentFormattedDate_, str_monthly_timeStamp);
        expenseDataArrayList = EM_DatabaseHelper.get_month_wise_data(currentFormattedDate_, str_monthly_timeStamp);

        manageUIandList();
    }

    /**
     * Turns the loaded source lists into the shown list and totals. Totals are reset inside
     * find_income_expanse_balance, so the values of a previous month do not carry over. A new
     * linear layout manager is set on each call. No divider is added here.
     */
    private void manageUIandList() {
        mearge_sort_reverse_ListIncome_expanse();
        ExpenseIncomeList = manage_list_for_header_footer(ExpenseIncomeList);
        find_income_expanse_balance(ExpenseIncomeList);
        set_income_expanse_balance();
        AppLog.e("HomeFragment expenseDataArrayList size" +
                expenseDataArrayList.size());
        AppLog.e("HomeFragment expenseDataArrayList size" +
                expenseDataArrayList.size());
        AppLog.e("HomeFragment incomeDataArrayList size" +
                incomeDataArrayList.size());


        expenses_list_adapter = new Expenses_List_Adapter(ExpenseIncomeList, getActivity());
        fragmentHomeBinding.expensesList.setAdapter(expenses_list_adapter);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        fragmentHomeBinding.expensesList.setLayoutManager(mLayoutManager);

        if (ExpenseIncomeList.size() > 0) {
            fragmentHomeBinding.txtNoData.setVisibility(View.GONE);
        } else {
            fragmentHomeBinding.txtNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Label such as "March 2024" for English month names, taken from selectedMonth_ and
     * selectedYear_.
     */
    private void setMonth() {
        //Set Month
        String monthName = getMonthForInt(selectedMonth_);
        fragmentHomeBinding.txtMonth.setText(monthName + " " + selectedYear_);
    }

    /**
     * Called by the entry sheet after an edit made from this list: reloads the month shown, as a
     * delete does.
     */
    @Override
    public void reload(boolean reload) {
        // Same choice as after a delete: the current month until a month is picked, otherwise the
        // picked month.
        if (!isDateChanged) {
            reInitializeList();
        } else {
            getSpecific_month_data(selectedMonth_, selectedMonth_ + 1, selectedYear_);
        }
    }
}
