/*
 * Shows the user's expense and income categories as two three-column grids in one fragment, with
 * only one grid visible at a time. The user adds a category through a dialog, or deletes one by
 * swiping left and confirming. Tab taps, each resume and each insert all go through the two
 * display methods, which reload rows from the database helper, build a fresh adapter and swipe
 * helper, and record the visible tab in current_category. That field then decides which table the
 * add dialog writes to and which analytics event is logged. Each adapter hands swipes back to the
 * fragment, whose confirm dialogs remove the row from both the in-memory list and its database
 * table.
 */
package com.zentetec.budget.expensemanager.ui.main.fragment;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.budget.expensemanager.R;
import com.zentetec.budget.expensemanager.data.CategoryData;
import com.zentetec.budget.expensemanager.data.IncomeCategoryData;
import com.zentetec.budget.expensemanager.database.EM_DBAdapter;
import com.zentetec.budget.expensemanager.database.EM_DatabaseHelper;
import com.zentetec.budget.expensemanager.databinding.FragmentCategoryBinding;
import com.zentetec.budget.expensemanager.prefs.SharedPreferenceUtils;
import com.zentetec.budget.expensemanager.ui.main.NewMainActivity;
import com.zentetec.budget.expensemanager.utils.AppConstants;
import com.zentetec.budget.expensemanager.utils.AppLog;
import com.zentetec.budget.expensemanager.utils.FBAnalytics;
import com.zentetec.budget.expensemanager.utils.RecyclerItemTouchHelper;
import com.zentetec.budget.expensemanager.utils.RecyclerItemTouchHelper2;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * One click handler serves the add button and both tab labels, telling them apart by view id in
 * onClick.
 */
public class CategoryFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onAttach and cleared in onDetach; onCreateView relies on it, which holds because a
     * fragment is attached before its view is created.
     */
    private NewMainActivity newMainActivity;
    private FragmentCategoryBinding fragmentCategoryBinding;
    /**
     * Holds the most recently built add dialog so its save handler can dismiss it; each opening of
     * the dialog replaces it.
     */
    private AlertDialog alert;
    /**
     * Replaced by a new list on every expense reload. The adapter, swipe handler and delete dialog
     * all work on whatever instance the display method last handed them, so they must be given the
     * same one.
     */
    private ArrayList<CategoryData> expenseCategoryList = new ArrayList<CategoryData>();
    private ArrayList<CategoryData> incomeCategoryList = new ArrayList<CategoryData>();
    public ExpenseCategoryListAdapter category_list_adapter;
    private IncomeCategoryListAdapter incomeCategoryListAdapter;
    private ItemTouchHelper expenseSwipe, incomeSwipe;


    /**
     * Holds either "expanse" or "income", compared case-insensitively. Only the two display
     * methods set it, so it names the tab shown last; it starts as expense, which matches what
     * onResume shows.
     */
    private String current_category = "expanse";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores the singleton in a static field, so code that reads
        // SharedPreferenceUtils.ft_SharedPreference finds it set once this fragment has been
        // created.
        SharedPreferenceUtils.ft_SharedPreference = SharedPreferenceUtils.getInstance(getActivity());

        // The database adapter is shared process-wide through AppConstants; only the first caller
        // that finds it null creates and opens it, and later fragments reuse it.
        if (AppConstants.em_dbAdapter == null) {
            AppConstants.em_dbAdapter = new EM_DBAdapter(getActivity());
            AppConstants.em_dbAdapter.open();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        fragmentCategoryBinding = FragmentCategoryBinding.inflate(inflater, container, false);
        // Uses the activity stored in onAttach to put the category title into its header.
        newMainActivity.setHeaderView(true, getString(R.string.nav_category));
        // All three taps route to onClick below.
        fragmentCategoryBinding.fabAddCat.setOnClickListener(this);
        fragmentCategoryBinding.txtIncome.setOnClickListener(this);
        fragmentCategoryBinding.txtExpanse.setOnClickListener(this);
        return fragmentCategoryBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads and shows the expense tab (styled as selected), even if the income
        // tab was showing when the fragment was paused. The reload also picks up any rows changed
        // elsewhere while the fragment was paused.
        onClick(fragmentCategoryBinding.txtExpanse);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException under any other host activity, so this fragment can
        // only live inside NewMainActivity.
        this.newMainActivity = (NewMainActivity)context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment keeps no reference to an activity it has left.
        this.newMainActivity = null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fab_add_cat) {
            // Logs an analytics event, named after the tab currently showing, and opens the add
            // dialog.
            if (current_category.equalsIgnoreCase("expanse")) {
                FBAnalytics.onFirebaseEventLog(getActivity(), "category_add_expense_page_visit");
            } else if (current_category.equalsIgnoreCase("income")) {
                FBAnalytics.onFirebaseEventLog(getActivity(), "category_add_income_page_visit");
            }
            addCategoryDialog(getActivity());
        } else if (id == R.id.txt_income) {
            // The chosen tab gets the filled background and white text, the other tab gray; the
            // expense branch below mirrors this before reloading its own list.
            fragmentCategoryBinding.txtIncome.setBackground(getActivity().getResources().getDrawable(R.drawable.background_tab_button));
            fragmentCategoryBinding.txtExpanse.setBackground(getActivity().getResources().getDrawable(R.drawable.background_gray_tab_button));
            fragmentCategoryBinding.txtIncome.setTextColor(getActivity().getResources().getColor(R.color.text_white_color));
            fragmentCategoryBinding.txtExpanse.setTextColor(getActivity().getResources().getColor(R.color.grey));
            displayIncomeCategoryList();
        } else if (id == R.id.txt_expanse) {
            fragmentCategoryBinding.txtIncome.setBackground(getActivity().getResources().getDrawable(R.drawable.background_gray_tab_button));
            fragmentCategoryBinding.txtExpanse.setBackground(getActivity().getResources().getDrawable(R.drawable.background_tab_button));
            fragmentCategoryBinding.txtIncome.setTextColor(getActivity().getResources().getColor(R.color.grey));
            fragmentCategoryBinding.txtExpanse.setTextColor(getActivity().getResources().getColor(R.color.text_white_color));
            displayExpanseCategoryList();
        }
    }

    public void addCategoryDialog(final Context context) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater inflater = getLayoutInflater();
            // With a null parent the root layout params in the XML are ignored; the dialog window
            // gives the view its size instead.
            View dialogView = inflater.inflate(R.layout.add_cat_dailog, null);
            builder.setView(dialogView);
            alert = builder.create();
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            final LinearLayout ll_add_cat = dialogView.findViewById(R.id.ll_add_cat);
            final EditText edt_cat_name = dialogView.findViewById(R.id.edt_cat_name);
            try {
                ll_add_cat.setOnClickListener(v -> {
                    try {
                        // Trimming comes before both the empty test and the duplicate test, so "
                        // " counts as empty, and " Food " is compared and stored as "Food".
                        String cat_name = edt_cat_name.getText().toString().trim();
                        if (!TextUtils.isEmpty(cat_name)) {
                            // The tab shown last decides which list is checked and which table
                            // receives the name.
                            if (current_category.equalsIgnoreCase("expanse")) {
                                boolean isCategoryExist = false;
                                // The scan is case-insensitive and covers the whole list, so
                                // "food" counts as existing when "Food" is listed. It checks the
                                // rows from the last reload, not the table itself.
                                for (int index = 0; index < expenseCategoryList.size(); index++) {
                                    if (expenseCategoryList.get(index).getCatName().equalsIgnoreCase(cat_name)) {
                                        isCategoryExist = true;
                                    }
                                }
                                if (isCategoryExist) {
                                    //show that category already exists
                                    Toast.makeText(getActivity(), getString(R.string.str_this_category_already_exist), Toast.LENGTH_SHORT).show();
                                } else {
                                    //add category
                                    addExpanseCategory(cat_name);
                                    FBAnalytics.onFirebaseEventLog(getActivity(), "category_add_expense_save_click");
                                }
                            } else if (current_category.equalsIgnoreCase("income")) {
                                boolean isCategoryExist = false;
                                for (int index = 0; index < incomeCategoryList.size(); index++) {
                                    if (incomeCategoryList.get(index).getCatName().equalsIgnoreCase(cat_name)) {
                                        isCategoryExist = true;
                                    }
                                }
                                if (isCategoryExist) {
                                    //show that category already exists
                                    Toast.makeText(getActivity(), getString(R.string.str_this_category_already_exist), Toast.LENGTH_SHORT).show();
                                } else {
                                    //add category
                                    addIncomeCategory(cat_name);
                                    FBAnalytics.onFirebaseEventLog(getActivity(), "category_add_income_save_click");
                                }
                            }
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.str_add_category_emty_msg), Toast.LENGTH_SHORT).show();
                        }
                        // The dialog closes whether the name was saved, was a duplicate or was
                        // empty, so the user must reopen it to try again.
                        if (alert != null) {
                            alert.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("Exception ", "" + e);
                    }
                });
            } catch (Exception e) {
                Log.e("Error Add Cat:- ", "" + e);
            }
            // Shown only after the click handler is attached; if attaching throws, the error is
            // logged and the dialog still appears.
            alert.show();
        } catch (Exception e) {
            Log.e("Error Add Cat:- ", "" + e);
        }
    }

    private void addExpanseCategory(String cat_name) {
        // Creation time is stored as the decimal string of the current epoch milliseconds.
        String last_update_timesstamp = String.valueOf(Calendar.getInstance().getTimeInMillis());
        ContentValues contentValues = new ContentValues();
        contentValues.put("cat_name", cat_name);
        // A user-added category gets its name as its description too, and all three flag columns
        // below start at 0.
        contentValues.put("cat_desc", cat_name);
        contentValues.put("create_timestamp", last_update_timesstamp);
        contentValues.put("is_Default", 0);
        contentValues.put("is_Deleted", 0);
        contentValues.put("is_Sync", 0);
        AppConstants.em_dbAdapter.insertTableData("Category", contentValues);
        // The table is read again instead of appending in memory, so the new row lands wherever
        // the helper's "DESC" ordering puts it and all holders get the fresh list.
        displayExpanseCategoryList();
        Toast.makeText(getActivity(), getString(R.string.str_category_added_successfully), Toast.LENGTH_SHORT).show();
    }

    private void addIncomeCategory(String cat_name) {
        String last_update_timesstamp = String.valueOf(Calendar.getInstance().getTimeInMillis());
        ContentValues contentValues = new ContentValues();
        contentValues.put("inc_cat_name", cat_name);
        contentValues.put("inc_cat_desc", cat_name);
        contentValues.put("inc_create_timestamp", last_update_timesstamp);
        contentValues.put("inc_is_Default", 0);
        contentValues.put("inc_is_Deleted", 0);
        contentValues.put("inc_is_Sync", 0);
        // Income rows use the Income_Category table with inc_-prefixed column names, but otherwise
        // the same values as expense rows.
        AppConstants.em_dbAdapter.insertTableData("Income_Category", contentValues);

        displayIncomeCategoryList();
        Toast.makeText(getActivity(), getString(R.string.str_category_added_successfully), Toast.LENGTH_SHORT).show();
    }

    private void displayIncomeCategoryList() {
        FBAnalytics.onFirebaseEventLog(getActivity(), "category_income_page_visit");
        // The adapter is first built over the list from the previous load; the freshly read rows
        // reach it through updateData below.
        incomeCategoryListAdapter = new IncomeCategoryListAdapter(incomeCategoryList, getActivity());
        fragmentCategoryBinding.incomeCategoryList.setAdapter(incomeCategoryListAdapter);
        fragmentCategoryBinding.incomeCategoryList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        fragmentCategoryBinding.incomeCategoryList.setVisibility(View.VISIBLE);
        fragmentCategoryBinding.categoryList.setVisibility(View.GONE);
        // From here on the add button logs the income event and the add dialog writes income rows.
        current_category = "income";
        ArrayList<CategoryData> incomeCatList = new ArrayList<>();
        // Income rows arrive as IncomeCategoryData and are copied field by field into
        // CategoryData, so the grid, lookups and deletes all work on one row type.
        ArrayList<IncomeCategoryData> arrayIncomeCatList = EM_DatabaseHelper.get_income_category_lists("DESC");
        for (int index = 0; index < arrayIncomeCatList.size(); index++) {
            CategoryData categoryData = new CategoryData();
            categoryData.setCatId(arrayIncomeCatList.get(index).getCatId());
            categoryData.setCatName(arrayIncomeCatList.get(index).getCatName());
            categoryData.setCatDesc(arrayIncomeCatList.get(index).getCatDesc());
            categoryData.setCreate_timestamp(arrayIncomeCatList.get(index).getCreate_timestamp());
            categoryData.setiSDeleteCat(arrayIncomeCatList.get(index).getiSDeleteCat());
            categoryData.setiSDefaultCat(arrayIncomeCatList.get(index).getiSDefaultCat());
            categoryData.setIsSync(arrayIncomeCatList.get(index).getIsSync());
            incomeCatList.add(categoryData);
        }

        // The field gets a new instance. updateData and the swipe handler below are both given it,
        // so adapter, handler and delete dialog all point at the rows that a confirmed delete
        // removes from.
        incomeCategoryList = new ArrayList<CategoryData>();
        incomeCategoryList.addAll(incomeCatList);
        incomeCategoryListAdapter.updateData(incomeCategoryList);
        // Drag flags are 0 and swipe is left only, so rows can be swiped away but not reordered.
        RecyclerItemTouchHelper2 incomeSwipeHandler = new RecyclerItemTouchHelper2(0, ItemTouchHelper.LEFT, incomeCategoryListAdapter , incomeCategoryList, getActivity());
        // The helper of the previous list is detached first, so a swipe reaches only this list.
        if (incomeSwipe != null) incomeSwipe.attachToRecyclerView(null);
        incomeSwipe = new ItemTouchHelper(incomeSwipeHandler);
        incomeSwipe.attachToRecyclerView(fragmentCategoryBinding.incomeCategoryList);
    }

    private void displayExpanseCategoryList() {
        FBAnalytics.onFirebaseEventLog(getActivity(), "category_expense_page_visit");
        category_list_adapter = new ExpenseCategoryListAdapter(expenseCategoryList, getActivity());
        fragmentCategoryBinding.categoryList.setAdapter(category_list_adapter);
        fragmentCategoryBinding.categoryList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        fragmentCategoryBinding.incomeCategoryList.setVisibility(View.GONE);
        fragmentCategoryBinding.categoryList.setVisibility(View.VISIBLE);
        current_category = "expanse";

        // Expense rows already come back as CategoryData, so no copying is needed.
        ArrayList<CategoryData> catList = EM_DatabaseHelper.get_category_lists("DESC");
        expenseCategoryList = new ArrayList<>();
        expenseCategoryList.addAll(catList);
        category_list_adapter.updateData(expenseCategoryList);
        RecyclerItemTouchHelper swipeHandler = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, category_list_adapter , expenseCategoryList, getActivity());
        // As with the income list, the old helper is detached before the new one is attached to
        // the same view.
        if (expenseSwipe != null) expenseSwipe.attachToRecyclerView(null);
        expenseSwipe = new ItemTouchHelper(swipeHandler);
        expenseSwipe.attachToRecyclerView(fragmentCategoryBinding.categoryList);
    }

    /**
     * Binds expense rows with the expense background and an icon picked from each name; a left
     * swipe hands the row's id to the fragment's confirm dialog.
     */
    public class ExpenseCategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

        /**
         * updateData replaces this reference rather than copying into it, so it is the same
         * instance as the fragment's expenseCategoryList.
         */
        private ArrayList<CategoryData> expanseCategoryDataArrayList;
        private final Context context;

        public ExpenseCategoryListAdapter(ArrayList<CategoryData> expanseCategoryDataArrayList, Context context) {
            this.expanseCategoryDataArrayList = expanseCategoryDataArrayList;
            this.context = context;
        }

        public void updateData(ArrayList<CategoryData> expanseCategoryDataArrayList) {
            this.expanseCategoryDataArrayList = expanseCategoryDataArrayList;
            // A full refresh, since the whole list may differ after a reload.
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_category_list, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            try {
                // getActivity() below needs the fragment to be attached while rows are bound.
                final CategoryData category = expanseCategoryDataArrayList.get(position);
                myViewHolder.llCatBg.setBackground(getActivity().getResources().getDrawable(R.drawable.ex_cat_bg));
                myViewHolder.txt_cat_name.setSelected(true);
                myViewHolder.txt_cat_name.setText(category.getCatName());
                // Finds the row with the same id and takes its name and icon from it; when ids are
                // unique this is the row at position itself, and the loop stops at the first
                // match.
                for (int index = 0; index < expanseCategoryDataArrayList.size(); index++) {
                    if (expanseCategoryDataArrayList.get(index).getCatId() == category.getCatId()) {
                        myViewHolder.txt_cat_name.setText(expanseCategoryDataArrayList.get(index).getCatName());
                        final String cat_name = expanseCategoryDataArrayList.get(index).getCatName();
                        int cat_icon = AppConstants.getExpenseCategoryIcon(context, cat_name);
                        // The icon resource comes from AppConstants based on the category name, so
                        // renaming a row also changes its icon.
                        myViewHolder.img_cat.setImageResource(cat_icon);
                        break;
                    }
                }
            } catch (Exception e) {
                // A failed bind is logged with its position and the row keeps whatever it showed
                // before the failure.
                AppLog.e("onBindViewHolder position" + position + e);
            }
        }

        @Override
        public int getItemCount() {
            return expanseCategoryDataArrayList.size();
        }

        @Override
        public void onSwiped(final RecyclerView.ViewHolder viewHolder, int direction, int position) {
            try {
                // The holder's current adapter position is the index into the list, which holds as
                // long as the list has not changed since the last notify.
                final int adapterPosition = viewHolder.getAdapterPosition();
                if (viewHolder instanceof MyViewHolder) {
                    int catId = expanseCategoryDataArrayList.get(adapterPosition).getCatId();
                    // Nothing is removed here; the row stays in the list until the dialog is
                    // confirmed.
                    deleteCategoryConfirmDailog(adapterPosition, catId);
                }
            } catch (Exception e) {
                Log.e("Exception removed", "" + e);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // With a single view type every holder comes from onCreateViewHolder as MyViewHolder,
            // so the cast in onBindViewHolder holds.
            return 0;
        }

        /**
         * Looks up each row's subviews once per inflated row, so binding does not search the view
         * tree again.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            public View itemView;
            public TextView txt_cat_name;
            public ImageView img_cat;
            public CardView card_category;
            private LinearLayout llCatBg;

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
     * Binds income rows with the income background and income icons; a left swipe hands the row's
     * id to the income confirm dialog.
     */
    public class IncomeCategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RecyclerItemTouchHelper2.RecyclerItemTouchHelperListener {

        /**
         * Package-private; updateData swaps it for the fragment's current income list.
         */
        ArrayList<CategoryData> adapterCategoryDataArrayList;
        private String catType;
        private final Context context;

        public IncomeCategoryListAdapter(ArrayList<CategoryData> adapterCategoryDataArrayList, Context context) {
            this.adapterCategoryDataArrayList = adapterCategoryDataArrayList;
            this.context = context;
        }

        public void updateData(ArrayList<CategoryData> adapterCategoryDataArrayList) {
            this.adapterCategoryDataArrayList = adapterCategoryDataArrayList;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_category_list, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            try {
                final CategoryData category = adapterCategoryDataArrayList.get(position);
                myViewHolder.llCatBg.setBackground(getActivity().getResources().getDrawable(R.drawable.income_cat_bg));
                myViewHolder.txt_cat_name.setText(category.getCatName());
                myViewHolder.txt_cat_name.setSelected(true);
                // This lookup reads the fragment's incomeCategoryList rather than the adapter's
                // own list; after a reload both name the same instance, passed in through
                // updateData.
                for (int index = 0; index < incomeCategoryList.size(); index++) {
                    if (incomeCategoryList.get(index).getCatId() == category.getCatId()) {
                        myViewHolder.txt_cat_name.setText(incomeCategoryList.get(index).getCatName());
                        String cat_name = incomeCategoryList.get(index).getCatName();
                        // The income icon is picked by name through a separate AppConstants method
                        // from the expense one.
                        int cat_icon = AppConstants.getIncomeCategoryIcon(context, cat_name);
                        myViewHolder.img_cat.setImageResource(cat_icon);
                        break;
                    }
                }
            } catch (Exception e) {
                AppLog.e("onBindViewHolder position" + position + " " + e);
            }
        }

        @Override
        public int getItemCount() {
            return adapterCategoryDataArrayList.size();
        }

        @Override
        public void onSwiped(final RecyclerView.ViewHolder viewHolder, int direction, int position) {
            try {
                final int adapterPosition = viewHolder.getAdapterPosition();
                if (viewHolder instanceof MyViewHolder) {
                    // Same flow as the expense adapter: read the id at the current position and
                    // leave removal to the confirm dialog.
                    int catId = adapterCategoryDataArrayList.get(adapterPosition).getCatId();
                    deleteIncomeCategoryConfirmDailog(adapterPosition, catId);
                }
            } catch (Exception e) {
                Log.e("Exception removed", "" + e);
            }

        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            public View itemView;
            public TextView txt_cat_name;
            public ImageView img_cat;
            public CardView card_category;
            private LinearLayout llCatBg;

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
     * Position and id are captured when the swipe happens: the position indexes the in-memory list
     * and the id selects the table row.
     */
    private void deleteCategoryConfirmDailog(final int position, final int catId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getResources().getString(R.string.str_delete_category));
        builder.setCancelable(true);
        // Back or a tap outside cancels the dialog; the swiped row is rebound then too.
        builder.setOnCancelListener(dialog -> category_list_adapter.notifyDataSetChanged());
        builder.setPositiveButton(getResources().getString(R.string.confirm_delete_yes), (dialog, id) -> {
            // Dialog.cancel also fires the cancel listener set above, so a confirm triggers a full
            // refresh as well.
            dialog.cancel();
            try {
                // With catId 12 the where clause becomes "cat_id = 12"; the list entry is removed
                // first, then the row is deleted from the table.
                expenseCategoryList.remove(position);
                String where_clause = "cat_id = " + catId;
                AppConstants.em_dbAdapter.delete("Category", where_clause, null);
                Toast.makeText(getActivity(),getString(R.string.str_category_deleted_successfully),Toast.LENGTH_SHORT).show();
                // updateData already calls notifyDataSetChanged, and notifyItemRemoved then asks
                // for the removal animation at that position.
                category_list_adapter.updateData(expenseCategoryList);
                category_list_adapter.notifyItemRemoved(position);
            } catch (Exception e) {
                e.printStackTrace();
                // On any failure the whole grid is rebound, which brings back the row that was
                // swiped away.
                category_list_adapter.notifyDataSetChanged();
                Log.e("Delete Item Exception ", "" + e);
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.confirm_delete_no), (dialog, id) -> {
            dialog.cancel();
            // Rebinding puts the swiped-away row back on screen, since nothing was removed.
            category_list_adapter.notifyDataSetChanged();
        });
        AlertDialog confirmDialog = builder.create();
        confirmDialog.show();
    }

    /**
     * Income version of the expense dialog: it removes from incomeCategoryList and deletes from
     * Income_Category by inc_cat_id.
     */
    private void deleteIncomeCategoryConfirmDailog(final int position, final int catId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getResources().getString(R.string.str_delete_category));
        builder.setCancelable(true);
        builder.setOnCancelListener(dialog -> incomeCategoryListAdapter.notifyDataSetChanged());

        builder.setPositiveButton(getResources().getString(R.string.confirm_delete_yes), (dialog, id) -> {
            dialog.cancel();
            try {
                // The position comes from the income adapter's list, which is the same instance as
                // this field after a reload.
                incomeCategoryList.remove(position);
                String delete_income_cat_where_clause = "inc_cat_id = " + catId;
                AppConstants.em_dbAdapter.delete("Income_Category", delete_income_cat_where_clause, null);
                Toast.makeText(getActivity(),getString(R.string.str_category_deleted_successfully),Toast.LENGTH_SHORT).show();
                incomeCategoryListAdapter.updateData(incomeCategoryList);
                incomeCategoryListAdapter.notifyItemRemoved(position);
            } catch (Exception e) {
                e.printStackTrace();
                incomeCategoryListAdapter.notifyDataSetChanged();
                Log.e("Delete Item Exception ", "" + e);
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.confirm_delete_no), (dialog, id) -> {
            dialog.cancel();
            // Declining rebinds the grid so the swiped row returns, as in the expense dialog.
            incomeCategoryListAdapter.notifyDataSetChanged();
        });
        AlertDialog confirmDialog = builder.create();
        confirmDialog.show();
    }
}
