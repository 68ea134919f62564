/*
 * Gives an activity typed, non-null handles to the views of the activity_ctegory_wise_report
 * layout: two RecyclerViews, a CardView, six TextViews and the included llAdviewLayout. The
 * inflate overloads build the view tree from that layout and pass its root to bind. bind finds
 * each required child by ID, turns the included layout into its own AdviewLayoutBinding, and only
 * then calls the private constructor. A binding object therefore exists only when every view was
 * found; otherwise bind throws a NullPointerException that names the missing ID. getRoot returns
 * the top LinearLayout for the caller to show.
 */
package com.zentetec.budget.expensemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetec.budget.expensemanager.R;

public final class ActivityCtegoryWiseReportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final RecyclerView horizontalYearList;

    /**
     * Holds the nested binding for the included layout, so that layout's inner views are reached
     * through this object's fields rather than through separate lookups.
     */
    @NonNull
    public final AdviewLayoutBinding llAdviewLayout;

    @NonNull
    public final RecyclerView lstCategory;

    @NonNull
    public final TextView txtCurrTy1;

    @NonNull
    public final TextView txtCurrTy2;

    @NonNull
    public final TextView txtCurrTy3;

    @NonNull
    public final TextView txtExpanse;

    @NonNull
    public final TextView txtIncome;

    @NonNull
    public final TextView txtTotal;

    /**
     * Private so that instances come only from bind, which has already checked every argument
     * against null.
     */
    private ActivityCtegoryWiseReportBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
            @NonNull RecyclerView horizontalYearList, @NonNull AdviewLayoutBinding llAdviewLayout,
            @NonNull RecyclerView lstCategory, @NonNull TextView txtCurrTy1, @NonNull TextView txtCurrTy2,
            @NonNull TextView txtCurrTy3, @NonNull TextView txtExpanse, @NonNull TextView txtIncome,
            @NonNull TextView txtTotal) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.horizontalYearList = horizontalYearList;
        this.llAdviewLayout = llAdviewLayout;
        this.lstCategory = lstCategory;
        this.txtCurrTy1 = txtCurrTy1;
        this.txtCurrTy2 = txtCurrTy2;
        this.txtCurrTy3 = txtCurrTy3;
        this.txtExpanse = txtExpanse;
        this.txtIncome = txtIncome;
        this.txtTotal = txtTotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCtegoryWiseReportBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to resolve the root's XML layout
        // parameters against, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCtegoryWiseReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, so adding happens at most once, in the branch
        // below; when attachToParent is true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.activity_ctegory_wise_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCtegoryWiseReportBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // The success path returns from inside the block, so the lines after it run only after a
        // break, with id still holding the ID whose lookup failed; e.g. with every earlier view
        // present and txt_income absent, the message names txt_income.
        missingId: {
            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.horizontal_year_list;
            RecyclerView horizontalYearList = ViewBindings.findChildViewById(rootView, id);
            if (horizontalYearList == null) {
                break missingId;
            }

            id = R.id.llAdviewLayout;
            View llAdviewLayout = ViewBindings.findChildViewById(rootView, id);
            if (llAdviewLayout == null) {
                break missingId;
            }
            // The included view is bound as a whole right after its root is found, so its children
            // never need lookups of their own here.
            AdviewLayoutBinding binding_llAdviewLayout = AdviewLayoutBinding.bind(llAdviewLayout);

            id = R.id.lst_category;
            RecyclerView lstCategory = ViewBindings.findChildViewById(rootView, id);
            if (lstCategory == null) {
                break missingId;
            }

            id = R.id.txt_curr_ty_1;
            TextView txtCurrTy1 = ViewBindings.findChildViewById(rootView, id);
            if (txtCurrTy1 == null) {
                break missingId;
            }

            id = R.id.txt_curr_ty_2;
            TextView txtCurrTy2 = ViewBindings.findChildViewById(rootView, id);
            if (txtCurrTy2 == null) {
                break missingId;
            }

            id = R.id.txt_curr_ty_3;
            TextView txtCurrTy3 = ViewBindings.findChildViewById(rootView, id);
            if (txtCurrTy3 == null) {
                break missingId;
            }

            id = R.id.txt_expanse;
            TextView txtExpanse = ViewBindings.findChildViewById(rootView, id);
            if (txtExpanse == null) {
                break missingId;
            }

            id = R.id.txt_income;
            TextView txtIncome = ViewBindings.findChildViewById(rootView, id);
            if (txtIncome == null) {
                break missingId;
            }

            id = R.id.txt_total;
            TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
            if (txtTotal == null) {
                break missingId;
            }

            // The root itself is cast, so the layout's top element must be a LinearLayout or this
            // throws ClassCastException.
            return new ActivityCtegoryWiseReportBinding((LinearLayout) rootView, cardView, horizontalYearList,
                    binding_llAdviewLayout, lstCategory, txtCurrTy1, txtCurrTy2, txtCurrTy3, txtExpanse, txtIncome,
                    txtTotal);
        }
        // getResourceName turns the numeric ID into its package:type/name form so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
