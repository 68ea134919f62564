/*
 * A currency picker screen. It loads the saved currency list from shared preferences as JSON into
 * the static C_C_H_Data.All_Currency_ArrayList, sorts that list by full name, and shows it in an
 * indexable RecyclerView through the inner adapter. Text typed in the search box is passed to the
 * adapter's Filter, which asks getFilteredResults to scan the whole static list. Clearing the box
 * rebuilds the adapter over the full list. Tapping a row saves the symbol, without its first three
 * characters, under "KEY_Selected_Currency", then sets RESULT_OK and finishes.
 */
package com.zentetec.budget.CurrencyConverter.data;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentetec.budget.expensemanager.R;
import com.zentetec.budget.expensemanager.data.C_C_H_Data;
import com.zentetec.budget.expensemanager.data.Currency_Data;
import com.zentetec.budget.expensemanager.prefs.SharedPreferenceUtils;
import com.zentetec.budget.expensemanager.indexablelistview.util.StringMatcher;
import com.zentetec.budget.expensemanager.indexablelistview.widget.IndexableRecylerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Curreny_List extends AppCompatActivity {


    private ProgressBar load_progress_list;

    private C_C__list_Adapter class_list_Adapter;
    private Gson gson;

    private IndexableRecylerView lstc_c_list;
    private ActionBar actionBar;
    private EditText edtserch;
    /**
     * The section labels for the index bar. Section index i stands for mSections.charAt(i), so
     * index 2 is 'C'.
     */
    private String mSections = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_c_h_list);

        // The singleton must be set here, before the getString call below and before
        // gotoSettingFragment writes the selection.
        SharedPreferenceUtils.ft_SharedPreference = SharedPreferenceUtils.getInstance(this);

        actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getResources().getString(R.string.choose_a_currency));

        load_progress_list = findViewById(R.id.load_progress_list);

        load_progress_list.setVisibility(View.VISIBLE);

        String All_data_json_String = SharedPreferenceUtils.ft_SharedPreference.getString(
                "All_Currency_json_ArrayList");
        // If the key was never saved, the static list keeps whatever it already held, and that
        // list is sorted and shown instead.
        if (All_data_json_String != null) {
            gson = new Gson();
            // The TypeToken keeps the generic List<Currency_Data> type, so Gson builds
            // Currency_Data elements rather than generic maps.
            C_C_H_Data.All_Currency_ArrayList = gson.fromJson(All_data_json_String,
                    new TypeToken<List<Currency_Data>>() {
                    }.getType());
            Log.e("All_Currency_ArrayList", "" + C_C_H_Data.All_Currency_ArrayList.size());
        }

        // The list is sorted in place, case-insensitively by full name, so "apple" sorts before
        // "Banana". The static list is changed for every later reader. getPositionForSection
        // depends on names with the same first letter being grouped together.
        Collections.sort(C_C_H_Data.All_Currency_ArrayList, new Comparator<Currency_Data>() {
            @Override
            public int compare(Currency_Data lhs, Currency_Data rhs) {
                return lhs.getCurrency_full_name().toLowerCase().compareTo(rhs.getCurrency_full_name().toLowerCase());
            }
        });

        lstc_c_list = findViewById(R.id.lstc_c_list);
        edtserch = findViewById(R.id.edtserch);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        lstc_c_list.setLayoutManager(layoutManager);
        lstc_c_list.setItemAnimator(new DefaultItemAnimator());

        lstc_c_list.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // The adapter keeps a reference to the static list itself. Filtering later replaces only
        // the adapter's reference and leaves the static list unchanged.
        class_list_Adapter = new C_C__list_Adapter(this, C_C_H_Data.All_Currency_ArrayList);

        // All loading above runs synchronously on this thread, so the spinner shown earlier is
        // hidden as soon as the adapter is ready.
        load_progress_list.setVisibility(View.GONE);
        lstc_c_list.setVisibility(View.VISIBLE);
        lstc_c_list.setAdapter(class_list_Adapter);

        edtserch.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty query is not sent to the filter, because performFiltering returns an
                // empty list for it. A fresh adapter over the full list is built instead. That new
                // adapter starts without a Filter, so its own filter is created on the next
                // keystroke.
                if (editable.length() == 0) {
                    class_list_Adapter = new C_C__list_Adapter(Curreny_List.this, C_C_H_Data.All_Currency_ArrayList);
                    lstc_c_list.setAdapter(class_list_Adapter);
                } else {
                    // Android's Filter runs performFiltering on a worker thread and publishResults
                    // on the UI thread.
                    class_list_Adapter.getFilter().filter(editable);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

    }

    /**
     * Binds currency rows, filters them, and gives the index bar its letters and jump positions.
     * cc_list_adpt is always the list currently on screen, either the full list or the last filter
     * result.
     */
    public class C_C__list_Adapter extends RecyclerView.Adapter<C_C__list_Adapter.ViewHolder> implements Filterable, SectionIndexer {
        private ArrayList<Currency_Data> cc_list_adpt;
        private Activity activity;

        public C_C__list_Adapter(Activity activity, ArrayList<Currency_Data> cc_list_adpt) {
            this.cc_list_adpt = cc_list_adpt;
            this.activity = activity;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.c_c_h_list_items, parent, false);

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            holder.imgitem.setImageResource(cc_list_adpt.get(position).getCurrency_icon());

            try {
                String symbol = cc_list_adpt.get(position).getSymbol();
                // The first three characters of the symbol are dropped, so a five-character symbol
                // shows only its last two. A symbol shorter than three characters throws, and the
                // empty catch then leaves the row's views as they were last bound.
                String symbol_value = symbol.substring(3, symbol.length());

                holder.txt_title.setText(symbol_value);

                String currency_full_name = cc_list_adpt.get(position).getCurrency_full_name();
                // This keeps the text after the first '-', so "ABC-Some Name" shows "Some Name".
                // With no '-', indexOf returns -1 and the whole name is shown.
                String full_name = currency_full_name.substring(currency_full_name.indexOf("-") + 1, currency_full_name.length());

                holder.txt_desc.setText(full_name);
                holder.txt_title.setTextColor(getResources().getColor(R.color.dark_grey_font_color));
                holder.txt_desc.setTextColor(getResources().getColor(R.color.dark_grey_font_color));

            } catch (Exception e) {
            }

        }

        @Override
        public int getItemCount() {
            return cc_list_adpt.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            /**
             * These field initializers run after super(view) in the constructor, so itemView is
             * already set when they look up the views.
             */
            private TextView txt_title = itemView.findViewById(R.id.txt_title);
            private TextView txt_desc = itemView.findViewById(R.id.txt_desc);
            private ImageView imgitem = itemView.findViewById(R.id.imgitem);
            private ImageView imgarrow = itemView.findViewById(R.id.imgarrow);

            private LinearLayout ll_lst_country = itemView.findViewById(R.id.ll_lst_country);

            public ViewHolder(View view) {
                super(view);
                ll_lst_country.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                int pos = getAdapterPosition();
                // NO_POSITION while the list is being redrawn after a filter: the tap is ignored.
                if (pos == RecyclerView.NO_POSITION) return;
                // The symbol is read from the current, possibly filtered, list, so the position
                // matches the row the user tapped.
                String symbol = cc_list_adpt.get(pos).getSymbol();

                imgarrow.setVisibility(View.VISIBLE);
                imgarrow.setImageResource(R.drawable.selected);
                cc_list_adpt.get(pos).setSymbol(symbol);

                txt_title.setTextColor(getResources().getColor(R.color.dark_grey_font_color));

                txt_desc.setTextColor(getResources().getColor(R.color.dark_grey_font_color));

                // Saves the choice and closes the screen.
                gotoSettingFragment(symbol);

            }
        }

        // One Filter per adapter: it runs queries in turn and drops a pending older one, so the
        // last text typed is the last published.
        private Filter filter;

        @Override
        public Filter getFilter() {
            // The Filter is created lazily, once per adapter instance.
            if (filter == null) filter = new Filter() {

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    Log.d("**** PERFORM FILTERING for: ", constraint + "");

                    // A non-empty query is matched against the full static list. An empty query
                    // yields an empty list.
                    if (constraint.length() > 0) {
                        ArrayList<Currency_Data> filterResultsData = getFilteredResults(constraint);
                        FilterResults results = new FilterResults();
                        results.values = filterResultsData;
                        return results;
                    }

                    ArrayList<Currency_Data> filterResultsData = new ArrayList<>();
                    FilterResults results = new FilterResults();
                    results.values = filterResultsData;
                    return results;

                }

                @Override
                protected void publishResults(CharSequence constraint,
                                              FilterResults results) {
                    Log.d("PUBLISHING RESULTS for: ", constraint + "");

                    // Only the adapter's own list is replaced. The static list stays complete, so
                    // the next query still searches every currency.
                    cc_list_adpt = (ArrayList<Currency_Data>) results.values;

                    // This notifies the adapter held by the activity, which is the adapter that
                    // started the filter from the text watcher.
                    class_list_Adapter.notifyDataSetChanged();
                }

            };
            return filter;
        }

        /**
         * A '#' section is matched against names starting with a digit 0 to 9. Any other index is
         * matched against the letter at that index in mSections. Lower indexes are tried when
         * nothing matches, and 0 is the last fallback.
         */
        @Override
        public int getPositionForSection(int section) {
            // Iterate over the sections in reverse order to find the (last) first item of the section matching the supplied index.
            // Useful when unsure if all sections are represented in the list of items.
            for (int i = section; i >= 0; i--) {
                // The list is scanned from the top, and the first row whose name starts with the
                // section's letter is returned. The check is done by StringMatcher.match. For
                // example, for section 2 with no names starting with C, the loop tries B, then A.
                // If nothing matches at all, it returns 0.
                for (int j = 0; j < cc_list_adpt.size(); j++) {
                    if (mSections.charAt(i) == '#') {
                        // For numeric section
                        for (int k = 0; k <= 9; k++) {
                            if (StringMatcher.match(String.valueOf(cc_list_adpt.get(j).getCurrency_full_name().charAt(0)),
                                    String.valueOf(k)))
                                return j;
                        }
                    } else {
                        if (StringMatcher.match(String.valueOf(cc_list_adpt.get(j).getCurrency_full_name().charAt(0)),
                                String.valueOf(mSections.charAt(i))))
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
            // One single-character string is made per letter in mSections, giving 26 sections, "A"
            // to "Z".
            String[] sections = new String[mSections.length()];
            for (int i = 0; i < mSections.length(); i++)
                sections[i] = String.valueOf(mSections.charAt(i));
            return sections;
        }

    }

    /**
     * Returns each currency whose full name or symbol contains the query, ignoring case. The scan
     * always covers the whole static list, never the adapter's current list.
     */
    protected ArrayList<Currency_Data> getFilteredResults(CharSequence
                                                                  constraint) {

        ArrayList<Currency_Data> filteredList = new ArrayList<>();

        Currency_Data currency;
        String fullName = null;
        try {

            for (int i = 0; i < C_C_H_Data.All_Currency_ArrayList.size(); i++) {

                currency = C_C_H_Data.All_Currency_ArrayList.get(i);
                fullName = currency.getCurrency_full_name();
                // "USD" in the symbol is replaced by a space before matching, so the query "usd"
                // can match a currency only through its full name.
                String searchableSymbol = currency.getSymbol().replace("USD", " ");

                // Entries whose full name is null or empty are never included, even when their
                // symbol matches.
                if (fullName != null) {
                    if (!fullName.equals("") && (fullName.toLowerCase().contains(
                            constraint.toString().toLowerCase()) || searchableSymbol.toLowerCase().contains(constraint.toString().toLowerCase()))) {
                        filteredList.add(currency);
                    }
                }

            }
        } catch (Exception e) {
            // If an exception occurs, the scan stops and only the matches found up to that point
            // are returned.
            Log.e("Story Name", "" + fullName);
            Log.e("get Filter Result()", e.toString());
        }
        return filteredList;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Using the Up button leaves without calling setResult, so the caller gets
                // Activity's default RESULT_CANCELED and no selection is saved.
                onBackPressed();
                return true;


            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void gotoSettingFragment(String symbol) {
        // substring(3) matches the text shown in the row's title, so the saved value is exactly
        // what the user saw. The caller receives RESULT_OK in onActivityResult and can read the
        // value from preferences.
        SharedPreferenceUtils.ft_SharedPreference.putString("KEY_Selected_Currency", symbol.substring(3));
        setResult(Activity.RESULT_OK);
        finish();
    }

}
