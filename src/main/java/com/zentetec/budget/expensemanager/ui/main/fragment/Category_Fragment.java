/*
 * Manages the expense and income category screens. Two tabs switch between two RecyclerViews, and
 * each list is filled from the database with an extra placeholder entry at index 0 that is drawn
 * as an ad row. A floating button opens a dialog whose text goes into either the Category or the
 * Income_Category table, depending on current_category, which the display methods set. Swiping a
 * category row left opens a confirmation dialog; confirming removes the item from the fragment's
 * list, which the adapter also holds, and deletes the table row by id. onCreate makes sure the
 * shared AppConstants.em_dbAdapter exists and is opened before these inserts and deletes.
 */
package com.zentetec.budget.expensemanager.ui.main.fragment;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appaspect.rateapp.ratinglibrary.LaterListener;
import com.appaspect.rateapp.ratinglibrary.NoThanksListener;
import com.appaspect.rateapp.ratinglibrary.RateAppListener;
import com.appaspect.rateapp.ratinglibrary.RateAppPopUp;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zentetec.budget.expensemanager.R;
import com.zentetec.budget.expensemanager.data.CategoryData;
import com.zentetec.budget.expensemanager.data.IncomeCategoryData;
import com.zentetec.budget.expensemanager.prefs.SharedPreferenceUtils;
import com.zentetec.budget.expensemanager.database.EM_DBAdapter;
import com.zentetec.budget.expensemanager.database.EM_DatabaseHelper;
import com.zentetec.budget.expensemanager.utils.AppConstants;
import com.zentetec.budget.expensemanager.utils.AppAdmob;
import com.zentetec.budget.expensemanager.utils.RecyclerItemTouchHelper;
import com.zentetec.budget.expensemanager.utils.RecyclerItemTouchHelper2;

import java.util.ArrayList;
import java.util.Calendar;

public class Category_Fragment extends Fragment implements View.OnClickListener {

    /**
     * Both lists share one screen; each display method makes one VISIBLE and the other GONE.
     */
    private RecyclerView category_list,income_category_list;
    private FloatingActionButton fab_add_cat;
    /**
     * Recreated every time the expense list is displayed; the delete dialog and its listeners use
     * whichever instance is current when they run.
     */
    public Category_List_Adapter category_list_adapter;
    private Category_List_Adapter_income income_category_list_adapter;
    private TextView txt_income,txt_expanse;
    private AlertDialog alert;
    /**
     * Expense rows as displayed: index 0 is a blank placeholder that the adapter renders as the ad
     * row, followed by the rows from get_category_lists. The adapter and the swipe helper hold
     * this same list object, so removing an entry here changes what they see.
     */
    private ArrayList<CategoryData> categoryDataArrayList = new ArrayList<>();
    /**
     * Receives the database result before it is appended after the placeholder.
     */
    private ArrayList<CategoryData> categoryDataArrayListTemp = new ArrayList<>();

    /**
     * Income rows, laid out like categoryDataArrayList with the placeholder at index 0; the income
     * adapter's bind loop also reads this field directly.
     */
    private ArrayList<CategoryData> IncomecategoryDataArrayList = new ArrayList<>();
    /**
     * Collects the converted database rows before they are appended after the placeholder.
     */
    private ArrayList<CategoryData> IncomecategoryDataArrayListTemp = new ArrayList<>();

    /**
     * Reset to a fresh placeholder by each display method and overwritten by both adapters'
     * onBindViewHolder with the row being bound.
     */
    private CategoryData categoryData = new CategoryData();
    public ActionBar mActionBar;
    /**
     * Either "expanse" or "income", set by the display methods; the add dialog compares it
     * case-insensitively to choose the target table.
     */
    private String current_category="expanse";

    private SharedPreferenceUtils sharedPreferenceUtils;



    /**
     * Read by both adapters when binding the ad row; a native ad is requested only while this is
     * false.
     */
    private boolean Ad_Remove_Flag;
    /**
     * Kept so each redisplay can detach the previous helper before attaching a new one.
     */
    private ItemTouchHelper expenseSwipe, incomeSwipe;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static instance is used later by the rating listeners in rate_dailog.
        SharedPreferenceUtils.ft_SharedPreference = SharedPreferenceUtils.getInstance(getActivity());
        setHasOptionsMenu(true);

        // Creates and opens the app-wide adapter only when AppConstants holds none yet, so every
        // later insert and delete reuses that one opened adapter.
        if (AppConstants.em_dbAdapter == null) {
            AppConstants.em_dbAdapter = new EM_DBAdapter(getActivity());
            AppConstants.em_dbAdapter.open();
        }

        sharedPreferenceUtils = SharedPreferenceUtils.getInstance(getActivity());
        sharedPreferenceUtils.getBoolean("Ad_Remove_Count", false);
        Ad_Remove_Flag = true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Clicks on the add button and both tabs are routed to onClick; the lists are not filled
        // here but on resume.
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        category_list = view.findViewById(R.id.category_list);
        income_category_list=view.findViewById(R.id.income_category_list);
        fab_add_cat=view.findViewById(R.id.fab_add_cat);
        txt_income = view.findViewById(R.id.txt_income);
        txt_expanse = view.findViewById(R.id.txt_expanse);
        fab_add_cat.setOnClickListener(this);
        txt_income.setOnClickListener(this);
        txt_expanse.setOnClickListener(this);
        return view;
    }

    /**
     * Casts the host to AppCompatActivity, so this fragment must be hosted by one.
     */
    public ActionBar getActionBar() {
        return ((AppCompatActivity)getActivity()).getSupportActionBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched again on every resume and used to set the category title.
        mActionBar = getActionBar();
        mActionBar.setTitle(getString(R.string.nav_category));
        // Resuming always shows the expense list (its tab styled as selected) and resets
        // current_category to "expanse".
        onClick(txt_expanse);
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id. The add button opens the dialog, and each tab swaps the selected
        // and grey backgrounds and the white and grey text colours between the two tabs before
        // loading its own list.
        int viewId=v.getId();
        if(viewId==R.id.fab_add_cat)
            addCategoryDailog();
        else if (viewId==R.id.txt_income) {
            txt_income.setBackground(getActivity().getResources().getDrawable(R.drawable.background_tab_button));
            txt_expanse.setBackground(getActivity().getResources().getDrawable(R.drawable.background_gray_tab_button));

            txt_income.setTextColor(getActivity().getResources().getColor(R.color.text_color_white));
            txt_expanse.setTextColor(getActivity().getResources().getColor(R.color.grey));
            // Loading the list also sets current_category to "income", so an add made afterwards
            // goes to the income table.
            displayIncomeCategoryList();
        }
        else if (viewId==R.id.txt_expanse) {
            txt_income.setBackground(getActivity().getResources().getDrawable(R.drawable.background_gray_tab_button));
            txt_expanse.setBackground(getActivity().getResources().getDrawable(R.drawable.background_tab_button));

            txt_income.setTextColor(getActivity().getResources().getColor(R.color.grey));
            txt_expanse.setTextColor(getActivity().getResources().getColor(R.color.text_color_white));
            displayExpanseCategoryList();
        }
    }

    /**
     * Builds and shows the add dialog. Tapping the add area reads the trimmed text. A blank entry
     * only shows a toast, while a non-blank one is inserted into the table for current_category.
     * Failures are logged and swallowed, both inside the click handler and while building the
     * dialog.
     */
    private void addCategoryDailog() {
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = getLayoutInflater();
            // Inflated without a parent because the dialog supplies its own window.
            View dialogLayout = inflater.inflate(R.layout.add_cat_dailog, null);
            alertDialog.setView(dialogLayout);
            alert = alertDialog.create();
            // A fully transparent window, so only the dialog layout's own background shows.
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            LinearLayout ll_add_cat = dialogLayout.findViewById(R.id.ll_add_cat);
            final EditText edt_cat_name = dialogLayout.findViewById(R.id.edt_cat_name);

            try{
                ll_add_cat.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        try {
                            // Trimming makes whitespace-only input count as empty; input "  Travel
                            // " is saved as "Travel".
                            String categoryName = edt_cat_name.getText().toString().trim();

                            if(!TextUtils.isEmpty(categoryName)){
                                if (current_category.equalsIgnoreCase("expanse")){
                                    addExpanseCategory(categoryName);
                                }
                                else if (current_category.equalsIgnoreCase("income")){
                                    addIncomeCategory(categoryName);
                                }
                            }else{
                                Toast.makeText(getActivity(),getString(R.string.str_add_category_emty_msg), Toast.LENGTH_SHORT).show();
                            }
                            // Runs after both branches, so an empty name also closes the dialog
                            // after its toast.
                            if (alert != null) {
                                alert.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("open_opensignal_dialog Exception ", "" + e.toString());
                        }
                    }
                });
            }catch (Exception E){
                Log.e("Error Add Cat:- ",""+E.toString());
            }
            alert.show();

        } catch (Exception E){
            Log.e("Error Add Cat:- ",""+E.toString());
        }
    }

    /**
     * Inserts a user category into the Category table and then reloads the expense list so it
     * appears. The name fills both columns, so "Travel" gives cat_name and cat_desc both "Travel".
     * The default, deleted and sync flags all start at 0.
     */
    private void addExpanseCategory(String categoryName) {

        // Creation time in epoch milliseconds, stored in text form.
        String timestamp = String.valueOf(Calendar.getInstance().getTimeInMillis());
        ContentValues contentValues = new ContentValues();
        contentValues.put("cat_name", categoryName);
        contentValues.put("cat_desc", categoryName);
        contentValues.put("create_timestamp", timestamp);
        contentValues.put("is_Default", 0);
        contentValues.put("is_Deleted", 0);
        contentValues.put("is_Sync", 0);

        AppConstants.em_dbAdapter.insertTableData("Category", contentValues);

        // Reloading rebuilds the adapter and the swipe helper from the database, so the new row
        // appears wherever the query places it.
        displayExpanseCategoryList();


        Toast.makeText(getActivity(), "Category added Successfully", Toast.LENGTH_SHORT).show();
    }

    /**
     * Same steps as addExpanseCategory, but it writes the inc_-prefixed columns of the
     * Income_Category table and reloads the income list.
     */
    private void addIncomeCategory(String categoryName) {

        String timestamp = String.valueOf(Calendar.getInstance().getTimeInMillis());
        ContentValues contentValues = new ContentValues();
        contentValues.put("inc_cat_name", categoryName);
        contentValues.put("inc_cat_desc", categoryName);
        contentValues.put("inc_create_timestamp", timestamp);
        contentValues.put("inc_is_Default", 0);
        contentValues.put("inc_is_Deleted", 0);
        contentValues.put("inc_is_Sync", 0);

        AppConstants.em_dbAdapter.insertTableData("Income_Category", contentValues);

        displayIncomeCategoryList();


        Toast.makeText(getActivity(), "Category added Successfully", Toast.LENGTH_SHORT).show();
    }
    /**
     * Shows the income list and rebuilds its contents. A placeholder goes in at index 0 for the ad
     * row, then each IncomeCategoryData from the database is copied field by field into a
     * CategoryData, so both lists use one type. The adapter is first built with the previous list
     * and then handed the new one through updateData. After that, the adapter, this field and the
     * swipe helper all share one list object.
     */
    private void displayIncomeCategoryList() {

        income_category_list_adapter = new Category_List_Adapter_income(IncomecategoryDataArrayList,getActivity());
        income_category_list.setAdapter(income_category_list_adapter);
        income_category_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        income_category_list.setVisibility(View.VISIBLE);
        category_list.setVisibility(View.GONE);
        current_category="income";
        // A new list object, not a cleared one; the adapter keeps the old one until updateData
        // below.
        IncomecategoryDataArrayList = new ArrayList<>();
        categoryData = new CategoryData();
        IncomecategoryDataArrayList.add(categoryData);
        IncomecategoryDataArrayListTemp = new ArrayList<>();

        // Fetched with the argument "DESC". With 3 rows the final list holds 4 entries, the
        // adapter reports 4 items, and positions 1 to 3 are categories.
        ArrayList<IncomeCategoryData> incomeCategoryDataArrayList = EM_DatabaseHelper.get_income_category_lists("DESC");

        // Copies the seven fields id, name, description, timestamp, deleted, default and sync into
        // the shared type.
        for (int i=0;i<incomeCategoryDataArrayList.size();i++){

            CategoryData categoryData = new CategoryData();
            categoryData.setCatId(incomeCategoryDataArrayList.get(i).getCatId());
            categoryData.setCatName(incomeCategoryDataArrayList.get(i).getCatName());
            categoryData.setCatDesc(incomeCategoryDataArrayList.get(i).getCatDesc());
            categoryData.setCreate_timestamp(incomeCategoryDataArrayList.get(i).getCreate_timestamp());
            categoryData.setiSDeleteCat(incomeCategoryDataArrayList.get(i).getiSDeleteCat());
            categoryData.setiSDefaultCat(incomeCategoryDataArrayList.get(i).getiSDefaultCat());
            categoryData.setIsSync(incomeCategoryDataArrayList.get(i).getIsSync());

            IncomecategoryDataArrayListTemp.add(categoryData);
        }
        IncomecategoryDataArrayList.addAll(IncomecategoryDataArrayListTemp);

        income_category_list_adapter.updateData(IncomecategoryDataArrayList);


        // Drag flags are 0 and swiping is left only; the helper receives the same adapter and list
        // that the delete dialog edits.
        RecyclerItemTouchHelper2 helper_income = new RecyclerItemTouchHelper2(0, ItemTouchHelper.LEFT, income_category_list_adapter, IncomecategoryDataArrayList,getActivity());

        // The helper of the previous list is detached first, so a swipe reaches only this list.
        if (incomeSwipe != null) incomeSwipe.attachToRecyclerView(null);
        incomeSwipe = new ItemTouchHelper(helper_income);
        incomeSwipe.attachToRecyclerView(income_category_list);
    }
    /**
     * Expense version of displayIncomeCategoryList. The database already returns CategoryData
     * here, so the result is appended after the placeholder without conversion.
     */
    private void displayExpanseCategoryList() {

        category_list_adapter = new Category_List_Adapter(categoryDataArrayList,getActivity());
        category_list.setAdapter(category_list_adapter);
        category_list.setLayoutManager(new LinearLayoutManager(getActivity()));

        income_category_list.setVisibility(View.GONE);
        category_list.setVisibility(View.VISIBLE);
        // Set here so that an add made while this tab is shown goes to the Category table.
        current_category="expanse";
        categoryDataArrayList = new ArrayList<>();
        categoryData = new CategoryData();
        categoryDataArrayList.add(categoryData);
        categoryDataArrayListTemp = EM_DatabaseHelper.get_category_lists("DESC");

        categoryDataArrayList.addAll(categoryDataArrayListTemp);

        category_list_adapter.updateData(categoryDataArrayList);


        RecyclerItemTouchHelper helper = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, category_list_adapter, categoryDataArrayList,getActivity());

        // Detaching first keeps repeated taps on the expense tab from stacking several swipe
        // helpers on category_list.
        if (expenseSwipe != null) expenseSwipe.attachToRecyclerView(null);
        expenseSwipe = new ItemTouchHelper(helper);
        expenseSwipe.attachToRecyclerView(category_list);
    }

    /**
     * Holds the ad row's containers; both adapters create it for view type 0, and the ad is placed
     * into medium_rectangle_view.
     */
    public class MyAdsViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout medium_rectangle_view,ll_native_ads_main;

        public MyAdsViewHolder(View view) {
            super(view);

            medium_rectangle_view = view.findViewById(R.id.medium_rectangle_view);
            ll_native_ads_main = view.findViewById(R.id.ll_native_ads_main);
        }
    }

    /**
     * Adapter for expense categories. Row 0 is the ad slot, and every later row is a category with
     * an icon chosen by its name. It also receives left swipes through RecyclerItemTouchHelper and
     * passes category rows to the fragment's delete dialog.
     */
    public class Category_List_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

        /**
         * Replaced by reference in updateData, so it is the same object the fragment edits.
         */
        private ArrayList<CategoryData> expanseCategoryDataArrayList=new ArrayList<>();

        private Context context;

        public Category_List_Adapter(ArrayList<CategoryData> expanseCategoryDataArrayList,Context context) {

            this.expanseCategoryDataArrayList = expanseCategoryDataArrayList;
            this.context = context;
        }

        /**
         * Looks up the row's name text, icon and card once, when the row is created.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public View itemView;
            public TextView txt_cat_name;
            public ImageView img_cat;
            public CardView card_category;

            public MyViewHolder(View view) {
                super(view);
                itemView = view;

                txt_cat_name = itemView.findViewById(R.id.txt_cat_name);
                img_cat = itemView.findViewById(R.id.img_cat);
                card_category = itemView.findViewById(R.id.card_category);
            }
        }


        /**
         * Swaps the list reference and redraws every row; the delete path follows it with
         * notifyItemRemoved.
         */
        public void updateData(ArrayList<CategoryData> expanseCategoryDataArrayList) {
            this.expanseCategoryDataArrayList = expanseCategoryDataArrayList;
            notifyDataSetChanged();

        }


        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            if (viewType == 0)
            {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.medium_rectangle_view_without_corner, parent, false);
                return new MyAdsViewHolder(view);
            }
            if (viewType == 1)
            {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_category_list, parent, false);
                return new MyViewHolder(itemView);
            }

            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Binds by the holder's view type. A category row also stores the bound item in the
            // fragment's categoryData field.
            switch (holder.getItemViewType()) {
                case 0:
                    try {
                        //Native_Ads
                        MyAdsViewHolder adsHolder = (MyAdsViewHolder) holder;


                        if (!Ad_Remove_Flag) {
                            // Fills the ad container with a native ad using the ad_unified layout.
                            AppAdmob.Companion.populateNativeAdRowView(getActivity(), getActivity(), adsHolder.medium_rectangle_view, R.layout.ad_unified, "high");
                        }

                    } catch (Exception e) {
                        Log.e("Date_Fromat_dd_mmm_yyyy ", e.toString());
                    }
                    break;

                case 1:
                    MyViewHolder categoryHolder =(MyViewHolder) holder;
                        try {
                            // Writes the fragment-level field, so after scrolling it holds the
                            // last row that was bound.
                            categoryData = expanseCategoryDataArrayList.get(position);

                            categoryHolder.txt_cat_name.setText(categoryData.getCatName());
                            categoryHolder.txt_cat_name.setTextColor(context.getResources().getColor(R.color.red_));

                            // Finds the first entry whose id matches the bound item and uses its
                            // name, and the break stops at that match. The case-insensitive checks
                            // map "food" to the Food icon, and any unlisted name such as "Travel"
                            // falls back to the Others icon.
                            for (int i = 0; i < expanseCategoryDataArrayList.size(); i++) {
                                if (expanseCategoryDataArrayList.get(i).getCatId() == categoryData.getCatId()) {
                                    categoryHolder.txt_cat_name.setText(expanseCategoryDataArrayList.get(i).getCatName());

                                    if (expanseCategoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Accessories")) {
                                        categoryHolder.img_cat.setImageResource(R.mipmap.accessories_);
                                    }
                                    else if (expanseCategoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Bills")) {
                                        categoryHolder.img_cat.setImageResource(R.mipmap.bill_);
                                    }
                                    else if (expanseCategoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Clothes")) {
                                        categoryHolder.img_cat.setImageResource(R.mipmap.clothes_);
                                    }
                                    else if (expanseCategoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Entertainment")) {
                                        categoryHolder.img_cat.setImageResource(R.mipmap.entertainment_);
                                    }
                                    else if (expanseCategoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Food")) {
                                        categoryHolder.img_cat.setImageResource(R.mipmap.food_);
                                    }
                                    else if (expanseCategoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Footwear")) {
                                        categoryHolder.img_cat.setImageResource(R.mipmap.footwear_);
                                    }
                                    else if (expanseCategoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Fuel")) {
                                        categoryHolder.img_cat.setImageResource(R.mipmap.fuel_);
                                    }
                                    else if (expanseCategoryDataArrayList.get(i).getCatName().equalsIgnoreCase("General")) {
                                        categoryHolder.img_cat.setImageResource(R.mipmap.general_);
                                    }
                                    else if (expanseCategoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Gifts")) {
                                        categoryHolder.img_cat.setImageResource(R.mipmap.gifts_);
                                    }
                                    else if (expanseCategoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Health")) {
                                        categoryHolder.img_cat.setImageResource(R.mipmap.health_);
                                    }
                                    else if (expanseCategoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Home")) {
                                        categoryHolder.img_cat.setImageResource(R.mipmap.home_);
                                    }
                                    else if (expanseCategoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Medical")) {
                                        categoryHolder.img_cat.setImageResource(R.mipmap.medical_);
                                    }
                                    else if (expanseCategoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Holidays")) {
                                        categoryHolder.img_cat.setImageResource(R.mipmap.holidays_);
                                    }
                                    else if (expanseCategoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Kids")) {
                                        categoryHolder.img_cat.setImageResource(R.mipmap.kids_);
                                    }
                                    else if (expanseCategoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Others")) {
                                        categoryHolder.img_cat.setImageResource(R.mipmap.others_);
                                    }
                                    else if (expanseCategoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Pets")) {
                                        categoryHolder.img_cat.setImageResource(R.mipmap.pets_);
                                    }
                                    else if (expanseCategoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Shopping")) {
                                        categoryHolder.img_cat.setImageResource(R.mipmap.shopping_);
                                    }
                                    else if (expanseCategoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Sports")) {
                                        categoryHolder.img_cat.setImageResource(R.mipmap.sports_);
                                    }
                                    else if (expanseCategoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Transportation")) {
                                        categoryHolder.img_cat.setImageResource(R.mipmap.transportation_);
                                    }
                                    else if (expanseCategoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Vehicle")) {
                                        categoryHolder.img_cat.setImageResource(R.mipmap.vehicle_);
                                    }
                                    else {
                                        categoryHolder.img_cat.setImageResource(R.mipmap.others_);
                                    }

                                    break;
                                }

                            }

                        } catch (Exception e) {
                            // A failed bind is only logged, with the row position in the tag.
                            Log.e("onBindViewHolder position" + position, " " + e.toString());
                        }

                    break;
            }
        }

        @Override
        public int getItemCount() {
            return expanseCategoryDataArrayList.size();
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
            try {
                int index = viewHolder.getAdapterPosition();
                if (viewHolder instanceof Category_List_Adapter.MyViewHolder) {
                    int catId =  expanseCategoryDataArrayList.get(index).getCatId();

                    deleteCategoryConfirmDailog(index,catId);
                }
            }
            catch (Exception e) {
                Log.e("Exception removed", "" + e);
            }

        }
        /**
         * Position 0 maps to type 0 and all other positions to type 1, matching the placeholder
         * that the display methods insert at index 0.
         */
        @Override
        public int getItemViewType(int position) {
            // The first row is the ad slot
            if (position == 0) {
                return 0;
            }
            return 1;
        }
    }
    /**
     * Asks before deleting an expense category. Confirming removes the list entry at cat_pos,
     * deletes the Category row whose cat_id equals catId, and refreshes the adapter. Declining or
     * cancelling redraws the list so the swiped row comes back. For example, swiping the row at
     * position 2 whose id is 7 removes index 2 and deletes where cat_id = 7.
     */
    private void deleteCategoryConfirmDailog(int cat_pos,int catId) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getResources().getString(R.string.str_delete_category));
        builder.setCancelable(true);
        // Back or a tap outside cancels the dialog; the swiped row is redrawn then too.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                category_list_adapter.notifyDataSetChanged();
            }
        });
        builder.setPositiveButton(getResources().getString(R.string.confirm_delete_yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancelling here also fires the cancel listener above, which redraws the
                        // list before the removal below.
                        dialog.cancel();

                        try {
                            // Removes by index, so cat_pos must still match the list as it was
                            // when the row was swiped.
                            categoryDataArrayList.remove(cat_pos);
                            // The where clause is built from the integer id, for example "cat_id =
                            // 7".
                            AppConstants.em_dbAdapter.delete("Category","cat_id = " + catId, null);
                            Toast.makeText(getActivity(), "category deleted successfully", Toast.LENGTH_SHORT).show();
                            category_list_adapter.updateData(categoryDataArrayList);
                            // After the full refresh from updateData, this also signals the
                            // removal at that position.
                            category_list_adapter.notifyItemRemoved(cat_pos);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // On any failure the whole list is redrawn so the swiped row returns
                            // to place.
                            category_list_adapter.notifyDataSetChanged();
                            Log.e("Delete Item Exception ", "" + e.toString());
                        }
                    }
                });

        builder.setNegativeButton(getResources().getString(R.string.confirm_delete_no),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        category_list_adapter.notifyDataSetChanged();
                    }
                });
        AlertDialog alert = builder.create();

        alert.show();
    }
    /**
     * Income counterpart of deleteCategoryConfirmDailog, working on IncomecategoryDataArrayList
     * and the Income_Category table keyed by inc_cat_id.
     */
    private void deleteIncomeCategoryConfirmDailog(int cat_pos,int catId) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getResources().getString(R.string.str_delete_category));
        builder.setCancelable(true);
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                income_category_list_adapter.notifyDataSetChanged();
            }
        });
        builder.setPositiveButton(getResources().getString(R.string.confirm_delete_yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                        try {
                            IncomecategoryDataArrayList.remove(cat_pos);
                            AppConstants.em_dbAdapter.delete("Income_Category","inc_cat_id = " + catId, null);
                            Toast.makeText(getActivity(), "category deleted successfully", Toast.LENGTH_SHORT).show();
                            income_category_list_adapter.updateData(IncomecategoryDataArrayList);
                            income_category_list_adapter.notifyItemRemoved(cat_pos);

                        } catch (Exception e) {
                            e.printStackTrace();
                            income_category_list_adapter.notifyDataSetChanged();
                            Log.e("Delete Item Exception ", "" + e.toString());
                        }
                    }
                });

        builder.setNegativeButton(getResources().getString(R.string.confirm_delete_no),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        income_category_list_adapter.notifyDataSetChanged();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the star item is handled. It tries the store app through a market URI and, if no
        // activity can handle that, the https store page. Both paths, and any other item, return
        // false.
        int id = item.getItemId();


        if (id == R.id.action_report) {


            final String appPackageName = getActivity().getApplicationContext().getPackageName(); // package name of the app
            try {
                getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }


            return false;
        }


        return false;
    }
    /**
     * Configures a rating popup with the app name, the header colours and the numeric options
     * passed below. Rating or declining stores Is_RATING as true in preferences, while choosing
     * later stores nothing.
     */
    private void rate_dailog(){

        RateAppPopUp appRatePopUp = new RateAppPopUp(this.getActivity(), "");

        appRatePopUp.setTitle(getResources().getString(R.string.app_name))
                .setHeader_Background_Color(getResources().getColor(R.color.colorPrimary))
                .setHeader_Text_Color(getResources().getColor(R.color.text_color_white))
                .setTheme(11)
                .setRatingRestriction(3)
                .showAfter(1);

        appRatePopUp.setRateAppListener(new RateAppListener() {
            @Override
            public void onRateApp() {
                SharedPreferenceUtils.ft_SharedPreference.putBoolean("Is_RATING", true);
            }
        });

        appRatePopUp.setLaterListener(new LaterListener() {
            @Override
            public void onLater() {

            }
        });
        appRatePopUp.setNoThanksListener(new NoThanksListener() {
            @Override
            public void onNoThanks() {
                SharedPreferenceUtils.ft_SharedPreference.putBoolean("Is_RATING", true);
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Inflates the main menu, then swaps the report item's icon for the star and tints it
        // white.
        inflater.inflate(R.menu.main, menu);

        MenuItem item = menu.findItem(R.id.action_report);

        item.setIcon(R.mipmap.star);
        menuIconColor(item, Color.WHITE);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Tints a menu item's icon with SRC_ATOP, so the colour covers the icon while keeping its
     * transparent areas; an item without an icon is left unchanged.
     */
    public static void menuIconColor(MenuItem item, int color) {
        Drawable drawable = item.getIcon();
        if (drawable != null) {
            // If we don't mutate the drawable, then all drawable's with this id will have a color filter
            drawable.mutate();
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }



    /**
     * Income adapter, structured like Category_List_Adapter. Row 0 is the ad slot, category rows
     * use the primary colour and one of five named icons, and left swipes go to the income delete
     * dialog.
     */
    public class Category_List_Adapter_income extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RecyclerItemTouchHelper2.RecyclerItemTouchHelperListener {

        ArrayList<CategoryData> adapterCategoryDataArrayList=new ArrayList<>();
        private Context context;

        public Category_List_Adapter_income(ArrayList<CategoryData> adapterCategoryDataArrayList, Context context) {

            this.adapterCategoryDataArrayList = adapterCategoryDataArrayList;
            this.context = context;
        }

        /**
         * Same view lookups as the expense row holder, on the shared row_category_list layout.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public View itemView;
            public TextView txt_cat_name;
            public ImageView img_cat;
            public CardView card_category;

            public MyViewHolder(View view) {
                super(view);
                itemView = view;

                txt_cat_name = itemView.findViewById(R.id.txt_cat_name);
                img_cat = itemView.findViewById(R.id.img_cat);
                card_category = itemView.findViewById(R.id.card_category);
            }
        }


        /**
         * Swaps the list reference and redraws every row, as in the expense adapter.
         */
        public void updateData(ArrayList<CategoryData> adapterCategoryDataArrayList) {

            this.adapterCategoryDataArrayList = adapterCategoryDataArrayList;
            notifyDataSetChanged();

        }


        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // Same two view types as the expense adapter; the null return is not reached because
            // getItemViewType yields only 0 or 1.
            if (viewType == 0)
            {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.medium_rectangle_view_without_corner, parent, false);
                return new MyAdsViewHolder(view);
            }
            if (viewType == 1)
            {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_category_list, parent, false);
                return new MyViewHolder(itemView);
            }

            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                case 0:
                    try {
                        //Native_Ads
                        MyAdsViewHolder adsHolder = (MyAdsViewHolder) holder;


                        if (!Ad_Remove_Flag) {
                            AppAdmob.Companion.populateNativeAdRowView(getActivity(), getActivity(), adsHolder.medium_rectangle_view, R.layout.ad_unified, "high");
                        }

                    } catch (Exception e) {
                        Log.e("Date_Fromat_dd_mmm_yyyy ", e.toString());
                    }
                    break;

                case 1:
                    MyViewHolder categoryHolder =(MyViewHolder) holder;
                    try {
                        // As in the expense adapter, this overwrites the fragment's categoryData
                        // field.
                        categoryData = adapterCategoryDataArrayList.get(position);

                        categoryHolder.txt_cat_name.setText(categoryData.getCatName());
                        categoryHolder.txt_cat_name.setTextColor(context.getResources().getColor(R.color.colorPrimary));

                        // Scans the fragment's IncomecategoryDataArrayList, which after
                        // displayIncomeCategoryList is the same object as this adapter's list.
                        // With no break, each matching entry is applied in turn, so the last match
                        // decides the name and icon.
                        for (int i = 0; i < IncomecategoryDataArrayList.size(); i++) {
                            if (IncomecategoryDataArrayList.get(i).getCatId() == categoryData.getCatId()) {
                                categoryHolder.txt_cat_name.setText(IncomecategoryDataArrayList.get(i).getCatName());

                                // For example "salary" gets the Salary icon, and an unlisted name
                                // such as "Bonus" gets Others.
                                if (IncomecategoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Salary")) {
                                    categoryHolder.img_cat.setImageResource(R.mipmap.salary_);
                                }
                                else if (IncomecategoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Savings")) {
                                    categoryHolder.img_cat.setImageResource(R.mipmap.savings_);
                                }
                                else if (IncomecategoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Deposit")) {
                                    categoryHolder.img_cat.setImageResource(R.mipmap.deposit_);
                                }
                                else if (IncomecategoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Rent")) {
                                    categoryHolder.img_cat.setImageResource(R.mipmap.rent_);
                                }
                                else if (IncomecategoryDataArrayList.get(i).getCatName().equalsIgnoreCase("Commission")) {
                                    categoryHolder.img_cat.setImageResource(R.mipmap.commission_);
                                }
                                else {
                                    categoryHolder.img_cat.setImageResource(R.mipmap.others_);
                                }
                            }

                        }

                    } catch (Exception e) {
                        Log.e("onBindViewHolder position" + position, " " + e.toString());
                    }

                    break;
            }
        }

        @Override
        public int getItemCount() {
            // Includes the placeholder at index 0, so it is one more than the number of income
            // categories.
            return adapterCategoryDataArrayList.size();
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
            try {
                int index = viewHolder.getAdapterPosition();
                if (viewHolder instanceof Category_List_Adapter_income.MyViewHolder) {
                    int catId =  adapterCategoryDataArrayList.get(index).getCatId();

                    deleteIncomeCategoryConfirmDailog(index,catId);
                }
            }
            catch (Exception e) {
                Log.e("Exception removed", "" + e);
            }

        }
        /**
         * Position 0 is the ad row and every other position a category row, matching the
         * placeholder inserted at index 0.
         */
        @Override
        public int getItemViewType(int position) {
            // The first row is the ad slot
            if (position == 0) {
                return 0;
            }
            return 1;
        }
    }
}
