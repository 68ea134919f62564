/*
 * Shows a searchable list of currencies and saves the one the user taps. onCreate parses a JSON
 * list from shared preferences into the static list C_C_H_Data.All_Currency_ArrayList, sorts it by
 * full name, and binds it to a RecyclerView through the inner adapter. Typing in the search box
 * either rebuilds the adapter on the full list or runs the adapter's Filter. The Filter calls
 * getFilteredResults off the UI thread, then swaps the adapter's list on the UI thread. A tap
 * stores part of the symbol under "KEY_Selected_Currency", sets RESULT_OK and finishes.
 */
package com.zentetec.budget.expensemanager.data;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentetec.budget.expensemanager.R;
import com.zentetec.budget.expensemanager.databinding.CCHListBinding;
import com.zentetec.budget.expensemanager.indexablelistview.util.StringMatcher;
import com.zentetec.budget.expensemanager.prefs.SharedPreferenceUtils;
import com.zentetec.budget.expensemanager.utils.AppAdmob;
import com.zentetec.budget.expensemanager.utils.FBAnalytics;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Curreny_List extends AppCompatActivity {

    private ActionBar actionBar;
    /**
     * Replaced with a fresh adapter each time the search text is cleared. publishResults notifies
     * whichever adapter this field holds at that moment.
     */
    private C_C__list_Adapter class_list_Adapter;
    private Gson gson;
    private CCHListBinding cchListBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cchListBinding = CCHListBinding.inflate(getLayoutInflater());
        setContentView(cchListBinding.getRoot());
        // The static preference instance must be set before the reads below, and before
        // gotoSettingFragment writes through it.
        SharedPreferenceUtils.ft_SharedPreference = SharedPreferenceUtils.getInstance(this);
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getResources().getString(R.string.choose_a_currency));
        cchListBinding.loadProgressList.setVisibility(View.VISIBLE);

        String strArryList = SharedPreferenceUtils.ft_SharedPreference.getString("All_Currency_json_ArrayList");
        // If the key is absent, the static list keeps whatever it already held, and that list is
        // sorted and shown instead.
        if (strArryList != null) {
            gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic type List<Currency_Data>, so Gson
            // builds Currency_Data elements rather than plain maps. For a List type Gson creates
            // an ArrayList, which matches the ArrayList the adapter takes.
            Type type = new TypeToken<List<Currency_Data>>() {
            }.getType();
            C_C_H_Data.All_Currency_ArrayList = gson.fromJson(strArryList, type);
            Log.e("All_Currency_ArrayList", C_C_H_Data.All_Currency_ArrayList.size() + "");
        }

        // Sorts the shared list in place, ignoring case, so "Australian Dollar" comes before
        // "euro" ("a" < "e"). getPositionForSection returns the first matching row, so it relies
        // on this order.
        Collections.sort(C_C_H_Data.All_Currency_ArrayList, new Comparator<Currency_Data>() {
            @Override
            public int compare(Currency_Data d1, Currency_Data d2) {
                return d1.getCurrency_full_name().toLowerCase().compareTo(d2.getCurrency_full_name().toLowerCase());
            }
        });

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        cchListBinding.lstcCList.setLayoutManager(layoutManager);
        cchListBinding.lstcCList.setItemAnimator(new DefaultItemAnimator());
        cchListBinding.lstcCList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // The adapter keeps a reference to the shared list, not a copy, so it sees the sort done
        // above.
        class_list_Adapter = new C_C__list_Adapter(Curreny_List.this, C_C_H_Data.All_Currency_ArrayList);

        // Loading is synchronous inside onCreate, so the progress view is hidden again before the
        // first frame is drawn.
        cchListBinding.loadProgressList.setVisibility(View.GONE);
        cchListBinding.lstcCList.setVisibility(View.VISIBLE);
        cchListBinding.lstcCList.setAdapter(class_list_Adapter);

        cchListBinding.edtserch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text restores the full list with a new adapter. performFiltering would
                // return an empty list for an empty constraint, which would show no rows.
                if (editable.length() == 0) {
                    class_list_Adapter = new C_C__list_Adapter(Curreny_List.this, C_C_H_Data.All_Currency_ArrayList);
                    cchListBinding.lstcCList.setAdapter(class_list_Adapter);
                } else {
                    // Filtering is asynchronous: the rows change only when publishResults runs
                    // later on the UI thread.
                    class_list_Adapter.getFilter().filter(editable);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferenceUtils.ft_SharedPreference = SharedPreferenceUtils.getInstance(this);
        // The default is false, so banners load whenever the flag was never stored.
        if (!SharedPreferenceUtils.ft_SharedPreference.getBoolean("Ad_Remove_Count", false)) {
            loadBannerAds();
        }
    }

    private void loadBannerAds() {
        AppAdmob.Companion.loadBannerAds(Curreny_List.this, cchListBinding.llAdviewLayout.adViewContainer, "high");
    }

    private void gotoSettingFragment(String symbol) {
        // Saves the symbol without its first three characters, the same part shown as the row
        // title. For example, "ABCXYZ" is saved as "XYZ". A symbol shorter than three characters
        // throws here.
        SharedPreferenceUtils.ft_SharedPreference.putString("KEY_Selected_Currency", symbol.substring(3));
        // RESULT_OK tells the caller a currency was chosen.
        setResult(RESULT_OK);
        // finish() does not return early, so the caller's analytics call still runs after this
        // method.
        finish();
    }

    /**
     * Matches the query case-insensitively against each full name, or against the symbol with
     * "USD" replaced by a space. For example, the symbol "USDINR" is searched as " INR", so typing
     * "usd" only matches through the full name. Entries whose full name is null or empty are
     * skipped. An exception ends the loop, and the matches found up to that point are returned.
     */
    protected ArrayList<Currency_Data> getFilteredResults(CharSequence constraint) {
        ArrayList<Currency_Data> filteredResults = new ArrayList<>();
        String fullName = null;
        try {
            // Searches the whole static list rather than the adapter's current list, so narrowing
            // and widening a query both work from the full set.
            for (int i = 0; i < C_C_H_Data.All_Currency_ArrayList.size(); i++) {
                Currency_Data currency = C_C_H_Data.All_Currency_ArrayList.get(i);
                fullName = currency.getCurrency_full_name();
                String searchableSymbol = currency.getSymbol().replace("USD", " ");

                if (fullName != null && !fullName.equals("")) {
                    if (fullName.toLowerCase().contains(constraint.toString().toLowerCase()) || searchableSymbol.toLowerCase().contains(constraint.toString().toLowerCase()))
                        filteredResults.add(currency);
                }
            }
        } catch (Exception e) {
            // Logs the last full name read before the failure.
            Log.e("Story Name", fullName + "");
            Log.e("get Filter Result()", e.toString());
        }
        return filteredResults;
    }

    /**
     * The adapter also implements SectionIndexer over the letters A–Z in mSections, for an indexed
     * fast-scroll.
     */
    public class C_C__list_Adapter extends RecyclerView.Adapter<C_C__list_Adapter.ViewHolder> implements Filterable, SectionIndexer {
        private Activity activity;
        /**
         * Starts as the same object as the static list; publishResults replaces it with each
         * filtered list.
         */
        private ArrayList<Currency_Data> cc_list_adpt;

        public C_C__list_Adapter(Activity activity, ArrayList<Currency_Data> cc_list_adpt) {
            this.cc_list_adpt = cc_list_adpt;
            this.activity = activity;
        }

        @NonNull
        @Override
        public C_C__list_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.c_c_h_list_items, parent, false);
            return new ViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull C_C__list_Adapter.ViewHolder holder, int position) {
            // The icon is set outside the try, so a failure there is not caught; failures in the
            // text steps below only leave the row's text unset.
            holder.imgitem.setImageResource(cc_list_adpt.get(position).getCurrency_icon());
            try {
                String title = cc_list_adpt.get(position).getSymbol();
                title = title.substring(3, title.length());
                holder.txt_title.setText(title);
                String currency_full_name = cc_list_adpt.get(position).getCurrency_full_name();
                // Keeps the text after the first '-'. For example, "AB-Euro" gives "Euro". With no
                // '-', indexOf returns -1, so the start index is 0 and the whole name is shown.
                String desc = currency_full_name.substring((currency_full_name.indexOf("-") + 1), currency_full_name.length());
                holder.txt_desc.setText(desc);
                holder.txt_title.setTextColor(getResources().getColor(R.color.dark_grey_font_color));
                holder.txt_desc.setTextColor(getResources().getColor(R.color.dark_grey_font_color));

            } catch (Exception e) {

            }
        }

        @Override
        public int getItemCount() {
            return cc_list_adpt.size();
        }

        // One Filter per adapter: it runs queries in turn and drops a pending older one, so the
        // last text typed is the last published.
        private Filter filter;

        @Override
        public Filter getFilter() {
            // Created once per adapter on first use, then reused for later queries.
            if (filter == null) filter = new Filter() {

                // Automatic on background thread
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    Log.d("**** PERFORM FILTERING for: ", constraint + "");
                    // A non-empty query collects matches; an empty one returns an empty list.
                    if (constraint.length() > 0) {
                        ArrayList<Currency_Data> filteredResults = getFilteredResults(constraint);
                        FilterResults results = new FilterResults();
                        results.values = filteredResults;

                        return results;
                    }
                    ArrayList<Currency_Data> filteredResults = new ArrayList<>();
                    FilterResults results = new FilterResults();
                    results.values = filteredResults;
                    return results;
                }

                // Automatic on UI thread
                @SuppressLint("NotifyDataSetChanged")
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    Log.d("PUBLISHING RESULTS for: ", constraint + "");
                    // The raw cast is sound because performFiltering only ever stores an
                    // ArrayList<Currency_Data> in values.
                    cc_list_adpt = (ArrayList<Currency_Data>) results.values;
                    class_list_Adapter.notifyDataSetChanged();
                }
            };
            return filter;
        }

        @Override
        public int getPositionForSection(int sectionIndex) {
            // Walks from the requested section down to 0 and returns the first row whose name
            // starts with that section's letter. A '#' section is tested against the digits 0–9
            // instead. If nothing matches, it returns 0.
            for (int i = sectionIndex; i >= 0; i--) {
                for (int j = 0; j < cc_list_adpt.size(); j++) {
                    if (mSections.charAt(i) == '#') {
                        for (int k = 0; k <= 9; k++) {
                            if (StringMatcher.match(String.valueOf(cc_list_adpt.get(j).getCurrency_full_name().charAt(0)), String.valueOf(k)))
                                return j;
                        }
                    } else {
                        if (StringMatcher.match(String.valueOf(cc_list_adpt.get(j).getCurrency_full_name().charAt(0)), String.valueOf(mSections.charAt(i))))
                            return j;
                    }
                }
            }
            return 0;
        }

        @Override
        public int getSectionForPosition(int position) {
            // Every position reports section 0.
            return 0;
        }

        @Override
        public Object[] getSections() {
            // Returns one single-letter string per letter, 26 in all, in the order that
            // getPositionForSection indexes.
            String[] sections = new String[mSections.length()];
            for (int i = 0; i < mSections.length(); i++)
                sections[i] = String.valueOf(mSections.charAt(i));
            return sections;
        }

        /**
         * The field initializers read itemView; Java runs them after super(itemView), so itemView
         * is already set.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private TextView txt_title = itemView.findViewById(R.id.txt_title);
            private TextView txt_desc = itemView.findViewById(R.id.txt_desc);
            private ImageView imgitem = itemView.findViewById(R.id.imgitem);
            private ImageView imgarrow = itemView.findViewById(R.id.imgarrow);
            private LinearLayout ll_lst_country;

            public ViewHolder(View itemView) {
                super(itemView);
                ll_lst_country = itemView.findViewById(R.id.ll_lst_country);
                // Only taps on this inner layout choose a currency.
                ll_lst_country.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                int curentPostion = getAdapterPosition();
                // NO_POSITION while the list is being redrawn after a filter: the tap is ignored.
                if (curentPostion == RecyclerView.NO_POSITION) return;
                String symbol = cc_list_adpt.get(curentPostion).getSymbol();
                imgarrow.setVisibility(View.VISIBLE);
                imgarrow.setImageResource(R.drawable.selected);
                cc_list_adpt.get(curentPostion).setSymbol(symbol);
                txt_title.setTextColor(getResources().getColor(R.color.dark_grey_font_color));
                txt_desc.setTextColor(getResources().getColor(R.color.dark_grey_font_color));
                // Saving the choice finishes the activity; the analytics event is logged after
                // that call.
                gotoSettingFragment(symbol);
                FBAnalytics.onFirebaseEventLog(activity, "setting_currency_change");
            }
        }
    }

    /**
     * Holds the section letters used by the adapter's indexer methods.
     */
    private final String mSections = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow acts as Back and consumes the event; any other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
